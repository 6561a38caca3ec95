/*
 * Integration test of the DAO queries against a MariaDB database that Lauf prepares. Once per
 * class, it creates the database with the example data, runs the batch application HenneApp while
 * the process from Lauf.starteStub runs, and adds five comparison rows copied from the example's
 * result row. It then opens an EntityManagerFactory on that database. Each test works in its own
 * transaction on a fresh EntityManager that is registered in EntityManagerKontext and rolled back
 * afterwards, so tests leave the shared data unchanged.
 */
package de.gallavo.henne.mgmt.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.gallavo.framework.werttyp.Datum;
import de.gallavo.henne.Lauf;
import de.gallavo.henne.mgmt.configuration.HenneException;
import de.gallavo.henne.mgmt.datentyp.LdwuBst;
import de.gallavo.henne.mgmt.entity.AdrMerkmal;
import de.gallavo.henne.mgmt.entity.NachkontrollErgebnis;
import de.gallavo.henne.persistence.transaction.EntityManagerKontext;

import java.nio.file.Path;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * JPQL der Daos auf MariaDB mit den Referenzwerten des Flyway-Skripts.
 */
class DaoIT {

	/**
	 * The same name is used for Lauf, the SQL setup and the JDBC URL, so all three reach one
	 * database.
	 */
	static final String DB = "henne_it_dao";
	static EntityManagerFactory factory;
	EntityManager em;

	@BeforeAll
	static void datenbank(@TempDir Path ordner) throws Exception {
		Lauf lauf = new Lauf(ordner, DB).bereiteDatenbankVor().mitBeispiel();
		// The process from starteStub is destroyed in finally, so it does not outlive a failing
		// HenneApp run.
		Process stub = Lauf.starteStub();
		try {
			lauf.starte("de.gallavo.henne.batch.HenneApp");
		} finally {
			stub.destroy();
		}
		// Vergleichsbetriebe aus dem Ergebnis des Beispiels: zwei passende, einer zu alt, einer
		// ohne Abendmilch, einer einer anderen Betriebsgröße
		String kopie = "insert into henne_nachkontrolle_ergebnis select null, %s from henne_nachkontrolle_ergebnis"
				+ " where ldwuSchluessel = 276091234567";
		// This yields the column names except id, in table order. After the leading null for id in
		// the insert-select, they match the target's column order. Each later replace turns one
		// column name into a literal, which overrides that column in the copy.
		String spalten = Lauf.sql(null, "select group_concat(column_name order by ordinal_position) from"
				+ " information_schema.columns where table_schema = '" + DB + "' and table_name = 'henne_nachkontrolle_ergebnis'"
				+ " and column_name <> 'id'");
		// Five copies of the example row: the first changes only the key, the second and third get
		// other control dates, the fourth sets milchAbends to 'N' and the fifth sets the animal
		// count to 100.
		Lauf.sql(DB, String.format(kopie, spalten.replace("ldwuSchluessel", "276000000001")),
				String.format(kopie, spalten.replace("ldwuSchluessel", "276000000002")
						.replace("datumOriginalkontrolle", "'2026-01-03'").replace("datumNachkontrolle", "'2026-01-10'")),
				String.format(kopie, spalten.replace("ldwuSchluessel", "276000000003")
						.replace("datumOriginalkontrolle", "'2025-10-03'").replace("datumNachkontrolle", "'2025-10-10'")),
				String.format(kopie, spalten.replace("ldwuSchluessel", "276000000004").replace("milchAbends", "'N'")),
				String.format(kopie, spalten.replace("ldwuSchluessel", "276000000005")
						.replace("anzahlTiereOriginalkontrolle", "100")));
		Properties properties = new Properties();
		// These properties override the connection settings of persistence unit psunit1, so it
		// points at the database prepared above.
		properties.setProperty("hibernate.connection.url", Lauf.SERVER + DB + "?useSSL=false&characterEncoding=UTF-8");
		properties.setProperty("hibernate.connection.username", "root");
		properties.setProperty("hibernate.connection.password", "");
		factory = Persistence.createEntityManagerFactory("psunit1", properties);
	}

	@AfterAll
	static void schliesse() {
		factory.close();
	}

	@BeforeEach
	void beginne() {
		em = factory.createEntityManager();
		// The DAOs are created without arguments. The EntityManager is registered here before each
		// test and set back to null afterwards, so no closed manager stays registered.
		EntityManagerKontext.setEntityManager(em);
		em.getTransaction().begin();
	}

	@AfterEach
	void beende() {
		// Rolling back undoes any writes of the test. The manager is then unregistered and closed.
		em.getTransaction().rollback();
		EntityManagerKontext.setEntityManager(null);
		em.close();
	}

	@Test
	void punkteErgebnisUndBetriebsgroesse() {
		AdrPunkteDao punkte = new AdrPunkteDao();
		assertEquals(5.0, punkte.getPunkte(-1.5, AdrMerkmal.MILCH_MITTELWERT));
		// 0.104 and 0.106 lie on either side of a two-decimal rounding step, and they land in
		// bands worth 10 and 5 points.
		assertEquals(10.0, punkte.getPunkte(0.104, AdrMerkmal.FETT_MITTELWERT)); // gerundet 0,10
		assertEquals(5.0, punkte.getPunkte(0.106, AdrMerkmal.FETT_MITTELWERT)); // gerundet 0,11
		assertTrue(new AdrErgebnisDao().getKommentar(45.0).contains("mit Abweichungen"));
		// Out-of-range inputs raise HenneException rather than returning a default. The same holds
		// for the group size and for a missing address below.
		assertThrows(HenneException.class, () -> new AdrErgebnisDao().getKommentar(-1.0));
		// A size of 60 falls in the band whose lower bound is 31.
		assertEquals(Integer.valueOf(31), new BetriebsgroesseDao().getBetriebsgroesse(60).getVon());
		assertThrows(HenneException.class, () -> new BetriebsgroesseDao().getBetriebsgroesse(-1));
		assertEquals("Mustermann", new AdresseDao().findeAdresse(276091234567L, 1).getName());
		// The same key with establishment number 2 has no address.
		assertThrows(HenneException.class, () -> new AdresseDao().findeAdresse(276091234567L, 2));
	}

	@Test
	void vergleichsbetriebe() {
		// Expected are copies 1 and 2 only. Copy 3 is too old, copy 4 has no evening milk and copy
		// 5 another group size. The example establishment itself is not in the result. The keys
		// are sorted because the query order is not asserted.
		List<NachkontrollErgebnis> vergleiche = new NachkontrollErgebnisDao().findVergleiche(7,
				new Datum("03.11.2026"), new Datum("10.11.2026"), new LdwuBst(276091234567L, 1), true);
		assertEquals(List.of(276000000001L, 276000000002L),
				vergleiche.stream().map(NachkontrollErgebnis::getLdwuSchluessel).sorted().collect(Collectors.toList()));
	}
}
