/*
 * Maps one POS_REG_IO row as a mutable bean with a getter and setter per column; no method derives
 * or validates anything, so the object simply carries values between the persistence layer and its
 * callers.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_REG_IO.
 */
@Table(name = "POS_REG_IO")
public class PosRegIo implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "IOMODEL_ID", length = 64)
    private String iomodelId;
    @Column(name = "POS_NO", length = 256)
    private String posNo;
    @Column(name = "PRINTMODEL_ID", length = 64)
    private String printmodelId;
    @Column(name = "PRINTMODEL_TYPE", length = 256)
    private String printmodelType;
    @Column(name = "REMARK", length = 2000)
    private String remark;

    public PosRegIo() {
    }

    /**
     * Sets only the key; every other field stays null until its setter runs.
     */
    public PosRegIo(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getIomodelId() {
        return iomodelId;
    }

    public void setIomodelId(String iomodelId) {
        this.iomodelId = iomodelId;
    }

    public String getPosNo() {
        return posNo;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public String getPrintmodelId() {
        return printmodelId;
    }

    public void setPrintmodelId(String printmodelId) {
        this.printmodelId = printmodelId;
    }

    public String getPrintmodelType() {
        return printmodelType;
    }

    public void setPrintmodelType(String printmodelType) {
        this.printmodelType = printmodelType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
