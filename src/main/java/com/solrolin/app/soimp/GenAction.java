/*
 * A Swing action that asks for Yes/No confirmation, then calls the common web service to run GEN
 * for code SON with the home charset, site, org, location and user. It shows a success message
 * only when the reply is responsive, positive and carries message id OK. Every other outcome
 * returns silently, and any exception is logged. The action's label comes from the "soimp" bundle
 * when the action is built.
 */
package com.solrolin.app.soimp;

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
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GenAction extends AbstractAction {

    public GenAction(View compoundView, ApplicationHome applicationHome, Block blockBlock) {
        this.blockBlock = blockBlock;
        this.applicationHome = applicationHome;
        postInit();
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        try {
            // Without an ApplicationHome there are no ids to send, so the click does nothing.
            if (applicationHome == null) {
                return;
            }
            int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_GEN"), (String) getValue(AbstractAction.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            // 0 is JOptionPane.YES_OPTION, so answering No or closing the dialog cancels before
            // any service call.
            if (0 != decision) {
                return;
            }

            // Only the first eight arguments carry values; the ten trailing ones are passed as
            // null.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(applicationHome.getCharset(),
                    "commonWsAction", "GEN", "SON", EpbSharedObjects.getSiteNum(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(),
                    null, null, null, null, null, null, null, null, null, null);
            // Both checks must pass before the message id is read, and a failed call shows no
            // dialog.
            if (!EpbWebServiceConsumer.isResponsive(returnValueManager) || !EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                return;
            }
            if (!"OK".equals(returnValueManager.getMsgID())) {
                return;
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_GEN_SUCCEEDED"), (String) getValue(AbstractAction.NAME), JOptionPane.INFORMATION_MESSAGE);

        } catch (Throwable th) {
            LOG.error("error acting", th);
        }
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    private void postInit() {
        putValue(AbstractAction.NAME, bundle.getString("ACTION_GEN"));
    }
    private static final Log LOG = LogFactory.getLog(GenAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("soimp", BundleControl.getLibBundleControl());
    private final Block blockBlock;
    private final ApplicationHome applicationHome;
}
