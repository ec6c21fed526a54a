/*
 * Shows a point-of-sale e-invoice dialog where the user picks an e-invoice type and enters codes,
 * then checks the entries and records whether and how to print. Construction runs preInit, then
 * initComponents, then postInit: global POS settings and shared user data fill the home variable,
 * the Swing components are built, and then the combo, UI properties and key triggers are set up.
 * There are two ways to confirm. doCheckForOK sets print type 2, and doKeyF1 sets print type 1 and
 * disposes the dialog. Both run doBasicCheck, which reads the global POS master tax reference
 * number. The caller reads the outcome through isPrint, isCancelled, getPrintType and the code
 * getters, and lockEditField shows preset values read-only.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

/**
 * Implements EpbApplication so the framework can handle the dialog like an application. The
 * outcome is held in fields rather than returned through getOutputs.
 */
public class PosTwEinvDialog extends PosDialog implements EpbApplication {



    /**
     * The same code is copied into the home variable by preInit, and every message lookup below
     * passes it as the application code.
     */
    public String getAppCode() {
        return "POSN";
    }

    /**
     * Copies the given values into this dialog's own home variable through the shared utility.
     * That variable is the one later read for charset and user id.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable ahv) {
        EpbApplicationUtility.copyApplicationHomeVariable(ahv, this.applicationHomeVariable);
    }

    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }

    /**
     * The dialog is its own view, so the framework shows this window directly.
     */
    public Container getApplicationView() {
        return this;
    }

    /**
     * Always returns null. Callers get the result from isPrint, getPrintType, isCancelled and the
     * getEinv* methods instead.
     */
    public Map<String, Object> getOutputs() {
        return null;
    }

    /**
     * The order matters. preInit must fill the home variable before postInit reads its charset and
     * user id, and postInit needs the components that initComponents creates.
     */
    public PosTwEinvDialog(JDialog parent) {
        super(parent, "eInvoice");
        preInit();
        initComponents();
        // Replaces the DISPOSE_ON_CLOSE set inside initComponents, so the title-bar close button
        // does nothing. This line must stay after initComponents or that setting wins.
        this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        // Passing null centres the dialog on the screen.
        setLocationRelativeTo(null);
        postInit();
    }

    /**
     * Takes the organisation and location from the global POS setting, and the charset and user
     * from the shared objects. The app code comes from getAppCode, so message lookups and UI
     * properties use the POSN context.
     */
    private void preInit() {
        applicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(this.getAppCode());
    }

    /**
     * Runs after the components exist. The combo needs the charset before it can show system
     * constants for the current language.
     */
    private void postInit() {
        this.einvTypeSystemConstantComboBox.setCharset(this.applicationHomeVariable.getHomeCharset());
        // Starts with no type selected, which setAllowNullValue(true) permits. doBasicCheck treats
        // a null type as blank, so a code1 entered before a type is chosen is rejected.
        this.einvTypeSystemConstantComboBox.setSelectedItem(null);
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        setupTriggers();
        einvCode1TextField.requestFocusInWindow();
    }

    /**
     * Gives the three buttons to the parent dialog's trigger setup. printButton is bound as the F1
     * target, and doKeyF1 below is the F1 hook this class overrides.
     */
    private void setupTriggers() {
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        super.setupTriggersForF1(printButton);
        super.addKeyListenerForAllFocusableComponent();
    }

    /**
     * Type code whose code1 must be exactly 16 characters: two upper-case letters followed by
     * fourteen digits.
     */
    private static final String IC_CARD = "CQ0001";
    /**
     * Type code whose code1 must be exactly 8 characters: a leading '/' and then seven characters
     * from the allowed set in doBasicCheck.
     */
    private static final String PHONE = "3J0002";
    /**
     * These texts match the literal default texts passed to getMessage under the key names
     * "MSG_ID_n". There is no MSG_ID_3.
     */
    public static final String MSG_ID_1 = "einvCode1 is null";
    public static final String MSG_ID_2 = "einvCode3 is not null, please click print";
    public static final String MSG_ID_4 = "einvType is 3J0002, please input correct einvCode1";
    public static final String MSG_ID_5 = "taxRefNo is empty";
    public static final String MSG_ID_6 = "einvType is empty, you can not input einvCode1";
    public static final String MSG_ID_7 = "einvType is CQ0001, please input correct einvCode1";
    public static final String MSG_ID_8 = "tax Ref NO is not null, you can not print";
    public static final String MSG_ID_9 = "tax Ref NO is not null, you can not input einvCode3";

    public static final String MSG_ID_10 = "einvCode1 must start with '/'";
    public static final String MSG_ID_11 = "einvCode1 contains invalid an charactor";
    /**
     * Shared validation for both confirm paths. The rules are tried in order, and the first rule
     * that fails shows its message, usually refocuses code1, and returns false.
     */
    private boolean doBasicCheck() {
        String currEinvType = (String) einvTypeSystemConstantComboBox.getSelectedItem();
        // Null text becomes "", so the length and startsWith calls below cannot throw.
        String currEinvCode1 = (einvCode1TextField.getText() == null) ? "" : einvCode1TextField.getText();
        String currEinvCode3 = (einvCode3TextField.getText() == null) ? "" : einvCode3TextField.getText();
        EpMsg epMsg;
        // The first rule: when the POS master has a non-blank tax reference number, code3 must be
        // empty. Code3 is not trimmed here, so a single space also counts as input.
        if (EpbPosGlobal.epbPoslogic.epbPosMas.taxRefNo != null && EpbPosGlobal.epbPoslogic.epbPosMas.taxRefNo.trim().length() != 0
        && currEinvCode3 != null && currEinvCode3.length() != 0) {
            epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(),
                                        this.applicationHomeVariable.getHomeAppCode(),
                                        PosTwEinvDialog.class.getSimpleName(),
                                        "MSG_ID_9",
                                        "tax Ref NO is not null, you can not input einvCode3",
                                        null);
            JOptionPane.showMessageDialog(PosTwEinvDialog.this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
            return false;
        }
        // A blank or null type combined with a non-blank code1 is rejected. A blank type with a
        // blank code1 falls through every branch and passes.
        if ((currEinvType == null || currEinvType.trim().length() == 0) && (currEinvCode1 != null && currEinvCode1.trim().length() != 0)) {
            epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(),
                                        this.applicationHomeVariable.getHomeAppCode(),
                                        PosTwEinvDialog.class.getSimpleName(),
                                        "MSG_ID_6",
                                        "einvType is empty, you can not input einvCode1",
                                        null);
            JOptionPane.showMessageDialog(PosTwEinvDialog.this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
            einvCode1TextField.requestFocusInWindow();
            return false;
        } else if (PHONE.equals(currEinvType) && (currEinvCode1.length() != 8)) {
            epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(),
                                        this.applicationHomeVariable.getHomeAppCode(),
                                        PosTwEinvDialog.class.getSimpleName(),
                                        "MSG_ID_4",
                                        "einvType is 3J0002, please input correct einvCode1",
                                        null);
            JOptionPane.showMessageDialog(PosTwEinvDialog.this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
            einvCode1TextField.requestFocusInWindow();
            return false;
        } else if (PHONE.equals(currEinvType) && !currEinvCode1.startsWith("/")) {
            epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(),
                                        this.applicationHomeVariable.getHomeAppCode(),
                                        PosTwEinvDialog.class.getSimpleName(),
                                        "MSG_ID_10",
                                        "einvCode1 must start with '/'",
                                        null);
            JOptionPane.showMessageDialog(PosTwEinvDialog.this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
            einvCode1TextField.requestFocusInWindow();
            return false;
        } else if (PHONE.equals(currEinvType) && currEinvCode1.startsWith("/")) {
            int len = currEinvCode1.length();

            // i starts at 1 so the leading '/' is not checked. substring(i, i + 1) takes one
            // character at a time.
            for (int i = 1; i < len; i++) {
                String str = currEinvCode1.substring(i, i + 1);

                // Only digits, upper-case A to Z, '+', '-' and '.' are accepted. Lower-case
                // letters and spaces are rejected.
                if ("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ+-.".indexOf(str) < 0) {
                    epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(),
                                                this.applicationHomeVariable.getHomeAppCode(),
                                                PosTwEinvDialog.class.getSimpleName(),
                                                "MSG_ID_11",
                                                "einvCode1 contains invalid an charactor",
                                                null);
                    // Adds the offending character after "-->" so the user can see which one is
                    // wrong, for example "...-->a".
                    JOptionPane.showMessageDialog(PosTwEinvDialog.this,
                                                epMsg.getMsg() + "-->" + str,
                                                epMsg.getMsgTitle(),
                                                JOptionPane.INFORMATION_MESSAGE);
                    einvCode1TextField.requestFocusInWindow();
                    return false;
                }
            }
        } else if (IC_CARD.equals(currEinvType)) {
            if (currEinvCode1.length() != 16) {
                epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(),
                                        this.applicationHomeVariable.getHomeAppCode(),
                                        PosTwEinvDialog.class.getSimpleName(),
                                        "MSG_ID_7",
                                        "einvType is CQ0001, please input correct einvCode1",
                                        null);
                JOptionPane.showMessageDialog(PosTwEinvDialog.this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                einvCode1TextField.requestFocusInWindow();
                return false;
            } else {
                boolean isOK;
                Character chr;

                // first two characters must be upper-case letters, the rest digits
                for (int i = 0; i < 16; i++) {
                    // Reset for each position, so a failure at one index is reported on that
                    // iteration only.
                    isOK = true;
                    chr = currEinvCode1.charAt(i);
                    if (chr == null) {
                        isOK = false;
                    } else if (i == 0 || i == 1) {
                        if (!EpbPosLogicEx.isUpperCharacter(chr)) {
                            isOK = false;
                        }
                    } else {
                        if (!EpbPosLogicEx.isNumberCharacter(chr)) {
                            isOK = false;
                        }
                    }
                    if (!isOK) {
                        epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(),
                                                this.applicationHomeVariable.getHomeAppCode(),
                                                PosTwEinvDialog.class.getSimpleName(),
                                                "MSG_ID_7",
                                                "einvType is CQ0001, please input correct einvCode1",
                                                null);
                        JOptionPane.showMessageDialog(PosTwEinvDialog.this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                        einvCode1TextField.requestFocusInWindow();
                        return false;
                    }
                }
            }
        }
        // Reached when no rule failed, including for type values other than the two known codes,
        // whose code1 format is not checked.
        return true;
    }
    /**
     * The OK path. Either code1 or code3 must be non-blank after trimming. Then doBasicCheck must
     * pass. Unlike doKeyF1, this method does not dispose the dialog.
     */
    @Override
    public boolean doCheckForOK() {
        String currEinvCode3 = einvCode3TextField.getText();
        String currEinvCode1 = einvCode1TextField.getText();
        EpMsg epMsg;
        //If neither einvCode3 nor einvCode1 is given
        if ((currEinvCode3 == null || currEinvCode3.trim().length() == 0) && (currEinvCode1 == null || currEinvCode1.trim().length() == 0)) {
            // Both fields are blank or null, so there is nothing to print with. The dialog stays
            // open and reports MSG_ID_1.
            epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(),
                                        this.applicationHomeVariable.getHomeAppCode(),
                                        PosTwEinvDialog.class.getSimpleName(),
                                        "MSG_ID_1",
                                        "einvCode1 is null",
                                        null);
            JOptionPane.showMessageDialog(PosTwEinvDialog.this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
            return false;
        } else {
            if (!doBasicCheck()) {
                return false;
            } else {
                // A print type of 2 marks confirmation through OK. Clearing isCancelled tells the
                // caller the dialog was not abandoned.
                isPrint = true;
                printType = 2;
                isCancelled = false;
                return true;
            }
        }
    }

    /**
     * Always allows leaving. It sets isPrint false and isCancelled true, so the caller skips
     * printing whatever the fields hold.
     */
    @Override
    public boolean doCheckForExit() {
        isPrint = false;
        isCancelled = true;
        return true;
    }

    /**
     * The F1 print path. Code3 must be empty. A non-blank code1 of a phone or IC card type needs a
     * tax reference number, yet an IC card type is refused whenever one is present.
     */
    @Override
    public void doKeyF1() {
        String currEinvType = (String) einvTypeSystemConstantComboBox.getSelectedItem();
        String currEinvCode1 = einvCode1TextField.getText();
        String currEinvCode3 = einvCode3TextField.getText();
        EpMsg epMsg;
        // Any non-blank code3 blocks F1, and the user is shown MSG_ID_2.
        if (currEinvCode3 != null && currEinvCode3.trim().length() != 0) {
            epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(),
                                        this.applicationHomeVariable.getHomeAppCode(),
                                        PosTwEinvDialog.class.getSimpleName(),
                                        "MSG_ID_2",
                                        "einvCode3 is not null, please click print",
                                        null);
            JOptionPane.showMessageDialog(PosTwEinvDialog.this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
        } else if ((!PHONE.equals(currEinvType) && !IC_CARD.equals(currEinvType)) || (currEinvCode1 == null || currEinvCode1.trim().length() == 0) || (EpbPosGlobal.epbPoslogic.epbPosMas.taxRefNo != null && EpbPosGlobal.epbPoslogic.epbPosMas.taxRefNo.trim().length() != 0)) {
            // For example, with an IC card type and tax reference number "12345678", F1 shows
            // MSG_ID_8 whether or not code1 is filled in. A phone type with that tax reference
            // number continues to doBasicCheck.
            if (IC_CARD.equals(currEinvType) && EpbPosGlobal.epbPoslogic.epbPosMas.taxRefNo != null && EpbPosGlobal.epbPoslogic.epbPosMas.taxRefNo.trim().length() != 0) {
                epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(),
                                        this.applicationHomeVariable.getHomeAppCode(),
                                        PosTwEinvDialog.class.getSimpleName(),
                                        "MSG_ID_8",
                                        "tax Ref NO is not null, you can not print",
                                        null);
                JOptionPane.showMessageDialog(PosTwEinvDialog.this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
            } else {
                // On failure the dialog stays open with the flags unchanged. doBasicCheck has
                // already shown the message.
                if (!doBasicCheck()) {
                    return;
                } else {
                    isPrint = true;
                    // A print type of 1 marks confirmation through F1.
                    printType = 1;
                    isCancelled = false;
                    // This path closes the dialog itself, so the caller reads the flags after
                    // disposal.
                    this.dispose();
                }
            }
        } else {
            // Reached only for a phone or IC card type with a non-blank code1 while the POS master
            // tax reference number is blank or null.
            epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(),
                                        this.applicationHomeVariable.getHomeAppCode(),
                                        PosTwEinvDialog.class.getSimpleName(),
                                        "MSG_ID_5",
                                        "taxRefNo is empty",
                                        null);
            JOptionPane.showMessageDialog(PosTwEinvDialog.this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Returns "" when nothing is selected, so callers never get null. Otherwise it returns the
     * selected item's toString value.
     */
    public String getEinvType() {
        return einvTypeSystemConstantComboBox.getSelectedItem() == null ? "" : einvTypeSystemConstantComboBox.getSelectedItem().toString();
    }

    /**
     * Like the other code getters, returns the current text with null mapped to "".
     */
    public String getEinvCode1() {
        return einvCode1TextField.getText() == null ? "" : einvCode1TextField.getText();
    }

    public String getEinvCode2() {
        return einvCode2TextField.getText() == null ? "" : einvCode2TextField.getText();
    }

    public String getEinvCode3() {
        return einvCode3TextField.getText() == null ? "" : einvCode3TextField.getText();
    }

    /**
     * Starts true, so isCancelled must be checked as well to tell a confirmed dialog from one
     * never confirmed.
     */
    public boolean isPrint() {
        return isPrint;
    }

    public boolean isCancelled() {
        return isCancelled;
    }

    /**
     * Returns 1 after F1 confirmation or 2 after OK. The initial value is also 1.
     */
    public int getPrintType() {
        return printType;
    }

    /**
     * Makes all four inputs read-only, then loads the public preset fields. The caller must assign
     * einvType and einvCode1 to einvCode3 before calling this.
     */
    public void lockEditField() {
        einvTypeSystemConstantComboBox.setEditable(false);
        einvCode1TextField.setEditable(false);
        einvCode2TextField.setEditable(false);
        einvCode3TextField.setEditable(false);
        // The selection is kept unless einvType has text. Code fields are overwritten
        // unconditionally.
        if (null != einvType  && einvType.length() > 0 ) {
            einvTypeSystemConstantComboBox.setSelectedItem(einvType);
        }
        einvCode1TextField.setText(einvCode1);
        einvCode2TextField.setText(einvCode2);
        einvCode3TextField.setText(einvCode3);
    }
    /**
     * Filled only by setParameters.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * Shared context for message lookups, the combo charset and applyUiProperties. It is populated
     * by preInit and may be overwritten by overWriteApplicationHomeVariable.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Before any action, isPrint is true and isCancelled is true, with print type 1. Only
     * doCheckForOK, doKeyF1 and doCheckForExit change them.
     */
    private boolean isPrint = true;
    private int printType = 1;
    private boolean isCancelled = true;
    /**
     * Preset values the caller writes directly. Only lockEditField reads them.
     */
    public String einvType;
    public String einvCode1;
    public String einvCode2;
    public String einvCode3;


    /**
     * Builds the components and lays them out. Each confirm button's label names its key (F1,
     * Enter, Esc), and setupTriggers makes the bindings.
     */
    private void initComponents() {
        typebuttonGroup = new ButtonGroup();
        dualLabel1 = new JLabel();
        printButton = new JButton();
        okButton = new JButton();
        exitButton = new JButton();
        einvTypeSystemConstantComboBox = new GeneralSystemConstantComboBox();
        einvTypeLabel = new JLabel();
        einvCode1Label = new JLabel();
        einvCode1TextField = new JTextField();
        einvCode2Label = new JLabel();
        einvCode2TextField = new JTextField();
        einvCode3Label = new JLabel();
        einvCode3TextField = new JTextField();
        dualLabel2 = new JLabel();

        // The constructor later replaces this with DO_NOTHING_ON_CLOSE.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        // Font style 1 is bold. Style 0, used for the input fields, is plain.
        printButton.setFont(new Font("SansSerif", 1, 13));
        printButton.setText("Print (F1)");
        printButton.setMaximumSize(new Dimension(100, 23));
        printButton.setMinimumSize(new Dimension(100, 23));
        printButton.setPreferredSize(new Dimension(100, 23));
        printButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                printButtonActionPerformed(evt);
            }
        });

        okButton.setFont(new Font("SansSerif", 1, 13));
        okButton.setText("Ok(Enter)");
        okButton.setMaximumSize(new Dimension(100, 23));
        okButton.setMinimumSize(new Dimension(100, 23));
        okButton.setPreferredSize(new Dimension(100, 23));
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", 1, 13));
        exitButton.setText("Exit(Esc)");
        exitButton.setMaximumSize(new Dimension(100, 23));
        exitButton.setMinimumSize(new Dimension(100, 23));
        exitButton.setPreferredSize(new Dimension(100, 23));
        exitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        // Loads its choices from the system constants for column EINV_TYPE of table POSMAS, and
        // allows an empty selection.
        einvTypeSystemConstantComboBox.setAllowNullValue(true);
        einvTypeSystemConstantComboBox.setFont(new Font("SansSerif", 0, 13));
        einvTypeSystemConstantComboBox.setSpecifiedColName("EINV_TYPE");
        einvTypeSystemConstantComboBox.setSpecifiedTableName("POSMAS");

        einvTypeLabel.setFont(new Font("SansSerif", 1, 13));
        einvTypeLabel.setHorizontalAlignment(JLabel.TRAILING);
        einvTypeLabel.setText("Einv Type:");
        einvTypeLabel.setName("einvTypeLabel");

        einvCode1Label.setFont(new Font("SansSerif", 1, 13));
        einvCode1Label.setHorizontalAlignment(JLabel.TRAILING);
        einvCode1Label.setText("Einv Code1:");

        einvCode1TextField.setFont(new Font("SansSerif", 0, 13));
        einvCode1TextField.setHighlighter(null);
        einvCode1TextField.setName("");

        einvCode2Label.setFont(new Font("SansSerif", 1, 13));
        einvCode2Label.setHorizontalAlignment(JLabel.TRAILING);
        einvCode2Label.setText("Einv Code2:");

        // Code2 is both disabled and non-editable, so it can only be filled through lockEditField
        // or the public field.
        einvCode2TextField.setEditable(false);
        einvCode2TextField.setFont(new Font("SansSerif", 0, 13));
        einvCode2TextField.setEnabled(false);
        einvCode2TextField.setHighlighter(null);
        einvCode2TextField.setName("");

        einvCode3Label.setFont(new Font("SansSerif", 1, 13));
        einvCode3Label.setHorizontalAlignment(JLabel.TRAILING);
        einvCode3Label.setText("Einv Code3:");

        einvCode3TextField.setFont(new Font("SansSerif", 0, 13));
        einvCode3TextField.setHighlighter(null);
        einvCode3TextField.setName("");

        // Horizontally, each row places a 100-wide trailing label before a 220-wide input. The
        // three 100-wide buttons are right-aligned, and dualLabel1 and dualLabel2 span the full
        // width.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 419, Short.MAX_VALUE)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 419, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(69, Short.MAX_VALUE)
                .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(38, 38, 38))
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(einvCode1Label, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(einvCode1TextField, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(einvTypeLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(einvTypeSystemConstantComboBox, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(einvCode2Label, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(einvCode2TextField, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(einvCode3Label, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(einvCode3TextField, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(85, Short.MAX_VALUE))
        );
        // Vertically, the order runs dualLabel1, then the type, code1, code2 and code3 rows at 40
        // pixels each, then the 25-pixel button row and dualLabel2. Label and field are centred
        // within each row.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(einvTypeLabel, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                    .addComponent(einvTypeSystemConstantComboBox, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(einvCode1Label, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                    .addComponent(einvCode1TextField, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(einvCode2Label, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                    .addComponent(einvCode2TextField, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(einvCode3Label, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                    .addComponent(einvCode3TextField, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(dualLabel2))
        );

        // Sizes the dialog to the preferred layout before the constructor centres it.
        pack();
    }
    private void okButtonActionPerformed(ActionEvent evt){

    }

    private void exitButtonActionPerformed(ActionEvent evt){

    }

    private void printButtonActionPerformed(ActionEvent evt) {
         
     }
    /**
     * The components are public so other code can read or adjust them directly, as the getters and
     * lockEditField do internally.
     */
    public  JLabel dualLabel1;
    public  JLabel dualLabel2;
    public  JLabel einvCode1Label;
    public  JTextField einvCode1TextField;
    public  JLabel einvCode2Label;
    public  JTextField einvCode2TextField;
    public  JLabel einvCode3Label;
    public  JTextField einvCode3TextField;
    public  JLabel einvTypeLabel;
    public  GeneralSystemConstantComboBox einvTypeSystemConstantComboBox;
    public  JButton exitButton;
    public  JButton okButton;
    public  JButton printButton;
    private  ButtonGroup typebuttonGroup;
}
