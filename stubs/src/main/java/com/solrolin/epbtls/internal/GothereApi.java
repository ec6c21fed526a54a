// Stand-in for the client of a third-party postal-code lookup web service (the address for a
// postal code, at the URL of setting POSTALURL). No outside service is called: nothing is found.
package com.solrolin.epbtls.internal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Looks up the street address of a postal code. This stand-in calls no outside service and finds
 * no address, so callers keep the address already entered.
 */
public class GothereApi {

    private static final Log LOG = LogFactory.getLog(GothereApi.class);

    /**
     * Returns the address for the postal code, or null when none is found (always, here).
     */
    public static String getAddress(String callUrl, String postalcode) {
        LOG.debug("no postal code lookup service for " + postalcode);
        return null;
    }
}
