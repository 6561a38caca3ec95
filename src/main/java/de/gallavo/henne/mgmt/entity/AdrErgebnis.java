/*
 * Maps a henne_ergebnis row: a decimal range from von to bis with its kommentar text.
 */
package de.gallavo.henne.mgmt.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name="henne_ergebnis")
@Entity
public class AdrErgebnis
{
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY)
    private Long          id;

    /**
     * untere Grenze
     */
    @Column(nullable=false, columnDefinition = "Decimal(19,2) not null")
    private Double von;

    /**
     * obere Grenze
     */
    @Column(nullable=false, columnDefinition = "Decimal(19,2) not null")
    private Double bis;

    @Column(nullable=false)
    private String        kommentar;

    public AdrErgebnis() {
    }

    public String getKommentar()
    {
        return kommentar;
    }
}
