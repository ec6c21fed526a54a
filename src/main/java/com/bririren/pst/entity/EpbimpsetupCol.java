/*
 * Bean describing one column within a setup identified by impId: the column's name, description,
 * sequence number and status flag, plus key, timestamp and audit fields. Rows that share an impId
 * are told apart only by their field values, because the class itself neither groups nor orders
 * them.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class EpbimpsetupCol implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "COL_NAME", length = 256)
    private String colName;

    /**
     * A BigDecimal sequence. When sorting by it, use compareTo, since equals treats 2 and 2.0 as
     * different, and handle null, which compareTo rejects with NullPointerException.
     */
    @Column(name = "COL_SEQ_NO")
    private BigDecimal colSeqNo;

    /**
     * Boxed char that may be null; unboxing an unset flag throws NullPointerException.
     */
    @Column(name = "COL_STATUS_FLG")
    private Character colStatusFlg;

    /**
     * Has the same IMP_ID column name and 32-character length as impId in EpbimpsetupOrg.
     */
    @Column(name = "IMP_ID", length = 32)
    private String impId;
    /**
     * Description text limited to 256 characters by its column; the setter does not check the
     * length.
     */
    @Column(name = "COL_DESC", length = 256)
    private String colDesc;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public EpbimpsetupCol() {
    }

    /**
     * Only recKey is set, so colSeqNo stays null until it is set, which matters to any code that
     * sorts by it.
     */
    public EpbimpsetupCol(BigDecimal recKey) {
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

    public String getColName() {
        return colName;
    }

    public void setColName(String colName) {
        this.colName = colName;
    }

    public BigDecimal getColSeqNo() {
        return colSeqNo;
    }

    public void setColSeqNo(BigDecimal colSeqNo) {
        this.colSeqNo = colSeqNo;
    }

    public Character getColStatusFlg() {
        return colStatusFlg;
    }

    public void setColStatusFlg(Character colStatusFlg) {
        this.colStatusFlg = colStatusFlg;
    }

    public String getImpId() {
        return impId;
    }

    public void setImpId(String impId) {
        this.impId = impId;
    }

    public String getColDesc() {
        return colDesc;
    }

    public void setColDesc(String colDesc) {
        this.colDesc = colDesc;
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
}
