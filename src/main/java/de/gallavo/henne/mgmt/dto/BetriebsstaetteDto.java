/*
 * Mirrors one control of a farm site (record 880001) together with its sampling records, in fields
 * matching that record. Besides plain accessors it offers a copy constructor that builds a new
 * sampling list, and a combined key of LDWU key and site number. It also offers String forms of
 * the four boolean flags, which convert through FormatMapper in both directions. The flags start
 * as false and the sampling list starts empty.
 */
package de.gallavo.henne.mgmt.dto;

import de.gallavo.framework.werttyp.Datum;
import de.gallavo.henne.mgmt.util.FormatMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Mirror-Objekt einer Kontrolle einer Betriebsstätte (Satz 880001) mit ihren Probenahmen.
 */
public class BetriebsstaetteDto {
	/** LDWU-Schlüssel des Betriebs. */
	private Long ldwuSchluessel;

	/** Betriebsstätte. */
	private Integer betriebsstaette;

	/** Personalnummer des Kontrollassistenten. */
	private Long personalnummerKA;

	/** Prüfmethode. */
	private String pruefmethode;

	/** Prüfschema. */
	private String pruefschema;

	/** Prüfintervall. */
	private String pruefintervall;

	/** Melkfrequenz. */
	private String melkfrequenz;

	/** Melkbeginnzeit abends. */
	private Long melkbeginnzeitAbends;

	/** Melkendezeit abends. */
	private Long melkendezeitAbends;

	/** Melkbeginnzeit morgens. */
	private Long melkbeginnzeitMorgens;

	/** Melkendezeit morgens. */
	private Long melkendezeitMorgens;

	/** Gemelk bei alternierender Probenahme. */
	private String gemelkAlternierendeProbenahme;

	/** Kennzeichen Nachkontrolle (O oder N). */
	private String kennzeichenNachkontrolle;

	/** Labornummer. */
	private Integer labornummer;

	/** Datenherkunft. */
	private String datenHerkunft;

	/** Probenahmenummer. */
	private Integer probenahmenummer;

	/** Erfassungsdatum. */
	private Datum erfassungsDatum;

	/** Name der Herkunft. */
	private String herkunftName;

	/** Prüfdatum. */
	private Datum pruefDatum;

	/** Kurzbezeichnung. */
	private String kurzbez;

	/** Geräte-Id. */
	private String deviceId;

	/** Art der Rückmeldung. */
	private boolean artRueckmeldung;

	/** Kennzeichen Ziegenbetrieb. */
	private boolean kennzeichenZiegenbetrieb;

	/** Kennzeichen getrennte MLP. */
	private boolean kennzeichenGetrennteMLP;

	/** Kennzeichen Umrechnung. */
	private boolean kennzeichenUmrechnung;

	/** Probenahmen der Kontrolle. */
	private List<ProbenahmeDto> probenahmeDtos = new ArrayList<ProbenahmeDto>();

	/**
	 * Konstruktor.
	 */
	public BetriebsstaetteDto() {

	}

	/**
	 * Konstruktor mit Wertekopie; die Probenahmen werden einzeln kopiert.
	 * @param dto Betriebsstaette Mirror-Objekt
	 */
	public BetriebsstaetteDto(final BetriebsstaetteDto dto) {
		// Copies field by field. Strings, Longs and Integers can be shared because they are
		// immutable, while the dates and the samplings get new objects below so the copy does not
		// share them with the source.
		ldwuSchluessel = dto.getLdwuSchluessel();
		betriebsstaette = dto.getBetriebsstaette();
		personalnummerKA = dto.getPersonalnummerKA();
		pruefmethode = dto.getPruefmethode();
		pruefschema = dto.getPruefschema();
		pruefintervall = dto.getPruefintervall();
		melkfrequenz = dto.getMelkfrequenz();
		melkbeginnzeitAbends = dto.getMelkbeginnzeitAbends();
		melkendezeitAbends = dto.getMelkendezeitAbends();
		melkbeginnzeitMorgens = dto.getMelkbeginnzeitMorgens();
		melkendezeitMorgens = dto.getMelkendezeitMorgens();
		gemelkAlternierendeProbenahme = dto.getGemelkAlternierendeProbenahme();
		kennzeichenNachkontrolle = dto.getKennzeichenNachkontrolle();
		labornummer = dto.getLabornummer();
		datenHerkunft = dto.getDatenHerkunft();
		probenahmenummer = dto.getProbenahmenummer();
		// A null date stays null here, because the Datum copy constructor is only called for a
		// present value.
		if (dto.getErfassungsDatum() != null) {
			erfassungsDatum = new Datum(dto.getErfassungsDatum());
		}
		herkunftName = dto.getHerkunftName();
		if (dto.getPruefDatum() != null) {
			pruefDatum = new Datum(dto.getPruefDatum());
		}
		kurzbez = dto.getKurzbez();
		deviceId = dto.getDeviceId();
		// The four flags are read straight from the source's fields, which works because both
		// objects are of this class; all but kennzeichenUmrechnung have only String getters.
		artRueckmeldung = dto.artRueckmeldung;
		kennzeichenZiegenbetrieb = dto.kennzeichenZiegenbetrieb;
		kennzeichenGetrennteMLP = dto.kennzeichenGetrennteMLP;
		kennzeichenUmrechnung = dto.kennzeichenUmrechnung;
		// Each sampling is copied into this object's own list, so later adding to or removing from
		// either list leaves the other alone. The source list is never null, since it is set at
		// construction and has no setter.
		for (ProbenahmeDto probenahmeDto : dto.getProbenahmeDtos()) {
			probenahmeDtos.add(new ProbenahmeDto(probenahmeDto));
		}
	}

	/**
	 * LDWU-Schlüssel mit zweistelliger Betriebsstätte, z.B. 276091234567.01.
	 * @return Schlüssel mit Betriebsstätte
	 */
	public String getLdwuSchluesselMitStaette() {
		// Joins the key and the site number, padded to at least two digits: key 276091234567 with
		// site 1 gives 276091234567.01, site 12 gives 276091234567.12, and site 123 keeps all
		// three digits.
		return ldwuSchluessel + "." + String.format("%02d", betriebsstaette);
	}

	/**
	 * Returns the live list, which has no setter, so callers add samplings to it directly and the
	 * list itself is never null.
	 */
	public List<ProbenahmeDto> getProbenahmeDtos() {
		return probenahmeDtos;
	}

	/**
	 * Plain boolean accessors exist only for this flag; the other flags are reached through their
	 * String forms.
	 */
	public boolean getKennzeichenUmrechnung() {
		return kennzeichenUmrechnung;
	}

	public void setKennzeichenUmrechnung(final boolean kennzeichenUmrechnung) {
		this.kennzeichenUmrechnung = kennzeichenUmrechnung;
	}

	/**
	 * Converts the flag to its text form through FormatMapper; the characters used are fixed
	 * there, not here.
	 */
	public String getArtRueckmeldungString() {
		return FormatMapper.booleanToString(artRueckmeldung);
	}

	/**
	 * Parses the text through FormatMapper and overwrites the flag, so the String view and the
	 * boolean view always describe the same field.
	 */
	public void setArtRueckmeldungString(final String kennzeichen) {
		artRueckmeldung = FormatMapper.stringToBoolean(kennzeichen);
	}

	public String getKennzeichenZiegenbetriebString() {
		return FormatMapper.booleanToString(kennzeichenZiegenbetrieb);
	}

	public void setKennzeichenZiegenbetriebString(final String kennzeichen) {
		kennzeichenZiegenbetrieb = FormatMapper.stringToBoolean(kennzeichen);
	}

	public String getKennzeichenGetrennteMLPString() {
		return FormatMapper.booleanToString(kennzeichenGetrennteMLP);
	}

	public void setKennzeichenGetrennteMLPString(final String kennzeichen) {
		kennzeichenGetrennteMLP = FormatMapper.stringToBoolean(kennzeichen);
	}

	/**
	 * Reads the same field as getKennzeichenUmrechnung, so both accessor pairs stay in step.
	 */
	public String getKennzeichenUmrechnungString() {
		return FormatMapper.booleanToString(kennzeichenUmrechnung);
	}

	public void setKennzeichenUmrechnungString(final String kennzeichen) {
		kennzeichenUmrechnung = FormatMapper.stringToBoolean(kennzeichen);
	}

	public Long getLdwuSchluessel() {
		return ldwuSchluessel;
	}

	/**
	 * The LDWU key as a number; it also feeds getLdwuSchluesselMitStaette, where a null key
	 * appears as the text null.
	 */
	public void setLdwuSchluessel(final Long ldwuSchluessel) {
		this.ldwuSchluessel = ldwuSchluessel;
	}

	public Integer getBetriebsstaette() {
		return betriebsstaette;
	}

	/**
	 * Site number used as the padded suffix in getLdwuSchluesselMitStaette.
	 */
	public void setBetriebsstaette(final Integer betriebsstaette) {
		this.betriebsstaette = betriebsstaette;
	}

	public Long getPersonalnummerKA() {
		return personalnummerKA;
	}

	public void setPersonalnummerKA(final Long personalnummerKA) {
		this.personalnummerKA = personalnummerKA;
	}

	public String getPruefmethode() {
		return pruefmethode;
	}

	public void setPruefmethode(final String pruefmethode) {
		this.pruefmethode = pruefmethode;
	}

	public String getPruefschema() {
		return pruefschema;
	}

	public void setPruefschema(final String pruefschema) {
		this.pruefschema = pruefschema;
	}

	public String getPruefintervall() {
		return pruefintervall;
	}

	public void setPruefintervall(final String pruefintervall) {
		this.pruefintervall = pruefintervall;
	}

	public String getMelkfrequenz() {
		return melkfrequenz;
	}

	public void setMelkfrequenz(final String melkfrequenz) {
		this.melkfrequenz = melkfrequenz;
	}

	public Long getMelkbeginnzeitAbends() {
		return melkbeginnzeitAbends;
	}

	public void setMelkbeginnzeitAbends(final Long melkbeginnzeitAbends) {
		this.melkbeginnzeitAbends = melkbeginnzeitAbends;
	}

	public Long getMelkendezeitAbends() {
		return melkendezeitAbends;
	}

	public void setMelkendezeitAbends(final Long melkendezeitAbends) {
		this.melkendezeitAbends = melkendezeitAbends;
	}

	public Long getMelkbeginnzeitMorgens() {
		return melkbeginnzeitMorgens;
	}

	public void setMelkbeginnzeitMorgens(final Long melkbeginnzeitMorgens) {
		this.melkbeginnzeitMorgens = melkbeginnzeitMorgens;
	}

	public Long getMelkendezeitMorgens() {
		return melkendezeitMorgens;
	}

	public void setMelkendezeitMorgens(final Long melkendezeitMorgens) {
		this.melkendezeitMorgens = melkendezeitMorgens;
	}

	public String getGemelkAlternierendeProbenahme() {
		return gemelkAlternierendeProbenahme;
	}

	public void setGemelkAlternierendeProbenahme(final String gemelkAlternierendeProbenahme) {
		this.gemelkAlternierendeProbenahme = gemelkAlternierendeProbenahme;
	}

	public String getKennzeichenNachkontrolle() {
		return kennzeichenNachkontrolle;
	}

	/**
	 * Stores any string as given; nothing here restricts it to the values named on the field.
	 */
	public void setKennzeichenNachkontrolle(final String kennzeichenNachkontrolle) {
		this.kennzeichenNachkontrolle = kennzeichenNachkontrolle;
	}

	public Integer getLabornummer() {
		return labornummer;
	}

	public void setLabornummer(final Integer labornummer) {
		this.labornummer = labornummer;
	}

	public String getDatenHerkunft() {
		return datenHerkunft;
	}

	public void setDatenHerkunft(final String datenHerkunft) {
		this.datenHerkunft = datenHerkunft;
	}

	public Integer getProbenahmenummer() {
		return probenahmenummer;
	}

	public void setProbenahmenummer(final Integer probenahmenummer) {
		this.probenahmenummer = probenahmenummer;
	}

	public Datum getErfassungsDatum() {
		return erfassungsDatum;
	}

	/**
	 * Keeps the passed Datum itself, unlike the copy constructor, which creates a new one.
	 */
	public void setErfassungsDatum(final Datum erfassungsDatum) {
		this.erfassungsDatum = erfassungsDatum;
	}

	public String getHerkunftName() {
		return herkunftName;
	}

	public void setHerkunftName(final String herkunftName) {
		this.herkunftName = herkunftName;
	}

	public Datum getPruefDatum() {
		return pruefDatum;
	}

	/**
	 * Like setErfassungsDatum, stores the given object without copying it.
	 */
	public void setPruefDatum(final Datum pruefDatum) {
		this.pruefDatum = pruefDatum;
	}

	public String getKurzbez() {
		return kurzbez;
	}

	public void setKurzbez(final String kurzbez) {
		this.kurzbez = kurzbez;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(final String deviceId) {
		this.deviceId = deviceId;
	}
}
