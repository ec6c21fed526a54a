/*
 * Deletes the selected record of its block through the common web service after the user confirms,
 * then reloads the block. act reads the recKey property of the selected row, sends it as a DELETE
 * request for the BUDGETCALCULATE application and reports the outcome in a dialog.
 * furtherCheckEnabled keeps the action enabled only while an application home is available. The
 * constructor sets the name, icon and descriptions from the budgetcalculate bundle.
 */
package com.solrolin.app.budgetcalculate;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DeleteAction extends SingleSelectAction {
    
    @Override
    public void act(Object o) {
        if (o == null) {
            return;
        }
        final ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        final BigDecimal recKey;
        try {
            // A missing property or a value that is not a BigDecimal lands in the catch, which
            // logs and quits.
            recKey = (BigDecimal)PropertyUtils.getProperty(o, PROPERTY_REC_KEY);
        } catch (Exception e) {
            LOG.error("error getting properties", e);
            return;
        }
        if (recKey == null) {
            return;
        }
        
        // Asks the user to confirm the deletion:
        final int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_DELETE"), (String)getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != decision) { // Quits if user answers No
            return;
        }
        
        final StringBuilder parameterBuilder = new StringBuilder();
        // Builds the parameter as name^=^value, e.g. recKey 1001 gives REC_KEY^=^1001.
        parameterBuilder.append("REC_KEY").append("^=^").append(recKey);
        
        final EpbWebServiceConsumer consumer = new EpbWebServiceConsumer();
        // Sends action DELETE for application code BUDGETCALCULATE with site, org, location and
        // user from EpbSharedObjects; the remaining optional arguments are null.
        final ReturnValueManager returnValueManager = consumer.consumeCommonWsInterface(EpbSharedObjects.getCharset(), "commonWsAction", "DELETE", "BUDGETCALCULATE", EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(), parameterBuilder.toString(), null, null, null, null, null, null, null, null, null);
        
        // A null result shows MESSAGE_ERR_TALK_WS and leaves the block unreloaded.
        if (returnValueManager == null) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // Any message id other than OK is shown in formatted form without a reload; only the
        // success branch reaches the reload below.
        if (!OK.equals(returnValueManager.getMsgID())) {
            JOptionPane.showMessageDialog(null, ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            return;
        } else {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        }
        super.reLoadCurrentBlockData();
    }
    
    @Override
    public boolean furtherCheckEnabled(Object o) { // `o' is the current record selected or creating
        final ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return false;
        }
        return true;
    }
    
    /**
     * Runs from the constructor after super returns, by which time the bundle field initializer
     * has run, so its strings are available.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_DELETE"));
        putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/bririren/framework/resource/remove16_6.png")));
        // Both the tooltip and the long description reuse the localized name.
        putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));
    }

    public DeleteAction(final View compoundView, final Block currentBlock) {
        super(compoundView, currentBlock);
        postInit();
    }
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("budgetcalculate", BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(DeleteAction.class);
    private static final String EMPTY = "";
    private static final String OK = "OK";
    private static final String PROPERTY_REC_KEY = "recKey";
}
