/*
 * Builds customer ids from a fixed "_TP" prefix and the system clock, with no lookup and no state
 * between calls.
 */
package com.solrolin.app.customer;

import com.bririren.framework.ApplicationHome;

public class CustIdGenerator {

    private final ApplicationHome applicationHome;

    public String generateCustId() {        
        // The id is "_TP" plus the current epoch milliseconds, e.g. "_TP1700000000000"; two calls
        // in the same millisecond give the same id.
        return ("_TP" + System.currentTimeMillis());
    }

    public CustIdGenerator(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
    }
}
