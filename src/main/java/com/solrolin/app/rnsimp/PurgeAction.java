/*
 * Gives a Swing action that, after a yes/no confirmation, asks the common web service to run
 * "PURGE" on "RNSN" for the current site, organisation, location and user. A success dialog
 * appears only when the reply passes every check, and any other outcome ends quietly. Any
 * exception, including from the dialogs or the service call, is logged and not rethrown. Only the
 * name is set on the action, with no icon.
 */
package com.solrolin.app.rnsimp;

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

public class PurgeAction extends AbstractAction{
    
    private static final Log LOG = LogFactory.getLog(PurgeAction.class);
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("rnsimp", BundleControl.getLibBundleControl());
    private final Block blockBlock;
    private final ApplicationHome applicationHome;
    

    public PurgeAction(View compoundView, ApplicationHome applicationHome,Block block) {
        this.blockBlock = block;
        this.applicationHome = applicationHome;
        postInit();
    }
    
    @Override
    public void actionPerformed(ActionEvent ae) {
        try{
            // Without an application home there are no charset or user details, so the action does
            // nothing, not even the confirmation prompt.
            if(applicationHome == null){
                return;
            }
            int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_PURGE"), (String) getValue(NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            // Closing the dialog returns CLOSED_OPTION, which also cancels.
            if(JOptionPane.YES_OPTION != decision){
                return;
            }
            // The trailing ten argument slots are all left null.
            ReturnValueManager ret = new EpbWebServiceConsumer().consumeCommonWsInterface(applicationHome.getCharset(), "commonWsAction", "PURGE", "RNSN", EpbSharedObjects.getSiteNum(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), null, null, null, null, null, null, null, null, null, null);
            // The checks run in order and short-circuit, so getMsgID is only read once the reply
            // is responsive and positive; a failing check returns without telling the user.
            if (!EpbWebServiceConsumer.isResponsive(ret) || !EpbWebServiceConsumer.isPositiveResponse(ret) || !"OK".equals(ret.getMsgID())) {
                return;
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_PURGE_SUCCEEDED"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
            
        }catch(Throwable t){
            LOG.error("error acting", t);
        }
    }

    public void initialize(ValueContext[] vca) {
    }

    public void cleanup() {
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_PURGE"));
    }
    
}
