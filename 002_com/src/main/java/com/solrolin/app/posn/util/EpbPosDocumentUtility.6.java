package com.solrolin.app.posn.util;

import com.bririren.epbposcustom.sa.Sapos;
import com.bririren.framework.ApplicationHome;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Pospay;
import com.solrolin.app.posn.ui.PosGeneralDialog;
import com.solrolin.app.posn.ui.PosTwEinvDialog;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import java.math.BigDecimal;

import javax.swing.JDialog;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbPosDocumentUtility {
    private static final Log LOG = LogFactory.getLog(EpbPosDocumentUtility.class);
    private final static BigDecimal ZERO = BigDecimal.ZERO;
    
    public static boolean printPosDocument(JDialog parentJDialog, boolean isReprint, String printDocId) {
        boolean returnResult = true;
        try {
            LOG.info("printPosDocument");
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.invCtlFlg)) {
                EpbPosLogicEx.getDocument(false, printDocId, true);
            } else {
                EpbPosLogicEx.getDocument(true, printDocId, true);
            }

            //  check whether every line uses the header tax
            boolean lineIsSameHeaderTax = true;
            boolean lineIsSameHeaderTaxExceptZeroTaxRate = true;
            // The header tax comes from the master when its taxId is non-empty. Otherwise it falls
            // back to the POS setting.
            String headerTaxId;
            BigDecimal headerTaxRate;
            if (EpbPosGlobal.epbPoslogic.epbPosMas.taxId != null && EpbPosGlobal.epbPoslogic.epbPosMas.taxId.length() != 0) {
                headerTaxId = EpbPosGlobal.epbPoslogic.epbPosMas.taxId;
                headerTaxRate = EpbPosGlobal.epbPoslogic.epbPosMas.taxRate;
            } else {
                headerTaxId = EpbPosGlobal.epbPoslogic.epbPosSetting.taxId;
                headerTaxRate = EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate;
            }
            int noDtl = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            // The lines are only compared for "C". For any other setting both flags stay true.
            if ("C".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTaxByLine)) {
                for (int lineIndex = 0; lineIndex < noDtl; lineIndex++) {
                    // getPosLine loads the indexed line into epbPosLine, which the next lines
                    // read. Both loops depend on this order.
                    EpbPosGlobal.epbPoslogic.getPosLine(lineIndex);
                    if (!headerTaxId.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.taxId)) {
                        lineIsSameHeaderTax = false;
                        // A line with a different tax id but a zero rate leaves the except-zero
                        // flag true.
                        if (ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.taxRate) != 0) {
                            lineIsSameHeaderTaxExceptZeroTaxRate = false;
                        }
                    }
                }
            }
            //  Recalculate the total amount
            if ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                //  line tax 
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTaxByLine != null
                        && ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTaxByLine) || ("C".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTaxByLine) && !lineIsSameHeaderTax))) {

                    // Re-read the line count because getDocument may have changed the list since
                    // it was first counted.
                    noDtl = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                    // Reset before summing, so a repeated call does not add onto an earlier total.
                    EpbPosGlobal.epbPoslogic.epbPosMas.totalNetDeposit = BigDecimal.ZERO;
                    for (int lineIndex = 0; lineIndex < noDtl; lineIndex++) {
                        EpbPosGlobal.epbPoslogic.getPosLine(lineIndex);
                        
                        // Divisor is 1 plus the rate as a fraction, kept to 10 places. For
                        // example, a rate of 5 gives 1.05, and a line total of 105 divides to a
                        // net of 100.
                        BigDecimal modifiedDivisor = BigDecimal.ONE.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.taxRate.divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP));

                        BigDecimal value = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc;
                        if (EpbPosGlobal.epbPoslogic.epbPosSetting.taxFlg.equals("Y")) {
                            //  remove tax 
                            BigDecimal lineAftDisc = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.divide(modifiedDivisor, 10, BigDecimal.ROUND_HALF_UP);
                            BigDecimal lineAftDiscTax = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.subtract(lineAftDisc);
                            // The tax share is rounded before it is subtracted, so the net equals
                            // the total less the rounded tax. For example, 105 at 5% gives a tax
                            // of 5 and a value of 100.
                            lineAftDiscTax = EpbPosLine.getSHWRLineAmount(lineAftDiscTax);
                            value = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.subtract(lineAftDiscTax);
                        }
                        EpbPosGlobal.epbPoslogic.epbPosMas.totalNetDeposit = EpbPosGlobal.epbPoslogic.epbPosMas.totalNetDeposit.add(value);

                    }
                    // Rounding is applied once to the summed deposit, not to each line, so
                    // per-line rounding differences do not add up.
                    EpbPosGlobal.epbPoslogic.epbPosMas.totalNetDeposit = EpbPosLogicEx.getRoundMasAmount(EpbPosGlobal.epbPoslogic.epbPosMas.totalNetDeposit);

                } else {

                    BigDecimal modifiedDivisor = BigDecimal.ONE.add(EpbPosGlobal.epbPoslogic.epbPosMas.taxRate.divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP));
                    if (EpbPosGlobal.epbPoslogic.epbPosMas.taxFlg.equals("Y")) {
                        BigDecimal lineAftDisc = EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal.divide(modifiedDivisor, 10, BigDecimal.ROUND_HALF_UP);
                        BigDecimal lineAftDiscTax = EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal.subtract(lineAftDisc);
                        lineAftDiscTax = EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal.add(lineAftDiscTax);
                        EpbPosGlobal.epbPoslogic.epbPosMas.totalNetDeposit = EpbPosLogicEx.getRoundMasAmount(lineAftDiscTax);
                    } else {
                        // Without the tax flag, the deposit total is grandTotal as is, with no
                        // rounding.
                        EpbPosGlobal.epbPoslogic.epbPosMas.totalNetDeposit = EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal;
                    }
                }
            }
            // The Taiwan e-invoice dialog is shown only on a reprint of types A, G or H, and only
            // when both inventory control and the TW e-invoice setting are "Y".
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.invCtlFlg)
                    && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEinvTW)
                    && isReprint
                    && ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))) {

                PosTwEinvDialog posTwEinvDialog = new PosTwEinvDialog(parentJDialog);
                posTwEinvDialog.einvType = EpbPosGlobal.epbPoslogic.epbPosMas.einvType;
                posTwEinvDialog.einvCode1 = EpbPosGlobal.epbPoslogic.epbPosMas.einvCode1;
                posTwEinvDialog.einvCode2 = EpbPosGlobal.epbPoslogic.epbPosMas.einvCode2;
                posTwEinvDialog.einvCode3 = EpbPosGlobal.epbPoslogic.epbPosMas.einvCode3;
                // The codes are copied from the master and locked, so the reprint shows the stored
                // e-invoice and does not take new input.
                posTwEinvDialog.lockEditField();
                posTwEinvDialog.setVisible(true);
                if (posTwEinvDialog.isCancelled()) {
                    returnResult = false;
                    // Returning here still runs the finally block, so the POS state is reset on
                    // cancel as well.
                    return false;
                }
                EpbPosGlobal.epbPoslogic.isPrintDocId = posTwEinvDialog.isPrint();
                // printType is later passed to Sapos.printTwInvoice.
                EpbPosGlobal.epbPoslogic.printType = posTwEinvDialog.getPrintType();
            }

            // open cash drawer
            if (!isReprint) {
                // The COM-port path needs all three conditions: a port name starting with COM, COM
                // parameters present, and a Windows OS.
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.printPort.trim().toUpperCase().startsWith("COM")
                        && EpbPosGlobal.epbPoslogic.epbPosSetting.getCashCOMPortParameters() != null
                        && System.getProperty("os.name").toLowerCase().startsWith("windows")) {
                    LOG.info("openDrawerWithCOMPortPrinter");
                    EpbPosGlobal.epbPoslogic.openDrawerWithCOMPortPrinter(true);
                } else if (EpbPosCheckUtility.isNetPort(EpbPosGlobal.epbPoslogic.epbPosSetting.printPort)) {
                    LOG.info("openDrawerWithNetPortPrinter");
                    EpbPosIoUtility.openDrawerWithNetPortPrinter(true);
                } else {
                    // When appSettingMacLprRpt is "Y", this path opens no drawer at all.
                    if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMacLprRpt)) {
                        LOG.info("openDrawer");
                        EpbPosGlobal.epbPoslogic.openDrawer(true);
                    }
                }
            }

            boolean isEmailPrinting = false;
            // The SA_HK customization asks for the output before printing. Cancelling returns
            // false.
            if ("SA_HK".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode)) {
                ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                modifiedApplicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
                modifiedApplicationHomeVariable.setHomeUserId(EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                modifiedApplicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
                modifiedApplicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
                modifiedApplicationHomeVariable.setHomeAppCode("POSN");
                PosGeneralDialog posGeneralDialog = new PosGeneralDialog(modifiedApplicationHomeVariable, printDocId, EpbPosGlobal.epbPoslogic.epbPosMas.vipID);
                posGeneralDialog.setLocationRelativeTo(null);
                posGeneralDialog.setVisible(true);
                if (posGeneralDialog.isCancelled()) {
                    returnResult = false;
                    return false;
                } else {
                    // Print type "B" sends the document by email, which skips every receipt and
                    // invoice print below.
                    if ("B".equals(posGeneralDialog.getPrintType())) {
                        //  email invoice
                        isEmailPrinting = true;
                    }
                }
            }
            if (isEmailPrinting == false) {
                // Types not listed print no receipt, but printInvoiceReport still runs for them.
                if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "B".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaePrintsale)) {
                        //  direct call the print sale report
                        ApplicationHome applicationHome = new ApplicationHome("POSN", EpbSharedObjects.getCharset(), EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                        Sapos.printTwInvoice(applicationHome, printDocId, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingComtype, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding, EpbPosGlobal.epbPoslogic.printType, true);
                    } else {
                        LOG.info("printReceiptType-SALE");
                        EpbPosGlobal.epbPoslogic.printReceiptType("SALE", isReprint);
                    }
                } else if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    LOG.info("printReceiptType-RETURN");
                    EpbPosGlobal.epbPoslogic.printReceiptType("RETURN", isReprint);
                } else if ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    LOG.info("printReceiptType-DEPOSIT");
                    EpbPosGlobal.epbPoslogic.printReceiptType("DEPOSIT", isReprint);
                } else if ("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    LOG.info("printReceiptType-COLLECTION");
                    EpbPosGlobal.epbPoslogic.printReceiptType("COLLECTION", isReprint);
                } else if ("J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    LOG.info("printReceiptType-REFUND");
                    EpbPosGlobal.epbPoslogic.printReceiptType("REFUND", isReprint);
                }

                printInvoiceReport(isReprint);
            }

        } catch (final Throwable throwable) {
            LOG.error("printPosDocument failed", throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            returnResult = false;
        } finally {
            // This runs on every exit, including early returns and failures, so the shared POS
            // logic and master defaults are restored after each print.
            EpbPosGlobal.epbPoslogic.EpbPosLogicInit();

            defValueToPosmas();
        }

        return returnResult;
    }

    /**
     * Returns true unless the payment history blocks the collection. A null or empty depositDocId
     * or pmId3rd, or an empty history, always allows it.
     */
    public static boolean allowCollectDocument(String depositDocId, String pmId3rd, String refType) {
        boolean res = true;
        if (depositDocId != null && depositDocId.length() != 0 && pmId3rd != null && pmId3rd.length() != 0 && EpbPosGlobal.epbPoslogic.hisPospayList != null && !EpbPosGlobal.epbPoslogic.hisPospayList.isEmpty()) {
            for (Pospay xpospay : EpbPosGlobal.epbPoslogic.hisPospayList) {
                // A history payment with the same method id as pmId3rd blocks the collection.
                if (pmId3rd.equals(xpospay.getPmId())) {
                    res = false;
                    break;
                } else if (refType.equals("L") || refType.equals("S") || refType.equals("T")) {
                    PosPayMethod posPayMethod = EpbPosCommonUtility.getPosPayMethod(xpospay.getPmId(), EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
                    // A missing method maps to "". A null ref type becomes "null" through the
                    // concatenation. Neither matches L, S or T.
                    String hisPmIdRefType = (posPayMethod == null ? "" : posPayMethod.getRefType() + "");
                    if ("L".equals(hisPmIdRefType) || "S".equals(hisPmIdRefType) || "T".equals(hisPmIdRefType)) {
                        res = false;
                        break;
                    }
                }
            }
        }
        return res;
    }
}
