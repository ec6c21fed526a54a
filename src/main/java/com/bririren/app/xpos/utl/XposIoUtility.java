/*
 * Prints receipts for the current POS transaction, which is held in the shared
 * XposGlobal.xposlogic state. Template rows come from POS_PRINT_MODEL_DTL, and each finished line
 * goes either to a port opened as a file or to a network printer socket. printReceiptType picks a
 * print model for each of up to four configured printers by transaction kind and reprint flag.
 * printReceipt then loads that model's settings into xposStructPrint through initPrintPara and
 * runs the head, detail, payment and footer writers in a fixed order for each copy. Each writer
 * finds the distinct template line numbers for its section type and fetches each line's columns by
 * order number, resolves their @...@ variables, applies constants, alignment and QR, image or
 * barcode commands, and ends every text line with CR LF. Other paths print discount vouchers and
 * stored-value records, open the cash drawer and print a prepaid card slip, and printLog stores
 * one log row per completed receipt.
 */
package com.bririren.app.xpos.utl;

import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosPrintLog;
import com.bririren.pst.entity.PosPrintModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.bririren.pst.entity.PosDiscVoucher;
import com.solrolin.epbett.util.IOStringParser;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;
import com.bririren.epbescpos.Epbescpos;
import com.bririren.epbescpos.QRCodeException;
import com.bririren.pst.entity.PosPrintModelDtl;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.maths.Calculator;
import java.math.RoundingMode;
import com.bririren.pst.entity.Posline;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;

/**
 * All printing methods read and write the same global objects: xposSetting for ports and flags,
 * xposmas for the document head, xposline and xpospay for the row being printed, and
 * xposStructPrint for the loaded model settings. None of this is synchronized except the voucher
 * and stored-value entry points, so callers must not print two documents at the same time. Static
 * methods create throwaway instances to reach the instance helpers and the resource bundle.
 */
public class XposIoUtility {

    /**
     * These six values match the literals that printReceiptType compares printModelType against.
     * That method compares the literal strings and does not use these constants, so changing a
     * value here would not change which branch a caller reaches.
     */
    public static final String SALES_REPORT = "SALE";
    public static final String DEPOSIT_REPORT = "DEPOSIT";
    public static final String COLLECTION_REPORT = "COLLECTION";
    public static final String REFUND_REPORT = "REFUND";
    public static final String RETURN_REPORT = "RETURN";
    public static final String HOLD_REPORT = "HOLD";

    private static final Log LOG = LogFactory.getLog(XposIoUtility.class);

    private static final String YES = "Y";
    private static final String NO = "N";
    private static final String EMPTY = "";
    private static final String SPACE = " ";
    private static final String COMMAND_QR = "qr";
    private static final String COMMAND_QR115200 = "qr115200";
    private static final String COMMA = ",";
    private static final String COMMAND_IMAGE = "pi";
    private static final String COMMAND_IMAGE115200 = "pi115200";
    private static final String COMMAND_BARCODE128 = "b128";
    private static final String COMMAND_BARCODE128_115200 = "b128_115200";
    private static final String COMMAND_BARCODEF128 = "bf128";
    private static final String COMMAND_BARCODEF128_115200 = "bf128_115200";
    private static final String COMMAND_HIDE_IF_NUMBER_IS_ZERO = "hnz";
    private static final String COMMAND_HIDE_IF_STRING_IS_EMPTY = "hse";

    /**
     * Writes one PosPrintLog row for a printed document on a fresh ad-hoc connection. The steps
     * are: build the bean, pass its key to PosUploadDataToServer.uploadPosPrintLog, merge the bean
     * locally, then commit, all inside one transaction. Every failure is caught and logged, so a
     * logging problem never makes a print call fail.
     */
    public static void printLog(String orgId, String locId, String userId, String docId, Date docDate, String shopId, String shopName, String posNo, int masNo) {
        try {
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                // When no ad-hoc connection can be obtained, the method returns quietly and writes
                // no log message, so no log row exists for that print.
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return;
                }

                // Auto-commit is turned off so that the upload step and the local merge succeed or
                // roll back together. Without it, a failed merge would leave the upload's own
                // changes on this connection already committed.
                adHocConnection.setAutoCommit(false);

                List<Object> entitiesToMerge = new ArrayList<>();

                List<BigDecimal> prepareUploadRecKeyList = new ArrayList<>();

                //// add entity beans

                //////// PosPrintLog
                PosPrintLog posPrintLog = new PosPrintLog();

                // The record key is the current time in milliseconds, negated; for example, a
                // clock value of 1234567 gives -1234567. Two logs created in the same millisecond
                // receive the same key.
                BigDecimal initKey = new BigDecimal(System.currentTimeMillis() * -1);

                posPrintLog.setRecKey(initKey);
                posPrintLog.setOrgId(orgId);
                posPrintLog.setLocId(locId);
                posPrintLog.setDocId(docId);
                posPrintLog.setDocDate(docDate);
                posPrintLog.setShopId(shopId);
                posPrintLog.setShopName(shopName);
                // A null or empty posNo falls back to the terminal's configured posNo, so a caller
                // can pass an empty value and still get a complete row.
                posPrintLog.setPosNo((posNo == null || "".equals(posNo)) ? XposGlobal.xposlogic.xposSetting.posNo : posNo);
                // masNo arrives as an int and is stored as a BigDecimal with the same integral
                // value.
                posPrintLog.setMasNo(new BigDecimal(masNo));
                posPrintLog.setCreateDate(new Date());
                posPrintLog.setCreateUserId(userId);

                entitiesToMerge.add(posPrintLog);
                // The same key goes into the upload list so that uploadPosPrintLog can identify
                // the row by its key. The bean list and the key list each hold exactly one entry
                // here.
                prepareUploadRecKeyList.add(initKey);

                // The upload runs before the local merge and on the same connection. When it
                // returns false, everything is rolled back and the merge never happens, so no
                // local row is kept for a log that failed to upload.
                boolean done = PosUploadDataToServer.uploadPosPrintLog(adHocConnection, prepareUploadRecKeyList);
                if (done == false) {
                    adHocConnection.rollback();
                    return;
                }

                // The merge is keyed by recKey. The transaction is committed only when the merge
                // reports success; otherwise it is rolled back, leaving no partial row.
                if (EpbApplicationUtility.mergeEntityBeanWithRecKey(entitiesToMerge, adHocConnection)) {
                    adHocConnection.commit();
                } else {
                    adHocConnection.rollback();
                }

            } catch (Throwable ex1) {
                // Any failure inside the transaction, including one thrown by the upload or merge
                // helpers, undoes the work. If rollback itself throws, the outer catch logs that
                // failure at error level.
                if (adHocConnection != null) {
                    adHocConnection.rollback();
                }
                // The inner failure is logged only at debug level, so a failed print log can go
                // unnoticed under normal log settings.
                LOG.debug("Create Print log failed!", ex1);
            } finally {
                // release is an instance method, so a throwaway instance is created to call it.
                // preparedStatement is never assigned in this method and stays null, so its
                // release does nothing because the instanceof checks fail; the connection is
                // always closed here.
                new XposIoUtility().release(preparedStatement);
                new XposIoUtility().release(adHocConnection);
            }
        } catch (Throwable ex) {
            // The outer catch covers exceptions from rollback or release, so printLog never throws
            // to its caller.
            LOG.error("Create Print log failed!", ex);
        }
    }

    /**
     * These are the CR and LF bytes in the platform default charset. Every writer below appends
     * them after each text line it prints, including empty lines in most writers.
     */
    private static final byte[] CTL_LF = "\r\n".getBytes();
    /**
     * This two-byte sequence is written after each copy of the prepaid card slip, following the
     * blank feed lines.
     */
    private static final byte[] CUT_PAPER = {0x1b, 'i'};
    private static final String POSMAS = "POSMAS";
    private static final String POSLINE = "POSLINE";
    private static final String POSPAY = "POSPAY";
    private static final String UTF8 = "utf-8";

    /**
     * The "xpos" bundle is loaded for each instance using the application's bundle control. It
     * supplies the localized labels for reprinted receipts and hold-document line marks. Each `new
     * XposIoUtility()` loads it again, and getString throws MissingResourceException when a key is
     * absent.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getAppBundleControl());

    /**
     * Chooses the print model for the current transaction type and loads its settings into
     * xposStructPrint. It returns false when printing is disabled or the type is not one of the
     * five known codes. It returns true when no model is configured for the type, because there is
     * nothing to load in that case, and otherwise returns the result of the static overload.
     */
    public Boolean initPrintPara() {
        // isPrint must be exactly "Y"; null or any other value disables printing and makes the
        // method return false.
        if (XposGlobal.xposlogic.xposSetting.isPrint == null || !YES.equals(XposGlobal.xposlogic.xposSetting.isPrint)) {
            LOG.debug("You must enable print function first!");
            return false;
        }
        
        // The transType codes map as follows: A is sales, E is sales return, G is deposit, H is
        // collection and J is refund. Each branch reads the single-printer model id for that kind.
        if (XposGlobal.xposlogic.xposmas.transType != null && "A".equals(XposGlobal.xposlogic.xposmas.transType)) {// Sales        
            // A blank or whitespace-only model id counts as "not configured". The method returns
            // true without touching xposStructPrint, so settings from an earlier model stay in
            // place.
            if (XposGlobal.xposlogic.xposSetting.printmodelIdSale == null || XposGlobal.xposlogic.xposSetting.printmodelIdSale.trim().length() == 0) {
                return true;
            } else {
                return initPrintPara(XposGlobal.xposlogic.xposSetting.printmodelIdSale);
            }
        } // Sales Return
        else if (XposGlobal.xposlogic.xposmas.transType != null && "E".equals(XposGlobal.xposlogic.xposmas.transType)) {
            if (XposGlobal.xposlogic.xposSetting.printmodelIdReturn == null || XposGlobal.xposlogic.xposSetting.printmodelIdReturn.trim().length() == 0) {
                return true;
            } else {
                return initPrintPara(XposGlobal.xposlogic.xposSetting.printmodelIdReturn);
            }
        } // Deposit
        else if (XposGlobal.xposlogic.xposmas.transType != null && "G".equals(XposGlobal.xposlogic.xposmas.transType)) {
            if (XposGlobal.xposlogic.xposSetting.printmodelIdDeposit == null || XposGlobal.xposlogic.xposSetting.printmodelIdDeposit.trim().length() == 0) {
                return true;
            } else {
                return initPrintPara(XposGlobal.xposlogic.xposSetting.printmodelIdDeposit);
            }
        } // Collection
        else if (XposGlobal.xposlogic.xposmas.transType != null && "H".equals(XposGlobal.xposlogic.xposmas.transType)) {
            if (XposGlobal.xposlogic.xposSetting.printmodelIdCollection == null || XposGlobal.xposlogic.xposSetting.printmodelIdCollection.trim().length() == 0) {
                return true;
            } else {
                return initPrintPara(XposGlobal.xposlogic.xposSetting.printmodelIdCollection);
            }
        } // Refund
        else if (XposGlobal.xposlogic.xposmas.transType != null && "J".equals(XposGlobal.xposlogic.xposmas.transType)) {
            if (XposGlobal.xposlogic.xposSetting.printmodelIdRefund == null || XposGlobal.xposlogic.xposSetting.printmodelIdRefund.trim().length() == 0) {
                return true;
            } else {
                return initPrintPara(XposGlobal.xposlogic.xposSetting.printmodelIdRefund);
            }
        } else {
            // A null transType or any code other than A, E, G, H or J ends here with false, and no
            // print settings are loaded.
            return false;
        }

    }

    /**
     * Loads one print model by id and copies its copy count, three head flags and page-break
     * command into the shared xposStructPrint. It returns false when the model is missing or the
     * query throws, and true otherwise, including when the copy step fell back to defaults.
     */
    private static Boolean initPrintPara(String printModelId) {
        try {
            // Only the first matching row is used; a duplicate PRINTMODEL_ID would be ignored
            // silently.
            List<Object> list = LocalPersistence.getResultList(PosPrintModel.class, "SELECT * FROM POS_PRINT_MODEL WHERE PRINTMODEL_ID = ? ", new Object[]{printModelId});
            PosPrintModel posprintmodel = null;

            if (list != null && !list.isEmpty()) {
                posprintmodel = (PosPrintModel) list.get(0);
            }

            // When the model is not found, xposStructPrint is left unchanged, so any values from a
            // previous model remain in effect.
            if (posprintmodel == null) {
                return false;
            }

            try {
                // A null break command becomes the empty string, which the start methods treat as
                // "send no page break". The three head flags are copied as their string form.
                XposGlobal.xposlogic.xposStructPrint.printTimes = posprintmodel.getPrintTimes() == null ? null : posprintmodel.getPrintTimes().intValue();
                XposGlobal.xposlogic.xposStructPrint.headHeadFlg = posprintmodel.getHeadHeadFlg() == null ? null : posprintmodel.getHeadHeadFlg().toString();
                XposGlobal.xposlogic.xposStructPrint.headMiddleFlg = posprintmodel.getHeadMiddleFlg() == null ? null : posprintmodel.getHeadMiddleFlg().toString();
                XposGlobal.xposlogic.xposStructPrint.headEndFlg = posprintmodel.getHeadEndFlg() == null ? null : posprintmodel.getHeadEndFlg().toString();
                XposGlobal.xposlogic.xposStructPrint.breakCmd = posprintmodel.getPageBreakCmd() == null ? "" : posprintmodel.getPageBreakCmd();
            } catch (Exception ex1) {
                // Any exception while copying the five fields resets all of them to defaults: one
                // copy, all head flags "N", and no page-break command. The method still returns
                // true in this case.
                XposGlobal.xposlogic.xposStructPrint.printTimes = 1;
                XposGlobal.xposlogic.xposStructPrint.headHeadFlg = "N";
                XposGlobal.xposlogic.xposStructPrint.headMiddleFlg = "N";
                XposGlobal.xposlogic.xposStructPrint.headEndFlg = "N";
                XposGlobal.xposlogic.xposStructPrint.breakCmd = "";
            }

        } catch (Throwable ex) {
            // A query failure is logged and reported as false, and xposStructPrint is not
            // modified.
            LOG.error("Intial print parameter failed!", ex);
            return false;
        }
        return true;
    }

    /**
     * Reprints a stored document from outside the normal sale flow. It initializes the business
     * utility for the given organization and location, then asks it to reprint docId at that
     * location; shopId and posNo are not passed on.
     */
    public static void outsideReprintReceiptType(String orgId, String locId, String shopId, String posNo, String docId) {
        XposBussinessUtility.initialize(orgId, locId);
        // The reprint runs only after initialize, because it depends on the state that initialize
        // sets up for orgId and locId.
        XposBussinessUtility.reprint(locId, docId);
    }


            /** Prints the receipt of the given type on each configured printer, then writes the print log. */
            public static Boolean printReceiptType(String printModelType, boolean isRePrint) {
                     //EXIT IF NOT PRINT
                         if (!"Y".equals(XposGlobal.xposlogic.xposSetting.isPrint)) {
                                          // When printing is disabled nothing is printed and no
                                          // print log is written.
                                          return false;
                         }

                   // printModelType chooses one of six branches: SALE, RETURN, REFUND, DEPOSIT,
                   // COLLECTION or HOLD. Each branch requires the first port, prints on up to four
                   // printers in order, and returns false at the first printer that fails, so
                   // later printers are skipped. An unmatched type prints nothing but still
                   // reaches the log below.
                   if ("SALE".equals(printModelType)) {
                            //PRINT SALE
                            if (XposGlobal.xposlogic.xposSetting.printPort == null || "".equals(XposGlobal.xposlogic.xposSetting.printPort)) {
                                   // Without a first printer port the whole call fails before any
                                   // printer runs, even when printers two to four are configured.
                                   return false;
                            }

                         //GET CIGARETTE
                         boolean isCigarette = 
                              XposGlobal.xposlogic.xposmas.cigaretteOrgId != null &&
                              XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0;

                    	// A sale carries a cigarette organization when cigaretteOrgId is
                    	// non-empty. In that case the first printer uses the cigarette sale and
                    	// repeat models; printers two to four always use their ordinary models.
                    	String printmodelIdSale =
                    		     (isCigarette) ? XposGlobal.xposlogic.xposSetting.cigarettePrintmodelIdSale : XposGlobal.xposlogic.xposSetting.printmodelIdSale;
                    	String printmodelIdRepeat =
                             (isCigarette) ? XposGlobal.xposlogic.xposSetting.cigarettePrintmodelIdRepeat : XposGlobal.xposlogic.xposSetting.printmodelIdRepeat;

                         if (printmodelIdSale != null && !"".equals(printmodelIdSale)) {
                                  // On a reprint the repeat model is used when one is configured,
                                  // and otherwise the normal model. For example, isRePrint true
                                  // with an empty repeat id still prints with printmodelIdSale.
                                  boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort,
                                      (isRePrint && (printmodelIdRepeat != null && !"".equals(printmodelIdRepeat))) ? printmodelIdRepeat : printmodelIdSale, isRePrint);
                                  // A failure on the first printer ends the call with false, and
                                  // no print log is written.
                                  if (!isPrintOk) {
                                         return false;
                                  }
                         }
                         //PRINT SECOND
                         if (XposGlobal.xposlogic.xposSetting.printPort2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort2)) {
                                 // A secondary printer runs only when both its port and its model
                                 // id are non-empty. A blank model on a configured port skips that
                                 // printer without failing.
                                 if (XposGlobal.xposlogic.xposSetting.printmodelIdSale2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdSale2)) {
                                	 // The same reprint rule applies per printer: for example,
                                	 // printmodelIdRepeat2 replaces printmodelIdSale2 only when
                                	 // isRePrint is true and the repeat id is non-empty.
                                	 boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort2,
                                             (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdRepeat2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdRepeat2))) ? XposGlobal.xposlogic.xposSetting.printmodelIdRepeat2 : XposGlobal.xposlogic.xposSetting.printmodelIdSale2, isRePrint);
                                           if (!isPrintOk) {
                                                  return false;
                                           }
                                 }
                         }
                         //PRINT THIRD
                         if (XposGlobal.xposlogic.xposSetting.printPort3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort3)) {
                                 // The third printer follows the same port-and-model rule as the
                                 // second.
                                 if (XposGlobal.xposlogic.xposSetting.printmodelIdSale3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdSale3)) {
                                	 boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort3,
                                             (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdRepeat3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdRepeat3))) ? XposGlobal.xposlogic.xposSetting.printmodelIdRepeat3 : XposGlobal.xposlogic.xposSetting.printmodelIdSale3, isRePrint);
                                        if (!isPrintOk) {
                                                return false;
                                        }
                                 }
                         }
                         //PRINT FOURTH
                          if (XposGlobal.xposlogic.xposSetting.printPort4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort4)) {
                                 // The fourth printer follows the same rule; these four printer
                                 // slots are the only ones this method knows.
                                 if (XposGlobal.xposlogic.xposSetting.printmodelIdSale4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdSale4)) {
                                          boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort4,
                                            (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdRepeat4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdRepeat4))) ? XposGlobal.xposlogic.xposSetting.printmodelIdRepeat4 : XposGlobal.xposlogic.xposSetting.printmodelIdSale4, isRePrint);
                                          if (!isPrintOk) {
                                                return false;
                                          }
                                 }
                         }
                   } else if ("RETURN".equals(printModelType)) {

                            //PRINT RETURN FIRST
                            if (XposGlobal.xposlogic.xposSetting.printPort == null || "".equals(XposGlobal.xposlogic.xposSetting.printPort)) {
                                   return false;
                            }

                         // Return receipts use the printmodelIdReturn family, with
                         // printmodelIdReturnRepeat* substituted on reprint. The cigarette
                         // alternates are not consulted in this branch.
                         if (XposGlobal.xposlogic.xposSetting.printmodelIdReturn != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdReturn)) {
                                  boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort,
                                      (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdReturnRepeat != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdReturnRepeat))) ? XposGlobal.xposlogic.xposSetting.printmodelIdReturnRepeat : XposGlobal.xposlogic.xposSetting.printmodelIdReturn, isRePrint);
                                  if (!isPrintOk) {
                                         return false;
                                  }
                         }
                         //PRINT RETURN SECOND
                         if (XposGlobal.xposlogic.xposSetting.printPort2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort2)) {
                                 if (XposGlobal.xposlogic.xposSetting.printmodelIdReturn2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdReturn2)) {
                                         boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort2,
                                           (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdReturnRepeat2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdReturnRepeat2))) ? XposGlobal.xposlogic.xposSetting.printmodelIdReturnRepeat2 : XposGlobal.xposlogic.xposSetting.printmodelIdReturn2, isRePrint);
                                          if (!isPrintOk) {
                                                 return false;
                                          }
                                 }
                         }
                         //PRINT RETURN THIRD
                        if (XposGlobal.xposlogic.xposSetting.printPort3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort3)) {
                                 if (XposGlobal.xposlogic.xposSetting.printmodelIdReturn3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdReturn3)) {
                                	 boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort3,
                                                (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdReturnRepeat3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdReturnRepeat3))) ? XposGlobal.xposlogic.xposSetting.printmodelIdReturnRepeat3 : XposGlobal.xposlogic.xposSetting.printmodelIdReturn3, isRePrint);
                                        if (!isPrintOk) {
                                                return false;
                                        }
                                 }
                         }
                         //PRINT RETURN FOURTH
                        if (XposGlobal.xposlogic.xposSetting.printPort4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort4)) {
                                if (XposGlobal.xposlogic.xposSetting.printmodelIdReturn4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdReturn4)) {
                                	boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort4,
                                                (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdReturnRepeat4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdReturnRepeat4))) ? XposGlobal.xposlogic.xposSetting.printmodelIdReturnRepeat4 : XposGlobal.xposlogic.xposSetting.printmodelIdReturn4, isRePrint);
                                        if (!isPrintOk) {
                                                return false;
                                        }
                                }
                        }
                   } else if ("REFUND".equals(printModelType)) {
                            //PRINT REFUND FIRST
                            if (XposGlobal.xposlogic.xposSetting.printPort == null || "".equals(XposGlobal.xposlogic.xposSetting.printPort)) {
                                   return false;
                            }

                         // Refund receipts use the printmodelIdRefund family, with
                         // printmodelIdRefundRepeat* substituted on reprint, under the same
                         // four-printer rules.
                         if (XposGlobal.xposlogic.xposSetting.printmodelIdRefund != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdRefund)) {
                                  boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort,
                                      (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdRefundRepeat != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdRefundRepeat))) ? XposGlobal.xposlogic.xposSetting.printmodelIdRefundRepeat : XposGlobal.xposlogic.xposSetting.printmodelIdRefund, isRePrint);
                                  if (!isPrintOk) {
                                         return false;
                                  }
                         }
                         //PRINT REFUND SECOND
                         if (XposGlobal.xposlogic.xposSetting.printPort2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort2)) {
                                 if (XposGlobal.xposlogic.xposSetting.printmodelIdRefund2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdRefund2)) {
                                         boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort2,
                                           (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdRefundRepeat2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdRefundRepeat2))) ? XposGlobal.xposlogic.xposSetting.printmodelIdRefundRepeat2 : XposGlobal.xposlogic.xposSetting.printmodelIdRefund2, isRePrint);
                                          if (!isPrintOk) {
                                                 return false;
                                          }
                                 }
                         }
                         //PRINT REFUND THIRD
                        if (XposGlobal.xposlogic.xposSetting.printPort3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort3)) {
                                 if (XposGlobal.xposlogic.xposSetting.printmodelIdRefund3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdRefund3)) {
                                	 boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort3,
                                                (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdRefundRepeat3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdRefundRepeat3))) ? XposGlobal.xposlogic.xposSetting.printmodelIdRefundRepeat3 : XposGlobal.xposlogic.xposSetting.printmodelIdRefund3, isRePrint);
                                        if (!isPrintOk) {
                                                return false;
                                        }
                                 }
                         }
                         //PRINT REFUND FOURTH
                        if (XposGlobal.xposlogic.xposSetting.printPort4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort4)) {
                                if (XposGlobal.xposlogic.xposSetting.printmodelIdRefund4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdRefund4)) {
                                	boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort4,
                                                (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdRefundRepeat4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdRefundRepeat4))) ? XposGlobal.xposlogic.xposSetting.printmodelIdRefundRepeat4 : XposGlobal.xposlogic.xposSetting.printmodelIdRefund4, isRePrint);
                                        if (!isPrintOk) {
                                                return false;
                                        }
                                }
                        }
                   } else if ("DEPOSIT".equals(printModelType)) {

                            //PRINT DEPOSIT FIRST
                            if (XposGlobal.xposlogic.xposSetting.printPort == null || "".equals(XposGlobal.xposlogic.xposSetting.printPort)) {
                                   return false;
                            }

                         // Deposit receipts use the printmodelIdDeposit family, with
                         // printmodelIdDepositRepeat* substituted on reprint.
                         if (XposGlobal.xposlogic.xposSetting.printmodelIdDeposit != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdDeposit)) {
                                  boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort,
                                      (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdDepositRepeat != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdDepositRepeat))) ? XposGlobal.xposlogic.xposSetting.printmodelIdDepositRepeat : XposGlobal.xposlogic.xposSetting.printmodelIdDeposit, isRePrint);
                                  if (!isPrintOk) {
                                         return false;
                                  }
                         }
                         //PRINT DEPOSIT SECOND
                         if (XposGlobal.xposlogic.xposSetting.printPort2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort2)) {
                                 if (XposGlobal.xposlogic.xposSetting.printmodelIdDeposit2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdDeposit2)) {
                                	 boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort2,
                                                (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdDepositRepeat2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdDepositRepeat2))) ? XposGlobal.xposlogic.xposSetting.printmodelIdDepositRepeat2 : XposGlobal.xposlogic.xposSetting.printmodelIdDeposit2, isRePrint);
                                        if (!isPrintOk) {
                                                return false;
                                        }
                                 }
                         }
                         //PRINT DEPOSIT THIRD
                        if (XposGlobal.xposlogic.xposSetting.printPort3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort3)) {
                                 if (XposGlobal.xposlogic.xposSetting.printmodelIdDeposit3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdDeposit3)) {
                                	 boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort3,
                                                (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdDepositRepeat3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdDepositRepeat3))) ? XposGlobal.xposlogic.xposSetting.printmodelIdDepositRepeat3 : XposGlobal.xposlogic.xposSetting.printmodelIdDeposit3, isRePrint);
                                        if (!isPrintOk) {
                                                return false;
                                        }
                                 }
                         }
                         //PRINT DEPOSIT FOURTH
                        if (XposGlobal.xposlogic.xposSetting.printPort4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort4)) {
                                if (XposGlobal.xposlogic.xposSetting.printmodelIdDeposit4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdDeposit4)) {
                                	boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort4,
                                                (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdDepositRepeat4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdDepositRepeat4))) ? XposGlobal.xposlogic.xposSetting.printmodelIdDepositRepeat4 : XposGlobal.xposlogic.xposSetting.printmodelIdDeposit4, isRePrint);
                                        if (!isPrintOk) {
                                                return false;
                                        }
                                }
                        }
                 } else if ("COLLECTION".equals(printModelType)) {
                            //PRINT COLLECTION FIRST
                            if (XposGlobal.xposlogic.xposSetting.printPort == null || "".equals(XposGlobal.xposlogic.xposSetting.printPort)) {
                                   return false;
                            }

                         // Collection receipts use printmodelIdCollection*, and their reprint
                         // models are the printmodelIdCollectRepeat* fields, which are spelled
                         // without "ion".
                         if (XposGlobal.xposlogic.xposSetting.printmodelIdCollection != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdCollection)) {
                                  boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort,
                                      (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdCollectRepeat != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdCollectRepeat))) ? XposGlobal.xposlogic.xposSetting.printmodelIdCollectRepeat : XposGlobal.xposlogic.xposSetting.printmodelIdCollection, isRePrint);
                                  if (!isPrintOk) {
                                         return false;
                                  }
                         }
                         //PRINT COLLECTION SECOND
                         if (XposGlobal.xposlogic.xposSetting.printPort2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort2)) {
                                 if (XposGlobal.xposlogic.xposSetting.printmodelIdCollection2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdCollection2)) {
                                	 boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort2,
                                                (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdCollectRepeat2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdCollectRepeat2))) ? XposGlobal.xposlogic.xposSetting.printmodelIdCollectRepeat2 : XposGlobal.xposlogic.xposSetting.printmodelIdCollection2, isRePrint);
                                        if (!isPrintOk) {
                                                return false;
                                        }
                                 }
                         }
                         //PRINT COLLECTION THIRD
                        if (XposGlobal.xposlogic.xposSetting.printPort3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort3)) {
                                 if (XposGlobal.xposlogic.xposSetting.printmodelIdCollection3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdCollection3)) {
                                	 boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort3,
                                                (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdCollectRepeat3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdCollectRepeat3))) ? XposGlobal.xposlogic.xposSetting.printmodelIdCollectRepeat3 : XposGlobal.xposlogic.xposSetting.printmodelIdCollection3, isRePrint);
                                        if (!isPrintOk) {
                                                return false;
                                        }
                                 }
                         }
                         //PRINT COLLECTION FOURTH
                        if (XposGlobal.xposlogic.xposSetting.printPort4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort4)) {
                                if (XposGlobal.xposlogic.xposSetting.printmodelIdCollection4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdCollection4)) {
                                	boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort4,
                                                (isRePrint && (XposGlobal.xposlogic.xposSetting.printmodelIdCollectRepeat4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdCollectRepeat4))) ? XposGlobal.xposlogic.xposSetting.printmodelIdCollectRepeat4 : XposGlobal.xposlogic.xposSetting.printmodelIdCollection4, isRePrint);
                                        if (!isPrintOk) {
                                                return false;
                                        }
                                }
                        }
                 } else if ("HOLD".equals(printModelType)) {

                            //PRINT HOLD FIRST
                            if (XposGlobal.xposlogic.xposSetting.printPort == null || "".equals(XposGlobal.xposlogic.xposSetting.printPort)) {
                                   return false;
                            }

                         // Hold receipts have no repeat models, and printReceipt always receives
                         // false here. As a result, @IS_REPRINT@ prints empty and the drawer may
                         // be opened on the lpr path, whatever isRePrint was.
                         if (XposGlobal.xposlogic.xposSetting.printmodelIdHold != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdHold)) {
                                  boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort,
                                      XposGlobal.xposlogic.xposSetting.printmodelIdHold, false);
                                  if (!isPrintOk) {
                                         return false;
                                  }
                         }
                         //PRINT HOLD SECOND
                         if (XposGlobal.xposlogic.xposSetting.printPort2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort2)) {
                                 // As with the other kinds, the second hold printer needs both
                                 // printPort2 and printmodelIdHold2 to be set.
                                 if (XposGlobal.xposlogic.xposSetting.printmodelIdHold2 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdHold2)) {
                                         boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort2,
                                             XposGlobal.xposlogic.xposSetting.printmodelIdHold2, false);
                                        if (!isPrintOk) {
                                                return false;
                                        }
                                 }
                         }
                         //PRINT HOLD THIRD
                        if (XposGlobal.xposlogic.xposSetting.printPort3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort3)) {
                                 if (XposGlobal.xposlogic.xposSetting.printmodelIdHold3 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdHold3)) {
                                   boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort3,
                                              XposGlobal.xposlogic.xposSetting.printmodelIdHold3, false);
                                        if (!isPrintOk) {
                                                return false;
                                        }
                                 }
                         }
                         //PRINT HOLD FOURTH
                        if (XposGlobal.xposlogic.xposSetting.printPort4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printPort4)) {
                                if (XposGlobal.xposlogic.xposSetting.printmodelIdHold4 != null && !"".equals(XposGlobal.xposlogic.xposSetting.printmodelIdHold4)) {
                                  boolean isPrintOk = printReceipt(XposGlobal.xposlogic.xposSetting.printPort4,
                                              XposGlobal.xposlogic.xposSetting.printmodelIdHold4, false);
                                        if (!isPrintOk) {
                                                return false;
                                        }
                                }
                        }
                   }

                         //INSERT LOG
                         printLog((XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length()!=0) ? XposGlobal.xposlogic.xposmas.cigaretteOrgId : XposGlobal.xposlogic.xposSetting.orgId,
                         		(XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length()!=0) ? XposGlobal.xposlogic.xposSetting.cigaretteLocId : XposGlobal.xposlogic.xposSetting.locId,
                         		 XposGlobal.xposlogic.xposSetting.userId, XposGlobal.xposlogic.xposmas.docId,
                                 XposGlobal.xposlogic.xposmas.docDate, 
                                 (XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length()!=0) ? XposGlobal.xposlogic.xposSetting.cigaretteShopId : XposGlobal.xposlogic.xposSetting.shopId, 
                                 (XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length()!=0) ? XposGlobal.xposlogic.xposSetting.cigaretteShopName : XposGlobal.xposlogic.xposSetting.shopName,
                                 (XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length()!=0) ? XposGlobal.xposlogic.xposSetting.cigarettePosNo : XposGlobal.xposlogic.xposSetting.posNo,
                                 XposGlobal.xposlogic.xposmas.masNo);
            // Reaching this point means every attempted printer succeeded, or that no model or
            // branch applied. The print log above is written in either case. When cigaretteOrgId
            // is set, that log uses the cigarette organization, location, shop, shop name and POS
            // number. printLog's own failures never change this result.
            return true;
        }

    /**
     * Prints one model on one port. It checks the print switch, the model id and that the model
     * exists, then loads the model settings and sends the receipt either over the network or
     * through a file-like port. On the file path it may then drive the lpr printer once per copy.
     * Every exception is logged and turned into false.
     */
    public static Boolean printReceipt(String printPort, String printModelId, boolean isReprint) {
        try {
            if (!"Y".equals(XposGlobal.xposlogic.xposSetting.isPrint)) {
                return false;
            }
            // Both a null and an empty model id are rejected before any database lookup.
            if (printModelId == null || "".equals(printModelId)) {
                return false;
            }
            // checkExistPrintModel is consulted first, so a model id missing from the database
            // ends the call before any port is opened.
            if (!XposCommonUtility.checkExistPrintModel(printModelId)) {
                return false;
            }
            // This call fills xposStructPrint.printTimes and breakCmd, which both start methods
            // read. Its boolean result is not checked here.
            initPrintPara(printModelId);
            // The port is checked only after the model settings are loaded, so a null port still
            // overwrites xposStructPrint before returning false.
            if (printPort == null) {
                return false;
            }
            // XposSysUtility.isNetPort decides the transport. On a network port, the receipt is
            // written to a socket and the lpr and drawer steps below are skipped.
            if (XposSysUtility.isNetPort(printPort)) {
                return startToNetPrintReceipt(printPort, printModelId, isReprint);
            } else {
                // The receipt is written through a FileOutputStream opened on the port name. With
                // the lpr setting on, it is written once and the copies come from the loop below.
                boolean isOK = startToPrintReceipt(printPort, printModelId, isReprint);
                // When appSettingMacLprRpt is "Y", the content just written to printPort is handed
                // to MacPrinter.callLprPrinter once per copy, with the configured printer name.
                if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingMacLprRpt)) {
                    // The copy count is printTimes when it is at least 1, and 1 otherwise. For
                    // example, printTimes 3 makes three lpr calls, while 0 or a negative value
                    // makes one.
                    for (int i = 0; i < (XposGlobal.xposlogic.xposStructPrint != null && XposGlobal.xposlogic.xposStructPrint.printTimes >= 1 ? XposGlobal.xposlogic.xposStructPrint.printTimes : 1); i++) {
                        if (i == 0) {
                            // The cash drawer is opened only before the first copy, and only for
                            // an original print, so reprints never open the drawer on this path.
                            if (isReprint == false) {
                                XposIoUtility.openDrawer(true);
                            }
                            // Both branches make the same lpr call; the first pass differs only by
                            // the drawer step before it.
                            MacPrinter.callLprPrinter(XposGlobal.xposlogic.xposSetting.appSettingMacLprRptPrn, printPort, true, false);
                        } else {
                            MacPrinter.callLprPrinter(XposGlobal.xposlogic.xposSetting.appSettingMacLprRptPrn, printPort, true, false);
                        }
                    }
                }
                // The result reflects only whether the port file was written. The lpr calls and
                // the drawer step do not affect it.
                return isOK;
            }
        } catch (Throwable ex) {
            // Errors are logged with their stack trace, and the caller only sees false.
            LOG.error("Print receipt failed!", ex);
            return false;
        }
    }

    /**
     * Prints a discount voucher with the print model named on the voucher itself. The method is
     * synchronized, so two voucher or stored-value prints cannot interleave on the shared print
     * state. The port must be file-like, because no network branch exists here.
     */
    public static synchronized Boolean printReceiptDiscVoucher(String printPort, PosDiscVoucher posDiscVoucher) {
        try {
            if (!"Y".equals(XposGlobal.xposlogic.xposSetting.isPrint)) {
                return false;
            }
            // The model comes from posDiscVoucher, so a null voucher throws here; the catch below
            // turns that into false.
            String printModelId = posDiscVoucher.getPrintmodelId();
            if (printModelId == null || "".equals(printModelId)) {
                return false;
            }
            if (!XposCommonUtility.checkExistPrintModel(printModelId)) {
                return false;
            }
            // The voucher model's copy count is loaded, but the voucher is written only once; the
            // loaded breakCmd is what is actually used, to end the voucher.
            initPrintPara(printModelId);
            if (printPort == null) {
                return false;
            }
            boolean isOK;
            // startToPrintReceiptDiscVoucher is an instance method, so a temporary instance is
            // created for the call.
            isOK = (new XposIoUtility()).startToPrintReceiptDiscVoucher(printPort, posDiscVoucher);
            // On the lpr setting, the written voucher is sent to the lpr printer exactly once, not
            // once per printTimes.
            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingMacLprRpt)) {
                MacPrinter.callLprPrinter(XposGlobal.xposlogic.xposSetting.appSettingMacLprRptPrn, printPort, true, false);
            }
            return isOK;
        } catch (Throwable ex) {
            LOG.error("Print receipt discount voucher failed!", ex);
            return false;
        }
    }

    /**
     * Prints stored-value records, one per map in keyToValueMappingList, under a single print
     * model. It follows the same checks as the voucher path and is synchronized for the same
     * reason.
     */
    public static synchronized Boolean printReceiptSv(String printPort, String printModelId, List<Map<String, Object>> keyToValueMappingList) {
        try {
            if (!"Y".equals(XposGlobal.xposlogic.xposSetting.isPrint)) {
                return false;
            }
            if (printModelId == null || "".equals(printModelId)) {
                return false;
            }
            if (!XposCommonUtility.checkExistPrintModel(printModelId)) {
                return false;
            }
            initPrintPara(printModelId);
            if (printPort == null) {
                return false;
            }
            boolean isOK;
            // Each map supplies the values for one record block, and the start method adds the
            // header, separators and footer around the blocks.
            isOK = (new XposIoUtility()).startToPrintReceiptSv(printPort, printModelId, keyToValueMappingList);
            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingMacLprRpt)) {
                MacPrinter.callLprPrinter(XposGlobal.xposlogic.xposSetting.appSettingMacLprRptPrn, printPort, true, false);
            }
            return isOK;
        } catch (Throwable ex) {
            LOG.error("Print receipt discount voucher failed!", ex);
            return false;
        }
    }

    /**
     * Writes complete receipts to a file-like port such as a serial or parallel device path. It
     * returns false when the port cannot be opened, and true after all copies are written. Write
     * failures are logged and returned as false, and the stream is always flushed and closed.
     */
    private static Boolean startToPrintReceipt(String printPort, String printModelId, boolean isReprint)
            throws FileNotFoundException,IOException {
        FileOutputStream ioPrint;
        try {
            // Any failure to open the port, including a missing device, is turned into a false
            // result instead of an exception.
            ioPrint = new FileOutputStream(printPort);
        } catch (Throwable ex) {
            ioPrint = null;
        }
        if (ioPrint == null) {
            return false;
        }
        try {
            // The copy count is one when the lpr setting is "Y", because printReceipt repeats the
            // lpr call instead; otherwise it is printTimes. For example, printTimes 2 without lpr
            // writes the whole receipt twice into the same stream.
            for (int i = 0; i < ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingMacLprRpt) ? 1 : XposGlobal.xposlogic.xposStructPrint.printTimes); i++) {
                // Each copy is built in a fixed order: head section A, sale detail lines E, middle
                // section H, payment lines L, then footer section U. The section return values are
                // ignored, so an empty section is simply left out.
                printReceiptHead(ioPrint, printModelId, "A", false, null, isReprint);
                // Flushing after each section pushes bytes to the device before the next, possibly
                // slow, database lookups for the following section.
                ioPrint.flush();
                printReceiptSaleDtl(ioPrint, printModelId, false, null);
                ioPrint.flush();
                printReceiptHead(ioPrint, printModelId, "H", false, null, isReprint);
                ioPrint.flush();
                printReceiptPay(ioPrint, printModelId, false, null);
                ioPrint.flush();
                printReceiptHead(ioPrint, printModelId, "U", false, null, isReprint);
                ioPrint.flush();
                // A non-blank breakCmd is converted by IOStringParser.getSplitString and written
                // after the footer of every copy, so each copy ends with its own break.
                if (XposGlobal.xposlogic.xposStructPrint.breakCmd != null && !"".equals(XposGlobal.xposlogic.xposStructPrint.breakCmd.trim())) {
                    String line = IOStringParser.getSplitString(XposGlobal.xposlogic.xposStructPrint.breakCmd);
                    ioPrint.write(line.getBytes());
                }
                ioPrint.flush();
            }

            return true;
        } catch (Throwable ex) {
            LOG.error("Print receipt failed!", ex);
            return false;
        } finally {
            // The finally block flushes and closes even after a failure. An IOException from flush
            // or close escapes to printReceipt, which logs it and returns false.
            ioPrint.flush();
            ioPrint.close();
        }
    }

    /**
     * Sends receipts to a network printer by opening a TCP socket to the port name as host. The
     * same section writers run, but with a null file stream and a PrintWriter, so lines end with
     * the platform line separator instead of CTL_LF.
     */
    private static Boolean startToNetPrintReceipt(String printPort, String printModelId, boolean isReprint)
            throws Exception {

        // raw printing port of the network printer
        Socket client = new Socket();
        // The connect waits at most 1000 ms. A refused or timed-out connection throws out of this
        // method, and printReceipt turns that into false.
        client.connect(new InetSocketAddress(printPort, 9100), 1000);
        // The PrintWriter uses the default charset and is flushed explicitly after each copy and
        // after each line.
        PrintWriter socketWriter = new PrintWriter(client.getOutputStream());
        try {
            // Every copy is written here, because the lpr reduction of the file path does not
            // apply to network printing.
            for (int i = 0; i < XposGlobal.xposlogic.xposStructPrint.printTimes; i++) {
                // ioprint is null on this path, so QR, image and barcode commands that write to
                // the stream produce nothing.
                printReceiptHead(null, printModelId, "A", true, socketWriter, isReprint);
                printReceiptSaleDtl(null, printModelId, true, socketWriter);
                printReceiptHead(null, printModelId, "H", true, socketWriter, isReprint);
                printReceiptPay(null, printModelId, true, socketWriter);
                printReceiptHead(null, printModelId, "U", true, socketWriter, isReprint);
                // The page-break command is sent as its own line after each copy's footer.
                if (XposGlobal.xposlogic.xposStructPrint.breakCmd != null && !"".equals(XposGlobal.xposlogic.xposStructPrint.breakCmd.trim())) {
                    String line = IOStringParser.getSplitString(XposGlobal.xposlogic.xposStructPrint.breakCmd);
                    socketWriter.println(line);
                }
                socketWriter.flush();
            }

            return true;
        } catch (Throwable ex) {
            LOG.error("Print receipt failed!", ex);
            return false;
        } finally {
            // Closing the socket also closes its output stream; the PrintWriter is never closed on
            // its own.
            client.close();
        }
    }

    /**
     * Writes one discount voucher to a file-like port, followed by the model's page-break command.
     * Write failures are logged and returned as false, and the stream is flushed and closed in
     * every case.
     */
    private Boolean startToPrintReceiptDiscVoucher(String printPort, PosDiscVoucher posDiscVoucher)
            throws FileNotFoundException,IOException {

        FileOutputStream ioPrint;
        try {
            // As with receipts, an unopenable port yields false, not an exception.
            ioPrint = new FileOutputStream(printPort);
        } catch (Throwable ex) {
            ioPrint = null;
        }
        if (ioPrint == null) {
            return false;
        }
        try {
            // The voucher body's boolean result is ignored; an empty template still leads to the
            // break command being written.
            printReceiptDiscVoucher(ioPrint, posDiscVoucher);
            // The break command is sent only when breakCmd contains non-blank text after trimming.
            if (XposGlobal.xposlogic.xposStructPrint.breakCmd != null && !"".equals(XposGlobal.xposlogic.xposStructPrint.breakCmd.trim())) {
                // For communication type "B" the command is converted by getSplitAsciiString with
                // a space as separator. Other types use the ESC-prefix or getSplitString forms
                // below.
                if ("B".equals(XposGlobal.xposlogic.xposSetting.appSettingComtype)) {
                    String breakCmdLine = XposStringParser.getSplitAsciiString(XposGlobal.xposlogic.xposStructPrint.breakCmd, " ");
                    ioPrint.write(breakCmdLine.getBytes());
                } else {
                    // Code 27 is the ASCII escape character.
                    int iCHR27Val = 27;
                    char cCHR27 = ((char) iCHR27Val);
                    if (XposGlobal.xposlogic.xposStructPrint.breakCmd.startsWith("ESC")) {
                        // Only the first "ESC" is replaced. For example, "ESCi" becomes the escape
                        // character followed by "i", and "ESC i" keeps its space after the escape.
                        String breakCmdLine = cCHR27 + XposGlobal.xposlogic.xposStructPrint.breakCmd.replaceFirst("ESC", "");
                        ioPrint.write(breakCmdLine.getBytes());
                    } else {
                        // A command without the ESC prefix is converted by
                        // XposStringParser.getSplitString and written as-is.
                        String breakCmdLine = XposStringParser.getSplitString(XposGlobal.xposlogic.xposStructPrint.breakCmd);
                        ioPrint.write(breakCmdLine.getBytes());
                    }
                }
            }

            // True means the voucher lines and break command were written without an exception,
            // not that the device printed them.
            return true;
        } catch (Throwable ex) {
            LOG.error("Print receipt discount voucher failed!", ex);
            return false;
        } finally {
            ioPrint.flush();
            ioPrint.close();
        }
    }

    /**
     * Writes stored-value records to a file-like port. The output is a header section, one body
     * block per map with a separator section between blocks, an end section, and then the
     * page-break command. It returns false when the port never opens.
     */
    private Boolean startToPrintReceiptSv(String printPort, String printModelId, List<Map<String, Object>> keyToValueMappingList)
            throws FileNotFoundException,IOException {

        // the port may still be busy, so retry opening it for a while
        FileOutputStream ioPrint = null;
        // Up to 20 attempts are made with a one-second sleep after each failed one, so a port that
        // stays busy delays the caller by about 20 seconds before false is returned.
        for (int i = 0; i < 20; i++) {
            try {
                ioPrint = new FileOutputStream(printPort);
            } catch (Throwable ex) {
                ioPrint = null;
            }
            if (ioPrint != null) {
                break;
            }
            try {
                // An interrupted sleep is logged at debug level and the retry loop simply moves
                // on.
                Thread.sleep(1000);
            } catch (Throwable ex) {
                LOG.debug("----print sv2:" + ex.getMessage());
            }
        }
        if (ioPrint == null) {
            return false;
        }
        LOG.debug("----start print");
        try {
            // An empty list still prints the header, end and break command, with no body blocks; a
            // null list throws and is reported as false.
            int size = keyToValueMappingList.size();
            printReceiptSvHeader(ioPrint, printModelId);
            for (int i = 0; i < size; i++) {
                Map<String, Object> keyToValueMapping = keyToValueMappingList.get(i);
                printReceiptSv(ioPrint, printModelId, keyToValueMapping);
                // Separators go only between records. For example, three maps print: header,
                // record 1, separator, record 2, separator, record 3, end.
                if (i < size - 1) {
                    printReceiptSvLineBreak(ioPrint, printModelId);
                }
            }
            // The end section always follows the last record, whether or not any body lines were
            // printed.
            printReceiptSvEnd(ioPrint, printModelId);
            // The break command uses the same three-way conversion as the discount voucher:
            // space-separated for type "B", escape-prefixed for "ESC" commands, and split
            // otherwise.
            if (XposGlobal.xposlogic.xposStructPrint.breakCmd != null && !"".equals(XposGlobal.xposlogic.xposStructPrint.breakCmd.trim())) {
                if ("B".equals(XposGlobal.xposlogic.xposSetting.appSettingComtype)) {
                    String breakCmdLine = XposStringParser.getSplitAsciiString(XposGlobal.xposlogic.xposStructPrint.breakCmd, " ");
                    ioPrint.write(breakCmdLine.getBytes());
                } else {
                    int iCHR27Val = 27;
                    char cCHR27 = ((char) iCHR27Val);
                    if (XposGlobal.xposlogic.xposStructPrint.breakCmd.startsWith("ESC")) {
                        String breakCmdLine = cCHR27 + XposGlobal.xposlogic.xposStructPrint.breakCmd.replaceFirst("ESC", "");
                        ioPrint.write(breakCmdLine.getBytes());
                    } else {
                        String breakCmdLine = XposStringParser.getSplitString(XposGlobal.xposlogic.xposStructPrint.breakCmd);
                        ioPrint.write(breakCmdLine.getBytes());
                    }
                }
            }

            return true;
        } catch (Throwable ex) {
            LOG.error("Print receipt discount voucher failed!", ex);
            return false;
        } finally {
            ioPrint.flush();
            ioPrint.close();
        }
    }

    /**
     * Prints the receipt head lines of the given print model to the printer stream or the socket.
     */
    private static Boolean printReceiptHead(FileOutputStream ioprint, String printmodelId, String type, Boolean isNetPrint, PrintWriter socketWriter, boolean isReprint) throws InterruptedException {
        // Prints one head-type section (A, H or U) of a receipt model to either the file stream or
        // the socket writer. Each template line is assembled from its ordered columns: raw printer
        // command text, then the resolved variable with constants and alignment. Special commands
        // print QR codes, images or barcodes directly. IOException ends the method with false;
        // other runtime errors propagate to the start method.
        try {
            // get line numbers
            if (printmodelId == null || "".equals(printmodelId)) {
                return false;
            }
            // Section rows share a TYPE code, and LINE_NO groups columns into one printed line.
            // The distinct line numbers are read first in ascending order, and each line is then
            // built from its own ordered columns.
            List<Object> list1 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ?  ORDER BY LINE_NO ", new Object[]{printmodelId, type});
            // A model with no rows for this section returns false. The start methods ignore that
            // result, so the section is simply left out.
            if (list1 == null || list1.isEmpty()) {
                return false;
            }
            // The cigarette flag switches shop id, names, tax registration number and POS number
            // to their cigarette counterparts for this whole section.
            boolean isCigarette = XposGlobal.xposlogic.xposmas.cigaretteOrgId != null
                    && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0;
            for (int i = 0; i < list1.size(); i++) {
                // Each line number gets its own query for its columns, so a section with ten lines
                // makes eleven database calls.
                int lineNo = ((PosPrintModelDtl) list1.get(i)).getLineNo();

                //get columns
                List<Object> list2 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? AND LINE_NO = ?  ORDER BY ORDER_NO", new Object[]{printmodelId, type, lineNo});

                // line collects everything printed for one template line; output holds the value
                // of the current column only.
                String line = ""; // for print
                String output = ""; //for each item
                boolean forceConvertToUtf8 = false;
                for (int j = 0; j < list2.size(); j++) {
                    PosPrintModelDtl posprintmodeldtl = (PosPrintModelDtl) list2.get(j);
                    String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                    String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                    String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                    String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                    // A variable may hold two names separated by a backslash. For example,
                    // "@TOTAL_NET@\@GRAND_TOTAL@" resolves to @GRAND_TOTAL@ when the sale has a
                    // taxRefNo, and to @TOTAL_NET@ otherwise.
                    int signIndex = varialbe.indexOf("\\");
                    if (signIndex != -1) {
                        varialbe = XposGlobal.xposlogic.xposmas.taxRefNo != null
                                && !"".equals(XposGlobal.xposlogic.xposmas.taxRefNo) ? varialbe.substring(signIndex + 1, varialbe.length()) : varialbe.substring(0, signIndex);
                    }
                    String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                    // The column width may be null; it is passed unchanged to
                    // XposStringParser.setStringAlignment.
                    Integer lineLength = posprintmodeldtl.getLenth();
                    // Align, break flag and fill flag are stored as single characters and compared
                    // here as strings.
                    String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                    String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();

                    // output is reset for every column, so a variable that matches nothing leaves
                    // only what the else-branch assigns.
                    output = "";

                    // printCommand
                    if (printCommand != null && !"".equals(printCommand)) {

                        // Check Settings.comtype
                        if ("B".equals(XposGlobal.xposlogic.xposSetting.appSettingComtype)) {
                            // Get Ascii String separated by space
                            line += XposStringParser.getSplitAsciiString(printCommand, " ");
                        } else {
                            // Get Ascii string
                            line += XposStringParser.getSplitString(printCommand);
                        }
                    }

                    // Variables
                    if (varialbe.equals("@SHOP_ID@")) { // ShopId
                        // Shop values come from the terminal settings, not the document, so a
                        // reprint shows the current shop configuration.
                        output = isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteShopId : XposGlobal.xposlogic.xposSetting.shopId;
                    } else if (varialbe.equals("@SHOP_NAME@")) { // Shop name
                        output = isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteShopName : XposGlobal.xposlogic.xposSetting.shopName;
                    } else if (varialbe.equals("@SHOP_NAME_LANG@")) { // Shop name lang
                        output = isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteShopNameLang : XposGlobal.xposlogic.xposSetting.shopNameLang;
                    } else if (varialbe.equals("@CO_REG_NO@")) { // Co Reg No
                        output = XposGlobal.xposlogic.xposSetting.coRegNo;
                    } else if (varialbe.equals("@SHOP_TAX_REG_NO@")) { // Tax Reg No
                        output = isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteShopTaxRegNo : XposGlobal.xposlogic.xposSetting.shopTaxRegNo;
                    } else if (varialbe.equals("@POS_NO@")) { // PosNo
                        // POS number follows the same cigarette switch as the shop fields.
                        output = isCigarette ? XposGlobal.xposlogic.xposSetting.cigarettePosNo : XposGlobal.xposlogic.xposSetting.posNo;
                    } else if (varialbe.equals("@MAS_NO@")) { // MasNo
                        if (format != null && !"".equals(format))
                        {
                            // With a format, masNo is boxed as an Integer for String.format; for
                            // example "%06d" turns 42 into "000042". Without a format it prints as
                            // plain digits.
                            output = String.format(format, Integer.valueOf(XposGlobal.xposlogic.xposmas.masNo));
                        } else {
                            output = XposGlobal.xposlogic.xposmas.masNo + "";
                        }
                    } else if (varialbe.equals("@USER_ID@")) { // UserID
                        // A null user id on the document prints as an empty string, not "null".
                        output = XposGlobal.xposlogic.xposmas.userId == null ? "" : XposGlobal.xposlogic.xposmas.userId;
                    } else if (varialbe.equals("@USER_NAME@")) { // USER_NAME
                        // Names are looked up by id through XposCommonUtility at print time, so a
                        // renamed user prints the new name.
                        output = XposCommonUtility.getUserName(XposGlobal.xposlogic.xposmas.userId);
                    } else if (varialbe.equals("@EMP1@")) { // Emp ID
                        output = XposGlobal.xposlogic.xposmas.empId1 == null ? "" : XposGlobal.xposlogic.xposmas.empId1;
                    } else if (varialbe.equals("@EMP_NAME1@")) { // Emp Name
                        output = XposCommonUtility.getEmpName(XposGlobal.xposlogic.xposmas.empId1);
                    } else if (varialbe.equals("@EMP2@")) { // Emp ID
                        output = XposGlobal.xposlogic.xposmas.empId2 == null ? "" : XposGlobal.xposlogic.xposmas.empId2;
                    } else if (varialbe.equals("@EMP_NAME2@")) { // Emp Name
                        output = XposCommonUtility.getEmpName(XposGlobal.xposlogic.xposmas.empId2);
                    } else if (varialbe.equals("@EMP_NAME_LANG1@")) { // Emp Name Lang
                        output = XposCommonUtility.getEmpNameLang(XposGlobal.xposlogic.xposmas.empId1);
                    } else if (varialbe.equals("@EMP_NAME_LANG2@")) { // Emp Name Lang
                        output = XposCommonUtility.getEmpNameLang(XposGlobal.xposlogic.xposmas.empId2);
                    } else if (varialbe.equals("@VIP_ID@")) { // Vip ID
                        output = XposGlobal.xposlogic.xposmas.vipID == null ? "" : XposGlobal.xposlogic.xposmas.vipID;
                    } else if (varialbe.equals("@VIP_NAME@")) { // Vip  Name
                        output = XposGlobal.xposlogic.xposmas.vipName == null ? "" : XposGlobal.xposlogic.xposmas.vipName;
                    } else if (varialbe.equals("@CARD_NO@")) { // Card No.
                        output = XposGlobal.xposlogic.xposmas.vipCardNo == null ? "" : XposGlobal.xposlogic.xposmas.vipCardNo;
                    } else if (varialbe.equals("@VIP_DISCOUNT@")) { // VIP Discount
                        if (format != null && !format.equals("")) {
                            // A null VIP discount prints empty; otherwise the format, when
                            // present, is applied to the value.
                            output = XposGlobal.xposlogic.xposmas.vipDisc == null ? "" : String.format(format, XposGlobal.xposlogic.xposmas.vipDisc);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.vipDisc == null ? "" : XposGlobal.xposlogic.xposmas.vipDisc + "";
                        }
                    } else if (varialbe.equals("@VIP_ADDRESS1@")) { // VIP ADDRESS1
                        output = XposGlobal.xposlogic.xposVip.address1 == null ? "" : XposGlobal.xposlogic.xposVip.address1;
                    } else if (varialbe.equals("@VIP_ADDRESS2@")) { //VIP ADDRESS2
                        output = XposGlobal.xposlogic.xposVip.address2 == null ? "" : XposGlobal.xposlogic.xposVip.address2;
                    } else if (varialbe.equals("@VIP_ADDRESS3@")) { //VIP ADDRESS3
                        output = XposGlobal.xposlogic.xposVip.address3 == null ? "" : XposGlobal.xposlogic.xposVip.address3;
                    } else if (varialbe.equals("@VIP_ADDRESS4@")) { //VIP ADDRESS4
                        output = XposGlobal.xposlogic.xposVip.address4 == null ? "" : XposGlobal.xposlogic.xposVip.address4;
                    } else if (varialbe.equals("@VIP_PHONE1@")) { // VIP PHONE1
                        output = XposGlobal.xposlogic.xposVip.vipPhone1 == null ? "" : XposGlobal.xposlogic.xposVip.vipPhone1;
                    } else if (varialbe.equals("@VIP_PHONE2@")) { // VIP PHONE2
                        output = XposGlobal.xposlogic.xposVip.vipPhone2 == null ? "" : XposGlobal.xposlogic.xposVip.vipPhone2;
                    } else if (varialbe.equals("@VIP_EDUCATION_ID@")) { // VIP education ID
                        // The education id is printed only when the document has a VIP; otherwise
                        // output stays empty and the constants rule below blanks the column.
                        if (XposGlobal.xposlogic.xposmas.vipID != null && XposGlobal.xposlogic.xposmas.vipID.trim().length() != 0) {
                            String vipEducationID = XposGlobal.xposlogic.xposVip.educationId;
                            if (vipEducationID != null && vipEducationID.trim().length() != 0) {
                                output = vipEducationID;
                            }
                        }
                    } else if (varialbe.equals("@VIP_EDUCATION_NAME@")) { // VIP education name
                        // The education name lookup runs even without a VIP on the document, and
                        // an empty or blank name leaves output empty.
                        String vipEducationName = XposCommonUtility.getEducationName(XposGlobal.xposlogic.xposVip.educationId);
                        if (vipEducationName != null && vipEducationName.trim().length() != 0) {
                            output = vipEducationName;
                        }
                    } else if (varialbe.equals("@EXPIRE_DATE@")) { // Vip Expire Date
                        if (format != null && !format.equals("")) {
                            output = XposGlobal.xposlogic.xposVip.expireDate == null ? "" : String.format(format, XposGlobal.xposlogic.xposVip.expireDate);
                        } else {
                            output = XposGlobal.xposlogic.xposVip.expireDate == null ? "" : XposGlobal.xposlogic.xposVip.expireDate + "";
                        }
                    } else if (varialbe.equals("@SJ_VIP_PRICE_DOC_DISCOUNT@")) {
                        // The current document's VIP price discount is recomputed from its stored
                        // lines on every use; a null VIP id yields zero.
                        BigDecimal vipPriceDiscount = getVipPriceDiscount(XposGlobal.xposlogic.xposVip.vipId, XposGlobal.xposlogic.xposmas.docId);
                        if (format != null && !format.equals("")) {
                            output = vipPriceDiscount == null ? "" : String.format(format, vipPriceDiscount);
                        } else {
                            output = vipPriceDiscount == null ? "" : vipPriceDiscount + "";
                        }
                    } else if (varialbe.equals("@SJ_VIP_PRICE_HISTORY_DISCOUNT@")) {
                        BigDecimal vipPriceDiscount = getVipPriceDiscount(XposGlobal.xposlogic.xposVip.vipId, XposGlobal.xposlogic.xposmas.docId);
                        // The history value plus the current document's discount, with a null on
                        // either side treated as zero. For example, history 15.00 and current
                        // -4.00 give 11.00.
                        BigDecimal vipPriceHistoryDiscount =
                                (XposGlobal.xposlogic.xposVip.vipPriceHistoryDiscount == null ? BigDecimal.ZERO : XposGlobal.xposlogic.xposVip.vipPriceHistoryDiscount)
                                .add(vipPriceDiscount == null ? BigDecimal.ZERO : vipPriceDiscount);
                        if (format != null && !format.equals("")) {
                            output = vipPriceHistoryDiscount == null ? "" : String.format(format, vipPriceHistoryDiscount);
                        } else {
                            output = vipPriceHistoryDiscount == null ? "" : vipPriceHistoryDiscount + "";
                        }
                    } else if (varialbe.equals("@MAS_NO@")) { // MasNo.
                        output = XposGlobal.xposlogic.xposmas.masNo + "";
                    } else if (varialbe.equals("@REF_NO@")) { // Ref No
                        output = XposGlobal.xposlogic.xposmas.refNo == null ? "" : XposGlobal.xposlogic.xposmas.refNo;
                    } else if (varialbe.equals("@DOC_ID@")) { // Document ID
                        output = XposGlobal.xposlogic.xposmas.docId == null ? "" : XposGlobal.xposlogic.xposmas.docId;
                    } else if (varialbe.equals("@DOC_ID2@")) { // Document ID2
                        // DOC_ID2 and DOC_ID3 are derived by XposCommonUtility. DOC_ID3 uses the
                        // cigarette flag, the document date and masNo.
                        output = XposCommonUtility.getDocId2();
                    } else if (varialbe.equals("@DOC_ID3@")) { // Document ID3
                        // The same masNo passed to getDocId3 also appears elsewhere in the head
                        // via @MAS_NO@.
                        output = XposCommonUtility.getDocId3(isCigarette, XposGlobal.xposlogic.xposmas.docDate, XposGlobal.xposlogic.xposmas.masNo);
                    } else if (varialbe.equals("@DOC_DATE@")) { // Document Date
                        if (format != null && !format.equals("")) {
                            // Dates are formatted with String.format. For example,
                            // "%1$tY-%1$tm-%1$td" prints a year-month-day form, while an empty
                            // format prints the Date's toString form.
                            output = String.format(format, XposGlobal.xposlogic.xposmas.docDate);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.docDate + "";
                        }
                    } else if (varialbe.equals("@CREATE_DATE@")) { // created Date
                        if (format != null && !format.equals("")) {
                            output = String.format(format, XposGlobal.xposlogic.xposmas.createDate);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.createDate + "";
                        }
                    } else if (varialbe.equals("@MAS_NO_CHR@")) { // masNoChr
                        output = XposGlobal.xposlogic.xposmas.masNoChr == null ? "" : XposGlobal.xposlogic.xposmas.masNoChr;
                    } else if (varialbe.equals("@TRANS_TYPE@")) {
                        // The transaction type is printed as the constant's display name for
                        // POSMAS.TRANS_TYPE, not as its single-letter code.
                        output = EpbCommonSysUtility.getConstantName("POSMAS", "TRANS_TYPE", XposGlobal.xposlogic.xposmas.transType);
                    } else if (varialbe.equals("@PRINT_TIME@")) {
                        if (format != null && !format.equals("")) {
                            // The print time is taken when this column is resolved, so several
                            // copies show their own times.
                            output = String.format(format, new Date());
                        } else {
                            output = new Date() + "";
                        }
                    } else if (varialbe.equals("@TAX_ID@")) { //tax_id
                        output = XposGlobal.xposlogic.xposmas.taxId == null ? "" : XposGlobal.xposlogic.xposmas.taxId;
                    } else if (varialbe.equals("@TAX_RATE@")) { //tax_rate
                        if (format != null && !format.equals("")) {
                            output = String.format(format, XposGlobal.xposlogic.xposmas.taxRate);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.taxRate == null ? "" : XposGlobal.xposlogic.xposmas.taxRate + "";
                        }
                    } else if (varialbe.equals("@CURR_ID@")) { // Curr Id
                        output = XposGlobal.xposlogic.xposmas.currId == null ? "" : XposGlobal.xposlogic.xposmas.currId;
                    } else if (varialbe.equals("@CURR_RATE@")) { //curr_rate
                        if (format != null && !format.equals("")) {
                            output = String.format(format, XposGlobal.xposlogic.xposmas.currRate);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.currRate == null ? "" : XposGlobal.xposlogic.xposmas.currRate + "";
                        }
                    } else if (varialbe.equals("@LINE_COUNT@")) { //line count
                        // The count is the size of the in-memory line list, including lines that
                        // the detail section skips.
                        output = XposGlobal.xposlogic.xposlineList.size() + "";
                    } else if (varialbe.equals("@PAY_COUNT@")) { //pay count
                        // The payment count likewise counts every loaded payment row.
                        output = XposGlobal.xposlogic.xpospayList.size() + "";
                    } else if (varialbe.equals("@BEFORE_DISC@")) { //before_disc
                        if (format != null && !format.equals("")) {
                            output = String.format(format, XposGlobal.xposlogic.xposmas.beforeDisc);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.beforeDisc + "";
                        }
                    } else if (varialbe.equals("@TOTAL_DISC@")) { //total_disc
                        if (format != null && !format.equals("")) {
                            output = String.format(format, XposGlobal.xposlogic.xposmas.totalDisc);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.totalDisc + "";
                        }
                    } else if (varialbe.equals("@TOTAL_NET@")) { //total_net
                        if (format != null && !format.equals("")) {
                            output = String.format(format, XposGlobal.xposlogic.xposmas.totalNet);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.totalNet + "";
                        }
                    } else if (varialbe.equals("@TOTAL_TAX@")) { //total_tax
                        if (format != null && !format.equals("")) {
                            output = String.format(format, XposGlobal.xposlogic.xposmas.totalTax);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.totalTax + "";
                        }
                    } else if (varialbe.equals("@GRAND_TOTAL@")) { //grand_total
                        if (format != null && !format.equals("")) {
                            output = String.format(format, XposGlobal.xposlogic.xposmas.grandTotal);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.grandTotal + "";
                        }
                    } else if (varialbe.equals("@LUMPSUM_DISC@")) { //lumpsu_disc
                        if (format != null && !format.equals("")) {
                            output = String.format(format, XposGlobal.xposlogic.xposmas.lumpsuDisc);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.lumpsuDisc + "";
                        }
                    } else if (varialbe.equals("@RECEIVABLE@")) { //receivable
                        if (format != null && !format.equals("")) {
                            output = String.format(format, XposGlobal.xposlogic.xposmas.receivable);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.receivable + "";
                        }
                    } else if (varialbe.equals("@RECEIVE@")) { //receive
                        if (format != null && !format.equals("")) {
                            output = String.format(format, XposGlobal.xposlogic.xposmas.receive);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.receive + "";
                        }
                    } else if (varialbe.equals("@CHANGE@")) { //change
                        if (format != null && !format.equals("")) {
                            output = String.format(format, XposGlobal.xposlogic.xposmas.change);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.change + "";
                        }
                    } else if (varialbe.equals("@PAY_MONEY@")) { //pay_money
                        if (format != null && !format.equals("")) {
                            output = String.format(format, XposGlobal.xposlogic.xposmas.payMoney);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.payMoney + "";
                        }
                    } else if (varialbe.equals("@ROUND_AMT@")) { //round_amt
                        if (format != null && !format.equals("")) {
                            // The field name RoundAmt starts with a capital letter on the xposmas
                            // object; the payment section reads the same field for its own
                            // @ROUND_AMT@.
                            output = String.format(format, XposGlobal.xposlogic.xposmas.RoundAmt);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.RoundAmt + "";
                        }
                    } else if (varialbe.equals("@TOTAL_STK_QTY@")) { //total_stk_qty
                        if (format != null && !format.equals("")) {
                            output = String.format(format, XposGlobal.xposlogic.xposmas.totalStkQty);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.totalStkQty + "";
                        }
                    } else if (varialbe.equals("@TABLE_NO@")) { // TABLE_NO
                        // The table id is assigned without a null check, unlike most text fields.
                        output = XposGlobal.xposlogic.xposmas.tableId;
                    } else if (varialbe.equals("@HEAD_COUNT@")) { //HEAD_COUNT
                        if (format != null && !format.equals("")) {
                            output = String.format(format, XposGlobal.xposlogic.xposmas.headCount);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.headCount + "";
                        }
                    } else if (varialbe.equals("@ADDRESS1@")) { // address1
                        output = XposGlobal.xposlogic.xposSetting.address1 == null ? "" : XposGlobal.xposlogic.xposSetting.address1;
                    } else if (varialbe.equals("@ADDRESS2@")) { // address2
                        output = XposGlobal.xposlogic.xposSetting.address2 == null ? "" : XposGlobal.xposlogic.xposSetting.address2;
                    } else if (varialbe.equals("@ADDRESS3@")) { // address3
                        output = XposGlobal.xposlogic.xposSetting.address3 == null ? "" : XposGlobal.xposlogic.xposSetting.address3;
                    } else if (varialbe.equals("@ADDRESS4@")) { // address4
                        output = XposGlobal.xposlogic.xposSetting.address4 == null ? "" : XposGlobal.xposlogic.xposSetting.address4;
                    } else if (varialbe.equals("@CITY_ID@")) { // City ID
                        output = XposGlobal.xposlogic.xposSetting.cityId == null ? "" : XposGlobal.xposlogic.xposSetting.cityId;
                    } else if (varialbe.equals("@STATE_ID@")) { // STATE_ID
                        output = XposGlobal.xposlogic.xposSetting.stateId == null ? "" : XposGlobal.xposlogic.xposSetting.stateId;
                    } else if (varialbe.equals("@COUNTRY_ID@")) { // COUNTRY_ID
                        output = XposGlobal.xposlogic.xposSetting.countryId == null ? "" : XposGlobal.xposlogic.xposSetting.countryId;
                    } else if (varialbe.equals("@POSTALCODE@")) { // POSTALCODE
                        output = XposGlobal.xposlogic.xposSetting.postalcode == null ? "" : XposGlobal.xposlogic.xposSetting.postalcode;
                    } else if (varialbe.equals("@PHONE@")) { // PHONE
                        output = XposGlobal.xposlogic.xposSetting.phone == null ? "" : XposGlobal.xposlogic.xposSetting.phone;
                    } else if (varialbe.equals("@FAX@")) { // FAX
                        output = XposGlobal.xposlogic.xposSetting.fax == null ? "" : XposGlobal.xposlogic.xposSetting.fax;
                    } else if (varialbe.equals("@EMAIL_ADDR@")) { // EMAIL_ADDR
                        output = XposGlobal.xposlogic.xposSetting.emailAddr == null ? "" : XposGlobal.xposlogic.xposSetting.emailAddr;
                    } else if (varialbe.equals("@ZONE_ID@")) { // ZONE_ID
                        output = XposGlobal.xposlogic.xposSetting.zoneId == null ? "" : XposGlobal.xposlogic.xposSetting.zoneId;
                    } else if (varialbe.equals("@PIC@")) { // PIC
                        output = XposGlobal.xposlogic.xposSetting.pic == null ? "" : XposGlobal.xposlogic.xposSetting.pic;
                    } else if (varialbe.equals("@DEPT_ID@")) { // DEPT_ID
                        output = XposGlobal.xposlogic.xposSetting.deptId == null ? "" : XposGlobal.xposlogic.xposSetting.deptId;
                    } else if (varialbe.equals("@LOC_NAME@")) { // LOC_NAME
                        output = XposGlobal.xposlogic.xposSetting.locName == null ? "" : XposGlobal.xposlogic.xposSetting.locName;
                    } else if (varialbe.equals("@ORG_NAME@")) { // ORG_NAME
                        output = XposGlobal.xposlogic.xposSetting.orgName == null ? "" : XposGlobal.xposlogic.xposSetting.orgName;
                    } else if (varialbe.equals("@TAX_REF_NO@")) { // TaxRefNo
                        output = XposGlobal.xposlogic.xposmas.taxRefNo == null ? "" : XposGlobal.xposlogic.xposmas.taxRefNo;
                    } else if (varialbe.equals("@TAX_INV_NO@")) { // TaxInvNo
                        output = XposGlobal.xposlogic.xposmas.taxInvNo == null ? "" : XposGlobal.xposlogic.xposmas.taxInvNo;
                    } else if (varialbe.equals("@NV_TAX_INV_NO@")) { // TaxInvNo with dash after the first two characters
                        // A dash is inserted after the first two characters when the number is
                        // longer than two. For example, "AB12345" prints as "AB-12345", while "AB"
                        // prints unchanged.
                        output = XposGlobal.xposlogic.xposmas.taxInvNo != null
                                && XposGlobal.xposlogic.xposmas.taxInvNo.length() > 2 ? XposGlobal.xposlogic.xposmas.taxInvNo.substring(0, 2) + "-" + XposGlobal.xposlogic.xposmas.taxInvNo.substring(2, XposGlobal.xposlogic.xposmas.taxInvNo.length()) : XposGlobal.xposlogic.xposmas.taxInvNo;
                    } else if (varialbe.equals("@REMARK@")) { // REMARK
                        output = XposGlobal.xposlogic.xposmas.remark == null ? "" : XposGlobal.xposlogic.xposmas.remark;
                    } else if (varialbe.equals("@SHOP_REMARK@")) { // SHOP_REMARK
                        output = XposGlobal.xposlogic.xposSetting.shopRemark == null ? "" : XposGlobal.xposlogic.xposSetting.shopRemark;
                    } else if (varialbe.equals("@LOC_REMARK@")) { // LOC_REMARK
                        output = XposGlobal.xposlogic.xposSetting.locRemark == null ? "" : XposGlobal.xposlogic.xposSetting.locRemark;
                    } else if (varialbe.equals("@RETURN_ID@")) { // return ID
                        output = XposGlobal.xposlogic.xposmas.returnId == null ? "" : XposGlobal.xposlogic.xposmas.returnId;
                    } else if (varialbe.equals("@RETURN_NAME@")) { // return name
                        if (XposGlobal.xposlogic.xposmas.returnId != null && !"".equals(XposGlobal.xposlogic.xposmas.returnId)) {
                            // A non-empty return id is resolved to its name; an empty id prints
                            // empty and a null id prints as "".
                            output = XposCommonUtility.getReturnName(XposGlobal.xposlogic.xposmas.returnId);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.returnId == null ? "" : XposGlobal.xposlogic.xposmas.returnId;
                        }
                    } else if (varialbe.equals("@TOTAL_PTS@")) { // total_pts
                        // All point variables print only when the document has a VIP id; otherwise
                        // output stays empty.
                        if (XposGlobal.xposlogic.xposmas.vipID != null && !"".equals(XposGlobal.xposlogic.xposmas.vipID)) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, XposGlobal.xposlogic.xposmas.totalPts);
                            } else {
                                output = XposGlobal.xposlogic.xposmas.totalPts + "";
                            }
                        }
                    } else if (varialbe.equals("@CUM_PTS@")) { // cum_pts
                        if (XposGlobal.xposlogic.xposmas.vipID != null && !"".equals(XposGlobal.xposlogic.xposmas.vipID)) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, XposGlobal.xposlogic.xposmas.cumPts);
                            } else {
                                output = XposGlobal.xposlogic.xposmas.cumPts + "";
                            }
                        }
                    } else if (varialbe.equals("@BALANCE_PTS@")) { // balance_pts
                        if (XposGlobal.xposlogic.xposmas.vipID != null && !"".equals(XposGlobal.xposlogic.xposmas.vipID)) {
                            if (format != null && !format.equals("")) {
                                // The balance is total points plus cumulative points; for example,
                                // 20 and 180 give 200.
                                output = String.format(format, XposGlobal.xposlogic.xposmas.totalPts.add(XposGlobal.xposlogic.xposmas.cumPts));
                            } else {
                                output = XposGlobal.xposlogic.xposmas.totalPts.add(XposGlobal.xposlogic.xposmas.cumPts) + "";
                            }
                        }
                    } else if (varialbe.equals("@TOTAL_PTS_OL@")) { // total_pts_ol
                        if (XposGlobal.xposlogic.xposmas.vipID != null && !"".equals(XposGlobal.xposlogic.xposmas.vipID)) {
                            // Online points come from the server. If the document has not been
                            // uploaded yet, its own totalPts are added so the slip shows the
                            // balance after this sale: for example, 500 online plus 20 gives 520.
                            // A null online total prints as "null".
                            boolean uploaded = XposCommonUtility.chkDocUploaded(XposGlobal.xposlogic.xposmas.docId);
                            BigDecimal tmpVipTotalPts = XposCommonUtility.getVipTotalPtsOL(XposGlobal.xposlogic.xposmas.vipID);
                            BigDecimal vipTotalPts = tmpVipTotalPts == null ? null : uploaded ? tmpVipTotalPts : tmpVipTotalPts.add(XposGlobal.xposlogic.xposmas.totalPts);
                            if (format != null && !format.equals("")) {
                                output = String.format(format, vipTotalPts);
                            } else {
                                output = vipTotalPts + "";
                            }
                        }
                    } else if (varialbe.equals("@IS_REPRINT@")) {
                        if (isReprint) {
                            // The label text comes from the xpos bundle key STRING_REPRINTED,
                            // through a fresh instance that loads the bundle.
                            output = new XposIoUtility().bundle.getString("STRING_REPRINTED");
                        } else {
                            output = "";
                        }
                    } else if ("@SJ_EINVOICE_NO@".equals(varialbe)) {
                        // The e-invoice number is built from docId and docDate by getSjEInvoiceNo,
                        // which requires docId to have at least six characters.
                        output = getSjEInvoiceNo(XposGlobal.xposlogic.xposmas.docId, XposGlobal.xposlogic.xposmas.docDate);
                    } else {
                        // Any value that is not a known variable, including plain text with no @
                        // markers, is printed literally.
                        output = varialbe;
                    }

                    // Print Command
                    if (printCommand != null && printCommand.length() != 0
                            && (printCommand.startsWith("qr")
                            || printCommand.startsWith("qr115200"))) {
                        // print qr code
                        String[] qrArray = printCommand.split(",");
                        // The command is split on commas into name, position and size. For example
                        // "qr,1,200" gives position 1 and size 200, while "qr,1" has no third
                        // part, so the size falls back to 150. A bare "qr" is not split into two
                        // parts and falls through to normal text handling.
                        if (qrArray.length >= 2) {

                            // qr align position
                            int position;
                            try {
                                position = Integer.parseInt(qrArray[1]);
                            } catch (Throwable ex) {
                                position = 0;
                            }

                            // qr block size
                            int qrSize;
                            try {
                                qrSize = Integer.parseInt(qrArray[2]);
                            } catch (Throwable ex) {
                                qrSize = 150;
                            }

                            // QR codes are written only to a file stream. On the network path
                            // ioprint is null, so nothing is printed for this column, but the line
                            // is still reset and the column is skipped.
                            if (ioprint != null) {
                                try {
                                    // The optional sleep before the QR code gives the device time
                                    // to keep up; appSettingSleepNMs is in milliseconds.
                                    if (XposGlobal.xposlogic.xposSetting.appSettingSleepNMs > 0) {
                                        Thread.sleep(XposGlobal.xposlogic.xposSetting.appSettingSleepNMs);
                                    }
                                    if (printCommand.startsWith("qr115200")){
                                        Epbescpos.printQRCodeBaudrate115200(ioprint, position, output, qrSize);
                                    }else{
                                        Epbescpos.printQRCode(ioprint, position, output, qrSize);
                                    }
                                    
                                    if (ioprint == null) {
                                        LOG.debug("ioprint is null");
                                    } else {
                                        ioprint.flush();
                                    }
                                } catch (QRCodeException ex) {
                                    LOG.error("failed to print QR code", ex);
                                } catch (IOException ex) {
                                    LOG.error("failed to print QR code", ex);
                                }
                            }
                            // Clearing line drops the columns already built for this template
                            // line, so text placed before a QR column on the same line is not
                            // printed.
                            line = "";
                            continue;
                        }
                    } else if (printCommand != null && printCommand.length() != 0
                            && (printCommand.startsWith("pi")
                            || printCommand.startsWith("pi115200"))) {
                        // print image
                        String[] qrArray = printCommand.split(",");
                        // An image command must have exactly three parts, for example
                        // "pi,0,logo.bmp"; any other count falls through and the command text is
                        // treated like an ordinary column.
                        if (qrArray.length == 3) {
                            int position;   // print image position
                            try {
                                position = Integer.parseInt(qrArray[1]);
                            } catch (Throwable ex) {
                                position = 0;
                            }

                            String imagePath;   // image path
                            try {
                                imagePath = qrArray[2];
                            } catch (Throwable ex) {
                                imagePath = "";
                            }

                            // An empty path after the second comma prints no image and falls
                            // through to normal column handling.
                            if (imagePath != null && imagePath.length() != 0) {
                                if (printCommand.startsWith("pi115200")){
                                    Epbescpos.printImageBaudrate115200(ioprint, position, imagePath);
                                }else{
                                    Epbescpos.printImage(ioprint, position, imagePath);
                                }
                                line = "";
                                if (XposGlobal.xposlogic.xposSetting.appSettingSleepNMs > 0) {
                                    Thread.sleep(XposGlobal.xposlogic.xposSetting.appSettingSleepNMs);
                                }
                                continue;
                            }
                        }
                    } else if (printCommand != null && printCommand.length() != 0
                            && (printCommand.startsWith("bf128")
                            || printCommand.startsWith("bf128_115200"))) {
                        // print barcode format 128
                        String[] qrArray = printCommand.split(",");
                        // bf128 is checked before b128 because "bf128" does not start with "b128",
                        // so the two are independent. The barcode image is generated from the
                        // resolved value using the generator's two-argument form.
                        if (qrArray.length >= 2) {

                            // barcode align position
                            int position;
                            try {
                                position = Integer.parseInt(qrArray[1]);
                            } catch (Throwable ex) {
                                position = 0;
                            }

                            // barcode to img
                            String barcodeImgPath = Epbescpos.generateBarcode128(output, 5);

                            // When no image path comes back, the column and everything before it
                            // on this line are dropped, and nothing is printed for the barcode.
                            if (barcodeImgPath == null || barcodeImgPath.length() == 0) {
                                line = "";
                                continue;
                            }

                            // print barcode img

                            if (printCommand.startsWith("bf128_115200")){
                                Epbescpos.printImageBaudrate115200(ioprint, position, barcodeImgPath);
                            }else{
                                Epbescpos.printImage(ioprint, position, barcodeImgPath);
                            }
                            
                            if (XposGlobal.xposlogic.xposSetting.appSettingSleepNMs > 0) {
                                Thread.sleep(XposGlobal.xposlogic.xposSetting.appSettingSleepNMs);
                            }
                            line = "";
                            continue;
                        }

                    } else if (printCommand != null && printCommand.length() != 0
                            && (printCommand.startsWith("b128")
                            || printCommand.startsWith("b128_115200"))) {
                        //print barcode format 128
                        String[] qrArray = printCommand.split(",");
                        if (qrArray.length >= 2) {

                            // barcode align position
                            int position;
                            try {
                                position = Integer.parseInt(qrArray[1]);
                            } catch (Throwable ex) {
                                position = 0;
                            }

                            // barcode to img
                            String barcodeImgPath = Epbescpos.generateBarcode128(output);

                            if (barcodeImgPath == null || barcodeImgPath.length() == 0) {
                                line = "";
                                continue;
                            }

                            // print barcode img

                            if (printCommand.startsWith("b128_115200")){
                                Epbescpos.printImageBaudrate115200(ioprint, position, barcodeImgPath);
                            }else{
                                Epbescpos.printImage(ioprint, position, barcodeImgPath);
                            }
                            
                            if (XposGlobal.xposlogic.xposSetting.appSettingSleepNMs > 0) {
                                Thread.sleep(XposGlobal.xposlogic.xposSetting.appSettingSleepNMs);
                            }
                            line = "";
                            continue;
                        }

                    } else if (printCommand != null && printCommand.length() != 0 && printCommand.startsWith("hnz")) {
                        // hide number zero
                        String[] qrArray = printCommand.split(",");
                        // hnz takes one argument naming a variable, for example
                        // "hnz,@LINE_TOTAL_DISC@". In this section the check runs against POSMAS,
                        // for which numberIsZero answers false, so after line is cleared the
                        // column continues to be printed.
                        if (qrArray.length == 2) {
                            String cmdVarialbe;
                            try {
                                cmdVarialbe = qrArray[1];
                            } catch (Throwable ex) {
                                cmdVarialbe = "";
                            }

                            line = "";
                            // numberIsZero only recognizes POSLINE @LINE_TOTAL_DISC@, so a POSMAS
                            // test never skips a column here.
                            if (new XposIoUtility().numberIsZero("POSMAS", cmdVarialbe)) {
                                continue;
                            }
                        }

                    } else if (printCommand != null && printCommand.length() != 0 && printCommand.startsWith("hse")) {
                        //hide string empty
                        String[] qrArray = printCommand.split(",");
                        // hse works like hnz but tests for an empty string; for POSMAS only
                        // @VIP_ID@ is recognized.
                        if (qrArray.length == 2) {
                            String cmdVarialbe;
                            try {
                                cmdVarialbe = qrArray[1];
                            } catch (Throwable ex) {
                                cmdVarialbe = "";
                            }
                            line = "";
                            // With no VIP on the document, the column is skipped; line has already
                            // been cleared either way.
                            if (new XposIoUtility().stringIsEmpty("POSMAS", cmdVarialbe)) {

                                continue;
                            }
                        }
                    }

                    // only print if variable value exist
                    if (((const1 != null && !"".equals(const1)) || (const2 != null && !"".equals(const2)))
                            && (output == null || "".equals(output)) && !"".equals(varialbe)) {
                        // Constants act as a label that is dropped with an empty value. For
                        // example, const1 "Tel:" with an empty @PHONE@ prints nothing, and with
                        // "123" prints "Tel:123". A column with constants and no variable prints
                        // the constants.
                        output = "";
                    } else {
                        output = const1 + output + const2;
                    }

                    // Alignment is skipped only for a command column whose value is empty, so that
                    // command bytes are not padded with spaces.
                    if (printCommand == null || printCommand.equals("") || (output != null && !output.equals(""))) {
                        output = XposStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                    }
                    line += output;
                }

                // print
                if (isNetPrint) { // isNetPrint
                    // On the network path an empty line is not sent, so blank template lines
                    // produce no output there.
                    if (line != null && line.length() != 0) {
                        socketWriter.println(line);
                        socketWriter.flush();
                    } else {
                        socketWriter.flush();
                    }
                } else {
                    // On the file path every template line ends with CR LF, encoded in the
                    // platform default charset.
                    if (line != null && line.length() != 0) {
                        if (forceConvertToUtf8) {
                            ioprint.write(line.getBytes("UTF-8"));
                            ioprint.write(CTL_LF);
                        } else {
                            ioprint.write(line.getBytes());
                            ioprint.write(CTL_LF);
                        }
                    } else {
                        // An empty line still feeds one blank line on file ports, which keeps
                        // spacing lines in the template.
                        ioprint.write(CTL_LF);
                    }
                }

            }

        } catch (IOException ex) {
            // Only IOException is handled here. Runtime errors such as a null numeric field
            // propagate to the start method's catch, which aborts the whole copy.
            LOG.error("Print receipt head Failed!", ex);
            return false;
        }
        return true;
    }

    /**
     * Print receipt sale detail lines, either to the file stream or to the socket writer.
     * @return false when there is no print model or nothing to print, or when writing fails
     */
    private static Boolean printReceiptSaleDtl(FileOutputStream ioprint, String printmodelid, Boolean isNetPrint, PrintWriter out) {
        // Prints the sale detail section (template type E) once for every transaction line. It
        // loads each line into the shared xposline before resolving its columns, so all column
        // values come from that one row. It returns false when the model has no detail template,
        // and true otherwise, even if every line was skipped.
        try {
            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }
            // skipThisLine marks one template line of one sale line as not printable; it is reset
            // after each template line.
            boolean skipThisLine = false;
            String query = "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL "
                    + "WHERE PRINTMODEL_ID = ? "
                    + "AND TYPE = 'E' "
                    + "ORDER BY LINE_NO ";
            // The template line numbers are fetched once and reused for every sale line.
            List<Object> list1 = LocalPersistence.getResultList(PosPrintModelDtl.class, query, new Object[]{printmodelid});
            if (list1 == null || list1.isEmpty()) {
                return false;
            }
            // Lines are visited in list order, which is the order they print on the receipt.
            for (int i = 0; i < XposGlobal.xposlogic.xposlineList.size(); i++) {
                // getXposline(i) makes line i the current xposline; every structEpbPosLine read
                // below refers to it.
                XposGlobal.xposlogic.getXposline(i);
                // With appSettingNoShowHeadDisc "Y", a line is hidden when it is of type "M", has
                // no stock id and has a quantity of exactly -1. These lines do not reach the
                // receipt at all.
                if (("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingNoShowHeadDisc) && "M".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) && (XposGlobal.xposlogic.xposline.structEpbPosLine.stkId == null || "".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId)) && XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.compareTo(new BigDecimal(-1)) == 0)) {
                    continue;
                }
                // chkPrintStkItem lets a model print only some stock items; a line rejected here
                // prints none of its template lines.
                if (!XposCommonUtility.chkPrintStkItem(printmodelid, XposGlobal.xposlogic.xposline.structEpbPosLine.stkId)) {
                    continue;
                }
                if (XposGlobal.xposlogic.xposSetting.appSettingSleepNMs > 0) {
                    // The sleep happens on lines whose lineNo is a multiple of 8, such as 8, 16
                    // and 24, to pace long receipts on slow devices.
                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo % 8 == 0) {
                        try {
                            Thread.sleep(XposGlobal.xposlogic.xposSetting.appSettingSleepNMs);
                        } catch (Throwable e) {
                        }
                    }
                }
                // Every sale line prints all detail template lines in order, so a two-line
                // template on five items gives ten printed lines.
                for (int j = 0; j < list1.size(); j++) {
                    int lineNo = ((PosPrintModelDtl) list1.get(j)).getLineNo();
                    query = "SELECT * FROM POS_PRINT_MODEL_DTL "
                            + "WHERE PRINTMODEL_ID = ? "
                            + "AND TYPE = 'E' "
                            + "AND LINE_NO = ? "
                            + "ORDER BY ORDER_NO";
                    List<Object> list2 = LocalPersistence.getResultList(PosPrintModelDtl.class, query, new Object[]{printmodelid, lineNo});
                    String line = "";
                    List<String> outputList = new ArrayList<>();
                    // fixedLength sums the widths of the columns seen so far on this template
                    // line; getOutputList uses it for wrapped continuation text.
                    int fixedLength = 0;
                    for (int k = 0; k < list2.size(); k++) {
                        PosPrintModelDtl posprintmodeldtl = (PosPrintModelDtl) list2.get(k);
                        String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                        String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                        String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                        String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                        // a backslash separates two variables: the part after it is used when the sale has a tax reference number, otherwise the part before it
                        int signIndex = varialbe.indexOf("\\");
                        if (signIndex != -1) {
                            varialbe = (XposGlobal.xposlogic.xposmas.taxRefNo != null && !XposGlobal.xposlogic.xposmas.taxRefNo.equals("")) ?
                                    varialbe.substring(signIndex + 1, varialbe.length()) : varialbe.substring(0, signIndex);
                        }
                        String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                        Integer lenth = posprintmodeldtl.getLenth();
                        String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                        String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                        String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();
                        boolean canSplitLine = false;
                        if (printCommand != null && !"".equals(printCommand)) {
                            if ("B".equals(XposGlobal.xposlogic.xposSetting.appSettingComtype)) {
                                line += XposStringParser.getSplitAsciiString(printCommand, " ");
                            } else {
                                line += XposStringParser.getSplitString(printCommand);
                            }
                        }
                        // For example, widths 4, 20 and 8 make fixedLength 4, then 24, then 32. A
                        // null width would fail here when it is unboxed.
                        fixedLength = fixedLength + lenth;
                        String output;
                        if (varialbe.equals("@LINE_NO@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo + "";
                        } else if (varialbe.equals("@PLU_ID@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.pluId == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.pluId;
                        } else if (varialbe.equals("@STK_ID@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.stkId == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.stkId;
                        } else if (varialbe.equals("@STK_NAME@")) {
                            // With appSettingPrnTruncName "N", long names may wrap onto extra
                            // lines instead of being cut to the column width; the same applies to
                            // @MODEL@ and @REF1@.
                            if ("N".equals(XposGlobal.xposlogic.xposSetting.appSettingPrnTruncName)) {
                                canSplitLine = true;
                            }
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.name == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.name;
                        } else if (varialbe.equals("@MODEL@")) {
                            if ("N".equals(XposGlobal.xposlogic.xposSetting.appSettingPrnTruncName)) {
                                canSplitLine = true;
                            }
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.model == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.model;
                        } else if (varialbe.equals("@MODEL+STK_NAME@")) {
                            // The combined variable joins model and name with one space and has no
                            // null check.
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.model + " " + XposGlobal.xposlogic.xposline.structEpbPosLine.name;
                        } else if (varialbe.equals("@STK_QTY@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);
                            } else {
                                output = XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty + "";
                            }
                        } else if (varialbe.equals("@UOM_ID@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.uomId == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.uomId;
                        } else if (varialbe.equals("@LIST_PRICE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice);
                            } else {
                                output = XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice + "";
                            }
                        } else if (varialbe.equals("@DISC_CHR@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.discChr;
                        } else if (varialbe.equals("@DISC_NUM@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, XposGlobal.xposlogic.xposline.structEpbPosLine.discNum);
                            } else {
                                output = XposGlobal.xposlogic.xposline.structEpbPosLine.discNum + "";
                            }
                        } else if (varialbe.equals("@DISC_TYPE@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.discType;
                        } else if (varialbe.equals("@DISC_NAME@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.discName;
                        } else if (varialbe.equals("@NET_PRICE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice);
                            } else {
                                output = XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice + "";
                            }
                        } else if (varialbe.equals("@NET_PRICE2@")) { //含税/不含税单价
                            // The unit price shown is the line amount divided by quantity. It is
                            // tax-exclusive when the sale has a taxRefNo and tax-inclusive
                            // otherwise.
                            BigDecimal netPrice = BigDecimal.ZERO;
                            //Qty = 0时,单价按照0处理
                            if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) == 0) {
                                netPrice = BigDecimal.ZERO;
                            } else {
                                boolean taxRefFlg = XposGlobal.xposlogic.xposmas.taxRefNo != null && XposGlobal.xposlogic.xposmas.taxRefNo.length() != 0;
                                netPrice = taxRefFlg ? XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet
                                        : XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax);
                                // The division keeps 6 decimals with HALF_UP before home-currency
                                // rounding. For example, net 100 plus tax 6 over quantity 4 gives
                                // 26.5.
                                netPrice = Calculator.getHomeRoundedValue(XposGlobal.xposlogic.xposSetting.orgId, netPrice.divide(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty, 6, RoundingMode.HALF_UP));
                            }
                            if (format != null && !format.equals("")) {
                                output = String.format(format, netPrice);
                            } else {
                                output = netPrice + "";
                            }
                        } else if (varialbe.equals("@UNIT_DISCOUNT@")) {
                            // The per-unit discount is the line discount divided by quantity, or
                            // list price minus net price when the quantity is zero.
                            BigDecimal u_discount = BigDecimal.ZERO;
                            if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) == 0) {
                                u_discount = XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice);
                            } else {
                                // For example, a line total of 120, an after-discount total of 100
                                // and a quantity of 4 give a unit discount of 5.
                                u_discount = Calculator.getHomeRoundedValue(XposGlobal.xposlogic.xposSetting.orgId, XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc).divide(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty, 6, RoundingMode.HALF_UP));
                            }
                            if (format != null && !format.equals("")) {
                                output = String.format(format, u_discount);
                            } else {
                                output = u_discount + "";
                            }
                        } else if (varialbe.equals("@STKATTR1_ID@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1Id;
                        } else if (varialbe.equals("@STKATTR1@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1;
                        } else if (varialbe.equals("@STKATTR2_ID@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2Id;
                        } else if (varialbe.equals("@STKATTR2@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2;
                        } else if (varialbe.equals("@STKATTR3_ID@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3Id;
                        } else if (varialbe.equals("@STKATTR3@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3;
                        } else if (varialbe.equals("@STKATTR4_ID@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4Id;
                        } else if (varialbe.equals("@STKATTR4@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4;
                        } else if (varialbe.equals("@STKATTR5_ID@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5Id;
                        } else if (varialbe.equals("@STKATTR5@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5;
                        } else if (varialbe.equals("@BATCH_ID1@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.batchId1;
                        } else if (varialbe.equals("@BATCH_ID2@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.batchId2;
                        } else if (varialbe.equals("@BATCH_ID3@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.batchId3;
                        } else if (varialbe.equals("@BATCH_ID4@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.batchId4;
                        } else if (varialbe.equals("@SRN_ID@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.srnId;
                        } else if (varialbe.equals("@MC_ID@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.mcId == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.mcId;
                        } else if (varialbe.equals("@SUB_MC_ID@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId;
                        } else if (varialbe.equals("@SUB_MC_REMARK@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark;
                        } else if (varialbe.equals("@VIP_ID@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.vipId == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.vipId;
                        } else if (varialbe.equals("@VIP_NAME@")) {
                        	output = XposGlobal.xposlogic.xposmas.vipName == null ? "" : XposGlobal.xposlogic.xposmas.vipName;
                        } else if (varialbe.equals("@CARD_NO@")) {
                            output = XposGlobal.xposlogic.xposmas.vipCardNo == null ? "" : XposGlobal.xposlogic.xposmas.vipCardNo;
                        } else if (varialbe.equals("@EMP_ID1@")) {
                            // Line-level employee fields win when they are non-empty; otherwise
                            // the document's employee is printed, and the same applies to names.
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.empId1 != null && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.empId1) ? XposGlobal.xposlogic.xposline.structEpbPosLine.empId1 : XposGlobal.xposlogic.xposmas.empId1;
                        } else if (varialbe.equals("@EMP_NAME1@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.empName1 != null && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.empName1) ? XposGlobal.xposlogic.xposline.structEpbPosLine.empName1 : XposGlobal.xposlogic.xposmas.empName1;
                        } else if (varialbe.equals("@EMP_ID2@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.empId2 != null && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.empId2) ? XposGlobal.xposlogic.xposline.structEpbPosLine.empId2 : XposGlobal.xposlogic.xposmas.empId2;
                        } else if (varialbe.equals("@EMP_NAME2@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.empName2 != null && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.empName2) ? XposGlobal.xposlogic.xposline.structEpbPosLine.empName2 : XposGlobal.xposlogic.xposmas.empName2;
                        } else if (varialbe.equals("@EMP_NAME_LANG1@")) {
                            output = XposCommonUtility.getEmpNameLang(XposGlobal.xposlogic.xposline.structEpbPosLine.empId1);
                        } else if (varialbe.equals("@EMP_NAME_LANG2@")) {
                            output = XposCommonUtility.getEmpNameLang(XposGlobal.xposlogic.xposline.structEpbPosLine.empId2);
                        } else if (varialbe.equals("@VIP_DISCOUNT@")) {
                            // The line's VIP discount prints through string concatenation, so a
                            // null value shows as "null".
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc + "";
                        } else if (varialbe.equals("@LINE_TOTAL@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal);
                            } else {
                                output = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal + "";
                            }
                        } else if (varialbe.equals("@LINE_TOTAL_BEFOREDISC@")) {
                            BigDecimal total = BigDecimal.ZERO;
                            // Negative quantities, such as returned items, print the
                            // after-discount total instead of the gross total.
                            if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) < 0) {
                                total = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc;
                            } else {
                                total = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal;
                            }
                            if (format != null && !format.equals("")) {
                                output = String.format(format, total);
                            } else {
                                output = total + "";
                            }
                        } else if (varialbe.equals("@LINE_TOTAL_AFTDISC@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
                            } else {
                                output = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc + "";
                            }
                        } else if (varialbe.equals("@LINE_TAX@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax);
                            } else {
                                output = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax + "";
                            }
                        } else if (varialbe.equals("@LINE_TOTAL_NET@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet);
                            } else {
                                output = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet + "";
                            }
                        } else if (varialbe.equals("@LINE_GRAND_TOTAL@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax));
                            } else {
                                output = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax) + "";
                            }
                        } else if (varialbe.equals("@LINE_TOTAL_DISC@")) {
                            //行折扣=原单总-折后总价
                            BigDecimal lineTotalDisc = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
                            // A zero discount prints as an empty string, so the column disappears
                            // instead of showing 0.00. For example, 120 minus 100 prints 20 in the
                            // given format.
                            if (format != null && !format.equals("")) {
                                output = lineTotalDisc.compareTo(BigDecimal.ZERO) == 0 ? "" : String.format(format, lineTotalDisc);
                            } else {
                                output = lineTotalDisc.compareTo(BigDecimal.ZERO) == 0 ? "" : lineTotalDisc + "";
                            }
                        } else if (varialbe.equals("@LINE_BALANCE@")) {
                            //单行应收（总额+税额）
                            BigDecimal lineBalance = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax);
                            // This is the same net-plus-tax sum as @LINE_GRAND_TOTAL@, with an
                            // example of 100 net and 6 tax giving 106.
                            if (format != null && !format.equals("")) {
                                output = String.format(format, lineBalance);
                            } else {
                                output = lineBalance + "";
                            }
                        } else if (varialbe.equals("@REMARK@")) {
                            output = XposGlobal.xposlogic.xposmas.remark == null ? "" : XposGlobal.xposlogic.xposmas.remark;
                        } else if (varialbe.equals("@REF1@")) {
                            if ("N".equals(XposGlobal.xposlogic.xposSetting.appSettingPrnTruncName)) {
                                canSplitLine = true;
                            }
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.ref1 == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.ref1;
                        } else if (varialbe.equals("@REF2@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.ref2 == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.ref2;
                        } else if (varialbe.equals("@REF3@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.ref3 == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.ref3;
                        } else if (varialbe.equals("@REF4@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.ref4 == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.ref4;
                        } else if (varialbe.equals("@LINE_REMARK@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.remark == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.remark;
                        } else if (varialbe.equals("@STKATTR1_NAME@")) {
                            if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkId == null || "".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId) || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1 == null || "".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1)) {
                                output = "";
                            } else {
                                output = XposCommonUtility.getStkattr1Name(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1);
                            }
                        } else if (varialbe.equals("@STKATTR2_NAME@")) {
                            if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkId == null || "".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId) || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2 == null || "".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2)) {
                                output = "";
                            } else {
                                output = XposCommonUtility.getStkattr2Name(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2);
                            }
                        } else if (varialbe.equals("@HOLDDOC_LINE_MARK@")) {
                            // Hold-document lines marked "B" print the bundle label STRING_RE_USE;
                            // every other mark prints STRING_NORMAL.
                            output = ("B".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineMark)) ? new XposIoUtility().bundle.getString("STRING_RE_USE") : new XposIoUtility().bundle.getString("STRING_NORMAL");
                        } else {
                            output = varialbe;
                        }
                        // In the detail section a hide command suppresses the whole template line
                        // for the current sale line, not just the column. For example,
                        // "hnz,@LINE_TOTAL_DISC@" hides a discount line when the line has no
                        // discount.
                        if (printCommand != null && printCommand.length() != 0 && printCommand.startsWith("hnz")) {
                            String[] qrArray = printCommand.split(",");
                            String cmdVarialbe = "";
                            if (qrArray.length == 2) {
                                try {
                                    cmdVarialbe = qrArray[1];
                                } catch (Throwable e) {
                                }
                                // For POSLINE @LINE_TOTAL_DISC@, numberIsZero also answers true
                                // for line types Y, M and C, so those lines never print this
                                // template line.
                                if (new XposIoUtility().numberIsZero("POSLINE", cmdVarialbe)) {
                                    skipThisLine = true;
                                    continue;
                                }
                            }
                        } else if (printCommand != null && printCommand.length() != 0 && printCommand.startsWith("hse")) {
                            String[] qrArray = printCommand.split(",");
                            String cmdVarialbe = "";
                            if (qrArray.length == 2) {
                                try {
                                    cmdVarialbe = qrArray[1];
                                } catch (Throwable e) {
                                }
                                if (new XposIoUtility().stringIsEmpty("POSLINE", cmdVarialbe)) {
                                    skipThisLine = true;
                                    continue;
                                }
                            }
                        }

                        // The same constant rule applies as in the head: constants are dropped
                        // together with an empty resolved value.
                        if (((const1 != null && !const1.equals("")) || (const2 != null && !const2.equals(""))) && (output == null || output.equals("")) && !varialbe.equals("")) {
                            output = "";
                        } else {
                            output = const1 + output + const2;
                        }
                        // A command column whose value is empty is left as is, so the command
                        // bytes in line are not padded.
                        if (printCommand != null && !printCommand.equals("") && (output == null || output.equals(""))) {
                        } else {
                            // Only the split-capable variables wrap, and only when their text is
                            // longer than the column. The first part stays aligned in the column
                            // and the rest goes to outputList.
                            if (canSplitLine && output.length() > lenth) {
                                String stkNameVariale = output;
                                output = XposStringParser.setStringAlignment(output, align, lenth, breakFlg, "Y");
                                // Wrapped lines are computed from the full, unaligned text
                                // together with the running width of the line so far.
                                outputList = XposStringParser.getOutputList(stkNameVariale, align, lenth, breakFlg, fixedLength, 3);
                            } else {
                                output = XposStringParser.setStringAlignment(output, align, lenth, breakFlg, "Y");
                            }
                        }
                        line += output;
                        // An empty sub-category id or remark hides the whole template line, which
                        // keeps optional lines off the receipt.
                        if (varialbe.equals("@SUB_MC_ID@") && (XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId == null || XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId.equals(""))) {
                            skipThisLine = true;
                        }
                        if (varialbe.equals("@SUB_MC_REMARK@") && (XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark == null || XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark.equals(""))) {
                            skipThisLine = true;
                        }
                    }

                    // A skipped template line prints neither its main text nor its wrapped
                    // continuation lines.
                    if (!skipThisLine) {
                        if (isNetPrint) {
                            out.println(line);
                            out.flush();
                        } else {
                            ioprint.write(line.getBytes());
                            ioprint.write(CTL_LF);
                        }
                        // Continuation lines print right after the main line and are cleared so
                        // that they do not repeat on the next template line.
                        if (outputList != null && !outputList.isEmpty()) {
                            for (String op : outputList) {
                                if (isNetPrint) {
                                    out.println(op);
                                    out.flush();
                                } else {
                                    ioprint.write(op.getBytes());
                                    ioprint.write(CTL_LF);
                                }
                            }
                            outputList.clear();
                        }
                    }
                    // The flag is reset for every template line, so one hidden line does not hide
                    // the next.
                    skipThisLine = false;
                }
            }
            return true;
        } catch (IOException ex) {
            LOG.error("Print receipt sale detail Failed!", ex);
            return false;
        }
    }
    /**
     * Prints the payment section (template type L) once for every payment row. Each row is made
     * current through getXpospay, and the same column rules as the other sections are applied. Any
     * failure is logged and returned as false, so the start methods continue with the footer.
     */
    private static Boolean printReceiptPay(final FileOutputStream ioprint, final String printmodelid, final Boolean isNetPrint, final PrintWriter socketWriter) {
        try {

            if (printmodelid == null || "".equals(printmodelid)) {
                return false;
            }

            // Payment template lines are read once and then repeated for every payment.
            List<Object> list1 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L'  ORDER BY LINE_NO ", new Object[]{printmodelid});

            if (list1 == null || list1.isEmpty()) {
                return false;
            }

            // Payments print in list order; a sale with no payments prints no L lines.
            for(int l = 0; l< XposGlobal.xposlogic.xpospayList.size(); l++)
            {
               // getXpospay(l) makes payment l the current xpospay, which every structXpospay read
               // below uses.
               XposGlobal.xposlogic.getXpospay(l);

                for (int j = 0; j < list1.size(); j++) {
                    int lineNo = ((PosPrintModelDtl) list1.get(j)).getLineNo();

                   List<Object> list2 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L' AND LINE_NO = ?  ORDER BY ORDER_NO", new Object[]{printmodelid,lineNo});

                    String line = "";
                    boolean skipPrintLine = false;
                    for (int k = 0; k < list2.size(); k++)
                    {
                        skipPrintLine = false;
                        PosPrintModelDtl posprintmodeldtl = (PosPrintModelDtl) list2.get(k);
                        String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                        String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                        String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                        String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                        // The backslash variable choice follows the same tax-reference rule as the
                        // head and detail sections.
                        int signIndex = varialbe.indexOf("\\");
                        if(signIndex!=-1)
                        {
                            if(XposGlobal.xposlogic.xposmas.taxRefNo!=null&&!"".equals(XposGlobal.xposlogic.xposmas.taxRefNo))
                            varialbe = varialbe.substring(signIndex+1, varialbe.length());
                            else
                            varialbe = varialbe.substring(0,signIndex);
                        }
                        String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                        Integer lineLength = posprintmodeldtl.getLenth();
                        String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                        String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                        String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();
                        if (!(printCommand == null || "".equals(printCommand))) {

                            if ("B".equals(XposGlobal.xposlogic.xposSetting.appSettingComtype)) {
                                line += XposStringParser.getSplitAsciiString(printCommand," ");
                            } else {
                                line += XposStringParser.getSplitString(printCommand);
                            }
                        }
                        String output = "";
                       if(varialbe.equals("@LINE_NO@"))
                        {
                            output = XposGlobal.xposlogic.xpospay.structXpospay.lineNo+"";
                        }
                       else if (varialbe.equals("@PM_ID@"))
                        {
                            output = XposGlobal.xposlogic.xpospay.structXpospay.pmId+"";
                        }
                        else if (varialbe.equals("@PM_NAME@"))
                        {
                            output = XposGlobal.xposlogic.xpospay.structXpospay.name;
                        }
                        else if (varialbe.equals("@SUB_PM_ID@"))
                        {
                            output = XposGlobal.xposlogic.xpospay.structXpospay.subPmId+"";
                        }
                         else if (varialbe.equals("@SUB_PM_NAME@"))
                        {
                            output = XposCommonUtility.getSubPmName(XposGlobal.xposlogic.xpospay.structXpospay.subPmId);
                        }
                        else if (varialbe.equals("@PAY_CURR_ID@"))
                        {
                            output = XposGlobal.xposlogic.xpospay.structXpospay.payCurrId;
                        }
                        else if (varialbe.equals("@PAY_CURR_RATE@"))
                        {
                            if(format==null|| format.equals(""))
                            {
                              output = XposGlobal.xposlogic.xpospay.structXpospay.payCurrRate+"";
                            }
                            else
                            {
                              output = String.format(format, XposGlobal.xposlogic.xpospay.structXpospay.payCurrRate);
                            }
                        }
                        else if (varialbe.equals("@PAY_CURR_MONEY@"))
                        {
                            if(format==null|| format.equals(""))
                            {
                              output = XposGlobal.xposlogic.xpospay.structXpospay.payCurrMoney+"";
                            }
                            else
                            {
                              output = String.format(format, XposGlobal.xposlogic.xpospay.structXpospay.payCurrMoney);
                            }
                        }
                        else if (varialbe.equals("@PAY_MONEY@"))
                        {
                            if(format==null|| format.equals(""))
                            {
                              // The amount actually kept is the amount received minus the change.
                              // For example, 100 received and 20 change prints 80.
                              output = XposGlobal.xposlogic.xpospay.structXpospay.payReceive.subtract(XposGlobal.xposlogic.xpospay.structXpospay.payChange)+"";
                            }
                            else
                            {
                              output = String.format(format, XposGlobal.xposlogic.xpospay.structXpospay.payReceive.subtract(XposGlobal.xposlogic.xpospay.structXpospay.payChange));
                            }
                        }
                        else if (varialbe.equals("@PAY_RECEIVE@"))
                        {

                            if(format==null|| format.equals(""))
                            {
                              output = XposGlobal.xposlogic.xpospay.structXpospay.payReceive+"";
                            }
                            else
                            {
                              output = String.format(format, XposGlobal.xposlogic.xpospay.structXpospay.payReceive);
                            }
                        }
                         else if (varialbe.equals("@PAY_CHANGE@"))
                        {
                            // When the payment's changeFlg is "N", the change column is left out
                            // entirely, including its constants. A null changeFlg throws and ends
                            // the payment section.
                            if(XposGlobal.xposlogic.xpospay.structXpospay.changeFlg.equals("N"))
                            {
                                continue;
                            }
                            else if(format==null|| format.equals(""))
                            {
                              output = XposGlobal.xposlogic.xpospay.structXpospay.payChange+"";
                            }
                            else
                            {
                              output = String.format(format, XposGlobal.xposlogic.xpospay.structXpospay.payChange);
                            }
                        }
                        else if (varialbe.equals("@ROUND_AMT@"))
                        {
                            if(format==null|| format.equals(""))
                            {
                              output = XposGlobal.xposlogic.xposmas.RoundAmt+"";
                            }
                            else
                            {
                              output = String.format(format, XposGlobal.xposlogic.xposmas.RoundAmt);
                            }
                            
                        }
                         else if (varialbe.equals("@PAY_REF@"))
                        {
                            // The payment reference is supplied by
                            // XposCommonUtility.getPrintPayRef, not read from the current payment
                            // row.
                            output = XposCommonUtility.getPrintPayRef();
                           
                        }
                          else if (varialbe.equals("@REMARK@"))
                        {
                            output = XposGlobal.xposlogic.xposmas.remark==null?"":XposGlobal.xposlogic.xposmas.remark;

                        }

                        else
                            output = varialbe;

                        // The constant rule here also blanks a labelled column whose value is
                        // empty.
                        if ((const1 != null && !const1.equals("") || const2 != null && !const2.equals("")) && (output == null || output.equals("")) && !varialbe.equals("")) {
                            output = "";
                        } else {
                            output = const1 + output + const2;
                        }

                        // As in the head section, command columns with empty values are not
                        // aligned.
                        if (printCommand == null || printCommand.equals("") || (output != null && !output.equals(""))) {
                            output = XposStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                        }
                        line += output;
                    }
                    // Every payment template line is printed, including empty ones, which become
                    // blank lines on file ports.
                    if (!skipPrintLine)
                    {
                        if (isNetPrint)
                        {
                            socketWriter.println(line);
                            socketWriter.flush();
                        }
                        else
                        {
                            ioprint.write(line.getBytes());
                            ioprint.write(CTL_LF);
                        }
                    }

                }
            }
            return true;

        } catch (Throwable ex) {
            // Unlike the head and detail writers, every exception is caught here, so a bad payment
            // row only cuts the payment section short.
            LOG.error("Print receipt payment failed!", ex);
            return false;
        }
    }
    /**
     * Prints the lines of a discount voucher model (template type V) to a file stream. Values come
     * from the voucher and from the current document head. Every template line is written with CR
     * LF, and any failure is logged and returned as false.
     */
    public Boolean printReceiptDiscVoucher(final FileOutputStream ioprint, final PosDiscVoucher posDiscVoucher) {
        try {
            String printmodelId = posDiscVoucher.getPrintmodelId();
            if (printmodelId == null || "".equals(printmodelId)) {
                return false;
            }

            // This query takes every type V row of the model, whatever its DESCRIPTION, unlike the
            // stored-value writers, which split V rows by description.
            List<Object> list1 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V'  ORDER BY LINE_NO ", new Object[]{printmodelId});

            if (list1 == null || list1.isEmpty()) {
                return false;
            }
            for (int j = 0; j < list1.size(); j++) {
                int lineNo = ((PosPrintModelDtl) list1.get(j)).getLineNo();

                List<Object> list2 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V' AND LINE_NO = ?  ORDER BY ORDER_NO", new Object[]{printmodelId,lineNo});

                String line = "";
                boolean skipPrintLine = false;
                for (int k = 0; k < list2.size(); k++) {
                    skipPrintLine = false;
                    PosPrintModelDtl posprintmodeldtl = (PosPrintModelDtl) list2.get(k);
                    String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                    String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                    String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                    String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                    String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                    Integer lineLength = posprintmodeldtl.getLenth();
                    String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                    String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                    if (!(printCommand == null || "".equals(printCommand))) {

                        if ("B".equals(XposGlobal.xposlogic.xposSetting.appSettingComtype)) {
                            line += XposStringParser.getSplitAsciiString(printCommand," ");
                        } else {
                            line += XposStringParser.getSplitString(printCommand);
                        }
                    }
                    String output = "";
                   if (varialbe.equals("@DISC_VOUCHER_ID@")){
                        // Voucher text fields are printed as returned; a null value becomes the
                        // literal "null" when concatenated with constants.
                        output = posDiscVoucher.getDiscVoucherId();
                    }
                   else if (varialbe.equals("@NAME@")){
                        output = posDiscVoucher.getName();
                    }
                   else if (varialbe.equals("@STK_ID@")){
                       output = posDiscVoucher.getStkId();
                    }
                   else if (varialbe.equals("@RECEIPT_AMT@")){
                        if(format == null || format.equals(""))
                        {
                            output = posDiscVoucher.getReceiptAmt()+"";
                        }
                        else
                        {
                           output = String.format(format, posDiscVoucher.getReceiptAmt());
                        }
                    }
                   else if (varialbe.equals("@DISC_AMT@")){
                        if(format == null || format.equals(""))
                        {
                            output = posDiscVoucher.getDiscAmt()+"";
                        }
                        else
                        {
                            output = String.format(format, posDiscVoucher.getDiscAmt());
                        }
                    }
                   else if (varialbe.equals("@EFT_START_DATE@")){
                        if(format == null || format.equals(""))
                        {
                            output = posDiscVoucher.getEftStartDate()+"";
                        }
                        else
                        {
                            output = String.format(format, posDiscVoucher.getEftStartDate());
                        }
                    }
                   else if (varialbe.equals("@EFT_END_DATE@")){
                        if(format == null || format.equals(""))
                        {
                            output = posDiscVoucher.getEftEndDate()+"";
                        }
                        else
                        {
                            output = String.format(format, posDiscVoucher.getEftEndDate());
                        }
                    }
                   else if (varialbe.equals("@DISC_START_DATE@")){
                        if(format == null || format.equals(""))
                        {
                            output = posDiscVoucher.getDiscStartDate()+"";
                        }
                        else
                        {
                            output = String.format(format, posDiscVoucher.getDiscStartDate());
                        }
                    }
                   else if (varialbe.equals("@DISC_END_DATE@")){
                        if(format == null || format.equals(""))
                        {
                            output = posDiscVoucher.getDiscEndDate()+"";
                        }
                        else
                        {
                            output = String.format(format, posDiscVoucher.getDiscEndDate());
                        }
                    }
                   else if (varialbe.equals("@DOC_ID@"))
                  {
                      // The document fields come from the global xposmas, so the voucher shows the
                      // sale that is currently loaded.
                      output = XposGlobal.xposlogic.xposmas.docId;

                  }
                  else if (varialbe.equals("@DOC_DATE@"))
                  {
                      if(format == null || format.equals(""))
                      {
                         output = XposGlobal.xposlogic.xposmas.docDate +"";

                      }
                      else
                      {
                         output = String.format(format, XposGlobal.xposlogic.xposmas.docDate);
                      }
                  }
                  else if (varialbe.equals("@REMARK@"))
                  {
                      output = XposGlobal.xposlogic.xposmas.remark==null?"":XposGlobal.xposlogic.xposmas.remark;

                  }
                  else if (varialbe.equals("@USER_ID@"))
                  {
                      output = XposGlobal.xposlogic.xposmas.userId;
                  }
                   else if (varialbe.equals("@CREATE_DATE@"))
                  {
                      if(format == null || format.equals(""))
                      {
                         output = XposGlobal.xposlogic.xposmas.createDate +"";

                      }
                      else
                      {
                         output = String.format(format, XposGlobal.xposlogic.xposmas.createDate);
                      }
                  }
                    else{
                       output = varialbe;
                    }

                    // The constant rule matches the receipt sections: a label with an empty
                    // resolved value prints nothing.
                    if ((const1 != null && !const1.equals("") || const2 != null && !const2.equals("")) && (output == null || output.equals("")) && !varialbe.equals("")) {
                        output = "";
                    } else {
                        output = const1 + output + const2;
                    }

                    if (printCommand == null || printCommand.equals("") || (output != null && !output.equals(""))) {
                        output = XposStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                    }
                    line += output;
                }
                // Every voucher template line is written, and empty lines become blank lines.
                if (!skipPrintLine)
                {
                   ioprint.write(line.getBytes());
                   ioprint.write(CTL_LF);

                }

            }
            return true;
        } catch (Throwable ex) {

            LOG.error("Print receipt discount voucher failed!", ex);
            return false;
        }
    }
   /**
    * Prints the stored-value header section: type V rows whose DESCRIPTION is 'HEADER'. No
    * variables are resolved here, so only constants and printer commands appear. Failures are
    * logged and the method simply returns.
    */
   private void printReceiptSvHeader(final FileOutputStream ioprint, final String printModelId) {
        try {

            if (printModelId == null || "".equals(printModelId)) {
                return;
            }

            // A model without header rows prints nothing, and the records start immediately.
            List<Object> list1 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V' AND DESCRIPTION = 'HEADER'  ORDER BY LINE_NO ", new Object[]{printModelId});

            if (list1 == null || list1.isEmpty()) {
                return;
            }

            for (int j = 0; j < list1.size(); j++) {
                int lineNo = ((PosPrintModelDtl) list1.get(j)).getLineNo();

                // Each header line's columns are read in order-number order.
                List<Object> list2 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V' AND LINE_NO = ? AND DESCRIPTION = 'HEADER'  ORDER BY ORDER_NO", new Object[]{printModelId,lineNo});

                String line = "";
                for (int k = 0; k < list2.size(); k++) {

                    PosPrintModelDtl posprintmodeldtl = (PosPrintModelDtl) list2.get(k);
                    String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                    String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                    String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                    String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                    String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                    Integer lineLength = posprintmodeldtl.getLenth();
                    String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                    String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                    // A missing fill flag defaults to "N" here, while the receipt writers always
                    // pass "Y" to setStringAlignment.
                    String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "N" : posprintmodeldtl.getFillBlankFlg().toString();
                    if (!(printCommand == null || "".equals(printCommand))) {

                        if ("B".equals(XposGlobal.xposlogic.xposSetting.appSettingComtype)) {
                            line += XposStringParser.getSplitAsciiString(printCommand," ");
                        } else {
                            line += XposStringParser.getSplitString(printCommand);
                        }
                    }
                    String output = "";
                    // The value always starts empty. A column with constants and a non-empty
                    // variable prints nothing, and one with constants and no variable prints
                    // const1 followed by const2, for example "====" and "" give "====".
                    if ((const1 != null && !"".equals(const1) || const2 != null && !"".equals(const2)) && (output == null || "".equals(output)) && !"".equals(varialbe)) {
                        output = "";
                    } else {
                        output = const1 + output + const2;
                    }

                    if (printCommand == null || printCommand.equals("") || (output != null && !output.equals(""))) {
                        // Alignment pads or trims the constants to the column width unless the
                        // column carries a command and nothing else.
                        output = XposStringParser.setStringAlignment(output, align, lineLength, breakFlg, fillBlankFlg);
                    }
                    line += output;
                }


                // Each header line ends with CR LF, even when it is empty.
                ioprint.write(line.getBytes());
                ioprint.write(CTL_LF);
            }
        } catch (Throwable ex) {

            // Errors are logged but not reported, so startToPrintReceiptSv goes on with the
            // records.
            LOG.error("Print receipt discount voucher failed!", ex);
        }
    }

/**
 * Prints the separator section between stored-value records, from type V rows with DESCRIPTION
 * 'LINEBREAK'. Like the header it shows only constants and commands, and its failures are only
 * logged.
 */
private void printReceiptSvLineBreak(FileOutputStream ioprint,String printModelId)
{
   try
   {
       if(printModelId==null||"".equals(printModelId))
       {
           return;
       }

       // Without separator rows, consecutive records follow each other with nothing in between.
       List<Object> l1 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V' AND DESCRIPTION = 'LINEBREAK'  ORDER BY LINE_NO ", new Object[]{printModelId});
       if (l1 == null || l1.isEmpty()) {
          return;
       }

       for (int j = 0; j < l1.size(); j++) {
            PosPrintModelDtl _currentRow;
            _currentRow = (PosPrintModelDtl) l1.get(j);
            int lineNo = _currentRow.getLineNo();
            List<Object> l2 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V' AND LINE_NO = ? AND DESCRIPTION = 'LINEBREAK'  ORDER BY ORDER_NO", new Object[]{printModelId, lineNo});
            String line = "";
            for (int k = 0; k < l2.size(); k++) {
                PosPrintModelDtl posprintmodeldtl;
                posprintmodeldtl = (PosPrintModelDtl) l2.get(k);
        String printCommand = posprintmodeldtl.getPrintCommand()==null?"":posprintmodeldtl.getPrintCommand();
		String const1= posprintmodeldtl.getConst1()==null?"":posprintmodeldtl.getConst1();
        String const2= posprintmodeldtl.getConst2()==null?"":posprintmodeldtl.getConst2();
        String varialbe = posprintmodeldtl.getVariable()==null?"":posprintmodeldtl.getVariable();
        String format = posprintmodeldtl.getFormat()==null?"":posprintmodeldtl.getFormat();
        Integer lineLength = posprintmodeldtl.getLenth();
        String align = posprintmodeldtl.getAlign()==null?"":posprintmodeldtl.getAlign().toString();
        String breakFlg = posprintmodeldtl.getBreakFlg()==null?"":posprintmodeldtl.getBreakFlg().toString();
        String fillBlankFlg = posprintmodeldtl.getFillBlankFlg()==null?"N":posprintmodeldtl.getFillBlankFlg().toString();
            if(printCommand!=null&&!"".equals(printCommand))
            {
                if("B".equals(XposGlobal.xposlogic.xposSetting.appSettingComtype))
                {
                    line+=XposStringParser.getSplitAsciiString(printCommand, " ");
                }
                else
                {
                    line+=XposStringParser.getSplitString( printCommand);
                }
            }
            // nv stays empty unless the column has constants and no variable; in that case it
            // becomes const1 followed by const2.
            String nv = "";

            // A column without constants keeps nv empty, which is then aligned into blank padding
            // of the column width when no command is present.
            if((const1!=null&&!"".equals(const1))
                    ||(const2!=null&&!"".equals(const2)))
            {
                if((nv==null||"".equals(nv))&&!"".equals(varialbe))
                {
                    nv="";
                }
                else
                {
                    nv=const1+nv+const2;
                }
            }
            
            // Command-only columns with an empty value are not aligned, so their bytes are not
            // padded.
            if(printCommand==null||printCommand.equals("")||(nv!=null&&!nv.equals("")))
            {
                nv = XposStringParser.setStringAlignment(nv, align, lineLength, breakFlg,fillBlankFlg);
            }
            line+=nv;
            }
                
            // Each separator line is written with CR LF after its columns.
            ioprint.write(line.getBytes());
            ioprint.write(CTL_LF);
        }
       }
catch (Throwable ex) {
            // Errors are swallowed after logging, so one bad separator does not stop the remaining
            // records.
            LOG.error("Print receipt discount voucher failed!", ex);
        }

}
/**
 * Prints the closing section after the last stored-value record, from type V rows with DESCRIPTION
 * 'END'. It uses the same constants-only rules as the separator section.
 */
private void printReceiptSvEnd(FileOutputStream ioprint,String printModelId)
{
   try
   {
       if(printModelId==null||"".equals(printModelId))
       {
           return;
       }

       // A model without end rows ends the records directly, before the page-break command.
       List<Object> l1 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V' AND DESCRIPTION = 'END'  ORDER BY LINE_NO ", new Object[]{printModelId});
       if (l1 == null || l1.isEmpty()) {
          return;
       }

       for (int j = 0; j < l1.size(); j++) {
            PosPrintModelDtl _currentRow;
            _currentRow = (PosPrintModelDtl) l1.get(j);
            int lineNo = _currentRow.getLineNo();
            List<Object> l2 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V' AND LINE_NO = ? AND DESCRIPTION = 'END'  ORDER BY ORDER_NO", new Object[]{printModelId, lineNo});
            String line = "";
            for (int k = 0; k < l2.size(); k++) {
                PosPrintModelDtl posprintmodeldtl;
                posprintmodeldtl = (PosPrintModelDtl) l2.get(k);
        String printCommand = posprintmodeldtl.getPrintCommand()==null?"":posprintmodeldtl.getPrintCommand();
		String const1= posprintmodeldtl.getConst1()==null?"":posprintmodeldtl.getConst1();
        String const2= posprintmodeldtl.getConst2()==null?"":posprintmodeldtl.getConst2();
        String varialbe = posprintmodeldtl.getVariable()==null?"":posprintmodeldtl.getVariable();
        String format = posprintmodeldtl.getFormat()==null?"":posprintmodeldtl.getFormat();
        Integer lineLength = posprintmodeldtl.getLenth();
        String align = posprintmodeldtl.getAlign()==null?"":posprintmodeldtl.getAlign().toString();
        String breakFlg = posprintmodeldtl.getBreakFlg()==null?"":posprintmodeldtl.getBreakFlg().toString();
        String fillBlankFlg = posprintmodeldtl.getFillBlankFlg()==null?"N":posprintmodeldtl.getFillBlankFlg().toString();
            if(printCommand!=null&&!"".equals(printCommand))
            {
                if("B".equals(XposGlobal.xposlogic.xposSetting.appSettingComtype))
                {
                    line+=XposStringParser.getSplitAsciiString(printCommand, " ");
                }
                else
                {
                    line+=XposStringParser.getSplitString( printCommand);
                }
            }
            String nv = "";

            if((const1!=null&&!"".equals(const1))
                    ||(const2!=null&&!"".equals(const2)))
            {
                if((nv==null||"".equals(nv))&&!"".equals(varialbe))
                {
                    nv="";
                }
                else
                {
                    nv=const1+nv+const2;
                }
            }
            
            if(printCommand==null||printCommand.equals("")||(nv!=null&&!nv.equals("")))
            {
                nv = XposStringParser.setStringAlignment(nv, align, lineLength, breakFlg,fillBlankFlg);
            }
            line+=nv;
            }
                
            // Each end line is written with CR LF, including empty ones.
            ioprint.write(line.getBytes());
            ioprint.write(CTL_LF);
        }
       }
catch (Throwable ex) {
            LOG.error("Print receipt discount voucher failed!", ex);
        }

}


/**
 * Prints one stored-value record from a key-to-value map, using type V rows whose DESCRIPTION is
 * null or not one of HEADER, LINEBREAK or END. It returns false when the model has no such rows or
 * a write fails; the start method ignores this result.
 */
public Boolean printReceiptSv(FileOutputStream ioprint,String printModelId,Map<String,Object> keyToValueMapping) 
{
      try
       {
       if(printModelId==null||"".equals(printModelId))
       {
           return false;
       }

       // The description filter separates body rows from the three framing sections; rows with a
       // null description count as body rows.
       List<Object> l1 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V' AND (DESCRIPTION IS NULL OR DESCRIPTION NOT IN ('HEADER', 'LINEBREAK', 'END'))  ORDER BY LINE_NO ", new Object[]{printModelId});
       if (l1 == null || l1.isEmpty()) {
          return false;
       }

       for (int j = 0; j < l1.size(); j++) {
            PosPrintModelDtl _currentRow;
            _currentRow = (PosPrintModelDtl) l1.get(j);
            int lineNo = _currentRow.getLineNo();
            // Each body line's columns are read by order number for the same filter.
            List<Object> l2 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V' AND LINE_NO = ? AND (DESCRIPTION IS NULL OR DESCRIPTION NOT IN ('HEADER', 'LINEBREAK', 'END'))  ORDER BY ORDER_NO", new Object[]{printModelId, lineNo});
            String line = "";
            boolean skipPrintLine = false;
            for (int k = 0; k < l2.size(); k++) {
                skipPrintLine = false;
                PosPrintModelDtl posprintmodeldtl;
                posprintmodeldtl = (PosPrintModelDtl) l2.get(k);
        String printCommand = posprintmodeldtl.getPrintCommand()==null?"":posprintmodeldtl.getPrintCommand();
		String const1= posprintmodeldtl.getConst1()==null?"":posprintmodeldtl.getConst1();
        String const2= posprintmodeldtl.getConst2()==null?"":posprintmodeldtl.getConst2();
        String varialbe = posprintmodeldtl.getVariable()==null?"":posprintmodeldtl.getVariable();
        String format = posprintmodeldtl.getFormat()==null?"":posprintmodeldtl.getFormat();
        Integer lineLength = posprintmodeldtl.getLenth();
        String align = posprintmodeldtl.getAlign()==null?"":posprintmodeldtl.getAlign().toString();
        String breakFlg = posprintmodeldtl.getBreakFlg()==null?"":posprintmodeldtl.getBreakFlg().toString();
        String fillBlankFlg = posprintmodeldtl.getFillBlankFlg()==null?"N":posprintmodeldtl.getFillBlankFlg().toString();
            if(printCommand!=null&&!"".equals(printCommand))
            {
                if("B".equals(XposGlobal.xposlogic.xposSetting.appSettingComtype))
                {
                    line+=XposStringParser.getSplitAsciiString(printCommand, " ");
                }
                else
                {
                    line+=XposStringParser.getSplitString( printCommand);
                }
            }
            String nv;
            // Values are read from the map under "P_" keys. A missing key gives null, and a value
            // that is not a String throws a ClassCastException, which ends this record with false.
            if (varialbe.equals("@SV_ID@")) {
                nv = (String)keyToValueMapping.get("P_SV_ID");
            } else if (varialbe.equals("@NAME@")) {
                nv = (String)keyToValueMapping.get("P_NAME");
            } else if (varialbe.equals("@SV_ID_MD5@")) {
                nv = (String)keyToValueMapping.get("P_SV_ID_MD5");
            } else if (varialbe.equals("@VALID_PERIOD@")) {
                nv = (String)keyToValueMapping.get("P_VALID_PERIOD");
            } else if (varialbe.equals("@DESCRIPTION1@")) {
                nv = (String)keyToValueMapping.get("P_DESCRIPTION1");
            } else if (varialbe.equals("@DESCRIPTION2@")) {
                 nv = (String)keyToValueMapping.get("P_DESCRIPTION2");
             } else if (varialbe.equals("@DESCRIPTION3@")) {
                  nv = (String)keyToValueMapping.get("P_DESCRIPTION3");
             } else if (varialbe.equals("@DESCRIPTION4@")) {
                  nv = (String)keyToValueMapping.get("P_DESCRIPTION4");       
            } else if (varialbe.equals("@PRINT_TIME@")) {
                // The print time can be formatted just as in the receipt head.
                if (format != null && !format.equals("")) {
                    nv = String.format(format, new Date());
                } else {
                    nv = (new Date()) + "";
                }
            } else {
                // Unknown variables and plain text print literally.
                nv = varialbe;
            }
                 
                
                // QR code command: "qr[115200],position,size"
                if (printCommand != null && printCommand.length() != 0 && (printCommand.startsWith("qr") || printCommand.startsWith("qr115200"))) {
                    // QR commands follow the same layout as the receipt head, with the value taken
                    // from the map. For example, "qr,1,200" with P_SV_ID_MD5 prints that digest as
                    // a QR code.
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
                            // A missing third part falls back to a size of 150, as in the head.
                            qrSize = Integer.parseInt(qrArray[2]);
                        } catch (Throwable ex) {
                            qrSize = 150;
                        }

                        // The stream is always set on this path, because stored-value records are
                        // printed only to file ports.
                        if (ioprint != null) {
                            try {
                                if(XposGlobal.xposlogic.xposSetting.appSettingSleepNMs>0)
                                {
                                    Thread.sleep(XposGlobal.xposlogic.xposSetting.appSettingSleepNMs);
                                }
                                if (printCommand.startsWith("qr115200")) {
                                    Epbescpos.printQRCodeBaudrate115200(ioprint, position, nv, qrSize);
                                } else {
                                    Epbescpos.printQRCode(ioprint, position, nv, qrSize);
                                }

                                if (ioprint == null) {
                                    LOG.debug("ioprint is null");
                                }
                                else
                                {
                                    ioprint.flush();
                                }
                            } catch (QRCodeException ex) {
                                LOG.error("failed to print QR code", ex);
                            } catch (IOException ex) {
                                LOG.error("failed to print QR code", ex);
                            }
                        }
                        // As in the head, clearing line drops any columns built earlier on this
                        // template line.
                        line = "";

                        continue;

                    }

                }
                // image command: "pi[115200],position,imagePath"
                else if (printCommand != null && printCommand.length() != 0 && (printCommand.startsWith("pi")||printCommand.startsWith("pi115200")))
                {
                    String[] qrArray = printCommand.split(",");
                    // Image commands need exactly three comma-separated parts; otherwise the
                    // command text is handled like an ordinary column.
                    if(qrArray.length==3)
                    {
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
                        if(imagePath!=null&&imagePath.length()!=0)
                        {
                            if(printCommand.startsWith("pi115200"))
                            {
                                 Epbescpos.printImageBaudrate115200(ioprint, position, imagePath);
                            }
                            else
                            {
                                 Epbescpos.printImage(ioprint, position, imagePath);
                            }                         
                            if(XposGlobal.xposlogic.xposSetting.appSettingSleepNMs>0)
                            {
                                Thread.sleep(XposGlobal.xposlogic.xposSetting.appSettingSleepNMs);
                            }
                            line = "";

                            continue;
                        }
                    }
                }
                // Code 128 barcode printed as an image: "bf128[_115200],position"
                else if (printCommand != null && printCommand.length() != 0 && (printCommand.startsWith("bf128") ||printCommand.startsWith("bf128_115200"))) {
                    String[] qrArray = printCommand.split(",");
                    if (qrArray.length >= 2) {
                         int position;
                        try {
                            position = Integer.parseInt(qrArray[1]);
                        } catch (Throwable ex) {
                            position = 0;
                        }

                        // The bf128 form uses the generator's two-argument call, and the b128 form
                        // below uses the one-argument call.
                        String barcodeImgPath = Epbescpos.generateBarcode128(nv,5);
                        // When no image path is returned, nothing is printed, but the column is
                        // still consumed.
                        if (barcodeImgPath != null && barcodeImgPath.length() != 0) {
                            if (printCommand.startsWith("bf128_115200")) {
                                Epbescpos.printImageBaudrate115200(ioprint, position, barcodeImgPath);
                            } else {
                                Epbescpos.printImage(ioprint, position, barcodeImgPath);
                            }
                            
                            if(XposGlobal.xposlogic.xposSetting.appSettingSleepNMs>0)
                            {
                                Thread.sleep(XposGlobal.xposlogic.xposSetting.appSettingSleepNMs);
                            }
                        } 
                        // The barcode column always ends the current line build, whether or not an
                        // image was printed.
                        line = "";

                        continue;

                    }

                }
                // Code 128 barcode printed as an image: "b128[_115200],position"
                else if (printCommand != null && printCommand.length() != 0 && (printCommand.startsWith("b128") ||printCommand.startsWith("b128_115200"))) {
                    String[] qrArray = printCommand.split(",");
                    if (qrArray.length >= 2) {
                         int position;
                        try {
                            position = Integer.parseInt(qrArray[1]);
                        } catch (Throwable ex) {
                            position = 0;
                        }

                        String barcodeImgPath = Epbescpos.generateBarcode128(nv);
                        if (barcodeImgPath != null && barcodeImgPath.length() != 0) {
                            if (printCommand.startsWith("b128_115200")) {
                                Epbescpos.printImageBaudrate115200(ioprint, position, barcodeImgPath);
                            } else {
                                Epbescpos.printImage(ioprint, position, barcodeImgPath);
                            }
                            
                            if(XposGlobal.xposlogic.xposSetting.appSettingSleepNMs>0)
                            {
                                Thread.sleep(XposGlobal.xposlogic.xposSetting.appSettingSleepNMs);
                            }
                        } 
                        line = "";

                        continue;

                    }

                }
                else if (printCommand != null && printCommand.length() != 0 && printCommand.startsWith("hnz"))
                {
                    String[] qrArray = printCommand.split(",");
                    // Hide commands here test the document head (POSMAS), not the map, so only
                    // @VIP_ID@ under hse can ever skip a column.
                    if(qrArray.length==2)
                    {
                         String cmdVarialbe;
                            try {
                                cmdVarialbe = qrArray[1];
                            } catch (Throwable ex) {
                                cmdVarialbe = "";
                            }
                            line = "";
                            // numberIsZero is false for every POSMAS variable, so after line is
                            // cleared the column is always printed.
                            if(new XposIoUtility().numberIsZero("POSMAS",cmdVarialbe))
                            {
                                continue;
                            }
                    }
                }
                 else if (printCommand != null && printCommand.length() != 0 && printCommand.startsWith("hse"))
                {
                    String[] qrArray = printCommand.split(",");
                    if(qrArray.length==2)
                    {
                         String cmdVarialbe;
                            try {
                                cmdVarialbe = qrArray[1];
                            } catch (Throwable ex) {
                                cmdVarialbe = "";
                            }
                            line = "";
                            // The VIP test reads the global xposmas, so it depends on whatever
                            // document is loaded, not on the record being printed.
                            if(new XposIoUtility().stringIsEmpty("POSMAS",cmdVarialbe))
                            {
                                continue;
                            }
                    }
                }
                // A labelled column with an empty map value prints nothing; a missing key
                // therefore hides its constants.
                if(((const1!=null&&!"".equals(const1))
                        ||(const2!=null&&!"".equals(const2)))
                        &&(nv==null||"".equals(nv))&&!"".equals(varialbe))
                {
                    nv="";
                }
                else
                {
                    nv=const1+nv+const2;
                }
                
                // Alignment uses the column's fill flag, which defaults to "N" when unset.
                if(printCommand==null||printCommand.equals("")||(nv!=null&&!nv.equals("")))
                {
                    nv = XposStringParser.setStringAlignment(nv, align, lineLength, breakFlg,fillBlankFlg);
                }
                line+=nv;
            }
            // skipPrintLine is reset for every column, and every body line is written with CR LF.
            if(!skipPrintLine)
            {
                ioprint.write(line.getBytes());
                ioprint.write(CTL_LF);
            }
        }
       
           // True means every body line was written; the empty-model case returned false earlier.
           return true;
        } catch (Throwable ex) {
            LOG.error("Print receipt discount voucher failed!", ex);
            return false;
        }
    }

	/**
	 * Opens the cash drawer when the cash box is enabled. On the lpr setting it first asks
	 * MacPrinter to open it through the receipt printer. It then sends the configured command
	 * bytes to a COM or LPT cash port. needCheck lets XposCommonUtility veto the opening, and
	 * every error is logged, never thrown.
	 */
	public static void openDrawer(boolean needCheck) {
		try {
			// isCashBox must be exactly "Y"; otherwise nothing is opened and no check runs.
			if(!"Y".equals(XposGlobal.xposlogic.xposSetting.isCashBox)) {
				return;
			}
			// The lpr path goes through the receipt printer's port. It runs before the cash-port
			// step and does not return afterwards, so both paths can fire on one call.
			if("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingMacLprRpt)){
				// The veto check can run twice in one call, once here and once before the cash
				// port.
				if(needCheck) {
					if(!XposCommonUtility.checkIfNeedOpenDrawerOrNot()) {
						return;
					}
				}
				// Here the last two arguments are false and true, whereas receipt copies pass true
				// and false.
				MacPrinter.callLprPrinter(
						XposGlobal.xposlogic.xposSetting.appSettingMacLprRptPrn
						, XposGlobal.xposlogic.xposSetting.printPort
						, false
						, true);
			}
			// An empty cash port or an empty command ends the call. A null port passes this test
			// and throws at toUpperCase, which the outer catch logs.
			if("".equals(XposGlobal.xposlogic.xposSetting.cashPort)) return;
			if("".equals(XposGlobal.xposlogic.xposSetting.cashCommand)) return;
	        // The check is made after the port and command tests, so a blank configuration never
	        // consults it.
	        if(needCheck) {
	        	if(!XposCommonUtility.checkIfNeedOpenDrawerOrNot()) {
	        		return;
	        	}
	        }
	        // Only ports whose names start with COM or LPT, in any case, are opened as files; any
	        // other name opens nothing on this path.
	        if(XposGlobal.xposlogic.xposSetting.cashPort.toUpperCase().startsWith("COM")
					|| XposGlobal.xposlogic.xposSetting.cashPort.toUpperCase().startsWith("LPT")) {

				FileOutputStream ioPrint = null;
				try {
					ioPrint = new FileOutputStream(XposGlobal.xposlogic.xposSetting.cashPort);
					// The command text is converted with XposStringParser.getSplitString and
					// written in the default charset.
					String commandSpilt = XposStringParser.getSplitString(
													XposGlobal.xposlogic.xposSetting.cashCommand);
					ioPrint.write(commandSpilt.getBytes());
					System.out.println("----open drawer----");
					// After the bytes are written, PosDatagramSocket is notified and an audit
					// record for the drawer opening is stored.
					PosDatagramSocket.openDrawer();
					// The audit record is written only after the write succeeded, so failed
					// attempts leave no audit entry.
					XposAuditTrack.recordAuditTrackForOperation(XposAuditTrack.OPEN_CASH_DRAWER, "");
				} catch (Throwable ex) {
					// A write failure is not logged here; the stream reference is dropped and the
					// finally block closes nothing.
					ioPrint = null;
				} finally {
					// The stream is closed only on success. An exception from close reaches the
					// outer catch and is logged.
					if(ioPrint != null) ioPrint.close();
				}
			}
		} catch (Throwable ex) {
			// Logged failures include a null cash port and errors from the lpr path.
			LOG.error("Open drawer failed!", ex);
		}
	}
	
	/**
	 * Computes the VIP price discount of a stored document from its local POSLINE rows. The result
	 * is the quantity-weighted minimum price total minus the list price total, counting only line
	 * types S and N. Without a VIP id it returns zero and makes no query.
	 */
	public static BigDecimal getVipPriceDiscount(String vipId, String docId) {
		if(vipId == null || vipId.length() == 0) return BigDecimal.ZERO;
		// For example, a line with minimum price 8, list price 10 and quantity 2 adds 16 - 20 =
		// -4, so a discount usually comes out negative.
		final String sql = "SELECT SUM("
				  + "MIN_PRICE*STK_QTY) - SUM(LIST_PRICE*STK_QTY) LINE_TOTAL "
				  + "FROM POSLINE "
				  + "WHERE DOC_ID = ? AND LINE_TYPE IN ('S', 'N')";
		// The single aggregate row is mapped onto a Posline entity, and its LINE_TOTAL column
		// carries the result.
		List<Object> entities = LocalPersistence.getResultList(Posline.class, sql, new Object[]{docId});
		// SQL SUM over no matching rows gives NULL, so the value can be null. Callers in the head
		// section print empty for null, or treat it as zero in the history sum.
		return (entities != null && !entities.isEmpty()) 
				? ((Posline)entities.get(0)).getLineTotal()
				: BigDecimal.ZERO;
	}
	
	/**
	 * Builds an e-invoice number as prefix, then the document date as yyMMdd, then the full docId,
	 * then a two-character check code. docId must have at least six characters, or the substring
	 * call throws.
	 */
	public static String getSjEInvoiceNo(String docId, Date docDate) {
		// The configured prefix is used only when it is longer than five characters; a shorter or
		// null setting falls back to the built-in default.
		String prefix = 
			(XposGlobal.xposlogic.xposSetting.appSettingPrefixEInv != null 
			&& XposGlobal.xposlogic.xposSetting.appSettingPrefixEInv.length() > 5)
			? XposGlobal.xposlogic.xposSetting.appSettingPrefixEInv 
			: "http://einvoice.example:8116/2";
		// A new SimpleDateFormat is created on each call, which avoids sharing one formatter
		// between threads.
		SimpleDateFormat yyMMddSimpleDateFormat = new SimpleDateFormat("yyMMdd");
		// The check code is the first two lowercase hex characters of the MD5 of a fixed text
		// followed by the last six characters of docId. For example, docId "ABC-000123" uses
		// "000123".
		String chkNo = XposIoUtility.md5Java("sj!@#" + docId.substring(docId.length() - 6, docId.length())).substring(0, 2);
		// For example, with docId "ABC-000123", the result is the prefix, then six date digits,
		// then "ABC-000123", then the two check characters.
		String sjEInvoiceNo = prefix + yyMMddSimpleDateFormat.format(docDate) + docId + chkNo;
		return sjEInvoiceNo;
	}
	
	/**
	 * Prints a fixed two-copy slip for a prepaid card deduction directly to the first receipt
	 * port, without any print model. The slip shows the time, serial number, POS and user, card
	 * number, amount and remaining balance. Errors are logged, and the port is always closed.
	 */
	public static void customzizePrintPrePaidCard(String cardNo, BigDecimal payMoney,
			BigDecimal balance, String posNo, int masNo, String userId) {
		FileOutputStream ioPrint = null;
		try {
			// The slip respects the global print switch but not the lpr or network settings.
			if(!"Y".equals(XposGlobal.xposlogic.xposSetting.isPrint)) return;
			try {
				// An unopenable port ends the method silently, without a log message.
				ioPrint = new FileOutputStream(XposGlobal.xposlogic.xposSetting.printPort);
			} catch(Throwable ex) {
				ioPrint = null;
			}
			if(ioPrint == null) return;
			// Two copies are printed; the loop index selects the title suffix, the first for the
			// first copy and the second for the other.
			for(int i = 0; i < 2; i++) {
				String line = "";
				String title = i == 0 ? "(存根联)" : "(顾客联)";
				line = "        " +"会员扣款清单" + title;
				ioPrint.write(line.getBytes());
				ioPrint.write(CTL_LF);

				// The print time is formatted as yyyyMMddHHmmss, so it reads as fourteen digits.
				line = ("  "+"打印时间:").concat(
						(new SimpleDateFormat("yyyyMMddHHmmss")).format(new Date())
						);
				ioPrint.write(line.getBytes());
				ioPrint.write(CTL_LF);

				// masNo is printed as a plain integer after its label.
				line = "  " + "流水号:" + masNo;
				ioPrint.write(line.getBytes());
				ioPrint.write(CTL_LF);

				// The POS number and user id share one line, separated by two spaces.
				line = "  "+"款机号:" + posNo + " "
							 + " "
							 + "收款号:"
							 + userId;
				ioPrint.write(line.getBytes());
				ioPrint.write(CTL_LF);
				
				line = "  " + "卡号:" + cardNo + "";
				
				ioPrint.write(line.getBytes());
				ioPrint.write(CTL_LF);

				// Both amounts use two decimals, and the balance shown is the passed balance minus
				// the deduction. For example, balance 100 and payment 30 print 30.00 and 70.00.
				line = "  " + "扣款金额:" + String.format("%1$.2f", payMoney) + " "
							 + " "
							 + "余额:"
							 + String.format("%1$.2f", balance.subtract(payMoney));

				// The amount line is also written to the debug log before it is printed.
				LOG.debug(line);
				ioPrint.write(line.getBytes());
				ioPrint.write(CTL_LF);

				// Five blank lines feed the paper past the cutter before the cut bytes are sent.
				ioPrint.write(CTL_LF);
				ioPrint.write(CTL_LF);
				ioPrint.write(CTL_LF);
				ioPrint.write(CTL_LF);
				ioPrint.write(CTL_LF);
				// The cut is sent after each copy, so each copy is cut off separately.
				ioPrint.write(CUT_PAPER);
			}
		} catch (Throwable ex) {
			LOG.error("Print receipt pre-paid card failed!", ex);
		} finally {
			// Close errors are ignored, so this method never throws.
			try {if(ioPrint != null) ioPrint.close();} catch(Throwable ex) {}
		}
	
	}
	
    /**
     * Returns the MD5 digest of the UTF-8 bytes of message as 32 lowercase hex characters, or an
     * empty string when the algorithm or charset is unavailable.
     */
    private static String md5Java(String message){
          String digest = "";
          try {
              MessageDigest md = MessageDigest.getInstance("MD5");
              // The UTF-8 encoding is explicit, so the digest does not depend on the platform
              // charset.
              byte[] hash = md.digest(message.getBytes("utf-8"));
              //converting byte array to Hexadecimal String
              StringBuilder sb = new StringBuilder(2*hash.length);
              for(byte b : hash){
                   // Masking with 0xff makes each byte non-negative, and %02x pads it to two
                   // digits. For example, byte -1 gives "ff" and byte 10 gives "0a".
                   sb.append(String.format("%02x", b&0xff));
              }

              digest = sb.toString();

          } catch (NoSuchAlgorithmException ex) {
              System.out.println(ex.toString());
          } catch (UnsupportedEncodingException ex) {
              System.out.println(ex.toString());
          }
          // On failure the empty result would make getSjEInvoiceNo's substring(0, 2) throw.
          return digest;
    }
    
	
	private boolean numberIsZero(String tableName, String varialbe) {
		
		if(("POSMAS".equals(tableName))
			|| ("POSLINE".equals(tableName))
			|| ("POSPAY".equals(tableName))) {

			if("POSLINE".equals(tableName)) {
				if("@LINE_TOTAL_DISC@".equals(varialbe)) {

					// True when the current line's discount is null or zero, or the line type is
					// Y, M or C; it reads the global current xposline.
					return (numberIsZero(
								XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalDisc) 
							|| "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
							|| "M".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
							|| "C".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)	);
				}
			}
		}
		
		// Unknown tables and unrecognized variables never hide anything.
		return false;
	}

	private boolean stringIsEmpty(String tableName, String varialbe) {
		
		if(("POSMAS".equals(tableName))
			|| ("POSLINE".equals(tableName))
			|| ("POSPAY".equals(tableName))) {

			// POSMAS is tested against the global xposmas, so a stored-value record uses the VIP
			// of whatever sale is loaded.
			if("POSMAS".equals(tableName)) {
				if("@VIP_ID@".equals(varialbe)) {
					return stringIsEmpty(XposGlobal.xposlogic.xposmas.vipID);
				}
			} else if("POSLINE".equals(tableName)) {
				// The stock id is read from the current xposline, which the detail writer sets
				// before resolving columns.
				if("@STK_ID@".equals(varialbe)) {
					return stringIsEmpty(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId);					
				}
			}
		}
		
		// POSPAY is accepted by the table check but has no variables, so it always returns false.
		return false;
	}

	
	/**
	 * Null counts as zero, and compareTo ignores scale, so both 0 and 0.00 are zero.
	 */
	private boolean numberIsZero(BigDecimal num) {
		return (num == null || BigDecimal.ZERO.compareTo(num) == 0);
	}

	/**
	 * Only null and length zero count as empty; a string of spaces does not.
	 */
	private boolean stringIsEmpty(String str) {
		return (str == null || str.length() == 0);
	}
	
	/**
	 * Closes a JDBC statement, result set or connection. Any other object, including null, is
	 * ignored, and close errors are logged instead of thrown.
	 */
	private void release(Object resource) {
		try {
			// The instanceof checks both pick the right close call and turn a null argument into a
			// no-op.
			if(resource instanceof Statement) {
				((Statement)resource).close();
			} else if(resource instanceof ResultSet) {
				((ResultSet)resource).close();
			} else if(resource instanceof Connection) {
				((Connection)resource).close();
			}
		} catch(Throwable throwable) {
			// Only the throwable is logged, with no message text.
			LOG.error(throwable);
		}
	}
	
	/**
	 * Builds one e-invoice number for a sample document id and the current date, and discards the
	 * result. An instance is created first, which loads the xpos bundle.
	 */
	public static void main (String[] args) {
		new XposIoUtility();
		// getSjEInvoiceNo reads xposSetting through XposGlobal.xposlogic, so it needs that global
		// state to be initialized when run this way.
		XposIoUtility.getSjEInvoiceNo("20171012-00001", new Date());
	}
}
