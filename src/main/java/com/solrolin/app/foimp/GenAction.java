/*
 * Asks the common web service to run a GEN request under the code "FON" for the current site, org,
 * location and user, once the user confirms in a yes/no dialog. A success message appears only
 * when the response is responsive, positive and carries message id "OK". Any other outcome returns
 * silently, and any throwable is logged rather than passed to the caller.
 */
package com.solrolin.app.foimp;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GenAction extends AbstractAction {

    @Override
    public void actionPerformed(final ActionEvent ev) {
        try {
            // Without an application home there is no org, location or user to send, so the action
            // does nothing.
            if (applicationHome == null) {
                return;
            }
            final int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_GEN"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            // Any answer other than YES, including closing the dialog, cancels before the service
            // is called.
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            // The positional arguments are charset, service action name, request "GEN", code
            // "FON", site number, then org, location and user. The ten trailing slots are passed
            // as null.
            final ReturnValueManager returnValueManager = (new EpbWebServiceConsumer()).consumeCommonWsInterface(
                    applicationHome.getCharset(), "commonWsAction", "GEN", "FON", EpbSharedObjects.getSiteNum(),
                    applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(),
                    null, null, null, null, null, null, null, null, null, null);
            if (!EpbWebServiceConsumer.isResponsive(returnValueManager) || !EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                return;
            }
            // Comparing from the literal keeps a null message id from throwing; a null id simply
            // ends the action.
            if (!"OK".equals(returnValueManager.getMsgID())) {
                return;
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_GEN_SUCCEEDED"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Throwable ex) {
            LOG.error("error acting", ex);
        }
    }

    public void initialize(final ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    private void postInit() {
        // Called last in the constructor, after the bundle field has been initialized, so the name
        // lookup can read it.
        putValue(Action.NAME, bundle.getString("ACTION_GEN"));
    }
    private static final Log LOG = LogFactory.getLog(GenAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("foimp", BundleControl.getLibBundleControl());
    private final Block blockBlock;
    private final ApplicationHome applicationHome;

    public GenAction(final View compoundView, final ApplicationHome applicationHome, final Block blockBlock) {
        this.blockBlock = blockBlock;
        this.applicationHome = applicationHome;
        postInit();
    }
}
