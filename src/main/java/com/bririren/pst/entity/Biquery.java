/*
 * Holds one row with an app code, a name, a sequence number, several single-character flag and
 * mode columns and audit columns, as a serializable bean. Each field is read and written only
 * through its getter and setter, with no checks and no logic between fields. Column names and
 * string lengths come from @Column; the class itself has no @Entity or @Id annotation.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class Biquery implements Serializable {

    /**
     * Fixed at 1 so Java serialization still accepts streams written before compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "APP_CODE", length = 32)
    private String appCode;

    /**
     * The flag and mode fields are boxed Character values, so each can be null as well as any
     * single char. Code that unboxes them to char must handle null first.
     */
    @Column(name = "COL_GRANT_TOTAL")
    private Character colGrantTotal;

    @Column(name = "LINK_RELATIVE_MODE")
    private Character linkRelativeMode;

    /**
     * LINK_RELATIVE_SOURCES is kept as a single unparsed string of up to 256 characters.
     */
    @Column(name = "LINK_RELATIVE_SOURCES", length = 256)
    private String linkRelativeSources;

    @Column(name = "LINK_RELATIVE_TYPE")
    private Character linkRelativeType;

    @Column(name = "LOC_FLG")
    private Character locFlg;

    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "ROW_GRANT_TOTAL")
    private Character rowGrantTotal;

    /**
     * Sort by seqNo with compareTo, because BigDecimal.equals treats 2 and 2.0 as different
     * values.
     */
    @Column(name = "SEQ_NO")
    private BigDecimal seqNo;

    @Column(name = "SHARE_FLG")
    private Character shareFlg;

    /**
     * TYPE here is a single Character, as it is in BiqueryCondition, whereas Bisetup stores its
     * TYPE as a String of up to 32 characters.
     */
    @Column(name = "TYPE")
    private Character type;

    @Column(name = "USER_FLG")
    private Character userFlg;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    /**
     * Leaves every field null.
     */
    public Biquery() {
    }

    /**
     * Sets only recKey; the audit fields stay null until set.
     */
    public Biquery(BigDecimal recKey) {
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

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public Character getColGrantTotal() {
        return colGrantTotal;
    }

    public void setColGrantTotal(Character colGrantTotal) {
        this.colGrantTotal = colGrantTotal;
    }

    public Character getLinkRelativeMode() {
        return linkRelativeMode;
    }

    public void setLinkRelativeMode(Character linkRelativeMode) {
        this.linkRelativeMode = linkRelativeMode;
    }

    public String getLinkRelativeSources() {
        return linkRelativeSources;
    }

    public void setLinkRelativeSources(String linkRelativeSources) {
        this.linkRelativeSources = linkRelativeSources;
    }

    public Character getLinkRelativeType() {
        return linkRelativeType;
    }

    public void setLinkRelativeType(Character linkRelativeType) {
        this.linkRelativeType = linkRelativeType;
    }

    public Character getLocFlg() {
        return locFlg;
    }

    public void setLocFlg(Character locFlg) {
        this.locFlg = locFlg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Character getRowGrantTotal() {
        return rowGrantTotal;
    }

    public void setRowGrantTotal(Character rowGrantTotal) {
        this.rowGrantTotal = rowGrantTotal;
    }

    public BigDecimal getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(BigDecimal seqNo) {
        this.seqNo = seqNo;
    }

    public Character getShareFlg() {
        return shareFlg;
    }

    public void setShareFlg(Character shareFlg) {
        this.shareFlg = shareFlg;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    public Character getUserFlg() {
        return userFlg;
    }

    public void setUserFlg(Character userFlg) {
        this.userFlg = userFlg;
    }

    /**
     * Returns the stored Date itself, not a copy, so mutating the result also changes this bean.
     */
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
