/*
 * Builds a new mutable HashSet holding one instance each of the entity types 880001 and 880033 on
 * every call.
 */
package de.gallavo.henne.adisentities;

import de.gallavo.adisverarbeiter.AdisEntity;

import java.util.HashSet;
import java.util.Set;

public class HennedatenAdisGruppe {
    public static Set<AdisEntity> getEntities() {
        Set<AdisEntity> groupSet = new HashSet<>();
        groupSet.add(new Vit880001AdisEntity());
        groupSet.add(new Vit880033AdisEntity());
        return groupSet;
    }
}
