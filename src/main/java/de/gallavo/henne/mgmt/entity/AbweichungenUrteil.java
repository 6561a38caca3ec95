/*
 * Maps a row of henne_abweichungen_urteil that links an integer von/bis range for one
 * AbweichungenMerkmal to an urteil text. Only getters exist, so JPA fills instances from the
 * table.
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

@Table(name="henne_abweichungen_urteil")
@Entity
public class AbweichungenUrteil
{
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY)
    private Long          id;

    @Column(nullable=false)
    private Integer von;

    @Column(nullable=false)
    private Integer bis;

    /**
     * Persisted as the constant name, so each row must hold exactly MILCH, FETT or EIWEISS.
     */
    @Enumerated(EnumType.STRING)
    @Column(nullable=false)
    private AbweichungenMerkmal merkmal;

    @Column(nullable=false)
    private String        urteil;
    
    public AbweichungenUrteil() {
    }

    public Integer getVon()
    {
        return von;
    }

    public Integer getBis()
    {
        return bis;
    }

    public AbweichungenMerkmal getMerkmal()
    {
        return merkmal;
    }

    public String getUrteil()
    {
        return urteil;
    }

}
