/*
 * Shows a small Swing dialog for buying a cash voucher, with a voucher ID field and a pay amount
 * field. The constructor fills the home variables from the POS global settings and shared objects,
 * builds and lays out the components, then applies UI properties and the OK/Exit key triggers from
 * the PosDialog base. The voucher field is bound to the cardNo property of a Posmas bean.
 * doCheckForOK copies the trimmed voucher ID into ref2 and, depending on refFlg2 and lineType,
 * validates the amount and stores it in buyAmt. refFlg2 must be set before doCheckForOK runs, and
 * setPayAmt can pre-fill the amount.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Posmas;
import com.solrolin.app.posn.util.EpbPosGloabl;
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

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

/**
 * Serves both as a PosDialog and as an EpbApplication, so the framework can pass home variables
 * and parameters in and show the dialog itself as the view.
 */
public class PosCashVoucherBuyDialog extends PosDialog implements EpbApplication {
    /**
     * These default texts are passed to the message lookup as fallbacks under the matching MSG_ID
     * keys.
     */
    public static final String MSG_ID_1 = "You must input Voucher ID!";
    public static final String MSG_ID_4 = "You must input Amt!";
    public static final String MSG_ID_5 = "Amt is invaild!";
    /**
     * Must be "Y" or "N" style text before doCheckForOK runs, because that method calls equals on
     * it.
     */
    public String refFlg2;
    public String ref2;

    public String getAppCode() {
        return "POSN";
    }

    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }

    public Container getApplicationView() {
        return this;
    }

    /**
     * Returns no output map; the results stay in the public fields ref2 and buyAmt.
     */
    public Map<String, Object> getOutputs() {
        return null;
    }

    /**
     * The order matters: preInit fills the home variables before components exist, and postInit
     * needs the built components to style them and attach triggers.
     */
    public PosCashVoucherBuyDialog() {
        super("Buy Cash Voucher");
        preInit();
        initComponents();
        // This comes after initComponents, so it replaces the DISPOSE_ON_CLOSE set there, and the
        // window close button does nothing unless the base class handles it.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setLocationRelativeTo(null);
        postInit();

    }

    private void preInit() {
        // Takes org and location from the POS global logic settings rather than from parameters,
        // so those settings must be loaded before this dialog is constructed.
        applicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    private void postInit() {
        EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);
        setupTriggers();
        // Puts the caret at the start of the voucher field.
        voucherTextField.setSelectionStart(0);
    }

    private void setupTriggers() {
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        // Runs after both buttons are wired so that every focusable component built by
        // initComponents gets the base class key listener.
        super.addKeyListenerForAllFocusableComponent();
    }

    /**
     * Returns true only for a positive amount; every other outcome shows a message and returns
     * false. Text that cannot be parsed, for example "abc", leaves the -1 sentinel in place and so
     * lands in the invalid branch, just like "0" or "-5".
     */
    private boolean checkPayAmt() {
        try {
            EpMsg epMsg;

            String payAmtString = payTextField.getText();
            if (payAmtString == null || "".equals(payAmtString)) {
                // Looks up the message under PosPpcardDialog's simple name with the current
                // charset, and falls back to the MSG_ID text given here.
                epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", PosPpcardDialog.class.getSimpleName(), "MSG_ID_4",
                        MSG_ID_4,
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }

            BigDecimal unvalidNum = new BigDecimal("-1");
            BigDecimal payAmt = unvalidNum;
            try {
                payAmt = new BigDecimal(payAmtString);
            } catch (Throwable e) {
            }
            if (payAmt.compareTo(BigDecimal.ZERO) > 0) {
                return true;
            } else {
                epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", PosPpcardDialog.class.getSimpleName(), "MSG_ID_5",
                        MSG_ID_5,
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }


        } catch (Throwable t) {

        }
        return false;
    }

    /**
     * Trace: refFlg2 "Y" with an empty voucher shows MSG_ID_1 and returns false. refFlg2 "Y",
     * lineType "C", voucher "V1" and pay "12.50" passes checkPayAmt and sets buyAmt to 12.50. With
     * lineType null the code treats it as "S", skips the amount check and returns true.
     */
    public boolean doCheckForOK() {
        ref2 = voucherTextField.getText().trim();
        if (ref2.equals("") && refFlg2.equals("Y")) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosCashVoucherBuyDialog.class.getSimpleName(), "MSG_ID_1",
                    MSG_ID_1, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        } else {
            // The amount is checked and stored only for line type "C"; for other types buyAmt
            // keeps whatever value it had.
            if (refFlg2.equals("Y") && "C".equals((lineType == null) ? "S" : lineType)) {
                if (ref2.equals("")) {
                } else {
                    boolean isPass = checkPayAmt();
                    if (!isPass) {
                        return false;
                    } else {
                        // Strips commas before building the BigDecimal. The "-1" branch for empty
                        // text is reached only if the field changed after checkPayAmt, which has
                        // already rejected empty text.
                        buyAmt = (payTextField.getText() == null || payTextField.getText().equals("")) ? new BigDecimal("-1") : new BigDecimal(payTextField.getText().replaceAll(",",""));
                    }
                }
            }
        }
        return true;
    }

    public boolean doCheckForExit() {
        return true;
    }
    /**
     * Public state that callers set or read around the dialog. lineType selects the amount check,
     * and buyAmt holds the accepted amount.
     */
    public String oriRef2 = "";
    public String lineType;
    public BigDecimal buyAmt;
    private final Map<String, Object> parameterMap = new HashMap();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Bean whose cardNo property mirrors the voucher field through the binding group.
     */
    private Posmas componentBindingSource;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JButton exitButton;
    public JButton okButton;
    public JLabel payLabel;
    public JTextField payTextField;
    public JLabel voucherIdLabel;
    public JTextField voucherTextField;
    private BindingGroup bindingGroup;

    private void initComponents() {

        bindingGroup = new BindingGroup();

        // Created before the binding is set up below, because the binding uses it as its source.
        componentBindingSource = new Posmas();
        dualLabel1 = new JLabel();
        dualLabel2 = new JLabel();
        okButton = new JButton();
        exitButton = new JButton();
        voucherIdLabel = new JLabel();
        voucherTextField = new JTextField();
        payLabel = new JLabel();
        payTextField = new JTextField();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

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
        exitButton.setText("Exit(Esc)");
        exitButton.setMaximumSize(new Dimension(100, 23));
        exitButton.setMinimumSize(new Dimension(100, 23));
        exitButton.setPreferredSize(new Dimension(100, 23));
        exitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        voucherIdLabel.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        voucherIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        voucherIdLabel.setText("Voucher ID:");
        voucherIdLabel.setMaximumSize(new Dimension(120, 46));
        voucherIdLabel.setMinimumSize(new Dimension(120, 46));
        voucherIdLabel.setName("posNoLabel"); // NOI18N
        voucherIdLabel.setPreferredSize(new Dimension(120, 46));

        voucherTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        // READ_WRITE keeps cardNo and the field's text in sync in both directions.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${cardNo}"), voucherTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        payLabel.setFont(new Font("SansSerif", 1, 18)); // NOI18N
        payLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        payLabel.setText("Pay:");
        payLabel.setMaximumSize(new Dimension(120, 46));
        payLabel.setMinimumSize(new Dimension(120, 46));
        payLabel.setName("posNoLabel"); // NOI18N
        payLabel.setPreferredSize(new Dimension(120, 46));

        payTextField.setFont(new Font("SansSerif", 1, 18)); // NOI18N

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The two dual labels have no text set here; they span the full width with a preferred
        // width of 430, above and below the form rows.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 430, Short.MAX_VALUE)
                .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 430, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(voucherIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(voucherTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                .addGap(96, 96, 96))
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(payLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                .addComponent(payTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                .addGap(34, 34, 34))
                );
        // Top to bottom: dualLabel1, then the voucher row, the pay row, the button row, and
        // dualLabel2, with the labels and fields 30 pixels tall and the buttons 25.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(voucherIdLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addComponent(voucherTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(payLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addComponent(payTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addComponent(dualLabel2))
                );

        // Binds the group only after every binding has been added; a binding added later would not
        // be active.
        bindingGroup.bind();

        // Sizes the window from the preferred sizes above, so this must run before the constructor
        // centres the window with setLocationRelativeTo.
        pack();
    }

    private void okButtonActionPerformed(ActionEvent evt) {
    }

    private void exitButtonActionPerformed(ActionEvent evt) {
    }

    /**
     * A null amount clears the field; otherwise toString is used, so a value such as 1E+3 shows in
     * that exponent form.
     */
    public void setPayAmt(BigDecimal amt) {
        payTextField.setText(amt==null?null:amt.toString());
    }
}
