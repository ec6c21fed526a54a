/*
 * Holds one PROJ_PROGRESS_MAS row, with recKey, progressId and name bound by @Column and read and
 * replaced through setters that do no checks.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PROJ_PROGRESS_MAS.
 */
@Table(name = "PROJ_PROGRESS_MAS")
public class ProjProgressMas implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * Declared length 64, matching PROGRESS_ID in Projnote; setProgressId stores a longer value as
     * given.
     */
    @Column(name = "PROGRESS_ID", length = 64)
    private String progressId;
    @Column(name = "NAME", length = 512)
    private String name;

    public ProjProgressMas() {
    }

    /**
     * Sets recKey only, so progressId and name stay null.
     */
    public ProjProgressMas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getProgressId() {
        return progressId;
    }

    public void setProgressId(String progressId) {
        this.progressId = progressId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
