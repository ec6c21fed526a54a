/*
 * An action on the single selected Prline row marks that line complete through a web service call.
 * update reads the row's master key (masRecKey, a BigInteger) and line key (recKey, a BigDecimal)
 * by reflection, checks the user's COMPLETE privilege, and asks the user to confirm. It then calls
 * consumeDoclineComplete and reports one of three outcomes: no response, a non-OK message, or
 * done. Any failing step returns early, and exceptions are logged rather than shown.
 */
package com.solrolin.app.prnn2;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PrlineCompleteAction extends SingleSelectUpdateAction {

    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            // A null bean or a missing application home ends the action silently.
            if (beanCopyToUpdate == null) {
                return;
            }
            ApplicationHome applicationHome = getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            final String locId = applicationHome.getLocId();
            final String appCode = applicationHome.getAppCode();
            final String userId = applicationHome.getUserId();
            BigInteger masRecKey;
            BigDecimal lineRecKey;
            try {
                // The casts assume these exact types; a wrong type throws ClassCastException,
                // which the catch below logs before returning.
                masRecKey = (BigInteger) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_MAS_REC_KEY);
                lineRecKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }
            // Without the COMPLETE privilege the method returns without a message of its own.
            final boolean canComplete = BusinessUtility.checkPrivilege(userId, locId, appCode, "COMPLETE");
            if (!canComplete) {
                return;
            }

            // The dialog title is the action's name from the bundle, and anything other than YES,
            // including closing the dialog, aborts.
            int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_LINE_COMPLETE"), (String) this.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            // The charset and app code come from the application home, while the site number and
            // user id come from EpbSharedObjects. A null key here throws NullPointerException on
            // toString, which the outer catch logs.
            ReturnValueManager rvm = new EpbWebServiceConsumer().consumeDoclineComplete(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), masRecKey.toString(), lineRecKey.toString(), EpbSharedObjects.getUserId(), applicationHome.getAppCode());
            // A null result is treated as a failure to reach the web service; any msgID other than
            // "OK" shows the formatted return details; only "OK" shows the completion message.
            if (rvm == null) {
                javax.swing.JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) this.getValue(Action.NAME), javax.swing.JOptionPane.INFORMATION_MESSAGE);
                return;
            } else if (!"OK".equals(rvm.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
                return;
            } else {
                javax.swing.JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_COMPLETE_DONE"), (String) this.getValue(Action.NAME), javax.swing.JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (Exception ex) {
            // Any other exception is only logged, so the user gets no dialog for it.
            LOG.error("error calculating", ex);
        }
    }

    public PrlineCompleteAction(View compoundView, int blockViewIndex) {
        super(compoundView, blockViewIndex);
        postInit();
    }

    private void postInit() {
        // The action's display name comes from the "prnn" bundle, and the confirm and result
        // dialogs use the same name as their title.
        putValue(Action.NAME, bundle.getString("ACTION_LINE_COMPLETE"));
    }


    private static final Log LOG = LogFactory.getLog(PrlineCompleteAction.class);
    private final String PROPERTY_REC_KEY = "recKey";
    private final String PROPERTY_MAS_REC_KEY = "masRecKey";
    private final ResourceBundle bundle = ResourceBundle.getBundle("prnn", BundleControl.getAppBundleControl());
}
