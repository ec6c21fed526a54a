/*
 * Looks up one POS member by id and copies the master record, class data, special note, points and
 * e-voucher total into public fields that callers read after getVip. getVip first clears every
 * field through epbPosVipInit. It then queries POS_VIP_MAS, limited to the current org and to the
 * status flags the settings allow. Next it fills discount and point multipliers from the class
 * tables and gets points from a web service. Finally it may reject an expired card. It reads
 * shared settings and the scanned item list from EpbPosGlobal.epbPoslogic.
 */
package com.bririren.app.xpos.util;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosVipClass;
import com.bririren.pst.entity.PosVipClassOrg;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.PosVipNote;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

/**
 * One instance holds at most one loaded member; empty strings, zero amounts and coefficient ONE
 * mean no member is loaded.
 */
public class EpbPosVip {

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
    public String cityId;
    public String stateId;
    public String countryId;
    public String postalcode;
    public String phone;
    public String fax;
    public String emailAddr;
    public String zoneId;
    public String titleId;
    public String dobDay;
    public String dobMonth;
    public String dobYear;
    public String specialNote;
    /**
     * Stays zero unless the points web service answers OK in GetVipCumPts.
     */
    public BigDecimal cumPts;
    public BigDecimal vipDisc;
    /**
     * Point multiplier; defaults to ONE, and getVip sets it to ZERO when the scanned-card rule in
     * getVip is not met.
     */
    public BigDecimal vipPointCoef;
    public BigDecimal vipBirthdayPointCoef;
    public Date refDate1;
    public Date refDate2;
    public String vipClassRemark;
    public Character encryptFlg;
    public BigDecimal totalEvoucher;

    /**
     * Filled from the class row's report type, otherwise empty.
     */
    public String reportType;

    /**
     * getVip passes the same text as the fallback when the message table has no MSG_ID_1 entry.
     */
    public static final String MSG_ID_1 = "Expired vip cards will not be accepted.";

    private static final String STRING_EMPTY = "";
    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";
    
    /**
     * Runs the reset so no field starts as a null String or null amount.
     */
    public EpbPosVip() {
        epbPosVipInit();
    }

    /**
     * Resets every field to its no-member default; getVip calls it before each new lookup and
     * again after rejecting an expired card.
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
        cityId = STRING_EMPTY;
        stateId = STRING_EMPTY;
        countryId = STRING_EMPTY;
        postalcode = STRING_EMPTY;
        phone = STRING_EMPTY;
        fax = STRING_EMPTY;
        emailAddr = STRING_EMPTY;
        zoneId = STRING_EMPTY;
        titleId = STRING_EMPTY;
        dobDay = STRING_EMPTY;
        dobMonth = STRING_EMPTY;
        dobYear = STRING_EMPTY;
        specialNote = STRING_EMPTY;
        cumPts = ZERO;
        vipDisc = ZERO;
        vipPointCoef = ONE;
        vipBirthdayPointCoef = ONE;
        refDate1 = null;
        refDate2 = null;
        vipClassRemark = STRING_EMPTY;
        encryptFlg = NO;
        totalEvoucher = ZERO;
        reportType = "";
    }

    /**
     * Loads the member for vipNum into the fields, or leaves them reset when the id is empty, not
     * found or expired; failures are logged and shown, not thrown.
     */
    public void getVip(String vipNum) {
        try {
            // 已找過
            if (vipNum != null && vipNum.length() > 0 && vipNum.equals((vipId == null ? STRING_EMPTY : vipId))) {
                // Repeating the loaded id skips the reload, so points, note and expiry are not
                // refreshed; call epbPosVipInit first to force a fresh lookup.
                return;
            }
            // 無數據
            epbPosVipInit();
            // Null or empty input leaves the cleared state.
            if (vipNum == null || STRING_EMPTY.equals(vipNum)) {
                return;
            }

            // Each of the three flags below enables one status value (A, F or B) when it is
            // anything other than "N", including null.
            String orgId = EpbPosGlobal.epbPoslogic.epbPosSetting.orgId;
            String appSettingVipASetId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipASetId;
            String appSettingVipFSetId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipFSetId;
            String appSettingVipBSetId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipBSetId;
            // 搜尋條件
            String statusFlgClause = STRING_EMPTY;
            // When all three flags are "N" only status A is allowed. For example, flags A="Y",
            // F="N", B="Y" build "'A'", then "'A','B'", giving STATUS_FLG IN ('A','B').
            if (STRING_NO.equals(appSettingVipASetId)
                    && STRING_NO.equals(appSettingVipFSetId)
                    && STRING_NO.equals(appSettingVipBSetId)) {
                // 無輸入
                statusFlgClause = "STATUS_FLG = 'A'";
            } else {
                // 有輸入
                if (!STRING_NO.equals(appSettingVipASetId)) {
                    statusFlgClause = "'A'";
                }
                if (!STRING_NO.equals(appSettingVipFSetId)) {
                    statusFlgClause = STRING_EMPTY.equals(statusFlgClause) ? "'F'" : statusFlgClause + ",'F'";
                }
                if (!STRING_NO.equals(appSettingVipBSetId)) {
                    statusFlgClause = STRING_EMPTY.equals(statusFlgClause) ? "'B'" : statusFlgClause + ",'B'";
                }
                // The clause is joined into the SQL text instead of being bound, and it only ever
                // holds the fixed literals above.
                statusFlgClause = "STATUS_FLG IN (" + statusFlgClause + ")";
            }
            // 查找vip
            PosVipMas posvipmas = (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class,
                    "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND " + statusFlgClause,
                    Arrays.asList(new Object[]{vipNum, orgId, orgId}));
            // 無數據
            if (posvipmas == null) {
                // No row means the id is unknown, belongs to another org or has a status that is
                // not allowed, so the fields stay cleared.
                return;
            }

            vipId = posvipmas.getVipId();
            refVipId = posvipmas.getRefVipId();
            name = posvipmas.getName();
            christianName = posvipmas.getChristianName();
            cardNo = posvipmas.getCardNo();
            classId = posvipmas.getClassId();
            // Reset here and filled only when the class row is found.
            className = STRING_EMPTY;
            vipPhone1 = posvipmas.getVipPhone1();
            vipPhone2 = posvipmas.getVipPhone2();
            // The entity's gender value is converted with toString; null becomes empty.
            gender = (posvipmas.getGender() == null ? STRING_EMPTY : posvipmas.getGender().toString());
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
            // Reset here; GetVipCumPts sets the real value further down.
            cumPts = ZERO;
            encryptFlg = posvipmas.getEncryptFlg();
            reportType = "";

            // 查找class
            if (!STRING_EMPTY.equals(classId)) {
                // POS_VIP_CLASS gives the remark, name, report type and point multipliers;
                // POS_VIP_CLASS_ORG can override the discount for the shared-object org.
                PosVipClass posVipClass = (PosVipClass) EpbApplicationUtility.getSingleEntityBeanResult(PosVipClass.class,
                        "SELECT * FROM POS_VIP_CLASS WHERE CLASS_ID = ? ",
                        Arrays.asList(new Object[]{classId}));
                if (posVipClass != null) {
                    vipClassRemark = posVipClass.getRemark();
                    className = posVipClass.getClassName();
                    reportType = (posVipClass.getReportType() == null ? STRING_EMPTY : posVipClass.getReportType() + STRING_EMPTY);
                    PosVipClassOrg posVipClassOrg = (PosVipClassOrg) EpbApplicationUtility.getSingleEntityBeanResult(PosVipClassOrg.class,
                            "SELECT * FROM POS_VIP_CLASS_ORG WHERE CLASS_ID = ? AND ORG_ID = ?",
                            Arrays.asList(new Object[]{classId, EpbSharedObjects.getOrgId()}));                    
                    // An org row replaces the class discount even when its own discount is null,
                    // and a null then falls to the system default below.
                    BigDecimal posVipClassDisc = (posVipClassOrg == null ? posVipClass.getVipDisc() : posVipClassOrg.getVipDisc());
                    if(posVipClassDisc == null){
                       vipDisc = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                    }else{
                        vipDisc = posVipClassDisc;
                    }                    
                    // With ScanVipCartCont = "Y", points are earned only if the card number was
                    // scanned, either bare or wrapped in the PF setting on both sides; with PF "#"
                    // and card "123" the list must hold "123" or "#123#". Otherwise both
                    // multipliers become zero.
                    if (STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingScanVipCartCont)
                            && !EpbPosGlobal.epbPoslogic.scanPluList.contains(posvipmas.getCardNo())
                            && !EpbPosGlobal.epbPoslogic.scanPluList.contains(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingScanVipCartPF
                            + posvipmas.getCardNo() + EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingScanVipCartPF)) {
                        vipPointCoef = ZERO;
                        vipBirthdayPointCoef = ZERO;
                    } else {
                        // A null class multiplier counts as ONE.
                        vipPointCoef = posVipClass.getVipPointCoef() == null ? ONE : posVipClass.getVipPointCoef();
                        vipBirthdayPointCoef = posVipClass.getBirthdayPointCoef() == null ? ONE : posVipClass.getBirthdayPointCoef();
                    }
                } else {
                    // The class id has no class row, so the system default discount is used.
                    vipDisc = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                    if (STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingScanVipCartCont)
                            && !EpbPosGlobal.epbPoslogic.scanPluList.contains(posvipmas.getCardNo())
                            && !EpbPosGlobal.epbPoslogic.scanPluList.contains(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingScanVipCartPF
                            + posvipmas.getCardNo() + EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingScanVipCartPF)) {
                        vipPointCoef = ZERO;
                        vipBirthdayPointCoef = ZERO;
                    } else {
                        // Without a class row the birthday multiplier stays zero even when the
                        // scan rule is met.
                        vipPointCoef = ONE;
                        vipBirthdayPointCoef = ZERO;
                    }
                }
            }
            // 查找notes
            getVipSpecialNote(posvipmas.getVipId());
            // 查找vip點數及電子禮券金額
            GetVipCumPts(posvipmas.getVipId(), posvipmas.getVipPhone1());

            // Vip有檢查有效期
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipex == null
                    || !STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipex)
                    || posvipmas.getExpireDate() == null) {
                // The expiry check runs only when the Vipex setting is "Y" and the member has an
                // expiry date.
                return;
            }
            // Vip已過期
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            // Both dates are formatted as yyyyMMdd and compared as numbers, so only the calendar
            // day counts.
            String currDateString = yyyyMMddSimpleDateFormat.format(new Date()); // 當前日期
            String expDateString = yyyyMMddSimpleDateFormat.format(posvipmas.getExpireDate()); // vip有效期
            // A card that expires today, or later, is still accepted.
            if (new BigDecimal(expDateString).compareTo(new BigDecimal(currDateString)) >= 0) {
                return;
            }
            // vip過期提示
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS",
                    EpbPosVip.class.getSimpleName(), "MSG_ID_1", "Expired vip cards will not be accepted.", null);
            // The message comes from the message table in the session charset, with MSG_ID_1's
            // text as the fallback, and the member id is added after "-->".
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + "-->" + posvipmas.getVipId(), epMsg.getMsgTitle());
            // vip重新初始化
            epbPosVipInit();

        } catch (Throwable ex) {
            // epbPosVipInit has already run, so after a failure the fields may hold a partly
            // filled member.
            Logger.getLogger(EpbPosVip.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Find vip info failed");
        }

    }

// Special Note
    private void getVipSpecialNote(String vipId) {
        try {
            List posVipNoteList = EpbApplicationUtility.getEntityBeanResultList(PosVipNote.class,
                    "SELECT * FROM POS_VIP_NOTE WHERE VIP_ID = ? ", Arrays.asList(new Object[]{vipId}));

            if (posVipNoteList == null || posVipNoteList.isEmpty()) {
                return;
            }
            PosVipNote posVipNote = (PosVipNote) posVipNoteList.get(0);

            specialNote = posVipNote.getRemark();
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosVip.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Find vip note failed");
        }
    }

// vip點數獲取
    private void GetVipCumPts(String vipId, String vipPhone1) {
        try {
            String charSet = EpbSharedObjects.getCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            String orgId = EpbPosGlobal.epbPoslogic.epbPosSetting.orgId;
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGetVipPoints(charSet, siteNum, orgId, vipId);
            // A non-OK reply is shown to the user and leaves cumPts and totalEvoucher unchanged.
            if (!OK.equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            } else {
                // Text that is not a number throws here; the catch only prints to the console, so
                // getVip continues with the earlier values.
                cumPts = new BigDecimal(returnValueManager.getRecKey());
                // A null or empty master number means no e-vouchers, so the total is zero.
                totalEvoucher = (returnValueManager.getMasNo() == null || returnValueManager.getMasNo().length() == 0 ? BigDecimal.ZERO : new BigDecimal(returnValueManager.getMasNo()));
            }
        } catch (Throwable ex) {
            // Errors go only to standard output, with no dialog, unlike the other lookups.
            System.out.println("----GetVipCumPts:" + ex.getMessage());
        }
    }

    /**
     * Default encryptFlg value that epbPosVipInit sets before any record is read.
     */
    private static final Character NO = new Character('N');

    /**
     * Message id that the points service returns on success.
     */
    private static final String OK = "OK";

    /**
     * Shorthand constants for the reset defaults and the fallback multipliers.
     */
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;

}
