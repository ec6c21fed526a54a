/*
 * Collects a prepaid card ID for a point-of-sale line and checks it with a web service before the
 * line is accepted. When the current transaction type is "E" the card is being returned; otherwise
 * it is being bought or topped up. The ID can be typed, read with the reader button or picked with
 * the lookup button. A successful read or focus leaving the ID field runs getPpCardInfo, which
 * fills the balance and pay fields and sets one of two pass flags. The binding listener clears
 * those flags on any ID text change, so doCheckForOK accepts a charge line only when its current
 * ID has passed. Lookups and checks do nothing unless the caller has set refFlg4 to "Y" and
 * lineType to "C", and results stay in the public fields ref4, ppCardBalAmt and topupAmt.
 */
package com.solrolin.app.posn.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Ppcard;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.posn.internal.PosPpcardUtl;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;

public class PosPpcardDialog extends PosDialog implements EpbApplication {

    /**
     * Only the value "Y" turns on card lookups and the card checks in doCheckForOK; any other
     * value, including null, skips them.
     */
    public String refFlg4;
    /**
     * Card ID last used. getPpCardInfo sets it to the read number or the trimmed field text, and
     * doCheckForOK always resets it from the field text.
     */
    public String ref4;
    public String oriRef4 = "";
    /**
     * Card lookups and checks run only when this is "C", the charge-item code.
     */
    public String lineType;
    /**
     * When not empty, it is appended after the shop ID in the lookup button's parameter, as in
     * "S01,A1".
     */
    private String stkId;
    /**
     * Starts at -1. A return lookup sets it from the service result, and doCheckForOK replaces it
     * with the parsed balance field, or null when that field is empty.
     */
    public BigDecimal ppCardBalAmt = new BigDecimal("-1");
    /**
     * Starts at -1 unless the caller changes it. A buy or top-up lookup shows this value in the
     * pay field, so the default -1 appears there and fails checkPayAmt. doCheckForOK overwrites it
     * with the pay amount.
     */
    public BigDecimal topupAmt = new BigDecimal("-1");
    /**
     * True only between a non-empty card read and the next ID text change. While true,
     * getPpCardInfo uses readCarNo instead of the field text.
     */
    private boolean isRead = false;
    /**
     * Card number from the last read; emptied together with isRead.
     */
    private String readCarNo = "";
    /**
     * Filled by setParameters; no other method here reads it.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * Filled in preInit from the POS settings and shared objects. Its org, location, charset and
     * user feed the service calls, message lookups and lookup button.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Cleared at the start of every lookup and by the binding listener, so it only holds for the
     * ID that the last lookup checked.
     */
    private boolean ppCardBuyOrTopupCheckPass = false;//如果PP卡允许充值，则此值为true
    /**
     * Kept under the same clearing rules as the buy or top-up flag.
     */
    private boolean ppCardReturnCheckPass = false;//如果PP卡允许退卡，则此值为true
    /**
     * Org sent to the card service; chosen once in postInit.
     */
    private String issuedOrgId;
    /**
     * Message ID that the card service returns for success.
     */
    private static final String OK = "OK";
    private static final String EMPTY = "";
    private static final String YES = "Y";
    /**
     * Line type code that enables card handling.
     */
    private static final String CHARGE_ITEM = "C";
    /**
     * Marks an unset or unparseable amount. Any amount that is not above zero fails checkPayAmt.
     */
    private static final BigDecimal MINUS_ONE = new BigDecimal("-1");
    /**
     * These texts match the fallback texts passed to getMessage under the keys of the same names.
     */
    public static final String MSG_ID_1 = "You must input Ppcard ID!";
    public static final String MSG_ID_3 = "No balance amt, you cann't return the ppcard";
    public static final String MSG_ID_4 = "You must input Topup Amt!";
    public static final String MSG_ID_5 = "Topup Amt is invaild!";

    /**
     * "POSN" becomes the home app code in preInit and is used again in the message lookups.
     */
    @Override
    public String getAppCode() {
        return "POSN";
    }

    /**
     * Hands the caller's values to the utility with this dialog's own final instance as target.
     * Settings already applied in postInit, such as issuedOrgId and the lookup button, are not
     * recomputed here.
     */
    @Override
    public void overWriteApplicationHomeVariable(
            ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameters) {
        // The parameters land in parameterMap only.
        EpbApplicationUtility.copyParameters(parameters, this.parameterMap);
    }

    @Override
    public Container getApplicationView() {
        // The dialog itself serves as the application view.
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // No output map is built; the values checked in doCheckForOK are left in the public fields
        // ref4, ppCardBalAmt and topupAmt.
        return null;
    }

    /**
     * Creates new form PosPpcardDialog
     */
    public PosPpcardDialog(String stkId) {
        // The steps run in this order. preInit fills the home variables that postInit reads.
        // initComponents creates the fields and binding group that postInit and setupTriggers use.
        super("Ppcard");
        this.stkId = stkId;
        preInit();
        initComponents();
        // Must come after initComponents, which sets DISPOSE_ON_CLOSE; placed earlier, that
        // setting would win and the close box would dispose the dialog.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        // Centres the window, which initComponents has already sized with pack.
        setLocationRelativeTo(null);
        postInit();
    }

    private void preInit() {
        // Org and location come from the POS settings; charset and user come from the shared
        // session objects.
        applicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(com.solrolin.epbfrw.EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    private void postInit() {
        setupListners();
        // These two calls come before the reads of appSettingPpcardVipID and
        // sysSettingPpcardCrossOrg below.
        com.solrolin.app.posn.util.EpbPosLogicEx.getPrepaidCardVipID();
        com.solrolin.app.posn.util.EpbPosLogicEx.getPpcardCrossOrg();
        // Cross-org mode with a non-blank card org sends that org, untrimmed, as issuedOrgId. A
        // blank or null org, or the mode off, falls back to the home org.
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingPpcardCrossOrg)
                && EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingPpcardOrg != null
                && EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingPpcardOrg.trim().length() != 0) {
            issuedOrgId = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingPpcardOrg;
        } else {
            issuedOrgId = applicationHomeVariable.getHomeOrgId();
        }
        // Applies the user's UI properties once the components exist.
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

        // A return ("E") lists cards through "RPOSPPCARD"; all other transaction types use
        // "POSPPCARD". Both add stkId to the parameter when one was given.
        if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {//退卡
            ppIdLovButton.setSpecifiedLovId("RPOSPPCARD");
            if (stkId != null && stkId.length() != 0) {
                ppIdLovButton.setSpecifiedParaId(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId + "," + stkId);
            } else {
                ppIdLovButton.setSpecifiedParaId(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
            }
        } else {
            ppIdLovButton.setSpecifiedLovId("POSPPCARD");
            if (stkId != null && stkId.length() != 0) {
                ppIdLovButton.setSpecifiedParaId(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId + "," + stkId);
            } else {
                ppIdLovButton.setSpecifiedParaId(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
            }
        }
        // The lookup button uses the home charset, org and location, not issuedOrgId.
        ppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        ppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        ppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        ppIdLovButton.setOnline(true);
        // Needs the binding group created in initComponents, because setupTriggers looks up the ID
        // field's binding in it.
        setupTriggers();
        batchNoTextField.setSelectionStart(0);

        // A return takes no pay amount; its lookup also clears the pay field.
        if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {//退卡
            payTextField.setEnabled(false);
        }
        // In cross-org mode the ID can only be typed, because the lookup and read buttons are
        // hidden.
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingPpcardCrossOrg)) {//跨机构收银控制
            ppIdLovButton.setVisible(false);
            pbReadButton.setVisible(false);
        }
        // When the card number must equal the VIP number, the field is filled from the VIP ID and
        // locked. The card is looked up when the dialog opens, after the caller has set refFlg4
        // and lineType, but only if a VIP ID is present.
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPpcardVipID)) {//预收货源卡号码与会员编号一致
            batchNoTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.vipID);
            batchNoTextField.setEditable(false);
            if ((EpbPosGlobal.epbPoslogic.epbPosMas.vipID != null)
                    && (EpbPosGlobal.epbPoslogic.epbPosMas.vipID.length() != 0)) {
                addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowOpened(java.awt.event.WindowEvent e) {
                        getPpCardInfo();
                    }
                });
            }
        }
        // Runs last so the keypad is bound to the fully set up pay field.
        customizeUI();
    }

    private void customizeUI() {
        // the on-screen keypad feeds the pay field
        String touchScreenSetId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTouchscreen;
        // The keypad is hidden only when the touchscreen setting is "N" and the layout is not "B".
        // For example, "N" with layout "B" still shows it.
        if ("N".equals(touchScreenSetId) && !"B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPosLayout)) {
            touchScreenPanel.setVisible(false);
        } else {
            // Otherwise the keypad writes into the pay field.
            touchScreenPanel.bingdingTextField(payTextField);
        }
    }

    /**
     * No listeners are added here; the lookup triggers are wired in initComponents and
     * setupTriggers.
     */
    private void setupListners() {
    }

    private void setupTriggers() {
        // The base class supplies the OK and exit behaviour; OK acceptance goes through
        // doCheckForOK and exit through doCheckForExit.
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        // Adds key handling to every focusable component, including those just wired.
        super.addKeyListenerForAllFocusableComponent();
        // Any change to the bound card ID text, including typing, drops the reader result and the
        // lookup pass. This makes the next lookup use the typed value instead of a stale read.
        EpbApplicationUtility.findBinding(batchNoTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            @Override
            public void targetChanged(Binding binding, PropertyStateEvent pse) {
                // Only plain field writes happen here. Any error is still logged and shown, not
                // thrown into the binding.
                try {
                    isRead = false;
                    readCarNo = "";
                    ppCardBuyOrTopupCheckPass = false;
                    ppCardReturnCheckPass = false;
                } catch (Throwable err) {
                    Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                            err.getMessage(), err);
                    EpbExceptionMessenger.showExceptionMessage(err);
                }
            }
        });
    }

    /**
     * Runs the reader, then looks the card up by the read number.
     */
    private void doReadButtonActionPerformed() {
        try {
            String cardNo = PosPpcardUtl.readPpcard();
            // A null or blank read clears the ID field and drops any earlier read, so the next
            // lookup uses typed text.
            if ((cardNo == null) || ("".equals(cardNo.trim()))) {
                batchNoTextField.setText("");
                isRead = false;
                readCarNo = "";
            } else {
                // isRead must be set before getPpCardInfo so that ref4 takes readCarNo. The field
                // text is not changed first, so the flag is not cleared beforehand.
                isRead = true;
                readCarNo = cardNo;
                getPpCardInfo();
            }

        } catch (Throwable err) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), err.getMessage(), err);
            EpbExceptionMessenger.showExceptionMessage(err);
        }
    }

    /**
     * Returns true when the card belongs to the given shop, or when shop control is off.
     */
    private boolean checkShopControl(String ppId, String shopId) {
        // With the status-topup setting other than "Y", every ID passes, even an empty one.
        if (!YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPpcardStatusTopup)) {
            return true;
        }

        // With control on, a null or blank ID fails without a message.
        if (ppId == null || ppId.trim().length() == 0) {
            return false;
        }

        // The ID may be a prepaid card of this shop or a VIP card used at this shop. One matching
        // row from either table passes; for example, card "123" at shop "S01" passes if either
        // table has it for "S01".
        String sql = "SELECT REC_KEY FROM PPCARD WHERE PP_ID = ? AND SHOP_ID = ? "
                + " UNION "
                + "SELECT REC_KEY FROM VIPCARD WHERE CARD_NO = ? AND USED_SHOP_ID = ? ";
        List result = EPBRemoteFunctionCall.pullEntities(sql, new Object[]{ppId, shopId, ppId, shopId}, Ppcard.class);
        if (result != null && !result.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Asks the card service about ref4 and, on success, fills the balance and pay fields and sets
     * the pass flag for the current mode. Every early return leaves both flags false.
     */
    private void getPpCardInfo() {
        // Clearing both flags first means a failed or skipped lookup never keeps an earlier pass.
        ppCardBuyOrTopupCheckPass = false;
        ppCardReturnCheckPass = false;
        ref4 = isRead ? readCarNo : batchNoTextField.getText().trim();
        // With an empty ID, refFlg4 other than "Y", or a line type other than "C", nothing is
        // looked up and nothing is shown.
        if (EMPTY.equals(ref4) || !YES.equals(refFlg4) || !CHARGE_ITEM.equals(lineType)) {
            return;
        }

        // A card outside this shop is dropped silently here.
        if (!checkShopControl(ref4, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId)) {
            return;
        }

        String charset = EpbSharedObjects.getCharset();
        String siteNum = EpbSharedObjects.getSiteNum();
        String userId = applicationHomeVariable.getHomeUserId();
        String orgId = applicationHomeVariable.getHomeOrgId();
        String locId = applicationHomeVariable.getHomeLocId();
        String shopId = EpbPosGlobal.epbPoslogic.epbPosSetting.shopId;

        // Return mode asks the service with the "Return" action and the current VIP ID.
        if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {//退卡
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeePpAction(charset, siteNum, userId, issuedOrgId, ref4, "Return", locId, shopId, null, null, EpbPosGlobal.epbPoslogic.epbPosMas.vipID, null, null);
            // A null reply means the call itself failed.
            if (returnValueManager == null) {
                javax.swing.JOptionPane.showMessageDialog(this, "Error talking to web service");
                return;
            }

            // Any reply other than "OK" is shown formatted and the card fails.
            if (!OK.equals(returnValueManager.getMsgID())) {
                javax.swing.JOptionPane.showMessageDialog(this, com.solrolin.epbwsc.util.ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }

            // After a read, the field shows the number the service gives, or the read number when
            // that is blank. This text change fires the binding listener, which clears isRead and
            // both flags. The pass flag is therefore set only after this line.
            if (isRead) {
                batchNoTextField.setText((returnValueManager.getMasNo() == null || "".equals(returnValueManager.getMasNo().trim())) ? readCarNo : returnValueManager.getMasNo());
            }

            // The balance comes back in the record key field; null counts as zero. For example,
            // "25.50" gives 25.50 and passes, while "0" or null shows the no-balance message.
            ppCardBalAmt = (returnValueManager.getRecKey() == null) ? BigDecimal.ZERO : new BigDecimal(returnValueManager.getRecKey());
            if (ppCardBalAmt.compareTo(BigDecimal.ZERO) <= 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPpcardDialog.class.getSimpleName(), "MSG_ID_3", "No balance amt, you cann't return the ppcard", null);
                // The message text is followed by ":" and the card ID.
                JOptionPane.showMessageDialog(this, epMsg.getMsg() + ":" + ref4, epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // Set after the field update so the listener cannot clear it.
            ppCardReturnCheckPass = true;
            // Shows the balance as BigDecimal text, which doCheckForOK parses back into
            // ppCardBalAmt.
            balAmtTextField.setText(ppCardBalAmt.toString());
            payTextField.setText(null);
        } else {
            // Buy or top-up mode checks that the card exists, using the "Cardexist" action.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeePpAction(charset, siteNum, userId, issuedOrgId, ref4, "Cardexist", locId, shopId, null, null, EpbPosGlobal.epbPoslogic.epbPosMas.vipID, null, null);
            if (returnValueManager == null) {
                javax.swing.JOptionPane.showMessageDialog(this, "Error talking to web service");
                return;
            }

            if (!OK.equals(returnValueManager.getMsgID())) {
                javax.swing.JOptionPane.showMessageDialog(this, com.solrolin.epbwsc.util.ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }

            // Same read-number handling as in the return branch; the flag below is set after the
            // field update for the same reason.
            if (isRead) {
                batchNoTextField.setText((returnValueManager.getMasNo() == null || "".equals(returnValueManager.getMasNo().trim())) ? readCarNo : returnValueManager.getMasNo());
            }
            ppCardBuyOrTopupCheckPass = true;
            // The service's record key text is shown as the balance unchanged; a null key empties
            // the field.
            balAmtTextField.setText(returnValueManager.getRecKey() == null ? null : returnValueManager.getRecKey());
            // Pre-fills the pay field with topupAmt, "-1" when the caller left the default.
            payTextField.setText(topupAmt.toString());
        }


    }

    /**
     * Validates the pay field for a buy or top-up and returns true when it may proceed.
     */
    private boolean checkPayAmt() {
        try {
            String balAmtString = balAmtTextField.getText();
            String payAmtString = payTextField.getText();
            // An empty or null balance field skips the check and passes, whatever the pay field
            // holds.
            if (balAmtString == null || EMPTY.equals(balAmtString)) {
                return true;
            }
            if ((payAmtString == null || EMPTY.equals(payAmtString)) && (balAmtString == null || EMPTY.equals(balAmtString))) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", PosPpcardDialog.class.getSimpleName(), "MSG_ID_4", "You must input Topup Amt!", null);
                JOptionPane.showMessageDialog(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                return false;
            }

            // Stays -1 when the pay text is null, blank or not a plain number. The text is not
            // stripped of commas here, so "1,000" also stays -1. The NullPointerException from
            // null text is caught the same way.
            BigDecimal payAmt = MINUS_ONE;
            try {
                payAmt = new BigDecimal(payAmtString);
            } catch (Throwable err) {
            }

            // Only amounts above zero pass. For example, "50" passes, while "0", "-5" and "abc"
            // show the invalid-amount message.
            if (payAmt.compareTo(BigDecimal.ZERO) > 0) {
                return true;
            }
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", PosPpcardDialog.class.getSimpleName(), "MSG_ID_5", "Topup Amt is invaild!", null);
            JOptionPane.showMessageDialog(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
            return false;
        } catch (Throwable ex) {
        }
        return false;
    }

    @Override
    public boolean doCheckForOK() {
        ref4 = batchNoTextField.getText().trim();
        // Shop control runs first. With the status-topup setting on, an empty ID fails here
        // silently, before the required-ID message below.
        if (!checkShopControl(ref4, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId)) {
            return false;
        }

        // When card handling is on, an empty ID shows the required-ID message.
        if (EMPTY.equals(ref4) && YES.equals(refFlg4)) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPpcardDialog.class.getSimpleName(), "MSG_ID_1", "You must input Ppcard ID!", null);
            javax.swing.JOptionPane.showMessageDialog(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
            return false;
        }
        // Only a charge line with refFlg4 "Y" and a non-empty ID needs a passed lookup; every
        // other line is accepted as is.
        if (YES.equals(refFlg4) && CHARGE_ITEM.equals(lineType) && !EMPTY.equals(ref4)) {
            if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {//退卡
                // The lookup must have passed for the current card. The listener resets the flags
                // on edits, so a pass from an earlier lookup does not count once the field has
                // been edited.
                if (!ppCardReturnCheckPass) {
                    return false;
                } else {
                    // Commas are removed before parsing, so "1,250.00" becomes 1250.00; an empty
                    // balance field gives null.
                    ppCardBalAmt = (balAmtTextField.getText() != null) && !EMPTY.equals(balAmtTextField.getText()) ? new BigDecimal(balAmtTextField.getText().replaceAll(",", "")) : null;
                }
            } else {//充值
                // Buy or top-up needs its own pass flag, then the balance and pay checks.
                if (!ppCardBuyOrTopupCheckPass) {
                    return false;
                } else {
                    ppCardBalAmt = (balAmtTextField.getText() != null) && !EMPTY.equals(balAmtTextField.getText()) ? new BigDecimal(balAmtTextField.getText().replaceAll(",", "")) : null;
                    boolean isPass = checkPayAmt();
                    if (!isPass) {
                        return false;
                    }
                    // The pay text has commas removed, so "1,000" becomes 1000; an empty pay field
                    // gives -1.
                    topupAmt = (payTextField.getText() != null) && !EMPTY.equals(payTextField.getText()) ? new BigDecimal(payTextField.getText().replaceAll(",", "")) : MINUS_ONE;
                }
            }
        }
        return true;
    }

    @Override
    public boolean doCheckForExit() {
        // Exit is always allowed.
        return true;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        // Holds the single binding used below; setupTriggers finds the ID field's binding in this
        // group.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // A fresh record whose cardNo property mirrors the ID field.
        componentBindingSource = new com.bririren.pst.entity.Posmas();
        topPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        batchNoLabel = new javax.swing.JLabel();
        batchNoTextField = new javax.swing.JTextField();
        balAmtLabel = new javax.swing.JLabel();
        balAmtTextField = new javax.swing.JTextField();
        payLabel = new javax.swing.JLabel();
        payTextField = new javax.swing.JTextField();
        pbReadButton = new javax.swing.JButton();
        ppIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        dualLabel2 = new javax.swing.JLabel();
        bottomPanel = new javax.swing.JPanel();
        dualLabel7 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        dualLabel8 = new javax.swing.JLabel();
        touchScreenPanel = new com.solrolin.app.posn.ui.TouchScreenPanel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);

        topPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        topPanel.setName("criteriaPanel"); // NOI18N

        batchNoLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        batchNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        batchNoLabel.setText("Ppcard ID:");
        batchNoLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        batchNoLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        batchNoLabel.setName("posNoLabel"); // NOI18N
        batchNoLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        batchNoTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        // Two-way binding between cardNo and the ID field's text. The listener added in
        // setupTriggers fires on changes to this text.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${cardNo}"), batchNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Leaving the ID field runs a lookup every time, even when the text is unchanged.
        batchNoTextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                ppCardIdTextFieldFocusLost(evt);
            }
        });

        balAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        balAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        balAmtLabel.setText("Balance:");
        balAmtLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        balAmtLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        balAmtLabel.setName("posNoLabel"); // NOI18N
        balAmtLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        // Read-only, so the balance comes only from a lookup.
        balAmtTextField.setEditable(false);
        balAmtTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        payLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        payLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        payLabel.setText("Pay:");
        payLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        payLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        payLabel.setName("posNoLabel"); // NOI18N
        payLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        payTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        pbReadButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        pbReadButton.setText("Read");
        // The read button runs the reader and, on a non-empty read, the lookup.
        pbReadButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbReadButtonActionPerformed(evt);
            }
        });

        ppIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
        // This LOV ID is replaced in postInit according to the transaction type.
        ppIdLovButton.setSpecifiedLovId("POSPPCARD");
        // A chosen value is written into the ID field, and that text change clears the read state
        // and pass flags through the binding.
        ppIdLovButton.setTextFieldForValueAtPosition1(batchNoTextField);
        ppIdLovButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ppIdLovButtonActionPerformed(evt);
            }
        });

        // Top panel: three rows, namely ID with the read button, balance with the lookup button,
        // and pay.
        javax.swing.GroupLayout topPanelLayout = new javax.swing.GroupLayout(topPanel);
        topPanel.setLayout(topPanelLayout);
        topPanelLayout.setHorizontalGroup(
            topPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, topPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(topPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 444, Short.MAX_VALUE)
                    .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 444, Short.MAX_VALUE)
                    .addGroup(topPanelLayout.createSequentialGroup()
                        .addGroup(topPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(topPanelLayout.createSequentialGroup()
                                .addComponent(batchNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(batchNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 234, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(pbReadButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(topPanelLayout.createSequentialGroup()
                                .addComponent(balAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(balAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 234, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(ppIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(topPanelLayout.createSequentialGroup()
                                .addComponent(payLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(payTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 234, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(20, 20, 20))))
        );
        topPanelLayout.setVerticalGroup(
            topPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, topPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(dualLabel1)
                .addGap(18, 18, 18)
                .addGroup(topPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(batchNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pbReadButton, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(topPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(balAmtLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(balAmtTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ppIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(topPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(payLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(payTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(47, 47, 47)
                .addComponent(dualLabel2)
                .addContainerGap())
        );

        bottomPanel.setName("criteriaPanel"); // NOI18N

        dualLabel7.setName("dualLabel1"); // NOI18N

        jLabel1.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel1.setMaximumSize(new java.awt.Dimension(120, 46));
        jLabel1.setMinimumSize(new java.awt.Dimension(120, 46));
        jLabel1.setName("posNoLabel"); // NOI18N
        jLabel1.setPreferredSize(new java.awt.Dimension(120, 46));

        okButton.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        okButton.setText("OK (Enter)");
        okButton.setMaximumSize(new java.awt.Dimension(100, 23));
        okButton.setMinimumSize(new java.awt.Dimension(100, 23));
        okButton.setPreferredSize(new java.awt.Dimension(100, 23));
        // The button's own handler is empty; OK and exit work through the triggers the base class
        // adds in setupTriggers.
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        exitButton.setText("Exit(Esc)");
        exitButton.setMaximumSize(new java.awt.Dimension(100, 23));
        exitButton.setMinimumSize(new java.awt.Dimension(100, 23));
        exitButton.setPreferredSize(new java.awt.Dimension(100, 23));
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        jLabel2.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel2.setMaximumSize(new java.awt.Dimension(120, 46));
        jLabel2.setMinimumSize(new java.awt.Dimension(120, 46));
        jLabel2.setName("posNoLabel"); // NOI18N
        jLabel2.setPreferredSize(new java.awt.Dimension(120, 46));

        dualLabel8.setName("dualLabel1"); // NOI18N

        javax.swing.GroupLayout bottomPanelLayout = new javax.swing.GroupLayout(bottomPanel);
        bottomPanel.setLayout(bottomPanelLayout);
        bottomPanelLayout.setHorizontalGroup(
            bottomPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel7, javax.swing.GroupLayout.DEFAULT_SIZE, 454, Short.MAX_VALUE)
            .addGroup(bottomPanelLayout.createSequentialGroup()
                .addComponent(jLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(bottomPanelLayout.createSequentialGroup()
                .addComponent(dualLabel8, javax.swing.GroupLayout.DEFAULT_SIZE, 454, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        bottomPanelLayout.setVerticalGroup(
            bottomPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(bottomPanelLayout.createSequentialGroup()
                .addComponent(dualLabel7)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(bottomPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(20, 20, 20)
                .addComponent(dualLabel8)
                .addGap(0, 0, 0))
        );

        // Stacks the top panel, the buttons panel and then the keypad, which is 184 high and 458
        // wide.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(topPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(touchScreenPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 458, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bottomPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(topPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 132, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(bottomPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(touchScreenPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 184, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        // Activates the binding after it was added, so the field starts with the record's cardNo.
        bindingGroup.bind();

        // Sizes the dialog to its layout before the constructor centres it.
        pack();
    }// </editor-fold>                        

private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {                                         

}                                        

private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {                                           

}                                          

private void ppCardIdTextFieldFocusLost(java.awt.event.FocusEvent evt) {                                            
    // The same lookup as after a read; isRead decides whether the field text or the read number is
    // used.
    getPpCardInfo();
}                                           

private void pbReadButtonActionPerformed(java.awt.event.ActionEvent evt) {                                             
    // Delegates so that reader errors are caught in one place.
    doReadButtonActionPerformed();
}                                            

private void ppIdLovButtonActionPerformed(java.awt.event.ActionEvent evt) {                                              

}                                             
    // Variables declaration - do not modify                     
    public javax.swing.JLabel balAmtLabel;
    /**
     * Public, like the other components here; doCheckForOK parses this field back into
     * ppCardBalAmt.
     */
    public javax.swing.JTextField balAmtTextField;
    public javax.swing.JLabel batchNoLabel;
    public javax.swing.JTextField batchNoTextField;
    public javax.swing.JPanel bottomPanel;
    /**
     * Private binding source; only the ID text binding uses it.
     */
    private com.bririren.pst.entity.Posmas componentBindingSource;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel dualLabel7;
    public javax.swing.JLabel dualLabel8;
    public javax.swing.JButton exitButton;
    public javax.swing.JLabel jLabel1;
    public javax.swing.JLabel jLabel2;
    public javax.swing.JButton okButton;
    public javax.swing.JLabel payLabel;
    public javax.swing.JTextField payTextField;
    public javax.swing.JButton pbReadButton;
    public com.solrolin.epblovext.ui.GeneralLovButton ppIdLovButton;
    public javax.swing.JPanel topPanel;
    private TouchScreenPanel touchScreenPanel;
    /**
     * The group bound at the end of initComponents and searched in setupTriggers.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration                   
}
