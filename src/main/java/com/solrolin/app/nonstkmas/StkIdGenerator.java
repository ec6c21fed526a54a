/*
 * Requests the next non-stock item id for the org and location of the ApplicationHome given at
 * construction, through a remote function call. The answer is read from the returned Properties.
 * Every failure path ends in null rather than an exception.
 */
package com.solrolin.app.nonstkmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Asks the application server for the next non-stock item id of the home organisation and
 * location (no brand or category prefix), as the NONSTKMAS defaults applier does for a new record
 * when the id is generated automatically.
 */
public class StkIdGenerator {

    private static final Log LOG = LogFactory.getLog(StkIdGenerator.class);
    private final ApplicationHome applicationHome;

    public StkIdGenerator(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
    }

    /**
     * Returns the new id, or null when the server gives none (the record then keeps an empty id
     * for the user to fill in).
     */
    public String generateStkId() {
        if (applicationHome == null) {
            return null;
        }
        try {
            final Properties properties = EPBRemoteFunctionCall.getNostkId(
                    applicationHome.getOrgId(), applicationHome.getLocId(),
                    null, null, null, null, null, null, null, null, null);
            // The id is read only when the call got an answer and that answer was positive; any
            // other reply falls through to null.
            if (EPBRemoteFunctionCall.isResponsive(properties) && EPBRemoteFunctionCall.isPositiveResponse(properties)) {
                final String stkId = properties.getProperty("businessResponseMessage");
                // An empty message is also turned into null, so callers need only one check.
                return stkId == null || stkId.length() == 0 ? null : stkId;
            }
        } catch (Throwable throwable) {
            LOG.error("error generating stock id", throwable);
        }
        return null;
    }
}
