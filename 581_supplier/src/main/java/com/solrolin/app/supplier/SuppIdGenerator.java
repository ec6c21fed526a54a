/*
 * Builds supplier ids by appending the current epoch milliseconds to the fixed prefix "_TP"; for
 * example, a call at 1234 ms gives "_TP1234".
 */
package com.solrolin.app.supplier;

import com.bririren.framework.ApplicationHome;

public class SuppIdGenerator {

    private final ApplicationHome applicationHome;

    public String generateSuppId() {        
        return ("_TP" + System.currentTimeMillis());
    }

    public SuppIdGenerator(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
    }
}
