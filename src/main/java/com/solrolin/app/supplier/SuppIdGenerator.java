/*
 * Fetches the next supplier id from a web service, using the application home's charset,
 * organisation and location. With no reply or a failure reply it shows a message to the user and
 * returns null; otherwise it returns the reply's master number.
 */
package com.solrolin.app.supplier;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

public class SuppIdGenerator {

    public String generateSuppId() {
        // use web service to get the latest suppId
        ReturnValueManager rvm = new EpbWebServiceConsumer().consumeGetAccId(applicationHome.getCharset(), applicationHome.getOrgId(), applicationHome.getLocId(), "");
        if (rvm == null) {
            EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
            return null;
        }
        // Only the exact message id "OK" counts as success; otherwise the formatted reply details
        // are shown.
        if (!rvm.getMsgID().equals("OK")) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
            return null;
        }
        else {
            return rvm.getMasNo();
        }
    }


    private final ApplicationHome applicationHome;


    public SuppIdGenerator(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
    }
}
