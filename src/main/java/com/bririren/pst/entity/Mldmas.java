/*
 * Holds one row of MLDMAS as a mutable bean, mapping each field by @Column to the column of the
 * same name. Besides the BigDecimal recKey, it carries document, status and currency fields, route
 * and transport data, audit dates and users, and three parallel blocks of contact data under the
 * CONS_, CUST_ and SHIP_ prefixes. Every getter returns the stored reference and every setter
 * replaces it, with no checks, defaults or copying. Equality and hashing are inherited from
 * Object, so two instances with the same recKey are different set or map keys.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MLDMAS.
 */
@Table(name = "MLDMAS")
public class Mldmas implements Serializable {

    /**
     * recKey is BigDecimal, unlike the BigInteger MAIN_REC_KEY and MAS_REC_KEY fields of MLDDTL,
     * MLDLINE and MLDCHG, so any comparison with them needs a conversion. Use compareTo, since
     * equals treats 12 and 12.0 as different.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * Held as text of up to 64 characters, not as a Date, so parsing and ordering are up to the
     * caller.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * ORG_ID and LOC_ID allow 8 characters each; LOC_ID matches the 8 declared for SRC_LOC_ID in
     * MLDLINE.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * DOC_DATE, like every Date field here, is a mutable java.util.Date kept by reference, so
     * changing the object after setDocDate, or changing the result of getDocDate, alters this
     * row's value.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * STATUS_FLG is a boxed Character: it is null until set, throws NullPointerException if
     * unboxed to char while null, and is never checked against allowed values.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * AWB_NO allows 256 characters, the same as AWB_NO in MLDLINE, so a value fits both.
     */
    @Column(name = "AWB_NO", length = 256)
    private String awbNo;
    /**
     * CURR_ID allows 8 characters while SHIP_CURR_ID allows 64, so a value that fits SHIP_CURR_ID
     * may exceed CURR_ID; the setters accept either.
     */
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * CURR_RATE is stored exactly as set, with no rounding, scale or positivity applied, so a zero
     * rate is kept as zero.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    /**
     * CUST_ID allows 16 characters, the same as CUST_ID in MLDCHG.
     */
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    /**
     * ORIGIN and DESTINATION allow 256 characters each, matching the like-named columns of MLDDTL.
     */
    @Column(name = "DESTINATION", length = 256)
    private String destination;
    /**
     * ETA and ETD are separate Dates; nothing here orders them or derives one from the other.
     */
    @Column(name = "ETA")
    private Date eta;
    @Column(name = "ETD")
    private Date etd;
    @Column(name = "ORIGIN", length = 256)
    private String origin;
    @Column(name = "SHIP_CURR_ID", length = 64)
    private String shipCurrId;
    /**
     * TRANSPORT_ID allows 64 characters here but only 32 in MLDLINE, so a 40-character value fits
     * this column and not that one.
     */
    @Column(name = "TRANSPORT_ID", length = 64)
    private String transportId;
    /**
     * USER_ID, CREATE_USER_ID and LASTUPDATE_USER_ID all allow 32 characters; setting one never
     * changes the others.
     */
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * VSL_ID allows 32 characters, half the 64 of TRANSPORT_ID; both are free text set
     * independently.
     */
    @Column(name = "VSL_ID", length = 32)
    private String vslId;
    /**
     * DOC_ID is plain text of up to 64 characters; this class never generates or checks it.
     */
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * CREATE_DATE, CREATE_USER_ID, LASTUPDATE and LASTUPDATE_USER_ID are filled only by their
     * setters; nothing here stamps them on construction or change.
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
     * BILL_ID allows 256 characters and is set independently of the CUST_, CONS_ and SHIP_ blocks.
     */
    @Column(name = "BILL_ID", length = 256)
    private String billId;
    /**
     * The CONS_ block covers four address lines, city, country, state, postal code, phone, fax,
     * e-mail, id and name, all text of up to 256 characters. Each setter touches one field, so a
     * partial update leaves the rest as they were.
     */
    @Column(name = "CONS_ADDRESS1", length = 256)
    private String consAddress1;
    @Column(name = "CONS_ADDRESS2", length = 256)
    private String consAddress2;
    @Column(name = "CONS_ADDRESS3", length = 256)
    private String consAddress3;
    @Column(name = "CONS_ADDRESS4", length = 256)
    private String consAddress4;
    @Column(name = "CONS_CITY_ID", length = 256)
    private String consCityId;
    @Column(name = "CONS_COUNTRY_ID", length = 256)
    private String consCountryId;
    @Column(name = "CONS_EMAIL_ADDR", length = 256)
    private String consEmailAddr;
    @Column(name = "CONS_FAX", length = 256)
    private String consFax;
    /**
     * CONS_ID allows 256 characters while CUST_ID allows only 16, so a 20-character value fits
     * CONS_ID and SHIP_ID but not CUST_ID.
     */
    @Column(name = "CONS_ID", length = 256)
    private String consId;
    @Column(name = "CONS_NAME", length = 256)
    private String consName;
    @Column(name = "CONS_PHONE", length = 256)
    private String consPhone;
    @Column(name = "CONS_POSTALCODE", length = 256)
    private String consPostalcode;
    @Column(name = "CONS_STATE_ID", length = 256)
    private String consStateId;
    /**
     * The CUST_ address lines, e-mail, fax, name, phone and postal code declare 256 characters,
     * matching the CONS_ and SHIP_ blocks.
     */
    @Column(name = "CUST_ADDRESS1", length = 256)
    private String custAddress1;
    @Column(name = "CUST_ADDRESS2", length = 256)
    private String custAddress2;
    @Column(name = "CUST_ADDRESS3", length = 256)
    private String custAddress3;
    @Column(name = "CUST_ADDRESS4", length = 256)
    private String custAddress4;
    @Column(name = "CUST_CITY_ID")
    private String custCityId;
    @Column(name = "CUST_COUNTRY_ID")
    private String custCountryId;
    @Column(name = "CUST_EMAIL_ADDR", length = 256)
    private String custEmailAddr;
    @Column(name = "CUST_FAX", length = 256)
    private String custFax;
    @Column(name = "CUST_NAME", length = 256)
    private String custName;
    @Column(name = "CUST_PHONE", length = 256)
    private String custPhone;
    @Column(name = "CUST_POSTALCODE", length = 256)
    private String custPostalcode;
    @Column(name = "CUST_STATE_ID")
    private String custStateId;
    /**
     * ITEM_REF at 128 characters, and MLLOC_ID and PERMIT_NO at 64, match the lengths of the same
     * columns in MLDLINE.
     */
    @Column(name = "ITEM_REF", length = 128)
    private String itemRef;
    /**
     * MARKING allows only 32 characters against 256 for PACK_AS, and the setter does not truncate
     * either one.
     */
    @Column(name = "MARKING", length = 32)
    private String marking;
    @Column(name = "MLLOC_ID", length = 64)
    private String mllocId;
    @Column(name = "PACK_AS", length = 256)
    private String packAs;
    @Column(name = "PERMIT_NO", length = 64)
    private String permitNo;
    /**
     * REMARK allows 2000 characters, the same limit used for REMARK in MLDDTL, MLDLINE and MLDCHG.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * The SHIP_ block mirrors CONS_ field for field, including its own SHIP_ID and SHIP_NAME, all
     * at 256 characters. Copying between the blocks takes one setter call per field, since no
     * method does it in bulk.
     */
    @Column(name = "SHIP_ADDRESS1", length = 256)
    private String shipAddress1;
    @Column(name = "SHIP_ADDRESS2", length = 256)
    private String shipAddress2;
    @Column(name = "SHIP_ADDRESS3", length = 256)
    private String shipAddress3;
    @Column(name = "SHIP_ADDRESS4", length = 256)
    private String shipAddress4;
    @Column(name = "SHIP_CITY_ID", length = 256)
    private String shipCityId;
    @Column(name = "SHIP_COUNTRY_ID", length = 256)
    private String shipCountryId;
    @Column(name = "SHIP_EMAIL_ADDR", length = 256)
    private String shipEmailAddr;
    @Column(name = "SHIP_FAX", length = 256)
    private String shipFax;
    @Column(name = "SHIP_ID", length = 256)
    private String shipId;
    @Column(name = "SHIP_NAME", length = 256)
    private String shipName;
    @Column(name = "SHIP_PHONE", length = 256)
    private String shipPhone;
    @Column(name = "SHIP_POSTALCODE", length = 256)
    private String shipPostalcode;
    @Column(name = "SHIP_STATE_ID", length = 256)
    private String shipStateId;

    public Mldmas() {
    }

    /**
     * Sets only recKey; every other field, including the audit dates and STATUS_FLG, starts null.
     */
    public Mldmas(BigDecimal recKey) {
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

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    /**
     * Accepts any Character, including null, which clears the flag.
     */
    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getAwbNo() {
        return awbNo;
    }

    public void setAwbNo(String awbNo) {
        this.awbNo = awbNo;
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

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public Date getEta() {
        return eta;
    }

    public void setEta(Date eta) {
        this.eta = eta;
    }

    public Date getEtd() {
        return etd;
    }

    public void setEtd(Date etd) {
        this.etd = etd;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getShipCurrId() {
        return shipCurrId;
    }

    public void setShipCurrId(String shipCurrId) {
        this.shipCurrId = shipCurrId;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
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

    /**
     * Returns the stored Date itself, so a caller that needs to adjust it should work on a copy to
     * avoid changing this row.
     */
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

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getConsAddress1() {
        return consAddress1;
    }

    public void setConsAddress1(String consAddress1) {
        this.consAddress1 = consAddress1;
    }

    public String getConsAddress2() {
        return consAddress2;
    }

    public void setConsAddress2(String consAddress2) {
        this.consAddress2 = consAddress2;
    }

    public String getConsAddress3() {
        return consAddress3;
    }

    public void setConsAddress3(String consAddress3) {
        this.consAddress3 = consAddress3;
    }

    public String getConsAddress4() {
        return consAddress4;
    }

    public void setConsAddress4(String consAddress4) {
        this.consAddress4 = consAddress4;
    }

    public String getConsCityId() {
        return consCityId;
    }

    public void setConsCityId(String consCityId) {
        this.consCityId = consCityId;
    }

    public String getConsCountryId() {
        return consCountryId;
    }

    public void setConsCountryId(String consCountryId) {
        this.consCountryId = consCountryId;
    }

    public String getConsEmailAddr() {
        return consEmailAddr;
    }

    public void setConsEmailAddr(String consEmailAddr) {
        this.consEmailAddr = consEmailAddr;
    }

    public String getConsFax() {
        return consFax;
    }

    public void setConsFax(String consFax) {
        this.consFax = consFax;
    }

    /**
     * Returns the stored text unchanged, and null until setConsId is called.
     */
    public String getConsId() {
        return consId;
    }

    public void setConsId(String consId) {
        this.consId = consId;
    }

    public String getConsName() {
        return consName;
    }

    public void setConsName(String consName) {
        this.consName = consName;
    }

    public String getConsPhone() {
        return consPhone;
    }

    public void setConsPhone(String consPhone) {
        this.consPhone = consPhone;
    }

    public String getConsPostalcode() {
        return consPostalcode;
    }

    public void setConsPostalcode(String consPostalcode) {
        this.consPostalcode = consPostalcode;
    }

    public String getConsStateId() {
        return consStateId;
    }

    public void setConsStateId(String consStateId) {
        this.consStateId = consStateId;
    }

    public String getCustAddress1() {
        return custAddress1;
    }

    public void setCustAddress1(String custAddress1) {
        this.custAddress1 = custAddress1;
    }

    public String getCustAddress2() {
        return custAddress2;
    }

    public void setCustAddress2(String custAddress2) {
        this.custAddress2 = custAddress2;
    }

    public String getCustAddress3() {
        return custAddress3;
    }

    public void setCustAddress3(String custAddress3) {
        this.custAddress3 = custAddress3;
    }

    public String getCustAddress4() {
        return custAddress4;
    }

    public void setCustAddress4(String custAddress4) {
        this.custAddress4 = custAddress4;
    }

    public String getCustCityId() {
        return custCityId;
    }

    public void setCustCityId(String custCityId) {
        this.custCityId = custCityId;
    }

    public String getCustCountryId() {
        return custCountryId;
    }

    public void setCustCountryId(String custCountryId) {
        this.custCountryId = custCountryId;
    }

    public String getCustEmailAddr() {
        return custEmailAddr;
    }

    public void setCustEmailAddr(String custEmailAddr) {
        this.custEmailAddr = custEmailAddr;
    }

    public String getCustFax() {
        return custFax;
    }

    public void setCustFax(String custFax) {
        this.custFax = custFax;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public String getCustPostalcode() {
        return custPostalcode;
    }

    public void setCustPostalcode(String custPostalcode) {
        this.custPostalcode = custPostalcode;
    }

    public String getCustStateId() {
        return custStateId;
    }

    public void setCustStateId(String custStateId) {
        this.custStateId = custStateId;
    }

    public String getItemRef() {
        return itemRef;
    }

    public void setItemRef(String itemRef) {
        this.itemRef = itemRef;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getMllocId() {
        return mllocId;
    }

    public void setMllocId(String mllocId) {
        this.mllocId = mllocId;
    }

    public String getPackAs() {
        return packAs;
    }

    public void setPackAs(String packAs) {
        this.packAs = packAs;
    }

    public String getPermitNo() {
        return permitNo;
    }

    public void setPermitNo(String permitNo) {
        this.permitNo = permitNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShipAddress1() {
        return shipAddress1;
    }

    public void setShipAddress1(String shipAddress1) {
        this.shipAddress1 = shipAddress1;
    }

    public String getShipAddress2() {
        return shipAddress2;
    }

    public void setShipAddress2(String shipAddress2) {
        this.shipAddress2 = shipAddress2;
    }

    public String getShipAddress3() {
        return shipAddress3;
    }

    public void setShipAddress3(String shipAddress3) {
        this.shipAddress3 = shipAddress3;
    }

    public String getShipAddress4() {
        return shipAddress4;
    }

    public void setShipAddress4(String shipAddress4) {
        this.shipAddress4 = shipAddress4;
    }

    public String getShipCityId() {
        return shipCityId;
    }

    public void setShipCityId(String shipCityId) {
        this.shipCityId = shipCityId;
    }

    public String getShipCountryId() {
        return shipCountryId;
    }

    public void setShipCountryId(String shipCountryId) {
        this.shipCountryId = shipCountryId;
    }

    public String getShipEmailAddr() {
        return shipEmailAddr;
    }

    public void setShipEmailAddr(String shipEmailAddr) {
        this.shipEmailAddr = shipEmailAddr;
    }

    public String getShipFax() {
        return shipFax;
    }

    public void setShipFax(String shipFax) {
        this.shipFax = shipFax;
    }

    public String getShipId() {
        return shipId;
    }

    public void setShipId(String shipId) {
        this.shipId = shipId;
    }

    public String getShipName() {
        return shipName;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public String getShipPhone() {
        return shipPhone;
    }

    public void setShipPhone(String shipPhone) {
        this.shipPhone = shipPhone;
    }

    public String getShipPostalcode() {
        return shipPostalcode;
    }

    public void setShipPostalcode(String shipPostalcode) {
        this.shipPostalcode = shipPostalcode;
    }

    public String getShipStateId() {
        return shipStateId;
    }

    /**
     * Like the other SHIP_ setters, this replaces the reference with no trimming, so a value with
     * trailing spaces is stored with them.
     */
    public void setShipStateId(String shipStateId) {
        this.shipStateId = shipStateId;
    }
}
