package com.solrolin.app.worpta.ui;

import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.AllInOneInputVerifierWrapper;
import java.awt.Container;
import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class WORPTA extends JInternalFrame implements EpbApplication {

    // -------------------------- CONSTANTS -----------------------------
    private static final Character UNKOWN = new Character('C');
    public static final String MSG_ID_1 = "Already exists";
    public static final String MSG_ID_2 = "Success";
    public static final String MSG_ID_3 = "docId is null.";
    public static final String MSG_ID_4 = "optId is null.";
    public static final String MSG_ID_5 = "userId is null.";
    public static final String MSG_ID_6 = "Both startDate and stopDate are null.";
    public static final String MSG_ID_7 = "No such optId.";
    public static final String MSG_ID_8 = "failure";
    public static final String MSG_ID_9 = "Failed to get rec keys.";
    public static final String MSG_ID_10 = "No matching docId";
    public static final String MSG_ID_11 = "No matching optId";
    public static final String MSG_ID_12 = "No matching userId";
    public static final String MSG_ID_13 = "empId is null.";
    public static final String MSG_ID_14 = "No matching empId";
    public static final String MSG_ID_15 = "Stop! please log off first.";
    public static final String MSG_ID_16 = "No such docId or no such optId.";
    public static final String MSG_ID_17 = "Success";
    public static final String MSG_ID_18 = "Do you want to generate Material Issue?";
    public static final String MSG_ID_19 = "Do you want to generate Finish Goods Receive?";
    public static final String MSG_ID_20 = "StartDate is null.";
    public static final String MSG_ID_21 = "Click <Submit> to START.";
    public static final String MSG_ID_22 = "Click <Submit> to STOP.";
    public static final String MSG_ID_23 = "Do you want to generate Material Requisition?";
    public static final String MSG_ID_24 = "Do you want to generate Finish Goods Receive Requisition?";
    public static final String MSG_ID_25 = "Do you want to generate Material Return?";
    public static final String MSG_ID_26 = "Do you want to generate Material Return Requisition?";
    public static final String MSG_ID_30 = "Gen MATIR";
    public static final String MSG_ID_31 = "Generate Material Requisition";
    public static final String MSG_ID_32 = "Gen FGRR";
    public static final String MSG_ID_33 = "Generate Goods Receive Requisition";
    public static final String MSG_ID_34 = "Gen MATR";
    public static final String MSG_ID_35 = "Generate Material Return";
    public static final String MSG_ID_36 = "Gen MATRR";
    public static final String MSG_ID_37 = "Generate Material Return Requisition";
    public static final String MSG_ID_40 = "Last MATIR Doc";
    public static final String MSG_ID_41 = "Last FGRR Doc";
    public static final String MSG_ID_42 = "Last MATRR Doc";
    public static final String MSG_ID_43 = "No matching cost ID";
    public static final String MSG_ID_44 = "Good qty is greater than plan qty";
    public static final String MSG_ID_45 = "Good qty is null";
    public static final String MSG_ID_47 = "optNo is null.";
    public static final String MSG_ID_48 = "No matching resource ID";
    public static final String MSG_ID_49 = "Resource ID is null";

    // ------------------------- COMPONENTS -----------------------------
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String genmatiSetting = "N";
    private String genfgrSetting = "N";
    private String genmatrSetting = "N";
    private String genmatirSetting = "N";
    private String genfgrrSetting = "N";
    private String genmatrrSetting = "N";
    private String defOptSetting = "Y";
    private final Action selectCostAction;
    private final Action selectOptErrAction;
    private final Action selectResourceAction;
    private final Action selectOptIdAction;
    private final Action selectWoDocIdAction;
    private final Action selectUserIdAction;
    private final Action selectEmpIdAction;
    private String wodetailSetting;
    public JLabel badQtyLabel;
    public JTextField badQtyTextField;
    public JLabel costIdLabel;
    public JTextField costIdTextField;
    public JTextField costNameTextField;
    public JTextField empIdTextField;
    public JLabel goodQtyLabel;
    public JTextField goodQtyTextField;
    private JSeparator jSeparator1;
    public JLabel lastFgrDocLabel;
    public JTextField lastFgrDocTextField;
    public JLabel lastMatiDocLabel;
    public JTextField lastMatiDocTextField;
    public JLabel lastMatrDocLabel;
    public JTextField lastMatrDocTextField;
    public JLabel optErrIdLabel;
    public JTextField optErrIdTextField;
    public JTextField optErrNameTextField;
    public JTextField optIdTextField;
    public JTextField optNoTextField;
    public JButton pbFgrButton;
    public JButton pbMatiButton;
    public JButton pbMatrButton;
    public JLabel ref1Label;
    public JTextField ref1TextField;
    public JLabel ref2Label;
    public JTextField ref2TextField;
    public JLabel ref3Label;
    public JTextField ref3TextField;
    public JLabel ref4Label;
    public JTextField ref4TextField;
    public JLabel resourceIdLabel;
    public JTextField resourceIdTextField;
    public JTextField resourceNameTextField;
    public JTextField scanningTextField;
    private JButton selectCostIdButton;
    private JButton selectEmpIdButton;
    private JButton selectOptErrIdButton;
    private JButton selectOptIdButton;
    private JButton selectResourceIdButton;
    private JButton selectUserIdButton;
    private JButton selectWoDocIdButton;
    public JTextField userIdTextField;
    public JLabel worptRemarkLabel;
    public JScrollPane worptRemarkScrollPane;
    public JTextArea worptRemarkTextArea;

    @Override
    public String getAppCode() {
        return "WORPTA";
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Parameters are copied into this frame's own map before postSetParameters runs, which
        // currently does nothing.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // This application returns no outputs.
        return null;
    }

    /**
     * A null argument falls back to the shared session values for org, location, charset and user;
     * the app code is always set to this frame's own code.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        if (applicationHomeVariable == null) {
            this.applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            this.applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {
            this.applicationHomeVariable.setHomeOrgId(applicationHomeVariable.getHomeOrgId());
            this.applicationHomeVariable.setHomeLocId(applicationHomeVariable.getHomeLocId());
            this.applicationHomeVariable.setHomeCharset(applicationHomeVariable.getHomeCharset());
            this.applicationHomeVariable.setHomeUserId(applicationHomeVariable.getHomeUserId());
        }
        this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
        EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);

    }

    private void postInit() {
        try {
            selectCostIdButton.setAction(selectCostAction);
            selectOptErrIdButton.setAction(selectOptErrAction);
            selectResourceIdButton.setAction(selectResourceAction);
            selectOptIdButton.setAction(selectOptIdAction);
            selectWoDocIdButton.setAction(selectWoDocIdAction);
            selectUserIdButton.setAction(selectUserIdAction);
            selectEmpIdButton.setAction(selectEmpIdAction);
            // Order matters: customizeUI must run before the WODETAIL check below, because it is
            // what assigns wodetailSetting.
            setupInputVerifiers();
            customizeUI();
            setupTriggers();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // The user id is prefilled only in the detailed layout.
            if ("Y".equals(wodetailSetting)) {
                userIdTextField.setText(applicationHomeVariable.getHomeUserId());
            }
            setReportMsg(UNKOWN);
            setPreferredSize(new Dimension(800, 650));
            pack();

            // give the frame time to show before focusing the scanning field
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000L);
                        scanningTextField.requestFocus();
                    } catch (InterruptedException ie) {
                    }
                }
            }).start();

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void postSetParameters() {
    }

    private void customizeUI() {
        try {
            // The settings below are read through a copy whose app code is "ENQWORPTA", so this
            // frame's own applicationHomeVariable keeps "WORPTA" for the message lookups further
            // down.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("ENQWORPTA");
            // WODETAIL is read under the "ENQWORPTA" code, not this frame's own code, and postInit
            // relies on this value being set before it copies the home user into userIdTextField.
            wodetailSetting = BusinessUtility.getAppSetting("ENQWORPTA",
                    applicationHomeVariable.getHomeLocId(),
                    applicationHomeVariable.getHomeOrgId(),
                    "WODETAIL");
            // Anything other than exactly "Y", including null, selects the short layout: the
            // detail, quantity, resource and reference fields are hidden.
            if (!"Y".equals(wodetailSetting)) {
                costIdLabel.setVisible(false);
                costNameTextField.setVisible(false);
                costIdTextField.setVisible(false);
                selectCostIdButton.setVisible(false);
                optErrIdLabel.setVisible(false);
                optErrNameTextField.setVisible(false);
                optErrIdTextField.setVisible(false);
                selectOptErrIdButton.setVisible(false);
                goodQtyLabel.setVisible(false);
                goodQtyTextField.setVisible(false);
                badQtyLabel.setVisible(false);
                badQtyTextField.setVisible(false);
                resourceIdLabel.setVisible(false);
                resourceNameTextField.setVisible(false);
                resourceIdTextField.setVisible(false);
                selectResourceIdButton.setVisible(false);
                
                // In the short layout the operation is entered by id and optNo is read-only; the
                // detailed layout reverses this.
                optNoTextField.setEditable(false);
                optIdTextField.setEditable(true);
                
                jSeparator1.setVisible(false);
                ref1Label.setVisible(false);
                ref1TextField.setVisible(false);
                ref2Label.setVisible(false);
                ref2TextField.setVisible(false);
                ref3Label.setVisible(false);
                ref3TextField.setVisible(false);
                ref4Label.setVisible(false);
                ref4TextField.setVisible(false);
                worptRemarkLabel.setVisible(false);
                worptRemarkScrollPane.setVisible(false);
                worptRemarkTextArea.setVisible(false);
            } else {
                optNoTextField.setEditable(true);
                optIdTextField.setEditable(false);
            }
            // These reads run after the visibility branch above; they do not depend on WODETAIL.
            defOptSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFOPT");
            genmatiSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "GENMATICONT");
            genfgrSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "GENFGRCONT");
            genmatrSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "GENMATRCONT");
            genmatirSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "GENMATIRCONT");
            genfgrrSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "GENFGRRCONT");
            genmatrrSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "GENMATRRCONT");
            // Settings read back as null are treated as "N", so every gen flag below holds a
            // non-null value before it is compared.
            genmatiSetting = (genmatiSetting == null) ? "N" : genmatiSetting;
            genfgrSetting = (genfgrSetting == null) ? "N" : genfgrSetting;
            genmatrSetting = (genmatrSetting == null) ? "N" : genmatrSetting;
            // A requisition setting is forced to "N" when null or when the matching
            // direct-generation setting is "Y", so direct generation wins and at most one of the
            // pair is ever "Y". Example: GENMATICONT "Y" with GENMATIRCONT "Y" leaves
            // genmatirSetting "N".
            genmatirSetting = (genmatirSetting == null || "Y".equals(genmatiSetting)) ? "N" : genmatirSetting;
            genfgrrSetting = (genfgrrSetting == null || "Y".equals(genfgrSetting)) ? "N" : genfgrrSetting;
            genmatrrSetting = (genmatrrSetting == null || "Y".equals(genmatrSetting)) ? "N" : genmatrrSetting;
            // The Mati button and its last-document label and field are hidden only when neither
            // the direct nor the requisition setting is "Y"; either one keeps them visible.
            if (!("Y".equals(genmatiSetting)) && !("Y".equals(genmatirSetting))) {
                pbMatiButton.setVisible(false);
                lastMatiDocLabel.setVisible(false);
                lastMatiDocTextField.setVisible(false);
            }
            if (!("Y".equals(genfgrSetting)) && !("Y".equals(genfgrrSetting))) {
                pbFgrButton.setVisible(false);
                lastFgrDocLabel.setVisible(false);
                lastFgrDocTextField.setVisible(false);
            }
            if (!("Y".equals(genmatrSetting)) && !("Y".equals(genmatrrSetting))) {
                pbMatrButton.setVisible(false);
                lastMatrDocLabel.setVisible(false);
                lastMatrDocTextField.setVisible(false);
            }
            // Each getMessage result is dereferenced without a null check; an exception here is
            // caught below, and the relabelling still to come is skipped.
            EpMsg epMsg;
            // Only the requisition mode relabels the button, its tooltip and the last-document
            // label through the message table, with the constant text as fallback; in direct mode
            // the existing text stays.
            if ("Y".equals(genmatirSetting)) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                        this.getClass().getSimpleName(), "MSG_ID_30", "Gen MATIR", null);
                pbMatiButton.setText(epMsg.getMsg());
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                        this.getClass().getSimpleName(), "MSG_ID_31", "Generate Material Requisition", null);
                pbMatiButton.setToolTipText(epMsg.getMsg());
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                        this.getClass().getSimpleName(), "MSG_ID_40", "Last MATIR Doc", null);
                lastMatiDocLabel.setText(epMsg.getMsg());
            }
            if ("Y".equals(genfgrrSetting)) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                        this.getClass().getSimpleName(), "MSG_ID_32", "Gen FGRR", null);
                pbFgrButton.setText(epMsg.getMsg());
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                        this.getClass().getSimpleName(), "MSG_ID_33", "Generate Goods Receive Requisition", null);
                pbFgrButton.setToolTipText(epMsg.getMsg());
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                        this.getClass().getSimpleName(), "MSG_ID_41", "Last FGRR Doc", null);
                lastFgrDocLabel.setText(epMsg.getMsg());
            }
            if ("Y".equals(genmatrrSetting)) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                        this.getClass().getSimpleName(), "MSG_ID_36", "Gen MATRR", null);
                pbMatrButton.setText(epMsg.getMsg());
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                        this.getClass().getSimpleName(), "MSG_ID_37", "Generate Material Return Requisition", null);
                pbMatrButton.setToolTipText(epMsg.getMsg());
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                        this.getClass().getSimpleName(), "MSG_ID_42", "Last MATRR Doc", null);
                lastMatrDocLabel.setText(epMsg.getMsg());
            }

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void setupInputVerifiers() {

        // The new verifier wraps whatever verifier the field already has; the cast fails if that
        // verifier is not an AllInOneInputVerifierWrapper.
        empIdTextField.setInputVerifier(new AllInOneInputVerifierWrapper((AllInOneInputVerifierWrapper) empIdTextField.getInputVerifier()) {

            @Override
            public boolean selfishVerify(JComponent jComponent) {
                try {
                    // A read-only or empty employee id always passes; only entered text is checked
                    // against checkEmpId.
                    if (!empIdTextField.isEditable()) {
                        return true;
                    }
                    String verifyingValue = empIdTextField.getText();
                    if (verifyingValue == null || verifyingValue.length() == 0) {
                        return true;
                    }
                    Boolean isOk = checkEmpId(empIdTextField.getText(), true);
                    return isOk;
                } catch (Throwable t) {
                    Logger.getLogger(WORPTA.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                    EpbExceptionMessenger.showExceptionMessage(t);
                }
                return false;
            }
        });
    }

}
