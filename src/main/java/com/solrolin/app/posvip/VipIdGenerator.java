/*
 * Fetches a new VIP id from the web service for the home organisation and location. generateVipId
 * returns the master number from an OK reply. An absent or refused reply is shown to the user and
 * yields null. A null applicationHome or any exception yields null without a message.
 */
package com.solrolin.app.posvip;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Asks the application server for the next VIP id ("V" number series) of the home organisation
 * and location.
 */
public class VipIdGenerator {

    private static final Log LOG = LogFactory.getLog(VipIdGenerator.class);
    private static final String ACC_TYPE_VIP = "V";
    private final ApplicationHome applicationHome;

    public VipIdGenerator(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
    }

    /**
     * Returns the new VIP id, or null when the server could not be reached or refused; the reason
     * is shown to the user.
     */
    public String generateVipId() {
        try {
            if (applicationHome == null) {
                // Without a home there is no charset, organisation or location to send, so no
                // request is made.
                return null;
            }
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGetAccId(applicationHome.getCharset(), applicationHome.getOrgId(), applicationHome.getLocId(), ACC_TYPE_VIP);
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return null;
            }
            // Any msgID other than exactly OK counts as a refusal, and the formatted reply is
            // shown in place of a number.
            if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return null;
            }
            return returnValueManager.getMasNo();
        } catch (Throwable throwable) {
            // Logged only, so unlike the two failures above, the user is told nothing.
            LOG.error("error generating VIP id", throwable);
            return null;
        }
    }
}
