/*
 * Inserts transfer-queue rows that point back at POS records so they can be picked up for upload.
 * Each batch gets one SYS_TRANS_QUEUE_MAS row, then SYS_TRANS_QUEUE_DATA and SYS_TRANS_QUEUE_DTL
 * rows that refer to the source records through REC_KEY_OLD and the parent-key columns.
 * Single-table uploads queue a flat list of keys, while the document methods queue a master record
 * with its lines, payments, line distributions, day-close documents and amounts, or tax-invoice
 * lines. Every queue row draws its own key from TransferProcessHelper.getNextSeqTrnKey and carries
 * ids read from ZposGlobal.zposlogic.zposSetting at call time. Methods that take a Connection
 * never commit and roll back only on an exception, so the caller owns the transaction;
 * createAndUploadPosDayApiLog and the short uploadFullPosNormalDocument forms open an ad-hoc
 * connection, run their own transaction and release it.
 */
package com.bririren.app.zpos.utl;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosPayApiLog;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Poslinedist;
import com.bririren.pst.entity.Pospay;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.engine.TransferProcessHelper;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds only static methods plus one private instance method that closes JDBC resources, which is
 * why the finally blocks create a throwaway instance to call it.
 */
public class PosUploadDataToServer {

    private static final Log LOG = LogFactory.getLog(PosUploadDataToServer.class);
    /**
     * Written as APP_CODE on every SYS_TRANS_QUEUE_MAS row this class inserts.
     */
    private static final String ZPOS = "ZPOS";
    /**
     * MAIN_FLG for data rows that name a whole child table by the master's key, such as POSLINE or
     * POS_TAXINV_LINE for a document.
     */
    private static final Character YES = 'Y';
    /**
     * MAIN_FLG for data rows that name one record by its own key, including master rows,
     * single-table records, line distributions and updated tax-invoice lines.
     */
    private static final Character NO = 'N';

    /**
     * Queues POSAUDIT records by key on the caller's connection; the caller still has to commit.
     */
    public static boolean uploadPosaudit(Connection connection, List<BigDecimal> prepareUploadRecKeyList) {
        return uploadPosSingleTableRecord(connection, "POSAUDIT", prepareUploadRecKeyList);
    }

    /**
     * Same flat queueing as the audit variant, for POS_PRINT_LOG keys.
     */
    public static boolean uploadPosPrintLog(Connection connection, List<BigDecimal> prepareUploadRecKeyList) {
        return uploadPosSingleTableRecord(connection, "POS_PRINT_LOG", prepareUploadRecKeyList);
    }

    /**
     * Flat queueing for POS_SEQ_NO keys; the single-table result is returned unchanged.
     */
    public static boolean uploadPosSeqNo(Connection connection, List<BigDecimal> prepareUploadRecKeyList) {
        return uploadPosSingleTableRecord(connection, "POS_SEQ_NO", prepareUploadRecKeyList);
    }

    /**
     * Flat queueing for POS_PAY_API_LOG keys; createAndUploadPosDayApiLog calls it after
     * persisting the logs, so both steps share one transaction.
     */
    public static boolean uploadPosDayApiLog(Connection connection, List<BigDecimal> prepareUploadRecKeyList) {
        return uploadPosSingleTableRecord(connection, "POS_PAY_API_LOG", prepareUploadRecKeyList);
    }

    /**
     * Persists the given pay-API logs and queues them in one ad-hoc transaction, returning
     * nothing; failures end in a rollback or a log entry, not an exception. The log objects passed
     * in are changed in place: each gets a new record key, the doc date, a doc id when it had
     * none, and the setting's user id.
     */
    public static void createAndUploadPosDayApiLog(List<PosPayApiLog> logList, String docDate) {
        try {
            List entities = new ArrayList();
            // A null or empty list returns before any connection is opened, so nothing is
            // persisted or queued.
            if (logList == null || logList.isEmpty()) {
                return;
            }
            Connection connection = null;
            PreparedStatement pst = null;
            try {
                connection = Engine.getAdHocConnection();
                // Auto-commit is turned off so that the persisted logs and their queue rows become
                // visible together at the commit below, or not at all.
                connection.setAutoCommit(false);
                // Keys are negative and consecutive, starting from the current time in
                // milliseconds: if the clock reads 5000, three logs get -5000, -4999 and -4998.
                // The same keys go into prepareNewRecKeyList, so the queue rows point at exactly
                // the persisted records.
                long initRecKey = -1L * System.currentTimeMillis();
                List<BigDecimal> prepareNewRecKeyList = new ArrayList();
                int i = 0;

                for (PosPayApiLog posAudit : logList) {
                    BigDecimal recKey = new BigDecimal(initRecKey + (i++));
                    prepareNewRecKeyList.add(recKey);
                    posAudit.setRecKey(recKey);
                    posAudit.setDocDate(docDate);
                    // A null or empty doc id falls back to docDate, so every persisted log ends up
                    // with a doc id.
                    if(posAudit.getDocId() == null || posAudit.getDocId().length() == 0) {
                        posAudit.setDocId(docDate);
                    }
                    posAudit.setCreateUserId(ZposGlobal.zposlogic.zposSetting.userId);
                    entities.add(posAudit);
                }

                // Persisting with the preset keys must succeed before queueing starts; on failure
                // the transaction is rolled back and the method returns without a log entry.
                if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entities, connection)) {
                    connection.rollback();

                    return;
                }

                // If queuing fails, the logs are rolled back with it so no partial queue is kept.
                if (!uploadPosDayApiLog(connection, prepareNewRecKeyList)) {
                    connection.rollback();
                    LOG.error("Record audit track failed!");

                    return;
                }

                // Commit happens only after both persisting and queueing have reported success.
                connection.commit();
            } catch (Throwable t) {
                // Any exception in the block, including one thrown from the persist or queue
                // calls, rolls back the whole transaction before it is logged.
                connection.rollback();
                LOG.error("Record audit track failed!", t);
            } finally {
                // Cleanup runs whether or not the transaction committed. release ignores values
                // that are not JDBC resources, and it logs any close error instead of throwing it.
                new PosUploadDataToServer().release(pst);
                new PosUploadDataToServer().release(connection);
            }
        } catch (Throwable t) {
            // The outer catch keeps the method from throwing even when the rollback in the inner
            // catch fails itself.
            LOG.error("Record audit track failed!", t);
        }
    }

    /**
     * Queues a list of records from one table under a single master queue row, whose REC_KEY_OLD
     * is the first key in the list, then adds one DTL row and one DATA row per key. It uses 1 + 2n
     * sequence keys, so three keys consume seven. It never commits. A false insert result or a
     * null sequence key returns false without a rollback, leaving that to the caller; a thrown
     * exception is rolled back here.
     */
    public static boolean uploadPosSingleTableRecord(Connection connection, String recTable, List<BigDecimal> prepareUploadRecKeyList) {
        try {
            LOG.debug("upload Pos Single Table Record......" + recTable);
            LOG.debug("prepareUploadRecKeyList:" + prepareUploadRecKeyList);

            // A null connection or a null key list returns false before any sequence key is drawn.
            if (connection == null) {
                return false;
            }

            if (prepareUploadRecKeyList == null) {
                return false;
            }

            // The first sequence key becomes the master queue row's key and is repeated as
            // MAS_REC_KEY in every DTL and DATA row below, which ties them together.
            BigInteger nextSeqTrnKey = TransferProcessHelper.getNextSeqTrnKey(connection);

            if (nextSeqTrnKey == null) {
                return false;
            }

            BigInteger masRecKey = nextSeqTrnKey;
            BigDecimal firstRecKey = null;

            // An empty key list makes get(0) throw; the catch then rolls back and returns false,
            // so callers must pass at least one key.
            firstRecKey = prepareUploadRecKeyList.get(0);

            // One timestamp is shared by the master row and all data rows of this batch.
            Date now = new Date();

            StringBuilder masBf = new StringBuilder();
            masBf.append("INSERT INTO SYS_TRANS_QUEUE_MAS");
            masBf.append("(REC_KEY, CHARSET, APP_CODE, CREATE_TIME, LOC_ID, ORG_ID, REC_KEY_OLD, REC_TABLE, STATUS, USER_ID, SHOP_ID, POS_NO) ");
            masBf.append("VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

            String masSql = masBf.toString();

            StringBuilder dtlBf = new StringBuilder();
            dtlBf.append("INSERT INTO SYS_TRANS_QUEUE_DTL");
            dtlBf.append("(MAS_REC_KEY, REC_KEY, REC_KEY_OLD, REC_TABLE) ");
            dtlBf.append("VALUES(?, ?, ?, ?)");

            String dtlSql = dtlBf.toString();

            StringBuilder dataBf = new StringBuilder();
            dataBf.append("INSERT INTO SYS_TRANS_QUEUE_DATA");
            dataBf.append("(MAS_REC_KEY, REC_KEY, REC_KEY_OLD, REC_TABLE, MAIN_FLG, CREATE_TIME) ");
            dataBf.append("VALUES(?, ?, ?, ?, ?, ?)");

            String dataSql = dataBf.toString();

            // The master row carries status 'A', the charset, and the location, organisation,
            // user, shop and POS ids read from the global setting at call time.
            if (!EpbApplicationUtility.execute(masSql,
                    Arrays.asList(
                            masRecKey,
                            EpbSharedObjects.getCharset(),
                            ZPOS,
                            now,
                            ZposGlobal.zposlogic.zposSetting.locId,
                            ZposGlobal.zposlogic.zposSetting.orgId,
                            firstRecKey,
                            recTable,
                            new Character('A'),
                            ZposGlobal.zposlogic.zposSetting.userId,
                            ZposGlobal.zposlogic.zposSetting.shopId,
                            ZposGlobal.zposlogic.zposSetting.posNo),
                    connection)) {
                return false;
            }

            // Each key gets its own DTL row and DATA row, in list order, and each row draws a
            // fresh sequence key. A failure midway leaves the earlier rows on the connection for
            // the caller to roll back.
            for (BigDecimal currRecKey : prepareUploadRecKeyList) {

                nextSeqTrnKey = TransferProcessHelper.getNextSeqTrnKey(connection);

                if (nextSeqTrnKey == null) {
                    return false;
                }

                if (!EpbApplicationUtility.execute(dtlSql,
                        Arrays.asList(
                                masRecKey,
                                nextSeqTrnKey,
                                currRecKey,
                                recTable),
                        connection)) {
                    return false;
                }

                nextSeqTrnKey = TransferProcessHelper.getNextSeqTrnKey(connection);

                if (nextSeqTrnKey == null) {
                    return false;
                }

                if (!EpbApplicationUtility.execute(dataSql,
                        Arrays.asList(
                                masRecKey,
                                nextSeqTrnKey,
                                currRecKey,
                                recTable,
                                NO,
                                now),
                        connection)) {
                    return false;
                }

            }
        } catch (Throwable ex) {
            // The rollback is guarded separately, so a failure there is logged and the original
            // error is still logged and reported as false.
            try {
                connection.rollback();
            } catch (Throwable innerEx) {
                LOG.error("error to execute uploadSingleTableRecord rollback......" + recTable, innerEx);
            }
            LOG.error("error to execute uploadSingleTableRecord......" + recTable, ex);
            return false;
        }
        return true;
    }

    /**
     * Queues a whole sale document with payments required, exactly like calling the three-argument
     * form with checkPay set to true.
     */
    public static boolean uploadFullPosNormalDocument(String newDocId, BigDecimal posRecKey) {
        return uploadFullPosNormalDocument(newDocId, posRecKey, true);
    }

    /**
     * Reads the document's line, line-distribution and payment keys from local persistence and
     * queues them through the six-argument overload on a fresh ad-hoc connection. It commits only
     * if that overload returns true. It returns false with nothing inserted when no connection is
     * available, when the document has no lines, or when it has no payments and checkPay is true.
     */
    public static boolean uploadFullPosNormalDocument(String newDocId, BigDecimal posRecKey, boolean checkPay) {
        Connection connection = null;
        PreparedStatement pst = null;

        try {
            connection = Engine.getAdHocConnection();

            if (connection == null) {
                return false;
            }

            // Manual commit keeps all queue rows for the document in one transaction, which is
            // committed only on full success.
            connection.setAutoCommit(false);

            List<BigDecimal> prepareNewLineRecKeyList = new ArrayList();
            List<BigDecimal> prepareNewPayRecKeyList = new ArrayList();
            // Maps each line-distribution key to the line that owns it, so the DTL row for a
            // distribution can name its line as parent.
            Map<BigDecimal, BigDecimal> prepareNewDtlRecKeyToLineRecKeyMapping = new HashMap();

            // Only REC_KEY is selected, and only getRecKey is read from the results. Lines are
            // taken in LINE_NO order, so the line key list follows the document's line order.
            List entities = LocalPersistence.getResultList(Posline.class, "SELECT REC_KEY FROM POSLINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", posRecKey);

            if (entities == null || entities.isEmpty()) {
                return false;
            }

            for (Object entity : entities) {
                Posline posline = (Posline) entity;

                BigDecimal lineRecKey = posline.getRecKey();

                prepareNewLineRecKeyList.add(lineRecKey);

                // Distributions are collected per line by that line's key; a line without any is
                // simply skipped.
                List subEntities = LocalPersistence.getResultList(Poslinedist.class, "SELECT REC_KEY FROM POSLINEDIST WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC", lineRecKey);

                if (subEntities != null && !subEntities.isEmpty()) {
                    for (Object subEntity : subEntities) {
                        Poslinedist poslinedist = (Poslinedist) subEntity;

                        prepareNewDtlRecKeyToLineRecKeyMapping.put(poslinedist.getRecKey(), lineRecKey);
                    }
                }
            }

            // Payments are looked up by the same master key, also in LINE_NO order.
            entities = LocalPersistence.getResultList(Pospay.class, "SELECT REC_KEY FROM POSPAY WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", posRecKey);

            if (entities == null || entities.isEmpty()) {
                // With checkPay false, a document without payments goes on with an empty payment
                // list, and the overload then queues no payment rows.
                if (checkPay) {
                    return false;
                }

            } else {
                for (Object entity : entities) {
                    Pospay pospay = (Pospay) entity;

                    prepareNewPayRecKeyList.add(pospay.getRecKey());
                }

                entities.clear();
            }

            // newDocId is used there only in a debug message; posRecKey becomes the master key
            // that every queued row refers to.
            boolean done = uploadFullPosNormalDocument(connection, newDocId, posRecKey, prepareNewLineRecKeyList, prepareNewPayRecKeyList, prepareNewDtlRecKeyToLineRecKeyMapping);

            if (done) {
                connection.commit();

                return true;
            }

            // A false result returns without calling commit or rollback here; the connection is
            // then released in finally.
            return false;
        } catch (Throwable t) {
            try {
                LOG.error("Fail to exec uploadFullPosNormalDocument", t);

                // After an exception the transaction is rolled back, and control falls through to
                // the final return false.
                connection.rollback();
            } catch (Throwable ex) {
                // If the rollback throws as well, that error is logged too and false is returned
                // directly.
                LOG.error("Fail to exec uploadFullPosNormalDocument", ex);

                return false;
            }
        } finally {
            new PosUploadDataToServer().release(pst);
            new PosUploadDataToServer().release(connection);
        }

        return false;
    }

    //need be called within a connection commit/rollback control
    public static boolean uploadFullPosNormalDocument(Connection connection, String newDocId, BigDecimal prepareNewMasRecKey, List<BigDecimal> prepareNewLineRecKeyList, List<BigDecimal> prepareNewPayRecKeyList, Map<BigDecimal, BigDecimal> prepareNewDtlRecKeyToLineRecKeyMapping) {
        try {
            LOG.debug("upload Full Pos Normal Document......" + newDocId);
            LOG.debug("prepareNewMasRecKey:" + prepareNewMasRecKey);
            LOG.debug("prepareNewLineRecKeyList:" + prepareNewLineRecKeyList);

            // Payment keys may be null or empty; every payment step below checks for that, so a
            // document without payments is queued without POSPAY rows.
            if (prepareNewPayRecKeyList != null && !prepareNewPayRecKeyList.isEmpty()) {
                LOG.debug("prepareNewPayRecKeyList:" + prepareNewPayRecKeyList);
            }

            if (connection == null) {
                return false;
            }

            BigInteger nextSeqTrnKey = TransferProcessHelper.getNextSeqTrnKey(connection);

            if (nextSeqTrnKey == null) {
                return false;
            }

            final String recTableMas = "POSMAS";
            final String recTableLine = "POSLINE";
            final String recTablePay = "POSPAY";
            final String recTablePoslinedist = "POSLINEDIST";

            // This first sequence key is the batch key and is written as MAS_REC_KEY on every DTL
            // and DATA row below.
            BigInteger masRecKey = nextSeqTrnKey;
            Date now = new Date();
            StringBuilder masBf = new StringBuilder();
            masBf.append("INSERT INTO SYS_TRANS_QUEUE_MAS");
            masBf.append("(REC_KEY, CHARSET, APP_CODE, CREATE_TIME, LOC_ID, ORG_ID, REC_KEY_OLD, REC_TABLE, STATUS, USER_ID, SHOP_ID, POS_NO) ");
            masBf.append("VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

            String masSql = masBf.toString();

            StringBuilder dtlBf = new StringBuilder();
            dtlBf.append("INSERT INTO SYS_TRANS_QUEUE_DTL");
            dtlBf.append("(MAS_REC_KEY, REC_KEY, REC_KEY_OLD, REC_TABLE, MAIN_REC_KEY_OLD, MAS_REC_KEY_OLD) ");
            dtlBf.append("VALUES(?, ?, ?, ?, ?, ?)");

            String dtlSql = dtlBf.toString();

            StringBuilder dataBf = new StringBuilder();
            dataBf.append("INSERT INTO SYS_TRANS_QUEUE_DATA");
            dataBf.append("(MAS_REC_KEY, REC_KEY, REC_KEY_OLD, REC_TABLE, MAIN_FLG, CREATE_TIME) ");
            dataBf.append("VALUES(?, ?, ?, ?, ?, ?)");

            String dataSql = dataBf.toString();

            if (!EpbApplicationUtility.execute(masSql,
                    Arrays.asList(
                            masRecKey,
                            EpbSharedObjects.getCharset(),
                            ZPOS,
                            now,
                            ZposGlobal.zposlogic.zposSetting.locId,
                            ZposGlobal.zposlogic.zposSetting.orgId,
                            prepareNewMasRecKey,
                            recTableMas,
                            new Character('A'),
                            ZposGlobal.zposlogic.zposSetting.userId,
                            ZposGlobal.zposlogic.zposSetting.shopId,
                            ZposGlobal.zposlogic.zposSetting.posNo),
                    connection)) {
                return false;
            }

            nextSeqTrnKey = TransferProcessHelper.getNextSeqTrnKey(connection);

            if (nextSeqTrnKey == null) {
                return false;
            }

            // The master record is queued as its own DATA row, with MAIN_FLG N.
            if (!EpbApplicationUtility.execute(dataSql,
                    Arrays.asList(
                            masRecKey,
                            nextSeqTrnKey,
                            prepareNewMasRecKey,
                            recTableMas,
                            NO,
                            now),
                    connection)) {
                return false;
            }

            nextSeqTrnKey = TransferProcessHelper.getNextSeqTrnKey(connection);

            if (nextSeqTrnKey == null) {
                return false;
            }

            // Lines are queued as one DATA row naming the POSLINE table by the master key with
            // MAIN_FLG Y, not as one row per line; payments below follow the same pattern.
            if (!EpbApplicationUtility.execute(dataSql,
                    Arrays.asList(
                            masRecKey,
                            nextSeqTrnKey,
                            prepareNewMasRecKey,
                            recTableLine,
                            YES,
                            now),
                    connection)) {
                return false;
            }

            if (prepareNewPayRecKeyList != null && !prepareNewPayRecKeyList.isEmpty()) {
                nextSeqTrnKey = TransferProcessHelper.getNextSeqTrnKey(connection);

                if (nextSeqTrnKey == null) {
                    return false;
                }

                if (!EpbApplicationUtility.execute(dataSql,
                        Arrays.asList(
                                masRecKey,
                                nextSeqTrnKey,
                                prepareNewMasRecKey,
                                recTablePay,
                                YES,
                                now),
                        connection)) {
                    return false;
                }
            }

            // DTL rows for the master, lines and payments are written only when the master key is
            // below zero: a master key of -5000 gets them, while 123 or 0 skips straight to the
            // distribution rows. Take a negative master with two lines, one payment and three
            // distributions: four keys go to the master and table-level rows, four to the DTL rows
            // in this branch and six to the distributions, 14 in all.
            if (prepareNewMasRecKey.compareTo(BigDecimal.ZERO) < 0) {
                nextSeqTrnKey = TransferProcessHelper.getNextSeqTrnKey(connection);

                if (nextSeqTrnKey == null) {
                    return false;
                }

                // The master's own DTL row has no parent, so both parent-key columns are null.
                if (!EpbApplicationUtility.execute(dtlSql,
                        Arrays.asList(
                                masRecKey,
                                nextSeqTrnKey,
                                prepareNewMasRecKey,
                                recTableMas,
                                null,
                                null),
                        connection)) {
                    return false;
                }

                for (BigDecimal currRecKey : prepareNewLineRecKeyList) {

                    nextSeqTrnKey = TransferProcessHelper.getNextSeqTrnKey(connection);

                    if (nextSeqTrnKey == null) {
                        return false;
                    }

                    // Each line's DTL row names the master key as both MAIN_REC_KEY_OLD and
                    // MAS_REC_KEY_OLD.
                    if (!EpbApplicationUtility.execute(dtlSql,
                            Arrays.asList(
                                    masRecKey,
                                    nextSeqTrnKey,
                                    currRecKey,
                                    recTableLine,
                                    prepareNewMasRecKey,
                                    prepareNewMasRecKey),
                            connection)) {
                        return false;
                    }
                }

                if (prepareNewPayRecKeyList != null && !prepareNewPayRecKeyList.isEmpty()) {

                    for (BigDecimal currRecKey : prepareNewPayRecKeyList) {

                        nextSeqTrnKey = TransferProcessHelper.getNextSeqTrnKey(connection);

                        if (nextSeqTrnKey == null) {
                            return false;
                        }

                        if (!EpbApplicationUtility.execute(dtlSql,
                                Arrays.asList(
                                        masRecKey,
                                        nextSeqTrnKey,
                                        currRecKey,
                                        recTablePay,
                                        prepareNewMasRecKey,
                                        prepareNewMasRecKey),
                                connection)) {
                            return false;
                        }
                    }
                }
            }

            // Distributions are queued whatever the sign of the master key. They are visited in
            // the HashMap's key order, not in the REC_KEY order they were read in.
            if (prepareNewDtlRecKeyToLineRecKeyMapping != null && !prepareNewDtlRecKeyToLineRecKeyMapping.isEmpty()) {
                Set<BigDecimal> recKeySet = prepareNewDtlRecKeyToLineRecKeyMapping.keySet();

                for (BigDecimal currRecKey : recKeySet) {

                    nextSeqTrnKey = TransferProcessHelper.getNextSeqTrnKey(connection);

                    if (nextSeqTrnKey == null) {
                        return false;
                    }

                    if (!EpbApplicationUtility.execute(dataSql,
                            Arrays.asList(
                                    masRecKey,
                                    nextSeqTrnKey,
                                    currRecKey,
                                    recTablePoslinedist,
                                    NO,
                                    now),
                            connection)) {
                        return false;
                    }

                    nextSeqTrnKey = TransferProcessHelper.getNextSeqTrnKey(connection);

                    if (nextSeqTrnKey == null) {
                        return false;
                    }

                    // A distribution's DTL row names the document master as MAIN_REC_KEY_OLD and,
                    // through the map, its owning line as MAS_REC_KEY_OLD.
                    if (!EpbApplicationUtility.execute(dtlSql,
                            Arrays.asList(
                                    masRecKey,
                                    nextSeqTrnKey,
                                    currRecKey,
                                    recTablePoslinedist,
                                    prepareNewMasRecKey,
                                    prepareNewDtlRecKeyToLineRecKeyMapping.get(currRecKey)),
                            connection)) {
                        return false;
                    }
                }
            }
        } catch (Throwable ex) {
            // The rollback failure is logged on its own, so the original exception is still logged
            // and turned into false.
            try {
                connection.rollback();
            } catch (Throwable innerEx) {
                LOG.error("error to execute uploadNormalPosDocument rollback......", innerEx);
            }
            LOG.error("error to execute uploadNormalPosDocument......", ex);
            return false;
        }
        return true;
    }

    /**
     * Queues a day-close record. It writes a POS_DAY_CLOSE_MAS master queue row and DATA rows for
     * the master (N) and for the POS_DAY_CLOSE_DOC and POS_DAY_CLOSE_AMT tables (Y), keyed by the
     * master. It adds a DTL row without parents for the master, then one DTL row per document key
     * and per amount key. It uses 5 + docs + amounts sequence keys, so two documents and three
     * amounts use ten. The caller owns commit; only exceptions are rolled back here.
     */
    public static boolean uploadPosDayEndDocument(Connection connection, BigDecimal prepareUploadMasRecKey, List<BigDecimal> prepareUploadDocRecKeyList, List<BigDecimal> prepareUploadAmtRecKeyList, List<BigDecimal> prepareUploadDtlRecKeyList) {
        try {
            LOG.debug("upload PosDay End Document......");
            LOG.debug("prepareUploadDocRecKeyList:" + prepareUploadDocRecKeyList);
            LOG.debug("prepareUploadAmtRecKeyList:" + prepareUploadAmtRecKeyList);
            LOG.debug("prepareUploadDtlRecKeyList:" + prepareUploadDtlRecKeyList);

            if (connection == null) {
                return false;
            }

            BigInteger nextSeqTrnKey = TransferProcessHelper.getNextSeqTrnKey(connection);

            if (nextSeqTrnKey == null) {
                return false;
            }

            final String recTableMas = "POS_DAY_CLOSE_MAS";
            final String recTableDoc = "POS_DAY_CLOSE_DOC";
            final String recTableAmt = "POS_DAY_CLOSE_AMT";

            BigInteger masRecKey = nextSeqTrnKey;
            Date now = new Date();

            StringBuilder masBf = new StringBuilder();
            masBf.append("INSERT INTO SYS_TRANS_QUEUE_MAS");
            masBf.append("(REC_KEY, CHARSET, APP_CODE, CREATE_TIME, LOC_ID, ORG_ID, REC_KEY_OLD, REC_TABLE, STATUS, USER_ID, SHOP_ID, POS_NO) ");
            masBf.append("VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

            String masSql = masBf.toString();

            StringBuilder dtlBf = new StringBuilder();
            dtlBf.append("INSERT INTO SYS_TRANS_QUEUE_DTL");
            dtlBf.append("(MAS_REC_KEY, REC_KEY, REC_KEY_OLD, REC_TABLE, MAIN_REC_KEY_OLD, MAS_REC_KEY_OLD) ");
            dtlBf.append("VALUES(?, ?, ?, ?, ?, ?)");

            String dtlSql = dtlBf.toString();

            StringBuilder dataBf = new StringBuilder();
            dataBf.append("INSERT INTO SYS_TRANS_QUEUE_DATA");
            dataBf.append("(MAS_REC_KEY, REC_KEY, REC_KEY_OLD, REC_TABLE, MAIN_FLG, CREATE_TIME) ");
            dataBf.append("VALUES(?, ?, ?, ?, ?, ?)");

            String dataSql = dataBf.toString();

            if (!EpbApplicationUtility.execute(masSql,
                    Arrays.asList(
                            masRecKey,
                            EpbSharedObjects.getCharset(),
                            ZPOS,
                            now,
                            ZposGlobal.zposlogic.zposSetting.locId,
                            ZposGlobal.zposlogic.zposSetting.orgId,
                            prepareUploadMasRecKey,
                            recTableMas,
                            new Character('A'),
                            ZposGlobal.zposlogic.zposSetting.userId,
                            ZposGlobal.zposlogic.zposSetting.shopId,
                            ZposGlobal.zposlogic.zposSetting.posNo),
                    connection)) {
                return false;
            }

            nextSeqTrnKey = TransferProcessHelper.getNextSeqTrnKey(connection);

            if (nextSeqTrnKey == null) {
                return false;
            }

            if (!EpbApplicationUtility.execute(dataSql,
                    Arrays.asList(
                            masRecKey,
                            nextSeqTrnKey,
                            prepareUploadMasRecKey,
                            recTableMas,
                            NO,
                            now),
                    connection)) {
                return false;
            }

            nextSeqTrnKey = TransferProcessHelper.getNextSeqTrnKey(connection);

            if (nextSeqTrnKey == null) {
                return false;
            }

            if (!EpbApplicationUtility.execute(dataSql,
                    Arrays.asList(
                            masRecKey,
                            nextSeqTrnKey,
                            prepareUploadMasRecKey,
                            recTableDoc,
                            YES,
                            now),
                    connection)) {
                return false;
            }

            nextSeqTrnKey = TransferProcessHelper.getNextSeqTrnKey(connection);

            if (nextSeqTrnKey == null) {
                return false;
            }

            if (!EpbApplicationUtility.execute(dataSql,
                    Arrays.asList(
                            masRecKey,
                            nextSeqTrnKey,
                            prepareUploadMasRecKey,
                            recTableAmt,
                            YES,
                            now),
                    connection)) {
                return false;
            }

            nextSeqTrnKey = TransferProcessHelper.getNextSeqTrnKey(connection);

            if (nextSeqTrnKey == null) {
                return false;
            }

            if (!EpbApplicationUtility.execute(dtlSql,
                    Arrays.asList(
                            masRecKey,
                            nextSeqTrnKey,
                            prepareUploadMasRecKey,
                            recTableMas,
                            null,
                            null),
                    connection)) {
                return false;
            }

            // The document and amount lists must both be non-null: a null one throws in its loop
            // and ends in the catch's rollback and false. An empty list just queues no rows for
            // that table.
            for (BigDecimal currRecKey : prepareUploadDocRecKeyList) {

                nextSeqTrnKey = TransferProcessHelper.getNextSeqTrnKey(connection);

                if (nextSeqTrnKey == null) {
                    return false;
                }

                if (!EpbApplicationUtility.execute(dtlSql,
                        Arrays.asList(
                                masRecKey,
                                nextSeqTrnKey,
                                currRecKey,
                                recTableDoc,
                                prepareUploadMasRecKey,
                                prepareUploadMasRecKey),
                        connection)) {
                    return false;
                }
            }

            // Amount rows follow the document rows and point at the same master key in both parent
            // columns.
            for (BigDecimal currRecKey : prepareUploadAmtRecKeyList) {

                nextSeqTrnKey = TransferProcessHelper.getNextSeqTrnKey(connection);

                if (nextSeqTrnKey == null) {
                    return false;
                }

                if (!EpbApplicationUtility.execute(dtlSql,
                        Arrays.asList(
                                masRecKey,
                                nextSeqTrnKey,
                                currRecKey,
                                recTableAmt,
                                prepareUploadMasRecKey,
                                prepareUploadMasRecKey),
                        connection)) {
                    return false;
                }
            }
        } catch (Throwable ex) {
            try {
                connection.rollback();
            } catch (Throwable innerEx) {
                LOG.error("error to execute uploadNormalPosDocument rollback......", innerEx);
            }
            LOG.error("error to execute uploadNormalPosDocument......", ex);
            return false;
        }
        return true;
    }

    //need be called within a connection commit/rollback control
    public static boolean uploadPosTaxinvDocument(Connection connection, BigDecimal prepareUploadNewMasRecKey, List<BigDecimal> prepareUploadNewLineRecKeyList, BigDecimal prepareUploadUpdateMasRecKey, List<BigDecimal> prepareUploadUpdateLineRecKeyList) {
        try {
            LOG.debug("upload Pos Taxinv Document......");
            LOG.debug("prepareUploadLineRecKeyList:" + prepareUploadNewLineRecKeyList);

            if (connection == null) {
                return false;
            }

            BigInteger nextSeqTrnKey = TransferProcessHelper.getNextSeqTrnKey(connection);

            if (nextSeqTrnKey == null) {
                return false;
            }

            final String recTableMas = "POS_TAXINV_MAS";
            final String recTableLine = "POS_TAXINV_LINE";

            BigInteger masRecKey = nextSeqTrnKey;
            Date now = new Date();

            StringBuilder masBf = new StringBuilder();
            masBf.append("INSERT INTO SYS_TRANS_QUEUE_MAS");
            masBf.append("(REC_KEY, CHARSET, APP_CODE, CREATE_TIME, LOC_ID, ORG_ID, REC_KEY_OLD, REC_TABLE, STATUS, USER_ID, SHOP_ID, POS_NO) ");
            masBf.append("VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

            String masSql = masBf.toString();

            StringBuilder dtlBf = new StringBuilder();
            dtlBf.append("INSERT INTO SYS_TRANS_QUEUE_DTL");
            dtlBf.append("(MAS_REC_KEY, REC_KEY, REC_KEY_OLD, REC_TABLE, MAIN_REC_KEY_OLD, MAS_REC_KEY_OLD) ");
            dtlBf.append("VALUES(?, ?, ?, ?, ?, ?)");

            String dtlSql = dtlBf.toString();

            StringBuilder dataBf = new StringBuilder();
            dataBf.append("INSERT INTO SYS_TRANS_QUEUE_DATA");
            dataBf.append("(MAS_REC_KEY, REC_KEY, REC_KEY_OLD, REC_TABLE, MAIN_FLG, CREATE_TIME) ");
            dataBf.append("VALUES(?, ?, ?, ?, ?, ?)");

            String dataSql = dataBf.toString();

            // The queue master row records only the new invoice's key; the updated invoice's rows
            // belong to the same batch through MAS_REC_KEY.
            if (!EpbApplicationUtility.execute(masSql,
                    Arrays.asList(
                            masRecKey,
                            EpbSharedObjects.getCharset(),
                            ZPOS,
                            now,
                            ZposGlobal.zposlogic.zposSetting.locId,
                            ZposGlobal.zposlogic.zposSetting.orgId,
                            prepareUploadNewMasRecKey,
                            recTableMas,
                            new Character('A'),
                            ZposGlobal.zposlogic.zposSetting.userId,
                            ZposGlobal.zposlogic.zposSetting.shopId,
                            ZposGlobal.zposlogic.zposSetting.posNo),
                    connection)) {
                return false;
            }

            nextSeqTrnKey = TransferProcessHelper.getNextSeqTrnKey(connection);

            if (nextSeqTrnKey == null) {
                return false;
            }

            if (!EpbApplicationUtility.execute(dataSql,
                    Arrays.asList(
                            masRecKey,
                            nextSeqTrnKey,
                            prepareUploadNewMasRecKey,
                            recTableMas,
                            NO,
                            now),
                    connection)) {
                return false;
            }

            nextSeqTrnKey = TransferProcessHelper.getNextSeqTrnKey(connection);

            if (nextSeqTrnKey == null) {
                return false;
            }

            if (!EpbApplicationUtility.execute(dataSql,
                    Arrays.asList(
                            masRecKey,
                            nextSeqTrnKey,
                            prepareUploadNewMasRecKey,
                            recTableLine,
                            YES,
                            now),
                    connection)) {
                return false;
            }

            nextSeqTrnKey = TransferProcessHelper.getNextSeqTrnKey(connection);

            if (nextSeqTrnKey == null) {
                return false;
            }

            if (!EpbApplicationUtility.execute(dtlSql,
                    Arrays.asList(
                            masRecKey,
                            nextSeqTrnKey,
                            prepareUploadNewMasRecKey,
                            recTableMas,
                            null,
                            null),
                    connection)) {
                return false;
            }

            // The new line list must be non-null; each line's DTL row names the new master as both
            // parent keys.
            for (BigDecimal currRecKey : prepareUploadNewLineRecKeyList) {

                nextSeqTrnKey = TransferProcessHelper.getNextSeqTrnKey(connection);

                if (nextSeqTrnKey == null) {
                    return false;
                }

                if (!EpbApplicationUtility.execute(dtlSql,
                        Arrays.asList(
                                masRecKey,
                                nextSeqTrnKey,
                                currRecKey,
                                recTableLine,
                                prepareUploadNewMasRecKey,
                                prepareUploadNewMasRecKey),
                        connection)) {
                    return false;
                }
            }

            if (prepareUploadUpdateMasRecKey != null) {

                nextSeqTrnKey = TransferProcessHelper.getNextSeqTrnKey(connection);

                if (nextSeqTrnKey == null) {
                    return false;
                }

                // Unlike the new master, the updated master gets a DATA row but no DTL row of its
                // own.
                if (!EpbApplicationUtility.execute(dataSql,
                        Arrays.asList(
                                masRecKey,
                                nextSeqTrnKey,
                                prepareUploadUpdateMasRecKey,
                                recTableMas,
                                NO,
                                now),
                        connection)) {
                    return false;
                }

                for (BigDecimal currRecKey : prepareUploadUpdateLineRecKeyList) {

                    nextSeqTrnKey = TransferProcessHelper.getNextSeqTrnKey(connection);

                    if (nextSeqTrnKey == null) {
                        return false;
                    }

                    if (!EpbApplicationUtility.execute(dataSql,
                            Arrays.asList(
                                    masRecKey,
                                    nextSeqTrnKey,
                                    currRecKey,
                                    recTableLine,
                                    NO,
                                    now),
                            connection)) {
                        return false;
                    }

                    nextSeqTrnKey = TransferProcessHelper.getNextSeqTrnKey(connection);

                    if (nextSeqTrnKey == null) {
                        return false;
                    }

                    // Each updated line's DTL row names the updated master, not the new one, as
                    // both parent keys.
                    if (!EpbApplicationUtility.execute(dtlSql,
                            Arrays.asList(
                                    masRecKey,
                                    nextSeqTrnKey,
                                    currRecKey,
                                    recTableLine,
                                    prepareUploadUpdateMasRecKey,
                                    prepareUploadUpdateMasRecKey),
                            connection)) {
                        return false;
                    }
                }
            }
        } catch (Throwable ex) {
            try {
                connection.rollback();
            } catch (Throwable innerEx) {
                LOG.error("error to execute uploadPosTaxinvDocument rollback......", innerEx);
            }
            LOG.error("error to execute uploadPosTaxinvDocument......", ex);
            return false;
        }
        return true;
    }

    /**
     * Closes a Statement, ResultSet or Connection and ignores anything else, including null, since
     * instanceof is false for null. Close errors are logged and swallowed, so cleanup in finally
     * blocks never throws.
     */
    private void release(Object resource) {
        try {
            if (resource instanceof Statement) {
                ((Statement) resource).close();
            } else if (resource instanceof ResultSet) {
                ((ResultSet) resource).close();
            } else if (resource instanceof Connection) {
                ((Connection) resource).close();
            }
        } catch (Throwable t) {
            LOG.error(t);
        }
    }

    /**
     * The body is empty, so running the class directly does nothing.
     */
    public static void main(String[] args) throws Throwable {

    }
}
