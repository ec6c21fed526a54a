/*
 * Swing internal frame for the application framework that offers five buttons: Upload opens an FTP
 * progress dialog, Action pushes a file-service URL through EPB_Home_File, Reset posts to a
 * configured URL, and two sync buttons ask a web service to sync a table. The constructor needs
 * preInit, initComponents and postInit in that order: the home variable must be filled before the
 * widgets are configured from it, and the widgets must exist before postInit touches them. Both
 * sync handlers run the same three checks on the typed table name before calling the service, and
 * they differ only in the site number they send. The handlers report each outcome in a message
 * dialog rather than returning it.
 */
package com.solrolin.app.fileset.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.ftp.ui.FtpProgressDlg2;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.EpSynTable;
import com.bririren.trans.EPB_Home_File;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.jdesktop.beansbinding.BindingGroup;

public class FILESET extends javax.swing.JInternalFrame implements EpbApplication {

    /**
     * Returns the fixed code "FILESET"; preInit writes it into the home variable, so message
     * lookups and the window title use this code even when a caller's home variable carries
     * another.
     */
    @Override
    public String getAppCode() {
        return "FILESET";
    }

    /**
     * Copies the caller's entries into this frame's own map rather than keeping the caller's map,
     * then runs the post-parameter hook.
     */
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    /**
     * Copies into the existing final home variable instead of replacing it, so every method that
     * reads applicationHomeVariable sees the new values.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public java.awt.Container getApplicationView() {
        // The frame itself is the view the host embeds.
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // Returns the same map instance each time, not a copy, so callers see later changes to it.
        return outputMap;
    }

    /**
     * Because the dialog is made modal before setVisible(true), the call blocks until the user
     * closes it. Any failure while building or showing it is logged and shown instead of escaping
     * the listener.
     */
    private void doUploadButtonActionPerformed() {
        try {
            FtpProgressDlg2 dlg = new FtpProgressDlg2();
            dlg.setLocationRelativeTo(this);
            dlg.setModal(true);
            dlg.setVisible(true);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * These constants hold the same text that the handlers pass as fallback text to getMessage for
     * the ids "MSG_ID_1" and "MSG_ID_2".
     */
    public static final String MSG_ID_1 = "Failed";
    public static final String MSG_ID_2 = "Succeeded";

    private void doActionButtonActionPerformed() {
        try {

            // A null or empty EPCLOUD_FILEWS_URL setting falls back to the shared transfer WSDL,
            // so fHomeFile_Setting always gets one of the two. The chosen value is also printed to
            // standard output.
            String sEPCLOUD_FILEWS_URL = EpbCommonQueryUtility.getSetting("EPCLOUD_FILEWS_URL");
            if (sEPCLOUD_FILEWS_URL == null || sEPCLOUD_FILEWS_URL.equals("")) {
                sEPCLOUD_FILEWS_URL = EpbSharedObjects.getTransferWsdl();
            }
            System.out.println("sEPCLOUD_FILEWS_URL=" + sEPCLOUD_FILEWS_URL);

            EPB_Home_File file = new EPB_Home_File();
            // A false result selects message id MSG_ID_1 and true selects MSG_ID_2. Either message
            // is looked up by home charset, home app code, the class simple name "FILESET" and the
            // id, with the literal as fallback text.
            boolean result = file.fHomeFile_Setting(sEPCLOUD_FILEWS_URL);
            if (!result) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(), FILESET.class.getSimpleName(), "MSG_ID_1",
                        "Failed", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            } else {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(), FILESET.class.getSimpleName(), "MSG_ID_2",
                        "Succeeded", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Returns false for POSMAS, POSLINE and POSPAY and true for anything else. Case is ignored
     * because the name is upper-cased first, so "posline" becomes "POSLINE" and is refused. The
     * name must not be null; both callers check for a blank name before calling this.
     */
    private boolean checkSynPosTableName(String tableName) {
        if("POSMAS".equals(tableName.toUpperCase())){
            return false;
        }
        if("POSLINE".equals(tableName.toUpperCase())){
            return false;
        }
        if("POSPAY".equals(tableName.toUpperCase())){
            return false;
        }
        return true;
    }
    
    /**
     * Returns true only when EP_SYN_TABLE has a row whose TABLE_NAME matches the text exactly as
     * typed. The name is bound as a query parameter, not spliced into the SQL.
     */
    private boolean checkValidSynTableName(String tableName) {
        try {
            String sql = "SELECT * FROM EP_SYN_TABLE WHERE TABLE_NAME = ?";
            EpSynTable epSynTable = (EpSynTable) EpbApplicationUtility.getSingleEntityBeanResult(EpSynTable.class, sql, Arrays.asList(new Object[]{tableName}));
            return (epSynTable != null) ? true : false;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }
    /**
     * The text of these constants matches the fallback strings the sync handlers pass for message
     * ids MSG_ID_3 to MSG_ID_6.
     */
    public static final String MSG_ID_3 = "tableName is null.";
    public static final String MSG_ID_4 = "Successful, Syn data may take several minutes.";
    public static final String MSG_ID_5 = "No such tableName.";
    public static final String MSG_ID_6 = "Disallow syn pos transaction table";

    /**
     * Syncs the typed table to the current site, whose number comes from the shared objects. The
     * checks run in a fixed order. First a blank name (MSG_ID_3) is refused, which must come
     * before checkSynPosTableName because that method upper-cases the name. Then a POS transaction
     * table (MSG_ID_6) is refused, and then a name missing from EP_SYN_TABLE (MSG_ID_5). Each
     * failed check shows its message and returns before the web service is called.
     */
    private void doSynTableToThisSiteButtonActionPerformed() {
        try {
            String charset = applicationHomeVariable.getHomeCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            String tableName = tableNameTextField.getText();
            // A name of only spaces counts as blank because it is trimmed for this test, but the
            // untrimmed text is what the later checks and the service receive.
            if (tableName == null || "".equals(tableName.trim())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(), FILESET.class.getSimpleName(), "MSG_ID_3",
                        "tableName is null.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            if (!checkSynPosTableName(tableName)) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(), FILESET.class.getSimpleName(), "MSG_ID_6",
                        "Disallow syn pos transaction table", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            if (!checkValidSynTableName(tableName)) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(), FILESET.class.getSimpleName(), "MSG_ID_5",
                        "No such tableName.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            ReturnValueManager returnValueManager
                    = new EpbWebServiceConsumer().consumeSynTableSiteFunction(charset, siteNum, tableName);
            // There are three outcomes. A null manager means the call itself failed, a message id
            // other than "OK" shows the manager's formatted details, and "OK" shows MSG_ID_4,
            // which warns that the sync may take minutes.
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            } else {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(), FILESET.class.getSimpleName(), "MSG_ID_4",
                        "Successful, Syn data may take several minutes.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Runs the same checks and service call as the this-site handler, but sends an empty site
     * number instead of the shared site number. This empty value is what the "Syn table to all
     * site" button sends.
     */
    private void doSynTableToAllSiteButtonActionPerformed() {
        try {
            String charset = applicationHomeVariable.getHomeCharset();
            // This empty site number is the only difference from
            // doSynTableToThisSiteButtonActionPerformed. A change to the checks or message
            // handling in one handler has to be made in both.
            String siteNum = "";
            String tableName = tableNameTextField.getText();
            if (tableName == null || "".equals(tableName.trim())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(), FILESET.class.getSimpleName(), "MSG_ID_3",
                        "tableName is null.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            if (!checkSynPosTableName(tableName)) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(), FILESET.class.getSimpleName(), "MSG_ID_6",
                        "Disallow syn pos transaction table", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            if (!checkValidSynTableName(tableName)) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(), FILESET.class.getSimpleName(), "MSG_ID_5",
                        "No such tableName.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            ReturnValueManager returnValueManager
                    = new EpbWebServiceConsumer().consumeSynTableSiteFunction(charset, siteNum, tableName);
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            } else {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(), FILESET.class.getSimpleName(), "MSG_ID_4",
                        "Successful, Syn data may take several minutes.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Passing null makes preInit build the home variable from the shared org, location, charset
     * and user values.
     */
    public FILESET() {
        this(null);
    }

    /**
     * The order matters. preInit fills the home variable and sets the title, initComponents
     * creates the widgets, and postInit configures the lookup button from the home variable.
     * Running postInit earlier would touch fields that are still null.
     */
    public FILESET(ApplicationHomeVariable applicationHomeVariable) {
        super();
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    private void doResetButtonActionPerformed() {

        final String postUtl = BusinessUtility.getSetting("FORMRPTRESET");
        if (postUtl != null && postUtl.length() > 10) {
            httpPost(postUtl);
        }
    }

    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        // With no caller variable, a fresh one is built from the shared session values. Otherwise
        // the caller's content is copied and the app code is forced to "FILESET", so the frame
        // never shares the caller's object.
        if (applicationHomeVariable == null) {
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
        } else {
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }
        EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);
    }

    private void postInit() {
        // The lookup button is limited to the home charset, location and organisation, so its list
        // matches the session this frame was opened for.
        tableNameLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        tableNameLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        tableNameLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
        // A new, empty BindingGroup is passed because this frame binds no properties of its own.
        EpbFunctionProvider.provideScriptGenerationFunctionFor(this, new BindingGroup());
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        setupInputVerifiers();
    }

    private void postSetParameters() {
    }

    private void setupInputVerifiers() {
        // Ties the table name field to the lookup button, so a typed value is checked against the
        // same list the button offers.
        EpbFunctionProvider.provideValidateFromListFunctionFor(tableNameTextField, tableNameLovButton);
    }

    /**
     * Sends a JSON-typed POST with no body to the given URL and reads the whole reply into a
     * string. It shows "Done" only on HTTP 200. Any other status is printed to standard output and
     * nothing is shown to the user, and exceptions are printed rather than rethrown.
     */
    private static void httpPost(String postUtl) {
        HttpURLConnection conn = null;
        try {
            try {
                System.out.println("postUtl:" + postUtl);
                URL url = new URL(postUtl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type",
                        "application/json");

                conn.setRequestProperty("Accept",
                        "application/json");

                conn.setDoOutput(true);
                conn.setDoInput(true);
                // The connect timeout is 30000 ms and the read timeout is 10000 ms, so a stalled
                // server can hold the caller for up to about 40 seconds.
                conn.setConnectTimeout(30000);
                conn.setReadTimeout(10000);
                conn.connect();

                // Only exactly 200 counts as success. A 201 or 204, for example, goes to the else
                // branch and is only printed.
                if (conn.getResponseCode() == 200) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF8"));
                    // line starts as an empty string so that the loop body runs at least once. The
                    // loop ends when readLine returns null at the end of the stream.
                    String line = "";
                    String result = "";
                    while (!(line == null)) {
                        line = in.readLine();
                        if (line != null) {
                            result = result + line;
                        }
                    }
                    in.close();
                    EpbSimpleMessenger.showSimpleMessage("Done");
                } else {
                    // This text is only printed to the console.
                    String message = "Network Error,ResponseCode=" + conn.getResponseCode() + ",ResponseMessage" + conn.getResponseMessage();
                    System.out.println("message:" + message);
                }

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The disconnect is in finally so the connection is released whether or not
                // reading succeeded.
                conn.disconnect();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }

    }

    /**
     * The home variable is final and is filled in place by preInit and
     * overWriteApplicationHomeVariable. Code that captured this reference keeps seeing the current
     * values.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final Map<String, Object> outputMap = new HashMap<String, Object>();
    private static final String EMPTY = "";

    /**
     * Builds the widgets and lays them out with GroupLayout. Each button's listener forwards to a
     * short wrapper, which calls the matching do method.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        mainPanel = new javax.swing.JPanel();
        actionButton = new javax.swing.JButton();
        uploadButton = new javax.swing.JButton();
        tableNameLabel = new javax.swing.JLabel();
        tableNameTextField = new javax.swing.JTextField();
        tableNameLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        separator = new javax.swing.JSeparator();
        synTableToThisSiteButton = new javax.swing.JButton();
        synTableToAllSiteButton = new javax.swing.JButton();
        resetButton = new javax.swing.JButton();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("FILESET");
        setToolTipText("");
        setName("");
        // Together with pack() at the end, this preferred size makes the frame open at 800 by 650
        // pixels.
        setPreferredSize(new java.awt.Dimension(800, 650));

        mainPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        mainPanel.setName("mainPanel");

        actionButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        actionButton.setText("Action");
        actionButton.setToolTipText("Action");
        actionButton.setFocusable(false);
        // These 23 by 23 sizes are overridden in the horizontal layout, which gives the top
        // buttons a fixed width of 80. Only the height of 23 takes effect.
        actionButton.setMaximumSize(new java.awt.Dimension(23, 23));
        actionButton.setMinimumSize(new java.awt.Dimension(23, 23));
        actionButton.setName("actionButton");
        actionButton.setPreferredSize(new java.awt.Dimension(23, 23));
        actionButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                actionButtonActionPerformed(evt);
            }
        });

        uploadButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        uploadButton.setText("Upload");
        uploadButton.setToolTipText("Upload");
        uploadButton.setFocusable(false);
        uploadButton.setMaximumSize(new java.awt.Dimension(23, 23));
        uploadButton.setMinimumSize(new java.awt.Dimension(23, 23));
        uploadButton.setName("actionButton");
        uploadButton.setPreferredSize(new java.awt.Dimension(23, 23));
        uploadButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                uploadButtonActionPerformed(evt);
            }
        });

        tableNameLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        tableNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        tableNameLabel.setText("Table Name:");
        tableNameLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        tableNameLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        tableNameLabel.setName("custIdLabel");
        tableNameLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        tableNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        tableNameTextField.setName("orgIdTextField");
        tableNameTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        // The magnifier icon is loaded from the classpath next to this class's resources.
        tableNameLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/fileset/ui/resources/zoom.png")));
        // The lookup uses list id "EPTABLE", and the chosen value is written into
        // tableNameTextField, the same field the sync handlers read.
        tableNameLovButton.setSpecifiedLovId("EPTABLE");
        tableNameLovButton.setTextFieldForValueAtPosition1(tableNameTextField);

        synTableToThisSiteButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        synTableToThisSiteButton.setText("Syn table to this site");
        synTableToThisSiteButton.setToolTipText("Syn table to this site");
        synTableToThisSiteButton.setFocusable(false);
        synTableToThisSiteButton.setMaximumSize(new java.awt.Dimension(23, 23));
        synTableToThisSiteButton.setMinimumSize(new java.awt.Dimension(23, 23));
        synTableToThisSiteButton.setName("actionButton");
        synTableToThisSiteButton.setPreferredSize(new java.awt.Dimension(23, 23));
        synTableToThisSiteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                synTableToThisSiteButtonActionPerformed(evt);
            }
        });

        synTableToAllSiteButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        synTableToAllSiteButton.setText("Syn table to all site");
        synTableToAllSiteButton.setToolTipText("Syn table to all site");
        synTableToAllSiteButton.setFocusable(false);
        synTableToAllSiteButton.setMaximumSize(new java.awt.Dimension(23, 23));
        synTableToAllSiteButton.setMinimumSize(new java.awt.Dimension(23, 23));
        synTableToAllSiteButton.setName("actionButton");
        synTableToAllSiteButton.setPreferredSize(new java.awt.Dimension(23, 23));
        synTableToAllSiteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                synTableToAllSiteButtonActionPerformed(evt);
            }
        });

        resetButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        resetButton.setText("Reset");
        resetButton.setToolTipText("Reset jasper files for EPB Forms");
        resetButton.setFocusable(false);
        resetButton.setMaximumSize(new java.awt.Dimension(23, 23));
        resetButton.setMinimumSize(new java.awt.Dimension(23, 23));
        resetButton.setName("actionButton");
        resetButton.setPreferredSize(new java.awt.Dimension(23, 23));
        resetButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                resetButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // The top row holds Upload, Action and Reset, each 80 wide, followed by a separator of at
        // least 760 that stretches with the frame. The table row has a 90-wide label, a 120-wide
        // field, a 2-pixel gap and a 23-wide lookup button. The two sync buttons are indented by
        // 29 and stretch to the width of that table row.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(separator, javax.swing.GroupLayout.DEFAULT_SIZE, 760, Short.MAX_VALUE)
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addComponent(uploadButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(actionButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(resetButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE))))
                    .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                        .addGroup(javax.swing.GroupLayout.Alignment.LEADING, mainPanelLayout.createSequentialGroup()
                            .addContainerGap()
                            .addComponent(tableNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(tableNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(tableNameLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGroup(javax.swing.GroupLayout.Alignment.LEADING, mainPanelLayout.createSequentialGroup()
                            .addGap(29, 29, 29)
                            .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(synTableToAllSiteButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(synTableToThisSiteButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))))
                .addContainerGap())
        );
        // The vertical order is the button row, a 100-pixel gap, the separator, an 18-pixel gap,
        // the table row, another 18-pixel gap and then the two sync buttons. A bottom gap of at
        // least 370 absorbs any extra height.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(uploadButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(actionButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(resetButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(100, 100, 100)
                .addComponent(separator, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(tableNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(tableNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(tableNameLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(synTableToThisSiteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(synTableToAllSiteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(370, Short.MAX_VALUE))
        );

        // The main panel fills the content pane in both directions, so resizing the frame resizes
        // the panel.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        pack();
    }

    /**
     * These wrappers drop the event and call the matching do method, so the work can also be
     * triggered without an ActionEvent.
     */
    private void actionButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doActionButtonActionPerformed();
    }

    private void uploadButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doUploadButtonActionPerformed();
    }

    private void synTableToThisSiteButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doSynTableToThisSiteButtonActionPerformed();
    }

    private void synTableToAllSiteButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doSynTableToAllSiteButtonActionPerformed();
    }

    private void resetButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doResetButtonActionPerformed();
    }


    /**
     * The widget fields are assigned only in initComponents. postInit, setupInputVerifiers and the
     * handlers read them and so depend on initComponents having run first.
     */
    public javax.swing.JButton actionButton;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton resetButton;
    public javax.swing.JSeparator separator;
    public javax.swing.JButton synTableToAllSiteButton;
    public javax.swing.JButton synTableToThisSiteButton;
    public javax.swing.JLabel tableNameLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton tableNameLovButton;
    public javax.swing.JTextField tableNameTextField;
    public javax.swing.JButton uploadButton;
}
