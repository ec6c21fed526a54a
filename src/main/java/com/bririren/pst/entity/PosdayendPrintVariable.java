/*
 * Holds one row of POSDAYEND_PRINT_VARIABLE: a key plus VARIABLE and TYPE strings, each bound by
 * @Column. They are reached only through getters and setters that pass values through unchanged.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POSDAYEND_PRINT_VARIABLE.
 */
@Table(name = "POSDAYEND_PRINT_VARIABLE")
public class PosdayendPrintVariable implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "VARIABLE", length = 256)
    private String variable;
    @Column(name = "TYPE", length = 32)
    private String type;

    public PosdayendPrintVariable() {
    }

    /**
     * Sets only the key. variable and type stay null until their setters run.
     */
    public PosdayendPrintVariable(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getVariable() {
        return variable;
    }

    public void setVariable(String variable) {
        this.variable = variable;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
