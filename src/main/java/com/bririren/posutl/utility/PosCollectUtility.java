/*
 * Writes the two local documents that close a deposit sale, all through
 * generateCollectionDocument. It loads the deposit's master, lines and payments as maps of
 * upper-case column names, and refuses a deposit already referred to by a collection. Each new row
 * starts as a copy of a loaded map; keys, numbers, dates and audit columns are then overwritten,
 * and for the refund the amount columns are negated. Rows are inserted with SQL built from each
 * map's non-null entries, the deposit rows are marked collected, and the new and changed rows are
 * handed to the transfer queue. "pos.masNo" moves past the two document numbers only once queueing
 * succeeds, and any exception becomes a "Fail" message.
 */
package com.bririren.posutl.utility;

import com.bririren.persistence.StyleConvertor;
import com.bririren.posutl.PosParameters;
import com.bririren.posutl.PosUploadDataToServer;
import com.bririren.pst.entity.Pospay;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Collection of a deposit sale in the POS's local database.
 * <p>
 * A deposit sale (POSMAS TRANS_TYPE 'G') holds the goods and the deposit paid. Collecting it
 * writes two documents on the caller's connection (nothing is committed here):
 * <ol>
 * <li>a deposit refund (TRANS_TYPE 'J'): the deposit document reversed, every amount and
 * quantity with its sign flipped, its payments reversed;</li>
 * <li>the collection (TRANS_TYPE 'H', REF_DOC_ID the deposit): the deposit's goods at their full
 * value, paid by the deposit's payments carried over plus the payments taken now.</li>
 * </ol>
 * The deposit's lines are marked collected (TRANS_FLG 'I', COLLECTION_QTY the quantity) in
 * POSLINE and POSDEPOSITLINE, and all rows are queued for the transfer to the server. Document
 * numbers follow the terminal in {@link PosParameters} ("pos.masNo", "pos.posNo",
 * "pos.docIdType", ...); the refund takes "pos.masNo" and the collection the number after it.
 */
public final class PosCollectUtility {

    private static final Log LOG = LogFactory.getLog(PosCollectUtility.class);

    /**
     * Master columns negated for the refund. A listed column that is absent from the row or holds
     * a non-number is left unchanged.
     */
    private static final Set<String> MAS_AMOUNTS = new HashSet<String>(Arrays.asList(
            "BEFORE_DISC", "CHANGE", "GRANT_TOTAL", "GRANT_TOTAL_DEPOSIT", "LUMPSUM_DISC", "PAY_MONEY", "PAY_VOUCHER",
            "RECEIVABLE", "RECEIVE", "ROUND_AMT", "TOTAL_DEPOSIT", "TOTAL_DEPOSIT_NET", "TOTAL_DEPOSIT_TAX", "TOTAL_DISC",
            "TOTAL_NET", "TOTAL_PTS", "TOTAL_STK_QTY", "TOTAL_TAX"));
    /**
     * Line columns negated for the refund. STK_QTY is among them, so a deposit line of quantity 2
     * gives a refund line of -2.
     */
    private static final Set<String> LINE_AMOUNTS = new HashSet<String>(Arrays.asList(
            "STK_QTY", "LINE_TOTAL", "LINE_TOTAL_AFTDISC", "LINE_TOTAL_NET", "LINE_TAX", "DEPOSIT", "DEPOSIT_NET",
            "DEPOSIT_TAX", "PTS", "LINE_DIST_BOUNDLEDISC", "LINE_DIST_BOUNDLEDISC_TAX", "LINE_DIST_HEADDISC",
            "LINE_DIST_HEADDISC_TAX", "LINE_DIST_VIPDISC", "LINE_DIST_VIPDISC_TAX"));
    /**
     * Payment columns negated for the refund's copies of the deposit payments.
     */
    private static final Set<String> PAY_AMOUNTS = new HashSet<String>(Arrays.asList(
            "PAY_MONEY", "PAY_CURR_MONEY", "PAY_RECEIVE", "PAY_CHANGE", "ROUND_AMT", "VIP_PTS_USED"));

    private PosCollectUtility() {
    }

    /**
     * Writes the deposit refund and the collection of the deposit sale refDocId (see the class
     * comment). pospays are the payments taken now; extraParam may carry "twInvFlg", "einvType",
     * "einvCode1".."einvCode3" and "printmarkFlg" for the collection. Returns a message of
     * {@link PosMsgUtility}: on success with "refundDocId", "collectDocId", "refundRecKey" and
     * "collectRecKey", otherwise "Fail" with the reason.
     */
    public static String generateCollectionDocument(Connection conn, String refDocId, List<Pospay> pospays, Map<String, Object> extraParam) {
        if (conn == null) {
            return PosMsgUtility.genJsonMsgErrMsg(PosMsgUtility.FAIL, "No connection to the local database");
        }
        if (refDocId == null || refDocId.length() == 0) {
            return PosMsgUtility.genJsonMsgErrMsg(PosMsgUtility.FAIL, "No deposit document to collect");
        }
        try {
            // Only a TRANS_TYPE 'G' document can be collected; a document of any other type with
            // this DOC_ID is reported as not found.
            Map<String, Object> deposit = single(conn, "SELECT * FROM POSMAS WHERE DOC_ID = ? AND TRANS_TYPE = 'G'", refDocId);
            if (deposit == null) {
                return PosMsgUtility.genJsonMsgErrMsg(PosMsgUtility.FAIL, "Deposit document not found: " + refDocId);
            }
            // Any collection ('H') that refers to this deposit means it was already collected,
            // which stops a second collection of the same deposit.
            Map<String, Object> existing = single(conn, "SELECT DOC_ID FROM POSMAS WHERE REF_DOC_ID = ? AND TRANS_TYPE = 'H'", refDocId);
            if (existing != null) {
                return PosMsgUtility.genJsonMsgErrMsg(PosMsgUtility.FAIL, "Deposit " + refDocId + " is already collected by " + existing.get("DOC_ID"));
            }
            BigDecimal depositRecKey = decimal(deposit.get("REC_KEY"));
            // Lines are read in LINE_NO order, so the refund and collection lines keep the
            // deposit's order.
            List<Map<String, Object>> depositLines = rows(conn, "SELECT * FROM POSLINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO", depositRecKey);
            if (depositLines.isEmpty()) {
                return PosMsgUtility.genJsonMsgErrMsg(PosMsgUtility.FAIL, "Deposit document has no lines: " + refDocId);
            }
            // May be empty; the refund then has no payment rows and the collection only today's
            // payments.
            List<Map<String, Object>> depositPays = rows(conn, "SELECT * FROM POSPAY WHERE MAS_REC_KEY = ? ORDER BY LINE_NO", depositRecKey);

            Date now = new Date();
            // Both documents take this value as DOC_DATE, while the audit columns take the full
            // time now.
            Date docDay = PosCommonUtility.dayStart(now, 0);
            String userId = PosParameters.getPosParameter("pos.userId", EpbSharedObjects.getUserId());
            String timeStamp = EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now);
            // The larger of the stored counter (1 when unset or unreadable) and
            // PosCommonUtility.getMaxMasNo(now). With 5 stored and 8 returned, the refund takes
            // number 8 and the collection 9.
            int masNo = Math.max(PosParameters.getIntPosParameter("pos.masNo", 1), PosCommonUtility.getMaxMasNo(now));
            // One key source serves every row written in this call, so no two new rows share a
            // key.
            KeySource keys = new KeySource();

            // 1. the deposit refund: the deposit reversed
            BigDecimal refundRecKey = keys.next();
            String refundDocId = docId(now, masNo);
            // copyMaster copies the deposit map, so the later negation changes only the refund and
            // the collection still starts from the deposit's original signs.
            Map<String, Object> refund = copyMaster(deposit, refundRecKey, refundDocId, docDay, masNo, "J", refDocId, userId, now, timeStamp);
            negate(refund, MAS_AMOUNTS);
            insert(conn, "POSMAS", refund);
            for (Map<String, Object> depositLine : depositLines) {
                Map<String, Object> line = copyDetail(depositLine, keys.next(), refundRecKey, refundDocId, docDay, userId, now, timeStamp);
                // A copied line would carry the deposit's 'G' and its TRANS_FLG. The null flag is
                // left out of the INSERT, so the column takes the table default.
                line.put("TRANS_TYPE", 'J');
                line.put("TRANS_FLG", null);
                negate(line, LINE_AMOUNTS);
                insert(conn, "POSLINE", line);
            }
            for (Map<String, Object> depositPay : depositPays) {
                Map<String, Object> pay = copyDetail(depositPay, keys.next(), refundRecKey, refundDocId, docDay, userId, now, timeStamp);
                // Refund payments carry the refund's document number, not the deposit's.
                pay.put("MAS_NO", new BigDecimal(masNo));
                negate(pay, PAY_AMOUNTS);
                insert(conn, "POSPAY", pay);
            }

            // 2. the collection: the goods at full value, the deposit payments and today's payments
            BigDecimal collectRecKey = keys.next();
            String collectDocId = docId(now, masNo + 1);
            Map<String, Object> collect = copyMaster(deposit, collectRecKey, collectDocId, docDay, masNo + 1, "H", refDocId, userId, now, timeStamp);
            // GRANT_TOTAL_DEPOSIT is used when it is present and nonzero, otherwise GRANT_TOTAL. A
            // deposit with GRANT_TOTAL_DEPOSIT 0 and GRANT_TOTAL 300 gives a collection total of
            // 300.
            BigDecimal grantTotal = decimal(deposit.get("GRANT_TOTAL_DEPOSIT")) != null && decimal(deposit.get("GRANT_TOTAL_DEPOSIT")).signum() != 0
                    ? decimal(deposit.get("GRANT_TOTAL_DEPOSIT")) : decimal(deposit.get("GRANT_TOTAL"));
            BigDecimal payMoney = BigDecimal.ZERO;
            BigDecimal receive = BigDecimal.ZERO;
            BigDecimal change = BigDecimal.ZERO;
            int lineNo = 0;
            List<Map<String, Object>> collectPays = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> depositPay : depositPays) {
                // Keys are left null here; the loop below assigns keys and line numbers to all
                // payments in one pass.
                collectPays.add(copyDetail(depositPay, null, collectRecKey, collectDocId, docDay, userId, now, timeStamp));
            }
            if (pospays != null) {
                for (Pospay pospay : pospays) {
                    // columns turns the bean into database-style column names so it can merge with
                    // the rows loaded from POSPAY.
                    collectPays.add(copyDetail(columns(pospay), null, collectRecKey, collectDocId, docDay, userId, now, timeStamp));
                }
            }
            // Deposit payments come first, then today's, numbered in that order: two deposit
            // payments and one new payment give LINE_NO 1 to 3 and PAY_COUNT 3.
            for (Map<String, Object> pay : collectPays) {
                pay.put("REC_KEY", keys.next());
                pay.put("LINE_NO", new BigDecimal(++lineNo));
                pay.put("MAS_NO", new BigDecimal(masNo + 1));
                // These only fill gaps, so a shop or POS number the payment already has is kept.
                putIfAbsent(pay, "SHOP_ID", collect.get("SHOP_ID"));
                putIfAbsent(pay, "SHOP_NAME", collect.get("SHOP_NAME"));
                putIfAbsent(pay, "POS_NO", collect.get("POS_NO"));
                // Null amounts count as zero. The totals add carried and new payments with their
                // signs unchanged.
                payMoney = payMoney.add(zero(pay.get("PAY_MONEY")));
                receive = receive.add(zero(pay.get("PAY_RECEIVE")));
                change = change.add(zero(pay.get("PAY_CHANGE")));
            }
            collect.put("GRANT_TOTAL", grantTotal);
            collect.put("RECEIVABLE", grantTotal);
            // The collection records no deposit of its own.
            collect.put("TOTAL_DEPOSIT", BigDecimal.ZERO);
            collect.put("PAY_MONEY", payMoney);
            collect.put("RECEIVE", receive);
            collect.put("CHANGE", change);
            collect.put("PAY_COUNT", lineNo);
            collect.put("LINE_COUNT", depositLines.size());
            if (extraParam != null) {
                // String.valueOf lets both a String "Y" and a Character 'Y' match; a missing flag
                // becomes "null" and does not match.
                if ("Y".equals(String.valueOf(extraParam.get("twInvFlg")))) {
                    collect.put("EINV_TYPE", extraParam.get("einvType"));
                    collect.put("EINV_CODE1", extraParam.get("einvCode1"));
                    collect.put("EINV_CODE2", extraParam.get("einvCode2"));
                    collect.put("EINV_CODE3", extraParam.get("einvCode3"));
                }
                if (extraParam.get("printmarkFlg") != null) {
                    // Only the first character is stored, so "Yes" is saved as 'Y'.
                    collect.put("PRINTMARK_FLG", String.valueOf(extraParam.get("printmarkFlg")).charAt(0));
                }
            }
            // The master is inserted before its lines and payments.
            insert(conn, "POSMAS", collect);
            for (Map<String, Object> depositLine : depositLines) {
                Map<String, Object> line = copyDetail(depositLine, keys.next(), collectRecKey, collectDocId, docDay, userId, now, timeStamp);
                line.put("TRANS_TYPE", 'H');
                line.put("TRANS_FLG", null);
                // The full deposit quantity is recorded as collected. Collection lines keep the
                // deposit's signs and are not negated.
                line.put("COLLECTION_QTY", depositLine.get("STK_QTY"));
                insert(conn, "POSLINE", line);
            }
            for (Map<String, Object> pay : collectPays) {
                insert(conn, "POSPAY", pay);
            }

            // 3. the deposit's lines are collected
            List<BigDecimal> depositLineKeys = new ArrayList<BigDecimal>();
            for (Map<String, Object> depositLine : depositLines) {
                depositLineKeys.add(decimal(depositLine.get("REC_KEY")));
            }
            // Marks every 'G' line of the deposit: the same rows whose keys were gathered in
            // depositLineKeys for queueing.
            execute(conn, "UPDATE POSLINE SET TRANS_FLG = 'I', COLLECTION_QTY = STK_QTY, LASTUPDATE = ?, LASTUPDATE_USER_ID = ? WHERE MAS_REC_KEY = ? AND TRANS_TYPE = 'G'",
                    new Timestamp(now.getTime()), userId, depositRecKey);
            execute(conn, "UPDATE POSDEPOSITLINE SET TRANS_FLG = 'I', COLLECTION_QTY = STK_QTY, LASTUPDATE = ?, LASTUPDATE_USER_ID = ? WHERE DOC_ID = ? AND TRANS_TYPE = 'G'",
                    new Timestamp(now.getTime()), userId, refDocId);
            // Collection and close dates take the day value, not the full time.
            execute(conn, "UPDATE POSDEPOSITMAS SET COLLECTION_SHOP_ID = ?, COLLECTION_DATE = ?, CLOSE_DOC_ID = ?, CLOSE_DATE = ?, LASTUPDATE = ?, LASTUPDATE_USER_ID = ? WHERE DOC_ID = ?",
                    PosParameters.getPosParameter("pos.shopId"), new Timestamp(docDay.getTime()), collectDocId, new Timestamp(docDay.getTime()),
                    new Timestamp(now.getTime()), userId, refDocId);
            List<BigDecimal> depositRowKeys = new ArrayList<BigDecimal>();
            // Only the keys are read here; the queue calls below send these updated POSDEPOSITLINE
            // rows.
            for (Map<String, Object> row : rows(conn, "SELECT REC_KEY FROM POSDEPOSITLINE WHERE DOC_ID = ?", refDocId)) {
                depositRowKeys.add(decimal(row.get("REC_KEY")));
            }

            // 4. everything goes to the server with the next transfer
            boolean queued = PosUploadDataToServer.uploadPosDocument(conn, refundRecKey)
                    && PosUploadDataToServer.uploadPosDocument(conn, collectRecKey)
                    && PosUploadDataToServer.uploadPosSingleTableRecord(conn, "POSLINE", depositLineKeys)
                    && (depositRowKeys.isEmpty() || PosUploadDataToServer.uploadPosSingleTableRecord(conn, "POSDEPOSITLINE", depositRowKeys));
            // The && chain stops at the first failure, and the POSDEPOSITLINE upload is skipped
            // when that table has no rows. On failure the rows already written stay on the
            // connection, and the caller's transaction decides their fate.
            if (!queued) {
                return PosMsgUtility.genJsonMsgErrMsg(PosMsgUtility.FAIL, "Failed to queue the collection for the server");
            }
            // The refund used masNo and the collection masNo + 1, so the next document starts at
            // masNo + 2.
            PosParameters.setPosParameter("pos.masNo", masNo + 2);

            Map<String, Object> result = new LinkedHashMap<String, Object>();
            // Keys are returned as plain strings, so negative temporary keys show without exponent
            // notation.
            result.put("refundDocId", refundDocId);
            result.put("collectDocId", collectDocId);
            result.put("refundRecKey", refundRecKey.toPlainString());
            result.put("collectRecKey", collectRecKey.toPlainString());
            LOG.info("deposit " + refDocId + " collected: refund " + refundDocId + ", collection " + collectDocId);
            return PosMsgUtility.genJsonMsgOk(result);
        } catch (Throwable t) {
            LOG.error("error collecting deposit " + refDocId, t);
            // A throwable without a message reports its toString instead, so the reason is not
            // null.
            return PosMsgUtility.genJsonMsgErrMsg(PosMsgUtility.FAIL, t.getMessage() == null ? t.toString() : t.getMessage());
        }
    }

    /**
     * The id of a new document of this terminal: siteNum-posNo-date-NNNN, the date as given by
     * "pos.docIdType" (B yyMMddHHmmss, C yyyyMMdd, D yyMMdd, otherwise yyyyMMddHHmmss).
     */
    public static String docId(Date date, int masNo) {
        // A missing or empty "pos.docIdType" falls through to the full yyyyMMddHHmmss form.
        String docIdType = PosParameters.getPosParameter("pos.docIdType", "");
        String dateS;
        if ("B".equals(docIdType)) {
            dateS = new SimpleDateFormat("yyMMddHHmmss").format(date);
        } else if ("C".equals(docIdType)) {
            dateS = new SimpleDateFormat("yyyyMMdd").format(date);
        } else if ("D".equals(docIdType)) {
            dateS = new SimpleDateFormat("yyMMdd").format(date);
        } else {
            dateS = new SimpleDateFormat("yyyyMMddHHmmss").format(date);
        }
        // The number is zero-padded to four digits: site "S1", POS "3" and masNo 8 give
        // "S1-3-<date>-0008". A number above 9999 simply takes more digits, and an unset POS
        // number leaves an empty segment, as in "S1--".
        return EpbSharedObjects.getSiteNum() + "-" + PosParameters.getPosParameter("pos.posNo", "") + "-" + dateS + "-" + String.format("%04d", masNo);
    }

    private static Map<String, Object> copyMaster(Map<String, Object> deposit, BigDecimal recKey, String docId, Date docDay, int masNo,
            String transType, String refDocId, String userId, Date now, String timeStamp) {
        // Starts from every column of the deposit, so columns not overwritten below, such as
        // customer and totals, carry over unchanged.
        Map<String, Object> mas = new LinkedHashMap<String, Object>(deposit);
        mas.put("REC_KEY", recKey);
        mas.put("DOC_ID", docId);
        mas.put("DOC_DATE", docDay);
        mas.put("MAS_NO", new BigDecimal(masNo));
        // Columns set to null are left out of the INSERT, so these single-document values fall
        // back to the table defaults.
        mas.put("MAS_NO_CHR", null);
        mas.put("TRANS_TYPE", transType.charAt(0));
        // Both the refund and the collection are written with STATUS_FLG 'B'.
        mas.put("STATUS_FLG", 'B');
        mas.put("REF_DOC_ID", refDocId);
        mas.put("REF_DOC_DATE", deposit.get("DOC_DATE"));
        mas.put("REF_SHOP_ID", deposit.get("SHOP_ID"));
        mas.put("POS_DOC_ID", null);
        mas.put("TAX_INV_NO", null);
        mas.put("CLOSE_DOC_ID", null);
        mas.put("CLOSE_DATE", null);
        mas.put("CHECKIN", null);
        mas.put("CHECKOUT", null);
        mas.put("TRANSACTION_FLG", null);
        // Terminal settings replace the deposit's values only when they are set and non-empty;
        // otherwise the deposit's org, location, shop and POS values remain.
        putParameter(mas, "ORG_ID", "pos.orgId");
        putParameter(mas, "LOC_ID", "pos.locId");
        putParameter(mas, "SHOP_ID", "pos.shopId");
        putParameter(mas, "SHOP_NAME", "pos.shopName");
        putParameter(mas, "POS_NO", "pos.posNo");
        mas.put("CREATE_DATE", now);
        mas.put("CREATE_USER_ID", userId);
        mas.put("LASTUPDATE", now);
        mas.put("LASTUPDATE_USER_ID", userId);
        mas.put("TIME_STAMP", timeStamp);
        return mas;
    }

    private static Map<String, Object> copyDetail(Map<String, Object> source, BigDecimal recKey, BigDecimal masRecKey, String docId, Date docDay,
            String userId, Date now, String timeStamp) {
        // A null recKey leaves REC_KEY empty for the caller to assign later. Both MAS_REC_KEY and
        // MAIN_REC_KEY point at the new master.
        Map<String, Object> row = new LinkedHashMap<String, Object>(source);
        row.put("REC_KEY", recKey);
        row.put("MAS_REC_KEY", masRecKey);
        row.put("MAIN_REC_KEY", masRecKey);
        row.put("DOC_ID", docId);
        row.put("DOC_DATE", docDay);
        putParameter(row, "ORG_ID", "pos.orgId");
        putParameter(row, "LOC_ID", "pos.locId");
        // SHOP_ID and POS_NO are set only on rows that already have these columns, so no column
        // unknown to the target table is added to its INSERT.
        if (row.containsKey("SHOP_ID")) {
            putParameter(row, "SHOP_ID", "pos.shopId");
        }
        if (row.containsKey("POS_NO")) {
            putParameter(row, "POS_NO", "pos.posNo");
        }
        row.put("CREATE_DATE", now);
        row.put("CREATE_USER_ID", userId);
        row.put("LASTUPDATE", now);
        row.put("LASTUPDATE_USER_ID", userId);
        row.put("TIME_STAMP", timeStamp);
        // The new row must not inherit the source's day-close state. A null value is left out of
        // the INSERT, so the table default applies.
        if (row.containsKey("DAYCLOSE_FLG")) {
            row.put("DAYCLOSE_FLG", null);
        }
        return row;
    }

    /** The columns of a payment with a value, by their database names. */
    private static Map<String, Object> columns(Pospay pospay) throws Exception {
        Map<String, Object> row = new LinkedHashMap<String, Object>();
        // Stopping the introspection at Object skips getClass, and only properties with both a
        // getter and a setter are read.
        for (PropertyDescriptor descriptor : Introspector.getBeanInfo(Pospay.class, Object.class).getPropertyDescriptors()) {
            if (descriptor.getReadMethod() == null || descriptor.getWriteMethod() == null) {
                continue;
            }
            Object value = descriptor.getReadMethod().invoke(pospay);
            // Null properties are left out, so an unset field adds no column to the payment row.
            if (value != null) {
                row.put(StyleConvertor.toDatabaseStyle(descriptor.getName()), value);
            }
        }
        return row;
    }

    private static void negate(Map<String, Object> row, Set<String> columns) {
        for (String column : columns) {
            Object value = row.get(column);
            if (value instanceof BigDecimal) {
                row.put(column, ((BigDecimal) value).negate());
            } else if (value instanceof Number) {
                row.put(column, new BigDecimal(value.toString()).negate());
            }
        }
    }

    private static void putParameter(Map<String, Object> row, String column, String parameter) {
        String value = PosParameters.getPosParameter(parameter);
        if (value != null && value.length() != 0) {
            row.put(column, value);
        }
    }

    private static void putIfAbsent(Map<String, Object> row, String column, Object value) {
        if (row.get(column) == null && value != null) {
            row.put(column, value);
        }
    }

    private static BigDecimal decimal(Object value) {
        if (value == null) {
            return null;
        }
        // Non-numeric text throws NumberFormatException, which ends the whole collection as
        // "Fail".
        return value instanceof BigDecimal ? (BigDecimal) value : new BigDecimal(value.toString());
    }

    private static BigDecimal zero(Object value) {
        BigDecimal decimal = decimal(value);
        return decimal == null ? BigDecimal.ZERO : decimal;
    }

    private static Map<String, Object> single(Connection conn, String sql, Object... parameters) throws Exception {
        List<Map<String, Object>> rows = rows(conn, sql, parameters);
        // Only the first row is used, and null means the query found nothing.
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static List<Map<String, Object>> rows(Connection conn, String sql, Object... parameters) throws Exception {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            statement = conn.prepareStatement(sql);
            bind(statement, parameters);
            resultSet = statement.executeQuery();
            ResultSetMetaData metaData = resultSet.getMetaData();
            while (resultSet.next()) {
                Map<String, Object> row = new LinkedHashMap<String, Object>();
                for (int i = 1; i <= metaData.getColumnCount(); i++) {
                    // Labels are upper-cased, so map keys match the constant column names whatever
                    // case the driver reports.
                    row.put(metaData.getColumnLabel(i).toUpperCase(Locale.ROOT), resultSet.getObject(i));
                }
                rows.add(row);
            }
        } finally {
            // Both are released in finally, so a failed query still frees its cursor and
            // statement.
            PosUploadDataToServer.release(resultSet);
            PosUploadDataToServer.release(statement);
        }
        return rows;
    }

    private static void insert(Connection conn, String table, Map<String, Object> row) throws Exception {
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        List<Object> values = new ArrayList<Object>();
        for (Map.Entry<String, Object> entry : row.entrySet()) {
            // Null entries are left out, so those columns take the table default. Column order
            // follows the map's insertion order.
            if (entry.getValue() == null) {
                continue;
            }
            names.append(names.length() == 0 ? "" : ", ").append(entry.getKey());
            marks.append(marks.length() == 0 ? "?" : ", ?");
            values.add(entry.getValue());
        }
        // The table name comes from this class's own calls; the column names come from loaded rows
        // or from the bean conversion.
        execute(conn, "INSERT INTO " + table + " (" + names + ") VALUES (" + marks + ")", values.toArray());
    }

    private static void execute(Connection conn, String sql, Object... parameters) throws Exception {
        PreparedStatement statement = null;
        try {
            statement = conn.prepareStatement(sql);
            bind(statement, parameters);
            statement.executeUpdate();
        } finally {
            PosUploadDataToServer.release(statement);
        }
    }

    private static void bind(PreparedStatement statement, Object... parameters) throws Exception {
        for (int i = 0; parameters != null && i < parameters.length; i++) {
            Object value = parameters[i];
            // Timestamp is tested before Date because it is a subclass. Plain dates are bound as
            // timestamps and keep their time of day, and a Character is bound as a one-character
            // string.
            if (value instanceof Timestamp) {
                statement.setTimestamp(i + 1, (Timestamp) value);
            } else if (value instanceof Date) {
                statement.setTimestamp(i + 1, new Timestamp(((Date) value).getTime()));
            } else if (value instanceof Character) {
                statement.setString(i + 1, value.toString());
            } else {
                statement.setObject(i + 1, value);
            }
        }
    }

    /** Temporary (negative) keys of the rows written locally, replaced by server keys on transfer. */
    private static final class KeySource {

        /**
         * Starts at minus the current time in milliseconds and counts down by one, so a start at
         * 1000 gives -1000, -1001, and so on within one call.
         */
        private long next = -1L * System.currentTimeMillis();

        BigDecimal next() {
            return new BigDecimal(next--);
        }
    }
}
