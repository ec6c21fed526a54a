/*
 * Registers rows already stored in the local POS database with a transfer queue, so they can be
 * sent to the server later. Each upload method builds a PosTransferQueue on the caller's
 * connection. It adds one master row, keyed by a document key or by the first record key, then
 * data and detail rows for that key and any child keys, and stops at the first queue call that
 * returns false. Child keys are either passed in or read with keys() on the same connection before
 * queueing starts. The boolean methods turn errors into false plus a log entry and roll nothing
 * back. Only createAndUploadPosDayApiLog opens, commits and closes a connection itself.
 */
package com.bririren.posutl;

import com.bririren.pst.entity.PosPayApiLog;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Queues rows that the POS (app code POSN) stored in its local database for the transfer to the
 * server (see {@link PosTransferQueue}). The terminal (org, location, shop, POS number, user) is
 * read from {@link PosParameters} ("pos.orgId", "pos.locId", "pos.shopId", "pos.posNo",
 * "pos.userId", "pos.appCode"), falling back to the signed-in session. The methods taking a
 * connection write in the caller's transaction and do not commit.
 */
public class PosUploadDataToServer {

    private static final Log LOG = LogFactory.getLog(PosUploadDataToServer.class);
    /**
     * Fallback for the "pos.appCode" parameter, handed to every queue that queue() builds.
     */
    private static final String DEFAULT_APP_CODE = "POSN";

    protected PosUploadDataToServer() {
    }

    public static boolean uploadPosPrintLog(Connection connection, List<BigDecimal> prepareUploadRecKeyList) {
        return uploadPosSingleTableRecord(connection, "POS_PRINT_LOG", prepareUploadRecKeyList);
    }

    /**
     * Queues POS_PAY_API_LOG rows; createAndUploadPosDayApiLog calls it on its own connection
     * right after storing the logs, so both steps commit or roll back together.
     */
    public static boolean uploadPosDayApiLog(Connection connection, List<BigDecimal> prepareUploadRecKeyList) {
        return uploadPosSingleTableRecord(connection, "POS_PAY_API_LOG", prepareUploadRecKeyList);
    }

    public static boolean uploadPosaudit(Connection connection, List<BigDecimal> prepareUploadRecKeyList) {
        return uploadPosSingleTableRecord(connection, "POSAUDIT", prepareUploadRecKeyList);
    }

    /** Queues RAE (repair) order rows for the terminal in {@link PosParameters}. */
    public static boolean uploadRaeOrder(Connection connection, List<BigDecimal> prepareUploadRecKeyList) {
        return uploadPosSingleTableRecord(connection, "RAE_ORDER", prepareUploadRecKeyList);
    }

    /** Queues RAE (repair) order rows for the given terminal. */
    public static boolean uploadRaeOrder(Connection connection, List<BigDecimal> prepareUploadRecKeyList,
            String orgId, String locId, String shopId, String posNo, String userId) {
        // Each non-null terminal argument replaces its parameter or session fallback on its own,
        // so a caller may override only some of them.
        return uploadPosSingleTableRecord(queue(connection, orgId, locId, shopId, posNo, userId), "RAE_ORDER", prepareUploadRecKeyList);
    }

    /**
     * Queues a tax invoice roll (POS_TAXINV_MAS) with the invoice lines that were touched
     * (POS_TAXINV_LINE); the line keys travel with the roll.
     */
    public static boolean uploadUploadPosTaxinvDocument(Connection connection, BigDecimal prepareUploadMasRecKey,
            List<BigDecimal> prepareUploadLineRecKeyList) {
        // Checked before any queue is built, so a missing master key queues nothing at all.
        if (connection == null || prepareUploadMasRecKey == null) {
            return false;
        }
        try {
            PosTransferQueue queue = queue(connection);
            // The && chain short-circuits: if the master row is refused, no data or detail row for
            // the roll is added.
            boolean done = queue.master(prepareUploadMasRecKey, "POS_TAXINV_MAS")
                    && queue.data(prepareUploadMasRecKey, "POS_TAXINV_MAS", PosTransferQueue.NOT_MAIN)
                    && queue.detail(prepareUploadMasRecKey, "POS_TAXINV_MAS", null, null);
            // A null or empty line list queues the roll alone.
            if (prepareUploadLineRecKeyList != null) {
                // done in the loop condition stops at the first refused line and leaves the
                // earlier lines queued.
                for (int i = 0; done && i < prepareUploadLineRecKeyList.size(); i++) {
                    BigDecimal lineRecKey = prepareUploadLineRecKeyList.get(i);
                    // Each line's detail row passes the roll key as both of its last two
                    // arguments.
                    done = queue.data(lineRecKey, "POS_TAXINV_LINE", PosTransferQueue.NOT_MAIN)
                            && queue.detail(lineRecKey, "POS_TAXINV_LINE", prepareUploadMasRecKey, prepareUploadMasRecKey);
                }
            }
            return done;
        } catch (Throwable t) {
            // Throwable is caught so that runtime errors from the queue also become false; rows
            // queued before the error stay in the caller's transaction.
            LOG.error("error queueing tax invoice " + prepareUploadMasRecKey, t);
            return false;
        }
    }

    /**
     * Queues a stored POS document (POSMAS with its POSLINE, POSPAY and POSLINEDIST rows); the
     * keys of the rows are read from the local database on the same connection.
     */
    public static boolean uploadPosDocument(Connection connection, BigDecimal masRecKey) {
        if (connection == null || masRecKey == null) {
            return false;
        }
        try {
            // Child keys are read on the same connection before the first queue call, so rows the
            // caller has not committed yet are seen; lines and payments come back in LINE_NO
            // order.
            List<BigDecimal> lineRecKeys = keys(connection, "SELECT REC_KEY FROM POSLINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO", masRecKey);
            List<BigDecimal> payRecKeys = keys(connection, "SELECT REC_KEY FROM POSPAY WHERE MAS_REC_KEY = ? ORDER BY LINE_NO", masRecKey);
            PosTransferQueue queue = queue(connection);
            // POSMAS is queued as a non-main data row under its own key, while POSLINE and POSPAY
            // are queued as main data rows under the master key.
            boolean done = queue.master(masRecKey, "POSMAS")
                    && queue.data(masRecKey, "POSMAS", PosTransferQueue.NOT_MAIN)
                    && queue.data(masRecKey, "POSLINE", PosTransferQueue.MAIN)
                    && (payRecKeys.isEmpty() || queue.data(masRecKey, "POSPAY", PosTransferQueue.MAIN))
                    && queue.detail(masRecKey, "POSMAS", null, null);
            // For each line, its detail row comes first and then its distribution rows, found by
            // using the line key as MAS_REC_KEY in POSLINEDIST.
            for (int i = 0; done && i < lineRecKeys.size(); i++) {
                BigDecimal lineRecKey = lineRecKeys.get(i);
                done = queue.detail(lineRecKey, "POSLINE", masRecKey, masRecKey);
                for (BigDecimal distRecKey : keys(connection, "SELECT REC_KEY FROM POSLINEDIST WHERE MAS_REC_KEY = ? ORDER BY REC_KEY", lineRecKey)) {
                    if (!done) {
                        break;
                    }
                    done = queue.data(distRecKey, "POSLINEDIST", PosTransferQueue.NOT_MAIN)
                            && queue.detail(distRecKey, "POSLINEDIST", masRecKey, lineRecKey);
                }
            }
            for (int i = 0; done && i < payRecKeys.size(); i++) {
                done = queue.detail(payRecKeys.get(i), "POSPAY", masRecKey, masRecKey);
            }
            return done;
        } catch (Throwable t) {
            // Also covers SQL errors from the key queries, which keys() passes up.
            LOG.error("error queueing pos document " + masRecKey, t);
            return false;
        }
    }

    /** Queues records of one table, each as a data row (not a main table) with a detail row. */
    public static boolean uploadPosSingleTableRecord(Connection connection, String recTable, List<BigDecimal> prepareUploadRecKeyList) {
        // A null connection gives a null queue, which the private overload turns into false.
        return uploadPosSingleTableRecord(connection == null ? null : queue(connection), recTable, prepareUploadRecKeyList);
    }

    /**
     * Stores payment API call logs under new temporary (negative) keys for the terminal in
     * {@link PosParameters} and queues them, in a transaction of its own. docDate is yyyy-MM-dd;
     * logs without a document id get the date as id. Failures are logged only.
     */
    public static void createAndUploadPosDayApiLog(List<PosPayApiLog> logList, String docDate, String transType) {
        if (logList == null || logList.isEmpty()) {
            return;
        }
        Connection connection = null;
        try {
            // Storing and queueing share one connection with auto-commit off, so they form a
            // single transaction that this method commits or rolls back itself.
            connection = Engine.getAdHocConnection();
            if (connection == null) {
                LOG.error("no local connection, payment api log not stored");
                return;
            }
            connection.setAutoCommit(false);
            // Keys count down from the negated current time in milliseconds; with a clock reading
            // of 5000 three logs get -5000, -5001 and -5002, in list order.
            long initRecKey = -1L * System.currentTimeMillis();
            List<Object> entities = new ArrayList<Object>();
            List<BigDecimal> recKeys = new ArrayList<BigDecimal>();
            int i = 0;
            // The caller's log objects are changed in place and keep their new key and terminal
            // fields even if the transaction is rolled back later.
            for (PosPayApiLog log : logList) {
                BigDecimal recKey = new BigDecimal(initRecKey - (i++));
                recKeys.add(recKey);
                log.setRecKey(recKey);
                // Org, location, shop, POS number, date and creating user are overwritten whatever
                // the log held; shop and POS number have no session fallback and may become null.
                log.setOrgId(parameter("pos.orgId", EpbSharedObjects.getOrgId()));
                log.setLocId(parameter("pos.locId", EpbSharedObjects.getLocId()));
                log.setShopId(parameter("pos.shopId", null));
                log.setPosNo(parameter("pos.posNo", null));
                log.setDocDate(docDate);
                if (log.getDocId() == null || log.getDocId().length() == 0) {
                    log.setDocId(docDate);
                }
                // Only the first character of transType is used, and only when the log has none:
                // "AB" gives 'A', while a null or empty transType leaves the field untouched.
                if (log.getTransType() == null && transType != null && transType.length() != 0) {
                    log.setTransType(transType.charAt(0));
                }
                if (log.getCreateDate() == null) {
                    log.setCreateDate(new Date());
                }
                log.setCreateUserId(parameter("pos.userId", EpbSharedObjects.getUserId()));
                entities.add(log);
            }
            // The logs are queued only if storing them succeeded; if either step returns false,
            // both are rolled back.
            if (EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entities, connection)
                    && uploadPosDayApiLog(connection, recKeys)) {
                connection.commit();
            } else {
                connection.rollback();
            }
        } catch (Throwable t) {
            // rollback() never throws, so the error is still logged after a failed rollback.
            rollback(connection);
            LOG.error("error recording the payment api log", t);
        } finally {
            release(connection);
        }
    }

    /** Closes a connection, ignoring null and errors. */
    public static void release(Connection connection) {
        if (connection == null) {
            return;
        }
        try {
            connection.close();
        } catch (Throwable t) {
            // Logged at debug level only, so a close failure in a finally block neither throws nor
            // hides the caller's result.
            LOG.debug("error closing connection", t);
        }
    }

    /** Closes a statement, ignoring null and errors. */
    public static void release(Statement statement) {
        if (statement == null) {
            return;
        }
        try {
            statement.close();
        } catch (Throwable t) {
            LOG.debug("error closing statement", t);
        }
    }

    /** Closes a result set, ignoring null and errors. */
    public static void release(ResultSet resultSet) {
        if (resultSet == null) {
            return;
        }
        try {
            resultSet.close();
        } catch (Throwable t) {
            LOG.debug("error closing result set", t);
        }
    }

    static PosTransferQueue queue(Connection connection) {
        return queue(connection, null, null, null, null, null);
    }

    /**
     * A non-null argument wins, then the "pos.*" parameter, then the session value. For example,
     * orgId "A" with a null locId gives org "A" and the pos.locId parameter, which defaults to the
     * session location.
     */
    static PosTransferQueue queue(Connection connection, String orgId, String locId, String shopId, String posNo, String userId) {
        return new PosTransferQueue(connection,
                parameter("pos.appCode", DEFAULT_APP_CODE),
                orgId != null ? orgId : parameter("pos.orgId", EpbSharedObjects.getOrgId()),
                locId != null ? locId : parameter("pos.locId", EpbSharedObjects.getLocId()),
                shopId != null ? shopId : parameter("pos.shopId", null),
                posNo != null ? posNo : parameter("pos.posNo", null),
                userId != null ? userId : parameter("pos.userId", EpbSharedObjects.getUserId()));
    }

    private static boolean uploadPosSingleTableRecord(PosTransferQueue queue, String recTable, List<BigDecimal> prepareUploadRecKeyList) {
        // An empty list gives false, the same result as a refused queue call.
        if (queue == null || prepareUploadRecKeyList == null || prepareUploadRecKeyList.isEmpty()) {
            return false;
        }
        try {
            // Only the first key heads the master row, so the list order decides which record that
            // is.
            if (!queue.master(prepareUploadRecKeyList.get(0), recTable)) {
                return false;
            }
            // Every element, including the first and any duplicate, gets one data row and one
            // detail row with no parent keys.
            for (BigDecimal recKey : prepareUploadRecKeyList) {
                if (!queue.data(recKey, recTable, PosTransferQueue.NOT_MAIN) || !queue.detail(recKey, recTable, null, null)) {
                    return false;
                }
            }
            return true;
        } catch (Throwable t) {
            LOG.error("error queueing " + recTable, t);
            return false;
        }
    }

    /**
     * Returns the first column of every row in query order, or an empty list when no row matches;
     * SQL errors propagate after both resources are closed.
     */
    private static List<BigDecimal> keys(Connection connection, String sql, BigDecimal masRecKey) throws Exception {
        List<BigDecimal> keys = new ArrayList<BigDecimal>();
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            statement = connection.prepareStatement(sql);
            statement.setBigDecimal(1, masRecKey);
            resultSet = statement.executeQuery();
            while (resultSet.next()) {
                keys.add(resultSet.getBigDecimal(1));
            }
        } finally {
            release(resultSet);
            release(statement);
        }
        return keys;
    }

    private static String parameter(String name, String defaultValue) {
        return PosParameters.getPosParameter(name, defaultValue);
    }

    /**
     * Swallows and logs its own errors, so a failed rollback cannot replace the exception being
     * handled.
     */
    private static void rollback(Connection connection) {
        try {
            if (connection != null) {
                connection.rollback();
            }
        } catch (Throwable t) {
            LOG.error("error rolling back", t);
        }
    }
}
