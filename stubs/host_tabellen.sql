-- Stand-in für die Tabellen der Host-Datenbank, die die Henne-App nur liest
-- (paramverarb, verzeichnisse, stamm_adr); kein Flyway-Skript der App legt sie an.
-- Mit Zeilen für das Beispiel in example/: pfad 'run' ist relativ zum Arbeitsverzeichnis,
-- die Eingangsdateien liegen in run/nachkontrolle.
drop table if exists paramverarb;
drop table if exists verzeichnisse;
drop table if exists stamm_adr;

create table paramverarb (
    batchid integer not null,
    kdnr varchar(20),
    merkmaldezimal1 tinyint,
    merkmaldezimal2 tinyint,
    merkmaldezimal3 tinyint,
    primary key (batchid)
) ENGINE=InnoDB;

create table verzeichnisse (
    zaehler integer not null,
    bezeichnung varchar(255),
    pfad varchar(255),
    primary key (zaehler)
) ENGINE=InnoDB;

create table stamm_adr (
    id bigint not null,
    betriebsschluessel varchar(15),
    betriebsstaette varchar(2),
    name varchar(60),
    vorname varchar(60),
    strasse varchar(60),
    plz varchar(10),
    ort varchar(60),
    ortsteil varchar(60),
    primary key (id)
) ENGINE=InnoDB;

insert into paramverarb (batchid, kdnr, merkmaldezimal1, merkmaldezimal2, merkmaldezimal3)
  values (1, '4711', 1, 1, 1);

insert into verzeichnisse (zaehler, bezeichnung, pfad) values
  (1, 'Eingang Elve', 'eingang'),
  (2, 'Ausgang Elve', 'run');

insert into stamm_adr (id, betriebsschluessel, betriebsstaette, name, vorname, strasse, plz, ort, ortsteil)
  values (1, '276091234567', '01', 'Mustermann', 'Hans', 'Dorfstraße 12', '26122', 'Oldenburg', 'Eversten');
