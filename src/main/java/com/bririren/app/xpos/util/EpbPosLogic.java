package com.bririren.app.xpos.util;
import com.bririren.app.xpos.beans.PayMain;
import com.bririren.app.posn.bean.PosPayMethodExtend;
import com.bririren.app.xpos.internal.PoscamBean;
import com.bririren.epbcrm.beans.CrmCoupon;
import com.bririren.pst.entity.Pospay;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.solrolin.app.posn.ui.PosBusinessControlEmpPwdDialog;
import com.solrolin.app.posn.ui.PosCashVoucherBuyDialog;
import com.bririren.app.xpos.ui.PosChangePriceDialog;
import com.bririren.app.xpos.ui.PosChangeQtyDialog;
import com.solrolin.app.posn.ui.PosKeyinDialog;
import com.solrolin.app.posn.ui.PosSerialNoDialog;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.StkmasOrg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import java.util.Arrays;
import java.util.Date;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import java.util.Iterator;
import java.util.logging.Logger;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.bririren.pst.entity.PosDiscMas;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.bririren.pst.entity.PoslineHold;
import com.bririren.pst.entity.PosmasHold;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.engine.Engine;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import javax.sql.RowSet;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosPrintModel;
import com.bririren.pst.entity.PosRegIo;
import com.solrolin.app.posn.internal.PosInvoicePrint;
import com.bririren.app.xpos.utl.MacPrinter;
import com.bririren.pst.entity.PosDiscVoucher;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import javax.comm.CommPortIdentifier;
import javax.comm.SerialPort;
import com.bririren.epbescpos.Epbescpos;
import com.bririren.pst.entity.PosPrintModelDtl;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import java.math.RoundingMode;
import java.sql.SQLException;
import org.eclipse.persistence.internal.helper.NonSynchronizedVector;
import com.bririren.ap.ReturnValueManager;
import com.bririren.app.xpos.beans.Coupon;
import com.bririren.epbcrm.edenred.EdenredTicketApi;
import com.bririren.epbcrm.mooments.MoomentsApi;
import com.bririren.epbpayapi.fccglory.FccgloryPayView;
import com.bririren.pst.entity.PosMcMas;
import com.bririren.pst.entity.PosMcVipLog;
import com.bririren.pst.entity.PosPayApiLog;
import com.bririren.pst.entity.Posdepositline;
import com.bririren.pst.entity.Posdepositmas;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.SysTransQueueData;
import com.bririren.pst.entity.SysTransQueueDtl;
import com.bririren.pst.entity.SysTransQueueMas;
import com.bririren.pst.entity.TmpVipRedeem;
import com.bririren.trans.EPB_Trans_Trigger;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import javax.swing.JOptionPane;
import com.solrolin.app.posn.util.EpbPosArith;
import com.solrolin.app.posn.util.EpbPosStringParser;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.app.posn.util.EpbPosIoUtility;
import com.bririren.app.xpos.utl.COMPortParameters;
import com.solrolin.app.posn.util.EpbPosPrint;

public class EpbPosLogic {

    public EpbPosSetting epbPosSetting;
    public EpbPosMas epbPosMas;
    public EpbPosLine epbPosLine;
    public EpbPosPay epbPosPay;
    public EpbPosPlu epbPosPlu;
    public EpbPosVip epbPosVip;
    public List<EpbPosLine> epbPosLineList;
    public List<EpbPosPay> epbPosPayList;
    public List<Pospay> hisPospayList;

    public String printDocId = "";
    public boolean isPrintDocId = true;
    
    public int printType = 0;
    public String posDiscId;
    public String posDiscName;

    public List<EpbPosLine> epbPosLineListMcTemp;
    public EpbPosLine epbPosLineMcTemp;
    public List<EpbPosLine> epbPosLineListMcTemp2;
    public EpbPosLine epbPosLineMcTemp2;
    public EpbStructPrint epbStructPrint;
    public EpbStructInvoice epbStructInvoice;
    public List<String> scanPluList;
    public List<PosPayMethodExtend> posPayMethodExtends;
    public List<PayMain> payMains = new ArrayList<PayMain>();
    public Map<String, List<PayMain>> payMainSubs = new HashMap<String, List<PayMain>>();
    public List<PoscamBean> poscamBeanList;
    public List<CrmCoupon> crmCouponList;

    public EpbPosLogic() {
        epbPosSetting = new EpbPosSetting();
        epbPosMas = new EpbPosMas();
        epbPosLine = new EpbPosLine();
        epbPosPay = new EpbPosPay();
        epbPosPlu = new EpbPosPlu();
        epbPosVip = new EpbPosVip();
        epbPosLineMcTemp = new EpbPosLine();

        epbPosLineList = new ArrayList<EpbPosLine>();
        epbPosPayList = new ArrayList<EpbPosPay>();
        hisPospayList = new ArrayList<Pospay>();
        epbStructPrint = new EpbStructPrint();
        epbStructInvoice = new EpbStructInvoice();
        epbPosLineListMcTemp = new ArrayList<EpbPosLine>();
        scanPluList = new ArrayList<String>();
        posPayMethodExtends = new ArrayList<PosPayMethodExtend>();
        poscamBeanList = new ArrayList<PoscamBean>();
        crmCouponList = new ArrayList<CrmCoupon>();
    }

    // Page layout counters used while printing a receipt
    public class EpbStructPrint {

        public int currentPage;
        public int currentPagePrintRows;
        public int currentPagePrintSaleDtlRows;
        public int currentPageSaleDtlRowsFrom;
        public int currentPageSaleDtlRowsTo;
        public int totalPagesOccupied;
        public int eachPagePrintRows;
        public int headHeadRows;
        public int headMiddleRows;
        public int headEndRows;
        public int eachSaleDtlRowsOccupied;
        public int totalSaleDtlRowsOccupied;
        public int eachPaymentRowsOccupied;
        public int totalPaymentRowsOccupied;
        public int eachPagePrintSaleDtlRows;
        public int firstPagePrintSaleDtlRows;
        public int lastPagePrintSaleDtlRows;
        public BigDecimal currentPageQty;
        public BigDecimal currentPageGrandTotal;
        public int printTimes;
        public String breakCmd;
        public String headHeadFlg;
        public String headMiddleFlg;
        public String headEndFlg;
        public BigDecimal totalQtyByReceipt;
    }

    public class EpbStructInvoice {

        public BigDecimal recKey;
        public Boolean regFlg;

        public String prefix;
        public BigInteger startNo;
        public BigInteger stopNo;
        public BigInteger lastNo;
        public BigInteger totalNo;
        public BigInteger length;
    }

    public void EpbPosLogicInit() {
        epbPosMas.epbPosMasInit();
        epbPosLine.epbPosLineInit();
        epbPosPay.epbPosPayInit();
        epbPosPlu.epbPosPluInit();
        epbPosVip.epbPosVipInit();
        if (epbPosLineList != null) {
            epbPosLineList.clear();
        }
        if (epbPosPayList != null) {
            epbPosPayList.clear();
        }
        if (hisPospayList != null) {
            hisPospayList.clear();
        }
        if (epbPosLineListMcTemp != null) {
            epbPosLineListMcTemp.clear();
        }
        if (epbPosLineMcTemp != null) {
            epbPosLineMcTemp.epbPosLineInit();
        }
        if (epbPosLineListMcTemp2 != null) {
            epbPosLineListMcTemp2.clear();
        }
        if (epbPosLineMcTemp2 != null) {
            epbPosLineMcTemp2.epbPosLineInit();
        }
        if (scanPluList != null) {
            scanPluList.clear();
        }
        if (crmCouponList != null) {
            crmCouponList.clear();
        }
    }

    public void addPlu() {
        addPlu(false);
    }

    
    private static final BigDecimal MINUSONE = new BigDecimal("-1");
    private static final BigDecimal ZERO = new BigDecimal("0");
    private static final BigDecimal HUNDRED = new BigDecimal("100");
    
    public void addPlu(boolean isGinput) {
        String srnId = "";
        String batchId1 = "";
        String batchId2 = "";
        String batchId3 = "";
        String batchId4 = "";
        String ref2 = "";
        String ref4 = "";
        String alternateDeviceId = "";
        String partNumber = "";
        String purchaseMode = "";
        String productDescription = "";
        String coverageEndDate = "";

        Date createDate = new Date();
        
        BigDecimal ppcardListPrice = BigDecimal.ZERO;
        String ppcardDiscChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
        BigDecimal ppcardDiscNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
        BigDecimal ppcardNetPrice = BigDecimal.ZERO;
        boolean isFindPpcardTransiction = false;
        
        String unicode = "";
        
        
        if (epbPosPlu.pluId != null && !"".equals(epbPosPlu.pluId)) {
            // check Ppcard
            if(EpbPosLogicEx.isPrepaidCard(epbPosPlu.lineType, epbPosPlu.refFlg4)){
                
                if(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPpcardVipID == null){
                    EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPpcardVipID = BusinessUtility.getAppSetting("POSN", EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, "PPCARDVIPID");
                }
                
                if((("A".equals(this.epbPosMas.transType)) || ("G".equals(this.epbPosMas.transType)))
                    && (this.epbPosMas.vipID != null && this.epbPosMas.vipID.length() != 0)
                    && ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPpcardVipID))
                    && (epbPosPlu.listPrice.compareTo(ZERO) > 0 && epbPosPlu.netPrice.compareTo(ZERO) > 0)
                ){
                    ref4 = this.epbPosMas.vipID;
                    
                    ppcardNetPrice = epbPosPlu.netPrice;
                    ppcardListPrice = epbPosPlu.listPrice;
                    ppcardDiscChr = epbPosPlu.discChr;
                    ppcardDiscNum = epbPosPlu.discNum;
                }
                
                if(ref4 == null || "".equals(ref4)){
                    epbPosPlu.pluId = "";
                    return;
                }
            } else if (("A".equals(this.epbPosMas.transType) || "H".equals(this.epbPosMas.transType) || "E".equals(this.epbPosMas.transType)) &&
                    "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPopupBatchCont) && 
                    ("Y".equals(epbPosPlu.srnContFlg) || "Y".equals(epbPosPlu.batch1ContFlg) || "Y".equals(epbPosPlu.batch2ContFlg) || "Y".equals(epbPosPlu.batch3ContFlg) || "Y".equals(epbPosPlu.batch4ContFlg) || "Y".equals(epbPosPlu.refFlg4))) {
                PosSerialNoDialog dialog = new PosSerialNoDialog();
                dialog.srnContFlg = epbPosPlu.srnContFlg;
                dialog.batch1ContFlg = epbPosPlu.batch1ContFlg;
                dialog.batch2ContFlg = epbPosPlu.batch2ContFlg;
                dialog.batch3ContFlg = epbPosPlu.batch3ContFlg;
                dialog.batch4ContFlg = epbPosPlu.batch4ContFlg;
                dialog.refFlg4 = epbPosPlu.refFlg4;
                dialog.lineType = epbPosPlu.lineType;
                dialog.stkNameTextField.setText(epbPosPlu.name);
                if (!"Y".equals(epbPosPlu.srnContFlg)) dialog.serialNoTextField.setEnabled(false);
                else dialog.serialNoTextField.requestFocusInWindow();
                if (!"Y".equals(epbPosPlu.batch1ContFlg)) dialog.batchId1TextField.setEnabled(false);
                else dialog.batchId1TextField.requestFocusInWindow();
                if (!"Y".equals(epbPosPlu.batch2ContFlg)) dialog.batchId2TextField.setEnabled(false);
                else dialog.batchId2TextField.requestFocusInWindow();
                if (!"Y".equals(epbPosPlu.batch3ContFlg)) dialog.batchId3TextField.setEnabled(false);
                else dialog.batchId3TextField.requestFocusInWindow();
                if (!"Y".equals(epbPosPlu.batch4ContFlg)) dialog.batchId4TextField.setEnabled(false);
                else dialog.batchId4TextField.requestFocusInWindow();
                if (!"Y".equals(epbPosPlu.refFlg4)) dialog.batchNoTextField.setEnabled(false);
                else dialog.batchNoTextField.requestFocusInWindow();
                dialog.setVisible(true);
                if (dialog.success) {
                    srnId = dialog.srnId;
                    batchId1 = dialog.batchId1;
                    batchId2 = dialog.batchId2;
                    batchId3 = dialog.batchId3;
                    batchId4 = dialog.batchId4;
                    ref4 = dialog.ref4;
                    // get stk name
                    epbPosPlu.name = (dialog.stkNameTextField.getName() != null && dialog.stkNameTextField.getName().length() != 0) ? dialog.stkNameTextField.getName() : epbPosPlu.name;
                }
                if ("Y".equals(epbPosPlu.srnContFlg) && (srnId == null || "".equals(srnId))) {
                    epbPosPlu.pluId = "";
                    return;
                }
                if ("Y".equals(epbPosPlu.batch1ContFlg) && (batchId1 == null || "".equals(batchId1))) {
                    epbPosPlu.pluId = "";
                    return;
                }
                if ("Y".equals(epbPosPlu.batch2ContFlg) && (batchId2 == null || "".equals(batchId2))) {
                    epbPosPlu.pluId = "";
                    return;
                }
                if ("Y".equals(epbPosPlu.batch3ContFlg) && (batchId3 == null || "".equals(batchId3))) {
                    epbPosPlu.pluId = "";
                    return;
                }
                if ("Y".equals(epbPosPlu.batch4ContFlg) && (batchId4 == null || "".equals(batchId4))) {
                    epbPosPlu.pluId = "";
                    return;
                }
                if ("Y".equals(epbPosPlu.refFlg4) && (ref4 == null || "".equals(ref4))) {
                    epbPosPlu.pluId = "";
                    return;
                }
            } else if ("Y".equals(epbPosPlu.refFlg2) && "A".equals(this.epbPosMas.transType) && "N".equals(epbPosPlu.lineType)) {
                PosCashVoucherBuyDialog dialog = new PosCashVoucherBuyDialog();
                dialog.refFlg2 = epbPosPlu.refFlg2;
                dialog.lineType = epbPosPlu.lineType;
                dialog.buyAmt = epbPosPlu.netPrice;
                dialog.setPayAmt(epbPosPlu.netPrice);
                dialog.setVisible(true);
                if (dialog.success) {
                    if(dialog.buyAmt.compareTo(MINUSONE) > 0){
                        ref2 = dialog.ref2;
                        
                        isFindPpcardTransiction = true;
                        
                        ppcardNetPrice = dialog.buyAmt;
                        
                        if(epbPosPlu.listPrice.compareTo(BigDecimal.ZERO) <= 0){
                            ppcardListPrice = dialog.buyAmt;

                            ppcardDiscChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
                            ppcardDiscNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                        }
                        else{
                            ppcardListPrice =  epbPosPlu.listPrice;
                            ppcardDiscNum = Calculator.getDiscNum(ppcardListPrice, ppcardNetPrice);
                            ppcardDiscChr = ppcardDiscNum + "%";
                        }
                    }
                    
                }
                if (ref2 == null || "".equals(ref2)) {
                    epbPosPlu.pluId = "";
                    return;
                }
            } else if("Y".equals(epbPosPlu.raeFlg) && ("N".equals(epbPosPlu.lineType) || "S".equals(epbPosPlu.lineType))){
                    // do skip
            } else if ("Y".equals(epbPosPlu.unicodeFlg+"") && "A".equals(this.epbPosMas.transType)){
                    PosKeyinDialog dialog = new PosKeyinDialog("B");

                    dialog.setTitle("Key in unicode");
                    dialog.setStkId(epbPosPlu.stkId);

                    dialog.setLocationRelativeTo(null);
                    dialog.setVisible(true);

                    if (dialog.isCancelled()) {
                       return;
                    }
                    unicode = dialog.getKeyIn();
            }
        }
        
        String approveChargeDiscEmpId = "";
        if (!"Y".equals(epbPosSetting.appSettingPromptZorePrice) && epbPosPlu.listPrice.compareTo(BigDecimal.ZERO) == 0 && "S".equals(epbPosLine.structEpbPosLine.lineType)) {
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgPriceCont != null && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgPriceCont)) {
                PosBusinessControlEmpPwdDialog chgPriceDialog = new PosBusinessControlEmpPwdDialog();
                chgPriceDialog.setTitle("Business Control on change price or change discount");
                chgPriceDialog.setVisible(true);
                if (chgPriceDialog.success) {
                    approveChargeDiscEmpId = chgPriceDialog.getEmpId();
                } else return;
            }
        }
        
        
        addPosLine();
        
        if ("".equals(epbPosPlu.pluId)) return;
        
        epbPosLine.structEpbPosLine.model = epbPosPlu.model;
        
        epbPosLine.structEpbPosLine.brandId = epbPosPlu.brandId;
        epbPosLine.structEpbPosLine.cat1Id = epbPosPlu.cat1Id;
        epbPosLine.structEpbPosLine.cat2Id = epbPosPlu.cat2Id;
        epbPosLine.structEpbPosLine.cat3Id = epbPosPlu.cat3Id;
        epbPosLine.structEpbPosLine.cat4Id = epbPosPlu.cat4Id;
        epbPosLine.structEpbPosLine.cat5Id = epbPosPlu.cat5Id;
        epbPosLine.structEpbPosLine.cat6Id = epbPosPlu.cat6Id;
        epbPosLine.structEpbPosLine.cat7Id = epbPosPlu.cat7Id;
        epbPosLine.structEpbPosLine.cat8Id = epbPosPlu.cat8Id;
        
        if(isFindPpcardTransiction){
            epbPosLine.structEpbPosLine.listPrice = ppcardListPrice;
            epbPosLine.structEpbPosLine.discChr = ppcardDiscChr;
            epbPosLine.structEpbPosLine.discNum = ppcardDiscNum;
            epbPosLine.structEpbPosLine.netPrice = ppcardNetPrice;

            epbPosLine.structEpbPosLine.minPrice = epbPosPlu.minPrice;
        }
        else{
            epbPosLine.structEpbPosLine.listPrice = epbPosPlu.listPrice;
            epbPosLine.structEpbPosLine.discChr = epbPosPlu.discChr;
            epbPosLine.structEpbPosLine.discNum = epbPosPlu.discNum;
            epbPosLine.structEpbPosLine.netPrice = epbPosPlu.netPrice;

            epbPosLine.structEpbPosLine.minPrice = epbPosPlu.minPrice;
        }
        
        epbPosLine.structEpbPosLine.stkattr1 = epbPosPlu.stkattr1;
        epbPosLine.structEpbPosLine.stkattr1Id = epbPosPlu.stkattr1Id;
        epbPosLine.structEpbPosLine.stkattr2 = epbPosPlu.stkattr2;
        epbPosLine.structEpbPosLine.stkattr2Id = epbPosPlu.stkattr2Id;
        epbPosLine.structEpbPosLine.stkattr3 = epbPosPlu.stkattr3;
        epbPosLine.structEpbPosLine.stkattr3Id = epbPosPlu.stkattr3Id;
        epbPosLine.structEpbPosLine.stkattr4 = epbPosPlu.stkattr4;
        epbPosLine.structEpbPosLine.stkattr4Id = epbPosPlu.stkattr4Id;
        epbPosLine.structEpbPosLine.stkattr5 = epbPosPlu.stkattr5;
        epbPosLine.structEpbPosLine.stkattr5Id = epbPosPlu.stkattr5Id;

        //HANDLE COUPON
        if ("C".equals(epbPosPlu.lineType)
                && "Y".equals(epbPosPlu.refFlg3)) {
            epbPosLine.structEpbPosLine.lineType = "X";
            epbPosLine.structEpbPosLine.refFlg3 = "Y";
            epbPosLine.structEpbPosLine.listPrice = BigDecimal.ZERO;
            epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
            epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
            epbPosLine.structEpbPosLine.netPrice = BigDecimal.ZERO;
            epbPosLine.structEpbPosLine.minPrice = BigDecimal.ZERO;
        } else {
            epbPosLine.structEpbPosLine.lineType = epbPosPlu.lineType;
        }
        
        if(EpbPosLogicEx.isPrepaidCard(epbPosPlu.lineType, epbPosPlu.refFlg4)){
            EpbPosLogicEx.getPpcardCrossOrg();
            String issuedOrgId = this.epbPosSetting.orgId;
            
            if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingPpcardCrossOrg) 
                && (EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingPpcardOrg != null && EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingPpcardOrg.trim().length() != 0)){
                issuedOrgId = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingPpcardOrg;
            }

            StkmasOrg stkmasOrg = (StkmasOrg) EpbApplicationUtility.getSingleEntityBeanResult(
                    StkmasOrg.class, 
                    "SELECT * FROM STKMAS_ORG WHERE STK_ID = ? "
                    +            "AND ORG_ID = ?",
                    Arrays.asList(epbPosPlu.stkId, issuedOrgId));

            if(stkmasOrg != null){
                    epbPosLine.structEpbPosLine.taxId = stkmasOrg.getOutputTaxId();
                    BigDecimal taxRate = EpbCommonQueryUtility.getTaxRate(issuedOrgId, epbPosLine.structEpbPosLine.taxId, new java.util.Date());
                    epbPosLine.structEpbPosLine.taxRate = taxRate;
            }

            if(epbPosLine.structEpbPosLine.taxId == null || epbPosLine.structEpbPosLine.taxId.length() == 0){
                epbPosLine.structEpbPosLine.taxId = epbPosPlu.taxId;
                epbPosLine.structEpbPosLine.taxRate = epbPosPlu.taxRate;
            }
        }else{
            epbPosLine.structEpbPosLine.taxId = epbPosPlu.taxId;
            epbPosLine.structEpbPosLine.taxRate = epbPosPlu.taxRate;
        }        
        epbPosLine.structEpbPosLine.vipPointCoef = epbPosPlu.vipPointCoef;
        epbPosLine.structEpbPosLine.vipDiscFlg = epbPosPlu.vipDiscFlg;
        epbPosLine.structEpbPosLine.headFlg = epbPosPlu.headDiscFlg;
        epbPosLine.structEpbPosLine.pbMcId = epbPosPlu.pbMcId;
        epbPosLine.structEpbPosLine.pbPriceBookCode = epbPosPlu.pbPriceBookCode;
        epbPosLine.structEpbPosLine.pbPriceBookLocId = epbPosPlu.pbPriceBookLocId;
        epbPosLine.structEpbPosLine.pbPriceBookDocId = epbPosPlu.pbPriceBookDocId;
        epbPosLine.structEpbPosLine.pbPriceBookRecKey = epbPosPlu.pbPriceBookRecKey;
        epbPosLine.structEpbPosLine.pbPriceBookHeadFlg = epbPosPlu.pbPriceBookHeadFlg;
        epbPosLine.structEpbPosLine.pbPriceBookPtsFlg = epbPosPlu.pbPriceBookPtsFlg;
        epbPosLine.structEpbPosLine.pbListPrice = epbPosPlu.pbListPrice;
        epbPosLine.structEpbPosLine.pbNetPrice = epbPosPlu.pbNetPrice;
        epbPosLine.structEpbPosLine.pbPriceBookVipDiscFlg=epbPosPlu.pbPriceBookVipDiscFlg;
        epbPosLine.structEpbPosLine.pbPriceQty = BigDecimal.ONE;
        epbPosLine.structEpbPosLine.headFlg = "Y".equals(epbPosLine.structEpbPosLine.headFlg) && "Y".equals(epbPosLine.structEpbPosLine.pbPriceBookHeadFlg) ? 
            "Y" : "N";
        epbPosLine.structEpbPosLine.vipDiscFlg = "Y".equals(epbPosLine.structEpbPosLine.vipDiscFlg) && "Y".equals(epbPosLine.structEpbPosLine.pbPriceBookVipDiscFlg) ? 
            "Y" : "N";
        epbPosLine.structEpbPosLine.ptsFlg = "Y".equals(epbPosLine.structEpbPosLine.ptsFlg) && "Y".equals(epbPosLine.structEpbPosLine.pbPriceBookPtsFlg) ? 
            "Y" : "N";
        epbPosLine.structEpbPosLine.raeFlg = epbPosPlu.raeFlg;
        // add discType to line
        epbPosLine.structEpbPosLine.discType = epbPosPlu.discType;
        
        epbPosLine.structEpbPosLine.passCode = epbPosPlu.passCode;
        epbPosLine.structEpbPosLine.unicodeFlg = epbPosPlu.unicodeFlg;
        
        if (isGinput && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipDisc) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipdiscAsGeneralDisc)
            && (!"Y".equals(epbPosSetting.appSettingSalepbmc)
                || ((epbPosLine.structEpbPosLine.pbMcId == null || "".equals(epbPosLine.structEpbPosLine.pbMcId))))
            ){

            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg) 
                && !((EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null ? "" : EpbPosGlobal.epbPoslogic.epbPosMas.vipID).equals("")) 
                && EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc.compareTo(HUNDRED) != 0 
                && EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc.compareTo(ZERO) != 0
                && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals("")) 
                && !"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                && !"M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) 
                && !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) 
                && !"Z".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                ) {

                //calculate the newDiscount
                BigDecimal vipNetPrice = EpbPosLogicEx.getNetPriceByDiscPercentage(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice, EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc);

                // apply the VIP discount only when it gives a lower net price
                if(vipNetPrice.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice) < 0){

                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc;
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc + "%";
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = vipNetPrice;
                }
            }

        }        
        
        if ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            epbPosLine.structEpbPosLine.cashCarryFlg = new Character('N');
        } else {
            epbPosLine.structEpbPosLine.cashCarryFlg = new Character('Y');
        }
        epbPosLine.structEpbPosLine.transType = epbPosMas.transType;
        
        if ("Y".equals(epbPosPlu.srnContFlg)) epbPosLine.structEpbPosLine.srnId = srnId;
        if ("Y".equals(epbPosPlu.batch1ContFlg)) epbPosLine.structEpbPosLine.batchId1 = batchId1;
        if ("Y".equals(epbPosPlu.batch2ContFlg)) epbPosLine.structEpbPosLine.batchId2 = batchId2;
        if ("Y".equals(epbPosPlu.batch3ContFlg)) epbPosLine.structEpbPosLine.batchId3 = batchId3;
        if ("Y".equals(epbPosPlu.batch4ContFlg)) epbPosLine.structEpbPosLine.batchId4 = batchId4;
        if ("Y".equals(epbPosPlu.refFlg4)) epbPosLine.structEpbPosLine.ref4 = ref4;
        if ("Y".equals(epbPosPlu.refFlg2)) epbPosLine.structEpbPosLine.ref2 = ref2;
        
        if("Y".equals(epbPosPlu.raeFlg) && "N".equals(epbPosPlu.lineType) || "S".equals(epbPosPlu.lineType)) {
            epbPosLine.structEpbPosLine.srnId = srnId;

            epbPosLine.structEpbPosLine.alternateDeviceId = alternateDeviceId;
            epbPosLine.structEpbPosLine.partNumber = partNumber;
            epbPosLine.structEpbPosLine.purchaseMode = purchaseMode;
            epbPosLine.structEpbPosLine.productDescription = productDescription;
            epbPosLine.structEpbPosLine.coverageEndDate = coverageEndDate;
        }
        
        if("Y".equals(epbPosPlu.unicodeFlg+"")){
            if(unicode != null && unicode.trim().length() != 0) epbPosLine.structEpbPosLine.srnId = unicode; 
        }
        if("X".equals(epbPosPlu.lineType) && (epbPosPlu.passCode != null && epbPosPlu.passCode.length() != 0)){
            epbPosLine.structEpbPosLine.stkQty = BigDecimal.ONE;
            epbPosLine.structEpbPosLine.listPrice = epbPosLine.structEpbPosLine.listPrice.multiply(MINUSONE);
            epbPosLine.structEpbPosLine.netPrice = epbPosLine.structEpbPosLine.netPrice.multiply(MINUSONE);
        }
        
        //sv sell
        if("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
            if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvSell)){
                if(epbPosPlu.svId != null && epbPosPlu.svId.length() != 0){
                    
                    if(new Character('A').equals(epbPosPlu.svStatusFlg)){
                        epbPosLine.structEpbPosLine.stkQty = BigDecimal.ONE;
                        epbPosLine.structEpbPosLine.ref2 = "active";
                    }else if(new Character('B').equals(epbPosPlu.svStatusFlg)){
                        epbPosLine.structEpbPosLine.stkQty = MINUSONE;
                        epbPosLine.structEpbPosLine.ref2 = "issue";
                    }
                    
                    epbPosLine.structEpbPosLine.listPrice = epbPosPlu.svAmt;
                    epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
                    epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                    epbPosLine.structEpbPosLine.netPrice = epbPosPlu.svAmt;
                    
                    epbPosLine.structEpbPosLine.model = epbPosPlu.svId;
                    epbPosLine.structEpbPosLine.ref1 = epbPosPlu.svId;
                    
                    epbPosLine.structEpbPosLine.discType = epbPosPlu.discType;
                }
            }else if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvColSellCont)){
                if(epbPosPlu.stkId != null && 
                (epbPosPlu.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvColNoStkId) ||
                 epbPosPlu.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvColNoStkIdRedeem))){
                    if(epbPosPlu.svId != null && epbPosPlu.svId.length() != 0){
                        if(new Character('A').equals(epbPosPlu.svStatusFlg)){
                            epbPosLine.structEpbPosLine.stkQty = BigDecimal.ONE;
                            epbPosLine.structEpbPosLine.ref2 = "active";
                        }else if(new Character('B').equals(epbPosPlu.svStatusFlg)){
                            epbPosLine.structEpbPosLine.stkQty = MINUSONE;
                            epbPosLine.structEpbPosLine.ref2 = "issue";
                        }
                        
                        epbPosLine.structEpbPosLine.listPrice = epbPosPlu.svAmt;
                        epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
                        epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                        epbPosLine.structEpbPosLine.netPrice = epbPosPlu.svAmt;
                        
                        epbPosLine.structEpbPosLine.model = epbPosPlu.svId;
                        epbPosLine.structEpbPosLine.ref1 = epbPosPlu.svId;
                        
                        epbPosLine.structEpbPosLine.discType = epbPosPlu.discType;
                    }
                }
            }
        }
        
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriListPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriDiscChr = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriDiscNum = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum;
        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriNetPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice;
        epbPosLine.calDocumentLineTotal();
        epbPosLine.calDocumentLineTotalAfterDisc();
        addPosLineToList();

        if (epbPosLineList.size() == 1) epbPosMas.createDate = createDate;
        
        // ask for the quantity of an X line without pass code that is not a coupon voucher
        if ((!"X".equals(epbPosPlu.lineType) || epbPosPlu.passCode == null || epbPosPlu.passCode.length() == 0)
                && "X".equals(epbPosPlu.lineType) && !"Y".equals(epbPosPlu.refFlg3)) {
            PosChangeQtyDialog dialog = new PosChangeQtyDialog("A", "");
            dialog.applyAllCheckBox.setEnabled(false);
            dialog.setVisible(true);
            if (dialog.success) {
                epbPosLine.structEpbPosLine.stkQty = new BigDecimal("0");
                int index;
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingFirstLine)) index = 0;
                else index = EpbPosGlobal.epbPoslogic.epbPosLineList.size() -1;
                boolean isChangeOk = EpbPosGlobal.epbPoslogic.changeQty(dialog.applyAll, dialog.qty, index);
                if (!isChangeOk) {
                    EpbPosGlobal.epbPoslogic.deleteLine(false, index);
                }
                return;
            }
        }
        if (!"Y".equals(epbPosSetting.appSettingPromptZorePrice)
            && epbPosLine.structEpbPosLine.listPrice.compareTo(BigDecimal.ZERO) == 0
            && !"X".equals(epbPosLine.structEpbPosLine.lineType)) {
            PosChangePriceDialog dialog = new PosChangePriceDialog();
            dialog.pluIdTextField.setText(epbPosPlu.pluId);
            dialog.nameTextField.setText(epbPosPlu.name);
            dialog.setVisible(true);
            if (dialog.success) {
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingFirstLine)) {
                    EpbPosGlobal.epbPoslogic.changePrice(false, dialog.type, dialog.amount, 0, approveChargeDiscEmpId, "");
                } else 
                    EpbPosGlobal.epbPoslogic.changePrice(false, dialog.type, dialog.amount, EpbPosGlobal.epbPoslogic.epbPosLineList.size() -1, approveChargeDiscEmpId, "");
                return;
            }
        }
        
        if (EpbPosGlobal.epbPoslogic.epbPosSetting.isGinput) return;
        
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCalcampay)) {
            epbPosMas.calCamStatus = "A";
        } else {
            EpbPosCampaignUtl.runCampaign();
        }

        calDocumentMasTotal();
    }

    /**
     * Add num of lines with plu info
     *
     * @param line number of lines to add
     */
    public void addPluMullines(int line) {

        for (int i = 0; i < line; i++) {
            addPosLine();

            epbPosLine.structEpbPosLine.pluId = epbPosPlu.pluId;
            epbPosLine.structEpbPosLine.name = epbPosPlu.name;
            epbPosLine.structEpbPosLine.uomId = epbPosPlu.uomId;
            epbPosLine.structEpbPosLine.listPrice = epbPosPlu.listPrice;
            epbPosLine.structEpbPosLine.netPrice = epbPosPlu.netPrice;

            epbPosLine.structEpbPosLine.stkQty = BigDecimal.ONE;
            epbPosLine.structEpbPosLine.stkId = epbPosPlu.stkId;

            epbPosLine.structEpbPosLine.discNum = BigDecimal.ZERO;

            addPosLineToList();

            //calc line total
            epbPosLine.calDocumentLineTotal();
            epbPosLine.calDocumentLineTotalAfterDisc();
        }

        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCalcampay)) {
            epbPosMas.calCamStatus = "A";
        } else {
            //run campaign
            EpbPosCampaignUtl.runCampaign();
        }

        calDocumentMasTotal();
    }

    public void getPosLine(int index) {
        try {
            epbPosLine = epbPosLineList.get(index);
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex); 
            EpbSimpleMessenger.showSimpleMessage("Get pos line failed!");
            
        }
    }

    public void addPosLine() {
        addPosLine(false);
    }

    public void addPosLine(boolean isCopy) {
        epbPosLine = new EpbPosLine();

        if (!isCopy) {
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingFirstLine != null
                    && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingFirstLine.trim().toUpperCase().equals("Y")) {
                epbPosLine.structEpbPosLine.lineNo = 1;

                Iterator i = epbPosLineList.iterator();
                while (i.hasNext()) {
                    EpbPosLine tempPosLine = (EpbPosLine) i.next();

                    tempPosLine.structEpbPosLine.lineNo = tempPosLine.structEpbPosLine.lineNo + 1;

                }
            } else {
                epbPosLine.structEpbPosLine.lineNo = epbPosLineList.size() + 1;
            }
        }
        epbPosLine.structEpbPosLine.recKey = new BigDecimal(-1 * System.currentTimeMillis() - epbPosLineList.size());
    }

    public void addOriPosLine() {
        epbPosLine = new EpbPosLine();

        epbPosLine.structEpbPosLine.lineNo = epbPosLineList.size() + 1;

        epbPosLine.structEpbPosLine.recKey = new BigDecimal(-1 * System.currentTimeMillis() - epbPosLineList.size());
    }

    public void insertPosLineToList(int index) {
        epbPosLineList.add(index, epbPosLine);
    }

    public void addPosLineToList(boolean resort) {
        if (resort && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingFirstLine != null
                && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingFirstLine.trim().toUpperCase().equals("Y")) {
            epbPosLineList.add(0, epbPosLine);
        } else {
            epbPosLineList.add(epbPosLine);
        }
    }

    public void addPosLineToList() {
        addPosLineToList(true);
    }

    public void getPosPay(int index) {
        epbPosPay = epbPosPayList.get(index);
    }

    public void addPosPayToList() {
        epbPosPayList.add(epbPosPay);
    }

    public void addPosPay() {
        epbPosPay = new EpbPosPay();
        epbPosPay.structPosPay.lineNo = epbPosPayList.size() + 1;
    }

    public boolean calDocumentMasTotal() {
        return calDocumentMasTotal(true);
    }
   
    
    public boolean calDocumentMasTotal(boolean calPoint) {
        try {
            epbPosMas.totalStkQty = ZERO;                //总数量
            epbPosMas.beforeDisc = ZERO;                 //折扣前合计金额
            epbPosMas.totalDisc = ZERO;                 //总折扣金额
            epbPosMas.totalNet = ZERO;                  //净交易金额
            epbPosMas.totalNetDeposit = ZERO;       //净交易金额预支定金
            epbPosMas.totalTax = ZERO;                  //税额
            epbPosMas.totalHeadDisc = ZERO;         //单头折扣金额
            epbPosMas.totalHeadAmt = ZERO;                         //单头金额
            epbPosMas.receivable = ZERO;                //应收
            epbPosMas.grandTotal = ZERO;                //总合计
            epbPosMas.depositGrandTotal = ZERO;  //总合计预支定金
            epbPosMas.receive = ZERO;                   //实收
            epbPosMas.mustPay = ZERO;                   //应付
            epbPosMas.payMoney = ZERO;                  //现金付账
            epbPosMas.payVoucher = ZERO;                //代金券付账
            epbPosMas.change = ZERO;                    //找赎
            epbPosMas.totalConsumePts = ZERO;           //总消费积分
            epbPosMas.totalPts = ZERO;                  //总会员积分
            epbPosMas.totalPtsAmt = ZERO;               //总积分消费金额
            epbPosMas.totalDepositPts = ZERO;           //总定金会员积分
            epbPosMas.totalDepositPtsAmt = ZERO;        //总定金积分消费金额
            epbPosMas.totalNetDeposit = ZERO;           //净交易金额预支定金
            epbPosMas.totalTaxCollection = ZERO;   //预付税额
            BigDecimal totalFixedCamPts = ZERO; // 固定积分
            if (!"A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                    && !"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                    && !"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                return false;
            }
            int listSize = epbPosLineList.size();   //	记录POS LINE的数量
            if (listSize <= 0) {
                return false;
            }
            for (int i = 0; i < listSize; i++) {
                this.getPosLine(i);                  //获取POS LINE
                epbPosLine.calDocumentLine();       //计算每个商品的金额
                if (!"X".equals(epbPosLine.structEpbPosLine.lineType)                      //当商品行不为交易付款
                        && epbPosLine.structEpbPosLine.stkId != null         //商品ID不能为空
                        && !"".equals(epbPosLine.structEpbPosLine.stkId)
                        && ((!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeCont)
                        || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId == null
                        || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId.trim().length() == 0
                        || !EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId.equals(
                        epbPosLine.structEpbPosLine.stkId == null ? "" : epbPosLine.structEpbPosLine.stkId)))
                        && (!epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNoChangeId)
                        || (!"C".equals(epbPosLine.structEpbPosLine.lineType)
                        && !"N".equals(epbPosLine.structEpbPosLine.lineType)))
                        && (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxCont)
                        || !epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxNoStkId))
                        && (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeCont)
                        || !epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId))
                        && (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRoundupCont)
                        || !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(
                        EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRoundupId))) {
                    epbPosMas.totalStkQty = epbPosMas.totalStkQty.add(epbPosLine.structEpbPosLine.stkQty);//总商品数量
                }

                epbPosMas.beforeDisc = epbPosMas.beforeDisc.add(epbPosLine.structEpbPosLine.lineTotal);//折扣前合计金额
                epbPosMas.totalHeadAmt = epbPosMas.totalHeadAmt.add(epbPosLine.structEpbPosLine.lineHeadAmt);		//单头金额
                if ("X".equals(epbPosLine.structEpbPosLine.lineType)                       //如果当前行为交易付款
                        && !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher)) {
                    if (!"J".equals(epbPosMas.transType)
                            && !"E".equals(epbPosMas.transType)) {                             //交易类型J退货E换货
                        //累加
                        epbPosMas.totalConsumePts = epbPosMas.totalConsumePts.add(epbPosLine.structEpbPosLine.stkQty);
                    } else {
                        //累减
                        epbPosMas.totalConsumePts = epbPosMas.totalConsumePts.subtract(epbPosLine.structEpbPosLine.stkQty);
                    }
                }

                if (BigDecimal.ZERO.compareTo(epbPosLine.structEpbPosLine.lineFixedCamPts) < 0) {
                    // 累加固定积分
                    totalFixedCamPts = totalFixedCamPts.add(epbPosLine.structEpbPosLine.lineFixedCamPts);
                }
            }      	//for循环结束

            Character calVipBirthdayPtsType = EpbPosLogicEx.getCalVipBirthdayPtsType(epbPosMas.vipID);  //计算VIP生日积分类型
            BigDecimal birthdayMultiplyRatio = BigDecimal.ONE;                             //生日加倍率
            BigDecimal birthdayPlusRatio = BigDecimal.ONE;                                 //生日多加
            BigDecimal birthdayRatio = BigDecimal.ONE;                                     //生日加倍后的积分率
            boolean isBirthdayPlusRatio = false;                                                                   //TRUE:积分最后计算做加     FALSE:积分最后计算作乘
            if (calPoint) {                                                                                        //加倍积分
                birthdayMultiplyRatio = EpbPosLogicEx.getDateMultiplyRatio(); //日期加倍率
                birthdayPlusRatio = EpbPosLogicEx.getBirthdayPlusRatio(epbPosMas.vipID);                   //生日多加分倍
                if (birthdayMultiplyRatio != null && birthdayMultiplyRatio.compareTo(BigDecimal.ONE) != 0) {
                    birthdayRatio = birthdayMultiplyRatio;                     //满足加倍条件
                    isBirthdayPlusRatio = false;
                } else {
                    birthdayRatio = birthdayPlusRatio;                            //加倍多加
                    isBirthdayPlusRatio = true;
                }
                //加倍值,积分活动
                EpbPosLogicEx.getBundleSalesPoint();
                EpbPosLogicEx.refreshTotalPtsAmtByDoublepoints(calVipBirthdayPtsType, isBirthdayPlusRatio ? epbPosVip.vipPointCoef.add(birthdayPlusRatio) : epbPosVip.vipPointCoef.multiply(birthdayRatio));
            }
            BigDecimal divisor;
            if (EpbPosGlobal.epbPoslogic.epbPosMas.taxId == null || EpbPosGlobal.epbPoslogic.epbPosMas.taxId.length() == 0) {
                divisor = BigDecimal.ONE.add(EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate.divide(HUNDRED, 10, 4));
            } else {
                divisor = BigDecimal.ONE.add(EpbPosGlobal.epbPoslogic.epbPosMas.taxRate.divide(HUNDRED, 10, 4));
            }

            //按行计税
            if ("B".equals(epbPosSetting.appSettingTaxByLine)) {
                for (int i = 0; i < listSize; i++) {
                    this.getPosLine(i);
                    //每条记录累加
                    if (!"A".equals(epbPosLine.structEpbPosLine.transType)
                            && !"E".equals(epbPosLine.structEpbPosLine.transType)) {
                        epbPosMas.depositGrandTotal = epbPosMas.depositGrandTotal.add(epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax));
                        //净交易金额预支定金
                        epbPosMas.totalNetDeposit = epbPosMas.totalNetDeposit.add(epbPosLine.structEpbPosLine.lineTotalNet);
                        //预付税额
                        epbPosMas.totalTaxCollection = "G".equals(epbPosMas.transType) || "T".equals(epbPosMas.transType)
                                ? ("Y".equals(epbPosSetting.appSettingDepositTax)
                                        ? epbPosMas.totalTaxCollection.add(epbPosLine.structEpbPosLine.lineTotalTax) : BigDecimal.ZERO)
                                : BigDecimal.ZERO;
                    } else {
                        //净交易金额
                        epbPosMas.totalNet = epbPosMas.totalNet.add(epbPosLine.structEpbPosLine.lineTotalNet);
                        //净税额
                        epbPosMas.totalTax = epbPosMas.totalTax.add(epbPosLine.structEpbPosLine.lineTotalTax);

                    }
                    //总金额
                    epbPosMas.grandTotal = epbPosMas.grandTotal.add(epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax));
                }
                //四舍五入
                epbPosMas.totalNetDeposit = EpbPosLogicEx.getRoundMasAmount(epbPosMas.totalNetDeposit);
                //预付税额
                epbPosMas.totalTaxCollection = EpbPosLogicEx.getSHWRMasTaxAmount(epbPosMas.totalTaxCollection);
                //总金额
                epbPosMas.depositGrandTotal = EpbPosLogicEx.getRoundMasAmount(epbPosMas.depositGrandTotal);
                //手动录入定金为否
                if ("N".equals(epbPosMas.inputDeposit)) {
                    epbPosMas.totalDeposit = epbPosMas.depositGrandTotal;
                }
                BigDecimal depositTotalNet = BigDecimal.ZERO;
                BigDecimal depositTotalTax = BigDecimal.ZERO;
                //定金>0
                if (epbPosMas.totalDeposit.compareTo(BigDecimal.ZERO) == 1) {
                    // 税率: 如果是预付类型且预付税为是,不计算税
                    depositTotalTax = ("G".equals(epbPosMas.transType) || "T".equals(epbPosMas.transType))
                            && "Y".equals(epbPosSetting.appSettingDepositTax)
                            ? BigDecimal.ZERO
                            : EpbPosLogicEx.getSHWRMasTaxAmount(epbPosMas.totalDeposit.subtract(epbPosMas.totalDeposit.divide(divisor, 10, 4)));
                    depositTotalNet = epbPosMas.totalDeposit.subtract(depositTotalTax == null ? BigDecimal.ZERO : depositTotalTax);

                    boolean recordFlg = false;
                    for (int i = 0; i < listSize; i++) {
                        this.getPosLine(i);
                        if ("G".equals(epbPosLine.structEpbPosLine.transType) || "T".equals(epbPosLine.structEpbPosLine.transType)) {
                            if (!recordFlg && !"X".equals(epbPosLine.structEpbPosLine.lineType)
                                    && !"Y".equals(epbPosLine.structEpbPosLine.lineType)
                                    && !"Z".equals(epbPosLine.structEpbPosLine.lineType)
                                    && !"M".equals(epbPosLine.structEpbPosLine.lineType)
                                    && !"C".equals(epbPosLine.structEpbPosLine.lineType)
                                    && ((!"N".equals(epbPosLine.structEpbPosLine.lineType)
                                    || BigDecimal.ZERO.compareTo(epbPosLine.structEpbPosLine.stkQty) < 0))) {
                                epbPosLine.structEpbPosLine.deposit = epbPosMas.totalDeposit;
                                epbPosLine.structEpbPosLine.lineTotalNet = depositTotalNet;
                                epbPosLine.structEpbPosLine.lineTotalTax = depositTotalTax;
                                recordFlg = true;
                            } else {
                                epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                                epbPosLine.structEpbPosLine.lineTotalNet = BigDecimal.ZERO;
                                epbPosLine.structEpbPosLine.lineTotalTax = BigDecimal.ZERO;
                            }
                        }
                    }
                } else if (epbPosMas.totalDeposit.compareTo(BigDecimal.ZERO) == 0 &&
                        ("G".equals(epbPosLine.structEpbPosLine.transType)
                                || "T".equals(epbPosLine.structEpbPosLine.transType))) {
                    for (int i = 0; i < listSize; i++) {
                        this.getPosLine(i);
                        if ("G".equals(epbPosLine.structEpbPosLine.transType)
                                || "T".equals(epbPosLine.structEpbPosLine.transType)) {
                            epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                        }
                    }
                }

                epbPosMas.totalTax = EpbPosLogicEx.getSHWRMasTaxAmount(epbPosMas.totalTax.add(depositTotalTax));
                epbPosMas.grandTotal = EpbPosLogicEx.getRoundMasAmount(epbPosMas.grandTotal);

                epbPosMas.totalNet = epbPosMas.grandTotal.subtract(epbPosMas.depositGrandTotal == null ? BigDecimal.ZERO : epbPosMas.depositGrandTotal)
                        .add(epbPosMas.totalDeposit).subtract(epbPosMas.totalTax == null ? BigDecimal.ZERO : epbPosMas.totalTax);
                BigDecimal lineNetTotal = BigDecimal.ZERO;
                BigDecimal lineTaxTotal = BigDecimal.ZERO;

                int maxLineNetTotalIndex = 0;
                int maxLineNetTotalTaxRategtZeroIndex = -1;
                BigDecimal maxLineNetTotal = BigDecimal.ZERO;
                BigDecimal maxLineNetTotalTaxRatgtZero = BigDecimal.ZERO;

                //累计行合计,并找出净额最大的行
                for (int i = 0; i < listSize; i++) {
                    this.getPosLine(i);
                    lineNetTotal = lineNetTotal.add(epbPosLine.structEpbPosLine.lineTotalNet);
                    lineTaxTotal = lineTaxTotal.add(epbPosLine.structEpbPosLine.lineTotalTax);
                    if (epbPosLine.structEpbPosLine.lineTotalNet.abs().compareTo(maxLineNetTotal.abs()) > 0) {
                        maxLineNetTotalIndex = i;
                        maxLineNetTotal = epbPosLine.structEpbPosLine.lineTotalNet;
                    }
                    if (epbPosLine.structEpbPosLine.lineTotalNet.abs().compareTo(maxLineNetTotalTaxRatgtZero.abs()) > 0
                            && epbPosLine.structEpbPosLine.taxRate.compareTo(ZERO) > 0) {
                        maxLineNetTotalTaxRategtZeroIndex = i;
                        maxLineNetTotalTaxRatgtZero = epbPosLine.structEpbPosLine.lineTotalNet;
                    }
                }
                //优先取税率>0的最大行,否则取净额最大的行,补足差额
                this.getPosLine(maxLineNetTotalTaxRategtZeroIndex > -1 ? maxLineNetTotalTaxRategtZeroIndex : maxLineNetTotalIndex);
                epbPosLine.structEpbPosLine.lineTotalNet = epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosMas.totalNet.subtract(lineNetTotal == null ? BigDecimal.ZERO : lineNetTotal));

                if (epbPosLine.structEpbPosLine.lineTotalTax.compareTo(BigDecimal.ZERO) == 0) {
                    for (int i = 0; i < listSize; i++) {
                        this.getPosLine(i);
                        if (epbPosLine.structEpbPosLine.lineTotalTax.compareTo(BigDecimal.ZERO) != 0) {
                            epbPosLine.structEpbPosLine.lineTotalTax = epbPosLine.structEpbPosLine.lineTotalTax.add(epbPosMas.totalTax.subtract(lineTaxTotal == null ? BigDecimal.ZERO : lineTaxTotal));
                            break;
                        }
                    }
                } else {
                    epbPosLine.structEpbPosLine.lineTotalTax = epbPosLine.structEpbPosLine.lineTotalTax.add(epbPosMas.totalTax.subtract(lineTaxTotal == null ? BigDecimal.ZERO : lineTaxTotal));
                }
            }
            //按单头计税
            else {
                BigDecimal tempGrandTotalNoTax = BigDecimal.ZERO;
                for (int i = 0; i < listSize; i++) {
                    this.getPosLine(i);         //获取POS LINE
                    if (!"A".equals(epbPosLine.structEpbPosLine.transType)
                            && !"E".equals(epbPosLine.structEpbPosLine.transType)) {
                        epbPosMas.depositGrandTotal = epbPosMas.depositGrandTotal.add(epbPosLine.structEpbPosLine.lineTotalAftDisc);//预付定金合计
                    }
                    epbPosMas.grandTotal = epbPosMas.grandTotal.add(epbPosLine.structEpbPosLine.lineTotalAftDisc);        //总合计
                    //是C,ref4不为空,且税率为0
                    if ("C".equals(epbPosLine.structEpbPosLine.lineType) && epbPosLine.structEpbPosLine.ref4 != null
                            && epbPosLine.structEpbPosLine.ref4.trim().length() != 0 &&
                            BigDecimal.ZERO.compareTo(epbPosLine.structEpbPosLine.taxRate) == 0) {
                        tempGrandTotalNoTax = tempGrandTotalNoTax.add(epbPosLine.structEpbPosLine.lineTotalAftDisc);
                    }
                }
                //四舍五入
                epbPosMas.depositGrandTotal = EpbPosLogicEx.getRoundMasAmount(epbPosMas.depositGrandTotal);
                epbPosMas.grandTotal = EpbPosLogicEx.getRoundMasAmount(epbPosMas.grandTotal);
                //手动录入为否
                if ("N".equals(epbPosMas.inputDeposit)) {
                    epbPosMas.totalDeposit = epbPosMas.depositGrandTotal;
                }
                BigDecimal tempGrandTotal = epbPosMas.grandTotal.subtract(epbPosMas.depositGrandTotal == null ? BigDecimal.ZERO : epbPosMas.depositGrandTotal);
                //含税价
                if ("Y".equals(epbPosSetting.taxFlg)) {
                    if (tempGrandTotalNoTax.compareTo(BigDecimal.ZERO) != 0) {
                        epbPosMas.totalTax = tempGrandTotal.subtract(tempGrandTotalNoTax == null ? BigDecimal.ZERO : tempGrandTotalNoTax)
                                .subtract((tempGrandTotal.subtract(tempGrandTotalNoTax == null ? BigDecimal.ZERO : tempGrandTotalNoTax)
                                        .divide(divisor, 10, 4)));
                    } else {
                        epbPosMas.totalTax = tempGrandTotal.subtract(tempGrandTotal.divide(divisor, 10, 4));
                    }
                    epbPosMas.totalNetDeposit = "G".equals(epbPosMas.transType) || "T".equals(epbPosMas.transType) ? EpbPosLogicEx.getRoundMasAmount(epbPosMas.grandTotal.add(epbPosMas.grandTotal.subtract(epbPosMas.grandTotal.divide(divisor, 10, 4)))) : BigDecimal.ZERO;
                    if (tempGrandTotalNoTax.compareTo(BigDecimal.ZERO) != 0) {
                        epbPosMas.totalTaxCollection = ("G".equals(epbPosMas.transType) || "T".equals(epbPosMas.transType))
                                ? ("Y".equals(epbPosSetting.appSettingDepositTax)
                                        ? epbPosMas.grandTotal.subtract(epbPosMas.grandTotal.divide(divisor, 10, 4)) : BigDecimal.ZERO) : BigDecimal.ZERO;
                    } else {
                        epbPosMas.totalTaxCollection = ("G".equals(epbPosMas.transType) || "T".equals(epbPosMas.transType))
                                ? ("Y".equals(epbPosSetting.appSettingDepositTax)
                                        ? epbPosMas.grandTotal.subtract(tempGrandTotalNoTax == null ? BigDecimal.ZERO : tempGrandTotalNoTax)
                                        .subtract((epbPosMas.grandTotal.subtract(tempGrandTotalNoTax == null ? BigDecimal.ZERO : tempGrandTotalNoTax).divide(divisor, 10, 4)))
                                        : BigDecimal.ZERO) : BigDecimal.ZERO;
                    }

                }
                //不含税价
                else {
                    if (tempGrandTotalNoTax.compareTo(BigDecimal.ZERO) != 0) {
                        epbPosMas.totalTax = (tempGrandTotal.subtract(tempGrandTotalNoTax == null ? BigDecimal.ZERO : tempGrandTotalNoTax))
                                .multiply(EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate).divide(new BigDecimal("100"), 10, 4);
                    } else {
                        epbPosMas.totalTax = (tempGrandTotal).multiply(EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate).divide(HUNDRED, 10, 4);
                    }
                    epbPosMas.totalNetDeposit = "G".equals(epbPosMas.transType) || "T".equals(epbPosMas.transType) ? epbPosMas.grandTotal : BigDecimal.ZERO;
                    if (tempGrandTotalNoTax.compareTo(BigDecimal.ZERO) != 0) {
                        epbPosMas.totalTaxCollection = ("G".equals(epbPosMas.transType) || "T".equals(epbPosMas.transType))
                                ? ("Y".equals(epbPosSetting.appSettingDepositTax)
                                        ? epbPosMas.grandTotal.multiply(EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate).divide(HUNDRED, 10, 4) : BigDecimal.ZERO) : BigDecimal.ZERO;
                    } else {
                        epbPosMas.totalTaxCollection = ("G".equals(epbPosMas.transType) || "T".equals(epbPosMas.transType))
                                ? ("Y".equals(epbPosSetting.appSettingDepositTax)
                                        ? epbPosMas.grandTotal.subtract(tempGrandTotalNoTax == null ? BigDecimal.ZERO : tempGrandTotalNoTax)
                                        .multiply(EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate).divide(HUNDRED, 10, 4) : BigDecimal.ZERO) : BigDecimal.ZERO;
                    }
                }
                BigDecimal depositTotalTax = BigDecimal.ZERO;
                if (epbPosMas.totalDeposit.compareTo(BigDecimal.ZERO) == 1) {
                    //交易类型为预付定金,且预付税为是
                    if ("G".equals(epbPosMas.transType) && "Y".equals(epbPosSetting.appSettingDepositTax)) {
                        depositTotalTax = BigDecimal.ZERO;
                    } else {
                        depositTotalTax = epbPosMas.totalDeposit.subtract(epbPosMas.totalDeposit.divide(divisor, 10, 4));
                    }
                }
                //四舍五入
                epbPosMas.totalTax = EpbPosLogicEx.getSHWRMasTaxAmount(epbPosMas.totalTax.add(depositTotalTax));
                epbPosMas.totalTaxCollection = EpbPosLogicEx.getSHWRMasTaxAmount(epbPosMas.totalTaxCollection.add(depositTotalTax));
                //设置含税与普通不含税的差别
                if ("Y".equals(epbPosSetting.taxFlg)) {
                    epbPosMas.totalNet = tempGrandTotal.add(epbPosMas.totalDeposit).subtract(epbPosMas.totalTax);
                } else {
                    if (tempGrandTotalNoTax.compareTo(BigDecimal.ZERO) != 0) {
                        epbPosMas.grandTotal = EpbPosLogicEx.getRoundMasAmount(tempGrandTotalNoTax.add((epbPosMas.grandTotal.subtract(
                                tempGrandTotalNoTax == null ? BigDecimal.ZERO : tempGrandTotalNoTax)).multiply(
                                EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate.divide(HUNDRED, 10, 4).add(BigDecimal.ONE))));
                    } else {
                        epbPosMas.grandTotal = EpbPosLogicEx.getRoundMasAmount(epbPosMas.grandTotal.multiply(
                                EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate.divide(HUNDRED, 10, 4).add(BigDecimal.ONE)));
                    }
                    if (!("G".equals(epbPosMas.transType) || "T".equals(epbPosMas.transType)) || !"Y".equals(epbPosSetting.appSettingDepositTax)) {
                        epbPosMas.depositGrandTotal = EpbPosLogicEx.getRoundMasAmount(epbPosMas.depositGrandTotal.add(depositTotalTax));
                    } else {
                        epbPosMas.depositGrandTotal = EpbPosLogicEx.getRoundMasAmount(epbPosMas.depositGrandTotal.add(epbPosMas.totalTaxCollection));
                    }
                    if ("G".equals(epbPosMas.transType) || "T".equals(epbPosMas.transType)) {
                        epbPosMas.totalNet = tempGrandTotal.add(epbPosMas.totalDeposit).subtract(depositTotalTax == null ? BigDecimal.ZERO : depositTotalTax);
                    } else {
                        epbPosMas.totalNet = epbPosMas.grandTotal.subtract(epbPosMas.totalTax);
                    }
                }
                depositTotalTax = EpbPosLogicEx.getSHWRMasTaxAmount(depositTotalTax);
                boolean recordFlg = false;
                if (epbPosMas.totalDeposit.compareTo(BigDecimal.ZERO) == 1) {
                    for (int i = 0; i < listSize; i++) {
                        this.getPosLine(i);
                        if ("G".equals(epbPosLine.structEpbPosLine.transType) || "T".equals(epbPosLine.structEpbPosLine.transType)) {
                            if (!recordFlg && !"X".equals(epbPosLine.structEpbPosLine.lineType)
                                    && !"Y".equals(epbPosLine.structEpbPosLine.lineType)
                                    && !"Z".equals(epbPosLine.structEpbPosLine.lineType)
                                    && !"M".equals(epbPosLine.structEpbPosLine.lineType)
                                    && ((!"N".equals(epbPosLine.structEpbPosLine.lineType)
                                    || BigDecimal.ZERO.compareTo(epbPosLine.structEpbPosLine.stkQty) < 0))
                                    && !"C".equals(epbPosLine.structEpbPosLine.lineType)) {
                                epbPosLine.structEpbPosLine.deposit = epbPosMas.totalDeposit;
                                epbPosLine.structEpbPosLine.lineTotalNet = epbPosMas.depositGrandTotal.subtract(depositTotalTax == null ? BigDecimal.ZERO : depositTotalTax);
                                epbPosLine.structEpbPosLine.lineTotalTax = depositTotalTax;
                                recordFlg = true;
                            } else {
                                epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                                epbPosLine.structEpbPosLine.lineTotalNet = BigDecimal.ZERO;
                                epbPosLine.structEpbPosLine.lineTotalTax = BigDecimal.ZERO;
                            }
                        }
                    }
                } else if (epbPosMas.totalDeposit.compareTo(BigDecimal.ZERO) == 0 &&
                        ("G".equals(epbPosLine.structEpbPosLine.transType)
                                || "T".equals(epbPosLine.structEpbPosLine.transType))) {
                    for (int i = 0; i < listSize; i++) {
                        this.getPosLine(i);
                        if ("G".equals(epbPosLine.structEpbPosLine.transType) || "T".equals(epbPosLine.structEpbPosLine.transType)) {
                            epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                        }
                    }
                }

                BigDecimal lineNetTotal = BigDecimal.ZERO;
                BigDecimal lineTaxTotal = BigDecimal.ZERO;

                int maxLineNetTotalIndex = 0;
                int maxLineNetTotalTaxRatgtZeroIndex = -1;
                BigDecimal maxLineNetTotal = BigDecimal.ZERO;
                BigDecimal maxLineNetTotalTaxRatgtZero = BigDecimal.ZERO;

                for (int i = 0; i < listSize; i++) {
                    this.getPosLine(i);         //获取POS LINE
                    lineNetTotal = lineNetTotal.add(epbPosLine.structEpbPosLine.lineTotalNet);
                    lineTaxTotal = lineTaxTotal.add(epbPosLine.structEpbPosLine.lineTotalTax);
                    if (epbPosLine.structEpbPosLine.lineTotalNet.abs().compareTo(maxLineNetTotal.abs()) > 0) {
                        maxLineNetTotalIndex = i;
                        maxLineNetTotal = epbPosLine.structEpbPosLine.lineTotalNet;
                    }

                    if (epbPosLine.structEpbPosLine.lineTotalNet.abs().compareTo(maxLineNetTotalTaxRatgtZero.abs()) > 0
                            && epbPosLine.structEpbPosLine.taxRate.compareTo(ZERO) > 0) {
                        maxLineNetTotalTaxRatgtZeroIndex = i;
                        maxLineNetTotalTaxRatgtZero = epbPosLine.structEpbPosLine.lineTotalNet;
                    }
                }

                this.getPosLine(maxLineNetTotalTaxRatgtZeroIndex > -1 ? maxLineNetTotalTaxRatgtZeroIndex : maxLineNetTotalIndex);
                epbPosLine.structEpbPosLine.lineTotalNet = epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosMas.totalNet.subtract(lineNetTotal));
                BigDecimal taxGap = epbPosMas.totalTax.subtract(lineTaxTotal);
                if (ZERO.compareTo(taxGap) != 0) {
                    //有发生补税
                    boolean isFind = false;
                    if (epbPosLine.structEpbPosLine.lineTotalTax.compareTo(BigDecimal.ZERO) == 0) {
                        for (int i = 0; i < listSize; i++) {
                            this.getPosLine(i);
                            if (epbPosLine.structEpbPosLine.lineTotalTax.compareTo(BigDecimal.ZERO) != 0) {
                                epbPosLine.structEpbPosLine.lineTotalTax = epbPosLine.structEpbPosLine.lineTotalTax.add(epbPosMas.totalTax.subtract(lineTaxTotal == null ? BigDecimal.ZERO : lineTaxTotal));
                                isFind = true;
                                break;
                            }
                        }
                    } else {
                        epbPosLine.structEpbPosLine.lineTotalTax = epbPosLine.structEpbPosLine.lineTotalTax.add(epbPosMas.totalTax.subtract(lineTaxTotal == null ? BigDecimal.ZERO : lineTaxTotal));
                        isFind = true;
                    }
                    if (!isFind) {
                        //没有适合的行
                        epbPosLine.structEpbPosLine.lineTotalTax = epbPosLine.structEpbPosLine.lineTotalTax.add(taxGap);
                    }
                }
            }
            //单头金额 四舍五入
            switch (epbPosSetting.headRoundType) {
                case 1:
                    epbPosMas.beforeDisc = EpbPosArith.roundUp(epbPosMas.beforeDisc, epbPosSetting.headPoint);
                    epbPosMas.totalHeadAmt = EpbPosArith.roundUp(epbPosMas.totalHeadAmt, epbPosSetting.headPoint);
                    epbPosMas.totalPtsAmt = EpbPosArith.roundUp(epbPosMas.totalPtsAmt, epbPosSetting.headPoint);
                    epbPosMas.grandTotal = EpbPosArith.roundUp(epbPosMas.grandTotal, epbPosSetting.headPoint);
                    epbPosMas.totalDeposit = EpbPosArith.roundUp(epbPosMas.totalDeposit, epbPosSetting.headPoint);
                    epbPosMas.depositGrandTotal = EpbPosArith.roundUp(epbPosMas.depositGrandTotal, epbPosSetting.headPoint);
                    break;
                case 2:
                    epbPosMas.beforeDisc = EpbPosArith.roundFive(epbPosMas.beforeDisc, epbPosSetting.headPoint);
                    epbPosMas.totalHeadAmt = EpbPosArith.roundFive(epbPosMas.totalHeadAmt, epbPosSetting.headPoint);
                    epbPosMas.totalPtsAmt = EpbPosArith.roundFive(epbPosMas.totalPtsAmt, epbPosSetting.headPoint);
                    epbPosMas.grandTotal = EpbPosArith.roundFive(epbPosMas.grandTotal, epbPosSetting.headPoint);
                    epbPosMas.totalDeposit = EpbPosArith.roundFive(epbPosMas.totalDeposit, epbPosSetting.headPoint);
                    epbPosMas.depositGrandTotal = EpbPosArith.roundFive(epbPosMas.depositGrandTotal, epbPosSetting.headPoint);
                    break;
                case 3:
                    epbPosMas.beforeDisc = EpbPosArith.roundDown(epbPosMas.beforeDisc, epbPosSetting.headPoint);
                    epbPosMas.totalHeadAmt = EpbPosArith.roundDown(epbPosMas.totalHeadAmt, epbPosSetting.headPoint);
                    epbPosMas.totalPtsAmt = EpbPosArith.roundDown(epbPosMas.totalPtsAmt, epbPosSetting.headPoint);
                    epbPosMas.grandTotal = EpbPosArith.roundDown(epbPosMas.grandTotal, epbPosSetting.headPoint);
                    epbPosMas.totalDeposit = EpbPosArith.roundDown(epbPosMas.totalDeposit, epbPosSetting.headPoint);
                    epbPosMas.depositGrandTotal = EpbPosArith.roundDown(epbPosMas.depositGrandTotal, epbPosSetting.headPoint);
                    break;
                default:
                    epbPosMas.beforeDisc = EpbPosArith.round(epbPosMas.beforeDisc, epbPosSetting.headPoint);
                    epbPosMas.totalHeadAmt = EpbPosArith.round(epbPosMas.totalHeadAmt, epbPosSetting.headPoint);
                    epbPosMas.totalPtsAmt = EpbPosArith.round(epbPosMas.totalPtsAmt, epbPosSetting.headPoint);
                    epbPosMas.grandTotal = EpbPosArith.round(epbPosMas.grandTotal, epbPosSetting.headPoint);
                    epbPosMas.totalDeposit = EpbPosArith.round(epbPosMas.totalDeposit, epbPosSetting.headPoint);
                    epbPosMas.depositGrandTotal = EpbPosArith.round(epbPosMas.depositGrandTotal, epbPosSetting.headPoint);
                    break;
            }

            switch (EpbPosGlobal.epbPoslogic.epbPosSetting.qtyRoundType) {
                case 1:
                    epbPosMas.totalStkQty = EpbPosArith.roundUp(epbPosMas.totalStkQty, epbPosSetting.qtyPoint);
                    break;
                case 2:
                    epbPosMas.totalStkQty = EpbPosArith.roundFive(epbPosMas.totalStkQty, epbPosSetting.qtyPoint);
                    break;
                case 3:
                    epbPosMas.totalStkQty = EpbPosArith.roundDown(epbPosMas.totalStkQty, epbPosSetting.qtyPoint);
                    break;
                default:
                    epbPosMas.totalStkQty = EpbPosArith.round(epbPosMas.totalStkQty, epbPosSetting.qtyPoint);
                    break;
            }

            if ("Y".equals(epbPosSetting.taxFlg)) {
                //含税时 折扣=交易前总金额-总合计
                epbPosMas.totalDisc = epbPosMas.beforeDisc.subtract(epbPosMas.grandTotal == null ? BigDecimal.ZERO : epbPosMas.grandTotal);
            } else {
                epbPosMas.totalDisc = epbPosMas.beforeDisc.subtract(epbPosMas.totalNet == null ? BigDecimal.ZERO : epbPosMas.totalNet);
            }
            //应收金额
            epbPosMas.receivable = ("G".equals(epbPosMas.transType) || "T".equals(epbPosMas.transType)) && "Y".equals(epbPosSetting.appSettingDepositTax) ?
                    epbPosMas.totalNet : epbPosMas.grandTotal.subtract(epbPosMas.depositGrandTotal == null ? BigDecimal.ZERO : epbPosMas.depositGrandTotal).add(epbPosMas.totalDeposit);
            //尾数舍去
            epbPosMas.receivable = EpbPosArith.roundDown(epbPosMas.receivable, EpbPosGlobal.epbPoslogic.epbPosSetting.headPoint);

            if (epbPosMas.vipID == null || "".equals(epbPosMas.vipID)
                    || ("E".equals(epbPosMas.transType)
                    && BigDecimal.ZERO.compareTo(epbPosMas.oriTotalPts == null ? BigDecimal.ZERO : epbPosMas.oriTotalPts) == 0
                    && epbPosMas.refDocId != null && epbPosMas.refDocId.length() != 0)) {//没有会员或不计积分
                epbPosMas.totalPts = BigDecimal.ZERO;
                epbPosMas.totalDepositPts = BigDecimal.ZERO;
            } else {//有会员
                if ("E".equals(epbPosMas.transType)//换货则积分等于原小票积分
                        && "N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney)
                        && "N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetdelete)//退货会员积分收回=否
                        && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont)//退货后赠送新单号=是
                        && epbPosMas.refDocId != null && epbPosMas.refDocId.length() != 0) {
                    epbPosMas.totalPts = (epbPosMas.oriTotalPts == null ? BigDecimal.ZERO : epbPosMas.oriTotalPts);
                    epbPosMas.totalDepositPts = BigDecimal.ZERO;//定金积分为0
                } else if ("E".equals(epbPosMas.transType)
                        && epbPosMas.totalNet.compareTo(epbPosMas.oriTotalNet == null ? BigDecimal.ZERO : epbPosMas.oriTotalNet) == 0) {
                    epbPosMas.totalPts = (epbPosMas.oriTotalPts == null ? BigDecimal.ZERO : epbPosMas.oriTotalPts);
                    epbPosMas.totalDepositPts = BigDecimal.ZERO;//定金积分为0
                } else {
                    //积分
                    if (calPoint) {
                        Date currDate = EpbPosLogicEx.getDocDate();
                        BigDecimal pointCoef = BigDecimal.ONE;//系数
                        BigDecimal special_point_coef = BigDecimal.ONE;//商品加倍系数
                        if ("Y".equals(epbPosSetting.appSettingEnablePtsFlg)) {
                            pointCoef = EpbPosLogicEx.getPointCoef(currDate, epbPosMas.totalPtsAmt, calVipBirthdayPtsType, isBirthdayPlusRatio ? epbPosVip.vipPointCoef.add(birthdayPlusRatio) : epbPosVip.vipPointCoef.multiply(birthdayRatio));
                            birthdayMultiplyRatio = (new Character('C')).equals(calVipBirthdayPtsType) ? (isBirthdayPlusRatio ? epbPosVip.vipPointCoef.add(birthdayPlusRatio) : epbPosVip.vipPointCoef.multiply(birthdayRatio)) : BigDecimal.ONE;
                            epbPosMas.totalPts = "N".equals(epbPosSetting.vipPtsFlg) ?
                                    BigDecimal.ZERO :
                                    EpbPosArith.roundDown(EpbPosArith.roundDown(epbPosMas.totalPtsAmt.divide(epbPosSetting.appSettingPointsCoefficient, 10, 4), 0).multiply(birthdayMultiplyRatio).multiply(epbPosMas.vipPointCoef).multiply(special_point_coef).multiply(pointCoef), 0);
                            // 如果存在固定积分,加入到总积分中
                            epbPosMas.totalPts = epbPosMas.totalPts.add(totalFixedCamPts);

                            //定金积分,从总积分中扣除
                            epbPosMas.totalDepositPts = "N".equals(epbPosSetting.vipPtsFlg) ?
                                    BigDecimal.ZERO :
                                    EpbPosArith.roundDown(EpbPosArith.roundDown(epbPosMas.totalDepositPtsAmt.divide(epbPosSetting.appSettingPointsCoefficient, 10, 4), 0).multiply(birthdayMultiplyRatio).multiply(epbPosMas.vipPointCoef).multiply(special_point_coef).multiply(pointCoef), 0);
                            epbPosMas.totalPts = "N".equals(epbPosSetting.vipPtsFlg) ?
                                    BigDecimal.ZERO :
                                    epbPosMas.totalPts.subtract(epbPosMas.totalDepositPts == null ? BigDecimal.ZERO : epbPosMas.totalDepositPts);
                            if (epbPosMas.totalPts.compareTo(BigDecimal.ZERO) == -1) {
                                epbPosMas.totalPts = BigDecimal.ZERO;
                            }
                        }
                    }
                }

            }
            epbPosMas.mustPay = epbPosMas.receivable;
            if (epbPosMas.grandTotal.compareTo(epbPosSetting.appSettingQualifyPrompt) >= 0
                    && "Y".equals(epbPosSetting.appSettingEnablePtsFlg)
                    && !"E".equals(epbPosMas.transType)
                    && "N".equals(epbPosMas.membershipWizard)
                    && (epbPosMas.vipID == null ? "" : epbPosMas.vipID).equals("")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_2", "Meet the membership requirements!",null);
                setWizard(epMsg.getMsg());
                epbPosMas.membershipWizard = "Y";
            }
            return true;
        } finally {
            EpbPosDocumentUtility.setItemStatus();
        }
    }

    public boolean calDepositRelatedMasTotal() {
        try {
            epbPosMas.totalStkQty = ZERO;
            epbPosMas.beforeDisc = ZERO;
            epbPosMas.totalDisc = ZERO;
            epbPosMas.totalNet = ZERO;
            epbPosMas.totalTax = ZERO;
            epbPosMas.totalNetDeposit = ZERO;
            epbPosMas.receive = ZERO;
            epbPosMas.mustPay = ZERO;
            epbPosMas.payMoney = ZERO;
            epbPosMas.payVoucher = ZERO;
            epbPosMas.change = ZERO;

            int listSize = epbPosLineList.size();
            if (listSize == 0) {
                return false;
            }
            for (int i = 0; i < listSize; i++) {
                getPosLine(i);
                epbPosLine.calDocumentLine();
                if ((!"X".equals(epbPosLine.structEpbPosLine.lineType))
                        && (epbPosLine.structEpbPosLine.stkId != null)
                        && (!"".equals(epbPosLine.structEpbPosLine.stkId))) {
                    // count stock qty, skipping the continuous charge item
                    if (!("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeCont)
                            && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId != null
                            && !(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId.trim().length() == 0)
                            && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId.equals((epbPosLine.structEpbPosLine.stkId == null ? "" : epbPosLine.structEpbPosLine.stkId)))) {
                      epbPosMas.totalStkQty = epbPosMas.totalStkQty.add(epbPosLine.structEpbPosLine.stkQty);
                    }
                }
                epbPosMas.beforeDisc = epbPosMas.beforeDisc.add(epbPosLine.structEpbPosLine.lineTotal);
                epbPosMas.totalDisc = epbPosMas.totalDisc.add(epbPosLine.structEpbPosLine.lineTotalDisc);
                epbPosMas.totalNetDeposit = epbPosMas.totalNetDeposit.add(
                        epbPosLine.structEpbPosLine.lineTotalDisc
                        .subtract(epbPosLine.structEpbPosLine.lineTotalTax));
            }
            epbPosMas.receivable = EpbPosArith.roundDown(
                    epbPosMas.receivable, 
                    EpbPosGlobal.epbPoslogic.epbPosSetting.headPoint
            );
            epbPosMas.totalDeposit = EpbPosLogicEx.getRoundMasAmount(epbPosMas.totalDeposit);
            if("H".equals(epbPosMas.transType)){
                epbPosMas.mustPay = epbPosMas.receivable;
            }
            if("J".equals(epbPosMas.transType)){
                epbPosMas.mustPay = epbPosMas.totalDeposit;
            }
            epbPosMas.receivable = epbPosMas.mustPay;
            
            // split the receivable into net and tax parts
            BigDecimal depositTotalNet = ZERO;
            BigDecimal depositTotalTax = ZERO;

            final BigDecimal taxDivisor;

            if ((EpbPosGlobal.epbPoslogic.epbPosMas.taxId != null) && (EpbPosGlobal.epbPoslogic.epbPosMas.taxId.length() != 0)) {
                taxDivisor = BigDecimal.ONE.add(EpbPosGlobal.epbPoslogic.epbPosMas.taxRate.divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP));
            } else {
                taxDivisor = BigDecimal.ONE.add(EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate.divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP));
            }
            if(("H".equals(epbPosMas.transType)) 
                    && ("Y".equals(epbPosSetting.appSettingDepositTax))){
                depositTotalTax = ZERO;
                // tax by line: sum the line taxes
                if("B".equals(epbPosSetting.appSettingTaxByLine)){
                    for (int i = 0; i < listSize; i++) {
                        getPosLine(i);
                        depositTotalTax = depositTotalTax.add(epbPosLine.structEpbPosLine.lineTotalTax);
                    }       
                }else{
                    depositTotalTax = EpbPosLogicEx.getSHWRMasTaxAmount(epbPosMas.grandTotal
                        .subtract(epbPosMas.grandTotal.divide(taxDivisor, 10, BigDecimal.ROUND_HALF_UP))); 
                }
                depositTotalNet = epbPosMas.receivable.subtract(depositTotalTax == null ? BigDecimal.ZERO : depositTotalTax);
            }else{
                if (epbPosMas.receivable.signum() != 0) {
                    if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDepositTax)
                            && ("J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))) {
                        depositTotalTax = BigDecimal.ZERO;
                        depositTotalNet = epbPosMas.receivable;
                    } else if (("H".equals(epbPosMas.transType))
                        && ("Y".equals(epbPosSetting.appSettingDepositTax))) {
                        depositTotalTax = (epbPosMas.totalTaxCollection);
                        depositTotalNet = epbPosMas.receivable.subtract(depositTotalTax == null ? BigDecimal.ZERO : depositTotalTax);
                    } else {
                        depositTotalTax = EpbPosLogicEx.getSHWRMasTaxAmount(epbPosMas.receivable
                                .subtract(epbPosMas.receivable.divide(taxDivisor, 10, BigDecimal.ROUND_HALF_UP)));
                        depositTotalNet = epbPosMas.receivable.subtract(depositTotalTax == null ? BigDecimal.ZERO : depositTotalTax);
                    }

                }
            }
            boolean recordFlg = false;
            for (int i = listSize - 1; i >= 0; i--) {
                getPosLine(i);
                if (((!recordFlg)
                        && ((!"X".equals(epbPosLine.structEpbPosLine.lineType))
                        && (!"Y".equals(epbPosLine.structEpbPosLine.lineType))
                        && (!"Z".equals(epbPosLine.structEpbPosLine.lineType))
                        && (!"M".equals(epbPosLine.structEpbPosLine.lineType))
                        && (!("N".equals(epbPosLine.structEpbPosLine.lineType))
                        || BigDecimal.ZERO.compareTo(epbPosLine.structEpbPosLine.stkQty) < 0)))) {
                    recordFlg = true;
                    epbPosLine.structEpbPosLine.deposit = epbPosMas.totalDeposit;
                    epbPosLine.structEpbPosLine.lineTotalNet = depositTotalNet;
                    epbPosLine.structEpbPosLine.lineTotalTax = depositTotalTax;
                } else {
                    epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                    epbPosLine.structEpbPosLine.lineTotalNet = BigDecimal.ZERO;
                    epbPosLine.structEpbPosLine.lineTotalTax = BigDecimal.ZERO;
                }
            }

            epbPosMas.totalNet = depositTotalNet;
            epbPosMas.totalTax = depositTotalTax;
            
            switch (EpbPosGlobal.epbPoslogic.epbPosSetting.headRoundType) { // 1-roundUp 2-roundFive 3-roundDown 4-roundNearestFive, others-round
                case 1:
                    epbPosMas.totalStkQty = EpbPosArith.roundUp(epbPosMas.totalStkQty,
                            epbPosSetting.qtyPoint);
                    epbPosMas.beforeDisc = EpbPosArith.roundUp(epbPosMas.beforeDisc,
                            epbPosSetting.headPoint);
                    epbPosMas.totalHeadAmt = EpbPosArith.roundUp(epbPosMas.totalHeadAmt,
                            epbPosSetting.headPoint);
                    epbPosMas.grandTotal = EpbPosArith.roundUp(epbPosMas.grandTotal,
                            epbPosSetting.headPoint);
                    
                    epbPosMas.depositGrandTotal = EpbPosArith.roundUp(epbPosMas.depositGrandTotal,
                            epbPosSetting.headPoint);
                    break;
                case 2:
                    epbPosMas.totalStkQty = EpbPosArith.roundFive(epbPosMas.totalStkQty,
                            epbPosSetting.qtyPoint);
                    epbPosMas.beforeDisc = EpbPosArith.roundFive(epbPosMas.beforeDisc,
                            epbPosSetting.headPoint);
                    epbPosMas.totalHeadAmt = EpbPosArith.roundFive(epbPosMas.totalHeadAmt,
                            epbPosSetting.headPoint);
                    epbPosMas.grandTotal = EpbPosArith.roundFive(epbPosMas.grandTotal,
                            epbPosSetting.headPoint);
                    
                    epbPosMas.depositGrandTotal = EpbPosArith.roundFive(epbPosMas.depositGrandTotal,
                            epbPosSetting.headPoint);
                    break;
                case 3:
                    epbPosMas.totalStkQty = EpbPosArith.roundDown(epbPosMas.totalStkQty,
                            epbPosSetting.qtyPoint);
                    epbPosMas.beforeDisc = EpbPosArith.roundDown(epbPosMas.beforeDisc,
                            epbPosSetting.headPoint);
                    epbPosMas.totalHeadAmt = EpbPosArith.roundDown(epbPosMas.totalHeadAmt,
                            epbPosSetting.headPoint);
                    epbPosMas.grandTotal = EpbPosArith.roundDown(epbPosMas.grandTotal,
                            epbPosSetting.headPoint);
                    
                    epbPosMas.depositGrandTotal = EpbPosArith.roundDown(epbPosMas.depositGrandTotal,
                            epbPosSetting.headPoint);
                    break;
                case 4:
                    epbPosMas.totalStkQty = EpbPosArith.roundNearestFive(epbPosMas.totalStkQty,
                            epbPosSetting.qtyPoint);
                    epbPosMas.beforeDisc = EpbPosArith.roundNearestFive(epbPosMas.beforeDisc,
                            epbPosSetting.headPoint);
                    epbPosMas.totalHeadAmt = EpbPosArith.roundNearestFive(epbPosMas.totalHeadAmt,
                            epbPosSetting.headPoint);
                    epbPosMas.grandTotal = EpbPosArith.roundNearestFive(epbPosMas.grandTotal,
                            epbPosSetting.headPoint);
                    
                    epbPosMas.depositGrandTotal = EpbPosArith.roundNearestFive(epbPosMas.depositGrandTotal,
                            epbPosSetting.headPoint);
                    break;
                default:
                    epbPosMas.totalStkQty = EpbPosArith.round(epbPosMas.totalStkQty,
                            epbPosSetting.headPoint);
                    epbPosMas.beforeDisc = EpbPosArith.round(epbPosMas.beforeDisc,
                            epbPosSetting.headPoint);
                    epbPosMas.totalHeadAmt = EpbPosArith.round(epbPosMas.totalHeadAmt,
                            epbPosSetting.headPoint);
                    epbPosMas.grandTotal = EpbPosArith.round(epbPosMas.grandTotal,
                            epbPosSetting.headPoint);
                    
                    epbPosMas.depositGrandTotal = EpbPosArith.round(epbPosMas.depositGrandTotal,
                            epbPosSetting.headPoint);
                    break;
            }
            
            if (epbPosSetting.taxFlg.equals("Y")) {
                epbPosMas.totalDisc = epbPosMas.beforeDisc.subtract(epbPosMas.grandTotal == null ? BigDecimal.ZERO : epbPosMas.grandTotal);
            } else {
                epbPosMas.totalDisc = epbPosMas.beforeDisc.subtract(epbPosMas.totalNet == null ? BigDecimal.ZERO : epbPosMas.totalNet);
            }
            
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Caculate deposit related failed!");
            return false;
        }
    }

    public boolean changeDisc(Boolean all, String type, BigDecimal chgDiscNum, String chgDiscChr, int index, String approveChangeEmpId, String discId) {
        boolean overDiscLimit = false;//special control on over discount limit
        try {
            int listSize = epbPosLineList.size();
            if (listSize <= 0) {
                return false;
            }

            PosDiscMas posDiscMas = null;
            if (!(discId == null || discId.trim().length() == 0)) {
                posDiscMas = EpbPosLogicEx.getPosDiscMas(discId);
            }
            String posDiscMasHeadDiscFlg = posDiscMas != null && posDiscMas.getHeadDiscFlg() != null ? posDiscMas.getHeadDiscFlg().toString() : "Y";
            String posDiscMasVipDiscFlg = posDiscMas != null && posDiscMas.getVipDiscFlg() != null ? posDiscMas.getVipDiscFlg().toString() : "Y";
            EpbPosLogicEx.backup(); //backup current pos information
            if (type.equals("T")) {
                BigDecimal grandTotal = BigDecimal.ZERO;
                BigDecimal redeemGrandTotal = BigDecimal.ZERO;
                BigDecimal newNetTotal = BigDecimal.ZERO;
                BigDecimal maxNetPrice = BigDecimal.ZERO;
                Integer maxNetPriceLineNo = null;
                BigDecimal stkQty, listPrice, netPrice;
                List<Integer> lineNos = new ArrayList<Integer>();
                for (int i = 0; i < listSize; i++) {
                    getPosLine(i);
                    stkQty = epbPosLine.structEpbPosLine.stkQty;
                    listPrice = epbPosLine.structEpbPosLine.listPrice;
                    netPrice = epbPosLine.structEpbPosLine.netPrice;
                    if ("X".equals(epbPosLine.structEpbPosLine.lineType)) {
                        grandTotal = grandTotal.add(stkQty.multiply(listPrice));
                        redeemGrandTotal = redeemGrandTotal.add(stkQty.multiply(netPrice));
                    } else if (!"X".equals(epbPosLine.structEpbPosLine.lineType) && ("A".equals(epbPosMas.transType) || "G".equals(epbPosMas.transType))
                            && BigDecimal.ZERO.compareTo(stkQty.multiply(listPrice)) > 0) {

                        grandTotal = grandTotal.add(stkQty.multiply(listPrice));
                        redeemGrandTotal = redeemGrandTotal.add(stkQty.multiply(netPrice));
                    } else {
                        grandTotal = grandTotal.add(stkQty.multiply(listPrice));
                        lineNos.add(i);
                        if (maxNetPrice.abs().compareTo(netPrice.abs()) <= 0 && !"X".equals(epbPosLine.structEpbPosLine.lineType)) {
                            maxNetPrice = netPrice;
                            maxNetPriceLineNo = i;
                        }
                    }
                }
                if (grandTotal.compareTo(BigDecimal.ZERO) <= 0) {
                    return false;
                }
                for (int i = 0; i < listSize; i++) {
                    getPosLine(i);
                    epbPosLine.structEpbPosLine.mcId = "";
                    epbPosLine.structEpbPosLine.subMcId = "";
                    epbPosLine.structEpbPosLine.subMcRemark = "";
                    epbPosLine.structEpbPosLine.headFlg = "Y";
                    epbPosLine.structEpbPosLine.depositRef = "";
                    epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                    BigDecimal minPrice = epbPosLine.structEpbPosLine.minPrice;
                    if ("X".equals(epbPosLine.structEpbPosLine.lineType)) {
                        stkQty = epbPosLine.structEpbPosLine.stkQty;
                        netPrice = epbPosLine.structEpbPosLine.netPrice;
                        newNetTotal = newNetTotal.add(netPrice.multiply(stkQty));
                    } else if (!"X".equals(epbPosLine.structEpbPosLine.lineType) && ("A".equals(epbPosMas.transType) || "G".equals(epbPosMas.transType))
                            && BigDecimal.ZERO.compareTo(epbPosLine.structEpbPosLine.stkQty.multiply(epbPosLine.structEpbPosLine.listPrice)) > 0) {

                        stkQty = epbPosLine.structEpbPosLine.stkQty;
                        netPrice = epbPosLine.structEpbPosLine.netPrice;
                        newNetTotal = newNetTotal.add(netPrice.multiply(stkQty));
                    } else {

                        stkQty = epbPosLine.structEpbPosLine.stkQty;
                        listPrice = epbPosLine.structEpbPosLine.listPrice;
                        //spread the new total over the lines in proportion to their list amounts
                        netPrice = EpbPosLogicEx.getRoundPrice(stkQty.multiply(listPrice).divide(grandTotal.subtract(redeemGrandTotal), 10, BigDecimal.ROUND_HALF_UP).multiply(chgDiscNum.subtract(redeemGrandTotal)).divide(stkQty, 10, BigDecimal.ROUND_HALF_UP));

                        BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
                        String discChr = discNum.toString() + "%";
                        String tempDiscType = "T";
                        newNetTotal = newNetTotal.add(netPrice.multiply(stkQty));
                        if (minPrice.abs().compareTo(netPrice.abs()) == 1 && "Y".equals(epbPosSetting.minPriceFlg)
                                && ("A".equals(epbPosMas.transType) || "G".equals(epbPosMas.transType))) {

                            if (!"Y".equals(epbPosSetting.appSettingMinPriceAppr)) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(),
                                        "MSG_ID_39", "Net Pirce can not less than min price!", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                return false;
                            } else {
                                PosBusinessControlEmpPwdDialog dialog = new PosBusinessControlEmpPwdDialog();
                                dialog.setTitle("Business Control on Min Price");
                                dialog.setVisible(true);
                                if (dialog.success) {
                                    String approveEmpId = dialog.EmpIdTextField.getText();
                                    EpbPosAuditTrack.recordAuditTrackForMinPrice(false, index, approveEmpId);
                                    if (approveEmpId != null && approveEmpId.length() != 0) {
                                        epbPosLine.structEpbPosLine.approveEmpId = approveEmpId; //capture approver id
                                    }
                                } else {
                                    return false;
                                }
                            }
                        }
                        epbPosLine.structEpbPosLine.discChr = discChr;
                        epbPosLine.structEpbPosLine.discNum = discNum;
                        epbPosLine.structEpbPosLine.discType = tempDiscType;
                        epbPosLine.structEpbPosLine.netPrice = netPrice;
                        epbPosLine.structEpbPosLine.discId = posDiscId;
                        epbPosLine.structEpbPosLine.discName = posDiscName;
                        epbPosLine.structEpbPosLine.posDiscReasonHeadDiscFlg = posDiscMasHeadDiscFlg;
                        epbPosLine.structEpbPosLine.posDiscReasonVipDiscFlg = posDiscMasVipDiscFlg;
                        epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;

                        //special control on over discount limit
                        if (EpbPosLogicEx.checkOverDiscLimit(approveChangeEmpId, epbPosLine.structEpbPosLine.discNum)) {
                            overDiscLimit = true;
                            return false;
                        }
                        EpbPosAuditTrack.recordAuditTrackForChangePrice(false, i, approveChangeEmpId);
                        if (approveChangeEmpId != null && approveChangeEmpId.length() != 0) {
                            epbPosLine.structEpbPosLine.approveEmpId = approveChangeEmpId; //capture approver id
                        }
                        epbPosLine.calDocumentLineTotalAfterDisc();

                    }
                }
                if (newNetTotal.compareTo(chgDiscNum) == 0) {

                } else {
                    BigDecimal diffAmt = chgDiscNum.subtract(newNetTotal);
                    BigDecimal leftDiffAmt = BigDecimal.ZERO;
                    if (maxNetPriceLineNo != null) {
                        getPosLine(maxNetPriceLineNo);
                        stkQty = epbPosLine.structEpbPosLine.stkQty;
                        listPrice = epbPosLine.structEpbPosLine.listPrice;
                        netPrice = epbPosLine.structEpbPosLine.netPrice;
                        BigDecimal lineAfterDisc = epbPosLine.structEpbPosLine.lineTotalAftDisc;
                        BigDecimal tempNetPrice = EpbPosLogicEx.getRoundPrice(
                                stkQty.multiply(netPrice).add(diffAmt).divide(stkQty, 10, BigDecimal.ROUND_HALF_UP));
                        BigDecimal discNum = Calculator.getDiscNum(listPrice, tempNetPrice);
                        String discChr = discNum.toString() + "%";
                        epbPosLine.structEpbPosLine.netPrice = tempNetPrice;
                        epbPosLine.structEpbPosLine.discChr = discChr;
                        epbPosLine.structEpbPosLine.discNum = discNum;
                        epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;

                        if (EpbPosLogicEx.checkOverDiscLimit(approveChangeEmpId, epbPosLine.structEpbPosLine.discNum)) {
                            overDiscLimit = true;
                            return false;
                        }
                        if (approveChangeEmpId != null && approveChangeEmpId.length() != 0) {
                            epbPosLine.structEpbPosLine.approveEmpId = approveChangeEmpId; //capture approver id
                        }
                        epbPosLine.calDocumentLineTotalAfterDisc();
                        leftDiffAmt = diffAmt.subtract(epbPosLine.structEpbPosLine.lineTotalAftDisc.subtract(lineAfterDisc));
                    }
                    if (leftDiffAmt.compareTo(BigDecimal.ZERO) == 0) {

                    } else {
                        for (Integer k : lineNos) {
                            if (k.equals(maxNetPriceLineNo)) {
                                continue;
                            }
                            getPosLine(k);
                            stkQty = epbPosLine.structEpbPosLine.stkQty;
                            listPrice = epbPosLine.structEpbPosLine.listPrice;
                            netPrice = epbPosLine.structEpbPosLine.netPrice;
                            BigDecimal lineAfterDisc = epbPosLine.structEpbPosLine.lineTotalAftDisc;
                            BigDecimal tempNetPrice = EpbPosLogicEx.getRoundPrice(
                                    stkQty.multiply(netPrice).add(diffAmt).divide(stkQty, 10, BigDecimal.ROUND_HALF_UP));
                            BigDecimal discNum = Calculator.getDiscNum(listPrice, tempNetPrice);
                            String discChr = discNum.toString() + "%";
                            epbPosLine.structEpbPosLine.netPrice = tempNetPrice;
                            epbPosLine.structEpbPosLine.discChr = discChr;
                            epbPosLine.structEpbPosLine.discNum = discNum;
                            epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                            if (EpbPosLogicEx.checkOverDiscLimit(approveChangeEmpId, epbPosLine.structEpbPosLine.discNum)) {
                                overDiscLimit = true;
                                return false;
                            }
                            epbPosLine.calDocumentLineTotalAfterDisc();
                            leftDiffAmt = diffAmt.subtract(epbPosLine.structEpbPosLine.lineTotalAftDisc.subtract(lineAfterDisc));
                            if (leftDiffAmt.compareTo(BigDecimal.ZERO) == 0) {
                                break;
                            }
                        }
                    }
                }
                EpbPosLogicEx.refreshVipDiscToItem();
            } else if (type.equals("O")) {
                BigDecimal grandTotal = BigDecimal.ZERO;
                BigDecimal redeemGrandTotal = BigDecimal.ZERO;
                BigDecimal newNetTotal = BigDecimal.ZERO;
                BigDecimal maxNetPrice = BigDecimal.ZERO;
                Integer maxNetPriceLineNo = null;
                BigDecimal stkQty, listPrice, netPrice;
                List<Integer> lineNos = new ArrayList<Integer>();
                for (int i = 0; i < listSize; i++) {
                    getPosLine(i);
                    stkQty = epbPosLine.structEpbPosLine.stkQty;
                    netPrice = epbPosLine.structEpbPosLine.netPrice;
                    if ("X".equals(epbPosLine.structEpbPosLine.lineType)) {
                        grandTotal = grandTotal.add(stkQty.multiply(netPrice));
                        redeemGrandTotal = redeemGrandTotal.add(stkQty.multiply(netPrice));
                    } else if ("X".equals(epbPosLine.structEpbPosLine.lineType) || (!("A".equals(epbPosMas.transType) || "G".equals(epbPosMas.transType)))
                            || BigDecimal.ZERO.compareTo(epbPosLine.structEpbPosLine.stkQty.multiply(epbPosLine.structEpbPosLine.listPrice)) <= 0) {

                        grandTotal = grandTotal.add(stkQty.multiply(netPrice));
                        lineNos.add(i);
                        if (maxNetPrice.abs().compareTo(netPrice.abs()) <= 0 && !"X".equals(epbPosLine.structEpbPosLine.lineType)) {
                            maxNetPrice = netPrice;
                            maxNetPriceLineNo = i;
                        }
                    }
                }
                if (grandTotal.compareTo(BigDecimal.ZERO) <= 0) {
                    return false;
                }
                for (int i = 0; i < listSize; i++) {
                    getPosLine(i);
                    epbPosLine.structEpbPosLine.mcId = "";
                    epbPosLine.structEpbPosLine.subMcId = "";
                    epbPosLine.structEpbPosLine.subMcRemark = "";
                    epbPosLine.structEpbPosLine.headFlg = "Y";
                    epbPosLine.structEpbPosLine.depositRef = "";
                    epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                    BigDecimal minPrice = epbPosLine.structEpbPosLine.minPrice;
                    epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                    if ("X".equals(epbPosLine.structEpbPosLine.lineType)) {
                        stkQty = epbPosLine.structEpbPosLine.stkQty;
                        netPrice = epbPosLine.structEpbPosLine.netPrice;
                        newNetTotal = newNetTotal.add(netPrice.multiply(stkQty));
                    } else if ("X".equals(epbPosLine.structEpbPosLine.lineType) || (!("A".equals(epbPosMas.transType) || "G".equals(epbPosMas.transType)))
                            || BigDecimal.ZERO.compareTo(epbPosLine.structEpbPosLine.stkQty.multiply(epbPosLine.structEpbPosLine.listPrice)) <= 0) {

                        stkQty = epbPosLine.structEpbPosLine.stkQty;
                        listPrice = epbPosLine.structEpbPosLine.listPrice;
                        netPrice = epbPosLine.structEpbPosLine.netPrice;
                        BigDecimal discOffAmt = EpbPosLogicEx.getRoundPrice(chgDiscNum.multiply(stkQty.multiply(netPrice)).divide(grandTotal.subtract(redeemGrandTotal), 10, BigDecimal.ROUND_HALF_UP));
                        BigDecimal newNetPrice = EpbPosLogicEx.getRoundPrice(stkQty.multiply(netPrice).subtract(discOffAmt).divide(stkQty, 10, BigDecimal.ROUND_HALF_UP));
                        BigDecimal discNum = Calculator.getDiscNum(listPrice, newNetPrice);
                        String discChr = discNum.toString() + "%";
                        String tempDiscType = "O";
                        newNetTotal = newNetTotal.add(newNetPrice.multiply(stkQty));
                        if (minPrice.abs().compareTo(newNetPrice.abs()) == 1 && "Y".equals(epbPosSetting.minPriceFlg)
                                && ("A".equals(epbPosMas.transType) || "G".equals(epbPosMas.transType))) {

                            if (!"Y".equals(epbPosSetting.appSettingMinPriceAppr)) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(),
                                        "MSG_ID_39", "Net Pirce can not less than min price!", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                return false;
                            } else {
                                PosBusinessControlEmpPwdDialog dialog = new PosBusinessControlEmpPwdDialog();
                                dialog.setTitle("Business Control on Min Price");
                                dialog.setVisible(true);
                                if (dialog.success) {
                                    String approveEmpId = dialog.EmpIdTextField.getText();
                                    EpbPosAuditTrack.recordAuditTrackForMinPrice(false, index, approveEmpId);
                                    if (approveEmpId != null && approveEmpId.length() != 0) {
                                        epbPosLine.structEpbPosLine.approveEmpId = approveEmpId; //capture approver id
                                    }
                                } else {
                                    return false;
                                }
                            }
                        }
                        epbPosLine.structEpbPosLine.discChr = discChr;
                        epbPosLine.structEpbPosLine.discNum = discNum;
                        epbPosLine.structEpbPosLine.discType = "O";
                        epbPosLine.structEpbPosLine.netPrice = newNetPrice;
                        epbPosLine.structEpbPosLine.discId = posDiscId;
                        epbPosLine.structEpbPosLine.discName = posDiscName;
                        epbPosLine.structEpbPosLine.posDiscReasonHeadDiscFlg = posDiscMasHeadDiscFlg;
                        epbPosLine.structEpbPosLine.posDiscReasonVipDiscFlg = posDiscMasVipDiscFlg;

                        //special control on over discount limit
                        if (EpbPosLogicEx.checkOverDiscLimit(approveChangeEmpId, epbPosLine.structEpbPosLine.discNum)) {
                            overDiscLimit = true;
                            return false;
                        }
                        EpbPosAuditTrack.recordAuditTrackForChangePrice(false, i, approveChangeEmpId);
                        if (approveChangeEmpId != null && approveChangeEmpId.length() != 0) {
                            epbPosLine.structEpbPosLine.approveEmpId = approveChangeEmpId; //capture approver id
                        }
                        epbPosLine.calDocumentLineTotalAfterDisc();
                    }
                }
                if (grandTotal.add(redeemGrandTotal).subtract(chgDiscNum).compareTo(newNetTotal) == 0) {

                } else {
                    BigDecimal diffAmt = grandTotal.add(redeemGrandTotal).subtract(chgDiscNum).subtract(newNetTotal);
                    BigDecimal leftDiffAmt = BigDecimal.ZERO;
                    if (maxNetPriceLineNo != null) {
                        getPosLine(maxNetPriceLineNo);
                        stkQty = epbPosLine.structEpbPosLine.stkQty;
                        listPrice = epbPosLine.structEpbPosLine.listPrice;
                        netPrice = epbPosLine.structEpbPosLine.netPrice;
                        BigDecimal lineAfterDisc = epbPosLine.structEpbPosLine.lineTotalAftDisc;
                        BigDecimal tempNetPrice = EpbPosLogicEx.getRoundPrice(
                                stkQty.multiply(netPrice).add(diffAmt).divide(stkQty, 10, BigDecimal.ROUND_HALF_UP));
                        BigDecimal discNum = Calculator.getDiscNum(listPrice, tempNetPrice);
                        String discChr = discNum.toString() + "%";
                        epbPosLine.structEpbPosLine.netPrice = tempNetPrice;
                        epbPosLine.structEpbPosLine.discChr = discChr;
                        epbPosLine.structEpbPosLine.discNum = discNum;

                        if (EpbPosLogicEx.checkOverDiscLimit(approveChangeEmpId, epbPosLine.structEpbPosLine.discNum)) {
                            overDiscLimit = true;
                            return false;
                        }
                        epbPosLine.calDocumentLineTotalAfterDisc();
                        leftDiffAmt = diffAmt.subtract(epbPosLine.structEpbPosLine.lineTotalAftDisc.subtract(lineAfterDisc));
                    }
                    if (leftDiffAmt.compareTo(BigDecimal.ZERO) == 0) {

                    } else {
                        for (Integer k : lineNos) {
                            if (k.equals(maxNetPriceLineNo)) {
                                continue;
                            }
                            getPosLine(k);
                            stkQty = epbPosLine.structEpbPosLine.stkQty;
                            listPrice = epbPosLine.structEpbPosLine.listPrice;
                            netPrice = epbPosLine.structEpbPosLine.netPrice;
                            BigDecimal lineAfterDisc = epbPosLine.structEpbPosLine.lineTotalAftDisc;
                            BigDecimal tempNetPrice = EpbPosLogicEx.getRoundPrice(
                                    stkQty.multiply(netPrice).add(diffAmt).divide(stkQty, 10, BigDecimal.ROUND_HALF_UP));
                            BigDecimal discNum = Calculator.getDiscNum(listPrice, tempNetPrice);
                            String discChr = discNum.toString() + "%";
                            epbPosLine.structEpbPosLine.netPrice = tempNetPrice;
                            epbPosLine.structEpbPosLine.discChr = discChr;
                            epbPosLine.structEpbPosLine.discNum = discNum;
                            if (EpbPosLogicEx.checkOverDiscLimit(approveChangeEmpId, epbPosLine.structEpbPosLine.discNum)) {
                                overDiscLimit = true;
                                return false;
                            }

                            epbPosLine.calDocumentLineTotalAfterDisc();
                            leftDiffAmt = diffAmt.subtract(epbPosLine.structEpbPosLine.lineTotalAftDisc.subtract(lineAfterDisc));
                            if (leftDiffAmt.compareTo(BigDecimal.ZERO) == 0) {
                                break;
                            }
                        }
                    }
                }
                EpbPosLogicEx.refreshVipDiscToItem();
            } else if (type.equals("V")) {//VIP trx discount
                if (chgDiscNum == null || chgDiscNum.compareTo(BigDecimal.ZERO) < 0 || chgDiscNum.compareTo(new BigDecimal("100")) > 0) {
                    return false;
                }

                epbPosMas.vipDisc = chgDiscNum; //-> epbPosMas
                epbPosVip.vipDisc = chgDiscNum;
                for (int i = 0; i < listSize; i++) {
                    getPosLine(i);
                    if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemCal) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType != null && "X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                        continue;
                    }
                    if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg)){
                        epbPosLine.structEpbPosLine.vipDisc = chgDiscNum;//->epbPosLine
                        //Use new values of discount information
                        epbPosLine.structEpbPosLine.discId = posDiscId;
                        epbPosLine.structEpbPosLine.discName = posDiscName;
                        epbPosLine.structEpbPosLine.posDiscReasonHeadDiscFlg = posDiscMasHeadDiscFlg;
                        epbPosLine.structEpbPosLine.posDiscReasonVipDiscFlg = posDiscMasVipDiscFlg;
                        epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                    }                    
                }
            } else {
                if (all) {
                    for (int i = 0; i < listSize; i++) {
                        getPosLine(i);
                        if ("X".equals(epbPosLine.structEpbPosLine.lineType)) {
                            continue;
                        }
                        epbPosLine.structEpbPosLine.mcId = "";
                        epbPosLine.structEpbPosLine.subMcId = "";
                        epbPosLine.structEpbPosLine.subMcRemark = "";
                        epbPosLine.structEpbPosLine.headFlg = "Y";
                        epbPosLine.structEpbPosLine.depositRef = "";
                        epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                        BigDecimal minPrice = epbPosLine.structEpbPosLine.minPrice;
                        epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                        if ("D".equals(type)) {
                            BigDecimal netPriceBackup = epbPosLine.structEpbPosLine.netPrice;//for recovery
                            epbPosLine.structEpbPosLine.discNum = chgDiscNum;
                            EpbPosLogicEx.setNetPriceByDiscPercentage();
                            if (minPrice.abs().compareTo(epbPosLine.structEpbPosLine.netPrice.abs()) == 1 && "Y".equals(epbPosSetting.minPriceFlg)
                                    && ("A".equals(epbPosMas.transType) || "G".equals(epbPosMas.transType))) {

                                if (!"Y".equals(epbPosSetting.appSettingMinPriceAppr)) {
                                    epbPosLine.structEpbPosLine.netPrice = netPriceBackup;//for recovery
                                    EpbPosLogicEx.setDisc();//resume to before netPrice
                                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(),
                                            "MSG_ID_39", "Net Pirce can not less than min price!", null);
                                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                    return false;
                                } else {
                                    PosBusinessControlEmpPwdDialog dialog = new PosBusinessControlEmpPwdDialog();
                                    dialog.setTitle("Business Control on Min Price");
                                    dialog.setVisible(true);
                                    if (dialog.success) {
                                        String approveEmpId = dialog.EmpIdTextField.getText();
                                        EpbPosAuditTrack.recordAuditTrackForMinPrice(false, index, approveEmpId);
                                        if (approveEmpId != null && approveEmpId.length() != 0) {
                                            epbPosLine.structEpbPosLine.approveEmpId = approveEmpId; //capture approver id
                                        }
                                    } else {
                                        epbPosLine.structEpbPosLine.netPrice = netPriceBackup;//for recovery
                                        EpbPosLogicEx.setDisc();//resume to before netPrice
                                        return false;
                                    }
                                }
                            }
                            epbPosLine.structEpbPosLine.discChr = chgDiscChr;
                            epbPosLine.structEpbPosLine.discType = type;
                        }
                        if ("A".equals(type)) {
                            if (minPrice.abs().compareTo(epbPosLine.structEpbPosLine.listPrice.subtract(chgDiscNum).abs()) == 1 && "Y".equals(epbPosSetting.minPriceFlg)
                                    && ("A".equals(epbPosMas.transType) || "G".equals(epbPosMas.transType))) {

                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(),
                                        "MSG_ID_39", "Net Pirce can not less than min price!", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                return false;
                            }
                            if (epbPosLine.structEpbPosLine.listPrice.compareTo(chgDiscNum) >= 0) {
                                epbPosLine.structEpbPosLine.discType = type;
                                epbPosLine.structEpbPosLine.netPrice = epbPosLine.structEpbPosLine.listPrice.subtract(chgDiscNum);
                                BigDecimal newDiscNum = Calculator.getDiscNum(epbPosLine.structEpbPosLine.listPrice, epbPosLine.structEpbPosLine.netPrice);
                                epbPosLine.structEpbPosLine.discNum = newDiscNum;
                                epbPosLine.structEpbPosLine.discChr = newDiscNum + "%";
                            }
                        }

                        //Use new values of discount information
                        epbPosLine.structEpbPosLine.discId = posDiscId;
                        epbPosLine.structEpbPosLine.discName = posDiscName;
                        epbPosLine.structEpbPosLine.posDiscReasonHeadDiscFlg = posDiscMasHeadDiscFlg;
                        epbPosLine.structEpbPosLine.posDiscReasonVipDiscFlg = posDiscMasVipDiscFlg;

                        //special control on over discount limit
                        if (EpbPosLogicEx.checkOverDiscLimit(approveChangeEmpId, epbPosLine.structEpbPosLine.discNum)) {
                            overDiscLimit = true;
                            return false;
                        }
                        EpbPosAuditTrack.recordAuditTrackForChangePrice(false, i, approveChangeEmpId);
                        if (approveChangeEmpId != null && approveChangeEmpId.length() != 0) {
                            epbPosLine.structEpbPosLine.approveEmpId = approveChangeEmpId; //capture approver id
                        }
                        epbPosLine.calDocumentLineTotalAfterDisc();
                    }
                } else {
                    getPosLine(index);
                    if ("X".equals(epbPosLine.structEpbPosLine.lineType)) {
                        return false;
                    }
                    epbPosLine.structEpbPosLine.mcId = "";
                    epbPosLine.structEpbPosLine.subMcId = "";
                    epbPosLine.structEpbPosLine.subMcRemark = "";
                    epbPosLine.structEpbPosLine.headFlg = "Y";
                    epbPosLine.structEpbPosLine.depositRef = "";
                    epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
                    //Force to calculate VIP disc when the line is changed via item disc function
                    epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                    BigDecimal minPrice = epbPosLine.structEpbPosLine.minPrice;
                    if ("D".equals(type)) {
                        BigDecimal netPriceBackup = epbPosLine.structEpbPosLine.netPrice;//for recovery
                        epbPosLine.structEpbPosLine.discNum = chgDiscNum;
                        EpbPosLogicEx.setNetPriceByDiscPercentage();
                        if (minPrice.abs().compareTo(epbPosLine.structEpbPosLine.netPrice.abs()) == 1 && "Y".equals(epbPosSetting.minPriceFlg)) {

                            if (!"Y".equals(epbPosSetting.appSettingMinPriceAppr)) {
                                epbPosLine.structEpbPosLine.netPrice = netPriceBackup;//for recovery
                                EpbPosLogicEx.setDisc();//resume to before netPrice
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(),
                                        "MSG_ID_39", "Net Pirce can not less than min price!", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                return false;

                            } else {
                                PosBusinessControlEmpPwdDialog dialog = new PosBusinessControlEmpPwdDialog();
                                dialog.setTitle("Business Control on Min Price");
                                dialog.setVisible(true);
                                if (dialog.success) {
                                    String approveEmpId = dialog.EmpIdTextField.getText();
                                    EpbPosAuditTrack.recordAuditTrackForMinPrice(false, index, approveEmpId);
                                    if (approveEmpId != null && approveEmpId.length() != 0) {
                                        epbPosLine.structEpbPosLine.approveEmpId = approveEmpId; //capture approver id
                                    }
                                } else {
                                    epbPosLine.structEpbPosLine.netPrice = netPriceBackup;//for recovery
                                    EpbPosLogicEx.setDisc();//resume to before netPrice
                                    return false;
                                }
                            }
                        }
                        epbPosLine.structEpbPosLine.discChr = chgDiscChr;
                        epbPosLine.structEpbPosLine.discType = type;
                    }
                    if ("A".equals(type)) {

                        if (minPrice.abs().compareTo(epbPosLine.structEpbPosLine.listPrice.subtract(chgDiscNum).abs()) == 1 && "Y".equals(epbPosSetting.minPriceFlg)) {

                            if (!"Y".equals(epbPosSetting.appSettingMinPriceAppr)) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(),
                                        "MSG_ID_39", "Net Pirce can not less than min price!", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                return false;

                            } else {
                                PosBusinessControlEmpPwdDialog dialog = new PosBusinessControlEmpPwdDialog();
                                dialog.setTitle("Business Control on Min Price");
                                dialog.setVisible(true);
                                if (dialog.success) {
                                    String approveEmpId = dialog.EmpIdTextField.getText();
                                    EpbPosAuditTrack.recordAuditTrackForMinPrice(false, index, approveEmpId);
                                    if (approveEmpId != null && approveEmpId.length() != 0) {
                                        epbPosLine.structEpbPosLine.approveEmpId = approveEmpId; //capture approver id
                                    }
                                } else {
                                    return false;
                                }
                            }
                        }
                        if (epbPosLine.structEpbPosLine.listPrice.compareTo(chgDiscNum) >= 0) {
                            epbPosLine.structEpbPosLine.discType = type;
                            epbPosLine.structEpbPosLine.netPrice = epbPosLine.structEpbPosLine.listPrice.subtract(chgDiscNum);
                            BigDecimal newDiscNum = Calculator.getDiscNum(epbPosLine.structEpbPosLine.listPrice, epbPosLine.structEpbPosLine.netPrice);
                            epbPosLine.structEpbPosLine.discNum = newDiscNum;
                            epbPosLine.structEpbPosLine.discChr = newDiscNum + "%";
                        }
                    }

                    //Use new values of discount information
                    epbPosLine.structEpbPosLine.discId = posDiscId;
                    epbPosLine.structEpbPosLine.discName = posDiscName;
                    epbPosLine.structEpbPosLine.posDiscReasonHeadDiscFlg = posDiscMasHeadDiscFlg;
                    epbPosLine.structEpbPosLine.posDiscReasonVipDiscFlg = posDiscMasVipDiscFlg;

                    //special control on over discount limit
                    if (EpbPosLogicEx.checkOverDiscLimit(approveChangeEmpId, epbPosLine.structEpbPosLine.discNum)) {
                        overDiscLimit = true;
                        return false;
                    }
                    EpbPosAuditTrack.recordAuditTrackForChangePrice(false, index, approveChangeEmpId);
                    if (approveChangeEmpId != null && approveChangeEmpId.length() != 0) {
                        epbPosLine.structEpbPosLine.approveEmpId = approveChangeEmpId; //capture approver id
                    }
                    epbPosLine.calDocumentLineTotalAfterDisc();
                    EpbPosLogicEx.refreshVipDiscToItem();
                }
            }
            if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {

                EpbPosGlobal.epbPoslogic.epbPosPayList.clear();
            }
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCalcampay)) {
                epbPosMas.calCamStatus = "A";
            } else {
                EpbPosCampaignUtl.runCampaign();
            }
            calDocumentMasTotal();
            return true;
        } catch (Exception ex) {
            return false;
        } finally {
            //special control on over discount limit
            if (overDiscLimit && approveChangeEmpId != null && approveChangeEmpId.trim().length() != 0) {
                EpbPosLogicEx.recovery();
            }
        }
    }

    public boolean changeEvoucherPrice(BigDecimal price, int index) {
        try {
            int listSize = epbPosLineList.size();
            if (listSize <= 0) {
                return false;
            }
            getPosLine(index);
            if (!epbPosLine.structEpbPosLine.lineType.equals("X")) {
                return false;
            }
            epbPosLine.structEpbPosLine.mcId = "";
            epbPosLine.structEpbPosLine.subMcId = "";
            epbPosLine.structEpbPosLine.subMcRemark = "";
            epbPosLine.structEpbPosLine.headFlg = "Y";
            epbPosLine.structEpbPosLine.depositRef = "";
            epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
            epbPosLine.structEpbPosLine.netPrice = price.multiply(new BigDecimal("-1"));
            epbPosLine.structEpbPosLine.discType = "P";
            EpbPosLogicEx.setDisc();
            epbPosLine.calDocumentLineTotalAfterDisc();
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCalcampay)) {
                epbPosMas.calCamStatus = "A";
            } else {
                EpbPosCampaignUtl.runCampaign();
            }
            calDocumentMasTotal();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    
    public boolean changePrice(Boolean allItems, String fld, BigDecimal prc, int selectedRow, String approveEmpId, String posDiscId) {
        boolean isOverDiscLimit = false;
        try {
            int lineSize = epbPosLineList.size();
            if (lineSize > 0) {
                if (approveEmpId != null && approveEmpId.trim().length() != 0) {
                    EpbPosLogicEx.backup();
                }
                String posDiscMasHeadDiscFlg = "Y";
                String posDiscMasVipDiscFlg = "Y";
                PosDiscMas posDiscMas = (posDiscId != null && posDiscId.trim().length() != 0) ? EpbPosLogicEx.getPosDiscMas(posDiscId) : null;
                if (posDiscMas != null && posDiscMas.getHeadDiscFlg() != null) {
                    posDiscMasHeadDiscFlg = posDiscMas.getHeadDiscFlg().toString();
                }
                if (posDiscMas != null && posDiscMas.getVipDiscFlg() != null) {
                    posDiscMasVipDiscFlg = posDiscMas.getVipDiscFlg().toString();
                }
                if (allItems) {
                    for (int i = 0; i < lineSize; i++) {
                        getPosLine(i);
                        //not charge for non-inventory
                        //unless refFlg3 allows it
                        if ("X".equals(epbPosLine.structEpbPosLine.lineType)) {
                            if (!"Y".equals(epbPosLine.structEpbPosLine.refFlg3)) {
                                continue;
                            }
                        }
                        epbPosLine.structEpbPosLine.mcId = "";
                        epbPosLine.structEpbPosLine.subMcId = "";
                        epbPosLine.structEpbPosLine.subMcRemark = "";
                        epbPosLine.structEpbPosLine.headFlg = "Y";
                        epbPosLine.structEpbPosLine.depositRef = "";
                        epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;

                        BigDecimal minPrc = epbPosLine.structEpbPosLine.minPrice;
                        if (fld.equals("P")) {
                            if (((minPrc.abs()).compareTo(prc.abs()) == 1
                                    && ("Y".equals(epbPosSetting.minPriceFlg))
                                    && ("A".equals(epbPosMas.transType) || "G".equals(epbPosMas.transType)))) {
                                if (!"Y".equals(epbPosSetting.appSettingMinPriceAppr)) {
                                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                                            EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_39", "Net Pirce can not less than min price!", null);
                                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                    return false;
                                } else {
                                    PosBusinessControlEmpPwdDialog pwdDialog = new PosBusinessControlEmpPwdDialog();
                                    pwdDialog.setTitle("Business Control on Min Price");
                                    pwdDialog.setVisible(true);
                                    if (pwdDialog.success) {
                                        String approveId = pwdDialog.EmpIdTextField.getText();
                                        EpbPosAuditTrack.recordAuditTrackForMinPrice(false, i, approveId);
                                        if (approveId != null && approveId.length() != 0) {
                                            epbPosLine.structEpbPosLine.approveEmpId = approveId;
                                        }
                                    } else {
                                        return false;
                                    }
                                }
                            }
                            epbPosLine.structEpbPosLine.netPrice = prc;
                            epbPosLine.structEpbPosLine.discType = fld;
                            epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                            EpbPosLogicEx.setDisc();
                            if (EpbPosLogicEx.checkOverDiscLimit(approveEmpId, epbPosLine.structEpbPosLine.discNum)) {
                                isOverDiscLimit = true;
                                return false;
                            }
                            epbPosLine.calDocumentLineTotalAfterDisc();
                        } else if (fld.equals("T")) {
                            BigDecimal lineTotalAftDiscBackup = epbPosLine.structEpbPosLine.lineTotalAftDisc;
                            BigDecimal netPriceBackup = epbPosLine.structEpbPosLine.netPrice;
                            epbPosLine.structEpbPosLine.lineTotalAftDisc = prc;
                            epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                            EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                            if (((minPrc.abs()).compareTo((epbPosLine.structEpbPosLine.netPrice.abs())) == 1
                                    && ("Y".equals(epbPosSetting.minPriceFlg))
                                    && ("A".equals(epbPosMas.transType) || "G".equals(epbPosMas.transType)))) {
                                epbPosLine.structEpbPosLine.lineTotalAftDisc = lineTotalAftDiscBackup;
                                epbPosLine.structEpbPosLine.netPrice = netPriceBackup;
                                if (!"Y".equals(epbPosSetting.appSettingMinPriceAppr)) {
                                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                                            EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_39", "Net Pirce can not less than min price!", null);
                                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                    return false;
                                } else {
                                    PosBusinessControlEmpPwdDialog pwdDialog = new PosBusinessControlEmpPwdDialog();
                                    pwdDialog.setTitle("Business Control on Min Price");
                                    pwdDialog.setVisible(true);
                                    if (pwdDialog.success) {
                                        String approveId = pwdDialog.EmpIdTextField.getText();
                                        EpbPosAuditTrack.recordAuditTrackForMinPrice(false, i, approveId);
                                        if (approveId != null && approveId.length() != 0) {
                                            epbPosLine.structEpbPosLine.approveEmpId = approveId;
                                        }
                                    } else {
                                        return false;
                                    }
                                }
                            }

                            EpbPosLogicEx.setDisc();
                            if (EpbPosLogicEx.checkOverDiscLimit(approveEmpId, epbPosLine.structEpbPosLine.discNum)) {
                                isOverDiscLimit = true;
                                return false;
                            }
                            epbPosLine.structEpbPosLine.discType = fld;
                        } else if (fld.equals("M")) {
                            if ((epbPosLine.structEpbPosLine.netPrice).compareTo(epbPosLine.structEpbPosLine.minPrice) < 0) {
                                continue;
                            } else {
                                epbPosLine.structEpbPosLine.netPrice = epbPosLine.structEpbPosLine.minPrice;
                                epbPosLine.structEpbPosLine.discType = fld;
                                epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                EpbPosLogicEx.setDisc();
                                if (EpbPosLogicEx.checkOverDiscLimit(approveEmpId, epbPosLine.structEpbPosLine.discNum)) {
                                    isOverDiscLimit = true;
                                    return false;
                                }
                                epbPosLine.calDocumentLineTotalAfterDisc();
                            }
                        }
                        epbPosLine.structEpbPosLine.discId = this.posDiscId;
                        epbPosLine.structEpbPosLine.discName = this.posDiscName;
                        epbPosLine.structEpbPosLine.posDiscReasonHeadDiscFlg = posDiscMasHeadDiscFlg;
                        epbPosLine.structEpbPosLine.posDiscReasonVipDiscFlg = posDiscMasVipDiscFlg;
                        EpbPosAuditTrack.recordAuditTrackForChangePrice(false, i, approveEmpId);
                        if (approveEmpId != null && approveEmpId.length() != 0) {
                            epbPosLine.structEpbPosLine.approveEmpId = approveEmpId;
                        }
                        // recalculate the discount after change net price.
                        if (epbPosLine.structEpbPosLine.discNum.compareTo(EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum) == 0
                                && epbPosLine.structEpbPosLine.listPrice.compareTo(BigDecimal.ZERO) == 0
                                && epbPosLine.structEpbPosLine.netPrice.compareTo(BigDecimal.ZERO) != 0) {
                            epbPosLine.structEpbPosLine.listPrice = epbPosLine.structEpbPosLine.netPrice;
                        } else if ((epbPosLine.structEpbPosLine.discNum.compareTo(BigDecimal.ZERO) <= 0
                                || epbPosLine.structEpbPosLine.discNum.compareTo(new BigDecimal("100")) == 1)
                                && epbPosLine.structEpbPosLine.netPrice.compareTo(BigDecimal.ZERO) != 0) {
                            epbPosLine.structEpbPosLine.listPrice = epbPosLine.structEpbPosLine.netPrice;
                            epbPosLine.calDocumentLineTotal();
                        }
                    }
                } else {
                    getPosLine(selectedRow);
                    //not charge for non-inventory.
                    if (("X".equals(epbPosLine.structEpbPosLine.lineType))
                            && (!"Y".equals(epbPosLine.structEpbPosLine.refFlg3))) {
                        return false;
                    }
                    epbPosLine.structEpbPosLine.mcId = "";
                    epbPosLine.structEpbPosLine.subMcId = "";
                    epbPosLine.structEpbPosLine.subMcRemark = "";
                    epbPosLine.structEpbPosLine.headFlg = "Y";
                    epbPosLine.structEpbPosLine.depositRef = "";
                    epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;

                    BigDecimal minPrc = epbPosLine.structEpbPosLine.minPrice;
                    if (fld.equals("P")) {
                        if ((minPrc.abs()).compareTo(prc.abs()) == 1 && ("Y".equals(epbPosSetting.minPriceFlg))) {
                            if (!"Y".equals(epbPosSetting.appSettingMinPriceAppr)) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                                        EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_39", "Net Pirce can not less than min price!", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                return false;
                            } else {
                                PosBusinessControlEmpPwdDialog pwdDialog = new PosBusinessControlEmpPwdDialog();
                                pwdDialog.setTitle("Business Control on Min Price");
                                pwdDialog.setVisible(true);
                                if (pwdDialog.success) {
                                    String approveId = pwdDialog.EmpIdTextField.getText();
                                    EpbPosAuditTrack.recordAuditTrackForMinPrice(false, selectedRow, approveId);
                                    if (approveId != null && approveId.length() != 0) {
                                        epbPosLine.structEpbPosLine.approveEmpId = approveId;
                                    }
                                } else {
                                    return false;
                                }
                            }
                        }
                        epbPosLine.structEpbPosLine.netPrice = prc;
                        epbPosLine.structEpbPosLine.discType = fld;
                        epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                        EpbPosLogicEx.setDisc();
                        if (EpbPosLogicEx.checkOverDiscLimit(approveEmpId, epbPosLine.structEpbPosLine.discNum)) {
                            isOverDiscLimit = true;
                            return false;
                        }
                        epbPosLine.calDocumentLineTotalAfterDisc();
                    } else if (fld.equals("T")) {
                        BigDecimal lineTotalAftDiscBackup = epbPosLine.structEpbPosLine.lineTotalAftDisc;
                        BigDecimal netPriceBackup = epbPosLine.structEpbPosLine.netPrice;
                        epbPosLine.structEpbPosLine.lineTotalAftDisc = prc;
                        EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
                        epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                        if ((minPrc.abs()).compareTo(epbPosLine.structEpbPosLine.netPrice.abs()) == 1
                                && ("Y".equals(epbPosSetting.minPriceFlg))) {
                            epbPosLine.structEpbPosLine.lineTotalAftDisc = lineTotalAftDiscBackup;
                            epbPosLine.structEpbPosLine.netPrice = netPriceBackup;
                            if (!"Y".equals(epbPosSetting.appSettingMinPriceAppr)) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                                        EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_39", "Net Pirce can not less than min price!", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                                return false;
                            } else {
                                PosBusinessControlEmpPwdDialog pwdDialog = new PosBusinessControlEmpPwdDialog();
                                pwdDialog.setTitle("Business Control on Min Price");
                                pwdDialog.setVisible(true);
                                if (pwdDialog.success) {
                                    String approveId = pwdDialog.EmpIdTextField.getText();
                                    EpbPosAuditTrack.recordAuditTrackForMinPrice(false, selectedRow, approveId);
                                    if (approveId != null && approveId.length() != 0) {
                                        epbPosLine.structEpbPosLine.approveEmpId = approveId;
                                    }
                                } else {
                                    return false;
                                }
                            }
                        }

                        EpbPosLogicEx.setDisc();
                        if (EpbPosLogicEx.checkOverDiscLimit(approveEmpId, epbPosLine.structEpbPosLine.discNum)) {
                            isOverDiscLimit = true;
                            return false;
                        }
                        epbPosLine.structEpbPosLine.discType = fld;
                    } else if (fld.equals("M")) {
                        if ((epbPosLine.structEpbPosLine.netPrice).compareTo(epbPosLine.structEpbPosLine.minPrice) < 0) {
                            return false;
                        } else {
                            epbPosLine.structEpbPosLine.netPrice = epbPosLine.structEpbPosLine.minPrice;
                            epbPosLine.structEpbPosLine.discType = fld;
                            epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                            EpbPosLogicEx.setDisc();
                            if (EpbPosLogicEx.checkOverDiscLimit(approveEmpId, epbPosLine.structEpbPosLine.discNum)) {
                                isOverDiscLimit = true;
                                return false;
                            }
                            epbPosLine.calDocumentLineTotalAfterDisc();
                        }
                    }
                    epbPosLine.structEpbPosLine.discId = this.posDiscId;
                    epbPosLine.structEpbPosLine.discName = this.posDiscName;
                    epbPosLine.structEpbPosLine.posDiscReasonHeadDiscFlg = posDiscMasHeadDiscFlg;
                    epbPosLine.structEpbPosLine.posDiscReasonVipDiscFlg = posDiscMasVipDiscFlg;
                    EpbPosAuditTrack.recordAuditTrackForChangePrice(false, selectedRow, approveEmpId);
                    if (approveEmpId != null && approveEmpId.length() != 0) {
                        epbPosLine.structEpbPosLine.approveEmpId = approveEmpId;
                    }

                    // recalculate the discount after change net price.
                    if (epbPosLine.structEpbPosLine.discNum.compareTo(EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum) == 0
                            && epbPosLine.structEpbPosLine.listPrice.compareTo(BigDecimal.ZERO) == 0
                            && epbPosLine.structEpbPosLine.netPrice.compareTo(BigDecimal.ZERO) != 0) {
                        epbPosLine.structEpbPosLine.listPrice = epbPosLine.structEpbPosLine.netPrice;
                    } else if ((epbPosLine.structEpbPosLine.discNum.compareTo(BigDecimal.ZERO) <= 0
                            || epbPosLine.structEpbPosLine.discNum.compareTo(new BigDecimal("100")) >= 0)
                            && epbPosLine.structEpbPosLine.netPrice.compareTo(BigDecimal.ZERO) != 0
                            && ("Y".equals(epbPosSetting.appSettingDiscPriceSetId))) {
                        epbPosLine.structEpbPosLine.listPrice = epbPosLine.structEpbPosLine.netPrice;
                        EpbPosLogicEx.setDisc();
                        if (EpbPosLogicEx.checkOverDiscLimit(approveEmpId, epbPosLine.structEpbPosLine.discNum)) {
                            isOverDiscLimit = true;
                            return false;
                        }
                        epbPosLine.calDocumentLineTotal();
                    }
                }
                EpbPosLogicEx.refreshVipDiscToItem();
                //clear the payment amount after change price
                if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    EpbPosGlobal.epbPoslogic.epbPosPayList.clear();
                }

                //recheck campaign detail
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCalcampay)) {
                    epbPosMas.calCamStatus = "A";
                } else {
                    EpbPosCampaignUtl.runCampaign();
                }
                calDocumentMasTotal();
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        } finally {
            // restore the backup when an approved change went over the discount limit
            if (isOverDiscLimit && approveEmpId != null && approveEmpId.trim().length() != 0) {
                EpbPosLogicEx.recovery();
            }
        }
        return true;
    }

  /**
   * Change the quantity of one line or of all lines, then reprice them
   *
   * @param isAll true to change every line
   * @param Qty the new quantity
   * @param index the line to change when not all lines are changed
   * @return true success / false fail
   */
  public boolean changeQty(Boolean isAll, BigDecimal Qty, int index) {
    try {
      int RowCount = epbPosLineList.size();

      if (RowCount <= 0) {
        return false;
      }

      if(!EpbPosLogicEx.checkChangeQty(isAll,Qty,index)){
        return false;
      }

      if (isAll) {
        for (int i = 0; i < RowCount; i++) {
          getPosLine(i);

          epbPosLine.structEpbPosLine.stkQty = Qty;
          {
            epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;

            if ("X".equals(epbPosLine.structEpbPosLine.lineType) && "Y".equals(epbPosLine.structEpbPosLine.refFlg3)) {
              epbPosLine.structEpbPosLine.listPrice = BigDecimal.ZERO;
              epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
              epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
              epbPosLine.structEpbPosLine.netPrice = BigDecimal.ZERO;
              epbPosLine.structEpbPosLine.stkQty = Qty.abs().multiply(MINUSONE);
            } else if ("X".equals(epbPosLine.structEpbPosLine.lineType) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher)) {
              epbPosLine.structEpbPosLine.listPrice = Qty.abs().multiply(MINUSONE);
              epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
              epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
              epbPosLine.structEpbPosLine.netPrice = Qty.abs().multiply(MINUSONE);
              epbPosLine.structEpbPosLine.stkQty = BigDecimal.ONE;
            } else if ("X".equals(epbPosLine.structEpbPosLine.lineType)) {
              epbPosLine.structEpbPosLine.listPrice = EpbPosLogicEx.getVipRedeemRatio(epbPosSetting.orgId, epbPosMas.vipClassId, epbPosSetting.appSettingRedeemRatio,Qty);
              epbPosLine.structEpbPosLine.netPrice = epbPosLine.structEpbPosLine.listPrice;
              epbPosLine.structEpbPosLine.stkQty = Qty.abs().multiply(MINUSONE);
            } else {
              if ("A".equals(epbPosMas.transType) && epbPosLine.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) < 0) {
                epbPosLine.structEpbPosLine.transType = "E";
              } else if ("A".equals(epbPosMas.transType) && epbPosLine.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) >= 0 && "E".equals(epbPosLine.structEpbPosLine.transType)) {
                epbPosLine.structEpbPosLine.transType = "A";
              }
              {

                if ("N".equals(epbPosLine.structEpbPosLine.discType)) {
                  Map<String, Object> hashMap = EpbPosLogicEx.getStkInfo(
                          EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                          EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                          EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1,
                          EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2,
                          EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3,
                          EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4,
                          EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5
                  );
                  if (hashMap != null) {
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = hashMap.get("VIP_DISC_FLG") == null ? "N" : hashMap.get("VIP_DISC_FLG").toString();
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = hashMap.get("HEAD_DISC_FLG") == null ? "N" : hashMap.get("HEAD_DISC_FLG").toString();
                  } else {
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = "N";
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "N";
                  }

                  String retailPriceCurr = null;
                  BigDecimal retailPriceCurrRate = null;
                  if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPriceCont.equals("Y") && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPriceCurr != null) {
                    retailPriceCurr = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPriceCurr;
                    retailPriceCurrRate = EpbCommonQueryUtility.getRetailPosCurrRate(
                            EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                            retailPriceCurr,
                            EpbPosLogicEx.getDocDate()
                    );

                  } else {
                    retailPriceCurr = EpbPosGlobal.epbPoslogic.epbPosSetting.currId;
                    retailPriceCurrRate = EpbPosGlobal.epbPoslogic.epbPosSetting.currRate;
                  }

                  SellingPriceBean sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
                          epbPosSetting.orgId, epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosMas.transType,
                          false, EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId, EpbPosGlobal.epbPoslogic.epbPosMas.vipID,
                          "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ? EpbPosGlobal.epbPoslogic.epbPosMas.collectionDate : EpbPosLogicEx.getDocDate(),
                          EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId, retailPriceCurr, retailPriceCurrRate,
                          epbPosLine.structEpbPosLine.lineType, epbPosLine.structEpbPosLine.stkId,
                          epbPosLine.structEpbPosLine.stkattr1, epbPosLine.structEpbPosLine.stkattr2,
                          epbPosLine.structEpbPosLine.stkattr3, epbPosLine.structEpbPosLine.stkattr4,
                          epbPosLine.structEpbPosLine.stkattr5, epbPosLine.structEpbPosLine.stkQty.abs(),
                          BigDecimal.ONE, epbPosLine.structEpbPosLine.stkQty.abs()
                  );

                  BigDecimal netPrice = sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice();
                  BigDecimal listPrice = (sellingPriceBean.getListPrice() == null || BigDecimal.ZERO.compareTo(sellingPriceBean.getListPrice()) == 0) ? netPrice : sellingPriceBean.getListPrice();

                  if (retailPriceCurr.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.currId)) {
                    epbPosLine.structEpbPosLine.listPrice = EpbPosLogicEx.getRoundPrice(listPrice);
                    epbPosLine.structEpbPosLine.netPrice = EpbPosLogicEx.getRoundPrice(netPrice);
                    epbPosLine.structEpbPosLine.minPrice = EpbPosLogicEx.getRoundPrice(sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice());
                  } else {
                    epbPosLine.structEpbPosLine.listPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(
                            EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                            listPrice.multiply(retailPriceCurrRate)
                    ));

                    epbPosLine.structEpbPosLine.netPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(
                            EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                            netPrice.multiply(retailPriceCurrRate)
                    ));

                    epbPosLine.structEpbPosLine.minPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(
                            EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                            (sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice()).multiply(retailPriceCurrRate)
                    ));
                  }

                  if (sellingPriceBean.getDiscNum().compareTo(Calculator.getNetDiscount(sellingPriceBean.getDiscChr())) == 0) {
                    epbPosLine.structEpbPosLine.discNum = sellingPriceBean.getDiscNum();
                    epbPosLine.structEpbPosLine.discChr = sellingPriceBean.getDiscChr();
                  }
                  else {
                    epbPosLine.structEpbPosLine.discNum = Calculator.getDiscNum(epbPosLine.structEpbPosLine.listPrice, epbPosLine.structEpbPosLine.netPrice);
                    epbPosLine.structEpbPosLine.discChr = epbPosLine.structEpbPosLine.discNum + "%";
                  }

                  epbPosLine.structEpbPosLine.pbMcId = sellingPriceBean.getCampaignId();
                  epbPosLine.structEpbPosLine.pbPriceBookCode = sellingPriceBean.getPriceBookAppCode();
                  epbPosLine.structEpbPosLine.pbPriceBookLocId = sellingPriceBean.getPriceBookLocId();
                  epbPosLine.structEpbPosLine.pbPriceBookDocId = sellingPriceBean.getPriceBookDocId();
                  epbPosLine.structEpbPosLine.pbPriceBookRecKey = sellingPriceBean.getPriceBookRecKey();
                  epbPosLine.structEpbPosLine.pbPriceBookHeadFlg = sellingPriceBean.getPriceBookHeadFlg();
                  epbPosLine.structEpbPosLine.pbPriceBookPtsFlg = sellingPriceBean.getPriceBookPtsFlg();
                  epbPosLine.structEpbPosLine.pbPriceBookVipDiscFlg = sellingPriceBean.getPriceBookVipDiscFlg();
                  epbPosLine.structEpbPosLine.pbListPrice = sellingPriceBean.getListPrice();
                  epbPosLine.structEpbPosLine.pbNetPrice = sellingPriceBean.getNetPrice();
                  epbPosLine.structEpbPosLine.pbPriceQty = epbPosLine.structEpbPosLine.stkQty.abs();

                  epbPosLine.structEpbPosLine.headFlg = "Y".equals(epbPosLine.structEpbPosLine.headFlg) && "Y".equals(epbPosLine.structEpbPosLine.pbPriceBookHeadFlg) ? "Y" : "N";
                  epbPosLine.structEpbPosLine.vipDiscFlg = "Y".equals(epbPosLine.structEpbPosLine.vipDiscFlg) && "Y".equals(epbPosLine.structEpbPosLine.pbPriceBookVipDiscFlg) ? "Y" : "N";
                  epbPosLine.structEpbPosLine.ptsFlg = "Y".equals(epbPosLine.structEpbPosLine.ptsFlg) && "Y".equals(epbPosLine.structEpbPosLine.pbPriceBookPtsFlg) ? "Y" : "N";
                  if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipDisc)
                          && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipdiscAsGeneralDisc)
                          && (!"Y".equals(epbPosSetting.appSettingSalepbmc) || epbPosLine.structEpbPosLine.pbMcId == null || "".equals(epbPosLine.structEpbPosLine.pbMcId))
                          && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg)
                          && EpbPosGlobal.epbPoslogic.epbPosMas.vipID != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosMas.vipID)
                          && EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc.compareTo(HUNDRED) != 0
                          && EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc.compareTo(ZERO) != 0
                          && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId)
                          && !"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                          && !"M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                          && !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                          && !"Z".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                  ) {
                    BigDecimal discPriceByVip = EpbPosLogicEx.getNetPriceByDiscPercentage(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice,EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc);
                    if(discPriceByVip.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice) < 0){
                      EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc;
                      EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc + "%";
                      EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = discPriceByVip;
                    }
                  }

                }
              }

            }
          }
          epbPosLine.calDocumentLineTotal();
          epbPosLine.calDocumentLineTotalAfterDisc();


        }
      } else {

        getPosLine(index);

        epbPosLine.structEpbPosLine.stkQty = Qty;
        {
          epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
          if ("X".equals(epbPosLine.structEpbPosLine.lineType) && "Y".equals(epbPosLine.structEpbPosLine.refFlg3)) {
            epbPosLine.structEpbPosLine.listPrice = BigDecimal.ZERO;
            epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
            epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
            epbPosLine.structEpbPosLine.netPrice = BigDecimal.ZERO;
            epbPosLine.structEpbPosLine.stkQty = Qty.abs().multiply(MINUSONE);
          } else if ("X".equals(epbPosLine.structEpbPosLine.lineType) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher)) {
            epbPosLine.structEpbPosLine.listPrice = Qty.abs().multiply(MINUSONE);
            epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
            epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
            epbPosLine.structEpbPosLine.netPrice = Qty.abs().multiply(MINUSONE);
            epbPosLine.structEpbPosLine.stkQty = BigDecimal.ONE;
          } else if ("X".equals(epbPosLine.structEpbPosLine.lineType)) {
            epbPosLine.structEpbPosLine.listPrice = EpbPosLogicEx.getVipRedeemRatio(epbPosSetting.orgId, epbPosMas.vipClassId, epbPosSetting.appSettingRedeemRatio,Qty);
            epbPosLine.structEpbPosLine.netPrice = epbPosLine.structEpbPosLine.listPrice;
            epbPosLine.structEpbPosLine.stkQty = Qty.abs().multiply(MINUSONE);
          } else {
            if ("A".equals(epbPosMas.transType) && epbPosLine.structEpbPosLine.stkQty.compareTo(ZERO) < 0) {
              epbPosLine.structEpbPosLine.transType = "E";
            } else if ("A".equals(epbPosMas.transType) && epbPosLine.structEpbPosLine.stkQty.compareTo(ZERO) >= 0 && "E".equals(epbPosLine.structEpbPosLine.transType)) {
              epbPosLine.structEpbPosLine.transType = "A";
            }
            {

              if ("N".equals(epbPosLine.structEpbPosLine.discType)) {
                Map<String, Object> hashMap = EpbPosLogicEx.getStkInfo(
                        EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1,
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2,
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3,
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4,
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5
                );
                if (hashMap != null) {
                  EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = hashMap.get("VIP_DISC_FLG") == null ? "N" : hashMap.get("VIP_DISC_FLG").toString();
                  EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = hashMap.get("HEAD_DISC_FLG") == null ? "N" : hashMap.get("HEAD_DISC_FLG").toString();
                } else {
                  EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = "N";
                  EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "N";
                }

                String retailPriceCurr = null;
                BigDecimal retailPriceCurrRate = null;
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPriceCont) && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPriceCurr != null) {
                  retailPriceCurr = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPriceCurr;
                  retailPriceCurrRate = EpbCommonQueryUtility.getRetailPosCurrRate(
                          EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                          retailPriceCurr,
                          EpbPosLogicEx.getDocDate()
                  );

                } else {
                  retailPriceCurr = EpbPosGlobal.epbPoslogic.epbPosSetting.currId;
                  retailPriceCurrRate = EpbPosGlobal.epbPoslogic.epbPosSetting.currRate;
                }

                SellingPriceBean sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
                        epbPosSetting.orgId, epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosMas.transType,
                        false, EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId, EpbPosGlobal.epbPoslogic.epbPosMas.vipID,
                        "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ? EpbPosGlobal.epbPoslogic.epbPosMas.collectionDate : EpbPosLogicEx.getDocDate(),
                        EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId, retailPriceCurr, retailPriceCurrRate,
                        epbPosLine.structEpbPosLine.lineType, epbPosLine.structEpbPosLine.stkId,
                        epbPosLine.structEpbPosLine.stkattr1, epbPosLine.structEpbPosLine.stkattr2,
                        epbPosLine.structEpbPosLine.stkattr3, epbPosLine.structEpbPosLine.stkattr4,
                        epbPosLine.structEpbPosLine.stkattr5, epbPosLine.structEpbPosLine.stkQty.abs(),
                        BigDecimal.ONE, epbPosLine.structEpbPosLine.stkQty.abs()
                );

                BigDecimal netPrice = sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice();
                BigDecimal listPrice = (sellingPriceBean.getListPrice() == null || BigDecimal.ZERO.compareTo(sellingPriceBean.getListPrice()) == 0) ? netPrice : sellingPriceBean.getListPrice();

                if (retailPriceCurr.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.currId)) {
                  epbPosLine.structEpbPosLine.listPrice = EpbPosLogicEx.getRoundPrice(listPrice);
                  epbPosLine.structEpbPosLine.netPrice = EpbPosLogicEx.getRoundPrice(netPrice);
                  epbPosLine.structEpbPosLine.minPrice = EpbPosLogicEx.getRoundPrice(sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice());
                } else {
                  epbPosLine.structEpbPosLine.listPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(
                          EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                          listPrice.multiply(retailPriceCurrRate)
                  ));

                  epbPosLine.structEpbPosLine.netPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(
                          EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                          netPrice.multiply(retailPriceCurrRate)
                  ));

                  epbPosLine.structEpbPosLine.minPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(
                          EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                          (sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice()).multiply(retailPriceCurrRate)
                  ));
                }

                if (sellingPriceBean.getDiscNum().compareTo(Calculator.getNetDiscount(sellingPriceBean.getDiscChr())) == 0) {
                  epbPosLine.structEpbPosLine.discNum = sellingPriceBean.getDiscNum();
                  epbPosLine.structEpbPosLine.discChr = sellingPriceBean.getDiscChr();
                }
                else {
                  epbPosLine.structEpbPosLine.discNum = Calculator.getDiscNum(epbPosLine.structEpbPosLine.listPrice, epbPosLine.structEpbPosLine.netPrice);
                  epbPosLine.structEpbPosLine.discChr = epbPosLine.structEpbPosLine.discNum + "%";
                }

                epbPosLine.structEpbPosLine.pbMcId = sellingPriceBean.getCampaignId();
                epbPosLine.structEpbPosLine.pbPriceBookCode = sellingPriceBean.getPriceBookAppCode();
                epbPosLine.structEpbPosLine.pbPriceBookLocId = sellingPriceBean.getPriceBookLocId();
                epbPosLine.structEpbPosLine.pbPriceBookDocId = sellingPriceBean.getPriceBookDocId();
                epbPosLine.structEpbPosLine.pbPriceBookRecKey = sellingPriceBean.getPriceBookRecKey();
                epbPosLine.structEpbPosLine.pbPriceBookHeadFlg = sellingPriceBean.getPriceBookHeadFlg();
                epbPosLine.structEpbPosLine.pbPriceBookPtsFlg = sellingPriceBean.getPriceBookPtsFlg();
                epbPosLine.structEpbPosLine.pbPriceBookVipDiscFlg = sellingPriceBean.getPriceBookVipDiscFlg();
                epbPosLine.structEpbPosLine.pbListPrice = sellingPriceBean.getListPrice();
                epbPosLine.structEpbPosLine.pbNetPrice = sellingPriceBean.getNetPrice();
                epbPosLine.structEpbPosLine.pbPriceQty = epbPosLine.structEpbPosLine.stkQty.abs();

                epbPosLine.structEpbPosLine.headFlg = "Y".equals(epbPosLine.structEpbPosLine.headFlg)  && "Y".equals(epbPosLine.structEpbPosLine.pbPriceBookHeadFlg) ? "Y" : "N";
                epbPosLine.structEpbPosLine.vipDiscFlg = "Y".equals(epbPosLine.structEpbPosLine.vipDiscFlg ) && "Y".equals(epbPosLine.structEpbPosLine.pbPriceBookVipDiscFlg) ? "Y" : "N";
                epbPosLine.structEpbPosLine.ptsFlg = "Y".equals(epbPosLine.structEpbPosLine.ptsFlg) && "Y".equals(epbPosLine.structEpbPosLine.pbPriceBookPtsFlg) ? "Y" : "N";
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipDisc)
                        && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipdiscAsGeneralDisc)
                        && (!"Y".equals(epbPosSetting.appSettingSalepbmc) || epbPosLine.structEpbPosLine.pbMcId == null || "".equals(epbPosLine.structEpbPosLine.pbMcId))
                        && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg)
                        && EpbPosGlobal.epbPoslogic.epbPosMas.vipID != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosMas.vipID)
                        && EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc.compareTo(new BigDecimal("100")) != 0
                        && EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc.compareTo(new BigDecimal("0")) != 0
                        && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId)
                        && !"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                        && !"M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                        && !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                        && !"Z".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                ) {
                  BigDecimal discPriceByVip = EpbPosLogicEx.getNetPriceByDiscPercentage(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice,EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc);
                  if(discPriceByVip.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice) < 0){
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc;
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc + "%";
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = discPriceByVip;
                  }
                }

              }
            }
          }
        }
        epbPosLine.calDocumentLineTotal();
        epbPosLine.calDocumentLineTotalAfterDisc();
      }

      if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
        EpbPosGlobal.epbPoslogic.epbPosPayList.clear();
      }

      if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCalcampay)) {
        epbPosMas.calCamStatus = "A";
      } else {
        EpbPosCampaignUtl.runCampaign();
      }

      calDocumentMasTotal();

      return true;

    } catch (Exception e) {
      return false;
    }
  }

    public void deleteLine(Boolean all, int row) {
        try {
            if ( all == true|| "H".equals(epbPosMas.transType) || "J".equals(epbPosMas.transType)) {
                if("G".equals(epbPosMas.transType) || "A".equals(epbPosMas.transType)){
                    int size = epbPosLineList.size();
                    boolean done;
                    for (int i = 0; i < size; i++) {
                        getPosLine(i);
                        done = EpbPosCommonUtility.allowDelete(epbPosLine.structEpbPosLine.ref1, epbPosLine.structEpbPosLine.ref2);
                        if (!done) {
                            EpMsg msg;
                            msg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_94", "Stock voucher is used, disallow delete", null);
                            EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
                            return;
                        }
                    }
                }
                EpbPosAuditTrack.recordAuditTrack(true,row);
                EpbPosLogicInit();
                EpbPosLogicEx.defValueToPosmas();
                return;
            }
            
            EpbPosAuditTrack.recordAuditTrack(false, row);

            getPosLine(row);
            boolean done = EpbPosCommonUtility.allowDelete(epbPosLine.structEpbPosLine.ref1, epbPosLine.structEpbPosLine.ref2);
            if (done) {
                String tmpId = epbPosLine.structEpbPosLine.subMcId;
                if(tmpId == null || "".equals(tmpId)) {
                    epbPosLineList.remove(row);
                } else {
                    if("E".equals(epbPosMas.transType) && !"Y".equals(epbPosSetting.appSettingRetNetPrice)) {//Return gross price
                        for(int i=epbPosLineList.size()-1; i>=0; i--) {
                            getPosLine(i);
                            if(tmpId.equals(epbPosLine.structEpbPosLine.subMcId)) {
                                EpbPosAuditTrack.recordAuditTrack(false, i);
                                epbPosLineList.remove(i);
                            }
                        }
                    } else {
                        epbPosLineList.remove(row);
                    }
                }
                if(epbPosLineList.isEmpty()){
                    epbPosMas.refDocDate = null;
                    epbPosMas.refDocId = "";
                    epbPosMas.traceRecKey = "";
                }
                int posLineSize=EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                if(posLineSize>0&&EpbPosLogicEx.isBundleSalesPoint()){
                    for(int x=0;x<posLineSize;x++){
                         EpbPosGlobal.epbPoslogic.getPosLine(x);
                         EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead=true;
                    } 
                }
                if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ){
                    EpbPosGlobal.epbPoslogic.epbPosPayList.clear();
                }
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCalcampay)) {
                    epbPosMas.calCamStatus="A";
                } else {
                    EpbPosCampaignUtl.runCampaign();
                }
                calDocumentMasTotal();
            } else {
                EpMsg msg;
                msg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_94", "Stock voucher is used, disallow delete", null);
                EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("delete line failed");
        }
    }

    public boolean changeTakeaway(int row) {
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            EpbPosGlobal.epbPoslogic.getPosLine(row);
            if(!"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) &&
               !"M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) &&
               !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) &&
               !"Z".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) &&
               !"C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)){
                if (new Character('Y').equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.takeawayFlg)) {
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.takeawayFlg = new Character('N');
                } else {
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.takeawayFlg = new Character('Y');
                }
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCalcampay)) {
                    epbPosMas.calCamStatus="A";
                } else {
                    EpbPosCampaignUtl.runCampaign();
                }
                calDocumentMasTotal();
                return true;
            }
        }
        return false;
    }

    public boolean addHoldDocument() {
        return addHoldDocument(null);
    }

     public boolean addHoldDocument(String holdDocId) {
         try {
             List idRec = new ArrayList();

             boolean successful = false;

             Set<Integer> refNoIsEmptyList = new HashSet<Integer>();
             Connection conn = null;
             PreparedStatement ps = null;
             try {
                 conn = Engine.getAdHocConnection();
                 if (conn == null) return false;
                 conn.setAutoCommit(false);

                 String masRecKey = (-1L * System.currentTimeMillis()) + "";
                 Date date = new Date();
                 epbPosMas.currId = epbPosSetting.currId;
                 epbPosMas.currRate = epbPosSetting.currRate;
                 epbPosMas.taxFlg = epbPosSetting.taxFlg;
                 epbPosMas.taxId = epbPosSetting.taxId;
                 epbPosMas.taxRate = epbPosSetting.taxRate;
                 epbPosMas.userId = epbPosSetting.userId;
                 Date docDate = EpbPosLogicEx.getTruncDate(date);

                 String refNo = "";
                 if (holdDocId != null && holdDocId.trim().length() > 0) {
                     String sql = "";
                     sql = "DELETE FROM POSLINE_HOLD WHERE DOC_ID = ? ";
                     EpbApplicationUtility.execute(sql, Arrays.asList(new Object[]{holdDocId}), conn);
                     sql = "DELETE FROM POSMAS_HOLD WHERE DOC_ID = ? ";
                     EpbApplicationUtility.execute(sql, Arrays.asList(new Object[]{holdDocId}), conn);

                 } else {
                     try {
                         if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingHoldonline)) {
                             String sql = "SELECT MAX(MAS_NO) MAS_NO FROM POSMAS_HOLD WHERE  POS_NO = ? ";
                             List<RowSet> result = EPBRemoteFunctionCall.pullRowSet(sql, new Object[]{epbPosSetting.posNo});
                             epbPosMas.masNo = 1;
                             if (result != null && result.size() == 1 && result.get(0).next()) {
                                 epbPosMas.masNo = result.get(0).getBigDecimal("MAS_NO").intValue() + 1;
                                 // 获取结果后清空RowSet列表
                                 result.clear();
                             }
                         } else {
                             String sql = "SELECT MAX(MAS_NO) FROM POSMAS_HOLD WHERE  POS_NO = ? ";
                             Vector vtResult = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{epbPosSetting.posNo}));
                             epbPosMas.masNo = ((BigDecimal) vtResult.get(0)).intValue() + 1;
                         }
                     } catch (Exception e) {
                         epbPosMas.masNo = 1;
                     }
                     epbPosMas.docId = EpbPosLogicEx.getHoldDocIdForNewDocument(date, epbPosMas.masNo);
                 }
                 if ("E".equals(epbPosMas.transType)|| "J".equals(epbPosMas.transType)) {
                     epbPosMas.cumPts = epbPosVip.cumPts.subtract(epbPosMas.totalPts);
      
                 } else {
                     epbPosMas.cumPts = epbPosVip.cumPts.add(epbPosMas.totalPts);
                 }

                 PosmasHold posmasHold = new PosmasHold();
                 posmasHold.setBeforeDisc(epbPosMas.beforeDisc == null ? null : epbPosMas.beforeDisc.setScale(9, BigDecimal.ROUND_DOWN));
                 posmasHold.setCardNo(epbPosMas.vipCardNo);
                 posmasHold.setChange(epbPosMas.change == null ? null : epbPosMas.change.setScale(9, BigDecimal.ROUND_DOWN));
                 posmasHold.setChristianName(epbPosMas.vipChristianName);
                 posmasHold.setClassId(epbPosMas.vipClassId);
                 posmasHold.setCreateDate(date);
                 posmasHold.setCreateUserId(epbPosMas.userId);
                 posmasHold.setCumPts(epbPosMas.cumPts == null ? null : epbPosMas.cumPts.setScale(9, BigDecimal.ROUND_DOWN));
                 posmasHold.setCurrId(epbPosMas.currId);
                 posmasHold.setCurrRate(epbPosMas.currRate == null ? null : epbPosMas.currRate.setScale(9, BigDecimal.ROUND_DOWN));
                 posmasHold.setDepositType("");
                 posmasHold.setDocId(epbPosMas.docId);
                 posmasHold.setDocDate(docDate);
                 posmasHold.setEmpId1(epbPosMas.empId1);
                 posmasHold.setEmpId2(epbPosMas.empId2);
                 posmasHold.setGrantTotal(epbPosMas.grandTotal == null ? null : epbPosMas.grandTotal.setScale(9, BigDecimal.ROUND_DOWN));
                 posmasHold.setGrantTotalDeposit(epbPosMas.depositGrandTotal == null ? null : epbPosMas.depositGrandTotal.setScale(9, BigDecimal.ROUND_DOWN));
                 posmasHold.setLastupdate(date);
                 posmasHold.setLastupdateUserId(epbPosMas.userId);
                 posmasHold.setLocId(epbPosSetting.locId);
                 posmasHold.setLineCount(epbPosLineList.size());
                 posmasHold.setLumpsumDisc(epbPosMas.lumpsuDisc == null ? null : epbPosMas.lumpsuDisc.setScale(9, BigDecimal.ROUND_DOWN));
                 posmasHold.setMasNo(new BigDecimal(epbPosMas.masNo + ""));
                 posmasHold.setName(epbPosMas.vipName);
                 posmasHold.setOrgId(epbPosSetting.orgId);
                 posmasHold.setPayMoney(epbPosMas.payMoney == null ? null : epbPosMas.payMoney.setScale(9, BigDecimal.ROUND_DOWN));
                 posmasHold.setPayVoucher(epbPosMas.payVoucher == null ? null : epbPosMas.payVoucher.setScale(9, BigDecimal.ROUND_DOWN));
                 posmasHold.setPayCount(epbPosPayList.size());
                 posmasHold.setPosNo(epbPosSetting.posNo);
                 posmasHold.setReceivable(epbPosMas.receivable == null ? null : epbPosMas.receivable.setScale(9, BigDecimal.ROUND_DOWN));
                 posmasHold.setReceive(epbPosMas.receive == null ? null : epbPosMas.receive.setScale(9, BigDecimal.ROUND_DOWN));
                 posmasHold.setRecKey(new BigDecimal(masRecKey));
                 posmasHold.setRefDocId(epbPosMas.refDocId);
                 posmasHold.setRefNo(epbPosMas.refNo);
                 posmasHold.setRemark(epbPosMas.remark);
                 posmasHold.setShopId(epbPosSetting.shopId);
                 posmasHold.setShopName(epbPosSetting.shopName);
     
                 posmasHold.setRefShopId(epbPosMas.refShopId);
                 posmasHold.setStatusFlg('A');
                 posmasHold.setTaxFlg(epbPosMas.taxFlg == null || epbPosMas.taxFlg.length() == 0 ? null : epbPosMas.taxFlg.charAt(0));
                 posmasHold.setTaxId(epbPosMas.taxId);
                 posmasHold.setTaxRate(epbPosMas.taxRate == null ? null : epbPosMas.taxRate.setScale(9, BigDecimal.ROUND_DOWN));
                 if ("E".equals(epbPosMas.transType) ||   "J".equals(epbPosMas.transType)) {
                     posmasHold.setTaxRefNo(epbPosMas.taxRefNo);
                     posmasHold.setTaxInvNo(epbPosMas.taxInvNo);
                 } else if ("G".equals(epbPosMas.transType)) {
                     posmasHold.setCollectionDate(epbPosMas.collectionDate);
                 }
                 posmasHold.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
                 posmasHold.setTotalDisc(epbPosMas.totalDisc == null ? null : epbPosMas.totalDisc.setScale(9, BigDecimal.ROUND_DOWN));
                 posmasHold.setTotalNet(epbPosMas.totalNet == null ? null : epbPosMas.totalNet.setScale(9, BigDecimal.ROUND_DOWN));
                 posmasHold.setTotalTax(epbPosMas.totalTax == null ? null : epbPosMas.totalTax.setScale(9, BigDecimal.ROUND_DOWN));
                 posmasHold.setTotalDeposit(epbPosMas.totalDeposit == null ? null : epbPosMas.totalDeposit.setScale(9,BigDecimal.ROUND_DOWN));
                 posmasHold.setTraceRecKey("");
                 posmasHold.setTransType(epbPosMas.transType == null || epbPosMas.transType.length() == 0 ? null : epbPosMas.transType.charAt(0));
                 posmasHold.setVipId(epbPosMas.vipID == null || epbPosMas.vipID.trim().length() == 0 ? null : epbPosMas.vipID);
                 posmasHold.setPmId(epbPosMas.pmId);
                 posmasHold.setHeadCount(epbPosMas.headCount);
                 posmasHold.setZoneId(epbPosMas.tableId);
                 posmasHold.setCheckin(epbPosMas.checkIn);
                 posmasHold.setCheckout(epbPosMas.checkOut);
                 posmasHold.setSourceId(epbPosMas.sourceId);
                 posmasHold.setDaddrName(epbPosMas.daddrName);
                 posmasHold.setDaddress1(epbPosMas.daddress1);
                 posmasHold.setDaddress2(epbPosMas.daddress2);
                 posmasHold.setDaddress3(epbPosMas.daddress3);
                 posmasHold.setDaddress4(epbPosMas.daddress4);
                 posmasHold.setDcityId(epbPosMas.dcityId);
                 posmasHold.setDstateId(epbPosMas.dstateId);
                 posmasHold.setDcountryId(epbPosMas.dcountryId);
                 posmasHold.setDpostalcode(epbPosMas.dpostalcode);
                 posmasHold.setDphone(epbPosMas.dphone != null && !epbPosMas.dphone.isEmpty() && epbPosMas.dphone.length() >= 32 ? epbPosMas.dphone.substring(0, 32) : epbPosMas.dphone);
                 posmasHold.setDfax(epbPosMas.dfax);
                 posmasHold.setDzoneId(epbPosMas.dzoneId);
                 posmasHold.setDattnTo(epbPosMas.dattnTo);
                 idRec.add(posmasHold);

                 BigDecimal lineRecKey = BigDecimal.ZERO;
                 for (int i = 0; i < epbPosLineList.size(); i++) {
                     PoslineHold poslineHold = new PoslineHold();
                     epbPosLine = epbPosLineList.get(i);

                     poslineHold.setBatchId1("");
                     poslineHold.setBatchId2("");
                     poslineHold.setBatchId3("");
                     poslineHold.setBatchId4("");
                     poslineHold.setCamPrice(epbPosLine.structEpbPosLine.camPrice == null ? null : epbPosLine.structEpbPosLine.camPrice.setScale(9, BigDecimal.ROUND_DOWN));
                     poslineHold.setCashCarryFlg(epbPosLine.structEpbPosLine.cashCarryFlg);
                     poslineHold.setTakeawayFlg(epbPosLine.structEpbPosLine.takeawayFlg);
                     poslineHold.setCreateDate(date);
                     poslineHold.setCreateUserId(epbPosMas.userId);
                     poslineHold.setCurrId(epbPosMas.currId);
                     poslineHold.setCurrRate(epbPosMas.currRate == null ? null : epbPosMas.currRate.setScale(9, BigDecimal.ROUND_DOWN));
                     poslineHold.setDeposit(epbPosLine.structEpbPosLine.deposit == null ? null : epbPosLine.structEpbPosLine.deposit.setScale(9, BigDecimal.ROUND_DOWN));
                     poslineHold.setDepositRef(epbPosLine.structEpbPosLine.depositRef);
                     poslineHold.setDepositType(epbPosLine.structEpbPosLine.depositType);
                     poslineHold.setDiscChr(epbPosLine.structEpbPosLine.discChr);
                     poslineHold.setDiscId(epbPosLine.structEpbPosLine.discId);
                     poslineHold.setDiscName(epbPosLine.structEpbPosLine.discName);
                     poslineHold.setDiscNum(epbPosLine.structEpbPosLine.discNum == null ? null : epbPosLine.structEpbPosLine.discNum.setScale(9, BigDecimal.ROUND_DOWN));
                     poslineHold.setDiscType(epbPosLine.structEpbPosLine.discType == null || "".equals(epbPosLine.structEpbPosLine.discType) ? 'N' : epbPosLine.structEpbPosLine.discType.charAt(0));
                     poslineHold.setDocDate(date);
                     poslineHold.setDocId(epbPosMas.docId);
                     poslineHold.setEmpId1(epbPosLine.structEpbPosLine.empId1 == null || "".equals(epbPosLine.structEpbPosLine.empId1) ? epbPosMas.empId1 : epbPosLine.structEpbPosLine.empId1);
                     poslineHold.setEmpId2(epbPosLine.structEpbPosLine.empId2 == null || "".equals(epbPosLine.structEpbPosLine.empId2) ? epbPosMas.empId2 : epbPosLine.structEpbPosLine.empId2);
                     poslineHold.setHeadFlg(epbPosLine.structEpbPosLine.headFlg == null || epbPosLine.structEpbPosLine.headFlg.length() == 0 ? null : epbPosLine.structEpbPosLine.headFlg.charAt(0));
                     poslineHold.setLastupdate(date);
                     poslineHold.setLastupdateUserId(epbPosMas.userId);
                     poslineHold.setLineNo(new BigDecimal(i).add(BigDecimal.ONE));
                     poslineHold.setLineTax(epbPosLine.structEpbPosLine.lineTotalTax == null ? null : epbPosLine.structEpbPosLine.lineTotalTax.setScale(9, BigDecimal.ROUND_DOWN));
                     poslineHold.setLineTotal(epbPosLine.structEpbPosLine.lineTotal == null ? null : epbPosLine.structEpbPosLine.lineTotal.setScale(9, BigDecimal.ROUND_DOWN));
                     poslineHold.setLineTotalAftdisc(epbPosLine.structEpbPosLine.lineTotalAftDisc == null ? null : epbPosLine.structEpbPosLine.lineTotalAftDisc.setScale(9, BigDecimal.ROUND_DOWN));
                     poslineHold.setLineTotalNet(epbPosLine.structEpbPosLine.lineTotalNet == null ? null : epbPosLine.structEpbPosLine.lineTotalNet.setScale(9, BigDecimal.ROUND_DOWN));
                     poslineHold.setLineType(epbPosLine.structEpbPosLine.lineType == null || epbPosLine.structEpbPosLine.lineType.length() == 0 ? null : epbPosLine.structEpbPosLine.lineType.charAt(0));
                     poslineHold.setListPrice(epbPosLine.structEpbPosLine.listPrice == null ? null : epbPosLine.structEpbPosLine.listPrice.setScale(9, BigDecimal.ROUND_DOWN));
                     poslineHold.setLocId(epbPosSetting.locId);
                     poslineHold.setMainRecKey(new BigInteger(masRecKey));
                     poslineHold.setMasRecKey(new BigInteger(masRecKey));
                     poslineHold.setMcId(epbPosLine.structEpbPosLine.mcId);
                     poslineHold.setSubMcId(epbPosLine.structEpbPosLine.subMcId);
                     poslineHold.setSubMcRemark(epbPosLine.structEpbPosLine.subMcRemark);
                     poslineHold.setPbcamCode(epbPosLine.structEpbPosLine.pbcamCode);
                     poslineHold.setPbcamLocId(epbPosLine.structEpbPosLine.pbcamLocId);
                     poslineHold.setPbcamDocId(epbPosLine.structEpbPosLine.pbcamDocId);
                     poslineHold.setPbcamRecKey(epbPosLine.structEpbPosLine.pbcamRecKey == null ? null : epbPosLine.structEpbPosLine.pbcamRecKey.toBigInteger());
                     poslineHold.setMinPrice(epbPosLine.structEpbPosLine.minPrice == null ? null : epbPosLine.structEpbPosLine.minPrice.setScale(9, BigDecimal.ROUND_DOWN));
                     poslineHold.setModel(epbPosLine.structEpbPosLine.model);
                     poslineHold.setName(epbPosLine.structEpbPosLine.name);
                     poslineHold.setNetPrice(epbPosLine.structEpbPosLine.netPrice == null ? null : epbPosLine.structEpbPosLine.netPrice.setScale(9, BigDecimal.ROUND_DOWN));
                     poslineHold.setOrgId(epbPosSetting.orgId);
                     poslineHold.setOriRecKey(epbPosLine.structEpbPosLine.oriRecKey);
                     poslineHold.setPluId(epbPosLine.structEpbPosLine.pluId);
                     poslineHold.setPosNo(epbPosSetting.posNo);
                     poslineHold.setPts(epbPosLine.structEpbPosLine.lineFixedCamPts == null ? null : epbPosLine.structEpbPosLine.lineFixedCamPts.setScale(9, BigDecimal.ROUND_DOWN));
                     lineRecKey = new BigDecimal(System.currentTimeMillis()).add(new BigDecimal(i + 1)).multiply(new BigDecimal("-1"));
                     poslineHold.setRecKey(lineRecKey);
                     poslineHold.setRef1(epbPosLine.structEpbPosLine.ref1);
                     poslineHold.setRef2(epbPosLine.structEpbPosLine.ref2);
                     poslineHold.setRef3(epbPosLine.structEpbPosLine.ref3);
                     poslineHold.setRef4(epbPosLine.structEpbPosLine.ref4);
                     poslineHold.setRef5(epbPosLine.structEpbPosLine.ref5);
                     poslineHold.setRefNo(epbPosLine.structEpbPosLine.refNo);
                     poslineHold.setPassCode(epbPosLine.structEpbPosLine.passCode);
                     poslineHold.setRemark(epbPosLine.structEpbPosLine.remark);
                     poslineHold.setShopId(epbPosSetting.shopId);
                     poslineHold.setSrcCode(epbPosLine.structEpbPosLine.srcCode);
                     poslineHold.setSrcDocId(epbPosLine.structEpbPosLine.srcDocId);
                     poslineHold.setSrcLineRecKey(epbPosLine.structEpbPosLine.srcLineRecKey);
                     poslineHold.setSrcLocId(epbPosLine.structEpbPosLine.srcLocId);
                     poslineHold.setSrcRecKey(epbPosLine.structEpbPosLine.srcRecKey);
                     poslineHold.setSrnId(epbPosLine.structEpbPosLine.srnId);
                     poslineHold.setBatchId1(epbPosLine.structEpbPosLine.batchId1);
                     poslineHold.setBatchId2(epbPosLine.structEpbPosLine.batchId2);
                     poslineHold.setBatchId3(epbPosLine.structEpbPosLine.batchId3);
                     poslineHold.setBatchId4(epbPosLine.structEpbPosLine.batchId4);
                     poslineHold.setStkId(epbPosLine.structEpbPosLine.stkId);
                     poslineHold.setStkQty(epbPosLine.structEpbPosLine.stkQty == null ? null : epbPosLine.structEpbPosLine.stkQty.setScale(9, BigDecimal.ROUND_DOWN));
                     poslineHold.setStkattr1(epbPosLine.structEpbPosLine.stkattr1);
                     poslineHold.setStkattr1Id(epbPosLine.structEpbPosLine.stkattr1Id);
                     poslineHold.setStkattr2(epbPosLine.structEpbPosLine.stkattr2);
                     poslineHold.setStkattr2Id(epbPosLine.structEpbPosLine.stkattr2Id);
                     poslineHold.setStkattr3(epbPosLine.structEpbPosLine.stkattr3);
                     poslineHold.setStkattr3Id(epbPosLine.structEpbPosLine.stkattr3Id);
                     poslineHold.setStkattr4(epbPosLine.structEpbPosLine.stkattr4);
                     poslineHold.setStkattr4Id(epbPosLine.structEpbPosLine.stkattr4Id);
                     poslineHold.setStkattr5(epbPosLine.structEpbPosLine.stkattr5);
                     poslineHold.setStkattr5Id(epbPosLine.structEpbPosLine.stkattr5Id);
                     poslineHold.setStoreId(epbPosSetting.storeId);

                     poslineHold.setOriListPrice(epbPosLine.structEpbPosLine.oriListPrice);
                     poslineHold.setOriDiscChr(epbPosLine.structEpbPosLine.oriDiscChr);
                     poslineHold.setOriDiscNum(epbPosLine.structEpbPosLine.oriDiscNum);
                     poslineHold.setOriNetPrice(epbPosLine.structEpbPosLine.oriNetPrice);

                     poslineHold.setTaxFlg(epbPosMas.taxFlg == null || epbPosMas.taxFlg.length() == 0 ? null : epbPosMas.taxFlg.charAt(0));
                     poslineHold.setTaxId(epbPosLine.structEpbPosLine.taxId);
                     poslineHold.setTaxRate(epbPosLine.structEpbPosLine.taxRate == null ? null : epbPosLine.structEpbPosLine.taxRate.setScale(9, BigDecimal.ROUND_DOWN));
                     poslineHold.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
                     poslineHold.setTraceRecKey(epbPosLine.structEpbPosLine.traceRecKey);
                     poslineHold.setTransType(epbPosLine.structEpbPosLine.transType == null || epbPosLine.structEpbPosLine.transType.length() == 0 ? null : epbPosLine.structEpbPosLine.transType.charAt(0));
                     poslineHold.setUomId(epbPosLine.structEpbPosLine.uomId);
                     poslineHold.setApproveEmpId(epbPosLine.structEpbPosLine.approveEmpId);
                     poslineHold.setVipDiscFlg(epbPosLine.structEpbPosLine.vipDiscFlg == null || epbPosLine.structEpbPosLine.vipDiscFlg.length() == 0 ? 'N' : epbPosLine.structEpbPosLine.vipDiscFlg.charAt(0));
                     poslineHold.setHeaddiscMcId(epbPosLine.structEpbPosLine.headdiscMcId);

                     if ("E".equals(epbPosMas.transType) ||  "J".equals(epbPosMas.transType)) {
                         poslineHold.setTaxRefNo(epbPosMas.taxRefNo);
                         poslineHold.setTaxInvNo(epbPosMas.taxInvNo);
                     }
                     
                     BigDecimal defDiscNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                     if (epbPosSetting.appSettingRedeemCal.equals("B") && epbPosLine.structEpbPosLine.lineType != null && epbPosLine.structEpbPosLine.lineType.equals("X")) {
                         poslineHold.setVipDisc(defDiscNum == null ? null : defDiscNum.setScale(9, BigDecimal.ROUND_DOWN));
                     } else {
                         String vfl = epbPosLine.structEpbPosLine.vipDiscFlg == null ? "N" : epbPosLine.structEpbPosLine.vipDiscFlg;
                         if (vfl.equals("Y")) {
                             poslineHold.setVipDisc(epbPosMas.vipDisc == null ? null : epbPosMas.vipDisc.setScale(9, BigDecimal.ROUND_DOWN));
                         } else {
                             poslineHold.setVipDisc(defDiscNum == null ? null : defDiscNum.setScale(9, BigDecimal.ROUND_DOWN));
                         }
                     }
                     poslineHold.setVipId(epbPosMas.vipID == null || epbPosMas.vipID.trim().length() == 0 ? null : epbPosMas.vipID);

                     idRec.add(poslineHold);
                 }
                 if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingHoldonline)) {
                     //初始化记录HOME变量
                     ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                     modifiedApplicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
                     modifiedApplicationHomeVariable.setHomeUserId(epbPosSetting.userId);
                     modifiedApplicationHomeVariable.setHomeOrgId(epbPosSetting.orgId);
                     modifiedApplicationHomeVariable.setHomeLocId(epbPosSetting.locId);
                     modifiedApplicationHomeVariable.setHomeAppCode("XPOS");
                     //生成新reckeys
                     List<String> recKeys = EpbCommonQueryUtility.getManyRecKey(modifiedApplicationHomeVariable, idRec.size(), false);
                     //验证是否生成所有reckey
                     if (recKeys == null || recKeys.isEmpty() || recKeys.size() < idRec.size()) {
                         conn.rollback();
                         return false;
                     }
                     int count = 0;
                     String recKey = recKeys.get(count++);
                     for (Object bean : idRec) {
                         if (bean instanceof PosmasHold) {
                             ((PosmasHold) bean).setRecKey(new BigDecimal(recKey));
                         } else if (bean instanceof PoslineHold) {
                             ((PoslineHold) bean).setMainRecKey(new BigInteger(recKey));
                             ((PoslineHold) bean).setMasRecKey(new BigInteger(recKey));
                             ((PoslineHold) bean).setRecKey(new BigDecimal(recKeys.get(count++)));
                         }
                     }
                     String[] skipsArrays = new String[] { "POSMAS_HOLD.xxxx" };
                     List<Object> contents = new ArrayList<Object>();
                     contents.addAll(idRec);
                     Properties prop = EPBRemoteFunctionCall.customPushEntities(EpbSharedObjects.getCharset(), "POSHOLD",
                                       epbPosSetting.orgId, epbPosSetting.locId, epbPosSetting.userId, contents, skipsArrays);
                     if (EPBRemoteFunctionCall.isResponsive(prop, true)) {
                         // 服务已经返回了。
                         if (!EPBRemoteFunctionCall.isPositiveResponse(prop, true)) {
                             conn.rollback();
                             return false;
                         }
                     } else {
                         conn.rollback();
                         return false;
                     }
                 } else {
                     if (!EpbApplicationUtility.persistEntityBeanWithRecKey(idRec, conn)) {
                         conn.rollback();
                         return false;
                     }
                 }
                 successful = true;
                 conn.commit();
                 epbPosMas.kot = refNo;
                 if (refNo != null && !"".equals(refNo) && (epbPosMas.holdDocId == null || "".equals(epbPosMas.holdDocId))) {
                     printReceiptType("KOT", false, refNo);
                 }

                 if ("Y".equals(epbPosSetting.appSettingRptHoldCont) && epbPosSetting.appSettingRptHoldIreportFileName != null && epbPosSetting.appSettingRptHoldIreportFileName.trim().length() != 0) {
                     EpbPosLogicEx.printIReport(true, epbPosMas.docId, epbPosSetting.appSettingRptHoldIreportFileName, "Y".equals(epbPosSetting.appSettingRptHoldPreview), false);
                 }

                 EpbPosLogicInit();
                 EpbPosLogicEx.defValueToPosmas();
                 return true;
             } catch (Throwable ex) {
                 Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                 EpbExceptionMessenger.showExceptionMessage(ex);
                 EpbSimpleMessenger.showSimpleMessage("Add hold document failed!" + ex.getMessage());
                 conn.rollback();
                 return false;
             } finally {
                 PosUploadDataToServer.release(ps);
                 PosUploadDataToServer.release(conn);
                 if (!successful) {
                     for (int no : refNoIsEmptyList) {
                         epbPosLine = epbPosLineList.get(no);
                         epbPosLine.structEpbPosLine.refNo = "";
                     }
                 }
             }

         } catch (Throwable ex) {
             Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
             EpbExceptionMessenger.showExceptionMessage(ex);
             EpbSimpleMessenger.showSimpleMessage("Add hold document failed!" + ex.getMessage());
             return false;
         }
     }
    
    public boolean calDocumentPay() {
        try {
            BigDecimal haveChangeTotal  = ZERO;//监察所有PAY_METHOD.CHANGE_FLG不为"N"的金额
            BigDecimal noChangeTotal    = ZERO;//监察所有PAY_METHOD.CHANGE_FLG="N"的金额
            BigDecimal rtnChangeTotal   = ZERO;
            BigDecimal change           = ZERO;
            epbPosMas.receive           = ZERO;
            epbPosMas.change            = ZERO;
            epbPosMas.payMoney          = ZERO;
            epbPosMas.payVoucher        = ZERO;
            epbPosMas.RoundAmt          = ZERO;
            for (int i = 0; i < epbPosPayList.size(); i++) {
                getPosPay(i);//跟据行号得数据
                PosPayMethod posPayMethod = EpbPosLogicEx.getPayMethod(epbPosPay.structPosPay.pmId);
                if (posPayMethod != null) {//初始化找零、参考、礼券、舍入及超额标志
                    epbPosPay.structPosPay.changeFlg = (posPayMethod.getChangeFlg() == null ? null : posPayMethod.getChangeFlg().toString());
                    epbPosPay.structPosPay.refFlg = (posPayMethod.getRefFlg() == null ? "N" : posPayMethod.getRefFlg().toString());
                    epbPosPay.structPosPay.refType = (posPayMethod.getRefType() == null ? null : posPayMethod.getRefType().toString());
                    epbPosPay.structPosPay.voucherFlg = (posPayMethod.getSvFlg() == null ? "N" : posPayMethod.getSvFlg().toString());
                    epbPosPay.structPosPay.roundingFlg = (posPayMethod.getRoundingFlg() == null ? null : posPayMethod.getRoundingFlg().toString());
                    epbPosPay.structPosPay.roundingType = (posPayMethod.getRoundType() == null ? 0 : (int) posPayMethod.getRoundType().shortValue());
                    epbPosPay.structPosPay.excessFlg = (posPayMethod.getExcessFlg() == null ? "N" : posPayMethod.getExcessFlg().toString());
                }
                if ("N".equals(epbPosPay.structPosPay.changeFlg) && ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont)) {
                    epbPosPay.structPosPay.payReceive = EpbPosArith.round(epbPosPay.structPosPay.payCurrMoney.multiply(epbPosPay.structPosPay.payCurrRate), epbPosSetting.headPoint);
                    rtnChangeTotal = rtnChangeTotal.add(epbPosPay.structPosPay.payChange);
                } else {
                    epbPosPay.structPosPay.payReceive = EpbPosArith.round(epbPosPay.structPosPay.payCurrMoney.multiply(epbPosPay.structPosPay.payCurrRate), epbPosSetting.headPoint);
                    epbPosPay.structPosPay.payChange = BigDecimal.ZERO;
                }
                if ("Y".equals(epbPosPay.structPosPay.voucherFlg)) {
                    epbPosMas.payVoucher = epbPosMas.payVoucher.add(epbPosPay.structPosPay.payReceive);
                }
                if ("N".equals(epbPosPay.structPosPay.changeFlg)) {
                    noChangeTotal = noChangeTotal.add(epbPosPay.structPosPay.payReceive);
                } else {
                    haveChangeTotal = haveChangeTotal.add(epbPosPay.structPosPay.payReceive);
                }
                epbPosMas.RoundAmt = epbPosMas.RoundAmt.add(epbPosPay.structPosPay.roundAmt);
            }//1.上述为各payMethod.change_flg中的金额统计（未处理操作找零金额）
            if (noChangeTotal.add(haveChangeTotal).compareTo(epbPosMas.receivable) >= 0) {
                if ("N".equals(epbPosPay.structPosPay.changeFlg) && ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont)
                        && EpbPosGlobal.epbPoslogic.epbPosMas.oriTotalNet != null && EpbPosGlobal.epbPoslogic.epbPosMas.oriTotalNet.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.totalNet) != 0 && noChangeTotal.compareTo(epbPosMas.receivable) >= 0) {
                    change = haveChangeTotal.add(noChangeTotal.subtract(epbPosMas.receivable));
                } else if ("N".equals(epbPosPay.structPosPay.changeFlg) && ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont)) {
                    change = rtnChangeTotal;
                } else if (noChangeTotal.compareTo(epbPosMas.receivable) >= 0) {
                    change = haveChangeTotal; //当noChangeTotal都比应收多,那么变相还的只是change部分
                } else {
                    change = noChangeTotal.add(haveChangeTotal).subtract(epbPosMas.receivable);
                }
                change = change.add(epbPosMas.RoundAmt);//找零需要补够每笔的RoundAmt
                epbPosMas.receive = noChangeTotal.add(haveChangeTotal);
                epbPosMas.change = change;//change中包含了RoundAmt
                /*找零时,是将change 返到付款行中:
                - 首先尝试从后往前找一行changeFlg="Y"
                - 如果没有则用defaultFlg="Y"的行
                */
                int cashRow = 0;
                for (int i = epbPosPayList.size() - 1; i >= 0; i--) {
                    getPosPay(i);
                    if ("Y".equals(epbPosPay.structPosPay.changeFlg)) {
                        cashRow = i;
                        break;
                    } else if ("Y".equals(epbPosPay.structPosPay.defaultFlg)) {
                        cashRow = i;
                    }
                }
                if (change.compareTo(BigDecimal.ZERO) >= 1) {
                    getPosPay(cashRow);
                    epbPosPay.structPosPay.payChange = change;
                    if ("Y".equals(epbPosPay.structPosPay.roundingFlg)) {
                        BigDecimal currPay = epbPosPay.structPosPay.payReceive.subtract(epbPosPay.structPosPay.payChange);
                        BigDecimal currPayRoundPay = EpbPosLogicEx.getPayRoundingTypeAmt(epbPosPay.structPosPay.roundingFlg, epbPosPay.structPosPay.roundingType, currPay);
                        BigDecimal currPayRoundPayMoney = EpbPosLogicEx.getPayRoundingTypeAmt(epbPosPay.structPosPay.roundingFlg, epbPosPay.structPosPay.roundingType, epbPosPay.structPosPay.payReceive);
                        BigDecimal currPayRoundChange = EpbPosLogicEx.getPayRoundingTypeAmt(epbPosPay.structPosPay.roundingFlg, epbPosPay.structPosPay.roundingType, epbPosPay.structPosPay.payChange);
                        if (epbPosPay.structPosPay.payReceive.compareTo(currPayRoundPayMoney) == 0 && currPay.compareTo(currPayRoundPay) != 0 && epbPosPay.structPosPay.payChange.compareTo(currPayRoundChange) != 0) {
                            BigDecimal currRoundAmt = currPay.subtract(currPayRoundPay);
                            if (currRoundAmt.compareTo(BigDecimal.ZERO) != 0) {
                                epbPosPay.structPosPay.payChange    = epbPosPay.structPosPay.payReceive.subtract(currPayRoundPay);
                                epbPosPay.structPosPay.roundAmt     = currRoundAmt;
                                epbPosMas.RoundAmt                  = epbPosMas.RoundAmt.add(currRoundAmt);
                                epbPosMas.change                    = epbPosPay.structPosPay.payChange;
                            }
                        }
                    }
                }
                epbPosMas.mustPay = BigDecimal.ZERO;
            } else {
                epbPosMas.mustPay       = epbPosMas.receivable.subtract(noChangeTotal).subtract(haveChangeTotal);
                epbPosMas.receive       = noChangeTotal.add(haveChangeTotal);
                epbPosMas.change        = BigDecimal.ZERO;//change为负数即不足的情况没有找零
            }
            System.out.println("----mustPay:" + epbPosMas.mustPay);
            epbPosMas.payMoney  = epbPosMas.receive.subtract(epbPosMas.change);
            epbPosMas.mustPay   = (epbPosMas.mustPay.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : epbPosMas.mustPay.subtract(epbPosMas.RoundAmt));
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Calculate payment failed");
            return false;
        }
    }

    /*
     * 初始化打印参数
     */
    public Boolean initPrintPara() {
        if ("Y".equals(epbPosSetting.isPrint)) {
            List<Object> entities = LocalPersistence.getResultList(PosRegIo.class, "SELECT IOMODEL_ID FROM POS_REG_IO WHERE POS_NO = ?"
                    + "AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 AND PRINTMODEL_ID IS NOT NULL AND LENGTH(PRINTMODEL_ID) > 0"
                    , new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.posNo});
            for (Object entity : entities) {
                if ("A".equals(epbPosMas.transType)) {
                    if ("PRINTMODEL_ID_SALE".equals(((PosRegIo)entity).getPrintmodelType())) {
                        return initPrintPara(((PosRegIo)entity).getPrintmodelId());
                    }
                } else if ("E".equals(epbPosMas.transType)) {
                    if ("PRINTMODEL_ID_RETURN".equals(((PosRegIo)entity).getPrintmodelType())) {
                        return initPrintPara(((PosRegIo)entity).getPrintmodelId());
                    }
                } else if ("G".equals(epbPosMas.transType)) {
                    if ("PRINTMODEL_ID_DEPOSIT".equals(((PosRegIo)entity).getPrintmodelType())) {
                        return initPrintPara(((PosRegIo)entity).getPrintmodelId());
                    }
                } else if ("H".equals(epbPosMas.transType)) {
                    if ("PRINTMODEL_ID_COLLECTION".equals(((PosRegIo)entity).getPrintmodelType())) {
                        return initPrintPara(((PosRegIo)entity).getPrintmodelId());
                    }
                } else if ("J".equals(epbPosMas.transType)) {
                    if ("PRINTMODEL_ID_REFUND".equals(((PosRegIo)entity).getPrintmodelType())) {
                        return initPrintPara(((PosRegIo)entity).getPrintmodelId());
                    }
                }
            }
            return true;
        } else {
            EpbSimpleMessenger.showSimpleMessage("You must enable print function first!");
            return false;
        }
    }
    
    /*
     * 初始化打印参数
     * @param printModelId
     */
    public Boolean initPrintPara(String printModelId) {
        try {
            List<Object> list = EpbApplicationUtility.getEntityBeanResultList(PosPrintModel.class, "SELECT * FROM POS_PRINT_MODEL WHERE PRINTMODEL_ID = ? ", Arrays.asList(new Object[]{printModelId}));
            if(list == null || list.isEmpty()){
                return false;
            }
            PosPrintModel posprintmodel = (PosPrintModel) list.get(0);
            if (posprintmodel == null) return false;
            
            try{
                epbStructPrint.eachPagePrintRows = (posprintmodel.getPrintRows() == null ? null : posprintmodel.getPrintRows().intValue());
                epbStructPrint.printTimes = (posprintmodel.getPrintTimes() == null ? null : posprintmodel.getPrintTimes().intValue());
                epbStructPrint.headHeadFlg = (posprintmodel.getHeadHeadFlg() == null ? null : posprintmodel.getHeadHeadFlg().toString());
                epbStructPrint.headMiddleFlg = (posprintmodel.getHeadMiddleFlg() == null ? null : posprintmodel.getHeadMiddleFlg().toString());
                epbStructPrint.headEndFlg = (posprintmodel.getHeadEndFlg() == null ? null : posprintmodel.getHeadEndFlg().toString());
                epbStructPrint.breakCmd = (posprintmodel.getPageBreakCmd() == null ? "" : posprintmodel.getPageBreakCmd().toString());
            }catch(Exception e){
                epbStructPrint.eachPagePrintRows = 0;
                epbStructPrint.printTimes = 1;
                epbStructPrint.headHeadFlg = "N";
                epbStructPrint.headMiddleFlg = "N";
                epbStructPrint.headEndFlg = "N";
                epbStructPrint.breakCmd = "";
            }
            /*列出所有控制列号*/
            if (epbStructPrint.eachPagePrintRows > 0) {
                try{
                    epbStructPrint.headHeadRows = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'A'", Arrays.asList(new Object[]{printModelId})).size();
                }catch(Exception e){
                    epbStructPrint.headHeadRows = 0;
                }
                try{
                    epbStructPrint.headMiddleRows = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'H'", Arrays.asList(new Object[]{printModelId})).size();
                }catch(Exception e){
                    epbStructPrint.headMiddleRows = 0;
                }
                try{
                    epbStructPrint.headEndRows = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'U'", Arrays.asList(new Object[]{printModelId})).size();
                }catch(Exception e){
                    epbStructPrint.headEndRows = 0;
                }
                
                try{
                    epbStructPrint.eachSaleDtlRowsOccupied = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'E'", Arrays.asList(new Object[]{printModelId})).size();
                }catch(Exception e){
                    epbStructPrint.eachSaleDtlRowsOccupied = 0;
                }
                epbStructPrint.totalSaleDtlRowsOccupied = epbStructPrint.eachSaleDtlRowsOccupied * epbPosLineList.size();

                try{
                    epbStructPrint.eachPaymentRowsOccupied = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L'", Arrays.asList(new Object[]{printModelId})).size();
                }catch(Exception e){
                    epbStructPrint.eachPaymentRowsOccupied = 0;
                }
                epbStructPrint.totalPaymentRowsOccupied = epbStructPrint.eachPaymentRowsOccupied * epbPosPayList.size();//PRINT MODEL里定义的付款行数，乘以真实的付款行数
                
                /*当销售行数据占据的行数，小于只需一页时打印的销售行数时*/
                int onlyOnePagePrintSaleDtlRows = epbStructPrint.eachPagePrintRows - epbStructPrint.headHeadRows
                        - epbStructPrint.headMiddleRows
                        - epbStructPrint.headEndRows
                        - epbStructPrint.totalPaymentRowsOccupied;// 当只需一页时，一页最多打印的销售行数
                if (epbStructPrint.totalSaleDtlRowsOccupied <= onlyOnePagePrintSaleDtlRows) {
                    epbStructPrint.firstPagePrintSaleDtlRows = onlyOnePagePrintSaleDtlRows;
                    epbStructPrint.totalPagesOccupied = 1;
                    epbStructPrint.currentPage = 0;
                    epbStructPrint.currentPagePrintRows = 0;
                  	epbStructPrint.currentPagePrintSaleDtlRows = 0;
                } else {
                    epbStructPrint.firstPagePrintSaleDtlRows = epbStructPrint.eachPagePrintRows - epbStructPrint.headHeadRows;
                    epbStructPrint.eachPagePrintSaleDtlRows = epbStructPrint.eachPagePrintRows;
                    epbStructPrint.lastPagePrintSaleDtlRows = epbStructPrint.eachPagePrintRows
                                                    - epbStructPrint.headMiddleRows
                                                    - epbStructPrint.headEndRows
                                                    - epbStructPrint.totalPaymentRowsOccupied;
                    if (epbStructPrint.headHeadFlg != null && epbStructPrint.headHeadFlg.equals("Y")) {//当每页开头控制为Y时，表示每一页的头有（每页都有的）控制，所以每页都应该剪掉控制行。
                        epbStructPrint.eachPagePrintSaleDtlRows -= epbStructPrint.headHeadRows;
                        epbStructPrint.lastPagePrintSaleDtlRows -= epbStructPrint.headHeadRows;
                    }                   
                    if (epbStructPrint.headMiddleFlg != null && epbStructPrint.headMiddleFlg.equals("Y")) {
                        epbStructPrint.firstPagePrintSaleDtlRows -= epbStructPrint.headMiddleRows;
                        epbStructPrint.eachPagePrintSaleDtlRows -= epbStructPrint.headMiddleRows;
                    }
                    if (epbStructPrint.headEndFlg != null && epbStructPrint.headEndFlg.equals("Y")) {
                        epbStructPrint.firstPagePrintSaleDtlRows -= epbStructPrint.headEndRows;
                        epbStructPrint.eachPagePrintSaleDtlRows -= epbStructPrint.headEndRows;
                    }
                    epbStructPrint.totalPagesOccupied = (epbStructPrint.totalSaleDtlRowsOccupied 
                    						- epbStructPrint.firstPagePrintSaleDtlRows
                                            - epbStructPrint.lastPagePrintSaleDtlRows)
                                            / epbStructPrint.eachPagePrintSaleDtlRows;
                    if (epbStructPrint.totalPagesOccupied < 0) {//扣除首页和尾页后,已经不够打满一页或以上的行数
                        epbStructPrint.totalPagesOccupied = 2;
                        epbStructPrint.eachPagePrintSaleDtlRows = 0;
                    } else if (epbStructPrint.totalPagesOccupied == 0) {//扣除首页和尾页后,应当直接由首页换到尾页
                        if(epbStructPrint.totalSaleDtlRowsOccupied-
            				epbStructPrint.firstPagePrintSaleDtlRows-
            				epbStructPrint.lastPagePrintSaleDtlRows > 0){
                            epbStructPrint.totalPagesOccupied += 3;//首页 + 中页 + 尾页
                        }else{
                            epbStructPrint.totalPagesOccupied += 2;//首页 + 尾页
                        }
                    } else {//扣除首页和尾页后，表示销售行够打首页、中页和尾页
                        if (epbStructPrint.totalPagesOccupied * epbStructPrint.eachPagePrintSaleDtlRows <= epbStructPrint.totalSaleDtlRowsOccupied -
                        									epbStructPrint.firstPagePrintSaleDtlRows -
                        									epbStructPrint.lastPagePrintSaleDtlRows) {
                            epbStructPrint.totalPagesOccupied += 2;//首页 + 尾页
                        } else {
                            epbStructPrint.totalPagesOccupied += 3;//首页 + 中页 + 尾页
                        }
                    }
                    epbStructPrint.currentPage = 0;
                    epbStructPrint.currentPagePrintRows = 0;
                    epbStructPrint.currentPagePrintSaleDtlRows = 0;
                }
            }
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Intial print parameter failed!");
            return false;
        }
    }
    
    /*
     * 打印
     */
    public Boolean printReceiptType(String printModelType,boolean isRePrint) {
        return printReceiptType(printModelType,isRePrint,"");
    }

    private static final Log LOG = LogFactory.getLog(EpbPosLogic.class);

    public Boolean printReceiptType(String printModelType, boolean isRePrint, String refNo) {
        if (!"Y".equals(this.epbPosSetting.isPrint)) {
            return false;
        }
        if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosVip == null ? "" : EpbPosGlobal.epbPoslogic.epbPosVip.reportType)) {
            return false;
        }
        String smoothPrintmodelType;
        String smoothPrintmodelTypeRepeat;

        boolean isPrintOk = false;
        if ("SALE".equals(printModelType)) {
            smoothPrintmodelType = "PRINTMODEL_ID_SALE";
            smoothPrintmodelTypeRepeat = "PRINTMODEL_ID_REPEAT";
        } else if ("RETURN".equals(printModelType)) {
            smoothPrintmodelType = "PRINTMODEL_ID_RETURN";
            smoothPrintmodelTypeRepeat = "PRINTMODEL_ID_RETURN_REPEAT";
        } else if ("REFUND".equals(printModelType)) {
            smoothPrintmodelType = "PRINTMODEL_ID_REFUND";
            smoothPrintmodelTypeRepeat = "PRINTMODEL_ID_REFUND_REPEAT";
        } else if ("DEPOSIT".equals(printModelType)) {
            smoothPrintmodelType = "PRINTMODEL_ID_DEPOSIT";
            smoothPrintmodelTypeRepeat = "PRINTMODEL_ID_DEPOSIT_REPEAT";
        } else if ("COLLECTION".equals(printModelType)) {
            smoothPrintmodelType = "PRINTMODEL_ID_COLLECTION";
            smoothPrintmodelTypeRepeat = "PRINTMODEL_ID_COLLECT_REPEAT";
        } else if ("HOLD".equals(printModelType)) {
            smoothPrintmodelType = "PRINTMODEL_ID_HOLD";
            smoothPrintmodelTypeRepeat = "PRINTMODEL_ID_HOLD";
        } else if ("CHECK".equals(printModelType)) {
            smoothPrintmodelType = "PRINTMODEL_ID_CHECK";
            smoothPrintmodelTypeRepeat = "PRINTMODEL_ID_CHECK";
        } else if ("KOT".equals(printModelType)) {
            smoothPrintmodelType = "PRINTMODEL_ID_KOT";
            smoothPrintmodelTypeRepeat = "PRINTMODEL_ID_KOT";
        } else {
            smoothPrintmodelType = "";
            smoothPrintmodelTypeRepeat = "";
        }

        if ("SALE".equals(printModelType) || "RETURN".equals(printModelType)
                || "REFUND".equals(printModelType) || "DEPOSIT".equals(printModelType)
                || "COLLECTION".equals(printModelType) || "HOLD".equals(printModelType)
                || "CHECK".equals(printModelType) || "KOT".equals(printModelType)) {

            List<Object> entities;
            if (isRePrint && ("SALE".equals(printModelType) || "RETURN".equals(printModelType)
                    || "REFUND".equals(printModelType) || "DEPOSIT".equals(printModelType)
                    || "COLLECTION".equals(printModelType))) {

                List<Object> countEntities = LocalPersistence.getResultList(PosRegIo.class,
                        "SELECT IOMODEL_ID, PRINTMODEL_ID, REMARK FROM POS_REG_IO WHERE POS_NO = ? AND PRINTMODEL_TYPE = ? "
                        + " AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 AND PRINTMODEL_ID IS NOT NULL AND LENGTH(PRINTMODEL_ID) > 0"
                        + " ORDER BY REC_KEY ASC",
                        new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.posNo, smoothPrintmodelTypeRepeat});
                entities = LocalPersistence.getResultList(PosRegIo.class,
                        "SELECT IOMODEL_ID, PRINTMODEL_ID, REMARK FROM POS_REG_IO WHERE POS_NO = ? AND PRINTMODEL_TYPE = ? "
                        + " AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 AND PRINTMODEL_ID IS NOT NULL AND LENGTH(PRINTMODEL_ID) > 0"
                        + " ORDER BY REC_KEY ASC",
                        new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.posNo, countEntities.isEmpty() ? smoothPrintmodelType : smoothPrintmodelTypeRepeat});
            } else {
                entities = LocalPersistence.getResultList(PosRegIo.class,
                        "SELECT IOMODEL_ID, PRINTMODEL_ID, REMARK FROM POS_REG_IO WHERE POS_NO = ? AND PRINTMODEL_TYPE = ? "
                        + " AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 AND PRINTMODEL_ID IS NOT NULL AND LENGTH(PRINTMODEL_ID) > 0"
                        + " ORDER BY REC_KEY ASC",
                        new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.posNo, smoothPrintmodelType});
            }
            if (!entities.isEmpty()) {
                for (Object entity: entities) {
                    if (printType == 1 ? "IO2".equals(((PosRegIo)entity).getRemark()) : printType == 2 ? "IO".equals(((PosRegIo)entity).getRemark()) : false) {
                        continue;
                    }
                    String printPort = EpbPosLogicEx.getPirntPort(((PosRegIo)entity).getIomodelId());
                    if (printPort != null && printPort.length() > 0) {
                        isPrintOk = printReceipt(printPort, ((PosRegIo)entity).getPrintmodelId(), isRePrint);
                        if (!isPrintOk) {
                            return false;
                        }
                    }
                }
            }
            PosInvoicePrint.printLog(epbPosSetting.orgId, epbPosSetting.locId, epbPosSetting.userId,
                    epbPosMas.docId, epbPosMas.docDate, epbPosSetting.shopId, epbPosSetting.shopName,
                    epbPosMas.posNo, epbPosMas.masNo);
        }
        return true;
    }

    public Boolean printReceipt(String printPort, String printModelId, boolean isReprint) {
        return this.printReceipt(printPort, printModelId, isReprint, "");
    }
    public Boolean printReceipt(String printPort, String printModelId, boolean isReprint, String refNo) {
        try {
            if (!"Y".equals(this.epbPosSetting.isPrint)) {
                return false;
            }
            if (printModelId == null || "".equals(printModelId)) {
                return false;
            }
            if (!EpbPosLogicEx.checkExistPrintModel(printModelId)) {
                return false;
            }
            this.initPrintPara(printModelId);

            if (printPort == null) {
                return false;
            }
            if (printPort.trim().toUpperCase().startsWith("COM") && EpbPosGlobal.epbPoslogic.epbPosSetting.getCashCOMPortParameters() != null
                    && System.getProperty("os.name").toLowerCase().startsWith("windows")) {
                return this.startToPrintReceiptWithCOMPrinter(printModelId, isReprint, refNo);
            } else if (EpbPosLogicEx.isNetPort(printPort)) {
                return this.startToNetPrintReceipt(printPort, printModelId, isReprint, refNo);
            } else {
                boolean isOK = false;
                isOK = startToPrintReceipt(printPort, printModelId, isReprint, refNo);
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMacLprRpt)) {

                    for (int i = 0; i < (epbStructPrint != null ?
                                     (epbStructPrint.printTimes >= 1 ? epbStructPrint.printTimes : 1) : 1); i++) {
                        if (i == 0) {
                            if (!isReprint) {
                                this.openDrawer(true);
                            }
                            MacPrinter.callLprPrinter(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMacLprRptPrn, printPort, true, false);
                        } else {
                            MacPrinter.callLprPrinter(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMacLprRptPrn, printPort, true, false);
                        }
                    }

                }
                return isOK;
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            System.out.println(ex.getMessage());
            EpbSimpleMessenger.showSimpleMessage("Print receipt failed!");
            LOG.error("error printReceipt", ex);
            return false;
        }
    }

    public Boolean printReceiptDiscVoucher(String printPort, PosDiscVoucher posDiscVoucher) {
        try {
            if (!"Y".equals(this.epbPosSetting.isPrint)) {
                return false;
            }
            String printModelId = posDiscVoucher.getPrintmodelId();
            if (printModelId == null || "".equals(printModelId)) {
                return false;
            }
            if (!EpbPosLogicEx.checkExistPrintModel(printModelId)) {
                return false;
            }
            this.initPrintPara(printModelId);

            if (printPort == null) {
                return false;
            }
            if (printPort.trim().toUpperCase().startsWith("COM") && EpbPosGlobal.epbPoslogic.epbPosSetting.getCashCOMPortParameters() != null
                    && System.getProperty("os.name").toLowerCase().startsWith("windows")) {
                return this.startToPrintReceiptDiscVoucherWithCOMPrinter(posDiscVoucher);
            } else if (EpbPosLogicEx.isNetPort(printPort)) {
                return this.startToNetPrintReceiptDiscVoucher(printPort, posDiscVoucher);
            } else {
                boolean isOK = false;
                isOK = startToPrintReceiptDiscVoucher(printPort, posDiscVoucher);
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMacLprRpt)) {
                    MacPrinter.callLprPrinter(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMacLprRptPrn, printPort, true, false);
                }
                return isOK;
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            System.out.println(ex.getMessage());
            EpbSimpleMessenger.showSimpleMessage("Print receipt discount voucher failed!");
            LOG.error("error printReceiptDiscVoucher", ex);
            return false;
        }
    }

    public Boolean startToPrintReceipt(String printPort, String printModelId, boolean isReprint, String refNo) throws FileNotFoundException, IOException {
        FileOutputStream ioPrint;
        try {
            ioPrint = new FileOutputStream(printPort);
        } catch (Throwable ex) {
            ioPrint = null;
        }
        if (ioPrint == null) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                    EpbSharedObjects.getCharset(),
                    "POSN",
                    EpbPosLogic.class.getSimpleName(),
                    "MSG_ID_49",
                    "Init print port failed!",
                    null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        }

        try {
            for (int i = 0; i < ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMacLprRpt) ? 1 : epbStructPrint.printTimes); i++) {
                if (i > 0) {
                    Thread.sleep(this.epbPosSetting.appSettingPrninterval);
                }
                if (this.epbStructPrint.eachPagePrintRows == 0) {
                    this.epbStructPrint.totalQtyByReceipt = BigDecimal.ZERO;
                    printReceiptHead(ioPrint, printModelId, "A", false, null, isReprint);
                    printReceiptSaleDtl(ioPrint, printModelId, false, null, isReprint, refNo);
                    printReceiptHead(ioPrint, printModelId, "H", false, null, isReprint);
                    printReceiptPay(ioPrint, printModelId, false, null, isReprint);
                    printReceiptHead(ioPrint, printModelId, "U", false, null, isReprint);
                } else {
                    this.epbStructPrint.totalQtyByReceipt = BigDecimal.ZERO;
                    this.epbStructPrint.currentPage = 0;
                    this.epbStructPrint.currentPagePrintRows = 0;
                    this.epbStructPrint.currentPagePrintSaleDtlRows = 0;
                    this.epbStructPrint.currentPageGrandTotal = BigDecimal.ZERO;
                    this.epbStructPrint.currentPageQty = BigDecimal.ZERO;
                    this.epbStructPrint.currentPageSaleDtlRowsFrom = 0;
                    this.epbStructPrint.currentPageSaleDtlRowsTo = 0;
                    int maxPageSaleDtlRows = 0;
                    for (int j = 0; j < this.epbStructPrint.totalPagesOccupied; j++) {
                        this.epbStructPrint.currentPage++;
                        this.epbStructPrint.currentPagePrintRows = 0;
                        this.epbStructPrint.currentPagePrintSaleDtlRows = 0;
                        this.epbStructPrint.currentPageGrandTotal = BigDecimal.ZERO;
                        this.epbStructPrint.currentPageQty = BigDecimal.ZERO;
                        this.epbStructPrint.currentPageSaleDtlRowsFrom = 0;
                        this.epbStructPrint.currentPageSaleDtlRowsTo = 0;
                        maxPageSaleDtlRows = 0;
                        if (this.epbStructPrint.totalPagesOccupied == 1) {
                            this.epbStructPrint.currentPageSaleDtlRowsFrom = 1;
                            this.epbStructPrint.currentPageSaleDtlRowsTo = this.epbStructPrint.totalSaleDtlRowsOccupied;
                            maxPageSaleDtlRows = this.epbStructPrint.firstPagePrintSaleDtlRows;
                        } else if (this.epbStructPrint.totalPagesOccupied > 1) {
                            if (this.epbStructPrint.currentPage == 1) {
                                this.epbStructPrint.currentPageSaleDtlRowsFrom = 1;
                                this.epbStructPrint.currentPageSaleDtlRowsTo = this.epbStructPrint.firstPagePrintSaleDtlRows;
                                maxPageSaleDtlRows = this.epbStructPrint.firstPagePrintSaleDtlRows;
                            } else if (this.epbStructPrint.currentPage == this.epbStructPrint.totalPagesOccupied) {
                                this.epbStructPrint.currentPageSaleDtlRowsFrom = this.epbStructPrint.firstPagePrintSaleDtlRows + this.epbStructPrint.eachPagePrintSaleDtlRows * (this.epbStructPrint.totalPagesOccupied - 2) + 1;
                                this.epbStructPrint.currentPageSaleDtlRowsTo = this.epbStructPrint.totalSaleDtlRowsOccupied;
                                maxPageSaleDtlRows = this.epbStructPrint.lastPagePrintSaleDtlRows;
                            } else {
                                this.epbStructPrint.currentPageSaleDtlRowsFrom = this.epbStructPrint.firstPagePrintSaleDtlRows + this.epbStructPrint.eachPagePrintSaleDtlRows * (this.epbStructPrint.currentPage - 2) + 1;
                                this.epbStructPrint.currentPageSaleDtlRowsTo = this.epbStructPrint.firstPagePrintSaleDtlRows + this.epbStructPrint.eachPagePrintSaleDtlRows * (this.epbStructPrint.currentPage - 1);
                                maxPageSaleDtlRows = this.epbStructPrint.eachPagePrintSaleDtlRows;
                            }
                        }
                        if (this.epbStructPrint.headHeadFlg != null && this.epbStructPrint.headHeadFlg.equals("N")) {
                            if (j == 0) {
                                printReceiptHeadPage(ioPrint, printModelId, "A", false, null, isReprint);
                            }
                        } else {
                            printReceiptHeadPage(ioPrint, printModelId, "A", false, null, isReprint);
                        }
                        printReceiptSaleDtlPage(ioPrint, printModelId, false, null, isReprint, refNo);
                        if (this.epbStructPrint.headMiddleFlg != null && this.epbStructPrint.headMiddleFlg.equals("N")) {
                            if (j == this.epbStructPrint.totalPagesOccupied - 1) {
                                printReceiptHeadPage(ioPrint, printModelId, "H", false, null, isReprint);
                            }
                        } else {
                            printReceiptHeadPage(ioPrint, printModelId, "H", false, null, isReprint);
                        }
                        if (j == this.epbStructPrint.totalPagesOccupied - 1) {
                            printReceiptPayPage(ioPrint, printModelId, false, null, isReprint);
                        }
                        for (int k = 1; k <= maxPageSaleDtlRows - (this.epbStructPrint.currentPageSaleDtlRowsTo - this.epbStructPrint.currentPageSaleDtlRowsFrom + 1); k++) {
                            ioPrint.write("\r\n".getBytes());
                            this.epbStructPrint.currentPagePrintRows++;
                        }
                        if (this.epbStructPrint.headEndFlg != null && this.epbStructPrint.headEndFlg.equals("N")) {
                            if (j == this.epbStructPrint.totalPagesOccupied - 1) {
                                printReceiptHeadPage(ioPrint, printModelId, "U", false, null, isReprint);
                            }
                        } else {
                            printReceiptHeadPage(ioPrint, printModelId, "U", false, null, isReprint);
                        }
                        for (int k = 0; k < 33 - this.epbStructPrint.currentPagePrintRows; k++) {
                            ioPrint.write("\r\n".getBytes());
                        }
                    }
                }
                if (this.epbStructPrint.breakCmd != null && !"".equals(this.epbStructPrint.breakCmd.trim())) {
                    if ("B".equals(this.epbPosSetting.appSettingComtype)) {
                        String breakCmdLine = EpbPosStringParser.getSplitAsciiString(
                            this.epbStructPrint.breakCmd, " ");
                        ioPrint.write(breakCmdLine.getBytes());
                    } else {
                        int iCHR27Val = 27;
                        char cCHR27 = 27;
                        if (this.epbStructPrint.breakCmd.startsWith("ESC")) {
                            String breakCmdLine = cCHR27 +
                                this.epbStructPrint.breakCmd.replaceFirst("ESC", "");
                            ioPrint.write(breakCmdLine.getBytes());
                        } else {
                            String breakCmdLine = EpbPosStringParser.getSplitString(this.epbStructPrint.breakCmd);
                            ioPrint.write(breakCmdLine.getBytes());
                        }
                    }
                }
            }
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt failed!");
            LOG.error("error startToPrintReceipt", ex);
            return false;
        } finally {
            ioPrint.flush();
            ioPrint.close();
        }
    }

    public Boolean startToNetPrintReceipt(String printPort, String printModelId, boolean isReprint, String refNo) throws Exception {
        Socket client = new Socket();
        client.connect(new InetSocketAddress(printPort, 9100), 1000);
        String defaultEncoding = System.getProperty("file.encoding");
        String encoding = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrnCharset;
        PrintWriter socketWriter = new PrintWriter(new OutputStreamWriter(client.getOutputStream(), (null == encoding || 0 == encoding.length()) ? defaultEncoding : encoding), true);
        if (null == socketWriter) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_49", "Init print port failed!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        }
        try {

            for (int i = 0; i < epbStructPrint.printTimes; i++) {
                if (i > 0) {
                    Thread.sleep(epbPosSetting.appSettingPrninterval);
                }
                if (epbStructPrint.eachPagePrintRows == 0) {
                    epbStructPrint.totalQtyByReceipt = BigDecimal.ZERO;
                    printReceiptHead(null, printModelId, "A", true, socketWriter, isReprint);
                    printReceiptSaleDtl(null, printModelId, true, socketWriter, isReprint, refNo);
                    printReceiptHead(null, printModelId, "H", true, socketWriter, isReprint);
                    printReceiptPay(null, printModelId, true, socketWriter, isReprint);
                    printReceiptHead(null, printModelId, "U", true, socketWriter, isReprint);
                } else {
                    epbStructPrint.totalQtyByReceipt = BigDecimal.ZERO;
                    epbStructPrint.currentPage = 0;
                    epbStructPrint.currentPagePrintRows = 0;
                    epbStructPrint.currentPagePrintSaleDtlRows = 0;
                    epbStructPrint.currentPageGrandTotal = BigDecimal.ZERO;
                    epbStructPrint.currentPageQty = BigDecimal.ZERO;
                    epbStructPrint.currentPageSaleDtlRowsFrom = 0;
                    epbStructPrint.currentPageSaleDtlRowsTo = 0;
                    int maxPageSaleDtlRows = 0;

                    for (int j = 0; j < epbStructPrint.totalPagesOccupied; j++) {
                        epbStructPrint.currentPage++;
                        epbStructPrint.currentPagePrintRows = 0;
                        epbStructPrint.currentPagePrintSaleDtlRows = 0;
                        epbStructPrint.currentPageGrandTotal = BigDecimal.ZERO;
                        epbStructPrint.currentPageQty = BigDecimal.ZERO;

                        epbStructPrint.currentPageSaleDtlRowsFrom = 0;
                        epbStructPrint.currentPageSaleDtlRowsTo = 0;
                        maxPageSaleDtlRows = 0;

                        if (epbStructPrint.totalPagesOccupied == 1) {
                            epbStructPrint.currentPageSaleDtlRowsFrom = 1;
                            epbStructPrint.currentPageSaleDtlRowsTo = epbStructPrint.totalSaleDtlRowsOccupied;
                            maxPageSaleDtlRows = epbStructPrint.firstPagePrintSaleDtlRows;
                        } else if (epbStructPrint.totalPagesOccupied > 1) {
                            if (epbStructPrint.currentPage == 1) {
                                epbStructPrint.currentPageSaleDtlRowsFrom = 1;
                                epbStructPrint.currentPageSaleDtlRowsTo = epbStructPrint.firstPagePrintSaleDtlRows;
                                maxPageSaleDtlRows = epbStructPrint.firstPagePrintSaleDtlRows;
                            } else if (epbStructPrint.currentPage == epbStructPrint.totalPagesOccupied) {
                                epbStructPrint.currentPageSaleDtlRowsFrom = epbStructPrint.firstPagePrintSaleDtlRows + epbStructPrint.eachPagePrintSaleDtlRows * (epbStructPrint.totalPagesOccupied - 2) + 1;
                                epbStructPrint.currentPageSaleDtlRowsTo = epbStructPrint.totalSaleDtlRowsOccupied;
                                maxPageSaleDtlRows = epbStructPrint.lastPagePrintSaleDtlRows;
                            } else {
                                epbStructPrint.currentPageSaleDtlRowsFrom = epbStructPrint.firstPagePrintSaleDtlRows + epbStructPrint.eachPagePrintSaleDtlRows * (epbStructPrint.currentPage - 2) + 1;
                                epbStructPrint.currentPageSaleDtlRowsTo = epbStructPrint.firstPagePrintSaleDtlRows + epbStructPrint.eachPagePrintSaleDtlRows * (epbStructPrint.currentPage - 1);
                                maxPageSaleDtlRows = epbStructPrint.eachPagePrintSaleDtlRows;
                            }
                        }

                        if (epbStructPrint.headHeadFlg != null && epbStructPrint.headHeadFlg.equals("N")) {
                            if (j == 0) {
                                printReceiptHeadPage(null, printModelId, "A", true, socketWriter, isReprint);
                            }
                        } else {
                            printReceiptHeadPage(null, printModelId, "A", true, socketWriter, isReprint);
                        }

                        printReceiptSaleDtlPage(null, printModelId, true, socketWriter, isReprint, refNo);
                        if (epbStructPrint.headMiddleFlg != null && epbStructPrint.headMiddleFlg.equals("N")) {
                            if (j == epbStructPrint.totalPagesOccupied - 1) {
                                printReceiptHeadPage(null, printModelId, "H", true, socketWriter, isReprint);
                            }
                        } else {
                            printReceiptHeadPage(null, printModelId, "H", true, socketWriter, isReprint);
                        }
                        if (j == epbStructPrint.totalPagesOccupied - 1) {
                            printReceiptPayPage(null, printModelId, true, socketWriter, isReprint);
                        }
                        // fill the unused sale detail rows of this page with blank lines
                        for (int k = 1; k <= maxPageSaleDtlRows - (epbStructPrint.currentPageSaleDtlRowsTo - epbStructPrint.currentPageSaleDtlRowsFrom + 1); k++) {

                            socketWriter.println("\r\n");
                            socketWriter.flush();
                            epbStructPrint.currentPagePrintRows++;
                        }
                        if (epbStructPrint.headEndFlg != null && epbStructPrint.headEndFlg.equals("N")) {
                            if (j == epbStructPrint.totalPagesOccupied - 1) {
                                printReceiptHeadPage(null, printModelId, "U", true, socketWriter, isReprint);
                            }
                        } else {
                            printReceiptHeadPage(null, printModelId, "U", true, socketWriter, isReprint);
                        }
                        // pad the page up to 33 rows
                        for (int k = 0; k < 33 - epbStructPrint.currentPagePrintRows; k++) {

                            socketWriter.println("\r\n");
                            socketWriter.flush();
                        }


                    }

                }

                if (epbStructPrint.breakCmd != null && !"".equals(epbStructPrint.breakCmd.trim())) {
                    if ("B".equals(epbPosSetting.appSettingComtype)) {
                        String breakCmdLine = EpbPosStringParser.getSplitAsciiString(epbStructPrint.breakCmd, " ");
                        socketWriter.println(breakCmdLine);
                    } else {
                        int iCHR27Val = 27;
                        char cCHR27 = (char) iCHR27Val;
                        if (epbStructPrint.breakCmd.startsWith("ESC")) {
                            String breakCmdLine = cCHR27 + epbStructPrint.breakCmd.replaceFirst("ESC", "");
                            socketWriter.println(breakCmdLine);
                        } else {
                            String breakCmdLine = EpbPosStringParser.getSplitString(epbStructPrint.breakCmd);
                            socketWriter.println(breakCmdLine);
                        }
                    }
                }

            }

            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt failed!");
            LOG.error("error startToNetPrintReceipt", ex);
        } finally {
            client.close();
        }

        return false;
    }
    /** COM port of the receipt printer, opened once and shared. */
    private static SerialPort serialPort = null;

    public Boolean startToPrintReceiptWithCOMPrinter(String printModelId, boolean isReprint, String refNo) throws FileNotFoundException, IOException {
        OutputStream ioPrint = null;
        if (serialPort == null) {
            try {
                COMPortParameters parameters = epbPosSetting.getCashCOMPortParameters();


                CommPortIdentifier portIdentifier = CommPortIdentifier.getPortIdentifier(epbPosSetting.printPort);
                serialPort = (SerialPort) portIdentifier.open("EPBrowser POS client - Receipt Printer", 2000);
                serialPort.notifyOnOutputEmpty(true);
                serialPort.setFlowControlMode(parameters.getFlowControl());
                serialPort.setSerialPortParams(parameters.getBaudRates(), parameters.getDataBits(), parameters.getStopBits(), parameters.getParitySchema());
            } catch (Exception ex) {
                System.out.println("Failed to initialize COM port for Receipt printer.:" + epbPosSetting.printPort);
            }
        }

        if (serialPort != null) {
            ioPrint = serialPort.getOutputStream();

            try {
                for (int i = 0; i < epbStructPrint.printTimes; i++) {
                    if (i > 0) {
                        Thread.sleep(epbPosSetting.appSettingPrninterval);
                    }
                    if (epbStructPrint.eachPagePrintRows == 0) {
                        epbStructPrint.totalQtyByReceipt = BigDecimal.ZERO;
                        printReceiptHeadWithCOMPrinter(ioPrint, printModelId, "A", isReprint);
                        printReceiptSaleDtlWithCOMPrinter(ioPrint, printModelId, isReprint, refNo);
                        printReceiptHeadWithCOMPrinter(ioPrint, printModelId, "H", isReprint);
                        printReceiptPayWithCOMPrinter(ioPrint, printModelId, isReprint);
                        printReceiptHeadWithCOMPrinter(ioPrint, printModelId, "U", isReprint);
                    } else {
                        epbStructPrint.totalQtyByReceipt = BigDecimal.ZERO;
                        epbStructPrint.currentPage = 0;
                        epbStructPrint.currentPagePrintRows = 0;
                        epbStructPrint.currentPagePrintSaleDtlRows = 0;
                        epbStructPrint.currentPageGrandTotal = BigDecimal.ZERO;
                        epbStructPrint.currentPageQty = BigDecimal.ZERO;
                        epbStructPrint.currentPageSaleDtlRowsFrom = 0;
                        epbStructPrint.currentPageSaleDtlRowsTo = 0;
                        int maxPageSaleDtlRows = 0;

                        for (int j = 0; j < epbStructPrint.totalPagesOccupied; j++) {
                            epbStructPrint.currentPage++;
                            epbStructPrint.currentPagePrintRows = 0;
                            epbStructPrint.currentPagePrintSaleDtlRows = 0;
                            epbStructPrint.currentPageGrandTotal = BigDecimal.ZERO;
                            epbStructPrint.currentPageQty = BigDecimal.ZERO;

                            epbStructPrint.currentPageSaleDtlRowsFrom = 0;
                            epbStructPrint.currentPageSaleDtlRowsTo = 0;
                            maxPageSaleDtlRows = 0;

                            if (epbStructPrint.totalPagesOccupied == 1) {
                                epbStructPrint.currentPageSaleDtlRowsFrom = 1;
                                epbStructPrint.currentPageSaleDtlRowsTo = epbStructPrint.totalSaleDtlRowsOccupied;
                                maxPageSaleDtlRows = epbStructPrint.firstPagePrintSaleDtlRows;
                            } else if (epbStructPrint.totalPagesOccupied > 1) {
                                if (epbStructPrint.currentPage == 1) {
                                    epbStructPrint.currentPageSaleDtlRowsFrom = 1;
                                    epbStructPrint.currentPageSaleDtlRowsTo = epbStructPrint.firstPagePrintSaleDtlRows;
                                    maxPageSaleDtlRows = epbStructPrint.firstPagePrintSaleDtlRows;
                                } else if (epbStructPrint.currentPage == epbStructPrint.totalPagesOccupied) {
                                    epbStructPrint.currentPageSaleDtlRowsFrom = epbStructPrint.firstPagePrintSaleDtlRows + epbStructPrint.eachPagePrintSaleDtlRows * (epbStructPrint.totalPagesOccupied - 2) + 1;
                                    epbStructPrint.currentPageSaleDtlRowsTo = epbStructPrint.totalSaleDtlRowsOccupied;
                                    maxPageSaleDtlRows = epbStructPrint.lastPagePrintSaleDtlRows;
                                } else {
                                    epbStructPrint.currentPageSaleDtlRowsFrom = epbStructPrint.firstPagePrintSaleDtlRows + epbStructPrint.eachPagePrintSaleDtlRows * (epbStructPrint.currentPage - 2) + 1;
                                    epbStructPrint.currentPageSaleDtlRowsTo = epbStructPrint.firstPagePrintSaleDtlRows + epbStructPrint.eachPagePrintSaleDtlRows * (epbStructPrint.currentPage - 1);
                                    maxPageSaleDtlRows = epbStructPrint.eachPagePrintSaleDtlRows;
                                }
                            }

                            if (epbStructPrint.headHeadFlg != null && epbStructPrint.headHeadFlg.equals("N")) {
                                if (j == 0) {
                                    printReceiptHeadPageWithCOMPrinter(ioPrint, printModelId, "A", isReprint);
                                }
                            } else {
                                printReceiptHeadPageWithCOMPrinter(ioPrint, printModelId, "A", isReprint);
                            }

                            printReceiptSaleDtlPageWithCOMPrinter(ioPrint, printModelId, isReprint, refNo);
                            if (epbStructPrint.headMiddleFlg != null && epbStructPrint.headMiddleFlg.equals("N")) {
                                if (j == epbStructPrint.totalPagesOccupied - 1) {
                                    printReceiptHeadPageWithCOMPrinter(ioPrint, printModelId, "H", isReprint);
                                }
                            } else {
                                printReceiptHeadPageWithCOMPrinter(ioPrint, printModelId, "H", isReprint);
                            }
                            if (j == epbStructPrint.totalPagesOccupied - 1) {
                                printReceiptPayPageWithCOMPrinter(ioPrint, printModelId, isReprint);
                            }
                            // fill the unused sale detail rows of this page with blank lines
                            for (int k = 1; k <= maxPageSaleDtlRows - (epbStructPrint.currentPageSaleDtlRowsTo - epbStructPrint.currentPageSaleDtlRowsFrom + 1); k++) {
                                ioPrint.write("\r\n".getBytes());
                                epbStructPrint.currentPagePrintRows++;
                            }
                            if (epbStructPrint.headEndFlg != null && epbStructPrint.headEndFlg.equals("N")) {
                                if (j == epbStructPrint.totalPagesOccupied - 1) {
                                    printReceiptHeadPageWithCOMPrinter(ioPrint, printModelId, "U", isReprint);
                                }
                            } else {
                                printReceiptHeadPageWithCOMPrinter(ioPrint, printModelId, "U", isReprint);
                            }
                            // pad the page up to 33 rows
                            for (int k = 0; k < 33 - epbStructPrint.currentPagePrintRows; k++) {
                                ioPrint.write("\r\n".getBytes());
                            }

                        }

                    }

                    if (epbStructPrint.breakCmd != null && !"".equals(epbStructPrint.breakCmd.trim())) {
                        if ("B".equals(epbPosSetting.appSettingComtype)) {
                            String breakCmdLine = EpbPosStringParser.getSplitAsciiString(epbStructPrint.breakCmd, " ");
                            ioPrint.write(breakCmdLine.getBytes());
                        } else {
                            int iCHR27Val = 27;
                            char cCHR27 = (char) iCHR27Val;
                            if (epbStructPrint.breakCmd.startsWith("ESC")) {
                                String breakCmdLine = cCHR27 + epbStructPrint.breakCmd.replaceFirst("ESC", "");
                                ioPrint.write(breakCmdLine.getBytes());
                            } else {
                                String breakCmdLine = EpbPosStringParser.getSplitString(epbStructPrint.breakCmd);
                                ioPrint.write(breakCmdLine.getBytes());
                            }
                        }
                    }

                }


                return true;
            } catch (Throwable ex) {
                Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                EpbSimpleMessenger.showSimpleMessage("Print receipt failed!");
                LOG.error("error startToPrintReceiptWithCOMPrinter", ex);
                return false;
            } finally {
                ioPrint.flush();
                ioPrint.close();
            }
        }

        return startToPrintReceipt(epbPosSetting.printPort, printModelId, isReprint, refNo);
    }

    public Boolean startToPrintReceiptDiscVoucherWithCOMPrinter(PosDiscVoucher posDiscVoucher) throws FileNotFoundException, IOException {
        OutputStream ioPrint = null;
        if (serialPort == null) {
            try {
                COMPortParameters parameters = epbPosSetting.getCashCOMPortParameters();


                CommPortIdentifier portIdentifier = CommPortIdentifier.getPortIdentifier(epbPosSetting.printPort);
                serialPort = (SerialPort) portIdentifier.open("EPBrowser POS client - Receipt Printer", 2000);
                serialPort.notifyOnOutputEmpty(true);
                serialPort.setFlowControlMode(parameters.getFlowControl());
                serialPort.setSerialPortParams(parameters.getBaudRates(), parameters.getDataBits(), parameters.getStopBits(), parameters.getParitySchema());
            } catch (Exception ex) {
                System.out.println("Failed to initialize COM port for Receipt printer.:" + epbPosSetting.printPort);
            }
        }

        if (serialPort != null) {
            ioPrint = serialPort.getOutputStream();
            try {

                printReceiptDiscVoucherWithCOMPrinter(ioPrint, posDiscVoucher);

                if (epbStructPrint.breakCmd != null && !"".equals(epbStructPrint.breakCmd.trim())) {
                    if ("B".equals(epbPosSetting.appSettingComtype)) {
                        String breakCmdLine = EpbPosStringParser.getSplitAsciiString(epbStructPrint.breakCmd, " ");
                        ioPrint.write(breakCmdLine.getBytes());
                    } else {
                        int iCHR27Val = 27;
                        char cCHR27 = (char) iCHR27Val;
                        if (epbStructPrint.breakCmd.startsWith("ESC")) {
                            String breakCmdLine = cCHR27 + epbStructPrint.breakCmd.replaceFirst("ESC", "");
                            ioPrint.write(breakCmdLine.getBytes());
                        } else {
                            String breakCmdLine = EpbPosStringParser.getSplitString(epbStructPrint.breakCmd);
                            ioPrint.write(breakCmdLine.getBytes());
                        }
                    }
                }

                return true;
            } catch (Throwable ex) {
                Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                EpbSimpleMessenger.showSimpleMessage("Print receipt discount voucher failed!");
                LOG.error("error startToPrintReceiptDiscVoucherWithCOMPrinter", ex);
                return false;
            } finally {
                ioPrint.flush();
                ioPrint.close();
            }
        }
        return startToPrintReceiptDiscVoucher(epbPosSetting.printPort, posDiscVoucher);
    }

    /**
     * Start to print receipt discount voucher.
     */
    public Boolean startToPrintReceiptDiscVoucher(String printPort, PosDiscVoucher posDiscVoucher) throws FileNotFoundException, IOException {
        FileOutputStream ioPrint;
        try {
            ioPrint = new FileOutputStream(printPort);
        } catch (Throwable ex) {
            ioPrint = null;
        }
        if (ioPrint == null) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_49", "Init print port failed!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        }

        try {
            printReceiptDiscVoucher(ioPrint, posDiscVoucher, false, null);
            if (epbStructPrint.breakCmd != null && (!"".equals(epbStructPrint.breakCmd.trim()))) {
                if ("B".equals(epbPosSetting.appSettingComtype)) {
                    String breakCmdLine = EpbPosStringParser.getSplitAsciiString(epbStructPrint.breakCmd, " ");
                    ioPrint.write(breakCmdLine.getBytes());
                } else {
                    int iCHR27Val = 27;
                    char cCHR27 = (char) iCHR27Val;
                    
                    if (epbStructPrint.breakCmd.startsWith("ESC")) {
                        String breakCmdLine = cCHR27 + epbStructPrint.breakCmd.replaceFirst("ESC", "");
                        ioPrint.write(breakCmdLine.getBytes());
                    } else {
                        String breakCmdLine = EpbPosStringParser.getSplitString(epbStructPrint.breakCmd);
                        ioPrint.write(breakCmdLine.getBytes());
                    }
                }
            }
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt discount voucher failed!");
            LOG.error("error startToPrintReceiptDiscVoucher", ex);
            return false;
        } finally {
            ioPrint.flush();
            ioPrint.close();
        }
    }

    /**
     * Start to net print receipt discount voucher.
     */
    public Boolean startToNetPrintReceiptDiscVoucher(String printPort, PosDiscVoucher posDiscVoucher) throws Exception {
        Socket client = new Socket();
        PrintWriter socketWriter;
        client.connect(new InetSocketAddress(printPort, 9100), 1000);
        String defaultEncoding = System.getProperty("file.encoding");// get default encoding
        String encoding = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrnCharset;
        socketWriter = new PrintWriter(new OutputStreamWriter(client.getOutputStream(), encoding == null || encoding.length() == 0 ? defaultEncoding : encoding), true);

        if (socketWriter == null) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_49", "Init print port failed!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        }

        try {
            printReceiptDiscVoucher(null, posDiscVoucher, true, socketWriter);
            if (epbStructPrint.breakCmd != null && (!"".equals(epbStructPrint.breakCmd.trim()))) {
                if ("B".equals(epbPosSetting.appSettingComtype)) {
                    String breakCmdLine = EpbPosStringParser.getSplitAsciiString(epbStructPrint.breakCmd, " ");
                    socketWriter.println(breakCmdLine);
                } else {
                    int iCHR27Val = 27;
                    char cCHR27 = (char) iCHR27Val;
                    if (epbStructPrint.breakCmd.startsWith("ESC")) {
                        String breakCmdLine = cCHR27 + epbStructPrint.breakCmd.replaceFirst("ESC", "");
                        socketWriter.println(breakCmdLine);
                    } else {
                        String breakCmdLine = EpbPosStringParser.getSplitString(epbStructPrint.breakCmd);
                        socketWriter.println(breakCmdLine);
                    }
                }
            }
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt discount voucher failed!");
            LOG.error("error startToNetPrintReceiptDiscVoucher", ex);
            return false;
        } finally {
            client.close();
        }
    }
    
    /**
     * This method print receipt head
     */
    public Boolean printReceiptHead(
            FileOutputStream ioprint,
            String printmodelid,
            String type,
            Boolean isNetPrint,
            PrintWriter socketWriter,
            boolean isReprint) {
        try {
            boolean skipThisLine = false;
            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }
            String taxRefNo_sql = "";
            if(epbPosMas.taxRefNo!=null&&!epbPosMas.taxRefNo.equals("")){
                taxRefNo_sql=" AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')";
            } else {
                taxRefNo_sql=" AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')";
            }
            List<Vector> list = EpbApplicationUtility.getResultList(
                "SELECT DISTINCT LINE_NO "
                + "FROM POS_PRINT_MODEL_DTL "
                + "WHERE PRINTMODEL_ID = ? "
                + "AND TYPE = ? "
                + taxRefNo_sql
                + " ORDER BY LINE_NO ",
                Arrays.asList(new Object[]{printmodelid, type}));
            if (list == null || list.isEmpty()) {
                return false;
            }
            for (int i = 0; i < list.size(); i++) {
                Vector vector = list.get(i);
                BigDecimal lineNo = vector.get(0) == null ? null : new BigDecimal(vector.get(0).toString());
                if (lineNo != null) {
                    List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(
                            PosPrintModelDtl.class,
                            "SELECT * "
                            + "FROM POS_PRINT_MODEL_DTL "
                            + "WHERE PRINTMODEL_ID = ? "
                            + "AND TYPE = ? "
                            + "AND LINE_NO = ? "
                            + taxRefNo_sql
                            + " ORDER BY ORDER_NO",
                            Arrays.asList(new Object[]{printmodelid, type, lineNo}));
                    PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();
                    String line = "";
                    String line2 = "";
                    boolean canSplitLine = false;
                    boolean forceConvertToUtf8 = false;
                    for (int j = 0; j < list2.size(); j++) {
                        posprintmodeldtl = (PosPrintModelDtl)list2.get(j);
                        String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                        String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                        String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                        String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                        int signIndex = varialbe.indexOf("\\");
                        if (signIndex != -1) {
                            varialbe = (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")) ? varialbe.substring(signIndex + 1, varialbe.length()) : varialbe.substring(0, signIndex);
                        }
                        String description = posprintmodeldtl.getDescription() == null ? "" : posprintmodeldtl.getDescription();
                        if (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")
                                ? description == null || !description.equals("VALH(TAX_REF_NO)")
                                : description == null || !description.equals("NVLH(TAX_REF_NO)")) {
                            String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                            Integer lineLength = posprintmodeldtl.getLenth();
                            String align = posprintmodeldtl.getAlign() == null || posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                            String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                            String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();
                            canSplitLine = false;
                            String output = "";
                            if (printCommand != null && !printCommand.equals("")) {
                                if ("B".equals(this.epbPosSetting.appSettingComtype)) {
                                    line = line + EpbPosStringParser.getSplitAsciiString(printCommand, " ");
                                } else {
                                    line = line + EpbPosStringParser.getSplitString(printCommand);
                                }
                            }
                            if (varialbe.equals("@SHOP_ID@")) {
                                output = this.epbPosSetting.shopId;
                            } else if (varialbe.equals("@SHOP_NAME@")) {
                                output = this.epbPosSetting.shopName;
                            } else if (varialbe.equals("@SHOP_NAME_LANG@")) {
                                output = this.epbPosSetting.shopNameLang;
                            } else if (varialbe.equals("@CO_REG_NO@")) {
                                output = this.epbPosSetting.coRegNo;
                            } else if (varialbe.equals("@SHOP_TAX_REG_NO@")) {
                                output = this.epbPosSetting.shopTaxRegNo;
                            } else if (varialbe.equals("@POS_NO@")) {
                                output = this.epbPosSetting.posNo;
                            } else if (varialbe.equals("@MAS_NO@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, Integer.valueOf(this.epbPosMas.masNo));
                                } else {
                                    output = this.epbPosMas.masNo + "";
                                }
                            } else if (varialbe.equals("@USER_ID@")) {
                                output = this.epbPosMas.userId;
                            } else if (varialbe.equals("@USER_NAME@")) {
                                output = EpbCommonQueryUtility.getUserName(this.epbPosMas.userId);
                            } else if (varialbe.equals("@EMP1@")) {
                                output = this.epbPosMas.empId1;
                            } else if (varialbe.equals("@EMP_NAME1@")) {
                                output = EpbPosLogicEx.getEmpName(this.epbPosMas.empId1);
                            } else if (varialbe.equals("@EMP2@")) {
                                output = this.epbPosMas.empId2;
                            } else if (varialbe.equals("@EMP_NAME2@")) {
                                output = EpbPosLogicEx.getEmpName(this.epbPosMas.empId2);
                            } else if (varialbe.equals("@EMP_NAME_LANG1@")) {
                                output = EpbPosLogicEx.getEmpNameLang(this.epbPosMas.empId1);
                            } else if (varialbe.equals("@EMP_NAME_LANG2@")) {
                                output = EpbPosLogicEx.getEmpNameLang(this.epbPosMas.empId2);
                            } else if (varialbe.equals("@APPROVE_EMP_ID@")) {
                                output = this.epbPosMas.approveEmpId;
                            } else if (varialbe.equals("@APPROVE_EMP_NAME@")) {
                                output = EpbPosLogicEx.getEmpName(this.epbPosMas.approveEmpId);
                            } else if (varialbe.equals("@VIP_ID@")) {
                                output = this.epbPosMas.vipID == null ? "" : this.epbPosMas.vipID;
                            } else if (varialbe.equals("@VIP_NAME@")) {
                                output = this.epbPosMas.vipName == null ? "" : this.epbPosMas.vipName;
                            } else if (varialbe.equals("@CLASS_ID@")) {
                                output = this.epbPosMas.vipClassId == null ? "" : this.epbPosMas.vipClassId;
                            } else if (varialbe.equals("@CLASS_NAME@")) {
                                output = this.epbPosMas.vipClassName == null ? "" : this.epbPosMas.vipClassName;
                            } else if (varialbe.equals("@CARD_NO@")) {
                                output = this.epbPosMas.vipCardNo;
                            } else if (varialbe.equals("@VIP_DISCOUNT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbPosMas.vipDisc);
                                } else {
                                    output = this.epbPosMas.vipDisc + "";
                                }
                            } else if (varialbe.equals("@VIP_ADDRESS1@")) {
                                output = this.epbPosVip.address1;
                            } else if (varialbe.equals("@VIP_ADDRESS2@")) {
                                output = this.epbPosVip.address2;
                            } else if (varialbe.equals("@VIP_ADDRESS3@")) {
                                output = this.epbPosVip.address3;
                            } else if (varialbe.equals("@VIP_ADDRESS4@")) {
                                output = this.epbPosVip.address4;
                            } else if (varialbe.equals("@VIP_PHONE1@")) {
                                output = this.epbPosVip.vipPhone1;
                            } else if (varialbe.equals("@VIP_PHONE2@")) {
                                output = this.epbPosVip.vipPhone2;
                            } else if (varialbe.equals("@VIP_EDUCATION_ID@")) {
                                if (this.epbPosMas.vipID != null && this.epbPosMas.vipID.trim().length() != 0) {
                                    String vipEducationID = EpbPosLogicEx.getEducationId(this.epbPosMas.vipID);
                                    if (vipEducationID != null && vipEducationID.trim().length() != 0) {
                                        output = vipEducationID;
                                    }
                                }
                            } else if (varialbe.equals("@VIP_EDUCATION_NAME@")) {
                                if (this.epbPosMas.vipID != null && this.epbPosMas.vipID.trim().length() != 0) {
                                    String vipEducationName = EpbPosLogicEx.getEducationName(this.epbPosMas.vipID);
                                    if (vipEducationName != null && vipEducationName.trim().length() != 0) {
                                        output = vipEducationName;
                                    }
                                }
                            } else if (varialbe.equals("@MAS_NO@")) {
                                output = this.epbPosMas.masNo + "";
                            } else if (varialbe.equals("@REF_NO@")) {
                                output = this.epbPosMas.refNo + "";
                            } else if (varialbe.equals("@DOC_ID@")) {
                                output = this.epbPosMas.docId;
                            } else if (varialbe.equals("@DOC_ID2@")) {
                                output = EpbPosLogicEx.getDocId2();
                            } else if (varialbe.equals("@DOC_ID3@")) {
                                output = EpbPosLogicEx.getDocId3(this.epbPosMas.docDate, this.epbPosMas.masNo);
                            } else if (varialbe.equals("@DOC_DATE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbPosMas.docDate);
                                } else {
                                    output = this.epbPosMas.docDate + "";
                                }
                            } else if (varialbe.equals("@CREATE_DATE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbPosMas.createDate);
                                } else {
                                    output = this.epbPosMas.createDate + "";
                                }
                            } else if (varialbe.equals("@QR_CODE@")) {
                                output = this.epbPosMas.qrCode;
                            } else if (varialbe.equals("@QR_CODE1@")) {
                                forceConvertToUtf8 = true;
                                byte[] fullByte = this.epbPosMas.qrCode1.getBytes("UTF-8");
                                String fullStr = new String(fullByte, "UTF-8");
                                output = fullStr;
                            } else if (varialbe.equals("@QR_CODE2@")) {
                                forceConvertToUtf8 = true;
                                byte[] fullByte = this.epbPosMas.qrCode2.getBytes("UTF-8");
                                String fullStr = new String(fullByte, "UTF-8");
                                output = fullStr;
                            } else if (varialbe.equals("@QR_CODE1_LENGTH@")) {
                                int length = EpbPosStringParser.getLengthStringUtf8(this.epbPosMas.qrCode1) + 3;
                                String hex = Integer.toHexString(length);
                                if ("B".equals(this.epbPosSetting.appSettingComtype)) {
                                    line = line + EpbPosStringParser.getSplitAsciiString((hex.length() == 1 ? "0" + hex : hex) + " 00 31 50 30", " ");
                                }
                            } else if (varialbe.equals("@QR_CODE2_LENGTH@")) {
                                int length = EpbPosStringParser.getLengthStringUtf8(this.epbPosMas.qrCode2) + 3;
                                String hex = Integer.toHexString(length);
                                if ("B".equals(this.epbPosSetting.appSettingComtype)) {
                                    line = line + EpbPosStringParser.getSplitAsciiString((hex.length() == 1 ? "0" + hex : hex) + " 00 31 50 30", " ");
                                }
                            } else if (varialbe.equals("@QR_RANDOM@")) {
                                output = this.epbPosMas.qrRandom;
                            } else if (varialbe.equals("@EINV_TYPE@")) {
                                output = EpbCommonSysUtility.getConstantName("POSMAS", "EINV_TYPE", this.epbPosMas.einvType);
                            } else if (varialbe.equals("@EINV_CODE1@")) {
                                output = this.epbPosMas.einvCode1;
                            } else if (varialbe.equals("@EINV_CODE2@")) {
                                output = this.epbPosMas.einvCode2;
                            } else if (varialbe.equals("@EINV_CODE3@")) {
                                output = this.epbPosMas.einvCode3;
                            } else if (varialbe.equals("@TAX_DOC_BARCODE@")) {
                                output = this.epbPosMas.taxDocBarcode == null ? "" : this.epbPosMas.taxDocBarcode.trim();
                            } else if (varialbe.equals("@TAX_YEAR@")) {
                                output = this.epbPosMas.taxYear;
                            } else if (varialbe.equals("@TAX_PERIOD@")) {
                                output = this.epbPosMas.taxPeriod;
                            } else if (varialbe.equals("@MAS_NO_CHR@")) {
                                output = this.epbPosMas.masNoChr;
                            } else if (varialbe.equals("@TRANS_TYPE@")) {
                                output = EpbCommonSysUtility.getConstantName("POSMAS", "TRANS_TYPE", this.epbPosMas.transType);
                            } else if (varialbe.equals("@PRINT_TIME@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Date());
                                } else {
                                    output = new Date() + "";
                                }
                            } else if (varialbe.equals("@TAX_ID@")) {
                                output = this.epbPosMas.taxId;
                            } else if (varialbe.equals("@TAX_RATE@")) {
                                output = this.epbPosMas.taxRate == null ? "" : EpbSharedObjects.getTaxRateFormat().format(this.epbPosMas.taxRate) + "";
                            } else if (varialbe.equals("@CURR_ID@")) {
                                output = this.epbPosMas.currId + "";
                            } else if (varialbe.equals("@CURR_RATE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbPosMas.currRate);
                                } else {
                                    output = this.epbPosMas.currRate == null ? "" : EpbSharedObjects.getCurrencyRateFormat().format(this.epbPosMas.currRate) + "";
                                }
                            } else if (varialbe.equals("@LINE_COUNT@")) {
                                output = this.epbPosLineList.size() + "";
                            } else if (varialbe.equals("@PAY_COUNT@")) {
                                output = this.epbPosPayList.size() + "";
                            } else if (varialbe.equals("@BEFORE_DISC@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.beforeDisc));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.beforeDisc) + "";
                                }
                            } else if (varialbe.equals("@TOTAL_DISC@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.totalDisc));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.totalDisc) + "";
                                }
                            } else if (varialbe.equals("@TOTAL_NET@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.totalNet));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.totalNet) + "";
                                }
                            } else if (varialbe.equals("@TOTAL_NET_DEPOSIT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.totalNetDeposit));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.totalNetDeposit) + "";
                                }
                            } else if (varialbe.equals("@DEPOSIT_BALANCE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.grandTotal.subtract(this.epbPosMas.totalDeposit)));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.grandTotal.subtract(this.epbPosMas.totalDeposit)) + "";
                                }
                            } else if (varialbe.equals("@TOTAL_TAX@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.totalTax));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.totalTax) + "";
                                }
                            } else if (varialbe.equals("@GRAND_TOTAL@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.grandTotal));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.grandTotal) + "";
                                }
                            } else if (varialbe.equals("@LUMPSUM_DISC@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.lumpsuDisc));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.lumpsuDisc) + "";
                                }
                            } else if (varialbe.equals("@TOTAL_DEPOSIT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.totalDeposit));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.totalDeposit) + "";
                                }
                            } else if (varialbe.equals("@RECEIVABLE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.receivable));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.receivable) + "";
                                }
                            } else if (varialbe.equals("@RECEIVE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.receive));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.receive) + "";
                                }
                            } else if (varialbe.equals("@CHANGE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.change));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.change) + "";
                                }
                            } else if (varialbe.equals("@PAY_MONEY@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.payMoney));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.payMoney) + "";
                                }
                            } else if (varialbe.equals("@ROUND_AMT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.RoundAmt));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.RoundAmt) + "";
                                }
                            } else if (varialbe.equals("@TOTAL_STK_QTY@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.totalStkQty));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosMas.totalStkQty) + "";
                                }
                            } else if (varialbe.equals("@GRAND_TOTAL_BF_SV@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, EpbPosLogicEx.getGrantTotalBeforeServiceCharge()));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, EpbPosLogicEx.getGrantTotalBeforeServiceCharge()) + "";
                                }
                            } else if (varialbe.equals("@GRAND_TOTAL_BF_SV_NOTAX@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, EpbPosLogicEx.getTotalNetBeforeServiceCharge()));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, EpbPosLogicEx.getTotalNetBeforeServiceCharge()) + "";
                                }
                            } else if (varialbe.equals("@BEFORE_DISC_EX_SV@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, EpbPosLogicEx.getBeforeDiscExcludeServiceCharge()));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, EpbPosLogicEx.getBeforeDiscExcludeServiceCharge()) + "";
                                }
                            } else if (varialbe.equals("@SERVICE_CHARGE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, EpbPosLogicEx.getServiceChargeAmt()));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, EpbPosLogicEx.getServiceChargeAmt()) + "";
                                }
                            } else if (varialbe.equals("@VIP_DISC_AMT@")) {
                                if (this.epbPosMas.vipID != null && !this.epbPosMas.vipID.equals("")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, EpbPosLogicEx.getVipDiscAmt()));
                                    } else {
                                        output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, EpbPosLogicEx.getVipDiscAmt()) + "";
                                    }
                                }
                            } else if (varialbe.equals("@TABLE_NO@")) {
                                output = this.epbPosMas.tableId;
                            } else if (varialbe.equals("@KOT@")) {
                                output = this.epbPosMas.kot;
                            } else if (varialbe.equals("@HEAD_COUNT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbPosMas.headCount);
                                } else {
                                    output = this.epbPosMas.headCount + "";
                                }
                            } else if (varialbe.equals("@ADDRESS1@")) {
                                output = this.epbPosSetting.address1;
                            } else if (varialbe.equals("@ADDRESS2@")) {
                                output = this.epbPosSetting.address2;
                            } else if (varialbe.equals("@ADDRESS3@")) {
                                output = this.epbPosSetting.address3;
                            } else if (varialbe.equals("@ADDRESS4@")) {
                                output = this.epbPosSetting.address4;
                            } else if (varialbe.equals("@CITY_ID@")) {
                                output = this.epbPosSetting.cityId;
                            } else if (varialbe.equals("@STATE_ID@")) {
                                output = this.epbPosSetting.stateId;
                            } else if (varialbe.equals("@COUNTRY_ID@")) {
                                output = this.epbPosSetting.countryId;
                            } else if (varialbe.equals("@POSTALCODE@")) {
                                output = this.epbPosSetting.postalcode;
                            } else if (varialbe.equals("@PHONE@")) {
                                output = this.epbPosSetting.phone;
                            } else if (varialbe.equals("@FAX@")) {
                                output = this.epbPosSetting.fax;
                            } else if (varialbe.equals("@EMAIL_ADDR@")) {
                                output = this.epbPosSetting.emailAddr;
                            } else if (varialbe.equals("@ZONE_ID@")) {
                                output = this.epbPosSetting.zoneId;
                            } else if (varialbe.equals("@PIC@")) {
                                output = this.epbPosSetting.pic;
                            } else if (varialbe.equals("@DEPT_ID@")) {
                                output = this.epbPosSetting.deptId;
                            } else if (varialbe.equals("@LOC_NAME@")) {
                                output = this.epbPosSetting.locName;
                            } else if (varialbe.equals("@ORG_NAME@")) {
                                output = this.epbPosSetting.orgName;
                            } else if (varialbe.equals("@ORG_URL@")) {
                                output = this.epbPosSetting.orgUrlAddr;
                            } else if (varialbe.equals("@TAX_REF_NO@")) {
                                output = this.epbPosMas.taxRefNo;
                            } else if (varialbe.equals("@TAX_INV_NO@")) {
                                output = this.epbPosMas.taxInvNo;
                            } else if (varialbe.equals("@REMARK@")) {
                                canSplitLine = true;
                                output = this.epbPosMas.remark == null ? "" : this.epbPosMas.remark;
                            } else if (varialbe.equals("@SHOP_REMARK@")) {
                                output = EpbPosLogicEx.getShopRemark(this.epbPosSetting.shopId);
                            } else if (varialbe.equals("@LOC_REMARK@")) {
                                output = EpbPosLogicEx.getLocRemark(this.epbPosSetting.locId);
                            } else if (varialbe.equals("@RETURN_ID@")) {
                                output = this.epbPosMas.returnId;
                            } else if (varialbe.equals("@RETURN_NAME@")) {
                                output = this.epbPosMas.returnId == null || "".equals(this.epbPosMas.returnId) ? this.epbPosMas.returnId : EpbPosLogicEx.getReturnName(this.epbPosMas.returnId);
                            } else if (varialbe.equals("@TOTAL_PTS@")) {
                                if (this.epbPosMas.vipID != null && !this.epbPosMas.vipID.equals("")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, this.epbPosMas.totalPts);
                                    } else {
                                        output = this.epbPosMas.totalPts + "";
                                    }
                                }
                            } else if (varialbe.equals("@CUM_PTS@")) {
                                if (this.epbPosMas.vipID != null && !this.epbPosMas.vipID.equals("")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, this.epbPosMas.cumPts);
                                    } else {
                                        output = this.epbPosMas.cumPts + "";
                                    }
                                }
                            } else if (varialbe.equals("@BALANCE_PTS@")) {
                                if (this.epbPosMas.vipID != null && !this.epbPosMas.vipID.equals("")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, this.epbPosMas.cumPts);
                                    } else {
                                        output = this.epbPosMas.cumPts + "";
                                    }
                                }
                            } else if (varialbe.equals("@CONSUME_PTS@")) {
                                if (this.epbPosMas.vipID != null && !this.epbPosMas.vipID.equals("")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, EpbPosLogicEx.getConsumePts(this.epbPosMas.docId));
                                    } else {
                                        output = EpbPosLogicEx.getConsumePts(this.epbPosMas.docId) + "";
                                    }
                                }
                            } else if (varialbe.equals("@TOTAL_PTS_OL@")) {
                                if (this.epbPosMas.vipID != null && !this.epbPosMas.vipID.equals("")) {
                                    boolean uploaded = EpbPosLogicEx.chkDocUploaded(this.epbPosMas.docId);
                                    BigDecimal tmpVipTotalPts = EpbPosLogicEx.getVipTotalPtsOL(this.epbPosMas.vipID);
                                    BigDecimal vipTotalPts = tmpVipTotalPts == null ? null : (uploaded ? tmpVipTotalPts : tmpVipTotalPts.add(this.epbPosMas.totalPts));
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, vipTotalPts);
                                    } else {
                                        output = vipTotalPts + "";
                                    }
                                }
                            } else if (varialbe.equals("@TOTAL_LINE_DISC_EX_HEADDISC@")) {
                                BigDecimal amt = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, EpbPosLogicEx.getTotalLineDiscExHeadDisc());
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, amt);
                                } else {
                                    output = amt + "";
                                }
                            } else if (varialbe.equals("@TOTAL_HEADDISC@")) {
                                BigDecimal amt = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, EpbPosLogicEx.getTotalHeadDisc());
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, amt);
                                } else {
                                    output = amt + "";
                                }
                            } else if (varialbe.equals("@BEFORE_DISC_EX_HEADDISC@")) {
                                BigDecimal amt = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, EpbPosLogicEx.getBeforeDiscExHeadDisc());
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, amt);
                                } else {
                                    output = amt + "";
                                }
                            } else if (varialbe.equals("@GRANT_TOTAL_EX_HEADDISC@")) {
                                BigDecimal amt = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, EpbPosLogicEx.getGrantTotalExHeadDisc());
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, amt);
                                } else {
                                    output = amt + "";
                                }
                            } else if (varialbe.equals("@TOTAL_QTY_BY_RECEIPT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbStructPrint.totalQtyByReceipt);
                                } else {
                                    output = this.epbStructPrint.totalQtyByReceipt + "";
                                }
                            } else if (varialbe.equals("@PRINT_TIMES@")) {
                                BigDecimal count = EpbPosLogicEx.getPrintTimes(this.epbPosMas.docId);
                                if (count == null) {
                                    output = "";
                                } else if (format != null && !format.equals("")) {
                                    output = String.format(format, count);
                                } else {
                                    output = count + "";
                                }
                            } else if (varialbe.equals("@IS_REPRINT@")) {
                                if (isReprint) {
                                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_62", "***RE-PRINTED***", null);
                                    output = epMsg.getMsg();
                                } else {
                                    output = "";
                                }
                            } else if (varialbe.equals("@EXCL_TAX_AMT@")) {
                                BigDecimal amt = EpbPosCommonUtility.getTotalAmtOfTaxCat("1");
                                if (amt == null) {
                                    output = "";
                                } else if (format != null && !format.equals("")) {
                                    output = String.format(format, amt);
                                } else {
                                    output = amt + "";
                                }
                            } else if (varialbe.equals("@ZERO_TAX_AMT@")) {
                                BigDecimal amt = EpbPosCommonUtility.getTotalAmtOfTaxCat("2");
                                if (amt == null) {
                                    output = "";
                                } else if (format != null && !format.equals("")) {
                                    output = String.format(format, amt);
                                } else {
                                    output = amt + "";
                                }
                            } else if (varialbe.equals("@TAX_FREE_AMT@")) {
                                BigDecimal amt = EpbPosCommonUtility.getTotalAmtOfTaxCat("3");
                                if (amt == null) {
                                    output = "";
                                } else if (format != null && !format.equals("")) {
                                    output = String.format(format, amt);
                                } else {
                                    output = amt + "";
                                }
                            } else {
                                output = varialbe;
                            }
                            // "qr" and "pi" commands print a QR code or an image directly;
                            // "hnz" and "hse" skip the item when the named field is zero or empty
                            if (printCommand != null && printCommand.length() != 0 && (printCommand.startsWith("qr") || printCommand.startsWith("qr11520"))) {
                                String[] qrArray = printCommand.split(",");
                                if (qrArray.length >= 2) {
                                    int position;
                                    try {
                                        position = Integer.parseInt(qrArray[1]);
                                    } catch (Throwable ex) {
                                        position = 0;
                                    }
                                    int qrSize;
                                    try {
                                        qrSize = Integer.parseInt(qrArray[2]);
                                    } catch (Throwable ex) {
                                        qrSize = 150;
                                    }
                                    if (printCommand.startsWith("qr11520")) {
                                        Epbescpos.printQRCodeBaudrate115200(ioprint, position, output, qrSize);
                                    } else {
                                        Epbescpos.printQRCode(ioprint, position, output, qrSize);
                                    }
                                    line = "";
                                    continue;
                                }
                            } else if (printCommand != null && printCommand.length() != 0 && (printCommand.startsWith("pi") || printCommand.startsWith("pi11520"))) {
                                String[] qrArray = printCommand.split(",");
                                if (qrArray.length == 3) {
                                    int position;
                                    try {
                                        position = Integer.parseInt(qrArray[1]);
                                    } catch (Throwable ex) {
                                        position = 0;
                                    }
                                    String imagePath;
                                    try {
                                        imagePath = qrArray[2];
                                    } catch (Throwable ex) {
                                        imagePath = "";
                                    }
                                    if (imagePath != null && imagePath.length() != 0) {
                                        if (printCommand.startsWith("pi11520")) {
                                            Epbescpos.printImageBaudrate115200(ioprint, position, imagePath);
                                        } else {
                                            Epbescpos.printImage(ioprint, position, imagePath);
                                        }
                                        line = "";
                                        continue;
                                    }
                                }
                            } else if (printCommand != null && printCommand.length() != 0 && printCommand.startsWith("hnz")) {
                                String[] qrArray = printCommand.split(",");
                                if (qrArray.length == 2) {
                                    String cmdVarialbe;
                                    try {
                                        cmdVarialbe = qrArray[1];
                                    } catch (Throwable ex) {
                                        cmdVarialbe = "";
                                    }
                                    line = "";
                                    if (EpbPosCommonUtility.numberIsZero("POSMAS", cmdVarialbe)) {
                                        continue;
                                    }
                                }
                            } else if (printCommand != null && printCommand.length() != 0 && printCommand.startsWith("hse")) {
                                String[] qrArray = printCommand.split(",");
                                if (qrArray.length == 2) {
                                    String cmdVarialbe;
                                    try {
                                        cmdVarialbe = qrArray[1];
                                    } catch (Throwable ex) {
                                        cmdVarialbe = "";
                                    }
                                    line = "";
                                    if (EpbPosCommonUtility.stringIsEmpty("POSMAS", cmdVarialbe)) {
                                        continue;
                                    }
                                }
                            }
                            if ((const1 != null && !const1.equals("") || const2 != null && !const2.equals("")) && (output == null || output.equals("")) && varialbe != null && !varialbe.equals("")) {
                                output = "";
                            } else {
                                output = const1 + output + const2;
                            }
                            if (printCommand == null || printCommand.equals("") || output != null && !output.equals("")) {
                                if (canSplitLine) {
                                    line2 = EpbPosStringParser.getTruncString(output, align, lineLength);
                                    output = EpbPosStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                                    if (line2 != null && line2.length() > 0) {
                                        line = line + output;
                                        if (isNetPrint) {
                                            socketWriter.println(line);
                                            socketWriter.flush();
                                        } else {
                                            ioprint.write((line + "\r\n").getBytes());
                                        }
                                        line = EpbPosStringParser.setStringAlignment(line2, align, 40, breakFlg, "Y");
                                        continue;
                                    }
                                } else {
                                    output = EpbPosStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                                }
                            }
                            line = line + output;
                        }
                    }
                    if (isNetPrint) {
                        socketWriter.println(line);
                        socketWriter.flush();
                    } else if (forceConvertToUtf8) {
                        ioprint.write(line.getBytes("UTF-8"));
                        ioprint.write("\r\n".getBytes());
                    } else {
                        ioprint.write((line + "\r\n").getBytes());
                    }
                }
            }
            return true;
        }
        catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt head Failed!");
            LOG.error("error printReceiptHead", ex);
            return false;
        }
    }

    public Boolean printReceiptHeadWithCOMPrinter(OutputStream ioprint, String printmodelid, String type, boolean isReprint) {
        try {
            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            } else if (ioprint == null) {
                return false;
            }

            List<Vector> list1 = EpbApplicationUtility.getResultList(
                    "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? "
                    + (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")
                    ? " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)') "
                    : " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)') ")
                    + " ORDER BY LINE_NO ",
                    Arrays.asList(new Object[]{printmodelid, type}));
            if (list1 == null || list1.isEmpty()) {
                return false;
            }

            for (int i = 0; i < list1.size(); i++) {

                Vector vector = list1.get(i);

                BigDecimal lineNo = vector.get(0) == null ? null : new BigDecimal(vector.get(0).toString());

                if (lineNo != null) {
                    List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class,
                            "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? AND LINE_NO = ? "
                            + (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("") ? " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')" : " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')") + " ORDER BY ORDER_NO",
                            Arrays.asList(new Object[]{printmodelid, type, lineNo}));

                    PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();

                    String line = "";

                    boolean forceConvertToUtf8 = false;

                    for (int j = 0; j < list2.size(); j++) {

                        posprintmodeldtl = (PosPrintModelDtl) list2.get(j);

                        String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                        String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                        String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                        String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                        // a backslash separates the variable used with a tax ref no (after it) from the one used without (before it)
                        int signIndex = varialbe.indexOf("\\");
                        if (signIndex != -1) {
                            varialbe = (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("") ? varialbe.substring(signIndex + 1, varialbe.length()) : varialbe.substring(0, signIndex));
                        }
                        String description = posprintmodeldtl.getDescription() == null ? "" : posprintmodeldtl.getDescription();
                        if ((epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("") ? (description == null || !description.equals("VALH(TAX_REF_NO)")) : (description == null || !description.equals("NVLH(TAX_REF_NO)")))) {

                            String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();

                            Integer lineLength = posprintmodeldtl.getLenth();
                            String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                            String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                            String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();

                            String output = "";

                            if (printCommand != null
                                    && !printCommand.equals("")) {
                                if ("B".equals(epbPosSetting.appSettingComtype)) {
                                    line += EpbPosStringParser.getSplitAsciiString(printCommand, " ");
                                } else {
                                    line += EpbPosStringParser.getSplitString(printCommand);
                                }
                            }

                            if (varialbe.equals("@SHOP_ID@")) {
                                output = epbPosSetting.shopId;
                            } else if (varialbe.equals("@SHOP_NAME@")) {
                                output = epbPosSetting.shopName;
                            } else if (varialbe.equals("@SHOP_NAME_LANG@")) {
                                output = epbPosSetting.shopNameLang;
                            } else if (varialbe.equals("@CO_REG_NO@")) {
                                output = epbPosSetting.coRegNo;
                            } else if (varialbe.equals("@SHOP_TAX_REG_NO@")) {
                                output = epbPosSetting.shopTaxRegNo;
                            } else if (varialbe.equals("@POS_NO@")) {
                                output = epbPosSetting.posNo;
                            } else if (varialbe.equals("@MAS_NO@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, Integer.valueOf(epbPosMas.masNo));
                                } else {
                                    output = epbPosMas.masNo + "";
                                }
                            } else if (varialbe.equals("@USER_ID@")) {
                                output = epbPosMas.userId;
                            } else if (varialbe.equals("@USER_NAME@")) {
                                output = EpbCommonQueryUtility.getUserName(epbPosMas.userId);
                            } else if (varialbe.equals("@EMP1@")) {
                                output = epbPosMas.empId1;
                            } else if (varialbe.equals("@EMP_NAME1@")) {
                                output = EpbPosLogicEx.getEmpName(epbPosMas.empId1);
                            } else if (varialbe.equals("@EMP2@")) {
                                output = epbPosMas.empId2;
                            } else if (varialbe.equals("@EMP_NAME2@")) {
                                output = EpbPosLogicEx.getEmpName(epbPosMas.empId2);
                            } else if (varialbe.equals("@EMP_NAME_LANG1@")) {
                                output = EpbPosLogicEx.getEmpNameLang(epbPosMas.empId1);
                            } else if (varialbe.equals("@EMP_NAME_LANG2@")) {
                                output = EpbPosLogicEx.getEmpNameLang(epbPosMas.empId2);
                            } else if (varialbe.equals("@APPROVE_EMP_ID@")) {
                                output = epbPosMas.approveEmpId;
                            } else if (varialbe.equals("@APPROVE_EMP_NAME@")) {
                                output = EpbPosLogicEx.getEmpName(epbPosMas.approveEmpId);
                            } else if (varialbe.equals("@VIP_ID@")) {
                                output = output = (epbPosMas.vipID == null ? "" : epbPosMas.vipID);
                            } else if (varialbe.equals("@VIP_NAME@")) {
                                output = (epbPosMas.vipName == null ? "" : epbPosMas.vipName);
                            } else if (varialbe.equals("@CLASS_ID@")) {
                                output = (epbPosMas.vipClassId == null ? "" : epbPosMas.vipClassId);
                            } else if (varialbe.equals("@CLASS_NAME@")) {
                                output = (epbPosMas.vipClassName == null ? "" : epbPosMas.vipClassName);
                            } else if (varialbe.equals("@CARD_NO@")) {
                                output = epbPosMas.vipCardNo;
                            } else if (varialbe.equals("@VIP_DISCOUNT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, epbPosMas.vipDisc);
                                } else {
                                    output = epbPosMas.vipDisc + "";
                                }
                            } else if (varialbe.equals("@VIP_ADDRESS1@")) {
                                output = epbPosVip.address1;
                            } else if (varialbe.equals("@VIP_ADDRESS2@")) {
                                output = epbPosVip.address2;
                            } else if (varialbe.equals("@VIP_ADDRESS3@")) {
                                output = epbPosVip.address3;
                            } else if (varialbe.equals("@VIP_ADDRESS4@")) {
                                output = epbPosVip.address4;
                            } else if (varialbe.equals("@VIP_PHONE1@")) {
                                output = epbPosVip.vipPhone1;
                            } else if (varialbe.equals("@VIP_PHONE2@")) {
                                output = epbPosVip.vipPhone2;
                            } else if (varialbe.equals("@VIP_EDUCATION_ID@")) {
                                if (epbPosMas.vipID != null && epbPosMas.vipID.trim().length() != 0) {
                                    String vipEducationID = EpbPosLogicEx.getEducationId(epbPosMas.vipID);
                                    if (vipEducationID != null && vipEducationID.trim().length() != 0) {
                                        output = vipEducationID;
                                    }
                                }
                            } else if (varialbe.equals("@VIP_EDUCATION_NAME@")) {
                                if (epbPosMas.vipID != null && epbPosMas.vipID.trim().length() != 0) {
                                    String vipEducationName = EpbPosLogicEx.getEducationName(epbPosMas.vipID);
                                    if (vipEducationName != null && vipEducationName.trim().length() != 0) {
                                        output = vipEducationName;
                                    }
                                }
                            } else if (varialbe.equals("@MAS_NO@")) {
                                output = epbPosMas.masNo + "";
                            } else if (varialbe.equals("@REF_NO@")) {
                                output = epbPosMas.refNo + "";
                            } else if (varialbe.equals("@DOC_ID@")) {
                                output = epbPosMas.docId;
                            } else if (varialbe.equals("@DOC_ID2@")) {
                                output = EpbPosLogicEx.getDocId2();
                            } else if (varialbe.equals("@DOC_ID3@")) {
                                output = EpbPosLogicEx.getDocId3(epbPosMas.docDate, epbPosMas.masNo);
                            } else if (varialbe.equals("@DOC_DATE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, epbPosMas.docDate);
                                } else {
                                    output = epbPosMas.docDate + "";
                                }
                            } else if (varialbe.equals("@CREATE_DATE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, epbPosMas.createDate);
                                } else {
                                    output = epbPosMas.createDate + "";
                                }
                            } else if (varialbe.equals("@QR_CODE@")) {
                                output = epbPosMas.qrCode;
                            } else if (varialbe.equals("@QR_CODE1@")) {

                                forceConvertToUtf8 = true;

                                byte[] fullByte = epbPosMas.qrCode1.getBytes("UTF-8");
                                String fullStr = new String(fullByte, "UTF-8");
                                output = fullStr;

                            } else if (varialbe.equals("@QR_CODE2@")) {

                                forceConvertToUtf8 = true;

                                byte[] fullByte = epbPosMas.qrCode2.getBytes("UTF-8");
                                String fullStr = new String(fullByte, "UTF-8");
                                output = fullStr;

                            } else if (varialbe.equals("@QR_CODE1_LENGTH@")) {
                                int length = EpbPosStringParser.getLengthStringUtf8(epbPosMas.qrCode1) + 3;
                                String hex = Integer.toHexString(length);

                                if ("B".equals(epbPosSetting.appSettingComtype)) {
                                    line += EpbPosStringParser.getSplitAsciiString((hex.length() == 1 ? "0" + hex : hex) + " 00 31 50 30", " ");
                                }
                            } else if (varialbe.equals("@QR_CODE2_LENGTH@")) {
                                int length = EpbPosStringParser.getLengthStringUtf8(epbPosMas.qrCode2) + 3;
                                String hex = Integer.toHexString(length);

                                if ("B".equals(epbPosSetting.appSettingComtype)) {
                                    line += EpbPosStringParser.getSplitAsciiString((hex.length() == 1 ? "0" + hex : ("" + hex)) + " 00 31 50 30", " ");
                                }

                            } else if (varialbe.equals("@QR_RANDOM@")) {
                                output = epbPosMas.qrRandom;
                            } else if (varialbe.equals("@EINV_TYPE@")) {
                                output = EpbCommonSysUtility.getConstantName("POSMAS", "EINV_TYPE", epbPosMas.einvType);
                            } else if (varialbe.equals("@EINV_CODE1@")) {
                                output = epbPosMas.einvCode1;
                            } else if (varialbe.equals("@EINV_CODE2@")) {
                                output = epbPosMas.einvCode2;
                            } else if (varialbe.equals("@EINV_CODE3@")) {
                                output = epbPosMas.einvCode3;
                            } else if (varialbe.equals("@TAX_DOC_BARCODE@")) {
                                output = epbPosMas.taxDocBarcode == null ? "" : epbPosMas.taxDocBarcode.trim();
                            } else if (varialbe.equals("@TAX_YEAR@")) {
                                output = epbPosMas.taxYear;
                            } else if (varialbe.equals("@TAX_PERIOD@")) {
                                output = epbPosMas.taxPeriod;
                            } else if (varialbe.equals("@MAS_NO_CHR@")) {
                                output = epbPosMas.masNoChr;
                            } else if (varialbe.equals("@TRANS_TYPE@")) {
                                output = EpbCommonSysUtility.getConstantName("POSMAS", "TRANS_TYPE", epbPosMas.transType);
                            } else if (varialbe.equals("@PRINT_TIME@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Date());
                                } else {
                                    output = new Date() + "";
                                }
                            } else if (varialbe.equals("@TAX_ID@")) {
                                output = epbPosMas.taxId;
                            } else if (varialbe.equals("@TAX_RATE@")) {
                                output = epbPosMas.taxRate + "";
                            } else if (varialbe.equals("@CURR_ID@")) {
                                output = epbPosMas.currId + "";
                            } else if (varialbe.equals("@CURR_RATE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, epbPosMas.currRate);
                                } else {
                                    output = epbPosMas.currRate + "";
                                }
                            } else if (varialbe.equals("@LINE_COUNT@")) {
                                output = epbPosLineList.size() + "";
                            } else if (varialbe.equals("@PAY_COUNT@")) {
                                output = epbPosPayList.size() + "";
                            } else if (varialbe.equals("@BEFORE_DISC@")) {
                                if (format != null && !format.equals("")) {

                                    output = String.format(format,
                                            EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.beforeDisc));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.beforeDisc) + "";
                                }
                            } else if (varialbe.equals("@TOTAL_DISC@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalDisc));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalDisc) + "";
                                }
                            } else if (varialbe.equals("@TOTAL_NET@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalNet));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalNet) + "";
                                }
                            } else if (varialbe.equals("@TOTAL_NET_DEPOSIT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalNetDeposit));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalNetDeposit) + "";
                                }
                            } else if (varialbe.equals("@DEPOSIT_BALANCE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, (epbPosMas.grandTotal.subtract(epbPosMas.totalDeposit))));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, (epbPosMas.grandTotal.subtract(epbPosMas.totalDeposit))) + "";
                                }
                            } else if (varialbe.equals("@TOTAL_TAX@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalTax));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalTax) + "";
                                }
                            } else if (varialbe.equals("@GRAND_TOTAL@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.grandTotal));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.grandTotal) + "";
                                }
                            } else if (varialbe.equals("@LUMPSUM_DISC@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.lumpsuDisc));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.lumpsuDisc) + "";
                                }
                            } else if (varialbe.equals("@TOTAL_DEPOSIT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalDeposit));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalDeposit) + "";
                                }
                            } else if (varialbe.equals("@RECEIVABLE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.receivable));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.receivable) + "";
                                }
                            } else if (varialbe.equals("@RECEIVE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.receive));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.receive) + "";
                                }
                            } else if (varialbe.equals("@CHANGE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.change));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.change) + "";
                                }
                            } else if (varialbe.equals("@PAY_MONEY@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.payMoney));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.payMoney) + "";
                                }
                            } else if (varialbe.equals("@ROUND_AMT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.RoundAmt));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.RoundAmt) + "";
                                }
                            } else if (varialbe.equals("@TOTAL_STK_QTY@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalStkQty));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalStkQty) + "";
                                }
                            } else if (varialbe.equals("@GRAND_TOTAL_BF_SV@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getGrantTotalBeforeServiceCharge()));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getGrantTotalBeforeServiceCharge()) + "";
                                }
                            } else if (varialbe.equals("@GRAND_TOTAL_BF_SV_NOTAX@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getTotalNetBeforeServiceCharge()));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getTotalNetBeforeServiceCharge()) + "";
                                }
                            } else if (varialbe.equals("@BEFORE_DISC_EX_SV@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getBeforeDiscExcludeServiceCharge()));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getBeforeDiscExcludeServiceCharge()) + "";
                                }
                            } else if (varialbe.equals("@SERVICE_CHARGE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getServiceChargeAmt()));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getServiceChargeAmt()) + "";
                                }
                            } else if (varialbe.equals("@VIP_DISC_AMT@")) {
                                if (epbPosMas.vipID != null && !epbPosMas.vipID.equals(""))
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint,
                                                epbPosMas.transType, EpbPosLogicEx.getVipDiscAmt()));
                                    } else {
                                        output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint,
                                                epbPosMas.transType, EpbPosLogicEx.getVipDiscAmt()) + "";
                                    }
                            } else if (varialbe.equals("@TABLE_NO@")) {
                                output = epbPosMas.tableId;
                            } else if (varialbe.equals("@KOT@")) {
                                output = epbPosMas.kot;
                            } else if (varialbe.equals("@HEAD_COUNT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, epbPosMas.headCount);
                                } else {
                                    output = epbPosMas.headCount + "";
                                }
                            } else if (varialbe.equals("@ADDRESS1@")) {
                                output = epbPosSetting.address1;
                            } else if (varialbe.equals("@ADDRESS2@")) {
                                output = epbPosSetting.address2;
                            } else if (varialbe.equals("@ADDRESS3@")) {
                                output = epbPosSetting.address3;
                            } else if (varialbe.equals("@ADDRESS4@")) {
                                output = epbPosSetting.address4;
                            } else if (varialbe.equals("@CITY_ID@")) {
                                output = epbPosSetting.cityId;
                            } else if (varialbe.equals("@STATE_ID@")) {
                                output = epbPosSetting.stateId;
                            } else if (varialbe.equals("@COUNTRY_ID@")) {
                                output = epbPosSetting.countryId;
                            } else if (varialbe.equals("@POSTALCODE@")) {
                                output = epbPosSetting.postalcode;
                            } else if (varialbe.equals("@PHONE@")) {
                                output = epbPosSetting.phone;
                            } else if (varialbe.equals("@FAX@")) {
                                output = epbPosSetting.fax;
                            } else if (varialbe.equals("@EMAIL_ADDR@")) {
                                output = epbPosSetting.emailAddr;
                            } else if (varialbe.equals("@ZONE_ID@")) {
                                output = epbPosSetting.zoneId;
                            } else if (varialbe.equals("@PIC@")) {
                                output = epbPosSetting.pic;
                            } else if (varialbe.equals("@DEPT_ID@")) {
                                output = epbPosSetting.deptId;
                            } else if (varialbe.equals("@LOC_NAME@")) {
                                output = epbPosSetting.locName;
                            } else if (varialbe.equals("@ORG_NAME@")) {
                                output = epbPosSetting.orgName;
                            } else if (varialbe.equals("@ORG_URL@")) {
                                output = epbPosSetting.orgUrlAddr;
                            } else if (varialbe.equals("@TAX_REF_NO@")) {
                                output = epbPosMas.taxRefNo;
                            } else if (varialbe.equals("@TAX_INV_NO@")) {
                                output = epbPosMas.taxInvNo;
                            } else if (varialbe.equals("@SHOP_REMARK@")) {
                                output = EpbPosLogicEx.getShopRemark(epbPosSetting.shopId);
                            } else if (varialbe.equals("@LOC_REMARK@")) {
                                output = EpbPosLogicEx.getLocRemark(epbPosSetting.locId);
                            } else if (varialbe.equals("@REMARK@")) {
                                output = (epbPosMas.remark == null ? "" : epbPosMas.remark);
                            } else if (varialbe.equals("@RETURN_ID@")) {
                                output = (epbPosMas.returnId);
                            } else if (varialbe.equals("@RETURN_NAME@")) {
                                if (epbPosMas.returnId == null || ("".equals(epbPosMas.returnId))) {
                                    output = (epbPosMas.returnId);
                                } else {
                                    output = (EpbPosLogicEx.getReturnName(epbPosMas.returnId));
                                }

                            } else if (varialbe.equals("@TOTAL_PTS@")) {
                                if (epbPosMas.vipID != null && !epbPosMas.vipID.equals(""))
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, epbPosMas.totalPts);
                                    } else {
                                        output = epbPosMas.totalPts + "";
                                    }
                            } else if (varialbe.equals("@CUM_PTS@")) {
                                if (epbPosMas.vipID != null && !epbPosMas.vipID.equals(""))
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, epbPosMas.cumPts);
                                    } else {
                                        output = epbPosMas.cumPts + "";
                                    }
                            } else if (varialbe.equals("@BALANCE_PTS@")) {
                                if (epbPosMas.vipID != null && !epbPosMas.vipID.equals(""))
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, epbPosMas.cumPts);
                                    } else {
                                        output = epbPosMas.cumPts + "";
                                    }
                            } else if (varialbe.equals("@CONSUME_PTS@")) {
                                if (epbPosMas.vipID != null && !epbPosMas.vipID.equals(""))
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, EpbPosLogicEx.getConsumePts(epbPosMas.docId));
                                    } else {
                                        output = EpbPosLogicEx.getConsumePts(epbPosMas.docId) + "";
                                    }
                            } else if (varialbe.equals("@TOTAL_PTS_OL@")) {
                                if (epbPosMas.vipID != null && !epbPosMas.vipID.equals("")) {
                                    boolean uploaded = EpbPosLogicEx.chkDocUploaded(epbPosMas.docId);
                                    BigDecimal tmpVipTotalPts = EpbPosLogicEx.getVipTotalPtsOL(epbPosMas.vipID);
                                    BigDecimal vipTotalPts = tmpVipTotalPts == null ? null : (uploaded ? tmpVipTotalPts : tmpVipTotalPts.add(epbPosMas.totalPts));

                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, vipTotalPts);
                                    } else {
                                        output = vipTotalPts + "";
                                    }
                                }
                            } else if (varialbe.equals("@TOTAL_LINE_DISC_EX_HEADDISC@")) {
                                BigDecimal amt = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getTotalLineDiscExHeadDisc());
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, amt);
                                } else {
                                    output = amt + "";
                                }
                            } else if (varialbe.equals("@TOTAL_HEADDISC@")) {
                                BigDecimal amt = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getTotalHeadDisc());
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, amt);
                                } else {
                                    output = amt + "";
                                }
                            } else if (varialbe.equals("@BEFORE_DISC_EX_HEADDISC@")) {
                                BigDecimal amt = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getBeforeDiscExHeadDisc());
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, amt);
                                } else {
                                    output = amt + "";
                                }
                            } else if (varialbe.equals("@GRANT_TOTAL_EX_HEADDISC@")) {
                                BigDecimal amt = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getGrantTotalExHeadDisc());
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, amt);
                                } else {
                                    output = amt + "";
                                }
                            } else if (varialbe.equals("@TOTAL_QTY_BY_RECEIPT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, epbStructPrint.totalQtyByReceipt);
                                } else {
                                    output = epbStructPrint.totalQtyByReceipt + "";
                                }
                            } else if (varialbe.equals("@PRINT_TIMES@")) {
                                BigDecimal count = EpbPosLogicEx.getPrintTimes(epbPosMas.docId);
                                if (count == null) {
                                    output = "";
                                } else if (format != null && !format.equals("")) {
                                    output = String.format(format, count);
                                } else {
                                    output = count + "";
                                }
                            } else if (varialbe.equals("@IS_REPRINT@")) {
                                if (isReprint) {
                                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_62", "***RE-PRINTED***", null);
                                    output = epMsg.getMsg();
                                } else {
                                    output = "";
                                }
                            } else if (varialbe.equals("@EXCL_TAX_AMT@")) {
                                BigDecimal amt = EpbPosCommonUtility.getTotalAmtOfTaxCat("1");
                                if (amt == null) {
                                    output = "";
                                } else if (format != null && !format.equals("")) {
                                    output = String.format(format, amt);
                                } else {
                                    output = amt + "";
                                }
                            } else if (varialbe.equals("@ZERO_TAX_AMT@")) {
                                BigDecimal amt = EpbPosCommonUtility.getTotalAmtOfTaxCat("2");
                                if (amt == null) {
                                    output = "";
                                } else if (format != null && !format.equals("")) {
                                    output = String.format(format, amt);
                                } else {
                                    output = amt + "";
                                }
                            } else if (varialbe.equals("@TAX_FREE_AMT@")) {
                                BigDecimal amt = EpbPosCommonUtility.getTotalAmtOfTaxCat("3");
                                if (amt == null) {
                                    output = "";
                                } else if (format != null && !format.equals("")) {
                                    output = String.format(format, amt);
                                } else {
                                    output = amt + "";
                                }
                            } else {
                                output = varialbe;
                            }

                            if ((const1 != null && !const1.equals("") || (const2 != null && !const2.equals(""))) && (output == null || output.equals("")) && (varialbe != null && !varialbe.equals(""))) {
                                output = "";
                            } else {
                                output = const1 + output + const2;
                            }

                            if (printCommand == null || printCommand.equals("") || (output != null && !output.equals(""))) {
                                output = EpbPosStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                            }

                            line += output;

                        }
                    }

                    if (forceConvertToUtf8) {
                        ioprint.write(line.getBytes("UTF-8"));
                        ioprint.write("\r\n".getBytes());
                    } else {
                        ioprint.write((line + "\r\n").getBytes());
                    }
                }
            }

            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt head Failed!");
            LOG.error("error printReceiptHeadWithCOMPrinter", ex);
            return false;
        }

    }

    public Boolean printReceiptHeadPage(FileOutputStream ioprint, String printmodelid, String type, Boolean isNetPrint, PrintWriter socketWriter, boolean isReprint) {
        try {
            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }
            List list1 = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? "
                    + ((epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")) ? (" AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')") : (" AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')")) + " ORDER BY LINE_NO ", Arrays.asList(new Object[]{printmodelid, type}));
            if (list1 == null || list1.isEmpty()) {
                return false;
            }
            for (int i = 0; i < list1.size(); i++) {
                epbStructPrint.currentPagePrintRows++;
                Vector vector = (Vector) list1.get(i);
                BigDecimal line_no = vector.get(0) == null ? null : new BigDecimal(vector.get(0).toString()); //line no
                if (line_no != null) {
                    List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? AND LINE_NO = ? "
                            + ((epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")) ? (" AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')") : (" AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')")) + " ORDER BY ORDER_NO", Arrays.asList(new Object[]{printmodelid, type, line_no}));
                    PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();
                    String line = "";
                    boolean forceConvertToUtf8 = false;
                    for (int j = 0; j < list2.size(); j++) {
                        posprintmodeldtl = (PosPrintModelDtl) list2.get(j);
                        String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                        String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                        String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                        String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                        // a variable written as "a\b" uses b when a tax reference number is set, otherwise a
                        int signIndex = varialbe.indexOf("\\");
                        if (signIndex != -1) {
                            varialbe = (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")) ? varialbe.substring(signIndex + 1, varialbe.length()) : varialbe.substring(0, signIndex);
                        }
                        String description = posprintmodeldtl.getDescription() == null ? "" : posprintmodeldtl.getDescription();
                        if ((epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")) ? (description == null || !description.equals("VALH(TAX_REF_NO)")) : (description == null || !description.equals("NVLH(TAX_REF_NO)"))) {
                            String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                            Integer lenth = posprintmodeldtl.getLenth();
                            String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                            String break_flg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                            String fill_blank_flg = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();

                            //print command
                            if (printCommand != null && !printCommand.equals("")) {
                                if ("B".equals(epbPosSetting.appSettingComtype)) {
                                    line = line + EpbPosStringParser.getSplitAsciiString(printCommand, " ");
                                } else {
                                    line = line + EpbPosStringParser.getSplitString(printCommand);
                                }
                            }

                            //variable
                            String output = "";
                            if (varialbe.equals("@SHOP_ID@")) {
                                output = epbPosSetting.shopId;
                            } else if (varialbe.equals("@SHOP_NAME@")) {
                                output = epbPosSetting.shopName;
                            } else if (varialbe.equals("@SHOP_NAME_LANG@")) {
                                output = epbPosSetting.shopNameLang;
                            } else if (varialbe.equals("@CO_REG_NO@")) {
                                output = epbPosSetting.coRegNo;
                            } else if (varialbe.equals("@SHOP_TAX_REG_NO@")) {
                                output = epbPosSetting.shopTaxRegNo;
                            } else if (varialbe.equals("@POS_NO@")) {
                                output = epbPosSetting.posNo;
                            } else if (varialbe.equals("@MAS_NO@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Object[]{Integer.valueOf(epbPosMas.masNo)});
                                } else {
                                    output = epbPosMas.masNo + "";
                                }
                            } else if (varialbe.equals("@USER_ID@")) {
                                output = epbPosMas.userId;
                            } else if (varialbe.equals("@USER_NAME@")) {
                                output = epbPosMas.userId != null && !"".equals(epbPosMas.userId) ? EpbCommonQueryUtility.getUserName(epbPosMas.userId) : "";
                            } else if (varialbe.equals("@EMP1@")) {
                                output = epbPosMas.empId1;
                            } else if (varialbe.equals("@EMP_NAME1@")) {
                                output = EpbPosLogicEx.getEmpName(epbPosMas.empId1);
                            } else if (varialbe.equals("@EMP2@")) {
                                output = epbPosMas.empId2;
                            } else if (varialbe.equals("@EMP_NAME2@")) {
                                output = EpbPosLogicEx.getEmpName(epbPosMas.empId2);
                            } else if (varialbe.equals("@EMP_NAME_LANG1@")) {
                                output = EpbPosLogicEx.getEmpNameLang(epbPosMas.empId1);
                            } else if (varialbe.equals("@EMP_NAME_LANG2@")) {
                                output = EpbPosLogicEx.getEmpNameLang(epbPosMas.empId2);
                            } else if (varialbe.equals("@VIP_ID@")) {
                                output = output = epbPosMas.vipID == null ? "" : epbPosMas.vipID;
                            } else if (varialbe.equals("@VIP_NAME@")) {
                                output = epbPosMas.vipName == null ? "" : epbPosMas.vipName;
                            } else if (varialbe.equals("@CLASS_ID@")) {
                                output = epbPosMas.vipClassId == null ? "" : epbPosMas.vipClassId;
                            } else if (varialbe.equals("@CLASS_NAME@")) {
                                output = epbPosMas.vipClassName == null ? "" : epbPosMas.vipClassName;
                            } else if (varialbe.equals("@CARD_NO@")) {
                                output = epbPosMas.vipCardNo;
                            } else if (varialbe.equals("@VIP_DISCOUNT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Object[]{epbPosMas.vipDisc});
                                } else {
                                    output = epbPosMas.vipDisc + "";
                                }
                            } else if (varialbe.equals("@VIP_ADDRESS1@")) {
                                output = epbPosVip.address1;
                            } else if (varialbe.equals("@VIP_ADDRESS2@")) {
                                output = epbPosVip.address2;
                            } else if (varialbe.equals("@VIP_ADDRESS3@")) {
                                output = epbPosVip.address3;
                            } else if (varialbe.equals("@VIP_ADDRESS4@")) {
                                output = epbPosVip.address4;
                            } else if (varialbe.equals("@VIP_PHONE1@")) {
                                output = epbPosVip.vipPhone1;
                            } else if (varialbe.equals("@VIP_PHONE2@")) {
                                output = epbPosVip.vipPhone2;
                            } else if (varialbe.equals("@VIP_EDUCATION_ID@")) {
                                if (epbPosMas.vipID != null && epbPosMas.vipID.trim().length() != 0) {
                                    String vipEducationID = EpbPosLogicEx.getEducationId(epbPosMas.vipID);
                                    if (vipEducationID != null && vipEducationID.trim().length() != 0) {
                                        output = vipEducationID;
                                    }
                                }
                            } else if (varialbe.equals("@VIP_EDUCATION_NAME@")) {
                                if (epbPosMas.vipID != null && epbPosMas.vipID.trim().length() != 0) {
                                    String vipEducationName = EpbPosLogicEx.getEducationName(epbPosMas.vipID);
                                    if (vipEducationName != null && vipEducationName.trim().length() != 0) {
                                        output = vipEducationName;
                                    }
                                }
                            } else if (varialbe.equals("@MAS_NO@")) {
                                output = epbPosMas.masNo + "";
                            } else if (varialbe.equals("@REF_NO@")) {
                                output = epbPosMas.refNo + "";
                            } else if (varialbe.equals("@DOC_ID@")) {
                                output = epbPosMas.docId;
                            } else if (varialbe.equals("@DOC_ID2@")) {
                                output = EpbPosLogicEx.getDocId2();
                            } else if (varialbe.equals("@DOC_ID3@")) {
                                output = EpbPosLogicEx.getDocId3(epbPosMas.docDate, epbPosMas.masNo);
                            } else if (varialbe.equals("@DOC_DATE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Object[]{epbPosMas.docDate});
                                } else {
                                    output = epbPosMas.docDate + "";
                                }
                            } else if (varialbe.equals("@CREATE_DATE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Object[]{epbPosMas.createDate});
                                } else {
                                    output = epbPosMas.createDate + "";
                                }
                            } else if (varialbe.equals("@QR_CODE@")) {
                                output = epbPosMas.qrCode;
                            } else if (varialbe.equals("@QR_CODE1@")) {
                                forceConvertToUtf8 = true;
                                byte[] fullByte = epbPosMas.qrCode1.getBytes("UTF-8");
                                String fullStr = new String(fullByte, "UTF-8");
                                output = fullStr;
                            } else if (varialbe.equals("@QR_CODE2@")) {
                                forceConvertToUtf8 = true;
                                byte[] fullByte = epbPosMas.qrCode2.getBytes("UTF-8");
                                String fullStr = new String(fullByte, "UTF-8");
                                output = fullStr;
                            } else if (varialbe.equals("@QR_CODE1_LENGTH@")) {
                                int length = EpbPosStringParser.getLengthStringUtf8(epbPosMas.qrCode1) + 3;
                                String hex = Integer.toHexString(length);
                                if ("B".equals(epbPosSetting.appSettingComtype)) {
                                    line = line + EpbPosStringParser.getSplitAsciiString((hex.length() == 1 ? "0" + hex : hex) + " 00 31 50 30", " ");
                                }
                            } else if (varialbe.equals("@QR_CODE2_LENGTH@")) {
                                int length = EpbPosStringParser.getLengthStringUtf8(epbPosMas.qrCode2) + 3;
                                String hex = Integer.toHexString(length);
                                if ("B".equals(epbPosSetting.appSettingComtype)) {
                                    line = line + EpbPosStringParser.getSplitAsciiString((hex.length() == 1 ? "0" + hex : hex) + " 00 31 50 30", " ");
                                }
                            } else if (varialbe.equals("@QR_RANDOM@")) {
                                output = epbPosMas.qrRandom;
                            } else if (varialbe.equals("@EINV_TYPE@")) {
                                output = EpbCommonSysUtility.getConstantName("POSMAS", "EINV_TYPE", epbPosMas.einvType);
                            } else if (varialbe.equals("@EINV_CODE1@")) {
                                output = epbPosMas.einvCode1;
                            } else if (varialbe.equals("@EINV_CODE2@")) {
                                output = epbPosMas.einvCode2;
                            } else if (varialbe.equals("@EINV_CODE3@")) {
                                output = epbPosMas.einvCode3;
                            } else if (varialbe.equals("@TAX_DOC_BARCODE@")) {
                                output = epbPosMas.taxDocBarcode == null ? "" : epbPosMas.taxDocBarcode.trim();
                            } else if (varialbe.equals("@TAX_YEAR@")) {
                                output = epbPosMas.taxYear;
                            } else if (varialbe.equals("@TAX_PERIOD@")) {
                                output = epbPosMas.taxPeriod;
                            } else if (varialbe.equals("@MAS_NO_CHR@")) {
                                output = epbPosMas.masNoChr;
                            } else if (varialbe.equals("@TRANS_TYPE@")) {
                                output = EpbCommonSysUtility.getConstantName("POSMAS", "TRANS_TYPE", epbPosMas.transType);
                            } else if (varialbe.equals("@PRINT_TIME@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Object[]{new Date()});
                                } else {
                                    output = new Date() + "";
                                }
                            } else if (varialbe.equals("@TAX_ID@")) {
                                output = epbPosMas.taxId;
                            } else if (varialbe.equals("@TAX_RATE@")) {
                                output = epbPosMas.taxRate + "";
                            } else if (varialbe.equals("@CURR_ID@")) {
                                output = epbPosMas.currId + "";
                            } else if (varialbe.equals("@CURR_RATE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Object[]{epbPosMas.currRate});
                                } else {
                                    output = epbPosMas.currRate + "";
                                }
                            } else if (varialbe.equals("@LINE_COUNT@")) {
                                output = epbPosLineList.size() + "";
                            } else if (varialbe.equals("@PAY_COUNT@")) {
                                output = epbPosPayList.size() + "";
                            } else if (varialbe.equals("@BEFORE_DISC@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Object[]{EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.beforeDisc)});
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.beforeDisc) + "";
                                }
                            } else if (varialbe.equals("@TOTAL_DISC@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Object[]{EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalDisc)});
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalDisc) + "";
                                }
                            } else if (varialbe.equals("@TOTAL_NET@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Object[]{EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalNet)});
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalNet) + "";
                                }
                            } else if (varialbe.equals("@TOTAL_NET_DEPOSIT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Object[]{EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalNetDeposit)});
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalNetDeposit) + "";
                                }
                            } else if (varialbe.equals("@DEPOSIT_BALANCE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Object[]{EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.grandTotal.subtract(epbPosMas.totalDeposit))});
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.grandTotal.subtract(epbPosMas.totalDeposit)) + "";
                                }
                            } else if (varialbe.equals("@TOTAL_TAX@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Object[]{EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalTax)});
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalTax) + "";
                                }
                            } else if (varialbe.equals("@GRAND_TOTAL@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Object[]{EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.grandTotal)});
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.grandTotal) + "";
                                }
                            } else if (varialbe.equals("@LUMPSUM_DISC@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Object[]{EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.lumpsuDisc)});
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.lumpsuDisc) + "";
                                }
                            } else if (varialbe.equals("@TOTAL_DEPOSIT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Object[]{EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalDeposit)});
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalDeposit) + "";
                                }
                            } else if (varialbe.equals("@RECEIVABLE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Object[]{EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.receivable)});
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.receivable) + "";
                                }
                            } else if (varialbe.equals("@RECEIVE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Object[]{EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.receive)});
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.receive) + "";
                                }
                            } else if (varialbe.equals("@CHANGE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Object[]{EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.change)});
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.change) + "";
                                }
                            } else if (varialbe.equals("@PAY_MONEY@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Object[]{EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.payMoney)});
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.payMoney) + "";
                                }
                            } else if (varialbe.equals("@ROUND_AMT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Object[]{EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.RoundAmt)});
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.RoundAmt) + "";
                                }
                            } else if (varialbe.equals("@TOTAL_STK_QTY@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Object[]{EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalStkQty)});
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalStkQty) + "";
                                }
                            } else if (varialbe.equals("@GRAND_TOTAL_BF_SV@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Object[]{EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getGrantTotalBeforeServiceCharge())});
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getGrantTotalBeforeServiceCharge()) + "";
                                }
                            } else if (varialbe.equals("@GRAND_TOTAL_BF_SV_NOTAX@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Object[]{EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getTotalNetBeforeServiceCharge())});
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getTotalNetBeforeServiceCharge()) + "";
                                }
                            } else if (varialbe.equals("@BEFORE_DISC_EX_SV@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Object[]{EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getBeforeDiscExcludeServiceCharge())});
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getBeforeDiscExcludeServiceCharge()) + "";
                                }
                            } else if (varialbe.equals("@SERVICE_CHARGE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Object[]{EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getServiceChargeAmt())});
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getServiceChargeAmt()) + "";
                                }
                            } else if (varialbe.equals("@VIP_DISC_AMT@")) {
                                if (epbPosMas.vipID != null && !epbPosMas.vipID.equals("")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, new Object[]{EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getVipDiscAmt())});
                                    } else {
                                        output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getVipDiscAmt()) + "";
                                    }
                                }
                            } else if (varialbe.equals("@TABLE_NO@")) {
                                output = epbPosMas.tableId;
                            } else if (varialbe.equals("@KOT@")) {
                                output = epbPosMas.kot;
                            } else if (varialbe.equals("@HEAD_COUNT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Object[]{epbPosMas.headCount});
                                } else {
                                    output = epbPosMas.headCount + "";
                                }
                            } else if (varialbe.equals("@ADDRESS1@")) {
                                output = epbPosSetting.address1;
                            } else if (varialbe.equals("@ADDRESS2@")) {
                                output = epbPosSetting.address2;
                            } else if (varialbe.equals("@ADDRESS3@")) {
                                output = epbPosSetting.address3;
                            } else if (varialbe.equals("@ADDRESS4@")) {
                                output = epbPosSetting.address4;
                            } else if (varialbe.equals("@CITY_ID@")) {
                                output = epbPosSetting.cityId;
                            } else if (varialbe.equals("@STATE_ID@")) {
                                output = epbPosSetting.stateId;
                            } else if (varialbe.equals("@COUNTRY_ID@")) {
                                output = epbPosSetting.countryId;
                            } else if (varialbe.equals("@POSTALCODE@")) {
                                output = epbPosSetting.postalcode;
                            } else if (varialbe.equals("@PHONE@")) {
                                output = epbPosSetting.phone;
                            } else if (varialbe.equals("@FAX@")) {
                                output = epbPosSetting.fax;
                            } else if (varialbe.equals("@EMAIL_ADDR@")) {
                                output = epbPosSetting.emailAddr;
                            } else if (varialbe.equals("@ZONE_ID@")) {
                                output = epbPosSetting.zoneId;
                            } else if (varialbe.equals("@PIC@")) {
                                output = epbPosSetting.pic;
                            } else if (varialbe.equals("@DEPT_ID@")) {
                                output = epbPosSetting.deptId;
                            } else if (varialbe.equals("@LOC_NAME@")) {
                                output = epbPosSetting.locName;
                            } else if (varialbe.equals("@ORG_NAME@")) {
                                output = epbPosSetting.orgName;
                            } else if (varialbe.equals("@ORG_URL@")) {
                                output = epbPosSetting.orgUrlAddr;
                            } else if (varialbe.equals("@TAX_REF_NO@")) {
                                output = epbPosMas.taxRefNo;
                            } else if (varialbe.equals("@TAX_INV_NO@")) {
                                output = epbPosMas.taxInvNo;
                            } else if (varialbe.equals("@REMARK@")) {
                                output = epbPosMas.remark == null ? "" : epbPosMas.remark;
                            } else if (varialbe.equals("@SHOP_REMARK@")) {
                                output = EpbPosLogicEx.getShopRemark(epbPosSetting.shopId);
                            } else if (varialbe.equals("@LOC_REMARK@")) {
                                output = EpbPosLogicEx.getLocRemark(epbPosSetting.locId);
                            } else if (varialbe.equals("@RETURN_ID@")) {
                                output = epbPosMas.returnId;
                            } else if (varialbe.equals("@RETURN_NAME@")) {
                                if (epbPosMas.returnId != null && !"".equals(epbPosMas.returnId)) {
                                    output = EpbPosLogicEx.getReturnName(epbPosMas.returnId);
                                } else {
                                    output = epbPosMas.returnId;
                                }
                            } else if (varialbe.equals("@CURRENT_PAGE@")) {
                                output = epbStructPrint.currentPage + "";
                            } else if (varialbe.equals("@TOTAL_PAGE@")) {
                                output = epbStructPrint.totalPagesOccupied + "";
                            } else if (varialbe.equals("@PAGE_STK_QTY@")) {
                                output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbStructPrint.currentPageQty) + "";
                            } else if (varialbe.equals("@PAGE_GRAND_TOTAL@")) {
                                output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbStructPrint.currentPageGrandTotal) + "";
                            } else if (varialbe.equals("@INVOICE_PREFIX@")) {
                                output = epbStructInvoice.prefix;
                            } else if (varialbe.equals("@INVOICE_NO@")) {
                                output = epbStructInvoice.lastNo == null ? "" : EpbPosStringParser.setNoFormat(epbStructInvoice.lastNo.add(new BigInteger(epbStructPrint.currentPage + "")).intValue(), epbStructInvoice.length);
                            } else if (varialbe.equals("@INVOICE_STATUS@")) {
                                if (epbPosMas.grandTotal.compareTo(BigDecimal.ZERO) == 0) {
                                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosLogic.class.getSimpleName(), "MSG_ID_1", "Cancelled receipt", null);
                                    output = epMsg.getMsg();
                                } else {
                                    output = "";
                                }
                            } else if (varialbe.equals("@TOTAL_PTS@")) {
                                if (epbPosMas.vipID != null && !epbPosMas.vipID.equals("")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, new Object[]{epbPosMas.totalPts});
                                    } else {
                                        output = epbPosMas.totalPts + "";
                                    }
                                }
                            } else if (varialbe.equals("@CUM_PTS@")) {
                                if (epbPosMas.vipID != null && !epbPosMas.vipID.equals("")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, new Object[]{epbPosMas.cumPts});
                                    } else {
                                        output = epbPosMas.cumPts + "";
                                    }
                                }
                            } else if (varialbe.equals("@BALANCE_PTS@")) {
                                if (epbPosMas.vipID != null && !epbPosMas.vipID.equals("")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, new Object[]{epbPosMas.cumPts});
                                    } else {
                                        output = epbPosMas.cumPts + "";
                                    }
                                }
                            } else if (varialbe.equals("@CONSUME_PTS@")) {
                                if (epbPosMas.vipID != null && !epbPosMas.vipID.equals("")) {
                                    if (format.equals("")) {
                                        output = EpbPosLogicEx.getConsumePts(epbPosMas.docId) + "";
                                    } else {
                                        output = String.format(format, new Object[]{EpbPosLogicEx.getConsumePts(epbPosMas.docId)});
                                    }
                                }
                            } else if (varialbe.equals("@TOTAL_PTS_OL@")) {
                                if (epbPosMas.vipID != null && !epbPosMas.vipID.equals("")) {
                                    boolean uploaded = EpbPosLogicEx.chkDocUploaded(epbPosMas.docId);
                                    BigDecimal tmpVipTotalPts = EpbPosLogicEx.getVipTotalPtsOL(epbPosMas.vipID);
                                    BigDecimal vipTotalPts = tmpVipTotalPts == null ? null : (uploaded ? tmpVipTotalPts : tmpVipTotalPts.add(epbPosMas.totalPts));
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, new Object[]{vipTotalPts});
                                    } else {
                                        output = vipTotalPts + "";
                                    }
                                }
                            } else if (varialbe.equals("@TOTAL_LINE_DISC_EX_HEADDISC@")) {
                                BigDecimal amt = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getTotalLineDiscExHeadDisc());
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Object[]{amt});
                                } else {
                                    output = amt + "";
                                }
                            } else if (varialbe.equals("@TOTAL_HEADDISC@")) {
                                BigDecimal amt = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getTotalHeadDisc());
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Object[]{amt});
                                } else {
                                    output = amt + "";
                                }
                            } else if (varialbe.equals("@BEFORE_DISC_EX_HEADDISC@")) {
                                BigDecimal amt = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getBeforeDiscExHeadDisc());
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Object[]{amt});
                                } else {
                                    output = amt + "";
                                }
                            } else if (varialbe.equals("@GRANT_TOTAL_EX_HEADDISC@")) {
                                BigDecimal amt = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getGrantTotalExHeadDisc());
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Object[]{amt});
                                } else {
                                    output = amt + "";
                                }
                            } else if (varialbe.equals("@TOTAL_QTY_BY_RECEIPT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Object[]{epbStructPrint.totalQtyByReceipt});
                                } else {
                                    output = epbStructPrint.totalQtyByReceipt + "";
                                }
                            } else if (varialbe.equals("@PRINT_TIMES@")) {
                                BigDecimal count = EpbPosLogicEx.getPrintTimes(epbPosMas.docId);
                                if (count == null) {
                                    output = "";
                                } else {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, new Object[]{count});
                                    } else {
                                        output = count + "";
                                    }
                                }
                            } else if (varialbe.equals("@IS_REPRINT@")) {
                                if (isReprint) {
                                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_62", "***RE-PRINTED***", null);
                                    output = epMsg.getMsg();
                                } else {
                                    output = "";
                                }
                            } else if (varialbe.equals("@EXCL_TAX_AMT@")) {
                                BigDecimal amt = EpbPosCommonUtility.getTotalAmtOfTaxCat("1");
                                if (amt == null) {
                                    output = "";
                                } else {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, new Object[]{amt});
                                    } else {
                                        output = amt + "";
                                    }
                                }
                            } else if (varialbe.equals("@ZERO_TAX_AMT@")) {
                                BigDecimal amt = EpbPosCommonUtility.getTotalAmtOfTaxCat("2");
                                if (amt == null) {
                                    output = "";
                                } else {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, new Object[]{amt});
                                    } else {
                                        output = amt + "";
                                    }
                                }
                            } else if (varialbe.equals("@TAX_FREE_AMT@")) {
                                BigDecimal amt = EpbPosCommonUtility.getTotalAmtOfTaxCat("3");
                                if (amt == null) {
                                    output = "";
                                } else {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, new Object[]{amt});
                                    } else {
                                        output = amt + "";
                                    }
                                }
                            } else {
                                output = varialbe;
                            }

                            if (((const1 != null && !const1.equals("")) || (const2 != null && !const2.equals(""))) && (output == null || output.equals("")) && (varialbe != null && !varialbe.equals(""))) {
                                output = "";
                            } else {
                                output = const1 + output + const2;
                            }
                            if (printCommand == null || printCommand.equals("") || (output != null && !output.equals(""))) {
                                output = EpbPosStringParser.setStringAlignment(output, align, lenth, break_flg, "Y");
                            }
                            line = line + output;
                        }
                    }
                    if (isNetPrint) {
                        socketWriter.println(line);
                        socketWriter.flush();
                    } else if (forceConvertToUtf8) {
                        ioprint.write(line.getBytes("UTF-8"));
                        ioprint.write("\r\n".getBytes());
                    } else {
                        line += "\r\n";
                        ioprint.write(line.getBytes());
                    }
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt head page Failed!");

            LOG.error("error printReceiptHeadPage", ex);

            return false;
        }
        return true;
    }

    public Boolean printReceiptHeadPageWithCOMPrinter(OutputStream ioprint, String printmodelid, String type, boolean isReprint) {

        try {
            if (ioprint == null) {
                return false;
            }
            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }
            /////////read the HEAD line
            List<Vector> list1 = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? "
                    + (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")
                    ? " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')"
                    : " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')")
                    + " ORDER BY LINE_NO ",
                    Arrays.asList(new Object[]{printmodelid, type}));

            if (list1 == null || list1.isEmpty()) {
                return false;
            }

            for (int i = 0; i < list1.size(); i++) {
                epbStructPrint.currentPagePrintRows++;
                Vector vector = list1.get(i);
                BigDecimal lineNo = vector.get(0) == null ? null : new BigDecimal(vector.get(0).toString());

                if (lineNo != null) {
                    List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class,
                            "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? AND LINE_NO = ? "
                            + (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")
                            ? " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')"
                            : " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')")
                            + " ORDER BY ORDER_NO",
                            Arrays.asList(new Object[]{printmodelid, type, lineNo}));
                    PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();
                    String line = "";
                    boolean forceConvertToUtf8 = false;
                    for (int j = 0; j < list2.size(); j++) {
                        posprintmodeldtl = (PosPrintModelDtl) list2.get(j);
                        String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                        String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                        String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();


                        String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                        // a variable "A\B" picks B when a tax ref no is present, otherwise A
                        int signIndex = varialbe.indexOf("\\");
                        if (signIndex != -1) {
                            varialbe = epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")
                                    ? varialbe.substring(signIndex + 1, varialbe.length()) : varialbe.substring(0, signIndex);
                        }
                        String description = posprintmodeldtl.getDescription() == null ? "" : posprintmodeldtl.getDescription();

                        if (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")
                                ? description == null || !description.equals("VALH(TAX_REF_NO)") : description == null || !description.equals("NVLH(TAX_REF_NO)")) {

                            String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                            Integer lineLength = posprintmodeldtl.getLenth();
                            String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                            String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();

                            String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();

                            //PrintCommand
                            if (printCommand != null && !printCommand.equals("")) {
                                if ("B".equals(epbPosSetting.appSettingComtype)) {
                                    line = line + EpbPosStringParser.getSplitAsciiString(printCommand, " ");
                                } else {
                                    line = line + EpbPosStringParser.getSplitString(printCommand);
                                }
                            }
                            String output = "";
                            if (varialbe.equals("@SHOP_ID@")) {
                                output = epbPosSetting.shopId;
                            } else if (varialbe.equals("@SHOP_NAME@")) {
                                output = epbPosSetting.shopName;
                            } else if (varialbe.equals("@SHOP_NAME_LANG@")) {
                                output = epbPosSetting.shopNameLang;
                            } else if (varialbe.equals("@CO_REG_NO@")) {
                                output = epbPosSetting.coRegNo;
                            } else if (varialbe.equals("@SHOP_TAX_REG_NO@")) {
                                output = epbPosSetting.shopTaxRegNo;
                            } else if (varialbe.equals("@POS_NO@")) {
                                output = epbPosSetting.posNo;
                            } else if (varialbe.equals("@MAS_NO@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, Integer.valueOf(epbPosMas.masNo));
                                } else {
                                    output = epbPosMas.masNo + "";
                                }
                            } else if (varialbe.equals("@USER_ID@")) {
                                output = epbPosMas.userId;
                            } else if (varialbe.equals("@USER_NAME@")) {
                                output = EpbCommonQueryUtility.getUserName(epbPosMas.userId);
                            } else if (varialbe.equals("@EMP1@")) {
                                output = epbPosMas.empId1;
                            } else if (varialbe.equals("@EMP_NAME1@")) {
                                output = EpbPosLogicEx.getEmpName(epbPosMas.empId1);
                            } else if (varialbe.equals("@EMP2@")) {
                                output = epbPosMas.empId2;
                            } else if (varialbe.equals("@EMP_NAME2@")) {
                                output = EpbPosLogicEx.getEmpName(epbPosMas.empId2);
                            } else if (varialbe.equals("@EMP_NAME_LANG1@")) {
                                output = EpbPosLogicEx.getEmpNameLang(epbPosMas.empId1);
                            } else if (varialbe.equals("@EMP_NAME_LANG2@")) {
                                output = EpbPosLogicEx.getEmpNameLang(epbPosMas.empId2);
                            } else if (varialbe.equals("@VIP_ID@")) {
                                output = output = epbPosMas.vipID == null ? "" : epbPosMas.vipID;
                            } else if (varialbe.equals("@VIP_NAME@")) {
                                output = epbPosMas.vipName == null ? "" : epbPosMas.vipName;
                            } else if (varialbe.equals("@CLASS_ID@")) {
                                output = epbPosMas.vipClassId == null ? "" : epbPosMas.vipClassId;
                            } else if (varialbe.equals("@CLASS_NAME@")) {
                                output = epbPosMas.vipClassName == null ? "" : epbPosMas.vipClassName;
                            } else if (varialbe.equals("@CARD_NO@")) {
                                output = epbPosMas.vipCardNo;
                            } else if (varialbe.equals("@VIP_DISCOUNT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, epbPosMas.vipDisc);
                                } else {
                                    output = epbPosMas.vipDisc + "";
                                }
                            } else if (varialbe.equals("@VIP_ADDRESS1@")) {
                                output = epbPosVip.address1;
                            } else if (varialbe.equals("@VIP_ADDRESS2@")) {
                                output = epbPosVip.address2;
                            } else if (varialbe.equals("@VIP_ADDRESS3@")) {
                                output = epbPosVip.address3;
                            } else if (varialbe.equals("@VIP_ADDRESS4@")) {
                                output = epbPosVip.address4;
                            } else if (varialbe.equals("@VIP_PHONE1@")) {
                                output = epbPosVip.vipPhone1;
                            } else if (varialbe.equals("@VIP_PHONE2@")) {
                                output = epbPosVip.vipPhone2;
                            } else if (varialbe.equals("@VIP_EDUCATION_ID@")) {
                                if (epbPosMas.vipID != null && epbPosMas.vipID.trim().length() != 0) {
                                    String vipEducationID = EpbPosLogicEx.getEducationId(epbPosMas.vipID);
                                    if (vipEducationID != null && vipEducationID.trim().length() != 0) {
                                        output = vipEducationID;
                                    }
                                }
                            } else if (varialbe.equals("@VIP_EDUCATION_NAME@")) {
                                if (epbPosMas.vipID != null && epbPosMas.vipID.trim().length() != 0) {
                                    String vipEducationName = EpbPosLogicEx.getEducationName(epbPosMas.vipID);
                                    if (vipEducationName != null && vipEducationName.trim().length() != 0) {
                                        output = vipEducationName;
                                    }
                                }
                            } else if (varialbe.equals("@MAS_NO@")) {
                                output = epbPosMas.masNo + "";
                            } else if (varialbe.equals("@REF_NO@")) {
                                output = epbPosMas.refNo + "";
                            } else if (varialbe.equals("@DOC_ID@")) {
                                output = epbPosMas.docId;
                            } else if (varialbe.equals("@DOC_ID2@")) {
                                output = EpbPosLogicEx.getDocId2();
                            } else if (varialbe.equals("@DOC_ID3@")) {
                                output = EpbPosLogicEx.getDocId3(epbPosMas.docDate, epbPosMas.masNo);
                            } else if (varialbe.equals("@DOC_DATE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, epbPosMas.docDate);
                                } else {
                                    output = epbPosMas.docDate + "";
                                }
                            } else if (varialbe.equals("@QR_CODE@")) {
                                output = epbPosMas.qrCode;
                            } else if (varialbe.equals("@QR_CODE1@")) {
                                forceConvertToUtf8 = true;
                                byte[] fullByte = epbPosMas.qrCode1.getBytes("UTF-8");
                                String fullStr = new String(fullByte, "UTF-8");
                                output = fullStr;
                                System.out.println("----qr code1 encode:" + epbPosMas.qrCode1);
                                System.out.println("----qr code1 utf-2:" + fullStr);
                            } else if (varialbe.equals("@QR_CODE2@")) {
                                forceConvertToUtf8 = true;
                                byte[] fullByte = epbPosMas.qrCode2.getBytes("UTF-8");
                                String fullStr = new String(fullByte, "UTF-8");
                                output = fullStr;

                                System.out.println("----qr code2 encode:" + epbPosMas.qrCode2);
                                System.out.println("----qr code2 utf-2:" + fullStr);
                            } else if (varialbe.equals("@QR_CODE1_LENGTH@")) {
                                // QR data length (+3) as a hex byte, followed by the store-data command bytes
                                int length = EpbPosStringParser.getLengthStringUtf8(epbPosMas.qrCode1) + 3;
                                String hex = Integer.toHexString(length);
                                System.out.println("----qr code1 10:" + length);
                                System.out.println("----qr code1 16:" + hex);
                                System.out.println("----qr code1 length cmd:" + (hex.length() == 1 ? ("0" + hex) : hex) + " 00 31 50 30");
                                if ("B".equals(epbPosSetting.appSettingComtype)) {
                                    line = line + EpbPosStringParser.getSplitAsciiString((hex.length() == 1 ? ("0" + hex) : hex) + " 00 31 50 30", " ");
                                }
                            } else if (varialbe.equals("@QR_CODE2_LENGTH@")) {
                                int length = EpbPosStringParser.getLengthStringUtf8(epbPosMas.qrCode2) + 3;
                                String hex = Integer.toHexString(length);
                                System.out.println("----qr code2 10:" + length);
                                System.out.println("----qr code2 16:" + hex);
                                System.out.println("----qr code2 length cmd:" + (hex.length() == 1 ? ("0" + hex) : hex) + " 00 31 50 30");
                                if ("B".equals(epbPosSetting.appSettingComtype)) {
                                    line = line + EpbPosStringParser.getSplitAsciiString((hex.length() == 1 ? ("0" + hex) : hex) + " 00 31 50 30", " ");
                                }
                            } else if (varialbe.equals("@QR_RANDOM@")) {
                                output = epbPosMas.qrRandom;
                            } else if (varialbe.equals("@EINV_TYPE@")) {
                                output = EpbCommonSysUtility.getConstantName("POSMAS", "EINV_TYPE", epbPosMas.einvType);
                            } else if (varialbe.equals("@EINV_CODE1@")) {
                                output = epbPosMas.einvCode1;
                            } else if (varialbe.equals("@EINV_CODE2@")) {
                                output = epbPosMas.einvCode2;
                            } else if (varialbe.equals("@EINV_CODE3@")) {
                                output = epbPosMas.einvCode3;
                            } else if (varialbe.equals("@TAX_DOC_BARCODE@")) {
                                output = epbPosMas.taxDocBarcode == null ? "" : epbPosMas.taxDocBarcode.trim();
                            } else if (varialbe.equals("@TAX_YEAR@")) {
                                output = epbPosMas.taxYear;
                            } else if (varialbe.equals("@TAX_PERIOD@")) {
                                output = epbPosMas.taxPeriod;
                            } else if (varialbe.equals("@MAS_NO_CHR@")) {
                                output = epbPosMas.masNoChr;
                            } else if (varialbe.equals("@TRANS_TYPE@")) {
                                output = EpbCommonSysUtility.getConstantName("POSMAS", "TRANS_TYPE",
                                        epbPosMas.transType);
                            } else if (varialbe.equals("@PRINT_TIME@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new Date());
                                } else {
                                    output = new Date() + "";
                                }
                            } else if (varialbe.equals("@TAX_ID@")) {
                                output = epbPosMas.taxId;
                            } else if (varialbe.equals("@TAX_RATE@")) {
                                output = epbPosMas.taxRate + "";
                            } else if (varialbe.equals("@CURR_ID@")) {
                                output = epbPosMas.currId + "";
                            } else if (varialbe.equals("@CURR_RATE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, epbPosMas.currRate);
                                } else {
                                    output = epbPosMas.currRate + "";
                                }
                            } else if (varialbe.equals("@LINE_COUNT@")) {
                                output = epbPosLineList.size() + "";
                            } else if (varialbe.equals("@PAY_COUNT@")) {
                                output = epbPosPayList.size() + "";
                            } else if (varialbe.equals("@BEFORE_DISC@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.beforeDisc));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.beforeDisc) + "";
                                }
                            } else if (varialbe.equals("@TOTAL_DISC@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalDisc));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalDisc) + "";
                                }
                            } else if (varialbe.equals("@TOTAL_NET@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalNet));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalNet) + "";
                                }
                            } else if (varialbe.equals("@TOTAL_NET_DEPOSIT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalNetDeposit));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalNetDeposit) + "";
                                }
                            } else if (varialbe.equals("@DEPOSIT_BALANCE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.grandTotal.subtract(epbPosMas.totalDeposit)));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.grandTotal.subtract(epbPosMas.totalDeposit)) + "";
                                }
                            } else if (varialbe.equals("@TOTAL_TAX@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalTax));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalTax) + "";
                                }
                            } else if (varialbe.equals("@GRAND_TOTAL@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.grandTotal));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.grandTotal) + "";
                                }
                            } else if (varialbe.equals("@LUMPSUM_DISC@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.lumpsuDisc));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.lumpsuDisc) + "";
                                }
                            } else if (varialbe.equals("@TOTAL_DEPOSIT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalDeposit));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalDeposit) + "";
                                }
                            } else if (varialbe.equals("@RECEIVABLE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.receivable));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.receivable) + "";
                                }
                            } else if (varialbe.equals("@RECEIVE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.receive));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.receive) + "";
                                }
                            } else if (varialbe.equals("@CHANGE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.change));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.change) + "";
                                }
                            } else if (varialbe.equals("@PAY_MONEY@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.payMoney));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.payMoney) + "";
                                }
                            } else if (varialbe.equals("@ROUND_AMT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.RoundAmt));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.RoundAmt) + "";
                                }
                            } else if (varialbe.equals("@TOTAL_STK_QTY@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalStkQty));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.totalStkQty) + "";
                                }
                            } else if (varialbe.equals("@GRAND_TOTAL_BF_SV@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getGrantTotalBeforeServiceCharge()));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getGrantTotalBeforeServiceCharge()) + "";
                                }
                            } else if (varialbe.equals("@GRAND_TOTAL_BF_SV_NOTAX@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getTotalNetBeforeServiceCharge()));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getTotalNetBeforeServiceCharge()) + "";
                                }
                            } else if (varialbe.equals("@BEFORE_DISC_EX_SV@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getBeforeDiscExcludeServiceCharge()));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getBeforeDiscExcludeServiceCharge()) + "";
                                }
                            } else if (varialbe.equals("@SERVICE_CHARGE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getServiceChargeAmt()));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getServiceChargeAmt()) + "";
                                }
                            } else if (varialbe.equals("@VIP_DISC_AMT@")) {

                                if (epbPosMas.vipID != null && !epbPosMas.vipID.equals("")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getVipDiscAmt()));
                                    } else {
                                        output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getVipDiscAmt()) + "";
                                    }
                                }
                            } else if (varialbe.equals("@TABLE_NO@")) {
                                output = epbPosMas.tableId;
                            } else if (varialbe.equals("@KOT@")) {
                                output = epbPosMas.kot;
                            } else if (varialbe.equals("@HEAD_COUNT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, epbPosMas.headCount);
                                } else {
                                    output = epbPosMas.headCount + "";
                                }
                            } else if (varialbe.equals("@ADDRESS1@")) {
                                output = epbPosSetting.address1;
                            } else if (varialbe.equals("@ADDRESS2@")) {
                                output = epbPosSetting.address2;
                            } else if (varialbe.equals("@ADDRESS3@")) {
                                output = epbPosSetting.address3;
                            } else if (varialbe.equals("@ADDRESS4@")) {
                                output = epbPosSetting.address4;
                            } else if (varialbe.equals("@CITY_ID@")) {
                                output = epbPosSetting.cityId;
                            } else if (varialbe.equals("@STATE_ID@")) {
                                output = epbPosSetting.stateId;
                            } else if (varialbe.equals("@COUNTRY_ID@")) {
                                output = epbPosSetting.countryId;
                            } else if (varialbe.equals("@POSTALCODE@")) {
                                output = epbPosSetting.postalcode;
                            } else if (varialbe.equals("@PHONE@")) {
                                output = epbPosSetting.phone;
                            } else if (varialbe.equals("@FAX@")) {
                                output = epbPosSetting.fax;
                            } else if (varialbe.equals("@EMAIL_ADDR@")) {
                                output = epbPosSetting.emailAddr;
                            } else if (varialbe.equals("@ZONE_ID@")) {
                                output = epbPosSetting.zoneId;
                            } else if (varialbe.equals("@PIC@")) {
                                output = epbPosSetting.pic;
                            } else if (varialbe.equals("@DEPT_ID@")) {
                                output = epbPosSetting.deptId;
                            } else if (varialbe.equals("@LOC_NAME@")) {
                                output = epbPosSetting.locName;
                            } else if (varialbe.equals("@ORG_NAME@")) {
                                output = epbPosSetting.orgName;
                            } else if (varialbe.equals("@ORG_URL@")) {
                                output = epbPosSetting.orgUrlAddr;
                            } else if (varialbe.equals("@TAX_REF_NO@")) {
                                output = epbPosMas.taxRefNo;
                            } else if (varialbe.equals("@TAX_INV_NO@")) {
                                output = epbPosMas.taxInvNo;
                            } else if (varialbe.equals("@REMARK@")) {
                                output = epbPosMas.remark == null ? "" : epbPosMas.remark;
                            } else if (varialbe.equals("@SHOP_REMARK@")) {
                                output = EpbPosLogicEx.getShopRemark(epbPosSetting.shopId);
                            } else if (varialbe.equals("@LOC_REMARK@")) {
                                output = EpbPosLogicEx.getLocRemark(epbPosSetting.locId);
                            } else if (varialbe.equals("@RETURN_ID@")) {
                                output = epbPosMas.returnId;
                            } else if (varialbe.equals("@RETURN_NAME@")) {
                                if (epbPosMas.returnId != null && !"".equals(epbPosMas.returnId)) {
                                    output = EpbPosLogicEx.getReturnName(epbPosMas.returnId);
                                } else {
                                    output = epbPosMas.returnId;
                                }
                            } else if (varialbe.equals("@CURRENT_PAGE@")) {
                                output = epbStructPrint.currentPage + "";
                            } else if (varialbe.equals("@TOTAL_PAGE@")) {
                                output = epbStructPrint.totalPagesOccupied + "";
                            } else if (varialbe.equals("@PAGE_STK_QTY@")) {
                                output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbStructPrint.currentPageQty) + "";
                            } else if (varialbe.equals("@PAGE_GRAND_TOTAL@")) {
                                output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbStructPrint.currentPageGrandTotal) + "";
                            } else if (varialbe.equals("@INVOICE_PREFIX@")) {
                                output = epbStructInvoice.prefix;
                            } else if (varialbe.equals("@INVOICE_NO@")) {
                                output = epbStructInvoice.lastNo == null ? "" : EpbPosStringParser.setNoFormat(epbStructInvoice.lastNo.add(new BigInteger(epbStructPrint.currentPage + "")).intValue(), epbStructInvoice.length);
                            } else if (varialbe.equals("@INVOICE_STATUS@")) {
                                if (epbPosMas.grandTotal.compareTo(BigDecimal.ZERO) == 0) {
                                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_1", "Cancelled receipt", null);
                                    output = epMsg.getMsg();
                                } else {
                                    output = "";
                                }
                            } else if (varialbe.equals("@TOTAL_PTS@")) {
                                if (epbPosMas.vipID != null && !epbPosMas.vipID.equals("")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, epbPosMas.totalPts);
                                    } else {
                                        output = epbPosMas.totalPts + "";
                                    }
                                }
                            } else if (varialbe.equals("@CUM_PTS@")) {
                                if (epbPosMas.vipID != null && !epbPosMas.vipID.equals("")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, epbPosMas.cumPts);
                                    } else {
                                        output = epbPosMas.cumPts + "";
                                    }
                                }
                            } else if (varialbe.equals("@BALANCE_PTS@")) {
                                if (epbPosMas.vipID != null && !epbPosMas.vipID.equals("")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, epbPosMas.cumPts);
                                    } else {
                                        output = epbPosMas.cumPts + "";
                                    }
                                }
                            } else if (varialbe.equals("@CONSUME_PTS@")) {
                                if (epbPosMas.vipID != null && !epbPosMas.vipID.equals("")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, EpbPosLogicEx.getConsumePts(epbPosMas.docId));
                                    } else {
                                        output = EpbPosLogicEx.getConsumePts(epbPosMas.docId) + "";
                                    }
                                }
                            } else if (varialbe.equals("@TOTAL_PTS_OL@")) {
                                if (epbPosMas.vipID != null && !epbPosMas.vipID.equals("")) {
                                    boolean uploaded = EpbPosLogicEx.chkDocUploaded(epbPosMas.docId);
                                    BigDecimal tmpVipTotalPts = EpbPosLogicEx.getVipTotalPtsOL(epbPosMas.vipID);
                                    BigDecimal vipTotalPts = tmpVipTotalPts == null ? null : uploaded ? tmpVipTotalPts : tmpVipTotalPts.add(epbPosMas.totalPts);
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, vipTotalPts);
                                    } else {
                                        output = vipTotalPts + "";
                                    }
                                }
                            } else if (varialbe.equals("@TOTAL_LINE_DISC_EX_HEADDISC@")) {
                                BigDecimal amt = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getTotalLineDiscExHeadDisc());
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, amt);
                                } else {
                                    output = amt + "";
                                }
                            } else if (varialbe.equals("@TOTAL_HEADDISC@")) {
                                BigDecimal amt = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getTotalHeadDisc());
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, amt);
                                } else {
                                    output = amt + "";
                                }
                            } else if (varialbe.equals("@BEFORE_DISC_EX_HEADDISC@")) {
                                BigDecimal amt = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getBeforeDiscExHeadDisc());
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, amt);
                                } else {
                                    output = amt + "";
                                }
                            } else if (varialbe.equals("@GRANT_TOTAL_EX_HEADDISC@")) {
                                BigDecimal amt = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, EpbPosLogicEx.getGrantTotalExHeadDisc());
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, amt);
                                } else {
                                    output = amt + "";
                                }
                            } else if (varialbe.equals("@TOTAL_QTY_BY_RECEIPT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, epbStructPrint.totalQtyByReceipt);
                                } else {
                                    output = epbStructPrint.totalQtyByReceipt + "";
                                }
                            } else if (varialbe.equals("@PRINT_TIMES@")) {
                                BigDecimal count = EpbPosLogicEx.getPrintTimes(epbPosMas.docId);
                                if (count == null) {
                                    output = "";
                                } else {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, count);
                                    } else {
                                        output = count + "";
                                    }
                                }
                            } else if (varialbe.equals("@IS_REPRINT@")) {
                                if (isReprint) {
                                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_62", "***RE-PRINTED***", null);
                                    output = epMsg.getMsg();
                                } else {
                                    output = "";
                                }
                            } else if (varialbe.equals("@EXCL_TAX_AMT@")) {
                                BigDecimal amt = EpbPosCommonUtility.getTotalAmtOfTaxCat("1");
                                if (amt == null) {
                                    output = "";
                                } else {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, amt);
                                    } else {
                                        output = amt + "";
                                    }
                                }
                            } else if (varialbe.equals("@ZERO_TAX_AMT@")) {
                                BigDecimal amt = EpbPosCommonUtility.getTotalAmtOfTaxCat("2");
                                if (amt == null) {
                                    output = "";
                                } else {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, amt);
                                    } else {
                                        output = amt + "";
                                    }
                                }
                            } else if (varialbe.equals("@TAX_FREE_AMT@")) {
                                BigDecimal amt = EpbPosCommonUtility.getTotalAmtOfTaxCat("3");
                                if (amt == null) {
                                    output = "";
                                } else {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, amt);
                                    } else {
                                        output = amt + "";
                                    }
                                }
                            } else {
                                output = varialbe;
                            }
                            // labels are dropped when their variable yields nothing
                            if (((const1 != null && !const1.equals(""))
                                    || (const2 != null && !const2.equals("")))
                                    && (output == null || output.equals(""))
                                    && (varialbe != null && !varialbe.equals(""))) {
                                output = "";
                            } else {
                                output = const1 + output + const2;
                            }
                            if (printCommand == null || printCommand.equals("")
                                    || (output != null && !output.equals(""))) {
                                output = EpbPosStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                            }
                            line = line + output;
                        }
                    }
                    if (forceConvertToUtf8) {
                        ioprint.write(line.getBytes("UTF-8"));
                        ioprint.write("\r\n".getBytes());
                    } else {
                        ioprint.write((line + "\r\n").getBytes());
                    }

                }
            }
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt head page Failed!");
            LOG.error("error printReceiptHeadPageWithCOMPrinter", ex);
            return false;
        }
    }

    // receipt sale detail follow pos print model
    public Boolean printReceiptSaleDtl(FileOutputStream ioprint, String printmodelid, Boolean isNetPrint, PrintWriter socketWriter, boolean isReprint, String refNo) {
        try {
            // if line have hnz,0, then cannot go print
            boolean skipThisLine = false;

            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }
            /* print line, the line number in POS_PRINT_MODEL_DTL table */
            List<Vector> list1 = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = \'E\' ORDER BY LINE_NO ",
                    Arrays.asList(new Object[]{printmodelid}));

            if (list1 == null || list1.isEmpty()) {
                return false;
            }

            for (int i = 0; i < epbPosLineList.size(); i++) {
                getPosLine(i);

                // hide empty customized header line with -1 quantity
                if (epbPosSetting.appSettingNoShowHeadDisc.equals("Y")
                        && "M".equals(epbPosLine.structEpbPosLine.lineType)
                        && ((epbPosLine.structEpbPosLine.stkId == null || "".equals(epbPosLine.structEpbPosLine.stkId))
                        && epbPosLine.structEpbPosLine.stkQty.compareTo(new BigDecimal(-1)) == 0)) {
                    continue;
                }

                // hide roundup item
                if ("Y".equals(epbPosSetting.appSettingNoShowRoundupItem)
                        && ("N".equals(epbPosLine.structEpbPosLine.lineType) || "C".equals(epbPosLine.structEpbPosLine.lineType))
                        && epbPosSetting.appSettingRoundupId != null && epbPosSetting.appSettingRoundupId.trim().length() != 0
                        && epbPosSetting.appSettingRoundupId.equals(epbPosLine.structEpbPosLine.stkId)) {
                    continue;
                }

                if (!EpbPosLogicEx.chkPrintStkItem(printmodelid, epbPosLine.structEpbPosLine.stkId)) {
                    continue;
                }

                // skip service charge item
                if (EpbPosLogicEx.isServiceCharge(epbPosLine.structEpbPosLine.stkId, epbPosLine.structEpbPosLine.lineType)) {
                    continue;
                } // only lines of the given ref no
                else if (refNo != null && !"".equals(refNo) && !refNo.equals(epbPosLine.structEpbPosLine.refNo)) {
                    continue;
                }


                for (int j = 0; j < list1.size(); j++) {
                    Vector vector = (Vector) list1.get(j);
                    BigDecimal lineNo = (vector.get(0) == null) ? null : new BigDecimal(vector.get(0).toString());

                    if (lineNo == null) {
                        continue;
                    }

                    List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class,
                            "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = \'E\' AND LINE_NO = ? ORDER BY ORDER_NO",
                            Arrays.asList(new Object[]{printmodelid, lineNo}));

                    // print line
                    PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();

                    String line = "";
                    boolean canSplitLine = false;
                    List<String> outputList = new ArrayList<String>();
                    int fixedLength = 0;

                    for (int k = 0; k < list2.size(); k++) {

                        posprintmodeldtl = (PosPrintModelDtl) list2.get(k);

                        // print command
                        String printCommand = (posprintmodeldtl.getPrintCommand() == null) ? "" : posprintmodeldtl.getPrintCommand();

                        // prefix
                        String const1 = (posprintmodeldtl.getConst1() == null) ? "" : posprintmodeldtl.getConst1();

                        // suffix
                        String const2 = (posprintmodeldtl.getConst2() == null) ? "" : posprintmodeldtl.getConst2();

                        // variable
                        String varialbe = (posprintmodeldtl.getVariable() == null) ? "" : posprintmodeldtl.getVariable();

                        //for tax_ref_no
                        int signIndex = varialbe.indexOf("\\");
                        if (signIndex != -1) {
                            varialbe = (epbPosMas.taxRefNo != null && (!(epbPosMas.taxRefNo.equals(""))))
                                    ? varialbe.substring(signIndex + 1, varialbe.length())
                                    : varialbe.substring(0, signIndex);
                        }

                        // format
                        String format = (posprintmodeldtl.getFormat() == null) ? "" : posprintmodeldtl.getFormat();

                        // length
                        Integer lineLength = posprintmodeldtl.getLenth();

                        // align
                        String align = (posprintmodeldtl.getAlign() == null) ? "" : posprintmodeldtl.getAlign().toString();

                        // break flag
                        String breakFlg = (posprintmodeldtl.getBreakFlg() == null) ? "" : posprintmodeldtl.getBreakFlg().toString();

                        // fill blank flag
                        String fillBlankFlg = (posprintmodeldtl.getFillBlankFlg() == null) ? "" : posprintmodeldtl.getFillBlankFlg().toString();

                        // print command
                        if (printCommand != null && !(printCommand.equals(""))) {
                            if ("B".equals(epbPosSetting.appSettingComtype)) {
                                line += EpbPosStringParser.getSplitAsciiString(printCommand, " ");
                            } else {
                                line += EpbPosStringParser.getSplitString(printCommand);
                            }
                        }

                        canSplitLine = false;

                        String output = "";
                        fixedLength += lineLength;

                        if (varialbe.equals("@LINE_NO@")) {
                            output = epbPosLine.structEpbPosLine.lineNo + "";
                        } else if (varialbe.equals("@PLU_ID@")) {
                            output = epbPosLine.structEpbPosLine.pluId;
                        } else if (varialbe.equals("@STK_ID@")) {
                            output = epbPosLine.structEpbPosLine.stkId;
                        } else if (varialbe.equals("@STK_NAME@")) {
                            if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrnTruncName)) {
                                canSplitLine = true;
                            }
                            output = epbPosLine.structEpbPosLine.name;
                        } else if (varialbe.equals("@MODEL@")) {
                            if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrnTruncName)) {
                                canSplitLine = true;
                            }
                            output = epbPosLine.structEpbPosLine.model;
                        } else if (varialbe.equals("@MODEL+STK_NAME@")) {
                            output = epbPosLine.structEpbPosLine.model + " " + epbPosLine.structEpbPosLine.name;
                        } else if (varialbe.equals("@STK_QTY@")) {
                            if (format != null && !(format.equals(""))) {
                                output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.stkQty));
                            } else {
                                output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.stkQty) + "";
                            }

                            //Exclude item by case
                            if (!"X".equals(epbPosLine.structEpbPosLine.lineType)
                                    && epbPosLine.structEpbPosLine.stkId != null && !"".equals(epbPosLine.structEpbPosLine.stkId)
                                    && !("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeCont)
                                    && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId != null
                                    && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId.trim().length() != 0
                                    && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId.equals(
                                    epbPosLine.structEpbPosLine.stkId == null ? "" : epbPosLine.structEpbPosLine.stkId))
                                    && !(epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNoChangeId)
                                    && ("C".equals(epbPosLine.structEpbPosLine.stkId) || "N".equals(epbPosLine.structEpbPosLine.stkId)))
                                    && !("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxCont)
                                    && epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxNoStkId))
                                    && !("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeCont)
                                    && epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId))
                                    && !("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRoundupCont)
                                    && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRoundupId))) {
                                epbStructPrint.totalQtyByReceipt = epbStructPrint.totalQtyByReceipt.add(EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.stkQty));
                            }
                        } else if (varialbe.equals("@UOM_ID@")) {
                            output = epbPosLine.structEpbPosLine.uomId;
                        } else if (varialbe.equals("@LIST_PRICE@")) {
                            if (format != null && !(format.equals(""))) {
                                output = String.format(format, epbPosLine.structEpbPosLine.listPrice);
                            } else {
                                output = epbPosLine.structEpbPosLine.listPrice + "";
                            }
                        } else if (varialbe.equals("@DISC_CHR@")) {
                            output = epbPosLine.structEpbPosLine.discChr;
                        } else if (varialbe.equals("@DISC_NUM@")) {
                            if (format != null && !(format.equals(""))) {
                                output = String.format(format, epbPosLine.structEpbPosLine.discNum);
                            } else {
                                output = epbPosLine.structEpbPosLine.discNum + "";
                            }
                        } else if (varialbe.equals("@DISC_TYPE@")) {
                            output = epbPosLine.structEpbPosLine.discType;
                        } else if (varialbe.equals("@DISC_NAME@")) {
                            output = epbPosLine.structEpbPosLine.discName;
                        } else if (varialbe.equals("@NET_PRICE@")) {
                            if (format != null && !(format.equals(""))) {
                                output = String.format(format, epbPosLine.structEpbPosLine.netPrice);
                            } else {
                                output = epbPosLine.structEpbPosLine.netPrice + "";
                            }
                        } else if (varialbe.equals("@NET_PRICE2@")) {
                            boolean taxRefFlg = epbPosMas.taxRefNo != null
                                    && epbPosMas.taxRefNo.length() != 0;

                            BigDecimal netPrice = (epbPosLine.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) == 0)
                                    ? BigDecimal.ZERO
                                    : (taxRefFlg
                                            ? epbPosLine.structEpbPosLine.lineTotalNet
                                            : epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax)).divide(
                                            epbPosLine.structEpbPosLine.stkQty, 6, RoundingMode.HALF_UP);

                            netPrice = Calculator.getHomeRoundedValue(epbPosSetting.orgId, netPrice);

                            if (format != null && !(format.equals(""))) {
                                output = String.format(format, netPrice);
                            } else {
                                output = netPrice + "";
                            }
                        } else if (varialbe.equals("@ORI_LIST_PRICE@")) {
                            if (format != null && !(format.equals(""))) {
                                output = String.format(format, epbPosLine.structEpbPosLine.oriListPrice);
                            } else {
                                output = epbPosLine.structEpbPosLine.oriListPrice + "";
                            }
                        } else if (varialbe.equals("@ORI_DISC_CHR@")) {
                            output = epbPosLine.structEpbPosLine.oriDiscChr;
                        } else if (varialbe.equals("@ORI_DISC_NUM@")) {
                            if (format != null && !(format.equals(""))) {
                                output = String.format(format, epbPosLine.structEpbPosLine.oriDiscNum);
                            } else {
                                output = epbPosLine.structEpbPosLine.oriDiscNum + "";
                            }
                        } else if (varialbe.equals("@ORI_NET_PRICE@")) {
                            if (format != null && !(format.equals(""))) {
                                output = String.format(format, epbPosLine.structEpbPosLine.oriNetPrice);
                            } else {
                                output = epbPosLine.structEpbPosLine.oriNetPrice + "";
                            }
                        } else if (varialbe.equals("@UNTAXED_PRICE@")) {
                            BigDecimal netPrice = (epbPosLine.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) == 0)
                                    ? BigDecimal.ZERO
                                    : Calculator.getHomeRoundedValue(epbPosSetting.orgId,
                                            (epbPosLine.structEpbPosLine.lineTotalNet).divide(epbPosLine.structEpbPosLine.stkQty, 6, RoundingMode.HALF_UP));

                            if (format != null && !(format.equals(""))) {
                                output = String.format(format, netPrice);
                            } else {
                                output = netPrice + "";
                            }
                        } else if (varialbe.equals("@UNIT_DISCOUNT@")) {
                            BigDecimal unitDiscount = (epbPosLine.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) == 0)
                                    ? (epbPosLine.structEpbPosLine.listPrice.subtract(epbPosLine.structEpbPosLine.netPrice))
                                    : Calculator.getHomeRoundedValue(epbPosSetting.orgId,
                                            (epbPosLine.structEpbPosLine.lineTotal.subtract(epbPosLine.structEpbPosLine.lineTotalAftDisc)).divide(epbPosLine.structEpbPosLine.stkQty, 6, RoundingMode.HALF_UP));
                            if (format != null && !(format.equals(""))) {
                                output = String.format(format, unitDiscount);
                            } else {
                                output = unitDiscount + "";
                            }
                        } else if (varialbe.equals("@STKATTR1_ID@")) {
                            output = epbPosLine.structEpbPosLine.stkattr1Id;
                        } else if (varialbe.equals("@STKATTR1@")) {
                            output = epbPosLine.structEpbPosLine.stkattr1;
                        } else if (varialbe.equals("@STKATTR2_ID@")) {
                            output = epbPosLine.structEpbPosLine.stkattr2Id;
                        } else if (varialbe.equals("@STKATTR2@")) {
                            output = epbPosLine.structEpbPosLine.stkattr2;
                        } else if (varialbe.equals("@STKATTR3_ID@")) {
                            output = epbPosLine.structEpbPosLine.stkattr3Id;
                        } else if (varialbe.equals("@STKATTR3@")) {
                            output = epbPosLine.structEpbPosLine.stkattr3;
                        } else if (varialbe.equals("@STKATTR4_ID@")) {
                            output = epbPosLine.structEpbPosLine.stkattr4Id;
                        } else if (varialbe.equals("@STKATTR4@")) {
                            output = epbPosLine.structEpbPosLine.stkattr4;
                        } else if (varialbe.equals("@STKATTR5_ID@")) {
                            output = epbPosLine.structEpbPosLine.stkattr5Id;
                        } else if (varialbe.equals("@STKATTR5@")) {
                            output = epbPosLine.structEpbPosLine.stkattr5;
                        } else if (varialbe.equals("@BATCH_ID1@")) {
                            output = epbPosLine.structEpbPosLine.batchId1;
                        } else if (varialbe.equals("@BATCH_ID2@")) {
                            output = epbPosLine.structEpbPosLine.batchId2;
                        } else if (varialbe.equals("@BATCH_ID3@")) {
                            output = epbPosLine.structEpbPosLine.batchId3;
                        } else if (varialbe.equals("@BATCH_ID4@")) {
                            output = epbPosLine.structEpbPosLine.batchId4;
                        } else if (varialbe.equals("@SRN_ID@")) {
                            output = epbPosLine.structEpbPosLine.srnId;
                        } else if (varialbe.equals("@MC_ID@")) {
                            output = epbPosLine.structEpbPosLine.mcId;
                        } else if (varialbe.equals("@SUB_MC_ID@")) {
                            output = epbPosLine.structEpbPosLine.subMcId;
                        } else if (varialbe.equals("@SUB_MC_REMARK@")) {
                            output = epbPosLine.structEpbPosLine.subMcRemark;
                        } else if (varialbe.equals("@VIP_ID@")) {
                            output = (epbPosLine.structEpbPosLine.vipId == null) ? "" : epbPosLine.structEpbPosLine.vipId;
                        } else if (varialbe.equals("@VIP_NAME@")) {
                            output = (epbPosMas.vipName == null) ? "" : epbPosMas.vipName;
                        } else if (varialbe.equals("@CARD_NO@")) {
                            output = epbPosMas.vipCardNo;
                        } else if (varialbe.equals("@EMP_ID1@")) {
                            // will use header if line empId1 is empty
                            output = epbPosLine.structEpbPosLine.empId1 == null || "".equals(epbPosLine.structEpbPosLine.empId1)
                                    ? epbPosMas.empId1
                                    : epbPosLine.structEpbPosLine.empId1;
                        } else if (varialbe.equals("@EMP_NAME1@")) {
                            // will use header if line empName1 is empty
                            output = epbPosLine.structEpbPosLine.empName1 == null || "".equals(epbPosLine.structEpbPosLine.empName1)
                                    ? epbPosMas.empName1
                                    : epbPosLine.structEpbPosLine.empName1;
                        } else if (varialbe.equals("@EMP_ID2@")) {
                            // will use header if line empId2 is empty
                            output = epbPosLine.structEpbPosLine.empId2 == null || "".equals(epbPosLine.structEpbPosLine.empId2)
                                    ? epbPosMas.empId2
                                    : epbPosLine.structEpbPosLine.empId2;
                        } else if (varialbe.equals("@EMP_NAME2@")) {
                            // will use header if line empName2 is empty
                            output = epbPosLine.structEpbPosLine.empName2 == null || "".equals(epbPosLine.structEpbPosLine.empName2)
                                    ? epbPosMas.empName2
                                    : epbPosLine.structEpbPosLine.empName2;
                        } else if (varialbe.equals("@EMP_NAME_LANG1@")) {
                            output = EpbPosLogicEx.getEmpNameLang(epbPosLine.structEpbPosLine.empId1);
                        } else if (varialbe.equals("@EMP_NAME_LANG2@")) {
                            output = EpbPosLogicEx.getEmpNameLang(epbPosLine.structEpbPosLine.empId2);
                        } else if (varialbe.equals("@VIP_DISCOUNT@")) {
                            output = epbPosLine.structEpbPosLine.vipDisc + "";
                        } else if (varialbe.equals("@LINE_TOTAL@")) {
                            if (format != null && !(format.equals(""))) {
                                output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotal));
                            } else {
                                output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotal) + "";
                            }
                        } else if (varialbe.equals("@LINE_TOTAL_BEFOREDISC@")) {
                            // negative quantity shows the line total after discount
                            BigDecimal lineBeforeDisc = BigDecimal.ZERO;

                            if (epbPosLine.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) < 0) {
                                lineBeforeDisc = epbPosLine.structEpbPosLine.lineTotalAftDisc;
                            } else {
                                lineBeforeDisc = epbPosLine.structEpbPosLine.lineTotal;
                            }

                            if (format != null && !(format.equals(""))) {
                                output = String.format(format, lineBeforeDisc);
                            } else {
                                output = lineBeforeDisc + "";
                            }
                        } else if (varialbe.equals("@LINE_TOTAL_AFTDISC@")) {
                            if (format != null && !(format.equals(""))) {
                                output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalAftDisc));
                            } else {
                                output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalAftDisc) + "";
                            }
                        } else if (varialbe.equals("@LINE_TAX@")) {
                            if (format != null && !(format.equals(""))) {
                                output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalTax));
                            } else {
                                output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalTax) + "";
                            }
                        } else if (varialbe.equals("@LINE_TOTAL_NET@")) {
                            if (format != null && !(format.equals(""))) {
                                output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalNet));
                            } else {
                                output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalNet) + "";
                            }
                        } else if (varialbe.equals("@LINE_GRAND_TOTAL@")) {
                            if (format != null && !(format.equals(""))) {
                                output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax)));
                            } else {
                                output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax)) + "";
                            }
                        } else if (varialbe.equals("@LINE_TOTAL_DISC@")) {
                            BigDecimal lineTotalDisc = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType,
                                    epbPosLine.structEpbPosLine.lineTotal.subtract(epbPosLine.structEpbPosLine.lineTotalAftDisc));

                            if (format != null && !(format.equals(""))) {
                                output = (lineTotalDisc.compareTo(BigDecimal.ZERO) == 0)
                                        ? ""
                                        : String.format(format, lineTotalDisc);
                            } else {
                                output = (lineTotalDisc.compareTo(BigDecimal.ZERO) == 0)
                                        ? ""
                                        : lineTotalDisc + "";
                            }
                        } else if (varialbe.equals("@DEPOSIT@")) {
                            if (format != null && !(format.equals(""))) {
                                output = String.format(format, epbPosLine.structEpbPosLine.deposit);
                            } else {
                                output = epbPosLine.structEpbPosLine.deposit + "";
                            }
                        } else if (varialbe.equals("@LINE_BALANCE@")) {
                            // the price already convert
                            BigDecimal lineBalance = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType,
                                    epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax));
                            if (format != null && !(format.equals(""))) {
                                output = String.format(format, lineBalance);
                            } else {
                                output = lineBalance + "";
                            }
                        } else if (varialbe.equals("@REMARK@")) {
                            output = (epbPosMas.remark == null) ? "" : epbPosMas.remark;
                        } else if (varialbe.equals("@REF1@")) {
                            output = epbPosLine.structEpbPosLine.ref1;
                        } else if (varialbe.equals("@REF2@")) {
                            output = epbPosLine.structEpbPosLine.ref2;
                        } else if (varialbe.equals("@REF3@")) {
                            output = epbPosLine.structEpbPosLine.ref3;
                        } else if (varialbe.equals("@REF4@")) {
                            output = epbPosLine.structEpbPosLine.ref4;
                        } else if (varialbe.equals("@LINE_REMARK@")) {
                            output = epbPosLine.structEpbPosLine.remark;
                        } else if (varialbe.equals("@STKATTR1_NAME@")) {
                            if (epbPosLine.structEpbPosLine.stkId != null && !"".equals(epbPosLine.structEpbPosLine.stkId)
                                    && epbPosLine.structEpbPosLine.stkattr1 != null && !"".equals(epbPosLine.structEpbPosLine.stkattr1)) {
                                StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class,
                                        "SELECT * FROM STKMAS_ATTR1 WHERE STK_ID = ? AND STKATTR1 = ? ",
                                        Arrays.asList(new Object[]{epbPosLine.structEpbPosLine.stkId, epbPosLine.structEpbPosLine.stkattr1}));

                                if (stkmasAttr1 != null) {
                                    output = stkmasAttr1.getName();
                                } else {
                                    output = "";
                                }
                            } else {
                                output = "";
                            }
                        } else if (varialbe.equals("@STKATTR2_NAME@")) {
                            if (epbPosLine.structEpbPosLine.stkId != null && !"".equals(epbPosLine.structEpbPosLine.stkId)
                                    && epbPosLine.structEpbPosLine.stkattr2 != null && !"".equals(epbPosLine.structEpbPosLine.stkattr2)) {
                                StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class,
                                        "SELECT * FROM STKMAS_ATTR2 WHERE STK_ID = ? AND STKATTR2= ?",
                                        Arrays.asList(new Object[]{epbPosLine.structEpbPosLine.stkId, epbPosLine.structEpbPosLine.stkattr2}));

                                if (stkmasAttr2 != null) {
                                    output = stkmasAttr2.getName();
                                } else {
                                    output = "";
                                }
                            } else {
                                output = "";
                            }
                        } else if (varialbe.equals("@STKATTR3_NAME@")) {
                            if (epbPosLine.structEpbPosLine.stkattr3Id != null && !"".equals(epbPosLine.structEpbPosLine.stkattr3Id)
                                    && epbPosLine.structEpbPosLine.stkattr3 != null && !"".equals(epbPosLine.structEpbPosLine.stkattr3)) {
                                Stkattr3Dtl stkattr3 = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class,
                                        "SELECT * FROM STKATTR3_DTL WHERE STKATTR3_ID = ? AND STKATTR3 = ? ",
                                        Arrays.asList(new Object[]{epbPosLine.structEpbPosLine.stkattr3Id, epbPosLine.structEpbPosLine.stkattr3}));

                                if (stkattr3 != null) {
                                    output = stkattr3.getName();
                                } else {
                                    output = "";
                                }
                            } else {
                                output = "";
                            }
                        } else if (varialbe.equals("@STKATTR4_NAME@")) {
                            if (epbPosLine.structEpbPosLine.stkattr4Id != null && !"".equals(epbPosLine.structEpbPosLine.stkattr4Id)
                                    && epbPosLine.structEpbPosLine.stkattr4 != null && !"".equals(epbPosLine.structEpbPosLine.stkattr4)) {
                                Stkattr4Dtl stkattr4 = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class,
                                        "SELECT * FROM STKATTR4_DTL WHERE STKATTR4_ID = ? AND STKATTR4 = ?",
                                        Arrays.asList(new Object[]{epbPosLine.structEpbPosLine.stkattr4Id, epbPosLine.structEpbPosLine.stkattr4}));

                                if (stkattr4 != null) {
                                    output = stkattr4.getName();
                                } else {
                                    output = "";
                                }
                            } else {
                                output = "";
                            }
                        } else if (varialbe.equals("@STKATTR5_NAME@")) {
                            if (epbPosLine.structEpbPosLine.stkattr5Id != null && !"".equals(epbPosLine.structEpbPosLine.stkattr5Id)
                                    && epbPosLine.structEpbPosLine.stkattr5 != null && !"".equals(epbPosLine.structEpbPosLine.stkattr5)) {
                                Stkattr5Dtl stkattr5 = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class,
                                        "SELECT * FROM STKATTR5_DTL WHERE STKATTR5_ID = ? AND STKATTR5 = ?",
                                        Arrays.asList(new Object[]{epbPosLine.structEpbPosLine.stkattr5Id, epbPosLine.structEpbPosLine.stkattr5}));

                                if (stkattr5 != null) {
                                    output = stkattr5.getName();
                                } else {
                                    output = "";
                                }
                            } else {
                                output = "";
                            }
                        } else if (varialbe.equals("@HOLDDOC_LINE_MARK@")) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(),
                                    "B".equals(epbPosLine.structEpbPosLine.lineMark) ? "MSG_ID_71" : "MSG_ID_70",
                                    "B".equals(epbPosLine.structEpbPosLine.lineMark) ? "Re-use" : "Normal", null);
                            output = epMsg.getMsg();
                        } else if (varialbe.equals("@TAX_CAT@")) {
                            String taxCat = EpbPosCommonUtility.getTaxCat(epbPosLine.structEpbPosLine.taxId);
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(),
                                    "2".equals(taxCat) ? "MSG_ID_92" : "3".equals(taxCat) ? "MSG_ID_93" : "MSG_ID_91",
                                    "2".equals(taxCat) ? "Zero Tax" : "3".equals(taxCat) ? "" : "Tax", null);
                            output = epMsg.getMsg();
                        } else {
                            output = varialbe;
                        }

                        // 'hnz' skips the line if the value is null or 0, 'hse' skips it if empty
                        if (printCommand != null && printCommand.length() != 0
                                && printCommand.startsWith("hnz")) {
                            String[] qrArray = printCommand.split(",");
                            if (qrArray.length == 2) {
                                String cmdVarialbe;
                                try {
                                    cmdVarialbe = qrArray[1];
                                } catch (Throwable ex) {
                                    cmdVarialbe = "";
                                }
                                if (EpbPosCommonUtility.numberIsZero("POSLINE", cmdVarialbe)) {
                                    skipThisLine = true;
                                    continue;
                                }
                            }
                        } else if (printCommand != null && printCommand.length() != 0
                                && printCommand.startsWith("hse")) {
                            String[] qrArray = printCommand.split(",");
                            if (qrArray.length == 2) {
                                String cmdVarialbe;
                                try {
                                    cmdVarialbe = qrArray[1];
                                } catch (Throwable ex) {
                                    cmdVarialbe = "";
                                }
                                if (EpbPosCommonUtility.stringIsEmpty("POSLINE", cmdVarialbe)) {
                                    skipThisLine = true;
                                    continue;
                                }
                            }
                        }

                        // prefix and suffix are dropped when the variable's value is empty
                        if ((((const1 != null && !(const1.equals("")))) || ((const2 != null && !(const2.equals(""))))) && (output == null || output.equals("")) && (varialbe != null && !(varialbe.equals("")))) {
                            output = "";
                        } else {
                            output = const1 + output + const2;
                        }

                        // align when there is no print command or there is a value
                        if (printCommand == null || printCommand.equals("")
                                || output != null && !(output.equals(""))) {
                            // long @STK_NAME@ / @MODEL@ values are split over extra lines
                            if (canSplitLine && output.length() > lineLength.intValue()) {
                                String stkNameVariale = output;
                                output = EpbPosStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                                outputList = EpbPosStringParser.getOutputList(stkNameVariale, align, lineLength, breakFlg, fixedLength, 3);
                            } else {
                                output = EpbPosStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                            }
                        }

                        line += output;

                        // empty SUB MC or SUB MC remark skips the line
                        if (varialbe.equals("@SUB_MC_ID@") && (epbPosLine.structEpbPosLine.subMcId == null || epbPosLine.structEpbPosLine.subMcId.equals(""))) {
                            skipThisLine = true;
                        }

                        if (varialbe.equals("@SUB_MC_REMARK@") && (epbPosLine.structEpbPosLine.subMcRemark == null || epbPosLine.structEpbPosLine.subMcRemark.equals(""))) {
                            skipThisLine = true;
                        }
                    }

                    if (!skipThisLine) {
                        if (isNetPrint) {
                            socketWriter.println(line);
                            socketWriter.flush();
                        } else {
                            ioprint.write((line + "\r\n").getBytes());
                        }

                        // extra lines from split names
                        if (outputList != null && !outputList.isEmpty()) {
                            for (String op : outputList) {
                                if (isNetPrint) {
                                    socketWriter.println(op);
                                    socketWriter.flush();
                                } else {
                                    ioprint.write((op + "\r\n").getBytes());
                                }
                            }

                            outputList.clear();
                        }
                    }

                    skipThisLine = false;
                }
            }

            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt sale detail Failed!");
            LOG.error("error printReceiptSaleDtl", ex);
            return false;
        }
    }

    public Boolean printReceiptSaleDtlWithCOMPrinter(final OutputStream ioprint, final String printmodelid, final boolean isReprint, String refNo) {

        try {
            if (ioprint == null) {
                return false;
            }

            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }
            boolean skipThisLine = false;

            List<Vector> list1 = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL "
                    + "WHERE PRINTMODEL_ID = ? AND TYPE = 'E' "
                    + "ORDER BY LINE_NO ", Arrays.asList(printmodelid));

            if (list1 == null || list1.isEmpty()) {
                return false;
            }

            for (int i = 0; i < epbPosLineList.size(); i++) {

                getPosLine(i);

                // hidden head discount line
                if (epbPosSetting.appSettingNoShowHeadDisc.equals("Y") && "M".equals(epbPosLine.structEpbPosLine.lineType)
                        && (epbPosLine.structEpbPosLine.stkId == null || "".equals(epbPosLine.structEpbPosLine.stkId))
                        && epbPosLine.structEpbPosLine.stkQty.compareTo(new BigDecimal(-1)) == 0) {
                    continue;
                }
                // hidden round up item
                if ("Y".equals(epbPosSetting.appSettingNoShowRoundupItem) && ("N".equals(epbPosLine.structEpbPosLine.lineType) || "C".equals(epbPosLine.structEpbPosLine.lineType) )
                        && epbPosSetting.appSettingRoundupId != null && epbPosSetting.appSettingRoundupId.trim().length() != 0 && epbPosSetting.appSettingRoundupId.equals(epbPosLine.structEpbPosLine.stkId)) {
                    continue;
                } 
                
                // items not printed by this model and service charges
                if (EpbPosLogicEx.chkPrintStkItem(printmodelid, epbPosLine.structEpbPosLine.stkId) == false || EpbPosLogicEx.isServiceCharge(epbPosLine.structEpbPosLine.stkId, epbPosLine.structEpbPosLine.lineType) == true)
                {
                    continue;
                }

                // only lines of the given ref no
                if (refNo != null && !"".equals(refNo) && !refNo.equals(epbPosLine.structEpbPosLine.refNo)) 
                {
                    continue;
                }
                
                for (int j = 0; j < list1.size(); j++) {

                    Vector vector = list1.get(j);

                    BigDecimal lineNo = vector.get(0) == null ? null : new BigDecimal(vector.get(0).toString());

                    if (lineNo != null) {

                        List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, "SELECT * FROM POS_PRINT_MODEL_DTL "
                                + "WHERE PRINTMODEL_ID = ? AND TYPE = 'E' AND LINE_NO = ? ORDER BY ORDER_NO",
                                Arrays.asList(new Object[]{printmodelid, lineNo}));

                        PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();

                        boolean canSplitLine = false;
                        List<String> outputList = new ArrayList<String>();
                        int fixedLength = 0;

                        String line = "";

                        for (int k = 0; k < list2.size(); k++) {

                            posprintmodeldtl = (PosPrintModelDtl) list2.get(k);

                            String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                            String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                            String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                            String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();

                            int signIndex = varialbe.indexOf("\\");
                            if (signIndex != -1) {
                                varialbe = this.epbPosMas.taxRefNo == null || this.epbPosMas.taxRefNo.equals("") ? varialbe.substring(0, signIndex) : varialbe.substring(signIndex + 1, varialbe.length());
                            }

                            String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                            Integer lineLength = posprintmodeldtl.getLenth();
                            String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                            String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                            String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();

                            if (printCommand != null && !printCommand.equals("")) {
                                if ("B".equals(epbPosSetting.appSettingComtype)) {
                                    line += EpbPosStringParser.getSplitAsciiString(printCommand, " ");
                                } else {
                                    line += EpbPosStringParser.getSplitString(printCommand);
                                }
                            }

                            canSplitLine = false;
                            String output = "";
                            fixedLength += lineLength;

                            if (varialbe.equals("@LINE_NO@")) {
                                output = this.epbPosLine.structEpbPosLine.lineNo + "";
                            } else if (varialbe.equals("@PLU_ID@")) {
                                output = this.epbPosLine.structEpbPosLine.pluId;
                            } else if (varialbe.equals("@STK_ID@")) {
                                output = this.epbPosLine.structEpbPosLine.stkId;
                            } else if (varialbe.equals("@STK_NAME@")) {
                                if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrnTruncName)) {
                                    canSplitLine = true;
                                }
                                output = this.epbPosLine.structEpbPosLine.name;
                            } else if (varialbe.equals("@MODEL@")) {
                                if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrnTruncName)) {
                                    canSplitLine = true;
                                }
                                output = this.epbPosLine.structEpbPosLine.model;
                            } else if (varialbe.equals("@MODEL+STK_NAME@")) {
                                output = this.epbPosLine.structEpbPosLine.model + " "
                                        + this.epbPosLine.structEpbPosLine.name;
                            } else if (varialbe.equals("@STK_QTY@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosLine.structEpbPosLine.stkQty));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosLine.structEpbPosLine.stkQty) + "";
                                }

                                if (!"X".equals(this.epbPosLine.structEpbPosLine.lineType)
                                        && this.epbPosLine.structEpbPosLine.stkId != null && !"".equals(this.epbPosLine.structEpbPosLine.stkId)
                                        && !("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeCont)
                                            && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId != null
                                            && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId.trim().length() != 0
                                            && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId.equals((this.epbPosLine.structEpbPosLine.stkId == null ? "" : this.epbPosLine.structEpbPosLine.stkId)))
                                        && !(this.epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNoChangeId)
                                            && ("C".equals(this.epbPosLine.structEpbPosLine.stkId) || "N".equals(this.epbPosLine.structEpbPosLine.stkId)))
                                        && !("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxCont)
                                        && this.epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxNoStkId))
                                        && !("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeCont)
                                        && this.epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId))
                                        && !("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRoundupCont)
                                        && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRoundupId))) {
                                    this.epbStructPrint.totalQtyByReceipt = this.epbStructPrint.totalQtyByReceipt.add(EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosLine.structEpbPosLine.stkQty));
                                }
                            } else if (varialbe.equals("@UOM_ID@")) {
                                output = this.epbPosLine.structEpbPosLine.uomId;
                            } else if (varialbe.equals("@LIST_PRICE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbPosLine.structEpbPosLine.listPrice);
                                } else {
                                    output = this.epbPosLine.structEpbPosLine.listPrice + "";
                                }
                            } else if (varialbe.equals("@DISC_CHR@")) {
                                output = this.epbPosLine.structEpbPosLine.discChr;
                            } else if (varialbe.equals("@DISC_NUM@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbPosLine.structEpbPosLine.discNum);
                                } else {
                                    output = this.epbPosLine.structEpbPosLine.discNum + "";
                                }
                            } else if (varialbe.equals("@DISC_TYPE@")) {
                                output = this.epbPosLine.structEpbPosLine.discType;
                            } else if (varialbe.equals("@DISC_NAME@")) {
                                output = this.epbPosLine.structEpbPosLine.discName;
                            } else if (varialbe.equals("@NET_PRICE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbPosLine.structEpbPosLine.netPrice);
                                } else {
                                    output = this.epbPosLine.structEpbPosLine.netPrice + "";
                                }
                            } else if (varialbe.equals("@NET_PRICE2@")) {
                                boolean taxRefFlg = this.epbPosMas.taxRefNo == null || this.epbPosMas.taxRefNo.length() == 0 ? false : true;
                                BigDecimal netPrice2 = Calculator.getHomeRoundedValue(this.epbPosSetting.orgId, 
                                                            this.epbPosLine.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : (taxRefFlg ? this.epbPosLine.structEpbPosLine.lineTotalNet : this.epbPosLine.structEpbPosLine.lineTotalNet.add(this.epbPosLine.structEpbPosLine.lineTotalTax)).divide(this.epbPosLine.structEpbPosLine.stkQty, 6, BigDecimal.ROUND_HALF_UP));
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, netPrice2);
                                } else {
                                    output = netPrice2 + "";
                                }
                            } else if (varialbe.equals("@ORI_LIST_PRICE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbPosLine.structEpbPosLine.oriListPrice);
                                } else {
                                    output = this.epbPosLine.structEpbPosLine.oriListPrice + "";
                                }
                            } else if (varialbe.equals("@ORI_DISC_CHR@")) {
                                output = this.epbPosLine.structEpbPosLine.oriDiscChr;
                            } else if (varialbe.equals("@ORI_DISC_NUM@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbPosLine.structEpbPosLine.oriDiscNum);
                                } else {
                                    output = this.epbPosLine.structEpbPosLine.oriDiscNum + "";
                                }
                            } else if (varialbe.equals("@ORI_NET_PRICE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbPosLine.structEpbPosLine.oriNetPrice);
                                } else {
                                    output = this.epbPosLine.structEpbPosLine.oriNetPrice + "";
                                }
                            } else if (varialbe.equals("@UNTAXED_PRICE@")) {
                                BigDecimal untaxedPrice = this.epbPosLine.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : Calculator.getHomeRoundedValue(this.epbPosSetting.orgId, this.epbPosLine.structEpbPosLine.lineTotalNet.divide(this.epbPosLine.structEpbPosLine.stkQty, 6, BigDecimal.ROUND_HALF_UP));
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, untaxedPrice);
                                } else {
                                    output = untaxedPrice + "";
                                }
                            } else if (varialbe.equals("@UNIT_DISCOUNT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbPosLine.structEpbPosLine.listPrice.subtract(this.epbPosLine.structEpbPosLine.netPrice));
                                } else {
                                    output = this.epbPosLine.structEpbPosLine.listPrice.subtract(this.epbPosLine.structEpbPosLine.netPrice) + "";
                                }
                            } else if (varialbe.equals("@STKATTR1_ID@")) {
                                output = this.epbPosLine.structEpbPosLine.stkattr1Id;
                            } else if (varialbe.equals("@STKATTR1@")) {
                                output = this.epbPosLine.structEpbPosLine.stkattr1;
                            } else if (varialbe.equals("@STKATTR2_ID@")) {
                                output = this.epbPosLine.structEpbPosLine.stkattr2Id;
                            } else if (varialbe.equals("@STKATTR2@")) {
                                output = this.epbPosLine.structEpbPosLine.stkattr2;
                            } else if (varialbe.equals("@STKATTR3_ID@")) {
                                output = this.epbPosLine.structEpbPosLine.stkattr3Id;
                            } else if (varialbe.equals("@STKATTR3@")) {
                                output = this.epbPosLine.structEpbPosLine.stkattr3;
                            } else if (varialbe.equals("@STKATTR4_ID@")) {
                                output = this.epbPosLine.structEpbPosLine.stkattr4Id;
                            } else if (varialbe.equals("@STKATTR4@")) {
                                output = this.epbPosLine.structEpbPosLine.stkattr4;
                            } else if (varialbe.equals("@STKATTR5_ID@")) {
                                output = this.epbPosLine.structEpbPosLine.stkattr5Id;
                            } else if (varialbe.equals("@STKATTR5@")) {
                                output = this.epbPosLine.structEpbPosLine.stkattr5;
                            } else if (varialbe.equals("@BATCH_ID1@")) {
                                output = this.epbPosLine.structEpbPosLine.batchId1;
                            } else if (varialbe.equals("@BATCH_ID2@")) {
                                output = this.epbPosLine.structEpbPosLine.batchId2;
                            } else if (varialbe.equals("@BATCH_ID3@")) {
                                output = this.epbPosLine.structEpbPosLine.batchId3;
                            } else if (varialbe.equals("@BATCH_ID4@")) {
                                output = this.epbPosLine.structEpbPosLine.batchId4;
                            } else if (varialbe.equals("@SRN_ID@")) {
                                output = this.epbPosLine.structEpbPosLine.srnId;
                            } else if (varialbe.equals("@MC_ID@")) {
                                output = this.epbPosLine.structEpbPosLine.mcId;
                            } else if (varialbe.equals("@SUB_MC_ID@")) {
                                output = this.epbPosLine.structEpbPosLine.subMcId;
                            } else if (varialbe.equals("@SUB_MC_REMARK@")) {
                                output = this.epbPosLine.structEpbPosLine.subMcRemark;
                            } else if (varialbe.equals("@VIP_ID@")) {
                                output = this.epbPosLine.structEpbPosLine.vipId == null ? "" : this.epbPosLine.structEpbPosLine.vipId;
                            } else if (varialbe.equals("@VIP_NAME@")) {
                                output = this.epbPosMas.vipName == null ? "" : this.epbPosMas.vipName;
                            } else if (varialbe.equals("@CARD_NO@")) {
                                output = this.epbPosMas.vipCardNo;
                            } else if (varialbe.equals("@EMP_ID1@")) {
                                output = this.epbPosLine.structEpbPosLine.empId1 == null || "".equals(this.epbPosLine.structEpbPosLine.empId1) == true ? this.epbPosMas.empId1 : this.epbPosLine.structEpbPosLine.empId1;
                            } else if (varialbe.equals("@EMP_NAME1@")) {
                                output = this.epbPosLine.structEpbPosLine.empName1 == null || "".equals(this.epbPosLine.structEpbPosLine.empName1) == true ? this.epbPosMas.empName1 : this.epbPosLine.structEpbPosLine.empName1;
                            } else if (varialbe.equals("@EMP_ID2@")) {
                                output = this.epbPosLine.structEpbPosLine.empId2 == null || "".equals(this.epbPosLine.structEpbPosLine.empId2) == true ? this.epbPosMas.empId2 : this.epbPosLine.structEpbPosLine.empId2;
                            } else if (varialbe.equals("@EMP_NAME2@")) {
                                output = this.epbPosLine.structEpbPosLine.empName2 == null || "".equals(this.epbPosLine.structEpbPosLine.empName2) == true ? this.epbPosMas.empName2 : this.epbPosLine.structEpbPosLine.empName2;
                            } else if (varialbe.equals("@EMP_NAME_LANG1@")) {
                                output = EpbPosLogicEx.getEmpNameLang(this.epbPosLine.structEpbPosLine.empId1);
                            } else if (varialbe.equals("@EMP_NAME_LANG2@")) {
                                output = EpbPosLogicEx.getEmpNameLang(this.epbPosLine.structEpbPosLine.empId2);
                            } else if (varialbe.equals("@VIP_DISCOUNT@")) {
                                output = this.epbPosLine.structEpbPosLine.vipDisc + "";
                            } else if (varialbe.equals("@LINE_TOTAL@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosLine.structEpbPosLine.lineTotal));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosLine.structEpbPosLine.lineTotal) + "";
                                }
                            } else if (varialbe.equals("@LINE_TOTAL_AFTDISC@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosLine.structEpbPosLine.lineTotalAftDisc));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosLine.structEpbPosLine.lineTotalAftDisc) + "";
                                }
                            } else if (varialbe.equals("@LINE_TAX@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosLine.structEpbPosLine.lineTotalTax));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosLine.structEpbPosLine.lineTotalTax) + "";
                                }
                            } else if (varialbe.equals("@LINE_TOTAL_NET@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosLine.structEpbPosLine.lineTotalNet));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosLine.structEpbPosLine.lineTotalNet) + "";
                                }
                            } else if (varialbe.equals("@LINE_GRAND_TOTAL@")) {
                                if (format != null && !format.equals("")) {
                                    BigDecimal totalAmount = this.epbPosLine.structEpbPosLine.lineTotalNet.add(this.epbPosLine.structEpbPosLine.lineTotalTax);
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, totalAmount));
                                } else {
                                    BigDecimal totalAmount = this.epbPosLine.structEpbPosLine.lineTotalNet.add(this.epbPosLine.structEpbPosLine.lineTotalTax);
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, totalAmount) + "";
                                }
                            } else if (varialbe.equals("@LINE_TOTAL_DISC@")) {
                                BigDecimal lineTotalDisc = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType, this.epbPosLine.structEpbPosLine.lineTotal.subtract(this.epbPosLine.structEpbPosLine.lineTotalAftDisc));
                                if (format != null && !format.equals("")) {
                                    output = lineTotalDisc.compareTo(BigDecimal.ZERO) == 0 ? "" : String.format(format, lineTotalDisc);
                                } else {
                                    output = lineTotalDisc.compareTo(BigDecimal.ZERO) == 0 ? "" : lineTotalDisc + "";
                                }
                            } else if (varialbe.equals("@DEPOSIT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbPosLine.structEpbPosLine.deposit);
                                } else {
                                    output = this.epbPosLine.structEpbPosLine.deposit + "";
                                }
                            } else if (varialbe.equals("@LINE_BALANCE@")) {
                                BigDecimal totalAmount = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, this.epbPosMas.transType
                                        , this.epbPosLine.structEpbPosLine.lineTotalNet.add(this.epbPosLine.structEpbPosLine.lineTotalTax));
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, totalAmount);
                                } else {
                                    output = totalAmount + "";
                                }
                            } else if (varialbe.equals("@REMARK@")) {
                                output = this.epbPosMas.remark == null ? "" : this.epbPosMas.remark;
                            } else if (varialbe.equals("@REF1@")) {
                                output = this.epbPosLine.structEpbPosLine.ref1;
                            } else if (varialbe.equals("@REF2@")) {
                                output = this.epbPosLine.structEpbPosLine.ref2;
                            } else if (varialbe.equals("@REF3@")) {
                                output = this.epbPosLine.structEpbPosLine.ref3;
                            } else if (varialbe.equals("@REF4@")) {
                                output = this.epbPosLine.structEpbPosLine.ref4;
                            } else if (varialbe.equals("@LINE_REMARK@")) {
                                output = this.epbPosLine.structEpbPosLine.remark;
                            } else if (varialbe.equals("@STKATTR1_NAME@")) {
                                if ((this.epbPosLine.structEpbPosLine.stkId != null
                                        && !"".equals(this.epbPosLine.structEpbPosLine.stkId))
                                        && (this.epbPosLine.structEpbPosLine.stkattr1 != null
                                        && !"".equals(this.epbPosLine.structEpbPosLine.stkattr1))) {
                                    StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(
                                            StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STK_ID = ? AND STKATTR1 = ? ",
                                            Arrays.asList(new Object[]{this.epbPosLine.structEpbPosLine.stkId, this.epbPosLine.structEpbPosLine.stkattr1}));
                                    if (stkmasAttr1 != null) {
                                        output = stkmasAttr1.getName();
                                    } else {
                                        output = "";
                                    }
                                } else {
                                    output = "";
                                }
                            } else if (varialbe.equals("@STKATTR2_NAME@")) {
                                if ((this.epbPosLine.structEpbPosLine.stkId != null
                                        && !"".equals(this.epbPosLine.structEpbPosLine.stkId))
                                        && (this.epbPosLine.structEpbPosLine.stkattr2 != null
                                        && !"".equals(this.epbPosLine.structEpbPosLine.stkattr2))) {
                                    StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(
                                            StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 WHERE STK_ID = ? AND STKATTR2 = ?",
                                            Arrays.asList(new Object[]{this.epbPosLine.structEpbPosLine.stkId, this.epbPosLine.structEpbPosLine.stkattr2}));
                                    if (stkmasAttr2 != null) {
                                        output = stkmasAttr2.getName();
                                    } else {
                                        output = "";
                                    }
                                } else {
                                    output = "";
                                }
                            } else if (varialbe.equals("@STKATTR3_NAME@")) {
                                if ((this.epbPosLine.structEpbPosLine.stkattr3Id != null
                                        && !"".equals(this.epbPosLine.structEpbPosLine.stkattr3Id))
                                        && (this.epbPosLine.structEpbPosLine.stkattr3 != null
                                        && !"".equals(this.epbPosLine.structEpbPosLine.stkattr3))) {
                                    Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(
                                            Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3_ID = ? AND STKATTR3 = ? ",
                                            Arrays.asList(new Object[]{this.epbPosLine.structEpbPosLine.stkattr3Id, this.epbPosLine.structEpbPosLine.stkattr3}));
                                    if (stkattr3Dtl != null) {
                                        output = stkattr3Dtl.getName();
                                    } else {
                                        output = "";
                                    }
                                } else {
                                    output = "";
                                }
                            } else if (varialbe.equals("@STKATTR4_NAME@")) {
                                if ((this.epbPosLine.structEpbPosLine.stkattr4Id != null
                                        && !"".equals(this.epbPosLine.structEpbPosLine.stkattr4Id))
                                        && (this.epbPosLine.structEpbPosLine.stkattr4 != null
                                        && !"".equals(this.epbPosLine.structEpbPosLine.stkattr4))) {
                                    Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(
                                            Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4_ID = ? AND STKATTR4 = ?",
                                            Arrays.asList(new Object[]{this.epbPosLine.structEpbPosLine.stkattr4Id, this.epbPosLine.structEpbPosLine.stkattr4}));
                                    if (stkattr4Dtl != null) {
                                        output = stkattr4Dtl.getName();
                                    } else {
                                        output = "";
                                    }
                                } else {
                                    output = "";
                                }
                            } else if (varialbe.equals("@STKATTR5_NAME@")) {
                                if ((this.epbPosLine.structEpbPosLine.stkattr5Id != null
                                        && !"".equals(this.epbPosLine.structEpbPosLine.stkattr5Id))
                                        && (this.epbPosLine.structEpbPosLine.stkattr5 != null
                                        && !"".equals(this.epbPosLine.structEpbPosLine.stkattr5))) {
                                    Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(
                                            Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5_ID = ? AND STKATTR5 = ?",
                                            Arrays.asList(new Object[]{this.epbPosLine.structEpbPosLine.stkattr5Id, this.epbPosLine.structEpbPosLine.stkattr5}));
                                    if (stkattr5Dtl != null) {
                                        output = stkattr5Dtl.getName();
                                    } else {
                                        output = "";
                                    }
                                } else {
                                    output = "";
                                }
                            } else if (varialbe.equals("@HOLDDOC_LINE_MARK@")) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), ("B".equals(this.epbPosLine.structEpbPosLine.lineMark) == true ? "MSG_ID_71" : "MSG_ID_70"),
                                        ("B".equals(this.epbPosLine.structEpbPosLine.lineMark) == true ? "Re-use" : "Normal"), null);
                                output = epMsg.getMsg();
                            } else if (varialbe.equals("@TAX_CAT@")) {
                                String taxCat = EpbPosCommonUtility.getTaxCat(this.epbPosLine.structEpbPosLine.taxId);
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), ("2".equals(taxCat) == true ? "MSG_ID_92" : "3".equals(taxCat) == true ? "MSG_ID_93" : "MSG_ID_91"),
                                        ("2".equals(taxCat) == true ? "Zero Tax" : "3".equals(taxCat) == true ? "" : "Tax"), null);
                                output = epMsg.getMsg();
                            } else {
                                output = varialbe;
                            }

                            if (((const1 != null && !const1.equals("")) || (const2 != null && !const2.equals("")))
                                    && (output == null || output.equals("")) && (varialbe != null && !varialbe.equals(""))) {
                                // constants are not printed around an empty variable
                                output = "";
                            } else {
                                output = const1 + output + const2;
                            }

                            if (printCommand == null || printCommand.equals("")
                                    || (output != null && !output.equals(""))) {
                                output = EpbPosStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                            }

                            if (printCommand == null || printCommand.equals("")
                                    || (output != null && !output.equals(""))) {
                                if (canSplitLine && output.length() > lineLength) {

                                    String stkNameVariale = output;
                                    output = EpbPosStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                                    outputList = EpbPosStringParser.getOutputList(stkNameVariale, align, lineLength, breakFlg, fixedLength, 3);

                                } else {
                                    output = EpbPosStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                                }
                            }

                            line += output;

                            if (varialbe.equals("@SUB_MC_ID@")) {
                                if (this.epbPosLine.structEpbPosLine.subMcId == null || this.epbPosLine.structEpbPosLine.subMcId.equals("")) {
                                    skipThisLine = true;
                                }
                            }
                            if (varialbe.equals("@SUB_MC_REMARK@")) {
                                if (this.epbPosLine.structEpbPosLine.subMcRemark == null || this.epbPosLine.structEpbPosLine.subMcRemark.equals("")) {
                                    skipThisLine = true;
                                }
                            }
                        }

                        if (!skipThisLine){
                            ioprint.write((line + "\r\n").getBytes());
                            // extra lines of a name split over several lines
                            if (outputList != null && outputList.isEmpty() == false) {
                                for (String op : outputList) {
                                    ioprint.write((op + "\r\n").getBytes());
                                }
                                outputList.clear();
                            }
                        }
                        skipThisLine = false;
                    }
                }
            }
        } catch (Throwable thr) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, thr);
            EpbExceptionMessenger.showExceptionMessage(thr);
            EpbSimpleMessenger.showSimpleMessage("Print receipt sale detail Failed!");
            LOG.error("error printReceiptSaleDtlWithCOMPrinter", thr);
            return false;
        }

        return true;
    }

    /**
     * Prints the sale detail lines of the print model that fall on the current page.
     */
    public Boolean printReceiptSaleDtlPage(FileOutputStream ioprint, String printmodelid, Boolean isNetPrint, PrintWriter socketWriter, boolean isReprint, String refNo) {
        try {
            int lineCount = 0;
            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }
            String query = "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'E' ORDER BY LINE_NO ";
            java.util.List<Vector> list = EpbApplicationUtility.getResultList(query, java.util.Arrays.asList(new Object[]{printmodelid}));
            if (list == null || list.isEmpty()) {
                return false;
            }
            for (int i = 0; i < epbPosLineList.size(); i++) {
                getPosLine(i);
                if ((!epbPosSetting.appSettingNoShowHeadDisc.equals("Y")
                        || !"M".equals(epbPosLine.structEpbPosLine.lineType)
                        || epbPosLine.structEpbPosLine.stkId != null && !"".equals(epbPosLine.structEpbPosLine.stkId)
                        || epbPosLine.structEpbPosLine.stkQty.compareTo(new BigDecimal(-1)) != 0)
                        && (!"Y".equals(epbPosSetting.appSettingNoShowRoundupItem)
                        || (!"N".equals(epbPosLine.structEpbPosLine.lineType) && !"C".equals(epbPosLine.structEpbPosLine.lineType))
                        || epbPosSetting.appSettingRoundupId == null || epbPosSetting.appSettingRoundupId.trim().length() == 0 || !epbPosSetting.appSettingRoundupId.equals(epbPosLine.structEpbPosLine.stkId))
                        && (EpbPosLogicEx.chkPrintStkItem(printmodelid, epbPosLine.structEpbPosLine.stkId)&&(!EpbPosLogicEx.isServiceCharge(epbPosLine.structEpbPosLine.stkId, epbPosLine.structEpbPosLine.lineType)))
                        && (refNo==null || "".equals(refNo) || refNo .equals(epbPosLine.structEpbPosLine.refNo))) {
                    for (int j = 0; j < list.size(); j++) {
                        lineCount++;
                        Vector vector = list.get(j);
                        BigDecimal lineNo = vector.get(0) == null ? null : new BigDecimal(vector.get(0).toString());
                        query = "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'E' AND LINE_NO = ? ORDER BY ORDER_NO";
                        List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, query, Arrays.asList(new Object[]{printmodelid, lineNo}));
                        PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();
                        String line = "";
                        boolean canSplitLine = false;
                        java.util.List<String> outputList = new java.util.ArrayList<String>();
                        int fixedLength = 0;
                        //to control the begin/end print line
                        //sale detail line
                        if (lineCount >= epbStructPrint.currentPageSaleDtlRowsFrom && lineCount <= epbStructPrint.currentPageSaleDtlRowsTo) {
                            epbStructPrint.currentPagePrintRows++;
                            epbStructPrint.currentPagePrintSaleDtlRows++;
                            for (int k = 0; k < list2.size(); k++) {
                                posprintmodeldtl = (PosPrintModelDtl) list2.get(k);
                                String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                                String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                                String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                                String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                                //a variable split by '\' uses its second part when the doc has a tax ref no
                                int signIndex = varialbe.indexOf("\\");
                                if (signIndex
                                        != -1) {
                                    varialbe = epbPosMas.taxRefNo == null || epbPosMas.taxRefNo.equals("")?varialbe.substring(0, signIndex):varialbe.substring(signIndex + 1, varialbe.length());
                                }
                                String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                                Integer lineLength = posprintmodeldtl.getLenth();
                                String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                                String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                                String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();
                                if (printCommand == null || printCommand.equals("")) {
                                } else {
                                    if ("B".equals(epbPosSetting.appSettingComtype)) {
                                        line += EpbPosStringParser.getSplitAsciiString(printCommand, " ");
                                    } else {
                                        line += EpbPosStringParser.getSplitString(printCommand);
                                    }
                                }
                                //to reset canSplitLine
                                canSplitLine = false;
                                //to parse variable
                                String output = "";
                                fixedLength += lineLength;
                                if (varialbe.equals("@LINE_NO@")) {
                                    output = epbPosLine.structEpbPosLine.lineNo + "";
                                } else if (varialbe.equals("@PLU_ID@")) {
                                    output = epbPosLine.structEpbPosLine.pluId;
                                } else if (varialbe.equals("@STK_ID@")) {
                                    output = epbPosLine.structEpbPosLine.stkId;
                                } else if (varialbe.equals("@STK_NAME@")) {
                                    if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrnTruncName)) {
                                        canSplitLine = true;
                                    }
                                    output = epbPosLine.structEpbPosLine.name;
                                } else if (varialbe.equals("@MODEL@")) {
                                    if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrnTruncName)) {
                                        canSplitLine = true;
                                    }
                                    output = epbPosLine.structEpbPosLine.model;
                                } else if (varialbe.equals("@MODEL+STK_NAME@")) {
                                    output = epbPosLine.structEpbPosLine.model + " " + epbPosLine.structEpbPosLine.name;
                                } else if (varialbe.equals("@STK_QTY@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.stkQty));
                                    } else {
                                        output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.stkQty) + "";
                                    }
                                    if (!epbPosLine.structEpbPosLine.lineType.equals("X") && !epbPosLine.structEpbPosLine.stkId.equals("")) {
                                        epbStructPrint.currentPageQty = epbStructPrint.currentPageQty.add(epbPosLine.structEpbPosLine.stkQty);
                                    }
                                    //For calc item count in receipt
                                    if (!"X".equals(epbPosLine.structEpbPosLine.lineType) 
                                            && epbPosLine.structEpbPosLine.stkId != null 
                                            && !"".equals(epbPosLine.structEpbPosLine.stkId) 
                                            && (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeCont) 
                                                || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId == null 
                                                || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId.trim().length() == 0 
                                                || !EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId.equals(epbPosLine.structEpbPosLine.stkId == null ? "" : epbPosLine.structEpbPosLine.stkId))
                                            && (!epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNoChangeId) || !"C".equals(epbPosLine.structEpbPosLine.stkId) && !"N".equals(epbPosLine.structEpbPosLine.stkId))
                                            &&(!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxCont) 
                                                || !epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxNoStkId))
                                            && (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeCont) 
                                                || !epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId))
                                            && (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRoundupCont) 
                                                || !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRoundupId))
                                            ) {
                                        epbStructPrint.totalQtyByReceipt = epbStructPrint.totalQtyByReceipt.add(EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.stkQty));
                                    }
                                } else if (varialbe.equals("@UOM_ID@")) {
                                    output = epbPosLine.structEpbPosLine.uomId;
                                } else if (varialbe.equals("@LIST_PRICE@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, epbPosLine.structEpbPosLine.listPrice);
                                    } else {
                                        output = epbPosLine.structEpbPosLine.listPrice + "";
                                    }
                                } else if (varialbe.equals("@DISC_CHR@")) {
                                    output = epbPosLine.structEpbPosLine.discChr;
                                } else if (varialbe.equals("@DISC_NUM@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, epbPosLine.structEpbPosLine.discNum);
                                    } else {
                                        output = epbPosLine.structEpbPosLine.discNum + "";
                                    }
                                } else if (varialbe.equals("@DISC_TYPE@")) {
                                    output = epbPosLine.structEpbPosLine.discType;
                                } else if (varialbe.equals("@DISC_NAME@")) {
                                    output = epbPosLine.structEpbPosLine.discName;
                                } else if (varialbe.equals("@NET_PRICE@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, epbPosLine.structEpbPosLine.netPrice);
                                    } else {
                                        output = epbPosLine.structEpbPosLine.netPrice + "";
                                    }
                                } else if (varialbe.equals("@NET_PRICE2@")) {
                                    boolean taxRefFlg = epbPosMas.taxRefNo != null && epbPosMas.taxRefNo.length() != 0;

                                    BigDecimal netPrice = Calculator.getHomeRoundedValue(epbPosSetting.orgId,
                                            epbPosLine.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) == 0
                                            ? BigDecimal.ZERO : (taxRefFlg
                                                    ? epbPosLine.structEpbPosLine.lineTotalNet
                                                    : epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax)).divide(epbPosLine.structEpbPosLine.stkQty, 6, BigDecimal.ROUND_HALF_UP));

                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, netPrice);
                                    } else {
                                        output = netPrice + "";
                                    }
                                } else if (varialbe.equals("@ORI_LIST_PRICE@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, epbPosLine.structEpbPosLine.oriListPrice);
                                    } else {
                                        output = epbPosLine.structEpbPosLine.oriListPrice + "";
                                    }
                                } else if (varialbe.equals("@ORI_DISC_CHR@")) {
                                    output = epbPosLine.structEpbPosLine.oriDiscChr;
                                } else if (varialbe.equals("@ORI_DISC_NUM@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, epbPosLine.structEpbPosLine.oriDiscNum);
                                    } else {
                                        output = epbPosLine.structEpbPosLine.oriDiscNum + "";
                                    }
                                } else if (varialbe.equals("@ORI_NET_PRICE@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, epbPosLine.structEpbPosLine.oriNetPrice);
                                    } else {
                                        output = epbPosLine.structEpbPosLine.oriNetPrice + "";
                                    }
                                } else if (varialbe.equals("@UNTAXED_PRICE@")) {
                                    BigDecimal netPrice = epbPosLine.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO
                                            : Calculator.getHomeRoundedValue(epbPosSetting.orgId,
                                            epbPosLine.structEpbPosLine.lineTotalNet.divide(epbPosLine.structEpbPosLine.stkQty, 6, BigDecimal.ROUND_HALF_UP));

                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, netPrice);
                                    } else {
                                        output = netPrice + "";
                                    }
                                } else if (varialbe.equals("@UNIT_DISCOUNT@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, epbPosLine.structEpbPosLine.listPrice.subtract(epbPosLine.structEpbPosLine.netPrice));
                                    } else {
                                        output = epbPosLine.structEpbPosLine.listPrice.subtract(epbPosLine.structEpbPosLine.netPrice) + "";
                                    }
                                } else if (varialbe.equals("@STKATTR1_ID@")) {
                                    output = epbPosLine.structEpbPosLine.stkattr1Id;
                                } else if (varialbe.equals("@STKATTR1@")) {
                                    output = epbPosLine.structEpbPosLine.stkattr1;
                                } else if (varialbe.equals("@STKATTR2_ID@")) {
                                    output = epbPosLine.structEpbPosLine.stkattr2Id;
                                } else if (varialbe.equals("@STKATTR2@")) {
                                    output = epbPosLine.structEpbPosLine.stkattr2;
                                } else if (varialbe.equals("@STKATTR3_ID@")) {
                                    output = epbPosLine.structEpbPosLine.stkattr3Id;
                                } else if (varialbe.equals("@STKATTR3@")) {
                                    output = epbPosLine.structEpbPosLine.stkattr3;
                                } else if (varialbe.equals("@STKATTR4_ID@")) {
                                    output = epbPosLine.structEpbPosLine.stkattr4Id;
                                } else if (varialbe.equals("@STKATTR4@")) {
                                    output = epbPosLine.structEpbPosLine.stkattr4;
                                } else if (varialbe.equals("@STKATTR5_ID@")) {
                                    output = epbPosLine.structEpbPosLine.stkattr5Id;
                                } else if (varialbe.equals("@STKATTR5@")) {
                                    output = epbPosLine.structEpbPosLine.stkattr5;
                                } else if (varialbe.equals("@BATCH_ID1@")) {
                                    output = epbPosLine.structEpbPosLine.batchId1;
                                } else if (varialbe.equals("@BATCH_ID2@")) {
                                    output = epbPosLine.structEpbPosLine.batchId2;
                                } else if (varialbe.equals("@BATCH_ID3@")) {
                                    output = epbPosLine.structEpbPosLine.batchId3;
                                } else if (varialbe.equals("@BATCH_ID4@")) {
                                    output = epbPosLine.structEpbPosLine.batchId4;
                                } else if (varialbe.equals("@SRN_ID@")) {
                                    output = epbPosLine.structEpbPosLine.srnId;
                                } else if (varialbe.equals("@MC_ID@")) {
                                    output = epbPosLine.structEpbPosLine.mcId;
                                } else if (varialbe.equals("@SUB_MC_ID@")) {
                                    output = epbPosLine.structEpbPosLine.subMcId;
                                } else if (varialbe.equals("@SUB_MC_REMARK@")) {
                                    output = epbPosLine.structEpbPosLine.subMcRemark;
                                } else if (varialbe.equals("@VIP_ID@")) {
                                    output = epbPosLine.structEpbPosLine.vipId == null ? "" : epbPosLine.structEpbPosLine.vipId;
                                } else if (varialbe.equals("@VIP_NAME@")) {
                                    output = epbPosMas.vipName == null ? "" : epbPosMas.vipName;
                                } else if (varialbe.equals("@CARD_NO@")) {
                                    output = epbPosMas.vipCardNo;
                                } else if (varialbe.equals("@EMP_ID1@")) {
                                    output = epbPosLine.structEpbPosLine.empId1 != null && !"".equals(epbPosLine.structEpbPosLine.empId1)
                                            ? epbPosLine.structEpbPosLine.empId1 : epbPosMas.empId1;
                                } else if (varialbe.equals("@EMP_NAME1@")) {
                                    output = epbPosLine.structEpbPosLine.empName1 != null && !"".equals(epbPosLine.structEpbPosLine.empName1)
                                            ? epbPosLine.structEpbPosLine.empName1 : epbPosMas.empName1;
                                } else if (varialbe.equals("@EMP_ID2@")) {
                                    output = epbPosLine.structEpbPosLine.empId2 != null && !"".equals(epbPosLine.structEpbPosLine.empId2)
                                            ? epbPosLine.structEpbPosLine.empId2 : epbPosMas.empId2;
                                } else if (varialbe.equals("@EMP_NAME2@")) {
                                    output = epbPosLine.structEpbPosLine.empName2 != null && !"".equals(epbPosLine.structEpbPosLine.empName2)
                                            ? epbPosLine.structEpbPosLine.empName2 : epbPosMas.empName2;
                                } else if (varialbe.equals("@EMP_NAME_LANG1@")) {
                                    output = EpbPosLogicEx.getEmpNameLang(epbPosLine.structEpbPosLine.empId1);
                                } else if (varialbe.equals("@EMP_NAME_LANG2@")) {
                                    output = EpbPosLogicEx.getEmpNameLang(epbPosLine.structEpbPosLine.empId2);
                                } else if (varialbe.equals("@VIP_DISCOUNT@")) {
                                    output = epbPosLine.structEpbPosLine.vipDisc + "";
                                } else if (varialbe.equals("@LINE_TOTAL@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotal));
                                    } else {
                                        output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotal) + "";
                                    }
                                } else if (varialbe.equals("@LINE_TOTAL_AFTDISC@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalAftDisc));
                                    } else {
                                        output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalAftDisc) + "";
                                    }
                                } else if (varialbe.equals("@LINE_TAX@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalTax));
                                    } else {
                                        output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalTax) + "";
                                    }
                                } else if (varialbe.equals("@LINE_TOTAL_NET@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalNet));
                                    } else {
                                        output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalNet) + "";
                                    }
                                } else if (varialbe.equals("@LINE_GRAND_TOTAL@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax)));
                                    } else {
                                        output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax)) + "";
                                    }
                                    epbStructPrint.currentPageGrandTotal = epbStructPrint.currentPageGrandTotal.add(epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax));
                                } else if (varialbe.equals("@LINE_TOTAL_DISC@")) {
                                    BigDecimal lineTotalDisc = epbPosLine.structEpbPosLine.lineTotal.subtract(epbPosLine.structEpbPosLine.lineTotalAftDisc);
                                    if (format != null && !format.equals("")) {
                                        output = lineTotalDisc.compareTo(BigDecimal.ZERO) == 0 ? "" : String.format(format, lineTotalDisc);
                                    } else {
                                        output = lineTotalDisc.compareTo(BigDecimal.ZERO) == 0 ? "" : lineTotalDisc + "";
                                    }
                                } else if (varialbe.equals("@DEPOSIT@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, epbPosLine.structEpbPosLine.deposit);
                                    } else {
                                        output = epbPosLine.structEpbPosLine.deposit + "";
                                    }
                                } else if (varialbe.equals("@LINE_BALANCE@")) {
                                    BigDecimal lineBalance = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax));
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, lineBalance);
                                    } else {
                                        output = lineBalance + "";
                                    }
                                } else if (varialbe.equals("@REMARK@")) {
                                    output = epbPosMas.remark == null ? "" : epbPosMas.remark;
                                } else if (varialbe.equals("@REF1@")) {
                                    output = epbPosLine.structEpbPosLine.ref1;
                                } else if (varialbe.equals("@REF2@")) {
                                    output = epbPosLine.structEpbPosLine.ref2;
                                } else if (varialbe.equals("@REF3@")) {
                                    output = epbPosLine.structEpbPosLine.ref3;
                                } else if (varialbe.equals("@REF4@")) {
                                    output = epbPosLine.structEpbPosLine.ref4;
                                } else if (varialbe.equals("@LINE_REMARK@")) {
                                    output = epbPosLine.structEpbPosLine.remark;
                                } else if (varialbe.equals("@STKATTR1_NAME@")) {
                                    if (epbPosLine.structEpbPosLine.stkId != null && !"".equals(epbPosLine.structEpbPosLine.stkId) && epbPosLine.structEpbPosLine.stkattr1 != null && !"".equals(epbPosLine.structEpbPosLine.stkattr1)) {
                                        StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STK_ID = ? AND STKATTR1 = ? ", Arrays.asList(new Object[]{epbPosLine.structEpbPosLine.stkId, epbPosLine.structEpbPosLine.stkattr1}));
                                        if (stkmasAttr1 != null) {
                                            output = stkmasAttr1.getName();
                                        } else {
                                            output = "";
                                        }
                                    } else {
                                        output = "";
                                    }
                                } else if (varialbe.equals("@STKATTR2_NAME@")) {
                                    if (epbPosLine.structEpbPosLine.stkId != null && !"".equals(epbPosLine.structEpbPosLine.stkId) && epbPosLine.structEpbPosLine.stkattr2 != null && !"".equals(epbPosLine.structEpbPosLine.stkattr2)) {
                                        StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 WHERE STK_ID = ? AND STKATTR2 = ?", Arrays.asList(new Object[]{epbPosLine.structEpbPosLine.stkId, epbPosLine.structEpbPosLine.stkattr2}));
                                        if (stkmasAttr2 != null) {
                                            output = stkmasAttr2.getName();
                                        } else {
                                            output = "";
                                        }
                                    } else {
                                        output = "";
                                    }
                                } else if (varialbe.equals("@STKATTR3_NAME@")) {
                                    if (epbPosLine.structEpbPosLine.stkattr3Id != null && !"".equals(epbPosLine.structEpbPosLine.stkattr3Id) && epbPosLine.structEpbPosLine.stkattr3 != null && !"".equals(epbPosLine.structEpbPosLine.stkattr3)) {
                                        Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3_ID = ? AND STKATTR3 = ? ", Arrays.asList(new Object[]{epbPosLine.structEpbPosLine.stkattr3Id, epbPosLine.structEpbPosLine.stkattr3}));
                                        if (stkattr3Dtl != null) {
                                            output = stkattr3Dtl.getName();
                                        } else {
                                            output = "";
                                        }
                                    } else {
                                        output = "";
                                    }
                                } else if (varialbe.equals("@STKATTR4_NAME@")) {
                                    if (epbPosLine.structEpbPosLine.stkattr4Id != null && !"".equals(epbPosLine.structEpbPosLine.stkattr4Id) && epbPosLine.structEpbPosLine.stkattr4 != null && !"".equals(epbPosLine.structEpbPosLine.stkattr4)) {
                                        Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4_ID = ? AND STKATTR4 = ? ", Arrays.asList(new Object[]{epbPosLine.structEpbPosLine.stkattr4Id, epbPosLine.structEpbPosLine.stkattr4}));
                                        if (stkattr4Dtl != null) {
                                            output = stkattr4Dtl.getName();
                                        } else {
                                            output = "";
                                        }
                                    } else {
                                        output = "";
                                    }
                                } else if (varialbe.equals("@STKATTR5_NAME@")) {
                                    if (epbPosLine.structEpbPosLine.stkattr5Id != null && !"".equals(epbPosLine.structEpbPosLine.stkattr5Id) && epbPosLine.structEpbPosLine.stkattr5 != null && !"".equals(epbPosLine.structEpbPosLine.stkattr5)) {
                                        Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5_ID = ? AND STKATTR5 = ? ", Arrays.asList(new Object[]{epbPosLine.structEpbPosLine.stkattr5Id, epbPosLine.structEpbPosLine.stkattr5}));
                                        if (stkattr5Dtl != null) {
                                            output = stkattr5Dtl.getName();
                                        } else {
                                            output = "";

                                        }
                                    } else {
                                        output = "";
                                    }
                                } else if (varialbe.equals("@HOLDDOC_LINE_MARK@")) {
                                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "B".equals(epbPosLine.structEpbPosLine.lineMark) ? "MSG_ID_71" : "MSG_ID_70", "B".equals(epbPosLine.structEpbPosLine.lineMark) ? "Re-use" : "Normal", null);
                                    output = epMsg.getMsg();
                                } else if (varialbe.equals("@TAX_CAT@")) {
                                    String taxCat = EpbPosCommonUtility.getTaxCat(epbPosLine.structEpbPosLine.taxId);
                                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "2".equals(taxCat) ? "MSG_ID_92" : "3".equals(taxCat) ? "MSG_ID_93" : "MSG_ID_91", "2".equals(taxCat) ? "Zero Tax" : "3".equals(taxCat) ? "" : "Tax", null);
                                    output = epMsg.getMsg();
                                } else {
                                    output = varialbe;
                                }
                                //to add the constant prefix and suffix
                                if ((const1 != null && !const1.equals("") || const2 != null && !const2.equals("")) && (output == null || output.equals("")) && !varialbe.equals("")) {
                                    output = "";
                                } else {
                                    output = const1 + output + const2;
                                }
                                if (printCommand == null || printCommand.equals("") || (output != null && !output.equals(""))) {
                                    //a long text that may be split is continued on extra lines
                                    if (canSplitLine && output.length() > lineLength) {
                                        String stkNameVariale = output;
                                        output = EpbPosStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");


                                        outputList = EpbPosStringParser.getOutputList(stkNameVariale, align, lineLength, breakFlg, fixedLength, 3);

                                    } else {
                                        output = EpbPosStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                                    }
                                }
                                line += output;
                            }
                            if (isNetPrint) {
                                socketWriter.println(line);
                                socketWriter.flush();
                            } else {
                                ioprint.write((line + "\r\n").getBytes());
                            }
                            if (outputList != null && !outputList.isEmpty()) {
                                for (String op : outputList) {
                                    if (isNetPrint) {
                                        socketWriter.println(op);
                                        socketWriter.flush();
                                    } else {
                                        ioprint.write((op + "\r\n").getBytes());
                                    }
                                }
                                outputList.clear();
                            }
                        }
                    }

                }
            }
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt sale detail page failed!");
            
            LOG.error("error printReceiptSaleDtlPage", ex);
            
            return false;
        }
    }

    public Boolean printReceiptSaleDtlPageWithCOMPrinter(OutputStream ioprint, String printmodelid, boolean isReprint, String refNo) {
        try {
            int lineCount = 0;
            if (ioprint == null) {
                return false;
            }
            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }
            String sql = "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'E' ORDER BY LINE_NO ";
            List<Vector> saleDtlLineNoList = EpbApplicationUtility.getResultList(sql, Arrays.asList(new Object[]{printmodelid}));
            if (saleDtlLineNoList == null || saleDtlLineNoList.isEmpty()) {
                return false;
            }

            for (int i = 0; i < epbPosLineList.size(); i++) {
                this.getPosLine(i);
                if (epbPosSetting.appSettingNoShowHeadDisc.equals("Y") && "M".equals(epbPosLine.structEpbPosLine.lineType) && (epbPosLine.structEpbPosLine.stkId == null || "".equals(epbPosLine.structEpbPosLine.stkId)) && epbPosLine.structEpbPosLine.stkQty.compareTo(new BigDecimal(-1)) == 0) {
                    continue;
                }
                if ("Y".equals(epbPosSetting.appSettingNoShowRoundupItem) && ("N".equals(epbPosLine.structEpbPosLine.lineType) || "C".equals(epbPosLine.structEpbPosLine.lineType)) && epbPosSetting.appSettingRoundupId != null && epbPosSetting.appSettingRoundupId.trim().length() != 0 && epbPosSetting.appSettingRoundupId.equals(epbPosLine.structEpbPosLine.stkId)) {
                    continue;
                }
                if (!EpbPosLogicEx.chkPrintStkItem(printmodelid, epbPosLine.structEpbPosLine.stkId)) {
                    continue;
                }
                if (EpbPosLogicEx.isServiceCharge(epbPosLine.structEpbPosLine.stkId, epbPosLine.structEpbPosLine.lineType)) {
                    continue;
                }
                if (refNo != null && !"".equals(refNo) && !refNo.equals(this.epbPosLine.structEpbPosLine.refNo)) {
                    continue;
                }
                for (int j = 0; j < saleDtlLineNoList.size(); j++) {

                    lineCount++;

                    Vector vector = saleDtlLineNoList.get(j);
                    BigDecimal lineNo = vector.get(0) == null ? null : new BigDecimal(vector.get(0).toString());
                    if (lineNo == null) {
                        continue;
                    }
                    sql = "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'E' AND LINE_NO = ? ORDER BY ORDER_NO";
                    List<Object> entityList = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, sql, Arrays.asList(new Object[]{printmodelid, lineNo}));
                    PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();

                    String line = "";
                    boolean isStkName = false;
                    String stkNameVariale = "";
                    String output = "";
                    int alignStart = 0;
                    List<String> outputList = new ArrayList<>();

                    if (lineCount < epbStructPrint.currentPageSaleDtlRowsFrom || lineCount > epbStructPrint.currentPageSaleDtlRowsTo) {
                        continue;
                    }
                    epbStructPrint.currentPagePrintRows++;
                    epbStructPrint.currentPagePrintSaleDtlRows++;

                    for (int k = 0; k < entityList.size(); k++) {

                        posprintmodeldtl = (PosPrintModelDtl) entityList.get(k);
                        String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                        String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                        String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                        String variable = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                        // "A\B": A without tax reference number, B with one
                        int intSlash = variable.indexOf("\\");
                        if (intSlash != -1) {
                            if (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")) {
                                variable = variable.substring(intSlash + 1, variable.length());
                            } else {
                                variable = variable.substring(0, intSlash);
                            }
                        }
                        String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                        Integer length = posprintmodeldtl.getLenth();
                        String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                        String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                        String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();

                        if (printCommand != null && !printCommand.equals("")) {
                            if ("B".equals(epbPosSetting.appSettingComtype)) {
                                line += EpbPosStringParser.getSplitAsciiString(printCommand, " ");
                            } else {
                                line += EpbPosStringParser.getSplitString(printCommand);
                            }
                        }

                        isStkName = false;
                        output = "";
                        alignStart += length;
                        if (variable.equals("@LINE_NO@")) {
                            output = epbPosLine.structEpbPosLine.lineNo + "";
                        } else if (variable.equals("@PLU_ID@")) {
                            output = epbPosLine.structEpbPosLine.pluId;
                        } else if (variable.equals("@STK_ID@")) {
                            output = epbPosLine.structEpbPosLine.stkId;
                        } else if (variable.equals("@STK_NAME@")) {
                            if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrnTruncName)) {
                                isStkName = true;
                            }
                            output = epbPosLine.structEpbPosLine.name;
                        } else if (variable.equals("@MODEL@")) {
                            if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrnTruncName)) {
                                isStkName = true;
                            }
                            output = epbPosLine.structEpbPosLine.model;
                        } else if (variable.equals("@MODEL+STK_NAME@")) {
                            output = epbPosLine.structEpbPosLine.model + " " + epbPosLine.structEpbPosLine.name;
                        } else if (variable.equals("@STK_QTY@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.stkQty));
                            } else {
                                output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.stkQty) + "";
                            }

                            if (!(epbPosLine.structEpbPosLine.lineType == null ? "" : epbPosLine.structEpbPosLine.lineType).equals("X")) {
                                if (epbPosLine.structEpbPosLine.stkId != null && !epbPosLine.structEpbPosLine.stkId.equals("")) {
                                    epbStructPrint.currentPageQty = epbStructPrint.currentPageQty.add(epbPosLine.structEpbPosLine.stkQty);
                                }
                            }
                            // total qty leaves out charge, no-change, service tax and roundup lines
                            if (!"X".equals(epbPosLine.structEpbPosLine.lineType) && epbPosLine.structEpbPosLine.stkId != null && !"".equals(epbPosLine.structEpbPosLine.stkId)
                                    && !("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeCont) && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId.trim().length() != 0 && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId.equals(epbPosLine.structEpbPosLine.stkId == null ? "" : epbPosLine.structEpbPosLine.stkId))
                                    && !(epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNoChangeId) && ("C".equals(epbPosLine.structEpbPosLine.stkId) || "N".equals(epbPosLine.structEpbPosLine.stkId)))
                                    && !("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxCont) && epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxNoStkId))
                                    && !("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeCont) && epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChargeId))
                                    && !("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRoundupCont) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRoundupId))) {
                                epbStructPrint.totalQtyByReceipt = epbStructPrint.totalQtyByReceipt.add(EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, this.epbPosLine.structEpbPosLine.stkQty));
                            }
                        } else if (variable.equals("@UOM_ID@")) {
                            output = epbPosLine.structEpbPosLine.uomId;
                        } else if (variable.equals("@LIST_PRICE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosLine.structEpbPosLine.listPrice);
                            } else {
                                output = epbPosLine.structEpbPosLine.listPrice + "";
                            }
                        } else if (variable.equals("@DISC_CHR@")) {
                            output = epbPosLine.structEpbPosLine.discChr;
                        } else if (variable.equals("@DISC_NUM@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosLine.structEpbPosLine.discNum);
                            } else {
                                output = epbPosLine.structEpbPosLine.discNum + "";
                            }
                        } else if (variable.equals("@DISC_TYPE@")) {
                            output = epbPosLine.structEpbPosLine.discType;
                        } else if (variable.equals("@DISC_NAME@")) {
                            output = epbPosLine.structEpbPosLine.discName;
                        } else if (variable.equals("@NET_PRICE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosLine.structEpbPosLine.netPrice);
                            } else {
                                output = epbPosLine.structEpbPosLine.netPrice + "";
                            }
                        } else if (variable.equals("@ORI_LIST_PRICE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosLine.structEpbPosLine.oriListPrice);
                            } else {
                                output = epbPosLine.structEpbPosLine.oriListPrice + "";
                            }
                        } else if (variable.equals("@ORI_DISC_CHR@")) {
                            output = epbPosLine.structEpbPosLine.oriDiscChr;
                        } else if (variable.equals("@ORI_DISC_NUM@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosLine.structEpbPosLine.oriDiscNum);
                            } else {
                                output = epbPosLine.structEpbPosLine.oriDiscNum + "";
                            }
                        } else if (variable.equals("@ORI_NET_PRICE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosLine.structEpbPosLine.oriNetPrice);
                            } else {
                                output = epbPosLine.structEpbPosLine.oriNetPrice + "";
                            }
                        } else if (variable.equals("@NET_PRICE2@")) {
                            boolean taxRefNo = epbPosMas.taxRefNo != null && epbPosMas.taxRefNo.length() != 0;
                            BigDecimal netPrice = epbPosLine.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO
                                    : (taxRefNo ? epbPosLine.structEpbPosLine.lineTotalNet : epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax)
                                    ).divide(epbPosLine.structEpbPosLine.stkQty, 6, 4);
                            netPrice = Calculator.getHomeRoundedValue(epbPosSetting.orgId, netPrice);
                            if (format != null && !format.equals("")) {
                                output = String.format(format, netPrice);
                            } else {
                                output = netPrice + "";
                            }
                        } else if (variable.equals("@UNTAXED_PRICE@")) {
                            BigDecimal netPrice = epbPosLine.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO
                                    : Calculator.getHomeRoundedValue(epbPosSetting.orgId, epbPosLine.structEpbPosLine.lineTotalNet.divide(epbPosLine.structEpbPosLine.stkQty, 6, 4));
                            if (format != null && !format.equals("")) {
                                output = String.format(format, netPrice);
                            } else {
                                output = netPrice + "";
                            }
                        } else if (variable.equals("@UNIT_DISCOUNT@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosLine.structEpbPosLine.listPrice.subtract(epbPosLine.structEpbPosLine.netPrice));
                            } else {
                                output = (epbPosLine.structEpbPosLine.listPrice.subtract(epbPosLine.structEpbPosLine.netPrice)) + "";
                            }
                        } else if (variable.equals("@STKATTR1_ID@")) {
                            output = epbPosLine.structEpbPosLine.stkattr1Id;
                        } else if (variable.equals("@STKATTR1@")) {
                            output = epbPosLine.structEpbPosLine.stkattr1;
                        } else if (variable.equals("@STKATTR2_ID@")) {
                            output = epbPosLine.structEpbPosLine.stkattr2Id;
                        } else if (variable.equals("@STKATTR2@")) {
                            output = epbPosLine.structEpbPosLine.stkattr2;
                        } else if (variable.equals("@STKATTR3_ID@")) {
                            output = epbPosLine.structEpbPosLine.stkattr3Id;
                        } else if (variable.equals("@STKATTR3@")) {
                            output = epbPosLine.structEpbPosLine.stkattr3;
                        } else if (variable.equals("@STKATTR4_ID@")) {
                            output = epbPosLine.structEpbPosLine.stkattr4Id;
                        } else if (variable.equals("@STKATTR4@")) {
                            output = epbPosLine.structEpbPosLine.stkattr4;
                        } else if (variable.equals("@STKATTR5_ID@")) {
                            output = epbPosLine.structEpbPosLine.stkattr5Id;
                        } else if (variable.equals("@STKATTR5@")) {
                            output = epbPosLine.structEpbPosLine.stkattr5;
                        } else if (variable.equals("@BATCH_ID1@")) {
                            output = epbPosLine.structEpbPosLine.batchId1;
                        } else if (variable.equals("@BATCH_ID2@")) {
                            output = this.epbPosLine.structEpbPosLine.batchId2;
                        } else if (variable.equals("@BATCH_ID3@")) {
                            output = epbPosLine.structEpbPosLine.batchId3;
                        } else if (variable.equals("@BATCH_ID4@")) {
                            output = epbPosLine.structEpbPosLine.batchId4;
                        } else if (variable.equals("@SRN_ID@")) {
                            output = epbPosLine.structEpbPosLine.srnId;
                        } else if (variable.equals("@MC_ID@")) {
                            output = epbPosLine.structEpbPosLine.mcId;
                        } else if (variable.equals("@SUB_MC_ID@")) {
                            output = epbPosLine.structEpbPosLine.subMcId;
                        } else if (variable.equals("@SUB_MC_REMARK@")) {
                            output = epbPosLine.structEpbPosLine.subMcRemark;
                        } else if (variable.equals("@VIP_ID@")) {
                            output = epbPosLine.structEpbPosLine.vipId == null ? "" : epbPosLine.structEpbPosLine.vipId;
                        } else if (variable.equals("@VIP_NAME@")) {
                            output = epbPosMas.vipName == null ? "" : epbPosMas.vipName;
                        } else if (variable.equals("@CARD_NO@")) {
                            output = epbPosMas.vipCardNo;
                        } else if (variable.equals("@EMP_ID1@")) {
                            output = epbPosLine.structEpbPosLine.empId1 != null && !"".equals(epbPosLine.structEpbPosLine.empId1) ? epbPosLine.structEpbPosLine.empId1 : epbPosMas.empId1;
                        } else if (variable.equals("@EMP_NAME1@")) {
                            output = epbPosLine.structEpbPosLine.empName1 != null && !"".equals(epbPosLine.structEpbPosLine.empName1) ? epbPosLine.structEpbPosLine.empName1 : epbPosMas.empName1;
                        } else if (variable.equals("@EMP_ID2@")) {
                            output = epbPosLine.structEpbPosLine.empId2 != null && !"".equals(this.epbPosLine.structEpbPosLine.empId2) ? this.epbPosLine.structEpbPosLine.empId2 : this.epbPosMas.empId2;
                        } else if (variable.equals("@EMP_NAME2@")) {
                            output = epbPosLine.structEpbPosLine.empName2 != null && !"".equals(epbPosLine.structEpbPosLine.empName2) ? epbPosLine.structEpbPosLine.empName2 : epbPosMas.empName2;
                        } else if (variable.equals("@EMP_NAME_LANG1@")) {
                            output = EpbPosLogicEx.getEmpNameLang(epbPosLine.structEpbPosLine.empId1);
                        } else if (variable.equals("@EMP_NAME_LANG2@")) {
                            output = EpbPosLogicEx.getEmpNameLang(epbPosLine.structEpbPosLine.empId2);
                        } else if (variable.equals("@VIP_DISCOUNT@")) {
                            output = epbPosLine.structEpbPosLine.vipDisc + "";
                        } else if (variable.equals("@LINE_TOTAL@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotal));
                            } else {
                                output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotal) + "";
                            }
                        } else if (variable.equals("@LINE_TOTAL_AFTDISC@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalAftDisc));
                            } else {
                                output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalAftDisc) + "";
                            }
                        } else if (variable.equals("@LINE_TAX@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalTax));
                            } else {
                                output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalTax) + "";
                            }
                        } else if (variable.equals("@LINE_TOTAL_NET@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalNet));
                            } else {
                                output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalNet) + "";
                            }
                        } else if (variable.equals("@LINE_GRAND_TOTAL@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax)));
                            } else {
                                output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax)) + "";
                            }
                            epbStructPrint.currentPageGrandTotal = epbStructPrint.currentPageGrandTotal.add(epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax));
                        } else if (variable.equals("@LINE_TOTAL_DISC@")) {
                            BigDecimal lineDiff = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotal.subtract(epbPosLine.structEpbPosLine.lineTotalAftDisc));
                            if (format != null && !format.equals("")) {
                                output = lineDiff.compareTo(BigDecimal.ZERO) == 0 ? "" : String.format(format, lineDiff);
                            } else {
                                output = lineDiff.compareTo(BigDecimal.ZERO) == 0 ? "" : lineDiff + "";
                            }
                        } else if (variable.equals("@DEPOSIT@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosLine.structEpbPosLine.deposit);
                            } else {
                                output = epbPosLine.structEpbPosLine.deposit + "";
                            }
                        } else if (variable.equals("@LINE_BALANCE@")) {
                            BigDecimal lineBalance = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax));
                            if (format != null && !format.equals("")) {
                                output = String.format(format, lineBalance);
                            } else {
                                output = lineBalance + "";
                            }
                        } else if (variable.equals("@REMARK@")) {
                            output = epbPosMas.remark == null ? "" : epbPosMas.remark;
                        } else if (variable.equals("@REF1@")) {
                            output = epbPosLine.structEpbPosLine.ref1;
                        } else if (variable.equals("@REF2@")) {
                            output = this.epbPosLine.structEpbPosLine.ref2;
                        } else if (variable.equals("@REF3@")) {
                            output = epbPosLine.structEpbPosLine.ref3;
                        } else if (variable.equals("@REF4@")) {
                            output = epbPosLine.structEpbPosLine.ref4;
                        } else if (variable.equals("@LINE_REMARK@")) {
                            output = epbPosLine.structEpbPosLine.remark;
                        } else if (variable.equals("@STKATTR1_NAME@")) {
                            if (epbPosLine.structEpbPosLine.stkId == null || "".equals(epbPosLine.structEpbPosLine.stkId)
                                    || epbPosLine.structEpbPosLine.stkattr1 == null || "".equals(this.epbPosLine.structEpbPosLine.stkattr1)) {
                                output = "";
                            } else {
                                StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class,
                                        "SELECT * FROM STKMAS_ATTR1 WHERE STK_ID = ? AND STKATTR1 = ? ",
                                        Arrays.asList(new Object[]{this.epbPosLine.structEpbPosLine.stkId, epbPosLine.structEpbPosLine.stkattr1}));
                                if (stkmasAttr1 == null) {
                                    output = "";
                                } else {
                                    output = stkmasAttr1.getName();
                                }
                            }

                        } else if (variable.equals("@STKATTR2_NAME@")) {
                            if (epbPosLine.structEpbPosLine.stkId == null || "".equals(epbPosLine.structEpbPosLine.stkId)
                                    || epbPosLine.structEpbPosLine.stkattr2 == null || "".equals(epbPosLine.structEpbPosLine.stkattr2)) {
                                output = "";
                            } else {
                                StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class,
                                        "SELECT * FROM STKMAS_ATTR2 WHERE STK_ID = ? AND STKATTR2 = ?",
                                        Arrays.asList(new Object[]{epbPosLine.structEpbPosLine.stkId, epbPosLine.structEpbPosLine.stkattr2}));
                                if (stkmasAttr2 == null) {
                                    output = "";
                                } else {
                                    output = stkmasAttr2.getName();
                                }
                            }

                        } else if (variable.equals("@STKATTR3_NAME@")) {
                            if (epbPosLine.structEpbPosLine.stkattr3Id == null || "".equals(this.epbPosLine.structEpbPosLine.stkattr3Id)
                                    || epbPosLine.structEpbPosLine.stkattr3 == null || "".equals(epbPosLine.structEpbPosLine.stkattr3)) {
                                output = "";
                            } else {
                                Stkattr3Dtl stkattrDtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class,
                                        "SELECT * FROM STKATTR3_DTL WHERE STKATTR3_ID = ? AND STKATTR3 = ? ",
                                        Arrays.asList(new Object[]{epbPosLine.structEpbPosLine.stkattr3Id, epbPosLine.structEpbPosLine.stkattr3}));
                                if (stkattrDtl == null) {
                                    output = "";
                                } else {
                                    output = stkattrDtl.getName();
                                }
                            }
                        } else if (variable.equals("@STKATTR4_NAME@")) {
                            if (this.epbPosLine.structEpbPosLine.stkattr4Id == null || "".equals(this.epbPosLine.structEpbPosLine.stkattr4Id)
                                    || this.epbPosLine.structEpbPosLine.stkattr4 == null || "".equals(epbPosLine.structEpbPosLine.stkattr4)) {
                                output = "";
                            } else {
                                Stkattr4Dtl stkattrDtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class,
                                        "SELECT * FROM STKATTR4_DTL WHERE STKATTR4_ID = ? AND STKATTR4 = ? ",
                                        Arrays.asList(new Object[]{epbPosLine.structEpbPosLine.stkattr4Id, epbPosLine.structEpbPosLine.stkattr4}));
                                if (stkattrDtl == null) {
                                    output = "";
                                } else {
                                    output = stkattrDtl.getName();
                                }
                            }
                        } else if (variable.equals("@STKATTR5_NAME@")) {
                            if (this.epbPosLine.structEpbPosLine.stkattr5Id == null || "".equals(epbPosLine.structEpbPosLine.stkattr5Id)
                                    || epbPosLine.structEpbPosLine.stkattr5 == null || "".equals(epbPosLine.structEpbPosLine.stkattr5)) {
                                output = "";
                            } else {
                                Stkattr5Dtl stkattrDtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class,
                                        "SELECT * FROM STKATTR5_DTL WHERE STKATTR5_ID = ? AND STKATTR5 = ? ",
                                        Arrays.asList(new Object[]{epbPosLine.structEpbPosLine.stkattr5Id, epbPosLine.structEpbPosLine.stkattr5}));
                                if (stkattrDtl == null) {
                                    output = "";
                                } else {
                                    output = stkattrDtl.getName();
                                }
                            }
                        } else if (variable.equals("@HOLDDOC_LINE_MARK@")) {
                            EpMsg msg = EpbCommonQueryUtility.getMessage(
                                    EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(),
                                    "B".equals(this.epbPosLine.structEpbPosLine.lineMark) ? "MSG_ID_71" : "MSG_ID_70",
                                    "B".equals(this.epbPosLine.structEpbPosLine.lineMark) ? "Re-use" : "Normal", null);
                            output = msg.getMsg();
                        } else if (variable.equals("@TAX_CAT@")) {
                            String taxCat = EpbPosCommonUtility.getTaxCat(epbPosLine.structEpbPosLine.taxId);
                            EpMsg msg = EpbCommonQueryUtility.getMessage(
                                    EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(),
                                    "2".equals(taxCat) ? "MSG_ID_92" : ("3".equals(taxCat) ? "MSG_ID_93" : "MSG_ID_91"),
                                    "2".equals(taxCat) ? "Zero Tax" : ("3".equals(taxCat) ? "" : "Tax"), null);
                            output = msg.getMsg();
                        } else {
                            output = variable;
                        }
                        if (((const1 != null && !const1.equals("")) || (const2 != null && !const2.equals(""))) && (output == null || output.equals("")) && variable != null && !variable.equals("")) {
                            output = "";
                        } else {
                            output = const1 + output + const2;
                        }
                        if (printCommand != null && !printCommand.equals("")) {
                            if (output != null && !output.equals("")) {
                                if (isStkName && output.length() > length) {
                                    stkNameVariale = output;
                                    output = EpbPosStringParser.setStringAlignment(output, align, length, breakFlg, "Y");
                                    outputList = EpbPosStringParser.getOutputList(stkNameVariale, align, length, breakFlg, alignStart, 3);
                                } else {
                                    output = EpbPosStringParser.setStringAlignment(output, align, length, breakFlg, "Y");
                                }
                            }
                        } else {
                            if (isStkName && output.length() > length) {
                                stkNameVariale = output;
                                output = EpbPosStringParser.setStringAlignment(output, align, length, breakFlg, "Y");
                                outputList = EpbPosStringParser.getOutputList(stkNameVariale, align, length, breakFlg, alignStart, 3);
                            } else {
                                output = EpbPosStringParser.setStringAlignment(output, align, length, breakFlg, "Y");
                            }
                        }
                        line += output;
                    }
                    ioprint.write((line + "\r\n").getBytes());
                    if (outputList != null && !outputList.isEmpty()) {
                        for (String op : outputList) {
                            ioprint.write((op + "\r\n").getBytes());
                        }
                        outputList.clear();
                    }
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt sale detail page failed!");
            LOG.error("error printReceiptSaleDtlPageWithCOMPrinter", ex);
            return false;
        }
        return true;
    }

    /**
     * Prints the payment lines of the receipt, one block per payment, to either
     * the socket writer (network printer) or the file output stream.
     */
    public Boolean printReceiptPay(FileOutputStream ioprint, String printmodelid, Boolean isNetPrint, PrintWriter socketWriter, boolean isReprint) {
        try {

            String ls_sql = "";
            BigDecimal lineno = null;

            String printcommand = "";
            String const1 = "";
            String const2 = "";
            String variable = "";
            String description = "";
            String format = "";
            Integer length = 0;
            String align = "";
            String breakFlg = "";
            String fillblankFlg = "";
            String output = "";
            String line = "";
            boolean isSkip = false;

            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }

            List<Vector> ls_lineno;
            Vector mList;

            ls_sql = "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL "
                    + "WHERE PRINTMODEL_ID = ? AND TYPE = 'L' "
                    + ((epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")) ? " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')" : " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')")
                    + " ORDER BY LINE_NO ";
            ls_lineno = EpbApplicationUtility.getResultList(ls_sql, Arrays.asList(new Object[]{printmodelid}));
            if (ls_lineno == null || ls_lineno.isEmpty()) {
                return false;
            }

            List<Object> listDtl;
            PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();
            for (int k = 0; k < this.epbPosPayList.size(); k++) {
                this.getPosPay(k);
                for (int i = 0; i < ls_lineno.size(); i++) {
                    mList = (Vector) ls_lineno.get(i);
                    lineno = mList.get(0) == null ? null : new BigDecimal(mList.get(0).toString());
                    if (lineno != null) {

                        ls_sql = "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L' AND LINE_NO = ? "
                                + ((epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")) ? " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')" : " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')")
                                + " ORDER BY ORDER_NO";
                        listDtl = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, ls_sql, Arrays.asList(new Object[]{printmodelid, lineno}));
                        line = "";
                        isSkip = false;

                        for (int j = 0; j < listDtl.size(); j++) {
                            isSkip = false;
                            posprintmodeldtl = (PosPrintModelDtl) listDtl.get(j);
                            printcommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                            const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                            const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                            variable = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();

                            // "a\b": the part after the backslash applies when a tax reference number is set
                            int tmp_index = variable.indexOf("\\");
                            if (tmp_index != -1) {
                                if (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")) {
                                    variable = variable.substring(tmp_index + 1, variable.length());
                                } else {
                                    variable = variable.substring(0, tmp_index);
                                }
                            }

                            description = posprintmodeldtl.getDescription() == null ? "" : posprintmodeldtl.getDescription();
                            if (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")) {
                                if (description != null && description.equals("VALH(TAX_REF_NO)")) {
                                    continue;
                                }
                            } else {
                                if (description != null && description.equals("NVLH(TAX_REF_NO)")) {
                                    continue;
                                }
                            }
                            format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                            length = posprintmodeldtl.getLenth();
                            align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                            breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                            fillblankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();

                            if (printcommand != null && !printcommand.equals("")) {
                                if ("B".equals(epbPosSetting.appSettingComtype)) {
                                    line += EpbPosStringParser.getSplitAsciiString(printcommand, " ");
                                } else {
                                    line += EpbPosStringParser.getSplitString(printcommand);
                                }
                            }
                            output = "";
                            if (variable.equals("@LINE_NO@")) {
                                output = this.epbPosPay.structPosPay.lineNo + "";
                            } else if (variable.equals("@PM_ID@")) {
                                output = this.epbPosPay.structPosPay.pmId + "";
                            } else if (variable.equals("@PM_NAME@")) {
                                output = this.epbPosPay.structPosPay.name;
                            } else if (variable.equals("@SUB_PM_ID@")) {
                                output = this.epbPosPay.structPosPay.subPmId + "";
                            } else if (variable.equals("@SUB_PM_NAME@")) {
                                output = EpbPosLogicEx.getSubPmName(this.epbPosPay.structPosPay.subPmId);
                            } else if (variable.equals("@PAY_CURR_ID@")) {
                                output = this.epbPosPay.structPosPay.payCurrId;
                            } else if (variable.equals("@PAY_CURR_RATE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbPosPay.structPosPay.payCurrRate);
                                } else {
                                    output = this.epbPosPay.structPosPay.payCurrRate + "";
                                }
                            } else if (variable.equals("@PAY_CURR_MONEY@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, this.epbPosPay.structPosPay.payCurrMoney));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, this.epbPosPay.structPosPay.payCurrMoney) + "";
                                }
                            } else if (variable.equals("@PAY_MONEY@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, this.epbPosPay.structPosPay.payReceive.subtract(this.epbPosPay.structPosPay.payChange)));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, this.epbPosPay.structPosPay.payReceive.subtract(this.epbPosPay.structPosPay.payChange)) + "";
                                }
                            } else if (variable.equals("@PAY_RECEIVE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, this.epbPosPay.structPosPay.payReceive));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, this.epbPosPay.structPosPay.payReceive) + "";
                                }
                            } else if (variable.equals("@PAY_CHANGE@")) {
                                if (this.epbPosPay.structPosPay.changeFlg.equals("N")) {
                                    continue;
                                }
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbPosPay.structPosPay.payChange);
                                } else {
                                    output = this.epbPosPay.structPosPay.payChange + "";
                                }
                            } else if (variable.equals("@ROUND_AMT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.RoundAmt));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.RoundAmt) + "";
                                }
                            } else if (variable.equals("@PAY_REF@")) {
                                output = EpbPosLogicEx.getPrintPayRef();
                            } else if (variable.equals("@PAY_REF2@")) {
                                output = EpbPosLogicEx.getPrintPayRef2();
                            } else if (variable.equals("@PP_BAL_AMT_OL@")) {
                                String ppCardNo = this.epbPosPay.structPosPay.payRef;
                                if (ppCardNo != null && !ppCardNo.equals("") && EpbPosLogicEx.isPpCard(this.epbPosPay.structPosPay.pmId)) {
                                    boolean isUploaded = EpbPosLogicEx.chkDocUploaded(epbPosMas.docId);
                                    BigDecimal tmpPpCardAmt = EpbPosLogicEx.getPpCardBalAmtOL(ppCardNo);
                                    BigDecimal ppCardAmt = tmpPpCardAmt == null ? null : (isUploaded ? tmpPpCardAmt : tmpPpCardAmt.subtract(this.epbPosPay.structPosPay.payCurrMoney));
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, ppCardAmt);
                                    } else {
                                        output = ppCardAmt + "";
                                    }
                                }
                            } else if (variable.equals("@REMARK@")) {
                                output = epbPosMas.remark == null ? "" : epbPosMas.remark;
                            } else {
                                output = variable;
                            }
                            if ((const1 != null && !const1.equals("") || const2 != null && !const2.equals(""))
                                    && (output == null || output.equals("")) && variable != null && !variable.equals("")) {
                                output = "";
                            } else {
                                output = const1 + output + const2;
                            }
                            if (printcommand == null || printcommand.equals("") || output != null && !output.equals("")) {
                                output = EpbPosStringParser.setStringAlignment(output, align, length, breakFlg, "Y");
                            }

                            line += output;
                        }

                        if (!isSkip) {
                            if (isNetPrint) {
                                socketWriter.println(line);
                                socketWriter.flush();
                            } else {
                                ioprint.write((line + "\r\n").getBytes());
                            }
                        }
                    }
                }
            }

            return true;
        } catch (Throwable th) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, th);
            EpbExceptionMessenger.showExceptionMessage(th);
            EpbSimpleMessenger.showSimpleMessage("Print receipt payment failed!");
            LOG.error("error printReceiptPay", th);
        }
        return false;
    }

    /**
     * Prints the payment lines of the receipt, one block per payment, to a COM port printer stream.
     */
    public Boolean printReceiptPayWithCOMPrinter(OutputStream ioprint, String printmodelid, boolean isReprint) {
        try {

            String ls_sql = "";
            BigDecimal lineno = null;

            String printcommand = "";
            String const1 = "";
            String const2 = "";
            String variable = "";
            String description = "";
            String format = "";
            Integer length = 0;
            String align = "";
            String breakFlg = "";
            String fillblankFlg = "";
            String output = "";
            String line = "";
            boolean isSkip = false;

            if (ioprint == null) {
                return false;
            }

            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }

            List<Vector> ls_lineno;
            Vector mList;

            ls_sql = "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL "
                    + "WHERE PRINTMODEL_ID = ? AND TYPE = 'L' "
                    + ((epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")) ? " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')" : " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')")
                    + " ORDER BY LINE_NO ";
            ls_lineno = EpbApplicationUtility.getResultList(ls_sql, Arrays.asList(new Object[]{printmodelid}));
            if (ls_lineno == null || ls_lineno.isEmpty()) {
                return false;
            }

            List<Object> listDtl;
            PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();
            for (int k = 0; k < this.epbPosPayList.size(); k++) {
                this.getPosPay(k);
                for (int i = 0; i < ls_lineno.size(); i++) {
                    mList = (Vector) ls_lineno.get(i);
                    lineno = mList.get(0) == null ? null : new BigDecimal(mList.get(0).toString());
                    if (lineno != null) {

                        ls_sql = "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L' AND LINE_NO = ? "
                                + ((epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")) ? " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')" : " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')")
                                + " ORDER BY ORDER_NO";
                        listDtl = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, ls_sql, Arrays.asList(new Object[]{printmodelid, lineno}));
                        line = "";
                        isSkip = false;

                        for (int j = 0; j < listDtl.size(); j++) {
                            isSkip = false;
                            posprintmodeldtl = (PosPrintModelDtl) listDtl.get(j);
                            printcommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                            const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                            const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                            variable = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                            // "a\b": the part after the backslash applies when a tax reference number is set
                            int tmp_index = variable.indexOf("\\");
                            if (tmp_index != -1) {
                                if (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")) {
                                    variable = variable.substring(tmp_index + 1, variable.length());
                                } else {
                                    variable = variable.substring(0, tmp_index);
                                }
                            }

                            description = posprintmodeldtl.getDescription() == null ? "" : posprintmodeldtl.getDescription();
                            if (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")) {
                                if (description != null && description.equals("VALH(TAX_REF_NO)")) {
                                    continue;
                                }
                            } else {
                                if (description != null && description.equals("NVLH(TAX_REF_NO)")) {
                                    continue;
                                }
                            }
                            format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                            length = posprintmodeldtl.getLenth();
                            align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                            breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                            fillblankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();
                            if (printcommand != null && !printcommand.equals("")) {
                                if ("B".equals(epbPosSetting.appSettingComtype)) {
                                    line += EpbPosStringParser.getSplitAsciiString(printcommand, " ");
                                } else {
                                    line += EpbPosStringParser.getSplitString(printcommand);
                                }
                            }
                            output = "";
                            if (variable.equals("@LINE_NO@")) {
                                output = this.epbPosPay.structPosPay.lineNo + "";
                            } else if (variable.equals("@PM_ID@")) {
                                output = this.epbPosPay.structPosPay.pmId + "";
                            } else if (variable.equals("@PM_NAME@")) {
                                output = this.epbPosPay.structPosPay.name;
                            } else if (variable.equals("@SUB_PM_ID@")) {
                                output = this.epbPosPay.structPosPay.subPmId + "";
                            } else if (variable.equals("@SUB_PM_NAME@")) {
                                output = EpbPosLogicEx.getSubPmName(this.epbPosPay.structPosPay.subPmId);
                            } else if (variable.equals("@PAY_CURR_ID@")) {
                                output = this.epbPosPay.structPosPay.payCurrId;
                            } else if (variable.equals("@PAY_CURR_RATE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, this.epbPosPay.structPosPay.payCurrRate);
                                } else {
                                    output = this.epbPosPay.structPosPay.payCurrRate + "";
                                }
                            } else if (variable.equals("@PAY_CURR_MONEY@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, this.epbPosPay.structPosPay.payCurrMoney));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, this.epbPosPay.structPosPay.payCurrMoney) + "";
                                }
                            } else if (variable.equals("@PAY_MONEY@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, this.epbPosPay.structPosPay.payReceive.subtract(this.epbPosPay.structPosPay.payChange)));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, this.epbPosPay.structPosPay.payReceive.subtract(this.epbPosPay.structPosPay.payChange)) + "";
                                }
                            } else if (variable.equals("@PAY_RECEIVE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, this.epbPosPay.structPosPay.payReceive));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, this.epbPosPay.structPosPay.payReceive) + "";
                                }
                            } else if (variable.equals("@PAY_CHANGE@")) {
                                if (this.epbPosPay.structPosPay.changeFlg.equals("N")) {
                                    isSkip = true;
                                    continue;
                                }
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, this.epbPosPay.structPosPay.payChange));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, this.epbPosPay.structPosPay.payChange) + "";
                                }
                            } else if (variable.equals("@ROUND_AMT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.RoundAmt));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosMas.RoundAmt) + "";
                                }
                            } else if (variable.equals("@PAY_REF@")) {
                                output = EpbPosLogicEx.getPrintPayRef();
                            } else if (variable.equals("@PAY_REF2@")) {
                                output = EpbPosLogicEx.getPrintPayRef2();
                            } else if (variable.equals("@PP_BAL_AMT_OL@")) {
                                String ppCardNo = this.epbPosPay.structPosPay.payRef;
                                if (ppCardNo != null && !ppCardNo.equals("") && EpbPosLogicEx.isPpCard(this.epbPosPay.structPosPay.pmId)) {
                                    boolean isUploaded = EpbPosLogicEx.chkDocUploaded(epbPosMas.docId);
                                    BigDecimal tmpPpCardAmt = EpbPosLogicEx.getPpCardBalAmtOL(ppCardNo);
                                    BigDecimal ppCardAmt = tmpPpCardAmt == null ? null : (isUploaded ? tmpPpCardAmt : tmpPpCardAmt.subtract(this.epbPosPay.structPosPay.payCurrMoney));
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, ppCardAmt);
                                    } else {
                                        output = ppCardAmt + "";
                                    }
                                }
                            } else if (variable.equals("@REMARK@")) {
                                output = epbPosMas.remark == null ? "" : epbPosMas.remark;
                            } else {
                                output = variable;
                            }
                            if ((const1 != null && !const1.equals("") || const2 != null && !const2.equals(""))
                                    && (output == null || output.equals("")) && variable != null && !variable.equals("")) {
                                output = "";
                            } else {
                                output = const1 + output + const2;
                            }
                            if (printcommand == null || printcommand.equals("") || output != null && !output.equals("")) {
                                output = EpbPosStringParser.setStringAlignment(output, align, length, breakFlg, "Y");
                            }
                            line += output;
                        }

                        if (!isSkip) {
                            ioprint.write((line + "\r\n").getBytes());
                        }
                    }
                }
            }

            return true;
        } catch (Throwable th) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, th);
            EpbExceptionMessenger.showExceptionMessage(th);
            EpbSimpleMessenger.showSimpleMessage("Print receipt payment failed!");
            LOG.error("error printReceiptPayWithCOMPrinter", th);
        }
        return false;
    }

    public Boolean printReceiptPayPage(FileOutputStream ioprint, String printmodelid, Boolean isNetPrint, PrintWriter socketWriter, boolean isReprint) {
        try {
            String sql = "";
            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }
            sql = "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L' "
                    + (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("") ? " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')" : " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')")
                    + "ORDER BY LINE_NO ";
            List<Vector> lineNoList = EpbApplicationUtility.getResultList(sql, Arrays.asList(new Object[]{printmodelid}));
            if (lineNoList == null || lineNoList.isEmpty()) {
                return false;
            }
            for (int i = 0; i < epbPosPayList.size(); i++) {
                getPosPay(i);
                for (int j = 0; j < lineNoList.size(); j++) {
                    epbStructPrint.currentPagePrintRows++;
                    Vector lineNoRow = lineNoList.get(j);
                    BigDecimal lineNo = lineNoRow.get(0) == null ? null : new BigDecimal(lineNoRow.get(0).toString());
                    sql = "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L' AND LINE_NO = ? "
                            + (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("") ? " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')" : " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')")
                            + " ORDER BY ORDER_NO";
                    List<Object> dtlList = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, sql, Arrays.asList(new Object[]{printmodelid, lineNo}));
                    PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();
                    String line = "";
                    boolean skipPrintLine = false;
                    for (int k = 0; k < dtlList.size(); k++) {
                        skipPrintLine = false;
                        posprintmodeldtl = (PosPrintModelDtl) dtlList.get(k);
                        String print_command = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                        String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                        String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                        String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                        // a backslash separates the variable used with a tax ref no (after it) from the one used without (before it)
                        int signIndex = varialbe.indexOf("\\");
                        if (signIndex != -1) {
                            varialbe = epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("") ? varialbe.substring(signIndex + 1, varialbe.length()) : varialbe.substring(0, signIndex);
                        }
                        String description = posprintmodeldtl.getDescription() == null ? "" : posprintmodeldtl.getDescription();
                        if (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("") ? (description == null || (description != null && !description.equals("VALH(TAX_REF_NO)"))) : (description == null || (description != null && !description.equals("NVLH(TAX_REF_NO)")))) {
                            String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                            Integer lenth = posprintmodeldtl.getLenth();
                            String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                            String breakflg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                            String fillblankflg = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();
                            if (print_command != null && !print_command.equals("")) {
                                if ("B".equals(epbPosSetting.appSettingComtype)) {
                                    line += EpbPosStringParser.getSplitAsciiString(print_command, " ");
                                } else {
                                    line += EpbPosStringParser.getSplitString(print_command);
                                }
                            }
                            String output = "";
                            if (varialbe.equals("@LINE_NO@")) {
                                output = epbPosPay.structPosPay.lineNo + "";
                            } else if (varialbe.equals("@PM_ID@")) {
                                output = epbPosPay.structPosPay.pmId + "";
                            } else if (varialbe.equals("@PM_NAME@")) {
                                output = epbPosPay.structPosPay.name;
                            } else if (varialbe.equals("@SUB_PM_ID@")) {
                                output = epbPosPay.structPosPay.subPmId + "";
                            } else if (varialbe.equals("@SUB_PM_NAME@")) {
                                // NAME CORRESPONDING TO SUB_PM_ID
                                output = EpbPosLogicEx.getSubPmName(epbPosPay.structPosPay.subPmId);
                            } else if (varialbe.equals("@PAY_CURR_ID@")) {
                                output = epbPosPay.structPosPay.payCurrId;
                            } else if (varialbe.equals("@PAY_CURR_RATE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, epbPosPay.structPosPay.payCurrRate);
                                } else {
                                    output = epbPosPay.structPosPay.payCurrRate + "";
                                }
                            } else if (varialbe.equals("@PAY_CURR_MONEY@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.payCurrMoney));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.payCurrMoney) + "";
                                }
                            } else if (varialbe.equals("@PAY_MONEY@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.payReceive.subtract(epbPosPay.structPosPay.payChange)));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.payReceive.subtract(epbPosPay.structPosPay.payChange)) + "";
                                }
                            } else if (varialbe.equals("@PAY_RECEIVE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.payReceive));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.payReceive) + "";
                                }
                            } else if (varialbe.equals("@PAY_CHANGE@")) {
                                if (epbPosPay.structPosPay.changeFlg.equals("N")) {
                                    continue;
                                }
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.payChange));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.payChange) + "";
                                }
                            } else if (varialbe.equals("@ROUND_AMT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.roundAmt));
                                } else {
                                    output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.roundAmt) + "";
                                }
                            } else if (varialbe.equals("@PAY_REF@")) {
                                output = EpbPosLogicEx.getPrintPayRef();
                            } else if (varialbe.equals("@PAY_REF2@")) {
                                output = EpbPosLogicEx.getPrintPayRef2();
                            } else if (varialbe.equals("@PP_BAL_AMT_OL@")) {
                                String payRef = epbPosPay.structPosPay.payRef;
                                // 1. Check payRef is not empty and if the PM is a PP card
                                if (payRef != null && !payRef.equals("") && EpbPosLogicEx.isPpCard(epbPosPay.structPosPay.pmId)) {
                                    // 2. Check whether the doc has been uploaded
                                    boolean uploaded = EpbPosLogicEx.chkDocUploaded(epbPosMas.docId);
                                    // 3. Get balance amount from online
                                    BigDecimal tmpPpCardAmt = EpbPosLogicEx.getPpCardBalAmtOL(payRef);
                                    // 4. If no card balance is found, leave it null
                                    // 5. Otherwise if the doc hasn't been uploaded yet then deduct the used balance else do nothing
                                    BigDecimal ppCardAmt = null;
                                    if (tmpPpCardAmt == null) {
                                        ppCardAmt = null;
                                    } else {
                                        if (!uploaded) {
                                            ppCardAmt = tmpPpCardAmt.subtract(epbPosPay.structPosPay.payCurrMoney);
                                        } else {
                                            ppCardAmt = tmpPpCardAmt;
                                        }
                                    }
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, ppCardAmt);
                                    } else {
                                        output = ppCardAmt + "";
                                    }
                                }
                            } else if (varialbe.equals("@REMARK@")) {
                                output = epbPosMas.remark == null ? "" : epbPosMas.remark;
                            } else {
                                output = varialbe;
                            }
                            if (((const1 != null && !const1.equals("")) || (const2 != null && !const2.equals(""))) && (output == null || output.equals("")) && (varialbe != null && !varialbe.equals(""))) {
                                output = "";
                            } else {
                                output = const1 + output + const2;
                            }
                            if (print_command != null && !print_command.equals("")) {
                                if (output != null && !output.equals("")) {
                                    output = EpbPosStringParser.setStringAlignment(output, align, lenth, breakflg, "Y");
                                }
                            } else {
                                output = EpbPosStringParser.setStringAlignment(output, align, lenth, breakflg, "Y");
                            }
                            line += output;
                        }
                    }
                    if (!skipPrintLine) {
                        if (isNetPrint) {
                            socketWriter.println(line);
                            socketWriter.flush();
                        } else {
                            ioprint.write((line + "\r\n").getBytes());
                        }
                    }
                }
            }
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt payment page failed!");
            LOG.error("error printReceiptPayPage", ex);
            return false;
        }
    }

    public Boolean printReceiptPayPageWithCOMPrinter(OutputStream ioprint, String printmodelid, boolean isReprint) {
        try {
            if (ioprint == null) {
                return false;
            }
            String sql = "";
            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }
            sql = "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L' "
                    + (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("") ? " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')" : " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')")
                    + " ORDER BY LINE_NO ";
            List<Vector> lineNoList = EpbApplicationUtility.getResultList(sql, Arrays.asList(new Object[]{printmodelid}));
            if (lineNoList == null || lineNoList.isEmpty()) {
                return false;
            }
            for (int i = 0; i < epbPosPayList.size(); i++) {
                getPosPay(i);
                for (int j = 0; j < lineNoList.size(); j++) {
                    epbStructPrint.currentPagePrintRows++;
                    Vector lineNoRow = lineNoList.get(j);
                    BigDecimal lineNo = lineNoRow.get(0) == null ? null : new BigDecimal(lineNoRow.get(0).toString());
                    if (lineNo != null) {
                        sql = "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L' AND LINE_NO = ? "
                                + (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("") ? " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')" : " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')")
                                + " ORDER BY ORDER_NO";
                        List<Object> dtlList = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, sql, Arrays.asList(new Object[]{printmodelid, lineNo}));
                        PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();
                        String line = "";
                        boolean skipPrintLine = false;
                        for (int k = 0; k < dtlList.size(); k++) {
                            skipPrintLine = false;
                            posprintmodeldtl = (PosPrintModelDtl) dtlList.get(k);
                            String print_command = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                            String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                            String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                            String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                            // a backslash separates the variable used with a tax ref no (after it) from the one used without (before it)
                            int signIndex = varialbe.indexOf("\\");
                            if (signIndex != -1) {
                                varialbe = epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("") ? varialbe.substring(signIndex + 1, varialbe.length()) : varialbe.substring(0, signIndex);
                            }
                            String description = posprintmodeldtl.getDescription() == null ? "" : posprintmodeldtl.getDescription();
                            if (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("") ? (description == null || (description != null && !description.equals("VALH(TAX_REF_NO)"))) : (description == null || (description != null && !description.equals("NVLH(TAX_REF_NO)")))) {
                                String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                                Integer lenth = posprintmodeldtl.getLenth();
                                String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                                String breakflg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                                String fillblankflg = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();
                                if (print_command != null && !print_command.equals("")) {
                                    if (!"B".equals(epbPosSetting.appSettingComtype)) {
                                        line += EpbPosStringParser.getSplitString(print_command);
                                    }
                                }
                                String output = "";
                                if (varialbe.equals("@LINE_NO@")) {
                                    output = epbPosPay.structPosPay.lineNo + "";
                                } else if (varialbe.equals("@PM_ID@")) {
                                    output = epbPosPay.structPosPay.pmId + "";
                                } else if (varialbe.equals("@PM_NAME@")) {
                                    output = epbPosPay.structPosPay.name;
                                } else if (varialbe.equals("@SUB_PM_ID@")) {
                                    output = epbPosPay.structPosPay.subPmId + "";
                                } else if (varialbe.equals("@SUB_PM_NAME@")) {
                                    // NAME CORRESPONDING TO SUB_PM_ID
                                    output = EpbPosLogicEx.getSubPmName(epbPosPay.structPosPay.subPmId);
                                } else if (varialbe.equals("@PAY_CURR_ID@")) {
                                    output = epbPosPay.structPosPay.payCurrId;
                                } else if (varialbe.equals("@PAY_CURR_RATE@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, epbPosPay.structPosPay.payCurrRate);
                                    } else {
                                        output = epbPosPay.structPosPay.payCurrRate + "";
                                    }
                                } else if (varialbe.equals("@PAY_CURR_MONEY@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.payCurrMoney));
                                    } else {
                                        output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.payCurrMoney) + "";
                                    }
                                } else if (varialbe.equals("@PAY_MONEY@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.payReceive.subtract(epbPosPay.structPosPay.payChange)));
                                    } else {
                                        output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.payReceive.subtract(epbPosPay.structPosPay.payChange)) + "";
                                    }
                                } else if (varialbe.equals("@PAY_RECEIVE@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.payReceive));
                                    } else {
                                        output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.payReceive) + "";
                                    }
                                } else if (varialbe.equals("@PAY_CHANGE@")) {
                                    if (epbPosPay.structPosPay.changeFlg.equals("N")) {
                                        continue;
                                    }
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.payChange));
                                    } else {
                                        output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.payChange) + "";
                                    }
                                } else if (varialbe.equals("@ROUND_AMT@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.roundAmt));
                                    } else {
                                        output = EpbPosLogicEx.getConvertedNumForReturnPrint(isReprint, epbPosMas.transType, epbPosPay.structPosPay.roundAmt) + "";
                                    }
                                } else if (varialbe.equals("@PAY_REF@")) {
                                    output = EpbPosLogicEx.getPrintPayRef();
                                } else if (varialbe.equals("@PAY_REF2@")) {
                                    output = EpbPosLogicEx.getPrintPayRef2();
                                } else if (varialbe.equals("@PP_BAL_AMT_OL@")) {
                                    String payRef = epbPosPay.structPosPay.payRef;
                                    // 1. Check payRef is not empty and if the PM is a PP card
                                    if (payRef != null && !payRef.equals("") && EpbPosLogicEx.isPpCard(epbPosPay.structPosPay.pmId)) {
                                        // 2. Check whether the doc has been uploaded
                                        boolean uploaded = EpbPosLogicEx.chkDocUploaded(epbPosMas.docId);
                                        // 3. Get balance amount from online
                                        BigDecimal tmpPpCardAmt = EpbPosLogicEx.getPpCardBalAmtOL(payRef);
                                        // 4. If no card balance is found, leave it null
                                        // 5. Otherwise if the doc hasn't been uploaded yet then deduct the used balance else do nothing
                                        BigDecimal ppCardAmt = null;
                                        if (tmpPpCardAmt == null) {
                                            ppCardAmt = null;
                                        } else {
                                            if (!uploaded) {
                                                ppCardAmt = tmpPpCardAmt.subtract(epbPosPay.structPosPay.payCurrMoney);
                                            } else {
                                                ppCardAmt = tmpPpCardAmt;
                                            }
                                        }

                                        if (format != null && !format.equals("")) {
                                            output = String.format(format, ppCardAmt);
                                        } else {
                                            output = ppCardAmt + "";
                                        }
                                    }
                                } else if (varialbe.equals("@REMARK@")) {
                                    output = epbPosMas.remark == null ? "" : epbPosMas.remark;
                                } else {
                                    output = varialbe;
                                }
                                if (((const1 != null && !const1.equals("")) || (const2 != null && !const2.equals(""))) && (output == null || output.equals("")) && (varialbe != null && !varialbe.equals(""))) {
                                    output = "";
                                } else {
                                    output = const1 + output + const2;
                                }
                                if (print_command != null && !print_command.equals("")) {
                                    if (output != null && !output.equals("")) {
                                        output = EpbPosStringParser.setStringAlignment(output, align, lenth, breakflg, "Y");
                                    }
                                } else {
                                    output = EpbPosStringParser.setStringAlignment(output, align, lenth, breakflg, "Y");
                                }
                                line += output;
                            }
                        }
                        if (!skipPrintLine) {
                            ioprint.write((line + "\r\n").getBytes());
                        }
                    }
                }
            }
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt payment page failed!");
            LOG.error("error printReceiptPayPageWithCOMPrinter", ex);
            return false;
        }
    }

    public Boolean printReceiptDiscVoucherWithCOMPrinter(OutputStream ioprint, PosDiscVoucher posDiscVoucher) {
        try {
            if (ioprint == null) {
                return false;
            }

            String printmodelId = posDiscVoucher.getPrintmodelId();
            if (printmodelId == null || printmodelId.equals("")) {
                return false;
            }

            final String selectSQL = "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V'  ORDER BY LINE_NO ";
            List<Vector> list = EpbApplicationUtility.getResultList(selectSQL, Arrays.asList(new Object[]{printmodelId}));
            if (list == null || list.isEmpty()) {
                return false;
            }

            for (int i = 0; i < list.size(); i++) {

                Vector vector = list.get(i);
                BigDecimal lineNo = vector.get(0) == null ? null : new BigDecimal(vector.get(0).toString());
                if (lineNo != null) {

                    final String selectSQL2 = "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V' AND LINE_NO = ?  ORDER BY ORDER_NO";
                    List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, selectSQL2, Arrays.asList(new Object[]{printmodelId, lineNo}));

                    PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();
                    String line = "";
                    boolean skipPrintLine = false;

                    for (int j = 0; j < list2.size(); j++) {

                        skipPrintLine = false;
                        posprintmodeldtl = (PosPrintModelDtl) list2.get(j);

                        String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                        String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                        String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                        String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                        String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                        Integer lineLength = posprintmodeldtl.getLenth();
                        String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                        String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();

                        // Set Print Command
                        if (printCommand != null && !printCommand.equals("")) {
                            if ("B".equals(epbPosSetting.appSettingComtype)) {
                                line += EpbPosStringParser.getSplitAsciiString(printCommand, " ");
                            } else {
                                line += EpbPosStringParser.getSplitString(printCommand);
                            }
                        }

                        String output = "";

                        if (varialbe.equals("@DISC_VOUCHER_ID@")) {
                            output = posDiscVoucher.getDiscVoucherId();
                        } else if (varialbe.equals("@NAME@")) {
                            output = posDiscVoucher.getName();
                        } else if (varialbe.equals("@STK_ID@")) {
                            output = posDiscVoucher.getStkId();
                        } else if (varialbe.equals("@RECEIPT_AMT@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, posDiscVoucher.getReceiptAmt());
                            } else {
                                output = posDiscVoucher.getReceiptAmt() + "";
                            }
                        } else if (varialbe.equals("@DISC_AMT@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, posDiscVoucher.getDiscAmt());
                            } else {
                                output = posDiscVoucher.getDiscAmt() + "";
                            }
                        } else if (varialbe.equals("@EFT_START_DATE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, posDiscVoucher.getEftStartDate());
                            } else {
                                output = posDiscVoucher.getEftStartDate() + "";
                            }
                        } else if (varialbe.equals("@EFT_END_DATE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, posDiscVoucher.getEftEndDate());
                            } else {
                                output = posDiscVoucher.getEftEndDate() + "";
                            }
                        } else if (varialbe.equals("@DISC_START_DATE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, posDiscVoucher.getDiscStartDate());
                            } else {
                                output = posDiscVoucher.getDiscStartDate() + "";
                            }
                        } else if (varialbe.equals("@DISC_END_DATE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, posDiscVoucher.getDiscEndDate());
                            } else {
                                output = posDiscVoucher.getDiscEndDate() + "";
                            }
                        } else if (varialbe.equals("@DOC_ID@")) {
                            output = epbPosMas.docId;
                        } else if (varialbe.equals("@DOC_DATE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosMas.docDate);
                            } else {
                                output = epbPosMas.docDate + "";
                            }
                        } else if (varialbe.equals("@REMARK@")) {
                            output = epbPosMas.remark == null ? "" : epbPosMas.remark;
                        } else if (varialbe.equals("@USER_ID@")) {
                            output = epbPosMas.userId;
                        } else if (varialbe.equals("@CREATE_DATE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosMas.createDate);
                            } else {
                                output = epbPosMas.createDate + "";
                            }
                        } else {
                            output = varialbe;
                        }

                        if (((const1 != null && !const1.equals("")) || (const2 != null && !const2.equals(""))) && (output == null || output.equals("")) && (varialbe != null && !varialbe.equals(""))) {
                            output = "";
                        } else {
                            output = const1 + output + const2;
                        }

                        if (printCommand == null || printCommand.equals("") || (output != null && !output.equals(""))) {
                            output = EpbPosStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                        }

                        line += output;
                    }

                    if (!skipPrintLine) {
                        ioprint.write((line + "\r\n").getBytes());
                    }

                }

            }

            return true;

        } catch (Throwable ex) {

            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt discount voucher failed!");
            LOG.error("error printReceiptDiscVoucherWithCOMPrinter", ex);

        }

        return false;
    }

    public Boolean printReceiptDiscVoucher(FileOutputStream ioprint, PosDiscVoucher posDiscVoucher, Boolean isNetPrint, PrintWriter socketWriter) {
        try {
             String printmodelId = posDiscVoucher.getPrintmodelId();
             if (printmodelId == null || printmodelId.equals("")) {
                 return false;
             }
             
             final String selectSQL = "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V'  ORDER BY LINE_NO ";
             List<Vector> list = EpbApplicationUtility.getResultList(selectSQL, Arrays.asList(new Object[]{printmodelId}));
             if (list == null || list.isEmpty()) {
                 return false;
             }
             
             for (int i = 0; i < list.size(); i++) {
                 Vector vector = list.get(i);
                 BigDecimal lineNo = vector.get(0) == null ? null : new BigDecimal(vector.get(0).toString());
                 if (lineNo != null) {
                     final String selectSQL2 = "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V' AND LINE_NO = ?  ORDER BY ORDER_NO";
                     List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, selectSQL2, Arrays.asList(new Object[]{printmodelId, lineNo}));

                     PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();
                     String line = "";
                     boolean skipPrintLine = false;

                     for (int j = 0; j < list2.size(); j++) {

                         skipPrintLine = false;
                         posprintmodeldtl = (PosPrintModelDtl) list2.get(j);

                         String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                         String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                         String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                         String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                         String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                         Integer lineLength = posprintmodeldtl.getLenth();
                         String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                         String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();

                         // Set Print Command
                         if (printCommand != null && !printCommand.equals("")) {
                             if ("B".equals(epbPosSetting.appSettingComtype)) {
                                 line += EpbPosStringParser.getSplitAsciiString(printCommand, " ");
                             } else {
                                 line += EpbPosStringParser.getSplitString(printCommand);
                             }
                         }

                         String output = "";

                         if (varialbe.equals("@DISC_VOUCHER_ID@")) {
                             output = posDiscVoucher.getDiscVoucherId();
                         } else if (varialbe.equals("@NAME@")) {
                             output = posDiscVoucher.getName();
                         } else if (varialbe.equals("@STK_ID@")) {
                             output = posDiscVoucher.getStkId();
                         } else if (varialbe.equals("@RECEIPT_AMT@")) {
                             if (format != null && !format.equals("")) {
                                 output = String.format(format, posDiscVoucher.getReceiptAmt());
                             } else {
                                 output = posDiscVoucher.getReceiptAmt() + "";
                             }
                         } else if (varialbe.equals("@DISC_AMT@")) {
                             if (format != null && !format.equals("")) {
                                 output = String.format(format, posDiscVoucher.getDiscAmt());
                             } else {
                                 output = posDiscVoucher.getDiscAmt() + "";
                             }
                         } else if (varialbe.equals("@EFT_START_DATE@")) {
                             if (format != null && !format.equals("")) {
                                 output = String.format(format, posDiscVoucher.getEftStartDate());
                             } else {
                                 output = posDiscVoucher.getEftStartDate() + "";
                             }
                         } else if (varialbe.equals("@EFT_END_DATE@")) {
                             if (format != null && !format.equals("")) {
                                 output = String.format(format, posDiscVoucher.getEftEndDate());
                             } else {
                                 output = posDiscVoucher.getEftEndDate() + "";
                             }
                         } else if (varialbe.equals("@DISC_START_DATE@")) {
                             if (format != null && !format.equals("")) {
                                 output = String.format(format, posDiscVoucher.getDiscStartDate());
                             } else {
                                 output = posDiscVoucher.getDiscStartDate() + "";
                             }
                         } else if (varialbe.equals("@DISC_END_DATE@")) {
                             if (format != null && !format.equals("")) {
                                 output = String.format(format, posDiscVoucher.getDiscEndDate());
                             } else {
                                 output = posDiscVoucher.getDiscEndDate() + "";
                             }
                         } else if (varialbe.equals("@DOC_ID@")) {
                             output = epbPosMas.docId;
                         } else if (varialbe.equals("@DOC_DATE@")) {
                             if (format != null && !format.equals("")) {
                                 output = String.format(format, epbPosMas.docDate);
                             } else {
                                 output = epbPosMas.docDate + "";
                             }
                         } else if (varialbe.equals("@REMARK@")) {
                             output = epbPosMas.remark == null ? "" : epbPosMas.remark;
                         } else if (varialbe.equals("@USER_ID@")) {
                             output = epbPosMas.userId;
                         } else if (varialbe.equals("@CREATE_DATE@")) {
                             if (format != null && !format.equals("")) {
                                 output = String.format(format, epbPosMas.createDate);
                             } else {
                                 output = epbPosMas.createDate + "";
                             }
                         } else {
                             output = varialbe;
                         }

                         if (((const1 != null && !const1.equals("")) || (const2 != null && !const2.equals(""))) && (output == null || output.equals("")) && (varialbe != null && !varialbe.equals(""))) {
                             output = "";
                         } else {
                             output = const1 + output + const2;
                         }

                         if (printCommand == null || printCommand.equals("") || (output != null && !output.equals(""))) {
                             output = EpbPosStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                         }

                         line += output;
                     }
                     
               if (!skipPrintLine) {
                  if (isNetPrint) {
                     socketWriter.println(line);
                     socketWriter.flush();
                  } else {
                     ioprint.write((line + "\r\n").getBytes());
                  }
               }

                 }
             }
             
             return true;

         } catch (Throwable ex) {
             Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
             EpbExceptionMessenger.showExceptionMessage(ex);
             EpbSimpleMessenger.showSimpleMessage("Print receipt discount voucher failed!");
             LOG.error("error printReceiptDiscVoucher", ex);
         }

        return false;
    }
    
    
    public void openDrawer(boolean needCheck) {
        try {

            // check if cash box is needed
            if (!epbPosSetting.isCashBox.equals("Y")) {
                return;
            }
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMacLprRpt)) {
                if (needCheck && !EpbPosLogicEx.checkIfNeedOpenDrawerOrNot()) {
                    return;
                }
                MacPrinter.callLprPrinter(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMacLprRptPrn, epbPosSetting.printPort, false, true);
            }

            if (epbPosSetting.cashPort.equals("")) {
                return;
            }

            if (epbPosSetting.cashCommand.equals("")) {
                return;
            }

            if (needCheck && !EpbPosLogicEx.checkIfNeedOpenDrawerOrNot()) {
                return;
            }

            EpbPosPrint epbPosPrint = new EpbPosPrint(EpbPosGlobal.epbPoslogic.epbPosSetting.cashPort);

            String commandSpilt = EpbPosStringParser.getSplitString(EpbPosGlobal.epbPoslogic.epbPosSetting.cashCommand);

            epbPosPrint.sendCommand(commandSpilt);

        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Open drawer failed!");
        }
    }
    
    public void openDrawerWithCOMPortPrinter(boolean needCheck) {
        try {

            // check if cash box is needed
            if (!epbPosSetting.isCashBox.equals("Y")) {
                return;
            }

            if (epbPosSetting.cashPort.equals("")) {
                return;
            }

            if (epbPosSetting.cashCommand.equals("")) {
                return;
            }

            if (needCheck && !EpbPosLogicEx.checkIfNeedOpenDrawerOrNot()) {
                return;
            }

            new EpbPosPrint(EpbPosGlobal.epbPoslogic.epbPosSetting.cashPort);
            String commandSpilt = EpbPosStringParser.getSplitString(EpbPosGlobal.epbPoslogic.epbPosSetting.cashCommand);
            OutputStream ioPrint = null;

            if (serialPort == null) {

                try {

                    final COMPortParameters parameters = epbPosSetting.getCashCOMPortParameters();
                    final CommPortIdentifier portIdentifier = CommPortIdentifier.getPortIdentifier(epbPosSetting.printPort);
                    serialPort = (SerialPort) portIdentifier.open("EPBrowser POS client - Cash Drawer", 2000);
                    serialPort.notifyOnOutputEmpty(true);

                    serialPort.setFlowControlMode(parameters.getFlowControl());
                    serialPort.setSerialPortParams(parameters.getBaudRates(), parameters.getDataBits(), parameters.getStopBits(), parameters.getParitySchema());

                } catch (Exception e) {
                    System.out.println("failed to initialize COM Port for cash drawer");
                }

            }

            if (serialPort == null) {
                return;
            }

            ioPrint = serialPort.getOutputStream();
            if (ioPrint != null) {
                ioPrint.write(commandSpilt.getBytes());
            }

        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Open drawer failed!");
        }
    }

    /**
     * this method will set the message in the wizard
     *
     * @param text the message to show
     */
    public void setWizard(String text) {
        try {

            if (text == null || text.equals("")) {
                return;
            }

            Map<String, Object> map = new HashMap<>();
            map.put("TEXT", "*****POS NO: " + epbPosSetting.masNo + "*****\n" + text);
            EpbApplicationUtility.sendFormattedMessageToWizard(map, null);

        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Set wizard failed!");
        }
    }

    public void custDispSales() {
        try {
            if (!EpbPosLogicEx.enableCustomerDisp()) {
                return;
            }
            if(singleCustDisp("PRICE")){
                return;
            }
            String output1 = "";
            String output2 = "";
            String name = "";
            String netPrice = "0.00";
            String grandTotal = "0.00";

            if (epbPosSetting.appSettingFirstLine != null && epbPosSetting.appSettingFirstLine.equals("Y")) {
                getPosLine(0);
            } else {
                getPosLine(epbPosLineList.size() - 1);
            }

            name = epbPosLine.structEpbPosLine.name;
            netPrice = String.format("%1$.2f", epbPosLine.structEpbPosLine.netPrice);
            grandTotal = String.format("%1$.2f", epbPosMas.grandTotal);

            if (epbPosSetting.custDispType.equals("2")) {

                output1 = EpbPosStringParser.setStringAlignment(name, "L", epbPosSetting.custDispLineSize, "Y", "Y");

                if (epbPosSetting.appSettingDispUnitPrice.equals("Y")) {
                    output2 = EpbPosStringParser.setStringAlignment(epbPosSetting.custDispTotalTitle, "R",
                            epbPosSetting.custDispLineSize - grandTotal.length() - 1, "N", "Y") + " " + grandTotal;
                } else {
                    output2 = netPrice + EpbPosStringParser.setStringAlignment(epbPosSetting.custDispTotalTitle, "R",
                            epbPosSetting.custDispLineSize
                            - netPrice.length() - grandTotal.length() - 1, "N", "Y") + " " + grandTotal;
                }

                custDisp(output1 + output2, 0);

            } else {

                output1 = EpbPosStringParser.setStringAlignment(name, "L", epbPosSetting.custDispLineSize, "Y", "N");
                custDisp(output1, 0);

                if (epbPosSetting.appSettingDispUnitPrice.equals("Y")) {
                    output2 = EpbPosStringParser.setStringAlignment(epbPosSetting.custDispTotalTitle, "R",
                            epbPosSetting.custDispLineSize - grandTotal.length() - 1, "N", "Y") + " " + grandTotal;
                } else {
                    output2 = netPrice + EpbPosStringParser.setStringAlignment(epbPosSetting.custDispTotalTitle, "R",
                            epbPosSetting.custDispLineSize
                            - netPrice.length() - grandTotal.length() - 1, "N", "Y") + " " + grandTotal;
                }

                custDisp(output2, 0);
            }

        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Customer display sales failed!");
        }
    }

    public void custDispWelcome() {
        try {
            if (!EpbPosLogicEx.enableCustomerDisp()) {
                return;
            }
            
            if(singleCustDisp("WELCOME")){
                return;
            }

            String command = "";

            if (epbPosSetting.custDispType.equals("1")) {

                String output = EpbPosStringParser.setStringAlignment(epbPosSetting.salutatory1, "C", epbPosSetting.custDispLineSize, "Y", "Y");
                custDisp(output, 1);

            } else {

                String output1 = EpbPosStringParser.setStringAlignment(epbPosSetting.salutatory1, "C", epbPosSetting.custDispLineSize, "Y", "Y");
                String output2 = EpbPosStringParser.setStringAlignment(epbPosSetting.salutatory2, "C", epbPosSetting.custDispLineSize, "Y", "Y");
                custDisp(output1 + output2, 1);
            }

        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Customer display welcome failed!");
        }
    }
    
    
    public void custDispPay(){
        try {
           if(!EpbPosLogicEx.enableCustomerDisp()) {
                return;
            }
           
            if (singleCustDisp("TOTAL")){
                return;
            }
            
            String command = "";
            String output1 = "", output2 = "";
            
            String mustPay = String.format("%1$.2f", epbPosMas.mustPay);            
            if(epbPosSetting.custDispType.equals("2")){
                output1 = EpbPosStringParser.setStringAlignment("Please Pay", "L", epbPosSetting.custDispLineSize,"N","Y" );
                output2 = EpbPosStringParser.setStringAlignment(mustPay, "R", epbPosSetting.custDispLineSize, "N","Y");
                
                custDisp(output1+output2 ,0);
            }                            
            else{
                output1 = EpbPosStringParser.setStringAlignment("Please Pay" + mustPay, "L", epbPosSetting.custDispLineSize,"N","N" );
                custDisp(output1,0);
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Customer display pay failed!");
            return;
        } 
    }
    
    public void custDispPayDetail(){
        try {
            if(!EpbPosLogicEx.enableCustomerDisp()) {
                return;
            }
            
            if (singleCustDisp("CHANGE")){
                return;
            }
            
            String command = "";
            String output1 = "", output2 = "";
            String temp = "0.00";
            int length;
           
            if(epbPosSetting.custDispType.equals("2")){
                
                temp = String.format("%1$.2f", epbPosMas.receive);
                length = epbPosSetting.custDispLineSize - temp.length() - 1;
          
                output1 = EpbPosStringParser.setStringAlignment(epbPosSetting.custDispPayTitle, "L", length,"N","Y") + " " + temp;
            
                temp = String.format("%1$.2f", epbPosMas.change);
                length = epbPosSetting.custDispLineSize - temp.length() - 1;
                output2 = EpbPosStringParser.setStringAlignment(epbPosSetting.custDispChangeTitle, "L", length, "N","Y") + " " + temp;
                
                custDisp(output1+output2 ,0);
            }                
            else{
                temp = String.format("%1$.2f", epbPosMas.receive);
                output1 = EpbPosStringParser.setStringAlignment(temp, "L", epbPosSetting.custDispLineSize,"Y","N" );
                custDisp(output1,0);
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Customer display pay details failed!");
            return;
        } 
    }
    
    public boolean singleCustDisp(String dispCode) {
        try {
            
            if(dispCode.equals("PRICE")){
                if (epbPosSetting.dispPriceCmd == null ||"".equals(epbPosSetting.dispPriceCmd) ){
                    return false;
                }
                
                if("Y".equals(epbPosSetting.appSettingDispUnitPrice)){
                    return true;
                }
                
                custDispSingle(epbPosSetting.custDispInitCommand); 
                custDispSingle(epbPosSetting.dispPriceCmd);
                
                String output2 = "";
                String netPrice="0.00";
                
                if(epbPosSetting.appSettingFirstLine!=null && epbPosSetting.appSettingFirstLine.equals("Y")){
                    getPosLine(0);
                }else{
                    getPosLine(epbPosLineList.size()-1);
                }
                
                netPrice = String.format("%1$.2f", epbPosLine.structEpbPosLine.netPrice);
                
                output2 = netPrice;
                custDisp(output2,0);
                return true;
            } else if(dispCode.equals("TOTAL")){
                if (epbPosSetting.dispTotalCmd == null ||"".equals(epbPosSetting.dispTotalCmd) ){
                    return false;
                }
                custDispSingle(epbPosSetting.custDispInitCommand); 
                custDispSingle(epbPosSetting.dispTotalCmd);
                
                String output2 = "";
                String grandTotal="0.00";
                
                if(epbPosSetting.appSettingFirstLine!=null && epbPosSetting.appSettingFirstLine.equals("Y")){
                    getPosLine(0);
                }else{
                    getPosLine(epbPosLineList.size()-1);
                }
                
                grandTotal = String.format("%1$.2f", epbPosMas.grandTotal);
                output2 = grandTotal;
                custDisp(output2,0);
                return true;
            } else if(dispCode.equals("PAY")){
                if (epbPosSetting.dispPayCmd == null ||"".equals(epbPosSetting.dispPayCmd) ){
                    return false;
                }
            
                custDispSingle(epbPosSetting.custDispInitCommand); 
                custDispSingle(epbPosSetting.dispPayCmd);
                
                String mustPay = String.format("%1$.2f", epbPosMas.mustPay);
                
                custDisp(mustPay,0);
                return true;
            } 
            else if(dispCode.equals("CHANGE")){
                if (epbPosSetting.dispChangeCmd == null ||"".equals(epbPosSetting.dispChangeCmd) ){
                    return false;
                }
            
                custDispSingle(epbPosSetting.custDispInitCommand); 
                custDispSingle(epbPosSetting.dispChangeCmd);
                
                String mustPay = String.format("%1$.2f", epbPosMas.change);
                
                custDisp(mustPay,0);
                return true;
            } 
            else if(dispCode.equals("WELCOME")){
                if(epbPosSetting.custDispType.equals("1")) {
                    if (epbPosSetting.dispComand1 == null ||"".equals(epbPosSetting.dispComand1) ){
                        return false;
                    }
                    custDispSingle(epbPosSetting.custDispInitCommand);                 
                    custDispSingle(epbPosSetting.dispComand1);
                }
                else {
                    if ((epbPosSetting.dispComand1 == null ||"".equals(epbPosSetting.dispComand1)) &&
                        (epbPosSetting.dispComand2 == null ||"".equals(epbPosSetting.dispComand2))){
                        return false;
                    }
                    custDispSingle(epbPosSetting.custDispInitCommand); 
                    custDispSingle(epbPosSetting.dispComand1);
                    custDispSingle(epbPosSetting.dispComand2);
                }                
                return true;
            }             
        } catch (Throwable ex) {
            System.out.println("Single Customer display sales failed!");
            return false;
        }
        return false;
    }
    
    public void custDisp(String input, int type) {
        
        try {
            if(!EpbPosLogicEx.enableCustomerDisp()) {
                return;
            }
            
            String command = null;
            switch (type) {
                case 1:
                    command = epbPosSetting.custDispComand1;
                    break;
                case 2:
                    command = epbPosSetting.custDispComand2;
                    break;
            }
            
            EpbPosPrint epbPosPrint = new EpbPosPrint(EpbPosGlobal.epbPoslogic.epbPosSetting.custDispPort);

            if (EpbPosGlobal.epbPoslogic.epbPosSetting.custDispPort.toUpperCase().startsWith("COM") &&
                    EpbPosGlobal.epbPoslogic.epbPosSetting.custDispTotalCommand != null &&
                    !EpbPosGlobal.epbPoslogic.epbPosSetting.custDispTotalCommand.trim().equals("")) {
                String osName = System.getProperty("os.name");
                if (osName.toLowerCase().startsWith("windows")) {
                    COMPortParameters parameters = EpbPosGlobal.epbPoslogic.epbPosSetting.getCustomerDisplayCOMPortParameters();
                    if (parameters == null) {
                        System.out.println("Customer Display port parameters hasn't been set or has been wrongly set!");
                        return;
                    }
                    epbPosPrint.setBaudRate(parameters.getBaudRates());
                    epbPosPrint.setDateBits(parameters.getDataBits());
                    epbPosPrint.setStopBits(parameters.getStopBits());
                    epbPosPrint.setParitySchema(parameters.getParitySchema());
                    epbPosPrint.setFlowControl(parameters.getFlowControl());
                    
                    String custDispBlinecommandSpilt = EpbPosGlobal.epbPoslogic.epbPosSetting.custDispBlineComand != null && EpbPosGlobal.epbPoslogic.epbPosSetting.custDispBlineComand.length()!=0 ? 
                            EpbPosStringParser.getSplitString(EpbPosGlobal.epbPoslogic.epbPosSetting.custDispBlineComand) : "";
                    String custDispClinecommandSpilt = EpbPosGlobal.epbPoslogic.epbPosSetting.custDispClineComand != null && EpbPosGlobal.epbPoslogic.epbPosSetting.custDispClineComand.length()!=0 ? 
                            EpbPosStringParser.getSplitString(EpbPosGlobal.epbPoslogic.epbPosSetting.custDispClineComand) : "";
                    epbPosPrint.sendCommand(custDispBlinecommandSpilt + input + custDispClinecommandSpilt);
                    
                    return;
                }
                else {
                    Exception e = new Exception("System only supports customer display of COM port on Windows platforms");
                    throw e;
                }    
            }
            else {
                String commandSpilt = EpbPosStringParser.getSplitString(command);
                String custDispBlinecommandSpilt = EpbPosGlobal.epbPoslogic.epbPosSetting.custDispBlineComand != null && EpbPosGlobal.epbPoslogic.epbPosSetting.custDispBlineComand.length()!=0 ? 
                        EpbPosStringParser.getSplitString(EpbPosGlobal.epbPoslogic.epbPosSetting.custDispBlineComand) : "";
                String custDispClinecommandSpilt = EpbPosGlobal.epbPoslogic.epbPosSetting.custDispClineComand != null && EpbPosGlobal.epbPoslogic.epbPosSetting.custDispClineComand.length()!=0 ? 
                        EpbPosStringParser.getSplitString(EpbPosGlobal.epbPoslogic.epbPosSetting.custDispClineComand) : "";
                epbPosPrint.sendCommand(custDispBlinecommandSpilt + input + custDispClinecommandSpilt + commandSpilt);
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Customer display failed!");
            return;
        }
    }
    
    
    
    // sends a single raw command to the customer display
    private void custDispSingle(String input) {        
        try {
            if(!EpbPosLogicEx.enableCustomerDisp()) {
                return;
            }
            
            EpbPosPrint epbPosPrint = new EpbPosPrint(EpbPosGlobal.epbPoslogic.epbPosSetting.custDispPort);

            if (EpbPosGlobal.epbPoslogic.epbPosSetting.custDispPort.toUpperCase().startsWith("COM") &&
                    EpbPosGlobal.epbPoslogic.epbPosSetting.custDispTotalCommand != null &&
                    !EpbPosGlobal.epbPoslogic.epbPosSetting.custDispTotalCommand.trim().equals("")) {
                String osName = System.getProperty("os.name");
                if (osName.toLowerCase().startsWith("windows")) {
                    COMPortParameters parameters = EpbPosGlobal.epbPoslogic.epbPosSetting.getCustomerDisplayCOMPortParameters();
                    if (parameters == null) {
                        System.out.println("Customer Display port parameters hasn't been set or has been wrongly set!");
                        return;
                    }
                    epbPosPrint.setBaudRate(parameters.getBaudRates());
                    epbPosPrint.setDateBits(parameters.getDataBits());
                    epbPosPrint.setStopBits(parameters.getStopBits());
                    epbPosPrint.setParitySchema(parameters.getParitySchema());
                    epbPosPrint.setFlowControl(parameters.getFlowControl());
                    String commandSpilt = EpbPosStringParser.getSplitString(input);
                    epbPosPrint.sendCommand(commandSpilt);
                    return;
                }
                else {
                    Exception e = new Exception("System only supports customer display of COM port on Windows platforms");
                    throw e;
                }    
            }
            else {
                String commandSpilt = EpbPosStringParser.getSplitString(input);
                System.out.println("---convert cmd:" + commandSpilt);
                epbPosPrint.sendCommand(commandSpilt);
            }
                       
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Customer display failed!");
            return;
        }
    }
    
    public List sanitizeNativeQueryResult(List l) {
        if (l == null || l.isEmpty()) return l;
        List lResult = l;
        if (l.get(0) instanceof NonSynchronizedVector) {
            lResult = new ArrayList();
            for (Object lObject : l) {
                NonSynchronizedVector lNonSynchronizedVector = (NonSynchronizedVector) lObject;
                if (lNonSynchronizedVector.size() == 1) {
                    lResult.add(lNonSynchronizedVector.get(0));
                } else {
                    lResult.add(lNonSynchronizedVector.toArray());
                }
            }
        }
        return lResult;
    }
      
    public Boolean addDocument () throws InterruptedException, SQLException {
        return addDocument(false);
    }

    public Boolean addDocument(boolean afterAllDoneUpload) throws InterruptedException, SQLException {
        try {
            EpbPosCommonUtility.convertMixOnlinePay(true);
            List list = new ArrayList();
            List uploadList = new ArrayList();
            List<Posline> returnPoslineList = new ArrayList<>();
            List<Coupon> offsetEpbVoucherIdList = new ArrayList<>();
            List<Coupon> voucherId3rdList = new ArrayList<>();
            List<Coupon> returnCashVou3rdList = new ArrayList<>();
            List<Coupon> returnStockVou3rdList = new ArrayList<>();
            List<Coupon> moomentsCouponList = new ArrayList<>();
            List<PosPayApiLog> logList = new ArrayList<PosPayApiLog>();
            BigDecimal redeemAmount = ZERO;
            String lastTransType = "A";
            List<BigDecimal> localUpdateList = new ArrayList<>();

            Date docDate = EpbPosLogicEx.getDocDate();
            epbPosMas.docDate = docDate;
            lastTransType = epbPosMas.transType;
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
            if (!sf.format(epbPosSetting.lastTransactionDate).equals(sf.format(epbPosMas.docDate))) {
                epbPosSetting.getCurrentMasNo(docDate);
            } else {
                epbPosSetting.getMaxMasNo(docDate);
            }
            String newDocId = EpbPosLogicEx.getDocIdForNewDocument(docDate, epbPosSetting.masNo);

            if (!EpbPosLogicEx.checkNewDocIdUnique(newDocId)) {
                EpbSimpleMessenger.showSimpleMessage("duplicate doc ID.-->" + newDocId);
                return false;
            }

            BigDecimal receivable = EpbPosGlobal.epbPoslogic.epbPosMas.receivable;
            if (!EpbPosDocumentUtility.beforeAddDocument()) {
                return false;
            }

            EpbPosLogicEx.processDepositDocument();

            EpbPosDocumentUtility.distributeDocument();

            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();

            modifiedApplicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            modifiedApplicationHomeVariable.setHomeUserId(this.epbPosSetting.userId);
            modifiedApplicationHomeVariable.setHomeOrgId(this.epbPosSetting.orgId);
            modifiedApplicationHomeVariable.setHomeLocId(this.epbPosSetting.locId);
            modifiedApplicationHomeVariable.setHomeAppCode("POSN");
            this.epbPosSetting.appSettingOnline = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "ONLINE");
            this.epbPosSetting.appSettingOnline = (this.epbPosSetting.appSettingOnline == null ? "N" : this.epbPosSetting.appSettingOnline);

            this.epbPosSetting.addingDocument = true;
            if (this.epbPosLineList.isEmpty()) {
                return false;
            }
            String defPmId = "";
            BigDecimal maxPayMoney = null;
            String kktContent = "";
            boolean exchangeItems = false;
            boolean normalItems = false;
            List<String> payRefs = new ArrayList<>();
            String productDesc = "";

            // the payment method with the largest amount becomes the document's payment method
            for (int i = 0; i < epbPosPayList.size(); i++) {
                epbPosPay = (EpbPosPay) epbPosPayList.get(i);
                if (maxPayMoney == null) {
                    maxPayMoney = epbPosPay.structPosPay.payMoney;
                    defPmId = epbPosPay.structPosPay.pmId;
                } else {
                    if (maxPayMoney.compareTo(epbPosPay.structPosPay.payMoney == null ? BigDecimal.ZERO : epbPosPay.structPosPay.payMoney) < 0) {
                        maxPayMoney = epbPosPay.structPosPay.payMoney;
                        defPmId = epbPosPay.structPosPay.pmId;
                    }
                }
                if (epbPosPay.structPosPay.payRef != null && epbPosPay.structPosPay.payRef.trim().length() != 0) {
                    payRefs.add(epbPosPay.structPosPay.payRef);
                }
            }
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return false;
                }
                adHocConnection.setAutoCommit(false);
                String recKey = (-1L * System.currentTimeMillis()) + "";
                String masRecKey = recKey;
                BigDecimal recKeyStep = BigDecimal.ZERO;
                String traceRecKey = null;
                Date docDateAftTrunc = EpbPosLogicEx.getTruncDate(docDate);
                Date createDate = new Date();
                BigDecimal redeemEvcouher = BigDecimal.ZERO;
                BigDecimal redeemPoints = BigDecimal.ZERO;

                BigDecimal prepareNewMasRecKey = null;
                List<BigDecimal> prepareNewLineRecKeyList = new ArrayList<BigDecimal>();
                List<BigDecimal> prepareNewPayRecKeyList = new ArrayList<BigDecimal>();
                Map<BigDecimal, BigDecimal> prepareNewDtlRecKeyToLineRecKeyList = new HashMap<BigDecimal, BigDecimal>();
                BigDecimal prepareUpdateMasRecKey = null;
                List<BigDecimal> prepareUpdateLineRecKeyList = new ArrayList<BigDecimal>();
                List<BigDecimal> prepareUpdatePayRecKeyList = new ArrayList<BigDecimal>();
                //deposit
                BigDecimal prepareNewDepositMasRecKey = null;
                List<BigDecimal> prepareNewDepositLineRecKeyList = new ArrayList<BigDecimal>();
                BigDecimal prepareUpdateDepositMasRecKey = null;
                List<BigDecimal> prepareUpdateDepositLineRecKeyList = new ArrayList<BigDecimal>();
                // tax inv
                List<BigDecimal> prepareUpdateTaxinvMasRecKeyList = new ArrayList<BigDecimal>();
                Map<BigDecimal, List<BigDecimal>> prepareUpdateTaxinvLineRecKeyMapping = new HashMap<BigDecimal, List<BigDecimal>>();
                //rae
                List<BigDecimal> prepareNewRaeRecKeyList = new ArrayList<BigDecimal>();

                if (epbPosMas.createDate == null) {
                    epbPosMas.createDate = createDate;
                }
                epbPosMas.docId = newDocId;
                if (epbPosMas.docId != null && epbPosMas.docId.trim().length() != 0) {
                    if (!EpbPosLogicEx.checkUniqueDocId(epbPosMas.docId)) {
                        adHocConnection.rollback();
                        return false;
                    }
                    printDocId = epbPosMas.docId;
                    //Set default value
                    epbPosMas.currId = epbPosSetting.currId;
                    epbPosMas.currRate = epbPosSetting.currRate;
                    epbPosMas.masNo = epbPosSetting.masNo;
                    epbPosMas.taxFlg = epbPosSetting.taxFlg;
                    if (epbPosMas.taxId == null || epbPosMas.taxId.isEmpty()) {
                        epbPosMas.taxId = epbPosSetting.taxId;
                        epbPosMas.taxRate = epbPosSetting.taxRate;
                    }
                    epbPosMas.userId = epbPosSetting.userId;
                    if ("E".equals(epbPosMas.transType) || "J".equals(epbPosMas.transType)) {
                        epbPosMas.cumPts = (epbPosVip.cumPts == null ? BigDecimal.ZERO : epbPosMas.cumPts).subtract(epbPosMas.totalPts == null ? BigDecimal.ZERO : epbPosMas.totalPts);
                    } else {
                        epbPosMas.cumPts = (epbPosVip.cumPts == null ? BigDecimal.ZERO : epbPosMas.cumPts).add(epbPosMas.totalPts == null ? BigDecimal.ZERO : epbPosMas.totalPts);
                    }
                    epbPosMas.cumPts = (epbPosVip.cumPts == null ? BigDecimal.ZERO : epbPosMas.cumPts).add(epbPosMas.totalConsumePts == null ? BigDecimal.ZERO : epbPosMas.totalConsumePts);

                    SysTransQueueMas sysTransQueueMas = new SysTransQueueMas();
                    sysTransQueueMas.setCharset(EpbSharedObjects.getCharset());
                    sysTransQueueMas.setAppCode("POSN");
                    sysTransQueueMas.setCreateTime(new java.util.Date());
                    sysTransQueueMas.setLocId(epbPosSetting.locId);
                    sysTransQueueMas.setOrgId(epbPosSetting.orgId);
                    sysTransQueueMas.setRecKeyOld(new BigInteger(masRecKey));
                    sysTransQueueMas.setRecTable("POSMAS");
                    sysTransQueueMas.setStatus('A');
                    sysTransQueueMas.setUserId(epbPosSetting.userId);
                    sysTransQueueMas.setShopId(epbPosSetting.shopId);
                    sysTransQueueMas.setPosNo(epbPosSetting.posNo);

                    List<SysTransQueueData> sysTransQueueDatas = new ArrayList<SysTransQueueData>();
                    List<SysTransQueueData> sysTransQueueData2s = new ArrayList<SysTransQueueData>();
                    SysTransQueueData sysTransQueueData = new SysTransQueueData();
                    sysTransQueueData.setCreateTime(new java.util.Date());
                    sysTransQueueData.setMainFlg('N');
                    sysTransQueueData.setMasRecKey(sysTransQueueMas);
                    sysTransQueueData.setRecKeyOld(new BigInteger(masRecKey));
                    sysTransQueueData.setRecTable("POSMAS");
                    sysTransQueueDatas.add(sysTransQueueData);

                    sysTransQueueData = new SysTransQueueData();
                    sysTransQueueData.setCreateTime(new java.util.Date());
                    sysTransQueueData.setMainFlg('Y');
                    sysTransQueueData.setMasRecKey(sysTransQueueMas);
                    sysTransQueueData.setRecKeyOld(new BigInteger(masRecKey));
                    sysTransQueueData.setRecTable("POSLINE");
                    sysTransQueueDatas.add(sysTransQueueData);

                    if (epbPosPayList.size() > 0) {
                        sysTransQueueData = new SysTransQueueData();
                        sysTransQueueData.setCreateTime(new java.util.Date());
                        sysTransQueueData.setMainFlg('Y');
                        sysTransQueueData.setMasRecKey(sysTransQueueMas);
                        sysTransQueueData.setRecKeyOld(new BigInteger(masRecKey));
                        sysTransQueueData.setRecTable("POSPAY");
                        sysTransQueueDatas.add(sysTransQueueData);
                    }

                    List<SysTransQueueDtl> sysTransQueueDtls = new ArrayList<SysTransQueueDtl>();
                    List<SysTransQueueDtl> sysTransQueueDtl2s = new ArrayList<SysTransQueueDtl>();
                    SysTransQueueDtl sysTransQueueDtl = new SysTransQueueDtl();
                    sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                    sysTransQueueDtl.setRecTable("POSMAS");
                    sysTransQueueDtl.setRecKeyOld(new BigInteger(masRecKey));
                    sysTransQueueDtls.add(sysTransQueueDtl);

                    prepareNewMasRecKey = new BigDecimal(masRecKey);

                    Posmas posmas = new Posmas();
                    List<Posline> poslineList = new ArrayList<Posline>();
                    List<com.bririren.pst.entity.Pospay> pospayList = new ArrayList<com.bririren.pst.entity.Pospay>();
                    boolean isFoundShopLineTaxId = false;
                    int lineSize = epbPosLineList.size();
                    for (int i = 0; i < lineSize; i++) {
                        getPosLine(i);
                        if ("S".equals(this.epbPosLine.structEpbPosLine.lineType)) {
                            if ("E".equals(epbPosMas.transType) || "J".equals(epbPosMas.transType)) {
                                // only a redeem line without stock item keeps its sign on return or refund
                                if (epbPosLine.structEpbPosLine.lineType.equals("X")
                                        && (epbPosLine.structEpbPosLine.stkId == null || epbPosLine.structEpbPosLine.stkId.equals(""))) {
                                    posmas.setTotalStkQty((posmas.getTotalStkQty() == null ? BigDecimal.ZERO : posmas.getTotalStkQty()).add(this.epbPosLine.structEpbPosLine.stkQty));
                                } else {
                                    posmas.setTotalStkQty((posmas.getTotalStkQty() == null ? BigDecimal.ZERO : posmas.getTotalStkQty()).add(this.epbPosLine.structEpbPosLine.stkQty.multiply(new BigDecimal("-1"))));
                                }
                            } else {
                                posmas.setTotalStkQty((posmas.getTotalStkQty() == null ? BigDecimal.ZERO : posmas.getTotalStkQty()).add(this.epbPosLine.structEpbPosLine.stkQty));
                            }
                        }

                        if (this.epbPosMas.vipID != null && this.epbPosMas.vipID.length() != 0 && ("A".equals(epbPosMas.transType) || "G".equals(epbPosMas.transType))) {
                            //for redeem evoucher
                            if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X")
                                    && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.refFlg3.equals("Y"))
                                    || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X")
                                    && !EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher.equals("Y"))) {
                                redeemPoints = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.abs();
                            } else if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X")
                                    && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher.equals("Y")) {
                                redeemEvcouher = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice).abs();
                            }
                        }
                        if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType)
                                && ("S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) || "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))
                                && "POSN".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcCode)
                                && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId.trim().length() != 0) {
                            exchangeItems = true;
                        } else if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType)
                                && ("S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) || "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))) {
                            normalItems = true;
                        }

                        if (("S".equals(this.epbPosLine.structEpbPosLine.lineType) || "N".equals(this.epbPosLine.structEpbPosLine.lineType))
                                && this.epbPosMas.taxId != null && this.epbPosMas.taxId.equals(this.epbPosLine.structEpbPosLine.taxId)) {
                            isFoundShopLineTaxId = true;
                        }
                    }
                    if (lineSize > 0 && !isFoundShopLineTaxId) {
                        this.epbPosMas.taxId = this.epbPosLine.structEpbPosLine.taxId;
                        this.epbPosMas.taxRate = this.epbPosLine.structEpbPosLine.taxRate;
                    }

                    // return and refund amounts are stored negated
                    if ("E".equals(epbPosMas.transType) || "J".equals(epbPosMas.transType)) {
                        posmas.setBeforeDisc(epbPosMas.beforeDisc == null ? null : epbPosMas.beforeDisc.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN));
                    } else {
                        posmas.setBeforeDisc(epbPosMas.beforeDisc == null ? null : epbPosMas.beforeDisc.setScale(9, BigDecimal.ROUND_DOWN));
                    }
                    posmas.setCardNo(this.epbPosMas.vipCardNo);

                    if ("E".equals(epbPosMas.transType) || "J".equals(epbPosMas.transType)) {
                        posmas.setChange(epbPosMas.change == null ? null : epbPosMas.change.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN));
                    } else {
                        posmas.setChange(epbPosMas.change == null ? null : epbPosMas.change.setScale(9, BigDecimal.ROUND_DOWN));
                    }
                    posmas.setChristianName(this.epbPosMas.vipChristianName);
                    posmas.setClassId(this.epbPosMas.vipClassId);
                    posmas.setCreateDate(epbPosMas.createDate == null ? createDate : epbPosMas.createDate);
                    posmas.setCreateUserId(epbPosMas.userId);
                    posmas.setCumPts(epbPosMas.cumPts == null ? null : epbPosMas.cumPts.setScale(9, BigDecimal.ROUND_DOWN));
                    posmas.setCurrId(this.epbPosMas.currId);
                    posmas.setCurrRate(this.epbPosMas.currRate == null ? null : this.epbPosMas.currRate.setScale(9, BigDecimal.ROUND_DOWN));
                    posmas.setDocId(this.epbPosMas.docId);
                    posmas.setDocDate(docDateAftTrunc);
                    posmas.setDepositType("");
                    posmas.setEmpId1(this.epbPosMas.empId1);
                    posmas.setEmpId2(this.epbPosMas.empId2);
                    if ("E".equals(epbPosMas.transType) || "J".equals(epbPosMas.transType)) {
                        posmas.setGrantTotal(epbPosMas.grandTotal == null ? null : epbPosMas.grandTotal.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN));

                        posmas.setGrantTotalDeposit(epbPosMas.depositGrandTotal == null ? null : epbPosMas.depositGrandTotal.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN));
                    } else {
                        posmas.setGrantTotal(epbPosMas.grandTotal == null ? null : epbPosMas.grandTotal.setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setGrantTotalDeposit(epbPosMas.depositGrandTotal == null ? null : epbPosMas.depositGrandTotal.setScale(9, BigDecimal.ROUND_DOWN));
                    }
                    posmas.setLastupdate(new java.util.Date());
                    posmas.setLastupdateUserId(epbPosMas.userId);
                    posmas.setLineCount(epbPosLineList.size());
                    posmas.setLocId(epbPosSetting.locId);
                    posmas.setLumpsumDisc(this.epbPosMas.lumpsuDisc.setScale(9, BigDecimal.ROUND_DOWN));
                    posmas.setMasNo(new BigDecimal(epbPosMas.masNo + ""));
                    posmas.setName(this.epbPosMas.vipName);
                    posmas.setOrgId(epbPosSetting.orgId);
                    posmas.setPosNo(epbPosSetting.posNo);
                    if ("E".equals(epbPosMas.transType)
                            || "J".equals(epbPosMas.transType)) {
                        posmas.setPayMoney(epbPosMas.payMoney == null ? null
                                : epbPosMas.payMoney.multiply(new BigDecimal("-1")).setScale(9,
                                        BigDecimal.ROUND_DOWN));
                        posmas.setPayVoucher(epbPosMas.payVoucher == null ? null
                                : epbPosMas.payVoucher.multiply(new BigDecimal("-1")).setScale(9,
                                        BigDecimal.ROUND_DOWN));
                    } else {
                        posmas.setPayMoney(epbPosMas.payMoney == null ? null
                                : epbPosMas.payMoney.setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setPayVoucher(epbPosMas.payVoucher == null ? null
                                : epbPosMas.payVoucher.setScale(9, BigDecimal.ROUND_DOWN));
                    }
                    posmas.setPayCount(epbPosPayList.size());
                    posmas.setRefNo(epbPosMas.refNo);
                    posmas.setRefDocId(epbPosMas.refDocId);
                    posmas.setRefDocDate(epbPosMas.refDocDate);
                    posmas.setRecKey(new BigDecimal(recKey));
                    EpbPosGlobal.epbPoslogic.epbPosMas.unpaidRecKey = new BigDecimal(recKey);
                    recKeyStep = recKeyStep.add(BigDecimal.ONE);
                    if ("E".equals(epbPosMas.transType) || "J".equals(epbPosMas.transType)) {
                        posmas.setReceivable(epbPosMas.receivable == null ? null : epbPosMas.receivable.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setReceive(epbPosMas.receive == null ? null : epbPosMas.receive.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setRoundAmt(epbPosMas.RoundAmt == null ? null : epbPosMas.RoundAmt.multiply(new BigDecimal("-1")));
                    } else {
                        posmas.setReceivable(epbPosMas.receivable == null ? null : epbPosMas.receivable.setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setReceive(epbPosMas.receive == null ? null : epbPosMas.receive.setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setRoundAmt(this.epbPosMas.RoundAmt);
                    }
                    posmas.setRemark(this.epbPosMas.remark);
                    posmas.setTimeslotId(this.epbPosMas.timeslotId);
                    posmas.setDlyDate(this.epbPosMas.dlyDate);
                    posmas.setReturnId(epbPosMas.returnId);
                    posmas.setSourceId(epbPosMas.sourceId);
                    if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEnableReturnApi)
                            && epbPosMas.onlineShopId != null
                            && epbPosMas.onlineShopId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.onlineShopId)) {
                        posmas.setShopId(this.epbPosMas.onlineShopId);
                        posmas.setShopName(EpbPosLogicEx.getShopName(epbPosMas.onlineShopId));
                    } else {
                        posmas.setShopId(epbPosSetting.shopId);
                        posmas.setShopName(epbPosSetting.shopName);
                    }
                    posmas.setRefShopId(epbPosMas.refShopId);
                    if (afterAllDoneUpload) {
                        posmas.setStatusFlg('A');
                    } else {
                        posmas.setStatusFlg('B');
                    }
                    posmas.setTaxFlg(this.epbPosMas.taxFlg == null || this.epbPosMas.taxFlg.length() == 0 ? null : new Character(this.epbPosMas.taxFlg.charAt(0)));
                    posmas.setTaxId(this.epbPosMas.taxId);
                    posmas.setTaxRate(this.epbPosMas.taxRate.setScale(9, BigDecimal.ROUND_DOWN));
                    posmas.setTaxRefNo(this.epbPosMas.taxRefNo);
                    posmas.setTransType(this.epbPosMas.transType == null || this.epbPosMas.transType.length() == 0 ? null : new Character(this.epbPosMas.transType.charAt(0)));
                    if ("E".equals(epbPosMas.transType) || "J".equals(epbPosMas.transType)) {
                        posmas.setTotalDeposit(epbPosMas.totalDeposit == null ? null : epbPosMas.totalDeposit.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setTotalDisc(epbPosMas.totalDisc == null ? null : epbPosMas.totalDisc.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setTotalNet(epbPosMas.totalNet == null ? null : epbPosMas.totalNet.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setTotalPts(epbPosMas.totalPts == null ? null : epbPosMas.totalPts.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setTotalTax(epbPosMas.totalTax == null ? null : epbPosMas.totalTax.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN));
                    } else {
                        posmas.setTotalDeposit(epbPosMas.totalDeposit == null ? null : epbPosMas.totalDeposit.setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setTotalDisc(epbPosMas.totalDisc == null ? null : epbPosMas.totalDisc.setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setTotalNet(epbPosMas.totalNet == null ? null : epbPosMas.totalNet.setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setTotalPts(epbPosMas.totalPts == null ? null : epbPosMas.totalPts.setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setTotalTax(epbPosMas.totalTax == null ? null : epbPosMas.totalTax.setScale(9, BigDecimal.ROUND_DOWN));
                    }
                    if (this.epbPosMas.traceRecKey != null && !this.epbPosMas.traceRecKey.equals("")) {
                        traceRecKey = this.epbPosMas.traceRecKey;
                    } else {
                        traceRecKey = epbPosSetting.posNo + recKey;
                    }
                    posmas.setTraceRecKey(traceRecKey);
                    posmas.setTransType(this.epbPosMas.transType == null || this.epbPosMas.transType.length() == 0 ? null : new Character(this.epbPosMas.transType.charAt(0)));
                    posmas.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    posmas.setVipId(this.epbPosMas.vipID == null || this.epbPosMas.vipID.trim().length() == 0 ? null : this.epbPosMas.vipID);
                    posmas.setVipDisc(this.epbPosMas.vipID != null && !this.epbPosMas.vipID.equals("") ? this.epbPosMas.vipDisc : epbPosSetting.vipDisc);
                    posmas.setVipPointCoef(this.epbPosMas.vipPointCoef == null ? null : this.epbPosMas.vipPointCoef.setScale(9, BigDecimal.ROUND_DOWN));
                    posmas.setPmId(defPmId != null && !"".equals(defPmId) ? defPmId : this.epbPosMas.pmId);

                    String subPmId = EpbPosLogicEx.getSubPmId((defPmId != null && !"".equals(defPmId) ? defPmId : this.epbPosMas.pmId));
                    if (subPmId == null || subPmId.trim().length() == 0) {
                        posmas.setSubPmId(null);
                    } else {
                        posmas.setSubPmId(subPmId);
                    }
                    posmas.setHeadCount(epbPosMas.headCount);
                    posmas.setZoneId(epbPosMas.tableId);
                    posmas.setCheckin(epbPosMas.checkIn);
                    posmas.setCheckout(new Date());
                    posmas.setDaddrName(epbPosMas.daddrName);
                    posmas.setDaddress1(epbPosMas.daddress1);
                    posmas.setDaddress2(epbPosMas.daddress2);
                    posmas.setDaddress3(epbPosMas.daddress3);
                    posmas.setDaddress4(epbPosMas.daddress4);
                    posmas.setDcityId(epbPosMas.dcityId);
                    posmas.setDstateId(epbPosMas.dstateId);
                    posmas.setDcountryId(epbPosMas.dcountryId);
                    posmas.setDpostalcode(epbPosMas.dpostalcode);
                    // phone is cut to 32 characters
                    if (epbPosMas.dphone == null || epbPosMas.dphone.isEmpty() || epbPosMas.dphone.length() < 32) {
                        posmas.setDphone(epbPosMas.dphone);
                    } else {
                        posmas.setDphone(epbPosMas.dphone != null && !epbPosMas.dphone.isEmpty() && epbPosMas.dphone.length() >= 32 ? epbPosMas.dphone.substring(0, 32) : epbPosMas.dphone);
                    }
                    posmas.setDfax(epbPosMas.dfax);
                    posmas.setDzoneId(epbPosMas.dzoneId);
                    posmas.setDattnTo(epbPosMas.dattnTo);
                    if ("E".equals(epbPosMas.transType) || "J".equals(epbPosMas.transType)) {
                        posmas.setEinvType(epbPosMas.einvType);
                        posmas.setEinvCode1(epbPosMas.einvCode1);
                        posmas.setEinvCode2(epbPosMas.einvCode2);
                        posmas.setEinvCode3(epbPosMas.einvCode3);
                    }
                    if ("G".equals(epbPosMas.transType)) {
                        posmas.setTotalDepositNet(epbPosMas.totalNet);
                        posmas.setTotalDepositTax(epbPosMas.totalTax);
                        posmas.setCollectionDate(epbPosMas.collectionDate);
                    } else if ("H".equals(epbPosMas.transType)) {
                        posmas.setTotalDepositNet(epbPosMas.totalDepositNet);
                        posmas.setTotalDepositTax(epbPosMas.totalDepositTax);
                    } else if ("J".equals(epbPosMas.transType)) {
                        posmas.setTotalDepositNet(
                                (epbPosMas.totalDepositNet == null
                                ? BigDecimal.ZERO
                                : epbPosMas.totalDepositNet
                                ).multiply(MINUSONE)
                        );
                        posmas.setTotalDepositTax(
                                (epbPosMas.totalDepositTax == null
                                ? BigDecimal.ZERO
                                : epbPosMas.totalDepositTax
                                ).multiply(MINUSONE)
                        );
                    }
                    list.add(posmas);

                    java.text.SimpleDateFormat dateTimeSimpleDateFormat = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("----Rae log----");
                    stringBuilder.append(dateTimeSimpleDateFormat.format(new Date()));
                    stringBuilder.append("\r\n");
                    stringBuilder.append("posNo=");
                    stringBuilder.append(posmas.getPosNo());
                    stringBuilder.append("\r\n");
                    stringBuilder.append("docId=");
                    stringBuilder.append(posmas.getDocId());
                    stringBuilder.append("\r\n");
                    stringBuilder.append("vipId=");
                    stringBuilder.append(posmas.getVipId());
                    stringBuilder.append("\r\n");
                    stringBuilder.append("receivable=");
                    stringBuilder.append(posmas.getReceivable());
                    stringBuilder.append("\r\n");

                    if ("A".equals(epbPosMas.transType)
                            && exchangeItems) {
                        if (!normalItems) {
                            EpbPosLogicEx.popupMsg("POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_85", "There are no sales items", null);
                            adHocConnection.rollback();
                            return false;
                        } else if (BigDecimal.ZERO.compareTo(epbPosMas.receivable) > 0) {
                            EpbPosLogicEx.popupMsg("POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_86", "Receivable is less than zero", null);
                            adHocConnection.rollback();
                            return false;
                        }
                    }

                    String depositMasRecKey = null;
                    if ("G".equals(epbPosMas.transType)) {
                        Posdepositmas posdepositmas = new Posdepositmas();
                        posdepositmas.setCardNo(this.epbPosMas.vipCardNo);
                        posdepositmas.setChristianName(this.epbPosMas.vipChristianName);
                        posdepositmas.setClassId(this.epbPosMas.vipClassId);
                        posdepositmas.setCollectionShopId("");
                        posdepositmas.setCreateDate(new Date());
                        posdepositmas.setCreateUserId(epbPosMas.userId);
                        posdepositmas.setCumPts(epbPosMas.cumPts == null ? null : epbPosMas.cumPts.setScale(9, BigDecimal.ROUND_DOWN));
                        posdepositmas.setDocDate(docDateAftTrunc);
                        posdepositmas.setDocId(epbPosMas.docId);
                        posdepositmas.setEmpId1(this.epbPosMas.empId1);
                        posdepositmas.setEmpId2(this.epbPosMas.empId2);
                        posdepositmas.setTotalTax(epbPosMas.totalTaxCollection);
                        posdepositmas.setGrantTotal(epbPosMas.depositGrandTotal == null ? null : epbPosMas.depositGrandTotal.setScale(9, BigDecimal.ROUND_DOWN));
                        posdepositmas.setLastupdate(new Date());
                        posdepositmas.setLastupdateUserId(epbPosMas.userId);
                        posdepositmas.setLocId(epbPosSetting.locId);
                        posdepositmas.setMasNo(new BigDecimal(epbPosMas.masNo + ""));
                        posdepositmas.setName(this.epbPosMas.vipName);
                        posdepositmas.setOrgId(epbPosSetting.orgId);
                        posdepositmas.setPosNo(this.epbPosSetting.posNo);
                        depositMasRecKey = new BigDecimal(recKey).subtract(recKeyStep) + "";
                        if (depositMasRecKey == null || "".equals(depositMasRecKey)) {
                            EpbPosLogicEx.popupMsg("POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_59", "Get rec key failure, please contact developer.", null);
                            adHocConnection.rollback();
                            return false;
                        }
                        posdepositmas.setRecKey(new BigDecimal(depositMasRecKey));
                        recKeyStep = recKeyStep.add(BigDecimal.ONE);
                        posdepositmas.setReceivable((epbPosMas.depositGrandTotal == null ? BigDecimal.ZERO : epbPosMas.depositGrandTotal).subtract(epbPosMas.totalDeposit == null ? BigDecimal.ZERO : epbPosMas.totalDeposit).setScale(9, BigDecimal.ROUND_DOWN));
                        posdepositmas.setRefNo(epbPosMas.refNo);
                        posdepositmas.setShopId(this.epbPosSetting.shopId);
                        posdepositmas.setShopName(this.epbPosSetting.shopName);
                        posdepositmas.setTaxRefNo(this.epbPosMas.taxRefNo);
                        posdepositmas.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                        posdepositmas.setTotalDeposit(this.epbPosMas.totalDeposit == null ? null : this.epbPosMas.totalDeposit.setScale(9, BigDecimal.ROUND_DOWN));
                        posdepositmas.setTotalPts(this.epbPosMas.totalDepositPts == null ? null : this.epbPosMas.totalDepositPts.setScale(9, BigDecimal.ROUND_DOWN));
                        posdepositmas.setTraceRecKey(traceRecKey);
                        posdepositmas.setTransType('G');
                        posdepositmas.setVipDisc(this.epbPosMas.vipID != null && !this.epbPosMas.vipID.equals("") ? (this.epbPosMas.vipDisc == null ? null : this.epbPosMas.vipDisc.setScale(9, BigDecimal.ROUND_DOWN)) : (this.epbPosSetting.vipDisc == null ? null : this.epbPosSetting.vipDisc.setScale(9, BigDecimal.ROUND_DOWN)));
                        posdepositmas.setVipId(this.epbPosMas.vipID == null || this.epbPosMas.vipID.trim().length() == 0 ? null : this.epbPosMas.vipID);
                        posdepositmas.setVipPointCoef(this.epbPosMas.vipPointCoef.setScale(9, BigDecimal.ROUND_DOWN));
                        posdepositmas.setPmId(defPmId != null && !"".equals(defPmId) ? defPmId : this.epbPosMas.pmId);
                        subPmId = EpbPosLogicEx.getSubPmId((defPmId != null && !"".equals(defPmId) ? defPmId : this.epbPosMas.pmId));
                        if (subPmId == null || subPmId.trim().length() == 0) {
                            posdepositmas.setSubPmId(null);
                        } else {
                            posdepositmas.setSubPmId(subPmId);
                        }
                        posdepositmas.setRemark(this.epbPosMas.remark);
                        posdepositmas.setCollectionDate(epbPosMas.collectionDate);
                        list.add(posdepositmas);

                        sysTransQueueData = new SysTransQueueData();
                        sysTransQueueData.setCreateTime(docDate);
                        sysTransQueueData.setMainFlg('N');
                        sysTransQueueData.setMasRecKey(sysTransQueueMas);
                        sysTransQueueData.setRecKeyOld(new BigInteger(depositMasRecKey));
                        sysTransQueueData.setRecTable("POSDEPOSITMAS");
                        sysTransQueueDatas.add(sysTransQueueData);

                        sysTransQueueData = new SysTransQueueData();
                        sysTransQueueData.setCreateTime(docDate);
                        sysTransQueueData.setMainFlg('Y');
                        sysTransQueueData.setMasRecKey(sysTransQueueMas);
                        sysTransQueueData.setRecKeyOld(new BigInteger(depositMasRecKey));
                        sysTransQueueData.setRecTable("POSDEPOSITLINE");
                        sysTransQueueDatas.add(sysTransQueueData);

                        sysTransQueueDtl = new SysTransQueueDtl();
                        sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                        sysTransQueueDtl.setRecTable("POSDEPOSITMAS");
                        sysTransQueueDtl.setRecKeyOld(new BigInteger(depositMasRecKey));
                        sysTransQueueDtls.add(sysTransQueueDtl);
                        prepareNewDepositMasRecKey = new BigDecimal(depositMasRecKey);
                    }
                    // collection or refund closes the original deposit
                    if (("H".equals(epbPosMas.transType) || "J".equals(epbPosMas.transType))
                            && epbPosMas.traceRecKey != null && !epbPosMas.traceRecKey.equals("")) {
                        Posdepositmas posdepositmasUpdate = (Posdepositmas) EpbApplicationUtility.getSingleEntityBeanResult(Posdepositmas.class,
                                "SELECT * FROM POSDEPOSITMAS WHERE TRACE_REC_KEY = ? ",
                                Arrays.asList(new Object[]{epbPosMas.traceRecKey}));
                        if (posdepositmasUpdate != null) {
                            if ("H".equals(epbPosMas.transType)) {
                                posdepositmasUpdate.setTransType('G');
                            }
                            if ("J".equals(epbPosMas.transType)) {
                                posdepositmasUpdate.setTransType('G');
                            }
                            posdepositmasUpdate.setCloseDate(docDate);
                            posdepositmasUpdate.setCloseDocId(epbPosMas.docId);
                            posdepositmasUpdate.setLastupdate(new Date());
                            posdepositmasUpdate.setLastupdateUserId(EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                            list.add(posdepositmasUpdate);

                            sysTransQueueData = new SysTransQueueData();
                            sysTransQueueData.setCreateTime(docDate);
                            sysTransQueueData.setMainFlg('N');
                            sysTransQueueData.setMasRecKey(sysTransQueueMas);
                            sysTransQueueData.setRecKeyOld((posdepositmasUpdate.getRecKey()).toBigInteger());
                            sysTransQueueData.setRecTable("POSDEPOSITMAS");
                            sysTransQueueDatas.add(sysTransQueueData);

                            sysTransQueueDtl = new SysTransQueueDtl();
                            sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                            sysTransQueueDtl.setRecTable("POSDEPOSITMAS");
                            sysTransQueueDtl.setRecKeyOld((posdepositmasUpdate.getRecKey()).toBigInteger());
                            sysTransQueueDtls.add(sysTransQueueDtl);
                            prepareUpdateDepositMasRecKey = posdepositmasUpdate.getRecKey();
                        }

                        Posmas posmasUpdate = (Posmas) EpbApplicationUtility.getSingleEntityBeanResult(Posmas.class,
                                "SELECT * FROM POSMAS WHERE TRACE_REC_KEY = ? AND TRANS_TYPE = 'G'",
                                Arrays.asList(new Object[]{epbPosMas.traceRecKey}));
                        if (posmasUpdate != null) {
                            posmasUpdate.setCloseDate(docDate);
                            posmasUpdate.setCloseDocId(epbPosMas.docId);
                            if ("H".equals(epbPosMas.transType)) {
                                posmasUpdate.setCollectionShopId(epbPosSetting.shopId);
                            }
                            posmasUpdate.setPmId(defPmId != null && !"".equals(defPmId) ? defPmId : epbPosMas.pmId);
                            posmasUpdate.setLastupdate(new Date());
                            posmasUpdate.setLastupdateUserId(EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                            list.add(posmasUpdate);

                            sysTransQueueData = new SysTransQueueData();
                            sysTransQueueData.setCreateTime(docDate);
                            sysTransQueueData.setMainFlg('N');
                            sysTransQueueData.setMasRecKey(sysTransQueueMas);
                            sysTransQueueData.setRecKeyOld((posmasUpdate.getRecKey()).toBigInteger());
                            sysTransQueueData.setRecTable("POSMAS");
                            sysTransQueueDatas.add(sysTransQueueData);

                            sysTransQueueDtl = new SysTransQueueDtl();
                            sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                            sysTransQueueDtl.setRecTable("POSMAS");
                            sysTransQueueDtl.setRecKeyOld((posmasUpdate.getRecKey()).toBigInteger());
                            sysTransQueueDtls.add(sysTransQueueDtl);
                            prepareUpdateMasRecKey = posmasUpdate.getRecKey();
                        }
                    }

                    Map<BigDecimal, BigDecimal> poslineOriRecKeyToNewMapping = new HashMap<>();

                    for (int i = 0; i < epbPosLineList.size(); i++) {
                        Posline posline = new Posline();
                        Posline returnPosline = new Posline();
                        getPosLine(i);
                        if ("E".equals(epbPosMas.transType) || "J".equals(epbPosMas.transType)) {
                            returnPosline.setPluId(this.epbPosLine.structEpbPosLine.pluId);
                            returnPosline.setName(this.epbPosLine.structEpbPosLine.name);
                            returnPosline.setStkQty(this.epbPosLine.structEpbPosLine.stkQty);
                            returnPosline.setLineTotalAftdisc(this.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                            returnPoslineList.add(returnPosline);
                        }

                        kktContent = "".equals(kktContent) ? this.epbPosLine.structEpbPosLine.name + " " + this.epbPosLine.structEpbPosLine.lineTotalNet.add(this.epbPosLine.structEpbPosLine.lineTotalTax)
                                : kktContent + "," + this.epbPosLine.structEpbPosLine.name + " " + this.epbPosLine.structEpbPosLine.lineTotalNet.add(this.epbPosLine.structEpbPosLine.lineTotalTax);
                        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnCont)
                                && ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
                                && (this.epbPosLine.structEpbPosLine.approveEmpId == null || "".equals(this.epbPosLine.structEpbPosLine.approveEmpId))
                                && epbPosMas.approveEmpId != null && !"".equals(epbPosMas.approveEmpId)) {

                            this.epbPosLine.structEpbPosLine.approveEmpId = epbPosMas.approveEmpId;
                        }

                        posline.setBatchId1("");
                        posline.setBatchId2("");
                        posline.setBatchId3("");
                        posline.setBatchId4("");

                        if (this.epbPosLine.structEpbPosLine.transType == null ? false : ("E".equals(this.epbPosLine.structEpbPosLine.transType + ""))) {
                            if (this.epbPosLine.structEpbPosLine.camPrice.compareTo(BigDecimal.ZERO) == 0) {
                                posline.setCamPrice(this.epbPosLine.structEpbPosLine.netPrice == null ? null : this.epbPosLine.structEpbPosLine.netPrice.setScale(9, BigDecimal.ROUND_DOWN));
                            } else {
                                posline.setCamPrice(this.epbPosLine.structEpbPosLine.camPrice == null ? null : this.epbPosLine.structEpbPosLine.camPrice.setScale(9, BigDecimal.ROUND_DOWN));
                            }
                        } else {
                            posline.setCamPrice(this.epbPosLine.structEpbPosLine.camPrice == null ? null : this.epbPosLine.structEpbPosLine.camPrice.setScale(9, BigDecimal.ROUND_DOWN));
                        }
                        posline.setCashCarryFlg(this.epbPosLine.structEpbPosLine.cashCarryFlg);
                        posline.setTakeawayFlg(this.epbPosLine.structEpbPosLine.takeawayFlg);
                        posline.setCreateDate(new Date());
                        posline.setCreateUserId(epbPosSetting.userId);
                        posline.setCurrId(this.epbPosMas.currId);
                        posline.setCurrRate(this.epbPosMas.currRate == null ? null : this.epbPosMas.currRate.setScale(9, BigDecimal.ROUND_DOWN));
                        if ("E".equals(epbPosMas.transType) || "J".equals(epbPosMas.transType)) {
                            posline.setDeposit(this.epbPosLine.structEpbPosLine.deposit == null ? null : this.epbPosLine.structEpbPosLine.deposit.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN));
                        } else {
                            posline.setDeposit(this.epbPosLine.structEpbPosLine.deposit == null ? null : this.epbPosLine.structEpbPosLine.deposit.setScale(9, BigDecimal.ROUND_DOWN));
                        }
                        posline.setDepositRef(this.epbPosLine.structEpbPosLine.depositRef);
                        posline.setDepositType(this.epbPosLine.structEpbPosLine.depositType);
                        posline.setDiscChr(this.epbPosLine.structEpbPosLine.discChr);
                        posline.setDiscId(this.epbPosLine.structEpbPosLine.discId);
                        posline.setDiscName(this.epbPosLine.structEpbPosLine.discName);
                        posline.setDiscNum(this.epbPosLine.structEpbPosLine.discNum == null ? null : this.epbPosLine.structEpbPosLine.discNum.setScale(9, BigDecimal.ROUND_DOWN));
                        posline.setDiscType(this.epbPosLine.structEpbPosLine.discType == null || this.epbPosLine.structEpbPosLine.discType.length() == 0 ? null : new Character(this.epbPosLine.structEpbPosLine.discType.charAt(0)));
                        posline.setDocDate(docDateAftTrunc);
                        posline.setDocId(this.epbPosMas.docId);
                        posline.setEmpId1(this.epbPosLine.structEpbPosLine.empId1 != null && !"".equals(this.epbPosLine.structEpbPosLine.empId1) ? this.epbPosLine.structEpbPosLine.empId1 : this.epbPosMas.empId1);
                        posline.setEmpId2(this.epbPosLine.structEpbPosLine.empId2 != null && !"".equals(this.epbPosLine.structEpbPosLine.empId2) ? this.epbPosLine.structEpbPosLine.empId2 : this.epbPosMas.empId2);
                        posline.setHeadFlg(this.epbPosLine.structEpbPosLine.headFlg == null || this.epbPosLine.structEpbPosLine.headFlg.length() == 0 ? null : new Character(this.epbPosLine.structEpbPosLine.headFlg.charAt(0)));
                        posline.setLastupdate(new Date());
                        posline.setLastupdateUserId(epbPosSetting.userId);
                        posline.setLineNo(new BigDecimal(i).add(BigDecimal.ONE));
                        if ("E".equals(epbPosMas.transType) || "J".equals(epbPosMas.transType)) {
                            if (epbPosLine.structEpbPosLine.lineType.equals("X")
                                    && (epbPosLine.structEpbPosLine.stkId == null || epbPosLine.structEpbPosLine.stkId.equals(""))) {
                                posline.setLineTax(this.epbPosLine.structEpbPosLine.lineTotalTax == null ? null : this.epbPosLine.structEpbPosLine.lineTotalTax.setScale(9, BigDecimal.ROUND_DOWN));
                                posline.setLineTotal(this.epbPosLine.structEpbPosLine.lineTotal == null ? null : this.epbPosLine.structEpbPosLine.lineTotal.setScale(9, BigDecimal.ROUND_DOWN));
                                posline.setLineTotalAftdisc(this.epbPosLine.structEpbPosLine.lineTotalAftDisc == null ? null : this.epbPosLine.structEpbPosLine.lineTotalAftDisc.setScale(9, BigDecimal.ROUND_DOWN));
                                posline.setLineTotalNet(this.epbPosLine.structEpbPosLine.lineTotalNet == null ? null : this.epbPosLine.structEpbPosLine.lineTotalNet.setScale(9, BigDecimal.ROUND_DOWN));
                            } else {
                                posline.setLineTax(this.epbPosLine.structEpbPosLine.lineTotalTax == null ? null : this.epbPosLine.structEpbPosLine.lineTotalTax.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN));
                                posline.setLineTotal(this.epbPosLine.structEpbPosLine.lineTotal == null ? null : this.epbPosLine.structEpbPosLine.lineTotal.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN));
                                posline.setLineTotalAftdisc(this.epbPosLine.structEpbPosLine.lineTotalAftDisc == null ? null : this.epbPosLine.structEpbPosLine.lineTotalAftDisc.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN));
                                posline.setLineTotalNet(this.epbPosLine.structEpbPosLine.lineTotalNet == null ? null : this.epbPosLine.structEpbPosLine.lineTotalNet.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN));
                            }
                        } else {
                            posline.setLineTax(this.epbPosLine.structEpbPosLine.lineTotalTax == null ? null : this.epbPosLine.structEpbPosLine.lineTotalTax.setScale(9, BigDecimal.ROUND_DOWN));
                            posline.setLineTotal(this.epbPosLine.structEpbPosLine.lineTotal == null ? null : this.epbPosLine.structEpbPosLine.lineTotal.setScale(9, BigDecimal.ROUND_DOWN));
                            posline.setLineTotalAftdisc(this.epbPosLine.structEpbPosLine.lineTotalAftDisc == null ? null : this.epbPosLine.structEpbPosLine.lineTotalAftDisc.setScale(9, BigDecimal.ROUND_DOWN));
                            posline.setLineTotalNet(this.epbPosLine.structEpbPosLine.lineTotalNet == null ? null : this.epbPosLine.structEpbPosLine.lineTotalNet.setScale(9, BigDecimal.ROUND_DOWN));
                        }
                        posline.setLineType(this.epbPosLine.structEpbPosLine.lineType == null || this.epbPosLine.structEpbPosLine.lineType.length() == 0 ? null : new Character(this.epbPosLine.structEpbPosLine.lineType.charAt(0)));
                        posline.setListPrice(this.epbPosLine.structEpbPosLine.listPrice == null ? null : this.epbPosLine.structEpbPosLine.listPrice.setScale(9, BigDecimal.ROUND_DOWN));
                        posline.setLocId(epbPosSetting.locId);
                        posline.setMainRecKey(new BigInteger(masRecKey));
                        posline.setMasRecKey(new BigInteger(masRecKey));
                        posline.setMcId(this.epbPosLine.structEpbPosLine.mcId);
                        posline.setPbcamCode(this.epbPosLine.structEpbPosLine.pbcamCode);
                        posline.setPbcamLocId(this.epbPosLine.structEpbPosLine.pbcamLocId);
                        posline.setPbcamDocId(this.epbPosLine.structEpbPosLine.pbcamDocId);
                        posline.setPbcamRecKey(this.epbPosLine.structEpbPosLine.pbcamRecKey == null ? null : this.epbPosLine.structEpbPosLine.pbcamRecKey.toBigInteger());
                        posline.setMinPrice(this.epbPosLine.structEpbPosLine.minPrice == null ? null : this.epbPosLine.structEpbPosLine.minPrice.setScale(9, BigDecimal.ROUND_DOWN));
                        posline.setModel(this.epbPosLine.structEpbPosLine.model);
                        posline.setName(this.epbPosLine.structEpbPosLine.name);
                        posline.setNetPrice(this.epbPosLine.structEpbPosLine.netPrice == null ? null : this.epbPosLine.structEpbPosLine.netPrice.setScale(9, BigDecimal.ROUND_DOWN));
                        posline.setOrgId(epbPosSetting.orgId);
                        posline.setOriRecKey(this.epbPosLine.structEpbPosLine.oriRecKey);
                        posline.setPluId(this.epbPosLine.structEpbPosLine.pluId);
                        posline.setPosNo(epbPosSetting.posNo);
                        posline.setPts(this.epbPosLine.structEpbPosLine.pts == null ? null : this.epbPosLine.structEpbPosLine.pts.setScale(9, BigDecimal.ROUND_DOWN));
                        BigDecimal lineRecKey = new BigDecimal(recKey).subtract(recKeyStep);
                        recKeyStep = recKeyStep.add(BigDecimal.ONE);
                        posline.setRecKey(lineRecKey);
                        poslineOriRecKeyToNewMapping.put(this.epbPosLine.structEpbPosLine.recKey == null ? BigDecimal.ZERO : this.epbPosLine.structEpbPosLine.recKey, lineRecKey);
                        posline.setRef1(this.epbPosLine.structEpbPosLine.ref1);
                        posline.setRef2(this.epbPosLine.structEpbPosLine.ref2);
                        posline.setRef3(this.epbPosLine.structEpbPosLine.ref3);
                        posline.setRef4(this.epbPosLine.structEpbPosLine.ref4);
                        posline.setRef5(this.epbPosLine.structEpbPosLine.ref5);
                        posline.setRefNo(this.epbPosLine.structEpbPosLine.refNo != null && !"".equals(this.epbPosLine.structEpbPosLine.refNo) ? this.epbPosLine.structEpbPosLine.refNo : this.epbPosMas.refNo);
                        posline.setPassCode(this.epbPosLine.structEpbPosLine.passCode);
                        posline.setRemark(this.epbPosLine.structEpbPosLine.remark != null && this.epbPosLine.structEpbPosLine.remark.trim().length() != 0 ? this.epbPosLine.structEpbPosLine.remark : EpbPosGlobal.epbPoslogic.epbPosMas.remark);
                        posline.setReturnId(epbPosMas.returnId);
                        posline.setRtnQty(BigDecimal.ZERO);
                        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEnableReturnApi)
                                && epbPosMas.onlineShopId != null
                                && epbPosMas.onlineShopId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.onlineShopId)) {
                            posline.setShopId(this.epbPosMas.onlineShopId);
                        } else {
                            posline.setShopId(epbPosSetting.shopId);
                        }
                        posline.setSrcCode(this.epbPosLine.structEpbPosLine.srcCode);
                        posline.setSrcDocId(this.epbPosLine.structEpbPosLine.srcDocId);
                        posline.setSrcLineRecKey(this.epbPosLine.structEpbPosLine.srcLineRecKey);
                        posline.setSrcLocId(this.epbPosLine.structEpbPosLine.srcLocId);
                        posline.setSrcRecKey(this.epbPosLine.structEpbPosLine.srcRecKey);
                        posline.setSrnId(this.epbPosLine.structEpbPosLine.srnId);
                        posline.setBatchId1(this.epbPosLine.structEpbPosLine.batchId1);
                        posline.setBatchId2(this.epbPosLine.structEpbPosLine.batchId2);
                        posline.setBatchId3(this.epbPosLine.structEpbPosLine.batchId3);
                        posline.setBatchId4(this.epbPosLine.structEpbPosLine.batchId4);
                        posline.setStkId(this.epbPosLine.structEpbPosLine.stkId);
                        if ("E".equals(epbPosMas.transType) || "J".equals(epbPosMas.transType)) {
                            if (epbPosLine.structEpbPosLine.lineType.equals("X")
                                    && (epbPosLine.structEpbPosLine.stkId == null || epbPosLine.structEpbPosLine.stkId.equals(""))) {
                                posline.setStkQty(this.epbPosLine.structEpbPosLine.stkQty == null ? null : this.epbPosLine.structEpbPosLine.stkQty.setScale(9, BigDecimal.ROUND_DOWN));
                            } else {
                                posline.setStkQty(this.epbPosLine.structEpbPosLine.stkQty == null ? null : this.epbPosLine.structEpbPosLine.stkQty.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN));
                            }
                        } else {
                            posline.setStkQty(this.epbPosLine.structEpbPosLine.stkQty == null ? null : this.epbPosLine.structEpbPosLine.stkQty.setScale(9, BigDecimal.ROUND_DOWN));
                        }
                        posline.setStkattr1(this.epbPosLine.structEpbPosLine.stkattr1);
                        posline.setStkattr1Id(this.epbPosLine.structEpbPosLine.stkattr1Id);
                        posline.setStkattr2(this.epbPosLine.structEpbPosLine.stkattr2);
                        posline.setStkattr2Id(this.epbPosLine.structEpbPosLine.stkattr2Id);
                        posline.setStkattr3(this.epbPosLine.structEpbPosLine.stkattr3);
                        posline.setStkattr3Id(this.epbPosLine.structEpbPosLine.stkattr3Id);
                        posline.setStkattr4(this.epbPosLine.structEpbPosLine.stkattr4);
                        posline.setStkattr4Id(this.epbPosLine.structEpbPosLine.stkattr4Id);
                        posline.setStkattr5(this.epbPosLine.structEpbPosLine.stkattr5);
                        posline.setStkattr5Id(this.epbPosLine.structEpbPosLine.stkattr5Id);
                        posline.setStoreId(epbPosSetting.storeId);
                        posline.setOriListPrice(this.epbPosLine.structEpbPosLine.oriListPrice);
                        posline.setOriDiscChr(this.epbPosLine.structEpbPosLine.oriDiscChr);
                        posline.setOriDiscNum(this.epbPosLine.structEpbPosLine.oriDiscNum);
                        posline.setOriNetPrice(this.epbPosLine.structEpbPosLine.oriNetPrice);
                        posline.setSubMcId(this.epbPosLine.structEpbPosLine.subMcId);
                        posline.setSubMcRemark(this.epbPosLine.structEpbPosLine.subMcRemark);

                        posline.setTaxFlg(this.epbPosMas.taxFlg == null || this.epbPosMas.taxFlg.length() == 0 ? null : new Character(this.epbPosMas.taxFlg.charAt(0)));
                        posline.setTaxId(this.epbPosLine.structEpbPosLine.taxId);
                        posline.setTaxRefNo(this.epbPosMas.taxRefNo);
                        posline.setTaxRate(this.epbPosLine.structEpbPosLine.taxRate == null ? null : this.epbPosLine.structEpbPosLine.taxRate.setScale(9, BigDecimal.ROUND_DOWN));
                        posline.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                        posline.setTransType(this.epbPosLine.structEpbPosLine.transType == null || this.epbPosLine.structEpbPosLine.transType.length() == 0 ? null : new Character(this.epbPosLine.structEpbPosLine.transType.charAt(0)));
                        if (this.epbPosLine.structEpbPosLine.traceRecKey != null && !this.epbPosLine.structEpbPosLine.traceRecKey.equals("")) {
                            traceRecKey = this.epbPosLine.structEpbPosLine.traceRecKey;
                        } else {
                            traceRecKey = epbPosSetting.posNo + lineRecKey;
                        }
                        posline.setTraceRecKey(traceRecKey);
                        posline.setUomId(this.epbPosLine.structEpbPosLine.uomId);
                        posline.setApproveEmpId(this.epbPosLine.structEpbPosLine.approveEmpId);
                        posline.setVipDiscFlg(this.epbPosLine.structEpbPosLine.vipDiscFlg == null || this.epbPosLine.structEpbPosLine.vipDiscFlg.length() == 0 ? 'N' : this.epbPosLine.structEpbPosLine.vipDiscFlg.charAt(0));
                        if ("M".equals(this.epbPosLine.structEpbPosLine.lineType)) {
                            posline.setHeaddiscMcId(this.epbPosLine.structEpbPosLine.mcId);
                        } else {
                            posline.setHeaddiscMcId(this.epbPosLine.structEpbPosLine.headdiscMcId);
                        }
                        posline.setPts(this.epbPosLine.structEpbPosLine.lineFixedCamPts);
                        BigDecimal defDiscNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                        if (epbPosSetting.appSettingRedeemCal.equals("B")
                                && this.epbPosLine.structEpbPosLine.lineType != null
                                && this.epbPosLine.structEpbPosLine.lineType.equals("X")) {
                            posline.setVipDisc(defDiscNum == null ? null : defDiscNum.setScale(9, BigDecimal.ROUND_DOWN));
                        } else {
                            if ((this.epbPosLine.structEpbPosLine.vipDiscFlg == null ? "N" : this.epbPosLine.structEpbPosLine.vipDiscFlg).equals("Y")) {
                                posline.setVipDisc(this.epbPosMas.vipDisc == null ? null : this.epbPosMas.vipDisc.setScale(9, BigDecimal.ROUND_DOWN));
                            } else {
                                posline.setVipDisc(defDiscNum == null ? null : defDiscNum.setScale(9, BigDecimal.ROUND_DOWN));
                            }
                        }
                        posline.setVipId(this.epbPosMas.vipID == null || this.epbPosMas.vipID.trim().length() == 0 ? null : this.epbPosMas.vipID);
                        posline.setPmId(defPmId != null && !"".equals(defPmId) ? defPmId : this.epbPosMas.pmId);
                        if ("G".equals(epbPosMas.transType)) {
                            posline.setDepositNet(this.epbPosLine.structEpbPosLine.lineTotalNet);
                            posline.setDepositTax(this.epbPosLine.structEpbPosLine.lineTotalTax);
                        } else if ("H".equals(epbPosMas.transType)) {
                            posline.setDepositNet(this.epbPosLine.structEpbPosLine.lineDepositNet);
                            posline.setDepositTax(this.epbPosLine.structEpbPosLine.lineDepositTax);
                        } else if ("J".equals(epbPosMas.transType)) {
                            posline.setDepositNet(
                                    (this.epbPosLine.structEpbPosLine.lineDepositNet == null
                                    ? BigDecimal.ZERO
                                    : this.epbPosLine.structEpbPosLine.lineDepositNet
                                    ).multiply(MINUSONE)
                            );
                            posline.setDepositTax(
                                    (this.epbPosLine.structEpbPosLine.lineDepositTax == null
                                    ? BigDecimal.ZERO
                                    : this.epbPosLine.structEpbPosLine.lineDepositTax
                                    ).multiply(MINUSONE)
                            );
                        }
                        if ("N".equals(this.epbPosLine.structEpbPosLine.lineType)
                                || "S".equals(this.epbPosLine.structEpbPosLine.lineType)) {
                            if (productDesc == null || productDesc.length() == 0) {
                                productDesc = this.epbPosLine.structEpbPosLine.name + "*" + this.epbPosLine.structEpbPosLine.stkQty + "";
                            } else {
                                productDesc = productDesc + "," + this.epbPosLine.structEpbPosLine.name + "*" + this.epbPosLine.structEpbPosLine.stkQty + "";
                            }
                        }
                        posline.setLineDistVipdisc(this.epbPosLine.structEpbPosLine.lineDistVipdisc);
                        posline.setLineDistVipdiscTax(this.epbPosLine.structEpbPosLine.lineDistVipdiscTax);
                        posline.setLineDistHeaddisc(this.epbPosLine.structEpbPosLine.lineDistHeaddisc);
                        posline.setLineDistHeaddiscTax(this.epbPosLine.structEpbPosLine.lineDistHeaddiscTax);
                        posline.setLineDistBoundledisc(this.epbPosLine.structEpbPosLine.lineDistBoudledisc);
                        posline.setLineDistBoundlediscTax(this.epbPosLine.structEpbPosLine.lineDistBoudlediscTax);

                        posline.setInvmoveId(this.epbPosLine.structEpbPosLine.invmoveId);

                        // stored value issued on this sale is to be offset
                        if (("A".equals(epbPosMas.transType) || "G".equals(epbPosMas.transType))
                                && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvColSellCont)
                                && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvColNoStkId != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvColNoStkId.length() != 0
                                && (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvColNoStkId.equals(this.epbPosLine.structEpbPosLine.stkId) || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvColNoStkIdRedeem.equals(this.epbPosLine.structEpbPosLine.stkId))
                                && this.epbPosLine.structEpbPosLine.ref1 != null && this.epbPosLine.structEpbPosLine.ref1.length() != 0 && "issue".equals(this.epbPosLine.structEpbPosLine.ref2)) {
                            LOG.debug("offset sv ID:" + this.epbPosLine.structEpbPosLine.ref1);
                            Coupon cp = new Coupon();
                            cp.setPaySerialno(offsetEpbVoucherIdList.size() + 1);
                            cp.setCouponNo(this.epbPosLine.structEpbPosLine.ref1);
                            offsetEpbVoucherIdList.add(cp);
                        }
                        if (("A".equals(epbPosMas.transType) || "G".equals(epbPosMas.transType))
                                && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvclr)
                                && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxNoStkId != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxNoStkId.length() != 0
                                && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxNoStkId.equals(this.epbPosLine.structEpbPosLine.stkId)
                                && this.epbPosLine.structEpbPosLine.ref1 != null && this.epbPosLine.structEpbPosLine.ref1.length() != 0
                                && "issue".equals(this.epbPosLine.structEpbPosLine.ref2)) {
                            LOG.debug("offset sv ID:" + this.epbPosLine.structEpbPosLine.ref1);
                            Coupon cp = new Coupon();
                            cp.setPaySerialno(offsetEpbVoucherIdList.size() + 1);
                            cp.setCouponNo(this.epbPosLine.structEpbPosLine.ref1);
                            offsetEpbVoucherIdList.add(cp);
                        }
                        // reverse sv id
                        if (("E".equals(epbPosMas.transType) || "J".equals(epbPosMas.transType))
                                && (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvColSellCont) || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvColNoStkId == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvColNoStkId.length() == 0
                                || (!EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvColNoStkId.equals(this.epbPosLine.structEpbPosLine.stkId)
                                && !EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvColNoStkIdRedeem.equals(this.epbPosLine.structEpbPosLine.stkId)))
                                && "A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)
                                && this.epbPosLine.structEpbPosLine.ref1 != null && this.epbPosLine.structEpbPosLine.ref1.length() != 0
                                && this.epbPosLine.structEpbPosLine.model != null && this.epbPosLine.structEpbPosLine.model.length() != 0
                                && "inactive".equals(this.epbPosLine.structEpbPosLine.ref2)) {
                            LOG.debug("reverse sv ID:" + this.epbPosLine.structEpbPosLine.ref1);
                            Coupon cp = new Coupon();
                            cp.setPaySerialno(returnStockVou3rdList.size() + 1);
                            cp.setCouponNo(this.epbPosLine.structEpbPosLine.ref1);
                            cp.setRemark(this.epbPosLine.structEpbPosLine.model);
                            returnStockVou3rdList.add(cp);
                        }
                        list.add(posline);
                        poslineList.add(posline);
                        if ("G".equals(epbPosMas.transType)) {
                            // move the deposit of non-stock lines onto the first stock line with a positive net total
                            boolean isFindStkItem = false;
                            BigDecimal nonStkItemDepositNet = BigDecimal.ZERO;
                            BigDecimal nonStkItemDepositTax = BigDecimal.ZERO;
                            for (Object entity : list) {
                                if (entity instanceof Posline) {
                                    Posline line = ((Posline) entity);
                                    if ("S".equals(line.getLineType() + "") && line.getLineTotalNet().compareTo(ZERO) > 0) {
                                        isFindStkItem = true;
                                    } else if (!"S".equals(line.getLineType() + "")
                                            && !"N".equals(line.getLineType() + "")) {
                                        nonStkItemDepositNet = nonStkItemDepositNet.add(line.getDepositNet());
                                        nonStkItemDepositTax = nonStkItemDepositTax.add(line.getDepositTax());
                                    }
                                }
                            }
                            if (isFindStkItem && (nonStkItemDepositNet.compareTo(ZERO) > 0 || nonStkItemDepositTax.compareTo(ZERO) > 0)) {
                                isFindStkItem = false;
                                for (Object entity : list) {
                                    if (entity instanceof Posline) {
                                        Posline line = ((Posline) entity);
                                        if ("S".equals(line.getLineType() + "") && line.getLineTotalNet().compareTo(ZERO) > 0) {
                                            if (!isFindStkItem) {
                                                isFindStkItem = true;
                                                EpbBeansUtility.inject(entity, "depositNet", line.getDepositNet().add(nonStkItemDepositNet), false);
                                                EpbBeansUtility.inject(entity, "depositTax", line.getDepositTax().add(nonStkItemDepositTax), false);
                                            }
                                        } else if (!"S".equals(line.getLineType() + "") && !"N".equals(line.getLineType() + "")) {
                                            EpbBeansUtility.inject(entity, "depositNet", ZERO, false);
                                            EpbBeansUtility.inject(entity, "depositTax", ZERO, false);
                                        }
                                    }
                                }
                            }
                        }

                        sysTransQueueDtl = new SysTransQueueDtl();
                        sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                        sysTransQueueDtl.setMainRecKeyOld(new BigInteger(masRecKey));
                        sysTransQueueDtl.setMasRecKeyOld(new BigInteger(masRecKey));
                        sysTransQueueDtl.setRecTable("POSLINE");
                        sysTransQueueDtl.setRecKeyOld(lineRecKey.toBigInteger());
                        sysTransQueueDtls.add(sysTransQueueDtl);
                        prepareNewLineRecKeyList.add(lineRecKey);

                        if (("H".equals(epbPosMas.transType) || "J".equals(epbPosMas.transType))
                                && this.epbPosLine.structEpbPosLine != null && this.epbPosLine.structEpbPosLine.traceRecKey != null && !this.epbPosLine.structEpbPosLine.traceRecKey.equals("")) {
                            //update posline
                            Posline poslineUpdate = (Posline) EpbApplicationUtility.getSingleEntityBeanResult(Posline.class,
                                    "SELECT * FROM POSLINE WHERE TRACE_REC_KEY = ? AND TRANS_TYPE = 'G'",
                                    Arrays.asList(new Object[]{this.epbPosLine.structEpbPosLine.traceRecKey}));
                            if (poslineUpdate != null) {
                                if ("H".equals(epbPosMas.transType)) {
                                    poslineUpdate.setTransType('G');
                                    poslineUpdate.setTransFlg('I');
                                }
                                if ("J".equals(epbPosMas.transType)) {
                                    poslineUpdate.setTransType('G');
                                    poslineUpdate.setTransFlg('K');
                                }
                                poslineUpdate.setLastupdate(new Date());
                                poslineUpdate.setLastupdateUserId(EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                                list.add(poslineUpdate);

                                sysTransQueueData = new SysTransQueueData();
                                sysTransQueueData.setCreateTime(docDate);
                                sysTransQueueData.setMainFlg('N');
                                sysTransQueueData.setMasRecKey(sysTransQueueMas);
                                sysTransQueueData.setRecKeyOld((poslineUpdate.getRecKey()).toBigInteger());
                                sysTransQueueData.setRecTable("POSLINE");
                                sysTransQueueDatas.add(sysTransQueueData);

                                sysTransQueueDtl = new SysTransQueueDtl();
                                sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                                sysTransQueueDtl.setMainRecKeyOld(poslineUpdate.getMainRecKey());
                                sysTransQueueDtl.setMasRecKeyOld(poslineUpdate.getMasRecKey());
                                sysTransQueueDtl.setRecTable("POSLINE");
                                sysTransQueueDtl.setRecKeyOld(poslineUpdate.getRecKey().toBigInteger());
                                sysTransQueueDtls.add(sysTransQueueDtl);
                                prepareUpdateLineRecKeyList.add(poslineUpdate.getRecKey());
                            }

                            //update depositline
                            Posdepositline posdepositlineUpdate = (Posdepositline) EpbApplicationUtility.getSingleEntityBeanResult(Posdepositline.class,
                                    "SELECT * FROM POSDEPOSITLINE WHERE TRACE_REC_KEY = ? AND TRANS_TYPE = 'G'",
                                    Arrays.asList(new Object[]{this.epbPosLine.structEpbPosLine.traceRecKey}));
                            if (posdepositlineUpdate != null) {
                                if ("H".equals(epbPosMas.transType)) {
                                    posdepositlineUpdate.setTransType('G');
                                    posdepositlineUpdate.setTransFlg('I');
                                }
                                if ("J".equals(epbPosMas.transType)) {
                                    posdepositlineUpdate.setTransType('G');
                                    posdepositlineUpdate.setTransFlg('K');
                                }
                                posdepositlineUpdate.setLastupdate(new Date());
                                posdepositlineUpdate.setLastupdateUserId(EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                                list.add(posdepositlineUpdate);

                                sysTransQueueData = new SysTransQueueData();
                                sysTransQueueData.setCreateTime(docDate);
                                sysTransQueueData.setMainFlg('N');
                                sysTransQueueData.setMasRecKey(sysTransQueueMas);
                                sysTransQueueData.setRecKeyOld((posdepositlineUpdate.getRecKey()).toBigInteger());
                                sysTransQueueData.setRecTable("POSDEPOSITLINE");
                                sysTransQueueDatas.add(sysTransQueueData);

                                sysTransQueueDtl = new SysTransQueueDtl();
                                sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                                sysTransQueueDtl.setMainRecKeyOld(posdepositlineUpdate.getMainRecKey());
                                sysTransQueueDtl.setMasRecKeyOld(posdepositlineUpdate.getMasRecKey());
                                sysTransQueueDtl.setRecTable("POSDEPOSITLINE");
                                sysTransQueueDtl.setRecKeyOld((posdepositlineUpdate.getRecKey()).toBigInteger());
                                sysTransQueueDtls.add(sysTransQueueDtl);
                                prepareUpdateDepositLineRecKeyList.add(posdepositlineUpdate.getRecKey());
                            }
                        }

                        if ("G".equals(this.epbPosLine.structEpbPosLine.transType)) {
                            // cash-and-carry stock lines get no deposit line
                            if (this.epbPosLine.structEpbPosLine.cashCarryFlg != null && new Character('Y').equals(this.epbPosLine.structEpbPosLine.cashCarryFlg)) {
                                if ("N".equals(this.epbPosLine.structEpbPosLine.lineType)
                                        || "S".equals(this.epbPosLine.structEpbPosLine.lineType)) {
                                    continue;
                                }
                            }
                            Posdepositline posdepositline = new Posdepositline();
                            posdepositline.setCamPrice(this.epbPosLine.structEpbPosLine.camPrice == null ? null : this.epbPosLine.structEpbPosLine.camPrice.setScale(9, BigDecimal.ROUND_DOWN));
                            posdepositline.setCreateDate(new Date());
                            posdepositline.setCreateUserId(epbPosMas.userId);
                            posdepositline.setDeposit(this.epbPosLine.structEpbPosLine.deposit == null ? null : this.epbPosLine.structEpbPosLine.deposit.setScale(9, BigDecimal.ROUND_DOWN));
                            posdepositline.setDiscChr(this.epbPosLine.structEpbPosLine.discChr);
                            posdepositline.setDiscId(this.epbPosLine.structEpbPosLine.discId);
                            posdepositline.setDiscName(this.epbPosLine.structEpbPosLine.discName);
                            posdepositline.setDiscNum(this.epbPosLine.structEpbPosLine.discNum == null ? null : this.epbPosLine.structEpbPosLine.discNum.setScale(9, BigDecimal.ROUND_DOWN));
                            posdepositline.setDiscType(this.epbPosLine.structEpbPosLine.discType == null || this.epbPosLine.structEpbPosLine.discType.length() == 0 ? null : new Character(this.epbPosLine.structEpbPosLine.discType.charAt(0)));
                            posdepositline.setDocDate(docDateAftTrunc);
                            posdepositline.setDocId(this.epbPosMas.docId);
                            posdepositline.setEmpId1(this.epbPosLine.structEpbPosLine.empId1 != null && !"".equals(this.epbPosLine.structEpbPosLine.empId1) ? this.epbPosLine.structEpbPosLine.empId1 : this.epbPosMas.empId1);
                            posdepositline.setEmpId2(this.epbPosLine.structEpbPosLine.empId2 != null && !"".equals(this.epbPosLine.structEpbPosLine.empId2) ? this.epbPosLine.structEpbPosLine.empId2 : this.epbPosMas.empId2);
                            posdepositline.setHeadFlg(this.epbPosLine.structEpbPosLine.headFlg == null || this.epbPosLine.structEpbPosLine.headFlg.length() == 0 ? null : new Character(this.epbPosLine.structEpbPosLine.headFlg.charAt(0)));
                            posdepositline.setLastupdate(new Date());
                            posdepositline.setLastupdateUserId(epbPosMas.userId);
                            posdepositline.setLineNo(new BigDecimal(i).add(BigDecimal.ONE));
                            posdepositline.setLineTax(this.epbPosLine.structEpbPosLine.lineTotalTax == null ? null : this.epbPosLine.structEpbPosLine.lineTotalTax.setScale(9, BigDecimal.ROUND_DOWN));
                            posdepositline.setLineTotal(this.epbPosLine.structEpbPosLine.lineTotal == null ? null : this.epbPosLine.structEpbPosLine.lineTotal.setScale(9, BigDecimal.ROUND_DOWN));
                            posdepositline.setLineTotalAftdisc(this.epbPosLine.structEpbPosLine.lineTotalAftDisc == null ? null : this.epbPosLine.structEpbPosLine.lineTotalAftDisc.setScale(9, BigDecimal.ROUND_DOWN));
                            posdepositline.setLineTotalNet(this.epbPosLine.structEpbPosLine.lineTotalNet == null ? null : this.epbPosLine.structEpbPosLine.lineTotalNet.setScale(9, BigDecimal.ROUND_DOWN));
                            posdepositline.setLineType(this.epbPosLine.structEpbPosLine.lineType == null || this.epbPosLine.structEpbPosLine.lineType.length() == 0 ? null : new Character(this.epbPosLine.structEpbPosLine.lineType.charAt(0)));
                            posdepositline.setListPrice(this.epbPosLine.structEpbPosLine.listPrice == null ? null : this.epbPosLine.structEpbPosLine.listPrice.setScale(9, BigDecimal.ROUND_DOWN));
                            posdepositline.setLocId(epbPosSetting.locId);
                            posdepositline.setMainRecKey(new BigInteger(depositMasRecKey));
                            posdepositline.setMasRecKey(new BigInteger(depositMasRecKey));
                            posdepositline.setMcId(this.epbPosLine.structEpbPosLine.mcId);
                            posdepositline.setMinPrice(this.epbPosLine.structEpbPosLine.minPrice == null ? null : this.epbPosLine.structEpbPosLine.minPrice.setScale(9, BigDecimal.ROUND_DOWN));
                            posdepositline.setModel(this.epbPosLine.structEpbPosLine.model);
                            posdepositline.setName(this.epbPosLine.structEpbPosLine.name);
                            posdepositline.setNetPrice(this.epbPosLine.structEpbPosLine.netPrice == null ? null : this.epbPosLine.structEpbPosLine.netPrice.setScale(9, BigDecimal.ROUND_DOWN));
                            posdepositline.setOrgId(epbPosSetting.orgId);
                            posdepositline.setOriRecKey(this.epbPosLine.structEpbPosLine.oriRecKey);
                            posdepositline.setPluId(this.epbPosLine.structEpbPosLine.pluId);
                            posdepositline.setPosNo(epbPosSetting.posNo);
                            posdepositline.setPts(this.epbPosLine.structEpbPosLine.lineFixedCamPts == null ? null : this.epbPosLine.structEpbPosLine.lineFixedCamPts.setScale(9, BigDecimal.ROUND_DOWN));
                            BigDecimal depositLineRecKey = new BigDecimal(recKey).subtract(recKeyStep);
                            recKeyStep = recKeyStep.add(BigDecimal.ONE);
                            posdepositline.setRecKey(depositLineRecKey);
                            posdepositline.setRef1(this.epbPosLine.structEpbPosLine.ref1);
                            posdepositline.setRef2(this.epbPosLine.structEpbPosLine.ref2);
                            posdepositline.setRef3(this.epbPosLine.structEpbPosLine.ref3);
                            posdepositline.setRef4(this.epbPosLine.structEpbPosLine.ref4);
                            posdepositline.setRef5(this.epbPosLine.structEpbPosLine.ref5);
                            posdepositline.setRemark(this.epbPosLine.structEpbPosLine.remark);
                            posdepositline.setShopId(this.epbPosSetting.shopId);
                            posdepositline.setSrcCode(this.epbPosLine.structEpbPosLine.srcCode);
                            posdepositline.setSrcDocId(this.epbPosLine.structEpbPosLine.srcDocId);
                            posdepositline.setSrcLineRecKey(this.epbPosLine.structEpbPosLine.srcLineRecKey);
                            posdepositline.setSrcLocId(this.epbPosLine.structEpbPosLine.srcLocId);
                            posdepositline.setSrcRecKey(this.epbPosLine.structEpbPosLine.srcRecKey);
                            posdepositline.setSrnId(this.epbPosLine.structEpbPosLine.srnId);
                            posdepositline.setBatchId1(this.epbPosLine.structEpbPosLine.batchId1);
                            posdepositline.setBatchId2(this.epbPosLine.structEpbPosLine.batchId2);
                            posdepositline.setBatchId3(this.epbPosLine.structEpbPosLine.batchId3);
                            posdepositline.setBatchId4(this.epbPosLine.structEpbPosLine.batchId4);
                            posdepositline.setStkId(this.epbPosLine.structEpbPosLine.stkId);
                            posdepositline.setStkQty(this.epbPosLine.structEpbPosLine.stkQty == null ? null : this.epbPosLine.structEpbPosLine.stkQty.setScale(9, BigDecimal.ROUND_DOWN));
                            posdepositline.setStkattr1(this.epbPosLine.structEpbPosLine.stkattr1);
                            posdepositline.setStkattr1Id(this.epbPosLine.structEpbPosLine.stkattr1Id);
                            posdepositline.setStkattr2(this.epbPosLine.structEpbPosLine.stkattr2);
                            posdepositline.setStkattr2Id(this.epbPosLine.structEpbPosLine.stkattr2Id);
                            posdepositline.setStkattr3(this.epbPosLine.structEpbPosLine.stkattr3);
                            posdepositline.setStkattr3Id(this.epbPosLine.structEpbPosLine.stkattr3Id);
                            posdepositline.setStkattr4(this.epbPosLine.structEpbPosLine.stkattr4);
                            posdepositline.setStkattr4Id(this.epbPosLine.structEpbPosLine.stkattr4Id);
                            posdepositline.setStkattr5(this.epbPosLine.structEpbPosLine.stkattr5);
                            posdepositline.setStkattr5Id(this.epbPosLine.structEpbPosLine.stkattr5Id);
                            posdepositline.setStoreId(epbPosSetting.storeId);
                            posdepositline.setOriListPrice(this.epbPosLine.structEpbPosLine.oriListPrice);
                            posdepositline.setOriDiscChr(this.epbPosLine.structEpbPosLine.oriDiscChr);
                            posdepositline.setOriDiscNum(this.epbPosLine.structEpbPosLine.oriDiscNum);
                            posdepositline.setOriNetPrice(this.epbPosLine.structEpbPosLine.oriNetPrice);
                            posdepositline.setSubMcId(this.epbPosLine.structEpbPosLine.subMcId);
                            posdepositline.setSubMcRemark(this.epbPosLine.structEpbPosLine.subMcRemark);

                            posdepositline.setTaxFlg(this.epbPosMas.taxFlg == null || this.epbPosMas.taxFlg.length() == 0 ? null : new Character(this.epbPosMas.taxFlg.charAt(0)));
                            posdepositline.setTaxId(this.epbPosLine.structEpbPosLine.taxId);
                            posdepositline.setTaxRate(this.epbPosLine.structEpbPosLine.taxRate == null ? null : this.epbPosLine.structEpbPosLine.taxRate.setScale(9, BigDecimal.ROUND_DOWN));
                            posdepositline.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                            posdepositline.setTraceRecKey(traceRecKey);
                            posdepositline.setTransType('G');
                            posdepositline.setUomId(this.epbPosLine.structEpbPosLine.uomId);
                            posdepositline.setApproveEmpId(this.epbPosLine.structEpbPosLine.approveEmpId);
                            posdepositline.setCashCarryFlg(this.epbPosLine.structEpbPosLine.cashCarryFlg);
                            posdepositline.setTakeawayFlg(this.epbPosLine.structEpbPosLine.takeawayFlg);
                            posdepositline.setPassCode(this.epbPosLine.structEpbPosLine.passCode);
                            posdepositline.setVipDiscFlg(this.epbPosLine.structEpbPosLine.vipDiscFlg == null || this.epbPosLine.structEpbPosLine.vipDiscFlg.length() == 0 ? 'N' : this.epbPosLine.structEpbPosLine.vipDiscFlg.charAt(0));
                            posdepositline.setHeaddiscMcId(this.epbPosLine.structEpbPosLine.headdiscMcId);
                            if (epbPosSetting.appSettingRedeemCal.equals("B")
                                    && this.epbPosLine.structEpbPosLine.lineType != null
                                    && this.epbPosLine.structEpbPosLine.lineType.equals("X")) {
                                posdepositline.setVipDisc(defDiscNum == null ? null : defDiscNum.setScale(9, BigDecimal.ROUND_DOWN));
                            } else {
                                if ((this.epbPosLine.structEpbPosLine.vipDiscFlg == null ? "N" : this.epbPosLine.structEpbPosLine.vipDiscFlg).equals("Y")) {
                                    posdepositline.setVipDisc(this.epbPosMas.vipDisc == null ? null : this.epbPosMas.vipDisc.setScale(9, BigDecimal.ROUND_DOWN));
                                } else {
                                    posdepositline.setVipDisc(defDiscNum == null ? null : defDiscNum.setScale(9, BigDecimal.ROUND_DOWN));
                                }
                            }
                            posdepositline.setVipId(this.epbPosMas.vipID == null || this.epbPosMas.vipID.trim().length() == 0 ? null : this.epbPosMas.vipID);
                            list.add(posdepositline);

                            sysTransQueueDtl = new SysTransQueueDtl();
                            sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                            sysTransQueueDtl.setMainRecKeyOld(new BigInteger(depositMasRecKey));
                            sysTransQueueDtl.setMasRecKeyOld(new BigInteger(depositMasRecKey));
                            sysTransQueueDtl.setRecTable("POSDEPOSITLINE");
                            sysTransQueueDtl.setRecKeyOld(depositLineRecKey.toBigInteger());
                            sysTransQueueDtls.add(sysTransQueueDtl);
                            prepareNewDepositLineRecKeyList.add(depositLineRecKey);
                        }
                        if ("A".equals(epbPosMas.transType) || "G".equals(epbPosMas.transType)) {
                            if (this.epbPosMas.vipID != null && this.epbPosMas.vipID.trim().length() != 0
                                    && "V".equals(this.epbPosLine.structEpbPosLine.pbcamType)
                                    && this.epbPosLine.structEpbPosLine.pbcamRecKey != null) {
                                // log each vip campaign only once
                                boolean isFind = false;
                                for (Object object : uploadList) {
                                    if (this.epbPosLine.structEpbPosLine.pbcamRecKey.toBigInteger().compareTo(((PosMcVipLog) object).getCamRecKey()) == 0) {
                                        isFind = true;
                                        break;
                                    }
                                }
                                if (!isFind) {
                                    BigDecimal logKey = new BigDecimal(-1L * System.currentTimeMillis());
                                    PosMcVipLog posMcVipLog = new PosMcVipLog();
                                    posMcVipLog.setRecKey(logKey);
                                    posMcVipLog.setCamRecKey(this.epbPosLine.structEpbPosLine.pbcamRecKey.toBigInteger());
                                    posMcVipLog.setVipId(this.epbPosMas.vipID == null || this.epbPosMas.vipID.trim().length() == 0 ? null : this.epbPosMas.vipID);
                                    posMcVipLog.setSrcCode("POSN");
                                    posMcVipLog.setSrcDocId(this.epbPosMas.docId);
                                    posMcVipLog.setSrcDocDate(this.epbPosMas.docDate);
                                    posMcVipLog.setSrcLocId(this.epbPosSetting.locId);
                                    posMcVipLog.setSrcRecKey(logKey.toBigInteger());
                                    posMcVipLog.setCreateDate(new Date());
                                    posMcVipLog.setCreateUserId(this.epbPosMas.userId);
                                    uploadList.add(posMcVipLog);
                                }
                            } else if ("P".equals(this.epbPosLine.structEpbPosLine.pbcamType) && this.epbPosLine.structEpbPosLine.pbcamRecKey != null && !localUpdateList.contains(this.epbPosLine.structEpbPosLine.pbcamRecKey)) {
                                localUpdateList.add(this.epbPosLine.structEpbPosLine.pbcamRecKey);
                            }
                        }

                        if (!"A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                && !"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                && !"H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                    && "A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)
                                    && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxCont)
                                    && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvclr)
                                    && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxNoStkId != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxNoStkId.equals(this.epbPosLine.structEpbPosLine.stkId)
                                    && this.epbPosLine.structEpbPosLine.ref1 != null && this.epbPosLine.structEpbPosLine.ref1.length() != 0
                                    && EdenredTicketApi.PM_ID_EDENRED.equals(this.epbPosLine.structEpbPosLine.ref5)) {
                                Coupon cp = new Coupon();
                                cp.setPaySerialno(returnCashVou3rdList.size() + 1);
                                cp.setCouponNo(this.epbPosLine.structEpbPosLine.ref1);
                                cp.setDisAmt((this.epbPosLine.structEpbPosLine.netPrice) + "");
                                cp.setRemark(this.epbPosLine.structEpbPosLine.ref3);
                                returnCashVou3rdList.add(cp);
                            }
                        } else {
                            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)
                                    && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxCont)
                                    && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvclr)
                                    && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxNoStkId != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxNoStkId.equals(this.epbPosLine.structEpbPosLine.stkId)
                                    && this.epbPosLine.structEpbPosLine.ref1 != null && this.epbPosLine.structEpbPosLine.ref1.length() != 0
                                    && EdenredTicketApi.PM_ID_EDENRED.equals(this.epbPosLine.structEpbPosLine.ref5)) {
                                if ("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                                    // on collection only vouchers paid in the original transaction are offset
                                    if (payRefs.contains(this.epbPosLine.structEpbPosLine.ref1)) {
                                        Coupon cp = new Coupon();
                                        cp.setPaySerialno(voucherId3rdList.size() + 1);
                                        cp.setCouponNo(this.epbPosLine.structEpbPosLine.ref1);
                                        cp.setDisAmt((this.epbPosLine.structEpbPosLine.netPrice) + "");
                                        voucherId3rdList.add(cp);
                                    }
                                } else {
                                    Coupon cp = new Coupon();
                                    cp.setPaySerialno(voucherId3rdList.size() + 1);
                                    cp.setCouponNo(this.epbPosLine.structEpbPosLine.ref1);
                                    cp.setDisAmt((this.epbPosLine.structEpbPosLine.netPrice) + "");
                                    voucherId3rdList.add(cp);
                                }
                            }
                        }
                    }
                    //Pos Pay.
                    if (epbPosPayList.isEmpty() && ZERO.compareTo(epbPosMas.payMoney) == 0) {
                        com.bririren.pst.entity.Pospay pospay = new com.bririren.pst.entity.Pospay();
                        BigDecimal payRecKey = new BigDecimal(recKey).subtract(recKeyStep);

                        pospay.setRecKey(payRecKey);
                        pospay.setMainRecKey(new BigInteger(masRecKey));
                        pospay.setMasRecKey(new BigInteger(masRecKey));
                        pospay.setDocDate(docDateAftTrunc);
                        pospay.setDocId(this.epbPosMas.docId);
                        pospay.setOrgId(this.epbPosSetting.orgId);
                        pospay.setLocId(this.epbPosSetting.locId);
                        pospay.setMasNo(new BigDecimal(epbPosMas.masNo + ""));
                        pospay.setPosNo(epbPosSetting.posNo);
                        pospay.setShopId(epbPosSetting.shopId);
                        pospay.setShopName(epbPosSetting.shopName);
                        pospay.setLineNo(BigDecimal.ONE);
                        String defPayId = epbPosSetting.defaultPmId == null || epbPosSetting.defaultPmId.length() == 0 ? EpbPosGlobal.epbPoslogic.posPayMethodExtends.get(0).getPmId() : epbPosSetting.defaultPmId;
                        pospay.setPmId(defPayId);
                        pospay.setName(EpbPosCommonUtility.getPmName(epbPosSetting.orgId, pospay.getPmId()));
                        pospay.setPayCurrId(this.epbPosSetting.currId);
                        pospay.setPayCurrRate(BigDecimal.ONE);
                        pospay.setPayMoney(ZERO);
                        pospay.setPayCurrMoney(ZERO);
                        pospay.setPayReceive(ZERO);
                        pospay.setPayChange(ZERO);
                        pospay.setRoundAmt(ZERO);
                        pospay.setRemark(EpbPosGlobal.epbPoslogic.epbPosMas.remark);
                        pospay.setPtsFlg('N');
                        pospay.setDeptId(epbPosSetting.deptId);
                        pospay.setRefFlg('N');
                        pospay.setCreateDate(new Date());
                        pospay.setCreateUserId(epbPosMas.userId);
                        pospay.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                        list.add(pospay);
                    } else {
                        for (int i = 0; i < epbPosPayList.size(); i++) {
                            com.bririren.pst.entity.Pospay pospay = new com.bririren.pst.entity.Pospay();
                            epbPosPay = (EpbPosPay) epbPosPayList.get(i);

                            if (("A".equals(epbPosMas.transType) || "G".equals(epbPosMas.transType))
                                    && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEnableReturnSvCont)
                                    && epbPosPay.structPosPay.pmId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnSvPmId)
                                    && epbPosPay.structPosPay.payRef != null && epbPosPay.structPosPay.payRef.length() != 0) {
                                LOG.debug("payRef:" + epbPosPay.structPosPay.payRef);
                                Coupon cp = new Coupon();
                                cp.setPaySerialno(offsetEpbVoucherIdList.size() + 1);
                                cp.setCouponNo(epbPosPay.structPosPay.payRef);
                                offsetEpbVoucherIdList.add(cp);
                            }

                            pospay.setCreateDate(new Date());
                            pospay.setCreateUserId(epbPosMas.userId);
                            pospay.setDeptId(epbPosSetting.deptId);
                            pospay.setDocDate(docDateAftTrunc);
                            pospay.setDocId(this.epbPosMas.docId);
                            pospay.setLastupdate(new Date());
                            pospay.setLastupdateUserId(epbPosMas.userId);
                            pospay.setLineNo(new BigDecimal(i).add(BigDecimal.ONE));
                            pospay.setLocId(epbPosSetting.locId);
                            pospay.setMainRecKey(new BigInteger(masRecKey));
                            pospay.setMasNo(new BigDecimal(epbPosMas.masNo + ""));
                            pospay.setMasRecKey(new BigInteger(masRecKey));
                            pospay.setName(epbPosPay.structPosPay.name);
                            pospay.setOrgId(epbPosSetting.orgId);
                            if ("E".equals(epbPosMas.transType)
                                    || "J".equals(epbPosMas.transType)) {
                                pospay.setPayChange(epbPosPay.structPosPay.payChange == null ? null : epbPosPay.structPosPay.payChange.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN));
                                pospay.setPayCurrMoney(epbPosPay.structPosPay.payCurrMoney == null ? null : epbPosPay.structPosPay.payCurrMoney.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN));
                            } else {
                                pospay.setPayChange(epbPosPay.structPosPay.payChange == null ? null : epbPosPay.structPosPay.payChange.setScale(9, BigDecimal.ROUND_DOWN));
                                pospay.setPayCurrMoney(epbPosPay.structPosPay.payCurrMoney == null ? null : epbPosPay.structPosPay.payCurrMoney.setScale(9, BigDecimal.ROUND_DOWN));
                            }
                            pospay.setPayCurrId(epbPosPay.structPosPay.payCurrId);
                            pospay.setPayCurrRate(epbPosPay.structPosPay.payCurrRate.setScale(9, BigDecimal.ROUND_DOWN));
                            if ("E".equals(epbPosMas.transType)
                                    || "J".equals(epbPosMas.transType)) {
                                pospay.setPayMoney(((epbPosPay.structPosPay.payReceive == null ? BigDecimal.ZERO : epbPosPay.structPosPay.payReceive).subtract(epbPosPay.structPosPay.payChange == null ? BigDecimal.ZERO : epbPosPay.structPosPay.payChange)).multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN));
                                pospay.setPayReceive(epbPosPay.structPosPay.payReceive == null ? null : epbPosPay.structPosPay.payReceive.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN));
                                pospay.setRoundAmt(epbPosPay.structPosPay.roundAmt == null ? null : epbPosPay.structPosPay.roundAmt.multiply(new BigDecimal("-1")));
                            } else {
                                pospay.setPayMoney(((epbPosPay.structPosPay.payReceive == null ? BigDecimal.ZERO : epbPosPay.structPosPay.payReceive).subtract(epbPosPay.structPosPay.payChange == null ? BigDecimal.ZERO : epbPosPay.structPosPay.payChange)).setScale(9, BigDecimal.ROUND_DOWN));
                                pospay.setPayReceive(epbPosPay.structPosPay.payReceive == null ? null : epbPosPay.structPosPay.payReceive.setScale(9, BigDecimal.ROUND_DOWN));
                                pospay.setRoundAmt(epbPosPay.structPosPay.roundAmt);
                            }

                            pospay.setPmId(epbPosPay.structPosPay.pmId);
                            pospay.setPayRef(epbPosPay.structPosPay.payRef);
                            pospay.setSubPmId(epbPosPay.structPosPay.subPmId == null || epbPosPay.structPosPay.subPmId.trim().length() == 0 ? null : epbPosPay.structPosPay.subPmId);
                            pospay.setRemark(EpbPosGlobal.epbPoslogic.epbPosMas.remark);
                            pospay.setPosNo(epbPosSetting.posNo);
                            pospay.setPtsFlg(epbPosPay.structPosPay.ptsFlg == null || epbPosPay.structPosPay.ptsFlg.length() == 0 ? null : new Character(epbPosPay.structPosPay.ptsFlg.charAt(0)));
                            BigDecimal payRecKey = new BigDecimal(recKey).subtract(recKeyStep);
                            recKeyStep = recKeyStep.add(BigDecimal.ONE);
                            pospay.setRecKey(payRecKey);
                            pospay.setRefFlg(epbPosPay.structPosPay.refFlg == null || epbPosPay.structPosPay.refFlg.length() == 0 ? null : new Character(epbPosPay.structPosPay.refFlg.charAt(0)));
                            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEnableReturnApi)
                                    && epbPosMas.onlineShopId != null
                                    && epbPosMas.onlineShopId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.onlineShopId)) {
                                pospay.setShopId(this.epbPosMas.onlineShopId);
                                pospay.setShopName(EpbPosLogicEx.getShopName(epbPosMas.onlineShopId));
                            } else {
                                pospay.setShopId(epbPosSetting.shopId);
                                pospay.setShopName(epbPosSetting.shopName);
                            }
                            if ("P".equals(epbPosPay.structPosPay.refType)) {
                                redeemAmount = redeemAmount.add(pospay.getPayMoney());
                            }
                            pospay.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

                            list.add(pospay);
                            pospayList.add(pospay);
                            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)
                                    && EdenredTicketApi.PM_ID_EDENRED.equals(pospay.getPmId())) {
                                if (pospay.getPayRef() != null && pospay.getPayRef().length() != 0) {
                                    if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                            || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                                        Coupon cp = new Coupon();
                                        cp.setPaySerialno(returnCashVou3rdList.size() + 1);
                                        cp.setCouponNo(pospay.getPayRef());
                                        cp.setDisAmt(pospay.getPayMoney().abs() + "");
                                        cp.setRemark(epbPosPay.structPosPay.oldTraceNumber);
                                        returnCashVou3rdList.add(cp);
                                    } else if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                            || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                            || "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                                        Coupon cp = new Coupon();
                                        cp.setPaySerialno(voucherId3rdList.size() + 1);
                                        cp.setCouponNo(pospay.getPayRef());
                                        cp.setDisAmt(pospay.getPayMoney() + "");
                                        voucherId3rdList.add(cp);
                                    }
                                }
                            } else if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMoomentsCont)
                                    && pospay.getPmId().equals(MoomentsApi.PM_ID_MOOMENTS)
                                    && ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                    || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                    || "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
                                    ) {
                                Coupon cp = new Coupon();
                                cp.setPaySerialno(moomentsCouponList.size() + 1);
                                cp.setCouponNo(pospay.getPayRef());
                                cp.setDisAmt(pospay.getPayMoney() + "");
                                moomentsCouponList.add(cp);
                            }
                            sysTransQueueDtl = new SysTransQueueDtl();
                            sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                            sysTransQueueDtl.setMainRecKeyOld(new BigInteger(masRecKey));
                            sysTransQueueDtl.setMasRecKeyOld(new BigInteger(masRecKey));
                            sysTransQueueDtl.setRecTable("POSPAY");
                            sysTransQueueDtl.setRecKeyOld(payRecKey.toBigInteger());
                            sysTransQueueDtls.add(sysTransQueueDtl);
                            prepareNewPayRecKeyList.add(payRecKey);
                        }
                    }

                    // abort when a document bean exceeds its column lengths
                    for (Object object : list) {
                        if ((object instanceof Posmas || object instanceof Posline || object instanceof Pospay)
                                && EpbPosLogicEx.checkBeanOverColumnLength(object)) {
                            adHocConnection.rollback();
                            return false;
                        }
                    }

                    if ("A".equals(epbPosMas.transType)
                            && exchangeItems && normalItems) {
                        posmas.setTransType("B".charAt(0));
                    }

                    if (redeemPoints.compareTo(BigDecimal.ZERO) > 0
                            || redeemEvcouher.compareTo(BigDecimal.ZERO) > 0) {
                        BigDecimal totalPoints;
                        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont)) {
                            totalPoints = EpbPosGlobal.epbPoslogic.epbPosVip.cumPts;
                        } else {
                            ReturnValueManager returnValueManager
                                    = new EpbWebServiceConsumer().consumeGetVipPoints(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(),
                                            EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, epbPosMas.vipID);
                            if (!"OK".equals(returnValueManager.getMsgID())) {
                                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                                adHocConnection.rollback();
                                return false;
                            }
                            totalPoints = new BigDecimal(returnValueManager.getRecKey());
                            if (redeemEvcouher.compareTo(BigDecimal.ZERO) > 0
                                    && redeemEvcouher.compareTo((returnValueManager.getMasNo() == null || returnValueManager.getMasNo().length() == 0 ? BigDecimal.ZERO : new BigDecimal(returnValueManager.getMasNo()))) > 0) {
                                adHocConnection.rollback();
                                com.bririren.pst.entity.EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_72", "Total evoucher can not less than redeem evouhcer!", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + "-->" + redeemEvcouher + " > " + returnValueManager.getMasNo(), epMsg.getMsgTitle());
                                return false;
                            }

                        }
                        if (redeemPoints.compareTo(BigDecimal.ZERO) > 0
                                && redeemPoints.compareTo(totalPoints) > 0) {
                            adHocConnection.rollback();
                            com.bririren.pst.entity.EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                                    "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_73", "Total points can not less than redeem points!", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + "-->" + redeemPoints + " > " + totalPoints, epMsg.getMsgTitle());
                            return false;
                        }
                        List<Object> tmpVipRedeems = new ArrayList<>();
                        TmpVipRedeem tmpVipRedeem = new TmpVipRedeem();
                        tmpVipRedeem.setPosNo(posmas.getPosNo());
                        tmpVipRedeem.setVipId(posmas.getVipId());
                        tmpVipRedeem.setClassId(posmas.getClassId());
                        tmpVipRedeem.setCardNo(posmas.getCardNo());
                        tmpVipRedeem.setDocId(posmas.getDocId());
                        tmpVipRedeem.setDocDate(posmas.getDocDate());
                        tmpVipRedeem.setShopId(posmas.getShopId());
                        tmpVipRedeem.setCurrId(posmas.getCurrId());
                        tmpVipRedeem.setCurrRate(posmas.getCurrRate());
                        tmpVipRedeem.setOrgId(posmas.getOrgId());
                        tmpVipRedeem.setLocId(posmas.getLocId());
                        tmpVipRedeem.setRecKey(posmas.getRecKey());
                        tmpVipRedeem.setRefDocId(posmas.getRefDocId());
                        tmpVipRedeem.setRefDocDate(posmas.getRefDocDate());
                        tmpVipRedeem.setEmpId1(posmas.getEmpId1());
                        tmpVipRedeem.setEmpId2(posmas.getEmpId2());
                        tmpVipRedeem.setGrantTotal(posmas.getGrantTotal());
                        tmpVipRedeem.setCreateDate(posmas.getCreateDate());
                        tmpVipRedeem.setCreateUserId(posmas.getCreateUserId());
                        if (redeemPoints.compareTo(BigDecimal.ZERO) > 0) {
                            tmpVipRedeem.setRedeemType('A');
                            tmpVipRedeem.setTotalPts(redeemPoints.multiply(new BigDecimal("-1")));
                            tmpVipRedeem.setTotalEvoucher(BigDecimal.ZERO);
                        } else {
                            tmpVipRedeem.setRedeemType('B');
                            tmpVipRedeem.setTotalPts(BigDecimal.ZERO);
                            tmpVipRedeem.setTotalEvoucher(redeemEvcouher.multiply(new BigDecimal("-1")));
                        }
                        tmpVipRedeems.add(tmpVipRedeem);
                        String[] skipsArrays = new String[4];
                        skipsArrays[0] = "TMP_VIP_REDEEM.xxxx";
                        Properties properties = EPBRemoteFunctionCall.customPushEntities(EpbSharedObjects.getCharset(),
                                "TMPVIPREDEEM", this.epbPosSetting.orgId, this.epbPosSetting.locId,
                                this.epbPosSetting.userId, tmpVipRedeems, skipsArrays);
                        if (!EPBRemoteFunctionCall.isResponsive(properties, false) || !EPBRemoteFunctionCall.isPositiveResponse(properties, false)) {
                            adHocConnection.rollback();
                            com.bririren.pst.entity.EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                                    "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_74", "Failed to redeem, please check your network.", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                            return false;
                        }
                    }

                    List<Object> entitiesToMerge = new ArrayList<Object>();
                    entitiesToMerge.clear();
                    entitiesToMerge.addAll(list);

                    if (!afterAllDoneUpload) {
                        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUploadPosData)) {
                            boolean done = PosUploadDataToServer.uploadFullPosNormalDocument(adHocConnection, newDocId,
                                    prepareNewMasRecKey, prepareNewLineRecKeyList, prepareNewPayRecKeyList, prepareNewDtlRecKeyToLineRecKeyList,
                                    prepareUpdateMasRecKey, prepareUpdateLineRecKeyList, prepareUpdatePayRecKeyList,
                                    prepareNewDepositMasRecKey, prepareNewDepositLineRecKeyList,
                                    prepareUpdateDepositMasRecKey, prepareUpdateDepositLineRecKeyList,
                                    prepareUpdateTaxinvMasRecKeyList, prepareUpdateTaxinvLineRecKeyMapping);
                            if (!done) {
                                adHocConnection.rollback();
                                return false;
                            }
                            if (!prepareNewRaeRecKeyList.isEmpty()) {
                                done = PosUploadDataToServer.uploadRaeOrder(adHocConnection, prepareNewRaeRecKeyList);
                                if (!done) {
                                    adHocConnection.rollback();
                                    return false;
                                }
                            }
                        } else {
                            entitiesToMerge.add(sysTransQueueMas);
                            entitiesToMerge.addAll(sysTransQueueDatas);
                            entitiesToMerge.addAll(sysTransQueueDtls);
                            entitiesToMerge.addAll(sysTransQueueData2s);
                            entitiesToMerge.addAll(sysTransQueueDtl2s);
                        }
                    }

                    if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMerge, adHocConnection)) {
                        adHocConnection.rollback();
                        com.bririren.pst.entity.EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                                "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_47", "Add document failed!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
                    }
                    if (!entitiesToMerge.isEmpty()) {
                        entitiesToMerge.clear();
                    }

                    if (!sysTransQueueDatas.isEmpty()) {
                        sysTransQueueDatas.clear();
                    }

                    if (!sysTransQueueDtls.isEmpty()) {
                        sysTransQueueDtls.clear();
                    }

                    if (!sysTransQueueData2s.isEmpty()) {
                        sysTransQueueData2s.clear();
                    }

                    if (!sysTransQueueDtl2s.isEmpty()) {
                        sysTransQueueDtl2s.clear();
                    }

                    if (!prepareNewLineRecKeyList.isEmpty()) {
                        prepareNewLineRecKeyList.clear();
                    }

                    if (!prepareNewPayRecKeyList.isEmpty()) {
                        prepareNewPayRecKeyList.clear();
                    }

                    if (!prepareNewDtlRecKeyToLineRecKeyList.isEmpty()) {
                        prepareNewDtlRecKeyToLineRecKeyList.clear();
                    }

                    if (!prepareUpdateLineRecKeyList.isEmpty()) {
                        prepareUpdateLineRecKeyList.clear();
                    }

                    if (!prepareUpdatePayRecKeyList.isEmpty()) {
                        prepareUpdatePayRecKeyList.clear();
                    }

                    if (!prepareNewDepositLineRecKeyList.isEmpty()) {
                        prepareNewDepositLineRecKeyList.clear();
                    }

                    if (!prepareUpdateDepositLineRecKeyList.isEmpty()) {
                        prepareUpdateDepositLineRecKeyList.clear();
                    }

                    if (!prepareUpdateTaxinvMasRecKeyList.isEmpty()) {
                        prepareUpdateTaxinvMasRecKeyList.clear();
                    }

                    if (!prepareUpdateTaxinvLineRecKeyMapping.isEmpty()) {
                        prepareUpdateTaxinvLineRecKeyMapping.clear();
                    }

                    if (!prepareNewRaeRecKeyList.isEmpty()) {
                        prepareNewRaeRecKeyList.clear();
                    }

                    // payments with the cash machine payment method are settled through its dialog
                    if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEasiposCont)) {
                        boolean boolEasiPos = false;
                        BigDecimal payMoney = BigDecimal.ZERO;
                        for (Pospay line : pospayList) {
                            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEasiposPmId.equals(line.getPmId())) {
                                boolEasiPos = true;
                                payMoney = payMoney.add(line.getPayCurrMoney());
                            }
                        }
                        if (boolEasiPos) {
                            if (!"A".equals(epbPosMas.transType) && !"B".equals(epbPosMas.transType)
                                    && !"G".equals(epbPosMas.transType) && !"H".equals(epbPosMas.transType)) {
                                adHocConnection.rollback();
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                                        "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_95", "Disallow pay with", null);
                                JOptionPane.showConfirmDialog(null, epMsg.getMsg() + " " + EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEasiposPmId);
                                return false;
                            }
                            Map<String, Object> returnMap = FccgloryPayView.showDialog(false,
                                    EpbPosGlobal.epbPoslogic.epbPosSetting.userId, epbPosMas.masNo + "", payMoney, false);
                            if (!"OK".equals(returnMap.get("msgId"))) {
                                adHocConnection.rollback();
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                                        "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_96", "Failed to pay with", null);
                                JOptionPane.showMessageDialog(null, epMsg.getMsg() + " " + EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEasiposPmId);
                                return false;
                            }
                            if (returnMap.containsKey("payReceive")
                                    && ZERO.compareTo((BigDecimal) returnMap.get("payReceive")) != 0) {
                                BigDecimal retPayReceive = (BigDecimal) returnMap.get("payReceive");
                                BigDecimal retPayChange = (BigDecimal) returnMap.get("payChange");
                                LOG.info("pay iwth " + EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEasiposPmId
                                        + " successfully, receivable = " + payMoney + ", receive = "
                                        + returnMap.get("payReceive") + ", change = " + returnMap.get("payChange"));
                                try {
                                    EpbApplicationUtility.execute("UPDATE POSPAY SET PAY_RECEIVE = ?, PAY_CHANGE = ? WHERE DOC_ID = ? AND PM_ID = ? AND PAY_MONEY = ?",
                                            Arrays.asList(new Object[]{retPayReceive, retPayChange, newDocId,
                                                EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEasiposPmId, payMoney}),
                                            adHocConnection);
                                } catch (Throwable throwable) {
                                    LOG.error("Failed to update pospay", throwable);
                                }
                            } else {
                                LOG.info("pay with " + EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEasiposPmId + " successfully");
                            }
                        }
                    }

                    // third-party voucher services
                    if (!voucherId3rdList.isEmpty()) {
                        boolean done = EpbPos3rdApi.offsetVoucher(adHocConnection, newDocId, recKey, receivable, voucherId3rdList, "U");
                        if (!done) {
                            adHocConnection.rollback();
                            return false;
                        }
                    }
                    if (!returnCashVou3rdList.isEmpty()) {
                        boolean done = EpbPos3rdApi.reverseRedemption(returnCashVou3rdList);
                        if (!done) {
                            adHocConnection.rollback();
                            return false;
                        }
                    }
                    if (!offsetEpbVoucherIdList.isEmpty()) {
                        boolean done = EpbPosLogicEx.offsetVoucher(null, newDocId, recKey, receivable, offsetEpbVoucherIdList, "U");
                        if (!done) {
                            adHocConnection.rollback();
                            return false;
                        }
                    }
                    if (!returnStockVou3rdList.isEmpty()) {
                        for (Coupon cp : returnStockVou3rdList) {
                            boolean done = EpbPos3rdApi.reverseStockRedemption(cp.getCouponNo(), cp.getRemark());
                            if (!done) {
                                adHocConnection.rollback();
                                return false;
                            }
                        }
                    }

                    if (!moomentsCouponList.isEmpty()) {
                        boolean done = EpbPosLogicEx.offsetMoomentsCoupon(newDocId, receivable, moomentsCouponList);
                        if (!done) {
                            adHocConnection.rollback();
                            return false;
                        }
                    }

                    LOG.debug("----commit----");

                    adHocConnection.commit();

                    if (afterAllDoneUpload) {
                        return true;
                    }
                    EpbApplicationUtility.execute("UPDATE POSMAS SET LASTUPDATE = CURRENT_TIMESTAMP WHERE DOC_ID = ?", Arrays.asList(new Object[]{newDocId}));
                    EPB_Trans_Trigger.trigger(EpbSharedObjects.getApplicationLaunchPath().getParent());

                    if (!entitiesToMerge.isEmpty()) {
                        entitiesToMerge.clear();
                    }
                    if (!payRefs.isEmpty()) {
                        payRefs.clear();
                    }
                    if (!list.isEmpty()) {
                        list.clear();
                    }
                    if (!uploadList.isEmpty()) {
                        uploadList.clear();
                    }
                    if (!offsetEpbVoucherIdList.isEmpty()) {
                        offsetEpbVoucherIdList.clear();
                    }

                    custDispPayDetail();

                    // open the cash drawer
                    if (EpbPosGlobal.epbPoslogic.epbPosSetting.printPort.trim().toUpperCase().startsWith("COM")
                            && EpbPosGlobal.epbPoslogic.epbPosSetting.getCashCOMPortParameters() != null && System.getProperty("os.name").toLowerCase().startsWith("windows")) {
                        openDrawerWithCOMPortPrinter(true);
                    } else if (EpbPosLogicEx.isNetPort(EpbPosGlobal.epbPoslogic.epbPosSetting.printPort)) {
                        EpbPosIoUtility.openDrawerWithNetPortPrinter(true);
                    } else if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMacLprRpt)) {
                        openDrawer(true);
                    }

                    if ("A".equals(epbPosMas.transType) || "B".equals(epbPosMas.transType)) {
                        printReceiptType("SALE", false);
                    } else if ("E".equals(epbPosMas.transType)) {
                        printReceiptType("RETURN", false);
                    } else if ("G".equals(epbPosMas.transType)) {
                        printReceiptType("DEPOSIT", false);
                    } else if ("H".equals(epbPosMas.transType)) {
                        printReceiptType("COLLECTION", false);
                    } else if ("J".equals(epbPosMas.transType)) {
                        printReceiptType("REFUND", false);
                    }
                    if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPosDiscVoucher)
                            && ("A".equals(epbPosMas.transType) || "H".equals(epbPosMas.transType))) {
                        PosDiscVoucher posDiscVoucher = EpbPosLogicEx.getPosDiscVoucher(epbPosMas.grandTotal);
                        if (posDiscVoucher != null) {
                            printReceiptDiscVoucher(this.epbPosSetting.printPort, posDiscVoucher);
                        }
                    }
                    if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetOriRpt)
                            && "E".equals(epbPosMas.transType)
                            && epbPosMas.refDocId != null
                            && !epbPosMas.refDocId.isEmpty()) {
                        EpbPosCommonUtility.getReturnTempDocument(epbPosMas.refDocId, newDocId);
                    }
                    LOG.info("----transType:" + epbPosMas.transType + ",svCont:" + EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEnableReturnSvCont + ",svtypeId:" + EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnSvtypeId + ",svPmId:" + EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnSvPmId);
                    // a return refunded to stored value credits the returned amount
                    if ("E".equals(epbPosMas.transType)
                            && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEnableReturnSvCont)
                            && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnSvtypeId != null
                            && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnSvtypeId.length() > 0
                            && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnSvPmId != null
                            && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnSvPmId.length() > 0
                            ) {
                        BigDecimal totalReturnAmt = ZERO;
                        for (int i = 0; i < epbPosPayList.size(); i++) {
                            getPosPay(i);
                            BigDecimal payMoney = ((epbPosPay.structPosPay.payReceive == null ? BigDecimal.ZERO : epbPosPay.structPosPay.payReceive).subtract(epbPosPay.structPosPay.payChange == null ? BigDecimal.ZERO : epbPosPay.structPosPay.payChange)).setScale(9, BigDecimal.ROUND_DOWN);
                            LOG.info("----pmId:" + epbPosPay.structPosPay.pmId + ",payMoney:" + payMoney);
                            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnSvPmId.equals(epbPosPay.structPosPay.pmId)) {
                                totalReturnAmt = totalReturnAmt.add(payMoney.abs());
                            }
                        }
                        LOG.info("----totalReturnAmt:" + totalReturnAmt);
                        if (totalReturnAmt.compareTo(ZERO) > 0) {
                            EpbPosSvUtility.callSv(epbPosSetting.locId, epbPosMas.docId, "E", epbPosMas.vipID, totalReturnAmt);
                        }
                    }
                    epbPosSetting.masNo++;
                    epbPosSetting.lastTransactionDate = epbPosMas.docDate;
                    printType = 0;
                    EpbPosLogicEx.printInvoiceReport();
                    EpbPosCustomizeUtl.printReportAftGenerate(epbPosMas.docId);
                    EpbPosLogicInit();
                    EpbPosLogicEx.defValueToPosmas();
                    try {
                        if (!uploadList.isEmpty()) {
                            String[] skipsArrays = new String[1];
                            skipsArrays[0] = "POS_MC_VIP_LOG.xxxxxx";
                            Properties properties = EPBRemoteFunctionCall.customPushEntities(EpbSharedObjects.getCharset(),
                                    "POSUPDATEPOSMCVIPLOG", this.epbPosSetting.orgId, this.epbPosSetting.locId,
                                    this.epbPosSetting.userId, uploadList, skipsArrays);
                            boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(properties, false) && EPBRemoteFunctionCall.isPositiveResponse(properties, false);
                            if (!isPushSuccess) {
                                LOG.info("Failed to push data to POS_MC_VIP_LOG");
                            }
                        }
                        // close promotions that reached their maximum use
                        if (!localUpdateList.isEmpty()) {
                            for (BigDecimal key : localUpdateList) {
                                PosMcMas posMcMas = (PosMcMas) EpbApplicationUtility.getSingleEntityBeanResult(
                                        PosMcMas.class,
                                        "SELECT MAX_PROMOTION FROM POS_MC_MAS WHERE REC_KEY = ? AND MAX_PROMO_FLG = 'Y' "
                                        + "AND MAX_PROMOTION >= 1 AND STATUS_FLG = 'E'",
                                        Arrays.asList(new Object[]{key})
                                );
                                if (posMcMas != null) {
                                    if (posMcMas.getMaxPromotion().shortValue() == 1) {
                                        EpbApplicationUtility.execute("UPDATE POS_MC_MAS SET STATUS_FLG = 'F' WHERE REC_KEY = ?", Arrays.asList(new Object[]{key}));
                                        continue;
                                    }
                                    Vector vector = EpbApplicationUtility.getSingleResult(
                                            "select count(rec_key) from posmas where rec_key in "
                                            + "(select distinct mas_rec_key from posline where mc_id = ? and org_id = ?)",
                                            Arrays.asList(new Object[]{posMcMas.getMcId(), this.epbPosSetting.orgId})
                                    );
                                    if (vector != null && posMcMas.getMaxPromotion().shortValue() <= (new BigDecimal(vector.get(0) + "")).intValue() + 1) {
                                        EpbApplicationUtility.execute("UPDATE POS_MC_MAS SET STATUS_FLG = 'F' WHERE REC_KEY = ?", Arrays.asList(new Object[]{key}));
                                    }
                                }
                            }
                        }
                    } catch (Throwable ex) {
                        LOG.error("Faied to update", ex);
                    }
                    // show the welcome screen on the customer display if no new sale has started
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                Thread.sleep(50000L);
                                if (EpbPosGlobal.epbPoslogic.epbPosLineList.isEmpty()) {
                                    EpbPosGlobal.epbPoslogic.custDispWelcome();
                                }
                            } catch (InterruptedException ex) {
                            }
                        }
                    }).start();
                    return true;
                }
                EpbPosLogicEx.popupMsg("POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_75", "Failed to get doc ID", null);
                adHocConnection.rollback();
                return false;
            } catch (Throwable ex) {
                Logger.getLogger(EpbPosLogic.class
                        .getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                EpbSimpleMessenger.showSimpleMessage("Add document failed!");
                adHocConnection.rollback();
                return false;
            } finally {
                PosUploadDataToServer.release(preparedStatement);
                PosUploadDataToServer.release(adHocConnection);
                if (!afterAllDoneUpload) {
                    this.epbPosSetting.addingDocument = false;
                    this.epbStructPrint = new EpbPosLogic.EpbStructPrint();
                    this.epbStructInvoice = new EpbPosLogic.EpbStructInvoice();

                    if (!logList.isEmpty()) {
                        try {
                            PosUploadDataToServer.createAndUploadPosDayApiLog(logList, new SimpleDateFormat("yyyy-MM-dd").format(docDate), lastTransType);
                        } catch (Throwable ex) {
                            LOG.error("error exec createAndUploadPosDayApiLog", ex);
                        }
                    }
                }
                EpbPosCommonUtility.convertMixOnlinePay(false);
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class
                    .getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Add document failed!");
            return false;
        }
    }
}
