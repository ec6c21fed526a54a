/*
 * Flattens document-level columns and, from LINE_REC_KEY onward, line-level columns into one
 * serializable bean. The document-level columns cover the document id and timestamp, customer and
 * address fields, references, source links and audit fields. The line-level part adds a line key
 * and number, item columns, prepare, cook and pack user and date groups, and combo, source and ori
 * keys. Every field maps to its column through @Column. Setters store values unchanged and getters
 * return them, and no method joins, checks or derives one field from another.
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
 * No serialVersionUID is declared, so the runtime computes one from the class's members; adding,
 * removing or retyping a field changes it, and streams written under the earlier shape then fail
 * with InvalidClassException.
 */
public class Enqkcx implements Serializable {

    /**
     * recKey is a BigDecimal, while srcRecKey, lineRecKey, comboRecKey and the other keys are
     * BigInteger. To compare them, convert first: new BigDecimal("12.00").toBigIntegerExact()
     * gives 12, but 12.5 throws ArithmeticException because its fraction is nonzero.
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
     * TIMESTAMP keeps both date and time of day, so documents on the same day still order by time.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * A null Character when unset; unboxing it into a char, as in a switch or a comparison with a
     * char literal, throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * Held apart from docDate; setting one never changes the other, and no order between them is
     * checked.
     */
    @Column(name = "DLY_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date dlyDate;
    /**
     * The length 2000 here, like the other lengths, describes the column only; the setter neither
     * checks nor truncates, so a 2500-character remark is held in full by the bean.
     */
    @Column(name = "LINE_REMARK", length = 2000)
    private String lineRemark;
    @Column(name = "MENU_ID", length = 32)
    private String menuId;
    @Column(name = "MENU_NAME", length = 512)
    private String menuName;
    @Column(name = "OUR_REF", length = 128)
    private String ourRef;
    @Column(name = "TIMESLOT_ID", length = 32)
    private String timeslotId;
    @Column(name = "JOB_NO", length = 64)
    private String jobNo;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "CUST_NAME", length = 256)
    private String custName;
    @Column(name = "CUST_REF", length = 128)
    private String custRef;
    @Column(name = "DLY_ZONE_ID", length = 32)
    private String dlyZoneId;
    /**
     * A String, not a Date, so it is never parsed here; sorting beans by it is string order, where
     * "10:00" sorts before "9:00".
     */
    @Column(name = "DLY_TIME", length = 256)
    private String dlyTime;
    @Column(name = "DLYTYPE_ID", length = 32)
    private String dlytypeId;
    /**
     * daddrName and daddress1 to daddress4 are independent 512-length columns. The setters do not
     * shift values between them, so a null daddress2 beside a set daddress3 keeps the gap.
     */
    @Column(name = "DADDR_NAME", length = 512)
    private String daddrName;
    @Column(name = "DADDRESS1", length = 512)
    private String daddress1;
    @Column(name = "DADDRESS2", length = 512)
    private String daddress2;
    @Column(name = "DADDRESS3", length = 512)
    private String daddress3;
    @Column(name = "DADDRESS4", length = 512)
    private String daddress4;
    @Column(name = "DCITY_ID", length = 32)
    private String dcityId;
    @Column(name = "DSTATE_ID", length = 32)
    private String dstateId;
    @Column(name = "DCOUNTRY_ID", length = 32)
    private String dcountryId;
    @Column(name = "DPOSTALCODE", length = 64)
    private String dpostalcode;
    @Column(name = "DPHONE", length = 64)
    private String dphone;
    @Column(name = "DFAX", length = 64)
    private String dfax;
    @Column(name = "DZONE_ID", length = 32)
    private String dzoneId;
    @Column(name = "DATTN_TO", length = 256)
    private String dattnTo;
    /**
     * ref1 to ref4 are four separate columns of the same length with no link between them; each
     * setter touches only its own field.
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
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    /**
     * srcRecKey goes with srcCode, srcLocId, srcDocId and srcDocDate, but each is set on its own.
     * Setting srcRecKey fills none of the others, so any subset may be null.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    @Column(name = "SRC_DOC_DATE")
    private Date srcDocDate;
    /**
     * createDate, createUserId, lastupdate and lastupdateUserId are set only by callers. Nothing
     * here stamps them, so setLastupdateUserId leaves lastupdate unchanged.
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
     * A whole-number BigInteger with no scale, unlike recKey, so two equal values are always equal
     * by equals.
     */
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    /**
     * BigDecimal equals compares scale, so a lineNo of 2 and one of 2.0 are not equal by equals
     * but are equal by compareTo. Use compareTo when sorting or matching line numbers; it also
     * places 2.5 between 2 and 3.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "LINE_REF", length = 128)
    private String lineRef;
    /**
     * Character, so null when unset; kept apart from the document's statusFlg and from
     * lineStatusFlg.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "MODEL", length = 128)
    private String model;
    @Column(name = "UOM", length = 16)
    private String uom;
    /**
     * Being a BigDecimal, the price keeps exact decimal digits through add and multiply. Going
     * through doubleValue loses them, as 0.1 + 0.2 as doubles gives 0.30000000000000004.
     */
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    @Column(name = "WHPACKAGE_ID", length = 16)
    private String whpackageId;
    @Column(name = "MENU_NAME_LANG", length = 512)
    private String menuNameLang;
    /**
     * uomRatio, uomId and uom are three separate fields. Setting one does not update or check the
     * others, so a ratio may be present with a null uomId.
     */
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "LINE_REF1", length = 128)
    private String lineRef1;
    @Column(name = "LINE_REF2", length = 128)
    private String lineRef2;
    @Column(name = "LINE_REF3", length = 128)
    private String lineRef3;
    @Column(name = "LINE_REF4", length = 128)
    private String lineRef4;
    /**
     * Independent of statusFlg: setting the line flag leaves the document flag as it was, and the
     * reverse.
     */
    @Column(name = "LINE_STATUS_FLG")
    private Character lineStatusFlg;
    /**
     * The prepare, cook and pack groups each pair a user id with a start and a stop date. Each
     * setter stores one value alone, so the bean checks no order between start and stop and
     * accepts a stop without a start.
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
     * comboRecKey and comboLineRecKey are stored separately; the bean does not require both to be
     * set together, so either may be null while the other holds a value.
     */
    @Column(name = "COMBO_REC_KEY")
    private BigInteger comboRecKey;
    @Column(name = "COMBO_LINE_REC_KEY")
    private BigInteger comboLineRecKey;
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    /**
     * Like srcLineRecKey above, a plain BigInteger holder that no method reads or fills from
     * another key.
     */
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;
    @Column(name = "DESCRIPTION", length = 512)
    private String description;

    /**
     * Leaves every field null; callers set only the columns they need, so every getter may return
     * null.
     */
    public Enqkcx() {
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
     * Returns the stored Date itself, not a copy, so calling setTime on the result changes this
     * bean's docDate.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the caller's Date reference, so changing that Date after this call also changes what
     * getDocDate returns.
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

    public Date getDlyDate() {
        return dlyDate;
    }

    public void setDlyDate(Date dlyDate) {
        this.dlyDate = dlyDate;
    }

    public String getLineRemark() {
        return lineRemark;
    }

    public void setLineRemark(String lineRemark) {
        this.lineRemark = lineRemark;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    public String getTimeslotId() {
        return timeslotId;
    }

    public void setTimeslotId(String timeslotId) {
        this.timeslotId = timeslotId;
    }

    public String getJobNo() {
        return jobNo;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustRef() {
        return custRef;
    }

    public void setCustRef(String custRef) {
        this.custRef = custRef;
    }

    public String getDlyZoneId() {
        return dlyZoneId;
    }

    public void setDlyZoneId(String dlyZoneId) {
        this.dlyZoneId = dlyZoneId;
    }

    public String getDlyTime() {
        return dlyTime;
    }

    public void setDlyTime(String dlyTime) {
        this.dlyTime = dlyTime;
    }

    public String getDlytypeId() {
        return dlytypeId;
    }

    public void setDlytypeId(String dlytypeId) {
        this.dlytypeId = dlytypeId;
    }

    public String getDaddrName() {
        return daddrName;
    }

    public void setDaddrName(String daddrName) {
        this.daddrName = daddrName;
    }

    public String getDaddress1() {
        return daddress1;
    }

    public void setDaddress1(String daddress1) {
        this.daddress1 = daddress1;
    }

    public String getDaddress2() {
        return daddress2;
    }

    public void setDaddress2(String daddress2) {
        this.daddress2 = daddress2;
    }

    public String getDaddress3() {
        return daddress3;
    }

    public void setDaddress3(String daddress3) {
        this.daddress3 = daddress3;
    }

    public String getDaddress4() {
        return daddress4;
    }

    public void setDaddress4(String daddress4) {
        this.daddress4 = daddress4;
    }

    public String getDcityId() {
        return dcityId;
    }

    public void setDcityId(String dcityId) {
        this.dcityId = dcityId;
    }

    public String getDstateId() {
        return dstateId;
    }

    public void setDstateId(String dstateId) {
        this.dstateId = dstateId;
    }

    public String getDcountryId() {
        return dcountryId;
    }

    public void setDcountryId(String dcountryId) {
        this.dcountryId = dcountryId;
    }

    public String getDpostalcode() {
        return dpostalcode;
    }

    public void setDpostalcode(String dpostalcode) {
        this.dpostalcode = dpostalcode;
    }

    public String getDphone() {
        return dphone;
    }

    public void setDphone(String dphone) {
        this.dphone = dphone;
    }

    public String getDfax() {
        return dfax;
    }

    public void setDfax(String dfax) {
        this.dfax = dfax;
    }

    public String getDzoneId() {
        return dzoneId;
    }

    public void setDzoneId(String dzoneId) {
        this.dzoneId = dzoneId;
    }

    public String getDattnTo() {
        return dattnTo;
    }

    public void setDattnTo(String dattnTo) {
        this.dattnTo = dattnTo;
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

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public Date getSrcDocDate() {
        return srcDocDate;
    }

    public void setSrcDocDate(Date srcDocDate) {
        this.srcDocDate = srcDocDate;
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

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    /**
     * BigDecimal is immutable, so handing out the stored instance lets no caller change lineNo
     * through it.
     */
    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getLineRef() {
        return lineRef;
    }

    public void setLineRef(String lineRef) {
        this.lineRef = lineRef;
    }

    /**
     * Returns the wrapper; comparing it with a char literal unboxes it and throws
     * NullPointerException while lineType is unset.
     */
    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public String getWhpackageId() {
        return whpackageId;
    }

    public void setWhpackageId(String whpackageId) {
        this.whpackageId = whpackageId;
    }

    public String getMenuNameLang() {
        return menuNameLang;
    }

    public void setMenuNameLang(String menuNameLang) {
        this.menuNameLang = menuNameLang;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getLineRef1() {
        return lineRef1;
    }

    public void setLineRef1(String lineRef1) {
        this.lineRef1 = lineRef1;
    }

    public String getLineRef2() {
        return lineRef2;
    }

    public void setLineRef2(String lineRef2) {
        this.lineRef2 = lineRef2;
    }

    public String getLineRef3() {
        return lineRef3;
    }

    public void setLineRef3(String lineRef3) {
        this.lineRef3 = lineRef3;
    }

    public String getLineRef4() {
        return lineRef4;
    }

    public void setLineRef4(String lineRef4) {
        this.lineRef4 = lineRef4;
    }

    public Character getLineStatusFlg() {
        return lineStatusFlg;
    }

    public void setLineStatusFlg(Character lineStatusFlg) {
        this.lineStatusFlg = lineStatusFlg;
    }

    public String getPrepareUserId() {
        return prepareUserId;
    }

    public void setPrepareUserId(String prepareUserId) {
        this.prepareUserId = prepareUserId;
    }

    /**
     * Like getDocDate, returns the stored Date instance, so mutating it alters the bean's
     * prepareStartDate.
     */
    public Date getPrepareStartDate() {
        return prepareStartDate;
    }

    public void setPrepareStartDate(Date prepareStartDate) {
        this.prepareStartDate = prepareStartDate;
    }

    public Date getPrepareStopDate() {
        return prepareStopDate;
    }

    public void setPrepareStopDate(Date prepareStopDate) {
        this.prepareStopDate = prepareStopDate;
    }

    public String getCookUserId() {
        return cookUserId;
    }

    public void setCookUserId(String cookUserId) {
        this.cookUserId = cookUserId;
    }

    public Date getCookStartDate() {
        return cookStartDate;
    }

    public void setCookStartDate(Date cookStartDate) {
        this.cookStartDate = cookStartDate;
    }

    public Date getCookStopDate() {
        return cookStopDate;
    }

    public void setCookStopDate(Date cookStopDate) {
        this.cookStopDate = cookStopDate;
    }

    public String getPackUserId() {
        return packUserId;
    }

    public void setPackUserId(String packUserId) {
        this.packUserId = packUserId;
    }

    public Date getPackStartDate() {
        return packStartDate;
    }

    public void setPackStartDate(Date packStartDate) {
        this.packStartDate = packStartDate;
    }

    public Date getPackStopDate() {
        return packStopDate;
    }

    public void setPackStopDate(Date packStopDate) {
        this.packStopDate = packStopDate;
    }

    public BigInteger getComboRecKey() {
        return comboRecKey;
    }

    public void setComboRecKey(BigInteger comboRecKey) {
        this.comboRecKey = comboRecKey;
    }

    public BigInteger getComboLineRecKey() {
        return comboLineRecKey;
    }

    public void setComboLineRecKey(BigInteger comboLineRecKey) {
        this.comboLineRecKey = comboLineRecKey;
    }

    public BigInteger getSrcLineRecKey() {
        return srcLineRecKey;
    }

    public void setSrcLineRecKey(BigInteger srcLineRecKey) {
        this.srcLineRecKey = srcLineRecKey;
    }

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
