/*
 * Carries one asset record for a transaction as a flat bean: asset and stock identifiers,
 * accounts, ten analysis codes, four batch codes, depreciation settings, and a set of amounts,
 * rates and month counts. Each instance field is a nullable object, mapped by @Column to a column
 * name and read and written through a getter and setter that store the value as given. No method
 * computes one amount from another or checks a value against its declared length, so any agreement
 * between fields, such as a currency amount against a rate, rests with the caller.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class TrnFromAssetmas implements Serializable {

    /**
     * With the serial version fixed at 1, Java serialization does not compute it from the field
     * list, so the many fields below can change without that alone breaking deserialization of
     * older copies.
     */
    private static final long serialVersionUID = 1L;
    /**
     * recKey is BigDecimal while lineRecKey is BigInteger; BigDecimal.equals on a BigInteger is
     * false even when both hold 42, so convert one side before comparing keys.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * The analysis codes are declared in text order, anaId1, anaId10, anaId2 onward, not numeric
     * order; each is independent and its setter touches only that field.
     */
    @Column(name = "ANA_ID1", length = 32)
    private String anaId1;
    @Column(name = "ANA_ID10", length = 32)
    private String anaId10;
    @Column(name = "ANA_ID2", length = 32)
    private String anaId2;
    @Column(name = "ANA_ID3", length = 32)
    private String anaId3;
    @Column(name = "ANA_ID4", length = 32)
    private String anaId4;
    @Column(name = "ANA_ID5", length = 32)
    private String anaId5;
    @Column(name = "ANA_ID6", length = 32)
    private String anaId6;
    @Column(name = "ANA_ID7", length = 32)
    private String anaId7;
    @Column(name = "ANA_ID8", length = 32)
    private String anaId8;
    @Column(name = "ANA_ID9", length = 32)
    private String anaId9;
    /**
     * assetAccId, deprAccId, feeAccId and reduceAccId are four separate account codes; none
     * defaults to another when null.
     */
    @Column(name = "ASSET_ACC_ID", length = 32)
    private String assetAccId;
    @Column(name = "ASSET_ID", length = 32)
    private String assetId;
    @Column(name = "ASSET_LOC_ID", length = 32)
    private String assetLocId;
    @Column(name = "CAT1_ID", length = 16)
    private String cat1Id;
    @Column(name = "CAT2_ID", length = 16)
    private String cat2Id;
    @Column(name = "CAT3_ID", length = 16)
    private String cat3Id;
    /**
     * catId stands apart from cat1Id to cat3Id; setting it changes none of them.
     */
    @Column(name = "CAT_ID", length = 16)
    private String catId;
    /**
     * chkFlg, deprFlg, taxFreeFlg and usageCat, like statusFlg, are boxed Character values that
     * may be null; unboxing null to char throws NullPointerException, and equals rather than ==
     * gives a dependable comparison.
     */
    @Column(name = "CHK_FLG")
    private Character chkFlg;
    @Column(name = "COST_ID", length = 16)
    private String costId;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "DEPR_ACC_ID", length = 32)
    private String deprAccId;
    @Column(name = "DEPR_FLG")
    private Character deprFlg;
    /**
     * deprType is a String of up to 256 characters in its column, not a single-character flag like
     * deprFlg.
     */
    @Column(name = "DEPR_TYPE", length = 256)
    private String deprType;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "ECO_ID", length = 32)
    private String ecoId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "FEE_ACC_ID", length = 32)
    private String feeAccId;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "REDUCE_ACC_ID", length = 32)
    private String reduceAccId;
    @Column(name = "REF_ASSET_ID", length = 32)
    private String refAssetId;
    /**
     * refAssetId and refCustId are plain strings; nothing here resolves them to other records.
     */
    @Column(name = "REF_CUST_ID", length = 32)
    private String refCustId;
    @Column(name = "REF_LEASING", length = 256)
    private String refLeasing;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "TAX_FREE_FLG")
    private Character taxFreeFlg;
    /**
     * trnValue is not derived from trnQty or qty; after setTrnQty(2) the value stays at its
     * previous setting until setTrnValue is called.
     */
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;
    @Column(name = "TRN_VALUE")
    private BigDecimal trnValue;
    /**
     * uom and uomId are both kept and are unlinked; a caller reading one cannot assume the other
     * holds the same code.
     */
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "USAGE_CAT")
    private Character usageCat;
    /**
     * accuDepr, accuProvision and remainValue are stored independently; nothing here subtracts
     * depreciation from an amount to produce the remaining value.
     */
    @Column(name = "ACCU_DEPR")
    private BigDecimal accuDepr;
    @Column(name = "ACCU_PROVISION")
    private BigDecimal accuProvision;
    @Column(name = "AMNT")
    private BigDecimal amnt;
    @Column(name = "BALANCE_AMT")
    private BigDecimal balanceAmt;
    /**
     * batchId1 has column length 32 while batchId2 to batchId4 have 256; the setters enforce
     * neither.
     */
    @Column(name = "BATCH_ID1", length = 32)
    private String batchId1;
    @Column(name = "BATCH_ID2", length = 256)
    private String batchId2;
    @Column(name = "BATCH_ID3", length = 256)
    private String batchId3;
    @Column(name = "BATCH_ID4", length = 256)
    private String batchId4;
    /**
     * currAmnt is not computed from amnt and currRate: with amnt 100 and currRate 7.8 the object
     * still returns whatever currAmnt was set, possibly null, not 780.
     */
    @Column(name = "CURR_AMNT")
    private BigDecimal currAmnt;
    /**
     * currRate has no fixed scale, so 7.8 and 7.80 are kept as given and are unequal under equals,
     * though compareTo returns 0.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    /**
     * name allows 512 characters and model 128 in their columns; the setters accept any length.
     */
    @Column(name = "MODEL", length = 128)
    private String model;
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * planMonth and usedMonth are BigDecimal, so a fractional count such as 11.5 is accepted;
     * remainPlan is a separate stored value, and with planMonth 60 and usedMonth 12 it returns
     * whatever was set, not 48 by calculation.
     */
    @Column(name = "PLAN_MONTH")
    private BigDecimal planMonth;
    @Column(name = "QTY")
    private BigDecimal qty;
    @Column(name = "REMAIN_PLAN")
    private BigDecimal remainPlan;
    /**
     * remainRate is held as given; no range such as 0 to 1 or 0 to 100 is assumed or checked here.
     */
    @Column(name = "REMAIN_RATE")
    private BigDecimal remainRate;
    @Column(name = "REMAIN_VALUE")
    private BigDecimal remainValue;
    /**
     * srnId is a String of up to 32 characters in its column, independent of the four batch codes.
     */
    @Column(name = "SRN_ID", length = 32)
    private String srnId;
    @Column(name = "USED_MONTH")
    private BigDecimal usedMonth;

    /**
     * Leaves every field null; getters return null until the matching setter runs.
     */
    public TrnFromAssetmas() {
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    /**
     * Returns the stored string itself; String is immutable, so callers cannot alter the field
     * through it.
     */
    public String getAnaId1() {
        return anaId1;
    }

    public void setAnaId1(String anaId1) {
        this.anaId1 = anaId1;
    }

    /**
     * anaId10 has its own getter and setter placed after anaId1; it is not an index into a list of
     * codes.
     */
    public String getAnaId10() {
        return anaId10;
    }

    public void setAnaId10(String anaId10) {
        this.anaId10 = anaId10;
    }

    public String getAnaId2() {
        return anaId2;
    }

    public void setAnaId2(String anaId2) {
        this.anaId2 = anaId2;
    }

    public String getAnaId3() {
        return anaId3;
    }

    public void setAnaId3(String anaId3) {
        this.anaId3 = anaId3;
    }

    public String getAnaId4() {
        return anaId4;
    }

    public void setAnaId4(String anaId4) {
        this.anaId4 = anaId4;
    }

    public String getAnaId5() {
        return anaId5;
    }

    public void setAnaId5(String anaId5) {
        this.anaId5 = anaId5;
    }

    public String getAnaId6() {
        return anaId6;
    }

    public void setAnaId6(String anaId6) {
        this.anaId6 = anaId6;
    }

    public String getAnaId7() {
        return anaId7;
    }

    public void setAnaId7(String anaId7) {
        this.anaId7 = anaId7;
    }

    public String getAnaId8() {
        return anaId8;
    }

    public void setAnaId8(String anaId8) {
        this.anaId8 = anaId8;
    }

    public String getAnaId9() {
        return anaId9;
    }

    public void setAnaId9(String anaId9) {
        this.anaId9 = anaId9;
    }

    public String getAssetAccId() {
        return assetAccId;
    }

    public void setAssetAccId(String assetAccId) {
        this.assetAccId = assetAccId;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getAssetLocId() {
        return assetLocId;
    }

    public void setAssetLocId(String assetLocId) {
        this.assetLocId = assetLocId;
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

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public Character getChkFlg() {
        return chkFlg;
    }

    public void setChkFlg(Character chkFlg) {
        this.chkFlg = chkFlg;
    }

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    /**
     * Stores the value as given; nothing here fills createUserId or lastupdateUserId
     * automatically.
     */
    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getDeprAccId() {
        return deprAccId;
    }

    public void setDeprAccId(String deprAccId) {
        this.deprAccId = deprAccId;
    }

    public Character getDeprFlg() {
        return deprFlg;
    }

    public void setDeprFlg(Character deprFlg) {
        this.deprFlg = deprFlg;
    }

    public String getDeprType() {
        return deprType;
    }

    /**
     * Accepts any text; deprFlg is not updated when deprType changes.
     */
    public void setDeprType(String deprType) {
        this.deprType = deprType;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getEcoId() {
        return ecoId;
    }

    public void setEcoId(String ecoId) {
        this.ecoId = ecoId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getFeeAccId() {
        return feeAccId;
    }

    public void setFeeAccId(String feeAccId) {
        this.feeAccId = feeAccId;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    /**
     * Returns null when no line key was set; callers that call longValue on it must check first.
     */
    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    public String getReduceAccId() {
        return reduceAccId;
    }

    public void setReduceAccId(String reduceAccId) {
        this.reduceAccId = reduceAccId;
    }

    public String getRefAssetId() {
        return refAssetId;
    }

    public void setRefAssetId(String refAssetId) {
        this.refAssetId = refAssetId;
    }

    public String getRefCustId() {
        return refCustId;
    }

    public void setRefCustId(String refCustId) {
        this.refCustId = refCustId;
    }

    public String getRefLeasing() {
        return refLeasing;
    }

    public void setRefLeasing(String refLeasing) {
        this.refLeasing = refLeasing;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public Character getTaxFreeFlg() {
        return taxFreeFlg;
    }

    public void setTaxFreeFlg(Character taxFreeFlg) {
        this.taxFreeFlg = taxFreeFlg;
    }

    public BigDecimal getTrnQty() {
        return trnQty;
    }

    /**
     * Stores any sign and scale; a negative or zero quantity is not rejected.
     */
    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }

    public BigDecimal getTrnValue() {
        return trnValue;
    }

    public void setTrnValue(BigDecimal trnValue) {
        this.trnValue = trnValue;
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

    public Character getUsageCat() {
        return usageCat;
    }

    /**
     * usageCat is one Character; any character or null is stored.
     */
    public void setUsageCat(Character usageCat) {
        this.usageCat = usageCat;
    }

    public BigDecimal getAccuDepr() {
        return accuDepr;
    }

    public void setAccuDepr(BigDecimal accuDepr) {
        this.accuDepr = accuDepr;
    }

    public BigDecimal getAccuProvision() {
        return accuProvision;
    }

    public void setAccuProvision(BigDecimal accuProvision) {
        this.accuProvision = accuProvision;
    }

    public BigDecimal getAmnt() {
        return amnt;
    }

    /**
     * amnt, balanceAmt and currAmnt can each be set in any order, since no setter reads another
     * field.
     */
    public void setAmnt(BigDecimal amnt) {
        this.amnt = amnt;
    }

    public BigDecimal getBalanceAmt() {
        return balanceAmt;
    }

    public void setBalanceAmt(BigDecimal balanceAmt) {
        this.balanceAmt = balanceAmt;
    }

    public String getBatchId1() {
        return batchId1;
    }

    public void setBatchId1(String batchId1) {
        this.batchId1 = batchId1;
    }

    public String getBatchId2() {
        return batchId2;
    }

    public void setBatchId2(String batchId2) {
        this.batchId2 = batchId2;
    }

    public String getBatchId3() {
        return batchId3;
    }

    public void setBatchId3(String batchId3) {
        this.batchId3 = batchId3;
    }

    public String getBatchId4() {
        return batchId4;
    }

    public void setBatchId4(String batchId4) {
        this.batchId4 = batchId4;
    }

    public BigDecimal getCurrAmnt() {
        return currAmnt;
    }

    public void setCurrAmnt(BigDecimal currAmnt) {
        this.currAmnt = currAmnt;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    /**
     * A zero or null rate is stored as is; this class never divides by it.
     */
    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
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

    public BigDecimal getPlanMonth() {
        return planMonth;
    }

    public void setPlanMonth(BigDecimal planMonth) {
        this.planMonth = planMonth;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public BigDecimal getRemainPlan() {
        return remainPlan;
    }

    public void setRemainPlan(BigDecimal remainPlan) {
        this.remainPlan = remainPlan;
    }

    public BigDecimal getRemainRate() {
        return remainRate;
    }

    public void setRemainRate(BigDecimal remainRate) {
        this.remainRate = remainRate;
    }

    public BigDecimal getRemainValue() {
        return remainValue;
    }

    public void setRemainValue(BigDecimal remainValue) {
        this.remainValue = remainValue;
    }

    public String getSrnId() {
        return srnId;
    }

    public void setSrnId(String srnId) {
        this.srnId = srnId;
    }

    public BigDecimal getUsedMonth() {
        return usedMonth;
    }

    /**
     * Like the other setters, this one simply stores its argument, null included.
     */
    public void setUsedMonth(BigDecimal usedMonth) {
        this.usedMonth = usedMonth;
    }
}
