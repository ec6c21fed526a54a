package com.bririren.app.xpos.util;
import com.bririren.app.xpos.internal.PosInvoicePrint;
import com.bririren.app.xpos.printer.MacPrinter;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosDiscVoucher;
import com.bririren.pst.entity.PosRegIo;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbPosLogic {
    // property
    public EpbPosSetting epbPosSetting;
    public EpbPosMas epbPosMas;
    public int printType = 0;
    public EpbStructPrint epbStructPrint;

    private static final Log LOG = LogFactory.getLog(EpbPosLogic.class);
    private static final BigDecimal ZERO = new BigDecimal("0");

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
}
