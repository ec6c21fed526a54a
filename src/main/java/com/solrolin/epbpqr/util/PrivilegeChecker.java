/*
 * Passes privilege checks unchanged to CommonQueryUtility.checkPrivilege through a static method;
 * ConcealedRenderer calls it once per renderer with the home user, location and application code.
 */
package com.solrolin.epbpqr.util;

import com.solrolin.epbdtm.engine.CommonQueryUtility;

/**
 * Privilege checks of the converters and renderers.
 */
public class PrivilegeChecker {

    public PrivilegeChecker() {
    }

    /**
     * True when the user may use the privilege of the application at the location (see
     * CommonQueryUtility.checkPrivilege).
     */
    public static boolean checkPrivilege(String userId, String locId, String appCode, String priId) {
        return CommonQueryUtility.checkPrivilege(userId, locId, appCode, priId);
    }
}
