// Stand-in for the client of the courier's (express delivery) order web service: place a
// shipping order, look an order up, get its route. No such service is reachable here: every call
// answers code "FAIL" with a message, so no waybill is recorded and no route is shown.
package com.bririren.zjian.sfutl;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public final class Sfexpress {

    private static final Logger LOG = Logger.getLogger(Sfexpress.class.getName());

    public static Map<String, String> orderService(Map<String, String> requestParamMap) {
        return fail("orderService");
    }

    public static Map<String, String> orderSearchService(Map<String, String> requestParamMap) {
        return fail("orderSearchService");
    }

    public static Map<String, String> orderRouteService(Map<String, String> requestParamMap) {
        return fail("orderRouteService");
    }

    private static Map<String, String> fail(String operation) {
        LOG.info("courier stand-in: " + operation + " not done (no courier service)");
        Map<String, String> mapping = new HashMap<String, String>();
        mapping.put("code", "FAIL");
        mapping.put("message", "No courier service is available");
        return mapping;
    }

    private Sfexpress() {
    }
}
