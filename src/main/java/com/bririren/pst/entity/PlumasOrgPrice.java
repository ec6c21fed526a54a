/*
 * Holds one row of PLUMAS_ORG_PRICE: ORG_ID, LOC_ID, PLU_ID, BRAND_ID and CAT1_ID to CAT8_ID, two
 * parallel price groups with and without a RETAIL_ prefix, STD_COST, Character flags, REF1 to
 * REF32 and audit columns. Each private field is bound to its column by name through @Column, so
 * the order of declarations has no effect on the mapping. The get/set pairs store and return
 * values as given; nothing here relates the prices to one another, computes a net price or checks
 * an effective date.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PLUMAS_ORG_PRICE.
 */
@Table(name = "PLUMAS_ORG_PRICE")
public class PlumasOrgPrice implements Serializable {

    /**
     * REC_KEY is a BigDecimal as in the other classes here; it is the only field the one-argument
     * constructor fills.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * LOC_ID, ORG_ID and PLU_ID have the same declared lengths as in PLUMAS_LOC (8, 8 and 64), so
     * values copied between the two classes fit either column.
     */
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * BRAND_ID and CAT1_ID to CAT8_ID all allow 16 characters; they are nine separate fields with
     * no indexed accessor, so code that walks CAT1_ID to CAT8_ID must call each getter by name.
     */
    @Column(name = "BRAND_ID", length = 16)
    private String brandId;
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
     * DISC_CHR is a String of up to 32 characters and DISC_NUM a BigDecimal; they are separate
     * columns, and setting one leaves the other unchanged.
     */
    @Column(name = "DISC_CHR", length = 32)
    private String discChr;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    /**
     * EFFECTIVE_DATE is a mutable Date held by reference; the getter returns the same object the
     * setter received.
     */
    @Column(name = "EFFECTIVE_DATE")
    private Date effectiveDate;
    /**
     * HEAD_DISC_FLG, REF_FLG1 to REF_FLG4 and VIP_DISC_FLG are nullable Character columns, so an
     * unset flag is null rather than a default character.
     */
    @Column(name = "HEAD_DISC_FLG")
    private Character headDiscFlg;
    /**
     * LIST_PRICE, MIN_PRICE and NET_PRICE are independent: no setter checks that MIN_PRICE is at
     * or below the others, so a row with a 5.00 MIN_PRICE and a 4.00 NET_PRICE is held as set.
     */
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    @Column(name = "MIN_PRICE")
    private BigDecimal minPrice;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    /**
     * PLU_ID appears here, after NET_PRICE, because the fields follow the alphabetical order of
     * their column names; its length of 64 matches PLU_ID in PLUMAS_LOC and PLUMAS_ORG.
     */
    @Column(name = "PLU_ID", length = 64)
    private String pluId;
    /**
     * REF columns are declared in text order, so REF10 to REF19 come between REF1 and REF2; REF1
     * to REF4 allow 512 characters and REF5 to REF32 allow 256.
     */
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF10", length = 256)
    private String ref10;
    @Column(name = "REF11", length = 256)
    private String ref11;
    @Column(name = "REF12", length = 256)
    private String ref12;
    @Column(name = "REF13", length = 256)
    private String ref13;
    @Column(name = "REF14", length = 256)
    private String ref14;
    @Column(name = "REF15", length = 256)
    private String ref15;
    @Column(name = "REF16", length = 256)
    private String ref16;
    @Column(name = "REF17", length = 256)
    private String ref17;
    @Column(name = "REF18", length = 256)
    private String ref18;
    @Column(name = "REF19", length = 256)
    private String ref19;
    /**
     * REF2 sits between REF19 and REF20 only because "REF2" sorts after "REF19" as text; moving it
     * would not change the mapping.
     */
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF20", length = 256)
    private String ref20;
    @Column(name = "REF21", length = 256)
    private String ref21;
    @Column(name = "REF22", length = 256)
    private String ref22;
    @Column(name = "REF23", length = 256)
    private String ref23;
    @Column(name = "REF24", length = 256)
    private String ref24;
    @Column(name = "REF25", length = 256)
    private String ref25;
    @Column(name = "REF26", length = 256)
    private String ref26;
    @Column(name = "REF27", length = 256)
    private String ref27;
    @Column(name = "REF28", length = 256)
    private String ref28;
    @Column(name = "REF29", length = 256)
    private String ref29;
    /**
     * REF3, like REF1, REF2 and REF4, is one of the four 512-character REF columns.
     */
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF30", length = 256)
    private String ref30;
    @Column(name = "REF31", length = 256)
    private String ref31;
    @Column(name = "REF32", length = 256)
    private String ref32;
    /**
     * REF4 is the last of the 512-character REF columns; copying its value into REF5 to REF32 can
     * exceed their declared length of 256.
     */
    @Column(name = "REF4", length = 512)
    private String ref4;
    @Column(name = "REF5", length = 256)
    private String ref5;
    @Column(name = "REF6", length = 256)
    private String ref6;
    @Column(name = "REF7", length = 256)
    private String ref7;
    @Column(name = "REF8", length = 256)
    private String ref8;
    @Column(name = "REF9", length = 256)
    private String ref9;
    @Column(name = "REF_FLG1")
    private Character refFlg1;
    @Column(name = "REF_FLG2")
    private Character refFlg2;
    @Column(name = "REF_FLG3")
    private Character refFlg3;
    @Column(name = "REF_FLG4")
    private Character refFlg4;
    /**
     * RETAIL_DISC_CHR, RETAIL_DISC_NUM, RETAIL_LIST_PRICE, RETAIL_MIN_PRICE and RETAIL_NET_PRICE
     * mirror DISC_CHR, DISC_NUM, LIST_PRICE, MIN_PRICE and NET_PRICE in their own columns; setting
     * one group leaves the other unchanged.
     */
    @Column(name = "RETAIL_DISC_CHR", length = 32)
    private String retailDiscChr;
    @Column(name = "RETAIL_DISC_NUM")
    private BigDecimal retailDiscNum;
    @Column(name = "RETAIL_LIST_PRICE")
    private BigDecimal retailListPrice;
    @Column(name = "RETAIL_MIN_PRICE")
    private BigDecimal retailMinPrice;
    @Column(name = "RETAIL_NET_PRICE")
    private BigDecimal retailNetPrice;
    /**
     * STD_COST is a separate BigDecimal; nothing here compares it with the prices, so a cost above
     * NET_PRICE is accepted.
     */
    @Column(name = "STD_COST")
    private BigDecimal stdCost;
    /**
     * STK_ID allows 32 characters, half the 64 of PLU_ID.
     */
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "VIP_DISC_FLG")
    private Character vipDiscFlg;
    /**
     * TIME_STAMP, CREATE_USER_ID, CREATE_DATE, LASTUPDATE_USER_ID and LASTUPDATE repeat the audit
     * columns of PLUMAS_LOC with the same types and lengths, and are not filled by this class.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * Creates a row with every field null, REC_KEY included; reflective instantiation by a JPA
     * provider relies on this public no-argument constructor.
     */
    public PlumasOrgPrice() {
    }

    /**
     * Sets only REC_KEY; all other fields, prices and flags included, stay null.
     */
    public PlumasOrgPrice(BigDecimal recKey) {
        this.recKey = recKey;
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

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    /**
     * Returns null when DISC_NUM was never set; calling add or multiply on that result throws
     * NullPointerException.
     */
    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    /**
     * Returns the stored Date itself, so calling setTime on the result moves this row's
     * EFFECTIVE_DATE.
     */
    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public Character getHeadDiscFlg() {
        return headDiscFlg;
    }

    public void setHeadDiscFlg(Character headDiscFlg) {
        this.headDiscFlg = headDiscFlg;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    /**
     * Stores the price with its own scale and sign; 10 and 10.00 are kept as given, and equals
     * tells them apart while compareTo returns 0.
     */
    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    /**
     * No bound check against LIST_PRICE or NET_PRICE happens here; any value, null included, is
     * stored.
     */
    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    /**
     * Returns null until setRef1 is called, like every REF getter.
     */
    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef10() {
        return ref10;
    }

    public void setRef10(String ref10) {
        this.ref10 = ref10;
    }

    public String getRef11() {
        return ref11;
    }

    public void setRef11(String ref11) {
        this.ref11 = ref11;
    }

    public String getRef12() {
        return ref12;
    }

    public void setRef12(String ref12) {
        this.ref12 = ref12;
    }

    public String getRef13() {
        return ref13;
    }

    public void setRef13(String ref13) {
        this.ref13 = ref13;
    }

    public String getRef14() {
        return ref14;
    }

    public void setRef14(String ref14) {
        this.ref14 = ref14;
    }

    public String getRef15() {
        return ref15;
    }

    public void setRef15(String ref15) {
        this.ref15 = ref15;
    }

    public String getRef16() {
        return ref16;
    }

    public void setRef16(String ref16) {
        this.ref16 = ref16;
    }

    public String getRef17() {
        return ref17;
    }

    public void setRef17(String ref17) {
        this.ref17 = ref17;
    }

    public String getRef18() {
        return ref18;
    }

    public void setRef18(String ref18) {
        this.ref18 = ref18;
    }

    public String getRef19() {
        return ref19;
    }

    public void setRef19(String ref19) {
        this.ref19 = ref19;
    }

    /**
     * Reads the field declared after REF19; the accessors are grouped in the same text order as
     * the fields.
     */
    public String getRef2() {
        return ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getRef20() {
        return ref20;
    }

    public void setRef20(String ref20) {
        this.ref20 = ref20;
    }

    public String getRef21() {
        return ref21;
    }

    public void setRef21(String ref21) {
        this.ref21 = ref21;
    }

    public String getRef22() {
        return ref22;
    }

    public void setRef22(String ref22) {
        this.ref22 = ref22;
    }

    public String getRef23() {
        return ref23;
    }

    public void setRef23(String ref23) {
        this.ref23 = ref23;
    }

    public String getRef24() {
        return ref24;
    }

    public void setRef24(String ref24) {
        this.ref24 = ref24;
    }

    public String getRef25() {
        return ref25;
    }

    public void setRef25(String ref25) {
        this.ref25 = ref25;
    }

    public String getRef26() {
        return ref26;
    }

    public void setRef26(String ref26) {
        this.ref26 = ref26;
    }

    public String getRef27() {
        return ref27;
    }

    public void setRef27(String ref27) {
        this.ref27 = ref27;
    }

    public String getRef28() {
        return ref28;
    }

    public void setRef28(String ref28) {
        this.ref28 = ref28;
    }

    public String getRef29() {
        return ref29;
    }

    public void setRef29(String ref29) {
        this.ref29 = ref29;
    }

    public String getRef3() {
        return ref3;
    }

    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    public String getRef30() {
        return ref30;
    }

    public void setRef30(String ref30) {
        this.ref30 = ref30;
    }

    public String getRef31() {
        return ref31;
    }

    public void setRef31(String ref31) {
        this.ref31 = ref31;
    }

    /**
     * REF32 is the highest-numbered REF column and allows 256 characters.
     */
    public String getRef32() {
        return ref32;
    }

    public void setRef32(String ref32) {
        this.ref32 = ref32;
    }

    public String getRef4() {
        return ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    public String getRef5() {
        return ref5;
    }

    public void setRef5(String ref5) {
        this.ref5 = ref5;
    }

    public String getRef6() {
        return ref6;
    }

    public void setRef6(String ref6) {
        this.ref6 = ref6;
    }

    public String getRef7() {
        return ref7;
    }

    public void setRef7(String ref7) {
        this.ref7 = ref7;
    }

    public String getRef8() {
        return ref8;
    }

    public void setRef8(String ref8) {
        this.ref8 = ref8;
    }

    public String getRef9() {
        return ref9;
    }

    public void setRef9(String ref9) {
        this.ref9 = ref9;
    }

    /**
     * Returns the Character as stored, null included; unboxing it to char when null throws
     * NullPointerException.
     */
    public Character getRefFlg1() {
        return refFlg1;
    }

    public void setRefFlg1(Character refFlg1) {
        this.refFlg1 = refFlg1;
    }

    public Character getRefFlg2() {
        return refFlg2;
    }

    public void setRefFlg2(Character refFlg2) {
        this.refFlg2 = refFlg2;
    }

    public Character getRefFlg3() {
        return refFlg3;
    }

    public void setRefFlg3(Character refFlg3) {
        this.refFlg3 = refFlg3;
    }

    public Character getRefFlg4() {
        return refFlg4;
    }

    public void setRefFlg4(Character refFlg4) {
        this.refFlg4 = refFlg4;
    }

    public String getRetailDiscChr() {
        return retailDiscChr;
    }

    public void setRetailDiscChr(String retailDiscChr) {
        this.retailDiscChr = retailDiscChr;
    }

    /**
     * Returns only RETAIL_DISC_NUM; DISC_NUM is read through getDiscNum and is not consulted here.
     */
    public BigDecimal getRetailDiscNum() {
        return retailDiscNum;
    }

    public void setRetailDiscNum(BigDecimal retailDiscNum) {
        this.retailDiscNum = retailDiscNum;
    }

    public BigDecimal getRetailListPrice() {
        return retailListPrice;
    }

    public void setRetailListPrice(BigDecimal retailListPrice) {
        this.retailListPrice = retailListPrice;
    }

    public BigDecimal getRetailMinPrice() {
        return retailMinPrice;
    }

    public void setRetailMinPrice(BigDecimal retailMinPrice) {
        this.retailMinPrice = retailMinPrice;
    }

    /**
     * Same column name RETAIL_NET_PRICE as in PLUMAS_LOC, but the two classes do not reference
     * each other, so a value set here is not seen there.
     */
    public BigDecimal getRetailNetPrice() {
        return retailNetPrice;
    }

    public void setRetailNetPrice(BigDecimal retailNetPrice) {
        this.retailNetPrice = retailNetPrice;
    }

    public BigDecimal getStdCost() {
        return stdCost;
    }

    public void setStdCost(BigDecimal stdCost) {
        this.stdCost = stdCost;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    /**
     * Returns null until set; VIP_DISC_FLG has no default value.
     */
    public Character getVipDiscFlg() {
        return vipDiscFlg;
    }

    public void setVipDiscFlg(Character vipDiscFlg) {
        this.vipDiscFlg = vipDiscFlg;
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

    /**
     * Keeps the caller's Date object, so a Date shared with setLastupdate makes both columns
     * change together.
     */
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

    /**
     * Stores the Date reference unchanged, like every Date setter in these classes.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}
