/*
 * Adds an administrator-only force-delete command for an inventory-take line. act reads mainRecKey
 * and recKey from the selected bean and checks them, checks the user is an administrator, and asks
 * for confirmation. It then calls the common web service with the FORCEDELETE code on the INVTAKEN
 * table. A reply of OK shows a done message and reselects the block, and any other reply is shown
 * as formatted error details. furtherCheckEnabled enables the command only for administrators.
 */
package com.solrolin.app.invtaken;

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
import java.math.BigInteger;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InvtakelineForceDeleteAction extends SingleSelectAction {

    /**
     * Labels and messages for the action and its dialogs are read from the invtaken bundle.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("invtaken", BundleControl.getAppBundleControl());
    
    private static final Log LOG = LogFactory.getLog(InvtakelineForceDeleteAction.class);
    private static final String EMPTY = "";
    private static final String OK = "OK";
    private static final String ACTION = "ACTION";
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey";
    private static final String PROPERTY_REC_KEY = "recKey";

    private void postInit() {
        // Sets the action's display name, which is also used as the title of every dialog below.
        putValue(
                NAME,
                bundle.getString("ACTION_FORCE_DELETE"));
    }

    public InvtakelineForceDeleteAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    /**
     * Each early return below ends the action silently, with no message to the user.
     */
    public void act(Object bean) {
        if (bean == null) {
            return;
        }
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }

        BigInteger mainRecKey;
        BigDecimal recKey;
        try {
            mainRecKey = (BigInteger) PropertyUtils.getProperty(bean, PROPERTY_MAIN_REC_KEY);
            recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
        } catch (Exception e) {
            LOG.error("error getting properties", e);
            return;
        }
        // recKey must be strictly positive. Zero or a negative key, as well as either key missing,
        // aborts the action.
        if (mainRecKey == null || recKey == null || BigDecimal.ZERO.compareTo(recKey) >= 0) {
            return;
        }
        
        // The admin check is repeated here, even though furtherCheckEnabled already gates the
        // command.
        if (!BusinessUtility.isAdmin(applicationHome.getUserId())) {
            return;
        }
        
        int returnOption = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_FORCE_DELETE"), (String) this.getValue(NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        // Only YES_OPTION, which is 0, continues. NO, or closing the dialog, cancels.
        if (0 != returnOption) {
            return;
        }
        // Fields are joined with carets. For example, recKey 15 and mainRecKey 3 give
        // "REC_KEY^=^15^MAIN_REC_KEY^=^3".
        String params = "REC_KEY^=^" + recKey + "^" + "MAIN_REC_KEY^=^" + mainRecKey;
        String eCode = "FORCEDELETE";
        String masterTableName = "INVTAKEN";
        EpbWebServiceConsumer es = new EpbWebServiceConsumer();
        ReturnValueManager returnValueManager = es.consumeCommonWsInterface(
                EpbSharedObjects.getCharset(),
                "commonWsAction",
                eCode,
                masterTableName,
                EpbSharedObjects.getSiteNum(),
                EpbSharedObjects.getOrgId(),
                EpbSharedObjects.getLocId(),
                EpbSharedObjects.getUserId(),
                params,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null);
        // A null reply means the service could not be reached, which is reported separately from a
        // service-side refusal.
        if (returnValueManager == null) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) this.getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        if (!OK.equals(returnValueManager.getMsgID())) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
        } else {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) this.getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
            // Reloads the block so the deleted line disappears from the view.
            super.reselect();
        }
    }
    
    /**
     * Any exception, including from the admin lookup, disables the command instead of propagating.
     */
    public boolean furtherCheckEnabled(Object bean) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return false;
            } else  {
                if (BusinessUtility.isAdmin(applicationHome.getUserId())) {
                    return true;
                } else {
                    return false;
                }            
            }       
        } catch (Throwable throwable) {
            return false;
        }
    }
}
