/*
 * Holds one line record as a mutable Serializable bean whose private fields each carry a
 * javax.persistence @Column annotation with an upper-case column name and, for strings, a length.
 * The fields fall into groups: line keys and numbering, stock and menu descriptions, unit and
 * quantity values, free references and a remark, and a status flag. There are also three user-id,
 * start and stop groups for prepare, cook and pack, plus combo and source keys and five attribute
 * strings. Every getter and setter passes its value through unchanged, so no group constrains
 * another; any ordering of dates or agreement of quantities is up to the caller.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * All field types are serializable. equals and hashCode come from Object, so lines with the same
 * recKey or lineNo are still distinct in sets and maps.
 */
public class Kcline implements Serializable {
    
    /**
     * mainRecKey, masRecKey and the other rec-key fields below are BigInteger, but recKey is
     * BigDecimal. Comparing recKey with any of them needs a conversion first, because BigDecimal 7
     * and BigInteger 7 are not equal under equals.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * lineNo is a BigDecimal, so sort lines with compareTo. equals treats 2 and 2.00 as different
     * because their scales differ.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "LINE_REF", length = 128)
    private String lineRef;
    /**
     * lineType is a boxed Character and may be null; unboxing a null one throws
     * NullPointerException.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * NAME has the largest declared length here, 4000, but like every length in this class it is
     * not checked by the setter.
     */
    @Column(name = "NAME", length = 4000)
    private String name;
    @Column(name = "MODEL", length = 128)
    private String model;
    /**
     * uomQty, uom and uomId are held separately: setting uom does not change uomId, and neither
     * touches uomQty.
     */
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    @Column(name = "WHPACKAGE_ID", length = 16)
    private String whpackageId;
    @Column(name = "MENU_ID", length = 32)
    private String menuId;
    /**
     * stkQty is not derived here. Setting uomQty to 2 and uomRatio to 12 leaves stkQty at whatever
     * it held, which is null on a new instance.
     */
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * statusFlg is a boxed Character that may be null. No method here changes it when dates or
     * user ids are set.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * Each of the prepare, cook and pack groups is a user id plus a start and a stop Date, set by
     * independent setters. Nothing checks that a stop date comes after its start date or that a
     * user id is present when dates are.
     */
    @Column(name = "PREPARE_USER_ID", length = 32)
    private String prepareUserId;
    @Column(name = "PREPARE_START_DATE")
    private Date prepareStartDate;
    @Column(name = "PREPARE_STOP_DATE")
    private Date prepareStopDate;
    @Column(name = "COOK_USER_ID", length = 32)
    private String cookUserId;
    @Column(name = "COOK_START_DATE")
    private Date cookStartDate;
    @Column(name = "COOK_STOP_DATE")
    private Date cookStopDate;
    @Column(name = "PACK_USER_ID", length = 32)
    private String packUserId;
    @Column(name = "PACK_START_DATE")
    private Date packStartDate;
    @Column(name = "PACK_STOP_DATE")
    private Date packStopDate;
    /**
     * comboRecKey and comboLineRecKey are set separately, so a line can hold one without the
     * other.
     */
    @Column(name = "COMBO_REC_KEY")
    private BigInteger comboRecKey;
    @Column(name = "COMBO_LINE_REC_KEY")
    private BigInteger comboLineRecKey;
    /**
     * srcCode, srcLocId, srcRecKey and srcLineRecKey are stored as given, with no lookup or
     * consistency check among them here.
     */
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    /**
     * oriRecKey is another BigInteger key with no link to recKey in this class.
     */
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;
    @Column(name = "MENU_NAME", length = 512)
    private String menuName;
    /**
     * menuNameLang is kept apart from menuName; setting one never fills in the other.
     */
    @Column(name = "MENU_NAME_LANG", length = 512)
    private String menuNameLang;
    /**
     * stkattr1 to stkattr5 are five separate strings of declared length 16, not a list. Adding a
     * sixth means a new field, a new column and a new getter and setter pair.
     */
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;
    @Column(name = "STKATTR4", length = 16)
    private String stkattr4;
    @Column(name = "STKATTR5", length = 16)
    private String stkattr5;
    

    /**
     * Leaves every field null. A public no-argument constructor also suits tools that create
     * objects by reflection.
     */
    public Kcline() {
    }

    /**
     * Sets only recKey; lineNo, the keys to other records and all dates stay null until set.
     */
    public Kcline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger newVal) {
        mainRecKey = newVal;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger newVal) {
        masRecKey = newVal;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal newVal) {
        recKey = newVal;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal newVal) {
        lineNo = newVal;
    }

    public String getLineRef() {
        return lineRef;
    }

    public void setLineRef(String newVal) {
        lineRef = newVal;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character newVal) {
        lineType = newVal;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String newVal) {
        stkId = newVal;
    }

    public String getName() {
        return name;
    }

    public void setName(String newVal) {
        name = newVal;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String newVal) {
        model = newVal;
    }

    public BigDecimal getUomQty() {
        return uomQty;
    }

    public void setUomQty(BigDecimal newVal) {
        uomQty = newVal;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String newVal) {
        uom = newVal;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal newVal) {
        listPrice = newVal;
    }

    public String getWhpackageId() {
        return whpackageId;
    }

    public void setWhpackageId(String newVal) {
        whpackageId = newVal;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String newVal) {
        menuId = newVal;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal newVal) {
        uomRatio = newVal;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal newVal) {
        stkQty = newVal;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String newVal) {
        uomId = newVal;
    }

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String newVal) {
        ref1 = newVal;
    }

    public String getRef2() {
        return ref2;
    }

    public void setRef2(String newVal) {
        ref2 = newVal;
    }

    public String getRef3() {
        return ref3;
    }

    public void setRef3(String newVal) {
        ref3 = newVal;
    }

    public String getRef4() {
        return ref4;
    }

    public void setRef4(String newVal) {
        ref4 = newVal;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String newVal) {
        remark = newVal;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character newVal) {
        statusFlg = newVal;
    }

    /**
     * Returns the stored Date object itself, so a caller that calls setTime on it changes this
     * line's prepareStartDate. The other Date getters behave the same way.
     */
    public Date getPrepareStartDate() {
        return prepareStartDate;
    }

    /**
     * Stores the caller's reference, so a later change the caller makes to that Date object shows
     * up in this line.
     */
    public void setPrepareStartDate(Date newVal) {
        prepareStartDate = newVal;
    }

    public Date getPrepareStopDate() {
        return prepareStopDate;
    }

    public void setPrepareStopDate(Date newVal) {
        prepareStopDate = newVal;
    }

    public String getCookUserId() {
        return cookUserId;
    }

    public void setCookUserId(String newVal) {
        cookUserId = newVal;
    }

    public Date getCookStartDate() {
        return cookStartDate;
    }

    public void setCookStartDate(Date newVal) {
        cookStartDate = newVal;
    }

    public Date getCookStopDate() {
        return cookStopDate;
    }

    public void setCookStopDate(Date newVal) {
        cookStopDate = newVal;
    }

    public String getPackUserId() {
        return packUserId;
    }

    public void setPackUserId(String newVal) {
        packUserId = newVal;
    }

    public Date getPackStartDate() {
        return packStartDate;
    }

    public void setPackStartDate(Date newVal) {
        packStartDate = newVal;
    }

    public Date getPackStopDate() {
        return packStopDate;
    }

    public void setPackStopDate(Date newVal) {
        packStopDate = newVal;
    }

    /**
     * This getter sits after the pack group but reads the same prepareUserId field declared with
     * the other prepare fields.
     */
    public String getPrepareUserId() {
        return prepareUserId;
    }

    public void setPrepareUserId(String newVal) {
        prepareUserId = newVal;
    }

    public BigInteger getComboLineRecKey() {
        return comboLineRecKey;
    }

    public void setComboLineRecKey(BigInteger newVal) {
        comboLineRecKey = newVal;
    }

    public BigInteger getComboRecKey() {
        return comboRecKey;
    }

    public void setComboRecKey(BigInteger newVal) {
        comboRecKey = newVal;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String newVal) {
        srcCode = newVal;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String newVal) {
        srcLocId = newVal;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger newVal) {
        srcRecKey = newVal;
    }

    public BigInteger getSrcLineRecKey() {
        return srcLineRecKey;
    }

    public void setSrcLineRecKey(BigInteger newVal) {
        srcLineRecKey = newVal;
    }

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger newVal) {
        oriRecKey = newVal;
    }

    public String getMenuName() {
        return menuName;
    }

    /**
     * menuName is stored even when longer than the declared 512 characters; the setter itself
     * imposes no limit.
     */
    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuNameLang() {
        return menuNameLang;
    }

    public void setMenuNameLang(String menuNameLang) {
        this.menuNameLang = menuNameLang;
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

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    /**
     * Last of the five attribute setters. Like the others, it stores null or any string without
     * trimming or length checks.
     */
    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }
}
