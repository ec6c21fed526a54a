/*
 * Runs a courier action on one selected document: it either books a new shipment through Sfexpress
 * or, if the document already holds a waybill number, looks up that order and shows its route.
 * update reads the bean's properties and checks the record key, the sender (location and user rows
 * read through LocalPersistence) and the receiver fields, then builds the request map and calls
 * orderService. A returned mail number is recorded through a document-logic web service, with up
 * to three attempts, and is written back into ourRef only when that succeeds. furtherCheckEnabled
 * gates the action by record key and status, and the constructor calls postInit to set the
 * action's name.
 */
package com.solrolin.app.invtrnin;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.Invtrniline;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.bririren.zjian.sfutl.Sfexpress;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InvtrnimasSfexpressAction extends SingleSelectUpdateAction {

    /**
     * Every failure path shows a dialog and returns, so at most one message appears per failed
     * check; the bean copy is changed only at the very end, after the web service has answered OK.
     */
    public final void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            // Neither this return nor the one above shows a message, so the action silently does
            // nothing while the view is in editing mode.
            if (DocumentViewBuilder.isEditing(compoundView)) {
                return;
            }
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            String locId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_LOC_ID);
            String docId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_DOC_ID);
            String userId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_USER_ID);
            // The receiver's name comes from address4, the mobile from phone and the address from
            // address1; the sender's details come from the location row instead.
            String receiveName = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_ADDRESS4);
            String receiveMobile = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PHONE);
            String receiveAddress = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_ADDRESS1);
            String ourRef = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_OUR_REF);

            // This rejects a null, zero or negative key: a recKey of 0 gives 0 >= 0 and is
            // rejected, while 5 gives -1 and passes. furtherCheckEnabled still enables the action
            // for a key of 0, so that case reaches this dialog.
            if (recKey == null || ZERO.compareTo(recKey) >= 0) {
                // invalid, ignore
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_INVALID_DOCUMENT"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // A non-empty ourRef means a waybill was already recorded, so this branch queries the
            // order instead of creating a second one.
            if (ourRef != null && !ourRef.isEmpty()) {
                // already send request
                Map<String, String> requestParamMap = new HashMap<String, String>();
                // With locId "HQ" and docId "1001" the order number is "HQ-1001", the same key
                // built for booking below, so the lookup finds the order that was created.
                requestParamMap.put("orderNo", locId + "-" + docId);
                Map<String, String> returnMap = Sfexpress.orderSearchService(requestParamMap);
                if (!OK.equals(returnMap.get("code"))) {
                    // A failed order search only shows the message; the route query below still
                    // runs.
                    JOptionPane.showMessageDialog(null, returnMap.get("message"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                }
                // The route dialog opens only when the code is OK; any other result gives no
                // message.
                returnMap = Sfexpress.orderRouteService(requestParamMap);
                if (OK.equals(returnMap.get("code"))) {
                    String sfInfo = returnMap.get("route");
                    InvtrnimasSfexpressRouteView.showDialog(super.getApplicationHome(), sfInfo);
                }
                return;
            }

            List<Object> entities;
            String userName;
            entities = LocalPersistence.getResultList(EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ?", new Object[]{userId});
            // With no matching user row the name becomes the empty string, which the check below
            // then rejects.
            userName = entities != null && !entities.isEmpty() ? ((EpUser) entities.get(0)).getName() : EMPTY;
            EpLoc epLoc;
            entities = LocalPersistence.getResultList(EpLoc.class, "SELECT * FROM EP_LOC WHERE LOC_ID = ?", new Object[]{locId});
            epLoc = entities != null && !entities.isEmpty() ? (EpLoc) entities.get(0) : null;
            // A missing location and a missing sender name share one message.
            if (epLoc == null || (userName == null || userName.length() == 0)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_INVALID_SENDER"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // Only the first line's name is used as the commodity name. With no lines it is the
            // empty string, and unlike the fields below it is not checked.
            entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM INVTRNILINE WHERE MAS_REC_KEY = ?", new Object[]{recKey}, Invtrniline.class);
            String commodityName = entities != null && !entities.isEmpty() ? ((Invtrniline) entities.get(0)).getName() : EMPTY;
            if (receiveName == null || receiveName.isEmpty()) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_RECEIVER_NAME_EMPTY"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (receiveMobile == null || receiveMobile.isEmpty()) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_RECEIVER_MOBILE_EMPTY"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (receiveAddress == null || receiveAddress.isEmpty()) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_RECEIVER_ADDRESS_EMPTY"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // The sender's phone and address come from the location row fetched above, which is
            // known to be non-null by this point.
            if (epLoc.getPhone() == null || epLoc.getPhone().isEmpty()) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SENDER_MOBILE_EMPTY"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (epLoc.getAddress1() == null || epLoc.getAddress1().isEmpty()) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SENDER_ADDRESS_EMPTY"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            Map<String, String> requestParamMap = new HashMap<String, String>();
            requestParamMap.put("orderNo", locId + "-" + docId);
            requestParamMap.put("receiverName", receiveName);
            requestParamMap.put("receiverMobile", receiveMobile);
            // The receiver's name doubles as the company, the piece count is fixed at "1", and the
            // location phone fills both j_tel and j_mobile.
            requestParamMap.put("company", receiveName);
            requestParamMap.put("address", receiveAddress);
            requestParamMap.put("commodityName", commodityName);
            requestParamMap.put("orderNum", "1");
            requestParamMap.put("j_company", epLoc.getName());
            requestParamMap.put("j_contact", userName);
            requestParamMap.put("j_tel", epLoc.getPhone());
            requestParamMap.put("j_mobile", epLoc.getPhone());
            requestParamMap.put("j_address", epLoc.getAddress1());

            Map<String, String> returnMap = Sfexpress.orderService(requestParamMap);
            if (OK.equals(returnMap.get("code"))) {
                String sfNo = returnMap.get("mailNo");

                // record the waybill number, retrying up to 3 times
                ReturnValueManager returnValueManager = null;
                int attemptCount = 0;
                // The do-while always makes at least one call, and the counter only grows after a
                // failed result. If attempts 1 and 2 fail, the counter reaches 1 and then 2, both
                // below 3, so the call is retried. If attempt 3 also fails, the counter reaches 3
                // and the loop stops, so there are at most three calls.
                do {
                    returnValueManager =
                            (new EpbWebServiceConsumer()).consumeDocumentLogic(applicationHome.getCharset(),
                            EpbSharedObjects.getSiteNum (),
                            recKey.toString(), "NULL",
                            applicationHome.getUserId(), applicationHome.getAppCode(), "ACTION", "SFEXPRESS", sfNo, null, null);
                } while ((returnValueManager == null || !"OK".equals(returnValueManager.getMsgID())) && (++attemptCount < 3));

                // A null result here means none of the attempts returned anything. The shipment
                // has already been booked at this point, but ourRef stays empty.
                if (returnValueManager == null) {
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(javax.swing.Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                } else if (!"OK".equals(returnValueManager.getMsgID())) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                } else {
                    // The waybill is written into the bean copy only after the web service
                    // confirms it. On the next run, the non-empty ourRef sends the action into the
                    // query branch.
                    BeanUtils.setProperty(beanCopyToUpdate, PROPERTY_OUR_REF, sfNo);
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                }
            } else {
                String errMsg = returnMap.get("message");
                JOptionPane.showMessageDialog(null, errMsg, (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (Exception ex) {
            // Any exception, including a failed property read or a missing bundle key, is only
            // logged and never shown to the user.
            LOG.error("error acting", ex);
        }
    }

    /**
     * Enables the action only for a readable, non-negative record key whose status flag is posted
     * or approved. Any error while reading the bean disables it.
     */
    public boolean furtherCheckEnabled(Object bean) {
        try {
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            // Unlike update, this test lets a key of exactly 0 through.
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }
            String statusFlgString = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            // The status is compared as a string, so only the exact values "E" and "H" enable the
            // action.
            return STATUS_POSTED.equals(statusFlgString) || STATUS_APPROVED.equals(statusFlgString);
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }

    private void postInit() {
        super.byPassRecordControl = true;
        putValue(Action.NAME, bundle.getString("ACTION_SF_EXPRESS"));
    }

    private static final Log LOG = LogFactory.getLog(InvtrnimasSfexpressAction.class);
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_LOC_ID = "locId";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_ADDRESS1 = "address1";
    private static final String PROPERTY_ADDRESS4 = "address4";
    private static final String PROPERTY_PHONE = "phone";
    private static final String PROPERTY_USER_ID = "userId";
    private static final String PROPERTY_OUR_REF = "ourRef";
    private static final String STATUS_POSTED = "E";
    private static final String STATUS_APPROVED = "H";
    private static final String EMPTY = "";
    private static final String OK = "OK";
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    /**
     * This instance field gets its value after the superclass constructor returns but before
     * postInit runs, so the action name and every dialog text can use it. All of them come from
     * the "invtrnin" bundle.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("invtrnin", BundleControl.getLibBundleControl());

    /**
     * Calls postInit right after the superclass has been set up, so the display name is in place
     * before the action is used.
     */
    public InvtrnimasSfexpressAction(View compoundView, Block block) {
        super(compoundView, block);
        this.postInit();
    }
}
