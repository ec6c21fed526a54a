/*
 * Carries one header row's values as fields tagged with their column names, with getters and
 * setters that only store and return them. The totals, discount, tax, rate and the date and user
 * stamps are all filled from outside and never computed or cross-checked here. Among its dates
 * only docDate is marked TemporalType.TIMESTAMP, and timeStamp is a String rather than a date.
 * equals and hashCode are not overridden, so two instances holding the same recKey are unequal and
 * both survive in a set.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class PrmasView implements Serializable {

    /**
     * With the UID fixed, rows serialized before a new field was added still deserialize, leaving
     * that field null. Serialization matches fields by name, so renaming a field silently drops
     * its old value on reading.
     */
    private static final long serialVersionUID = 1L;
    /**
     * recKey uses BigDecimal, so equal values with different scale, such as 40 and 40.0, fail
     * equals and hash differently. Use compareTo, or normalise both with stripTrailingZeros,
     * before using recKey as a map key.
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
     * statusFlg and printFlg are Character wrappers that start null, and unboxing either into a
     * char before a value is set throws NullPointerException. == between two boxed Characters
     * matches equal values only from 0 to 127, which are cached, so compare them with equals.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * The ten anaId fields are declared in string order, so anaId10 sits between anaId1 and
     * anaId2. Their placement has no effect on mapping, since each names its own column. It also
     * has no effect on serialization, which matches fields by name.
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
     * beforeDisc, totalDisc, totalNet, totalTax, totalRetail and grantTotal are set independently,
     * and no method here relates them, so the bean holds whatever combination is set.
     * BigDecimal.equals treats 10.5 and 10.50 as different, so compare these amounts with
     * compareTo.
     */
    @Column(name = "BEFORE_DISC")
    private BigDecimal beforeDisc;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * custId and suppId allow 16 characters, while customercatId and suppliercatId allow 32. None
     * of the setters checks either length.
     */
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "CUSTOMERCAT_ID", length = 32)
    private String customercatId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "GRANT_TOTAL")
    private BigDecimal grantTotal;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "MARKING", length = 32)
    private String marking;
    @Column(name = "MLOWNER_ID", length = 64)
    private String mlownerId;
    @Column(name = "PRINT_FLG")
    private Character printFlg;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    /**
     * purcat1Id, purcat2Id, purcat3Id and purtypeId are independent strings; setting one never
     * clears or fills another.
     */
    @Column(name = "PURCAT1_ID", length = 32)
    private String purcat1Id;
    @Column(name = "PURCAT2_ID", length = 32)
    private String purcat2Id;
    @Column(name = "PURCAT3_ID", length = 32)
    private String purcat3Id;
    @Column(name = "PURTYPE_ID", length = 32)
    private String purtypeId;
    @Column(name = "REASON_ID", length = 32)
    private String reasonId;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SUPPLIERCAT_ID", length = 32)
    private String suppliercatId;
    @Column(name = "TOTAL_DISC")
    private BigDecimal totalDisc;
    @Column(name = "TOTAL_NET")
    private BigDecimal totalNet;
    @Column(name = "TOTAL_RETAIL")
    private BigDecimal totalRetail;
    @Column(name = "TOTAL_TAX")
    private BigDecimal totalTax;
    /**
     * tradeId, transportId and vslId are separate 32-character ids, and each setter leaves the
     * other two untouched.
     */
    @Column(name = "TRADE_ID", length = 32)
    private String tradeId;
    @Column(name = "TRANSPORT_ID", length = 32)
    private String transportId;
    /**
     * userId, createUserId and lastupdateUserId are three separate fields. Nothing here copies one
     * into another when a value changes, so the caller must set each one it needs.
     */
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VSL_ID", length = 32)
    private String vslId;
    /**
     * ourRef allows 128 characters. Like every String here, it is stored as given, including null
     * or empty.
     */
    @Column(name = "OUR_REF", length = 128)
    private String ourRef;
    /**
     * totalQty, totalVolumn and totalWeight are not computed from any line data in this class. The
     * field keeps the spelling totalVolumn to match the TOTAL_VOLUMN column. Renaming it changes
     * the getter and setter names for every caller and drops its value from older serialized
     * forms.
     */
    @Column(name = "TOTAL_QTY")
    private BigDecimal totalQty;
    @Column(name = "TOTAL_VOLUMN")
    private BigDecimal totalVolumn;
    @Column(name = "TOTAL_WEIGHT")
    private BigDecimal totalWeight;
    /**
     * copyCounts is a BigDecimal, so reading it as a count with intValue drops any fraction: 2.9
     * becomes 2.
     */
    @Column(name = "COPY_COUNTS")
    private BigDecimal copyCounts;
    @Column(name = "DLY_DATE")
    private Date dlyDate;
    /**
     * The ref strings come in three groups. ref11 to ref20 and ref51 to ref60 allow 256
     * characters, and ref1 to ref4, declared further down, allow 512. Each is stored unchanged,
     * with no length check.
     */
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
    @Column(name = "REF20", length = 256)
    private String ref20;
    @Column(name = "REF51", length = 256)
    private String ref51;
    @Column(name = "REF52", length = 256)
    private String ref52;
    @Column(name = "REF53", length = 256)
    private String ref53;
    @Column(name = "REF54", length = 256)
    private String ref54;
    @Column(name = "REF55", length = 256)
    private String ref55;
    @Column(name = "REF56", length = 256)
    private String ref56;
    @Column(name = "REF57", length = 256)
    private String ref57;
    @Column(name = "REF58", length = 256)
    private String ref58;
    @Column(name = "REF59", length = 256)
    private String ref59;
    @Column(name = "REF60", length = 256)
    private String ref60;
    /**
     * remark allows 2000 characters, the longest column in the class, yet setRemark still keeps a
     * longer value whole.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * currId and currRate are independent. Nothing here converts an amount by currRate or requires
     * a rate when a currency is set, and a null or zero currRate is accepted.
     */
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    /**
     * reasonName sits beside reasonId but is not derived from it, so both must be set for them to
     * agree.
     */
    @Column(name = "REASON_NAME", length = 256)
    private String reasonName;
    /**
     * createDate and lastupdate have no automatic stamping and stay null unless their setters are
     * called.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    /**
     * timeStamp is a 64-character String, not a Date. Any ordering on it follows String.compareTo
     * character by character, so "9" sorts after "10".
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * Leaves every field null, so a bean created this way has no recKey until setRecKey is called.
     */
    public PrmasView() {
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

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getAnaId1() {
        return anaId1;
    }

    public void setAnaId1(String anaId1) {
        this.anaId1 = anaId1;
    }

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

    public BigDecimal getBeforeDisc() {
        return beforeDisc;
    }

    /**
     * setBeforeDisc stores the value without touching totalDisc, totalNet or any other total, so
     * the caller must update related figures itself.
     */
    public void setBeforeDisc(BigDecimal beforeDisc) {
        this.beforeDisc = beforeDisc;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustomercatId() {
        return customercatId;
    }

    public void setCustomercatId(String customercatId) {
        this.customercatId = customercatId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    /**
     * getGrantTotal returns the stored BigDecimal. BigDecimal is immutable, so unlike the Date
     * getters, a caller cannot change the bean through the returned value.
     */
    public BigDecimal getGrantTotal() {
        return grantTotal;
    }

    public void setGrantTotal(BigDecimal grantTotal) {
        this.grantTotal = grantTotal;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getMlownerId() {
        return mlownerId;
    }

    public void setMlownerId(String mlownerId) {
        this.mlownerId = mlownerId;
    }

    public Character getPrintFlg() {
        return printFlg;
    }

    /**
     * setPrintFlg accepts any Character or null; no set of allowed flag values is enforced here.
     */
    public void setPrintFlg(Character printFlg) {
        this.printFlg = printFlg;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getPurcat1Id() {
        return purcat1Id;
    }

    public void setPurcat1Id(String purcat1Id) {
        this.purcat1Id = purcat1Id;
    }

    public String getPurcat2Id() {
        return purcat2Id;
    }

    public void setPurcat2Id(String purcat2Id) {
        this.purcat2Id = purcat2Id;
    }

    public String getPurcat3Id() {
        return purcat3Id;
    }

    public void setPurcat3Id(String purcat3Id) {
        this.purcat3Id = purcat3Id;
    }

    public String getPurtypeId() {
        return purtypeId;
    }

    public void setPurtypeId(String purtypeId) {
        this.purtypeId = purtypeId;
    }

    public String getReasonId() {
        return reasonId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getSuppliercatId() {
        return suppliercatId;
    }

    public void setSuppliercatId(String suppliercatId) {
        this.suppliercatId = suppliercatId;
    }

    public BigDecimal getTotalDisc() {
        return totalDisc;
    }

    public void setTotalDisc(BigDecimal totalDisc) {
        this.totalDisc = totalDisc;
    }

    public BigDecimal getTotalNet() {
        return totalNet;
    }

    public void setTotalNet(BigDecimal totalNet) {
        this.totalNet = totalNet;
    }

    public BigDecimal getTotalRetail() {
        return totalRetail;
    }

    public void setTotalRetail(BigDecimal totalRetail) {
        this.totalRetail = totalRetail;
    }

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(BigDecimal totalTax) {
        this.totalTax = totalTax;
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

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    public BigDecimal getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(BigDecimal totalQty) {
        this.totalQty = totalQty;
    }

    public BigDecimal getTotalVolumn() {
        return totalVolumn;
    }

    public void setTotalVolumn(BigDecimal totalVolumn) {
        this.totalVolumn = totalVolumn;
    }

    public BigDecimal getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(BigDecimal totalWeight) {
        this.totalWeight = totalWeight;
    }

    public BigDecimal getCopyCounts() {
        return copyCounts;
    }

    public void setCopyCounts(BigDecimal copyCounts) {
        this.copyCounts = copyCounts;
    }

    public Date getDlyDate() {
        return dlyDate;
    }

    /**
     * setDlyDate keeps the caller's Date object and getDlyDate hands back that same reference.
     * Mutating it elsewhere changes this bean, and the same holds for the other Date fields.
     */
    public void setDlyDate(Date dlyDate) {
        this.dlyDate = dlyDate;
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

    public String getRef20() {
        return ref20;
    }

    public void setRef20(String ref20) {
        this.ref20 = ref20;
    }

    public String getRef51() {
        return ref51;
    }

    public void setRef51(String ref51) {
        this.ref51 = ref51;
    }

    public String getRef52() {
        return ref52;
    }

    public void setRef52(String ref52) {
        this.ref52 = ref52;
    }

    public String getRef53() {
        return ref53;
    }

    public void setRef53(String ref53) {
        this.ref53 = ref53;
    }

    public String getRef54() {
        return ref54;
    }

    public void setRef54(String ref54) {
        this.ref54 = ref54;
    }

    public String getRef55() {
        return ref55;
    }

    public void setRef55(String ref55) {
        this.ref55 = ref55;
    }

    public String getRef56() {
        return ref56;
    }

    public void setRef56(String ref56) {
        this.ref56 = ref56;
    }

    public String getRef57() {
        return ref57;
    }

    public void setRef57(String ref57) {
        this.ref57 = ref57;
    }

    public String getRef58() {
        return ref58;
    }

    public void setRef58(String ref58) {
        this.ref58 = ref58;
    }

    public String getRef59() {
        return ref59;
    }

    public void setRef59(String ref59) {
        this.ref59 = ref59;
    }

    public String getRef60() {
        return ref60;
    }

    public void setRef60(String ref60) {
        this.ref60 = ref60;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    /**
     * getCurrRate returns null until a rate is set, so multiplying an amount by it without a null
     * check throws NullPointerException.
     */
    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public String getReasonName() {
        return reasonName;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    /**
     * No other setter calls setLastupdate, so changing a field never refreshes lastupdate; the
     * caller must set it.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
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

    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * setTimeStamp accepts any text, including text longer than 64 characters, and does not check
     * that it parses as a time.
     */
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
