/*
 * Holds a header record as a mutable bean, with each field mapped by @Column to a column name. It
 * holds organisation, location and department ids, a document id and date, a description, a
 * finished quantity, a status flag, a stock id, model and names, and audit fields. The accessors
 * assign and return fields directly, so no stock detail is looked up from stkId. stkName, stkModel
 * and stkNameLang hold whatever was last set, and they can disagree with the stock that stkId
 * names.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class Gwomas implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "LOC_ID", length = 8)
    private String locId;

    @Column(name = "DEPT_ID", length = 16)
    private String deptId;

    /**
     * DESCRIPTION allows 512 characters, but setDescription stores any string length without a
     * check.
     */
    @Column(name = "DESCRIPTION", length = 512)
    private String description;

    @Column(name = "DOC_DATE")
    private Date docDate;

    @Column(name = "DOC_ID", length = 64)
    private String docId;

    /**
     * setFinishQty accepts any BigDecimal, including negative values and null. No code here keeps
     * the quantity at or above zero.
     */
    @Column(name = "FINISH_QTY")
    private BigDecimal finishQty;

    /**
     * A boxed Character that is null until set. Comparing it with a char literal using == unboxes
     * it and throws NullPointerException when it is null.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    @Column(name = "STK_MODEL", length = 256)
    private String stkModel;

    /**
     * stkName and stkNameLang both allow 256 characters and are set independently, so one can
     * change while the other keeps an earlier value.
     */
    @Column(name = "STK_NAME", length = 256)
    private String stkName;

    @Column(name = "STK_NAME_LANG", length = 256)
    private String stkNameLang;
    /**
     * The audit date fields hold mutable Date references that the getters return without copying.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    public Gwomas() {
    }

    /**
     * Assigns recKey only. docDate, finishQty, statusFlg and the stock fields stay null.
     */
    public Gwomas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public BigDecimal getFinishQty() {
        return finishQty;
    }

    public void setFinishQty(BigDecimal finishQty) {
        this.finishQty = finishQty;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkModel() {
        return stkModel;
    }

    public void setStkModel(String stkModel) {
        this.stkModel = stkModel;
    }

    public String getStkName() {
        return stkName;
    }

    public void setStkName(String stkName) {
        this.stkName = stkName;
    }

    public String getStkNameLang() {
        return stkNameLang;
    }

    public void setStkNameLang(String stkNameLang) {
        this.stkNameLang = stkNameLang;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }
}
