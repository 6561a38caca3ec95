/*
 * Converts between a flat list of ADIS record entities and a BetriebsstaetteDto that holds a list
 * of ProbenahmeDto objects. Reading goes through adisToDto: a Vit880001 record fills the dto's own
 * fields, and each Vit880033 record becomes one appended ProbenahmeDto, with missing milk amounts
 * and flags filled in from the dto. Writing goes through dtoToAdis, which builds one Vit880033
 * entity per ProbenahmeDto and then one Vit880001 entity from the dto. The class keeps no state;
 * the dto passed through the private helpers is the only shared object, so the order in which
 * records are read matters.
 */
package de.gallavo.henne.mgmt.dto;

import de.gallavo.adisverarbeiter.AdisEntity;
import de.gallavo.henne.adisentities.Vit880001AdisEntity;
import de.gallavo.henne.adisentities.Vit880033AdisEntity;
import de.gallavo.henne.mgmt.adisentity.Vit880033ZusatzfelderAdisEntity;
import de.gallavo.henne.mgmt.configuration.AnwendungKontext;
import de.gallavo.henne.mgmt.configuration.HenneException;

import java.util.ArrayList;
import java.util.List;

public class DtoMapper {

	/**
	 * Builds a fresh dto and dispatches each entity by its runtime type, skipping entities of any
	 * other AdisEntity type. If several Vit880001 records appear, the last one wins, because each
	 * overwrites the same fields.
	 */
	public BetriebsstaetteDto adisToDto(List<AdisEntity> entities) {
		BetriebsstaetteDto dto = new BetriebsstaetteDto();
		// List order matters: map880033ToDto falls back to the dto's Nachkontrolle flag and
		// Melkfrequenz, which come from a Vit880001 record mapped earlier in this loop. A
		// Vit880033 record that comes first and has no flag of its own therefore throws.
		for (AdisEntity entity : entities) {
			if (entity instanceof Vit880001AdisEntity) {
				map880001ToDto(dto, (Vit880001AdisEntity) entity);
			}
			if (entity instanceof Vit880033AdisEntity) {
				map880033ToDto(dto, (Vit880033AdisEntity) entity);
			}
		}
		return dto;
	}

	/**
	 * The output holds all Vit880033 entities in the order of getProbenahmeDtos, followed by one
	 * Vit880001 entity. An empty sample list yields a one-element list.
	 */
	public List<AdisEntity> dtoToAdis(BetriebsstaetteDto dto, AnwendungKontext anwendungKontext) {
		List<AdisEntity> entities = new ArrayList<>();
		for (ProbenahmeDto probenahmeDto : dto.getProbenahmeDtos()) {
			Vit880033AdisEntity vit880033AdisEntity = create880033(probenahmeDto, anwendungKontext);
			entities.add(vit880033AdisEntity);
		}
		Vit880001AdisEntity vit880001AdisEntity = create880001(dto);
		entities.add(vit880001AdisEntity);
		return entities;
	}

	private void map880001ToDto(BetriebsstaetteDto dto, Vit880001AdisEntity entity) {
		dto.setLdwuSchluessel(entity.getBetriebsidentifikation());
		dto.setPersonalnummerKA(entity.getPersonalnummerKA());
		dto.setBetriebsstaette(entity.getBetriebsstaette());
		dto.setPruefmethode(entity.getPruefmethode());
		dto.setPruefschema(entity.getPruefschema());
		dto.setPruefintervall(entity.getPruefintervall());
		dto.setMelkfrequenz(entity.getMelkfrequenz());
		dto.setMelkbeginnzeitAbends(entity.getMelkbeginnzeitAbends());
		dto.setMelkendezeitAbends(entity.getMelkendezeitAbends());
		dto.setMelkbeginnzeitMorgens(entity.getMelkbeginnzeitMorgens());
		dto.setMelkendezeitMorgens(entity.getMelkendezeitMorgens());
		dto.setGemelkAlternierendeProbenahme(entity.getGemelkAlternierendeProbenahme());
		dto.setKennzeichenNachkontrolle(entity.getKennzeichenNachkontrolle());
		dto.setArtRueckmeldungString(entity.getArtRueckmeldung());
		dto.setLabornummer(entity.getLabornummer());
		dto.setKennzeichenZiegenbetriebString(entity.getKennzeichenZiegenbetrieb());
		dto.setKennzeichenUmrechnungString(entity.getKennzeichenUmrechnung());
		dto.setKennzeichenGetrennteMLPString(entity.getKennzeichenGetrennteMLP());
		dto.setDatenHerkunft(entity.getDatenherkunft());
		dto.setProbenahmenummer(entity.getProbenahmenummer());
		dto.setErfassungsDatum(entity.getErfassungsdatum());
		dto.setHerkunftName(entity.getHerkunftName());
		dto.setPruefDatum(entity.getPruefdatum());
		dto.setKurzbez(entity.getKurzbez());
		// The device id is copied only when the flag is exactly "N". The constant-first equals
		// also handles a null flag without an exception.
		if ("N".equals(entity.getKennzeichenNachkontrolle())) {
			dto.setDeviceId(entity.getDeviceId());
		}
	}

	private void map880033ToDto(BetriebsstaetteDto dto, Vit880033AdisEntity entity) {
		// The record's own flag wins, and the flag already on the dto is used only when the
		// record's flag is null. Example: entity null and dto "N" gives "N".
		String nachkontrolle = entity.getKennzeichenNachkontrolle() == null ? dto.getKennzeichenNachkontrolle()
				: entity.getKennzeichenNachkontrolle();
		// With neither source set, the whole adisToDto call fails with HenneException and no dto
		// is returned.
		if (nachkontrolle == null) {
			throw new HenneException("Kein Kennzeichen der Nachkontrolle gesetzt. Abbruchs");
		}

		ProbenahmeDto pmDto = new ProbenahmeDto();
		pmDto.setKennzeichenNachkontrolle(nachkontrolle);
		pmDto.setLom(entity.getLom());
		pmDto.setBetriebsidentifikation(entity.getBetriebsidentifikation());
		pmDto.setBetriebsstaette(entity.getBetriebsstaette());
		pmDto.setSchluesselart(entity.getBetriebSchluesselart());
		pmDto.setStallnummer(entity.getStallnummer());
		pmDto.setName(entity.getName());
		pmDto.setMilchKg(entity.getMilchKg());

		// For "O" only the three O star flags are reset, and for "N" only the three N flags. Any
		// other value leaves all six untouched.
		if (nachkontrolle.equals("O")) {
			pmDto.setMilchKgSternO(false);
			pmDto.setMilchmengeMorgensSternO(false);
			pmDto.setMilchmengeAbendsSternO(false);
		}
		if (nachkontrolle.equals("N")) {
			pmDto.setMilchKgSternN(false);
			pmDto.setMilchmengeMorgensSternN(false);
			pmDto.setMilchmengeAbendsSternN(false);
		}

		// A missing total falls back to MilchmengeGemelk, so the derivations below can still
		// compute from it.
		if (pmDto.getMilchKg() == null) {
			pmDto.setMilchKg(entity.getMilchmengeGemelk());
		}
		pmDto.setFettProzent(entity.getFettProzent());
		pmDto.setEiweissProzent(entity.getEiweissProzent());
		pmDto.setLaktoseProzent(entity.getLaktoseProzent());
		pmDto.setZellzahl(entity.getZellzahl());
		pmDto.setHarnstoff(entity.getHarnstoff());
		pmDto.setMilchmengeGemelk(entity.getMilchmengeGemelk());

		// Derives the evening amount as total minus morning and stars it. Example: 20.0 kg total
		// and 12.5 kg morning gives 7.5 kg evening. Nothing is derived if MilchKg is still null
		// here.
		if (entity.getMilchmengeAbends() == null && entity.getMilchmengeMorgens() != null
				&& pmDto.getMilchKg() != null) {
			pmDto.setMilchmengeAbends(pmDto.getMilchKg() - entity.getMilchmengeMorgens());
			// Any value other than "O" sets the N flag here, so an unexpected flag such as "X" is
			// treated like "N".
			if (nachkontrolle.equals("O")) {
				pmDto.setMilchmengeAbendsSternO(true);
			} else {
				pmDto.setMilchmengeAbendsSternN(true);
			}
		} else {
			pmDto.setMilchmengeAbends(entity.getMilchmengeAbends());
		}

		// Derives the morning amount as the total minus the evening amount already stored on
		// pmDto. Example: 20.0 kg total, 8.0 kg evening and no morning value give 12.0 kg morning,
		// with its star set. The two derivations cannot both happen in one call: the evening
		// branch needs a morning value from the entity, and this branch needs that value to be
		// null. If both are null, both stay null.
		if (entity.getMilchmengeMorgens() == null && pmDto.getMilchmengeAbends() != null
				&& pmDto.getMilchKg() != null) {
			pmDto.setMilchmengeMorgens(pmDto.getMilchKg() - pmDto.getMilchmengeAbends());
			if (nachkontrolle.equals("O")) {
				pmDto.setMilchmengeMorgensSternO(true);
			} else {
				pmDto.setMilchmengeMorgensSternN(true);
			}
		} else {
			pmDto.setMilchmengeMorgens(entity.getMilchmengeMorgens());
		}

		pmDto.setMilchmengeMittags(entity.getMilchmengeMittags());
		pmDto.setPruefdatum(entity.getPruefdatum());
		pmDto.setPruefkennzeichen(entity.getPruefkennzeichen());
		pmDto.setLeistungsminderndeUrsache(entity.getLeistungsminderndeUrsache());
		pmDto.setPruefmethode(entity.getPruefmethode());
		pmDto.setPruefschema(entity.getPruefschema());
		pmDto.setPruefintervall(entity.getPruefintervall());
		// Falls back to the site-level frequency, which again depends on a Vit880001 record having
		// been read first.
		if (entity.getMelkfrequenz() == null) {
			pmDto.setMelkfrequenz(dto.getMelkfrequenz());
		} else {
			pmDto.setMelkfrequenz(entity.getMelkfrequenz());
		}
		pmDto.setMelkbeginnzeitAbends(entity.getMelkbeginnzeitAbends());
		pmDto.setMelkbeginnzeitMorgens(entity.getMelkbeginnzeitMorgens());
		pmDto.setKastennummer(entity.getKastennummer());
		pmDto.setFlaschennummer(entity.getFlaschennummer());
		pmDto.setKennzeichenFourier(entity.getKennzeichenFourier());
		pmDto.setKennzeichenUmrechnungString(entity.getKennzeichenUmrechnung());
		pmDto.setUntersuchungsdatum(entity.getUntersuchungsdatum());
		pmDto.setPhWert(entity.getPhWert());
		// Converts each value to Double through doubleValue, and null stays null instead of
		// failing on dereference.
		pmDto.setZusatzfeld1(
				entity.getZusatzfeld1() != null ? Double.valueOf(entity.getZusatzfeld1().doubleValue()) : null);
		pmDto.setZusatzfeld2(
				entity.getZusatzfeld2() != null ? Double.valueOf(entity.getZusatzfeld2().doubleValue()) : null);
		pmDto.setZusatzfeld3(
				entity.getZusatzfeld3() != null ? Double.valueOf(entity.getZusatzfeld3().doubleValue()) : null);
		pmDto.setZusatzfeldEiweissProzent(entity.getZusatzfeld_eiweissProzent());
		pmDto.setZusatzfeldLaktoseProzent(entity.getZusatzfeld_laktoseProzent());
		// Appends to the dto's own list, so getProbenahmeDtos must return a mutable list. Samples
		// keep the order of the Vit880033 records in the input.
		dto.getProbenahmeDtos().add(pmDto);
	}

	/**
	 * Mirrors map880001ToDto field by field, including the rule that the device id is written only
	 * for flag "N". All other fields are copied as they are, nulls included.
	 */
	private Vit880001AdisEntity create880001(BetriebsstaetteDto dto) {
		Vit880001AdisEntity vit880001AdisEntity = new Vit880001AdisEntity();
		vit880001AdisEntity.setBetriebsidentifikation(dto.getLdwuSchluessel());
		vit880001AdisEntity.setPersonalnummerKA(dto.getPersonalnummerKA());
		vit880001AdisEntity.setBetriebsstaette(dto.getBetriebsstaette());
		vit880001AdisEntity.setPruefmethode(dto.getPruefmethode());
		vit880001AdisEntity.setPruefschema(dto.getPruefschema());
		vit880001AdisEntity.setPruefintervall(dto.getPruefintervall());
		vit880001AdisEntity.setMelkfrequenz(dto.getMelkfrequenz());
		vit880001AdisEntity.setMelkbeginnzeitAbends(dto.getMelkbeginnzeitAbends());
		vit880001AdisEntity.setMelkendezeitAbends(dto.getMelkendezeitAbends());
		vit880001AdisEntity.setMelkbeginnzeitMorgens(dto.getMelkbeginnzeitMorgens());
		vit880001AdisEntity.setMelkendezeitMorgens(dto.getMelkendezeitMorgens());
		vit880001AdisEntity.setGemelkAlternierendeProbenahme(dto.getGemelkAlternierendeProbenahme());
		vit880001AdisEntity.setKennzeichenNachkontrolle(dto.getKennzeichenNachkontrolle());
		vit880001AdisEntity.setArtRueckmeldung(dto.getArtRueckmeldungString());
		vit880001AdisEntity.setLabornummer(dto.getLabornummer());
		vit880001AdisEntity.setKennzeichenZiegenbetrieb(dto.getKennzeichenZiegenbetriebString());
		vit880001AdisEntity.setKennzeichenUmrechnung(dto.getKennzeichenUmrechnungString());
		vit880001AdisEntity.setKennzeichenGetrennteMLP(dto.getKennzeichenGetrennteMLPString());
		vit880001AdisEntity.setDatenherkunft(dto.getDatenHerkunft());
		vit880001AdisEntity.setProbenahmenummer(dto.getProbenahmenummer());
		vit880001AdisEntity.setErfassungsdatum(dto.getErfassungsDatum());
		vit880001AdisEntity.setHerkunftName(dto.getHerkunftName());
		vit880001AdisEntity.setPruefdatum(dto.getPruefDatum());
		vit880001AdisEntity.setKurzbez(dto.getKurzbez());
		if ("N".equals(dto.getKennzeichenNachkontrolle())) {
			vit880001AdisEntity.setDeviceId(dto.getDeviceId());
		}
		return vit880001AdisEntity;
	}

	private Vit880033AdisEntity create880033(ProbenahmeDto probenahmeDto, AnwendungKontext anwendungKontext) {
		int nachkommastellenZusatzfeld1 = anwendungKontext.getParameter().getZusatzmerkmalDezimal1();
		int nachkommastellenZusatzfeld2 = anwendungKontext.getParameter().getZusatzmerkmalDezimal2();
		int nachkommastellenZusatzfeld3 = anwendungKontext.getParameter().getZusatzmerkmalDezimal3();
		// The Zusatzfelder subclass is built from the three parameter values read from
		// anwendungKontext, which must be non-null, and is returned under its base type.
		Vit880033AdisEntity vit880033AdisEntity = new Vit880033ZusatzfelderAdisEntity(nachkommastellenZusatzfeld1,
				nachkommastellenZusatzfeld2, nachkommastellenZusatzfeld3);

		vit880033AdisEntity.setLom(probenahmeDto.getLom());
		vit880033AdisEntity.setBetriebsidentifikation(probenahmeDto.getBetriebsidentifikation());
		vit880033AdisEntity.setBetriebsstaette(probenahmeDto.getBetriebsstaette());
		vit880033AdisEntity.setBetriebSchluesselart(probenahmeDto.getSchluesselart());
		vit880033AdisEntity.setStallnummer(probenahmeDto.getStallnummer());
		vit880033AdisEntity.setName(probenahmeDto.getName());
		vit880033AdisEntity.setMilchKg(probenahmeDto.getMilchKg());
		vit880033AdisEntity.setFettProzent(probenahmeDto.getFettProzent());
		vit880033AdisEntity.setEiweissProzent(probenahmeDto.getEiweissProzent());
		vit880033AdisEntity.setLaktoseProzent(probenahmeDto.getLaktoseProzent());
		vit880033AdisEntity.setZellzahl(probenahmeDto.getZellzahl());
		vit880033AdisEntity.setHarnstoff(probenahmeDto.getHarnstoff());
		vit880033AdisEntity.setMilchmengeGemelk(probenahmeDto.getMilchmengeGemelk());
		// Evening and morning amounts are written as stored, so values derived while reading are
		// exported like any other. The star flags have no counterpart set on the entity.
		vit880033AdisEntity.setMilchmengeAbends(probenahmeDto.getMilchmengeAbends());
		vit880033AdisEntity.setMilchmengeMorgens(probenahmeDto.getMilchmengeMorgens());
		vit880033AdisEntity.setMilchmengeMittags(probenahmeDto.getMilchmengeMittags());
		vit880033AdisEntity.setPruefdatum(probenahmeDto.getPruefdatum());
		vit880033AdisEntity.setPruefkennzeichen(probenahmeDto.getPruefkennzeichen());
		vit880033AdisEntity.setLeistungsminderndeUrsache(probenahmeDto.getLeistungsminderndeUrsache());
		vit880033AdisEntity.setPruefmethode(probenahmeDto.getPruefmethode());
		vit880033AdisEntity.setPruefschema(probenahmeDto.getPruefschema());
		vit880033AdisEntity.setPruefintervall(probenahmeDto.getPruefintervall());
		vit880033AdisEntity.setMelkfrequenz(probenahmeDto.getMelkfrequenz());
		vit880033AdisEntity.setMelkbeginnzeitAbends(probenahmeDto.getMelkbeginnzeitAbends());
		vit880033AdisEntity.setMelkbeginnzeitMorgens(probenahmeDto.getMelkbeginnzeitMorgens());
		vit880033AdisEntity.setKastennummer(probenahmeDto.getKastennummer());
		vit880033AdisEntity.setFlaschennummer(probenahmeDto.getFlaschennummer());
		vit880033AdisEntity.setKennzeichenFourier(probenahmeDto.getKennzeichenFourier());
		vit880033AdisEntity.setKennzeichenUmrechnung(probenahmeDto.getKennzeichenUmrechnungString());
		// The sample's flag, which may have come from the dto fallback when reading, goes into
		// each record. When re-read, this output no longer needs the fallback for a non-null flag.
		vit880033AdisEntity.setKennzeichenNachkontrolle(probenahmeDto.getKennzeichenNachkontrolle());
		vit880033AdisEntity.setUntersuchungsdatum(probenahmeDto.getUntersuchungsdatum());
		vit880033AdisEntity.setZusatzfeld1(probenahmeDto.getZusatzfeld1());
		vit880033AdisEntity.setZusatzfeld2(probenahmeDto.getZusatzfeld2());
		vit880033AdisEntity.setZusatzfeld3(probenahmeDto.getZusatzfeld3());
		vit880033AdisEntity.setZusatzfeld_eiweissProzent(probenahmeDto.getZusatzfeldEiweissProzent());
		vit880033AdisEntity.setZusatzfeld_laktoseProzent(probenahmeDto.getZusatzfeldLaktoseProzent());

		return vit880033AdisEntity;
	}

}
