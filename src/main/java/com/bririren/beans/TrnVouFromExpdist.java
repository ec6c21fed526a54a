/*
 * Holds one row of column values, with one field per @Column name: document header fields, line
 * keys and number, stock and quantity fields, a drAccId/crAccId pair with amount, currency and
 * rate, and project, department and employee ids. Every field is read and written only through
 * plain getters and setters, which store and return values as given, with no validation,
 * defaulting or derived values. The class has no @Entity, @Table or @Id annotation, so the column
 * names and lengths are metadata only, and nothing here persists an instance.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * equals and hashCode are not overridden, so equality is object identity. Two instances with the
 * same recKey are separate entries in a HashSet or as HashMap keys.
 */
public class TrnVouFromExpdist implements Serializable {

    /**
     * This stays at 1L when fields change, so older serialized instances still deserialize. A
     * field missing from the stream comes back null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * recKey is a BigDecimal, but lineRecKey and refRecKey are BigInteger, so comparing them needs
     * a conversion first. BigDecimal.equals also checks scale, so 1 and 1.0 are not equal, while
     * compareTo treats them as equal.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The length is not enforced by this class. setOrgId keeps a nine-character string unchanged,
     * because length 8 is only metadata.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * TIMESTAMP keeps the time of day as well as the date, so two docDate values on the same day
     * can still differ.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * statusFlg is a boxed Character, so an unset flag is null. Unboxing it to char throws
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * lineNo is a BigDecimal and can carry a fraction or a differing scale. Order lines with
     * compareTo, because equals treats 2 and 2.0 as different.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "MODEL", length = 128)
    private String model;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * stkQty and trnQty are kept separately. Neither is derived from or checked against the other.
     */
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * drAccId and crAccId are independent. Nothing here stops them from being equal, and either
     * may be null.
     */
    @Column(name = "DR_ACC_ID", length = 32)
    private String drAccId;
    @Column(name = "CR_ACC_ID", length = 32)
    private String crAccId;
    /**
     * amount is stored as given, and no conversion by currRate happens in this class.
     * BigDecimal.multiply adds the scales, so 100.00 times 7.80 yields 780.0000.
     */
    @Column(name = "AMOUNT")
    private BigDecimal amount;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    /**
     * accType is also a boxed Character that defaults to null, so check it before unboxing.
     */
    @Column(name = "ACC_TYPE")
    private Character accType;
    @Column(name = "DESCRIPTION", length = 512)
    private String description;
    @Column(name = "ITEM_REF", length = 128)
    private String itemRef;
    @Column(name = "REF_ID", length = 32)
    private String refId;
    @Column(name = "REF_SRC", length = 32)
    private String refSrc;
    /**
     * refId, refSrc and refRecKey are set one at a time. The class never checks that they agree
     * with each other.
     */
    @Column(name = "REF_REC_KEY")
    private BigInteger refRecKey;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;

    /**
     * Every field starts null and no defaults are applied, so a bean filled through setters
     * carries only what was set.
     */
    public TrnVouFromExpdist() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * This returns the stored Date itself rather than a copy, so calling setTime on the result
     * changes this bean's docDate.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * The caller's Date reference is kept, so later changes to that Date object show through
     * getDocDate.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public BigDecimal getTrnQty() {
        return trnQty;
    }

    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDrAccId() {
        return drAccId;
    }

    public void setDrAccId(String drAccId) {
        this.drAccId = drAccId;
    }

    public String getCrAccId() {
        return crAccId;
    }

    public void setCrAccId(String crAccId) {
        this.crAccId = crAccId;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getItemRef() {
        return itemRef;
    }

    public void setItemRef(String itemRef) {
        this.itemRef = itemRef;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getRefSrc() {
        return refSrc;
    }

    public void setRefSrc(String refSrc) {
        this.refSrc = refSrc;
    }

    public BigInteger getRefRecKey() {
        return refRecKey;
    }

    public void setRefRecKey(BigInteger refRecKey) {
        this.refRecKey = refRecKey;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getEmpId() {
        return empId;
    }

    /**
     * Like every setter here, this accepts null and overwrites the previous value without any
     * check.
     */
    public void setEmpId(String empId) {
        this.empId = empId;
    }
}
