/*
 * Builds and holds the configuration of one point-of-sale terminal as public fields that other
 * code reads directly; the repair-order code, for example, reads its language and country from
 * here. Construction runs one load chain. It reads the shop and organisation, then the terminal
 * registration with its IO and printer models, then the payment vendors, the application and
 * system settings, and last a local properties file. Later steps read fields that earlier ones
 * set, such as orgId, locId, shopId and printPort, and some later steps overwrite earlier values.
 * Several steps also configure payment or member libraries and set JVM system properties. The
 * remaining methods recompute the daily master number and the login employee, and turn the loaded
 * port fields into COM port names and parameters.
 */
package com.solrolin.app.posn.util;

import com.bririren.ap.ReturnValueManager;
import com.bririren.epbcrm.ezr.EzrApi;
import com.bririren.epbcrm.memberson.Epbmemberson;
import com.bririren.epbezpayment.EPBEZPAYMENT;
import com.bririren.epbqrpay.jkopay.JkoTransContants;
import com.bririren.epbqrpay.jlpay.contants.TransContants;
import com.bririren.epbqrpay.tscbpay.TscbTransContants;
import com.bririren.epbunionpay.jialian.Epbjlpay;
import com.bririren.framework.ApplicationHome;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpAppSetting;
import com.bririren.pst.entity.EpAppSettingLoc;
import com.bririren.pst.entity.EpAppSettingOrg;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.PosIoModel;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosRegIo;
import com.bririren.pst.entity.PosRegMas;
import com.bririren.pst.entity.PosShopEmp;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.zjian.utl.ZjianV2API;
import com.bririren.app.xpos.utl.MacPrinter;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.yankey.ezpayment.core.EZPayment;

import java.awt.Dimension;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Logger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONObject;

/**
 * Every field is public and mutable, and the constructor's load chain fills them in one pass. The
 * public steps can be called again later: the shop step, the POS step, the app and system setting
 * loads, getCurrentMasNo, getMaxMasNo and getLoginShopEmpId. Each of them overwrites only the
 * fields it assigns and leaves the rest as they were.
 */
public class EpbPosSetting {

    /*Shop setting*/
    public String cmbPluFlg;
    /**
     * The shop step assigns this twice. The second assignment wins, so a shop without a minimum
     * price flag ends with "N", not "".
     */
    public String minPriceFlg;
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
    public String pic;
    public String deptId;
    /**
     * The three point and round-type pairs come from the shop record and are kept as plain ints.
     * headPoint and headRoundType serve header amounts, detailPoint and detailRoundType serve
     * detail lines, and qtyPoint and qtyRoundType serve quantities.
     */
    public int headPoint;
    public int headRoundType;
    public int detailPoint;
    public int detailRoundType;

    public int qtyPoint;
    public int qtyRoundType;
    /**
     * Discount format from the global "DiscFormat" setting. The shop step also uses it to choose
     * the starting value of vipDisc.
     */
    public String discCalType;
    /**
     * Opening float amount of the shop. It is zero rather than null when the shop record has none,
     * so arithmetic on it needs no null check.
     */
    public java.math.BigDecimal floatAmt;
    public String coRegNo;
    public String orgUrlAddr;
    /**
     * Set by getLoginShopEmpId, together with loginShopEmpName. Both are null when the session
     * user has no employee who is linked to this shop.
     */
    public String loginShopEmpId;
    public String loginShopEmpName;
    public String userId;
    public String userName;
    public String shopId;
    public String shopName;
    public String shopNameLang;
    public String shoptypeId;
    /**
     * Terminal number obtained before any database read. It is the key for the POS_REG_MAS,
     * POS_REG_IO and POSMAS queries, and the shop step uses it to find the shop.
     */
    public String posNo;
    /**
     * orgId, locId and shopId come from the shop record and scope the later queries and setting
     * lookups. The app setting load also passes orgId and locId into its home objects instead of
     * the session values.
     */
    public String orgId;
    public String orgName;
    public String locId;
    public String locName;
    public String storeId;
    public String salutatory1;
    public String salutatory2;
    public String openPluCode;
    public String openPluName;
    public String taxFlg;
    public String taxId;
    /**
     * Tax rate for taxId as of adjustDate. When the shop has no tax id, taxId may be the
     * organisation's fallback id.
     */
    public java.math.BigDecimal taxRate;
    /**
     * Home currency of the organisation, not of the shop. currRate and the member-system redeem
     * ratio lookup both use it.
     */
    public String currId;
    public java.math.BigDecimal currRate;
    /**
     * Decimal places of the home currency, taken from its EP_CURR row for this organisation.
     */
    public int currRoundPoint;

    public String pmId;
    /**
     * Next master number for this terminal's documents today. It stays 0 until the POS step calls
     * getCurrentMasNo, and after that it is only raised, or reset to 1 on a failure.
     */
    public int masNo;
    /**
     * Set to the current time at the start of every shop step, even when no shop is found.
     */
    public Date lastTransactionDate;
    public String terminalID;
    /**
     * Holds "" until the shop step chooses "-" or "" from docIdType.
     */
    public String docIdSeparator = "";

    public String isPrint;
    public String isCustDisp;
    /**
     * Always "A" or "B" after the POS step, chosen from the display type and its two commands.
     */
    public String custDispMode;

    public String isCashBox;
    public String isQueue;
    public int queueStart;
    public int queueStop;
    /**
     * Two reference currencies with their rates as of adjustDate. A missing id is stored as "" and
     * still goes through the rate lookup.
     */
    public String refCurrId1;
    public String refCurrId2;
    public java.math.BigDecimal refCurrRate1;
    public java.math.BigDecimal refCurrRate2;

    /*PosIoModel setting*/
    public String printPort;
    /**
     * Log-in of the repair service (GSX) used by the repair-order dialogs.
     */
    public String appSettingEpbGsxUserID;
    public String appSettingEpbGsxPassword;
    /**
     * Print models of receipt printer 1 (port printPort) by document kind, and the ports and
     * models of printers 2 to 4; see loadPrintSlots.
     */
    public String printModelIdSale;
    public String printModelIdReturn;
    public String printModelIdDeposit;
    public String printModelIdCollection;
    public String printModelIdRefund;
    public String printModelIdRepeat;
    /**
     * Ports of printers 2 to 4 come from the IO model of the first IO row that reaches that
     * printer slot. A port stays null when no row with an IO model id reaches its slot.
     */
    public String printPort2;
    public String printModelIdSale2;
    public String printModelIdReturn2;
    public String printModelIdDeposit2;
    public String printModelIdCollection2;
    public String printModelIdRefund2;
    public String printModelIdRepeat2;
    public String printPort3;
    public String printModelIdSale3;
    public String printModelIdReturn3;
    public String printModelIdDeposit3;
    public String printModelIdCollection3;
    public String printModelIdRefund3;
    public String printModelIdRepeat3;
    public String printPort4;
    public String printModelIdSale4;
    public String printModelIdReturn4;
    public String printModelIdDeposit4;
    public String printModelIdCollection4;
    public String printModelIdRefund4;
    public String printModelIdRepeat4;
    /**
     * Cash drawer port and its command. Both become "" when the POS step finds no IO model, so
     * getCashCOMPortName then returns null.
     */
    public String cashPort;
    public String cashCommand;
    public String custDispPort;
    /**
     * Line width of the customer display. The no-IO-model branch does not assign it, so on a first
     * load without an IO model it stays at the int default 0.
     */
    public int custDispLineSize;
    /**
     * Display type "2" gives custDispMode "A" only when this command and custDispComand2 are both
     * non-empty.
     */
    public String custDispComand1;
    public String custDispComand2;
    public String dispPriceCmd;
    public String dispTotalCmd;
    public String dispPayCmd;
    public String dispChangeCmd;
    public String dispComand1;
    public String dispComand2;
    public String custDispBlineComand;
    public String custDispClineComand;
    /**
     * The scanner and card reader ports are copied from the IO model without a default, so they
     * may be null. The COM name getters below treat null like an empty port.
     */
    public String barCodeScannerCOMPort;
    public String magneticCardScannerCOMPort;

    public String custDispInitCommand;
    /**
     * Defaults to "1" both when the IO model has no type and when there is no IO model at all.
     */
    public String custDispType;
    /**
     * When the IO model has no value this is set to "", so the parameter getter that reads it gets
     * null from the parser's empty-string check and not from its own null check.
     */
    public String custDispPriceCommand;
    public String custDispPriceTitle;
    public String custDispTotalCommand;
    public String custDispTotalTitle;
    public String custDispPayCommand;
    public String custDispPayTitle;
    public String custDispChangeCommand;
    public String custDispChangeTitle;

    /**
     * Lump sum discount password
     */
    public String lSumDiscPwdFlg;
    /**
     * Read from the shop record and stored as a string, "" when unset. lSumDiscPwdFlg holds the
     * matching on/off flag.
     */
    public String lSumDiscPwd;

    /**
     * 【TW】POSN Tax invoice barcode
     */
    public String noType;
    public int noLength;
    public String industryType;
    public String batchFlg;
    public String vipPtsFlg;
    public java.math.BigDecimal vipDisc;
    public String verifyFloatFlg;
    public String cashCarryFlg;
    public String invCtlFlg;
    public String twTaxinvFlg;
    public String dayCloseUserId;
    public String dayCloseUserName;
    public String shopTaxRegNo;
    public String docIdType;
    public boolean addingDocument;
    /**
     * adjustStatus starts as "N" on every construction and is not loaded from the database here.
     */
    public String adjustStatus;
    /**
     * Reference time for the tax rate, the currency and reference rate lookups and the master
     * number query. The constructor sets it once, so all of these use the same moment.
     */
    public Date adjustDate;
    public String appSettingPromptmgrFlg;
    public String appSettingReturnEnableFlg;
    public String appSettingDepositEnableFlg;
    public String appSettingSalesEnableFlg;
    public String appSettingOpenCodeFlg;
    public String appSettingWeightingFlg;
    public String appSettingWeightingType;
    public String appSettingQtyType;
    /**
     * Length of the scale barcode template. It is set only when WEIGHTING is "Y" and a template is
     * present.
     */
    public int appSettingWeightingLenght;
    /**
     * A value of -1 means the letter does not appear in the template. The POSN load fills each
     * start and end pair while it scans the template.
     */
    public int appSettingWeightingSkuSart = -1;
    public int appSettingWeightingSkuEnd = -1;
    public int appSettingWeightingQtySart = -1;
    public int appSettingWeightingQtyEnd = -1;
    public int appSettingWeightingPriceSart = -1;
    public int appSettingWeightingPriceEnd = -1;
    public int appSettingWeightingAmtSart = -1;
    public int appSettingWeightingAmtEnd = -1;
    public String appSettingEnablePtsFlg;
    /**
     * RULEBIRTHDAY and the two RULEREFDAY numbers fall back to 1 when missing or not numeric,
     * because the BigDecimal constructor throws and the catch supplies the default.
     */
    public java.math.BigDecimal appSettingRuleBirthday;
    public java.math.BigDecimal appSettingQualifyPrompt;
    /**
     * RULECOEF gives the points coefficient. A missing or non-numeric value gives 1.
     */
    public java.math.BigDecimal appSettingPointsCoefficient;
    public String appSettingRedeemEnableEVoucher;
    public String appSettingRedeemEnableFlg;
    public String appSettingRedeemId;
    public String appSettingRedeemName;
    /**
     * Ends as 1 when REDEEMRATIO is missing or not a number. It stays null only on the early
     * return after a failed vendor "B" token call.
     */
    public java.math.BigDecimal appSettingRedeemRatio;
    public String appSettingRedeemVoucherCont;
    public String appSettingTaxByLine;
    public String appSettingPosReturn;
    public String appSettingDiscPriceSetId;
    public String appSettingDefTransType;
    public String appSettingFirstLine;
    public String appSettingTouchscreen;
    public String appSettingTraffic;
    public String appSettingBrandCont;
    public String appSettingOptical;
    public String appSettingChgPriceCont;
    public String appSettingMinPriceAppr;
    public String appSettingMinPriceCont;
    public String appSettingUnpostCont;
    public String appSettingDcrpt;
    public String sysSettingAttrsepFormatValue;
    public String sysSettingAttrValidate;
    public String sysSettingDefDiscChr;
    public java.math.BigDecimal sysSettingDefDiscNum;
    public String sysSettingPpcardCrossOrg = null;
    public String sysSettingPpcardOrg = null;
    public String sysSettingCombineCatPrice = null;
    public String sysSettingPosskustk;
    public String appSettingTwtaxinv;
    public String appSettingTwTaxInvPv;
    public String appSettingTwTaxInvData;
    public String appSettingTwtaxinvitrmode;
    public String appSettingTwtaxinvitr;
    public String appSettingTwTaxInvitrPv;
    public String appSettingTwTaxInvPrinter;
    public String appSettingStkmodel;
    public String appSettingRetCont;
    public String appSettingRetPayChangeMoney;
    /**
     * Set on every POSN load that completes, either to the parsed LINENOPERPAGE or to 6.
     */
    public Integer appSettingLineNoPerPage;
    public String appSettingVipcont;
    public String appSettingShopcont;
    /**
     * Number of days from SHOPCONTDAY. It is 0 when the setting is missing or empty.
     */
    public Integer appSettingShopcontDay;
    public String appSettingVipdiscr;
    public String appSettingRedeemCal;
    public String appSettingRulebrithdaym;
    public String appSettingChgDiscId;
    public String appSettingPosDepositRet;
    public String appSettingDayendCont;
    public String appSettingPriceCont;
    public String appSettingPriceCurr;
    public String appSettingReturnCont;
    public String appSettingVipDisc;
    public String appSettingRefreshpri;
    public String appSettingVipex;
    public String appSettingFloat;
    public String appSettingRefNo;
    public String appSettingDcrptName;
    public String appSettingDefPay;
    /**
     * Two RULEREFDAY rules, each made of a number that defaults to 1 and a letter that defaults to
     * "D".
     */
    public java.math.BigDecimal appSettingRulerefday1;
    public String appSettingRulerefday1m;
    public java.math.BigDecimal appSettingRulerefday2;
    public String appSettingRulerefday2m;
    public String appSettingOnline;
    public String appSettingRtnpts;
    public String appSettingAskPres;
    public String appSettingDefVip;
    public String appSettingPluprice;
    public String appSettingVipupgrade;
    public String appSettingWizard;
    public String appSettingNoChangeId;
    public String appSettingNoChangeCont;
    public String appSettingNoShowHeadDisc;
    public String appSettingNoShowRoundupItem;
    /**
     * DISABLEF1 to DISABLEF12 are each "N" unless the setting is present. A present empty string
     * is kept as "".
     */
    public String appSettingDisableF1;
    public String appSettingDisableF2;
    public String appSettingDisableF3;
    public String appSettingDisableF4;
    public String appSettingDisableF5;
    public String appSettingDisableF6;
    public String appSettingDisableF7;
    public String appSettingDisableF8;
    public String appSettingDisableF9;
    public String appSettingDisableF10;
    public String appSettingDisableF11;
    public String appSettingDisableF12;
    public String appSettingPromptZorePrice;
    public String appSettingDispFloat;
    public String appSettingSalepbmc;
    public String appSettingCam7InclOther;
    public String appSettingCam7InclSelf;
    /**
     * After the POSN load this is always greater than zero, because every other outcome is
     * replaced by 100.
     */
    public java.math.BigDecimal appSettingOverPay;
    public String appSettingGenSaCont;
    public String appSettingOpenDrawer;
    public String appSettingDayendKeyinPsw;
    public String appSettingNumKeyCont;
    /**
     * Number key values N1 to N8 are kept as strings and default to "10", "20" and so on up to
     * "80".
     */
    public String appSettingN1;
    public String appSettingN2;
    public String appSettingN3;
    public String appSettingN4;
    public String appSettingN5;
    public String appSettingN6;
    public String appSettingN7;
    public String appSettingN8;

    public String appSettingModifyCamItem;
    public String appSettingViewVipTrans;
    public String appSettingDefDiscType;
    public String appSettingVipASetId;
    public String appSettingVipFSetId;
    public String appSettingVipBSetId;
    public String appSettingDiscPriceCont;
    public String appSettingPrnDayEnd;
    public String appSettingDepositTax;
    public String appSettingPriceRefToDetailType;
    public String appSettingNoVipDisc;
    public String appSettingNoVipPts;
    public String appSettingEinvTW;
    public String appSettingEinvKey;
    public String appSettingPpcardTopup;
    public String appSettingPpcardStatusTopup;
    public String appSettingEpbGsxServiceAccountNo;
    public String appSettingEpbGsxServiceAccountNo2;
    public String appSettingEpbGsxServiceAccountNo3;
    public String appSettingEpbGsxUserTimeZone;
    /**
     * The repair-order create dialog preselects this as its language.
     */
    public String appSettingEpbGsxLanguageCode;
    public String appSettingEpbGsxPocLanguageCode;
    /**
     * The repair-order create dialog prefills this as its country.
     */
    public String appSettingEpbGsxCountry;
    public String appSettingEpbGsxDateFormat;
    public String appSettingRaeCertFileName;
    public String appSettingRaeApi;
    public String appSettingRaeJsonCertfile;
    public String appSettingRaeJsonCertpwd;
    public String appSettingRaeJsonVerifyurl;
    public String appSettingRaeJsonCreateurl;
    public String appSettingRaeJsonCancelurl;
    public String appSettingRaeJsonLookupurl;
    public String appSettingRaeJsonRefundguidanceurl;
    public String appSettingRaeJsonPocdel;
    public String appSettingRaePrintsale;
    public String appSettingComtype;
    public String appSettingPrinterencoding;
    public int appSettingPrninterval;
    public String appSettingNetDays;
    public String appSettingRetDoc;
    public String appSettingRetDocInv;
    public String appSettingPromptMgrPassCode;
    public String appSettingVip;
    public String appSettingLovOptical;
    public String appSettingParsePayref;
    public String appSettingPosLayout;
    public String appSettingChargeCont;
    public String appSettingChargeId;
    public String appSettingChargeName;
    public String appSettingChargeUomId;
    public java.math.BigDecimal appSettingChargeRate;
    public String appSettingChargeAId;
    public String appSettingChargeAName;
    public String appSettingChargeALineType;
    public String appSettingChargeAUomId;
    public java.math.BigDecimal appSettingChargeARate;
    public String appSettingCalcampay;
    public String appSettingPosCopyHH;
    public String appSettingPosCopyPos;
    public String appSettingVipcust;
    public String appSettingReginvadv;
    public String appSettingStkName;
    public String appSettingDepositchgstk;
    public String appSettingButton1;
    public String appSettingButton2;
    public String appSettingButton3;
    public String appSettingButton4;
    public String appSettingButton5;
    public String appSettingButton6;
    public String appSettingButton7;
    public String appSettingButton8;
    public String appSettingButton9;
    public String appSettingButton10;
    public String appSettingButton11;
    public String appSettingButton12;
    public String appSettingButton13;
    public String appSettingButton14;
    public String appSettingButton15;
    public String appSettingButton16;
    public String appSettingVipdiscAsGeneralDisc;

    public String appSettingDispUnitPrice;
    public String appSettingPrnCharset;
    public String appSettingPaycloseHold;
    public String appSettingDayendOfflineWork;
    public String appSettingOnlyQuick;
    public String appSettingRpt1Cont;
    public String appSettingRpt1Auto;
    public String appSettingRpt1Preview;
    public String appSettingRpt1File;
    public String appSettingQuickPick;
    public String appSettingBankBinnoCont;
    public String appSettingReturnOnline;
    public String appSettingRetdelete;
    public String appSettingPpcardInput;

    public String appSettingMacLprRpt;			//MAC LPR
    /**
     * Set only on Mac OS X when MACLPRRPT is "Y"; otherwise it keeps its earlier value.
     */
    public String appSettingMacLprRptPrn;

    public String appSettingRoundupCont;
    public String appSettingRoundupId;
    public String appSettingRoundupName;
    public String appSettingRoundupLineType;
    public String appSettingRoundupUomId;
    public String appSettingDefPrice;
    public String appSettingRptHoldCont;
    public String appSettingRptHoldPreview;
    public String appSettingRptHoldIreportFileName;

    public String appSettingPosDiscVoucher;

    public String appSettingNostkIdCont;
    public String appSettingCamnoreturn;
    public String appSettingMposnoreturn;

    public String appSettingPpcardContVip;
    public String appSettingCrossReturnCont;
    public String appSettingCrossRefundCont;
    public String appSettingDayCloseAmountCont = "N";
    /**
     * The POSN load always replaces this initial "N" through the POSCOPY rule.
     */
    public String appSettingEnableTopup = "N";
    /**
     * The initial "Y" is overwritten by the raw COLLECTION setting, so the field becomes null when
     * that setting is absent.
     */
    public String appSettingEnableCollection = "Y";
    public String appSettingPosCopy;
    public String appSettingSvVip;
    public String appSettingSvPolicy;
    public String appSettingRetVoucher;
    public String appSettingUniqgiftCont;
    public String appSettingUniqgiftUrl;
    public String appSettingUniqgiftCode;
    public String appSettingUniqgiftMerchantCode;
    public String appSettingUniqgiftShopCode;
    public String appSettingUniqgiftSecurityKey;
    public String appSettingUniqgiftSecurityIv;
    public String appSettingUniqgiftClientId;
    public String appSettingUniqgiftClientSecret;
    public String appSettingUniqgiftChannel;
    public String appSettingUniqgiftPmId;
    public String appSettingSvvendor;
    /**
     * Filled during the POSN load, by the vendor "A" sign-in or by the vendor "B" token call. With
     * no vendor it keeps its earlier value.
     */
    public String appSettingSvworkkey;
    public String appSettingSvWorkIv;
    public String appSettingSvTokenType;
    public String appSettingSvToken;
    public String appSettingTaxRefNo;
    public String appSettingSpeicalKeyboard;
    public String appSettingMinusQtyCont;
    public String appSettingPrnTruncName;
    public String appSettingDaddr;
    public String appSettingErrCode;
    public String appSettingEmpId2;
    public String appSettingPpcardVipID;

    public String posO2oCont;
    public String posO2oVendor;
    public String posO2oUrl;
    public String posO2oAccessToken;
    public String posO2oAppKey;
    public String posO2oAppSecret;
    public String posO2oBrand;
    public String posO2oAuth;
    /**
     * ToRate divided by FromRate from the member system. It is set only for member vendor "B"
     * after a successful token call.
     */
    public java.math.BigDecimal posO2oRedeemRatio;

    /**
     * After the POSN load this is only ever "Y" or "N", whatever BAOZUNMCCONT holds.
     */
    public String enableSaBaozunCampaign = "N";
    public String saBaozunCampaignUrl;
    public String saBaozunCampaignAppKey;
    public String saBaozunCampaignSecret;
    /**
     * Taken from REF1 of this shop's own POS_SHOP_MAS row, and only when the campaign flag is "Y".
     */
    public String saBaozunCampaignAppleId;

    public String appSettingSvSell;
    public String appSettingSvPrefix;
    public String appSettingCardVendor;
    public String appSettingCampMul;
    public String appSettingPbFnb;
    public String appSettingCreateVip;
    public String appSettingLoginPosEmp;
    public String appSettingChannelId;
    public String appSettingChannelSecret;
    public String appSettingSaleChargeDist;
    public String appSettingRetNetPrice;
    public String appSettingRetOriRpt;

    /**
     * The online org, location and shop ids stay null until initOnlineShopSetting finds exactly
     * one linked active shop.
     */
    public String onlineOrgId;
    public String onlineLocId;
    public String onlineShopId;
    public String onlinePosNo;

    public boolean appSettingEnablePaymentQrCombinePay = false;
    public String appSettingPaymentQrCombinePay;
    public String appSettingPaymentWeChat;      // the payment method for WeChat QR payment
    public String appSettingPaymentWeChatDesc;	// the payment method for WeChat QR payment (with description)
    public String appSettingPaymentAlipay;      // the payment method for Alipay QR payment
    public String appSettingPaymentAlipayDesc;	// the payment method for Alipay QR payment (with description)
    /**
     * POSPAY vendor letter. Only "D" and "F" load extra payment settings in the pay step.
     */
    public String onlinepayVendor;
    /**
     * Starts as "", but the pay step replaces it with the raw POSPAY value, which may be null.
     * Only "E" triggers the sign-in on printPort.
     */
    public String unionpayVendor = "";
    public String unionpayDllPath = "";

    //PC端嘉联支付
    public String jialianUrl = "";
    public String jialianMchId = "";
    public String jialianOrgCode = "";

    public String appSettingSecondscreen;
    public String appSettingExchange;
    public String appSettingHoldonline;
    public String appSettingRedeemCamp;
    public String appSettingDepositColDate;
    public String appSettingInvrules;
    /**
     * Read only when INVRULES is "A"; otherwise it keeps its previous value, which is 0 on the
     * first load.
     */
    public int appSettingInvrulesStartNo;
    public String appSettingCouponRedeemFirst;
    public boolean isGinput;
    public String cacheTmpId;
    public String appSettingUploadPosData;

    public String appSettingCashRegisterApiPmId;
    public String appSettingCashRegisterApiComPort;
    public String appSettingCashRegisterApiBrand;
    public String appSettingCashRegisterApiUrl;
    public String appSettingSv;
    public String appSettingPpcardReturn;
    public String appSettingPopupBatchCont;
    public String appSettingPopupBatchContChk;
    public String appSettingDynCode;
    public String appSettingWeightPB;
    public String appSettingVipDiscSpecifyMcId;
    public String appSettingIupCont;
    public String appSettingIupUrl;
    public String appSettingIupAppId;
    public String appSettingIupSecretKey;
    public String appSettingUpperSkuId;
    public String appSettingReturnPmID;
    public String appSettingPrintReceipt;
    public String appSettingEnablePartialCollection;
    public String appSettingIupStkId;
    public String appSettingCollectionSplit;
    public String appSettingCustomizeCode;
 
    public String appSettingTscbpayEnable;
    public String appSettingTscbpayPmID;
    public String appSettingTscbpayUrl;
    public String appSettingTscbpayMerchantId;
    public String appSettingTscbpayTokenKey;
	
    public String appSettingTwtaishinIP;
    public String appSettingTwtaishinPort;
    public String appSettingTwtaishinPmID;
    public String appSettingTwtaishinEnable;
    
    public String appSettingEcrEnable; //电子发票刷卡机开启的开关，Y or N
    public String appSettingEcrApiMacCmd; //电子发票刷卡机发送的命令字符串
    public String appSettingEcrPmID; //电子发票刷卡机，支付方式。

    /**
     * 【UOB】DEBIT CARD DCUD NETS_PAY<br/>
     * 【UOB】DEBIT CARD DCUD CREDIT_PAY
     */
    public List<String> appSettingPayWithCreditCardUob = new ArrayList<String>();
    /**
     * Pay methods of this shop with REF_TYPE "X" go here, and those with "Y" go into the list
     * above. Each POSN load appends to both lists and never clears them.
     */
    public List<String> appSettingPayWithNetsUob = new ArrayList<String>();

    /**
     * Tlinx CREDITCARD_PAY & CREDITCARD_INSTALLMENT_PAY
     */
    public List<String> appSettingPayWithTlinx = new ArrayList<String>();
    /**
     * Pay methods with REF_TYPE "T" go here, and those with "S" go into the list above. As with
     * the other lists, loading only appends.
     */
    public List<String> appSettingPayWithTlinxInstallment = new ArrayList<String>();

    public String appSettingTWCharset = "UTF-8";

    /**
     * Maps an input string to the set id of a POSN FUNCTIONKEY row. The map is final and is only
     * added to, so a reload keeps earlier entries unless the same string appears again.
     */
    public final Map<String, Object> inputStringToFunctionKey = new HashMap<String, Object>();
    /**
     * ezp and epbEzPayment are created and cleared together in the POS step, so a null ezp means
     * no payment terminal is available.
     */
    public EZPayment ezp = null;
    public EPBEZPAYMENT epbEzPayment = null;
    /**
     * Created only for member vendor "A" when POSO2OURL is set; otherwise it keeps its earlier
     * value.
     */
    public ZjianV2API zjianApi = null;

    /*Setting*/
    private static final String EMPTY = "";
    private static final String YES = "Y";
    private static final String NO = "N";
    private static final BigDecimal HUNDRED = new BigDecimal(100);
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final Log LOG = LogFactory.getLog(EpbPosSetting.class);
    /**
     * Number of fields in a COM parameter string: baud rate, data bits, stop bits, parity and flow
     * control.
     */
    private static final int COM_PORT_PARAMETER_NUMBER = 5;

    public static final String MSG_ID_1 = "No pos machined was registered on this location!";
    /*WINDOW*/
    public Dimension posMainUiDim = null;

    /**
     * All loading happens here. A missing shop or POS registration throws IllegalArgumentException
     * out of the constructor, so no partly filled instance is returned in that case.
     */
    public EpbPosSetting() {
        epbPosSettingInit();
    }

    /**
     * Loads every setting once, in a fixed order. The shop step must run first because it sets
     * orgId, locId and shopId, which all later steps read. The POS step sets printPort, and the
     * pay step and the POSN app settings both read it. The local properties file is read last, so
     * its values are not replaced by database settings.
     */
    private void epbPosSettingInit() {
        addingDocument = false;

        // posNo has to be set before the shop step. An empty shopIdTemp makes that step find the
        // shop through POS_REG_MAS by posNo.
        posNo = EpbPosCommonUtility.getPosNo();
        // userId must be set before the shop step, because that step ends by looking up the login
        // employee through this user id.
        userId = EpbSharedObjects.getUserId();
        userName = EpbCommonQueryUtility.getUserName(userId);
        dayCloseUserId = "";
        dayCloseUserName = "";
        adjustStatus = "N";
        // A single timestamp taken here is shared by every rate lookup and by the master number
        // query during this load.
        adjustDate = new Date();

        isGinput = false;

        // Passing "" means the shop is resolved from this POS number rather than from a given shop
        // id.
        epbShopLevelSettingInit("");
        epbPosLevelSettingInit();
        epbPospaySettingInit();
        epbGetAppSetting();
        epbGetSysSetting();
        loadPossettingProperties();
        // The start-up script runs only after every setting is loaded. If it fails, the user sees
        // a print parameter error, but construction still completes.
        int osType = EpbPosCommonUtility.getOsType();
        try {

            if (osType == 0) {
                /*Windows*/
                EpbPosCommonUtility.runAppNoWait("cmd.exe /C start /min " + EpbSharedObjects.getApplicationLaunchPath() + "\\init.bat");
            } else if (osType == 1) {
                /*POSX*/
                EpbPosCommonUtility.runAppNoWait("sh " + EpbSharedObjects.getApplicationLaunchPath() + "/init.command");
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Initial print parameter error!");
        }
    }

    /**
     * Fills the shop, organisation, tax, currency, rounding and address fields from POS_SHOP_MAS.
     * An empty shopIdTemp looks the shop up through this POS's registration; otherwise it is read
     * by shop id. If no shop is found, a message is shown and IllegalArgumentException is thrown,
     * which stops construction.
     */
    public void epbShopLevelSettingInit(String shopIdTemp) {
        //.-- Get Shop Setting --
        PosShopMas posshopmas;
        // Reset before the lookup, so it changes even when the shop is missing and the method
        // throws.
        lastTransactionDate = new Date();
        // shopIdTemp must not be null, because equals is called on it directly.
        if (shopIdTemp.equals("")) {
            // The IN subquery turns posNo into the shop the terminal is registered to. A null
            // posNo matches no row and leads to the error branch below.
            posshopmas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class,
                    "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID IN (SELECT SHOP_ID FROM POS_REG_MAS WHERE POS_NO = ?) ", Arrays.asList(posNo));
        } else {
            // With an explicit shop id the POS registration is not consulted, so this call can
            // point the object at another shop. Only the fields assigned below change.
            posshopmas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class,
                    "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ? ", Arrays.asList(shopIdTemp));
        }

        if (null != posshopmas) {
            // orgId is assigned first because the organisation name, tax, currency and online shop
            // lookups below all filter by it.
            orgId = posshopmas.getOrgId();
            orgName = EpbCommonQueryUtility.getOrgName(orgId);
            //.-- Shop Info --
            shopId = posshopmas.getShopId();
            shopName = posshopmas.getShopName();
            shopNameLang = posshopmas.getShopNameLang();
            shoptypeId = posshopmas.getShoptypeId();
            locId = posshopmas.getLocId();
            locName = EpbCommonQueryUtility.getLocName(locId);
            storeId = posshopmas.getStoreId();

            deptId = posshopmas.getDeptId() == null ? EMPTY : posshopmas.getDeptId();
            openPluCode = posshopmas.getOpenPluCode() == null ? EMPTY : posshopmas.getOpenPluCode();
            openPluName = posshopmas.getOpenPluName() == null ? EMPTY : posshopmas.getOpenPluName();
            // The shop record must have a tax flag, because toString is called on it without a
            // null check.
            taxFlg = posshopmas.getTaxFlg().toString();
            taxId = posshopmas.getTaxId();
            // EP_ORG must have a row for orgId, because its registration number and URL are read
            // right after the lookup.
            EpOrg epOrg = (EpOrg) EpbApplicationUtility.getSingleEntityBeanResult(EpOrg.class, "SELECT * FROM EP_ORG WHERE ORG_ID = ? ", Arrays.asList(orgId));
            coRegNo = epOrg.getCoRegNo();
            orgUrlAddr = epOrg.getUrlAddr();
            // A blank shop tax id falls back to the organisation's output tax id. If that is also
            // blank, the error is only logged and shown, loading continues, and taxRate is then
            // looked up with the blank id.
            if (taxId == null || taxId.trim().equals(EMPTY)) {
                // The organisation's output tax id is trimmed before use, while a shop tax id is
                // used as stored.
                if (null != epOrg && null != epOrg.getOutTaxId() && !epOrg.getOutTaxId().trim().equals("")) {
                    taxId = epOrg.getOutTaxId().trim();
                } else {
                    Exception ex = new Exception("taxId is empty!");
                    Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                    EpbSimpleMessenger.showSimpleMessage("taxId is empty!");
                }
            }
            // The tax rate is taken as of adjustDate, which the constructor sets to the current
            // time.
            taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, adjustDate);
            pmId = posshopmas.getPmId();
            currId = EpbCommonQueryUtility.getHomeCurrId(orgId);
            // Rate of the home currency as of adjustDate. The reference currency rates further
            // down use the same lookup.
            currRate = EpbCommonQueryUtility.getRetailPosCurrRate(orgId, currId, adjustDate);
            // Only the rounding point is taken from the currency row. When the row exists its
            // round point must not be null, since intValue is called on it.
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class,
                    "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?", Arrays.asList(currId, orgId));
            // Two decimal places are used when the home currency has no EP_CURR row for this
            // organisation.
            currRoundPoint = epCurr == null ? 2 : epCurr.getRoundPoint().intValue();
            //-- Shop Setting --
            discCalType = EpbCommonQueryUtility.getSetting("DiscFormat");
            // With discount format "A", the VIP discount starts at 0. With any other format it
            // starts at 100.
            vipDisc = "A".equals(discCalType) ? ZERO : HUNDRED;
            cmbPluFlg = posshopmas.getCmbpluFlg() == null ? EMPTY : posshopmas.getCmbpluFlg().toString();
            // A null rounding setting becomes 0 for both the point count and the round type.
            headPoint = posshopmas.getHeadPoint() == null ? 0 : (int) posshopmas.getHeadPoint();
            headRoundType = posshopmas.getHeadRoundType() == null ? 0 : (int) posshopmas.getHeadRoundType();
            detailPoint = posshopmas.getDetailPoint() == null ? 0 : (int) posshopmas.getDetailPoint();
            detailRoundType = posshopmas.getDetailRoundType() == null ? 0 : (int) posshopmas.getDetailRoundType();
            qtyPoint = posshopmas.getQtyPoint() == null ? 0 : (int) posshopmas.getQtyPoint();
            qtyRoundType = posshopmas.getQtyRoundType() == null ? 0 : (int) posshopmas.getQtyRoundType();
            // The flag columns from here on are stored as one-letter strings, with "" for null.
            // The float, discount password and VIP points flags below follow the same pattern.
            invCtlFlg = posshopmas.getInvCtlFlg() == null ? EMPTY : posshopmas.getInvCtlFlg().toString();
            // A missing doc id type is treated as "A", which puts a "-" separator into the
            // docIdSeparator result below.
            docIdType = posshopmas.getDocIdType() == null ? "A" : posshopmas.getDocIdType().toString();
            address1 = posshopmas.getAddress1() == null ? EMPTY : posshopmas.getAddress1();
            address2 = posshopmas.getAddress2() == null ? EMPTY : posshopmas.getAddress2();
            address3 = posshopmas.getAddress3() == null ? EMPTY : posshopmas.getAddress3();
            address4 = posshopmas.getAddress4() == null ? EMPTY : posshopmas.getAddress4();
            cityId = posshopmas.getCityId() == null ? EMPTY : posshopmas.getCityId();
            stateId = posshopmas.getStateId() == null ? EMPTY : posshopmas.getStateId();
            countryId = posshopmas.getCountryId() == null ? EMPTY : posshopmas.getCountryId();
            postalcode = posshopmas.getPostalcode() == null ? EMPTY : posshopmas.getPostalcode();
            phone = posshopmas.getPhone() == null ? EMPTY : posshopmas.getPhone();
            fax = posshopmas.getFax() == null ? EMPTY : posshopmas.getFax();
            emailAddr = posshopmas.getEmailAddr() == null ? EMPTY : posshopmas.getEmailAddr();
            zoneId = posshopmas.getZoneId() == null ? EMPTY : posshopmas.getZoneId();
            pic = posshopmas.getPic() == null ? EMPTY : posshopmas.getPic();
            // A missing float amount becomes BigDecimal zero, not null.
            floatAmt = posshopmas.getFloatAmount() == null ? ZERO : posshopmas.getFloatAmount();
            shopTaxRegNo = posshopmas.getTaxRegNo() == null ? EMPTY : posshopmas.getTaxRegNo().toString();
            verifyFloatFlg = posshopmas.getVerifyFloatFlg() == null ? EMPTY : posshopmas.getVerifyFloatFlg().toString();
            lSumDiscPwdFlg = posshopmas.getLumpsumDiscPwdFlg() == null ? EMPTY : posshopmas.getLumpsumDiscPwdFlg().toString();
            lSumDiscPwd = posshopmas.getLumpsumDiscPwd() == null ? EMPTY : posshopmas.getLumpsumDiscPwd().toString();
            vipPtsFlg = posshopmas.getVipPtsFlg() == null ? EMPTY : posshopmas.getVipPtsFlg().toString();
            verifyFloatFlg = posshopmas.getVerifyFloatFlg() == null ? EMPTY : posshopmas.getVerifyFloatFlg().toString();
            minPriceFlg = posshopmas.getMinpriceCtlFlg() == null ? EMPTY : posshopmas.getMinpriceCtlFlg().toString();
            salutatory1 = posshopmas.getSalutatory1() == null ? EMPTY : posshopmas.getSalutatory1();
            salutatory2 = posshopmas.getSalutatory2() == null ? EMPTY : posshopmas.getSalutatory2();
            refCurrId1 = posshopmas.getRefCurrId1() == null ? "" : posshopmas.getRefCurrId1();
            // A blank reference currency id is still passed to the rate lookup; the result for ""
            // depends on that lookup.
            refCurrRate1 = EpbCommonQueryUtility.getRetailPosCurrRate(orgId, refCurrId1, adjustDate == null ? new Date() : adjustDate);
            // Same rule as the first reference currency: "" for a missing id, and the rate is
            // still looked up.
            refCurrId2 = posshopmas.getRefCurrId2() == null ? "" : posshopmas.getRefCurrId2();
            refCurrRate2 = EpbCommonQueryUtility.getRetailPosCurrRate(orgId, refCurrId2, adjustDate == null ? new Date() : adjustDate);
            // This replaces the value assigned a few lines above, so only this default of "N"
            // remains.
            minPriceFlg = posshopmas.getMinpriceCtlFlg() == null ? NO : posshopmas.getMinpriceCtlFlg().toString();
            // Doc id types H, I, J and K get no separator. Every other type, including the default
            // "A", uses "-".
            docIdSeparator = !("H".equals(docIdType) || "I".equals(docIdType) || "J".equals(docIdType) || "K".equals(docIdType)) ? "-" : EMPTY;
            // This step needs shopId, orgId and userId to be set already, so it must stay after
            // the shop fields above.
            getLoginShopEmpId();
            //退货使用，获取线上门店的门店id
            initOnlineShopSetting(shopId);

        } else {
            // The message is shown before the throw, so the user sees why start-up stopped.
            EpbSimpleMessenger.showSimpleMessage("Get shop setting error!");
            throw new IllegalArgumentException();
        }

    }

    /**
     * Finds the active shop that points at this shop through REF_SHOP_ID. Its org, location and
     * shop id are kept only when exactly one such shop exists. With zero or several matches, the
     * online fields keep whatever they held before.
     */
    private void initOnlineShopSetting(String shopId) {
        // The query excludes the shop itself and inactive shops, and stays within the same
        // organisation.
        List<Object> beans = LocalPersistence.getResultList(PosShopMas.class, "SELECT ORG_ID, LOC_ID, SHOP_ID, SHOP_NAME, TAX_ID, TAX_FLG, STORE_ID FROM POS_SHOP_MAS WHERE REF_SHOP_ID = ? AND ORG_ID = ? AND STATUS_FLG = 'A' AND SHOP_ID != ?", new Object[]{shopId, orgId, shopId});
        if (beans != null && !beans.isEmpty() && beans.size() == 1) {
            PosShopMas posShopMas = (PosShopMas) beans.get(0);
            onlineOrgId = posShopMas.getOrgId();
            onlineLocId = posShopMas.getLocId();
            onlineShopId = posShopMas.getShopId();

        }
    }

    /**
     * Reads the POS registration, the EZPayment terminal, and the IO model for sale printing. It
     * also decides the customer display mode and the next master number. A missing POS_REG_MAS row
     * shows a message and throws IllegalArgumentException.
     */
    public void epbPosLevelSettingInit() {
        //.-- Get Pos Setting --
        PosRegMas posregmas = (PosRegMas) EpbApplicationUtility.getSingleEntityBeanResult(PosRegMas.class,
                "SELECT * FROM POS_REG_MAS WHERE POS_NO = ? ", Arrays.asList(posNo));
        if (posregmas != null) {
            // A blank or missing terminal id skips the payment terminal entirely. ezp and
            // epbEzPayment then keep what they held, which is null on a first load.
            terminalID = posregmas.getTerminalId();
            // EZPayment is created only for a non-blank terminal id. If its init fails, both
            // objects are set back to null, so callers can treat a null ezp as "no EZPayment".
            if (terminalID != null && terminalID.trim().length() != 0) {
                ezp = new EZPayment();
                //-- Init the ezpayment config and COM port info
                epbEzPayment = new EPBEZPAYMENT();
                // init receives the new payment object and the terminal id. Its boolean result
                // alone decides whether both objects are kept.
                boolean success = epbEzPayment.init(ezp, terminalID);
                if (!success) {
                    ezp = null;
                    epbEzPayment = null;
                }
            }
            // The print, cash box, customer display and tax invoice flags are copied as one-letter
            // strings, "" when unset.
            isPrint = posregmas.getPrintFlg() == null ? EMPTY : posregmas.getPrintFlg().toString();
            isCashBox = posregmas.getCashboxFlg() == null ? EMPTY : posregmas.getCashboxFlg().toString();
            isCustDisp = posregmas.getCustDispFlg() == null ? EMPTY : posregmas.getCustDispFlg().toString();
            twTaxinvFlg = posregmas.getTwTaxinvFlg() == null ? EMPTY : posregmas.getTwTaxinvFlg().toString();
        } else {
            EpbSimpleMessenger.showSimpleMessage("Get pos setting error!");
            throw new IllegalArgumentException();
        }
		/*
		-- Get IO Model --
		- Get lates ioModel with type printModelIdSale for pos init - */
        List<Object> entities = LocalPersistence.getResultList(PosRegIo.class, "SELECT IOMODEL_ID FROM POS_REG_IO WHERE POS_NO = ? AND PRINTMODEL_TYPE = ? AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 AND PRINTMODEL_ID IS NOT NULL AND LENGTH(PRINTMODEL_ID) > 0 ORDER BY REC_KEY ASC", new Object[]{posNo, "PRINTMODEL_ID_SALE"});
        // entities holds the earliest sale row by REC_KEY that has both an IO model and a print
        // model. Its IO model id is taken, or null when there is no such row.
        String ioPrintModelId = entities.isEmpty() ? null : ((PosRegIo) entities.get(0)).getIomodelId();
        // An empty list and an empty id both lead to the looser second query.
        if (ioPrintModelId == null || ioPrintModelId.length() == 0) {
            /*
			- Get lates ioModel for pos init -
			 */
            entities = LocalPersistence.getResultList(PosRegIo.class, "SELECT IOMODEL_ID FROM POS_REG_IO WHERE POS_NO = ? AND PRINTMODEL_TYPE = ? AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 ORDER BY REC_KEY ASC", new Object[]{posNo, "PRINTMODEL_ID_SALE"});
            // The fallback drops the print model condition, so a sale row that has only an IO
            // model is accepted.
            ioPrintModelId = entities.isEmpty() ? null : ((PosRegIo) entities.get(0)).getIomodelId();
        }

        // Get IO Model
        PosIoModel posiomodel = ioPrintModelId == null ? null : (PosIoModel) EpbApplicationUtility.getSingleEntityBeanResult(PosIoModel.class,
                "SELECT * FROM POS_IO_MODEL WHERE IOMODEL_ID = ? ", Arrays.asList(ioPrintModelId));
        // Without an IO model the ports fall back to "" and the display type to "1". The command
        // fields and the line size are not touched in that case.
        if (posiomodel != null) {
            printPort = posiomodel.getPrintPort() == null ? EMPTY : posiomodel.getPrintPort();
            cashPort = posiomodel.getCashPort() == null ? EMPTY : posiomodel.getCashPort();
            cashCommand = posiomodel.getCashCommand() == null ? EMPTY : posiomodel.getCashCommand();
            custDispPort = posiomodel.getCustDispPort() == null ? EMPTY : posiomodel.getCustDispPort();
            // Copied as stored; see the COM name getters for how null and non-COM values are
            // handled.
            barCodeScannerCOMPort = posiomodel.getScannerPort();
            magneticCardScannerCOMPort = posiomodel.getCardPort();
            //Customer Display IO Setting
            custDispType = posiomodel.getCustDispType() == null ? "1" : posiomodel.getCustDispType().toString();
            custDispChangeCommand = posiomodel.getCustDispChangeCommand() == null ? EMPTY : posiomodel.getCustDispChangeCommand();
            custDispChangeTitle = posiomodel.getCustDispChangeTitle() == null ? EMPTY : posiomodel.getCustDispChangeTitle();
            // Copied without a default, so it may be null.
            custDispInitCommand = posiomodel.getInitCommand();
            custDispComand1 = posiomodel.getCustDispComand1() == null ? EMPTY : posiomodel.getCustDispComand1();
            custDispComand2 = posiomodel.getCustDispComand2() == null ? EMPTY : posiomodel.getCustDispComand2();
            // The customer display line size is 20 characters when not set.
            custDispLineSize = posiomodel.getCustDispLineSize() == null ? 20 : posiomodel.getCustDispLineSize().intValue();
            custDispPayCommand = posiomodel.getCustDispPayCommand() == null ? EMPTY : posiomodel.getCustDispPayCommand();
            custDispPayTitle = posiomodel.getCustDispPayTitle() == null ? EMPTY : posiomodel.getCustDispPayTitle();
            custDispPriceCommand = posiomodel.getCustDispPriceCommand() == null ? EMPTY : posiomodel.getCustDispPriceCommand();
            custDispPriceTitle = posiomodel.getCustDispPriceTitle() == null ? EMPTY : posiomodel.getCustDispPriceTitle();
            custDispTotalCommand = posiomodel.getCustDispTotalCommand() == null ? EMPTY : posiomodel.getCustDispTotalCommand();
            custDispTotalTitle = posiomodel.getCustDispTotalTitle() == null ? EMPTY : posiomodel.getCustDispTotalTitle();

            dispPriceCmd = posiomodel.getDispPriceCommand() == null ? EMPTY : posiomodel.getDispPriceCommand();
            dispTotalCmd = posiomodel.getDispTotalCommand() == null ? EMPTY : posiomodel.getDispTotalCommand();
            dispPayCmd = posiomodel.getDispPayCommand() == null ? EMPTY : posiomodel.getDispPayCommand();
            dispChangeCmd = posiomodel.getDispChangeCommand() == null ? EMPTY : posiomodel.getDispChangeCommand();
            dispComand1 = posiomodel.getDispComand1() == null ? EMPTY : posiomodel.getDispComand1();
            dispComand2 = posiomodel.getDispComand2() == null ? EMPTY : posiomodel.getDispComand2();
            custDispBlineComand = posiomodel.getCustDispBlineCommand() == null ? EMPTY : posiomodel.getCustDispBlineCommand();
            custDispClineComand = posiomodel.getCustDispClineCommand() == null ? EMPTY : posiomodel.getCustDispClineCommand();
        } else {
            printPort = EMPTY;
            cashPort = EMPTY;
            cashCommand = EMPTY;
            custDispPort = EMPTY;
            custDispType = "1";
        }
        //Customer Display Mode
        if (custDispType != null && "2".equals(custDispType) && custDispComand1 != null && custDispComand1.length() != 0 && custDispComand2 != null && custDispComand2.length() != 0) {
            // Example: type "2" with both commands set gives "A". Type "2" with an empty second
            // command gives "B", and so does type "1" with both commands set.
            custDispMode = "A";
        } else {
            custDispMode = "B";
        }
        /*-- Print models of the receipt printers --*/
        loadPrintSlots();
        /*-- Get lastest masNo --*/
        getCurrentMasNo(adjustDate);

    }

    /**
     * The receipt printers of the terminal (up to four, from its POS_REG_IO rows in key order):
     * each IO row gives a printer port (of its IO model) and a print model for one document kind
     * (PRINTMODEL_ID_SALE, _RETURN, _DEPOSIT, _COLLECTION, _REFUND, _REPEAT). The first row of a
     * kind is printer 1, the next printer 2, and so on.
     */
    private void loadPrintSlots() {
        // models is indexed as [printer slot][document kind]. The kind index follows the order of
        // kinds below, and the assignments at the end read it by position.
        String[][] models = new String[4][6];
        String[] ports = new String[4];
        String[] kinds = {"PRINTMODEL_ID_SALE", "PRINTMODEL_ID_RETURN", "PRINTMODEL_ID_DEPOSIT", "PRINTMODEL_ID_COLLECTION", "PRINTMODEL_ID_REFUND", "PRINTMODEL_ID_REPEAT"};
        try {
            for (int k = 0; k < kinds.length; k++) {
                List<Object> rows = LocalPersistence.getResultList(PosRegIo.class,
                        "SELECT * FROM POS_REG_IO WHERE POS_NO = ? AND PRINTMODEL_TYPE = ? AND PRINTMODEL_ID IS NOT NULL AND LENGTH(PRINTMODEL_ID) > 0 ORDER BY REC_KEY ASC",
                        new Object[]{posNo, kinds[k]});
                // slot counts the rows of this kind in key order. Rows after the fourth are
                // ignored.
                for (int slot = 0; rows != null && slot < rows.size() && slot < 4; slot++) {
                    PosRegIo posRegIo = (PosRegIo) rows.get(slot);
                    models[slot][k] = posRegIo.getPrintmodelId();
                    // A slot's port comes from the first row that reaches that slot with an IO
                    // model id, whichever kind the row belongs to. Later rows for the same slot do
                    // not change it.
                    if (ports[slot] == null && posRegIo.getIomodelId() != null && posRegIo.getIomodelId().length() > 0) {
                        PosIoModel posIoModel = EpbApplicationUtility.getSingleEntityBeanResult(PosIoModel.class,
                                "SELECT * FROM POS_IO_MODEL WHERE IOMODEL_ID = ? ", Arrays.asList(posRegIo.getIomodelId()));
                        // A missing IO model or print port gives "", so a port stays null only
                        // when no row with an IO model id reached its slot.
                        ports[slot] = posIoModel == null || posIoModel.getPrintPort() == null ? EMPTY : posIoModel.getPrintPort();
                    }
                }
            }
        } catch (Throwable ex) {
            // If a query fails part way, the models already filled are kept. The assignments below
            // still run and leave the rest null.
            Logger.getLogger(EpbPosSetting.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
        }
        // Printer 1 has no numbered port field. Its port is printPort, which the POS step sets.
        printModelIdSale = models[0][0];
        printModelIdReturn = models[0][1];
        printModelIdDeposit = models[0][2];
        printModelIdCollection = models[0][3];
        printModelIdRefund = models[0][4];
        printModelIdRepeat = models[0][5];
        printPort2 = ports[1];
        printModelIdSale2 = models[1][0];
        printModelIdReturn2 = models[1][1];
        printModelIdDeposit2 = models[1][2];
        printModelIdCollection2 = models[1][3];
        printModelIdRefund2 = models[1][4];
        printModelIdRepeat2 = models[1][5];
        printPort3 = ports[2];
        printModelIdSale3 = models[2][0];
        printModelIdReturn3 = models[2][1];
        printModelIdDeposit3 = models[2][2];
        printModelIdCollection3 = models[2][3];
        printModelIdRefund3 = models[2][4];
        printModelIdRepeat3 = models[2][5];
        printPort4 = ports[3];
        printModelIdSale4 = models[3][0];
        printModelIdReturn4 = models[3][1];
        printModelIdDeposit4 = models[3][2];
        printModelIdCollection4 = models[3][3];
        printModelIdRefund4 = models[3][4];
        printModelIdRepeat4 = models[3][5];
    }

    /**
     * Reads the online and union pay vendors for this location and organisation, and sets up the
     * matching payment library. It reads locId, orgId, shopId, shopName and printPort, so it has
     * to run after the shop and POS steps.
     */
    private void epbPospaySettingInit() {
        // Both vendor settings are read under the POSPAY app for this location and organisation,
        // which the shop step has already set.
        onlinepayVendor = BusinessUtility.getAppSetting("POSPAY", locId, orgId, "ONLINEPAYVENDOR");
        unionpayVendor = BusinessUtility.getAppSetting("POSPAY", locId, orgId, "UNIONPAYVENDOR");
        // Vendor "E" signs in through the port in printPort. printPort must already be loaded by
        // the POS step.
        if ("E".equals(unionpayVendor)) {
            Epbjlpay.signIn(printPort);
        }
        // The path is read whatever the vendor is, and may be null.
        unionpayDllPath = BusinessUtility.getAppSetting("POSPAY", locId, orgId, "UNIONPAYDLLPATH");

        //PC端嘉联支付
        if ("D".equals(onlinepayVendor)) {
            jialianUrl = BusinessUtility.getAppSetting("POSPAY", locId, orgId, "JIALIANURL");
            jialianMchId = BusinessUtility.getAppSetting("POSPAY", locId, orgId, "JIALIANMCHID");
            jialianOrgCode = BusinessUtility.getAppSetting("POSPAY", locId, orgId, "JIALIANORGCODE");
            // For vendor "D" the pay URL and key pair come from a web service call rather than
            // from POSPAY. Only a reply whose message id is "OK" is parsed.
            EpbWebServiceConsumer wsConsumeManager = new EpbWebServiceConsumer();
            ReturnValueManager returnValueManager = wsConsumeManager.consumeLoadPaySetting(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), EpbSharedObjects.getUserId(), "JIALIAN");

            if (null != returnValueManager && "OK".equals(returnValueManager.getMsgID())) {
                String payUrl = "";
                String priKey = "";
                String pubKey = "";
                try {

                    // The reply message must be a JSON object with payUrl, priKey and pubKey. A
                    // missing key throws, the error is only printed, and the payment library is
                    // then left without these values.
                    JSONObject json = new JSONObject(returnValueManager.getMsg());
                    payUrl = json.getString("payUrl");
                    priKey = json.getString("priKey");
                    pubKey = json.getString("pubKey");

                    TransContants.setJlpayProperty(payUrl, priKey, pubKey);

                } catch (Throwable ex) {
                    System.out.println("error loadingPaySetting:" + ex);
                }
            }
        } else if ("F".equals(onlinepayVendor)) {
            //PC端JKO支付
            String payUrl = BusinessUtility.getAppSetting("POSPAY", locId, orgId, "ONLINEURL");
            // For vendor "F" the merchant URL, id and key come from POSPAY, and the shop id, shop
            // name and terminal number are passed along with them.
            String merId = BusinessUtility.getAppSetting("POSPAY", locId, orgId, "ONLINEID");
            String merKey = BusinessUtility.getAppSetting("POSPAY", locId, orgId, "ONLINEKEY");
            JkoTransContants.setJkopayProperty(payUrl, merId, merKey, shopId, shopName, posNo);
        }
    }

    /**
     * Sets masNo to one more than the highest MAS_NO for this POS on the given calendar day. For
     * example, a stored maximum of 41 gives 42. masNo is only ever raised here, never lowered. Any
     * exception, including a day with no rows, resets masNo to 1.
     */
    public void getCurrentMasNo(Date date) {
        //.-- Get LastestMasNo --
        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The date is compared as a yyyy-MM-dd string, so only the day counts and the time of day
        // is ignored.
        String dateString = yyyyMMddSimpleDateFormat.format(date);
        int maxNo = 0;
        try {
            LOG.info("getCurrentMasNo dateString:" + dateString + ",posNo:" + posNo);
            Vector vector = EpbApplicationUtility.getSingleResult("SELECT MAX(MAS_NO) FROM POSMAS WHERE TO_CHAR(DOC_DATE, 'yyyy-MM-dd') = ? AND POS_NO = ? ", Arrays.asList(dateString, posNo));
            if (vector.size() == 0) {
                maxNo = 1;
            }
            // Example: a stored maximum of 7 gives maxNo 8. If masNo is already 10, it stays 10.
            maxNo = ((BigDecimal) vector.get(0)).intValue() + 1;

            if (maxNo > masNo) {
                masNo = maxNo;
            }
        } catch (Exception ex) {
            // Any failure resets masNo to 1, even if it was higher before.
            masNo = 1;
        }

    }

    /**
     * Same calculation as getCurrentMasNo. The difference is that an exception here leaves masNo
     * unchanged instead of resetting it to 1.
     */
    public void getMaxMasNo(Date date) {
        int maxNo = 0;
        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = yyyyMMddSimpleDateFormat.format(date);
        try {
            LOG.info("getMaxMasNo dateString:" + dateString + ",posNo:" + posNo);
            Vector vector = EpbApplicationUtility.getSingleResult("SELECT MAX(MAS_NO) FROM POSMAS WHERE TO_CHAR(DOC_DATE, 'yyyy-MM-dd') = ? AND POS_NO = ? ", Arrays.asList(dateString, posNo));
            if (vector.size() == 0) {
                maxNo = 1;
            }
            // Same arithmetic as getCurrentMasNo. Here a failure is only printed, so the caller
            // keeps the earlier masNo.
            maxNo = ((BigDecimal) vector.get(0)).intValue() + 1;

            if (maxNo > masNo) {
                masNo = maxNo;
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }

    }

    /**
     * Sets the login employee for this shop. The employee is the first EP_EMP row for the user in
     * this organisation. It must also be listed in POS_SHOP_EMP for this shop and exist in EP_EMP
     * by id. If any step fails, the id and name are null. An exception clears only the id.
     */
    public void getLoginShopEmpId() {
        try {
            //.-- Get Done By Emp --
            String empId = EMPTY;

            // empId starts empty, so the user-based lookup always runs.
            if (empId == null || EMPTY.equals(empId)) {
                // Several employees may share the user id. The first row the query returns is
                // used.
                List<EpEmp> epEmps = EpbApplicationUtility.getEntityBeanResultList(EpEmp.class, "SELECT * FROM EP_EMP WHERE USER_ID = ? AND ORG_ID = ?", Arrays.asList(userId, orgId));
                if (epEmps != null && epEmps.size() > 0) {
                    empId = epEmps.get(0).getEmpId();
                }
            }

            if (empId == null || EMPTY.equals(empId)) {
                loginShopEmpId = null;
                loginShopEmpName = null;
            } else {
                // The employee must be assigned to this shop through POS_SHOP_EMP.
                PosShopEmp posShopEmp = (PosShopEmp) EpbApplicationUtility.getSingleEntityBeanResult(PosShopEmp.class, "SELECT * FROM POS_SHOP_EMP WHERE SHOP_ID = ? AND EMP_ID = ?", Arrays.asList(shopId, empId));
                if (posShopEmp == null) {
                    loginShopEmpId = null;
                    loginShopEmpName = null;
                } else {
                    // The name is read again from EP_EMP, by employee id within the organisation.
                    EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?", Arrays.asList(empId, orgId));
                    if (epEmp == null) {
                        loginShopEmpId = null;
                        loginShopEmpName = null;
                    } else {
                        loginShopEmpId = empId;
                        loginShopEmpName = epEmp.getName();
                    }
                }
            }

        } catch (Exception ex) {
            System.out.println("----ex:" + ex.getMessage());
            loginShopEmpId = null;
        }

    }

    /**
     * Reads the global (non-app) settings. An empty attribute separator becomes "*". Discount
     * format "B" makes the default discount 100%; every other value makes it 0%.
     */
    public void epbGetSysSetting() {
        sysSettingAttrValidate = BusinessUtility.getSetting("attrValidate");
        sysSettingAttrsepFormatValue = BusinessUtility.getSetting("attrsepFormat");
        if (sysSettingAttrsepFormatValue == null || sysSettingAttrsepFormatValue.equals(EMPTY)) {
            sysSettingAttrsepFormatValue = "*";
        }
        String discFormat = BusinessUtility.getSetting("DiscFormat");
        // The "B" comparison alone decides. For example, "A", "" and a missing setting all give
        // 0%.
        if (null != discFormat && !EMPTY.equals(discFormat) && "B".equals(discFormat)) {
            sysSettingDefDiscChr = "100%";
            sysSettingDefDiscNum = new BigDecimal(100);
        } else {
            sysSettingDefDiscChr = "0%";
            sysSettingDefDiscNum = ZERO;
        }

        //-- Combine Cat Price
        sysSettingCombineCatPrice = BusinessUtility.getSetting("COMBINECATPRICE");
        // The combine-category-price and POSSKUSTK settings are stored raw and may be null.
        sysSettingPosskustk = BusinessUtility.getSetting("POSSKUSTK");
    }

    /**
     * Loads the POSN app settings, then the member system, VIP, day-end print, POSMC, printer, IO
     * and function key settings. The same ApplicationHomeVariable is reused, and its app code is
     * switched before each group.
     */
    public void epbGetAppSetting() {
        // This home object uses the shop's org and location from the shop step, but the charset
        // and user of the session.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeOrgId(orgId);
        applicationHomeVariable.setHomeLocId(locId);
        applicationHomeVariable.setHomeAppCode("POSN");

        // The POSN settings are loaded first so that the member system branch below can override
        // appSettingRedeemRatio.
        initPosnAppSetting(orgId, locId);

        //member system setting;
        posO2oCont = EpbCommonQueryUtility.getSetting("POSO2OCONT");
        // A member system is enabled only when its vendor is A, B, C or E and POSO2OURL is set.
        // Otherwise posO2oCont is turned back to "N".
        if ("Y".equals(posO2oCont)) {
            posO2oVendor = EpbCommonQueryUtility.getSetting("POSO2OVENDOR");
            if ("A".equals(posO2oVendor)) {
                posO2oUrl = EpbCommonQueryUtility.getSetting("POSO2OURL");
                if (null != posO2oUrl && !posO2oUrl.isEmpty()) {
                    posO2oAccessToken = BusinessUtility.getSetting("POSO2OTOKEN");
                    posO2oAppKey = BusinessUtility.getSetting("POSO2OAPPKEY");
                    posO2oAppSecret = BusinessUtility.getSetting("POSO2OSECRET");
                    posO2oBrand = BusinessUtility.getSetting("POSO2OBRAND");
                    posO2oAuth = BusinessUtility.getSetting("POSO2OSVCAUTH");

                    // The member API object is built only here, from the key, service auth,
                    // secret, brand, token and URL read just above.
                    zjianApi = new ZjianV2API(posO2oAppKey, posO2oAuth, posO2oAppSecret, posO2oBrand, posO2oAccessToken, posO2oUrl);
                } else {
                    posO2oCont = "N";
                }
            } else if ("B".equals(posO2oVendor)) {
                // Vendor "B" clears the POSVIP redeem ratio here. The ratio is read again further
                // down, but only if the token call succeeds.
                appSettingRedeemRatio = null;
                posO2oUrl = EpbCommonQueryUtility.getSetting("POSO2OURL");
                if (null != posO2oUrl && !posO2oUrl.isEmpty()) {
                    posO2oAppKey = EpbCommonQueryUtility.getSetting("POSO2OAPPKEY");
                    posO2oAppSecret = EpbCommonQueryUtility.getSetting("POSO2OSECRET");
                    posO2oAuth = EpbCommonQueryUtility.getSetting("POSO2OSVCAUTH");
                    if (null == posO2oAuth || 0 == posO2oAuth.length()) {
                        // If no service auth is configured, one is built from the app key and
                        // secret.
                        posO2oAuth = Epbmemberson.getAuth(posO2oAppKey, posO2oAppSecret);
                    }
                    // The token call returns a map. A "msgId" of "OK" means success, and "msg"
                    // then holds the token, which is stored with its double quotes removed.
                    Map<String, String> mapping = Epbmemberson.getToken(posO2oUrl, posO2oAppKey, posO2oAppSecret, posO2oAuth);
                    if (null != mapping && null != mapping.get("msgId") && "OK".equals(mapping.get("msgId"))) {
                        posO2oAccessToken = mapping.get("msg").replaceAll("\"", "");
                        // The conversion rate is requested for the home currency that the shop
                        // step set.
                        Map<String, Object> retMap = Epbmemberson.getRedeemPointsConversionRate(posO2oUrl, posO2oAuth, posO2oAccessToken, currId);
                        // The ratio is ToRate / FromRate to 6 places, HALF_DOWN. For example, 1 /
                        // 100 gives 0.010000. If either key is missing, the ratio is null.
                        posO2oRedeemRatio = retMap.containsKey("ToRate") && retMap.containsKey("FromRate")
                                ? ((BigDecimal) retMap.get("ToRate")).divide((BigDecimal) retMap.get("FromRate"), 6, RoundingMode.HALF_DOWN)
                                : null;
                    } else {
                        // A failed token call returns at once. The VIP, redeem, printer, IO and
                        // function key settings below are then not loaded and keep their earlier
                        // values.
                        return;
                    }
                } else {
                    posO2oCont = "N";
                }
            } else if ("C".equals(posO2oVendor)) {
                posO2oUrl = EpbCommonQueryUtility.getSetting("POSO2OURL");
                if (null != posO2oUrl && !posO2oUrl.isEmpty()) {
                    posO2oAccessToken = EpbCommonQueryUtility.getSetting("POSO2OTOKEN");
                    posO2oAppKey = EpbCommonQueryUtility.getSetting("POSO2OAPPKEY");
                    posO2oAppSecret = EpbCommonQueryUtility.getSetting("POSO2OSECRET");

                    // Vendor "C" initialises its API with a stored token instead of fetching one.
                    EzrApi.init(posO2oUrl, posO2oAppKey, posO2oAppSecret, posO2oAccessToken);
                } else {
                    posO2oCont = "N";
                }
            } else if ("E".equals(posO2oVendor)) {
                posO2oUrl = EpbCommonQueryUtility.getSetting("POSO2OURL");
                if (null != posO2oUrl && !posO2oUrl.isEmpty()) {
                    posO2oBrand = EpbCommonQueryUtility.getSetting("POSO2OBRAND");
                    posO2oAppKey = EpbCommonQueryUtility.getSetting("POSO2OAPPKEY");
                    // Vendor "E" only stores the brand, key and secret; nothing is initialised
                    // here.
                    posO2oAppSecret = EpbCommonQueryUtility.getSetting("POSO2OSECRET");
                } else {
                    posO2oCont = "N";
                }
            } else {
                posO2oCont = "N";
            }
        }

        //VIP Setting
        applicationHomeVariable.setHomeAppCode("POSVIP");
        appSettingEnablePtsFlg = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "RULEENABLE");
        // A missing or empty RULEENABLE means points are off ("N").
        appSettingEnablePtsFlg = (appSettingEnablePtsFlg == null || appSettingEnablePtsFlg.equals(EMPTY)) ? NO : appSettingEnablePtsFlg;
        try {
            // When RULENEW is missing or not a number, the threshold is set to 1000000000000000.
            appSettingQualifyPrompt = new java.math.BigDecimal(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "RULENEW"));
        } catch (Exception ex) {
            appSettingQualifyPrompt = new java.math.BigDecimal("1000000000000000");
        }
        try {
            appSettingPointsCoefficient = new java.math.BigDecimal(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "RULECOEF"));
        } catch (Exception ex) {
            appSettingPointsCoefficient = BigDecimal.ONE;
        }

        //-- Get Redeem Setting --
        appSettingRedeemEnableEVoucher = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "REDEEMEVOUCHER");
        appSettingRedeemEnableEVoucher = (appSettingRedeemEnableEVoucher == null || appSettingRedeemEnableEVoucher.equals(EMPTY)) ? NO : appSettingRedeemEnableEVoucher;

        appSettingRedeemEnableFlg = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "REDEEMENABLE");
        appSettingRedeemEnableFlg = (appSettingRedeemEnableFlg == null || appSettingRedeemEnableFlg.equals(EMPTY)) ? NO : appSettingRedeemEnableFlg;

        appSettingRedeemId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "REDEEMID");
        // Unlike the flags, the redeem id and name default to "" rather than "N".
        appSettingRedeemId = (appSettingRedeemId == null) ? EMPTY : appSettingRedeemId;

        appSettingRedeemName = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "REDEEMNAME");
        appSettingRedeemName = (appSettingRedeemName == null) ? EMPTY : appSettingRedeemName;

        try {
            appSettingRedeemRatio = new java.math.BigDecimal(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "REDEEMRATIO"));
        } catch (Exception ex) {
            appSettingRedeemRatio = BigDecimal.ONE;
        }

        appSettingRedeemVoucherCont = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "REDEEMEVOUCHERCONT");
        if (appSettingRedeemVoucherCont == null || appSettingRedeemVoucherCont.equals(EMPTY)) {
            appSettingRedeemVoucherCont = NO;
        }

        try {
            appSettingRuleBirthday = new java.math.BigDecimal(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "RULEBIRTHDAY"));
        } catch (Exception ex) {
            appSettingRuleBirthday = BigDecimal.ONE;
        }
        appSettingRedeemCal = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "REDEEMCAL");
        // REDEEMCAL defaults to "A" and the birthday letter to "D". Only null is replaced, so a
        // present empty string is kept.
        appSettingRedeemCal = appSettingRedeemCal == null ? "A" : appSettingRedeemCal;
        appSettingRulebrithdaym = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "RULEBIRTHDAYM");
        appSettingRulebrithdaym = appSettingRulebrithdaym == null ? "D" : appSettingRulebrithdaym;

        try {
            appSettingRulerefday1 = new java.math.BigDecimal(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "RULEREFDAY1"));
        } catch (Exception ex) {
            appSettingRulerefday1 = BigDecimal.ONE;
        }
        appSettingRulerefday1m = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "RULEREFDAY1M");
        appSettingRulerefday1m = appSettingRulerefday1m == null ? "D" : appSettingRulerefday1m;

        try {
            appSettingRulerefday2 = new java.math.BigDecimal(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "RULEREFDAY2"));
        } catch (Exception ex) {
            appSettingRulerefday2 = BigDecimal.ONE;
        }
        appSettingRulerefday2m = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "RULEREFDAY2M");
        appSettingRulerefday2m = appSettingRulerefday2m == null ? "D" : appSettingRulerefday2m;

        // VIPA, VIPF and VIPB each default to "N" when absent.
        appSettingVipASetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "VIPA");
        appSettingVipASetId = appSettingVipASetId == null ? "N" : appSettingVipASetId;
        appSettingVipFSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "VIPF");
        appSettingVipFSetId = appSettingVipFSetId == null ? "N" : appSettingVipFSetId;
        appSettingVipBSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "VIPB");
        appSettingVipBSetId = appSettingVipBSetId == null ? "N" : appSettingVipBSetId;
        // This flag is fixed at "Y" rather than read from settings.
        appSettingPluprice = "Y";
        // The shared home object is switched to POSDAYENDPRNSET, then POSMC, then POSIOSET. Every
        // read after a switch uses the new app code.
        applicationHomeVariable.setHomeAppCode("POSDAYENDPRNSET");
        appSettingDispFloat = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DISPFLOAT");
        appSettingDispFloat = appSettingDispFloat == null ? "N" : appSettingDispFloat;
        applicationHomeVariable.setHomeAppCode("POSMC");
        appSettingSalepbmc = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "SALEPBMC");
        appSettingSalepbmc = appSettingSalepbmc == null ? "N" : appSettingSalepbmc;
        appSettingCam7InclOther = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CAM7INCLOTHER");
        appSettingCam7InclOther = appSettingCam7InclOther == null ? "N" : appSettingCam7InclOther;
        appSettingCam7InclSelf = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CAM7INCLSELF");
        appSettingCam7InclSelf = appSettingCam7InclSelf == null ? "N" : appSettingCam7InclSelf;

        // The printer settings use a separate ApplicationHome built from locId and orgId and are
        // read through BusinessUtility.
        ApplicationHome applicationHome = new ApplicationHome("POSPRNSET", EpbSharedObjects.getCharset(), locId, orgId, EpbSharedObjects.getUserId());
        appSettingComtype = BusinessUtility.getAppSetting(applicationHome, "COMTYPE");
        appSettingComtype = appSettingComtype == null ? "A" : appSettingComtype;
        // internal may be null, in which case the parse below throws and the 3000 default applies.
        // Spaces are trimmed first, so " 2 " gives 2000.
        String internal = BusinessUtility.getAppSetting(applicationHome, "PRNINTERVAL");
        try {
            // PRNINTERVAL is given in seconds and stored in milliseconds. For example, "5" gives
            // 5000. A missing or non-numeric value gives 3000.
            appSettingPrninterval = Integer.parseInt(internal.trim()) * 1000;
        } catch (Throwable t) {
            appSettingPrninterval = 3000;
        }
        appSettingPrinterencoding = BusinessUtility.getAppSetting(applicationHome, "PRINTERENCODING");
        appSettingPrinterencoding = appSettingPrinterencoding == null ? "" : appSettingPrinterencoding;

        applicationHomeVariable.setHomeAppCode("POSIOSET");
        appSettingDispUnitPrice = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DISPUNITPRICE");
        appSettingDispUnitPrice = appSettingDispUnitPrice == null ? "N" : appSettingDispUnitPrice;
        appSettingPrnCharset = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "PRNCHARSET");
        // A missing printer charset becomes "" rather than null.
        appSettingPrnCharset = appSettingPrnCharset == null ? "" : appSettingPrnCharset;

        //functionKey
        List<EpAppSetting> epAppSettingList = EpbApplicationUtility.getEntityBeanResultList(EpAppSetting.class, "SELECT * FROM EP_APP_SETTING WHERE APP_CODE = 'POSN' AND REF_SET_ID = 'FUNCTIONKEY' AND GRP_FLG = 'N'", Arrays.asList());
        // Every POSN FUNCTIONKEY row that is not a group is read, with no organisation or location
        // filter. Rows with an empty SET_STRING are skipped, and when a SET_STRING repeats, the
        // last row's set id wins.
        for (Iterator it = epAppSettingList.iterator(); it.hasNext();) {
            EpAppSetting epAppSetting = (EpAppSetting) it.next();
            if (epAppSetting.getSetString() == null || "".equals(epAppSetting.getSetString())) {
                continue;
            }
            inputStringToFunctionKey.put(epAppSetting.getSetString(), epAppSetting.getSetId());
        }

    }

    /**
     * Reads all POSN settings for the organisation, then for the location, into one map. Location
     * rows are put in second, so they override organisation rows with the same SET_ID. Each field
     * then takes its value from the map, with a default where one is given.
     */
    private void initPosnAppSetting(String orgId, String locId) {
        String appCode = "POSN";
        Map<String, String> posAppSetIdToValueMapping = new HashMap<String, String>();
        // An organisation with no POSN rows gives an empty or null list, and the map then holds
        // only location rows.
        List<Object> beans = LocalPersistence.getResultList(EpAppSettingOrg.class, "SELECT APP_CODE, SET_ID, SET_STRING FROM EP_APP_SETTING_ORG WHERE APP_CODE = ? AND ORG_ID = ?", new Object[]{appCode, orgId});
        if (beans != null && !beans.isEmpty()) {
            for (Object bean : beans) {
                EpAppSettingOrg epAppSettingOrg = (EpAppSettingOrg) bean;
                posAppSetIdToValueMapping.put(epAppSettingOrg.getSetId(), epAppSettingOrg.getSetString());
            }
            beans.clear();
        }

        // location settings override organisation settings
        beans = LocalPersistence.getResultList(EpAppSettingLoc.class, "SELECT APP_CODE, SET_ID, SET_STRING FROM EP_APP_SETTING_LOC WHERE APP_CODE = ? AND LOC_ID = ?", new Object[]{appCode, locId});
        if (beans != null && !beans.isEmpty()) {
            for (Object bean : beans) {
                EpAppSettingLoc epAppSettingLoc = (EpAppSettingLoc) bean;
                posAppSetIdToValueMapping.put(epAppSettingLoc.getSetId(), epAppSettingLoc.getSetString());
            }
            beans.clear();
        }

        // These four flags are kept raw and may be null when unset.
        appSettingDepositEnableFlg = posAppSetIdToValueMapping.get("DEPOSIT");
        appSettingReturnEnableFlg = posAppSetIdToValueMapping.get("RETURN");
        appSettingSalesEnableFlg = posAppSetIdToValueMapping.get("SALES");
        appSettingEnableCollection = posAppSetIdToValueMapping.get("COLLECTION");

        // POSCOPY "A" enables copy, and "B" enables top-up. The two are never both "Y". Any other
        // value disables both.
        String appSettingCopy = posAppSetIdToValueMapping.get("POSCOPY");
        if ("A".equals(appSettingCopy)) {
            appSettingPosCopy = "Y";
            appSettingEnableTopup = "N";
        } else if ("B".equals(appSettingCopy)) {
            appSettingPosCopy = "N";
            appSettingEnableTopup = "Y";
        } else {
            appSettingPosCopy = "N";
            appSettingEnableTopup = "N";
        }

        // Kept raw without defaults: manager prompt, open code, weighting flag, template and
        // quantity type.
        appSettingPromptmgrFlg = posAppSetIdToValueMapping.get("PROMPTMGR");
        appSettingOpenCodeFlg = posAppSetIdToValueMapping.get("OPENCODE");
        appSettingWeightingFlg = posAppSetIdToValueMapping.get("WEIGHTING");
        appSettingWeightingType = posAppSetIdToValueMapping.get("WEIGHTINGTYPE");
        appSettingQtyType = posAppSetIdToValueMapping.get("QTYTYPE");
        // Reads the scale barcode template one letter at a time. G marks the SKU, Q the quantity,
        // P the price and A the amount. Each start/end pair holds the first and last index of its
        // letter. For example, "GGGGGQQQQQ" gives SKU 0–4 and quantity 5–9. A letter that does not
        // appear leaves its pair at -1.
        if ("Y".equals(appSettingWeightingFlg) && appSettingWeightingType != null && appSettingWeightingType.length() != 0) {
            try {
                // Letters other than G, Q, P and A are skipped, so "XGGGQQ" gives SKU 1–3 and
                // quantity 4–5. The letters need not be contiguous: "GQG" gives SKU 0–2 and
                // quantity 1–1.
                appSettingWeightingLenght = appSettingWeightingType.length();
                for (int i = 0; i < appSettingWeightingLenght; i++) {
                    String currStr = appSettingWeightingType.substring(i, i + 1);
                    if ("G".equals(currStr)) {
                        if (appSettingWeightingSkuSart == -1) {
                            appSettingWeightingSkuSart = i;
                        }
                        appSettingWeightingSkuEnd = i;
                    } else if ("Q".equals(currStr)) {
                        if (appSettingWeightingQtySart == -1) {
                            appSettingWeightingQtySart = i;
                        }
                        appSettingWeightingQtyEnd = i;
                    } else if ("P".equals(currStr)) {
                        if (appSettingWeightingPriceSart == -1) {
                            appSettingWeightingPriceSart = i;
                        }
                        appSettingWeightingPriceEnd = i;
                    } else if ("A".equals(currStr)) {
                        if (appSettingWeightingAmtSart == -1) {
                            appSettingWeightingAmtSart = i;
                        }
                        appSettingWeightingAmtEnd = i;
                    }
                }
            } catch (Throwable ex) {
            }

        }

        appSettingTaxByLine = posAppSetIdToValueMapping.get("TAXLINE");
        appSettingPosReturn = posAppSetIdToValueMapping.get("POSRETURN");
        appSettingDiscPriceSetId = posAppSetIdToValueMapping.get("DISCPRICE");
        // DISCPRICE defaults to "Y", unlike most flags here, which default to "N".
        appSettingDiscPriceSetId = appSettingDiscPriceSetId == null ? "Y" : appSettingDiscPriceSetId;
        appSettingFirstLine = posAppSetIdToValueMapping.get("FIRSTLINE");
        appSettingTouchscreen = posAppSetIdToValueMapping.get("TOUGHSCREEN");
        appSettingTraffic = posAppSetIdToValueMapping.get("TRAFFIC");
        appSettingBrandCont = posAppSetIdToValueMapping.get("BRANDCONT");
        appSettingOptical = posAppSetIdToValueMapping.get("OPTICAL");
        appSettingChgPriceCont = posAppSetIdToValueMapping.get("CHGPRICECONT");
        appSettingMinPriceAppr = posAppSetIdToValueMapping.get("MINPRICEAPPR");
        appSettingMinPriceCont = posAppSetIdToValueMapping.get("CHGMINPRICECONT");
        appSettingUnpostCont = posAppSetIdToValueMapping.get("UNPOSTCONT");
        appSettingDcrpt = posAppSetIdToValueMapping.get("DCRPT");
        // TWTAXINV is kept raw; the two settings below default to "N".
        appSettingTwtaxinv = posAppSetIdToValueMapping.get("TWTAXINV");

        appSettingTwTaxInvPv = posAppSetIdToValueMapping.get("TWTAXINVPV");
        appSettingTwTaxInvPv = (appSettingTwTaxInvPv == null) ? NO : appSettingTwTaxInvPv;

        appSettingTwTaxInvData = posAppSetIdToValueMapping.get("TWTAXINVDATA");
        appSettingTwTaxInvData = (appSettingTwTaxInvData == null) ? NO : appSettingTwTaxInvData;

        appSettingTwtaxinvitrmode = posAppSetIdToValueMapping.get("TWTAXINVITRMODE");
        appSettingTwtaxinvitr = posAppSetIdToValueMapping.get("TWTAXINVITR");
        appSettingTwTaxInvitrPv = posAppSetIdToValueMapping.get("TWTAXINVITRPV");
        appSettingTwTaxInvPrinter = posAppSetIdToValueMapping.get("TWTAXINVPRINTER");
        appSettingStkmodel = posAppSetIdToValueMapping.get("STKMODEL");
        appSettingRetCont = posAppSetIdToValueMapping.get("RETCONT");
        // RETCONT defaults to "Y".
        appSettingRetCont = appSettingRetCont == null ? "Y" : appSettingRetCont;


        appSettingRetPayChangeMoney = posAppSetIdToValueMapping.get("RETPAY");
        // Read from RETPAY; "N" when unset.
        appSettingRetPayChangeMoney = appSettingRetPayChangeMoney == null ? NO : appSettingRetPayChangeMoney;

        String lineNoPerPageSetting = posAppSetIdToValueMapping.get("LINENOPERPAGE");
        if (null != lineNoPerPageSetting && !EMPTY.equals(lineNoPerPageSetting)) {
            // LINENOPERPAGE must be an integer. A non-numeric value throws out of the whole load.
            // A missing value gives 6 lines.
            appSettingLineNoPerPage = Integer.parseInt(lineNoPerPageSetting);
        } else {
            appSettingLineNoPerPage = 6;
        }

        appSettingChgDiscId = posAppSetIdToValueMapping.get("CHGDISCID");
        appSettingChgDiscId = appSettingChgDiscId == null ? NO : appSettingChgDiscId;

        appSettingVipcont = posAppSetIdToValueMapping.get("VIPCONT");
        appSettingVipcont = appSettingVipcont == null ? NO : appSettingVipcont;

        appSettingShopcont = posAppSetIdToValueMapping.get("SHOPCONT");
        appSettingShopcont = appSettingShopcont == null ? NO : appSettingShopcont;

        String shopcontDaySetting = posAppSetIdToValueMapping.get("SHOPCONTDAY");
        if (null != shopcontDaySetting && !EMPTY.equals(shopcontDaySetting)) {
            // SHOPCONTDAY must be an integer for the same reason. A missing value gives 0 days.
            appSettingShopcontDay = Integer.parseInt(shopcontDaySetting);
        } else {
            appSettingShopcontDay = 0;
        }

        appSettingVipdiscr = posAppSetIdToValueMapping.get("VIPDISCR");
        appSettingVipdiscr = appSettingVipdiscr == null ? NO : appSettingVipdiscr;

        appSettingPosDepositRet = posAppSetIdToValueMapping.get("POSDEPOSITRET");
        appSettingPosDepositRet = appSettingPosDepositRet == null ? NO : appSettingPosDepositRet;

        appSettingDayendCont = posAppSetIdToValueMapping.get("DAYENDCONT");
        appSettingDayendCont = appSettingDayendCont == null ? NO : appSettingDayendCont;

        appSettingPriceCont = posAppSetIdToValueMapping.get("PRICECONT");
        appSettingPriceCont = appSettingPriceCont == null ? NO : appSettingPriceCont;

        appSettingPriceCurr = posAppSetIdToValueMapping.get("PRICECURR");
        appSettingPriceCurr = appSettingPriceCurr == null ? NO : appSettingPriceCurr;

        appSettingReturnCont = posAppSetIdToValueMapping.get("RETURNCONT");
        appSettingReturnCont = appSettingReturnCont == null ? NO : appSettingReturnCont;

        appSettingVipDisc = posAppSetIdToValueMapping.get("VIPDISC");
        appSettingVipDisc = appSettingVipDisc == null ? NO : appSettingVipDisc;

        appSettingDcrptName = posAppSetIdToValueMapping.get("DCRPTNAME");
        // A missing name becomes "", not "N".
        appSettingDcrptName = appSettingDcrptName == null ? EMPTY : appSettingDcrptName;

        appSettingDefPay = posAppSetIdToValueMapping.get("DEFPAY");
        // DEFPAY defaults to "A".
        appSettingDefPay = appSettingDefPay == null ? "A" : appSettingDefPay;

        appSettingOnline = posAppSetIdToValueMapping.get("ONLINE");
        appSettingOnline = appSettingOnline == null ? NO : appSettingOnline;

        appSettingRtnpts = posAppSetIdToValueMapping.get("RTNPTS");
        appSettingRtnpts = appSettingRtnpts == null ? NO : appSettingRtnpts;

        appSettingAskPres = posAppSetIdToValueMapping.get("ASKPRES");
        appSettingAskPres = appSettingAskPres == null ? NO : appSettingAskPres;

        appSettingDefVip = posAppSetIdToValueMapping.get("DEFVIP");
        // A missing default VIP becomes "".
        appSettingDefVip = appSettingDefVip == null ? EMPTY : appSettingDefVip;

        appSettingRefreshpri = posAppSetIdToValueMapping.get("REFRESHPRI");
        appSettingRefreshpri = appSettingRefreshpri == null ? NO : appSettingRefreshpri;

        appSettingVipex = posAppSetIdToValueMapping.get("VIPEXP");
        appSettingVipex = appSettingVipex == null ? NO : appSettingVipex;

        appSettingFloat = posAppSetIdToValueMapping.get("FLOAT");
        appSettingFloat = appSettingFloat == null ? NO : appSettingFloat;

        appSettingRefNo = posAppSetIdToValueMapping.get("REFNO");
        appSettingRefNo = appSettingRefNo == null ? NO : appSettingRefNo;

        appSettingVipupgrade = posAppSetIdToValueMapping.get("VIPUPGRADE");
        appSettingVipupgrade = appSettingVipupgrade == null ? NO : appSettingVipupgrade;

        appSettingWizard = posAppSetIdToValueMapping.get("WIZARD");
        appSettingWizard = appSettingWizard == null ? NO : appSettingWizard;

        appSettingNoChangeId = posAppSetIdToValueMapping.get("NOCHANGEID");
        appSettingNoChangeId = appSettingNoChangeId == null ? EMPTY : appSettingNoChangeId;

        appSettingNoChangeCont = posAppSetIdToValueMapping.get("NOCHANGECONT");
        appSettingNoChangeCont = appSettingNoChangeCont == null ? NO : appSettingNoChangeCont;

        appSettingNoShowHeadDisc = posAppSetIdToValueMapping.get("NOSHOWHEADDISC");
        appSettingNoShowHeadDisc = appSettingNoShowHeadDisc == null ? NO : appSettingNoShowHeadDisc;

        // Unlike its neighbours, this one gets no default, so an unset value stays null.
        appSettingNoShowRoundupItem = posAppSetIdToValueMapping.get("NOSHOWROUNDUPITEM");

        appSettingDisableF1 = posAppSetIdToValueMapping.get("DISABLEF1");
        appSettingDisableF1 = (appSettingDisableF1 == null) ? NO : appSettingDisableF1;

        appSettingDisableF2 = posAppSetIdToValueMapping.get("DISABLEF2");
        appSettingDisableF2 = (appSettingDisableF2 == null) ? NO : appSettingDisableF2;

        appSettingDisableF3 = posAppSetIdToValueMapping.get("DISABLEF3");
        appSettingDisableF3 = (appSettingDisableF3 == null) ? NO : appSettingDisableF3;

        appSettingDisableF4 = posAppSetIdToValueMapping.get("DISABLEF4");
        appSettingDisableF4 = (appSettingDisableF4 == null) ? NO : appSettingDisableF4;

        appSettingDisableF5 = posAppSetIdToValueMapping.get("DISABLEF5");
        appSettingDisableF5 = (appSettingDisableF5 == null) ? NO : appSettingDisableF5;

        appSettingDisableF6 = posAppSetIdToValueMapping.get("DISABLEF6");
        appSettingDisableF6 = (appSettingDisableF6 == null) ? NO : appSettingDisableF6;
        appSettingDisableF7 = posAppSetIdToValueMapping.get("DISABLEF7");
        appSettingDisableF7 = (appSettingDisableF7 == null) ? NO : appSettingDisableF7;

        appSettingDisableF8 = posAppSetIdToValueMapping.get("DISABLEF8");
        appSettingDisableF8 = (appSettingDisableF8 == null) ? NO : appSettingDisableF8;

        appSettingDisableF9 = posAppSetIdToValueMapping.get("DISABLEF9");
        appSettingDisableF9 = (appSettingDisableF9 == null) ? NO : appSettingDisableF9;

        appSettingDisableF10 = posAppSetIdToValueMapping.get("DISABLEF10");
        appSettingDisableF10 = (appSettingDisableF10 == null) ? NO : appSettingDisableF10;

        appSettingDisableF11 = posAppSetIdToValueMapping.get("DISABLEF11");
        appSettingDisableF11 = (appSettingDisableF11 == null) ? NO : appSettingDisableF11;

        appSettingDisableF12 = posAppSetIdToValueMapping.get("DISABLEF12");
        appSettingDisableF12 = (appSettingDisableF12 == null) ? NO : appSettingDisableF12;

        appSettingPromptZorePrice = posAppSetIdToValueMapping.get("PROMPTZEROPRICE");
        // Read from PROMPTZEROPRICE; "N" when unset.
        appSettingPromptZorePrice = appSettingPromptZorePrice == null ? NO : appSettingPromptZorePrice;

        appSettingModifyCamItem = posAppSetIdToValueMapping.get("MODIFYCAMITEM");
        appSettingModifyCamItem = appSettingModifyCamItem == null ? "N" : appSettingModifyCamItem;

        appSettingViewVipTrans = posAppSetIdToValueMapping.get("VIEWVIPTRANS");
        appSettingViewVipTrans = appSettingViewVipTrans == null ? "N" : appSettingViewVipTrans;

        appSettingDefDiscType = posAppSetIdToValueMapping.get("DEFDISCTYPE");
        // DEFDISCTYPE defaults to "A".
        appSettingDefDiscType = appSettingDefDiscType == null ? "A" : appSettingDefDiscType;

        appSettingDiscPriceCont = posAppSetIdToValueMapping.get("DISCPRICECONT");
        appSettingDiscPriceCont = appSettingDiscPriceCont == null ? NO : appSettingDiscPriceCont;
        appSettingPrnDayEnd = posAppSetIdToValueMapping.get("PRNDAYEND");
        appSettingPrnDayEnd = appSettingPrnDayEnd == null ? NO : appSettingPrnDayEnd;
        String overpaySetting = posAppSetIdToValueMapping.get("OVERPAY");
        try {
            // A missing OVERPAY reaches the catch, because the BigDecimal constructor throws on
            // null. For example, "50" is kept and "-5" becomes 100.
            appSettingOverPay = new java.math.BigDecimal(overpaySetting);
            // OVERPAY must be a positive number. Zero, a negative value, a missing value or a
            // non-numeric value all give 100.
            if (appSettingOverPay == null || ZERO.compareTo(appSettingOverPay) >= 0) {
                appSettingOverPay = new java.math.BigDecimal("100");
            }
        } catch (Throwable ex) {
            appSettingOverPay = new java.math.BigDecimal("100");
        }
        appSettingDepositTax = posAppSetIdToValueMapping.get("DEPOSITTAX");
        appSettingDepositTax = null == appSettingDepositTax ? NO : appSettingDepositTax;

        // This flag is fixed at "Y" rather than read from settings.
        appSettingPriceRefToDetailType = "Y";
        appSettingNoVipDisc = posAppSetIdToValueMapping.get("NOVIPDISC");
        appSettingNoVipDisc = null == appSettingNoVipDisc ? NO : appSettingNoVipDisc;

        appSettingNoVipPts = posAppSetIdToValueMapping.get("NOVIPPTS");
        appSettingNoVipPts = null == appSettingNoVipPts ? NO : appSettingNoVipPts;

        appSettingEinvTW = posAppSetIdToValueMapping.get("EINVTW");
        appSettingEinvTW = appSettingEinvTW == null ? "N" : appSettingEinvTW;
        appSettingEinvKey = posAppSetIdToValueMapping.get("EINVKEY");
        // When EINVKEY is absent a built-in default string is used.
        appSettingEinvKey = appSettingEinvKey == null ? "1234567890123456" : appSettingEinvKey;
        appSettingPpcardTopup = posAppSetIdToValueMapping.get("PPCARDTOPUP");
        appSettingPpcardTopup = appSettingPpcardTopup == null ? "N" : appSettingPpcardTopup;
        // Kept raw and may be null.
        appSettingPpcardStatusTopup = posAppSetIdToValueMapping.get("PPCARDSTATUSTOPUP");

        appSettingGenSaCont = posAppSetIdToValueMapping.get("GENSACONT");
        appSettingGenSaCont = appSettingGenSaCont == null ? EMPTY : appSettingGenSaCont;
        appSettingOpenDrawer = posAppSetIdToValueMapping.get("OPENDRAWER");
        appSettingOpenDrawer = appSettingOpenDrawer == null ? "N" : appSettingOpenDrawer;
        appSettingDayendKeyinPsw = posAppSetIdToValueMapping.get("DAYENDKEYINPSW");
        appSettingDayendKeyinPsw = appSettingDayendKeyinPsw == null ? "N" : appSettingDayendKeyinPsw;
        appSettingNumKeyCont = posAppSetIdToValueMapping.get("NUMKEYCONT");
        appSettingNumKeyCont = appSettingNumKeyCont == null ? "N" : appSettingNumKeyCont;
        appSettingN1 = posAppSetIdToValueMapping.get("N1");
        appSettingN1 = appSettingN1 == null ? "10" : appSettingN1;
        appSettingN2 = posAppSetIdToValueMapping.get("N2");
        appSettingN2 = appSettingN2 == null ? "20" : appSettingN2;
        appSettingN3 = posAppSetIdToValueMapping.get("N3");
        appSettingN3 = appSettingN3 == null ? "30" : appSettingN3;
        appSettingN4 = posAppSetIdToValueMapping.get("N4");
        appSettingN4 = appSettingN4 == null ? "40" : appSettingN4;
        appSettingN5 = posAppSetIdToValueMapping.get("N5");
        appSettingN5 = appSettingN5 == null ? "50" : appSettingN5;
        appSettingN6 = posAppSetIdToValueMapping.get("N6");
        appSettingN6 = appSettingN6 == null ? "60" : appSettingN6;
        appSettingN7 = posAppSetIdToValueMapping.get("N7");
        appSettingN7 = appSettingN7 == null ? "70" : appSettingN7;
        appSettingN8 = posAppSetIdToValueMapping.get("N8");
        appSettingN8 = appSettingN8 == null ? "80" : appSettingN8;
        appSettingNetDays = posAppSetIdToValueMapping.get("RETDAYS");
        // Read from RETDAYS and kept as a string; "0" when unset.
        appSettingNetDays = appSettingNetDays == null ? "0" : appSettingNetDays;

        appSettingRetDoc = posAppSetIdToValueMapping.get("RETDOC");
        appSettingRetDoc = appSettingRetDoc == null ? NO : appSettingRetDoc;

        // Kept raw with no default, unlike RETDOC above it.
        appSettingRetDocInv = posAppSetIdToValueMapping.get("RETDOCINV");

        appSettingPromptMgrPassCode = posAppSetIdToValueMapping.get("PROMPTMGRPASSCODE");
        appSettingPromptMgrPassCode = appSettingPromptMgrPassCode == null ? NO : appSettingPromptMgrPassCode;

        appSettingVip = posAppSetIdToValueMapping.get("VIP");
        appSettingVip = appSettingVip == null ? NO : appSettingVip;

        appSettingLovOptical = posAppSetIdToValueMapping.get("LOVOPTICAL");
        appSettingLovOptical = appSettingLovOptical == null ? NO : appSettingLovOptical;

        appSettingParsePayref = posAppSetIdToValueMapping.get("PARSEPAYREF");
        appSettingParsePayref = appSettingParsePayref == null ? NO : appSettingParsePayref;

        // The layout setting is kept raw and may be null.
        appSettingPosLayout = posAppSetIdToValueMapping.get("POSLAYOUT");

        appSettingChargeCont = posAppSetIdToValueMapping.get("CHARGECONT");
        appSettingChargeCont = appSettingChargeCont == null ? NO : appSettingChargeCont;
        // The charge item must be a STKMAS row with line type 'C'. CHARGERATE may contain "," and
        // "%". For example, "1,000%" is read as 1000.
        if ("Y".equals(appSettingChargeCont)) {
            // An unset CHARGEID becomes "". That fails the length check below, and the check after
            // the block then turns the charge off.
            appSettingChargeId = posAppSetIdToValueMapping.get("CHARGEID");
            appSettingChargeId = appSettingChargeId == null ? "" : appSettingChargeId;

            if (appSettingChargeId != null && appSettingChargeId.trim().length() != 0) {
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(
                        Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE = 'C'", Arrays.asList(appSettingChargeId));
                if (null != stkmas) {
                    // The name and unit come from the stock master row. The rate is set only when
                    // CHARGERATE parses.
                    appSettingChargeName = stkmas.getName();
                    appSettingChargeUomId = stkmas.getUomId();
                    String chargeRateSetting = posAppSetIdToValueMapping.get("CHARGERATE");

                    try {
                        // Example: "12.5%" becomes 12.5. A null CHARGERATE throws inside the try,
                        // so the rate keeps its earlier value.
                        appSettingChargeRate = new BigDecimal(chargeRateSetting.replaceAll(",", "").replaceAll("%", ""));
                    } catch (Throwable th) {
                        System.out.println("error getting charge rate");
                    }

                }
            }

        }
        // The charge is turned off unless it has both an item id and a rate that parses.
        if (appSettingChargeId == null || appSettingChargeId.trim().length() == 0 || appSettingChargeRate == null) {
            appSettingChargeCont = NO;
        }

        // The second charge has no on/off setting of its own. It is looked up whenever CHARGEAID
        // is set.
        appSettingChargeAId = posAppSetIdToValueMapping.get("CHARGEAID");

        if (appSettingChargeAId != null && appSettingChargeAId.length() != 0) {
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(
                    Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE = 'C'", Arrays.asList(appSettingChargeAId));
            if (null != stkmas) {
                appSettingChargeAName = stkmas.getName();
                // The line type is stored as a string. The query admits only 'C', so after a hit
                // it is "C".
                appSettingChargeALineType = stkmas.getLineType() + EMPTY;
                appSettingChargeAUomId = stkmas.getUomId();
                String chargeRateSetting = posAppSetIdToValueMapping.get("CHARGEARATE");

                try {
                    appSettingChargeARate = new BigDecimal(chargeRateSetting.replaceAll(",", "").replaceAll("%", ""));
                } catch (Throwable th) {
                    System.out.println("error getting charge rate");
                }

            }
        }
        // The second charge is kept only when its rate is above zero. Otherwise its id is cleared.
        if (appSettingChargeARate == null || ZERO.compareTo(appSettingChargeARate) >= 0) {
            appSettingChargeAId = "";
        }

        appSettingCalcampay = posAppSetIdToValueMapping.get("CALCAMPAY");
        appSettingCalcampay = appSettingCalcampay == null ? NO : appSettingCalcampay;
        appSettingPosCopyHH = posAppSetIdToValueMapping.get("POSCOPYHH");
        appSettingPosCopyHH = appSettingPosCopyHH == null ? NO : appSettingPosCopyHH;
        appSettingPosCopyPos = posAppSetIdToValueMapping.get("POSCOPYPOS");
        // POSCOPYPOS defaults to "Y", while POSCOPYHH defaults to "N".
        appSettingPosCopyPos = appSettingPosCopyPos == null ? "Y" : appSettingPosCopyPos;
        appSettingVipcust = posAppSetIdToValueMapping.get("VIPCUST");
        // VIPCUST defaults to "Y".
        appSettingVipcust = appSettingVipcust == null ? "Y" : appSettingVipcust;
        appSettingPaycloseHold = posAppSetIdToValueMapping.get("DAYCLOSEHOLD");
        appSettingDayendOfflineWork = posAppSetIdToValueMapping.get("DAYENDOFFLINEWROK");
        appSettingOnlyQuick = posAppSetIdToValueMapping.get("ONLYQUICK");
        appSettingRpt1Cont = posAppSetIdToValueMapping.get("RPT1CONT");
        appSettingRpt1Auto = posAppSetIdToValueMapping.get("RPT1AUTO");
        appSettingRpt1Preview = posAppSetIdToValueMapping.get("RPT1PREVIEW");
        appSettingRpt1File = posAppSetIdToValueMapping.get("RPT1FILE");

        // The settings from here to BUTTON16 are kept raw and may be null.
        appSettingReginvadv = posAppSetIdToValueMapping.get("REGINVADV");
        appSettingStkName = posAppSetIdToValueMapping.get("STKNAME");
        appSettingDepositchgstk = posAppSetIdToValueMapping.get("DEPOSITCHGSTK");

        appSettingButton1 = posAppSetIdToValueMapping.get("BUTTON1");
        appSettingButton2 = posAppSetIdToValueMapping.get("BUTTON2");
        appSettingButton3 = posAppSetIdToValueMapping.get("BUTTON3");
        appSettingButton4 = posAppSetIdToValueMapping.get("BUTTON4");
        appSettingButton5 = posAppSetIdToValueMapping.get("BUTTON5");
        appSettingButton6 = posAppSetIdToValueMapping.get("BUTTON6");
        appSettingButton7 = posAppSetIdToValueMapping.get("BUTTON7");
        appSettingButton8 = posAppSetIdToValueMapping.get("BUTTON8");
        appSettingButton9 = posAppSetIdToValueMapping.get("BUTTON9");
        appSettingButton10 = posAppSetIdToValueMapping.get("BUTTON10");
        appSettingButton11 = posAppSetIdToValueMapping.get("BUTTON11");
        appSettingButton12 = posAppSetIdToValueMapping.get("BUTTON12");
        appSettingButton13 = posAppSetIdToValueMapping.get("BUTTON13");
        appSettingButton14 = posAppSetIdToValueMapping.get("BUTTON14");
        appSettingButton15 = posAppSetIdToValueMapping.get("BUTTON15");
        appSettingButton16 = posAppSetIdToValueMapping.get("BUTTON16");

        appSettingDefTransType = posAppSetIdToValueMapping.get("DEFTRANSTYPE");
        // Only transaction types A, E, G, H and J are kept. Any other value, including a missing
        // one, becomes "".
        if (!"A".equals(appSettingDefTransType) && !"E".equals(appSettingDefTransType) && !"G".equals(appSettingDefTransType) && !"H".equals(appSettingDefTransType) && !"J".equals(appSettingDefTransType)) {
            appSettingDefTransType = "";
        }
        appSettingQuickPick = posAppSetIdToValueMapping.get("QUICKPICK");
        appSettingBankBinnoCont = posAppSetIdToValueMapping.get("BANKBINNOCONT");
        appSettingReturnOnline = posAppSetIdToValueMapping.get("RETURNONLINE");
        appSettingRetdelete = posAppSetIdToValueMapping.get("RETDELETE");
        appSettingPpcardInput = posAppSetIdToValueMapping.get("PPCARDINPUT");
        // Kept raw; only "Y" triggers the operating system check below.
        appSettingMacLprRpt = posAppSetIdToValueMapping.get("MACLPRRPT");
        // The Mac LPR report is forced off on systems other than Mac OS X. On a Mac, printPort is
        // replaced by the report file name. This is why this method runs after the POS step has
        // loaded printPort.
        if ("Y".equals(appSettingMacLprRpt)) {
            // os.name is matched by substring, so any name that contains "Mac OS X" counts.
            String osName = System.getProperty("os.name");
            if (osName.indexOf("Mac OS X") < 0) {
                appSettingMacLprRpt = "N";
            } else {
                if (null != printPort && printPort.length() != 0) {
                    // From here on printPort holds the value returned for the former port rather
                    // than the port itself. An empty printPort is left as it is.
                    printPort = MacPrinter.getMacReportFileName(printPort);
                }
                appSettingMacLprRptPrn = posAppSetIdToValueMapping.get("MACLPRRPTPRN");

            }
        }
        appSettingRoundupCont = posAppSetIdToValueMapping.get("ROUNDUPCONT");
        // Rounding is kept only when ROUNDUPID names a STKMAS row of line type C or N. A missing
        // or unknown item turns ROUNDUPCONT to "N".
        if ("Y".equals(appSettingRoundupCont)) {
            appSettingRoundupId = posAppSetIdToValueMapping.get("ROUNDUPID");

            if (appSettingRoundupId != null && appSettingRoundupId.trim().length() != 0) {
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(
                        Stkmas.class,
                        "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE IN ('C', 'N')",
                        Arrays.asList(appSettingRoundupId));
                if (null != stkmas) {
                    appSettingRoundupName = stkmas.getName();
                    appSettingRoundupUomId = stkmas.getUomId();
                    appSettingRoundupLineType = stkmas.getLineType() + EMPTY;
                } else {
                    appSettingRoundupId = "";
                }
            }
        }
        // This check also runs when ROUNDUPCONT is not "Y". In that case appSettingRoundupId is
        // not read in this call, and on a first load it is null, so the flag becomes "N".
        if (appSettingRoundupId == null || appSettingRoundupId.trim().length() == 0) {
            appSettingRoundupCont = NO;
        }


        // DEFPRICE and the hold report settings below are kept raw.
        appSettingDefPrice = posAppSetIdToValueMapping.get("DEFPRICE");

        appSettingRptHoldCont = posAppSetIdToValueMapping.get("RPTHOLDCONT");
        appSettingRptHoldPreview = posAppSetIdToValueMapping.get("RPTHOLDPREVIEW");
        appSettingRptHoldIreportFileName = posAppSetIdToValueMapping.get("RPTHOLDFILE");

        appSettingPosDiscVoucher = posAppSetIdToValueMapping.get("POSDISCVOUCHER");
        appSettingNostkIdCont = posAppSetIdToValueMapping.get("NOSTKIDCONT");
        appSettingCamnoreturn = posAppSetIdToValueMapping.get("CAMNORETURN");
        appSettingMposnoreturn = posAppSetIdToValueMapping.get("MPOSNORETURN");
        appSettingPpcardContVip = posAppSetIdToValueMapping.get("PPCARDCONTVIP");
        appSettingCrossReturnCont = posAppSetIdToValueMapping.get("CROSSRETURNCONT");
        appSettingCrossRefundCont = posAppSetIdToValueMapping.get("CROSSREFUNDCONT");

        // The RAE_ settings are kept raw. The repair-order code reads the language and country
        // when it opens its create dialog.
        appSettingEpbGsxServiceAccountNo = posAppSetIdToValueMapping.get("RAE_ACCOUNT");
        appSettingEpbGsxServiceAccountNo2 = posAppSetIdToValueMapping.get("RAE_ACCOUNT2");
        appSettingEpbGsxServiceAccountNo3 = posAppSetIdToValueMapping.get("RAE_ACCOUNT3");
        appSettingEpbGsxUserTimeZone = posAppSetIdToValueMapping.get("RAE_TIMEZONE");
        appSettingEpbGsxPocLanguageCode = posAppSetIdToValueMapping.get("RAE_POC_LANGUAGE");
        appSettingEpbGsxLanguageCode = posAppSetIdToValueMapping.get("RAE_LANGUAGE");
        appSettingEpbGsxCountry = posAppSetIdToValueMapping.get("RAE_COUNTRY");
        appSettingEpbGsxDateFormat = posAppSetIdToValueMapping.get("RAE_DATEFORMAT");
        appSettingRaeCertFileName = posAppSetIdToValueMapping.get("RAE_CERTRPTNAME");
        appSettingRaeApi = posAppSetIdToValueMapping.get("RAE_API");
        appSettingRaeJsonCertfile = posAppSetIdToValueMapping.get("RAE_JSON_CERTFILE");
        appSettingRaeJsonCertpwd = posAppSetIdToValueMapping.get("RAE_JSON_CERTPWD");
        appSettingRaeJsonVerifyurl = posAppSetIdToValueMapping.get("RAE_JSON_VERIFYURL");
        appSettingRaeJsonCreateurl = posAppSetIdToValueMapping.get("RAE_JSON_CREATEURL");
        appSettingRaeJsonCancelurl = posAppSetIdToValueMapping.get("RAE_JSON_CANCELURL");
        appSettingRaeJsonLookupurl = posAppSetIdToValueMapping.get("RAE_JSON_LOOKUPURL");
        appSettingRaeJsonRefundguidanceurl = posAppSetIdToValueMapping.get("RAE_JSON_REFUNDGUIDANCEURL");
        appSettingRaeJsonPocdel = posAppSetIdToValueMapping.get("RAE_JSON_POCDEL");
        appSettingRaePrintsale = posAppSetIdToValueMapping.get("RAE_PRINTSALE");
        // TAXREFNO and the settings that follow, up to SVVIP, are kept raw.
        appSettingTaxRefNo = posAppSetIdToValueMapping.get("TAXREFNO");

        appSettingSpeicalKeyboard = posAppSetIdToValueMapping.get("SPEICALKEYBOARD");

        appSettingMinusQtyCont = posAppSetIdToValueMapping.get("MINUSQTYCONT");

        appSettingPrnTruncName = posAppSetIdToValueMapping.get("PRNTRUNC");
        appSettingDaddr = posAppSetIdToValueMapping.get("DADDR");

        appSettingErrCode = posAppSetIdToValueMapping.get("ERRCODE");
        appSettingEmpId2 = posAppSetIdToValueMapping.get("EMPID2");

        appSettingSvPolicy = posAppSetIdToValueMapping.get("SVPOLICY");
        appSettingRetVoucher = posAppSetIdToValueMapping.get("RETVOUCHER");
        appSettingSvVip = posAppSetIdToValueMapping.get("SVVIP");

        // All UNIQGIFT values are read before the vendor is chosen, because both vendors draw on
        // them.
        appSettingUniqgiftCont = posAppSetIdToValueMapping.get("UNIQGIFTCONT");
        appSettingUniqgiftUrl = posAppSetIdToValueMapping.get("UNIQGIFTURL");
        appSettingUniqgiftCode = posAppSetIdToValueMapping.get("UNIQGIFTCODE");
        appSettingUniqgiftMerchantCode = posAppSetIdToValueMapping.get("UNIQGIFTMERCHANTCODEE");
        appSettingUniqgiftShopCode = posAppSetIdToValueMapping.get("UNIQGIFTSHOPCODE");
        appSettingUniqgiftSecurityKey = posAppSetIdToValueMapping.get("UNIQGIFTSECURITYKEY");
        appSettingUniqgiftChannel = posAppSetIdToValueMapping.get("UNIQGIFTCHANNEL");
        appSettingUniqgiftPmId = posAppSetIdToValueMapping.get("UNIQGIFTPMID");
        appSettingUniqgiftSecurityIv = posAppSetIdToValueMapping.get("UNIQGIFTSECURITYIV");
        appSettingUniqgiftClientId = posAppSetIdToValueMapping.get("UNIQGIFTCLIENTID");
        appSettingUniqgiftClientSecret = posAppSetIdToValueMapping.get("UNIQGIFTCLIENTSECRET");
        // UNIQGIFTCONT "Y" selects vendor "A", and "A" selects vendor "B". Any other value selects
        // no vendor.
        appSettingSvvendor = "Y".equals(appSettingUniqgiftCont) ? "A" : ("A".equals(appSettingUniqgiftCont) ? "B" : "");
        if ("A".equals(appSettingSvvendor)) {
            // System.setProperty throws on a null value. Each setting read into these properties
            // must therefore be present whenever its vendor is selected.
            System.setProperty("UNIQGIFTURL", appSettingUniqgiftUrl);
            System.setProperty("UNIQGIFTCODE", appSettingUniqgiftCode);
            System.setProperty("UNIQGIFTMERCHANTCODEE", appSettingUniqgiftMerchantCode);
            System.setProperty("UNIQGIFTSECURITYKEY", appSettingUniqgiftSecurityKey);
            System.setProperty("UNIQGIFTCHANNEL", appSettingUniqgiftChannel);
            // An empty or missing pay method id is stored as "paynull" in the system property,
            // while the field itself keeps its raw value.
            if (appSettingUniqgiftPmId != null && appSettingUniqgiftPmId.length() != 0) {
                System.setProperty("UNIQGIFTPMID", appSettingUniqgiftPmId);
            } else {
                System.setProperty("UNIQGIFTPMID", "paynull");
            }
            // Vendor "A" signs in with the shop code and keeps the returned work key.
            appSettingSvworkkey = EpbPosCommonUtility.signIn(appSettingUniqgiftShopCode);
        } else if ("B".equals(appSettingSvvendor)) {
            // Vendor "B" passes the same UNIQGIFT settings under UTICKET property names, including
            // the IV and the client id and secret that vendor "A" does not use.
            System.setProperty("UTICKETURL", appSettingUniqgiftUrl);
            System.setProperty("UTICKETMERCHANTCODEE", appSettingUniqgiftMerchantCode);
            System.setProperty("UTICKETSECRETKEY", appSettingUniqgiftSecurityKey);
            System.setProperty("UTICKETSECRETIV", appSettingUniqgiftSecurityIv);
            System.setProperty("UTICKETCLIENTID", appSettingUniqgiftClientId);
            System.setProperty("UTICKETCLIENTSECRET", appSettingUniqgiftClientSecret);
            System.setProperty("UTICKETXCHANNEL", appSettingUniqgiftChannel);

            // The access token call returns a map whose four entries fill the work key, IV, token
            // type and token.
            Map<String, String> returnMap = EpbPosCommonUtility.getEdenredAccessToken();
            appSettingSvworkkey = returnMap.get("svworkkey");
            appSettingSvWorkIv = returnMap.get("svworkiv");
            appSettingSvTokenType = returnMap.get("tokenType");
            appSettingSvToken = returnMap.get("token");
        }
        appSettingSvSell = posAppSetIdToValueMapping.get("SVSELL");
        appSettingSvPrefix = posAppSetIdToValueMapping.get("SVPREFIX");
        // A missing prefix becomes "", which the check below then treats as no prefix.
        appSettingSvPrefix = appSettingSvPrefix == null ? "" : appSettingSvPrefix;
        // Selling is turned off when no prefix is set.
        if ("Y".equals(appSettingSvSell) && (appSettingSvPrefix == null || appSettingSvPrefix.length() == 0)) {
            appSettingSvSell = "N";
        }

        // EXTCARDVENDOR and CAMPMUL are kept raw.
        appSettingCardVendor = posAppSetIdToValueMapping.get("EXTCARDVENDOR");
        appSettingCampMul = posAppSetIdToValueMapping.get("CAMPMUL");
        // CAMPMUL "Y" forces CALCAMPAY to "Y", overriding the value read above. It must stay after
        // that read.
        if ("Y".equals(appSettingCampMul)) {
            appSettingCalcampay = "Y";
        }

        appSettingPbFnb = posAppSetIdToValueMapping.get("PBFNB");
        appSettingCreateVip = posAppSetIdToValueMapping.get("CREATEVIP");
        appSettingLoginPosEmp = posAppSetIdToValueMapping.get("LOGINPOSEMP");
        appSettingChannelId = posAppSetIdToValueMapping.get("CHANNELID");
        appSettingChannelSecret = posAppSetIdToValueMapping.get("CHANNELSECRET");

        appSettingUploadPosData = posAppSetIdToValueMapping.get("UPLOADPOSDATA");
        // UPLOADPOSDATA defaults to "Y".
        appSettingUploadPosData = appSettingUploadPosData == null ? "Y" : appSettingUploadPosData;

        appSettingCashRegisterApiBrand = posAppSetIdToValueMapping.get("CASHREGAPIBRAND");
        appSettingCashRegisterApiPmId = posAppSetIdToValueMapping.get("CASHREGAPIPMID");
        // Brand "B" connects through a URL; every other brand, including a missing one, uses a COM
        // port. In both cases the pay method id and its address are cleared together when either
        // one is unusable.
        if ("B".equals(appSettingCashRegisterApiBrand)) {
            appSettingCashRegisterApiUrl = posAppSetIdToValueMapping.get("CASHREGAPIURL");
            appSettingCashRegisterApiComPort = "";
            if (null == appSettingCashRegisterApiPmId || appSettingCashRegisterApiPmId.length() == 0) {
                appSettingCashRegisterApiUrl = "";
                appSettingCashRegisterApiPmId = "";
            } else if (null == appSettingCashRegisterApiUrl || appSettingCashRegisterApiUrl.length() < 8) {
                appSettingCashRegisterApiUrl = "";
                appSettingCashRegisterApiPmId = "";
            }
        } else {
            // For a COM brand the URL field is not touched here.
            appSettingCashRegisterApiComPort = posAppSetIdToValueMapping.get("CASHREGAPICOMPORT");
            if (null == appSettingCashRegisterApiPmId || appSettingCashRegisterApiPmId.length() == 0) {
                appSettingCashRegisterApiComPort = "";
                appSettingCashRegisterApiPmId = "";
            } else if (null == appSettingCashRegisterApiComPort || appSettingCashRegisterApiComPort.length() == 0 || !appSettingCashRegisterApiComPort.toUpperCase().startsWith("COM")) {
                appSettingCashRegisterApiComPort = "";
                appSettingCashRegisterApiPmId = "";
            }
        }

        appSettingSaleChargeDist = posAppSetIdToValueMapping.get("SALECHARGEDIST");
        appSettingRetNetPrice = posAppSetIdToValueMapping.get("RETNETPRICE");
        appSettingRetOriRpt = posAppSetIdToValueMapping.get("RETORIRPT");

        appSettingSecondscreen = posAppSetIdToValueMapping.get("SECONDSCREEN");
        appSettingExchange = posAppSetIdToValueMapping.get("EXCHANGE");
        appSettingPpcardReturn = posAppSetIdToValueMapping.get("PPCARDRETURN");
        appSettingPopupBatchCont = posAppSetIdToValueMapping.get("POPUPBATCHCONT");
        appSettingPopupBatchContChk = posAppSetIdToValueMapping.get("POPUPBATCHCONTCHK");
        appSettingDynCode = posAppSetIdToValueMapping.get("DYNCODE");
        appSettingWeightPB = posAppSetIdToValueMapping.get("WEIGHTPB");

        appSettingVipDiscSpecifyMcId = posAppSetIdToValueMapping.get("VIPDISCMC");
        // VIPDISCMC defaults to "Y".
        appSettingVipDiscSpecifyMcId = appSettingVipDiscSpecifyMcId == null ? "Y" : appSettingVipDiscSpecifyMcId;

        appSettingCollectionSplit = posAppSetIdToValueMapping.get("COLLECTIONSPLIT");
        // COLLECTIONSPLIT defaults to "Y".
        appSettingCollectionSplit = appSettingCollectionSplit == null ? "Y" : appSettingCollectionSplit;

        appSettingHoldonline = posAppSetIdToValueMapping.get("HOLDONLINE");
        appSettingRedeemCamp = posAppSetIdToValueMapping.get("REDEEMCAMP");
        // REDEEMCAMP defaults to "Y".
        appSettingRedeemCamp = appSettingRedeemCamp == null ? "Y" : appSettingRedeemCamp;
        appSettingDepositColDate = posAppSetIdToValueMapping.get("DEPOSITCOLDATE");
        appSettingCustomizeCode = posAppSetIdToValueMapping.get("CUSTOMIZECODE");

        appSettingVipdiscAsGeneralDisc = posAppSetIdToValueMapping.get("VIPDISCASGENERALDISC");
        // VIPDISCASGENERALDISC defaults to "Y"; COUPONREDEEMFIRST below defaults to "N".
        appSettingVipdiscAsGeneralDisc = appSettingVipdiscAsGeneralDisc == null ? "Y" : appSettingVipdiscAsGeneralDisc;

        appSettingCouponRedeemFirst = posAppSetIdToValueMapping.get("COUPONREDEEMFIRST");
        appSettingCouponRedeemFirst = appSettingCouponRedeemFirst == null ? "N" : appSettingCouponRedeemFirst;
        appSettingInvrules = posAppSetIdToValueMapping.get("INVRULES");
        // The starting number is read only for rule "A". A value that is missing or not a number
        // gives 0.
        if ("A".equals(appSettingInvrules)) {
            try {
                String startNo = posAppSetIdToValueMapping.get("INVRULESSTARTNO");
                appSettingInvrulesStartNo = Integer.valueOf(startNo);
            } catch (Throwable thrl) {
                appSettingInvrulesStartNo = 0;
            }
        }

        appSettingUpperSkuId = posAppSetIdToValueMapping.get("UPPERSKUID");
        appSettingReturnPmID = posAppSetIdToValueMapping.get("RETURNPMID");
        appSettingPrintReceipt = posAppSetIdToValueMapping.get("PRINTRECEIPT");
        // Both null and empty default to "Y" here, unlike the null-only defaults used above.
        if (appSettingPrintReceipt == null || appSettingPrintReceipt.length() == 0) {
            appSettingPrintReceipt = "Y";
        }

        appSettingEnablePartialCollection = posAppSetIdToValueMapping.get("PARTIALCOLLECT");
        // Both null and empty default to "N".
        if (appSettingEnablePartialCollection == null || appSettingEnablePartialCollection.length() == 0) {
            appSettingEnablePartialCollection = "N";
        }

		/* IUP */
        appSettingIupCont = posAppSetIdToValueMapping.get("IUPCONT");
        if ("Y".equals(appSettingIupCont)) {
            appSettingIupUrl = posAppSetIdToValueMapping.get("IUPURL");
            appSettingIupAppId = posAppSetIdToValueMapping.get("IUPAPPID");
            appSettingIupSecretKey = posAppSetIdToValueMapping.get("IUPSECRETKEY");
            appSettingIupStkId = posAppSetIdToValueMapping.get("IUPSTKID");
            // IUP stays on only when the URL, app id, secret key and stock id are all present.
            if (null == appSettingIupUrl || appSettingIupUrl.length() == 0 || null == appSettingIupAppId || appSettingIupAppId.length() == 0 || null == appSettingIupSecretKey || appSettingIupSecretKey.length() == 0 || null == appSettingIupStkId || appSettingIupStkId.length() == 0) {
                appSettingIupCont = NO;
            }
        }
        /* IUP */

        enableSaBaozunCampaign = posAppSetIdToValueMapping.get("BAOZUNMCCONT");
        if ("Y".equals(enableSaBaozunCampaign)) {
            saBaozunCampaignUrl = posAppSetIdToValueMapping.get("BAOZUNMCURL");
            saBaozunCampaignAppKey = posAppSetIdToValueMapping.get("BAOZUNMCAPPKEY");
            saBaozunCampaignSecret = posAppSetIdToValueMapping.get("BAOZUNMCSECRETKEY");

            // shop apple id
            beans = LocalPersistence.getResultList(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", new Object[]{shopId});
            // The shop record is read again by shopId only for its REF1 value. If it has none, the
            // campaign is switched off below.
            if (!beans.isEmpty()) {
                saBaozunCampaignAppleId = ((PosShopMas) beans.get(0)).getRef1();
            }

            if (null == saBaozunCampaignUrl || saBaozunCampaignUrl.length() == 0 || null == saBaozunCampaignAppKey || saBaozunCampaignAppKey.length() == 0
                    || null == saBaozunCampaignSecret || saBaozunCampaignSecret.length() == 0 || null == saBaozunCampaignAppleId || saBaozunCampaignAppleId.length() == 0) {
                enableSaBaozunCampaign = NO;
            }
        } else {
            enableSaBaozunCampaign = NO;
        }

        /*UOB刷卡、UOB金融卡、Tlinx 付款方式*/
        beans = LocalPersistence.getResultList(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE (PM_ID, ORG_ID) IN (SELECT PM_ID, ORG_ID FROM POS_SHOP_PAY_METHOD WHERE SHOP_ID = ?)", new Object[]{shopId});
        if (!beans.isEmpty()) {
            for (Object bean : beans) {
                PosPayMethod posPayMethod = (PosPayMethod) bean;
                // REF_TYPE is turned into a string by concatenation, so a null type becomes "null"
                // and goes into no list. Other letters are ignored as well.
                if ("X".equals(posPayMethod.getRefType() + "")) {
                    appSettingPayWithNetsUob.add(posPayMethod.getPmId());
                } else if ("Y".equals(posPayMethod.getRefType() + "")) {
                    appSettingPayWithCreditCardUob.add(posPayMethod.getPmId());
                } else if ("S".equals(posPayMethod.getRefType() + "")) {
                    appSettingPayWithTlinx.add(posPayMethod.getPmId());
                } else if ("T".equals(posPayMethod.getRefType() + "")) {
                    appSettingPayWithTlinxInstallment.add(posPayMethod.getPmId());
                }
            }
            beans.clear();
        }


        // The map is local, so clearing it only drops its entries a little early.
        posAppSetIdToValueMapping.clear();
    }

    /**
     * Reads possetting.properties from the working directory. The Taishin and ECR terminals are
     * each enabled only when all of their values are present and their enable flag is "Y". When
     * enabled, their values are also copied into system properties. A missing file or any error
     * clears both terminals and sets them to "N".
     */
    private void loadPossettingProperties() {
        try {
            // The file is looked up in the JVM's working directory, not in the application launch
            // path used for the start-up script.
            File userDir = new File(System.getProperty("user.dir"));
            File posPropertiesFile = new File(userDir, "possetting.properties");
            if (posPropertiesFile.exists()) {
                LOG.info("*****possetting.properties exists******");
                Properties properties = new Properties();
                FileInputStream fileInputStream = new FileInputStream(posPropertiesFile);
                properties.load(fileInputStream);
                // The stream is closed before the values are used, so a failure later in this
                // method does not leave the file open.
                close(fileInputStream);

                // The Taishin keys are read exactly as written in the file, for example
                // TWTAISHINIPADDR for the address.
                appSettingTwtaishinIP = properties.getProperty("TWTAISHINIPADDR");
                appSettingTwtaishinPort = properties.getProperty("TWTAISHINIPORT");
                appSettingTwtaishinPmID = properties.getProperty("TWTAISHINIPMID");
                appSettingTwtaishinEnable = properties.getProperty("TWTAISHINI_ENABLE");
                LOG.info("appSettingTwtaishinIP:" + appSettingTwtaishinIP);
                LOG.info("appSettingTwtaishinPort:" + appSettingTwtaishinPort);
                LOG.info("appSettingTwtaishinPmID:" + appSettingTwtaishinPmID);
                LOG.info("appSettingTwtaishinEnable:" + appSettingTwtaishinEnable);

                appSettingEcrEnable = properties.getProperty("ECR_ENABLE");
                appSettingEcrApiMacCmd = properties.getProperty("ECR_API_MAC_CMD");
                appSettingEcrPmID = properties.getProperty("ECR_PMID");
                LOG.info("appSettingErcEnable:" + appSettingEcrEnable);
                LOG.info("appSettingErcApiMacCmd:" + appSettingEcrApiMacCmd);
                LOG.info("appSettingErcPmID:" + appSettingEcrPmID);



                // Example: enable "Y" with an address and port but no pay method id disables the
                // terminal and blanks all four values.
                if (null == appSettingTwtaishinIP || appSettingTwtaishinIP.length() == 0
                        || null == appSettingTwtaishinPort || appSettingTwtaishinPort.length() == 0
                        || null == appSettingTwtaishinPmID || appSettingTwtaishinPmID.length() == 0
                        || !"Y".equals(appSettingTwtaishinEnable)) {
                    appSettingTwtaishinIP = "";
                    appSettingTwtaishinPort = "";
                    appSettingTwtaishinPmID = "";
                    appSettingTwtaishinEnable = "N";
                } else {
                    // These system properties are set only when the terminal is enabled. A
                    // disabled terminal leaves any earlier properties in place.
                    System.setProperty("TWTAISHINIPADDR", appSettingTwtaishinIP);
                    System.setProperty("TWTAISHINIPORT", appSettingTwtaishinPort);
                    System.setProperty("TWTAISHINIPMID", appSettingTwtaishinPmID);
                }

                // ECR needs only the command and the pay method id; it has no address field.
                if (null == appSettingEcrApiMacCmd || appSettingEcrApiMacCmd.length() == 0
                        || null == appSettingEcrPmID || appSettingEcrPmID.length() == 0
                        || !"Y".equals(appSettingEcrEnable)) {
                    appSettingEcrApiMacCmd = "";
                    appSettingEcrPmID = "";
                    appSettingEcrEnable = "N";
                } else {
                    System.setProperty("ECR_API_MAC_CMD", appSettingEcrApiMacCmd);
                    System.setProperty("ECR_PMID", appSettingEcrPmID);
                }

                // TSCBPAY is read only when the file exists. Without the file, or after a failure,
                // its fields keep their earlier values.
                appSettingTscbpayEnable = properties.getProperty("TSCBPAY_ENABLE");
                LOG.info("appSettingTscbpayEnable:" + appSettingTscbpayEnable);
                // TSCB pay is enabled only with the flag "Y" and a pay method, URL, merchant id
                // and token key all present. The token key is logged masked.
                if ("Y".equals(appSettingTscbpayEnable)) {
                    appSettingTscbpayPmID = properties.getProperty("TSCBPAYPMID");
                    appSettingTscbpayUrl = properties.getProperty("TSCBPAYURL");
                    appSettingTscbpayMerchantId = properties.getProperty("TSCBPAYMERCHANTID");
                    appSettingTscbpayTokenKey = properties.getProperty("TSCBPAYTOKENKEY");
                    if (null == appSettingTscbpayPmID || appSettingTscbpayPmID.length() == 0
                            || null == appSettingTscbpayUrl || appSettingTscbpayUrl.length() == 0 
                            || null == appSettingTscbpayMerchantId || appSettingTscbpayMerchantId.length() == 0
                            || null == appSettingTscbpayTokenKey || appSettingTscbpayTokenKey.length() == 0) {
                        appSettingTscbpayPmID = "";
                        appSettingTscbpayUrl = "";
                        appSettingTscbpayMerchantId = "";
                        appSettingTscbpayTokenKey = "";
                        appSettingTscbpayEnable = "N";
                    } else {
                        // The payment library receives the URL, merchant id and token key. The pay
                        // method id stays only in this object.
                        TscbTransContants.setTscbpayProperty(appSettingTscbpayUrl, appSettingTscbpayMerchantId, appSettingTscbpayTokenKey) ;
                        LOG.info("appSettingTscbpayUrl:" + appSettingTscbpayUrl);
                        LOG.info("appSettingTscbpayMerchantId:" + appSettingTscbpayMerchantId);
                        LOG.info("appSettingTscbpayTokenKey:******");
                        
                    }
                } else {
                    appSettingTscbpayPmID = "";
                    appSettingTscbpayUrl = "";
                    appSettingTscbpayMerchantId = "";
                    appSettingTscbpayTokenKey = "";
                    appSettingTscbpayEnable = "N";
                }
                
            } else {
                appSettingTwtaishinIP = "";
                appSettingTwtaishinPort = "";
                appSettingTwtaishinPmID = "";
                appSettingTwtaishinEnable = "N";

                appSettingEcrApiMacCmd = "";
                appSettingEcrPmID = "";
                appSettingEcrEnable = "N";
            }
        } catch (Throwable ex) {
            // Any failure, even one after some values were set, leaves Taishin and ECR disabled.
            // System properties that were already set stay set.
            LOG.error("error loadRfidProperties", ex);
            appSettingTwtaishinIP = "";
            appSettingTwtaishinPort = "";
            appSettingTwtaishinPmID = "";
            appSettingTwtaishinEnable = "N";

            appSettingEcrApiMacCmd = "";
            appSettingEcrPmID = "";
            appSettingEcrEnable = "N";
        }
    }

    /**
     * Closes quietly. A null argument is ignored, and an IOException is only logged.
     */
    private static synchronized void close(final Closeable closeable) {
        // The method is static and synchronized, so concurrent calls from any instance lock on the
        // class and run one at a time.
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ex) {
            LOG.error("error closing resource", ex);
        }
    }
    
    /**
     * Parse the COM Port parameters string and
     * get the COM Port parameters as an instance
     * of the COMPortParameters class.
     * @param comPortParametersString The COM Port
     * parameters string. Its syntax is: baud rate/data bits/stop bits/parity schema/flow control(take "/" as the separator)
     * @return The COM Port parameters, or null if the string is not valid.
     */
    public COMPortParameters parseCOMPortParametersString(String comPortParametersString) {
        // Expects exactly five "/"-separated fields, for example "9600/8/1/NONE/NONE".
        // StringTokenizer skips empty fields, so "9600//1/NONE/NONE" counts as four fields and is
        // rejected. Any field outside the allowed values makes the result null.
        if (comPortParametersString == null || comPortParametersString.equals(""))
            return null;
        // This first tokenizer only counts the fields. Example: "9600/8/1" has three fields and
        // gives null.
        StringTokenizer strTokenizer = new StringTokenizer(comPortParametersString,"/");
        if (strTokenizer.countTokens() != COM_PORT_PARAMETER_NUMBER)
            return null;

        // The result object is created before validation starts. Any field that fails makes the
        // method return null and discards it.
        COMPortParameters comPortParameters = new COMPortParameters();

        // A fresh tokenizer is needed, because counting does not rewind the first one.
        strTokenizer = new StringTokenizer(comPortParametersString,"/");

        //Baud Rate
        String strItem = strTokenizer.nextToken();
        // A field of spaces only, as in "9600/ /1/NONE/NONE", fails this trim check and gives
        // null.
        if (strItem == null || strItem.trim().equals(""))
            return null;
        // Only the eight listed rates pass. For example, 14400 gives null.
        if (strItem.trim().equals("1200") || strItem.trim().equals("2400") || strItem.trim().equals("4800") || strItem.trim().equals("9600") || strItem.trim().equals("19200") || strItem.trim().equals("38400") || strItem.trim().equals("57600") || strItem.trim().equals("115200"))
            comPortParameters.setBaudRates(Integer.parseInt(strItem));
        else
            return null;

        //Data Bits
        strItem = strTokenizer.nextToken();
        // The field must be one character from 5 to 8, so "08" fails the length check.
        if (strItem == null || strItem.trim().equals("") || strItem.trim().length() != 1)
            return null;
        if (strItem.trim().equals("5"))
            comPortParameters.setDataBits(5);
        else if (strItem.trim().equals("6"))
            comPortParameters.setDataBits(6);
        else if (strItem.trim().equals("7"))
            comPortParameters.setDataBits(7);
        else if (strItem.trim().equals("8"))
            comPortParameters.setDataBits(8);
        else
            return null;

        //Stop Bits ("15" means 1.5 stop bits)
        strItem = strTokenizer.nextToken();
        if (strItem == null || strItem.trim().equals(""))
            return null;
        // Stop bits "1" and "2" map to themselves, and "15" maps to 3. Anything else, such as
        // "1.5", gives null.
        if (strItem.trim().equals("1"))
            comPortParameters.setStopBits(1);
        else if (strItem.trim().equals("2"))
            comPortParameters.setStopBits(2);
        else if (strItem.trim().equals("15"))
            comPortParameters.setStopBits(3);
        else
            return null;

        //Parity Schema
        strItem = strTokenizer.nextToken();
        if (strItem == null || strItem.trim().equals(""))
            return null;
        // Parity is case-insensitive. NONE, ODD and EVEN map to 0, 1 and 2, while SPACE maps to 4
        // and MARK to 3.
        if (strItem.trim().toUpperCase().equals("NONE"))
            comPortParameters.setParitySchema(0);
        else if (strItem.trim().toUpperCase().equals("ODD"))
            comPortParameters.setParitySchema(1);
        else if (strItem.trim().toUpperCase().equals("EVEN"))
            comPortParameters.setParitySchema(2);
        else if (strItem.trim().toUpperCase().equals("SPACE"))
            comPortParameters.setParitySchema(4);
        else if (strItem.trim().toUpperCase().equals("MARK"))
            comPortParameters.setParitySchema(3);
        else
            return null;
        //Flow Control
        strItem = strTokenizer.nextToken();
        // Example: "xonxoff_out" maps to 8, and "rtscts" with no direction gives null.
        if (strItem == null || strItem.trim().equals(""))
            return null;
        // Flow control codes are 0, 1, 2, 4 and 8.
        if (strItem.trim().toUpperCase().equals("NONE"))
            comPortParameters.setFlowControl(0);
        else if (strItem.trim().toUpperCase().equals("RTSCTS_IN"))
            comPortParameters.setFlowControl(1);
        else if (strItem.trim().toUpperCase().equals("RTSCTS_OUT"))
            comPortParameters.setFlowControl(2);
        else if (strItem.trim().toUpperCase().equals("XONXOFF_IN"))
            comPortParameters.setFlowControl(4);
        else if (strItem.trim().toUpperCase().equals("XONXOFF_OUT"))
            comPortParameters.setFlowControl(8);
        else
            return null;
        // Reached only when all five fields matched. A sixth field cannot occur, because the count
        // was checked first.
        return comPortParameters;

    }

    /**
     * Cash drawer COM port parameters, read from the customer display price command.
     * @return The COMPortParameters object.
     */
    public COMPortParameters getCashCOMPortParameters() {
        // The cash drawer parameters are stored in the customer display price command field. The
        // three getters below likewise reuse the total, pay and change command fields.
        if (custDispPriceCommand == null)
            return null;
        // Example: "9600/8/1/NONE/NONE" here gives 9600 baud, 8 data bits, stop bits 1, parity 0
        // and flow control 0.
        return parseCOMPortParametersString(custDispPriceCommand);
    }

    /**
     * Customer display COM port parameters, read from the customer display total command.
     * @return The COMPortParameters object.
     */
    public COMPortParameters getCustomerDisplayCOMPortParameters() {
        // A null total command gives null before parsing; "" gives null inside the parser.
        if (custDispTotalCommand == null)
            return null;
        return parseCOMPortParametersString(custDispTotalCommand);
    }

    /**
     * Bar code scanner COM port parameters, read from the customer display pay command.
     * @return The COMPortParameters object.
     */
    public COMPortParameters getBarCodeScannerCOMPortParameters() {
        if (custDispPayCommand == null)
            return null;
        // The pay command field must hold a full five-field string; anything else gives null.
        return parseCOMPortParametersString(custDispPayCommand);
    }

    /**
     * Magnetic card scanner COM port parameters, read from the customer display change command.
     * @return The COMPortParameters object.
     */
    public COMPortParameters getMagneticCardScannerCOMPortParameters() {
        if (custDispChangeCommand == null)
            return null;
        // Same parsing as the other three getters, applied to the change command field.
        return parseCOMPortParametersString(custDispChangeCommand);
    }

    /**
     * @return The cash drawer COM port name, or null if it is not a COM port.
     */
    public String getCashCOMPortName() {
        // Returns the trimmed, upper-cased port name, and only when it starts with "COM". For
        // example, " com3 " gives "COM3". The other port name getters below follow the same rule.
        if (cashPort == null || cashPort.trim().equals(""))
            return null;
        
        if (cashPort.trim().toUpperCase().startsWith("COM"))
            return cashPort.trim().toUpperCase();
        else
            return null;
    }

    /**
     * @return The customer display COM port name, or null if it is not a COM port.
     */
    public String getCustomerDisplayCOMPortName() {
        // A port such as "LPT1" or a network printer name returns null even though it is set.
        if (custDispPort == null || custDispPort.trim().equals(""))
            return null;
        
        // Example: " com1" gives "COM1".
        if (custDispPort.trim().toUpperCase().startsWith("COM"))
            return custDispPort.trim().toUpperCase();
        else
            return null;
    }

    /**
     * @return The bar code scanner COM port name, or null if it is not a COM port.
     */
    public String getBarCodeScannerCOMPortName() {
        if (barCodeScannerCOMPort == null || barCodeScannerCOMPort.trim().equals(""))
            return null;
        
        // A null scanner port, which the IO model can leave, gives null here rather than throwing.
        if (barCodeScannerCOMPort.trim().toUpperCase().startsWith("COM"))
            return barCodeScannerCOMPort.trim().toUpperCase();
        else
            return null;
    }

    /**
     * @return The magnetic card scanner COM port name, or null if it is not a COM port.
     */
    public String getMagneticCardScannerCOMPortName() {
        if (magneticCardScannerCOMPort == null || magneticCardScannerCOMPort.trim().equals(""))
            return null;
        
        // The card reader port follows the same trim, upper-case and "COM" prefix rule.
        if (magneticCardScannerCOMPort.trim().toUpperCase().startsWith("COM"))
            return magneticCardScannerCOMPort.trim().toUpperCase();
        else
            return null;
    }
    
}
