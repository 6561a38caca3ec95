/*
 * Stores one result of a Nachkontrolle compared with its Originalkontrolle in
 * henne_nachkontrolle_ergebnis. It converts between flat columns and grouped ProbenahmeDaten
 * objects. Each setter taking a ProbenahmeDaten copies its milch, fett, eiweiss, abends and
 * morgens values into one column group. The matching getter builds a fresh ProbenahmeDaten from
 * those columns, so the columns are the only shared state. The Standardabweichung and Punkte
 * groups drop the morgens value and read it back as null. Dates arrive as Datum but leave as Date,
 * and the two flags are kept as 'J'/'N' characters behind boolean accessors.
 */
package de.gallavo.henne.mgmt.entity;

import de.gallavo.framework.werttyp.Datum;

import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Table(name="henne_nachkontrolle_ergebnis")
@Entity
public class NachkontrollErgebnis
{
    /**
     * Generated by the database on insert (IDENTITY). It is null until then unless setId supplies
     * a value.
     */
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY)
    private Long          id;

    /**
     * Declared nullable=false, so it must be non-null when the row is written.
     */
    @Column(nullable=false)
    private Long          ldwuSchluessel;

    /**
     * Betriebsstättennummer
     */
    @Column(nullable=false)
    private Integer       betriebsstaette;

    /**
     * Datum der Originalkontrolle
     */
    @Column(nullable=false)
    @Temporal(TemporalType.DATE)
    private Date          datumOriginalkontrolle;

    /**
     * Datum der Nachkontrolle
     */
    @Column(nullable=false)
    @Temporal(TemporalType.DATE)
    private Date          datumNachkontrolle;

    /**
     * Anzahl Tiere Originalkontrolle
     */
    @Column(nullable=false)
    private int       anzahlTiereOriginalkontrolle;

    /**
     * Anzahl Tiere Nachkontrolle
     */
    @Column(nullable=false)
    private int       anzahlTiereNachkontrolle;

    /**
     * Anzahl Tiere im Orginal- und Nachkontrollbestand
     */
    @Column(nullable=false)
    private int       anzahlGemeinsameTiere;

    /**
     * Flag, ob Abendgemelke vorhanden sind ('J'/'N')
     */
    @Column(nullable=false, columnDefinition="CHAR(1)")
    private Character milchAbends;

    /**
     * Flag, ob Morgengemelke vorhanden sind ('J'/'N')
     */
    @Column(nullable=false, columnDefinition="CHAR(1)")
    private Character milchMorgens;

    /**
     * Mittelwert der Punkte Gesamt
     */
    @Column(nullable=false, columnDefinition="Decimal(5,2) not null")
    private Double        mittelwertPunkteGesamt;

    /**
     * Standardabweichung der Punkte Gesamt
     */
    @Column(nullable=false, columnDefinition="Decimal(5,2) not null")
    private Double        standardAbweichungPunkteGesamt;

    /**
     * Punkte Gesamt
     */
    @Column(nullable=false, columnDefinition="Decimal(5,2) not null")
    private Double        punkteGesamt;

    /**
     * Mittelwert Originalkontrolle
     */
    @Column(columnDefinition="Decimal(5,2) not null")
    private Double        m_originalkontrolle_milch;

    /**
     * In these group columns, "not null" lives only in columnDefinition, which shapes generated
     * DDL. The JPA nullable flag stays at its default here. Decimal(5,2) allows at most three
     * digits before the point, so values must stay below 1000, for example 999.99.
     */
    @Column(columnDefinition="Decimal(5,2) not null")
    private Double        m_originalkontrolle_milch_abends;

    /**
     * The only nullable column of the Originalkontrolle group, so a ProbenahmeDaten without a
     * morgens value can still be stored.
     */
    @Column(columnDefinition="Decimal(5,2)")
    private Double        m_originalkontrolle_milch_morgens;

    @Column(columnDefinition="Decimal(5,2) not null")
    private Double        m_originalkontrolle_fett;

    @Column(columnDefinition="Decimal(5,2) not null")
    private Double        m_originalkontrolle_eiweiss;

    /**
     * Mittelwert Nachkontrolle
     */
    @Column(columnDefinition="Decimal(5,2) not null")
    private Double        m_nachkontrolle_milch;

    @Column(columnDefinition="Decimal(5,2) not null")
    private Double        m_nachkontrolle_milch_abends;

    /**
     * Nullable, like the Originalkontrolle morgens column.
     */
    @Column(columnDefinition="Decimal(5,2)")
    private Double        m_nachkontrolle_milch_morgens;

    @Column(columnDefinition="Decimal(5,2) not null")
    private Double        m_nachkontrolle_fett;

    @Column(columnDefinition="Decimal(5,2) not null")
    private Double        m_nachkontrolle_eiweiss;

    /**
     * Mittelwert der Differenzen
     */
    @Column(columnDefinition="Decimal(5,2) not null")
    private Double        m_differenz_milch;

    @Column(columnDefinition="Decimal(5,2) not null")
    private Double        m_differenz_milch_abends;

    /**
     * The Differenz group keeps a nullable morgens column too, so all five values of
     * setMittelwertDifferenz are stored.
     */
    @Column(columnDefinition="Decimal(5,2)")
    private Double        m_differenz_milch_morgens;

    @Column(columnDefinition="Decimal(5,2) not null")
    private Double        m_differenz_fett;

    @Column(columnDefinition="Decimal(5,2) not null")
    private Double        m_differenz_eiweiss;

    /**
     * Standardabweichung der Differenzen
     */
    @Column(columnDefinition="Decimal(5,2) not null")
    private Double        s_differenz_milch;

    /**
     * The Standardabweichung groups have no morgens column at all. setStandardabweichungDifferenz
     * ignores that value, and the getter returns null for it.
     */
    @Column(columnDefinition="Decimal(5,2) not null")
    private Double        s_differenz_milch_abends;

    @Column(columnDefinition="Decimal(5,2) not null")
    private Double        s_differenz_fett;

    @Column(columnDefinition="Decimal(5,2) not null")
    private Double        s_differenz_eiweiss;

    /**
     * Mittelwert der Punkte
     */
    @Column(columnDefinition="Decimal(5,2) not null")
    private Double        m_punkte_milch;

    /**
     * The Punkte groups likewise hold only milch, abends, fett and eiweiss.
     */
    @Column(columnDefinition="Decimal(5,2) not null")
    private Double        m_punkte_milch_abends;

    @Column(columnDefinition="Decimal(5,2) not null")
    private Double        m_punkte_fett;

    @Column(columnDefinition="Decimal(5,2) not null")
    private Double        m_punkte_eiweiss;

    /**
     * Standardabweichung der Punkte
     */
    @Column(columnDefinition="Decimal(5,2) not null")
    private Double        s_punkte_milch;

    /**
     * Same four-column layout as the mean-of-Punkte group above.
     */
    @Column(columnDefinition="Decimal(5,2) not null")
    private Double        s_punkte_milch_abends;

    @Column(columnDefinition="Decimal(5,2) not null")
    private Double        s_punkte_fett;

    @Column(columnDefinition="Decimal(5,2) not null")
    private Double        s_punkte_eiweiss;

    /**
     * Spezielle Bewertungsergebnisse NDS
     */
    @Embedded
    @AttributeOverrides({
            // Each override binds a field of ProbenahmeDatenNds, named by string, to a column of
            // this table. The strings must match that class's field names. Fields not listed keep
            // their default column mapping. Decimal(5,1) keeps one decimal place, up to 9999.9.
            @AttributeOverride(name="relMilch", column=@Column(name="rel_milch", columnDefinition="Decimal(5,1) not null")),
            @AttributeOverride(name="relFettKg", column=@Column(name="rel_fettKg", columnDefinition="Decimal(5,1) not null")),
            @AttributeOverride(name="relEiweissKg", column=@Column(name="rel_eiweissKg", columnDefinition="Decimal(5,1) not null")),
            @AttributeOverride(name="zmzAbendsOrig", column=@Column(name="zmz_Abends_Originalkontrolle")),
            @AttributeOverride(name="zmzMorgensOrig", column=@Column(name="zmz_Morgens_Originalkontrolle")),
            @AttributeOverride(name="zmzAbendsNachk", column=@Column(name="zmz_Abends_Nachkontrolle")),
            @AttributeOverride(name="zmzMorgensNachk", column=@Column(name="zmz_Morgens_Nachkontrolle")),
            @AttributeOverride(name="relMkgStdAbends", column=@Column(name="rel_MkgStd_Abends", columnDefinition="Decimal(5,1)")),
            @AttributeOverride(name="relMkgStdMorgens", column=@Column(name="rel_MkgStd_Morgens", columnDefinition="Decimal(5,1)")) })
    private ProbenahmeDatenNds bewertungNachkontrolleNds;

    /**
     * Spezialbewertungsergebnisse BRA
     */
    @Embedded
    @AttributeOverrides({
            // Same pattern for ProbenahmeDatenBra: three anteilExtremwerte fields, each mapped to
            // a Decimal(5,1) not null column.
            @AttributeOverride(name="anteilExtremwerteMilchProzent", column=@Column(name="anteil_Extremwerte_MilchProzent", columnDefinition="Decimal(5,1) not null")),
            @AttributeOverride(name="anteilExtremwerteFettProzent", column=@Column(name="anteil_Extremwerte_FettProzent", columnDefinition="Decimal(5,1) not null")),
            @AttributeOverride(name="anteilExtremwerteEiweissProzent", column=@Column(name="anteil_Extremwerte_EiweissProzent", columnDefinition="Decimal(5,1) not null")) })
    private ProbenahmeDatenBra bewertungNachkontrolleBra;


    /**
     * JPA needs this no-arg constructor to create instances when loading rows. All fields start
     * null, or 0 for the int counts, until setters or the provider fill them.
     */
    public NachkontrollErgebnis() {
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public void setLdwuSchluessel(Long ldwuSchluessel)
    {
        this.ldwuSchluessel = ldwuSchluessel;
    }

    public void setBetriebsstaette(Integer betriebsstaette)
    {
        this.betriebsstaette = betriebsstaette;
    }

    public void setDatumOriginalkontrolle(Datum datumOriginalkontrolle)
    {
        this.datumOriginalkontrolle = datumOriginalkontrolle.cal.getTime();
    }

    /**
     * Same conversion and null rule as setDatumOriginalkontrolle. The getter returns a Date, not a
     * Datum, so the types differ going in and coming out.
     */
    public void setDatumNachkontrolle(Datum datumNachkontrolle)
    {
        this.datumNachkontrolle = datumNachkontrolle.cal.getTime();
    }

    /**
     * The int count columns default to 0. An entity saved without calling this setter therefore
     * writes 0 and still meets the not-null rule.
     */
    public void setAnzahlTiereOriginalkontrolle(int anzahlTiereOriginalkontrolle)
    {
        this.anzahlTiereOriginalkontrolle = anzahlTiereOriginalkontrolle;
    }

    public void setAnzahlTiereNachkontrolle(int anzahlTiereNachkontrolle)
    {
        this.anzahlTiereNachkontrolle = anzahlTiereNachkontrolle;
    }

    public void setAnzahlGemeinsameTiere(int anzahlGemeinsameTiere)
    {
        this.anzahlGemeinsameTiere = anzahlGemeinsameTiere;
    }

    /**
     * Stores 'J' for true and 'N' for false, matching what getMilchAbends checks. The Character
     * overload further down bypasses this mapping.
     */
    public void setMilchAbends(boolean hasMilchAbends)
    {
        this.milchAbends = hasMilchAbends ? 'J' : 'N';
    }

    /**
     * Same J/N mapping for the morning flag.
     */
    public void setMilchMorgens(boolean hasMilchMorgens)
    {
        this.milchMorgens = hasMilchMorgens ? 'J' : 'N';
    }

    /**
     * The three totals must be non-null when written, and Decimal(5,2) keeps them below 1000 with
     * two decimals.
     */
    public void setMittelwertPunkteGesamt(Double mittelwertPunkteGesamt)
    {
        this.mittelwertPunkteGesamt = mittelwertPunkteGesamt;
    }

    public void setStandardAbweichungPunkteGesamt(Double standardAbweichungPunkteGesamt)
    {
        this.standardAbweichungPunkteGesamt = standardAbweichungPunkteGesamt;
    }

    public void setPunkteGesamt(Double punkteGesamt)
    {
        this.punkteGesamt = punkteGesamt;
    }

    /**
     * Copies the five values out of the argument rather than keeping the object, so later changes
     * to that ProbenahmeDaten do not reach this entity. A null argument throws
     * NullPointerException. The morgens value may be null, since that is the group's only nullable
     * column.
     */
    public void setMittelwertOriginalkontrolle(ProbenahmeDaten mittelwertOriginalkontrolle)
    {
        this.m_originalkontrolle_milch = mittelwertOriginalkontrolle.getMilch();
        this.m_originalkontrolle_fett = mittelwertOriginalkontrolle.getFett();
        this.m_originalkontrolle_eiweiss = mittelwertOriginalkontrolle.getEiweiss();
        this.m_originalkontrolle_milch_abends = mittelwertOriginalkontrolle.getMilchAbends();
        this.m_originalkontrolle_milch_morgens = mittelwertOriginalkontrolle.getMilchMorgens();
    }

    /**
     * Same copy for the Nachkontrolle group, including the nullable morgens value.
     */
    public void setMittelwertNachkontrolle(ProbenahmeDaten mittelwertNachkontrolle)
    {
        this.m_nachkontrolle_milch = mittelwertNachkontrolle.getMilch();
        this.m_nachkontrolle_fett = mittelwertNachkontrolle.getFett();
        this.m_nachkontrolle_eiweiss = mittelwertNachkontrolle.getEiweiss();
        this.m_nachkontrolle_milch_abends = mittelwertNachkontrolle.getMilchAbends();
        this.m_nachkontrolle_milch_morgens = mittelwertNachkontrolle.getMilchMorgens();
    }

    /**
     * Same copy for the Differenz group. All five values are kept, unlike in the
     * Standardabweichung and Punkte groups.
     */
    public void setMittelwertDifferenz(ProbenahmeDaten mittelwertDifferenz)
    {
        this.m_differenz_milch = mittelwertDifferenz.getMilch();
        this.m_differenz_fett = mittelwertDifferenz.getFett();
        this.m_differenz_eiweiss = mittelwertDifferenz.getEiweiss();
        this.m_differenz_milch_abends = mittelwertDifferenz.getMilchAbends();
        this.m_differenz_milch_morgens = mittelwertDifferenz.getMilchMorgens();
    }

    /**
     * Copies four values. The argument's getMilchMorgens is never read, so its morgens value is
     * not stored.
     */
    public void setStandardabweichungDifferenz(ProbenahmeDaten standardabweichungDifferenz)
    {
        this.s_differenz_milch = standardabweichungDifferenz.getMilch();
        this.s_differenz_fett = standardabweichungDifferenz.getFett();
        this.s_differenz_eiweiss = standardabweichungDifferenz.getEiweiss();
        this.s_differenz_milch_abends = standardabweichungDifferenz.getMilchAbends();
    }

    /**
     * Like setStandardabweichungDifferenz, stores milch, fett, eiweiss and abends and ignores the
     * morgens value.
     */
    public void setMittelwertPunkte(ProbenahmeDaten mittelwertPunkte)
    {
        this.m_punkte_milch = mittelwertPunkte.getMilch();
        this.m_punkte_fett = mittelwertPunkte.getFett();
        this.m_punkte_eiweiss = mittelwertPunkte.getEiweiss();
        this.m_punkte_milch_abends = mittelwertPunkte.getMilchAbends();
    }

    /**
     * Same four-value copy for the Standardabweichung of the Punkte.
     */
    public void setStandardabweichungPunkte(ProbenahmeDaten standardabweichungPunkte)
    {
        this.s_punkte_milch = standardabweichungPunkte.getMilch();
        this.s_punkte_fett = standardabweichungPunkte.getFett();
        this.s_punkte_eiweiss = standardabweichungPunkte.getEiweiss();
        this.s_punkte_milch_abends = standardabweichungPunkte.getMilchAbends();
    }

    /**
     * Keeps the passed ProbenahmeDatenNds itself rather than a copy. As an embedded value, its
     * fields are written into this row's own columns.
     */
    public void setBewertungNachkontrolleNds(ProbenahmeDatenNds bewertungNachkontrolleNds)
    {
        this.bewertungNachkontrolleNds = bewertungNachkontrolleNds;
    }

    public void setBewertungNachkontrolleBra(ProbenahmeDatenBra bewertungNachkontrolleBra)
    {
        this.bewertungNachkontrolleBra = bewertungNachkontrolleBra;
    }

    public Long getId()
    {
        return id;
    }

    public Long getLdwuSchluessel()
    {
        return ldwuSchluessel;
    }

    public Integer getBetriebsstaette()
    {
        return betriebsstaette;
    }

    public Date getDatumOriginalkontrolle()
    {
        return datumOriginalkontrolle;
    }

    public Date getDatumNachkontrolle()
    {
        return datumNachkontrolle;
    }

    /**
     * True only for the exact character 'J'; 'N' or any other stored character gives false. The
     * comparison unboxes the Character, so calling this before the flag is set throws
     * NullPointerException.
     */
    public boolean getMilchAbends()
    {
        return milchAbends == 'J' ? true : false;
    }

    /**
     * Stores the character unchecked, so values other than 'J' and 'N' can reach the column. It
     * writes the same field as the boolean overload; a primitive boolean argument selects that
     * overload instead.
     */
    public void setMilchAbends(Character milchAbends)
    {
        this.milchAbends = milchAbends;
    }

    public boolean getMilchMorgens()
    {
        return milchMorgens == 'J' ? true : false;
    }

    /**
     * Same unchecked store for the morning flag.
     */
    public void setMilchMorgens(Character milchMorgens)
    {
        this.milchMorgens = milchMorgens;
    }

    public int getAnzahlTiereOriginalkontrolle()
    {
        return anzahlTiereOriginalkontrolle;
    }

    public int getAnzahlTiereNachkontrolle()
    {
        return anzahlTiereNachkontrolle;
    }

    public int getAnzahlGemeinsameTiere()
    {
        return anzahlGemeinsameTiere;
    }

    public Double getMittelwertPunkteGesamt()
    {
        return mittelwertPunkteGesamt;
    }

    public Double getStandardAbweichungPunkteGesamt()
    {
        return standardAbweichungPunkteGesamt;
    }

    public Double getPunkteGesamt()
    {
        return punkteGesamt;
    }

    /**
     * Builds a new ProbenahmeData... rather, builds a new ProbenahmeDaten from the stored columns
     * on every call, in the constructor order milch, fett, eiweiss, abends, morgens. Changes to
     * the returned object are not written back unless it is passed to
     * setMittelwertOriginalkontrolle.
     */
    public ProbenahmeDaten getMittelwertOriginalkontrolle()
    {
        return new ProbenahmeDaten(this.m_originalkontrolle_milch, this.m_originalkontrolle_fett, this.m_originalkontrolle_eiweiss, this.m_originalkontrolle_milch_abends,
                this.m_originalkontrolle_milch_morgens);
    }

    public ProbenahmeDaten getMittelwertNachkontrolle()
    {
        return new ProbenahmeDaten(this.m_nachkontrolle_milch, this.m_nachkontrolle_fett, this.m_nachkontrolle_eiweiss, this.m_nachkontrolle_milch_abends,
                this.m_nachkontrolle_milch_morgens);
    }

    /**
     * Read back with all five values, matching what setMittelwertDifferenz stores.
     */
    public ProbenahmeDaten getMittelwertDifferenz()
    {
        return new ProbenahmeDaten(this.m_differenz_milch, this.m_differenz_fett, this.m_differenz_eiweiss, this.m_differenz_milch_abends, this.m_differenz_milch_morgens);
    }

    /**
     * Passes null for morgens because the group has no column for it, so a morgens value given to
     * the setter is lost.
     */
    public ProbenahmeDaten getStandardabweichungDifferenz()
    {
        return new ProbenahmeDaten(this.s_differenz_milch, this.s_differenz_fett, this.s_differenz_eiweiss, this.s_differenz_milch_abends, null);
    }

    /**
     * Also null in the morgens slot, since only four Punkte columns exist.
     */
    public ProbenahmeDaten getMittelwertPunkte()
    {
        return new ProbenahmeDaten(this.m_punkte_milch, this.m_punkte_fett, this.m_punkte_eiweiss, this.m_punkte_milch_abends, null);
    }

    /**
     * Same four values plus null as the mean-of-Punkte getter.
     */
    public ProbenahmeDaten getStandardabweichungPunkte()
    {
        return new ProbenahmeDaten(this.s_punkte_milch, this.s_punkte_fett, this.s_punkte_eiweiss, this.s_punkte_milch_abends, null);
    }

    /**
     * Returns the stored embedded object itself, so changes to it change this entity's state.
     */
    public ProbenahmeDatenNds getBewertungNachkontrolleNds()
    {
        return bewertungNachkontrolleNds;
    }

    public ProbenahmeDatenBra getBewertungNachkontrolleBra()
    {
        return bewertungNachkontrolleBra;
    }

}
