/*
 * Runs a modal point-of-sale payment dialog that records how the amount owed on a sale or refund
 * is tendered across one or more pay methods. The payment lines live in the shared list
 * EpbPosGloabl.epbPoslogic.epbSamasPaymentList: the constructor sums their CURR_AMT into mustPay,
 * inputMoney adds receipts and change to matching lines or appends new ones, and setScreen then
 * recomputes the totals and rebuilds the table from that list. Choosing a pay method goes through
 * posPmIdComboBox, whose listener calls selectChanged to load the method into structPayMethod and
 * suggest an amount, then selectCardAction to open the voucher dialog for voucher methods. Enter
 * runs doKeyEnter, which submits through processDocument once the receipts settle the amount owed
 * and otherwise records the typed amount. The constructor must assign mustPay, maxPay and
 * samasRecKey before postInit wires the controls, because the first selectChanged call reads them.
 */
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
import com.bririren.epbsgneapub.beans.Skuline;
import com.bririren.pst.entity.Saline;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.sapay.internal.EpbPosLogic;
import java.awt.Color;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.ParseException;
import com.bririren.pst.entity.EpUser;
import java.sql.ResultSetMetaData;
import java.util.Vector;
import javax.swing.AbstractAction;
import com.solrolin.app.sapay.internal.ScaledIdImageGetter;
import java.awt.event.KeyAdapter;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Implements EpbApplication so the framework can host it: getApplicationView hands back the dialog
 * itself, and the caller learns the result from isCancelled and from the payment list it shares
 * with EpbPosGloabl.epbPoslogic.
 */
public class SapayPayDialog extends JDialog implements EpbApplication {

    /**
     * This dialog's own copy of the session context (org, location, charset, user, app code),
     * filled by preInit. Message lookups and table parameters read it, and so do
     * initPosPmIdComboBox and setupSapayTable for the org id. Most other pay-method queries use
     * the POS setting's orgId instead.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Starts true, so every way out of the dialog except a successful processDocument in
     * doKeyEnter reports the dialog as cancelled through isCancelled.
     */
    private boolean cancelled = true;
    /**
     * Settings of the pay method currently chosen. The single instance is overwritten in place by
     * getDefaultPayMethod and selectChanged. inputMoney, setScreen, selectChanged's finally block
     * and doRefFormattedJob read it to decide limits, reference rules and focus.
     */
    private StrucPayMethod structPayMethod = new StrucPayMethod();
    /**
     * Sum of CURR_AMT over all payment lines at construction: the amount the net receipts must
     * reach. It is final, so it is not recalculated when doKeyF2 removes a line.
     */
    private final BigDecimal mustPay;
    /**
     * Upper bound on net receipts when over-payment is allowed. For a sale it is the document's
     * grand total (or mustPay when that is null) minus the amount received before the dialog
     * opened; for other transaction types it equals mustPay. Example: grand total 120 with 20
     * already received gives 100.
     */
    private final BigDecimal maxPay;
    /**
     * Selects between the over-pay rule (receipts between mustPay and maxPay) and the exact rule
     * (receipts equal to mustPay). Only its initializer assigns it in this class, so the "Y"
     * branches of the checks are the ones taken.
     */
    private static String appSettingOverPay = "Y"; //default to "Y"
    /**
     * Set by F3 so the next Enter records another payment through inputMoney instead of
     * submitting; doKeyEnter clears it in its finally block, so it lasts for one Enter only.
     */
    private boolean isAddingPayment = false;
    /**
     * Becomes true once a voucher from SaVoucherDialog has been recorded; doKeyExit then refuses
     * to close the dialog, so the remaining balance must be paid and submitted.
     */
    private boolean sgneapayOK = false;
    /**
     * Button-to-pay-method map filled by link. It drives the red highlight in selectChanged and
     * payMethodToggleButtonActionPerformed, the enabling done by freeze and unfreeze, and the
     * method chosen when a pay button fires.
     */
    private final Map<JToggleButton, String> toggleButtonToPmIdMapping = new HashMap<JToggleButton, String>();
    /**
     * Shared key listener attached to the reference field in setupTriggers; it shortens long
     * scanned references on Enter.
     */
    private final RefFormattedTextFieldKeyAdapter refFormattedTextFieldKeyAdapter = new RefFormattedTextFieldKeyAdapter();
    /**
     * Shared selection listener attached to the payment table in setupTriggers; it keeps the combo
     * box on the method of the selected row.
     */
    private final SapayTableListSelectionListener sapayTableListSelectionListener = new SapayTableListSelectionListener();

    /**
     * Names the application after the SAPAY class; preInit stores this as the home app code, which
     * every EpbCommonQueryUtility.getMessage call and the table parameter APP_CODE use.
     */
    @Override
    public String getAppCode() {
        return SAPAY.class.getSimpleName();
    }

    /**
     * Parameters are ignored; all input arrives through the constructor and the shared POS logic.
     */
    @Override
    public void setParameters(
            Map<String, Object> parameters) {
    }

    @Override
    public void overWriteApplicationHomeVariable(
            ApplicationHomeVariable applicationHomeVariable) {
    }

    /**
     * The dialog itself is the container the framework shows.
     */
    @Override
    public java.awt.Container getApplicationView() {
        return this;
    }

    /**
     * No outputs map is produced; the outcome is read from isCancelled and from the payment lines
     * this dialog changed in the shared list.
     */
    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }

    /**
     * Builds the dialog's context before any control exists. Without a given context it is
     * initialized from the shared session values; otherwise the given one is copied and only the
     * app code is replaced. Failures are logged and shown, leaving the context partly filled.
     */
    private void preInit(
            ApplicationHomeVariable applicationHomeVariable) {
        try {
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

    /**
     * Fills the combo box with the ids of the home org's active pay methods (STATUS_FLG "A") and
     * swaps its renderer so each entry shows the method name, while the items themselves stay ids.
     * setSelectedItem calls elsewhere therefore pass ids.
     */
    private void initPosPmIdComboBox() {
        posPmIdComboBox.removeAllItems();
        final Map<String, String> taxToNameMapping = new HashMap<String, String>();
        // Methods with no SORT_NUM are ordered as if it were 99999999, which places them after
        // methods with smaller sort numbers; PM_ID breaks ties, giving a stable order across
        // calls.
        List<PosPayMethod> posPayMethods = EpbApplicationUtility.getEntityBeanResultList(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND STATUS_FLG = ?"
                + "ORDER BY (CASE WHEN SORT_NUM IS NULL THEN 99999999 ELSE SORT_NUM END), PM_ID ASC", Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), "A"}));
        if (posPayMethods != null && !posPayMethods.isEmpty()) {
            for (PosPayMethod posPayMethod : posPayMethods) {
                posPmIdComboBox.addItem(posPayMethod.getPmId());
                taxToNameMapping.put(posPayMethod.getPmId(), posPayMethod.getName());
            }
            // The renderer is replaced only when at least one method was found; with none, the
            // combo box stays empty and keeps its default renderer.
            posPmIdComboBox.setRenderer(new BasicComboBoxRenderer() {

                @Override
                public Component getListCellRendererComponent(
                        JList list,
                        Object value,
                        int index,
                        boolean isSelected,
                        boolean cellHasFocus) {
                    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    // The map is captured by the anonymous renderer, so names stay as loaded here;
                    // a value not in the map, including a null selection, renders with null text.
                    label.setText((String) taxToNameMapping.get(value));
                    return label;
                }
            });
        }
    }

    /**
     * Wires the table model, renderers, default pay method, listeners, title and pay buttons once
     * the totals are known. The constructor calls it only after assigning mustPay, maxPay and
     * samasRecKey, because selectChanged and getTotalPay read them. Any exception stops the
     * remaining steps and is shown, so later controls may stay unwired.
     */
    private void postInit() {
        try {
            final FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            final FormattingRenderingConvertor lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            final FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            final FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            // Replaces the empty placeholder model set in initComponents with an EpbTableModel;
            // the cast on the next line depends on this call having run.
            EpbTableModel.intrudeTableWithOnlineDataModel(sapayTable);
            EpbTableModel sapayEpbTableModel = (EpbTableModel) sapayTable.getModel();
            sapayEpbTableToolBar.registerEpbTableModel(sapayEpbTableModel);
            registerParameters(sapayEpbTableModel);
            // Each convertor controls how one column is displayed; PAY_STATUS shows the
            // SAMAS_PAYMENT system-constant text for the stored code, and the numeric columns use
            // the framework's line-number, line-total and rate formats.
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
            // The first payment line's method is the default; an empty payment list would throw
            // here and skip the rest of postInit.
            String defPmId = EpbPosGloabl.epbPoslogic.epbSamasPaymentList.get(0).getPmId();
            // The combo box must be filled before the default can be selected in it.
            initPosPmIdComboBox();
            posPmIdComboBox.setSelectedItem(defPmId);
            // setSelectedItem above ran before setupTriggers adds the combo listener, so it loaded
            // nothing; selectChanged is called directly. An active default loads that method;
            // otherwise the method the combo box currently shows is loaded.
            if (getDefaultPayMethod(defPmId)) {
                selectChanged(structPayMethod.pmId + "", true);
            } else {
                selectChanged(posPmIdComboBox.getSelectedItem() + "", true);
            }
            // Listeners are added only after the initial selection, so start-up does not also
            // trigger selectChanged and selectCardAction through the combo box.
            setupTriggers();
            EpbApplicationUtility.adjustNumberToStringConvertorSourceType(null);
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // Runs after the combo box has its selection, because linkPayMethods highlights the
            // button of the selected method at its end.
            linkPayMethods();
            deleteButton.setVisible(false);
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Registers the session values on the table model under fixed names (CHARSET, ORG_ID, LOC_ID,
     * APP_CODE, USER_ID).
     */
    private void registerParameters(
            EpbTableModel epbTableModel) {
        epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
        epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
        epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
        epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
        epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
    }

    /**
     * Adds the listeners and key bindings that drive the dialog after construction.
     */
    private void setupTriggers() {
        // A row selection switches the combo box, so selecting a row also reloads that method.
        sapayTable.getSelectionModel().addListSelectionListener(sapayTableListSelectionListener);
        posPmIdComboBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(
                    final ActionEvent e) {
                // A JComboBox sends the comboBoxChanged command on every setSelectedItem call,
                // even when the item is unchanged, so the calls from setScreen, inputMoney, the
                // table listener and the pay buttons all reload the method here and may open the
                // voucher dialog.
                if ("comboBoxChanged".equals(e.getActionCommand())) {
                    selectChanged(posPmIdComboBox.getSelectedItem() + "", false);
                    selectCardAction(posPmIdComboBox.getSelectedItem() + "");
                }
            }
        });
        refFormattedTextField.addKeyListener(refFormattedTextFieldKeyAdapter);
        // Enter, Esc, F2 and F3 are bound window-wide on their buttons. setButtonDefaultLink also
        // adds the same action as each button's click listener, so clicking a button and pressing
        // its key both reach MyActionListener.
        setButtonDefaultLink(KeyEvent.VK_ENTER, "ENTER", payButton, false);
        setButtonDefaultLink(KeyEvent.VK_ESCAPE, "ESC", exitButton, false);
        setButtonDefaultLink(KeyEvent.VK_F2, "F2", deleteButton, false);
        setButtonDefaultLink(KeyEvent.VK_F3, "F3", addButton, false);
        // Binds the Alt hot keys of the eighteen pay-method buttons and makes their clicks go
        // through MyActionListener.
        setupPayHotKey();
    }

    /**
     * Closes the dialog as cancelled unless a voucher has already been recorded; in that case the
     * only way out is a successful submit in doKeyEnter. Both Esc and the window's close box end
     * up here.
     */
    private void doKeyExit() {
        if (sgneapayOK) {
            EpbSimpleMessenger.showSimpleMessage("Voucher had already submitted. Please complete the balance payment.");
            return;
        }
        // Reset to true in case it was set earlier, so an exit always reports cancellation.
        cancelled = true;
        dispose();
    }

    /**
     * Submits the document when the receipts settle the amount owed, otherwise records the typed
     * amount via inputMoney. Example with the over-pay setting: mustPay 100, maxPay 110 and net
     * receipts 105 submit; receipts of 95 go to inputMoney. With F3 pressed first, the call goes
     * to inputMoney regardless.
     */
    private void doKeyEnter() {
        try {
            // Shortens a long scanned reference first, so inputMoney reads the shortened form.
            doRefFormattedJob();
            BigDecimal totalPay = getTotalPay();
            // Settled means net receipts equal mustPay exactly, or, with over-payment allowed, lie
            // between mustPay and maxPay inclusive.
            if (!isAddingPayment && (mustPay.subtract(totalPay).compareTo(BigDecimal.ZERO) == 0
                    || ("Y".equals(appSettingOverPay) && mustPay.compareTo(totalPay) <= 0 && maxPay.compareTo(totalPay) >= 0))) {
                // The pay button is disabled while processDocument runs so it cannot be pressed
                // twice, and enabled again when processing fails so the cashier can retry.
                payButton.setEnabled(false);
                // On success the dialog closes and isCancelled reports false; the shared payment
                // list holds the recorded lines.
                if (EpbPosGloabl.epbPoslogic.processDocument(applicationHomeVariable)) {
                    cancelled = false;
                    dispose();
                } else {
                    payButton.setEnabled(true);
                }
            } else {
                // Not settled: the Enter key books whatever is in the amount and reference fields.
                inputMoney();
            }
        } catch (Throwable ex) {
            Logger.getLogger(SapayPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        } finally {
            // Cleared on every path, including exceptions, so F3 affects only one Enter.
            isAddingPayment = false;
        }
    }

    /**
     * Removes the selected payment line from the shared list, matched by REC_KEY, then reopens
     * entry if an amount is still owed and refreshes the screen. Without exactly one selected row
     * it shows MSG_ID_10 and changes nothing.
     */
    private void doKeyF2() {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) sapayTable.getModel();
            int modelIndex = getModelIndex();
            if (modelIndex != -1) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                // The table row is only used to find the REC_KEY; the line itself is removed from
                // the shared list, from which setScreen rebuilds the table.
                BigDecimal recKey = (BigDecimal) columnToValueMapping.get("REC_KEY");
                for (SamasPayment samasPayment : EpbPosGloabl.epbPoslogic.epbSamasPaymentList) {
                    // compareTo ignores scale, so keys 5 and 5.0 match where equals would not.
                    if (recKey.compareTo(samasPayment.getRecKey()) == 0) {
                        EpbPosGloabl.epbPoslogic.epbSamasPaymentList.remove(samasPayment);
                        // Stopping right after the removal matters: continuing a for-each loop
                        // over a list just modified would fail.
                        break;
                    }
                }
                // Exact settlement locks the method and keypad controls; otherwise the amount
                // field is prefilled with the remaining balance, e.g. mustPay 100 with net
                // receipts 60 gives 40.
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
                // Recomputes totals and rebuilds the table without the removed line.
                setScreen();
            } else {
                // The message text comes from the message table under MSG_ID_10, with the given
                // text as fallback.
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
     * Reopens method and amount entry after settlement so another payment line can be added.
     */
    private void doKeyF3() {
        unfreeze();
        posPmIdComboBox.setEnabled(true);
        amountTextField.setEnabled(true);
        refFormattedTextField.setEnabled(true);
        // Makes the next Enter book an entry instead of submitting; doKeyEnter resets it
        // afterwards.
        isAddingPayment = true;
    }

    /**
     * Recomputes the five totals from the payment list and rebuilds the table. It then either
     * locks entry, when net receipts cover mustPay, or preselects the next method to pay and moves
     * focus for the next entry.
     */
    private void setScreen() {
        BigDecimal totalReceive = BigDecimal.ZERO;
        BigDecimal totalChange = BigDecimal.ZERO;
        for (SamasPayment samasPayment : EpbPosGloabl.epbPoslogic.epbSamasPaymentList) {
            // Null receipts and changes count as 0.
            totalReceive = totalReceive.add(samasPayment.getPayReceive() == null ? BigDecimal.ZERO : samasPayment.getPayReceive());
            totalChange = totalChange.add(samasPayment.getPayChange() == null ? BigDecimal.ZERO : samasPayment.getPayChange());
        }
        totalTextField.setText(EpbSharedObjects.getAmountFormat().format(mustPay) + "");
        receiveTextField.setText(EpbSharedObjects.getAmountFormat().format(totalReceive) + "");
        receivableTextField.setText(EpbSharedObjects.getAmountFormat().format(mustPay) + "");
        // Balance is mustPay minus net receipts: receipts of 120 with change 20 against mustPay
        // 100 show 0; receipts of 60 with no change show 40.
        balanceTextField.setText(EpbSharedObjects.getAmountFormat().format(mustPay.subtract(totalReceive.subtract(totalChange))) + "");
        changeTextField.setText(EpbSharedObjects.getAmountFormat().format(totalChange) + "");
        // The table is rebuilt from the list on each call, so changes to the list show only after
        // setScreen.
        setupSapayTable();
        BigDecimal totalPay = getTotalPay();
        // The same settlement test as doKeyEnter but without the maxPay bound: any net receipt at
        // or above mustPay locks entry under the over-pay setting.
        if (mustPay.subtract(totalPay).compareTo(BigDecimal.ZERO) == 0 || ("Y".equals(appSettingOverPay) && mustPay.compareTo(totalPay) <= 0)) {
            amountTextField.setEnabled(false);
            refFormattedTextField.setEnabled(false);
            posPmIdComboBox.setEnabled(false);
            // Every linked pay button is disabled, and freeze also disables the keypad and enables
            // Add Pay; focus then goes to the pay button so Enter submits.
            for (JToggleButton toggleButton : toggleButtonToPmIdMapping.keySet()) {
                toggleButton.setEnabled(false);
                freeze();
            }
            payButton.requestFocus();
        } else {
            boolean isFind = false;
            // First choice: the first line that still has a positive amount due and nothing
            // received. Selecting its method in the combo box runs the combo listener, which loads
            // the method and suggests its amount.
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
                    // Only lines with a positive CURR_AMT are considered, so lines added by
                    // inputMoney, which carry CURR_AMT 0, are never preselected.
                    if ((samasPayment.getPayReceive() == null ? BigDecimal.ZERO : samasPayment.getPayReceive()).subtract(samasPayment.getPayChange() == null ? BigDecimal.ZERO : samasPayment.getPayChange()).compareTo(samasPayment.getCurrAmt()) > 0
                            && samasPayment.getCurrAmt().compareTo(BigDecimal.ZERO) > 0) {
                        posPmIdComboBox.setSelectedItem(samasPayment.getPmId());
                        System.out.println("----PmId:" + samasPayment.getPmId());
                        break;
                    }
                }
            }
            // With card scanning enabled, focus goes to the reference field for methods whose
            // refFlg is Y and to the amount field otherwise; without the setting it always goes to
            // the amount field.
            if ("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingScanCreditCard)) {
                if ((structPayMethod.refFlg == null ? "" : structPayMethod.refFlg).equals("Y")) {
                    refFormattedTextField.requestFocus();
                } else {
                    amountTextField.requestFocus();
                    // After setText the caret sits at the end, so setSelectionStart(0) selects the
                    // whole amount; the next keystroke or keypad press then replaces the
                    // suggestion instead of appending to it.
                    amountTextField.setSelectionStart(0);
                }
            } else {
                amountTextField.requestFocus();
                amountTextField.setSelectionStart(0);
            }
        }
    }

    /**
     * Binds keyCode without modifiers, in the WHEN_IN_FOCUSED_WINDOW scope, to a MyActionListener
     * named actionName, and adds the same action as the button's click listener. withKeyRelease
     * false makes the binding fire on key press. Every button uses the map key "theAction", which
     * is unambiguous because each button has its own input and action maps.
     */
    private void setButtonDefaultLink(
            int keyCode,
            String actionName,
            JButton button, boolean withKeyRelease) {
        String theAction = "theAction";
        // The same key code on two buttons would make both bindings compete; each key here is
        // bound on one button only.
        KeyStroke ks = KeyStroke.getKeyStroke(keyCode, 0, withKeyRelease);
        Action listenAction = new MyActionListener(actionName);
        button.getInputMap(JButton.WHEN_IN_FOCUSED_WINDOW).put(ks, theAction);
        button.getActionMap().put(theAction, listenAction);
        // This is how button clicks reach doKeyEnter, doKeyExit, doKeyF2 and doKeyF3, since the
        // designer click handlers are empty.
        button.addActionListener(listenAction);
    }

    /**
     * Mutable record of the selected pay method's settings, copied from POS_PAY_METHOD with
     * Character flags turned into one-letter strings. getDefaultPayMethod and selectChanged fill
     * different subsets of fields, so a field only the earlier call sets (svFlg, for example)
     * keeps its earlier value after the later one.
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
        /**
         * ROUND_TYPE as an int, 0 when the column is null.
         */
        public int roundingType;
        public BigDecimal payRoundingAmt;

        /**
         * Y lets the method's tender exceed the amount owed without change; inputMoney treats it
         * like changeFlg when deciding limits and change.
         */
        public String excessFlg;
        public String subPmId;
    }

    /**
     * Default texts for the message ids used with EpbCommonQueryUtility.getMessage; the calls pass
     * the same texts inline as fallback when the message table has no entry.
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

  /**
   * Label returned by SaVoucherDialog; inputMoney stores it as REF1 on the line it books.
   * selectCardAction resets it to empty before each voucher attempt so a label cannot carry over
   * to another payment.
   */
  private String ref1 = "";

  /**
   * Voucher ids accepted from SaVoucherDialog during this dialog. For methods in
   * sgNaePub2Payments, inputMoney reopens the voucher dialog when the entered reference is not in
   * this set.
   */
  private Set<String> couponList = new HashSet<>();//电子消费券

  /**
   * Reverse of toggleButtonToPmIdMapping, filled by link; selectChanged and linkPayMethods use it
   * to highlight a method's button.
   */
  private final Map<String, JToggleButton> pmIdToToggleButtonMapping = new HashMap<>();

  /**
   * Makes pmId the current method: highlights its button, copies its POS_PAY_METHOD row into
   * structPayMethod, suggests an amount and sets up the reference field. If no row exists,
   * structPayMethod keeps its previous values and the amount field stays empty. The finally block
   * moves focus even when loading fails.
   */
  public void selectChanged(String pmId, boolean isDefault) {
    try {
      // The inner try reports errors; the outer try exists so focus is set in every case.
      try {
        for (JToggleButton toggleButton : toggleButtonToPmIdMapping.keySet()) {
          toggleButton.setSelected(false);
          toggleButton.setForeground(Color.BLACK);
        }
        // The button is looked up by id; a method with no button, such as one beyond the
        // eighteenth, is loaded without any highlight.
        JToggleButton toggleButton = pmIdToToggleButtonMapping.get(pmId);
        if (toggleButton != null) {
          toggleButton.setSelected(true);
          toggleButton.setForeground(Color.RED);
        }
        // Cleared first, so a failed lookup leaves an empty amount rather than the previous
        // method's suggestion.
        amountTextField.setText("");
        // No STATUS_FLG filter here, unlike getDefaultPayMethod and the combo box, so a method
        // linked to a button in linkPayMethods loads even when inactive.
        PosPayMethod posPayMethod =
            (PosPayMethod) EpbApplicationUtility
                .getSingleEntityBeanResult(
                    PosPayMethod.class,
                    "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ",
                    Arrays.asList(new Object[] {EpbPosGloabl.epbPoslogic.epbPosSetting
                        .orgId, pmId}));
        if (posPayMethod != null) {

          structPayMethod.pmId = posPayMethod.getPmId();
          structPayMethod.name = posPayMethod.getName();
          structPayMethod.currId = posPayMethod.getCurrId();
          // Every method is treated as home currency at rate 1, matching the rate given to new
          // lines in inputMoney.
          structPayMethod.currRate = BigDecimal.ONE;
          structPayMethod.refFlg = posPayMethod.getRefFlg() == null ? null : posPayMethod.getRefFlg().toString();
          structPayMethod.refType = posPayMethod.getRefType() == null ? null : posPayMethod.getRefType().toString();
          structPayMethod.changeFlg = posPayMethod.getChangeFlg() == null ? null : posPayMethod.getChangeFlg().toString();
          structPayMethod.ptsFlg = posPayMethod.getPtsFlg() == null ? null : posPayMethod.getPtsFlg().toString();
          structPayMethod.roundingFlg = posPayMethod.getRoundingFlg() == null ? null : posPayMethod.getRoundingFlg().toString();
          structPayMethod.voucherFlg = "N";
          structPayMethod.cardNo1Flg = posPayMethod.getCardnoShowFlg1() == null ? null : posPayMethod.getCardnoShowFlg1().toString();
          structPayMethod.cardNo2Flg = posPayMethod.getCardnoShowFlg2() == null ? null : posPayMethod.getCardnoShowFlg2().toString();
          structPayMethod.cardNo3Flg = posPayMethod.getCardnoShowFlg3() == null ? null : posPayMethod.getCardnoShowFlg3().toString();
          structPayMethod.cardNo4Flg = posPayMethod.getCardnoShowFlg4() == null ? null : posPayMethod.getCardnoShowFlg4().toString();
          structPayMethod.cashBoxFlg = posPayMethod.getCashboxFlg() == null ? null : posPayMethod.getCashboxFlg().toString();
          // A missing prepaid-card flag counts as N.
          structPayMethod.ppcardFlg = posPayMethod.getPpcardFlg() == null ? "N" : posPayMethod.getPpcardFlg().toString();
          // ROUND_TYPE is narrowed through shortValue, so only values that fit in a short keep
          // their meaning.
          structPayMethod.roundingType = posPayMethod.getRoundType() == null ? 0 : (int) posPayMethod.getRoundType().shortValue();
          structPayMethod.excessFlg = posPayMethod.getExcessFlg() == null ? "N" : posPayMethod.getExcessFlg().toString();
          structPayMethod.payRoundingAmt = BigDecimal.ZERO;

          // Net receipts so far; the outstanding amount used below is mustPay minus this.
          BigDecimal totalPay = getTotalPay();
          boolean isFind = false;
          // First pass looks only at lines of this method that have received nothing yet and takes
          // the first one found.
          for (SamasPayment samasPayment : EpbPosGloabl.epbPoslogic.epbSamasPaymentList) {
            if ((samasPayment.getPayReceive() == null || samasPayment.getPayReceive().compareTo(BigDecimal.ZERO) == 0) && samasPayment.getPmId().equals(posPayMethod.getPmId())) {
              // Open balance of the line: CURR_AMT minus net receipts; with nothing received it
              // equals CURR_AMT.
              BigDecimal pmBal = samasPayment.getCurrAmt()
                      .subtract((samasPayment.getPayReceive() == null ? BigDecimal.ZERO : samasPayment.getPayReceive())
                              .subtract(samasPayment.getPayChange() == null ? BigDecimal.ZERO : samasPayment.getPayChange()));
              // Suggests the smaller of the line's balance and the overall outstanding. For a sale
              // with 80 still owed, a line of 50 suggests 50 and a line of 100 suggests 80.
              // Refunds compare magnitudes because their amounts are negative: a line of -30 with
              // -50 owed suggests -30.
              if (EpbPosLogic.TransType.SALES.equals(EpbPosGloabl.epbPoslogic.currTransType)
                      && pmBal.compareTo(mustPay.subtract(totalPay)) <= 0) {
                amountTextField.setText(pmBal + "");
              } else if (EpbPosLogic.TransType.REFUND.equals(EpbPosGloabl.epbPoslogic.currTransType)
                      && pmBal.abs().compareTo(mustPay.subtract(totalPay).abs()) <= 0) {
                amountTextField.setText(pmBal + "");
              } else {
                amountTextField.setText(mustPay.subtract(totalPay) + "");
              }
              isFind = true;
            }
            if (isFind) {
              break;
            }
          }
          if (!isFind) {
            // Second pass takes the first line of this method whatever it has received, and
            // compares signed values for every transaction type.
            for (SamasPayment samasPayment : EpbPosGloabl.epbPoslogic.epbSamasPaymentList) {
              if (samasPayment.getPmId().equals(posPayMethod.getPmId())) {
                BigDecimal pmBal = samasPayment.getCurrAmt()
                      .subtract((samasPayment.getPayReceive() == null ? BigDecimal.ZERO : samasPayment.getPayReceive())
                              .subtract(samasPayment.getPayChange() == null ? BigDecimal.ZERO : samasPayment.getPayChange()));
                // For a sale with 80 owed, a line whose balance is 20 suggests 20; a balance of 90
                // suggests 80.
                if (pmBal.compareTo(mustPay.subtract(totalPay)) <= 0) {
                  amountTextField.setText(pmBal + "");
                } else {
                  amountTextField.setText(mustPay.subtract(totalPay) + "");
                }
                isFind = true;
              }
              if (isFind) {
                break;
              }
            }
          }
          // No line of this method exists: suggest the whole outstanding amount, mustPay minus net
          // receipts.
          if (!isFind) {
            amountTextField.setText(mustPay.subtract(totalPay) + "");
          }
          System.out.println("--amount:" + amountTextField.getText());

          // Marks this as a method chosen by the user rather than the default, and resets any
          // earlier tender amount.
          structPayMethod.defaultFlg = "N";
          structPayMethod.payMoney = BigDecimal.ZERO;
          //是否有参考号
          if ((structPayMethod.refFlg == null ? "" : structPayMethod.refFlg).equals("Y")) {
            //指定文字的参考号
            if ((structPayMethod.refType == null ? "" : structPayMethod.refType).equals("A")) {
              // Reference type A takes free text, so any mask is removed.
              refFormattedTextField.setEnabled(true);
              refFormattedTextField.setFormatterFactory(null);
            } else {
              // Any other reference type gets a 19-character mask with dashes after every four
              // characters.
              refFormattedTextField.setEnabled(true);              //选择卡相关功能，检查是否为扫码枪
              MaskFormatter formatter;
              // In MaskFormatter # accepts only a digit and * any character, so with card scanning
              // on the first position must also be a digit.
              if ("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingScanCreditCard)) {
                formatter = new MaskFormatter("####-####-####-####");
              } else {
                formatter = new MaskFormatter("*###-####-####-####");
              }
              DefaultFormatterFactory factory = new DefaultFormatterFactory(formatter);
              refFormattedTextField.setFormatterFactory(factory);
            }
          } else {
            refFormattedTextField.setFormatterFactory(null);
            refFormattedTextField.setEnabled(false);
          }
          // Clears any reference left from the previous method. Callers that switch method on
          // purpose, such as inputMoney and doScanningTextFieldActionPerformed, put the text back
          // afterwards.
          refFormattedTextField.setValue("");
        }
      } catch (Throwable ex) {
        Logger.getLogger(SapayPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
        EpbExceptionMessenger.showExceptionMessage(ex);
      }
    } finally {
          // 自动跳转到下一栏目
          if ("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingScanCreditCard)) {
            // With card scanning on, focus follows the method's reference flag: the reference
            // field when it is Y, the amount field otherwise.
            if ("Y".equals(structPayMethod.refFlg == null ? "" : structPayMethod.refFlg)) {
              refFormattedTextField.requestFocus();
            } else {
              amountTextField.requestFocus();
            }
          } else {
            // Without the scanning setting, focus is requested for the reference field whatever
            // the method's refFlg; a disabled field does not receive it.
            refFormattedTextField.requestFocus();
          }
    }
  }

  /**
   * For voucher methods, opens SaVoucherDialog for each payment line of that method, using the
   * sale items of that line, and on acceptance fills amount and reference and books the payment at
   * once through doKeyEnter. Refunds return at once, and methods in neither voucher set do
   * nothing.
   */
  private void selectCardAction(String pmId) {
    try {
        // Vouchers are never collected for a refund; inputMoney also skips storing voucher
        // references on refunds.
        if (EpbPosLogic.TransType.REFUND.equals(EpbPosGloabl.epbPoslogic.currTransType)) {
            return;
        }
        // Cleared before any dialog opens, so a label from an earlier voucher cannot reach a
        // non-voucher payment.
        ref1 = "";
        // The two voucher sets differ in the dialog mode and in the amount: the first passes mode
        // 0 and uses the voucher value returned by the dialog; the second passes mode 1 and uses
        // the line's open balance.
        if (EpbPosGloabl.epbPoslogic.epbPosSetting.sgNaePubPayments.contains(pmId))//SGNAEPUB
        {
            for (SamasPayment samasPayment : EpbPosGloabl.epbPoslogic.epbSamasPaymentList) {
                if (samasPayment.getPmId().equals(pmId)) {
                    // Items are read remotely by the line's main record key in line order;
                    // DELIVERY items are left out of the list handed to the dialog.
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SALINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", new Object[]{samasPayment.getMainRecKey()}, Saline.class);
                    if (entities != null && !entities.isEmpty()) {
                        List<Skuline> skulineList = new ArrayList<>();
                        for (Object obj : entities) {
                            // Only the stock id is copied into each Skuline.
                            if ("DELIVERY".equals(((Saline) obj).getStkId())) {
                                continue;
                            }
                            Skuline skuline = new Skuline();
                            skuline.setStkId(((Saline) obj).getStkId());
                            skulineList.add(skuline);
                        }
                        // Open balance of the line: CURR_AMT minus net receipts, e.g. 50 due with
                        // 20 received and no change leaves 30.
                        BigDecimal pmBal = samasPayment.getCurrAmt()
                               .subtract((samasPayment.getPayReceive() == null ? BigDecimal.ZERO : samasPayment.getPayReceive())
                                        .subtract(samasPayment.getPayChange() == null ? BigDecimal.ZERO : samasPayment.getPayChange()));
                        // Mode 0 is passed with the line, its balance and the item list; the
                        // dialog is shown modally, so the code below runs after it closes.
                        SaVoucherDialog dialog = new SaVoucherDialog(0, samasPayment, pmBal, skulineList);
                        dialog.setVisible(true);
                        if (!dialog.isCancelled()) {
                            // The voucher id becomes the payment reference and is remembered in
                            // couponList, which inputMoney checks for methods in
                            // sgNaePub2Payments.
                            String payRef = dialog.getVoucherId();
                            couponList.add(payRef);
                            String svAmount = dialog.getVoucherValue();
                            amountTextField.setText(svAmount);
                            refFormattedTextField.setValue(payRef);
                            // The reference is locked so the voucher id cannot be edited before
                            // inputMoney books it.
                            refFormattedTextField.setEnabled(false);
                            ref1 = dialog.getLabel();
                            System.out.println("payRef:" + payRef + ",svAmount:" + svAmount + ",label:" + ref1);
                            // doKeyEnter books the voucher immediately through inputMoney;
                            // sgneapayOK is set afterwards whatever the booking result, and from
                            // then on Esc is refused.
                            doKeyEnter();
                            sgneapayOK = true;
                        }
                    } else {
                        // A line without sale items ends the whole method, leaving any later lines
                        // of the same method without a voucher dialog.
                        return;
                    }
                }
            }

        } else if (EpbPosGloabl.epbPoslogic.epbPosSetting.sgNaePub2Payments.contains(pmId)) //SGNAEPUB2
        {
            // Same flow as the first voucher set, but the dialog runs in mode 1 and the tender is
            // the line's open balance.
            for (SamasPayment samasPayment : EpbPosGloabl.epbPoslogic.epbSamasPaymentList) {
                if (samasPayment.getPmId().equals(pmId)) {
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SALINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", new Object[]{samasPayment.getMainRecKey()}, Saline.class);
                    if (entities != null && !entities.isEmpty()) {
                        List<Skuline> skulineList = new ArrayList<>();
                        for (Object obj : entities) {
                            if ("DELIVERY".equals(((Saline) obj).getStkId())) {
                                continue;
                            }
                            Skuline skuline = new Skuline();
                            skuline.setStkId(((Saline) obj).getStkId());
                            skulineList.add(skuline);
                        }
                        BigDecimal pmBal = samasPayment.getCurrAmt()
                               .subtract((samasPayment.getPayReceive() == null ? BigDecimal.ZERO : samasPayment.getPayReceive())
                                        .subtract(samasPayment.getPayChange() == null ? BigDecimal.ZERO : samasPayment.getPayChange()));
                        // Mode 1 dialog; only its voucher id and label are used, not a voucher
                        // value.
                        SaVoucherDialog dialog = new SaVoucherDialog(1, samasPayment, pmBal, skulineList);
                        dialog.setVisible(true);
                        if (!dialog.isCancelled()) {
                            String payRef = dialog.getVoucherId();
                            couponList.add(payRef);
                            // The amount tendered is the line's full open balance, e.g. 30 when 50
                            // is due and 20 was received.
                            String svAmount = pmBal + "";
                            amountTextField.setText(svAmount);
                            refFormattedTextField.setValue(payRef);
                            refFormattedTextField.setEnabled(false);
                            ref1 = dialog.getLabel();
                            System.out.println("payRef:" + payRef + ",svAmount:" + svAmount + ",label:" + ref1);
                            doKeyEnter();
                            sgneapayOK = true;
                        }
                    } else {
                        return;
                    }
                }
            }

        }

    } catch (Throwable ex) {
        Logger.getLogger(SapayPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
        EpbExceptionMessenger.showExceptionMessage(ex);
    }
  }

  //是否为PP卡付款方式
  private boolean isPpCard(String pmId) {
    // True only when the method row exists and its PPCARD_FLG equals the Character Y; a missing
    // row or a null or other flag gives false. inputMoney uses it to refuse a prepaid card without
    // a reference.
    PosPayMethod pospaymetod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ", Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, pmId}));
    if(pospaymetod != null && 
             pospaymetod.getPpcardFlg() != null && 
             Character.valueOf('Y').equals(pospaymetod.getPpcardFlg())){
            return true;
    }
    return false;
  }

  //读取默认付款方式
  private Boolean getDefaultPayMethod(String defPmId) {
    // Loads an active method into structPayMethod as the default (defaultFlg Y) and returns true.
    // A missing or inactive method shows MSG_ID_1 and returns false, and so does any exception,
    // after which postInit falls back to the combo box's current item.
    try {
      PosPayMethod posPayMethod =
          (PosPayMethod) EpbApplicationUtility
              .getSingleEntityBeanResult(
                  PosPayMethod.class,
                  "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? AND STATUS_FLG = ?",
                  Arrays.asList(new Object[] {EpbPosGloabl.epbPoslogic.epbPosSetting.orgId,
                      defPmId, "A"}));
      if (posPayMethod != null) {
        structPayMethod.pmId = posPayMethod.getPmId();
        structPayMethod.name = posPayMethod.getName();
        structPayMethod.changeFlg =
            posPayMethod.getChangeFlg() == null ? null : posPayMethod.getChangeFlg().toString();
        structPayMethod.currId = posPayMethod.getCurrId();
        structPayMethod.currRate = BigDecimal.ONE;
        // Unlike selectChanged, a null reference flag becomes N here; readers guard against null
        // either way.
        structPayMethod.refFlg =
            posPayMethod.getRefFlg() == null ? "N" : posPayMethod.getRefFlg().toString();
        structPayMethod.refType =
            posPayMethod.getRefType() == null ? null : posPayMethod.getRefType().toString();
        structPayMethod.defaultFlg = "Y";
        structPayMethod.voucherFlg = "N";
        structPayMethod.cardNo1Flg =
            posPayMethod.getCardnoShowFlg1() == null ? null : posPayMethod
                .getCardnoShowFlg1().toString();
        structPayMethod.cardNo2Flg =
            posPayMethod.getCardnoShowFlg2() == null ? null : posPayMethod
                .getCardnoShowFlg2().toString();
        structPayMethod.cardNo3Flg =
            posPayMethod.getCardnoShowFlg3() == null ? null : posPayMethod
                .getCardnoShowFlg3().toString();
        structPayMethod.cardNo4Flg =
            posPayMethod.getCardnoShowFlg4() == null ? null : posPayMethod
                .getCardnoShowFlg4().toString();
        structPayMethod.cashBoxFlg =
            posPayMethod.getCashboxFlg() == null ? null : posPayMethod.getCashboxFlg().toString();
        structPayMethod.ppcardFlg =
            posPayMethod.getPpcardFlg() == null ? "N" : posPayMethod.getPpcardFlg().toString();
        // Methods whose REMARK is SGNAEPUB or SGNAEPUB2 count as stored value whatever SV_FLG
        // holds; otherwise SV_FLG applies, with N when null.
        structPayMethod.svFlg =
            "SGNAEPUB".equals(posPayMethod.getRemark() == null ? "" : posPayMethod.getRemark())
                || "SGNAEPUB2".equals(posPayMethod.getRemark() == null ? "" : posPayMethod
                    .getRemark()) ? "Y" : posPayMethod.getSvFlg() == null ? "N" : posPayMethod
                .getSvFlg().toString();
        structPayMethod.roundingFlg =
            posPayMethod.getRoundingFlg() == null ? null : posPayMethod.getRoundingFlg()
                .toString();
        structPayMethod.roundingType =
            posPayMethod.getRoundType() == null ? 0 : (int) posPayMethod.getRoundType().shortValue();
        structPayMethod.excessFlg =
            posPayMethod.getExcessFlg() == null ? "N"
                : posPayMethod.getExcessFlg().toString();

        return true;
      } else {
        EpMsg epMsg =
            EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeAppCode(),
                SapayPayDialog.class.getSimpleName(), "MSG_ID_1",
                "Can't get default pay method!", null);
        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
        return false;
      }
    } catch (Throwable ex) {
      Logger.getLogger(SapayPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
      EpbExceptionMessenger.showExceptionMessage(ex);
      return false;
    }
  }

    /**
     * MAS_REC_KEY of the first payment line, reused as both the main and the master key of every
     * line inputMoney adds, so new lines belong to the same document.
     */
    private final BigInteger samasRecKey;

    /**
     * Validates the typed amount and reference for the current method and books them into the
     * payment list. It returns true when something was booked or the totals were confirmed, and
     * false when it stopped with a message or switched method. A non-zero amount goes to the first
     * matching line with nothing received, else the first matching line already paid into, else a
     * new line; an empty or zero amount only checks that the totals settle.
     */
    private boolean inputMoney() {
            try {
                // Trimmed in place so the parse below and the later empty checks see the same
                // text.
                amountTextField.setText(amountTextField.getText().trim());

                BigDecimal amount = BigDecimal.ZERO;
                BigDecimal totalPay = getTotalPay();
                // A masked field only updates its value on commit; a reference that does not fill
                // the mask throws ParseException and the entry is refused without a message.
                if (this.refFormattedTextField.hasFocus()) {
                    try {
                        this.refFormattedTextField.commitEdit();
                    } catch (ParseException pe) {
                        return false;
                    }
                }
                // Text is what the cashier sees; value is the committed object, which the type B
                // check further down relies on.
                final String ref = this.refFormattedTextField.getText();
                final Object refValue = this.refFormattedTextField.getValue();
                System.out.println("ref:" + ref + ",refValue:" + refValue);

                // A non-blank reference whose prefix belongs to another method switches the combo
                // box to that method. The switch clears the field through selectChanged, so text
                // and value are restored and false is returned; the cashier then confirms again
                // under the right method.
                if (ref != null && ref.trim().length() > 0) {

                    String matchPmId = getMatchPmId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, structPayMethod.pmId, ref);
                    if (matchPmId != null && !matchPmId.equals(structPayMethod.pmId)) {
                        posPmIdComboBox.setSelectedItem(matchPmId);
                        refFormattedTextField.setText(ref);
                        refFormattedTextField.setValue(refValue);
                        return false;
                    }
                }
                // Voucher methods need a reference handed out by the voucher dialog; an empty or
                // unknown reference reopens the dialog instead of booking anything.
                if ((EpbPosGloabl.epbPoslogic.epbPosSetting.sgNaePub2Payments.contains(structPayMethod.pmId) || EpbPosGloabl.epbPoslogic.epbPosSetting.sgNaePub2Payments.contains(structPayMethod.pmId)) && (ref == null || ref.length() == 0 || !couponList.contains(ref))) {
                    selectCardAction(structPayMethod.pmId);
                    return false;
                }
                if (!((amountTextField.getText() == null ? "" : amountTextField.getText()).equals(""))) {
                    try {
                        // The amount is rounded half-up to two places, so 12.345 becomes 12.35;
                        // text that is not a number shows MSG_ID_2 and books nothing.
                        amount = new BigDecimal(amountTextField.getText());
                        amount = amount.setScale(2, RoundingMode.HALF_UP);

                    } catch (Exception ex) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SapayPayDialog.class.getSimpleName(), "MSG_ID_2", "Please input amount!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
                    }
                }
                /**
                 * 最大可输入金额， 在最大可支付设定范围内 普通金额：在金额浮动范围内 找零：最大可支付金额
                 */
                if ((EpbPosGloabl.epbPoslogic.currTransType.equals(EpbPosLogic.TransType.SALES) && amount.compareTo(mustPay.subtract(totalPay)) == 1)
                        || (EpbPosGloabl.epbPoslogic.currTransType.equals(EpbPosLogic.TransType.REFUND) && amount.compareTo(mustPay.subtract(totalPay)) < 0)) {
                    // Reached when a sale's amount exceeds what is still owed, or a refund's
                    // negative amount goes below it. A method giving neither change nor excess may
                    // overshoot only up to maxPay under the over-pay setting: mustPay 100, nothing
                    // received and maxPay 110 accept 105 and refuse 115 with MSG_ID_3.
                    if (!((structPayMethod.changeFlg == null ? "" : structPayMethod.changeFlg).equals("Y")) && (!(structPayMethod.excessFlg == null ? "" : structPayMethod.excessFlg).equals("Y"))) {
                        boolean stopPay = false;
                        if ("Y".equals(appSettingOverPay)) {
                            if (amount.compareTo(maxPay.subtract(totalPay)) == 1) {
                                stopPay = true;
                            }
                        } else {
                            stopPay = true;
                        }
                        if (stopPay) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SapayPayDialog.class.getSimpleName(), "MSG_ID_3", "Input money can't more than sale amount!", null);
                            // The message adds the outstanding amount and the typed amount so the
                            // cashier sees both numbers.
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + " must pay:" + mustPay.subtract(totalPay) + ",input money:" + amount, epMsg.getMsgTitle());
                            return false;
                        }
                    } else
                    {
                        // A method allowing excess but not change refuses any overshoot with
                        // MSG_ID_12.
                        if (!(structPayMethod.changeFlg == null ? "" : structPayMethod.changeFlg).equals("Y")) {
                            if ((EpbPosGloabl.epbPoslogic.currTransType.equals(EpbPosLogic.TransType.SALES) && (amount.compareTo(mustPay.subtract(totalPay)) > 0))
                                    || (EpbPosGloabl.epbPoslogic.currTransType.equals(EpbPosLogic.TransType.REFUND) && (amount.compareTo(mustPay.subtract(totalPay)) < 0))) {

                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SapayPayDialog.class.getSimpleName(), "MSG_ID_12", "the difference between input money and sale amount is greater than setting amount!", "Stop");
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                                return false;
                            }

                        } else {
                            if ((EpbPosGloabl.epbPoslogic.currTransType.equals(EpbPosLogic.TransType.SALES) && (amount.compareTo(mustPay.subtract(totalPay)) > 1000000000))
                                    || (EpbPosGloabl.epbPoslogic.currTransType.equals(EpbPosLogic.TransType.REFUND) && (amount.compareTo(mustPay.subtract(totalPay)) < -1000000000))) {

                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SapayPayDialog.class.getSimpleName(), "MSG_ID_12", "the difference between input money and sale amount is greater than setting amount!", "Stop");
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                                return false;
                            }
                        }
                    }
                }
                // Only a non-empty, non-zero amount is booked; anything else falls through to the
                // settlement check at the end of the try block.
                if (amountTextField.getText() != null && !amountTextField.getText().equals("") && amount.compareTo(BigDecimal.ZERO) != 0) {
                    // A reference is required but still empty while the amount field has focus:
                    // focus moves to the reference field and nothing is booked yet. true here only
                    // means the step was handled, not that a payment was added.
                    if ((structPayMethod.refFlg == null ? "" : structPayMethod.refFlg).equals("Y") && (refValue == null || (refValue + "").length() == 0) && amountTextField.isFocusOwner()) {
                        refFormattedTextField.requestFocus();
                        setScreen();
                        return true;
                    } else if ((structPayMethod.refFlg == null ? "" : structPayMethod.refFlg).equals("Y") && (amount.compareTo(BigDecimal.ZERO) != 0)) {
                        // Type A checks the visible text and type B the committed value, matching
                        // the free-text field and the masked field set up in selectChanged.
                        if ((refFormattedTextField.getText() == null ? "" : refFormattedTextField.getText()).trim().equals("") && (structPayMethod.refType == null ? "" : structPayMethod.refType).equals("A")) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SapayPayDialog.class.getSimpleName(), "MSG_ID_5", "Please input ref!", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                            return false;
                        } else if ((refFormattedTextField.getValue() == null ? "" : refFormattedTextField.getValue().toString()).equals("") && (structPayMethod.refType == null ? "" : structPayMethod.refType).equals("B")) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SapayPayDialog.class.getSimpleName(), "MSG_ID_5", "Please input ref!", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                            return false;
                        }
                    }

                    // Inputs are cleared before booking; amount and reference are already held in
                    // locals.
                    amountTextField.setText("");
                    this.refFormattedTextField.setValue("");

                    //检查是否有重复pmId存在，如果存在，累计数值
                    boolean isFind = false;
                    for (SamasPayment samasPayment : EpbPosGloabl.epbPoslogic.epbSamasPaymentList) {
                        // First pass skips lines that already received money, belong to another
                        // method, or carry a different non-empty reference. Voucher methods match
                        // whatever the line's reference is.
                        if (
                                (samasPayment.getPayReceive() != null && samasPayment.getPayReceive().compareTo(BigDecimal.ZERO) != 0)
                                        || !samasPayment.getPmId().equals((structPayMethod.pmId == null ? "" : structPayMethod.pmId))
                                        || !(samasPayment.getPayRef() == null || samasPayment.getPayRef().length() == 0 || samasPayment.getPayRef().equals((ref == null ? "" : ref)) || EpbPosGloabl.epbPoslogic.epbPosSetting.sgNaePubPayments.contains(structPayMethod.pmId) || EpbPosGloabl.epbPoslogic.epbPosSetting.sgNaePub2Payments.contains(structPayMethod.pmId))) {
                            continue;
                        }

                        isFind = true;
                        // The tender is added to the line's receipt, so a line of 50 receiving 30
                        // and then 20 ends at 50.
                        samasPayment.setPayReceive((samasPayment.getPayReceive() == null ? BigDecimal.ZERO : samasPayment.getPayReceive()).add(amount));
                        // Overshoot on the line: a sale receipt above CURR_AMT or a refund receipt
                        // below it. Under the over-pay setting with neither change nor excess,
                        // change stays 0; otherwise change is receipt minus CURR_AMT, e.g. 70
                        // received against 50 gives 20.
                        if ((EpbPosGloabl.epbPoslogic.currTransType.equals(EpbPosLogic.TransType.SALES) && samasPayment.getPayReceive().compareTo(samasPayment.getCurrAmt()) > 0) || (EpbPosGloabl.epbPoslogic.currTransType.equals(EpbPosLogic.TransType.REFUND) && samasPayment.getPayReceive().compareTo(samasPayment.getCurrAmt()) < 0)) {
                            if ("Y".equals(appSettingOverPay)
                                    && (!(structPayMethod.changeFlg == null ? "" : structPayMethod.changeFlg).equals("Y"))
                                    && (!(structPayMethod.excessFlg == null ? "" : structPayMethod.excessFlg).equals("Y"))) {
                                samasPayment.setPayChange(BigDecimal.ZERO);
                            } else {
                                samasPayment.setPayChange((samasPayment.getPayReceive() == null ? BigDecimal.ZERO : samasPayment.getPayReceive()).subtract(samasPayment.getCurrAmt()));
                            }

                        } else {
                            samasPayment.setPayChange(BigDecimal.ZERO);
                        }

                        //if Sales Trans Type is REFUND do not insert coupon Number
                        if (!EpbPosGloabl.epbPoslogic.currTransType.equals(EpbPosLogic.TransType.REFUND) || !(EpbPosGloabl.epbPoslogic.epbPosSetting.sgNaePubPayments.contains(structPayMethod.pmId) || EpbPosGloabl.epbPoslogic.epbPosSetting.sgNaePub2Payments.contains(structPayMethod.pmId))) {
                            samasPayment.setPayRef(ref);
                            samasPayment.setRef1(ref1);
                        }
                        totalPay = getTotalPay();
                        // Once net receipts reach mustPay (or equal it under the exact rule),
                        // method and amount entry are locked until F3 reopens them.
                        if ("Y".equals(appSettingOverPay)) {
                            if (mustPay.compareTo(totalPay) <= 0) { //当可支付金额超过应付金额时
                                amountTextField.setEnabled(false);
                                this.refFormattedTextField.setEnabled(false);
                                posPmIdComboBox.setEnabled(false);
                                freeze();
                            }
                        } else {
                            if (mustPay.subtract(totalPay).compareTo(BigDecimal.ZERO) == 0) {
                                amountTextField.setEnabled(false);
                                this.refFormattedTextField.setEnabled(false);
                                posPmIdComboBox.setEnabled(false);
                                freeze();
                            }
                        }

                        // Refreshes totals and table, and moves focus or preselects the next
                        // method.
                        setScreen();
                        return true;
                    }
                    // A prepaid-card method with no reference cannot open a new line or add to a
                    // paid one; the amount field is refilled with mustPay and MSG_ID_7 is shown.
                    if (isPpCard(structPayMethod.pmId) && (ref == null || "".equals(ref))) {
                        //当该卡是预充值卡并且没有输入卡号时
                        amountTextField.setText(mustPay + "");

                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SapayPayDialog.class.getSimpleName(), "MSG_ID_7", "Please switch to prepay card pay dialog or change pay method!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
                    }
                    if (!isFind) {
                        for (SamasPayment samasPayment : EpbPosGloabl.epbPoslogic.epbSamasPaymentList) {
                            // Second pass uses the same matching but only on lines that already
                            // have a receipt, so repeated tenders of one method accumulate on one
                            // line.
                            if (
                                    samasPayment.getPayReceive() == null || samasPayment.getPayReceive().compareTo(BigDecimal.ZERO) == 0
                                            || !samasPayment.getPmId().equals((structPayMethod.pmId == null ? "" : structPayMethod.pmId))
                                            || !(samasPayment.getPayRef() == null || samasPayment.getPayRef().length() == 0 || samasPayment.getPayRef().equals((ref == null ? "" : ref)) || EpbPosGloabl.epbPoslogic.epbPosSetting.sgNaePubPayments.contains(structPayMethod.pmId) || EpbPosGloabl.epbPoslogic.epbPosSetting.sgNaePub2Payments.contains(structPayMethod.pmId))) {
                                continue;
                            }
                            isFind = true;
                            samasPayment.setPayReceive((samasPayment.getPayReceive() == null ? BigDecimal.ZERO : samasPayment.getPayReceive()).add(amount));
                            if ((EpbPosGloabl.epbPoslogic.currTransType.equals(EpbPosLogic.TransType.SALES) && samasPayment.getPayReceive().compareTo(samasPayment.getCurrAmt()) > 0) || (EpbPosGloabl.epbPoslogic.currTransType.equals(EpbPosLogic.TransType.REFUND) && samasPayment.getPayReceive().compareTo(samasPayment.getCurrAmt()) < 0)) {
                                if ("Y".equals(appSettingOverPay)
                                        && (!(structPayMethod.changeFlg == null ? "" : structPayMethod.changeFlg).equals("Y"))
                                        && (!(structPayMethod.excessFlg == null ? "" : structPayMethod.excessFlg).equals("Y"))) {
                                    samasPayment.setPayChange(BigDecimal.ZERO);
                                } else {
                                    samasPayment.setPayChange((samasPayment.getPayReceive() == null ? BigDecimal.ZERO : samasPayment.getPayReceive()).subtract(samasPayment.getCurrAmt()));
                                }
                            } else {
                                samasPayment.setPayChange(BigDecimal.ZERO);
                            }
                            //if Sales Trans Type is REFUND do not insert coupon Number
                            if (!EpbPosGloabl.epbPoslogic.currTransType.equals(EpbPosLogic.TransType.REFUND) || !(EpbPosGloabl.epbPoslogic.epbPosSetting.sgNaePubPayments.contains(structPayMethod.pmId) || EpbPosGloabl.epbPoslogic.epbPosSetting.sgNaePub2Payments.contains(structPayMethod.pmId))) {
                                samasPayment.setPayRef(ref);
                                samasPayment.setRef1(ref1);
                            }
                            totalPay = getTotalPay();
                            if ("Y".equals(appSettingOverPay)) {
                                if (mustPay.compareTo(totalPay) <= 0) { //当可支付金额超过应付金额时
                                    amountTextField.setEnabled(false);
                                    this.refFormattedTextField.setEnabled(false);
                                    posPmIdComboBox.setEnabled(false);
                                    freeze();
                                }
                            } else {
                                if (mustPay.subtract(totalPay).compareTo(BigDecimal.ZERO) == 0) {
                                    amountTextField.setEnabled(false);
                                    this.refFormattedTextField.setEnabled(false);
                                    posPmIdComboBox.setEnabled(false);
                                    freeze();
                                }
                            }

                            setScreen();

                            return true;
                        }
                    } //isFind
                    // Nothing matched and no method is selected, so there is nothing to book
                    // under.
                    if (structPayMethod.pmId == null || "".equals(structPayMethod.pmId)) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SapayPayDialog.class.getSimpleName(), "MSG_ID_8", "No pay method!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
                    }

                    // A new line is numbered one past the highest LINE_NO, keyed under samasRecKey
                    // and given the negated current time in milliseconds as REC_KEY, so keys of
                    // lines added in different milliseconds differ.
                    totalPay = getTotalPay(); //应交的金额状态
                    SamasPayment samasPayment = new SamasPayment();
                    samasPayment.setLineNo(BigDecimal.ONE.add(getMaxLineNo()));
                    samasPayment.setMainRecKey(samasRecKey);
                    samasPayment.setMasRecKey(samasRecKey);
                    samasPayment.setRecKey(new BigDecimal(System.currentTimeMillis() * -1));
                    samasPayment.setPmId(structPayMethod.pmId);
                    samasPayment.setCurrId(EpbCommonQueryUtility.getHomeCurrId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId));
                    samasPayment.setCurrRate(BigDecimal.ONE);
                    // Within the outstanding amount no change is due. Beyond it, change is the
                    // excess unless the over-pay rule keeps it at 0: 30 outstanding and 50
                    // tendered with change allowed gives change 20.
                    if ((EpbPosGloabl.epbPoslogic.currTransType.equals(EpbPosLogic.TransType.SALES) && (amount.compareTo(mustPay.subtract(totalPay)) <= 0)) || (EpbPosGloabl.epbPoslogic.currTransType.equals(EpbPosLogic.TransType.REFUND) && (amount.compareTo(mustPay.subtract(totalPay)) >= 0))) //outstanding
                    {
                        samasPayment.setPayReceive(amount);
                        samasPayment.setPayChange(BigDecimal.ZERO);
                    } else {
                        samasPayment.setPayReceive(amount);

                        if ("Y".equals(appSettingOverPay)
                                && (!(structPayMethod.changeFlg == null ? "" : structPayMethod.changeFlg).equals("Y"))
                                && (!(structPayMethod.excessFlg == null ? "" : structPayMethod.excessFlg).equals("Y"))) {
                            samasPayment.setPayChange(BigDecimal.ZERO);
                        } else {
                            samasPayment.setPayChange(amount.subtract(mustPay.subtract(totalPay)));

                        }
                    }
                    // CURR_AMT and HOME_AMT are 0 on added lines, so they raise receipts without
                    // adding to anything owed, and setScreen's preselection passes them over.
                    samasPayment.setCurrAmt(BigDecimal.ZERO);
                    samasPayment.setHomeAmt(BigDecimal.ZERO);
                    samasPayment.setPayRef(ref);
                    // REF1 gets the voucher label only for the voucher methods that boolSgNaePub
                    // and boolSgNaePub2 recognize.
                    if (EpbPosGloabl.epbPoslogic.boolSgNaePub(samasPayment.getPmId())) {
                        samasPayment.setRef1(ref1);
                    } else if (EpbPosGloabl.epbPoslogic.boolSgNaePub2(samasPayment.getPmId())) {
                        samasPayment.setRef1(ref1);
                    }

                    // The line joins the shared list, from which setScreen, getTotalPay and
                    // processDocument read.
                    EpbPosGloabl.epbPoslogic.epbSamasPaymentList.add(samasPayment);

                    setScreen();

                    return true;
                }
                // Empty or zero amount: under the over-pay setting net receipts must lie between
                // mustPay and maxPay, otherwise they must equal mustPay. Failing shows MSG_ID_2
                // and returns false.
                if ("Y".equals(appSettingOverPay)) {
                    if (mustPay.compareTo(totalPay) > 0 || maxPay.compareTo(totalPay) < 0) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SapayPayDialog.class.getSimpleName(), "MSG_ID_2", "Please input amount!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
                    }
                } else {
                    if (mustPay.subtract(totalPay).compareTo(BigDecimal.ZERO) != 0) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SapayPayDialog.class.getSimpleName(), "MSG_ID_2", "Please input amount!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
                    }
                }
                setScreen();
                return true;
            } catch (Throwable ex) {
                Logger.getLogger(SapayPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                return false;
            } finally {
                // 退款时选中第一条未付清的记录
                if (EpbPosLogic.TransType.REFUND.equals(EpbPosGloabl.epbPoslogic.currTransType)) {
                    // Runs after every return above, including exceptions. With more than one row,
                    // the first row whose CURR_AMT differs from PAY_RECEIVE is selected, and the
                    // table listener then switches the combo box to that row's method.
                    EpbTableModel sapayEpbTableModel = (EpbTableModel) sapayTable.getModel();
                    int size = sapayEpbTableModel.getRowCount();
                    if (size > 1) {
                        int index = -1;
                        for (int i = 0; i < size; i++) {
                            Map<String, Object> columnToValueMapping = sapayEpbTableModel.getColumnToValueMapping(i);
                            if (((BigDecimal) columnToValueMapping.get("CURR_AMT")).compareTo(columnToValueMapping.get("PAY_RECEIVE") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("PAY_RECEIVE")) != 0) {
                                index = i;
                                break;
                            }
                        }
                        if (index != -1) {
                            sapayTable.getSelectionModel().setSelectionInterval(index, index);
                        }
                    }
                }
            }
    }

    /**
     * Eighteen pay-method buttons. linkPayMethods assigns methods to them in sort order, and
     * setupPayHotKey binds Alt+F1 to Alt+F12 to buttons 1 to 12 and Alt+3 to Alt+8 to buttons 13
     * to 18.
     */
    public javax.swing.JToggleButton payMethod10ToggleButton;

    public javax.swing.JToggleButton payMethod11ToggleButton;

    public javax.swing.JToggleButton payMethod12ToggleButton;

    public javax.swing.JToggleButton payMethod13ToggleButton;

    public javax.swing.JToggleButton payMethod14ToggleButton;

    public javax.swing.JToggleButton payMethod15ToggleButton;

    public javax.swing.JToggleButton payMethod16ToggleButton;

    public javax.swing.JToggleButton payMethod17ToggleButton;

    public javax.swing.JToggleButton payMethod18ToggleButton;

    public javax.swing.JToggleButton payMethod1ToggleButton;

    public javax.swing.JToggleButton payMethod2ToggleButton;

    public javax.swing.JToggleButton payMethod3ToggleButton;

    public javax.swing.JToggleButton payMethod4ToggleButton;

    public javax.swing.JToggleButton payMethod5ToggleButton;

    public javax.swing.JToggleButton payMethod6ToggleButton;

    public javax.swing.JToggleButton payMethod7ToggleButton;

    public javax.swing.JToggleButton payMethod8ToggleButton;

    public javax.swing.JToggleButton payMethod9ToggleButton;

    /**
     * Returns the model row of the single selected table row, converted from view order in case
     * the table is sorted, or -1 when zero or several rows are selected.
     */
    private int getModelIndex() {
        if (this.sapayTable.getSelectedRowCount() != 1) {
            return -1;
        }
        int rowIndex = this.sapayTable.getSelectedRow();
        int modelIndex = this.sapayTable.convertRowIndexToModel(rowIndex);
        return modelIndex;
    }

    /**
     * Rebuilds the table rows from the payment list using the column layout in the model's
     * metadata, and does nothing when there is none. Columns are located by label; any column not
     * listed below gets null in every row.
     */
    private void setupSapayTable() {
        try {
            //tableModel
            EpbTableModel epbTableModel = (EpbTableModel) this.sapayTable.getModel();
            //resultSetMetaData
            java.sql.ResultSetMetaData resultSetMetaData = epbTableModel.getDataModel().getMetaData();
            if (resultSetMetaData == null) {
                return;
            }
            epbTableModel.restore(resultSetMetaData, null);

            //columnIdxList
            final int lineNoIndex = this.getColumnIndex(resultSetMetaData, "LINE_NO");
            final int pmIdIndex = this.getColumnIndex(resultSetMetaData, "PM_ID");
            final int payNameIndex = this.getColumnIndex(resultSetMetaData, "PAY_NAME");
            final int payRefIndex = this.getColumnIndex(resultSetMetaData, "PAY_REF");
            final int currAmtIndex = this.getColumnIndex(resultSetMetaData, "CURR_AMT");
            final int currIdIndex = this.getColumnIndex(resultSetMetaData, "CURR_ID");
            final int currRateIndex = this.getColumnIndex(resultSetMetaData, "CURR_RATE");
            final int homeAmtIndex = this.getColumnIndex(resultSetMetaData, "HOME_AMT");
            final int payReceiveIndex = this.getColumnIndex(resultSetMetaData, "PAY_RECEIVE");
            final int payChangeIndex = this.getColumnIndex(resultSetMetaData, "PAY_CHANGE");
            final int payDateIndex = this.getColumnIndex(resultSetMetaData, "PAY_DATE");
            final int payUserIdIndex = this.getColumnIndex(resultSetMetaData, "PAY_USER_ID");
            final int payStatusIndex = this.getColumnIndex(resultSetMetaData, "PAY_STATUS");
            final int payUserNameIndex = this.getColumnIndex(resultSetMetaData, "PAY_USER_NAME");
            final int ref1Index = this.getColumnIndex(resultSetMetaData, "REF1");
            final int ref2Index = this.getColumnIndex(resultSetMetaData, "REF2");
            final int ref3Index = this.getColumnIndex(resultSetMetaData, "REF3");
            final int ref4Index = this.getColumnIndex(resultSetMetaData, "REF4");
            final int remarkIndex = this.getColumnIndex(resultSetMetaData, "REMARK");

            final int recKeyIndex = this.getColumnIndex(resultSetMetaData, "REC_KEY");
            final int mainRecKeyIndex = this.getColumnIndex(resultSetMetaData, "MAIN_REC_KEY");
            final int masRecKeyIndex = this.getColumnIndex(resultSetMetaData, "MAS_REC_KEY");

            //rowData
            Vector<Vector> rowData = new Vector<Vector>();
            for (SamasPayment samasPayment : EpbPosGloabl.epbPoslogic.epbSamasPaymentList) {
                Vector vector = new Vector();
                for (int i = 0; i < resultSetMetaData.getColumnCount(); i++) {
                    if (i == lineNoIndex) {
                        vector.add(samasPayment.getLineNo());
                    } else if (i == pmIdIndex) {
                        vector.add(samasPayment.getPmId());
                    } else if (i == payNameIndex) {
                        // PAY_NAME and PAY_USER_NAME are looked up in the database for every row
                        // on every rebuild.
                        vector.add(this.getPmName(this.applicationHomeVariable.getHomeOrgId(), samasPayment.getPmId()));
                    } else if (i == payRefIndex) {
                        vector.add(samasPayment.getPayRef());
                    } else if (i == currAmtIndex) {
                        vector.add(samasPayment.getCurrAmt());
                    } else if (i == currIdIndex) {
                        vector.add(samasPayment.getCurrId());
                    } else if (i == currRateIndex) {
                        vector.add(samasPayment.getCurrRate());
                    } else if (i == homeAmtIndex) {
                        vector.add(samasPayment.getHomeAmt());
                    } else if (i == payReceiveIndex) {
                        vector.add(samasPayment.getPayReceive());
                    } else if (i == payChangeIndex) {
                        vector.add(samasPayment.getPayChange());
                    } else if (i == payDateIndex) {
                        vector.add(samasPayment.getPayDate());
                    } else if (i == payUserIdIndex) {
                        vector.add(samasPayment.getPayUserId());
                    } else if (i == payUserNameIndex) {
                        vector.add(this.getUserName(samasPayment.getPayUserId()));
                    } else if (i == payStatusIndex) {
                        vector.add(samasPayment.getPayStatus());
                    } else if (i == ref1Index) {
                        vector.add(samasPayment.getRef1());
                    } else if (i == ref2Index) {
                        vector.add(samasPayment.getRef2());
                    } else if (i == ref3Index) {
                        vector.add(samasPayment.getRef3());
                    } else if (i == ref4Index) {
                        vector.add(samasPayment.getRef4());
                    } else if (i == remarkIndex) {
                        vector.add(samasPayment.getRemark());
                    } else if (i == recKeyIndex) {
                        vector.add(samasPayment.getRecKey());
                    } else if (i == mainRecKeyIndex) {
                        vector.add(samasPayment.getMainRecKey());
                    } else if (i == masRecKeyIndex) {
                        vector.add(samasPayment.getMasRecKey());
                    } else {
                        vector.add(null);
                    }
                }
                rowData.add(vector);
            }

            // The new rows replace the table contents in one call, keeping the same metadata.
            epbTableModel.restore(resultSetMetaData, rowData);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Finds a column by label, ignoring case and surrounding spaces, and converts JDBC's 1-based
     * position into the 0-based index used for the row vectors. Returns -1 when the column is
     * absent or on error; -1 never equals a loop position, so such a column is filled with null.
     */
    private int getColumnIndex(ResultSetMetaData resultSetMetaData, String columnName) {
        try {
            if (resultSetMetaData == null) {
                return -1;
            }
            for (int i = 1; i <= resultSetMetaData.getColumnCount(); i++) {
                String label = resultSetMetaData.getColumnLabel(i);
                label = (label == null) ? "" : label.trim().toUpperCase();
                String name = (columnName == null) ? "" : columnName.trim().toUpperCase();
                if (label.equals(name)) {
                    return i - 1;
                }
            }
            return -1;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return -1;
        }
    }

    /**
     * Net amount tendered: the sum of PAY_RECEIVE minus PAY_CHANGE over all lines, with nulls as
     * 0. Lines receiving 100 with 20 change and 50 with none give 130.
     */
    private BigDecimal getTotalPay() {
        BigDecimal totalPay = BigDecimal.ZERO;
        for (SamasPayment samasPayment : EpbPosGloabl.epbPoslogic.epbSamasPaymentList) {
            totalPay = totalPay.add((samasPayment.getPayReceive() == null ? BigDecimal.ZERO : samasPayment.getPayReceive()).subtract((samasPayment.getPayChange() == null ? BigDecimal.ZERO : samasPayment.getPayChange())));
        }
        return totalPay;
    }

    private BigDecimal getMaxLineNo() {
        BigDecimal maxLineNo = BigDecimal.ZERO;
        for (SamasPayment samasPayment : EpbPosGloabl.epbPoslogic.epbSamasPaymentList) {
            BigDecimal lineNo = samasPayment.getLineNo() == null ? BigDecimal.ZERO : samasPayment.getLineNo();
            if (maxLineNo.compareTo(lineNo) < 0) {
                maxLineNo = lineNo;
            }
        }
        return maxLineNo;
    }

    // When the reference does not start with the current method's prefix, returns the
    // method with the longest prefix that the reference starts with.
    private String getMatchPmId(String orgId, String currPmId, String pmRefNo) {
        // Only methods with reference type B, reference flag Y and a non-empty prefix take part;
        // if the current method is not one of them, the result is null and no switch happens.
        String sql;
        PosPayMethod currPaymethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ? AND REF_TYPE = 'B' AND REF_FLG = 'Y'", Arrays.asList(currPmId, orgId));
        if (currPaymethod == null || currPaymethod.getPmInitChr() == null || currPaymethod.getPmInitChr().length() == 0) {
            return null;
        }

        // A reference already carrying the current method's prefix needs no switch.
        if (pmRefNo.startsWith(currPaymethod.getPmInitChr())) {
            return null;
        } else {
            // A method matches when the reference starts with its PM_INIT_CHR, and the longest
            // prefix wins: with methods prefixed 4 and 41, the reference 4123 picks the 41 method.
            sql = "SELECT * FROM POS_PAY_METHOD " +
                    "WHERE ORG_ID = ? AND REF_TYPE = 'B' AND REF_FLG = 'Y' " +
                    "AND LENGTH(PM_INIT_CHR) > 0 AND ? LIKE PM_INIT_CHR||'%' " +
                    "ORDER BY LENGTH(PM_INIT_CHR) DESC";
        }
        List<PosPayMethod> tmpMatchPaymethodList = EpbApplicationUtility.getEntityBeanResultList(PosPayMethod.class, sql, Arrays.asList(orgId, pmRefNo));

        // An empty result means no method claims the reference, so the caller keeps the current
        // method.
        if (tmpMatchPaymethodList.isEmpty()) {
            return null;
        }
        return tmpMatchPaymethodList.get(0).getPmId();
    }

    /**
     * Name of a pay method for the PAY_NAME column; null when the method is not found.
     */
    private String getPmName(String orgId, String pmId) {
        PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ?", Arrays.asList(pmId, orgId));
        if (posPayMethod == null) {
            return null;
        }
        return posPayMethod.getName();
    }

    /**
     * Name of the paying user for the PAY_USER_NAME column; null when the user is not found.
     */
    private String getUserName(String userId) {
        EpUser epUser = (EpUser) EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ?", Arrays.asList(userId));
        return epUser == null ? null : epUser.getName();
    }

    //------------------------Hot Key------------------------
    class MyActionListener extends AbstractAction {

        /**
         * The name given here becomes the action's NAME value, which actionPerformed compares to
         * choose the handler.
         */
        MyActionListener(String name) {
            super(name);

        }

        /**
         * Dispatches on the action's own name, not on the key event, so the same instance behaves
         * the same whether it fires from its key binding or as a click listener. Names not listed
         * do nothing.
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            if (((String) getValue(Action.NAME)).equals("ESC")) {
                doKeyExit();
            } else if (((String) getValue(Action.NAME)).equals("ENTER")) {
                doKeyEnter();
            } else if (((String) getValue(Action.NAME)).equals("F2")) {
                doKeyF2();
            } else if (((String) getValue(Action.NAME)).equals("F3")) {
                doKeyF3();
            } else if (((String) getValue(Action.NAME)).equals("ALT+F1") ||
                    ((String) getValue(Action.NAME)).equals("ALT+F2") ||
                    ((String) getValue(Action.NAME)).equals("ALT+F3") ||
                    ((String) getValue(Action.NAME)).equals("ALT+F4") ||
                    ((String) getValue(Action.NAME)).equals("ALT+F5") ||
                    ((String) getValue(Action.NAME)).equals("ALT+F6") ||
                    ((String) getValue(Action.NAME)).equals("ALT+F7") ||
                    ((String) getValue(Action.NAME)).equals("ALT+F8") ||
                    ((String) getValue(Action.NAME)).equals("ALT+F9") ||
                    ((String) getValue(Action.NAME)).equals("ALT+F10") ||
                    ((String) getValue(Action.NAME)).equals("ALT+F11") ||
                    ((String) getValue(Action.NAME)).equals("ALT+F12") ||
                    ((String) getValue(Action.NAME)).equals("ALT+3") ||
                    ((String) getValue(Action.NAME)).equals("ALT+4") ||
                    ((String) getValue(Action.NAME)).equals("ALT+5") ||
                    ((String) getValue(Action.NAME)).equals("ALT+6") ||
                    ((String) getValue(Action.NAME)).equals("ALT+7") ||
                    ((String) getValue(Action.NAME)).equals("ALT+8")) {
                // The event source is the toggle button for both clicks and key bindings, which
                // payMethodToggleButtonActionPerformed needs to find the method.
                payMethodToggleButtonActionPerformed(e);
            }
        }
    }

    /**
     * Binds each pay button's Alt key window-wide and adds the same action as its click listener,
     * so both routes reach payMethodToggleButtonActionPerformed. Swing runs a component's key
     * bindings only while it is enabled, so buttons disabled by freeze or left unlinked by
     * linkPayMethods ignore their hot keys.
     */
    private void setupPayHotKey() {
        String actionKeyAltF1 = "theAction";
        javax.swing.KeyStroke stroke = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F1, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action = new MyActionListener("ALT+F1");

        this.payMethod1ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, actionKeyAltF1);
        this.payMethod1ToggleButton.getActionMap().put(actionKeyAltF1, action);
        this.payMethod1ToggleButton.addActionListener(action);

        String actionKeyAltF2 = "theAction";
        javax.swing.KeyStroke stroke2 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F2, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action2 = new MyActionListener("ALT+F2");

        this.payMethod2ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke2, actionKeyAltF2);
        this.payMethod2ToggleButton.getActionMap().put(actionKeyAltF2, action2);
        this.payMethod2ToggleButton.addActionListener(action2);

        String actionKeyAltF3 = "theAction";
        javax.swing.KeyStroke stroke3 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F3, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action3 = new MyActionListener("ALT+F3");

        this.payMethod3ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke3, actionKeyAltF3);
        this.payMethod3ToggleButton.getActionMap().put(actionKeyAltF3, action3);
        this.payMethod3ToggleButton.addActionListener(action3);

        String actionKeyAltF4 = "theAction";
        javax.swing.KeyStroke stroke4 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F4, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action4 = new MyActionListener("ALT+F4");

        this.payMethod4ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke4, actionKeyAltF4);
        this.payMethod4ToggleButton.getActionMap().put(actionKeyAltF4, action4);
        this.payMethod4ToggleButton.addActionListener(action4);

        String actionKeyAltF5 = "theAction";
        javax.swing.KeyStroke stroke5 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F5, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action5 = new MyActionListener("ALT+F5");

        this.payMethod5ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke5, actionKeyAltF5);
        this.payMethod5ToggleButton.getActionMap().put(actionKeyAltF5, action5);
        this.payMethod5ToggleButton.addActionListener(action5);

        String actionKeyAltF6 = "theAction";
        javax.swing.KeyStroke stroke6 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F6, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action6 = new MyActionListener("ALT+F6");

        this.payMethod6ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke6, actionKeyAltF6);
        this.payMethod6ToggleButton.getActionMap().put(actionKeyAltF6, action6);
        this.payMethod6ToggleButton.addActionListener(action6);

        String actionKeyAltF7 = "theAction";
        javax.swing.KeyStroke stroke7 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F7, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action7 = new MyActionListener("ALT+F7");

        this.payMethod7ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke7, actionKeyAltF7);
        this.payMethod7ToggleButton.getActionMap().put(actionKeyAltF7, action7);
        this.payMethod7ToggleButton.addActionListener(action7);

        String actionKeyAltF8 = "theAction";
        javax.swing.KeyStroke stroke8 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F8, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action8 = new MyActionListener("ALT+F8");

        this.payMethod8ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke8, actionKeyAltF8);
        this.payMethod8ToggleButton.getActionMap().put(actionKeyAltF8, action8);
        this.payMethod8ToggleButton.addActionListener(action8);

        String actionKeyAltF9 = "theAction";
        javax.swing.KeyStroke stroke9 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F9, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action9 = new MyActionListener("ALT+F9");

        this.payMethod9ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke9, actionKeyAltF9);
        this.payMethod9ToggleButton.getActionMap().put(actionKeyAltF9, action9);
        this.payMethod9ToggleButton.addActionListener(action9);

        String actionKeyAltF10 = "theAction";
        javax.swing.KeyStroke stroke10 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F10, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action10 = new MyActionListener("ALT+F10");

        this.payMethod10ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke10, actionKeyAltF10);
        this.payMethod10ToggleButton.getActionMap().put(actionKeyAltF10, action10);
        this.payMethod10ToggleButton.addActionListener(action10);


        String actionKeyAltF11 = "theAction";
        javax.swing.KeyStroke stroke11 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F11, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action11 = new MyActionListener("ALT+F11");

        this.payMethod11ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke11, actionKeyAltF11);
        this.payMethod11ToggleButton.getActionMap().put(actionKeyAltF11, action11);
        this.payMethod11ToggleButton.addActionListener(action11);


        String actionKeyAltF12 = "theAction";
        javax.swing.KeyStroke stroke12 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F12, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action12 = new MyActionListener("ALT+F12");

        this.payMethod12ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke12, actionKeyAltF12);
        this.payMethod12ToggleButton.getActionMap().put(actionKeyAltF12, action12);
        this.payMethod12ToggleButton.addActionListener(action12);

        String actionKey3 = "theAction";
        javax.swing.KeyStroke stroke13 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_3, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action13 = new MyActionListener("ALT+3");

        this.payMethod13ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke13, actionKey3);
        this.payMethod13ToggleButton.getActionMap().put(actionKey3, action13);
        this.payMethod13ToggleButton.addActionListener(action13);


        String actionKey4 = "theAction";
        javax.swing.KeyStroke stroke14 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_4, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action14 = new MyActionListener("ALT+4");

        this.payMethod14ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke14, actionKey4);
        this.payMethod14ToggleButton.getActionMap().put(actionKey4, action14);
        this.payMethod14ToggleButton.addActionListener(action14);


        String actionKey5 = "theAction";
        javax.swing.KeyStroke stroke15 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_5, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action15 = new MyActionListener("ALT+5");

        this.payMethod15ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke15, actionKey5);
        this.payMethod15ToggleButton.getActionMap().put(actionKey5, action15);
        this.payMethod15ToggleButton.addActionListener(action15);


        String actionKey6 = "theAction";
        javax.swing.KeyStroke stroke16 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_6, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action16 = new MyActionListener("ALT+6");

        this.payMethod16ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke16, actionKey6);
        this.payMethod16ToggleButton.getActionMap().put(actionKey6, action16);
        this.payMethod16ToggleButton.addActionListener(action16);


        String actionKey7 = "theAction";
        javax.swing.KeyStroke stroke17 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_7, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action17 = new MyActionListener("ALT+7");

        this.payMethod17ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke17, actionKey7);
        this.payMethod17ToggleButton.getActionMap().put(actionKey7, action17);
        this.payMethod17ToggleButton.addActionListener(action17);


        String actionKey8 = "theAction";
        javax.swing.KeyStroke stroke18 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_8, java.awt.event.InputEvent.ALT_MASK, false);
        javax.swing.Action action18 = new MyActionListener("ALT+8");

        this.payMethod18ToggleButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke18, actionKey8);
        this.payMethod18ToggleButton.getActionMap().put(actionKey8, action18);
        this.payMethod18ToggleButton.addActionListener(action18);


    }

    /**
     * Disables all eighteen buttons, then links the org's pay methods, in SORT_NUM then PM_ID
     * order, to buttons 1 to 18; methods beyond the eighteenth get no button and stay reachable
     * through the combo box. Unlike the combo box, this query has no STATUS_FLG filter.
     */
    private void linkPayMethods() {
        try {
            payMethod1ToggleButton.setEnabled(false);
            payMethod2ToggleButton.setEnabled(false);
            payMethod3ToggleButton.setEnabled(false);
            payMethod4ToggleButton.setEnabled(false);
            payMethod5ToggleButton.setEnabled(false);
            payMethod6ToggleButton.setEnabled(false);
            payMethod7ToggleButton.setEnabled(false);
            payMethod8ToggleButton.setEnabled(false);
            payMethod9ToggleButton.setEnabled(false);
            payMethod10ToggleButton.setEnabled(false);
            payMethod11ToggleButton.setEnabled(false);
            payMethod12ToggleButton.setEnabled(false);
            payMethod13ToggleButton.setEnabled(false);
            payMethod14ToggleButton.setEnabled(false);
            payMethod15ToggleButton.setEnabled(false);
            payMethod16ToggleButton.setEnabled(false);
            payMethod17ToggleButton.setEnabled(false);
            payMethod18ToggleButton.setEnabled(false);
            
            List<PosPayMethod> posPayMethods = EpbApplicationUtility.getEntityBeanResultList(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? ORDER BY (CASE WHEN SORT_NUM IS NULL THEN 99999999 ELSE SORT_NUM END), PM_ID ASC", Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.orgId}));
            
            if (posPayMethods == null || posPayMethods.isEmpty()) {
                return;
            }
            
            int i = 0;

            for (PosPayMethod posPayMethod : posPayMethods) {
                String pmId = posPayMethod.getPmId();
                // Names longer than seven characters are split over two lines with HTML, the
                // second centered: CreditCard shows CreditC above ard.
                String name = posPayMethod == null ? "?" : posPayMethod.getName().length() > 7 ? "<html>" + posPayMethod.getName().substring(0, 7) + "<br><center>" + posPayMethod.getName().substring(7) + "</center></html>" : posPayMethod.getName();
                if (i == 0) {
                    link(pmId, name, payMethod1ToggleButton);
                } else if (i == 1) {
                    link(pmId, name, payMethod2ToggleButton);
                } else if (i == 2) {
                    link(pmId, name, payMethod3ToggleButton);
                } else if (i == 3) {
                    link(pmId, name, payMethod4ToggleButton);
                } else if (i == 4) {
                    link(pmId, name, payMethod5ToggleButton);
                } else if (i == 5) {
                    link(pmId, name, payMethod6ToggleButton);
                } else if (i == 6) {
                    link(pmId, name, payMethod7ToggleButton);
                } else if (i == 7) {
                    link(pmId, name, payMethod8ToggleButton);
                } else if (i == 8) {
                    link(pmId, name, payMethod9ToggleButton);
                } else if (i == 9) {
                    link(pmId, name, payMethod10ToggleButton);
                } else if (i == 10) {
                    link(pmId, name, payMethod11ToggleButton);
                } else if (i == 11) {
                    link(pmId, name, payMethod12ToggleButton);
                } else if (i == 12) {
                    link(pmId, name, payMethod13ToggleButton);
                } else if (i == 13) {
                    link(pmId, name, payMethod14ToggleButton);
                } else if (i == 14) {
                    link(pmId, name, payMethod15ToggleButton);
                } else if (i == 15) {
                    link(pmId, name, payMethod16ToggleButton);
                } else if (i == 16) {
                    link(pmId, name, payMethod17ToggleButton);
                } else if (i == 17) {
                    link(pmId, name, payMethod18ToggleButton);
                }
                
                i++;
            }

            // The button of the method already selected in the combo box is highlighted, since
            // selectChanged ran before the buttons were linked.
            if (posPmIdComboBox.getSelectedItem() != null) {
                String selectedPayMethod = posPmIdComboBox.getSelectedItem() == null ? null : posPmIdComboBox.getSelectedItem().toString();

                JToggleButton toggleButton = pmIdToToggleButtonMapping.get(selectedPayMethod);

                if (toggleButton != null) {
                    toggleButton.setSelected(true);
                    toggleButton.setForeground(Color.RED);
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Shows an icon fitted to an 80 by 80 label when ScaledIdImageGetter finds one for pmId,
     * otherwise text. With appSettingDefPay B the name is the text or, with an icon, the id is the
     * tooltip; otherwise the id is the text and the name the tooltip. The button is then enabled
     * and recorded in both maps.
     */
    private void link(String pmId, String name, JToggleButton toggleButton) {
        try {
            JLabel containingLabel = new JLabel();
            containingLabel.setSize(80, 80);
            Icon icon = new ScaledIdImageGetter().getIdImage(pmId, containingLabel);
            
            if (icon != null) {
                toggleButton.setIcon(icon);
                if ("B".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingDefPay)) {
                    toggleButton.setToolTipText(pmId);
                } else {
                    toggleButton.setToolTipText(name);
                }
            } else {
                if ("B".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingDefPay)) {
                    toggleButton.setText(name);
                    toggleButton.setToolTipText(pmId);
                } else {
                    toggleButton.setText(pmId);
                    toggleButton.setToolTipText(name);
                }
            }
            
            toggleButton.setEnabled(true);
            pmIdToToggleButtonMapping.put(pmId, toggleButton);
            toggleButtonToPmIdMapping.put(toggleButton, pmId);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Applies an on-screen keypad press to whichever of the amount or reference field owns focus;
     * the keypad buttons are not focusable, so a click leaves focus in the field. With neither
     * field focused, the press only moves focus to the amount field with the caret at its end.
     */
    private void numberButtonActionPerformed(ActionEvent evt) {
        try {
            JTextField currentActiveTextField = amountTextField.isFocusOwner() ? amountTextField : refFormattedTextField.isFocusOwner() ? refFormattedTextField : null;

            if (currentActiveTextField == null) {
                amountTextField.requestFocusInWindow();
                amountTextField.setCaretPosition(amountTextField.getText() == null ? 0 : amountTextField.getText().length());
                return;
            }
            
            String number = evt.getSource() == oneButton ? "1" : evt.getSource() == twoButton ? "2" : evt.getSource() == threeButton ? "3" : evt.getSource() == fourButton ? "4" : evt.getSource() == fiveButton ? "5" : evt.getSource() == sixButton ? "6" : evt.getSource() == sevenButton ? "7" : evt.getSource() == eightButton ? "8" : evt.getSource() == nineButton ? "9" : evt.getSource() == zeroButton ? "0" : evt.getSource() == pointButton ? "." : evt.getSource() == backSpaceButton ? null : "";
            // With a selection, the press replaces the whole text; that is how a suggested amount
            // selected by setScreen is overwritten. In a masked reference field the mask's dashes
            // and spaces are stripped before appending.
            String originalText = currentActiveTextField.getText() == null ? "" : currentActiveTextField.getSelectionStart() == currentActiveTextField.getSelectionEnd() ? currentActiveTextField instanceof JFormattedTextField ? ((JFormattedTextField) currentActiveTextField).getFormatterFactory() == null ? currentActiveTextField.getText() : currentActiveTextField.getText().replace("-", "").replace(" ", "") : currentActiveTextField.getText() : "";
            String newText;

            if (number == null) {
                newText = originalText.length() == 0 ? originalText : originalText.substring(0, originalText.length() - 1);
            } else {
                // A point is added only once and a leading point becomes 0.: 12 gives 12., empty
                // gives 0., 1.5 stays 1.5. Back space drops the last character and leaves empty
                // text unchanged.
                newText = number.equals(".") ? originalText.contains(".") ? originalText : originalText.length() == 0 ? "0" + number : originalText + number : originalText + number;
            }
            
            currentActiveTextField.setText(newText);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Highlights the pressed button in red and the others black, then selects its method.
     * setSelectedItem already runs selectChanged and selectCardAction through the combo listener;
     * the direct selectChanged call loads the method once more.
     */
    private void payMethodToggleButtonActionPerformed(ActionEvent evt) {
        try {
            JToggleButton toggleButton = (JToggleButton) evt.getSource();

            if (toggleButton != null) {
                toggleButton.setForeground(Color.RED);

                for (JToggleButton button : toggleButtonToPmIdMapping.keySet()) {
                    if (button != toggleButton) {
                        button.setForeground(Color.BLACK);
                    }
                }
            }
            
            String pmId = toggleButtonToPmIdMapping.get(evt.getSource());
            
            if (pmId == null) {
                return;
            }
            
            // Unlinked buttons return before this point, so only known ids reach the combo box.
            posPmIdComboBox.setSelectedItem(pmId);
            selectChanged(posPmIdComboBox.getSelectedItem() + "", false);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Locks method and keypad entry once the amount is settled and leaves Add Pay enabled as the
     * way back in.
     */
    private void freeze(){
        this.freeze(null);
    }

    /**
     * The id variant keeps the button of that one method enabled while freezing the rest; a null
     * or blank id freezes all of them.
     */
    private void freeze(String excludeDefPmId) {
        try {
            for (JToggleButton toggleButton : toggleButtonToPmIdMapping.keySet()) {
                if (excludeDefPmId != null && excludeDefPmId.trim().length() != 0 && excludeDefPmId.equals(toggleButtonToPmIdMapping.get(toggleButton) == null ? "" : toggleButtonToPmIdMapping.get(toggleButton))) {
                    toggleButton.setEnabled(true);
                    continue;
                }
                
                toggleButton.setEnabled(false);
            }
            
            oneButton.setEnabled(false);
            twoButton.setEnabled(false);
            threeButton.setEnabled(false);
            fourButton.setEnabled(false);
            fiveButton.setEnabled(false);
            sixButton.setEnabled(false);
            sevenButton.setEnabled(false);
            eightButton.setEnabled(false);
            nineButton.setEnabled(false);
            zeroButton.setEnabled(false);
            pointButton.setEnabled(false);
            backSpaceButton.setEnabled(false);
            
            addButton.setEnabled(true);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Reverses freeze: pay buttons and keypad enabled, Add Pay disabled while an entry is in
     * progress.
     */
    private void unfreeze() {
        try {
            for (JToggleButton toggleButton : toggleButtonToPmIdMapping.keySet()) {
                toggleButton.setEnabled(true);
            }
            
            oneButton.setEnabled(true);
            twoButton.setEnabled(true);
            threeButton.setEnabled(true);
            fourButton.setEnabled(true);
            fiveButton.setEnabled(true);
            sixButton.setEnabled(true);
            sevenButton.setEnabled(true);
            eightButton.setEnabled(true);
            nineButton.setEnabled(true);
            zeroButton.setEnabled(true);
            pointButton.setEnabled(true);
            backSpaceButton.setEnabled(true);
            
            addButton.setEnabled(false);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Under payref parse setting A, for methods that take free-text references (flag Y, type A),
     * an editable reference of 29 or more characters is cut to ten characters. Positions 18 to 27
     * are kept when it starts with a digit, 19 to 28 otherwise; shorter text is left unchanged.
     * Enter, leaving the field and doKeyEnter all call it.
     */
    private void doRefFormattedJob() {
        String payRef = refFormattedTextField.getText();

        // shortens a long scanned reference to its 10-character segment
        if ("A".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingParsePayref) && "Y".equals(structPayMethod.refFlg) && "A".equals(structPayMethod.refType)) {
            // The length test uses trimmed text, and the inner check repeats it on the raw text,
            // so both must reach 29 before substring runs.
            if (refFormattedTextField.isEditable() && payRef != null && payRef.trim().length() >= 29) {
                if ("A".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingParsePayref) && "Y".equals(structPayMethod.refFlg) && "A".equals(structPayMethod.refType) && payRef != null && payRef.trim().length() != 0 && payRef.length() >= 29) {
                    String parsePayref;
                    if (payRef.startsWith("0") || payRef.startsWith("1") || payRef.startsWith("2") || payRef.startsWith("3") || payRef.startsWith("4") || payRef.startsWith("5") || payRef.startsWith("6") || payRef.startsWith("7") || payRef.startsWith("8") || payRef.startsWith("9")) {
                        parsePayref = payRef.substring(18, 28);
                    } else {
                        parsePayref = payRef.substring(19, 29);
                    }
                    
                    refFormattedTextField.setText(parsePayref);
                }
            }
        }
    }

    /**
     * On the reference field's action event, a reference longer than 15 characters (after
     * trimming) is matched against method prefixes after a 100 ms pause. If it belongs to another
     * method, the combo box switches and the text, which selectChanged clears, is put back.
     */
    private void doScanningTextFieldActionPerformed() {
        try {
            String scanningRef = refFormattedTextField.getText();
            
            if (scanningRef == null || scanningRef.length() == 0) {
                return;
            }
            
            // Shorter references are left for inputMoney, which runs the same prefix match when
            // the entry is booked.
            if (scanningRef != null && scanningRef.trim().length() > 15) {
                Thread.sleep(100);
                String matchPmId = getMatchPmId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, structPayMethod.pmId, scanningRef);
                if (matchPmId != null && !matchPmId.equals(structPayMethod.pmId)) {
                    posPmIdComboBox.setSelectedItem(matchPmId);
                    refFormattedTextField.setText(scanningRef);
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Key listeners run before Swing key bindings, so on Enter the reference is shortened before
     * the window-wide Enter binding reaches doKeyEnter.
     */
    private final class RefFormattedTextFieldKeyAdapter extends KeyAdapter {
        
        @Override
        public void keyPressed(KeyEvent e) {
            try {
                if (KeyEvent.VK_ENTER != e.getKeyCode()) {
                    return;
                } else {
                    doRefFormattedJob();
                }
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    /**
     * Keeps the combo box on the method of the selected payment row; selecting a row therefore
     * reloads that method through the combo listener.
     */
    private final class SapayTableListSelectionListener implements ListSelectionListener {
        
        @Override
        public void valueChanged(ListSelectionEvent e) {
            try {
                // Intermediate events during a drag or multi-step change are skipped; only the
                // final selection is acted on.
                if (e.getValueIsAdjusting()) {
                    return;
                }
                
                EpbTableModel sapayTableModel = (EpbTableModel) sapayTable.getModel();
                int modelIndex = getModelIndex();

                if (modelIndex < 0 || modelIndex >= sapayTableModel.getRowCount()) {
                    return;
                }
                
                Map<String, Object> sapayTableRow = sapayTableModel.getColumnToValueMapping(modelIndex);
                String pmId = (String) sapayTableRow.get("PM_ID");
                
                posPmIdComboBox.setSelectedItem(pmId);
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    private static final String YES = "Y";

    private static final String EMPTY = "";

    public JButton backSpaceButton;

    public JLabel balanceLabel;

    public JLabel changeLabel;

    public JLabel dualLabel1;

    public JLabel dualLabel2;

    public JButton eightButton;

    public JButton fiveButton;

    public JButton fourButton;

    public JPanel leftPanel;

    public JPanel mainPanel;

    public JButton nineButton;

    public JPanel numberPanel;

    public JLabel numberPanelBottomDualLabel;

    public JLabel numberPanelLeftDualLabel;

    public JLabel numberPanelRightDualLabel;

    public JLabel numberPanelTopDualLabel;

    public JButton oneButton;

    public JPanel payMethodPanel;

    public JLabel payMethodPanelBottomDualLabel;

    public JLabel payMethodPanelLeftDualLabel;

    public JLabel payMethodPanelRightDualLabel;

    public JLabel payMethodPanelTopDualLabel;

    /**
     * Keeps at most one pay-method button selected at a time.
     */
    private ButtonGroup paymentMethodToggleButtonGroup;

    public JButton pointButton;

    public JLabel receivableLabel;

    public JLabel receiveLabel;

    public JScrollPane sapayScrollPane;

    public JButton sevenButton;

    public JButton sixButton;

    public JButton threeButton;

    public JLabel totalLabel;

    public JButton twoButton;

    public JButton zeroButton;

    /**
     * Opens modally over the shell frame. The order matters: preInit fills the context message
     * lookups need, initComponents creates the controls, then mustPay, maxPay and samasRecKey are
     * set before postInit, because selectChanged reads them. The payment list must hold at least
     * one line. saPayReceived is the amount received before this dialog and lowers maxPay for
     * sales.
     */
    public SapayPayDialog(ApplicationHomeVariable applicationHomeVariable, EpbTableModel epbTableModel, BigDecimal saPayReceived) {
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(applicationHomeVariable);
        initComponents();
        
        BigDecimal saMustPay = BigDecimal.ZERO;
        
        // Lines of 60 and 40 give mustPay 100; a null CURR_AMT would stop construction.
        for (SamasPayment samasPayment : EpbPosGloabl.epbPoslogic.epbSamasPaymentList) {
            saMustPay = saMustPay.add(samasPayment.getCurrAmt());
        }
        
        mustPay = saMustPay;
        // Example for a sale: grand total 100 with 0 received gives maxPay 100, equal to mustPay
        // when the lines add up to the total.
        maxPay = EpbPosLogic.TransType.SALES.equals(EpbPosGloabl.epbPoslogic.currTransType) ? (EpbPosGloabl.epbPoslogic.epbSamas.getGrantTotal() == null ? saMustPay : EpbPosGloabl.epbPoslogic.epbSamas.getGrantTotal()).subtract(saPayReceived) : saMustPay;
        // The first line's master key is taken for all new lines; an empty list would fail here.
        samasRecKey = EpbPosGloabl.epbPoslogic.epbSamasPaymentList.get(0).getMasRecKey();
        postInit();
        ((EpbTableModel) sapayTable.getModel()).restore(epbTableModel.getDataModel().getMetaData(), null);
        // The table was given the caller's column layout with no rows just before this call;
        // setScreen fills the rows from the payment list and sets the totals and focus.
        setScreen();
    }

    /**
     * False only after processDocument succeeded in doKeyEnter.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Creates and lays out the controls: totals, amount and reference fields, the payment table
     * and the four action buttons on the left; the pay-method grid with the combo box above the
     * keypad on the right.
     */
    private void initComponents() {
        paymentMethodToggleButtonGroup = new javax.swing.ButtonGroup();
        mainPanel = new javax.swing.JPanel();
        leftPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        changeLabel = new javax.swing.JLabel();
        receiveLabel = new javax.swing.JLabel();
        balanceLabel = new javax.swing.JLabel();
        receivableLabel = new javax.swing.JLabel();
        totalLabel = new javax.swing.JLabel();
        changeTextField = new javax.swing.JTextField();
        receiveTextField = new javax.swing.JTextField();
        balanceTextField = new javax.swing.JTextField();
        receivableTextField = new javax.swing.JTextField();
        totalTextField = new javax.swing.JTextField();
        amountTextField = new javax.swing.JTextField();
        refFormattedTextField = new javax.swing.JFormattedTextField();
        sapayEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        sapayScrollPane = new javax.swing.JScrollPane();
        sapayTable = new javax.swing.JTable();
        payButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();
        deleteButton = new javax.swing.JButton();
        addButton = new javax.swing.JButton();
        payMethodPanel = new javax.swing.JPanel();
        payMethodPanelTopDualLabel = new javax.swing.JLabel();
        payMethodPanelLeftDualLabel = new javax.swing.JLabel();
        payMethod1ToggleButton = new javax.swing.JToggleButton();
        payMethod2ToggleButton = new javax.swing.JToggleButton();
        payMethod3ToggleButton = new javax.swing.JToggleButton();
        payMethod4ToggleButton = new javax.swing.JToggleButton();
        payMethod5ToggleButton = new javax.swing.JToggleButton();
        payMethod6ToggleButton = new javax.swing.JToggleButton();
        payMethod7ToggleButton = new javax.swing.JToggleButton();
        payMethod8ToggleButton = new javax.swing.JToggleButton();
        payMethod9ToggleButton = new javax.swing.JToggleButton();
        payMethod10ToggleButton = new javax.swing.JToggleButton();
        payMethod11ToggleButton = new javax.swing.JToggleButton();
        payMethod12ToggleButton = new javax.swing.JToggleButton();
        payMethod13ToggleButton = new javax.swing.JToggleButton();
        payMethod14ToggleButton = new javax.swing.JToggleButton();
        payMethod15ToggleButton = new javax.swing.JToggleButton();
        payMethod16ToggleButton = new javax.swing.JToggleButton();
        payMethod17ToggleButton = new javax.swing.JToggleButton();
        payMethod18ToggleButton = new javax.swing.JToggleButton();
        posPmIdComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        payMethodPanelRightDualLabel = new javax.swing.JLabel();
        payMethodPanelBottomDualLabel = new javax.swing.JLabel();
        numberPanel = new javax.swing.JPanel();
        numberPanelTopDualLabel = new javax.swing.JLabel();
        numberPanelLeftDualLabel = new javax.swing.JLabel();
        oneButton = new javax.swing.JButton();
        twoButton = new javax.swing.JButton();
        threeButton = new javax.swing.JButton();
        fourButton = new javax.swing.JButton();
        fiveButton = new javax.swing.JButton();
        sixButton = new javax.swing.JButton();
        sevenButton = new javax.swing.JButton();
        eightButton = new javax.swing.JButton();
        nineButton = new javax.swing.JButton();
        zeroButton = new javax.swing.JButton();
        pointButton = new javax.swing.JButton();
        backSpaceButton = new javax.swing.JButton();
        numberPanelRightDualLabel = new javax.swing.JLabel();
        numberPanelBottomDualLabel = new javax.swing.JLabel();

        // The close box does nothing by itself; formWindowClosing routes it to doKeyExit, which
        // may refuse to close.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Remark");
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        leftPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        changeLabel.setFont(new java.awt.Font("SansSerif", 1, 18));
        changeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        changeLabel.setText("Change:");
        changeLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        changeLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        changeLabel.setName("posNoLabel");
        changeLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        receiveLabel.setFont(new java.awt.Font("SansSerif", 1, 18));
        receiveLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        receiveLabel.setText("Tender:");
        receiveLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        receiveLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        receiveLabel.setName("posNoLabel");
        receiveLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        balanceLabel.setFont(new java.awt.Font("SansSerif", 1, 18));
        balanceLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        balanceLabel.setText("Balance:");
        balanceLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        balanceLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        balanceLabel.setName("posNoLabel");
        balanceLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        receivableLabel.setFont(new java.awt.Font("SansSerif", 1, 18));
        receivableLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        receivableLabel.setText("Payment:");
        receivableLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        receivableLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        receivableLabel.setName("posNoLabel");
        receivableLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        totalLabel.setFont(new java.awt.Font("SansSerif", 1, 18));
        totalLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalLabel.setText("Total:");
        totalLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        totalLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        totalLabel.setName("posNoLabel");
        totalLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        // The totals fields are read-only; setScreen is the only writer.
        changeTextField.setEditable(false);
        changeTextField.setFont(new java.awt.Font("SansSerif", 1, 18));
        changeTextField.setForeground(new java.awt.Color(255, 0, 0));
        changeTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        changeTextField.setName("");
        changeTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        receiveTextField.setEditable(false);
        receiveTextField.setFont(new java.awt.Font("SansSerif", 1, 18));
        receiveTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        receiveTextField.setName("");
        receiveTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        balanceTextField.setEditable(false);
        balanceTextField.setFont(new java.awt.Font("SansSerif", 1, 18));
        balanceTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        balanceTextField.setName("");
        balanceTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        receivableTextField.setEditable(false);
        receivableTextField.setFont(new java.awt.Font("SansSerif", 1, 18));
        receivableTextField.setForeground(new java.awt.Color(255, 0, 0));
        receivableTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        receivableTextField.setName("");
        receivableTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        totalTextField.setEditable(false);
        totalTextField.setFont(new java.awt.Font("SansSerif", 1, 18));
        totalTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalTextField.setName("");
        totalTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        amountTextField.setFont(new java.awt.Font("SansSerif", 1, 18));
        amountTextField.setName("");
        amountTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        refFormattedTextField.setFont(new java.awt.Font("SansSerif", 1, 18));
        refFormattedTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                refFormattedTextFieldActionPerformed(evt);
            }
        });
        refFormattedTextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                refFormattedTextFieldFocusLost(evt);
            }
        });

        // Placeholder with no rows or columns; postInit replaces it with an EpbTableModel.
        sapayTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        sapayScrollPane.setViewportView(sapayTable);

        payButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payButton.setText("Pay(Enter)");
        payButton.setMaximumSize(new java.awt.Dimension(100, 23));
        payButton.setMinimumSize(new java.awt.Dimension(100, 23));
        payButton.setPreferredSize(new java.awt.Dimension(100, 23));
        payButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        exitButton.setText("Exit(Esc)");
        exitButton.setMaximumSize(new java.awt.Dimension(100, 23));
        exitButton.setMinimumSize(new java.awt.Dimension(100, 23));
        exitButton.setPreferredSize(new java.awt.Dimension(100, 23));
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        deleteButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        deleteButton.setText("Delete(F2)");
        deleteButton.setMaximumSize(new java.awt.Dimension(100, 23));
        deleteButton.setMinimumSize(new java.awt.Dimension(100, 23));
        deleteButton.setPreferredSize(new java.awt.Dimension(100, 23));
        deleteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        addButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        addButton.setText("Add Pay(F3)");
        addButton.setMaximumSize(new java.awt.Dimension(100, 23));
        addButton.setMinimumSize(new java.awt.Dimension(100, 23));
        addButton.setPreferredSize(new java.awt.Dimension(100, 23));
        addButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout leftPanelLayout = new javax.swing.GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        leftPanelLayout.setHorizontalGroup(
            leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addGroup(leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(changeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(receiveLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(balanceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(receivableLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(balanceTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(changeTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(receiveTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(receivableTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(totalTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
            .addComponent(amountTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(refFormattedTextField)
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(payButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(sapayScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 472, Short.MAX_VALUE)
            .addComponent(sapayEpbTableToolBar, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
        );
        leftPanelLayout.setVerticalGroup(
            leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(receivableTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(receivableLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(balanceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(balanceTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(receiveTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(receiveLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(changeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(changeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(amountTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(refFormattedTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(sapayEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(sapayScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 214, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(leftPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(payButton, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(dualLabel2))
        );

        payMethodPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        // Pay buttons are not focusable, so pressing one leaves focus in the amount or reference
        // field.
        paymentMethodToggleButtonGroup.add(payMethod1ToggleButton);
        payMethod1ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod1ToggleButton.setText("N/A");
        payMethod1ToggleButton.setFocusable(false);
        payMethod1ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod1ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod2ToggleButton);
        payMethod2ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod2ToggleButton.setText("N/A");
        payMethod2ToggleButton.setFocusable(false);
        payMethod2ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod2ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod3ToggleButton);
        payMethod3ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod3ToggleButton.setText("N/A");
        payMethod3ToggleButton.setFocusable(false);
        payMethod3ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod3ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod4ToggleButton);
        payMethod4ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod4ToggleButton.setText("N/A");
        payMethod4ToggleButton.setFocusable(false);
        payMethod4ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod4ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod5ToggleButton);
        payMethod5ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod5ToggleButton.setText("N/A");
        payMethod5ToggleButton.setFocusable(false);
        payMethod5ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod5ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod6ToggleButton);
        payMethod6ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod6ToggleButton.setText("N/A");
        payMethod6ToggleButton.setFocusable(false);
        payMethod6ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod6ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod7ToggleButton);
        payMethod7ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod7ToggleButton.setText("N/A");
        payMethod7ToggleButton.setFocusable(false);
        payMethod7ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod7ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod8ToggleButton);
        payMethod8ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod8ToggleButton.setText("N/A");
        payMethod8ToggleButton.setFocusable(false);
        payMethod8ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod8ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod9ToggleButton);
        payMethod9ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod9ToggleButton.setText("N/A");
        payMethod9ToggleButton.setFocusable(false);
        payMethod9ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod9ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod10ToggleButton);
        payMethod10ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod10ToggleButton.setText("N/A");
        payMethod10ToggleButton.setFocusable(false);
        payMethod10ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod10ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod11ToggleButton);
        payMethod11ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod11ToggleButton.setText("N/A");
        payMethod11ToggleButton.setFocusable(false);
        payMethod11ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod11ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod12ToggleButton);
        payMethod12ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod12ToggleButton.setText("N/A");
        payMethod12ToggleButton.setFocusable(false);
        payMethod12ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod12ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod13ToggleButton);
        payMethod13ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod13ToggleButton.setText("N/A");
        payMethod13ToggleButton.setFocusable(false);
        payMethod13ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod13ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod14ToggleButton);
        payMethod14ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod14ToggleButton.setText("N/A");
        payMethod14ToggleButton.setFocusable(false);
        payMethod14ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod14ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod15ToggleButton);
        payMethod15ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod15ToggleButton.setText("N/A");
        payMethod15ToggleButton.setFocusable(false);
        payMethod15ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod15ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod16ToggleButton);
        payMethod16ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod16ToggleButton.setText("N/A");
        payMethod16ToggleButton.setFocusable(false);
        payMethod16ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod16ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod17ToggleButton);
        payMethod17ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod17ToggleButton.setText("N/A");
        payMethod17ToggleButton.setFocusable(false);
        payMethod17ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod17ToggleButtonActionPerformed(evt);
            }
        });

        paymentMethodToggleButtonGroup.add(payMethod18ToggleButton);
        payMethod18ToggleButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        payMethod18ToggleButton.setText("N/A");
        payMethod18ToggleButton.setFocusable(false);
        payMethod18ToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                payMethod18ToggleButtonActionPerformed(evt);
            }
        });

        posPmIdComboBox.setFont(new java.awt.Font("SansSerif", 1, 12));
        posPmIdComboBox.setSpecifiedColName("");
        posPmIdComboBox.setSpecifiedTableName("");

        javax.swing.GroupLayout payMethodPanelLayout = new javax.swing.GroupLayout(payMethodPanel);
        payMethodPanel.setLayout(payMethodPanelLayout);
        payMethodPanelLayout.setHorizontalGroup(
            payMethodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(payMethodPanelTopDualLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(payMethodPanelBottomDualLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(payMethodPanelLayout.createSequentialGroup()
                .addComponent(payMethodPanelLeftDualLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGroup(payMethodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(payMethodPanelLayout.createSequentialGroup()
                        .addGroup(payMethodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(payMethod16ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMethod13ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMethod10ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMethod7ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMethod4ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMethod1ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(payMethodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(payMethod17ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMethod14ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMethod11ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMethod8ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMethod5ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMethod2ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(payMethodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(payMethod3ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMethod6ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMethod9ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMethod12ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMethod18ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(payMethod15ToggleButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addComponent(posPmIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 274, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(payMethodPanelRightDualLabel))
        );
        // Vertically the buttons form six rows of three, 1 to 3 at the top and 16 to 18 at the
        // bottom, with the combo box below them.
        payMethodPanelLayout.setVerticalGroup(
            payMethodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(payMethodPanelLayout.createSequentialGroup()
                .addComponent(payMethodPanelTopDualLabel)
                .addGroup(payMethodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(payMethodPanelLayout.createSequentialGroup()
                        .addGroup(payMethodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(payMethodPanelLayout.createSequentialGroup()
                                .addGap(2, 2, 2)
                                .addGroup(payMethodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(payMethod2ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE)
                                    .addComponent(payMethod1ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE)
                                    .addComponent(payMethod3ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE))
                                .addGap(2, 2, 2)
                                .addGroup(payMethodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(payMethod4ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE)
                                    .addComponent(payMethod5ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE)
                                    .addComponent(payMethod6ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE))
                                .addGap(2, 2, 2)
                                .addGroup(payMethodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(payMethod7ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE)
                                    .addComponent(payMethod8ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE)
                                    .addComponent(payMethod9ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE))
                                .addGap(2, 2, 2)
                                .addGroup(payMethodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(payMethod10ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE)
                                    .addComponent(payMethod11ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE)
                                    .addComponent(payMethod12ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE))
                                .addGap(2, 2, 2)
                                .addGroup(payMethodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(payMethod13ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE)
                                    .addComponent(payMethod14ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE)
                                    .addComponent(payMethod15ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE))
                                .addGap(2, 2, 2)
                                .addGroup(payMethodPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                    .addComponent(payMethod16ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 49, Short.MAX_VALUE)
                                    .addComponent(payMethod17ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 49, Short.MAX_VALUE)
                                    .addComponent(payMethod18ToggleButton, javax.swing.GroupLayout.DEFAULT_SIZE, 49, Short.MAX_VALUE))
                                .addGap(0, 0, 0)
                                .addComponent(posPmIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addComponent(payMethodPanelLeftDualLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(0, 0, 0)
                        .addComponent(payMethodPanelBottomDualLabel))
                    .addComponent(payMethodPanelRightDualLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            )
        );

        numberPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        // Keypad buttons are not focusable, which numberButtonActionPerformed relies on to find
        // the target field by focus.
        oneButton.setFont(new java.awt.Font("SansSerif", 1, 14));
        oneButton.setText("1");
        oneButton.setFocusable(false);
        oneButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                oneButtonActionPerformed(evt);
            }
        });

        twoButton.setFont(new java.awt.Font("SansSerif", 1, 14));
        twoButton.setText("2");
        twoButton.setFocusable(false);
        twoButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                twoButtonActionPerformed(evt);
            }
        });

        threeButton.setFont(new java.awt.Font("SansSerif", 1, 14));
        threeButton.setText("3");
        threeButton.setFocusable(false);
        threeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                threeButtonActionPerformed(evt);
            }
        });

        fourButton.setFont(new java.awt.Font("SansSerif", 1, 14));
        fourButton.setText("4");
        fourButton.setFocusable(false);
        fourButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fourButtonActionPerformed(evt);
            }
        });

        fiveButton.setFont(new java.awt.Font("SansSerif", 1, 14));
        fiveButton.setText("5");
        fiveButton.setFocusable(false);
        fiveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fiveButtonActionPerformed(evt);
            }
        });

        sixButton.setFont(new java.awt.Font("SansSerif", 1, 14));
        sixButton.setText("6");
        sixButton.setFocusable(false);
        sixButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sixButtonActionPerformed(evt);
            }
        });

        sevenButton.setFont(new java.awt.Font("SansSerif", 1, 14));
        sevenButton.setText("7");
        sevenButton.setFocusable(false);
        sevenButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sevenButtonActionPerformed(evt);
            }
        });

        eightButton.setFont(new java.awt.Font("SansSerif", 1, 14));
        eightButton.setText("8");
        eightButton.setFocusable(false);
        eightButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                eightButtonActionPerformed(evt);
            }
        });

        nineButton.setFont(new java.awt.Font("SansSerif", 1, 14));
        nineButton.setText("9");
        nineButton.setFocusable(false);
        nineButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nineButtonActionPerformed(evt);
            }
        });

        zeroButton.setFont(new java.awt.Font("SansSerif", 1, 14));
        zeroButton.setText("0");
        zeroButton.setFocusable(false);
        zeroButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                zeroButtonActionPerformed(evt);
            }
        });

        pointButton.setFont(new java.awt.Font("SansSerif", 1, 14));
        pointButton.setText(".");
        pointButton.setFocusable(false);
        pointButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pointButtonActionPerformed(evt);
            }
        });

        backSpaceButton.setFont(new java.awt.Font("SansSerif", 1, 14));
        backSpaceButton.setText("B/S");
        backSpaceButton.setFocusable(false);
        backSpaceButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                backSpaceButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout numberPanelLayout = new javax.swing.GroupLayout(numberPanel);
        numberPanel.setLayout(numberPanelLayout);
        numberPanelLayout.setHorizontalGroup(
            numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(numberPanelLayout.createSequentialGroup()
                .addComponent(numberPanelLeftDualLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(numberPanelLayout.createSequentialGroup()
                        .addComponent(oneButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(twoButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(threeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(numberPanelLayout.createSequentialGroup()
                        .addComponent(sevenButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(eightButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(nineButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(numberPanelLayout.createSequentialGroup()
                        .addComponent(fourButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(fiveButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(sixButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(numberPanelLayout.createSequentialGroup()
                        .addComponent(zeroButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(pointButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(backSpaceButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addComponent(numberPanelRightDualLabel))
            .addComponent(numberPanelTopDualLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 240, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGroup(numberPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(numberPanelBottomDualLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 225, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        numberPanelLayout.setVerticalGroup(
            numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(numberPanelLayout.createSequentialGroup()
                .addComponent(numberPanelTopDualLabel)
                .addGap(2, 2, 2)
                .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(numberPanelLayout.createSequentialGroup()
                        .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(twoButton, javax.swing.GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE)
                            .addComponent(oneButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(threeButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(fiveButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(fourButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(sixButton, javax.swing.GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(eightButton, javax.swing.GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE)
                            .addComponent(sevenButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(nineButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(pointButton, javax.swing.GroupLayout.DEFAULT_SIZE, 59, Short.MAX_VALUE)
                            .addComponent(zeroButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(backSpaceButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addGroup(numberPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(numberPanelLeftDualLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 223, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(numberPanelRightDualLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 233, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addComponent(numberPanelBottomDualLabel))
        );

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(leftPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(numberPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(payMethodPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(leftPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(payMethodPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(numberPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        pack();
    }

    /**
     * Window close goes through the same check as Esc.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doKeyExit();
    }//GEN-LAST:event_formWindowClosing

    /**
     * Left empty; a click reaches doKeyEnter through the MyActionListener that
     * setButtonDefaultLink also adds to this button.
     */
    private void payButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payButtonActionPerformed
    }//GEN-LAST:event_payButtonActionPerformed

    /**
     * Left empty; a click reaches doKeyExit through the MyActionListener added by
     * setButtonDefaultLink.
     */
    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
    }//GEN-LAST:event_exitButtonActionPerformed

    /**
     * The field's action event, fired on Enter, runs the prefix match for long scanned references.
     */
    private void refFormattedTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_refFormattedTextFieldActionPerformed
        doScanningTextFieldActionPerformed();
    }//GEN-LAST:event_refFormattedTextFieldActionPerformed

    /**
     * Leaving the field shortens a long reference the same way Enter does.
     */
    private void refFormattedTextFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_refFormattedTextFieldFocusLost
        doRefFormattedJob();
    }//GEN-LAST:event_refFormattedTextFieldFocusLost

    /**
     * Left empty; removal runs through the F2 action added by setButtonDefaultLink.
     */
    private void deleteButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deleteButtonActionPerformed
    }//GEN-LAST:event_deleteButtonActionPerformed

    /**
     * Left empty, like the other pay-button handlers; clicks are handled by the MyActionListener
     * that setupPayHotKey adds.
     */
    private void payMethod1ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod1ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod1ToggleButtonActionPerformed

    private void payMethod2ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod2ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod2ToggleButtonActionPerformed

    private void payMethod3ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod3ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod3ToggleButtonActionPerformed

    private void payMethod4ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod4ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod4ToggleButtonActionPerformed

    private void payMethod5ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod5ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod5ToggleButtonActionPerformed

    private void payMethod6ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod6ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod6ToggleButtonActionPerformed

    private void payMethod7ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod7ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod7ToggleButtonActionPerformed

    private void payMethod8ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod8ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod8ToggleButtonActionPerformed

    private void payMethod9ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod9ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod9ToggleButtonActionPerformed

    private void payMethod10ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod10ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod10ToggleButtonActionPerformed

    private void payMethod11ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod11ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod11ToggleButtonActionPerformed

    private void payMethod12ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod12ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod12ToggleButtonActionPerformed

    /**
     * Every keypad handler forwards to numberButtonActionPerformed, which tells the buttons apart
     * by the event source.
     */
    private void oneButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_oneButtonActionPerformed
        numberButtonActionPerformed(evt);
    }//GEN-LAST:event_oneButtonActionPerformed

    private void twoButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_twoButtonActionPerformed
        numberButtonActionPerformed(evt);
    }//GEN-LAST:event_twoButtonActionPerformed

    private void threeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_threeButtonActionPerformed
        numberButtonActionPerformed(evt);
    }//GEN-LAST:event_threeButtonActionPerformed

    private void fourButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_fourButtonActionPerformed
        numberButtonActionPerformed(evt);
    }//GEN-LAST:event_fourButtonActionPerformed

    private void fiveButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_fiveButtonActionPerformed
        numberButtonActionPerformed(evt);
    }//GEN-LAST:event_fiveButtonActionPerformed

    private void sixButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_sixButtonActionPerformed
        numberButtonActionPerformed(evt);
    }//GEN-LAST:event_sixButtonActionPerformed

    private void sevenButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_sevenButtonActionPerformed
        numberButtonActionPerformed(evt);
    }//GEN-LAST:event_sevenButtonActionPerformed

    private void eightButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_eightButtonActionPerformed
        numberButtonActionPerformed(evt);
    }//GEN-LAST:event_eightButtonActionPerformed

    private void nineButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_nineButtonActionPerformed
        numberButtonActionPerformed(evt);
    }//GEN-LAST:event_nineButtonActionPerformed

    private void zeroButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_zeroButtonActionPerformed
        numberButtonActionPerformed(evt);
    }//GEN-LAST:event_zeroButtonActionPerformed

    private void pointButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pointButtonActionPerformed
        numberButtonActionPerformed(evt);
    }//GEN-LAST:event_pointButtonActionPerformed

    private void backSpaceButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_backSpaceButtonActionPerformed
        numberButtonActionPerformed(evt);
    }//GEN-LAST:event_backSpaceButtonActionPerformed

    private void payMethod13ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod13ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod13ToggleButtonActionPerformed

    private void payMethod14ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod14ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod14ToggleButtonActionPerformed

    private void payMethod15ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod15ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod15ToggleButtonActionPerformed

    private void payMethod16ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod16ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod16ToggleButtonActionPerformed

    private void payMethod17ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod17ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod17ToggleButtonActionPerformed

    private void payMethod18ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod18ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod18ToggleButtonActionPerformed

    /**
     * Left empty; Add Pay reaches doKeyF3 through the F3 action added by setButtonDefaultLink.
     */
    private void addButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_addButtonActionPerformed
    }//GEN-LAST:event_addButtonActionPerformed
}
