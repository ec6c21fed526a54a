/*
 * Turns the POS document held in ZposGlobal.zposlogic into printer output, one template line at a
 * time. printReceiptType finds the ports and models registered for a report type. printReceipt
 * loads a model's copy count and break command into zposStructPrint through initPrintPara, and a
 * file or socket start method then writes the head A, sale line E, head H, payment L and head U
 * sections for each copy. Every section reads POS_PRINT_MODEL_DTL rows and resolves each segment's
 * @...@ variable from zposmas, zposSetting, zposVip, the current sale line or the current payment,
 * then applies CONST1 and CONST2, the hide commands and alignment, and joins the segments into one
 * printed line. The sale and payment sections move the shared zposline and zpospay cursors,
 * vouchers take a parallel path through the V section, and printReceiptType records one print log
 * row once all ports succeed.
 */
package com.bririren.app.zpos.utl;

import com.bririren.app.zpos.utl.pay.EftPay;
import com.bririren.epbescpos.Epbescpos;
import com.bririren.epbescpos.QRCodeException;
import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosDiscVoucher;
import com.bririren.pst.entity.PosPrintLog;
import com.bririren.pst.entity.PosPrintModel;
import com.bririren.pst.entity.PosPrintModelDtl;
import com.bririren.pst.entity.PosRegIo;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbett.util.IOStringParser;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.bririren.app.xpos.utl.MacPrinter;

/**
 * Renders receipts and discount vouchers from POS_PRINT_MODEL_DTL templates, writing either to a
 * local port through a FileOutputStream or to a network printer over a socket. All document data
 * comes from the shared ZposGlobal.zposlogic state, so that state must hold the document being
 * printed before any print method is called.
 */
public class ZposIoUtility {
    //report type
    public static final String SALES_REPORT = "SALE";
    /**
     * These report codes are the only values printReceiptType maps to a model type. Each of the
     * first five gets a PRINTMODEL_ID_* type for first prints and a *_REPEAT type for reprints,
     * while HOLD uses one type for both.
     */
    public static final String DEPOSIT_REPORT = "DEPOSIT";
    public static final String COLLECTION_REPORT = "COLLECTION";
    public static final String REFUND_REPORT = "REFUND";
    public static final String RETURN_REPORT = "RETURN";
    public static final String HOLD_REPORT = "HOLD";
    /**
     * Every local-port line ends with CR LF. The bytes come from the platform default charset,
     * which for these two ASCII characters gives 0x0D 0x0A.
     */
    private static final byte CTL_LF[] = "\r\n".getBytes();
    /**
     * This is the cut sequence written after each copy whenever the print model has a non-blank
     * page break command. The receipt paths write this fixed value rather than the stored command;
     * only the voucher paths write the stored command itself.
     */
    private static final String CUT_PAPER = "27,105";
    private final ResourceBundle bundle = ResourceBundle.getBundle("zpos", BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(ZposIoUtility.class);
    private static final String YES = "Y";
    /**
     * NO is the default fill-blank flag for head and voucher segments whose FILL_BLANK_FLG is
     * null, while the sale and payment sections pass an empty string in that case. Both values go
     * to setStringAlignment, so the same kind of template row can be padded differently depending
     * on the section it belongs to.
     */
    private static final String NO = "N";
    private static final String EMPTY = "";
    /**
     * SPACE is the second argument handed to getSplitAsciiString whenever the comtype setting is
     * B, in every section and in the voucher break command.
     */
    private static final String SPACE = " ";
    /**
     * The print command prefixes are tested with startsWith, and each 115200 form begins with its
     * short form: qr115200 also matches qr, pi115200 matches pi and b128_115200 matches b128. Each
     * branch therefore accepts both forms and then tests the longer 115200 form to pick the
     * Epbescpos call. A new prefix that begins with an existing one would be caught by the
     * existing branch unless it is tested first.
     */
    private static final String COMMAND_QR = "qr";
    private static final String COMMAND_QR115200 = "qr115200";
    private static final String COMMA = ",";
    private static final String COMMAND_IMAGE = "pi";
    private static final String COMMAND_IMAGE115200 = "pi115200";
    private static final String COMMAND_BARCODE128 = "b128";
    private static final String COMMAND_BARCODE128_115200 = "b128_115200";
    private static final String COMMAND_HIDE_IF_NUMBER_IS_ZERO = "hnz";
    private static final String COMMAND_HIDE_IF_STRING_IS_EMPTY = "hse";
    private static final String COMMAND_HIDE_IF_NUMBER_IS_ONE = "hno";
    private static final String COMMAND_HIDE_IF_NUMBER_IS_NOT_ONE = "hnno";
    private static final String COMMAND_HIDE_IF_POSPAY_EXISTS_CURRRATE_NOT_ONE = "hppno";
    /**
     * These table names tell a hide check where to read its value: POSMAS for the document head,
     * POSLINE for the sale line loaded by getZposline and POSPAY for the payment loaded by
     * getZpospay. The head section always passes POSMAS, the sale section POSLINE and the payment
     * section POSPAY.
     */
    private static final String POSMAS = "POSMAS";
    private static final String POSLINE = "POSLINE";
    private static final String POSPAY = "POSPAY";
    /**
     * This is read once, when the class loads, for the org and location current at that moment.
     * Every later local-port text line is encoded with it, even after the org or location is
     * re-initialised.
     */
    private static final String EPB_CHARSET = BusinessUtility.getAppSetting("ZPOS", EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), "PRINTERCHARSET");
    /**
     * The thirty STK_REF variables print Ref1 to Ref30 of the stock master fetched for the current
     * sale line. They print empty when that master row is missing or the field is null or empty,
     * and hse can hide a line on any of them by testing the value just resolved for the segment.
     */
    private static final String VAR_STK_REF1 = "@STK_REF1@";
    private static final String VAR_STK_REF2 = "@STK_REF2@";
    private static final String VAR_STK_REF3 = "@STK_REF3@";
    private static final String VAR_STK_REF4 = "@STK_REF4@";
    private static final String VAR_STK_REF5 = "@STK_REF5@";
    private static final String VAR_STK_REF6 = "@STK_REF6@";
    private static final String VAR_STK_REF7 = "@STK_REF7@";
    private static final String VAR_STK_REF8 = "@STK_REF8@";
    private static final String VAR_STK_REF9 = "@STK_REF9@";
    private static final String VAR_STK_REF10 = "@STK_REF10@";
    private static final String VAR_STK_REF11 = "@STK_REF11@";
    private static final String VAR_STK_REF12 = "@STK_REF12@";
    private static final String VAR_STK_REF13 = "@STK_REF13@";
    private static final String VAR_STK_REF14 = "@STK_REF14@";
    private static final String VAR_STK_REF15 = "@STK_REF15@";
    private static final String VAR_STK_REF16 = "@STK_REF16@";
    private static final String VAR_STK_REF17 = "@STK_REF17@";
    private static final String VAR_STK_REF18 = "@STK_REF18@";
    private static final String VAR_STK_REF19 = "@STK_REF19@";
    private static final String VAR_STK_REF20 = "@STK_REF20@";
    private static final String VAR_STK_REF21 = "@STK_REF21@";
    private static final String VAR_STK_REF22 = "@STK_REF22@";
    private static final String VAR_STK_REF23 = "@STK_REF23@";
    private static final String VAR_STK_REF24 = "@STK_REF24@";
    private static final String VAR_STK_REF25 = "@STK_REF25@";
    private static final String VAR_STK_REF26 = "@STK_REF26@";
    private static final String VAR_STK_REF27 = "@STK_REF27@";
    private static final String VAR_STK_REF28 = "@STK_REF28@";
    private static final String VAR_STK_REF29 = "@STK_REF29@";
    private static final String VAR_STK_REF30 = "@STK_REF30@";
    private static final String VAR_LINE_REF4 = "@REF4@";

    /**
     * Writes one PosPrintLog row per printed document. Any failure is logged and swallowed, so a
     * logging problem never changes the result of a print.
     */
    public static void printLog(String orgId,
            String locId,
            String userId,
            String docId,
            Date docDate,
            String shopId,
            String shopName,
            String posNo,
            int masNo) {
        // The outer try catches what the inner catch can still throw, such as a failing rollback,
        // so no exception from writing the log reaches the print path that called it.
        try {
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                // A null connection ends the method with no log row. The finally block still runs,
                // and release ignores the null values it is given.
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return;
                }
                // Autocommit is off so that a failed upload or merge can be rolled back and leaves
                // no local print log row.
                adHocConnection.setAutoCommit(false);
                // Each list carries exactly one entry: the new log entity and its temporary key.
                // The upload call gets the key list and the merge gets the entity list, both on
                // the same connection and transaction.
                List<Object> entitiesToMerge = new ArrayList<Object>();
                List<BigDecimal> prepareUploadRecKeyList = new ArrayList<BigDecimal>();
                PosPrintLog posPrintLog = new PosPrintLog();
                // The temporary key is the negated current time in milliseconds, for example
                // 1700000000000 gives -1700000000000. The same value goes into the upload key
                // list, so the upload and the local merge refer to the same record.
                BigDecimal initKey = new BigDecimal(System.currentTimeMillis() * -1);
                posPrintLog.setRecKey(initKey);
                posPrintLog.setOrgId(orgId);
                posPrintLog.setLocId(locId);
                posPrintLog.setDocId(docId);
                posPrintLog.setDocDate(docDate);
                posPrintLog.setShopId(shopId);
                posPrintLog.setShopName(shopName);
                // A null or empty POS number falls back to the POS number in the current settings.
                posPrintLog.setPosNo((posNo == null || "".equals(posNo)) ? ZposGlobal.zposlogic.zposSetting.posNo : posNo);
                // masNo arrives as an int, so it is stored as a whole-number BigDecimal with no
                // fraction.
                posPrintLog.setMasNo(new BigDecimal(masNo));
                posPrintLog.setCreateDate(new java.util.Date());
                posPrintLog.setCreateUserId(userId);
                entitiesToMerge.add(posPrintLog);
                prepareUploadRecKeyList.add(initKey);
                // The upload runs before the local merge. If it reports failure, nothing is merged
                // and the transaction is rolled back.
                boolean done = PosUploadDataToServer.uploadPosPrintLog(adHocConnection, prepareUploadRecKeyList);
                if (!done) {
                    adHocConnection.rollback();
                    return;
                }
                // The merge result alone decides between commit and rollback, so on this path the
                // transaction always ends before the finally block closes the connection.
                if (EpbApplicationUtility.mergeEntityBeanWithRecKey(entitiesToMerge, adHocConnection)) {
                    adHocConnection.commit();
                } else {
                    adHocConnection.rollback();
                }
            } catch (Throwable ex) {
                // The connection is null here only when getAdHocConnection itself threw, and then
                // there is nothing to roll back.
                if (adHocConnection != null) {
                    adHocConnection.rollback();
                }
                // Failures inside the transaction are logged at debug level. Only a failure that
                // escapes this handler, such as a rollback error, reaches the error log below.
                LOG.debug("Create Print log failed!", ex);
            } finally {
                // The statement stays null on every path here, and release ignores null. Both
                // resources are released whether or not the work succeeded.
                new ZposIoUtility().release(preparedStatement);
                new ZposIoUtility().release(adHocConnection);
            }
        } catch (Throwable ex) {
            LOG.error("Create Print log failed!", ex);
        }
    }

    /**
     * Picks the print model for the current transaction type and loads its parameters. Returns
     * false when printing is disabled, and true when no POS_REG_IO row matches, because then
     * nothing is loaded.
     */
    public Boolean initPrintPara() {
        // A null setting and any value other than Y both count as disabled. In that case the model
        // for the transaction is never looked up, so zposStructPrint keeps its earlier values.
        if (ZposGlobal.zposlogic.zposSetting.isPrint == null || !YES.equals(ZposGlobal.zposlogic.zposSetting.isPrint)) {
            LOG.debug("You must enable print function first!");
            return false;
        }
        // Only rows with both an IO model and a print model filled in are considered. Rows come
        // back in no stated order, so the first row whose type matches wins.
        List<Object> entities = LocalPersistence.getResultList(
                PosRegIo.class,
                "SELECT IOMODEL_ID, PRINTMODEL_ID, PRINTMODEL_TYPE FROM POS_REG_IO WHERE POS_NO = ? "
                + "AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 AND PRINTMODEL_ID IS NOT NULL AND LENGTH(PRINTMODEL_ID) > 0",
                new Object[]{ZposGlobal.zposlogic.zposSetting.posNo});
        // When no row matches, zposStructPrint still holds whatever an earlier initPrintPara call
        // loaded. For example, a POS with only a SALE row that prints transaction type E finds no
        // RETURN row, goes through every row and returns true.
        for (Object entity : entities) {
            // Transaction types map to model types as follows: A to SALE, E to RETURN, G to
            // DEPOSIT, H to COLLECTION and J to REFUND. The loop continues past rows of another
            // model type.
            if ("A".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                // The row's model type must match the transaction exactly. For example, with
                // transaction type A and rows of types PRINTMODEL_ID_RETURN and then
                // PRINTMODEL_ID_SALE, the first row is passed over and the second is loaded.
                if ("PRINTMODEL_ID_SALE".equals(((PosRegIo) entity).getPrintmodelType())) {
                    // The result of loading that model is returned directly. A POS_REG_IO row that
                    // names a model id with no POS_PRINT_MODEL row therefore makes the whole call
                    // return false, and later rows are not tried.
                    return initPrintPara(((PosRegIo) entity).getPrintmodelId());
                }
            } else if ("E".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                if ("PRINTMODEL_ID_RETURN".equals(((PosRegIo) entity).getPrintmodelType())) {
                    return initPrintPara(((PosRegIo) entity).getPrintmodelId());
                }
            } else if ("G".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                if ("PRINTMODEL_ID_DEPOSIT".equals(((PosRegIo) entity).getPrintmodelType())) {
                    return initPrintPara(((PosRegIo) entity).getPrintmodelId());
                }
            } else if ("H".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                if ("PRINTMODEL_ID_COLLECTION".equals(((PosRegIo) entity).getPrintmodelType())) {
                    return initPrintPara(((PosRegIo) entity).getPrintmodelId());
                }
            } else if ("J".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                if ("PRINTMODEL_ID_REFUND".equals(((PosRegIo) entity).getPrintmodelType())) {
                    return initPrintPara(((PosRegIo) entity).getPrintmodelId());
                }
            } else {
                // Any other transaction type returns false on the first row, without looking at
                // later rows.
                return false;
            }
        }
        return true;
    }

    /**
     * Copies print times, head flags and the break command from the model into zposStructPrint.
     * Returns false when the model id matches no row.
     */
    private static Boolean initPrintPara(String printModelId) {
        // Any Throwable from the query is caught below and turned into false. printReceipt and
        // printReceiptDiscVoucher ignore this result, so after a failure they carry on with the
        // values a previous call left in zposStructPrint.
        try {
            List<Object> list = LocalPersistence.getResultList(
                    PosPrintModel.class,
                    "SELECT * FROM POS_PRINT_MODEL WHERE PRINTMODEL_ID = ? ",
                    new Object[]{printModelId});
            if (list == null || list.isEmpty()) {
                return false;
            }
            // Only the first returned row is used. That is enough here because the query filters
            // on the model id alone.
            PosPrintModel posprintmodel = (PosPrintModel) list.get(0);
            if (posprintmodel == null) {
                return false;
            }
            try {
                // Null columns become null fields here. Only an exception falls back to the
                // defaults below, which are one copy, all head flags N and no break command.
                ZposGlobal.zposlogic.zposStructPrint.printTimes = posprintmodel.getPrintTimes() == null ? null : posprintmodel.getPrintTimes().intValue();
                // The three head flags are copied as strings into zposStructPrint. The section
                // methods in this class never read them.
                ZposGlobal.zposlogic.zposStructPrint.headHeadFlg = posprintmodel.getHeadHeadFlg() == null ? null : posprintmodel.getHeadHeadFlg().toString();
                ZposGlobal.zposlogic.zposStructPrint.headMiddleFlg = posprintmodel.getHeadMiddleFlg() == null ? null : posprintmodel.getHeadMiddleFlg().toString();
                ZposGlobal.zposlogic.zposStructPrint.headEndFlg = posprintmodel.getHeadEndFlg() == null ? null : posprintmodel.getHeadEndFlg().toString();
                // A null page break command becomes an empty string rather than null. The start
                // methods treat an empty or blank breakCmd as no break, so a model without a
                // command prints no cut.
                ZposGlobal.zposlogic.zposStructPrint.breakCmd = posprintmodel.getPageBreakCmd() == null ? "" : posprintmodel.getPageBreakCmd();
            } catch (Exception ex) {
                ZposGlobal.zposlogic.zposStructPrint.printTimes = 1;
                ZposGlobal.zposlogic.zposStructPrint.headHeadFlg = "N";
                ZposGlobal.zposlogic.zposStructPrint.headMiddleFlg = "N";
                ZposGlobal.zposlogic.zposStructPrint.headEndFlg = "N";
                ZposGlobal.zposlogic.zposStructPrint.breakCmd = "";
            }
            // true is returned even when the copy above fell back to the defaults, so a caller
            // cannot tell a fully loaded model from a defaulted one.
            return true;
        } catch (Throwable ex) {
            LOG.error("Intial print parameter failed!", ex);
            return false;
        }
    }

    /**
     * Reprints a document that belongs to another org or location. It switches the business
     * context, reprints, and then always switches back.
     */
    public static void outsideReprintReceiptType(String orgId, String locId, String shopId, String posNo, String docId) {
        try {
            // shopId and posNo appear only in this log line. The reprint itself is chosen by docId
            // alone, under the org and location passed in.
            LOG.debug("outsideReprintReceiptType:" + orgId + "," + locId + "," + shopId + "," + posNo + "," + docId);
            ZposBussinessUtility.initialize(orgId, locId);
            ZposBussinessUtility.reprint(docId);
        } catch (java.lang.Throwable thrl) {
            LOG.error("error outsideReprintReceiptType", thrl);
        } finally {
            // The context is restored in finally, so a failed reprint cannot leave the POS working
            // under the other org or location.
            ZposBussinessUtility.initialize(EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId());
            // These values are read back from EpbSharedObjects after the restore, so the log shows
            // the context the POS returned to.
            LOG.debug("outsideReprintReceiptType init:" + EpbSharedObjects.getOrgId() + "," + EpbSharedObjects.getLocId());
        }
    }

    /**
     * Prints the document on every port registered for the report type, then writes a print log.
     * Returns false when printing is disabled or when any port fails. In that case no log is
     * written and later ports are not tried.
     */
    public static Boolean printReceiptType(String printModelType, boolean isRePrint) {

        // Calling equals on the constant handles a null setting, so a missing isPrint value counts
        // as disabled without a separate null check. In that case no print log row is written
        // either.
        if (!YES.equals(ZposGlobal.zposlogic.zposSetting.isPrint)) {
            return false;
        }
        // Both model types are chosen up front. The first is used on a first print, and the second
        // is what a reprint prefers when this POS has it registered.
        String smoothPrintmodelType;
        String smoothPrintmodelTypeRepeat;
        if (SALES_REPORT.equals(printModelType)) {
            smoothPrintmodelType = "PRINTMODEL_ID_SALE";
            smoothPrintmodelTypeRepeat = "PRINTMODEL_ID_REPEAT";
        } else if (RETURN_REPORT.equals(printModelType)) {
            smoothPrintmodelType = "PRINTMODEL_ID_RETURN";
            smoothPrintmodelTypeRepeat = "PRINTMODEL_ID_RETURN_REPEAT";
        } else if (REFUND_REPORT.equals(printModelType)) {
            smoothPrintmodelType = "PRINTMODEL_ID_REFUND";
            smoothPrintmodelTypeRepeat = "PRINTMODEL_ID_REFUND_REPEAT";
        } else if (DEPOSIT_REPORT.equals(printModelType)) {
            smoothPrintmodelType = "PRINTMODEL_ID_DEPOSIT";
            smoothPrintmodelTypeRepeat = "PRINTMODEL_ID_DEPOSIT_REPEAT";
        } else if (COLLECTION_REPORT.equals(printModelType)) {
            smoothPrintmodelType = "PRINTMODEL_ID_COLLECTION";
            smoothPrintmodelTypeRepeat = "PRINTMODEL_ID_COLLECT_REPEAT";
        } else if (HOLD_REPORT.equals(printModelType)) {
            smoothPrintmodelType = "PRINTMODEL_ID_HOLD";
            // HOLD names the same type twice, so a held document prints with one model whether or
            // not it is a reprint.
            smoothPrintmodelTypeRepeat = "PRINTMODEL_ID_HOLD";
        } else {
            // An unknown type selects no model. It still falls through to printLog and returns
            // true without printing anything.
            smoothPrintmodelType = "";
            smoothPrintmodelTypeRepeat = "";
        }
        if (SALES_REPORT.equals(printModelType)
                || RETURN_REPORT.equals(printModelType)
                || REFUND_REPORT.equals(printModelType)
                || DEPOSIT_REPORT.equals(printModelType)
                || COLLECTION_REPORT.equals(printModelType)
                || HOLD_REPORT.equals(printModelType)) {
            List<Object> entities;
            // A reprint uses the matching *_REPEAT model type when this POS has one configured,
            // and otherwise the normal type. HOLD has no separate repeat type and always takes the
            // else branch.
            if (isRePrint && (SALES_REPORT.equals(printModelType)
                    || RETURN_REPORT.equals(printModelType)
                    || REFUND_REPORT.equals(printModelType)
                    || DEPOSIT_REPORT.equals(printModelType)
                    || COLLECTION_REPORT.equals(printModelType))) {
                // This first query only checks whether any repeat row exists for this POS, and its
                // rows are never printed. For example, a SALE reprint on a POS with no
                // PRINTMODEL_ID_REPEAT row falls back to PRINTMODEL_ID_SALE.
                List<Object> countEntities = LocalPersistence.getResultList(
                        PosRegIo.class,
                        "SELECT IOMODEL_ID, PRINTMODEL_ID FROM POS_REG_IO WHERE POS_NO = ? AND PRINTMODEL_TYPE = ?"
                        + " AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 AND PRINTMODEL_ID IS NOT NULL AND LENGTH(PRINTMODEL_ID) > 0",
                        new Object[]{ZposGlobal.zposlogic.zposSetting.posNo, smoothPrintmodelTypeRepeat});
                // The second query uses the same filter with the chosen type and orders by
                // REC_KEY, so ports print in the order of their row keys.
                entities = LocalPersistence.getResultList(
                        PosRegIo.class,
                        "SELECT IOMODEL_ID, PRINTMODEL_ID FROM POS_REG_IO WHERE POS_NO = ? AND PRINTMODEL_TYPE = ?"
                        + " AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 AND PRINTMODEL_ID IS NOT NULL AND LENGTH(PRINTMODEL_ID) > 0"
                        + " ORDER BY REC_KEY ASC",
                        new Object[]{ZposGlobal.zposlogic.zposSetting.posNo, countEntities.isEmpty() ? smoothPrintmodelType : smoothPrintmodelTypeRepeat});
            } else {
                entities = LocalPersistence.getResultList(
                        PosRegIo.class,
                        "SELECT IOMODEL_ID, PRINTMODEL_ID FROM POS_REG_IO WHERE POS_NO = ? AND PRINTMODEL_TYPE = ?"
                        + " AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 AND PRINTMODEL_ID IS NOT NULL AND LENGTH(PRINTMODEL_ID) > 0"
                        + " ORDER BY REC_KEY ASC",
                        new Object[]{ZposGlobal.zposlogic.zposSetting.posNo, smoothPrintmodelType});
            }
            // An empty list skips printing but still reaches the log call below. A failing port
            // returns false at once, and any ports earlier in REC_KEY order have already printed.
            if (!entities.isEmpty()) {
                for (Object entity : entities) {
                    // A port that resolves to null or empty is skipped silently. It does not count
                    // as a failure.
                    String printPort = ZposCommonUtility.getPirntPort(((PosRegIo) entity).getIomodelId());
                    if (printPort != null && printPort.length() > 0) {
                        boolean isPrintOk = printReceipt(printPort, ((PosRegIo) entity).getPrintmodelId(), isRePrint);
                        if (!isPrintOk) {
                            return false;
                        }
                    }
                }
            }
        }
        // The log row is written once per call, however many ports printed. It is also written
        // when no port was registered or every port resolved to empty, with all values taken from
        // the shared settings and document head at this moment.
        printLog(ZposGlobal.zposlogic.zposSetting.orgId,
                ZposGlobal.zposlogic.zposSetting.locId,
                ZposGlobal.zposlogic.zposSetting.userId,
                ZposGlobal.zposlogic.zposmas.docId,
                ZposGlobal.zposlogic.zposmas.docDate,
                ZposGlobal.zposlogic.zposSetting.shopId,
                ZposGlobal.zposlogic.zposSetting.shopName,
                ZposGlobal.zposlogic.zposSetting.posNo,
                ZposGlobal.zposlogic.zposmas.masNo);
        return true;
    }

    /**
     * Prints one document on one port with one model. A net port prints directly over the socket.
     * Otherwise the port is written as a file, and when the LPR setting is Y it is then handed to
     * the LPR printer once per copy.
     */
    public static Boolean printReceipt(String printPort, String printModelId, boolean isReprint) {
        try {
            // The disabled check, the empty model id check and the model lookup all return before
            // initPrintPara runs, so they leave zposStructPrint as it was.
            if (!YES.equals(ZposGlobal.zposlogic.zposSetting.isPrint)) {
                return false;
            }
            if (printModelId == null || "".equals(printModelId)) {
                return false;
            }
            // checkExistPrintModel is consulted before any parameter is loaded, so an unknown
            // model id returns false before any port is opened.
            if (!ZposCommonUtility.checkExistPrintModel(printModelId)) {
                return false;
            }
            // This loads the model parameters into zposStructPrint, which the start* methods read
            // for copies and the break command. It must run before them.
            initPrintPara(printModelId);
            // This null check runs after initPrintPara, so zposStructPrint already holds the new
            // model's values even when the call returns false here.
            if (printPort == null) {
                return false;
            }
            // Net ports return here, so the LPR step and the drawer opening below never run for
            // them.
            if (ZposSysUtility.isNetPort(printPort)) {
                return startToNetPrintReceipt(printPort, printModelId, isReprint);
            }
            // The file path runs even when LPR is on. In that case startToPrintReceipt writes a
            // single copy to the port file, and the loop below passes the same port to the LPR
            // printer once per copy.
            boolean isOK = startToPrintReceipt(printPort, printModelId, isReprint);
            // The LPR step runs whether or not the file write succeeded. The LPR calls do not
            // change the returned value, which is the result of the file write alone.
            if (YES.equals(ZposGlobal.zposlogic.zposSetting.appSettingMacLprRpt)) {
                // The loop runs printTimes times when that is at least 1, and once otherwise.
                for (int i = 0; i < ((ZposGlobal.zposlogic.zposStructPrint != null && ZposGlobal.zposlogic.zposStructPrint.printTimes >= 1) ? ZposGlobal.zposlogic.zposStructPrint.printTimes : 1); i++) {
                    // The drawer opens only on the first copy and never on a reprint, so printing
                    // extra copies does not open it again.
                    if (i == 0) {
                        if (!isReprint) {
                            // true is passed, so openDrawer still asks checkIfNeedOpenDrawerOrNot
                            // before opening, and it acts only when the cash box setting is Y.
                            openDrawer(true);
                        }
                        // Both branches make the same LPR call, and the first copy differs only by
                        // the drawer step before it. For example, with printTimes 3 the port file
                        // receives one copy and the LPR printer is called three times.
                        MacPrinter.callLprPrinter(
                                ZposGlobal.zposlogic.zposSetting.appSettingMacLprRptPrn,
                                printPort,
                                true, false);
                    } else {
                        MacPrinter.callLprPrinter(
                                ZposGlobal.zposlogic.zposSetting.appSettingMacLprRptPrn,
                                printPort,
                                true, false);
                    }
                }
            }
            return isOK;
        } catch (Throwable ex) {
            // Any Throwable, including one from an LPR call, is logged here and turned into false,
            // so callers see a boolean and never an exception.
            LOG.error("Print receipt failed!", ex);
            return false;
        }
    }

    /**
     * Prints one discount voucher with the model named on the voucher. It is synchronized on the
     * class, so only one voucher print runs at a time. Unlike printReceipt, the LPR step runs only
     * once here.
     */
    public static synchronized Boolean printReceiptDiscVoucher(String printPort, PosDiscVoucher posDiscVoucher) {
        try {
            if (!YES.equals(ZposGlobal.zposlogic.zposSetting.isPrint)) {
                return false;
            }
            // The voucher carries its own model id, so unlike printReceipt the caller does not
            // pass one. A voucher without a model id returns false before the printer is touched.
            String printModelId = posDiscVoucher.getPrintmodelId();
            if (printModelId == null || "".equals(printModelId)) {
                return false;
            }
            if (!ZposCommonUtility.checkExistPrintModel(printModelId)) {
                return false;
            }
            // This loads breakCmd, which the voucher start methods read to decide on the trailing
            // break command. printTimes is loaded too but is not used on the voucher path, which
            // always prints one copy.
            initPrintPara(printModelId);
            if (printPort == null) {
                return false;
            }
            if (ZposSysUtility.isNetPort(printPort)) {
                // The voucher start methods are instance methods, so a new ZposIoUtility is
                // created for each call.
                return new ZposIoUtility().startToNetPrintReceiptDiscVoucher(printPort, posDiscVoucher);
            }
            boolean isOK = new ZposIoUtility().startToPrintReceiptDiscVoucher(printPort, posDiscVoucher);
            // No drawer is opened on this path, unlike the first LPR copy of a receipt. The LPR
            // call's outcome is ignored, as it is for receipts.
            if (YES.equals(ZposGlobal.zposlogic.zposSetting.appSettingMacLprRpt)) {
                MacPrinter.callLprPrinter(
                        ZposGlobal.zposlogic.zposSetting.appSettingMacLprRptPrn,
                        printPort,
                        true, false);
            }
            return isOK;
        } catch (Throwable ex) {
            LOG.error("Print receipt discount voucher failed!", ex);
            return false;
        }
    }

    /**
     * Opens the port as a file. It returns false when the port cannot be opened, and otherwise
     * writes each copy as the head A section, the sale lines, the head H section, the payments and
     * the head U section, in that order.
     */
    private static Boolean startToPrintReceipt(String printPort, String printModelId, boolean isReprint) throws
            FileNotFoundException, IOException {

        FileOutputStream ioPrint;
        try {
            // Any failure to open the port, not only a missing device, is caught here. It ends in
            // false with nothing written and no exception.
            ioPrint = new FileOutputStream(printPort);
        } catch (Throwable ex) {
            ioPrint = null;
        }
        if (ioPrint == null) {
            return false;
        }
        try {
            // With LPR on, only one pass goes to the file, because printReceipt produces the extra
            // copies through LPR.
            for (int i = 0; i < (YES.equals(ZposGlobal.zposlogic.zposSetting.appSettingMacLprRpt) ? 1 : ZposGlobal.zposlogic.zposStructPrint.printTimes); i++) {
                // Each copy is written in full, with its cut, before the next one starts. For
                // example, printTimes 2 without LPR gives A, E, H, L, U, cut, then A, E, H, L, U,
                // cut.
                printReceiptHead(ioPrint, printModelId, "A", false, null, isReprint);
                // The pause gives a slow device time between sections. Removing it can cause
                // output to be lost on such ports.
                Thread.sleep(200);
                // The section results are not checked, so a model without E or L lines skips that
                // section and the copy goes on with the next one.
                printReceiptSaleDtl(ioPrint, printModelId, false, null);
                printReceiptHead(ioPrint, printModelId, "H", false, null, isReprint);
                Thread.sleep(200);
                printReceiptPay(ioPrint, printModelId, false, null);
                printReceiptHead(ioPrint, printModelId, "U", false, null, isReprint);
                if (ZposGlobal.zposlogic.zposStructPrint.breakCmd != null && !"".equals(ZposGlobal.zposlogic.zposStructPrint.breakCmd.trim())) {
                    // CUT_PAPER is parsed by IOStringParser and written with the platform default
                    // charset, not EPB_CHARSET, and no CR LF follows it.
                    String line = IOStringParser.getSplitString(CUT_PAPER);
                    ioPrint.write(line.getBytes());
                }
            }
            // true means the port was opened and every copy was written without an exception,
            // whatever the individual sections returned.
            return true;
        } catch (Throwable ex) {
            LOG.error("Print receipt failed!", ex);
            return false;
        } finally {
            // The stream was opened by this point, so close runs on every path, including an
            // interrupted sleep, which the catch above reports as false.
            ioPrint.close();
        }
    }

    /**
     * Connects to printPort on TCP port 9100 with a one-second connect timeout. It then writes the
     * same section sequence as the file path, without the pauses and always printTimes copies.
     */
    private static Boolean startToNetPrintReceipt(String printPort, String printModelId, boolean isReprint) throws
            Exception {
        Socket client = new Socket(); // 实例化Socket
        // The connect runs outside the try, so a refused or timed-out connection throws out of
        // this method. printReceipt catches it and returns false.
        client.connect(new InetSocketAddress(printPort, 9100), 1000);
        // The printer charset setting wins. When that setting is null or empty, the JVM
        // file.encoding is used.
        String defaultEncoding = System.getProperty("file.encoding");
        // Only a null or empty charset setting falls back. An unknown charset name makes the
        // OutputStreamWriter constructor throw before the try below, and printReceipt then reports
        // false.
        String encoding = ZposGlobal.zposlogic.zposSetting.appSettingPrnCharset;
        // The writer autoflushes on println, so each line is sent as it is written.
        PrintWriter socketWriter = new PrintWriter(
                new OutputStreamWriter(client.getOutputStream(), ((encoding == null || encoding.length() == 0) ? defaultEncoding : encoding)), true);
        try {
            // For example, printTimes 2 sends two complete A, E, H, L, U sequences, each followed
            // by a cut line when a break command is set. The LPR setting plays no part here.
            for (int i = 0; i < ZposGlobal.zposlogic.zposStructPrint.printTimes; i++) {
                printReceiptHead(null, printModelId, "A", true, socketWriter, isReprint);
                printReceiptSaleDtl(null, printModelId, true, socketWriter);
                printReceiptHead(null, printModelId, "H", true, socketWriter, isReprint);
                printReceiptPay(null, printModelId, true, socketWriter);
                printReceiptHead(null, printModelId, "U", true, socketWriter, isReprint);
                if (ZposGlobal.zposlogic.zposStructPrint.breakCmd != null && !"".equals(ZposGlobal.zposlogic.zposStructPrint.breakCmd.trim())) {
                    String line = IOStringParser.getSplitString(CUT_PAPER);
                    // println adds the platform line separator after the cut bytes, and with
                    // autoflush the bytes are sent at once.
                    socketWriter.println(line);
                }
            }
            // Closing the PrintWriter closes the socket's output stream, which also closes the
            // socket, before the finally block closes it again.
            socketWriter.close();
            return true;
        } catch (Throwable ex) {
            LOG.error("Print receipt failed!", ex);
            return false;
        } finally {
            // The socket is closed even when a section throws. The writer is closed only on
            // success.
            client.close();
        }
    }

    /**
     * Writes one voucher to a local port and then, when the model has a break command, the break
     * command itself.
     */
    private Boolean startToPrintReceiptDiscVoucher(String printPort, PosDiscVoucher posDiscVoucher) throws
            FileNotFoundException, IOException {
        FileOutputStream ioPrint;
        try {
            ioPrint = new FileOutputStream(printPort);
        } catch (Throwable ex) {
            ioPrint = null;
        }
        if (ioPrint == null) {
            return false;
        }
        try {
            // The section result is ignored, so a model without V lines still receives the break
            // command and the method still returns true.
            printReceiptDiscVoucher(ioPrint, posDiscVoucher, false, null);
            if (ZposGlobal.zposlogic.zposStructPrint.breakCmd != null && !"".equals(ZposGlobal.zposlogic.zposStructPrint.breakCmd.trim())) {
                // Comtype B turns the command into bytes through the ASCII split form. Otherwise a
                // leading "ESC" becomes the character 27: for example "ESCi" is sent as char 27
                // followed by "i".
                if ("B".equals(ZposGlobal.zposlogic.zposSetting.appSettingComtype)) {
                    String breakCmdLine = ZposStringParser.getSplitAsciiString(ZposGlobal.zposlogic.zposStructPrint.breakCmd, SPACE);
                    ioPrint.write(breakCmdLine.getBytes());
                } else {
                    int iCHR27Val = 27;
                    char cCHR27 = (char) iCHR27Val;
                    if (ZposGlobal.zposlogic.zposStructPrint.breakCmd.startsWith("ESC")) {
                        // replaceFirst takes a regular expression, but ESC contains no special
                        // characters. Exactly the first literal ESC is removed, and the rest of
                        // the command is kept as typed.
                        String breakCmdLine = cCHR27 + ZposGlobal.zposlogic.zposStructPrint.breakCmd.replaceFirst("ESC", "");
                        ioPrint.write(breakCmdLine.getBytes());
                    } else {
                        // A command without the ESC prefix goes through getSplitString, the same
                        // conversion the sections use for print commands when comtype is not B.
                        String breakCmdLine = ZposStringParser.getSplitString(ZposGlobal.zposlogic.zposStructPrint.breakCmd);
                        ioPrint.write(breakCmdLine.getBytes());
                    }
                }
            }
            return true;
        } catch (Throwable ex) {
            LOG.error("Print receipt discount voucher failed!", ex);
            return false;
        } finally {
            // The stream is flushed and closed even when writing failed.
            ioPrint.flush();
            ioPrint.close();

        }

    }

    /**
     * This is the network twin of startToPrintReceiptDiscVoucher. It uses the same port, timeout,
     * charset choice and break command handling.
     */
    private Boolean startToNetPrintReceiptDiscVoucher(String printPort, PosDiscVoucher posDiscVoucher) throws
            Exception {
        Socket client = new Socket(); // 实例化Socket
        // As on the receipt net path, a failed connect throws to printReceiptDiscVoucher, whose
        // catch returns false.
        client.connect(new InetSocketAddress(printPort, 9100), 1000);
        String defaultEncoding = System.getProperty("file.encoding");
        String encoding = ZposGlobal.zposlogic.zposSetting.appSettingPrnCharset;
        PrintWriter socketWriter = new PrintWriter(
                new OutputStreamWriter(client.getOutputStream(), ((encoding == null || encoding.length() == 0) ? defaultEncoding : encoding)), true);
        try {
            // The section result is ignored here too, so the break command follows even when the
            // model has no V lines.
            printReceiptDiscVoucher(null, posDiscVoucher, true, socketWriter);
            if (ZposGlobal.zposlogic.zposStructPrint.breakCmd != null && !"".equals(ZposGlobal.zposlogic.zposStructPrint.breakCmd.trim())) {
                if ("B".equals(ZposGlobal.zposlogic.zposSetting.appSettingComtype)) {
                    String breakCmdLine = ZposStringParser.getSplitAsciiString(ZposGlobal.zposlogic.zposStructPrint.breakCmd, SPACE);
                    // Every break form is sent with println, so a line separator follows the
                    // command bytes. The file path does not add one.
                    socketWriter.println(breakCmdLine);
                } else {
                    int iCHR27Val = 27;
                    char cCHR27 = (char) iCHR27Val;
                    if (ZposGlobal.zposlogic.zposStructPrint.breakCmd.startsWith("ESC")) {
                        String breakCmdLine = cCHR27 + ZposGlobal.zposlogic.zposStructPrint.breakCmd.replaceFirst("ESC", "");
                        socketWriter.println(breakCmdLine);
                    } else {
                        String breakCmdLine = ZposStringParser.getSplitString(ZposGlobal.zposlogic.zposStructPrint.breakCmd);
                        socketWriter.println(breakCmdLine);
                    }
                }
            }
            return true;
        } catch (Throwable ex) {
            LOG.error("Print receipt discount voucher failed!", ex);
            return false;
        } finally {
            client.close();
        }
    }

    /**
     * Prints every line of the head section named by type, which is A, H or U. Returns false when
     * the model or the section has no lines. On a local port the lines are encoded with
     * EPB_CHARSET and end with CR LF. On the net path each line is sent with println.
     */
    private static Boolean printReceiptHead(FileOutputStream ioprint,
            String printmodelId,
            String type,
            Boolean isNetPrint,
            PrintWriter socketWriter,
            boolean isReprint
    ) {
        try {
            // The pay remark and its EFT mapping are built once per section call and shared by
            // every line, so all EFT variables in one section read the same values. With three
            // head sections per copy, the mapping is built three times per copy.
            String payRemark = ZposCommonUtility.getPayRemark();
            // The EFT values in this mapping decide whether EFT variables print, and whether lines
            // marked EFT_CONTROL print at all.
            Map<String, String> printPayInfoMapping = EftPay.getPrintPayInfoMapping(payRemark);
            if (printmodelId == null || "".equals(printmodelId)) {
                return false;
            }
            // Any segment can set this flag. Once it is set, later segments of the same line are
            // still resolved, but the joined line is dropped when the line ends.
            boolean skipThisLine = false;
            // Each distinct LINE_NO is one printed line. Its segments are then fetched in ORDER_NO
            // order and joined left to right.
            List<Object> list1 = LocalPersistence.getResultList(
                    PosPrintModelDtl.class,
                    "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? "
                    + " ORDER BY LINE_NO ",
                    new Object[]{printmodelId, type});
            // Returning false for a missing section has no effect on the copy, because the start
            // methods ignore the result and go on to the next section.
            if (list1 == null || list1.isEmpty()) {
                return false;
            }
            for (int i = 0; i < list1.size(); i++) {
                int lineNo = ((PosPrintModelDtl) list1.get(i)).getLineNo();
                // The segments are queried again for every line number, so a section with n line
                // numbers runs n + 1 queries each time it prints.
                List<Object> list2 = LocalPersistence.getResultList(
                        PosPrintModelDtl.class,
                        "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? AND LINE_NO = ? "
                        + " ORDER BY ORDER_NO",
                        new Object[]{printmodelId, type, lineNo});
                // line collects the command bytes and segment text for one printed line, and is
                // rebuilt from empty for each line number.
                String line = EMPTY;
                // This is never set to true anywhere, so head lines always use EPB_CHARSET.
                boolean forceConvertToUtf8 = false;
                for (int j = 0; j < list2.size(); j++) {
                    PosPrintModelDtl posprintmodeldtl = (PosPrintModelDtl) list2.get(j);
                    // Nulls in the template become empty strings, except the length, which stays
                    // an Integer and goes unchanged to setStringAlignment.
                    String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                    String CONST1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                    String CONST2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                    String VARIABLE = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                    String description = posprintmodeldtl.getDescription() == null ? "" : posprintmodeldtl.getDescription();

                    // "A\B": print B when the document has a tax ref no, otherwise A
                    int signIndex = VARIABLE.indexOf("\\");
                    if (signIndex != -1) {
                        // For example, a VARIABLE of @TAX_ID@\@TAX_REF_NO@ resolves to @TAX_ID@ on
                        // a document without a tax ref no, and to @TAX_REF_NO@ on one that has it.
                        // Only the first backslash splits.
                        VARIABLE = (ZposGlobal.zposlogic.zposmas.taxRefNo == null || "".equals(ZposGlobal.zposlogic.zposmas.taxRefNo)) ? VARIABLE.substring(0, signIndex) : VARIABLE.substring(signIndex + 1, VARIABLE.length());
                    }
                    String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                    Integer lineLength = posprintmodeldtl.getLenth();
                    String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                    String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                    String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? NO : posprintmodeldtl.getFillBlankFlg().toString();
                    // output starts empty. The education, points and EFT branches leave it empty
                    // when their condition fails, which then drops any prefix or suffix on the
                    // segment.
                    String output = "";
                    // A print command's bytes come before the segment's text in the same line.
                    if (printCommand != null && !"".equals(printCommand)) {
                        if ("B".equals(ZposGlobal.zposlogic.zposSetting.appSettingComtype)) {
                            line += ZposStringParser.getSplitAsciiString(printCommand, SPACE);
                        } else {
                            line += ZposStringParser.getSplitString(printCommand);
                        }
                    }
                    // Matching is exact and case sensitive, and the first equal branch wins. A
                    // misspelled or lower-case variable name therefore prints as literal text
                    // through the final branch.
                    if (VARIABLE.equals("@SHOP_ID@")) {
                        output = ZposGlobal.zposlogic.zposSetting.shopId;
                    } else if (VARIABLE.equals("@SHOP_NAME@")) {
                        output = ZposGlobal.zposlogic.zposSetting.shopName;
                    } else if (VARIABLE.equals("@SHOP_NAME_LANG@")) {
                        output = ZposGlobal.zposlogic.zposSetting.shopNameLang;
                    } else if (VARIABLE.equals("@CO_REG_NO@")) {
                        output = ZposGlobal.zposlogic.zposSetting.coRegNo;
                    } else if (VARIABLE.equals("@SHOP_TAX_REG_NO@")) {
                        output = ZposGlobal.zposlogic.zposSetting.shopTaxRegNo;
                    } else if (VARIABLE.equals("@POS_NO@")) {
                        output = ZposGlobal.zposlogic.zposSetting.posNo;
                    } else if (VARIABLE.equals("@MAS_NO@")) {
                        // For example, format %06d with masNo 42 prints 000042, and no format
                        // prints 42.
                        if (format != null && !EMPTY.equals(format)) {
                            // @MAS_NO@ is matched here first, so the later @MAS_NO@ branch is
                            // never reached.
                            output = String.format(format, ZposGlobal.zposlogic.zposmas.masNo);
                        } else {
                            output = ZposGlobal.zposlogic.zposmas.masNo + "";
                        }
                    } else if (VARIABLE.equals("@USER_ID@")) {
                        output = ZposGlobal.zposlogic.zposmas.userId == null ? EMPTY : ZposGlobal.zposlogic.zposmas.userId;
                    } else if (VARIABLE.equals("@USER_NAME@")) {
                        // The user and employee names are looked up from the ids on the document
                        // head, so @USER_NAME@ follows zposmas.userId and not the userId in the
                        // settings.
                        output = ZposCommonUtility.getUserName(ZposGlobal.zposlogic.zposmas.userId);
                    } else if (VARIABLE.equals("@EMP1@")) {
                        output = ZposGlobal.zposlogic.zposmas.empId1 == null ? EMPTY : ZposGlobal.zposlogic.zposmas.empId1;
                    } else if (VARIABLE.equals("@EMP_NAME1@")) {
                        output = ZposCommonUtility.getEmpName(ZposGlobal.zposlogic.zposmas.empId1);
                    } else if (VARIABLE.equals("@EMP2@")) {
                        output = ZposGlobal.zposlogic.zposmas.empId2 == null ? EMPTY : ZposGlobal.zposlogic.zposmas.empId2;
                    } else if (VARIABLE.equals("@EMP_NAME2@")) {
                        output = ZposCommonUtility.getEmpName(ZposGlobal.zposlogic.zposmas.empId2);
                    } else if (VARIABLE.equals("@EMP_NAME_LANG1@")) {
                        output = ZposCommonUtility.getEmpNameLang(ZposGlobal.zposlogic.zposmas.empId1);
                    } else if (VARIABLE.equals("@EMP_NAME_LANG2@")) {
                        output = ZposCommonUtility.getEmpNameLang(ZposGlobal.zposlogic.zposmas.empId2);
                    } else if (VARIABLE.equals("@VIP_ID@")) {
                        output = ZposGlobal.zposlogic.zposmas.vipID == null ? "" : ZposGlobal.zposlogic.zposmas.vipID;
                    } else if (VARIABLE.equals("@VIP_NAME@")) {
                        output = ZposGlobal.zposlogic.zposmas.vipName == null ? "" : ZposGlobal.zposlogic.zposmas.vipName;
                    } else if (VARIABLE.equals("@CARD_NO@")) {
                        output = ZposGlobal.zposlogic.zposmas.vipCardNo == null ? "" : ZposGlobal.zposlogic.zposmas.vipCardNo;
                    } else if (VARIABLE.equals("@VIP_DISCOUNT@")) {
                        if (format != null && !format.equals("")) {
                            output = ZposGlobal.zposlogic.zposmas.vipDisc == null ? "" : String.format(format, ZposGlobal.zposlogic.zposmas.vipDisc);
                        } else {
                            output = ZposGlobal.zposlogic.zposmas.vipDisc == null ? "" : ZposGlobal.zposlogic.zposmas.vipDisc + "";
                        }
                    } else if (VARIABLE.equals("@VIP_ADDRESS1@")) {
                        // The VIP address and phone variables read zposVip, while @VIP_ID@,
                        // @VIP_NAME@ and @CARD_NO@ read the document head. Both must refer to the
                        // same VIP for the printed details to match.
                        output = ZposGlobal.zposlogic.zposVip.address1 == null ? "" : ZposGlobal.zposlogic.zposVip.address1;
                    } else if (VARIABLE.equals("@VIP_ADDRESS2@")) {
                        output = ZposGlobal.zposlogic.zposVip.address2 == null ? "" : ZposGlobal.zposlogic.zposVip.address2;
                    } else if (VARIABLE.equals("@VIP_ADDRESS3@")) {
                        output = ZposGlobal.zposlogic.zposVip.address3 == null ? "" : ZposGlobal.zposlogic.zposVip.address3;
                    } else if (VARIABLE.equals("@VIP_ADDRESS4@")) {
                        output = ZposGlobal.zposlogic.zposVip.address4 == null ? "" : ZposGlobal.zposlogic.zposVip.address4;
                    } else if (VARIABLE.equals("@VIP_PHONE1@")) {
                        output = ZposGlobal.zposlogic.zposVip.vipPhone1 == null ? "" : ZposGlobal.zposlogic.zposVip.vipPhone1;
                    } else if (VARIABLE.equals("@VIP_PHONE2@")) {
                        output = ZposGlobal.zposlogic.zposVip.vipPhone2 == null ? "" : ZposGlobal.zposlogic.zposVip.vipPhone2;
                    } else if (VARIABLE.equals("@VIP_EDUCATION_ID@")) {
                        // The education id prints only when the document has a VIP, and otherwise
                        // stays empty.
                        if (ZposGlobal.zposlogic.zposmas.vipID != null && ZposGlobal.zposlogic.zposmas.vipID.trim().length() != 0) {
                            String vipEducationID = ZposGlobal.zposlogic.zposVip.educationId;
                            if (vipEducationID != null && vipEducationID.trim().length() != 0) {
                                output = vipEducationID;
                            }
                        }
                    } else if (VARIABLE.equals("@VIP_EDUCATION_NAME@")) {

                        // Unlike @VIP_EDUCATION_ID@, the name is looked up without checking the
                        // head's VIP id, so it follows whatever educationId zposVip holds.
                        String vipEducationName = ZposCommonUtility.getEducationName(ZposGlobal.zposlogic.zposVip.educationId);
                        if (vipEducationName != null && vipEducationName.trim().length() != 0) {
                            output = vipEducationName;
                        }
                    } else if (VARIABLE.equals("@EXPIRE_DATE@")) {
                        if (format != null && !format.equals("")) {
                            output = ZposGlobal.zposlogic.zposVip.expireDate == null ? "" : String.format(format, ZposGlobal.zposlogic.zposVip.expireDate);
                        } else {
                            output = ZposGlobal.zposlogic.zposVip.expireDate == null ? "" : ZposGlobal.zposlogic.zposVip.expireDate + "";
                        }
                    } else if (VARIABLE.equals("@SJ_VIP_PRICE_DOC_DISCOUNT@")) {
                        // getVipPriceDiscount queries POSLINE by doc id each time this variable
                        // appears. It returns zero when zposVip has no VIP id.
                        BigDecimal vipPriceDiscount = getVipPriceDiscount(ZposGlobal.zposlogic.zposVip.vipId, ZposGlobal.zposlogic.zposmas.docId);
                        if (format != null && !format.equals("")) {
                            output = vipPriceDiscount == null ? "" : String.format(format, vipPriceDiscount);
                        } else {
                            output = vipPriceDiscount == null ? "" : vipPriceDiscount + "";
                        }
                    } else if (VARIABLE.equals("@SJ_VIP_PRICE_HISTORY_DISCOUNT@")) {
                        BigDecimal vipPriceDiscount = getVipPriceDiscount(ZposGlobal.zposlogic.zposVip.vipId, ZposGlobal.zposlogic.zposmas.docId);
                        // The history discount adds this document's discount to the VIP's stored
                        // history discount, with a null in either taken as zero. For example, 30
                        // plus 5 prints 35.
                        BigDecimal vipPriceHistoryDiscount = (ZposGlobal.zposlogic.zposVip.vipPriceHistoryDiscount == null ? BigDecimal.ZERO : ZposGlobal.zposlogic.zposVip.vipPriceHistoryDiscount).add(vipPriceDiscount == null ? BigDecimal.ZERO : vipPriceDiscount);
                        if (format != null && !format.equals("")) {
                            output = vipPriceHistoryDiscount == null ? "" : String.format(format, vipPriceHistoryDiscount);
                        } else {
                            output = vipPriceHistoryDiscount == null ? "" : vipPriceHistoryDiscount + "";
                        }
                    } else if (VARIABLE.equals("@MAS_NO@")) {
                        output = ZposGlobal.zposlogic.zposmas.masNo + "";
                    } else if (VARIABLE.equals("@REF_NO@")) {
                        output = ZposGlobal.zposlogic.zposmas.refNo == null ? EMPTY : ZposGlobal.zposlogic.zposmas.refNo;
                    } else if (VARIABLE.equals("@DOC_ID@")) {
                        output = ZposGlobal.zposlogic.zposmas.docId == null ? EMPTY : ZposGlobal.zposlogic.zposmas.docId;
                    } else if (VARIABLE.equals("@REF_DOC_ID@")) {
                        output = ZposGlobal.zposlogic.zposmas.refDocId == null ? EMPTY : ZposGlobal.zposlogic.zposmas.refDocId;
                    } else if (VARIABLE.equals("@DOC_ID2@")) {
                        output = ZposCommonUtility.getDocId2();
                    } else if (VARIABLE.equals("@DOC_ID3@")) {
                        output = ZposCommonUtility.getDocId3(ZposGlobal.zposlogic.zposmas.docDate, ZposGlobal.zposlogic.zposmas.masNo);
                    } else if (VARIABLE.equals("@DOC_DATE@")) {
                        // format is a java.util.Formatter pattern, so date variables need a %t
                        // conversion such as %tY and amounts a conversion such as %.2f. A
                        // conversion that does not fit the value throws, and the start method's
                        // catch then reports the print as failed.
                        if (format != null && !format.equals("")) {
                            output = String.format(format, ZposGlobal.zposlogic.zposmas.docDate);
                        } else {
                            output = ZposGlobal.zposlogic.zposmas.docDate + "";
                        }
                    } else if (VARIABLE.equals("@CREATE_DATE@")) {
                        if (format != null && !format.equals("")) {
                            output = String.format(format, ZposGlobal.zposlogic.zposmas.createDate);
                        } else {
                            output = ZposGlobal.zposlogic.zposmas.createDate + "";
                        }
                    } else if (VARIABLE.equals("@MAS_NO_CHR@")) {
                        output = ZposGlobal.zposlogic.zposmas.masNoChr == null ? EMPTY : ZposGlobal.zposlogic.zposmas.masNoChr;
                    } else if (VARIABLE.equals("@TRANS_TYPE@")) {
                        // The transaction type letter prints as its constant name from the POSMAS
                        // TRANS_TYPE list, not as the raw code.
                        output = EpbCommonSysUtility.getConstantName(POSMAS, "TRANS_TYPE", ZposGlobal.zposlogic.zposmas.transType);
                    } else if (VARIABLE.equals("@PRINT_TIME@")) {
                        if (format != null && !format.equals("")) {
                            // The time is read when the segment is built, so each copy, and each
                            // section within a copy, can show a slightly different time.
                            output = String.format(format, new Date());
                        } else {
                            output = new Date() + "";
                        }
                    } else if (VARIABLE.equals("@TAX_ID@")) {
                        output = ZposGlobal.zposlogic.zposmas.taxId == null ? "" : ZposGlobal.zposlogic.zposmas.taxId;
                    } else if (VARIABLE.equals("@TAX_RATE@")) {
                        if (format != null && !format.equals("")) {
                            output = String.format(format, ZposGlobal.zposlogic.zposmas.taxRate);
                        } else {
                            // Only the unformatted branch maps a null tax rate to an empty string.
                            // With a format, the value is handed to String.format as it is.
                            output = ZposGlobal.zposlogic.zposmas.taxRate == null ? "" : ZposGlobal.zposlogic.zposmas.taxRate + "";
                        }
                    } else if (VARIABLE.equals("@CURR_ID@")) {
                        output = ZposGlobal.zposlogic.zposmas.currId == null ? EMPTY : ZposGlobal.zposlogic.zposmas.currId;
                    } else if (VARIABLE.equals("@CURR_RATE@")) {
                        if (format != null && !format.equals("")) {
                            output = String.format(format, ZposGlobal.zposlogic.zposmas.currRate);
                        } else {
                            output = ZposGlobal.zposlogic.zposmas.currRate == null ? "" : ZposGlobal.zposlogic.zposmas.currRate + "";
                        }
                    } else if (VARIABLE.equals("@LINE_COUNT@")) {
                        // LINE_COUNT and PAY_COUNT count every list entry. This includes sale
                        // lines that the E section skips as hidden head discounts or unprinted
                        // items.
                        output = ZposGlobal.zposlogic.zposlineList.size() + "";
                    } else if (VARIABLE.equals("@PAY_COUNT@")) {
                        output = ZposGlobal.zposlogic.zpospayList.size() + "";
                    } else if (VARIABLE.equals("@BEFORE_DISC@")) {
                        if (format != null && !format.equals("")) {
                            output = String.format(format, ZposGlobal.zposlogic.zposmas.beforeDisc);
                        } else {
                            output = ZposGlobal.zposlogic.zposmas.beforeDisc + "";
                        }
                    } else if (VARIABLE.equals("@TOTAL_DISC@")) {
                        if (format != null && !format.equals("")) {
                            output = String.format(format, ZposGlobal.zposlogic.zposmas.totalDisc);
                        } else {
                            output = ZposGlobal.zposlogic.zposmas.totalDisc + "";
                        }
                    } else if (VARIABLE.equals("@TOTAL_NET@")) {
                        if (format != null && !format.equals("")) {
                            output = String.format(format, ZposGlobal.zposlogic.zposmas.totalNet);
                        } else {
                            output = ZposGlobal.zposlogic.zposmas.totalNet + "";
                        }
                    } else if (VARIABLE.equals("@TOTAL_TAX@")) {
                        if (format != null && !format.equals("")) {
                            output = String.format(format, ZposGlobal.zposlogic.zposmas.totalTax);
                        } else {
                            output = ZposGlobal.zposlogic.zposmas.totalTax + "";
                        }
                    } else if (VARIABLE.equals("@GRAND_TOTAL@")) {
                        if (format != null && !format.equals("")) {
                            output = String.format(format, ZposGlobal.zposlogic.zposmas.grandTotal);
                        } else {
                            output = ZposGlobal.zposlogic.zposmas.grandTotal + "";
                        }
                    } else if (VARIABLE.equals("@LUMPSUM_DISC@")) {
                        if (format != null && !format.equals("")) {
                            output = String.format(format, ZposGlobal.zposlogic.zposmas.lumpsuDisc);
                        } else {
                            output = ZposGlobal.zposlogic.zposmas.lumpsuDisc + "";
                        }
                    } else if (VARIABLE.equals("@RECEIVABLE@")) {
                        if (format != null && !format.equals("")) {
                            output = String.format(format, ZposGlobal.zposlogic.zposmas.receivable);
                        } else {
                            output = ZposGlobal.zposlogic.zposmas.receivable + "";
                        }
                    } else if (VARIABLE.equals("@RECEIVE@")) {
                        if (format != null && !format.equals("")) {
                            output = String.format(format, ZposGlobal.zposlogic.zposmas.receive);
                        } else {
                            output = ZposGlobal.zposlogic.zposmas.receive + "";
                        }
                    } else if (VARIABLE.equals("@CHANGE@")) {
                        if (format != null && !format.equals("")) {
                            output = String.format(format, ZposGlobal.zposlogic.zposmas.change);
                        } else {
                            output = ZposGlobal.zposlogic.zposmas.change + "";
                        }
                    } else if (VARIABLE.equals("@PAY_MONEY@")) {
                        if (format != null && !format.equals("")) {
                            output = String.format(format, ZposGlobal.zposlogic.zposmas.payMoney);
                        } else {
                            output = ZposGlobal.zposlogic.zposmas.payMoney + "";
                        }
                    } else if (VARIABLE.equals("@ROUND_AMT@")) {
                        if (format != null && !format.equals("")) {
                            output = String.format(format, ZposGlobal.zposlogic.zposmas.RoundAmt);
                        } else {
                            output = ZposGlobal.zposlogic.zposmas.RoundAmt + "";
                        }
                    } else if (VARIABLE.equals("@TOTAL_STK_QTY@")) {
                        if (format != null && !format.equals("")) {
                            output = String.format(format, ZposGlobal.zposlogic.zposmas.totalStkQty);
                        } else {
                            output = ZposGlobal.zposlogic.zposmas.totalStkQty + "";
                        }
                    } else if (VARIABLE.equals("@TABLE_NO@")) {
                        output = ZposGlobal.zposlogic.zposmas.tableId;
                    } else if (VARIABLE.equals("@HEAD_COUNT@")) {
                        if (format != null && !format.equals("")) {
                            output = String.format(format, ZposGlobal.zposlogic.zposmas.headCount);
                        } else {
                            output = ZposGlobal.zposlogic.zposmas.headCount + "";
                        }
                    } else if (VARIABLE.equals("@ADDRESS1@")) {
                        output = ZposGlobal.zposlogic.zposSetting.address1 == null ? "" : ZposGlobal.zposlogic.zposSetting.address1;
                    } else if (VARIABLE.equals("@ADDRESS2@")) {
                        output = ZposGlobal.zposlogic.zposSetting.address2 == null ? "" : ZposGlobal.zposlogic.zposSetting.address2;
                    } else if (VARIABLE.equals("@ADDRESS3@")) {
                        output = ZposGlobal.zposlogic.zposSetting.address3 == null ? "" : ZposGlobal.zposlogic.zposSetting.address3;
                    } else if (VARIABLE.equals("@ADDRESS4@")) {
                        output = ZposGlobal.zposlogic.zposSetting.address4 == null ? "" : ZposGlobal.zposlogic.zposSetting.address4;
                    } else if (VARIABLE.equals("@CITY_ID@")) {
                        output = ZposGlobal.zposlogic.zposSetting.cityId == null ? "" : ZposGlobal.zposlogic.zposSetting.cityId;
                    } else if (VARIABLE.equals("@STATE_ID@")) {
                        output = ZposGlobal.zposlogic.zposSetting.stateId == null ? "" : ZposGlobal.zposlogic.zposSetting.stateId;
                    } else if (VARIABLE.equals("@COUNTRY_ID@")) {
                        output = ZposGlobal.zposlogic.zposSetting.countryId == null ? "" : ZposGlobal.zposlogic.zposSetting.countryId;
                    } else if (VARIABLE.equals("@POSTALCODE@")) {
                        output = ZposGlobal.zposlogic.zposSetting.postalcode == null ? "" : ZposGlobal.zposlogic.zposSetting.postalcode;
                    } else if (VARIABLE.equals("@PHONE@")) {
                        output = ZposGlobal.zposlogic.zposSetting.phone == null ? "" : ZposGlobal.zposlogic.zposSetting.phone;
                    } else if (VARIABLE.equals("@FAX@")) {
                        output = ZposGlobal.zposlogic.zposSetting.fax == null ? "" : ZposGlobal.zposlogic.zposSetting.fax;
                    } else if (VARIABLE.equals("@EMAIL_ADDR@")) {
                        output = ZposGlobal.zposlogic.zposSetting.emailAddr == null ? "" : ZposGlobal.zposlogic.zposSetting.emailAddr;
                    } else if (VARIABLE.equals("@ZONE_ID@")) {
                        output = ZposGlobal.zposlogic.zposSetting.zoneId == null ? "" : ZposGlobal.zposlogic.zposSetting.zoneId;
                    } else if (VARIABLE.equals("@PIC@")) {
                        output = ZposGlobal.zposlogic.zposSetting.pic == null ? "" : ZposGlobal.zposlogic.zposSetting.pic;
                    } else if (VARIABLE.equals("@DEPT_ID@")) {
                        output = ZposGlobal.zposlogic.zposSetting.deptId == null ? "" : ZposGlobal.zposlogic.zposSetting.deptId;
                    } else if (VARIABLE.equals("@LOC_NAME@")) {
                        output = ZposGlobal.zposlogic.zposSetting.locName == null ? "" : ZposGlobal.zposlogic.zposSetting.locName;
                    } else if (VARIABLE.equals("@ORG_NAME@")) {
                        output = ZposGlobal.zposlogic.zposSetting.orgName == null ? "" : ZposGlobal.zposlogic.zposSetting.orgName;
                    } else if (VARIABLE.equals("@TAX_REF_NO@")) {
                        output = ZposGlobal.zposlogic.zposmas.taxRefNo == null ? "" : ZposGlobal.zposlogic.zposmas.taxRefNo;
                    } else if (VARIABLE.equals("@TAX_INV_NO@")) {
                        output = ZposGlobal.zposlogic.zposmas.taxInvNo == null ? "" : ZposGlobal.zposlogic.zposmas.taxInvNo;
                    } else if (VARIABLE.equals("@NV_TAX_INV_NO@")) {
                        // The text gets a hyphen after the first two characters when it is longer
                        // than two, so "AB12345678" becomes "AB-12345678". Values of two
                        // characters or fewer are printed unchanged.
                        output = ((ZposGlobal.zposlogic.zposmas.taxInvNo != null && ZposGlobal.zposlogic.zposmas.taxInvNo.length() > 2) ? ZposGlobal.zposlogic.zposmas.taxInvNo.substring(0, 2) + "-" + ZposGlobal.zposlogic.zposmas.taxInvNo.substring(2, ZposGlobal.zposlogic.zposmas.taxInvNo.length()) : ZposGlobal.zposlogic.zposmas.taxInvNo);
                    } else if (VARIABLE.equals("@REMARK@")) {
                        output = ZposGlobal.zposlogic.zposmas.remark == null ? "" : ZposGlobal.zposlogic.zposmas.remark;
                    } else if (VARIABLE.equals("@SHOP_REMARK@")) {
                        output = ZposGlobal.zposlogic.zposSetting.shopRemark == null ? "" : ZposGlobal.zposlogic.zposSetting.shopRemark;
                    } else if (VARIABLE.equals("@LOC_REMARK@")) {
                        output = ZposGlobal.zposlogic.zposSetting.locRemark == null ? "" : ZposGlobal.zposlogic.zposSetting.locRemark;
                    } else if (VARIABLE.equals("@RETURN_ID@")) {
                        output = ZposGlobal.zposlogic.zposmas.returnId == null ? "" : ZposGlobal.zposlogic.zposmas.returnId;
                    } else if (VARIABLE.equals("@RETURN_NAME@")) {
                        if (ZposGlobal.zposlogic.zposmas.returnId != null && !"".equals(ZposGlobal.zposlogic.zposmas.returnId)) {
                            output = ZposCommonUtility.getReturnName(ZposGlobal.zposlogic.zposmas.returnId);
                        } else {
                            output = ZposGlobal.zposlogic.zposmas.returnId == null ? "" : ZposGlobal.zposlogic.zposmas.returnId;
                        }
                    } else if (VARIABLE.equals("@TOTAL_PTS@")) {
                        // Points variables print only when the document has a VIP, and are empty
                        // otherwise.
                        if (ZposGlobal.zposlogic.zposmas.vipID != null && !"".equals(ZposGlobal.zposlogic.zposmas.vipID)) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, ZposGlobal.zposlogic.zposmas.totalPts);
                            } else {
                                output = ZposGlobal.zposlogic.zposmas.totalPts + "";
                            }
                        }
                    } else if (VARIABLE.equals("@CUM_PTS@")) {
                        if (ZposGlobal.zposlogic.zposmas.vipID != null && !"".equals(ZposGlobal.zposlogic.zposmas.vipID)) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, ZposGlobal.zposlogic.zposmas.cumPts);
                            } else {
                                output = ZposGlobal.zposlogic.zposmas.cumPts + "";
                            }
                        }
                    } else if (VARIABLE.equals("@BALANCE_PTS@")) {
                        if (ZposGlobal.zposlogic.zposmas.vipID != null && !"".equals(ZposGlobal.zposlogic.zposmas.vipID)) {
                            if (format != null && !format.equals("")) {
                                // The balance is this document's points plus the accumulated
                                // points. For example, 20 plus 180 prints 200.
                                output = String.format(format, ZposGlobal.zposlogic.zposmas.totalPts.add(ZposGlobal.zposlogic.zposmas.cumPts));
                            } else {
                                output = (ZposGlobal.zposlogic.zposmas.totalPts.add(ZposGlobal.zposlogic.zposmas.cumPts)) + "";
                            }
                        }
                    } else if (VARIABLE.equals("@TOTAL_PTS_OL@")) {
                        if (ZposGlobal.zposlogic.zposmas.vipID != null && !"".equals(ZposGlobal.zposlogic.zposmas.vipID)) {
                            boolean uploaded = ZposCommonUtility.chkDocUploaded(ZposGlobal.zposlogic.zposmas.docId);
                            BigDecimal tmpVipTotalPts = ZposCommonUtility.getVipTotalPtsOL(ZposGlobal.zposlogic.zposmas.vipID);
                            // When the document is not yet uploaded, its own points are added to
                            // the online total. For example, 500 online plus 20 on this document
                            // prints 520. Once the document is uploaded, 500 prints as is.
                            BigDecimal vipTotalPts = (tmpVipTotalPts == null) ? null : uploaded ? tmpVipTotalPts : tmpVipTotalPts.add(ZposGlobal.zposlogic.zposmas.totalPts);
                            if (format != null && !format.equals("")) {
                                output = String.format(format, vipTotalPts);
                            } else {
                                output = vipTotalPts + "";
                            }
                        }
                    } else if ("@EFT_REF_NO@".equals(VARIABLE)
                        || "@EFT_TRACE_NO@".equals(VARIABLE)
                        || "@EFT_CARD_TYPE@".equals(VARIABLE)
                        || "@EFT_TID@".equals(VARIABLE)
                        || "@EFT_MID@".equals(VARIABLE)
                        || "@EFT_TRANS_ID@".equals(VARIABLE)
                        || "@EFT_ORI_REF_NO@".equals(VARIABLE)) {
                        // The mapping's keys are the variable names themselves, so @EFT_TID@
                        // prints the value stored under the key @EFT_TID@.
                        String eftRefNo = (printPayInfoMapping == null || printPayInfoMapping.isEmpty()) ? null : printPayInfoMapping.get(VARIABLE);
                        // When this EFT value is missing, the whole printed line is suppressed,
                        // not just the segment.
                        if (eftRefNo == null || eftRefNo.length() == 0) {
                            output = "";
                            skipThisLine = true;
                        } else {
                            output = eftRefNo;
                        }
                    } else if ("@EFT_DOC_DATE@".equals(VARIABLE) || "@EFT_DOC_ID@".equals(VARIABLE) || "@EFT_PAY_RECEIVE@".equals(VARIABLE)) {
                        // These fields print only when there is an EFT reference, so non-EFT
                        // payments drop the whole line.
                        String eftRefNo = (printPayInfoMapping == null || printPayInfoMapping.isEmpty()) ? null : printPayInfoMapping.get("@EFT_REF_NO@");
                        if (eftRefNo == null || eftRefNo.length() == 0) {
                            output = "";
                            skipThisLine = true;
                        } else {
                            if ("@EFT_DOC_DATE@".equals(VARIABLE)) {
                                if (format != null && !"".equals(format)) {
                                    output = String.format(format, ZposGlobal.zposlogic.zposmas.docDate);
                                } else {
                                    output = ZposGlobal.zposlogic.zposmas.docDate + "";
                                }
                            } else if ("@EFT_DOC_ID@".equals(VARIABLE)) {
                                output = ZposGlobal.zposlogic.zposmas.docId;
                            } else if ("@EFT_PAY_RECEIVE@".equals(VARIABLE)) {
                                // The receive amount comes from getWxAlipayReceive, not from the
                                // payment list or zposmas.receive.
                                BigDecimal receive = ZposCommonUtility.getWxAlipayReceive();
                                if (format != null && !"".equals(format)) {
                                    output = String.format(format, receive);
                                } else {
                                    output = receive + "";
                                }
                            }
                        }
                    } else if (VARIABLE.equals("@IS_REPRINT@")) {
                        if (isReprint) {
                            // The reprint label comes from the zpos bundle key STRING_REPRINTED.
                            // On a first print the output is empty, so a prefix or suffix on the
                            // same segment is dropped as well.
                            output = new ZposIoUtility().bundle.getString("STRING_REPRINTED");
                        } else {
                            output = "";
                        }
                    } else {
                        // Anything that is not a known variable is printed literally, so fixed
                        // text can be placed in VARIABLE.
                        output = VARIABLE;
                    }
                    // A segment whose description is EFT_CONTROL suppresses its whole line when
                    // there is no EFT reference, whatever variable it holds.
                    if ("EFT_CONTROL".equals(description)) {
                        String eftRefNo = (printPayInfoMapping == null || printPayInfoMapping.isEmpty()) ? null : printPayInfoMapping.get("@EFT_REF_NO@");
                        if (eftRefNo == null || eftRefNo.length() == 0) {
                            output = "";
                            skipThisLine = true;
                        }
                    }
                    // The format is qr,position,size. Position defaults to 0 and size to 150 when
                    // they are missing or not numbers. The QR code goes straight to the stream,
                    // and the text gathered so far for this line is dropped.
                    if (printCommand != null && printCommand.length() != 0 && (printCommand.startsWith(COMMAND_QR)|| printCommand.startsWith(COMMAND_QR115200))) {
                        // For example, qr,1,200 gives position 1 and size 200. qr,1 falls back to
                        // size 150 because reading the third part throws. A bare qr splits into
                        // one part and is handled as an ordinary segment.
                        String[] qrArray = printCommand.split(COMMA);
                        if (qrArray.length >= 2) {
                            int position;
                            try {
                                position = Integer.parseInt(qrArray[1]);
                            } catch (Throwable ex) {
                                // A position that is not a number falls back to 0 instead of
                                // ending the section.
                                position = 0;
                            }
                            int qrSize;
                            try {
                                qrSize = Integer.parseInt(qrArray[2]);
                            } catch (Throwable ex) {
                                qrSize = 150;
                            }
                            // The QR data is the segment's resolved output before CONST1 and
                            // CONST2 are added. The command text already appended to line is
                            // discarded together with the rest of that text.
                            if (ioprint == null) {
                                // QR codes, images and barcodes are written to local ports only.
                            } else if(printCommand.startsWith(COMMAND_QR115200)) {
                                Epbescpos.printQRCodeBaudrate115200(ioprint, position, output, qrSize);
                            } else {
                                Epbescpos.printQRCode(ioprint, position, output, qrSize);
                            }
                            // Segments after the QR code start a new line text, which is written
                            // after the code when the line ends.
                            line = EMPTY;
                            continue;
                        }
                    } else if (printCommand != null && printCommand.length() != 0 && (printCommand.startsWith(COMMAND_IMAGE) || printCommand.startsWith(COMMAND_IMAGE115200))) {
                        String qrArray[] = printCommand.split(COMMA);
                        // An image needs exactly the form pi,position,path. Any other form falls
                        // through and is printed as an ordinary segment.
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
                                imagePath = EMPTY;
                            }
                            if (imagePath != null && imagePath.length() != 0) {
                                if (ioprint == null) {
                                    // QR codes, images and barcodes are written to local ports only.
                                } else if(printCommand.startsWith(COMMAND_IMAGE115200)) {
                                    Epbescpos.printImageBaudrate115200(ioprint, position, imagePath);
                                } else {
                                    Epbescpos.printImage(ioprint, position, imagePath);
                                }
                                line = EMPTY;
                                continue;
                            }
                        }
                    } else if (printCommand != null && printCommand.length() != 0 && (printCommand.startsWith(COMMAND_BARCODE128) || printCommand.startsWith(COMMAND_BARCODE128_115200))) {
                        // The barcode is built from the segment's output value and printed as an
                        // image. The line's text so far is dropped even when no image was
                        // produced.
                        String[] qrArray = printCommand.split(COMMA);
                        if (qrArray.length >= 2) {
                            int position;
                            try {
                                position = Integer.parseInt(qrArray[1]);
                            } catch (Throwable ex) {
                                position = 0;
                            }
                            // generateBarcode128 runs even on a net port whenever the command has
                            // a position, although the image is then not printed.
                            String barcodeImgPath = Epbescpos.generateBarcode128(output);
                            if (barcodeImgPath != null && barcodeImgPath.length() != 0) {
                                if (ioprint == null) {
                                    // QR codes, images and barcodes are written to local ports only.
                                } else if(printCommand.startsWith(COMMAND_BARCODE128_115200)) {
                                    Epbescpos.printImageBaudrate115200(ioprint, position, barcodeImgPath);
                                } else {
                                    Epbescpos.printImage(ioprint, position, barcodeImgPath);
                                }
                            }
                            line = EMPTY;
                            continue;
                        }
                    } else if (printCommand != null && printCommand.length() != 0 && printCommand.startsWith(COMMAND_HIDE_IF_NUMBER_IS_ZERO)) {
                        String[] qrArray = printCommand.split(COMMA);
                        // A command without exactly one comma, such as hnz alone, skips the check,
                        // and the segment is then handled as ordinary text.
                        if (qrArray.length == 2) {
                            String cmdVarialbe;
                            try {
                                cmdVarialbe = qrArray[1];
                            } catch (Throwable ex) {
                                cmdVarialbe = EMPTY;
                            }
                            // On a zero amount the rest of this line's segments are skipped and
                            // the line is not printed.
                            if (new ZposIoUtility().numberIsZero(POSMAS, cmdVarialbe)) {
                                skipThisLine = true;
                                continue;
                            }
                        }
                    } else if (printCommand != null && printCommand.length() != 0 && printCommand.startsWith(COMMAND_HIDE_IF_STRING_IS_EMPTY)) {
                        String[] qrArray = printCommand.split(COMMA);
                        if (qrArray.length == 2) {
                            String cmdVarialbe;
                            try {
                                cmdVarialbe = qrArray[1];
                            } catch (Throwable ex) {
                                cmdVarialbe = EMPTY;
                            }
                            // Only @VIP_ID@ is recognised for POSMAS. For example, hse,@VIP_ID@
                            // drops the line on a document without a VIP and prints it otherwise.
                            if (new ZposIoUtility().stringIsEmpty(POSMAS, cmdVarialbe, null)) {
                                skipThisLine = true;
                                continue;
                            }
                        }
                    } else if (printCommand != null && printCommand.length() != 0 && printCommand.startsWith(COMMAND_HIDE_IF_POSPAY_EXISTS_CURRRATE_NOT_ONE)) {
                        // This hides the line when any payment uses a currency rate other than 1.
                        if (new ZposIoUtility().pospayExistsNotOneCurrRate()) {
                            skipThisLine = true;
                            continue;
                        }
                    }
                    // A segment with a prefix or suffix prints nothing when its variable resolves
                    // empty. For example, CONST1 "Tel: " with an empty phone prints no "Tel: " at
                    // all. Literal text with an empty VARIABLE always prints CONST1 plus CONST2.
                    if (((CONST1 != null && !"".equals(CONST1)) || (CONST2 != null && !"".equals(CONST2)))
                            && (output == null || "".equals(output)) && !"".equals(VARIABLE)) {
                        output = "";
                    } else {
                        output = CONST1 + output + CONST2;
                    }
                    // A segment that has a command and empty output is not padded. This keeps
                    // command-only segments from adding blank columns.
                    if (printCommand == null || printCommand.equals("") || (output != null && !output.equals(""))) {
                        // Only the resolved text is aligned to lineLength. Command bytes already
                        // in line are not counted in that width.
                        output = ZposStringParser.setStringAlignment(output, align, lineLength, breakFlg, fillBlankFlg);
                    }
                    line += output;
                }
                if (!skipThisLine) {
                    if (isNetPrint) {
                        if (line == null || line.length() == 0) {
                            socketWriter.flush();
                        } else {
                            socketWriter.println(line);
                            socketWriter.flush();
                        }
                    } else {
                        if (line == null || line.length() == 0) {
                            // An empty line still feeds one line on a local port. On the net path
                            // it sends nothing.
                            ioprint.write(CTL_LF);
                        } else {
                            if (forceConvertToUtf8) {
                                ioprint.write(line.getBytes("UTF-8"));

                                ioprint.write(CTL_LF);
                            } else {
                                // Command characters added to line are encoded together with the
                                // text through EPB_CHARSET and followed by one CR LF.
                                ioprint.write(line.getBytes(EPB_CHARSET));
                                ioprint.write(CTL_LF);
                            }
                        }
                    }
                }
                // Suppression applies to one line only, so the flag is reset before the next line.
                skipThisLine = false;
            }
        } catch (QRCodeException ex) {
            // A failure ends the section early, and lines written before it stay on the port. The
            // start method then goes on with the next section, because it ignores this false.
            LOG.error("Print receipt head Failed!", ex);
            return false;
        } catch (IOException ex) {
            LOG.error("Print receipt head Failed!", ex);
            return false;
        }
        // true is returned once every line number has been handled, including when every line was
        // hidden.
        return true;
    }

    /**
     * Prints the E section once for every sale line, in list order. Returns false when the model
     * has no E lines.
     */
    private static Boolean printReceiptSaleDtl(FileOutputStream ioprint, String printmodelid, Boolean isNetPrint, PrintWriter socketWriter) {
        try {

            // list1 below is fetched once and reused for every sale line, while list2 is fetched
            // inside the loops.
            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }
            boolean skipThisLine = false;
            List<Object> list1 = LocalPersistence.getResultList(
                    PosPrintModelDtl.class,
                    "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'E'"
                    + " ORDER BY LINE_NO ",
                    new Object[]{printmodelid});
            if (list1 == null || list1.isEmpty()) {
                return false;
            }
            // The outer loop runs over sale lines and the inner loop over template lines, so each
            // sale line prints the whole E template before the next one starts. For example, 2
            // sale lines and 3 E lines with none hidden give 6 printed lines plus any continuation
            // lines.
            for (int i = 0; i < ZposGlobal.zposlogic.zposlineList.size(); i++) {
                // Pausing every 10 sale lines keeps long receipts from overrunning a slow port.
                if (i % 10 == 0) {
                    try {
                        // An interrupted pause is ignored, and printing goes on with the current
                        // line.
                        Thread.sleep(200);
                    } catch (Throwable thrl) {
                    }
                }
                // This loads line i into zposline.structZposline, which every variable below
                // reads.
                ZposGlobal.zposlogic.getZposline(i);
                // hide head discount lines without a stock item when so configured
                if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingNoShowHeadDisc)
                        && "M".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)
                        && (ZposGlobal.zposlogic.zposline.structZposline.stkId == null || EMPTY.equals(ZposGlobal.zposlogic.zposline.structZposline.stkId))
                        && ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(new BigDecimal(-1)) == 0) {
                    // All four conditions must hold. For example, an M line with no stock id and
                    // quantity -1.00 is skipped, because compareTo ignores scale, while the same
                    // line with quantity -2 is printed.
                    continue;
                }
                // skip items the print model does not print
                Stkmas stkmas = ZposCommonUtility.getStkmas(ZposGlobal.zposlogic.zposline.structZposline.stkId);
                // The stock master is fetched once per sale line, before the template loop, and
                // reused by chkPrintStkItem and by every STK_REF variable.
                if (!ZposCommonUtility.chkPrintStkItem(printmodelid, stkmas)) {
                    continue;
                }
                for (int j = 0; j < list1.size(); j++) {
                    int lineNo = ((PosPrintModelDtl) list1.get(j)).getLineNo();
                    // This query repeats for every sale line and template line. For example, 20
                    // sale lines with 3 E lines run 60 queries on top of the one for list1.
                    List<Object> list2 = LocalPersistence.getResultList(
                            PosPrintModelDtl.class,
                            "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'E' AND LINE_NO = ? "
                            + "ORDER BY ORDER_NO",
                            new Object[]{printmodelid, lineNo});
                    String line = EMPTY;
                    // outputList holds the continuation lines for one template line. A second
                    // wrapping segment on the same line replaces it rather than adding to it.
                    List<String> outputList = new ArrayList<String>();
                    int fixedLength = 0;
                    for (int k = 0; k < list2.size(); k++) {
                        PosPrintModelDtl posprintmodeldtl = (PosPrintModelDtl) list2.get(k);
                        String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                        String CONST1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                        String CONST2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                        String VARIABLE = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                        // "A\B": print B when the document has a tax ref no, otherwise A
                        int signIndex = VARIABLE.indexOf("\\");
                        if (signIndex != -1) {
                            VARIABLE = (ZposGlobal.zposlogic.zposmas.taxRefNo == null || "".equals(ZposGlobal.zposlogic.zposmas.taxRefNo)) ? VARIABLE.substring(0, signIndex) : VARIABLE.substring(signIndex + 1, VARIABLE.length());
                        }
                        String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                        Integer lineLength = posprintmodeldtl.getLenth();
                        String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                        String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                        String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();
                        if (printCommand != null && !"".equals(printCommand)) {
                            if ("B".equals(ZposGlobal.zposlogic.zposSetting.appSettingComtype)) {
                                line += ZposStringParser.getSplitAsciiString(printCommand, SPACE);
                            } else {
                                line += ZposStringParser.getSplitString(printCommand);
                            }
                        }
                        // canSplitLine is set per segment, so only the wrapping variable's own
                        // segment can produce continuation lines.
                        boolean canSplitLine = false;
                        // This is the total width of the segments up to and including this one. It
                        // is passed to getOutputList when a long text wraps.
                        fixedLength += lineLength;
                        // For example, segments of widths 4, 20 and 8 leave fixedLength at 4, 24
                        // and 32 as the loop reaches each one.
                        String output;
                        if (VARIABLE.equals("@LINE_NO@")) {
                            output = ZposGlobal.zposlogic.zposline.structZposline.lineNo + "";
                        } else if (VARIABLE.equals("@PLU_ID@")) {
                            output = ZposGlobal.zposlogic.zposline.structZposline.pluId == null ? EMPTY : ZposGlobal.zposlogic.zposline.structZposline.pluId;
                        } else if (VARIABLE.equals("@STK_ID@")) {
                            output = ZposGlobal.zposlogic.zposline.structZposline.stkId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.stkId;
                        } else if (VARIABLE.equals("@STK_NAME@")) {
                            // Only @STK_NAME@, @MODEL@ and @REF1@ can wrap, and only when the
                            // truncate-name setting is exactly N. Any other value sends them
                            // through setStringAlignment alone.
                            canSplitLine = "N".equals(ZposGlobal.zposlogic.zposSetting.appSettingPrnTruncName);
                            output = ZposGlobal.zposlogic.zposline.structZposline.name == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.name;
                        } else if (VARIABLE.equals("@MODEL@")) {
                            canSplitLine = "N".equals(ZposGlobal.zposlogic.zposSetting.appSettingPrnTruncName);
                            output = ZposGlobal.zposlogic.zposline.structZposline.model == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.model;
                        } else if (VARIABLE.equals("@MODEL+STK_NAME@")) {
                            // This combined value never wraps, because canSplitLine stays false
                            // for it.
                            output = ZposGlobal.zposlogic.zposline.structZposline.model + " " + ZposGlobal.zposlogic.zposline.structZposline.name;
                        } else if (VARIABLE.equals("@STK_NAME_LANG@")) {
                            String stkNameLang = ZposCommonUtility.getStkNameLang(ZposGlobal.zposlogic.zposline.structZposline.stkId);
                            output = (stkNameLang == null ? EMPTY : stkNameLang);
                        } else if (VARIABLE.equals("@STK_QTY@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, ZposGlobal.zposlogic.zposline.structZposline.stkQty);
                            } else {
                                output = ZposGlobal.zposlogic.zposline.structZposline.stkQty + "";
                            }
                        } else if (VARIABLE.equals("@UOM_ID@")) {
                            output = ZposGlobal.zposlogic.zposline.structZposline.uomId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.uomId;
                        } else if (VARIABLE.equals("@LIST_PRICE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, ZposGlobal.zposlogic.zposline.structZposline.listPrice);
                            } else {
                                output = ZposGlobal.zposlogic.zposline.structZposline.listPrice + "";
                            }
                        } else if (VARIABLE.equals("@DISC_CHR@")) {
                            output = ZposGlobal.zposlogic.zposline.structZposline.discChr;
                        } else if (VARIABLE.equals("@DISC_NUM@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, ZposGlobal.zposlogic.zposline.structZposline.discNum);
                            } else {
                                output = ZposGlobal.zposlogic.zposline.structZposline.discNum + "";
                            }
                        } else if (VARIABLE.equals("@DISC_TYPE@")) {
                            output = ZposGlobal.zposlogic.zposline.structZposline.discType;
                        } else if (VARIABLE.equals("@DISC_NAME@")) {
                            output = ZposGlobal.zposlogic.zposline.structZposline.discName;
                        } else if (VARIABLE.equals("@NET_PRICE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, ZposGlobal.zposlogic.zposline.structZposline.netPrice);
                            } else {
                                output = ZposGlobal.zposlogic.zposline.structZposline.netPrice + "";
                            }
                        } else if (VARIABLE.equals("@NET_PRICE2@")) {
                            BigDecimal netPrice;
                            // An empty tax ref counts as none, the same test the A\B variable rule
                            // applies.
                            boolean taxRefFlg = (ZposGlobal.zposlogic.zposmas.taxRefNo == null || ZposGlobal.zposlogic.zposmas.taxRefNo.length() == 0) ? false : true;
                            // For each unit, the line net is used when the document has a tax ref,
                            // and net plus tax when it does not. The result is divided at scale 6
                            // with rounding mode 4, which is HALF_UP, and then rounded to the home
                            // currency. For example, (100 + 7) / 4 gives 26.75. A quantity of zero
                            // gives 0 and avoids dividing by zero.
                            netPrice = Calculator.getHomeRoundedValue(ZposGlobal.zposlogic.zposSetting.orgId, ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : (taxRefFlg ? ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet : ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax)).divide(ZposGlobal.zposlogic.zposline.structZposline.stkQty, 6, 4));
                            if (format != null && !format.equals("")) {
                                output = String.format(format, netPrice);
                            } else {
                                output = netPrice + "";
                            }
                        } else if (VARIABLE.equals("@UNIT_DISCOUNT@")) {
                            // This is the discount per unit, computed as (lineTotal -
                            // lineTotalAftDisc) / qty. For example, (50 - 40) / 2 gives 5. A
                            // quantity of zero uses listPrice - netPrice instead.
                            BigDecimal unitDiscount = ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(BigDecimal.ZERO) == 0 ? ZposGlobal.zposlogic.zposline.structZposline.listPrice.subtract(ZposGlobal.zposlogic.zposline.structZposline.netPrice) : Calculator.getHomeRoundedValue(ZposGlobal.zposlogic.zposSetting.orgId, (ZposGlobal.zposlogic.zposline.structZposline.lineTotal.subtract(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc)).divide(ZposGlobal.zposlogic.zposline.structZposline.stkQty, 6, RoundingMode.HALF_UP));
                            if (format != null && !format.equals("")) {
                                output = String.format(format, unitDiscount);
                            } else {
                                output = unitDiscount + "";
                            }
                        } else if (VARIABLE.equals("@STKATTR1_ID@")) {
                            output = ZposGlobal.zposlogic.zposline.structZposline.stkattr1Id;
                        } else if (VARIABLE.equals("@STKATTR1@")) {
                            output = ZposGlobal.zposlogic.zposline.structZposline.stkattr1;
                        } else if (VARIABLE.equals("@STKATTR2_ID@")) {
                            output = ZposGlobal.zposlogic.zposline.structZposline.stkattr2Id;
                        } else if (VARIABLE.equals("@STKATTR2@")) {
                            output = ZposGlobal.zposlogic.zposline.structZposline.stkattr2;
                        } else if (VARIABLE.equals("@STKATTR3_ID@")) {
                            output = ZposGlobal.zposlogic.zposline.structZposline.stkattr3Id;
                        } else if (VARIABLE.equals("@STKATTR3@")) {
                            output = ZposGlobal.zposlogic.zposline.structZposline.stkattr3;
                        } else if (VARIABLE.equals("@STKATTR4_ID@")) {
                            output = ZposGlobal.zposlogic.zposline.structZposline.stkattr4Id;
                        } else if (VARIABLE.equals("@STKATTR4@")) {
                            output = ZposGlobal.zposlogic.zposline.structZposline.stkattr4;
                        } else if (VARIABLE.equals("@STKATTR5_ID@")) {
                            output = ZposGlobal.zposlogic.zposline.structZposline.stkattr5Id;
                        } else if (VARIABLE.equals("@STKATTR5@")) {
                            output = ZposGlobal.zposlogic.zposline.structZposline.stkattr5;
                        } else if (VARIABLE.equals("@BATCH_ID1@")) {
                            output = ZposGlobal.zposlogic.zposline.structZposline.batchId1;
                        } else if (VARIABLE.equals("@BATCH_ID2@")) {
                            output = ZposGlobal.zposlogic.zposline.structZposline.batchId2;
                        } else if (VARIABLE.equals("@BATCH_ID3@")) {
                            output = ZposGlobal.zposlogic.zposline.structZposline.batchId3;
                        } else if (VARIABLE.equals("@BATCH_ID4@")) {
                            output = ZposGlobal.zposlogic.zposline.structZposline.batchId4;
                        } else if (VARIABLE.equals("@SRN_ID@")) {
                            output = ZposGlobal.zposlogic.zposline.structZposline.srnId;
                        } else if (VARIABLE.equals("@MC_ID@")) {
                            output = ZposGlobal.zposlogic.zposline.structZposline.mcId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.mcId;
                        } else if (VARIABLE.equals("@SUB_MC_ID@")) {
                            output = ZposGlobal.zposlogic.zposline.structZposline.subMcId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.subMcId;
                        } else if (VARIABLE.equals("@SUB_MC_REMARK@")) {
                            output = ZposGlobal.zposlogic.zposline.structZposline.subMcRemark == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.subMcRemark;
                        } else if (VARIABLE.equals("@VIP_ID@")) {
                            output = ZposGlobal.zposlogic.zposline.structZposline.vipId == null ? EMPTY : ZposGlobal.zposlogic.zposline.structZposline.vipId;
                        } else if (VARIABLE.equals("@VIP_NAME@")) {
                            output = ZposGlobal.zposlogic.zposmas.vipName == null ? EMPTY : ZposGlobal.zposlogic.zposmas.vipName;
                        } else if (VARIABLE.equals("@CARD_NO@")) {
                            output = ZposGlobal.zposlogic.zposmas.vipCardNo == null ? EMPTY : ZposGlobal.zposlogic.zposmas.vipCardNo;
                        } else if (VARIABLE.equals("@EMP_ID1@")) {
                            // The line's own employee wins, and the document head's employee
                            // prints when the line's is null or empty. For example, a line with no
                            // empId1 on a document whose empId1 is E01 prints E01.
                            output = (ZposGlobal.zposlogic.zposline.structZposline.empId1 == null || EMPTY.equals(ZposGlobal.zposlogic.zposline.structZposline.empId1)) ? ZposGlobal.zposlogic.zposmas.empId1 : ZposGlobal.zposlogic.zposline.structZposline.empId1;
                        } else if (VARIABLE.equals("@EMP_NAME1@")) {
                            output = (ZposGlobal.zposlogic.zposline.structZposline.empName1 == null || EMPTY.equals(ZposGlobal.zposlogic.zposline.structZposline.empName1)) ? ZposGlobal.zposlogic.zposmas.empName1 : ZposGlobal.zposlogic.zposline.structZposline.empName1;
                        } else if (VARIABLE.equals("@EMP_ID2@")) {
                            output = (ZposGlobal.zposlogic.zposline.structZposline.empId2 == null || EMPTY.equals(ZposGlobal.zposlogic.zposline.structZposline.empId2)) ? ZposGlobal.zposlogic.zposmas.empId2 : ZposGlobal.zposlogic.zposline.structZposline.empId2;
                        } else if (VARIABLE.equals("@EMP_NAME2@")) {
                            output = (ZposGlobal.zposlogic.zposline.structZposline.empName2 == null || EMPTY.equals(ZposGlobal.zposlogic.zposline.structZposline.empName2)) ? ZposGlobal.zposlogic.zposmas.empName2 : ZposGlobal.zposlogic.zposline.structZposline.empName2;
                        } else if (VARIABLE.equals("@EMP_NAME_LANG1@")) {
                            // The language names use the line's employee ids only, with no
                            // fallback to the head.
                            output = ZposCommonUtility.getEmpNameLang(ZposGlobal.zposlogic.zposline.structZposline.empId1);
                        } else if (VARIABLE.equals("@EMP_NAME_LANG2@")) {
                            output = ZposCommonUtility.getEmpNameLang(ZposGlobal.zposlogic.zposline.structZposline.empId2);
                        } else if (VARIABLE.equals("@VIP_DISCOUNT@")) {
                            output = ZposGlobal.zposlogic.zposline.structZposline.vipDisc + "";
                        } else if (VARIABLE.equals("@LINE_TOTAL@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, ZposGlobal.zposlogic.zposline.structZposline.lineTotal);
                            } else {
                                output = ZposGlobal.zposlogic.zposline.structZposline.lineTotal + "";
                            }
                        } else if (VARIABLE.equals("@LINE_TOTAL_BEFOREDISC@")) {
                            BigDecimal lineBeforeDisc;
                            // A negative quantity shows the after-discount total as the
                            // before-discount figure.
                            if (ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(BigDecimal.ZERO) < 0) {
                                lineBeforeDisc = ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc;
                            } else {
                                lineBeforeDisc = ZposGlobal.zposlogic.zposline.structZposline.lineTotal;
                            }
                            if (format != null && !format.equals("")) {
                                output = String.format(format, lineBeforeDisc);
                            } else {
                                output = lineBeforeDisc + "";
                            }
                        } else if (VARIABLE.equals("@LINE_TOTAL_AFTDISC@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);
                            } else {
                                output = ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc + "";
                            }
                        } else if (VARIABLE.equals("@LINE_TAX@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax);
                            } else {
                                output = ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax + "";
                            }
                        } else if (VARIABLE.equals("@LINE_TOTAL_NET@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet);
                            } else {
                                output = ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet + "";
                            }
                        } else if (VARIABLE.equals("@LINE_GRAND_TOTAL@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax));
                            } else {
                                output = (ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax)) + "";
                            }
                        } else if (VARIABLE.equals("@LINE_TOTAL_DISC@")) {
                            // For example, 50 - 40 prints 10, while 50 - 50 prints empty.
                            BigDecimal lineTotalDisc = ZposGlobal.zposlogic.zposline.structZposline.lineTotal.subtract(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);
                            if (format != null && !format.equals("")) {
                                // A zero line discount prints as empty, so a segment with a prefix
                                // or suffix disappears.
                                output = (lineTotalDisc.compareTo(BigDecimal.ZERO) == 0) ? "" : String.format(format, lineTotalDisc);
                            } else {
                                output = (lineTotalDisc.compareTo(BigDecimal.ZERO) == 0) ? "" : lineTotalDisc + "";
                            }
                        } else if (VARIABLE.equals("@LINE_BALANCE@")) {
                            // LINE_BALANCE prints the same value as LINE_GRAND_TOTAL, lineTotalNet
                            // plus lineTotalTax. For example, 100 + 7 gives 107.
                            BigDecimal lineBalance = ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax);
                            if (format != null && !format.equals("")) {
                                output = String.format(format, lineBalance);
                            } else {
                                output = lineBalance + "";
                            }
                        } else if (VARIABLE.equals("@REMARK@")) {
                            output = ZposGlobal.zposlogic.zposmas.remark == null ? "" : ZposGlobal.zposlogic.zposmas.remark;
                        } else if (VARIABLE.equals("@REF1@")) {
                            canSplitLine = "N".equals(ZposGlobal.zposlogic.zposSetting.appSettingPrnTruncName);
                            output = ZposGlobal.zposlogic.zposline.structZposline.ref1 == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.ref1;
                        } else if (VARIABLE.equals("@REF2@")) {
                            output = ZposGlobal.zposlogic.zposline.structZposline.ref2 == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.ref2;
                        } else if (VARIABLE.equals("@REF3@")) {
                            output = ZposGlobal.zposlogic.zposline.structZposline.ref3 == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.ref3;
                        } else if (VARIABLE.equals("@LINE_REMARK@")) {
                            output = ZposGlobal.zposlogic.zposline.structZposline.remark == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.remark;
                        } else if (VARIABLE.equals("@STKATTR1_NAME@")) {
                            // The attribute name is looked up only when both the stock id and the
                            // attribute value are set. Otherwise it prints empty, and any prefix
                            // on it is dropped.
                            if (ZposGlobal.zposlogic.zposline.structZposline.stkId != null && !"".equals(ZposGlobal.zposlogic.zposline.structZposline.stkId) && ZposGlobal.zposlogic.zposline.structZposline.stkattr1 != null && !"".equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr1)) {
                                output = ZposCommonUtility.getStkattr1Name(ZposGlobal.zposlogic.zposline.structZposline.stkId, ZposGlobal.zposlogic.zposline.structZposline.stkattr1);
                            } else {
                                output = "";
                            }
                        } else if (VARIABLE.equals("@STKATTR2_NAME@")) {

                            if (ZposGlobal.zposlogic.zposline.structZposline.stkId != null && !"".equals(ZposGlobal.zposlogic.zposline.structZposline.stkId) && ZposGlobal.zposlogic.zposline.structZposline.stkattr2 != null && !"".equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr2)) {
                                output = ZposCommonUtility.getStkattr2Name(ZposGlobal.zposlogic.zposline.structZposline.stkId, ZposGlobal.zposlogic.zposline.structZposline.stkattr2);
                            } else {
                                output = "";
                            }
                        } else if (VARIABLE.equals("@BRAND_ID@")) {
                            if (ZposGlobal.zposlogic.zposline.structZposline.brandId != null && !"".equals(ZposGlobal.zposlogic.zposline.structZposline.brandId)) {
                                output = ZposGlobal.zposlogic.zposline.structZposline.brandId;
                            } else {
                                output = "";
                            }
                        } else if (VARIABLE.equals("@BRAND_NAME@")) {
                            if (ZposGlobal.zposlogic.zposline.structZposline.brandId != null && !"".equals(ZposGlobal.zposlogic.zposline.structZposline.brandId)) {
                                output = ZposCommonUtility.getBrandName(ZposGlobal.zposlogic.zposline.structZposline.brandId);
                            } else {
                                output = "";
                            }
                        } else if (VAR_STK_REF1.equals(VARIABLE)) {
                            if (stkmas == null || stkmas.getRef1() == null || EMPTY.equals(stkmas.getRef1())) {
                                output = "";
                            } else {
                                output = stkmas.getRef1();
                            }
                        } else if (VAR_STK_REF2.equals(VARIABLE)) {
                            if (stkmas == null || stkmas.getRef2() == null || EMPTY.equals(stkmas.getRef2())) {
                                output = "";
                            } else {
                                output = stkmas.getRef2();
                            }
                        } else if (VAR_STK_REF3.equals(VARIABLE)) {
                            if (stkmas == null || stkmas.getRef3() == null || EMPTY.equals(stkmas.getRef3())) {
                                output = "";
                            } else {
                                output = stkmas.getRef3();
                            }
                        } else if (VAR_STK_REF4.equals(VARIABLE)) {
                            if (stkmas == null || stkmas.getRef4() == null || EMPTY.equals(stkmas.getRef4())) {
                                output = "";
                            } else {
                                output = stkmas.getRef4();
                            }
                        } else if (VAR_STK_REF5.equals(VARIABLE)) {
                            if (stkmas == null || stkmas.getRef5() == null || EMPTY.equals(stkmas.getRef5())) {
                                output = "";
                            } else {
                                output = stkmas.getRef5();
                            }
                        } else if (VAR_STK_REF6.equals(VARIABLE)) {
                            if (stkmas == null || stkmas.getRef6() == null || EMPTY.equals(stkmas.getRef6())) {
                                output = "";
                            } else {
                                output = stkmas.getRef6();
                            }
                        } else if (VAR_STK_REF7.equals(VARIABLE)) {
                            if (stkmas == null || stkmas.getRef7() == null || EMPTY.equals(stkmas.getRef7())) {
                                output = "";
                            } else {
                                output = stkmas.getRef7();
                            }
                        } else if (VAR_STK_REF8.equals(VARIABLE)) {
                            if (stkmas == null || stkmas.getRef8() == null || EMPTY.equals(stkmas.getRef8())) {
                                output = "";
                            } else {
                                output = stkmas.getRef8();
                            }
                        } else if (VAR_STK_REF9.equals(VARIABLE)) {
                            if (stkmas == null || stkmas.getRef9() == null || EMPTY.equals(stkmas.getRef9())) {
                                output = "";
                            } else {
                                output = stkmas.getRef9();
                            }
                        } else if (VAR_STK_REF10.equals(VARIABLE)) {
                            if (stkmas == null || stkmas.getRef10() == null || EMPTY.equals(stkmas.getRef10())) {
                                output = "";
                            } else {
                                output = stkmas.getRef10();
                            }
                        } else if (VAR_STK_REF11.equals(VARIABLE)) {
                            if (stkmas == null || stkmas.getRef11() == null || EMPTY.equals(stkmas.getRef11())) {
                                output = "";
                            } else {
                                output = stkmas.getRef11();
                            }
                        } else if (VAR_STK_REF12.equals(VARIABLE)) {
                            if (stkmas == null || stkmas.getRef12() == null || EMPTY.equals(stkmas.getRef12())) {
                                output = "";
                            } else {
                                output = stkmas.getRef12();
                            }
                        } else if (VAR_STK_REF13.equals(VARIABLE)) {
                            if (stkmas == null || stkmas.getRef13() == null || EMPTY.equals(stkmas.getRef13())) {
                                output = "";
                            } else {
                                output = stkmas.getRef13();
                            }
                        } else if (VAR_STK_REF14.equals(VARIABLE)) {
                            if (stkmas == null || stkmas.getRef14() == null || EMPTY.equals(stkmas.getRef14())) {
                                output = "";
                            } else {
                                output = stkmas.getRef14();
                            }
                        } else if (VAR_STK_REF15.equals(VARIABLE)) {
                            if (stkmas == null || stkmas.getRef15() == null || EMPTY.equals(stkmas.getRef15())) {
                                output = "";
                            } else {
                                output = stkmas.getRef15();
                            }
                        } else if (VAR_STK_REF16.equals(VARIABLE)) {
                            if (stkmas == null || stkmas.getRef16() == null || EMPTY.equals(stkmas.getRef16())) {
                                output = "";
                            } else {
                                output = stkmas.getRef16();
                            }
                        } else if (VAR_STK_REF17.equals(VARIABLE)) {
                            if (stkmas == null || stkmas.getRef17() == null || EMPTY.equals(stkmas.getRef17())) {
                                output = "";
                            } else {
                                output = stkmas.getRef17();
                            }
                        } else if (VAR_STK_REF18.equals(VARIABLE)) {
                            if (stkmas == null || stkmas.getRef18() == null || EMPTY.equals(stkmas.getRef18())) {
                                output = "";
                            } else {
                                output = stkmas.getRef18();
                            }
                        } else if (VAR_STK_REF19.equals(VARIABLE)) {
                            if (stkmas == null || stkmas.getRef19() == null || EMPTY.equals(stkmas.getRef19())) {
                                output = "";
                            } else {
                                output = stkmas.getRef19();
                            }
                        } else if (VAR_STK_REF20.equals(VARIABLE)) {
                            if (stkmas == null || stkmas.getRef20() == null || EMPTY.equals(stkmas.getRef20())) {
                                output = "";
                            } else {
                                output = stkmas.getRef20();
                            }
                        } else if (VAR_STK_REF21.equals(VARIABLE)) {
                            if (stkmas == null || stkmas.getRef21() == null || EMPTY.equals(stkmas.getRef21())) {
                                output = "";
                            } else {
                                output = stkmas.getRef21();
                            }
                        } else if (VAR_STK_REF22.equals(VARIABLE)) {
                            if (stkmas == null || stkmas.getRef22() == null || EMPTY.equals(stkmas.getRef22())) {
                                output = "";
                            } else {
                                output = stkmas.getRef22();
                            }
                        } else if (VAR_STK_REF23.equals(VARIABLE)) {
                            if (stkmas == null || stkmas.getRef23() == null || EMPTY.equals(stkmas.getRef23())) {
                                output = "";
                            } else {
                                output = stkmas.getRef23();
                            }
                        } else if (VAR_STK_REF24.equals(VARIABLE)) {
                            if (stkmas == null || stkmas.getRef24() == null || EMPTY.equals(stkmas.getRef24())) {
                                output = "";
                            } else {
                                output = stkmas.getRef24();
                            }
                        } else if (VAR_STK_REF25.equals(VARIABLE)) {
                            if (stkmas == null || stkmas.getRef25() == null || EMPTY.equals(stkmas.getRef25())) {
                                output = "";
                            } else {
                                output = stkmas.getRef25();
                            }
                        } else if (VAR_STK_REF26.equals(VARIABLE)) {
                            if (stkmas == null || stkmas.getRef26() == null || EMPTY.equals(stkmas.getRef26())) {
                                output = "";
                            } else {
                                output = stkmas.getRef26();
                            }
                        } else if (VAR_STK_REF27.equals(VARIABLE)) {
                            if (stkmas == null || stkmas.getRef27() == null || EMPTY.equals(stkmas.getRef27())) {
                                output = "";
                            } else {
                                output = stkmas.getRef27();
                            }
                        } else if (VAR_STK_REF28.equals(VARIABLE)) {
                            if (stkmas == null || stkmas.getRef28() == null || EMPTY.equals(stkmas.getRef28())) {
                                output = "";
                            } else {
                                output = stkmas.getRef28();
                            }
                        } else if (VAR_STK_REF29.equals(VARIABLE)) {
                            if (stkmas == null || stkmas.getRef29() == null || EMPTY.equals(stkmas.getRef29())) {
                                output = "";
                            } else {
                                output = stkmas.getRef29();
                            }
                        } else if (VAR_STK_REF30.equals(VARIABLE)) {
                            if (stkmas == null || stkmas.getRef30() == null || EMPTY.equals(stkmas.getRef30())) {
                                output = "";
                            } else {
                                output = stkmas.getRef30();
                            }
                        } else if (VAR_LINE_REF4.equals(VARIABLE)) {
                            if (ZposGlobal.zposlogic.zposline.structZposline.ref4 == null || EMPTY.equals(ZposGlobal.zposlogic.zposline.structZposline.ref4)) {
                                output = "";
                            } else {
                                output = ZposGlobal.zposlogic.zposline.structZposline.ref4;
                            }
                        } else if (VARIABLE.equals("@HOLDDOC_LINE_MARK@")) {

                            // A line mark of B prints the STRING_RE_USE label, and any other mark,
                            // including null, prints STRING_NORMAL.
                            output = "B".equals(ZposGlobal.zposlogic.zposline.structZposline.lineMark) ? new ZposIoUtility().bundle.getString("STRING_RE_USE") : new ZposIoUtility().bundle.getString("STRING_NORMAL");
                        } else {
                            output = VARIABLE;
                        }
                        // The hide checks run after the output is resolved, so stringIsEmpty can
                        // test the STK_REF value just computed. Unlike the head section, hppno is
                        // not handled here.
                        if (printCommand != null && printCommand.length() != 0 && printCommand.startsWith(COMMAND_HIDE_IF_NUMBER_IS_ZERO)) {
                            String[] qrArray = printCommand.split(COMMA);
                            // For example, hnz,@LINE_TOTAL_DISC@ hides the line when lineTotalDisc
                            // is zero or null, or when the line type is Y, M or C.
                            if (qrArray.length == 2) {
                                String cmdVarialbe;
                                try {
                                    cmdVarialbe = qrArray[1];
                                } catch (Throwable ex) {
                                    cmdVarialbe = EMPTY;
                                }
                                // Unlike the head section, a match here skips only the remaining
                                // segments of this line, and the line is not printed.
                                if (new ZposIoUtility().numberIsZero(POSLINE, cmdVarialbe)) {
                                    skipThisLine = true;
                                    continue;
                                }
                            }
                        } else if (printCommand != null && printCommand.length() != 0 && printCommand.startsWith(COMMAND_HIDE_IF_STRING_IS_EMPTY)) {
                            String[] qrArray = printCommand.split(COMMA);
                            if (qrArray.length == 2) {
                                String cmdVarialbe;
                                try {
                                    cmdVarialbe = qrArray[1];
                                } catch (Throwable ex) {
                                    cmdVarialbe = EMPTY;
                                }
                                // The STK_REF checks test the value just resolved for this
                                // segment.
                                if (new ZposIoUtility().stringIsEmpty(POSLINE, cmdVarialbe, output)) {
                                    skipThisLine = true;
                                    continue;
                                }
                            }
                        }
                        if (((CONST1 != null && !CONST1.equals("")) || (CONST2 != null && !CONST2.equals("")))
                                && (output == null || output.equals("")) && !VARIABLE.equals("")) {
                            output = "";
                        } else {
                            output = CONST1 + output + CONST2;
                        }
                        if (printCommand == null || printCommand.equals("") || (output != null && !output.equals(""))) {
                            // Long splittable text, such as a name or ref1 when truncation is set
                            // to N, keeps the aligned first part on this line. The rest goes into
                            // outputList and prints as following lines.
                            if (canSplitLine && output.length() > lineLength) {
                                String stkNameVariale = output;
                                output = ZposStringParser.setStringAlignment(output, align, lineLength, breakFlg, fillBlankFlg);
                                // getOutputList receives the full text rather than the aligned
                                // first part, together with the running width fixedLength.
                                outputList = ZposStringParser.getOutputList(stkNameVariale, align, lineLength, breakFlg, fixedLength, 3);
                            } else {
                                output = ZposStringParser.setStringAlignment(output, align, lineLength, breakFlg, fillBlankFlg);
                            }
                        }
                        line += output;
                        // A line holding a sub category id or remark is hidden when that value is
                        // empty.
                        if (VARIABLE.equals("@SUB_MC_ID@") && (ZposGlobal.zposlogic.zposline.structZposline.subMcId == null || ZposGlobal.zposlogic.zposline.structZposline.subMcId.equals(""))) {
                            skipThisLine = true;
                        }
                        if (VARIABLE.equals("@SUB_MC_REMARK@") && (ZposGlobal.zposlogic.zposline.structZposline.subMcRemark == null || ZposGlobal.zposlogic.zposline.structZposline.subMcRemark.equals(""))) {
                            skipThisLine = true;
                        }
                    }
                    // Continuation lines print only when the main line prints. They follow it
                    // directly, before the next template line.
                    if (!skipThisLine) {
                        if (isNetPrint) {
                            socketWriter.println(line);
                            socketWriter.flush();
                        } else {
                            // An empty line still gives one line feed on both paths here. In the
                            // head section, an empty net line sends nothing.
                            ioprint.write(line.getBytes(EPB_CHARSET));
                            ioprint.write(CTL_LF);
                        }
                        // continuation lines of a split long text
                        if (outputList != null && !outputList.isEmpty()) {
                            for (String op : outputList) {
                                if (isNetPrint) {
                                    socketWriter.println(op);
                                    socketWriter.flush();
                                } else {
                                    // Continuation lines are encoded with EPB_CHARSET and end with
                                    // CR LF, like the main line.
                                    ioprint.write(op.getBytes(EPB_CHARSET));

                                    ioprint.write(CTL_LF);
                                }
                            }
                            outputList.clear();
                        }
                    }
                    // The flag is reset per template line, so a hidden line does not hide the next
                    // template line or the next sale line.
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
     * Prints the L section once for every payment, in list order. Returns false when the model has
     * no L lines.
     */
    private static Boolean printReceiptPay(FileOutputStream ioprint, String printmodelid, Boolean isNetPrint, PrintWriter socketWriter) {
        try {
            if (printmodelid == null || "".equals(printmodelid)) {
                return false;
            }
            // The L template is read once per call and reused for every payment.
            List<Object> list1 = LocalPersistence.getResultList(
                    PosPrintModelDtl.class,
                    "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L'  "
                    + "ORDER BY LINE_NO ",
                    new Object[]{printmodelid});
            if (list1 == null || list1.isEmpty()) {
                return false;
            }
            // Each payment is loaded into zpospay before its lines are built, so after the section
            // the cursor points at the last payment.
            for (int i = 0; i < ZposGlobal.zposlogic.zpospayList.size(); i++) {
                // This loads payment i into zpospay.structZpospay, which the variables below read.
                ZposGlobal.zposlogic.getZpospay(i);
                for (int j = 0; j < list1.size(); j++) {
                    int lineNo = ((PosPrintModelDtl) list1.get(j)).getLineNo();
                    // As in the sale section, segments are queried per payment and template line.
                    // For example, 3 payments with 2 L lines run 6 such queries.
                    List<Object> list2 = LocalPersistence.getResultList(
                            PosPrintModelDtl.class,
                            "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L' AND LINE_NO = ? "
                            + " ORDER BY ORDER_NO",
                            new Object[]{printmodelid, lineNo});
                    String line = EMPTY;
                    boolean skipPrintLine = false;
                    for (int k = 0; k < list2.size(); k++) {
                        skipPrintLine = false;
                        PosPrintModelDtl posprintmodeldtl = (PosPrintModelDtl) list2.get(k);
                        String printCommand = posprintmodeldtl.getPrintCommand() == null ? EMPTY : posprintmodeldtl.getPrintCommand();
                        String CONST1 = posprintmodeldtl.getConst1() == null ? EMPTY : posprintmodeldtl.getConst1();
                        String CONST2 = posprintmodeldtl.getConst2() == null ? EMPTY : posprintmodeldtl.getConst2();
                        String VARIABLE = posprintmodeldtl.getVariable() == null ? EMPTY : posprintmodeldtl.getVariable();
                        // "A\B": print B when the document has a tax ref no, otherwise A
                        int signIndex = VARIABLE.indexOf("\\");
                        if (signIndex != -1) {
                            VARIABLE = (ZposGlobal.zposlogic.zposmas.taxRefNo == null || "".equals(ZposGlobal.zposlogic.zposmas.taxRefNo)) ? VARIABLE.substring(0, signIndex) : VARIABLE.substring(signIndex + 1, VARIABLE.length());
                        }
                        String format = posprintmodeldtl.getFormat() == null ? EMPTY : posprintmodeldtl.getFormat();
                        Integer lineLength = posprintmodeldtl.getLenth();
                        String align = posprintmodeldtl.getAlign() == null ? EMPTY : posprintmodeldtl.getAlign().toString();
                        String breakFlg = posprintmodeldtl.getBreakFlg() == null ? EMPTY : posprintmodeldtl.getBreakFlg().toString();
                        String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? EMPTY : posprintmodeldtl.getFillBlankFlg().toString();
                        // The hno and hnno commands are conditions, not printer bytes, so they are
                        // never written to the line.
                        if (printCommand != null && !"".equals(printCommand) && !printCommand.startsWith(COMMAND_HIDE_IF_NUMBER_IS_ONE) && !printCommand.startsWith(COMMAND_HIDE_IF_NUMBER_IS_NOT_ONE)) {
                            if ("B".equals(ZposGlobal.zposlogic.zposSetting.appSettingComtype)) {
                                line += ZposStringParser.getSplitAsciiString(printCommand, SPACE);
                            } else {
                                line += ZposStringParser.getSplitString(printCommand);
                            }
                        }
                        String output;
                        if (VARIABLE.equals("@LINE_NO@")) {
                            output = ZposGlobal.zposlogic.zpospay.structZpospay.lineNo + "";
                        } else if (VARIABLE.equals("@PM_ID@")) {
                            // @PM_ID@ and @SUB_PM_ID@ ignore format and print the value joined
                            // with an empty string.
                            output = ZposGlobal.zposlogic.zpospay.structZpospay.pmId + "";
                        } else if (VARIABLE.equals("@PM_NAME@")) {
                            output = ZposGlobal.zposlogic.zpospay.structZpospay.name;
                        } else if (VARIABLE.equals("@SUB_PM_ID@")) {
                            output = ZposGlobal.zposlogic.zpospay.structZpospay.subPmId + "";
                        } else if (VARIABLE.equals("@SUB_PM_NAME@")) {
                            output = ZposCommonUtility.getSubPmName(ZposGlobal.zposlogic.zpospay.structZpospay.subPmId);
                        } else if (VARIABLE.equals("@PAY_CURR_ID@")) {
                            output = ZposGlobal.zposlogic.zpospay.structZpospay.payCurrId;
                        } else if (VARIABLE.equals("@PAY_CURR_RATE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, ZposGlobal.zposlogic.zpospay.structZpospay.payCurrRate);
                            } else {
                                output = ZposGlobal.zposlogic.zpospay.structZpospay.payCurrRate + "";
                            }
                        } else if (VARIABLE.equals("@PAY_CURR_MONEY@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney);
                            } else {
                                output = ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney + "";
                            }
                        } else if (VARIABLE.equals("@PAY_MONEY@")) {
                            if (format != null && !format.equals("")) {
                                // The amount paid is receive minus change. For example, 100
                                // received with 12.5 change prints 87.5.
                                output = String.format(format, ZposGlobal.zposlogic.zpospay.structZpospay.payReceive.subtract(ZposGlobal.zposlogic.zpospay.structZpospay.payChange));
                            } else {
                                output = (ZposGlobal.zposlogic.zpospay.structZpospay.payReceive.subtract(ZposGlobal.zposlogic.zpospay.structZpospay.payChange)) + "";
                            }
                        } else if (VARIABLE.equals("@PAY_RECEIVE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, ZposGlobal.zposlogic.zpospay.structZpospay.payReceive);
                            } else {
                                output = ZposGlobal.zposlogic.zpospay.structZpospay.payReceive + "";
                            }
                        } else if (VARIABLE.equals("@PAY_CHANGE@")) {
                            // When the change flag is N, the change segment is left out entirely.
                            // The rest of the line still prints.
                            if (ZposGlobal.zposlogic.zpospay.structZpospay.changeFlg.equals(NO)) {
                                continue;
                            }
                            if (format != null && !format.equals("")) {
                                output = String.format(format, ZposGlobal.zposlogic.zpospay.structZpospay.payChange);
                            } else {
                                output = ZposGlobal.zposlogic.zpospay.structZpospay.payChange + "";
                            }
                        } else if (VARIABLE.equals("@ROUND_AMT@")) {
                            if (format != null && !format.equals("")) {
                                // @ROUND_AMT@ here reads the document head, so the same rounding
                                // amount prints on every payment line that uses it.
                                output = String.format(format, ZposGlobal.zposlogic.zposmas.RoundAmt);
                            } else {
                                output = ZposGlobal.zposlogic.zposmas.RoundAmt + "";
                            }
                        } else if (VARIABLE.equals("@PAY_REF@")) {
                            // getPrintPayRef takes no argument, so it does not receive the index
                            // of the payment being printed.
                            output = ZposCommonUtility.getPrintPayRef();
                        } else if (VARIABLE.equals("@REMARK@")) {
                            output = ZposGlobal.zposlogic.zposmas.remark == null ? EMPTY : ZposGlobal.zposlogic.zposmas.remark;
                        } else {
                            output = VARIABLE;
                        }
                        // For example, with hno,@PAY_CURR_RATE@ a payment at rate 1 drops this
                        // segment, while a payment at rate 7.8 keeps it as plain text.
                        if (printCommand != null && printCommand.length() != 0 && printCommand.startsWith(COMMAND_HIDE_IF_NUMBER_IS_ONE)) {
                            String[] qrArray = printCommand.split(COMMA);
                            if (qrArray.length == 2) {
                                String cmdVarialbe;
                                try {
                                    cmdVarialbe = qrArray[1];
                                } catch (Throwable ex) {
                                    cmdVarialbe = EMPTY;
                                }
                                // When the condition holds, only this segment is dropped.
                                // Otherwise the command is cleared, so the segment is aligned like
                                // plain text.
                                if (new ZposIoUtility().numberIsOne(POSPAY, cmdVarialbe)) {
                                    continue;
                                }
                                printCommand = EMPTY;
                            }
                        } else if (printCommand != null && printCommand.length() != 0 && printCommand.startsWith(COMMAND_HIDE_IF_NUMBER_IS_NOT_ONE)) {
                            String[] qrArray = printCommand.split(COMMA);
                            if (qrArray.length == 2) {
                                String cmdVarialbe;
                                try {
                                    cmdVarialbe = qrArray[1];
                                } catch (Throwable ex) {
                                    cmdVarialbe = EMPTY;
                                }
                                // hnno is the reverse: with hnno,@PAY_CURR_RATE@ a rate of 1 keeps
                                // the segment and any other rate drops it.
                                if (new ZposIoUtility().numberIsNotOne(POSPAY, cmdVarialbe)) {
                                    continue;
                                }
                                printCommand = EMPTY;
                            }
                        }
                        if (((CONST1 != null && !CONST1.equals("")) || (CONST2 != null && !CONST2.equals("")))
                                && (output == null || output.equals("")) && !VARIABLE.equals("")) {
                            output = "";
                        } else {
                            output = CONST1 + output + CONST2;
                        }
                        if (printCommand == null || printCommand.equals("") || (output != null && !output.equals(""))) {
                            output = ZposStringParser.setStringAlignment(output, align, lineLength, breakFlg, fillBlankFlg);
                        }
                        line += output;
                    }
                    if (!skipPrintLine) {
                        if (isNetPrint) {
                            socketWriter.println(line);
                            socketWriter.flush();
                        } else {
                            // Each payment prints every L template line, so 2 payments with 2 L
                            // lines give 4 printed lines. An empty line still gives one line feed.
                            ioprint.write(line.getBytes(EPB_CHARSET));
                            ioprint.write(CTL_LF);
                        }
                    }
                }
            }
        } catch (Throwable ex) {
            // Unlike the sale section, any Throwable is caught here and reported as false, which
            // the start methods ignore.
            LOG.error("Print receipt payment failed!", ex);
            return false;
        }
        return true;
    }

    /**
     * Prints the V section of the voucher's model once, using voucher fields and the current
     * document head. Returns false when the model id is empty or the section has no lines.
     */
    public Boolean printReceiptDiscVoucher(FileOutputStream ioprint, PosDiscVoucher posDiscVoucher, Boolean isNetPrint, PrintWriter socketWriter) {
        try {
            // The model id comes from the voucher, the same id the static caller used to load
            // breakCmd.
            String printmodelId = posDiscVoucher.getPrintmodelId();
            if (printmodelId == null || "".equals(printmodelId)) {
                return false;
            }
            // A voucher model without V lines returns false here. Both voucher start methods
            // ignore that and still send the break command.
            List<Object> list1 = LocalPersistence.getResultList(
                    PosPrintModelDtl.class,
                    "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V'  "
                    + "ORDER BY LINE_NO ",
                    new Object[]{printmodelId});
            if (list1 == null || list1.isEmpty()) {
                return false;
            }
            for (int j = 0; j < list1.size(); j++) {
                int lineNo = ((PosPrintModelDtl) list1.get(j)).getLineNo();
                // There is one query per V line number, and the voucher prints once, so the total
                // is the number of line numbers plus one.
                List<Object> list2 = LocalPersistence.getResultList(
                        PosPrintModelDtl.class,
                        "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V' AND LINE_NO = ? "
                        + " ORDER BY ORDER_NO",
                        new Object[]{printmodelId, lineNo});
                String line = EMPTY;
                boolean skipPrintLine = false;
                for (int k = 0; k < list2.size(); k++) {
                    skipPrintLine = false;
                    PosPrintModelDtl posprintmodeldtl = (PosPrintModelDtl) list2.get(k);
                    String printCommand = posprintmodeldtl.getPrintCommand() == null ? EMPTY : posprintmodeldtl.getPrintCommand();
                    String CONST1 = posprintmodeldtl.getConst1() == null ? EMPTY : posprintmodeldtl.getConst1();
                    String CONST2 = posprintmodeldtl.getConst2() == null ? EMPTY : posprintmodeldtl.getConst2();
                    String VARIABLE = posprintmodeldtl.getVariable() == null ? EMPTY : posprintmodeldtl.getVariable();
                    String format = posprintmodeldtl.getFormat() == null ? EMPTY : posprintmodeldtl.getFormat();
                    Integer lineLength = posprintmodeldtl.getLenth();
                    String align = posprintmodeldtl.getAlign() == null ? EMPTY : posprintmodeldtl.getAlign().toString();
                    String breakFlg = posprintmodeldtl.getBreakFlg() == null ? EMPTY : posprintmodeldtl.getBreakFlg().toString();
                    String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? NO : posprintmodeldtl.getFillBlankFlg().toString();
                    if (printCommand != null && !"".equals(printCommand)) {
                        if ("B".equals(ZposGlobal.zposlogic.zposSetting.appSettingComtype)) {
                            line += ZposStringParser.getSplitAsciiString(printCommand, SPACE);
                        } else {
                            line += ZposStringParser.getSplitString(printCommand);
                        }
                    }
                    // No A\B split is applied in this section, so a backslash in VARIABLE prints
                    // as part of the literal text.
                    String output;
                    // Voucher fields come from the entity passed in. The document fields below
                    // come from zposmas, which holds whatever document is current when the voucher
                    // prints.
                    if (VARIABLE.equals("@DISC_VOUCHER_ID@")) {
                        output = posDiscVoucher.getDiscVoucherId();
                    } else if (VARIABLE.equals("@NAME@")) {
                        output = posDiscVoucher.getName();
                    } else if (VARIABLE.equals("@STK_ID@")) {
                        output = posDiscVoucher.getStkId();
                    } else if (VARIABLE.equals("@RECEIPT_AMT@")) {
                        if (format != null && !format.equals("")) {
                            output = String.format(format, posDiscVoucher.getReceiptAmt());
                        } else {
                            output = posDiscVoucher.getReceiptAmt() + "";
                        }
                    } else if (VARIABLE.equals("@DISC_AMT@")) {
                        if (format != null && !format.equals("")) {
                            output = String.format(format, posDiscVoucher.getDiscAmt());
                        } else {
                            output = posDiscVoucher.getDiscAmt() + "";
                        }
                    } else if (VARIABLE.equals("@EFT_START_DATE@")) {
                        if (format != null && !format.equals("")) {
                            output = String.format(format, posDiscVoucher.getEftStartDate());
                        } else {
                            output = posDiscVoucher.getEftStartDate() + "";
                        }
                    } else if (VARIABLE.equals("@EFT_END_DATE@")) {
                        if (format != null && !format.equals("")) {
                            output = String.format(format, posDiscVoucher.getEftEndDate());
                        } else {
                            output = posDiscVoucher.getEftEndDate() + "";
                        }
                    } else if (VARIABLE.equals("@DISC_START_DATE@")) {
                        if (format != null && !format.equals("")) {
                            output = String.format(format, posDiscVoucher.getDiscStartDate());
                        } else {
                            output = posDiscVoucher.getDiscStartDate() + "";
                        }
                    } else if (VARIABLE.equals("@DISC_END_DATE@")) {
                        if (format != null && !format.equals("")) {
                            output = String.format(format, posDiscVoucher.getDiscEndDate());
                        } else {
                            output = posDiscVoucher.getDiscEndDate() + "";
                        }
                    } else if (VARIABLE.equals("@DOC_ID@")) {
                        output = ZposGlobal.zposlogic.zposmas.docId;
                    } else if (VARIABLE.equals("@DOC_DATE@")) {
                        if (format != null && !format.equals("")) {
                            output = String.format(format, ZposGlobal.zposlogic.zposmas.docDate);
                        } else {
                            output = ZposGlobal.zposlogic.zposmas.docDate + "";
                        }
                    } else if (VARIABLE.equals("@REMARK@")) {
                        output = ZposGlobal.zposlogic.zposmas.remark == null ? "" : ZposGlobal.zposlogic.zposmas.remark;
                    } else if (VARIABLE.equals("@USER_ID@")) {
                        output = ZposGlobal.zposlogic.zposmas.userId;
                    } else if (VARIABLE.equals("@CREATE_DATE@")) {
                        if (format != null && !format.equals("")) {
                            output = String.format(format, ZposGlobal.zposlogic.zposmas.createDate);
                        } else {
                            output = ZposGlobal.zposlogic.zposmas.createDate + "";
                        }
                    } else {
                        output = VARIABLE;
                    }
                    if (((CONST1 != null && !CONST1.equals("")) || (CONST2 != null && !CONST2.equals("")))
                            && (output == null || output.equals("")) && !VARIABLE.equals("")) {
                        output = "";
                    } else {
                        output = CONST1 + output + CONST2;
                    }
                    if (printCommand == null || printCommand.equals("") || (output != null && !output.equals(""))) {
                        output = ZposStringParser.setStringAlignment(output, align, lineLength, breakFlg, fillBlankFlg);
                    }
                    line += output;
                }
                if (!skipPrintLine) {
                    if (isNetPrint) {
                        socketWriter.println(line);
                        socketWriter.flush();
                    } else {
                        ioprint.write(line.getBytes(EPB_CHARSET));
                        ioprint.write(CTL_LF);
                    }
                }
            }
        } catch (Throwable ex) {
            LOG.error("Print receipt discount voucher failed!", ex);
            return false;
        }
        // true means every V line was processed without an exception, whatever the variables
        // resolved to.
        return true;
    }

    /**
     * Opens the cash drawer when the cash box setting is Y. With LPR on, the drawer command goes
     * through the LPR printer first, and then the port path below may run as well. With needCheck
     * set, the drawer opens only when checkIfNeedOpenDrawerOrNot agrees.
     */
    public static void openDrawer(boolean needCheck) {
        try {
            // A null or non-Y cash box setting ends the call before any LPR or port step.
            if (!YES.equals(ZposGlobal.zposlogic.zposSetting.isCashBox)) {
                return;
            }

            if (YES.equals(ZposGlobal.zposlogic.zposSetting.appSettingMacLprRpt)) {
                // With LPR on and needCheck set, a negative check returns before both the LPR call
                // and the port path.
                if (needCheck && !ZposCommonUtility.checkIfNeedOpenDrawerOrNot()) {
                    return;
                }
                // The LPR call passes printPort, not cashPort, and its last two flags are the
                // reverse of those in the receipt LPR calls.
                MacPrinter.callLprPrinter(
                        ZposGlobal.zposlogic.zposSetting.appSettingMacLprRptPrn,
                        ZposGlobal.zposlogic.zposSetting.printPort,
                        false, true);
            }
            // An empty cash port or command stops here. Only exactly empty strings match these
            // checks.
            if (EMPTY.equals(ZposGlobal.zposlogic.zposSetting.cashPort)) {
                return;
            }
            if (EMPTY.equals(ZposGlobal.zposlogic.zposSetting.cashCommand)) {
                return;
            }
            // With needCheck set and LPR on, this check runs a second time before the port write.
            if (needCheck && !ZposCommonUtility.checkIfNeedOpenDrawerOrNot()) {
                return;
            }
            // Only COM and LPT ports, in any case, are written. Other port names do nothing.
            if (ZposGlobal.zposlogic.zposSetting.cashPort.toUpperCase().startsWith("COM")
                    || ZposGlobal.zposlogic.zposSetting.cashPort.toUpperCase().startsWith("LPT")) {
                FileOutputStream ioPrint = null;
                try {
                    // Each call opens and closes the cash port itself, separately from any receipt
                    // stream.
                    ioPrint = new FileOutputStream(ZposGlobal.zposlogic.zposSetting.cashPort);
                    // The command is converted with getSplitString and written with the platform
                    // default charset, with no CR LF after it.
                    String commandSpilt = ZposStringParser.getSplitString(ZposGlobal.zposlogic.zposSetting.cashCommand);
                    ioPrint.write(commandSpilt.getBytes());
                    // The audit record is written only after the command bytes were written
                    // without an exception.
                    ZposAuditTrack.recordAuditTrackForOperation(ZposAuditTrack.OPEN_CASH_DRAWER, EMPTY);
                } catch (Throwable ex) {
                    // A failure to open or write is swallowed here without a log entry, and no
                    // audit record is written.
                    ioPrint = null;
                } finally {
                    if (ioPrint != null) {
                        ioPrint.close();
                    }
                }
            }
        } catch (Throwable ex) {
            LOG.error("Open drawer failed!", ex);
        }
    }

    /**
     * Returns SUM(MIN_PRICE*STK_QTY) - SUM(LIST_PRICE*STK_QTY) over the S and N lines of the
     * document. For example, with a min price of 12 and a list price of 10 at quantity 3, it gives
     * 36 - 30 = 6. Returns zero when there is no VIP or no row.
     */
    public static BigDecimal getVipPriceDiscount(String vipId, String docId) {
        // A null or empty VIP id returns zero without running the query.
        if (vipId == null || vipId.length() == 0) {
            return BigDecimal.ZERO;
        }
        // Only line types S and N count, and a line whose MIN_PRICE or STK_QTY is null drops out
        // of the SQL sums.
        List<Object> entities = LocalPersistence.getResultList(
                Posline.class,
                "SELECT "
                + "SUM(MIN_PRICE*STK_QTY) - SUM(LIST_PRICE*STK_QTY) LINE_TOTAL "
                + "FROM POSLINE WHERE DOC_ID = ?"
                + " AND LINE_TYPE IN ('S', 'N')", new Object[]{docId});
        // The difference comes back under the LINE_TOTAL alias, which is why it is read through
        // getLineTotal of a Posline entity.
        return entities == null || entities.isEmpty() ? BigDecimal.ZERO : ((Posline) entities.get(0)).getLineTotal();
    }

    /**
     * Empty entry point, so running the class directly does nothing.
     */
    public static void main(String[] args) {

    }

    /**
     * Returns the MD5 digest of the message, encoded with EPB_CHARSET, as lowercase hex. The 16
     * bytes become 32 characters, two per byte. Returns an empty string on failure.
     */
    private static String md5Java(String message) {
        try {
            // MD5 is one of the digest algorithms every Java platform must support.
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The message is encoded with EPB_CHARSET before hashing, so the same text can give
            // different digests under different charset settings.
            byte byteData[] = md.digest(message.getBytes(EPB_CHARSET));
            StringBuilder sb = new StringBuilder(2 * byteData.length);
            for (byte b : byteData) {
                // b & 0xff turns the signed byte into 0 to 255 so that %02x prints two digits. For
                // example, byte -1 gives ff and byte 10 gives 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            String digest = sb.toString();
            return digest;
        } catch (NoSuchAlgorithmException ex) {
            System.out.println(ex.toString());
            // Both failures print to standard output and return an empty string rather than
            // throwing.
            return "";
        } catch (UnsupportedEncodingException ex) {
            System.out.println(ex.toString());
            return "";
        }
    }

    private boolean numberIsZero(String tableName, String varialbe) {
        if ((POSMAS.equals(tableName) || POSLINE.equals(tableName) || POSPAY.equals(tableName))) {
            if (POSLINE.equals(tableName)) {
                if ("@LINE_TOTAL_DISC@".equals(varialbe)) {
                    // Lines of type Y, M or C count as zero-discount lines whatever their amount,
                    // so hnz hides them as well.
                    return numberIsZero(ZposGlobal.zposlogic.zposline.structZposline.lineTotalDisc)
                            || "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)
                            || "M".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)
                            || "C".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType);
                }
            }
        }
        return false;
    }

    private boolean numberIsOne(String tableName, String varialbe) {
        if ((POSMAS.equals(tableName) || POSLINE.equals(tableName) || POSPAY.equals(tableName))) {
            if (POSPAY.equals(tableName)) {
                if ("@PAY_CURR_RATE@".equals(varialbe)) {
                    return numberIsOne(ZposGlobal.zposlogic.zpospay.structZpospay.payCurrRate);
                }
            }
        }
        return false;
    }

    /**
     * Decides hnno with the same lookup as numberIsOne and the opposite test on the rate.
     * Unrecognised variables also return false here, so they keep the segment too.
     */
    private boolean numberIsNotOne(String tableName, String varialbe) {
        if ((POSMAS.equals(tableName) || POSLINE.equals(tableName) || POSPAY.equals(tableName))) {
            if (POSPAY.equals(tableName)) {
                if ("@PAY_CURR_RATE@".equals(varialbe)) {
                    return numberIsNotOne(ZposGlobal.zposlogic.zpospay.structZpospay.payCurrRate);
                }
            }
        }
        return false;
    }

    /**
     * Returns whether the named value is empty. For the STK_REF variables it tests the value
     * passed in, which is the value just printed. Any variable not listed returns false, so the
     * line is shown.
     */
    private boolean stringIsEmpty(String tableName, String varialbe, Object val) {
        if ((POSMAS.equals(tableName) || POSLINE.equals(tableName) || POSPAY.equals(tableName))) {
            if (POSMAS.equals(tableName)) {
                if ("@VIP_ID@".equals(varialbe)) {
                    // For POSMAS only @VIP_ID@ is recognised, and it is read from the head's
                    // vipID.
                    return stringIsEmpty(ZposGlobal.zposlogic.zposmas.vipID);
                }
            } else if (POSLINE.equals(tableName)) {
                if ("@STK_ID@".equals(varialbe)) {
                    return stringIsEmpty(ZposGlobal.zposlogic.zposline.structZposline.stkId);
                } else if (VAR_STK_REF1.equals(varialbe)
                        || VAR_STK_REF2.equals(varialbe)
                        || VAR_STK_REF3.equals(varialbe)
                        || VAR_STK_REF4.equals(varialbe)
                        || VAR_STK_REF5.equals(varialbe)
                        || VAR_STK_REF6.equals(varialbe)
                        || VAR_STK_REF7.equals(varialbe)
                        || VAR_STK_REF8.equals(varialbe)
                        || VAR_STK_REF9.equals(varialbe)
                        || VAR_STK_REF10.equals(varialbe)
                        || VAR_STK_REF11.equals(varialbe)
                        || VAR_STK_REF12.equals(varialbe)
                        || VAR_STK_REF13.equals(varialbe)
                        || VAR_STK_REF14.equals(varialbe)
                        || VAR_STK_REF15.equals(varialbe)
                        || VAR_STK_REF16.equals(varialbe)
                        || VAR_STK_REF17.equals(varialbe)
                        || VAR_STK_REF18.equals(varialbe)
                        || VAR_STK_REF19.equals(varialbe)
                        || VAR_STK_REF20.equals(varialbe)
                        || VAR_STK_REF21.equals(varialbe)
                        || VAR_STK_REF22.equals(varialbe)
                        || VAR_STK_REF23.equals(varialbe)
                        || VAR_STK_REF24.equals(varialbe)
                        || VAR_STK_REF25.equals(varialbe)
                        || VAR_STK_REF26.equals(varialbe)
                        || VAR_STK_REF27.equals(varialbe)
                        || VAR_STK_REF28.equals(varialbe)
                        || VAR_STK_REF29.equals(varialbe)
                        || VAR_STK_REF30.equals(varialbe)) {
                    return stringIsEmpty((String) val);
                } else if (VAR_LINE_REF4.equals(varialbe)) {
                    // @REF4@ tests the line's ref4 directly rather than the value passed in.
                    return stringIsEmpty(ZposGlobal.zposlogic.zposline.structZposline.ref4);
                } else if ("@BRAND_ID@".equals(varialbe)) {
                    return stringIsEmpty(ZposGlobal.zposlogic.zposline.structZposline.brandId);
                } else if ("@STK_NAME_LANG@".equals(varialbe)) {
                    // The language name is looked up again here, separately from the lookup that
                    // printed the segment.
                    return stringIsEmpty(ZposCommonUtility.getStkNameLang(ZposGlobal.zposlogic.zposline.structZposline.stkId));
                }
            }
        }
        return false;
    }

    /**
     * Loading each payment moves zpospay, so afterwards it points at the last payment examined.
     */
    private boolean pospayExistsNotOneCurrRate() {
        // The loop stops at the first payment whose rate differs from 1. For example, rates 1, 1
        // and 7.8 stop at the third.
        for (int i = 0; i < ZposGlobal.zposlogic.zpospayList.size(); i++) {
            ZposGlobal.zposlogic.getZpospay(i);
            // compareTo ignores scale, so a rate of 1.0000 counts as 1.
            if (BigDecimal.ONE.compareTo(ZposGlobal.zposlogic.zpospay.structZpospay.payCurrRate) != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null amount counts as zero.
     */
    private boolean numberIsZero(BigDecimal num) {
        return (num == null || BigDecimal.ZERO.compareTo(num) == 0);
    }

    /**
     * Unlike numberIsZero, this test has no null case.
     */
    private boolean numberIsOne(BigDecimal num) {
        // The test uses compareTo, so 1.00 counts as one.
        return BigDecimal.ONE.compareTo(num) == 0;
    }

    /**
     * compareTo treats 1.00 as one here too, so 1.00 returns false.
     */
    private boolean numberIsNotOne(BigDecimal num) {
        return BigDecimal.ONE.compareTo(num) != 0;
    }

    /**
     * Only null and zero length count as empty. A string of spaces is not empty, so hse keeps a
     * line whose value is blank.
     */
    private boolean stringIsEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Closes a Statement, ResultSet or Connection and ignores anything else, including null. A
     * failure to close is logged, not thrown.
     */
    private void release(Object resource) {
        try {
            // At most one close runs, for the first type that matches.
            if (resource instanceof Statement) {
                ((Statement) resource).close();
            } else if (resource instanceof ResultSet) {
                ((ResultSet) resource).close();
            } else if (resource instanceof Connection) {
                ((Connection) resource).close();
            }
        } catch (Throwable throwable) {
            LOG.error(throwable);
        }
    }
}
