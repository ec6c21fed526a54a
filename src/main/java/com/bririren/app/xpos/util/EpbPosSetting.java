/*
 * Loads the settings a point-of-sale terminal needs and holds them in public fields that the rest
 * of the POS reads directly. The constructor fixes the terminal number and login user, then fills
 * shop-level data (organisation, tax, currency, rounding, address), terminal-level device ports
 * and display commands, payment-vendor settings, application settings merged from organisation and
 * location rows, and system settings. The order matters because later steps read fields set by
 * earlier ones: the payment step needs locId, orgId and printPort, and the application-setting
 * step needs shopId, posNo and currId. Several steps also write JVM system properties or sign in
 * to external payment services. Helper methods turn stored port names and slash-separated
 * serial-port strings into values for device code, returning null when a value fails validation.
 */
package com.bririren.app.xpos.util;

import com.bririren.ap.ReturnValueManager;
import com.bririren.app.xpos.utl.MacPrinter;
import com.bririren.epbqrpay.jlpay.contants.TransContants;
import com.bririren.epbunionpay.jialian.Epbjlpay;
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
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import org.json.JSONObject;
import com.bririren.app.xpos.utl.COMPortParameters;

/**
 * Mutable settings holder built once per terminal session. Most string flags hold "Y" or "N", and
 * the init methods put a default in place when the stored setting is absent, so readers can
 * usually compare with "Y" without a null check. Fields without a default can still be null after
 * init.
 */
public class EpbPosSetting {
    
    public String cmbPluFlg;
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
     * Decimal places and rounding type for header amounts, taken from the shop master; like the
     * detail and quantity pairs below, each falls back to 0 when the shop leaves it unset.
     */
    public int headPoint;
    public int headRoundType;
    public int detailPoint;
    public int detailRoundType;
    public int qtyPoint;
    public int qtyRoundType;
    /**
     * Copied from the DiscFormat business setting during shop init; it decides the starting value
     * of vipDisc, where "A" gives 0 and any other value, including null, gives 100.
     */
    public String discCalType;
    public BigDecimal floatAmt;
    public String coRegNo;
    public String orgUrlAddr;
    
    /**
     * Employee id and name of the logged-in user as known to the current shop; getLoginShopEmpId
     * sets both to null whenever the user has no employee record, the employee is not linked to
     * this shop, or the lookup fails.
     */
    public String loginShopEmpId;
    public String loginShopEmpName;
    
    public String userId;
    public String userName;
    
    /**
     * Identity of the shop the terminal works for. epbShopLevelSettingInit reloads these, and the
     * lookups that follow (employee link, online shop, pay methods) use the shopId held at that
     * time.
     */
    public String shopId;
    public String shopName;
    public String shopNameLang;
    public String shoptypeId;
    public String posNo;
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
    public BigDecimal taxRate;
    
    /**
     * Home currency of the organisation and its retail POS rate on adjustDate, both filled in
     * shop-level init.
     */
    public String currId;
    public BigDecimal currRate;
    
    /**
     * Decimal places of the home currency; it stays 2 when the EP_CURR row for the currency and
     * organisation cannot be found.
     */
    public int currRoundPoint;
    
    public String defaultPmId;
    
    /**
     * Sequence number for the next document of this terminal on the current day. getCurrentMasNo
     * sets it to the day's maximum plus one, and getMaxMasNo can raise it later.
     */
    public int masNo;
    
    public Date lastTransactionDate;
    
    public String terminalID;
    
    public String docIdType;
    
    /**
     * Separator placed inside document ids. Shop init sets it to "" for document id types H, I, J
     * and K and to "-" for every other type.
     */
    public String docIdSeparator = "";
    
    public String isPrint;
    
    public String isCustDisp;
    
    public String isCashBox;
    
    public String isQueue;

    public int queueStart;

    public int queueStop;
    
    public String refCurrId1;
    
    public String refCurrId2;
    
    public BigDecimal refCurrRate1;
    
    public BigDecimal refCurrRate2;
    
    /**
     * Print port from the terminal's IO model. On Mac OS X with MACLPRRPT set to "Y" it is
     * replaced by a report file name during application-setting init, which runs after the payment
     * step has already used the original value.
     */
    public String printPort;
    /**
     * "Y": prices are rounded by the detail rounding type, else always up.
     */
    public String appSettingPriceRefToDetailType = "Y";
    
    public String cashPort;
    
    public String cashCommand;
    
    public String custDispPort;
    
    public int custDispLineSize;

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
     * Raw scanner ports copied from the IO model without a null default; the COM-port name getters
     * trim and upper-case them and return null for anything that is not a COM port.
     */
    public String barCodeScannerCOMPort;
    
    public String magneticCardScannerCOMPort;
    
    public String custDispInitCommand;

    public String custDispType;
    
    public String custDispPriceCommand;
    public String custDispPriceTitle;
    public String custDispTotalCommand;
    public String custDispTotalTitle;
    public String custDispPayCommand;
    public String custDispPayTitle;
    public String custDispChangeCommand;
    public String custDispChangeTitle;
    
    public String lSumDiscPwdFlg;
    public String lSumDiscPwd;
    public String noType;
    public int noLength;
    
    public String industryType;
    
    public String batchFlg;
    
    public String vipPtsFlg;
    
    public BigDecimal vipDisc;
    
    public String verifyFloatFlg;
    public String cashCarryFlg;
    public String twTaxinvFlg;
    public String shopTaxRegNo;
    
    /**
     * False after construction; other POS code can flip it while a document is being entered.
     */
    public boolean addingDocument;

    /**
     * adjustDate is the date used for tax-rate and currency-rate lookups and for the daily
     * document number. It is set to the construction time, and adjustStatus starts as "N".
     */
    public String adjustStatus;
    public Date adjustDate;
    
    public String appSettingPromptmgrFlg;
    public String appSettingReturnEnableFlg;
    public String appSettingDepositEnableFlg;
    public String appSettingSalesEnableFlg;
    
    public String appSettingOpenCodeFlg;
    
    /**
     * When WEIGHTING is "Y", the WEIGHTINGTYPE pattern is scanned letter by letter to fill the
     * start and end index pairs below for G, Q, P and A. A letter that never appears leaves its
     * pair at -1.
     */
    public String appSettingWeightingFlg;
    public String appSettingWeightingType;
    public String appSettingQtyType;
    
    //stkid
    public int appSettingWeightingSkuSart = -1;
    public int appSettingWeightingSkuEnd = -1;
    
    //Qty
    public int appSettingWeightingQtySart = -1;
    public int appSettingWeightingQtyEnd = -1;
    
    //Price
    public int appSettingWeightingPriceSart = -1;
    public int appSettingWeightingPriceEnd = -1;
    //amt
    public int appSettingWeightingAmtSart = -1;
    public int appSettingWeightingAmtEnd = -1;
    
    /**
     * Length of the WEIGHTINGTYPE pattern, set only when the weighting flag is "Y" and the pattern
     * is not empty; otherwise it stays 0.
     */
    public int appSettingWeightingLenght;
    
    public String appSettingEnablePtsFlg;


    public BigDecimal appSettingRuleBirthday;
    public String appSettingAutopromtpts;
    public BigDecimal appSettingQualifyPrompt;
    public BigDecimal appSettingPointsCoefficient;
    //Redeem Voucher
    public String appSettingRedeemEnableEVoucher;//REDEEMEVOUCHER
    public String appSettingRedeemEnableFlg;//REDEEMENABLE
    public String appSettingRedeemId;//REDEEMID
    public String appSettingRedeemName;//REDEEMNAME
    public BigDecimal appSettingRedeemRatio;//REDEEMRATIO
    public String appSettingRedeemVoucherCont;//REDEEMEVOUCHERCONT
    public String appSettingTaxByLine;
    public String appSettingPosReturn;
    public String appSettingDiscPriceSetId;//DISCPRICE
    public String appSettingDefTransType;//DEFTRANSTYPE

    public String appSettingFirstLine;
    public String appSettingTouchscreen;

    public String appSettingTraffic;
    public String appSettingChgPriceCont;
    public String appSettingMinPriceAppr;
    public String appSettingMinPriceCont;
    public String appSettingUnpostCont;
    public String appSettingDcrpt;
    public String sysSettingAttrsepFormatValue;
    public String sysSettingAttrValidate;
    public String sysSettingDefDiscChr;
    public BigDecimal sysSettingDefDiscNum;
    //pos ppcard 的跨組織限制
    public String sysSettingPpcardCrossOrg = null;
    public String sysSettingPpcardOrg = null;
    public String sysSettingCombineCatPrice = null;
    /**
     * 臺灣統一電子發票設定
     */
    public String appSettingTwtaxinv;
    public String appSettingTwTaxInvPv;//TWTAXINVPV
    public String appSettingTwTaxInvPrinter;//打印機

    public String appSettingRetCont;
    //RETPAY
    public String appSettingRetPayChangeMoney;
    //line number per page
    public Integer appSettingLineNoPerPage;
    /**
     * 預設值為：N
     * Key ： VIPCONT
     * */
    public String appSettingVipcont;
    /**
     * 预设值为：N SHOPCONT
     * */
    public String appSettingShopcont;
    /**
     * 預設值為：0 SHOPCONTDAY
     * */
    public Integer appSettingShopcontDay;
    /**
     * 预设值为：N
     * */
    public String appSettingVipdiscr;//VIPDISCR

    public String appSettingRedeemCal;//REDEEMCAL
    public String appSettingRulebrithdaym;//RULEBIRTHDAYM
    public String appSettingChgDiscId;//CHGDISCID
    public String appSettingPosDepositRet;//POSDEPOSITRET

    //DAYENDCONT
    public String appSettingDayendCont;//DAYENDCONT
    public String appSettingPriceCont;// PRICECONT
    public String appSettingPriceCurr;// PRICECURR

    public String appSettingReturnCont;
    public String appSettingVipDisc;
    public String appSettingRefreshpri;//REFRESHPRI
    public String appSettingVipex;//VIPEXP
    public String appSettingFloat;//FLOAT
    public String appSettingDcrptName;//DCRPTNAME
    public BigDecimal appSettingRulerefday1;//RULEREFDAY1
    public String appSettingRulerefday1m;//RULEREFDAY1M
    public BigDecimal appSettingRulerefday2;//RULEREFDAY2
    public String appSettingRulerefday2m;//RULEREFDAY2M
    public String appSettingDefPay;
    public String appSettingOnline;
    public String appSettingRtnpts;
    public String appSettingAskPres;
    public String appSettingDefVip;
    public String appSettingPluprice;
    public String appSettingVipupgrade;//VIPUPGRADE
    public String appSettingWizard;//WIZARD
    public String appSettingNoChangeId;//NOCHANGEID
    public String appSettingNoChangeCont;
    public String appSettingNoShowHeadDisc;//NOSHOWHEADDISC
    public String appSettingNoShowRoundupItem;//NOSHOWROUNDUPITEM 
    public String appSettingPromptZorePrice;//PROMPTZEROPRICE
    public String appSettingDispFloat;//DISPFLOAT
    
    public String appSettingSalepbmc;//SALEPBMC
    public String appSettingCam7InclOther;//CAM7INCLOTHER 
    public String appSettingCam7InclSelf;//CAM7INCLSELF 
    public BigDecimal appSettingOverPay;//OVERPAY
    public String appSettingGenSaCont;//GENSACONT
    public String appSettingOpenDrawer;//OPENDRAWER
    public String appSettingDayendKeyinPsw;//DAYENDKEYINPSW
    public String appSettingNumKeyCont;//NUMKEYCONT
    public String appSettingN1;
    public String appSettingN2;
    public String appSettingN3;
    public String appSettingN4;
    public String appSettingN5;
    public String appSettingN6;
    public String appSettingN7;
    public String appSettingN8;
    public String appSettingModifyCamItem;
    public String appSettingVipASetId;
    public String appSettingVipFSetId; 
    public String appSettingVipBSetId;
    public String appSettingDepositTax;
    public String appSettingScanVipCartCont;
    public String appSettingScanVipCartPF;
    public String appSettingDiscPriceCont;
    public String appSettingPrnDayEnd;
    public String appSettingNoVipDisc;//NOVIPDISC
    public String appSettingNoVipPts;//NOVIPPTS
    public String appSettingEinvTW;//EINVTW
    public String appSettingEinvKey;//EINVKEY
    public String appSettingPpcardTopup;//PPCARDTOPUP
    public String appSettingPpcardStatusTopup;//PPCARDSTATUSTOPUP
    public String appSettingComtype;
    public int appSettingPrninterval;
    public String appSettingNetDays;//RETDAYS
    public String appSettingRetDoc;//RETDOC
    public String appSettingRetDocInv;//RETDOCINV
    public String appSettingPromptMgrPassCode;//PROMPTMGRPASSCODE
    public String appSettingVip;//VIP
    public String appSettingParsePayref;//PARSEPAYREF
    public String appSettingChargeCont;//CHARGECONT
    public String appSettingChargeId;//CHARGEID
    public String appSettingChargeName;
    public String appSettingChargeUomId;
    public BigDecimal appSettingChargeRate;

    public String appSettingChargeAId;//CHARGEAID
    public String appSettingChargeAName;
    public String appSettingChargeALineType;
    public String appSettingChargeAUomId;
    public BigDecimal appSettingChargeARate;
    public String appSettingCalcampay;//CALCAMPAY
    public String appSettingStkName;//STKNAME
    public String appSettingDepositchgstk;//DEPOSITCHGSTK
    public String appSettingVipdiscAsGeneralDisc;
    public String appSettingDispUnitPrice;
    public String appSettingPrnCharset;
    
    public String appSettingPaycloseHold;//DAYCLOSEHOLD
    public String appSettingDayendOfflineWork;//DAYENDOFFLINEWROK
    public String appSettingOnlyQuick;//ONLYQUICK
    public String appSettingRpt1Cont;//RPT1CONT
    public String appSettingRpt1Auto;//RPT1AUTO
    public String appSettingRpt1Preview;//RPT1PREVIEW
    public String appSettingRpt1File;//RPT1FILE
    public String appSettingQuickPick;//QUICKPICK
    public String appSettingBankBinnoCont;
    
    public String appSettingReturnOnline;//RETURNONLINE
    public String appSettingRetdelete;//RETDELETE
    public String appSettingPpcardInput;//PPCARDINPUT
    
    public String appSettingMacLprRpt;//MACLPRRPT
    public String appSettingMacLprRptPrn;//MACLPRRPTPRN
    
    
    public String appSettingRoundupCont;//ROUNDUPCONT
    public String appSettingRoundupId;//ROUNDUPID
    public String appSettingRoundupName;
    public String appSettingRoundupLineType;
    public String appSettingRoundupUomId;
    //DEFPRICE
    public String appSettingDefPrice;
    
    //RPTHOLDCONT
    public String appSettingRptHoldCont;
    //RPTHOLDPREVIEW
    public String appSettingRptHoldPreview;
    //RPTHOLDFILE
    public String appSettingRptHoldIreportFileName;
    
    //POSDISCVOUCHER
    public String appSettingPosDiscVoucher;
    
    public String appSettingNostkIdCont;// NOSTKIDCONT
    
    public String appSettingCamnoreturn;//CAMNORETURN
    public String appSettingMposnoreturn;//MPOSNORETURN
    public String appSettingPpcardContVip;//PPCARDCONTVIP
    public String appSettingCrossReturnCont;//CROSSRETURNCONT
    public String appSettingCrossRefundCont;//CROSSREFUNDCONT
    /**
     * Starts as "N" and no init method here assigns it.
     */
    public String appSettingDayCloseAmountCont = "N";
    
    public String appSettingSvTaxCont;//SVTAXCONT
    public String appSettingSvTaxNoStkId;//SVTAXNOSTKID
    public String appSettingSvTaxNoStkName;
    public String appSettingSvTaxNoStkLineType;
    public String appSettingSvTaxNoStkUomId;
    
    public String appSettingSvclr;//SVCLR
    
    public String appSettingUniqgiftCont;//UNIQGIFTCONT
    public String appSettingUniqgiftUrl;//UNIQGIFTURL
    public String appSettingUniqgiftCode;//UNIQGIFTCODE
    public String appSettingUniqgiftMerchantCode;//UNIQGIFTMERCHANTCODEE
    public String appSettingUniqgiftShopCode;//UNIQGIFTSHOPCODE
    public String appSettingUniqgiftSecurityKey;//UNIQGIFTSECURITYKEY
    public String appSettingUniqgiftChannel;//UNIQGIFTCHANNEL
    public String appSettingUniqgiftPmId;//UNIQGIFTPMID
    public String appSettingSvvendor;
    public String appSettingSvworkkey;
    
    public String appSettingMoomentsCont;//MOOMENTSCONT
    public String appSettingMoomentsUrl;//MOOMENTSURL
    public String appSettingMoomentsClientId;//MOOMENTSCLIENTID
    public String appSettingMoomentsPmId;//MOOMENTSPMID
    public String appSettingMoomentsTerminalId;//MOOMENTSTERMINALID

    
    public String appSettingSpeicalKeyboard;//SPEICALKEYBOARD
    
    public String appSettingMinusQtyCont;//MINUSQTYCONT
    public String appSettingPrnTruncName;
    public String appSettingDaddr;
    public String appSettingErrCode;
    
    public String appSettingEmpId2;//EMPID2
    
    public String appSettingPpcardVipID;

    //o2o order
    public String posO2oCont;//O2O相关
    public String posO2oVendor;//O2O供应商
    public String posO2oUrl;//O2O地址
    public String posO2oAccessToken;//O2O令牌
    public String posO2oAppKey;//O2O密钥
    public String posO2oAppSecret;//O2O应用密钥
    public String posO2oAuth;//O2O店铺授权码
    public BigDecimal posO2oRedeemRatio;//O2O换算比例
    
    public String appSettingSvSell;//SVSELL
    public String appSettingSvPrefix;//SVPREFIX
    public String appSettingCardVendor;//EXTCARDVENDOR
    public String appSettingCampMul;//CAMPMUL
    public BigDecimal appSettingRedeemdiscount;//REDEEMAMTDISCOUNT
    public String appSettingCreateVip;//CREATEVIP
    public String appSettingLoginPosEmp;//LOGINPOSEMP

    /**
     * Shared defaults used when a setting is absent: EMPTY for texts, YES and NO for flags.
     */
    private static final String EMPTY = "";
    private static final String YES = "Y";
    private static final String NO = "N";


    public String appSettingChannelId;//CHANNELID
    public String appSettingChannelSecret;//CHANNELSECRET



    public String appSettingUploadPosData;//UPLOADPOSDATA
    public String appSettingCashRegisterApiPmId;//CASHREGAPIPMID
    public String appSettingCashRegisterApiComPort;//CASHREGAPICOMPORT
    public String appSettingSaleChargeDist;//SALECHARGEDIST
    public String appSettingRetNetPrice;//RETNETPRICE
    public String appSettingRetOriRpt;//RETORIRPT
    public String appSettingReturnApi;//RETURNAPI
    /**
     * Derived flag, not read from storage: "Y" only when the RETURNAPI setting holds more than six
     * characters, otherwise "N".
     */
    public String appSettingEnableReturnApi;//return api ready state.
    public String appSettingEnableReturnSvCont;//RETURNSVCONT
    public String appSettingReturnSvtypeId;//RETURNSVTYID
    public String appSettingReturnSvPmId;//RETURNSVPMID
    /**
     * Pay method ids of the shop whose ref type is "O". It is filled only while SVTAXCONT stays
     * "Y" and CUSTOMIZECODE matches one fixed value, and it is never cleared, so repeated init
     * adds to the existing set.
     */
    public Set<String> couponPayList = new HashSet<String>();
    
    /**
     * Organisation, location and shop of the single active shop whose REF_SHOP_ID points at the
     * current shop. They stay unchanged when there is no such shop or more than one.
     */
    public String onlineOrgId;
    public String onlineLocId;
    public String onlineShopId;
    
    public String onlinePosNo;
    
    public boolean appSettingEnablePaymentQrCombinePay = false; //是否启用扫码合并支付设置标记
    public String appSettingPaymentQrCombinePay; //合并支付修改后的显示名称
    public String appSettingPaymentWeChat; //微信支付标记 Y/N
    public String appSettingPaymentWeChatDesc; //微信支付修改后的显示名称
    public String appSettingPaymentAlipay; //支付宝支付标记 Y/N
    public String appSettingPaymentAlipayDesc; //支付宝修改后的显示名称
    /**
     * Online payment vendor code from the POSPAY settings; "D" makes the payment step load that
     * vendor's URL and codes and fetch its keys.
     */
    public String onlinepayVendor; //在线支付供应商 D=嘉联
    
    /**
     * Card payment vendor code from POSPAY; "E" triggers a sign-in on the print port during the
     * payment step. Starts as "" so it is never null before init.
     */
    public String unionpayVendor = ""; //银联供应商 E=银联控件
    public String unionpayDllPath = ""; //银联供应商的dll位置
    
    public String jialianUrl = ""; //嘉联的url
    public String jialianMchId = ""; //嘉联的Mch
    public String jialianOrgCode = ""; //嘉联的org
    

    public String appSettingExchange;//EXCHANGE
    public String appSettingHoldonline;//HOLDONLINE
    public String appSettingDailyTake;//DAILYTAKE
    public String appSettingFullTake;//FULLTAKE
    public String appSettingEasiposCont;//EASIPOSCONT
    public String appSettingEasiposUrl;//EASIPOSURL
    public String appSettingEasiposPmId;//EASIPOSPMID
    
    /**
     * False after construction.
     */
    public boolean isGinput;
    public String cacheTmpId;
    
    public String appSettingSv;
    public String appSettingPpcardReturn;//PPCARDRETURN
    public String appSettingPopupBatchCont;//POPUPBATCHCONT
    public String appSettingXrptName;//XRPTNAME
    public String appSettingXrptNamePv;//XRPTNAMEPV

    public String appSettingG2Kg;
    
    public String appSettingRptJobCont;//RPTJOBCONT
    public String appSettingRptJobFile;//RPTJOBFILE 
    
    public String appSettingRptInvtrniCont;//RPTINVTRNICONT
    public String appSettingRptInvtrniFile;//RPTINVTRNIFILE 
    
    public String appSettingRptInvtrntCont;//RPTINVTRNTCONT
    public String appSettingRptInvtrntFile;//RPTINVTRNTFILE 
    
    public String appSettingRptTakeCont;//RPTINVTAKECONT
    public String appSettingRptTakeFile;//RPTINVTAKEFILE 
    public String appSettingRptTakeList;//RPTINVTAKELIST 
    
    public String appSettingRptReplenishCont;//RPTREPLENISHCONT
    public String appSettingRptReplenishFile;//RPTREPLENISHFILE 
    
    public String appSettingRptDepositoryCont;//RPTDEPOSITORYCONT
    public String appSettingRptDepositFile;//RPTDEPOSITFILE 
    public String appSettingRptCollectFile;//RPTCOLLECTFILE
    
    public String appSettingSvColSellCont;//SVCOLSELL
    public String appSettingSvColNoStkId;//SVCOLNOSTKID
    public String appSettingSvColNoStkIdRedeem;//SVCOLNOSTKIDX
    public String appSettingSvColClr;//SVCOLCLR
    public String appSettingDayendZeroLine;//DAYENDZEROLINE
    public String appSettingCustomizeCode;//CUSTOMIZECODE

    public String appSettingTWCharset = "UTF-8";

    public static final String MSG_ID_1 = "No pos machined was registered on this location!";

    /**
     * Maps an input string to the id of a function key, built from XPOS FUNCTIONKEY rows that have
     * a non-empty SET_STRING. When two rows share a string, the one loaded last wins. The map is
     * final and never cleared, so calling epbGetAppSetting again adds to it.
     */
    public final Map<String, Object> inputStringToFunctionKey = new HashMap<String, Object>();

    /**
     * Bounds for the REDEEMAMTDISCOUNT percentage: values below ZERO or above HUNDRED are replaced
     * by HUNDRED.
     */
    private static final BigDecimal HUNDRED = new BigDecimal(100);
    private static final BigDecimal ZERO = BigDecimal.ZERO;

    public Dimension posMainUiDim = null;

    /**
     * Number of slash-separated parts a serial-port parameter string must have for
     * parseCOMPortParametersString to accept it.
     */
    private static final int COM_PORT_PARAMETER_NUMBER = 5;

    /**
     * Creates and initializes the POS settings
     */
    public EpbPosSetting() {
        // Runs the whole load during construction. The shop and terminal steps throw
        // IllegalArgumentException when their master rows are missing, which aborts construction
        // after the user has been shown a message.
        epbPosSettingInit();
    }

    //Initial pos setting
    private void epbPosSettingInit() {
        //Pos main form parameters setting
        addingDocument = false;

        // posNo must be known before anything else, because the shop lookup with an empty id, the
        // terminal lookup and the document-number query all filter by it.
        posNo = EpbPosCommFunction.getPosNo();
        userId = EpbSharedObjects.getUserId();
        // The login user id comes from the shared session objects, and its display name is
        // resolved from that id.
        userName = BusinessUtility.getUserName(userId);
        adjustStatus = "N";
        adjustDate = new Date();
        
        isGinput = false;
        
        //Shop setting
        epbShopLevelSettingInit("");
        //Pos setting
        epbPosLevelSettingInit();
        
        // Placed after the shop and terminal steps because it reads locId and orgId from the shop
        // step and passes printPort from the terminal step to the card vendor sign-in.
        epbPospaySettingInit();
        
        //APP setting
        epbGetAppSetting();
        //SYS setting
        epbGetSysSetting();

        // Runs a start-up script from the launch directory: init.bat in a minimized cmd.exe window
        // when the OS type is 0, init.command through sh when it is 1, and nothing for any other
        // value. A failure is logged and shown to the user but does not stop construction.
        int osType = EpbPosCommFunction.getOsType();

        try {
            if (osType == 0) {

                EpbPosCommFunction.runAppNoWait("cmd.exe /C start /min " + EpbSharedObjects.getApplicationLaunchPath() + "\\init.bat");
            } else if (osType == 1) {
                EpbPosCommFunction.runAppNoWait("sh " + EpbSharedObjects.getApplicationLaunchPath() + "/init.command");
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Initial print parameter error!");
        }
    }

    /**
     * Loads shop-level settings. An empty argument finds the shop registered for posNo in
     * POS_REG_MAS, and any other value looks the shop up by id. The argument must not be null
     * because equals is called on it. When no shop row is found, an error message is shown and
     * IllegalArgumentException is thrown, leaving earlier field values in place.
     */
    public void epbShopLevelSettingInit(String shopIdTemp) {
        // Reset on every shop load, so it reflects the time the shop settings were last read.
        lastTransactionDate = new Date();
        PosShopMas posshopmas;
        if (shopIdTemp.equals("")) {
            posshopmas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class,
                    "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID IN (SELECT SHOP_ID FROM POS_REG_MAS WHERE POS_NO = ?) ",
                    Arrays.asList(posNo));
        } else {
            posshopmas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class,
                    "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ? ",
                    Arrays.asList(shopIdTemp));
        }
        if (posshopmas != null) {
            orgId = posshopmas.getOrgId();
            orgName = EpbCommonQueryUtility.getOrgName(orgId);
            locId = posshopmas.getLocId();
            locName = EpbCommonQueryUtility.getLocName(locId);
            shopId = posshopmas.getShopId();
            shopName = posshopmas.getShopName();
            shopNameLang = posshopmas.getShopNameLang();
            shoptypeId = posshopmas.getShoptypeId();
            storeId = posshopmas.getStoreId();
            // Optional text fields are turned from null into "", so display and print code can
            // concatenate them without null checks.
            deptId = posshopmas.getDeptId() == null ? EMPTY : posshopmas.getDeptId();
            openPluCode = posshopmas.getOpenPluCode() == null ? EMPTY : posshopmas.getOpenPluCode();
            openPluName = posshopmas.getOpenPluName() == null ? EMPTY : posshopmas.getOpenPluName();
            // Unlike the other flags, the tax flag has no null fallback, so the shop row must
            // carry a value here.
            taxFlg = (posshopmas.getTaxFlg()).toString();

            taxId = posshopmas.getTaxId();

            // The organisation row supplies the company registration number and URL and, when
            // needed, the fallback tax id.
            EpOrg epOrg = (EpOrg) EpbApplicationUtility.getSingleEntityBeanResult(EpOrg.class,
                    "SELECT * FROM EP_ORG WHERE ORG_ID = ? ",
                    Arrays.asList(orgId));

            coRegNo = epOrg.getCoRegNo();
            orgUrlAddr = epOrg.getUrlAddr();
            // When the shop has no tax id, the organisation's OUT_TAX_ID is used, trimmed. If that
            // is blank as well, the problem is logged and shown, and loading goes on with the
            // blank tax id, so the tax rate below is looked up with it.
            if (taxId == null || taxId.trim().equals("")) {
                if (epOrg != null) {
                    if (epOrg.getOutTaxId() == null || epOrg.getOutTaxId().trim().equals("")) {
                        Exception ex = new Exception("taxId is empty!");
                        Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                        EpbSimpleMessenger.showSimpleMessage("taxId is empty!");
                    } else {
                        taxId = epOrg.getOutTaxId().trim();
                    }
                } else {
                    Exception ex = new Exception("taxId is empty!");
                    Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                    EpbSimpleMessenger.showSimpleMessage("taxId is empty!");
                }
            }

            // Tax rate of the chosen tax id for the organisation on adjustDate. The lookup needs
            // the final taxId, so it has to follow the fallback above.
            taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, adjustDate);

            defaultPmId = posshopmas.getPmId();

            currId = EpbCommonQueryUtility.getHomeCurrId(orgId);

            // The currency rate depends on currId, so the home-currency lookup has to come first.
            currRate = EpbCommonQueryUtility.getRetailPosCurrRate(orgId, currId, adjustDate);

            EpCurr epCurr = (EpCurr)EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, 
                "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?", 
                Arrays.asList(currId,orgId));

            currRoundPoint = epCurr == null ? 2 : epCurr.getRoundPoint().intValue();

            discCalType = BusinessUtility.getSetting("DiscFormat");
            // Starting VIP discount. With DiscFormat "A" it is 0, and with any other value it is
            // 100.
            vipDisc = "A".equals(discCalType) ? BigDecimal.ZERO : new BigDecimal("100");

            cmbPluFlg = posshopmas.getCmbpluFlg() == null ? EMPTY : (posshopmas.getCmbpluFlg()).toString();

            // The stored rounding settings are cast to int, and a missing value becomes 0. For
            // example, a shop with detail point 2 and no detail round type ends with detailPoint 2
            // and detailRoundType 0.
            headPoint = posshopmas.getHeadPoint() == null ? 0 : (int) posshopmas.getHeadPoint();

            headRoundType = posshopmas.getHeadRoundType() == null ? 0 : (int) posshopmas.getHeadRoundType();

            detailPoint = posshopmas.getDetailPoint() == null ? 0 : (int) posshopmas.getDetailPoint();

            detailRoundType = posshopmas.getDetailRoundType() == null ? 0 : (int) posshopmas.getDetailRoundType();

            qtyPoint = posshopmas.getQtyPoint() == null ? 0 : (int) posshopmas.getQtyPoint();

            qtyRoundType = posshopmas.getQtyRoundType() == null ? 0 : (int) posshopmas.getQtyRoundType();

            // An unset document id type is treated as "A", which later gives docIdSeparator "-".
            docIdType = posshopmas.getDocIdType() == null ? "A" : (posshopmas.getDocIdType()).toString();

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
            //amount

            floatAmt = posshopmas.getFloatAmount() == null ? BigDecimal.ZERO : posshopmas.getFloatAmount();

            shopTaxRegNo = posshopmas.getTaxRegNo() == null ? EMPTY : (posshopmas.getTaxRegNo()).toString();

            //Set pos setting
            verifyFloatFlg = posshopmas.getVerifyFloatFlg() == null ? EMPTY : (posshopmas.getVerifyFloatFlg()).toString();

            // The lump-sum discount password flag and password are kept as text, with "" when
            // unset.
            lSumDiscPwdFlg = posshopmas.getLumpsumDiscPwdFlg() == null ? EMPTY : (posshopmas.getLumpsumDiscPwdFlg()).toString();

            lSumDiscPwd = posshopmas.getLumpsumDiscPwd() == null ? EMPTY : (posshopmas.getLumpsumDiscPwd()).toString();


            vipPtsFlg = posshopmas.getVipPtsFlg() == null ? EMPTY : (posshopmas.getVipPtsFlg()).toString();

            verifyFloatFlg = posshopmas.getVerifyFloatFlg() == null ? EMPTY : (posshopmas.getVerifyFloatFlg()).toString();

            minPriceFlg = posshopmas.getMinpriceCtlFlg() == null ? EMPTY : (posshopmas.getMinpriceCtlFlg()).toString();

            salutatory1 = posshopmas.getSalutatory1() == null ? EMPTY : posshopmas.getSalutatory1();

            salutatory2 = posshopmas.getSalutatory2() == null ? EMPTY : posshopmas.getSalutatory2();

            refCurrId1 = posshopmas.getRefCurrId1() == null ? EMPTY : posshopmas.getRefCurrId1();
            // Rate of the first reference currency on adjustDate, or on the current time if
            // adjustDate is null. The lookup also runs when the shop has no reference currency,
            // with "" as the currency id.
            refCurrRate1 = EpbCommonQueryUtility.getRetailPosCurrRate(orgId, refCurrId1, adjustDate == null ? new Date() : adjustDate);

            refCurrId2 = posshopmas.getRefCurrId2() == null ? EMPTY : posshopmas.getRefCurrId2();
            refCurrRate2 = EpbCommonQueryUtility.getRetailPosCurrRate(orgId, refCurrId2, adjustDate == null ? new Date() : adjustDate);

            // This later assignment replaces the earlier one, so an unset minimum-price flag ends
            // as "N" rather than "".
            minPriceFlg = posshopmas.getMinpriceCtlFlg() == null ? NO : (posshopmas.getMinpriceCtlFlg()).toString();

            // Worked example: docIdType "H" gives "" and docIdType "A" gives "-". The comparison
            // uses the final docIdType, including the "A" default.
            docIdSeparator = "H".equals(docIdType) || "I".equals(docIdType)
                    || "J".equals(docIdType) || "K".equals(docIdType) ? "" : "-";
            // Both calls need shopId and orgId from this load: the employee link is checked
            // against the new shop, and the online shop is searched by the new shop id.
            getLoginShopEmpId();
            
            initOnlineShopSetting(shopId);
        } else {
            EpbSimpleMessenger.showSimpleMessage("Get shop setting error!");
            throw new IllegalArgumentException();
        }
    }
    
    /**
     * Finds the active shop of the same organisation whose REF_SHOP_ID is this shop, excluding the
     * shop itself. Only a result of exactly one row is used. With none or several, the online ids
     * keep whatever they held before.
     */
    private void initOnlineShopSetting(String shopId){
        List<Object> beans = LocalPersistence.getResultList(PosShopMas.class, "SELECT ORG_ID, LOC_ID, SHOP_ID, "
            + "SHOP_NAME, TAX_ID, TAX_FLG, TAX_RATE, STORE_ID "
            + "FROM POS_SHOP_MAS "
            + "WHERE REF_SHOP_ID = ? "
            + "AND ORG_ID = ? "
            + "AND STATUS_FLG = 'A' "
            + "AND SHOP_ID != ?", new Object[] { shopId, orgId, shopId }); 
        if (beans != null && !beans.isEmpty() && beans.size() == 1) {
            PosShopMas posShopMas = (PosShopMas) beans.get(0);
            onlineOrgId = posShopMas.getOrgId();
            onlineLocId = posShopMas.getLocId();
            onlineShopId = posShopMas.getShopId();
        }
    }

    /**
     * Loads terminal-level settings from POS_REG_MAS for posNo: device flags, IO model ports and
     * customer display commands, then the day's document number. A missing registration row shows
     * a message and throws IllegalArgumentException.
     */
    public void epbPosLevelSettingInit() {

        PosRegMas posregmas = (PosRegMas) EpbApplicationUtility.getSingleEntityBeanResult(PosRegMas.class,
                "SELECT * FROM POS_REG_MAS WHERE POS_NO = ? ",
                Arrays.asList(posNo));

        if (posregmas != null) {
            terminalID = posregmas.getTerminalId();
            // Device flags are kept as text, with "" when unset.
            isPrint = posregmas.getPrintFlg() == null ? EMPTY : (posregmas.getPrintFlg()).toString();
            isCashBox = posregmas.getCashboxFlg() == null ? EMPTY : (posregmas.getCashboxFlg()).toString();
            isCustDisp = posregmas.getCustDispFlg() == null ? EMPTY : (posregmas.getCustDispFlg()).toString();
            twTaxinvFlg = posregmas.getTwTaxinvFlg() == null ? EMPTY : (posregmas.getTwTaxinvFlg()).toString();
            // sale IO model of this POS, preferring one that also has a print model

            List<Object> entities = LocalPersistence.getResultList(PosRegIo.class,
                    "SELECT IOMODEL_ID FROM POS_REG_IO WHERE POS_NO = ? AND PRINTMODEL_TYPE = ? AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 "
                    + "AND PRINTMODEL_ID IS NOT NULL AND LENGTH(PRINTMODEL_ID) > 0 ORDER BY REC_KEY ASC",
                    new Object[]{posNo, "PRINTMODEL_ID_SALE"});

            // The first query takes the earliest sale IO model (lowest REC_KEY) that also has a
            // print model. Only when none exists does the second query drop the print-model
            // condition. For example, rows (1, IO1, no print model) and (2, IO2, PM) give IO2, and
            // a single row (1, IO1, no print model) gives IO1.
            String ioPrintModelId = (entities.isEmpty()) ? null : ((PosRegIo) entities.get(0)).getIomodelId();
            if (ioPrintModelId == null || ioPrintModelId.length() == 0) {
                entities = LocalPersistence.getResultList(PosRegIo.class,
                        "SELECT IOMODEL_ID FROM POS_REG_IO WHERE POS_NO = ? AND PRINTMODEL_TYPE = ? AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 "
                        + "ORDER BY REC_KEY ASC",
                        new Object[]{posNo, "PRINTMODEL_ID_SALE"});

                ioPrintModelId = (entities.isEmpty()) ? null : ((PosRegIo) entities.get(0)).getIomodelId();
            }

            // No usable model id means no IO model row, which sends control to the else branch
            // with port defaults.
            PosIoModel posiomodel = ioPrintModelId == null ? null : (PosIoModel) EpbApplicationUtility.getSingleEntityBeanResult(PosIoModel.class,
                    "SELECT * FROM POS_IO_MODEL WHERE IOMODEL_ID = ? ",
                    Arrays.asList(ioPrintModelId));

            if (posiomodel != null) {
                printPort = posiomodel.getPrintPort() == null ? EMPTY : posiomodel.getPrintPort();

                cashPort = posiomodel.getCashPort() == null ? EMPTY : posiomodel.getCashPort();

                cashCommand = posiomodel.getCashCommand() == null ? EMPTY : posiomodel.getCashCommand();

                custDispPort = posiomodel.getCustDispPort() == null ? EMPTY : posiomodel.getCustDispPort();

                // The scanner, card port and init command are copied as stored, so they can stay
                // null. The COM-port getters handle null.
                barCodeScannerCOMPort = posiomodel.getScannerPort();

                magneticCardScannerCOMPort = posiomodel.getCardPort();

                // Customer display type defaults to "1" and line size to 20 when the model leaves
                // them unset.
                custDispType = posiomodel.getCustDispType() == null ? "1" : posiomodel.getCustDispType().toString();

                custDispChangeCommand = posiomodel.getCustDispChangeCommand() == null ? EMPTY
                        : posiomodel.getCustDispChangeCommand();

                custDispChangeTitle = posiomodel.getCustDispChangeTitle() == null ? EMPTY
                        : posiomodel.getCustDispChangeTitle();

                custDispInitCommand = posiomodel.getInitCommand();
                custDispComand1 = posiomodel.getCustDispComand1() == null ? EMPTY : posiomodel.getCustDispComand1();
                custDispComand2 = posiomodel.getCustDispComand2() == null ? EMPTY : posiomodel.getCustDispComand2();
                custDispLineSize = posiomodel.getCustDispLineSize() == null ? 20 : (posiomodel.getCustDispLineSize().intValue());
                custDispPayCommand = posiomodel.getCustDispPayCommand() == null ? EMPTY
                        : posiomodel.getCustDispPayCommand();

                custDispPayTitle = posiomodel.getCustDispPayTitle() == null ? EMPTY
                        : posiomodel.getCustDispPayTitle();

                custDispPriceCommand = posiomodel.getCustDispPriceCommand() == null ? EMPTY
                        : posiomodel.getCustDispPriceCommand();

                custDispPriceTitle = posiomodel.getCustDispPriceTitle() == null ? EMPTY
                        : posiomodel.getCustDispPriceTitle();

                custDispTotalCommand = posiomodel.getCustDispTotalCommand() == null ? EMPTY
                        : posiomodel.getCustDispTotalCommand();

                custDispTotalTitle = posiomodel.getCustDispTotalTitle() == null ? EMPTY
                        : posiomodel.getCustDispTotalTitle();
                
                dispPriceCmd = posiomodel.getDispPriceCommand() == null ? EMPTY
                        : posiomodel.getDispPriceCommand();
                
                dispTotalCmd = posiomodel.getDispTotalCommand() == null ? EMPTY
                        : posiomodel.getDispTotalCommand();
                
                dispPayCmd = posiomodel.getDispPayCommand() == null ? EMPTY
                        : posiomodel.getDispPayCommand();
                
                dispChangeCmd = posiomodel.getDispChangeCommand() == null ? EMPTY
                        : posiomodel.getDispChangeCommand();
                
                dispComand1 = posiomodel.getDispComand1() == null ? EMPTY
                        : posiomodel.getDispComand1();
                
                dispComand2 = posiomodel.getDispComand2() == null ? EMPTY
                        : posiomodel.getDispComand2();
                
                custDispBlineComand = posiomodel.getCustDispBlineCommand() == null ? EMPTY
                        : posiomodel.getCustDispBlineCommand();
                
                custDispClineComand = posiomodel.getCustDispClineCommand() == null ? EMPTY
                        : posiomodel.getCustDispClineCommand();

            } else {
                // Without an IO model only the print, cash and customer display ports, the cash
                // command and the display type are reset. The other display commands keep their
                // earlier values, which are null on the first load.
                printPort = EMPTY;

                cashPort = EMPTY;

                cashCommand = EMPTY;

                custDispPort = EMPTY;

                custDispType = "1";

            }
            // Document numbering starts from the day of adjustDate for this terminal.
            getCurrentMasNo(adjustDate);
        } else {
            EpbSimpleMessenger.showSimpleMessage("Get pos setting error!");
            throw new IllegalArgumentException();
        }

    }

    /**
     * Reads POSPAY settings for the current location and organisation. Card vendor "E" signs in
     * through the print port. Online vendor "D" reads its URL, merchant and org codes, then asks
     * the web service for the pay setting and, on an "OK" reply, passes the payUrl, priKey and
     * pubKey fields of the JSON message to TransContants. A reply that cannot be parsed is printed
     * and otherwise ignored.
     */
    private void epbPospaySettingInit() {

        onlinepayVendor = BusinessUtility.getAppSetting("POSPAY", locId, orgId, "ONLINEPAYVENDOR");
        unionpayVendor = BusinessUtility.getAppSetting("POSPAY", locId, orgId, "UNIONPAYVENDOR");
        if ("E".equals(unionpayVendor)) {
            // The sign-in needs printPort, so this step must run after epbPosLevelSettingInit.
            Epbjlpay.signIn(printPort);
        }
        unionpayDllPath = BusinessUtility.getAppSetting("POSPAY", locId, orgId, "UNIONPAYDLLPATH");
        if ("D".equals(onlinepayVendor)) {
            jialianUrl = BusinessUtility.getAppSetting("POSPAY", locId, orgId, "JIALIANURL");
            jialianMchId = BusinessUtility.getAppSetting("POSPAY", locId, orgId, "JIALIANMCHID");
            jialianOrgCode = BusinessUtility.getAppSetting("POSPAY", locId, orgId, "JIALIANORGCODE");
            EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
            ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeLoadPaySetting(
                    EpbSharedObjects.getCharset(),
                    EpbSharedObjects.getSiteNum(),
                    EpbSharedObjects.getUserId(),
                    "JIALIAN");
            // A null reply or any message id other than "OK" leaves TransContants unchanged, and
            // no error is shown.
            if (returnValueManager != null
                    && "OK".equals(returnValueManager.getMsgID())) {
                try {
                    JSONObject json = new JSONObject(returnValueManager.getMsg());
                    String payUrl = json.getString("payUrl");
                    String priKey = json.getString("priKey");
                    String pubKey = json.getString("pubKey");
                    TransContants.setJlpayProperty(payUrl, priKey, pubKey);
                } catch (Throwable ex) {
                    System.out.println("error loadingPaySetting:" + ex);
                }
            }
        }
    }

    /**
     * Sets masNo to one more than the highest MAS_NO this terminal has on the given calendar day,
     * matching DOC_DATE formatted as yyyy-MM-dd. For example, if the day's highest number is 7,
     * masNo becomes 8. When the day has no documents the maximum is null and masNo is 1, and any
     * exception also gives 1.
     */
    public void getCurrentMasNo(Date date) {
        
        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = yyyyMMddSimpleDateFormat.format(date);
        try {
            List<Object> entities = LocalPersistence.getResultList(Posmas.class, 
                "SELECT MAX(MAS_NO) mas_no FROM POSMAS WHERE TO_CHAR(DOC_DATE, 'yyyy-MM-dd') = ? AND POS_NO = ? ", 
                new Object[]{dateString, posNo});
            
            if(entities.isEmpty()) {
                masNo = 1;
            }
            
            // The aggregate query returns a single row whose mas_no is null when nothing matches,
            // so a null here is the "no documents today" case.
            masNo = ((Posmas)entities.get(0)).getMasNo() == null ? 1: (((Posmas)entities.get(0)).getMasNo().intValue() + 1);
        } catch (Exception ex) {
            masNo = 1;
        }
    }
    
    /**
     * Recomputes the day's highest number plus one and adopts it only when it is larger than the
     * current masNo. For example, masNo 5 with a stored maximum of 7 becomes 8, while masNo 9
     * stays 9. Exceptions are printed to standard output.
     */
    public void getMaxMasNo(Date date) {
        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = yyyyMMddSimpleDateFormat.format(date);
        try {
            List<Object> entities = LocalPersistence.getResultList(Posmas.class, 
                "SELECT MAX(MAS_NO) FROM POSMAS WHERE TO_CHAR(DOC_DATE, 'yyyy-MM-dd') = ? AND POS_NO = ? ", 
                new Object[]{dateString, posNo});
            
            if(entities.isEmpty()) {
                masNo = 1;
            }
            
            int maxNo = ((Posmas)entities.get(0)).getMasNo() == null ? 1: (((Posmas)entities.get(0)).getMasNo().intValue() + 1);
            if (maxNo > masNo) {
                masNo = maxNo;
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
    }
    
    /**
     * Resolves the login user to a shop employee in three steps: the first EP_EMP row for the user
     * id and organisation, then a POS_SHOP_EMP link between that employee and the current shop,
     * then the employee row again for the name. If any step finds nothing, both fields are set to
     * null. An exception clears only the id.
     */
    public void getLoginShopEmpId() {
        try {
            String empId = "";
            if (empId == null || "".equals(empId)) { 
                List<EpEmp> epEmps = EpbApplicationUtility.getEntityBeanResultList(
                        EpEmp.class, 
                        "SELECT * FROM EP_EMP WHERE USER_ID = ? AND ORG_ID = ?", 
                        Arrays.asList(userId, orgId)
                );
                // When several employee rows share the user id within the organisation, the first
                // row returned is used.
                if (epEmps != null && epEmps.size() > 0) {
                    empId = epEmps.get(0).getEmpId();
                }
            }
            
            if (empId == null || "".equals(empId)) {
                loginShopEmpId = null;
                loginShopEmpName = null;
            } else {
                PosShopEmp posShopEmp = (PosShopEmp) EpbApplicationUtility.getSingleEntityBeanResult(PosShopEmp.class,
                        "SELECT * FROM POS_SHOP_EMP WHERE SHOP_ID = ? AND EMP_ID = ?",
                        Arrays.asList(shopId, empId));
                if(posShopEmp == null){
                    loginShopEmpId = null;
                    loginShopEmpName = null;
                } else {
                    EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class,
                        "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?",
                        Arrays.asList(empId, orgId));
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
     * Reads global settings. attrsepFormat falls back to "*" when missing or empty. DiscFormat "B"
     * makes the default discount "100%" (100), and anything else makes it "0%" (0). This rule
     * differs from the vipDisc rule in shop init: with DiscFormat "C", for example, vipDisc is 100
     * while the default discount here is 0%.
     */
    public void epbGetSysSetting() {
        sysSettingAttrValidate = EpbCommonQueryUtility.getSetting("attrValidate");
        sysSettingAttrsepFormatValue = EpbCommonQueryUtility.getSetting("attrsepFormat");
        if (sysSettingAttrsepFormatValue == null || sysSettingAttrsepFormatValue.equals("")) {
            sysSettingAttrsepFormatValue = "*";
        }
        String discFormat = EpbCommonQueryUtility.getSetting("DiscFormat");
        if (discFormat != null && !"".equals(discFormat) && "B".equals(discFormat)) {
            sysSettingDefDiscChr = "100%";
            sysSettingDefDiscNum = new BigDecimal(100);
        } else {
            sysSettingDefDiscChr = "0%";
            sysSettingDefDiscNum = BigDecimal.ZERO;
        }
        sysSettingCombineCatPrice = EpbCommonQueryUtility.getSetting("COMBINECATPRICE");
    }

    /**
     * Reads application settings in groups. The home variable carries charset, user, organisation
     * and location, and its app code is switched to POSVIP, POSDAYENDPRNSET, POSMC, POSPRNSET and
     * POSIOSET in turn. Each getAppSetting call reads the group set at that moment, so moving a
     * setHomeAppCode call would make the following reads use the wrong group. The XPOS settings
     * are loaded separately by initPosnAppSetting.
     */
    public void epbGetAppSetting() {
        //Application home variable setting
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeOrgId(orgId);
        applicationHomeVariable.setHomeLocId(locId);
        applicationHomeVariable.setHomeAppCode("POSN");


        appSettingVipdiscAsGeneralDisc = YES;

        // Needs orgId and locId from shop init; also reads printPort, shopId, posNo and currId.
        initPosnAppSetting(orgId, locId);

        applicationHomeVariable.setHomeAppCode("POSVIP");


        // Points rules are off ("N") unless RULEENABLE holds a non-empty value.
        appSettingEnablePtsFlg = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "RULEENABLE");
        if (appSettingEnablePtsFlg == null || appSettingEnablePtsFlg.equals("")) {
            appSettingEnablePtsFlg = NO;
        }
        try {
            // Numeric VIP rules are parsed as BigDecimal, and any failure falls back to a fixed
            // value. A missing RULENEW falls back to a fixed large constant, and RULECOEF,
            // REDEEMRATIO, RULEBIRTHDAY and the two RULEREFDAY values fall back to 1. For example,
            // RULECOEF "1.5" gives 1.5 and an absent RULECOEF gives 1.
            appSettingQualifyPrompt = new BigDecimal(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "RULENEW"));
        } catch (Exception ex) {
            appSettingQualifyPrompt = new BigDecimal("1000000000000000");
        }
        try {
            appSettingPointsCoefficient = new BigDecimal(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "RULECOEF"));
        } catch (Exception ex) {
            appSettingPointsCoefficient = BigDecimal.ONE;
        }
        appSettingRedeemEnableEVoucher = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "REDEEMEVOUCHER");
        if (appSettingRedeemEnableEVoucher == null || appSettingRedeemEnableEVoucher.equals("")) {
            appSettingRedeemEnableEVoucher = NO;
        }
        appSettingRedeemEnableFlg = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "REDEEMENABLE");
        if (appSettingRedeemEnableFlg == null || appSettingRedeemEnableFlg.equals("")) {
            appSettingRedeemEnableFlg = NO;
        }
        // REDEEMID and REDEEMNAME only replace null with "", while the redeem flags above also
        // turn "" into "N".
        appSettingRedeemId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "REDEEMID");
        if (appSettingRedeemId == null) {
            appSettingRedeemId = EMPTY;
        }
        appSettingRedeemName = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "REDEEMNAME");
        if (appSettingRedeemName == null) {
            appSettingRedeemName = EMPTY;
        }
        try {
            appSettingRedeemRatio = new BigDecimal(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "REDEEMRATIO"));
        } catch (Exception ex) {
            appSettingRedeemRatio = BigDecimal.ONE;
        }
        //EVOUCHER content
        appSettingRedeemVoucherCont = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "REDEEMEVOUCHERCONT");
        appSettingRedeemVoucherCont = appSettingRedeemVoucherCont == null || appSettingRedeemVoucherCont.equals("") ? NO : appSettingRedeemVoucherCont;
        try {
            appSettingRuleBirthday = new BigDecimal(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "RULEBIRTHDAY"));
        } catch (Exception ex) {
            appSettingRuleBirthday = BigDecimal.ONE;
        }

        appSettingRedeemCal = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "REDEEMCAL");
        // These defaults apply only to null, so an empty stored value stays empty: REDEEMCAL falls
        // back to "A", and the birthday and reference-day units fall back to "D".
        appSettingRedeemCal = appSettingRedeemCal == null ? "A" : appSettingRedeemCal; //REDEEMCAL
        appSettingRulebrithdaym = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "RULEBIRTHDAYM");
        appSettingRulebrithdaym = appSettingRulebrithdaym == null ? "D" : appSettingRulebrithdaym; //RULEBIRTHDAYM

        try {
            appSettingRulerefday1 = new BigDecimal(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "RULEREFDAY1"));
        } catch (Exception ex) {
            appSettingRulerefday1 = BigDecimal.ONE;
        }
        appSettingRulerefday1m = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "RULEREFDAY1M");
        appSettingRulerefday1m = appSettingRulerefday1m == null ? "D" : appSettingRulerefday1m; //RULEREFDAY1M

        try {
            appSettingRulerefday2 = new BigDecimal(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "RULEREFDAY2"));
        } catch (Exception ex) {
            appSettingRulerefday2 = BigDecimal.ONE;
        }
        appSettingRulerefday2m = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "RULEREFDAY2M");
        appSettingRulerefday2m = appSettingRulerefday2m == null ? "D" : appSettingRulerefday2m; //RULEREFDAY2M
        appSettingVipASetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "VIPA");
        appSettingVipASetId = appSettingVipASetId == null ? NO : appSettingVipASetId;

        appSettingVipFSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "VIPF");
        appSettingVipFSetId = appSettingVipFSetId == null ? NO : appSettingVipFSetId;

        appSettingVipBSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "VIPB");
        appSettingVipBSetId = appSettingVipBSetId == null ? NO : appSettingVipBSetId;

        appSettingAutopromtpts = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "AUTOPROMTPTS");

        // Always "Y", whatever is stored.
        appSettingPluprice = YES;

        applicationHomeVariable.setHomeAppCode("POSDAYENDPRNSET");
        appSettingDispFloat = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DISPFLOAT");
        appSettingDispFloat = appSettingDispFloat == null ? "N" : appSettingDispFloat; //DISPFLOAT

        applicationHomeVariable.setHomeAppCode("POSMC");
        appSettingSalepbmc = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "SALEPBMC");
        appSettingSalepbmc = appSettingSalepbmc == null ? NO : appSettingSalepbmc;

        appSettingCam7InclOther = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CAM7INCLOTHER");
        appSettingCam7InclOther = appSettingCam7InclOther == null ? NO : appSettingCam7InclOther;
        appSettingCam7InclSelf = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CAM7INCLSELF");
        appSettingCam7InclSelf = appSettingCam7InclSelf == null ? NO : appSettingCam7InclSelf;

        applicationHomeVariable.setHomeAppCode("POSPRNSET");

        appSettingComtype = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "COMTYPE");
        appSettingComtype = appSettingComtype == null ? "A" : appSettingComtype;

        String internal = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "PRNINTERVAL");
        try {
            // PRNINTERVAL is stored in seconds and kept in milliseconds. For example, " 5 " gives
            // 5000. A missing or non-numeric value gives 3000, because the null or parse error is
            // caught.
            appSettingPrninterval = Integer.parseInt(internal.trim()) * 1000;
        } catch (Throwable throwable) {
            appSettingPrninterval = 3000;
        }

        applicationHomeVariable.setHomeAppCode("POSIOSET");
        appSettingDispUnitPrice = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DISPUNITPRICE");
        appSettingDispUnitPrice = appSettingDispUnitPrice == null ? NO : appSettingDispUnitPrice;
        appSettingPrnCharset = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "PRNCHARSET");
        appSettingPrnCharset = appSettingPrnCharset == null ? "" : appSettingPrnCharset;
        
        // Function-key mappings are read from the XPOS app settings, skipping group rows.
        List<EpAppSetting> epAppSettingList = EpbApplicationUtility.getEntityBeanResultList(EpAppSetting.class, 
                "SELECT * FROM EP_APP_SETTING WHERE APP_CODE = 'XPOS' AND REF_SET_ID = 'FUNCTIONKEY' AND GRP_FLG = 'N'",
                Arrays.asList());
        for (EpAppSetting epAppSetting : epAppSettingList) {
            if (epAppSetting.getSetString() != null && !"".equals(epAppSetting.getSetString())) {
                inputStringToFunctionKey.put(epAppSetting.getSetString(), epAppSetting.getSetId());
            }
        }
    }
    
    /**
     * Builds one map of XPOS settings. Organisation rows are loaded first and location rows
     * second, so a key present at both levels takes the location value. For example, org RETURN
     * "N" with location RETURN "Y" gives "Y". Keys absent at both levels read as null and fall
     * back to the defaults applied below.
     */
    private void initPosnAppSetting(String orgId, String locId) {
        String appCode = "XPOS";
        Map<String, String> posAppSetIdToValueMapping = new HashMap<String, String>();
        List<Object> beans = LocalPersistence.getResultList(EpAppSettingOrg.class,
                "SELECT APP_CODE, SET_ID, SET_STRING FROM EP_APP_SETTING_ORG WHERE APP_CODE = ? AND ORG_ID = ?", new Object[]{appCode, orgId});
        if (beans != null && !beans.isEmpty()) {
            for (Object bean : beans) {
                EpAppSettingOrg epAppSettingOrg = (EpAppSettingOrg) bean;
                posAppSetIdToValueMapping.put(epAppSettingOrg.getSetId(), epAppSettingOrg.getSetString());
            }
            beans.clear();
        }
        beans = LocalPersistence.getResultList(EpAppSettingLoc.class,
                "SELECT APP_CODE, SET_ID, SET_STRING FROM EP_APP_SETTING_LOC WHERE APP_CODE = ? AND LOC_ID = ?", new Object[]{appCode, locId});
        if (beans != null && !beans.isEmpty()) {
            for (Object bean : beans) {
                EpAppSettingLoc epAppSettingLoc = (EpAppSettingLoc) bean;
                posAppSetIdToValueMapping.put(epAppSettingLoc.getSetId(), epAppSettingLoc.getSetString());
            }
            beans.clear();
        }
        appSettingDepositEnableFlg = posAppSetIdToValueMapping.get("DEPOSIT");
        appSettingReturnEnableFlg = posAppSetIdToValueMapping.get("RETURN");
        appSettingSalesEnableFlg = posAppSetIdToValueMapping.get("SALES");
        appSettingPromptmgrFlg = posAppSetIdToValueMapping.get("PROMPTMGR");
        appSettingOpenCodeFlg = posAppSetIdToValueMapping.get("OPENCODE");
        appSettingWeightingFlg = posAppSetIdToValueMapping.get("WEIGHTING");
        appSettingWeightingType = posAppSetIdToValueMapping.get("WEIGHTINGTYPE");
        appSettingQtyType = posAppSetIdToValueMapping.get("QTYTYPE");
        // Worked example: pattern "GGGGQQQPPA" gives SKU 0 to 3, quantity 4 to 6, price 7 to 8 and
        // amount 9. Letters other than G, Q, P and A are skipped. Because the end index follows
        // the last occurrence, "GQG" gives SKU 0 to 2. Start indexes are written only while still
        // -1.
        if ("Y".equals(appSettingWeightingFlg) && (appSettingWeightingType != null && appSettingWeightingType.length() != 0)) {
            try {
                appSettingWeightingLenght = appSettingWeightingType.length();
                for (int i = 0; i < appSettingWeightingLenght; ++i) {
                    final String currStr = appSettingWeightingType.substring(i, i + 1);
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
            } catch (Throwable throwable) {
            }
        }
        appSettingTaxByLine = posAppSetIdToValueMapping.get("TAXLINE");
        appSettingPosReturn = posAppSetIdToValueMapping.get("POSRETURN");
        appSettingDiscPriceSetId = posAppSetIdToValueMapping.get("DISCPRICE");
        // DISCPRICE defaults to "Y" when absent, unlike most flags here, which default to "N".
        appSettingDiscPriceSetId = appSettingDiscPriceSetId == null ? "Y" : appSettingDiscPriceSetId;
        appSettingFirstLine = posAppSetIdToValueMapping.get("FIRSTLINE");
        // The touch-screen flag is fixed to "Y" and is not read from settings.
        appSettingTouchscreen = "Y";
        appSettingTraffic = posAppSetIdToValueMapping.get("TRAFFIC");
        appSettingChgPriceCont = posAppSetIdToValueMapping.get("CHGPRICECONT");
        appSettingMinPriceAppr = posAppSetIdToValueMapping.get("MINPRICEAPPR");
        appSettingMinPriceCont = posAppSetIdToValueMapping.get("CHGMINPRICECONT");
        appSettingUnpostCont = posAppSetIdToValueMapping.get("UNPOSTCONT");

        appSettingDcrpt = posAppSetIdToValueMapping.get("DCRPT");
        appSettingTwtaxinv = posAppSetIdToValueMapping.get("TWTAXINV");
        appSettingTwTaxInvPv = posAppSetIdToValueMapping.get("TWTAXINVPV");
        appSettingTwTaxInvPv = appSettingTwTaxInvPv == null ? "N" : appSettingTwTaxInvPv;
        appSettingTwTaxInvPrinter = posAppSetIdToValueMapping.get("TWTAXINVPRINTER");
        appSettingRetCont = posAppSetIdToValueMapping.get("RETCONT");
        appSettingRetCont = appSettingRetCont == null ? YES : appSettingRetCont;
        appSettingRetPayChangeMoney = posAppSetIdToValueMapping.get("RETPAY");
        // RETPAY defaults to "N", but the block below can force it to "Y".
        appSettingRetPayChangeMoney = appSettingRetPayChangeMoney == null ? NO : appSettingRetPayChangeMoney;

        //退回之后的找零是否是负数
        appSettingEnableReturnSvCont = posAppSetIdToValueMapping.get("RETURNSVCONT");
        appSettingReturnSvtypeId = posAppSetIdToValueMapping.get("RETURNSVTYID");
        appSettingReturnSvPmId = posAppSetIdToValueMapping.get("RETURNSVPMID");

        // With RETURNSVCONT "Y" and both the stored-value type and pay method id present, change
        // after a return is forced on, whatever RETPAY holds.
        if (YES.equals(appSettingEnableReturnSvCont)
                && appSettingReturnSvtypeId != null && appSettingReturnSvtypeId.length() != 0
                && appSettingReturnSvPmId != null && appSettingReturnSvPmId.length() != 0) {
            appSettingRetPayChangeMoney = YES;
        }
        String lineNoPerPageSetting = posAppSetIdToValueMapping.get("LINENOPERPAGE");
        if (lineNoPerPageSetting != null && !"".equals(lineNoPerPageSetting)) {
            // LINENOPERPAGE must be an integer when present. Integer.parseInt throws on other text
            // and nothing in this method catches it. When absent or empty, 6 lines per page are
            // used.
            appSettingLineNoPerPage = Integer.parseInt(lineNoPerPageSetting);
        } else {
            appSettingLineNoPerPage = 6;
        }
        appSettingChgDiscId = posAppSetIdToValueMapping.get("CHGDISCID");
        appSettingChgDiscId = appSettingChgDiscId == null ? "N" : appSettingChgDiscId;
        appSettingVipcont = posAppSetIdToValueMapping.get("VIPCONT");
        appSettingVipcont = appSettingVipcont == null ? "N" : appSettingVipcont;
        appSettingShopcont = posAppSetIdToValueMapping.get("SHOPCONT");
        appSettingShopcont = appSettingShopcont == null ? "N" : appSettingShopcont;
        String shopcontDaySetting = posAppSetIdToValueMapping.get("SHOPCONTDAY");
        if (shopcontDaySetting != null && !"".equals(shopcontDaySetting)) {
            // SHOPCONTDAY follows the same rule, with 0 days when absent.
            appSettingShopcontDay = Integer.parseInt(shopcontDaySetting);
        } else {
            appSettingShopcontDay = 0;
        }
        appSettingVipdiscr = posAppSetIdToValueMapping.get("VIPDISCR");
        appSettingVipdiscr = appSettingVipdiscr == null ? "N" : appSettingVipdiscr;
        appSettingPosDepositRet = posAppSetIdToValueMapping.get("POSDEPOSITRET");
        appSettingPosDepositRet = appSettingPosDepositRet == null ? "N" : appSettingPosDepositRet;
        appSettingDayendCont = posAppSetIdToValueMapping.get("DAYENDCONT");
        appSettingDayendCont = appSettingDayendCont == null ? "N" : appSettingDayendCont;
        appSettingPriceCont = posAppSetIdToValueMapping.get("PRICECONT");
        appSettingPriceCont = appSettingPriceCont == null ? "N" : appSettingPriceCont;
        appSettingPriceCurr = posAppSetIdToValueMapping.get("PRICECURR");
        appSettingPriceCurr = appSettingPriceCurr == null ? "N" : appSettingPriceCurr;
        appSettingReturnCont = posAppSetIdToValueMapping.get("RETURNCONT");
        appSettingReturnCont = appSettingReturnCont == null ? "N" : appSettingReturnCont;
        appSettingVipDisc = posAppSetIdToValueMapping.get("VIPDISC");
        appSettingVipDisc = appSettingVipDisc == null ? "N" : appSettingVipDisc;
        appSettingDcrptName = posAppSetIdToValueMapping.get("DCRPTNAME");
        appSettingDcrptName = appSettingDcrptName == null ? "" : appSettingDcrptName;
        appSettingDefPay = posAppSetIdToValueMapping.get("DEFPAY");
        appSettingDefPay = appSettingDefPay == null ? "A" : appSettingDefPay;
        appSettingOnline = posAppSetIdToValueMapping.get("ONLINE");
        appSettingOnline = appSettingOnline == null ? "N" : appSettingOnline;
        appSettingRtnpts = posAppSetIdToValueMapping.get("RTNPTS");
        appSettingRtnpts = appSettingRtnpts == null ? "N" : appSettingRtnpts;
        appSettingAskPres = posAppSetIdToValueMapping.get("ASKPRES");
        appSettingAskPres = appSettingAskPres == null ? "N" : appSettingAskPres;
        appSettingDefVip = posAppSetIdToValueMapping.get("DEFVIP");
        appSettingDefVip = appSettingDefVip == null ? "" : appSettingDefVip;
        appSettingRefreshpri = posAppSetIdToValueMapping.get("REFRESHPRI");
        appSettingRefreshpri = appSettingRefreshpri == null ? NO : appSettingRefreshpri;//REFRESHPRI
        appSettingVipex = posAppSetIdToValueMapping.get("VIPEXP");
        appSettingVipex = appSettingVipex == null ? NO : appSettingVipex;//VIPEXP
        appSettingFloat = posAppSetIdToValueMapping.get("FLOAT");
        appSettingFloat = appSettingFloat == null ? NO : appSettingFloat;//FLOAT
        appSettingVipupgrade = posAppSetIdToValueMapping.get("VIPUPGRADE");
        appSettingVipupgrade = appSettingVipupgrade == null ? NO : appSettingVipupgrade;//VIPUPGRADE

        appSettingWizard = posAppSetIdToValueMapping.get("WIZARD");

        appSettingWizard = appSettingWizard == null ? NO : appSettingWizard;//WIZARD

        appSettingNoChangeId = posAppSetIdToValueMapping.get("NOCHANGEID");
        appSettingNoChangeId = appSettingNoChangeId == null ? "" : appSettingNoChangeId;//NOCHANGEID

        appSettingNoChangeCont = posAppSetIdToValueMapping.get("NOCHANGECONT");
        appSettingNoChangeCont = appSettingNoChangeCont == null ? NO : appSettingNoChangeCont;

        appSettingNoShowHeadDisc = posAppSetIdToValueMapping.get("NOSHOWHEADDISC");

        appSettingNoShowHeadDisc = appSettingNoShowHeadDisc == null ? NO : appSettingNoShowHeadDisc;//NOSHOWHEADDISC

        appSettingNoShowRoundupItem = posAppSetIdToValueMapping.get("NOSHOWROUNDUPITEM");
        appSettingPromptZorePrice = posAppSetIdToValueMapping.get("PROMPTZEROPRICE");
        appSettingPromptZorePrice = appSettingPromptZorePrice == null ? NO : appSettingPromptZorePrice;//PROMPTZEROPRICE
        appSettingModifyCamItem = posAppSetIdToValueMapping.get("MODIFYCAMITEM");
        appSettingModifyCamItem = appSettingModifyCamItem == null ? NO : appSettingModifyCamItem;//MODIFYCAMITEM

        appSettingDiscPriceCont = posAppSetIdToValueMapping.get("DISCPRICECONT");
        appSettingDiscPriceCont = appSettingDiscPriceCont == null ? NO : appSettingDiscPriceCont;
        appSettingPrnDayEnd = posAppSetIdToValueMapping.get("PRNDAYEND");
        appSettingPrnDayEnd = appSettingPrnDayEnd == null ? NO : appSettingPrnDayEnd;
        String overpaySetting = posAppSetIdToValueMapping.get("OVERPAY");
        try {
            // OVERPAY must be a positive number. Zero, negatives, text and null (new BigDecimal
            // throws on null) all give 100. For example, "150" stays 150 and "0" becomes 100.
            appSettingOverPay = new BigDecimal(overpaySetting);
            if (appSettingOverPay == null || BigDecimal.ZERO.compareTo(appSettingOverPay) >= 0) {
                appSettingOverPay = new BigDecimal("100");
            }
        } catch (Throwable ex) {
            appSettingOverPay = new BigDecimal("100");
        }
        appSettingDepositTax = posAppSetIdToValueMapping.get("DEPOSITTAX");
        appSettingDepositTax = appSettingDepositTax == null ? NO : appSettingDepositTax;

        // Forced to "Y" here as well, whatever the field initializer held.
        appSettingPriceRefToDetailType = YES;

        appSettingScanVipCartCont = posAppSetIdToValueMapping.get("SCANVIPCARDCONT");
        appSettingScanVipCartCont = appSettingScanVipCartCont == null ? NO : appSettingScanVipCartCont;

        appSettingScanVipCartPF = posAppSetIdToValueMapping.get("SCANVIPCARDPF");
        appSettingScanVipCartPF = appSettingScanVipCartPF == null ? "" : appSettingScanVipCartPF;

        appSettingNoVipDisc = posAppSetIdToValueMapping.get("NOVIPDISC");
        appSettingNoVipDisc = appSettingNoVipDisc == null ? NO : appSettingNoVipDisc;

        appSettingNoVipPts = posAppSetIdToValueMapping.get("NOVIPPTS");
        appSettingNoVipPts = appSettingNoVipPts == null ? NO : appSettingNoVipPts;//NOVIPPTS

        appSettingEinvTW = posAppSetIdToValueMapping.get("EINVTW");
        appSettingEinvTW = appSettingEinvTW == null ? NO : appSettingEinvTW;

        appSettingEinvKey = posAppSetIdToValueMapping.get("EINVKEY");
        appSettingEinvKey = appSettingEinvKey == null ? "1234567890123456" : appSettingEinvKey;

        appSettingPpcardTopup = posAppSetIdToValueMapping.get("PPCARDTOPUP");
        appSettingPpcardTopup = appSettingPpcardTopup == null ? NO : appSettingPpcardTopup;

        appSettingPpcardStatusTopup = posAppSetIdToValueMapping.get("PPCARDSTATUSTOPUP");

        appSettingGenSaCont = posAppSetIdToValueMapping.get("GENSACONT");
        appSettingGenSaCont = appSettingGenSaCont == null ? EMPTY : appSettingGenSaCont;

        appSettingOpenDrawer = posAppSetIdToValueMapping.get("OPENDRAWER");
        appSettingOpenDrawer = appSettingOpenDrawer == null ? NO : appSettingOpenDrawer;

        appSettingDayendKeyinPsw = posAppSetIdToValueMapping.get("DAYENDKEYINPSW");
        appSettingDayendKeyinPsw = appSettingDayendKeyinPsw == null ? NO : appSettingDayendKeyinPsw;

        appSettingNumKeyCont = posAppSetIdToValueMapping.get("NUMKEYCONT");
        appSettingNumKeyCont = appSettingNumKeyCont == null ? NO : appSettingNumKeyCont;


        //Hot Key N1~n8
        appSettingN1 = posAppSetIdToValueMapping.get("N1");
        // Quick-amount keys N1 to N8 default to "10" through "80" in steps of ten when not
        // configured.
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
        // Return days stay as text, with "0" when absent.
        appSettingNetDays = appSettingNetDays == null ? "0" : appSettingNetDays;
        appSettingRetDoc = posAppSetIdToValueMapping.get("RETDOC");
        appSettingRetDoc = appSettingRetDoc == null ? NO : appSettingRetDoc; //RETDOC

        appSettingRetDocInv = posAppSetIdToValueMapping.get("RETDOCINV");

        appSettingPromptMgrPassCode = posAppSetIdToValueMapping.get("PROMPTMGRPASSCODE");
        appSettingPromptMgrPassCode = appSettingPromptMgrPassCode == null ? NO : appSettingPromptMgrPassCode;
        appSettingVip = posAppSetIdToValueMapping.get("VIP");
        appSettingVip = appSettingVip == null ? NO : appSettingVip;
        appSettingParsePayref = posAppSetIdToValueMapping.get("PARSEPAYREF");
        appSettingParsePayref = appSettingParsePayref == null ? NO : appSettingParsePayref;
        appSettingChargeCont = posAppSetIdToValueMapping.get("CHARGECONT");
        appSettingChargeCont = appSettingChargeCont == null ? NO : appSettingChargeCont;

        // The charge line is looked up only when CHARGECONT is "Y". CHARGEID must name a STKMAS
        // row with line type C, and CHARGERATE is parsed after removing commas and percent signs.
        // For example, "2.5%" gives 2.5 and "1,000" gives 1000. A rate that cannot be parsed
        // leaves appSettingChargeRate null.
        if (YES.equals(appSettingChargeCont)) {
            appSettingChargeId = posAppSetIdToValueMapping.get("CHARGEID");
            appSettingChargeId = appSettingChargeId == null ? EMPTY : appSettingChargeId;
            if (appSettingChargeId != null && !(appSettingChargeId.trim()).equals("")) {
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                        "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE = 'C'",
                        Arrays.asList(appSettingChargeId));
                if (stkmas != null) {
                    appSettingChargeName = stkmas.getName();
                    appSettingChargeUomId = stkmas.getUomId();

                    String chargeRateSetting = posAppSetIdToValueMapping.get("CHARGERATE");
                    try {
                        appSettingChargeRate = new BigDecimal(chargeRateSetting.replaceAll(",", "").replaceAll("%", ""));
                    } catch (Throwable throwable) {
                        System.out.println("error getting charge rate");
                    }
                }
            }
        }

        // Charging ends up enabled only when a charge id and a rate both survived. For example,
        // CHARGECONT "Y" with a valid CHARGEID but no CHARGERATE turns CHARGECONT back to "N".
        if (appSettingChargeId == null || (appSettingChargeId.trim()).equals("") || appSettingChargeRate == null) {
            appSettingChargeCont = NO;
        }

        // The second charge line has no enable flag of its own: a CHARGEAID naming a type-C stock
        // item is enough to load it.
        appSettingChargeAId = posAppSetIdToValueMapping.get("CHARGEAID");
        if (appSettingChargeAId != null && appSettingChargeAId.length() != 0) {
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE = 'C'",
                    Arrays.asList(appSettingChargeAId));
            if (stkmas != null) {
                appSettingChargeAName = stkmas.getName();
                appSettingChargeALineType = (stkmas.getLineType()) + EMPTY;
                appSettingChargeAUomId = stkmas.getUomId();
                String chargeRateSetting = posAppSetIdToValueMapping.get("CHARGEARATE");
                try {
                    appSettingChargeARate = new BigDecimal(chargeRateSetting.replaceAll(",", "").replaceAll("%", ""));
                } catch (Throwable throwable) {
                    System.out.println("error getting charge rate");
                }
            }
        }

        // The second charge is dropped by clearing its id whenever its rate is missing,
        // unparsable, zero or negative. A missing stock row leaves the rate null and clears it
        // too.
        if (appSettingChargeARate == null || BigDecimal.ZERO.compareTo(appSettingChargeARate) >= 0) {
            appSettingChargeAId = EMPTY;
        }

        appSettingCalcampay = posAppSetIdToValueMapping.get("CALCAMPAY");
        appSettingCalcampay = appSettingCalcampay == null ? NO : appSettingCalcampay;
        appSettingPaycloseHold = posAppSetIdToValueMapping.get("DAYCLOSEHOLD");
        appSettingDayendOfflineWork = posAppSetIdToValueMapping.get("DAYENDOFFLINEWROK");
        appSettingOnlyQuick = posAppSetIdToValueMapping.get("ONLYQUICK");
        appSettingRpt1Cont = posAppSetIdToValueMapping.get("RPT1CONT");
        appSettingRpt1Auto = posAppSetIdToValueMapping.get("RPT1AUTO");
        appSettingRpt1Preview = posAppSetIdToValueMapping.get("RPT1PREVIEW");
        appSettingRpt1File = posAppSetIdToValueMapping.get("RPT1FILE");
        appSettingStkName = posAppSetIdToValueMapping.get("STKNAME");
        appSettingDepositchgstk = posAppSetIdToValueMapping.get("DEPOSITCHGSTK");

        appSettingDefTransType = posAppSetIdToValueMapping.get("DEFTRANSTYPE");

        // Only A, E, G, H and J are accepted as default transaction types. Anything else,
        // including null, becomes "".
        if (!"A".equals(appSettingDefTransType)
                && !"E".equals(appSettingDefTransType)
                && !"G".equals(appSettingDefTransType)
                && !"H".equals(appSettingDefTransType)
                && !"J".equals(appSettingDefTransType)) {
            appSettingDefTransType = EMPTY;
        }

        appSettingQuickPick = posAppSetIdToValueMapping.get("QUICKPICK");
        appSettingBankBinnoCont = posAppSetIdToValueMapping.get("BANKBINNOCONT");

        appSettingReturnOnline = posAppSetIdToValueMapping.get("RETURNONLINE");
        appSettingRetdelete = posAppSetIdToValueMapping.get("RETDELETE");
        appSettingPpcardInput = posAppSetIdToValueMapping.get("PPCARDINPUT");

        appSettingMacLprRpt = posAppSetIdToValueMapping.get("MACLPRRPT");
        // MACLPRRPT is honoured only on Mac OS X; on other systems it is set to "N". On Mac, the
        // print port is replaced by the report file name from MacPrinter and the printer setting
        // is read.
        if ("Y".equals(appSettingMacLprRpt)) {
            String osName = System.getProperty("os.name");
            if (osName.indexOf("Mac OS X") < 0) {
                appSettingMacLprRpt = NO;
            } else {
                if (printPort != null && printPort.length() != 0) {
                    printPort = MacPrinter.getMacReportFileName(printPort);
                }
                appSettingMacLprRptPrn = posAppSetIdToValueMapping.get("MACLPRRPTPRN");
            }
        }

        //ROUNDUPCONT
        appSettingRoundupCont = posAppSetIdToValueMapping.get("ROUNDUPCONT");
        // Round-up needs ROUNDUPID to name a STKMAS row with line type C or N. The item's name,
        // unit and line type are cached, and an id with no matching row is cleared.
        if (YES.equals(appSettingRoundupCont)) {
            appSettingRoundupId = posAppSetIdToValueMapping.get("ROUNDUPID");
            if (appSettingRoundupId != null && !(appSettingRoundupId.trim()).equals("")) {
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                        "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE IN ('C', 'N')",
                        Arrays.asList(appSettingRoundupId));
                if (stkmas != null) {
                    appSettingRoundupName = stkmas.getName();
                    appSettingRoundupUomId = stkmas.getUomId();
                    appSettingRoundupLineType = (stkmas.getLineType()) + EMPTY;
                } else {
                    appSettingRoundupId = EMPTY;
                }
            }
        }
        // Round-up is enabled only while an id remains, so a missing or unmatched ROUNDUPID sets
        // ROUNDUPCONT to "N".
        if (appSettingRoundupId == null || (appSettingRoundupId.trim()).equals("")) {
            appSettingRoundupCont = NO;
        }
        //DEFPRICE
        appSettingDefPrice = posAppSetIdToValueMapping.get("DEFPRICE");
        //RPTHOLDCONT
        appSettingRptHoldCont = posAppSetIdToValueMapping.get("RPTHOLDCONT");
        //RPTHOLDPREVIEW
        appSettingRptHoldPreview = posAppSetIdToValueMapping.get("RPTHOLDPREVIEW");
        //RPTHOLDFILE
        appSettingRptHoldIreportFileName = posAppSetIdToValueMapping.get("RPTHOLDFILE");

        //POSDISCVOUCHER
        appSettingPosDiscVoucher = posAppSetIdToValueMapping.get("POSDISCVOUCHER");

        appSettingNostkIdCont = posAppSetIdToValueMapping.get("NOSTKIDCONT");

        //CAMNORETURN
        appSettingCamnoreturn = posAppSetIdToValueMapping.get("CAMNORETURN");

        //MPOSNORETURN
        appSettingMposnoreturn = posAppSetIdToValueMapping.get("MPOSNORETURN");
        appSettingPpcardContVip = posAppSetIdToValueMapping.get("PPCARDCONTVIP");

        appSettingCrossReturnCont = posAppSetIdToValueMapping.get("CROSSRETURNCONT");

        appSettingCrossRefundCont = posAppSetIdToValueMapping.get("CROSSREFUNDCONT");

        appSettingSpeicalKeyboard = posAppSetIdToValueMapping.get("SPEICALKEYBOARD");

        appSettingMinusQtyCont = posAppSetIdToValueMapping.get("MINUSQTYCONT");
        appSettingPrnTruncName = posAppSetIdToValueMapping.get("PRNTRUNC");

        //DADDR
        appSettingDaddr = posAppSetIdToValueMapping.get("DADDR");
        //ERRCODE
        appSettingErrCode = posAppSetIdToValueMapping.get("ERRCODE");


        //EMPID2
        appSettingEmpId2 = posAppSetIdToValueMapping.get("EMPID2");
        appSettingCustomizeCode = posAppSetIdToValueMapping.get("CUSTOMIZECODE");


        //svtax
        appSettingSvTaxCont = posAppSetIdToValueMapping.get("SVTAXCONT");
        appSettingSvclr = posAppSetIdToValueMapping.get("SVCLR");
        // SVTAXCONT stays "Y" only when SVTAXNOSTKID names a STKMAS row with line type C or N. A
        // blank or unmatched id sets the flag to "N", and an unmatched id is also cleared.
        if (YES.equals(appSettingSvTaxCont)) {
            appSettingSvTaxNoStkId = posAppSetIdToValueMapping.get("SVTAXNOSTKID");
            if (appSettingSvTaxNoStkId != null && !(appSettingSvTaxNoStkId.trim()).equals("")) {
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                        "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE IN ('C', 'N')",
                        Arrays.asList(appSettingSvTaxNoStkId));
                if (stkmas != null) {
                    appSettingSvTaxNoStkName = stkmas.getName();
                    appSettingSvTaxNoStkUomId = stkmas.getUomId();
                    appSettingSvTaxNoStkLineType = (stkmas.getLineType()) + EMPTY;
                } else {
                    appSettingSvTaxCont = NO;
                    appSettingSvTaxNoStkId = EMPTY;
                }
            } else {
                appSettingSvTaxCont = NO;
            }

            // collect the shop's coupon pay methods (ref type O)
            if (YES.equals(appSettingSvTaxCont) && "FRAGRANCE".equals(appSettingCustomizeCode)) {
                List<Object> entities = LocalPersistence.getResultList(PosPayMethod.class,
                        "SELECT * FROM POS_PAY_METHOD WHERE (PM_ID, ORG_ID) IN (SELECT PM_ID, ORG_ID FROM POS_SHOP_PAY_METHOD WHERE SHOP_ID = ?)",
                        new Object[]{shopId});
                if (!entities.isEmpty()) {
                    for (Object entity : entities) {
                        PosPayMethod posPayMethod = (PosPayMethod) entity;
                        if ("O".equals((posPayMethod.getRefType()) + EMPTY)) {
                            couponPayList.add(posPayMethod.getPmId());
                        }
                    }
                    entities.clear();
                }
            }
        }
        //SVTAXCONT end.

        //uniqgift app setting
        appSettingUniqgiftCont = posAppSetIdToValueMapping.get("UNIQGIFTCONT");
        appSettingUniqgiftUrl = posAppSetIdToValueMapping.get("UNIQGIFTURL");
        appSettingUniqgiftCode = posAppSetIdToValueMapping.get("UNIQGIFTCODE");
        appSettingUniqgiftMerchantCode = posAppSetIdToValueMapping.get("UNIQGIFTMERCHANTCODEE");
        appSettingUniqgiftShopCode = posAppSetIdToValueMapping.get("UNIQGIFTSHOPCODE");
        appSettingUniqgiftSecurityKey = posAppSetIdToValueMapping.get("UNIQGIFTSECURITYKEY");
        appSettingUniqgiftChannel = posAppSetIdToValueMapping.get("UNIQGIFTCHANNEL");
        appSettingUniqgiftPmId = posAppSetIdToValueMapping.get("UNIQGIFTPMID");
        // Vendor "A" is selected as soon as UNIQGIFTCONT is "Y". The URL, code, merchant code,
        // security key, channel and pay method id must all be non-empty before they are copied
        // into system properties and the sign-in with the shop code stores the work key. If any is
        // missing, the values are printed, with a non-empty security key shown as asterisks.
        appSettingSvvendor = YES.equals(appSettingUniqgiftCont) ? "A" : "";

        if ("A".equals(appSettingSvvendor)) {
            if (appSettingUniqgiftUrl == null || appSettingUniqgiftUrl.length() == 0
                    || appSettingUniqgiftCode == null || appSettingUniqgiftCode.length() == 0
                    || appSettingUniqgiftMerchantCode == null || appSettingUniqgiftMerchantCode.length() == 0
                    || appSettingUniqgiftSecurityKey == null || appSettingUniqgiftSecurityKey.length() == 0
                    || appSettingUniqgiftChannel == null || appSettingUniqgiftChannel.length() == 0
                    || appSettingUniqgiftPmId == null || appSettingUniqgiftPmId.length() == 0) {
                System.out.println("appSettingUniqgiftUrl=" + appSettingUniqgiftUrl
                        + ",appSettingUniqgiftCode=" + appSettingUniqgiftCode
                        + ",appSettingUniqgiftMerchantCode=" + appSettingUniqgiftMerchantCode
                        + ",appSettingUniqgiftSecurityKey="
                        + (appSettingUniqgiftSecurityKey == null || appSettingUniqgiftSecurityKey.length() == 0
                                ? appSettingUniqgiftSecurityKey : "******")
                        + ",appSettingUniqgiftChannel=" + appSettingUniqgiftChannel
                        + ",appSettingUniqgiftPmId=" + appSettingUniqgiftPmId);
            } else {
                System.setProperty("UNIQGIFTURL", appSettingUniqgiftUrl);
                System.setProperty("UNIQGIFTCODE", appSettingUniqgiftCode);
                System.setProperty("UNIQGIFTMERCHANTCODEE", appSettingUniqgiftMerchantCode);
                System.setProperty("UNIQGIFTSECURITYKEY", appSettingUniqgiftSecurityKey);
                System.setProperty("UNIQGIFTCHANNEL", appSettingUniqgiftChannel);
                System.setProperty("UNIQGIFTPMID", appSettingUniqgiftPmId);
                appSettingSvworkkey = EpbPos3rdApi.signIn(appSettingUniqgiftShopCode);
            }
        }

        appSettingMoomentsCont = posAppSetIdToValueMapping.get("MOOMENTSCONT");
        // The MOOMENTS settings are read only when MOOMENTSCONT is "Y", and all four values are
        // required. When one is missing, the flag becomes "N" and the values are printed. The
        // terminal id is published under the property name MOOMENTSPOSTERMINALID, which differs
        // from its setting key.
        if (YES.equals(appSettingMoomentsCont)) {
            appSettingMoomentsUrl = posAppSetIdToValueMapping.get("MOOMENTSURL");
            appSettingMoomentsClientId = posAppSetIdToValueMapping.get("MOOMENTSCLIENTID");
            appSettingMoomentsPmId = posAppSetIdToValueMapping.get("MOOMENTSPMID");
            appSettingMoomentsTerminalId = posAppSetIdToValueMapping.get("MOOMENTSTERMINALID");
            if (appSettingMoomentsUrl == null || appSettingMoomentsUrl.length() == 0
                    || appSettingMoomentsClientId == null || appSettingMoomentsClientId.length() == 0
                    || appSettingMoomentsPmId == null || appSettingMoomentsPmId.length() == 0
                    || appSettingMoomentsTerminalId == null || appSettingMoomentsTerminalId.length() == 0) {
                appSettingMoomentsCont = NO;
                System.out.println("appSettingMoomentsUrl=" + appSettingMoomentsUrl
                        + ",appSettingMoomentsClientId=" + appSettingMoomentsClientId
                        + ",appSettingMoomentsPmId=" + appSettingMoomentsPmId
                        + ",appSettingMoomentsTerminalId=" + appSettingMoomentsTerminalId);
            } else {
                System.setProperty("MOOMENTSURL", appSettingMoomentsUrl);
                System.setProperty("MOOMENTSCLIENTID", appSettingMoomentsClientId);
                System.setProperty("MOOMENTSPMID", appSettingMoomentsPmId);
                System.setProperty("MOOMENTSPOSTERMINALID", appSettingMoomentsTerminalId);
            }
        }

        appSettingSvSell = posAppSetIdToValueMapping.get("SVSELL");
        appSettingSvPrefix = posAppSetIdToValueMapping.get("SVPREFIX");
        appSettingSvPrefix = appSettingSvPrefix == null ? EMPTY : appSettingSvPrefix;
        // Selling stored value needs a prefix and an active SVTAX setup with a stock id. It
        // therefore has to run after the SVTAX block; if either condition fails, SVSELL becomes
        // "N".
        if (YES.equals(appSettingSvSell)) {
            if (appSettingSvPrefix == null || appSettingSvPrefix.length() == 0) {
                appSettingSvSell = NO;
            }
            if (!YES.equals(appSettingSvTaxCont) ||
                    appSettingSvTaxNoStkId == null || appSettingSvTaxNoStkId.length() == 0) {
                appSettingSvSell = NO;
            }
        }
        appSettingCardVendor = posAppSetIdToValueMapping.get("EXTCARDVENDOR");
        
        appSettingCampMul = posAppSetIdToValueMapping.get("CAMPMUL");
        // if CAMPMUL=Y, CALCAMPAY must be Y
        if (YES.equals(appSettingCampMul)) {
            appSettingCalcampay = YES;
        }

        String redeemamtdiscount = posAppSetIdToValueMapping.get("REDEEMAMTDISCOUNT");
        // The redeem discount must lie between 0 and 100 inclusive. For example, "80" stays 80,
        // while "-5", "120", text or a missing value give 100.
        if (redeemamtdiscount != null && redeemamtdiscount.length() != 0) {
            try {
                appSettingRedeemdiscount = new BigDecimal(redeemamtdiscount);
                if (ZERO.compareTo(appSettingRedeemdiscount) > 0
                        || HUNDRED.compareTo(appSettingRedeemdiscount) < 0) {
                    appSettingRedeemdiscount = HUNDRED;
                }
            } catch (Throwable throwable) {
                System.out.println("error getting redeem discount rate");
                appSettingRedeemdiscount = HUNDRED;
            }
        } else {
            appSettingRedeemdiscount = HUNDRED;
        }
        appSettingCreateVip = posAppSetIdToValueMapping.get("CREATEVIP");

        // add channel id here
        appSettingLoginPosEmp = posAppSetIdToValueMapping.get("LOGINPOSEMP");
        appSettingChannelId = posAppSetIdToValueMapping.get("CHANNELID");
        appSettingChannelSecret = posAppSetIdToValueMapping.get("CHANNELSECRET");



        // add upload pos data flag here
        appSettingUploadPosData = posAppSetIdToValueMapping.get("UPLOADPOSDATA");
        // Uploading POS data is on by default: only a null value becomes "Y", and an empty stored
        // value stays empty.
        if (appSettingUploadPosData == null) {
            appSettingUploadPosData = YES;
        }

        appSettingCashRegisterApiPmId = posAppSetIdToValueMapping.get("CASHREGAPIPMID");
        appSettingCashRegisterApiComPort = posAppSetIdToValueMapping.get("CASHREGAPICOMPORT");

        // The cash register API needs both a pay method id and a port whose upper-cased text
        // starts with "COM". For example, "com3" is accepted and kept as written, while "LPT1" or
        // a missing port clears both values.
        if (appSettingCashRegisterApiPmId == null || appSettingCashRegisterApiPmId.length() == 0) {
            appSettingCashRegisterApiPmId = EMPTY;
            appSettingCashRegisterApiComPort = EMPTY;
        } else if (appSettingCashRegisterApiComPort == null || appSettingCashRegisterApiComPort.length() == 0
                || !(appSettingCashRegisterApiComPort.toUpperCase()).startsWith("COM")) {
            appSettingCashRegisterApiPmId = EMPTY;
            appSettingCashRegisterApiComPort = EMPTY;
        }
        appSettingSaleChargeDist = posAppSetIdToValueMapping.get("SALECHARGEDIST");

        appSettingRetNetPrice = posAppSetIdToValueMapping.get("RETNETPRICE");
        appSettingRetOriRpt = posAppSetIdToValueMapping.get("RETORIRPT");

        // return api is enabled when RETURNAPI is longer than 6 characters
        appSettingReturnApi = posAppSetIdToValueMapping.get("RETURNAPI");
        if (appSettingReturnApi != null && appSettingReturnApi.length() > 6) {
            appSettingEnableReturnApi = YES;
        } else {
            appSettingEnableReturnApi = NO;
        }

        //EXCHANGE
        appSettingExchange = posAppSetIdToValueMapping.get("EXCHANGE");

        //PPCARDRETURN
        appSettingPpcardReturn = posAppSetIdToValueMapping.get("PPCARDRETURN");


        //POPUPBATCHCONT
        appSettingPopupBatchCont = posAppSetIdToValueMapping.get("POPUPBATCHCONT");

        //XRPTNAME
        appSettingXrptName = posAppSetIdToValueMapping.get("XRPTNAME");
        appSettingXrptNamePv = posAppSetIdToValueMapping.get("XRPTNAMEPV");

        //HOLDONLINE
        appSettingHoldonline = posAppSetIdToValueMapping.get("HOLDONLINE");
        //dailytake
        appSettingDailyTake = posAppSetIdToValueMapping.get("DAILYTAKE");
        appSettingDailyTake = appSettingDailyTake == null ? NO : appSettingDailyTake;
        //full take
        appSettingFullTake = posAppSetIdToValueMapping.get("FULLTAKE");
        appSettingFullTake = appSettingFullTake == null ? YES : appSettingFullTake;

        appSettingG2Kg = posAppSetIdToValueMapping.get("G2KG");
        appSettingG2Kg = appSettingG2Kg == null ? YES : appSettingG2Kg;

        //RPTJOBCONT
        appSettingRptJobCont = posAppSetIdToValueMapping.get("RPTJOBCONT");
        //RPTJOBFILE
        appSettingRptJobFile = posAppSetIdToValueMapping.get("RPTJOBFILE");

        //RPTINVTRNICONT
        appSettingRptInvtrniCont = posAppSetIdToValueMapping.get("RPTINVTRNICONT");
        //RPTINVTRNIFILE
        appSettingRptInvtrniFile = posAppSetIdToValueMapping.get("RPTINVTRNIFILE");

        //RPTINVTRNTCONT
        appSettingRptInvtrntCont = posAppSetIdToValueMapping.get("RPTINVTRNTCONT");
        //RPTINVTRNTFILE
        appSettingRptInvtrntFile = posAppSetIdToValueMapping.get("RPTINVTRNTFILE");

        //RPTINVTAKE
        appSettingRptTakeCont = posAppSetIdToValueMapping.get("RPTINVTAKECONT");
        appSettingRptTakeFile = posAppSetIdToValueMapping.get("RPTINVTAKEFILE");
        appSettingRptTakeList = posAppSetIdToValueMapping.get("RPTINVTAKELIST");

        //RPTREPLENISH
        appSettingRptReplenishCont = posAppSetIdToValueMapping.get("RPTREPLENISHCONT");
        appSettingRptReplenishFile = posAppSetIdToValueMapping.get("RPTREPLENISHFILE");

        //RPTDEPOSITORYCONT
        appSettingRptDepositoryCont = posAppSetIdToValueMapping.get("RPTDEPOSITORYCONT");
        appSettingRptDepositFile = posAppSetIdToValueMapping.get("RPTDEPOSITFILE");
        appSettingRptCollectFile = posAppSetIdToValueMapping.get("RPTCOLLECTFILE");

        //SVCOLSELL
        appSettingSvColSellCont = posAppSetIdToValueMapping.get("SVCOLSELL");
        appSettingSvColNoStkId = posAppSetIdToValueMapping.get("SVCOLNOSTKID");
        appSettingSvColNoStkIdRedeem = posAppSetIdToValueMapping.get("SVCOLNOSTKIDX");
        if (appSettingSvColNoStkIdRedeem == null || appSettingSvColNoStkIdRedeem.length() == 0) {
            // The redeem stock id falls back to the sell stock id when SVCOLNOSTKIDX is absent or
            // empty.
            appSettingSvColNoStkIdRedeem = appSettingSvColNoStkId;
        }
        appSettingSvColClr = posAppSetIdToValueMapping.get("SVCOLCLR");
        appSettingDayendZeroLine = posAppSetIdToValueMapping.get("DAYENDZEROLINE");

        appSettingEasiposCont = posAppSetIdToValueMapping.get("EASIPOSCONT");
        // The EASIPOS settings are used only when the URL has at least eight characters and a pay
        // method id is present. When they pass, the URL, shopId, posNo, pay method id and currId
        // are published as system properties. System.setProperty rejects null values, so those
        // shop and currency fields must be loaded first.
        if (YES.equals(appSettingEasiposCont)) {
            appSettingEasiposUrl = posAppSetIdToValueMapping.get("EASIPOSURL");
            appSettingEasiposPmId = posAppSetIdToValueMapping.get("EASIPOSPMID");
            if (appSettingEasiposUrl == null || appSettingEasiposUrl.length() < 8) {
                appSettingEasiposCont = NO;
            }

            if (appSettingEasiposPmId == null || appSettingEasiposPmId.length() == 0) {
                appSettingEasiposCont = NO;
            }

            if (YES.equals(appSettingEasiposCont)) {
                System.setProperty("EASIPOSURL", appSettingEasiposUrl);
                System.setProperty("EASIPOSSHOPID", shopId);
                System.setProperty("EASIPOSNO", posNo);
                System.setProperty("EASIPOSPMID", appSettingEasiposPmId);
                System.setProperty("EASIPOSHOMECURRID", currId);
            }
        }

        posAppSetIdToValueMapping.clear();
    }

    /*
     * This method parse the COM port parameters string, 
     * and set all parameters into a COM port parameter object
     *
     */
    public COMPortParameters parseCOMPortParametersString(String comPortParametersString) {
        COMPortParameters comPortParameters = null;
        StringTokenizer strTokenizer = null;
        //If comPortParametersString has 5 items,
        //each item separate by "/",
        //and each item all has valid values

        if (comPortParametersString == null
                || comPortParametersString.equals("")) {
            return null;
        }

        strTokenizer = new StringTokenizer(comPortParametersString, "/");

        // "9600/8/1/NONE" has four parts and is rejected here before any part is read.
        if (strTokenizer.countTokens() != COM_PORT_PARAMETER_NUMBER) {
            return null;
        }

        comPortParameters = new COMPortParameters();

        strTokenizer = new StringTokenizer(comPortParametersString, "/");

        //1st item should be the baud rate
        String baudRate = strTokenizer.nextToken();

        if (baudRate == null || baudRate.trim().equals("")) {
            return null;
        }

        // Only the listed standard rates are accepted; "14400", for example, returns null.
        if (!baudRate.trim().equals("1200")
                && !baudRate.trim().equals("2400")
                && !baudRate.trim().equals("4800")
                && !baudRate.trim().equals("9600")
                && !baudRate.trim().equals("19200")
                && !baudRate.trim().equals("38400")
                && !baudRate.trim().equals("57600")
                && !baudRate.trim().equals("115200")) {
            return null;
        }

        comPortParameters.setBaudRates(Integer.parseInt(baudRate));

        //2nd item should be the data bits
        String dataBits = strTokenizer.nextToken();

        // Data bits must be a single character from 5 to 8.
        if (dataBits == null || dataBits.trim().equals("")
                || dataBits.trim().length() != 1) {
            return null;
        }

        if (dataBits.trim().equals("5")) {
            comPortParameters.setDataBits(5);
        } else if (dataBits.trim().equals("6")) {
            comPortParameters.setDataBits(6);
        } else if (dataBits.trim().equals("7")) {
            comPortParameters.setDataBits(7);
        } else if (dataBits.trim().equals("8")) {
            comPortParameters.setDataBits(8);
        } else {
            return null;
        }

        //3rd item should be the stop bits
        String stopBits = strTokenizer.nextToken();
        if (stopBits == null || stopBits.trim().equals("")) {
            return null;
        }
        // Only the three listed stop-bit texts are accepted, each mapped to its own code.
        if (stopBits.trim().equals("1")) {
            comPortParameters.setStopBits(1);
        } else if (stopBits.trim().equals("2")) {
            comPortParameters.setStopBits(2);
        } else if (stopBits.trim().equals("15")) {
            comPortParameters.setStopBits(3);
        } else {
            return null;
        }

        //4th item is parity schema
        String paritySchema = strTokenizer.nextToken();
        if (paritySchema == null || paritySchema.trim().equals("")) {
            return null;
        }
        // Parity names are matched without regard to case, so "odd" gives 1, and NONE to SPACE map
        // to 0 to 4.
        if (paritySchema.trim().toUpperCase().equals("NONE")) {
            comPortParameters.setParitySchema(0);
        } else if (paritySchema.trim().toUpperCase().equals("ODD")) {
            comPortParameters.setParitySchema(1);
        } else if (paritySchema.trim().toUpperCase().equals("EVEN")) {
            comPortParameters.setParitySchema(2);
        } else if (paritySchema.trim().toUpperCase().equals("MARK")) {
            comPortParameters.setParitySchema(3);
        } else if (paritySchema.trim().toUpperCase().equals("SPACE")) {
            comPortParameters.setParitySchema(4);
        } else {
            return null;
        }

        //5th item is flow control
        String flowControl = strTokenizer.nextToken();
        if (flowControl == null || flowControl.trim().equals("")) {
            return null;
        }
        // Flow-control names are matched without regard to case, each mapped to the fixed code
        // shown for setFlowControl. Any other name, such as "RTSCTS", returns null.
        if (flowControl.trim().toUpperCase().equals("NONE")) {
            comPortParameters.setFlowControl(0);
        } else if (flowControl.trim().toUpperCase().equals("RTSCTS_IN")) {
            comPortParameters.setFlowControl(1);
        } else if (flowControl.trim().toUpperCase().equals("RTSCTS_OUT")) {
            comPortParameters.setFlowControl(2);
        } else if (flowControl.trim().toUpperCase().equals("XONXOFF_IN")) {
            comPortParameters.setFlowControl(4);
        } else if (flowControl.trim().toUpperCase().equals("XONXOFF_OUT")) {
            comPortParameters.setFlowControl(8);
        } else {
            return null;
        }

        return comPortParameters;
    }

    public COMPortParameters getCashCOMPortParameters() {
        if (custDispPriceCommand == null) {
            return null;
        }

        return parseCOMPortParametersString(custDispPriceCommand);
    }

    public COMPortParameters getCustomerDisplayCOMPortParameters() {
        if (custDispTotalCommand == null) {
            return null;
        }

        return parseCOMPortParametersString(custDispTotalCommand);
    }

    public COMPortParameters getBarCodeScannerCOMPortParameters() {
        if (custDispPayCommand == null) {
            return null;
        }

        return parseCOMPortParametersString(custDispPayCommand);
    }

    public COMPortParameters getMagneticCardScannerCOMPortParameters() {
        if (custDispChangeCommand == null) {
            return null;
        }

        return parseCOMPortParametersString(custDispChangeCommand);
    }

    /**
     * Returns the cash drawer port trimmed and upper-cased when it is a COM port. For example, "
     * com2 " gives "COM2", while "LPT1", null or blank give null.
     */
    public String getCashCOMPortName() {
        if (cashPort == null || cashPort.trim().equals("")) {
            return null;
        }

        if (!cashPort.trim().toUpperCase().startsWith("COM")) {
            return null;
        }

        return cashPort.trim().toUpperCase();
    }

    /**
     * Same rule for the customer display port: a blank port or one not starting with COM gives
     * null.
     */
    public String getCustomerDisplayCOMPortName() {
        if (custDispPort == null || custDispPort.trim().equals("")) {
            return null;
        }

        if (!custDispPort.trim().toUpperCase().startsWith("COM")) {
            return null;
        }

        return custDispPort.trim().toUpperCase();
    }

    /**
     * Same rule for the bar code scanner port, which may be null when the IO model leaves it
     * unset.
     */
    public String getBarCodeScannerCOMPortName() {
        if (barCodeScannerCOMPort == null
                || barCodeScannerCOMPort.trim().equals("")) {
            return null;
        }

        if (!barCodeScannerCOMPort.trim().toUpperCase().startsWith("COM")) {
            return null;
        }

        return barCodeScannerCOMPort.trim().toUpperCase();
    }

    /**
     * Same rule for the magnetic card reader port, which is also copied from the IO model without
     * a default.
     */
    public String getMagneticCardScannerCOMPortName() {
        if (magneticCardScannerCOMPort == null
                || magneticCardScannerCOMPort.trim().equals("")) {
            return null;
        }

        if (!magneticCardScannerCOMPort.trim().toUpperCase().startsWith("COM")) {
            return null;
        }

        return magneticCardScannerCOMPort.trim().toUpperCase();
    }
}
