/*
 * Holds one row that combines order header data with a single line's details. The header part
 * covers document, date, status, currency and customer; the line part covers stock, quantity,
 * unit, price and purchase-side figures, plus department, project and sales classification ids.
 * Values enter through the no-argument constructor and the setters and leave through the getters.
 * Nothing is computed, validated or kept consistent between fields. The class has no @Entity
 * annotation, so JPA does not manage it as an entity by itself; the @Column names record which
 * result columns the fields correspond to. Several quantities and a unit ratio sit side by side,
 * but no arithmetic links them here.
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
 * Equality and hashing are inherited from Object, so two rows with identical values are unequal
 * and are kept apart in sets and maps.
 */
public class Enqso implements Serializable {

    /**
     * Fixed at 1, so serialized forms stay readable after fields are added or removed, with
     * missing fields left null. A changed field type still fails on read.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The record key is a BigDecimal, while lineRecKey and oriRecKey are BigInteger, so comparing
     * them needs a conversion. Note that toBigInteger drops any fraction, so 5.7 becomes 5.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * A Character wrapper: a null column gives null, and unboxing that into a char throws
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * The currency id and currRate are stored apart; setting one never changes the other.
     */
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    /**
     * Also a Character wrapper, so lineType can be null as well as any single character.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;
    /**
     * The line number is a BigDecimal, so sort or match lines with compareTo. equals treats 2 and
     * 2.0 as different.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * stkQty, dpQty and doQty are independent stored values. None is derived from another here, so
     * a caller that changes one must set the others itself.
     */
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "DP_QTY")
    private BigDecimal dpQty;
    @Column(name = "PLU_ID", length = 32)
    private String pluId;
    @Column(name = "DO_QTY")
    private BigDecimal doQty;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * uomRatio and uomQty are held as given. This class never multiplies or divides them, and a
     * zero or null ratio is accepted without complaint.
     */
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;
    /**
     * The declared length of 512 only describes the column size; the setter keeps longer names
     * unchanged in memory.
     */
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * The net price is stored, not calculated from listPrice, discChr and discNum. Setting
     * listPrice afterwards leaves netPrice unchanged.
     */
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    /**
     * uom and uomId map to separate columns and are set independently, so they may disagree.
     */
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    @Column(name = "DISC_CHR", length = 32)
    private String discChr;
    @Column(name = "MODEL", length = 128)
    private String model;
    @Column(name = "LINE_REF", length = 128)
    private String lineRef;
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
     * The customer name is sized 256 while custId is 16. Both are kept as given, with no lookup
     * linking them.
     */
    @Column(name = "CUST_NAME", length = 256)
    private String custName;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    /**
     * The weight and its unit string are separate fields; nothing here converts the weight when
     * the unit changes.
     */
    @Column(name = "UNIT_WEIGHT")
    private BigDecimal unitWeight;
    @Column(name = "UNIT_WEIGHT_UOM", length = 256)
    private String unitWeightUom;
    /**
     * The field, column and accessors all keep the spelling volumn (getVolumn and setVolumn).
     * Bean-property lookups by name must use that spelling.
     */
    @Column(name = "VOLUMN")
    private BigDecimal volumn;
    /**
     * These five ids pair with stkattr1 to stkattr5 above, but each value and its id are set
     * separately.
     */
    @Column(name = "STKATTR1_ID", length = 16)
    private String stkattr1Id;
    @Column(name = "STKATTR2_ID", length = 16)
    private String stkattr2Id;
    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;
    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;
    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;
    /**
     * The four reference fields are sized 512 each and the remark 2000. As elsewhere, the setters
     * store longer strings unchanged.
     */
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
     * BigInteger here, unlike the BigDecimal recKey, so these keys hold whole numbers only.
     */
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;
    /**
     * The purchase-side fields repeat the sale-side currency, rate, price and net price fields
     * under a PUR_ prefix. The two sides are stored separately, and nothing here converts between
     * their currencies or rates.
     */
    @Column(name = "PUR_ACC_ID", length = 32)
    private String purAccId;
    @Column(name = "PUR_CURR_ID", length = 8)
    private String purCurrId;
    @Column(name = "PUR_CURR_RATE")
    private BigDecimal purCurrRate;
    @Column(name = "PUR_PRICE")
    private BigDecimal purPrice;
    @Column(name = "PUR_DISC_CHR", length = 32)
    private String purDiscChr;
    @Column(name = "PUR_DISC_NUM")
    private BigDecimal purDiscNum;
    @Column(name = "PUR_NET_PRICE")
    private BigDecimal purNetPrice;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    /**
     * The sale type and three sales category ids are independent nullable strings of up to 32
     * characters.
     */
    @Column(name = "SALETYPE_ID", length = 32)
    private String saletypeId;
    @Column(name = "SALESCAT1_ID", length = 32)
    private String salescat1Id;
    @Column(name = "SALESCAT2_ID", length = 32)
    private String salescat2Id;
    @Column(name = "SALESCAT3_ID", length = 32)
    private String salescat3Id;

    /**
     * This is the only constructor, and it leaves every field null. Getters return null until the
     * matching setter runs.
     */
    public Enqso() {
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
     * Returns the stored Date itself, so mutating the result changes this bean's docDate.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the caller's Date object rather than a copy, so the caller's later changes to it show
     * up here.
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

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public BigDecimal getDpQty() {
        return dpQty;
    }

    public void setDpQty(BigDecimal dpQty) {
        this.dpQty = dpQty;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public BigDecimal getDoQty() {
        return doQty;
    }

    public void setDoQty(BigDecimal doQty) {
        this.doQty = doQty;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigDecimal getUomQty() {
        return uomQty;
    }

    public void setUomQty(BigDecimal uomQty) {
        this.uomQty = uomQty;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getLineRef() {
        return lineRef;
    }

    public void setLineRef(String lineRef) {
        this.lineRef = lineRef;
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

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public BigDecimal getUnitWeight() {
        return unitWeight;
    }

    public void setUnitWeight(BigDecimal unitWeight) {
        this.unitWeight = unitWeight;
    }

    public String getUnitWeightUom() {
        return unitWeightUom;
    }

    public void setUnitWeightUom(String unitWeightUom) {
        this.unitWeightUom = unitWeightUom;
    }

    public BigDecimal getVolumn() {
        return volumn;
    }

    public void setVolumn(BigDecimal volumn) {
        this.volumn = volumn;
    }

    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
    }

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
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

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    /**
     * Accepts null, so a missing link is represented by null rather than zero.
     */
    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    public String getPurAccId() {
        return purAccId;
    }

    public void setPurAccId(String purAccId) {
        this.purAccId = purAccId;
    }

    public String getPurCurrId() {
        return purCurrId;
    }

    public void setPurCurrId(String purCurrId) {
        this.purCurrId = purCurrId;
    }

    public BigDecimal getPurCurrRate() {
        return purCurrRate;
    }

    public void setPurCurrRate(BigDecimal purCurrRate) {
        this.purCurrRate = purCurrRate;
    }

    public BigDecimal getPurPrice() {
        return purPrice;
    }

    public void setPurPrice(BigDecimal purPrice) {
        this.purPrice = purPrice;
    }

    public String getPurDiscChr() {
        return purDiscChr;
    }

    public void setPurDiscChr(String purDiscChr) {
        this.purDiscChr = purDiscChr;
    }

    public BigDecimal getPurDiscNum() {
        return purDiscNum;
    }

    public void setPurDiscNum(BigDecimal purDiscNum) {
        this.purDiscNum = purDiscNum;
    }

    public BigDecimal getPurNetPrice() {
        return purNetPrice;
    }

    public void setPurNetPrice(BigDecimal purNetPrice) {
        this.purNetPrice = purNetPrice;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getSaletypeId() {
        return saletypeId;
    }

    public void setSaletypeId(String saletypeId) {
        this.saletypeId = saletypeId;
    }

    public String getSalescat1Id() {
        return salescat1Id;
    }

    public void setSalescat1Id(String salescat1Id) {
        this.salescat1Id = salescat1Id;
    }

    public String getSalescat2Id() {
        return salescat2Id;
    }

    public void setSalescat2Id(String salescat2Id) {
        this.salescat2Id = salescat2Id;
    }

    public String getSalescat3Id() {
        return salescat3Id;
    }

    /**
     * Like every setter in this class, this stores the argument as given, null included, with no
     * length or format check.
     */
    public void setSalescat3Id(String salescat3Id) {
        this.salescat3Id = salescat3Id;
    }
}
