package com.solrolin.app.worpta.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.TmpPrintPool;
import com.bririren.pst.entity.Worpt;
import com.solrolin.app.worpta.internal.DocumentDownloader;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import java.awt.event.ActionEvent;
import java.io.File;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLConnection;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.beansbinding.BindingGroup;

public class WORPTA extends JInternalFrame implements EpbApplication {

    /**
     * Asks the server to generate the document named by appCode for the work order in the doc id
     * field. For FGR and FGRR it can then download the result, print it and mark it printed.
     */
    private void doGenDoc(String appCode) {
        try {
            // A null or blank code is ignored without any message.
            if (appCode == null || appCode.trim().length() == 0) {
                return;
            }
            String woDocId = this.docIdTextField.getText();
            String userId = this.userIdTextField.getText();
            String empId = this.empIdTextField.getText();
            String optId = this.optIdTextField.getText();
            // Only null or exactly empty text is rejected. Whitespace-only text passes this check
            // and goes on to the server.
            if (woDocId == null || "".equals(woDocId)) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_3", "docId is null.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            int decision;
            String message;
            // Only these six app codes are handled. Any other code returns quietly, with no
            // message shown.
            if ("MATI".equals(appCode)) {
                message = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_18", "Do you want to generate Material Issue?");
            } else if ("MATIR".equals(appCode)) {
                message = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_23", "Do you want to generate Material Requisition?");
            } else if ("FGR".equals(appCode)) {
                message = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_19", "Do you want to generate Finish Goods Receive?");
            } else if ("FGRR".equals(appCode)) {
                message = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_24", "Do you want to generate Finish Goods Receive Requisition?");
            } else if ("MATR".equals(appCode)) {
                message = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_25", "Do you want to generate Material Return?");
            } else if ("MATRR".equals(appCode)) {
                message = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_26", "Do you want to generate Material Return Requisition?");
            } else {
                return;
            }
            decision = EpbSimpleMessenger.showSimpleConfirmation(this, message, null, 0);
            // Zero is the value for the first, affirmative option of the confirmation dialog. Any
            // other answer ends the method without contacting the server.
            if (decision == 0) {
                // An empty user field falls back to the home user id, and a missing work-order
                // record key is sent as an empty string. The employee and operation ids are sent
                // exactly as typed.
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGenDoc(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(),
                        woDocId, optId, this.currWoRecKey == null ? "" : this.currWoRecKey.toString(), userId == null || "".equals(userId) ? applicationHomeVariable.getHomeUserId() : userId, empId, appCode);
                if (returnValueManager == null) {
                    EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                } else if (returnValueManager.getMsgID().equals("OK")) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_17", "Success", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + "\r\n" + returnValueManager.getMasNo());
                    String recKeyString = returnValueManager.getRecKey();
                    if ("FGR".equals(appCode)) {
                        // download and print
                        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                        EpbBeansUtility.tryToCopyContent(this.applicationHomeVariable, modifiedApplicationHomeVariable);
                        // The settings are read under the app code ENQWORPTA on a copy of the home
                        // variable, so the shared applicationHomeVariable keeps its own app code.
                        modifiedApplicationHomeVariable.setHomeAppCode("ENQWORPTA");
                        String genfgrprnSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "GENFGRPRN");
                        String genfgrprnfileSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "GENFGRPRNFILE");
                        // The print step runs only when GENFGRPRN is exactly "Y" and GENFGRPRNFILE
                        // is non-empty. Otherwise the document is generated on the server but
                        // nothing is downloaded or printed.
                        if (genfgrprnSetting != null && YES.equals(genfgrprnSetting) && genfgrprnfileSetting != null && genfgrprnfileSetting.length() > 0) {
                            // The app code is switched to FGR before downloading so the downloader
                            // works under the generated document's code, not the settings code.
                            modifiedApplicationHomeVariable.setHomeAppCode("FGR");
                            // The new document is brought to the local store before printing,
                            // because the report is filled from the shared local connection. If it
                            // cannot be synched, the method stops with no print and no status
                            // change.
                            boolean synched = new DocumentDownloader().downloadDocument(modifiedApplicationHomeVariable, "FGRMAS", recKeyString);
                            if (!synched) {
                                EpbSimpleMessenger.showSimpleMessage("Can not synch document(s)");
                                return;
                            }
                            //print
                            Integer prnKey = this.createTmpPrintPool(new BigDecimal(recKeyString));
                            if (prnKey == null) {
                                return;
                            }
                            Map reportParameters = this.buildReportParameters(prnKey);
                            if (reportParameters == null) {
                                return;
                            }
                            Connection connection = Engine.getSharedConnection();
                            JasperPrint print;
                            try {
                                String sourceFileName = this.getReportSourceFileName(genfgrprnfileSetting);
                                print = JasperFillManager.fillReport(sourceFileName, reportParameters, connection);
                            } catch (JRException ex) {
                                Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                                EpbExceptionMessenger.showExceptionMessage(ex);
                                return;
                            }
                            // Prints with no dialog (second argument false), sending the report
                            // straight to the default printer. The print status is updated only
                            // after this returns, so any throwable from printing skips the status
                            // update and lands in the outer catch.
                            JasperPrintManager.printReport(print, false);
                            //change print status
                            returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(),
                                    recKeyString, "NULL", applicationHomeVariable.getHomeUserId(), "FGR", "UPDATEPRINT", null, null, null, null);
                            if (returnValueManager == null) {
                                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                                return;
                            }
                            // Only the update-print call's own failure is reported here; the
                            // report has already gone to the printer, so a non-OK result leaves
                            // the document printed while its print status stays unchanged.
                            if (!returnValueManager.getMsgID().equals("OK")) {
                                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                            }
                        }
                    } else if ("FGRR".equals(appCode)) {
                        // download and print
                        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                        EpbBeansUtility.tryToCopyContent(this.applicationHomeVariable, modifiedApplicationHomeVariable);
                        modifiedApplicationHomeVariable.setHomeAppCode("ENQWORPTA");
                        String genfgrrprnSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "GENFGRRPRN");
                        String genfgrrprnfileSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "GENFGRRPRNFILE");
                        // This follows the same rules as the FGR branch, using the GENFGRRPRN and
                        // GENFGRRPRNFILE settings, the FGRRMAS download and the FGRR print status.
                        if (genfgrrprnSetting != null && YES.equals(genfgrrprnSetting) && genfgrrprnfileSetting != null && genfgrrprnfileSetting.length() > 0) {
                            modifiedApplicationHomeVariable.setHomeAppCode("FGRR");
                            boolean synched = new DocumentDownloader().downloadDocument(modifiedApplicationHomeVariable, "FGRRMAS", recKeyString);
                            if (!synched) {
                                EpbSimpleMessenger.showSimpleMessage("Can not synch document(s)");
                                return;
                            }
                            //print
                            Integer prnKey = this.createTmpPrintPool(new BigDecimal(recKeyString));
                            if (prnKey == null) {
                                return;
                            }
                            Map reportParameters = this.buildReportParameters(prnKey);
                            if (reportParameters == null) {
                                return;
                            }
                            Connection connection = Engine.getSharedConnection();
                            JasperPrint print;
                            try {
                                String sourceFileName = this.getReportSourceFileName(genfgrrprnfileSetting);
                                print = JasperFillManager.fillReport(sourceFileName, reportParameters, connection);
                            } catch (JRException ex) {
                                Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                                EpbExceptionMessenger.showExceptionMessage(ex);
                                return;
                            }
                            JasperPrintManager.printReport(print, false);
                            //change print status
                            returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(),
                                    recKeyString, "NULL", applicationHomeVariable.getHomeUserId(), "FGRR", "UPDATEPRINT", null, null, null, null);
                            if (returnValueManager == null) {
                                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                                return;
                            }
                            if (!returnValueManager.getMsgID().equals("OK")) {
                                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                            }
                        }
                    }
                } else {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            scanningTextField.requestFocus();
        }
    }

    /**
     * Returns the report parameters, holding only P_PRN_KEY. It returns null only if building the
     * map throws.
     */
    private Map buildReportParameters(Integer prnKey) {
        try {
            Map reportParameters = new HashMap();
            reportParameters.put("P_PRN_KEY", prnKey);
            return reportParameters;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Builds the path <launch path>/report/<rptCode>.jasper using the platform file separator. For
     * example, code FGR1 gives ".../report/FGR1.jasper". It returns null on failure, and the fill
     * call then fails in turn.
     */
    private String getReportSourceFileName(String rptCode) {
        try {
            File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
            String sourceFileName = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "report" + System.getProperty("file.separator") + rptCode + ".jasper";
            return sourceFileName;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Deletes every row in TMP_PRINT_POOL. An empty or null result counts as success, and a
     * throwable is reported and returns false.
     */
    private boolean cleanupHistory() {
        try {
            List<TmpPrintPool> tmpPrintPoolsToDelete = EpbApplicationUtility.getEntityBeanResultList(TmpPrintPool.class, "SELECT * FROM TMP_PRINT_POOL", Collections.EMPTY_LIST);
            if (tmpPrintPoolsToDelete == null || tmpPrintPoolsToDelete.isEmpty()) {
                return true;
            }
            return EpbApplicationUtility.removeEntityBeanWithRecKey(tmpPrintPoolsToDelete);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Writes one print-pool row that points at recKey and returns its print key. It returns null
     * if persisting fails or throws, and callers treat null as a reason to stop printing.
     */
    private Integer createTmpPrintPool(BigDecimal recKey) {
        try {
            // clean up the print pool
            this.cleanupHistory();
            List tmpPrintPoolsToPersist = new ArrayList();
            // The print key is always 1. The report finds its row through P_PRN_KEY, which works
            // only because the cleanup above has just emptied the pool.
            Integer nextPrnKey = 1;
            TmpPrintPool tmpPrintPool = new TmpPrintPool();
            // The record key is the site number written as digits with the current epoch millis
            // appended after it, not added to it. Site 1 at millis 1700000000000 gives key
            // 11700000000000. The list is still empty here, so size() adds 0, and two calls within
            // the same millisecond build the same key.
            tmpPrintPool.setRecKey(new BigDecimal(EpbSharedObjects.getSiteNum() + Long.toString(System.currentTimeMillis() + tmpPrintPoolsToPersist.size())));
            tmpPrintPool.setPrnKey(new BigDecimal(nextPrnKey).toBigInteger());
            tmpPrintPool.setRefRecKey(recKey.toBigInteger());
            tmpPrintPool.setPrnDate(new Date());
            tmpPrintPoolsToPersist.add(tmpPrintPool);
            // The list always holds the one row added just above, so this branch never returns.
            if (tmpPrintPoolsToPersist.isEmpty()) {
                return null;
            }
            // Persist the data to database.
            if (EpbApplicationUtility.persistEntityBeanWithRecKey(tmpPrintPoolsToPersist)) {
                return nextPrnKey;
            } else {
                return null;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Uses the Date header of an HTTP response as the server time. When no common WSDL URL is set
     * it falls back to a public web site. getDate() returns 0 when the header is absent, which
     * gives the epoch and not null. Failures are only logged and return null.
     */
    private Date getServerCurrDate() {
        try {
            String timeUrl = EpbSharedObjects.getCommonWsdl();
            // A null or empty URL is replaced before new URL, because new URL would otherwise
            // throw.
            timeUrl = timeUrl == null || timeUrl.length() == 0 ? "http://www.google.com.sg" : timeUrl;
            URL url;
            URLConnection uc;
            url = new URL(timeUrl);
            uc = url.openConnection();
            uc.connect();
            long ld = uc.getDate();
            Date date = new Date(ld);
            return date;
        } catch (Throwable t) {
            LOG.error("Failed to getServerCurrDate", t);
        }
        return null;
    }

    private void doFormInternalFrameClosing() {
    }

    private static final Log LOG = LogFactory.getLog(WORPTA.class);
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private BigDecimal currRecKey = null;
    private Date currCreateDate = null;
    private String currCreateUserId = null;
    private Worpt currWorpt = null;
    private String genmatiSetting = "N";
    private String genfgrSetting = "N";
    private String genmatrSetting = "N";//MATR
    private String genmatirSetting = "N";//MATIR
    private String genfgrrSetting = "N";//FGRR
    private String genmatrrSetting = "N";//MATRR
    private String defOptSetting = "Y";
    private String wodetailSetting;
    private BigDecimal currWoRecKey = null;
    private String currRemark = null;
    private String currWorptRemark = null;
    private final Action selectCostAction;
    private final Action selectOptErrAction;
    private final Action selectResourceAction;
    private final Action selectOptIdAction;
    private final Action selectWoDocIdAction;
    private final Action selectUserIdAction;
    private final Action selectEmpIdAction;
    private static final Character START = new Character('A');
    private static final Character STOP = new Character('B');
    private static final Character UNKOWN = new Character('C');
    private static final String YES = "Y";
    private static final String EMPTY = "";
    public JLabel badQtyLabel;
    public JTextField badQtyTextField;
    private Worpt componentBindingSource;
    public JLabel costIdLabel;
    public JTextField costIdTextField;
    public JTextField costNameTextField;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    private JLabel dualLabel1;
    private JLabel dualLabel2;
    public JLabel durationLabel;
    public JTextField durationTextField;
    public JLabel empIdLabel;
    public JTextField empIdTextField;
    public JTextField empNameTextField;
    public JLabel goodQtyLabel;
    public JTextField goodQtyTextField;
    public JLabel hrsUsedLabel;
    public JTextField hrsUsedTextField;
    private JSeparator jSeparator1;
    public JLabel lastFgrDocLabel;
    public JTextField lastFgrDocTextField;
    public JLabel lastMatiDocLabel;
    public JTextField lastMatiDocTextField;
    public JLabel lastMatrDocLabel;//MATR
    public JTextField lastMatrDocTextField;
    public JLabel lastStopDateLabel;
    public JTextField lastStopDateTextField;
    public JPanel mainPanel;
    public JLabel optErrIdLabel;
    public JTextField optErrIdTextField;
    public JTextField optErrNameTextField;
    public JLabel optIdLabel;
    public JTextField optIdTextField;
    public JTextField optNameTextField;
    public JTextField optNoTextField;
    public JButton pbFgrButton;
    public JButton pbMatiButton;
    public JButton pbMatrButton;
    public JButton pbSubmitButton;
    public JTextField planQtyTextField;
    public JLabel ref1Label;
    public JTextField ref1TextField;
    public JLabel ref2Label;
    public JTextField ref2TextField;
    public JLabel ref3Label;
    public JTextField ref3TextField;
    public JLabel ref4Label;
    public JTextField ref4TextField;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public JLabel reportMsgLabel;
    public JLabel resourceIdLabel;
    public JTextField resourceIdTextField;
    public JTextField resourceNameTextField;
    public JLabel scanningLabel;
    public JTextField scanningTextField;
    private JButton selectCostIdButton;
    private JButton selectEmpIdButton;
    private JButton selectOptErrIdButton;
    private JButton selectOptIdButton;
    private JButton selectResourceIdButton;
    private JButton selectUserIdButton;
    private JButton selectWoDocIdButton;
    public JLabel startDateLabel;
    public JTextField startDateTextField;
    public JLabel stkIdLabel;
    public JTextField stkIdTextField;
    public JTextField stkNameTextField;
    public JLabel stopDateLabel;
    public JTextField stopDateTextField;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JLabel worptRemarkLabel;
    public JScrollPane worptRemarkScrollPane;
    public JTextArea worptRemarkTextArea;
    private BindingGroup bindingGroup;

    public WORPTA() {
        this(null);
    }

    public WORPTA(ApplicationHomeVariable applicationHomeVariable) {
        // preInit runs before the select actions and initComponents are created, so it must not
        // use those fields; they are still null at that point.
        this.preInit(applicationHomeVariable);
        selectCostAction = new AbstractAction("", new ImageIcon(this.getClass().getResource("/com/solrolin/app/worpta/ui/resources/zoom.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doSelectCost();
            }
        };
        selectOptErrAction = new AbstractAction("", new ImageIcon(this.getClass().getResource("/com/solrolin/app/worpta/ui/resources/zoom.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doSelectOpterr();
            }
        };
        selectResourceAction = new AbstractAction("", new ImageIcon(this.getClass().getResource("/com/solrolin/app/worpta/ui/resources/zoom.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doSelectResource();
            }
        };
        selectOptIdAction = new AbstractAction("", new ImageIcon(this.getClass().getResource("/com/solrolin/app/worpta/ui/resources/zoom.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doSelectOpt();
            }
        };
        selectWoDocIdAction = new AbstractAction("", new ImageIcon(this.getClass().getResource("/com/solrolin/app/worpta/ui/resources/zoom.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doSelectWoDocId();
            }
        };
        selectUserIdAction = new AbstractAction("", new ImageIcon(this.getClass().getResource("/com/solrolin/app/worpta/ui/resources/zoom.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doSelectUserId();
            }
        };
        selectEmpIdAction = new AbstractAction("", new ImageIcon(this.getClass().getResource("/com/solrolin/app/worpta/ui/resources/zoom.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doSelectEmpId();
            }
        };
        // The actions have to exist before initComponents, since the select buttons are built with
        // them.
        this.initComponents();
        this.postInit();
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

}
