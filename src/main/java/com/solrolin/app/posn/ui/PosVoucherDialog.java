/*
 * Builds and validates a point-of-sale voucher entry dialog with two input cards: one for a coupon
 * ID plus description, and one for a voucher ID with an optional amount. The constructor runs
 * preInit, then initComponents, then postInit. postInit picks the card from svFlg and shows the
 * amount row only for vendor setting A or B with a non-empty work key. doCheckForOK repeats those
 * two decisions to choose its validation path, reading shared settings and totals from
 * EpbPosGlobal.epbPoslogic and, in some branches, writing a new work key back there. Callers read
 * the accepted input through getPpPayRef, getSvAmount, getEpiTexCouponId and getEpiTexDesc, and
 * should call setRaeFlg before OK when the vendor B request type matters.
 */
package com.solrolin.app.posn.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.epbcrm.edenred.EdenredTicketApi;
import com.bririren.posutl.utility.PosCommonUtility;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Svmas;
import com.solrolin.app.posn.util.EpbPosCommonUtility;
import com.solrolin.app.posn.util.EpbPosConstants;
import com.solrolin.app.posn.util.EpbPosCouponUtl;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.CardLayout;
import java.awt.Container;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements EpbApplication so the framework can read this dialog's app code, home variables,
 * parameters and view, while PosDialog supplies the OK/Cancel trigger helpers and the
 * doCheckForOK/doCheckForExit hooks overridden here.
 */
public class PosVoucherDialog extends PosDialog implements EpbApplication {

    /**
     * Default English texts passed to getMessage together with their key names. The empty-ID and
     * missing-description checks look them up under PosCashVoucherBuyDialog's class name, while
     * the amount and balance checks use this class's name, so a localized text must be added under
     * the matching class.
     */
    public static final String MSG_ID_1 = "You must input Voucher ID!";
    public static final String MSG_ID_2 = "Invalid voucher ID!";
    public static final String MSG_ID_3 = "Please input voucher amount";
    public static final String MSG_ID_4 = "You pay more than the must pay amount";
    public static final String MSG_ID_5 = "Balance is not enough.";
    public static final String MSG_ID_6 = "You must input Desc!";
    
    /**
     * Fixed at construction; it selects the visible card in postInit and the validation branch in
     * doCheckForOK, and it may be null, since the comparisons call equals on the constants.
     */
    private final Character svFlg;

    @Override
    public String getAppCode() {
        // Also copied into applicationHomeVariable by preInit, and that copy is used as the app
        // code for message lookups.
        return "POSN";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // Copies the caller's values over the defaults that preInit placed in this dialog's own
        // home-variable object.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Merges into the private parameterMap. Nothing in this class reads that map back.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }

    @Override
    public Container getApplicationView() {
        // The dialog is its own view, so a host can embed or show it directly.
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // No output map is produced; the entered values are exposed through the public getters
        // further down.
        return null;
    }

    /**
     * The order of steps is needed: home variables must exist before postInit applies UI
     * properties by user ID, and components must exist before postInit touches them.
     */
    public PosVoucherDialog(Character svFlg) {
        super("Voucher");
        
        this.svFlg = svFlg;
        
        preInit();
        initComponents();
        // This runs after initComponents, so it replaces the DISPOSE_ON_CLOSE set there; closing
        // the window therefore does nothing, and the exit path goes through the Cancel triggers.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // This comes after pack() in initComponents, so centering on screen uses the packed size.
        setLocationRelativeTo(null);
        setAlwaysOnTop(true);
        postInit();
    }

    /**
     * Seeds the home variables from the global POS settings and shared session objects. getMessage
     * calls later use this charset and app code.
     */
    private void preInit() {
        applicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    /**
     * Runs after initComponents, because every statement here touches created components.
     */
    private void postInit() {
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        setupTriggers();
        voucherTextField.setSelectionStart(0);
        // Starts with an empty error line; doCheckForOK clears it again at the start of each
        // check.
        errorMsgLabel.setText(EMPTY);
        // The amount row is shown when the vendor setting is "A" or "B" and the work key is
        // non-empty. doCheckForOK uses the same condition per vendor to choose its verification
        // branch, so on other paths the amount field stays hidden and unused.
        diaplayAmount(("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor) || "B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)) && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() > 0);
        // The card names must match those used with controlPanel.add in initComponents, "Epitex"
        // and "Standard", or show() leaves the current card in place.
        if (EpbPosConstants.SVFLG_CUSTOMIZE_VOUCHER.equals(svFlg)) {
            ((CardLayout) controlPanel.getLayout()).show(controlPanel, "Epitex");
        }else {
            ((CardLayout) controlPanel.getLayout()).show(controlPanel, "Standard");
        }
    }

    /**
     * Hands both buttons to PosDialog helpers, then registers key listeners on every focusable
     * component. setupTriggers must run after initComponents has created them.
     */
    private void setupTriggers() {
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        super.addKeyListenerForAllFocusableComponent();
    }

    /**
     * Toggles only the amount label and field. The voucher row is always shown on the standard
     * card.
     */
    private void diaplayAmount(boolean boolDisaply) {
        amountLabel.setVisible(boolDisaply);
        amountTextField.setVisible(boolDisaply);
    }

    /**
     * Returns true only when the active card's input passes its checks. Each false return leaves
     * the dialog open. Most false returns explain the reason in errorMsgLabel or a popup, but a
     * successful balance lookup returns false silently, after filling the amount field.
     */
    @Override
    public boolean doCheckForOK() {
        String svId = voucherTextField.getText();
        errorMsgLabel.setText(EMPTY);
        // The coupon card path validates only couponTextField and descTextField, and the voucher
        // ID field is ignored here.
        if (EpbPosConstants.SVFLG_CUSTOMIZE_VOUCHER.equals(svFlg)) {
            String couponId = couponTextField.getText();
            String couponDesc = descTextField.getText();
            
            // A null, empty or whitespace-only coupon ID fails first, and focus moves to the
            // coupon field so the cashier can type straight away.
            if (couponId == null || couponId.trim().length() == 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        PosCashVoucherBuyDialog.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
                errorMsgLabel.setText(epMsg.getMsg());
                couponTextField.requestFocusInWindow();
                return false;
            }else if (couponDesc == null || couponDesc.trim().length() == 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        PosCashVoucherBuyDialog.class.getSimpleName(), "MSG_ID_6", MSG_ID_6, null);
                errorMsgLabel.setText(epMsg.getMsg());
                descTextField.requestFocusInWindow();
                return false;
            }else {
                // Builds a caret-delimited list of KEY^=^value pairs joined by ^. For example,
                // orgId 01 and coupon C1 give "ORG_ID^=^01^LOC_ID^=^…^ID^=^C1^DESC^=^…". The VIP
                // ID is read from the current transaction in epbPosMas.
                String params = "ORG_ID^=^" + EpbPosGlobal.epbPoslogic.epbPosSetting.orgId
                        + "^LOC_ID^=^" + EpbPosGlobal.epbPoslogic.epbPosSetting.locId
                        + "^SHOP_ID^=^" + EpbPosGlobal.epbPoslogic.epbPosSetting.shopId
                        + "^VIP_ID^=^" + EpbPosGlobal.epbPoslogic.epbPosMas.vipID
                        + "^ID^=^" + couponId
                        + "^DESC^=^" + couponDesc;
                // Asks the common web service action CHKCUSTOMIZECOUPON to accept the coupon. Only
                // the msgID "OK" passes.
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(EpbSharedObjects.getCharset(), "commonWsAction", "CHKCUSTOMIZECOUPON", "POSN",EpbSharedObjects.getSiteNum(), EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.userId, params, null, null, null, null, null, null, null, null, null);
                // A null result is treated as a failed call, shown as a popup rather than in the
                // error label.
                if(returnValueManager == null){
                    EpbSimpleMessenger.showSimpleMessage("Failed to call webservice", "Error");
                    return false;
                }else if(!"OK".equals(returnValueManager.getMsgID())){
                    EpbSimpleMessenger.showSimpleMessage(returnValueManager.getMsg(), "Error");
                    return false;
                }else {
                    return true;
                }
            }
        }else {
            // This reads the same field as svId above; voucherId drives the vendor branches, and
            // svId the offset lookup.
            String voucherId = voucherTextField.getText();

            // A blank voucher ID fails before any vendor call is made.
            if (voucherId == null || voucherId.trim().length() == 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(),
                    PosCashVoucherBuyDialog.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
                errorMsgLabel.setText(epMsg.getMsg());
                return false;
            } else {
                // The vendor "A" branch with a non-empty work key. A positive typed amount is
                // checked against the payable total and the verified balance. Otherwise a balance
                // lookup fills in the amount field.
                if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor) && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() > 0) {

                    // getSvAmount returns null for blank or unparsable text, which sends the flow
                    // to the balance-lookup else branch below.
                    BigDecimal svAmount = getSvAmount();
                    if (svAmount != null && svAmount.compareTo(BigDecimal.ZERO) > 0) {
                        // Compares a constant from EdenredTicketApi with the literal "paynull" to
                        // choose the ceiling. When they are equal the amount is capped by
                        // grandTotal, and otherwise by mustPay.
                        if ("paynull".equals(EdenredTicketApi.PM_ID_EDENRED)) {
                            if (svAmount.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal) > 0) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                        applicationHomeVariable.getHomeAppCode(),
                                        PosVoucherDialog.class.getSimpleName(), "MSG_ID_4", MSG_ID_4, null);
                                errorMsgLabel.setText(epMsg.getMsg());
                                return false;
                            }
                        } else {
                            // Example: amount 80 with mustPay 60 gives compareTo > 0, so MSG_ID_4
                            // is shown and the check fails, while an amount of exactly 60 passes
                            // on.
                            if (svAmount.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay) > 0) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                        applicationHomeVariable.getHomeAppCode(),
                                        PosVoucherDialog.class.getSimpleName(), "MSG_ID_4", MSG_ID_4, null);
                                errorMsgLabel.setText(epMsg.getMsg());
                                return false;
                            }
                        }
                        // The remote verification runs only after the local ceiling check passed,
                        // so an over-limit amount never reaches the service.
                        Map<String, Object> returnMap = EpbPosCouponUtl.verifyAccountEdenredTicket(voucherId, svAmount);
                        // The result map uses keys msgId, msg and Balance, with a capital B. The
                        // vendor B branch reads a lowercase balance key instead.
                        if ("OK".equals(returnMap.get("msgId"))) {
                            BigDecimal balance = (BigDecimal) returnMap.get("Balance");
                            // Example: amount 50 against balance 30 fails and shows the MSG_ID_5
                            // text followed by "-->30"; an amount equal to the balance passes.
                            if (svAmount.compareTo(balance) > 0) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                        applicationHomeVariable.getHomeAppCode(),
                                        PosVoucherDialog.class.getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
                                errorMsgLabel.setText(epMsg.getMsg() + "-->" + balance);
                                return false;
                            } else {
                                return true;
                            }
                        } else {
                            // Concatenating with "" turns a null msg into the text "null" instead
                            // of throwing.
                            errorMsgLabel.setText(returnMap.get("msg") + "");
                            // On msgId "0007" the work key is replaced by a new signIn with the
                            // shop code. The check still fails, so the cashier must press OK
                            // again, and the retry uses the new key.
                            if ("0007".equals(returnMap.get("msgId"))) {
                                EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey = EpbPosCommonUtility.signIn(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode);
                            }
                            return false;
                        }
                    } else {
                        // Reached when the amount is missing, zero or negative. The service is
                        // queried with that value, and the returned balance is written into the
                        // amount field, so the next OK submits the balance unless the cashier
                        // edits it.
                        Map<String, Object> returnMap = EpbPosCouponUtl.verifyAccountEdenredTicket(voucherId, svAmount);
                        // Returns false even on success, so the cashier sees the filled-in balance
                        // before the check can pass.
                        if ("OK".equals(returnMap.get("msgId"))) {
                            BigDecimal balance = (BigDecimal) returnMap.get("Balance");
                            svAmount = balance;
                            amountTextField.setText(balance + "");
                            return false;
                        } else if ("0033".equals(returnMap.get("msgId"))) {
                            BigDecimal balance = (BigDecimal) returnMap.get("Balance");
                            svAmount = balance;
                            amountTextField.setText(balance + "");
                            errorMsgLabel.setText((String) returnMap.get("msg"));
                            return false;
                        } else {
                            errorMsgLabel.setText((String) returnMap.get("msg"));
                            if ("0007".equals(returnMap.get("msgId"))) {
                                EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey = EpbPosCommonUtility.signIn(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode);
                            }
                            return false;
                        }
                    }
                } else if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor) && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey.length() > 0) {
                    BigDecimal svAmount = getSvAmount();
                    // The first argument is "WL" when raeFlg is "C"; otherwise, including when
                    // raeFlg is null because setRaeFlg was never called, it is "TX".
                    Map<String, Object> returnMap = EpbPosCouponUtl.verifyAccountEdenredJsonTicket("C".equals(raeFlg) ? "WL" : "TX", "BALANCE", voucherId, svAmount);

                    if ("OK".equals(returnMap.get("msgId"))) {
                        // The key is lowercase here, unlike the vendor A result map.
                        BigDecimal balance = (BigDecimal) returnMap.get("balance");
                        System.out.println("svAmount:" + svAmount + ",balance:" + balance);
                        // A positive amount must not exceed the balance. Example: amount 120 with
                        // balance 100 fails with MSG_ID_5 plus "-->100".
                        if (svAmount != null && svAmount.compareTo(BigDecimal.ZERO) > 0) {
                            if (svAmount.compareTo(balance) > 0) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                        applicationHomeVariable.getHomeAppCode(),
                                        PosVoucherDialog.class.getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
                                errorMsgLabel.setText(epMsg.getMsg() + "-->" + balance);
                                return false;
                            } else {
                                return true;
                            }
                        } else {
                            // A missing or non-positive amount gets the balance filled in, and the
                            // check fails, so a second OK submits that value.
                            svAmount = balance;
                            amountTextField.setText(balance + "");
                            return false;
                        }
                    } else {
                        // Any msgId other than "OK" fails with the service message. This branch
                        // has no re-sign-in step.
                        errorMsgLabel.setText(returnMap.get("msg") + "");
                        return false;
                    }
                } else {
                    
                    // With no vendor verification in play, only the offset flag triggers a local
                    // lookup. Every other svFlg value passes once the voucher ID is non-blank.
                    if (EpbPosConstants.SVFLG_EPB_VOUCHER_OFFSET.equals(svFlg)) {
                        // Looks up the voucher by svId. A null result means no record was found.
                        Svmas svmas = PosCommonUtility.getSvmas(svId);
                        if (svmas == null) {
                            EpbSimpleMessenger.showSimpleMessage("Invalid voucher ID");
                            voucherTextField.requestFocusInWindow();
                            return false;
                        }else if (!Character.valueOf('B').equals(svmas.getStatusFlg())) {
                            EpbSimpleMessenger.showSimpleMessage("Voucher is used or expired");
                            voucherTextField.requestFocusInWindow();
                            return false;
                        }
                    }
                    return true;
                }
            }
        }
    }

    @Override
    public boolean doCheckForExit() {
        // Cancel is never blocked, so no cleanup or confirmation depends on the entered state.
        return true;
    }

    /**
     * Returns the raw voucher field text, untrimmed, which may differ from what was validated if
     * it is read before OK passes.
     */
    public String getPpPayRef() {
        return this.voucherTextField.getText();
    }

    /**
     * Converts the amount field to a BigDecimal, or returns null for blank or unparsable text.
     * Example: "1,250.50" becomes 1250.50 once the commas are removed; "12a" throws inside the
     * constructor and yields null.
     */
    public BigDecimal getSvAmount() {
        try {
            String amountStr = this.amountTextField.getText();
            if (amountStr == null || amountStr.trim().length() == 0) {
                return null;
            } else {
                // replaceAll takes a regex, but a comma has no special meaning there, so every
                // comma is removed literally.
                BigDecimal svAmount = new BigDecimal(amountStr.replaceAll(COMMA, EMPTY));
                return svAmount;
            }
        } catch (Throwable thrl) {
            return null;
        }
    }
    
    /**
     * Returns the coupon card's fields raw; doCheckForOK checks only that they are non-blank.
     */
    public String getEpiTexCouponId() {
        return this.couponTextField.getText();
    }
    
    public String getEpiTexDesc() {
        return this.descTextField.getText();
    }
    
    /**
     * Null until setRaeFlg is called. It is read only in the vendor B verification request.
     */
    private String raeFlg = null;

    public void setRaeFlg(String raeFlg) {
        this.raeFlg = raeFlg;
    }

    /**
     * EMPTY clears the error label and strips commas; COMMA is the separator removed before
     * parsing amounts.
     */
    private static final String EMPTY = "";
    private static final String COMMA = ",";
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * Owned by this dialog: preInit fills it, and overWriteApplicationHomeVariable may overwrite
     * it. It supplies charset, app code and user ID to message lookups and UI properties.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Public components, created in initComponents. Callers may read them directly, in addition to
     * using the getters.
     */
    public javax.swing.JLabel amountLabel;
    public javax.swing.JTextField amountTextField;
    public javax.swing.JPanel controlPanel;
    public javax.swing.JPanel epitexPanel;
    public javax.swing.JLabel errorMsgLabel;
    public javax.swing.JButton exitButton;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton okButton;
    public javax.swing.JPanel standardPanel;
    public javax.swing.JTextField voucherTextField;
    public javax.swing.JLabel voucherIdLabel;
    public javax.swing.JLabel couponIdLabel;
    public javax.swing.JLabel descLabel;
    public javax.swing.JTextField couponTextField;
    public javax.swing.JTextField descTextField;
    
    /**
     * Builds the component tree: a CardLayout controlPanel holding the coupon card and the
     * standard card, an error label, and OK/Cancel buttons. Both cards use the same grid of 120-px
     * labels and 200-px fields.
     */
    private void initComponents() {
        mainPanel = new javax.swing.JPanel();
        controlPanel = new javax.swing.JPanel();
        epitexPanel = new javax.swing.JPanel();
        couponIdLabel = new javax.swing.JLabel();
        couponTextField = new javax.swing.JTextField();
        descLabel = new javax.swing.JLabel();
        descTextField = new javax.swing.JTextField();
        standardPanel = new javax.swing.JPanel();
        voucherIdLabel = new javax.swing.JLabel();
        voucherTextField = new javax.swing.JTextField();
        amountLabel = new javax.swing.JLabel();
        amountTextField = new javax.swing.JTextField();
        errorMsgLabel = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();

        // Overridden in the constructor by DO_NOTHING_ON_CLOSE, which runs after this method.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        mainPanel.setPreferredSize(new java.awt.Dimension(400, 200));

        // mainPanel's vertical group pins controlPanel to 82 px tall and 428 px wide, so this
        // 470-px preferred height does not set the shown size.
        controlPanel.setPreferredSize(new java.awt.Dimension(400, 470));
        // Each card is added under a name; postInit shows one by that same name.
        controlPanel.setLayout(new java.awt.CardLayout());

        epitexPanel.setPreferredSize(new java.awt.Dimension(460, 470));

        couponIdLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        couponIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        couponIdLabel.setText("Coupon ID:");
        couponIdLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        couponIdLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        couponIdLabel.setName("posNoLabel"); // NOI18N
        couponIdLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        couponTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        descLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        descLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        descLabel.setText("Desc:");
        descLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        descLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        descLabel.setName("posNoLabel"); // NOI18N
        descLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        descTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        javax.swing.GroupLayout epitexPanelLayout = new javax.swing.GroupLayout(epitexPanel);
        epitexPanel.setLayout(epitexPanelLayout);
        epitexPanelLayout.setHorizontalGroup(
            epitexPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 428, Short.MAX_VALUE)
            .addGroup(epitexPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(epitexPanelLayout.createSequentialGroup()
                    .addGap(68, 68, 68)
                    .addGroup(epitexPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(epitexPanelLayout.createSequentialGroup()
                            .addComponent(couponIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(couponTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGroup(epitexPanelLayout.createSequentialGroup()
                            .addComponent(descLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(descTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap(34, Short.MAX_VALUE)))
        );
        epitexPanelLayout.setVerticalGroup(
            epitexPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 82, Short.MAX_VALUE)
            .addGroup(epitexPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, epitexPanelLayout.createSequentialGroup()
                    .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(epitexPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(couponIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(couponTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGap(2, 2, 2)
                    .addGroup(epitexPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(descLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(descTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addContainerGap()))
        );

        // The card name "Epitex" must match the string passed to show() in postInit.
        controlPanel.add(epitexPanel, "Epitex");

        standardPanel.setPreferredSize(new java.awt.Dimension(460, 470));

        voucherIdLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        voucherIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        voucherIdLabel.setText("Voucher ID:");
        voucherIdLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        voucherIdLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        voucherIdLabel.setName("posNoLabel"); // NOI18N
        voucherIdLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        voucherTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        amountLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        amountLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        amountLabel.setText("Amount:");
        amountLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        amountLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        amountLabel.setName("posNoLabel"); // NOI18N
        amountLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        amountTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        javax.swing.GroupLayout standardPanelLayout = new javax.swing.GroupLayout(standardPanel);
        standardPanel.setLayout(standardPanelLayout);
        standardPanelLayout.setHorizontalGroup(
            standardPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 428, Short.MAX_VALUE)
            .addGroup(standardPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(standardPanelLayout.createSequentialGroup()
                    .addGap(68, 68, 68)
                    .addGroup(standardPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(standardPanelLayout.createSequentialGroup()
                            .addComponent(voucherIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(voucherTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGroup(standardPanelLayout.createSequentialGroup()
                            .addComponent(amountLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(amountTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap(34, Short.MAX_VALUE)))
        );
        standardPanelLayout.setVerticalGroup(
            standardPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 82, Short.MAX_VALUE)
            .addGroup(standardPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, standardPanelLayout.createSequentialGroup()
                    .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(standardPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(voucherIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(voucherTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGap(2, 2, 2)
                    .addGroup(standardPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(amountLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(amountTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addContainerGap()))
        );

        // Added second under "Standard". postInit always shows a card explicitly, so the order of
        // adding does not decide the starting card.
        controlPanel.add(standardPanel, "Standard");

        errorMsgLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        // Pure red text, so validation messages stand out.
        errorMsgLabel.setForeground(new java.awt.Color(255, 0, 0));
        errorMsgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        errorMsgLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        errorMsgLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        errorMsgLabel.setName("posNoLabel"); // NOI18N
        errorMsgLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        okButton.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        okButton.setText("OK");
        okButton.setMaximumSize(new java.awt.Dimension(100, 23));
        okButton.setMinimumSize(new java.awt.Dimension(100, 23));
        okButton.setPreferredSize(new java.awt.Dimension(100, 23));
        // The action listeners forward to empty handlers; what OK and Cancel actually do comes
        // from the triggers registered in setupTriggers.
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        exitButton.setText("Cancel");
        exitButton.setMaximumSize(new java.awt.Dimension(100, 23));
        exitButton.setMinimumSize(new java.awt.Dimension(100, 23));
        exitButton.setPreferredSize(new java.awt.Dimension(100, 23));
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(controlPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 428, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGap(54, 54, 54)
                        .addComponent(errorMsgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 397, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(36, Short.MAX_VALUE))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap(125, Short.MAX_VALUE)
                .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(103, 103, 103))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(23, 23, 23)
                .addComponent(controlPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 82, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(errorMsgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 2, Short.MAX_VALUE)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // The content pane wraps mainPanel with a 15-px left gap and container gaps above and
        // below.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(15, 15, 15)
                .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 487, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the window to the preferred sizes computed above. The constructor centers it
        // afterwards, and that centering depends on this size.
        pack();
    }

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
    }//GEN-LAST:event_okButtonActionPerformed

    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
    }//GEN-LAST:event_exitButtonActionPerformed
}
