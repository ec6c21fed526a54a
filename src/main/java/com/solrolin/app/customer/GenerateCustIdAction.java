/*
 * Fills the custId of a selected Customer copy with a number obtained from a web service, after
 * the user confirms. update asks a yes/no question, then calls the service with the home charset,
 * org and location. The outcome takes one of three paths: no reply, a reply whose message id is
 * not OK, or an OK reply whose number becomes the custId. The resource bundle supplies both the
 * action name and the confirmation text.
 */
package com.solrolin.app.customer;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Customer;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GenerateCustIdAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(GenerateCustIdAction.class);
    /**
     * The index constructor leaves this null, so in that form a missing reply leaves the custId
     * unchanged.
     */
    private final CustIdGenerator custIdGenerator;

    public GenerateCustIdAction(View compoundView, int blockViewIndex) {
        super(compoundView, blockViewIndex);
        this.custIdGenerator = null;
        // postInit reads bundle, which already holds its value here because field initializers run
        // as soon as the super constructor returns.
        postInit();
    }

    /**
     * The form used by the new-face CUSTOMER: the action works on the given customer block, and
     * the generator gives the temporary id written when the web service cannot be reached.
     */
    public GenerateCustIdAction(View compoundView, Block block, CustIdGenerator custIdGenerator) {
        super(compoundView, block);
        this.custIdGenerator = custIdGenerator;
        postInit();
    }

    @Override
    public void update(Object objectCopy) {
        int result = JOptionPane.showConfirmDialog(
                null, bundle.getString("MESSAGE_CONFIRM_GENERATING_CUST_ID"),
                (String) this.getValue(NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        // Any answer other than Yes, including closing the dialog, leaves the copy unchanged.
        if (JOptionPane.YES_OPTION != result) {
            return;
        }
        
        ApplicationHome applicationHome = this.getApplicationHome();
        String charset = applicationHome.getCharset();
        String orgId = applicationHome.getOrgId();
        String locId = applicationHome.getLocId();
        
        EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
        ReturnValueManager rvm = epbWebServiceConsumer.consumeGetAccId(charset, orgId, locId, "C");

        // A null result means no reply; the copy gets the generator's id only when a generator was
        // supplied.
        if (rvm == null) {
            EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
            if (custIdGenerator != null) {
                ((Customer) objectCopy).setCustId(custIdGenerator.generateCustId());
            }
            return;
        }
        // Any message id other than OK is shown to the user, and the custId is not changed.
        if (!rvm.getMsgID().equals("OK")) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
            return;
        }

        // On an OK reply the returned number is written to the copy and becomes the new custId.
        String custId = rvm.getMasNo();
        Customer beanCopy = (Customer) objectCopy;
        beanCopy.setCustId(custId);
    }

    private void postInit() {
        this.putValue(NAME, bundle.getString("ACTION_GENERATE_CUST_ID"));
    }

    private final ResourceBundle bundle = ResourceBundle.getBundle("customer", BundleControl.getAppBundleControl());
}
