/*
 * Maps one row of henne_abweichungen_grenzen: a von/bis pair of decimals tied to one
 * AbweichungenMerkmal. The class has getters but no setters, so its values come from the database.
 */
package de.gallavo.henne.mgmt.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name="henne_abweichungen_grenzen")
@Entity
public class AbweichungenGrenzen
{
    /**
     * The database assigns the key on insert (IDENTITY), so it stays null until the entity is
     * persisted.
     */
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY)
    private Long          id;

    @Column(nullable=false, columnDefinition = "Decimal(19,2) not null")
    private Double        von;

    @Column(nullable=false, columnDefinition = "Decimal(19,2) not null")
    private Double        bis;

    @Enumerated(EnumType.STRING)
    @Column(nullable=false)
    private AbweichungenMerkmal merkmal;

    public AbweichungenGrenzen()
    {
    }

    public Double getVon()
    {
        return von;
    }

    public Double getBis()
    {
        return bis;
    }

    public AbweichungenMerkmal getMerkmal()
    {
        return merkmal;
    }

}
