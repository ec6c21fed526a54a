/*
 * Prints point-of-sale receipts for one document to printer ports, following print-model templates
 * stored in the database. printTwInvoice loads the master, line and payment rows and, when a
 * report id is given, picks a return or refund action that controls the sign of printed amounts.
 * It splits the lines into RAE-flagged stock and other stock, builds separate totals and payments
 * for each group, and finds the registered IO and print models for the POS number. printReceipt
 * opens each port and writes the template sections in a fixed order through printReceiptHead,
 * printReceiptSaleDtl and printReceiptPay. Those writers read the static fields appSettingComtype,
 * appSettingEncoding and posShopMas, which printTwInvoice sets, so they depend on it having run
 * first in the same call.
 */
package com.bririren.epbposcustom.sa;

import com.bririren.epbposcustom.utls.CommonUtility;
import com.bririren.persistence.utl.EpbStringParser;
import com.bririren.framework.ApplicationHome;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.PosIoModel;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosPrintModel;
import com.bririren.pst.entity.PosPrintModelDtl;
import com.bririren.pst.entity.PosRegIo;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.posn.internal.PosInvoicePrint;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * All behaviour is in static methods. The three mutable static fields are overwritten on every
 * printTwInvoice call and are shared by all callers of this class.
 */
public class Sapos {
    private static final Log LOG = LogFactory.getLog(Sapos.class);
    private static final String STRING_YES = "Y";
    private static final String EMPTY = "";
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    /**
     * Used in getConvertedNumForReturnPrint to negate amounts on returns when no action is chosen.
     */
    private static final BigDecimal MINUS_ONE = new BigDecimal(-1);
    private static final String TW_REPORT_IO1 = "IO";
    private static final String TW_REPORT_IO2 = "IO2";
    /**
     * Holds the comtype argument of the current call; the value "B" makes print commands go
     * through getSplitAsciiString with a space separator, and any other value goes through
     * getSplitString.
     */
    private static String appSettingComtype;
    /**
     * Charset name used to turn each printed line into bytes; null or empty means the platform
     * default charset.
     */
    private static String appSettingEncoding;
    /**
     * Shop row for the document's shop, loaded in printTwInvoice and read by printReceiptHead for
     * the shop tax reg no, address and phone variables.
     */
    private static PosShopMas posShopMas;
    /**
     * Compared with the trans type of a referenced document: a match switches printing to that
     * referenced document.
     */
    private static final Character COLLECTION = new Character('H');
    /**
     * Compared with the printed document's own trans type; a match selects REFUND_DEPOSIT.
     */
    private static final Character REFUND = new Character('J');
    /**
     * Action codes passed down to getConvertedNumForReturnPrint. ACTION_NONE lets the trans type
     * and reprint flag decide the sign; RETURN_DEPOSIT and RETURN_COLLECTION keep amounts as
     * stored; RETURN_SALES and REFUND_DEPOSIT negate them.
     */
    private static final int ACTION_NONE = -1;
    private static final int RETURN_SALES = 0;
    private static final int RETURN_DEPOSIT = 1;
    private static final int RETURN_COLLECTION = 2;
    private static final int REFUND_DEPOSIT = 3;
    /**
     * Prepended to the chosen print model id to name the model used for RAE lines, e.g. "M1"
     * becomes "RAE_M1".
     */
    private static final String PREFIX_RAE = "RAE_";

    public Sapos() {
    }

    /**
     * Passes null for the report id and the deposit return date, so the action stays ACTION_NONE
     * and the zero-receive skip for trans types A, G and H applies.
     */
    public static void printTwInvoice(ApplicationHome appHome, String docId, String comtype, String encoding, int printType, boolean isReprint) {
        printTwInvoice(appHome, docId, comtype, encoding, printType, isReprint, null, null);
    }

    /**
     * printType 1 skips registrations with remark "IO2" and 2 skips those with remark "IO"; any
     * other value keeps all of them. A non-empty twtaxinvitrReport replaces every registered print
     * model id and forces the SALE path. depositReturnDocDate, when given, becomes the printed
     * document date. Nothing is returned: missing data ends the call silently, and any exception
     * is logged.
     */
    public static void printTwInvoice(ApplicationHome appHome, String docId, String comtype, String encoding, int printType, boolean isReprint, String twtaxinvitrReport, Date depositReturnDocDate) {
        try {
            List<Object> beans;
            List<Posline> poslineList = new ArrayList<>();
            List<Pospay> pospayList = new ArrayList<>();
            // The settings are stored before any lookup because the section writers read them from
            // the static fields instead of receiving them as parameters.
            appSettingComtype = comtype;
            appSettingEncoding = encoding;
            List<Object> list
                    = LocalPersistence.getResultList(Posmas.class, "SELECT * FROM POSMAS WHERE DOC_ID = ?", new Object[]{docId});
            if (list == null || list.isEmpty()) {
                return;
            }
            Posmas posmas = (Posmas) list.get(0);
            // Lines are read in LINE_NO order, which is also the order they print in; a document
            // with no lines prints nothing.
            list = LocalPersistence.getResultList(Posline.class, "SELECT * FROM POSLINE WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{docId});
            if (list == null || list.isEmpty()) {
                return;
            }
            for (Object bean : list) {
                poslineList.add((Posline) bean);
            }
            // A document with no payment rows also prints nothing. The first payment later serves
            // as the template for the RAE payment.
            list = LocalPersistence.getResultList(Pospay.class, "SELECT * FROM POSPAY WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{docId});
            if (list == null || list.isEmpty()) {
                return;
            }
            for (Object bean : list) {
                pospayList.add((Pospay) bean);
            }
            
            // Stays ACTION_NONE unless a report id is given and one of the branches below assigns
            // a value.
            int action = ACTION_NONE;
            // The action is decided only for report printing; otherwise the else-if below may skip
            // the document.
            if (twtaxinvitrReport != null && !twtaxinvitrReport.isEmpty()) {
                // Taken before any branch changes a date, so a collection branch can print the
                // referenced document with this document's date as the return date.
                Date returnDocDate = posmas.getDocDate();
                // The document's own trans type equals REFUND, so amounts print negated.
                if (REFUND.equals(posmas.getTransType())) {
                    action = REFUND_DEPOSIT;
                } else if (depositReturnDocDate != null) {
                    posmas.setRefDocDate(posmas.getDocDate());
                    posmas.setDocDate(depositReturnDocDate);
                    action = REFUND_DEPOSIT;
                } else {
                    String refDocId = posmas.getRefDocId();
                    
                    // A null, empty or whitespace-only ref doc id leaves the action at ACTION_NONE
                    // and prints the current document.
                    if (refDocId != null && refDocId.trim().length() != 0) {
                        // If the referenced document is not found the action also stays
                        // ACTION_NONE.
                        Posmas xPosmas = (Posmas) EpbApplicationUtility.getSingleEntityBeanResult(Posmas.class, "SELECT * FROM POSMAS WHERE DOC_ID = ?", Arrays.asList(new Object[]{refDocId}));
                        if (xPosmas != null) {
                            if (COLLECTION.equals(xPosmas.getTransType())) {
                                // print the original collection document with the return date
                                action = RETURN_COLLECTION;
                                // From here the referenced collection document replaces the
                                // current one, and its own lines and payments are reloaded in
                                // place of the current ones.
                                posmas = xPosmas;
                                poslineList.clear();
                                pospayList.clear();
                                // The order matters: the referenced document's own date must be
                                // copied to the ref doc date before it is overwritten with the
                                // return date captured above.
                                posmas.setRefDocDate(posmas.getDocDate());
                                posmas.setDocDate(returnDocDate);
                                // The reloaded lines are again in LINE_NO order; an empty result
                                // leaves the cleared list empty.
                                beans = LocalPersistence.getResultList(Posline.class, "SELECT * FROM POSLINE WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{xPosmas.getDocId()});
                                if (beans != null && !beans.isEmpty()) {
                                    for (Object bean : beans) {
                                        poslineList.add((Posline) bean);
                                    }
                                }
                                beans.clear();
                                beans = LocalPersistence.getResultList(Pospay.class, "SELECT * FROM POSPAY WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{xPosmas.getDocId()});
                                if (beans != null && !beans.isEmpty()) {
                                    for (Object bean : beans) {
                                        pospayList.add((Pospay) bean);
                                    }
                                }
                                beans.clear();
                            } else {
                                // Any other referenced trans type prints the current document as a
                                // sales return with negated amounts.
                                action = RETURN_SALES;
                            }
                        }
                    }
                }
            } else if ((Character.valueOf('A').equals(posmas.getTransType()) || Character.valueOf('G').equals(posmas.getTransType()) || Character.valueOf('H').equals(posmas.getTransType())) && (posmas.getReceive() == null || ZERO.compareTo(posmas.getReceive()) == 0)) {
                // Without a report id, trans types A, G and H with a null or zero receive amount
                // are not printed at all.
                return;
            }

            // A shop missing from POS_SHOP_MAS ends the call before anything is written.
            list = LocalPersistence.getResultList(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", new Object[]{posmas.getShopId()});
            if (list == null || list.isEmpty()) {
                return;
            }
            // Stored in the static field so printReceiptHead can read shop details without a
            // parameter.
            posShopMas = (PosShopMas) list.get(0);
            
            // split lines into RAE stock items and ordinary invoice items
            List<Posline> raePoslineList = new ArrayList();
            List<Pospay> raePospayList = new ArrayList();
            List<Posline> invPoslineList = new ArrayList();
            List<Pospay> invPospayList = new ArrayList();
            // Each line costs one STKMAS query in boolRaeStk; lines whose stock id is null or
            // empty always go to the invoice group.
            for (Posline line : poslineList) {
                if (boolRaeStk(appHome.getOrgId(), line.getStkId())) {
                    raePoslineList.add(line);
                } else {
                    invPoslineList.add(line);
                }
            }
            
            // Two copies of the master start with all the original's values, and only their totals
            // are replaced below. BeanUtils.copyProperties takes the destination first and the
            // source second.
            Posmas raePosmas = new Posmas();
            Posmas invPosmas = new Posmas();
            BeanUtils.copyProperties(raePosmas, posmas);
            BeanUtils.copyProperties(invPosmas, posmas);
            // Sums over the RAE lines only; all stay zero when no line is RAE-flagged.
            BigDecimal raeTotalNet = ZERO, raeTotalTax = ZERO,raeTotalAftdisc = ZERO,raeTotal = ZERO, raeTotalStkQty = ZERO;
            for (Posline posline : raePoslineList) {
                raeTotalNet = raeTotalNet.add(posline.getLineTotalNet());
                raeTotalTax = raeTotalTax.add(posline.getLineTax());
                raeTotalAftdisc = raeTotalAftdisc.add(posline.getLineTotalAftdisc());
                raeTotal = raeTotal.add(posline.getLineTotal());
                // Only line types S and N add to the stock quantity; other line types still add to
                // the money totals.
                if (Character.valueOf('S').equals(posline.getLineType()) || Character.valueOf('N').equals(posline.getLineType())) {
                    raeTotalStkQty = raeTotalStkQty.add(posline.getStkQty());
                }
            }
            raePosmas.setTotalNet(raeTotalNet);
            raePosmas.setTotalTax(raeTotalTax);
            raePosmas.setGrantTotal(raeTotal);
            // Receivable, receive, pay money and before-discount of the RAE master all equal net
            // plus tax, with no change and no discount; e.g. RAE net 100 and tax 5 set all four to
            // 105.
            raePosmas.setReceivable(raeTotalNet.add(raeTotalTax));
            raePosmas.setReceive(raeTotalNet.add(raeTotalTax));
            raePosmas.setPayMoney(raeTotalNet.add(raeTotalTax));
            raePosmas.setChange(ZERO);
            raePosmas.setBeforeDisc(raeTotalNet.add(raeTotalTax));
            raePosmas.setTotalDisc(ZERO);
            raePosmas.setTotalStkQty(raeTotalStkQty);
            // A single synthetic payment copies the first real payment, so it keeps that payment's
            // method and currency, and carries the whole RAE amount with zero change.
            Pospay pospay = new Pospay();
            BeanUtils.copyProperties(pospay, pospayList.get(0));
            pospay.setPayReceive(raeTotalNet.add(raeTotalTax));
            pospay.setPayCurrMoney(raeTotalNet.add(raeTotalTax));
            pospay.setPayMoney(raeTotalNet.add(raeTotalTax));
            pospay.setPayChange(ZERO);
            raePospayList.add(pospay);            
            
            // The invoice quantity is counted from the invoice lines themselves, with the same S
            // and N line-type rule, not by subtraction.
            BigDecimal invTotalStkQty = ZERO;
            for (Posline posline : invPoslineList) {
                if (Character.valueOf('S').equals(posline.getLineType()) || Character.valueOf('N').equals(posline.getLineType())) {
                    invTotalStkQty = invTotalStkQty.add(posline.getStkQty());
                }
            }
            // The invoice totals are the master totals minus the RAE totals; e.g. master net 300
            // with RAE net 100 gives invoice net 200. Change and total discount are kept whole
            // because the RAE copy carries none.
            invPosmas.setTotalNet(posmas.getTotalNet().subtract(raePosmas.getTotalNet()));
            invPosmas.setTotalTax(posmas.getTotalTax().subtract(raePosmas.getTotalTax()));
            invPosmas.setGrantTotal(posmas.getGrantTotal().subtract(raePosmas.getGrantTotal()));
            invPosmas.setReceivable(posmas.getReceivable().subtract(raePosmas.getReceivable()));
            invPosmas.setReceive(posmas.getReceive().subtract(raePosmas.getReceive()));
            invPosmas.setPayMoney(posmas.getPayMoney().subtract(raePosmas.getPayMoney()));
            invPosmas.setChange(posmas.getChange());
            invPosmas.setBeforeDisc(posmas.getBeforeDisc().subtract(raePosmas.getBeforeDisc()));
            invPosmas.setTotalDisc(posmas.getTotalDisc());
            invPosmas.setTotalStkQty(invTotalStkQty);
            
            // deduct the RAE amount from the payments, in order
            BigDecimal reduceAmt = ZERO;
            // Works through the payments in line order until the RAE net plus tax is used up. E.g.
            // RAE 105 with payments 50 and 200: the first drops to 0 (reduceAmt 50), the second
            // drops by 55 to 145 (reduceAmt 105), and any later payments stay unchanged.
            for (Pospay p : pospayList) {
                // Once the RAE amount is fully covered the remaining payments are passed on
                // untouched; with no RAE lines the amount is zero and no payment changes.
                if (raeTotalNet.add(raeTotalTax).subtract(reduceAmt).compareTo(ZERO) > 0) {
                    if (p.getPayMoney().compareTo(raeTotalNet.add(raeTotalTax).subtract(reduceAmt)) >= 0) {
                        // The payment covers what is still owed, so only that remainder is taken
                        // and the deduction ends.
                        BigDecimal remainAmt = raeTotalNet.add(raeTotalTax).subtract(reduceAmt);
                        reduceAmt = reduceAmt.add(remainAmt);
                        p.setPayMoney(p.getPayMoney().subtract(remainAmt));
                        p.setPayCurrMoney(p.getPayCurrMoney().subtract(remainAmt));
                        p.setPayReceive(p.getPayReceive().subtract(remainAmt));
                    } else {
                        // The payment is smaller than what is still owed, so all of it is taken:
                        // its pay money becomes zero and its currency money and receive drop by
                        // the same amount.
                        BigDecimal payMoney = p.getPayMoney();
                        reduceAmt = reduceAmt.add(payMoney);
                        p.setPayMoney(payMoney.subtract(payMoney));
                        p.setPayCurrMoney(p.getPayCurrMoney().subtract(payMoney));
                        p.setPayReceive(p.getPayReceive().subtract(payMoney));
                    }
                }
                // Every payment, including one reduced to zero, stays in the invoice payment list
                // and prints there.
                invPospayList.add(p);
            }
            
            String printModelType = "";
            // && binds tighter than ||, so SALE is chosen for trans type A or whenever a non-empty
            // report id is given; trans type E gives RETURN.
            if (Character.valueOf('A').equals(posmas.getTransType()) || twtaxinvitrReport != null && twtaxinvitrReport.length() != 0) {
                printModelType = "SALE";
            } else if (Character.valueOf('E').equals(posmas.getTransType())) {
                printModelType = "RETURN";
            }
            String smoothPrintmodelType;
            String smoothPrintmodelTypeRepeat;
            // Each model type maps to a registration type for normal printing and one for
            // reprints.
            if ("SALE".equals(printModelType)) {
                smoothPrintmodelType = "PRINTMODEL_ID_SALE";
                smoothPrintmodelTypeRepeat = "PRINTMODEL_ID_REPEAT";
            } else {
                if (!"RETURN".equals(printModelType)) {
                    // Any other trans type without a report id ends the call without printing or
                    // logging.
                    return;
                }

                smoothPrintmodelType = "PRINTMODEL_ID_RETURN";
                smoothPrintmodelTypeRepeat = "PRINTMODEL_ID_RETURN_REPEAT";
            }


            List<Object> countEntities;
            if ("SALE".equals(printModelType) || "RETURN".equals(printModelType)) {
                // On reprint the repeat registrations are used when the POS has any; otherwise it
                // falls back to the normal registrations.
                if (isReprint && ("SALE".equals(printModelType) || "RETURN".equals(printModelType))) {
                    // Only registrations with non-empty IO model and print model ids count, in
                    // REC_KEY order, which is also the printing order.
                    countEntities = LocalPersistence.getResultList(PosRegIo.class, "SELECT IOMODEL_ID, PRINTMODEL_ID, REMARK FROM POS_REG_IO WHERE POS_NO = ? AND PRINTMODEL_TYPE = ?  AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 AND PRINTMODEL_ID IS NOT NULL AND LENGTH(PRINTMODEL_ID) > 0 ORDER BY REC_KEY ASC", new Object[]{posmas.getPosNo(), smoothPrintmodelTypeRepeat});
                    list = LocalPersistence.getResultList(PosRegIo.class, "SELECT IOMODEL_ID, PRINTMODEL_ID, REMARK FROM POS_REG_IO WHERE POS_NO = ? AND PRINTMODEL_TYPE = ?  AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 AND PRINTMODEL_ID IS NOT NULL AND LENGTH(PRINTMODEL_ID) > 0 ORDER BY REC_KEY ASC", new Object[]{posmas.getPosNo(), countEntities.isEmpty() ? smoothPrintmodelType : smoothPrintmodelTypeRepeat});
                } else {
                    // First prints always use the normal registration type.
                    list = LocalPersistence.getResultList(PosRegIo.class, "SELECT IOMODEL_ID, PRINTMODEL_ID, REMARK FROM POS_REG_IO WHERE POS_NO = ? AND PRINTMODEL_TYPE = ?  AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 AND PRINTMODEL_ID IS NOT NULL AND LENGTH(PRINTMODEL_ID) > 0 ORDER BY REC_KEY ASC", new Object[]{posmas.getPosNo(), smoothPrintmodelType});
                }

                if (!list.isEmpty()) {
                    // Each registration row names one IO model, which gives the port, and one
                    // print model.
                    for (Object entity : list) {
                    	// Precedence again groups the two && pairs: printType 1 drops rows marked
                    	// "IO2" and printType 2 drops rows marked "IO"; rows with any other remark
                    	// always print.
                    	if (printType == 1 && "IO2".equals(((PosRegIo) entity).getRemark())
    									|| printType == 2 && "IO".equals(((PosRegIo) entity).getRemark())) {
    								continue;
    							}
                        
                        // An empty port, returned when the IO model is missing or ambiguous, skips
                        // the row.
                        String printPort
                                = getPirntPort(((PosRegIo) entity).getIomodelId());
                        if (printPort != null && printPort.length() > 0) {
                            // A report id replaces the registered model id for every row, so
                            // several rows can print the same model to different ports.
                            String printModeId = twtaxinvitrReport != null && twtaxinvitrReport.length() != 0 ? twtaxinvitrReport : ((PosRegIo) entity).getPrintmodelId();
                            // Invoice lines print before RAE lines, and each printReceipt call
                            // opens and closes the port again.
                            if (invPoslineList != null && !invPoslineList.isEmpty()) {
                                printReceipt(printPort, printModeId, invPosmas, invPoslineList, invPospayList, isReprint, action);
                            }
                            if (raePoslineList != null && !raePoslineList.isEmpty()) {
                                // RAE lines print only with a model named by the prefix; e.g. for
                                // "M1" the RAE receipt needs a model "RAE_M1", and without one the
                                // RAE lines are left out.
                                String raePrintmodelId = PREFIX_RAE + printModeId;
                                if (existsPrintmodel(raePrintmodelId)) {
                                    printReceipt(printPort, raePrintmodelId, raePosmas, raePoslineList, raePospayList, isReprint, action);
                                }
                            }
                        }
                    }
                }

                // Logged once per call after all rows, even if no row printed; after a collection
                // switch it records the referenced document with the return date.
                PosInvoicePrint.printLog(posmas.getOrgId(), posmas.getLocId(), appHome.getUserId(), posmas.getDocId(),
                                        posmas.getDocDate(), posmas.getShopId(), posmas.getShopName(), posmas.getPosNo(), posmas.getMasNo().intValue());
            }
        } catch (Throwable thrl) {
            // Any exception ends the call and is only logged; output already sent to a port stays
            // printed.
            LOG.error("error printTwInvoice", thrl);
        }

    }

    /**
     * Returns false when the port cannot be opened or the print model does not exist; the stream
     * opened here is closed in the finally block on every path.
     */
    private static boolean printReceipt(String printPort, String printModelId, Posmas posmas, List<Posline> poslineList, List<Pospay> pospayList, boolean isReprint, int action) {
        FileOutputStream ioPrint = null;

        boolean result;
        try {
            try {
                // The port string is opened as a file path without append, so a regular file used
                // as a port is overwritten on each call.
                ioPrint = new FileOutputStream(printPort);
            } catch (Throwable ex) {
                LOG.error("error to open " + printPort, ex);
                ioPrint = null;
            }

            if (ioPrint == null) {
                result = false;
                return result;
            }

            List<Object> list = LocalPersistence.getResultList(PosPrintModel.class, "SELECT * FROM POS_PRINT_MODEL WHERE PRINTMODEL_ID = ? ", new Object[]{printModelId});
            if (list == null || list.isEmpty()) {
                result = false;
                return result;
            }

            // The model's print count gives the number of copies; zero or a negative count still
            // prints one copy.
            int PrintTimes = ((PosPrintModel)list.get(0)).getPrintTimes();
            PrintTimes = PrintTimes <= 0 ? 1 : PrintTimes;

            // Each copy writes the sections in this fixed order: header A, one block per sale line
            // from the E templates, H, one block per payment from the L templates, then U. Results
            // of the writers are not checked, so a section that fails or has no template lines is
            // skipped and the rest still print.
            for(int i = 0; i < PrintTimes; ++i) {
                printReceiptHead(ioPrint, printModelId, "A", posmas, isReprint, action);
                printReceiptSaleDtl(ioPrint, printModelId, posmas, poslineList, isReprint, action);
                printReceiptHead(ioPrint, printModelId, "H", posmas, isReprint, action);
                printReceiptPay(ioPrint, printModelId, posmas, pospayList, isReprint, action);
                printReceiptHead(ioPrint, printModelId, "U", posmas, isReprint, action);
            }

            result = true;
            return result;
        } catch (Throwable thrl) {
            LOG.error("error printReceipt", thrl);
            result = false;
        } finally {
            // The stream closes on success, on failure and on the early returns after it was
            // opened; a close error is only logged.
            if (ioPrint != null) {
                try {
                    ioPrint.close();
                } catch (IOException ex) {
                    LOG.error("error close printer", ex);
                }
            }

        }

        return result;
    }

    /**
     * Writes one master-level section (A, H or U) of the given model. Each template line number
     * becomes one printed line built from that line's rows in ORDER_NO order. Returns false for a
     * blank model id, a null stream, a section with no template lines, or any exception.
     */
    private static Boolean printReceiptHead(FileOutputStream ioprint, String printmodelid, String type, Posmas posmas, boolean isReprint, int action) {
        try {
            if (printmodelid == null || "".equals(printmodelid)) {
                Boolean result = false;
                return result;
            }

            if (ioprint == null) {
                Boolean result = false;
                return result;
            }

            // The query keeps rows without the excluded condition: with a tax ref no, rows
            // described VALH(TAX_REF_NO) are left out, otherwise rows described NVLH(TAX_REF_NO)
            // are left out. A line number whose rows are all excluded prints no line at all.
            List<Object> list1 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? " + (posmas.getTaxRefNo() != null && !"".equals(posmas.getTaxRefNo()) ? " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)') " : " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)') ") + " ORDER BY LINE_NO ", new Object[]{printmodelid, type});
            if (list1 == null || list1.isEmpty()) {
                Boolean result = false;
                return result;
            }

            for(int i = 0; i < list1.size(); ++i) {
                // A null entry yields -1, and that line is skipped.
                int lineNo = list1.get(i) == null ? -1 : ((PosPrintModelDtl)list1.get(i)).getLineNo();
                if (lineNo != -1) {
                    // The same DESCRIPTION filter is applied to the rows so the selected rows
                    // match the line numbers chosen above.
                    List<Object> list2 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? AND LINE_NO = ? " + (posmas.getTaxRefNo() != null && !"".equals(posmas.getTaxRefNo()) ? " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')" : " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')") + " ORDER BY ORDER_NO", new Object[]{printmodelid, type, lineNo});
                    String line = "";
                    // Set by the QR code variables; when any row on the line sets it, the whole
                    // line is written as UTF-8 instead of the configured encoding.
                    boolean forceConvertToUtf8 = false;

                    for(int j = 0; j < list2.size(); ++j) {
                        PosPrintModelDtl posprintmodeldtl = (PosPrintModelDtl)list2.get(j);
                        String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                        String const1
                                = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                        String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                        String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();

                        // a variable written as "A\B" uses B when there is a tax ref no, otherwise A
                        int signIndex = varialbe.indexOf("\\");
                        // E.g. "@MAS_NO@\@TAX_INV_NO@" resolves to "@TAX_INV_NO@" when the master
                        // has a tax ref no, otherwise to "@MAS_NO@".
                        if (signIndex != -1) {
                            varialbe = posmas.getTaxRefNo() != null && !"".equals(posmas.getTaxRefNo()) ? varialbe.substring(signIndex + 1, varialbe.length()) : varialbe.substring(0, signIndex);
                        }
                        
                        String description = posprintmodeldtl.getDescription() == null ? "" : posprintmodeldtl.getDescription();
                        // Rechecks per row the same VALH/NVLH rule as the query; a row that fails
                        // it adds nothing to the line.
                        if (posmas.getTaxRefNo() != null && !"".equals(posmas.getTaxRefNo()) ? description == null || !description.equals("VALH(TAX_REF_NO)") : description == null || !description.equals("NVLH(TAX_REF_NO)")) {
                            String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                            Integer lineLength = posprintmodeldtl.getLenth();
                            String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                            String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                            String output = "";

                            // A row's print command is always put in front of its value, parsed by
                            // getSplitAsciiString for comtype B and by getSplitString otherwise.
                            if (printCommand != null && !"".equals(printCommand)) {
                                if ("B".equals(appSettingComtype)) {
                                    line = line + EpbStringParser.getSplitAsciiString(printCommand, " ");
                                } else {
                                    line = line + EpbStringParser.getSplitString(printCommand);
                                }
                            }

                            // Each variable is matched against the known placeholders; text that
                            // matches none is printed literally, so a template can hold fixed text
                            // in its variable.
                            if ("@SHOP_ID@".equals(varialbe)) {
                                output = posmas.getShopId();
                            } else if ("@SHOP_NAME@".equals(varialbe)) {
                                output = posmas.getShopName();
                            } else if ("@POS_NO@".equals(varialbe)) {
                                output = posmas.getPosNo();
                            } else if ("@MAS_NO@".equals(varialbe)) {
                                // A non-empty format is a java.util.Formatter pattern applied to
                                // the value; a pattern that does not fit the value's type throws,
                                // and the catch below ends the rest of this section.
                                if (format != null && !"".equals(format)) {
                                    output = String.format(format, posmas.getMasNo());
                                } else {
                                    // Without a format the value is concatenated, so a null value
                                    // prints as the text "null".
                                    output = posmas.getMasNo() + "";
                                }
                            } else if ("@USER_ID@".equals(varialbe)) {
                                output = posmas.getCreateUserId();
                            } else if ("@EMP1@".equals(varialbe)) {
                                output = posmas.getEmpId1() == null ? "" : posmas.getEmpId1();
                            } else if ("@EMP_NAME1@".equals(varialbe)) {
                                // Looks up the employee each time the variable occurs; an unknown
                                // or blank employee id prints an empty string.
                                output = getEmpName(posmas.getOrgId(),posmas.getEmpId1());
                            } else if ("@EMP2@".equals(varialbe)) {
                                output = posmas.getEmpId2() == null ? "" : posmas.getEmpId2();
                            } else if ("@EMP_NAME2@".equals(varialbe)) {
                                output = getEmpName(posmas.getOrgId(),posmas.getEmpId2());
                            } else if ("@VIP_ID@".equals(varialbe)) {
                                output = posmas.getVipId() == null ? "" : posmas.getVipId();
                            } else if ("@CLASS_ID@".equals(varialbe)) {
                                output = posmas.getClassId() == null ? "" : posmas.getClassId();
                            } else if (varialbe.equals("@VIP_DISCOUNT@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, posmas.getVipDisc());
                                } else {
                                    output = posmas.getVipDisc() + "";
                                }
                            } else if (varialbe.equals("@MAS_NO@")) {
                                output = posmas.getMasNo() + "";
                            } else if (varialbe.equals("@REF_NO@")) {
                                // Concatenation prints "null" when the ref no is null.
                                output = posmas.getRefNo() + "";
                            } else if (varialbe.equals("@DOC_ID@")) {
                                output = posmas.getDocId();
                            } else if (varialbe.equals("@DOC_DATE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, posmas.getDocDate());
                                } else {
                                    output = posmas.getDocDate() + "";
                                }
                            } else if (varialbe.equals("@REF_DOC_ID@")) {
                                output = posmas.getRefDocId();
                            } else if (varialbe.equals("@REF_DOC_DATE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, posmas.getRefDocDate());
                                } else {
                                    output = posmas.getRefDocDate() + "";
                                }
                            } else if (varialbe.equals("@CREATE_DATE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, posmas.getCreateDate());
                                } else {
                                    output = posmas.getCreateDate() + "";
                                }
                            } else if (varialbe.equals("@QR_CODE@")) {
                                output = posmas.getQrCode();
                            } else if (varialbe.equals("@QR_CODE1@")) {
                                // The QR content forces UTF-8 for the whole line, matching the
                                // UTF-8 byte count used by the @QR_CODE1_LENGTH@ variable; a null
                                // QR code throws and the catch ends the section.
                                forceConvertToUtf8 = true;
                                byte[] fullByte = posmas.getQrCode1().getBytes("UTF-8");
                                String fullStr = new String(fullByte, "UTF-8");
                                output = fullStr;
                            } else if (varialbe.equals("@QR_CODE2@")) {
                                forceConvertToUtf8 = true;
                                byte[] fullByte = posmas.getQrCode2().getBytes("UTF-8");
                                String fullStr = new String(fullByte, "UTF-8");
                                output = fullStr;
                            } else if (varialbe.equals("@QR_CODE1_LENGTH@")) {
                                // The byte count is the value's UTF-8 length plus 3, written in
                                // hex and padded to two digits when it has one; e.g. 20 bytes
                                // gives 23, printed as "17", and 5 bytes gives 8, printed as "08".
                                // For comtype B the count and a fixed byte sequence go directly
                                // into the line; otherwise nothing is added.
                                int length = EpbStringParser.getLengthStringUtf8(posmas.getQrCode1()) + 3;
                                String hex = Integer.toHexString(length);
                                if ("B".equals(appSettingComtype)) {
                                	line = line + EpbStringParser.getSplitAsciiString((hex.length() == 1 ? "0" + hex : hex) + " 00 31 50 30", " ");
                                }
                            } else if (varialbe.equals("@QR_CODE2_LENGTH@")) {
                                // Same length rule as @QR_CODE1_LENGTH@, applied to the second QR
                                // code.
                                int length = EpbStringParser.getLengthStringUtf8(posmas.getQrCode2()) + 3;
                                String hex = Integer.toHexString(length);
                                if ("B".equals(appSettingComtype)) {
                                	line = line + EpbStringParser.getSplitAsciiString((hex.length() == 1 ? "0" + hex : hex) + " 00 31 50 30", " ");
                                }
                            } else if (varialbe.equals("@QR_RANDOM@")) {

                                output = posmas.getQrRandom();
                            } else if (varialbe.equals("@EINV_TYPE@")) {
                                // Prints the display name for the e-invoice type code from the
                                // system constant table instead of the raw code.
                                output = EpbCommonSysUtility.getConstantName("POSMAS", "EINV_TYPE", posmas.getEinvType());                                
                            } else if (varialbe.equals("@EINV_CODE1@")) {
                                output = posmas.getEinvCode1();
                            } else if (varialbe.equals("@EINV_CODE2@")) {
                                output = posmas.getEinvCode2();
                            } else if (varialbe.equals("@EINV_CODE3@")) {
                                output = posmas.getEinvCode3();
                            } else if (varialbe.equals("@TAX_DOC_BARCODE@")) {
                                // The barcode is trimmed, and null prints as empty.
                                output = posmas.getTaxDocBarcode() == null ? "" : posmas.getTaxDocBarcode().trim();
                            } else if (varialbe.equals("@TAX_YEAR@")) {
                                output = posmas.getTaxYear();
                            } else if (varialbe.equals("@TAX_PERIOD@")) {
                                output = posmas.getTaxPeriod();
                            } else if (varialbe.equals("@MAS_NO_CHR@")) {
                                output = posmas.getMasNoChr();
                            } else if (varialbe.equals("@TRANS_TYPE@")) {
                                // The trans type character is turned into text first, so a null
                                // trans type looks up "null".
                                output = EpbCommonSysUtility.getConstantName("POSMAS", "TRANS_TYPE", posmas.getTransType() + "");
                            } else if (varialbe.equals("@PRINT_TIME@")) {
                                if (format != null && !"".equals(format)) {
                                    // The current time is used at print time, so copies and
                                    // reprints each show their own time.
                                    output = String.format(format, new Date());
                                } else {
                                    output = new Date() + "";
                                }
                            } else if (varialbe.equals("@TAX_ID@")) {
                                output = posmas.getTaxId();
                            } else if (varialbe.equals("@TAX_RATE@")) {
                                output = posmas.getTaxRate() + "";
                            } else if (varialbe.equals("@CURR_ID@")) {
                                output = posmas.getCurrId() + "";
                            } else if (varialbe.equals("@CURR_RATE@")) {
                                if (format != null && !"".equals(format)) {
                                    output = String.format(format, posmas.getCurrRate());
                                } else {
                                    output = posmas.getCurrRate() + "";
                                }
                            } else if (varialbe.equals("@TOTAL_PTS@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, posmas.getTotalPts());
                                } else {
                                    output = posmas.getTotalPts() + "";
                                }
                            } else if (varialbe.equals("@CUM_PTS@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, posmas.getCumPts());
                                } else {
                                    output = posmas.getCumPts() + "";
                                }
                            } else if (varialbe.equals("@TOTAL_STK_QTY@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, posmas.getTotalStkQty());
                                } else {
                                    output = posmas.getTotalStkQty() + "";
                                }
                            } else if (varialbe.equals("@RECEIVABLE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, posmas.getReceivable());
                                } else {
                                    output = posmas.getReceivable() + "";
                                }
                            } else if (varialbe.equals("@TOTAL_NET@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, posmas.getTotalNet());
                                } else {
                                    output = posmas.getTotalNet() + "";
                                }
                            } else if (varialbe.equals("@TOTAL_TAX@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, posmas.getTotalTax());
                                } else {
                                    output = posmas.getTotalTax() + "";
                                }
                            } else if (varialbe.equals("@GRAND_TOTAL@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, posmas.getGrantTotal());
                                } else {
                                    output = posmas.getGrantTotal() + "";
                                }
                            } else if (varialbe.equals("@SHOP_TAX_REG_NO@")) {
                                // Read from the static shop row set in printTwInvoice; a null
                                // value prints as empty.
                                output = posShopMas.getTaxRegNo() == null ? "" : posShopMas.getTaxRegNo();
                            } else if (varialbe.equals("@ADDRESS1@")) {
                                output = posShopMas.getAddress1() == null ? "" : posShopMas.getAddress1();
                            } else if (varialbe.equals("@TAX_REF_NO@")) {
                                output = posmas.getTaxRefNo() == null ? "" : posmas.getTaxRefNo();
                            } else if ("@VIP_NAME@".equals(varialbe)) {
                                output = posmas.getName() == null ? "" : posmas.getName();
                            } else if ("@PHONE@".equals(varialbe)) {
                                output = posShopMas.getPhone() == null ? "" : posShopMas.getPhone();
                            } else if ("@LOC_NAME@".equals(varialbe)) {
                                // Location and organisation names are looked up by id for each
                                // occurrence.
                                output = EpbCommonQueryUtility.getLocName(posmas.getLocId());
                            } else if ("@ORG_NAME@".equals(varialbe)) {
                                output = EpbCommonQueryUtility.getOrgName(posmas.getOrgId());
                            } else if (varialbe.equals("@TAX_INV_NO@")) {
                                output = posmas.getTaxInvNo();
                            } else if ("@NV_TAX_INV_NO@".equals(varialbe)) {
                                // Puts a hyphen after the first two characters, e.g. "AB12345678"
                                // prints as "AB-12345678"; values of two or fewer characters, or
                                // null, are used unchanged.
                                output = posmas.getTaxInvNo() != null && posmas.getTaxInvNo().length() > 2 ? posmas.getTaxInvNo().substring(0, 2) + "-" + posmas.getTaxInvNo().substring(2, posmas.getTaxInvNo().length()) : posmas.getTaxInvNo();
                            } else if ("@REMARK@".equals(varialbe)) {
                                output = posmas.getRemark() == null ? "" : posmas.getRemark();
                            } else {
                                output = varialbe;
                            }

                            // The constants are added only when none are set, the value is
                            // non-empty, or the row has no variable; e.g. const1 "VIP:" with an
                            // empty VIP id yields nothing, so the label disappears with its value.
                            if ((const1 == null || "".equals(const1)) && (const2 == null || "".equals(const2)) || output != null && !"".equals(output) || varialbe == null || "".equals(varialbe)) {
                                output = const1 + output
                                        + const2;
                            } else {
                                output = "";
                            }

                            // Alignment pads or cuts the value to the row's length unless the row
                            // is a print command with no value, so command-only rows add no
                            // padding.
                            if (printCommand == null || "".equals(printCommand) || output != null && !"".equals(output)) {
                                output = EpbStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                            }
                            line = line + output;
                        }
                    }
                    // Each printed line ends with CRLF. A UTF-8 line writes its terminator
                    // separately in the default charset.
                    if (forceConvertToUtf8) {
                        ioprint.write(line.getBytes("UTF-8"));
                        ioprint.write("\r\n".getBytes());
                    } else if (appSettingEncoding != null && appSettingEncoding.length() != 0) {
                        ioprint.write((line + "\r\n").getBytes(appSettingEncoding));
                    } else {
                        ioprint.write((line + "\r\n").getBytes());
                    }
                }
            }

            // True even when every line had only excluded rows and printed empty.
            Boolean result = true;
            return result;
        } catch (Throwable ex) {
            // Any exception stops the section partway; lines already written stay on the port.
            LOG.error("error printReceiptHeadWithCOMPrinter", ex);
            Boolean result = false;
            return result;
        }
    }

    /**
     * Writes the E template lines once per sale line, so each sale line prints as many lines as
     * the template has line numbers. Unlike the header and payment writers, these rows are not
     * filtered by DESCRIPTION. Returns false for a blank model id, an empty template, or any
     * exception.
     */
    private static Boolean printReceiptSaleDtl(FileOutputStream ioprint, String printmodelid, Posmas posmas, List<Posline> poslineList, boolean isReprint, int action) {
        try {
            if (printmodelid == null || printmodelid.equals("")) {
                Boolean result = false;
                return result;
            }

            List<Object> list1 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'E' ORDER BY LINE_NO ", new Object[]{printmodelid});
            if (list1 == null || list1.isEmpty()) {
                Boolean result = false;
                return result;
            }

            for(int i = 0; i < poslineList.size(); ++i) {
                Posline posline = poslineList.get(i);

                for(int j = 0; j < list1.size(); ++j) {
                    PosPrintModelDtl dtl = (PosPrintModelDtl)list1.get(j);
                    // A null line number is queried as -1, which matches no row, so that template
                    // line prints as an empty line.
                    int lineNo = dtl.getLineNo() == null ? -1 : dtl.getLineNo();
                    List<Object> list2 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'E' AND LINE_NO = ? ORDER BY ORDER_NO", new Object[]{printmodelid, lineNo});
                    String line = "";
                    boolean canSplitLine = false;
                    List<String> outputList = new ArrayList();
                    // Running total of the row lengths on the line so far, passed on when a long
                    // value is wrapped. Every row needs a length, because a null length throws on
                    // unboxing and ends the section.
                    int fixedLength = 0;

                    for(int k = 0; k < list2.size(); ++k) {
                        PosPrintModelDtl posprintmodeldtl = (PosPrintModelDtl)list2.get(k);
                        String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                        String const1
                                = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                        String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                        String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();

                        int signIndex = varialbe.indexOf("\\");
                        if (signIndex != -1) {
                            varialbe = posmas.getTaxRefNo() != null && !"".equals(posmas.getTaxRefNo()) ? varialbe.substring(signIndex + 1, varialbe.length()) : varialbe.substring(0, signIndex);
                        }
                        
                        String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                        Integer lineLength = posprintmodeldtl.getLenth();
                        String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                        String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                        String fillBlankFlg
                                = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();
                        if (printCommand != null && !"".equals(printCommand)) {
                            if ("B".equals(appSettingComtype)) {
                                line = line + EpbStringParser.getSplitAsciiString(printCommand, " ");
                            } else {
                                line = line + EpbStringParser.getSplitString(printCommand);
                            }
                        }

                        canSplitLine = false;
                        String output = "";
                        fixedLength += lineLength;
                        // Placeholders take values from the current sale line; a few, such as
                        // @VIP_ID@ and @REMARK@, come from the master. Unknown text prints
                        // literally.
                        if (varialbe.equals("@LINE_NO@")) {
                            output = posline.getLineNo() + "";
                        } else if (varialbe.equals("@PLU_ID@")) {
                            output = posline.getPluId();
                        } else if (varialbe.equals("@STK_ID@")) {
                            output = posline.getStkId();
                        } else if (varialbe.equals("@STK_NAME@")) {
                            output = posline.getName();
                        } else if (varialbe.equals("@MODEL@")) {
                            output = posline.getModel();
                        } else if ("@MODEL+STK_NAME@".equals(varialbe)) {
                            // Prints the name, then a space, then the model.
                            output = posline.getName() + " " + posline.getModel();
                        } else if (varialbe.equals("@STK_QTY@")) {
                            if (format != null && !format.equals("")) {
                                // Quantity and money columns pass through
                                // getConvertedNumForReturnPrint, so returns and refunds can print
                                // them negated.
                                output = String.format(format, getConvertedNumForReturnPrint(isReprint, posmas.getTransType() + "", posline.getStkQty(), action));
                            } else {
                                output = getConvertedNumForReturnPrint(isReprint, posmas.getTransType() + "", posline.getStkQty(), action) + "";
                            }
                        } else if (varialbe.equals("@UOM_ID@")) {
                            output = posline.getUomId();
                        } else if (varialbe.equals("@LIST_PRICE@")) {
                            if (format != null && !"".equals(format)) {
                                output = String.format(format, posline.getListPrice());
                            } else {
                                output = posline.getListPrice() + "";
                            }
                        } else if (varialbe.equals("@DISC_CHR@")) {
                            output = posline.getDiscChr();
                        } else if (varialbe.equals("@DISC_NUM@")) {
                            if (format != null && !"".equals(format)) {
                                output = String.format(format, posline.getDiscNum());
                            } else {
                                output = posline.getDiscNum() + "";
                            }
                        } else if (varialbe.equals("@DISC_TYPE@")) {
                            output = posline.getDiscType() + "";
                        } else if (varialbe.equals("@NET_PRICE@")) {
                            if (format != null && !"".equals(format)) {
                                output = String.format(format, posline.getNetPrice());
                            } else {
                                output = posline.getNetPrice() + "";
                            }
                        } else if (varialbe.equals("@NET_PRICE2@")) {
                            boolean taxRefFlg = posmas.getTaxRefNo() != null && posmas.getTaxRefNo().length() != 0;
                            // Unit price is line net plus tax, or net alone when there is a tax
                            // ref no, divided by quantity at 6 decimals half-up and then
                            // home-rounded. E.g. net 100, tax 5, qty 3 gives 35 without a tax ref
                            // no and 33.333333 before rounding with one. Zero quantity gives 0
                            // instead of dividing.
                            BigDecimal netPrice = Calculator.getHomeRoundedValue(posmas.getOrgId(), (posline.getStkQty().compareTo(ZERO) == 0) ? ZERO : (taxRefFlg ? posline.getLineTotalNet() : posline.getLineTotalNet().add(posline.getLineTax())).divide(posline.getStkQty(), 6, BigDecimal.ROUND_HALF_UP));
                            if (format != null && !"".equals(format)) {
                                output = String.format(format, netPrice);
                            } else {
                                output = netPrice + "";
                            }
                        } else if (varialbe.equals("@UNTAXED_PRICE@")) {
                            // Net-only unit price; zero quantity prints 0 without home rounding.
                            BigDecimal netPrice = (posline.getStkQty().compareTo(ZERO) == 0) ? ZERO : Calculator.getHomeRoundedValue(posmas.getOrgId(), posline.getLineTotalNet().divide(posline.getStkQty(), 6, BigDecimal.ROUND_HALF_UP));
                            if (format != null && !"".equals(format)) {
                                output = String.format(format, netPrice);
                            } else {
                                output = netPrice + "";
                            }
                        } else if (varialbe.equals("@UNIT_DISCOUNT@")) {
                            if (format != null && !"".equals(format)) {
                                // List price minus net price, printed without sign conversion.
                                output = String.format(format, posline.getListPrice().subtract(posline.getNetPrice()));
                            } else {
                                output = posline.getListPrice().subtract(posline.getNetPrice()) + "";
                            }
                        } else if (varialbe.equals("@BATCH_ID1@")) {
                            output = posline.getBatchId1();
                        } else if (varialbe.equals("@BATCH_ID2@")) {
                            output = posline.getBatchId2();
                        } else if (varialbe.equals("@BATCH_ID3@")) {
                            output = posline.getBatchId3();
                        } else if (varialbe.equals("@BATCH_ID4@")) {
                            output = posline.getBatchId4();
                        } else if (varialbe.equals("@SRN_ID@")) {
                            output = posline.getSrnId();
                        } else if (varialbe.equals("@MC_ID@")) {
                            output = posline.getMcId();
                        } else if (varialbe.equals("@SUB_MC_ID@")) {
                            output = posline.getSubMcId();
                        } else if (varialbe.equals("@SUB_MC_REMARK@")) {
                            output = posline.getSubMcRemark();
                        } else if (varialbe.equals("@VIP_ID@")) {
                            output = posmas.getVipId();
                        } else if (varialbe.equals("@VIP_DISCOUNT@")) {
                            output = posline.getVipDisc() + "";
                        } else if (varialbe.equals("@LINE_TOTAL@")) {
                            if (format != null && !"".equals(format)) {
                                output = String.format(format, getConvertedNumForReturnPrint(isReprint, posmas.getTransType() + "", posline.getLineTotal(), action));
                            } else {
                                output = getConvertedNumForReturnPrint(isReprint, posmas.getTransType() + "", posline.getLineTotal(), action) + "";
                            }
                        } else if (varialbe.equals("@LINE_TOTAL_AFTDISC@")) {
                            if (format != null && !"".equals(format)) {
                                output = String.format(format, getConvertedNumForReturnPrint(isReprint, posmas.getTransType() + "", posline.getLineTotalAftdisc(), action));
                            } else {
                                output = getConvertedNumForReturnPrint(isReprint, posmas.getTransType() + "", posline.getLineTotalAftdisc(), action) + "";
                            }
                        } else if (varialbe.equals("@LINE_TAX@")) {
                            if (format != null && !"".equals(format)) {
                                output = String.format(format, getConvertedNumForReturnPrint(isReprint, posmas.getTransType() + "", posline.getLineTax(), action));
                            } else {
                                output = getConvertedNumForReturnPrint(isReprint, posmas.getTransType() + "", posline.getLineTax(), action) + "";
                            }
                        } else if (varialbe.equals("@LINE_TOTAL_NET@")) {
                            if (format != null && !"".equals(format)) {
                                output = String.format(format, getConvertedNumForReturnPrint(isReprint, posmas.getTransType() + "", posline.getLineTotalNet(), action));
                            } else {
                                output = getConvertedNumForReturnPrint(isReprint, posmas.getTransType() + "", posline.getLineTotalNet(), action) + "";
                            }
                        } else if (varialbe.equals("@LINE_GRAND_TOTAL@")) {
                            if (format != null && !"".equals(format)) {
                                // Net plus tax of the line, sign-converted like the other line
                                // totals.
                                output = String.format(format, getConvertedNumForReturnPrint(isReprint, posmas.getTransType() + "", posline.getLineTotalNet().add(posline.getLineTax()), action));
                            } else {
                                output = getConvertedNumForReturnPrint(isReprint, posmas.getTransType() + "", posline.getLineTotalNet().add(posline.getLineTax()), action) + "";
                            }
                        } else if (varialbe.equals("@LINE_TOTAL_DISC@")) {
                            // Line total minus the after-discount total; e.g. 120 and 100 give 20.
                            // A zero discount prints an empty value, which also drops any
                            // constants around it.
                            BigDecimal lineTotalDisc = posline.getLineTotal().subtract(posline.getLineTotalAftdisc());
                            if (format != null && !"".equals(format)) {
                                output = lineTotalDisc.compareTo(BigDecimal.ZERO) == 0 ? "" : String.format(format, lineTotalDisc);
                            } else {
                                output = lineTotalDisc.compareTo(BigDecimal.ZERO) == 0 ? "" : lineTotalDisc + "";
                            }
                        } else if (varialbe.equals("@DEPOSIT@")) {
                            if (format != null && !"".equals(format)) {
                                output = String.format(format, posline.getDeposit());
                            } else {
                                output = posline.getDeposit() + "";
                            }
                        } else if (varialbe.equals("@REMARK@")) {
                            output = posmas.getRemark() == null ? "" : posmas.getRemark();
                        } else if (varialbe.equals("@REF1@")) {
                            output = posline.getRef1();
                        } else if (varialbe.equals("@REF2@")) {
                            output = posline.getRef2();
                        } else if (varialbe.equals("@REF3@")) {
                            output = posline.getRef3();
                        } else if (varialbe.equals("@REF4@")) {
                            output = posline.getRef4();
                        } else if (varialbe.equals("@REF5@")) {
                            output = posline.getRef5();
                        } else if (varialbe.equals("@REF6@")) {
                            output = posline.getRef6();
                        } else if (varialbe.equals("@REF7@")) {
                            output = posline.getRef7();
                        } else if (varialbe.equals("@REF8@")) {
                            output = posline.getRef8();
                        } else if (varialbe.equals("@LINE_REMARK@")) {
                            output = posline.getRemark();
                        } else {
                            output = varialbe;
                        }

                        // Same constant rule as in the header: constants print only when none are
                        // set, the value is non-empty, or the variable is empty.
                        if ((const1 == null || const1.equals("")) && (const2 == null || const2.equals("")) || output != null && !output.equals("") || varialbe.equals("")) {
                            output = const1 + output
                                    + const2;
                        } else {
                            output = "";
                        }

                        if (printCommand == null || printCommand.equals("") || output != null && !output.equals("")) {
                            if (canSplitLine && output.length() > lineLength) {
                                String stkNameVariale = output;
                                output = EpbStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                                outputList = EpbStringParser.getOutputList(stkNameVariale, align, lineLength, breakFlg, fixedLength, 3);
                            } else {
                                output = EpbStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                            }
                        }

                        line = line + output;
                    }

                    // The line is written with the configured encoding, or the default charset
                    // when none is set.
                    if (appSettingEncoding != null && appSettingEncoding.length() != 0) {
                        ioprint.write((line + "\r\n").getBytes(appSettingEncoding));
                    } else {
                        ioprint.write((line + "\r\n").getBytes());
                    }

                    // Extra wrapped lines print right after their line and the list is cleared for
                    // the next template line.
                    if (outputList != null && !outputList.isEmpty()) {
                        for (String op : outputList) {
                            if (appSettingEncoding != null && appSettingEncoding.length() != 0) {
                                ioprint.write((op + "\r\n").getBytes(appSettingEncoding));
                            } else {
                                ioprint.write((op + "\r\n").getBytes());
                            }
                        }

                        outputList.clear();
                    }
                }
            }

            Boolean result = true;
            return result;
        } catch (Throwable ex) {
            LOG.error("error printReceiptSaleDtlPage", ex);
            Boolean result = false;
            return result;
        }
    }

    /**
     * Writes the L template lines once per payment, with the payment method loaded once per
     * payment. Returns false for a null stream, a blank model id, a template with no lines, or any
     * exception.
     */
    private static Boolean printReceiptPay(FileOutputStream ioprint, String printmodelid, Posmas posmas, List<Pospay> pospayList, boolean isReprint, int action) {
        try {
            if (ioprint == null) {
                Boolean result = false;
                return result;
            }

            if (printmodelid == null || "".equals(printmodelid)) {
                Boolean result = false;
                return result;
            }

            // Template line numbers are filtered by the same tax ref no rule as the header
            // section.
            List<Object> list1 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L' " + (posmas.getTaxRefNo() != null && !"".equals(posmas.getTaxRefNo()) ? " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')" : " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')") + " ORDER BY LINE_NO ", new Object[]{printmodelid});
            if (list1 == null || list1.isEmpty()) {
                Boolean result = false;
                return result;
            }

            for(int i = 0; i < pospayList.size(); ++i) {
                Pospay pospay = (Pospay)pospayList.get(i);
                PosPayMethod posPayMethod = CommonUtility.getPosPayMethod(posmas.getOrgId(), pospay.getPmId());

                for(int j = 0; j < list1.size(); ++j) {
                    // A null entry gives -1, and that line is skipped.
                    int lineNo = (PosPrintModelDtl)list1.get(j) == null ? -1 : ((PosPrintModelDtl)list1.get(j)).getLineNo();
                    if (lineNo != -1) {
                        // Rows are read in ORDER_NO order and concatenated into one printed line
                        // per template line number.
                        List<Object> list2 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L' AND LINE_NO = ? " + (posmas.getTaxRefNo() != null && !"".equals(posmas.getTaxRefNo()) ? " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')" : " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')") + " ORDER BY ORDER_NO", new Object[]{printmodelid, lineNo});
                        String line = "";
                        boolean skipPrintLine = false;

                        for(int k = 0; k < list2.size(); ++k) {
                            skipPrintLine = false;
                            PosPrintModelDtl posprintmodeldtl = (PosPrintModelDtl)list2.get(k);
                            String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                            String const1
                                    = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                            String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                            String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();

                            int signIndex = varialbe.indexOf("\\");
                            if (signIndex != -1) {
                                varialbe = posmas.getTaxRefNo() != null && !"".equals(posmas.getTaxRefNo()) ? varialbe.substring(signIndex + 1, varialbe.length()) : varialbe.substring(0, signIndex);
                            }
                            
                            // skip items whose description condition does not match the tax ref no / REF3
                            String description = posprintmodeldtl.getDescription() == null ? "" : posprintmodeldtl.getDescription();
                            // Besides the tax ref no rule, REF3 conditions are checked per
                            // payment: a row described NVLH(REF3) is dropped when the payment's
                            // REF3 is empty, and one described VALH(REF3) is dropped when it is
                            // present.
                            if ((posmas.getTaxRefNo() != null && !"".equals(posmas.getTaxRefNo()) ? "VALH(TAX_REF_NO)".equals(description) : "NVLH(TAX_REF_NO)".equals(description)) || "NVLH(REF3)".equals(description) && (pospay.getRef3() == null || pospay.getRef3().length() == 0) || "VALH(REF3)".equals(description) && (pospay.getRef3() != null && pospay.getRef3().length() != 0)) {
                                continue;
                            }

                            String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                            Integer lineLength = posprintmodeldtl.getLenth();
                            String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                            String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                            String fillBlankFlg
                                    = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();
                            if (printCommand != null && !"".equals(printCommand)) {
                                if ("B".equals(appSettingComtype)) {
                                    line = line + EpbStringParser.getSplitAsciiString(printCommand, " ");
                                } else {
                                    line = line + EpbStringParser.getSplitString(printCommand);
                                }
                            }

                            String output = "";
                            if (varialbe.equals("@LINE_NO@")) {
                                output = pospay.getLineNo() + "";
                            } else if (varialbe.equals("@PM_ID@")) {
                                output = pospay.getPmId() + "";
                            } else if (varialbe.equals("@PM_NAME@")) {
                                output = pospay.getName();
                            } else if (varialbe.equals("@SUB_PM_ID@")) {
                                output = pospay.getSubPmId() + "";
                            } else if (varialbe.equals("@PAY_CURR_ID@")) {
                                output = pospay.getPayCurrId();
                            } else if (varialbe.equals("@PAY_CURR_RATE@")) {
                                if (format != null && !"".equals(format)) {
                                    output = String.format(format, pospay.getPayCurrRate());
                                } else {
                                    output = pospay.getPayCurrRate() + "";
                                }
                            } else if (varialbe.equals("@PAY_CURR_MONEY@")) {
                                if (format != null && !format.equals("")) {
                                    // Currency money, pay money, receive and change are
                                    // sign-converted for returns and refunds.
                                    output = String.format(format, getConvertedNumForReturnPrint(isReprint, posmas.getTransType() + "", pospay.getPayCurrMoney(), action));
                                } else {
                                    output = getConvertedNumForReturnPrint(isReprint, posmas.getTransType() + "", pospay.getPayCurrMoney(), action) + "";
                                }
                            } else if (varialbe.equals("@PAY_MONEY@")) {
                                if (format != null && !format.equals("")) {
                                    // Prints receive minus change; e.g. receive 200 and change 15
                                    // print 185, or -185 when the action negates amounts.
                                    output = String.format(format, getConvertedNumForReturnPrint(isReprint, posmas.getTransType() + "", pospay.getPayReceive().subtract(pospay.getPayChange()), action));
                                } else {
                                    output = getConvertedNumForReturnPrint(isReprint, posmas.getTransType() + "", pospay.getPayReceive().subtract(pospay.getPayChange()), action) + "";
                                }
                            } else if (varialbe.equals("@PAY_RECEIVE@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, getConvertedNumForReturnPrint(isReprint, posmas.getTransType() + "", pospay.getPayReceive(), action));
                                } else {
                                    output = getConvertedNumForReturnPrint(isReprint, posmas.getTransType() + "", pospay.getPayReceive(), action) + "";
                                }
                            } else if (varialbe.equals("@PAY_CHANGE@")) {
                                // For pay methods whose change flag is N the whole change row is
                                // dropped, including its print command and constants; the rest of
                                // the line still prints.
                                if (posPayMethod != null && Character.valueOf('N').equals(posPayMethod.getChangeFlg())) {
                                    continue;
                                }

                                if (format != null && !format.equals("")) {
                                    output = String.format(format, getConvertedNumForReturnPrint(isReprint, posmas.getTransType() + "", pospay.getPayChange(), action));
                                } else {
                                    output = getConvertedNumForReturnPrint(isReprint, posmas.getTransType() + "", pospay.getPayChange(), action) + "";
                                }
                            } else if (varialbe.equals("@PAY_REF@")) {
                                // How the payment reference is shown depends on the pay method and
                                // is handled by CommonUtility.
                                output = CommonUtility.getPrintPayRef(posPayMethod, pospay.getPayRef());
                            } else if (varialbe.equals("@PAY_REF2@")) {
                                output = CommonUtility.getPrintPayRef2(posPayMethod, pospay.getPayRef());
                            } else if (varialbe.equals("@REMARK@")) {
                                output = posmas.getRemark() == null ? "" : posmas.getRemark();
                            } else if (varialbe.equals("@REF1@")) {
                                output = pospay.getRef1() == null ? "" : pospay.getRef1();
                            } else if (varialbe.equals("@REF2@")) {
                                output = pospay.getRef2() == null ? "" : pospay.getRef2();
                            } else if (varialbe.equals("@REF3@")) {
                                output = pospay.getRef3() == null ? "" : pospay.getRef3();
                            } else if (varialbe.equals("@REF4@")) {
                                output = pospay.getRef4() == null ? "" : pospay.getRef4();
                            } else if (varialbe.equals("@SA_PAY_RECEIVE@")) {
                                // REF4 must hold a number; e.g. receive 500 with REF4 "120" prints
                                // 380. A non-numeric REF4 throws and ends the section, and a blank
                                // REF4 prints the full receive. This value is not sign-converted.
                                if (pospay.getPayReceive() != null && pospay.getRef4() != null && pospay.getRef4().trim().length() != 0) {
                                    BigDecimal saPayReceive = pospay.getPayReceive().subtract(new BigDecimal(pospay.getRef4()));
                                    if (format != null && !"".equals(format)) {
                                        output = String.format(format, saPayReceive);
                                    } else {
                                        output = saPayReceive + "";
                                    }
                                } else {
                                    if (format != null && !"".equals(format)) {
                                        output = String.format(format, pospay.getPayReceive());
                                    } else {
                                        output = pospay.getPayReceive() + "";
                                    }
                                }
                            } else {
                                // Unknown variable text prints literally, as in the other
                                // sections.
                                output = varialbe;
                            }

                            // Same constant rule as in the other sections: constants print only
                            // when none are set, the value is non-empty, or the variable is empty.
                            if ((const1 == null || "".equals(const1)) && (const2 == null || "".equals(const2)) || output != null && !"".equals(output) || varialbe == null || "".equals(varialbe)) {
                                output = const1 + output
                                        + const2;
                            } else {
                                output = "";
                            }

                            if (printCommand == null || "".equals(printCommand) || output != null && !"".equals(output)) {
                                output = EpbStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                            }

                            line = line + output;
                        }

                        if (!skipPrintLine) {
                            // The payment line is written with the configured encoding, or the
                            // default charset when none is set.
                            if (appSettingEncoding != null && appSettingEncoding.length() != 0) {
                                ioprint.write((line + "\r\n").getBytes(appSettingEncoding));
                            } else {
                                ioprint.write((line + "\r\n").getBytes());
                            }
                        }
                    }
                }
            }

            Boolean result = true;
            return result;
        } catch (Throwable ex) {
            LOG.error("error printReceiptPayWithCOMPrinter", ex);
            Boolean result = false;
            return result;
        }
    }

    /**
     * With ACTION_NONE, trans types E and J print negated on the first print and unchanged on a
     * reprint, and other types print unchanged. With any other action the reprint flag is ignored:
     * RETURN_DEPOSIT and RETURN_COLLECTION keep the stored sign, and RETURN_SALES and
     * REFUND_DEPOSIT negate it. E.g. 50 under RETURN_SALES prints -50. Null always stays null.
     */
    private static BigDecimal getConvertedNumForReturnPrint(boolean isReprint, String transType, BigDecimal oriNumber, int action) {
        if (action == ACTION_NONE) {
            // transType is the master's trans type character turned into a String, so only the
            // exact single letters E and J match.
            if (!"E".equals(transType) && !"J".equals(transType)) {
                return oriNumber;
            } else {
                return oriNumber != null && !isReprint ? MINUS_ONE.multiply(oriNumber) : oriNumber;
            }
        } else {
            if (oriNumber == null) {
                return oriNumber;
            } else {
                // Any action other than the two kept-sign ones negates, so a new action code would
                // print negated unless added here.
                return RETURN_DEPOSIT != action && RETURN_COLLECTION != action ? oriNumber.multiply(new BigDecimal(-1)) : oriNumber;
            }
        }
    }

    /**
     * True only when the stock row for the id, in the given org or with a blank org, has RAE_FLG
     * 'Y'. A null or empty stock id, or no matching row, gives false.
     */
    private static boolean boolRaeStk(String orgId, String stkId) {
        if (stkId == null || stkId.length() == 0) {
            return false;
        }
        List<Object> entities = LocalPersistence.getResultList(Stkmas.class, "SELECT RAE_FLG FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", new Object[]{stkId, orgId});
        // Only the first row returned is checked.
        return entities == null || entities.isEmpty() ? false : Character.valueOf('Y').equals(((Stkmas) entities.get(0)).getRaeFlg());
    }

    /**
     * Returns the IO model's print port, or an empty string when the IO model is missing or its id
     * matches more than one row; the caller skips empty and null ports.
     */
    private static String getPirntPort(String ioModel) {
        List<Object> list = LocalPersistence.getResultList(PosIoModel.class, "SELECT * FROM POS_IO_MODEL WHERE IOMODEL_ID = ?", new Object[]{ioModel});
        if (list.isEmpty()) {
            return "";
        } else {
            return list.size() > 1 ? "" : ((PosIoModel) list.get(0)).getPrintPort();
        }
    }

    /**
     * Used to decide whether RAE lines print: the prefixed model must have a POS_PRINT_MODEL row.
     */
    private static boolean existsPrintmodel(String printModelId) {
        List<Object> list = LocalPersistence.getResultList(PosPrintModel.class, "SELECT * FROM POS_PRINT_MODEL WHERE PRINTMODEL_ID = ? ", new Object[]{printModelId});
        return !(list == null || list.isEmpty());
    }

    /**
     * Returns an empty string for a blank employee id or an unknown employee; otherwise the
     * employee's name as stored.
     */
    private static String getEmpName(String orgId, String empId) {
        if (empId == null || "".equals(empId)) {
            return "";
        }
        EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP_ALL WHERE ORG_ID = ? AND EMP_ID = ?",
                                                                                        Arrays.asList(new Object[]{orgId, empId}));
        if (epEmp == null) {
            return "";
        }
        return epEmp.getName();
    }

}
