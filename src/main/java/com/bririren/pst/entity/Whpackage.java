/*
 * Holds one package record as a serializable bean whose fields are mapped to table columns through
 * `javax.persistence` `@Column` annotations. The fields cover a key, a timestamp string, an id and
 * name, length, width and height, a stored volume, a flag, a remark, create and last-update audit
 * data, a user id and a label printer name. Every accessor plainly reads or writes its field, with
 * no validation, conversion or cross-field logic, so callers must keep related values consistent
 * themselves.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class Whpackage implements Serializable {

    /**
     * Record key; the only field the one-argument constructor sets, and it is typed `BigDecimal`
     * to match a numeric column.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "WHPACKAGE_ID", length = 16)
    private String whpackageId;

    @Column(name = "NAME", length = 128)
    private String name;

    @Column(name = "PACK_L")
    private BigDecimal packL;

    @Column(name = "PACK_W")
    private BigDecimal packW;

    @Column(name = "PACK_H")
    private BigDecimal packH;

    /**
     * Stored as its own column; nothing in this class computes it from `packL`, `packW` and
     * `packH` or updates it when they change.
     */
    @Column(name = "VOLUMN")
    private BigDecimal volumn;

    /**
     * Boxed `Character`, so it can hold null when the column has no value, unlike a primitive
     * `char`.
     */
    @Column(name = "DEF_FLG")
    private Character defFlg;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    
    @Column(name = "USER_ID", length = 32)
    private String userId;

    @Column(name = "LABEL_PRINTER_NAME", length = 128)
    private String labelPrinterName;

    /**
     * Leaves every field null.
     */
    public Whpackage() {
    }

    /**
     * Sets only the key; every other field stays null until its setter is called.
     */
    public Whpackage(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return this.recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getWhpackageId() {
        return this.whpackageId;
    }

    public void setWhpackageId(String whpackageId) {
        this.whpackageId = whpackageId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getCreateDate() {
        return this.createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return this.createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getLastupdate() {
        return this.lastupdate;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLabelPrinterName() {
        return labelPrinterName;
    }

    public void setLabelPrinterName(String labelPrinterName) {
        this.labelPrinterName = labelPrinterName;
    }

    public BigDecimal getPackL() {
        return packL;
    }

    public void setPackL(BigDecimal packL) {
        this.packL = packL;
    }

    public BigDecimal getPackW() {
        return packW;
    }

    public void setPackW(BigDecimal packW) {
        this.packW = packW;
    }

    public BigDecimal getPackH() {
        return packH;
    }

    public void setPackH(BigDecimal packH) {
        this.packH = packH;
    }

    public BigDecimal getVolumn() {
        return volumn;
    }

    /**
     * Stores the value as given, even if it disagrees with the three dimensions above.
     */
    public void setVolumn(BigDecimal volumn) {
        this.volumn = volumn;
    }

    public Character getDefFlg() {
        return defFlg;
    }

    /**
     * Accepts null or any character; no set of allowed flag values is enforced here.
     */
    public void setDefFlg(Character defFlg) {
        this.defFlg = defFlg;
    }
}
