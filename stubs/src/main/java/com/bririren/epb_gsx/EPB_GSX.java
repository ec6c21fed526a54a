// Stand-in for the client of the third-party warranty service (GSX web service): warranty
// status look-up and cancelling of extended warranty (AppleCare) orders. No such service is
// reachable here: every call answers msgId "Fail" with a message, so no warranty is shown and no
// order is cancelled.
package com.bririren.epb_gsx;

import java.util.logging.Logger;

public class EPB_GSX {

    private static final Logger LOG = Logger.getLogger(EPB_GSX.class.getName());
    private static final String FAIL = "Fail";
    private static final String NO_SERVICE = "No warranty service is available";

    public String userID;
    public String password;
    public String serviceAccountNo;
    public String userTimeZone;
    public String languageCode;
    public String country;

    public EPB_GSX() {
    }

    public ResellerWarrantyStatusReturn resellerWarrantyStatus(ResellerWarrantyStatus request) {
        LOG.info("warranty service stand-in: status of " + (request == null ? null : request.serialNumber) + " not looked up");
        ResellerWarrantyStatusReturn reply = new ResellerWarrantyStatusReturn();
        reply.msgId = FAIL;
        reply.msg = NO_SERVICE;
        return reply;
    }

    public CancelAeOrderReturn cancelAEOrder(CancelAeOrder request) {
        LOG.info("warranty service stand-in: order " + (request == null ? null : request.purchaseOrder) + " not cancelled");
        CancelAeOrderReturn reply = new CancelAeOrderReturn();
        reply.msgId = FAIL;
        reply.msg = NO_SERVICE;
        return reply;
    }
}
