/*
 * Maps a henne_punkte row that assigns a punkte value to a decimal von/bis range for one
 * AdrMerkmal. Only punkte has a getter; the other fields are reachable through field access or
 * queries.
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

@Table(name="henne_punkte")
@Entity
public class AdrPunkte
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

    @Enumerated(EnumType.STRING)
    @Column(nullable=false)
    private AdrMerkmal merkmal;

    /**
     * Decimal(19,2) keeps two decimal places in the database, so a value with more digits comes
     * back with at most two.
     */
    @Column(nullable=false, columnDefinition = "Decimal(19,2) not null")
    private Double punkte;

    public AdrPunkte() {
    }

    public Double getPunkte()
    {
        return punkte;
    }

}
