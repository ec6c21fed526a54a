/*
 * Lets a user holding the ADJDATE privilege move the document date of one selected inventory
 * posting row through a web service call. act reads invPostKey and docDate from the selected bean,
 * seeds an AdjInvDateDialog with them under the keys INV_POST_KEY and DOC_DATE, and calls
 * consumeInvDateAdj only when the chosen date differs from the current one. It then reports a
 * missing reply, a non-OK message or success to the user. The constructor loads the resource
 * bundle that both postInit and act read.
 */
package com.solrolin.app.storedtl;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AdjInvDateAction extends SingleSelectAction {
    
    public void act(Object bean) {
        
        // With no selected row there is nothing to adjust, so the action does nothing.
        if (bean == null) {
            return;
        }
        
        ApplicationHome applicationHome = getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        
        // the user needs the ADJDATE privilege to adjust the date
        boolean periodErrPrivilege = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "ADJDATE");
        // A user without the privilege gets no message; the action just stops.
        if (!periodErrPrivilege) {
            return;
        }
        
        BigInteger invPostKey;
        Date docDate;
        // The casts sit inside the try, so a wrong property type is logged and ends the action
        // like a missing property.
        try {
            invPostKey = (BigInteger) PropertyUtils.getProperty(bean, PROPERTY_INV_POST_KEY);
            docDate = (Date) PropertyUtils.getProperty(bean, PROPERTY_DOC_DATE);
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }
        
        Map<String, Object> parameterMap = new HashMap<String, Object>();
        parameterMap.put("INV_POST_KEY", invPostKey);
        parameterMap.put("DOC_DATE",docDate);

        AdjInvDateDialog dialog = new AdjInvDateDialog(parameterMap);
        View.showDialog(dialog, (String) getValue("Name"));
        if (dialog.isCancelled()) {
            return;
        }
        
        // The service is called only when both dates are present and differ; cancelling, a null
        // date or the same date ends with no call and no message. Date.equals compares exact
        // milliseconds, so the same day with a different time of day counts as a change.
        if (docDate != null
                && dialog.getAdjDate() != null
                && !docDate.equals(dialog.getAdjDate())) {
            String charset = applicationHome.getCharset();
            // Only the day part is sent, as text in the yyyy-MM-dd pattern in the default time
            // zone.
            String adjDateString = dialog.getAdjDate() == null
                    ? null
                    : new SimpleDateFormat("yyyy-MM-dd").format(dialog.getAdjDate());
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeInvDateAdj(charset, invPostKey.toString(), adjDateString);
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return;
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            } else {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SUCCEEDED"), (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
            }
        }
    }
    
    private static final Log LOG = LogFactory.getLog(AdjInvDateAction.class);
    private static final String PROPERTY_INV_POST_KEY = "invPostKey";
    private static final String PROPERTY_DOC_DATE = "docDate";
    
    private void postInit() {
        putValue("Name", bundle.getString("ACTION_ADJ_DATE"));
    }
    
    private final ResourceBundle bundle;
    
    /**
     * The bundle is assigned before postInit runs, because postInit reads the action name from it.
     */
    public AdjInvDateAction(final View compoundView, final int blockViewIndex) {
        super(compoundView, blockViewIndex);
        bundle = ResourceBundle.getBundle("storedtl", BundleControl.getAppBundleControl());
        postInit();
    }
    
}
