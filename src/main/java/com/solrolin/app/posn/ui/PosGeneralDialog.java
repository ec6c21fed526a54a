/*
 * Shows a modal dialog that lets the user pick output type "A" or "B" for the document in docId
 * and, for "B", mails a generated report to an address tied to vipId. The constructor fills
 * applicationHomeVariable in preInit, builds the Swing components, stores docId and vipId, and
 * then postInit wires the combo listener, loads the display texts and prefills the VIP and email
 * fields. On OK with type "B", the typed address is first written to POS_VIP_MAS, then the report
 * is generated and mailed, and on success the address is also pushed through web service check-out
 * and update calls. If report generation or mailing fails, the finally block writes the previous
 * address back. After the modal dialog closes, callers read isCancelled and getPrintType.
 */
package com.solrolin.app.posn.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.EpRpt;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.tls.util.MailByLineUtl;
import com.solrolin.app.posn.util.EpbPosCommonUtility;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import com.solrolin.epbwsc.util.UploadDataFormatter;

import java.awt.Color;
import java.awt.Component;
import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.LayoutStyle;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Modal dialog whose outcome is read after it closes: printType holds "A" or "B" only when the OK
 * handler reaches its normal end, and cancelled is false whenever OK closes the dialog.
 */
public class PosGeneralDialog extends javax.swing.JDialog implements
                                                          Translatable {
    /**
     * Used both to initialize applicationHomeVariable and, through getHomeAppCode, as the
     * application key for every message lookup in customizeUI and the OK handler.
     */
    public String getAppCode() {
        return "POSN";
    }
    
    /**
     * With no argument, initializes the dialog's own applicationHomeVariable from the org,
     * location, charset and user held in EpbSharedObjects; otherwise copies the caller's values
     * and overrides the home app code with "POSN". It runs before initComponents, so it must not
     * touch any Swing field.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
        } catch (Throwable throwable) {            
            // Any failure is logged and shown, but construction continues with whatever values
            // were already set.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Must run after initComponents and after docId and vipId are assigned, because it reads the
     * components and vipId. setupTriggers runs before customizeUI, so the listener is already
     * attached when the combo is repopulated; the selection events fired then only call
     * enableColumn.
     */
    private void postInit() {
        try {
            vipTextField.requestFocusInWindow();
            setupTriggers();
            customizeUI();
            EpbApplicationUtility.adjustNumberToStringConvertorSourceType(null);
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // Selects "A" again after applyUiProperties, so every dialog opens on type "A" with
            // the email field read-only.
            printTypeComboBox.setSelectedItem("A");
            enableColumn();
            // When a VIP record comes back, the VIP field shows "id / name", for example "V001 /
            // NAME", and the email field is prefilled. Otherwise both fields keep their empty
            // text.
            PosVipMas posVipMas = EpbPosCommonUtility.getPosVip(applicationHomeVariable.getHomeOrgId(), vipId, false);
            if (posVipMas != null) {
                vipTextField.setText(posVipMas.getVipId()+" / "+posVipMas.getName());
                emailTextField.setText(posVipMas.getEmailAddr());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Reacts only to the "comboBoxChanged" command, which JComboBox sends on a selection change,
     * so the email field's editability always follows the selected type.
     */
    private void setupTriggers() {
        printTypeComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                if ("comboBoxChanged".equals(e.getActionCommand())) {//NOI18N
                    enableColumn();
                }
            }
        });
    }
    
    /**
     * The combo stores the codes "A" and "B" but renders them with texts fetched for MSG_ID_2 and
     * MSG_ID_3 (passed defaults "Printer" and "Email"). The selected item, which the OK handler
     * compares, therefore stays the code and not the translated text.
     */
    private void customizeUI() {
        // Final because the anonymous renderer below captures it. A lookup of any value other than
        // "A" or "B", null included, gives a null label text.
        try {final Map<String, String> actionTypeToDescription = new HashMap<String, String>();
            printTypeComboBox.removeAllItems();
            EpMsg printerEpMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosGeneralDialog.class.getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
            EpMsg emailEpMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosGeneralDialog.class.getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
            
            // Adding the first item to the empty combo also selects it, which fires the listener
            // attached in setupTriggers.
            printTypeComboBox.addItem("A");
            actionTypeToDescription.put("A", printerEpMsg.getMsg());
            
            printTypeComboBox.addItem("B");
            actionTypeToDescription.put("B", emailEpMsg.getMsg());
            
            // The renderer reuses the default label, with its colours and selection highlight, and
            // replaces only its text with the description for the code.
            printTypeComboBox.setRenderer(new BasicComboBoxRenderer() {
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    label.setText((String) actionTypeToDescription.get((String) value));
                    return label;
                }
            });
            printTypeComboBox.setSelectedItem("A");
            enableColumn();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }        
    }
    
    /**
     * The email field is editable only when "B" is selected; with a null selection,
     * "B".equals(null) is false and the field becomes read-only.
     */
    private void enableColumn(){
        String type=(String) printTypeComboBox.getSelectedItem();
        emailTextField.setEditable("B".equals(type));
    }
    
    /**
     * Handles OK. Type "A" only records the choice and closes. Type "B" validates the address,
     * stores it locally, generates and mails the report, then pushes the address to the server.
     * execRollback and oriEmailAddr live outside the try so the finally block can undo the local
     * write on the failure paths that set the flag.
     */
    private void doOKButtonActionPerformed() {
        boolean execRollback=false;
        String oriEmailAddr=null;
        try{
            // Clears any earlier error and sets red in advance, so a later mail failure message
            // shows in red.
            errorMessageLabel.setText(null);
            errorMessageLabel.setForeground(Color.RED);
            // type is the stored code "A" or "B", not the rendered description.
            String type=printTypeComboBox.getSelectedItem().toString();
            String emailAddr=emailTextField.getText();

            // Type "A" needs no work here and falls through to record printType and close.
            if("A".equals(type)){
            }else if("B".equals(type)){
                // A blank address, for example "   ", which trims to length 0, returns focus to
                // the email field and keeps the dialog open. Nothing has been written at this
                // point, so nothing is restored.
                if(emailAddr==null||emailAddr.trim().length()==0){
                    emailTextField.requestFocusInWindow();
                    return;
                }else{
                
                    // The user, org and location come from the POS setting held in EpbPosGlobal,
                    // not from applicationHomeVariable; P_DOC_ID is the docId given to the
                    // constructor.
                    Map reportParameters=new HashMap();
                    String userId=EpbPosGlobal.epbPoslogic.epbPosSetting.userId;
                    String orgId=EpbPosGlobal.epbPoslogic.epbPosSetting.orgId;
                    String locId=EpbPosGlobal.epbPoslogic.epbPosSetting.locId;
                    reportParameters.put("P_USER_ID",userId);
                    reportParameters.put("P_ORG_ID",orgId);
                    reportParameters.put("P_LOC_ID",locId);
                    reportParameters.put("P_DOC_ID",docId);
                    
                    // Display names are looked up from the ids so the report can print names as
                    // well as codes.
                    String userName=EpbCommonQueryUtility.getUserName(userId);
                    String orgName=EpbCommonQueryUtility.getOrgName(orgId);
                    String locName=EpbCommonQueryUtility.getLocName(locId);
                    reportParameters.put("P_USER_NAME",userName);
                    reportParameters.put("P_ORG_NAME",orgName);
                    reportParameters.put("P_LOC_NAME",locName);            
                    reportParameters.put("P_LOC_NAME",locName);  
                    LOG.debug("***send email to "+emailAddr+", the attachment is SAHKEMAILRECEIPT***");

                    // The new address is saved before the report is generated, and the old one is
                    // kept in oriEmailAddr for the finally block. With no vipId, no update runs
                    // and the finally block also skips the restore.
                    if(vipId!=null&&vipId.length()!=0){
                        PosVipMas posVipMas = EpbPosCommonUtility.getPosVip(applicationHomeVariable.getHomeOrgId(), vipId, false);
                        // When no VIP record is found, oriEmailAddr stays null, so a restore
                        // writes null back to EMAIL_ADDR.
                        oriEmailAddr=posVipMas==null?null:posVipMas.getEmailAddr();
                        //update
                        EpbApplicationUtility.execute("UPDATE POS_VIP_MAS SET EMAIL_ADDR = ? WHERE VIP_ID = ?", Arrays.asList(emailAddr, vipId));
                    }
                    
                    // Only a File result counts as a generated report. Any other result, null
                    // included, sets execRollback and returns with the dialog still open, so the
                    // finally block puts the old address back.
                    Object printedObject=EpbPosLogicEx.getPrintIReport(null,"SAHKEMAILRECEIPT",reportParameters);
                    if(!(printedObject instanceof File)){
                        execRollback=true;
                        return;
                    }else{
                        //send email
                        ApplicationHome clientApplicationHome = new ApplicationHome(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeUserId());
                        LOG.debug("----Start emailByLine");
                        // Subject and body come from the first EP_RPT row for app "POSN" and this
                        // report code. With no row, the fixed texts assigned just below are used.
                        List<Object> entities = LocalPersistence.getResultList(EpRpt.class, "SELECT * FROM EP_RPT WHERE APP_CODE = ? AND RPT_CODE = ?", new Object[]{"POSN", "SAHKEMAILRECEIPT"});
                        String subject = "HK SA POS Receipt";
                        String body = "Please find attachments"; 
                        if(!entities.isEmpty()){
                            subject = ((EpRpt)entities.get(0)).getEmailSubject();
                            body = ((EpRpt)entities.get(0)).getEmailMsg();
                        }
                        // The boolean result picks the branch. True goes on to the server update;
                        // false restores the old address and shows the MSG_ID_1 text while keeping
                        // the dialog open.
                        boolean isOK=MailByLineUtl.emailByLine(clientApplicationHome,emailAddr, null, subject,body, (File)printedObject);
                        LOG.debug("----End emailByLine");
                        if(isOK){
                            // Re-reads the VIP record, this time passing true, to get the rec key
                            // and time stamp the web service calls need. With no record, the
                            // server calls are skipped and OK completes normally.
                            PosVipMas posVipMas = EpbPosCommonUtility.getPosVip(applicationHomeVariable.getHomeOrgId(), vipId, true);
                            if (posVipMas != null) {
                                // Check-out takes the table name parsed from PosVipMas's
                                // annotation, the rec key as a string and the time stamp. A null
                                // result or a message ID other than "OK" is logged and closes the
                                // dialog with cancelled false, printType still null and
                                // execRollback false, so the local address write stays.
                                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCheckOut(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), EpbSharedObjects.getUserId(), EpbBeansUtility.parseTableAnnotation(PosVipMas.class), posVipMas.getRecKey() + "", posVipMas.getTimeStamp());
                                if (returnValueManager == null) {
                                    LOG.info("Error talking to web service");
                                    cancelled = false;dispose();return;
                                } else if (!OK.equals(returnValueManager.getMsgID())) {
                                    LOG.info(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                                    cancelled = false;dispose();return;
                                }
                                //update
                                posVipMas.setEmailAddr(emailAddr);
                                // The update result is checked the same way as the check-out
                                // result: null or a non-"OK" message ID logs and closes without
                                // setting printType.
                                returnValueManager = new EpbWebServiceConsumer().consumeUpdate(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), EpbSharedObjects.getUserId(), EpbBeansUtility.parseTableAnnotation(PosVipMas.class), posVipMas.getRecKey() + "", posVipMas.getTimeStamp(), UploadDataFormatter.format(posVipMas));
                                if (returnValueManager == null) {
                                    LOG.info("Error talking to web service");
                                    cancelled = false;dispose();return;
                                } else if (!OK.equals(returnValueManager.getMsgID())) {
                                    LOG.info(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                                    cancelled = false;dispose();return;
                                }
                            }
                        }else{
                            // Flags the restore before returning, so the finally block writes
                            // oriEmailAddr back even though the report was generated.
                            execRollback=true;
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosGeneralDialog.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
                            errorMessageLabel.setText(epMsg.getMsg());
                            return;
                        }
                    }
                }
            }else{
                // Any code other than "A" or "B" leaves the dialog open with nothing changed.
                return;
            }
            
            // Reached only for "A", or for "B" after mailing succeeded and, when a VIP record
            // exists, both server calls returned "OK". This is the only place printType is set.
            printType = type;
            cancelled = false;
            dispose();
        }finally{
            //roll back
            if(execRollback&&vipId!=null&&vipId.length()!=0){
                EpbApplicationUtility.execute("UPDATE POS_VIP_MAS SET EMAIL_ADDR = ? WHERE VIP_ID = ?", Arrays.asList(oriEmailAddr, vipId));
            }
        }
    }

    /**
     * Shared by the Cancel button and the window close box; printType is not touched, so it stays
     * null unless an earlier OK set it.
     */
    private void doCancelButtonActionPerformed() {
        cancelled = true;
        dispose();
    }

    /**
     * Final and filled in place by preInit, so the copy or initialization writes into this
     * instance rather than replacing it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private static final Log LOG = LogFactory.getLog(PosGeneralDialog.class);    
    /**
     * Passed to the report as P_DOC_ID.
     */
    private final String docId;
    /**
     * Drives the VIP lookups, the local EMAIL_ADDR update and its restore. Null or empty skips all
     * three.
     */
    private final String vipId;
    /**
     * Starts true, so any close other than through the OK handler reports a cancel.
     */
    private boolean cancelled = true;
    /**
     * Null until OK completes; it then holds "A" or "B".
     */
    private String printType = null;
    /**
     * The message ID a web service result must carry for the OK handler to continue.
     */
    private static final String OK = "OK";

    /**
     * Default texts passed with their keys to getMessage for the mail failure label and the two
     * combo descriptions.
     */
    public static final String MSG_ID_1 = "Failed to sent email"; //NOI18N
    public static final String MSG_ID_2 = "Printer"; //NOI18N
    public static final String MSG_ID_3 = "Email"; //NOI18N
    
    /**
     * Modal, owned by the shared shell frame. The order matters: preInit before the components
     * exist, and the fields assigned before postInit, which reads vipId.
     */
    public PosGeneralDialog(ApplicationHomeVariable applicationHomeVariable,final String docId,final String vipId) {
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(applicationHomeVariable);
        initComponents();
        this.docId = docId;
        this.vipId = vipId;
        postInit();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public String getPrintType() {
        return printType;
    }

    /**
     * Builds the components and layout. The close operation is DO_NOTHING_ON_CLOSE, so the close
     * box goes through formWindowClosing and the cancel logic instead of just hiding the dialog.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {//GEN-BEGIN:initComponents
        mainPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        printTypeComboBox = new javax.swing.JComboBox();
        printTypeLabel = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();
        vipLabel = new javax.swing.JLabel();
        vipTextField = new javax.swing.JTextField();
        emailLabel = new javax.swing.JLabel();
        emailTextField = new javax.swing.JTextField();
        errorMessageLabel = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Remark");
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        printTypeComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        printTypeComboBox.setName("accId2ComboBox"); // NOI18N

        printTypeLabel.setFont(new java.awt.Font("SansSerif", 1, 18));
        printTypeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        printTypeLabel.setText("Type:");
        printTypeLabel.setToolTipText("Type");
        printTypeLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        printTypeLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        printTypeLabel.setName("posNoLabel"); // NOI18N
        printTypeLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        okButton.setFont(new java.awt.Font("SansSerif", 1, 14));
        okButton.setText("OK");
        okButton.setToolTipText("OK");
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new java.awt.Font("SansSerif", 1, 14));
        cancelButton.setText("Cancel");
        cancelButton.setToolTipText("Cancel");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        vipLabel.setFont(new java.awt.Font("SansSerif", 1, 18));
        vipLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vipLabel.setText("VIP:");
        vipLabel.setToolTipText("VIP");
        vipLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        vipLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        vipLabel.setName("posNoLabel"); // NOI18N
        vipLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        // Read-only because it only displays "id / name"; the logic uses the vipId field, not this
        // text.
        vipTextField.setEditable(false);
        vipTextField.setFont(new java.awt.Font("SansSerif", 1, 12));

        emailLabel.setFont(new java.awt.Font("SansSerif", 1, 18));
        emailLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        emailLabel.setText("Email:");
        emailLabel.setToolTipText("Email");
        emailLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        emailLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        emailLabel.setName("posNoLabel"); // NOI18N
        emailLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        emailTextField.setFont(new java.awt.Font("SansSerif", 1, 12));

        errorMessageLabel.setFont(new java.awt.Font("SansSerif", 1, 18));
        errorMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        errorMessageLabel.setToolTipText("");
        errorMessageLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        errorMessageLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        errorMessageLabel.setName("posNoLabel"); // NOI18N
        errorMessageLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        // Each row is a 120-pixel label plus a field that starts at 308 pixels and can grow. The
        // two 110-pixel buttons sit after a flexible gap of at least 143 pixels, with a fixed
        // 98-pixel gap to their right.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 467, Short.MAX_VALUE)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 467, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap(143, Short.MAX_VALUE)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addGap(98, 98, 98))
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(errorMessageLabel, GroupLayout.DEFAULT_SIZE, 432, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.LEADING, mainPanelLayout.createSequentialGroup()
                        .addComponent(printTypeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(printTypeComboBox, 0, 308, Short.MAX_VALUE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(vipLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(vipTextField, GroupLayout.DEFAULT_SIZE, 308, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.LEADING, mainPanelLayout.createSequentialGroup()
                        .addComponent(emailLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(emailTextField, GroupLayout.DEFAULT_SIZE, 308, Short.MAX_VALUE)))
                .addGap(25, 25, 25))
        );
        // Rows stack top to bottom as type, VIP, email, error text and buttons, each 30 pixels
        // high, between the empty dualLabel1 and dualLabel2.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(printTypeLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(printTypeComboBox, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(vipLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(emailLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(emailTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(errorMessageLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(dualLabel2))
        );

                // The content pane holds only mainPanel, stretched in both directions.
                GroupLayout layout = new GroupLayout(getContentPane());
                getContentPane().setLayout(layout);
                layout.setHorizontalGroup(
                    layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                );
                layout.setVerticalGroup(
                    layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                );

                // Sizes the dialog to its preferred layout once; setResizable(false) above keeps
                // that size.
                pack();
            }//GEN-END:initComponents

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_formWindowClosing

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_cancelButtonActionPerformed

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        doOKButtonActionPerformed();
    }//GEN-LAST:event_okButtonActionPerformed



    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JButton cancelButton;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel emailLabel;
    public javax.swing.JTextField emailTextField;
    public javax.swing.JLabel errorMessageLabel;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton okButton;
    /**
     * Holds the String codes "A" and "B"; the display text comes only from the renderer set in
     * customizeUI.
     */
    public javax.swing.JComboBox printTypeComboBox;
    public javax.swing.JLabel printTypeLabel;
    public javax.swing.JLabel vipLabel;
    public javax.swing.JTextField vipTextField;
    // End of variables declaration//GEN-END:variables

}
