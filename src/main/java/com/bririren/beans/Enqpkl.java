/*
 * Holds one record's column values as a serializable JavaBean. Each private field carries a JPA
 * @Column name and usually a maximum length, and is read and replaced through plain getter and
 * setter pairs. No method validates, converts or derives anything, and no field depends on
 * another, so the bean can be filled in any order and fields stay null until set. Numbered groups
 * such as CAT1_ID to CAT8_ID, STKCAT1_ID to STKCAT8_ID and the five STKATTR pairs are separate
 * fields, not arrays, so code that walks a group must name each member.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Default serialization covers every field, since BigDecimal, String, Date and Character are
 * serializable; any added field must be serializable too, or writing an instance throws
 * NotSerializableException.
 */
public class Enqpkl implements Serializable {

    /**
     * Deserialization checks only this value, so while it stays 1L a stream from before a field
     * change still loads, with the fields it lacks left null; changing it makes such streams fail
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * BigDecimal keeps the key exact, avoiding the rounding a double would apply to large or
     * fractional values.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * TemporalType.TIMESTAMP maps both date and time of day; DATE would drop the time and TIME
     * would drop the date.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * The Character wrapper lets the status be null for an empty column, which a primitive char
     * could not express.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ASSORTMENT_ID", length = 32)
    private String assortmentId;
    @Column(name = "BRAND_ID", length = 16)
    private String brandId;
    /**
     * CARTON is declared with length 256, longer than most columns here; only NAME, at 512, is
     * longer.
     */
    @Column(name = "CARTON", length = 256)
    private String carton;
    /**
     * The eight CAT columns share length 16 while the STKCAT columns below give none, so a
     * 20-character code fits STKCAT1_ID under the default of 255 but exceeds CAT1_ID.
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
     * COUNTRY_ID is 32 long, the same as DCOUNTRY_ID, so a value that fits one fits the other.
     */
    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;
    /**
     * CURR_ID is capped at 8 characters, the shortest limit here along with ORG_ID and LOC_ID.
     */
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * CUST_ID and SUPP_ID share a limit of 16 characters, while STORE_ID, TRADE_ID, TRANSPORT_ID
     * and ZONE_ID allow 32.
     */
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "DCITY_ID", length = 32)
    private String dcityId;
    @Column(name = "DCOUNTRY_ID", length = 32)
    private String dcountryId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "DSTATE_ID", length = 32)
    private String dstateId;
    /**
     * EMP_ID allows 32 characters but EMP_ID2 allows 64, so a 40-character value fits EMP_ID2 and
     * is too long for EMP_ID.
     */
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "EMP_ID2", length = 64)
    private String empId2;
    /**
     * ITEM_DEPT_ID and ITEM_PROJ_ID give no length and so fall back to the JPA default of 255,
     * unlike DEPT_ID and PROJ_ID, which are limited to 16.
     */
    @Column(name = "ITEM_DEPT_ID")
    private String itemDeptId;
    @Column(name = "ITEM_PROJ_ID")
    private String itemProjId;
    /**
     * lineType holds a single Character, so one character is stored per record and null marks an
     * unset value.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "MARKING", length = 32)
    private String marking;
    @Column(name = "PLU_ID", length = 32)
    private String pluId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "REASON_ID", length = 32)
    private String reasonId;
    /**
     * SALESCAT1_ID to SALESCAT3_ID allow 32 characters each, twice the 16 allowed to CAT1_ID to
     * CAT8_ID, so a 20-character code fits the former but not the latter.
     */
    @Column(name = "SALESCAT1_ID", length = 32)
    private String salescat1Id;
    @Column(name = "SALESCAT2_ID", length = 32)
    private String salescat2Id;
    @Column(name = "SALESCAT3_ID", length = 32)
    private String salescat3Id;
    @Column(name = "SALETYPE_ID", length = 32)
    private String saletypeId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * Each STKATTRn column is paired with an STKATTRn_ID column of the same length, 16; the two
     * are separate fields, and setting one never updates the other.
     */
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR1_ID", length = 16)
    private String stkattr1Id;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STKATTR2_ID", length = 16)
    private String stkattr2Id;
    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;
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
     * STKCAT1_ID through STKCAT8_ID have no length, so the JPA default of 255 applies where a
     * schema is generated or validated from these annotations.
     */
    @Column(name = "STKCAT1_ID")
    private String stkcat1Id;
    @Column(name = "STKCAT2_ID")
    private String stkcat2Id;
    @Column(name = "STKCAT3_ID")
    private String stkcat3Id;
    @Column(name = "STKCAT4_ID")
    private String stkcat4Id;
    @Column(name = "STKCAT5_ID")
    private String stkcat5Id;
    @Column(name = "STKCAT6_ID")
    private String stkcat6Id;
    @Column(name = "STKCAT7_ID")
    private String stkcat7Id;
    @Column(name = "STKCAT8_ID")
    private String stkcat8Id;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "TRADE_ID", length = 32)
    private String tradeId;
    @Column(name = "TRANSPORT_ID", length = 32)
    private String transportId;
    /**
     * UOM and UOM_ID are separate fields of length 16, and neither setter touches the other.
     */
    @Column(name = "UOM", length = 16)
    private String uom;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;
    @Column(name = "MODEL", length = 128)
    private String model;
    /**
     * NAME is the widest column, at 512 characters.
     */
    @Column(name = "NAME", length = 512)
    private String name;

    /**
     * The public no-argument constructor leaves every field null and lets reflection-based
     * frameworks such as JPA providers create the bean before filling it through setters.
     */
    public Enqpkl() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    /**
     * recKey may still be null after construction, and calling compareTo on a null recKey throws
     * NullPointerException, so code that sorts beans by key must handle an unset value first.
     */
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
     * Returns the stored Date object itself, so a caller that mutates it through setTime also
     * changes this bean.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the caller's Date reference rather than a copy, so later changes to that object show
     * through getDocDate.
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

    public String getAssortmentId() {
        return assortmentId;
    }

    public void setAssortmentId(String assortmentId) {
        this.assortmentId = assortmentId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCarton() {
        return carton;
    }

    public void setCarton(String carton) {
        this.carton = carton;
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

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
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

    public String getDcityId() {
        return dcityId;
    }

    public void setDcityId(String dcityId) {
        this.dcityId = dcityId;
    }

    public String getDcountryId() {
        return dcountryId;
    }

    public void setDcountryId(String dcountryId) {
        this.dcountryId = dcountryId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDstateId() {
        return dstateId;
    }

    public void setDstateId(String dstateId) {
        this.dstateId = dstateId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEmpId2() {
        return empId2;
    }

    public void setEmpId2(String empId2) {
        this.empId2 = empId2;
    }

    public String getItemDeptId() {
        return itemDeptId;
    }

    /**
     * Stores itemDeptId independently of deptId; setting one leaves the other unchanged.
     */
    public void setItemDeptId(String itemDeptId) {
        this.itemDeptId = itemDeptId;
    }

    public String getItemProjId() {
        return itemProjId;
    }

    public void setItemProjId(String itemProjId) {
        this.itemProjId = itemProjId;
    }

    public Character getLineType() {
        return lineType;
    }

    /**
     * Accepts any Character, including null; no set of allowed line types is enforced here.
     */
    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getReasonId() {
        return reasonId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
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

    public void setSalescat3Id(String salescat3Id) {
        this.salescat3Id = salescat3Id;
    }

    public String getSaletypeId() {
        return saletypeId;
    }

    public void setSaletypeId(String saletypeId) {
        this.saletypeId = saletypeId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    /**
     * Setting stkattr1 leaves stkattr1Id as it was, and the reverse, so callers that keep the pair
     * consistent must set both.
     */
    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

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

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
    }

    public String getStkcat1Id() {
        return stkcat1Id;
    }

    /**
     * Like its seven siblings, this setter writes only its own numbered field; there is no indexed
     * setter for the STKCAT group.
     */
    public void setStkcat1Id(String stkcat1Id) {
        this.stkcat1Id = stkcat1Id;
    }

    public String getStkcat2Id() {
        return stkcat2Id;
    }

    public void setStkcat2Id(String stkcat2Id) {
        this.stkcat2Id = stkcat2Id;
    }

    public String getStkcat3Id() {
        return stkcat3Id;
    }

    public void setStkcat3Id(String stkcat3Id) {
        this.stkcat3Id = stkcat3Id;
    }

    public String getStkcat4Id() {
        return stkcat4Id;
    }

    public void setStkcat4Id(String stkcat4Id) {
        this.stkcat4Id = stkcat4Id;
    }

    public String getStkcat5Id() {
        return stkcat5Id;
    }

    public void setStkcat5Id(String stkcat5Id) {
        this.stkcat5Id = stkcat5Id;
    }

    public String getStkcat6Id() {
        return stkcat6Id;
    }

    public void setStkcat6Id(String stkcat6Id) {
        this.stkcat6Id = stkcat6Id;
    }

    public String getStkcat7Id() {
        return stkcat7Id;
    }

    public void setStkcat7Id(String stkcat7Id) {
        this.stkcat7Id = stkcat7Id;
    }

    public String getStkcat8Id() {
        return stkcat8Id;
    }

    public void setStkcat8Id(String stkcat8Id) {
        this.stkcat8Id = stkcat8Id;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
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

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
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

    /**
     * Like the other setters, this accepts null and any length, so a name over 512 characters is
     * held in memory unchanged.
     */
    public void setName(String name) {
        this.name = name;
    }
}
