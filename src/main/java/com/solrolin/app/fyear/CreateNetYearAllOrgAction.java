/*
 * Asks the user to confirm, then calls the common web service with the CREATENEXTFPERIODALLORG
 * action for the FYEAR module, passing the site, organisation, location and user held in
 * EpbSharedObjects. The reply leads to one of three outcomes: no usable response, a reply whose
 * message ID is not OK, or success. Each outcome shows its own message, and nothing is written to
 * the local database here.
 */
package com.solrolin.app.fyear;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CreateNetYearAllOrgAction extends AbstractAction {

    public void actionPerformed(ActionEvent ae) {
        try {
            // The dialog title is the action name that postInit stored under NAME. A null parent
            // centres the dialog on the screen.
            int returnValue = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_CREATE_NEXT_PERIOD_ALLORG"), (String) this.getValue(AbstractAction.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            // Anything other than an explicit Yes aborts, including closing the dialog, which
            // returns CLOSED_OPTION.
            if (JOptionPane.YES_OPTION != returnValue) {
                return;
            }

            String startDate = "";

            //create the next fiscal period for all organisations
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(
                    applicationHome.getCharset(),
                    "commonWsAction",
                    "CREATENEXTFPERIODALLORG",
                    "FYEAR",
                    EpbSharedObjects.getSiteNum(),
                    EpbSharedObjects.getOrgId(),
                    EpbSharedObjects.getLocId(),
                    EpbSharedObjects.getUserId(),
                    startDate, null, null, null, null, null, null, null, null, null);

            // A reply that is missing or not positive counts as a communication failure. Only a
            // positive reply goes on to the message ID check below.
            if (!EpbWebServiceConsumer.isResponsive(returnValueManager) || !EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            } else if (!"OK".equals(returnValueManager.getMsgID())) {
                // Shows the server's own details, formatted from the reply, instead of a text from
                // the bundle.
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            } else {
                EpbSimpleMessenger.showSimpleMessage(bundle.getString("MESSAGE_DONE"));
            }

        } catch (Throwable throwable) {
            // Any failure, including one thrown by the dialogs, is only logged, so the user sees
            // no message for it.
            LOG.error("error acting", throwable);
        }

    }

    public void initialize(ValueContext[] vcArray) {
    }

    public void cleanup() {
    }

    private void postInit() {
        this.putValue(AbstractAction.NAME, bundle.getString("ACTION_CREATE_NEXTYEAR_ALLORG"));
        // Both descriptions copy the name, so the tooltip and the long description repeat the
        // action label.
        this.putValue(AbstractAction.SHORT_DESCRIPTION, this.getValue(AbstractAction.NAME));
        this.putValue(AbstractAction.LONG_DESCRIPTION, this.getValue(AbstractAction.NAME));
    }

    private static final Log LOG = LogFactory.getLog(CreateNetYearAllOrgAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("fyear", BundleControl.getLibBundleControl());
    private final Block blockBlock;
    private final View clientEnquiryView;
    private final ApplicationHome applicationHome;

    /**
     * postInit runs last because it reads bundle. That field's initialiser runs only after super()
     * returns, so bundle is ready by the time postInit is called.
     */
    public CreateNetYearAllOrgAction(View viewComp, Block blockMaster, ApplicationHome appHome) {
        super();
        clientEnquiryView = viewComp;
        this.blockBlock = blockMaster;
        this.applicationHome = appHome;
        postInit();
    }
}
