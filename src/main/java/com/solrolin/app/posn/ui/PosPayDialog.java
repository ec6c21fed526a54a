/*
 * A Swing dialog for taking payment on the current POS document, which lives in the shared
 * EpbPosGlobal.epbPoslogic object. The constructor snapshots the totals, and postInit selects a
 * starting pay method through getDefaultPayMethod and selectChanged, maps up to twelve methods
 * onto toggle buttons and draws the summary with setScreen. Each Pay press goes to doCheckForOK:
 * while money is still owed it calls inputMoney, which validates the amount and reference and then
 * merges or appends an entry in epbPosPayList; once nothing is owed it checks sub-payments and
 * calls addDocument. Choosing a method from the combo, a toggle button or an Alt+F key runs
 * selectChanged and selectCardAction, and the card and voucher sub-dialogs can prefill the amount
 * and reference and press Pay themselves. structPayMethod holds the selected method's settings,
 * and currAmount, ref and payRemark carry the last input between these calls.
 */
package com.solrolin.app.posn.ui;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Pospay;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosPay;
import com.solrolin.app.posn.util.EpbPosPrepaidCard;
import com.solrolin.app.posn.util.MagneticCardScanner;
import com.solrolin.app.posn.util.MagneticCardScannerListener;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbrui.PosPmIdComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.swingx.JXTable;
import com.solrolin.app.posn.util.COMPortParameters;
import com.solrolin.app.posn.util.EpbPosCommonUtility;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.bririren.epbqrpay.jkopay.Jkopay;
import com.solrolin.app.posn.util.EpbPosArith;
import com.solrolin.app.posn.util.EpbPosCheckUtility;
import com.solrolin.app.posn.util.EpbPosConstants;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.maths.Calculator;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.logging.Logger;
import java.util.regex.Pattern;
import javax.swing.JLabel;
import javax.swing.JToggleButton;
import com.bririren.pst.entity.EpCurr;
import java.awt.Color;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;
import com.bririren.epbcrm.beans.CrmCoupon;
import com.bririren.epbcrm.edenred.EdenredTicketApi;
import com.bririren.epbcrm.ezr.EzrApi;
import com.bririren.epbcrm.youzan.YouzanApi;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.posutl.utility.PosCommonUtility;
import com.bririren.pst.entity.Ppcard;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Svmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.bririren.zjian.beans.SkuList;
import com.solrolin.app.posn.customize.EpbZJian;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Date;
import java.awt.Event;
import java.awt.event.KeyEvent;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import com.bririren.app.posn.bean.PosPayMethodExtend;
import com.bririren.app.xpos.utl.ScaledIdImageGetter;
import java.util.Iterator;
import javax.swing.Icon;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.Bankmas;
import com.bririren.pst.entity.BankmasBinno;
import com.bririren.pst.entity.BankmasSurcharge;
import com.bririren.pst.entity.PosSubPayMethod;
import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.text.SimpleDateFormat;
import java.util.Vector;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import com.solrolin.epbpqr.renderer.NumberToStringRenderer;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.Beans;
import java.util.Collections;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

/**
 * POS pay dialog: collects the payments of the current document.
 */
@SuppressWarnings({"UseOfObsoleteCollectionType", "ValueOfIncrementOrDecrementUsed", "UnnecessaryBoxing", "NumberEquality"})
public class PosPayDialog extends PosDialog implements EpbApplication, MagneticCardScannerListener {

    // Settings of the currently selected pay method, kept as strings and numbers.
    // getDefaultPayMethod or selectChanged fills it, and inputMoney and autoCreatePayment copy it
    // field by field into each new payment. Every flag test in this class has the form
    // "Y".equals(flag), so a flag left null behaves the same as "N".
    public class StrucPayMethod {

        public String pmId;
        public String name;
        public String currId;
        /**
         * Rate from the pay currency to the home currency on the document date. inputMoney
         * multiplies a typed amount by it, and selectChanged divides the suggested home amount by
         * it. selectChanged compares it with BigDecimal.ONE, so a null rate would throw there.
         */
        public BigDecimal currRate;
        public String changeFlg;
        public String defaultFlg;
        public String refFlg;
        public String refType;
        /**
         * Only selectChanged sets this flag; getDefaultPayMethod leaves whatever value was there
         * before. inputMoney copies it into the payment it adds.
         */
        public String ptsFlg;
        /**
         * selectChanged resets this to zero whenever a method is chosen.
         */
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
        /**
         * The method's round type as an int, with 0 when it is unset. It is passed together with
         * roundingFlg to EpbPosLogicEx.getPayRoundingTypeAmt to get the rounded amount due.
         */
        public int roundingType;
        /**
         * mustPay minus the rounded suggested amount, worked out in selectChanged. For example, if
         * mustPay 10.03 rounds to 10.05, this holds -0.02.
         */
        public BigDecimal payRoundingAmt;
        /**
         * "Y" lets inputMoney accept an amount above mustPay for a method that gives no change,
         * within the over-pay setting.
         */
        public String excessFlg;
        /**
         * Filled from the sub-payment popup built in doExtendSubPayment. inputMoney and
         * autoCreatePayment copy it unless a bank surcharge ID or the original sale's payment
         * replaces it.
         */
        public String subPmId;
        /**
         * Display mask built by getCardFormat for card references of type B or C.
         * doRefFormattedJob uses it to hide the middle digits.
         */
        public String cardFormat;
        /**
         * Set to null when EpbPosCommonUtility.getSvChargeId cannot resolve it for the
         * organisation, so later checks only have to test for null or an empty string.
         */
        public String svChargeId;
    }
    private static final Log LOG = LogFactory.getLog(PosPayDialog.class);
    private StrucPayMethod structPayMethod = new StrucPayMethod();
    // Starts true. postInit clears it for every document that is not a return (E or J) and has a
    // non-null transType. For a return with appSettingRetPayChangeMoney "Y", the first Pay press
    // clears it and runs inputMoney even when nothing is owed; only the second press saves.
    private boolean returnFirstPayFlg = true;
    // Gross total and receivable taken in the constructor, before this dialog adds any
    // prepaid-card discount or charge item. Both are passed unchanged to
    // EpbPosPrepaidCard.createPrepaidCardDiscChargeItem.
    private BigDecimal oriGrandTotal = null;
    private BigDecimal oriReceivable = null;
    // Receives the parameters handed over through setParameters.
    private final Map<String, Object> parameterMap = new HashMap();
    // Org, location, charset, user and app code, set in preInit. Every message lookup and the
    // surcharge value-list dialog read them, so preInit must run before either.
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    @Override
    public String getAppCode() {
        // The same code becomes the home app code in preInit and the app part of every message
        // lookup key.
        return "POSN";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }

    @Override
    public Container getApplicationView() {
        // The dialog itself is the application view.
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // The dialog returns no outputs; its effect is the payments left in the shared POS logic.
        return null;
    }
    // Registered on the reference field in setupListeners, so that Enter there runs
    // doRefFormattedJob.
    private final RefFormattedTextFieldKeyAdapter refFormattedTextFieldKeyAdapter = new RefFormattedTextFieldKeyAdapter();

    @Override
    public void handleMagneticCardString(String magneticCardString) {
        // A card swipe fills the reference field only while the field is enabled. When the method
        // needs no reference, or a card or voucher dialog has locked the field, the swiped text is
        // dropped.
        if (refFormattedTextField.isEnabled()) {
            refFormattedTextField.setText(magneticCardString);
        }
    }

    // The order matters. preInit fills the home variables used for message lookups, initComponents
    // builds the widgets, and postInit configures them. The two totals are read in between, before
    // postInit or any later step can add a payment or a prepaid-card charge item.
    public PosPayDialog() {
        super("Pay");
        preInit();
        initComponents();
        // Because this runs after initComponents, it replaces the DISPOSE_ON_CLOSE set there, so
        // the window close box alone no longer disposes the dialog.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        this.setLocationRelativeTo(null);
        oriGrandTotal = EpbPosGlobal.epbPoslogic.epbPosMas.beforeDisc;
        oriReceivable = EpbPosGlobal.epbPoslogic.epbPosMas.receivable;
        postInit();
    }

    // Runs on Pay or Enter, and also from selectCardAction after a sub-dialog has filled in the
    // amount and reference. It returns true only when addDocument succeeds; every other path,
    // including an exception, returns false so the dialog stays open.
    @Override
    public boolean doCheckForOK() {
        try {
            // The reference is masked or trimmed first, so the text that inputMoney reads is
            // already in its final form.
            doRefFormattedJob();
            EpbPosGlobal.epbPoslogic.singleCustDisp("PAY");
            // The save path needs nothing left to pay and must not be the first press of a return
            // whose setting allows change to be refunded. For example, on a return with mustPay 0
            // and the flag still true, the else branch runs instead and only clears the flag.
            if (EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO) == 0 && !(returnFirstPayFlg && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney))) {
                // addingDocument is set while a save is already running, so this press is ignored
                // rather than starting a second save.
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.addingDocument) {
                    return false;
                }
                // Adds the zero-amount payment record when nothing has been paid, so addDocument
                // always has at least one payment to save.
                inputZoreMoney();
                // Pay stays disabled while the document is saved; it is enabled again only if the
                // sub-payment check or addDocument fails, so a double press cannot add the document twice.
                payButton.setEnabled(false);
                if (doCheckSubPayment() == false) {
                    payButton.setEnabled(true);
                    return false;
                }

                if (EpbPosGlobal.epbPoslogic.addDocument(this)) {
                    return true;
                } else {
                    payButton.setEnabled(true);
                    return false;
                }

            } else {
                // On the first press of such a return the flag is cleared here, so the next press
                // takes the save path when mustPay is zero.
                if (returnFirstPayFlg && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney)) {
                    returnFirstPayFlg = false;
                }
                // The result of inputMoney is not used; the dialog stays open either way, and the
                // updated totals decide what the next press does.
                inputMoney();
                return false;
            }
        } catch (Throwable t) {
            LOG.error("Failed to doCheckForOK", t);
        }
        return false;
    }

    @Override
    public boolean doCheckForExit() {
        return super.doCheckForExit();
    }

    @Override
    public void doKeyF1() {
        // The reference-number dialog opens prefilled with the document's ref, tax ref, remark and
        // source.
        PosRefNoDialog dialog = new PosRefNoDialog(this);
        dialog.refNoTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.refNo);
        dialog.taxRefNoTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.taxRefNo);
        dialog.remarkTextArea.setText(EpbPosGlobal.epbPoslogic.epbPosMas.remark);
        dialog.sourceTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.sourceId);
        // Pay method, campaign and timeslot can only be changed elsewhere, so their fields and
        // lookup buttons are locked while the dialog is used from here.
        dialog.pmIdTextField.setEditable(false);
        dialog.pmIdLovButton.setEnabled(false);
        dialog.mcIdTextField.setEditable(false);
        dialog.selectMcIdButton.setEnabled(false);
        dialog.timeslotIdTextField.setEditable(false);
        dialog.pbTimeslotButton.setEnabled(false);
        dialog.setVisible(true);
        // The header fields are written back only when the dialog reports success; if it is
        // cancelled the document is left as it was.
        if (dialog.success) {
            EpbPosGlobal.epbPoslogic.epbPosMas.refNo = dialog.refNo;
            EpbPosGlobal.epbPoslogic.epbPosMas.taxRefNo = dialog.taxRefNo;
            EpbPosGlobal.epbPoslogic.epbPosMas.remark = dialog.remark;
            EpbPosGlobal.epbPoslogic.epbPosMas.sourceId = dialog.vipSource;
        }
    }

    // Deletes the single payment selected in the table. Table rows are rebuilt by setScreen and do
    // not keep a link to the payment list, and rows with a zero amount are left out of the table,
    // so a row index is not a list index. The payment is therefore found again by pmId and payRef,
    // and the first match is removed.
    @Override
    public void doKeyF2() {
        try {
            if (pospayTable.getSelectedRowCount() == 1) {
                int viewIndex = pospayTable.getSelectedRow();
                if (viewIndex < 0) {
                    return;
                }
                int modelIndex = pospayTable.convertRowIndexToModel(viewIndex);
                // The model index is checked against the table's row count before it is used to
                // read pospayList.
                if (modelIndex < 0 || modelIndex >= pospayTable.getRowCount()) {
                    return;
                }
                Pospay pospay = pospayList.get(modelIndex);
                if (pospay != null) {
                    for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++) {
                        EpbPosGlobal.epbPoslogic.getPosPay(i);
                        // A null pmId or payRef counts as an empty string on both sides. A method
                        // entered twice with the same reference therefore matches its first entry.
                        if ((EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId == null ? "" : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId).equals(pospay.getPmId() == null ? "" : pospay.getPmId()) && (EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef == null ? "" : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef).equals(pospay.getPayRef() == null ? "" : pospay.getPayRef())) {
                            PosPayMethod pospaymetod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, pospay.getPmId()}));
                            // For methods with prepaid-card flag 'Z', the discount or charge item
                            // created for this card and reference is removed before the payment
                            // itself.
                            if (pospaymetod != null && Character.valueOf('Z').equals(pospaymetod.getPpcardFlg())) {
                                EpbPosPrepaidCard.removePrepaidCardDiscChargeItem(pospay.getPmId(), EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef);
                            }
                            // The payment is removed first and calDocumentPay then refreshes the
                            // totals, so the mustPay test below sees the new balance.
                            EpbPosGlobal.epbPoslogic.epbPosPayList.remove(i);
                            EpbPosGlobal.epbPoslogic.calDocumentPay();
                            // Inputs are unlocked again whenever money is owed after the removal.
                            // Pay is re-enabled as well, since doCheckForOK may have disabled it.
                            if (EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO) == 0) {
                                amountTextField.setEnabled(false);
                                posPmIdComboBox.setEnabled(false);
                                freeze();
                            } else {
                                amountTextField.setEnabled(true);
                                posPmIdComboBox.setEnabled(true);
                                unfreeze();
                                payButton.setEnabled(true);
                            }
                            setScreen();
                            return;
                        }
                    }
                }
            } else {
                // Reached when no row or more than one row is selected; the table allows several
                // rows to be selected.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_10", MSG_ID_10, null);
                LOG.info(epMsg.getMsg());
                JOptionPane.showMessageDialog(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (Throwable t) {
            LOG.error("Failed to doKeyF2", t);
        }
    }

    private void customizeUI() {
        // Applies the saved column settings to the payments table.
        EpbApplicationUtility.setCustomizedColumnControl(pospayTable);

        // returns with a fixed return pay method may not change the pay method
        if (("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnPmID != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnPmID.length() != 0) {
            posPmIdComboBox.setEnabled(false);
        }
    }

    // Hooks the Enter key of the reference field to doRefFormattedJob through
    // refFormattedTextFieldKeyAdapter.
    private void setupListeners() {
        try {
            refFormattedTextField.addKeyListener(refFormattedTextFieldKeyAdapter);
        } catch (Throwable t) {
            LOG.error("Failed to setupListeners", t);
        }
    }

    private void setupTriggers() {
        // Selecting a method in the combo, whether by the user or by a setSelectedItem call in
        // this class, comes through this listener.
        posPmIdComboBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // JComboBox sends "comboBoxChanged" when its selection is set, so only that
                // command is handled here.
                if ("comboBoxChanged".equals(e.getActionCommand())) {
                    // This condition holds when the customize code equals the value tested here,
                    // the document is a sale, a return pay method is configured, and that method
                    // is the one selected. In that case the choice is ignored. Any other choice
                    // reloads the method with isDefault false, which can open the sub-payment
                    // popup, and then lets selectCardAction open a card or voucher dialog.
                    if ("EPITEX".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode) && !"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnPmID != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnPmID.length() != 0) && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnPmID.equals(posPmIdComboBox.getSelectedItem() + "")) {
                        // selecting the return pay method on a sale is ignored
                    } else {
                        selectChanged(posPmIdComboBox.getSelectedItem() + "", false);
                        selectCardAction(posPmIdComboBox.getSelectedItem() + "");
                    }
                }
            }
        });

        EpbApplicationUtility.setCustomizedColumnControl(pospayTable);
        // Pay, Exit, TaxRefNo and Delete are registered with the base dialog's OK, exit, F1 and F2
        // triggers; this class overrides doCheckForOK, doKeyF1 and doKeyF2.
        super.setupTriggersForOkButton(payButton);
        super.setupTriggersForExitButton(exitButton);
        super.setupTriggersForF1(refNoButton);
        super.setupTriggersForF2(deleteButton);

        setupPayHotKey();

        // Runs after every other widget is built and wired, so that the base dialog's key listener
        // reaches all of them.
        super.addKeyListenerForAllFocusableComponent();

        // Tooltips appear at once while this dialog is open. On closing, the delay goes back to
        // 750 ms, which is Swing's standard initial delay.
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                super.windowClosing(e);
                ToolTipManager.sharedInstance().setInitialDelay(750);
            }

            @Override
            public void windowOpened(WindowEvent e) {
                super.windowOpened(e);
                ToolTipManager.sharedInstance().setInitialDelay(0);
            }
        });
    }
    // Static, so one scanner serves every dialog instance. It is created on the first dialog
    // opened on Windows with valid port settings, and each later dialog only registers itself as a
    // listener.
    private static MagneticCardScanner scanner = null;

    // Must run before anything that looks up a message, because those lookups read the charset and
    // app code set here.
    private void preInit() {
        applicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    private void postInit() {
        // The document's refPmId wins when it is set, otherwise the shop setting's pmId is used.
        // For example, a return created from a sale can carry the sale's method.
        String defPmId = EpbPosGlobal.epbPoslogic.epbPosMas.refPmId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosMas.refPmId) ? EpbPosGlobal.epbPoslogic.epbPosMas.refPmId : EpbPosGlobal.epbPoslogic.epbPosSetting.pmId;

        posPmIdComboBox.setSpecifiedShopId(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
        posPmIdComboBox.setSpecifiedOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
        // The combo's action listener is only added later in setupTriggers, so this selection does
        // not run selectChanged or selectCardAction by itself.
        posPmIdComboBox.setSelectedItem(defPmId);// Set default selected item from the list.

        // Sales, and returns with no fixed return method, start from the default method. A return
        // with appSettingReturnPmID set always starts on that method.
        if (!("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) || (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnPmID == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnPmID.length() == 0)) {
            // getDefaultPayMethod accepts the method only if it is active and allowed at this
            // shop. If that fails, selectChanged falls back to whatever item the combo holds.
            if (getDefaultPayMethod(defPmId)) {
                selectChanged(structPayMethod.pmId + "", true);
            } else {
                selectChanged(posPmIdComboBox.getSelectedItem() + "", true);
            }

        } else {
            selectChanged(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnPmID, true);
        }

        /* 初始化界面特例 */
        customizeUI();

        /* 动作event定义 */
        setupListeners();

        /* 快捷键或快捷动作触发器 */
        setupTriggers();

        /* 过往user interface状况或其他定制状况 */
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

        /* payModthod关联处理 */
        linkPayMethods();

        // Runs after linkPayMethods, so that the locking in setScreen can reach the toggle buttons
        // that link has just mapped.
        setScreen();

        // customer display
        EpbPosGlobal.epbPoslogic.custDispPay();

        /* 初始化磁卡 */
        setupMagneticCardScanner();

        // Only returns, and documents without a transType, keep returnFirstPayFlg. Every other
        // type clears it here, so the first-press rule in doCheckForOK never applies to them.
        if (EpbPosGlobal.epbPoslogic.epbPosMas.transType == null || "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            // returns keep the first-pay flag
        } else {
            returnFirstPayFlg = false;
        }
        if (EpbPosGlobal.epbPoslogic.epbPosMas.transType != null && ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))) {
            // With setting "N", a return may only be refunded the way it was paid. Amount, method
            // and Delete are locked, and the reference is locked only when payments already exist.
            if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney)) {
                if (EpbPosGlobal.epbPoslogic.epbPosPayList != null && !EpbPosGlobal.epbPoslogic.epbPosPayList.isEmpty()) {
                    refFormattedTextField.setEnabled(false);
                }
                amountTextField.setEnabled(false);
                posPmIdComboBox.setEnabled(false);
                deleteButton.setEnabled(false);
                // Collects the pay methods already in the list, which on a return come from the
                // original sale. These are the only buttons freeze leaves enabled.
                Set<String> returnPmIdSet = new HashSet();
                if (EpbPosGlobal.epbPoslogic.epbPosPayList != null && !EpbPosGlobal.epbPoslogic.epbPosPayList.isEmpty()) {
                    for (EpbPosPay epbPosPay : EpbPosGlobal.epbPoslogic.epbPosPayList) {
                        returnPmIdSet.add(epbPosPay.structPosPay.pmId);
                    }
                }
                // With an empty set the freeze call is skipped, so every button keeps the state
                // linkPayMethods gave it.
                if (!returnPmIdSet.isEmpty()) {
                    freeze(returnPmIdSet);
                }
            }
        }
    }
    // Variables declaration - do not modify
    public JTextField amountTextField;
    // The public widget fields below are created in initComponents and laid out there.
    public JButton deleteButton;
    public JButton exitButton;
    public JButton payButton;
    public PosPmIdComboBox posPmIdComboBox;
    // Observable list bound to pospayTable. setScreen clears and refills it from the payment list,
    // and doKeyF2 reads it by model index.
    private List<Pospay> pospayList;
    public JXTable pospayTable;
    public JFormattedTextField refFormattedTextField;
    public JButton refNoButton;
    // Fallback English texts named after the message keys used with
    // EpbCommonQueryUtility.getMessage.
    public static final String MSG_ID_1 = "Can't get default pay method!";
    public static final String MSG_ID_2 = "Please input amount!";
    public static final String MSG_ID_3 = "Input money can't more than sale amount!";
    public static final String MSG_ID_4 = "You must select customer!";
    public static final String MSG_ID_5 = "Please input ref!";
    public static final String MSG_ID_6 = "The number of digits must be 4!";
    public static final String MSG_ID_7 = "Please switch to prepay card pay dialog or change pay method!";
    public static final String MSG_ID_8 = "No pay method!";
    public static final String MSG_ID_9 = "Not allowed to pay with prepay card, Please change pay method!";
    public static final String MSG_ID_10 = "Please select a record.";
    public static final String MSG_ID_11 = "Not allowed to pay cash voucher, Please change pay method!";
    public static final String MSG_ID_12 = "the difference between input money and sale amount is greater than setting amount!";
    public static final String MSG_ID_13 = "Can not get a sub payment ID.";
    public static final String MSG_ID_14 = "Overpay for return!";
    public static final String MSG_ID_15 = "Return payment method is different from POS sales";
    public static final String MSG_ID_16 = "Disallow other payment";
    public static final String MSG_ID_17 = "Invalid voucher ID";
    public static final String MSG_ID_18 = "Not allowed to pay with voucher, Please change pay method!";
    public static final String MSG_ID_20 = "Error talking with cash register";
    public static final String MSG_ID_21 = "Disallow duplicate pay with prepaid card, Please change pay method!";
    private static final String VIP = "V";
    private static final String EMPTY = "";
    private static final String COMMA = ",";
    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";
    // End of variables declaration


    private void setupMagneticCardScanner() {
        // Sets up the serial magnetic-card reader once per run of the program and makes this
        // dialog its listener.
        String osName = System.getProperty("os.name");
        //only support com master
        if (!osName.toLowerCase().startsWith("windows")) {
            System.out.println("System only supports magnetic card scanner of COM port on Windows platforms");
            return;
        }
        if (scanner == null) {
            COMPortParameters params = EpbPosGlobal.epbPoslogic.epbPosSetting.getMagneticCardScannerCOMPortParameters();
            // When the port settings are missing or invalid, no scanner is created, so the next
            // dialog tries again.
            if (params == null) {
                System.out.println("Magnetic Card scanner COM port parameters hasn't been set or has been wrongly set!");
                return;
            }
            
            scanner = new MagneticCardScanner();
            
            scanner.setBaudRate(params.getBaudRates());
            scanner.setComPortName(EpbPosGlobal.epbPoslogic.epbPosSetting.getMagneticCardScannerCOMPortName());
            scanner.setDataBits(params.getDataBits());
            scanner.setFlowControl(params.getFlowControl());
            scanner.setStopBits(params.getStopBits());
            scanner.setParitySchema(params.getParitySchema());
            
            try {
                // If launching fails, the error is only logged. The scanner object stays set, so
                // later dialogs still register with it and do not try to launch it again.
                scanner.lauch();
            } catch (Exception e) {
                LOG.error("Exception in the process of initializing and launching magnetic card scanner", e);
            }
        }
        if (scanner != null) {
            // Each dialog registers itself, and swipes then arrive in handleMagneticCardString.
            scanner.registerMagneticCardScannerListener(this);
        }
    }
    
    // Loads the starting pay method into structPayMethod. It returns true when the method is
    // active ("A") and allowed at the current shop, and false after a message or any exception.
    // The caller then falls back to the combo's selection.
    private Boolean getDefaultPayMethod(String defPmId) {
        try {
            //Get pay method be default or user-selected
            PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class,
                    "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? AND STATUS_FLG = ?"
                    + "AND PM_ID IN (SELECT PM_ID FROM POS_SHOP_PAY_METHOD WHERE SHOP_ID = ? )", Arrays.asList(new Object[] {
                        EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                        defPmId == null || "".equals(defPmId) ? 
                            EpbPosGlobal.epbPoslogic.epbPosSetting.pmId : defPmId,
                        "A",
                        EpbPosGlobal.epbPoslogic.epbPosSetting.shopId
                    }));
            if (posPayMethod != null) {
                structPayMethod.pmId = posPayMethod.getPmId();
                structPayMethod.name = posPayMethod.getName();
                // Nullable flags are turned into strings; refFlg, ppcardFlg, voucherFlg and
                // excessFlg default to "N" here.
                structPayMethod.changeFlg = posPayMethod.getChangeFlg() == null ? null : 
                                posPayMethod.getChangeFlg().toString();
                structPayMethod.currId = posPayMethod.getCurrId();
                // The rate is looked up for the document date, not for today's date.
                BigDecimal currRate = EpbCommonQueryUtility.getRetailPosCurrRate(
                        EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, structPayMethod.currId, EpbPosLogicEx.getDocDate());
                structPayMethod.currRate = currRate;
                structPayMethod.refFlg = posPayMethod.getRefFlg() == null ? "N" : 
                                posPayMethod.getRefFlg().toString();
                structPayMethod.refType = posPayMethod.getRefType() == null ? null : 
                                posPayMethod.getRefType().toString();
                // Always "Y" here, because this method is the starting method.
                structPayMethod.defaultFlg = "Y";
                structPayMethod.cardNo1Flg = posPayMethod.getCardnoShowFlg1() == null ? null : 
                                posPayMethod.getCardnoShowFlg1().toString();
                structPayMethod.cardNo2Flg = posPayMethod.getCardnoShowFlg2() == null ? null : 
                                posPayMethod.getCardnoShowFlg2().toString();
                structPayMethod.cardNo3Flg = posPayMethod.getCardnoShowFlg3() == null ? null : 
                                posPayMethod.getCardnoShowFlg3().toString();
                structPayMethod.cardNo4Flg = posPayMethod.getCardnoShowFlg4() == null ? null : 
                                posPayMethod.getCardnoShowFlg4().toString();
                structPayMethod.cashBoxFlg = posPayMethod.getCashboxFlg() == null ? null : 
                                posPayMethod.getCashboxFlg().toString();
                structPayMethod.ppcardFlg = posPayMethod.getPpcardFlg() == null ? "N" : 
                                posPayMethod.getPpcardFlg().toString();
                structPayMethod.voucherFlg = posPayMethod.getSvFlg() == null ? "N" : 
                                posPayMethod.getSvFlg().toString();
                // Any stored-value flag other than "N" forces a reference, so a voucher always
                // asks for its number.
                if (structPayMethod.voucherFlg != null && !"N".equals(structPayMethod.voucherFlg)) {
                    structPayMethod.refFlg = "Y";
                }
                structPayMethod.roundingFlg = posPayMethod.getRoundingFlg() == null ? null : 
                                posPayMethod.getRoundingFlg().toString();
                // A null round type becomes 0.
                structPayMethod.roundingType = posPayMethod.getRoundType() == null ? 0 : 
                                (int) posPayMethod.getRoundType().shortValue();
                structPayMethod.excessFlg = posPayMethod.getExcessFlg() == null ? "N" : 
                            posPayMethod.getExcessFlg().toString();
                structPayMethod.svChargeId = posPayMethod.getSvChargeId();
                // A service-charge ID that cannot be found for the organisation is dropped, so
                // later checks only test for null or an empty string.
                if (structPayMethod.svChargeId != null && structPayMethod.svChargeId.length() != 0 &&
                                EpbPosCommonUtility.getSvChargeId(structPayMethod.svChargeId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId) == null) {
                    structPayMethod.svChargeId = null;
                }
                return true;
            } else {
                // No matching active, shop-enabled method was found. The user sees MSG_ID_1 and
                // the caller uses the combo's item instead.
                EpMsg mesMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), 
                        applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(),
                        "MSG_ID_1", "Can't get default pay method!", null);
                LOG.info(mesMsg.getMsg());
                JOptionPane.showMessageDialog(this, mesMsg.getMsg(), mesMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
        } catch (Throwable ex) {
            LOG.error("Failed to getDefaultPayMethod", ex);
            return false;
        }
    }
        // current selected payment method data structure
    private BigDecimal currAmount;
    // currAmount is the amount inputMoney last parsed, in the pay currency and rounded to two
    // decimals; it is null before the first Pay press. inputZoreMoney treats null as zero. ref is
    // the reference inputMoney last read, and autoCreatePayment copies it.
    private String ref;
    // Description of a custom voucher, set by the voucher dialog in selectCardAction.
    // selectCardAction resets it each time a method is chosen; inputMoney needs it and ref before
    // it accepts such a voucher, and stores it as the payment remark.
    private String payRemark = null;

// Validates the typed amount and reference for the selected method and records them. The checks
// run in this order: commit the reference, switch method when the reference matches another
// method, custom voucher, parse and convert the amount, over-pay limits, empty or zero input,
// reference and auth-code checks. After that it merges into an existing payment, blocks prepaid
// cards, checks points and appends a new payment. It returns false after any rejection and true
// when a payment was added or merged, when nothing needed adding, or when it only moved focus to
// the reference.
private boolean inputMoney() {
        try {
            amountTextField.setText(amountTextField.getText().trim());

            currAmount = BigDecimal.ZERO;   // in currency
            BigDecimal homeAmount = BigDecimal.ZERO;  // in home currency

            // commitEdit pushes the typed text into the field's value, so getValue below sees it.
            // It only runs while the field has focus. If the mask rejects the text, the method
            // returns false without a message.
            if (refFormattedTextField.hasFocus()) {
                try {
                    refFormattedTextField.commitEdit();
                } catch (ParseException pe) {
                    return false;
                }
            }
            ref = refFormattedTextField.getText();
            // The committed value is kept so it can be put back if the method switch below clears
            // the field.
            Object refValue = refFormattedTextField.getValue();

            // 根据Ref匹配支付方式，匹配到其他pmId时切换支付方式
            if (ref != null && ref.trim().length() > 0) {
                // getMatchPmId may pick another method whose reference pattern matches the scanned
                // or typed text.
                String matchPmId = EpbPosLogicEx.getMatchPmId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                        EpbPosGlobal.epbPoslogic.epbPosSetting.shopId,
                        structPayMethod.pmId, ref);

                // Setting the combo runs selectChanged and selectCardAction through the combo
                // listener, and selectChanged clears the reference field. The text and value are
                // therefore restored, and false is returned so the next press is checked under the
                // new method.
                if(matchPmId != null && !matchPmId.equals(structPayMethod.pmId)){
                    posPmIdComboBox.setSelectedItem(matchPmId);
                    refFormattedTextField.setText(ref);
                    refFormattedTextField.setValue(refValue);
                    return false;
                }
            }

            // A custom voucher needs both the description and the voucher ID that its dialog
            // supplies. Without them the dialog opens again and nothing is added.
            if ((EpbPosConstants.SVFLG_CUSTOMIZE_VOUCHER+"").equals(structPayMethod.voucherFlg)) {  // 如果pay method为自定义储值卡支付方式，进入自定义储值卡dialog
                if(payRemark == null||payRemark.length()==0||ref == null||  ref.length()==0){
                    selectCardAction(structPayMethod.pmId);
                    return false;
                }
            }

            // 有输金额时
            if (!(amountTextField.getText() == null ? "" : amountTextField.getText()).equals("")) {
                // An empty amount field skips parsing, so both amounts stay zero and the checks
                // below treat the press as zero input.
                try {
                    // 输入金额保留二位小数
                    currAmount = new BigDecimal(amountTextField.getText());
                    // The amount is kept to two decimals in the pay currency. In the home currency
                    // it is the same value, or for another currency rate × amount at scale 6
                    // HALF_UP, passed through the organisation's home rounding and then the
                    // headPoint decimals. For example, 10.00 at rate 7.123456 first becomes
                    // 71.234560.
                    currAmount = EpbPosArith.round(currAmount, 2);

                    // 由输金额算出转换为逢值货币时的金额
                    if (EpbPosGlobal.epbPoslogic.epbPosSetting.currId.equals(structPayMethod.currId)) {
                        homeAmount = currAmount;
                    } else {
                        // 由输金额算出转换为逢值货币时的金额
                        homeAmount = EpbPosArith.round(Calculator.getHomeRoundedValue(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, structPayMethod.currRate.multiply(currAmount).setScale(6, RoundingMode.HALF_UP))
                                , EpbPosGlobal.epbPoslogic.epbPosSetting.headPoint);
                    }
                } catch (Exception e) {
                	LOG.error("failed to inputMoney", e);
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                            applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                            PosPayDialog.class.getSimpleName(), "MSG_ID_2", "Please input amount!",
                            null);
                    JOptionPane.showMessageDialog(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                    return false;
                }
            }

            // Only amounts above mustPay go through the over-pay rules; an amount equal to mustPay
            // skips them.
            if (homeAmount.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay) == 1) {        // 输入in home currency時的金額超過 mustPay
                
                // Over-pay allowance: zero for a return of type E unless appSettingRetCont is "Y",
                // and the configured appSettingOverPay otherwise. The allowance may be null.
                BigDecimal overpayAmount = ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                        && !("Y").equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont))?
                        BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingOverPay;
                
                // 无找零、非储值卡、非额外支付方式时，输入金额不能超过应付金额
                if (!("Y").equals(structPayMethod.changeFlg)
                        && (EpbPosConstants.SVFLG_NO+"").equals(structPayMethod.voucherFlg) && !("Y").equals(structPayMethod.excessFlg) && EpbPosCheckUtility.canExcessPayAmt()) {
                    // Whatever EpbPosCheckUtility.canExcessPayAmt returns, a method with no
                    // change, no stored-value flag and no excess flag is turned away with
                    // MSG_ID_3. This branch and the next one show the same message, and both log
                    // the amounts.
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                        PosPayDialog.class.getSimpleName(), "MSG_ID_3", 
                        "Input money can't more than sale amount!",
                        null);
                    LOG.info(epMsg.getMsg() + " must pay:" + EpbPosGlobal.epbPoslogic.epbPosMas.mustPay + ",input currency money:" + currAmount + ",input money:" + homeAmount );
                    JOptionPane.showMessageDialog(this, epMsg.getMsg()
                            + " must pay:" + EpbPosGlobal.epbPoslogic.epbPosMas.mustPay + ",input currency money:" + currAmount + ",input money:" + homeAmount, epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                    return false;
                } else if (!("Y").equals(structPayMethod.changeFlg)
                        && (EpbPosConstants.SVFLG_NO+"").equals(structPayMethod.voucherFlg) && !("Y").equals(structPayMethod.excessFlg)) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                        PosPayDialog.class.getSimpleName(), "MSG_ID_3", 
                        "Input money can't more than sale amount!",
                        null);
                    LOG.info(epMsg.getMsg() + " must pay:" + EpbPosGlobal.epbPoslogic.epbPosMas.mustPay + ",input currency money:" + currAmount + ",input money:" + homeAmount );
                    JOptionPane.showMessageDialog(this, epMsg.getMsg()
                            + " must pay:" + EpbPosGlobal.epbPoslogic.epbPosMas.mustPay + ",input currency money:" + currAmount + ",input money:" + homeAmount, epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                    return false;
                } else {
                    // A method without change that may exceed the amount, such as a voucher or a
                    // method flagged excess, may go over mustPay by the allowance, and an exact
                    // match is accepted. Example: mustPay 100 and allowance 5 accept 105 and
                    // reject 105.01.
                    if (!("Y").equals(structPayMethod.changeFlg)
                            && overpayAmount != null) {         // 在pay里输入超付金额

                        // 超付金额，相等不抛错
                        if (homeAmount.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.add(overpayAmount)) > 0) {
                            // A return of type E without appSettingRetCont has an allowance of
                            // zero, so any excess ends here with the return-specific MSG_ID_14.
                            if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                    && !("Y").equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont)) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                                    applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                                    PosPayDialog.class.getSimpleName(), "MSG_ID_14", "Overpay for return!",
                                    "Stop");
                                LOG.info(epMsg.getMsg());
                                JOptionPane.showMessageDialog(this, epMsg.getMsg());
                                return false;
                            } else {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                                    applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                                    PosPayDialog.class.getSimpleName(), "MSG_ID_12", 
                                    "the difference between input money and sale amount is greater than setting amount!",
                                    "Stop");
                                LOG.info(epMsg.getMsg());
                                JOptionPane.showMessageDialog(this, epMsg.getMsg());
                                return false;
                            }
                        }
                    } else if (homeAmount.subtract(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay).abs().compareTo((overpayAmount==null?BigDecimal.ZERO:overpayAmount).abs()) > 0) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                            applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                            PosPayDialog.class.getSimpleName(), "MSG_ID_12", 
                            "the difference between input money and sale amount is greater than setting amount!",
                            "Stop");
                        LOG.info(epMsg.getMsg());
                        JOptionPane.showMessageDialog(this, epMsg.getMsg());
                        return false;
                    }
                }
            }

            // Nothing typed, or an amount that converts to zero in the home currency.
            if (amountTextField.getText() == null || amountTextField.getText().equals("")
                    || homeAmount.compareTo(BigDecimal.ZERO) == 0) {        // 没有输入金额或者折合币别金额为零
                LOG.info("must pay1:" + EpbPosGlobal.epbPoslogic.epbPosMas.mustPay);
                // While money is still owed, zero input is refused.
                if (EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO) != 0) {       // 其它情况不能输零
                     EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                        PosPayDialog.class.getSimpleName(), "MSG_ID_2", "Please input amount!",
                        null);
                    LOG.info(epMsg.getMsg());
                    JOptionPane.showMessageDialog(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                    return false;
                } else if (("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                        || "T".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
                        && (EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null || EpbPosGlobal.epbPoslogic.epbPosMas.vipID.equals(""))) {  // 此交易类型下必须选择会员
                     EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                        PosPayDialog.class.getSimpleName(), "MSG_ID_4", "You must select customer!",
                        null);
                    LOG.info(epMsg.getMsg()); 
                    JOptionPane.showMessageDialog(this,  epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                    return false;
                } else {
                    // 应付金额为零时，锁定输入
                    if (EpbPosGlobal.epbPoslogic.epbPosMas.transType != null
                            && ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                            || "J".equals((EpbPosGlobal.epbPoslogic.epbPosMas.transType)))
                            && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney)
                            && EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO) == 0) {       
                        // A return with change allowed and nothing owed locks every input, so the
                        // next press can only save.
                        amountTextField.setEnabled(false);
                        refFormattedTextField.setEnabled(false);
                        posPmIdComboBox.setEnabled(false);
                        deleteButton.setEnabled(false);
                        freeze();
                    }

                    // True here means nothing was added and nothing needs adding; with mustPay
                    // zero the next press of Pay saves.
                    return true;
                }
            } else {
                // Stored-value methods with a service charge are checked again against the lines
                // in the document before the amount is accepted.
                if (!(EpbPosConstants.SVFLG_NO+"").equals(structPayMethod.voucherFlg) && structPayMethod.svChargeId != null && structPayMethod.svChargeId.length() != 0) {
                    if (!canPayWithVoucher()) {
                        return false;
                    }
                }
                // For a method that needs a reference, Enter in the amount field only moves focus
                // to the reference; the payment is added on the next press. doCheckForOK does not
                // use this true.
                if (("Y").equals(structPayMethod.refFlg) && amountTextField.isFocusOwner()) {
                    refFormattedTextField.requestFocus();
                    return true;
                } else {
                    if (("Y").equals(structPayMethod.refFlg)) {
                        
                        if (homeAmount.compareTo(BigDecimal.ZERO) != 0) {        // 有付款金额
                            // Types A and O test the trimmed text. Types B and C use a mask whose
                            // placeholder text is never empty, so they test the committed value
                            // instead.
                            if ("".equals((refFormattedTextField.getText() == null ? "" : refFormattedTextField.getText()).trim()) && ("A".equals(structPayMethod.refType) || "O".equals(structPayMethod.refType))) {       // 要输入ref；但输入的ref为空
                                 EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                                    applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                                    PosPayDialog.class.getSimpleName(), "MSG_ID_5", "Please input ref!",
                                    null);
                                LOG.info(epMsg.getMsg()); 
                                JOptionPane.showMessageDialog(this,  epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                                return false;
                            } else if ("".equals(refFormattedTextField.getValue() == null ? "" : refFormattedTextField.getValue().toString()) && ("B".equals(structPayMethod.refType) || "C".equals(structPayMethod.refType))) {       // 要输入ref；但为空
                                 EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                                    applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                                    PosPayDialog.class.getSimpleName(), "MSG_ID_5", "Please input ref!",
                                    null);
                                LOG.info(epMsg.getMsg()); 
                                JOptionPane.showMessageDialog(this,  epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                                return false;
                            }
                        }

                        // 指定交易类型下检查auth code
                        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                || "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "T".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            if (("H".equals(structPayMethod.refType) || "I".equals(structPayMethod.refType) || "L".equals(structPayMethod.refType)) && BigDecimal.ZERO.compareTo(homeAmount) < 0) {
                                String authCode = ref;
                                if(authCode == null || authCode.trim().length() == 0){
                                    LOG.info("auth code should not be NULL!");
                                    JOptionPane.showMessageDialog(this, "auth code should not be NULL!");
                                    refFormattedTextField.requestFocusInWindow();
                                    return false;
                                }else{
                                    if(!Pattern.matches("^\\d{10,}$",authCode)){
                                        LOG.info("invalid auth code!");
                                        JOptionPane.showMessageDialog(this, "invalid auth code!");
                                        refFormattedTextField.selectAll();
                                        refFormattedTextField.requestFocusInWindow();
                                        return false;
                                    }
                                }
                            } else if ("N".equals(structPayMethod.refType)) {
                                
                                String authCode = ref;
                                if(authCode == null || authCode.trim().length() == 0){
                                        LOG.info("auth code should not be NULL!");
                                        JOptionPane.showMessageDialog(this, "auth code should not be NULL!");
                                        refFormattedTextField.requestFocusInWindow();
                                        return false;
                                } else {
                                    if (!Jkopay.boolJkopayCardToke(authCode)) {
                                        LOG.info("invalid auth code!");
                                        JOptionPane.showMessageDialog(this, "invalid auth code!");
                                        refFormattedTextField.selectAll();
                                        refFormattedTextField.requestFocusInWindow();
                                        return false;
                                    }
                                }
                            } else if("S".equals(structPayMethod.refType) || "T".equals(structPayMethod.refType)){
                                String authCode = ref;
                                if(authCode == null || authCode.trim().length() == 0){
                                        LOG.info("auth code should not be NULL!");
                                        JOptionPane.showMessageDialog(this, "auth code should not be NULL!");
                                        refFormattedTextField.requestFocusInWindow();
                                        return false;
                                }
                            }
                        }
                    }
                }

                // Both inputs are cleared before the payment is recorded. The prepaid-card branch
                // below writes mustPay back into the amount field.
                amountTextField.setText("");
                refFormattedTextField.setValue("");

                // Only methods that need no reference can be merged. A payment with the same pmId
                // absorbs the amount instead of adding a row. Example: with 50 cash already
                // listed, another 30 cash leaves one cash row of 80.
                if (EpbPosGlobal.epbPoslogic.epbPosPayList.size() > 0
                        && !(("Y").equals(structPayMethod.refFlg))) {        // 支付列表有值，且使用支付方式没有输入REF
                    for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++) {
                        EpbPosGlobal.epbPoslogic.getPosPay(i);
                        if ((EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId == null ? "" : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId).equals(structPayMethod.pmId == null ? "" : structPayMethod.pmId)) {        // 找到支付列表中的pmId
                            // Plain methods always merge. Prepaid-card or voucher methods flagged
                            // "Y" merge only when the stored reference equals the new one, with
                            // null taken as an empty string.
                            if ((("N").equals(structPayMethod.ppcardFlg) && ("N").equals(structPayMethod.voucherFlg)) || ((("Y").equals(structPayMethod.ppcardFlg) || ("Y").equals(structPayMethod.voucherFlg))
                                    && (EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef == null ? "" : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef).equals(ref == null ? "" : ref))) {  // 找到相同的支付记录则合并金额
                                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney = EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.add(currAmount);

                                // The merged row's rounding amount is set again from this press
                                // only. When the amount paid equals the rounded amount due,
                                // roundAmt is mustPay − paid. Example: mustPay 10.03 rounded to
                                // 10.05 and 10.05 paid gives −0.02.
                                BigDecimal mustPayAfterRounding = EpbPosLogicEx.getPayRoundingTypeAmt(structPayMethod.roundingFlg, structPayMethod.roundingType, EpbPosGlobal.epbPoslogic.epbPosMas.mustPay);
                                if (homeAmount.compareTo(mustPayAfterRounding) == 0 && ("Y").equals(structPayMethod.roundingFlg)) {
                                    EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundAmt = EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.subtract(homeAmount);
                                } else if (("Y").equals(structPayMethod.changeFlg) && homeAmount.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay) > 0 && EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(mustPayAfterRounding) != 0 && ("Y").equals(structPayMethod.roundingFlg)) {
                                    EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundAmt = EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.subtract(mustPayAfterRounding);
                                }

                                // calDocumentPay refreshes the totals that the mustPay test below
                                // reads.
                                EpbPosGlobal.epbPoslogic.calDocumentPay();                        // 合计支付金额

                                // Once nothing is owed, amount, reference, method and keypad are
                                // locked, so only Pay or Delete can follow.
                                if (EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO) == 0) {
                                    amountTextField.setEnabled(false);
                                    refFormattedTextField.setEnabled(false);
                                    posPmIdComboBox.setEnabled(false);
                                    freeze();
                                }

                                setScreen();

                                return true;                   // 找到则直接跳出
                            }
                        }
                    }
                }

                // Prepaid-card methods cannot be entered by hand here. A reference already in the
                // list for the same method is refused with MSG_ID_21. Otherwise the amount due is
                // put back in the field and the user is told to use the prepaid card dialog.
                if (EpbPosCheckUtility.isPpCard(structPayMethod.pmId)) {
                    if(ref!= null && !"".equals(ref)){
                        for(int i = 0;i<EpbPosGlobal.epbPoslogic.epbPosPayList.size();i++){
                            EpbPosGlobal.epbPoslogic.getPosPay(i);
                            if(structPayMethod.pmId.equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId)&&ref.equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef)){
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                                    applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                                    PosPayDialog.class.getSimpleName(), "MSG_ID_21", "Disallow duplicate pay with prepaid card, Please change pay method!",
                                    null);
                                LOG.info(epMsg.getMsg()); 
                                JOptionPane.showMessageDialog(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                                return false;

                            }
                        }
                    }
                    amountTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay + "");
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                        PosPayDialog.class.getSimpleName(), "MSG_ID_7", "Please switch to prepay card pay dialog or change pay method!",
                        null);
                    LOG.info(epMsg.getMsg()); 
                    JOptionPane.showMessageDialog(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                    return false;
                } else {
                    // A payment is never added without a pay method ID.
                    if (structPayMethod.pmId == null || "".equals(structPayMethod.pmId)) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                            applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(),
                            PosPayDialog.class.getSimpleName(), "MSG_ID_8", "No pay method!",
                            null);
                        LOG.info(epMsg.getMsg()); 
                        JOptionPane.showMessageDialog(this,epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                        return false;
                    } else {
                        if (("P").equals(structPayMethod.refType)) {  // 只有积分支付才检查积分金额
                            // Points can only pay for a document with a customer, and never on a
                            // return.
                            if ((EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null) || ("".equals(EpbPosGlobal.epbPoslogic.epbPosMas.vipID))
                                    || "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                    || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                                LOG.info("Disallow pay with points");
                                JOptionPane.showMessageDialog(this, "Disallow pay with points");
                                return false;
                            }

                            // The redeem ratio depends on the vendor. Vendor "B" uses the O2O
                            // ratio, or zero when the customer may not redeem points; other
                            // vendors use the app setting.
                            BigDecimal redeemRatio = ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor))?
                                    (("N").equals(EpbPosGlobal.epbPoslogic.epbPosVip.allowPointsRedeem)? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oRedeemRatio)
                                    : EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemRatio;
                            // The cap is points × ratio, cut down to cents. Example: 1234 points
                            // at 0.01 allow up to 12.34, so 12.35 is rejected. selectChanged
                            // suggests only whole units, here 12.
                            BigDecimal maxRedeemAmount = EpbPosGlobal.epbPoslogic.epbPosMas.cumPts.multiply(redeemRatio).setScale(2, RoundingMode.DOWN);

                            if (homeAmount.compareTo(maxRedeemAmount) > 0) {
                                LOG.info("Max redeem amount is " + maxRedeemAmount);
                                JOptionPane.showMessageDialog(this, "Max redeem amount is " + maxRedeemAmount);
                                return false;
                            }
                        }
                        String surchargeId = null;
                        // With bank-BIN control on, a card reference may lead to a surcharge ID,
                        // which can open a choice dialog. It has to be known before the payment is
                        // built.
                        if(("Y").equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingBankBinnoCont)){
                            surchargeId = doGetRefFormattedForSurcharge(ref);
                        }
                        // addPosPay starts a new current payment that is not yet in the list. The
                        // fields are filled next, and addPosPayToList appends it only after they
                        // all are set; if an exception hits in between, nothing is appended.
                        EpbPosGlobal.epbPoslogic.addPosPay();

                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId = structPayMethod.pmId;        // pmId
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.name = structPayMethod.name;
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrId = structPayMethod.currId;        // pay currency id
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrRate = structPayMethod.currRate;        // pay currency rate
                        
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.changeFlg = structPayMethod.changeFlg;        // flag:    change
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.defaultFlg = structPayMethod.defaultFlg;
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.voucherFlg = structPayMethod.voucherFlg;

                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.refFlg = structPayMethod.refFlg;        // flag:    ref
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.ptsFlg = structPayMethod.ptsFlg;        // flag:    pts

                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney = currAmount;   // 原币别金额
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef = ref;
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundingFlg = structPayMethod.roundingFlg;        //Rounding
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.refType = structPayMethod.refType;        //ref type

                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo1Flg = structPayMethod.cardNo1Flg;
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo2Flg = structPayMethod.cardNo2Flg;
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo3Flg = structPayMethod.cardNo3Flg;
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo4Flg = structPayMethod.cardNo4Flg;
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cashBoxFlg = structPayMethod.cashBoxFlg;
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundingType = structPayMethod.roundingType;

                        // 额外支付方式
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.excessFlg = structPayMethod.excessFlg;

                        // A bank surcharge ID takes the place of the sub pay method picked from
                        // the popup.
                        if (surchargeId != null && !surchargeId.isEmpty()) {
                            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId = surchargeId;
                        } else {
                            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId = structPayMethod.subPmId;
                        }
                        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.svChargeId = structPayMethod.svChargeId;

                        //Currency Rounding
                        BigDecimal mustPayAfterRounding = EpbPosLogicEx.getPayRoundingTypeAmt(structPayMethod.roundingFlg, structPayMethod.roundingType, EpbPosGlobal.epbPoslogic.epbPosMas.mustPay);

                        // The rounding amount below follows the same two rules as the merge path
                        // above, but is computed for a new row.
                        LOG.info("mustPay1:" + EpbPosGlobal.epbPoslogic.epbPosMas.mustPay );
                        LOG.info("amount1:" + currAmount);
                        LOG.info("homeAmount1:" + homeAmount);
                        LOG.info("mustPayAfterRounding1:" + mustPayAfterRounding);

                       if (homeAmount.compareTo(mustPayAfterRounding) == 0 && ("Y").equals(structPayMethod.roundingFlg)) {
                            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundAmt = EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.subtract(homeAmount);
                       } else if (("Y").equals(structPayMethod.changeFlg) && homeAmount.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay) > 0 && EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(mustPayAfterRounding) != 0 && ("Y").equals(structPayMethod.roundingFlg)) {
                            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundAmt = EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.subtract(mustPayAfterRounding);
                       }

                        // 带入原单支付记录
                        if ("J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                || "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            // On a return, the original sale's payment by the same method adds the
                            // source document ID, the trace number (held in its remark) and its
                            // sub pay method. That sub pay method also replaces any surcharge
                            // chosen above.
                            Pospay hisPospay = EpbPosCommonUtility.getHisPospay(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId);
                            if (hisPospay != null) {
                                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.oriDocId = EpbPosGlobal.epbPoslogic.epbPosMas.refDocId;
                                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.oldTraceNumber = hisPospay.getRemark();
                                 EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId = hisPospay.getSubPmId();
                            }                         
                        }

                        // A custom voucher keeps its description as the payment remark.
                        if ((EpbPosConstants.SVFLG_CUSTOMIZE_VOUCHER+"").equals(structPayMethod.voucherFlg) 
                                && payRemark != null && payRemark.length()!=0) {
                            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.remark = payRemark;
                        }
                        // The row is appended, then the totals are refreshed, then the screen is
                        // drawn again, and setScreen reads the refreshed totals.
                        EpbPosGlobal.epbPoslogic.addPosPayToList();

                        EpbPosGlobal.epbPoslogic.calDocumentPay();                                        // 合计支付金额

                        setScreen();

                        return true;
                    }
                }
            }
        } catch (Throwable ex) {
            // Any unexpected error is logged and shown to the user, and nothing more is recorded
            // for this press.
            LOG.error("Failed to inputMoney", ex);
            Logger.getLogger(PosPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }
    // Button → pmId map, with pmIdToToggleButtonMapping as its reverse. link fills both, so they
    // always hold the same pairs. Buttons never linked are in neither map, which keeps freeze,
    // unfreeze and the colour resets away from them.
    private final Map<JToggleButton, String> toggleButtonToPmIdMapping = new HashMap<>();
    // setScreen multiplies return amounts by this, so they show as positive in the table.
    private static final BigDecimal MINUS_ONE = new BigDecimal(-1);
    // Read-only summary fields that only setScreen writes.
    public JTextField balanceTextField;
    public JTextField changeTextField;
    public JTextField discountTextField;
    public JTextField grossTotalTextField;
    public JTextField receivableTextField;
    public JTextField receiveTextField;
    public JTextField refCurrAmount1TextField;
    public JTextField refCurrAmount2TextField;
    public JLabel refCurrId1Label;
    public JLabel refCurrId2Label;
    public JTextField refCurrRate1TextField;
    public JTextField refCurrRate2TextField;
    public JTextField totalTextField;
    
    // Makes sure a document with nothing left to pay has a zero-amount payment to save. It does
    // nothing when something is owed or when the last amount entered was not zero; a null
    // currAmount counts as zero.
    private void inputZoreMoney() {
        if (EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO) != 0) {
            return;
        }
        
        if ((currAmount == null ? BigDecimal.ZERO : currAmount).compareTo(BigDecimal.ZERO) != 0) {
            return;
        }
        // clean old payment list
        // create new payment list always only have 1 records
        if("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
        {
            // On a return, earlier automatic zero payments are dropped, and a new one is added
            // only when the list is then empty, so real refund rows are kept.
            delAutoCreateZeroPayment();
            if (EpbPosGlobal.epbPoslogic.epbPosPayList.isEmpty()) {
                autoCreatePayment(BigDecimal.ZERO);
            }
        }
        else{
            // For every other type the whole list is cleared, and exactly one automatic payment
            // with the last amount (zero here) takes its place.
            if (EpbPosGlobal.epbPoslogic.epbPosPayList.size() > 0) {
                EpbPosGlobal.epbPoslogic.epbPosPayList.clear();
            }
            
            autoCreatePayment(currAmount == null ? BigDecimal.ZERO : currAmount);
        }        
    }
    
    // Appends a payment for the selected method with the given amount and the last reference.
    // Unlike inputMoney it does not copy ptsFlg, excessFlg, svChargeId or a rounding amount.
    // autoGen marks the row, so delAutoCreateZeroPayment can find it later.
    private void autoCreatePayment(BigDecimal payMoney) {
        // create epbPosPay
        EpbPosGlobal.epbPoslogic.addPosPay();
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId = structPayMethod.pmId;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.name = structPayMethod.name;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrId = structPayMethod.currId;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrRate = structPayMethod.currRate;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.changeFlg = structPayMethod.changeFlg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.defaultFlg = structPayMethod.defaultFlg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.voucherFlg = structPayMethod.voucherFlg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.refFlg = structPayMethod.refFlg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney = payMoney;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef = ref;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundingFlg = structPayMethod.roundingFlg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.refType = structPayMethod.refType;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo1Flg = structPayMethod.cardNo1Flg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo2Flg = structPayMethod.cardNo2Flg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo3Flg = structPayMethod.cardNo3Flg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo4Flg = structPayMethod.cardNo4Flg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cashBoxFlg = structPayMethod.cashBoxFlg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundingType = structPayMethod.roundingType;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId = structPayMethod.subPmId;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.autoGen = true;
        // push data into epbPosPayList
        EpbPosGlobal.epbPoslogic.addPosPayToList();
    }
    
    
    // removes the automatically generated payments whose amount is zero
    private void delAutoCreateZeroPayment() { 
        // Removes automatic rows whose amount is zero. After a removal the index steps back so the
        // element moved into that slot is checked too. Example: [auto 0, cash, auto 0] checks i=0
        // and removes it, rechecks index 0 (cash), then removes the auto row at index 1.
        for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++) {
            EpbPosGlobal.epbPoslogic.getPosPay(i);
            if (EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.autoGen) {
                if (EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.compareTo(BigDecimal.ZERO) == 0) {
                    EpbPosGlobal.epbPoslogic.epbPosPayList.remove(i);
                    i--;
                }
            }
        }
    }
    
    // Redraws the summary fields and the payments table from the shared totals, and locks or
    // unlocks inputs according to what is still owed. Return amounts are stored negative and shown
    // with the sign flipped.
    private void setScreen() {
        if("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.screenTransType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.screenTransType))
        {
            // The screen totals are used here, not the working totals, and each value is negated
            // for a return.
            grossTotalTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.screenBeforeDisc.multiply(new BigDecimal("-1"))) +"");
            discountTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.screenTotalDisc.multiply(new BigDecimal("-1"))) +"");
            totalTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.screenGrandTotal.multiply(new BigDecimal("-1"))) +"");            
            receiveTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.screenReceive.multiply(new BigDecimal("-1"))) +"");
            receivableTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.screenReceivable.multiply(new BigDecimal("-1"))) +"");
            balanceTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.screenMustPay.multiply(new BigDecimal("-1"))) +""); 
            changeTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.screenChange.multiply(new BigDecimal("-1"))) +"");          
        }
        else{
            grossTotalTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.screenBeforeDisc) +"");
            discountTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.screenTotalDisc) +"");
            totalTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.screenGrandTotal) +"");            
            receiveTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.screenReceive) +"");
            receivableTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.screenReceivable) +"");
            balanceTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.screenMustPay) +""); 
            changeTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.screenChange) +"");        
        }     
        // The table is rebuilt from scratch each time. Rows with a zero amount, such as the
        // automatic zero payment, are left out, which is why the table and the payment list can
        // differ in length.
        pospayList.clear();
        for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++) {
            EpbPosGlobal.epbPoslogic.getPosPay(i);
                if (EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.compareTo(BigDecimal.ZERO) != 0){
                Pospay pospay = new Pospay();
                pospay.setPmId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId);
                pospay.setName(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.name);
                pospay.setPayCurrId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrId);
                pospay.setPayCurrRate(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrRate);
                    if("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
                    {        
                        // On a return, money, receive and change are negated for display; null
                        // values stay null.
                        pospay.setPayCurrMoney(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney==null?null:EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.multiply(MINUS_ONE));
                        pospay.setPayReceive(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive==null?null:EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive.multiply(MINUS_ONE));
                        pospay.setPayChange(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange==null?null:EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange.multiply(MINUS_ONE));
                    }
                    else{
                        pospay.setPayCurrMoney(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney);
                        pospay.setPayReceive(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive);
                        pospay.setPayChange(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange);
                    }
                pospay.setPayRef(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef);
                pospay.setSubPmId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId);
                pospayList.add(pospay);
            }
        }
        
        // Nothing left to pay: the reference-currency amounts show 0.00 and, depending on the
        // type, the inputs are locked.
        if (EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO) == 0) {
			// A return that can refund change is locked only if its receivable is not zero. A
			// zero-value return stays open for input.
			if(("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney))
			{
                if(EpbPosGlobal.epbPoslogic.epbPosMas.receivable.compareTo(BigDecimal.ZERO)!=0)
                {
                    amountTextField.setEnabled(false);
                    refFormattedTextField.setEnabled(false);
                    posPmIdComboBox.setEnabled(false);
                    for (JToggleButton toggleButton : this.toggleButtonToPmIdMapping.keySet()) {
                        toggleButton.setEnabled(false);
                    }  
                    freeze();	
                }
			}
			else if("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
			{
				amountTextField.setEnabled(false);
				refFormattedTextField.setEnabled(false);
            	posPmIdComboBox.setEnabled(false);
				for (JToggleButton toggleButton : this.toggleButtonToPmIdMapping.keySet()) {
                    toggleButton.setEnabled(false);
                    freeze();
            	}
			}
			else{
                // A sale is likewise locked only when something was receivable. A zero-value sale
                // stays editable.
                if(EpbPosGlobal.epbPoslogic.epbPosMas.receivable.compareTo(BigDecimal.ZERO)!=0)
                {
                    amountTextField.setEnabled(false);
                    refFormattedTextField.setEnabled(false);
                    posPmIdComboBox.setEnabled(false);
                    for (JToggleButton toggleButton : this.toggleButtonToPmIdMapping.keySet()) {
                        toggleButton.setEnabled(false);
                        freeze();
                    }
                }
			}
            // Each reference currency is shown only when its ID is configured.
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.refCurrId1 != null && !EpbPosGlobal.epbPoslogic.epbPosSetting.refCurrId1.equals("")) {
                refCurrAmount1TextField.setText("0" + ".00");
            }
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.refCurrId2 != null && !EpbPosGlobal.epbPoslogic.epbPosSetting.refCurrId2.equals("")) {
                refCurrAmount2TextField.setText("0" + ".00");
            }
        } else {
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.refCurrId1 != null && !EpbPosGlobal.epbPoslogic.epbPosSetting.refCurrId1.equals("")) {
                int roundPoint = EpbPosLogicEx.getCurrRoundPoint(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.refCurrId1);
                refCurrId1Label.setText(EpbPosGlobal.epbPoslogic.epbPosSetting.refCurrId1);
                refCurrRate1TextField.setText(EpbPosGlobal.epbPoslogic.epbPosSetting.refCurrRate1 + "");
                // The balance in reference currency is mustPay ÷ rate at scale 10 with rounding
                // mode 4 (BigDecimal.ROUND_HALF_UP), then rounded to that currency's decimals.
                // Example: 100 at rate 7.8 gives 12.8205128205, shown as 12.82 with two decimals.
                BigDecimal amount1 = EpbPosArith.round(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.divide(EpbPosGlobal.epbPoslogic.epbPosSetting.refCurrRate1, 10, 4), roundPoint);
                refCurrAmount1TextField.setText(EpbSharedObjects.getAmountFormat().format(amount1) + "");
            }
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.refCurrId2 != null && !EpbPosGlobal.epbPoslogic.epbPosSetting.refCurrId2.equals("")) {
                int roundPoint = EpbPosLogicEx.getCurrRoundPoint(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.refCurrId2);
                refCurrId2Label.setText(EpbPosGlobal.epbPoslogic.epbPosSetting.refCurrId2);
                refCurrRate2TextField.setText(EpbPosGlobal.epbPoslogic.epbPosSetting.refCurrRate2 + "");
                BigDecimal amount2 = EpbPosArith.round(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.divide(EpbPosGlobal.epbPoslogic.epbPosSetting.refCurrRate2, 10, 4), roundPoint);
                refCurrAmount2TextField.setText(EpbSharedObjects.getAmountFormat().format(amount2) + "");
            }
            // Focus goes to the field the next entry needs: the reference for methods that require
            // one, otherwise the amount.
            if ("Y".equals(structPayMethod.refFlg)) {
                refFormattedTextField.requestFocus();
            } else {
                amountTextField.requestFocus();
                amountTextField.setSelectionStart(0);
            }
        }
    }
//付款方式结构体
    private final Map<String, JToggleButton> pmIdToToggleButtonMapping = new HashMap<String, JToggleButton>();

    /////////////////
    //select/////////
    /////////////////
    /**
     * Highlights the chosen payment method, loads its settings, fills in the suggested
     * amount and prepares the reference field, then moves focus to the proper field.
     */
    public void selectChanged(String pmId, boolean isDefault) {
        // isDefault is true only for the starting selection in postInit; user choices pass false,
        // which is what allows the sub-payment popup. Any exception is shown to the user. Focus is
        // always set in finally, even after the early return.
        try {
            // Every mapped button is first cleared and set back to black, so at most one is
            // highlighted.
            for (JToggleButton toggleButton : toggleButtonToPmIdMapping.keySet()) {
                toggleButton.setSelected(false);
                toggleButton.setForeground(Color.BLACK);
            }

            final JToggleButton toggleButton = pmIdToToggleButtonMapping.get(pmId);
            if (toggleButton != null) {
                toggleButton.setSelected(true);
                toggleButton.setForeground(Color.RED);
            }

            // The amount is cleared before the lookup, so an unknown pmId leaves it empty.
            amountTextField.setText("");

            final String sql = "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ";
            final PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, sql, Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, pmId}));

            if (posPayMethod == null) {
                //这里直接做return是因为finally里面会做判断看这个付款方式的参考状态是否为Y，是的话就可以自动做参考栏位获得焦点的操作
                return;
            }

            // Only a method the user picks can open the sub-payment menu; the starting selection
            // never does.
            if (!isDefault) {
                doExtendSubPayment(posPayMethod.getPmId());
            }

            structPayMethod.pmId = posPayMethod.getPmId();
            structPayMethod.name = posPayMethod.getName();
            structPayMethod.currId = posPayMethod.getCurrId();
            structPayMethod.currRate = EpbCommonQueryUtility.getRetailPosCurrRate(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, structPayMethod.currId, EpbPosLogicEx.getDocDate());//应该要跟currId一起
            structPayMethod.refFlg = posPayMethod.getRefFlg() == null ? null : posPayMethod.getRefFlg().toString();
            structPayMethod.refType = posPayMethod.getRefType() == null ? null : posPayMethod.getRefType().toString();
            structPayMethod.changeFlg = posPayMethod.getChangeFlg() == null ? null : posPayMethod.getChangeFlg().toString();
            structPayMethod.ptsFlg = posPayMethod.getPtsFlg() == null ? null : posPayMethod.getPtsFlg().toString();
            structPayMethod.roundingFlg = posPayMethod.getRoundingFlg() == null ? null : posPayMethod.getRoundingFlg().toString();
            // Any stored-value flag other than "N" forces refFlg to "Y", the same rule as in
            // getDefaultPayMethod.
            structPayMethod.voucherFlg = posPayMethod.getSvFlg() == null ? "N" : posPayMethod.getSvFlg().toString();
//for voucher
            if (structPayMethod.voucherFlg != null && !"N".equals(structPayMethod.voucherFlg)) {
                structPayMethod.refFlg = "Y";
            }

            structPayMethod.cardNo1Flg = posPayMethod.getCardnoShowFlg1() == null ? null : posPayMethod.getCardnoShowFlg1().toString();
            structPayMethod.cardNo2Flg = posPayMethod.getCardnoShowFlg2() == null ? null : posPayMethod.getCardnoShowFlg2().toString();
            structPayMethod.cardNo3Flg = posPayMethod.getCardnoShowFlg3() == null ? null : posPayMethod.getCardnoShowFlg3().toString();
            structPayMethod.cardNo4Flg = posPayMethod.getCardnoShowFlg4() == null ? null : posPayMethod.getCardnoShowFlg4().toString();
            structPayMethod.cashBoxFlg = posPayMethod.getCashboxFlg() == null ? null : posPayMethod.getCashboxFlg().toString();
            structPayMethod.ppcardFlg = posPayMethod.getPpcardFlg() == null ? "N" : posPayMethod.getPpcardFlg().toString();
            structPayMethod.roundingType = posPayMethod.getRoundType() == null ? 0 : posPayMethod.getRoundType().shortValue();
            structPayMethod.excessFlg = posPayMethod.getExcessFlg() == null ? "N" : posPayMethod.getExcessFlg().toString();

            structPayMethod.svChargeId = posPayMethod.getSvChargeId();
            // A service-charge ID unknown to the organisation is dropped here as well.
            if (structPayMethod.svChargeId != null && structPayMethod.svChargeId.length() != 0) {
                if (EpbPosCommonUtility.getSvChargeId(structPayMethod.svChargeId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId) == null) {
                    structPayMethod.svChargeId = null;
                }
            }

            BigDecimal mustPay;
            // For points, the suggestion is the smaller of the points value and mustPay, each cut
            // to whole units. Example: 1234 points × 0.01 = 12.34, so 12 is suggested when 50.60
            // is owed; with plenty of points, 50.60 becomes 50.
            if ("P".equals(structPayMethod.refType)) {
                final BigDecimal redeemRatio;
                if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)) {
                    if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosVip.allowPointsRedeem)) {
                        redeemRatio = BigDecimal.ZERO;
                    } else {
                        redeemRatio = EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oRedeemRatio;
                    }
                } else {
                    redeemRatio = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemRatio;
                }
                final BigDecimal maxRedeemAmount = EpbPosGlobal.epbPoslogic.epbPosMas.cumPts.multiply(redeemRatio).setScale(0, RoundingMode.DOWN);
                mustPay = maxRedeemAmount.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay) < 0 ? maxRedeemAmount : EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.setScale(0, RoundingMode.DOWN);
            } else if ("O".equals(structPayMethod.refType) && posPayMethod.getCouponAmount() != null && posPayMethod.getCouponAmount().compareTo(BigDecimal.ZERO) > 0) {
                mustPay = posPayMethod.getCouponAmount();
            } else {
                mustPay = EpbPosGlobal.epbPoslogic.epbPosMas.mustPay;
            }

            // The suggestion is rounded the way the method rounds. payRoundingAmt compares it with
            // the real mustPay, even when points or a coupon changed the base.
            final BigDecimal mustPayAfterRounding = EpbPosLogicEx.getPayRoundingTypeAmt(structPayMethod.roundingFlg, structPayMethod.roundingType, mustPay);
            structPayMethod.payRoundingAmt = EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.subtract(mustPayAfterRounding);
            // With appSettingReturnCont "Y", the rounded home amount is shown as it is. Otherwise,
            // for any rate other than 1, it is divided by the rate, rounded UP to the currency's
            // decimals (6 when none are set) and passed through getRoundMasAmount. Example: 100 at
            // 7.8 with 2 decimals gives 12.83.
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnCont)) {
                amountTextField.setText(mustPayAfterRounding + "");
            } else {
                if (structPayMethod.currRate.compareTo(BigDecimal.ONE) == 0) {
                    amountTextField.setText(mustPayAfterRounding + "");
                } else {
                    final EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{structPayMethod.currId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId}));
                    amountTextField.setText(EpbPosLogicEx.getRoundMasAmount(mustPayAfterRounding.divide(structPayMethod.currRate, epCurr != null && epCurr.getRoundPoint() != null ? epCurr.getRoundPoint().intValue() : 6, RoundingMode.UP)) + "");
                }
            }

            // Marks whether the chosen method is the shop's default, with null treated as an empty
            // string.
            if ((EpbPosGlobal.epbPoslogic.epbPosSetting.pmId == null ? "" : EpbPosGlobal.epbPoslogic.epbPosSetting.pmId).equals(pmId == null ? "" : pmId)) {
                structPayMethod.defaultFlg = "Y";
            } else {
                structPayMethod.defaultFlg = "N";
            }

            structPayMethod.payMoney = BigDecimal.ZERO;

            // a voucher method with a service charge leaves the reference field as it is
            if (!((EpbPosConstants.SVFLG_API_VOUCHER + "").equals(structPayMethod.voucherFlg)
                    || (EpbPosConstants.SVFLG_EPB_VOUCHER_OFFSET + "").equals(structPayMethod.voucherFlg)
                    || (EpbPosConstants.SVFLG_EPB_VOUCHER_PROMPT + "").equals(structPayMethod.voucherFlg))
                    || structPayMethod.svChargeId == null || structPayMethod.svChargeId.length() == 0) {
                // The reference field is set up below unless the method is an API, offset or
                // prompt voucher with a service charge, in which case the field is left as it is.
                if ("Y".equals(structPayMethod.refFlg)) {
                    // These ref types take free text, so any mask from an earlier method is
                    // removed.
                    if ("A".equals(structPayMethod.refType) || "H".equals(structPayMethod.refType) || "I".equals(structPayMethod.refType) || "L".equals(structPayMethod.refType) || "N".equals(structPayMethod.refType) || "O".equals(structPayMethod.refType) || "S".equals(structPayMethod.refType) || "T".equals(structPayMethod.refType)) {
                        refFormattedTextField.setEnabled(true);
                        refFormattedTextField.setFormatterFactory(null);
                    } else {
                        refFormattedTextField.setEnabled(true);
                        MaskFormatter maskFormatter;
                        // Type B uses a 16-digit card mask and every other masked type a 15-digit
                        // one. A matching display format is stored for doRefFormattedJob.
                        if ("B".equals(structPayMethod.refType)) {
                            maskFormatter = new MaskFormatter("####-####-####-####");
                            structPayMethod.cardFormat = getCardFormat(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, 16);
                        } else {
                            maskFormatter = new MaskFormatter("####-####-####-###");
                            structPayMethod.cardFormat = getCardFormat(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, 15);
                        }
                        final DefaultFormatterFactory defaultFormatterFactory = new DefaultFormatterFactory(maskFormatter);
                        refFormattedTextField.setFormatterFactory(defaultFormatterFactory);
                    }
                } else {
                    // Methods without a reference get no mask and a disabled field.
                    refFormattedTextField.setFormatterFactory(null);
                    refFormattedTextField.setEnabled(false);
                }
                // Any value left from an earlier method is cleared.
                refFormattedTextField.setValue("");
            }
        } catch (Throwable ex) {
            LOG.error("Failed to selectChanged", ex);
            Logger.getLogger(PosPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        } finally {
            if ("Y".equals(structPayMethod.refFlg)) {
                refFormattedTextField.requestFocus();
            } else {
                amountTextField.requestFocus();
            }
        }
    }

    private static final Character YES = 'Y';

    // Opens the dialog a special method needs and, on success, fills in the amount and reference,
    // locks the reference and presses Pay through doCheckForOK. Methods are handled in this order:
    // prepaid card 'Y', prepaid card 'Z', custom voucher, API or offset voucher, then the
    // remaining voucher types. Ordinary methods return without doing anything.
    private void selectCardAction(String pmId) {
        try {
            // Cleared on every selection, so a custom voucher's description never carries over to
            // another method.
            payRemark = null;
            PosPayMethod pospaymetod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, pmId}));
            if (pospaymetod == null) {
                return;
            }
            // Prepaid card 'Y': blocked when a line in the document forbids prepaid cards.
            if (YES.equals(pospaymetod.getPpcardFlg())) {
                if (!canPayWithPpcard()) {
                    return;
                }
                amountTextField.setText("");
                PosPpDialog dialog = new PosPpDialog(pospaymetod.getPpcardFlg());
                String touchScreenSetting = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTouchscreen;
                // On a non-touch setup the card dialog gets a fixed 400×220 size and is centred.
                // Example: on a 1920×1080 screen it opens at (760, 430).
                if ("N".equals(touchScreenSetting)) {
                    Dimension dim = getToolkit().getScreenSize();

                    int h = 220;
                    int w = 400;
                    dialog.setPreferredSize(new Dimension(w, h));
                    dialog.setLocation((dim.width - w) / 2, (dim.height - h) / 2);
                    dialog.pack();
                }
                dialog.totalAmtTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay + "");
                dialog.setVisible(true);
                if (dialog.success) {
                    // Thousands separators are removed before parsing, and the amount is rounded
                    // down with the document's rounding.
                    BigDecimal ppPayAmt = EpbPosLogicEx.getRoundDownMasAmount(new BigDecimal(dialog.getPayAmt().replaceAll(",", "")));
                    String ppPayRef = dialog.getPpCardId();
                    LOG.info("ppPayRef:" + ppPayRef);
                    amountTextField.setText(ppPayAmt + "");
                    refFormattedTextField.setValue(ppPayRef);
                    refFormattedTextField.setEnabled(false);
                    doCheckForOK();
                } else {
                    LOG.info("Failed to call PosPpDialog");
                    // When the card dialog is cancelled, the amount field shows 0 and nothing is
                    // paid.
                    amountTextField.setText(BigDecimal.ZERO + "");
                }
                return;
            }
            // Prepaid card 'Z': a discount or charge item for the amount owed is added before the
            // card dialog opens. After the card is read, it is rebuilt for the card's type and
            // amount. On every failure or cancel it is removed again.
            if (Character.valueOf('Z').equals(pospaymetod.getPpcardFlg())) {
                if (!canPayWithPpcard()) {
                    return;
                }
                if (!EpbPosPrepaidCard.createPrepaidCardDiscChargeItem(oriGrandTotal, oriReceivable, EpbPosGlobal.epbPoslogic.epbPosMas.mustPay, null, pmId, null, null)) {
                    return;
                }
                amountTextField.setText("");
                PosPpDialog dialog = new PosPpDialog(pospaymetod.getPpcardFlg());
                dialog.totalAmtTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay + "");
                dialog.setVisible(true);
                if (dialog.success) {
                    BigDecimal ppPayAmt = new BigDecimal(dialog.getPayAmt().replaceAll(",", ""));
                    String ppPayRef = dialog.getPpCardId();
                    LOG.info("ppPayRef:" + ppPayRef + ",ppPayAmt:" + ppPayAmt);
                    // The card's type is read from the remote PPCARD record. A missing card or
                    // blank type removes the item and stops.
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM PPCARD WHERE PP_ID = ?", new Object[]{ppPayRef}, Ppcard.class);
                    if (entities == null || entities.isEmpty()) {
                        EpbPosPrepaidCard.removePrepaidCardDiscChargeItem(pmId, null);
                        LOG.info("removePrepaidCardDiscChargeItem");
                        return;
                    }
                    String pptypeId = ((Ppcard) entities.get(0)).getPptypeId();

                    if (pptypeId == null || pptypeId.trim().length() == 0) {
                        EpbPosPrepaidCard.removePrepaidCardDiscChargeItem(pmId, null);
                        LOG.info("pptypeId is null");
                        return;
                    }
                    if (!EpbPosPrepaidCard.createPrepaidCardDiscChargeItem(oriGrandTotal, oriReceivable, null, ppPayAmt, pmId, ppPayRef, pptypeId)) {
                        EpbPosPrepaidCard.removePrepaidCardDiscChargeItem(pmId, null);
                        LOG.info("Failed to createPrepaidCardDiscChargeItem");
                        return;
                    }
                    amountTextField.setText(ppPayAmt + "");
                    refFormattedTextField.setValue(ppPayRef);
                    refFormattedTextField.setEnabled(false);
                    doCheckForOK();
                } else {
                    EpbPosPrepaidCard.removePrepaidCardDiscChargeItem(pmId, null);
                    LOG.info("Failed to call PosPpDialog, removePrepaidCardDiscChargeItem");
                    amountTextField.setText(BigDecimal.ZERO + "");
                }
                return;
            }
            // Custom voucher: the voucher ID must be a stock item with line type 'C' and a
            // positive net price, and its type must not be excluded by
            // EpbPosCheckUtility.chkMcExceptionSvtype. That net price becomes the amount, and the
            // dialog's description becomes payRemark.
            if (EpbPosConstants.SVFLG_CUSTOMIZE_VOUCHER.equals(pospaymetod.getSvFlg())) {
                PosVoucherDialog dialog = new PosVoucherDialog(EpbPosConstants.SVFLG_CUSTOMIZE_VOUCHER);
                dialog.setVisible(true);
                if (dialog.success) {

                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_17", "Invalid voucher ID", "Stop");
                    String epitexCouponId = dialog.getEpiTexCouponId();
                    String epitexDesc = dialog.getEpiTexDesc();
                    Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE = 'C'", Arrays.asList(new Object[]{epitexCouponId}));

                    if (stkmas == null) {
                        LOG.info(epMsg.getMsg());
                        JOptionPane.showMessageDialog(this, epMsg.getMsg());
                        return;
                    }

                    if (stkmas.getRetailNetPrice() == null || stkmas.getRetailNetPrice().compareTo(BigDecimal.ZERO) <= 0) {
                        LOG.info(epMsg.getMsg());
                        JOptionPane.showMessageDialog(this, epMsg.getMsg());
                        return;
                    }

                    if (EpbPosCheckUtility.chkMcExceptionSvtype(stkmas.getStkId())) {
                        LOG.info(epMsg.getMsg());
                        JOptionPane.showMessageDialog(this, epMsg.getMsg());
                        return;
                    }

                    BigDecimal ppPayAmt = stkmas.getRetailNetPrice();
                    amountTextField.setText(ppPayAmt + "");
                    refFormattedTextField.setValue(epitexCouponId);
                    payRemark = epitexDesc;
                    refFormattedTextField.setEnabled(false);

                    doCheckForOK();
                }
                return;
            }
            // API vouchers, except the ticket API's own pay method under vendor setting "A", and
            // offset vouchers.
            if ((EpbPosConstants.SVFLG_API_VOUCHER.equals(pospaymetod.getSvFlg()) && (!"A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor) || !EdenredTicketApi.PM_ID_EDENRED.equals(pmId))) || EpbPosConstants.SVFLG_EPB_VOUCHER_OFFSET.equals(pospaymetod.getSvFlg())) {
                if (!canPayWithVoucher()) {
                    return;
                }
                // Methods of ref type O with a fixed coupon amount skip the dialog. The amount is
                // filled in, the reference is enabled if the method needs one, and the user
                // presses Pay.
                if (("O".equals(pospaymetod.getRefType() + "")) && pospaymetod.getCouponAmount() != null && pospaymetod.getCouponAmount().compareTo(BigDecimal.ZERO) > 0) {
                    System.out.println("coupon amount:" + pospaymetod.getCouponAmount());
                    amountTextField.setText(pospaymetod.getCouponAmount() + "");
                    if (Character.valueOf('Y').equals(pospaymetod.getRefFlg())) {
                        refFormattedTextField.setEnabled(true);
                    } else {
                        refFormattedTextField.setEnabled(false);
                    }
                    return;
                }
                PosVoucherDialog dialog = new PosVoucherDialog(pospaymetod.getSvFlg());
                dialog.setVisible(true);
                if (dialog.success) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_17", "Invalid voucher ID", "Stop");
                    String ppPayRef = dialog.getPpPayRef();
                    BigDecimal ppPayAmt;
                    // O2O vendor "A" with pay method "Daijq" (and no "B" in appSettingVipcust):
                    // mixed coupon payments are refused, stock lines are sent at list price ×
                    // quantity rounded to cents (e.g. 19.90 × 3 = 59.70), and the coupon check
                    // returns the amount and coupon type.
                    if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont) && "A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor) && !"B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust) && "Daijq".equals(pmId)) {
                        if (EpbPosCommonUtility.containsCouponItemPay()) {
                            LOG.info("Disallow mixed pay by coupon");
                            JOptionPane.showMessageDialog(this, "Disallow mixed pay by coupon");
                            return;
                        }
                        List<SkuList> skuList = new ArrayList<SkuList>();
                        int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                        BigDecimal receivableByListPrice = BigDecimal.ZERO;
                        BigDecimal lineTotal = BigDecimal.ZERO;
                        for (int i = 0; i < listSize; i++) {
                            EpbPosGlobal.epbPoslogic.getPosLine(i);
                            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.length() != 0 && "S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                                SkuList skuItem = new SkuList();
                                lineTotal = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty).setScale(2, RoundingMode.HALF_UP);
                                skuItem.setLineNo(new BigDecimal(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineNo));
                                skuItem.setSkuNo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId);
                                skuItem.setSkuName(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name);
                                skuItem.setLineType(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType);
                                skuItem.setSalePrice(lineTotal);
                                skuItem.setSaleAmt(lineTotal);
                                skuList.add(skuItem);
                                receivableByListPrice = receivableByListPrice.add(lineTotal);
                            }
                        }
                        Map<String, Object> returnMap = EpbZJian.checkAndGetZJianCoupon(EpbPosLogicEx.getDocIdForNewDocument(new Date(), EpbPosGlobal.epbPoslogic.epbPosSetting.masNo), EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosMas.vipID, receivableByListPrice, skuList, ppPayRef);
                        BigDecimal couponAmount = (BigDecimal) returnMap.get("amt");
                        String crmSvtypeId = (String) returnMap.get("type");
                        if (EpbPosCheckUtility.chkMcExceptionSvtype(crmSvtypeId)) {
                            LOG.info(epMsg.getMsg());
                            JOptionPane.showMessageDialog(this, epMsg.getMsg());
                            return;
                        }
                        // A coupon worth zero or less is dropped without a message.
                        if (couponAmount.compareTo(BigDecimal.ZERO) <= 0) {
                            return;
                        }
                        ppPayAmt = couponAmount;
                    } else if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont) && "C".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor) && !"B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust) && "YHQ".equals(pmId)) {
                        Map<String, Object> mapping = EzrApi.queryCoupon(ppPayRef);
                        if (mapping == null || mapping.isEmpty()) {
                            return;
                        }
                        if (!"OK".equals(mapping.get("msgId"))) {
                            JOptionPane.showMessageDialog(this, (String) mapping.get("msgId") + ':' + (String) mapping.get("msg"));
                            return;
                        }
                        /* CRM coupon */
                        CrmCoupon crmCoupon = new CrmCoupon();
                        crmCoupon.setCouponId((String) mapping.get("CouponNo"));
                        crmCoupon.setCouponType((String) mapping.get("CouponType"));
                        crmCoupon.setDiscAmount((BigDecimal) mapping.get("CouponValue"));
                        crmCoupon.setIsMore((String) mapping.get("IsMore"));
                        crmCoupon.setMcId((String) mapping.get("PromotionCode"));
                        crmCoupon.setPriceLimit((BigDecimal) mapping.get("PriceLimit"));
                        ppPayAmt = EpbPosCheckUtility.checkCrmCoupon(crmCoupon);
                        if (ppPayAmt.compareTo(BigDecimal.ZERO) <= 0) {
                            return;
                        }
                        EpbPosGlobal.epbPoslogic.crmCouponList.add(crmCoupon);
                    } else if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont) && "E".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor) && !"B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust) && "YZQ".equals(pmId)) {
                        /* 有贊券 */
                        Map<String, Object> mapping = YouzanApi.queryCoupon(EpbSharedObjects.getCommonWsdl(), EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oUrl, EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oAppKey, EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oAppSecret, EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oBrand, EpbPosGlobal.epbPoslogic.epbPosSetting.posNo, ppPayRef, EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                        if (mapping == null || mapping.isEmpty()) {
                            return;
                        }
                        if (!"OK".equals(mapping.get("msgId"))) {
                            JOptionPane.showMessageDialog(this, (String) mapping.get("msgId") + ':' + (String) mapping.get("msg"));
                            return;
                        }
                        /* CRM coupon */
                        CrmCoupon crmCoupon = new CrmCoupon();
                        crmCoupon.setCouponId(mapping.get("ID") + "");
                        crmCoupon.setCouponType(mapping.get("preferential_type") + "");
                        crmCoupon.setDiscAmount(new BigDecimal(mapping.get("value") + ""));
                        crmCoupon.setIsMore("Y");
                        crmCoupon.setMcId(mapping.get("coupon_group_id") + "");
                        ppPayAmt = EpbPosCheckUtility.checkCrmCoupon(crmCoupon);
                        if (ppPayAmt.compareTo(BigDecimal.ZERO) <= 0) {
                            return;
                        }
                        EpbPosGlobal.epbPoslogic.crmCouponList.add(crmCoupon);
                    } else if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor) && EdenredTicketApi.PM_ID_EDENRED.equals(pmId)) {
                        BigDecimal svAmount = dialog.getSvAmount();
                        if (ppPayRef == null || ppPayRef.length() == 0 || svAmount == null) {
                            LOG.info("Invalid voucher ID or amount");
                            JOptionPane.showMessageDialog(this, "Invalid voucher ID or amount");
                            return;
                        }
                        ppPayAmt = svAmount;
                    } else {
                        Svmas svmas = PosCommonUtility.getSvmas(ppPayRef, BusinessUtility.today());

                        if (svmas == null) {
                            LOG.info(epMsg.getMsg());
                            JOptionPane.showMessageDialog(this, epMsg.getMsg());
                            return;
                        }

                        if (svmas.getSvAmt() == null || svmas.getSvAmt().compareTo(BigDecimal.ZERO) <= 0) {
                            LOG.info(epMsg.getMsg());
                            JOptionPane.showMessageDialog(this, epMsg.getMsg());
                            return;
                        }

                        if (!"B".equals(svmas.getStatusFlg() + "")) {
                            LOG.info(epMsg.getMsg());
                            JOptionPane.showMessageDialog(this, epMsg.getMsg());
                            return;
                        }

                        if (EpbPosCheckUtility.chkMcExceptionSvtype(svmas.getSvtypeId())) {
                            LOG.info(epMsg.getMsg());
                            JOptionPane.showMessageDialog(this, epMsg.getMsg());
                            return;
                        }

                        // A voucher tied to a customer ("V" with a customer ID) may only pay for
                        // that customer's document.
                        if (("V".equals(svmas.getCsFlg() + "")) && (svmas.getCsId() != null && svmas.getCsId().length() != 0) && (!svmas.getCsId().equals(EpbPosGlobal.epbPoslogic.epbPosMas.vipID))) {
                            LOG.info(epMsg.getMsg());
                            JOptionPane.showMessageDialog(this, epMsg.getMsg());
                            return;
                        }

                        ppPayAmt = svmas.getSvAmt();
                    }
                    amountTextField.setText(ppPayAmt + "");
                    refFormattedTextField.setValue(ppPayRef);
                    refFormattedTextField.setEnabled(false);
                    doCheckForOK();
                }
                return;
            }
            // Methods that are not API, offset or prompt vouchers need no dialog and stop here.
            if (!(EpbPosConstants.SVFLG_API_VOUCHER.equals(pospaymetod.getSvFlg()) || EpbPosConstants.SVFLG_EPB_VOUCHER_OFFSET.equals(pospaymetod.getSvFlg()) || EpbPosConstants.SVFLG_EPB_VOUCHER_PROMPT.equals(pospaymetod.getSvFlg()))) {
                return;
            }
            System.out.println("--Svvendor2:" + EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor + "-" + EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey + "-" + EdenredTicketApi.PM_ID_EDENRED + "-" + pmId);
            // The ticket API method under vendor "A" uses the voucher dialog; every other voucher
            // type uses the cash-voucher dialog.
            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor) && EdenredTicketApi.PM_ID_EDENRED.equals(pmId)) {
                /* Edenred */
                if (!canPayWithVoucher()) {
                    return;
                }
                PosVoucherDialog dialog = new PosVoucherDialog(pospaymetod.getSvFlg());
                dialog.setVisible(true);
                if (dialog.success) {
                    String ppPayRef = dialog.getPpPayRef();
                    BigDecimal svAmount = dialog.getSvAmount();
                    if (ppPayRef == null || ppPayRef.length() == 0 || svAmount == null) {
                        LOG.info("Invalid voucher ID or amount");
                        JOptionPane.showMessageDialog(this, "Invalid voucher ID or amount");
                        return;
                    }
                    BigDecimal ppPayAmt = svAmount;
                    amountTextField.setText(ppPayAmt + "");
                    refFormattedTextField.setValue(ppPayRef);
                    refFormattedTextField.setEnabled(false);
                    doCheckForOK();
                }
            } else {
                // Cash vouchers are blocked by the campaign policy or by a line that forbids them.
                if (!canPayWithCashVoucher()) {
                    return;
                }
                amountTextField.setText("");
                PosCashVoucherPayDialog dialog = new PosCashVoucherPayDialog(pospaymetod.getSvFlg());
                dialog.totalAmtTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay + "");
                dialog.setVisible(true);
                if (!dialog.success) {
                    amountTextField.setText(BigDecimal.ZERO + "");
                    return;
                }
                BigDecimal ppPayAmt = new BigDecimal(dialog.getPayAmt());
                String ppPayRef = dialog.getPpCardId();
                amountTextField.setText(ppPayAmt + "");
                refFormattedTextField.setValue(ppPayRef);
                refFormattedTextField.setEnabled(false);
                doCheckForOK();
            }
        } catch (Throwable ex) {
            LOG.error("Failed to selectCardAction", ex);
            Logger.getLogger(PosPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    private static final String PROMPTONLY = "A";

    // Returns false when a campaign line (type "C", with a PLU and ref4 set) points to a stock
    // item whose refFlg4 is 'Y'. A null line type counts as "S". Any error also returns false,
    // which blocks the prepaid card.
    private boolean canPayWithPpcard() {
        try {
            int bound = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            for (int i = 0; i < bound; i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4 != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4) && "C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType == null ? "S" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                    final Stkmas stk = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId}));
                    if (stk != null && YES.equals(stk.getRefFlg4())) {
                        EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_9", "Not allowed to pay with prepay card, Please change pay method!", null);
                        LOG.info(msg.getMsg());
                        JOptionPane.showMessageDialog(this, msg.getMsg(), msg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                        return false;
                    }
                }
            }
        } catch (Throwable t) {
            LOG.error("Failed to canPayWithPpcard", t);
            return false;
        }
        return true;
    }

    private boolean canPayWithVoucher() {
        try {
            // With voucher policy "B", no voucher is accepted while the document holds a campaign
            // item. The message comes from EpbPosLogicEx's keys.
            if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvPolicy)) {
                if (EpbPosCommonUtility.containsCampaignItem()) {
                    EpMsg msg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_97", "Disallow pay by coupons if run a market campaign", null);
                    LOG.info(msg.getMsg());
                    JOptionPane.showMessageDialog(this, msg.getMsg(), msg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                    return false;
                }
            }

            // The line scan is the same as in canPayWithPpcard but shows MSG_ID_18; an error
            // blocks the voucher.
            int bound = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            for (int i = 0; i < bound; i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4 != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4) && "C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType == null ? "S" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                    final Stkmas stk = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId}));
                    if (stk != null && YES.equals(stk.getRefFlg4())) {
                        EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_18", "Not allowed to pay with voucher, Please change pay method!", null);
                        LOG.info(msg.getMsg());
                        JOptionPane.showMessageDialog(this, msg.getMsg(), msg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                        return false;
                    }
                }
            }
        } catch (Throwable t) {
            LOG.error("Failed to canPayWithVoucher", t);
            return false;
        }
        return true;
    }

    /**
     * 判断能否使用现金券
     */
    private boolean canPayWithCashVoucher() {
        // Like canPayWithVoucher, but the lines are judged by ref2 and the stock item's refFlg2,
        // and a blocked line shows MSG_ID_11.
        try {
            if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvPolicy)) {
                if (EpbPosCommonUtility.containsCampaignItem()) {
                    EpMsg msg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_97", "Disallow pay by coupons if run a market campaign", null);
                    LOG.info(msg.getMsg());
                    JOptionPane.showMessageDialog(this, msg.getMsg(), msg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                    return false;
                }
            }

            int bound = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            for (int i = 0; i < bound; i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2 != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2) && "C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType == null ? "S" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                    final Stkmas stk = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId}));
                    if (stk != null && YES.equals(stk.getRefFlg2())) {
                        EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_11", "Not allowed to pay cash voucher, Please change pay method!", null);
                        LOG.info(msg.getMsg());
                        JOptionPane.showMessageDialog(this, msg.getMsg(), msg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                        return false;
                    }
                }
            }
        } catch (Throwable t) {
            LOG.error("Failed to canPayWithCashVoucher", t);
            return false;
        }
        return true;
    }

    // Runs when the reference field fires its action, for example when a scanner ends with Enter.
    // Texts longer than 15 characters after trimming are matched against pay method patterns after
    // a 100 ms pause. If another method matches, it is selected, which clears the field through
    // selectChanged, and the text is put back.
    private void doScanningTextFieldActionPerformed() {
        try {
            String text = refFormattedTextField.getText();
            if (text == null || text.length() == 0) {
                return;
            }
            if (text.trim().length() > 15) {
                Thread.sleep(100L);
                String pmId = EpbPosLogicEx.getMatchPmId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, structPayMethod.pmId, text);
                if (pmId != null && !pmId.equals(structPayMethod.pmId)) {

                    posPmIdComboBox.setSelectedItem(pmId);
                    refFormattedTextField.setText(text);
                }
            }
        } catch (Throwable t) {
            LOG.error("Failed to doScanningTextFieldActionPerformed", t);
        }
    }

    // Forwards the ALT+F1..ALT+F12 hot keys to the pay method toggle handler
    class MyActionListener extends AbstractAction {
        MyActionListener(String name) {
            super(name);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // The same action serves both the Alt key binding and a plain click, since it is also
            // added as each button's listener. Either way the event source is the button, which
            // payMethodToggleButtonActionPerformed maps to its pmId.
            if (getValue(NAME).equals("ALT+F1") || getValue(NAME).equals("ALT+F2") || getValue(NAME).equals("ALT+F3") || getValue(NAME).equals("ALT+F4") || getValue(NAME).equals("ALT+F5")
                    || getValue(NAME).equals("ALT+F6") || getValue(NAME).equals("ALT+F7") || getValue(NAME).equals("ALT+F8") || getValue(NAME).equals("ALT+F9") || getValue(NAME).equals("ALT+F10")
                    || getValue(NAME).equals("ALT+F11") || getValue(NAME).equals("ALT+F12")) {
                payMethodToggleButtonActionPerformed(e);
            }

        }
    }
    private static final String PROMPTANDOFFSET = "Y";

    // Binds Alt+F1 … Alt+F12 to the twelve method buttons. WHEN_IN_FOCUSED_WINDOW makes each key
    // work wherever focus is inside the dialog. Every button uses the same action key,
    // "theAction", but each button has its own input and action maps, so the bindings do not
    // collide.
    private void setupPayHotKey() {


        String keyF1_Key = "theAction";
        // Key Stroke
        KeyStroke keyF1_KeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F1, Event.ALT_MASK, false);
        Action keyF1_Action = new MyActionListener("ALT+F1");
        // Binding key to Action
        payMethod1ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyF1_KeyStroke, keyF1_Key);
        // Binding Key Action to Component
        payMethod1ToggleButton.getActionMap().put(keyF1_Key, keyF1_Action);
        payMethod1ToggleButton.addActionListener(keyF1_Action);

        String keyF2_Key = "theAction";
        // Key Stroke
        KeyStroke keyF2_KeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F2, Event.ALT_MASK, false);
        Action keyF2_Action = new MyActionListener("ALT+F2");
        // Binding key to Action
        payMethod2ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyF2_KeyStroke, keyF2_Key);
        // Binding Key Action to Component
        payMethod2ToggleButton.getActionMap().put(keyF2_Key, keyF2_Action);
        payMethod2ToggleButton.addActionListener(keyF2_Action);

        String keyF3_Key = "theAction";
        // Key Stroke
        KeyStroke keyF3_KeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F3, Event.ALT_MASK, false);
        Action keyF3_Action = new MyActionListener("ALT+F3");
        // Binding key to Action
        payMethod3ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyF3_KeyStroke, keyF3_Key);
        // Binding Key Action to Component
        payMethod3ToggleButton.getActionMap().put(keyF3_Key, keyF3_Action);
        payMethod3ToggleButton.addActionListener(keyF3_Action);

        String keyF4_Key = "theAction";
        // Key Stroke
        KeyStroke keyF4_KeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F4, Event.ALT_MASK, false);
        Action keyF4_Action = new MyActionListener("ALT+F4");
        // Binding key to Action
        payMethod4ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyF4_KeyStroke, keyF4_Key);
        // Binding Key Action to Component
        payMethod4ToggleButton.getActionMap().put(keyF4_Key, keyF4_Action);
        payMethod4ToggleButton.addActionListener(keyF4_Action);

        String keyF5_Key = "theAction";
        // Key Stroke
        KeyStroke keyF5_KeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F5, Event.ALT_MASK, false);
        Action keyF5_Action = new MyActionListener("ALT+F5");
        // Binding key to Action
        payMethod5ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyF5_KeyStroke, keyF5_Key);
        // Binding Key Action to Component
        payMethod5ToggleButton.getActionMap().put(keyF5_Key, keyF5_Action);
        payMethod5ToggleButton.addActionListener(keyF5_Action);

        String keyF6_Key = "theAction";
        // Key Stroke
        KeyStroke keyF6_KeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F6, Event.ALT_MASK, false);
        Action keyF6_Action = new MyActionListener("ALT+F6");
        // Binding key to Action
        payMethod6ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyF6_KeyStroke, keyF6_Key);
        // Binding Key Action to Component
        payMethod6ToggleButton.getActionMap().put(keyF6_Key, keyF6_Action);
        payMethod6ToggleButton.addActionListener(keyF6_Action);

        String keyF7_Key = "theAction";
        // Key Stroke
        KeyStroke keyF7_KeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F7, Event.ALT_MASK, false);
        Action keyF7_Action = new MyActionListener("ALT+F7");
        // Binding key to Action
        payMethod7ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyF7_KeyStroke, keyF7_Key);
        // Binding Key Action to Component
        payMethod7ToggleButton.getActionMap().put(keyF7_Key, keyF7_Action);
        payMethod7ToggleButton.addActionListener(keyF7_Action);

        String keyF8_Key = "theAction";
        // Key Stroke
        KeyStroke keyF8_KeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F8, Event.ALT_MASK, false);
        Action keyF8_Action = new MyActionListener("ALT+F8");
        // Binding key to Action
        payMethod8ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyF8_KeyStroke, keyF8_Key);
        // Binding Key Action to Component
        payMethod8ToggleButton.getActionMap().put(keyF8_Key, keyF8_Action);
        payMethod8ToggleButton.addActionListener(keyF8_Action);

        String keyF9_Key = "theAction";
        // Key Stroke
        KeyStroke keyF9_KeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F9, Event.ALT_MASK, false);
        Action keyF9_Action = new MyActionListener("ALT+F9");
        // Binding key to Action
        payMethod9ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyF9_KeyStroke, keyF9_Key);
        // Binding Key Action to Component
        payMethod9ToggleButton.getActionMap().put(keyF9_Key, keyF9_Action);
        payMethod9ToggleButton.addActionListener(keyF9_Action);

        String keyF10_Key = "theAction";
        // Key Stroke
        KeyStroke keyF10_KeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F10, Event.ALT_MASK, false);
        Action keyF10_Action = new MyActionListener("ALT+F10");
        // Binding key to Action
        payMethod10ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyF10_KeyStroke, keyF10_Key);
        // Binding Key Action to Component
        payMethod10ToggleButton.getActionMap().put(keyF10_Key, keyF10_Action);
        payMethod10ToggleButton.addActionListener(keyF10_Action);

        String keyF11_Key = "theAction";
        // Key Stroke
        KeyStroke keyF11_KeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F11, Event.ALT_MASK, false);
        Action keyF11_Action = new MyActionListener("ALT+F11");
        // Binding key to Action
        payMethod11ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyF11_KeyStroke, keyF11_Key);
        // Binding Key Action to Component
        payMethod11ToggleButton.getActionMap().put(keyF11_Key, keyF11_Action);
        payMethod11ToggleButton.addActionListener(keyF11_Action);

        String keyF12_Key = "theAction";
        // Key Stroke
        KeyStroke keyF12_KeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F12, Event.ALT_MASK, false);
        Action keyF12_Action = new MyActionListener("ALT+F12");
        // Binding key to Action
        payMethod12ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyF12_KeyStroke, keyF12_Key);
        // Binding Key Action to Component
        payMethod12ToggleButton.getActionMap().put(keyF12_Key, keyF12_Action);
        payMethod12ToggleButton.addActionListener(keyF12_Action);
    }

    public JToggleButton payMethod10ToggleButton;
    public JToggleButton payMethod11ToggleButton;
    public JToggleButton payMethod12ToggleButton;
    public JToggleButton payMethod1ToggleButton;
    public JToggleButton payMethod2ToggleButton;
    public JToggleButton payMethod3ToggleButton;
    public JToggleButton payMethod4ToggleButton;
    public JToggleButton payMethod5ToggleButton;
    public JToggleButton payMethod6ToggleButton;
    public JToggleButton payMethod7ToggleButton;
    public JToggleButton payMethod8ToggleButton;
    public JToggleButton payMethod9ToggleButton;
    public JButton backSpaceButton;
    public JButton eightButton;
    public JButton fiveButton;
    public JButton fourButton;
    public JButton nineButton;
    public JButton oneButton;
    public JButton pointButton;
    public JButton sevenButton;
    public JButton sixButton;
    public JButton threeButton;
    public JButton twoButton;
    public JButton zeroButton;

    /** Assigns the displayable payment methods to the payment method buttons. */
    private void linkPayMethods() {
        // Fills the buttons with the methods in posPayMethodExtends whose status is 'A' and
        // display flag is 'Y', in list order. On a return with a fixed return method, only that
        // method is used. All buttons are disabled first, so unused ones stay disabled with "N/A".
        // Methods after the twelfth get no button.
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
            
            int k = 0;
            for (int i = 0; i < EpbPosGlobal.epbPoslogic.posPayMethodExtends.size(); i++) {
                PosPayMethodExtend xPosPayMethod = EpbPosGlobal.epbPoslogic.posPayMethodExtends.get(i);
                if ((Character.valueOf('A').equals(xPosPayMethod.getStatusFlg())) && (Character.valueOf('Y').equals(xPosPayMethod.getDisplayPay()))) {
                    String pmId = xPosPayMethod.getPmId();
                    
                    // On a return with appSettingReturnPmID set, every other method is skipped and
                    // does not use up a button slot.
                    if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
                        if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnPmID != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnPmID.length() > 0 && ! EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnPmID.equals(pmId)) {
                            continue;
                        }
                    }
                    
                    // Names longer than 7 characters are split into two lines with HTML, the
                    // second line centred. Example: "CreditCard" shows "CreditC" over "ard".
                    String name = xPosPayMethod == null ? "?" : (xPosPayMethod.getName().length() > 7 ? "<html>" + xPosPayMethod.getName().substring(0, 7) + "<br><center>" + xPosPayMethod.getName().substring(7) + "</center></html>" : xPosPayMethod.getName());
                    
                    if (k == 0) {
                        link(pmId, name, payMethod1ToggleButton);
                    } else if (k == 1) {
                        link(pmId, name, payMethod2ToggleButton);
                    } else if (k == 2) {
                        link(pmId, name, payMethod3ToggleButton);
                    } else if (k == 3) {
                        link(pmId, name, payMethod4ToggleButton);
                    } else if (k == 4) {
                        link(pmId, name, payMethod5ToggleButton);
                    } else if (k == 5) {
                        link(pmId, name, payMethod6ToggleButton);
                    } else if (k == 6) {
                        link(pmId, name, payMethod7ToggleButton);
                    } else if (k == 7) {
                        link(pmId, name, payMethod8ToggleButton);
                    } else if (k == 8) {
                        link(pmId, name, payMethod9ToggleButton);
                    } else if (k == 9) {
                        link(pmId, name, payMethod10ToggleButton);
                    } else if (k == 10) {
                        link(pmId, name, payMethod11ToggleButton);
                    } else if (k == 11) {
                        link(pmId, name, payMethod12ToggleButton);
                    }
                    k++;
                }
            }
            
            // Highlights the button of the method the combo already shows, since selectChanged ran
            // before the buttons were mapped.
            if (posPmIdComboBox.getSelectedItem() != null) {                
                String selectedPayMethod =  posPmIdComboBox.getSelectedItem() == null ? null : posPmIdComboBox.getSelectedItem().toString();
                JToggleButton toggleButton = pmIdToToggleButtonMapping.get(selectedPayMethod);
                if (toggleButton != null) {
                    toggleButton.setSelected(true);
                    toggleButton.setForeground(Color.RED);
                }
            }
        } catch (Throwable th) {
            LOG.error("Failed to linkPayMethods", th);
        }        
    }
    
    /** Binds one payment method to a button and records the mapping both ways. */
    private void link(String pmId, String name, JToggleButton toggleButton) {
        // The method's image is loaded at 80×80. With an image, only the tooltip is set; without
        // one, the text and tooltip are pmId and name, swapped when appSettingDefPay is "B". Both
        // maps are updated at the end, so the button counts as linked for freeze and unfreeze.
        try {
            JLabel containingLabel = new JLabel();
            containingLabel.setSize(80, 80);
            Icon icon = new ScaledIdImageGetter().getIdImage(pmId, containingLabel);
            if (icon != null) {
                toggleButton.setIcon(icon);                
                if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDefPay)) {
                    toggleButton.setToolTipText(pmId);
                } else {
                    toggleButton.setToolTipText(name);
                }
            } else {
                if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDefPay)) {
                    toggleButton.setText(name);
                    toggleButton.setToolTipText(pmId);
                } else {
                    toggleButton.setText(pmId);
                    toggleButton.setToolTipText(name);
                }
            }
            
            // When the customize code equals the value tested here, the return method's button is
            // disabled on a sale, just as the combo listener ignores that method.
            if ("EPITEX".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode) && !"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && pmId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnPmID)) {
                toggleButton.setEnabled(false);
            } else {
                toggleButton.setEnabled(true);
            }
            pmIdToToggleButtonMapping.put(pmId, toggleButton);
            toggleButtonToPmIdMapping.put(toggleButton, pmId);
        } catch (Throwable th) {
            LOG.error("Failed to link", th);
        }
    }

    /** 
     * Handles the event fired when a number, back space, point button is single clicked. 
     */
    private void numberButtonActionPerformed(ActionEvent evt) {
        // The keypad types into whichever of amount or reference has focus; its buttons are not
        // focusable, so pressing them keeps that focus. If neither field has focus, focus moves to
        // the amount field with the caret at the end, and this press is dropped.
        try {
            JTextField currentActiveTextField = amountTextField.isFocusOwner() ? amountTextField : (refFormattedTextField.isFocusOwner() ? refFormattedTextField : null);                
            if (currentActiveTextField == null) {
                amountTextField.requestFocusInWindow();
                amountTextField.setCaretPosition(amountTextField.getText() == null ? 0 : amountTextField.getText().length());
                return;
            }
            
            /**
             * Obtains the number indicated by the pressed button.
             */
            String number = evt.getSource() == oneButton ? "1" :
                (evt.getSource() == twoButton ? "2" :
                    (evt.getSource() == threeButton ? "3" :
                        (evt.getSource() == fourButton ? "4" :
                            (evt.getSource() == fiveButton ? "5" :
                                (evt.getSource() == sixButton ? "6" :
                                    (evt.getSource() == sevenButton ? "7" :
                                        (evt.getSource() == eightButton ? "8" :
                                            (evt.getSource() == nineButton ? "9" :
                                                (evt.getSource() == zeroButton ? "0" :
                                                    (evt.getSource() == pointButton ? "." :
                                                        (evt.getSource() == backSpaceButton ? null : "")))))))))));
            
            /**
             * Obtains the original amount text to be modified.
             */
            String originalText = 
                (currentActiveTextField.getText() == null ? "" :
                    (currentActiveTextField.getSelectionStart() == currentActiveTextField.getSelectionEnd() ? 
                        (currentActiveTextField instanceof JFormattedTextField ?
                            (((JFormattedTextField) currentActiveTextField).getFormatterFactory() == null ? currentActiveTextField.getText() : currentActiveTextField.getText().replace("-", "").replace(" ", "")) :
                            currentActiveTextField.getText()) : 
                        ""));
             
            // The starting text is empty when part of the field is selected, so a key press
            // replaces the selection. In a masked reference field, dashes and spaces are removed
            // before editing. Backspace drops the last character.
            String newText;
            
            if (number == null) {
                /**
                 * Clears the last character.
                 */
                newText = originalText.length() == 0 ? originalText : originalText.substring(0, originalText.length() - 1);
            } else {
                if (number.equals(".")) {
                    // Only one point is allowed, and a leading point becomes "0.". Examples: ""
                    // gives "0.", "12" gives "12.", "12.5" stays "12.5".
                    newText = originalText.contains(".") ? originalText : (originalText.length() == 0 ? "0" + number : originalText + number);
                } else {
                    newText = originalText + number;
                }
            }
            
            /**
             * Sets the new text.
             */
            currentActiveTextField.setText(newText);
        } catch (Throwable th) {
            LOG.error("Failed to numberButtonActionPerformed", th);
        }
    }

    /** 
     * Handles the event fired when a payment method button is clicked. 
     */
    private void payMethodToggleButtonActionPerformed(ActionEvent evt) {
        // The clicked button turns red and every other mapped button black.
        try {
            JToggleButton toggleButton = (JToggleButton) evt.getSource();
            if (toggleButton != null) {
                toggleButton.setForeground(Color.RED);
                for (Iterator<JToggleButton> iter = toggleButtonToPmIdMapping.keySet().iterator(); iter.hasNext();) {
                    JToggleButton button = iter.next();
                    if (button != toggleButton) {
                        button.setForeground(Color.BLACK);
                    }
                }
            }
            String pmId = toggleButtonToPmIdMapping.get(evt.getSource());
            if (pmId == null) {
                return;
            }
            // Setting the combo also runs its listener, which calls selectChanged and
            // selectCardAction. selectChanged is then called once more directly with isDefault
            // false.
            posPmIdComboBox.setSelectedItem(pmId);
            selectChanged(posPmIdComboBox.getSelectedItem()+"", false);
        } catch (Throwable th) {
            LOG.error("Failed to payMethodToggleButtonActionPerformed", th);
        }
    }

    private void freeze() {
        // Locks every mapped button and the keypad.
        freeze(null);
    }
    
    /** Disables the keypad and all payment method buttons except those in the given set. */
    private void freeze(Set<String> returnPmIdSet) {
        // Buttons whose pmId is in the set stay enabled and all others are disabled. A null or
        // empty set disables them all. The keypad is always disabled.
        try {
            for (Iterator<JToggleButton> iter = toggleButtonToPmIdMapping.keySet().iterator(); iter.hasNext();) {
                JToggleButton toggleButton = iter.next();
                if (returnPmIdSet == null || returnPmIdSet.isEmpty() || !returnPmIdSet.contains(toggleButtonToPmIdMapping.get(toggleButton) == null ? "" : toggleButtonToPmIdMapping.get(toggleButton))) {
                    toggleButton.setEnabled(false);
                } else {
                    toggleButton.setEnabled(true);
                }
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
        } catch (Throwable th) {
            LOG.error("Failed to freeze", th);
        }
    }

    /** Re-enables the keypad and all payment method buttons. */
    private void unfreeze() {
        // Enables every mapped button and the keypad; buttons that were never linked stay
        // disabled.
        try {
            for (Iterator<JToggleButton> iter = toggleButtonToPmIdMapping.keySet().iterator(); iter.hasNext();) {
                JToggleButton toggleButton = iter.next();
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
        } catch (Throwable th) {
            LOG.error("Failed to unfreeze", th);
        }
    }

    /** 
     * Enters an amount of 10 and applies it. 
     */
    private void pay10() {
        // Quick amount of 10, applied only while the amount field is enabled; inputMoney shows any
        // rejection. pay50 and pay100 do the same with their amounts.
        if (amountTextField.isEnabled()) {
            amountTextField.setText("10");
            inputMoney();
        }
        amountTextField.requestFocus();
    }

    /** 
     * Enters an amount of 50 and applies it. 
     */
    private void pay50() {
        if (amountTextField.isEnabled()) {
            amountTextField.setText("50");
            inputMoney();
        }
        amountTextField.requestFocus();
    }

    /** 
     * Enters an amount of 100 and applies it. 
     */
    private void pay100() {
        if (amountTextField.isEnabled()) {
            amountTextField.setText("100");
            inputMoney();
        }
        amountTextField.requestFocus();
    }

    @Override
    public void doButtonWithMapString(String inputString) {
        // Maps input strings configured in the settings (inputStringToFunctionKey) to actions. F25
        // opens the reference dialog, F28–F30 pay 10, 50 or 100, F31–F36 click method buttons 1–6,
        // and F37 opens the method list. Nothing happens when doTriggerLovVerify returns false.
        if (!doTriggerLovVerify()) {
            return;
        }
        
        for (String input : EpbPosGlobal.epbPoslogic.epbPosSetting.inputStringToFunctionKey.keySet()) {
            if (input.equals(inputString)) {
                String functionKey = EpbPosGlobal.epbPoslogic.epbPosSetting.inputStringToFunctionKey.get(input).toString();
                if (functionKey.equals("F25")) {
                    doKeyF1();
                } else if (functionKey.equals("F28")) {
                    pay10();
                } else if (functionKey.equals("F29")) {
                    pay50();
                } else if (functionKey.equals("F30")) {
                    pay100();
                } else if (functionKey.equals("F31")) {
                    payMethod1ToggleButton.doClick();
                } else if (functionKey.equals("F32")) {
                    payMethod2ToggleButton.doClick();
                } else if (functionKey.equals("F33")) {
                    payMethod3ToggleButton.doClick();
                } else if (functionKey.equals("F34")) {
                    payMethod4ToggleButton.doClick();
                } else if (functionKey.equals("F35")) {
                    payMethod5ToggleButton.doClick();
                } else if (functionKey.equals("F36")) {
                    payMethod6ToggleButton.doClick();
                } else if (functionKey.equals("F37")) {
                    posPmIdComboBox.showPopup();
                    posPmIdComboBox.requestFocus();
                } 
            }
        }
   }

    /**
     * Checks that every sub payment has a sub payment ID and that a return uses the original payment method.
     * @return true if the payments pass the checks
     */
    private boolean doCheckSubPayment() {
        // Runs before a document is saved. Every sub-payment method must have a sub pay method ID.
        // With appSettingRetPayChangeMoney "N", a type E return must also use the original
        // refPmId, unless its payments total zero. Example: a sale paid with refPmId "CARD"
        // refunded only in cash is rejected.
        boolean isFind         = false;
        BigDecimal payMoney    = BigDecimal.ZERO;
        for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++) {
            EpbPosGlobal.epbPoslogic.getPosPay(i);
            
            // The pay-currency amounts of all rows are added as they are, only to test whether the
            // total is zero.
            payMoney = payMoney.add(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney);
            
            // Check sub payment
            if (EpbPosCheckUtility.isSubPayment(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId)) {
                if (EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId == null || EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId.length() == 0) {
                    //app, msg id, msg desc
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_13", "Can not get a sub payment ID.", null);  
                    LOG.info(epMsg.getMsg());
                    JOptionPane.showMessageDialog(this, epMsg.getMsg(),epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                    return false;
                }
            }
            
            // isFind becomes true when the document has no refPmId, or when any row uses it.
            if (!isFind && (EpbPosGlobal.epbPoslogic.epbPosMas.refPmId == null || EpbPosGlobal.epbPoslogic.epbPosMas.refPmId.length() == 0 || EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId.equals(EpbPosGlobal.epbPoslogic.epbPosMas.refPmId))) {
                isFind = true;
            }
        }
        
        if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney) && "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !isFind && payMoney.compareTo(BigDecimal.ZERO) != 0) {
            //app, msg id, msg desc
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_15", "Return payment method is different from POS sales", null); 
            LOG.info(epMsg.getMsg());
            JOptionPane.showMessageDialog(this, epMsg.getMsg(),epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
            return false;
        }
        
        return true;
    }

    // Finds the bank of a card reference by BIN and returns the IDs of that bank's surcharges
    // valid today. It returns null when there is no reference, no BIN match or no surcharge.
    private List<String> doGetBankSurcharge(String orgId, String payRef) {
        List<String> surchargeIds = new ArrayList<String>();
        if (payRef == null || payRef.length() == 0) {
            return null;
        }
        List<BankmasBinno> bankmasBinnos = EpbApplicationUtility.getEntityBeanResultList(BankmasBinno.class, "SELECT * FROM BANKMAS_BINNO WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", Arrays.asList(new Object[]{orgId}));
        if (bankmasBinnos == null || bankmasBinnos.isEmpty()) {
            return null;
        }
        String bankId = "";
        String bankOrgId = "";
        for (BankmasBinno bankmasBinno : bankmasBinnos) {
            // Dashes are removed before matching, and the first BIN in query order that prefixes
            // the number wins. Example: "4111-1111-…" is compared as "41111111…".
            if (payRef.replaceAll("-", "").startsWith(bankmasBinno.getBinNo())) {
                bankId = bankmasBinno.getBankId();
                bankOrgId = bankmasBinno.getOrgId();
                break;
            }
        }
        bankmasBinnos.clear();

        if (bankId == null || bankId.length() == 0) {
            return null;
        }

        // Dates are compared as yyyy/MM/dd strings; with a fixed-width, year-first form, string
        // order equals date order.
        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        String currDateString = yyyyMMddSimpleDateFormat.format(new java.util.Date());
        List<BankmasSurcharge> bankmasSurcharges = null;
        // A BIN tied to an organisation looks for surcharges of that organisation; a BIN without
        // one looks for surcharges without one.
        if (bankOrgId != null && bankOrgId.trim().length() != 0) {
            bankmasSurcharges = EpbApplicationUtility.getEntityBeanResultList(BankmasSurcharge.class, "SELECT * FROM BANKMAS_SURCHARGE WHERE BANK_ID = ? AND TO_CHAR(START_DATE, 'yyyy/MM/dd') <= ?  AND TO_CHAR(END_DATE, 'yyyy/MM/dd') >= ? AND ORG_ID = ?", Arrays.asList(new Object[]{bankId, currDateString, currDateString, bankOrgId}));
        } else {
            bankmasSurcharges = EpbApplicationUtility.getEntityBeanResultList(BankmasSurcharge.class, "SELECT * FROM BANKMAS_SURCHARGE WHERE BANK_ID = ? AND TO_CHAR(START_DATE, 'yyyy/MM/dd') <= ?  AND TO_CHAR(END_DATE, 'yyyy/MM/dd') >= ? AND (ORG_ID IS NULL OR ORG_ID = '')", Arrays.asList(new Object[]{bankId, currDateString, currDateString}));
        }
        if (bankmasSurcharges == null || bankmasSurcharges.isEmpty()) {
            return null;
        }
        for (BankmasSurcharge bankmasSurcharge : bankmasSurcharges) {
            surchargeIds.add(bankmasSurcharge.getSurchargeId());
        }
        bankmasSurcharges.clear();

        return surchargeIds;
    }

    // Builds the display mask for a card number of the given length: '#' keeps a digit and '*'
    // hides it. The first digits up to the longest BIN (at least 4) and the last 3 (for 15) or 4
    // digits stay visible, and a dash follows positions 4, 8 and 12. It returns null on error.
    private String getCardFormat(String orgId, int lenght) {
        try {

            String cardFormat = "";
            int suffixLenght = 0;
            if (lenght == 15) {
                suffixLenght = 3;
            } else {
                suffixLenght = 4;
            }

            Vector vector = EpbApplicationUtility.getSingleResult("SELECT MAX(LENGTH(bin_no)) FROM BANKMAS_BINNO WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", Arrays.asList(new Object[]{orgId}));
            // No BIN rows, or an empty result, leave the visible prefix at 4.
            int prefixLenght = vector != null && vector.get(0) != null && (vector.get(0) + "").length() != 0 ? new BigDecimal(vector.get(0) + "").intValue() : 0;
            if (prefixLenght < 4) {
                prefixLenght = 4;
            }

            // Example: length 16 with a 6-digit BIN gives "####-##**-****-####", 19 characters,
            // the same length as the 16-digit input mask, which doRefFormattedJob needs.
            for (int i = 1; i <= lenght; i++) {
                String sign = "";
                if (i > prefixLenght && i <= (lenght - suffixLenght)) {
                    sign = "*";
                } else {
                    sign = "#";
                }

                if ((i == 4) || (i == 8) || (i == 12)) {
                    sign = sign + "-";
                }
                cardFormat = cardFormat + sign;
            }

            return cardFormat;

        } catch (Throwable ex) {
            LOG.error("Failed to getCardFormat", ex);
        }
        return null;
    }

    // Lets the user pick one surcharge of the bank matching the card's BIN from a value list. It
    // returns the first selection, or null when there is no reference, no BIN match, no bank, a
    // cancel or an empty selection.
    private String doSelectSurcharge(String orgId, String payRef) {
        if (payRef == null || payRef.length() == 0) {
            return null;
        }
        List<BankmasBinno> bankmasBinnos = EpbApplicationUtility.getEntityBeanResultList(BankmasBinno.class, "SELECT * FROM BANKMAS_BINNO WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", Arrays.asList(new Object[]{orgId}));
        if (bankmasBinnos == null || bankmasBinnos.isEmpty()) {
            return null;
        }
        String bankId = "";
        String bankOrgId = "";
        for (BankmasBinno bankmasBinno : bankmasBinnos) {
            if (payRef.replaceAll("-", "").startsWith(bankmasBinno.getBinNo())) {
                bankId = bankmasBinno.getBankId();
                bankOrgId = bankmasBinno.getOrgId();
                break;
            }
        }
        bankmasBinnos.clear();

        if (bankId == null || bankId.length() == 0) {
            return null;
        }

        Bankmas bankmas = null;
        if (bankOrgId != null && bankOrgId.trim().length() != 0) {
            bankmas = (Bankmas) EpbApplicationUtility.getSingleEntityBeanResult(Bankmas.class, "SELECT * FROM BANKMAS WHERE BANK_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{bankId, bankOrgId}));
        } else {
            bankmas = (Bankmas) EpbApplicationUtility.getSingleEntityBeanResult(Bankmas.class, "SELECT * FROM BANKMAS WHERE BANK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '')", Arrays.asList(new Object[]{bankId}));
        }
        if (bankmas == null) {
            return null;
        }

        final Bankmas finalBankmas = bankmas;
        // The value list reads the bank filter under the context name "bankId".
        ValueContext valueContext = new ValueContext() {

            public String getConextName() {
                return "bankId";
            }

            public Object getContextValue(String name) {
                return finalBankmas.getBankId();
            }
        };

        ApplicationHome applicationHome = new ApplicationHome(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeUserId());
        ValueContext[] valueContexts = new ValueContext[]{applicationHome, valueContext};

        // The app-level context and the bank filter are both passed to the value-list dialog.
        Object[] selections = LOVViewBuilder.showLOVDialog("surcharge ID", LOVBeanMarks.BANKMASSURCHARGE(), valueContexts, false, null, null);
        Arrays.fill(valueContexts, null);

        if (selections == null) {
            return null;
        }

        return selections.length > 0 ? selections[0].toString() : null;
    }

    // For sub-payment methods, shows a popup of the organisation's sub pay methods that apply to
    // all methods or to this pmId. Nothing appears when none exist.
    private void doExtendSubPayment(final String pmId) {

        if (!EpbPosCheckUtility.isSubPayment(pmId)) {
            return;
        }

        List<PosSubPayMethod> posSubPayMethods = EpbApplicationUtility.getEntityBeanResultList(
                PosSubPayMethod.class,
                "SELECT * FROM POS_SUB_PAY_METHOD WHERE ORG_ID = ? AND (PM_ID IS NULL OR PM_ID = '' OR PM_ID = ?)",
                Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, pmId}));
        if (posSubPayMethods.isEmpty()) {
            return;
        }

        JPopupMenu subPaymentMenu = new JPopupMenu("Sub Payment");
        Font font = new Font("SanSerif", Font.BOLD, 12);
        for (PosSubPayMethod posSubPayMethod : posSubPayMethods) {
            // Each item reads "SUB(Name)". With no action command set, the button's text becomes
            // its action command, so the ID is recovered as the text before "(".
            JMenuItem menuPriceCalculation = new JMenuItem(posSubPayMethod.getSubPmId());
            menuPriceCalculation.setText(posSubPayMethod.getSubPmId() + "(" + posSubPayMethod.getName() + ")");
            menuPriceCalculation.setFont(font);
            menuPriceCalculation.setSize(300, 30);
            menuPriceCalculation.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    String subPmId = e.getActionCommand().substring(0, e.getActionCommand().indexOf("("));
                    // The choice updates the selected method only if it is still this pmId, and it
                    // updates every listed payment of the method, so all its rows share one sub
                    // ID.
                    if (structPayMethod.pmId.equals(pmId)) {
                        structPayMethod.subPmId = subPmId;
                    }

                    for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++) {
                        EpbPosGlobal.epbPoslogic.getPosPay(i);
                        if (EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId.equals(pmId)) {
                            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId = subPmId;
                        }

                    }
                }
            });
            subPaymentMenu.add(menuPriceCalculation);
        }

        // The popup opens at the mouse position, counting the buttons the dialog holds; when the
        // pointer is outside the dialog that is null and the popup opens at the panel's top left
        // corner.
        java.awt.Point mousePosition = getMousePosition(true);
        // The popup opens at the mouse position, counting the buttons the dialog holds; when the
        // pointer is outside the dialog that is null and the popup opens at the panel's top left
        // corner.
        subPaymentMenu.show(mainPanel, mousePosition == null ? 0 : mousePosition.x, mousePosition == null ? 0 : mousePosition.y);
    }

    // Tidies the reference before it is used. With ref parsing set to "A" and a ref type of A, H,
    // I, L or N, it keeps 10 characters of a long scanned code. Otherwise, for card types B and C,
    // it hides the middle digits of a full card number.
    private void doRefFormattedJob() {
        try {
            String payRef = refFormattedTextField.getText();
            // This branch handles every case except parsing "A" with a ref type of A, H, I, L or
            // N.
            if (!"A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingParsePayref) || !"Y".equals(structPayMethod.refFlg) || !("A".equals(structPayMethod.refType) || "H".equals(structPayMethod.refType) || "I".equals(structPayMethod.refType) || "L".equals(structPayMethod.refType) || "N".equals(structPayMethod.refType))) {
                if (!"A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingParsePayref) && "Y".equals(structPayMethod.refFlg) && ("B".equals(structPayMethod.refType) || "C".equals(structPayMethod.refType))) {
                    // Masking needs a non-blank reference and a known format of exactly the same
                    // length. Example: "4111-1111-1111-1111" with "####-##**-****-####" becomes
                    // "4111-11**-****-1111".
                    if (payRef != null && payRef.length() != 0 && payRef.replaceAll(" ", "").replaceAll("-", "").length() != 0 && structPayMethod.cardFormat != null && structPayMethod.cardFormat.length() != 0 && payRef.length() == structPayMethod.cardFormat.length()) {
                        int length = payRef.length();
                        String newPayRef = "";
                        for (int i = 0; i < length; i++) {
                            String chr = payRef.substring(i, i + 1);
                            if ("*".equals(structPayMethod.cardFormat.substring(i, i + 1))) {
                                chr = "*";
                            }
                            newPayRef = newPayRef + chr;
                        }

                        if (newPayRef.length() != 0) {
                            // The field switches to the display mask, where '*' accepts any
                            // character, so the hidden digits fit. Focus then moves to Pay.
                            MaskFormatter formatter = new MaskFormatter(structPayMethod.cardFormat);
                            DefaultFormatterFactory factory = new DefaultFormatterFactory(formatter);
                            refFormattedTextField.setFormatterFactory(factory);
                            refFormattedTextField.setText(newPayRef);

                            payButton.requestFocusInWindow();
                        }
                    }
                }
                return;
            }
            // Parsing applies only to an editable field holding at least 29 characters after
            // trimming.
            if (!refFormattedTextField.isEditable() || payRef == null || payRef.trim().length() < 29) {
                return;
            }
            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingParsePayref) && "Y".equals(structPayMethod.refFlg) && ("A".equals(structPayMethod.refType) || "H".equals(structPayMethod.refType) || "I".equals(structPayMethod.refType) || "L".equals(structPayMethod.refType) || "N".equals(structPayMethod.refType))) {
                if (payRef == null) {
                    return;
                } else if (payRef.trim().length() == 0) {
                    return;
                } else if (payRef.length() < 29) {
                    return;
                }
                String parsePayref = null;
                // Keeps characters 18–27 (zero-based) when the code starts with a digit, and 19–28
                // otherwise.
                if (payRef.startsWith("0") || payRef.startsWith("1") || payRef.startsWith("2") || payRef.startsWith("3") || payRef.startsWith("4") || payRef.startsWith("5") || payRef.startsWith("6") || payRef.startsWith("7") || payRef.startsWith("8") || payRef.startsWith("9")) {
                    parsePayref = payRef.substring(18, 28);
                } else {
                    parsePayref = payRef.substring(19, 29);
                }
                refFormattedTextField.setText(parsePayref);
            }
        } catch (Throwable ex) {
            LOG.error("Failed to doRefFormattedJob", ex);
        }
    }

    // Returns the surcharge ID for a card reference (types B or C) when BIN control is on. A
    // single candidate is used directly; several open the selection list. It returns null when
    // nothing applies, and an empty string when the list is cancelled, which inputMoney treats as
    // no surcharge.
    private String doGetRefFormattedForSurcharge(String payRef) {

        if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingBankBinnoCont)) {
            return null;
        }
        List<String> surchargeIds = doGetBankSurcharge(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, payRef);
        if ("Y".equals(structPayMethod.refFlg) && ("B".equals(structPayMethod.refType) || "C".equals(structPayMethod.refType)) && (surchargeIds != null && !surchargeIds.isEmpty())) {
            String surcharge = "";
            if (surchargeIds.size() == 1) {
                surcharge = surchargeIds.get(0);
            } else {
                // The loop repeats while a blank ID is chosen; cancelling the dialog, or finding
                // no bank, leaves without a surcharge.
                boolean exit = false;
                // The loop repeats while a blank ID is chosen; cancelling the dialog, or finding
                // no bank, leaves without a surcharge.
                do {
                    String surchargeId = doSelectSurcharge(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, payRef);
                    if (surchargeId != null && surchargeId.length() != 0) {
                        surcharge = surchargeId;
                        exit = true;
                    } else if (surchargeId == null) {
                        exit = true;
                    }
                } while (!exit);
            }
            return surcharge;
        }
        return null;
    }

    // Code for dispatching events from components to event handlers.
    private final class RefFormattedTextFieldKeyAdapter extends KeyAdapter {

        @Override
        public void keyPressed(KeyEvent e) {
            try {
                // only react to the Enter key
                if (e.getKeyCode() != 10) {
                    return;
                }
                // Enter in the reference field masks or trims it here; the field's own action
                // listener also runs the scan match.
                doRefFormattedJob();
            } catch (Throwable ex) {
                LOG.error("Failed to RefFormattedTextFieldKeyAdapter", ex);
            }
        }
    }
    public javax.swing.JLabel balanceLabel;
    public javax.swing.JLabel changeLabel;
    public javax.swing.JLabel discountLabel;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel grossTotalLabel;
    public javax.swing.JPanel leftPanel;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JPanel numberPanel;
    public javax.swing.JLabel numberPanelBottomDualLabel;
    public javax.swing.JLabel numberPanelLeftDualLabel;
    public javax.swing.JLabel numberPanelRightDualLabel;
    public javax.swing.JLabel numberPanelTopDualLabel;
    public javax.swing.JPanel payMethodPanel;
    public javax.swing.JLabel payMethodPanelBottomDualLabel;
    private javax.swing.ButtonGroup payMethodPanelButtonGroup;
    public javax.swing.JLabel payMethodPanelLeftDualLabel;
    public javax.swing.JLabel payMethodPanelRightDualLabel;
    public javax.swing.JLabel payMethodPanelTopDualLabel;
    public javax.swing.JLabel receivableLabel;
    public javax.swing.JLabel receiveLabel;
    public javax.swing.JScrollPane scrollPane;
    public javax.swing.JLabel totalLabel;
    // Holds the table binding and is bound once at the end of initComponents.
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    
    // Builds and lays out the widgets: summary, amount, reference and table on the left, with
    // method buttons above the keypad on the right. It runs before postInit, which fills in the
    // buttons and the values.
    private void initComponents() {
        bindingGroup = new BindingGroup();
        
        // At design time an empty list stands in. At run time the observable list lets the table
        // follow setScreen's changes.
        pospayList = Beans.isDesignTime()? Collections.emptyList() : ObservableCollections.observableList(new ArrayList<Pospay>());
        payMethodPanelButtonGroup = new ButtonGroup();
        mainPanel = new JPanel();
        leftPanel = new JPanel();
        dualLabel1 = new JLabel();
        scrollPane = new JScrollPane();
        pospayTable = new JXTable();
        changeLabel = new JLabel();
        receiveLabel = new JLabel();
        balanceLabel = new JLabel();
        receivableLabel = new JLabel();
        totalLabel = new JLabel();
        discountLabel = new JLabel();
        changeTextField = new JTextField();
        receiveTextField = new JTextField();
        balanceTextField = new JTextField();
        receivableTextField = new JTextField();
        totalTextField = new JTextField();
        discountTextField = new JTextField();
        grossTotalLabel = new JLabel();
        grossTotalTextField = new JTextField();
        amountTextField = new JTextField();
        payButton = new JButton();
        exitButton = new JButton();
        refFormattedTextField = new JFormattedTextField();
        dualLabel2 = new JLabel();
        refNoButton = new JButton();
        refCurrId1Label = new JLabel();
        refCurrRate1TextField = new JTextField();
        refCurrId2Label = new JLabel();
        refCurrRate2TextField = new JTextField();
        refCurrAmount1TextField = new JTextField();
        refCurrAmount2TextField = new JTextField();
        deleteButton = new JButton();
        payMethodPanel = new JPanel();
        payMethodPanelTopDualLabel = new JLabel();
        payMethodPanelLeftDualLabel = new JLabel();
        payMethod1ToggleButton = new JToggleButton();
        payMethod2ToggleButton = new JToggleButton();
        payMethod3ToggleButton = new JToggleButton();
        payMethod4ToggleButton = new JToggleButton();
        payMethod5ToggleButton = new JToggleButton();
        payMethod6ToggleButton = new JToggleButton();
        payMethod7ToggleButton = new JToggleButton();
        payMethod8ToggleButton = new JToggleButton();
        payMethod9ToggleButton = new JToggleButton();
        payMethod10ToggleButton = new JToggleButton();
        payMethod11ToggleButton = new JToggleButton();
        payMethod12ToggleButton = new JToggleButton();
        posPmIdComboBox = new PosPmIdComboBox();
        payMethodPanelRightDualLabel = new JLabel();
        payMethodPanelBottomDualLabel = new JLabel();
        numberPanel = new JPanel();
        numberPanelTopDualLabel = new JLabel();
        numberPanelLeftDualLabel = new JLabel();
        oneButton = new JButton();
        twoButton = new JButton();
        threeButton = new JButton();
        fourButton = new JButton();
        fiveButton = new JButton();
        sixButton = new JButton();
        sevenButton = new JButton();
        eightButton = new JButton();
        nineButton = new JButton();
        zeroButton = new JButton();
        pointButton = new JButton();
        backSpaceButton = new JButton();
        numberPanelRightDualLabel = new JLabel();
        numberPanelBottomDualLabel = new JLabel();

        // The constructor sets DO_NOTHING_ON_CLOSE afterwards, which replaces this.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        mainPanel.setPreferredSize(new Dimension(800, 580));

        leftPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        scrollPane.setFont(new Font("SansSerif", 0, 12));
        scrollPane.setName("scrollPane"); // NOI18N
        scrollPane.setPreferredSize(new Dimension(362, 152));

        pospayTable.setColumnControlVisible(true);
        pospayTable.setColumnSelectionAllowed(true);
        pospayTable.setFocusable(false);
        pospayTable.setFont(new Font("SansSerif", 0, 14));
        pospayTable.setHorizontalScrollEnabled(true);
        pospayTable.setName("pospayTable"); // NOI18N
        pospayTable.setPreferredScrollableViewportSize(new Dimension(360, 150));

        // Columns 0–7 are Name, Pay Receive, Pay Change, Pay Ref, Pay Curr Id, Pay Curr Rate, Pay
        // Curr Money and Sub Pm Id. The renderers below use these positions, with indexes 1, 2 and
        // 6 as amounts and 5 as a rate.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, pospayList, pospayTable);
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${name}"));
        columnBinding.setColumnName("Name");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${payReceive}"));
        columnBinding.setColumnName("Pay Receive");
        columnBinding.setColumnClass(BigDecimal.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${payChange}"));
        columnBinding.setColumnName("Pay Change");
        columnBinding.setColumnClass(BigDecimal.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${payRef}"));
        columnBinding.setColumnName("Pay Ref");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${payCurrId}"));
        columnBinding.setColumnName("Pay Curr Id");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${payCurrRate}"));
        columnBinding.setColumnName("Pay Curr Rate");
        columnBinding.setColumnClass(BigDecimal.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${payCurrMoney}"));
        columnBinding.setColumnName("Pay Curr Money");
        columnBinding.setColumnClass(BigDecimal.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${subPmId}"));
        columnBinding.setColumnName("Sub Pm Id");
        columnBinding.setColumnClass(String.class);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        scrollPane.setViewportView(pospayTable);
        // This limits column selection only; rows can still be multi-selected, which is why
        // doKeyF2 checks for exactly one selected row.
        pospayTable.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        pospayTable.getColumnModel().getColumn(1).setCellRenderer(new NumberToStringRenderer(NumberToStringRenderer.SupportedFormat.Amount));
        pospayTable.getColumnModel().getColumn(2).setCellRenderer(new NumberToStringRenderer(NumberToStringRenderer.SupportedFormat.Amount));
        pospayTable.getColumnModel().getColumn(5).setCellRenderer(new NumberToStringRenderer(NumberToStringRenderer.SupportedFormat.CurrencyRate));
        pospayTable.getColumnModel().getColumn(6).setCellRenderer(new NumberToStringRenderer(NumberToStringRenderer.SupportedFormat.Amount));

        changeLabel.setFont(new Font("SansSerif", 1, 18));
        changeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        changeLabel.setText("Change:");
        changeLabel.setMaximumSize(new Dimension(120, 46));
        changeLabel.setMinimumSize(new Dimension(120, 46));
        changeLabel.setName("posNoLabel"); // NOI18N
        changeLabel.setPreferredSize(new Dimension(120, 46));

        receiveLabel.setFont(new Font("SansSerif", 1, 18));
        receiveLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        receiveLabel.setText("Tender:");
        receiveLabel.setMaximumSize(new Dimension(120, 46));
        receiveLabel.setMinimumSize(new Dimension(120, 46));
        receiveLabel.setName("posNoLabel"); // NOI18N
        receiveLabel.setPreferredSize(new Dimension(120, 46));

        balanceLabel.setFont(new Font("SansSerif", 1, 18));
        balanceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        balanceLabel.setText("Balance:");
        balanceLabel.setMaximumSize(new Dimension(120, 46));
        balanceLabel.setMinimumSize(new Dimension(120, 46));
        balanceLabel.setName("posNoLabel"); // NOI18N
        balanceLabel.setPreferredSize(new Dimension(120, 46));

        receivableLabel.setFont(new Font("SansSerif", 1, 18));
        receivableLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        receivableLabel.setText("Payment:");
        receivableLabel.setMaximumSize(new Dimension(120, 46));
        receivableLabel.setMinimumSize(new Dimension(120, 46));
        receivableLabel.setName("posNoLabel"); // NOI18N
        receivableLabel.setPreferredSize(new Dimension(120, 46));

        totalLabel.setFont(new Font("SansSerif", 1, 18));
        totalLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalLabel.setText("Total:");
        totalLabel.setMaximumSize(new Dimension(120, 46));
        totalLabel.setMinimumSize(new Dimension(120, 46));
        totalLabel.setName("posNoLabel"); // NOI18N
        totalLabel.setPreferredSize(new Dimension(120, 46));

        discountLabel.setFont(new Font("SansSerif", 1, 18));
        discountLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        discountLabel.setText("Discount:");
        discountLabel.setMaximumSize(new Dimension(120, 46));
        discountLabel.setMinimumSize(new Dimension(120, 46));
        discountLabel.setName("posNoLabel"); // NOI18N
        discountLabel.setPreferredSize(new Dimension(120, 46));

        changeTextField.setEditable(false);
        changeTextField.setFont(new Font("SansSerif", 1, 18));
        changeTextField.setForeground(new Color(255, 0, 0));
        changeTextField.setHorizontalAlignment(JTextField.TRAILING);
        changeTextField.setName(""); // NOI18N
        changeTextField.setPreferredSize(new Dimension(80, 23));

        receiveTextField.setEditable(false);
        receiveTextField.setFont(new Font("SansSerif", 1, 18));
        receiveTextField.setHorizontalAlignment(JTextField.TRAILING);
        receiveTextField.setName(""); // NOI18N
        receiveTextField.setPreferredSize(new Dimension(80, 23));

        balanceTextField.setEditable(false);
        balanceTextField.setFont(new Font("SansSerif", 1, 18));
        balanceTextField.setHorizontalAlignment(JTextField.TRAILING);
        balanceTextField.setName(""); // NOI18N
        balanceTextField.setPreferredSize(new Dimension(80, 23));

        receivableTextField.setEditable(false);
        receivableTextField.setFont(new Font("SansSerif", 1, 18));
        receivableTextField.setForeground(new Color(255, 0, 0));
        receivableTextField.setHorizontalAlignment(JTextField.TRAILING);
        receivableTextField.setName(""); // NOI18N
        receivableTextField.setPreferredSize(new Dimension(80, 23));

        totalTextField.setEditable(false);
        totalTextField.setFont(new Font("SansSerif", 1, 18));
        totalTextField.setHorizontalAlignment(JTextField.TRAILING);
        totalTextField.setName(""); // NOI18N
        totalTextField.setPreferredSize(new Dimension(80, 23));

        discountTextField.setEditable(false);
        discountTextField.setFont(new Font("SansSerif", 1, 18));
        discountTextField.setHorizontalAlignment(JTextField.TRAILING);
        discountTextField.setAutoscrolls(false);
        discountTextField.setName(""); // NOI18N
        discountTextField.setPreferredSize(new Dimension(80, 23));

        grossTotalLabel.setFont(new Font("SansSerif", 1, 18));
        grossTotalLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        grossTotalLabel.setText("Gross Total:");
        grossTotalLabel.setMaximumSize(new Dimension(120, 46));
        grossTotalLabel.setMinimumSize(new Dimension(120, 46));
        grossTotalLabel.setName("grossTotalLabel"); // NOI18N
        grossTotalLabel.setPreferredSize(new Dimension(120, 46));

        grossTotalTextField.setEditable(false);
        grossTotalTextField.setFont(new Font("SansSerif", 1, 18));
        grossTotalTextField.setHorizontalAlignment(JTextField.TRAILING);
        grossTotalTextField.setName(""); // NOI18N
        grossTotalTextField.setPreferredSize(new Dimension(80, 23));

        amountTextField.setFont(new Font("SansSerif", 1, 18));
        amountTextField.setName(""); // NOI18N
        amountTextField.setPreferredSize(new Dimension(80, 23));

        payButton.setFont(new Font("SansSerif", 1, 12));
        payButton.setText("Pay(Enter)");
        payButton.setMaximumSize(new Dimension(100, 23));
        payButton.setMinimumSize(new Dimension(100, 23));
        payButton.setPreferredSize(new Dimension(100, 23));
        payButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", 1, 12));
        exitButton.setText("Exit(Esc)");
        exitButton.setMaximumSize(new Dimension(100, 23));
        exitButton.setMinimumSize(new Dimension(100, 23));
        exitButton.setPreferredSize(new Dimension(100, 23));
        exitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        refFormattedTextField.setFont(new Font("SansSerif", 1, 18));
        refFormattedTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                refFormattedTextFieldActionPerformed(evt);
            }
        });
        // Leaving the reference field masks or trims it too, not only Enter.
        refFormattedTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                refFormattedTextFieldFocusLost(evt);
            }
        });

        refNoButton.setFont(new Font("SansSerif", 1, 12));
        refNoButton.setText("TaxRefNo(F1)");
        refNoButton.setMaximumSize(new Dimension(100, 23));
        refNoButton.setMinimumSize(new Dimension(100, 23));
        refNoButton.setPreferredSize(new Dimension(100, 23));
        refNoButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                refNoButtonActionPerformed(evt);
            }
        });

        refCurrId1Label.setFont(new Font("SansSerif", 1, 18));
        refCurrId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        refCurrId1Label.setText("N/A:");
        refCurrId1Label.setMaximumSize(new Dimension(120, 46));
        refCurrId1Label.setMinimumSize(new Dimension(120, 46));
        refCurrId1Label.setName("posNoLabel"); // NOI18N
        refCurrId1Label.setPreferredSize(new Dimension(120, 46));

        refCurrRate1TextField.setEditable(false);
        refCurrRate1TextField.setFont(new Font("SansSerif", 1, 18));
        refCurrRate1TextField.setHorizontalAlignment(JTextField.TRAILING);
        refCurrRate1TextField.setName(""); // NOI18N
        refCurrRate1TextField.setPreferredSize(new Dimension(80, 23));

        refCurrId2Label.setFont(new Font("SansSerif", 1, 18));
        refCurrId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        refCurrId2Label.setText("N/A:");
        refCurrId2Label.setMaximumSize(new Dimension(120, 46));
        refCurrId2Label.setMinimumSize(new Dimension(120, 46));
        refCurrId2Label.setName("posNoLabel"); // NOI18N
        refCurrId2Label.setPreferredSize(new Dimension(120, 46));

        refCurrRate2TextField.setEditable(false);
        refCurrRate2TextField.setFont(new Font("SansSerif", 1, 18));
        refCurrRate2TextField.setHorizontalAlignment(JTextField.TRAILING);
        refCurrRate2TextField.setName(""); // NOI18N
        refCurrRate2TextField.setPreferredSize(new Dimension(80, 23));

        refCurrAmount1TextField.setEditable(false);
        refCurrAmount1TextField.setFont(new Font("SansSerif", 1, 18));
        refCurrAmount1TextField.setHorizontalAlignment(JTextField.TRAILING);
        refCurrAmount1TextField.setName(""); // NOI18N
        refCurrAmount1TextField.setPreferredSize(new Dimension(80, 23));

        refCurrAmount2TextField.setEditable(false);
        refCurrAmount2TextField.setFont(new Font("SansSerif", 1, 18));
        refCurrAmount2TextField.setHorizontalAlignment(JTextField.TRAILING);
        refCurrAmount2TextField.setName(""); // NOI18N
        refCurrAmount2TextField.setPreferredSize(new Dimension(80, 23));

        deleteButton.setFont(new Font("SansSerif", 1, 12));
        deleteButton.setText("Delete(F2)");
        deleteButton.setMaximumSize(new Dimension(100, 23));
        deleteButton.setMinimumSize(new Dimension(100, 23));
        deleteButton.setPreferredSize(new Dimension(100, 23));
        deleteButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        GroupLayout leftPanelLayout = new GroupLayout(leftPanel);
        leftPanel.setLayout(leftPanelLayout);
        leftPanelLayout.setHorizontalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 512, Short.MAX_VALUE)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addComponent(grossTotalLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(grossTotalTextField, GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE))
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(changeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(receiveLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(balanceLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(receivableLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discountLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(balanceTextField, GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE)
                    .addComponent(changeTextField, GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE)
                    .addComponent(receiveTextField, GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE)
                    .addComponent(receivableTextField, GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE)
                    .addComponent(totalTextField, GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE)
                    .addComponent(discountTextField, GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE)))
            .addComponent(amountTextField, GroupLayout.DEFAULT_SIZE, 512, Short.MAX_VALUE)
            .addComponent(refFormattedTextField, GroupLayout.DEFAULT_SIZE, 512, Short.MAX_VALUE)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 512, Short.MAX_VALUE)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 512, Short.MAX_VALUE)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addContainerGap(66, Short.MAX_VALUE)
                .addComponent(payButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(refNoButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(28, Short.MAX_VALUE))
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.LEADING, leftPanelLayout.createSequentialGroup()
                        .addComponent(refCurrId2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(refCurrRate2TextField, GroupLayout.DEFAULT_SIZE, 181, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.LEADING, leftPanelLayout.createSequentialGroup()
                        .addComponent(refCurrId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(refCurrRate1TextField, GroupLayout.DEFAULT_SIZE, 181, Short.MAX_VALUE)))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(refCurrAmount1TextField, GroupLayout.DEFAULT_SIZE, 205, Short.MAX_VALUE)
                    .addComponent(refCurrAmount2TextField, GroupLayout.DEFAULT_SIZE, 205, Short.MAX_VALUE)))
        );
        leftPanelLayout.setVerticalGroup(
            leftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(leftPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(grossTotalLabel, GroupLayout.PREFERRED_SIZE, 37, Short.MAX_VALUE)
                    .addComponent(grossTotalTextField, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(discountTextField, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE)
                    .addComponent(discountLabel, GroupLayout.PREFERRED_SIZE, 37, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalTextField, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE)
                    .addComponent(totalLabel, GroupLayout.PREFERRED_SIZE, 37, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(receivableTextField, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE)
                    .addComponent(receivableLabel, GroupLayout.PREFERRED_SIZE, 37, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(balanceLabel, GroupLayout.PREFERRED_SIZE, 37, Short.MAX_VALUE)
                    .addComponent(balanceTextField, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(receiveTextField, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE)
                    .addComponent(receiveLabel, GroupLayout.PREFERRED_SIZE, 37, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(changeTextField, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE)
                    .addComponent(changeLabel, GroupLayout.PREFERRED_SIZE, 37, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addComponent(amountTextField, GroupLayout.DEFAULT_SIZE, 35, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(refFormattedTextField, GroupLayout.DEFAULT_SIZE, 35, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 109, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(refCurrRate1TextField, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE)
                    .addComponent(refCurrId1Label, GroupLayout.PREFERRED_SIZE, 37, Short.MAX_VALUE)
                    .addComponent(refCurrAmount1TextField, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(refCurrRate2TextField, GroupLayout.DEFAULT_SIZE, 41, Short.MAX_VALUE)
                    .addComponent(refCurrId2Label, GroupLayout.PREFERRED_SIZE, 41, Short.MAX_VALUE)
                    .addComponent(refCurrAmount2TextField, GroupLayout.DEFAULT_SIZE, 41, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(payButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refNoButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(dualLabel2))
        );

        payMethodPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        payMethod1ToggleButton.setFont(new Font("SansSerif", 1, 12));
        payMethod1ToggleButton.setText("N/A");
        // Method buttons are not focusable, so clicking one leaves focus in the amount or
        // reference field.
        payMethod1ToggleButton.setFocusable(false);
        payMethod1ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod1ToggleButtonActionPerformed(evt);
            }
        });

        payMethod2ToggleButton.setFont(new Font("SansSerif", 1, 12));
        payMethod2ToggleButton.setText("N/A");
        payMethod2ToggleButton.setFocusable(false);
        payMethod2ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod2ToggleButtonActionPerformed(evt);
            }
        });

        payMethod3ToggleButton.setFont(new Font("SansSerif", 1, 12));
        payMethod3ToggleButton.setText("N/A");
        payMethod3ToggleButton.setFocusable(false);
        payMethod3ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod3ToggleButtonActionPerformed(evt);
            }
        });

        payMethod4ToggleButton.setFont(new Font("SansSerif", 1, 12));
        payMethod4ToggleButton.setText("N/A");
        payMethod4ToggleButton.setFocusable(false);
        payMethod4ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod4ToggleButtonActionPerformed(evt);
            }
        });

        payMethod5ToggleButton.setFont(new Font("SansSerif", 1, 12));
        payMethod5ToggleButton.setText("N/A");
        payMethod5ToggleButton.setFocusable(false);
        payMethod5ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod5ToggleButtonActionPerformed(evt);
            }
        });

        payMethod6ToggleButton.setFont(new Font("SansSerif", 1, 12));
        payMethod6ToggleButton.setText("N/A");
        payMethod6ToggleButton.setFocusable(false);
        payMethod6ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod6ToggleButtonActionPerformed(evt);
            }
        });

        payMethod7ToggleButton.setFont(new Font("SansSerif", 1, 12));
        payMethod7ToggleButton.setText("N/A");
        payMethod7ToggleButton.setFocusable(false);
        payMethod7ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod7ToggleButtonActionPerformed(evt);
            }
        });

        payMethod8ToggleButton.setFont(new Font("SansSerif", 1, 12));
        payMethod8ToggleButton.setText("N/A");
        payMethod8ToggleButton.setFocusable(false);
        payMethod8ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod8ToggleButtonActionPerformed(evt);
            }
        });

        payMethod9ToggleButton.setFont(new Font("SansSerif", 1, 12));
        payMethod9ToggleButton.setText("N/A");
        payMethod9ToggleButton.setFocusable(false);
        payMethod9ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod9ToggleButtonActionPerformed(evt);
            }
        });

        payMethod10ToggleButton.setFont(new Font("SansSerif", 1, 12));
        payMethod10ToggleButton.setText("N/A");
        payMethod10ToggleButton.setFocusable(false);
        payMethod10ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod10ToggleButtonActionPerformed(evt);
            }
        });

        payMethod11ToggleButton.setFont(new Font("SansSerif", 1, 12));
        payMethod11ToggleButton.setText("N/A");
        payMethod11ToggleButton.setFocusable(false);
        payMethod11ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod11ToggleButtonActionPerformed(evt);
            }
        });

        payMethod12ToggleButton.setFont(new Font("SansSerif", 1, 12));
        payMethod12ToggleButton.setText("N/A");
        payMethod12ToggleButton.setFocusable(false);
        payMethod12ToggleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payMethod12ToggleButtonActionPerformed(evt);
            }
        });

        posPmIdComboBox.setFont(new Font("SansSerif", 1, 18));
        posPmIdComboBox.setName(""); // NOI18N

        // Four rows of three method buttons, with the method combo below them.
        GroupLayout payMethodPanelLayout = new GroupLayout(payMethodPanel);
        payMethodPanel.setLayout(payMethodPanelLayout);
        payMethodPanelLayout.setHorizontalGroup(
            payMethodPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(payMethodPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(payMethodPanelBottomDualLabel, GroupLayout.PREFERRED_SIZE, 230, GroupLayout.PREFERRED_SIZE))
            .addComponent(payMethodPanelTopDualLabel, GroupLayout.DEFAULT_SIZE, 278, Short.MAX_VALUE)
            .addGroup(payMethodPanelLayout.createSequentialGroup()
                .addComponent(payMethodPanelLeftDualLabel, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(payMethodPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(payMethodPanelLayout.createSequentialGroup()
                        .addComponent(payMethod1ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(payMethod2ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(payMethod3ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                    .addGroup(payMethodPanelLayout.createSequentialGroup()
                        .addComponent(payMethod4ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(payMethod5ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(payMethod6ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                    .addGroup(payMethodPanelLayout.createSequentialGroup()
                        .addComponent(payMethod7ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(payMethod8ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(payMethod9ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                    .addGroup(payMethodPanelLayout.createSequentialGroup()
                        .addComponent(payMethod10ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(payMethod11ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(payMethod12ToggleButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, payMethodPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(posPmIdComboBox, GroupLayout.PREFERRED_SIZE, 272, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addComponent(payMethodPanelRightDualLabel))
        );
        payMethodPanelLayout.setVerticalGroup(
            payMethodPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(payMethodPanelLayout.createSequentialGroup()
                .addComponent(payMethodPanelTopDualLabel)
                .addGroup(payMethodPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(payMethodPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addGroup(payMethodPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(payMethodPanelLeftDualLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 303, Short.MAX_VALUE)
                            .addGroup(GroupLayout.Alignment.LEADING, payMethodPanelLayout.createSequentialGroup()
                                .addGroup(payMethodPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(payMethod2ToggleButton, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE)
                                    .addComponent(payMethod1ToggleButton, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE)
                                    .addComponent(payMethod3ToggleButton, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE))
                                .addGap(2, 2, 2)
                                .addGroup(payMethodPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(payMethod4ToggleButton, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE)
                                    .addComponent(payMethod5ToggleButton, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE)
                                    .addComponent(payMethod6ToggleButton, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE))
                                .addGap(2, 2, 2)
                                .addGroup(payMethodPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(payMethod7ToggleButton, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE)
                                    .addComponent(payMethod8ToggleButton, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE)
                                    .addComponent(payMethod9ToggleButton, GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE))
                                .addGap(2, 2, 2)
                                .addGroup(payMethodPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(payMethod10ToggleButton, GroupLayout.DEFAULT_SIZE, 63, Short.MAX_VALUE)
                                    .addComponent(payMethod11ToggleButton, GroupLayout.DEFAULT_SIZE, 63, Short.MAX_VALUE)
                                    .addComponent(payMethod12ToggleButton, GroupLayout.DEFAULT_SIZE, 63, Short.MAX_VALUE))
                                .addGap(4, 4, 4)
                                .addComponent(posPmIdComboBox, GroupLayout.DEFAULT_SIZE, 35, Short.MAX_VALUE)))
                        .addGap(2, 2, 2)
                        .addComponent(payMethodPanelBottomDualLabel, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE))
                    .addGroup(payMethodPanelLayout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(payMethodPanelRightDualLabel, GroupLayout.DEFAULT_SIZE, 290, Short.MAX_VALUE)
                        .addGap(11, 11, 11)))
            )
        );

        numberPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        oneButton.setFont(new Font("SansSerif", 1, 14));
        oneButton.setText("1");
        oneButton.setFocusable(false);
        oneButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                oneButtonActionPerformed(evt);
            }
        });

        twoButton.setFont(new Font("SansSerif", 1, 14));
        twoButton.setText("2");
        twoButton.setFocusable(false);
        twoButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                twoButtonActionPerformed(evt);
            }
        });

        threeButton.setFont(new Font("SansSerif", 1, 14));
        threeButton.setText("3");
        threeButton.setFocusable(false);
        threeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                threeButtonActionPerformed(evt);
            }
        });

        fourButton.setFont(new Font("SansSerif", 1, 14));
        fourButton.setText("4");
        fourButton.setFocusable(false);
        fourButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                fourButtonActionPerformed(evt);
            }
        });

        fiveButton.setFont(new Font("SansSerif", 1, 14));
        fiveButton.setText("5");
        fiveButton.setFocusable(false);
        fiveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                fiveButtonActionPerformed(evt);
            }
        });

        sixButton.setFont(new Font("SansSerif", 1, 14));
        sixButton.setText("6");
        sixButton.setFocusable(false);
        sixButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                sixButtonActionPerformed(evt);
            }
        });

        sevenButton.setFont(new Font("SansSerif", 1, 14));
        sevenButton.setText("7");
        sevenButton.setFocusable(false);
        sevenButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                sevenButtonActionPerformed(evt);
            }
        });

        eightButton.setFont(new Font("SansSerif", 1, 14));
        eightButton.setText("8");
        eightButton.setFocusable(false);
        eightButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                eightButtonActionPerformed(evt);
            }
        });

        nineButton.setFont(new Font("SansSerif", 1, 14));
        nineButton.setText("9");
        nineButton.setFocusable(false);
        nineButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                nineButtonActionPerformed(evt);
            }
        });

        zeroButton.setFont(new Font("SansSerif", 1, 14));
        zeroButton.setText("0");
        zeroButton.setFocusable(false);
        zeroButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                zeroButtonActionPerformed(evt);
            }
        });

        pointButton.setFont(new Font("SansSerif", 1, 14));
        pointButton.setText(".");
        pointButton.setFocusable(false);
        pointButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pointButtonActionPerformed(evt);
            }
        });

        backSpaceButton.setFont(new Font("SansSerif", 1, 14));
        backSpaceButton.setText("B/S");
        backSpaceButton.setFocusable(false);
        backSpaceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                backSpaceButtonActionPerformed(evt);
            }
        });

        // Keypad rows from top to bottom: 1-2-3, 4-5-6, 7-8-9, then 0, point and B/S.
        GroupLayout numberPanelLayout = new GroupLayout(numberPanel);
        numberPanel.setLayout(numberPanelLayout);
        numberPanelLayout.setHorizontalGroup(
            numberPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(numberPanelLayout.createSequentialGroup()
                .addComponent(numberPanelLeftDualLabel, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(numberPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(numberPanelLayout.createSequentialGroup()
                        .addComponent(oneButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(twoButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(threeButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                    .addGroup(numberPanelLayout.createSequentialGroup()
                        .addComponent(sevenButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(eightButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(nineButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                    .addGroup(numberPanelLayout.createSequentialGroup()
                        .addComponent(fourButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(fiveButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(sixButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                    .addGroup(numberPanelLayout.createSequentialGroup()
                        .addComponent(zeroButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(pointButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(backSpaceButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addComponent(numberPanelRightDualLabel))
            .addComponent(numberPanelTopDualLabel, GroupLayout.PREFERRED_SIZE, 240, GroupLayout.PREFERRED_SIZE)
            .addGroup(numberPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(numberPanelBottomDualLabel, GroupLayout.PREFERRED_SIZE, 225, GroupLayout.PREFERRED_SIZE))
        );
        numberPanelLayout.setVerticalGroup(
            numberPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(numberPanelLayout.createSequentialGroup()
                .addComponent(numberPanelTopDualLabel)
                .addGap(2, 2, 2)
                .addGroup(numberPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(numberPanelLayout.createSequentialGroup()
                        .addGroup(numberPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(twoButton, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE)
                            .addComponent(oneButton, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE)
                            .addComponent(threeButton, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addGroup(numberPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(fiveButton, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE)
                            .addComponent(fourButton, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE)
                            .addComponent(sixButton, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addGroup(numberPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(eightButton, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE)
                            .addComponent(sevenButton, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE)
                            .addComponent(nineButton, GroupLayout.DEFAULT_SIZE, 64, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addGroup(numberPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(pointButton, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)
                            .addComponent(zeroButton, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)
                            .addComponent(backSpaceButton, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)))
                    .addGroup(numberPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addGroup(numberPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(numberPanelLeftDualLabel, GroupLayout.PREFERRED_SIZE, 223, GroupLayout.PREFERRED_SIZE)
                            .addComponent(numberPanelRightDualLabel, GroupLayout.PREFERRED_SIZE, 233, GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addComponent(numberPanelBottomDualLabel))
        );

        // The left panel sits beside a column with the method panel above the keypad.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(leftPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(numberPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(payMethodPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(leftPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(payMethodPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(numberPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        bindingGroup.bind();

        // pack sizes the dialog from the main panel's 800×580 preferred size before the
        // constructor centres it.
        pack();
    }

    private void payButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        
    }

    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        
    }

    private void refNoButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        
    }

    private void payMethod1ToggleButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        
    }

    private void payMethod2ToggleButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        
    }

    private void payMethod3ToggleButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        
    }

    private void payMethod4ToggleButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        
    }

    private void payMethod5ToggleButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        
    }

    private void payMethod6ToggleButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        
    }

    private void payMethod7ToggleButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        
    }

    private void payMethod8ToggleButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        
    }

    private void payMethod9ToggleButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        
    }

    private void payMethod10ToggleButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        
    }

    private void payMethod11ToggleButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        
    }

    private void payMethod12ToggleButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        
    }

    // Every digit, point and backspace button goes through numberButtonActionPerformed, which
    // tells them apart by the event source.
    private void oneButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        numberButtonActionPerformed(evt);
    }

    private void twoButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        numberButtonActionPerformed(evt);
    }

    private void threeButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        numberButtonActionPerformed(evt);
    }

    private void fourButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        numberButtonActionPerformed(evt);
    }

    private void fiveButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        numberButtonActionPerformed(evt);
    }

    private void sixButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        numberButtonActionPerformed(evt);
    }

    private void sevenButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        numberButtonActionPerformed(evt);
    }

    private void eightButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        numberButtonActionPerformed(evt);
    }

    private void nineButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        numberButtonActionPerformed(evt);
    }

    private void zeroButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        numberButtonActionPerformed(evt);
    }

    private void pointButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        numberButtonActionPerformed(evt);
    }

    private void backSpaceButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        numberButtonActionPerformed(evt);
    }

    private void deleteButtonActionPerformed(java.awt.event.ActionEvent evt)  {

    }

    // Handler for the reference field's focus listener.
    private void refFormattedTextFieldFocusLost(FocusEvent evt) {
        doRefFormattedJob();
    }

    // Handler for the reference field's action listener.
    private void refFormattedTextFieldActionPerformed(ActionEvent evt) {
        doScanningTextFieldActionPerformed();
    }

    /**
     * Enlarges the dialog for the touch screen (see PosUiUtility.resizeForTouch).
     */
    public void resizeDialogUI() {
        com.bririren.posutl.utility.PosUiUtility.resizeForTouch(this);
    }
}
