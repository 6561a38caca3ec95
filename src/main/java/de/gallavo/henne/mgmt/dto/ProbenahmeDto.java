package de.gallavo.henne.mgmt.dto;

import de.gallavo.framework.werttyp.Datum;
import de.gallavo.henne.mgmt.util.FormatMapper;
import de.gallavo.rind.tierbasis.util.VitLomUebersetzer;

/**
 * Mirror-Objekt zu Probenahme.
 */
public class ProbenahmeDto {
	/**
	 * Kennzeichen, was wir als nicht geprueft sehen.
	 */
	public static final Integer KENNZEICHEN_NICHT_GEPRUEFT = Integer.valueOf(9);

	/** 0 als Double. */
	private static final Double ZERO_DOUBLE = Double.valueOf(0d);

	/** 0 als Integer. */
	private static final Integer ZERO_INTEGER = Integer.valueOf(0);

	/** Id Probenahme. */
	private Integer id;

	/** lebensnummer. */
	private String lom;

	/** Schluesselart der jeweiligen Prueforganisation. */
	private Integer schluesselart;

	/** Betriebsidentifikation. */
	private Long betriebsidentifikation;

	/** Betriebsstaette. */
	private Integer betriebsstaette;

	/** Personalnummer des Kontrollassistenten. */
	private Long personalnummerKA;

	/** stallnummer. */
	private Long stallnummer;

	/** name. */
	private String name;

	/** milchkg. */
	private Double milchKg;

	/** fettProzent. */
	private Double fettProzent;

	/** EiweissProzent. */
	private Double eiweissProzent;

	/** LaktoseProzent. */
	private Double laktoseProzent;

	/** zellzahl. */
	private Integer zellzahl;

	/** harnstoff. */
	private Integer harnstoff;

	/** milchmengeGemelk. */
	private Double milchmengeGemelk;

	/** milchmengeAbends. */
	private Double milchmengeAbends;

	/** milchmengeMorgens. */
	private Double milchmengeMorgens;

	/** milchmengeMittags. */
	private Double milchmengeMittags;

	/** pruefdatum. */
	private Datum pruefdatum;

	/** pruefkennzeichen. */
	private Integer pruefkennzeichen;

	/** leistungsminderndeUrsache. */
	private Integer leistungsminderndeUrsache;

	/** pruefmethode. */
	private String pruefmethode;

	/** pruefschema. */
	private String pruefschema;

	/** pruefintervall. */
	private String pruefintervall;

	/** melkfrequenz. */
	private String melkfrequenz;

	/** melkbeginnzeitAbends. */
	private Long melkbeginnzeitAbends;

	/** melkbeginnzeitMorgens. */
	private Long melkbeginnzeitMorgens;

	/** barcode des Probenbehaelters. */
	private Long barcode;

	/** kastennummer. */
	private Long kastennummer;

	/** flaschennummer. */
	private Long flaschennummer;

	/** kennzeichenFourier. */
	private String kennzeichenFourier;

	/** kennzeichenUmrechnung. */
	private boolean kennzeichenUmrechnung;

	/** kennzeichenNachkontrolle. */
	private String kennzeichenNachkontrolle;

	/** untersuchungsdatum. */
	private Datum untersuchungsdatum;

	/** phWert. */
	private Double phWert;

	/** Zusatzfeld 1 zu Pruefdaten. */
	private Double zusatzfeld1;

	/** Zusatzfeld 2 zu Pruefdaten. */
	private Double zusatzfeld2;

	/** Zusatzfeld 3 zu Pruefdaten. */
	private Double zusatzfeld3;

	/** Zusatzfeld Eiweissprozent zu Pruefdaten. */
	private Double zusatzfeldEiweissProzent;

	/** Zusatzfeld Laktoseprozent zu Pruefdaten. */
	private Double zusatzfeldLaktoseProzent;

	/** Status fuer Milch pro LKT - orig. */
	private boolean milchKgSternO = false;

	/** Status fuer Milchmenge Gemelk - orig. */
	private boolean milchmengeGemelkSternO = false;

	/** Status fuer Milchmenge Abends - orig. */
	private boolean milchmengeAbendsSternO = false;

	/** Status fuer Milchmenge Morgens - orig. */
	private boolean milchmengeMorgensSternO = false;

	/** Status fuer Milch pro LKT - nachk. */
	private boolean milchKgSternN = false;

	/** Status fuer Milchmenge Gemelk - nachk. */
	private boolean milchmengeGemelkSternN = false;

	/** Status fuer Milchmenge Abends - nachk. */
	private boolean milchmengeAbendsSternN = false;

	/** Status fuer Milchmenge Morgens - nachk. */
	private boolean milchmengeMorgensSternN = false;

	/**
	 * Konstruktor.
	 */
	public ProbenahmeDto() {

	}

	/**
	 * Konstruktor mit Wertekopie aus Mirror-Objekt.
	 * @param dto Probenahme Mirror-Objekt
	 */
	public ProbenahmeDto(final ProbenahmeDto dto) {
		// Copies every field of the source. The two Datum fields get new instances, so changing
		// the copy's dates does not touch the source. The other fields are copied by reference.
		id = dto.getId();
		lom = dto.getLom();
		schluesselart = dto.getSchluesselart();
		betriebsidentifikation = dto.getBetriebsidentifikation();
		betriebsstaette = dto.getBetriebsstaette();
		personalnummerKA = dto.getPersonalnummerKA();
		stallnummer = dto.getStallnummer();
		name = dto.getName();
		milchKg = dto.getMilchKg();
		fettProzent = dto.getFettProzent();
		eiweissProzent = dto.getEiweissProzent();
		laktoseProzent = dto.getLaktoseProzent();
		zellzahl = dto.getZellzahl();
		harnstoff = dto.getHarnstoff();
		// Must be assigned before the fallback below reads it. Otherwise milchKg would stay null
		// even when the source has a Gemelk amount.
		milchmengeGemelk = dto.getMilchmengeGemelk();

		// ohne Milch kg die Milchmenge des Gemelks verwenden
		if (this.milchKg == null) {
			// Because of this fallback, a copy can report a milchKg that the source did not have.
			// For example, a source with milchKg null and milchmengeGemelk 12.4 gives a copy with
			// milchKg 12.4.
			this.milchKg = milchmengeGemelk;
		}

		milchmengeAbends = dto.getMilchmengeAbends();
		milchmengeMorgens = dto.getMilchmengeMorgens();
		milchmengeMittags = dto.getMilchmengeMittags();
		if (dto.getPruefdatum() != null) {
			// Copied only when present. A null source date leaves this field null.
			pruefdatum = new Datum(dto.getPruefdatum());
		}
		pruefkennzeichen = dto.getPruefkennzeichen();
		leistungsminderndeUrsache = dto.getLeistungsminderndeUrsache();
		pruefmethode = dto.getPruefmethode();
		pruefschema = dto.getPruefschema();
		pruefintervall = dto.getPruefintervall();
		melkfrequenz = dto.getMelkfrequenz();
		melkbeginnzeitAbends = dto.getMelkbeginnzeitAbends();
		melkbeginnzeitMorgens = dto.getMelkbeginnzeitMorgens();
		barcode = dto.getBarcode();
		kastennummer = dto.getKastennummer();
		flaschennummer = dto.getFlaschennummer();
		kennzeichenFourier = dto.getKennzeichenFourier();
		// This flag is a primitive boolean, so the copy never holds null here. An unset source
		// gives false.
		kennzeichenUmrechnung = dto.getKennzeichenUmrechnung();
		kennzeichenNachkontrolle = dto.getKennzeichenNachkontrolle();
		if (dto.getUntersuchungsdatum() != null) {
			// Copied the same way as pruefdatum: a new instance, or null if the source has none.
			untersuchungsdatum = new Datum(dto.getUntersuchungsdatum());
		}

		phWert = dto.getPhWert();
		zusatzfeld1 = dto.getZusatzfeld1();
		zusatzfeld2 = dto.getZusatzfeld2();
		zusatzfeld3 = dto.getZusatzfeld3();
		zusatzfeldEiweissProzent = dto.getZusatzfeldEiweissProzent();
		zusatzfeldLaktoseProzent = dto.getZusatzfeldLaktoseProzent();

		milchKgSternO = dto.isMilchKgSternO();
		milchmengeGemelkSternO = dto.isMilchmengeGemelkSternO();
		milchmengeAbendsSternO = dto.isMilchmengeAbendsSternO();
		milchmengeMorgensSternO = dto.isMilchmengeMorgensSternO();
		milchKgSternN = dto.isMilchKgSternN();
		milchmengeGemelkSternN = dto.isMilchmengeGemelkSternN();
		milchmengeAbendsSternN = dto.isMilchmengeAbendsSternN();
		milchmengeMorgensSternN = dto.isMilchmengeMorgensSternN();
	}

	/**
	 * Liefert, ob Werte die in dieser Probe enthalten sind als brauchbar angesehen werden können.
	 * @return <code>true</code>, wenn Folgendes gilt: Pruefkennzeichen 0 UND (Milch UND (Fett UND Eiweiss))
	 */
	public boolean hatWerte() {
		// Requires pruefkennzeichen to be exactly 0. A null value counts as not checked and
		// returns false. Either milk amount is enough, but both fat and protein must be present
		// and non-zero.
		return isZero(pruefkennzeichen) && (isNotNullOrZero(milchKg) || isNotNullOrZero(milchmengeGemelk))
				&& isNotNullOrZero(fettProzent) && isNotNullOrZero(eiweissProzent);
	}

	/**
	 * Liefert, ob Werte die in dieser Probe enthalten sind als brauchbar angesehen werden können.
	 * @return <code>true</code>, wenn Folgendes gilt: (Milch UND (Fett UND Eiweiss))
	 */
	public boolean hatWerteOhnePruefkennzeichen() {
		// The same test as hatWerte, except that pruefkennzeichen is not checked.
		return (isNotNullOrZero(milchKg) || isNotNullOrZero(milchmengeGemelk)) && isNotNullOrZero(fettProzent)
				&& isNotNullOrZero(eiweissProzent);
	}

	/**
	 * Kennzeichen, was wir als nicht geprueft sehen.
	 * @return <code>true</code>, wenn dieses Kennzeichen gesetzt ist
	 */
	public boolean hatKennzeichenNichtGeprueft() {
		// equals is null-safe here: a null pruefkennzeichen gives false.
		return KENNZEICHEN_NICHT_GEPRUEFT.equals(pruefkennzeichen);
	}

	/**
	 * Liefert alphanumerische Lebensnummer des Tieres (wenn die ISO-Nummer in einer Prüforganisation erfasst wurde).
	 * @return alphanumerische Lebensnummer des Tieres
	 */
	public String getAlphaLom() {
		// A numeric lom is converted into its alphanumeric form. Any lom that Long.parseLong
		// rejects is returned unchanged. This includes non-numeric text, values outside the long
		// range, and null, so a null lom returns null.
		try {
			final Long isoLom = Long.parseLong(getLom());
			return VitLomUebersetzer.longZuString14(isoLom, false);
		} catch (final NumberFormatException e) {
			// gleiche Lebensnummer verwenden
		}
		return getLom();
	}

	/**
	 * Setzt Kennzeichen aus String.
	 * @param kennzeichen Kennzeichen als String
	 */
	public void setKennzeichenUmrechnungString(final String kennzeichen) {
		// The conversion rules for strings are those of FormatMapper. The field itself can only
		// hold true or false.
		kennzeichenUmrechnung = FormatMapper.stringToBoolean(kennzeichen);
	}

	/**
	 * Liefert Kennzeichen als String.
	 * @return Kennzeichen als String
	 */
	public String getKennzeichenUmrechnungString() {
		return FormatMapper.booleanToString(kennzeichenUmrechnung);
	}

	/**
	 * id.
	 * @return the id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * id.
	 * @param id id
	 */
	public void setId(final Integer id) {
		this.id = id;
	}

	/**
	 * lebensnummer.
	 * @return the lom
	 */
	public String getLom() {
		return lom;
	}

	/**
	 * lebensnummer.
	 * @param lom lebensnummer
	 */
	public void setLom(final String lom) {
		this.lom = lom;
	}

	/**
	 * stallnummer.
	 * @return the stallnummer
	 */
	public Long getStallnummer() {
		return stallnummer;
	}

	/**
	 * stallnummer.
	 * @param stallnummer stallnummer
	 */
	public void setStallnummer(final Long stallnummer) {
		this.stallnummer = stallnummer;
	}

	/**
	 * name.
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * name.
	 * @param name name
	 */
	public void setName(final String name) {
		this.name = name;
	}

	/**
	 * milchkg.
	 * @return the milchKg
	 */
	public Double getMilchKg() {
		return milchKg;
	}

	/**
	 * milchkg.
	 * @param milchKg milchkg
	 */
	public void setMilchKg(final Double milchKg) {
		this.milchKg = milchKg;
	}

	/**
	 * fettProzent.
	 * @return the fettProzent
	 */
	public Double getFettProzent() {
		return fettProzent;
	}

	/**
	 * fettProzent.
	 * @param fettProzent fettProzent
	 */
	public void setFettProzent(final Double fettProzent) {
		this.fettProzent = fettProzent;
	}

	/**
	 * eiweissProzent.
	 * @return the eiweissProzent
	 */
	public Double getEiweissProzent() {
		return eiweissProzent;
	}

	/**
	 * eiweissProzent.
	 * @param eiweissProzent eiweissProzent
	 */
	public void setEiweissProzent(final Double eiweissProzent) {
		this.eiweissProzent = eiweissProzent;
	}

	/**
	 * laktoseProzent.
	 * @return the laktoseProzent
	 */
	public Double getLaktoseProzent() {
		return laktoseProzent;
	}

	/**
	 * laktoseProzent.
	 * @param laktoseProzent laktoseProzent
	 */
	public void setLaktoseProzent(final Double laktoseProzent) {
		this.laktoseProzent = laktoseProzent;
	}

	/**
	 * zellzahl.
	 * @return the zellzahl
	 */
	public Integer getZellzahl() {
		return zellzahl;
	}

	/**
	 * zellzahl.
	 * @param zellzahl zellzahl
	 */
	public void setZellzahl(final Integer zellzahl) {
		this.zellzahl = zellzahl;
	}

	/**
	 * harnstoff.
	 * @return the harnstoff
	 */
	public Integer getHarnstoff() {
		return harnstoff;
	}

	/**
	 * harnstoff.
	 * @param harnstoff harnstoff
	 */
	public void setHarnstoff(final Integer harnstoff) {
		this.harnstoff = harnstoff;
	}

	/**
	 * milchmengeGemelk.
	 * @return the milchmengeGemelk
	 */
	public Double getMilchmengeGemelk() {
		return milchmengeGemelk;
	}

	/**
	 * milchmengeGemelk.
	 * @param milchmengeGemelk milchmengeGemelk
	 */
	public void setMilchmengeGemelk(final Double milchmengeGemelk) {
		this.milchmengeGemelk = milchmengeGemelk;
	}

	/**
	 * milchmengeAbends.
	 * @return the milchmengeAbends
	 */
	public Double getMilchmengeAbends() {
		return milchmengeAbends;
	}

	/**
	 * milchmengeAbends.
	 * @param milchmengeAbends milchmengeAbends
	 */
	public void setMilchmengeAbends(final Double milchmengeAbends) {
		this.milchmengeAbends = milchmengeAbends;
	}

	/**
	 * pruefdatum.
	 * @return the pruefdatum
	 */
	public Datum getPruefdatum() {
		return pruefdatum;
	}

	/**
	 * pruefdatum.
	 * @param pruefdatum pruefdatum
	 */
	public void setPruefdatum(final Datum pruefdatum) {
		this.pruefdatum = pruefdatum;
	}

	/**
	 * pruefkennzeichen.
	 * @return the pruefkennzeichen
	 */
	public Integer getPruefkennzeichen() {
		return pruefkennzeichen;
	}

	/**
	 * pruefkennzeichen.
	 * @param pruefkennzeichen pruefkennzeichen
	 */
	public void setPruefkennzeichen(final Integer pruefkennzeichen) {
		this.pruefkennzeichen = pruefkennzeichen;
	}

	/**
	 * leistungsminderndeUrsache.
	 * @return the leistungsminderndeUrsache
	 */
	public Integer getLeistungsminderndeUrsache() {
		return leistungsminderndeUrsache;
	}

	/**
	 * leistungsminderndeUrsache.
	 * @param leistungsminderndeUrsache leistungsminderndeUrsache
	 */
	public void setLeistungsminderndeUrsache(final Integer leistungsminderndeUrsache) {
		this.leistungsminderndeUrsache = leistungsminderndeUrsache;
	}

	/**
	 * pruefmethode.
	 * @return the pruefmethode
	 */
	public String getPruefmethode() {
		return pruefmethode;
	}

	/**
	 * pruefmethode.
	 * @param pruefmethode pruefmethode
	 */
	public void setPruefmethode(final String pruefmethode) {
		this.pruefmethode = pruefmethode;
	}

	/**
	 * pruefschema.
	 * @return the pruefschema
	 */
	public String getPruefschema() {
		return pruefschema;
	}

	/**
	 * pruefschema.
	 * @param pruefschema pruefschema
	 */
	public void setPruefschema(final String pruefschema) {
		this.pruefschema = pruefschema;
	}

	/**
	 * pruefintervall.
	 * @return the pruefintervall
	 */
	public String getPruefintervall() {
		return pruefintervall;
	}

	/**
	 * pruefintervall.
	 * @param pruefintervall pruefintervall
	 */
	public void setPruefintervall(final String pruefintervall) {
		this.pruefintervall = pruefintervall;
	}

	/**
	 * melkfrequenz.
	 * @return the melkfrequenz
	 */
	public String getMelkfrequenz() {
		return melkfrequenz;
	}

	/**
	 * melkfrequenz.
	 * @param melkfrequenz melkfrequenz
	 */
	public void setMelkfrequenz(final String melkfrequenz) {
		this.melkfrequenz = melkfrequenz;
	}

	/**
	 * melkbeginnzeitAbends.
	 * @return the melkbeginnzeitAbends
	 */
	public Long getMelkbeginnzeitAbends() {
		return melkbeginnzeitAbends;
	}

	/**
	 * melkbeginnzeitAbends.
	 * @param melkbeginnzeitAbends melkbeginnzeitAbends
	 */
	public void setMelkbeginnzeitAbends(final Long melkbeginnzeitAbends) {
		this.melkbeginnzeitAbends = melkbeginnzeitAbends;
	}

	/**
	 * melkbeginnzeitMorgens.
	 * @return the melkbeginnzeitMorgens
	 */
	public Long getMelkbeginnzeitMorgens() {
		return melkbeginnzeitMorgens;
	}

	/**
	 * melkbeginnzeitMorgens.
	 * @param melkbeginnzeitMorgens melkbeginnzeitMorgens
	 */
	public void setMelkbeginnzeitMorgens(final Long melkbeginnzeitMorgens) {
		this.melkbeginnzeitMorgens = melkbeginnzeitMorgens;
	}

	/**
	 * barcode des Probenbehaelters.
	 * @return the barcode
	 */
	public Long getBarcode() {
		return barcode;
	}

	/**
	 * barcode des Probenbehaelters.
	 * @param barcode barcode
	 */
	public void setBarcode(final Long barcode) {
		this.barcode = barcode;
	}

	/**
	 * kastennummer.
	 * @return the kastennummer
	 */
	public Long getKastennummer() {
		return kastennummer;
	}

	/**
	 * kastennummer.
	 * @param kastennummer kastennummer
	 */
	public void setKastennummer(final Long kastennummer) {
		this.kastennummer = kastennummer;
	}

	/**
	 * flaschennummer.
	 * @return the flaschennummer
	 */
	public Long getFlaschennummer() {
		return flaschennummer;
	}

	/**
	 * flaschennummer.
	 * @param flaschennummer flaschennummer
	 */
	public void setFlaschennummer(final Long flaschennummer) {
		this.flaschennummer = flaschennummer;
	}

	/**
	 * kennzeichenFourier.
	 * @return the kennzeichenFourier
	 */
	public String getKennzeichenFourier() {
		return kennzeichenFourier;
	}

	/**
	 * kennzeichenFourier.
	 * @param kennzeichenFourier kennzeichenFourier
	 */
	public void setKennzeichenFourier(final String kennzeichenFourier) {
		this.kennzeichenFourier = kennzeichenFourier;
	}

	/**
	 * kennzeichenUmrechnung.
	 * @return the kennzeichenUmrechnung
	 */
	public boolean getKennzeichenUmrechnung() {
		return kennzeichenUmrechnung;
	}

	/**
	 * kennzeichenUmrechnung.
	 * @param kennzeichenUmrechnung kennzeichenUmrechnung
	 */
	public void setKennzeichenUmrechnung(final boolean kennzeichenUmrechnung) {
		this.kennzeichenUmrechnung = kennzeichenUmrechnung;
	}

	/**
	 * kennzeichenNachkontrolle.
	 * @return the kennzeichenNachkontrolle
	 */
	public String getKennzeichenNachkontrolle() {
		return kennzeichenNachkontrolle;
	}

	/**
	 * kennzeichenNachkontrolle.
	 * @param kennzeichenNachkontrolle kennzeichenNachkontrolle
	 */
	public void setKennzeichenNachkontrolle(final String kennzeichenNachkontrolle) {
		this.kennzeichenNachkontrolle = kennzeichenNachkontrolle;
	}

	/**
	 * untersuchungsdatum.
	 * @return the untersuchungsdatum
	 */
	public Datum getUntersuchungsdatum() {
		return untersuchungsdatum;
	}

	/**
	 * untersuchungsdatum.
	 * @param untersuchungsdatum untersuchungsdatum
	 */
	public void setUntersuchungsdatum(final Datum untersuchungsdatum) {
		this.untersuchungsdatum = untersuchungsdatum;
	}

	/**
	 * milchmengeMorgens.
	 * @return the milchmengeMorgens
	 */
	public Double getMilchmengeMorgens() {
		return milchmengeMorgens;
	}

	/**
	 * milchmengeMorgens.
	 * @param milchmengeMorgens milchmengeMorgens
	 */
	public void setMilchmengeMorgens(final Double milchmengeMorgens) {
		this.milchmengeMorgens = milchmengeMorgens;
	}

	/**
	 * milchmengeMittags.
	 * @return the milchmengeMittags
	 */
	public Double getMilchmengeMittags() {
		return milchmengeMittags;
	}

	/**
	 * milchmengeMittags.
	 * @param milchmengeMittags milchmengeMittags
	 */
	public void setMilchmengeMittags(final Double milchmengeMittags) {
		this.milchmengeMittags = milchmengeMittags;
	}

	/**
	 * Schluesselart der jeweiligen Prueforganisation.
	 * @return the schluesselart
	 */
	public Integer getSchluesselart() {
		return schluesselart;
	}

	/**
	 * Schluesselart der jeweiligen Prueforganisation.
	 * @param schluesselart schluesselart
	 */
	public void setSchluesselart(final Integer schluesselart) {
		this.schluesselart = schluesselart;
	}

	/**
	 * Betriebsidentifikation.
	 * @return the betriebsidentifikation
	 */
	public Long getBetriebsidentifikation() {
		return betriebsidentifikation;
	}

	/**
	 * Betriebsidentifikation.
	 * @param betriebsidentifikation betriebsidentifikation
	 */
	public void setBetriebsidentifikation(final Long betriebsidentifikation) {
		this.betriebsidentifikation = betriebsidentifikation;
	}

	/**
	 * Betriebsstaette.
	 * @return the betriebsstaette
	 */
	public Integer getBetriebsstaette() {
		return betriebsstaette;
	}

	/**
	 * Betriebsstaette.
	 * @param betriebsstaette betriebsstaette
	 */
	public void setBetriebsstaette(final Integer betriebsstaette) {
		this.betriebsstaette = betriebsstaette;
	}

	/**
	 * Personalnummer des Kontrollassistenten.
	 * @return the personalnummerKA
	 */
	public Long getPersonalnummerKA() {
		return personalnummerKA;
	}

	/**
	 * Personalnummer des Kontrollassistenten.
	 * @param personalnummerKA personalnummerKA
	 */
	public void setPersonalnummerKA(final Long personalnummerKA) {
		this.personalnummerKA = personalnummerKA;
	}

	/**
	 * phWert.
	 * @return the phWert
	 */
	public Double getPhWert() {
		return phWert;
	}

	/**
	 * phWert.
	 * @param phWert phWert
	 */
	public void setPhWert(final Double phWert) {
		this.phWert = phWert;
	}

	/**
	 * Zusatzfeld 1 zu Pruefdaten.
	 * @return zusatzfeld1
	 */
	public Double getZusatzfeld1() {
		return zusatzfeld1;
	}

	/**
	 * Zusatzfeld 1 zu Pruefdaten.
	 * @param zusatzfeld1 zusatzfeld1
	 */
	public void setZusatzfeld1(final Double zusatzfeld1) {
		this.zusatzfeld1 = zusatzfeld1;
	}

	/**
	 * Zusatzfeld 2 zu Pruefdaten.
	 * @return zusatzfeld2
	 */
	public Double getZusatzfeld2() {
		return zusatzfeld2;
	}

	/**
	 * Zusatzfeld 2 zu Pruefdaten.
	 * @param zusatzfeld2 zusatzfeld2
	 */
	public void setZusatzfeld2(final Double zusatzfeld2) {
		this.zusatzfeld2 = zusatzfeld2;
	}

	/**
	 * Zusatzfeld 3 zu Pruefdaten.
	 * @return zusatzfeld3
	 */
	public Double getZusatzfeld3() {
		return zusatzfeld3;
	}

	/**
	 * Zusatzfeld 3 zu Pruefdaten.
	 * @param zusatzfeld3 zusatzfeld3
	 */
	public void setZusatzfeld3(final Double zusatzfeld3) {
		this.zusatzfeld3 = zusatzfeld3;
	}

	/**
	 * Zusatzfeld Eiweissprozent zu Pruefdaten.
	 * @return zusatzfeldEiweissProzent
	 */
	public Double getZusatzfeldEiweissProzent() {
		return zusatzfeldEiweissProzent;
	}

	/**
	 * Zusatzfeld Eiweissprozent zu Pruefdaten.
	 * @param zusatzfeldEiweissProzent zusatzfeldEiweissProzent
	 */
	public void setZusatzfeldEiweissProzent(final Double zusatzfeldEiweissProzent) {
		this.zusatzfeldEiweissProzent = zusatzfeldEiweissProzent;
	}

	/**
	 * Zusatzfeld Laktoseprozent zu Pruefdaten.
	 * @return zusatzfeldLaktoseProzent
	 */
	public Double getZusatzfeldLaktoseProzent() {
		return zusatzfeldLaktoseProzent;
	}

	/**
	 * Zusatzfeld Laktoseprozent zu Pruefdaten.
	 * @param zusatzfeldLaktoseProzent zusatzfeldLaktoseProzent
	 */
	public void setZusatzfeldLaktoseProzent(final Double zusatzfeldLaktoseProzent) {
		this.zusatzfeldLaktoseProzent = zusatzfeldLaktoseProzent;
	}

	/**
	 * Liefert, ob der Wert auf 0 gesetzt ist.
	 * @param value der Wert
	 * @return ob der Wert auf 0 gesetzt ist
	 */
	private boolean isZero(final Integer value) {
		// Null-safe: a null value returns false, not an exception.
		return ZERO_INTEGER.equals(value);
	}

	/**
	 * Liefert, ob der Wert weder null noch 0 ist.
	 * @param value der Wert
	 * @return ob der Wert weder null noch 0 ist
	 */
	private boolean isNotNullOrZero(final Double value) {
		// Uses Double.equals, so -0.0 counts as not zero and NaN counts as a value. Only an exact
		// positive 0.0 and null are treated as missing.
		return value != null && !ZERO_DOUBLE.equals(value);
	}

	/**
	 * Wird zur Kennzeichnung eines Sternchens bei der Anzeige der Probenmenge verwendet - original.
	 * Gibt an, dass der Wert nicht vollständig erfasst ist.
	 * @return the milchKgSternO
	 */
	public boolean isMilchKgSternO() {
		return milchKgSternO;
	}

	/**
	 * Wird zur Kennzeichnung eines Sternchens bei der Anzeige der Probenmenge verwendet - original.
	 * Gibt an, dass der Wert nicht vollständig erfasst ist.
	 * @param milchKgSternO milchKgSternO
	 */
	public void setMilchKgSternO(final boolean milchKgSternO) {
		// All star flags start as false and are set only through their setters or the copy
		// constructor.
		this.milchKgSternO = milchKgSternO;
	}

	/**
	 * Wird zur Kennzeichnung eines Sternchens bei der Anzeige der Probenmenge verwendet - original.
	 * Gibt an, dass der Wert nicht vollständig erfasst ist.
	 * @return ob der Wert nicht vollständig erfasst ist
	 */
	public boolean isMilchmengeGemelkSternO() {
		return milchmengeGemelkSternO;
	}

	/**
	 * Wird zur Kennzeichnung eines Sternchens bei der Anzeige der Probenmenge verwendet - original.
	 * Gibt an, dass der Wert nicht vollständig erfasst ist.
	 * @param milchmengeGemelkSternO milchmengeGemelkSternO
	 */
	public void setMilchmengeGemelkSternO(final boolean milchmengeGemelkSternO) {
		this.milchmengeGemelkSternO = milchmengeGemelkSternO;
	}

	/**
	 * Wird zur Kennzeichnung eines Sternchens bei der Anzeige der Probenmenge verwendet - original.
	 * Gibt an, dass der Wert nicht vollständig erfasst ist.
	 * @return ob der Wert nicht vollständig erfasst ist
	 */
	public boolean isMilchmengeAbendsSternO() {
		return milchmengeAbendsSternO;
	}

	/**
	 * Wird zur Kennzeichnung eines Sternchens bei der Anzeige der Probenmenge verwendet - original.
	 * Gibt an, dass der Wert nicht vollständig erfasst ist.
	 * @param milchmengeAbendsSternO milchmengeAbendsSternO
	 */
	public void setMilchmengeAbendsSternO(final boolean milchmengeAbendsSternO) {
		this.milchmengeAbendsSternO = milchmengeAbendsSternO;
	}

	/**
	 * Wird zur Kennzeichnung eines Sternchens bei der Anzeige der Probenmenge verwendet - original.
	 * Gibt an, dass der Wert nicht vollständig erfasst ist.
	 * @return ob der Wert nicht vollständig erfasst ist
	 */
	public boolean isMilchmengeMorgensSternO() {
		return milchmengeMorgensSternO;
	}

	/**
	 * Wird zur Kennzeichnung eines Sternchens bei der Anzeige der Probenmenge verwendet - original.
	 * Gibt an, dass der Wert nicht vollständig erfasst ist.
	 * @param milchmengeMorgensSternO milchmengeMorgensSternO
	 */
	public void setMilchmengeMorgensSternO(final boolean milchmengeMorgensSternO) {
		this.milchmengeMorgensSternO = milchmengeMorgensSternO;
	}

	/**
	 * Wird zur Kennzeichnung eines Sternchens bei der Anzeige der Probenmenge verwendet - nachk.
	 * Gibt an, dass der Wert nicht vollständig erfasst ist.
	 * @return the milchKgSternN
	 */
	public boolean isMilchKgSternN() {
		return milchKgSternN;
	}

	/**
	 * Wird zur Kennzeichnung eines Sternchens bei der Anzeige der Probenmenge verwendet - nachk.
	 * Gibt an, dass der Wert nicht vollständig erfasst ist.
	 * @param milchKgSternN milchKgSternN
	 */
	public void setMilchKgSternN(final boolean milchKgSternN) {
		this.milchKgSternN = milchKgSternN;
	}

	/**
	 * Wird zur Kennzeichnung eines Sternchens bei der Anzeige der Probenmenge verwendet - nachk.
	 * Gibt an, dass der Wert nicht vollständig erfasst ist.
	 * @return ob der Wert nicht vollständig erfasst ist
	 */
	public boolean isMilchmengeGemelkSternN() {
		return milchmengeGemelkSternN;
	}

	/**
	 * Wird zur Kennzeichnung eines Sternchens bei der Anzeige der Probenmenge verwendet - nachk.
	 * Gibt an, dass der Wert nicht vollständig erfasst ist.
	 * @param milchmengeGemelkSternN milchmengeGemelkSternN
	 */
	public void setMilchmengeGemelkSternN(final boolean milchmengeGemelkSternN) {
		this.milchmengeGemelkSternN = milchmengeGemelkSternN;
	}

	/**
	 * Wird zur Kennzeichnung eines Sternchens bei der Anzeige der Probenmenge verwendet - nachk.
	 * Gibt an, dass der Wert nicht vollständig erfasst ist.
	 * @return ob der Wert nicht vollständig erfasst ist
	 */
	public boolean isMilchmengeAbendsSternN() {
		return milchmengeAbendsSternN;
	}

	/**
	 * Wird zur Kennzeichnung eines Sternchens bei der Anzeige der Probenmenge verwendet - nachk.
	 * Gibt an, dass der Wert nicht vollständig erfasst ist.
	 * @param milchmengeAbendsSternN milchmengeAbendsSternN
	 */
	public void setMilchmengeAbendsSternN(final boolean milchmengeAbendsSternN) {
		this.milchmengeAbendsSternN = milchmengeAbendsSternN;
	}

	/**
	 * Wird zur Kennzeichnung eines Sternchens bei der Anzeige der Probenmenge verwendet - nachk.
	 * Gibt an, dass der Wert nicht vollständig erfasst ist.
	 * @return ob der Wert nicht vollständig erfasst ist
	 */
	public boolean isMilchmengeMorgensSternN() {
		return milchmengeMorgensSternN;
	}

	/**
	 * Wird zur Kennzeichnung eines Sternchens bei der Anzeige der Probenmenge verwendet - nachk.
	 * Gibt an, dass der Wert nicht vollständig erfasst ist.
	 * @param milchmengeMorgensSternN milchmengeMorgensSternN
	 */
	public void setMilchmengeMorgensSternN(final boolean milchmengeMorgensSternN) {
		this.milchmengeMorgensSternN = milchmengeMorgensSternN;
	}

}
