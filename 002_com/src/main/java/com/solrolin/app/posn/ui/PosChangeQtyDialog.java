/*
 * Shows a point-of-sale dialog that asks for a new quantity and whether it should apply to each
 * line. The constructor first loads the home variables from the shared POS settings and session
 * objects, then builds the Swing layout, then applies UI properties, key triggers and the
 * touch-screen binding. The doCheckForOK override rejects blank or invalid input, rounds the
 * number by the configured rounding type and precision, and blocks negative quantities for some
 * transaction types. Only when every check passes does it store the checkbox state, so callers
 * read qty and applyAll from the public fields.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.posn.util.EpbPosArith;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;

public class PosChangeQtyDialog extends PosDialog implements EpbApplication {

    /**
     * Within this class it is assigned only in doCheckForOK, after rounding; it stays null until
     * that method reaches the rounding step.
     */
    public BigDecimal qty;
    /**
     * Copied from the checkbox only on the successful path of doCheckForOK, so it is null until a
     * check passes.
     */
    public Boolean applyAll;


    /**
     * The order matters: preInit needs only the field-initialised applicationHomeVariable, while
     * postInit uses okButton, exitButton and qtyTextField, so it must follow initComponents.
     */
    public PosChangeQtyDialog() {
        super("Change Quantity");
        preInit();
        initComponents();
        // This replaces the DISPOSE_ON_CLOSE set inside initComponents, so the window's close
        // control does nothing and the dialog must be left through the exit button or its trigger.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // Runs after pack() inside initComponents, so the final size is known when the dialog is
        // centred on the screen.
        setLocationRelativeTo(null);
        postInit();
    }

    //<editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        typebuttonGroup = new ButtonGroup();
        transactionStatePanel = new JPanel();
        dualLabel1 = new JLabel();
        qtyTextField = new JTextField();
        okButton = new JButton();
        exitButton = new JButton();
        applyAllCheckBox = new JCheckBox();
        dualLabel2 = new JLabel();
        touchScreenPanel = new TouchScreenPanel();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        transactionStatePanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        transactionStatePanel.setPreferredSize(new Dimension(282, 180));

        // Style 1 is Font.BOLD; trailing alignment right-aligns the typed number.
        qtyTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        qtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        qtyTextField.setName(""); // NOI18N
        qtyTextField.setPreferredSize(new Dimension(80, 23));

        okButton.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        okButton.setText("OK (Enter)");
        okButton.setMaximumSize(new Dimension(100, 23));
        okButton.setMinimumSize(new Dimension(100, 23));
        okButton.setPreferredSize(new Dimension(100, 23));
        okButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        exitButton.setText("Exit(Esc)");
        exitButton.setMaximumSize(new Dimension(100, 23));
        exitButton.setMinimumSize(new Dimension(100, 23));
        exitButton.setPreferredSize(new Dimension(100, 23));
        exitButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        applyAllCheckBox.setFont(new Font("SansSerif", 1, 13)); // NOI18N
        applyAllCheckBox.setText("Apply to each line");

        GroupLayout transactionStatePanelLayout = new GroupLayout(transactionStatePanel);
        transactionStatePanel.setLayout(transactionStatePanelLayout);
        // Horizontally the text field, checkbox and button row share one column 86 px from the
        // left edge, while both labels span the full width in a separate parallel group that
        // overlaps the controls.
        transactionStatePanelLayout.setHorizontalGroup(
            transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(transactionStatePanelLayout.createSequentialGroup()
                .addGap(86, 86, 86)
                .addGroup(transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(transactionStatePanelLayout.createSequentialGroup()
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 4, GroupLayout.PREFERRED_SIZE))
                    .addComponent(applyAllCheckBox, GroupLayout.PREFERRED_SIZE, 210, GroupLayout.PREFERRED_SIZE)
                    .addComponent(qtyTextField, GroupLayout.PREFERRED_SIZE, 210, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(87, Short.MAX_VALUE))
            .addGroup(transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, transactionStatePanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 363, Short.MAX_VALUE)
                        .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 363, Short.MAX_VALUE))
                    .addContainerGap())
            )
        );
        // Vertically the labels sit 16 px from the top and 143 px apart, behind the field,
        // checkbox and button stack; this class never gives them text.
        transactionStatePanelLayout.setVerticalGroup(
            transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(transactionStatePanelLayout.createSequentialGroup()
                .addGap(28, 28, 28)
                .addComponent(qtyTextField, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(applyAllCheckBox, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(40, Short.MAX_VALUE))
            .addGroup(transactionStatePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(transactionStatePanelLayout.createSequentialGroup()
                    .addGap(16, 16, 16)
                    .addComponent(dualLabel1)
                    .addGap(143, 143, 143)
                    .addComponent(dualLabel2)
                    .addContainerGap(16, Short.MAX_VALUE))
            )
        );

        // The content pane stacks the input panel above the touch-screen panel with no gaps, and
        // both stretch to the full width.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(touchScreenPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 387, Short.MAX_VALUE)
                    .addComponent(transactionStatePanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 387, Short.MAX_VALUE))
                )
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(transactionStatePanel, GroupLayout.DEFAULT_SIZE, 179, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(touchScreenPanel, GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents
   
    private void okButtonActionPerformed(ActionEvent evt) {
    }

    private void exitButtonActionPerformed(ActionEvent evt) {
    }

    //<editor-fold defaultstate="collapsed" desc="Application">
    private void preInit() {
        // Organisation and location come from the current POS setting, while charset and user come
        // from the shared session objects.
        applicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        // The app code ("POSN") and the charset set here are what the message lookups in
        // doCheckForOK use.
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    private void postInit() {
        // UI properties are keyed by the user id that preInit stored, so preInit must run first.
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        setupListners();
        setupTriggers();
        customizeUI();
    }

    private void customizeUI() {
        String touchScreenSetId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTouchscreen;
        // The keypad is hidden only when the touch-screen setting is "N" and the layout is not
        // "B"; for example "N" with layout "B" still shows it. Otherwise it is bound to the
        // quantity field.
        if (("N".equals(touchScreenSetId)) && !"B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPosLayout)) {
            this.touchScreenPanel.setVisible(false);
        } else {
            touchScreenPanel.bingdingTextField(qtyTextField);
        }
    }

    private void setupListners() {
    }

    private void setupTriggers() {
        // The superclass wires the OK and Exit buttons and a key listener on every focusable
        // component; this must run after initComponents has created them.
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        super.addKeyListenerForAllFocusableComponent();
    }

    //To check if the input information are valid
    @Override
    public boolean doCheckForOK() {
        // Input is trimmed first, so a field holding only spaces counts as blank.
        String input = qtyTextField.getText().trim();
        if (input.equals("")) {
            // The lookup gets the charset, app code, class simple name and message id, with the
            // constant's English text passed alongside.
            EpMsg epmsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(), PosChangeQtyDialog.class.getSimpleName(),
                    "MSG_ID_1", MSG_ID_1, null);
            EpbSimpleMessenger.showSimpleMessage(epmsg.getMsg(), epmsg.getMsgTitle());
            return false;
        }

        String message = null;
        // Only the first flag differs: transaction types "A" and "G" get false, every other type
        // gets true. An empty result means the text passed; any other text is the error shown.
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            message = EpbPosArith.checkNumber(input, false, true, false);
        } else {
            message = EpbPosArith.checkNumber(input, true, true, false);
        }
        if (!message.equals("")) {
            EpbSimpleMessenger.showSimpleMessage(message);
            return false;
        }

        // Round type 1 rounds up, 2 uses roundFive, 3 rounds down, and any other value, for
        // example 0, falls to plain round; qtyPoint is the precision passed to each.
        switch (EpbPosGlobal.epbPoslogic.epbPosSetting.qtyRoundType) {
            case 1:
                qty = EpbPosArith.roundUp(new BigDecimal(input), EpbPosGlobal.epbPoslogic.epbPosSetting.qtyPoint);
                break;
            case 2:
                qty = EpbPosArith.roundFive(new BigDecimal(input), EpbPosGlobal.epbPoslogic.epbPosSetting.qtyPoint);
                break;
            case 3:
                qty = EpbPosArith.roundDown(new BigDecimal(input), EpbPosGlobal.epbPoslogic.epbPosSetting.qtyPoint);
                break;
            default:
                qty = EpbPosArith.round(new BigDecimal(input), EpbPosGlobal.epbPoslogic.epbPosSetting.qtyPoint);
                break;
        }
        // The check uses the rounded value and a strict comparison, so zero is accepted. For
        // example, with the minus setting "N" and type "T", -1 is rejected, but with the setting
        // "Y" it passes. On rejection qty still holds the rounded value.
        if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMinusQtyCont) && ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "T".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) && BigDecimal.ZERO.compareTo(qty) > 0) {
            EpMsg epmsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(), PosChangeQtyDialog.class.getSimpleName(),
                    "MSG_ID_2", MSG_ID_2, null);
            EpbSimpleMessenger.showSimpleMessage(epmsg.getMsg(), epmsg.getMsgTitle());
            return false;

        }

        // Reached only after every check has passed, which keeps applyAll null after any failed
        // attempt.
        this.applyAll = this.applyAllCheckBox.isSelected();
        return true;
    }

    @Override
    public String getAppCode() {
        return "POSN";
    }

    /**
     * Holds copies of the parameters given through setParameters.
     */
    private final Map<String, Object> parameterMap = new HashMap<>();
    /**
     * Created at declaration, so it already exists when the constructor body calls preInit.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();


    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // Passes the given variable and this dialog's own instance to the shared copy helper.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }


    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }

    @Override
    public Container getApplicationView() {
        // The dialog itself is the view handed to the framework.
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // No output map is offered; results are read from the public qty and applyAll fields
        // instead.
        return null;
    }

    /**
     * These English texts go to the message lookup together with their ids "MSG_ID_1" and
     * "MSG_ID_2".
     */
    public static final String MSG_ID_1 = "Please input quantity!";
    public static final String MSG_ID_2 = "Disable Minus Qty input!";
    //</editor-fold>
    //GEN-BEGIN:variables
    // Variables declaration - do not modify
    public JCheckBox applyAllCheckBox;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JButton exitButton;
    public JButton okButton;
    public JTextField qtyTextField;
    /**
     * Either hidden or bound to qtyTextField in customizeUI, depending on the touch-screen and
     * layout settings.
     */
    private TouchScreenPanel touchScreenPanel;
    public JPanel transactionStatePanel;
    private ButtonGroup typebuttonGroup;
    // End of variables declaration//GEN-END:variables

}
