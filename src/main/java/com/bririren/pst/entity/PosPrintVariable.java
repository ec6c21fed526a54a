/*
 * Holds one row of POS_PRINT_VARIABLE as a plain bean with a key, a variable name, a type and an
 * app code. Each has a getter and setter that read or replace it without checks.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_PRINT_VARIABLE.
 */
@Table(name = "POS_PRINT_VARIABLE")
public class PosPrintVariable implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * VARIABLE (256) and TYPE (32) have the same lengths as the matching columns in
     * POS_PRINT_MODEL_DTL.
     */
    @Column(name = "VARIABLE", length = 256)
    private String variable;
    @Column(name = "TYPE", length = 32)
    private String type;
    @Column(name = "APP_CODE", length = 32)
    private String appCode;

    /**
     * Leaves every field null.
     */
    public PosPrintVariable() {
    }

    public PosPrintVariable(BigDecimal recKey) {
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

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }
}
