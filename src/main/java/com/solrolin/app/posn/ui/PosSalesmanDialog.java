/*
 * Collects one or two salesmen for a point-of-sale entry: salesman 1 is an employee from the
 * EMPSHOP list, and the second slot holds either a brand or a shop employee, depending on
 * appSettingBrandCont. The constructor runs preInit, initComponents and postInit in that order.
 * These fill the home variables from the shared POS settings, build the widgets and the salesman 1
 * name binding, and then set LOV filters, listeners and approval field visibility. The public id
 * and name fields are the result. doCheckForOK writes them and, when appSettingPromptMgrPassCode
 * is Y, checks approval codes against POS_SHOP_EMP.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosShopEmp;
import com.bririren.pst.entity.Stkbrand;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The public fields empId1, empName1, empId2 and empName2 start null and are filled by the LOV
 * wrappers in setupTriggers and again by doCheckForOK.
 */
public class PosSalesmanDialog extends PosDialog implements EpbApplication {

    /**
     * Each constant's own name, such as "MSG_ID_1", is passed to getMessage as the message key,
     * together with the class simple name and the app code, and the constant's text is passed
     * alongside it.
     */
    public static final String MSG_ID_1 = "You must select salesman1!";
    public static final String MSG_ID_2 = "Sale Authorization Failed!";
    public static final String MSG_ID_3 = "Please check your empId and authorization code!";

    /**
     * doCheckForOK copies the text fields into these before any approval check, so after a failed
     * approval they still hold the values that were entered.
     */
    public String empId1;
    public String empName1;
    public String empId2;
    public String empName2;

    /**
     * preInit stores this code in the home variables, and doCheckForOK passes it back to
     * getMessage as the app code for every message lookup.
     */
    public String getAppCode() {
        return "POSN";
    }

    /**
     * The home variable field is final, so callers can only overwrite its contents; postInit is
     * not rerun, so LOV settings already taken from the old values stay as they were.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable ahv) {
        EpbApplicationUtility.copyApplicationHomeVariable(ahv, this.applicationHomeVariable);
    }

    /**
     * The entries are copied into the dialog's own parameterMap instead of keeping a reference to
     * the caller's map.
     */
    public void setParameters(Map<String, Object> params) {
        EpbApplicationUtility.copyParameters(params, this.parameterMap);
    }

    public Container getApplicationView() {
        return this;
    }

    public Map<String, Object> getOutputs() {
        // The dialog returns no outputs; callers read empId1, empName1, empId2 and empName2
        // directly.
        return null;
    }

    public PosSalesmanDialog() {
        super("Confirm salesman");
        preInit();
        initComponents();
        // This overrides DISPOSE_ON_CLOSE set in initComponents, so the window close box does
        // nothing and the dialog closes only through the Ok and Exit triggers.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // pack at the end of initComponents has already set the size, which
        // setLocationRelativeTo(null) needs in order to centre the dialog on the screen.
        this.setLocationRelativeTo(null);
        // postInit must come after initComponents, because it configures the LOV buttons and
        // password fields that initComponents creates.
        postInit();
    }

    /**
     * The same dialog; for the log-in of the terminal's employee (login true) only the first
     * employee is asked for.
     */
    public PosSalesmanDialog(boolean login) {
        this();
        if (login) {
            // This runs after postInit, so all listeners are already attached; a blank salesman 2
            // passes every check in doCheckForOK and doTriggerLovVerify.
            empId2TextField.setEnabled(false);
        }
    }

    /**
     * The home variables must be filled before initComponents, because the post-query converter
     * and postInit read the organisation, location and charset from them.
     */
    private void preInit() {
        // The shared POS setting object must already exist; if epbPoslogic or its epbPosSetting is
        // null, construction fails here with a NullPointerException.
        this.applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
        this.applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
        this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        // The app code is taken from getAppCode, so the message lookups in doCheckForOK use that
        // same code.
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    private void postInit() {
        // Salesman 1's LOV id was fixed to EMPSHOP in initComponents; here it gets the charset and
        // the terminal's org, location and shop id as its parameter.
        this.empId1LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
        this.empId1LovButton.setSpecifiedOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
        this.empId1LovButton.setSpecifiedLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
        this.empId1LovButton.setSpecifiedParaId(EpbPosGloabl.epbPoslogic.epbPosSetting.shopId);

        // The appSettingBrandCont setting switches the second field between brands and shop
        // employees; getEmpName2 relies on the LOV id set here to pick its query.
        if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingBrandCont != null && "Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingBrandCont)) {
            // In brand mode no parameter id is set, so the brand list is given no shop id.
            this.empId2LovButton.setSpecifiedLovId("STKBRAND");
            this.empId2LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.empId2LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.empId2LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());        
        } else {
            // Employee mode passes the shop id as the parameter, the same as for salesman 1.
            this.empId2LovButton.setSpecifiedLovId("EMPSHOP");
            this.empId2LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.empId2LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.empId2LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            this.empId2LovButton.setSpecifiedParaId(EpbPosGloabl.epbPoslogic.epbPosSetting.shopId);
        }
        EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);
        // Only salesman 1 is passed to setupInputVerifiers; in this class salesman 2 is checked by
        // doTriggerLovVerify and, when approval is on, by doCheckForOK.
        setupInputVerifiers();
        this.setupTriggers();

        // Sale Manager Approval
        if ("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPromptMgrPassCode)) {
            // Any value other than "Y", including null, hides both code fields; doCheckForOK reads
            // the same setting again, so codes are compared only when these fields are shown.
            this.authCode1TextField.setVisible(true);
            this.authCode2TextField.setVisible(true);
        } else {
            this.authCode1TextField.setVisible(false);
            this.authCode2TextField.setVisible(false);
        }
    }

    private void setupTriggers() {
        // The PosDialog superclass wires the Ok and Exit actions and the key listeners onto the
        // components that initComponents has already created.
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        super.addKeyListenerForAllFocusableComponent();

        // The designer-generated listener is assumed to be the only one, so index 0 is the LOV's
        // own lookup; it is unwrapped and re-added inside a wrapper so the lookup runs first and
        // the selected id and name are copied into the public fields afterwards.
        final ActionListener empId1LovButtonActionListener = this.empId1LovButton.getActionListeners()[0];
        this.empId1LovButton.removeActionListener(empId1LovButtonActionListener);
        this.empId1LovButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                empId1LovButtonActionListener.actionPerformed(e);
                empId1 = empId1TextField.getText();
                empName1 = empName1TextField.getText();
            }
        });

        // Every edit of the salesman 2 id, typed or filled in by the LOV, re-queries the display
        // name; each keystroke therefore runs one database lookup.
        empId2TextField.getDocument().addDocumentListener(new DocumentListener() {

            // If the id is set through setText, replacing non-empty text fires a remove and then
            // an insert event, so the name is queried twice.
            public void insertUpdate(DocumentEvent e) {
                // getEmpName2 writes only to empName2TextField, which has a different document, so
                // changing it inside this listener does not modify the document being notified.
                getEmpName2();
            }

            public void removeUpdate(DocumentEvent e) {
                getEmpName2();
            }

            // changedUpdate reports attribute changes, which a plain JTextField does not normally
            // produce.
            public void changedUpdate(DocumentEvent e) {
                getEmpName2();
            }
        });

        // Same wrapping as for salesman 1: the original LOV listener runs before empId2 and
        // empName2 are read, so the fields reflect the value just picked.
        final ActionListener empId2LovButtonActionListener = this.empId2LovButton.getActionListeners()[0];
        this.empId2LovButton.removeActionListener(empId2LovButtonActionListener);
        this.empId2LovButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                empId2LovButtonActionListener.actionPerformed(e);
                empId2 = empId2TextField.getText();
                empName2 = empName2TextField.getText();
            }
        });

    }

    private void setupInputVerifiers() {
        // The salesman 1 id field and its LOV button are handed to EpbFunctionProvider as a pair;
        // salesman 2 gets no such call.
        EpbFunctionProvider.provideValidateFromListFunctionFor(empId1TextField, empId1LovButton);
    }

    /**
     * Returns true to accept the entry, and every false path shows a message first. With approval
     * on, id1 "E01", code1 "1234" and a blank id2, the combined blank check passes. E01's
     * POS_SHOP_EMP row is then compared with "1234", the salesman 2 block is skipped, and the
     * result is true.
     */
    public boolean doCheckForOK() {
        // Salesman 1 is mandatory; only a blank check is done here, and the id's validity is left
        // to the input verifier and doTriggerLovVerify.
        if (empId1TextField.getText().trim().equals("")) {
            // An id of only spaces counts as blank here because of trim, whereas
            // doTriggerLovVerify tests the untrimmed text.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), PosSalesmanDialog.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }

        // The public fields are refreshed from the text fields here, so callers see the final
        // typed values even when no LOV was used.
        empId1 = empId1TextField.getText();
        empName1 = empName1TextField.getText();
        empId2 = empId2TextField.getText();
        empName2 = empName2TextField.getText();
        // The codes are read whether or not approval is on, but they are compared only inside the
        // Y branch below.
        String code1 = new String(authCode1TextField.getPassword());
        String code2 = new String(authCode2TextField.getPassword());

        // Sale Manager Approval
        if ("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPromptMgrPassCode)) {
            // Both messages are fetched up front because every approval failure shows them
            // together, with the first also serving as the dialog title.
            EpMsg epMsg2 = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), PosSalesmanDialog.class.getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
            EpMsg epMsg3 = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), PosSalesmanDialog.class.getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
            // When approval is required, a non-blank salesman id with a blank code fails at once,
            // before any database query; a blank salesman 2 needs no code at all.
            if ((empId1 != null && !empId1.trim().equals("")) && (code1 == null || code1.trim().equals(""))
                    || !"STKBRAND".equals(empId2LovButton.getSpecifiedLovId()) && (empId2 != null && !empId2.trim().equals("")) && (code2 == null || code2.trim().equals(""))) {
                // Every approval failure shows the same combined message, so the user is never
                // told which salesman or which check failed.
                JOptionPane.showMessageDialog(this, epMsg2.getMsg() + "\n" + epMsg3.getMsg(), epMsg2.getMsg(), JOptionPane.ERROR_MESSAGE);
                // Because && binds tighter than ||, the test reads as (id1 given and code1 blank)
                // or (not brand mode, id2 given and code2 blank). For example, brand "B1" with a
                // blank code2 passes, since brands need no code.
                return false;
            }
            // The top of the method has already returned for a blank salesman 1, so with approval
            // on this block always runs.
            if (empId1 != null && !empId1.trim().equals("")) {
                // The approval code is looked up per shop and organisation, so the same employee
                // may hold different codes in different shops.
                PosShopEmp posShopEmp = (PosShopEmp) EpbApplicationUtility.getSingleEntityBeanResult(PosShopEmp.class, "SELECT * FROM POS_SHOP_EMP WHERE SHOP_ID = ? AND ORG_ID = ? AND EMP_ID = ? ", Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.shopId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, empId1}));
                // No row means the employee is not registered for this shop and organisation, and
                // that fails the same way as a wrong code.
                if (posShopEmp == null) {
                    JOptionPane.showMessageDialog(this, epMsg2.getMsg() + "\n" + epMsg3.getMsg(), epMsg2.getMsg(), JOptionPane.ERROR_MESSAGE);
                    return false;
                } else if (!code1.equals(posShopEmp.getApproveCode())) {
                    // code1 is compared exactly, without trim and with case, so "1234 " does not
                    // match "1234". A null stored approve code never matches, so such an employee
                    // cannot pass while approval is on.
                    JOptionPane.showMessageDialog(this, epMsg2.getMsg() + "\n" + epMsg3.getMsg(), epMsg2.getMsg(), JOptionPane.ERROR_MESSAGE);
                    return false;
                }
            }
            // This block is skipped in brand mode and for a blank salesman 2; otherwise it runs
            // the same shop and organisation lookup with empId2 and code2.
            if (!"STKBRAND".equals(empId2LovButton.getSpecifiedLovId()) && empId2 != null && !empId2.trim().equals("")) {
                PosShopEmp posShopEmp = (PosShopEmp) EpbApplicationUtility.getSingleEntityBeanResult(PosShopEmp.class, "SELECT * FROM POS_SHOP_EMP WHERE SHOP_ID = ? AND ORG_ID = ? AND EMP_ID = ? ", Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.shopId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, empId2}));
                if (posShopEmp == null) {
                    JOptionPane.showMessageDialog(this, epMsg2.getMsg() + "\n" + epMsg3.getMsg(), epMsg2.getMsg(), JOptionPane.ERROR_MESSAGE);
                    return false;
                } else if (!code2.equals(posShopEmp.getApproveCode())) {  // ! same pass code
                    JOptionPane.showMessageDialog(this, epMsg2.getMsg() + "\n" + epMsg3.getMsg(), epMsg2.getMsg(), JOptionPane.ERROR_MESSAGE);
                    return false;
                }
            }
        }
        // Reached with approval off after only the salesman 1 blank check, or with approval on
        // once every code has matched its POS_SHOP_EMP row.
        return true;
    }

    /**
     * The text is tested untrimmed, so an id of only spaces is treated as non-empty and goes to
     * the list check.
     */
    public boolean doTriggerLovVerify() {
        // An empty id skips validation; a non-empty id not in the LOV result list reopens the LOV
        // and blocks the action.
        if (!empId1TextField.getText().equals("")) {
            if (!empId1LovButton.getLov().validateFromResultList(empId1TextField.getText())) {
                // The LOV is reopened by calling the button's actionPerformed with a null event,
                // while doButtonWithMapString uses doClick instead.
                empId1LovButton.actionPerformed(null);
                // Returning at the first failure means salesman 2 is not checked while salesman 1
                // is invalid, and only one LOV is reopened.
                return false;
            }
        }

        if (!empId2TextField.getText().equals("")) {
            // Salesman 2 is validated against whichever list postInit chose, STKBRAND or EMPSHOP.
            if (!empId2LovButton.getLov().validateFromResultList(empId2TextField.getText())) {
                empId2LovButton.actionPerformed(null);
                return false;
            }
        }

        return true;
    }

    public void doButtonWithMapString(String inputString) {
        // Mapped function keys are ignored while either id is invalid, because the verify step has
        // already reopened a LOV.
        if (!doTriggerLovVerify()) {
            return;
        }
        // Every mapping entry is scanned; F22 opens the salesman 1 LOV and F23 the salesman 2 LOV,
        // and other keys do nothing here.
        for (String input : EpbPosGloabl.epbPoslogic.epbPosSetting.inputStringToFunctionKey.keySet()) {
            if (input.equals(inputString)) {

                String functionKey = EpbPosGloabl.epbPoslogic.epbPosSetting.inputStringToFunctionKey.get(input).toString();
                if (functionKey.equals("F22")) {
                    // doClick fires all of the button's action listeners, including the wrapper
                    // added in setupTriggers that copies the id and name into the public fields.
                    empId1LovButton.doClick();
                } else if (functionKey.equals("F23")) {
                    empId2LovButton.doClick();
                }
            }
        }
    }

    /**
     * The query is chosen by the salesman 2 LOV id; with any id other than STKBRAND or EMPSHOP,
     * only the blank clearing runs and nothing is queried.
     */
    private void getEmpName2() {
        try {
            String getEmpId2 = empId2TextField.getText();
            // A blank id clears the name but does not return, so the lookup below still runs with
            // the empty id and normally clears it again.
            if (getEmpId2 == null || "".equals(getEmpId2)) {
                empName2TextField.setText(null);
            }
            if ("STKBRAND".equals(empId2LovButton.getSpecifiedLovId())) {
                // A brand matches if it has no organisation, belongs to the home organisation, or
                // belongs to the home organisation's master organisation.
                Stkbrand stkbrand = (Stkbrand) EpbApplicationUtility.getSingleEntityBeanResult(Stkbrand.class, "SELECT * FROM STKBRAND WHERE BRAND_ID = ?  AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) ", Arrays.asList(new Object[] { getEmpId2,applicationHomeVariable.getHomeOrgId(),applicationHomeVariable.getHomeOrgId() } ));
                // Example: if home org "B" has master org "A", then brands with ORG_ID null, "",
                // "B" or "A" match, while a brand of org "C" gives null and the name is cleared.
                if (stkbrand == null) {
                    empName2TextField.setText(null);
                } else {
                    empName2TextField.setText(stkbrand.getName());
                }
            } else if ("EMPSHOP".equals(empId2LovButton.getSpecifiedLovId())) {
                // The LOV was given the shop id, but this name query filters only by employee id
                // and home organisation, so any employee of that organisation gets a name shown.
                EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID =?  AND ORG_ID = ? ", Arrays.asList(new Object[] {getEmpId2,applicationHomeVariable.getHomeOrgId() }));
                if (epEmp == null) {
                    empName2TextField.setText(null);
                } else {
                    empName2TextField.setText(epEmp.getName());
                }
            }
        } catch (Throwable t) {
            // This runs from the document listener on every edit, so each failing lookup logs and
            // shows its own message.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * setParameters is the only method that fills this map.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * This is created once with the dialog and filled by preInit; every query and message lookup
     * here reads the organisation, charset or app code from it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPasswordField authCode1TextField;
    private javax.swing.JPasswordField authCode2TextField;
    /**
     * The two dual labels span the top and bottom rows of the layout, and this class gives them no
     * text.
     */
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel emoId1Label;
    /**
     * The LOV buttons are public, so outside code can reach their lists and settings directly.
     */
    public com.solrolin.epblovext.ui.GeneralLovButton empId1LovButton;
    public javax.swing.JTextField empId1TextField;
    public javax.swing.JLabel empId2Label;
    public com.solrolin.epblovext.ui.GeneralLovButton empId2LovButton;
    public javax.swing.JTextField empId2TextField;
    public javax.swing.JTextField empName1TextField;
    public javax.swing.JTextField empName2TextField;
    public javax.swing.JButton exitButton;
    public javax.swing.JButton okButton;
    private javax.swing.ButtonGroup typebuttonGroup;
    /**
     * Holds the single salesman 1 id-to-name binding, which becomes active only at bind() at the
     * end of initComponents.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables

    private void initComponents() {
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        typebuttonGroup = new javax.swing.ButtonGroup();
        dualLabel1 = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        emoId1Label = new javax.swing.JLabel();
        empId1TextField = new javax.swing.JTextField();
        empName1TextField = new javax.swing.JTextField();
        empId1LovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        empId2Label = new javax.swing.JLabel();
        empId2TextField = new javax.swing.JTextField();
        empId2LovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        empName2TextField = new javax.swing.JTextField();
        dualLabel2 = new javax.swing.JLabel();
        authCode1TextField = new javax.swing.JPasswordField();
        authCode2TextField = new javax.swing.JPasswordField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        okButton.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        okButton.setText("Ok(Enter)");
        okButton.setMaximumSize(new java.awt.Dimension(100, 23));
        okButton.setMinimumSize(new java.awt.Dimension(100, 23));
        okButton.setPreferredSize(new java.awt.Dimension(100, 23));
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        exitButton.setText("Exit(Esc)");
        exitButton.setMaximumSize(new java.awt.Dimension(100, 23));
        exitButton.setMinimumSize(new java.awt.Dimension(100, 23));
        exitButton.setPreferredSize(new java.awt.Dimension(100, 23));
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        emoId1Label.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        emoId1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        emoId1Label.setText("Salesman 1:");

        empId1TextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        // With a null highlighter, selected text in the field is not drawn highlighted.
        empId1TextField.setHighlighter(null);
        empId1TextField.setName(""); // NOI18N

        // The name fields are read-only and are filled only by the binding, the LOV or
        // getEmpName2.
        empName1TextField.setEditable(false);
        empName1TextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        empName1TextField.setHighlighter(null);
        empName1TextField.setName(""); // NOI18N

        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, empId1TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empName1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The converter shows salesman 1's name from EP_EMP, limited to the home organisation,
        // whenever the id text changes.
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {
            // The organisation is read from applicationHomeVariable when this method runs, not
            // when the binding is created, so it sees the value that preInit stored.
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empId1LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
        // Salesman 1 always uses the EMPSHOP list, and postInit then adds the organisation,
        // location and shop filters.
        empId1LovButton.setSpecifiedLovId("EMPSHOP");
        // A chosen row's value at position 1 goes to the id field and its value at position 4 to
        // the name field; salesman 2 uses the same positions.
        empId1LovButton.setTextFieldForValueAtPosition1(empId1TextField);
        empId1LovButton.setTextFieldForValueAtPosition4(empName1TextField);
        empId1LovButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                empId1LovButtonActionPerformed(evt);
            }
        });

        empId2Label.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        empId2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        empId2Label.setText("Salesman 2:");

        empId2TextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        empId2TextField.setHighlighter(null);
        empId2TextField.setName(""); // NOI18N

        empId2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
        // The LOV id is left empty here and set in postInit according to the brand setting.
        empId2LovButton.setSpecifiedLovId("");
        empId2LovButton.setTextFieldForValueAtPosition1(empId2TextField);
        empId2LovButton.setTextFieldForValueAtPosition4(empName2TextField);
        empId2LovButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                empId2LovButtonActionPerformed(evt);
            }
        });

        // Salesman 2's name is filled by getEmpName2 on each id edit, because unlike salesman 1 it
        // has no binding.
        empName2TextField.setEditable(false);
        empName2TextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        empName2TextField.setHighlighter(null);
        empName2TextField.setName(""); // NOI18N

        // Horizontally, the labels and id fields are 80 wide, the name fields stretch from 150,
        // the LOV buttons are 40 and the code fields 126, and the dual labels have a preferred
        // width of 510.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 510, Short.MAX_VALUE)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 510, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(empId2Label, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(emoId1Label, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(empId2TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empId1TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(empName2TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                    .addComponent(empName1TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(empId2LovButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empId1LovButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(authCode2TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 126, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(authCode1TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 126, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
            .addGroup(layout.createSequentialGroup()
                .addGap(94, 94, 94)
                .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 32, Short.MAX_VALUE)
                .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(184, Short.MAX_VALUE))
        );
        // Rows are 40 high, the code fields 34 and the buttons 25; authCode2 sits in a parallel
        // branch beside the salesman 2 row and the button row.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(emoId1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empId1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empName1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empId1LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(authCode1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(4, 4, 4)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(empId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empName2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(4, 4, 4)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(authCode2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(4, 4, 4)
                .addComponent(dualLabel2))
        );

        // bind() activates the binding and performs its first sync from the id field into the name
        // field.
        bindingGroup.bind();

        // pack sizes the dialog to its layout's preferred size before the constructor centres it.
        pack();
    }

    private void okButtonActionPerformed(ActionEvent evt) {
    }

    private void exitButtonActionPerformed(ActionEvent evt) {
    }

    private void empId1LovButtonActionPerformed(ActionEvent evt) {
    }

    private void empId2LovButtonActionPerformed(ActionEvent evt) {
    }
}
