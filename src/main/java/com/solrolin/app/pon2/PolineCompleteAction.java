/*
 * Marks one selected line complete through a web service call after a chain of checks. update
 * reads the master and line keys from the bean copy, checks the user's COMPLETE privilege, asks
 * for confirmation, then calls the service and reports the result in a dialog. Each failed check
 * returns quietly, and any exception is logged without a dialog.
 */
package com.solrolin.app.pon2;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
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

/**
 * Marks the selected line as completed through the web service.
 */
public class PolineCompleteAction extends SingleSelectUpdateAction {

    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            // A null bean or a missing application home ends the action with no message.
            if (beanCopyToUpdate == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            String locId = applicationHome.getLocId();
            String appCode = applicationHome.getAppCode();
            String userId = applicationHome.getUserId();
            BigInteger masRecKey;
            BigDecimal lineRecKey;
            try {
                // masRecKey must be a BigInteger and recKey a BigDecimal. A missing property or
                // another type lands in the catch below, which logs and stops the action.
                masRecKey = (BigInteger) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_MAS_REC_KEY);
                lineRecKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }
            // The privilege is checked against the user, location and app code from the
            // application home. Without it, the action returns before any dialog is shown.
            final boolean canComplete = BusinessUtility.checkPrivilege(userId, locId, appCode, "COMPLETE");
            if (!canComplete) {
                return;
            }
            final int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_LINE_COMPLETE"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            // Only an explicit Yes goes on to call the service; No or closing the dialog cancels.
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            final EpbWebServiceConsumer epbConsumer = new EpbWebServiceConsumer();
            // Keys are sent as their decimal strings; for example, a master key 2001 goes as
            // "2001". Site number and user id come from EpbSharedObjects, not from the application
            // home. A null key makes toString throw, which the outer catch only logs.
            final ReturnValueManager returnValue = epbConsumer.consumeDoclineComplete(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), masRecKey.toString(), lineRecKey.toString(), EpbSharedObjects.getUserId(), applicationHome.getAppCode());
            // A null result is reported as a failure to talk to the service.
            if (returnValue == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // Any message id other than "OK" is shown as the formatted return value instead of the
            // success text.
            if (!"OK".equals(returnValue.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValue));
                return;
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_COMPLETE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
            LOG.error("error calculating", ex);
        }
    }

    /**
     * Sets the action's display name from the bundle. Both constructors call it after the
     * superclass is set up.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_LINE_COMPLETE"));
    }    
    
    public PolineCompleteAction(View compoundView, int blockViewIndex) {
        super(compoundView, blockViewIndex);
        postInit();
    }

    public PolineCompleteAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    private static final Log LOG = LogFactory.getLog(PolineCompleteAction.class);

    private final String PROPERTY_REC_KEY = "recKey";
    private final String PROPERTY_MAS_REC_KEY = "masRecKey";

    /**
     * Messages and the action name come from the "pon" bundle, loaded once per action instance.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle(
            "pon",
            BundleControl.getAppBundleControl());
}
