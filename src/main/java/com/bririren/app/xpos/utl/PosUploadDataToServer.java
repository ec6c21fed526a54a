/*
 * Queues locally stored XPOS rows for transfer to the server. Each public method builds a
 * PosTransferQueue through newQueue, registers one master entry, then adds data and detail entries
 * per record, chained so the first false return stops the rest. Table-specific wrappers feed
 * uploadPosSingleTableRecord. The full-document and API-log methods open their own ad hoc
 * connection and commit or roll back themselves; the others work on the caller's connection but
 * still roll it back when something is thrown. Terminal values come from
 * XposGlobal.xposlogic.xposSetting when it exists, otherwise from EpbSharedObjects.
 */
package com.bririren.app.xpos.utl;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosPayApiLog;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Poslinedist;
import com.bririren.pst.entity.Pospay;
import com.solrolin.epbdtm.engine.Engine;
import com.bririren.posutl.PosTransferQueue;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Queues the rows that XPOS stores locally for the transfer to the server, through
 * {@link PosTransferQueue} batches with app code XPOS and the terminal of the running XPOS. The
 * methods taking a connection run inside the caller's transaction and do not commit.
 */
public class PosUploadDataToServer {

    private static final Log LOG = LogFactory.getLog(PosUploadDataToServer.class);
    private static final String XPOS = "XPOS";
    /**
     * data(..., YES) is used where the key given is the master key of the table's rows (POSLINE,
     * POSPAY, POS_DAY_CLOSE_DOC/AMT), and NO where the key is the row's own key.
     */
    private static final Character YES = 'Y';
    private static final Character NO = 'N';


    private PosUploadDataToServer() {
    }

    /**
     * Each of these four wrappers only fixes the table name passed to uploadPosSingleTableRecord.
     */
    public static boolean uploadPosaudit(Connection connection, List<BigDecimal> prepareUploadRecKeyList) {
        return uploadPosSingleTableRecord(connection, "POSAUDIT", prepareUploadRecKeyList);
    }

    public static boolean uploadPosPrintLog(Connection connection, List<BigDecimal> prepareUploadRecKeyList) {
        return uploadPosSingleTableRecord(connection, "POS_PRINT_LOG", prepareUploadRecKeyList);
    }

    public static boolean uploadPosSeqNo(Connection connection, List<BigDecimal> prepareUploadRecKeyList) {
        return uploadPosSingleTableRecord(connection, "POS_SEQ_NO", prepareUploadRecKeyList);
    }

    public static boolean uploadPosDayApiLog(Connection connection, List<BigDecimal> prepareUploadRecKeyList) {
        return uploadPosSingleTableRecord(connection, "POS_PAY_API_LOG", prepareUploadRecKeyList);
    }

    /**
     * Stores the payment API logs of a terminal under new temporary (negative) keys and queues
     * them, in one transaction of its own. Failures are logged only.
     */
    public static void createAndUploadPosDayApiLog(String orgId, String locId, String shopId, String posNo,
            List<PosPayApiLog> logList, String docDate, String transType) {
        // A null or empty list returns before any connection is opened, so nothing is stored or
        // queued.
        if (logList == null || logList.isEmpty()) {
            return;
        }
        Connection connection = null;
        try {
            connection = Engine.getAdHocConnection();
            // Auto-commit is off so the stored logs and their queue entries are committed or
            // rolled back together.
            connection.setAutoCommit(false);
            // Keys count up from a negative millisecond value, e.g. at 5000 ms three logs get
            // -5000, -4999 and -4998.
            long initRecKey = -1L * System.currentTimeMillis();
            List<Object> entities = new ArrayList<Object>();
            List<BigDecimal> recKeys = new ArrayList<BigDecimal>();
            int i = 0;
            for (PosPayApiLog log : logList) {
                BigDecimal recKey = new BigDecimal(initRecKey + (i++));
                recKeys.add(recKey);
                log.setRecKey(recKey);
                log.setOrgId(orgId);
                log.setLocId(locId);
                log.setShopId(shopId);
                log.setPosNo(posNo);
                log.setDocDate(docDate);
                // A log without its own document id takes the document date as its id.
                if (log.getDocId() == null || log.getDocId().length() == 0) {
                    log.setDocId(docDate);
                }
                if (log.getTransType() == null) {
                    // Only the first character of transType is kept, so "A" becomes 'A'; null or
                    // empty leaves the field null.
                    log.setTransType(transType == null || transType.isEmpty() ? null : transType.charAt(0));
                }
                log.setCreateUserId(userId());
                entities.add(log);
            }
            // If storing fails, nothing has been queued yet and the rollback discards the partial
            // persist.
            if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entities, connection)) {
                connection.rollback();
                return;
            }
            // Queueing runs on the same connection, so the queue entries only exist if this commit
            // happens.
            if (uploadPosDayApiLog(connection, recKeys)) {
                connection.commit();
            } else {
                connection.rollback();
            }
        } catch (Throwable t) {
            // Any error is rolled back and logged; the caller gets no signal that the logs were
            // lost.
            rollback(connection);
            LOG.error("error recording the payment api log", t);
        } finally {
            close(connection);
        }
    }

    /**
     * Queues records of one table, each as a data row (not a main table) and a detail row.
     */
    public static boolean uploadPosSingleTableRecord(Connection connection, String recTable, List<BigDecimal> prepareUploadRecKeyList) {
        // A null connection or an empty key list queues nothing and returns false.
        if (connection == null || prepareUploadRecKeyList == null || prepareUploadRecKeyList.isEmpty()) {
            return false;
        }
        try {
            PosTransferQueue queue = newQueue(connection);
            // The first key identifies the whole batch, e.g. keys [5, 6, 7] give a master entry
            // for 5.
            if (!queue.master(prepareUploadRecKeyList.get(0), recTable)) {
                return false;
            }
            for (BigDecimal recKey : prepareUploadRecKeyList) {
                // The first failing call returns false; entries already written stay on the
                // caller's connection uncommitted, for the caller to commit or roll back.
                if (!queue.detail(recKey, recTable, null, null) || !queue.data(recKey, recTable, NO)) {
                    return false;
                }
            }
            return true;
        } catch (Throwable t) {
            // The rollback covers the caller's whole transaction, not only the queue entries
            // written here.
            rollback(connection);
            LOG.error("error queueing " + recTable, t);
            return false;
        }
    }

    /**
     * Queues a stored sale document with its payments.
     */
    public static boolean uploadFullPosNormalDocument(String docId, BigDecimal posRecKey) {
        // Passes checkPay as true, so a document with no payments is refused.
        return uploadFullPosNormalDocument(docId, posRecKey, true);
    }

    /**
     * Queues a stored sale document: its master, lines, line distributions and payments, on a
     * connection of its own, committed when all is queued. With checkPay a document without
     * payments is not queued.
     */
    public static boolean uploadFullPosNormalDocument(String docId, BigDecimal posRecKey, boolean checkPay) {
        if (posRecKey == null) {
            return false;
        }
        Connection connection = null;
        try {
            // All keys are read locally before a connection is opened; a document with no lines
            // returns false and is never queued.
            List<Object> lines = LocalPersistence.getResultList(Posline.class, "SELECT REC_KEY FROM POSLINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", posRecKey);
            if (lines == null || lines.isEmpty()) {
                return false;
            }
            List<BigDecimal> lineRecKeys = new ArrayList<BigDecimal>();
            // Insertion order keeps distributions grouped by line in line-number order; each
            // distribution key maps to its parent line key.
            Map<BigDecimal, BigDecimal> distToLine = new LinkedHashMap<BigDecimal, BigDecimal>();
            for (Object line : lines) {
                BigDecimal lineRecKey = ((Posline) line).getRecKey();
                lineRecKeys.add(lineRecKey);
                List<Object> dists = LocalPersistence.getResultList(Poslinedist.class, "SELECT REC_KEY FROM POSLINEDIST WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC", lineRecKey);
                if (dists != null) {
                    for (Object dist : dists) {
                        distToLine.put(((Poslinedist) dist).getRecKey(), lineRecKey);
                    }
                }
            }
            List<BigDecimal> payRecKeys = new ArrayList<BigDecimal>();
            List<Object> pays = LocalPersistence.getResultList(Pospay.class, "SELECT REC_KEY FROM POSPAY WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", posRecKey);
            if (pays != null) {
                for (Object pay : pays) {
                    payRecKeys.add(((Pospay) pay).getRecKey());
                }
            }
            // The payment check happens before any connection is taken, so a refused document
            // costs no connection.
            if (checkPay && payRecKeys.isEmpty()) {
                return false;
            }

            connection = Engine.getAdHocConnection();
            if (connection == null) {
                return false;
            }
            connection.setAutoCommit(false);
            LOG.debug("upload pos document " + docId + " " + posRecKey);
            PosTransferQueue queue = newQueue(connection);
            // The header is queued by its own key, while lines and payments are queued by the
            // document key; POSPAY is skipped when there are no payments.
            boolean done = queue.master(posRecKey, "POSMAS")
                    && queue.data(posRecKey, "POSMAS", NO)
                    && queue.data(posRecKey, "POSLINE", YES)
                    && (payRecKeys.isEmpty() || queue.data(posRecKey, "POSPAY", YES));
            // a document stored locally (temporary negative key) also sends its keys one by one
            if (done && posRecKey.signum() < 0) {
                done = queue.detail(posRecKey, "POSMAS", null, null);
                for (int i = 0; done && i < lineRecKeys.size(); i++) {
                    // For lines and payments the document key is passed in both parent positions.
                    done = queue.detail(lineRecKeys.get(i), "POSLINE", posRecKey, posRecKey);
                }
                for (int i = 0; done && i < payRecKeys.size(); i++) {
                    done = queue.detail(payRecKeys.get(i), "POSPAY", posRecKey, posRecKey);
                }
            }
            // Distributions are queued whatever the key sign, each with a data entry by its own
            // key and a detail naming the document key and its line key.
            for (Map.Entry<BigDecimal, BigDecimal> entry : distToLine.entrySet()) {
                if (!done) {
                    break;
                }
                done = queue.data(entry.getKey(), "POSLINEDIST", NO)
                        && queue.detail(entry.getKey(), "POSLINEDIST", posRecKey, entry.getValue());
            }
            // Commit happens only when every queue call returned true; any false leads to the
            // rollback below.
            if (done) {
                connection.commit();
                return true;
            }
            connection.rollback();
            return false;
        } catch (Throwable t) {
            // The connection opened here is rolled back and then closed by the finally block.
            rollback(connection);
            LOG.error("error queueing pos document " + docId, t);
            return false;
        } finally {
            close(connection);
        }
    }

    /**
     * Queues a day-close document: the master, its documents and its amounts (the detail keys
     * travel with the master).
     */
    public static boolean uploadPosDayEndDocument(Connection connection, BigDecimal prepareUploadMasRecKey,
            List<BigDecimal> prepareUploadDocRecKeyList, List<BigDecimal> prepareUploadAmtRecKeyList,
            List<BigDecimal> prepareUploadDtlRecKeyList) {
        // A null connection or master key returns false before any queue entry is written.
        if (connection == null || prepareUploadMasRecKey == null) {
            return false;
        }
        try {
            LOG.debug("upload day end document " + prepareUploadMasRecKey + " details " + prepareUploadDtlRecKeyList);
            PosTransferQueue queue = newQueue(connection);
            // The master, its three table data entries and the master detail must all succeed
            // before the per-row details are added.
            boolean done = queue.master(prepareUploadMasRecKey, "POS_DAY_CLOSE_MAS")
                    && queue.data(prepareUploadMasRecKey, "POS_DAY_CLOSE_MAS", NO)
                    && queue.data(prepareUploadMasRecKey, "POS_DAY_CLOSE_DOC", YES)
                    && queue.data(prepareUploadMasRecKey, "POS_DAY_CLOSE_AMT", YES)
                    && queue.detail(prepareUploadMasRecKey, "POS_DAY_CLOSE_MAS", null, null);
            // A null document or amount list is skipped and leaves done as it was.
            if (prepareUploadDocRecKeyList != null) {
                for (int i = 0; done && i < prepareUploadDocRecKeyList.size(); i++) {
                    done = queue.detail(prepareUploadDocRecKeyList.get(i), "POS_DAY_CLOSE_DOC", prepareUploadMasRecKey, prepareUploadMasRecKey);
                }
            }
            if (prepareUploadAmtRecKeyList != null) {
                for (int i = 0; done && i < prepareUploadAmtRecKeyList.size(); i++) {
                    done = queue.detail(prepareUploadAmtRecKeyList.get(i), "POS_DAY_CLOSE_AMT", prepareUploadMasRecKey, prepareUploadMasRecKey);
                }
            }
            // Nothing is committed here; the caller owns the transaction.
            return done;
        } catch (Throwable t) {
            // On an exception the caller's connection is rolled back, including work the caller
            // did before this call.
            rollback(connection);
            LOG.error("error queueing day end document", t);
            return false;
        }
    }

    private static String userId() {
        // The running terminal's user is preferred; without settings the shared user id is used.
        return XposGlobal.xposlogic != null && XposGlobal.xposlogic.xposSetting != null
                ? XposGlobal.xposlogic.xposSetting.userId : EpbSharedObjects.getUserId();
    }

    /**
     * Rollback errors are logged, not thrown, so the original failure path still completes.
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

    /**
     * Close errors are logged at debug level only and never reach the caller.
     */
    private static void close(Connection connection) {
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (Throwable t) {
            LOG.debug("error closing connection", t);
        }
    }

    /** A queue batch (see PosTransferQueue) for the terminal of the running XPOS. */
    private static PosTransferQueue newQueue(Connection connection) {
        // Without XPOS settings, org and location come from EpbSharedObjects, and shop and POS
        // number are passed as null.
        XposSetting setting = XposGlobal.xposlogic == null ? null : XposGlobal.xposlogic.xposSetting;
        return new PosTransferQueue(connection, XPOS,
                setting == null ? EpbSharedObjects.getOrgId() : setting.orgId,
                setting == null ? EpbSharedObjects.getLocId() : setting.locId,
                setting == null ? null : setting.shopId,
                setting == null ? null : setting.posNo,
                userId());
    }
}
