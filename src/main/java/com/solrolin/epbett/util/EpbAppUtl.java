/*
 * Holds static helpers for document screens. They check that a stock line carries its required
 * stock attributes, spread a line quantity over distribution rows, ask the user before keeping
 * zero-price lines, and compose and send notification emails. Each public static entry point
 * builds a throwaway instance and calls a private do-method, which catches failures and turns them
 * into a return value: an empty string or message, or a boolean. The two email paths pull header
 * and line entities through remote function calls and build a plain-text subject and body. The
 * stock-receive email attaches a spreadsheet it writes itself, while the other email downloads its
 * attachments over FTP; the MSOUTLOOK setting then picks either the Outlook integration or
 * MailByLineUtl. The FTP helpers read server, user and password from settings, copy one remote
 * file to a local folder, and disconnect in a finally block.
 */
package com.solrolin.epbett.util;

import com.bririren.epactivex.OutlookApp;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.ErrorView;
import com.bririren.framework.MessageView;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Cinvline;
import com.bririren.pst.entity.Crnline;
import com.bririren.pst.entity.Crnrline;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.Doline;
import com.bririren.pst.entity.Dpline;
import com.bririren.pst.entity.Drnline;
import com.bririren.pst.entity.EpAttach;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.Grline;
import com.bririren.pst.entity.InvStoreAttr;
import com.bririren.pst.entity.Invinline;
import com.bririren.pst.entity.Invinmas;
import com.bririren.pst.entity.Invline;
import com.bririren.pst.entity.Mlddtl;
import com.bririren.pst.entity.Mldline;
import com.bririren.pst.entity.Mldmas;
import com.bririren.pst.entity.Mlemail;
import com.bririren.pst.entity.Mlemailline;
import com.bririren.pst.entity.Mlmas;
import com.bririren.pst.entity.Mlowner;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.Poline;
import com.bririren.pst.entity.Quotline;
import com.bririren.pst.entity.Rfqline;
import com.bririren.pst.entity.Rncline;
import com.bririren.pst.entity.Rncrline;
import com.bririren.pst.entity.Rnsline;
import com.bririren.pst.entity.Rnsrline;
import com.bririren.pst.entity.Sampleiline;
import com.bririren.pst.entity.Samplerline;
import com.bririren.pst.entity.Sampletline;
import com.bririren.pst.entity.Scrnline;
import com.bririren.pst.entity.Scrnrline;
import com.bririren.pst.entity.Sdrnline;
import com.bririren.pst.entity.Sinvline;
import com.bririren.pst.entity.Soline;
import com.bririren.pst.entity.Spline;
import com.bririren.pst.entity.Stkmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.bririren.tls.util.MailByLineUtl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.NumberFormats;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

/**
 * The public API is only static methods; callers never hold an instance, and each call works on a
 * fresh one, so no state carries from one call to the next.
 */
public class EpbAppUtl {
    /**
     * Each MSG_ID_n text is passed to EpbCommonQueryUtility.getMessage along with a message key,
     * the "EPBETTUTL" code and this class's simple name; the text the user finally sees comes from
     * that lookup.
     */
    public final static String MSG_ID_1 = "There is zero price items in this document, Continue?";
    public final static String MSG_ID_2 = "Send email address unknown";
    public final static String MSG_ID_3 = "Contact id is null";
    public final static String MSG_ID_4 = "Delivery email address unknown";
    public final static String MSG_ID_5 = "No Email Template";
    public final static String MSG_ID_6 = "Failed to sent email";
    public final static String MSG_ID_7 = "Invalid ML docment";
    public final static String MSG_ID_8 = "Attachment download failed";

    /**
     * Only the static entry points of this class create instances.
     */
    private EpbAppUtl() {

    }

    /**
     * Only the spreadsheet export and the FTP helpers use this log; the validation, distribution
     * and email methods log through java.util.logging at EpbGlobalSetting's level instead.
     */
    private final static Log LOG = LogFactory.getLog(EpbAppUtl.class);
    /**
     * Size in bytes of the buffer wrapped around the FTP download stream in downloadFile.
     */
    private static final int BUFFER_SIZE = 128;
    /**
     * Name of the single sheet written into the stock-receive spreadsheet.
     */
    private static final String SHEET_NAME = "Sheet";
    /**
     * Passed to WorkbookSettings.setArrayGrowSize when the spreadsheet is created.
     */
    private static final int ARRAY_GROW_SIZE = 0;
    /**
     * Passed to WorkbookSettings.setInitialFileSize; 10485760 bytes is 10 x 1024 x 1024, that is
     * 10 MiB.
     */
    private static final int INITIAL_FILE_SIZE = 10485760;

    /**
     * Returns an empty string when the row is acceptable, otherwise a message naming the problem,
     * or an exception's message.
     */
    public static String checkAppRow(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> columnToValueMapping) {
        return new EpbAppUtl().doCheckAppRow(applicationHomeVariable, columnToValueMapping);
    }

    /**
     * Returns true once DIST_QTY has been filled on every row, false for an empty table or after
     * an error that has already been shown to the user.
     */
    public static boolean distributeEvenly(ApplicationHomeVariable applicationHomeVariable, BigDecimal lineStkQty, EpbTableModel distEpbTableModel) {
        return new EpbAppUtl().doDistributeEvenly(applicationHomeVariable, lineStkQty, distEpbTableModel);
    }

    /**
     * Returns an empty string on success, null when the owner is missing or not flagged for
     * automatic email, and otherwise a message text.
     */
    public static String sendEmail(ApplicationHomeVariable applicationHomeVariable, BigDecimal recKey,
            String emailType) {
        return new EpbAppUtl().doSendEmail(applicationHomeVariable, recKey, emailType);
    }

    /**
     * Both IOException and WriteException from the export end up here, so callers only ever get a
     * string back: an empty one on success, otherwise a message.
     */
    public static String sendInvinEmail(ApplicationHomeVariable applicationHomeVariable, BigDecimal recKey) {
        try {
            return new EpbAppUtl().doSendInvinEmail(applicationHomeVariable, recKey);
        } catch (Throwable ex) {
            return ex.getMessage();
        }
    }

    /**
     * @return true to continue, false when the user declines zero price items or an error occurs
     */
    /**
     * As the three-argument form, reading the document online.
     */
    public static boolean checkZorePriceItems(String appCode, BigDecimal recKey) {
        return checkZorePriceItems(appCode, recKey, true);
    }

    /**
     * isOnline picks how the zero-price query is run: through a remote pull when true, through
     * EpbApplicationUtility when false.
     */
    public static boolean checkZorePriceItems(String appCode, BigDecimal recKey, boolean isOnline) {
        return new EpbAppUtl().doCheckZorePriceItems(appCode, recKey, isOnline);
    }
    
    /**
     * A row with no STK_ID passes at once. Otherwise the stock master must exist for the home org,
     * and for the listed new-document app codes every attribute that the master flags 'Y' must
     * hold a real value. The checks run in attribute order and the first failure is returned.
     */
    private String doCheckAppRow(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String appCode = applicationHomeVariable.getHomeAppCode();
            // Null values become empty strings so the equals checks below never see null; a
            // non-String value fails the cast, and that exception's message is returned by the
            // catch at the end.
            String stkId = columnToValueMapping.get("STK_ID")==null?"":(String) columnToValueMapping.get("STK_ID");
            String stkattr1 = columnToValueMapping.get("STKATTR1")==null?"":(String) columnToValueMapping.get("STKATTR1");
            String stkattr2 = columnToValueMapping.get("STKATTR2")==null?"":(String) columnToValueMapping.get("STKATTR2");
            String stkattr3 = columnToValueMapping.get("STKATTR3")==null?"":(String) columnToValueMapping.get("STKATTR3");
            String stkattr4 = columnToValueMapping.get("STKATTR4")==null?"":(String) columnToValueMapping.get("STKATTR4");
            String stkattr5 = columnToValueMapping.get("STKATTR5")==null?"":(String) columnToValueMapping.get("STKATTR5");
            String errMsg = "";
            Map<String, Stkmas> stkIdToStkmases = new HashMap<>();
            Stkmas stkmas = null;
            if("".equals(stkId)){
                return "";
            }
            if(stkIdToStkmases.containsKey(stkId)){
                stkmas = stkIdToStkmases.get(stkId);
            }else{
                // The stock row matches when its ORG_ID is null, blank, the home org, or the
                // master org of the home org as recorded in EP_ORG.
                stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?  OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))" , Arrays.asList(stkId, orgId, orgId));
                // An unknown stock id stops the check, for example "not valid stkId:" followed by
                // the id.
                if(stkmas == null){
                    return "not valid stkId:" + stkId;
                }
                stkIdToStkmases.put(stkId, stkmas);
            }
            // Only these app codes get the attribute checks; any other code returns the empty
            // message once the stock id is found.
            if(appCode.equals("QUOTN") ||appCode.equals("SON") || appCode.equals("DPN") || appCode.equals("DNN")
                    || appCode.equals("INVN") || appCode.equals("RNCRN") || appCode.equals("RNCN")
                    || appCode.equals("CRNRN") || appCode.equals("CRNN") || appCode.equals("DRNN")
                    || appCode.equals("SAMPLERN")|| appCode.equals("SAMPLEIN") || appCode.equals("SAMPLETN")
                    || appCode.equals("RFQN") || appCode.equals("PON") || appCode.equals("SPN")
                    || appCode.equals("GRN") || appCode.equals("SINVN") || appCode.equals("RNSRN")
                    || appCode.equals("RNSN") || appCode.equals("SCRNRN") || appCode.equals("SCRNN")
                    || appCode.equals("SDRNN") || appCode.equals("INVINRN") || appCode.equals("INVINN")
                    || appCode.equals("INVOURN") || appCode.equals("INVOUN")){
                // A null flag or any value other than 'Y' leaves the attribute optional. With the
                // flag 'Y', both "" and "*" count as unspecified: STKATTR1 = "*" returns "Please
                // specify stkattr1.".
                if(stkmas.getStkattr1Flg() != null && stkmas.getStkattr1Flg().equals(new Character('Y'))){
                    if("".equals(stkattr1) || "*".equals(stkattr1)){
                        return "Please specify stkattr1.";
                    }
                }
                if(stkmas.getStkattr2Flg() != null && stkmas.getStkattr2Flg().equals(new Character('Y'))){
                    if("".equals(stkattr2) || "*".equals(stkattr2)){
                        return "Please specify stkattr2.";
                    }
                }
                if(stkmas.getStkattr3Flg() != null && stkmas.getStkattr3Flg().equals(new Character('Y'))){
                    if("".equals(stkattr3) || "*".equals(stkattr3)){
                        return "Please specify stkattr3.";
                    }
                }
                if(stkmas.getStkattr4Flg() != null && stkmas.getStkattr4Flg().equals(new Character('Y'))){
                    if("".equals(stkattr4) || "*".equals(stkattr4)){
                        return "Please specify stkattr4.";
                    }
                }
                if(stkmas.getStkattr5Flg() != null && stkmas.getStkattr5Flg().equals(new Character('Y'))){
                    if("".equals(stkattr5) || "*".equals(stkattr5)){
                        return "Please specify stkattr5.";
                    }
                }
            }
            // Reached only when every required attribute is filled, so the empty string signals
            // success.
            return errMsg;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            // The caller gets the throwable's own message, which Java allows to be null.
            return throwable.getMessage();
        }
    }

    /**
     * The first pass sets DIST_QTY to zero on every row and sums the positive STK_QTY values. If
     * that sum is positive, the second pass shares lineStkQty out in proportion to each row's
     * stock. Otherwise the third pass shares it equally across all rows. A zero or negative
     * lineStkQty skips the summing, so it always lands in the equal-share pass.
     */
    private boolean doDistributeEvenly(ApplicationHomeVariable applicationHomeVariable, BigDecimal lineStkQty, EpbTableModel distEpbTableModel) {
        try {
            boolean allLineBeZoreQty = true;
            BigDecimal totalDistStkQty = BigDecimal.ZERO;
            BigDecimal totalAssignQty = BigDecimal.ZERO;
            int maxCutModelIndex = 0;
            BigDecimal maxCutStkQty = BigDecimal.ZERO;
            for (int i = 0; i < distEpbTableModel.getRowCount(); i++) {
                Map<String, Object> distColumnToValueMapping = distEpbTableModel.getColumnToValueMapping(i);
                if(lineStkQty.compareTo(BigDecimal.ZERO) <= 0){
                    distColumnToValueMapping.put("DIST_QTY", BigDecimal.ZERO);
                    distEpbTableModel.setRow(i, distColumnToValueMapping);
                }else{
                    // The STK_QTY text goes through BusinessUtility.getSmoothedFormattedString
                    // before parsing; a null value counts as zero stock.
                    BigDecimal distStkQty = distColumnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(BusinessUtility.getSmoothedFormattedString(distColumnToValueMapping.get("STK_QTY").toString()));
                    // The reset comes before any share is assigned, so rows whose stock is zero or
                    // negative end the method with DIST_QTY of zero.
                    distColumnToValueMapping.put("DIST_QTY", BigDecimal.ZERO);
                    distEpbTableModel.setRow(i, distColumnToValueMapping);
                    if (distStkQty.compareTo(BigDecimal.ZERO) > 0) {
                        allLineBeZoreQty = false;
                        totalDistStkQty = totalDistStkQty.add(distStkQty);
                    }
                }
            }
            // The summed STK_QTY is used as the divisor as it is, fractions included.
            totalDistStkQty = totalDistStkQty.stripTrailingZeros();
            if (totalDistStkQty.compareTo(BigDecimal.ZERO)>0) {
                for (int i = 0; i < distEpbTableModel.getRowCount(); i++) {
                    Map<String, Object> distColumnToValueMapping = distEpbTableModel.getColumnToValueMapping(i);
                    BigDecimal distStkQty = distColumnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(BusinessUtility.getSmoothedFormattedString(distColumnToValueMapping.get("STK_QTY").toString()));
                    if (distStkQty.compareTo(BigDecimal.ZERO) > 0) {
                        // The share is computed at 6 decimals and then rounded half-up to a whole
                        // number. Example: lineStkQty 10 over STK_QTY 1, 1, 1 gives 3.333333 for
                        // each row, rounded to 3, so 9 is assigned in total.
                        BigDecimal tmpAssignQty = lineStkQty.multiply(distStkQty).divide(totalDistStkQty, 6, RoundingMode.HALF_UP);
                        BigDecimal assignQty = tmpAssignQty.setScale(0, RoundingMode.HALF_UP);
                        distColumnToValueMapping.put("DIST_QTY", assignQty);
                        distEpbTableModel.setRow(i, distColumnToValueMapping);
                        totalAssignQty = totalAssignQty.add(assignQty);
                        // These two lines track the row with the largest rounding cut (exact share
                        // minus whole share). While the stored cut is zero, the current row is
                        // always taken; after that, a row replaces it only when its cut is
                        // strictly larger, so ties keep the earlier row. In the 10-over-three
                        // example, row 0 keeps the mark with 0.333333.
                        maxCutModelIndex = maxCutStkQty.compareTo(BigDecimal.ZERO) == 0 ? i : (maxCutStkQty.compareTo(tmpAssignQty.subtract(assignQty)) < 0 ? i : maxCutModelIndex);
                        maxCutStkQty = maxCutStkQty.compareTo(BigDecimal.ZERO) == 0 ? tmpAssignQty.subtract(assignQty) : (maxCutStkQty.compareTo(tmpAssignQty.subtract(assignQty)) < 0 ? tmpAssignQty.subtract(assignQty) : maxCutStkQty);
                    }
                }

                // The whole shortfall or excess lands on that one row. In the 10 example, row 0
                // becomes 4, giving 4, 3, 3. For 3 over STK_QTY 2, 2, both shares of 1.5 round up
                // to 2, row 0 holds a cut of -0.5, and it gets -1, giving 1, 2.
                if (totalAssignQty.compareTo(lineStkQty) != 0) {
                    Map<String, Object> distColumnToValueMapping = distEpbTableModel.getColumnToValueMapping(maxCutModelIndex);
                    // This re-reads the DIST_QTY just written in the second pass, so the
                    // correction adds to the rounded share.
                    BigDecimal distStkQty = distColumnToValueMapping.get("DIST_QTY") == null ? BigDecimal.ZERO : new BigDecimal(BusinessUtility.getSmoothedFormattedString(distColumnToValueMapping.get("DIST_QTY").toString()));
                    distColumnToValueMapping.put("DIST_QTY", distStkQty.add(lineStkQty.subtract(totalAssignQty)));
                    distEpbTableModel.setRow(maxCutModelIndex, distColumnToValueMapping);
                }
                return true;
            }
            // Reached only when no row has positive stock, because any positive row makes the sum
            // positive and the branch above returns first.
            if (allLineBeZoreQty && distEpbTableModel.getRowCount() > 0) {
                int rowCount = distEpbTableModel.getRowCount();
                // This is the equal share per row, rounded down to a whole number. Example:
                // 10 over 3 rows gives 3, leaving 1 to hand out. 5 over 2 gives 2.5, which rounds
                // down to 2.
                int unitQty = lineStkQty.divide(new BigDecimal(String.valueOf(rowCount)), 0, RoundingMode.FLOOR).intValue();
                for (int i = 0; i < rowCount; i++) {
                    Map<String, Object> distColumnToValueMapping = distEpbTableModel.getColumnToValueMapping(i);
                    // Every row first gets the same floored unit quantity; the remainder is spread
                    // by the loop below.
                    BigDecimal assignedQty = new BigDecimal(String.valueOf(unitQty));
                    distColumnToValueMapping.put("DIST_QTY", assignedQty);
                    distEpbTableModel.setRow(i, distColumnToValueMapping);
                    totalAssignQty = totalAssignQty.add(assignedQty);
                }
                BigDecimal unAssignedQty = lineStkQty.subtract(totalAssignQty);
                for (int i = 0; i < rowCount; i++) {
                    Map<String, Object> distColumnToValueMapping = distEpbTableModel.getColumnToValueMapping(i);
                    BigDecimal distQty = distColumnToValueMapping.get("DIST_QTY") == null ? BigDecimal.ZERO : new BigDecimal(BusinessUtility.getSmoothedFormattedString(distColumnToValueMapping.get("DIST_QTY").toString()));
                    // Each row gets at most 1 more, or the fraction that is left. Example: 7.5
                    // over 2 rows floors to 3 each with 1.5 left; row 0 gets +1 to reach 4, then
                    // row 1 gets +0.5 to reach 3.5, a total of 7.5.
                    distColumnToValueMapping.put("DIST_QTY", distQty.add(unAssignedQty.compareTo(BigDecimal.ONE) >= 0 ? BigDecimal.ONE : unAssignedQty));
                    distEpbTableModel.setRow(i, distColumnToValueMapping);
                    unAssignedQty = unAssignedQty.subtract(BigDecimal.ONE);
                    // The loop stops once nothing remains after this row. Example: 10 over 4 rows
                    // gives 2 each, remainder 2. Rows 0 and 1 get +1 each, so the total comes to
                    // 10.
                    if (unAssignedQty.compareTo(BigDecimal.ZERO) <= 0) {
                        break;
                    }
                }
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            // The error is logged and shown to the user here, so callers only have to handle
            // false.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * The sender must have an email address. The INVINMAS header, its customer id, its lines in
     * LINE_NO order and the customer row in the home org must all exist, or a looked-up message is
     * returned. The body lists the received items and any remark, and a spreadsheet of the store's
     * current stock is attached. The sender address is only checked for presence here.
     */
    private String doSendInvinEmail(ApplicationHomeVariable applicationHomeVariable, BigDecimal recKey) throws IOException, WriteException {
        EpUser epUser = (EpUser) EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ?", Arrays.asList(applicationHomeVariable.getHomeUserId()));
        List<Object> entities;
        SimpleDateFormat ddMMyyyySimpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");

        // A missing user row and a blank address are treated alike.
        String fromEmailAddr = epUser == null ? null : epUser.getEmailAddr();
        if (fromEmailAddr == null || "".equals(fromEmailAddr)) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBETTUTL", getClass().getSimpleName(), "MSG_ID_2", EpbAppUtl.MSG_ID_2, null);
            return epMsg.getMsg();
        }
        entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM INVINMAS WHERE REC_KEY = ?", new Object[]{recKey}, Invinmas.class);
        Invinmas invinmas = null;
        // The missing header, customer id, lines and customer cases below all return a message
        // text instead of sending.
        if (entities == null || entities.isEmpty()) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBETTUTL", getClass().getSimpleName(), "MSG_ID_3", EpbAppUtl.MSG_ID_4, null);
            return epMsg.getMsg();
        }
        invinmas = (Invinmas) entities.get(0);
        List<Invinline> lineList = new ArrayList<>();
        String custId = invinmas.getCustId();
        Date docDate = invinmas.getDocDate();

        if(custId == null || 0 == custId.length()){
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBETTUTL", getClass().getSimpleName(), "MSG_ID_3", EpbAppUtl.MSG_ID_4, null);
            return epMsg.getMsg();
        }
        entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM INVINLINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", new Object[]{recKey}, Invinline.class);
        if(entities == null || entities.isEmpty()){
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBETTUTL", getClass().getSimpleName(), "MSG_ID_3", EpbAppUtl.MSG_ID_4, null);
            return epMsg.getMsg();
        }
        for (Object line : entities) {
            lineList.add((Invinline)line);
        }
        // The first customer row that matches supplies the recipient address.
        entities = LocalPersistence.getResultList(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", new Object[]{custId, applicationHomeVariable.getHomeOrgId()});
        if (entities == null || entities.isEmpty()) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBETTUTL", getClass().getSimpleName(), "MSG_ID_3", MSG_ID_4, null);
            return epMsg.getMsg();
        }
        String toEmailAddr = ((Customer)entities.get(0)).getEmailAddr();
        String ccEmailAddr = "";
        // Example subject: "Stock Receive:" followed by the document id, with no space after the
        // colon.
        String subject = ("Stock Receive:" + invinmas.getDocId());
        String msgHeader = "";
        StringBuilder bodyStringBuilder = new StringBuilder();
        bodyStringBuilder.append("WE HEREWITH INFORM YOU THAT WE HAVE RECEIVED THE FOLLOWING ITEM(S).");
        bodyStringBuilder.append("\n");
        bodyStringBuilder.append("STOCK DATE : ");
        // The document date is printed as dd-MM-yyyy.
        bodyStringBuilder.append(ddMMyyyySimpleDateFormat.format(docDate));
        bodyStringBuilder.append("\n");
        // Items are numbered from 1, each on its own line as "ITEM n:" plus stock id, name and
        // stock quantity separated by two spaces.
        for(int i = 0; i < lineList.size(); i++){
            Invinline invinline = lineList.get(i);
            bodyStringBuilder.append("ITEM ");
            bodyStringBuilder.append((i + 1));
            bodyStringBuilder.append(":");
            bodyStringBuilder.append(invinline.getStkId());
            bodyStringBuilder.append("  ");
            bodyStringBuilder.append(invinline.getName());
            bodyStringBuilder.append("  ");
            bodyStringBuilder.append(invinline.getStkQty());
            bodyStringBuilder.append("\n");
        }
        bodyStringBuilder.append("\n");
        bodyStringBuilder.append("ATTACHED IS THE LATEST INVENTORY IN THE WAREHOUSE");
        bodyStringBuilder.append("\n");
        // The remark block is added only when the remark is non-empty.
        if(invinmas.getRemark() != null && invinmas.getRemark().length() != 0){
            bodyStringBuilder.append("\n");
            bodyStringBuilder.append("REMARKS : ");
            bodyStringBuilder.append(invinmas.getRemark());
        }
        String sql = "select a.stk_id,a.stk_qty from inv_store_attr a where a.store_id = ? and stk_qty != 0";
        // Only non-zero quantities are listed. A blank store id falls back to the customer id as
        // the store key.
        entities = EPBRemoteFunctionCall.pullEntities(sql, new Object[]{invinmas.getStoreId() == null || invinmas.getStoreId().isEmpty() ? invinmas.getCustId() : invinmas.getStoreId()}, InvStoreAttr.class);
        File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
        // The file goes in a "report" folder under the application launch path and is named after
        // the document id plus ".xls"; opening it with append false replaces any earlier file of
        // that name.
        String sourcePath = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "report" + System.getProperty("file.separator");
        File xlsFile = new File(sourcePath + invinmas.getDocId() + ".xls");
        WritableWorkbook book = null;
        BufferedOutputStream bos = null;
        try {
            try {
                // If the file cannot be opened, its message is returned before any workbook
                // exists, and no email is sent.
                bos = new BufferedOutputStream(new FileOutputStream(xlsFile, false));
            } catch (Throwable throwable) {
                LOG.debug(throwable.getMessage());
                return throwable.getMessage();
            }
            WorkbookSettings workbookSettings = new WorkbookSettings();
            workbookSettings.setArrayGrowSize(ARRAY_GROW_SIZE);
            workbookSettings.setInitialFileSize(INITIAL_FILE_SIZE);
            // jxl is told to use a temporary file while writing.
            workbookSettings.setUseTemporaryFileDuringWrite(true);
            book = Workbook.createWorkbook(bos, workbookSettings);
            WritableFont.FontName DEFAULT_FONT_NAME = WritableFont.TAHOMA;
            int DEFAULT_EXCEL_FONT_SIZE = 8;
            WritableCellFormat decimalCellFormat = new WritableCellFormat(new WritableFont(DEFAULT_FONT_NAME, DEFAULT_EXCEL_FONT_SIZE, WritableFont.NO_BOLD, false), NumberFormats.THOUSANDS_FLOAT);
            WritableSheet sheet = book.createSheet(SHEET_NAME, 0);
            // A new sheet has no rows yet, so the header goes on row 0 and stock rows start at row
            // 1 after the increment below.
            int row = sheet.getRows();
            sheet.addCell(new Label(0, row, "Stock ID"));
            sheet.addCell(new Label(1, row, "Stock Name"));
            sheet.addCell(new Label(2, row, "Stock Quantity"));
            sheet.addCell(new Label(3, row, "Uom ID"));
            for(Object line : entities){
                InvStoreAttr invStoreAttr = (InvStoreAttr)line;
                String stkId = invStoreAttr.getStkId();
                // Name and unit come from the first stock master row found by stock id alone; if
                // none is found, both cells are left blank.
                List<Object> list = LocalPersistence.getResultList(Stkmas.class, "SELECT NAME, UOM_ID FROM STKMAS WHERE STK_ID = ?", new Object[]{stkId});
                String name = list == null || list.isEmpty() ? "" : ((Stkmas)list.get(0)).getName();
                String uomId = list == null || list.isEmpty() ? "" : ((Stkmas)list.get(0)).getUomId();
                row++;
                sheet.addCell(new Label(0, row, stkId));
                sheet.addCell(new Label(1, row, name));
                // The quantity is written as a numeric cell in 8-point Tahoma with the thousands
                // float format, so the spreadsheet can total it.
                sheet.addCell(new jxl.write.Number(2, row, invStoreAttr.getStkQty().doubleValue(), decimalCellFormat));
                sheet.addCell(new Label(3, row, uomId));
            }
            // The finally block closes the workbook before the stream it writes into, and both
            // close helpers log errors instead of throwing.
            book.write();
        } catch(Throwable throwable){
            // Any export error returns its message, and no email is sent.
            LOG.error("error exporting", throwable);
            return throwable.getMessage();
        }finally {
            closeBook(book);
            closeIO(bos);
        }
        // Only the exact value "Y" selects Outlook; null or any other value uses MailByLineUtl.
        String msoutlookSetting = EpbCommonQueryUtility.getSetting("MSOUTLOOK");
        String message = bodyStringBuilder.toString();
        if ("Y".equals(msoutlookSetting)) {
            String[] attachfilePaths = new String[0];
            attachfilePaths = Arrays.copyOf(attachfilePaths, attachfilePaths.length + 1);
            // The array ends up holding one entry, the path of the spreadsheet just written.
            attachfilePaths[attachfilePaths.length - 1] = xlsFile.getPath();
            if (attachfilePaths.length == 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBETTUTL", getClass().getSimpleName(), "MSG_ID_8", MSG_ID_8, null);
                return epMsg.getMsg();
            }
            boolean isSuccess = OutlookApp.outlookMail(toEmailAddr, ccEmailAddr, subject, message, false, attachfilePaths, false);
            if (!isSuccess) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBETTUTL", getClass().getSimpleName(), "MSG_ID_6", MSG_ID_6, null);
                return epMsg.getMsg();
            }
        } else {
            // MailByLineUtl needs an ApplicationHome, built here from the home app code, charset,
            // location, org and user.
            ApplicationHome applicationHome = new ApplicationHome(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeUserId());
            List<File> files = new ArrayList<>();
            files.add(xlsFile);
            boolean isSuccess = MailByLineUtl.emailByLine(applicationHome, toEmailAddr, ccEmailAddr, subject, message, files);
            if (!isSuccess) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBETTUTL", getClass().getSimpleName(), "MSG_ID_6", MSG_ID_6, null);
                return epMsg.getMsg();
            }
        }
        // An empty string is the success result.
        return "";
    }

    /**
     * This path serves the ML and MLD families of app codes. The header's customer id picks the
     * owner, and the owner must have its auto email flag set to 'Y', otherwise null is returned
     * and nothing is sent. Recipients come from the vessel email, or failing that the owner email.
     * Subject, header, footer and the fields in the body come from the MLEMAIL template and its
     * enabled lines for emailType. Every EP_ATTACH row of the document must download over FTP, or
     * nothing is sent.
     */
    private String doSendEmail(ApplicationHomeVariable applicationHomeVariable, BigDecimal recKey, String emailType) {
        try {
            List<EpAttach> epAttachs = new ArrayList<>();
            // Attachments are matched by the home app code and the document key.
            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM EP_ATTACH WHERE SRC_APP_CODE = ? AND SRC_REC_KEY = ?", new Object[]{applicationHomeVariable.getHomeAppCode(), recKey}, EpAttach.class);
            if (entities != null && !entities.isEmpty()) {
                for (Object entity : entities) {
                    epAttachs.add((EpAttach) entity);
                }
            }
            entities.clear();
            EpUser epUser = (EpUser) EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ?", Arrays.asList(applicationHomeVariable.getHomeUserId()));
            SimpleDateFormat ddMMyyyySimpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");

            // A missing user row and a blank address are treated alike, returning the MSG_ID_2
            // text.
            String fromEmailAddr = epUser == null ? null : epUser.getEmailAddr();
            if (fromEmailAddr == null || "".equals(fromEmailAddr)) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBETTUTL", getClass().getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
                return epMsg.getMsg();
            }

            String toEmailAddr = "";
            String ccEmailAddr = "";
            String mlownerId = "";
            String vslId = "";
            String vslName = "";

            Mlmas mlmas = null;
            Mldmas mldmas = null;

            // ML and MLN read the MLMAS header, while MLD and MLDN read MLDMAS; the header's
            // customer id becomes the owner id and its vessel id picks the vessel.
            if (applicationHomeVariable.getHomeAppCode().equals("ML") || applicationHomeVariable.getHomeAppCode().equals("MLN")) {
                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM MLMAS WHERE REC_KEY = ?", new Object[]{recKey}, Mlmas.class);
                if (entities != null && !entities.isEmpty()) {
                    // If several rows came back, the last one is kept.
                    for (Object entity : entities) {
                        mlmas = (Mlmas) entity;
                    }
                }
                entities.clear();
                // Without a header or a customer id the send stops with the MSG_ID_3 text.
                if (mlmas == null || mlmas.getCustId() == null || "".equals(mlmas.getCustId())) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBETTUTL", getClass().getSimpleName(), "MSG_ID_3", EpbAppUtl.MSG_ID_3, null);
                    return epMsg.getMsg();
                }
                mlownerId = mlmas.getCustId();
                vslId = mlmas.getVslId();
            } else if (applicationHomeVariable.getHomeAppCode().equals("MLD") || applicationHomeVariable.getHomeAppCode().equals("MLDN")) {
                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM MLDMAS WHERE REC_KEY = ?", new Object[]{recKey}, Mldmas.class);
                if (entities != null && !entities.isEmpty()) {
                    for (Object entity : entities) {
                        mldmas = (Mldmas) entity;
                    }
                }
                entities.clear();
                if (mldmas == null || mldmas.getCustId() == null || "".equals(mldmas.getCustId())) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBETTUTL", getClass().getSimpleName(), "MSG_ID_3", EpbAppUtl.MSG_ID_3, null);
                    return epMsg.getMsg();
                }
                mlownerId = mldmas.getCustId();
                vslId = mldmas.getVslId();
            }

            Mlowner mlowner = (Mlowner) EpbApplicationUtility.getSingleEntityBeanResult(Mlowner.class, "SELECT * FROM MLOWNER WHERE MLOWNER_ID = ?", Arrays.asList(mlownerId));
            // A null result means no email is wanted for this owner, which is different from the
            // empty-string success and from message results.
            if (mlowner == null || !mlowner.getAutoEmailFlg().equals(new Character('Y'))) {
                return null;
            }

            Mlvessel mlvessel = (Mlvessel) EpbApplicationUtility.getSingleEntityBeanResult(Mlvessel.class, "SELECT * FROM MLVESSEL WHERE VSL_ID = ?", Arrays.asList(vslId));
            // If the vessel is not found, its id stands in for its name in the subject and body.
            vslName = mlvessel == null ? vslId : mlvessel.getName();
            // A trailing ";" is added when missing, so a vessel address "x" becomes "x;".
            if (mlvessel != null && mlvessel.getEmail() != null && mlvessel.getEmail().trim().length() != 0) {
                toEmailAddr += (mlvessel.getEmail().endsWith(";") ? mlvessel.getEmail() : mlvessel.getEmail() + ";");
            }
            // The owner address is used only when the vessel gave none.
            if (toEmailAddr == null || toEmailAddr.trim().length() == 0) {
                toEmailAddr += (mlowner.getEmailAddr().endsWith(";") ? mlowner.getEmailAddr() : mlowner.getEmailAddr() + ";");
            }
            if (toEmailAddr == null || toEmailAddr.trim().length() == 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBETTUTL", getClass().getSimpleName(), "MSG_ID_4", EpbAppUtl.MSG_ID_4, null);
                return epMsg.getMsg();
            }

            // The template header and its enabled lines, in ITEM_NO order, are both read by email
            // type; only a missing header stops the send.
            Mlemail mlemail = (Mlemail) EpbApplicationUtility.getSingleEntityBeanResult(Mlemail.class, "SELECT * FROM MLEMAIL WHERE TYPE = ?", Arrays.asList(emailType));
            List<Mlemailline> mlemaillines = EpbApplicationUtility.getEntityBeanResultList(Mlemailline.class, "SELECT * FROM MLEMAILLINE WHERE TYPE = ? AND ENABLE_FLG = 'Y' ORDER BY ITEM_NO ASC", Arrays.asList(emailType));
            if (mlemail == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBETTUTL", getClass().getSimpleName(), "MSG_ID_5", EpbAppUtl.MSG_ID_5, null);
                return epMsg.getMsg();
            }

            // Example subject: template description, " - ", then the vessel name, with blanks in
            // place of nulls.
            String subject = ((mlemail.getDescription() == null ? "" : mlemail.getDescription())
                    + " - " + (vslName == null ? "" : vslName));
            String msgHeader = mlemail.getHeader() == null ? "" : mlemail.getHeader();

            // The footer is the sender line, a blank line, then the footer text.
            StringBuilder footStringBuilder = new StringBuilder();
            footStringBuilder.append(mlemail.getSender() == null ? "" : mlemail.getSender());
            footStringBuilder.append("\n");
            footStringBuilder.append("\n");
            footStringBuilder.append(mlemail.getFooter() == null ? "" : mlemail.getFooter());
            String msgFooter = footStringBuilder.toString();

            StringBuilder bodyStringBuilder = new StringBuilder();
            // For ML documents every enabled template line adds a new line holding its
            // description, " : " and the value. A column not handled here still prints, with an
            // empty value.
            if (applicationHomeVariable.getHomeAppCode().equals("ML") || applicationHomeVariable.getHomeAppCode().equals("MLN")) {
                for (Mlemailline mlemailline : mlemaillines) {
                    String colValue = "";
                    if (mlemailline.getColumnName().equals("VSL_NAME")) {
                        colValue = vslName;
                    } else if (mlemailline.getColumnName().equals("MAS_DATE")) {
                        colValue = mlmas == null ? "" : (mlmas.getDocDate() == null ? "" : mlmas.getDocDate().toString());
                    } else if (mlemailline.getColumnName().equals("DOC_DATE")) {
                        colValue = mlmas == null ? "" : (mlmas.getDocDate() == null ? "" : mlmas.getDocDate().toString());
                    } else if (mlemailline.getColumnName().equals("TRANSPORT")) {
                        colValue = mlmas == null ? "" : (mlmas.getArrColBy() == null ? "" : mlmas.getArrColBy());
                    } else if (mlemailline.getColumnName().equals("PKG_NUM")) {
                        // The package count is formatted with the line number format, followed by
                        // a space and the package unit.
                        colValue = mlmas == null ? "" : ((mlmas.getPkgNum() == null ? "" : EpbSharedObjects.getLineNumberFormat().format(mlmas.getPkgNum())) + " " + (mlmas.getPkgUom() == null ? "" : mlmas.getPkgUom()));
                    } else if (mlemailline.getColumnName().equals("PKG_WT")) {
                        colValue = mlmas == null ? "" : (mlmas.getPkgWt() == null ? "" : EpbSharedObjects.getLineNumberFormat().format(mlmas.getPkgWt()));
                    } else if (mlemailline.getColumnName().equals("ORDER_DESC")) {
                        colValue = mlmas == null ? "" : (mlmas.getDescription() == null ? "" : mlmas.getDescription());
                    } else if (mlemailline.getColumnName().equals("SUPP_NAME")) {
                        colValue = mlmas == null ? "" : (mlmas.getSuppName() == null ? "" : mlmas.getSuppName());
                    } else if (mlemailline.getColumnName().equals("AWB_NO")) {
                        colValue = mlmas == null ? "" : (mlmas.getAwbNo() == null ? "" : mlmas.getAwbNo());
                    } else if (mlemailline.getColumnName().equals("ITEM_REF") && "MLMAS".equals(mlemailline.getTableName())) {
                        colValue = mlmas == null ? "" : (mlmas.getItemRef() == null ? "" : mlmas.getItemRef());
                    } else if (mlemailline.getColumnName().equals("DESCRIPTION") && "MLMAS".equals(mlemailline.getTableName())) {
                        colValue = mlmas == null ? "" : (mlmas.getDescription() == null ? "" : mlmas.getDescription());
                    }
                    bodyStringBuilder.append("\n");
                    bodyStringBuilder.append(mlemailline.getColumnDesc());
                    bodyStringBuilder.append(" : ");
                    bodyStringBuilder.append(colValue);
                }
            } else if (applicationHomeVariable.getHomeAppCode().equals("MLD") || applicationHomeVariable.getHomeAppCode().equals("MLDN")) {
                // For DESPATCH only vessel name, transport, AWB number, ETD and ETA are printed;
                // other template lines are dropped through dispFlg "N".
                if ("DESPATCH".equals(emailType)) {
                    for (Mlemailline mlemailline : mlemaillines) {
                        String dispFlg = "Y";
                        String colValue = "";
                        if (mlemailline.getColumnName().equals("VSL_NAME")) {
                            colValue = vslName;
                        } else if (mlemailline.getColumnName().equals("TRANSPORT")) {
                            colValue = mldmas == null ? "" : (mldmas.getTransportId() == null ? "" : mldmas.getTransportId());
                        } else if (mlemailline.getColumnName().equals("AWB_NO")) {
                            colValue = mldmas == null ? "" : (mldmas.getAwbNo() == null ? "" : mldmas.getAwbNo());
                        } else if (mlemailline.getColumnName().equals("ETD")) {
                            // mldmas cannot be null here, because the MLD branch above returned
                            // when it was; the dates print as dd-MM-yyyy.
                            colValue = mldmas.getEtd() == null ? "" : ddMMyyyySimpleDateFormat.format(mldmas.getEtd());
                        } else if (mlemailline.getColumnName().equals("ETA")) {
                            colValue = mldmas.getEta() == null ? "" : ddMMyyyySimpleDateFormat.format(mldmas.getEta());
                        } else {
                            colValue = "";
                            dispFlg = "N";
                        }
                        if (dispFlg.equals("Y")) {
                            bodyStringBuilder.append("\n");
                            bodyStringBuilder.append(mlemailline.getColumnDesc());
                            bodyStringBuilder.append(" : ");
                            bodyStringBuilder.append(colValue);
                        }
                    }
                    bodyStringBuilder.append("\n");
                } else if ("PREPARED".equals(emailType)) {
                    // colValue and dispFlg live outside the loop here. dispFlg is reset to "Y"
                    // for each template line.
                    String dispFlg = "Y";
                    String colValue = "";
                    for (Mlemailline mlemailline : mlemaillines) {
                        dispFlg = "Y";
                        if (mlemailline.getColumnName().equals("VSL_NAME")) {
                            colValue = vslName;
                        } else if (mlemailline.getColumnName().equals("TRANSPORT")) {
                            colValue = mldmas == null ? "" : (mldmas.getTransportId() == null ? "" : mldmas.getTransportId());
                        } else if (mlemailline.getColumnName().equals("AWB_NO")) {
                            colValue = mldmas == null ? "" : (mldmas.getAwbNo() == null ? "" : mldmas.getAwbNo());
                        } else {
                            colValue = "";
                            dispFlg = "N";
                        }
                        if (dispFlg.equals("Y")) {
                            bodyStringBuilder.append("\n");
                            bodyStringBuilder.append(mlemailline.getColumnDesc());
                            bodyStringBuilder.append(" : ");
                            bodyStringBuilder.append(colValue);
                        }
                    }
                    bodyStringBuilder.append("\n");
                    bodyStringBuilder.append("\n");

                    bodyStringBuilder.append("SCHEDULE  :  ");
                    bodyStringBuilder.append("\n");
                    for (Mlemailline mlemailline : mlemaillines) {
                        dispFlg = "Y";
                        // This second pass over the template prints only lines whose table name is
                        // MLDMAS.
                        if (mlemailline.getColumnName().equals("ETD") && "MLDMAS".equals(mlemailline.getTableName())) {
                            colValue = mldmas.getEtd() == null ? "" : ddMMyyyySimpleDateFormat.format(mldmas.getEtd());
                        } else if (mlemailline.getColumnName().equals("ORIGIN") && "MLDMAS".equals(mlemailline.getTableName())) {
                            colValue = mldmas.getOrigin() == null ? "" : mldmas.getOrigin();
                        } else if (mlemailline.getColumnName().equals("DESTINATION") && "MLDMAS".equals(mlemailline.getTableName())) {
                            colValue = mldmas.getDestination() == null ? "" : mldmas.getDestination();
                        } else if (mlemailline.getColumnName().equals("ETA") && "MLDMAS".equals(mlemailline.getTableName())) {
                            colValue = mldmas.getEta() == null ? "" : ddMMyyyySimpleDateFormat.format(mldmas.getEta());
                        } else {
                            colValue = "";
                            dispFlg = "N";
                        }
                        if (dispFlg.equals("Y")) {
                            bodyStringBuilder.append("\n");
                            bodyStringBuilder.append(mlemailline.getColumnDesc());
                            bodyStringBuilder.append(" : ");
                            bodyStringBuilder.append(colValue);
                        }
                    }
                    List<Mlddtl> mlddtls = new ArrayList<>();
                    // Detail rows come in REC_KEY order.
                    entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM MLDDTL WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC", new Object[]{recKey}, Mlddtl.class);
                    if (entities != null && !entities.isEmpty()) {
                        for (Object entity : entities) {
                            mlddtls.add((Mlddtl) entity);
                        }
                    }
                    entities.clear();
                    if (mlddtls != null) {
                        for (Mlddtl mlddtl : mlddtls) {
                            colValue = "";
                            // Each detail row is built by adding template fields in template
                            // order. Carrier, origin and destination print bare values, while ETD
                            // and ETA are prefixed by their description and "  :  ". Every field
                            // except ETA is followed by " / ". Example: "C / ETD  :  dd-MM-yyyy /
                            // O / D / ETA  :  dd-MM-yyyy".
                            for (Mlemailline mlemailline : mlemaillines) {
                                if (mlemailline.getColumnName().equals("CARRIER") && "MLDDTL".equals(mlemailline.getTableName())) {
                                    colValue += (mlddtl.getCarrier() == null ? "" : mlddtl.getCarrier()) + " / ";
                                } else if (mlemailline.getColumnName().equals("ETD") && "MLDDTL".equals(mlemailline.getTableName())) {
                                    colValue += mlemailline.getColumnDesc() + "  :  " + (mlddtl.getEtd() == null ? "" : ddMMyyyySimpleDateFormat.format(mlddtl.getEtd())) + " / ";
                                } else if (mlemailline.getColumnName().equals("ORIGIN") && "MLDDTL".equals(mlemailline.getTableName())) {
                                    colValue += (mlddtl.getOrigin() == null ? "" : mlddtl.getOrigin()) + " / ";
                                } else if (mlemailline.getColumnName().equals("DESTINATION") && "MLDDTL".equals(mlemailline.getTableName())) {
                                    colValue += (mlddtl.getDestination() == null ? "" : mlddtl.getDestination()) + " / ";
                                } else if (mlemailline.getColumnName().equals("ETA") && "MLDDTL".equals(mlemailline.getTableName())) {
                                    colValue += mlemailline.getColumnDesc() + "  :  " + (mlddtl.getEta() == null ? "" : ddMMyyyySimpleDateFormat.format(mlddtl.getEta()));
                                }
                            }
                            bodyStringBuilder.append(colValue);
                            bodyStringBuilder.append("\n");
                        }
                    }

                    bodyStringBuilder.append("\n");
                    bodyStringBuilder.append("\n");
                    bodyStringBuilder.append("ORDERS  :  ");
                    bodyStringBuilder.append("\n");
                    List<Mldline> mldlines = new ArrayList<>();
                    // This returns one row for each distinct source document on the despatch
                    // lines.
                    entities = EPBRemoteFunctionCall.pullEntities("SELECT DISTINCT SRC_REC_KEY, SRC_DOC_ID FROM MLDLINE WHERE MAS_REC_KEY = ?", new Object[]{recKey}, Mldline.class);
                    if (entities != null && !entities.isEmpty()) {
                        for (Object entity : entities) {
                            mldlines.add((Mldline) entity);
                        }
                    }
                    entities.clear();
                    if (mldlines != null) {
                        List<Mlmas> mlmases = new ArrayList<>();
                        // All MLMAS headers behind the despatch lines are loaded in one query and
                        // then matched in memory below.
                        entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM MLMAS WHERE REC_KEY IN (SELECT SRC_REC_KEY FROM MLDLINE WHERE MAS_REC_KEY = ?)", new Object[]{recKey}, Mlmas.class);
                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {
                                mlmases.add((Mlmas) entity);
                            }
                        }
                        entities.clear();
                        for (Mldline mldline : mldlines) {
                            if (mldline.getSrcRecKey() != null) {
                                for (Mlmas currMlmas : mlmases) {
                                    // Keys are compared by integer value: the header's BigDecimal
                                    // key is converted to BigInteger before comparing with the
                                    // line's source key.
                                    if (currMlmas.getRecKey().toBigInteger().compareTo(mldline.getSrcRecKey()) == 0) {
                                        mlmas = currMlmas;
                                        break;
                                    }
                                }
                                // If mlmas is still null after the search, the send stops and
                                // returns the MSG_ID_7 text, ":" and the line's source doc id.
                                if (mlmas == null) {
                                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBETTUTL", getClass().getSimpleName(), "MSG_ID_7", EpbAppUtl.MSG_ID_7, null);
                                    return epMsg.getMsg() + ":" + mldline.getSrcDocId();
                                }
                            } else {
                                // A line without a source key is skipped by the continue below.
                                mlmas = null;
                            }
                            if (mlmas == null) {
                                continue;
                            }
                            colValue = "";
                            // Each order line holds package count, weight and supplier, each
                            // followed by " / ", then the order description; here the template's
                            // table name is not checked.
                            for (Mlemailline mlemailline : mlemaillines) {
                                if (mlemailline.getColumnName().equals("PKG_NUM")) {
                                    colValue += (mlmas == null ? "" : (mlmas.getPkgNum() == null ? "" : EpbSharedObjects.getLineNumberFormat().format(mlmas.getPkgNum())) + " " + (mlmas.getPkgUom() == null ? "" : mlmas.getPkgUom())) + " / ";
                                } else if (mlemailline.getColumnName().equals("PKG_WT")) {
                                    colValue += (mlmas == null ? "" : (mlmas.getPkgWt() == null ? "" : EpbSharedObjects.getLineNumberFormat().format(mlmas.getPkgWt()))) + " / ";
                                } else if (mlemailline.getColumnName().equals("SUPP_NAME")) {
                                    colValue += (mlmas == null ? "" : (mlmas.getSuppName() == null ? "" : mlmas.getSuppName())) + " / ";
                                } else if (mlemailline.getColumnName().equals("ORDER_DESC")) {
                                    colValue += (mlmas == null ? "" : (mlmas.getDescription() == null ? "" : mlmas.getDescription()));
                                }
                            }
                            bodyStringBuilder.append(colValue);
                            bodyStringBuilder.append("\n");
                        }
                    }
                }
            }

            // The template message follows the built fields. The final text is header, body,
            // footer joined with no separator other than the body's own newlines.
            bodyStringBuilder.append("\n");
            bodyStringBuilder.append("\n");
            bodyStringBuilder.append(mlemail.getMessage() == null ? "" : mlemail.getMessage());
            bodyStringBuilder.append("\n");
            String msgBody = bodyStringBuilder.toString();

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(msgHeader);
            stringBuilder.append(msgBody);
            stringBuilder.append(msgFooter);
            String message = stringBuilder.toString();

            String msoutlookSetting = EpbCommonQueryUtility.getSetting("MSOUTLOOK");
            if ("Y".equals(msoutlookSetting)) {
                String[] attachfilePaths = new String[0];
                // Each attachment is downloaded to a local path; a failed download is skipped here
                // and caught by the count check below.
                for (EpAttach epAttach : epAttachs) {
                    String path = downloadFilePath(epAttach);
                    if (path == null || path.length() == 0) {
                        continue;
                    }
                    attachfilePaths = Arrays.copyOf(attachfilePaths, attachfilePaths.length + 1);
                    attachfilePaths[attachfilePaths.length - 1] = path;
                }
                // If even one attachment failed, the MSG_ID_8 text is returned and no email is
                // sent.
                if (epAttachs.size() != attachfilePaths.length) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBETTUTL", getClass().getSimpleName(), "MSG_ID_8", MSG_ID_8, null);
                    return epMsg.getMsg();
                }
                boolean isSuccess = OutlookApp.outlookMail(toEmailAddr, ccEmailAddr, subject, message, false, attachfilePaths, false);
                if (!isSuccess) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBETTUTL", getClass().getSimpleName(), "MSG_ID_6", MSG_ID_6, null);
                    return epMsg.getMsg();
                }
            } else {
                List<File> files = new ArrayList<>();
                // Same download rule as the Outlook branch, but the local File objects are
                // collected instead of their paths.
                for (EpAttach epAttach : epAttachs) {
                    File file = downloadFile(epAttach);
                    if (file == null) {
                        continue;
                    }
                    files.add(file);
                }
                if (epAttachs.size() != files.size()) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBETTUTL", getClass().getSimpleName(), "MSG_ID_8", MSG_ID_8, null);
                    return epMsg.getMsg();
                }
                ApplicationHome applicationHome = new ApplicationHome(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeUserId());
                boolean isSuccess = MailByLineUtl.emailByLine(applicationHome, toEmailAddr, ccEmailAddr, subject, message, files);
                files.clear();
                if (!isSuccess) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBETTUTL", getClass().getSimpleName(), "MSG_ID_6", MSG_ID_6, null);
                    return epMsg.getMsg();
                }
            }
            return "";
        } catch (Throwable throwable) {
            // Any error is logged and shown to the user, then returned as the MSG_ID_6 text plus
            // ":" and the error's message.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBETTUTL", getClass().getSimpleName(), "MSG_ID_6", MSG_ID_6, null);
            return epMsg.getMsg() + ":" + throwable.getMessage();
        }
    }

    /**
     * Returns true when the app code is blank or not listed, when no line has a zero net price, or
     * when the user answers Yes. Returns false when the user answers anything else or an error
     * occurs. Lines of type T or Z are not counted.
     */
    private boolean doCheckZorePriceItems(String appCode, BigDecimal recKey, boolean isOnline) {
        try {
            Class entityClass = null;
            String tableName = "";
            if (appCode == null || "".equals(appCode.trim())) {
                return true;
            }
            if (appCode.equals("QUOT") || appCode.equals("QUOTN")
                    || appCode.equals("SO") || appCode.equals("SON")
                    || appCode.equals("DP") || appCode.equals("DPN")
                    || appCode.equals("DN") || appCode.equals("DNN")
                    || appCode.equals("INV") || appCode.equals("INVN")
                    || appCode.equals("RNC") || appCode.equals("RNCN")
                    || appCode.equals("RNCR") || appCode.equals("RNCRN")
                    || appCode.equals("CINV")|| appCode.equals("CINVN")
                    || appCode.equals("SAMPLER")|| appCode.equals("SAMPLERN")
                    || appCode.equals("SAMPLEI")||appCode.equals("SAMPLEIN")
                    || appCode.equals("SAMPLET")||appCode.equals("SAMPLETN")
                    || appCode.equals("CRNR")|| appCode.equals("CRNRN")
                    || appCode.equals("CRN")|| appCode.equals("CRNN")
                    || appCode.equals("DRN")|| appCode.equals("DRNN")
                    || appCode.equals("RFQ")|| appCode.equals("RFQN")
                    || appCode.equals("PO")|| appCode.equals("PON")
                    || appCode.equals("SP")|| appCode.equals("SPN")
                    || appCode.equals("GR")|| appCode.equals("GRN")
                    || appCode.equals("SINV")|| appCode.equals("SINVN")
                    || appCode.equals("RNSR")|| appCode.equals("RNSRN")
                    || appCode.equals("RNS")|| appCode.equals("RNSN")
                    || appCode.equals("SCRNR")|| appCode.equals("SCRNRN")
                    || appCode.equals("SCRN")|| appCode.equals("SCRNN")
                    || appCode.equals("SDRN")|| appCode.equals("SDRNN")
                    ) {
                // The line table is the app code with a trailing N removed, plus LINE. CRN, DRN,
                // SCRN and SDRN keep their own N. DN and DNN
                // instead use DOLINE. Example: SON gives SOLINE, and INV gives INVLINE.
                tableName = (appCode.equals("DN") || appCode.equals("DNN")) ? "DOLINE" : ((appCode.endsWith("N") && !appCode.equals("CRN") && !appCode.equals("DRN") && !appCode.equals("SCRN") && !appCode.equals("SDRN")) ? appCode.substring(0, appCode.length() - 1) + "LINE" : appCode + "LINE");
                // The line entity class is chosen from the same app code pairs. Each test is an
                // exact equals, so the order of the RNCR and RNC tests does not matter.
                entityClass =
                              (appCode.equals("QUOT")|| appCode.equals("QUOTN")) ? Quotline.class :
                              (appCode.equals("SO")|| appCode.equals("SON")) ? Soline.class :
                              (appCode.equals("DP")|| appCode.equals("DPN")) ? Dpline.class :
                              (appCode.equals("DN")|| appCode.equals("DNN")) ? Doline.class :
                              (appCode.equals("INV")|| appCode.equals("INVN")) ? Invline.class :
                              (appCode.equals("RNCR")|| appCode.equals("RNCRN")) ? Rncrline.class :
                              (appCode.equals("RNC")|| appCode.equals("RNCN")) ? Rncline.class :
                              (appCode.equals("CINV")|| appCode.equals("CINVN")) ? Cinvline.class :
                              (appCode.equals("SAMPLER")||appCode.equals("SAMPLERN")) ? Samplerline.class :
                              (appCode.equals("SAMPLEI")||appCode.equals("SAMPLEIN")) ? Sampleiline.class :
                              (appCode.equals("SAMPLET")||appCode.equals("SAMPLETN")) ? Sampletline.class :
                              (appCode.equals("CRNR")|| appCode.equals("CRNRN")) ? Crnrline.class :
                              (appCode.equals("CRN")|| appCode.equals("CRNN")) ? Crnline.class :
                              (appCode.equals("DRN")|| appCode.equals("DRNN")) ? Drnline.class :
                              (appCode.equals("RFQ")|| appCode.equals("RFQN")) ? Rfqline.class :
                              (appCode.equals("PO")|| appCode.equals("PON")) ? Poline.class :
                              (appCode.equals("SP")|| appCode.equals("SPN")) ? Spline.class :
                              (appCode.equals("GR")|| appCode.equals("GRN")) ? Grline.class :
                              (appCode.equals("SINV")|| appCode.equals("SINVN")) ? Sinvline.class :
                              (appCode.equals("RNSR")|| appCode.equals("RNSRN")) ? Rnsrline.class :
                              (appCode.equals("RNS")|| appCode.equals("RNSN")) ? Rnsline.class :
                              (appCode.equals("SCRNR")|| appCode.equals("SCRNRN")) ? Scrnrline.class :
                              (appCode.equals("SCRN")|| appCode.equals("SCRNN")) ? Scrnline.class :
                              (appCode.equals("SDRN")|| appCode.equals("SDRNN")) ? Sdrnline.class : null;

            }
            // An unlisted app code leaves tableName empty, so the check passes with no query.
            if (tableName.equals("") || entityClass == null) {
                return true;
            }
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),"EPBETTUTL", getClass().getSimpleName(), "MSG_ID_1", EpbAppUtl.MSG_ID_1, null);
            // recKey is written into the SQL text itself, which is why both queries below pass no
            // parameters.
            String sql = "SELECT * FROM " + tableName + " WHERE MAS_REC_KEY = " + recKey + " AND NET_PRICE = 0 AND LINE_TYPE NOT IN ('T', 'Z')";
            if (isOnline) {
                List<Object> entities = EPBRemoteFunctionCall.pullEntities(sql, new Object[0], entityClass);
                if (entities != null && !entities.isEmpty()) {
                    // Only an explicit Yes keeps going; No or closing the dialog returns false.
                    int decision = EpbSimpleMessenger.showSimpleConfirmation(null, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
                    if (JOptionPane.YES_OPTION != decision) {
                        return false;
                    }
                }
                if (entities != null) {
                    entities.clear();
                }
                return true;
            }
            // The offline path runs the same SQL through EpbApplicationUtility and asks the same
            // question when any row comes back.
            List<Vector> resultList = EpbApplicationUtility.getEntityBeanResultList(entityClass, sql, Collections.EMPTY_LIST);
            if (resultList == null || resultList.isEmpty()) {
                return true;
            }
            int decision = EpbSimpleMessenger.showSimpleConfirmation(null, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (JOptionPane.YES_OPTION == decision) {
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Connects and logs in, then requires a file id and a remote FTP file name, and a remote
     * listing that matches exactly one file. The file is copied byte by byte to a local path named
     * by the file id. Any failure returns null; an IOException also opens an error dialog. The
     * streams are closed explicitly after the copy and again in finally, where closeResource logs
     * any close error instead of throwing, and disconnect runs in every case.
     */
    private File downloadFile(EpAttach epAttach) {
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        FTPClient ftpClient = new FTPClient();

        try {
            if (!setupFTPClient(ftpClient)) {
                return null;
            }

            String remoteFileName = epAttach.getFtpFileName();
            String fileId = epAttach.getFileId();
            if (fileId == null || fileId.length() == 0) {
                return null;
            }
            if (remoteFileName == null || remoteFileName.trim().isEmpty()) {
                return null;
            }

            // Listing by exact name: no match or several matches both count as failure.
            FTPFile[] files = ftpClient.listFiles(remoteFileName);
            if (files == null || files.length != 1) {
                return null;
            }

            // The local copy is named by the attachment's file id, not the remote name, and
            // opening the stream with append false replaces any earlier copy.
            File localFile = new File("c:\\temp\\" + fileId);

            LOG.debug("retrieving remote file");
            // The remote stream is read through a 128-byte buffer.
            bis = new BufferedInputStream(ftpClient.retrieveFileStream(remoteFileName), BUFFER_SIZE);
            bos = new BufferedOutputStream(new FileOutputStream(localFile, false));

            int b;
            long t = 0;

            while ((b = bis.read()) != -1) {
                bos.write(b);
            }

            bos.flush();
            bos.close();
            bis.close();

            // An empty copy counts as failure; the finally block still disconnects even though
            // logout is skipped.
            if (localFile.length() == 0) {
                return null;
            }

            ftpClient.logout();
            return localFile;
        } catch (Throwable throwable) {
            LOG.error("error retrieving file", throwable);
            if (throwable instanceof IOException) {
                ErrorView.showErrorDialog(null, throwable.getMessage(), throwable);

            }
            return null;
        } finally {
            closeResource(bos);
            closeResource(bis);
            disconnect(ftpClient);
        }
    }

    /**
     * Returns the local path of the downloaded copy, or null when downloadFile fails.
     */
    private String downloadFilePath(EpAttach epAttach) {
        File file = downloadFile(epAttach);
        if (file == null) {
            return null;
        }
        return file.getPath();
    }

    private boolean setupFTPClient(FTPClient ftpClient) {
        try {
            String ftpServer = BusinessUtility.getSetting("FTP_SERVER");
            String username = BusinessUtility.getSetting("FTP_SERVER_USER");
            String password = BusinessUtility.getSetting("FTP_SERVER_PWD");

            URL url = new URL(ftpServer);

            String host = url.getHost();
            int port = url.getPort();
            String path = url.getPath();

            LOG.debug("connecting to FTP: " + host + " (" + port + ')');

            if (port < 0) {
                ftpClient.connect(host);
            } else {
                ftpClient.connect(host, port);
            }

            // The connect reply must be a 2xx positive completion, otherwise setup fails without
            // showing a message.
            if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode())) {
                return false;
            }

            // The steps run in order and stop at the first failure, so the reply shown below
            // belongs to whichever step failed. The directory change is skipped when the URL has
            // no path.
            if (!ftpClient.login(username, password)
                    || ((path != null && !path.isEmpty()) && !ftpClient.changeWorkingDirectory(path))
                    || !ftpClient.setFileType(FTP.BINARY_FILE_TYPE)) {
                promptFTPResponse(ftpClient);
                return false;
            }

            return true;

        } catch (Throwable throwable) {
            // Exceptions, including a malformed FTP_SERVER URL, are logged and lead to the false
            // result below.
            LOG.error("error setting up FTP client", throwable);
        }

        return false;
    }

    private void promptFTPResponse(FTPClient ftpClient) {
        // The last reply code and reply text are passed to MessageView for display to the user.
        MessageView.showMessageDialog(Integer.toString(ftpClient.getReplyCode()), ftpClient.getReplyString(), 1);
    }

    /**
     * Disconnects only a connected client, and logs errors instead of throwing so callers' finally
     * blocks complete.
     */
    private void disconnect(FTPClient ftpClient) {
        try {
            if (ftpClient != null) {
                if (ftpClient.isConnected()) {
                    ftpClient.disconnect();
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error disconnecting", throwable);
        }
    }

    /**
     * Null is ignored and close errors are logged, so this can run on streams already closed or
     * never opened.
     */
    private void closeResource(Closeable closeable) {
            try {
                if (closeable != null) {
                    closeable.close();
                }
            } catch (Throwable t) {
                LOG.error("error closing resource", t);
            }
    }
    /**
     * Logs a close failure instead of throwing, so the stream close that follows it in the
     * caller's finally still runs.
     */
    private void closeBook(WritableWorkbook book) {
        if (book != null) {
            try {
                book.close();
            } catch (Exception ex) {
                LOG.error("error closing book", ex);
            }
        }
    }
    /**
     * Same rule as closeResource: null is ignored and close errors are only logged.
     */
    private void closeIO(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ex) {
                LOG.error("error closing IO", ex);
            }
        }
    }
    public static void main(String[] args) {
    }
}
