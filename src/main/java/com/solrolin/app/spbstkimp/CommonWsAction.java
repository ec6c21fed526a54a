/*
 * Provides a Swing action that runs one common web service operation for the SPBSTKN app code
 * after the user confirms it. On a responsive, positive reply it shows a success message and runs
 * the supplied callback, which the import screen uses to query its rows again. Label and message
 * texts come from the spbstkimp bundle under keys built from the action name.
 */
package com.solrolin.app.spbstkimp;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Asks for confirmation, then calls the common web service with the given action (GEN makes the
 * price books of the staged rows, PURGE removes the staged rows) for app code SPBSTKN, as SOIMP
 * does for its sales orders.
 */
class CommonWsAction extends AbstractAction {

    private static final Log LOG = LogFactory.getLog(CommonWsAction.class);
    private static final String APP_CODE = "SPBSTKN";
    /**
     * For GEN the keys read are ACTION_GEN, MESSAGE_GEN and MESSAGE_GEN_SUCCEEDED. A missing
     * ACTION_ key makes getString throw MissingResourceException from the constructor, where
     * nothing catches it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("spbstkimp", BundleControl.getLibBundleControl());
    private final ApplicationHome applicationHome;
    private final String wsAction;
    /**
     * Runs only after a positive web service reply, never after a cancel or a failed call.
     */
    private final Runnable afterSuccess;

    CommonWsAction(ApplicationHome applicationHome, String wsAction, Runnable afterSuccess) {
        this.applicationHome = applicationHome;
        this.wsAction = wsAction;
        this.afterSuccess = afterSuccess;
        putValue(AbstractAction.NAME, bundle.getString("ACTION_" + wsAction));
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        try {
            // Any answer other than Yes, including closing the dialog, ends the action without
            // calling the service.
            if (JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_" + wsAction), (String) getValue(AbstractAction.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE)) {
                return;
            }
            // Organisation, location, user and charset come from the given application home, while
            // the site number comes from the shared objects; the trailing parameters are passed as
            // null.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(applicationHome.getCharset(),
                    "commonWsAction", wsAction, APP_CODE, EpbSharedObjects.getSiteNum(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(),
                    null, null, null, null, null, null, null, null, null, null);
            // A missing or negative reply ends the action silently, with no message and no
            // callback.
            if (!EpbWebServiceConsumer.isResponsive(returnValueManager) || !EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                return;
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_" + wsAction + "_SUCCEEDED"), (String) getValue(AbstractAction.NAME), JOptionPane.INFORMATION_MESSAGE);
            afterSuccess.run();
        } catch (Throwable th) {
            LOG.error("error acting", th);
        }
    }
}
