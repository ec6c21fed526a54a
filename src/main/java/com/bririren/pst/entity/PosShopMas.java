/*
 * Holds one POS_SHOP_MAS record as a plain bean, the widest of these row types. It carries
 * identifiers, address and contact text, eight cat slots, ten anaId slots, single-character flags,
 * Short point and round-type settings, BigDecimal amounts and rates, and audit columns. Each field
 * is tied to its column by @Column name, and the declared lengths describe the column, not a
 * check. Setters store arguments as passed and getters return the stored references, so a new
 * instance is all nulls. equals and hashCode come from Object.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_SHOP_MAS.
 */
@Table(name = "POS_SHOP_MAS")
public class PosShopMas implements Serializable {

    /**
     * recKey is the only value either constructor sets. BigDecimal equals compares scale too, so
     * new BigDecimal("5") and new BigDecimal("5.0") are unequal, although compareTo returns 0 for
     * them.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * orgId and locId declare length 8, the narrowest text columns in the row. A nine-character id
     * is still accepted by its setter, since nothing here measures it.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * Flags use the Character wrapper rather than char, so an unset column can be held as null.
     * The same holds for every other Flg field and for discCalType, docIdType, mallFileType,
     * mallFtpMode, posType and type.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * The four address lines are independent 256-length columns. No method joins them or requires
     * them to be filled in order.
     */
    @Column(name = "ADDRESS1", length = 256)
    private String address1;
    @Column(name = "ADDRESS2", length = 256)
    private String address2;
    @Column(name = "ADDRESS3", length = 256)
    private String address3;
    @Column(name = "ADDRESS4", length = 256)
    private String address4;
    /**
     * From here on, the fields follow alphabetical column order, which is why ANA_ID10 sits
     * between ANA_ID1 and ANA_ID2. Compared character by character, the seventh characters are '1'
     * and '2', so "ANA_ID10" sorts first. Declaration order has no effect on the name-based
     * mapping.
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
    @Column(name = "BATCH_FLG")
    private Character batchFlg;
    @Column(name = "CASH_CARRY_FLG")
    private Character cashCarryFlg;
    /**
     * These eight cat slots carry the same column names and 16-character lengths as in
     * PosShopException, but no code links the two classes or the slots to each other.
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
    @Column(name = "CITY_ID", length = 64)
    private String cityId;
    @Column(name = "CMBPLU_FLG")
    private Character cmbpluFlg;
    @Column(name = "CO_REG_NO", length = 256)
    private String coRegNo;
    @Column(name = "COUNTRY_ID", length = 64)
    private String countryId;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * custId is declared 16 long while custIdF is 256, and the same split exists between orgId (8)
     * and orgIdF (256). These are separate columns, and no accessor copies or checks one against
     * the other.
     */
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "CUST_ID_F", length = 256)
    private String custIdF;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    /**
     * detailPoint, headPoint and qtyPoint, with their matching RoundType fields, are Short.
     * Callers passing an int must cast, as in setDetailPoint((short) 2), and a cast such as
     * (short) 40000 wraps to -25536, because 40000 - 65536 = -25536.
     */
    @Column(name = "DETAIL_POINT")
    private Short detailPoint;
    /**
     * No method here applies a round type to any amount; the Short is only stored and returned,
     * and null stays null.
     */
    @Column(name = "DETAIL_ROUND_TYPE")
    private Short detailRoundType;
    @Column(name = "DISC_CAL_TYPE")
    private Character discCalType;
    /**
     * distRate, mallRate and taxRate accept any BigDecimal, including negatives and any scale. No
     * setter normalises them, so 0.1 and 0.10 are kept as values that equals tells apart.
     */
    @Column(name = "DIST_RATE")
    private BigDecimal distRate;
    @Column(name = "DOC_ID_TYPE")
    private Character docIdType;
    @Column(name = "EMAIL_ADDR", length = 256)
    private String emailAddr;
    @Column(name = "EXP_AR_FLG")
    private Character expArFlg;
    @Column(name = "FAX", length = 256)
    private String fax;
    /**
     * floatAmount and promisedAmt likewise keep whatever scale they are given. Compare them with
     * compareTo, since BigDecimal.ZERO.equals(new BigDecimal("0.00")) is false.
     */
    @Column(name = "FLOAT_AMOUNT")
    private BigDecimal floatAmount;
    @Column(name = "FORMULA_ID", length = 64)
    private String formulaId;
    @Column(name = "HEAD_POINT")
    private Short headPoint;
    @Column(name = "HEAD_ROUND_TYPE")
    private Short headRoundType;
    @Column(name = "INV_CTL_FLG")
    private Character invCtlFlg;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "LUMPSUM_DISC_PWD", length = 256)
    private String lumpsumDiscPwd;
    @Column(name = "LUMPSUM_DISC_PWD_FLG")
    private Character lumpsumDiscPwdFlg;
    @Column(name = "MALL_FILE_TYPE")
    private Character mallFileType;
    @Column(name = "MALL_FTP_ADDR", length = 256)
    private String mallFtpAddr;
    @Column(name = "MALL_FTP_ID", length = 64)
    private String mallFtpId;
    @Column(name = "MALL_FTP_MODE")
    private Character mallFtpMode;
    @Column(name = "MALL_FTP_PWD", length = 256)
    private String mallFtpPwd;
    @Column(name = "MALL_FTP_USER", length = 256)
    private String mallFtpUser;
    @Column(name = "MALL_RATE")
    private BigDecimal mallRate;
    @Column(name = "MINPRICE_CTL_FLG")
    private Character minpriceCtlFlg;
    @Column(name = "OPEN_PLU_CODE", length = 256)
    private String openPluCode;
    @Column(name = "OPEN_PLU_NAME", length = 256)
    private String openPluName;
    @Column(name = "ORG_ID_F", length = 256)
    private String orgIdF;
    @Column(name = "PHONE", length = 256)
    private String phone;
    @Column(name = "PIC", length = 256)
    private String pic;
    @Column(name = "PM_ID", length = 64)
    private String pmId;
    @Column(name = "POSTALCODE", length = 256)
    private String postalcode;
    @Column(name = "POS_TYPE")
    private Character posType;
    @Column(name = "PROMISED_AMT")
    private BigDecimal promisedAmt;
    @Column(name = "QTY_POINT")
    private Short qtyPoint;
    @Column(name = "QTY_ROUND_TYPE")
    private Short qtyRoundType;
    /**
     * ref1 and ref2 declare 512 characters and remark declares 2000, the widest column here.
     * Setters pass longer strings through untouched, because nothing in this class truncates.
     */
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF_CURR_ID1", length = 64)
    private String refCurrId1;
    @Column(name = "REF_CURR_ID2", length = 64)
    private String refCurrId2;
    /**
     * refShopId is a separate 64-length column from shopId. Nothing here requires the two to match
     * or differ.
     */
    @Column(name = "REF_SHOP_ID", length = 64)
    private String refShopId;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "RIGHT_FLG")
    private Character rightFlg;
    @Column(name = "SALES_ACC_ID", length = 64)
    private String salesAccId;
    @Column(name = "SALUTATORY1", length = 256)
    private String salutatory1;
    @Column(name = "SALUTATORY2", length = 256)
    private String salutatory2;
    @Column(name = "SCROLL_FLG")
    private Character scrollFlg;
    @Column(name = "SELFORDER_FLG")
    private Character selforderFlg;
    /**
     * settlementDay and synTime are also Short. Nothing here limits their range, so 0 or -1 are
     * stored as given.
     */
    @Column(name = "SETTLEMENT_DAY")
    private Short settlementDay;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "SHOP_NAME", length = 256)
    private String shopName;
    @Column(name = "SHOP_NAME_LANG", length = 256)
    private String shopNameLang;
    @Column(name = "SHOPTYPE_ID", length = 64)
    private String shoptypeId;
    @Column(name = "STATE_ID", length = 64)
    private String stateId;
    @Column(name = "STORE_ID", length = 64)
    private String storeId;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SYN_TIME")
    private Short synTime;
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    @Column(name = "TAX_REG_NO", length = 256)
    private String taxRegNo;
    /**
     * TYPE is a Character like the flags. getType returns null when unset, and switching on that
     * result unboxes it and throws NullPointerException.
     */
    @Column(name = "TYPE")
    private Character type;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VERIFY_FLOAT_FLG")
    private Character verifyFloatFlg;
    @Column(name = "VIP_PTS_FLG")
    private Character vipPtsFlg;
    @Column(name = "WF_ID", length = 64)
    private String wfId;
    @Column(name = "WORK_LOC_ID", length = 64)
    private String workLocId;
    @Column(name = "ZONE_ID", length = 64)
    private String zoneId;
    /**
     * timeStamp is kept as a String of up to 64 characters, separate from the Date-typed
     * createDate and lastupdate. No method parses it or keeps it in step with them.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * Nothing in this class fills createDate or lastupdate; they stay null until a setter is
     * called.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * The explicit no-argument constructor is needed by code that creates instances reflectively.
     * Declaring the recKey constructor removes the default one the compiler would otherwise add.
     */
    public PosShopMas() {
    }

    /**
     * Sets only recKey; every other field, flags and audit dates included, starts null.
     */
    public PosShopMas(BigDecimal recKey) {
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

    /**
     * Returns null when the flag was never set. Comparing the result to a char literal, as in
     * getStatusFlg() == 'Y', unboxes it and throws NullPointerException in that case, while
     * Character.valueOf('Y').equals(getStatusFlg()) simply returns false.
     */
    public Character getStatusFlg() {
        return statusFlg;
    }

    /**
     * Autoboxing lets callers pass a char literal, so setStatusFlg('A') stores
     * Character.valueOf('A'). Passing null clears the flag.
     */
    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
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

    public String getAnaId1() {
        return anaId1;
    }

    public void setAnaId1(String anaId1) {
        this.anaId1 = anaId1;
    }

    /**
     * getAnaId10 sits beside getAnaId1 because the accessors follow the same alphabetical column
     * order as the fields, not numeric order.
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

    public Character getBatchFlg() {
        return batchFlg;
    }

    public void setBatchFlg(Character batchFlg) {
        this.batchFlg = batchFlg;
    }

    public Character getCashCarryFlg() {
        return cashCarryFlg;
    }

    public void setCashCarryFlg(Character cashCarryFlg) {
        this.cashCarryFlg = cashCarryFlg;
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

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public Character getCmbpluFlg() {
        return cmbpluFlg;
    }

    public void setCmbpluFlg(Character cmbpluFlg) {
        this.cmbpluFlg = cmbpluFlg;
    }

    public String getCoRegNo() {
        return coRegNo;
    }

    public void setCoRegNo(String coRegNo) {
        this.coRegNo = coRegNo;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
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

    public String getCustIdF() {
        return custIdF;
    }

    public void setCustIdF(String custIdF) {
        this.custIdF = custIdF;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    /**
     * Returns the boxed Short or null. Assigning it straight to a short or int unboxes it and
     * throws NullPointerException when unset.
     */
    public Short getDetailPoint() {
        return detailPoint;
    }

    /**
     * No range check is made; any short from -32768 to 32767, or null, is stored.
     */
    public void setDetailPoint(Short detailPoint) {
        this.detailPoint = detailPoint;
    }

    public Short getDetailRoundType() {
        return detailRoundType;
    }

    public void setDetailRoundType(Short detailRoundType) {
        this.detailRoundType = detailRoundType;
    }

    public Character getDiscCalType() {
        return discCalType;
    }

    public void setDiscCalType(Character discCalType) {
        this.discCalType = discCalType;
    }

    /**
     * BigDecimal is immutable, so callers cannot alter the field through the returned value and
     * must call setDistRate to change it.
     */
    public BigDecimal getDistRate() {
        return distRate;
    }

    public void setDistRate(BigDecimal distRate) {
        this.distRate = distRate;
    }

    public Character getDocIdType() {
        return docIdType;
    }

    public void setDocIdType(Character docIdType) {
        this.docIdType = docIdType;
    }

    public String getEmailAddr() {
        return emailAddr;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public Character getExpArFlg() {
        return expArFlg;
    }

    public void setExpArFlg(Character expArFlg) {
        this.expArFlg = expArFlg;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    /**
     * Arithmetic such as getFloatAmount().add(x) yields a new value and leaves the field unchanged
     * until that value is passed to setFloatAmount.
     */
    public BigDecimal getFloatAmount() {
        return floatAmount;
    }

    public void setFloatAmount(BigDecimal floatAmount) {
        this.floatAmount = floatAmount;
    }

    public String getFormulaId() {
        return formulaId;
    }

    public void setFormulaId(String formulaId) {
        this.formulaId = formulaId;
    }

    public Short getHeadPoint() {
        return headPoint;
    }

    public void setHeadPoint(Short headPoint) {
        this.headPoint = headPoint;
    }

    public Short getHeadRoundType() {
        return headRoundType;
    }

    public void setHeadRoundType(Short headRoundType) {
        this.headRoundType = headRoundType;
    }

    public Character getInvCtlFlg() {
        return invCtlFlg;
    }

    public void setInvCtlFlg(Character invCtlFlg) {
        this.invCtlFlg = invCtlFlg;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getLumpsumDiscPwd() {
        return lumpsumDiscPwd;
    }

    public void setLumpsumDiscPwd(String lumpsumDiscPwd) {
        this.lumpsumDiscPwd = lumpsumDiscPwd;
    }

    public Character getLumpsumDiscPwdFlg() {
        return lumpsumDiscPwdFlg;
    }

    public void setLumpsumDiscPwdFlg(Character lumpsumDiscPwdFlg) {
        this.lumpsumDiscPwdFlg = lumpsumDiscPwdFlg;
    }

    public Character getMallFileType() {
        return mallFileType;
    }

    public void setMallFileType(Character mallFileType) {
        this.mallFileType = mallFileType;
    }

    public String getMallFtpAddr() {
        return mallFtpAddr;
    }

    public void setMallFtpAddr(String mallFtpAddr) {
        this.mallFtpAddr = mallFtpAddr;
    }

    public String getMallFtpId() {
        return mallFtpId;
    }

    public void setMallFtpId(String mallFtpId) {
        this.mallFtpId = mallFtpId;
    }

    public Character getMallFtpMode() {
        return mallFtpMode;
    }

    public void setMallFtpMode(Character mallFtpMode) {
        this.mallFtpMode = mallFtpMode;
    }

    public String getMallFtpPwd() {
        return mallFtpPwd;
    }

    public void setMallFtpPwd(String mallFtpPwd) {
        this.mallFtpPwd = mallFtpPwd;
    }

    public String getMallFtpUser() {
        return mallFtpUser;
    }

    public void setMallFtpUser(String mallFtpUser) {
        this.mallFtpUser = mallFtpUser;
    }

    public BigDecimal getMallRate() {
        return mallRate;
    }

    public void setMallRate(BigDecimal mallRate) {
        this.mallRate = mallRate;
    }

    public Character getMinpriceCtlFlg() {
        return minpriceCtlFlg;
    }

    public void setMinpriceCtlFlg(Character minpriceCtlFlg) {
        this.minpriceCtlFlg = minpriceCtlFlg;
    }

    public String getOpenPluCode() {
        return openPluCode;
    }

    public void setOpenPluCode(String openPluCode) {
        this.openPluCode = openPluCode;
    }

    public String getOpenPluName() {
        return openPluName;
    }

    public void setOpenPluName(String openPluName) {
        this.openPluName = openPluName;
    }

    public String getOrgIdF() {
        return orgIdF;
    }

    public void setOrgIdF(String orgIdF) {
        this.orgIdF = orgIdF;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public Character getPosType() {
        return posType;
    }

    public void setPosType(Character posType) {
        this.posType = posType;
    }

    public BigDecimal getPromisedAmt() {
        return promisedAmt;
    }

    public void setPromisedAmt(BigDecimal promisedAmt) {
        this.promisedAmt = promisedAmt;
    }

    /**
     * Like the other point fields, this returns the stored Short unchanged, or null.
     */
    public Short getQtyPoint() {
        return qtyPoint;
    }

    public void setQtyPoint(Short qtyPoint) {
        this.qtyPoint = qtyPoint;
    }

    public Short getQtyRoundType() {
        return qtyRoundType;
    }

    public void setQtyRoundType(Short qtyRoundType) {
        this.qtyRoundType = qtyRoundType;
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

    public String getRefCurrId1() {
        return refCurrId1;
    }

    public void setRefCurrId1(String refCurrId1) {
        this.refCurrId1 = refCurrId1;
    }

    public String getRefCurrId2() {
        return refCurrId2;
    }

    public void setRefCurrId2(String refCurrId2) {
        this.refCurrId2 = refCurrId2;
    }

    public String getRefShopId() {
        return refShopId;
    }

    public void setRefShopId(String refShopId) {
        this.refShopId = refShopId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Character getRightFlg() {
        return rightFlg;
    }

    public void setRightFlg(Character rightFlg) {
        this.rightFlg = rightFlg;
    }

    public String getSalesAccId() {
        return salesAccId;
    }

    public void setSalesAccId(String salesAccId) {
        this.salesAccId = salesAccId;
    }

    public String getSalutatory1() {
        return salutatory1;
    }

    public void setSalutatory1(String salutatory1) {
        this.salutatory1 = salutatory1;
    }

    public String getSalutatory2() {
        return salutatory2;
    }

    public void setSalutatory2(String salutatory2) {
        this.salutatory2 = salutatory2;
    }

    public Character getScrollFlg() {
        return scrollFlg;
    }

    public void setScrollFlg(Character scrollFlg) {
        this.scrollFlg = scrollFlg;
    }

    public Character getSelforderFlg() {
        return selforderFlg;
    }

    public void setSelforderFlg(Character selforderFlg) {
        this.selforderFlg = selforderFlg;
    }

    /**
     * Returns the Short as stored, or null; no range check happens on either read or write.
     */
    public Short getSettlementDay() {
        return settlementDay;
    }

    public void setSettlementDay(Short settlementDay) {
        this.settlementDay = settlementDay;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopNameLang() {
        return shopNameLang;
    }

    public void setShopNameLang(String shopNameLang) {
        this.shopNameLang = shopNameLang;
    }

    public String getShoptypeId() {
        return shoptypeId;
    }

    public void setShoptypeId(String shoptypeId) {
        this.shoptypeId = shoptypeId;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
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

    /**
     * Returns synTime exactly as set; no method here converts or interprets it.
     */
    public Short getSynTime() {
        return synTime;
    }

    public void setSynTime(Short synTime) {
        this.synTime = synTime;
    }

    public Character getTaxFlg() {
        return taxFlg;
    }

    public void setTaxFlg(Character taxFlg) {
        this.taxFlg = taxFlg;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    /**
     * taxRate is returned exactly as set, and no method in this class multiplies any amount by it.
     */
    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public String getTaxRegNo() {
        return taxRegNo;
    }

    public void setTaxRegNo(String taxRegNo) {
        this.taxRegNo = taxRegNo;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Character getVerifyFloatFlg() {
        return verifyFloatFlg;
    }

    public void setVerifyFloatFlg(Character verifyFloatFlg) {
        this.verifyFloatFlg = verifyFloatFlg;
    }

    public Character getVipPtsFlg() {
        return vipPtsFlg;
    }

    public void setVipPtsFlg(Character vipPtsFlg) {
        this.vipPtsFlg = vipPtsFlg;
    }

    public String getWfId() {
        return wfId;
    }

    public void setWfId(String wfId) {
        this.wfId = wfId;
    }

    public String getWorkLocId() {
        return workLocId;
    }

    public void setWorkLocId(String workLocId) {
        this.workLocId = workLocId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * The String is returned without parsing, so an empty or malformed value comes back as is.
     */
    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Returns the same Date object the field holds, not a copy, so calling setTime on the result
     * changes this row's createDate too.
     */
    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that Date show up
     * here.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    /**
     * The getter exposes the stored lastupdate Date itself, so changes made through it affect this
     * row.
     */
    public Date getLastupdate() {
        return lastupdate;
    }

    /**
     * Passing null clears lastupdate; there is no fallback to createDate or the current time.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}
