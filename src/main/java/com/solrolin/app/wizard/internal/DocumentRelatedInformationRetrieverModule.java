/*
 * Shows notes and web-service details for the document header or line selected in a wizard,
 * appending them as styled text to a text pane while background threads do the fetching. Each of
 * the two entry methods keeps at most one worker of its kind. A request with different arguments
 * flags the running worker as cancelled, interrupts it and starts a new one, while an identical
 * request is ignored. Workers read note tables through EpbApplicationUtility, call
 * consumeTinyWizard, and pass parallel arrays of texts and style names to insertStyledText, which
 * appends them on the Swing event thread. The constructor must run first, because it registers the
 * named styles that insertStyledText looks up.
 */
package com.solrolin.app.wizard.internal;

import com.bririren.ap.ReturnValueManager;
import com.bririren.beans.PluBean;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.EpPluUtility;
import com.bririren.pst.entity.CustomerNote;
import com.bririren.pst.entity.CustomerNoteDoc;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.StkmasNote;
import com.bririren.pst.entity.SupplierNote;
import com.bririren.pst.entity.SupplierNoteDoc;
import com.solrolin.app.wizard.ui.WIZARD;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Container;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JProgressBar;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.swingx.JXTaskPane;

public class DocumentRelatedInformationRetrieverModule {

    private static final Log LOG = LogFactory.getLog(DocumentRelatedInformationRetrieverModule.class);
    /**
     * Message ID of a successful web-service reply; any other ID is shown as formatted error
     * information instead of the returned data.
     */
    private static final String OK = "OK";
    private static final String EMPTY = "";
    /**
     * popType codes for header requests: P selects the post prompt column, R the print prompt
     * column, O and C go to a reference lookup, and V shows the vessel remark. Any other value,
     * including null, selects the validate prompt column.
     */
    private static final String POST = "P";
    private static final String REPORT_PRINT = "R";
    private static final String OUR_REF_POP = "O";
    private static final String CUST_REF_POP = "C";
    private static final String VESSEL_POP = "V";
    /**
     * Names of the styles registered in the constructor; texts are paired with these names by
     * array index.
     */
    private static final String REGULAR = "regular";
    private static final String ICON = "icon";
    private static final String BOLD = "bold";
    /**
     * App codes for which the header worker reads a debit or credit account from the master
     * entity. This applies only when the entity lacks the customer or supplier fields checked
     * first.
     */
    private static final String NRINN = "NRINN";
    private static final String NPOUTN = "NPOUTN";
    /**
     * Compared with drAccType or crAccType values. CUSTOMER shares the letter C with CUST_REF_POP,
     * but the two are never compared with the same field.
     */
    private static final String CUSTOMER = "C";
    private static final String SUPPLIER = "S";
    private final WIZARD wizard;
    private final JTextPane textPane;
    private final JProgressBar progressBar;
    /**
     * The latest worker of each kind, read by the entry methods to tell a repeated request from a
     * new one; it is replaced when a request differs.
     */
    private LineInformationRetrieverThread lineInformationRetrieverThread;
    private HeadInformationRetrieverThread headInformationRetrieverThread;

    public DocumentRelatedInformationRetrieverModule(WIZARD wizard, JTextPane textPane, JProgressBar progressBar) {
        this.wizard = wizard;
        this.textPane = textPane;
        this.progressBar = progressBar;
        // Styles are added to the pane's own document, so later getStyle lookups by name in
        // insertStyledText find them.
        StyledDocument styledDocument = this.textPane.getStyledDocument();
        Style defualt = StyleContext.getDefaultStyleContext().getStyle(StyleContext.DEFAULT_STYLE);
        // Regular is based on the default style and sets the font family and size that bold and
        // icon inherit.
        Style regular = styledDocument.addStyle(REGULAR, defualt);
        StyleConstants.setFontFamily(regular, "SansSerif");
        StyleConstants.setFontSize(regular, 12);

        // Bold is a child of regular, so it keeps the SansSerif 12 font and only adds weight.
        Style s = styledDocument.addStyle(BOLD, regular);
        StyleConstants.setBold(s, true);

        // With an icon attribute, the text inserted under this style is drawn as the image, so
        // each block starts with a single "\n" carrying ICON to show the information icon.
        s = styledDocument.addStyle(ICON, regular);
        ImageIcon informationIcon = new ImageIcon(getClass().getResource("/com/solrolin/app/wizard/ui/resources/information.png"));
        StyleConstants.setIcon(s, informationIcon);
    }

    /**
     * Starts a background fetch of stock notes and web-service details for the given document
     * line, replacing any earlier line request that differs.
     */
    public void retrieveRelatedInformationForDocLine(ApplicationHomeVariable homeVariable, Object masterEntityInstance, Object detailEntityInstance) {
        try {
            // First call: no earlier worker exists, so one is simply started.
            if (lineInformationRetrieverThread == null) {
                lineInformationRetrieverThread = new LineInformationRetrieverThread(homeVariable, masterEntityInstance, detailEntityInstance);
                lineInformationRetrieverThread.start();
            } else if (homeVariable == null
                    || lineInformationRetrieverThread.homeVariable == null
                    || !homeVariable.equals(lineInformationRetrieverThread.homeVariable)
                    || masterEntityInstance == null
                    || lineInformationRetrieverThread.masterEntityInstance == null
                    || !masterEntityInstance.equals(lineInformationRetrieverThread.masterEntityInstance)
                    || detailEntityInstance == null
                    || lineInformationRetrieverThread.detailEntityInstance == null
                    || !detailEntityInstance.equals(lineInformationRetrieverThread.detailEntityInstance)) {
                // Any null argument on either side counts as a change, so a request with a null
                // detail is always restarted even when repeated. The interrupt ends a pending
                // Thread.sleep with InterruptedException; the flag covers the time spent in
                // queries, where interruption may not be noticed.
                lineInformationRetrieverThread.cancelled = true;
                lineInformationRetrieverThread.interrupt();
                lineInformationRetrieverThread = new LineInformationRetrieverThread(homeVariable, masterEntityInstance, detailEntityInstance);
                lineInformationRetrieverThread.start();
            } else {
                LOG.debug("same request");
            }
        } catch (Throwable throwable) {
            // Failures while creating or starting a worker are logged and also shown to the user.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Starts a background fetch of header notes for the master entity, replacing any earlier
     * header request that differs in any of the four arguments.
     */
    public void retrieveRelatedInformationForDocHead(ApplicationHomeVariable homeVariable, Object masterEntityInstance, String popType, String popMessage) {
        try {
            if (headInformationRetrieverThread == null) {
                headInformationRetrieverThread = new HeadInformationRetrieverThread(homeVariable, masterEntityInstance, popType, popMessage);
                headInformationRetrieverThread.start();
            } else if (homeVariable == null
                    || headInformationRetrieverThread.homeVariable == null
                    || !homeVariable.equals(headInformationRetrieverThread.homeVariable)
                    || masterEntityInstance == null
                    || headInformationRetrieverThread.masterEntityInstance == null
                    || !masterEntityInstance.equals(headInformationRetrieverThread.masterEntityInstance)
                    || popType == null
                    || headInformationRetrieverThread.popType == null
                    || !popType.equals(headInformationRetrieverThread.popType)
                    || popMessage == null
                    || headInformationRetrieverThread.popMessage == null
                    || !popMessage.equals(headInformationRetrieverThread.popMessage)) {
                // Same rule as the line request: a null value in any of the four arguments forces
                // a restart, and an equal set of arguments keeps the current worker.
                headInformationRetrieverThread.cancelled = true;
                headInformationRetrieverThread.interrupt();
                headInformationRetrieverThread = new HeadInformationRetrieverThread(homeVariable, masterEntityInstance, popType, popMessage);
                headInformationRetrieverThread.start();
            } else {
                LOG.debug("same request");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Worker for one document line. It appends the stock remarks for the line's stock item, then
     * asks the web service for details built from the line and master fields.
     */
    private final class LineInformationRetrieverThread extends Thread {

        private final ApplicationHomeVariable homeVariable;
        private final Object masterEntityInstance;
        private final Object detailEntityInstance;
        /**
         * Set by the module when a newer request replaces this worker; run checks it only just
         * before the final insert.
         */
        private boolean cancelled = false;

        private LineInformationRetrieverThread(ApplicationHomeVariable homeVariable, Object masterEntityInstance, Object detailEntityInstance) {
            this.homeVariable = homeVariable;
            this.masterEntityInstance = masterEntityInstance;
            this.detailEntityInstance = detailEntityInstance;
        }

        @Override
        public void run() {
            try {
                // Progress bar changes are posted to the event thread because run executes on this
                // worker thread.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setIndeterminate(true);
                    }
                });
                // The pause lets a quick reselection interrupt this worker before any query runs.
                Thread.sleep(200);
                {
                    // Stock notes are matched only on the detail's stkId, before any PLU lookup. A
                    // line that has only a PLU therefore gets no stock notes here.
                    List<StkmasNote> stkmasNotes = EpbApplicationUtility.getEntityBeanResultList(StkmasNote.class,
                            "SELECT * FROM STKMAS_NOTE WHERE STK_ID = ? ORDER BY REC_KEY ASC",
                            Arrays.asList(new Object[]{
                                (String) EpbBeansUtility.parse(detailEntityInstance, "stkId", false)
                            }));
                    if (stkmasNotes != null) {
                        if (!stkmasNotes.isEmpty()) {
                            for (StkmasNote stkmasNote : stkmasNotes) {
                                // Each note with a non-empty remark becomes its own block of icon,
                                // remark and blank line, inserted right away without a
                                // cancellation check.
                                if (stkmasNote.getRemark() != null && stkmasNote.getRemark().length() != 0) {
                                    List<String> texts = new ArrayList<String>();
                                    List<String> styles = new ArrayList<String>();

                                    texts.add("\n");
                                    styles.add(ICON);

                                    texts.add(stkmasNote.getRemark() + "\n");
                                    styles.add(REGULAR);

                                    texts.add("\n");
                                    styles.add(REGULAR);

                                    String[] t = new String[texts.size()];
                                    texts.toArray(t);
                                    String[] s = new String[styles.size()];
                                    styles.toArray(s);
                                    insertStyledText(t, s);
                                }
                            }
                        }
                    }
                }
                // Second interruption point, between the note queries and the web-service call.
                Thread.sleep(200);
                String charset = homeVariable.getHomeCharset();
                String siteNum = EpbSharedObjects.getSiteNum();
                String userId = homeVariable.getHomeUserId();
                String appCode = homeVariable.getHomeAppCode();
                String orgId = homeVariable.getHomeOrgId();
                String locId = homeVariable.getHomeLocId();
                // custId wins whenever it is non-null, even if empty; suppId is used only when
                // custId is null.
                String custId = (String) EpbBeansUtility.parse(masterEntityInstance, "custId", false);
                String suppId = (String) EpbBeansUtility.parse(masterEntityInstance, "suppId", false);
                String accId = custId == null ? suppId : custId;
                // The store falls back from the line's storeId to the master's storeId and then to
                // storeId1; null or empty triggers each fallback.
                String storeId = (String) EpbBeansUtility.parse(detailEntityInstance, "storeId", false);
                if (storeId == null || storeId.length() == 0) {
                    storeId = (String) EpbBeansUtility.parse(masterEntityInstance, "storeId", false);
                }
                if (storeId == null || storeId.length() == 0) {
                    storeId = (String) EpbBeansUtility.parse(masterEntityInstance, "storeId1", false);
                }
                String pluId = (String) EpbBeansUtility.parse(detailEntityInstance, "pluId", false);
                String stkId = (String) EpbBeansUtility.parse(detailEntityInstance, "stkId", false);
                String stkattr1 = (String) EpbBeansUtility.parse(detailEntityInstance, "stkattr1", false);
                String stkattr2 = (String) EpbBeansUtility.parse(detailEntityInstance, "stkattr2", false);
                String stkattr3 = (String) EpbBeansUtility.parse(detailEntityInstance, "stkattr3", false);
                String stkattr4 = (String) EpbBeansUtility.parse(detailEntityInstance, "stkattr4", false);
                String stkattr5 = (String) EpbBeansUtility.parse(detailEntityInstance, "stkattr5", false);
                String currId = (String) EpbBeansUtility.parse(masterEntityInstance, "currId", false); 
                // docDate is read twice, and the current time is used when it is null. For
                // example, a date of 3 March 2024 at noon is sent as "2024-03-03 12:00:00".
                String docDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(EpbBeansUtility.parse(masterEntityInstance, "docDate", false) == null ? new Date() : EpbBeansUtility.parse(masterEntityInstance, "docDate", false));

                // A blank stkId with a non-blank pluId is resolved through the PLU lookup. All
                // five attributes are replaced together only when that lookup yields a non-blank
                // stkId, even if some attributes come back null.
                if ((stkId == null || stkId.trim().length() == 0) && pluId != null && pluId.trim().length() != 0) {
                    PluBean pluBean = EpPluUtility.getPluallutl(orgId, locId, userId, pluId);
                    if (pluBean != null && pluBean.getStkId() != null && pluBean.getStkId().trim().length() != 0) {
                        stkId = pluBean.getStkId();
                        stkattr1 = pluBean.getStkattr1();
                        stkattr2 = pluBean.getStkattr2();
                        stkattr3 = pluBean.getStkattr3();
                        stkattr4 = pluBean.getStkattr4();
                        stkattr5 = pluBean.getStkattr5();
                    }
                }


                // The sixteen positional arguments carry the line context: the account, store,
                // stock item, currency, date and five attributes.
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeTinyWizard(charset, siteNum, userId, appCode, orgId, locId, accId, storeId, stkId, currId, docDate, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                // A null reply is reported once in the pane and ends the worker.
                if (returnValueManager == null) {
                    insertStyledText(new String[]{"Error talking to web service"}, new String[]{REGULAR});
                    return;
                }
                // On success, recKey carries the label and value list; an empty recKey shows
                // nothing.
                if (OK.equals(returnValueManager.getMsgID())) {
                    String recKey = returnValueManager.getRecKey();
                    if (recKey == null || recKey.length() == 0) {
                        return;
                    }
                    List<String> texts = new ArrayList<String>();
                    List<String> styles = new ArrayList<String>();
                    texts.add("\n");
                    styles.add(ICON);
                    // tokens alternate between a bold label and its regular value
                    String[] tokens = recKey.split(recKey.contains("~") ? "~" : ",");
                    // For example, a recKey of "Qty~5~Price~1,200" splits on "~" and yields
                    // "Qty\t" bold, "5\n" regular, "Price\t" bold and "1,200\n" regular. An odd
                    // token count leaves the last label without a value.
                    for (int i = 0; i < tokens.length; i++) {
                        if ((i + 1) % 2 == 0) {
                            texts.add(tokens[i] + "\n");
                            styles.add(REGULAR);
                        } else {
                            texts.add(tokens[i] + "\t");
                            styles.add(BOLD);
                        }
                    }
                    texts.add("\n");
                    styles.add(REGULAR);

                    String[] textsArray = new String[texts.size()];
                    texts.toArray(textsArray);
                    String[] stylesArray = new String[styles.size()];
                    styles.toArray(stylesArray);
                    // The only cancellation check in this worker: a superseded request still has
                    // its stock notes shown, but not its web-service details.
                    if (cancelled) {
                        return;
                    }
                    insertStyledText(textsArray, stylesArray);
                } else {
                    // For a non-OK reply, the formatter's text for the whole reply is shown as one
                    // regular block.
                    insertStyledText(new String[]{ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager)}, new String[]{REGULAR});
                }
            } catch (Throwable throwable) {
                // An interrupt from a newer request is expected, so it is printed rather than
                // logged as an error.
                if (throwable instanceof InterruptedException) {
                    System.out.println("Cancelled by interrupted exception -- LineInformationRetrieverThread");
                } else {
                    Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                }
            } finally {
                // Runs after every outcome, including early returns and cancellation, to stop the
                // indeterminate animation.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setIndeterminate(false);
                    }
                });
            }
        }
    }

    /**
     * Worker for the document header. It shows the given popMessage, a vessel remark, or the
     * customer or supplier notes for the prompt type, and may add web-service details afterwards.
     */
    private final class HeadInformationRetrieverThread extends Thread {

        private final ApplicationHomeVariable homeVariable;
        private final Object masterEntityInstance;
        private boolean cancelled = false;
        /**
         * Kept so the module can compare a new request with this one.
         */
        private String popType;
        private String popMessage;

        private HeadInformationRetrieverThread(ApplicationHomeVariable homeVariable, Object masterEntityInstance, String popType, String popMessage) {
            this.homeVariable = homeVariable;
            this.masterEntityInstance = masterEntityInstance;
            this.popType = popType;
            this.popMessage = popMessage;
        }

        @Override
        public void run() {
            try {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setIndeterminate(true);
                    }
                });
                // Gives a newer request a chance to interrupt this worker before any query runs.
                Thread.sleep(200);
                // The app code limits which notes apply when a note has document rows.
                String appCode = homeVariable.getHomeAppCode();

                // A non-blank popMessage is shown as it is, and nothing else is fetched for this
                // request.
                if (popMessage != null && !EMPTY.equals(popMessage.trim())) {
                    List<String> texts = new ArrayList<String>();
                    List<String> styles = new ArrayList<String>();

                    texts.add("\n");
                    styles.add(ICON);

                    texts.add(popMessage + "\n");
                    styles.add(REGULAR);

                    texts.add("\n");
                    styles.add(REGULAR);

                    String[] t = new String[texts.size()];
                    texts.toArray(t);
                    String[] s = new String[styles.size()];
                    styles.toArray(s);
                    if (cancelled) {
                        return;
                    }
                    insertStyledText(t, s);
                } else {
                    // Vessel prompt: a blank vslId or a blank remark shows nothing, and no web
                    // service is called.
                    if (VESSEL_POP.equals(popType)) {
                        String vslId = (String) EpbBeansUtility.parse(masterEntityInstance, "vslId", false);
                        if (vslId == null || vslId.trim().length() == 0) {
                            return;
                        }
                        Mlvessel mlvessel = (Mlvessel) EpbApplicationUtility.getSingleEntityBeanResult(
                                Mlvessel.class,
                                "SELECT * FROM MLVESSEL WHERE VSL_ID = ?",
                                Arrays.asList(new Object[]{vslId}));

                        if (mlvessel != null && mlvessel.getRemark() != null 
                                && mlvessel.getRemark().trim().length() != 0) {
                            String popMsg = mlvessel.getRemark();
                            List<String> texts = new ArrayList<String>();
                            List<String> styles = new ArrayList<String>();

                            texts.add("\n");
                            styles.add(ICON);

                            texts.add(popMsg + "\n");
                            styles.add(REGULAR);

                            texts.add("\n");
                            styles.add(REGULAR);

                            String[] t = new String[texts.size()];
                            texts.toArray(t);
                            String[] s = new String[styles.size()];
                            styles.toArray(s);
                            if (cancelled) {
                                return;
                            }
                            insertStyledText(t, s);
                        }
                    } else if (masterEntityInstance != null && EpbBeansUtility.hasField(masterEntityInstance, "custId") && EpbBeansUtility.hasField(masterEntityInstance, "orgId")) {
                        // The customer branch needs both custId and orgId fields on the master
                        // entity. It is checked before the supplier branch, so an entity with both
                        // custId and suppId is handled as a customer.
                        String custId = (String) EpbBeansUtility.parse(masterEntityInstance, "custId", false);
                        String ourRef = (String) EpbBeansUtility.parse(masterEntityInstance, "ourRef", false);
                        String custRef = (String) EpbBeansUtility.parse(masterEntityInstance, "custRef", false);
                        // recKey is read through toString because the field need not be a String.
                        String recKey = EpbBeansUtility.parse(masterEntityInstance, "recKey", false) == null ? null : EpbBeansUtility.parse(masterEntityInstance, "recKey", false).toString();
                        String orgId = (String) EpbBeansUtility.parse(masterEntityInstance, "orgId", false);

                        // Reference prompts O and C skip the notes entirely. A blank reference
                        // shows nothing; otherwise the web service is asked with the column name,
                        // the reference value and the document recKey.
                        if (OUR_REF_POP.equals(popType) || CUST_REF_POP.equals(popType)) {
                            if (OUR_REF_POP.equals(popType)) {
                                if (ourRef == null || ourRef.trim().length() == 0) {
                                    return;
                                }
                            } else {
                                if (custRef == null || custRef.trim().length() == 0) {
                                    return;
                                }
                            }
                            getInformationViaWebService(custId, OUR_REF_POP.equals(popType) ? "OUR_REF" : "CUST_REF", OUR_REF_POP.equals(popType) ? ourRef : custRef, recKey);
                            return;
                        }
                        // Notes are limited to those whose optional start and end dates enclose
                        // today.
                        Date today = BusinessUtility.today();
                        // The prompt column is chosen from three fixed strings, and only those
                        // strings are concatenated into the SQL while values stay bound. O would
                        // select post here, but it has already returned above.
                        String addClause = (popType != null && (POST.equals(popType) || OUR_REF_POP.equals(popType))) ? "PROMPT_ON_POST = 'Y'" : (popType != null && REPORT_PRINT.equals(popType)) ? "PROMPT_ON_PRINT = 'Y'" : "PROMPT_ON_VALIDATE = 'Y'";
                        List<CustomerNote> customerNotes = EpbApplicationUtility.getEntityBeanResultList(CustomerNote.class,
                                new StringBuilder("SELECT * FROM CUSTOMER_NOTE WHERE CUST_ID = ? AND ORG_ID = ?  AND ").append("(START_DATE IS NULL OR START_DATE <= ?) AND (END_DATE IS NULL OR END_DATE >= ?) AND ").append(addClause).append(" ").append("ORDER BY REC_KEY ASC").toString(),
                                Arrays.asList(new Object[]{custId, orgId, today, today}));
                        // With no notes, post and print prompts show nothing, while every other
                        // prompt still asks the web service for customer details.
                        if (customerNotes == null || customerNotes.isEmpty()) {
                            if (popType != null && (POST.equals(popType) || REPORT_PRINT.equals(popType))) {
                                return;
                            } else {
                                getInformationViaWebService(custId);
                            }
                        } else {
                            // A note with no document rows applies to every app. A note with rows
                            // applies only if one row's appCode equals this app's code, and the
                            // first match is enough.
                            List<CustomerNote> valCustomerNotes = new ArrayList<CustomerNote>();
                            for (CustomerNote customerNote : customerNotes) {
                                List<CustomerNoteDoc> customerNoteDocs = EpbApplicationUtility.getEntityBeanResultList(
                                        CustomerNoteDoc.class,
                                        "SELECT * FROM CUSTOMER_NOTE_DOC WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC",
                                        Arrays.asList(new Object[]{customerNote.getRecKey()}));
                                if (customerNoteDocs == null || customerNoteDocs.isEmpty()) {
                                    valCustomerNotes.add(customerNote);
                                } else {
                                    for (CustomerNoteDoc customerNoteDoc : customerNoteDocs) {
                                        if (customerNoteDoc.getAppCode() != null && appCode.equals(customerNoteDoc.getAppCode())) {
                                            valCustomerNotes.add(customerNote);
                                            break;
                                        }
                                    }
                                }
                            }
                            // Same rule as above when notes exist but none apply to this app.
                            if (valCustomerNotes == null || valCustomerNotes.isEmpty()) {
                                if (popType != null && (POST.equals(popType) || REPORT_PRINT.equals(popType))) {
                                    return;
                                } else {
                                    getInformationViaWebService(custId);
                                }
                            } else {
                                List<String> texts = new ArrayList<String>();
                                List<String> styles = new ArrayList<String>();

                                texts.add("\n");
                                styles.add(ICON);

                                for (CustomerNote customerNote : valCustomerNotes) {
                                    String remark = customerNote.getRemark();
                                    // A null or empty remark adds an empty string with no line
                                    // break, so it takes no space in the block.
                                    texts.add(remark == null || EMPTY.equals(remark) ? EMPTY : remark + "\n");
                                    styles.add(REGULAR);
                                }

                                texts.add("\n");
                                styles.add(REGULAR);

                                String[] t = new String[texts.size()];
                                texts.toArray(t);
                                String[] s = new String[styles.size()];
                                styles.toArray(s);
                                if (cancelled) {
                                    return;
                                }
                                insertStyledText(t, s);
                                // Post and print prompts stop after the notes. Other prompts
                                // append the web-service details below them.
                                if (popType != null && (POST.equals(popType) || REPORT_PRINT.equals(popType))) {
                                    return;
                                } else {
                                    getInformationViaWebService(custId);
                                }
                            }
                        }
                    } else if (masterEntityInstance != null && EpbBeansUtility.hasField(masterEntityInstance, "suppId") && EpbBeansUtility.hasField(masterEntityInstance, "orgId")) {
                        // Supplier branch: reached only when the master has no custId and orgId
                        // pair but has suppId and orgId.
                        String suppId = (String) EpbBeansUtility.parse(masterEntityInstance, "suppId", false);
                        String orgId = (String) EpbBeansUtility.parse(masterEntityInstance, "orgId", false);

                        // Here only P selects the post column, so O falls to the validate column;
                        // supplier notes also have no date window.
                        String addClause = (popType != null && POST.equals(popType)) ? "PROMPT_ON_POST = 'Y'" : (popType != null && REPORT_PRINT.equals(popType)) ? "PROMPT_ON_PRINT = 'Y'" : "PROMPT_ON_VALIDATE = 'Y'";
                        List<SupplierNote> supplierNotes = EpbApplicationUtility.getEntityBeanResultList(SupplierNote.class,
                                new StringBuilder("SELECT * FROM SUPPLIER_NOTE WHERE SUPP_ID = ? AND ORG_ID = ?  AND ").append(addClause).append(" ").append("ORDER BY REC_KEY ASC").toString(),
                                Arrays.asList(new Object[]{suppId, orgId}));
                        // Same outcome rules as the customer branch: post and print stop, and
                        // other prompts ask the web service for the supplier.
                        if (supplierNotes == null || supplierNotes.isEmpty()) {
                            if (popType != null && (POST.equals(popType) || REPORT_PRINT.equals(popType))) {
                                return;
                            } else {
                                getInformationViaWebService(suppId);
                            }
                        } else {
                            // A note without document rows applies to every app; otherwise one row
                            // with this app's code is required.
                            List<SupplierNote> valSupplierNotes = new ArrayList<SupplierNote>();
                            for (SupplierNote supplierNote : supplierNotes) {
                                List<SupplierNoteDoc> supplierNoteDocs = EpbApplicationUtility.getEntityBeanResultList(
                                        SupplierNoteDoc.class,
                                        "SELECT * FROM SUPPLIER_NOTE_DOC WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC",
                                        Arrays.asList(new Object[]{supplierNote.getRecKey()}));
                                if (supplierNoteDocs == null || supplierNoteDocs.isEmpty()) {
                                    valSupplierNotes.add(supplierNote);
                                } else {
                                    for (SupplierNoteDoc supplierNoteDoc : supplierNoteDocs) {
                                        if (supplierNoteDoc.getAppCode() != null && appCode.equals(supplierNoteDoc.getAppCode())) {
                                            valSupplierNotes.add(supplierNote);
                                            break;
                                        }
                                    }
                                }
                            }
                            if (valSupplierNotes == null || valSupplierNotes.isEmpty()) {
                                if (popType != null && (POST.equals(popType) || REPORT_PRINT.equals(popType))) {
                                    return;
                                } else {
                                    getInformationViaWebService(suppId);
                                }
                            } else {
                                List<String> texts = new ArrayList<String>();
                                List<String> styles = new ArrayList<String>();

                                texts.add("\n");
                                styles.add(ICON);

                                for (SupplierNote supplierNote : valSupplierNotes) {
                                    // Only a null remark becomes an empty string; an empty remark
                                    // still adds a line break.
                                    texts.add(supplierNote.getRemark() == null ? EMPTY : supplierNote.getRemark() + "\n");
                                    styles.add(REGULAR);
                                }

                                texts.add("\n");
                                styles.add(REGULAR);

                                String[] t = new String[texts.size()];
                                texts.toArray(t);
                                String[] s = new String[styles.size()];
                                styles.toArray(s);
                                if (cancelled) {
                                    return;
                                }
                                insertStyledText(t, s);
                                // After the notes, post and print prompts stop, and others add
                                // web-service details.
                                if (popType != null && (POST.equals(popType) || REPORT_PRINT.equals(popType))) {
                                    return;
                                } else {
                                    getInformationViaWebService(suppId);
                                }
                            }
                        }
                    } else if (NRINN.equals(appCode) || NPOUTN.equals(appCode)) {
                        // Account-based branch for the two app codes, used when the master has
                        // neither customer nor supplier fields.
                        if (masterEntityInstance != null) {
                            String orgId = (String) EpbBeansUtility.parse(masterEntityInstance, "orgId", false);
                            String accId;
                            // NPOUTN reads the debit account and requires type S; NRINN reads the
                            // credit account and requires type C. A null type becomes the string
                            // "null" after concatenation, fails the comparison and ends the
                            // request.
                            if (NPOUTN.equals(appCode)) {
                                accId = (String) EpbBeansUtility.parse(masterEntityInstance, "drAccId", false);
                                String accType = EpbBeansUtility.parse(masterEntityInstance, "drAccType", false) + EMPTY;
                                if (accType == null || !SUPPLIER.equals(accType) || accId == null || accId.length() == 0) {
                                    return;
                                }
                            } else {
                                accId = (String) EpbBeansUtility.parse(masterEntityInstance, "crAccId", false);
                                String accType = EpbBeansUtility.parse(masterEntityInstance, "crAccType", false) + EMPTY;
                                if (accType == null || !CUSTOMER.equals(accType) || accId == null || accId.length() == 0) {
                                    return;
                                }
                            }
                            // O shares the post column with P here, and R selects print;
                            // everything else selects validate.
                            String addClause = (popType != null && (POST.equals(popType) || OUR_REF_POP.equals(popType))) ? "PROMPT_ON_POST = 'Y'" : (popType != null && REPORT_PRINT.equals(popType)) ? "PROMPT_ON_PRINT = 'Y'" : "PROMPT_ON_VALIDATE = 'Y'";

                            {
                                // For both app codes the account ID is looked up in CUSTOMER_NOTE,
                                // with the same date window as the customer branch.
                                Date today = BusinessUtility.today();
                                List<CustomerNote> customerNotes = EpbApplicationUtility.getEntityBeanResultList(CustomerNote.class,
                                        new StringBuilder("SELECT * FROM CUSTOMER_NOTE WHERE CUST_ID = ? AND ORG_ID = ?  AND ").append("(START_DATE IS NULL OR START_DATE <= ?) AND (END_DATE IS NULL OR END_DATE >= ?) AND ").append(addClause).append(" ").append("ORDER BY REC_KEY ASC").toString(),
                                        Arrays.asList(new Object[]{accId, orgId, today, today}));
                                // With no notes, post and print stop, and other prompts ask the
                                // web service for the account.
                                if (customerNotes == null || customerNotes.isEmpty()) {
                                    if (popType != null && (POST.equals(popType) || REPORT_PRINT.equals(popType))) {
                                        return;
                                    } else {
                                        getInformationViaWebService(accId);
                                    }
                                } else {
                                    // Keeps notes without document rows, or with a row whose
                                    // appCode equals this app's code.
                                    List<CustomerNote> valCustomerNotes = new ArrayList<CustomerNote>();

                                    for (CustomerNote customerNote : customerNotes) {
                                        List<CustomerNoteDoc> customerNoteDocs = EpbApplicationUtility.getEntityBeanResultList(
                                                CustomerNoteDoc.class,
                                                "SELECT * FROM CUSTOMER_NOTE_DOC WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC",
                                                Arrays.asList(new Object[]{customerNote.getRecKey()}));
                                        if (customerNoteDocs == null || customerNoteDocs.isEmpty()) {
                                            valCustomerNotes.add(customerNote);
                                        } else {
                                            for (CustomerNoteDoc customerNoteDoc : customerNoteDocs) {
                                                if (customerNoteDoc.getAppCode() != null && appCode.equals(customerNoteDoc.getAppCode())) {
                                                    valCustomerNotes.add(customerNote);
                                                    break;
                                                }
                                            }
                                        }
                                    }

                                    // Same rule when notes exist but none apply to this app.
                                    if (valCustomerNotes == null || valCustomerNotes.isEmpty()) {
                                        if (popType != null && (POST.equals(popType) || REPORT_PRINT.equals(popType))) {
                                            return;
                                        } else {
                                            getInformationViaWebService(accId);
                                        }
                                    } else {

                                        List<String> texts = new ArrayList<String>();
                                        List<String> styles = new ArrayList<String>();

                                        texts.add("\n");
                                        styles.add(ICON);

                                        for (CustomerNote customerNote : valCustomerNotes) {
                                            // A null remark adds nothing; any other remark adds
                                            // its text and a line break.
                                            texts.add(customerNote.getRemark() == null ? EMPTY : customerNote.getRemark() + "\n");
                                            styles.add(REGULAR);
                                        }

                                        texts.add("\n");
                                        styles.add(REGULAR);

                                        String[] t = new String[texts.size()];
                                        texts.toArray(t);
                                        String[] s = new String[styles.size()];
                                        styles.toArray(s);
                                        if (cancelled) {
                                            return;
                                        }
                                        insertStyledText(t, s);
                                        // Post and print prompts end after the notes. Others
                                        // append web-service details for the account.
                                        if (popType != null && (POST.equals(popType) || REPORT_PRINT.equals(popType))) {
                                            return;
                                        } else {
                                            getInformationViaWebService(accId);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Throwable throwable) {
                if (throwable instanceof InterruptedException) {
                    System.out.println("Cancelled by interrupted exception -- HeadInformationRetrieverThread");
                } else {
                    Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                }
            } finally {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setIndeterminate(false);
                    }
                });
            }
        }

        /**
         * Account-only lookup: no column name, reference or document key is sent.
         */
        private void getInformationViaWebService(String accId) {
            getInformationViaWebService(accId, null, null, null);
        }

        /**
         * Asks the web service about an account, optionally narrowed to one reference column, and
         * appends the returned label and value pairs.
         */
        private void getInformationViaWebService(String accId, String columnName, String ourRef, String docRecKey) {
            try {
                String charset = homeVariable.getHomeCharset();
                String siteNum = EpbSharedObjects.getSiteNum();
                String userId = homeVariable.getHomeUserId();
                String appCode = homeVariable.getHomeAppCode();
                String orgId = homeVariable.getHomeOrgId();
                String locId = homeVariable.getHomeLocId();

                // The reference value, document key and column name go into the slots that follow
                // the account, in that order, which differs from this method's parameter order;
                // the last six slots are null.
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeTinyWizard(charset, siteNum, userId, appCode, orgId, locId, accId, ourRef, docRecKey, columnName, null, null, null, null, null, null);
                // A null reply is reported in the pane and ends this lookup.
                if (returnValueManager == null) {
                    insertStyledText(new String[]{"Error talking to web service"}, new String[]{REGULAR});
                    return;
                }
                if (OK.equals(returnValueManager.getMsgID())) {
                    String recKey = returnValueManager.getRecKey();
                    if (recKey == null || recKey.length() == 0) {
                        return;
                    }
                    List<String> texts = new ArrayList<String>();
                    List<String> styles = new ArrayList<String>();
                    texts.add("\n");
                    styles.add(ICON);
                    // tokens alternate between a bold label and its regular value
                    String[] tokens = recKey.split(recKey.contains("~") ? "~" : ",");
                    // The recKey is split and laid out exactly as in the line worker: odd
                    // positions become bold labels followed by a tab, and even positions become
                    // regular values followed by a line break.
                    for (int i = 0; i < tokens.length; i++) {
                        if ((i + 1) % 2 == 0) {
                            texts.add(tokens[i] + "\n");
                            styles.add(REGULAR);
                        } else {
                            texts.add(tokens[i] + "\t");
                            styles.add(BOLD);
                        }
                    }
                    texts.add("\n");
                    styles.add(REGULAR);

                    String[] textsArray = new String[texts.size()];
                    texts.toArray(textsArray);
                    String[] stylesArray = new String[styles.size()];
                    styles.toArray(stylesArray);
                    // A superseded header worker drops the web-service details here, even after
                    // its notes were shown.
                    if (cancelled) {
                        return;
                    }
                    insertStyledText(textsArray, stylesArray);
                } else {
                    // Unlike the line worker, a non-OK reply is shown only when it carries a
                    // non-empty message.
                    if (returnValueManager.getMsg() != null && returnValueManager.getMsg().length() != 0) {
                        insertStyledText(new String[]{ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager)}, new String[]{REGULAR});
                    }
                }
            } catch (Throwable throwable) {
                if (throwable instanceof InterruptedException) {
                    System.out.println("Cancelled by interrupted exception -- HeadInformationRetrieverThread");
                } else {
                    Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                    // Errors here are also shown to the user, while errors raised directly in run
                    // are only logged.
                    EpbExceptionMessenger.showExceptionMessage(throwable);
                }
            }
        }
    }

    /**
     * Appends each text with the style of the same index. Only the overlapping length of the two
     * arrays is used, and an unknown style name resolves to null. This is called from worker
     * threads and runs its work on the event thread.
     */
    private void insertStyledText(final String[] texts, final String[] styles) {
        // From a worker thread the same call is queued on the event thread, and the worker returns
        // at once without waiting for the insert.
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    insertStyledText(texts, styles);
                }
            });
            return;
        }
        try {
            for (int i = 0; i < texts.length && i < styles.length; i++) {
                // Each piece is appended at the current end of the document, so the blocks keep
                // their order.
                textPane.getDocument().insertString(textPane.getStyledDocument().getLength(), texts[i], textPane.getStyledDocument().getStyle(styles[i]));
            }
            // Moving the caret to the end scrolls the pane to the newly added text.
            textPane.setCaretPosition(textPane.getStyledDocument().getLength());
            // The search starts from the parent of the wizard's view and climbs until it finds a
            // task pane or runs out of parents.
            Container container = wizard.getApplicationView().getParent();

            // expand the enclosing task pane so the new text is visible
            while (!(container instanceof JXTaskPane) && container != null) {
                container = container.getParent();
            }
            // Finding no task pane leaves the layout unchanged.
            if (container != null && container instanceof JXTaskPane) {
                ((JXTaskPane) container).setCollapsed(false);
            }
        } catch (Throwable throwable) {
            // Insertion errors are logged only, so a failed append never interrupts the worker
            // that queued it.
            LOG.error("Failed to insertStyledText", throwable);
        } finally {
            // The same texts are pushed to the wizard even when insertion failed, and this also
            // runs on the event thread.
            wizard.pushNotification(texts);
        }
    }
}
