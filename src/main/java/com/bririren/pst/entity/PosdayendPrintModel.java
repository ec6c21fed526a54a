/*
 * Holds one row of POSDAYEND_PRINT_MODEL as a plain bean. Each private field is bound by @Column
 * to one column, and its getter and setter pass the value through unchanged.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POSDAYEND_PRINT_MODEL.
 */
@Table(name = "POSDAYEND_PRINT_MODEL")
public class PosdayendPrintModel implements Serializable {

    /**
     * BigDecimal keeps the database number with its scale. Compare keys with compareTo, because
     * equals treats 5 and 5.0 as different.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "PRINTMODEL_ID", length = 64)
    private String printmodelId;
    @Column(name = "PRINT_TIMES")
    private Integer printTimes;

    /**
     * The no-argument constructor lets reflection-based mappers create an empty row before filling
     * it through the setters.
     */
    public PosdayendPrintModel() {
    }

    public PosdayendPrintModel(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getPrintmodelId() {
        return printmodelId;
    }

    public void setPrintmodelId(String printmodelId) {
        this.printmodelId = printmodelId;
    }

    public Integer getPrintTimes() {
        return printTimes;
    }

    public void setPrintTimes(Integer printTimes) {
        this.printTimes = printTimes;
    }
}
