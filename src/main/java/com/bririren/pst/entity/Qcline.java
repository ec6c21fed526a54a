/*
 * Maps one row of QCLINE to a mutable bean, with each private field bound by its @Column
 * annotation to the named column. The class has no logic beyond field access: the getters return
 * the stored reference and the setters overwrite it, with no check on nulls, lengths or ranges.
 * Either constructor leaves every field except recKey null, so code reading a fresh instance must
 * be ready for null from each getter.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table QCLINE.
 */
@Table(name = "QCLINE")
public class Qcline implements Serializable {

    /**
     * Row key as BigDecimal; the one-argument constructor sets only this field.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * extFlg and intFlg are boxed Characters; a null unboxed to char throws NullPointerException,
     * so test for null first.
     */
    @Column(name = "EXT_FLG")
    private Character extFlg;
    @Column(name = "FAULT_ID", length = 64)
    private String faultId;
    @Column(name = "INT_FLG")
    private Character intFlg;
    @Column(name = "PARA_RENK1", length = 256)
    private String paraRenk1;
    @Column(name = "PARA_RENK2", length = 256)
    private String paraRenk2;
    @Column(name = "PROCESS_ID", length = 64)
    private String processId;
    /**
     * lineNo is a BigDecimal, so sorting lines by it should use compareTo, because equals treats 1
     * and 1.0 as different values.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * masRecKey and mainRecKey are BigInteger while recKey is BigDecimal; matching them up needs a
     * conversion such as new BigDecimal(masRecKey) or recKey.toBigIntegerExact(), the latter
     * throwing ArithmeticException on a fractional value.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * The Date fields hold the reference passed to the setter and hand the same object back from
     * the getter, so mutating it elsewhere also changes this row.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    /**
     * lineRef is text of up to 128 characters, stored apart from the numeric lineNo and never
     * derived from it.
     */
    @Column(name = "LINE_REF", length = 128)
    private String lineRef;
    /**
     * paraAvg is a BigDecimal while paraData1, paraData2 and qcValue are Strings of up to 256
     * characters, so any arithmetic between them needs parsing done outside this class.
     */
    @Column(name = "PARA_AVG")
    private BigDecimal paraAvg;
    @Column(name = "PARA_DATA1", length = 256)
    private String paraData1;
    @Column(name = "PARA_DATA2", length = 256)
    private String paraData2;
    @Column(name = "PARA_DESC", length = 256)
    private String paraDesc;
    @Column(name = "QC_VALUE", length = 256)
    private String qcValue;
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    /**
     * REMARK allows 2000 characters, the widest column here; the setter does not truncate, so a
     * longer value reaches the database as is.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;

    public Qcline() {
    }

    public Qcline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getExtFlg() {
        return extFlg;
    }

    public void setExtFlg(Character extFlg) {
        this.extFlg = extFlg;
    }

    public String getFaultId() {
        return faultId;
    }

    public void setFaultId(String faultId) {
        this.faultId = faultId;
    }

    public Character getIntFlg() {
        return intFlg;
    }

    public void setIntFlg(Character intFlg) {
        this.intFlg = intFlg;
    }

    public String getParaRenk1() {
        return paraRenk1;
    }

    public void setParaRenk1(String paraRenk1) {
        this.paraRenk1 = paraRenk1;
    }

    public String getParaRenk2() {
        return paraRenk2;
    }

    public void setParaRenk2(String paraRenk2) {
        this.paraRenk2 = paraRenk2;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLineRef() {
        return lineRef;
    }

    public void setLineRef(String lineRef) {
        this.lineRef = lineRef;
    }

    /**
     * Returns the stored BigDecimal unchanged, keeping the scale it was set with.
     */
    public BigDecimal getParaAvg() {
        return paraAvg;
    }

    public void setParaAvg(BigDecimal paraAvg) {
        this.paraAvg = paraAvg;
    }

    public String getParaData1() {
        return paraData1;
    }

    public void setParaData1(String paraData1) {
        this.paraData1 = paraData1;
    }

    public String getParaData2() {
        return paraData2;
    }

    public void setParaData2(String paraData2) {
        this.paraData2 = paraData2;
    }

    public String getParaDesc() {
        return paraDesc;
    }

    public void setParaDesc(String paraDesc) {
        this.paraDesc = paraDesc;
    }

    public String getQcValue() {
        return qcValue;
    }

    public void setQcValue(String qcValue) {
        this.qcValue = qcValue;
    }

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef2() {
        return ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getRef3() {
        return ref3;
    }

    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    public String getRef4() {
        return ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
