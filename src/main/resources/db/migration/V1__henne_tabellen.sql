-- Eigene Tabellen der Henne-App (aus den Entities) mit ihren Referenzwerten.

create table henne_abweichungen_grenzen (
        id bigint not null auto_increment,
        bis Decimal(19,2) not null,
        merkmal varchar(255) not null,
        von Decimal(19,2) not null,
        primary key (id)
    ) ENGINE=InnoDB;

create table henne_abweichungen_urteil (
        id bigint not null auto_increment,
        bis integer not null,
        merkmal varchar(255) not null,
        urteil varchar(255) not null,
        von integer not null,
        primary key (id)
    ) ENGINE=InnoDB;

create table henne_betriebsgroesse (
        id bigint not null auto_increment,
        bis integer not null,
        von integer not null,
        primary key (id)
    ) ENGINE=InnoDB;

create table henne_ergebnis (
        id bigint not null auto_increment,
        bis Decimal(19,2) not null,
        kommentar varchar(255) not null,
        von Decimal(19,2) not null,
        primary key (id)
    ) ENGINE=InnoDB;

create table henne_nachkontrolle_ergebnis (
        id bigint not null auto_increment,
        anzahlGemeinsameTiere integer not null,
        anzahlTiereNachkontrolle integer not null,
        anzahlTiereOriginalkontrolle integer not null,
        betriebsstaette integer not null,
        anteil_Extremwerte_EiweissProzent Decimal(5,1) not null,
        anteil_Extremwerte_FettProzent Decimal(5,1) not null,
        anteil_Extremwerte_MilchProzent Decimal(5,1) not null,
        rel_eiweissKg Decimal(5,1) not null,
        rel_fettKg Decimal(5,1) not null,
        rel_milch Decimal(5,1) not null,
        rel_MkgStd_Abends Decimal(5,1),
        rel_MkgStd_Morgens Decimal(5,1),
        zmz_Abends_Nachkontrolle integer,
        zmz_Abends_Originalkontrolle integer,
        zmz_Morgens_Nachkontrolle integer,
        zmz_Morgens_Originalkontrolle integer,
        datumNachkontrolle date not null,
        datumOriginalkontrolle date not null,
        ldwuSchluessel bigint not null,
        m_differenz_eiweiss Decimal(5,2) not null,
        m_differenz_fett Decimal(5,2) not null,
        m_differenz_milch Decimal(5,2) not null,
        m_differenz_milch_abends Decimal(5,2) not null,
        m_differenz_milch_morgens Decimal(5,2),
        m_nachkontrolle_eiweiss Decimal(5,2) not null,
        m_nachkontrolle_fett Decimal(5,2) not null,
        m_nachkontrolle_milch Decimal(5,2) not null,
        m_nachkontrolle_milch_abends Decimal(5,2) not null,
        m_nachkontrolle_milch_morgens Decimal(5,2),
        m_originalkontrolle_eiweiss Decimal(5,2) not null,
        m_originalkontrolle_fett Decimal(5,2) not null,
        m_originalkontrolle_milch Decimal(5,2) not null,
        m_originalkontrolle_milch_abends Decimal(5,2) not null,
        m_originalkontrolle_milch_morgens Decimal(5,2),
        m_punkte_eiweiss Decimal(5,2) not null,
        m_punkte_fett Decimal(5,2) not null,
        m_punkte_milch Decimal(5,2) not null,
        m_punkte_milch_abends Decimal(5,2) not null,
        milchAbends CHAR(1) not null,
        milchMorgens CHAR(1) not null,
        mittelwertPunkteGesamt Decimal(5,2) not null,
        punkteGesamt Decimal(5,2) not null,
        s_differenz_eiweiss Decimal(5,2) not null,
        s_differenz_fett Decimal(5,2) not null,
        s_differenz_milch Decimal(5,2) not null,
        s_differenz_milch_abends Decimal(5,2) not null,
        s_punkte_eiweiss Decimal(5,2) not null,
        s_punkte_fett Decimal(5,2) not null,
        s_punkte_milch Decimal(5,2) not null,
        s_punkte_milch_abends Decimal(5,2) not null,
        standardAbweichungPunkteGesamt Decimal(5,2) not null,
        primary key (id)
    ) ENGINE=InnoDB;

create table henne_punkte (
        id bigint not null auto_increment,
        bis Decimal(19,2) not null,
        merkmal varchar(255) not null,
        punkte Decimal(19,2) not null,
        von Decimal(19,2) not null,
        primary key (id)
    ) ENGINE=InnoDB;

-- Punkte je Merkmal: lückenlose Bereiche (zwei Nachkommastellen) über die Differenzen.
insert into henne_punkte (merkmal, von, bis, punkte) values
  ('MILCH_MITTELWERT', -9999.99, -2.01, 0), ('MILCH_MITTELWERT', -2.00, -1.01, 5),
  ('MILCH_MITTELWERT', -1.00, 1.00, 10), ('MILCH_MITTELWERT', 1.01, 2.00, 5),
  ('MILCH_MITTELWERT', 2.01, 9999.99, 0),
  ('FETT_MITTELWERT', -9999.99, -0.21, 0), ('FETT_MITTELWERT', -0.20, -0.11, 5),
  ('FETT_MITTELWERT', -0.10, 0.10, 10), ('FETT_MITTELWERT', 0.11, 0.20, 5),
  ('FETT_MITTELWERT', 0.21, 9999.99, 0),
  ('EIWEISS_MITTELWERT', -9999.99, -0.11, 0), ('EIWEISS_MITTELWERT', -0.10, -0.06, 5),
  ('EIWEISS_MITTELWERT', -0.05, 0.05, 10), ('EIWEISS_MITTELWERT', 0.06, 0.10, 5),
  ('EIWEISS_MITTELWERT', 0.11, 9999.99, 0),
  ('MILCH_ABENDS_MITTELWERT', -9999.99, -1.01, 0), ('MILCH_ABENDS_MITTELWERT', -1.00, -0.51, 5),
  ('MILCH_ABENDS_MITTELWERT', -0.50, 0.50, 10), ('MILCH_ABENDS_MITTELWERT', 0.51, 1.00, 5),
  ('MILCH_ABENDS_MITTELWERT', 1.01, 9999.99, 0),
  ('MILCH_STANDARDABWEICHUNG', 0.00, 1.50, 10), ('MILCH_STANDARDABWEICHUNG', 1.51, 3.00, 5),
  ('MILCH_STANDARDABWEICHUNG', 3.01, 9999.99, 0),
  ('FETT_STANDARDABWEICHUNG', 0.00, 0.20, 10), ('FETT_STANDARDABWEICHUNG', 0.21, 0.40, 5),
  ('FETT_STANDARDABWEICHUNG', 0.41, 9999.99, 0),
  ('EIWEISS_STANDARDABWEICHUNG', 0.00, 0.10, 10), ('EIWEISS_STANDARDABWEICHUNG', 0.11, 0.20, 5),
  ('EIWEISS_STANDARDABWEICHUNG', 0.21, 9999.99, 0),
  ('MILCH_ABENDS_STANDARDABWEICHUNG', 0.00, 1.00, 10), ('MILCH_ABENDS_STANDARDABWEICHUNG', 1.01, 2.00, 5),
  ('MILCH_ABENDS_STANDARDABWEICHUNG', 2.01, 9999.99, 0);

-- Kommentar zum Gesamtergebnis der Punkte.
insert into henne_ergebnis (von, bis, kommentar) values
  (0.00, 39.99, 'Die Originalkontrolle wird durch die Nachkontrolle nicht bestätigt.'),
  (40.00, 59.99, 'Die Originalkontrolle wird durch die Nachkontrolle mit Abweichungen bestätigt.'),
  (60.00, 9999.99, 'Die Originalkontrolle wird durch die Nachkontrolle bestätigt.');

-- Betriebsgrößenklassen nach Anzahl Tiere.
insert into henne_betriebsgroesse (von, bis) values
  (0, 30), (31, 60), (61, 100), (101, 200), (201, 100000);

-- Grenzen der Differenzen, außerhalb derer ein Wert als Extremwert gilt.
insert into henne_abweichungen_grenzen (merkmal, von, bis) values
  ('MILCH', -5.00, 5.00), ('FETT', -0.50, 0.50), ('EIWEISS', -0.30, 0.30);

-- Urteil nach dem Anteil der Extremwerte in Prozent, lückenlos von 0 bis 100.
insert into henne_abweichungen_urteil (merkmal, von, bis, urteil) values
  ('MILCH', 0, 10, 'Gut'), ('MILCH', 11, 25, 'Mittel'), ('MILCH', 26, 100, 'Schlecht'),
  ('FETT', 0, 10, 'Gut'), ('FETT', 11, 25, 'Mittel'), ('FETT', 26, 100, 'Schlecht'),
  ('EIWEISS', 0, 10, 'Gut'), ('EIWEISS', 11, 25, 'Mittel'), ('EIWEISS', 26, 100, 'Schlecht');
