/*
 * Keeps a scratch table of planned stock quantities, TMP_PINVASCHING_PLAN, limited to the current
 * site, user and organisation, which every call reads from EpbSharedObjects. Readers sum TRN_QTY
 * for one stock line or list all of the user's rows. Writers purge the user's rows, delete one
 * line, or replace it by deleting and reinserting. A line is identified by two store ids, a stock
 * id and five attributes, and null or empty attributes are stored and matched as '*', using CASE
 * expressions when DBTYPE is 0 and NVL otherwise. Write methods without a Connection open their
 * own, turn off auto-commit, call the Connection overload, then commit or roll back and close it.
 * Every method except release is synchronized on the class, which also guards the shared
 * lastTempRecKey counter.
 */
package com.solrolin.app.pinvasching.internal;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.TmpPinvaschingPlan;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Holds no state apart from lastTempRecKey and the cached DBTYPE, and all of its fields and
 * methods are static.
 */
public class PinvaschingUtility {
    /**
     * Each attribute is compared against this, so an empty string is replaced by STAR just as null
     * is, before binding or storing.
     */
    private static final String EMPTY = "";
    /**
     * Placeholder for blank attributes; the SQL maps blank column values to the same '*', so
     * stored and queried forms compare equal.
     */
    private static final String STAR = "*";
    /**
     * Last temporary record key handed out. It starts at 0, so any key derived from a positive
     * clock reading is below it. It is only read and written inside the synchronized full update
     * overload.
     */
    private static long lastTempRecKey = 0L;
    
    /**
     * Returns the summed planned quantity for one exact line: both stores, the stock id and all
     * five attributes, with blank arguments matched as '*'. For example, rows of 3 and 5 on the
     * same line, one stored with a null attribute and one with '*', both match an empty argument
     * and give 8.
     */
    public synchronized static BigDecimal getQty(
            String storeId1,
            String storeId2,
            String stkId,
            String stkattr1,
            String stkattr2,
            String stkattr3,
            String stkattr4,
            String stkattr5) {
        
        // The site number must parse as an int; otherwise NumberFormatException reaches the
        // caller, since this method has no catch.
        int siteNum = Integer.parseInt(EpbSharedObjects.getSiteNum());
        String userId = EpbSharedObjects.getUserId();
        String orgId = EpbSharedObjects.getOrgId();
        
        // blank stock attributes are matched as '*'
        String sql = "SELECT SUM(TRN_QTY) TRN_QTY FROM TMP_PINVASCHING_PLAN WHERE SITE_NUM = ? AND USER_ID = ? AND ORG_ID = ? AND STORE_ID1 = ? AND STORE_ID2 = ? AND STK_ID = ? "
                + (DBTYPE == 0
                ? "AND (CASE WHEN STKATTR1 IS NULL OR STKATTR1 = '' THEN '*' ELSE STKATTR1 END) = ? AND (CASE WHEN STKATTR2 IS NULL OR STKATTR2 = '' THEN '*' ELSE STKATTR2 END) = ? AND (CASE WHEN STKATTR3 IS NULL OR STKATTR3 = '' THEN '*' ELSE STKATTR3 END) = ? AND (CASE WHEN STKATTR4 IS NULL OR STKATTR4 = '' THEN '*' ELSE STKATTR4 END) = ? AND (CASE WHEN STKATTR5 IS NULL OR STKATTR5 = '' THEN '*' ELSE STKATTR5 END) = ? "
                : "AND NVL(STKATTR1, '*') = ? AND NVL(STKATTR2, '*') = ? AND NVL(STKATTR3, '*') = ? AND NVL(STKATTR4, '*') = ? AND NVL(STKATTR5, '*') = ?");
        
        // The eleven values bind in placeholder order, so the normalisation here must mirror the
        // SQL's own mapping of blank columns to '*'. The single SUM row is read back into the
        // entity's TRN_QTY.
        TmpPinvaschingPlan tmpPinvaschingPlan = (TmpPinvaschingPlan) EpbApplicationUtility.getSingleEntityBeanResult(TmpPinvaschingPlan.class, sql, Arrays.asList(new Object[] {
            siteNum,
            userId,
            orgId,
            storeId1,
            storeId2,
            stkId,
            (stkattr1 == null || EMPTY.equals(stkattr1)) ? STAR : stkattr1,
            (stkattr2 == null || EMPTY.equals(stkattr2)) ? STAR : stkattr2,
            (stkattr3 == null || EMPTY.equals(stkattr3)) ? STAR : stkattr3,
            (stkattr4 == null || EMPTY.equals(stkattr4)) ? STAR : stkattr4,
            (stkattr5 == null || EMPTY.equals(stkattr5)) ? STAR : stkattr5
        }));
        
        // SUM over no matching rows gives SQL NULL, so both a missing entity and a null quantity
        // fall back to zero instead of returning null.
        return (tmpPinvaschingPlan != null && tmpPinvaschingPlan.getTrnQty() != null) ? tmpPinvaschingPlan.getTrnQty() : BigDecimal.ZERO;
    }
    
    /**
     * Like getQty but without the STORE_ID2 condition, so it totals the line across all STORE_ID2
     * values for the given STORE_ID1. With rows of 2 and 4 under two different STORE_ID2 values
     * and the same stock and attributes, it returns 6.
     */
    public synchronized static BigDecimal getSumQty(
            String storeId1,
            String stkId,
            String stkattr1,
            String stkattr2,
            String stkattr3,
            String stkattr4,
            String stkattr5) {
        
        int siteNum = Integer.parseInt(EpbSharedObjects.getSiteNum());
        String userId = EpbSharedObjects.getUserId();
        String orgId = EpbSharedObjects.getOrgId();
        
        // There are ten placeholders here, one fewer than in getQty, and the parameter array below
        // matches them.
        String sql = "SELECT SUM(TRN_QTY) TRN_QTY FROM TMP_PINVASCHING_PLAN WHERE SITE_NUM = ? AND USER_ID = ? AND ORG_ID = ? AND STORE_ID1 = ? AND STK_ID = ? "
                + (DBTYPE == 0
                ? "AND (CASE WHEN STKATTR1 IS NULL OR STKATTR1 = '' THEN '*' ELSE STKATTR1 END) = ? AND (CASE WHEN STKATTR2 IS NULL OR STKATTR2 = '' THEN '*' ELSE STKATTR2 END) = ? AND (CASE WHEN STKATTR3 IS NULL OR STKATTR3 = '' THEN '*' ELSE STKATTR3 END) = ? AND (CASE WHEN STKATTR4 IS NULL OR STKATTR4 = '' THEN '*' ELSE STKATTR4 END) = ? AND (CASE WHEN STKATTR5 IS NULL OR STKATTR5 = '' THEN '*' ELSE STKATTR5 END) = ? "
                : "AND NVL(STKATTR1, '*') = ? AND NVL(STKATTR2, '*') = ? AND NVL(STKATTR3, '*') = ? AND NVL(STKATTR4, '*') = ? AND NVL(STKATTR5, '*') = ?");
                
        // Reads through LocalPersistence with a plain array rather than through
        // EpbApplicationUtility; the aggregate still maps into a TmpPinvaschingPlan entity.
        List<Object> tmpPinvaschingPlanEntities = LocalPersistence.getResultList(TmpPinvaschingPlan.class, sql, new Object[] {
            siteNum,
            userId,
            orgId,
            storeId1,
            stkId,
            (stkattr1 == null || EMPTY.equals(stkattr1)) ? STAR : stkattr1,
            (stkattr2 == null || EMPTY.equals(stkattr2)) ? STAR : stkattr2,
            (stkattr3 == null || EMPTY.equals(stkattr3)) ? STAR : stkattr3,
            (stkattr4 == null || EMPTY.equals(stkattr4)) ? STAR : stkattr4,
            (stkattr5 == null || EMPTY.equals(stkattr5)) ? STAR : stkattr5
        });
        
        // Only the first element is read, because an aggregate without GROUP BY returns one row.
        // An empty or null list, or a null sum, yields zero.
        return (tmpPinvaschingPlanEntities != null && !tmpPinvaschingPlanEntities.isEmpty() && ((TmpPinvaschingPlan) tmpPinvaschingPlanEntities.get(0)).getTrnQty() != null) ? ((TmpPinvaschingPlan) tmpPinvaschingPlanEntities.get(0)).getTrnQty() : BigDecimal.ZERO;
    }
    
    /**
     * Returns every row for the current site, user and organisation, with no ORDER BY. Any
     * failure, including a bad site number, is shown to the user and becomes
     * Collections.EMPTY_LIST, which is immutable, so callers must not add to the result.
     */
    public synchronized static List<Object> getTmpPinvaschingPlanList() {
        try {
            int siteNum = Integer.parseInt(EpbSharedObjects.getSiteNum());
            String userId = EpbSharedObjects.getUserId();
            String orgId = EpbSharedObjects.getOrgId();
            List<Object> list = EpbApplicationUtility.getEntityBeanResultList(TmpPinvaschingPlan.class, "SELECT * FROM TMP_PINVASCHING_PLAN WHERE SITE_NUM = ? AND USER_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[] {
                siteNum,
                userId,
                orgId
            }));
            return list;
        } catch (Throwable throwable) {
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return Collections.EMPTY_LIST;
        }
    }

    /**
     * Deletes all of the current user's rows for this site and organisation in one transaction on
     * an Engine ad hoc connection. Returns false when no connection is available, when the delete
     * reports failure, or on any exception.
     */
    public synchronized static boolean purgeTmpPinvaschingPlan() {
        try {
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;

            try {
                adHocConnection = Engine.getAdHocConnection();

                if (adHocConnection == null) {
                    return false;
                }

                // Auto-commit is off so the delete stays pending until the commit below, and a
                // failed delete can still be rolled back.
                adHocConnection.setAutoCommit(false);

                int siteNum = Integer.parseInt(EpbSharedObjects.getSiteNum());
                String userId = EpbSharedObjects.getUserId();
                String orgId = EpbSharedObjects.getOrgId();

                if (!EpbApplicationUtility.execute("DELETE FROM TMP_PINVASCHING_PLAN WHERE SITE_NUM = ? AND USER_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{
                            siteNum,
                            userId,
                            orgId
                        }), adHocConnection)) {
                    adHocConnection.rollback();
                    return false;
                }

                adHocConnection.commit();
                return true;
            } catch (Throwable throwable) {
                EpbExceptionMessenger.showExceptionMessage(throwable);
                EpbSimpleMessenger.showSimpleMessage("failed!");
                // If getAdHocConnection itself threw, adHocConnection is still null and this
                // rollback throws; the outer catch then reports that second failure and returns
                // false.
                adHocConnection.rollback();
                return false;
            } finally {
                release(preparedStatement);
                // Runs on every return path above, including the early false with no connection,
                // where release gets null and does nothing.
                release(adHocConnection);
            }
        } catch (Throwable throwable) {
            // Catches what escapes the inner catch block, chiefly a failing rollback.
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }
    
    /**
     * Opens a fresh LocalPersistence connection, runs the Connection overload, and commits only
     * when it reports success, so the delete either fully happens or not at all.
     */
    public synchronized static boolean deleteTmpPinvaschingPlan(
            String storeId1,
            String storeId2,
            String stkId,
            String stkattr1,
            String stkattr2,
            String stkattr3,
            String stkattr4,
            String stkattr5) {
        
        try {
            Connection connection = null;

            try {
                connection = LocalPersistence.getNewConnection();

                if (connection == null) {
                    return false;
                }

                // Keeps the overload's delete pending, so the commit or rollback below decides its
                // outcome.
                connection.setAutoCommit(false);

                boolean done = deleteTmpPinvaschingPlan(connection, storeId1, storeId2, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                
                if (done) {
                    connection.commit();
                    return true;
                } else {
                    // A false result means the overload either already rolled back or caught an
                    // exception without rolling back; rolling back here covers the second case.
                    connection.rollback();
                    return false;
                }
            } catch (Throwable ex) {
                EpbExceptionMessenger.showExceptionMessage(ex);
                EpbSimpleMessenger.showSimpleMessage("failed!");
                // connection is null here only if getNewConnection threw, and then this rollback
                // throws and the outer catch reports it.
                connection.rollback();
                return false;
            } finally {
                // Reached on every return path, including the early return when no connection was
                // obtained.
                LocalPersistence.closeConnection(connection);
            }
        } catch (Throwable throwable) {
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Deletes one exact line on the caller's connection without committing. A failed delete rolls
     * back the whole connection, which also discards anything else the caller left pending on it.
     * An exception only returns false and leaves the rollback to the caller.
     */
    public synchronized static boolean deleteTmpPinvaschingPlan(
            Connection connection,
            String storeId1,
            String storeId2,
            String stkId,
            String stkattr1,
            String stkattr2,
            String stkattr3,
            String stkattr4,
            String stkattr5) {
        
        try {
            int siteNum = Integer.parseInt(EpbSharedObjects.getSiteNum());
            String userId = EpbSharedObjects.getUserId();
            String orgId = EpbSharedObjects.getOrgId();
                        
            // Placeholders and values follow the same order and blank-to-'*' rule as getQty, so
            // the line summed there is the line deleted here.
            if (EpbApplicationUtility.execute("DELETE FROM TMP_PINVASCHING_PLAN WHERE SITE_NUM = ? AND USER_ID = ? AND ORG_ID = ? AND STORE_ID1 = ? AND STORE_ID2 = ? AND STK_ID = ? "
                + (DBTYPE == 0
                ? "AND (CASE WHEN STKATTR1 IS NULL OR STKATTR1 = '' THEN '*' ELSE STKATTR1 END) = ? AND (CASE WHEN STKATTR2 IS NULL OR STKATTR2 = '' THEN '*' ELSE STKATTR2 END) = ? AND (CASE WHEN STKATTR3 IS NULL OR STKATTR3 = '' THEN '*' ELSE STKATTR3 END) = ? AND (CASE WHEN STKATTR4 IS NULL OR STKATTR4 = '' THEN '*' ELSE STKATTR4 END) = ? AND (CASE WHEN STKATTR5 IS NULL OR STKATTR5 = '' THEN '*' ELSE STKATTR5 END) = ? "
                : "AND NVL(STKATTR1, '*') = ? AND NVL(STKATTR2, '*') = ? AND NVL(STKATTR3, '*') = ? AND NVL(STKATTR4, '*') = ? AND NVL(STKATTR5, '*') = ?"), Arrays.asList(new Object[]{
                        siteNum,
                        userId,
                        orgId,
                        storeId1,
                        storeId2,
                        stkId,
                        (stkattr1 == null || EMPTY.equals(stkattr1)) ? STAR : stkattr1,
                        (stkattr2 == null || EMPTY.equals(stkattr2)) ? STAR : stkattr2,
                        (stkattr3 == null || EMPTY.equals(stkattr3)) ? STAR : stkattr3,
                        (stkattr4 == null || EMPTY.equals(stkattr4)) ? STAR : stkattr4,
                        (stkattr5 == null || EMPTY.equals(stkattr5)) ? STAR : stkattr5
                    }), connection)) {
                return true;
            } else {
                connection.rollback();
                return false;
            }
        } catch (Throwable throwable) {
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }
    
    /**
     * Replaces one line in a transaction of its own: opens a LocalPersistence connection, calls
     * the Connection overload, and commits the delete and insert together or rolls both back.
     */
    public synchronized static boolean updateTmpPinvaschingPlan(
            String storeId1,
            String storeId2,
            String stkId,
            String stkattr1,
            String stkattr2,
            String stkattr3,
            String stkattr4,
            String stkattr5,
            String skuId,
            BigDecimal trnQty) {
        
        try {
            Connection connection = null;

            try {
                connection = LocalPersistence.getNewConnection();

                if (connection == null) {
                    return false;
                }

                connection.setAutoCommit(false);

                // The delete and the insert both run on this connection, so a failed insert also
                // undoes the delete at the rollback below.
                boolean done = updateTmpPinvaschingPlan(connection, storeId1, storeId2, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, skuId, trnQty);
                
                if (done) {
                    connection.commit();
                    return true;
                } else {
                    connection.rollback();
                    return false;
                }
            } catch (Throwable ex) {
                EpbExceptionMessenger.showExceptionMessage(ex);
                EpbSimpleMessenger.showSimpleMessage("failed!");
                connection.rollback();
                return false;
            } finally {
                // Reached on every return path, including the early return when no connection was
                // obtained.
                LocalPersistence.closeConnection(connection);
            }
        } catch (Throwable throwable) {
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }
    
    /**
     * Passes a null recKey to the full overload, which then generates a temporary negative key.
     */
    public synchronized static boolean updateTmpPinvaschingPlan(
            Connection connection,
            String storeId1,
            String storeId2,
            String stkId,
            String stkattr1,
            String stkattr2,
            String stkattr3,
            String stkattr4,
            String stkattr5,
            String skuId,
            BigDecimal trnQty) {
        
        return updateTmpPinvaschingPlan(
            connection,
            null,
            storeId1,
            storeId2,
            stkId,
            stkattr1,
            stkattr2,
            stkattr3,
            stkattr4,
            stkattr5,
            skuId,
            trnQty);
    }
    
    /**
     * Deletes every row matching the line and, when trnQty is positive, inserts one new row with
     * the normalised attributes, the SKU and the quantity. Nothing is committed here. A failed
     * delete or merge rolls back the caller's whole connection, while an exception, including the
     * one a null trnQty causes at the sign check, returns false without a rollback.
     */
    public synchronized static boolean updateTmpPinvaschingPlan(
            Connection connection,
            BigDecimal recKey,
            String storeId1,
            String storeId2,
            String stkId,
            String stkattr1,
            String stkattr2,
            String stkattr3,
            String stkattr4,
            String stkattr5,
            String skuId,
            BigDecimal trnQty) {
        
        try {
            int siteNum = Integer.parseInt(EpbSharedObjects.getSiteNum());
            String userId = EpbSharedObjects.getUserId();
            String orgId = EpbSharedObjects.getOrgId();
                        
            // Deleting first means that, once committed, the line holds only the row inserted
            // below or none, so a later getQty returns trnQty or zero, not a running total.
            if (!EpbApplicationUtility.execute("DELETE FROM TMP_PINVASCHING_PLAN WHERE SITE_NUM = ? AND USER_ID = ? AND ORG_ID = ? AND STORE_ID1 = ? AND STORE_ID2 = ? AND STK_ID = ? "
                + (DBTYPE == 0
                ? "AND (CASE WHEN STKATTR1 IS NULL OR STKATTR1 = '' THEN '*' ELSE STKATTR1 END) = ? AND (CASE WHEN STKATTR2 IS NULL OR STKATTR2 = '' THEN '*' ELSE STKATTR2 END) = ? AND (CASE WHEN STKATTR3 IS NULL OR STKATTR3 = '' THEN '*' ELSE STKATTR3 END) = ? AND (CASE WHEN STKATTR4 IS NULL OR STKATTR4 = '' THEN '*' ELSE STKATTR4 END) = ? AND (CASE WHEN STKATTR5 IS NULL OR STKATTR5 = '' THEN '*' ELSE STKATTR5 END) = ? "
                : "AND NVL(STKATTR1, '*') = ? AND NVL(STKATTR2, '*') = ? AND NVL(STKATTR3, '*') = ? AND NVL(STKATTR4, '*') = ? AND NVL(STKATTR5, '*') = ?"), Arrays.asList(new Object[]{
                        siteNum,
                        userId,
                        orgId,
                        storeId1,
                        storeId2,
                        stkId,
                        (stkattr1 == null || EMPTY.equals(stkattr1)) ? STAR : stkattr1,
                        (stkattr2 == null || EMPTY.equals(stkattr2)) ? STAR : stkattr2,
                        (stkattr3 == null || EMPTY.equals(stkattr3)) ? STAR : stkattr3,
                        (stkattr4 == null || EMPTY.equals(stkattr4)) ? STAR : stkattr4,
                        (stkattr5 == null || EMPTY.equals(stkattr5)) ? STAR : stkattr5
                    }), connection)) {
                connection.rollback();
                return false;
            }
            
            // a non-positive quantity only removes the existing plan line
            if (BigDecimal.ZERO.compareTo(trnQty) >= 0) {
                // On this path the delete is not committed here. The caller's connection owns the
                // commit.
                return true;
            }
            
            TmpPinvaschingPlan tmpPinvaschingPlan = new TmpPinvaschingPlan();
            
            // A null recKey comes from the overload without a key. For example, a call at
            // 1700000000000 ms gets key -1700000000000. A later insert in the same millisecond
            // gets the next lower key.
            if (recKey == null) {
                // temporary negative key derived from the current time
                long tempKey = -1L * System.currentTimeMillis();
                // Besides the same-millisecond case, this also fires if the clock moved back.
                // Either way the key is forced one below the last, so generated keys strictly
                // decrease across calls while the class stays loaded.
                if (tempKey >= lastTempRecKey) {
                    tempKey = lastTempRecKey - 1L;
                }
                // Stored before the entity is built so the next call compares against this key;
                // the synchronized method keeps two threads from taking the same value.
                lastTempRecKey = tempKey;
                tmpPinvaschingPlan.setRecKey(new BigDecimal(tempKey));
            } else {
                // A caller-supplied key is used unchanged and does not move lastTempRecKey.
                tmpPinvaschingPlan.setRecKey(recKey);
            }
            
            tmpPinvaschingPlan.setSiteNum(siteNum);
            tmpPinvaschingPlan.setUserId(userId);
            tmpPinvaschingPlan.setOrgId(orgId);
            tmpPinvaschingPlan.setStoreId1(storeId1);
            tmpPinvaschingPlan.setStoreId2(storeId2);
            tmpPinvaschingPlan.setStkId(stkId);
            // Attributes are stored as '*' rather than null or empty, the form the lookup and
            // delete SQL compare against.
            tmpPinvaschingPlan.setStkattr1((stkattr1 == null || EMPTY.equals(stkattr1)) ? STAR : stkattr1);
            tmpPinvaschingPlan.setStkattr2((stkattr2 == null || EMPTY.equals(stkattr2)) ? STAR : stkattr2);
            tmpPinvaschingPlan.setStkattr3((stkattr3 == null || EMPTY.equals(stkattr3)) ? STAR : stkattr3);
            tmpPinvaschingPlan.setStkattr4((stkattr4 == null || EMPTY.equals(stkattr4)) ? STAR : stkattr4);
            tmpPinvaschingPlan.setStkattr5((stkattr5 == null || EMPTY.equals(stkattr5)) ? STAR : stkattr5);
            tmpPinvaschingPlan.setSkuId(skuId);
            tmpPinvaschingPlan.setTrnQty(trnQty);

            List<Object> entities = new ArrayList<Object>();
            entities.add(tmpPinvaschingPlan);
            
            // Runs on the caller's connection, so the insert stays pending together with the
            // delete above until the caller commits.
            if (EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entities, connection)) {
                return true;
            } else {
                connection.rollback();
                return false;
            }
        } catch (Throwable throwable) {
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Closes a Statement, ResultSet or Connection and ignores any other object, including null,
     * since instanceof is false for it. Close failures are shown to the user instead of thrown, so
     * a finally block calling this cannot throw from it.
     */
    public static void release(Object resource) {
        try {
            if (resource instanceof Statement) {
                ((Statement) resource).close();
            } else if (resource instanceof ResultSet) {
                ((ResultSet) resource).close();
            } else if (resource instanceof Connection) {
                ((Connection) resource).close();
            }
        } catch (Throwable throwable) {
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Read once during class initialisation and fixed after that. 0 selects the CASE form of the
     * attribute match, and any other value the NVL form. It is declared last but is set before any
     * static method here can run, because class initialisation finishes first.
     */
    private static final int DBTYPE = EpbSharedObjects.getDbType();
}
