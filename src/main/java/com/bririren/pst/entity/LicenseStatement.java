/*
 * Holds the key and statement text of one LICENSE_STATEMENT row, with no logic beyond plain
 * getters and setters.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table LICENSE_STATEMENT.
 */
@Table(name = "LICENSE_STATEMENT")
public class LicenseStatement implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * Declared length 2000; the setter stores any string, including null, as given.
     */
    @Column(name = "STATEMENT", length = 2000)
    private String statement;

    public LicenseStatement() {
    }

    /**
     * Sets only the key; statement stays null.
     */
    public LicenseStatement(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStatement() {
        return statement;
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }
}
