/*
 * Holds one LOV row: a key, an id and a display name, with only getters and setters.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table LOV.
 */
@Table(name = "LOV")
public class Lov implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * LOV_ID allows 64 characters and NAME 512. Neither limit is enforced by the setters.
     */
    @Column(name = "LOV_ID", length = 64)
    private String lovId;
    @Column(name = "NAME", length = 512)
    private String name;

    /**
     * Leaves all three fields null.
     */
    public Lov() {
    }

    public Lov(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getLovId() {
        return lovId;
    }

    public void setLovId(String lovId) {
        this.lovId = lovId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
