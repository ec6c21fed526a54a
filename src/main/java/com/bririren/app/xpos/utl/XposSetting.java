/*
 * Loads the configuration of one POS register from the local database and keeps it in public
 * fields, with a few helpers for looking up settings and parsing serial port values. The
 * constructor first reads the organisation, location, currency and user rows. It then runs the
 * init methods in a fixed order: register and IO models, shop, system settings, application
 * settings, linked cigarette and online shops, and finally payment settings. Application settings
 * are first merged into maps, where location rows override organisation rows, and fields are then
 * copied from those maps with defaults and consistency checks. masNo holds the next document
 * number for the register: getCurrentMasNo sets it, and getMaxMasNo can only raise it.
 */
package com.bririren.app.xpos.utl;

import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpAppSettingLoc;
import com.bririren.pst.entity.EpAppSettingOrg;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpSysSetting;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.PosIoModel;
import com.bririren.pst.entity.PosRegMas;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds the settings of one POS terminal, all loaded once by the constructor from the local
 * database. The fields are public and mutable, and callers read them directly.
 */
public final class XposSetting {

    /**
     * Receives the startup-script failure from the constructor, query errors from the two
     * mas-number methods, and a debug line for the payment vendor.
     */
    private static final Log LOG = LogFactory.getLog(XposSetting.class);

    /**
     * Settings are compared with the constant on the left, as in STRING_YES.equals(value), so a
     * null setting counts as neither yes nor no and never throws.
     */
    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";
    /**
     * Character forms for flags stored as Character, such as selfservice; YES.equals(null) is
     * false, so a missing flag counts as not set.
     */
    private static final Character YES = 'Y';
    private static final Character NO = 'N';
    /**
     * Appended to Character values to turn them into Strings, and used as the blank default for
     * ports, commands and address fields.
     */
    private static final String EMPTY = "";
    private static final String COMMA = ",";
    private static final String PERCENTAGE = "%";
    /**
     * App code whose rows initAppSetting sends to vipAppSetIdToValueMapping; it is queried in the
     * same IN list as appCode in both setting tables.
     */
    private static final String POSVIP = "POSVIP";

    /**
     * Filled by initAppSetting. Location rows are put after organisation rows, so a location value
     * replaces the organisation value for the same set id.
     */
    public Map<String, String> posAppSetIdToValueMapping = new HashMap<String, String>();
    /**
     * Holds the POSVIP rows, kept apart from the application's own settings even when a set id is
     * the same.
     */
    public Map<String, String> vipAppSetIdToValueMapping = new HashMap<String, String>();
    /**
     * Keyed by SET_ID with the SET_STRING value from EP_SYS_SETTING; initSysSetting fills it
     * before it reads its three derived fields.
     */
    public Map<String, String> sysSetIdToValueMapping = new HashMap<String, String>();

    /**
     * orgId, locId and appCode come from the constructor arguments, and siteNum and userId from
     * EpbSharedObjects. orgName, locName, locRemark and userName come from EP_ORG, EP_LOC and
     * EP_USER. empId starts empty.
     */
    public String orgId, orgName, locId, appCode, locName, locRemark, siteNum, userId, userName,
            empId;
    public String adjustStatus = "N";
    /**
     * Passed to getCurrentMasNo during initShopPosSetting, so the first masNo counts documents for
     * the day on which this object is built.
     */
    public Date adjustDate = new Date();
    /**
     * Register number from the matching POS_REG_MAS row; it stays null when initShopPosSetting
     * does not find exactly one register.
     */
    public String posNo;
    public boolean addingDocument = false;
    /**
     * Next document number for the register on a given day. It is 0 until getCurrentMasNo first
     * runs inside initShopPosSetting.
     */
    public int masNo;
    /**
     * Set to the current time by initShopSetting, whether or not the shop row exists.
     */
    public Date lastTransactionDate;
    /**
     * privilegeUserId starts equal to userId. The cigarette fields describe the linked shop in
     * another organisation and are set by initCigaretteShopSetting only when it finds exactly one
     * such shop with exactly one register.
     */
    public String privilegeUserId,
            cigaretteOrgId,
            cigaretteOrgName,
            cigaretteLocId,
            cigaretteLocName,
            cigaretteShopId,
            cigaretteShopName,
            cigaretteShopNameLang,
            cigaretteShopTaxRegNo,
            cigarettePosNo,
            cigaretteMasNo,
            cigaretteTaxId,
            cigaretteTaxFlg;

    /**
     * Copied as it is from the linked shop, so unlike taxRate it has no zero default and may be
     * null.
     */
    public BigDecimal cigaretteTaxRate;

    /**
     * cigaretteStoreId comes from the linked cigarette shop. onlineOrgId, onlineLocId and
     * onlineShopId are set by initOnlineShopSetting only when exactly one online shop matches.
     */
    public String cigaretteStoreId,
            onlineOrgId,
            onlineLocId,
            onlineShopId,
            onlinePosNo;

    /**
     * discCalType holds the raw DiscFormat system setting. defDiscChr and defDiscNum are derived
     * from it as a matching text and number pair.
     */
    public String discCalType,
            defDiscChr;
    /**
     * Either XposConstants.ZERO or XposConstants.HUNDRED, always matching defDiscChr.
     */
    public BigDecimal defDiscNum;

    /**
     * Raw system settings; each is null when EP_SYS_SETTING has no row for its set id.
     */
    public String attrValidate,
            attrsepFormat;
    /**
     * Shop details from POS_SHOP_MAS, read by initShopSetting. shopId itself comes from the
     * register row, and the rest stay null unless exactly one shop row has that id.
     */
    public String shopId, shopName, shopNameLang, pmId, coRegNo, shopTaxRegNo;
    /**
     * Organisation currency from EP_ORG; together with orgId it selects the EP_CURR row that gives
     * currRoundPoint.
     */
    public String currId;
    /**
     * Starts at XposConstants.ONE; the init methods do not assign it.
     */
    public BigDecimal currRate = XposConstants.ONE;
    /**
     * ROUND_POINT of the organisation currency. It stays 0 if the currency row is missing, and in
     * that case the register, shop and setting init steps do not run either.
     */
    public int currRoundPoint;
    /**
     * Tax id from the shop row, copied without a default.
     */
    public String taxId;
    /**
     * "N" when the shop row has a null tax flag; otherwise the flag turned into a String.
     */
    public String taxFlg;
    /**
     * XposConstants.ZERO when the shop row has a null tax rate.
     */
    public BigDecimal taxRate;
    /**
     * "N" when the shop row has no value.
     */
    public String cmbpluFlg;
    /**
     * "N" when the shop row has no shop type id.
     */
    public String shoptypeId;
    public String storeId;
    /**
     * "N" when the shop row has no value.
     */
    public String vipPtsFlg;
    /**
     * These Character flags and the float amount are copied from the shop row without defaults, so
     * they can be null.
     */
    public Character minpriceCtlFlg;
    public Character shopType;
    public Character verifyFloatFlg;
    public BigDecimal floatAmount;
    /**
     * Rounding points and round types from the shop row. As primitive shorts they stay 0 when no
     * shop row is found.
     */
    public short detailPoint;
    public short detailRoundType;
    public short headPoint;
    public short headRoundType;
    public short qtyPoint;
    public short qtyRoundType;
    /**
     * "N" when the shop row has no value.
     */
    public String invCtlFlg;
    /**
     * "A" when the shop row has no value; initShopSetting uses it to choose docIdSeparator.
     */
    public String docIdType;
    /**
     * Shop address and contact fields are set to empty when the shop row has nulls. docIdSeparator
     * starts empty, and initShopSetting sets it to "-" or empty from docIdType.
     */
    public String address1, address2, address3, address4, cityId, stateId, countryId, postalcode,
            phone, fax, emailAddr, zoneId, pic, shopRemark, deptId, salutatory1, salutatory2,
            docIdSeparator = EMPTY, loginShopEmpId, loginShopEmpName;

    /**
     * isCashBox, isCustDisp and isPrint are "N" when the register flag is null. The ports and cash
     * command come from the primary IO model and are empty when that model is missing.
     */
    public String isCashBox, isCustDisp, isPrint, iomodelId,
            printPort,/*-- PARALLEL COM1 COM2*/
            cashPort,/*-- PARALLEL COM1 COM2*/
            cashCommand,/*-- Command String*/
            custDispPort;/*-- PARALLEL COM1 COM2*/
    /**
     * 20 when the primary IO model is missing or has no line size.
     */
    public int custDispLineSize;
    /**
     * Command strings from the primary IO model; initShopPosSetting sets each to empty before the
     * lookup, so none stays null once a register is found.
     */
    public String custDispComand1,
            custDispComand2,
            dispPriceCmd,
            dispTotalCmd,
            dispPayCmd,
            dispChangeCmd,
            dispComand1,
            dispComand2;

    /**
     * Copied from the register row. A value of 'Y' forces the prepaid card reader off in
     * initAppSetting.
     */
    public Character selfservice;

    /*-- for loc 2--*/
    public String ioPrintModelId2, printPort2,/*-- PARALLEL COM1 COM2*/
            cashPort2,/*-- PARALLEL COM1 COM2*/
            cashCommand2,/*-- Command String*/
            custDispPort2;/*-- PARALLEL COM1 COM2*/
    /**
     * 20 when the second IO model row exists but has no line size. It stays 0 when there is no
     * second model id or the row is not found.
     */
    public int custDispLineSize2;
    /**
     * Set only when the second IO model row is found; otherwise null.
     */
    public String custDispComand12,
            custDispComand22;
    /*-- for loc 3--*/
    public String ioPrintModelId3, printPort3,/*-- PARALLEL COM1 COM2*/
            cashPort3,/*-- PARALLEL COM1 COM2*/
            cashCommand3,/*-- Command String*/
            custDispPort3;/*-- PARALLEL COM1 COM2*/
    /**
     * Same rule as custDispLineSize2, for the third IO model.
     */
    public int custDispLineSize3;
    /**
     * Set only when the third IO model row is found.
     */
    public String custDispComand13,
            custDispComand23;

    /**
     * Only the primary IO model fills these; they are empty when that model is missing.
     */
    public String custDispBlineComand,
            custDispClineComand;
    /**
     * The scanner and card ports are copied as they are from the primary IO model and can be null.
     * The COM port name getters below treat null as no port.
     */
    public String barCodeScannerCOMPort, magneticCardScannerCOMPort, custDispInitCommand;

    /*-- for loc 4--*/
    public String ioPrintModelId4, printPort4,/*-- PARALLEL COM1 COM2*/
            cashPort4,/*-- PARALLEL COM1 COM2*/
            cashCommand4,/*-- Command String*/
            custDispPort4;/*-- PARALLEL COM1 COM2*/
    /**
     * Same rule as custDispLineSize2, for the fourth IO model.
     */
    public int custDispLineSize4;
    /**
     * Set only when the fourth IO model row is found.
     */
    public String custDispComand14,
            custDispComand24;

    /*-- for loc 1, 2, 3, 4 --*/
    public String custDispType, custDispPriceCommand, custDispPriceTitle, custDispTotalCommand,
            custDispTotalTitle, custDispPayCommand, custDispPayTitle, custDispChangeCommand,
            custDispChangeTitle;
    /**
     * Filled only from a second IO model row that is found. If the id is set but no row exists,
     * only custDispType2 is set, to "1".
     */
    public String custDispType2, custDispPriceCommand2, custDispPriceTitle2, custDispTotalCommand2,
            custDispTotalTitle2, custDispPayCommand2, custDispPayTitle2, custDispChangeCommand2,
            custDispChangeTitle2;
    /**
     * Same rule as the second set, for the third IO model.
     */
    public String custDispType3, custDispPriceCommand3, custDispPriceTitle3, custDispTotalCommand3,
            custDispTotalTitle3, custDispPayCommand3, custDispPayTitle3, custDispChangeCommand3,
            custDispChangeTitle3;
    /**
     * Same rule as the second set, for the fourth IO model.
     */
    public String custDispType4, custDispPriceCommand4, custDispPriceTitle4, custDispTotalCommand4,
            custDispTotalTitle4, custDispPayCommand4, custDispPayTitle4, custDispChangeCommand4,
            custDispChangeTitle4;
    /**
     * Print model ids from the register row, one for each document kind; copied without defaults.
     */
    public String printmodelIdSale,
            printmodelIdDeposit, printmodelIdCollection, printmodelIdRefund,
            printmodelIdReturn, printmodelIdHold, printmodelIdRepeat,
            printmodelIdDepositRepeat, printmodelIdCollectRepeat,
            printmodelIdRefundRepeat, printmodelIdReturnRepeat;

    /*-- for loc 2 --*/
    public String iomodelId2,
            printmodelIdSale2,
            printmodelIdDeposit2, printmodelIdCollection2, printmodelIdRefund2,
            printmodelIdReturn2, printmodelIdHold2, printmodelIdRepeat2,
            printmodelIdDepositRepeat2, printmodelIdCollectRepeat2,
            printmodelIdRefundRepeat2, printmodelIdReturnRepeat2;

    /*-- for loc 3 --*/
    public String iomodelId3, printmodelIdSale3,
            printmodelIdDeposit3, printmodelIdCollection3, printmodelIdRefund3,
            printmodelIdReturn3, printmodelIdHold3, printmodelIdRepeat3,
            printmodelIdDepositRepeat3, printmodelIdCollectRepeat3,
            printmodelIdRefundRepeat3, printmodelIdReturnRepeat3;

    /*-- for loc 4 --*/
    public String iomodelId4, printmodelIdSale4,
            printmodelIdDeposit4, printmodelIdCollection4, printmodelIdRefund4,
            printmodelIdReturn4, printmodelIdHold4, printmodelIdRepeat4,
            printmodelIdDepositRepeat4, printmodelIdCollectRepeat4,
            printmodelIdRefundRepeat4, printmodelIdReturnRepeat4;
    public String printmodelIdDayclose;

    /**
     * Copied from the register row.
     */
    public String printmodelIdSv;

    /**
     * Taken from the single register of the linked cigarette shop.
     */
    public String cigarettePrintmodelIdSale, cigarettePrintmodelIdRepeat;

    /*App_Settings*/
    public String appSettingScanVipCartCont,
            appSettingScanVipCartPF,
            appSettingVipex,
            appSettingFirstLine,
            appSettingNoVipDisc,
            appSettingNoVipPts,
            appSettingPromptmgrFlg,
            appSettingEinvTW,
            appSettingMacLprRpt,
            appSettingMacLprRptPrn,
            appSettingComtype,
            appSettingNoChangeCont,
            appSettingNoChangeId,
            appSettingNoShowHeadDisc, appSettingNoShowRoundupItem,
            appSettingSvTaxCont,
            appSettingSvTaxNoStkId,
            appSettingSvTaxNoStkName,
            appSettingSvTaxNoStkLineType,
            appSettingSvTaxNoStkUomId;
    /**
     * VIP_POINT_COEF of the no-stock item. It is zero when SVTAXCONT is "Y" but no item matches,
     * and it stays null when SVTAXCONT is not "Y".
     */
    public BigDecimal appSettingSvTaxNoStkVipPointCoef;
    public String appSettingSvclr;
    public String appSettingPrnTruncName, appSettingTaxByLine, appSettingDepositTax;

    /**
     * Raw values from the merged POS map, null when neither level defines the set id.
     * appSettingDiscPriceSetId is always "N", and appSettingReturnOnline is forced to "N" when
     * ONLINE is "N".
     */
    public String appSettingRetCont, appSettingRetPayChangeMoney, appSettingRetdelete,
            appSettingOverPay, appSettingBankBinnoCont, appSettingReturnCont,
            appSettingOnline, appSettingPosDiscVoucher,
            appSettingChooseTable, appSettingReturn, appSettingDeposit,
            appSettingHold, appSettingVipcont, appSettingModifyCamItem,
            appSettingReturnOnline,
            appSettingDiscPriceSetId,
            appSettingMinPriceAppr, appSettingChgPriceCont, appSettingChgDiscId,
            /*Disc*/
            appSettingPluDiscCoef,
            appSettingStkmasOrgDiscCoef,
            appSettingStkmasDiscCoef,
            appSettingWeightingFlg,
            appSettingWeightingType,
            appSettingQtyType;
    /**
     * A start or end of -1 means that letter does not appear in the weighting pattern. The length
     * stays 0 when no pattern was parsed.
     */
    public int appSettingWeightingLenght1,
            appSettingWeightingSkuSart1 = -1,
            appSettingWeightingSkuEnd1 = -1,
            appSettingWeightingQtySart1 = -1,
            appSettingWeightingQtyEnd1 = -1,
            appSettingWeightingPriceSart1 = -1,
            appSettingWeightingPriceEnd1 = -1,
            appSettingWeightingAmtSart1 = -1,
            appSettingWeightingAmtEnd1 = -1;

    /**
     * Raw second weighting pattern; initAppSetting parses it into the "2" position fields below.
     */
    public String appSettingWeightingType2;
    /**
     * Positions in the second pattern, using the same -1 rule as the first set.
     */
    public int appSettingWeightingLenght2,
            appSettingWeightingSkuSart2 = -1,
            appSettingWeightingSkuEnd2 = -1,
            appSettingWeightingQtySart2 = -1,
            appSettingWeightingQtyEnd2 = -1,
            appSettingWeightingPriceSart2 = -1,
            appSettingWeightingPriceEnd2 = -1,
            appSettingWeightingAmtSart2 = -1,
            appSettingWeightingAmtEnd2 = -1;

    /**
     * appSettingWizard is always "N". appSettingBagCont is turned to "N" when BAGSKU is blank. The
     * rest are raw values from the POS map.
     */
    public String appSettingWizard,
            appSettingVipdiscr,
            appSettingCalcampay,
            appSettingSrsServer,
            appSettingSrsServerIp,
            appSettingRptName,
            appSettingPreviewRpt,
            appSettingDcrptName,
            appSettingDynVipId,
            appSettingSaleChargeDist,
            appSettingPriceLoc,
            appSettingHotPickGrp,
            appSettingQuickpick,
            appSettingStartVip,
            appSettingEnableVipDisc,
            appSettingBagCont,
            appSettingBagSku;

    /**
     * Stays 0 unless SRSSERVER is "Y" and SRSSERVERPORT parses as an integer.
     */
    public int appSettingSrsServerPort;
    /**
     * Initial endpoint values; the init methods do not overwrite them.
     */
    public String sjApiUrl = "http://localhost:8080/EPB_INTERFACE_EPB/interface/sjapi",
            cigaretteSjApiUrl = "http://localhost:8080/EPB_INTERFACE_EPB/interface/sjapi";

    /**
     * initPospaySetting replaces these starting values with whatever getAppSetting returns. The
     * cigarette payment fields become empty when there is no cigarette shop.
     * cigaretteAppSettingRptName is the XPOS RPTNAME setting of the cigarette location.
     */
    public String onlinepayVendor,
            upowerUrl = "http://api.u.hd123.com",
            upowerTenantId = "YOUR_TENANT_ID",
            upowerStoreId = "YOUR_STORE_ID",
            upowerAuth = "",
            cigaretteUpowerUrl = "http://api.u.hd123.com",
            cigaretteUpowerTenantId = "YOUR_TENANT_ID",
            cigaretteUpowerStoreId = "YOUR_STORE_ID",
            cigaretteUpowerAuth = "",
            cigaretteAppSettingRptName;

    /**
     * Replaced in initPospaySetting by the POSPAY settings UNIONPAYVENDOR and UNIONPAYDLLPATH,
     * along with the next field.
     */
    public String unionpayVendor = ""; //银联支付机类型
    public String unionpayDllPath = "";//银联支付机dll文件绝对路径

    /**
     * appSettingRfCardEnable ends up "Y" only when the reader checks in initAppSetting pass.
     * appSettingRfCardModel and appSettingRfCardDllPath keep their raw values either way.
     */
    public String appSettingPosInterface,
            appSettingPrefixEmpId,
            appSettingPrefixEInv,
            appSettingVipUrl = "http://vip.example/swagger",
            appSettingEnableVipCardNum,
            appSettingRfCardEnable,
            appSettingRfCardModel,
            appSettingRfCardDllPath;

    /**
     * Replaced by RFCARDINTERVAL when that setting parses. A parsed value below 1 turns the RF
     * card reader off.
     */
    public int appSettingRfCardInterval = 100;

    /**
     * appSettingPrepaidCardEnable ends up "Y" only when the prepaid reader checks pass and the
     * register is not self-service.
     */
    public String appSettingPrepaidCardEnable,
            appSettingPrepaidCardModel,
            appSettingPrepaidCardDllPath;

    /**
     * The starting value uses the epb.sv.url system property with a built-in fallback.
     * initAppSetting repeats the same property lookup when SVURL is missing or empty.
     */
    public String appSettingSvUrl = System.getProperty("epb.sv.url", "http://localhost:8080/EPB_INTERFACE_TESTEPB"),
            appSettingSv;

    /**
     * 15 unless SVLENGTH parses as an integer.
     */
    public int appSettingSvLength;
    public String appSettingSvReport;
    /**
     * 0 unless SLEEPNMS parses as an integer.
     */
    public int appSettingSleepNMs = 0;

    /**
     * After initAppSetting, the three payment-method ids and the three return fields are never
     * null. The names come from XposCommonUtility.getPmName for orgId.
     */
    public String appSettingPrepaidCardPmId, appSettingPrepaidCardPmName,
            appSettingPrepaidCardRePmId, appSettingPrepaidCardRePmName,
            appSettingVipPrepaidCardPmId, appSettingVipPrepaidCardPmName,
            appSettingReturnSvCont, appSettingReturnSvtypeId, appSettingReturnSvPmId;

    /**
     * Starting values; initAppSetting does not read settings into these.
     */
    public String appSettingCam7InclOther = "N",
            appSettingCam7InclSelf = "N";
    /**
     * Starting value "Y"; not read from settings during construction.
     */
    public String appSettingPriceRefToDetailType = "Y";

    /**
     * Starting value "Y"; not read from settings during construction.
     */
    public String appSettingPluprice = "Y";

    /**
     * VIP RULEENABLE value; null when no POSVIP row defines it.
     */
    public String appSettingEnablePtsFlg;
    /**
     * VIP RULENEW parsed as a BigDecimal, or 1000000000000000 when it is missing or malformed.
     */
    public BigDecimal appSettingQualifyPrompt;
    /**
     * VIP RULECOEF parsed as a BigDecimal, with the same large fallback as
     * appSettingQualifyPrompt.
     */
    public BigDecimal appSettingPointsCoefficient;
    public String appSettingRedeemEnableEVoucher;
    /**
     * Raw VIP redeem settings; null when undefined.
     */
    public String appSettingRedeemEnableFlg,
            appSettingRedeemId,
            appSettingRedeemName;
    /**
     * VIP REDEEMRATIO, or 1 when it is missing or malformed.
     */
    public BigDecimal appSettingRedeemRatio;
    public String appSettingRedeemVoucherCont;

    /**
     * VIP RULEBIRTHDAY, or 1 when it is missing or malformed.
     */
    public BigDecimal appSettingRuleBirthday;
    /**
     * appSettingRulebrithdaym defaults to "D" when missing; appSettingRedeemCal stays raw.
     */
    public String appSettingRedeemCal,
            appSettingRulebrithdaym;
    /**
     * VIP RULEREFDAY1, or 1 when it is missing or malformed.
     */
    public BigDecimal appSettingRulerefday1;
    public String appSettingRulerefday1m;
    /**
     * VIP RULEREFDAY2, or 1 when it is missing or malformed. The unit fields next to these default
     * to "D".
     */
    public BigDecimal appSettingRulerefday2;
    public String appSettingRulerefday2m,
            appSettingVipASetId,
            appSettingVipFSetId,
            appSettingVipBSetId;

    public String appSettingDispUnitPrice;
    public String appSettingUserbrandcontsetting = null;
    public String appSettingUsercat1contsetting = null;
    public String appSettingUsercat2contsetting = null;
    public String appSettingUsercat3contsetting = null;
    public String appSettingUsercat4contsetting = null;
    public String appSettingUsercat5contsetting = null;
    public String appSettingUsercat6contsetting = null;
    public String appSettingUsercat7contsetting = null;
    public String appSettingUsercat8contsetting = null;
    public String appSettingLoccat8contsetting = null;

    public String appSettingSaleaSetting = null;
    public String appSettingSaleiSetting = null;
    public String appSettingSalepSetting = null;
    public String appSettingSalerSetting = null;
    public String appSettingSalenSetting = null;
    public String appSettingSalesSetting = null;


    public boolean appSettingEnablePaymentQrCombinePay = false;//是否支持微信支付宝合并
    public String appSettingPaymentQrCombinePay;//微信支付宝合并支付代码
    public String appSettingPaymentWeChat;//微信支付代码
    public String appSettingPaymentWeChatDesc;//微信支付描述
    public String appSettingPaymentAlipay;//支付宝支付代码
    public String appSettingPaymentAlipayDesc;//支付宝支付描述

    /**
     * Set ids looked up in posAppSetIdToValueMapping. Several other ids, such as SRSSERVER and
     * SVURL, are written inline in initAppSetting.
     */
    private static final String POS_SET_ID_RETURN = "RETURN",
            POS_SET_ID_DEPOSIT = "DEPOSIT",
            POS_SET_ID_HOLD = "HOLD",
            POS_SET_ID_VIPCONT = "VIPCONT",
            POS_SET_ID_SCANVIPCARDCONT = "SCANVIPCARDCONT",
            POS_SET_ID_SCANVIPCARDPF = "SCANVIPCARDPF",
            POS_SET_ID_VIPEXP = "VIPEXP",
            POS_SET_ID_FIRSTLINE = "FIRSTLINE",
            POS_SET_ID_NOVIPDISC = "NOVIPDISC",
            POS_SET_ID_NOVIPPTS = "NOVIPPTS",
            POS_SET_ID_PROMPTMGR = "PROMPTMGR",
            POS_SET_ID_MACLPRRPT = "MACLPRRPT",
            POS_SET_ID_MACLPRRPTPRN = "MACLPRRPTPRN",
            POS_SET_ID_COMTYPE = "COMTYPE",
            POS_SET_ID_NOCHANGECONT = "NOCHANGECONT",
            POS_SET_ID_NOCHANGEID = "NOCHANGEID",
            POS_SET_ID_NOSHOWHEADDISC = "NOSHOWHEADDISC",
            POS_SET_ID_NOSHOWROUNDUPITEM = "NOSHOWROUNDUPITEM",
            POS_SET_ID_SVTAXCONT = "SVTAXCONT",
            POS_SET_ID_SVCLR = "SVCLR",
            POS_SET_ID_SVTAXNOSTKID = "SVTAXNOSTKID",
            POS_SET_ID_PRNTRUNCNAME = "PRNTRUNCNAME",
            POS_SET_ID_TAXLINE = "TAXLINE",
            POS_SET_ID_DEPOSITTAX = "DEPOSITTAX",
            POS_SET_ID_RETCONT = "RETCONT",
            POS_SET_ID_RETPAY = "RETPAY",
            POS_SET_ID_RETDELETE = "RETDELETE",
            POS_SET_ID_OVERPAY = "OVERPAY",
            POS_SET_ID_BANKBINNOCONT = "BANKBINNOCONT",
            POS_SET_ID_RETURNCONT = "RETURNCONT",
            POS_SET_ID_ONLINE = "ONLINE",
            POS_SET_ID_POSDISCVOUCHER = "POSDISCVOUCHER",
            POS_SET_ID_CHOOSETABLE = "CHOOSETABLE",
            POS_SET_ID_MODIFYCAMITEM = "MODIFYCAMITEM",
            POS_SET_ID_RETURNONLINE = "RETURNONLINE",
            POS_SET_ID_DISCPRICE = "DISCPRICE",
            POS_SET_ID_MINPRICEAPPR = "MINPRICEAPPR",
            POS_SET_ID_CHGDISCID = "CHGDISCID",
            POS_SET_ID_CHGPRICECONT = "CHGPRICECONT",
            POS_SET_ID_PLUDISCCOEF = "PLUDISCCOEF",
            POS_SET_ID_STKMASORGDISCCOEF = "STKMASORGDISCCOEF",
            POS_SET_ID_STKMASDISCCOEF = "STKMASDISCCOEF",
            POS_SET_ID_WEIGHTING = "WEIGHTING",
            POS_SET_ID_WEIGHTINGTYPE = "WEIGHTINGTYPE",
            POS_SET_ID_WEIGHTINGTYPE2 = "WEIGHTINGTYPE2",
            POS_SET_ID_QTYTYPE = "QTYTYPE",
            POS_SET_ID_WIZARD = "WIZARD",
            POS_SET_ID_VIPDISCR = "VIPDISCR",
            POS_SET_ID_CALCAMPAY = "CALCAMPAY";
    /**
     * Set ids looked up in vipAppSetIdToValueMapping, which holds the rows stored under app code
     * POSVIP.
     */
    private static final String VIP_SET_ID_RULEENABLE = "RULEENABLE",
            VIP_SET_ID_RULENEW = "RULENEW",
            VIP_SET_ID_RULECOEF = "RULECOEF",
            VIP_SET_ID_REDEEMEVOUCHER = "REDEEMEVOUCHER",
            VIP_SET_ID_REDEEMENABLE = "REDEEMENABLE",
            VIP_SET_ID_REDEEMID = "REDEEMID",
            VIP_SET_ID_REDEEMNAME = "REDEEMNAME",
            VIP_SET_ID_REDEEMRATIO = "REDEEMRATIO",
            VIP_SET_ID_REDEEMEVOUCHERCONT = "REDEEMEVOUCHERCONT",
            VIP_SET_ID_RULEBIRTHDAY = "RULEBIRTHDAY",
            VIP_SET_ID_REDEEMCAL = "REDEEMCAL",
            VIP_SET_ID_RULEBIRTHDAYM = "RULEBIRTHDAYM",
            VIP_SET_ID_RULEREFDAY1 = "RULEREFDAY1",
            VIP_SET_ID_RULEREFDAY1M = "RULEREFDAY1M",
            VIP_SET_ID_RULEREFDAY2 = "RULEREFDAY2",
            VIP_SET_ID_RULEREFDAY2M = "RULEREFDAY2M",
            VIP_SET_ID_VIPA = "VIPA",
            VIP_SET_ID_VIPF = "VIPF",
            VIP_SET_ID_VIPB = "VIPB";
    /**
     * The three SET_ID values bound to the IN list in initSysSetting; they are mixed case, unlike
     * the application set ids.
     */
    private static final String SYS_SET_ID_ATTRVALIDATE = "attrValidate",
            SYS_SET_ID_DISCFORMAT = "DiscFormat",
            SYS_SET_ID_ATTRSEPFORMAT = "attrsepFormat";

    /**
     * Number of "/"-separated parts that parseCOMPortParametersString requires.
     */
    private static final int COM_PORT_PARAMETER_NUMBER = 5;

    /**
     * Fills the fields from the local database for the given organisation, location and app code.
     * Missing rows raise nothing and leave later fields unset, while an exception from
     * initAppSetting propagates out of the constructor.
     */
    public XposSetting(String orgId, String locId, String appCode) {
        this.orgId = orgId;
        this.locId = locId;
        this.appCode = appCode;
        // siteNum is matched against POS_ID to find this register in initShopPosSetting; userId
        // selects the EP_USER row.
        this.siteNum = EpbSharedObjects.getSiteNum();
        this.userId = EpbSharedObjects.getUserId();
        this.empId = EMPTY;
        this.adjustDate = new Date();
        // Starts as the logged-in user.
        this.privilegeUserId = this.userId;

        // Each lookup is nested inside the success of the one before it. If the org, location,
        // currency or user row is missing, none of the later init methods run. The object is then
        // left with only the values set so far and the field defaults, and no error is raised.
        List<Object> beans = LocalPersistence.getResultList(
                EpOrg.class,
                "SELECT NAME, CURR_ID FROM EP_ORG WHERE ORG_ID = ?",
                new Object[]{orgId});
        if (beans != null && !beans.isEmpty()) {
            // Only the first matching row is used. currId read here is needed for the EP_CURR
            // lookup two steps later.
            this.orgName = ((EpOrg) beans.get(0)).getName();
            this.currId = ((EpOrg) beans.get(0)).getCurrId();
            // Each list is cleared before the variable is reused for the next query.
            beans.clear();

            beans = LocalPersistence.getResultList(
                    EpLoc.class,
                    "SELECT NAME, REMARK FROM EP_LOC WHERE LOC_ID = ?",
                    new Object[]{locId});
            if (beans != null && !beans.isEmpty()) {
                // Only the first location row is used.
                this.locName = ((EpLoc) beans.get(0)).getName();
                this.locRemark = ((EpLoc) beans.get(0)).getRemark();
                beans.clear();

                // The currency row is keyed by both currency and organisation, so a currency
                // defined only for another organisation counts as missing.
                beans = LocalPersistence.getResultList(
                        EpCurr.class,
                        "SELECT ROUND_POINT FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?",
                        new Object[]{currId, orgId});
                if (beans != null && !beans.isEmpty()) {
                    // This branch is entered only with a non-empty list, so the round point always
                    // comes from the currency row here.
                    this.currRoundPoint = beans.isEmpty() ? 2 : ((EpCurr) beans.get(0)).getRoundPoint().intValue();
                    beans.clear();

                    // Looks up the name of the user taken from EpbSharedObjects.
                    beans = LocalPersistence.getResultList(
                            EpUser.class,
                            "SELECT NAME FROM EP_USER WHERE USER_ID = ?",
                            new Object[]{userId});
                    if (beans != null && !beans.isEmpty()) {
                        this.userName = beans.isEmpty() ? EMPTY : ((EpUser) beans.get(0)).getName();
                        beans.clear();

                        // The order matters. initShopPosSetting sets shopId, selfservice and
                        // printPort. initShopSetting and the cigarette and online lookups need
                        // shopId. initAppSetting reads selfservice and printPort.
                        // initPospaySetting reads cigaretteLocId, so it must run after
                        // initCigaretteShopSetting.
                        initShopPosSetting();
                        initShopSetting();
                        initSysSetting();
                        // The constructor arguments are passed on; they equal the fields set at
                        // the top.
                        initAppSetting(orgId, locId, appCode);

                        // Both linked-shop lookups use the shopId found by initShopPosSetting.
                        initCigaretteShopSetting(shopId);
                        initOnlineShopSetting(shopId);

                        initPospaySetting();

                        // The script launch below depends only on this OS code.
                        int osType = XposSysUtility.getOsType();

                        // 0: Windows, 1: Mac
                        try {
                            // Only OS types 0 and 1 start a script; any other value skips this
                            // step.
                            if (osType == 0) {
                                // The startup script is launched without waiting for it. Any
                                // failure, including a missing script, is only logged, so
                                // construction still completes.
                                XposSysUtility.runAppNoWait("cmd.exe /C start /min " + EpbSharedObjects.getApplicationLaunchPath() + "\\" + "init.bat");
                            } else if (osType == 1) {
                                // On macOS the script is run through sh from the launch path.
                                XposSysUtility.runAppNoWait("sh " + EpbSharedObjects.getApplicationLaunchPath() + "/" + "init.command");
                            }
                        } catch (Throwable ex) {
                            // Any Throwable from launching is caught here, so a launch failure
                            // never stops construction.
                            LOG.error("Initial print parameter error!", ex);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null for a set id that neither the organisation nor the location defines.
     */
    public String getPosSetting(String setId) {
        // The map already holds location overrides, so this returns the effective value for the
        // register.
        return posAppSetIdToValueMapping.get(setId);
    }

    /**
     * Only the three set ids queried in initSysSetting are ever present; any other id returns
     * null.
     */
    public String getSetting(String setId) {
        return sysSetIdToValueMapping.get(setId);
    }

    /**
     * Loads three system settings in one query and derives the default discount pair from
     * DiscFormat.
     */
    private void initSysSetting() {
        List<Object> beans = LocalPersistence.getResultList(
                EpSysSetting.class,
                "SELECT SET_ID, SET_STRING FROM EP_SYS_SETTING WHERE SET_ID"
                + " IN (?, ?, ?)",
                new Object[]{
                    SYS_SET_ID_ATTRVALIDATE,
                    SYS_SET_ID_DISCFORMAT,
                    SYS_SET_ID_ATTRSEPFORMAT});
        if (beans != null && !beans.isEmpty()) {
            // A repeated SET_ID would overwrite the earlier entry, so the last row returned wins.
            for (Object bean : beans) {
                EpSysSetting epSysSetting = (EpSysSetting) bean;
                sysSetIdToValueMapping.put(epSysSetting.getSetId(), epSysSetting.getSetString());
            }
            beans.clear();
        }

        // Each of these is null when its row was not returned.
        attrValidate = getSetting(SYS_SET_ID_ATTRVALIDATE);
        attrsepFormat = getSetting(SYS_SET_ID_ATTRSEPFORMAT);
        discCalType = getSetting(SYS_SET_ID_DISCFORMAT);

        // Only the exact value "A" gives a default discount of 0%. Any other value, including a
        // missing setting, gives 100%.
        if ("A".equals(discCalType)) {
            defDiscChr = "0%";
            defDiscNum = XposConstants.ZERO;
        } else {
            defDiscChr = "100%";
            defDiscNum = XposConstants.HUNDRED;
        }

    }

    /**
     * Merges the organisation and location setting rows, then copies each needed set id into its
     * field. Along the way it applies defaults, resolves payment method names, may query STKMAS,
     * and turns off features whose prerequisites are missing.
     */
    private void initAppSetting(String orgId, String locId, String appCode) {
        try {
            // The IN list holds both appCode and POSVIP, so one query returns the register's own
            // rows and the VIP rows together.
            List<Object> beans = LocalPersistence.getResultList(
                    EpAppSettingOrg.class,
                    "SELECT APP_CODE, SET_ID, SET_STRING FROM EP_APP_SETTING_ORG WHERE APP_CODE"
                    + " IN (?, ?)"
                    + " AND ORG_ID = ?",
                    new Object[]{appCode, POSVIP, orgId});
            // Organisation rows are loaded first so that the location rows loaded next can replace
            // them.
            if (beans != null && !beans.isEmpty()) {
                // Within one level, a set id returned twice keeps the value of the later row.
                for (Object bean : beans) {
                    EpAppSettingOrg epAppSettingOrg = (EpAppSettingOrg) bean;
                    // Rows for POSVIP go to the VIP map; every other row matches appCode and goes
                    // to the POS map.
                    if (POSVIP.equals(epAppSettingOrg.getAppCode())) {
                        vipAppSetIdToValueMapping.put(epAppSettingOrg.getSetId(), epAppSettingOrg.getSetString());
                    } else {
                        posAppSetIdToValueMapping.put(epAppSettingOrg.getSetId(), epAppSettingOrg.getSetString());
                    }
                }
                beans.clear();
            }

            // Loaded second, so for a set id defined at both levels the location value wins.
            beans = LocalPersistence.getResultList(
                    EpAppSettingLoc.class,
                    "SELECT APP_CODE, SET_ID, SET_STRING FROM EP_APP_SETTING_LOC WHERE APP_CODE"
                    + " IN (?, ?)"
                    + " AND LOC_ID = ?",
                    new Object[]{appCode, POSVIP, locId});
            if (beans != null && !beans.isEmpty()) {
                // POSVIP location rows likewise override the organisation's VIP rows.
                for (Object bean : beans) {
                    EpAppSettingLoc epAppSettingLoc = (EpAppSettingLoc) bean;
                    if (POSVIP.equals(epAppSettingLoc.getAppCode())) {
                        vipAppSetIdToValueMapping.put(epAppSettingLoc.getSetId(), epAppSettingLoc.getSetString());
                    } else {
                        posAppSetIdToValueMapping.put(epAppSettingLoc.getSetId(), epAppSettingLoc.getSetString());
                    }
                }
                beans.clear();
            }

            // Every read from here on goes through the merged map, so each field sees the location
            // value when one exists.
            appSettingScanVipCartCont = posAppSetIdToValueMapping.get(POS_SET_ID_SCANVIPCARDCONT);
            appSettingScanVipCartPF = posAppSetIdToValueMapping.get(POS_SET_ID_SCANVIPCARDPF);

            appSettingVipex = posAppSetIdToValueMapping.get(POS_SET_ID_VIPEXP);
            appSettingFirstLine = posAppSetIdToValueMapping.get(POS_SET_ID_FIRSTLINE);
            appSettingNoVipDisc = posAppSetIdToValueMapping.get(POS_SET_ID_NOVIPDISC);
            appSettingNoVipPts = posAppSetIdToValueMapping.get(POS_SET_ID_NOVIPPTS);
            appSettingPromptmgrFlg = posAppSetIdToValueMapping.get(POS_SET_ID_PROMPTMGR);

            appSettingPrnTruncName = posAppSetIdToValueMapping.get(POS_SET_ID_PRNTRUNCNAME);
            appSettingTaxByLine = posAppSetIdToValueMapping.get(POS_SET_ID_TAXLINE);

            appSettingDepositTax = posAppSetIdToValueMapping.get(POS_SET_ID_DEPOSITTAX);
            appSettingRetCont = posAppSetIdToValueMapping.get(POS_SET_ID_RETCONT);
            appSettingRetPayChangeMoney = posAppSetIdToValueMapping.get(POS_SET_ID_RETPAY);
            appSettingRetdelete = posAppSetIdToValueMapping.get(POS_SET_ID_RETDELETE);
            appSettingOverPay = posAppSetIdToValueMapping.get(POS_SET_ID_OVERPAY);
            appSettingBankBinnoCont = posAppSetIdToValueMapping.get(POS_SET_ID_BANKBINNOCONT);
            appSettingReturnCont = posAppSetIdToValueMapping.get(POS_SET_ID_RETURNCONT);
            appSettingOnline = posAppSetIdToValueMapping.get(POS_SET_ID_ONLINE);
            appSettingPosDiscVoucher = posAppSetIdToValueMapping.get(POS_SET_ID_POSDISCVOUCHER);
            appSettingChooseTable = posAppSetIdToValueMapping.get(POS_SET_ID_CHOOSETABLE);
            appSettingReturn = posAppSetIdToValueMapping.get(POS_SET_ID_RETURN);
            appSettingDeposit = posAppSetIdToValueMapping.get(POS_SET_ID_DEPOSIT);
            appSettingHold = posAppSetIdToValueMapping.get(POS_SET_ID_HOLD);
            appSettingVipcont = posAppSetIdToValueMapping.get(POS_SET_ID_VIPCONT);
            appSettingModifyCamItem = posAppSetIdToValueMapping.get(POS_SET_ID_MODIFYCAMITEM);
            appSettingReturnOnline = posAppSetIdToValueMapping.get(POS_SET_ID_RETURNONLINE);

            // Fixed to "N" whatever the stored setting says.
            appSettingDiscPriceSetId = STRING_NO;

            appSettingMinPriceAppr = posAppSetIdToValueMapping.get(POS_SET_ID_MINPRICEAPPR);
            appSettingChgPriceCont = posAppSetIdToValueMapping.get(POS_SET_ID_CHGPRICECONT);
            appSettingChgDiscId = posAppSetIdToValueMapping.get(POS_SET_ID_CHGDISCID);

            /*Disc*/
            appSettingPluDiscCoef = posAppSetIdToValueMapping.get(POS_SET_ID_PLUDISCCOEF);
            appSettingStkmasOrgDiscCoef = posAppSetIdToValueMapping.get(POS_SET_ID_STKMASORGDISCCOEF);
            appSettingStkmasDiscCoef = posAppSetIdToValueMapping.get(POS_SET_ID_STKMASDISCCOEF);

            // Fixed to "N" whatever the stored setting says.
            appSettingWizard = STRING_NO;
            // Raw VIPDISCR value.
            appSettingVipdiscr = posAppSetIdToValueMapping.get(POS_SET_ID_VIPDISCR);

            appSettingCalcampay = posAppSetIdToValueMapping.get(POS_SET_ID_CALCAMPAY);
            // These set ids are written inline rather than as constants.
            appSettingSrsServer = posAppSetIdToValueMapping.get("SRSSERVER");
            appSettingSrsServerIp = posAppSetIdToValueMapping.get("SRSSERVERIP");
            // The port is read only when SRSSERVER is "Y". A number that cannot be parsed leaves
            // the port at 0.
            if (STRING_YES.equals(appSettingSrsServer)) {
                appSettingSrsServerIp = posAppSetIdToValueMapping.get("SRSSERVERIP");
                String serverPort = posAppSetIdToValueMapping.get("SRSSERVERPORT");
                if (serverPort != null && !serverPort.isEmpty()) {
                    try {
                        // For example "8080" gives 8080, while "80a" is caught and leaves the port
                        // at 0.
                        appSettingSrsServerPort = Integer.parseInt(serverPort);
                    } catch (Throwable ex) {
                    }
                }
            }
            // Raw report settings; null when undefined.
            appSettingRptName = posAppSetIdToValueMapping.get("RPTNAME");
            appSettingPreviewRpt = posAppSetIdToValueMapping.get("PREVIEWRPT");
            appSettingDcrptName = posAppSetIdToValueMapping.get("DCRPTNAME");
            appSettingDynVipId = posAppSetIdToValueMapping.get("DYNVIPID");
            appSettingSaleChargeDist = posAppSetIdToValueMapping.get("SALECHARGEDIST");

            // Raw values; null when undefined.
            appSettingPriceLoc = posAppSetIdToValueMapping.get("PRICELOC");
            appSettingHotPickGrp = posAppSetIdToValueMapping.get("HOTPICKGRP");
            appSettingQuickpick = posAppSetIdToValueMapping.get("QUICKPICK");
            appSettingStartVip = posAppSetIdToValueMapping.get("STARTVIP");
            appSettingEnableVipDisc = posAppSetIdToValueMapping.get("ENABLEVIPDISC");
            appSettingBagCont = posAppSetIdToValueMapping.get("BAGCONT");
            // BAGSKU must be read before the check below can test it.
            appSettingBagSku = posAppSetIdToValueMapping.get("BAGSKU");
            // Bag control is switched off when no bag SKU is configured, so "Y" is never kept
            // without a SKU.
            if (STRING_YES.equals(appSettingBagCont) &&
                    (appSettingBagSku == null || appSettingBagSku.length() == 0)) {
                appSettingBagCont = STRING_NO;
            }

            appSettingMacLprRpt = posAppSetIdToValueMapping.get(POS_SET_ID_MACLPRRPT);
            // The report option survives only on macOS. There, a non-empty printPort is rewritten
            // by MacPrinter. This relies on initShopPosSetting having already set printPort.
            if (STRING_YES.equals(appSettingMacLprRpt)) {
                // MacPrinter decides the platform; on any other platform the report option is
                // turned off.
                if (MacPrinter.isMacOS()) {
                    if (printPort != null && printPort.length() != 0) {
                        printPort = MacPrinter.getMacReportFileName(printPort);
                    }
                    // MACLPRRPTPRN is read only on macOS with MACLPRRPT set to "Y"; otherwise the
                    // field stays null.
                    appSettingMacLprRptPrn = posAppSetIdToValueMapping.get(POS_SET_ID_MACLPRRPTPRN);
                } else {
                    appSettingMacLprRpt = STRING_NO;
                }
            }

            // Raw COMTYPE value.
            appSettingComtype = posAppSetIdToValueMapping.get(POS_SET_ID_COMTYPE);

            appSettingNoChangeCont = posAppSetIdToValueMapping.get(POS_SET_ID_NOCHANGECONT);
            appSettingNoChangeId = posAppSetIdToValueMapping.get(POS_SET_ID_NOCHANGEID);
            appSettingNoShowHeadDisc = posAppSetIdToValueMapping.get(POS_SET_ID_NOSHOWHEADDISC);
            appSettingNoShowRoundupItem = posAppSetIdToValueMapping.get(POS_SET_ID_NOSHOWROUNDUPITEM);
            // SVTAXCONT is read before the no-stock checks that may reset it.
            appSettingSvTaxCont = posAppSetIdToValueMapping.get(POS_SET_ID_SVTAXCONT);
            appSettingSvclr = posAppSetIdToValueMapping.get(POS_SET_ID_SVCLR);
            // Stored-value tax stays on only if the no-stock item id is set and a STKMAS row
            // exists for it with line type C or N. Otherwise the flag drops to "N", and a missing
            // item also clears the id and sets the coefficient to zero.
            if (STRING_YES.equals(appSettingSvTaxCont)) {
                // The item id is read only when stored-value tax is on, so with SVTAXCONT not "Y"
                // all the no-stock fields stay null.
                appSettingSvTaxNoStkId = posAppSetIdToValueMapping.get(POS_SET_ID_SVTAXNOSTKID);
                if (appSettingSvTaxNoStkId == null || appSettingSvTaxNoStkId.trim().length() == 0) {
                    appSettingSvTaxCont = STRING_NO;
                } else {
                    // The query already limits LINE_TYPE to C or N, so an item with another line
                    // type counts as missing. Only the first row is used.
                    List<Object> entities = LocalPersistence.getResultList(
                            Stkmas.class,
                            "SELECT NAME, UOM_ID, LINE_TYPE, VIP_POINT_COEF FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE IN ('C', 'N')",
                            new Object[]{appSettingSvTaxNoStkId});
                    Stkmas stkmas = entities == null || entities.isEmpty() ? null : (Stkmas) entities.get(0);
                    if (stkmas != null) {
                        appSettingSvTaxNoStkName = stkmas.getName();
                        appSettingSvTaxNoStkUomId = stkmas.getUomId();
                        // Appending EMPTY turns the line type into a String.
                        appSettingSvTaxNoStkLineType = stkmas.getLineType() + EMPTY;
                        appSettingSvTaxNoStkVipPointCoef = stkmas.getVipPointCoef();
                    } else {
                        appSettingSvTaxCont = STRING_NO;
                        appSettingSvTaxNoStkId = EMPTY;
                        appSettingSvTaxNoStkVipPointCoef = BigDecimal.ZERO;
                    }
                }
            }

            // Raw value before the default is applied below.
            appSettingPosInterface = posAppSetIdToValueMapping.get("POSINTERFACE");
            // A missing or blank interface setting defaults to "1".
            if (appSettingPosInterface == null || appSettingPosInterface.trim().isEmpty()) {
                appSettingPosInterface = "1";
            }

            // A missing prefix becomes empty, so callers can concatenate it without a null check.
            appSettingPrefixEmpId = posAppSetIdToValueMapping.get("PREFIXEMPID");
            if (appSettingPrefixEmpId == null) {
                appSettingPrefixEmpId = EMPTY;
            }

            // PREFIXEINV is left raw and may be null.
            appSettingPrefixEInv = posAppSetIdToValueMapping.get("PREFIXEINV");
            appSettingVipUrl = posAppSetIdToValueMapping.get("VIPURL");
            // Any value shorter than 6 characters, or a missing one, falls back to the field's
            // default URL.
            if (appSettingVipUrl == null || appSettingVipUrl.length() < 6) {
                appSettingVipUrl = "http://vip.example/swagger";
            }
            // Raw RF reader settings, checked together further down.
            appSettingEnableVipCardNum = posAppSetIdToValueMapping.get("ENABLEVIPCARDNUM");
            appSettingRfCardEnable = posAppSetIdToValueMapping.get("RFCARDENABLE");
            appSettingRfCardModel = posAppSetIdToValueMapping.get("RFCARDMODEL");
            appSettingRfCardDllPath = posAppSetIdToValueMapping.get("RFCARDDLLPATH");
            // A missing value keeps the default of 100, and a value that cannot be parsed resets
            // it to 100.
            String refCardIntervalSetting = posAppSetIdToValueMapping.get("RFCARDINTERVAL");
            // For example "250" gives 250, while "abc" is caught and gives 100.
            if (refCardIntervalSetting != null && !refCardIntervalSetting.isEmpty()) {
                try {
                    appSettingRfCardInterval = Integer.parseInt(refCardIntervalSetting);
                } catch (Throwable ex) {
                    appSettingRfCardInterval = 100;
                }
            }
            // The RF card reader stays enabled only when all of these hold: the flag is exactly
            // "Y", the model is set and is not "N", the DLL path is at least 8 characters after
            // trimming, and the interval is at least 1.
            if (appSettingRfCardEnable == null ||
                    appSettingRfCardEnable.trim().length() == 0 ||
                    !STRING_YES.equals(appSettingRfCardEnable) ||
                    appSettingRfCardModel == null ||
                    appSettingRfCardModel.trim().length() == 0 ||
                    STRING_NO.equals(appSettingRfCardModel) ||
                    appSettingRfCardDllPath == null ||
                    appSettingRfCardDllPath.trim().length() < 8 ||
                    appSettingRfCardInterval < 1) {
                // For example RFCARDENABLE "Y" with RFCARDMODEL "N" turns the reader off, and so
                // does a DLL path of only 7 characters after trimming.
                appSettingRfCardEnable = STRING_NO;
            }

            // Uses selfservice from the register row, so initShopPosSetting must run before this.
            // The same checks as for the RF reader apply, except that there is no interval check.
            appSettingPrepaidCardEnable = posAppSetIdToValueMapping.get("PREPAIDCARDENABLE");
            // Model and path are kept raw even when the reader ends up off.
            appSettingPrepaidCardModel = posAppSetIdToValueMapping.get("PREPAIDCARDMODEL");
            // The path must be at least 8 characters after trimming, as for the RF reader.
            appSettingPrepaidCardDllPath = posAppSetIdToValueMapping.get("PREPAIDCARDDLLPATH");
            // self-service terminals never enable the prepaid card reader
            if (YES.equals(this.selfservice) ||
                    appSettingPrepaidCardEnable == null ||
                    appSettingPrepaidCardEnable.trim().length() == 0 ||
                    !STRING_YES.equals(appSettingPrepaidCardEnable) ||
                    appSettingPrepaidCardModel == null ||
                    appSettingPrepaidCardModel.trim().length() == 0 ||
                    STRING_NO.equals(appSettingPrepaidCardModel) ||
                    appSettingPrepaidCardDllPath == null ||
                    appSettingPrepaidCardDllPath.trim().length() < 8) {
                // Reached whenever any single check above fails.
                appSettingPrepaidCardEnable = STRING_NO;
            }

            // An empty or missing value falls back to the field's default URL.
            appSettingSvUrl = posAppSetIdToValueMapping.get("SVURL");
            // Only null or an empty string triggers the fallback; a blank of spaces is kept.
            if (appSettingSvUrl == null || appSettingSvUrl.length() == 0) {
                appSettingSvUrl = System.getProperty("epb.sv.url", "http://localhost:8080/EPB_INTERFACE_TESTEPB");
            }

            // Raw SV value.
            appSettingSv = posAppSetIdToValueMapping.get("SV");

            // A missing or unparsable length defaults to 15.
            String svLength = posAppSetIdToValueMapping.get("SVLENGTH");
            // For example "12" gives 12, while "x" is caught and gives 15.
            if (svLength != null && !svLength.isEmpty()) {
                try {
                    appSettingSvLength = Integer.parseInt(svLength);
                } catch (Throwable ex) {
                    appSettingSvLength = 15;
                }
            } else {
                appSettingSvLength = 15;
            }

            // Raw SVRPTFILE value.
            appSettingSvReport = posAppSetIdToValueMapping.get("SVRPTFILE");

            appSettingPrepaidCardPmId = posAppSetIdToValueMapping.get("PREPAIDCARDPMID");
            // A missing id becomes empty before the payment-method name lookup.
            appSettingPrepaidCardPmId = appSettingPrepaidCardPmId == null ? EMPTY : appSettingPrepaidCardPmId;
            // The lookup also runs with an empty id when PREPAIDCARDPMID is unset.
            appSettingPrepaidCardPmName = XposCommonUtility.getPmName(orgId, appSettingPrepaidCardPmId);

            appSettingPrepaidCardRePmId = posAppSetIdToValueMapping.get("PREPAIDCARDPREMID");
            // When no separate refund payment method is set, the prepaid card payment method is
            // reused. This applies to both a null and an empty value.
            appSettingPrepaidCardRePmId = appSettingPrepaidCardRePmId == null || appSettingPrepaidCardRePmId.length() == 0 ? appSettingPrepaidCardPmId : appSettingPrepaidCardRePmId;
            // With no separate refund id, this name equals the prepaid card payment name.
            appSettingPrepaidCardRePmName = XposCommonUtility.getPmName(orgId, appSettingPrepaidCardRePmId);

            // VIPPREPAIDCARDPMID is turned from null to empty on the next line before its name
            // lookup.
            appSettingVipPrepaidCardPmId = posAppSetIdToValueMapping.get("VIPPREPAIDCARDPMID");
            appSettingVipPrepaidCardPmId = appSettingVipPrepaidCardPmId == null ? EMPTY : appSettingVipPrepaidCardPmId;
            appSettingVipPrepaidCardPmName = XposCommonUtility.getPmName(orgId, appSettingVipPrepaidCardPmId);

            // Each of the three return settings is made non-null before the combined check below.
            appSettingReturnSvCont = posAppSetIdToValueMapping.get("RETURNSVCONT");
            appSettingReturnSvCont = appSettingReturnSvCont == null ? EMPTY : appSettingReturnSvCont;

            appSettingReturnSvtypeId = posAppSetIdToValueMapping.get("RETURNSVTYID");
            appSettingReturnSvtypeId = appSettingReturnSvtypeId == null ? EMPTY : appSettingReturnSvtypeId;

            appSettingReturnSvPmId = posAppSetIdToValueMapping.get("RETURNPMID");
            appSettingReturnSvPmId = appSettingReturnSvPmId == null ? EMPTY : appSettingReturnSvPmId;

            // Returns to stored value need the flag "Y" plus a non-blank type id and a non-blank
            // payment method. If any one is missing, all three are reset together.
            if (appSettingReturnSvCont == null || !STRING_YES.equals(appSettingReturnSvCont) || appSettingReturnSvtypeId == null || appSettingReturnSvtypeId.trim().length() == 0 || appSettingReturnSvPmId == null || appSettingReturnSvPmId.trim().length() == 0) {
                // For example RETURNSVCONT "Y" with a type id but a blank RETURNPMID leaves "N",
                // empty and empty.
                appSettingReturnSvCont = STRING_NO;
                appSettingReturnSvtypeId = EMPTY;
                appSettingReturnSvPmId = EMPTY;
            }

            // A missing value keeps 0, and an unparsable one sets 0.
            String nSetting = posAppSetIdToValueMapping.get("SLEEPNMS");
            // For example "50" gives 50, while "5 0" is caught and gives 0.
            if (nSetting != null && !nSetting.isEmpty()) {
                try {
                    appSettingSleepNMs = Integer.parseInt(nSetting);
                } catch (Throwable ex) {
                    appSettingSleepNMs = 0;
                }
            }

            // Online return cannot stay on when online is explicitly "N". A missing ONLINE setting
            // leaves it untouched.
            if (STRING_NO.equals(appSettingOnline)) {
                // Applied after both values were read, so the forced "N" is what callers see.
                appSettingReturnOnline = STRING_NO;
            }

            // The weighting flag and both patterns are read before either pattern is parsed.
            appSettingWeightingFlg = posAppSetIdToValueMapping.get(POS_SET_ID_WEIGHTING);
            appSettingWeightingType = posAppSetIdToValueMapping.get(POS_SET_ID_WEIGHTINGTYPE);
            appSettingWeightingType2 = posAppSetIdToValueMapping.get(POS_SET_ID_WEIGHTINGTYPE2);
            appSettingQtyType = posAppSetIdToValueMapping.get(POS_SET_ID_QTYTYPE);
            // G: sku, Q: quantity, P: price, A: amount positions in the weighting barcode
            if (STRING_YES.equals(appSettingWeightingFlg) && appSettingWeightingType != null && appSettingWeightingType.length() > 3) {
                // Any runtime failure while parsing is swallowed, leaving whatever positions were
                // set before it.
                try {
                    // Each letter records its first and last position, so letters are expected in
                    // contiguous runs. For example, "GGGGGQQQQQA" gives SKU 0..4, quantity 5..9
                    // and amount 10..10, while price stays -1. Letters other than G, Q, P and A
                    // are skipped. A pattern of 3 characters or fewer is ignored entirely.
                    appSettingWeightingLenght1 = appSettingWeightingType.length();
                    String currStr;
                    // Positions are zero-based offsets in the pattern, and the length is kept so
                    // callers can compare it with the scanned barcode length.
                    for (int i = 0; i < appSettingWeightingLenght1; i++) {
                        currStr = appSettingWeightingType.substring(i, i + 1);
                        if ("G".equals(currStr)) {
                            // The start is recorded only on the first occurrence, because the
                            // field begins at -1.
                            if (appSettingWeightingSkuSart1 == -1) {
                                appSettingWeightingSkuSart1 = i;
                            }
                            // The end moves on every occurrence, so a split run such as "GGQGG"
                            // gives SKU 0..4 around the quantity at 2.
                            appSettingWeightingSkuEnd1 = i;
                        } else if ("Q".equals(currStr)) {
                            if (appSettingWeightingQtySart1 == -1) {
                                appSettingWeightingQtySart1 = i;
                            }
                            appSettingWeightingQtyEnd1 = i;
                        } else if ("P".equals(currStr)) {

                            if (appSettingWeightingPriceSart1 == -1) {
                                appSettingWeightingPriceSart1 = i;
                            }
                            appSettingWeightingPriceEnd1 = i;

                        } else if ("A".equals(currStr)) {

                            if (appSettingWeightingAmtSart1 == -1) {
                                appSettingWeightingAmtSart1 = i;
                            }
                            appSettingWeightingAmtEnd1 = i;

                        }
                    }
                } catch (Throwable t) {
                }
            }
            // Second pattern, parsed the same way into the "2" fields. It is used only when
            // weighting is "Y" and the pattern is longer than 3 characters.
            if (STRING_YES.equals(appSettingWeightingFlg) && appSettingWeightingType2 != null && appSettingWeightingType2.length() > 3) {
                // For example "GGGGGPPPPP" gives SKU 0..4, price 5..9 and length 10, with quantity
                // and amount left at -1.
                try {
                    appSettingWeightingLenght2 = appSettingWeightingType2.length();
                    String currStr;
                    for (int i = 0; i < appSettingWeightingLenght2; i++) {
                        currStr = appSettingWeightingType2.substring(i, i + 1);
                        if ("G".equals(currStr)) {
                            if (appSettingWeightingSkuSart2 == -1) {
                                appSettingWeightingSkuSart2 = i;
                            }
                            appSettingWeightingSkuEnd2 = i;
                        } else if ("Q".equals(currStr)) {
                            if (appSettingWeightingQtySart2 == -1) {
                                appSettingWeightingQtySart2 = i;
                            }
                            appSettingWeightingQtyEnd2 = i;
                        } else if ("P".equals(currStr)) {

                            if (appSettingWeightingPriceSart2 == -1) {
                                appSettingWeightingPriceSart2 = i;
                            }
                            appSettingWeightingPriceEnd2 = i;

                        } else if ("A".equals(currStr)) {

                            if (appSettingWeightingAmtSart2 == -1) {
                                appSettingWeightingAmtSart2 = i;
                            }
                            appSettingWeightingAmtEnd2 = i;

                        }
                    }
                } catch (Throwable t) {
                }
            }
            // From here on the values come from the VIP map, not the POS map.
            appSettingEnablePtsFlg = vipAppSetIdToValueMapping.get(VIP_SET_ID_RULEENABLE);

            try {
                // A missing value reaches new BigDecimal(null) and throws. That error, like a
                // malformed number, is caught and gives 1000000000000000.
                appSettingQualifyPrompt = new BigDecimal(vipAppSetIdToValueMapping.get(VIP_SET_ID_RULENEW));
            } catch (Exception ex) {
                appSettingQualifyPrompt = new BigDecimal("1000000000000000");
            }

            try {
                // Missing or malformed values give 1000000000000000, as for RULENEW.
                appSettingPointsCoefficient = new BigDecimal(vipAppSetIdToValueMapping.get(VIP_SET_ID_RULECOEF));
            } catch (Exception ex) {
                appSettingPointsCoefficient = new BigDecimal("1000000000000000");
            }

            // Raw VIP redeem values; null when undefined.
            appSettingRedeemEnableEVoucher = vipAppSetIdToValueMapping.get(VIP_SET_ID_REDEEMEVOUCHER);
            appSettingRedeemEnableFlg = vipAppSetIdToValueMapping.get(VIP_SET_ID_REDEEMENABLE);
            appSettingRedeemId = vipAppSetIdToValueMapping.get(VIP_SET_ID_REDEEMID);
            appSettingRedeemName = vipAppSetIdToValueMapping.get(VIP_SET_ID_REDEEMNAME);
            try {
                // Missing or malformed values give 1.
                appSettingRedeemRatio = new BigDecimal(vipAppSetIdToValueMapping.get(VIP_SET_ID_REDEEMRATIO));
            } catch (Exception ex) {
                appSettingRedeemRatio = BigDecimal.ONE;
            }
            appSettingRedeemVoucherCont = vipAppSetIdToValueMapping.get(VIP_SET_ID_REDEEMEVOUCHERCONT);

            try {
                // Missing or malformed values give 1.
                appSettingRuleBirthday = new BigDecimal(vipAppSetIdToValueMapping.get(VIP_SET_ID_RULEBIRTHDAY));
            } catch (Exception ex) {
                appSettingRuleBirthday = BigDecimal.ONE;
            }
            // REDEEMCAL stays raw and may be null.
            appSettingRedeemCal = vipAppSetIdToValueMapping.get(VIP_SET_ID_REDEEMCAL);
            appSettingRulebrithdaym = vipAppSetIdToValueMapping.get(VIP_SET_ID_RULEBIRTHDAYM);
            // A missing unit defaults to "D". The same default applies to both reference-day units
            // below.
            appSettingRulebrithdaym = appSettingRulebrithdaym == null ? "D" : appSettingRulebrithdaym;

            try {
                // Missing or malformed values give 1. The same applies to RULEREFDAY2.
                appSettingRulerefday1 = new BigDecimal(vipAppSetIdToValueMapping.get(VIP_SET_ID_RULEREFDAY1));
            } catch (Exception ex) {
                appSettingRulerefday1 = BigDecimal.ONE;
            }
            // Unit for the first reference-day rule.
            appSettingRulerefday1m = vipAppSetIdToValueMapping.get(VIP_SET_ID_RULEREFDAY1M);
            appSettingRulerefday1m = appSettingRulerefday1m == null ? "D" : appSettingRulerefday1m;
            try {
                appSettingRulerefday2 = new BigDecimal(vipAppSetIdToValueMapping.get(VIP_SET_ID_RULEREFDAY2));
            } catch (Exception ex) {
                appSettingRulerefday2 = BigDecimal.ONE;
            }
            appSettingRulerefday2m = vipAppSetIdToValueMapping.get(VIP_SET_ID_RULEREFDAY2M);
            appSettingRulerefday2m = appSettingRulerefday2m == null ? "D" : appSettingRulerefday2m;
            // Raw VIPA, VIPF and VIPB values; null when undefined.
            appSettingVipASetId = vipAppSetIdToValueMapping.get(VIP_SET_ID_VIPA);
            appSettingVipFSetId = vipAppSetIdToValueMapping.get(VIP_SET_ID_VIPF);
            appSettingVipBSetId = vipAppSetIdToValueMapping.get(VIP_SET_ID_VIPB);

        } catch (Throwable e) {
            // Rethrows unchanged, so any failure here aborts the constructor.
            throw e;
        }
    }

    /**
     * Reads the register row for this site and location, sets the mas number, then loads the
     * primary IO model and up to three more. Ports and display settings have defaults that depend
     * on which model is found.
     */
    private void initShopPosSetting() {
        // Exactly one active register must match this site number, in a shop at this location.
        // With zero or several matches nothing is set, and posNo, shopId and all port fields stay
        // null.
        List<Object> beans = LocalPersistence.getResultList(
                PosRegMas.class,
                "SELECT * FROM POS_REG_MAS"
                + " WHERE POS_ID = ?"
                + " AND STATUS_FLG = 'A'"
                + " AND SHOP_ID IN (SELECT SHOP_ID FROM POS_SHOP_MAS WHERE LOC_ID = ?)",
                new Object[]{siteNum, locId});
        if (beans != null && !beans.isEmpty() && beans.size() == 1) {
            PosRegMas posRegMas = (PosRegMas) beans.get(0);

            // posNo must be set before the next call, which counts documents for this register.
            this.posNo = posRegMas.getPosNo();
            // Must come after posNo is set, because the MAS_NO query filters on it.
            this.getCurrentMasNo(false, adjustDate);
            // shopId is what initShopSetting and the linked-shop lookups later query with.
            this.shopId = posRegMas.getShopId();
            // Appending EMPTY turns the Character flag into a String. A null flag becomes "N".
            this.isCashBox = posRegMas.getCashboxFlg() == null ? STRING_NO : posRegMas.getCashboxFlg() + EMPTY;
            this.isCustDisp = posRegMas.getCustDispFlg() == null ? STRING_NO : posRegMas.getCustDispFlg() + EMPTY;
            this.isPrint = posRegMas.getPrintFlg() == null ? STRING_NO : posRegMas.getPrintFlg() + EMPTY;

            // From here to selfservice, each value is copied without a null default.
            this.iomodelId = posRegMas.getIomodelId();
            this.printmodelIdSale = posRegMas.getPrintmodelIdSale();
            this.printmodelIdDeposit = posRegMas.getPrintmodelIdDeposit();
            this.printmodelIdCollection = posRegMas.getPrintmodelIdCollection();
            this.printmodelIdRefund = posRegMas.getPrintmodelIdRefund();
            this.printmodelIdReturn = posRegMas.getPrintmodelIdReturn();
            this.printmodelIdHold = posRegMas.getPrintmodelIdHold();
            this.printmodelIdRepeat = posRegMas.getPrintmodelIdRepeat();
            this.printmodelIdDepositRepeat = posRegMas.getPrintmodelIdDepositRepeat();
            this.printmodelIdCollectRepeat = posRegMas.getPrintmodelIdCollectRepeat();
            this.printmodelIdRefundRepeat = posRegMas.getPrintmodelIdRefundRepeat();
            this.printmodelIdReturnRepeat = posRegMas.getPrintmodelIdReturnRepeat();

            // Second IO model and its print models.
            this.iomodelId2 = posRegMas.getIomodelId2();
            this.printmodelIdSale2 = posRegMas.getPrintmodelIdSale2();
            this.printmodelIdDeposit2 = posRegMas.getPrintmodelIdDeposit2();
            this.printmodelIdCollection2 = posRegMas.getPrintmodelIdCollection2();
            this.printmodelIdRefund2 = posRegMas.getPrintmodelIdRefund2();
            this.printmodelIdReturn2 = posRegMas.getPrintmodelIdReturn2();
            this.printmodelIdHold2 = posRegMas.getPrintmodelIdHold2();
            this.printmodelIdRepeat2 = posRegMas.getPrintmodelIdRepeat2();
            this.printmodelIdDepositRepeat2 = posRegMas.getPrintmodelIdDepositRepeat2();
            this.printmodelIdCollectRepeat2 = posRegMas.getPrintmodelIdCollectRepeat2();
            this.printmodelIdRefundRepeat2 = posRegMas.getPrintmodelIdRefundRepeat2();
            this.printmodelIdReturnRepeat2 = posRegMas.getPrintmodelIdReturnRepeat2();

            // Third IO model and its print models.
            this.iomodelId3 = posRegMas.getIomodelId3();
            this.printmodelIdSale3 = posRegMas.getPrintmodelIdSale3();
            this.printmodelIdDeposit3 = posRegMas.getPrintmodelIdDeposit3();
            this.printmodelIdCollection3 = posRegMas.getPrintmodelIdCollection3();
            this.printmodelIdRefund3 = posRegMas.getPrintmodelIdRefund3();
            this.printmodelIdReturn3 = posRegMas.getPrintmodelIdReturn3();
            this.printmodelIdHold3 = posRegMas.getPrintmodelIdHold3();
            this.printmodelIdRepeat3 = posRegMas.getPrintmodelIdRepeat3();
            this.printmodelIdDepositRepeat3 = posRegMas.getPrintmodelIdDepositRepeat3();
            this.printmodelIdCollectRepeat3 = posRegMas.getPrintmodelIdCollectRepeat3();
            this.printmodelIdRefundRepeat3 = posRegMas.getPrintmodelIdRefundRepeat3();
            this.printmodelIdReturnRepeat3 = posRegMas.getPrintmodelIdReturnRepeat3();

            // Fourth IO model and its print models.
            this.iomodelId4 = posRegMas.getIomodelId4();
            this.printmodelIdSale4 = posRegMas.getPrintmodelIdSale4();
            this.printmodelIdDeposit4 = posRegMas.getPrintmodelIdDeposit4();
            this.printmodelIdCollection4 = posRegMas.getPrintmodelIdCollection4();
            this.printmodelIdRefund4 = posRegMas.getPrintmodelIdRefund4();
            this.printmodelIdReturn4 = posRegMas.getPrintmodelIdReturn4();
            this.printmodelIdHold4 = posRegMas.getPrintmodelIdHold4();
            this.printmodelIdRepeat4 = posRegMas.getPrintmodelIdRepeat4();
            this.printmodelIdDepositRepeat4 = posRegMas.getPrintmodelIdDepositRepeat4();
            this.printmodelIdCollectRepeat4 = posRegMas.getPrintmodelIdCollectRepeat4();
            this.printmodelIdRefundRepeat4 = posRegMas.getPrintmodelIdRefundRepeat4();
            this.printmodelIdReturnRepeat4 = posRegMas.getPrintmodelIdReturnRepeat4();
            // selfservice is read later by initAppSetting for the prepaid card check.
            this.selfservice = posRegMas.getSelfservice();
            this.printmodelIdSv = posRegMas.getPrintmodelIdSv();

            beans.clear();

            // Defaults are set before the IO model lookup. A missing or unknown model then leaves
            // empty ports, display type "1" and a line size of 20.
            this.printPort = EMPTY;
            this.cashPort = EMPTY;
            this.cashCommand = EMPTY;
            this.custDispPort = EMPTY;
            this.custDispType = "1";

            this.barCodeScannerCOMPort = EMPTY;
            this.magneticCardScannerCOMPort = EMPTY;
            this.custDispChangeCommand = EMPTY;
            this.custDispChangeTitle = EMPTY;
            this.custDispInitCommand = EMPTY;
            this.custDispComand1 = EMPTY;
            this.custDispComand2 = EMPTY;
            this.custDispLineSize = 20;
            this.custDispPayCommand = EMPTY;
            this.custDispPayTitle = EMPTY;
            this.custDispPriceCommand = EMPTY;
            this.custDispPriceTitle = EMPTY;
            this.custDispTotalCommand = EMPTY;
            this.custDispTotalTitle = EMPTY;
            this.dispPriceCmd = EMPTY;
            this.dispTotalCmd = EMPTY;
            this.dispPayCmd = EMPTY;
            this.dispChangeCmd = EMPTY;
            this.dispComand1 = EMPTY;
            this.dispComand2 = EMPTY;
            this.custDispBlineComand = EMPTY;
            this.custDispClineComand = EMPTY;
            // An empty or null id skips the lookup, so the defaults above remain.
            if (this.iomodelId != null && !EMPTY.equals(this.iomodelId)) {
                beans = LocalPersistence.getResultList(
                        PosIoModel.class,
                        "SELECT * FROM POS_IO_MODEL WHERE IOMODEL_ID = ? ",
                        new Object[]{this.iomodelId});
                // Only the first IO model row is used.
                if (beans != null && !beans.isEmpty()) {
                    PosIoModel posIoModel = (PosIoModel) beans.get(0);

                    // Null columns map to empty, so printPort is never null here; initAppSetting
                    // relies on it being set.
                    this.printPort = posIoModel.getPrintPort() == null ? EMPTY : posIoModel.getPrintPort();
                    this.cashPort = posIoModel.getCashPort() == null ? EMPTY : posIoModel.getCashPort();
                    this.cashCommand = posIoModel.getCashCommand() == null ? EMPTY : posIoModel.getCashCommand();
                    this.custDispPort = posIoModel.getCustDispPort() == null ? EMPTY : posIoModel.getCustDispPort();

                    // Unlike the other fields, these and the init command are copied without a
                    // null default.
                    this.barCodeScannerCOMPort = posIoModel.getScannerPort();
                    this.magneticCardScannerCOMPort = posIoModel.getCardPort();

                    // A Character type becomes a String by appending EMPTY, and a null type
                    // becomes "1".
                    this.custDispType = posIoModel.getCustDispType() == null ? "1" : posIoModel.getCustDispType() + EMPTY;

                    this.custDispChangeCommand = posIoModel.getCustDispChangeCommand() == null ? EMPTY : posIoModel.getCustDispChangeCommand();
                    this.custDispChangeTitle = posIoModel.getCustDispChangeTitle() == null ? EMPTY : posIoModel.getCustDispChangeTitle();
                    this.custDispInitCommand = posIoModel.getInitCommand();
                    this.custDispComand1 = posIoModel.getCustDispComand1() == null ? EMPTY : posIoModel.getCustDispComand1();
                    this.custDispComand2 = posIoModel.getCustDispComand2() == null ? EMPTY : posIoModel.getCustDispComand2();
                    // The stored size is converted with intValue; null gives 20.
                    this.custDispLineSize = posIoModel.getCustDispLineSize() == null ? 20 : posIoModel.getCustDispLineSize().intValue();
                    this.custDispPayCommand = posIoModel.getCustDispPayCommand() == null ? EMPTY : posIoModel.getCustDispPayCommand();
                    this.custDispPayTitle = posIoModel.getCustDispPayTitle() == null ? EMPTY : posIoModel.getCustDispPayTitle();
                    this.custDispPriceCommand = posIoModel.getCustDispPriceCommand() == null ? EMPTY : posIoModel.getCustDispPriceCommand();
                    this.custDispPriceTitle = posIoModel.getCustDispPriceTitle() == null ? EMPTY : posIoModel.getCustDispPriceTitle();
                    this.custDispTotalCommand = posIoModel.getCustDispTotalCommand() == null ? EMPTY : posIoModel.getCustDispTotalCommand();
                    this.custDispTotalTitle = posIoModel.getCustDispTotalTitle() == null ? EMPTY : posIoModel.getCustDispTotalTitle();
                    this.dispPriceCmd = posIoModel.getDispPriceCommand() == null ? EMPTY : posIoModel.getDispPriceCommand();
                    this.dispTotalCmd = posIoModel.getDispTotalCommand() == null ? EMPTY : posIoModel.getDispTotalCommand();
                    this.dispPayCmd = posIoModel.getDispPayCommand() == null ? EMPTY : posIoModel.getDispPayCommand();
                    this.dispChangeCmd = posIoModel.getDispChangeCommand() == null ? EMPTY : posIoModel.getDispChangeCommand();
                    this.dispComand1 = posIoModel.getDispComand1() == null ? EMPTY : posIoModel.getDispComand1();
                    this.dispComand2 = posIoModel.getDispComand2() == null ? EMPTY : posIoModel.getDispComand2();
                    this.custDispBlineComand = posIoModel.getCustDispBlineCommand() == null ? EMPTY : posIoModel.getCustDispBlineCommand();
                    this.custDispClineComand = posIoModel.getCustDispClineCommand() == null ? EMPTY : posIoModel.getCustDispClineCommand();
                    beans.clear();
                }
            }
            // The second to fourth IO models are looked up only when their id is set. With no id,
            // their port fields stay null rather than empty.
            if (this.iomodelId2 != null && !EMPTY.equals(this.iomodelId2)) {
                // Same lookup for the second model. Only the fields below are filled, so the
                // scanner and init command fields exist only for the primary model.
                beans = LocalPersistence.getResultList(
                        PosIoModel.class,
                        "SELECT * FROM POS_IO_MODEL WHERE IOMODEL_ID = ? ",
                        new Object[]{this.iomodelId2});
                if (beans != null && !beans.isEmpty()) {
                    PosIoModel posIoModel = (PosIoModel) beans.get(0);

                    this.printPort2 = posIoModel.getPrintPort() == null ? EMPTY : posIoModel.getPrintPort();
                    this.cashPort2 = posIoModel.getCashPort() == null ? EMPTY : posIoModel.getCashPort();
                    this.cashCommand2 = posIoModel.getCashCommand() == null ? EMPTY : posIoModel.getCashCommand();
                    this.custDispPort2 = posIoModel.getCustDispPort() == null ? EMPTY : posIoModel.getCustDispPort();
                    this.custDispType2 = posIoModel.getCustDispType() == null ? "1" : posIoModel.getCustDispType() + EMPTY;
                    this.custDispChangeCommand2 = posIoModel.getCustDispChangeCommand() == null ? EMPTY : posIoModel.getCustDispChangeCommand();
                    this.custDispChangeTitle2 = posIoModel.getCustDispChangeTitle() == null ? EMPTY : posIoModel.getCustDispChangeTitle();
                    this.custDispComand12 = posIoModel.getCustDispComand1() == null ? EMPTY : posIoModel.getCustDispComand1();
                    this.custDispComand22 = posIoModel.getCustDispComand2() == null ? EMPTY : posIoModel.getCustDispComand2();
                    this.custDispLineSize2 = posIoModel.getCustDispLineSize() == null ? 20 : posIoModel.getCustDispLineSize().intValue();
                    this.custDispPayCommand2 = posIoModel.getCustDispPayCommand() == null ? EMPTY : posIoModel.getCustDispPayCommand();
                    this.custDispPayTitle2 = posIoModel.getCustDispPayTitle() == null ? EMPTY : posIoModel.getCustDispPayTitle();
                    this.custDispPriceCommand2 = posIoModel.getCustDispPriceCommand() == null ? EMPTY : posIoModel.getCustDispPriceCommand();
                    this.custDispPriceTitle2 = posIoModel.getCustDispPriceTitle() == null ? EMPTY : posIoModel.getCustDispPriceTitle();
                    this.custDispTotalCommand2 = posIoModel.getCustDispTotalCommand() == null ? EMPTY : posIoModel.getCustDispTotalCommand();
                    this.custDispTotalTitle2 = posIoModel.getCustDispTotalTitle() == null ? EMPTY : posIoModel.getCustDispTotalTitle();
                    beans.clear();
                } else {
                    // Model id set but no row: the ports are blanked and the type set to "1",
                    // while the line size and command fields stay unset.
                    this.printPort2 = EMPTY;
                    this.cashPort2 = EMPTY;
                    this.cashCommand2 = EMPTY;
                    this.custDispPort2 = EMPTY;
                    this.custDispType2 = "1";
                }
            }
            if (this.iomodelId3 != null && !EMPTY.equals(this.iomodelId3)) {
                // Same lookup and defaults for the third model.
                beans = LocalPersistence.getResultList(
                        PosIoModel.class,
                        "SELECT * FROM POS_IO_MODEL WHERE IOMODEL_ID = ? ",
                        new Object[]{this.iomodelId3});
                if (beans != null && !beans.isEmpty()) {
                    PosIoModel posIoModel = (PosIoModel) beans.get(0);

                    this.printPort3 = posIoModel.getPrintPort() == null ? EMPTY : posIoModel.getPrintPort();
                    this.cashPort3 = posIoModel.getCashPort() == null ? EMPTY : posIoModel.getCashPort();
                    this.cashCommand3 = posIoModel.getCashCommand() == null ? EMPTY : posIoModel.getCashCommand();
                    this.custDispPort3 = posIoModel.getCustDispPort() == null ? EMPTY : posIoModel.getCustDispPort();
                    this.custDispType3 = posIoModel.getCustDispType() == null ? "1" : posIoModel.getCustDispType() + EMPTY;
                    this.custDispChangeCommand3 = posIoModel.getCustDispChangeCommand() == null ? EMPTY : posIoModel.getCustDispChangeCommand();
                    this.custDispChangeTitle3 = posIoModel.getCustDispChangeTitle() == null ? EMPTY : posIoModel.getCustDispChangeTitle();
                    this.custDispComand13 = posIoModel.getCustDispComand1() == null ? EMPTY : posIoModel.getCustDispComand1();
                    this.custDispComand23 = posIoModel.getCustDispComand2() == null ? EMPTY : posIoModel.getCustDispComand2();
                    this.custDispLineSize3 = posIoModel.getCustDispLineSize() == null ? 20 : posIoModel.getCustDispLineSize().intValue();
                    this.custDispPayCommand3 = posIoModel.getCustDispPayCommand() == null ? EMPTY : posIoModel.getCustDispPayCommand();
                    this.custDispPayTitle3 = posIoModel.getCustDispPayTitle() == null ? EMPTY : posIoModel.getCustDispPayTitle();
                    this.custDispPriceCommand3 = posIoModel.getCustDispPriceCommand() == null ? EMPTY : posIoModel.getCustDispPriceCommand();
                    this.custDispPriceTitle3 = posIoModel.getCustDispPriceTitle() == null ? EMPTY : posIoModel.getCustDispPriceTitle();
                    this.custDispTotalCommand3 = posIoModel.getCustDispTotalCommand() == null ? EMPTY : posIoModel.getCustDispTotalCommand();
                    this.custDispTotalTitle3 = posIoModel.getCustDispTotalTitle() == null ? EMPTY : posIoModel.getCustDispTotalTitle();
                    beans.clear();
                } else {
                    // Same fallback as for the second model.
                    this.printPort3 = EMPTY;
                    this.cashPort3 = EMPTY;
                    this.cashCommand3 = EMPTY;
                    this.custDispPort3 = EMPTY;
                    this.custDispType3 = "1";
                }
            }
            if (this.iomodelId4 != null && !EMPTY.equals(this.iomodelId4)) {
                // Same lookup and defaults for the fourth model.
                beans = LocalPersistence.getResultList(
                        PosIoModel.class,
                        "SELECT * FROM POS_IO_MODEL WHERE IOMODEL_ID = ? ",
                        new Object[]{this.iomodelId4});
                if (beans != null && !beans.isEmpty()) {
                    PosIoModel posIoModel = (PosIoModel) beans.get(0);

                    this.printPort4 = posIoModel.getPrintPort() == null ? EMPTY : posIoModel.getPrintPort();
                    this.cashPort4 = posIoModel.getCashPort() == null ? EMPTY : posIoModel.getCashPort();
                    this.cashCommand4 = posIoModel.getCashCommand() == null ? EMPTY : posIoModel.getCashCommand();
                    this.custDispPort4 = posIoModel.getCustDispPort() == null ? EMPTY : posIoModel.getCustDispPort();
                    this.custDispType4 = posIoModel.getCustDispType() == null ? "1" : posIoModel.getCustDispType() + EMPTY;
                    this.custDispChangeCommand4 = posIoModel.getCustDispChangeCommand() == null ? EMPTY : posIoModel.getCustDispChangeCommand();
                    this.custDispChangeTitle4 = posIoModel.getCustDispChangeTitle() == null ? EMPTY : posIoModel.getCustDispChangeTitle();
                    this.custDispComand14 = posIoModel.getCustDispComand1() == null ? EMPTY : posIoModel.getCustDispComand1();
                    this.custDispComand24 = posIoModel.getCustDispComand2() == null ? EMPTY : posIoModel.getCustDispComand2();
                    this.custDispLineSize4 = posIoModel.getCustDispLineSize() == null ? 20 : posIoModel.getCustDispLineSize().intValue();
                    this.custDispPayCommand4 = posIoModel.getCustDispPayCommand() == null ? EMPTY : posIoModel.getCustDispPayCommand();
                    this.custDispPayTitle4 = posIoModel.getCustDispPayTitle() == null ? EMPTY : posIoModel.getCustDispPayTitle();
                    this.custDispPriceCommand4 = posIoModel.getCustDispPriceCommand() == null ? EMPTY : posIoModel.getCustDispPriceCommand();
                    this.custDispPriceTitle4 = posIoModel.getCustDispPriceTitle() == null ? EMPTY : posIoModel.getCustDispPriceTitle();
                    this.custDispTotalCommand4 = posIoModel.getCustDispTotalCommand() == null ? EMPTY : posIoModel.getCustDispTotalCommand();
                    this.custDispTotalTitle4 = posIoModel.getCustDispTotalTitle() == null ? EMPTY : posIoModel.getCustDispTotalTitle();
                    beans.clear();
                } else {
                    // Same fallback as for the second model.
                    this.printPort4 = EMPTY;
                    this.cashPort4 = EMPTY;
                    this.cashCommand4 = EMPTY;
                    this.custDispPort4 = EMPTY;
                    this.custDispType4 = "1";
                }
            }
        }
    }

    /**
     * Copies the shop row found by shopId into the shop fields, applying defaults, and derives
     * docIdSeparator from docIdType.
     */
    private void initShopSetting() {
        // Set to now even when the shop row is not found.
        lastTransactionDate = new Date();

        // shopId comes from initShopPosSetting and is null when no single register was found.
        List<Object> beans = LocalPersistence.getResultList(
                PosShopMas.class,
                "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?",
                new Object[]{this.shopId});
        // Requires exactly one shop row; otherwise every shop field stays at its default.
        if (beans != null && !beans.isEmpty() && beans.size() == 1) {

            // The size check above guarantees this is the only row.
            PosShopMas posShopMas = (PosShopMas) beans.get(0);

            this.shopName = posShopMas.getShopName();
            this.shopNameLang = posShopMas.getShopNameLang();
            this.pmId = posShopMas.getPmId();
            this.coRegNo = posShopMas.getCoRegNo();
            this.shopTaxRegNo = posShopMas.getTaxRegNo();
            this.taxId = posShopMas.getTaxId();
            // Character flags become Strings by appending EMPTY, and a null flag becomes "N". The
            // same applies to cmbpluFlg, vipPtsFlg and invCtlFlg.
            this.taxFlg = posShopMas.getTaxFlg() == null ? STRING_NO : posShopMas.getTaxFlg()
                    + EMPTY;
            // A null rate becomes XposConstants.ZERO.
            this.taxRate = posShopMas.getTaxRate() == null ? XposConstants.ZERO : posShopMas.getTaxRate();
            this.cmbpluFlg = posShopMas.getCmbpluFlg() == null ? STRING_NO : posShopMas.getCmbpluFlg()
                    + EMPTY;
            // A missing shop type id defaults to "N".
            this.shoptypeId = posShopMas.getShoptypeId() == null ? STRING_NO : posShopMas.getShoptypeId();

            this.storeId = posShopMas.getStoreId();
            this.vipPtsFlg = posShopMas.getVipPtsFlg() == null ? STRING_NO : posShopMas.getVipPtsFlg()
                    + EMPTY;

            // Copied without defaults; they may be null.
            this.minpriceCtlFlg = posShopMas.getMinpriceCtlFlg();
            this.shopType = posShopMas.getType();
            this.verifyFloatFlg = posShopMas.getVerifyFloatFlg();
            this.floatAmount = posShopMas.getFloatAmount();
            // These are assigned to primitive shorts.
            this.detailPoint = posShopMas.getDetailPoint();
            this.detailRoundType = posShopMas.getDetailRoundType();
            this.headPoint = posShopMas.getHeadPoint();
            this.headRoundType = posShopMas.getHeadRoundType();
            this.qtyPoint = posShopMas.getQtyPoint();
            this.qtyRoundType = posShopMas.getQtyRoundType();
            this.invCtlFlg = posShopMas.getInvCtlFlg() == null ? STRING_NO : posShopMas.getInvCtlFlg()
                    + EMPTY;
            // A missing document id type defaults to "A".
            this.docIdType = posShopMas.getDocIdType() == null ? "A" : posShopMas.getDocIdType() + EMPTY;

            // Each address and contact field falls back to empty, so receipt text can concatenate
            // them safely.
            this.address1 = posShopMas.getAddress1() == null ? EMPTY : posShopMas.getAddress1();
            this.address2 = posShopMas.getAddress2() == null ? EMPTY : posShopMas.getAddress2();
            this.address3 = posShopMas.getAddress3() == null ? EMPTY : posShopMas.getAddress3();
            this.address4 = posShopMas.getAddress4() == null ? EMPTY : posShopMas.getAddress4();
            this.cityId = posShopMas.getCityId() == null ? EMPTY : posShopMas.getCityId();
            this.stateId = posShopMas.getStateId() == null ? EMPTY : posShopMas.getStateId();
            this.countryId = posShopMas.getCountryId() == null ? EMPTY : posShopMas.getCountryId();
            this.postalcode = posShopMas.getPostalcode() == null ? EMPTY : posShopMas.getPostalcode();
            this.phone = posShopMas.getPhone() == null ? EMPTY : posShopMas.getPhone();
            this.fax = posShopMas.getFax() == null ? EMPTY : posShopMas.getFax();
            this.emailAddr = posShopMas.getEmailAddr() == null ? EMPTY : posShopMas.getEmailAddr();
            this.zoneId = posShopMas.getZoneId() == null ? EMPTY : posShopMas.getZoneId();
            this.pic = posShopMas.getPic() == null ? EMPTY : posShopMas.getPic();
            this.shopRemark = posShopMas.getRemark() == null ? EMPTY : posShopMas.getRemark();
            this.deptId = posShopMas.getDeptId() == null ? EMPTY : posShopMas.getDeptId();
            this.salutatory1 = posShopMas.getSalutatory1() == null ? EMPTY : posShopMas.getSalutatory1();
            this.salutatory2 = posShopMas.getSalutatory2() == null ? EMPTY : posShopMas.getSalutatory2();
            // Types H, I, J and K use no separator. Every other type, including the default "A",
            // uses "-".
            this.docIdSeparator = "H".equals(docIdType)
                    || "I".equals(docIdType)
                    || "J".equals(docIdType)
                    || "K".equals(docIdType) ? EMPTY : "-";

            // Cleared only after every field has been copied from the row.
            beans.clear();
        }
    }

    /**
     * Sets masNo to one more than the highest MAS_NO for this register on the given day. For
     * example, a maximum of 41 gives 42. No row, a null maximum or any query error gives 1.
     * isCigarette chooses between cigarettePosNo and posNo.
     */
    public void getCurrentMasNo(boolean isCigarette, Date date) {

        // The date is formatted as yyyyMMdd so that it matches the TO_CHAR format in the query.
        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        // Only the calendar day of the date matters, so any time within the same day gives the
        // same count.
        String dateString = yyyyMMddSimpleDateFormat.format(date);

        // Both branches run the same query; only the register number bound to it differs.
        try {
            List<Object> beans;
            // With isCigarette true the query uses cigarettePosNo, which stays null when no
            // cigarette shop was found.
            if (isCigarette) {
                beans = LocalPersistence.getResultList(
                        Posmas.class,
                        "SELECT MAX(MAS_NO) MAS_NO FROM POSMAS"
                        + " WHERE TO_CHAR(DOC_DATE, 'yyyyMMdd') = ? "
                        + "AND POS_NO = ? ",
                        new Object[]{dateString, cigarettePosNo});
            } else {
                beans = LocalPersistence.getResultList(
                        Posmas.class,
                        "SELECT MAX(MAS_NO) MAS_NO FROM POSMAS"
                        + " WHERE TO_CHAR(DOC_DATE, 'yyyyMMdd') = ? "
                        + "AND POS_NO = ? ",
                        new Object[]{dateString, posNo});
            }

            // An empty or null list also gives 1.
            if (beans != null && !beans.isEmpty()) {
                // MAX over no matching rows returns a single row with a null MAS_NO, which this
                // check turns into 1.
                this.masNo = ((Posmas) beans.get(0)).getMasNo() == null ? 1 : ((Posmas) beans.get(0)).getMasNo().intValue() + 1;
            } else {
                this.masNo = 1;
            }
            // Skips the fallback below, which is reached only through the catch.
            return;
        } catch (Exception ex) {
            // The error is logged and not rethrown, so callers always get a usable masNo.
            LOG.error("error getting current mas no", ex);
        }

        // Restarts numbering at 1 when the query failed.
        this.masNo = 1;
    }

    /**
     * Same query as getCurrentMasNo, but it only raises masNo and never lowers it. For example,
     * with masNo 5 and a stored maximum of 3, masNo stays 5. On error masNo is left unchanged.
     */
    public void getMaxMasNo(boolean isCigarette, Date date) {

        // Same yyyyMMdd key as getCurrentMasNo.
        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String dateString = yyyyMMddSimpleDateFormat.format(date);

        // Same query and register choice as getCurrentMasNo.
        try {
            List<Object> beans;
            if (isCigarette) {
                beans = LocalPersistence.getResultList(
                        Posmas.class,
                        "SELECT MAX(MAS_NO) MAS_NO FROM POSMAS"
                        + " WHERE TO_CHAR(DOC_DATE, 'yyyyMMdd') = ? "
                        + "AND POS_NO = ? ",
                        new Object[]{dateString, cigarettePosNo});
            } else {
                beans = LocalPersistence.getResultList(
                        Posmas.class,
                        "SELECT MAX(MAS_NO) MAS_NO FROM POSMAS"
                        + " WHERE TO_CHAR(DOC_DATE, 'yyyyMMdd') = ? "
                        + "AND POS_NO = ? ",
                        new Object[]{dateString, posNo});
            }

            // Computed into a local first so that masNo is touched only when the new value is
            // larger.
            int maxNo;
            if (beans != null && !beans.isEmpty()) {
                // As in getCurrentMasNo, a null maximum gives 1 and otherwise the maximum plus
                // one.
                maxNo = ((Posmas) beans.get(0)).getMasNo() == null ? 1 : ((Posmas) beans.get(0)).getMasNo().intValue() + 1;
            } else {
                maxNo = 1;
            }

            // For example masNo 3 with a stored maximum of 7 gives 8.
            if (maxNo > this.masNo) {
                this.masNo = maxNo;
            }
        } catch (Exception ex) {
            // Logged only; masNo keeps its previous value.
            LOG.error("error getting max mas no", ex);
        }
    }

    /**
     * Reads the POSPAY payment settings for this location and organisation, then the cigarette
     * shop's payment settings when a cigarette shop was found.
     */
    private void initPospaySetting() {
        // Each call replaces the field default with whatever getAppSetting returns for POSPAY at
        // this location and organisation.
        onlinepayVendor = BusinessUtility.getAppSetting("POSPAY", this.locId, this.orgId, "ONLINEPAYVENDOR");

        // Replaces the starting value even when getAppSetting returns no value for the key.
        upowerUrl = BusinessUtility.getAppSetting("POSPAY", this.locId, this.orgId, "UPOWERURL");

        upowerStoreId = BusinessUtility.getAppSetting("POSPAY", this.locId, this.orgId, "UPOWERSTOREID");

        upowerTenantId = BusinessUtility.getAppSetting("POSPAY", this.locId, this.orgId, "UPOWERTENANTID");

        upowerAuth = BusinessUtility.getAppSetting("POSPAY", this.locId, this.orgId, "UPOWERKEY");

        unionpayVendor = BusinessUtility.getAppSetting("POSPAY", this.locId, this.orgId, "UNIONPAYVENDOR");

        unionpayDllPath = BusinessUtility.getAppSetting("POSPAY", this.locId, this.orgId, "UNIONPAYDLLPATH");
        // Logs the vendor at debug level only.
        LOG.debug("unionpayVendor:" + unionpayVendor);

        // Cigarette payment settings are read only when a cigarette shop was found. Otherwise they
        // become empty, replacing the field defaults.
        if (cigaretteLocId != null && cigaretteLocId.length() != 0) {
            // Uses the cigarette shop's own location and organisation, so it can have different
            // payment settings from the main shop.
            cigaretteUpowerUrl = BusinessUtility.getAppSetting("POSPAY", cigaretteLocId, cigaretteOrgId, "UPOWERURL");
            cigaretteUpowerStoreId = BusinessUtility.getAppSetting("POSPAY", cigaretteLocId, cigaretteOrgId, "UPOWERSTOREID");
            cigaretteUpowerTenantId = BusinessUtility.getAppSetting("POSPAY", cigaretteLocId, cigaretteOrgId, "UPOWERTENANTID");
            cigaretteUpowerAuth = BusinessUtility.getAppSetting("POSPAY", cigaretteLocId, cigaretteOrgId, "UPOWERKEY");
        } else {
            // Empty rather than the field's starting value, so callers can test for an empty
            // string.
            cigaretteUpowerUrl = EMPTY;
            cigaretteUpowerStoreId = EMPTY;
            cigaretteUpowerTenantId = EMPTY;
            cigaretteUpowerAuth = EMPTY;
        }
    }

    /**
     * Finds the shop in another organisation linked to this shop through REF_SHOP_ID, and its
     * single register, then copies their details into the cigarette fields.
     */
    private void initCigaretteShopSetting(String shopId) {
        // The cigarette shop is the one active shop in another organisation that refers to this
        // shop. It is used only when exactly one such shop exists and it has exactly one register;
        // otherwise every cigarette field stays null.
        List<Object> beans = LocalPersistence.getResultList(
                PosShopMas.class,
                "SELECT ORG_ID, LOC_ID, SHOP_ID, SHOP_NAME, TAX_ID, TAX_FLG,"
                + " TAX_RATE, STORE_ID, SHOP_NAME_LANG, TAX_REG_NO FROM POS_SHOP_MAS"
                + " WHERE REF_SHOP_ID = ? AND ORG_ID != ? AND STATUS_FLG = 'A'",
                new Object[]{shopId, orgId});

        // Zero or several linked shops leave every cigarette field null.
        if (beans != null && !beans.isEmpty() && beans.size() == 1) {
            PosShopMas posShopMas = (PosShopMas) beans.get(0);

            // The register query has no status filter, so any register row for that shop counts
            // toward the exactly-one rule.
            beans = LocalPersistence.getResultList(
                    PosRegMas.class,
                    "SELECT POS_NO, PRINTMODEL_ID_SALE, PRINTMODEL_ID_REPEAT FROM POS_REG_MAS WHERE SHOP_ID = ?",
                    new Object[]{posShopMas.getShopId()});
            // With zero or several registers nothing is copied, not even the shop fields.
            if (beans != null && !beans.isEmpty() && beans.size() == 1) {
                PosRegMas posRegMas = (PosRegMas) beans.get(0);

                // cigaretteLocId set here is what initPospaySetting checks.
                this.cigaretteOrgId = posShopMas.getOrgId();
                this.cigaretteLocId = posShopMas.getLocId();
                this.cigaretteShopId = posShopMas.getShopId();
                this.cigaretteShopName = posShopMas.getShopName();
                this.cigaretteShopNameLang = posShopMas.getShopNameLang();

                this.cigaretteShopTaxRegNo = posShopMas.getTaxRegNo();
                this.cigaretteTaxId = posShopMas.getTaxId();
                // Appending EMPTY turns the Character flag into a String.
                this.cigaretteTaxFlg = posShopMas.getTaxFlg() + EMPTY;
                // Copied without a default; it may be null.
                this.cigaretteTaxRate = posShopMas.getTaxRate();
                this.cigaretteStoreId = posShopMas.getStoreId();

                // cigarettePosNo is what getCurrentMasNo and getMaxMasNo use when isCigarette is
                // true.
                this.cigarettePosNo = posRegMas.getPosNo();
                this.cigarettePrintmodelIdSale = posRegMas.getPrintmodelIdSale();
                this.cigarettePrintmodelIdRepeat = posRegMas.getPrintmodelIdRepeat();
                // Reads RPTNAME under app code XPOS for the cigarette location and organisation.
                this.cigaretteAppSettingRptName = BusinessUtility.getAppSetting("XPOS", cigaretteLocId, cigaretteOrgId, "RPTNAME");

            }
        }

    }

    /**
     * Finds an active shop in the same organisation that refers to this shop, and records its
     * organisation, location and shop ids.
     */
    private void initOnlineShopSetting(String shopId) {
        // The online shop refers to this shop within the same organisation, excluding the shop
        // itself. It is taken only when exactly one match exists.
        List<Object> beans = LocalPersistence.getResultList(
                PosShopMas.class,
                "SELECT ORG_ID, LOC_ID, SHOP_ID, SHOP_NAME, TAX_ID, TAX_FLG,"
                + " TAX_RATE, STORE_ID FROM POS_SHOP_MAS"
                + " WHERE REF_SHOP_ID = ?"
                + " AND ORG_ID = ?"
                + " AND STATUS_FLG = 'A'"
                + " AND SHOP_ID != ?",
                new Object[]{shopId, orgId, shopId});

        // Zero or several matches leave the online fields null.
        if (beans != null && !beans.isEmpty() && beans.size() == 1) {
            PosShopMas posShopMas = (PosShopMas) beans.get(0);

            // Only these three ids are kept, although the query returns more columns.
            this.onlineOrgId = posShopMas.getOrgId();
            this.onlineLocId = posShopMas.getLocId();
            this.onlineShopId = posShopMas.getShopId();

        }
    }

    // format: baudRate/dataBits/stopBits/parity/flowControl
    public COMPortParameters parseCOMPortParametersString(String comPortParametersString) {
        // Returns null for a null or empty string. For example, "9600/8/1/NONE/NONE" parses fully.
        // Any part outside the accepted values makes the whole result null.
        if (comPortParametersString == null || EMPTY.equals(comPortParametersString)) {
            // A blank of spaces is not caught here; it fails the part count below instead.
            return null;
        } else {
            // First pass is used only to count the parts.
            StringTokenizer strTokenizer = new StringTokenizer(comPortParametersString, "/");
            // Exactly five "/"-separated parts are required. Empty parts are not counted by
            // StringTokenizer, so "9600//8/1/NONE" has only four parts.
            if (strTokenizer.countTokens() != COM_PORT_PARAMETER_NUMBER) {
                // For example "9600/8/1/NONE" has four parts and gives null.
                return null;
            }
            // The result object is created only after the count passes, but any invalid part below
            // still returns null.
            COMPortParameters parameters = new COMPortParameters();

            // A fresh tokenizer is used so that reading starts from the first part.
            strTokenizer = new StringTokenizer(comPortParametersString, "/");

            // Each part is trimmed before checking, so " 9600 " is accepted.
            String baudRate = strTokenizer.nextToken();
            // nextToken never returns an empty part, so in practice only a part of spaces reaches
            // the empty check.
            if (baudRate == null || EMPTY.equals(baudRate.trim())) {
                return null;
            } else if ((!baudRate.trim().equals("1200")) && (!baudRate.trim().equals("2400")) && (!baudRate.trim().equals("4800")) && (!baudRate.trim().equals("9600")) && (!baudRate.trim().equals("19200")) && (!baudRate.trim().equals("38400")) && (!baudRate.trim().equals("57600")) && (!baudRate.trim().equals("115200"))) {
                // Only the eight listed rates are accepted; for example 14400 gives null.
                return null;
            }
            // Safe to parse, since the value is one of the listed numeric strings.
            parameters.setBaudRates(Integer.parseInt(baudRate.trim()));

            // Second part: data bits.
            String dataBits = strTokenizer.nextToken();
            // Data bits must be a single digit from 5 to 8.
            if (dataBits == null || EMPTY.equals(dataBits.trim()) || dataBits.trim().length() != 1) {
                // A part longer than one character, such as "08", is rejected before the digit
                // checks.
                return null;
            } else if (dataBits.trim().equals("5")) {
                parameters.setDataBits(5);
            } else if (dataBits.trim().equals("6")) {
                parameters.setDataBits(6);
            } else if (dataBits.trim().equals("7")) {
                parameters.setDataBits(7);
            } else if (dataBits.trim().equals("8")) {
                parameters.setDataBits(8);
            } else {
                return null;
            }

            // Third part: stop bits, accepting "1", "2" or "15".
            String stopBits = strTokenizer.nextToken();
            if (stopBits == null || EMPTY.equals(stopBits.trim())) {
                return null;
            } else if (stopBits.trim().equals("1")) {
                // Stored as the same number as the text.
                parameters.setStopBits(1);
            } else if (stopBits.trim().equals("2")) {
                parameters.setStopBits(2);
            } else if (stopBits.trim().equals("15")) {
                // The text "15" is stored as 3.
                parameters.setStopBits(3);
            } else {
                return null;
            }

            // Fourth part: parity, compared after upper-casing, so "odd" and "Odd" are accepted.
            String paritySchema = strTokenizer.nextToken();
            if (paritySchema == null || EMPTY.equals(paritySchema.trim())) {
                return null;
            } else if (paritySchema.trim().toUpperCase().equals("NONE")) {
                // NONE, ODD and EVEN are stored as 0, 1 and 2.
                parameters.setParitySchema(0);
            } else if (paritySchema.trim().toUpperCase().equals("ODD")) {
                parameters.setParitySchema(1);
            } else if (paritySchema.trim().toUpperCase().equals("EVEN")) {
                parameters.setParitySchema(2);
            } else if (paritySchema.trim().toUpperCase().equals("SPACE")) {
                // SPACE is stored as 4 and MARK as 3, which is not the order in which they are
                // checked.
                parameters.setParitySchema(4);
            } else if (paritySchema.trim().toUpperCase().equals("MARK")) {
                parameters.setParitySchema(3);
            } else {
                return null;
            }

            // Fifth part: flow control, also compared after upper-casing.
            String flowControl = strTokenizer.nextToken();
            if (flowControl == null || EMPTY.equals(flowControl.trim())) {
                return null;
            } else if (flowControl.trim().toUpperCase().equals("NONE")) {
                // NONE is 0, the RTSCTS values 1 and 2, and the XONXOFF values 4 and 8.
                parameters.setFlowControl(0);
            } else if (flowControl.trim().toUpperCase().equals("RTSCTS_IN")) {
                parameters.setFlowControl(1);
            } else if (flowControl.trim().toUpperCase().equals("RTSCTS_OUT")) {
                parameters.setFlowControl(2);
            } else if (flowControl.trim().toUpperCase().equals("XONXOFF_IN")) {
                parameters.setFlowControl(4);
            } else if (flowControl.trim().toUpperCase().equals("XONXOFF_OUT")) {
                parameters.setFlowControl(8);
            } else {
                return null;
            }
            // Reached only when all five parts are valid, so every setter has been called.
            return parameters;
        }
    }

    /**
     * Parses the string held in custDispPriceCommand. Returns null when it is unset or invalid.
     */
    public COMPortParameters getCashCOMPortParameters() {
        // The value comes from the primary IO model's price command and is empty when that model
        // is missing, which gives null from the parser.
        if (custDispPriceCommand == null) {
            return null;
        } else {
            return parseCOMPortParametersString(custDispPriceCommand);
        }
    }

    /**
     * Parses the string held in custDispTotalCommand.
     */
    public COMPortParameters getCustomerDisplayCOMPortParameters() {
        // An empty value from a missing IO model gives null from the parser.
        if (custDispTotalCommand == null) {
            return null;
        } else {
            return parseCOMPortParametersString(custDispTotalCommand);
        }
    }

    /**
     * Parses the string held in custDispPayCommand.
     */
    public COMPortParameters getBarCodeScannerCOMPortParameters() {
        // An empty value from a missing IO model gives null from the parser.
        if (custDispPayCommand == null) {
            return null;
        } else {
            return parseCOMPortParametersString(custDispPayCommand);
        }
    }

    /**
     * Parses the string held in custDispChangeCommand.
     */
    public COMPortParameters getMagneticCardScannerCOMPortParameters() {
        // An empty value from a missing IO model gives null from the parser.
        if (custDispChangeCommand == null) {
            return null;
        } else {
            return parseCOMPortParametersString(custDispChangeCommand);
        }
    }

    /**
     * Returns the trimmed, upper-cased name only for COM ports. For example, " com3 " gives
     * "COM3", while "PARALLEL" or blank gives null.
     */
    public String getCashCOMPortName() {
        // cashPort is empty when the IO model is missing, so this returns null then.
        if (cashPort == null || EMPTY.equals(cashPort.trim())) {
            return null;
        } else if (cashPort.trim().toUpperCase().startsWith("COM")) {
            // The trimmed, upper-cased name is returned, so callers receive a normalised name such
            // as "COM1".
            return cashPort.trim().toUpperCase();
        } else {
            return null;
        }
    }

    /**
     * Same rule as the cash port: only a name starting with COM, case-insensitive, is returned.
     */
    public String getCustomerDisplayCOMPortName() {
        // Empty when the primary IO model is missing.
        if (custDispPort == null || EMPTY.equals(custDispPort.trim())) {
            return null;
        } else if (custDispPort.trim().toUpperCase().startsWith("COM")) {
            return custDispPort.trim().toUpperCase();
        } else {
            return null;
        }
    }

    /**
     * Same COM-only rule; a null scanner port from the IO model gives null.
     */
    public String getBarCodeScannerCOMPortName() {
        // Unlike the cash and display ports, this field can hold null, which the first check
        // handles.
        if (barCodeScannerCOMPort == null || EMPTY.equals(barCodeScannerCOMPort.trim())) {
            return null;
        } else if (barCodeScannerCOMPort.trim().toUpperCase().startsWith("COM")) {
            return barCodeScannerCOMPort.trim().toUpperCase();
        } else {
            return null;
        }
    }

    /**
     * Same COM-only rule as the other port names.
     */
    public String getMagneticCardScannerCOMPortName() {
        // Can hold null, as for the bar code scanner port.
        if (magneticCardScannerCOMPort == null || EMPTY.equals(magneticCardScannerCOMPort.trim())) {
            return null;
        } else if (magneticCardScannerCOMPort.trim().toUpperCase().startsWith("COM")) {
            return magneticCardScannerCOMPort.trim().toUpperCase();
        } else {
            return null;
        }
    }

}
