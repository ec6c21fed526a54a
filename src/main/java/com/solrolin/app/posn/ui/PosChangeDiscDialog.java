/*
 * Collects a discount value and its type from the cashier, checks it, and leaves the accepted
 * result in the public fields discNum, discChr, applyAll and type. The constructor runs in a fixed
 * order: preInit fills the home variables, initComponents builds the widgets, and postInit wires
 * listeners, picks the default type from the POS settings and shows or hides the touch and
 * quick-number panels. A caller can set defDiscId and call defDiscType. That call loads the
 * matching POS_DISC_MAS record, preselects its type, may lock the other types or the value field,
 * and fills in the record's default value through defDisc. doCheckForOK validates the entry,
 * calling doCheckAmtRange for the record's min and max limits, and only on success writes the
 * result fields. Touch-screen keys and the N1 to N8 keys edit discTextField through doTouchScreen
 * and doKeyNX.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosDiscMas;
import com.solrolin.app.posn.util.EpbPosArith;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;

/**
 * Extends PosDialog for the OK/Exit trigger helpers and the doCheckForOK hook, and implements
 * EpbApplication so the hosting framework can pass home variables and parameters in and ask for
 * the view.
 */
public class PosChangeDiscDialog extends PosDialog implements EpbApplication {

    /**
     * Accepted discount value, written only when doCheckForOK returns true and null until then.
     * For percentage it is the net discount from Calculator.getNetDiscount. For every other type
     * that net value is then passed through EpbPosLogicEx.getRoundPrice.
     */
    public BigDecimal discNum;
    /**
     * Entered text as accepted by doCheckForOK, with "%" appended whenever it does not already end
     * in one, whatever the selected type; for example "10" becomes "10%" and "5.50" becomes
     * "5.50%".
     */
    public String discChr;
    /**
     * Copy of the "Apply to each line" check box, taken at the moment doCheckForOK succeeds.
     */
    public Boolean applyAll;
    /**
     * One-letter code of the selected type, set on success: D percentage, A amount, T amount
     * distribution, O total discount, and V in every other case, including when no radio button is
     * selected.
     */
    public String type;
    /**
     * Fallback texts for the message lookups; each is passed to EpbCommonQueryUtility.getMessage
     * together with a key string spelled the same as the constant's name, so renaming a constant
     * also means changing that key.
     */
    public static final String MSG_ID_1 = "Please input discount!";
    /**
     * Shown by doCheckForOK when a percentage entry's net discount is below 0 or above 100.
     */
    public static final String MSG_ID_2 = "Discount must be between 1 and 100!";
    /**
     * The record's maxDisc value is appended directly after this text when shown, so the text ends
     * with a colon.
     */
    public static final String MSG_ID_3 = "It is greater than max disc:";
    /**
     * The record's minDisc value is appended directly after this text when shown.
     */
    public static final String MSG_ID_4 = "It is less than min disc:";
    
    /**
     * Returned code is also stored as the home app code in preInit and used from there as the
     * application key for message lookups.
     */
    @Override
    public String getAppCode() {
        return "POSN";
    }

    /**
     * Copies into this dialog's own final ApplicationHomeVariable instead of replacing it, so the
     * values preInit set can be overwritten field by field by the caller's values.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Copies the caller's entries into the private parameterMap; the map instance itself is never
     * replaced.
     */
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }

    /**
     * The dialog itself serves as the application view.
     */
    @Override
    public Container getApplicationView() {
        return this;
    }

    /**
     * No output map is produced; callers read the public result fields after a successful OK
     * instead.
     */
    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }

    /**
     * Creates new form PosChangeDiscDialog
     */
    public PosChangeDiscDialog() {
        // Order matters here: preInit must fill the home user id before postInit applies UI
        // properties for it, and initComponents must create every widget before postInit attaches
        // listeners to them and customizeUI hides panels.
        super("Change Discount");
        preInit();
        initComponents();
        // initComponents sets DISPOSE_ON_CLOSE; this later call replaces it, so the window's close
        // box does nothing and the dialog has to be left through the OK or Exit triggers.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        // Runs after pack inside initComponents, so the final size is known when the dialog is
        // centred on the screen.
        setLocationRelativeTo(null);
        postInit();
    }

    /**
     * Reads the organisation and location from the global POS logic object, which must already be
     * set up; all four values feed later lookups, including the org id used in the POS_DISC_MAS
     * queries.
     */
    private void preInit() {
        applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(this.getAppCode());
    }

    /**
     * Applies per-user UI properties first, then wires the touch panel and triggers, so default
     * type selection in setupTriggers happens on fully prepared widgets.
     */
    private void postInit() {
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

        setupListners();
        setupTriggers();

        // Focus is requested later on the event thread so it takes effect after the constructor
        // finishes and the dialog can actually receive focus.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                discTextField.requestFocus();
            }
        });
        this.customizeUI();
    }

    /**
     * The touch-screen panel stays visible for any setting other than null or "N". The
     * quick-number panel is hidden the same way; otherwise its eight buttons are relabelled with
     * the configured texts, while their handlers keep passing the fixed names N1 to N8.
     */
    private void customizeUI() {
        String touchScreenSetting = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingTouchscreen;
        String numKeyContSetting = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingNumKeyCont;
        if (touchScreenSetting == null || "N".equals(touchScreenSetting)) {
            touchScreenPanel.setVisible(false);
        }
        if (numKeyContSetting == null || "N".equals(numKeyContSetting)) {
            keyNumberPanel.setVisible(false);
        } else {
            keyN1Button.setText(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingN1);
            keyN2Button.setText(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingN2);
            keyN3Button.setText(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingN3);
            keyN4Button.setText(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingN4);
            keyN5Button.setText(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingN5);
            keyN6Button.setText(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingN6);
            keyN7Button.setText(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingN7);
            keyN8Button.setText(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingN8);
        }
    }

    /**
     * Routes every touch-screen key press to doTouchScreen, passing the pressed button's label as
     * the key.
     */
    private void setupListners() {
        touchScreenPanel.addTouchScreenPanelListener(new TouchScreenPanel.TouchScreenPanelAdapter() {

            @Override
            public void ActionEventSelected(ActionEvent evt) {
                System.out.println("hi");
                // The event source is cast to JToggleButton; a source of another type would throw
                // ClassCastException here.
                JToggleButton jButton = (JToggleButton) evt.getSource();

                String input = jButton.getText();
                doTouchScreen(input);

            }
        });
    }

    /**
     * Attaches the shared OK/Exit handling and key listeners from PosDialog, then preselects the
     * type named by the default-type setting: A percentage, B amount, C amount distribution, D
     * VIP, E total. Any other code leaves no type selected, and a null setting throws
     * NullPointerException.
     */
    private void setupTriggers() {
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        super.addKeyListenerForAllFocusableComponent();
        String defDiscType = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingDefDiscType;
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
        // Listeners are added only after the default selection above, so that initial setSelected
        // call does not trigger defDisc. Only percentage and amount get a listener; selecting them
        // refills the value through defDisc, while the other three types do not.
        percentageRadioButton.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent ie) {
                // itemStateChanged also fires on deselection; the isSelected check ensures defDisc
                // runs only for the button that became selected.
                if (percentageRadioButton.isSelected()) {
                    defDisc();
                }
            }
        });
        amountRadioButton.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent ie) {
                if (amountRadioButton.isSelected()) {
                    defDisc();
                }
            }
        });
    }

    /**
     * Meant to be called after defDiscId is set. Acts only when defDiscId is non-empty and the
     * field is empty or numerically zero ("0" and "0.00" both count). Text that is not a number
     * makes new BigDecimal throw NumberFormatException, which is not caught here.
     */
    public void defDiscType() {
        if (defDiscId != null && !"".equals(defDiscId)
                && (discTextField.getText() == null || "".equals(discTextField.getText()) || BigDecimal.ZERO.compareTo(new BigDecimal(discTextField.getText()))==0)) {
            // A missing record skips the type selection, but defDisc below is still called and
            // performs its own lookup.
            PosDiscMas posDiscMas = EpbPosLogicEx.getPosDiscMas(defDiscId);
            if (posDiscMas != null) {
                // Record type A selects Amount. With manual flag N, the other four types are
                // disabled, and a record that has a discAmt also locks the field and the touch
                // panel. With any other flag, the other types are disabled only when
                // doCheckAmtRangeControl reports a min or max limit.
                if (posDiscMas.getDiscType() != null && posDiscMas.getDiscType().equals(new Character('A'))) {
                    amountRadioButton.setSelected(true);
                    // A record with manual flag N is a fixed discount: only its own type stays
                    // selectable, and its stored value cannot be edited when one exists.
                    if (posDiscMas.getManualFlg().equals(new Character('N'))) {
                        percentageRadioButton.setEnabled(false);
                        amountDistributionRadioButton.setEnabled(false);
                        vipDiscRadioButton.setEnabled(false);
                        totalDiscRadioButton.setEnabled(false);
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
            // setSelected above already ran defDisc through the item listener for D and A; this
            // call covers T, V and O, which have no listener. When the field was already filled,
            // the repeated guard makes this a no-op.
            defDisc();
        }
    }

    /**
     * Uses the same guard as defDiscType, so a non-zero value typed by the user is never
     * overwritten. Percentage and VIP take discNum formatted with the line-number format; the
     * three amount types take discAmt with the amount format. With no type selected nothing is
     * written.
     */
    private void defDisc() {
        if (defDiscId != null && !"".equals(defDiscId)
                && (discTextField.getText() == null || "".equals(discTextField.getText()) || BigDecimal.ZERO.compareTo(new BigDecimal(discTextField.getText()))==0)) {
            PosDiscMas posDiscMas = EpbPosLogicEx.getPosDiscMas(defDiscId);
            if (posDiscMas != null) {
                // Example: record discNum 10 with Percentage selected writes the
                // line-number-formatted 10; switching to Amount only writes when the field is
                // still empty or zero.
                if (percentageRadioButton.isSelected() || vipDiscRadioButton.isSelected()) {
                    if (posDiscMas.getDiscNum() != null) {
                        discTextField.setText(posDiscMas.getDiscNum() == null ? null : EpbSharedObjects.getLineNumberFormat().format(posDiscMas.getDiscNum()).toString());
                    }
                } else if ((amountRadioButton.isSelected()) || amountDistributionRadioButton.isSelected() || totalDiscRadioButton.isSelected()) {
                    if (posDiscMas.getDiscAmt() != null) {
                        discTextField.setText(posDiscMas.getDiscAmt() == null ? null : EpbSharedObjects.getAmountFormat().format(posDiscMas.getDiscAmt()).toString());
                    }
                }
            }
        }
    }

    /**
     * Replaces the whole field with the configured text for the key rather than appending to it.
     * Any name other than N2 to N8, including N1 itself, takes the N1 setting. Returns without
     * change when quick-number keys are switched off.
     */
    private void doKeyNX(String x) {
        String numKeyContSetting = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingNumKeyCont;
        if (numKeyContSetting == null || "N".equals(numKeyContSetting)) {
            return;
        }

        String nx = "";
        if (x.equals("N2")) {
            nx = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingN2;
        } else if (x.equals("N3")) {
            nx = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingN3;
        } else if (x.equals("N4")) {
            nx = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingN4;
        } else if (x.equals("N5")) {
            nx = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingN5;
        } else if (x.equals("N6")) {
            nx = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingN6;
        } else if (x.equals("N7")) {
            nx = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingN7;
        } else if (x.equals("N8")) {
            nx = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingN8;
        } else {
            nx = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingN1;
        }
        discTextField.setText(nx);
    }

    /**
     * Builds the new field text from the current text and the pressed key, then writes it back in
     * one setText. A null key acts as backspace. "-" toggles the sign, "ENTER" sends a real Enter
     * keystroke, "CLR" empties the field, and "." or any other label is appended. Any failure,
     * including Robot creation, is logged and shown instead of propagated.
     */
    private void doTouchScreen(String input) {
        try {

            JTextField currentActiveTextField = discTextField;
            String newText = null;
            String originalText = null;

            // Focus and the caret are moved to the field first, so the Enter keystroke below lands
            // on the field and appended text goes at the end.
            discTextField.requestFocusInWindow();
            discTextField.setCaretPosition(discTextField.getText() == null ? 0 : discTextField.getText().length());

            // A null text counts as empty, and so does a text with a non-empty selection.
            // Otherwise the field text is used, with spaces stripped only for a
            // JFormattedTextField that has a formatter factory.
            originalText = currentActiveTextField.getText() == null
                    ? ""
                    : currentActiveTextField.getSelectionStart() == currentActiveTextField.getSelectionEnd()
                    ? currentActiveTextField instanceof JFormattedTextField
                    ? ((JFormattedTextField) currentActiveTextField).getFormatterFactory() == null
                    ? currentActiveTextField.getText()
                    : currentActiveTextField.getText().replace(" ", "")
                    : currentActiveTextField.getText()
                    : "";

            if (input == null) {
                // Backspace on an empty text leaves it empty; otherwise it drops the last
                // character, e.g. "12.5" becomes "12.".
                newText = originalText.length() == 0 ? originalText : originalText.substring(0, originalText.length() - 1);
            } else if (input.equals("-")) {
                // Sign toggle examples: "" becomes "-", "-" becomes "", "12" becomes "-12", and
                // "-12" becomes "12" (replace removes every minus sign). "0" and text that does
                // not parse as a number stay unchanged.
                if (originalText.length() == 0) {
                    newText = "-";
                } else if (originalText.equals("-")) {
                    newText = "";
                } else {
                    BigDecimal oriNumber;
                    try {
                        oriNumber = new BigDecimal(originalText);
                    } catch (Throwable e) {
                        oriNumber = null;
                    }
                    if (oriNumber == null) {
                        newText = originalText;
                    } else if (oriNumber.compareTo(new BigDecimal("0")) < 0) {
                        newText = originalText.replace("-", "");
                    } else if (oriNumber.compareTo(new BigDecimal("0")) > 0) {
                        newText = "-" + originalText;
                    } else {
                        newText = originalText;
                    }
                }
            } else if (input.toUpperCase().equals("ENTER")) {
                newText = originalText;
                // java.awt.Robot posts a native Enter press and release, so the field's key
                // handling sees an ordinary typed Enter; the text itself is left as it was.
                Robot rb = new Robot();
                rb.keyPress(KeyEvent.VK_ENTER);
                rb.keyRelease(KeyEvent.VK_ENTER);
            } else if (input.toUpperCase().equals("CLR")) {
                // setText(null) on a JTextField clears it, which is what CLR relies on.
                newText = null;
            } else {
                if (input.equals(".")) {
                    // A second decimal point is ignored, and a leading one gets a zero in front:
                    // "" becomes "0.", "12" becomes "12.", and "1.5" stays "1.5".
                    newText = originalText.contains(".") ? originalText : originalText.length() == 0 ? "0" + input : originalText + input;
                } else {
                    // Digits and other labels are appended, e.g. "1" followed by "5" gives "15".
                    newText = originalText + input;
                }
            }

            currentActiveTextField.setText(newText);

        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Looks up the POS_DISC_MAS record for defDiscId and the configured org. Returns true only
     * when its manual flag is Y and it has a minDisc or a maxDisc. A missing record or any
     * exception gives false, without a message.
     */
    private boolean doCheckAmtRangeControl() {
        try {
            // Each call runs its own query; nothing from earlier lookups is reused.
            PosDiscMas posDiscMas = (PosDiscMas) EpbApplicationUtility.getSingleEntityBeanResult(PosDiscMas.class, "SELECT * FROM POS_DISC_MAS WHERE DISC_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{defDiscId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId}));
            if (posDiscMas == null) {
                return false;
            }
            // The two branches together mean: manual flag Y and at least one of the two limits
            // set.
            if (posDiscMas.getManualFlg().equals(new Character('Y')) && posDiscMas.getMinDisc() != null) {
                return true;
            } else if (posDiscMas.getManualFlg().equals(new Character('Y')) && posDiscMas.getMaxDisc() != null) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Checks the entered value against the record's minDisc and maxDisc, inclusive at both ends,
     * and shows the limit when the value falls outside. An empty field or a missing record passes
     * as true. Any exception, including unparsable text, is shown and returns false.
     */
    private boolean doCheckAmtRange() {
        try {
            BigDecimal disc;
            if (discTextField.getText() == null || discTextField.getText().trim().length() == 0) {
                disc = null;
            } else {
                // Percentage is compared as its net discount. For other types grouping commas from
                // the amount format are removed before parsing. Example: "1,250.00" becomes 1250.00.
                disc = percentageRadioButton.isSelected() ? Calculator.getNetDiscount(discTextField.getText().trim()) : new BigDecimal(discTextField.getText().replaceAll(",", ""));
            }
            // The record is loaded again here with defDiscId and the org id, independent of the
            // lookups done in defDiscType.
            PosDiscMas posDiscMas = (PosDiscMas) EpbApplicationUtility.getSingleEntityBeanResult(PosDiscMas.class, "SELECT * FROM POS_DISC_MAS WHERE DISC_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{defDiscId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId}));
            if (posDiscMas == null || disc == null) {
                return true;
            }

            // Limits apply only to records with manual flag Y. Example: minDisc 5 and entry 3
            // shows the MSG_ID_4 text followed by the minDisc value and returns false; an entry of
            // exactly 5 passes.
            if (posDiscMas.getManualFlg().equals(new Character('Y')) && posDiscMas.getMinDisc() != null && disc.compareTo(posDiscMas.getMinDisc()) < 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosChangeDiscDialog.class.getSimpleName(), "MSG_ID_4", PosChangeDiscDialog.MSG_ID_4, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + posDiscMas.getMinDisc(), epMsg.getMsgTitle());
                return false;
            }
            // Checked after the minimum, so an entry shows at most one message. Example: maxDisc
            // 20 and entry 25 fails, while 20 passes.
            if (posDiscMas.getManualFlg().equals(new Character('Y')) && posDiscMas.getMaxDisc() != null && disc.compareTo(posDiscMas.getMaxDisc()) > 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosChangeDiscDialog.class.getSimpleName(), "MSG_ID_3", PosChangeDiscDialog.MSG_ID_3, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + posDiscMas.getMaxDisc(), epMsg.getMsgTitle());
                return false;
            }
            return true;

        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return false;
        }
    }

    /**
     * Checks run in order and the first failure returns false after showing a message: an empty
     * entry, then the number format, then the 0 to 100 range for percentage, then the record's min
     * and max through doCheckAmtRange. The public result fields are written only after all of
     * these pass, so a failed attempt keeps their earlier values.
     */
    @Override
    public boolean doCheckForOK() {

        // The text is trimmed first, so an entry of only spaces counts as empty.
        String input = discTextField.getText().trim();
        if (input.equals("")) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosChangeDiscDialog.class.getSimpleName(), "MSG_ID_1", PosChangeDiscDialog.MSG_ID_1, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }

        String message = "";
        if (percentageRadioButton.isSelected()) {
            // Percentage input is first reduced to its net discount by Calculator.getNetDiscount
            // and that result is checked; the other types check the raw text, with different flags
            // passed to EpbPosArith.checkNumber.
            message = EpbPosArith.checkNumber(Calculator.getNetDiscount(input).toString(), true, false, false);
        } else {
            message = EpbPosArith.checkNumber(input, true, true, false);
        }

        // An empty string from checkNumber means the number passed; any other text is shown as the
        // error message itself.
        if (!message.equals("")) {
            EpbSimpleMessenger.showSimpleMessage(message);
            return false;
        }
        // BigDecimal.compareTo returns exactly -1, 0 or 1, so this rejects a net discount below 0
        // or above 100 for percentage only. Both 0 and 100 pass, while 100.5 and -1 fail.
        if ((Calculator.getNetDiscount(input).compareTo(BigDecimal.ZERO) == -1 || Calculator.getNetDiscount(input).compareTo(new BigDecimal("100")) == 1) && percentageRadioButton.isSelected()) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosChangeDiscDialog.class.getSimpleName(), "MSG_ID_2", PosChangeDiscDialog.MSG_ID_2, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        } else {
            if (!this.doCheckAmtRange()) {
                return false;
            }
            discChr = input;
            // Appends "%" only when missing, so "15%" stays "15%" and "15" becomes "15%".
            if (discChr.charAt(discChr.length() - 1) != '%') {
                discChr = discChr + "%";
            }
            // Both branches go through getNetDiscount; only the non-percentage branch is rounded
            // with getRoundPrice.
            discNum = percentageRadioButton.isSelected() ? Calculator.getNetDiscount(input) : EpbPosLogicEx.getRoundPrice(Calculator.getNetDiscount(input));
            if ((discChr == null || discNum == null)) {
                return false;
            } else {
                applyAll = applyAllCheckBox.isSelected();
                // The type code follows the radio buttons in order D, A, T, O; when none of those
                // four is selected the code is V.
                type = percentageRadioButton.isSelected() ? "D" : amountRadioButton.isSelected() ? "A" : amountDistributionRadioButton.isSelected() ? "T" : totalDiscRadioButton.isSelected() ? "O" : "V";
                return true;
            }
        }
    }
    /**
     * Filled only through setParameters.
     */
    private final Map<String, Object> parameterMap = new HashMap<>();
    /**
     * Final, so overWriteApplicationHomeVariable and preInit change its fields rather than
     * replacing it; message lookups read charset and app code from it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Discount record id set by the caller before defDiscType. A null or empty id makes
     * defDiscType and defDisc do nothing, while the range checks still query with whatever value
     * it holds.
     */
    public String defDiscId = null;

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    private void initComponents() {

        // Every component is created before any property or layout call below refers to it.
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

        // Overridden by the constructor right after this method returns.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        mainPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        mainPanel.setPreferredSize(new Dimension(454, 245));

        transactionStatePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        transactionStatePanel.setPreferredSize(new Dimension(282, 180));

        // Font style 1 is Font.BOLD; the value text is right-aligned like a price.
        discTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        discTextField.setHorizontalAlignment(JTextField.TRAILING);
        discTextField.setName(""); // NOI18N
        discTextField.setPreferredSize(new Dimension(80, 23));

        // Adding the five type buttons to one ButtonGroup makes them mutually exclusive; none is
        // selected until setupTriggers or defDiscType selects one.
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

        GroupLayout transactionStatePanelLayout = new GroupLayout(transactionStatePanel);
        transactionStatePanel.setLayout(transactionStatePanelLayout);
        // The value field sits on top and spans the width, the four type buttons share one row,
        // and Total Disc, the check box and the OK/Exit pair follow below, all indented by 8
        // pixels.
        transactionStatePanelLayout.setHorizontalGroup(
            transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, transactionStatePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(transactionStatePanelLayout.createSequentialGroup()
                        .addGap(8, 8, 8)
                        .addGroup(transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(totalDiscRadioButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addGroup(transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                .addComponent(discTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(GroupLayout.Alignment.LEADING, transactionStatePanelLayout.createSequentialGroup()
                                    .addComponent(percentageRadioButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(amountRadioButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(amountDistributionRadioButton)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(vipDiscRadioButton))
                                .addGroup(GroupLayout.Alignment.LEADING, transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addGroup(transactionStatePanelLayout.createSequentialGroup()
                                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                                    .addComponent(applyAllCheckBox, GroupLayout.PREFERRED_SIZE, 309, GroupLayout.PREFERRED_SIZE))))))
                .addContainerGap())
        );
        // Vertically the field is 45 pixels high and every button row 25 pixels, with dualLabel1
        // above and dualLabel2 below as spacers.
        transactionStatePanelLayout.setVerticalGroup(
            transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(transactionStatePanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(discTextField, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(amountDistributionRadioButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(amountRadioButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(percentageRadioButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipDiscRadioButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalDiscRadioButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(applyAllCheckBox, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4)
                .addGroup(transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        // Quick-number panel holding N1 to N8 as two rows of four 110-pixel buttons.
        keyNumberPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        keyNumberPanel.setPreferredSize(new Dimension(282, 180));

        keyN1Button.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        keyN1Button.setText("N1");
        keyN1Button.setMaximumSize(new Dimension(100, 23));
        keyN1Button.setMinimumSize(new Dimension(100, 23));
        keyN1Button.setPreferredSize(new Dimension(100, 23));
        keyN1Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                keyN1ButtonActionPerformed(evt);
            }
        });

        keyN2Button.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        keyN2Button.setText("N2");
        keyN2Button.setMaximumSize(new Dimension(100, 23));
        keyN2Button.setMinimumSize(new Dimension(100, 23));
        keyN2Button.setPreferredSize(new Dimension(100, 23));
        keyN2Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                keyN2ButtonActionPerformed(evt);
            }
        });

        keyN3Button.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        keyN3Button.setText("N3");
        keyN3Button.setMaximumSize(new Dimension(100, 23));
        keyN3Button.setMinimumSize(new Dimension(100, 23));
        keyN3Button.setPreferredSize(new Dimension(100, 23));
        keyN3Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                keyN3ButtonActionPerformed(evt);
            }
        });

        keyN4Button.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        keyN4Button.setText("N4");
        keyN4Button.setMaximumSize(new Dimension(100, 23));
        keyN4Button.setMinimumSize(new Dimension(100, 23));
        keyN4Button.setPreferredSize(new Dimension(100, 23));
        keyN4Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                keyN4ButtonActionPerformed(evt);
            }
        });

        keyN5Button.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        keyN5Button.setText("N5");
        keyN5Button.setMaximumSize(new Dimension(100, 23));
        keyN5Button.setMinimumSize(new Dimension(100, 23));
        keyN5Button.setPreferredSize(new Dimension(100, 23));
        keyN5Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                keyN5ButtonActionPerformed(evt);
            }
        });

        keyN6Button.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        keyN6Button.setText("N6");
        keyN6Button.setMaximumSize(new Dimension(100, 23));
        keyN6Button.setMinimumSize(new Dimension(100, 23));
        keyN6Button.setPreferredSize(new Dimension(100, 23));
        keyN6Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                keyN6ButtonActionPerformed(evt);
            }
        });

        keyN7Button.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        keyN7Button.setText("N7");
        keyN7Button.setMaximumSize(new Dimension(100, 23));
        keyN7Button.setMinimumSize(new Dimension(100, 23));
        keyN7Button.setPreferredSize(new Dimension(100, 23));
        keyN7Button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                keyN7ButtonActionPerformed(evt);
            }
        });

        keyN8Button.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        keyN8Button.setText("N8");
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
        keyNumberPanelLayout.setHorizontalGroup(
            keyNumberPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(keyNumberPanelLayout.createSequentialGroup()
                .addGroup(keyNumberPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(keyN5Button, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                    .addComponent(keyN1Button, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(keyNumberPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, keyNumberPanelLayout.createSequentialGroup()
                        .addComponent(keyN6Button, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(keyN7Button, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(keyN8Button, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                    .addGroup(keyNumberPanelLayout.createSequentialGroup()
                        .addComponent(keyN2Button, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(keyN3Button, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(keyN4Button, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))))
            .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // dualLabel3 is kept at zero height, so the first key row starts at the top of the panel.
        keyNumberPanelLayout.setVerticalGroup(
            keyNumberPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(keyNumberPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addGroup(keyNumberPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(keyN1Button, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(keyN2Button, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(keyN3Button, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(keyN4Button, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(keyNumberPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(keyN5Button, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(keyN6Button, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(keyN7Button, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(keyN8Button, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addComponent(dualLabel4))
        );

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // Both inner panels are stacked and stretched to a shared width with a preferred size of
        // 450 pixels.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(transactionStatePanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
                    .addComponent(keyNumberPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        // The transaction panel grows with the dialog, while the key panel keeps a fixed height of
        // 56 pixels below it.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(transactionStatePanel, GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(keyNumberPanel, GroupLayout.PREFERRED_SIZE, 56, GroupLayout.PREFERRED_SIZE))
        );

        // The touch-screen panel gets a fixed 184-pixel height under the main panel; when
        // customizeUI hides it, the layout leaves that space unused.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(touchScreenPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(touchScreenPanel, GroupLayout.PREFERRED_SIZE, 184, GroupLayout.PREFERRED_SIZE))
        );

        // pack sizes the window from these layouts before the constructor centres it.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Empty body; setupTriggers passes this button to the superclass's setupTriggersForOkButton.
     */
    private void okButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
    }//GEN-LAST:event_okButtonActionPerformed

    /**
     * Empty body; setupTriggers passes this button to the superclass's setupTriggersForExitButton.
     */
    private void exitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
    }//GEN-LAST:event_exitButtonActionPerformed

    /**
     * Each key handler passes a fixed key name to doKeyNX, even though customizeUI may have
     * changed the button's label.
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
    /**
     * Private, unlike the other widgets; it is used by setupListners, customizeUI and defDiscType.
     */
    private TouchScreenPanel touchScreenPanel;
    public JPanel transactionStatePanel;
    public ButtonGroup typebuttonGroup;
    public JRadioButton vipDiscRadioButton;
    // End of variables declaration//GEN-END:variables

    /**
     * Enlarges the dialog for the touch screen (see PosUiUtility.resizeForTouch).
     */
    public void resizeDialogUI() {
        com.bririren.posutl.utility.PosUiUtility.resizeForTouch(this);
    }
}
