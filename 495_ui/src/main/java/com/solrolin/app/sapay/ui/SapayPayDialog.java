package com.solrolin.app.sapay.ui;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.SamasPayment;
import com.solrolin.app.sapay.internal.EpbPosGloabl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

public class SapayPayDialog extends JDialog implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Stays true unless processDocument succeeds in doKeyEnter.
     */
    private boolean cancelled = true;
    private StrucPayMethod structPayMethod = new StrucPayMethod();
    private final BigDecimal mustPay;
    private final BigDecimal maxPay;
    /**
     * Static, so the setting is shared by every dialog instance. "Y" allows the total to exceed
     * mustPay up to maxPay.
     */
    private static String appSettingOverPay = "Y"; //default to "Y"
    /**
     * Set by F3 and cleared after each Enter.
     */
    private boolean isAddingPayment = false;
    /**
     * When true, Escape cannot close the dialog.
     */
    private boolean sgneapayOK = false;
    /**
     * The toggle buttons are all disabled by setScreen once the total is covered.
     */
    private final Map<JToggleButton, String> toggleButtonToPmIdMapping = new HashMap<JToggleButton, String>();
    private final RefFormattedTextFieldKeyAdapter refFormattedTextFieldKeyAdapter = new RefFormattedTextFieldKeyAdapter();
    private final SapayTableListSelectionListener sapayTableListSelectionListener = new SapayTableListSelectionListener();

    @Override
    public String getAppCode() {
        // The app code is the simple name of SAPAY, not of this dialog.
        return SAPAY.class.getSimpleName();
    }

    @Override
    public void setParameters(
            Map<String, Object> parameters) {
    }

    @Override
    public void overWriteApplicationHomeVariable(
            ApplicationHomeVariable applicationHomeVariable) {
    }

    @Override
    public java.awt.Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }

    private void preInit(
            ApplicationHomeVariable applicationHomeVariable) {
        try {
            // Without a caller-supplied variable, the session's org, location, charset and user
            // are used. Otherwise the caller's values are copied and only the app code is
            // replaced.
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private void initPosPmIdComboBox() {
        posPmIdComboBox.removeAllItems();
        final Map<String, String> taxToNameMapping = new HashMap<String, String>();
        // A null SORT_NUM sorts after every numbered method, and PM_ID breaks ties. Only methods
        // with STATUS_FLG "A" for the home org are loaded.
        List<PosPayMethod> posPayMethods = EpbApplicationUtility.getEntityBeanResultList(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND STATUS_FLG = ?"
                + "ORDER BY (CASE WHEN SORT_NUM IS NULL THEN 99999999 ELSE SORT_NUM END), PM_ID ASC", Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), "A"}));
        // With no active methods the combo stays empty and keeps its previous renderer.
        if (posPayMethods != null && !posPayMethods.isEmpty()) {
            for (PosPayMethod posPayMethod : posPayMethods) {
                posPmIdComboBox.addItem(posPayMethod.getPmId());
                taxToNameMapping.put(posPayMethod.getPmId(), posPayMethod.getName());
            }
            // The combo holds pmIds but shows names. A pmId missing from the map renders with null
            // text.
            posPmIdComboBox.setRenderer(new BasicComboBoxRenderer() {

                @Override
                public Component getListCellRendererComponent(
                        JList list,
                        Object value,
                        int index,
                        boolean isSelected,
                        boolean cellHasFocus) {
                    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    label.setText((String) taxToNameMapping.get(value));
                    return label;
                }
            });
        }
    }

    private void postInit() {
        try {
            final FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            final FormattingRenderingConvertor lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            final FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            final FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            // The online data model must be installed before the cast and registrations below.
            EpbTableModel.intrudeTableWithOnlineDataModel(sapayTable);
            EpbTableModel sapayEpbTableModel = (EpbTableModel) sapayTable.getModel();
            sapayEpbTableToolBar.registerEpbTableModel(sapayEpbTableModel);
            registerParameters(sapayEpbTableModel);
            sapayEpbTableModel.registerRenderingConvertor("PAY_STATUS", new SystemConstantRenderingConvertor("SAMAS_PAYMENT", "PAY_STATUS"));
            sapayEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            sapayEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            sapayEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            sapayEpbTableModel.registerRenderingConvertor("CURR_DATE", currencyRateFormattingRenderingConvertor);
            sapayEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            sapayEpbTableModel.registerRenderingConvertor("CURR_AMT", lineTotalFormattingRenderingConvertor);
            sapayEpbTableModel.registerRenderingConvertor("HOME_AMT", lineTotalFormattingRenderingConvertor);
            sapayEpbTableModel.registerRenderingConvertor("PAY_DATE", dateFormattingRenderingConvertor);
            sapayEpbTableModel.registerRenderingConvertor("PAY_RECEIVE", lineTotalFormattingRenderingConvertor);
            sapayEpbTableModel.registerRenderingConvertor("PAY_CHANGE", lineTotalFormattingRenderingConvertor);
            // Requires at least one entry in epbSamasPaymentList. An empty list throws here, and
            // the catch below only reports it, leaving the rest of postInit undone.
            String defPmId = EpbPosGloabl.epbPoslogic.epbSamasPaymentList.get(0).getPmId();
            initPosPmIdComboBox();
            // Relies on the combo having just been filled. A pmId that is not in the list leaves
            // the selection unchanged.
            posPmIdComboBox.setSelectedItem(defPmId);
            // When a default pay method is resolved for defPmId, its pmId drives the first
            // selection; otherwise the combo's current item does.
            if (getDefaultPayMethod(defPmId)) {
                selectChanged(structPayMethod.pmId + "", true);
            } else {
                selectChanged(posPmIdComboBox.getSelectedItem() + "", true);
            }
            // Triggers are wired after the initial selection, so setting defPmId above does not
            // fire the combo listener's selectChanged(false) or selectCardAction.
            setupTriggers();
            EpbApplicationUtility.adjustNumberToStringConvertorSourceType(null);
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            linkPayMethods();
            deleteButton.setVisible(false);
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private void registerParameters(
            EpbTableModel epbTableModel) {
        epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
        epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
        epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
        epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
        epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
    }

    private void setupTriggers() {
        sapayTable.getSelectionModel().addListSelectionListener(sapayTableListSelectionListener);
        posPmIdComboBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(
                    final ActionEvent e) {
                // Reacts only to selection changes, not to other combo action commands.
                if ("comboBoxChanged".equals(e.getActionCommand())) {
                    selectChanged(posPmIdComboBox.getSelectedItem() + "", false);
                    selectCardAction(posPmIdComboBox.getSelectedItem() + "");
                }
            }
        });
        refFormattedTextField.addKeyListener(refFormattedTextFieldKeyAdapter);
        setButtonDefaultLink(KeyEvent.VK_ENTER, "ENTER", payButton, false);
        setButtonDefaultLink(KeyEvent.VK_ESCAPE, "ESC", exitButton, false);
        setButtonDefaultLink(KeyEvent.VK_F2, "F2", deleteButton, false);
        setButtonDefaultLink(KeyEvent.VK_F3, "F3", addButton, false);
        setupPayHotKey();
    }

    private void doKeyExit() {
        // Once a voucher has gone through, the dialog cannot be left until the balance is paid.
        if (sgneapayOK) {
            EpbSimpleMessenger.showSimpleMessage("Voucher had already submitted. Please complete the balance payment.");
            return;
        }
        cancelled = true;
        dispose();
    }

    private void doKeyEnter() {
        try {
            doRefFormattedJob();
            BigDecimal totalPay = getTotalPay();
            // Settles only when not in add mode and the total fits. Either it equals mustPay
            // exactly, or overpay is allowed and mustPay <= total <= maxPay. For example, with
            // mustPay 100 and maxPay 120, a total of 110 settles only when appSettingOverPay is
            // "Y". Anything else goes to inputMoney.
            if (!isAddingPayment && (mustPay.subtract(totalPay).compareTo(BigDecimal.ZERO) == 0
                    || ("Y".equals(appSettingOverPay) && mustPay.compareTo(totalPay) <= 0 && maxPay.compareTo(totalPay) >= 0))) {
                // Disabled while processDocument runs so a second Enter cannot submit twice. It is
                // re-enabled only when processing fails.
                payButton.setEnabled(false);
                if (EpbPosGloabl.epbPoslogic.processDocument(applicationHomeVariable)) {
                    cancelled = false;
                    dispose();
                } else {
                    payButton.setEnabled(true);
                }
            } else {
                inputMoney();
            }
        } catch (Throwable ex) {
            Logger.getLogger(SapayPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        } finally {
            // Runs on every path, so add mode set by F3 lasts for exactly one Enter press.
            isAddingPayment = false;
        }
    }

    private void doKeyF2() {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) sapayTable.getModel();
            int modelIndex = getModelIndex();
            if (modelIndex != -1) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                BigDecimal recKey = (BigDecimal) columnToValueMapping.get("REC_KEY");
                for (SamasPayment samasPayment : EpbPosGloabl.epbPoslogic.epbSamasPaymentList) {
                    if (recKey.compareTo(samasPayment.getRecKey()) == 0) {
                        // Removing during the for-each is only valid because of the break that
                        // follows. Only the first payment with a matching REC_KEY is removed.
                        EpbPosGloabl.epbPoslogic.epbSamasPaymentList.remove(samasPayment);
                        break;
                    }
                }
                // After the removal, if the remaining payments still cover mustPay exactly, input
                // stays locked. Otherwise the amount field is prefilled with what is left; for
                // example, mustPay 100 with 60 still paid shows 40.
                if (mustPay.subtract(getTotalPay()).compareTo(BigDecimal.ZERO) == 0) {
                    amountTextField.setEnabled(false);
                    posPmIdComboBox.setEnabled(false);
                    freeze();
                } else {
                    amountTextField.setEnabled(true);
                    amountTextField.setText((mustPay.subtract(getTotalPay())) + "");
                    posPmIdComboBox.setEnabled(true);
                    unfreeze();
                    payButton.setEnabled(true);
                }
                setScreen();
            } else {
                // Falls back to the given English text when no message is stored for MSG_ID_10.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SapayPayDialog.class.getSimpleName(), "MSG_ID_10", "Please select a record.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
        } catch (Throwable ex) {
            Logger.getLogger(SapayPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Puts the dialog in add mode: the next Enter records another payment instead of settling.
     */
    private void doKeyF3() {
        unfreeze();
        posPmIdComboBox.setEnabled(true);
        amountTextField.setEnabled(true);
        refFormattedTextField.setEnabled(true);
        isAddingPayment = true;
    }

    private void setScreen() {
        // Null receive or change values count as zero in both totals.
        BigDecimal totalReceive = BigDecimal.ZERO;
        BigDecimal totalChange = BigDecimal.ZERO;
        for (SamasPayment samasPayment : EpbPosGloabl.epbPoslogic.epbSamasPaymentList) {
            totalReceive = totalReceive.add(samasPayment.getPayReceive() == null ? BigDecimal.ZERO : samasPayment.getPayReceive());
            totalChange = totalChange.add(samasPayment.getPayChange() == null ? BigDecimal.ZERO : samasPayment.getPayChange());
        }
        totalTextField.setText(EpbSharedObjects.getAmountFormat().format(mustPay) + "");
        receiveTextField.setText(EpbSharedObjects.getAmountFormat().format(totalReceive) + "");
        receivableTextField.setText(EpbSharedObjects.getAmountFormat().format(mustPay) + "");
        // Balance is mustPay minus net receipt. For example, mustPay 100 with receive 150 and
        // change 50 gives 0.
        balanceTextField.setText(EpbSharedObjects.getAmountFormat().format(mustPay.subtract(totalReceive.subtract(totalChange))) + "");
        changeTextField.setText(EpbSharedObjects.getAmountFormat().format(totalChange) + "");
        setupSapayTable();
        BigDecimal totalPay = getTotalPay();
        // Unlike doKeyEnter, this check has no maxPay bound. When overpay is allowed, the inputs
        // lock as soon as the total reaches mustPay.
        if (mustPay.subtract(totalPay).compareTo(BigDecimal.ZERO) == 0 || ("Y".equals(appSettingOverPay) && mustPay.compareTo(totalPay) <= 0)) {
            amountTextField.setEnabled(false);
            refFormattedTextField.setEnabled(false);
            posPmIdComboBox.setEnabled(false);
            for (JToggleButton toggleButton : toggleButtonToPmIdMapping.keySet()) {
                toggleButton.setEnabled(false);
                freeze();
            }
            payButton.requestFocus();
        } else {
            boolean isFind = false;
            // First choice is a payment that has a positive amount but nothing received yet, so
            // the user continues with it.
            for (SamasPayment samasPayment : EpbPosGloabl.epbPoslogic.epbSamasPaymentList) {
                if ((samasPayment.getPayReceive() == null ? BigDecimal.ZERO : samasPayment.getPayReceive()).compareTo(BigDecimal.ZERO) == 0 && samasPayment.getCurrAmt().compareTo(BigDecimal.ZERO) > 0) {
                    posPmIdComboBox.setSelectedItem(samasPayment.getPmId());
                    System.out.println("----PmId:" + samasPayment.getPmId());
                    isFind = true;
                    break;
                }
            }
            if (!isFind) {
                // otherwise select the first payment whose net receipt exceeds its amount
                for (SamasPayment samasPayment : EpbPosGloabl.epbPoslogic.epbSamasPaymentList) {
                    if ((samasPayment.getPayReceive() == null ? BigDecimal.ZERO : samasPayment.getPayReceive()).subtract(samasPayment.getPayChange() == null ? BigDecimal.ZERO : samasPayment.getPayChange()).compareTo(samasPayment.getCurrAmt()) > 0
                            && samasPayment.getCurrAmt().compareTo(BigDecimal.ZERO) > 0) {
                        posPmIdComboBox.setSelectedItem(samasPayment.getPmId());
                        System.out.println("----PmId:" + samasPayment.getPmId());
                        break;
                    }
                }
            }
            // With card scanning on, a pay method whose refFlg is "Y" takes focus in the ref field
            // first. A null refFlg counts as not "Y".
            if ("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingScanCreditCard)) {
                if ((structPayMethod.refFlg == null ? "" : structPayMethod.refFlg).equals("Y")) {
                    refFormattedTextField.requestFocus();
                } else {
                    amountTextField.requestFocus();
                    amountTextField.setSelectionStart(0);
                }
            } else {
                amountTextField.requestFocus();
                amountTextField.setSelectionStart(0);
            }
        }
    }

    private void setButtonDefaultLink(
            int keyCode,
            String actionName,
            JButton button, boolean withKeyRelease) {
        // One action key is safe for every button because each button has its own input and action
        // maps.
        String theAction = "theAction";
        // Key press, not release, when withKeyRelease is false. The binding works whichever
        // component in the window has focus.
        KeyStroke ks = KeyStroke.getKeyStroke(keyCode, 0, withKeyRelease);
        Action listenAction = new MyActionListener(actionName);
        button.getInputMap(JButton.WHEN_IN_FOCUSED_WINDOW).put(ks, theAction);
        button.getActionMap().put(theAction, listenAction);
        // Clicking the button runs the same action as its hot key.
        button.addActionListener(listenAction);
    }

    /**
     * Mutable holder for the settings of the pay method in use. setScreen reads refFlg from it to
     * choose focus.
     */
    public class StrucPayMethod {

        public String pmId;
        public String name;
        public String currId;
        public BigDecimal currRate;
        public String changeFlg;
        public String defaultFlg;
        public String refFlg;
        public String refType;
        public String ptsFlg;
        public BigDecimal payMoney;
        public BigDecimal change;
        public String roundingFlg;
        public String voucherFlg;
        public String cardNo1Flg;
        public String cardNo2Flg;
        public String cardNo3Flg;
        public String cardNo4Flg;
        public String cashBoxFlg;
        public String ppcardFlg;
        public String svFlg;
        public int roundingType;
        public BigDecimal payRoundingAmt;

        public String excessFlg;
        public String subPmId;
    }

    /**
     * Default texts for the message ids; MSG_ID_10 is the fallback used when no record is
     * selected.
     */
    public static final String MSG_ID_1 = "Can't get default pay method!";
    public static final String MSG_ID_2 = "Please input amount!";
    public static final String MSG_ID_3 = "Input money can't more than sale amount!";
    public static final String MSG_ID_4 = "You must select customer!";
    public static final String MSG_ID_5 = "Please input ref!";
    public static final String MSG_ID_6 = "The number of digits must be 4!";
    public static final String MSG_ID_7 = "Please switch to prepay card pay dialog or change pay method!";
    public static final String MSG_ID_8 = "No pay method!";
    public static final String MSG_ID_9 = "Not allowed to pay prepay card, Please change pay method!";
    public static final String MSG_ID_10 = "Please select a record.";
    public static final String MSG_ID_11 = "Not allowed to pay cash voucher, Please change pay method!";
    public static final String MSG_ID_12 = "the difference between input money and sale amount is greater than setting amount!";

    public JButton addButton;
    public JTextField amountTextField;
    public JTextField balanceTextField;
    public JTextField changeTextField;
    public JButton deleteButton;

    public JButton exitButton;
    public JButton payButton;
    public GeneralSystemConstantComboBox posPmIdComboBox;
    public JTextField receivableTextField;
    public JTextField receiveTextField;
    public JFormattedTextField refFormattedTextField;

    public EpbTableToolBar sapayEpbTableToolBar;
    public JTable sapayTable;
    public JTextField totalTextField;
}
