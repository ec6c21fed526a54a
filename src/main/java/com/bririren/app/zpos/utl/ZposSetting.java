package com.bririren.app.zpos.utl;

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
import com.bririren.pst.entity.PosRegIo;
import com.bririren.pst.entity.PosRegMas;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.bririren.app.xpos.utl.MacPrinter;
import com.bririren.app.xpos.utl.COMPortParameters;

/**
 *
 * This class is used to store POS terminal environment setting.
 */
public final class ZposSetting {

    /**
     * Variable <code>LOG</code> is used to storing instance of logging
     */
    private static final Log LOG = LogFactory.getLog(ZposSetting.class);
    /**
     * Variable <code>STRING_YES</code> is used to storing string Y
     */
    private static final String STRING_YES = "Y";
    /**
     * Variable <code>STRING_NO</code> is used to storing string N
     */
    private static final String STRING_NO = "N";
    /**
     * Variable <code>NO</code> is used to storing character N
     */
    private static final Character NO = 'N';
    /**
     * Variable <code>EMPTY</code> is used to storing empty string
     */
    private static final String EMPTY = "";
    /**
     * Variable <code>COMMA</code> is used to storing comma
     */
    private static final String COMMA = ",";
    /**
     * Variable <code>PERCENTAGE</code> is used to storing percentage
     */
    private static final String PERCENTAGE = "%";
    /**
     * Variable <code>POSVIP</code> is used to storing POSVIP variable
     */
    private static final String POSVIP = "POSVIP";
    /**
     * Variable <code>posAppSetIdToValueMapping</code> is used to storing POS mapping
     */
    public Map<String, String> posAppSetIdToValueMapping = new HashMap<String, String>();
    /**
     * Variable <code>vipAppSetIdToValueMapping</code> is used to storing VIP mapping
     */
    public Map<String, String> vipAppSetIdToValueMapping = new HashMap<String, String>();
    /**
     * Variable <code>sysSetIdToValueMapping</code> is used to storing system mapping
     */
    public Map<String, String> sysSetIdToValueMapping = new HashMap<String, String>();
    /**
     * Variable <code>orgId</code> is used to storing organization id
     */
    public String orgId;
    /**
     * Variable <code>orgName</code> is used to storing organization name
     */
    public String orgName;
    /**
     * Variable <code>locId</code> is used to storing location ID
     */
    public String locId;
    /**
     * Variable <code>appCode</code> is used to storing application code
     */
    public String appCode;
    /**
     * Variable <code>locName</code> is used to storing location name
     */
    public String locName;
    /**
     * Variable <code>locRemark</code> is used to storing location remark
     */
    public String locRemark;
    /**
     * Variable <code>siteNum</code> is used to storing site number
     */
    public String siteNum;
    /**
     * Variable <code>userId</code> is used to storing user ID
     */
    public String userId;
    /**
     * Variable <code>userName</code> is used to storing user name
     */
    public String userName;
    /**
     * Variable <code>empId</code> is used to storing employee ID
     */
    public String empId;
    /**
     * Variable <code>adjustStatus</code> is used to storing adjust status
     */
    public String adjustStatus = STRING_NO;
    /**
     * Variable <code>adjustDate</code> is used to storing adjust date
     */
    public Date adjustDate = new Date();
    /**
     * Variable <code>posNo</code> is used to storing POS no
     */
    public String posNo;
    public boolean addingDocument = false;
    /**
     * Variable <code>masNo</code> is used to storing master no
     */
    public int masNo;
    /**
     * Variable <code>lastTransactionDate</code> is used to storing last transaction date
     */
    public Date lastTransactionDate;
    /**
     * Variable <code>privilegeUserId</code> is used to storing privilege user ID
     */
    public String privilegeUserId;
    /**
     * Variable <code>discCalType</code> is used to storing discount calculation type
     */
    public String discCalType;
    /**
     * Variable <code>defDiscChr</code> is used to storing default discount in character
     */
    public String defDiscChr;
    /**
     * Variable <code>defDiscNum</code> is used to storing default discount in number
     */
    public BigDecimal defDiscNum;
    /**
     * Variable <code>attrValidate</code> is used to storing att validate
     */
    public String attrValidate;
    /**
     * Variable <code>attrsepFormat</code> is used to storing att separator format
     */
    public String attrsepFormat;
    /**
     * Variable <code>shopId</code> is used to storing shop ID
     */
    public String shopId;
    /**
     * Variable <code>shopName</code> is used to storing shop name
     */
    public String shopName;
    /**
     * Variable <code>shopNameLang</code> is used to storing shop name in language
     */
    public String shopNameLang;
    /**
     * Variable <code>pmId</code> is used to storing payment method ID
     */
    public String pmId;
    /**
     * Variable <code>coRegNo</code> is used to storing co registration no.
     */
    public String coRegNo;
    /**
     * Variable <code>shopTaxRegNo</code> is used to storing shop tax registration no.
     */
    public String shopTaxRegNo;
    /**
     * Variable <code>currId</code> is used to storing currency ID
     */
    public String currId;
    /**
     * Variable <code>currRate</code> is used to storing currency rate
     */
    public BigDecimal currRate = ZposConstants.ONE;
    /**
     * Variable <code>currRoundPoint</code> is used to storing currency round point
     */
    public int currRoundPoint;
    /**
     * Variable <code>taxId</code> is used to storing tax ID
     */
    public String taxId;
    /**
     * Variable <code>taxFlg</code> is used to storing tax flagging
     */
    public String taxFlg;
    /**
     * Variable <code>taxRate</code> is used to storing tax rate
     */
    public BigDecimal taxRate;
    /**
     * Variable <code>cmbpluFlg</code> is used to storing PLU combination flagging
     */
    public String cmbpluFlg;
    /**
     * Variable <code>shoptypeId</code> is used to storing shop type ID
     */
    public String shoptypeId;
    /**
     * Variable <code>storeId</code> is used to storing store ID
     */
    public String storeId;
    /**
     * Variable <code>vipPtsFlg</code> is used to storing VIP points flagging
     */
    public String vipPtsFlg;
    /**
     * Variable <code>minpriceCtlFlg</code> is used to storing min price controlling flagging
     */
    public Character minpriceCtlFlg;
    /**
     * Variable <code>shopType</code> is used to storing shop type
     */
    public Character shopType;
    /**
     * Variable <code>verifyFloatFlg</code> is used to storing verifying float flagging
     */
    public Character verifyFloatFlg;
    /**
     * Variable <code>floatAmount</code> is used to storing float amount
     */
    public BigDecimal floatAmount;
    /**
     * Variable <code>detailPoint</code> is used to storing detail point
     */
    public short detailPoint;
    /**
     * Variable <code>detailRoundType</code> is used to storing detail round type
     */
    public short detailRoundType;
    /**
     * Variable <code>headPoint</code> is used to storing head point
     */
    public short headPoint;
    /**
     * Variable <code>headRoundType</code> is used to storing head round type
     */
    public short headRoundType;
    /**
     * Variable <code>qtyPoint</code> is used to storing quantity point
     */
    public short qtyPoint;
    /**
     * Variable <code>qtyRoundType</code> is used to storing quantity round type
     */
    public short qtyRoundType;
    /**
     * Variable <code>invCtlFlg</code> is used to storing inventory controlling flag
     */
    public String invCtlFlg;
    /**
     * Variable <code>docIdType</code> is used to storing document ID type
     */
    public String docIdType;
    /**
     * Variable <code>address1</code> is used to storing address in line 1
     */
    public String address1;
    /**
     * Variable <code>address2</code> is used to storing address in line 2
     */
    public String address2;
    /**
     * Variable <code>address3</code> is used to storing address in line 3
     */
    public String address3;
    /**
     * Variable <code>address4</code> is used to storing address in line 4
     */
    public String address4;
    /**
     * Variable <code>cityId</code> is used to storing city ID
     */
    public String cityId;
    /**
     * Variable <code>stateId</code> is used to storing state ID
     */
    public String stateId;
    /**
     * Variable <code>countryId</code> is used to storing country ID
     */
    public String countryId;
    /**
     * Variable <code>postalcode</code> is used to storing postal code
     */
    public String postalcode;
    /**
     * Variable <code>phone</code> is used to storing phone number
     */
    public String phone;
    /**
     * Variable <code>fax</code> is used to storing fax
     */
    public String fax;
    /**
     * Variable <code>emailAddr</code> is used to storing email address
     */
    public String emailAddr;
    /**
     * Variable <code>zoneId</code> is used to storing zone ID
     */
    public String zoneId;
    /**
     * Variable <code>pic</code> is used to storing pic
     */
    public String pic;
    /**
     * Variable <code>shopRemark</code> is used to storing shop remark
     */
    public String shopRemark;
    /**
     * Variable <code>deptId</code> is used to storing department ID
     */
    public String deptId;
    /**
     * Variable <code>salutatory1</code> is used to storing salutatory in line 1
     */
    public String salutatory1;
    /**
     * Variable <code>salutatory2</code> is used to storing salutatory in line 2
     */
    public String salutatory2;
    /**
     * Variable <code>loginShopEmpId</code> is used to storing login shop employee ID
     */
    public String loginShopEmpId;
    /**
     * Variable <code>loginShopEmpName</code> is used to storing login shop employee name
     */
    public String loginShopEmpName;
    /**
     * Variable <code>docIdSeparator</code> is used to storing document ID separator
     */
    public String docIdSeparator = EMPTY;

    /**
     * Variable <code>isCashBox</code> is used to storing cash box
     */
    public String isCashBox;
    /**
     * Variable <code>isCustDisp</code> is used to storing pole display
     */
    public String isCustDisp;
    /**
     * Variable <code>isPrint</code> is used to storing printer
     */
    public String isPrint;
    /**
     * Variable <code>printPort</code> is used to storing printer port
     */
    public String printPort;
    /**
     * Variable <code>cashPort</code> is used to storing cash port
     */
    public String cashPort;
    /**
     * Variable <code>cashCommand</code> is used to storing cash command
     */
    public String cashCommand;
    /**
     * Variable <code>custDispPort</code> is used to storing cust pole display port
     */
    public String custDispPort;
    /**
     * Variable <code>custDispLineSize</code> is used to storing cust pole display line size
     */
    public int custDispLineSize;
    /**
     * Variable <code>custDispComand1</code> is used to storing cust pole display command 1
     */
    public String custDispComand1;
    /**
     * Variable <code>custDispComand2</code> is used to storing cust pole display command 2
     */
    public String custDispComand2;
    /**
     * Variable <code>dispPriceCmd</code> is used to storing display price cmd
     */
    public String dispPriceCmd;
    /**
     * Variable <code>dispTotalCmd</code> is used to storing display total cmd
     */
    public String dispTotalCmd;
    /**
     * Variable <code>dispPayCmd</code> is used to storing display pay command
     */
    public String dispPayCmd;
    /**
     * Variable <code>dispChangeCmd</code> is used to storing display change command
     */
    public String dispChangeCmd;
    /**
     * Variable <code>dispComand1</code> is used to storing display command 1
     */
    public String dispComand1;
    /**
     * Variable <code>dispComand2</code> is used to storing display command 2
     */
    public String dispComand2;
    /**
     * Variable <code>custDispBlineComand</code> is used to storing bline command
     */
    public String custDispBlineComand;
    /**
     * Variable <code>custDispClineComand</code> is used to storing cline command
     */
    public String custDispClineComand;
    /**
     * Variable <code>barCodeScannerCOMPort</code> is used to storing barcode scanner COM port
     */
    public String barCodeScannerCOMPort;
    /**
     * Variable <code>magneticCardScannerCOMPort</code> is used to storing magnetic card scanner COM port
     */
    public String magneticCardScannerCOMPort;

    /**
     * Variable <code>custDispInitCommand</code> is used to storing cust pole display init command
     */
    public String custDispInitCommand;
    /**
     * Variable <code>custDispType</code> is used to storing pole display type
     */
    public String custDispType;
    /**
     * Variable <code>custDispPriceCommand</code> is used to pole display storing price command
     */
    public String custDispPriceCommand;
    /**
     * Variable <code>custDispPriceTitle</code> is used to pole display storing price title
     */
    public String custDispPriceTitle;
    /**
     * Variable <code>custDispTotalCommand</code> is used to pole display storing total command
     */
    public String custDispTotalCommand;
    /**
     * Variable <code>custDispTotalTitle</code> is used to pole display storing total title
     */
    public String custDispTotalTitle;
    /**
     * Variable <code>custDispPayCommand</code> is used to pole display storing pay command
     */
    public String custDispPayCommand;
    /**
     * Variable <code>custDispPayTitle</code> is used to pole display storing pay title
     */
    public String custDispPayTitle;
    /**
     * Variable <code>custDispChangeCommand</code> is used to pole display storing change command
     */
    public String custDispChangeCommand;
    /**
     * Variable <code>custDispChangeTitle</code> is used to pole display storing change title
     */
    public String custDispChangeTitle;
    /**
     * Variable <code>terminalAliID</code> is used to terminal storing alipay ID
     */
    public String terminalAliID;
    /**
     * Variable <code>terminalWechatID</code> is used to terminal storing WeChat ID
     */
    public String terminalWechatID;
    /**
     * Variable <code>appSettingScanVipCartCont</code> is used to storing SCANVIPCARDCONT setting
     */
    public String appSettingScanVipCartCont;
    /**
     * Variable <code>appSettingScanVipCartPF</code> is used to storing SCANVIPCARDPF setting
     */
    public String appSettingScanVipCartPF;
    /**
     * Variable <code>appSettingVipex</code> is used to storing VIPEXP setting
     */
    public String appSettingVipex;
    /**
     * Variable <code>appSettingFirstLine</code> is used to storing FIRSTLINE setting
     */
    public String appSettingFirstLine;
    /**
     * Variable <code>appSettingNoVipDisc</code> is used to storing NOVIPDISC setting
     */
    public String appSettingNoVipDisc;
    /**
     * Variable <code>appSettingNoVipPts</code> is used to storing NOVIPPTS setting
     */
    public String appSettingNoVipPts;
    /**
     * Variable <code>appSettingPromptmgrFlg</code> is used to storing PROMPTMGR setting
     */
    public String appSettingPromptmgrFlg;
    /**
     * Variable <code>appSettingEinvTW</code> is used to storing Taiwanese e-invoice setting
     */
    public String appSettingEinvTW;
    /**
     * Variable <code>appSettingMacLprRpt</code> is used to storing whether printing on Mac OS uses LPR
     */
    public String appSettingMacLprRpt;
    /**
     * Variable <code>appSettingMacLprRptPrn</code> is used to storing LPR printer on Mac OS
     */
    public String appSettingMacLprRptPrn;
    /**
     * Variable <code>appSettingComtype</code> is used to storing COMTYPE setting
     */
    public String appSettingComtype;
    /**
     * Variable <code>appSettingNoChangeCont</code> is used to storing NOCHANGECONT setting
     */
    public String appSettingNoChangeCont;
    /**
     * Variable <code>appSettingNoChangeId</code> is used to storing NOCHANGEID setting
     */
    public String appSettingNoChangeId;
    /**
     * Variable <code>appSettingNoShowHeadDisc</code> is used to storing NOSHOWHEADDISC setting
     */
    public String appSettingNoShowHeadDisc;
    /**
     * Variable <code>appSettingNoShowRoundupItem</code> is used to storing NOSHOWROUNDUPITEM setting
     */
    public String appSettingNoShowRoundupItem;
    /**
     * Variable <code>appSettingSvTaxCont</code> is used to storing SVTAXCONT setting
     */
    public String appSettingSvTaxCont;
    /**
     * Variable <code>appSettingSvclr</code> is used to storing SVCLR setting
     */
    public String appSettingSvclr;
    /**
     * Variable <code>appSettingSvTaxNoStkId</code> is used to storing svTaxation no stock ID
     */
    public String appSettingSvTaxNoStkId;
    /**
     * Variable <code>appSettingSvTaxNoStkName</code> is used to storing svTaxation no stock name
     */
    public String appSettingSvTaxNoStkName;
    /**
     * Variable <code>appSettingSvTaxNoStkLineType</code> is used to storing svTaxation no stock line type
     */
    public String appSettingSvTaxNoStkLineType;
    /**
     * Variable <code>appSettingSvTaxNoStkUomId</code> is used to storing svTaxation no stock uom
     */
    public String appSettingSvTaxNoStkUomId;
    /**
     * Variable <code>appSettingSvTaxNoStkVipPointCoef</code> is used to storing svTaxation no stock VIP point coefficient
     */
    public BigDecimal appSettingSvTaxNoStkVipPointCoef;
    /**
     * Variable <code>appSettingPrnTruncName</code> is used to storing PRNTRUNCNAME setting
     */
    public String appSettingPrnTruncName;
    /**
     * Variable <code>appSettingTaxByLine</code> is used to storing TAXLINE setting
     */
    public String appSettingTaxByLine;
    /**
     * Variable <code>appSettingDepositTax</code> is used to storing DEPOSITTAX setting
     */
    public String appSettingDepositTax;
    /**
     * Variable <code>appSettingRetCont</code> is used to storing RETCONT setting
     */
    public String appSettingRetCont;
    /**
     * Variable <code>appSettingRetPayChangeMoney</code> is used to storing RETPAY setting
     */
    public String appSettingRetPayChangeMoney;
    /**
     * Variable <code>appSettingRetdelete</code> is used to storing RETDELETE setting
     */
    public String appSettingRetdelete;
    /**
     * Variable <code>appSettingOverPay</code> is used to storing OVERPAY setting
     */
    public String appSettingOverPay;
    /**
     * Variable <code>appSettingBankBinnoCont</code> is used to storing BANKBINNOCONT setting
     */
    public String appSettingBankBinnoCont;
    /**
     * Variable <code>appSettingReturnCont</code> is used to storing RETURNCONT setting
     */
    public String appSettingReturnCont;
    /**
     * Variable <code>appSettingOnline</code> is used to storing ONLINE setting
     */
    public String appSettingOnline;
    /**
     * Variable <code>appSettingPosDiscVoucher</code> is used to storing POSDISCVOUCHER setting
     */
    public String appSettingPosDiscVoucher;
    /**
     * Variable <code>appSettingChooseTable</code> is used to storing CHOOSETABLE setting
     */
    public String appSettingChooseTable;
    /**
     * Variable <code>appSettingReturn</code> is used to storing RETURN setting
     */
    public String appSettingReturn;
    /**
     * Variable <code>appSettingDeposit</code> is used to storing DEPOSIT setting
     */
    public String appSettingDeposit;
    /**
     * Variable <code>appSettingHold</code> is used to storing HOLD setting
     */
    public String appSettingHold;
    /**
     * Variable <code>appSettingVipcont</code> is used to storing VIPCONT setting
     */
    public String appSettingVipcont;
    /**
     * Variable <code>appSettingModifyCamItem</code> is used to storing MODIFYCAMITEM setting
     */
    public String appSettingModifyCamItem;
    /**
     * Variable <code>appSettingReturnOnline</code> is used to storing RETURNONLINE setting
     */
    public String appSettingReturnOnline;
    /**
     * Variable <code>appSettingDiscPriceSetId</code> is used to storing discount price setting
     */
    public String appSettingDiscPriceSetId;
    /**
     * Variable <code>appSettingMinPriceAppr</code> is used to storing MINPRICEAPPR setting
     */
    public String appSettingMinPriceAppr;
    /**
     * Variable <code>appSettingChgPriceCont</code> is used to storing CHGPRICECONT setting
     */
    public String appSettingChgPriceCont;
    /**
     * Variable <code>appSettingChgDiscId</code> is used to storing CHGDISCID setting
     */
    public String appSettingChgDiscId;
    /**
     * Variable <code>appSettingPluDiscCoef</code> is used to storing PLUDISCCOEF setting
     */
    public String appSettingPluDiscCoef;
    /**
     * Variable <code>appSettingStkmasOrgDiscCoef</code> is used to storing STKMASORGDISCCOEF setting
     */
    public String appSettingStkmasOrgDiscCoef;
    /**
     * Variable <code>appSettingStkmasDiscCoef</code> is used to storing STKMASDISCCOEF setting
     */
    public String appSettingStkmasDiscCoef;
    /**
     * Variable <code>appSettingWeightingFlg</code> is used to storing WEIGHTING setting
     */
    public String appSettingWeightingFlg;
    /**
     * Variable <code>appSettingWeightingType</code> is used to storing weighting barcode format
     */
    public String appSettingWeightingType;
    /**
     * Variable <code>appSettingQtyType</code> is used to storing QTYTYPE setting
     */
    public String appSettingQtyType;
    /**
     * Variable <code>appSettingWeightingLenght1</code> is used to storing appSettingWeightingType's length
     */
    public int appSettingWeightingLenght1;
    /**
     * Variable <code>appSettingWeightingSkuSart1</code> is used to appSettingWeightingType's sku part start position
     */
    public int appSettingWeightingSkuSart1 = -1;
    /**
     * Variable <code>appSettingWeightingSkuEnd1</code> is used to appSettingWeightingType's sku part end position
     */
    public int appSettingWeightingSkuEnd1 = -1;
    /**
     * Variable <code>appSettingWeightingQtySart1</code> is used to appSettingWeightingType's qty part start position
     */
    public int appSettingWeightingQtySart1 = -1;
    /**
     * Variable <code>appSettingWeightingQtyEnd1</code> is used to appSettingWeightingType's qty part end position
     */
    public int appSettingWeightingQtyEnd1 = -1;
    /**
     * Variable <code>appSettingWeightingPriceSart1</code> is used to appSettingWeightingType's price part start position
     */
    public int appSettingWeightingPriceSart1 = -1;
    /**
     * Variable <code>appSettingWeightingPriceEnd1</code> is used to appSettingWeightingType's price part end position
     */
    public int appSettingWeightingPriceEnd1 = -1;
    /**
     * Variable <code>appSettingWeightingAmtSart1</code> is used to appSettingWeightingType's amt part start position
     */
    public int appSettingWeightingAmtSart1 = -1;
    /**
     * Variable <code>appSettingWeightingAmtEnd1</code> is used to appSettingWeightingType's amt part end position
     */
    public int appSettingWeightingAmtEnd1 = -1;
    /**
     * Variable <code>appSettingWeightingType2</code> is used to storing second weighting barcode format
     */
    public String appSettingWeightingType2;
    /**
     * Variable <code>appSettingWeightingLenght2</code> is used to storing appSettingWeightingType2's length
     */
    public int appSettingWeightingLenght2;
    /**
     * Variable <code>appSettingWeightingSkuSart2</code> is used to appSettingWeightingType2's sku part start position
     */
    public int appSettingWeightingSkuSart2 = -1;
    /**
     * Variable <code>appSettingWeightingSkuEnd2</code> is used to appSettingWeightingType2's sku part end position
     */
    public int appSettingWeightingSkuEnd2 = -1;
    /**
     * Variable <code>appSettingWeightingQtySart2</code> is used to appSettingWeightingType2's qty part start position
     */
    public int appSettingWeightingQtySart2 = -1;
    /**
     * Variable <code>appSettingWeightingQtyEnd2</code> is used to appSettingWeightingType2's qty part end position
     */
    public int appSettingWeightingQtyEnd2 = -1;
    /**
     * Variable <code>appSettingWeightingPriceSart2</code> is used to appSettingWeightingType2's price part start position
     */
    public int appSettingWeightingPriceSart2 = -1;
    /**
     * Variable <code>appSettingWeightingPriceEnd2</code> is used to appSettingWeightingType2's price part end position
     */
    public int appSettingWeightingPriceEnd2 = -1;
    /**
     * Variable <code>appSettingWeightingAmtSart2</code> is used to appSettingWeightingType2's amt part start position
     */
    public int appSettingWeightingAmtSart2 = -1;
    /**
     * Variable <code>appSettingWeightingAmtEnd2</code> is used to appSettingWeightingType2's amt part end position
     */
    public int appSettingWeightingAmtEnd2 = -1;
    /**
     * Variable <code>appSettingWizard</code> is used to storing wizard setting
     */
    public String appSettingWizard;
    /**
     * Variable <code>appSettingVipdiscr</code> is used to storing VIPDISCR setting
     */
    public String appSettingVipdiscr;
    /**
     * Variable <code>appSettingCalcampay</code> is used to storing CALCAMPAY setting
     */
    public String appSettingCalcampay;
    /**
     * Variable <code>appSettingPrinterCharset</code> is used to storing printer charset
     */
    public String appSettingPrinterCharset;
    /**
     * Variable <code>appSettingSrsServer</code> is used to storing SRS server setting
     */
    public String appSettingSrsServer;
    /**
     * Variable <code>appSettingSrsServerIp</code> is used to SRS server setting IP
     */
    public String appSettingSrsServerIp;
    /**
     * Variable <code>appSettingSrsServerPort</code> is used to SRS server setting PORT
     */
    public int appSettingSrsServerPort;
    /**
     * Variable <code>appSettingUnpostCont</code> is used to storing UNPOSTCONT setting
     */
    public String appSettingUnpostCont;
    /**
     * Variable <code>appSettingRptName</code> is used to storing report name
     */
    public String appSettingRptName;
    /**
     * Variable <code>appSettingPreviewRpt</code> is used to storing enable report preview or not
     */
    public String appSettingPreviewRpt;
    /**
     * Variable <code>appSettingDcrptName</code> is used to storing DCRPTNAME setting
     */
    public String appSettingDcrptName;
    /**
     * Variable <code>appSettingDynVipId</code> is used to storing DYNVIPID setting
     */
    public String appSettingDynVipId;
    /**
     * Variable <code>appSettingSaleChargeDist</code> is used to storing SALECHARGEDIST setting
     */
    public String appSettingSaleChargeDist;
    /**
     * Variable <code>appSettingPriceLoc</code> is used to storing price location
     */
    public String appSettingPriceLoc;
    /**
     * Variable <code>appSettingHotPickGrp</code> is used to storing HOTPICKGRP setting
     */
    public String appSettingHotPickGrp;
    /**
     * Variable <code>appSettingQuickpick</code> is used to storing QUICKPICK setting
     */
    public String appSettingQuickpick;
    /**
     * Variable <code>appSettingStartVip</code> is used to storing STARTVIP setting
     */
    public String appSettingStartVip;
    /**
     * Variable <code>appSettingEnableVipDisc</code> is used to enabling member discount
     */
    public String appSettingEnableVipDisc;
    /**
     * Variable <code>appSettingBagCont</code> is used to storing BAGCONT setting
     */
    public String appSettingBagCont;
    /**
     * Variable <code>appSettingBagSku</code> is used to storing bag SKU
     */
    public String appSettingBagSku;
    /**
     * Variable <code>appSettingHoldonline</code> is used to storing HOLDONLINE setting
     */
    public String appSettingHoldonline;
    /**
     * Variable <code>appSettingPrefixEmpId</code> is used to storing employee ID prefix
     */
    public String appSettingPrefixEmpId;
    /**
     * Variable <code>appSettingPrefixEInv</code> is used to storing PREFIXEINV setting
     */
    public String appSettingPrefixEInv;
    /**
     * Variable <code>appSettingVipCont</code> is used to storing VIPCONT setting
     */
    public String appSettingVipCont;
    /**
     * Variable <code>appSettingOnlinePayVendor</code> is used to storing online payment vendor
     */
    public String appSettingOnlinePayVendor;
    /**
     * Variable <code>appSettingEftpayUrl</code> is used to storing eftpay URL
     */
    public String appSettingEftpayUrl;
    /**
     * Variable <code>appSettingEftpayAliMit</code> is used to storing eftpay Alipay mit
     */
    public String appSettingEftpayAliMit;
    /**
     * Variable <code>appSettingEftpayWeMit</code> is used to storing eftpay WeChat mit
     */
    public String appSettingEftpayWeMit;

    ///***----------Hardcode settings----------*****////
    /**
     * Variable <code>appSettingMultiplyCurr</code> is used to allow multiple currencies
     */
    public boolean appSettingMultiplyCurr = true;
    /**
     * Variable <code>appSettingCam7InclOther</code> is used to storing CAM7 include other flag
     */
    public String appSettingCam7InclOther = STRING_NO;
    /**
     * Variable <code>appSettingCam7InclSelf</code> is used to storing CAM7 include self flag
     */
    public String appSettingCam7InclSelf = STRING_NO;
    /**
     * Variable <code>appSettingPriceRefToDetailType</code> is used to storing price reference to detail type flag
     */
    public String appSettingPriceRefToDetailType = STRING_YES;
    /**
     * Variable <code>appSettingPluprice</code> is used to storing PLU price flag
     */
    public String appSettingPluprice = STRING_YES;

    ///***----------vip points setting----------*****////
    /**
     * Variable <code>appSettingEnablePtsFlg</code> is used to points enabled flag
     */
    public String appSettingEnablePtsFlg;
    /**
     * Variable <code>appSettingQualifyPrompt</code> is used to storing RULENEW setting
     */
    public BigDecimal appSettingQualifyPrompt;
    /**
     * Variable <code>appSettingPointsCoefficient</code> is used to points coefficient
     */
    public BigDecimal appSettingPointsCoefficient;
    /**
     * Variable <code>appSettingRedeemEnableEVoucher</code> is used to points redeem enable E voucher
     */
    public String appSettingRedeemEnableEVoucher;
    /**
     * Variable <code>appSettingRedeemEnableFlg</code> is used to redeem enable flg
     */
    public String appSettingRedeemEnableFlg;
    /**
     * Variable <code>appSettingRedeemId</code> is used to redeem ID
     */
    public String appSettingRedeemId;
    /**
     * Variable <code>appSettingRedeemName</code> is used to redeem name
     */
    public String appSettingRedeemName;
    /**
     * Variable <code>appSettingRedeemRatio</code> is used to redeem ratio
     */
    public BigDecimal appSettingRedeemRatio;
    /**
     * Variable <code>appSettingRedeemVoucherCont</code> is used to redeem voucher continue
     */
    public String appSettingRedeemVoucherCont;
    /**
     * Variable <code>appSettingRuleBirthday</code> is used to storing RULEBIRTHDAY setting
     */
    public BigDecimal appSettingRuleBirthday;
    /**
     * Variable <code>appSettingRedeemCal</code> is used to storing REDEEMCAL setting
     */
    public String appSettingRedeemCal;
    /**
     * Variable <code>appSettingRulebrithdaym</code> is used to storing RULEBIRTHDAYM setting, D by default
     */
    public String appSettingRulebrithdaym;
    /**
     * Variable <code>appSettingRulerefday1</code> is used to storing RULEREFDAY1 setting
     */
    public BigDecimal appSettingRulerefday1;
    /**
     * Variable <code>appSettingRulerefday1m</code> is used to storing RULEREFDAY1M setting, D by default
     */
    public String appSettingRulerefday1m;
    /**
     * Variable <code>appSettingRulerefday2m</code> is used to storing RULEREFDAY2M setting, D by default
     */
    public String appSettingRulerefday2m;
    /**
     * Variable <code>appSettingRulerefday2</code> is used to storing RULEREFDAY2 setting
     */
    public BigDecimal appSettingRulerefday2;
    /**
     * Variable <code>appSettingVipASetId</code> is used to storing VIPA setting
     */
    public String appSettingVipASetId;
    /**
     * Variable <code>appSettingVipFSetId</code> is used to storing VIPF setting
     */
    public String appSettingVipFSetId;
    /**
     * Variable <code>appSettingVipBSetId</code> is used to storing VIPB setting
     */
    public String appSettingVipBSetId;
    /**
     * Variable <code>appSettingDispUnitPrice</code> is used to storing display unit price setting
     */
    public String appSettingDispUnitPrice;
    /**
     * Variable <code>appSettingPrnCharset</code> is used to storing POSIOSET PRNCHARSET setting
     */
    public String appSettingPrnCharset;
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
    /**
     * Variable <code>appSettingEnablePaymentQrCombinePay</code> is used to enable QR combine payment
     */
    public boolean appSettingEnablePaymentQrCombinePay = false;

    /**
     * Returns the POS application value after location values have overridden organisation values.
     * Returns null for an unknown key or before initAppSetting has run.
     */
    public String getPosSetting(String setId) {
        return posAppSetIdToValueMapping.get(setId);
    }

    /**
     * Returns one of the three loaded system settings, or null for any other key.
     */
    public String getSetting(String setId) {
        return sysSetIdToValueMapping.get(setId);
    }

    public String appSettingPaymentQrCombinePay;

    public String appSettingPaymentWeChat = EMPTY;
    public String appSettingPaymentWeChatDesc = EMPTY;
    public String appSettingPaymentAlipay = EMPTY;
    public String appSettingPaymentAlipayDesc = EMPTY;
    private static final String POS_SET_ID_RETURN = "RETURN";
    private static final String POS_SET_ID_DEPOSIT = "DEPOSIT";
    private static final String POS_SET_ID_HOLD = "HOLD";
    private static final String POS_SET_ID_VIPCONT = "VIPCONT";
    private static final String POS_SET_ID_SCANVIPCARDCONT = "SCANVIPCARDCONT";
    private static final String POS_SET_ID_SCANVIPCARDPF = "SCANVIPCARDPF";
    private static final String POS_SET_ID_VIPEXP = "VIPEXP";
    private static final String POS_SET_ID_FIRSTLINE = "FIRSTLINE";
    private static final String POS_SET_ID_NOVIPDISC = "NOVIPDISC";
    private static final String POS_SET_ID_NOVIPPTS = "NOVIPPTS";
    private static final String POS_SET_ID_PROMPTMGR = "PROMPTMGR";
    private static final String POS_SET_ID_MACLPRRPT = "MACLPRRPT";
    private static final String POS_SET_ID_MACLPRRPTPRN = "MACLPRRPTPRN";
    private static final String POS_SET_ID_COMTYPE = "COMTYPE";
    private static final String POS_SET_ID_NOCHANGECONT = "NOCHANGECONT";
    private static final String POS_SET_ID_NOCHANGEID = "NOCHANGEID";
    private static final String POS_SET_ID_NOSHOWHEADDISC = "NOSHOWHEADDISC";
    private static final String POS_SET_ID_NOSHOWROUNDUPITEM = "NOSHOWROUNDUPITEM";
    private static final String POS_SET_ID_SVTAXCONT = "SVTAXCONT";
    private static final String POS_SET_ID_SVCLR = "SVCLR";
    private static final String POS_SET_ID_SVTAXNOSTKID = "SVTAXNOSTKID";
    private static final String POS_SET_ID_PRNTRUNCNAME = "PRNTRUNCNAME";
    private static final String POS_SET_ID_TAXLINE = "TAXLINE";
    private static final String POS_SET_ID_DEPOSITTAX = "DEPOSITTAX";
    private static final String POS_SET_ID_RETCONT = "RETCONT";
    private static final String POS_SET_ID_RETPAY = "RETPAY";
    private static final String POS_SET_ID_RETDELETE = "RETDELETE";
    private static final String POS_SET_ID_OVERPAY = "OVERPAY";
    private static final String POS_SET_ID_BANKBINNOCONT = "BANKBINNOCONT";
    private static final String POS_SET_ID_RETURNCONT = "RETURNCONT";
    private static final String POS_SET_ID_ONLINE = "ONLINE";
    private static final String POS_SET_ID_POSDISCVOUCHER = "POSDISCVOUCHER";
    private static final String POS_SET_ID_CHOOSETABLE = "CHOOSETABLE";
    private static final String POS_SET_ID_MODIFYCAMITEM = "MODIFYCAMITEM";
    private static final String POS_SET_ID_RETURNONLINE = "RETURNONLINE";
    private static final String POS_SET_ID_DISCPRICE = "DISCPRICE";
    private static final String POS_SET_ID_MINPRICEAPPR = "MINPRICEAPPR";
    private static final String POS_SET_ID_CHGDISCID = "CHGDISCID";
    private static final String POS_SET_ID_CHGPRICECONT = "CHGPRICECONT";
    private static final String POS_SET_ID_PLUDISCCOEF = "PLUDISCCOEF";
    private static final String POS_SET_ID_STKMASORGDISCCOEF = "STKMASORGDISCCOEF";
    private static final String POS_SET_ID_STKMASDISCCOEF = "STKMASDISCCOEF";
    private static final String POS_SET_ID_WEIGHTING = "WEIGHTING";
    private static final String POS_SET_ID_WEIGHTINGTYPE = "WEIGHTINGTYPE";
    private static final String POS_SET_ID_WEIGHTINGTYPE2 = "WEIGHTINGTYPE2";
    private static final String POS_SET_ID_QTYTYPE = "QTYTYPE";
    private static final String POS_SET_ID_WIZARD = "WIZARD";
    private static final String POS_SET_ID_VIPDISCR = "VIPDISCR";
    private static final String POS_SET_ID_CALCAMPAY = "CALCAMPAY";
    private static final String POS_SET_ID_PRINTERCHARSET = "PRINTERCHARSET";
    private static final String VIP_SET_ID_RULEENABLE = "RULEENABLE";
    private static final String VIP_SET_ID_RULENEW = "RULENEW";
    private static final String VIP_SET_ID_RULECOEF = "RULECOEF";
    private static final String VIP_SET_ID_REDEEMEVOUCHER = "REDEEMEVOUCHER";
    private static final String VIP_SET_ID_REDEEMENABLE = "REDEEMENABLE";
    private static final String VIP_SET_ID_REDEEMID = "REDEEMID";
    private static final String VIP_SET_ID_REDEEMNAME = "REDEEMNAME";
    private static final String VIP_SET_ID_REDEEMRATIO = "REDEEMRATIO";
    private static final String VIP_SET_ID_REDEEMEVOUCHERCONT = "REDEEMEVOUCHERCONT";
    private static final String VIP_SET_ID_RULEBIRTHDAY = "RULEBIRTHDAY";
    private static final String VIP_SET_ID_REDEEMCAL = "REDEEMCAL";
    private static final String VIP_SET_ID_RULEBIRTHDAYM = "RULEBIRTHDAYM";
    private static final String VIP_SET_ID_RULEREFDAY1 = "RULEREFDAY1";
    private static final String VIP_SET_ID_RULEREFDAY1M = "RULEREFDAY1M";
    private static final String VIP_SET_ID_RULEREFDAY2 = "RULEREFDAY2";
    private static final String VIP_SET_ID_RULEREFDAY2M = "RULEREFDAY2M";
    private static final String VIP_SET_ID_VIPA = "VIPA";
    private static final String VIP_SET_ID_VIPF = "VIPF";
    private static final String VIP_SET_ID_VIPB = "VIPB";
    private static final String SYS_SET_ID_ATTRVALIDATE = "attrValidate";
    private static final String SYS_SET_ID_DISCFORMAT = "DiscFormat";
    private static final String SYS_SET_ID_ATTRSEPFORMAT = "attrsepFormat";
    /**
     * Number of slash separated fields in a COM port parameter string
     */
    private static final int COM_PORT_PARAMETER_NUMBER = 5;

    /**
     * Creates a new POS setting
     *
     * @param orgId ID of organization
     * @param locId ID of location
     * @param appCode ID of application
     */
    public ZposSetting(String orgId, String locId, String appCode) {
        
        this.orgId = orgId;
        this.locId = locId;
        this.appCode = appCode;        
        // The site number identifies this terminal. It is matched against POS_ID when the
        // terminal's registration row is looked up.
        this.siteNum = EpbSharedObjects.getSiteNum();
        this.userId = EpbSharedObjects.getUserId();
        // The employee ID starts empty rather than null. It is filled in later when a shop
        // employee logs in.
        this.empId = "";
        this.adjustDate = new Date();
        // The privilege user starts as the logged-in user; other code can change it later.
        this.privilegeUserId = this.userId;

        // The constructor loads in a fixed order. If the organisation, location, currency or user
        // row is missing, it returns early. Such an early return skips the shop, POS, system,
        // application and payment settings, as well as the print initialisation.
        List<Object> temp = LocalPersistence.getResultList(EpOrg.class, "SELECT NAME, CURR_ID FROM EP_ORG WHERE ORG_ID = ?", orgId);
        if (temp == null || temp.isEmpty()) {
            return;
        }
        
        this.orgName = ((EpOrg) temp.get(0)).getName();
        this.currId = ((EpOrg) temp.get(0)).getCurrId();
        
        temp.clear();
        // The location query reuses the same list variable. It was cleared above, so no
        // organisation row can be mistaken for a location row.
        temp = LocalPersistence.getResultList(EpLoc.class, "SELECT NAME, REMARK FROM EP_LOC WHERE LOC_ID = ?", locId);
        if (temp == null || temp.isEmpty()) {
            return;
        }
        this.locName = ((EpLoc) temp.get(0)).getName();
        this.locRemark = ((EpLoc) temp.get(0)).getRemark();
        temp.clear();
        
        // The currency is looked up with the organisation's CURR_ID, so this step depends on the
        // organisation query above having succeeded.
        temp = LocalPersistence.getResultList(EpCurr.class, "SELECT ROUND_POINT FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?", this.currId, orgId);
        if (temp == null || temp.isEmpty()) {
            return;
        }
        
        // The list was already checked as non-empty, so the default of 2 is never used here. With
        // no currency row, the constructor has already returned and currRoundPoint stays 0.
        this.currRoundPoint = temp.isEmpty() ? 2 : ((EpCurr) temp.get(0)).getRoundPoint().intValue();
        
        temp.clear();
        // A user who is missing from EP_USER stops the loading here, leaving userName null and
        // every later setting unloaded.
        temp = LocalPersistence.getResultList(EpUser.class, "SELECT NAME FROM EP_USER WHERE USER_ID = ?", this.userId);
        if (temp == null || temp.isEmpty()) {
            return;
        }
        
        this.userName = temp.isEmpty() ? "" : ((EpUser) temp.get(0)).getName();
        temp.clear();

        //--retrieve shop and POS setting
        initShopPosSetting();

        //--retrieve shop setting
        initShopSetting();

        //--retrieve system setting
        initSysSetting();

        //--retrieve application setting
        initAppSetting(orgId, locId, appCode);

        //--retrieve payment setting
        initPospaySetting(orgId, locId);

        //--initial printing parameter
        int osType = ZposSysUtility.getOsType();
        // The OS type is 0 for Windows and 1 for macOS; any other type starts no script. The
        // script is launched without waiting for it. A failure to launch is only logged and does
        // not stop the construction of the settings.
        try {
            if (osType == 0) {
                // Windows
                ZposSysUtility.runAppNoWait("cmd.exe /C start /min " + EpbSharedObjects.getApplicationLaunchPath() + "\\" + "init.bat");
            } else if (osType == 1) {
                // Mac OS
                ZposSysUtility.runAppNoWait("sh " + EpbSharedObjects.getApplicationLaunchPath() + "/" + "init.command");
            }
        } catch (Throwable ex) {
            LOG.error("Initial print parameter error!", ex);
        }
    }

    private void initSysSetting() {
        java.util.List<Object> beans = null;
        String encryKey = "SELECT SET_ID, SET_STRING FROM EP_SYS_SETTING WHERE SET_ID IN (?, ?, ?)";
        // Only three system keys are loaded. A key with no row gives null from getSetting.
        if ((beans = LocalPersistence.getResultList(EpSysSetting.class, encryKey, new Object[]{SYS_SET_ID_ATTRVALIDATE, SYS_SET_ID_DISCFORMAT, SYS_SET_ID_ATTRSEPFORMAT})) != null && !beans.isEmpty()) {
            for (java.util.Iterator iter = beans.iterator(); iter.hasNext();) {
                EpSysSetting epSysSetting = (EpSysSetting) iter.next();
                sysSetIdToValueMapping.put(epSysSetting.getSetId(), epSysSetting.getSetString());
            }
            beans.clear();
        }
        // These fields hold the raw strings. They are null when the key was not found in
        // EP_SYS_SETTING.
        attrValidate = getSetting(SYS_SET_ID_ATTRVALIDATE);
        attrsepFormat = getSetting(SYS_SET_ID_ATTRSEPFORMAT);
        discCalType = getSetting(SYS_SET_ID_DISCFORMAT);
        // Only DiscFormat "A" starts from a 0% default discount. Any other value, including a
        // missing setting, starts from 100%.
        if ("A".equals(discCalType)) {
            defDiscChr = "0" + PERCENTAGE;
            defDiscNum = ZposConstants.ZERO;
        } else {
            defDiscChr = "100" + PERCENTAGE;
            defDiscNum = ZposConstants.HUNDRED;
        }
    }

    private void initAppSetting(String orgId, String locId, String appCode) {
        try {
            java.util.List<Object> beans = null;
            // Organisation rows are loaded first and location rows second. Because both go into
            // the same maps, a location value replaces an organisation value with the same SET_ID.
            // Reversing these two queries would let the organisation settings win.
            if ((beans = LocalPersistence.getResultList(EpAppSettingOrg.class, "SELECT APP_CODE, SET_ID, SET_STRING FROM EP_APP_SETTING_ORG WHERE APP_CODE IN (?, ?) AND ORG_ID = ?", appCode, POSVIP, orgId)) != null && !beans.isEmpty()) {
                for (java.util.Iterator<Object> iter = beans.iterator(); iter.hasNext();) {
                    EpAppSettingOrg epAppSettingOrg = (EpAppSettingOrg) iter.next();
                    // Rows under the POSVIP application code go into the VIP map. Every other row
                    // matched by this query carries the terminal's own appCode and goes into the
                    // POS map.
                    if (POSVIP.equals(epAppSettingOrg.getAppCode())) {
                        vipAppSetIdToValueMapping.put(epAppSettingOrg.getSetId(), epAppSettingOrg.getSetString());
                    } else {
                        posAppSetIdToValueMapping.put(epAppSettingOrg.getSetId(), epAppSettingOrg.getSetString());
                    }
                }
                beans.clear();
            }

            // These location-level rows override the organisation-level ones loaded above, key by
            // key. Keys that exist only at organisation level are kept.
            if ((beans = LocalPersistence.getResultList(EpAppSettingLoc.class, "SELECT APP_CODE, SET_ID, SET_STRING FROM EP_APP_SETTING_LOC WHERE APP_CODE IN (?, ?) AND LOC_ID = ?", appCode, POSVIP, locId)) != null && !beans.isEmpty()) {
                for (java.util.Iterator<Object> iter = beans.iterator(); iter.hasNext();) {
                    EpAppSettingLoc epAppSettingLoc = (EpAppSettingLoc) iter.next();
                    if (POSVIP.equals(epAppSettingLoc.getAppCode())) {
                        vipAppSetIdToValueMapping.put(epAppSettingLoc.getSetId(), epAppSettingLoc.getSetString());
                    } else {
                        posAppSetIdToValueMapping.put(epAppSettingLoc.getSetId(), epAppSettingLoc.getSetString());
                    }
                }
                beans.clear();
            }

            // Each field below is null when its key exists at neither location nor organisation
            // level. Callers compare with "Y".equals(...) so that null counts as off.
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
            // DISCPRICE and WIZARD are not read from the settings. Both are fixed at "N" whatever
            // the database holds.
            appSettingDiscPriceSetId = "N";
            appSettingMinPriceAppr = posAppSetIdToValueMapping.get(POS_SET_ID_MINPRICEAPPR);
            appSettingChgPriceCont = posAppSetIdToValueMapping.get(POS_SET_ID_CHGPRICECONT);
            appSettingChgDiscId = posAppSetIdToValueMapping.get(POS_SET_ID_CHGDISCID);
            appSettingPluDiscCoef = posAppSetIdToValueMapping.get(POS_SET_ID_PLUDISCCOEF);
            appSettingStkmasOrgDiscCoef = posAppSetIdToValueMapping.get(POS_SET_ID_STKMASORGDISCCOEF);
            appSettingStkmasDiscCoef = posAppSetIdToValueMapping.get(POS_SET_ID_STKMASDISCCOEF);
            appSettingWizard = "N";
            appSettingVipdiscr = posAppSetIdToValueMapping.get(POS_SET_ID_VIPDISCR);
            appSettingCalcampay = posAppSetIdToValueMapping.get(POS_SET_ID_CALCAMPAY);
            appSettingPrinterCharset = posAppSetIdToValueMapping.get(POS_SET_ID_PRINTERCHARSET);
            // A missing or empty PRINTERCHARSET falls back to UTF-8, so the printer charset is
            // never null or empty after this point.
            if (appSettingPrinterCharset == null || appSettingPrinterCharset.length() == 0) {
                appSettingPrinterCharset = "UTF-8";
            }

            // SRSSERVERIP is read even when SRSSERVER is off, so the IP field can hold a value
            // while the server is disabled.
            appSettingSrsServer = posAppSetIdToValueMapping.get("SRSSERVER");
            appSettingSrsServerIp = posAppSetIdToValueMapping.get("SRSSERVERIP");
            // The server port is parsed only when SRSSERVER is "Y". A missing or non-numeric port
            // leaves appSettingSrsServerPort at 0 and does not raise an error.
            if ("Y".equals(appSettingSrsServer)) {
                appSettingSrsServerIp = posAppSetIdToValueMapping.get("SRSSERVERIP");
                String serverPort = posAppSetIdToValueMapping.get("SRSSERVERPORT");
                if (serverPort != null && !serverPort.isEmpty()) {
                    try {
                        appSettingSrsServerPort = Integer.parseInt(serverPort);
                    } catch (Throwable t) {
                        //do nothing
                    }
                }
            }

            appSettingUnpostCont = posAppSetIdToValueMapping.get("UNPOSTCONT");
            appSettingRptName = posAppSetIdToValueMapping.get("RPTNAME");
            appSettingPreviewRpt = posAppSetIdToValueMapping.get("PREVIEWRPT");
            appSettingDcrptName = posAppSetIdToValueMapping.get("DCRPTNAME");
            appSettingDynVipId = posAppSetIdToValueMapping.get("DYNVIPID");
            appSettingSaleChargeDist = posAppSetIdToValueMapping.get("SALECHARGEDIST");
            appSettingPriceLoc = posAppSetIdToValueMapping.get("PRICELOC");
            appSettingHotPickGrp = posAppSetIdToValueMapping.get("HOTPICKGRP");
            appSettingQuickpick = posAppSetIdToValueMapping.get("QUICKPICK");
            appSettingStartVip = posAppSetIdToValueMapping.get("STARTVIP");
            appSettingEnableVipDisc = posAppSetIdToValueMapping.get("ENABLEVIPDISC");
            appSettingBagCont = posAppSetIdToValueMapping.get("BAGCONT");
            appSettingBagSku = posAppSetIdToValueMapping.get("BAGSKU");
            // A bag control that is on but has no bag SKU is forced off. Later code can then rely
            // on a SKU being present whenever BAGCONT is "Y".
            if ("Y".equals(appSettingBagCont) && (appSettingBagSku == null || appSettingBagSku.length() == 0)) {
                appSettingBagCont = "N";
            }

            appSettingMacLprRpt = posAppSetIdToValueMapping.get(POS_SET_ID_MACLPRRPT);
            // The Mac LPR flag stays "Y" only when running on macOS. On any other OS it is reset
            // to "N", and the printer name and print port are left unchanged.
            if ("Y".equals(appSettingMacLprRpt)) {
                if (MacPrinter.isMacOS()) {
                    // The print port is rewritten here, so initShopPosSetting must run before this
                    // method. Otherwise printPort is still null and the rewrite is skipped. The
                    // constructor keeps that order.
                    if (printPort != null && printPort.length() != 0) {
                        printPort = MacPrinter.getMacReportFileName(printPort);
                    }
                    appSettingMacLprRptPrn = posAppSetIdToValueMapping.get(POS_SET_ID_MACLPRRPTPRN);
                } else {
                    appSettingMacLprRpt = STRING_NO;
                }
            }

            appSettingComtype = posAppSetIdToValueMapping.get(POS_SET_ID_COMTYPE);
            appSettingNoChangeCont = posAppSetIdToValueMapping.get(POS_SET_ID_NOCHANGECONT);
            appSettingNoChangeId = posAppSetIdToValueMapping.get(POS_SET_ID_NOCHANGEID);
            appSettingNoShowHeadDisc = posAppSetIdToValueMapping.get(POS_SET_ID_NOSHOWHEADDISC);
            appSettingNoShowRoundupItem = posAppSetIdToValueMapping.get(POS_SET_ID_NOSHOWROUNDUPITEM);
            appSettingSvTaxCont = posAppSetIdToValueMapping.get(POS_SET_ID_SVTAXCONT);
            appSettingSvclr = posAppSetIdToValueMapping.get(POS_SET_ID_SVCLR);
            
            // SVTAXCONT stays on only if SVTAXNOSTKID names a stock item whose line type is 'C' or
            // 'N'. A blank ID, or an ID that matches no such item, switches the control to "N".
            if ("Y".equals(appSettingSvTaxCont)) {
                appSettingSvTaxNoStkId = posAppSetIdToValueMapping.get(POS_SET_ID_SVTAXNOSTKID);
                if (appSettingSvTaxNoStkId == null || appSettingSvTaxNoStkId.trim().length() == 0) {
                    appSettingSvTaxCont = STRING_NO;
                } else {
                	
                    java.util.List<Object> entities = LocalPersistence.getResultList(Stkmas.class, "SELECT NAME, UOM_ID, LINE_TYPE, VIP_POINT_COEF FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE IN ('C', 'N')", appSettingSvTaxNoStkId);
                    Stkmas stkmas = entities == null || entities.isEmpty() ? null : (Stkmas) entities.get(0);

                    if (stkmas != null) {
                        appSettingSvTaxNoStkName = stkmas.getName();
                        appSettingSvTaxNoStkUomId = stkmas.getUomId();
                        // Appending an empty string turns the line type into its text form; a null
                        // line type would become the text "null".
                        appSettingSvTaxNoStkLineType = stkmas.getLineType() + "";
                        appSettingSvTaxNoStkVipPointCoef = stkmas.getVipPointCoef();
                    } else {
                        // When the configured stock item is not found, the ID is cleared and the
                        // point coefficient is set to zero. This stops a stale ID or a null
                        // coefficient from reaching later calculations.
                        appSettingSvTaxCont = STRING_NO;
                        appSettingSvTaxNoStkId = EMPTY;
                        appSettingSvTaxNoStkVipPointCoef = BigDecimal.ZERO;
                    }
                }
            }
            // A missing employee ID prefix becomes an empty string, so it can be prepended without
            // a null check.
            appSettingPrefixEmpId = posAppSetIdToValueMapping.get("PREFIXEMPID");
            if (appSettingPrefixEmpId == null) {
                appSettingPrefixEmpId = EMPTY;
            }

            appSettingPrefixEInv = posAppSetIdToValueMapping.get("PREFIXEINV");
            // This reads the same VIPCONT key as appSettingVipcont above, so the two fields always
            // hold the same value.
            appSettingVipCont = posAppSetIdToValueMapping.get("VIPCONT");
            // Returning online is only allowed while online mode is allowed, so ONLINE = "N"
            // forces RETURNONLINE to "N". Any other ONLINE value, including a missing one, leaves
            // RETURNONLINE as configured.
            if (STRING_NO.equals(appSettingOnline)) {
                appSettingReturnOnline = STRING_NO;
            }

            // HOLDONLINE is read as configured and is not tied to ONLINE the way RETURNONLINE is.
            appSettingHoldonline = posAppSetIdToValueMapping.get("HOLDONLINE");
                              
            appSettingWeightingFlg = posAppSetIdToValueMapping.get(POS_SET_ID_WEIGHTING);
            appSettingWeightingType = posAppSetIdToValueMapping.get(POS_SET_ID_WEIGHTINGTYPE);
            appSettingWeightingType2 = posAppSetIdToValueMapping.get(POS_SET_ID_WEIGHTINGTYPE2);                
            appSettingQtyType = posAppSetIdToValueMapping.get(POS_SET_ID_QTYTYPE);
            // A format of three characters or fewer is ignored, so every position field for the
            // first barcode layout stays at -1. The scan is also skipped unless WEIGHTING is
            // exactly "Y".
            if ("Y".equals(appSettingWeightingFlg) && appSettingWeightingType != null && appSettingWeightingType.length() > 3) {
                try {
                    String currStr = EMPTY;
                    appSettingWeightingLenght1 = appSettingWeightingType.length();
                    // Each character marks its own position in the barcode: G marks SKU digits, Q
                    // quantity, P price and A amount. Any other character is a filler position.
                    // For the first and last position of each letter, "GGGGGQQQQQ" gives SKU 0..4
                    // and quantity 5..9, with price and amount left at -1.
                    for (int i = 0; i < appSettingWeightingLenght1; i++) {
                        currStr = appSettingWeightingType.substring(i, i + 1);
                        if ("G".equals(currStr)) {
                            // The start index is set only on the first hit, because -1 means not
                            // seen yet. The end index is overwritten on every hit, so it ends on
                            // the last occurrence. Letters that are not next to each other
                            // therefore produce a span that also covers the characters between
                            // them.
                            if (appSettingWeightingSkuSart1 == -1) {
                                appSettingWeightingSkuSart1 = i;
                            }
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
                    //do nothing
                }
            }
            // This is the same scan as for the first layout, applied to WEIGHTINGTYPE2 and filling
            // the ...2 fields. The two layouts are independent: either one, both or neither may be
            // active.
            if ("Y".equals(appSettingWeightingFlg) && appSettingWeightingType2 != null && appSettingWeightingType2.length() > 3) {
                try {
                    String currStr = EMPTY;
                    appSettingWeightingLenght2 = appSettingWeightingType2.length();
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
                    //do nothing
                }
            }

            // VIP point settings come only from rows stored under the POSVIP application code, not
            // from this terminal's own application code.
            appSettingEnablePtsFlg = vipAppSetIdToValueMapping.get(VIP_SET_ID_RULEENABLE);
            try {
                // A missing or non-numeric RULENEW falls back to a 16-digit threshold. That
                // threshold is large enough that the qualification prompt is effectively never
                // reached. A null map value throws NullPointerException, which is caught here the
                // same way as a format error.
                appSettingQualifyPrompt = new BigDecimal(vipAppSetIdToValueMapping.get(VIP_SET_ID_RULENEW));
            } catch (Exception exception) {
                appSettingQualifyPrompt = new BigDecimal("1000000000000000");
            }
            try {
                // A missing or non-numeric RULECOEF falls back to the same 16-digit value instead
                // of one. Changing this fallback changes how points are computed when the setting
                // is absent.
                appSettingPointsCoefficient = new BigDecimal(vipAppSetIdToValueMapping.get(VIP_SET_ID_RULECOEF));
            } catch (Exception exception) {
                appSettingPointsCoefficient = new BigDecimal("1000000000000000");
            }
            appSettingRedeemEnableEVoucher = vipAppSetIdToValueMapping.get(VIP_SET_ID_REDEEMEVOUCHER);
            appSettingRedeemEnableFlg = vipAppSetIdToValueMapping.get(VIP_SET_ID_REDEEMENABLE);
            appSettingRedeemId = vipAppSetIdToValueMapping.get(VIP_SET_ID_REDEEMID);
            appSettingRedeemName = vipAppSetIdToValueMapping.get(VIP_SET_ID_REDEEMNAME);
            try {
                // A missing or invalid redeem ratio defaults to one, a neutral multiplier.
                appSettingRedeemRatio = new BigDecimal(vipAppSetIdToValueMapping.get(VIP_SET_ID_REDEEMRATIO));
            } catch (Exception exception) {
                appSettingRedeemRatio = BigDecimal.ONE;
            }

            appSettingRedeemVoucherCont = vipAppSetIdToValueMapping.get(VIP_SET_ID_REDEEMEVOUCHERCONT);
            try {
                // The birthday and reference-day multipliers below also default to one when their
                // setting is missing or not a number.
                appSettingRuleBirthday = new BigDecimal(vipAppSetIdToValueMapping.get(VIP_SET_ID_RULEBIRTHDAY));
            } catch (Exception exception) {
                appSettingRuleBirthday = BigDecimal.ONE;
            }
            appSettingRedeemCal = vipAppSetIdToValueMapping.get(VIP_SET_ID_REDEEMCAL);

            appSettingRulebrithdaym = vipAppSetIdToValueMapping.get(VIP_SET_ID_RULEBIRTHDAYM);
            // The M settings default to "D" only when the key is absent. An empty string is kept
            // as it is.
            appSettingRulebrithdaym = appSettingRulebrithdaym == null ? "D" : appSettingRulebrithdaym;

            try {
                appSettingRulerefday1 = new BigDecimal(vipAppSetIdToValueMapping.get(VIP_SET_ID_RULEREFDAY1));
            } catch (Exception exception) {
                appSettingRulerefday1 = BigDecimal.ONE;
            }

            appSettingRulerefday1m = vipAppSetIdToValueMapping.get(VIP_SET_ID_RULEREFDAY1M);
            appSettingRulerefday1m = appSettingRulerefday1m == null ? "D" : appSettingRulerefday1m;

            try {
                appSettingRulerefday2 = new BigDecimal(vipAppSetIdToValueMapping.get(VIP_SET_ID_RULEREFDAY2));
            } catch (Exception exception) {
                appSettingRulerefday2 = BigDecimal.ONE;
            }
            appSettingRulerefday2m = vipAppSetIdToValueMapping.get(VIP_SET_ID_RULEREFDAY2M);
            appSettingRulerefday2m = appSettingRulerefday2m == null ? "D" : appSettingRulerefday2m;
            appSettingVipASetId = vipAppSetIdToValueMapping.get(VIP_SET_ID_VIPA);
            appSettingVipFSetId = vipAppSetIdToValueMapping.get(VIP_SET_ID_VIPF);
            appSettingVipBSetId = vipAppSetIdToValueMapping.get(VIP_SET_ID_VIPB);

            // The printer charset is read through BusinessUtility under POSIOSET rather than from
            // the maps above. A null result is turned into an empty string so callers can test its
            // length without a null check.
            appSettingPrnCharset = BusinessUtility.getAppSetting("POSIOSET", locId, orgId, "PRNCHARSET");
            appSettingPrnCharset = appSettingPrnCharset == null ? "" : appSettingPrnCharset;

        } catch (Throwable ex) {
            throw ex;
        }
    }

    private void initShopPosSetting() {
        // The terminal is found by matching the site number to POS_ID. The row must be active and
        // belong to a shop at this location. Anything other than exactly one match leaves posNo,
        // shopId and all device fields null.
        java.util.List<Object> beans = LocalPersistence.getResultList(PosRegMas.class, "SELECT * FROM POS_REG_MAS WHERE POS_ID = ? AND STATUS_FLG = 'A' AND SHOP_ID IN (SELECT SHOP_ID FROM POS_SHOP_MAS WHERE LOC_ID = ?)", new Object[]{siteNum, locId});
        if (beans == null || beans.isEmpty() || beans.size() != 1) {
            return;
        }
        PosRegMas posRegMas = (PosRegMas) beans.get(0);
        
        posNo = posRegMas.getPosNo();
        // This needs posNo, which is set on the line above. It computes the next master number for
        // today from the data already stored.
        getCurrentMasNo(adjustDate);
        shopId = posRegMas.getShopId();
        // Null flags become "N". A flag character that is present is turned into a one-letter
        // string.
        isCashBox = posRegMas.getCashboxFlg() == null ? STRING_NO : posRegMas.getCashboxFlg() + "";
        isCustDisp = posRegMas.getCustDispFlg() == null ? STRING_NO : posRegMas.getCustDispFlg() + "";
        isPrint = posRegMas.getPrintFlg() == null ? STRING_NO : posRegMas.getPrintFlg() + "";
        terminalAliID = posRegMas.getTerminalId();
        // When the remark is empty, the WeChat terminal ID falls back to the Alipay terminal ID. A
        // non-empty remark is used as the WeChat ID.
        terminalWechatID = (posRegMas.getRemark() == null || posRegMas.getRemark().length() == 0) ? terminalAliID : posRegMas.getRemark();
        beans.clear();

        // The device fields are reset to blanks, with display type "1" and 20 columns, before the
        // IO model is looked up. A terminal without a sale print model therefore still gets usable
        // non-null defaults.
        printPort = EMPTY;
        cashPort = EMPTY;
        cashCommand = EMPTY;
        custDispPort = EMPTY;
        custDispType = "1";
        barCodeScannerCOMPort = EMPTY;
        magneticCardScannerCOMPort = EMPTY;
        custDispChangeCommand = EMPTY;
        custDispChangeTitle = EMPTY;
        custDispInitCommand = EMPTY;
        custDispComand1 = EMPTY;
        custDispComand2 = EMPTY;
        custDispLineSize = 20;
        custDispPayCommand = EMPTY;
        custDispPayTitle = EMPTY;
        custDispPriceCommand = EMPTY;
        custDispPriceTitle = EMPTY;
        custDispTotalCommand = EMPTY;
        custDispTotalTitle = EMPTY;
        dispPriceCmd = EMPTY;
        dispTotalCmd = EMPTY;
        dispPayCmd = EMPTY;
        dispChangeCmd = EMPTY;
        dispComand1 = EMPTY;
        dispComand2 = EMPTY;
        custDispBlineComand = EMPTY;
        custDispClineComand = EMPTY;

        //get the IO model attach to the POS terminal, and the IO Model must have print model.
        java.util.List<Object> entities = LocalPersistence.getResultList(PosRegIo.class, "SELECT IOMODEL_ID FROM POS_REG_IO WHERE POS_NO = ? AND PRINTMODEL_TYPE = ? AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 AND PRINTMODEL_ID IS NOT NULL AND LENGTH(PRINTMODEL_ID) > 0 ORDER BY REC_KEY ASC", new Object[]{posNo, "PRINTMODEL_ID_SALE"});
        // Only the first IO model with a sale print model is used, taken in REC_KEY order. Without
        // one, the method returns and the defaults set above remain.
        String ioPrintModelId = entities.isEmpty() ? null : ((PosRegIo) entities.get(0)).getIomodelId();
        if (ioPrintModelId == null || "".equals(ioPrintModelId)) {
            return;
        }
        // A model ID that names no POS_IO_MODEL row also leaves the defaults in place.
        if ((beans = LocalPersistence.getResultList(PosIoModel.class, "SELECT * FROM POS_IO_MODEL WHERE IOMODEL_ID = ? ", new Object[]{ioPrintModelId})) == null || beans.isEmpty()) {
            return;
        }
        PosIoModel posIoModel = (PosIoModel) beans.get(0);
        // Null text columns become empty strings, so display and drawer code can concatenate them
        // without null checks.
        printPort = posIoModel.getPrintPort() == null ? "" : posIoModel.getPrintPort();
        cashPort = posIoModel.getCashPort() == null ? "" : posIoModel.getCashPort();
        cashCommand = posIoModel.getCashCommand() == null ? "" : posIoModel.getCashCommand();
        custDispPort = posIoModel.getCustDispPort() == null ? "" : posIoModel.getCustDispPort();
        // Unlike the other device fields, the scanner port, card port and init command are copied
        // without a null check, so they may be null.
        barCodeScannerCOMPort = posIoModel.getScannerPort();
        magneticCardScannerCOMPort = posIoModel.getCardPort();
        // A missing display type falls back to "1", the same default set before the lookup.
        custDispType = (posIoModel.getCustDispType() == null) ? "1" : posIoModel.getCustDispType().toString();
        custDispChangeCommand = (posIoModel.getCustDispChangeCommand() == null) ? "" : posIoModel.getCustDispChangeCommand();
        custDispChangeTitle = (posIoModel.getCustDispChangeTitle() == null) ? "" : posIoModel.getCustDispChangeTitle();
        custDispInitCommand = posIoModel.getInitCommand();
        custDispComand1 = (posIoModel.getCustDispComand1() == null) ? "" : posIoModel.getCustDispComand1();
        custDispComand2 = (posIoModel.getCustDispComand2() == null) ? "" : posIoModel.getCustDispComand2();
        // A null line size falls back to 20 columns, the same as the default set above.
        custDispLineSize = (posIoModel.getCustDispLineSize() == null) ? 20 : posIoModel.getCustDispLineSize().intValue();
        custDispPayCommand = (posIoModel.getCustDispPayCommand() == null) ? "" : posIoModel.getCustDispPayCommand();
        custDispPayTitle = (posIoModel.getCustDispPayTitle() == null) ? "" : posIoModel.getCustDispPayTitle();
        custDispPriceCommand = (posIoModel.getCustDispPriceCommand() == null) ? "" : posIoModel.getCustDispPriceCommand();
        custDispPriceTitle = (posIoModel.getCustDispPriceTitle() == null) ? "" : posIoModel.getCustDispPriceTitle();
        custDispTotalCommand = (posIoModel.getCustDispTotalCommand() == null) ? "" : posIoModel.getCustDispTotalCommand();
        custDispTotalTitle = (posIoModel.getCustDispTotalTitle() == null) ? "" : posIoModel.getCustDispTotalTitle();
        dispPriceCmd = (posIoModel.getDispPriceCommand() == null) ? "" : posIoModel.getDispPriceCommand();
        dispTotalCmd = (posIoModel.getDispTotalCommand() == null) ? "" : posIoModel.getDispTotalCommand();
        dispPayCmd = (posIoModel.getDispPayCommand() == null) ? "" : posIoModel.getDispPayCommand();
        dispChangeCmd = (posIoModel.getDispChangeCommand() == null) ? "" : posIoModel.getDispChangeCommand();
        dispComand1 = (posIoModel.getDispComand1() == null) ? "" : posIoModel.getDispComand1();
        dispComand2 = (posIoModel.getDispComand2() == null) ? "" : posIoModel.getDispComand2();
        custDispBlineComand = (posIoModel.getCustDispBlineCommand() == null) ? "" : posIoModel.getCustDispBlineCommand();
        custDispClineComand = (posIoModel.getCustDispClineCommand() == null) ? "" : posIoModel.getCustDispClineCommand();
        beans.clear();
    }

    private void initShopSetting() {
        lastTransactionDate = new Date();
        // This uses shopId set by initShopPosSetting, so it must run after that method. When no
        // terminal matched, shopId is null and the query finds no shop.
        java.util.List<Object> beans = LocalPersistence.getResultList(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", new Object[]{shopId});
        // If there is not exactly one shop, only lastTransactionDate is set. All shop fields stay
        // null, and docIdSeparator keeps its empty default.
        if (beans == null || beans.isEmpty() || beans.size() != 1) {
            return;
        }
        
        PosShopMas posShopMas = (PosShopMas) beans.get(0);
        
        shopName = posShopMas.getShopName();
        shopNameLang = posShopMas.getShopNameLang();
        pmId = posShopMas.getPmId();
        coRegNo = posShopMas.getCoRegNo();
        shopTaxRegNo = posShopMas.getTaxRegNo();
        taxId = posShopMas.getTaxId();
        // Null flag characters become "N", and a null tax rate becomes zero. Tax and price code
        // can then compare and multiply without null checks.
        taxFlg = posShopMas.getTaxFlg() == null ? STRING_NO : posShopMas.getTaxFlg() + "";
        taxRate = (posShopMas.getTaxRate() == null) ? ZposConstants.ZERO : posShopMas.getTaxRate();
        cmbpluFlg = (posShopMas.getCmbpluFlg() == null) ? STRING_NO : posShopMas.getCmbpluFlg() + "";
        // A missing shop type ID becomes "N", the same text used for "no" flags.
        shoptypeId = (posShopMas.getShoptypeId() == null) ? STRING_NO : posShopMas.getShoptypeId();
        storeId = posShopMas.getStoreId();
        vipPtsFlg = posShopMas.getVipPtsFlg() == null ? STRING_NO : posShopMas.getVipPtsFlg() + "";
        minpriceCtlFlg = posShopMas.getMinpriceCtlFlg();
        shopType = posShopMas.getType();
        verifyFloatFlg = posShopMas.getVerifyFloatFlg();
        floatAmount = posShopMas.getFloatAmount();
        // These six values are copied straight into primitive shorts. If the entity getters return
        // wrapper types, a null column fails here when the value is unboxed.
        detailPoint = posShopMas.getDetailPoint();
        detailRoundType = posShopMas.getDetailRoundType();
        headPoint = posShopMas.getHeadPoint();
        headRoundType = posShopMas.getHeadRoundType();
        qtyPoint = posShopMas.getQtyPoint();
        qtyRoundType = posShopMas.getQtyRoundType();
        invCtlFlg = posShopMas.getInvCtlFlg() == null ? STRING_NO : posShopMas.getInvCtlFlg() + "";
        // Document ID type defaults to "A" when it is not set.
        docIdType = posShopMas.getDocIdType() == null ? "A" : posShopMas.getDocIdType() + "";
        // Address and contact fields become empty strings when null, so receipt lines never print
        // "null".
        address1 = (posShopMas.getAddress1() == null) ? "" : posShopMas.getAddress1();
        address2 = (posShopMas.getAddress2() == null) ? "" : posShopMas.getAddress2();
        address3 = (posShopMas.getAddress3() == null) ? "" : posShopMas.getAddress3();
        address4 = (posShopMas.getAddress4() == null) ? "" : posShopMas.getAddress4();
        cityId = (posShopMas.getCityId() == null) ? "" : posShopMas.getCityId();
        stateId = (posShopMas.getStateId() == null) ? "" : posShopMas.getStateId();
        countryId = (posShopMas.getCountryId() == null) ? "" : posShopMas.getCountryId();
        postalcode = (posShopMas.getPostalcode() == null) ? "" : posShopMas.getPostalcode();
        phone = (posShopMas.getPhone() == null) ? "" : posShopMas.getPhone();
        fax = (posShopMas.getFax() == null) ? "" : posShopMas.getFax();
        emailAddr = (posShopMas.getEmailAddr() == null) ? "" : posShopMas.getEmailAddr();
        zoneId = (posShopMas.getZoneId() == null) ? "" : posShopMas.getZoneId();
        pic = (posShopMas.getPic() == null) ? "" : posShopMas.getPic();
        shopRemark = (posShopMas.getRemark() == null) ? "" : posShopMas.getRemark();
        deptId = (posShopMas.getDeptId() == null) ? "" : posShopMas.getDeptId();
        salutatory1 = (posShopMas.getSalutatory1() == null) ? "" : posShopMas.getSalutatory1();
        salutatory2 = (posShopMas.getSalutatory2() == null) ? "" : posShopMas.getSalutatory2();
        // Document ID types H, I, J and K get no separator between ID parts. Every other type,
        // including the default "A", uses "-".
        docIdSeparator = !"H".equals(docIdType) && !"I".equals(docIdType) && !"J".equals(docIdType) && !"K".equals(docIdType) ? "-" : "";
        beans.clear();
    }

    /**
     * Each payment setting is resolved by BusinessUtility from location and organisation. An empty
     * or missing URL or merchant ID is replaced by a fixed default, so these fields are never
     * empty afterwards.
     */
    public void initPospaySetting(String orgId, String locId) {
        appSettingOnlinePayVendor = BusinessUtility.getAppSetting("POSPAY", locId, orgId, "ONLINEPAYVENDOR");

        appSettingEftpayUrl = BusinessUtility.getAppSetting("POSPAY", locId, orgId, "ETFURL");
        appSettingEftpayUrl = appSettingEftpayUrl == null || appSettingEftpayUrl.length() == 0 ? "http://testpri.eftsolutions.com:9966" : appSettingEftpayUrl;

        appSettingEftpayWeMit = BusinessUtility.getAppSetting("POSPAY", locId, orgId, "ETFWEMIT");
        // The raw value is logged before the default is applied, so the log shows whether the
        // setting was actually configured.
        LOG.debug("appSettingEftpayWeMit:" + appSettingEftpayWeMit);
        appSettingEftpayWeMit = appSettingEftpayWeMit == null || appSettingEftpayWeMit.isEmpty() ? "MERCHANT_ID_PLACEHOLDER" : appSettingEftpayWeMit;

        appSettingEftpayAliMit = BusinessUtility.getAppSetting("POSPAY", locId, orgId, "ETFALIMIT");
        LOG.debug("appSettingEftpayAliMit:" + appSettingEftpayAliMit);
        appSettingEftpayAliMit = appSettingEftpayAliMit == null || appSettingEftpayAliMit.isEmpty() ? "MERCHANT_ID_PLACEHOLDER" : appSettingEftpayAliMit;
    }
   
    /**
     * Get current mas number of POS terminal.
     *
     * @param date working date of posting session
     */
    public void getCurrentMasNo(java.util.Date date) {
        // The date is cut to yyyyMMdd, so numbering restarts each day for each terminal. For
        // example, if the highest master number stored today is 7, masNo becomes 8. With no rows,
        // a null maximum or an error, masNo becomes 1.
        java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat("yyyyMMdd");
        String dateString = simpleDateFormat.format(date);

        try {
            // posNo must already be set. A null posNo matches no rows, so masNo becomes 1.
            java.util.List<Object> beans = LocalPersistence.getResultList(Posmas.class, "SELECT MAX(MAS_NO) MAS_NO FROM POSMAS WHERE TO_CHAR(DOC_DATE, 'yyyyMMdd') = ? AND POS_NO = ? ", dateString, posNo);
            if (beans != null && !beans.isEmpty()) {
                // The stored maximum is converted with intValue. A null maximum, meaning no
                // documents yet today, starts the count at 1.
                masNo = ((Posmas) beans.get(0)).getMasNo() == null ? 1 : ((Posmas) beans.get(0)).getMasNo().intValue() + 1;
            } else {
                masNo = 1;
            }
        } catch (Exception ex) {
            // Any query error is logged and numbering restarts at 1 instead of stopping the
            // terminal.
            LOG.error("error getting current mas no", ex);
            masNo = 1;
        }
    }

    /**
     * Get current maximum master number of POS terminal.
     *
     * @param date working date of posting session
     */
    public void getMaxMasNo(java.util.Date date) {
        java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat("yyyyMMdd");
        String dateString = simpleDateFormat.format(date);

        try {
            java.util.List<Object> beans = LocalPersistence.getResultList(Posmas.class, "SELECT MAX(MAS_NO) MAS_NO FROM POSMAS WHERE TO_CHAR(DOC_DATE, 'yyyyMMdd') = ? AND POS_NO = ? ", dateString, posNo);
            int maxNo = 1;
            if (beans != null && !beans.isEmpty()) {
                maxNo = ((Posmas) beans.get(0)).getMasNo() == null ? 1 : ((Posmas) beans.get(0)).getMasNo().intValue() + 1;
            } else {
                maxNo = 1;
            }
            // Unlike getCurrentMasNo, this only ever raises masNo. A number already handed out in
            // memory is kept even if the stored maximum is lower. If the query fails, masNo is
            // left unchanged.
            if (maxNo > masNo) {
                masNo = maxNo;
            }
        } catch (Exception ex) {
            LOG.error("error getting max mas no", ex);
        }
    }

    /**
     * Parse COM port parameters for setting the COM port
     *
     * @param comPortParametersString a string which indicates COM port
     * parameters
     * @return an instance of COMPortParameters which indicates COM port
     * parameters
     */
    public COMPortParameters parseCOMPortParametersString(String comPortParametersString) {
        // Returns null for a null or empty input. Callers treat null as meaning the port is not
        // configured.
        if (comPortParametersString == null || "".equals(comPortParametersString)) {
            return null;
        }
        // The input must have exactly five fields separated by slashes, in this order: baud rate,
        // data bits, stop bits, parity and flow control, for example "9600/8/1/NONE/NONE". Any
        // other number of fields returns null. StringTokenizer skips empty tokens, so
        // "9600//8/1/NONE/NONE" also counts as five fields.
        java.util.StringTokenizer strTokenizer = new java.util.StringTokenizer(comPortParametersString, "/");
        if (strTokenizer.countTokens() != COM_PORT_PARAMETER_NUMBER) {
            return null;
        } else {
            COMPortParameters parameters = new COMPortParameters();
            // The tokenizer is rebuilt because countTokens does not consume tokens, but starting
            // fresh keeps the reading order clear.
            strTokenizer = new java.util.StringTokenizer(comPortParametersString, "/");
            String baudRate = strTokenizer.nextToken();
            if (baudRate == null || "".equals(baudRate.trim())) {
                return null;
            } else {
                // Only the listed standard baud rates are accepted. Any other value, such as 300,
                // returns null instead of being passed to the port.
                if (baudRate.trim().equals("1200")
                        || baudRate.trim().equals("2400")
                        || baudRate.trim().equals("4800")
                        || baudRate.trim().equals("9600")
                        || baudRate.trim().equals("19200")
                        || baudRate.trim().equals("38400")
                        || baudRate.trim().equals("57600")
                        || baudRate.trim().equals("115200")) {
                    // The value is trimmed before it is parsed, because the list check above
                    // compares trimmed text.
                    parameters.setBaudRates(Integer.parseInt(baudRate.trim()));
                } else {
                    return null;
                }
            }

            String dataBits = strTokenizer.nextToken();
            if (dataBits == null || "".equals(dataBits.trim())) {
                return null;
            } else {
                // Data bits must be a single digit from 5 to 8.
                if (dataBits.trim().length() == 1) {
                    if (dataBits.trim().equals("5")) {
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
                } else {
                    return null;
                }
            }

            String stopBits = strTokenizer.nextToken();
            if (stopBits == null || "".equals(stopBits.trim())) {
                return null;
            } else {
                if (stopBits.trim().equals("1")) {
                    parameters.setStopBits(1);
                } else if (stopBits.trim().equals("2")) {
                    parameters.setStopBits(2);
                } else if (stopBits.trim().equals("15")) {
                    // 1.5 stop bits
                    parameters.setStopBits(3);
                } else {
                    return null;
                }
            }

            String paritySchema = strTokenizer.nextToken();
            if (paritySchema == null || "".equals(paritySchema.trim())) {
                return null;
            } else {
                // parity codes: 0 none, 1 odd, 2 even, 3 mark, 4 space
                if (paritySchema.trim().toUpperCase().equals("NONE")) {
                    parameters.setParitySchema(0);
                } else if (paritySchema.trim().toUpperCase().equals("ODD")) {
                    parameters.setParitySchema(1);
                } else if (paritySchema.trim().toUpperCase().equals("EVEN")) {
                    parameters.setParitySchema(2);
                } else if (paritySchema.trim().toUpperCase().equals("SPACE")) {
                    parameters.setParitySchema(4);
                } else if (paritySchema.trim().toUpperCase().equals("MARK")) {
                    // MARK maps to 3 and SPACE to 4, even though SPACE is checked first.
                    parameters.setParitySchema(3);
                } else {
                    return null;
                }
            }

            String flowControl = strTokenizer.nextToken();
            if (flowControl == null || "".equals(flowControl.trim())) {
                return null;
            } else {
                // flow control codes: 0 none, 1 RTS/CTS in, 2 RTS/CTS out, 4 XON/XOFF in, 8 XON/XOFF out
                if (flowControl.trim().toUpperCase().equals("NONE")) {
                    parameters.setFlowControl(0);
                } else if (flowControl.trim().toUpperCase().equals("RTSCTS_IN")) {
                    parameters.setFlowControl(1);
                } else if (flowControl.trim().toUpperCase().equals("RTSCTS_OUT")) {
                    parameters.setFlowControl(2);
                } else if (flowControl.trim().toUpperCase().equals("XONXOFF_IN")) {
                    parameters.setFlowControl(4);
                } else if (flowControl.trim().toUpperCase().equals("XONXOFF_OUT")) {
                    // Each flow control entry accepts one mode only. Combined modes such as
                    // RTS/CTS both ways cannot be expressed in this field.
                    parameters.setFlowControl(8);
                } else {
                    return null;
                }
            }
            // Every field has been validated at this point. One bad field anywhere makes the whole
            // method return null, never a partially filled object.
            return parameters;
        }
    }

    /**
     * Get cash COM port parameters.
     *
     * @return instance of COMPortParameters which indicates cash COM port
     * parameters
     */
    public COMPortParameters getCashCOMPortParameters() {
        // This port's parameter string is read from custDispPriceCommand. An empty or malformed
        // value yields null through parseCOMPortParametersString.
        if (custDispPriceCommand == null) {
            return null;
        } else {
            return parseCOMPortParametersString(custDispPriceCommand);
        }
    }

    /**
     * Get customer display COM port parameters.
     *
     * @return instance of COMPortParameters which indicates customer display
     * COM port parameters
     */
    public COMPortParameters getCustomerDisplayCOMPortParameters() {
        // This port's parameter string is read from custDispTotalCommand.
        if (custDispTotalCommand == null) {
            return null;
        } else {
            return parseCOMPortParametersString(custDispTotalCommand);
        }
    }

    /**
     * Get barcode scanner COM port parameters.
     *
     * @return instance of COMPortParameters which indicates barcode scanner
     * COM port parameters
     */
    public COMPortParameters getBarCodeScannerCOMPortParameters() {
        // This port's parameter string is read from custDispPayCommand.
        if (custDispPayCommand == null) {
            return null;
        } else {
            return parseCOMPortParametersString(custDispPayCommand);
        }
    }

    /**
     * Get magnetic card scanner COM port parameters.
     *
     * @return instance of COMPortParameters which indicates magnetic card
     * scanner COM port parameters
     */
    public COMPortParameters getMagneticCardScannerCOMPortParameters() {
        // This port's parameter string is read from custDispChangeCommand.
        if (custDispChangeCommand == null) {
            return null;
        } else {
            return parseCOMPortParametersString(custDispChangeCommand);
        }
    }

    /**
     * Get cash COM port name.
     *
     * @return cash COM port name
     */
    public String getCashCOMPortName() {
        if (cashPort == null || "".equals(cashPort.trim())) {
            return null;
        } else {
            // Only names starting with COM, in any case, count as serial ports. The trimmed
            // upper-case form is returned, so " com3" gives "COM3". Any other name, such as a
            // printer path, gives null.
            if (cashPort.trim().toUpperCase().startsWith("COM")) {
                return cashPort.trim().toUpperCase();
            } else {
                return null;
            }
        }
    }

    /**
     * Get customer display COM port name.
     *
     * @return customer display COM port name
     */
    public String getCustomerDisplayCOMPortName() {
        if (custDispPort == null || "".equals(custDispPort.trim())) {
            return null;
        } else {
            // Same rule as the cash port: only a trimmed, upper-cased COM name is returned.
            if (custDispPort.trim().toUpperCase().startsWith("COM")) {
                return custDispPort.trim().toUpperCase();
            } else {
                return null;
            }
        }
    }

    /**
     * Get barcode scanner COM port name.
     *
     * @return barcode scanner COM port name
     */
    public String getBarCodeScannerCOMPortName() {
        if (barCodeScannerCOMPort == null || "".equals(barCodeScannerCOMPort.trim())) {
            return null;
        } else {
            // Same rule: anything that does not start with COM returns null.
            if (barCodeScannerCOMPort.trim().toUpperCase().startsWith("COM")) {
                return barCodeScannerCOMPort.trim().toUpperCase();
            } else {
                return null;
            }
        }
    }

    /**
     * Get magnetic card scanner COM port name.
     *
     * @return magnetic card scanner COM port name
     */
    public String getMagneticCardScannerCOMPortName() {
        if (magneticCardScannerCOMPort == null || "".equals(magneticCardScannerCOMPort.trim())) {
            return null;
        } else {
            // Same rule: anything that does not start with COM returns null.
            if (magneticCardScannerCOMPort.trim().toUpperCase().startsWith("COM")) {
                return magneticCardScannerCOMPort.trim().toUpperCase();
            } else {
                return null;
            }
        }
    }
}
