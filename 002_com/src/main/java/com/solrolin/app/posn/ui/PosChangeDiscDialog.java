/*
 * Shows a point-of-sale dialog where the cashier enters one discount, picks how it applies
 * (percentage, amount, amount spread across lines, VIP or total), and may tick "Apply to each
 * line". Construction runs in a fixed order: preInit fills the home variables, initComponents
 * builds the widgets, and postInit applies UI properties, wires triggers and shapes the keypad and
 * touch panels from the POS settings. When defDiscId is set and defDiscType is called, the dialog
 * loads that discount record. It preselects the matching type, may lock the other types or the
 * field, and prefills the value. On OK, doCheckForOK validates the entry against general rules and
 * the record's min/max limits, then leaves the result in the public fields discNum, discChr,
 * applyAll and type.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosDiscMas;
import com.solrolin.app.posn.util.EpbPosArith;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;

/**
 * The dialog is a PosDialog for its OK/Exit/key handling and an EpbApplication so it can carry
 * home variables and parameters. It reads its settings from the shared
 * EpbPosGlobal.epbPoslogic.epbPosSetting object.
 */
public class PosChangeDiscDialog extends PosDialog implements EpbApplication {

    /**
     * Discount value set by a successful doCheckForOK. For percentage it is the net discount as
     * entered. For the other types it is that value rounded through EpbPosLogicEx.getRoundPrice.
     */
    public BigDecimal discNum;
    /**
     * Comma-free text as entered, always ending in '%' after a successful OK, whatever the
     * discount type; for example "10" becomes "10%".
     */
    public String discChr;
    /**
     * Copied from the "Apply to each line" check box when OK succeeds; it stays null until then.
     */
    public Boolean applyAll;
    /**
     * Type code set on OK: "D" for percentage, "A" for amount, "T" for amount distribution, "O"
     * for total, and "V" when none of those four is selected.
     */
    public String type;
    /**
     * Default English text for message key MSG_ID_1. The getMessage calls name the keys "MSG_ID_1"
     * to "MSG_ID_4" as literals and pass the same text as the fallback.
     */
    public static final String MSG_ID_1 = "Please input discount!"; // NOI18N
    public static final String MSG_ID_2 = "Discount must be between 1 and 100!"; // NOI18N
    public static final String MSG_ID_3 = "It is greater than max disc:"; // NOI18N
    public static final String MSG_ID_4 = "It is less than min disc:"; // NOI18N
    /**
     * Sentinel for "no error": doCheckForOK compares the text returned by EpbPosArith.checkNumber
     * against it.
     */
    private static final String EMPTY = "";

    /**
     * The application code; preInit stores it as the home app code, and every message lookup in
     * this class uses it.
     */
    public String getAppCode() {
        return "POSN";
    }

    /**
     * Replaces the dialog's own home variables with the caller's values through the shared
     * utility. The dialog's fields are kept and filled in, not swapped out.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Merges the given entries into the dialog's private parameter map; nothing else in this class
     * reads that map.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }

    /**
     * The dialog itself is the view, so the host embeds or shows this same object.
     */
    public Container getApplicationView() {
        return this;
    }

    /**
     * No output map is produced; results are read from the public fields that doCheckForOK sets.
     */
    public Map<String, Object> getOutputs() {
        return null;
    }

    /**
     * The dialog title is passed to PosDialog. preInit must run before initComponents and
     * postInit, because postInit reads the home user id and the validators read the charset and
     * app code.
     */
    public PosChangeDiscDialog() {
        super("Change Discount");
        preInit();
        initComponents();
        // This overrides the DISPOSE_ON_CLOSE set inside initComponents, so the window's close
        // control does not dispose the dialog by itself. The window listener in setupTriggers
        // still receives windowClosing.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        // A null parent centres the dialog on the screen.
        setLocationRelativeTo(null);
        postInit();
    }

    /**
     * Copies organisation and location from the POS setting and the charset and user from the
     * shared session objects. These values are the context for every later message lookup and UI
     * property call.
     */
    private void preInit() {
        applicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(this.getAppCode());
    }

    /**
     * The order matters: UI properties are applied first, then triggers. setupTriggers selects the
     * default type before attaching the item listeners, and customizeUI runs last so it can hide
     * panels that initComponents created.
     */
    private void postInit() {
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        this.setupListners();
        this.setupTriggers();
        // The focus request is queued on the event thread, so it runs after construction finishes
        // rather than while the dialog is still being built.
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                discTextField.requestFocus();
            }
        });
        // Panel visibility depends on settings, so it is decided after the components exist and
        // the triggers are wired.
        this.customizeUI();
    }

    /**
     * Decides whether the on-screen touch panel and the quick-value keypad appear, based on the
     * touchscreen and number-key settings and the POS layout.
     */
    private void customizeUI() {
        String touchScreenSetting = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTouchscreen;
        String numKeyContSetting = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNumKeyCont;

        // The condition reads "the touchscreen setting is not N, or the layout is B". For example,
        // setting "N" with layout "A" hides the panel, while setting "N" with layout "B" or
        // setting "Y" with any layout binds it to the discount field.
        if (!(
                "N".equals(touchScreenSetting)
                && !"B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPosLayout))
                ) {
            // Binding makes the touch panel's key presses type into discTextField.
            touchScreenPanel.bingdingTextField(discTextField);
        } else {
            // Hidden, the touch panel no longer shows its fixed 184-pixel strip below the main
            // panel.
            touchScreenPanel.setVisible(false);
        }
        // The same rule as above, applied to the number-key setting: the keypad stays unless the
        // setting is "N" and the layout is not "B".
        if (!(
                "N".equals(numKeyContSetting)
                && !"B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPosLayout))
                ) {
            // Each of the eight buttons shows its configured preset value, and pressing a button
            // types that value through doKeyNX.
            keyN1Button.setText(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingN1);
            keyN2Button.setText(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingN2);
            keyN3Button.setText(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingN3);
            keyN4Button.setText(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingN4);
            keyN5Button.setText(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingN5);
            keyN6Button.setText(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingN6);
            keyN7Button.setText(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingN7);
            keyN8Button.setText(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingN8);
        } else {
            // Hiding the keypad leaves only the entry panel inside mainPanel.
            keyNumberPanel.setVisible(false);
        }
    }

    /**
     * Nothing is registered here; the item listeners are attached in setupTriggers instead.
     */
    private void setupListners() {
    }

    /**
     * Wires OK and Exit through PosDialog, adds its key listener to every focusable component, and
     * sets the tooltip delay. It also selects the default discount type, then attaches the
     * listeners that prefill the default discount value.
     */
    private void setupTriggers() {
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        super.addKeyListenerForAllFocusableComponent();
        // The tooltip delay belongs to the single shared ToolTipManager, so it affects the whole
        // application. It is 0 while this dialog is open and goes back to 750 milliseconds when it
        // closes.
        this.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                super.windowClosing(e);
                // This runs only on windowClosing, which the window's close control fires.
                ToolTipManager.sharedInstance().setInitialDelay(750);
            }

            @Override
            public void windowOpened(WindowEvent e) {
                super.windowOpened(e);
                // windowOpened fires once, the first time the dialog is shown.
                ToolTipManager.sharedInstance().setInitialDelay(0);
            }
        });
        // This setting uses its own codes: A is percentage, B is amount, C is amount distribution,
        // D is VIP and E is total. Any other value leaves no type selected.
        String defDiscType = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDefDiscType;
        // The listeners are attached only after this selection, so picking the default here never
        // runs defDisc. At construction time defDiscId is still null in any case.
        if (defDiscType.equals("A")) {
            percentageRadioButton.setSelected(true);
        } else if (defDiscType.equals("B")) {
            amountRadioButton.setSelected(true);
        } else if (defDiscType.equals("C")) {
            amountDistributionRadioButton.setSelected(true);
        } else if (defDiscType.equals("D")) {
            vipDiscRadioButton.setSelected(true);
        } else if (defDiscType.equals("E")) {
            totalDiscRadioButton.setSelected(true);
        }
        // Only the percentage and amount buttons get listeners. When one becomes selected, defDisc
        // reruns so the default value matching that type is filled in; it does so only while the
        // field is still empty or zero.
        percentageRadioButton.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent ie) {
                if (percentageRadioButton.isSelected()) {
                    defDisc();
                }
            }
        });
        amountRadioButton.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent ie) {
                if (amountRadioButton.isSelected()) {
                    defDisc();
                }
            }
        });
    }

    /**
     * Applies the default discount record named by defDiscId. This happens only when the field is
     * empty or zero, so a value the user has already typed is kept. The record's type letter picks
     * the radio button: A is amount, D is percentage, T is amount distribution, V is VIP and O is
     * total. With manual flag 'N' the other types are disabled. If the record also carries the
     * value for its type, the field and touch panel are locked. With a manual record that has min
     * or max limits, only the other types are disabled. defDisc then fills the value.
     */
    public void defDiscType() {
        // Commas are stripped before parsing, so "1,000" is read as 1000. Text such as "0.00"
        // counts as zero and still lets the default apply.
        if (defDiscId != null && !"".equals(defDiscId)
                && ((discTextField.getText() == null || "".equals(discTextField.getText()))
                || (BigDecimal.ZERO.compareTo(new BigDecimal(discTextField.getText().replaceAll(",", ""))) == 0))) {
            // The record comes from EpbPosLogicEx.getPosDiscMas, while the range checks below run
            // their own active-record query on POS_DISC_MAS.
            PosDiscMas posDiscMas = EpbPosLogicEx.getPosDiscMas(defDiscId);
            if (posDiscMas != null) {
                // Selecting the amount button here fires its item listener, which runs defDisc at
                // once. For example, with DiscAmt 20 the field becomes "20.00" in the amount
                // format, so the later defDisc call finds a non-zero field and does nothing.
                if (posDiscMas.getDiscType() != null && posDiscMas.getDiscType().equals(new Character('A'))) {
                    amountRadioButton.setSelected(true);
                    // Non-manual amount record: the user can't switch type. Once DiscAmt is
                    // present, the preset amount can't be edited either, by keyboard or by touch
                    // panel.
                    if (posDiscMas.getManualFlg().equals(new Character('N'))) {
                        percentageRadioButton.setEnabled(false);
                        amountDistributionRadioButton.setEnabled(false);
                        vipDiscRadioButton.setEnabled(false);
                        totalDiscRadioButton.setEnabled(false);
                        // The lock depends on DiscAmt because the amount, amount distribution and
                        // total types are prefilled from DiscAmt.
                        if (posDiscMas.getDiscAmt() != null) {
                            discTextField.setEditable(false);
                            touchScreenPanel.setTouchScreenEnable(false);
                        }
                    } else {
                        if (doCheckAmtRangeControl()) {
                            percentageRadioButton.setEnabled(false);
                            amountDistributionRadioButton.setEnabled(false);
                            vipDiscRadioButton.setEnabled(false);
                            totalDiscRadioButton.setEnabled(false);
                        }
                    }
                } else if (posDiscMas.getDiscType() != null && posDiscMas.getDiscType().equals(new Character('D'))) {
                    percentageRadioButton.setSelected(true);
                    if (posDiscMas.getManualFlg().equals(new Character('N'))) {
                        amountRadioButton.setEnabled(false);
                        amountDistributionRadioButton.setEnabled(false);
                        vipDiscRadioButton.setEnabled(false);
                        totalDiscRadioButton.setEnabled(false);
                        if (posDiscMas.getDiscNum() != null) {
                            discTextField.setEditable(false);
                            touchScreenPanel.setTouchScreenEnable(false);
                        }
                    } else {
                        if (doCheckAmtRangeControl()) {
                            amountRadioButton.setEnabled(false);
                            amountDistributionRadioButton.setEnabled(false);
                            vipDiscRadioButton.setEnabled(false);
                            totalDiscRadioButton.setEnabled(false);
                        }
                    }
                } else if (posDiscMas.getDiscType() != null && posDiscMas.getDiscType().equals(new Character('T'))) {
                    amountDistributionRadioButton.setSelected(true);
                    if (posDiscMas.getManualFlg().equals(new Character('N'))) {
                        amountRadioButton.setEnabled(false);
                        vipDiscRadioButton.setEnabled(false);
                        percentageRadioButton.setEnabled(false);
                        totalDiscRadioButton.setEnabled(false);
                        if (posDiscMas.getDiscAmt() != null) {
                            discTextField.setEditable(false);
                            touchScreenPanel.setTouchScreenEnable(false);
                        }
                    } else {
                        if (doCheckAmtRangeControl()) {
                            amountRadioButton.setEnabled(false);
                            vipDiscRadioButton.setEnabled(false);
                            percentageRadioButton.setEnabled(false);
                            totalDiscRadioButton.setEnabled(false);
                        }
                    }
                } else if (posDiscMas.getDiscType() != null && posDiscMas.getDiscType().equals(new Character('V'))) {
                    vipDiscRadioButton.setSelected(true);
                    if (posDiscMas.getManualFlg().equals(new Character('N'))) {
                        amountRadioButton.setEnabled(false);
                        amountDistributionRadioButton.setEnabled(false);
                        percentageRadioButton.setEnabled(false);
                        totalDiscRadioButton.setEnabled(false);
                        if (posDiscMas.getDiscNum() != null) {
                            discTextField.setEditable(false);
                            touchScreenPanel.setTouchScreenEnable(false);
                        }
                    } else {
                        if (doCheckAmtRangeControl()) {
                            amountRadioButton.setEnabled(false);
                            amountDistributionRadioButton.setEnabled(false);
                            percentageRadioButton.setEnabled(false);
                            totalDiscRadioButton.setEnabled(false);
                        }
                    }
                } else if (posDiscMas.getDiscType() != null && posDiscMas.getDiscType().equals(new Character('O'))) {
                    totalDiscRadioButton.setSelected(true);
                    if (posDiscMas.getManualFlg().equals(new Character('N'))) {
                        amountRadioButton.setEnabled(false);
                        vipDiscRadioButton.setEnabled(false);
                        percentageRadioButton.setEnabled(false);
                        amountDistributionRadioButton.setEnabled(false);
                        if (posDiscMas.getDiscAmt() != null) {
                            discTextField.setEditable(false);
                            touchScreenPanel.setTouchScreenEnable(false);
                        }
                    } else {
                        if (doCheckAmtRangeControl()) {
                            amountRadioButton.setEnabled(false);
                            vipDiscRadioButton.setEnabled(false);
                            percentageRadioButton.setEnabled(false);
                            amountDistributionRadioButton.setEnabled(false);
                        }
                    }
                }
            }
            // This runs even when no record was found; defDisc then looks the record up again and
            // finds nothing to fill.
            defDisc();
        }
    }

    /**
     * Fills discTextField with the default record's value, using the same empty-or-zero guard as
     * defDiscType. Percentage and VIP take DiscNum in the line-number format. The amount,
     * distribution and total types take DiscAmt in the amount format.
     */
    private void defDisc() {
        if (defDiscId != null && !"".equals(defDiscId)
                && ((discTextField.getText() == null || "".equals(discTextField.getText()))
                || (BigDecimal.ZERO.compareTo(new BigDecimal(discTextField.getText().replaceAll(",", ""))) == 0))) {
            PosDiscMas posDiscMas = EpbPosLogicEx.getPosDiscMas(defDiscId);
            if (posDiscMas != null) {
                // When the selected type's value is null on the record, neither branch runs and
                // the field keeps its text.
                if ((percentageRadioButton.isSelected() || vipDiscRadioButton.isSelected()) && posDiscMas.getDiscNum() != null) {
                    discTextField.setText(posDiscMas.getDiscNum() == null ? null : EpbSharedObjects.getLineNumberFormat().format(posDiscMas.getDiscNum()).toString());
                } else if ((amountRadioButton.isSelected() || amountDistributionRadioButton.isSelected() || totalDiscRadioButton.isSelected())
                        && posDiscMas.getDiscAmt() != null) {
                    // The inner null tests repeat the outer ones, so only the formatting branches
                    // ever run.
                    discTextField.setText(posDiscMas.getDiscAmt() == null ? null : EpbSharedObjects.getAmountFormat().format(posDiscMas.getDiscAmt()).toString());
                }
            }
        }
    }

    /**
     * Copies a preset value from the POS setting into the discount field. It replaces any text
     * there rather than appending. It does nothing when the number-key setting is null or "N".
     */
    private void doKeyNX(String x) {
        String numKeyContSetting = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNumKeyCont;
        // Key names are matched exactly. "N2" to "N8" map to their own settings, and anything
        // else, including "N1", falls through to N1.
        if ((numKeyContSetting != null && !"N".equals(numKeyContSetting))) {
            String nx;
            if (x.equals("N2")) {
                nx = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingN2;
            } else if (x.equals("N3")) {
                nx = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingN3;
            } else if (x.equals("N4")) {
                nx = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingN4;
            } else if (x.equals("N5")) {
                nx = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingN5;
            } else if (x.equals("N6")) {
                nx = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingN6;
            } else if (x.equals("N7")) {
                nx = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingN7;
            } else if (x.equals("N8")) {
                nx = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingN8;
            } else {
                nx = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingN1;
            }
            // setText replaces the field's content. A later OK still validates the preset like any
            // typed value.
            discTextField.setText(nx);
        }
    }

    /**
     * Reports whether the active record for defDiscId has manual flag 'Y' together with a min or a
     * max limit. No record, any other flag, or any thrown error gives false, so defDiscType locks
     * nothing in those cases.
     */
    private boolean doCheckAmtRangeControl() {
        try {
            // The query accepts a record with no organisation (null or empty) or with this POS's
            // organisation, and only with status 'A'. defDiscId and the organisation id are bound
            // as parameters.
            PosDiscMas posDiscMas = (PosDiscMas) EpbApplicationUtility.getSingleEntityBeanResult(PosDiscMas.class,
                    "SELECT * FROM POS_DISC_MAS WHERE DISC_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STATUS_FLG = 'A'", // NOI18N
                    Arrays.asList(new Object[]{defDiscId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId}));
            if (posDiscMas == null) {
                return false;
            } else {
                // Either limit alone is enough. For example, manual 'Y' with min 5 and no max
                // gives true.
                if (posDiscMas.getManualFlg().equals(new Character('Y')) && posDiscMas.getMinDisc() != null) {
                    return true;
                } else if (posDiscMas.getManualFlg().equals(new Character('Y')) && posDiscMas.getMaxDisc() != null) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * This enforces the min/max limits of the default discount record, but only when its manual
     * flag is 'Y'. It returns true (allowed) when no record matches or when the field is blank.
     * The entered text is reduced through Calculator.getNetDiscount, as in doCheckForOK. A parse or
     * lookup failure blocks OK.
     */
    private boolean doCheckAmtRange() {
        try {
            // Blank text becomes null, which lets the check pass. Otherwise the trimmed,
            // comma-free text goes through Calculator.getNetDiscount before comparison.
            BigDecimal disc = (discTextField.getText() == null || discTextField.getText().trim().length() == 0) ? null : Calculator.getNetDiscount(discTextField.getText().trim().replaceAll(",", ""));
            PosDiscMas posDiscMas = (PosDiscMas) EpbApplicationUtility.getSingleEntityBeanResult(PosDiscMas.class,
                    "SELECT * FROM POS_DISC_MAS WHERE DISC_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STATUS_FLG = 'A'", // NOI18N
                    Arrays.asList(new Object[]{defDiscId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId}));
            // A missing record also passes, so with defDiscId unset or unmatched, OK depends only
            // on the checks in doCheckForOK.
            if (posDiscMas == null || disc == null) {
                return true;
            } else {
                // The limits are compared to the net value whatever type is selected. For example,
                // min 5 and an entry of "3" show the localized MSG_ID_4 text followed by "5", and
                // OK is refused.
                if (posDiscMas.getManualFlg().equals(new Character('Y')) && posDiscMas.getMinDisc() != null) {
                    if (disc.compareTo(posDiscMas.getMinDisc()) < 0) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                applicationHomeVariable.getHomeAppCode(), PosChangeDiscDialog.class.getSimpleName(), "MSG_ID_4", "It is less than min disc:", null); // NOI18N
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + posDiscMas.getMinDisc(), epMsg.getMsgTitle());
                        return false;
                    }
                }
                // The max check runs independently of the min check. With max 50, an entry of "60"
                // shows the MSG_ID_3 text followed by "50". A value equal to a limit passes both
                // checks.
                if (posDiscMas.getManualFlg().equals(new Character('Y')) && posDiscMas.getMaxDisc() != null) {
                    if (disc.compareTo(posDiscMas.getMaxDisc()) > 0) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                applicationHomeVariable.getHomeAppCode(), PosChangeDiscDialog.class.getSimpleName(), "MSG_ID_3", "It is greater than max disc:", null); // NOI18N
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + posDiscMas.getMaxDisc(), epMsg.getMsgTitle());
                        return false;
                    }
                }
                return true;
            }
        } catch (Throwable throwable) {
            // The exception's toString is shown as is, without a localized title.
            EpbSimpleMessenger.showSimpleMessage(String.valueOf(throwable));
            return false;
        }
    }

    /**
     * The OK gate that PosDialog's OK trigger relies on. It checks the entry step by step and
     * stops at the first failure with a message. Only when everything passes does it fill discChr,
     * discNum, applyAll and type and return true; a refused OK leaves those fields as they were.
     */
    @Override
    public boolean doCheckForOK() {
        // Commas are removed once here, so "1,250" becomes "1250" for every later step.
        String input = discTextField.getText() == null ? null : discTextField.getText().trim().replaceAll(",", "");
        // Empty text after trimming asks the user for a discount through the localized MSG_ID_1
        // message.
        if (input.equals("")) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(), PosChangeDiscDialog.class.getSimpleName(), "MSG_ID_1", "Please input discount!", null); // NOI18N
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }
        // checkNumber returns EMPTY when the number is acceptable and an error text otherwise.
        String message = EMPTY;
        // For percentage, the net discount from Calculator is checked, with the flags true, false,
        // false. Every other type checks the raw input with true, true, false.
        if (percentageRadioButton.isSelected()) {
            message = EpbPosArith.checkNumber(Calculator.getNetDiscount(input).toString() == null ? null : Calculator.getNetDiscount(input).toString().replaceAll(",", ""), true, false, false);
        } else {
            message = EpbPosArith.checkNumber(input == null ? null : input.replaceAll(",", ""), true, true, false);
        }
        if (!message.equals(EMPTY)) {
            EpbSimpleMessenger.showSimpleMessage(message);
            return false;
        }

        // Only percentages are range-checked here. Values below 0 or above 100 are refused, so 0,
        // 50 and 100 pass and 100.5 fails. Amount types have no upper bound at this step.
        if ((Calculator.getNetDiscount(input).compareTo(BigDecimal.ZERO) == -1 || Calculator.getNetDiscount(input).compareTo(new BigDecimal("100")) == 1) && percentageRadioButton.isSelected()) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeAppCode(), PosChangeDiscDialog.class.getSimpleName(), "MSG_ID_2", "Discount must be between 1 and 100!", null); // NOI18N
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }

        // The record's min/max limits are checked last, after the number has been shown to be
        // valid.
        if (!doCheckAmtRange()) {
            return false;
        } else {
            // The text is kept as entered, minus commas. A '%' is added only when the last
            // character isn't one already, so "15%" stays "15%" and "15" becomes "15%".
            discChr = input;
            if (discChr.charAt(discChr.length() - 1) != '%') {
                discChr = discChr + "%";
            }
            // Amount-style values are rounded by EpbPosLogicEx.getRoundPrice, while percentages
            // keep Calculator's result.
            discNum = percentageRadioButton.isSelected() ? Calculator.getNetDiscount(input) : EpbPosLogicEx.getRoundPrice(Calculator.getNetDiscount(input));
            if(discChr!=null && discNum!=null) {
                applyAll = applyAllCheckBox.isSelected();
                // The nested test goes in order D, A, T, O and defaults to "V", so the VIP button
                // yields "V" without being tested itself.
                type = percentageRadioButton.isSelected() ? "D" : (amountRadioButton.isSelected() ? "A" : (amountDistributionRadioButton.isSelected() ? "T" : (totalDiscRadioButton.isSelected() ? "O" : "V")));
                return true;
            }else{
                return false;
            }
        }
    }

    /**
     * No dialog-specific exit check; the decision is left to PosDialog.
     */
    @Override
    public boolean doCheckForExit() {
        return super.doCheckForExit();
    }
    /**
     * Filled only by setParameters.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * Created with the dialog, so preInit can fill it before any component exists;
     * overWriteApplicationHomeVariable may later overwrite its values.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Id of the default discount record. Null or empty turns off the prefilling in defDiscType and
     * defDisc, and lets doCheckAmtRange pass once no record matches.
     */
    public String defDiscId = null;
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JRadioButton amountDistributionRadioButton;
    public JRadioButton amountRadioButton;
    public JCheckBox applyAllCheckBox;
    public JTextField discTextField;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JButton exitButton;
    private Box.Filler filler1;
    private Box.Filler filler2;
    public JButton keyN1Button;
    public JButton keyN2Button;
    public JButton keyN3Button;
    public JButton keyN4Button;
    public JButton keyN5Button;
    public JButton keyN6Button;
    public JButton keyN7Button;
    public JButton keyN8Button;
    public JPanel keyNumberPanel;
    public JPanel mainPanel;
    public JButton okButton;
    public JRadioButton percentageRadioButton;
    public JRadioButton totalDiscRadioButton;
    private TouchScreenPanel touchScreenPanel;
    public JPanel transactionStatePanel;
    public ButtonGroup typebuttonGroup;
    public JRadioButton vipDiscRadioButton;
    // End of variables declaration//GEN-END:variables

    private void initComponents() {//GEN-BEGIN:initComponents
        // The button group makes the five type buttons mutually exclusive. Exactly one stays
        // selected once any is chosen.
        typebuttonGroup = new ButtonGroup();
        mainPanel = new JPanel();
        transactionStatePanel = new JPanel();
        dualLabel1 = new JLabel();
        discTextField = new JTextField();
        percentageRadioButton = new JRadioButton();
        amountRadioButton = new JRadioButton();
        amountDistributionRadioButton = new JRadioButton();
        vipDiscRadioButton = new JRadioButton();
        totalDiscRadioButton = new JRadioButton();
        applyAllCheckBox = new JCheckBox();
        okButton = new JButton();
        exitButton = new JButton();
        dualLabel2 = new JLabel();
        // The fillers stretch horizontally up to Short.MAX_VALUE, which absorbs extra width on
        // both sides of the entry area.
        filler1 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));
        filler2 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));
        keyNumberPanel = new JPanel();
        dualLabel4 = new JLabel();
        keyN1Button = new JButton();
        keyN2Button = new JButton();
        keyN3Button = new JButton();
        keyN4Button = new JButton();
        keyN5Button = new JButton();
        keyN6Button = new JButton();
        keyN7Button = new JButton();
        keyN8Button = new JButton();
        dualLabel3 = new JLabel();
        touchScreenPanel = new TouchScreenPanel();

        // This close operation is replaced by DO_NOTHING_ON_CLOSE in the constructor right after
        // initComponents returns.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        mainPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        mainPanel.setPreferredSize(new Dimension(454, 245));

        transactionStatePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        transactionStatePanel.setPreferredSize(new Dimension(282, 180));

        discTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        discTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        discTextField.setName(""); // NOI18N
        discTextField.setPreferredSize(new Dimension(80, 23));

        // Each type button is added to the group before it is configured.
        typebuttonGroup.add(percentageRadioButton);
        percentageRadioButton.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        percentageRadioButton.setText("Percentage");

        typebuttonGroup.add(amountRadioButton);
        amountRadioButton.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        amountRadioButton.setText("Amount");

        typebuttonGroup.add(amountDistributionRadioButton);
        amountDistributionRadioButton.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        amountDistributionRadioButton.setText("Amount Dist");
        
        amountDistributionRadioButton.setToolTipText("Total amount distribute to each line ");

        typebuttonGroup.add(vipDiscRadioButton);
        vipDiscRadioButton.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        vipDiscRadioButton.setText("Vip Discount");
        
        vipDiscRadioButton.setToolTipText("Vip disc apply to each line");

        typebuttonGroup.add(totalDiscRadioButton);
        totalDiscRadioButton.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        totalDiscRadioButton.setText("Total Disc");
        totalDiscRadioButton.setToolTipText("Total Discount");

        applyAllCheckBox.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        applyAllCheckBox.setText("Apply to each line");

        okButton.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        okButton.setText("OK (Enter)");
        okButton.setMaximumSize(new Dimension(100, 23));
        okButton.setMinimumSize(new Dimension(100, 23));
        okButton.setPreferredSize(new Dimension(100, 23));
        okButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        exitButton.setText("Exit (Esc)");
        exitButton.setMaximumSize(new Dimension(100, 23));
        exitButton.setMinimumSize(new Dimension(100, 23));
        exitButton.setPreferredSize(new Dimension(100, 23));
        exitButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        // In the addComponent calls, -1 is GroupLayout.DEFAULT_SIZE, -2 is
        // GroupLayout.PREFERRED_SIZE and 32767 is Short.MAX_VALUE. So (-2, 100, -2) fixes a width
        // of 100, while (-1, 412, 32767) lets the field grow.
        GroupLayout transactionStatePanelLayout = new GroupLayout(transactionStatePanel);
        transactionStatePanel.setLayout(transactionStatePanelLayout);
        // Horizontally, the labels, the discount field and the button rows share one column
        // between the two fillers. The four type buttons sit on one row, with total discount below
        // them and OK and Exit right-aligned above the check box.
        transactionStatePanelLayout.setHorizontalGroup(
                transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, transactionStatePanelLayout.createSequentialGroup()
                        .addComponent(filler1, -1, 9, 32767)
                        .addGap(0, 0, 0)
                        .addGroup(transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(dualLabel1, -1, 420, 32767)
                                .addComponent(dualLabel2, -1, 420, 32767)
                                .addGroup(transactionStatePanelLayout.createSequentialGroup()
                                        .addGap(8, 8, 8)
                                        .addGroup(transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(totalDiscRadioButton, -2, 100, -2)
                                                .addComponent(discTextField, -1, 412, 32767)
                                                .addGroup(transactionStatePanelLayout.createSequentialGroup()
                                                        .addComponent(percentageRadioButton, -2, 100, -2)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(amountRadioButton, -2, 100, -2)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(amountDistributionRadioButton)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(vipDiscRadioButton))
                                                .addGroup(transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                        .addGroup(transactionStatePanelLayout.createSequentialGroup()
                                                                .addComponent(okButton, -2, 100, -2)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                                .addComponent(exitButton, -2, 100, -2))
                                                        .addComponent(applyAllCheckBox, -2, 309, -2)))))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(filler2, -1, 8, 32767))
        );
        // Vertically, from the top: label, a 45-pixel-high field, the type row, total discount,
        // the check box, then OK and Exit, with the fillers set beside that last group.
        transactionStatePanelLayout.setVerticalGroup(
                transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(transactionStatePanelLayout.createSequentialGroup()
                        .addComponent(dualLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(discTextField, -2, 45, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(amountDistributionRadioButton, -2, 25, -2)
                                .addComponent(amountRadioButton, -2, 25, -2)
                                .addComponent(percentageRadioButton, -2, 25, -2)
                                .addComponent(vipDiscRadioButton, -2, 25, -2))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalDiscRadioButton, -2, 25, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(applyAllCheckBox, -2, 25, -2)
                        .addGap(4, 4, 4)
                        .addGroup(transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(filler2, -2, 17, -2)
                                .addComponent(filler1, -2, 17, -2)
                                .addGroup(transactionStatePanelLayout.createSequentialGroup()
                                        .addGroup(transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(exitButton, -2, 25, -2)
                                                .addComponent(okButton, -2, 25, -2))
                                        .addGap(5, 5, 5)
                                        .addComponent(dualLabel2)))
                        .addGap(10, 10, 10))
        );

        // The keypad is laid out as two rows of four buttons, N1 to N4 above and N5 to N8 below,
        // framed by two labels.
        keyNumberPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        keyNumberPanel.setPreferredSize(new Dimension(282, 180));

        keyN1Button.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        keyN1Button.setText("N1"); // NOI18N
        keyN1Button.setMaximumSize(new Dimension(100, 23));
        keyN1Button.setMinimumSize(new Dimension(100, 23));
        keyN1Button.setPreferredSize(new Dimension(100, 23));
        keyN1Button.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                keyN1ButtonActionPerformed(evt);
            }
        });

        keyN2Button.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        keyN2Button.setText("N2"); // NOI18N
        keyN2Button.setMaximumSize(new Dimension(100, 23));
        keyN2Button.setMinimumSize(new Dimension(100, 23));
        keyN2Button.setPreferredSize(new Dimension(100, 23));
        keyN2Button.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                keyN2ButtonActionPerformed(evt);
            }
        });

        keyN3Button.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        keyN3Button.setText("N3"); // NOI18N
        keyN3Button.setMaximumSize(new Dimension(100, 23));
        keyN3Button.setMinimumSize(new Dimension(100, 23));
        keyN3Button.setPreferredSize(new Dimension(100, 23));
        keyN3Button.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                keyN3ButtonActionPerformed(evt);
            }
        });

        keyN4Button.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        keyN4Button.setText("N4"); // NOI18N
        keyN4Button.setMaximumSize(new Dimension(100, 23));
        keyN4Button.setMinimumSize(new Dimension(100, 23));
        keyN4Button.setPreferredSize(new Dimension(100, 23));
        keyN4Button.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                keyN4ButtonActionPerformed(evt);
            }
        });

        keyN5Button.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        keyN5Button.setText("N5"); // NOI18N
        keyN5Button.setMaximumSize(new Dimension(100, 23));
        keyN5Button.setMinimumSize(new Dimension(100, 23));
        keyN5Button.setPreferredSize(new Dimension(100, 23));
        keyN5Button.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                keyN5ButtonActionPerformed(evt);
            }
        });

        keyN6Button.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        keyN6Button.setText("N6"); // NOI18N
        keyN6Button.setMaximumSize(new Dimension(100, 23));
        keyN6Button.setMinimumSize(new Dimension(100, 23));
        keyN6Button.setPreferredSize(new Dimension(100, 23));
        keyN6Button.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                keyN6ButtonActionPerformed(evt);
            }
        });

        keyN7Button.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        keyN7Button.setText("N7"); // NOI18N
        keyN7Button.setMaximumSize(new Dimension(100, 23));
        keyN7Button.setMinimumSize(new Dimension(100, 23));
        keyN7Button.setPreferredSize(new Dimension(100, 23));
        keyN7Button.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                keyN7ButtonActionPerformed(evt);
            }
        });

        keyN8Button.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        keyN8Button.setText("N8"); // NOI18N
        keyN8Button.setMaximumSize(new Dimension(100, 23));
        keyN8Button.setMinimumSize(new Dimension(100, 23));
        keyN8Button.setPreferredSize(new Dimension(100, 23));
        keyN8Button.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                keyN8ButtonActionPerformed(evt);
            }
        });

        GroupLayout keyNumberPanelLayout = new GroupLayout(keyNumberPanel);
        keyNumberPanel.setLayout(keyNumberPanelLayout);
        // Horizontally, N1 and N5 share a left column and the other six buttons fill the right
        // side in two rows, with 2-pixel gaps.
        keyNumberPanelLayout.setHorizontalGroup(
                keyNumberPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(keyNumberPanelLayout.createSequentialGroup()
                        .addGroup(keyNumberPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(keyN5Button, -1, 111, 32767)
                                .addComponent(keyN1Button, -1, 111, 32767))
                        .addGap(2, 2, 2)
                        .addGroup(keyNumberPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(GroupLayout.Alignment.TRAILING, keyNumberPanelLayout.createSequentialGroup()
                                        .addComponent(keyN6Button, -1, 109, 32767)
                                        .addGap(2, 2, 2)
                                        .addComponent(keyN7Button, -1, 109, 32767)
                                        .addGap(2, 2, 2)
                                        .addComponent(keyN8Button, -1, 111, 32767))
                                .addGroup(keyNumberPanelLayout.createSequentialGroup()
                                        .addComponent(keyN2Button, -1, 109, 32767)
                                        .addGap(2, 2, 2)
                                        .addComponent(keyN3Button, -1, 109, 32767)
                                        .addGap(2, 2, 2)
                                        .addComponent(keyN4Button, -1, 111, 32767))))
                .addComponent(dualLabel3, -1, 446, 32767)
                .addComponent(dualLabel4, -1, 446, 32767)
        );
        keyNumberPanelLayout.setVerticalGroup(
                keyNumberPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(keyNumberPanelLayout.createSequentialGroup()
                        .addComponent(dualLabel3, -2, 0, -2)
                        .addGap(0, 0, 0)
                        .addGroup(keyNumberPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(keyN1Button, -2, 25, -2)
                                .addComponent(keyN2Button, -2, 25, -2)
                                .addComponent(keyN3Button, -2, 25, -2)
                                .addComponent(keyN4Button, -2, 25, -2))
                        .addGap(2, 2, 2)
                        .addGroup(keyNumberPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(keyN5Button, -2, 25, -2)
                                .addComponent(keyN6Button, -2, 25, -2)
                                .addComponent(keyN7Button, -2, 25, -2)
                                .addComponent(keyN8Button, -2, 25, -2))
                        .addGap(0, 0, 0)
                        .addComponent(dualLabel4))
        );

        // mainPanel stacks the entry panel above the keypad. The keypad is fixed at 56 pixels
        // high, so extra height goes to the entry panel.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
                mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(keyNumberPanel, -1, 450, 32767)
                        .addGap(0, 0, 0))
                .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(transactionStatePanel, -1, 447, 32767)
                        .addGap(0, 0, 0))
        );
        // The entry panel takes about 186 pixels and can grow; the keypad keeps its preferred
        // height.
        mainPanelLayout.setVerticalGroup(
                mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                        .addComponent(transactionStatePanel, -1, 186, 32767)
                        .addGap(0, 0, 0)
                        .addComponent(keyNumberPanel, -2, 56, -2))
        );

        // The content pane puts mainPanel above the touch panel, both at least 450 pixels wide.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(touchScreenPanel, -1, 450, 32767)
                                .addComponent(mainPanel, -1, 450, 32767)))
        );
        // The touch panel is fixed at 184 pixels high under a 2-pixel gap. Hiding it in
        // customizeUI takes that height out of the layout.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addComponent(mainPanel, -1, 245, 32767)
                        .addGap(2, 2, 2)
                        .addComponent(touchScreenPanel, -2, 184, -2))
        );

        // pack sizes the dialog from these preferred sizes. Panels that customizeUI hides later
        // are not re-packed here.
        pack();
    }//GEN-END:initComponents

    /**
     * Left empty: the OK behaviour is attached through setupTriggersForOkButton in setupTriggers.
     */
    private void okButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
    }//GEN-LAST:event_okButtonActionPerformed

    /**
     * Left empty: the Exit behaviour is attached through setupTriggersForExitButton in
     * setupTriggers.
     */
    private void exitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
    }//GEN-LAST:event_exitButtonActionPerformed

    /**
     * Each keypad handler passes its own key name to doKeyNX, which looks up the preset value for
     * that name.
     */
    private void keyN1ButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_keyN1ButtonActionPerformed
        doKeyNX("N1");
    }//GEN-LAST:event_keyN1ButtonActionPerformed

    private void keyN2ButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_keyN2ButtonActionPerformed
        doKeyNX("N2");
    }//GEN-LAST:event_keyN2ButtonActionPerformed

    private void keyN3ButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_keyN3ButtonActionPerformed
        doKeyNX("N3");
    }//GEN-LAST:event_keyN3ButtonActionPerformed

    private void keyN4ButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_keyN4ButtonActionPerformed
        doKeyNX("N4");
    }//GEN-LAST:event_keyN4ButtonActionPerformed

    private void keyN5ButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_keyN5ButtonActionPerformed
        doKeyNX("N5");
    }//GEN-LAST:event_keyN5ButtonActionPerformed

    private void keyN6ButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_keyN6ButtonActionPerformed
        doKeyNX("N6");
    }//GEN-LAST:event_keyN6ButtonActionPerformed

    private void keyN7ButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_keyN7ButtonActionPerformed
        doKeyNX("N7");
    }//GEN-LAST:event_keyN7ButtonActionPerformed

    private void keyN8ButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_keyN8ButtonActionPerformed
        doKeyNX("N8");
    }//GEN-LAST:event_keyN8ButtonActionPerformed
}
