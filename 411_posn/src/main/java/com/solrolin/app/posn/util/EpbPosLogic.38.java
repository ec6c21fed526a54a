package com.solrolin.app.posn.util;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosTaxinvLine;
import com.bririren.pst.entity.PosTaxinvMas;
import com.bririren.pst.entity.Posdepositline;
import com.bririren.pst.entity.Posdepositmas;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Poslinedtl;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;
import com.bririren.pst.entity.RaeOrder;
import com.bririren.pst.entity.SysTransQueueData;
import com.bririren.pst.entity.SysTransQueueDtl;
import com.bririren.pst.entity.SysTransQueueMas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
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
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

public class EpbPosLogic {

    public EpbPosSetting epbPosSetting;
    public EpbPosMas epbPosMas;
    public EpbPosLine epbPosLine;
    public EpbPosPay epbPosPay;
    public EpbPosVip epbPosVip;
    public EpbPoslinedtl epbPoslinedtl;

    public List<EpbPosLine> epbPosLineList;  //for sale line
    public List<EpbPoslinedtl> epbPoslinedtlList;
    public List<EpbPosPay> epbPosPayList;

    public String printDocId = "";
    public EpbStructPrint epbStructPrint;

    /**
     * Page layout counters for receipt printing. addDocument reads totalPagesOccupied to decide
     * how many invoice numbers to consume. The finally block of addDocument replaces this object
     * after every attempt.
     */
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
        public int eachPagePrintSaleDtlRows;  //for one page, consists of totalrows -headrow-paymentrow
        public int firstPagePrintSaleDtlRows;  //for the first page
        public int lastPagePrintSaleDtlRows;  //for last page, consists of totalrows-headrow-paymentrow
        public BigDecimal currentPageQty;
        public BigDecimal currentPageGrandTotal;
        public int printTimes;
        public String breakCmd;
        public String headHeadFlg;
        public String headMiddleFlg;
        public String headEndFlg;
    }

    public EpbStructInvoice epbStructInvoice;

    /**
     * The invoice roll in use: its key, prefix, number range, last number issued and digit length.
     * getInvocie fills it before numbers are allocated. The finally block of addDocument replaces
     * it after every attempt.
     */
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

    /**
     * Saves the current sale, return, deposit, collection or refund as one document. It builds
     * every entity, allocates the invoice numbers and persists everything on one ad hoc
     * connection. After the commit it opens the drawer, prints and resets the terminal state. It
     * returns false on any failure, and most failures show a message first. It also returns false
     * when there are no sale lines.
     */
    public Boolean addDocument() throws InterruptedException, SQLException {

        try {
            EpbPosLogicEx.beforeAddDocument();
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            modifiedApplicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            modifiedApplicationHomeVariable.setHomeUserId(epbPosSetting.userId);
            modifiedApplicationHomeVariable.setHomeOrgId(epbPosSetting.orgId);
            modifiedApplicationHomeVariable.setHomeLocId(epbPosSetting.locId);
            modifiedApplicationHomeVariable.setHomeAppCode("POSN");
            //get ONLINE flg from app_setting
            epbPosSetting.appSettingOnline = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "ONLINE");
            epbPosSetting.appSettingOnline = epbPosSetting.appSettingOnline == null ? "N" : epbPosSetting.appSettingOnline;
            // Needs one key for the master plus one per sale line, payment and line detail. Type G
            // also writes deposit rows, so it doubles the count. Example: 3 lines, 1 payment and 2
            // details need 7 keys, or 14 for G.
            int recKeyCount = epbPosMas.transType.equals("G") ? (1 + epbPosLineList.size() + epbPosPayList.size() + epbPoslinedtlList.size()) * 2 : 1 + epbPosLineList.size() + epbPosPayList.size() + epbPoslinedtlList.size();
            int count = 0;
            // When the ONLINE setting is N, no keys are fetched, so isFindRecKeys becomes false
            // and keys are made locally below.
            List<String> recKeys = epbPosSetting.appSettingOnline.equals("N") ? null : EpbCommonQueryUtility.getManyRecKey(modifiedApplicationHomeVariable, recKeyCount, false);
            boolean isFindRecKeys = true;
            // Fewer keys than needed counts as no keys at all. This avoids running out partway
            // through the document.
            if (recKeys == null || recKeys.isEmpty() || recKeys.size() < recKeyCount) {
                isFindRecKeys = false;
            }
            List list = new ArrayList();
            String sql = null;
            epbPosSetting.addingDocument = true;
            if (epbPosLineList.isEmpty()) {
                return false;
            }
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return false;
                }
                adHocConnection.setAutoCommit(false);
                // The local fallback key is the negated current time in milliseconds. Each later
                // key subtracts recKeyStep from it, so with a master key of -1000 the next rows
                // get -1001, -1002 and so on.
                String recKey = isFindRecKeys ? recKeys.get(count++) : (-1L * System.currentTimeMillis()) + "";
                final String masRecKey = recKey;
                // Counts how many keys the document has taken. Every row that draws a key must add
                // one after it, or two rows would get the same local key.
                BigDecimal recKeyStep = BigDecimal.ZERO;
                String traceRecKey = null;

                //get document date
                Date docDate = EpbPosLogicEx.getDocDate();
                Date docDateAftTrunc = EpbPosLogicEx.getTruncDate(docDate);
                epbPosMas.docDate = docDate;
                //compare the day to the last day, if is same then get max day no else go on
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

                // Compares calendar days only. The first document of a new day gets a fresh master
                // number, and later documents on the same day continue from the highest one.
                if (!sf.format(epbPosSetting.lastTransactionDate).equals(sf.format(epbPosMas.docDate))) {
                    //means a different day, so we have to get new mas no
                    epbPosSetting.getCurrentMasNo(docDate);

                } else {
                    //get max mas no from date
                    epbPosSetting.getMaxMasNo(docDate);
                }
                //get doc id
                epbPosMas.docId = EpbPosLogicEx.getDocIdForNewDocument(docDate, epbPosSetting.masNo);
                // Kept separately so printing can still read the document id after EpbPosLogicInit
                // resets epbPosMas.
                printDocId = epbPosMas.docId;
                epbPosMas.currId = epbPosSetting.currId;
                epbPosMas.currRate = epbPosSetting.currRate;
                epbPosMas.masNo = epbPosSetting.masNo;
                epbPosMas.taxFlg = epbPosSetting.taxFlg;
                epbPosMas.taxId = epbPosSetting.taxId;
                epbPosMas.taxRate = epbPosSetting.taxRate;
                epbPosMas.userId = epbPosSetting.userId;
                if (epbPosMas.transType.equals("E") || epbPosMas.transType.equals("J")) {
                    epbPosMas.cumPts = epbPosVip.cumPts.subtract(epbPosMas.totalPts);
                } else {
                    epbPosMas.cumPts = epbPosVip.cumPts.add(epbPosMas.totalPts);
                }
                epbPosMas.cumPts = epbPosVip.cumPts.add(epbPosMas.totalConsumePts);

                //SysTransQueue
                SysTransQueueMas sysTransQueueMas = new SysTransQueueMas();
                sysTransQueueMas.setCharset(EpbSharedObjects.getCharset());
                sysTransQueueMas.setAppCode("POSN");
                sysTransQueueMas.setCreateTime(new Date());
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
                sysTransQueueData.setCreateTime(new Date());
                sysTransQueueData.setMainFlg('N');
                sysTransQueueData.setMasRecKey(sysTransQueueMas);
                sysTransQueueData.setRecKeyOld(new BigInteger(masRecKey));
                sysTransQueueData.setRecTable("POSMAS");
                sysTransQueueDatas.add(sysTransQueueData);
                //sys trans queue data
                sysTransQueueData = new SysTransQueueData();
                sysTransQueueData.setCreateTime(new Date());
                sysTransQueueData.setMainFlg('Y');
                sysTransQueueData.setMasRecKey(sysTransQueueMas);
                sysTransQueueData.setRecKeyOld(new BigInteger(masRecKey));
                sysTransQueueData.setRecTable("POSLINE");
                sysTransQueueDatas.add(sysTransQueueData);
                //sys trans queue data
                if (epbPosPayList.size() > 0) {
                    sysTransQueueData = new SysTransQueueData();
                    sysTransQueueData.setCreateTime(new Date());
                    sysTransQueueData.setMainFlg('Y');
                    sysTransQueueData.setMasRecKey(sysTransQueueMas);
                    sysTransQueueData.setRecKeyOld(new BigInteger(masRecKey));
                    sysTransQueueData.setRecTable("POSPAY");
                    sysTransQueueDatas.add(sysTransQueueData);
                }

                //SysTransQueueDtl
                List<SysTransQueueDtl> sysTransQueueDtls = new ArrayList<SysTransQueueDtl>();
                List<SysTransQueueDtl> sysTransQueueDtl2s = new ArrayList<SysTransQueueDtl>();
                SysTransQueueDtl sysTransQueueDtl = new SysTransQueueDtl();
                sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                sysTransQueueDtl.setRecTable("POSMAS");
                sysTransQueueDtl.setRecKeyOld(new BigInteger(masRecKey));
                sysTransQueueDtls.add(sysTransQueueDtl);
                //add header
                Posmas posmas = new Posmas();
                // Types E and J store amounts with their sign flipped. Every amount is cut to 9
                // decimals rounding toward zero, so -12.3456789012 becomes -12.345678901.
                if (epbPosMas.transType.equals("E") || epbPosMas.transType.equals("J")) {
                    posmas.setBeforeDisc(epbPosMas.beforeDisc == null ? null : (epbPosMas.beforeDisc.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN)));
                } else {
                    posmas.setBeforeDisc(epbPosMas.beforeDisc == null ? null : (epbPosMas.beforeDisc).setScale(9, BigDecimal.ROUND_DOWN));
                }
                posmas.setCardNo(epbPosMas.vipCardNo);
                if (epbPosMas.transType.equals("E") || epbPosMas.transType.equals("J")) {
                    posmas.setChange(epbPosMas.change == null ? null : (epbPosMas.change.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN)));
                } else {
                    posmas.setChange(epbPosMas.change == null ? null : (epbPosMas.change).setScale(9, BigDecimal.ROUND_DOWN));
                }
                posmas.setChristianName(epbPosMas.vipChristianName);
                posmas.setClassId(epbPosMas.vipClassId);
                posmas.setCreateDate(new Date());
                posmas.setCreateUserId(epbPosMas.userId);
                posmas.setCumPts(epbPosMas.cumPts == null ? null : (epbPosMas.cumPts).setScale(9, BigDecimal.ROUND_DOWN));
                posmas.setCurrId(epbPosMas.currId);
                posmas.setCurrRate(epbPosMas.currRate == null ? null : (epbPosMas.currRate).setScale(9, BigDecimal.ROUND_DOWN));
                posmas.setDocId(epbPosMas.docId);
                posmas.setDocDate(docDateAftTrunc);
                posmas.setDepositType("");
                posmas.setEmpId1(epbPosMas.empId1);
                posmas.setEmpId2(epbPosMas.empId2);

                if (epbPosMas.transType.equals("E") || epbPosMas.transType.equals("J")) {
                    posmas.setGrantTotal(epbPosMas.grandTotal == null ? null : (epbPosMas.grandTotal.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN)));
                    posmas.setGrantTotalDeposit(epbPosMas.depositGrandTotal == null ? null : (epbPosMas.depositGrandTotal.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN)));
                } else {
                    posmas.setGrantTotal(epbPosMas.grandTotal == null ? null : (epbPosMas.grandTotal).setScale(9, BigDecimal.ROUND_DOWN));
                    posmas.setGrantTotalDeposit(epbPosMas.depositGrandTotal == null ? null : (epbPosMas.depositGrandTotal).setScale(9, BigDecimal.ROUND_DOWN));
                }
                posmas.setLastupdate(new Date());
                posmas.setLastupdateUserId(epbPosMas.userId);
                posmas.setLineCount(epbPosLineList.size());
                posmas.setLocId(epbPosSetting.locId);
                posmas.setLumpsumDisc(epbPosMas.lumpsuDisc.setScale(9, BigDecimal.ROUND_DOWN));
                posmas.setMasNo(new BigDecimal(epbPosMas.masNo + ""));
                posmas.setName(epbPosMas.vipName);
                posmas.setOrgId(epbPosSetting.orgId);
                posmas.setPosNo(epbPosSetting.posNo);
                if (epbPosMas.transType.equals("E") || epbPosMas.transType.equals("J")) {
                    posmas.setPayMoney(epbPosMas.payMoney == null ? null : (epbPosMas.payMoney.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN)));
                    posmas.setPayVoucher(epbPosMas.payVoucher == null ? null : (epbPosMas.payVoucher.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN)));
                } else {
                    posmas.setPayMoney(epbPosMas.payMoney == null ? null : (epbPosMas.payMoney).setScale(9, BigDecimal.ROUND_DOWN));
                    posmas.setPayVoucher(epbPosMas.payVoucher == null ? null : (epbPosMas.payVoucher).setScale(9, BigDecimal.ROUND_DOWN));
                }
                posmas.setPayCount(epbPosPayList.size());
                posmas.setRefNo(epbPosMas.refNo);
                posmas.setRefDocId(epbPosMas.refDocId);
                posmas.setRefDocDate(epbPosMas.refDocDate);
                posmas.setRecKey(new BigDecimal(recKey));
                recKeyStep = recKeyStep.add(BigDecimal.ONE);
                if (epbPosMas.transType.equals("E") || epbPosMas.transType.equals("J")) {

                    posmas.setReceivable(epbPosMas.receivable == null ? null : (epbPosMas.receivable.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN)));
                    posmas.setReceive(epbPosMas.receive == null ? null : (epbPosMas.receive.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN)));
                    // RoundAmt is negated but keeps its scale, unlike the other amounts.
                    posmas.setRoundAmt(epbPosMas.RoundAmt == null ? null : (epbPosMas.RoundAmt.multiply(new BigDecimal("-1"))));
                } else {
                    posmas.setReceivable(epbPosMas.receivable == null ? null : (epbPosMas.receivable).setScale(9, BigDecimal.ROUND_DOWN));
                    posmas.setReceive(epbPosMas.receive == null ? null : (epbPosMas.receive).setScale(9, BigDecimal.ROUND_DOWN));
                    posmas.setRoundAmt(epbPosMas.RoundAmt);
                }
                posmas.setRemark(epbPosMas.remark);
                posmas.setTimeslotId(epbPosMas.timeslotId);
                posmas.setDlyDate(epbPosMas.dlyDate);
                posmas.setReturnId(epbPosMas.returnId);
                posmas.setShopId(epbPosSetting.shopId);
                posmas.setShopName(epbPosSetting.shopName);
                posmas.setStatusFlg('B');
                posmas.setTaxFlg(epbPosMas.taxFlg.charAt(0));
                posmas.setTaxId(epbPosMas.taxId);
                posmas.setTaxRate(epbPosMas.taxRate.setScale(9, BigDecimal.ROUND_DOWN));
                posmas.setTaxRefNo(epbPosMas.taxRefNo);
                posmas.setTransType(epbPosMas.transType.charAt(0));
                if (epbPosMas.transType.equals("E") || epbPosMas.transType.equals("J")) {
                    posmas.setTotalDeposit(epbPosMas.totalDeposit == null ? null : (epbPosMas.totalDeposit.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN)));
                    posmas.setTotalDisc(epbPosMas.totalDisc == null ? null : (epbPosMas.totalDisc.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN)));
                    posmas.setTotalNet(epbPosMas.totalNet == null ? null : (epbPosMas.totalNet.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN)));
                    posmas.setTotalPts(epbPosMas.totalPts == null ? null : (epbPosMas.totalPts.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN)));
                    posmas.setTotalTax(epbPosMas.totalTax == null ? null : (epbPosMas.totalTax.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN)));
                } else {
                    posmas.setTotalDeposit(epbPosMas.totalDeposit == null ? null : (epbPosMas.totalDeposit).setScale(9, BigDecimal.ROUND_DOWN));
                    posmas.setTotalDisc(epbPosMas.totalDisc == null ? null : (epbPosMas.totalDisc).setScale(9, BigDecimal.ROUND_DOWN));
                    posmas.setTotalNet(epbPosMas.totalNet == null ? null : (epbPosMas.totalNet).setScale(9, BigDecimal.ROUND_DOWN));
                    posmas.setTotalPts(epbPosMas.totalPts == null ? null : (epbPosMas.totalPts).setScale(9, BigDecimal.ROUND_DOWN));
                    posmas.setTotalTax(epbPosMas.totalTax == null ? null : (epbPosMas.totalTax).setScale(9, BigDecimal.ROUND_DOWN));
                }
                // When there is no trace key, it is built as posNo + recKey. For example, POS 01
                // with key 123 gives "01123". This links a deposit to its later collection or
                // refund.
                if (epbPosMas.traceRecKey != null && !epbPosMas.traceRecKey.equals("")) {
                    traceRecKey = epbPosMas.traceRecKey;
                } else {
                    traceRecKey = epbPosSetting.posNo + recKey;
                }
                posmas.setTraceRecKey(traceRecKey);
                posmas.setTransType(epbPosMas.transType.charAt(0));
                posmas.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                posmas.setVipId(epbPosMas.vipID);
                posmas.setVipDisc(epbPosMas.vipID == null || epbPosMas.vipID.equals("") ? epbPosSetting.vipDisc : epbPosMas.vipDisc);
                posmas.setVipPointCoef(epbPosMas.vipPointCoef == null ? null : (epbPosMas.vipPointCoef).setScale(9, BigDecimal.ROUND_DOWN));
                posmas.setPmId(epbPosMas.pmId);
                list.add(posmas);
                String depositMasRecKey = null;
                // A deposit (G) also writes a deposit master with the same doc id and trace key.
                // It takes the next key in the sequence.
                if (epbPosMas.transType.equals("G")) {
                    Posdepositmas posdepositmas = new Posdepositmas();
                    posdepositmas.setCardNo(epbPosMas.vipCardNo);
                    posdepositmas.setChristianName(epbPosMas.vipChristianName);
                    posdepositmas.setClassId(epbPosMas.vipClassId);
                    posdepositmas.setCollectionShopId("");
                    posdepositmas.setCreateDate(new Date());
                    posdepositmas.setCreateUserId(epbPosMas.userId);
                    posdepositmas.setCumPts(epbPosMas.cumPts == null ? null : (epbPosMas.cumPts).setScale(9, BigDecimal.ROUND_DOWN));
                    posdepositmas.setDocDate(docDateAftTrunc);
                    posdepositmas.setDocId(epbPosMas.docId);
                    posdepositmas.setEmpId1(epbPosMas.empId1);
                    posdepositmas.setEmpId2(epbPosMas.empId2);
                    posdepositmas.setTotalTax(epbPosMas.totalTaxCollection);
                    posdepositmas.setGrantTotal(epbPosMas.depositGrandTotal == null ? null : (epbPosMas.depositGrandTotal).setScale(9, BigDecimal.ROUND_DOWN));
                    posdepositmas.setLastupdate(new Date());
                    posdepositmas.setLastupdateUserId(epbPosMas.userId);
                    posdepositmas.setLocId(epbPosSetting.locId);
                    posdepositmas.setMasNo(new BigDecimal(epbPosMas.masNo + ""));
                    posdepositmas.setName(epbPosMas.vipName);
                    posdepositmas.setOrgId(epbPosSetting.orgId);
                    posdepositmas.setPosNo(epbPosSetting.posNo);
                    depositMasRecKey = isFindRecKeys ? recKeys.get(count++) : (new BigDecimal(recKey).subtract(recKeyStep)) + "";
                    if (depositMasRecKey == null || "".equals(depositMasRecKey)) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_59", "Get rec key failure, please contact developer.", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        return false;
                    }
                    posdepositmas.setRecKey(new BigDecimal(depositMasRecKey));
                    recKeyStep = recKeyStep.add(BigDecimal.ONE);
                    // Receivable is the deposit grand total minus the deposit paid, with nulls
                    // taken as 0. For example, 500 - 200 gives 300.
                    posdepositmas.setReceivable((epbPosMas.depositGrandTotal == null ? BigDecimal.ZERO : epbPosMas.depositGrandTotal).subtract((epbPosMas.totalDeposit == null ? BigDecimal.ZERO : epbPosMas.totalDeposit)).setScale(9, BigDecimal.ROUND_DOWN));
                    posdepositmas.setRefNo(epbPosMas.refNo);
                    posdepositmas.setShopId(epbPosSetting.shopId);
                    posdepositmas.setShopName(epbPosSetting.shopName);
                    posdepositmas.setTaxRefNo(epbPosMas.taxRefNo);
                    posdepositmas.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    posdepositmas.setTotalDeposit(epbPosMas.totalDeposit == null ? null : (epbPosMas.totalDeposit).setScale(9, BigDecimal.ROUND_DOWN));
                    posdepositmas.setTotalPts(epbPosMas.totalDepositPts == null ? null : (epbPosMas.totalDepositPts).setScale(9, BigDecimal.ROUND_DOWN));
                    posdepositmas.setTraceRecKey(traceRecKey);
                    posdepositmas.setTransType('G');
                    // The terminal default discount is used when no VIP id is given. Otherwise the
                    // document's own discount is used.
                    posdepositmas.setVipDisc(epbPosMas.vipID.equals("") ? epbPosSetting.vipDisc == null ? null : epbPosSetting.vipDisc.setScale(9, BigDecimal.ROUND_DOWN) : epbPosMas.vipDisc == null ? null : epbPosMas.vipDisc.setScale(9, BigDecimal.ROUND_DOWN));
                    posdepositmas.setVipId(epbPosMas.vipID);
                    posdepositmas.setVipPointCoef(epbPosMas.vipPointCoef.setScale(9, BigDecimal.ROUND_DOWN));
                    posdepositmas.setPmId(epbPosMas.pmId);
                    posdepositmas.setRemark(epbPosMas.remark);
                    list.add(posdepositmas);

                    //sys trans queue data
                    sysTransQueueData = new SysTransQueueData();
                    sysTransQueueData.setCreateTime(docDate);
                    sysTransQueueData.setMainFlg('N');
                    sysTransQueueData.setMasRecKey(sysTransQueueMas);
                    sysTransQueueData.setRecKeyOld(new BigInteger(depositMasRecKey));
                    sysTransQueueData.setRecTable("POSDEPOSITMAS");
                    sysTransQueueDatas.add(sysTransQueueData);
                    //sys trans queue data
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
                }
                // A collection (H) or refund (J) that carries a trace key closes the original
                // deposit master and posmas. It stamps them with this document's date and id.
                if ((epbPosMas.transType.equals("H") || epbPosMas.transType.equals("J"))
                        && epbPosMas.traceRecKey != null && !epbPosMas.traceRecKey.equals("")) {
                    //query posdeposit by tracerec key
                    Posdepositmas posdepositmasUpdate = EpbApplicationUtility.getSingleEntityBeanResult(Posdepositmas.class, "SELECT * FROM POSDEPOSITMAS WHERE TRACE_REC_KEY = ? ", Arrays.asList(epbPosMas.traceRecKey));
                    if (posdepositmasUpdate != null) {
                        if (epbPosMas.transType.equals("H")) {
                            //this is pay
                            posdepositmasUpdate.setTransType(new Character('G'));
                        }
                        if (epbPosMas.transType.equals("J")) {
                            //this is refund
                            posdepositmasUpdate.setTransType(new Character('G'));
                        }
                        posdepositmasUpdate.setCloseDate(docDate);
                        posdepositmasUpdate.setCloseDocId(epbPosMas.docId);
                        posdepositmasUpdate.setLastupdate(new Date());
                        posdepositmasUpdate.setLastupdateUserId(EpbPosGloabl.epbPoslogic.epbPosSetting.userId);
                        list.add(posdepositmasUpdate);

                        //sys trans queue data
                        sysTransQueueData = new SysTransQueueData();
                        sysTransQueueData.setCreateTime(docDate);
                        sysTransQueueData.setMainFlg('N');
                        sysTransQueueData.setMasRecKey(sysTransQueueMas);
                        sysTransQueueData.setRecKeyOld(posdepositmasUpdate.getRecKey().toBigInteger());
                        sysTransQueueData.setRecTable("POSDEPOSITMAS");
                        sysTransQueueDatas.add(sysTransQueueData);
                        //sys trans queue data
                        sysTransQueueDtl = new SysTransQueueDtl();
                        sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                        sysTransQueueDtl.setRecTable("POSDEPOSITMAS");
                        sysTransQueueDtl.setRecKeyOld(posdepositmasUpdate.getRecKey().toBigInteger());
                        sysTransQueueDtls.add(sysTransQueueDtl);
                    }
                    //query posmas by tracer key
                    Posmas posmasUpdate = EpbApplicationUtility.getSingleEntityBeanResult(Posmas.class, "SELECT * FROM POSMAS WHERE TRACE_REC_KEY = ? AND TRANS_TYPE = 'G'", Arrays.asList(epbPosMas.traceRecKey));
                    if (posmasUpdate != null) {
                        posmasUpdate.setCloseDate(docDate);
                        posmasUpdate.setCloseDocId(epbPosMas.docId);
                        posmasUpdate.setLastupdate(new Date());
                        posmasUpdate.setLastupdateUserId(EpbPosGloabl.epbPoslogic.epbPosSetting.userId);
                        list.add(posmasUpdate);

                        //sys trans queue data
                        sysTransQueueData = new SysTransQueueData();
                        sysTransQueueData.setCreateTime(docDate);
                        sysTransQueueData.setMainFlg('N');
                        sysTransQueueData.setMasRecKey(sysTransQueueMas);
                        sysTransQueueData.setRecKeyOld(posmasUpdate.getRecKey().toBigInteger());
                        sysTransQueueData.setRecTable("POSMAS");
                        sysTransQueueDatas.add(sysTransQueueData);
                        //sys trans queue data
                        sysTransQueueDtl = new SysTransQueueDtl();
                        sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                        sysTransQueueDtl.setRecTable("POSMAS");
                        sysTransQueueDtl.setRecKeyOld(posmasUpdate.getRecKey().toBigInteger());
                        sysTransQueueDtls.add(sysTransQueueDtl);
                    }
                }
                //set value to posline
                Map<BigDecimal, BigDecimal> poslineOriRecKeyToNewMapping = new HashMap<BigDecimal, BigDecimal>();
                //把poslinedtl的ori key转换为line的ori rec key
                BigDecimal lineRecKey = BigDecimal.ZERO;
                //store the RaeOrder data after gernerate
                List<RaeOrder> raeOrders = new ArrayList<RaeOrder>();
                for (int i = 0; i < epbPosLineList.size(); i++) {
                    Posline posline = new Posline();
                    // Loads line i into epbPosLine. Every read of structEpbPosLine below refers to
                    // that line.
                    getPosLine(i);

                    //batch ids are left empty on the line
                    posline.setBatchId1("");
                    posline.setBatchId2("");
                    posline.setBatchId3("");
                    posline.setBatchId4("");

                    if (epbPosLine.structEpbPosLine.transType != null && epbPosLine.structEpbPosLine.transType.toString().equals("E")) {  //退货情况下，对于cam_pric为0的情况，需要把net_price的值存入到cam_price中
                        if (epbPosLine.structEpbPosLine.camPrice.compareTo(BigDecimal.ZERO) == 0) {
                            posline.setCamPrice(epbPosLine.structEpbPosLine.netPrice == null ? null : (epbPosLine.structEpbPosLine.netPrice).setScale(9, BigDecimal.ROUND_DOWN));
                        } else {
                            posline.setCamPrice(epbPosLine.structEpbPosLine.camPrice == null ? null : (epbPosLine.structEpbPosLine.camPrice).setScale(9, BigDecimal.ROUND_DOWN));
                        }
                    } else {
                        posline.setCamPrice(epbPosLine.structEpbPosLine.camPrice == null ? null : (epbPosLine.structEpbPosLine.camPrice).setScale(9, BigDecimal.ROUND_DOWN));
                    }
                    posline.setCashCarryFlg(epbPosLine.structEpbPosLine.cashCarryFlg);
                    posline.setCreateDate(new Date());
                    posline.setCreateUserId(epbPosSetting.userId);
                    posline.setCurrId(epbPosMas.currId);
                    posline.setCurrRate(epbPosMas.currRate == null ? null : (epbPosMas.currRate).setScale(9, BigDecimal.ROUND_DOWN));
                    if (epbPosMas.transType.equals("E") || epbPosMas.transType.equals("J")) {
                        posline.setDeposit(epbPosLine.structEpbPosLine.deposit == null ? null : (epbPosLine.structEpbPosLine.deposit.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN)));
                    } else {
                        posline.setDeposit(epbPosLine.structEpbPosLine.deposit == null ? null : (epbPosLine.structEpbPosLine.deposit).setScale(9, BigDecimal.ROUND_DOWN));
                    }
                    posline.setDepositRef(epbPosLine.structEpbPosLine.depositRef);
                    posline.setDepositType(epbPosLine.structEpbPosLine.depositType);
                    posline.setDiscChr(epbPosLine.structEpbPosLine.discChr);
                    posline.setDiscId(epbPosLine.structEpbPosLine.discId);
                    posline.setDiscName(epbPosLine.structEpbPosLine.discName);
                    posline.setDiscNum(epbPosLine.structEpbPosLine.discNum == null ? null : (epbPosLine.structEpbPosLine.discNum).setScale(9, BigDecimal.ROUND_DOWN));
                    posline.setDiscType(epbPosLine.structEpbPosLine.discType == null ? null : (epbPosLine.structEpbPosLine.discType.charAt(0)));
                    posline.setDocDate(docDateAftTrunc);
                    posline.setDocId(epbPosMas.docId);
                    posline.setEmpId1((epbPosLine.structEpbPosLine.empId1 == null || "".equals(epbPosLine.structEpbPosLine.empId1)) ? epbPosMas.empId1 : epbPosLine.structEpbPosLine.empId1);
                    posline.setEmpId2((epbPosLine.structEpbPosLine.empId2 == null || "".equals(epbPosLine.structEpbPosLine.empId2)) ? epbPosMas.empId2 : epbPosLine.structEpbPosLine.empId2);
                    posline.setHeadFlg(epbPosLine.structEpbPosLine.headFlg == null ? null : (epbPosLine.structEpbPosLine.headFlg.charAt(0)));
                    posline.setLastupdate(new Date());
                    posline.setLastupdateUserId(epbPosSetting.userId);
                    // Line numbers start at 1 and follow the list order.
                    posline.setLineNo(new BigDecimal(i).add(BigDecimal.ONE));
                    //on return or refund the amounts are negated, except on voucher lines without a stock id
                    if (epbPosMas.transType.equals("E") || epbPosMas.transType.equals("J")) {
                        if (epbPosLine.structEpbPosLine.lineType.equals("X") && (epbPosLine.structEpbPosLine.stkId == null || epbPosLine.structEpbPosLine.stkId.equals(""))) {
                            posline.setLineTax(epbPosLine.structEpbPosLine.lineTotalTax == null ? null : (epbPosLine.structEpbPosLine.lineTotalTax).setScale(9, BigDecimal.ROUND_DOWN));
                            posline.setLineTotal(epbPosLine.structEpbPosLine.lineTotal == null ? null : (epbPosLine.structEpbPosLine.lineTotal).setScale(9, BigDecimal.ROUND_DOWN));
                            posline.setLineTotalAftdisc(epbPosLine.structEpbPosLine.lineTotalAftDisc == null ? null : (epbPosLine.structEpbPosLine.lineTotalAftDisc).setScale(9, BigDecimal.ROUND_DOWN));
                            posline.setLineTotalNet(epbPosLine.structEpbPosLine.lineTotalNet == null ? null : (epbPosLine.structEpbPosLine.lineTotalNet).setScale(9, BigDecimal.ROUND_DOWN));
                        } else {
                            posline.setLineTax(epbPosLine.structEpbPosLine.lineTotalTax == null ? null : (epbPosLine.structEpbPosLine.lineTotalTax.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN)));
                            posline.setLineTotal(epbPosLine.structEpbPosLine.lineTotal == null ? null : (epbPosLine.structEpbPosLine.lineTotal.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN)));
                            posline.setLineTotalAftdisc(epbPosLine.structEpbPosLine.lineTotalAftDisc == null ? null : (epbPosLine.structEpbPosLine.lineTotalAftDisc.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN)));
                            posline.setLineTotalNet(epbPosLine.structEpbPosLine.lineTotalNet == null ? null : (epbPosLine.structEpbPosLine.lineTotalNet.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN)));
                        }
                    } else {
                        posline.setLineTax(epbPosLine.structEpbPosLine.lineTotalTax == null ? null : (epbPosLine.structEpbPosLine.lineTotalTax).setScale(9, BigDecimal.ROUND_DOWN));
                        posline.setLineTotal(epbPosLine.structEpbPosLine.lineTotal == null ? null : (epbPosLine.structEpbPosLine.lineTotal).setScale(9, BigDecimal.ROUND_DOWN));
                        posline.setLineTotalAftdisc(epbPosLine.structEpbPosLine.lineTotalAftDisc == null ? null : (epbPosLine.structEpbPosLine.lineTotalAftDisc).setScale(9, BigDecimal.ROUND_DOWN));
                        posline.setLineTotalNet(epbPosLine.structEpbPosLine.lineTotalNet == null ? null : (epbPosLine.structEpbPosLine.lineTotalNet).setScale(9, BigDecimal.ROUND_DOWN));
                    }
                    posline.setLineType(epbPosLine.structEpbPosLine.lineType == null ? null : (epbPosLine.structEpbPosLine.lineType.charAt(0)));
                    posline.setListPrice(epbPosLine.structEpbPosLine.listPrice == null ? null : (epbPosLine.structEpbPosLine.listPrice).setScale(9, BigDecimal.ROUND_DOWN));
                    posline.setLocId(epbPosSetting.locId);
                    posline.setMainRecKey(new BigInteger(masRecKey));
                    posline.setMasRecKey(new BigInteger(masRecKey));
                    posline.setMcId(epbPosLine.structEpbPosLine.mcId);
                    posline.setPbcamCode(epbPosLine.structEpbPosLine.pbcamCode);
                    posline.setPbcamLocId(epbPosLine.structEpbPosLine.pbcamLocId);
                    posline.setPbcamDocId(epbPosLine.structEpbPosLine.pbcamDocId);
                    posline.setPbcamRecKey(epbPosLine.structEpbPosLine.pbcamRecKey == null ? null : epbPosLine.structEpbPosLine.pbcamRecKey.toBigInteger());

                    posline.setMinPrice(epbPosLine.structEpbPosLine.minPrice == null ? null : (epbPosLine.structEpbPosLine.minPrice).setScale(9, BigDecimal.ROUND_DOWN));
                    posline.setModel(epbPosLine.structEpbPosLine.model);
                    posline.setName(epbPosLine.structEpbPosLine.name);
                    posline.setNetPrice(epbPosLine.structEpbPosLine.netPrice == null ? null : (epbPosLine.structEpbPosLine.netPrice).setScale(9, BigDecimal.ROUND_DOWN));
                    posline.setOrgId(epbPosSetting.orgId);
                    posline.setOriRecKey(epbPosLine.structEpbPosLine.oriRecKey);
                    posline.setPluId(epbPosLine.structEpbPosLine.pluId);
                    posline.setPosNo(epbPosSetting.posNo);
                    posline.setPts(epbPosLine.structEpbPosLine.pts == null ? null : (epbPosLine.structEpbPosLine.pts).setScale(9, BigDecimal.ROUND_DOWN));
                    // Takes the next server key, or the next local key below the master key.
                    lineRecKey = (isFindRecKeys ? new BigDecimal(recKeys.get(count++)) : new BigDecimal(recKey).subtract(recKeyStep));
                    recKeyStep = recKeyStep.add(BigDecimal.ONE);
                    posline.setRecKey(lineRecKey);
                    poslineOriRecKeyToNewMapping.put((epbPosLine.structEpbPosLine.recKey == null ? BigDecimal.ZERO : epbPosLine.structEpbPosLine.recKey), lineRecKey);
                    posline.setRef1(epbPosLine.structEpbPosLine.ref1);
                    posline.setRef2(epbPosLine.structEpbPosLine.ref2);
                    posline.setRef3(epbPosLine.structEpbPosLine.ref3);
                    posline.setRef4(epbPosLine.structEpbPosLine.ref4);
                    posline.setRefNo(epbPosMas.refNo);
                    posline.setRemark(EpbPosGloabl.epbPoslogic.epbPosMas.remark);
                    posline.setReturnId(epbPosMas.returnId);
                    posline.setRtnQty(BigDecimal.ZERO);
                    posline.setShopId(epbPosSetting.shopId);
                    posline.setSrcCode(epbPosLine.structEpbPosLine.srcCode);
                    posline.setSrcDocId(epbPosLine.structEpbPosLine.srcDocId);
                    posline.setSrcLineRecKey(epbPosLine.structEpbPosLine.srcLineRecKey);
                    posline.setSrcLocId(epbPosLine.structEpbPosLine.srcLocId);
                    posline.setSrcRecKey(epbPosLine.structEpbPosLine.srcRecKey);
                    posline.setSrnId(epbPosLine.structEpbPosLine.srnId);
                    posline.setStkId(epbPosLine.structEpbPosLine.stkId);

                    if (epbPosMas.transType.equals("E") || epbPosMas.transType.equals("J")) {
                        if (epbPosLine.structEpbPosLine.lineType.equals("X") && (epbPosLine.structEpbPosLine.stkId == null || epbPosLine.structEpbPosLine.stkId.equals(""))) {
                            posline.setStkQty(epbPosLine.structEpbPosLine.stkQty == null ? null : (epbPosLine.structEpbPosLine.stkQty).setScale(9, BigDecimal.ROUND_DOWN));
                        } else {
                            posline.setStkQty(epbPosLine.structEpbPosLine.stkQty == null ? null : (epbPosLine.structEpbPosLine.stkQty.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN)));
                        }
                    } else {
                        posline.setStkQty(epbPosLine.structEpbPosLine.stkQty == null ? null : (epbPosLine.structEpbPosLine.stkQty).setScale(9, BigDecimal.ROUND_DOWN));
                    }

                    posline.setStkattr1(epbPosLine.structEpbPosLine.stkattr1);
                    posline.setStkattr1Id(epbPosLine.structEpbPosLine.stkattr1Id);
                    posline.setStkattr2(epbPosLine.structEpbPosLine.stkattr2);
                    posline.setStkattr2Id(epbPosLine.structEpbPosLine.stkattr2Id);
                    posline.setStkattr3(epbPosLine.structEpbPosLine.stkattr3);
                    posline.setStkattr3Id(epbPosLine.structEpbPosLine.stkattr3Id);
                    posline.setStkattr4(epbPosLine.structEpbPosLine.stkattr4);
                    posline.setStkattr4Id(epbPosLine.structEpbPosLine.stkattr4Id);
                    posline.setStkattr5(epbPosLine.structEpbPosLine.stkattr5);
                    posline.setStkattr5Id(epbPosLine.structEpbPosLine.stkattr5Id);
                    posline.setStoreId(epbPosSetting.storeId);
                    posline.setSubMcId(epbPosLine.structEpbPosLine.subMcId);
                    posline.setSubMcRemark(epbPosLine.structEpbPosLine.subMcRemark);
                    posline.setTaxFlg(epbPosMas.taxFlg == null ? null : (epbPosMas.taxFlg.charAt(0)));
                    posline.setTaxId(epbPosLine.structEpbPosLine.taxId);
                    posline.setTaxRefNo(epbPosMas.taxRefNo);
                    posline.setTaxRate(epbPosLine.structEpbPosLine.taxRate == null ? null : (epbPosLine.structEpbPosLine.taxRate).setScale(9, BigDecimal.ROUND_DOWN));
                    posline.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    posline.setTransType(epbPosLine.structEpbPosLine.transType == null ? null : (epbPosLine.structEpbPosLine.transType.charAt(0)));

                    // The line's trace key falls back to posNo plus the new line key. The same
                    // value is reused for the deposit line written for this line.
                    if (epbPosLine.structEpbPosLine.traceRecKey != null && !epbPosLine.structEpbPosLine.traceRecKey.equals("")) {
                        traceRecKey = epbPosLine.structEpbPosLine.traceRecKey;
                    } else {
                        traceRecKey = epbPosSetting.posNo + lineRecKey;
                    }
                    posline.setTraceRecKey(traceRecKey);
                    posline.setUomId(epbPosLine.structEpbPosLine.uomId);
                    posline.setVipDiscFlg(epbPosLine.structEpbPosLine.vipDiscFlg == null ? 'N' : epbPosLine.structEpbPosLine.vipDiscFlg.charAt(0));
                    posline.setHeaddiscMcId(epbPosLine.structEpbPosLine.headdiscMcId);
                    BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
                    if (epbPosSetting.appSettingRedeemCal.equals("B") && epbPosLine.structEpbPosLine.lineType != null && epbPosLine.structEpbPosLine.lineType.equals("X")) {
                        posline.setVipDisc(defDiscNum == null ? null : defDiscNum.setScale(9, BigDecimal.ROUND_DOWN));
                    } else {
                        String vpDVal = epbPosLine.structEpbPosLine.vipDiscFlg == null ? "N" : epbPosLine.structEpbPosLine.vipDiscFlg;
                        if (vpDVal.equals("Y")) {
                            posline.setVipDisc(epbPosMas.vipDisc == null ? null : epbPosMas.vipDisc.setScale(9, BigDecimal.ROUND_DOWN));
                        } else {
                            posline.setVipDisc(defDiscNum == null ? null : defDiscNum.setScale(9, BigDecimal.ROUND_DOWN));
                        }
                    }
                    posline.setVipId(epbPosMas.vipID);
                    //begin add raeOrder data for serach online serial day's hcp
                    if ((epbPosMas.transType.equals("A") || epbPosMas.transType.equals("G") || epbPosMas.transType.equals("E") || epbPosMas.transType.equals("J"))
                            && epbPosLine.structEpbPosLine.lineType.equals("N")
                            && epbPosLine.structEpbPosLine.raeFlg != null && epbPosLine.structEpbPosLine.raeFlg.equals("Y")
                            && epbPosLine.structEpbPosLine.srnId != null && epbPosLine.structEpbPosLine.srnId.length() > 0) {

                        RaeOrder raeOrder = new RaeOrder();
                        raeOrder.setRecKey(lineRecKey);
                        raeOrder.setLineNo(posline.getLineNo());
                        raeOrder.setDocId(posline.getDocId());
                        raeOrder.setRePartNumber(epbPosLine.structEpbPosLine.partNumber);
                        raeOrder.setSerialNumber(epbPosLine.structEpbPosLine.srnId);
                        // The purchase mode falls back to C when none is given.
                        raeOrder.setPurchaseMode((epbPosLine.structEpbPosLine.purchaseMode != null && epbPosLine.structEpbPosLine.purchaseMode.length() != 0) ? epbPosLine.structEpbPosLine.purchaseMode.charAt(0) : new Character('C'));
                        raeOrder.setAlternateDeviceId(epbPosLine.structEpbPosLine.alternateDeviceId);
                        raeOrder.setPurchaseOrder(epbPosLine.structEpbPosLine.purchaseOrder);
                        raeOrders.add(raeOrder);
                    }
                    //end add raeOrder data for serach online serial day's hcp

                    list.add(posline);
                    sysTransQueueDtl = new SysTransQueueDtl();
                    sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                    sysTransQueueDtl.setMainRecKeyOld(new BigInteger(masRecKey));
                    sysTransQueueDtl.setMasRecKeyOld(new BigInteger(masRecKey));
                    sysTransQueueDtl.setRecTable("POSLINE");
                    sysTransQueueDtl.setRecKeyOld(lineRecKey.toBigInteger());
                    sysTransQueueDtls.add(sysTransQueueDtl);
                    //if current transtype is H/J then update G status to I/K line
                    if (epbPosMas.transType.equals("H") || epbPosMas.transType.equals("J")) {
                        if (epbPosLine.structEpbPosLine != null && !epbPosLine.structEpbPosLine.traceRecKey.equals("")) {
                            //Query traceReckey transType='G'
                            Posline poslineUpdate = EpbApplicationUtility.getSingleEntityBeanResult(Posline.class, "SELECT * FROM POSLINE WHERE TRACE_REC_KEY = ? AND TRANS_TYPE = 'G'", Arrays.asList(epbPosLine.structEpbPosLine.traceRecKey));
                            if (poslineUpdate != null) {
                                if (epbPosMas.transType.equals("H")) {
                                    poslineUpdate.setTransType(new Character('G'));
                                    poslineUpdate.setTransFlg(new Character('I'));
                                }
                                if (epbPosMas.transType.equals("J")) {
                                    poslineUpdate.setTransType(new Character('G'));
                                    poslineUpdate.setTransFlg(new Character('K'));
                                }
                                poslineUpdate.setLastupdate(new Date());
                                poslineUpdate.setLastupdateUserId(EpbPosGloabl.epbPoslogic.epbPosSetting.userId);
                                list.add(poslineUpdate);

                                //sys trans queue data
                                sysTransQueueData = new SysTransQueueData();
                                sysTransQueueData.setCreateTime(docDate);
                                sysTransQueueData.setMainFlg('N');
                                sysTransQueueData.setMasRecKey(sysTransQueueMas);
                                sysTransQueueData.setRecKeyOld(poslineUpdate.getRecKey().toBigInteger());
                                sysTransQueueData.setRecTable("POSLINE");
                                sysTransQueueDatas.add(sysTransQueueData);

                                //sys trans queue data
                                sysTransQueueDtl = new SysTransQueueDtl();
                                sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                                sysTransQueueDtl.setMainRecKeyOld(poslineUpdate.getMainRecKey());
                                sysTransQueueDtl.setMasRecKeyOld(poslineUpdate.getMasRecKey());
                                sysTransQueueDtl.setRecTable("POSLINE");
                                sysTransQueueDtl.setRecKeyOld(poslineUpdate.getRecKey().toBigInteger());
                                sysTransQueueDtls.add(sysTransQueueDtl);
                            }

                            //Query traceReckey posdepositline where transType='G'
                            Posdepositline posdepositlineUpdate = EpbApplicationUtility.getSingleEntityBeanResult(Posdepositline.class, "SELECT * FROM POSDEPOSITLINE WHERE TRACE_REC_KEY = ? AND TRANS_TYPE = 'G'", Arrays.asList(epbPosLine.structEpbPosLine.traceRecKey));
                            if (posdepositlineUpdate != null) {
                                if (epbPosMas.transType.equals("H")) {
                                    posdepositlineUpdate.setTransType(new Character('G'));
                                    posdepositlineUpdate.setTransFlg(new Character('I'));
                                }
                                if (epbPosMas.transType.equals("J")) {
                                    posdepositlineUpdate.setTransType(new Character('G'));
                                    posdepositlineUpdate.setTransFlg(new Character('K'));
                                }
                                posdepositlineUpdate.setLastupdate(new Date());
                                posdepositlineUpdate.setLastupdateUserId(EpbPosGloabl.epbPoslogic.epbPosSetting.userId);
                                list.add(posdepositlineUpdate);

                                //sys trans queue data
                                sysTransQueueData = new SysTransQueueData();
                                sysTransQueueData.setCreateTime(docDate);
                                sysTransQueueData.setMainFlg('N');
                                sysTransQueueData.setMasRecKey(sysTransQueueMas);
                                sysTransQueueData.setRecKeyOld(posdepositlineUpdate.getRecKey().toBigInteger());
                                sysTransQueueData.setRecTable("POSDEPOSITLINE");
                                sysTransQueueDatas.add(sysTransQueueData);

                                //sys trans queue data
                                sysTransQueueDtl = new SysTransQueueDtl();
                                sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                                sysTransQueueDtl.setMainRecKeyOld(posdepositlineUpdate.getMainRecKey());
                                sysTransQueueDtl.setMasRecKeyOld(posdepositlineUpdate.getMasRecKey());
                                sysTransQueueDtl.setRecTable("POSDEPOSITLINE");
                                sysTransQueueDtl.setRecKeyOld(posdepositlineUpdate.getRecKey().toBigInteger());
                                sysTransQueueDtls.add(sysTransQueueDtl);
                            }
                        }
                    }

                    //if type =G, then add the posdepositline
                    BigDecimal depositLineRecKey = BigDecimal.ZERO;
                    // A deposit line is written only for type G lines that are not cash-and-carry.
                    // It hangs under the deposit master key drawn earlier.
                    if (epbPosLine.structEpbPosLine.transType.equals("G") && (epbPosLine.structEpbPosLine.cashCarryFlg == null || !epbPosLine.structEpbPosLine.cashCarryFlg.equals(new Character('Y')))) {
                        Posdepositline posdepositline = new Posdepositline();
                        posdepositline.setCamPrice(epbPosLine.structEpbPosLine.camPrice == null ? null : (epbPosLine.structEpbPosLine.camPrice).setScale(9, BigDecimal.ROUND_DOWN));
                        posdepositline.setCreateDate(new Date());
                        posdepositline.setCreateUserId(epbPosMas.userId);
                        posdepositline.setDeposit(epbPosLine.structEpbPosLine.deposit == null ? null : (epbPosLine.structEpbPosLine.deposit).setScale(9, BigDecimal.ROUND_DOWN));
                        posdepositline.setDiscChr(epbPosLine.structEpbPosLine.discChr);
                        posdepositline.setDiscId(epbPosLine.structEpbPosLine.discId);
                        posdepositline.setDiscName(epbPosLine.structEpbPosLine.discName);
                        posdepositline.setDiscNum(epbPosLine.structEpbPosLine.discNum == null ? null : (epbPosLine.structEpbPosLine.discNum).setScale(9, BigDecimal.ROUND_DOWN));
                        posdepositline.setDiscType(epbPosLine.structEpbPosLine.discType == null ? null : (epbPosLine.structEpbPosLine.discType.charAt(0)));
                        posdepositline.setDocDate(docDateAftTrunc);
                        posdepositline.setDocId(epbPosMas.docId);
                        posdepositline.setEmpId1((epbPosLine.structEpbPosLine.empId1 == null || "".equals(epbPosLine.structEpbPosLine.empId1)) ? epbPosMas.empId1 : epbPosLine.structEpbPosLine.empId1);
                        posdepositline.setEmpId2((epbPosLine.structEpbPosLine.empId2 == null || "".equals(epbPosLine.structEpbPosLine.empId2)) ? epbPosMas.empId2 : epbPosLine.structEpbPosLine.empId2);
                        posdepositline.setHeadFlg(epbPosLine.structEpbPosLine.headFlg == null ? null : (epbPosLine.structEpbPosLine.headFlg.charAt(0)));
                        posdepositline.setLastupdate(new Date());
                        posdepositline.setLastupdateUserId(epbPosMas.userId);
                        posdepositline.setLineNo(new BigDecimal(i).add(BigDecimal.ONE));
                        posdepositline.setLineTax(epbPosLine.structEpbPosLine.lineTotalTax == null ? null : (epbPosLine.structEpbPosLine.lineTotalTax).setScale(9, BigDecimal.ROUND_DOWN));
                        posdepositline.setLineTotal(epbPosLine.structEpbPosLine.lineTotal == null ? null : (epbPosLine.structEpbPosLine.lineTotal).setScale(9, BigDecimal.ROUND_DOWN));
                        posdepositline.setLineTotalAftdisc(epbPosLine.structEpbPosLine.lineTotalAftDisc == null ? null : (epbPosLine.structEpbPosLine.lineTotalAftDisc).setScale(9, BigDecimal.ROUND_DOWN));
                        posdepositline.setLineTotalNet(epbPosLine.structEpbPosLine.lineTotalNet == null ? null : (epbPosLine.structEpbPosLine.lineTotalNet).setScale(9, BigDecimal.ROUND_DOWN));
                        posdepositline.setLineType(epbPosLine.structEpbPosLine.lineType == null ? null : (epbPosLine.structEpbPosLine.lineType.charAt(0)));
                        posdepositline.setListPrice(epbPosLine.structEpbPosLine.listPrice == null ? null : (epbPosLine.structEpbPosLine.listPrice).setScale(9, BigDecimal.ROUND_DOWN));
                        posdepositline.setLocId(epbPosSetting.locId);
                        posdepositline.setMainRecKey(new BigInteger(depositMasRecKey));
                        posdepositline.setMasRecKey(new BigInteger(depositMasRecKey));
                        posdepositline.setMcId(epbPosLine.structEpbPosLine.mcId);
                        posdepositline.setMinPrice(epbPosLine.structEpbPosLine.minPrice == null ? null : (epbPosLine.structEpbPosLine.minPrice).setScale(9, BigDecimal.ROUND_DOWN));
                        posdepositline.setModel(epbPosLine.structEpbPosLine.model);
                        posdepositline.setName(epbPosLine.structEpbPosLine.name);
                        posdepositline.setNetPrice(epbPosLine.structEpbPosLine.netPrice == null ? null : (epbPosLine.structEpbPosLine.netPrice).setScale(9, BigDecimal.ROUND_DOWN));
                        posdepositline.setOrgId(epbPosSetting.orgId);
                        posdepositline.setOriRecKey(epbPosLine.structEpbPosLine.oriRecKey);
                        posdepositline.setPluId(epbPosLine.structEpbPosLine.pluId);
                        posdepositline.setPosNo(epbPosSetting.posNo);
                        posdepositline.setPts(epbPosLine.structEpbPosLine.pts == null ? null : (epbPosLine.structEpbPosLine.pts).setScale(9, BigDecimal.ROUND_DOWN));
                        depositLineRecKey = (isFindRecKeys ? new BigDecimal(recKeys.get(count++)) : new BigDecimal(recKey).subtract(recKeyStep));
                        recKeyStep = recKeyStep.add(BigDecimal.ONE);
                        posdepositline.setRecKey(depositLineRecKey);
                        posdepositline.setRemark(epbPosLine.structEpbPosLine.remark);
                        posdepositline.setShopId(epbPosSetting.shopId);
                        posdepositline.setSrcCode(epbPosLine.structEpbPosLine.srcCode);
                        posdepositline.setSrcDocId(epbPosLine.structEpbPosLine.srcDocId);
                        posdepositline.setSrcLineRecKey(epbPosLine.structEpbPosLine.srcLineRecKey);
                        posdepositline.setSrcLocId(epbPosLine.structEpbPosLine.srcLocId);
                        posdepositline.setSrcRecKey(epbPosLine.structEpbPosLine.srcRecKey);
                        posdepositline.setSrnId(epbPosLine.structEpbPosLine.srnId);
                        posdepositline.setStkId(epbPosLine.structEpbPosLine.stkId);
                        posdepositline.setStkQty(epbPosLine.structEpbPosLine.stkQty == null ? null : (epbPosLine.structEpbPosLine.stkQty).setScale(9, BigDecimal.ROUND_DOWN));
                        posdepositline.setStkattr1(epbPosLine.structEpbPosLine.stkattr1);
                        posdepositline.setStkattr1Id(epbPosLine.structEpbPosLine.stkattr1Id);
                        posdepositline.setStkattr2(epbPosLine.structEpbPosLine.stkattr2);
                        posdepositline.setStkattr2Id(epbPosLine.structEpbPosLine.stkattr2Id);
                        posdepositline.setStkattr3(epbPosLine.structEpbPosLine.stkattr3);
                        posdepositline.setStkattr3Id(epbPosLine.structEpbPosLine.stkattr3Id);
                        posdepositline.setStkattr4(epbPosLine.structEpbPosLine.stkattr4);
                        posdepositline.setStkattr4Id(epbPosLine.structEpbPosLine.stkattr4Id);
                        posdepositline.setStkattr5(epbPosLine.structEpbPosLine.stkattr5);
                        posdepositline.setStkattr5Id(epbPosLine.structEpbPosLine.stkattr5Id);
                        posdepositline.setStoreId(epbPosSetting.storeId);
                        posdepositline.setSubMcId(epbPosLine.structEpbPosLine.subMcId);
                        posdepositline.setSubMcRemark(epbPosLine.structEpbPosLine.subMcRemark);
                        posdepositline.setTaxFlg(epbPosMas.taxFlg == null ? null : (epbPosMas.taxFlg.charAt(0)));
                        posdepositline.setTaxId(epbPosLine.structEpbPosLine.taxId);
                        posdepositline.setTaxRate(epbPosLine.structEpbPosLine.taxRate == null ? null : (epbPosLine.structEpbPosLine.taxRate).setScale(9, BigDecimal.ROUND_DOWN));
                        posdepositline.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                        posdepositline.setTraceRecKey(traceRecKey);
                        posdepositline.setTransType('G');
                        posdepositline.setUomId(epbPosLine.structEpbPosLine.uomId);
                        posdepositline.setCashCarryFlg(epbPosLine.structEpbPosLine.cashCarryFlg);
                        posdepositline.setVipDiscFlg(epbPosLine.structEpbPosLine.vipDiscFlg == null ? 'N' : epbPosLine.structEpbPosLine.vipDiscFlg.charAt(0));
                        posdepositline.setHeaddiscMcId(epbPosLine.structEpbPosLine.headdiscMcId);
                        if (epbPosSetting.appSettingRedeemCal.equals("B") && epbPosLine.structEpbPosLine.lineType != null && epbPosLine.structEpbPosLine.lineType.equals("X")) {
                            posdepositline.setVipDisc(defDiscNum == null ? null : defDiscNum.setScale(9, BigDecimal.ROUND_DOWN));
                        } else {
                            String vpDVal = epbPosLine.structEpbPosLine.vipDiscFlg == null ? "N" : epbPosLine.structEpbPosLine.vipDiscFlg;
                            if (vpDVal.equals("Y")) {
                                posdepositline.setVipDisc(epbPosMas.vipDisc == null ? null : epbPosMas.vipDisc.setScale(9, BigDecimal.ROUND_DOWN));
                            } else {
                                posdepositline.setVipDisc(defDiscNum == null ? null : defDiscNum.setScale(9, BigDecimal.ROUND_DOWN));
                            }
                        }
                        posdepositline.setVipId(epbPosMas.vipID);
                        list.add(posdepositline);
                        sysTransQueueDtl = new SysTransQueueDtl();
                        sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                        sysTransQueueDtl.setMainRecKeyOld(new BigInteger(depositMasRecKey));
                        sysTransQueueDtl.setMasRecKeyOld(new BigInteger(depositMasRecKey));
                        sysTransQueueDtl.setRecTable("POSDEPOSITLINE");
                        sysTransQueueDtl.setRecKeyOld(depositLineRecKey.toBigInteger());
                        sysTransQueueDtls.add(sysTransQueueDtl);
                    }

                }

                //set the value to poslinedtl
                BigDecimal poslinedtlRecKey = BigDecimal.ZERO;
                // Walks the mapped lines and attaches each matching detail to its new line key.
                // Detail keys are drawn in HashMap iteration order, not in line order.
                for (BigDecimal poslineKey : poslineOriRecKeyToNewMapping.keySet()) {
                    for (int k = 0; k < epbPoslinedtlList.size(); k++) {
                        getPoslinedtl(k);
                        if (epbPoslinedtl.structEpbPoslinedtl.masRecKey.compareTo(poslineKey) == 0) {
                            Poslinedtl poslinedtl = new Poslinedtl();
                            poslinedtl.setMainRecKey(new BigInteger(masRecKey));
                            poslinedtl.setMasRecKey(poslineOriRecKeyToNewMapping.get(poslineKey).toBigInteger());
                            poslinedtlRecKey = (isFindRecKeys ? new BigDecimal(recKeys.get(count++)) : new BigDecimal(recKey).subtract(recKeyStep));
                            recKeyStep = recKeyStep.add(BigDecimal.ONE);
                            poslinedtl.setRecKey(poslinedtlRecKey);
                            poslinedtl.setLineNo(epbPoslinedtl.structEpbPoslinedtl.lineNo);
                            poslinedtl.setPluId(epbPoslinedtl.structEpbPoslinedtl.pluId);
                            poslinedtl.setStkId(epbPoslinedtl.structEpbPoslinedtl.stkId);
                            poslinedtl.setLineType(epbPoslinedtl.structEpbPoslinedtl.lineType);
                            poslinedtl.setName(epbPoslinedtl.structEpbPoslinedtl.name);
                            poslinedtl.setModel(epbPoslinedtl.structEpbPoslinedtl.model);
                            poslinedtl.setStkQty(epbPoslinedtl.structEpbPoslinedtl.stkQty == null ? null : (epbPoslinedtl.structEpbPoslinedtl.stkQty).setScale(9, BigDecimal.ROUND_DOWN));
                            poslinedtl.setUomId(epbPoslinedtl.structEpbPoslinedtl.uomId);
                            poslinedtl.setListPrice(epbPoslinedtl.structEpbPoslinedtl.listPrice == null ? null : (epbPoslinedtl.structEpbPoslinedtl.listPrice).setScale(9, BigDecimal.ROUND_DOWN));
                            poslinedtl.setDiscChr(epbPoslinedtl.structEpbPoslinedtl.discChr);
                            poslinedtl.setDiscNum(epbPoslinedtl.structEpbPoslinedtl.discNum == null ? null : (epbPoslinedtl.structEpbPoslinedtl.discNum).setScale(9, BigDecimal.ROUND_DOWN));
                            poslinedtl.setNetPrice(epbPoslinedtl.structEpbPoslinedtl.netPrice == null ? null : (epbPoslinedtl.structEpbPoslinedtl.netPrice).setScale(9, BigDecimal.ROUND_DOWN));
                            poslinedtl.setStkattr1(epbPoslinedtl.structEpbPoslinedtl.stkattr1);
                            poslinedtl.setStkattr1Id(epbPoslinedtl.structEpbPoslinedtl.stkattr1Id);
                            poslinedtl.setStkattr2(epbPoslinedtl.structEpbPoslinedtl.stkattr2);
                            poslinedtl.setStkattr2Id(epbPoslinedtl.structEpbPoslinedtl.stkattr2Id);
                            poslinedtl.setStkattr3(epbPoslinedtl.structEpbPoslinedtl.stkattr3);
                            poslinedtl.setStkattr3Id(epbPoslinedtl.structEpbPoslinedtl.stkattr3Id);
                            poslinedtl.setStkattr4(epbPoslinedtl.structEpbPoslinedtl.stkattr4);
                            poslinedtl.setStkattr4Id(epbPoslinedtl.structEpbPoslinedtl.stkattr4Id);
                            poslinedtl.setStkattr5(epbPoslinedtl.structEpbPoslinedtl.stkattr5);
                            poslinedtl.setStkattr5Id(epbPoslinedtl.structEpbPoslinedtl.stkattr5Id);
                            poslinedtl.setBatchId1(epbPoslinedtl.structEpbPoslinedtl.batchId1);
                            poslinedtl.setBatchId2(epbPoslinedtl.structEpbPoslinedtl.batchId2);
                            poslinedtl.setBatchId3(epbPoslinedtl.structEpbPoslinedtl.batchId3);
                            poslinedtl.setBatchId4(epbPoslinedtl.structEpbPoslinedtl.batchId4);
                            poslinedtl.setSrnId(epbPoslinedtl.structEpbPoslinedtl.srnId);
                            poslinedtl.setRef1(epbPoslinedtl.structEpbPoslinedtl.ref1);
                            poslinedtl.setRef2(epbPoslinedtl.structEpbPoslinedtl.ref2);
                            poslinedtl.setRef3(epbPoslinedtl.structEpbPoslinedtl.ref3);
                            poslinedtl.setRef4(epbPoslinedtl.structEpbPoslinedtl.ref4);
                            poslinedtl.setRemark(epbPoslinedtl.structEpbPoslinedtl.remark);
                            list.add(poslinedtl);

                            //sys trans queue data
                            sysTransQueueData = new SysTransQueueData();
                            sysTransQueueData.setCreateTime(docDate);
                            sysTransQueueData.setMainFlg('N');
                            sysTransQueueData.setMasRecKey(sysTransQueueMas);
                            sysTransQueueData.setRecKeyOld(poslinedtlRecKey.toBigInteger());
                            sysTransQueueData.setRecTable("POSLINEDTL");
                            sysTransQueueDatas.add(sysTransQueueData);
                            //sys trans queue data
                            sysTransQueueDtl = new SysTransQueueDtl();
                            sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                            sysTransQueueDtl.setMainRecKeyOld(new BigInteger(masRecKey));
                            sysTransQueueDtl.setMasRecKeyOld(poslineOriRecKeyToNewMapping.get(poslineKey).toBigInteger());
                            sysTransQueueDtl.setRecTable("POSLINEDTL");
                            sysTransQueueDtl.setRecKeyOld(poslinedtlRecKey.toBigInteger());
                            sysTransQueueDtls.add(sysTransQueueDtl);
                        }
                    }
                }

                //set value to pospay
                BigDecimal payRecKey = BigDecimal.ZERO;
                for (int i = 0; i < epbPosPayList.size(); i++) {
                    Pospay pospay = new Pospay();
                    // The payment at index i becomes the current epbPosPay.
                    epbPosPay = epbPosPayList.get(i);

                    //call web service if necessary
                    boolean isPpCard = false;
                    // Payment methods flagged as prepaid cards are adjusted through the web
                    // service before anything is saved. A null response or any message other than
                    // OK aborts the document.
                    PosPayMethod pospaymetod = EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ", Arrays.asList(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, epbPosPay.structPosPay.pmId));
                    if (pospaymetod != null && pospaymetod.getPpcardFlg() != null && pospaymetod.getPpcardFlg().equals(new Character('Y'))) {
                        isPpCard = true;
                    }
                    if (isPpCard) {
                        String charset = EpbSharedObjects.getCharset();
                        String siteNum = EpbSharedObjects.getSiteNum();
                        String userId = EpbPosGloabl.epbPoslogic.epbPosSetting.userId;
                        String orgId = EpbPosGloabl.epbPoslogic.epbPosSetting.orgId;
                        String locId = EpbPosGloabl.epbPoslogic.epbPosSetting.locId;
                        String shopId = EpbPosGloabl.epbPoslogic.epbPosSetting.shopId;
                        EpEmp epEmp = EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND USER_ID = ? ", Arrays.asList(orgId, userId));
                        String empId = (epEmp == null ? null : epEmp.getEmpId());
                        String payCurrMoney = null;
                        // Sent to the card service negated for E and J, matching the stored
                        // payment amount.
                        if (epbPosMas.transType.equals("E") || epbPosMas.transType.equals("J")) {
                            payCurrMoney = epbPosPay.structPosPay.payCurrMoney == null ? null : (epbPosPay.structPosPay.payCurrMoney).multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN).toString();
                        } else {
                            payCurrMoney = epbPosPay.structPosPay.payCurrMoney == null ? null : (epbPosPay.structPosPay.payCurrMoney).setScale(9, BigDecimal.ROUND_DOWN).toString();
                        }
                        if (payCurrMoney != null && epbPosPay.structPosPay.payRef != null && !"".equals(epbPosPay.structPosPay.payRef)) {

                            EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
                            ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeePpAction(charset, siteNum, userId, orgId, epbPosPay.structPosPay.payRef, "Adjust", locId, shopId, empId, epbPosMas.docId, EpbPosGloabl.epbPoslogic.epbPosMas.vipID, null, payCurrMoney);
                            if (returnValueManager == null) {
                                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                                return false;
                            }
                            if (!returnValueManager.getMsgID().equals("OK")) {
                                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                                return false;
                            }
                        }
                    }
                    pospay.setCreateDate(new Date());
                    pospay.setCreateUserId(epbPosMas.userId);
                    pospay.setDeptId(epbPosSetting.deptId);
                    pospay.setDocDate(docDateAftTrunc);
                    pospay.setDocId(epbPosMas.docId);
                    pospay.setLastupdate(new Date());
                    pospay.setLastupdateUserId(epbPosMas.userId);
                    pospay.setLineNo(new BigDecimal(i).add(BigDecimal.ONE));
                    pospay.setLocId(epbPosSetting.locId);
                    pospay.setMainRecKey(new BigInteger(masRecKey));
                    pospay.setMasNo(new BigDecimal(epbPosMas.masNo + ""));
                    pospay.setMasRecKey(new BigInteger(masRecKey));
                    pospay.setName(epbPosPay.structPosPay.name);
                    pospay.setOrgId(epbPosSetting.orgId);
                    if (epbPosMas.transType.equals("E") || epbPosMas.transType.equals("J")) {
                        pospay.setPayChange(epbPosPay.structPosPay.payChange == null ? null : (epbPosPay.structPosPay.payChange.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN)));
                        pospay.setPayCurrMoney(epbPosPay.structPosPay.payCurrMoney == null ? null : (epbPosPay.structPosPay.payCurrMoney.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN)));
                    } else {
                        pospay.setPayChange(epbPosPay.structPosPay.payChange == null ? null : (epbPosPay.structPosPay.payChange).setScale(9, BigDecimal.ROUND_DOWN));
                        pospay.setPayCurrMoney(epbPosPay.structPosPay.payCurrMoney == null ? null : (epbPosPay.structPosPay.payCurrMoney).setScale(9, BigDecimal.ROUND_DOWN));
                    }
                    pospay.setPayCurrId(epbPosPay.structPosPay.payCurrId);
                    pospay.setPayCurrRate(epbPosPay.structPosPay.payCurrRate.setScale(9, BigDecimal.ROUND_DOWN));
                    if (epbPosMas.transType.equals("E") || epbPosMas.transType.equals("J")) {
                        // Pay money is the amount received minus the change, with nulls taken as
                        // 0, and negated for E and J. For example, 100 - 20 gives 80, or -80 on a
                        // return.
                        pospay.setPayMoney((epbPosPay.structPosPay.payReceive == null ? BigDecimal.ZERO : epbPosPay.structPosPay.payReceive).subtract((epbPosPay.structPosPay.payChange == null ? BigDecimal.ZERO : epbPosPay.structPosPay.payChange)).multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN));
                        pospay.setPayReceive(epbPosPay.structPosPay.payReceive == null ? null : (epbPosPay.structPosPay.payReceive.multiply(new BigDecimal("-1")).setScale(9, BigDecimal.ROUND_DOWN)));
                        pospay.setRoundAmt(epbPosPay.structPosPay.roundAmt == null ? null : (epbPosPay.structPosPay.roundAmt.multiply(new BigDecimal("-1"))));
                    } else {
                        pospay.setPayMoney((epbPosPay.structPosPay.payReceive == null ? BigDecimal.ZERO : epbPosPay.structPosPay.payReceive).subtract((epbPosPay.structPosPay.payChange == null ? BigDecimal.ZERO : epbPosPay.structPosPay.payChange)).setScale(9, BigDecimal.ROUND_DOWN));
                        pospay.setPayReceive(epbPosPay.structPosPay.payReceive == null ? null : (epbPosPay.structPosPay.payReceive).setScale(9, BigDecimal.ROUND_DOWN));
                        pospay.setRoundAmt(epbPosPay.structPosPay.roundAmt);
                    }
                    pospay.setPayRef(epbPosPay.structPosPay.payRef);
                    pospay.setPmId(epbPosPay.structPosPay.pmId);
                    pospay.setPosNo(epbPosSetting.posNo);
                    pospay.setPtsFlg(epbPosPay.structPosPay.ptsFlg == null ? null : (epbPosPay.structPosPay.ptsFlg.charAt(0)));
                    payRecKey = (isFindRecKeys ? new BigDecimal(recKeys.get(count++)) : new BigDecimal(recKey).subtract(recKeyStep));
                    recKeyStep = recKeyStep.add(BigDecimal.ONE);
                    pospay.setRecKey(payRecKey);
                    pospay.setRefFlg(epbPosPay.structPosPay.refFlg == null ? null : (epbPosPay.structPosPay.refFlg.charAt(0)));
                    pospay.setRemark(EpbPosGloabl.epbPoslogic.epbPosMas.remark);
                    pospay.setShopId(epbPosSetting.shopId);
                    pospay.setShopName(epbPosSetting.shopName);
                    pospay.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    list.add(pospay);
                    sysTransQueueDtl = new SysTransQueueDtl();
                    sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                    sysTransQueueDtl.setMainRecKeyOld(new BigInteger(masRecKey));
                    sysTransQueueDtl.setMasRecKeyOld(new BigInteger(masRecKey));
                    sysTransQueueDtl.setRecTable("POSPAY");
                    sysTransQueueDtl.setRecKeyOld(payRecKey.toBigInteger());
                    sysTransQueueDtls.add(sysTransQueueDtl);
                }

                String lastInvoice = "";
                // Under invoice control, one invoice number is consumed per printed page, or one
                // when not printing.
                if (epbPosSetting.invCtlFlg.equals("Y")) {
                    if (!EpbPosLogicEx.getInvocie(adHocConnection)) {
                        EpbSimpleMessenger.showSimpleMessage("Get Invoice failure, Please change and register another roll of invoice!");
                        return false;
                    }
                    if (EpbPosGloabl.epbPoslogic.epbPosSetting.isPrint != null && EpbPosGloabl.epbPoslogic.epbPosSetting.isPrint.equals("Y") && !initPrintPara()) {
                        EpbSimpleMessenger.showSimpleMessage("Intial print parameter failed!");
                        return false;
                    }
                    int totalOccupiePages = (EpbPosGloabl.epbPoslogic.epbPosSetting.isPrint != null && EpbPosGloabl.epbPoslogic.epbPosSetting.isPrint.equals("Y") ? epbStructPrint.totalPagesOccupied : 1);
                    // The numbers left on the roll. For example, stop 500 with last 498 leaves 2.
                    // A document needing more pages than that is refused.
                    int invoiceLeft = epbStructInvoice.stopNo.subtract(epbStructInvoice.lastNo).intValue();
                    if (totalOccupiePages > invoiceLeft) {
                        EpbSimpleMessenger.showSimpleMessage("Please change and register another roll of invoice!");
                        return false;
                    }
                    BigInteger startNo = epbStructInvoice.startNo;
                    BigInteger lastNo = epbStructInvoice.lastNo;
                    List<PosTaxinvLine> posTaxinvLinelist = new ArrayList<PosTaxinvLine>();
                    for (int i = 1; i <= (EpbPosGloabl.epbPoslogic.epbPosSetting.isPrint != null && EpbPosGloabl.epbPoslogic.epbPosSetting.isPrint.equals("Y") ? epbStructPrint.totalPagesOccupied : 1); i++) {
                        // A last number of 0 means the roll is unused, so numbering starts at
                        // startNo. Otherwise it continues from last + 1.
                        lastNo = (lastNo.compareTo(BigInteger.ZERO) == 0 ? startNo : lastNo.add(BigInteger.ONE));
                        String invNo = EpbPosStringParser.setNoFormat(lastNo.intValue(), epbStructInvoice.length);
                        // Only the final page's number becomes the document's tax invoice number
                        // and carries the totals.
                        if (i == (EpbPosGloabl.epbPoslogic.epbPosSetting.isPrint != null && EpbPosGloabl.epbPoslogic.epbPosSetting.isPrint.equals("Y") ? epbStructPrint.totalPagesOccupied : 1)) {
                            lastInvoice = epbStructInvoice.prefix + EpbPosStringParser.setNoFormat(lastNo.intValue(), epbStructInvoice.length);
                            // chkDeplicateTaxinv must pass before the number is used, or the
                            // document is not saved.
                            if (!EpbPosLogicEx.chkDeplicateTaxinv(lastInvoice, epbStructInvoice.recKey, lastNo.toString())) {
                                return false;
                            }
                            posmas.setTaxInvNo(lastInvoice);
                            posmas.setLastupdate(new Date());
                            posmas.setLastupdateUserId(EpbPosGloabl.epbPoslogic.epbPosSetting.userId);
                            BigDecimal totalNet = null;
                            BigDecimal totalTax = null;
                            BigDecimal grandTotal = null;
                            if (epbPosMas.transType.equals("E")) {
                                totalNet = epbPosMas.totalNet.multiply(new BigDecimal("-1"));
                                totalTax = epbPosMas.totalTax.multiply(new BigDecimal("-1"));
                                // Grand total = net + tax. Only type E negates it here, not J.
                                grandTotal = (epbPosMas.totalNet.add(epbPosMas.totalTax)).multiply(new BigDecimal("-1"));
                            } else {
                                totalNet = epbPosMas.totalNet;
                                totalTax = epbPosMas.totalTax;
                                grandTotal = (epbPosMas.totalNet.add(epbPosMas.totalTax));
                            }
                            // find tax inv line
                            List<PosTaxinvLine> posTaxinvLines = EpbApplicationUtility.getEntityBeanResultList(PosTaxinvLine.class, "SELECT * FROM POS_TAXINV_LINE WHERE MAS_REC_KEY = ? AND INV_NO = ? ", Arrays.asList(epbStructInvoice.recKey, invNo));
                            boolean isFindPosTaxinvLine = false;
                            for (PosTaxinvLine posTaxinvLine : posTaxinvLines) {
                                posTaxinvLine.setDocId(epbPosMas.docId);
                                posTaxinvLine.setDocDate(docDate);
                                posTaxinvLine.setStatusFlg(new Character('A'));
                                posTaxinvLine.setTaxRefNo(epbPosMas.taxRefNo);
                                posTaxinvLine.setTotalNet(totalNet == null ? null : totalNet.setScale(9, BigDecimal.ROUND_DOWN));
                                posTaxinvLine.setTotalTax(totalTax == null ? null : totalTax.setScale(9, BigDecimal.ROUND_DOWN));
                                posTaxinvLine.setGrantTotal(grandTotal == null ? null : grandTotal.setScale(9, BigDecimal.ROUND_DOWN));
                                posTaxinvLine.setLastupdate(new Date());
                                posTaxinvLine.setLastupdateUserId(EpbPosGloabl.epbPoslogic.epbPosSetting.userId);
                                isFindPosTaxinvLine = true;
                            }
                            // The final number must already exist as a line of this roll.
                            // Otherwise the user is told which number to check.
                            if (!isFindPosTaxinvLine) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_58", "Pls check Tax inv no:", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + "-->" + invNo, epMsg.getMsgTitle());
                                return false;
                            }
                            posTaxinvLinelist.addAll(posTaxinvLines);
                        } else {

                            // find tax inv line
                            List<PosTaxinvLine> posTaxinvLines = EpbApplicationUtility.getEntityBeanResultList(PosTaxinvLine.class, "SELECT * FROM POS_TAXINV_LINE WHERE MAS_REC_KEY = ? AND INV_NO = ? ", Arrays.asList(epbStructInvoice.recKey, invNo));
                            for (PosTaxinvLine posTaxinvLine : posTaxinvLines) {
                                posTaxinvLine.setDocId(epbPosMas.docId);
                                posTaxinvLine.setDocDate(docDate);
                                posTaxinvLine.setStatusFlg(new Character('A'));
                                posTaxinvLine.setTaxRefNo(epbPosMas.taxRefNo);
                                posTaxinvLine.setLastupdate(new Date());
                                posTaxinvLine.setLastupdateUserId(EpbPosGloabl.epbPoslogic.epbPosSetting.userId);
                            }
                            posTaxinvLinelist.addAll(posTaxinvLines);
                        }
                        list.addAll(posTaxinvLinelist);
                    }
                    PosTaxinvMas posTaxinvMas = EpbApplicationUtility.findEntityBeanWithRecKey(PosTaxinvMas.class, epbStructInvoice.recKey);
                    if (posTaxinvMas != null) {
                        posTaxinvMas.setLastNo(lastNo);
                        posTaxinvMas.setLastupdate(new Date());
                        posTaxinvMas.setLastupdateUserId(EpbPosGloabl.epbPoslogic.epbPosSetting.userId);
                        list.add(posTaxinvMas);
                    }

                    // Advances the roll's last number through the same uncommitted connection, so
                    // a later rollback also undoes it.
                    sql = "UPDATE POS_TAXINV_MAS SET LAST_NO = " + lastNo + ","
                            + " LASTUPDATE = CURRENT_TIMESTAMP,"
                            + " LASTUPDATE_USER_ID = ?"
                            + " WHERE REC_KEY = ? ";
                    if (!EpbApplicationUtility.execute(sql, Arrays.asList(EpbPosGloabl.epbPoslogic.epbPosSetting.userId, epbStructInvoice.recKey), adHocConnection)) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_46", "Add document failed!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
                    }

                    //sys trans queue data
                    sysTransQueueData = new SysTransQueueData();
                    sysTransQueueData.setCreateTime(docDate);
                    sysTransQueueData.setMainFlg('N');
                    sysTransQueueData.setMasRecKey(sysTransQueueMas);
                    sysTransQueueData.setRecKeyOld(epbStructInvoice.recKey.toBigInteger());
                    sysTransQueueData.setRecKeyNew(epbStructInvoice.recKey.toBigInteger());
                    sysTransQueueData.setRecTable("POS_TAXINV_MAS");
                    // The roll master goes into the second queue list with matching old and new
                    // keys.
                    sysTransQueueData2s.add(sysTransQueueData);
                    if (posTaxinvLinelist != null && posTaxinvLinelist.size() > 0) {
                        for (int i = 0; i < posTaxinvLinelist.size(); i++) {
                            PosTaxinvLine posTaxinvLine = new PosTaxinvLine();
                            posTaxinvLine = posTaxinvLinelist.get(i);
                            //sys trans queue data
                            sysTransQueueData = new SysTransQueueData();
                            sysTransQueueData.setCreateTime(new Date());
                            sysTransQueueData.setMainFlg('N');
                            sysTransQueueData.setMasRecKey(sysTransQueueMas);
                            sysTransQueueData.setRecKeyOld(posTaxinvLine.getRecKey().toBigInteger());
                            sysTransQueueData.setRecTable("POS_TAXINV_LINE");
                            sysTransQueueDatas.add(sysTransQueueData);
                            //sys trans queue data
                            sysTransQueueDtl = new SysTransQueueDtl();
                            sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
                            sysTransQueueDtl.setMainRecKeyOld(epbStructInvoice.recKey.toBigInteger());
                            sysTransQueueDtl.setMasRecKeyOld(epbStructInvoice.recKey.toBigInteger());
                            sysTransQueueDtl.setRecTable("POS_TAXINV_LINE");
                            sysTransQueueDtl.setRecKeyOld(posTaxinvLine.getRecKey().toBigInteger());
                            sysTransQueueDtl2s.add(sysTransQueueDtl);
                        }
                    }

                }
                // Copies the tax invoice number onto every sale line whose master key equals this
                // posmas key.
                if (!lastInvoice.equals("")) {

                    Iterator iter = list.iterator();
                    while (iter.hasNext()) {
                        Object object = iter.next();
                        if (object instanceof Posline) {
                            BigDecimal updateMasRecKey = (EpbBeansUtility.parse(object, "masRecKey", false) == null ? null : (EpbBeansUtility.parse(object, "masRecKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(object, "masRecKey", false)) : (BigDecimal) EpbBeansUtility.parse(object, "masRecKey", false)));
                            if (updateMasRecKey != null && updateMasRecKey.equals(posmas.getRecKey())) {
                                EpbBeansUtility.inject(object, "taxInvNo", lastInvoice, false);
                            }
                        }
                    }
                }
                //if exist rae order then added original list and order to posline
                Map<String, List> raeCollectMap = EpbPosRAE.processRAEOrder(epbPosMas.transType, raeOrders);
                // For types A, E and J, when RAE orders exist, a null result from processRAEOrder
                // aborts the document before anything is saved.
                if (("A".equals(epbPosMas.transType) || "E".equals(epbPosMas.transType) || "J".equals(epbPosMas.transType)) && raeOrders.size() > 0 && raeCollectMap == null) {
                    //when call find interface fail
                    return false;
                }
                if (raeCollectMap != null && raeCollectMap.containsKey("RAE_ORDER")) {
                    List raeOrderList = raeCollectMap.get("RAE_ORDER");
                    list.addAll(raeOrderList);

                    //take the serial number returned with the RAE order for the matching line
                    for (Object object : list) {
                        if (object instanceof Posline) {
                            Posline currPosline = (Posline) object;
                            if (currPosline.getSrnId() != null && currPosline.getSrnId().length() > 0) {
                                for (Object raeOrderOjbect : raeOrderList) {
                                    RaeOrder currRaeOrder = (RaeOrder) raeOrderOjbect;
                                    if (currRaeOrder.getLineNo().compareTo(currPosline.getLineNo()) == 0 && (!currRaeOrder.getSerialNumber().equals(currPosline.getSrnId()))) {
                                        EpbBeansUtility.inject(object, "srnId", currRaeOrder.getSerialNumber(), false);
                                    }
                                }
                            }
                        }
                    }
                }
                List<Object> entitiesToMerge = new ArrayList<Object>();
                boolean isPushSuccess = false;
                // With server-issued keys the entities are pushed remotely first. The listed
                // POSLINE columns are passed as extra arguments. An exception here is treated as a
                // failed push.
                if (isFindRecKeys) {
                    try {
                        entitiesToMerge.addAll(list);
                        Properties properties = EPBRemoteFunctionCall.customPushEntities(EpbSharedObjects.getCharset(), "POSN", epbPosSetting.orgId, epbPosSetting.locId, epbPosSetting.userId, entitiesToMerge, new String[]{"POSLINE.ACC_REC_KEY", "POSLINE.STK_REC_KEY", "POSLINE.RTN_QTY", "POSLINE.COST_PRICE"});
                        isPushSuccess = EPBRemoteFunctionCall.isResponsive(properties, false) && EPBRemoteFunctionCall.isPositiveResponse(properties, false);
                        if (isPushSuccess) {
                            System.out.println("----wang");
                        }
                    } catch (Throwable ex) {
                    }
                }
                // When the push fails or was never tried, everything is saved locally together
                // with the transaction queue rows. The roll master is removed from the list
                // because the UPDATE above already set its last number.
                if (!isPushSuccess) {
                    System.out.println("----pan");
                    Iterator iter = list.iterator();
                    while (iter.hasNext()) {
                        Object object = iter.next();
                        if (object instanceof PosTaxinvMas) {
                            iter.remove();
                        }
                    }

                    entitiesToMerge.clear();
                    if (raeCollectMap != null && raeCollectMap.containsKey("TRANS_QUEUE")) {
                        list.addAll(raeCollectMap.get("TRANS_QUEUE"));
                    }
                    entitiesToMerge.addAll(list);
                    entitiesToMerge.add(sysTransQueueMas);
                    entitiesToMerge.addAll(sysTransQueueDatas);
                    entitiesToMerge.addAll(sysTransQueueDtls);
                    entitiesToMerge.addAll(sysTransQueueData2s);
                    entitiesToMerge.addAll(sysTransQueueDtl2s);
                }
                // With a successful push, entitiesToMerge still holds the pushed entities, and
                // they are merged locally as well.
                if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMerge, adHocConnection)) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_47", "Add document failed!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return false;
                }

                // Nothing is committed before this point. Drawer, display and printing happen only
                // after the commit.
                adHocConnection.commit();
                custDispPayDetail();
                // A COM printer port opens the drawer through the serial port, but only on Windows
                // with cash COM parameters set.
                if (EpbPosGloabl.epbPoslogic.epbPosSetting.printPort.trim().toUpperCase().startsWith("COM") && EpbPosGloabl.epbPoslogic.epbPosSetting.getCashCOMPortParameters() != null && System.getProperty("os.name").toLowerCase().startsWith("windows")) {
                    openDrawerWithCOMPortPrinter(true);
                } else {
                    openDrawer(true);
                }

                if (epbPosMas.transType.equals("A")) {
                    //print Invoice
                    printReceiptType("SALE", false);
                } else if (epbPosMas.transType.equals("E")) {
                    //print returning invoice
                    printReceiptType("RETURN", false);
                } else if (epbPosMas.transType.equals("G")) {
                    // print deposit
                    printReceiptType("DEPOSIT", false);
                } else if (epbPosMas.transType.equals("H")) {
                    // print collection
                    printReceiptType("COLLECTION", false);
                } else if (epbPosMas.transType.equals("J")) {
                    // print refund
                    printReceiptType("REFUND", false);
                }
                // The master number advances only after a successful save. The saved date is kept
                // for the next same-day check.
                epbPosSetting.masNo++;
                epbPosSetting.lastTransactionDate = epbPosMas.docDate;
                //initial pos line and pos mas header
                EpbPosLogicInit();
                //add default value to posmas header
                EpbPosLogicEx.defValueToPosmas();

                //begin 50s thread and the exe welcome
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(50 * 1000);
                            if (EpbPosGloabl.epbPoslogic.epbPosLineList.isEmpty()) {
                                EpbPosGloabl.epbPoslogic.custDispWelcome();
                            }
                        } catch (InterruptedException ex) {
                        }
                    }
                }).start();
                //end 50s thread and the exe welcome
                return true;
            } catch (Throwable ex) {
                Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                EpbSimpleMessenger.showSimpleMessage("Add document failed!");
                adHocConnection.rollback();
                return false;
            } finally {
                // Runs on every exit from the inner block, including the early returns. It clears
                // the adding flag, closes the connection and resets the print and invoice state.
                epbPosSetting.addingDocument = false;
                release(preparedStatement);
                release(adHocConnection);
                epbStructPrint = new EpbStructPrint();
                epbStructInvoice = new EpbStructInvoice();
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Add document failed!");
            return false;
        }
    }

    /**
     * Closes a statement, result set or connection. A null or any other type is ignored. A failure
     * to close is logged and shown but not rethrown.
     */
    private void release(Object resource) {
        try {
            if (resource instanceof Statement) {
                ((Statement) resource).close();
            } else if (resource instanceof ResultSet) {
                ((ResultSet) resource).close();
            } else if (resource instanceof Connection) {
                ((Connection) resource).close();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
