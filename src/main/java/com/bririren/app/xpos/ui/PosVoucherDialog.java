/*
 * Runs a point-of-sale dialog in which the cashier enters a voucher ID, and in some modes an
 * amount or a quantity, then checks it according to the action type fixed at construction.
 * postInit uses the action type to set which fields can be edited, and doCheckForOK branches on
 * the same value. The collection and pay-voucher types look the voucher up in the SVMAS table and
 * keep the matching row in currSvmas, two types call EpbPos3rdApi behind a ProgressDialog, and the
 * MOOMENTS type fetches a balance through MoomentsApi. Input comes from the keyboard or from an
 * on-screen keypad that edits whichever text field last gained focus. The outcome is read back
 * through getVoucherId, getSvAmount and getSvmas.
 */
package com.bririren.app.xpos.ui;

import com.bririren.app.xpos.util.EpbPos3rdApi;
import com.bririren.app.xpos.util.EpbPosCommonUtility;
import com.bririren.app.xpos.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.bririren.epbcrm.mooments.MoomentsApi;
import com.bririren.framework.Formatting;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Svmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.awt.Container;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

import javax.swing.JFormattedTextField;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONObject;
import com.solrolin.app.posn.ui.PosDialog;
import com.solrolin.epbtls.internal.ProgressDialog;

/**
 * Overrides doCheckForOK and doCheckForExit from its parent dialog, and implements EpbApplication
 * so home variables and parameters can be copied in from outside before use.
 */
@SuppressWarnings("serial")
public class PosVoucherDialog extends PosDialog implements EpbApplication {
    
    /**
     * Each MSG_ID_ value is the default text passed to EpbCommonQueryUtility.getMessage. The key
     * passed with it is a string literal spelled like the constant's name (for example
     * "MSG_ID_5"), together with this class's simple name, so a key literal and its constant have
     * to be kept matching by hand.
     */
    public static final String MSG_ID_QTY = "Quantity";
    public static final String MSG_ID_1 = "You must input Voucher ID!";
    public static final String MSG_ID_2 = "Invalid voucher ID!";
    public static final String MSG_ID_3 = "Please input voucher amount";
    public static final String MSG_ID_4 = "You pay more than the must pay amount";
    public static final String MSG_ID_5 = "The voucher ID has been used.";
    public static final String MSG_ID_6 = "Over pay";
    public static final String MSG_ID_7 = "Balance";
    public static final String MSG_ID_8 = "Decimals are not allowed";
    public static final String MSG_ID_9 = "Expiry";
    public static final String MSG_ID_10 = "e-voucher already been used";
    
    /**
     * Fixed at construction and never changed afterwards; postInit, getVoucherBalance and
     * doCheckForOK each branch on it. Type 3 is absent from postInit's branches, so for that type
     * the amount field stays visible and editable.
     */
    public static final int ACTION_TYPE_PAY_VOUCHER = 1;
    public static final int ACTION_TYPE_BUY_COLLECTION_VOUCHER = 2;
    public static final int ACTION_TYPE_PAY_COLLECTION_VOUCHER = 3;
    public static final int ACTION_TYPE_PAY_BY_EDENRED = 4;
    public static final int ACTION_TYPE_PAY_BY_EDENRED_STOCKVOUCHER = 5;
    public static final int ACTION_TYPE_PAY_BY_MOOMENTS = 6;
    
    private static final String SPACE = " ";
    private static final String EMPTY = "";
    private static final String COMMA = ",";

    @Override
    public String getAppCode() {
        // preInit stores the same code as the home app code, so every message lookup that reads
        // getHomeAppCode uses "XPOS". The PAY_VOUCHER branch of doCheckForOK also passes this
        // literal directly.
        return "XPOS";
    } 

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // The target is the instance that preInit filled from the POS settings; its charset and
        // app code drive every message lookup in this dialog.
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
        // Results are exposed through getVoucherId, getSvAmount and getSvmas instead of through an
        // output map.
        return null;
    }

    public PosVoucherDialog(int actionType) {
        // preInit runs before initComponents so the home variable is populated before any widget
        // exists.
        super("Voucher");
        preInit();
        initComponents();
        // Defaults the keypad target to the voucher field, so keypad presses work before any focus
        // event has fired.
        currentActiveTextField = voucherTextField;
        // Set after initComponents so it replaces the DISPOSE_ON_CLOSE set there; the window's
        // close button then does nothing by itself.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setLocationRelativeTo(null);
        // Must be assigned before postInit, which branches on actionType to configure the amount
        // field.
        this.actionType = actionType;
        postInit();
        voucherIdToBalanceMapping.clear();
    }

    /**
     * The org ID taken here from the global POS setting later restricts every SVMAS lookup to
     * vouchers with a blank org or this org.
     */
    private void preInit() {
        applicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }
   
    
    private void postInit() {
        // Applies the user's stored UI properties before the per-type changes below, so those
        // changes are applied after them.
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(),PosVoucherDialog.this);
        setupTriggers();
        setupListners();
        voucherTextField.setSelectionStart(0);
        // An empty non-error message clears the status label and leaves it in the success colour.
        displayMessage(false, "");
        if (ACTION_TYPE_PAY_VOUCHER == actionType) {
            amountTextField.setEditable(false);
        } else if (ACTION_TYPE_BUY_COLLECTION_VOUCHER == actionType) {
            amountTextField.setEditable(false);            
        } else if (ACTION_TYPE_PAY_BY_EDENRED == actionType) {
            // In this type the amount stays editable, and doCheckForOK requires a value above zero
            // that is no more than the sale's mustPay.
            diaplayAmount(true);  
        } else if (ACTION_TYPE_PAY_BY_EDENRED_STOCKVOUCHER == actionType) {
            // Stock vouchers are redeemed one unit at a time: the field is locked to "1" and its
            // label is replaced with the localised quantity text.
            amountTextField.setEditable(false);
            amountTextField.setText("1");
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosVoucherDialog.class.getSimpleName(), "MSG_ID_QTY", MSG_ID_QTY, null);
            amountLabel.setText(epMsg.getMsg());
        } else if (ACTION_TYPE_PAY_BY_MOOMENTS == actionType) {
            amountTextField.setEditable(false);   
        }
    }

    private void setupTriggers() {
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        super.addKeyListenerForAllFocusableComponent();
    }

    private void setupListners() {
        // Each keypad button's caption is the input; doTouchScreen interprets captions such as
        // "B/S", "CLR", "-" and "ENTER", and appends anything else.
        touchScreenPanel.addTouchScreenPanelListener(new TouchScreenPanel.TouchScreenPanelAdapter() {
            @Override
            public void ActionEventSelected(ActionEvent evt) {
                System.out.println("hi");
                JToggleButton jButton = (JToggleButton) evt.getSource();
                String input = jButton.getText();
                doTouchScreen(input);
            }
        });
    }
    /**
     * Hides or shows the amount label and field together so that neither is left without the
     * other.
     */
    private void diaplayAmount(boolean boolDisaply) {
        amountLabel.setVisible(boolDisaply);
        amountTextField.setVisible(boolDisaply);
    }
    /**
     * Errors are drawn in red and information in green (0,153,0). The tooltip repeats the text so
     * that a message too long for the label can still be read in full.
     */
    private void displayMessage(boolean error, String message) {
        errorMsgLabel.setText("");
        errorMsgLabel.setToolTipText("");
        if (error) {
            errorMsgLabel.setForeground(Color.RED);
        } else {
            errorMsgLabel.setForeground(new Color(0,153,0));
        }
        errorMsgLabel.setText(message);
        errorMsgLabel.setToolTipText(message);
    }

    /**
     * Looks up the balance or face value of the voucher in voucherTextField and shows it, writing
     * the result into the amount field or the balance cache depending on the type. Failures are
     * logged by the outer catch without a message to the cashier.
     */
    private void getVoucherBalance() {
        try {
            // Only the value-voucher, plain pay-voucher and MOOMENTS types have a balance to look
            // up; every other type returns without doing anything.
            if (!(ACTION_TYPE_PAY_BY_EDENRED == actionType 
                    || ACTION_TYPE_PAY_VOUCHER == actionType
                    || ACTION_TYPE_PAY_BY_MOOMENTS == actionType)) {
                return;
            }
            String voucherId = voucherTextField.getText();
            if (voucherId == null || voucherId.trim().length()== 0) {
                return;
            }
            if (ACTION_TYPE_PAY_BY_EDENRED == actionType) {
                // The balance query always uses quantity ONE. A null or empty map is what
                // verifyValueVoucher returns when the call threw, and in that case nothing is
                // shown.
                Map<String, Object> returnMapping = verifyValueVoucher(voucherId, BigDecimal.ONE);
                if (returnMapping == null || returnMapping.isEmpty()) {
                    return;
                }
                String returnCode = (String) returnMapping.get("errCode");
                String returnMsg = (String) returnMapping.get("errMsg");
                if (!"OK".equals(returnCode)) {
                    displayMessage(true, returnMsg);
                    return;
                }
                BigDecimal balance = (BigDecimal)returnMapping.get("balance");
                // Caches the balance by voucher ID so that doCheckForOK can check the amount
                // against it without calling the API again for the same ID.
                voucherIdToBalanceMapping.put(voucherId, balance);
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosVoucherDialog.class.getSimpleName(), "MSG_ID_7", MSG_ID_7, null);
                displayMessage(false, epMsg.getMsg() + SPACE + EpbSharedObjects.getAmountFormat().format(balance));
            } else if (ACTION_TYPE_PAY_BY_MOOMENTS != actionType) {
                // Given the guard above, only PAY_VOUCHER reaches this branch. The field is
                // cleared first so that an ID with no status-'B' SVMAS row leaves it empty instead
                // of showing a stale amount.
                amountTextField.setText("");
                 List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SVMAS WHERE SV_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STATUS_FLG = ?",
                                        new Object[]{voucherId, applicationHomeVariable.getHomeOrgId(), 'B'}, Svmas.class);
                if (!entities.isEmpty()) {
                    amountTextField.setText(EpbSharedObjects.getAmountFormat().format(((Svmas) entities.get(0)).getSvAmt()));
                }
            } else {
                // Clearing the field first means any failure below leaves it empty, which
                // doCheckForOK reads as "no amount yet".
                amountTextField.setText("");
                // verifyPayExists returns true when this ID is not yet the payRef of any pay line
                // in the current sale.
                if(verifyPayExists(voucherId)){
                    Date docDate = EpbPosLogicEx.getDocDate();
                    // Each balance request is tagged with a document ID freshly generated from the
                    // document date and the POS masNo, and it is sent together with the sale's
                    // current mustPay.
                    String newDocId = EpbPosLogicEx.getDocIdForNewDocument(docDate, EpbPosGlobal.epbPoslogic.epbPosSetting.masNo);
                    String returnJSon = MoomentsApi.getBalance(newDocId,EpbPosGlobal.epbPoslogic.epbPosMas.mustPay,voucherId);

                    JSONObject callJSONObject = new JSONObject(returnJSon);
                    // optString returns an empty string for a missing key, so a reply without
                    // msgId fails the "OK" test and shows msg, which is possibly empty too.
                    String returnCode = callJSONObject.optString("msgId");
                    String returnMsg = callJSONObject.optString("msg");
                    if (!"OK".equals(returnCode)) {
                        displayMessage(true, returnMsg);
                        return;
                    }
                    // A missing or blank balance gives an empty string, and parsing it throws into
                    // the outer catch, leaving the amount field empty.
                    BigDecimal balance = new BigDecimal(callJSONObject.optString("balance"));
                    String expiry =  callJSONObject.optString("expiry");
                    amountTextField.setText(EpbSharedObjects.getAmountFormat().format(balance));
                    voucherIdToBalanceMapping.put(voucherId, balance);
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosVoucherDialog.class.getSimpleName(), "MSG_ID_7", MSG_ID_7, null);
                    EpMsg epMsg2 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosVoucherDialog.class.getSimpleName(), "MSG_ID_9", MSG_ID_9, null);
                    // Produces text such as "Balance:" + formatted balance + ",Expiry:" + expiry,
                    // using the localised label texts and the raw expiry string from the reply.
                    displayMessage(false,epMsg.getMsg() + ":" + EpbSharedObjects.getAmountFormat().format(balance) +"," + epMsg2.getMsg() + ":" + expiry);
                    return;
                } else {
                    // The ID already appears as a payment reference in this sale, so no balance is
                    // requested.
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosVoucherDialog.class.getSimpleName(), "MSG_ID_10", MSG_ID_10, null);
                    displayMessage(true,epMsg.getMsg());
                    return;
                }
                    
            }
        } catch (Throwable thrl) {
            LOG.error(thrl);
        }
    }

    /**
     * Returns true for a null or empty ID and for an ID that matches no payRef in epbPosPayList,
     * and false on the first match. As a side effect each entry examined is written to the shared
     * epbPosPay field, so afterwards that field holds the matched entry or the last one in the
     * list; an empty list leaves it untouched.
     */
    private synchronized boolean verifyPayExists(String couponNo){
        if(couponNo==null||couponNo.length()==0){
            return true;
        }
        for(int i = 0 ; i<EpbPosGlobal.epbPoslogic.epbPosPayList.size() ; i++){
            EpbPosGlobal.epbPoslogic.epbPosPay =  EpbPosGlobal.epbPoslogic.epbPosPayList.get(i);
            if(couponNo.equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef)){
                return false;
            }
        }
        return true;
    }

    /**
     * Runs EpbPos3rdApi.verifyValueVoucher inside a ProgressDialog and returns the dialog's return
     * value. The callable disposes the dialog in its finally block whether the call succeeds or
     * throws, and a throw yields null, which callers treat as "no result".
     */
    private synchronized Map<String, Object> verifyValueVoucher(final String voucherId, final BigDecimal qty) {
        final ProgressDialog<Map<String, Object>> progressDialog = new ProgressDialog<Map<String, Object>>("Call API");
        progressDialog.registerCallable(new Callable(){
            
            @Override
            public Object call() throws Exception {
                try {
                    progressDialog.getLabel().setText("Verify value voucher...");
                    Map<String, Object> returnMapping = EpbPos3rdApi.verifyValueVoucher(voucherId, qty);
                    return returnMapping;
                } catch (Throwable throwable) {
                    LOG.error(throwable);
                    return null;
                } finally {
                    progressDialog.dispose();
                }             
            }
        });
        progressDialog.setVisible(true);
        return progressDialog.getReturnValue();
    }       
    /**
     * Returns the API message for a stock voucher check; null or empty means no error, and the
     * exception text is returned when the call throws.
     */
    private synchronized String verifyStockVoucher(final String voucherId, final BigDecimal qty) {
        final ProgressDialog<String> progressDialog = new ProgressDialog<String>("Call API");
        progressDialog.registerCallable(new Callable(){
            
            @Override
            public Object call() throws Exception {
                try {
                    progressDialog.getLabel().setText("Verify stock voucher...");
                    String returnMsg = EpbPos3rdApi.verifyStockVoucher(voucherId, qty);
                    return returnMsg;
                } catch (Throwable throwable) {
                    LOG.error(throwable);
                    return String.valueOf(throwable);
                } finally {
                    progressDialog.dispose();
                }             
            }
        });
        progressDialog.setVisible(true);
        return progressDialog.getReturnValue();
    }
    /**
     * Same shape as verifyStockVoucher: a null or empty result means the offset succeeded, and
     * when the call throws, the exception text comes back as the message.
     */
    private synchronized String offsetStockVoucher(final String voucherId, final BigDecimal qty) {
        final ProgressDialog<String> progressDialog = new ProgressDialog<String>("Call API");
        progressDialog.registerCallable(new Callable(){
            
            @Override
            public Object call() throws Exception {
                try {
                    progressDialog.getLabel().setText("Offset stock voucher...");
                    String returnMsg = EpbPos3rdApi.offsetStockVoucher(voucherId, qty);
                    return returnMsg;
                } catch (Throwable throwable) {
                    LOG.error(throwable);
                    return String.valueOf(throwable);
                } finally {
                    progressDialog.dispose();
                }             
            }
        });
        progressDialog.setVisible(true);
        return progressDialog.getReturnValue();
    }
    
    /**
     * Applies one keypad caption to currentActiveTextField by building the new text from the
     * field's current content and writing it back in one setText call. Exceptions, including a
     * failure to create the Robot, are logged and shown to the cashier.
     */
    private void doTouchScreen(String input){
        try{
            System.out.println("active:" + currentActiveTextField.getName());
            // Moving the caret to the end collapses any selection, so each key acts on the end of
            // the existing text.
            currentActiveTextField.setCaretPosition(currentActiveTextField.getText() == null ? 0 : currentActiveTextField.getText().length());
            // Reads the current text as the base for the edit; a JFormattedTextField that has a
            // formatter factory has its spaces removed first.
            String originalText = currentActiveTextField.getText() == null? "" : currentActiveTextField.getSelectionStart() == currentActiveTextField.getSelectionEnd()? 
                    currentActiveTextField instanceof JFormattedTextField ? 
                    ((JFormattedTextField)currentActiveTextField).getFormatterFactory() == null ? currentActiveTextField.getText() :currentActiveTextField.getText().replace(" ", "") 
                    : currentActiveTextField.getText():"";
            String newText = originalText;
            if (input == null) {
                return;
            }
            if ("B/S".equals(input.toUpperCase())) {
                // Backspace drops the last character, and does nothing on empty text, for example
                // "123" becomes "12".
                newText = newText.length() == 0 ? newText : newText.substring(0, newText.length() - 1);
            } else if(input.equals("-")){
                // Toggles the sign: "" becomes "-", "-" becomes "", "12" becomes "-12" and "-12"
                // becomes "12". Zero, or text that does not parse as a number, is left unchanged.
                if(newText.length()==0)
                    newText = "-";
                else if(newText.equals("-"))
                    newText = "";
                else{
                    BigDecimal oriNumber;
                    try{
                        oriNumber = new BigDecimal(newText);
                    }catch(Throwable t){
                        oriNumber = null;
                    }
                    if(oriNumber==null)
                        newText = newText;
                    else if(oriNumber.compareTo(new BigDecimal("0"))<0)
                        newText = newText.replace("-", "");
                    else if(oriNumber.compareTo(new BigDecimal("0"))>0)
                        newText = "-" + newText;
                }
            }else if (input.toUpperCase().equals("ENTER")) {
                Robot rb;
                // Synthesises a native Enter press and release, which reaches whichever component
                // has keyboard focus. newText keeps the original text, so the setText below leaves
                // the field as it was.
                rb = new Robot();
                rb.keyPress(KeyEvent.VK_ENTER);
                rb.keyRelease(KeyEvent.VK_ENTER);

            } else if(input.toUpperCase().equals("CLR")){
                // Setting null text on a Swing text component deletes the old text, which clears
                // the field.
                newText=null;
            } else {
                // A second "." is ignored and a leading "." gets a zero in front: "" becomes "0.",
                // "12" becomes "12.", and "1.5" stays "1.5". Any other caption, such as a digit,
                // is appended.
                newText = input.equals(".")?(newText.contains(".")? newText:(newText.length()==0? "0"+input:newText+input)) : newText + input;
            }
            currentActiveTextField.setText(newText);
        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        
    }

    @Override
    public boolean doCheckForOK() {
        try {
            displayMessage(false, "");
            String voucherId = voucherTextField.getText();
            // A blank voucher ID is rejected for every action type before any type-specific check.
            if (voucherId == null || voucherId.trim().length() == 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosVoucherDialog.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
                displayMessage(true, epMsg.getMsg());
                return false;
            }
            //buy collection voucher
            if (ACTION_TYPE_BUY_COLLECTION_VOUCHER == actionType || ACTION_TYPE_PAY_COLLECTION_VOUCHER == actionType) {
                // Buying or paying with a collection voucher is refused when checkExistsSv reports
                // the ID, which is shown as MSG_ID_5.
                if (EpbPosCommonUtility.checkExistsSv(voucherId)) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosVoucherDialog.class.getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
                    displayMessage(true, epMsg.getMsg());
                    return false;
                }
                if (ACTION_TYPE_BUY_COLLECTION_VOUCHER == actionType) {
                    // Only buying requires an amount. Blank or unparsable text yields null, and
                    // focus moves to the amount field so the cashier can type it.
                    BigDecimal svamt = getSvAmount();
                    if (svamt == null) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosVoucherDialog.class.getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
                        displayMessage(true, epMsg.getMsg());
                        amountTextField.requestFocusInWindow();
                        return false;
                    }
                }
                List<Object> entities;
                if (ACTION_TYPE_BUY_COLLECTION_VOUCHER == actionType) {
                    // A voucher being bought must be in status 'A'. Paying with a collection
                    // voucher instead requires status 'B' and an SVTYPE_ID equal to voutypeId,
                    // with that filter applied in the query itself.
                    entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SVMAS WHERE SV_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STATUS_FLG = ?",
                                    new Object[]{voucherId, applicationHomeVariable.getHomeOrgId(), 'A'}, Svmas.class);
                } else {//Pay by vouchers
                    entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SVMAS WHERE SV_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STATUS_FLG = ? AND SVTYPE_ID = ?",
                                    new Object[]{voucherId, applicationHomeVariable.getHomeOrgId(), 'B',this.voutypeId}, Svmas.class);  
                }
                if (entities == null || entities.isEmpty()) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosVoucherDialog.class.getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
                    displayMessage(true, epMsg.getMsg());
                    return false;
                }
                // The first matching row is kept for getSvmas.
                currSvmas = (Svmas) entities.get(0);
                return true;
            } else if (ACTION_TYPE_PAY_VOUCHER == actionType) {
                // Checked before checkExistsSv; the message lookup here uses the shared charset
                // and the literal "XPOS", which are the same values preInit stored as the home
                // charset and app code.
                if (EpbPosCommonUtility.checkExistsPaySv(voucherId)) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", PosVoucherDialog.class.getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
                    displayMessage(true, epMsg.getMsg());
                    return false;
                }
                if (EpbPosCommonUtility.checkExistsSv(voucherId)) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosVoucherDialog.class.getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
                    displayMessage(true,epMsg.getMsg());
                    return false;
                }                
                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SVMAS WHERE SV_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STATUS_FLG = ?",
                                new Object[]{voucherId, applicationHomeVariable.getHomeOrgId(), 'B'}, Svmas.class);
                if (entities == null || entities.isEmpty()) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosVoucherDialog.class.getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
                    displayMessage(true, epMsg.getMsg());
                    return false;
                }
                // Unlike the collection path, the type filter here is applied only when voutypeId
                // is non-empty, and it compares against the fetched row in Java instead of in the
                // query.
                if (voutypeId != null && voutypeId.length() != 0
                        && !voutypeId.equals(((Svmas) entities.get(0)).getSvtypeId())) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosVoucherDialog.class.getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
                    displayMessage(true, epMsg.getMsg());
                    return false;
                }
                currSvmas = (Svmas) entities.get(0);
                return true;
            } else if (ACTION_TYPE_PAY_BY_EDENRED == actionType) {
                LOG.debug("ACTION_TYPE_PAY_BY_EDENRED");
                BigDecimal svAmount = getSvAmount();
                // For example, with mustPay 100 an amount of 0 or a blank field fails here, 120
                // fails the next check, and 60 passes both.
                if (svAmount == null || svAmount.compareTo(BigDecimal.ZERO) <= 0) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosVoucherDialog.class.getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
                    displayMessage(true, epMsg.getMsg());
                    return false;
                }
                if (svAmount.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay) > 0) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosVoucherDialog.class.getSimpleName(), "MSG_ID_4", MSG_ID_4, null);
                    displayMessage(true, epMsg.getMsg());
                    return false;
                }
                BigDecimal balance;
                // Uses the balance cached by getVoucherBalance when there is one; otherwise it
                // asks the API with quantity ONE.
                if (voucherIdToBalanceMapping.containsKey(voucherId)) {
                    balance = voucherIdToBalanceMapping.get(voucherId);
                } else {
                    Map<String, Object> returnMapping = verifyValueVoucher(voucherId, BigDecimal.ONE);
                    if (returnMapping == null || returnMapping.isEmpty()) {
                        return false;
                    }
                    String returnCode = (String) returnMapping.get("errCode");
                    String returnMsg = (String) returnMapping.get("errMsg");
                    // The balance is read before the code is checked. If a reply says "OK" but
                    // carries no balance, compareTo below throws and the outer catch returns
                    // false.
                    balance = (BigDecimal)returnMapping.get("balance");
                    if (!"OK".equals(returnCode)) {
                        displayMessage(true, returnMsg);
                        return false;
                    }
                }
                // With amount 60 and balance 50 the check fails and shows "Over pay." followed by
                // the two formatted amounts as "60…>50…"; an amount equal to the balance passes.
                if (balance.compareTo(svAmount) < 0) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosVoucherDialog.class.getSimpleName(), "MSG_ID_6", MSG_ID_6, null);
                    displayMessage(true, epMsg.getMsg() + "." + "\b\n" + EpbSharedObjects.getAmountFormat().format(svAmount) + ">" + EpbSharedObjects.getAmountFormat().format(balance));
                    return false;
                }
            } else if (ACTION_TYPE_PAY_BY_EDENRED_STOCKVOUCHER == actionType) {
                LOG.debug("redeem stock vouhcer");
                // Always redeems quantity ONE, which matches the "1" that postInit locks into the
                // amount field for this type.
                String returnMsg = verifyStockVoucher(voucherId, BigDecimal.ONE);
                // The stock voucher is verified first and offset only if verification returned no
                // message; a null or empty string means success for both calls, and a thrown call
                // yields its exception text, which is shown as an error.
                if (returnMsg != null && returnMsg.length() != 0) {
                    displayMessage(true, returnMsg);
                    return false;
                }
                // Reached only after verification returned no message. A failed offset still
                // returns false, and the cashier sees the offset's message.
                returnMsg = offsetStockVoucher(voucherId, BigDecimal.ONE);
                if (returnMsg != null && !"".equals(returnMsg)) {
                    displayMessage(true,returnMsg);
                    return false;
                }
            } else if (ACTION_TYPE_PAY_BY_MOOMENTS == actionType) {
                LOG.debug("Mooments");
                // Works in two presses. With the amount field empty the first OK calls
                // getVoucherBalance, which fills in the balance and returns false; the next OK
                // finds a positive amount and passes. If the lookup fails, the field stays empty
                // and OK keeps returning false.
                BigDecimal svAmount = getSvAmount();
                if (svAmount == null || svAmount.compareTo(BigDecimal.ZERO) <= 0) {
                    getVoucherBalance();
                    return false;
                }
                svAmount = getSvAmount();
                if (svAmount == null || svAmount.compareTo(BigDecimal.ZERO) <= 0) {
                    return false;
                }
            }
            // Reached by the value-voucher, stock-voucher and MOOMENTS types after their checks,
            // and by any actionType value not matched above, which gets no check beyond the
            // blank-ID test.
            return true;
        } catch (Throwable thrl) {
            LOG.error("Failed to doCheckForOK", thrl);
            return false;
        }
    }

    @Override
    public boolean doCheckForExit() {
        // Exit is never blocked.
        return true;
    }
    
    private static final Log LOG = LogFactory.getLog(PosVoucherDialog.class);
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private int actionType;
    /**
     * Set only by a successful collection or pay-voucher check and never reset, so after a later
     * failed check it can still hold the row from an earlier success.
     */
    private Svmas currSvmas = null;
    /**
     * An empty or null value disables the type filter for PAY_VOUCHER.
     */
    private String voutypeId;
    /**
     * Maps a voucher ID to the balance last reported for it; getVoucherBalance writes it and the
     * value-voucher check in doCheckForOK reads it.
     */
    private final Map<String, BigDecimal> voucherIdToBalanceMapping = new HashMap<String, BigDecimal>();
    /**
     * The keypad's edit target, updated by the focus handlers on the two text fields.
     */
    private JTextField currentActiveTextField;

    public String getVoucherId() {
        // Returns the raw field text, not trimmed, even though the checks above test only its
        // trimmed length.
        return voucherTextField.getText();
    }

    public void setVoutypeId(String voutypeId) {
        this.voutypeId = voutypeId;
    }
    
    public void setSvAmount(BigDecimal svAmount) {
        // Displays the amount with the shared decimal format; getSvAmount strips commas when it
        // reads the text back.
        amountTextField.setText(Formatting.getDecimalFormatInstance().format(svAmount));
    }

    public BigDecimal getSvAmount() {
        try {
            // Grouping commas are removed before parsing, so "1,250.50" gives 1250.50. Blank text
            // gives null, and unparsable text such as "12a" throws inside the try and also gives
            // null.
            String amountStr = amountTextField.getText();
            if (amountStr == null || amountStr.trim().length() == 0) {
                return null;
            }
            BigDecimal svAmount = new BigDecimal(amountStr.replaceAll(",", ""));
            return svAmount;
        } catch (Throwable thrl) {
            return null;
        }
    }

    public Svmas getSvmas() {
        return currSvmas;
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds the voucher-ID and amount rows, the status label, the OK and Exit buttons and the
        // keypad, and lays them out.
        transactionStatePanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        voucherIdLabel = new javax.swing.JLabel();
        voucherTextField = new javax.swing.JTextField();
        amountLabel = new javax.swing.JLabel();
        amountTextField = new javax.swing.JTextField();
        errorMsgLabel = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();
        touchScreenPanel = new com.bririren.app.xpos.ui.TouchScreenPanel();

        // The constructor replaces this with DO_NOTHING_ON_CLOSE once this method returns.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        transactionStatePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        transactionStatePanel.setPreferredSize(new java.awt.Dimension(282, 380));

        voucherIdLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        voucherIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        voucherIdLabel.setText("Voucher ID:");
        voucherIdLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        voucherIdLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        voucherIdLabel.setName("posNoLabel"); // NOI18N
        voucherIdLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        voucherTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        // These focus listeners keep currentActiveTextField pointed at the field last focused, so
        // that keypad input goes there.
        voucherTextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                voucherTextFieldFocusGained(evt);
            }
        });

        amountLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        amountLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        amountLabel.setText("Amount:");
        amountLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        amountLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        amountLabel.setName("posNoLabel"); // NOI18N
        amountLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        amountTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        amountTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        amountTextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                amountTextFieldFocusGained(evt);
            }
        });

        errorMsgLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        errorMsgLabel.setForeground(new java.awt.Color(255, 0, 0));
        errorMsgLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        errorMsgLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        errorMsgLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        errorMsgLabel.setName("posNoLabel"); // NOI18N
        errorMsgLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        okButton.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        okButton.setText("OK (Enter)");
        okButton.setMaximumSize(new java.awt.Dimension(100, 23));
        okButton.setMinimumSize(new java.awt.Dimension(100, 23));
        okButton.setPreferredSize(new java.awt.Dimension(100, 23));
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

        // Each entry row is a 120-pixel label next to a 250-pixel field. The status label spans
        // the full width, and the OK button is indented 85 pixels with Exit beside it.
        javax.swing.GroupLayout transactionStatePanelLayout = new javax.swing.GroupLayout(transactionStatePanel);
        transactionStatePanel.setLayout(transactionStatePanelLayout);
        transactionStatePanelLayout.setHorizontalGroup(
            transactionStatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(transactionStatePanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addGroup(transactionStatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 392, Short.MAX_VALUE)
                    .addComponent(errorMsgLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 392, Short.MAX_VALUE)
                    .addGroup(transactionStatePanelLayout.createSequentialGroup()
                        .addGroup(transactionStatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(transactionStatePanelLayout.createSequentialGroup()
                                .addComponent(voucherIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(voucherTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 250, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(transactionStatePanelLayout.createSequentialGroup()
                                .addComponent(amountLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(amountTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 250, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(transactionStatePanelLayout.createSequentialGroup()
                                .addGap(85, 85, 85)
                                .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(0, 18, Short.MAX_VALUE)))
                .addGap(2, 2, 2))
            .addGroup(transactionStatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(transactionStatePanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 376, Short.MAX_VALUE)
                    .addContainerGap()))
        );
        transactionStatePanelLayout.setVerticalGroup(
            transactionStatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, transactionStatePanelLayout.createSequentialGroup()
                .addGap(15, 15, 15)
                .addGroup(transactionStatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(voucherIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(voucherTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(transactionStatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(amountLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(amountTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(errorMsgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(transactionStatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(36, 36, 36)
                .addComponent(dualLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE))
            .addGroup(transactionStatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(transactionStatePanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(dualLabel1)
                    .addContainerGap(172, Short.MAX_VALUE)))
        );

        // Stacks the 160-pixel entry panel above the 180-pixel keypad, with a 2-pixel gap between
        // them.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(touchScreenPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                    .addComponent(transactionStatePanel, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(transactionStatePanel, javax.swing.GroupLayout.PREFERRED_SIZE, 160, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(touchScreenPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 180, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
    }//GEN-LAST:event_okButtonActionPerformed

    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
    }//GEN-LAST:event_exitButtonActionPerformed

    private void voucherTextFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_voucherTextFieldFocusGained
        // Routes later keypad presses to the voucher field.
        currentActiveTextField = voucherTextField;
    }//GEN-LAST:event_voucherTextFieldFocusGained

    private void amountTextFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_amountTextFieldFocusGained
        // Routes later keypad presses to the amount field.
        currentActiveTextField = amountTextField;
    }//GEN-LAST:event_amountTextFieldFocusGained
    
                            
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JLabel amountLabel;
    /**
     * Public, and read by getSvAmount and written by setSvAmount, postInit and getVoucherBalance.
     */
    public javax.swing.JTextField amountTextField;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel errorMsgLabel;
    public javax.swing.JButton exitButton;
    public javax.swing.JButton okButton;
    /**
     * Its button captions are delivered to doTouchScreen through the listener added in
     * setupListners.
     */
    private com.bririren.app.xpos.ui.TouchScreenPanel touchScreenPanel;
    public javax.swing.JPanel transactionStatePanel;
    public javax.swing.JLabel voucherIdLabel;
    public javax.swing.JTextField voucherTextField;
    // End of variables declaration//GEN-END:variables
    
}
