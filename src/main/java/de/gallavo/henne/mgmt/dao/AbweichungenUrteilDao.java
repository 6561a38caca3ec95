package de.gallavo.henne.mgmt.dao;

import de.gallavo.henne.mgmt.entity.AbweichungenMerkmal;
import de.gallavo.henne.mgmt.entity.AbweichungenUrteil;
import de.gallavo.henne.persistence.dao.AbstractDao;

import java.util.List;

import javax.persistence.TypedQuery;

/**
 * DAO for the verdict table. For each merkmal, integer percent ranges von..bis map to a verdict
 * text.
 */
public class AbweichungenUrteilDao extends AbstractDao<AbweichungenUrteil> {

    public AbweichungenUrteilDao() {
        super();
    }

    /**
     * Getter fuer das Urteil nach der Abweichungsberechnung.
     *
     * @param merkmal {@link AbweichungenMerkmal}
     * @param wert Der Wert in Prozent
     * @return Das Urteil in Kleinbuchstaben, oder <tt>null</tt>, wenn der gefundene Eintrag kein
     *     Urteil hat
     */
    public String getUrteil(Integer wert, AbweichungenMerkmal merkmal) {
        // Ranges are inclusive on both ends. Exactly one row must cover the value. No match or an
        // overlap makes getSingleResult throw, and the exception is passed on.
        String urteil = find(wert, merkmal).getUrteil();
        return urteil != null
            ? urteil.toLowerCase()
            : null;
    }


    /**
     * Prueft, ob die {@link AbweichungenUrteil} eines Merkmals lueckenlos aufsteigen, sofern der
     * erste Eintrag bei 0 beginnt und der letzte Eintrag bei 100 (%) endet.
     *
     * @param merkmal
     * @return <tt>false</tt>, wenn zwischen zwei aufeinanderfolgenden Eintraegen eine Luecke oder
     *     Ueberschneidung besteht, sonst <tt>true</tt>
     */
    public boolean isKeineLueckeOderUeberschneidung(AbweichungenMerkmal merkmal) {
        // The list is sorted by von, so neighbours in the list are neighbours in the range
        // sequence. At least one entry is expected, because get(0) is read before any size check.
        List<AbweichungenUrteil> ergebnis = findNachMerkmal(merkmal);

        // Nur pruefen, wenn der erste Wert bei 0 anfaengt und der letzte bei 100 aufhoert
        if (Integer.valueOf(0).equals(ergebnis.get(0).getVon())
            && Integer.valueOf(100).equals(ergebnis.get(ergebnis.size() - 1).getBis())) {

            // Kein Wertebereich darf uebersprungen werden
            for (int i = 1; i < ergebnis.size(); i++) {

                // Integer ranges touch without a gap only when the next von equals the previous
                // bis plus one. For example, 0..49 must be followed by 50..x.
                Integer erwarteterNaechsterVonWert = Integer.valueOf(ergebnis.get(i - 1).getBis()
                    .intValue() + 1);

                if (!erwarteterNaechsterVonWert.equals(ergebnis.get(i).getVon())) {
                    return false;
                }
            }
        }

        return true;
    }


    private AbweichungenUrteil find(Integer wert, AbweichungenMerkmal merkmal) {
        TypedQuery<AbweichungenUrteil> query = getEntityManager()
            .createQuery("SELECT c FROM AbweichungenUrteil c WHERE merkmal=:merkmal AND von<=:wert AND bis>=:wert",
                AbweichungenUrteil.class)
            .setParameter("merkmal", merkmal)
            .setParameter("wert", wert);

        return query.getSingleResult();
    }


    private List<AbweichungenUrteil> findNachMerkmal(AbweichungenMerkmal merkmal) {
        TypedQuery<AbweichungenUrteil> query = getEntityManager()
            .createQuery("SELECT c FROM AbweichungenUrteil c WHERE merkmal=:merkmal ORDER BY von",
                AbweichungenUrteil.class)
            .setParameter("merkmal", merkmal);

        return query.getResultList();
    }


    /* (non-Javadoc)
     * @see de.gallavo.henne.persistence.dao.AbstractDao#getEntityClass()
     */
    @Override
    protected Class<AbweichungenUrteil> getEntityClass() {
        return AbweichungenUrteil.class;
    }

}
