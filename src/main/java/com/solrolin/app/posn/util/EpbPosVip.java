/*
 * Holds, in public fields, the member (VIP) record that the point-of-sale works with, and fills
 * those fields from the database. getVip clears the fields. Depending on POS settings, it then
 * loads either a customer row or a POS_VIP_MAS row, which is filtered by organisation and by
 * allowed status flags. After that it adds the class name, discount and point coefficients from
 * the member class, the special note, and points from either an O2O vendor helper or a web
 * service. Lookup errors are logged and shown as messages rather than thrown, so the outcome is
 * only visible in the fields, where an empty vipId means no member is loaded.
 */
package com.solrolin.app.posn.util;

import com.bririren.ap.ReturnValueManager;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosVipClass;
import com.bririren.pst.entity.PosVipClassOrg;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.PosVipNote;
import com.solrolin.app.posn.customize.EpbZJian;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

public class EpbPosVip {  //pos_vip_mas 詳情
    /**
     * Empty after epbPosVipInit means no member is loaded; getVip compares a requested id with
     * this value to skip a reload.
     */
    public String vipId;
    public String refVipId;
    public String name;
    public String christianName;
    public String cardNo;
    public String classId;
    public String className;
    public String vipPhone1;
    public String vipPhone2;
    public String gender;
    public String address1;
    public String address2;
    public String address3;
    public String address4;
    public String cityId;       //no city
    public String stateId;      //no state
    public String countryId;    //no country
    public String postalcode;
    public String phone;
    public String fax;
    public String emailAddr;
    public String zoneId;
    public String titleId;
    public String dobDay;       //birth day
    public String dobMonth;     //birth month
    public String dobYear;      //birth year
    public String specialNote;  //特別備註
    public BigDecimal cumPts;   //累計積分
    public BigDecimal vipDisc;  //會員分類預設折扣%
    public BigDecimal vipPointCoef;  //會員分類預設一般購物積分
    public BigDecimal vipBirthdayPointCoef; //會員分類預設生日當日購物積分
    public Date refDate1;
    public Date refDate2;
    public String vipClassRemark;   //會員分類備註
    public Character encryptFlg;    //加密Flg
    /**
     * Set only from the web service reply in GetVipCumPts, or to zero when points come from the
     * O2O vendor.
     */
    public BigDecimal totalEvoucher;
    /**
     * Holds the member class's report type Character converted to a String, or empty when the
     * class is unknown.
     */
    public String reportType;
    /**
     * Initialised to "Y"; no code in this class changes it.
     */
    public String allowPointsRedeem;

    /**
     * Fallback text handed to the message lookup when an expired card is rejected in getVip.
     */
    static final public String MSG_ID_1 = "Expired vip cards will not be accepted."; 
    final static private String STRING_EMPTY = "";
    final static private String STRING_YES = "Y";
    final static private String STRING_NO = "N";

    /**
     * Puts every field back to its neutral value: strings empty, points, discount and e-voucher
     * zero, both point coefficients one, dates null. The constructor and getVip call it, and
     * getVip also calls it after rejecting an expired card.
     */
    public void epbPosVipInit() {
        vipId = STRING_EMPTY;
        refVipId = STRING_EMPTY;
        name = STRING_EMPTY;
        christianName = STRING_EMPTY;
        cardNo = STRING_EMPTY;
        classId = STRING_EMPTY;
        className = STRING_EMPTY;
        vipPhone1 = STRING_EMPTY;
        vipPhone2 = STRING_EMPTY;
        gender = STRING_EMPTY;
        address1 = STRING_EMPTY;
        address2 = STRING_EMPTY;
        address3 = STRING_EMPTY;
        address4 = STRING_EMPTY;
        cityId = STRING_EMPTY;       //no city
        stateId = STRING_EMPTY;      //no state
        countryId = STRING_EMPTY;    //no country
        postalcode = STRING_EMPTY;
        phone = STRING_EMPTY;
        fax = STRING_EMPTY;
        emailAddr = STRING_EMPTY;
        zoneId = STRING_EMPTY;
        titleId = STRING_EMPTY;
        dobDay = STRING_EMPTY;       //birth day
        dobMonth = STRING_EMPTY;     //birth month
        dobYear = STRING_EMPTY;      //birth year
        specialNote = STRING_EMPTY;  //特別備註
        cumPts = ZERO;   //累計積分
        vipDisc = ZERO;  //會員分類預設折扣%
        vipPointCoef = ONE;  //會員分類預設一般購物積分
        vipBirthdayPointCoef = ONE; //會員分類預設生日當日購物積分
        refDate1 = null;
        refDate2 = null;
        vipClassRemark = STRING_EMPTY;   //會員分類備註
        encryptFlg = NO;    //加密Flg
        totalEvoucher = ZERO;
        reportType = STRING_EMPTY;
        allowPointsRedeem = STRING_YES;
    }
    public EpbPosVip() {
        epbPosVipInit();
    }
    
    /**
     * Loads the member for vipId into this object's fields. The early returns are ordered: a
     * repeat id returns first, then vendor "B", then the reset, then a blank id.
     */
    public void getVip(String vipId) {
        try {
            // Asking again for the member already loaded returns at once, so points and class data
            // are not refreshed on a repeat call.
            if (vipId != null && vipId.length() > 0) {
                if (vipId.equals(this.vipId == null ? STRING_EMPTY : this.vipId)) {
                    return;
                }
            }
            // This return comes before the reset, so with O2O vendor "B" the previously loaded
            // member stays in place.
            if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)) {
                return;
            }
            // Clearing first means a failed or empty lookup never leaves a previous member's data
            // behind; a null or empty vipId therefore just unloads the member.
            epbPosVipInit();
            if (vipId == null || STRING_EMPTY.equals(vipId)) {
                return;
            }
            String orgId = EpbPosGlobal.epbPoslogic.epbPosSetting.orgId;
            // With the VIP/customer setting "B", members are customers: the id must pass checkVip,
            // and only id, name, class name and report type are filled.
            if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust)) {
                if (OK.equals(EpbPosCheckUtility.checkVip(vipId))) {
                    Customer customer = EpbPosLogicEx.getCustomer(vipId);
                    if (customer == null) {
                        // These writes go to the shared global instance rather than this object,
                        // while the class lookup below reads this object's classId.
                        EpbPosGlobal.epbPoslogic.epbPosVip.vipId = null;
                        EpbPosGlobal.epbPoslogic.epbPosVip.name = null;
                        EpbPosGlobal.epbPoslogic.epbPosVip.classId = null;
                    } else {
                        EpbPosGlobal.epbPoslogic.epbPosVip.vipId = customer.getCustId();
                        EpbPosGlobal.epbPoslogic.epbPosVip.name = customer.getName();
                        EpbPosGlobal.epbPoslogic.epbPosVip.classId = customer.getClassId();
                    }
                    reportType = STRING_EMPTY;
                    if (!STRING_EMPTY.equals(classId)) {
                        PosVipClass posVipClass = (PosVipClass) EpbApplicationUtility.getSingleEntityBeanResult(PosVipClass.class, "SELECT * FROM POS_VIP_CLASS WHERE CLASS_ID = ? ", Arrays.asList(new Object[]{classId}));
                        if (posVipClass != null) {
                            className = posVipClass.getClassName();
                            reportType = posVipClass.getReportType() == null ? STRING_EMPTY : posVipClass.getReportType()+STRING_EMPTY; //change Character to String
                        }
                    }
                }
            } else {
                //vipFilter
                String statusFlgClause = STRING_EMPTY;
                // When all three status settings are "N", only status 'A' members are found. Any
                // other value, including null, enables that status: for example A="N", F="Y",
                // B="Y" gives STATUS_FLG IN ('F','B').
                if (STRING_NO.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipASetId) && STRING_NO.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipFSetId) && STRING_NO.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipBSetId)) {
                    statusFlgClause = "STATUS_FLG = 'A'";
                } else {
                    if (!STRING_NO.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipASetId)) {
                        statusFlgClause = "'A'";
                    }
                    if (!STRING_NO.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipFSetId)) {
                        statusFlgClause = STRING_EMPTY.equals(statusFlgClause) ? "'F'" : statusFlgClause + ",'F'";
                    }
                    if (!STRING_NO.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipBSetId)) {
                        statusFlgClause = STRING_EMPTY.equals(statusFlgClause) ? "'B'" : statusFlgClause + ",'B'";
                    }
                    statusFlgClause = "STATUS_FLG IN (" + statusFlgClause + ")";
                }
                // A member matches when its ORG_ID is null or empty, equals the POS org, its
                // REF_ORG_ID equals the POS org, or its ORG_ID is the master org of the POS org.
                // The status clause is appended as text, while the ids are bound parameters.
                PosVipMas posvipmas = (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class, "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND " + statusFlgClause, Arrays.asList(new Object[]{vipId, orgId, orgId, orgId}));
                if (posvipmas != null) {
                    this.vipId = posvipmas.getVipId();
                    refVipId = posvipmas.getRefVipId();
                    name = posvipmas.getName();
                    christianName = posvipmas.getChristianName();
                    cardNo = posvipmas.getCardNo();
                    classId = posvipmas.getClassId();
                    className = STRING_EMPTY;
                    vipPhone1 = posvipmas.getVipPhone1();
                    vipPhone2 = posvipmas.getVipPhone2();
                    // Gender is a Character on the entity and is turned into a one-letter String,
                    // or empty when null.
                    gender = posvipmas.getGender() == null ? STRING_EMPTY : posvipmas.getGender() + STRING_EMPTY;
                    address1 = posvipmas.getAddress1();
                    address2 = posvipmas.getAddress2();
                    address3 = posvipmas.getAddress3();
                    address4 = posvipmas.getAddress4();
                    cityId = posvipmas.getCityId();
                    stateId = posvipmas.getStateId();
                    countryId = posvipmas.getCountryId();
                    postalcode = posvipmas.getPostalcode();
                    phone = posvipmas.getPhone();
                    fax = posvipmas.getFax();
                    emailAddr = posvipmas.getEmailAddr();
                    zoneId = posvipmas.getZoneId();
                    titleId = posvipmas.getTitleId();
                    dobDay = posvipmas.getDobDay();
                    dobMonth = posvipmas.getDobMonth();
                    dobYear = posvipmas.getDobYear();
                    refDate1 = posvipmas.getRefDate1();
                    refDate2 = posvipmas.getRefDate2();
                    // Points start at zero and are filled further down from either the O2O vendor
                    // or the web service, never both.
                    cumPts = ZERO;   //累計積分
                    encryptFlg = posvipmas.getEncryptFlg();

                    reportType = STRING_EMPTY;
                    // With O2O enabled and vendor "A", points are fetched by the first VIP phone
                    // number, a null reply counts as zero, and the e-voucher total stays zero.
                    if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont)
                        && "A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)
                        && !"B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust)) { //points come from the O2O vendor
                        cumPts = EpbZJian.getVipPoints(vipPhone1);
                        cumPts = cumPts == null ? ZERO : cumPts;
                        totalEvoucher = ZERO;
                    }

                    if (!STRING_EMPTY.equals(classId)) {
                        PosVipClass posVipClass = (PosVipClass) EpbApplicationUtility.getSingleEntityBeanResult(PosVipClass.class, "SELECT * FROM POS_VIP_CLASS WHERE CLASS_ID = ? ", Arrays.asList(new Object[]{classId}));
                        if (posVipClass != null) {
                            vipClassRemark = posVipClass.getRemark();
                            className = posVipClass.getClassName();
                            reportType = posVipClass.getReportType() == null ? STRING_EMPTY : posVipClass.getReportType()+STRING_EMPTY; //change Character to String
                            PosVipClassOrg posVipClassOrg = (PosVipClassOrg) EpbApplicationUtility.getSingleEntityBeanResult(PosVipClassOrg.class, "SELECT * FROM POS_VIP_CLASS_ORG WHERE CLASS_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{classId, EpbSharedObjects.getOrgId()}));
                            // A discount row for this class and the current org takes precedence
                            // over the class default, and if the chosen value is null the system
                            // default discount is used. Point coefficients fall back to one.
                            BigDecimal posVipClassDisc = posVipClassOrg == null ? posVipClass.getVipDisc() : posVipClassOrg.getVipDisc();
                            if (posVipClassDisc == null) {
                                vipDisc = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                            } else {
                                vipDisc = posVipClassDisc;
                            }
                            vipPointCoef = posVipClass.getVipPointCoef() == null ? ONE : posVipClass.getVipPointCoef();
                            vipBirthdayPointCoef = posVipClass.getBirthdayPointCoef() == null ? ONE : posVipClass.getBirthdayPointCoef();
                        } else {
                            // The class id is set but has no POS_VIP_CLASS row, so the system
                            // default discount applies. The normal coefficient is one and the
                            // birthday coefficient is zero.
                            vipDisc = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                            vipPointCoef = ONE;
                            vipBirthdayPointCoef = ZERO;
                        }
                    }
                    // Runs after the class data so that the note is loaded even when the class is
                    // missing.
                    getVipSpecialNote(posvipmas.getVipId());
                    if (!("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont)
                            && "A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)
                            && !"B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust))) {
                        // Uses the same condition as the O2O block above, negated, so the web
                        // service is asked only when the vendor did not supply points.
                        GetVipCumPts(posvipmas.getVipId(), posvipmas.getVipPhone1());  //獲取會員積分資料
                    }
                    // With the expiry setting "Y", a card whose expire date is before today is
                    // rejected. A null expire date is never treated as expired.
                    if(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipex != null 
                       && STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipex) 
                       && posvipmas.getExpireDate() != null
                       && posvipmas.getExpireDate().before(BusinessUtility.today())){    
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),"POSN",EpbPosVip.class.getSimpleName(),"MSG_ID_1", "Expired vip cards will not be accepted.", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + "-->" +posvipmas.getVipId(), epMsg.getMsgTitle());
                        // Clearing after the message leaves vipId empty, so the sale continues
                        // without a member.
                        epbPosVipInit();
                    }    
                }
            } //== "B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust))
        } catch (Throwable ex) {
            // Any failure while loading is logged and reported to the user without being rethrown;
            // fields filled before the failure keep their values.
            Logger.getLogger(EpbPosVip.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Find vip info failed");
        }
    }

    /**
     * Copies the remark of the first POS_VIP_NOTE row for the member into specialNote. With no
     * rows, specialNote keeps its empty value from the reset in getVip.
     */
    private void getVipSpecialNote(String vipId) {
        try {
            List posVipNoteList = EpbApplicationUtility.getEntityBeanResultList(PosVipNote.class, "SELECT * FROM POS_VIP_NOTE WHERE VIP_ID = ? ", Arrays.asList(new Object[]{vipId}));
            if (posVipNoteList == null || posVipNoteList.isEmpty()) {
                return;
            }
            // No ORDER BY is given, so when a member has several notes, which one comes first is
            // up to the database.
            PosVipNote posVipNote = (PosVipNote) posVipNoteList.get(0);
            specialNote = posVipNote.getRemark();
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosVip.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Find vip note failed");
        }
    }

    /**
     * Expected result of EpbPosCheckUtility.checkVip for an accepted member id.
     */
    private final static String OK = "OK";
    private final static BigDecimal ZERO = BigDecimal.ZERO;
    private final static BigDecimal ONE = BigDecimal.ONE;
    /**
     * Default for encryptFlg, so the record counts as not encrypted until a POS_VIP_MAS row says
     * otherwise.
     */
    private final static Character NO = new Character('N');

    //Fetches the points and e-voucher total of the vip from the web service
    private void GetVipCumPts(final String vipId, final String vipPhone1) {
        try {
            final String charSet = EpbSharedObjects.getCharset();
            final String siteNum = EpbSharedObjects.getSiteNum();
            final String orgId = EpbPosGlobal.epbPoslogic.epbPosSetting.orgId;
            EpbWebServiceConsumer webServiceConsumer = new EpbWebServiceConsumer();
            // The reply packs results into generic fields: the message id signals success with
            // "OK", recKey carries the points and masNo carries the e-voucher total.
            ReturnValueManager rvm = webServiceConsumer.consumeGetVipPoints(charSet, siteNum, orgId, vipId);
            // On a non-OK reply the formatted reply is shown, and cumPts and totalEvoucher keep
            // the zero values set in getVip.
            if (!"OK".equals(rvm.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
            } else {
                // recKey must be a decimal number string; for example "120.5" gives 120.5 points.
                // A null or non-numeric value throws and is caught below.
                cumPts = new BigDecimal(rvm.getRecKey());
                // A missing or empty masNo means zero e-vouchers rather than a parse error.
                totalEvoucher = (rvm.getMasNo() == null || rvm.getMasNo().length() == 0) ? BigDecimal.ZERO : new BigDecimal(rvm.getMasNo());
            }
        } catch (Throwable e) {
            // Failures here only print to standard output, without showing the user a message, so
            // the member still loads with zero points.
            System.out.println("----GetVipCumPts:" + e.getMessage());
        }
    }
}
