/*
 * Holds one PROJ_TESTING_MAS row, with recKey, testingId and name bound by @Column and read and
 * replaced through setters that do no checks.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PROJ_TESTING_MAS.
 */
@Table(name = "PROJ_TESTING_MAS")
public class ProjTestingMas implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * Declared length 64, the same as TESTING_ID in Projnote; nothing here checks the length on
     * set.
     */
    @Column(name = "TESTING_ID", length = 64)
    private String testingId;
    @Column(name = "NAME", length = 512)
    private String name;

    public ProjTestingMas() {
    }

    /**
     * Sets recKey only, so testingId and name stay null.
     */
    public ProjTestingMas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTestingId() {
        return testingId;
    }

    public void setTestingId(String testingId) {
        this.testingId = testingId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
