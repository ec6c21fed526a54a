/*
 * Holds a process-wide map of setting strings by id behind static synchronized methods, so all
 * reads and writes share the class lock; the unit-price rounding lookup parses its stored value
 * and never returns less than the default of 9.
 */
package com.bririren.framework;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide pool of system setting strings, keyed by setting id.
 **/
public class SystemSetting {

    public synchronized static void setSysSetting(
            String setId,
            String setString) {
        SYS_SETTING_POOL.put(setId, setString);
    }

    public synchronized static String getSysSetting(
            String setId) {
        return SYS_SETTING_POOL.get(setId);
    }

    public synchronized static int getMaxUnitPriceRound() {
        if (SYS_SETTING_POOL.containsKey(SYSSET_UNITPRICEROUND)) {
            String setId = SYS_SETTING_POOL.get(SYSSET_UNITPRICEROUND);
            // A stored value that is not an integer throws NumberFormatException here.
            int iSid = Integer.valueOf(setId);
            // For example, stored "12" returns 12, while "4" returns 9.
            if (DEFAULT_UNIT_PRICE_ROUND < iSid) {
                return iSid;
            } else {
                return DEFAULT_UNIT_PRICE_ROUND;
            }
        }
        return DEFAULT_UNIT_PRICE_ROUND;
    }
    private static final Map<String, String> SYS_SETTING_POOL =
            new HashMap<String, String>();
    private static final int DEFAULT_UNIT_PRICE_ROUND = 9;
    private static final String SYSSET_UNITPRICEROUND = "UNITPRICEROUND";
}
