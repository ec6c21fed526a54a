/*
 * Looks up a loyalty member for the point-of-sale, fills this object's public fields from the
 * result, and rebuilds the shared voucher list on the global logic object. getVip picks one of two
 * paths from global settings: a call to an external member service through Epbupowervip, or a
 * document-logic web service call followed by a local POS_VIP_MAS query. Both paths begin the same
 * way: they return early when the search text equals the current vipId, and otherwise call
 * initXposVip before any lookup, so a failed search leaves the member cleared. Any exception
 * inside either path is logged and swallowed, so the fields may be partly filled.
 */
package com.bririren.app.xpos.utl;

import com.bririren.ap.ReturnValueManager;
import com.bririren.epbupower.Epbupowervip;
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
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONArray;
import org.json.JSONObject;

public class XposVip {
    private static final Log LOG = LogFactory.getLog(XposVip.class);
    /**
     * Also compared against each new search text, so searching for the member already loaded
     * returns without any lookup or reset.
     */
    public String               vipId;
    public String               refVipId;
    public String               name;
    public String               christianName;
    public String               cardNo;
    public String               classId;
    
    public String               vipPhone1;
    public String               vipPhone2;
    public String    gender;
    public String               address1;
    public String               address2;
    public String               address3;
    public String               address4;
    public String               cityId;
    public String               stateId;
    public String               countryId;
    public String               postalcode;
    public String               phone;
    public String               fax;
    public String               emailAddr;
    public String               zoneId;
    public String               titleId;
    public String               dobDay;
    public String               dobMonth;
    public String               dobYear;
    public String               specialNote;
    /**
     * Points balance; both lookup paths overwrite it, and the external path falls back to zero
     * when the score does not parse.
     */
    public BigDecimal          cumPts;
    public BigDecimal          vipDisc;
    /**
     * Multiplier for earned points; it defaults to one, and becomes zero when cart scanning is
     * required and the card was not scanned.
     */
    public BigDecimal          vipPointCoef;
    public BigDecimal          vipBirthdayPointCoef;
    public BigDecimal         vipPriceHistoryDiscount;
    public Date               refDate1;
    public Date               refDate2;
    public Character        encryptFlg;
    public BigDecimal    totalEvoucher;
    public String               educationId;
    public String               qrCode;

    public String               vipNote;
    public Date                 expireDate;
    /**
     * Holds the lookup type passed to getVip, but only the external path sets it; initXposVip
     * resets it to null.
     */
    public String               vipType;
    /**
     * Filled only when the external lookup fails in self-service mode, from the service's
     * cardStatus value.
     */
    public String    cardStatus3rd;
    public final static String VIPTYPE_CARDNUM              = "cardNum";
    public final static String VIPTYPE_VIPID                = "vipId";
    private static final String EMPTY                       = "";
    private static final String YES                         = "Y";
    private static final String NO                          = "N";

    public XposVip() {
        super();
        initXposVip();
    }

    /**
     * Resets the member fields to defaults: strings become empty, amounts zero, both point
     * coefficients one, dates and vipType null, and encryptFlg 'N'. The two lookup paths call it
     * before searching and again whenever a result is rejected.
     */
    public void initXposVip() {
        vipId          = XposVip.EMPTY;
        refVipId       = XposVip.EMPTY;
        name           = XposVip.EMPTY;
        christianName  = XposVip.EMPTY;
        cardNo         = XposVip.EMPTY;
        classId         = XposVip.EMPTY;
        
        vipPhone1      = XposVip.EMPTY;
        vipPhone2      = XposVip.EMPTY;
        gender       = XposVip.EMPTY;
        address1       = XposVip.EMPTY;
        address2       = XposVip.EMPTY;
        address3       = XposVip.EMPTY;
        address4       = XposVip.EMPTY;
        cityId         = XposVip.EMPTY;
        stateId        = XposVip.EMPTY;
        countryId      = XposVip.EMPTY;
        postalcode     = XposVip.EMPTY;
        phone          = XposVip.EMPTY;
        fax            = XposVip.EMPTY;
        emailAddr      = XposVip.EMPTY;
        zoneId         = XposVip.EMPTY;
        titleId        = XposVip.EMPTY;
        dobDay         = XposVip.EMPTY;
        dobMonth       = XposVip.EMPTY;
        dobYear        = XposVip.EMPTY;
        specialNote    = XposVip.EMPTY;
        cumPts         = ZERO;
        vipDisc        = ZERO;
        vipPointCoef   = ONE;
        vipBirthdayPointCoef = ONE;
        vipPriceHistoryDiscount = ZERO;
        refDate1       = null;
        refDate2       = null;
        encryptFlg     = CHARACTER_NO;
        totalEvoucher  = ZERO;
        educationId    = XposVip.EMPTY;
        qrCode         = XposVip.EMPTY;
        
        expireDate     = null;
        vipType        = null;
        cardStatus3rd  = XposVip.EMPTY;
    }

    public void getVip(String type, String vipEt, boolean reprint) {
        // The external path is taken only when the interface setting is exactly "2" and a
        // non-empty VIP URL is configured; a null URL or any other interface value falls through
        // to the standard path.
        if ("2".equals(XposGlobal.xposlogic.xposSetting.appSettingPosInterface) && XposGlobal.xposlogic.xposSetting.appSettingVipUrl != null && XposGlobal.xposlogic.xposSetting.appSettingVipUrl.length() > 0) {
            getSanjiangVip(type, vipEt, reprint);
        } else {
            getEpbStandardVip(vipEt);
        }
    }

    /**
     * The web service step supplies points, a note, an optional qrCode and vouchers. The local
     * table query then decides whether the member is accepted; if it finds no row, everything the
     * service supplied is discarded.
     */
    private void getEpbStandardVip(String vipEt) {
        try {
            final SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            String searchText = vipEt;
            // The null-safe comparison treats a null vipId as empty. An empty search never matches
            // here, so it reaches the reset and the early return below.
            if (searchText != null && searchText.length() > 0 && searchText.equals(vipId==null?XposVip.EMPTY:vipId)) {
                return;
            }
            initXposVip();
            if (searchText == null || "".equals(searchText)) {
                return;
            }
            String dymSiteId;
            EpbWebServiceConsumer epbwsc = new EpbWebServiceConsumer();
            // The parameter string joins key and value pairs with the "^=^" and "^ID^=^"
            // separators, for example DYNVIPID^=^<dynamic id setting>^ID^=^<search text>.
            dymSiteId = "DYNVIPID^=^"+XposGlobal.xposlogic.xposSetting.appSettingDynVipId+"^ID^=^" + searchText;
            ReturnValueManager returnValueManager = epbwsc.consumeDocumentLogic(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), "0", "NULL", XposGlobal.xposlogic.xposSetting.userId, "XPOS", "ACTION", "GETVIP", dymSiteId, null, null, false);
            // The shared voucher list is emptied before the result is checked, so a failed call
            // also leaves no vouchers from an earlier member.
            XposGlobal.xposlogic.xposvoucherList.clear();
            if (returnValueManager != null && "OK".equals(returnValueManager.getMsgID())) {
                JSONObject returnJson = new JSONObject(returnValueManager.getMsg());
                String data = returnJson.getString("DATA");
                JSONObject vipJson = new JSONObject(data);
                // This local variable shadows the vipId field. The field is only written later,
                // from the database row.
                String vipId = vipJson.getString("VIP_ID");
                String wizardMsg = vipJson.getString("WIZARD_MSG");
                double point = vipJson.getDouble("POINT");
                // When the service resolves the scanned text to a different ID, the scanned text
                // is kept as qrCode and the resolved ID replaces searchText for the table query
                // below.
                if (!vipId.equals(vipEt)) {
                    qrCode = vipEt;
                }
                searchText = vipId;
                vipNote = wizardMsg;
                cumPts = new BigDecimal(point);
                String couponList = vipJson.getString("COUPONLIST");
                LOG.debug("coupon list:" + couponList);
                JSONArray couponJsonArray = new JSONArray(couponList);
                for (int i = 0; i<couponJsonArray.length();i++) {
                    JSONObject couponJson = couponJsonArray.getJSONObject(i);
                    String svId = couponJson.getString("COUPON_ID");
                    String svtypeId = couponJson.getString("SVTYPE_ID");
                    String saleAmount = couponJson.getString("SALE_AMOUNT");
                    String discount = couponJson.getString("DISCOUNT");
                    // A coupon whose SVTYPE_ID has no row for the current org is skipped silently.
                    List<Object> svtypeEntities = LocalPersistence.getResultList(Svtype.class, "SELECT * FROM SVTYPE WHERE SVTYPE_ID = ? AND ORG_ID = ?", new Object[] {svtypeId, XposGlobal.xposlogic.xposSetting.orgId});
                    if (svtypeEntities != null && !svtypeEntities.isEmpty()) {
                        Svtype svtype = (Svtype) svtypeEntities.get(0);
                        // addXposvoucher prepares the shared current voucher, the lines below fill
                        // it, and addXposvoucherToList appends it. The three steps must stay in
                        // this order, because each one works on the same global xposvoucher.
                        XposGlobal.xposlogic.addXposvoucher();
                        XposGlobal.xposlogic.xposvoucher.structXposvoucher.vipId = vipId;
                        XposGlobal.xposlogic.xposvoucher.structXposvoucher.svId  = svId;
                        if (svtype.getIssueStartDate() != null && svtype.getIssueEndDate() != null) {
                            // The display name joins the type name, the amount and discount, and
                            // (when both issue dates exist) the yyyyMMdd start and end dates. Each
                            // part is separated by a carriage return followed by a backspace
                            // character.
                            XposGlobal.xposlogic.xposvoucher.structXposvoucher.name = svtype.getName() + 
                                "\r" +
                                '\b' + 
                                saleAmount + " - " + discount + "\r" + '\b' +
                                yyyyMMddSimpleDateFormat.format(svtype.getIssueStartDate()) + "--" +
                                yyyyMMddSimpleDateFormat.format(svtype.getIssueEndDate());
                        } else {
                            XposGlobal.xposlogic.xposvoucher.structXposvoucher.name = svtype.getName() + "\r" + '\b' +
                            saleAmount + " - " + discount;
                        }
                        XposGlobal.xposlogic.xposvoucher.structXposvoucher.svtypeId = svtypeId;
                        XposGlobal.xposlogic.xposvoucher.structXposvoucher.couponType = svtype.getCouponType();
                        XposGlobal.xposlogic.xposvoucher.structXposvoucher.shopContFlg = svtype.getShopContFlg();
                        XposGlobal.xposlogic.xposvoucher.structXposvoucher.stkContFlg = svtype.getStkContFlg();
                        XposGlobal.xposlogic.xposvoucher.structXposvoucher.startDate  = XposCommonUtility.getTruncDate(svtype.getIssueStartDate());
                        XposGlobal.xposlogic.xposvoucher.structXposvoucher.startTime  = svtype.getIssueStartTime();
                        XposGlobal.xposlogic.xposvoucher.structXposvoucher.endDate    = XposCommonUtility.getTruncDate(svtype.getIssueEndDate());
                        XposGlobal.xposlogic.xposvoucher.structXposvoucher.endTime    = svtype.getIssueEndTime();
                        // A null priority becomes 0.
                        XposGlobal.xposlogic.xposvoucher.structXposvoucher.priorityNo = (svtype.getPriorityNo() == null ? 0 : svtype.getPriorityNo().intValue());
                        // org.json getString never returns null, so in practice only an empty
                        // string falls back to the voucher type's totalAmt. For example, "" uses
                        // the type's amount, while "50" becomes 50.
                        XposGlobal.xposlogic.xposvoucher.structXposvoucher.totalAmt   = (saleAmount == null || saleAmount.length() == 0 ? svtype.getTotalAmt()    : new BigDecimal(saleAmount));
                        XposGlobal.xposlogic.xposvoucher.structXposvoucher.discount   = (discount == null || discount.length() == 0 ? svtype.getDiscount() : new BigDecimal(discount));
                        // Vouchers are added disabled.
                        XposGlobal.xposlogic.xposvoucher.structXposvoucher.enabled    = false;
                        XposGlobal.xposlogic.addXposvoucherToList();
                    }
                }
            } else {
                try {
                    // A failed lookup only plays a sound in self-service mode. A failure in the
                    // sound itself is logged and does not stop the table query that follows.
                    if (Character.valueOf('Y').equals(XposGlobal.xposlogic.xposSetting.selfservice)) {
                        EpbApplicationUtility.playSound("noMatchVip.wav");
                    }
                } catch (Throwable ex) {
                    LOG.error("failed to play sound...", ex);
                }
            }
            final String vipStatusFlgs;
            // Builds the status filter from three settings. Only the exact value "N" disables a
            // status, so null counts as enabled. For example, A="Y", F="N", B="Y" gives STATUS_FLG
            // IN ('A','B'); all three "N" gives STATUS_FLG = 'A'.
            if ("N".equals(XposGlobal.xposlogic.xposSetting.appSettingVipASetId)
            &&  "N".equals(XposGlobal.xposlogic.xposSetting.appSettingVipFSetId)
            &&  "N".equals(XposGlobal.xposlogic.xposSetting.appSettingVipBSetId)
            ) {
                vipStatusFlgs = "STATUS_FLG = 'A'";
            } else {
                String statusFlgList = "";
                if (!"N".equals(XposGlobal.xposlogic.xposSetting.appSettingVipASetId)) {
                    statusFlgList = "'A'";
                }
                if (!"N".equals(XposGlobal.xposlogic.xposSetting.appSettingVipFSetId)) {
                    statusFlgList = "".equals(statusFlgList) ? "'F'" : statusFlgList + ",'F'";
                }
                if (!"N".equals(XposGlobal.xposlogic.xposSetting.appSettingVipBSetId)) {
                    statusFlgList = "".equals(statusFlgList) ? "'B'" : statusFlgList + ",'B'";
                }
                vipStatusFlgs = "STATUS_FLG IN (" + statusFlgList + ")";
            }
            // The search text is matched against both VIP_ID and VIP_PHONE1. A row qualifies when
            // it has no org, the current org, the current org's master org, or a POS_VIP_MAS_ORG
            // link to the current org.
            final PosVipMas posVipMas = (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class,
            "SELECT * FROM POS_VIP_MAS WHERE (VIP_ID = ? OR VIP_PHONE1 = ?) AND " +
            "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ) OR EXISTS (SELECT 1 FROM POS_VIP_MAS_ORG WHERE VIP_ID = POS_VIP_MAS.VIP_ID AND ORG_ID = ?)) AND " +
            vipStatusFlgs,
            Arrays.asList(searchText,
            searchText,
            XposGlobal.xposlogic.xposSetting.orgId,
            XposGlobal.xposlogic.xposSetting.orgId,
            XposGlobal.xposlogic.xposSetting.orgId));
            // If no row matches, the member is reset and the vouchers set from the web service
            // above are dropped.
            if (posVipMas == null) {
                initXposVip();
                XposGlobal.xposlogic.xposvoucherList.clear();
            }
            if (posVipMas != null) {
                vipId = posVipMas.getVipId();
                refVipId = posVipMas.getRefVipId();
                name = posVipMas.getName();
                christianName = posVipMas.getChristianName();
                cardNo = posVipMas.getCardNo();
                classId = posVipMas.getClassId();
                
                vipPhone1 = posVipMas.getVipPhone1();
                vipPhone2 = posVipMas.getVipPhone2();
                // Gender is stored as text, with null mapped to the empty string. The other
                // columns are copied as returned and may be null.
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
                // The class lookup runs whenever classId is not the empty string. When it is
                // skipped, vipDisc stays zero and both point coefficients stay at their default of
                // one.
                if (!"".equals(classId)) {
                    final PosVipClass posVipClass = (PosVipClass) EpbApplicationUtility.getSingleEntityBeanResult(PosVipClass.class, 
                    "SELECT * FROM POS_VIP_CLASS WHERE CLASS_ID = ? ", 
                    Arrays.asList(classId));
                    if (posVipClass != null) {
                        
                                  // A discount set for the current org takes priority over the
                                  // class's own discount. A null discount from either source falls
                                  // back to defDiscNum.
                                  PosVipClassOrg posVipClassOrg = //try to access vip class org using current org id.
                        (PosVipClassOrg) EpbApplicationUtility.getSingleEntityBeanResult(PosVipClassOrg.class, 
                        "SELECT * FROM POS_VIP_CLASS_ORG WHERE CLASS_ID = ? AND ORG_ID = ?", 
                        Arrays.asList(classId, XposGlobal.xposlogic.xposSetting.orgId));
                        BigDecimal posVipClassDisc = 
                        posVipClassOrg == null ? 
                        posVipClass.getVipDisc() : 
                        posVipClassOrg.getVipDisc(); //if vip class cannot be found using current org id, get the default vip class.
                        
                        if (posVipClassDisc == null) {
                            vipDisc = XposGlobal.xposlogic.xposSetting.defDiscNum;
                        } else {
                            vipDisc = posVipClassDisc;
                        }

                        // With cart-scan mode on, points are earned only if the card number
                        // appears in the scanned PLU list, either as is or wrapped on both sides
                        // by the ScanVipCartPF setting. For example, PF "*" and card "123" also
                        // accept "*123*".
                        if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingScanVipCartCont)) {
                            if (XposGlobal.xposlogic.scanPluList.contains(posVipMas.getCardNo()) || XposGlobal.xposlogic.scanPluList.contains(XposGlobal.xposlogic.xposSetting.appSettingScanVipCartPF+posVipMas.getCardNo()+XposGlobal.xposlogic.xposSetting.appSettingScanVipCartPF)) {
                                // A null coefficient on the class counts as one.
                                vipPointCoef = posVipClass.getVipPointCoef() == null ? ONE : posVipClass.getVipPointCoef();
                                vipBirthdayPointCoef = posVipClass.getBirthdayPointCoef() == null ? ONE : posVipClass.getBirthdayPointCoef();
                            } else {
                                vipPointCoef = ZERO;
                                vipBirthdayPointCoef = ZERO;
                            }
                        } else {
                            vipPointCoef = posVipClass.getVipPointCoef() == null ? ONE : posVipClass.getVipPointCoef();
                            vipBirthdayPointCoef = posVipClass.getBirthdayPointCoef() == null ? ONE : posVipClass.getBirthdayPointCoef();
                        }
                    } else {
                        // When classId names a missing class, the default discount applies, with
                        // point coefficient one and birthday coefficient zero (both zero if the
                        // card was not scanned in cart-scan mode).
                        vipDisc = XposGlobal.xposlogic.xposSetting.defDiscNum;
                        if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingScanVipCartCont)) {
                            if (XposGlobal.xposlogic.scanPluList.contains(posVipMas.getCardNo())  || XposGlobal.xposlogic.scanPluList.contains(XposGlobal.xposlogic.xposSetting.appSettingScanVipCartPF+posVipMas.getCardNo()+XposGlobal.xposlogic.xposSetting.appSettingScanVipCartPF)) {
                                vipPointCoef = ONE;
                                vipBirthdayPointCoef = ZERO;
                            } else {
                                vipPointCoef = ZERO;
                                vipBirthdayPointCoef = ZERO;
                            }
                        } else {
                            vipPointCoef = ONE;
                            vipBirthdayPointCoef = ZERO;
                        }
                    } 
                }

                // The expiry check runs only when the Vipex setting is "Y" and the row has an
                // expiry date.
                if (XposGlobal.xposlogic.xposSetting.appSettingVipex != null &&
                "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingVipex) && 
                posVipMas.getExpireDate() != null) {
                    String currDateString = yyyyMMddSimpleDateFormat.format(new Date());
                    String expDateString  = yyyyMMddSimpleDateFormat.format(posVipMas.getExpireDate());
                    // Both days are compared as yyyyMMdd numbers, so only a day strictly before
                    // today clears the member and vouchers; the expiry day itself still passes.
                    if ((new BigDecimal(expDateString)).compareTo(new BigDecimal(currDateString)) < 0){
                        initXposVip();
                        XposGlobal.xposlogic.xposvoucherList.clear();
                    }
                }
            }
        } catch (Throwable ex) {
            // Catches everything, including parse and network errors. Fields set before the
            // failure are kept.
            LOG.error(ex);
        }
    }
    
    /**
     * Asks the external member service by dynamic account ID or by card number and maps the
     * returned keys onto the fields. The discount and coefficients are fixed defaults rather than
     * looked up by class.
     */
    private void getSanjiangVip(String type, String vipEt, boolean reprint) {
        try {
            String searchText = vipEt;
            if (searchText != null && searchText.length() > 0 && searchText.equals(vipId==null?XposVip.EMPTY:vipId)) {
                return;
            }
            initXposVip();
            if (searchText == null || "".equals(searchText)) {
                return;
            }
            // Vouchers are cleared before the external call, and this path never adds new ones.
            XposGlobal.xposlogic.xposvoucherList.clear();
            final Map<String, String> mapping;
            // Only VIPTYPE_VIPID queries by "dynamicAccountId"; any other type, including null,
            // queries by "cardNum".
            if (VIPTYPE_VIPID.equals(type)) {
                mapping = Epbupowervip.checkVip(XposGlobal.xposlogic.xposSetting.appSettingVipUrl, "axsh", "dynamicAccountId", vipEt, XposGlobal.xposlogic.xposSetting.shopId);
            } else {
                mapping = Epbupowervip.checkVip(XposGlobal.xposlogic.xposSetting.appSettingVipUrl, "axsh", "cardNum", vipEt, XposGlobal.xposlogic.xposSetting.shopId);
            }
            // If checkVip returned null, this line throws and the outer catch logs it, leaving the
            // member reset.
            if (OK.equals(mapping.get("msgId"))) {
                vipId = mapping.get("id");
                name = mapping.get("name");
                vipType = type;
                try {
                    // A missing or non-numeric score leaves the points at zero instead of aborting
                    // the lookup.
                    cumPts = new BigDecimal(mapping.get("score"));
                } catch (Throwable ex) {
                    cumPts = BigDecimal.ZERO;
                }
                classId = mapping.get("grade");
                cardNo = mapping.get("cardNum");
                
                dobYear = mapping.get("year");
                dobMonth = mapping.get("month");
                dobDay = mapping.get("day");
                vipDisc = XposGlobal.xposlogic.xposSetting.defDiscNum;
                vipPointCoef = ONE;
                vipBirthdayPointCoef = ZERO;
                try {
                    final SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                    // Dashes are removed before parsing, so a value shaped like YYYY-MM-DD becomes
                    // YYYYMMDD. An empty, missing or unparsable value leaves no expiry date.
                    expireDate = (mapping.get("bytime") == null || mapping.get("bytime").length() == 0 ? null : yyyyMMddSimpleDateFormat.parse(mapping.get("bytime").replaceAll("-","")));
                } catch (Throwable ex) {
                    expireDate = null;
                }
                try {
                    // On reprint, the discount already recorded for this member on the current
                    // document is subtracted. For example, 50 available with 20 recorded gives 30.
                    // Any failure in this step sets the amount to zero.
                    vipPriceHistoryDiscount = new BigDecimal(mapping.get("discountAmt"));
                    if (reprint) {
                        BigDecimal discount = XposIoUtility.getVipPriceDiscount(vipId,XposGlobal.xposlogic.xposmas.docId);
                        vipPriceHistoryDiscount = vipPriceHistoryDiscount.subtract(discount);
                    }
                } catch (Throwable ex) {
                    vipPriceHistoryDiscount = BigDecimal.ZERO;
                }

            } else {
                try {
                    if (Character.valueOf('Y').equals(XposGlobal.xposlogic.xposSetting.selfservice)) {
                    	// The status is stored before choosing a sound. Two specific status codes
                    	// pick dedicated sound files; any other status plays a not-found sound
                    	// that depends on whether the search was by ID or by card.
                    	cardStatus3rd = mapping.get("cardStatus");
                        // The status is read back through the global member object rather than
                        // through this one.
                        String wavFile = ("10010".equals(XposGlobal.xposlogic.xposVip.cardStatus3rd) ? "cardExpired.wav" : ("10001".equals(XposGlobal.xposlogic.xposVip.cardStatus3rd) ? "cardReportLost.wav" : (VIPTYPE_VIPID.equals(type) ? "noMatchVip.wav" : "noMatchVipCard.wav")));
                        EpbApplicationUtility.playSound(wavFile);
                    }
                } catch (Throwable ex) {
                    LOG.error("failed to play sound...", ex);
                }
            }
            
        } catch (Throwable ex) {
            LOG.error("error getting sanjiang vip", ex);
        }
    }
	
    /**
     * These constants sit after the methods but are static, so they are set when the class loads,
     * before any constructor or method uses them.
     */
    private static final Character               CHARACTER_NO              = 'N';
    private static final String                  OK                        = "OK";
    private static final BigDecimal              ZERO                      = BigDecimal.ZERO;
    private static final BigDecimal              ONE                       = BigDecimal.ONE;
}
