/*
 * Assigns a new supplier id to the selected Supplier bean by asking a web service for the next
 * account number. After the user confirms, update sends the application's charset, org id and
 * location id with the code "S" and writes the returned number into the bean. A null reply, or any
 * message id other than "OK", shows a message and leaves the bean untouched. The constructor
 * labels the action from the supplier resource bundle.
 */
package com.solrolin.app.supplier;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GenerateSuppIdAction extends SingleSelectUpdateAction {

    public GenerateSuppIdAction(final View compoundView, final Block block) {
        super(compoundView, block);

        postInit();
    }

    public void update(final Object currentBean) {
        final int decision = JOptionPane.showConfirmDialog(
            null,
            bundle.getString("MESSAGE_CONFIRM_GENERATING_SUPP_ID"),
            (String)getValue(NAME),
            JOptionPane.YES_NO_OPTION,
            JOptionPane.QUESTION_MESSAGE);

        // Any answer but Yes, including closing the dialog, cancels before the web service is
        // contacted.
        if(JOptionPane.YES_OPTION != decision) return;
        final ApplicationHome applicationHome = super.getApplicationHome();
        final String charset = applicationHome.getCharset();
        final String orgId = applicationHome.getOrgId();
        final String locId = applicationHome.getLocId();
        final ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGetAccId(charset, orgId, locId, "S");
        if(returnValueManager == null) {
            EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
            return;
        }

        // A non-OK reply is shown to the user as the formatted contents of the ReturnValueManager.
        if(!returnValueManager.getMsgID().equals("OK")) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            return;
        }

        final String suppId = returnValueManager.getMasNo();
        // Only the bean is changed here; the cast requires the block to hold Supplier beans.
        final Supplier supplier = (Supplier)currentBean;
        supplier.setSuppId(suppId);
    }

    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_GENERATE_SUPP_ID"));
    }
    private final static Log LOG = LogFactory.getLog(GenerateSuppIdAction.class);

    /**
     * Field initialisers run after super(...) returns and before postInit, so the bundle is loaded
     * in time for the label.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle(
                                              "supplier",
                                              BundleControl.getAppBundleControl());

}
