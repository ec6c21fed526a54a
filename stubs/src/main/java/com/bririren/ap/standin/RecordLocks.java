/*
 * Stand-in for the application server EPB_AP_WS, which is not in this source: its record locks.
 */
package com.bririren.ap.standin;

import java.math.BigDecimal;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The records users have checked out (for editing), kept while the stand-in runs: a checked-out
 * record can be changed only by the user who holds it.
 */
final class RecordLocks {

    private final ConcurrentHashMap<String, String> holders = new ConcurrentHashMap<String, String>();

    /**
     * Checks the record out for the user; refused when another user holds it.
     */
    void lock(String tableName, BigDecimal recKey, String userId) throws StandInException {
        String key = key(tableName, recKey);
        String holder = holders.putIfAbsent(key, userId == null ? "" : userId);
        if (holder != null && !holder.equals(userId == null ? "" : userId)) {
            throw new StandInException(StandInException.CHECKED_OUT, "The record is being edited by " + holder);
        }
    }

    /**
     * Checks the record in; a record another user holds stays checked out.
     */
    void unlock(String tableName, BigDecimal recKey, String userId) {
        holders.remove(key(tableName, recKey), userId == null ? "" : userId);
    }

    /**
     * Refuses when another user holds the record.
     */
    void checkFree(String tableName, BigDecimal recKey, String userId) throws StandInException {
        String holder = holders.get(key(tableName, recKey));
        if (holder != null && !holder.equals(userId == null ? "" : userId)) {
            throw new StandInException(StandInException.CHECKED_OUT, "The record is being edited by " + holder);
        }
    }

    private static String key(String tableName, BigDecimal recKey) {
        return tableName.toUpperCase() + ":" + (recKey == null ? "" : recKey.stripTrailingZeros().toPlainString());
    }
}
