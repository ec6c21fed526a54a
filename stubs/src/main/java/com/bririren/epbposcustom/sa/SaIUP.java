// Stand-in for the client of the third-party trade-in (device value) verification web service.
// No such service is reachable here: every verification answers msgId "Fail" with a message, so
// the trade-in is refused.
package com.bririren.epbposcustom.sa;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public final class SaIUP {

    private static final Logger LOG = Logger.getLogger(SaIUP.class.getName());

    public static Map<String, String> getIUpVerifyByReseller(String url, String appId, String secretKey, String serialNo) {
        LOG.info("trade-in service stand-in: serial number " + serialNo + " not verified (no trade-in service)");
        Map<String, String> mapping = new HashMap<String, String>();
        mapping.put("msgId", "Fail");
        mapping.put("msg", "No trade-in verification service is available");
        return mapping;
    }

    private SaIUP() {
    }
}
