/*
 * Holds one wide record as a mutable bean: about fifty private fields, each mapped by @Column to a
 * column name, with a getter that returns the stored value and a setter that replaces it. Most
 * fields are text ids, alongside money and quantity figures held as BigDecimal and three
 * java.util.Date values. No method derives, validates or links any value, so any rule about which
 * fields must be set together, or in what order, lives in the code that fills the bean.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class Crmopp implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * recKey is the only field a constructor can set. It is a BigDecimal, so two keys with the
     * same value but a different scale, such as 7 and 7.00, are unequal by equals but equal by
     * compareTo.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    /**
     * The timestamp is kept as text of at most 64 characters, so compareTo orders two of them by
     * characters, not by time.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * orgId and locId allow only 8 characters in a generated schema. The setters accept any
     * length, so an overlong value fails only where the database enforces the column size.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "LOC_ID", length = 8)
    private String locId;

    @Column(name = "CAMPAIGN_ID", length = 32)
    private String campaignId;

    @Column(name = "CLOSE_USER_ID", length = 32)
    private String closeUserId;

    @Column(name = "COMPETITOR_ID", length = 32)
    private String competitorId;

    /**
     * currId and currRate are stored side by side but nothing here ties them together; changing
     * one leaves the other as it was.
     */
    @Column(name = "CURR_ID", length = 8)
    private String currId;

    /**
     * BigDecimal keeps exact decimal digits, so a rate such as 0.1 stays 0.1 rather than becoming
     * the nearest binary double.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;

    @Column(name = "CUST_ID", length = 16)
    private String custId;

    @Column(name = "CUSTOMERGROUP_ID", length = 32)
    private String customergroupId;

    /**
     * docDate, createDate and lastupdate are java.util.Date objects taken in and handed out by
     * reference, so mutating such a Date changes this bean as well.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;

    @Column(name = "DOC_ID", length = 64)
    private String docId;

    @Column(name = "EMP_ID", length = 32)
    private String empId;

    @Column(name = "INDUSTRY_ID", length = 32)
    private String industryId;

    /**
     * leadsource holds up to 256 characters of free text while leadsourceId holds a 32-character
     * id. The two are independent fields, and neither setter updates the other.
     */
    @Column(name = "LEADSOURCE", length = 256)
    private String leadsource;

    @Column(name = "LEADSOURCE_ID", length = 32)
    private String leadsourceId;

    @Column(name = "OPPCLOSE_ID", length = 32)
    private String oppcloseId;

    @Column(name = "OPPSTAGE_ID", length = 32)
    private String oppstageId;

    @Column(name = "OPPTYPE_ID", length = 32)
    private String opptypeId;

    @Column(name = "OWNERSHIP_ID", length = 32)
    private String ownershipId;

    /**
     * price, qty and amount are three separate BigDecimal fields. No method computes amount from
     * price and qty, so a caller that changes one must set the others itself if they should agree.
     */
    @Column(name = "PRICE")
    private BigDecimal price;

    @Column(name = "PROD_ID", length = 32)
    private String prodId;

    @Column(name = "QTY")
    private BigDecimal qty;

    /**
     * The three sales category ids are parallel fields with the same 32-character limit; each is
     * read and written on its own.
     */
    @Column(name = "SALESCAT1_ID", length = 32)
    private String salescat1Id;

    @Column(name = "SALESCAT2_ID", length = 32)
    private String salescat2Id;

    @Column(name = "SALESCAT3_ID", length = 32)
    private String salescat3Id;

    @Column(name = "SALESTEAM_ID", length = 32)
    private String salesteamId;

    @Column(name = "SALETYPE_ID", length = 32)
    private String saletypeId;

    /**
     * statusFlg is a boxed Character that starts null. Unboxing it into a char, as a switch on it
     * or a comparison with a char literal does, throws NullPointerException until a value is set.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "SUBJECT", length = 256)
    private String subject;

    @Column(name = "TERM_ID", length = 32)
    private String termId;

    @Column(name = "TITLE_ID", length = 32)
    private String titleId;

    @Column(name = "TRADE_ID", length = 32)
    private String tradeId;

    @Column(name = "TRANSPORT_ID", length = 32)
    private String transportId;

    @Column(name = "UOM_ID", length = 16)
    private String uomId;

    @Column(name = "USER_ID", length = 32)
    private String userId;

    @Column(name = "WF_ID", length = 32)
    private String wfId;

    /**
     * Nothing in the bean sets createUserId, lastupdateUserId, createDate or lastupdate
     * automatically; they stay null unless a caller or framework assigns them.
     */
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * custName is a separate text field next to custId; setting custId never updates custName.
     */
    @Column(name = "CUST_NAME", length = 256)
    private String custName;
    @Column(name = "NAME", length = 256)
    private String name;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * cityId, countryId and stateId declare no length, so a schema generated from these mappings
     * uses the JPA default of 255 characters.
     */
    @Column(name = "CITY_ID")
    private String cityId;

    @Column(name = "COUNTRY_ID")
    private String countryId;

    /**
     * deptId and projId are limited to 16 characters, half the 32 used by most other id columns in
     * this bean.
     */
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;

    @Column(name = "LEADCLOSE_ID", length = 32)
    private String leadcloseId;

    @Column(name = "LEADSTAGE_ID", length = 32)
    private String leadstageId;

    @Column(name = "PROJ_ID", length = 16)
    private String projId;

    @Column(name = "STATE_ID")
    private String stateId;

    @Column(name = "AMOUNT")
    private BigDecimal amount;

    @Column(name = "DESCRIPTION", length = 512)
    private String description;

    @Column(name = "MODEL", length = 128)
    private String model;

    /**
     * nameLang allows 512 characters, twice the limit of name; the two fields are kept
     * independently.
     */
    @Column(name = "NAME_LANG", length = 512)
    private String nameLang;

    /**
     * The no-argument constructor leaves all fields null, which JPA providers need in order to
     * create instances by reflection.
     */
    public Crmopp() {
    }

    /**
     * Used when only the key is known; every other field, including the dates and BigDecimal
     * figures, stays null.
     */
    public Crmopp(BigDecimal recKey) {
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

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getCloseUserId() {
        return closeUserId;
    }

    public void setCloseUserId(String closeUserId) {
        this.closeUserId = closeUserId;
    }

    public String getCompetitorId() {
        return competitorId;
    }

    public void setCompetitorId(String competitorId) {
        this.competitorId = competitorId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustomergroupId() {
        return customergroupId;
    }

    public void setCustomergroupId(String customergroupId) {
        this.customergroupId = customergroupId;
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

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getIndustryId() {
        return industryId;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public String getLeadsource() {
        return leadsource;
    }

    public void setLeadsource(String leadsource) {
        this.leadsource = leadsource;
    }

    public String getLeadsourceId() {
        return leadsourceId;
    }

    public void setLeadsourceId(String leadsourceId) {
        this.leadsourceId = leadsourceId;
    }

    public String getOppcloseId() {
        return oppcloseId;
    }

    public void setOppcloseId(String oppcloseId) {
        this.oppcloseId = oppcloseId;
    }

    public String getOppstageId() {
        return oppstageId;
    }

    public void setOppstageId(String oppstageId) {
        this.oppstageId = oppstageId;
    }

    public String getOpptypeId() {
        return opptypeId;
    }

    public void setOpptypeId(String opptypeId) {
        this.opptypeId = opptypeId;
    }

    public String getOwnershipId() {
        return ownershipId;
    }

    public void setOwnershipId(String ownershipId) {
        this.ownershipId = ownershipId;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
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

    public String getSalesteamId() {
        return salesteamId;
    }

    public void setSalesteamId(String salesteamId) {
        this.salesteamId = salesteamId;
    }

    public String getSaletypeId() {
        return saletypeId;
    }

    public void setSaletypeId(String saletypeId) {
        this.saletypeId = saletypeId;
    }

    /**
     * Returns the boxed value, which may be null; check for null before comparing it with a char.
     */
    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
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

    public String getWfId() {
        return wfId;
    }

    public void setWfId(String wfId) {
        this.wfId = wfId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored Date itself, not a copy, so changes to it show up in later calls and in
     * anything else that holds this bean.
     */
    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getLeadcloseId() {
        return leadcloseId;
    }

    public void setLeadcloseId(String leadcloseId) {
        this.leadcloseId = leadcloseId;
    }

    public String getLeadstageId() {
        return leadstageId;
    }

    public void setLeadstageId(String leadstageId) {
        this.leadstageId = leadstageId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    /**
     * Returns null until setAmount is called, and BigDecimal arithmetic on that null throws
     * NullPointerException.
     */
    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getNameLang() {
        return nameLang;
    }

    /**
     * Stores the value as given, with no check against the 512 characters declared for the column.
     */
    public void setNameLang(String nameLang) {
        this.nameLang = nameLang;
    }
}
