/*
 * Carries one row of columns as a serializable bean, each field bound by @Column to a column name
 * with a declared length for text. The columns include a document id and date, a status flag,
 * customer and location codes, three debit and three credit account slots with type flags,
 * commission rates and totals, contact and address text, and audit dates. Accessors only read or
 * write their own field, so nothing is validated, converted or computed here, and every value
 * stays null until set.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class StatmasView implements Serializable {

    /**
     * A fixed identifier keeps serialized instances readable after fields are added or removed.
     * New fields then come back null instead of the read failing with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * A BigDecimal key beside the BigInteger vouPostKey. BigDecimal.equals returns false for a
     * BigInteger, and also for the same number at another scale such as 7 and 7.0, so convert and
     * use compareTo when matching keys.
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
     * TIMESTAMP keeps the time of day, so a document dated at 08:15 differs from one at 16:40 on
     * the same day.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * Nullable single character: an unset flag is null, not the char zero value, and no method
     * here limits which characters are allowed.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "APP_CODE", length = 32)
    private String appCode;
    @Column(name = "CITY_ID", length = 32)
    private String cityId;
    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;
    /**
     * crAccId is declared with length 16 while crAccId2 and crAccId3 allow 32. A 20-character id
     * therefore fits the declared width of slots 2 and 3 but not slot 1; nothing here checks
     * either.
     */
    @Column(name = "CR_ACC_ID", length = 16)
    private String crAccId;
    @Column(name = "CR_ACC_ID2", length = 32)
    private String crAccId2;
    @Column(name = "CR_ACC_ID3", length = 32)
    private String crAccId3;
    /**
     * Each numbered credit slot has its own Character type field, but nothing in code ties
     * crAccType to crAccId, so clearing an id leaves its type as it was.
     */
    @Column(name = "CR_ACC_TYPE")
    private Character crAccType;
    @Column(name = "CR_ACC_TYPE2")
    private Character crAccType2;
    @Column(name = "CR_ACC_TYPE3")
    private Character crAccType3;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * custId is limited to 16 characters by declaration, like deptId and projId, while most other
     * ids allow 32.
     */
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    /**
     * All three debit account ids allow 32 characters, unlike crAccId, and each has a matching
     * nullable Character type field below.
     */
    @Column(name = "DR_ACC_ID", length = 32)
    private String drAccId;
    @Column(name = "DR_ACC_ID2", length = 32)
    private String drAccId2;
    @Column(name = "DR_ACC_ID3", length = 32)
    private String drAccId3;
    @Column(name = "DR_ACC_TYPE")
    private Character drAccType;
    @Column(name = "DR_ACC_TYPE2")
    private Character drAccType2;
    @Column(name = "DR_ACC_TYPE3")
    private Character drAccType3;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "MARKING", length = 32)
    private String marking;
    @Column(name = "MLOWNER_ID", length = 64)
    private String mlownerId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "ROLE_ID", length = 32)
    private String roleId;
    @Column(name = "STATE_ID", length = 32)
    private String stateId;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    /**
     * The totals are stored, not computed. Setting totalInv to 100 and totalCrn to 20 leaves
     * totalNet at whatever was last set, so a caller that changes one total updates the others
     * itself if they should agree.
     */
    @Column(name = "TOTAL_COMM")
    private BigDecimal totalComm;
    @Column(name = "TOTAL_CRN")
    private BigDecimal totalCrn;
    @Column(name = "TOTAL_DRN")
    private BigDecimal totalDrn;
    @Column(name = "TOTAL_INV")
    private BigDecimal totalInv;
    @Column(name = "TOTAL_NET")
    private BigDecimal totalNet;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * vouPostKey is a BigInteger, so comparing it with recKey needs new BigDecimal(vouPostKey) and
     * compareTo rather than equals.
     */
    @Column(name = "VOU_POST_KEY")
    private BigInteger vouPostKey;
    @Column(name = "VSL_ID", length = 32)
    private String vslId;
    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;
    /**
     * custRef and ourRef allow 128 characters, less than the 512 of ref1 to ref4.
     */
    @Column(name = "CUST_REF", length = 128)
    private String custRef;
    @Column(name = "OUR_REF", length = 128)
    private String ourRef;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * copyCounts has no increment method, so a caller must read it, add one and set it back. A
     * never-set value is null, so adding to it directly throws NullPointerException.
     */
    @Column(name = "COPY_COUNTS")
    private BigDecimal copyCounts;
    /**
     * ref2 to ref4 are declared here while ref1 is declared further down; each field maps by its
     * own column name, not by its position.
     */
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    /**
     * The timestamp is a String of up to 64 characters, never parsed here. Text order goes
     * character by character, so "9" sorts after "10".
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * activeFax is a separate String from fax further down; neither setter touches the other.
     */
    @Column(name = "ACTIVE_FAX", length = 64)
    private String activeFax;
    @Column(name = "ADDR_NAME", length = 512)
    private String addrName;
    @Column(name = "ADDRESS1", length = 512)
    private String address1;
    @Column(name = "ADDRESS2", length = 512)
    private String address2;
    @Column(name = "ADDRESS3", length = 512)
    private String address3;
    @Column(name = "ADDRESS4", length = 512)
    private String address4;
    /**
     * amtSpell is plain text of up to 256 characters, and no setter updates it when totalNet or
     * any other amount changes.
     */
    @Column(name = "AMT_SPELL", length = 256)
    private String amtSpell;
    /**
     * attnTo and ccTo are single Strings of up to 256 characters, so any list of names is held as
     * one text value.
     */
    @Column(name = "ATTN_TO", length = 256)
    private String attnTo;
    @Column(name = "CC_TO", length = 256)
    private String ccTo;
    /**
     * The three commission rates and totalComm, totalComm2 and totalComm3 are unlinked. Setting
     * commRate to 5 with totalInv at 200 leaves totalComm unchanged, so any product is worked out
     * by the caller.
     */
    @Column(name = "COMM_RATE")
    private BigDecimal commRate;
    @Column(name = "COMM_RATE2")
    private BigDecimal commRate2;
    @Column(name = "COMM_RATE3")
    private BigDecimal commRate3;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * dueDate is stored as given and not derived from docDate or termId. Like the other Date
     * fields, it is a mutable object shared with the caller.
     */
    @Column(name = "DUE_DATE")
    private Date dueDate;
    @Column(name = "FAX", length = 64)
    private String fax;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "PHONE", length = 64)
    private String phone;
    @Column(name = "POSTALCODE", length = 64)
    private String postalcode;
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "TOTAL_COMM2")
    private BigDecimal totalComm2;
    @Column(name = "TOTAL_COMM3")
    private BigDecimal totalComm3;
    /**
     * createDate and lastupdate get no automatic value: with no lifecycle callback here, they hold
     * whatever a caller last set.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * Every field starts null. The public no-argument form lets reflective tools and deserializers
     * build the bean, so keep it alongside any new constructor.
     */
    public StatmasView() {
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
     * Returns the stored Date itself, so calling setTime on the result changes this bean's docDate
     * as well.
     */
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

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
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

    public String getCrAccId() {
        return crAccId;
    }

    /**
     * Accepts any length; an id over the declared 16 characters is kept in full.
     */
    public void setCrAccId(String crAccId) {
        this.crAccId = crAccId;
    }

    public String getCrAccId2() {
        return crAccId2;
    }

    public void setCrAccId2(String crAccId2) {
        this.crAccId2 = crAccId2;
    }

    public String getCrAccId3() {
        return crAccId3;
    }

    public void setCrAccId3(String crAccId3) {
        this.crAccId3 = crAccId3;
    }

    /**
     * Returns null when unset, and unboxing that straight into a char throws NullPointerException.
     */
    public Character getCrAccType() {
        return crAccType;
    }

    public void setCrAccType(Character crAccType) {
        this.crAccType = crAccType;
    }

    public Character getCrAccType2() {
        return crAccType2;
    }

    public void setCrAccType2(Character crAccType2) {
        this.crAccType2 = crAccType2;
    }

    public Character getCrAccType3() {
        return crAccType3;
    }

    public void setCrAccType3(Character crAccType3) {
        this.crAccType3 = crAccType3;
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDrAccId() {
        return drAccId;
    }

    public void setDrAccId(String drAccId) {
        this.drAccId = drAccId;
    }

    public String getDrAccId2() {
        return drAccId2;
    }

    public void setDrAccId2(String drAccId2) {
        this.drAccId2 = drAccId2;
    }

    public String getDrAccId3() {
        return drAccId3;
    }

    public void setDrAccId3(String drAccId3) {
        this.drAccId3 = drAccId3;
    }

    public Character getDrAccType() {
        return drAccType;
    }

    public void setDrAccType(Character drAccType) {
        this.drAccType = drAccType;
    }

    public Character getDrAccType2() {
        return drAccType2;
    }

    public void setDrAccType2(Character drAccType2) {
        this.drAccType2 = drAccType2;
    }

    public Character getDrAccType3() {
        return drAccType3;
    }

    public void setDrAccType3(Character drAccType3) {
        this.drAccType3 = drAccType3;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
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

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public BigDecimal getTotalComm() {
        return totalComm;
    }

    public void setTotalComm(BigDecimal totalComm) {
        this.totalComm = totalComm;
    }

    public BigDecimal getTotalCrn() {
        return totalCrn;
    }

    public void setTotalCrn(BigDecimal totalCrn) {
        this.totalCrn = totalCrn;
    }

    public BigDecimal getTotalDrn() {
        return totalDrn;
    }

    public void setTotalDrn(BigDecimal totalDrn) {
        this.totalDrn = totalDrn;
    }

    public BigDecimal getTotalInv() {
        return totalInv;
    }

    public void setTotalInv(BigDecimal totalInv) {
        this.totalInv = totalInv;
    }

    /**
     * Returns the last value set, never a sum of totalInv, totalCrn and totalDrn; it is null if
     * never set.
     */
    public BigDecimal getTotalNet() {
        return totalNet;
    }

    public void setTotalNet(BigDecimal totalNet) {
        this.totalNet = totalNet;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public BigInteger getVouPostKey() {
        return vouPostKey;
    }

    public void setVouPostKey(BigInteger vouPostKey) {
        this.vouPostKey = vouPostKey;
    }

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getCustRef() {
        return custRef;
    }

    public void setCustRef(String custRef) {
        this.custRef = custRef;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getCopyCounts() {
        return copyCounts;
    }

    public void setCopyCounts(BigDecimal copyCounts) {
        this.copyCounts = copyCounts;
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

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getActiveFax() {
        return activeFax;
    }

    public void setActiveFax(String activeFax) {
        this.activeFax = activeFax;
    }

    public String getAddrName() {
        return addrName;
    }

    public void setAddrName(String addrName) {
        this.addrName = addrName;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAddress3() {
        return address3;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public String getAddress4() {
        return address4;
    }

    public void setAddress4(String address4) {
        this.address4 = address4;
    }

    public String getAmtSpell() {
        return amtSpell;
    }

    public void setAmtSpell(String amtSpell) {
        this.amtSpell = amtSpell;
    }

    public String getAttnTo() {
        return attnTo;
    }

    public void setAttnTo(String attnTo) {
        this.attnTo = attnTo;
    }

    public String getCcTo() {
        return ccTo;
    }

    public void setCcTo(String ccTo) {
        this.ccTo = ccTo;
    }

    public BigDecimal getCommRate() {
        return commRate;
    }

    /**
     * Accepts any rate, including zero or negative, and stores it unchanged.
     */
    public void setCommRate(BigDecimal commRate) {
        this.commRate = commRate;
    }

    public BigDecimal getCommRate2() {
        return commRate2;
    }

    public void setCommRate2(BigDecimal commRate2) {
        this.commRate2 = commRate2;
    }

    public BigDecimal getCommRate3() {
        return commRate3;
    }

    public void setCommRate3(BigDecimal commRate3) {
        this.commRate3 = commRate3;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    /**
     * Hands back the same Date object the setter stored, so the caller and this bean share it.
     */
    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getRef1() {
        return ref1;
    }

    /**
     * No length check against the declared 512 characters.
     */
    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public BigDecimal getTotalComm2() {
        return totalComm2;
    }

    public void setTotalComm2(BigDecimal totalComm2) {
        this.totalComm2 = totalComm2;
    }

    public BigDecimal getTotalComm3() {
        return totalComm3;
    }

    public void setTotalComm3(BigDecimal totalComm3) {
        this.totalComm3 = totalComm3;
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
     * Stores the caller's Date reference directly; no other setter updates this value
     * automatically.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}
