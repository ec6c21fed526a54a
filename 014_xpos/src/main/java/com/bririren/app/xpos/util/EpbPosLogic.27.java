package com.bririren.app.xpos.util;

import com.bririren.ap.ReturnValueManager;
import com.bririren.app.xpos.beans.Coupon;
import com.bririren.app.xpos.internal.PosPayMethodExtend;
import com.bririren.epbcrm.edenred.EdenredTicketApi;
import com.bririren.epbcrm.mooments.MoomentsApi;
import com.bririren.epbpayapi.fccglory.FccgloryPayView;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosDiscVoucher;
import com.bririren.pst.entity.PosMcMas;
import com.bririren.pst.entity.PosMcVipLog;
import com.bririren.pst.entity.PosPayApiLog;
import com.bririren.pst.entity.Posdepositline;
import com.bririren.pst.entity.Posdepositmas;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;
import com.bririren.pst.entity.SysTransQueueData;
import com.bririren.pst.entity.SysTransQueueDtl;
import com.bririren.pst.entity.SysTransQueueMas;
import com.bririren.pst.entity.TmpVipRedeem;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.bririren.trans.EPB_Trans_Trigger;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbPosLogic {

    public EpbPosSetting epbPosSetting;

    public EpbPosMas epbPosMas;

    public EpbPosLine epbPosLine;

    public EpbPosPay epbPosPay;

    public EpbPosVip epbPosVip;

    public List<EpbPosLine> epbPosLineList;

    public List<EpbPosPay> epbPosPayList;

    public String printDocId = "";
    public int printType = 0;
    public EpbStructPrint epbStructPrint;
    public EpbStructInvoice epbStructInvoice;
    public List<PosPayMethodExtend> posPayMethodExtends;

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
    private static final Log LOG = LogFactory.getLog(EpbPosLogic.class);
    private static final BigDecimal MINUSONE = new BigDecimal("-1");
    private static final BigDecimal ZERO = new BigDecimal("0");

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
                                && this.epbPosLine.structEpbPosLine != null && !this.epbPosLine.structEpbPosLine.traceRecKey.equals("")) {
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
