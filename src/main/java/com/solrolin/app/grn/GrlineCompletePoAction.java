/*
 * Adds a single-selection action that completes a purchase order line for a selected receipt line
 * whose source code is PON and which carries a source line key. furtherCheckEnabled applies that
 * source test to decide whether the action is offered. act repeats the test, then checks the
 * user's COMPLETE privilege on PO, asks for confirmation, and sends the source record and line
 * keys to the web service. The constructor sets the action's name from the grn bundle, and each
 * JOptionPane dialog here reuses that name as its title. Failures while reading properties or
 * during the run are logged, not thrown.
 */
package com.solrolin.app.grn;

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

import java.math.BigInteger;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Completes the purchase order line that a receipt line was taken from, through the doc-line
 * complete web service.
 */
public class GrlineCompletePoAction extends SingleSelectAction {

    /**
     * Runs the completion for one selected bean. This method shows nothing itself on its early
     * exits, so a null bean, a missing home, a wrong source, a missing privilege or a declined
     * prompt simply ends the run.
     */
    public void act(Object bean) {
        try {
            //obtain
            if (bean == null){
                return;
            }

            // The home supplies the location and user for the privilege check and the charset for
            // the service call.
            ApplicationHome applicationHome = super.getApplicationHome();
            
            // ----------------------------------------------------------------------------------------------------
            // test
            // ----------------------------------------------------------------------------------------------------
            if (applicationHome == null) {
                return;
            }

            // ----------------------------------------------------------------------------------------------------
            // programme variables
            // ----------------------------------------------------------------------------------------------------
            String locId = applicationHome.getLocId();
            String userId = applicationHome.getUserId();
            String srcCode;
            BigInteger srcRecKey;
            BigInteger srcLineRecKey;
            
            try {
                // Properties are read by name through reflection. A bean lacking one of them, or
                // holding a value of another type, throws here, which is logged before returning.
                srcCode = (String) PropertyUtils.getProperty(bean, PROPERTY_SRC_CODE);
                srcRecKey = (BigInteger) PropertyUtils.getProperty(bean, PROPERTY_SRC_REC_KEY);
                srcLineRecKey = (BigInteger) PropertyUtils.getProperty(bean, PROPERTY_SRC_LINE_REC_KEY);
            } catch (Exception ex){
                LOG.error("error getting properties", ex);
                return;
            }

            // ----------------------------------------------------------------------------------------------------
                  // no PO line selected
            // ----------------------------------------------------------------------------------------------------
            if (!PON.equals(srcCode) || srcLineRecKey == null){
                // Reached when the source code is not PON or the line key is null. A null source
                // code is handled because equals is called on the constant.
                return;
            }
            
            // ----------------------------------------------------------------------------------------------------
                  // test - user privilege
            // ----------------------------------------------------------------------------------------------------
            boolean canComplete = BusinessUtility.checkPrivilege(userId, locId, PO, PRI_COMPLETE);
            // Privilege is checked against PO with COMPLETE for the home's user and location. The
            // service call below instead uses the user id from EpbSharedObjects.
            if (!canComplete){
                return;
            }

            // ----------------------------------------------------------------------------------------------------
            // pre-confirm
            // ----------------------------------------------------------------------------------------------------
            int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_POLINE_COMPLETE"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            // Only an explicit Yes goes on; No or closing the dialog stops here.
            if (JOptionPane.YES_OPTION != decision){
                return;
            }

            // ----------------------------------------------------------------------------------------------------
            // end
            // ----------------------------------------------------------------------------------------------------
            final EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
            // Both keys are sent as decimal strings through toString, so a key of 1024 becomes
            // "1024". Along with them go the home charset, the shared site number, the shared user
            // id and PON as the last argument.
            final ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeDoclineComplete(
                    applicationHome.getCharset(),
                    EpbSharedObjects.getSiteNum(),
                    srcRecKey.toString(),
                    srcLineRecKey.toString(),
                    EpbSharedObjects.getUserId(),
                    PON);
            // Null means the service call failed; a non-"OK" message id shows the server's reason.
            if (returnValueManager == null){
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            } else if (!OK.equals(returnValueManager.getMsgID())){
                // Any message id other than exactly "OK" ends the run, and the formatted return
                // information is shown through the simple messenger rather than a JOptionPane
                // dialog.
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            // Success is reported only after the service answers with "OK".
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_COMPLETE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            
        } catch (Exception ex) {
            // Catches anything else thrown during the run, including from the service call or the
            // dialogs. It is only logged, so the user sees no message.
            LOG.error("error calculating", ex);
        }
    }

    /**
     * Enabled by the same rule as act: a PON source with a line key. Privilege is checked only
     * when run.
     */
    public boolean furtherCheckEnabled(Object bean){
        try {
            String srcCode = (String) PropertyUtils.getProperty(bean, PROPERTY_SRC_CODE);
            BigInteger srcLineRecKey = (BigInteger) PropertyUtils.getProperty(bean, PROPERTY_SRC_LINE_REC_KEY);
            
            // This is safe for a null source code, since equals is called on the constant.
            return PON.equals(srcCode) && srcLineRecKey != null;
            
        } catch (Exception ex){
            LOG.error("error further checking enabled", ex);
            // Any failure to read the properties leaves the action disabled rather than throwing.
            return false;
        }
        
    }    
    

    private void postInit(){
        // If ACTION_LINE_COMPLETE is missing from the bundle, ResourceBundle throws
        // MissingResourceException, which ends the constructor.
        putValue(Action.NAME, bundle.getString("ACTION_LINE_COMPLETE"));
    }
    // ----------------------------------------------------------------------------------------------------
    // Log
    // ----------------------------------------------------------------------------------------------------
    private static final Log LOG = LogFactory.getLog(GrlineCompletePoAction.class);
    // ----------------------------------------------------------------------------------------------------
    // Constants
    // ----------------------------------------------------------------------------------------------------
    private static final String PROPERTY_SRC_CODE = "srcCode";
    private static final String PROPERTY_SRC_REC_KEY = "srcRecKey";
    private static final String PROPERTY_SRC_LINE_REC_KEY = "srcLineRecKey";
    /**
     * Compared exactly and case-sensitively with the message id the service returns.
     */
    private static final String OK = "OK";
    private static final String PRI_COMPLETE = "COMPLETE";
    private static final String PO = "PO";
    private static final String PON = "PON";

    // ----------------------------------------------------------------------------------------------------
    // Instance Variables
    // ----------------------------------------------------------------------------------------------------
    private final ResourceBundle bundle = ResourceBundle.getBundle("grn", BundleControl.getAppBundleControl());

    /**
     * postInit must run after super, because the bundle field is initialised only once the
     * superclass constructor has returned.
     */
    public GrlineCompletePoAction(final View compoundView, final Block block) {
        super(compoundView, block);
        postInit();
    }

}
