/*
 * Holds one row of POS_MC_HEAD_EXCEPTION as a mutable bean mapped by @Table and @Column. Despite
 * the name it is not a Throwable; it only implements Serializable and is never thrown. It carries
 * the same BigDecimal REC_KEY, BigInteger link columns and LINE_NO as PosMcHead. It also has the
 * organisation, brand, eight category, MCGRP_ID, STKATTR and STK_ID columns seen in PosMcGrpItem,
 * plus PLU_ID, three STKATTR*_ID columns and the shared audit columns. Accessors store and return
 * values unchanged, so any match between these columns and rows of other tables is kept by the
 * code that fills the object.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_MC_HEAD_EXCEPTION.
 */
@Table(name = "POS_MC_HEAD_EXCEPTION")
public class PosMcHeadException implements Serializable {

    /**
     * REC_KEY is a BigDecimal, unlike the BigInteger MAIN_REC_KEY, MAS_REC_KEY and REF_REC_KEY.
     * Comparing it with them needs a conversion first.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    /**
     * ORG_ID is declared with length 8, but setOrgId accepts and keeps a string of any length.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * LINE_NO is a nullable BigDecimal, so a missing line number reads back as null rather than 0.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "BRAND_ID", length = 16)
    private String brandId;
    /**
     * CAT1_ID to CAT8_ID are eight separate 16-character columns, and each may be null on its own.
     */
    @Column(name = "CAT1_ID", length = 16)
    private String cat1Id;
    @Column(name = "CAT2_ID", length = 16)
    private String cat2Id;
    @Column(name = "CAT3_ID", length = 16)
    private String cat3Id;
    @Column(name = "CAT4_ID", length = 16)
    private String cat4Id;
    @Column(name = "CAT5_ID", length = 16)
    private String cat5Id;
    @Column(name = "CAT6_ID", length = 16)
    private String cat6Id;
    @Column(name = "CAT7_ID", length = 16)
    private String cat7Id;
    @Column(name = "CAT8_ID", length = 16)
    private String cat8Id;
    /**
     * MCGRP_ID and PLU_ID both allow 64 characters, the widest id columns in this class.
     */
    @Column(name = "MCGRP_ID", length = 64)
    private String mcgrpId;
    @Column(name = "PLU_ID", length = 64)
    private String pluId;
    /**
     * REF_REC_KEY sits among the descriptive columns but is a BigInteger like MAIN_REC_KEY and
     * MAS_REC_KEY.
     */
    @Column(name = "REF_REC_KEY")
    private BigInteger refRecKey;
    /**
     * STKATTR1 and STKATTR2 have no matching _ID column; only attributes 3 to 5 have one.
     */
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;
    /**
     * STKATTR3_ID, STKATTR4_ID and STKATTR5_ID are columns distinct from STKATTR3 to STKATTR5, and
     * nothing here keeps each pair in step. Setting one leaves its partner unchanged.
     */
    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;
    @Column(name = "STKATTR4", length = 16)
    private String stkattr4;
    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;
    @Column(name = "STKATTR5", length = 16)
    private String stkattr5;
    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;
    /**
     * STK_ID allows 32 characters, twice the width of the STKATTR columns.
     */
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * The create and update Date fields keep the object passed in, and the getters hand back that
     * same object. Mutating it afterwards changes this row.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * TIME_STAMP is a 64-character string, independent of the CREATE_DATE and LASTUPDATE values.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * REMARK allows up to 2000 characters.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;

    /**
     * Leaves every field null. A persistence layer needs this constructor to create the object
     * before its setters fill it.
     */
    public PosMcHeadException() {
    }

    /**
     * Sets only REC_KEY, and all link, descriptive and audit columns stay null.
     */
    public PosMcHeadException(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCat1Id() {
        return cat1Id;
    }

    public void setCat1Id(String cat1Id) {
        this.cat1Id = cat1Id;
    }

    public String getCat2Id() {
        return cat2Id;
    }

    public void setCat2Id(String cat2Id) {
        this.cat2Id = cat2Id;
    }

    public String getCat3Id() {
        return cat3Id;
    }

    public void setCat3Id(String cat3Id) {
        this.cat3Id = cat3Id;
    }

    public String getCat4Id() {
        return cat4Id;
    }

    public void setCat4Id(String cat4Id) {
        this.cat4Id = cat4Id;
    }

    public String getCat5Id() {
        return cat5Id;
    }

    public void setCat5Id(String cat5Id) {
        this.cat5Id = cat5Id;
    }

    public String getCat6Id() {
        return cat6Id;
    }

    public void setCat6Id(String cat6Id) {
        this.cat6Id = cat6Id;
    }

    public String getCat7Id() {
        return cat7Id;
    }

    public void setCat7Id(String cat7Id) {
        this.cat7Id = cat7Id;
    }

    public String getCat8Id() {
        return cat8Id;
    }

    public void setCat8Id(String cat8Id) {
        this.cat8Id = cat8Id;
    }

    public String getMcgrpId() {
        return mcgrpId;
    }

    public void setMcgrpId(String mcgrpId) {
        this.mcgrpId = mcgrpId;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public BigInteger getRefRecKey() {
        return refRecKey;
    }

    public void setRefRecKey(BigInteger refRecKey) {
        this.refRecKey = refRecKey;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    /**
     * Returns STKATTR3_ID rather than STKATTR3; the two getters differ only by the Id suffix, so
     * copying between them is easy to confuse.
     */
    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    /**
     * Returns STKATTR4_ID, the separate column beside STKATTR4.
     */
    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    /**
     * Returns STKATTR5_ID, the separate column beside STKATTR5.
     */
    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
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

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
