/*
 * Hands out service instances built by DienstFabrik, which wraps a new bean in a proxy whose
 * TransaktionHandler gets the EntityManagerFactory from the application context. Each getter
 * creates a new bean and proxy per call, except the ATUmrechnungDienst, which is built once and
 * then reused.
 */
package de.gallavo.henne.mgmt.dienst;

/**
 *
 * Der DienstLocator baut die Dienste mit Hilfe der DienstFabrik.
 *
 */
public class DienstLocator {
	
	/**
	 * Cache for getAtUmrechnungDienst; as a public static field it can also be set from outside,
	 * and the getter then returns that value instead of building one.
	 */
	public static ATUmrechnungDienst atUmrechnungDienst;

	private DienstLocator() {
	}

	public static VerarbeitungDienst getVerarbeitungDienst() {
		// Callers receive the proxy, so calls to the interface methods run through
		// TransaktionHandler before reaching the bean.
		return DienstFabrik.erzeugeDienst(VerarbeitungDienst.class, new VerarbeitungDienstBean());
	}

	public static AdresseDienst getAdressDienst() {
		return DienstFabrik.erzeugeDienst(AdresseDienst.class, new AdresseDienstBean());
	}

	public static ErgebnisBerechnungDienst getErgebnisBerechnungDienst() {
		return DienstFabrik.erzeugeDienst(ErgebnisBerechnungDienst.class, new ErgebnisBerechnungDienstBean());
	}

	public static AdisEinleseDienst getAdisEinleseDienst() {
		return DienstFabrik.erzeugeDienst(AdisEinleseDienst.class, new AdisEinleseDienstBean());
	}
	
	public static AnwendungskonfiguratorDienst getAnwendungskonfiguratorDienst(){
		return DienstFabrik.erzeugeDienst(AnwendungskonfiguratorDienst.class, new AnwendungskonfiguratorDienstBean());
	}

	public static AusgabeAdisDienst getAusgabeDienst() {
		return DienstFabrik.erzeugeDienst(AusgabeAdisDienst.class, new AusgabeAdisDienstBean());
	}

	public static AusgabeCsvDienst getAusgabeCsvDienst() {
		return DienstFabrik.erzeugeDienst(AusgabeCsvDienst.class, new AusgabeCsvDienstBean());
	}
	
	public static AusgabePdfDienst getAusgabePdfDienst() {
		return DienstFabrik.erzeugeDienst(AusgabePdfDienst.class, new AusgabePdfDienstBean());
	}

	public static NachkontrollErgebnisDienst getNachkontrollErgebnisDienst() {
		return DienstFabrik.erzeugeDienst(NachkontrollErgebnisDienst.class, new NachkontrollErgebnisDienstBean());
	}

	public static MeldungenArchivierenDienst getMeldungenArchivierenDienst() {
		return DienstFabrik.erzeugeDienst(MeldungenArchivierenDienst.class, new MeldungenArchivierenDienstBean());
	}
	
	public static ATUmrechnungDienst getAtUmrechnungDienst(){
        // The proxy is built only on the first call while the field is still null; later calls
        // return the same instance.
        if(atUmrechnungDienst == null){
            atUmrechnungDienst = DienstFabrik.erzeugeDienst(ATUmrechnungDienst.class, new ATUmrechnungDienstBean());
        }
        return atUmrechnungDienst;
    }
	
	public static GrenzwerteDienst getGrenzwerteDienst() {
		return DienstFabrik.erzeugeDienst(GrenzwerteDienst.class, new GrenzwerteDienstBean());
	}

}
