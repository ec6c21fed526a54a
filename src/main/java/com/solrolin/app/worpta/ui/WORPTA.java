/*
 * Runs a scan-driven work-order reporting screen as a Swing internal frame. One scanning field
 * takes an employee, a work order, an operation, a resource and a cost id in turn, and each value
 * is checked against the database. Submit then writes a single Worpt record through
 * EPBRemoteFunctionCall.pushEntities. The constructor builds the lookup actions, initComponents
 * binds the key fields to a Worpt bean, and postInit reads app settings whose values
 * (wodetailSetting and the gen*Setting strings) decide which fields show, which scan branch runs
 * and which SQL filters apply. Lookups share state through the text fields and through
 * currWoRecKey, which getWomas sets and doGenDoc sends. Three generate buttons call doGenDoc,
 * which asks a web service to create a material or goods document and, for goods receipts, can
 * print it through JasperReports and mark it printed.
 */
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
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Womas;
import com.bririren.pst.entity.Woopt;
import com.bririren.pst.entity.Worpt;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.Optmas;
import com.bririren.pst.entity.OptmasCost;
import com.bririren.pst.entity.Fgrmas;
import com.bririren.pst.entity.Fgrrmas;
import com.bririren.pst.entity.Matimas;
import com.bririren.pst.entity.Matirmas;
import com.bririren.pst.entity.Matrmas;
import com.bririren.pst.entity.Matrrmas;
import com.bririren.ap.ReturnValueManager;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import java.util.Date;
import java.util.Iterator;
import java.util.Properties;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.bririren.pst.entity.TmpPrintPool;
import com.solrolin.app.worpta.internal.DocumentDownloader;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import java.awt.event.ActionEvent;
import java.io.File;
import java.net.URL;
import java.net.URLConnection;
import java.sql.Connection;
import java.util.Collections;
import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import java.awt.Color;
import java.awt.Font;
import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.InternalFrameEvent;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

/**
 * Exposes the screen to its host through the EpbApplication methods: getAppCode names it,
 * setParameters and overWriteApplicationHomeVariable feed it context, getApplicationView returns
 * the frame itself and getOutputs returns nothing. All other members are private and are reached
 * from Swing events: the scanning field's key listener, the binding triggers, the seven lookup
 * buttons, and the Submit and generate buttons.
 */
public class WORPTA extends javax.swing.JInternalFrame
        implements EpbApplication {

    // -------------------------- CONSTANTS -----------------------------
    private static final Character UNKOWN = new Character('C');
    /**
     * The MSG_ID_n constants pair message ids with English texts, but the lookups in this class
     * pass the id name and the default text as string literals to
     * EpbCommonQueryUtility.getMessage. A text changed here therefore has to be changed at its
     * call site as well before the screen shows it.
     */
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

    /**
     * Holds the org, location, charset, user and app code that every query, message lookup and
     * web-service call here uses. The field is final, so preInit and
     * overWriteApplicationHomeVariable change its contents rather than replacing the object.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    /**
     * Switches for the direct and requisition variants of the three generated documents. They stay
     * "N" until customizeUI reads them, and customizeUI forces a requisition switch to "N"
     * whenever its direct counterpart is "Y", so once it has run at most one switch of each pair
     * is "Y". getWomas, getWoopt, checkWomas, doSelectWoDocId and bringUpLastRelatedDoc also read
     * them.
     */
    private String genmatiSetting = "N";
    private String genfgrSetting = "N";
    private String genmatrSetting = "N";//MATR
    private String genmatirSetting = "N";//MATIR
    private String genfgrrSetting = "N";//FGRR
    private String genmatrrSetting = "N";//MATRR
    /**
     * When "Y", bringUpWo fills the first operation of a work order it has just found. customizeUI
     * overwrites this field with the DEFOPT setting and applies no default, so a missing or
     * non-"Y" setting turns that fill off.
     */
    private String defOptSetting = "Y";
    /**
     * The seven lookup actions are final, so the constructor has to create them before
     * initComponents builds the buttons. postInit then attaches each action to its button, and
     * each action calls the matching doSelect method.
     */
    private final Action selectCostAction;
    private final Action selectOptErrAction;
    private final Action selectResourceAction;
    private final Action selectOptIdAction;
    private final Action selectWoDocIdAction;
    private final Action selectUserIdAction;
    private final Action selectEmpIdAction;
    /**
     * Null until customizeUI reads the WODETAIL setting of ENQWORPTA. "Y" selects detail mode: the
     * operation number is the editable key, the resource, cost, error, quantity and reference
     * widgets are shown, and the scan sequence extends to resource and cost. Any other value, null
     * included, selects the simple mode, which is keyed by operation id.
     */
    private String wodetailSetting;
    public JLabel badQtyLabel;

    // Variables declaration - do not modify//GEN-BEGIN:variables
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
    public JLabel lastMatrDocLabel;//MATR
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
    /**
     * Entry point for scanned input. The key listener added in setupTriggers reads this field on
     * Enter, writes the value into whichever key field comes next, and clears the field once the
     * value is accepted.
     */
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

    /**
     * preInit stores this code as the home app code, so message lookups and the title use it. The
     * lookup dialogs build their ApplicationHome with the same literal.
     */
    @Override
    public String getAppCode() {
        return "WORPTA";
    }

    /**
     * Copies the host's parameters into this screen's own map, then runs postSetParameters. That
     * method is empty, so parameters change nothing on screen.
     */
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    /**
     * The held variable is final, so new context is copied into it by
     * EpbApplicationUtility.copyApplicationHomeVariable. Nothing already derived from the old
     * values, such as the settings read in customizeUI, is recomputed here.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    /**
     * Returns null, so a caller must treat this screen as producing no outputs.
     */
    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }

    /**
     * Runs first in the constructor, before any component exists. With no variable given it takes
     * org, location, charset and user from EpbSharedObjects, otherwise from the given variable. It
     * then always sets the home app code to WORPTA. initComponents later calls setTitle and
     * postInit calls setApplicationTitle again, so the call here is not the last one to touch the
     * title.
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

    /**
     * Finishes construction after initComponents. It attaches the lookup actions, installs the
     * employee verifier, reads settings in customizeUI, adds the triggers, and applies UI
     * properties and the title. customizeUI must run before the wodetailSetting test below,
     * because that field is null until then. Any throwable is logged and shown, and the steps
     * after the failing one are skipped.
     */
    private void postInit() {
        try {
            // setAction configures the button from its action, icon and enabled state included.
            // The setHideActionText(true) call in initComponents keeps the empty action name off
            // the button.
            selectCostIdButton.setAction(selectCostAction);
            selectOptErrIdButton.setAction(selectOptErrAction);
            selectResourceIdButton.setAction(selectResourceAction);
            selectOptIdButton.setAction(selectOptIdAction);
            selectWoDocIdButton.setAction(selectWoDocIdAction);
            selectUserIdButton.setAction(selectUserIdAction);
            selectEmpIdButton.setAction(selectEmpIdAction);
            setupInputVerifiers();
            customizeUI();
            // setupTriggers looks up bindings in bindingGroup, so it depends on initComponents
            // having created and bound them.
            setupTriggers();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // In detail mode the logged-in user is prefilled into the user id field. doSubmit
            // refills it the same way after each successful submit.
            if ("Y".equals(wodetailSetting)) {
                userIdTextField.setText(applicationHomeVariable.getHomeUserId());
            }
            // UNKOWN matches neither START nor STOP, so setReportMsg clears the prompt label.
            setReportMsg(UNKOWN);
            // Size and pack are applied again because customizeUI may have hidden many rows and
            // buttons after initComponents first packed the frame.
            setPreferredSize(new Dimension(800, 650));
            pack();

            // give the frame time to show before focusing the scanning field
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // An interrupt during the one-second sleep ends the thread without a focus
                    // request. Otherwise the scanning field asks for focus, so the first scan
                    // lands there.
                    try {
                        Thread.sleep(1000L);
                        scanningTextField.requestFocus();
                    } catch (InterruptedException ie) {
                    }
                }
            }).start();

        } catch (Throwable t) {
            // A failure here is logged at the global logging level and shown to the user.
            // Construction still completes and the frame is returned.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Hook that setParameters calls after the copy; it is empty.
     */
    private void postSetParameters() {
    }

    /**
     * Reads this screen's settings under the app code ENQWORPTA and shapes the UI from them.
     * WODETAIL comes from BusinessUtility with the home location and org. The other settings come
     * from EpbCommonQueryUtility with a copy of the home variable whose app code is switched, so
     * the real home variable keeps WORPTA for message lookups. Any failure is logged and shown,
     * and the settings read before it keep their new values.
     */
    private void customizeUI() {
        try {
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("ENQWORPTA");
            wodetailSetting = BusinessUtility.getAppSetting("ENQWORPTA",
                    applicationHomeVariable.getHomeLocId(),
                    applicationHomeVariable.getHomeOrgId(),
                    "WODETAIL");
            // Simple mode hides the cost, error, quantity, resource, reference and remark widgets.
            // It also makes operation id the editable key and operation number read-only. Detail
            // mode reverses the two key fields.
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
            defOptSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFOPT");
            genmatiSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "GENMATICONT");
            genfgrSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "GENFGRCONT");
            genmatrSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "GENMATRCONT");
            genmatirSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "GENMATIRCONT");
            genfgrrSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "GENFGRRCONT");
            genmatrrSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "GENMATRRCONT");
            // A missing direct setting counts as "N".
            genmatiSetting = (genmatiSetting == null) ? "N" : genmatiSetting;
            genfgrSetting = (genfgrSetting == null) ? "N" : genfgrSetting;
            genmatrSetting = (genmatrSetting == null) ? "N" : genmatrSetting;
            // Requisition switches are forced to "N" when missing or when the direct variant is
            // "Y". Example: GENMATICONT "Y" with GENMATIRCONT "Y" gives genmatiSetting "Y" and
            // genmatirSetting "N", so the Mati button generates MATI. GENMATICONT "N" with
            // GENMATIRCONT "Y" leaves MATIR as that button's document.
            genmatirSetting = (genmatirSetting == null || "Y".equals(genmatiSetting)) ? "N" : genmatirSetting;
            genfgrrSetting = (genfgrrSetting == null || "Y".equals(genfgrSetting)) ? "N" : genfgrrSetting;
            genmatrrSetting = (genmatrrSetting == null || "Y".equals(genmatrSetting)) ? "N" : genmatrrSetting;
            // A generate button and its last-document row stay visible only when either variant of
            // that pair is on.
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
            EpMsg epMsg;
            // When the requisition variant is active, the button text, the tooltip and the
            // last-document label are replaced with localized requisition texts. The direct
            // variant keeps the texts set in initComponents.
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

    /**
     * Wraps whatever verifier the employee field already has in an AllInOneInputVerifierWrapper
     * whose own check runs checkEmpId. A read-only or empty field passes, so clearing the field is
     * allowed. A failed lookup shows the "No matching empId" message inside checkEmpId. An
     * exception is logged and shown, and counts as a failure.
     */
    private void setupInputVerifiers() {

        empIdTextField.setInputVerifier(new AllInOneInputVerifierWrapper((AllInOneInputVerifierWrapper) empIdTextField.getInputVerifier()) {

            @Override
            public boolean selfishVerify(JComponent jComponent) {
                try {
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
    /**
     * Record key of the work order last found by getWomas. getWomas sets it to null after a lookup
     * that finds nothing, and an exception inside getWomas leaves the previous value. doGenDoc
     * sends it as text, or as an empty string when null, alongside the doc id on screen.
     */
    private BigDecimal currWoRecKey = null;
    /**
     * START and STOP select the two prompts in setReportMsg. The comparison uses equals, so any
     * other Character, such as UNKOWN, clears the label.
     */
    private static final Character START = new Character('A');
    private static final Character STOP = new Character('B');
    public JTextField docIdTextField;
    public JTextField planQtyTextField;
    public JLabel reportMsgLabel;
    public JTextField stkIdTextField;
    /**
     * Created in initComponents and bound at its end. setupTriggers finds the key fields' bindings
     * in it, and the trigger listeners switch its UI triggers off and on around each check.
     */
    private BindingGroup bindingGroup;

    /**
     * Hooks up the reactions to field changes. Each of the five bean-bound key fields gets a
     * listener that runs check for its column. The scanning field gets the key listener that
     * routes a scan into the next empty key field.
     */
    private void setupTriggers() {
        EpbApplicationUtility.findBinding(docIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // turnOffUiTriggers returns the listeners it switched off, and turnOnUiTriggers
                // needs that mapping to restore them, so the two calls must stay paired around
                // check. check catches its own throwables, which lets the restore line run even
                // when a lookup fails.
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, docIdTextField);
                // A new work order makes the operation error code stale, so it is cleared before
                // the order is checked.
                optErrIdTextField.setText("");
                check("DOC_ID");
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        // Changes to the operation number or the operation id both clear the cost id first.
        // getDefaultCostId and checkCostId tie cost ids to an operation through OPTMAS and
        // OPTMAS_COST.
        EpbApplicationUtility.findBinding(optNoTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, optNoTextField);
                costIdTextField.setText(""); //clear the field first, then run checking
                check("OPT_NO");
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        EpbApplicationUtility.findBinding(optIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, optIdTextField);
                costIdTextField.setText(""); //clear the field first, then run checking
                check("OPT_ID");
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        // Changes to the employee and the resource only run check; they clear no other field.
        EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
                check("EMP_ID");
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        EpbApplicationUtility.findBinding(resourceIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, resourceIdTextField);
                check("RESOURCE_ID");
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        
        scanningTextField.addKeyListener(new KeyListener() {

            @Override
            public void keyTyped(KeyEvent e) {
            }

            // Routes one scan when Enter is pressed. After a duplicate check, the first matching
            // case wins in this order: empty employee, empty work order, the operation (number in
            // detail mode, id in simple mode), then in detail mode the resource and, if the
            // operation needs one, the cost. Example in simple mode with DEFOPT not "Y": scans E1,
            // WO1, OP10 fill employee, order and operation in turn. With DEFOPT "Y", the order
            // scan already fills its first operation.
            @Override
            public void keyPressed(KeyEvent e) {
                // The current key values are read first, with null read as "". The branches
                // compare against the state before this scan, and the branches themselves write
                // into these same fields.
                String oldDocId = docIdTextField.getText()==null ? "" : docIdTextField.getText();
                String oldOptId = optIdTextField.getText()==null ? "" : optIdTextField.getText();
                String oldOptNo = optNoTextField.getText() == null ? "" : optNoTextField.getText();
                String oldCostId = costIdTextField.getText() == null ? "" : costIdTextField.getText();
                String oldResourceId = resourceIdTextField.getText() == null ? "" : resourceIdTextField.getText();
                String oldEmpId = empIdTextField.getText() == null ? "" : empIdTextField.getText();
                try {
                    // Only a key whose character is '\n' continues, so the value is routed once,
                    // when Enter ends the input.
                    if (e.getKeyChar() != '\n') {
                        return;
                    }
                    
                    String scanning = scanningTextField.getText();
                    
                    if (scanning == null || "".equals(scanning)) {
                        // A scan equal to a key already shown is ignored and stays in the field.
                        // The work order is compared without case and the employee in both modes.
                        // The operation id counts only in simple mode; the operation number, cost
                        // and resource count only in detail mode. Example: with WO001 shown,
                        // scanning wo001 changes nothing.
                        return;
                    } else if (scanning.toUpperCase().equals(oldDocId.toUpperCase()) || ("Y".equals(wodetailSetting) ? false : scanning.equals(oldOptId)) || ("Y".equals(wodetailSetting) ? scanning.equals(oldOptNo) : false) || scanning.equals(oldEmpId) || ("Y".equals(wodetailSetting) ? scanning.equals(oldCostId) : false) || ("Y".equals(wodetailSetting) ? scanning.equals(oldResourceId) : false)) {
                        
                        //the scanning value is the same as the previous value.
                        //do nothing.
                        
                    } else if ("".equals(oldEmpId)) {//the case if empId is empty
                        // getEpEmp looks for an employee with STATUS_FLG 'A' in the home org. A
                        // hit is taken as the employee and starts the search for that employee's
                        // open report.
                        EpEmp epEmp = getEpEmp(scanning);//check if any employee with the scanning value as empId
                        if (epEmp != null) {//the case if yes
                            empIdTextField.setText(scanning);
                            // In simple mode the user id follows the employee's user. Detail mode
                            // keeps the user prefilled in postInit.
                            if (!"Y".equals(wodetailSetting)) {
                                userIdTextField.setText(epEmp.getUserId()); //then get userId by empId.
                            }
                            // The scan field is cleared only once a value has been accepted, so a
                            // rejected scan stays in place for correction.
                            scanningTextField.setText(null);
                            
                            //Try getting Worpt record of empId
                            List<Worpt> worptRelates = new ArrayList<Worpt>();
                            List<Object> entities;
                            // Detail mode searches for an open report only when the operation
                            // number, operation id, work order and resource were all filled before
                            // this scan. Otherwise the list stays empty and nothing is restored.
                            if ("Y".equals(wodetailSetting)) {
                                if (oldOptNo == null || oldOptNo.length() == 0 || oldOptId == null || oldOptId.length() == 0 || oldDocId == null || oldDocId.length() == 0 || oldResourceId == null || oldResourceId.length() == 0) {
                                    entities = new ArrayList<Object>();
                                } else {
                                    // An open report is one with START_DATE set and STOP_DATE
                                    // null. Here it is matched on employee, location, order,
                                    // operation number and resource.
                                    entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM WORPT WHERE EMP_ID = ? AND LOC_ID = ? AND DOC_ID = ? AND OPT_NO = ? AND RESOURCE_ID = ? AND START_DATE IS NOT NULL AND STOP_DATE IS NULL",
                                            new Object[]{scanning, applicationHomeVariable.getHomeLocId(), oldDocId, oldOptNo, oldResourceId}, Worpt.class);
                                }
                            } else {
                                // Simple mode looks for any open report of the employee at this
                                // location.
                                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM WORPT WHERE EMP_ID = ? AND LOC_ID = ? AND START_DATE IS NOT NULL AND STOP_DATE IS NULL",
                                        new Object[]{scanning, applicationHomeVariable.getHomeLocId()}, Worpt.class);
                            }
                            if ((entities != null && !entities.isEmpty())) {
                                for (Object entity : entities) {
                                    worptRelates.add((Worpt) entity);
                                }
                            }
                            
                            entities.clear();
                            
                            //If find only one record, set the docId,optNo,optId for the input field.
                            if (worptRelates != null && worptRelates.size() == 1) {
                                // Exactly one open report restores its order and operation and, in
                                // detail mode, its cost, error code and resource. No report, or
                                // several, leave the fields as they were. Example: an employee
                                // with open reports on two orders gets no order filled, and the
                                // next scan goes to the order field.
                                String woDocId = worptRelates.get(0).getWoDocId();
                                // bringUpWo also fills stock, plan quantity and possibly a default
                                // operation. The next two lines overwrite that operation with the
                                // report's own.
                                bringUpWo(woDocId, true);
                                optIdTextField.setText(worptRelates.get(0).getOptId());
                                optNoTextField.setText(worptRelates.get(0).getOptNo());
                                if ("Y".equals(wodetailSetting)) {
                                    costIdTextField.setText(worptRelates.get(0).getCostId());
                                    optErrIdTextField.setText(worptRelates.get(0).getOptErrId());
                                    resourceIdTextField.setText(worptRelates.get(0).getResourceId());
                                    
                                    // A report without a cost id gets a default from
                                    // getDefaultCostId: the operation's OPTMAS cost, or the
                                    // employee's department when OPTMAS_COST lists it.
                                    if (worptRelates.get(0).getCostId() == null || worptRelates.get(0).getCostId().length() == 0) {
                                        costIdTextField.setText(getDefaultCostId(worptRelates.get(0).getOptId(), empIdTextField.getText()));
                                    }
                                }
                            }
                            // Runs the same active-employee query again through check, so the
                            // employee just found keeps the field.
                            check("EMP_ID");
                            worptRelates.clear();//clear the collection.
                            
                        } else {
                            // The scanned value matched no active employee. The message is shown
                            // and the scan stays in the field.
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_14", "No matching empId", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        }
                        
                    } else if ("".equals(oldDocId)) {//the case if docId is empty
                        // With an employee set and no order, the scan is taken as a work order id.
                        // bringUpWo matches it without case and writes the stored id. It clears
                        // the scan field on success and shows "No matching docId" otherwise.
                        bringUpWo(scanning, true);
                        if ("Y".equals(wodetailSetting)) {
                            // The default cost uses the operation that bringUpWo may have just
                            // filled from DEFOPT. With no operation, getDefaultCostId gives an
                            // empty string.
                            costIdTextField.setText(getDefaultCostId(optIdTextField.getText(), empIdTextField.getText()));
                        }
                        // If bringUpWo failed, the order field is still empty and check returns at
                        // once.
                        check("DOC_ID");
                        
                    } else if ("Y".equals(wodetailSetting) && "".equals(oldOptNo)) {
                        // Detail mode takes the scan as an operation number of the order on
                        // screen. getWoopt returns only operations with OPT_TYPE 'I' on orders
                        // that pass the same filters as getWomas.
                        Woopt woopt = getWoopt(docIdTextField.getText(), false, scanning);
                        if (woopt != null) {
                            optNoTextField.setText(scanning);
                            optIdTextField.setText(woopt.getOptId());
                            // The four reference fields come from the operation row that was
                            // found.
                            ref1TextField.setText(woopt.getRef1());
                            ref2TextField.setText(woopt.getRef2());
                            ref3TextField.setText(woopt.getRef3());
                            ref4TextField.setText(woopt.getRef4());
                            scanningTextField.setText(null);
                            costIdTextField.setText(getDefaultCostId(woopt.getOptId(), empIdTextField.getText()));
                            
                            check("OPT_NO");
                        } else {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_11", "No matching optId", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        }
                    } else if (!"Y".equals(wodetailSetting) && "".equals(oldOptId)) {
                        // Simple mode takes the scan as an operation id and fills the operation
                        // number from the row. Cost is hidden in this mode and no default cost is
                        // computed.
                        Woopt woopt = getWoopt(docIdTextField.getText(), true, scanning);
                        if (woopt != null) {
                            optIdTextField.setText(scanning);
                            optNoTextField.setText(woopt.getOptNo());
                            ref1TextField.setText(woopt.getRef1());
                            ref2TextField.setText(woopt.getRef2());
                            ref3TextField.setText(woopt.getRef3());
                            ref4TextField.setText(woopt.getRef4());
                            scanningTextField.setText(null);
                                                        
                            check("OPT_ID");
                        } else {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_11", "No matching optId", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        }
                    } else if ("Y".equals(wodetailSetting) && !"".equals(oldOptId) && "".equals(oldResourceId)) {
                        // Detail mode with an operation but no resource: the scan must exist in
                        // RESOURCEMAS for the home org.
                        if(checkResourceId(scanning)){
                            resourceIdTextField.setText(scanning);
                            scanningTextField.setText(null);                        
                        }else{
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_48", "No matching resource ID", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        }                       
                        
                    } else if ("Y".equals(wodetailSetting) && !"".equals(oldOptId) && !"".equals(oldResourceId) && "".equals(oldCostId) && checkCostIdRequire(oldOptId)) {
                        // Reached only when a resource is present and the operation's WORPT cost
                        // flag is 'Y' (checkCostIdRequire). checkCostId then accepts the
                        // operation's default cost, or any cost listed for it in OPTMAS_COST. When
                        // the flag is not 'Y', a scan at this stage matches no case and stays in
                        // the field.
                        if (checkCostId(oldOptId, scanning)) {
                            costIdTextField.setText(scanning);
                            scanningTextField.setText(null);
                        } else {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_43", "No matching cost ID", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        }
                    }
                } catch (Throwable throwable) {
                    // Any lookup above can throw. The error is logged and shown, and fields
                    // already set during this scan keep their new values.
                    Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                    EpbExceptionMessenger.showExceptionMessage(throwable);
                }
            }

            public void keyReleased(KeyEvent e) {
            }
        });
    }

    /**
     * Shows the Submit prompt for START or STOP from localized messages, and clears the label for
     * any other value. postInit and doSubmit both pass UNKOWN.
     */
    private void setReportMsg(Character status) {
        if (START.equals(status)) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_21", "Click <Submit> to START.", null);
            reportMsgLabel.setText(epMsg.getMsg());
        } else if (STOP.equals(status)) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_22", "Click <Submit> to STOP.", null);
            reportMsgLabel.setText(epMsg.getMsg());
        } else {
            reportMsgLabel.setText(null);
        }
    }

    /**
     * Checks the field a trigger fired for: a work order id is looked up (and shown in its stored
     * case), an operation number or id must belong to that work order, an employee must be active
     * and a resource must exist; a failed check tells the user and clears the field.
     */
    private void check(String columnName) {
        // The work order branch asks checkWomas for the stored id, which is "" both on no match
        // and on any error.
        try {
            if ("DOC_ID".equals(columnName)) {
                String docId = docIdTextField.getText();
                if (docId == null || docId.length() == 0) {
                    return;
                }
                String storedDocId = checkWomas(docId);
                // Example: "wo001" typed, "WO001" stored: the field is rewritten to "WO001".
                // getWoopt matches DOC_ID exactly and later needs that spelling.
                if (storedDocId.length() == 0) {
                    showCheckMessage("MSG_ID_CHECK_DOC_ID", "No matching work order");
                    docIdTextField.setText("");
                } else if (!storedDocId.equals(docId)) {
                    docIdTextField.setText(storedDocId);
                }
            } else if ("OPT_NO".equals(columnName) || "OPT_ID".equals(columnName)) {
                // One branch serves both operation columns. It picks the field that changed and
                // tells checkWoopt whether the value is an id or a number.
                JTextField textField = "OPT_NO".equals(columnName) ? optNoTextField : optIdTextField;
                String value = textField.getText();
                if (value == null || value.length() == 0) {
                    return;
                }
                // checkWoopt matches any operation of an order with STATUS_FLG 'E' at this
                // location. It applies none of the OPT_TYPE, WO_TYPE or WOMAT filters that
                // getWoopt uses, and it treats a query error as no match.
                if (!checkWoopt(docIdTextField.getText(), "OPT_ID".equals(columnName), value)) {
                    showCheckMessage("MSG_ID_CHECK_OPT", "No matching operation of the work order");
                    textField.setText("");
                }
            } else if ("EMP_ID".equals(columnName)) {
                String empId = empIdTextField.getText();
                // checkEmpId shows its own message when asked to, so this branch only clears the
                // field.
                if (empId != null && empId.length() != 0 && !checkEmpId(empId, true)) {
                    empIdTextField.setText("");
                }
            } else if ("RESOURCE_ID".equals(columnName)) {
                String resourceId = resourceIdTextField.getText();
                // An empty resource is left alone; checkResourceId also treats an empty value as
                // valid.
                if (resourceId != null && resourceId.length() != 0 && !checkResourceId(resourceId)) {
                    showCheckMessage("MSG_ID_CHECK_RESOURCE_ID", "No matching resource");
                    resourceIdTextField.setText("");
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Looks up msgId for the home charset and app code together with the given default text, and
     * shows the resulting message.
     */
    private void showCheckMessage(String msgId, String defaultMessage) {
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), msgId, defaultMessage, null);
        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
    }

    /**
     * True when EP_EMP has a row with this employee id, the home org and STATUS_FLG 'A'. With
     * popErrMsg true, a miss shows "No matching empId". An exception is logged and shown and also
     * gives false.
     */
    private boolean checkEmpId(String empId, boolean popErrMsg) {
        try {
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? AND STATUS_FLG = 'A'", Arrays.asList(new Object[]{empId, applicationHomeVariable.getHomeOrgId()}));
            if (epEmp != null) {
                return true;
            } else {
                if (popErrMsg) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_14", "No matching empId", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                }
                return false;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Loads the typed or scanned work order and fills the order, stock and plan quantity, plus the
     * first operation when DEFOPT is "Y". Returns whether the order was found. The finally block
     * refreshes the last-document fields on every exit, including a miss or an exception.
     */
    private boolean bringUpWo(String docId, boolean isScan) {
        try {
            // getWomas also sets currWoRecKey, so a later generate call sends this order's key, or
            // an empty key after a miss.
            Womas womas = getWomas(docId);
            if (womas != null) {
                // The stored id replaces the entered text so its case matches the database; for
                // example, "wo001" becomes "WO001".
                String smoothDocId = womas.getDocId();
                if (isScan) {
                    docIdTextField.setText(smoothDocId);
                }
                docIdTextField.setText(smoothDocId);
                scanningTextField.setText(null);
                stkIdTextField.setText(womas.getStkId());
                // Plan quantity is shown with the shared quantity format. doSubmit parses it back
                // with getBigDecimal, which strips commas; for example, "1,250.00" becomes
                // 1250.00.
                planQtyTextField.setText(womas.getPlanQty() == null ? null : EpbSharedObjects.getQuantityFormat().format(womas.getPlanQty()));
                if ("Y".equals(defOptSetting)) {
                    // No operation value is passed, so the isOptId flag has no effect and getWoopt
                    // returns the lowest OPT_NO among the order's operations. When none is found,
                    // the operation and reference fields are cleared.
                    Woopt woopt = getWoopt(smoothDocId, ("Y".equals(wodetailSetting) ? false : true), null);
                    optIdTextField.setText(woopt == null ? null : woopt.getOptId());
                    optNoTextField.setText(woopt == null ? null : woopt.getOptNo());
                    ref1TextField.setText(woopt == null ? null : woopt.getRef1());
                    ref2TextField.setText(woopt == null ? null : woopt.getRef2());
                    ref3TextField.setText(woopt == null ? null : woopt.getRef3());
                    ref4TextField.setText(woopt == null ? null : woopt.getRef4());
                }
                return true;
            } else {
                // A miss shows "No matching docId" and clears stock and plan quantity, but leaves
                // the order and operation fields as they were.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_10", "No matching docId", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                stkIdTextField.setText(null);
                planQtyTextField.setText(null);
                return false;
            }
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        } finally {
            // Runs on every exit, so the last-document fields follow whatever text the order field
            // holds afterwards.
            bringUpLastRelatedDoc();
        }
    }

    /**
     * Finds the work order by DOC_ID compared in upper case at the home location, with WO_TYPE in
     * a fixed list and STATUS_FLG 'E'. When neither MATI nor MATIR generation is on, the order
     * must also have a WOMAT line with non-zero ISSUE_QTY. The first row wins and its REC_KEY goes
     * into currWoRecKey. No row sets currWoRecKey to null and returns null.
     */
    private Womas getWomas(String woDocId) {
        try {
            List<Womas> womases = new ArrayList<Womas>();
            List<Object> entities = EPBRemoteFunctionCall.pullEntities(
                    new StringBuilder()
                    .append("SELECT * FROM WOMAS A WHERE UPPER(A.DOC_ID) = ? AND A.LOC_ID = ? ")
                    .append(("Y".equals(genmatiSetting) || "Y".equals(genmatirSetting)) ? "" : "AND EXISTS (SELECT 1 FROM WOMAT B WHERE A.REC_KEY = B.MAS_REC_KEY AND B.ISSUE_QTY != 0) ")
                    .append("AND WO_TYPE IN ('M','R','S','X','E','F','Z') ").append("AND STATUS_FLG = 'E' ").toString(),
                    new Object[]{woDocId.toUpperCase(), applicationHomeVariable.getHomeLocId()}, Womas.class);
        
            if ((entities != null && !entities.isEmpty())) {
                for (Object entity : entities) {
                    womases.add((Womas) entity);
                }
            }        
            entities.clear();
            if (womases == null || womases.isEmpty()) {
                currWoRecKey = null;
                return null;
            } else {
                currWoRecKey = womases.get(0).getRecKey();
                return womases.get(0);
            }
        } catch (Throwable throwable) {
            // An exception is logged and shown, and returns null without touching currWoRecKey.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Returns the first operation, by ascending OPT_NO, with OPT_TYPE 'I' on the given order,
     * optionally narrowed to one OPT_ID or OPT_NO. Unlike getWomas it matches DOC_ID exactly, so
     * callers pass the stored id that bringUpWo wrote. Example: getWoopt("WO1", false, "20") adds
     * "AND OPT_NO = ?" and binds {"20", "WO1", location}.
     */
    private Woopt getWoopt(String woDocId, boolean isOptId, String optId) {
        try {
            List<Woopt> woopts = new ArrayList<Woopt>();
            
            // A null or empty value drops the operation clause, so the first operation of the
            // order is returned.
            boolean hasOptId = optId != null && !"".equals(optId);
            String sql = "SELECT * FROM WOOPT " +
                    "WHERE OPT_TYPE = 'I' "+
                    (hasOptId ? (isOptId ? "AND OPT_ID = ? " : "AND OPT_NO = ? ") : "") +
                    "AND MAS_REC_KEY IN (SELECT A.REC_KEY FROM WOMAS A WHERE A.DOC_ID = ? " +
                    "AND A.LOC_ID = ? " +
                    ((!"Y".equals(genmatiSetting) && !"Y".equals(genmatirSetting)) ? "AND EXISTS (SELECT 1 FROM WOMAT B WHERE A.REC_KEY = B.MAS_REC_KEY AND B.ISSUE_QTY != 0) " : "") +
                    "AND A.WO_TYPE IN ('M','R','S','X','E','F','Z') " +
                    "AND A.STATUS_FLG = 'E') " +
                    "ORDER BY OPT_NO ASC";
                    // The SQL, the order and the location are printed to standard output on each
                    // call.
                    System.out.println("sql:"+sql);
                    System.out.println(woDocId+","+applicationHomeVariable.getHomeLocId());

            // Parameter order follows the placeholders: the operation value comes first, and only
            // when its clause is present.
            Object[] params = hasOptId
                    ? new Object[]{optId, woDocId, applicationHomeVariable.getHomeLocId()}
                    : new Object[]{woDocId, applicationHomeVariable.getHomeLocId()};
            List<Object> entities = com.bririren.rfc.EPBRemoteFunctionCall.pullEntities(sql,
                    params, com.bririren.pst.entity.Woopt.class);
            if (entities != null && !entities.isEmpty()) {
                for (Object entity : entities) {
                    woopts.add((Woopt) entity);
                }
            }
            entities.clear();
            // No row, or an exception below, gives null. An exception is also logged and shown.
            if (woopts == null || woopts.isEmpty()) {
                return null;
            }
            return woopts.get(0);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * True when the order with STATUS_FLG 'E' at the home location has an operation with this id
     * or number. Any throwable, a failed query included, gives false without a message.
     */
    private boolean checkWoopt(String woDocId, boolean isOptId, String optId) {
        try {
            List<Object> entities = com.bririren.rfc.EPBRemoteFunctionCall.pullEntities("SELECT REC_KEY FROM WOOPT " +
                    "WHERE " + (isOptId ? "OPT_ID = ? " : "OPT_NO = ? ") +
                    "AND MAS_REC_KEY IN (SELECT A.REC_KEY FROM WOMAS A WHERE A.DOC_ID = ? " +
                    "AND A.LOC_ID = ? " +
                    "AND A.STATUS_FLG = 'E') ",
                    new Object[]{optId, woDocId, applicationHomeVariable.getHomeLocId()}, Woopt.class
                    );
            if (entities == null || entities.isEmpty()) {
                return false;
            }
            entities.clear();
            return true;
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * Returns the stored DOC_ID of the first order that matches getWomas's filters, compared in
     * upper case. Gives "" on no match or on error; an error is printed to standard output only.
     */
    private String checkWomas(String woDocId) {
        try {
            List<Object> entities = com.bririren.rfc.EPBRemoteFunctionCall.pullEntities("SELECT A.REC_KEY, A.DOC_ID FROM WOMAS A WHERE UPPER(A.DOC_ID) = ? AND A.LOC_ID = ? " +
                    ((!"Y".equals(genmatiSetting) && !"Y".equals(genmatirSetting)) ? "AND EXISTS (SELECT 1 FROM WOMAT B WHERE A.REC_KEY = B.MAS_REC_KEY AND B.ISSUE_QTY != 0) " : "") +
                    "AND WO_TYPE IN ('M','R','S','X','E','F','Z') " +
                    "AND STATUS_FLG = 'E' ",
                    new Object[]{woDocId.toUpperCase(), applicationHomeVariable.getHomeLocId()}, Womas.class);
            if (entities == null || entities.isEmpty()) {
                return "";
            }
            return ((Womas) entities.get(0)).getDocId();
        } catch (Throwable throwable) {
            System.out.println(throwable);
            return "";
        }

    }

    /**
     * Runs the same query as checkEmpId but returns the entity, so the scan handler can read its
     * user id. A miss or an error returns null, and an error is also logged and shown.
     */
    private EpEmp getEpEmp(String empId) {
        try {
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class,
                    "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? AND STATUS_FLG = 'A'",
                    java.util.Arrays.asList(new Object[]{empId, applicationHomeVariable.getHomeOrgId()}));
            if (epEmp != null) {
                return epEmp;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * True only when OPTMAS has the operation for the home org and the first row's WORPT cost flag
     * is 'Y'. An empty operation or a missing row gives false. Unlike the work-order lookups, this
     * query goes through LocalPersistence.
     */
    private boolean checkCostIdRequire(String optId) {
        if (optId != null && !optId.isEmpty()) {
            List<Object> optmasResults = LocalPersistence.getResultList(
                    com.bririren.pst.entity.Optmas.class,
                    "SELECT * FROM OPTMAS WHERE OPT_ID = ? AND ORG_ID = ?",
                    new Object[]{optId, applicationHomeVariable.getHomeOrgId()});
            if (optmasResults != null && !optmasResults.isEmpty()) {
                Character costFlg = ((com.bririren.pst.entity.Optmas) optmasResults.get(0)).getWorptCostFlg();
                if (Character.valueOf('Y').equals(costFlg)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Chooses a default cost id for an operation whose WORPT cost flag is 'Y': the cost id on
     * OPTMAS if one is set, otherwise the employee's department when OPTMAS_COST lists it for that
     * operation. Example: no OPTMAS cost, employee department D1 and an OPTMAS_COST row
     * (operation, org, D1) give "D1". Without that row, or with the flag not 'Y', the result is
     * "".
     */
    private String getDefaultCostId(String optId, String empId) {
        if (optId != null && !optId.isEmpty()) {
            List<Object> optmasResults = LocalPersistence.getResultList(
                    com.bririren.pst.entity.Optmas.class,
                    "SELECT * FROM OPTMAS WHERE OPT_ID = ? AND ORG_ID = ?",
                    new Object[]{optId, applicationHomeVariable.getHomeOrgId()});
            if (optmasResults != null && !optmasResults.isEmpty()) {
                Character costFlg = ((com.bririren.pst.entity.Optmas) optmasResults.get(0)).getWorptCostFlg();
                if (Character.valueOf('Y').equals(costFlg)) {
                    String defCostId = ((com.bririren.pst.entity.Optmas) optmasResults.get(0)).getCostId() == null ? ""
                            : ((com.bririren.pst.entity.Optmas) optmasResults.get(0)).getCostId();
                    if (defCostId != null && defCostId.length() != 0) {
                        return defCostId;
                    }
                    if (empId == null || empId.isEmpty()) {
                        return "";
                    }
                    // 默认需要控制用度，如果没有直接在optmas中设置默认的usage，则采用员工的dept作为默认的usage
                    optmasResults = LocalPersistence.getResultList(EpEmp.class,
                            "SELECT DEPT_ID FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?",
                            new Object[]{empId, applicationHomeVariable.getHomeOrgId()});
                    // The employee must map to exactly one EP_EMP row; zero or several rows give
                    // no default. The list variable is reused here for EpEmp rows.
                    if (optmasResults == null || optmasResults.isEmpty() || optmasResults.size() != 1) {
                        return "";
                    }
                    String defDeptId = ((EpEmp) optmasResults.get(0)).getDeptId() == null ? ""
                            : ((EpEmp) optmasResults.get(0)).getDeptId();
                    if (defDeptId == null || defDeptId.length() == 0) {
                        return "";
                    }
                    // The department counts only if OPTMAS_COST lists it as a cost id for this
                    // operation and org.
                    optmasResults = LocalPersistence.getResultList(OptmasCost.class,
                            "SELECT COST_ID FROM OPTMAS_COST WHERE OPT_ID = ? AND ORG_ID = ? AND COST_ID = ?",
                            new Object[]{optId, applicationHomeVariable.getHomeOrgId(), defDeptId});
                    if (optmasResults != null && !optmasResults.isEmpty()) {
                        defCostId = defDeptId;
                        return defCostId;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Returns only the first step of getDefaultCostId: the OPTMAS cost id when the operation's
     * cost flag is 'Y', else "". It has no fallback to the employee's department.
     */
    private String getOptControlCostID(String optId) {
        if (optId != null && !optId.isEmpty()) {
            List<Object> optmasResults = LocalPersistence.getResultList(
                    com.bririren.pst.entity.Optmas.class,
                    "SELECT * FROM OPTMAS WHERE OPT_ID = ? AND ORG_ID = ?",
                    new Object[]{optId, applicationHomeVariable.getHomeOrgId()});
            if (optmasResults != null && !optmasResults.isEmpty()) {
                Character costFlg = ((com.bririren.pst.entity.Optmas) optmasResults.get(0)).getWorptCostFlg();
                if (Character.valueOf('Y').equals(costFlg)) {
                    String defCostId = ((com.bririren.pst.entity.Optmas) optmasResults.get(0)).getCostId() == null ? ""
                            : ((com.bririren.pst.entity.Optmas) optmasResults.get(0)).getCostId();
                    if (defCostId != null && defCostId.length() != 0) {
                        return defCostId;
                    }
                }

            }
        }
        return "";
    }

    /**
     * Parses display text into a number after removing commas. Null or empty text gives null. Text
     * that still fails to parse is logged and shown and gives null. Example: "1,234.5" gives
     * 1234.5.
     */
    private java.math.BigDecimal getBigDecimal(String numberStr) {
        try {
            if (numberStr == null || numberStr.length() == 0) {
                return null;
            }
            java.math.BigDecimal number = new java.math.BigDecimal(numberStr.replaceAll(",", ""));
            return number;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Validates a cost id for an operation. Empty operation: true. No OPTMAS row: false. Flag 'Y':
     * the cost must be non-empty and equal the OPTMAS default when one is set, otherwise it must
     * appear in OPTMAS_COST. Flag not 'Y': only an empty cost passes. Examples: flag 'Y', default
     * C1, cost C2 gives false; flag 'N' with cost C2 also gives false.
     */
    private boolean checkCostId(String optId, String costId) {
        if (optId != null && !optId.isEmpty()) {
            List<Object> optmasResults = LocalPersistence.getResultList(
                    com.bririren.pst.entity.Optmas.class,
                    "SELECT * FROM OPTMAS WHERE OPT_ID = ? AND ORG_ID = ?",
                    new Object[]{optId, applicationHomeVariable.getHomeOrgId()});
            if (optmasResults == null || optmasResults.isEmpty()) {
                return false;
            }
            Character costFlg = ((com.bririren.pst.entity.Optmas) optmasResults.get(0)).getWorptCostFlg();
            String defCostId = ((com.bririren.pst.entity.Optmas) optmasResults.get(0)).getCostId();
            if (Character.valueOf('Y').equals(costFlg)) {
                if (costId == null || costId.isEmpty()) {
                    return false;
                }
                if (defCostId != null && defCostId.length() != 0) {
                    if (defCostId.equals(costId)) {
                        return true;
                    }
                    return false;
                } else {
                    optmasResults = LocalPersistence.getResultList(Optmas.class,
                            "SELECT * FROM OPTMAS_COST WHERE OPT_ID = ? AND ORG_ID = ? AND COST_ID = ?",
                            new Object[]{optId, applicationHomeVariable.getHomeOrgId(), costId});
                    if (optmasResults == null || optmasResults.isEmpty()) {
                        return false;
                    }
                }
            } else {
                if (costId == null || costId.length() == 0) {
                    return true;
                }
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * A null or empty resource passes; otherwise RESOURCEMAS must hold it for the home org.
     * Callers that need a resource check for emptiness themselves, as doSubmit does in detail
     * mode.
     */
    private boolean checkResourceId(String resourceId) {
        if (resourceId != null && !resourceId.isEmpty()) {
            List<Object> resourcemasResults = LocalPersistence.getResultList(
                    com.bririren.pst.entity.Optmas.class,
                    "SELECT RESOURCE_ID FROM RESOURCEMAS WHERE RESOURCE_ID = ? AND ORG_ID = ?",
                    new Object[]{resourceId, applicationHomeVariable.getHomeOrgId()});
            if (resourcemasResults != null && !resourcemasResults.isEmpty()) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Opens the cost lookup with the selected operation id passed as an extra optId context. The
     * current text is both the initial filter and the preselected value. A null result leaves the
     * field unchanged, an empty array clears it, and otherwise the first returned value is
     * written.
     */
    private void doSelectCost() {
        final com.bririren.framework.ApplicationHome applicationHome = new com.bririren.framework.ApplicationHome("WORPTA",
                applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(),
                applicationHomeVariable.getHomeUserId());        
        final String costId = costIdTextField.getText().trim();
        final String optId = optIdTextField.getText().trim();
        String initialFilterString = costId;
        List<String> costIds = new ArrayList<String>();
        if (costId != null || costId.length() != 0) {
            costIds.add(costId);
        }
        // the cost list is filtered by the selected operation
        Object[] resultObj = com.bririren.framework.LOVViewBuilder.showLOVDialog("Cost", LOVBeanMarks.OPTCOST(),
                new com.bririren.framework.ValueContext[]{applicationHome, new com.bririren.framework.ValueContext() {
                @Override
                public String getConextName() {
                    return "optId";
                }

                @Override
                public Object getContextValue(String string) {
                    return optId;
                }
            }
                }, false,
                initialFilterString, costIds.toArray());
        if (resultObj == null) {
            return;
        }
        costIdTextField.setText(resultObj.length > 0 ? resultObj[0].toString() : null);                    

    }

    /**
     * Uses the same lookup pattern for operation error codes, with only the ApplicationHome as
     * context. The result goes into the error id field, and the error name field is bound to that
     * field.
     */
    private void doSelectOpterr() {
        final com.bririren.framework.ApplicationHome applicationHome = new com.bririren.framework.ApplicationHome("WORPTA",
                applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeLocId(),
                applicationHomeVariable.getHomeOrgId(),
                applicationHomeVariable.getHomeUserId());
        final String opterrId = optErrIdTextField.getText().trim();
        final String initialFilterString = opterrId;
        final List<String> opterrIds = new ArrayList<String>();
        if (opterrId != null || opterrId.length() != 0) {
            opterrIds.add(opterrId);
        }
        Object[] resultObj = com.bririren.framework.LOVViewBuilder.showLOVDialog("Opterr", LOVBeanMarks.OPTERRMAS(),
                new com.bririren.framework.ValueContext[]{applicationHome}, false,
                initialFilterString, opterrIds.toArray());
        if (resultObj == null) {
            return;
        }
        optErrIdTextField.setText(
                (resultObj.length > 0
                ? resultObj[0].toString()
                : null));
    }

    /**
     * Resource lookup. doSubmit also opens it when a typed resource fails checkResourceId.
     */
    private void doSelectResource() {
        com.bririren.framework.ApplicationHome applicationHome = new com.bririren.framework.ApplicationHome("WORPTA",
                applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeLocId(),
                applicationHomeVariable.getHomeOrgId(),
                applicationHomeVariable.getHomeUserId());
        String resourceId = resourceIdTextField.getText().trim();
        String initialFilterString = resourceId;
        List<String> resourceIds = new ArrayList<String>();
        if (resourceId != null || resourceId.length() != 0) {
            resourceIds.add(resourceId);
        }
        Object[] resultObj = com.bririren.framework.LOVViewBuilder.showLOVDialog("Resource", LOVBeanMarks.RESOURCE(),
                new com.bririren.framework.ValueContext[]{applicationHome}, false,
                initialFilterString, resourceIds.toArray());
        if (resultObj == null) {
            return;
        }
        resourceIdTextField.setText(
                (resultObj.length > 0
                ? resultObj[0].toString()
                : null));
    }

    /**
     * Operation lookup scoped by the text in the order field through a woDocId context. The chosen
     * value goes into the operation number field, whose trigger then checks it against the order.
     */
    private void doSelectOpt() {
        com.bririren.framework.ApplicationHome applicationHome = new com.bririren.framework.ApplicationHome("WORPTA",
                applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeLocId(),
                applicationHomeVariable.getHomeOrgId(),
                applicationHomeVariable.getHomeUserId());
        String optNo = optNoTextField.getText().trim();
        String initialFilterString = optNo;
        List<String> optNos = new ArrayList<String>();
        if (optNo != null || optNo.length() != 0) {
            optNos.add(optNo);
        }
        Object[] resultObj = com.bririren.framework.LOVViewBuilder.showLOVDialog("Opt", LOVBeanMarks.WOOPT3_OL(),
                new com.bririren.framework.ValueContext[]{applicationHome, 
                    new com.bririren.framework.ValueContext(){
                        public String getConextName() {
                            return "woDocId";
                        }
                        public Object getContextValue(String string) {
                            return (Object)docIdTextField.getText();
                        }
                    }}, false,
                initialFilterString, optNos.toArray());
        if (resultObj == null) {
            return;
        }
        optNoTextField.setText(
                     (resultObj.length > 0
                    ? resultObj[0].toString()
                    : null));
    }

    /**
     * The lookup list follows the same switches as the WOMAT filter in getWomas: WORPTA_OL when
     * neither MATI nor MATIR generation is on, WOMAS_OL otherwise. The chosen id goes into the
     * order field, and that field's trigger runs check.
     */
    private void doSelectWoDocId() {
        com.bririren.framework.ApplicationHome applicationHome = new com.bririren.framework.ApplicationHome("WORPTA",
                applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeLocId(),
                applicationHomeVariable.getHomeOrgId(),
                applicationHomeVariable.getHomeUserId());
        String docId = docIdTextField.getText().trim();
        String initialFilterString = docId;
        List<String> docIds = new ArrayList<String>();
        if (docId != null || docId.length() != 0) {
            docIds.add(docId);
        }
        Object[] resultObj = com.bririren.framework.LOVViewBuilder.showLOVDialog("WO", !("Y".equals(genmatiSetting) || "Y".equals(genmatirSetting)) ? LOVBeanMarks.WORPTA_OL(): LOVBeanMarks.WOMAS_OL(),
                new com.bririren.framework.ValueContext[]{applicationHome}, false,
                initialFilterString, docIds.toArray());
        
        if (resultObj == null) {
            return;
        }
        docIdTextField.setText(
                (resultObj.length > 0
                ? resultObj[0].toString()
                : null));
        
    }

    /**
     * User lookup. The result fills the user id field, and the user name field follows through its
     * read binding.
     */
    private void doSelectUserId() {
        com.bririren.framework.ApplicationHome applicationHome = new com.bririren.framework.ApplicationHome("WORPTA",
                applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeLocId(),
                applicationHomeVariable.getHomeOrgId(),
                applicationHomeVariable.getHomeUserId());
        String userId = userIdTextField.getText().trim();
        String initialFilterString = userId;
        List<String> userIds = new ArrayList<String>();
        if (userId != null || userId.length() != 0) {
            userIds.add(userId);
        }
        Object[] resultObj = com.bririren.framework.LOVViewBuilder.showLOVDialog("User", LOVBeanMarks.USER(),
                new com.bririren.framework.ValueContext[]{applicationHome}, false,
                initialFilterString, userIds.toArray());
        if (resultObj == null) {
            return;
        }
        userIdTextField.setText(
                (resultObj.length > 0
                ? resultObj[0].toString()
                : null));
    }

    /**
     * Employee lookup. The result fills the employee field, whose trigger validates it with
     * checkEmpId.
     */
    private void doSelectEmpId() {
        com.bririren.framework.ApplicationHome applicationHome = new com.bririren.framework.ApplicationHome("WORPTA",
                applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeLocId(),
                applicationHomeVariable.getHomeOrgId(),
                applicationHomeVariable.getHomeUserId());
        String empId = empIdTextField.getText().trim();
        String initialFilterString = empId;
        List<String> empIds = new ArrayList<String>();
        if (empId != null || empId.length() != 0) {
            empIds.add(empId);
        }
        Object[] resultObj = com.bririren.framework.LOVViewBuilder.showLOVDialog("Emp", LOVBeanMarks.EMP(),
                new com.bririren.framework.ValueContext[]{applicationHome}, false,
                initialFilterString, empIds.toArray());
        if (resultObj == null) {
            return;
        }
        empIdTextField.setText(
                (resultObj.length > 0
                ? resultObj[0].toString()
                : null));
    }
        
    /**
     * Shows the newest generated document of each enabled kind for the order in the order field,
     * taking the highest REC_KEY. The three fields are cleared first, so a blank or unmatched
     * order leaves them empty. MATI and MATIR share one field, as do FGR and FGRR, and MATR and
     * MATRR; customizeUI leaves at most one switch of each pair on.
     */
    private void bringUpLastRelatedDoc() {
        try {
            String locId = applicationHomeVariable.getHomeLocId();
            String woDocId = docIdTextField.getText();
            lastMatiDocTextField.setText(null);
            lastFgrDocTextField.setText(null);
            lastMatrDocTextField.setText(null);
            if (woDocId == null || woDocId.isEmpty()) {
                return;
            }

            // Each query matches WOMAS by exact DOC_ID and home location and sorts by REC_KEY
            // descending, so the first row is taken as the latest document.
            if ("Y".equals(genmatiSetting)) {
                List<Matimas> matimases = new ArrayList<Matimas>();
                List<Object> entities = EPBRemoteFunctionCall.pullEntities(
                        "SELECT * FROM MATIMAS WHERE WO_REC_KEY IN (SELECT REC_KEY FROM WOMAS WHERE DOC_ID = ? AND LOC_ID = ?) ORDER BY REC_KEY DESC",
                        new Object[]{woDocId, locId},
                        Matimas.class);
                if (entities != null && !entities.isEmpty()) {
                    for (Object entity : entities) {
                        matimases.add((Matimas) entity);
                    }
                }
                entities.clear();
                if (matimases != null && !matimases.isEmpty()) {
                    lastMatiDocTextField.setText(matimases.get(0).getDocId());
                }            
            }
            if ("Y".equals(genmatirSetting)) {
                List<Matirmas> matirmases = new ArrayList<Matirmas>();
                List<Object> entities = EPBRemoteFunctionCall.pullEntities(
                        "SELECT * FROM MATIRMAS WHERE WO_REC_KEY IN (SELECT REC_KEY FROM WOMAS WHERE DOC_ID = ? AND LOC_ID = ?) ORDER BY REC_KEY DESC",
                        new Object[]{woDocId, locId},
                        Matirmas.class);
                if (entities != null && !entities.isEmpty()) {
                    for (Object entity : entities) {
                        matirmases.add((Matirmas) entity);
                    }
                }
                entities.clear();
                if (matirmases != null && !matirmases.isEmpty()) {
                    lastMatiDocTextField.setText(matirmases.get(0).getDocId());
                }            
            }
            if ("Y".equals(genfgrSetting)) {
                List<Fgrmas> fgrmases = new ArrayList<Fgrmas>();
                List<Object> entities = EPBRemoteFunctionCall.pullEntities(
                        "SELECT * FROM FGRMAS WHERE WO_REC_KEY IN (SELECT REC_KEY FROM WOMAS WHERE DOC_ID = ? AND LOC_ID = ?) ORDER BY REC_KEY DESC",
                        new Object[]{woDocId, locId},
                        Fgrmas.class);
                if (entities != null && !entities.isEmpty()) {
                    for (Object entity : entities) {
                        fgrmases.add((Fgrmas) entity);
                    }
                }
                entities.clear();
                if (fgrmases != null && !fgrmases.isEmpty()) {
                    lastFgrDocTextField.setText(fgrmases.get(0).getDocId());
                }
            }
            if ("Y".equals(genfgrrSetting)) {
                List<Fgrrmas> fgrrmases = new ArrayList<Fgrrmas>();
                List<Object> entities = EPBRemoteFunctionCall.pullEntities(
                        "SELECT * FROM FGRRMAS WHERE WO_REC_KEY IN (SELECT REC_KEY FROM WOMAS WHERE DOC_ID = ? AND LOC_ID = ?) ORDER BY REC_KEY DESC",
                        new Object[]{woDocId, locId},
                        Fgrrmas.class);
                if (entities != null && !entities.isEmpty()) {
                    for (Object entity : entities) {
                        fgrrmases.add((Fgrrmas) entity);
                    }
                }
                entities.clear();
                if (fgrrmases != null && !fgrrmases.isEmpty()) {
                    lastFgrDocTextField.setText(fgrrmases.get(0).getDocId());
                }
            }
            if ("Y".equals(genmatrSetting)) {
                List<Matrmas> matrmases = new ArrayList<Matrmas>();
                List<Object> entities = EPBRemoteFunctionCall.pullEntities(
                        "SELECT * FROM MATRMAS WHERE WO_REC_KEY IN (SELECT REC_KEY FROM WOMAS WHERE DOC_ID = ? AND LOC_ID = ?) ORDER BY REC_KEY DESC",
                        new Object[]{woDocId, locId},
                        Matrmas.class);
                if (entities != null && !entities.isEmpty()) {
                    for (Object entity : entities) {
                        matrmases.add((Matrmas) entity);
                    }
                }
                entities.clear();
                if (matrmases != null && !matrmases.isEmpty()) {
                    lastMatrDocTextField.setText(matrmases.get(0).getDocId());
                }
            }
            if ("Y".equals(genmatrrSetting)) {
                List<Matrrmas> matrrmases = new ArrayList<Matrrmas>();
                List<Object> entities = EPBRemoteFunctionCall.pullEntities(
                        "SELECT * FROM MATRRMAS WHERE WO_REC_KEY IN (SELECT REC_KEY FROM WOMAS WHERE DOC_ID = ? AND LOC_ID = ?) ORDER BY REC_KEY DESC",
                        new Object[]{woDocId, locId},
                        Matrrmas.class);
                if (entities != null && !entities.isEmpty()) {
                    for (Object entity : entities) {
                        matrrmases.add((Matrrmas) entity);
                    }
                }
                entities.clear();
                if (matrrmases != null && !matrrmases.isEmpty()) {
                    lastMatrDocTextField.setText(matrrmases.get(0).getDocId());
                }
            }
                    
        } catch (Throwable throwable) {
            // A failed query is logged and shown, and fields filled before it keep their values.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }        

    }

    /**
     * Commons Logging is used for the submit debug line and the server-date error; the rest of the
     * class logs through java.util.logging.
     */
    private static final Log LOG = LogFactory.getLog(WORPTA.class);
    /**
     * State of the report being edited: doSubmit reuses currWorpt and currRecKey when they are
     * set, and resets all four fields after a successful submit.
     */
    private BigDecimal currRecKey = null;
    private Date currCreateDate = null;
    private String currCreateUserId = null;
    private Worpt currWorpt = null;

    /**
     * Validates the screen and saves one Worpt through the remote push. Checks run in this order,
     * and the first failure shows its message and returns: order, operation id, operation number,
     * employee, start date, the operation itself, resource, cost in detail mode, quantities when
     * stopping, and in simple mode another open report of the employee. The button is disabled
     * meanwhile.
     */
    private void doSubmit() {
        try {
            this.pbSubmitButton.setEnabled(false);
            // All values are read once at the start, and the checks below use these copies.
            String docId = this.docIdTextField.getText();
            String optId = this.optIdTextField.getText();
            String optNo = this.optNoTextField.getText();
            String empId = this.empIdTextField.getText();
            String userId = this.userIdTextField.getText();
            String startDateString = this.startDateTextField.getText();
            String stopDateString = this.stopDateTextField.getText();
            String remark = this.remarkTextArea.getText();
            String worptRemark = this.worptRemarkTextArea.getText();
            EpMsg epMsg;
            if (docId == null || "".equals(docId)) {
                epMsg = EpbCommonQueryUtility.getMessage(
                        this.applicationHomeVariable.getHomeCharset(),
                        this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(),
                        "MSG_ID_3", "docId is null.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (optId == null || "".equals(optId)) {
                epMsg = EpbCommonQueryUtility.getMessage(
                        this.applicationHomeVariable.getHomeCharset(),
                        this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(),
                        "MSG_ID_4", "optId is null.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (optNo == null || "".equals(optNo)) {
                epMsg = EpbCommonQueryUtility.getMessage(
                        this.applicationHomeVariable.getHomeCharset(),
                        this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(),
                        "MSG_ID_47", "optNo is null.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (empId == null || "".equals(empId)) {
                epMsg = EpbCommonQueryUtility.getMessage(
                        this.applicationHomeVariable.getHomeCharset(),
                        this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(),
                        "MSG_ID_13", "empId is null.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (startDateString == null || "".equals(startDateString)) {
                epMsg = EpbCommonQueryUtility.getMessage(
                        this.applicationHomeVariable.getHomeCharset(),
                        this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(),
                        "MSG_ID_20", "StartDate is null.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if ((startDateString == null || "".equals(startDateString)) && (stopDateString == null || "".equals(stopDateString))) {
                epMsg = EpbCommonQueryUtility.getMessage(
                        this.applicationHomeVariable.getHomeCharset(),
                        this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(),
                        "MSG_ID_6", "Both startDate and stopDate are null.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            // The operation is looked up by number in detail mode and by id in simple mode. The
            // other operation field is only checked for being filled.
            Woopt woopt;
            if ("Y".equals(this.wodetailSetting)) {
                woopt = this.getWoopt(docId, false, optNo);
            } else {
                woopt = this.getWoopt(docId, true, optId);
            }
            // No operation was found for that order and key. One combined message covers both
            // causes, since either the order or the operation can be wrong.
            if (woopt == null) {
                epMsg = EpbCommonQueryUtility.getMessage(
                        this.applicationHomeVariable.getHomeCharset(),
                        this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(),
                        "MSG_ID_16", "No such docId or no such optId.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            String costId = this.costIdTextField.getText();
            String optErrId = this.optErrIdTextField.getText();
            String resourceId = this.resourceIdTextField.getText();

            // Detail mode needs a resource; simple mode accepts none. A resource that is present
            // but unknown opens the resource lookup and stops the submit, so the user submits
            // again after choosing.
            if (resourceId == null || resourceId.length() == 0) {
                if ("Y".equals(this.wodetailSetting)) {
                    epMsg = EpbCommonQueryUtility.getMessage(
                            this.applicationHomeVariable.getHomeCharset(),
                            this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(),
                            "MSG_ID_49", "Resource ID is null", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return;
                }
            } else if (!this.checkResourceId(resourceId)) {
                this.resourceIdTextField.selectAll();
                this.resourceIdTextField.requestFocusInWindow();
                this.doSelectResource();
                return;
            }

            if ("Y".equals(this.wodetailSetting)) {
                // checkCostId is given the operation id, not the number, so the cost rules follow
                // the OPTMAS row for that id.
                boolean checkPass = this.checkCostId(optId, costId);
                if (!checkPass) {
                    epMsg = EpbCommonQueryUtility.getMessage(
                            this.applicationHomeVariable.getHomeCharset(),
                            this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(),
                            "MSG_ID_43", "No matching cost ID", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    this.costIdTextField.selectAll();
                    this.costIdTextField.requestFocusInWindow();
                    return;
                }
            }

            // Plan quantity is read back from its display text. A blank good quantity becomes null
            // and a blank bad quantity becomes zero.
            BigDecimal planQty = this.getBigDecimal(this.planQtyTextField.getText());
            BigDecimal goodQty = this.goodQtyTextField.getText() != null && this.goodQtyTextField.getText().length() != 0 ? this.getBigDecimal(this.goodQtyTextField.getText()) : null;
            BigDecimal badQty = this.badQtyTextField.getText() != null && this.badQtyTextField.getText().length() != 0 ? this.getBigDecimal(this.badQtyTextField.getText()) : BigDecimal.ZERO;

            // Quantities are checked only when a stop date is present. Example: plan 100 with good
            // 120 stops with "Good qty is greater than plan qty". In simple mode a blank good
            // quantity counts as 0 in this comparison.
            if (stopDateString != null && stopDateString.length() != 0) {
                if ("Y".equals(this.wodetailSetting) && goodQty == null) {
                    epMsg = EpbCommonQueryUtility.getMessage(
                            this.applicationHomeVariable.getHomeCharset(),
                            this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(),
                            "MSG_ID_45", "Good qty is null", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    this.goodQtyTextField.requestFocusInWindow();
                    return;
                }
                if ((goodQty == null ? BigDecimal.ZERO : goodQty).compareTo(planQty == null ? BigDecimal.ZERO : planQty) > 0) {
                    epMsg = EpbCommonQueryUtility.getMessage(
                            this.applicationHomeVariable.getHomeCharset(),
                            this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(),
                            "MSG_ID_44", "Good qty is greater than plan qty", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return;
                }
            }

            List<Worpt> worpts = new ArrayList<Worpt>();

            // Simple mode refuses to save while the employee has an open report on another order
            // or operation at this location, and tells the user to log off first. Example: with a
            // report open on WO1/OP10, submitting WO2/OP10 is refused while WO1/OP10 passes.
            if (!"Y".equals(this.wodetailSetting)) {
                List<Object> openEntities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM WORPT WHERE EMP_ID = ? AND (WO_DOC_ID != ? OR OPT_ID != ?) AND LOC_ID = ? AND START_DATE IS NOT NULL AND STOP_DATE IS NULL", new Object[]{empId, docId, optId, this.applicationHomeVariable.getHomeLocId()}, Worpt.class);
                if (openEntities != null && !openEntities.isEmpty()) {
                    Iterator iter = openEntities.iterator();
                    while (iter.hasNext()) {
                        Object obj = iter.next();
                        worpts.add((Worpt) obj);
                    }
                }
                openEntities.clear();
                if (worpts != null && !worpts.isEmpty()) {

                    epMsg = EpbCommonQueryUtility.getMessage(
                            this.applicationHomeVariable.getHomeCharset(),
                            this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(),
                            "MSG_ID_15", "Stop! please log off first.", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return;
                }
            }

            List<Object> entities = new ArrayList<Object>();

            String charset = this.applicationHomeVariable.getHomeCharset();
            String appCode = this.applicationHomeVariable.getHomeAppCode();
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            String locId = this.applicationHomeVariable.getHomeLocId();
            String homeUserId = this.applicationHomeVariable.getHomeUserId();

            // An existing currWorpt is updated in place; otherwise a new bean is filled.
            Worpt worpt = null;
            if (this.currWorpt != null) {
                worpt = this.currWorpt;
            } else {
                worpt = new Worpt();
            }


            // Keys, cost, error code and resource are copied from the screen onto the bean as they
            // are, blanks included.
            worpt.setWoDocId(docId);
            worpt.setOptNo(optNo);
            worpt.setOptId(optId);
            worpt.setCostId(costId);
            worpt.setOptErrId(optErrId);
            worpt.setResourceId(resourceId);

            // Finish and bad quantities are set only when stopping; a start-only submit leaves
            // them as the bean already holds them.
            if (stopDateString != null && stopDateString.length() != 0) {
                worpt.setFinishQty(goodQty);
                worpt.setBadQty(badQty);
            }
            worpt.setEmpId(empId);
            worpt.setUserId(userId);
            worpt.setOrgId(this.applicationHomeVariable.getHomeOrgId());
            worpt.setLocId(this.applicationHomeVariable.getHomeLocId());

            // Start and stop are stored as the text shown in their fields.
            worpt.setStartDate(startDateString);
            worpt.setStopDate(stopDateString);

            worpt.setRemark(remark);
            worpt.setWorptRemark(worptRemark);

            // Without currRecKey this is a new record: a key is fetched from the web service, and
            // the create date and user are set. A null reply, or a message id other than "OK",
            // stops the submit. With a key, the update date and user are set instead.
            if (this.currRecKey == null) {
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGetRecKey(this.applicationHomeVariable.getHomeCharset());
                if (returnValueManager == null || !"OK".equals(returnValueManager.getMsgID())) {

                    epMsg = EpbCommonQueryUtility.getMessage(
                            this.applicationHomeVariable.getHomeCharset(),
                            this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(),
                            "MSG_ID_9", "Failed to get rec keys.", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return;
                }
                worpt.setRecKey(new BigDecimal(returnValueManager.getRecKey()));
                worpt.setCreateDate(new Date());
                worpt.setCreateUserId(this.applicationHomeVariable.getHomeUserId());
            } else {
                worpt.setRecKey(this.currRecKey);
                worpt.setLastupdate(new Date());
                worpt.setLastupdateUserId(this.applicationHomeVariable.getHomeUserId());
            }
            entities.add(worpt);
            // The debug line records the key, order, operation, user and start and stop text of
            // each push.
            LOG.debug("Worpta recKey:" + worpt.getRecKey() + ",docId:" + worpt.getWoDocId() + ",optId:" + worpt.getOptId() + ",userId:" + this.applicationHomeVariable.getHomeUserId() + ",startDate:" + (worpt.getStartDate() == null ? "" : worpt.getStartDate()) + ",stopDate:" + (worpt.getStopDate() == null ? "" : worpt.getStopDate()));
            // The record is pushed with the home charset, app code, org, location and user. The
            // reply must be both responsive and positive; otherwise "failure" is shown and the
            // screen keeps its values for another try.
            java.util.Properties responseProperties = EPBRemoteFunctionCall.pushEntities(charset, appCode, orgId, locId, homeUserId, entities);
            if (!EPBRemoteFunctionCall.isResponsive(responseProperties) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {

                epMsg = EpbCommonQueryUtility.getMessage(
                        this.applicationHomeVariable.getHomeCharset(),
                        this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(),
                        "MSG_ID_8", "failure", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            // After success the key, quantity, name, date, remark and reference fields are cleared
            // and the edit state is reset, ready for the next scan. Detail mode refills the
            // logged-in user.
            epMsg = EpbCommonQueryUtility.getMessage(
                    this.applicationHomeVariable.getHomeCharset(),
                    this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(),
                    "MSG_ID_2", "Success", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            this.scanningTextField.setText(null);
            this.docIdTextField.setText(null);
            this.stkIdTextField.setText(null);

            this.planQtyTextField.setText(null);
            this.goodQtyTextField.setText(null);
            this.costIdTextField.setText("");
            this.optErrIdTextField.setText("");
            this.badQtyTextField.setText(null);
            this.optIdTextField.setText(null);
            this.optNoTextField.setText(null);
            this.optNameTextField.setText(null);
            this.resourceIdTextField.setText(null);
            this.empIdTextField.setText(null);
            this.userIdTextField.setText(null);
            this.userNameTextField.setText(null);
            if ("Y".equals(this.wodetailSetting)) {
                this.userIdTextField.setText(this.applicationHomeVariable.getHomeUserId());
            }
            this.startDateTextField.setText(null);
            this.stopDateTextField.setText(null);
            this.durationTextField.setText(null);
            this.remarkTextArea.setText(null);
            this.lastStopDateTextField.setText(null);
            this.hrsUsedTextField.setText(null);
            this.lastMatiDocTextField.setText(null);
            this.lastFgrDocTextField.setText(null);
            this.ref1TextField.setText(null);
            this.ref2TextField.setText(null);
            this.ref3TextField.setText(null);
            this.ref4TextField.setText(null);
            this.worptRemarkTextArea.setText(null);
            this.currRecKey = null;
            this.currCreateDate = null;
            this.currCreateUserId = null;
            this.currWorpt = null;
            this.setReportMsg(UNKOWN);
        } catch (java.lang.Throwable throwable) {
            Logger logger = Logger.getLogger(this.getClass().getName());
            logger.log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);

        } finally {
            // Runs after every return above, so a failed validation also re-enables Submit and
            // returns focus to the scanning field.
            this.pbSubmitButton.setEnabled(true);
            this.scanningTextField.requestFocus();
        }
    }

    /**
     * Picks the document for the Mati button: MATI when its direct switch is on, else MATIR when
     * that switch is on, else "", which doGenDoc ignores. The Fgr and Matr buttons below follow
     * the same order.
     */
    private void doGenMati() {
        this.doGenDoc("Y".equals(this.genmatiSetting) ? "MATI" : "Y".equals(this.genmatirSetting) ? "MATIR" : "");
    }

    private void doGenFgr() {
        this.doGenDoc("Y".equals(this.genfgrSetting) ? "FGR" : "Y".equals(this.genfgrrSetting) ? "FGRR" : "");
    }

    private void doGenMatr() {
        this.doGenDoc("Y".equals(this.genmatrSetting) ? "MATR" : "Y".equals(this.genmatrrSetting) ? "MATRR" : "");
    }
    public JTextField durationTextField;
    public JTextField hrsUsedTextField;
    public JTextField lastStopDateTextField;
    public JTextField optNameTextField;
    public JButton pbSubmitButton;
    public JTextArea remarkTextArea;
    public JTextField startDateTextField;
    public JTextField stopDateTextField;
    public JTextField userNameTextField;

    /**
     * Generates one document for the work order on screen through the web service, after a
     * confirmation. An empty code returns silently and an empty order shows "docId is null.". Each
     * known code picks its confirmation text, and any other code returns. On "OK" the success text
     * and the new document number are shown; any other reply is formatted and shown.
     */
    private void doGenDoc(String appCode) {
        try {
            if (appCode == null || appCode.trim().length() == 0) {
                return;
            }
            String woDocId = this.docIdTextField.getText();
            String userId = this.userIdTextField.getText();
            String empId = this.empIdTextField.getText();
            String optId = this.optIdTextField.getText();
            if (woDocId == null || "".equals(woDocId)) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_3", "docId is null.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            int decision;
            String message;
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
            // The generation runs only when the confirmation returns 0.
            decision = EpbSimpleMessenger.showSimpleConfirmation(this, message, null, 0);
            if (decision == 0) {
                // The call carries the site number, the order id, the operation id, currWoRecKey
                // as text ("" when null), the user id from the screen or the home user when that
                // is blank, the employee and the document code.
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGenDoc(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(),
                        woDocId, optId, this.currWoRecKey == null ? "" : this.currWoRecKey.toString(), userId == null || "".equals(userId) ? applicationHomeVariable.getHomeUserId() : userId, empId, appCode);
                if (returnValueManager == null) {
                    EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                } else if (returnValueManager.getMsgID().equals("OK")) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_17", "Success", null);
                    // The success text is followed by the new document number on a new line.
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + "\r\n" + returnValueManager.getMasNo());
                    String recKeyString = returnValueManager.getRecKey();
                    // For FGR, and for FGRR below, a successful result can be printed at once when
                    // GENFGRPRN is "Y" and GENFGRPRNFILE names a report; both settings are read
                    // under ENQWORPTA. The steps are: download the new document, put its key in
                    // the print pool, fill and print the report, then mark it printed with
                    // UPDATEPRINT. A failure at any step shows or logs an error and skips the
                    // rest.
                    if ("FGR".equals(appCode)) {
                        // download and print
                        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                        EpbBeansUtility.tryToCopyContent(this.applicationHomeVariable, modifiedApplicationHomeVariable);
                        modifiedApplicationHomeVariable.setHomeAppCode("ENQWORPTA");
                        String genfgrprnSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "GENFGRPRN");
                        String genfgrprnfileSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "GENFGRPRNFILE");
                        if (genfgrprnSetting != null && YES.equals(genfgrprnSetting) && genfgrprnfileSetting != null && genfgrprnfileSetting.length() > 0) {
                            // The download runs under app code FGR for the FGRMAS table, keyed by
                            // the record key that the generation returned.
                            modifiedApplicationHomeVariable.setHomeAppCode("FGR");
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
                            // The report fills from report/<GENFGRPRNFILE>.jasper under the launch
                            // path, using the engine's shared connection. A fill error is logged
                            // and shown, and the print status is not updated.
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
                            // printReport with false prints without showing a print dialog.
                            JasperPrintManager.printReport(print, false);
                            //change print status
                            returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(),
                                    recKeyString, "NULL", applicationHomeVariable.getHomeUserId(), "FGR", "UPDATEPRINT", null, null, null, null);
                            // After printing, UPDATEPRINT is sent for the FGR record. A missing
                            // reply or a non-OK reply is shown, but the document has already been
                            // printed.
                            if (returnValueManager == null) {
                                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                                return;
                            }
                            if (!returnValueManager.getMsgID().equals("OK")) {
                                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                            }
                        }
                    } else if ("FGRR".equals(appCode)) {
                        // download and print
                        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                        // Runs the same flow for FGRR, using the GENFGRRPRN and GENFGRRPRNFILE
                        // settings, the FGRR app code and the FGRRMAS table.
                        EpbBeansUtility.tryToCopyContent(this.applicationHomeVariable, modifiedApplicationHomeVariable);
                        modifiedApplicationHomeVariable.setHomeAppCode("ENQWORPTA");
                        String genfgrrprnSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "GENFGRRPRN");
                        String genfgrrprnfileSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "GENFGRRPRNFILE");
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
     * Builds the report parameter map with P_PRN_KEY set to the print-pool key; the report
     * receives no other parameter.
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
     * Builds the compiled report path from the launch directory, a report folder and the code plus
     * .jasper, using the platform file separator. Example: code FGRPRN gives
     * <launch>/report/FGRPRN.jasper.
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
     * Deletes every row that the unfiltered TMP_PRINT_POOL query returns before a new print; an
     * empty pool counts as success. Errors are logged and shown and give false, and
     * createTmpPrintPool does not read that result.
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
     * Writes one print-pool row for the document key and returns its prnKey, 1, on success, or
     * null on failure. The row's record key is the site number followed by the current millisecond
     * count plus the list size, which is 0 here, joined as text. For example, site 12 and a count
     * of 5000 give 125000.
     */
    private Integer createTmpPrintPool(BigDecimal recKey) {
        try {
            // clean up the print pool
            this.cleanupHistory();
            List tmpPrintPoolsToPersist = new ArrayList();
            Integer nextPrnKey = 1;
            TmpPrintPool tmpPrintPool = new TmpPrintPool();
            tmpPrintPool.setRecKey(new BigDecimal(EpbSharedObjects.getSiteNum() + Long.toString(System.currentTimeMillis() + tmpPrintPoolsToPersist.size())));
            tmpPrintPool.setPrnKey(new BigDecimal(nextPrnKey).toBigInteger());
            tmpPrintPool.setRefRecKey(recKey.toBigInteger());
            tmpPrintPool.setPrnDate(new Date());
            tmpPrintPoolsToPersist.add(tmpPrintPool);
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
     * Opens a connection to the common WSDL address, or to a fixed public site when none is set,
     * and returns that connection's Date header as a Date. An error is logged and gives null. A
     * server sending no Date header yields time zero, because URLConnection.getDate returns 0 in
     * that case.
     */
    private Date getServerCurrDate() {
        try {
            String timeUrl = EpbSharedObjects.getCommonWsdl();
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

    /**
     * Closing handler, reached through formInternalFrameClosing. It is empty, so closing the frame
     * runs no extra logic.
     */
    private void doFormInternalFrameClosing() {
    }
    private String currRemark = null;
    private String currWorptRemark = null;
    /**
     * YES is the value that doGenDoc compares the print settings with.
     */
    private static final String YES = "Y";
    private static final String EMPTY = "";
    /**
     * Bean that the five key fields are bound to read-write; initComponents creates a fresh one.
     */
    private Worpt componentBindingSource;
    public JLabel docIdLabel;
    private JLabel dualLabel1;
    private JLabel dualLabel2;
    public JLabel durationLabel;
    public JLabel empIdLabel;
    public JTextField empNameTextField;
    public JLabel hrsUsedLabel;
    public JLabel lastStopDateLabel;
    public JPanel mainPanel;
    public JLabel optIdLabel;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JLabel scanningLabel;
    public JLabel startDateLabel;
    public JLabel stkIdLabel;
    public JTextField stkNameTextField;
    public JLabel stopDateLabel;
    public JLabel userIdLabel;

    /**
     * Builds the screen from the EpbSharedObjects context.
     */
    public WORPTA() {
        this(null);
    }

    /**
     * Order matters here. preInit sets the home context, the final lookup actions are created,
     * initComponents builds the components and bindings, and postInit wires actions, settings and
     * triggers onto those components.
     */
    public WORPTA(ApplicationHomeVariable applicationHomeVariable) {
        this.preInit(applicationHomeVariable);
        // All seven lookup actions show the same zoom icon, loaded from the class path, and have
        // an empty name.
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
        this.initComponents();
        this.postInit();
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * Creates every component, binds the key fields to componentBindingSource and the name fields
     * to their id fields, wires the buttons and lays out the panel. bindingGroup.bind() runs last,
     * after all bindings have been added.
     */
    private void initComponents() {
        bindingGroup = new BindingGroup();
        componentBindingSource = new Worpt();

        mainPanel = new JPanel() ;
        dualLabel1 = new JLabel() ;
        dualLabel2 = new JLabel() ;

        optIdLabel = new JLabel() ;
        optIdTextField = new JTextField() ;
        optNoTextField = new JTextField() ;
        optNameTextField = new JTextField() ;
        selectOptIdButton = new JButton() ;
        resourceIdLabel = new JLabel() ;
        resourceIdTextField = new JTextField() ;
        resourceNameTextField = new JTextField() ;
        selectResourceIdButton = new JButton() ;
        costIdLabel = new JLabel() ;
        costIdTextField = new JTextField() ;
        costNameTextField = new JTextField() ;
        selectCostIdButton = new JButton() ;
        optErrIdLabel = new JLabel() ;
        optErrIdTextField = new JTextField() ;
        optErrNameTextField = new JTextField() ;
        selectOptErrIdButton = new JButton() ;
        goodQtyLabel = new JLabel() ;
        goodQtyTextField = new JTextField() ;
        badQtyLabel = new JLabel() ;
        badQtyTextField = new JTextField() ;
        userIdLabel = new JLabel() ;
        userIdTextField = new JTextField() ;
        userNameTextField = new JTextField() ;
        selectUserIdButton = new JButton() ;
        startDateLabel = new JLabel() ;
        stopDateLabel = new JLabel() ;
        pbSubmitButton = new JButton() ;
        startDateTextField = new JTextField() ;
        stopDateTextField = new JTextField() ;

        docIdLabel = new JLabel() ;
        docIdTextField = new JTextField() ;
        selectWoDocIdButton = new JButton() ;
        durationLabel = new JLabel() ;
        durationTextField = new JTextField() ;
        scanningLabel = new JLabel() ;
        scanningTextField = new JTextField() ;
        
        empIdLabel = new JLabel() ;
        empIdTextField = new JTextField() ;
        empNameTextField = new JTextField() ;
        selectEmpIdButton = new JButton() ;
        stkIdLabel = new JLabel() ;
        stkIdTextField =  new JTextField() ;
        stkNameTextField = new JTextField() ;
        planQtyTextField = new JTextField() ;
        remarkLabel = new JLabel() ;
        remarkScrollPane = new JScrollPane() ;
        remarkTextArea = new JTextArea() ;
        lastStopDateLabel = new JLabel() ;
        lastStopDateTextField = new JTextField() ;
        lastMatiDocLabel = new JLabel() ;

        pbMatiButton = new JButton() ;
        pbFgrButton = new JButton() ;
        lastMatiDocTextField = new JTextField() ;
        lastFgrDocLabel = new JLabel() ;
        lastFgrDocTextField = new JTextField() ;
        reportMsgLabel = new JLabel() ;
        hrsUsedLabel = new JLabel() ;
        hrsUsedTextField = new JTextField() ;
        lastMatrDocTextField = new JTextField() ;
        lastMatrDocLabel = new JLabel() ;
        pbMatrButton = new JButton() ;
        
        jSeparator1 = new JSeparator();
        
        ref1Label =  new JLabel() ;
        ref1TextField = new JTextField() ;
        ref2Label =  new JLabel() ;
        ref2TextField = new JTextField() ;
        ref3Label =  new JLabel() ;
        ref3TextField = new JTextField() ;
        ref4Label =  new JLabel() ;
        ref4TextField = new JTextField() ;
        worptRemarkLabel = new JLabel() ;
        worptRemarkScrollPane = new JScrollPane() ;
        worptRemarkTextArea = new JTextArea() ;
            
        // The frame can be closed, iconified, maximized and resized, and it starts at 800 by 650.
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("WORPTA");
        setToolTipText("");
        setName("POS");
        setPreferredSize(new java.awt.Dimension(800, 650));
        // Only the closing event is forwarded; it reaches doFormInternalFrameClosing, which is
        // empty.
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }

            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }

            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }

            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
            }

            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
            }

            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
            }

            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
            }
        });

        mainPanel.setName("mainPanel");
        mainPanel.setRequestFocusEnabled(false);

        optIdLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        optIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        optIdLabel.setText("Opt ID:");
        optIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        optIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        optIdLabel.setName("optIdLabel");
        optIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        optIdLabel.setRequestFocusEnabled(false);

        optNoTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        optNoTextField.setName("deptIdTextField");
        // Operation number, operation id, resource, work order and employee are bound read-write
        // to the bean. These are the five bindings that setupTriggers looks up.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, 
                ELProperty.create("${optNo}"), optNoTextField, 
                BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        
        optIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        optIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, 
                ELProperty.create("${optId}"), optIdTextField, 
                BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        optNameTextField.setEditable(false);
        optNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        optNameTextField.setName("deptNameTextField");
        optNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The operation name is a read binding from the id text. Its PostQueryConverter is given
        // Optmas, optId and description, with orgId from the home context as an extra where
        // column.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, optIdTextField, 
                ELProperty.create("${text}"), optNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Optmas", "optId", "description") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues (new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
            
        });
        bindingGroup.addBinding(binding);                

        selectOptIdButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/worpta/ui/resources/zoom.png"))); // NOI18N
        selectOptIdButton.setFocusPainted(false);
        selectOptIdButton.setFocusable(false);
        selectOptIdButton.setHideActionText(true);
        selectOptIdButton.setOpaque(false);

        costIdLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        costIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        costIdLabel.setText("Cost ID:");
        costIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        costIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        costIdLabel.setName("optIdLabel");
        costIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        costIdLabel.setRequestFocusEnabled(false);

        costIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        costIdTextField.setName("deptIdTextField");

        costNameTextField.setEditable(false);
        costNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        costNameTextField.setName("deptNameTextField");
        costNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The cost name follows the cost id through a Costmas description lookup restricted to the
        // home org.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, costIdTextField, 
                ELProperty.create("${text}"), costNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Costmas", "costId", "description") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues (new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
            
        });
        bindingGroup.addBinding(binding);

        selectCostIdButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/worpta/ui/resources/zoom.png"))); // NOI18N
        selectCostIdButton.setFocusPainted(false);
        selectCostIdButton.setFocusable(false);
        selectCostIdButton.setHideActionText(true);
        selectCostIdButton.setOpaque(false);

        resourceIdLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        resourceIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        resourceIdLabel.setText("Resource ID:");
        resourceIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        resourceIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        resourceIdLabel.setName("optIdLabel");
        resourceIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        resourceIdLabel.setRequestFocusEnabled(false);

        resourceIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        resourceIdTextField.setName("deptIdTextField");
        // The bean's resourceId is shown and edited through this field.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, 
                ELProperty.create("${resourceId}"), resourceIdTextField, 
                BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        resourceNameTextField.setEditable(false);
        resourceNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        resourceNameTextField.setName("deptNameTextField");
        resourceNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The resource name follows the resource id through a Resourcemas description lookup
        // restricted to the home org.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, resourceIdTextField, 
                ELProperty.create("${text}"), resourceNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Resourcemas", "resourceId", "description") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues (new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
            
        });
        bindingGroup.addBinding(binding);

        selectResourceIdButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/worpta/ui/resources/zoom.png"))); // NOI18N
        selectResourceIdButton.setFocusPainted(false);
        selectResourceIdButton.setFocusable(false);
        selectResourceIdButton.setHideActionText(true);
        selectResourceIdButton.setOpaque(false);

        optErrIdLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        optErrIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        optErrIdLabel.setText("Opt Err ID:");
        optErrIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        optErrIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        optErrIdLabel.setName("optIdLabel");
        optErrIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        optErrIdLabel.setRequestFocusEnabled(false);

        optErrIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        optErrIdTextField.setName("deptIdTextField");

        optErrNameTextField.setEditable(false);
        optErrNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        optErrNameTextField.setName("deptNameTextField");
        optErrNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The error name follows the error id through an Opterrmas description lookup restricted
        // to the home org.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, optErrIdTextField, 
                ELProperty.create("${text}"), optErrNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Opterrmas", "optErrId", "description") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues (new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
            
        });
        bindingGroup.addBinding(binding);
          
        selectOptErrIdButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/worpta/ui/resources/zoom.png"))); // NOI18N
        selectOptErrIdButton.setFocusPainted(false);
        selectOptErrIdButton.setFocusable(false);
        selectOptErrIdButton.setHideActionText(true);
        selectOptErrIdButton.setOpaque(false);

        goodQtyLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        goodQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        goodQtyLabel.setText("Good Qty:");
        goodQtyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        goodQtyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        goodQtyLabel.setName("bankIdLabel");
        goodQtyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        goodQtyTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        goodQtyTextField.setName("deptNameTextField");
        goodQtyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        badQtyLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        badQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        badQtyLabel.setText("Bad Qty:");
        badQtyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        badQtyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        badQtyLabel.setName("bankIdLabel");
        badQtyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        badQtyTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        badQtyTextField.setName("deptNameTextField");
        badQtyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        userIdLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        userIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        userIdLabel.setText("User ID:");
        userIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        userIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        userIdLabel.setName("nameLabel");
        userIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        userIdLabel.setRequestFocusEnabled(false);

        userIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        userIdTextField.setName("deptIdTextField");

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        userNameTextField.setName("deptNameTextField");
        userNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, userIdTextField, 
                ELProperty.create("${text}"), userNameTextField, BeanProperty.create("text"));
        // The user name uses the factory-built EpUser_Name converter instead of a hand-built
        // PostQueryConverter.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);                

        selectUserIdButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/worpta/ui/resources/zoom.png"))); // NOI18N
        selectUserIdButton.setFocusPainted(false);
        selectUserIdButton.setFocusable(false);
        selectUserIdButton.setHideActionText(true);
        selectUserIdButton.setOpaque(false);

        startDateLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        startDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        startDateLabel.setText("Start:");
        startDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        startDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        startDateLabel.setName("bankIdLabel");
        startDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        stopDateLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        stopDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stopDateLabel.setText("Stop:");
        stopDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stopDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stopDateLabel.setName("bankIdLabel");
        stopDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        pbSubmitButton.setFont(new Font("SansSerif", Font.BOLD, 18));
        pbSubmitButton.setText("Submit");
        pbSubmitButton.setMaximumSize(new java.awt.Dimension(150, 23));
        pbSubmitButton.setMinimumSize(new java.awt.Dimension(150, 23));
        pbSubmitButton.setPreferredSize(new java.awt.Dimension(150, 23));
        // Submit runs doSubmit on the event thread.
        pbSubmitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbSubmitButtonActionPerformed(evt);
            }
        });

        // Start and stop are read-only here; doSubmit stores their text as it is and requires a
        // start.
        startDateTextField.setEditable(false);
        startDateTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        startDateTextField.setName("deptNameTextField");
        startDateTextField.setPreferredSize(new java.awt.Dimension(150, 23));
                        
        stopDateTextField.setEditable(false);
        stopDateTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        stopDateTextField.setName("deptNameTextField");
        stopDateTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        docIdLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Doc ID:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("nameLabel");
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        docIdLabel.setRequestFocusEnabled(false);

        docIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        docIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, 
                ELProperty.create("${woDocId}"), docIdTextField, 
                BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        selectWoDocIdButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/worpta/ui/resources/zoom.png"))); // NOI18N
        selectWoDocIdButton.setFocusPainted(false);
        selectWoDocIdButton.setFocusable(false);
        selectWoDocIdButton.setHideActionText(true);
        selectWoDocIdButton.setOpaque(false);
        

        durationLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        durationLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        durationLabel.setText("Duration:");
        durationLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        durationLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        durationLabel.setName("bankIdLabel");
        durationLabel.setPreferredSize(new java.awt.Dimension(120, 23));
                
        durationTextField.setEditable(false);
        durationTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        durationTextField.setName("deptNameTextField");
        durationTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        
        scanningLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        scanningLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        scanningLabel.setText("Scanning:");
        scanningLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        scanningLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        scanningLabel.setName("nameLabel");
        scanningLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        scanningLabel.setRequestFocusEnabled(false);

        // The green scanning field is the scan target. Its tooltip gives the scan order that the
        // key listener follows.
        scanningTextField.setBackground(Color.GREEN);
        scanningTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        scanningTextField.setToolTipText("Emp -> Doc ID -> OPT");
        scanningTextField.setName("deptIdTextField");
        
        empIdLabel.setFont(new Font("SansSerif", Font.BOLD, 18));
        empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        empIdLabel.setText("Emp ID:");
        empIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setName("nameLabel");
        empIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        empIdLabel.setRequestFocusEnabled(false);

        empIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        empIdTextField.setName("deptIdTextField");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, 
                ELProperty.create("${empId}"), empIdTextField, 
                BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 18));
        empNameTextField.setName("deptNameTextField");
        empNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, empIdTextField, 
                ELProperty.create("${text}"), empNameTextField, BeanProperty.create("text"));
        // The employee name is looked up in EpEmp by empId within the home org.
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues (new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
            
        });
        bindingGroup.addBinding(binding);                

        selectEmpIdButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/worpta/ui/resources/zoom.png"))); // NOI18N
        // The employee lookup button starts disabled. postInit's setAction later configures its
        // enabled state from the attached action.
        selectEmpIdButton.setEnabled(false);
        selectEmpIdButton.setFocusPainted(false);
        selectEmpIdButton.setFocusable(false);
        selectEmpIdButton.setHideActionText(true);
        selectEmpIdButton.setOpaque(false);
        
        stkIdLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 18));
        stkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdLabel.setText("Stk ID:");
        stkIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkIdLabel.setName("nameLabel");
        stkIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        stkIdLabel.setRequestFocusEnabled(false);

        stkIdTextField.setEditable(false);
        stkIdTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 18));
        stkIdTextField.setName("deptIdTextField");
        
        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 18));
        stkNameTextField.setName("deptNameTextField");
        stkNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // The stock name follows the stock id that bringUpWo sets, through the Stkmas_Name
        // converter.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, stkIdTextField, 
                ELProperty.create("${text}"), stkNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);
        
        // Plan quantity is display-only and disabled; bringUpWo fills it and doSubmit reads it
        // back.
        planQtyTextField.setEditable(false);
        planQtyTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 18));
        planQtyTextField.setEnabled(false);
        planQtyTextField.setName("deptIdTextField");
        
        remarkScrollPane.setName("remarkScrollPane");
                
        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 14));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea");
        remarkScrollPane.setViewportView(remarkTextArea);

        remarkLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 18));
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setName("remarkLabel");
        
        // Default texts for the direct variants; customizeUI replaces them when a requisition
        // variant is active.
        pbMatiButton.setFont(new Font("SansSerif", Font.BOLD, 18));
        pbMatiButton.setText("Gen MATI");
        pbMatiButton.setToolTipText("Generate Material Issue");
        pbMatiButton.setMaximumSize(new java.awt.Dimension(150, 23));
        pbMatiButton.setMinimumSize(new java.awt.Dimension(150, 23));
        pbMatiButton.setPreferredSize(new java.awt.Dimension(150, 23));
        pbMatiButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbMatiButtonActionPerformed(evt);
            }
        });

        pbFgrButton.setFont(new Font("SansSerif", Font.BOLD, 18));
        pbFgrButton.setText("Gen FGR");
        pbFgrButton.setToolTipText("Generate Finish Goods Receive");
        pbFgrButton.setMaximumSize(new java.awt.Dimension(150, 23));
        pbFgrButton.setMinimumSize(new java.awt.Dimension(150, 23));
        pbFgrButton.setPreferredSize(new java.awt.Dimension(150, 23));
        pbFgrButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbFgrButtonActionPerformed(evt);
            }
        });

        lastStopDateLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 18));
        lastStopDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastStopDateLabel.setText("Last Stop Date:");
        lastStopDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastStopDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastStopDateLabel.setName("bankIdLabel");
        lastStopDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastStopDateTextField.setEditable(false);
        lastStopDateTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 18));
        lastStopDateTextField.setName("deptNameTextField");
        lastStopDateTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        lastMatiDocLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 18));
        lastMatiDocLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastMatiDocLabel.setText("Last MATI Doc:");
        lastMatiDocLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastMatiDocLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastMatiDocLabel.setName("bankIdLabel");
        lastMatiDocLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastMatiDocTextField.setEditable(false);
        lastMatiDocTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 18));
        lastMatiDocTextField.setName("deptNameTextField");
        lastMatiDocTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        lastFgrDocLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 18));
        lastFgrDocLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastFgrDocLabel.setText("Last FGR Doc:");
        lastFgrDocLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastFgrDocLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastFgrDocLabel.setName("bankIdLabel");
        lastFgrDocLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastFgrDocTextField.setEditable(false);
        lastFgrDocTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 18));
        lastFgrDocTextField.setName("deptNameTextField");
        lastFgrDocTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The prompt label is red and bold, and setReportMsg fills or clears it.
        reportMsgLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 14));
        reportMsgLabel.setForeground(new java.awt.Color(255, 0, 0));
        reportMsgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        reportMsgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        reportMsgLabel.setName("bankIdLabel");
        reportMsgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        hrsUsedLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 18));
        hrsUsedLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        hrsUsedLabel.setText("Hours Used:");
        hrsUsedLabel.setToolTipText("Time-consuming");
        hrsUsedLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        hrsUsedLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        hrsUsedLabel.setName("bankIdLabel");
        hrsUsedLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        hrsUsedTextField.setEditable(false);
        hrsUsedTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 18));
        hrsUsedTextField.setName("deptNameTextField");
        hrsUsedTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        lastMatrDocTextField.setEditable(false);
        lastMatrDocTextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 18));
        lastMatrDocTextField.setName("deptNameTextField");
        lastMatrDocTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        lastMatrDocLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 18));
        lastMatrDocLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastMatrDocLabel.setText("Last MATR Doc:");
        lastMatrDocLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastMatrDocLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastMatrDocLabel.setName("bankIdLabel");
        lastMatrDocLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        pbMatrButton.setFont(new java.awt.Font("SansSerif", Font.BOLD, 18));
        pbMatrButton.setText("Gen MATR");
        pbMatrButton.setToolTipText("Generate Material Return");
        pbMatrButton.setMaximumSize(new java.awt.Dimension(150, 23));
        pbMatrButton.setMinimumSize(new java.awt.Dimension(150, 23));
        pbMatrButton.setPreferredSize(new java.awt.Dimension(150, 23));
        pbMatrButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbMatrButtonActionPerformed(evt);
            }
        });

        // Vertical separator between the main column and the reference column; simple mode hides
        // it along with the references.
        jSeparator1.setOrientation(SwingConstants.VERTICAL);
        
        ref1Label.setFont(new java.awt.Font("SansSerif", Font.BOLD, 18));
        ref1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref1Label.setText("Ref1:");
        ref1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref1Label.setName("bankIdLabel");
        ref1Label.setPreferredSize(new java.awt.Dimension(120, 23));
                
        ref1TextField.setEditable(false);
        ref1TextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 18));
        ref1TextField.setName("deptNameTextField");
        ref1TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        
        ref2Label.setFont(new java.awt.Font("SansSerif", Font.BOLD, 18));
        ref2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref2Label.setText("Ref2:");
        ref2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref2Label.setName("bankIdLabel");
        ref2Label.setPreferredSize(new java.awt.Dimension(120, 23));
                
        ref2TextField.setEditable(false);
        ref2TextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 18));
        ref2TextField.setName("deptNameTextField");
        ref2TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        ref3Label.setFont(new java.awt.Font("SansSerif", Font.BOLD, 18));
        ref3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref3Label.setText("Ref3:");
        ref3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref3Label.setName("bankIdLabel");
        ref3Label.setPreferredSize(new java.awt.Dimension(120, 23));
                
        ref3TextField.setEditable(false);
        ref3TextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 18));
        ref3TextField.setName("deptNameTextField");
        ref3TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        ref4Label.setFont(new java.awt.Font("SansSerif", Font.BOLD, 18));
        ref4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref4Label.setText("Ref4:");
        ref4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref4Label.setName("bankIdLabel");
        ref4Label.setPreferredSize(new java.awt.Dimension(120, 23));
                
        ref4TextField.setEditable(false);
        ref4TextField.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 18));
        ref4TextField.setName("deptNameTextField");
        ref4TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        worptRemarkScrollPane.setName("remarkScrollPane");
                
        worptRemarkTextArea.setColumns(20);
        worptRemarkTextArea.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 14));
        worptRemarkTextArea.setRows(3);
        worptRemarkTextArea.setName("remarkTextArea");
        worptRemarkScrollPane.setViewportView(worptRemarkTextArea);

        worptRemarkLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 18));
        worptRemarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        worptRemarkLabel.setText("R Remark:");
        worptRemarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        worptRemarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        worptRemarkLabel.setName("bankIdLabel");
        worptRemarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));
        
        // Horizontally the panel has a 140-pixel label column, a stretching field column with
        // 120-pixel id fields beside their name fields, a 22-pixel lookup-button column and a
        // separate resource row. To the right come the separator, the reference labels and fields;
        // below sit the button row, indented 134 pixels, and the prompt label.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)                    
                        .addGroup(mainPanelLayout.createSequentialGroup()
                            // LEFT
                            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(mainPanelLayout.createSequentialGroup()
                                    .addGap(10, 10, 10)
                                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(lastFgrDocLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lastMatrDocLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lastMatiDocLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(remarkLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(durationLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(stopDateLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(startDateLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(hrsUsedLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lastStopDateLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(userIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(badQtyLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(goodQtyLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(optErrIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(costIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(optIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(stkIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(docIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(empIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(scanningLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE))

                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    // MID     
                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(mainPanelLayout.createSequentialGroup()
                            .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                        .addGroup(mainPanelLayout.createSequentialGroup()
                            .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(stkNameTextField, GroupLayout.DEFAULT_SIZE,       37, Short.MAX_VALUE)
                            .addGap(2, 2, 2)
                            .addComponent(planQtyTextField, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE))                    
                        .addGroup(mainPanelLayout.createSequentialGroup()
                            .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))                    
                        .addGroup(mainPanelLayout.createSequentialGroup()
                            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)                    
                                .addComponent(costIdTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)    
                                .addComponent(optErrIdTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)    
                                .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()                                        
                                    .addComponent(optNoTextField, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(optIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                )
                            )  
                            .addGap(2, 2, 2)
                            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)                            
                                .addComponent(optErrNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                                .addComponent(costNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                                .addComponent(optNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                            )
                        )
                        .addComponent(lastFgrDocTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(lastMatrDocTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)                        
                        .addComponent(lastMatiDocTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)                        
                        .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                        .addComponent(durationTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(stopDateTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)                        
                        .addComponent(hrsUsedTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(lastStopDateTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(badQtyTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(goodQtyTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(docIdTextField)
                        .addComponent(startDateTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)                        
                        .addComponent(scanningTextField)                        
                    )                  
                    .addGap(0, 0, 0)
                    // RIGHT   
                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(selectUserIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                        .addComponent(selectOptErrIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                        .addComponent(selectCostIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                        .addComponent(selectOptIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                        .addComponent(selectWoDocIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                        .addComponent(selectEmpIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)                    
                    )
                )
                // 2ND LEFT
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addGap(10, 10, 10)
                    .addComponent(resourceIdLabel, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    // 2nd MID
                    .addComponent(resourceIdTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)    
                    .addGap(2, 2, 2)
                    .addComponent(resourceNameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    // 2nd RIGHT   
                    .addGap(0, 0, 0)
                    .addComponent(selectResourceIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                 )
                )
                //SPLITTER
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                //REF COLUMN
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(worptRemarkLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                )
                //REF COLUMN
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref1TextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(ref2TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(ref3TextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(ref4TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)                    
                    .addComponent(worptRemarkScrollPane, GroupLayout.DEFAULT_SIZE, 263, Short.MAX_VALUE)                
                )
                )
                .addGroup(mainPanelLayout.createSequentialGroup()              
                    // Buttons
                    .addGap(134, 134, 134)
                    .addComponent(pbMatiButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(pbSubmitButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(pbFgrButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(pbMatrButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                   )
                .addGroup(mainPanelLayout.createSequentialGroup()              
                    // Error messages
                    .addGap(30, 30, 30)
                    .addComponent(reportMsgLabel, GroupLayout.PREFERRED_SIZE, 282, GroupLayout.PREFERRED_SIZE)
                   )
                )

                .addContainerGap())
        );

        // Vertically the scanning row comes first, then one row per key or value field on the
        // left. The reference rows start 84 pixels down on the right, the separator is 410 pixels
        // tall, and the button row and prompt label follow below.
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addComponent(dualLabel1)
                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)    
                            .addGroup(mainPanelLayout.createSequentialGroup()
                            .addGap(6, 6, 6)
                            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(scanningTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                .addComponent(scanningLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            )
                            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)    
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                //LEFT COLUMN
                                .addGap(6, 6, 6)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(selectEmpIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(selectWoDocIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(planQtyTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)                                    
                                )
                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(optIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(optIdTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(optNameTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(optNoTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(selectOptIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                                )
                            
                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(resourceIdTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(resourceIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)                                    
                                    .addComponent(resourceNameTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(selectResourceIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(costIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)                                    
                                    .addComponent(costIdTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)                                
                                    .addComponent(costNameTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(selectCostIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(optErrIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(optErrIdTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(optErrNameTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(selectOptErrIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER) 
                                    .addComponent(goodQtyTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(goodQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)                                    
                                )
                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER) 
                                    .addComponent(badQtyTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(badQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)                                    
                                )
                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)                                     
                                    .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)                                                                   
                                    .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(selectUserIdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER) 
                                    .addComponent(lastStopDateTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(lastStopDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)                                    

                                )

                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER) 
                                    .addComponent(hrsUsedTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(hrsUsedLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)                                    
                                )
                                .addGap(6, 6, 6)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER) 
                                    .addComponent(startDateTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(startDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)                                    
                                )
                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER) 
                                    .addComponent(stopDateTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(stopDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)                                    
                                )
                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER) 
                                    .addComponent(durationTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(durationLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)                                    
                                )
                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING) 
                                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER) 
                                    .addComponent(lastMatiDocTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(lastMatiDocLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)                                    
                                )
                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER) 
                                    .addComponent(lastMatrDocTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(lastMatrDocLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)                                    
                                )
                                .addGap(2, 2, 2)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER) 
                                    .addComponent(lastFgrDocTextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(lastFgrDocLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)                                    
                                )                                
                            )
                            //RIGHT COLUMN
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                    .addGap(84, 84, 84)
                                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER) 
                                        .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ref1TextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)                                    
                                    )
                                    .addGap(2, 2, 2)
                                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER) 
                                        .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ref2TextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)                                    
                                    )
                                    .addGap(2, 2, 2)
                                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER) 
                                        .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ref3TextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)                                    
                                    )
                                    .addGap(2, 2, 2)
                                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER) 
                                        .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ref4TextField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)                                    
                                    )
                                    .addGap(2, 2, 2)
                                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING) 
                                        .addComponent(worptRemarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(worptRemarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                                    )
                                          
                                )
                            )
                        )
                        .addGroup(mainPanelLayout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                            .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 410, GroupLayout.PREFERRED_SIZE)  
                        )
                    )                    
                    .addGap(10, 10, 10)
                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER) 
                        .addComponent(pbMatiButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                        .addComponent(pbSubmitButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                        .addComponent(pbFgrButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                        .addComponent(pbMatrButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)                        
                    )
                    .addGap(18, 18, 18)
                    .addComponent(reportMsgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)                                
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(dualLabel2)                                
                 )
                
        );

        // The main panel fills the content pane in both directions.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(
            	layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGap(0, 0, 0)
                )
        );
        // All bindings are activated together once the group is complete; setupTriggers later adds
        // its listeners to them.
        bindingGroup.bind();
        pack();
    }

    private void formInternalFrameClosing(InternalFrameEvent evt) {
        doFormInternalFrameClosing();
    }

    /**
     * Each button handler delegates to its do method: Submit to doSubmit, and the three generate
     * buttons to doGenMati, doGenFgr and doGenMatr.
     */
    private void pbSubmitButtonActionPerformed(ActionEvent evt) {
        doSubmit();
    }

    private void pbMatiButtonActionPerformed(ActionEvent evt) {
        doGenMati();
    }

    private void pbFgrButtonActionPerformed(ActionEvent evt) {
        doGenFgr();
    }

    private void pbMatrButtonActionPerformed(ActionEvent evt) {
        doGenMatr();
    }
}
