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

/**
 * POS pay dialog: collects the payments of the current document.
 */
@SuppressWarnings({"UseOfObsoleteCollectionType", "ValueOfIncrementOrDecrementUsed", "UnnecessaryBoxing", "NumberEquality"})
public class PosPayDialog extends PosDialog implements EpbApplication, MagneticCardScannerListener {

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
        public int roundingType;
        public BigDecimal payRoundingAmt;
        public String excessFlg;
        public String subPmId;
        public String cardFormat;
        public String svChargeId;
    }
    private static final Log LOG = LogFactory.getLog(PosPayDialog.class);
    private StrucPayMethod structPayMethod = new StrucPayMethod();
    private boolean returnFirstPayFlg = true;
    private BigDecimal oriGrandTotal = null;
    private BigDecimal oriReceivable = null;
    private final Map<String, Object> parameterMap = new HashMap();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    @Override
    public String getAppCode() {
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
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }
    private final RefFormattedTextFieldKeyAdapter refFormattedTextFieldKeyAdapter = new RefFormattedTextFieldKeyAdapter();

    @Override
    public void handleMagneticCardString(String magneticCardString) {
        if (refFormattedTextField.isEnabled()) {
            refFormattedTextField.setText(magneticCardString);
        }
    }

    public PosPayDialog() {
        super("Pay");
        preInit();
        initComponents();
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        this.setLocationRelativeTo(null);
        oriGrandTotal = EpbPosGlobal.epbPoslogic.epbPosMas.beforeDisc;
        oriReceivable = EpbPosGlobal.epbPoslogic.epbPosMas.receivable;
        postInit();
    }

    @Override
    public boolean doCheckForOK() {
        try {
            doRefFormattedJob();
            EpbPosGlobal.epbPoslogic.singleCustDisp("PAY");
            // A zero balance finishes the sale, except on the first OK of a return whose setting
            // allows change money; that first press goes to inputMoney instead so a refund amount
            // can be entered.
            if (EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO) == 0 && !(returnFirstPayFlg && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney))) {
                // While a document is already being added, a second OK is refused so the same sale
                // is not saved twice.
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.addingDocument) {
                    return false;
                }
                // A zero amount is entered first so the pay list is finished before sub-payments
                // are checked and the document is added.
                inputZoreMoney();
                // Pay stays disabled while the document is saved; it is enabled again only if
                // addDocument fails, so a double press cannot add the document twice.
                payButton.setEnabled(false);
                if (doCheckSubPayment() == false) {
                    return false;
                }

                if (EpbPosGlobal.epbPoslogic.addDocument(this)) {
                    return true;
                } else {
                    payButton.setEnabled(true);
                    return false;
                }

            } else {
                // After the first OK of a return, the flag is cleared, so the next OK with a zero
                // balance can complete the document.
                if (returnFirstPayFlg && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney)) {
                    returnFirstPayFlg = false;
                }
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
        PosRefNoDialog dialog = new PosRefNoDialog(this);
        dialog.refNoTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.refNo);
        dialog.taxRefNoTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.taxRefNo);
        dialog.remarkTextArea.setText(EpbPosGlobal.epbPoslogic.epbPosMas.remark);
        dialog.sourceTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.sourceId);
        dialog.pmIdTextField.setEditable(false);
        dialog.pmIdLovButton.setEnabled(false);
        dialog.mcIdTextField.setEditable(false);
        dialog.selectMcIdButton.setEnabled(false);
        dialog.timeslotIdTextField.setEditable(false);
        dialog.pbTimeslotButton.setEnabled(false);
        dialog.setVisible(true);
        if (dialog.success) {
            EpbPosGlobal.epbPoslogic.epbPosMas.refNo = dialog.refNo;
            EpbPosGlobal.epbPoslogic.epbPosMas.taxRefNo = dialog.taxRefNo;
            EpbPosGlobal.epbPoslogic.epbPosMas.remark = dialog.remark;
            EpbPosGlobal.epbPoslogic.epbPosMas.sourceId = dialog.vipSource;
        }
    }

    @Override
    public void doKeyF2() {
        try {
            if (pospayTable.getSelectedRowCount() == 1) {
                int viewIndex = pospayTable.getSelectedRow();
                if (viewIndex < 0) {
                    return;
                }
                int modelIndex = pospayTable.convertRowIndexToModel(viewIndex);
                // The model index is checked against the view row count. With a filter active, a
                // valid model index above the visible count is treated as out of range.
                if (modelIndex < 0 || modelIndex >= pospayTable.getRowCount()) {
                    return;
                }
                Pospay pospay = pospayList.get(modelIndex);
                if (pospay != null) {
                    for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++) {
                        EpbPosGlobal.epbPoslogic.getPosPay(i);
                        // Lines are matched on pay method and pay reference, with null taken as an
                        // empty string on both sides. Only the first match is removed, so of two
                        // identical lines only one goes per press.
                        if ((EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId == null ? "" : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId).equals(pospay.getPmId() == null ? "" : pospay.getPmId()) && (EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef == null ? "" : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef).equals(pospay.getPayRef() == null ? "" : pospay.getPayRef())) {
                            PosPayMethod pospaymetod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, pospay.getPmId()}));
                            // Prepaid cards flagged 'Z' added a discount or charge item to the
                            // document when paid, and that item is removed together with the pay
                            // line.
                            if (pospaymetod != null && Character.valueOf('Z').equals(pospaymetod.getPpcardFlg())) {
                                EpbPosPrepaidCard.removePrepaidCardDiscChargeItem(pospay.getPmId(), EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef);
                            }
                            // The pay line is removed from the shared list before calDocumentPay,
                            // so the recalculated mustPay no longer includes it.
                            EpbPosGlobal.epbPoslogic.epbPosPayList.remove(i);
                            EpbPosGlobal.epbPoslogic.calDocumentPay();
                            // Once nothing is left to pay, amount and method entry are locked;
                            // otherwise entry is unlocked again, since the removal may have
                            // reopened a fully paid sale.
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
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_10", MSG_ID_10, null);
                LOG.info(epMsg.getMsg());
                JOptionPane.showMessageDialog(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (Throwable t) {
            LOG.error("Failed to doKeyF2", t);
        }
    }

    private void customizeUI() {
        EpbApplicationUtility.setCustomizedColumnControl(pospayTable);

        // returns with a fixed return pay method may not change the pay method
        if (("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnPmID != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnPmID.length() != 0) {
            posPmIdComboBox.setEnabled(false);
        }
    }

    private void setupListeners() {
        try {
            refFormattedTextField.addKeyListener(refFormattedTextFieldKeyAdapter);
        } catch (Throwable t) {
            LOG.error("Failed to setupListeners", t);
        }
    }

    private void setupTriggers() {
        posPmIdComboBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Only real selection changes are handled; other action commands from the combo
                // box are ignored.
                if ("comboBoxChanged".equals(e.getActionCommand())) {
                    // With this customize code, choosing the configured return pay method on a
                    // document that is not a return does nothing, so that method cannot be picked
                    // by hand.
                    if ("EPITEX".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode) && !"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnPmID != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnPmID.length() != 0) && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnPmID.equals(posPmIdComboBox.getSelectedItem() + "")) {
                        // selecting the return pay method on a sale is ignored
                    } else {
                        // selectChanged runs before selectCardAction so the chosen method's flags
                        // are loaded before any card handling looks at them.
                        selectChanged(posPmIdComboBox.getSelectedItem() + "", false);
                        selectCardAction(posPmIdComboBox.getSelectedItem() + "");
                    }
                }
            }
        });

        EpbApplicationUtility.setCustomizedColumnControl(pospayTable);
        super.setupTriggersForOkButton(payButton);
        super.setupTriggersForExitButton(exitButton);
        super.setupTriggersForF1(refNoButton);
        super.setupTriggersForF2(deleteButton);

        setupPayHotKey();

        super.addKeyListenerForAllFocusableComponent();

        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                super.windowClosing(e);
                // The tooltip delay is global to the Swing ToolTipManager, so the 750 ms default
                // is put back on close. Otherwise the zero delay set on open would stay for the
                // whole application.
                ToolTipManager.sharedInstance().setInitialDelay(750);
            }

            @Override
            public void windowOpened(WindowEvent e) {
                super.windowOpened(e);
                ToolTipManager.sharedInstance().setInitialDelay(0);
            }
        });
    }
    // The scanner is static and so shared by every instance of this dialog.
    private static MagneticCardScanner scanner = null;

    private void preInit() {
        applicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    private void postInit() {
        // A pay method already on the document takes priority over the shop's default; null and
        // empty both count as absent.
        String defPmId = EpbPosGlobal.epbPoslogic.epbPosMas.refPmId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosMas.refPmId) ? EpbPosGlobal.epbPoslogic.epbPosMas.refPmId : EpbPosGlobal.epbPoslogic.epbPosSetting.pmId;

        posPmIdComboBox.setSpecifiedShopId(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
        posPmIdComboBox.setSpecifiedOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
        // The default is selected before the triggers are set up, so this selection fires no
        // selectChanged. It is applied explicitly below.
        posPmIdComboBox.setSelectedItem(defPmId);// Set default selected item from the list.

        // This covers documents that are not returns, and returns with no fixed return method;
        // both start from the default. A return with a fixed return method is forced onto that
        // method.
        if (!("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) || (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnPmID == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnPmID.length() == 0)) {
            // If the default method can be loaded it is used; otherwise whatever the combo box
            // holds is used, which may not match defPmId.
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

        // The screen is refreshed after linkPayMethods so the table shows the linked methods.
        setScreen();

        // customer display
        EpbPosGlobal.epbPoslogic.custDispPay();

        /* 初始化磁卡 */
        setupMagneticCardScanner();

        // A null transType is treated like a return here, so the first-pay flag stays set; any
        // other type clears it.
        if (EpbPosGlobal.epbPoslogic.epbPosMas.transType == null || "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            // returns keep the first-pay flag
        } else {
            returnFirstPayFlg = false;
        }
        // Unlike the check above, a null transType does not count as a return here.
        if (EpbPosGlobal.epbPoslogic.epbPosMas.transType != null && ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))) {
            // When a return may not pay change money, the existing pay lines are fixed. Amount,
            // method and delete are locked, and the reference too if lines exist.
            if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney)) {
                if (EpbPosGlobal.epbPoslogic.epbPosPayList != null && !EpbPosGlobal.epbPoslogic.epbPosPayList.isEmpty()) {
                    refFormattedTextField.setEnabled(false);
                }
                amountTextField.setEnabled(false);
                posPmIdComboBox.setEnabled(false);
                deleteButton.setEnabled(false);
                // The methods already used on the return are gathered so freeze(Set) can limit
                // payment to them. With no lines nothing is frozen.
                Set<String> returnPmIdSet = new HashSet();
                if (EpbPosGlobal.epbPoslogic.epbPosPayList != null && !EpbPosGlobal.epbPoslogic.epbPosPayList.isEmpty()) {
                    for (EpbPosPay epbPosPay : EpbPosGlobal.epbPoslogic.epbPosPayList) {
                        returnPmIdSet.add(epbPosPay.structPosPay.pmId);
                    }
                }
                if (!returnPmIdSet.isEmpty()) {
                    freeze(returnPmIdSet);
                }
            }
        }
    }
    // Variables declaration - do not modify
    public JTextField amountTextField;
    public JButton deleteButton;
    public JButton exitButton;
    public JButton payButton;
    public PosPmIdComboBox posPmIdComboBox;
    private List<Pospay> pospayList;
    public JXTable pospayTable;
    public JFormattedTextField refFormattedTextField;
    public JButton refNoButton;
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
    // These constants are not used in the methods shown here.
    private static final String VIP = "V";
    private static final String EMPTY = "";
    private static final String COMMA = ",";
    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";
    // End of variables declaration

}
