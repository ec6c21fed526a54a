/*
 * Writes rows into SYS_TRANS_QUEUE_MAS, SYS_TRANS_QUEUE_DATA and SYS_TRANS_QUEUE_DTL that describe
 * local POS records to be transferred. Each upload method draws one key from
 * TransferProcessHelper.getNextSeqTrnKey for a queue master row. It stamps that row with the
 * charset, app code "XPOS" and the terminal settings in EpbPosGlobal.epbPoslogic.epbPosSetting. It
 * then adds DATA rows naming a record or a whole child set, and DTL rows naming each record with
 * its parent keys. Most methods work on a connection passed in and never commit, but an exception
 * inside them rolls that connection back. The short document overload and
 * createAndUploadPosDayApiLog instead open their own connection with auto-commit off, commit on
 * success and release it.
 */
package com.bririren.app.xpos.util;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosPayApiLog;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Poslinedist;
import com.bririren.pst.entity.Pospay;
import com.bririren.pst.entity.SysTransQueueDtl;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.engine.TransferProcessHelper;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds only static methods and constants, with no instance state, so each call depends only on
 * its arguments, the shared POS settings and the database it writes to.
 */
public class PosUploadDataToServer {

    /**
     * Shared logger. Debug lines trace the keys being queued, while error lines record failures
     * that the methods otherwise turn into a false return or swallow.
     */
    private static final Log LOG = LogFactory.getLog(PosUploadDataToServer.class);
    /**
     * Used only by the full document upload to decide whether DTL rows for the master, lines and
     * payments are written: a master key must compare below this value.
     */
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final String POSMAS = "POSMAS";
    private static final String POSLINE = "POSLINE";
    private static final String POSPAY = "POSPAY";
    private static final String POSN = "POSN";
    /**
     * STATUS value written to every SYS_TRANS_QUEUE_MAS row.
     */
    private static final Character ACTIVE = new Character('A');
    private static final Character YES = new Character('Y');

    /**
     * Queues POSAUDIT rows by key. The row layout, commit rule and failure behaviour are those of
     * uploadPosSingleTableRecord.
     */
    public static boolean uploadPosaudit(Connection con, List<BigDecimal> prepareUploadRecKeyList){
        return uploadPosSingleTableRecord(con, "POSAUDIT", prepareUploadRecKeyList);
    }

    /**
     * Queues POS_PRINT_LOG rows by key through the single-table path, so the caller must commit
     * con afterwards.
     */
    public static boolean uploadPosPrintLog(Connection con, List<BigDecimal> prepareUploadRecKeyList){
        return uploadPosSingleTableRecord(con, "POS_PRINT_LOG", prepareUploadRecKeyList);
    }

    /**
     * Queues POS_SEQ_NO rows by key through the single-table path, with one DTL and one DATA row
     * per key.
     */
    public static boolean uploadPosSeqNo(Connection con, List<BigDecimal> prepareUploadRecKeyList){
        return uploadPosSingleTableRecord(con, "POS_SEQ_NO", prepareUploadRecKeyList);
    }

    /**
     * Queues RAE_ORDER rows by key through the single-table path. The first key in the list
     * becomes the master's REC_KEY_OLD.
     */
    public static boolean uploadRaeOrder(Connection con, List<BigDecimal> prepareUploadRecKeyList){
        return uploadPosSingleTableRecord(con, "RAE_ORDER", prepareUploadRecKeyList);
    }

    /**
     * Called by createAndUploadPosDayApiLog with the negative keys it has just assigned and saved,
     * inside that method's own transaction.
     */
    public static boolean uploadPosDayApiLog(Connection con, List<BigDecimal> prepareUploadRecKeyList){
        return uploadPosSingleTableRecord(con, "POS_PAY_API_LOG", prepareUploadRecKeyList);
    }

    /**
     * Queues the given rows of one table under a single SYS_TRANS_QUEUE_MAS row. Each key gets one
     * DTL row and one DATA row flagged 'N'. The method does not commit. A thrown error rolls back
     * con, but a false return does not.
     */
    public static boolean uploadPosSingleTableRecord(Connection con, String recTable, List<BigDecimal> prepareUploadRecKeyList){
        try {
            LOG.debug("upload Pos Single Table Record......" + recTable);
            LOG.debug("prepareUploadRecKeyList:" + prepareUploadRecKeyList);

            // Both guards return before any key is drawn or any row is written, so there is
            // nothing to undo on con.
            if (con == null) {
                return false;
            }
            // A null list adds nothing, while an empty list is handled by the get below.
            if (prepareUploadRecKeyList == null) {
                return false;
            }
            // This first key becomes REC_KEY of the queue master and MAS_REC_KEY of every DTL and
            // DATA row below. A null key stops the upload before anything is inserted.
            BigInteger seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
            if (seqTrnKey == null) {
                return false;
            }            
            BigInteger masRecKey = seqTrnKey;
            // The first key in the list becomes REC_KEY_OLD of the queue master. An empty list
            // throws here and ends in the catch block, which rolls back and shows a message.
            BigDecimal masRecKeyOld = prepareUploadRecKeyList.get(0);
            // One timestamp is reused for the master and every DATA row, so all rows of one upload
            // share the same CREATE_TIME.
            Date createTime = new Date();
  
            String sysTransQueueMasInsertSql = "INSERT INTO SYS_TRANS_QUEUE_MAS(REC_KEY, CHARSET, APP_CODE, CREATE_TIME, LOC_ID, ORG_ID, REC_KEY_OLD, REC_TABLE, STATUS, USER_ID, SHOP_ID, POS_NO) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            // This DTL insert fills only four columns. MAIN_REC_KEY_OLD and MAS_REC_KEY_OLD are
            // left out of the insert because single-table records are queued without parent keys.
            String sysTransQueueDtlInsertSql = "INSERT INTO SYS_TRANS_QUEUE_DTL(MAS_REC_KEY, REC_KEY, REC_KEY_OLD, REC_TABLE) VALUES(?, ?, ?, ?)";
            String sysTransQueueDataInsertSql = "INSERT INTO SYS_TRANS_QUEUE_DATA(MAS_REC_KEY, REC_KEY, REC_KEY_OLD, REC_TABLE, MAIN_FLG, CREATE_TIME) VALUES(?, ?, ?, ?, ?, ?)";


            // The queue master carries the terminal's location, org, user, shop and POS number
            // from the global POS settings, so those settings must be loaded before any upload.
            if (!EpbApplicationUtility.execute(sysTransQueueMasInsertSql, Arrays.asList(
                    masRecKey, EpbSharedObjects.getCharset(), "XPOS", createTime, EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, masRecKeyOld, recTable, ACTIVE, EpbPosGlobal.epbPoslogic.epbPosSetting.userId, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosSetting.posNo
            ), con)) {
                // On this path the master insert itself reported failure, so no row from this call
                // is on con and no rollback is made.
                return false;
            }

            // Each key draws two fresh sequence keys, one for its DTL row and one for its DATA
            // row. A list of n keys therefore uses 2n+1 keys in total, so 3 keys use 7. A failure
            // midway returns false with the master and earlier pairs still uncommitted on con.
            for (BigDecimal recKeyOld : prepareUploadRecKeyList) {
                seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
                if (seqTrnKey == null) {
                    return false;
                }
                BigInteger recKey = seqTrnKey; 
                if (!EpbApplicationUtility.execute(sysTransQueueDtlInsertSql,
                        Arrays.asList(masRecKey, recKey, recKeyOld, recTable), con)) {
                    return false;
                }

                seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
                if (seqTrnKey == null) {
                    return false;
                }
                recKey = seqTrnKey;       
                if (!EpbApplicationUtility.execute(sysTransQueueDataInsertSql,
                        Arrays.asList(masRecKey, recKey, recKeyOld, recTable, Character.valueOf('N'), createTime), con)) {
                    return false;
                }
            }

            // This read-back only feeds debug logging and does not change the result.
            List result = LocalPersistence.getResultList(SysTransQueueDtl.class, "SELECT REC_TABLE, MAIN_REC_KEY_OLD, MAS_REC_KEY_OLD, REC_KEY_OLD FROM SYS_TRANS_QUEUE_DTL WHERE MAS_REC_KEY = ?", new Object[]{masRecKey}, con);
            if (result == null || result.isEmpty()) {
                LOG.debug("single table dtl list is empty");
            } else {
                for (Object obj : result) {
                    LOG.debug("single table dtl recTable:" + ((SysTransQueueDtl) obj).getRecTable() + ", " + "mainRecKeyOld:" + ((SysTransQueueDtl) obj).getMainRecKeyOld() + ", " + "masRecKeyOld:" + ((SysTransQueueDtl) obj).getMasRecKeyOld() + ", " + "recKeyOld:" + ((SysTransQueueDtl) obj).getRecKeyOld());
                }
            }

            // True is returned even when the read-back finds no rows, because that check only
            // logs.
            return true;
        } catch (Throwable t) {
            try {
                // Throwable is caught, so Errors also end here. The rollback discards every
                // uncommitted change on con, including work the caller did before this call. The
                // user then sees a simple message.
                con.rollback();
            } catch (Throwable t2) {
                LOG.debug("error to execute uploadSingleTableRecord rollback......" + recTable + "\b\n" + t2);
                EpbSimpleMessenger.showSimpleMessage("error to execute uploadSingleTableRecord rollback......" + recTable);
            }
            LOG.debug("error to execute uploadSingleTableRecord......" + recTable + "\b\n" + t);
            EpbSimpleMessenger.showSimpleMessage("error to execute uploadSingleTableRecord......" + recTable);
        }

        // Reached only after the catch block has run, because every other path has already
        // returned.
        return false;
    }

    /**
     * Passes needPay as true, so a document with no POSPAY rows returns false and nothing is
     * queued for it.
     */
    public static boolean uploadFullPosNormalDocument(String docId, BigDecimal prepareUploadMasRecKey){
        return uploadFullPosNormalDocument(docId, prepareUploadMasRecKey, true);
    }

    /**
     * Collects the local line, line-detail and payment keys for one document, then queues them on
     * its own connection with auto-commit off. It commits only when the queueing succeeds. A false
     * return closes the connection without an explicit commit.
     */
    public static boolean uploadFullPosNormalDocument(String docId, BigDecimal prepareUploadMasRecKey, boolean needPay){
        Connection connection = null;
        PreparedStatement posMasPreparedStatement = null;
        try{
            // Each call opens its own connection, separate from any the caller holds. The finally
            // block releases it on every path, including the early returns.
            connection = Engine.getAdHocConnection();
            if(connection == null){
                return false;
            }   
            // Auto-commit is off so that the inserts from the full overload can be committed or
            // dropped together.
            connection.setAutoCommit(false);
            // These collections feed the full overload. Line keys and payment keys are kept in
            // LINE_NO order, and line-detail keys are mapped to the line that owns them.
            List<BigDecimal> prepareUploadLineRecKeyList = new ArrayList<BigDecimal>();
            List<BigDecimal> prepareUploadPayRecKeyList = new ArrayList<BigDecimal>();
            Map<BigDecimal,BigDecimal> prepareUploadDtlRecKeyMapping = new HashMap<BigDecimal,BigDecimal>();
            // A document with no lines is never queued, and the method returns false before any
            // insert.
            List result = LocalPersistence.getResultList(Posline.class, "SELECT REC_KEY FROM POSLINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", prepareUploadMasRecKey);
            if(result != null && !result.isEmpty()){
                for (Object obj : result) {
                    BigDecimal lineRecKey = ((Posline)obj).getRecKey();
                    prepareUploadLineRecKeyList.add(lineRecKey);
                    // These reads do not pass connection. Details are looked up per line by
                    // MAS_REC_KEY, so a line with no POSLINEDIST rows adds nothing to the mapping.
                    // A detail key found twice would keep only the last line it was read under.
                    List result2 = LocalPersistence.getResultList(Poslinedist.class, "SELECT REC_KEY FROM POSLINEDIST WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC", lineRecKey);
                    if(result2 != null && !result2.isEmpty()){
                        for (Object obj2 : result2) {
                            // Maps each line-detail key to its owning line key, which becomes
                            // MAS_REC_KEY_OLD on the detail DTL row.
                            prepareUploadDtlRecKeyMapping.put(((Poslinedist)obj2).getRecKey(), lineRecKey);
                        }
                    }
                }
            }else{
                return false;
            }
            // Payments are read by the same document key and the result variable is reused for
            // them.
            result = LocalPersistence.getResultList(Pospay.class, "SELECT REC_KEY FROM POSPAY WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", prepareUploadMasRecKey);
            if(result != null && !result.isEmpty()){
                for (Object obj : result) {
                    BigDecimal payRecKey = ((Pospay)obj).getRecKey();
                    prepareUploadPayRecKeyList.add(payRecKey);
                }
                // Clearing empties only this result list. The keys already copied into
                // prepareUploadPayRecKeyList are kept.
                result.clear();
            }else{
                // When needPay is false, a document without payments is still queued, and the
                // POSPAY DATA and DTL rows are skipped.
                if(needPay){
                    return false;
                }
            }
            // The null arguments skip every update, deposit and tax invoice section of the full
            // overload.
            if(uploadFullPosNormalDocument(connection, docId, prepareUploadMasRecKey, prepareUploadLineRecKeyList, prepareUploadPayRecKeyList,
                    prepareUploadDtlRecKeyMapping, null, null, null, null,
                    null, null, null, null,
                    null)){
                // The commit happens only here, so no queue rows persist unless every step
                // succeeded.
                connection.commit();
                return true;
            }else{
                return false;
            }
        }catch(Throwable t){
            try{
                // Any exception from the reads, the inserts or the commit is logged. The
                // uncommitted inserts are rolled back and the method returns false.
                LOG.error("Fail to exec uploadFullPosNormalDocument",t);
                // If getAdHocConnection itself threw, connection is null here. The rollback then
                // throws, and that error is logged before returning false.
                connection.rollback();
            }catch(Throwable t2){
                LOG.error("Fail to exec uploadFullPosNormalDocument",t2);
                return false;
            }
            return false;
        }finally{
            // This statement is never assigned, so releasing it does nothing.
            release(posMasPreparedStatement);
            release(connection);
        }
    }

    /**
     * Writes one SYS_TRANS_QUEUE_MAS row for POSMAS, then DATA and DTL rows that list every record
     * the upload covers. It never commits. A false return leaves the earlier inserts on con
     * uncommitted for the caller to roll back or discard, while a thrown error is rolled back
     * here. Every queue row takes a fresh key from getNextSeqTrnKey, so a null key stops the
     * method at that point.
     */
    public static boolean uploadFullPosNormalDocument(Connection con,
                                                      String docId,
                                                      BigDecimal prepareUploadMasRecKey,
                                                      List<BigDecimal> prepareUploadLineRecKeyList,
                                                      List<BigDecimal> prepareUploadPayRecKeyList,
                                                      Map<BigDecimal,BigDecimal> prepareUploadDtlRecKeyMapping,
                                                      BigDecimal prepareUpdateMasRecKey,
                                                      List<BigDecimal> prepareUpdateLineRecKeyList,
                                                      List<BigDecimal> prepareUpdatePayRecKeyList,
                                                      BigDecimal prepareUploadDepositMasRecKey,
                                                      List<BigDecimal> prepareUploadDepositLineRecKeyList,
                                                      BigDecimal prepareUpdateDepositMasRecKey,
                                                      List<BigDecimal> prepareUpdateDepositLineRecKeyList,
                                                      List<BigDecimal> prepareUpdateTaxinvMasRecKeyList,
                                                      Map<BigDecimal, List<BigDecimal>> prepareUpdateTaxinvLineRecKeyMapping){
        try {
            LOG.debug("upload Full Pos Normal Document......" + docId);
            LOG.debug("prepareNewMasRecKey:" + prepareUploadMasRecKey);
            LOG.debug("prepareNewLineRecKeyList:" + prepareUploadLineRecKeyList);
            // Payment and deposit keys are logged only when present, because those arguments are
            // optional and may be null or empty.
            if(prepareUploadPayRecKeyList != null && !prepareUploadPayRecKeyList.isEmpty()){
                LOG.debug("prepareNewPayRecKeyList:" + prepareUploadPayRecKeyList);
            }
            if(prepareUploadDepositMasRecKey != null){
                LOG.debug("prepareNewDepositMasRecKey:" + prepareUploadDepositMasRecKey);
            }
            if(prepareUploadDepositLineRecKeyList != null && !prepareUploadDepositLineRecKeyList.isEmpty()){
                LOG.debug("prepareNewDepositLineRecKeyList:" + prepareUploadDepositLineRecKeyList);
            }

            // Both guards return before any insert, so a false here means nothing was written by
            // this call.
            if (con == null) {
                return false;
            }
            
            // The first sequence key becomes the queue master key shared by every DATA and DTL row
            // this call writes. Every later row draws its own fresh key.
            BigInteger seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
            if (seqTrnKey == null) {
                return false;
            }

            // These strings are written into REC_TABLE. Line-detail rows are queued under
            // POSLINEDTL.
            String posmasTableName = "POSMAS";
            String poslineTableName = "POSLINE";
            String pospayTableName = "POSPAY";
            String poslinedtlTableName = "POSLINEDTL";
            String posdepositmasTableName = "POSDEPOSITMAS";
            String posdepositlineTableName = "POSDEPOSITLINE";
            String posTaxinvMasTableName = "POS_TAXINV_MAS";
            String posTaxinvLineTableName = "POS_TAXINV_LINE";

            BigInteger masRecKey = seqTrnKey;
            // One timestamp is shared by the queue master and all of its DATA rows.
            Date createTime = new Date();

            // Unlike the single-table form, this DTL insert also fills MAIN_REC_KEY_OLD and
            // MAS_REC_KEY_OLD, which link a child record to its document and its direct parent.
            String sysTransQueueMasInsertSql = "INSERT INTO SYS_TRANS_QUEUE_MAS(REC_KEY, CHARSET, APP_CODE, CREATE_TIME, LOC_ID, ORG_ID, REC_KEY_OLD, REC_TABLE, STATUS, USER_ID, SHOP_ID, POS_NO) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            String sysTransQueueDtlInsertSql = "INSERT INTO SYS_TRANS_QUEUE_DTL(MAS_REC_KEY, REC_KEY, REC_KEY_OLD, REC_TABLE, MAIN_REC_KEY_OLD, MAS_REC_KEY_OLD) VALUES(?, ?, ?, ?, ?, ?)";
            String sysTransQueueDataInsertSql = "INSERT INTO SYS_TRANS_QUEUE_DATA(MAS_REC_KEY, REC_KEY, REC_KEY_OLD, REC_TABLE, MAIN_FLG, CREATE_TIME) VALUES(?, ?, ?, ?, ?, ?)";

            //sysTransQueueMas
            if (!EpbApplicationUtility.execute(sysTransQueueMasInsertSql, Arrays.asList(
                    masRecKey, EpbSharedObjects.getCharset(), "XPOS", createTime, EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, prepareUploadMasRecKey, posmasTableName, ACTIVE, EpbPosGlobal.epbPoslogic.epbPosSetting.userId, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosSetting.posNo
            ), con)) {
                return false;
            }
            
            //sysTransQueueDataMas
            seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
            if (seqTrnKey == null) {
                return false;
            }
            BigInteger recKey = seqTrnKey;
            // A DATA row flagged "N" for the POSMAS record itself, written even when the DTL
            // section below is skipped.
            if (!EpbApplicationUtility.execute(sysTransQueueDataInsertSql,
                    Arrays.asList(masRecKey, recKey, prepareUploadMasRecKey, posmasTableName, "N", createTime), con)) {
                return false;
            }

            //sysTransQueueDataLine
            seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
            if (seqTrnKey == null) {
                return false;
            }
            // A DATA row flagged "Y" uses the master's old key to stand for all POSLINE rows under
            // that master, while "N" rows name a single record.
            recKey = seqTrnKey;
            if (!EpbApplicationUtility.execute(sysTransQueueDataInsertSql,
                    Arrays.asList(masRecKey, recKey, prepareUploadMasRecKey, poslineTableName, "Y", createTime), con)) {
                return false;
            }

            //sysTransQueueDataPay
            if(prepareUploadPayRecKeyList != null && !prepareUploadPayRecKeyList.isEmpty()){
                seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
                if (seqTrnKey == null) {
                    return false;
                }
                recKey = seqTrnKey;
                if (!EpbApplicationUtility.execute(sysTransQueueDataInsertSql,
                        Arrays.asList(masRecKey, recKey, prepareUploadMasRecKey, pospayTableName, "Y", createTime), con)) {
                    return false;
                }
            }

            //sysTransQueueDtlMas
            if(prepareUploadMasRecKey.compareTo(ZERO) < 0){
                seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
                if (seqTrnKey == null) {
                    return false;
                }
                // MAIN_REC_KEY_OLD and MAS_REC_KEY_OLD are null on a master's own DTL row. Child
                // rows point both columns at the master's old key.
                recKey = seqTrnKey;
                if (!EpbApplicationUtility.execute(sysTransQueueDtlInsertSql,
                        Arrays.asList(masRecKey, recKey, prepareUploadMasRecKey, posmasTableName, null, null), con)) {
                    return false;
                }

                //sysTransQueueDtlLine
                for (BigDecimal recKeyOld : prepareUploadLineRecKeyList) {
                    seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
                    if (seqTrnKey == null) {
                        return false;
                    }
                    recKey = seqTrnKey;
                    if (!EpbApplicationUtility.execute(sysTransQueueDtlInsertSql,
                            Arrays.asList(masRecKey, recKey, recKeyOld, poslineTableName, prepareUploadMasRecKey, prepareUploadMasRecKey), con)) {
                        return false;
                    }
                }

                //sysTransQueueDtlPay
                if(prepareUploadPayRecKeyList != null && !prepareUploadPayRecKeyList.isEmpty()){
                    for (BigDecimal recKeyOld : prepareUploadPayRecKeyList) {
                        seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
                        if (seqTrnKey == null) {
                            return false;
                        }
                        recKey = seqTrnKey;
                        if (!EpbApplicationUtility.execute(sysTransQueueDtlInsertSql,
                                Arrays.asList(masRecKey, recKey, recKeyOld, pospayTableName, prepareUploadMasRecKey, prepareUploadMasRecKey), con)) {
                            return false;
                        }
                    }
                }                
            }

            //sysTransQueueDataDtl and sysTransQueueDtlDtl
            if(prepareUploadDtlRecKeyMapping != null && !prepareUploadDtlRecKeyMapping.isEmpty()){
                // HashMap iteration order is unspecified, so detail rows are queued in no fixed
                // order. Each detail row records its owning line key as MAS_REC_KEY_OLD and the
                // document master as MAIN_REC_KEY_OLD.
                for (BigDecimal recKeyOld : prepareUploadDtlRecKeyMapping.keySet()) {
                    //sysTransQueueDataDtl
                    seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
                    if (seqTrnKey == null) {
                        return false;
                    }
                    recKey = seqTrnKey;
                    if (!EpbApplicationUtility.execute(sysTransQueueDataInsertSql,
                            Arrays.asList(masRecKey, recKey, recKeyOld, poslinedtlTableName, "N", createTime), con)) {
                        return false;
                    }

                    //sysTransQueueDtlDtl
                    seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
                    if (seqTrnKey == null) {
                        return false;
                    }
                    recKey = seqTrnKey;
                    // The detail's parent column takes the line key from the mapping, while its
                    // main column keeps the POSMAS key.
                    if (!EpbApplicationUtility.execute(sysTransQueueDtlInsertSql,
                            Arrays.asList(masRecKey, recKey, recKeyOld, poslinedtlTableName, prepareUploadMasRecKey, prepareUploadDtlRecKeyMapping.get(recKeyOld)), con)) {
                        return false;
                    }
                }
            }

            //sysTransQueueUpdateMas
            if (prepareUpdateMasRecKey != null){
                //sysTransQueueDataUpdateMas
                seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
                if (seqTrnKey == null) {
                    return false;
                }
                recKey = seqTrnKey;
                if (!EpbApplicationUtility.execute(sysTransQueueDataInsertSql,
                        Arrays.asList(masRecKey, recKey, prepareUpdateMasRecKey, posmasTableName, "N", createTime), con)) {
                    return false;
                }

                //sysTransQueueDtlUpdateMas
                seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
                if (seqTrnKey == null) {
                    return false;
                }
                recKey = seqTrnKey;
                // The updated master's DTL row has null parent columns, as the new master's row
                // does.
                if (!EpbApplicationUtility.execute(sysTransQueueDtlInsertSql,
                        Arrays.asList(masRecKey, recKey, prepareUpdateMasRecKey, posmasTableName, null, null), con)) {
                    return false;
                }

                //sysTransQueueUpdateLine
                for(BigDecimal recKeyOld : prepareUpdateLineRecKeyList){
                    //sysTransQueueDataUpdateLine
                    seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
                    if (seqTrnKey == null) {
                        return false;
                    }
                    recKey = seqTrnKey;
                    if (!EpbApplicationUtility.execute(sysTransQueueDataInsertSql,
                            Arrays.asList(masRecKey, recKey, recKeyOld, poslineTableName, "N", createTime), con)) {
                        return false;
                    }

                    //sysTransQueueDtlUpdateLine
                    seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
                    if (seqTrnKey == null) {
                        return false;
                    }
                    recKey = seqTrnKey;
                    if (!EpbApplicationUtility.execute(sysTransQueueDtlInsertSql,
                            Arrays.asList(masRecKey, recKey, recKeyOld, poslineTableName, prepareUpdateMasRecKey, prepareUpdateMasRecKey), con)) {
                        return false;
                    }
                }
            }

            //sysTransQueueDepositMas
            if (prepareUploadDepositMasRecKey != null) {
                //sysTransQueueDataDepositMas
                seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
                if (seqTrnKey == null) {
                    return false;
                }
                recKey = seqTrnKey; 
                if (!EpbApplicationUtility.execute(sysTransQueueDataInsertSql,
                        Arrays.asList(masRecKey, recKey, prepareUploadDepositMasRecKey, posdepositmasTableName, "N", createTime), con)) {
                    return false;
                }

                //sysTransQueueDtlDepositMas
                seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
                if (seqTrnKey == null) {
                    return false;
                }
                recKey = seqTrnKey; 
                if (!EpbApplicationUtility.execute(sysTransQueueDtlInsertSql,
                        Arrays.asList(masRecKey, recKey, prepareUploadDepositMasRecKey, posdepositmasTableName, null, null), con)) {
                    return false;
                }

                //sysTransQueueDataDepositLine
                seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
                if (seqTrnKey == null) {
                    return false;
                }
                recKey = seqTrnKey; 
                if (!EpbApplicationUtility.execute(sysTransQueueDataInsertSql,
                        Arrays.asList(masRecKey, recKey, prepareUploadDepositMasRecKey, posdepositlineTableName, "Y", createTime), con)) {
                    return false;
                }

                //sysTransQueueDtlDepositLine
                for (BigDecimal recKeyOld : prepareUploadDepositLineRecKeyList) {
                    seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
                    if (seqTrnKey == null) {
                        return false;
                    }                   
                    recKey = seqTrnKey; 
                    if (!EpbApplicationUtility.execute(sysTransQueueDtlInsertSql,
                            Arrays.asList(masRecKey, recKey, recKeyOld, posdepositlineTableName, prepareUploadDepositMasRecKey, prepareUploadDepositMasRecKey), con)) {
                        return false;
                    }
                }
            }

            //sysTransQueueUpdateDepositMas
            if (prepareUpdateDepositMasRecKey != null) {
                //sysTransQueueDataUpdateDepositMas
                seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
                if (seqTrnKey == null) {
                    return false;
                }
                recKey = seqTrnKey; 
                if (!EpbApplicationUtility.execute(sysTransQueueDataInsertSql,
                        Arrays.asList(masRecKey, recKey, prepareUpdateDepositMasRecKey, posdepositmasTableName, "N", createTime), con)) {
                    return false;
                }

                //sysTransQueueDtlUpdateDepositMas
                seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
                if (seqTrnKey == null) {
                    return false;
                }
                recKey = seqTrnKey; 
                if (!EpbApplicationUtility.execute(sysTransQueueDtlInsertSql,
                        Arrays.asList(masRecKey, recKey, prepareUpdateDepositMasRecKey, posdepositmasTableName, null, null), con)) {
                    return false;
                }

                //sysTransQueueDataUpdateDepositLine
                for (BigDecimal recKeyOld : prepareUpdateDepositLineRecKeyList) {
                    seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
                    if (seqTrnKey == null) {
                        return false;
                    }
                    recKey = seqTrnKey; 
                    if (!EpbApplicationUtility.execute(sysTransQueueDataInsertSql,
                            Arrays.asList(masRecKey, recKey, recKeyOld, posdepositlineTableName, "N", createTime), con)) {
                        return false;
                    }

                    //sysTransQueueDtlUpdateDepositLine
                    seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
                    if (seqTrnKey == null) {
                        return false;
                    }
                    recKey = seqTrnKey; 
                    if (!EpbApplicationUtility.execute(sysTransQueueDtlInsertSql,
                            Arrays.asList(masRecKey, recKey, recKeyOld, posdepositlineTableName, prepareUpdateDepositMasRecKey, prepareUpdateDepositMasRecKey), con)) {
                        return false;
                    }
                }
            }

            //sysTransQueueDataTaxinv
            if(prepareUpdateTaxinvMasRecKeyList != null && !prepareUpdateTaxinvMasRecKeyList.isEmpty()){
                for (BigDecimal recKeyOld : prepareUpdateTaxinvMasRecKeyList) {
                    //sysTransQueueDataTaxinvMas
                    seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
                    if (seqTrnKey == null) {
                        return false;
                    }
                    recKey = seqTrnKey; 
                    if (!EpbApplicationUtility.execute(sysTransQueueDataInsertSql,
                            Arrays.asList(masRecKey, recKey, recKeyOld, posTaxinvMasTableName, "N", createTime), con)) {
                        return false;
                    }

                    //sysTransQueueDtlTaxinvMas
                    seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
                    if (seqTrnKey == null) {
                        return false;
                    }
                    recKey = seqTrnKey; 
                    if (!EpbApplicationUtility.execute(sysTransQueueDtlInsertSql,
                            Arrays.asList(masRecKey, recKey, recKeyOld, posTaxinvMasTableName, null, null), con)) {
                        return false;
                    }

                    //sysTransQueueDataTaxinvLine
                    List<BigDecimal> taxinvlineKeyList = prepareUpdateTaxinvLineRecKeyMapping.get(recKeyOld);
                    for (BigDecimal taxinvlineRecKeyOld : taxinvlineKeyList) {
                        seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
                        if (seqTrnKey == null) {
                            return false;
                        }
                        recKey = seqTrnKey; 
                        if (!EpbApplicationUtility.execute(sysTransQueueDataInsertSql,
                                Arrays.asList(masRecKey, recKey, taxinvlineRecKeyOld, posTaxinvLineTableName, "N", createTime), con)) {
                            return false;
                        }

                        //sysTransQueueDtlTaxinvLine
                        seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
                        if (seqTrnKey == null) {
                            return false;
                        }
                        recKey = seqTrnKey; 
                        // Each tax invoice line names its own tax invoice master, recKeyOld, in
                        // both parent columns, not the POSMAS document key.
                        if (!EpbApplicationUtility.execute(sysTransQueueDtlInsertSql,
                                Arrays.asList(masRecKey, recKey, taxinvlineRecKeyOld, posTaxinvLineTableName, recKeyOld, recKeyOld), con)) {
                            return false;
                        }
                    }
                }
            }


            // This read-back only logs the queued DTL rows.
            List result = LocalPersistence.getResultList(SysTransQueueDtl.class, "SELECT REC_TABLE, MAIN_REC_KEY_OLD, MAS_REC_KEY_OLD, REC_KEY_OLD FROM SYS_TRANS_QUEUE_DTL WHERE MAS_REC_KEY = ?", new Object[]{masRecKey}, con);
            if (result == null || result.isEmpty()) {
                LOG.debug("dtl list is empty");
            } else {
                for (Object obj : result) {
                    LOG.debug("dtl recTable:" + ((SysTransQueueDtl) obj).getRecTable() + ", " + "mainRecKeyOld:" + ((SysTransQueueDtl) obj).getMainRecKeyOld() + ", " + "masRecKeyOld:" + ((SysTransQueueDtl) obj).getMasRecKeyOld() + ", " + "recKeyOld:" + ((SysTransQueueDtl) obj).getRecKeyOld());
                }
            }

            // As a worked count, the short overload with a negative master key, two lines, one
            // payment and three details draws 14 keys. That is 1 for the master, 3 DATA rows for
            // master, lines and payment, and 4 DTL rows for master, two lines and payment. Each
            // detail then draws 2, adding 6.
            return true;
        } catch (Throwable t) {
            try {
                // Any exception rolls back everything uncommitted on con, including the caller's
                // own inserts, shows a message and falls through to return false.
                con.rollback();
            } catch (Throwable t2) {
                LOG.debug("error to execute uploadNormalPosDocument rollback......" + "\b\n" + t2);
                EpbSimpleMessenger.showSimpleMessage("error to execute uploadNormalPosDocument rollback......");
            }
            LOG.debug("error to execute uploadNormalPosDocument......" + "\b\n" + t);
            EpbSimpleMessenger.showSimpleMessage("error to execute uploadNormalPosDocument......");
        }

        return false;
    }

    /**
     * Queues a day-close document: the POS_DAY_CLOSE_MAS master, "Y" DATA rows covering its DOC
     * and AMT rows, and one DTL row for each given key. Both key lists must be non-null. The
     * method does not commit.
     */
    public static boolean uploadPosDayEndDocument(Connection con, BigDecimal prepareUploadMasRecKey, List<BigDecimal> prepareUploadDocRecKeyList, List<BigDecimal> prepareUploadAmtRecKeyList){
        try {
            LOG.debug("upload PosDay End Document......");
            LOG.debug("prepareUploadDocRecKeyList:" + prepareUploadDocRecKeyList);
            LOG.debug("prepareUploadAmtRecKeyList:" + prepareUploadAmtRecKeyList);

            if (con == null) {
                return false;
            }
            // This key becomes the queue master, whose REC_KEY_OLD is the local day-close master
            // key passed in.
            BigInteger seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
            if (seqTrnKey == null) {
                return false;
            }            

            String posdayClosemasTableName = "POS_DAY_CLOSE_MAS";
            String posdayClosedocTableName = "POS_DAY_CLOSE_DOC";
            String posdayCloseamtTableName = "POS_DAY_CLOSE_AMT";

            BigInteger masRecKey = seqTrnKey;
            Date createTime = new Date();

            String sysTransQueueMasInsertSql = "INSERT INTO SYS_TRANS_QUEUE_MAS(REC_KEY, CHARSET, APP_CODE, CREATE_TIME, LOC_ID, ORG_ID, REC_KEY_OLD, REC_TABLE, STATUS, USER_ID, SHOP_ID, POS_NO) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            String sysTransQueueDtlInsertSql = "INSERT INTO SYS_TRANS_QUEUE_DTL(MAS_REC_KEY, REC_KEY, REC_KEY_OLD, REC_TABLE, MAIN_REC_KEY_OLD, MAS_REC_KEY_OLD) VALUES(?, ?, ?, ?, ?, ?)";
            String sysTransQueueDataInsertSql = "INSERT INTO SYS_TRANS_QUEUE_DATA(MAS_REC_KEY, REC_KEY, REC_KEY_OLD, REC_TABLE, MAIN_FLG, CREATE_TIME) VALUES(?, ?, ?, ?, ?, ?)";


            if (!EpbApplicationUtility.execute(sysTransQueueMasInsertSql, Arrays.asList(
                    masRecKey, EpbSharedObjects.getCharset(), "XPOS", createTime, EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, prepareUploadMasRecKey, posdayClosemasTableName, ACTIVE, EpbPosGlobal.epbPoslogic.epbPosSetting.userId, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosSetting.posNo
            ), con)) {
                return false;
            }           

            //sysTransQueueDataMas
            seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
            if (seqTrnKey == null) {
                return false;
            }
            BigInteger recKey = seqTrnKey;
            // The DATA rows are one "N" row for the master and then two "Y" rows. Each "Y" row
            // covers all POS_DAY_CLOSE_DOC or POS_DAY_CLOSE_AMT rows under the master key.
            if (!EpbApplicationUtility.execute(sysTransQueueDataInsertSql,
                    Arrays.asList(masRecKey, recKey, prepareUploadMasRecKey, posdayClosemasTableName, "N", createTime), con)) {
                return false;
            }

            //sysTransQueueDataDoc
            seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
            if (seqTrnKey == null) {
                return false;
            }
            recKey = seqTrnKey;
            if (!EpbApplicationUtility.execute(sysTransQueueDataInsertSql,
                    Arrays.asList(masRecKey, recKey, prepareUploadMasRecKey, posdayClosedocTableName, "Y", createTime), con)) {
                return false;
            }

            //sysTransQueueDataAmt
            seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
            if (seqTrnKey == null) {
                return false;
            }
            recKey = seqTrnKey;
            if (!EpbApplicationUtility.execute(sysTransQueueDataInsertSql,
                    Arrays.asList(masRecKey, recKey, prepareUploadMasRecKey, posdayCloseamtTableName, "Y", createTime), con)) {
                return false;
            }

            //sysTransQueueDtlMas
            seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
            if (seqTrnKey == null) {
                return false;
            }
            recKey = seqTrnKey;
            // The DTL rows start with the master, whose parent columns are null. Every DOC and AMT
            // key then follows with the master in both parent columns.
            if (!EpbApplicationUtility.execute(sysTransQueueDtlInsertSql,
                    Arrays.asList(masRecKey, recKey, prepareUploadMasRecKey, posdayClosemasTableName, null, null), con)) {
                return false;
            }

            //sysTransQueueDtlDoc
            for (BigDecimal recKeyOld : prepareUploadDocRecKeyList) {
                seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
                if (seqTrnKey == null) {
                    return false;
                }
                recKey = seqTrnKey;
                if (!EpbApplicationUtility.execute(sysTransQueueDtlInsertSql,
                        Arrays.asList(masRecKey, recKey, recKeyOld, posdayClosedocTableName, prepareUploadMasRecKey, prepareUploadMasRecKey), con)) {
                    return false;
                }
            }

            //sysTransQueueDtlAmt
            for (BigDecimal recKeyOld : prepareUploadAmtRecKeyList) {
                seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
                if (seqTrnKey == null) {
                    return false;
                }
                recKey = seqTrnKey;
                if (!EpbApplicationUtility.execute(sysTransQueueDtlInsertSql,
                        Arrays.asList(masRecKey, recKey, recKeyOld, posdayCloseamtTableName, prepareUploadMasRecKey, prepareUploadMasRecKey), con)) {
                    return false;
                }
            }

            // This read-back only logs, so an empty result still returns true.
            List result = LocalPersistence.getResultList(SysTransQueueDtl.class, "SELECT REC_TABLE, MAIN_REC_KEY_OLD, MAS_REC_KEY_OLD, REC_KEY_OLD FROM SYS_TRANS_QUEUE_DTL WHERE MAS_REC_KEY = ?", new Object[]{masRecKey}, con);
            if (result == null || result.isEmpty()) {
                LOG.debug("day end dtl list is empty");
            } else {
                for (Object obj : result) {
                    LOG.debug("day end dtl recTable:" + ((SysTransQueueDtl) obj).getRecTable() + ", " + "mainRecKeyOld:" + ((SysTransQueueDtl) obj).getMainRecKeyOld() + ", " + "masRecKeyOld:" + ((SysTransQueueDtl) obj).getMasRecKeyOld() + ", " + "recKeyOld:" + ((SysTransQueueDtl) obj).getRecKeyOld());
                }
            }

            return true;
        } catch (Throwable t) {
            try {
                // On any exception, the whole uncommitted state of con is rolled back before the
                // message is shown and false is returned.
                con.rollback();
            } catch (Throwable t2) {
                LOG.debug("error to execute uploadNormalPosDocument rollback......" + "\b\n" + t2);
                EpbSimpleMessenger.showSimpleMessage("error to execute uploadNormalPosDocument rollback......");
            }
            LOG.debug("error to execute uploadNormalPosDocument......" + "\b\n" + t);
            EpbSimpleMessenger.showSimpleMessage("error to execute uploadNormalPosDocument......");
        }

        return false;
    }

    /**
     * Queues a new tax invoice and, optionally, an update. The new line list must be non-null. The
     * method does not commit and, unlike the others, does no DTL read-back logging.
     */
    public static boolean uploadPosTaxinvDocument(Connection con, 
        BigDecimal prepareUploadNewMasRecKey, 
        List<BigDecimal> prepareUploadNewLineRecKeyList,
        BigDecimal prepareUploadUpdateMasRecKey, 
        List<BigDecimal> prepareUploadUpdateLineRecKeyList
        ){
        try {
            LOG.debug("upload Pos Taxinv Document......");
            LOG.debug("prepareUploadLineRecKeyList:" + prepareUploadNewLineRecKeyList);

            if (con == null) {
                return false;
            }

            // The queue master takes this key, and every DATA and DTL row of both the new and the
            // update parts shares it as MAS_REC_KEY.
            BigInteger seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
            if (seqTrnKey == null) {
                return false;
            }   

            String taxinvMasTableName = "POS_TAXINV_MAS";
            String taxinvLineTableName = "POS_TAXINV_LINE";

            BigInteger masRecKey = seqTrnKey;
            Date createTime = new Date();

            String sysTransQueueMasInsertSql = "INSERT INTO SYS_TRANS_QUEUE_MAS(REC_KEY, CHARSET, APP_CODE, CREATE_TIME, LOC_ID, ORG_ID, REC_KEY_OLD, REC_TABLE, STATUS, USER_ID, SHOP_ID, POS_NO) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            String sysTransQueueDtlInsertSql = "INSERT INTO SYS_TRANS_QUEUE_DTL(MAS_REC_KEY, REC_KEY, REC_KEY_OLD, REC_TABLE, MAIN_REC_KEY_OLD, MAS_REC_KEY_OLD) VALUES(?, ?, ?, ?, ?, ?)";
            String sysTransQueueDataInsertSql = "INSERT INTO SYS_TRANS_QUEUE_DATA(MAS_REC_KEY, REC_KEY, REC_KEY_OLD, REC_TABLE, MAIN_FLG, CREATE_TIME) VALUES(?, ?, ?, ?, ?, ?)";


            if (!EpbApplicationUtility.execute(sysTransQueueMasInsertSql, Arrays.asList(
                    masRecKey, EpbSharedObjects.getCharset(), "XPOS", createTime, EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, prepareUploadNewMasRecKey, taxinvMasTableName, ACTIVE, EpbPosGlobal.epbPoslogic.epbPosSetting.userId, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosSetting.posNo
            ), con)) {
                return false;
            }

            //sysTransQueueDataNewMas
            seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
            if (seqTrnKey == null) {
                return false;
            }
            BigInteger recKey = seqTrnKey;
            // The new invoice is queued with a DATA "N" row for its master and a "Y" row covering
            // all POS_TAXINV_LINE rows under that master.
            if (!EpbApplicationUtility.execute(sysTransQueueDataInsertSql,
                    Arrays.asList(masRecKey, recKey, prepareUploadNewMasRecKey, taxinvMasTableName, "N", createTime), con)) {
                return false;
            }

            //sysTransQueueDataNewLine
            seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
            if (seqTrnKey == null) {
                return false;
            }
            recKey = seqTrnKey;
            if (!EpbApplicationUtility.execute(sysTransQueueDataInsertSql,
                    Arrays.asList(masRecKey, recKey, prepareUploadNewMasRecKey, taxinvLineTableName, "Y", createTime), con)) {
                return false;
            }

            //sysTransQueueDtlNewMas
            seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
            if (seqTrnKey == null) {
                return false;
            }
            recKey = seqTrnKey;
            // The new master's DTL row has null parent columns, and each new line's DTL row names
            // the new master in both of them.
            if (!EpbApplicationUtility.execute(sysTransQueueDtlInsertSql,
                    Arrays.asList(masRecKey, recKey, prepareUploadNewMasRecKey, taxinvMasTableName, null, null), con)) {
                return false;
            }

            //sysTransQueueDtlNewLine
            for (BigDecimal recKeyOld : prepareUploadNewLineRecKeyList) {
                seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
                if (seqTrnKey == null) {
                    return false;
                }
                recKey = seqTrnKey;
                if (!EpbApplicationUtility.execute(sysTransQueueDtlInsertSql,
                        Arrays.asList(masRecKey, recKey, recKeyOld, taxinvLineTableName, prepareUploadNewMasRecKey, prepareUploadNewMasRecKey), con)) {
                    return false;
                }
            }

            // The update part is skipped when no update master key is given. When it is present,
            // its line list must be non-null.
            if(prepareUploadUpdateMasRecKey != null){
                //sysTransQueueDataUpdateMas
                seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
                if (seqTrnKey == null) {
                    return false;
                }
                recKey = seqTrnKey; 
                // The update master gets only a DATA "N" row here, and no DTL row is written for
                // it. Each updated line gets both a DATA and a DTL row.
                if (!EpbApplicationUtility.execute(sysTransQueueDataInsertSql,
                        Arrays.asList(masRecKey, recKey, prepareUploadUpdateMasRecKey, taxinvMasTableName, "N", createTime), con)) {
                    return false;
                }

                //sysTransQueueUpdateLine
                for (BigDecimal recKeyOld : prepareUploadUpdateLineRecKeyList) {
                    seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
                    if (seqTrnKey == null) {
                        return false;
                    }
                    recKey = seqTrnKey;
                    // These DATA rows carry POS_TAXINV_LINE as the table name with a line key as
                    // the old key, as does the DTL row below.
                    if (!EpbApplicationUtility.execute(sysTransQueueDataInsertSql,
                            Arrays.asList(masRecKey, recKey, recKeyOld, taxinvLineTableName, "N", createTime), con)) {
                        return false;
                    }

                    seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
                    if (seqTrnKey == null) {
                        return false;
                    }
                    recKey = seqTrnKey;
                    if (!EpbApplicationUtility.execute(sysTransQueueDtlInsertSql,
                            Arrays.asList(masRecKey, recKey, recKeyOld, taxinvLineTableName, prepareUploadUpdateMasRecKey, prepareUploadUpdateMasRecKey), con)) {
                        return false;
                    }
                }  
            }

            // Success means that every insert returned true and every key draw gave a non-null
            // key.
            return true;
        } catch (Throwable t) {
            try {
                // As in the other methods, the rollback covers all uncommitted work on con, not
                // just this method's inserts.
                con.rollback();
            } catch (Throwable t2) {
                LOG.debug("error to execute uploadPosTaxinvDocument rollback......" + "\b\n" + t2);
                EpbSimpleMessenger.showSimpleMessage("error to execute uploadPosTaxinvDocument rollback......");
            }
            LOG.debug("error to execute uploadPosTaxinvDocument......" + "\b\n" + t);
            EpbSimpleMessenger.showSimpleMessage("error to execute uploadPosTaxinvDocument......");
        }

        return false;
    }

    /**
     * Queues an update of one POSMAS row. The queue master is always written, even for a null key.
     */
    public static boolean uploadUpdatePosmas(Connection con, BigDecimal prepareUploadUpdateMasRecKey){
        try {
            if (con == null) {
                return false;
            }
            // A non-null key uses three sequence keys in total, for the master, DATA and DTL rows.
            // A null key uses only the first.
            BigInteger seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
            if (seqTrnKey == null) {
                return false;
            }            
            String posmasTableName = "POSMAS";
            BigInteger masRecKey = seqTrnKey;
            Date createTime = new Date();
  
            String sysTransQueueMasInsertSql = "INSERT INTO SYS_TRANS_QUEUE_MAS(REC_KEY, CHARSET, APP_CODE, CREATE_TIME, LOC_ID, ORG_ID, REC_KEY_OLD, REC_TABLE, STATUS, USER_ID, SHOP_ID, POS_NO) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            String sysTransQueueDtlInsertSql = "INSERT INTO SYS_TRANS_QUEUE_DTL(MAS_REC_KEY, REC_KEY, REC_KEY_OLD, REC_TABLE, MAIN_REC_KEY_OLD, MAS_REC_KEY_OLD) VALUES(?, ?, ?, ?, ?, ?)";
            String sysTransQueueDataInsertSql = "INSERT INTO SYS_TRANS_QUEUE_DATA(MAS_REC_KEY, REC_KEY, REC_KEY_OLD, REC_TABLE, MAIN_FLG, CREATE_TIME) VALUES(?, ?, ?, ?, ?, ?)";


            if (!EpbApplicationUtility.execute(sysTransQueueMasInsertSql, Arrays.asList(
                    masRecKey, EpbSharedObjects.getCharset(), "XPOS", createTime, EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, prepareUploadUpdateMasRecKey, posmasTableName, ACTIVE, EpbPosGlobal.epbPoslogic.epbPosSetting.userId, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosSetting.posNo
            ), con)) {
                return false;
            }
            // With a null key, only the queue master row exists and the method reports success.
            if(prepareUploadUpdateMasRecKey == null){
                return true;
            }
            
            //sysTransQueueDataMas
            seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
            if (seqTrnKey == null) {
                return false;
            }
            BigInteger recKey = seqTrnKey;
            // The update is queued as a single-record DATA row flagged "N". No "Y" row is written,
            // so POSLINE or POSPAY rows are not included.
            if (!EpbApplicationUtility.execute(sysTransQueueDataInsertSql,
                    Arrays.asList(masRecKey, recKey, prepareUploadUpdateMasRecKey, posmasTableName, "N", createTime), con)) {
                return false;
            }   
            
            //sysTransQueueDtlMas
            seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
            if (seqTrnKey == null) {
                return false;
            }
            recKey = seqTrnKey;
            // Unlike the master DTL row in the full document upload, this row names the master key
            // itself in both parent columns instead of leaving them null.
            if (!EpbApplicationUtility.execute(sysTransQueueDtlInsertSql,
                    Arrays.asList(masRecKey, recKey, prepareUploadUpdateMasRecKey, posmasTableName, prepareUploadUpdateMasRecKey, prepareUploadUpdateMasRecKey), con)) {
                return false;
            }         

            return true;
        } catch (Throwable t) {
            try {
                // Rolls back everything uncommitted on con, so a failure after the master insert
                // also removes the master row.
                con.rollback();
            } catch (Throwable t2) {
                LOG.debug("error to execute uploadUpdatePosmas rollback......" + "\b\n" + t2);
                EpbSimpleMessenger.showSimpleMessage("error to execute uploadUpdatePosmas rollback......");
            }
            LOG.debug("error to execute uploadUpdatePosmas......" + "\b\n" + t);
            EpbSimpleMessenger.showSimpleMessage("error to execute uploadUpdatePosmas......");
        }

        return false;
    }
    
    /**
     * Fills each log entry with the terminal's org, location, shop, POS number, user and document
     * date, then saves the entries and queues them in one transaction. Errors are logged and never
     * reach the caller. A null or empty list does nothing.
     */
    public static void createAndUploadPosDayApiLog(List<PosPayApiLog> posPayApiLogList, String docDate, String transType){
        // The outer try catches anything the inner block lets through, including failures thrown
        // from the inner catch or finally, so the method never throws to its caller.
        try{
            List<Object> entityList = new ArrayList<Object>();
            if(posPayApiLogList == null || posPayApiLogList.isEmpty()){
                return;
            }
            // The saved log rows and their queue rows go through this one connection, so a single
            // commit publishes both together.
            Connection connection = null;
            PreparedStatement posPayApiLogPreparedStatement = null;
            try{
                connection = Engine.getAdHocConnection();
                // Auto-commit must be off before the saves. Otherwise each insert would be
                // committed on its own and the rollbacks below could not undo them.
                connection.setAutoCommit(false);  
                
                // temporary negative rec keys, one per log entry
                long negativeRecKeyBase = -1 * System.currentTimeMillis();
                // The keys are the base plus count, added in list order. For a base of -1700 and
                // three entries they are -1700, -1699 and -1698, which are distinct and below zero
                // while the list is shorter than the base's magnitude.
                long count = 0;
                List<BigDecimal> prepareNewRecKeyList = new ArrayList<BigDecimal>();
                for(PosPayApiLog posPayApiLog : posPayApiLogList){
                    BigDecimal recKey = new BigDecimal(negativeRecKeyBase + (count++));
                    // The keys are collected in the same order for the queue call, so each saved
                    // entry gets one DTL row and one DATA row.
                    prepareNewRecKeyList.add(recKey);

                    // The caller's entity objects are changed in place. After the call they carry
                    // the new keys and terminal fields even if the save later fails.
                    posPayApiLog.setRecKey(recKey);
                    posPayApiLog.setOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
                    posPayApiLog.setLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
                    posPayApiLog.setShopId(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
                    posPayApiLog.setPosNo(EpbPosGlobal.epbPoslogic.epbPosSetting.posNo);
                    // Every entry gets the same document date, which overwrites any date it
                    // already had.
                    posPayApiLog.setDocDate(docDate);
                    // A missing or zero-length document id falls back to the document date.
                    if(posPayApiLog.getDocId() == null || posPayApiLog.getDocId().length() == 0){
                        posPayApiLog.setDocId(docDate);
                    }
                    // Only the first character of transType is stored. A null transType leaves the
                    // field null.
                    posPayApiLog.setTransType(transType == null ? null : transType.charAt(0));
                    // The creating user comes from the terminal settings, not from the entry, so
                    // any value set by the caller is replaced.
                    posPayApiLog.setCreateUserId(EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                    entityList.add(posPayApiLog);                    
                }        

                // If saving fails, nothing is queued and the transaction is rolled back.
                if(!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entityList, connection)){
                    connection.rollback();
                    return;
                }
                // If queuing fails, the logs are rolled back with it so no partial queue is kept.
                if (!uploadPosDayApiLog(connection, prepareNewRecKeyList)) {
                    connection.rollback();
                    LOG.error("Record audit track failed!");

                    return;
                }

                // The commit runs only after both the save and the queueing have returned true.
                connection.commit();
            }catch(Throwable t){
                // A thrown error also rolls back, so no saved log row is kept without its queue
                // rows.
                connection.rollback();
                LOG.error("Record audit track failed!", t);
            }finally{
                release(posPayApiLogPreparedStatement);
                // The connection is closed whether the transaction was committed or rolled back.
                release(connection);
            }
        }catch(Throwable t){
            // Failures end here as an error log line only, and the caller gets no signal that the
            // logs were not recorded.
            LOG.error("Record audit track failed!", t);
        }
    }

    /**
     * Queues a float collection master and its item rows, using the same MAS, DATA and DTL layout
     * as the day-close upload. The item list must be non-null. The method does not commit.
     */
    public static boolean uploadFloadCollection(Connection con,
                                                      BigDecimal prepareUploadMasRecKey,
                                                      List<BigDecimal> prepareUploadItemRecKeyList){
        try {
            LOG.debug("upload Fload Collection......");
            LOG.debug("prepareUploadItemRecKeyList:" + prepareUploadItemRecKeyList);
            if (con == null) {
                return false;
            }
            // This key becomes the queue master, whose REC_KEY_OLD is the local float collection
            // key and whose REC_TABLE is FLOAT_COLLECTION.
            BigInteger seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
            if (seqTrnKey == null) {
                return false;
            }            

            String floatCollectionTableName = "FLOAT_COLLECTION";
            String floatCollectionItemTableName = "FLOAT_COLLECTION_DTL";

            BigInteger masRecKey = seqTrnKey;
            Date createTime = new Date();

            String sysTransQueueMasInsertSql = "INSERT INTO SYS_TRANS_QUEUE_MAS(REC_KEY, CHARSET, APP_CODE, CREATE_TIME, LOC_ID, ORG_ID, REC_KEY_OLD, REC_TABLE, STATUS, USER_ID, SHOP_ID, POS_NO) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            String sysTransQueueDtlInsertSql = "INSERT INTO SYS_TRANS_QUEUE_DTL(MAS_REC_KEY, REC_KEY, REC_KEY_OLD, REC_TABLE, MAIN_REC_KEY_OLD, MAS_REC_KEY_OLD) VALUES(?, ?, ?, ?, ?, ?)";
            String sysTransQueueDataInsertSql = "INSERT INTO SYS_TRANS_QUEUE_DATA(MAS_REC_KEY, REC_KEY, REC_KEY_OLD, REC_TABLE, MAIN_FLG, CREATE_TIME) VALUES(?, ?, ?, ?, ?, ?)";

            //sysTransQueueMas
            if (!EpbApplicationUtility.execute(sysTransQueueMasInsertSql, Arrays.asList(
                    masRecKey, EpbSharedObjects.getCharset(), "XPOS", createTime, EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, prepareUploadMasRecKey, floatCollectionTableName, ACTIVE, EpbPosGlobal.epbPoslogic.epbPosSetting.userId, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosSetting.posNo
            ), con)) {
                return false;
            }

            //sysTransQueueDataMas
            seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
            if (seqTrnKey == null) {
                return false;
            }
            BigInteger recKey = seqTrnKey;
            // One "N" DATA row names the collection record, and one "Y" DATA row covers all
            // FLOAT_COLLECTION_DTL rows under that key.
            if (!EpbApplicationUtility.execute(sysTransQueueDataInsertSql,
                    Arrays.asList(masRecKey, recKey, prepareUploadMasRecKey, floatCollectionTableName, "N", createTime), con)) {
                return false;
            }

            //sysTransQueueDataItem
            seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
            if (seqTrnKey == null) {
                return false;
            }
            recKey = seqTrnKey;
            if (!EpbApplicationUtility.execute(sysTransQueueDataInsertSql,
                    Arrays.asList(masRecKey, recKey, prepareUploadMasRecKey, floatCollectionItemTableName, "Y", createTime), con)) {
                return false;
            }

            //sysTransQueueDtlMas
            seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
            if (seqTrnKey == null) {
                return false;
            }
            recKey = seqTrnKey;
            // The master's DTL row has null parent columns, while each item row names the
            // collection key in both of them.
            if (!EpbApplicationUtility.execute(sysTransQueueDtlInsertSql,
                    Arrays.asList(masRecKey, recKey, prepareUploadMasRecKey, floatCollectionTableName, null, null), con)) {
                return false;
            }

            //sysTransQueueDtlItem
            for (BigDecimal recKeyOld : prepareUploadItemRecKeyList) {
                seqTrnKey = TransferProcessHelper.getNextSeqTrnKey(con);
                if (seqTrnKey == null) {
                    return false;
                }
                recKey = seqTrnKey;
                if (!EpbApplicationUtility.execute(sysTransQueueDtlInsertSql,
                        Arrays.asList(masRecKey, recKey, recKeyOld, floatCollectionItemTableName, prepareUploadMasRecKey, prepareUploadMasRecKey), con)) {
                    return false;
                }
            }

            // The log text says "day end", but these are the float collection rows queued above.
            List result = LocalPersistence.getResultList(SysTransQueueDtl.class, "SELECT REC_TABLE, MAIN_REC_KEY_OLD, MAS_REC_KEY_OLD, REC_KEY_OLD FROM SYS_TRANS_QUEUE_DTL WHERE MAS_REC_KEY = ?", new Object[]{masRecKey}, con);
            if (result == null || result.isEmpty()) {
                LOG.debug("day end dtl list is empty");
            } else {
                for (Object obj : result) {
                    LOG.debug("day end dtl recTable:" + ((SysTransQueueDtl) obj).getRecTable() + ", " + "mainRecKeyOld:" + ((SysTransQueueDtl) obj).getMainRecKeyOld() + ", " + "masRecKeyOld:" + ((SysTransQueueDtl) obj).getMasRecKeyOld() + ", " + "recKeyOld:" + ((SysTransQueueDtl) obj).getRecKeyOld());
                }
            }

            // The read-back only logs, so an empty result still returns true.
            return true;
        } catch (Throwable t) {
            try {
                // Any exception rolls back all uncommitted work on con, shows a message, and the
                // method returns false.
                con.rollback();
            } catch (Throwable t2) {
                LOG.debug("error to execute uploadFloadCollection rollback......" + "\b\n" + t2);
                EpbSimpleMessenger.showSimpleMessage("error to execute uploadFloadCollection rollback......");
            }
            LOG.debug("error to execute uploadFloadCollection......" + "\b\n" + t);
            EpbSimpleMessenger.showSimpleMessage("error to execute uploadFloadCollection......");
        }

        return false;
    }

    /**
     * Closes a Statement, ResultSet or Connection and logs any failure instead of throwing. Null
     * or any other type does nothing, because instanceof is false.
     */
    public static void release(Object obj){
        try{
            // Statement is tested first, so a PreparedStatement closes through this branch. A
            // failing close is logged and the other types are not tried.
            if(obj instanceof Statement){
                ((Statement)obj).close();
            }else if(obj instanceof ResultSet){
                ((ResultSet)obj).close();
            }else if(obj instanceof Connection){
                ((Connection)obj).close();
            }                          
        }catch(Throwable t){
            LOG.error( "release failed!", t);
        }        
    }    

    public static void main(String[] args) throws Throwable {

    }
}
