/*
 * Maps a henne_betriebsgroesse row holding an integer von/bis pair.
 */
package de.gallavo.henne.mgmt.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name="henne_betriebsgroesse")
@Entity
public class Betriebsgroesse
{
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY)
    private Long          id;

    @Column(nullable=false)
    private Integer von;

    @Column(nullable=false)
    private Integer bis;

    public Betriebsgroesse() {
    }

    /**
     * Builds an unsaved instance whose id stays null until the database assigns it on persist. von
     * and bis are taken as given, with no check of their order or for null.
     */
    public Betriebsgroesse(final Integer von, final Integer bis) {
        this.von = von;
        this.bis = bis;
    }

    public Integer getVon()
    {
        return von;
    }

    public Integer getBis()
    {
        return bis;
    }
    
    
}
