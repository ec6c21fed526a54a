/*
 * Provides an update action for the single selected stock master row that fetches a new EAN13
 * number from the web service and stores it as the row's first bar code. It passes the charset,
 * organisation and location of the application home, reports any failure in a message box, and
 * leaves the row unchanged when that happens.
 */
package com.solrolin.app.stkmas;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GenerateBarcodeAction extends SingleSelectUpdateAction {
    private static final Log LOG = LogFactory.getLog(GenerateBarcodeAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("stkmas", BundleControl.getAppBundleControl());
    
    public GenerateBarcodeAction(View compoundView, int blockViewIndex) {
        super(compoundView, blockViewIndex);
        // The action's display name comes from the "stkmas" resource bundle, so the key
        // ACTION_GENERATE_BARCODE1 has to exist in it.
        this.postInit();
    }

    public void update(Object objectCopy) {
        ApplicationHome applicationHome = this.getApplicationHome();
        String charset = applicationHome.getCharset();
        String orgId = applicationHome.getOrgId();
        String locId = applicationHome.getLocId();
        Stkmas stkMas = (Stkmas)objectCopy;
        EpbWebServiceConsumer wsConsumer = new EpbWebServiceConsumer();
        // The request asks for a number of kind "EAN13", and the result comes back in the masNo
        // field of the reply.
        ReturnValueManager rvm = wsConsumer.consumeGetAccId(charset, orgId, locId, "EAN13");
        // A null reply means no answer arrived from the service at all.
        if(rvm == null) {
            EpbSimpleMessenger.showSimpleMessage("Error talking to web service" );
            return;
        } else if(!rvm.getMsgID().equals("OK")) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
            return;
        } else {
            String barcode1 = rvm.getMasNo();
            stkMas.setBarCode1(barcode1);
        }
    }

    private void postInit() {
        this.putValue("Name", this.bundle.getString("ACTION_GENERATE_BARCODE1"));
    }
}
