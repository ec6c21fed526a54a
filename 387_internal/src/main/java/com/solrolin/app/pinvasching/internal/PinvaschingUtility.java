/*
 * Keeps a temporary plan table, TMP_PINVASCHING_PLAN, for the current session, scoped by site
 * number, user id and org id from EpbSharedObjects; each row is keyed by two store ids, a stock id
 * and five stock attributes. Reads either sum TRN_QTY for one key or list every row in the scope.
 * Each write opens an ad hoc connection with auto-commit off and runs its statements as one
 * transaction, committing on success and rolling back on failure. The update method deletes the
 * matching row first and then may insert a replacement. All public methods are synchronized
 * static, so they take turns on the class lock, which also guards lastTimeKey.
 */
package com.solrolin.app.pinvasching.internal;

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

public class PinvaschingUtility {
    /**
     * Read once when the class loads; 0 picks the CASE form of the attribute clauses, where both
     * NULL and '' compare as '*', and any other value picks NVL, which replaces only NULL.
     */
    private static final int DBTYPE = EpbSharedObjects.getDbType();
    /**
     * Bound in place of a null or empty attribute argument so it compares equal to a column
     * normalized to '*' by the SQL.
     */
    private static final String STAR = "*";
    private static final String EMPTY = "";
    /**
     * Last generated record key, zero before the first generated key; it is written only inside a
     * synchronized static method, so the class lock guards it.
     */
    private static long lastTimeKey = 0L;

    /**
     * Sums TRN_QTY over the rows that match the session scope and the full key, returning zero
     * when nothing matches. SUM over no rows gives NULL, so the null check on the result bean
     * covers the no-match case. There is no try/catch here: a non-numeric site number or a query
     * failure reaches the caller as an exception, unlike the write methods.
     */
    public synchronized static BigDecimal getQty(String storeId1, String storeId2, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5) {
        int siteNum = Integer.parseInt(EpbSharedObjects.getSiteNum());
        String userId = EpbSharedObjects.getUserId();
        String orgId = EpbSharedObjects.getOrgId();
        // The parameter order must follow the placeholders: three scope values, two store ids, the
        // stock id, then five attributes. For example, a stored STKATTR2 of NULL and an argument
        // of "" both become '*' and so match.
        String sql
                = "SELECT SUM(TRN_QTY) TRN_QTY FROM TMP_PINVASCHING_PLAN WHERE "
                + "SITE_NUM = ? AND "
                + "USER_ID = ? AND "
                + "ORG_ID = ? AND "
                + "STORE_ID1 = ? AND "
                + "STORE_ID2 = ? AND "
                + "STK_ID = ? "
                + (DBTYPE == 0 ? ("AND "
                + "(CASE WHEN STKATTR1 IS NULL OR STKATTR1 = '' THEN '*' ELSE STKATTR1 END) = ? AND "
                + "(CASE WHEN STKATTR2 IS NULL OR STKATTR2 = '' THEN '*' ELSE STKATTR2 END) = ? AND "
                + "(CASE WHEN STKATTR3 IS NULL OR STKATTR3 = '' THEN '*' ELSE STKATTR3 END) = ? AND "
                + "(CASE WHEN STKATTR4 IS NULL OR STKATTR4 = '' THEN '*' ELSE STKATTR4 END) = ? AND "
                + "(CASE WHEN STKATTR5 IS NULL OR STKATTR5 = '' THEN '*' ELSE STKATTR5 END) = ? ") : ("AND "
                + "NVL(STKATTR1, '*') = ? AND "
                + "NVL(STKATTR2, '*') = ? AND "
                + "NVL(STKATTR3, '*') = ? AND "
                + "NVL(STKATTR4, '*') = ? AND "
                + "NVL(STKATTR5, '*') = ?"));
        // The SUM is aliased TRN_QTY so that the single result maps onto the entity's trnQty
        // field.
        TmpPinvaschingPlan tmpPinvaschingPlan = (TmpPinvaschingPlan) EpbApplicationUtility.getSingleEntityBeanResult(TmpPinvaschingPlan.class, sql, Arrays.asList(new Object[]{
            siteNum,
            userId,
            orgId,
            storeId1,
            storeId2,
            stkId,
            stkattr1 != null && !EMPTY.equals(stkattr1) ? stkattr1 : STAR,
            stkattr2 != null && !EMPTY.equals(stkattr2) ? stkattr2 : STAR,
            stkattr3 != null && !EMPTY.equals(stkattr3) ? stkattr3 : STAR,
            stkattr4 != null && !EMPTY.equals(stkattr4) ? stkattr4 : STAR,
            stkattr5 != null && !EMPTY.equals(stkattr5) ? stkattr5 : STAR,}));
        // Returns BigDecimal.ZERO, never null, so callers can add to the result directly.
        return tmpPinvaschingPlan != null && tmpPinvaschingPlan.getTrnQty() != null ? tmpPinvaschingPlan.getTrnQty() : BigDecimal.ZERO;
    }

    /**
     * Loads every plan row for the current site, user and org. On any Throwable the error is shown
     * and Collections.EMPTY_LIST is returned; that list cannot be modified, so callers must not
     * add to it.
     */
    public synchronized static List<Object> getTmpPinvaschingPlanList() {
        try {
            int siteNum = Integer.parseInt(EpbSharedObjects.getSiteNum());
            String userId = EpbSharedObjects.getUserId();
            String orgId = EpbSharedObjects.getOrgId();
            List<Object> list = EpbApplicationUtility.getEntityBeanResultList(TmpPinvaschingPlan.class,
                    "SELECT "
                    + " * "
                    + "FROM TMP_PINVASCHING_PLAN "
                    + "WHERE SITE_NUM = ? "
                    + "AND USER_ID = ? "
                    + "AND ORG_ID = ? "
                    + "",
                    Arrays.asList(new Object[]{siteNum, userId, orgId}));
            return list;
        } catch (Throwable t) {
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return Collections.EMPTY_LIST;
    }

    /**
     * Deletes all plan rows for the current session scope in one transaction. It returns false
     * when no connection is available, when execute reports failure, or after an exception has
     * been shown.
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
                // With auto-commit off, the commit and rollback calls below decide whether the
                // delete takes effect.
                adHocConnection.setAutoCommit(false);
                int siteNum = Integer.parseInt(EpbSharedObjects.getSiteNum());
                String userId = EpbSharedObjects.getUserId();
                String orgId = EpbSharedObjects.getOrgId();
                String sql
                        = "DELETE FROM TMP_PINVASCHING_PLAN WHERE "
                        + "SITE_NUM = ? AND "
                        + "USER_ID = ? AND "
                        + "ORG_ID = ? "
                        + "";
                if (!EpbApplicationUtility.execute(sql, Arrays.asList(new Object[]{
                    siteNum,
                    userId,
                    orgId}), adHocConnection)) {
                    // Undo any partial delete before the connection is closed in the finally
                    // block.
                    adHocConnection.rollback();
                    return false;
                }
                adHocConnection.commit();
                return true;
            } catch (Throwable t) {
                EpbExceptionMessenger.showExceptionMessage(t);
                EpbSimpleMessenger.showSimpleMessage("failed!");
                // Exceptions thrown here or in the finally block are caught by the outer handler
                // and shown there, so the method still returns false instead of throwing.
                adHocConnection.rollback();
            } finally {
                // release does nothing for null, so passing the unassigned statement has no
                // effect; the connection is closed on every path after it was obtained.
                new PinvaschingUtility().release(preparedStatement);
                new PinvaschingUtility().release(adHocConnection);
            }
        } catch (Throwable t) {
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return false;
    }

    /**
     * Removes the rows that match the session scope, both store ids, the stock id and all five
     * attributes, normalized the same way as in getQty. It follows the same transaction, return
     * and error pattern as purgeTmpPinvaschingPlan.
     */
    public synchronized static boolean deleteTmpPinvaschingPlan(String storeId1, String storeId2, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5) {
        try {
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return false;
                }
                adHocConnection.setAutoCommit(false);
                int siteNum = Integer.parseInt(EpbSharedObjects.getSiteNum());
                String userId = EpbSharedObjects.getUserId();
                String orgId = EpbSharedObjects.getOrgId();
                String sql
                        = "DELETE FROM TMP_PINVASCHING_PLAN "
                        + "WHERE SITE_NUM = ? AND USER_ID = ? AND ORG_ID = ? "
                        + "AND STORE_ID1 = ? "
                        + "AND STORE_ID2 = ? "
                        + "AND STK_ID = ? "
                        + (DBTYPE == 0 ? ("AND "
                        + "(CASE WHEN STKATTR1 IS NULL OR STKATTR1 = '' THEN '*' ELSE STKATTR1 END) = ? AND "
                        + "(CASE WHEN STKATTR2 IS NULL OR STKATTR2 = '' THEN '*' ELSE STKATTR2 END) = ? AND "
                        + "(CASE WHEN STKATTR3 IS NULL OR STKATTR3 = '' THEN '*' ELSE STKATTR3 END) = ? AND "
                        + "(CASE WHEN STKATTR4 IS NULL OR STKATTR4 = '' THEN '*' ELSE STKATTR4 END) = ? AND "
                        + "(CASE WHEN STKATTR5 IS NULL OR STKATTR5 = '' THEN '*' ELSE STKATTR5 END) = ? ") : ("AND "
                        + "NVL(STKATTR1, '*') = ? AND "
                        + "NVL(STKATTR2, '*') = ? AND "
                        + "NVL(STKATTR3, '*') = ? AND "
                        + "NVL(STKATTR4, '*') = ? AND "
                        + "NVL(STKATTR5, '*') = ?"));

                if (!EpbApplicationUtility.execute(sql, Arrays.asList(new Object[]{
                    siteNum,
                    userId,
                    orgId,
                    storeId1,
                    storeId2,
                    stkId,
                    stkattr1 != null && !EMPTY.equals(stkattr1) ? stkattr1 : STAR,
                    stkattr2 != null && !EMPTY.equals(stkattr2) ? stkattr2 : STAR,
                    stkattr3 != null && !EMPTY.equals(stkattr3) ? stkattr3 : STAR,
                    stkattr4 != null && !EMPTY.equals(stkattr4) ? stkattr4 : STAR,
                    stkattr5 != null && !EMPTY.equals(stkattr5) ? stkattr5 : STAR,}), adHocConnection)) {
                    // A failed delete is rolled back and reported as false.
                    adHocConnection.rollback();
                    return false;
                }
                adHocConnection.commit();
                return true;
            } catch (Throwable t) {
                EpbExceptionMessenger.showExceptionMessage(t);
                EpbSimpleMessenger.showSimpleMessage("failed!");
                adHocConnection.rollback();
            } finally {
                new PinvaschingUtility().release(preparedStatement);
                new PinvaschingUtility().release(adHocConnection);
            }
        } catch (Throwable t) {
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return false;
    }

    /**
     * Passes a null record key, so the update generates a time-based key for any row it inserts.
     */
    public synchronized static boolean updateTmpPinvaschingPlan(String storeId1, String storeId2, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal trnQty) {
        return updateTmpPinvaschingPlan(null, storeId1, storeId2, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, trnQty);
    }

    /**
     * Replaces the plan line for one key: it deletes any matching row and then, if trnQty is
     * positive, inserts a single new row, all in one transaction. If the insert fails, the
     * rollback also restores the deleted row. A null trnQty makes compareTo throw, so the error is
     * shown, the delete is rolled back and the method returns false.
     */
    public synchronized static boolean updateTmpPinvaschingPlan(BigDecimal recKey, String storeId1, String storeId2, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal trnQty) {
        try {
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return false;
                }
                adHocConnection.setAutoCommit(false);
                int siteNum = Integer.parseInt(EpbSharedObjects.getSiteNum());
                String userId = EpbSharedObjects.getUserId();
                String orgId = EpbSharedObjects.getOrgId();
                // Uses the same delete as deleteTmpPinvaschingPlan, so repeated updates for one
                // key leave at most one row.
                String sql
                        = "DELETE FROM TMP_PINVASCHING_PLAN "
                        + "WHERE SITE_NUM = ? AND USER_ID = ? AND ORG_ID = ? "
                        + "AND STORE_ID1 = ? "
                        + "AND STORE_ID2 = ? "
                        + "AND STK_ID = ? "
                        + (DBTYPE == 0 ? ("AND "
                        + "(CASE WHEN STKATTR1 IS NULL OR STKATTR1 = '' THEN '*' ELSE STKATTR1 END) = ? AND "
                        + "(CASE WHEN STKATTR2 IS NULL OR STKATTR2 = '' THEN '*' ELSE STKATTR2 END) = ? AND "
                        + "(CASE WHEN STKATTR3 IS NULL OR STKATTR3 = '' THEN '*' ELSE STKATTR3 END) = ? AND "
                        + "(CASE WHEN STKATTR4 IS NULL OR STKATTR4 = '' THEN '*' ELSE STKATTR4 END) = ? AND "
                        + "(CASE WHEN STKATTR5 IS NULL OR STKATTR5 = '' THEN '*' ELSE STKATTR5 END) = ? ") : ("AND "
                        + "NVL(STKATTR1, '*') = ? AND "
                        + "NVL(STKATTR2, '*') = ? AND "
                        + "NVL(STKATTR3, '*') = ? AND "
                        + "NVL(STKATTR4, '*') = ? AND "
                        + "NVL(STKATTR5, '*') = ?"));

                if (!EpbApplicationUtility.execute(sql, Arrays.asList(new Object[]{
                    siteNum,
                    userId,
                    orgId,
                    storeId1,
                    storeId2,
                    stkId,
                    stkattr1 != null && !EMPTY.equals(stkattr1) ? stkattr1 : STAR,
                    stkattr2 != null && !EMPTY.equals(stkattr2) ? stkattr2 : STAR,
                    stkattr3 != null && !EMPTY.equals(stkattr3) ? stkattr3 : STAR,
                    stkattr4 != null && !EMPTY.equals(stkattr4) ? stkattr4 : STAR,
                    stkattr5 != null && !EMPTY.equals(stkattr5) ? stkattr5 : STAR,}), adHocConnection)) {
                    adHocConnection.rollback();
                    return false;
                }
                // a non-positive quantity only removes the existing plan line
                if (BigDecimal.ZERO.compareTo(trnQty) >= 0) {
                    // This commit makes the delete permanent even though no row is inserted, e.g.
                    // a trnQty of 0 clears the line.
                    adHocConnection.commit();
                    return true;
                }
                TmpPinvaschingPlan tmpPinvaschingPlan = new TmpPinvaschingPlan();
                if (recKey == null) {
                    // Without a caller key, the negated current time in milliseconds becomes the
                    // key, e.g. 1700000000000 gives -1700000000000; a call that would repeat the
                    // previous key takes the next lower value instead.
                    lastTimeKey = Math.min(-1L * System.currentTimeMillis(), lastTimeKey - 1L);
                    // Because lastTimeKey is static, two calls in the same millisecond still get
                    // distinct keys: at 1700000000000 the first gets -1700000000000 and the next
                    // -1700000000001.
                    tmpPinvaschingPlan.setRecKey(new BigDecimal(lastTimeKey));
                } else {
                    tmpPinvaschingPlan.setRecKey(recKey);
                }
                tmpPinvaschingPlan.setSiteNum(siteNum);
                tmpPinvaschingPlan.setUserId(userId);
                tmpPinvaschingPlan.setOrgId(orgId);
                tmpPinvaschingPlan.setStoreId1(storeId1);
                tmpPinvaschingPlan.setStoreId2(storeId2);
                tmpPinvaschingPlan.setStkId(stkId);
                // Attributes are stored as passed, so null or empty stays unconverted; later
                // matches still work because the clauses above normalize the column.
                tmpPinvaschingPlan.setStkattr1(stkattr1);
                tmpPinvaschingPlan.setStkattr2(stkattr2);
                tmpPinvaschingPlan.setStkattr3(stkattr3);
                tmpPinvaschingPlan.setStkattr4(stkattr4);
                tmpPinvaschingPlan.setStkattr5(stkattr5);
                tmpPinvaschingPlan.setTrnQty(trnQty);
                List<Object> entities = new ArrayList<Object>();
                entities.add(tmpPinvaschingPlan);
                // The entity goes through the framework's merge-or-persist call on the same
                // connection, so it shares the transaction with the delete above.
                if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entities, adHocConnection)) {
                    // Rolling back here also undoes the delete, which leaves the earlier quantity
                    // in place.
                    adHocConnection.rollback();
                    return false;
                }
                adHocConnection.commit();
                return true;
            } catch (Throwable t) {
                EpbExceptionMessenger.showExceptionMessage(t);
                EpbSimpleMessenger.showSimpleMessage("failed!");
                adHocConnection.rollback();
            } finally {
                new PinvaschingUtility().release(preparedStatement);
                new PinvaschingUtility().release(adHocConnection);
            }
        } catch (Throwable t) {
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return false;
    }

    /**
     * Closes a Statement, ResultSet or Connection and ignores anything else, including null, which
     * matches no instanceof test. Close errors are shown but not rethrown, so cleanup in a finally
     * block never replaces the caller's outcome. It is an instance method, so the static callers
     * create a new instance for each call.
     */
    private void release(Object resource) {
        try {
            if (resource instanceof Statement) {
                Statement statement = (Statement) resource;
                statement.close();
            } else if (resource instanceof ResultSet) {
                ResultSet resultSet = (ResultSet) resource;
                resultSet.close();
            } else if (resource instanceof Connection) {
                Connection connection = (Connection) resource;
                connection.close();
            }
        } catch (Throwable t) {
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
}
