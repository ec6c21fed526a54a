/*
 * Modal dialog that cancels an order through JSON web-service calls, then lets the user print or
 * email a report for the cancelled order. The caller sets the public fields and fills the
 * read-only input fields, shows the dialog, and afterwards reads isCancelled, isSuccess and
 * getErrorMsg. Pressing Cancel Order runs doCancelRAEOrder. When a refund-guidance URL is
 * configured, it first asks that service for a refund amount, has the user confirm it, and stores
 * a log row locally and upstream; then it posts the cancel request. The processStatus field,
 * shared by all handlers, moves from STATUS_START to STATUS_CREATED only on a successful cancel,
 * and setScreen derives the enabled buttons from it after every action.
 */
package com.solrolin.app.posn.ui;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bririren.ap.ReturnValueManager;
import com.bririren.epb_applecare.AppleCancelOrder;
import com.bririren.epb_applecare.AppleCancelOrderReturn;
import com.bririren.framework.ApplicationHome;
import com.bririren.persistence.LocalPersistence;
import com.bririren.posutl.PosUploadDataToServer;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.RaeOrder;
import com.bririren.tls.util.MailByLineUtl;
import com.bririren.app.xpos.internal.CLog;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.math.BigDecimal;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Of the five EpbApplication methods shown, only getAppCode returns a value; the other four throw
 * UnsupportedOperationException when called.
 */
public class PosRAEJsonCancelOrderDialog extends javax.swing.JDialog implements EpbApplication {
    
    /**
     * Commons-logging logger for request and response traces; the catch blocks instead use
     * java.util.logging at the level given by EpbGlobalSetting.
     */
    private static final Log LOG = LogFactory.getLog(PosRAEJsonCancelOrderDialog.class);
    /**
     * Session context (org, location, charset, user, app code) filled by preInit. Every message
     * lookup, both web-service calls and the ApplicationHome built for email read it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Starts true, so a dialog closed without a successful cancel reports cancelled. Only a
     * successful cancel sets it false, and closing through the window frame sets it back to true.
     */
    private boolean cancelled = true;
    /**
     * Set true only when the cancel service's own msgId is OK; doPrintOrEmailOrder refuses to run
     * while it is false.
     */
    private boolean isSuccess = false;
    /**
     * Returned by getErrorMsg; the shown code only ever assigns it the empty string.
     */
    private String msg = "";
    /**
     * Initial state: Cancel Order enabled, Print Order and Email Order disabled.
     */
    private static final String STATUS_START = "A";
    /**
     * Reached only after a successful cancel: Cancel Order is disabled, and the two output buttons
     * depend on pocDeliveryPreference.
     */
    private static final String STATUS_CREATED = "B";
    private static final String EMPTY = "";
    /**
     * Expected msgID both for the transport-level ReturnValueManager and for the msgId inside the
     * cancel service's reply body.
     */
    private static final String MESSAGE_OK = "OK";
    /**
     * Guards doCancelRAEOrder against a second run and doPrintOrEmailOrder against running before
     * a cancel has succeeded.
     */
    private String processStatus = STATUS_START;
    /**
     * Read by setScreen: a value of H or E keeps Print Order and Email Order disabled even after
     * success.
     */
    public String pocDeliveryPreference = "";
    /**
     * Sent to the report as P_SECONDARY_SERIAL_NUMBER; this class never copies it into
     * secondarySerialNumberTextField.
     */
    public String secondarySerialNumber = "";
    /**
     * Sent to the report as P_STK_ID.
     */
    public String stkId;
    /**
     * Chooses the shipTo service account in doCancelRAEOrder, and for iup it forces the cancel
     * reason code to 03.
     */
    public String partAlias;
    /**
     * Sent to the report as P_DOC_ID.
     */
    public String docId;
    /**
     * Sent to the report as P_RE_PART_TYPE.
     */
    public String rePartType;
    /**
     * Purchase amount as a decimal string for the refund-guidance request. When a guidance URL is
     * configured it must parse as a BigDecimal; otherwise doCancelRAEOrder throws before any call
     * is made.
     */
    public String amount;
    /**
     * Original order whose values seed the refund-guidance log row; it is null when the dialog is
     * built with the one-argument constructor.
     */
    private RaeOrder oriRaeOrder;
    /**
     * Default texts for message lookups. Each lookup passes the constant's own name as the message
     * id together with this text, for example id MSG_ID_1 with the success text.
     */
    public static final String MSG_ID_1 = "Cancel Order successful";
    /**
     * MSG_ID_11 to MSG_ID_15 label reason codes 01 to 05, in that order, in customizeUI.
     */
    public static final String MSG_ID_11 = "DOA / Device Failure";
    public static final String MSG_ID_12 = "Customer Remorse";
    public static final String MSG_ID_13 = "Device Upgrade";
    public static final String MSG_ID_14 = "Non-Payment MRC";
    public static final String MSG_ID_15 = "Order input error";
    /**
     * MSG_ID_16 to MSG_ID_18 are the email failure, success and prompt texts; MSG_ID_19 and
     * MSG_ID_20 form the refund confirmation question.
     */
    public static final String MSG_ID_16 = "Failed to sent email";
    public static final String MSG_ID_17 = "Email sent successfully";
    public static final String MSG_ID_18 = "Please key in email";
    public static final String MSG_ID_19 = "Refund guidance amount is";
    public static final String MSG_ID_20 = "Are you sure to continue?";

    /**
     * Returns POSN's simple class name. preInit stores it as the home app code, so every message
     * lookup here is keyed by that code plus this dialog's class name.
     */
    public String getAppCode() {
        return POSN.class.getSimpleName();
    }

    /**
     * Throws UnsupportedOperationException; inputs arrive through the constructor and the public
     * fields instead.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void overWriteApplicationHomeVariable(ApplicationHomeVariable ahv) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public Container getApplicationView() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public Map<String, Object> getOutputs() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Fills applicationHomeVariable before initComponents and postInit run. With no variable
     * given, it builds one from the EpbSharedObjects session values. Otherwise it copies the given
     * one in and sets the app code on the copy, not on the caller's object.
     */
    private void preInit(ApplicationHomeVariable appHomeVar) {
        try {
            if (appHomeVar == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(appHomeVar, applicationHomeVariable);
                applicationHomeVariable.setHomeAppCode(getAppCode());
            }
            
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Must run after initComponents, because it touches built components such as verticalSplitPane
     * and, through customizeUI, cancelReasonCodeComboBox. Errors are shown, and construction still
     * goes on.
     */
    private void postInit() {
        try {
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            setupListeners();
            // customizeUI calls setScreen, which gives the initial STATUS_START button state.
            customizeUI();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            EpbApplicationUtility.customizeSplitPane(verticalSplitPane);
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Loads the reason combo with the codes 01 to 05 and installs a renderer that shows a
     * localized label for each code. getSelectedItem therefore still returns the bare code that is
     * sent to the service.
     */
    private void customizeUI() {
        try {
            setScreen();
            // Removes any items set at design time, so the list holds exactly the five codes.
            cancelReasonCodeComboBox.removeAllItems();
            
            
            // Effectively final so the anonymous renderer can capture it. Maps each code to its
            // display text; for example, 02 maps to the text looked up for MSG_ID_12.
            final Map<String, String> keyToValuesMapping = new HashMap<String, String>();
            for (int i = 1; i <= 5; i++) {
                // Turns the loop counter 1..5 into a two-digit code: i=1 gives 01, and i=5 reaches
                // the last branch and gives 05.
                String key = (i == 1) ? "01" : (i == 2) ? "02" : (i == 3) ? "03" : (i == 4) ? "04" : "05";
                cancelReasonCodeComboBox.addItem(key);
                if (i == 1) {
                    // Each lookup passes the home charset, the home app code, this class's simple
                    // name, the message id and the default text, and it returns a String.
                    String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),applicationHomeVariable.getHomeAppCode(),this.getClass().getSimpleName(),"MSG_ID_11",MSG_ID_11);
                    keyToValuesMapping.put(key, epMsg); 
                } else if (i == 2) {
                    String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),applicationHomeVariable.getHomeAppCode(),this.getClass().getSimpleName(),"MSG_ID_12",MSG_ID_12);
                    keyToValuesMapping.put(key, epMsg); 
                } else if (i == 3) {
                    String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),applicationHomeVariable.getHomeAppCode(),this.getClass().getSimpleName(),"MSG_ID_13",MSG_ID_13);
                    keyToValuesMapping.put(key, epMsg);
                } else if (i == 4) {
                    String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),applicationHomeVariable.getHomeAppCode(),this.getClass().getSimpleName(),"MSG_ID_14",MSG_ID_14);
                    keyToValuesMapping.put(key, epMsg);
                } else {
                    String epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),applicationHomeVariable.getHomeAppCode(),this.getClass().getSimpleName(),"MSG_ID_15",MSG_ID_15);
                    keyToValuesMapping.put(key, epMsg);
                }
            }

            // Only the displayed text changes; the combo's items remain the code strings.
            cancelReasonCodeComboBox.setRenderer(new BasicComboBoxRenderer() {
                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    // A value with no mapping, such as null when nothing is selected, gets null
                    // text and shows an empty cell.
                    label.setText(keyToValuesMapping.get(value));
                    return label;
                }
            });
            
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * No listeners are registered here; the button and window-closing handlers are wired in
     * initComponents.
     */
    private void setupListeners() {

    }

    /**
     * Runs when Cancel Order is pressed. It builds the cancel request from settings and the input
     * fields, optionally runs the refund-guidance step, then posts the cancel. A confirmed cancel
     * moves the dialog to STATUS_CREATED. Every exit path, including early returns and exceptions,
     * ends in setScreen.
     */
    private void doCancelRAEOrder() {
        try {
            // Once a cancel has succeeded, the state is STATUS_CREATED and further calls return at
            // once, so one dialog never sends the cancel twice.
            if (!STATUS_START.equals(processStatus)) {
                return;
            }
            // Clears the message left by a previous attempt.
            errorMessageLabel.setText("");

            // Uses the configured date pattern, or yy-MM-dd (two-digit year, month and day joined
            // by hyphens) when that setting is null or empty.
            SimpleDateFormat sf = (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxDateFormat == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxDateFormat.length() == 0) ? new SimpleDateFormat("yy-MM-dd") : new SimpleDateFormat(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxDateFormat);
            AppleCancelOrder cancelOrder = new AppleCancelOrder();

            // choose the service account by part alias
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxServiceAccountNo2 != null
                    && !"".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxServiceAccountNo2)
                    && "iup".equals(partAlias)) {
                cancelOrder.shipTo = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxServiceAccountNo2;
            } else if ((EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxServiceAccountNo != null
                    && !"".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxServiceAccountNo))
                    && ("ACP".equals(partAlias) || "ACP1".equals(partAlias))) {
                cancelOrder.shipTo = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxServiceAccountNo;
            } else if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxServiceAccountNo3 != null
                    && !"".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxServiceAccountNo3)
                    && "Subscription".equals(partAlias)) {
                cancelOrder.shipTo = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxServiceAccountNo3;
            } else {
                // Fallback for every other alias, and for a matching alias whose own account is
                // empty. For example, iup with account 2 blank also fails the ACP and Subscription
                // tests and lands here. This account is used even if it is itself null or empty.
                cancelOrder.shipTo = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxServiceAccountNo;
            }

            // Time zone and language come from settings and are repeated in the guidance request's
            // requestContext.
            cancelOrder.timeZone = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxUserTimeZone;
            cancelOrder.langCode = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxLanguageCode;
            // Device id and purchase order are read from fields this class never writes; they must
            // be filled before the button is pressed.
            cancelOrder.deviceId = deviceIdTextField.getText();
            cancelOrder.purchaseOrderNumber = purchaseOrderTextField.getText();
            // An empty picker makes format throw; the outer catch reports it, and nothing is sent.
            cancelOrder.cancellationDate = sf.format((Date) returnDateDatePicker.getDate());
            // For iup the reason code is always 03, whatever the combo shows.
            if ("iup".equals(partAlias)) {
                cancelOrder.cancelReasonCode = "03";
            } else {
                // The selected item is the bare code, such as 04, not the rendered label; no
                // selection gives an empty code.
                cancelOrder.cancelReasonCode = (cancelReasonCodeComboBox.getSelectedItem() == null) ? "" : cancelReasonCodeComboBox.getSelectedItem().toString();
            }

            // The refund-guidance request, the confirmation and the log row happen only when this
            // URL is configured; otherwise the cancel request is sent straight away.
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeJsonRefundguidanceurl != null
                    && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeJsonRefundguidanceurl.length() != 0) {
                // The guidance request reuses the cancel request's context, device, purchase order
                // and date, and adds the purchase amount.
                JSONObject reqJson = new JSONObject();
                JSONObject requestContextJson = new JSONObject();
                requestContextJson.put("langCode", cancelOrder.langCode);
                requestContextJson.put("shipTo", cancelOrder.shipTo);
                requestContextJson.put("timeZone", cancelOrder.timeZone);
                reqJson.put("requestContext", requestContextJson);
                reqJson.put("deviceId", cancelOrder.deviceId);
                reqJson.put("purchaseOrderNumber", cancelOrder.purchaseOrderNumber);
                reqJson.put("cancellationDate", cancelOrder.cancellationDate);
                // Formats with two decimals: 12.5 becomes 12.50, and 12.345 rounds half-up to
                // 12.35. A null or non-numeric amount throws here, before any call.
                reqJson.put("purchaseAmount", String.format("%1$.2f", new BigDecimal(amount)));
                // The request is written both to LOG and to CLog's file log, as are the response
                // and the cancel JSON further down.
                LOG.info("request data:" + reqJson.toString());
                CLog.fLogRaeToFile("request data:" + reqJson.toString());
                // Posts the JSON to the guidance URL with the configured certificate file and
                // password; the cancel call below uses the same certificate settings.
                ReturnValueManager rvm2 = new EpbWebServiceConsumer().consumeEpbAppleCareJsonEx(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), applicationHomeVariable.getHomeUserId(), EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeJsonCertfile, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeJsonCertpwd, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeJsonRefundguidanceurl, reqJson.toString());
                // A null result means there is no usable reply; the user is told and the cancel is
                // not attempted.
                if (rvm2 == null) {
                    EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                    return;
                }
                // Any transport msgID other than OK is shown in formatted form, and the cancel is
                // not attempted.
                if (!MESSAGE_OK.equals(rvm2.getMsgID())) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm2));
                    return;
                }

                // The raw reply body is kept for the log row's remark.
                String msgResult2 = rvm2.getMsg();
                //----parser JSON
                LOG.info("response:" + msgResult2);
                CLog.fLogRaeToFile("response:" + msgResult2);
                // The reply is a JSON object whose optional members refundGuidanceErrorResponse
                // and refundGuidanceResponse are read below.
                JSONObject obj1 = JSONObject.parseObject(msgResult2);
                // Entries with error code TX-1059 are passed over. The first entry with any other
                // code is shown as code--message and ends the method. Null entries are skipped, so
                // an array of only TX-1059 or null entries lets the flow continue.
                if (obj1.containsKey("refundGuidanceErrorResponse")) {
                    JSONArray refundGuidanceErrorResponse = JSONArray.parseArray(obj1.getString("refundGuidanceErrorResponse"));
                    if (refundGuidanceErrorResponse != null && refundGuidanceErrorResponse.size() > 0) {
                        int rlen = refundGuidanceErrorResponse.size();
                        boolean isErr = false;
                        for (int i = 0; i < rlen; i++) {
                            // Each entry must be a JSON object; anything else makes the cast throw
                            // into the outer catch.
                            JSONObject itemObj = (JSONObject) refundGuidanceErrorResponse.get(i);
                            if (itemObj != null) {
                                String errorCode = itemObj.getString("errorCode");
                                String errorMessage = itemObj.getString("errorMessage");
                                if (!"TX-1059".equals(errorCode)) {
                                    EpbSimpleMessenger.showSimpleMessage(errorCode + "--" + errorMessage);
                                    isErr = true;
                                    break;
                                }
                            }
                        }
                        if (isErr) {
                            return;
                        }
                    }
                }
                // refund amount is empty when the response has none
                JSONObject refObj = JSONObject.parseObject((String) obj1.getString("refundGuidanceResponse"));
                // The amount is taken as a string and shown exactly as received in the
                // confirmation prompt.
                String refAmt = (refObj != null && refObj.containsKey("refundGuidanceAmount")) ? (String) refObj.getString("refundGuidanceAmount") : "";

                // These lookups use the six-argument form, which returns an EpMsg; getMsg supplies
                // its text.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),applicationHomeVariable.getHomeAppCode(),PosRAEJsonCancelOrderDialog.class.getSimpleName(),"MSG_ID_19",MSG_ID_19, null);
                EpMsg epMsg16 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),applicationHomeVariable.getHomeAppCode(),PosRAEJsonCancelOrderDialog.class.getSimpleName(),"MSG_ID_20",MSG_ID_20, null);
                // The prompt is the MSG_ID_19 text, a space, the amount and a comma, then the
                // MSG_ID_20 text on a new line. An amount of 12.50 gives "... is 12.50," followed
                // by the question.
                int decision = JOptionPane.showConfirmDialog(this, epMsg.getMsg() + " " + refAmt + "," + "\b\n"+ epMsg16.getMsg(), "Confirm", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                // Only YES continues. NO or closing the prompt returns with the state still
                // STATUS_START, so Cancel Order stays enabled and the user can try again.
                switch (decision) {
                    case JOptionPane.YES_OPTION:
                        //continue
                        break;
                    default:
                        // do nothing
                        return;
                }

                //log
                RaeOrder logReaOrder = new RaeOrder();
                // The key is the current time in milliseconds, negated; a reading of 123456 gives
                // -123456. The same key goes into the row and into recKeyList.
                BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
                // Starts from the original order's values, then overrides org, location, key,
                // type, URL, remark, price, status and creation fields.
                EpbBeansUtility.tryToCopyContent(oriRaeOrder, logReaOrder);
                logReaOrder.setOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
                logReaOrder.setLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
                logReaOrder.setRecKey(recKey);
                // Type G and status S are set on this row; the raw guidance reply goes into the
                // remark and the returned amount into reNetPrice.
                logReaOrder.setType('G');
                logReaOrder.setReUrl(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeJsonRefundguidanceurl);
                logReaOrder.setRemark(msgResult2);
                logReaOrder.setReNetPrice(refAmt);
                logReaOrder.setStatusFlg('S');
                logReaOrder.setCreateDate(new Date());
                logReaOrder.setCreateUserId(EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                // Single-element lists, because the merge and upload helpers take collections.
                List<RaeOrder> logOrderList = new ArrayList<RaeOrder>();
                logOrderList.add(logReaOrder);
                List<BigDecimal> recKeyList = new ArrayList<BigDecimal>();
                recKeyList.add(recKey);
                Connection conn = null;
                try {
                    // Merge and upload share one connection with auto-commit off, so the local row
                    // is committed only if uploadRaeOrder also returns normally.
                    conn = LocalPersistence.getNewConnection();
                    conn.setAutoCommit(false);
                    EpbApplicationUtility.mergeEntityBeanWithRecKey(logOrderList, conn);
                    PosUploadDataToServer.uploadRaeOrder(conn, recKeyList, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosSetting.posNo, EpbSharedObjects.getUserId());
                    conn.commit();
                } catch (Throwable ex) {
                    if (conn != null) {
                        conn.rollback();
                    }
                    LOG.error("Failed to callAppleRaeAPI", ex);
                } finally {
                    LocalPersistence.closeConnection(conn);
                }
            }

            // The cancel body comes from the bean's own JSON serialization, not from the
            // JSONObject built for the guidance call.
            String jsonStr = cancelOrder.beanToJson();
            CLog.fLogRaeToFile("jsonStr:" + jsonStr);

            // Same consumer and certificate settings as the guidance call, but posted to the
            // cancel URL.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeEpbAppleCareJsonEx(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), applicationHomeVariable.getHomeUserId(), EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeJsonCertfile, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeJsonCertpwd, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeJsonCancelurl, jsonStr);
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return;
            }
            if (!MESSAGE_OK.equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            // A transport OK only means the call completed; the msgId parsed from the reply body
            // decides whether the cancel succeeded.
            AppleCancelOrderReturn orderReturn = new AppleCancelOrderReturn();
            orderReturn.jsonToBean(returnValueManager.getMsg());
            orderReturn.print();
            CLog.fLogRaeToFile(returnValueManager.getMsg());
            // On success the result flags and state change, and the reply fields are shown; the
            // finally block's setScreen then disables Cancel Order and sets the output buttons.
            if (MESSAGE_OK.equals(orderReturn.msgId)) {
                isSuccess = true;
                msg = "";
                cancelled = false;
                processStatus = STATUS_CREATED;
                // These read-only fields feed doPrintOrEmailOrder, which reads the agreement
                // number, serial number, description and customer email from them.
                rCancellationDescTextField.setText(orderReturn.cancellationDesc);
                rAgreementNumberTextField.setText(orderReturn.agreementNumber);
                rApplecareSalesDateTextField.setText(orderReturn.applecareSalesDate);
                rCustomerEmailIdTextField.setText(orderReturn.customerEmailId);
                rPartNumberTextField.setText(orderReturn.partNumber);
                rProductDescriptionTextField.setText(orderReturn.productDescription);
                rSerialNumberTextField.setText(orderReturn.serialNumber);
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),applicationHomeVariable.getHomeAppCode(),PosRAEJsonCancelOrderDialog.class.getSimpleName(),"MSG_ID_1",MSG_ID_1, null);
                // The success notice reuses errorMessageLabel, the same red label used for errors.
                errorMessageLabel.setText(epMsg.getMsg());
                LOG.info("----cancel OK:" + cancelOrder.purchaseOrderNumber);
            } else {
                // On failure the service's msgId:msg is shown and the state stays STATUS_START, so
                // Cancel Order stays enabled.
                EpbSimpleMessenger.showSimpleMessage(orderReturn.msgId + ":" + orderReturn.msg);
            }

        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        } finally {
            setScreen();
        }
    }

    /**
     * Produces the report for a successful cancel. Both paths fill the same parameter map from
     * settings, the reply fields and the caller's public fields. isEmail chooses between printing
     * directly and rendering to a file that is mailed to the address in rCustomerEmailIdTextField.
     */
    private void doPrintOrEmailOrder(boolean isEmail ) {
        try {
            // Both conditions must hold; before a successful cancel the method returns without any
            // message.
            if (!isSuccess || !STATUS_CREATED.equals(processStatus)) {
                return;
            }
            // Without a configured report file name nothing happens and no message is shown.
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeCertFileName == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeCertFileName.length() == 0) {
                return;
            }
            SimpleDateFormat sf = (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxDateFormat == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxDateFormat.length() == 0) ? new SimpleDateFormat("yy-MM-dd") : new SimpleDateFormat(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEpbGsxDateFormat);
            Map reportParameters = new HashMap();
            String userId = EpbPosGlobal.epbPoslogic.epbPosSetting.userId;
            String orgId = EpbPosGlobal.epbPoslogic.epbPosSetting.orgId;
            String locId = EpbPosGlobal.epbPoslogic.epbPosSetting.locId;
            // The creation date uses the same pattern rule as the cancellation date in
            // doCancelRAEOrder.
            String createDate = sf.format(new Date());
            reportParameters.put("P_USER_ID", userId);
            reportParameters.put("P_ORG_ID", orgId);
            reportParameters.put("P_LOC_ID", locId);
            // User, org and location names are looked up from their ids and passed to the report
            // alongside the ids.
            String userName = EpbCommonQueryUtility.getUserName(userId);
            String orgName = EpbCommonQueryUtility.getOrgName(orgId);
            String locName = EpbCommonQueryUtility.getLocName(locId);
            reportParameters.put("P_USER_NAME", userName);
            reportParameters.put("P_ORG_NAME", orgName);
            reportParameters.put("P_LOC_NAME", locName);
            reportParameters.put("P_LOC_NAME", locName);
            reportParameters.put("P_TRANS_TYPE", "E");
            reportParameters.put("P_AGREEMENT_NUMBER", rAgreementNumberTextField.getText());
            // P_DEVICE_ID takes the serial number returned by the cancel service, not the value in
            // deviceIdTextField.
            reportParameters.put("P_DEVICE_ID", rSerialNumberTextField.getText());
            reportParameters.put("P_PRODUCT_DESCRIPTION", rProductDescriptionTextField.getText());
            reportParameters.put("P_STK_ID", stkId);
            reportParameters.put("P_DOC_ID", docId);
            reportParameters.put("P_SECONDARY_SERIAL_NUMBER", secondarySerialNumber);
            // The secondary device id comes from its text field, while the secondary serial number
            // comes from the public field.
            reportParameters.put("P_SECONDARY_DEVICE_STK_ID", secondaryDeviceStkIdTextField.getText());
            reportParameters.put("P_CREATE_DATE", createDate);
            reportParameters.put("P_RE_PART_TYPE", rePartType);
            if (!isEmail) {
                //---print
                LOG.debug("----start print iReport");
                EpbPosLogicEx.printIReport(null, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeCertFileName, reportParameters, false, true);
                LOG.debug("----end print iReport");

            } else {
                //---email
                Object obj = EpbPosLogicEx.getPrintIReport(null, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaeCertFileName, reportParameters);
                if (!(obj instanceof File)) {
                    return;
                }
                // Session context for the mail helper, built from this dialog's home variable.
                ApplicationHome clientApplicationHome = new ApplicationHome(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeUserId());
                String emailAddr = rCustomerEmailIdTextField.getText();
                // With no address, the user is prompted, and the email field is made editable and
                // focused; pressing Email Order again retries with what was typed.
                if (emailAddr == null || emailAddr.isEmpty()) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),applicationHomeVariable.getHomeAppCode(),PosRAEJsonCancelOrderDialog.class.getSimpleName(),"MSG_ID_18",MSG_ID_18, null);
                    String MSG_ID_18 = epMsg.getMsg();
                    errorMessageLabel.setText(MSG_ID_18);
                    rCustomerEmailIdTextField.setEditable(true);
                    rCustomerEmailIdTextField.requestFocusInWindow();
                } else {
                    LOG.debug("----Start emailByLine");
                    // Sends the rendered file with a fixed subject and body; the boolean result
                    // chooses the success or failure text for the message label.
                    boolean isOK = MailByLineUtl.emailByLine(clientApplicationHome, emailAddr, null, "Apple Care", "Please find attachments", (File) obj);
                    LOG.debug("----End emailByLine");
                    if (isOK) {
                        
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),applicationHomeVariable.getHomeAppCode(),PosRAEJsonCancelOrderDialog.class.getSimpleName(),"MSG_ID_17",MSG_ID_17, null);
                        String MSG_ID_17 = epMsg.getMsg();
                        errorMessageLabel.setText(MSG_ID_17);
                    } else {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),applicationHomeVariable.getHomeAppCode(),PosRAEJsonCancelOrderDialog.class.getSimpleName(),"MSG_ID_16",MSG_ID_16, null);
                        String MSG_ID_16 = epMsg.getMsg();
                        errorMessageLabel.setText(MSG_ID_16);
                    }
                }
            }
        } catch (Throwable ex) {
            LOG.debug("----print error:" + ex.getMessage());
            errorMessageLabel.setText(ex.getMessage());
        } finally {
            setScreen();
        }
    }

    /**
     * Derives the button states from processStatus; any other status value leaves them unchanged.
     * It is called during init and at the end of both action handlers.
     */
    private void setScreen() {
        if (STATUS_START.equals(processStatus)) {
            cancelOrderButton.setEnabled(true);
            printOrderButton.setEnabled(false);
            emailOrderButton.setEnabled(false);
        } else if (STATUS_CREATED.equals(processStatus)) {
            cancelOrderButton.setEnabled(false);
            // An H or E delivery preference keeps both output buttons off even after a successful
            // cancel.
            if("H".equals(pocDeliveryPreference)||"E".equals(pocDeliveryPreference)){
                printOrderButton.setEnabled(false);
                emailOrderButton.setEnabled(false);
            }else{
                printOrderButton.setEnabled(true);
                emailOrderButton.setEnabled(true);
            }
        }
    }

    /**
     * Exit only disposes and leaves cancelled as it is, so after a successful cancel isCancelled
     * reports false.
     */
    private void doExitButtonActionPerformed() {
        try {
            LOG.debug("----cancel rae do exit");
            dispose();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Closing through the window frame always reports cancelled, even after a successful cancel;
     * isSuccess still reflects whether the cancel went through.
     */
    private void doformWindowClosingActionPerformed() {
        cancelled = true;
        dispose();
    }

    /**
     * A dialog without owner and without original order (the guidance log then carries none).
     */
    public PosRAEJsonCancelOrderDialog(ApplicationHomeVariable appHomeVar) {
        this(null, appHomeVar, null);
    }

    /**
     * The order matters. preInit builds the context that postInit's helpers read, and
     * initComponents creates the components that postInit and setScreen touch. oriRaeOrder is read
     * only later, when Cancel Order is pressed.
     */
    public PosRAEJsonCancelOrderDialog(JDialog parentJDialog, ApplicationHomeVariable appHomeVar, RaeOrder raeOrder) {
        // Modal, so showing the dialog blocks the caller until it is disposed.
        super(parentJDialog, true);
        preInit(appHomeVar);
        initComponents();
        postInit();
        this.oriRaeOrder = raeOrder;
    }

    /**
     * True unless a cancel succeeded and the dialog was then left through Exit.
     */
    public boolean isCancelled() {
        return this.cancelled;
    }
    
    /**
     * True once the service confirmed the cancel, however the dialog is closed afterwards.
     */
    public boolean isSuccess() {
        return this.isSuccess;
    }
    
    public String getErrorMsg() {
        return this.msg;
    }

    /**
     * Builds a vertical split: the upper part holds the scrolling order-input form, and the lower
     * part holds the reply fields and a button row with its message label. It also wires each
     * button and the window-closing event to the handler methods below.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        mainPanel = new javax.swing.JPanel();
        verticalSplitPane = new javax.swing.JSplitPane();
        upperPanel = new javax.swing.JPanel();
        upperJScrollPane = new javax.swing.JScrollPane();
        upperJPanel = new javax.swing.JPanel();
        deviceIdTextField = new javax.swing.JTextField();
        deviceIdLabel = new javax.swing.JLabel();
        purchaseOrderLabel = new javax.swing.JLabel();
        purchaseOrderTextField = new javax.swing.JTextField();
        cancellationDateLabel = new javax.swing.JLabel();
        returnDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        cancelReasonCodeLabel = new javax.swing.JLabel();
        cancelReasonCodeComboBox = new javax.swing.JComboBox<>();
        secondarySerialNumberLabel = new javax.swing.JLabel();
        secondarySerialNumberTextField = new javax.swing.JTextField();
        secondaryDeviceStkIdTextField = new javax.swing.JTextField();
        secondaryDeviceStkIdLabel = new javax.swing.JLabel();
        lowerPanel = new javax.swing.JPanel();
        returnMsgPanel = new javax.swing.JPanel();
        dualLabel5 = new javax.swing.JLabel();
        rCancellationDescLabel = new javax.swing.JLabel();
        rCancellationDescTextField = new javax.swing.JTextField();
        rAgreementNumberTextField = new javax.swing.JTextField();
        rAgreementNumberLabel = new javax.swing.JLabel();
        rApplecareSalesDateLabel = new javax.swing.JLabel();
        rApplecareSalesDateTextField = new javax.swing.JTextField();
        rCustomerEmailIdLabel = new javax.swing.JLabel();
        rCustomerEmailIdTextField = new javax.swing.JTextField();
        rPartNumberLabel = new javax.swing.JLabel();
        rPartNumberTextField = new javax.swing.JTextField();
        rProductDescriptionLabel = new javax.swing.JLabel();
        rProductDescriptionTextField = new javax.swing.JTextField();
        rSerialNumberLabel = new javax.swing.JLabel();
        rSerialNumberTextField = new javax.swing.JTextField();
        buttonPanel = new javax.swing.JPanel();
        dualLabel3 = new javax.swing.JLabel();
        cancelOrderButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        dualLabel4 = new javax.swing.JLabel();
        printOrderButton = new javax.swing.JButton();
        emailOrderButton = new javax.swing.JButton();
        errorMessageLabel = new javax.swing.JLabel();

        // The frame does not close by itself; the windowClosing listener routes closing through
        // doformWindowClosingActionPerformed, which sets cancelled and disposes.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Cancel Order");
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        verticalSplitPane.setBorder(null);
        // A divider at 82 matches the upper panel's 82-pixel preferred height set in its layout.
        verticalSplitPane.setDividerLocation(82);
        verticalSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        upperPanel.setPreferredSize(new java.awt.Dimension(800, 37));

        upperJScrollPane.setPreferredSize(new java.awt.Dimension(780, 32));

        upperJPanel.setPreferredSize(new java.awt.Dimension(500, 32));
        upperJPanel.setRequestFocusEnabled(false);

        // The input fields are read-only; their values must be set from outside the class.
        deviceIdTextField.setEditable(false);
        deviceIdTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        deviceIdLabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        deviceIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        deviceIdLabel.setText("Device ID:");
        deviceIdLabel.setToolTipText("Device ID");
        deviceIdLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        deviceIdLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        deviceIdLabel.setName("posNoLabel"); // NOI18N
        deviceIdLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        purchaseOrderLabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        purchaseOrderLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        purchaseOrderLabel.setText("Purchase Order:");
        purchaseOrderLabel.setToolTipText("Purchase Order");
        purchaseOrderLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        purchaseOrderLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        purchaseOrderLabel.setName("posNoLabel"); // NOI18N
        purchaseOrderLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        purchaseOrderTextField.setEditable(false);
        purchaseOrderTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        cancellationDateLabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        cancellationDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cancellationDateLabel.setText("Cancellation Date:");
        cancellationDateLabel.setToolTipText("Cancellation Date");
        cancellationDateLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        cancellationDateLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        cancellationDateLabel.setName("posNoLabel"); // NOI18N
        cancellationDateLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        // The picker's text cannot be typed into.
        returnDateDatePicker.setEditable(false);
        returnDateDatePicker.setName("returnDateDatePicker"); // NOI18N

        cancelReasonCodeLabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        cancelReasonCodeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cancelReasonCodeLabel.setText("Cancel Reason Code:");
        cancelReasonCodeLabel.setToolTipText("Cancel Reason Code");
        cancelReasonCodeLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        cancelReasonCodeLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        cancelReasonCodeLabel.setName("posNoLabel"); // NOI18N
        cancelReasonCodeLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        // The items and renderer are set later, in customizeUI.
        cancelReasonCodeComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cancelReasonCodeComboBox.setName("accId2ComboBox"); // NOI18N

        secondarySerialNumberLabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        secondarySerialNumberLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        secondarySerialNumberLabel.setText("Secondary Serial NO:");
        secondarySerialNumberLabel.setToolTipText("Secondary Serial Number");
        secondarySerialNumberLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        secondarySerialNumberLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        secondarySerialNumberLabel.setName("posNoLabel"); // NOI18N
        secondarySerialNumberLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        secondarySerialNumberTextField.setEditable(false);
        secondarySerialNumberTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        secondaryDeviceStkIdTextField.setEditable(false);
        secondaryDeviceStkIdTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        secondaryDeviceStkIdLabel.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        secondaryDeviceStkIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        secondaryDeviceStkIdLabel.setText("Secondary Device ID:");
        secondaryDeviceStkIdLabel.setToolTipText("Secondary Device Stock ID");
        secondaryDeviceStkIdLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        secondaryDeviceStkIdLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        secondaryDeviceStkIdLabel.setName("posNoLabel"); // NOI18N
        secondaryDeviceStkIdLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        // Two columns of 150-wide labels with 220-wide fields, separated by an 18-pixel gap; the
        // reason combo is 221 wide.
        javax.swing.GroupLayout upperJPanelLayout = new javax.swing.GroupLayout(upperJPanel);
        upperJPanel.setLayout(upperJPanelLayout);
        upperJPanelLayout.setHorizontalGroup(
            upperJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(upperJPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(upperJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, upperJPanelLayout.createSequentialGroup()
                        .addGroup(upperJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(upperJPanelLayout.createSequentialGroup()
                                .addComponent(deviceIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(deviceIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 220, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(upperJPanelLayout.createSequentialGroup()
                                .addComponent(purchaseOrderLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(purchaseOrderTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 220, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(18, 18, 18)
                        .addGroup(upperJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addGroup(upperJPanelLayout.createSequentialGroup()
                                .addComponent(cancellationDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(returnDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 220, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(upperJPanelLayout.createSequentialGroup()
                                .addComponent(cancelReasonCodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cancelReasonCodeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 221, javax.swing.GroupLayout.PREFERRED_SIZE))))
                    .addGroup(upperJPanelLayout.createSequentialGroup()
                        .addComponent(secondarySerialNumberLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(secondarySerialNumberTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 220, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(secondaryDeviceStkIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(secondaryDeviceStkIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 220, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(1, 1, 1)))
                .addContainerGap(21, Short.MAX_VALUE))
        );
        // Three rows, each 23 pixels high with 2-pixel gaps, with the components in each row
        // centered.
        upperJPanelLayout.setVerticalGroup(
            upperJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, upperJPanelLayout.createSequentialGroup()
                .addGroup(upperJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(deviceIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deviceIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancellationDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(returnDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(purchaseOrderLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(purchaseOrderTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelReasonCodeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelReasonCodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(secondarySerialNumberLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(secondarySerialNumberTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(secondaryDeviceStkIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(secondaryDeviceStkIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The form sits in a scroll pane, so it stays reachable when the upper split area is
        // smaller than the form.
        upperJScrollPane.setViewportView(upperJPanel);

        javax.swing.GroupLayout upperPanelLayout = new javax.swing.GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(upperJScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
        );
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(upperJScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 82, Short.MAX_VALUE)
        );

        verticalSplitPane.setTopComponent(upperPanel);

        lowerPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        lowerPanel.setName("middlePanel"); // NOI18N
        lowerPanel.setPreferredSize(new java.awt.Dimension(800, 400));

        returnMsgPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        returnMsgPanel.setName("upperPanel"); // NOI18N

        dualLabel5.setName("dualLabel1"); // NOI18N

        rCancellationDescLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        rCancellationDescLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        rCancellationDescLabel.setText("Cancellation Desc:");
        rCancellationDescLabel.setToolTipText("Cancellation Desc");
        rCancellationDescLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        rCancellationDescLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        rCancellationDescLabel.setName("posNoLabel"); // NOI18N
        rCancellationDescLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        rCancellationDescTextField.setEditable(false);
        rCancellationDescTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        rAgreementNumberTextField.setEditable(false);
        rAgreementNumberTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        rAgreementNumberLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        rAgreementNumberLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        rAgreementNumberLabel.setText("Agreement Number:");
        rAgreementNumberLabel.setToolTipText("");
        rAgreementNumberLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        rAgreementNumberLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        rAgreementNumberLabel.setName("posNoLabel"); // NOI18N
        rAgreementNumberLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        rApplecareSalesDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        rApplecareSalesDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        rApplecareSalesDateLabel.setText("Sales Date:");
        rApplecareSalesDateLabel.setToolTipText("Applecare Sales Date");
        rApplecareSalesDateLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        rApplecareSalesDateLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        rApplecareSalesDateLabel.setName("posNoLabel"); // NOI18N
        rApplecareSalesDateLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        rApplecareSalesDateTextField.setEditable(false);
        rApplecareSalesDateTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        rCustomerEmailIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        rCustomerEmailIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        rCustomerEmailIdLabel.setText("Email ID:");
        rCustomerEmailIdLabel.setToolTipText("Customer Email ID");
        rCustomerEmailIdLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        rCustomerEmailIdLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        rCustomerEmailIdLabel.setName("posNoLabel"); // NOI18N
        rCustomerEmailIdLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        // Unlike the other reply fields, the email field is not made read-only here, so the
        // address can be changed before emailing.
        rCustomerEmailIdTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        rPartNumberLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        rPartNumberLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        rPartNumberLabel.setText("Part Number:");
        rPartNumberLabel.setToolTipText("");
        rPartNumberLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        rPartNumberLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        rPartNumberLabel.setName("posNoLabel"); // NOI18N
        rPartNumberLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        rPartNumberTextField.setEditable(false);
        rPartNumberTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        rProductDescriptionLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        rProductDescriptionLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        rProductDescriptionLabel.setText("Product Description:");
        rProductDescriptionLabel.setToolTipText("Product Description");
        rProductDescriptionLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        rProductDescriptionLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        rProductDescriptionLabel.setName("posNoLabel"); // NOI18N
        rProductDescriptionLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        rProductDescriptionTextField.setEditable(false);
        rProductDescriptionTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        rSerialNumberLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        rSerialNumberLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        rSerialNumberLabel.setText("Serial Number:");
        rSerialNumberLabel.setToolTipText("Serial Number");
        rSerialNumberLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        rSerialNumberLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        rSerialNumberLabel.setName("posNoLabel"); // NOI18N
        rSerialNumberLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        rSerialNumberTextField.setEditable(false);
        rSerialNumberTextField.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        javax.swing.GroupLayout returnMsgPanelLayout = new javax.swing.GroupLayout(returnMsgPanel);
        returnMsgPanel.setLayout(returnMsgPanelLayout);
        returnMsgPanelLayout.setHorizontalGroup(
            returnMsgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel5, javax.swing.GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)
            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(returnMsgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(returnMsgPanelLayout.createSequentialGroup()
                        .addGroup(returnMsgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(rAgreementNumberLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(rCancellationDescLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(rApplecareSalesDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(returnMsgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(rApplecareSalesDateTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 220, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(rAgreementNumberTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 220, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(rCancellationDescTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 220, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(returnMsgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                                .addComponent(rPartNumberLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(rPartNumberTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 220, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                                .addComponent(rProductDescriptionLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(rProductDescriptionTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 220, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                                .addComponent(rSerialNumberLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(rSerialNumberTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 220, javax.swing.GroupLayout.PREFERRED_SIZE))))
                    .addGroup(returnMsgPanelLayout.createSequentialGroup()
                        .addComponent(rCustomerEmailIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(rCustomerEmailIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 220, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(16, Short.MAX_VALUE))
        );
        returnMsgPanelLayout.setVerticalGroup(
            returnMsgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(returnMsgPanelLayout.createSequentialGroup()
                .addComponent(dualLabel5)
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(rCancellationDescTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rCancellationDescLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rPartNumberTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rPartNumberLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(rProductDescriptionLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rProductDescriptionTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rAgreementNumberTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rAgreementNumberLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(rApplecareSalesDateTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rApplecareSalesDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rSerialNumberLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rSerialNumberTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(returnMsgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(rCustomerEmailIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rCustomerEmailIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
            )
        );

        buttonPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        buttonPanel.setName("upperPanel"); // NOI18N

        dualLabel3.setName("dualLabel1"); // NOI18N

        cancelOrderButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cancelOrderButton.setText("Cancel Order");
        cancelOrderButton.setToolTipText("Cancel Order");
        cancelOrderButton.setMaximumSize(new java.awt.Dimension(100, 23));
        cancelOrderButton.setMinimumSize(new java.awt.Dimension(100, 23));
        cancelOrderButton.setPreferredSize(new java.awt.Dimension(100, 23));
        // Each button calls a thin handler that delegates to one of the do methods above.
        cancelOrderButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelOrderButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        exitButton.setText("Exit");
        exitButton.setMaximumSize(new java.awt.Dimension(80, 23));
        exitButton.setMinimumSize(new java.awt.Dimension(80, 23));
        exitButton.setPreferredSize(new java.awt.Dimension(80, 23));
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        dualLabel4.setName("dualLabel2"); // NOI18N

        printOrderButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        printOrderButton.setText("Print Order");
        printOrderButton.setToolTipText("Print Order");
        printOrderButton.setMaximumSize(new java.awt.Dimension(100, 23));
        printOrderButton.setMinimumSize(new java.awt.Dimension(100, 23));
        printOrderButton.setPreferredSize(new java.awt.Dimension(100, 23));
        printOrderButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                printOrderButtonActionPerformed(evt);
            }
        });

        emailOrderButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        emailOrderButton.setText("Email Order");
        emailOrderButton.setToolTipText("Email Order");
        emailOrderButton.setMaximumSize(new java.awt.Dimension(100, 23));
        emailOrderButton.setMinimumSize(new java.awt.Dimension(100, 23));
        emailOrderButton.setPreferredSize(new java.awt.Dimension(100, 23));
        emailOrderButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                emailOrderButtonActionPerformed(evt);
            }
        });

        // Red label used for both error and success notices from the handlers.
        errorMessageLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        errorMessageLabel.setForeground(new java.awt.Color(255, 0, 51));
        errorMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        errorMessageLabel.setToolTipText("");
        errorMessageLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        errorMessageLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        errorMessageLabel.setName("posNoLabel"); // NOI18N
        errorMessageLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        javax.swing.GroupLayout buttonPanelLayout = new javax.swing.GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        // The message label absorbs extra width (preferred 305, no maximum), while the three order
        // buttons stay 125 wide and Exit stays 80.
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, javax.swing.GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)
            .addComponent(dualLabel4, javax.swing.GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addComponent(errorMessageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 305, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelOrderButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(printOrderButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(emailOrderButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(4, 4, 4)
                .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cancelOrderButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(printOrderButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(emailOrderButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(errorMessageLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4))
        );

        javax.swing.GroupLayout lowerPanelLayout = new javax.swing.GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(returnMsgPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(returnMsgPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(buttonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(14, 14, 14))
        );

        verticalSplitPane.setBottomComponent(lowerPanel);

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane)
                .addGap(0, 0, 0))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
                .addGap(0, 0, 0))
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

        // Sizes the dialog to its preferred layout; setResizable(false) above keeps that size.
        pack();
    }//GEN-END:initComponents

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doformWindowClosingActionPerformed();
    }//GEN-LAST:event_formWindowClosing

    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
        doExitButtonActionPerformed();
    }//GEN-LAST:event_exitButtonActionPerformed

    private void cancelOrderButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelOrderButtonActionPerformed
        doCancelRAEOrder();
    }//GEN-LAST:event_cancelOrderButtonActionPerformed

    private void printOrderButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_printOrderButtonActionPerformed
        // Print and email share one method; the flag selects the path.
        doPrintOrEmailOrder(false);
    }//GEN-LAST:event_printOrderButtonActionPerformed

    private void emailOrderButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_emailOrderButtonActionPerformed
        doPrintOrEmailOrder(true);
    }//GEN-LAST:event_emailOrderButtonActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JPanel buttonPanel;
    public javax.swing.JButton cancelOrderButton;
    /**
     * A raw JComboBox whose items are the code strings 01 to 05 added in customizeUI.
     */
    public javax.swing.JComboBox cancelReasonCodeComboBox;
    public javax.swing.JLabel cancelReasonCodeLabel;
    public javax.swing.JLabel cancellationDateLabel;
    public javax.swing.JLabel deviceIdLabel;
    /**
     * Being public, these components can be set from outside the class. doCancelRAEOrder reads
     * deviceIdTextField, purchaseOrderTextField and returnDateDatePicker, which the class never
     * fills itself.
     */
    public javax.swing.JTextField deviceIdTextField;
    public javax.swing.JLabel dualLabel3;
    public javax.swing.JLabel dualLabel4;
    public javax.swing.JLabel dualLabel5;
    public javax.swing.JButton emailOrderButton;
    public javax.swing.JLabel errorMessageLabel;
    public javax.swing.JButton exitButton;
    public javax.swing.JPanel lowerPanel;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton printOrderButton;
    public javax.swing.JLabel purchaseOrderLabel;
    public javax.swing.JTextField purchaseOrderTextField;
    public javax.swing.JLabel rAgreementNumberLabel;
    public javax.swing.JTextField rAgreementNumberTextField;
    public javax.swing.JLabel rApplecareSalesDateLabel;
    public javax.swing.JTextField rApplecareSalesDateTextField;
    public javax.swing.JLabel rCancellationDescLabel;
    public javax.swing.JTextField rCancellationDescTextField;
    public javax.swing.JLabel rCustomerEmailIdLabel;
    public javax.swing.JTextField rCustomerEmailIdTextField;
    public javax.swing.JLabel rPartNumberLabel;
    public javax.swing.JTextField rPartNumberTextField;
    public javax.swing.JLabel rProductDescriptionLabel;
    public javax.swing.JTextField rProductDescriptionTextField;
    public javax.swing.JLabel rSerialNumberLabel;
    public javax.swing.JTextField rSerialNumberTextField;
    public org.jdesktop.swingx.JXDatePicker returnDateDatePicker;
    public javax.swing.JPanel returnMsgPanel;
    public javax.swing.JLabel secondaryDeviceStkIdLabel;
    public javax.swing.JTextField secondaryDeviceStkIdTextField;
    public javax.swing.JLabel secondarySerialNumberLabel;
    public javax.swing.JTextField secondarySerialNumberTextField;
    private javax.swing.JPanel upperJPanel;
    private javax.swing.JScrollPane upperJScrollPane;
    public javax.swing.JPanel upperPanel;
    public javax.swing.JSplitPane verticalSplitPane;
    // End of variables declaration//GEN-END:variables
}
