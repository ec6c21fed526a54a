/*
 * Provides a single-selection action that splits a POS document's amount with another employee.
 * When triggered, it copies the selected bean's document fields into a dialog. If the user
 * confirms, it sends the chosen employee and amount to the server-side document logic under the
 * ACTION/SPLITAMT code, then reports success, a server message or a connection error. Whether the
 * action is enabled is decided per bean in furtherCheckEnabled. The display name, set at
 * construction from the posemp bundle, is also the title of every dialog shown.
 */
package com.solrolin.app.posemp;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PosempSplitAmountAction extends SingleSelectAction {

    /**
     * Any exception escaping the steps below, including a null record key when the web-service
     * call is built, is logged and the action ends quietly.
     */
    public void act(Object bean) {
        try {
            if (bean == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            BigDecimal recKey;
            Date docDate;
            String docId;
            String empId;
            String shopId;
            BigDecimal grantTotal;
            Character transType;
            // These are reflective reads, so a missing property or a wrong type aborts the action
            // after logging, before any dialog opens.
            try {
                recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
                docDate = (Date) PropertyUtils.getProperty(bean, PROPERTY_DOC_DATE);
                docId = (String) PropertyUtils.getProperty(bean, PROPERTY_DOC_ID);
                empId = (String) PropertyUtils.getProperty(bean, PROPERTY_EMP_ID);
                shopId = (String) PropertyUtils.getProperty(bean, PROPERTY_SHOP_ID);
                grantTotal = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_GRANT_TOTAL);
                transType = (Character) PropertyUtils.getProperty(bean, PROPERTY_TRANS_TYPE);
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }
            // The view receives these keys; the record key is left out and only used for the
            // server call.
            Map<String, Object> parameterMap = new HashMap<>();
            parameterMap.put("DOC_DATE", docDate);
            parameterMap.put("DOC_ID", docId);
            parameterMap.put("SHOP_ID", shopId);
            parameterMap.put("EMP_ID", empId);
            parameterMap.put("GRANT_TOTAL", grantTotal);
            parameterMap.put("TRANS_TYPE", transType);
            PosempSplitAmountView view = new PosempSplitAmountView(applicationHome, parameterMap);
            View.showDialog(view, (String) getValue("Name"));
            // Cancelling the dialog ends the action without contacting the server.
            if (view.isCancelled()) {
                return;
            }
            String splitEmpId = view.getSplitEmpId();
            BigDecimal splitAmt = view.getSplitAmout();
            // Parameters are caret-delimited triples of name, operator and value, e.g. employee
            // E01 and amount 50 give "EMP_ID^=^E01^AMT^=^50".
            String params = "EMP_ID^=^" + splitEmpId + "^" + "AMT^=^" + splitAmt;
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), recKey.toString(), null, applicationHome.getUserId(), applicationHome.getAppCode(),
                    "ACTION", "SPLITAMT", params, null, null); //NOI18N
            // A null result means the service could not be reached; a non-OK message ID carries
            // the server's own explanation, formatted for display.
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
            } else if (!OK.equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            } else {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }
    }

    /**
     * Non-admin users get the action only for documents dated in the current calendar month,
     * whatever their transaction type; admins get it for any date but only for the sales, return
     * or collection types. Any failure, such as a null document date, disables it.
     */
    public boolean furtherCheckEnabled(Object bean) {
        try {
            Character transType = (Character) PropertyUtils.getProperty(bean, PROPERTY_TRANS_TYPE);
            if (!BusinessUtility.isAdmin(super.getApplicationHome().getUserId())) {
                Date docDate = (Date) PropertyUtils.getProperty(bean, PROPERTY_DOC_DATE);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                Date lastupdate = calendar.getTime();

                SimpleDateFormat yyyyMMSimpleDateFormat = new SimpleDateFormat("yyyyMM");
                // Comparing yyyyMM strings ignores the day, so any day in the same month and year
                // as now matches.
                if (yyyyMMSimpleDateFormat.format(docDate).equals(yyyyMMSimpleDateFormat.format(lastupdate))) {
                    return true;
                }
                return false;
            }
            return SALES.equals(transType) || RETURN.equals(transType) || COLLECTION.equals(transType);
        } catch (Exception ex) {
            LOG.error("error checking", ex);
            return false;
        }
    }

    /**
     * The Name value set here is reused as the title of the split dialog and of all message boxes
     * in act.
     */
    private void postInit() {
        putValue("Name", bundle.getString("ACTION_SPLIT_AMOUNT"));
    }
    private static final Log LOG = LogFactory.getLog(PosempSplitAmountAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_EMP_ID = "empId";
    private static final String PROPERTY_SHOP_ID = "shopId";
    private static final String PROPERTY_GRANT_TOTAL = "grantTotal";
    private static final String PROPERTY_TRANS_TYPE = "transType";
    /**
     * Transaction-type codes are compared with equals, so any Character holding the same char
     * matches.
     */
    private static final Character SALES = new Character('A');
    private static final Character RETURN = new Character('E');
    private static final Character COLLECTION = new Character('H');
    private static final String OK = "OK";
    /**
     * Instance initializers run before the constructor body, so the bundle is ready when postInit
     * reads it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("posemp", BundleControl.getAppBundleControl());

    public PosempSplitAmountAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
