/*
 * Turns a typed member id, phone or code into the fields of this member record and into the
 * voucher list of ZposGlobal.zposlogic. getVip drives the work. It resets the record and clears
 * the vouchers, then asks the server through getServerVip, which sets points, note and coupon
 * vouchers. It then reads POS_VIP_MAS with the resolved id, copies the row with fillMember and
 * sets discount and point coefficients with applyClass. Every step reads
 * ZposGlobal.zposlogic.zposSetting and writes shared state, so that setting must exist before a
 * call, and each call replaces the previous member.
 */
package com.bririren.app.zpos.utl;

import com.bririren.ap.ReturnValueManager;
import com.bririren.app.xpos.utl.XposVip;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosVipClass;
import com.bririren.pst.entity.PosVipClassOrg;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Svtype;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The member (VIP) of the running ZPOS document: the member record of the POS screens
 * ({@link XposVip}), looked up for the ZPOS terminal (ZposGlobal.zposlogic).
 */
public class ZposVip extends XposVip {

    private static final Log LOG = LogFactory.getLog(ZposVip.class);
    private static final String EMPTY = "";
    private static final String NO = "N";
    private static final String YES = "Y";
    private static final String OK = "OK";
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;

    /**
     * Resets the member to its defaults.
     */
    public void initZposVip() {
        initXposVip();
    }

    /**
     * Finds the member by id, phone or dynamic code: the server first (it turns a dynamic code
     * into the member id and gives the member's points and coupons, which become the vouchers of
     * the document), then the local member table (name, class discount, points coefficient,
     * expiry). The same id as the current member is not looked up again; an unknown member leaves
     * the record reset.
     */
    @Override
    public void getVip(String type, String vipEt, boolean reprint) {
        try {
            ZposSetting setting = ZposGlobal.zposlogic.zposSetting;
            String searchText = vipEt;
            // The check uses the raw input, not the resolved id, so typing the current member's
            // phone or code runs the full lookup again.
            if (searchText != null && searchText.length() > 0 && searchText.equals(vipId == null ? EMPTY : vipId)) {
                return;
            }
            // The reset comes before the empty check, so an empty input clears the member. The
            // voucher list is only cleared further down, so it is kept in that case.
            initZposVip();
            if (searchText == null || searchText.isEmpty()) {
                return;
            }
            // Cleared before the server call because getServerVip appends this member's coupons to
            // the same list.
            ZposGlobal.zposlogic.zposvoucherList.clear();
            // An exception from the web call or the JSON jumps to the catch below, so the local
            // table is never searched. A null result instead falls back to the raw input.
            String serverVipId = getServerVip(setting, vipEt);
            if (serverVipId != null) {
                searchText = serverVipId;
            }
            // The input is matched against both VIP_ID and VIP_PHONE1. The member must belong to
            // no organisation, to setting.orgId or to its MAS_ORG_ID in EP_ORG, or be linked
            // through POS_VIP_MAS_ORG.
            PosVipMas posVipMas = EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class,
                    "SELECT * FROM POS_VIP_MAS WHERE (VIP_ID = ? OR VIP_PHONE1 = ?) AND "
                    + "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ) OR EXISTS (SELECT 1 FROM POS_VIP_MAS_ORG WHERE VIP_ID = POS_VIP_MAS.VIP_ID AND ORG_ID = ?)) AND "
                    + statusCondition(setting),
                    Arrays.asList(searchText, searchText, setting.orgId, setting.orgId, setting.orgId));
            // Not found locally: the reset also drops the vouchers the server step added.
            if (posVipMas == null) {
                initZposVip();
                ZposGlobal.zposlogic.zposvoucherList.clear();
                return;
            }
            fillMember(posVipMas);
            applyClass(setting, posVipMas);
            if (YES.equals(setting.appSettingVipex) && posVipMas.getExpireDate() != null) {
                SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
                // Both days are fixed-width yyyyMMdd digit strings, so string order equals day
                // order. An expiry day equal to today compares as 0 and keeps the member; only an
                // earlier day resets it.
                if (dayFormat.format(posVipMas.getExpireDate()).compareTo(dayFormat.format(new Date())) < 0) {
                    initZposVip();
                    ZposGlobal.zposlogic.zposvoucherList.clear();
                }
            }
        } catch (Throwable ex) {
            // Any failure only logs; the record keeps whatever was set before the failure.
            LOG.error("error getting vip " + vipEt, ex);
        }
    }

    /**
     * Asks the server for the member of the code; the member's coupons become the vouchers of the
     * running document. The member id, or null when the server does not know the code.
     */
    private String getServerVip(ZposSetting setting, String code) throws Exception {
        // Request text: DYNVIPID^=^ and appSettingDynVipId, then ^ID^=^ and the code as typed.
        String dynamicId = "DYNVIPID^=^" + setting.appSettingDynVipId + "^ID^=^" + code;
        ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(EpbSharedObjects.getCharset(),
                EpbSharedObjects.getSiteNum(), "0", "NULL", setting.userId, "ZPOS", "ACTION", "GETVIP", dynamicId, null, null, false);
        // No answer, or a message id other than OK, returns null without touching member fields or
        // vouchers.
        if (returnValueManager == null || !OK.equals(returnValueManager.getMsgID())) {
            return null;
        }
        // The message is JSON whose DATA entry is itself a JSON string, so it is parsed twice;
        // COUPONLIST is nested the same way.
        JSONObject vipJson = new JSONObject(new JSONObject(returnValueManager.getMsg()).getString("DATA"));
        String serverVipId = vipJson.getString("VIP_ID");
        // When the returned id differs from the input, the input was a phone or code, and it is
        // kept in qrCode.
        if (!serverVipId.equals(code)) {
            qrCode = code;
        }
        vipNote = vipJson.getString("WIZARD_MSG");
        cumPts = new BigDecimal(vipJson.getDouble("POINT"));
        JSONArray coupons = new JSONArray(vipJson.getString("COUPONLIST"));
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
        for (int i = 0; i < coupons.length(); i++) {
            JSONObject coupon = coupons.getJSONObject(i);
            String svtypeId = coupon.getString("SVTYPE_ID");
            String saleAmount = coupon.getString("SALE_AMOUNT");
            String discount = coupon.getString("DISCOUNT");
            // A coupon whose SVTYPE_ID has no SVTYPE row for setting.orgId is skipped; only the
            // first matching row is used.
            List<Object> svtypes = LocalPersistence.getResultList(Svtype.class, "SELECT * FROM SVTYPE WHERE SVTYPE_ID = ? AND ORG_ID = ?", new Object[]{svtypeId, setting.orgId});
            if (svtypes == null || svtypes.isEmpty()) {
                continue;
            }
            Svtype svtype = (Svtype) svtypes.get(0);
            ZposLogic logic = ZposGlobal.zposlogic;
            // The voucher is filled through logic.zposvoucher between addZposvoucher and
            // addZposvoucherToList, so those calls must keep this order around the field writes.
            logic.addZposvoucher();
            Zposvoucher.StructXposvoucher voucher = logic.zposvoucher.structXposvoucher;
            voucher.vipId = serverVipId;
            voucher.svId = coupon.getString("COUPON_ID");
            // Type name Cash, SALE_AMOUNT 100, DISCOUNT 10 and no issue dates give Cash, \r\b,
            // then 100 - 10. With both dates, another \r\b and start--end in yyyyMMdd follow.
            voucher.name = svtype.getName() + "\r" + '\b' + saleAmount + " - " + discount
                    + (svtype.getIssueStartDate() != null && svtype.getIssueEndDate() != null
                    ? "\r" + '\b' + dayFormat.format(svtype.getIssueStartDate()) + "--" + dayFormat.format(svtype.getIssueEndDate()) : EMPTY);
            voucher.svtypeId = svtypeId;
            voucher.couponType = svtype.getCouponType();
            voucher.shopContFlg = svtype.getShopContFlg();
            voucher.stkContFlg = svtype.getStkContFlg();
            voucher.startDate = ZposCommonUtility.getTruncDate(svtype.getIssueStartDate());
            voucher.startTime = svtype.getIssueStartTime();
            voucher.endDate = ZposCommonUtility.getTruncDate(svtype.getIssueEndDate());
            voucher.endTime = svtype.getIssueEndTime();
            voucher.priorityNo = svtype.getPriorityNo() == null ? 0 : svtype.getPriorityNo().intValue();
            // Empty or null texts fall back to the type's own values. Non-numeric text throws and
            // ends the whole lookup in getVip's catch.
            voucher.totalAmt = saleAmount == null || saleAmount.isEmpty() ? svtype.getTotalAmt() : new BigDecimal(saleAmount);
            voucher.discount = discount == null || discount.isEmpty() ? svtype.getDiscount() : new BigDecimal(discount);
            voucher.enabled = false;
            logic.addZposvoucherToList();
        }
        // Returned even when no coupon was kept, so getVip still searches with the server id.
        return serverVipId;
    }

    /**
     * Members of status A only, or of the statuses A, F, B that the settings allow.
     */
    private static String statusCondition(ZposSetting setting) {
        // A flag allows its status unless it is exactly N, so an unset flag allows it. Example:
        // A=N, F=Y and B unset give STATUS_FLG IN ('F','B'). All three set to N give the fixed
        // STATUS_FLG = 'A'. Only these constant letters reach the SQL text.
        StringBuilder statuses = new StringBuilder();
        if (!NO.equals(setting.appSettingVipASetId)) {
            statuses.append("'A'");
        }
        if (!NO.equals(setting.appSettingVipFSetId)) {
            statuses.append(statuses.length() == 0 ? "" : ",").append("'F'");
        }
        if (!NO.equals(setting.appSettingVipBSetId)) {
            statuses.append(statuses.length() == 0 ? "" : ",").append("'B'");
        }
        return statuses.length() == 0 ? "STATUS_FLG = 'A'" : "STATUS_FLG IN (" + statuses + ")";
    }

    /**
     * Copies the row's member fields one to one; gender is kept as text, empty when the row has
     * none.
     */
    private void fillMember(PosVipMas posVipMas) {
        vipId = posVipMas.getVipId();
        refVipId = posVipMas.getRefVipId();
        name = posVipMas.getName();
        christianName = posVipMas.getChristianName();
        cardNo = posVipMas.getCardNo();
        classId = posVipMas.getClassId();
        vipPhone1 = posVipMas.getVipPhone1();
        vipPhone2 = posVipMas.getVipPhone2();
        gender = posVipMas.getGender() == null ? EMPTY : posVipMas.getGender().toString();
        address1 = posVipMas.getAddress1();
        address2 = posVipMas.getAddress2();
        address3 = posVipMas.getAddress3();
        address4 = posVipMas.getAddress4();
        cityId = posVipMas.getCityId();
        stateId = posVipMas.getStateId();
        countryId = posVipMas.getCountryId();
        postalcode = posVipMas.getPostalcode();
        phone = posVipMas.getPhone();
        fax = posVipMas.getFax();
        emailAddr = posVipMas.getEmailAddr();
        zoneId = posVipMas.getZoneId();
        titleId = posVipMas.getTitleId();
        dobDay = posVipMas.getDobDay();
        dobMonth = posVipMas.getDobMonth();
        dobYear = posVipMas.getDobYear();
        refDate1 = posVipMas.getRefDate1();
        refDate2 = posVipMas.getRefDate2();
        encryptFlg = posVipMas.getEncryptFlg();
        educationId = posVipMas.getEducationId();
        expireDate = posVipMas.getExpireDate();
    }

    /**
     * The discount and points coefficients of the member's class (the organisation's own class
     * discount where there is one); with the scan-card control on, points only when the member's
     * card was scanned.
     */
    private void applyClass(ZposSetting setting, PosVipMas posVipMas) {
        // These defaults stay when the member has no class or the class row is missing.
        vipDisc = setting.defDiscNum;
        vipPointCoef = ONE;
        vipBirthdayPointCoef = ZERO;
        if (classId == null || classId.isEmpty()) {
            return;
        }
        PosVipClass posVipClass = EpbApplicationUtility.getSingleEntityBeanResult(PosVipClass.class,
                "SELECT * FROM POS_VIP_CLASS WHERE CLASS_ID = ? ", Arrays.asList(classId));
        if (posVipClass != null) {
            PosVipClassOrg posVipClassOrg = EpbApplicationUtility.getSingleEntityBeanResult(PosVipClassOrg.class,
                    "SELECT * FROM POS_VIP_CLASS_ORG WHERE CLASS_ID = ? AND ORG_ID = ?", Arrays.asList(classId, setting.orgId));
            // An organisation row wins even when its discount is null; that null then falls to
            // defDiscNum, not to the class discount.
            BigDecimal classDisc = posVipClassOrg == null ? posVipClass.getVipDisc() : posVipClassOrg.getVipDisc();
            vipDisc = classDisc == null ? setting.defDiscNum : classDisc;
            vipPointCoef = posVipClass.getVipPointCoef() == null ? ONE : posVipClass.getVipPointCoef();
            // With a class row, a missing birthday coefficient becomes 1, unlike the 0 default
            // used without one.
            vipBirthdayPointCoef = posVipClass.getBirthdayPointCoef() == null ? ONE : posVipClass.getBirthdayPointCoef();
        }
        if (YES.equals(setting.appSettingScanVipCartCont)) {
            String card = posVipMas.getCardNo();
            String prefix = setting.appSettingScanVipCartPF;
            // E.g. prefix # and card 123 match the entries 123 or #123#.
            boolean scanned = ZposGlobal.zposlogic.scanPluList.contains(card)
                    || ZposGlobal.zposlogic.scanPluList.contains(prefix + card + prefix);
            if (!scanned) {
                // An unscanned card zeroes both point coefficients but keeps the discount.
                vipPointCoef = ZERO;
                vipBirthdayPointCoef = ZERO;
            }
        }
    }
}
