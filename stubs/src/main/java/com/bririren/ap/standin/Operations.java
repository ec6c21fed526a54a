/*
 * Stand-in for the application server EPB_AP_WS, which is not in this source: the work several of
 * its operations share.
 */
package com.bririren.ap.standin;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Record check-out and check-in, copies of records and documents, the correction of one column
 * with its edit log, flags, the recall of internal mails, the log-in and site checks.
 */
final class Operations {

    private final RowStore rowStore;

    Operations(RowStore rowStore) {
        this.rowStore = rowStore;
    }

    /**
     * Checks a record out for editing: it must exist and still have the version the client read
     * (when one is given), and no other user may hold it.
     */
    RowStore.Row checkOut(Connection connection, String userId, String tableName, String recKeyString, String timeStamp) throws SQLException, StandInException {
        String table = StandInDatabase.checkIdentifier(tableName).toUpperCase();
        BigDecimal recKey = requireRecKey(recKeyString);
        Map<String, Object> row = rowStore.lockRow(connection, table, recKey);
        if (row == null) {
            throw new StandInException(StandInException.NOT_FOUND, "The record no longer exists (" + table + " " + recKey.toPlainString() + ")");
        }
        Object currentTimeStamp = row.get(RowStore.TIME_STAMP);
        if (timeStamp != null && !timeStamp.isEmpty() && row.containsKey(RowStore.TIME_STAMP) && !timeStamp.equals(currentTimeStamp == null ? "" : currentTimeStamp.toString())) {
            throw new StandInException(StandInException.RECORD_CHANGED, "The record has been changed by another user, please reload it");
        }
        rowStore.getRecordLocks().lock(table, recKey, userId);
        rowStore.remember(table, recKey);
        return toRow(table, recKey, row);
    }

    void checkIn(Connection connection, String userId, String tableName, String recKeyString) throws SQLException, StandInException {
        String table = StandInDatabase.checkIdentifier(tableName).toUpperCase();
        rowStore.getRecordLocks().unlock(table, requireRecKey(recKeyString), userId);
    }

    /**
     * The record as it is now (version, document number, dates).
     */
    RowStore.Row current(Connection connection, String tableName, BigDecimal recKey) throws SQLException, StandInException {
        String table = StandInDatabase.checkIdentifier(tableName).toUpperCase();
        Map<String, Object> row = rowStore.lockRow(connection, table, recKey);
        if (row == null) {
            throw new StandInException(StandInException.NOT_FOUND, "The record no longer exists (" + table + " " + recKey.toPlainString() + ")");
        }
        return toRow(table, recKey, row);
    }

    /**
     * A copy of a record under a new rec key, with the given columns set to new values.
     */
    RowStore.Row copyRow(Connection connection, String userId, String tableName, BigDecimal srcRecKey, Map<String, String> overrides) throws SQLException, StandInException {
        String table = StandInDatabase.checkIdentifier(tableName).toUpperCase();
        if (srcRecKey == null) {
            throw new StandInException(StandInException.INVALID_REQUEST, "No record to copy");
        }
        Map<String, Object> source = rowStore.lockRow(connection, table, srcRecKey);
        if (source == null) {
            throw new StandInException(StandInException.NOT_FOUND, "The record to copy no longer exists");
        }
        Map<String, Object> copy = new LinkedHashMap<String, Object>(source);
        stripRowColumns(copy);
        for (Map.Entry<String, String> override : overrides.entrySet()) {
            copy.put(override.getKey().toUpperCase(), override.getValue());
        }
        return rowStore.insert(connection, table, copy, userId, null);
    }

    /**
     * A copy of a document (its header and the rows of every table linked to it by MAS_REC_KEY)
     * as a new active document with the given number and, when given, document date.
     */
    RowStore.Row copyDocument(Connection connection, String userId, BigDecimal srcRecKey, String docId, String docDate) throws SQLException, StandInException {
        String table = rowStore.findTable(connection, srcRecKey, RowStore.STATUS_FLG);
        if (table == null) {
            throw new StandInException(StandInException.NOT_FOUND, "The document to copy no longer exists");
        }
        Map<String, Object> source = rowStore.lockRow(connection, table, srcRecKey);
        Map<String, Object> copy = new LinkedHashMap<String, Object>(source);
        stripRowColumns(copy);
        copy.put(RowStore.STATUS_FLG, "A");
        if (docDate != null && !docDate.trim().isEmpty()) {
            copy.put("DOC_DATE", docDate.trim());
        }
        RowStore.Row header = rowStore.insert(connection, table, copy, userId, docId);
        for (String lineTable : rowStore.getDatabase().findTablesWithColumns(connection, "REC_KEY", "MAS_REC_KEY")) {
            if (lineTable.equals(table) || lineTable.startsWith("STANDIN_")) {
                continue;
            }
            PreparedStatement preparedStatement = connection.prepareStatement("SELECT * FROM " + lineTable + " WHERE MAS_REC_KEY = ? ORDER BY REC_KEY");
            try {
                preparedStatement.setBigDecimal(1, srcRecKey);
                ResultSet resultSet = preparedStatement.executeQuery();
                while (resultSet.next()) {
                    Map<String, Object> line = new LinkedHashMap<String, Object>();
                    for (int i = 1; i <= resultSet.getMetaData().getColumnCount(); i++) {
                        line.put(resultSet.getMetaData().getColumnName(i).toUpperCase(), resultSet.getObject(i));
                    }
                    stripRowColumns(line);
                    line.put("MAS_REC_KEY", header.recKey);
                    Object mainRecKey = line.get("MAIN_REC_KEY");
                    if (mainRecKey instanceof BigDecimal && ((BigDecimal) mainRecKey).compareTo(srcRecKey) == 0) {
                        line.put("MAIN_REC_KEY", header.recKey);
                    }
                    if (line.containsKey(RowStore.DOC_ID) && docId != null) {
                        line.put(RowStore.DOC_ID, docId);
                    }
                    rowStore.insert(connection, lineTable, line, userId, null);
                }
            } finally {
                preparedStatement.close();
            }
        }
        return header;
    }

    /**
     * Corrects one column of a record: the column must still hold the old value; the change is
     * logged in EP_DOCEDITLOG.
     */
    void rectifyRecord(Connection connection, String userId, String appCode, String tableName, String columnName, BigDecimal recKey, String oldValue, String newValue) throws SQLException, StandInException {
        String table = StandInDatabase.checkIdentifier(tableName).toUpperCase();
        String column = StandInDatabase.checkIdentifier(columnName).toUpperCase();
        if (recKey == null) {
            throw new StandInException(StandInException.INVALID_REQUEST, "No record to correct");
        }
        Map<String, Integer> columns = rowStore.requireTable(connection, table);
        if (!columns.containsKey(column)) {
            throw new StandInException(StandInException.INVALID_REQUEST, "Table " + table + " has no column " + column);
        }
        Map<String, Object> row = rowStore.lockRow(connection, table, recKey);
        if (row == null) {
            throw new StandInException(StandInException.NOT_FOUND, "The record no longer exists");
        }
        Object current = row.get(column);
        String currentText = current == null ? "" : (current instanceof BigDecimal ? ((BigDecimal) current).toPlainString() : current.toString().trim());
        String oldText = oldValue == null ? "" : oldValue.trim();
        if (!currentText.equals(oldText) && !equalNumbers(currentText, oldText)) {
            throw new StandInException(StandInException.RECORD_CHANGED, "The value has been changed by another user, please reload it");
        }
        Map<String, Object> values = new HashMap<String, Object>();
        values.put(column, newValue);
        rowStore.change(connection, table, recKey, values, userId);
        if (!rowStore.getDatabase().getColumns(connection, "EP_DOCEDITLOG").isEmpty()) {
            Map<String, Object> log = new LinkedHashMap<String, Object>();
            log.put("APP_CODE", appCode);
            log.put("TABLE_NAME", table);
            log.put("COLUMN_NAME", column);
            log.put("SRC_REC_KEY", recKey);
            log.put("OLD_VALUE", oldValue);
            log.put("NEW_VALUE", newValue);
            log.put(RowStore.CREATE_USER_ID, userId);
            rowStore.insert(connection, "EP_DOCEDITLOG", log, userId, null);
        }
    }

    /**
     * Sets a flag column of the record with the rec key.
     */
    RowStore.Row setFlag(Connection connection, String userId, BigDecimal recKey, String column, String value) throws SQLException, StandInException {
        String table = rowStore.findTable(connection, recKey, column);
        if (table == null) {
            throw new StandInException(StandInException.NOT_FOUND, "No record " + recKey.toPlainString() + " with " + column);
        }
        Map<String, Object> values = new HashMap<String, Object>();
        values.put(column, value);
        return rowStore.change(connection, table, recKey, values, userId);
    }

    /**
     * Takes back an internal mail its sender sent: the mail is deleted.
     */
    void recallMail(Connection connection, String fromUserId, BigDecimal recKey) throws SQLException, StandInException {
        if (recKey == null) {
            throw new StandInException(StandInException.INVALID_REQUEST, "No mail to recall");
        }
        Map<String, Object> mail = rowStore.lockRow(connection, "EP_MAIL", recKey);
        if (mail == null || (fromUserId != null && mail.get("FROM_USER_ID") != null && !fromUserId.equals(mail.get("FROM_USER_ID").toString()))) {
            throw new StandInException(StandInException.NOT_FOUND, "No such mail of " + fromUserId);
        }
        RowStore.execute(connection, "DELETE FROM EP_MAIL_ATTACH WHERE MAS_REC_KEY = ?", Arrays.<Object>asList(recKey));
        rowStore.delete(connection, "EP_MAIL", recKey, null, fromUserId);
    }

    /**
     * Sends an internal mail: every user named in its TO_LIST and CC_LIST (user ids separated by
     * spaces, commas or semicolons) gets a copy (TO_USER_ID the user, STATUS_FLG 'N') with the
     * mail's attachments, all with one SEND_DATE; the sender's row becomes STATUS_FLG 'S' with that
     * SEND_DATE.
     */
    void sendMail(Connection connection, BigDecimal recKey) throws SQLException, StandInException {
        if (recKey == null) {
            throw new StandInException(StandInException.INVALID_REQUEST, "No mail to send");
        }
        Map<String, Object> mail = rowStore.lockRow(connection, "EP_MAIL", recKey);
        if (mail == null) {
            throw new StandInException(StandInException.NOT_FOUND, "No such mail " + recKey.toPlainString());
        }
        String fromUserId = mail.get("FROM_USER_ID") == null ? null : mail.get("FROM_USER_ID").toString();
        java.util.Set<String> recipients = new java.util.LinkedHashSet<String>();
        for (String list : new String[]{"TO_LIST", "CC_LIST"}) {
            Object value = mail.get(list);
            if (value != null) {
                for (String userId : value.toString().split("[\\s,;]+")) {
                    if (!userId.trim().isEmpty()) {
                        recipients.add(userId.trim());
                    }
                }
            }
        }
        if (recipients.isEmpty()) {
            throw new StandInException(StandInException.INVALID_REQUEST, "The mail has no recipient");
        }
        java.sql.Timestamp sendDate = new java.sql.Timestamp(System.currentTimeMillis());
        boolean attachments = !rowStore.getDatabase().getColumns(connection, "EP_MAIL_ATTACH").isEmpty();
        List<Map<String, Object>> attachRows = new java.util.ArrayList<Map<String, Object>>();
        if (attachments) {
            PreparedStatement preparedStatement = connection.prepareStatement("SELECT * FROM EP_MAIL_ATTACH WHERE MAS_REC_KEY = ?");
            try {
                preparedStatement.setBigDecimal(1, recKey);
                ResultSet resultSet = preparedStatement.executeQuery();
                java.sql.ResultSetMetaData metaData = resultSet.getMetaData();
                while (resultSet.next()) {
                    Map<String, Object> attachRow = new LinkedHashMap<String, Object>();
                    for (int i = 1; i <= metaData.getColumnCount(); i++) {
                        attachRow.put(metaData.getColumnName(i).toUpperCase(), resultSet.getObject(i));
                    }
                    attachRows.add(attachRow);
                }
            } finally {
                preparedStatement.close();
            }
        }
        for (String userId : recipients) {
            Map<String, Object> copy = new LinkedHashMap<String, Object>(mail);
            copy.remove("REC_KEY");
            copy.remove("TIME_STAMP");
            copy.put("TO_USER_ID", userId);
            copy.put("STATUS_FLG", "N");
            copy.put("SEND_DATE", sendDate);
            copy.put("RECEIVE_DATE", null);
            RowStore.Row copyRow = rowStore.insert(connection, "EP_MAIL", copy, fromUserId, null);
            for (Map<String, Object> attachRow : attachRows) {
                Map<String, Object> attachCopy = new LinkedHashMap<String, Object>(attachRow);
                attachCopy.remove("REC_KEY");
                attachCopy.remove("TIME_STAMP");
                attachCopy.put("MAS_REC_KEY", copyRow.recKey);
                rowStore.insert(connection, "EP_MAIL_ATTACH", attachCopy, fromUserId, null);
            }
        }
        Map<String, Object> sent = new LinkedHashMap<String, Object>();
        sent.put("STATUS_FLG", "S");
        sent.put("SEND_DATE", sendDate);
        rowStore.change(connection, "EP_MAIL", recKey, sent, fromUserId);
    }

    /**
     * The log-in check: an active, unlocked user whose stored password is the one sent (the client
     * sends it encoded as it is stored). A hardware key cannot be verified here, so a log-in that
     * presents one is refused.
     */
    void checkLogin(Connection connection, String userId, String encodedPassword, String hwKey) throws SQLException, StandInException {
        if (hwKey != null && !hwKey.trim().isEmpty()) {
            throw new StandInException(StandInException.LOGIN_FAILED, "The hardware key cannot be verified by this application server");
        }
        PreparedStatement preparedStatement = connection.prepareStatement("SELECT USER_PWD, STATUS_FLG, PWD_LOCK_FLG FROM EP_USER WHERE USER_ID = ?");
        try {
            preparedStatement.setString(1, userId);
            ResultSet resultSet = preparedStatement.executeQuery();
            if (!resultSet.next()) {
                throw new StandInException(StandInException.LOGIN_FAILED, "Invalid user name or password");
            }
            String storedPassword = resultSet.getString(1);
            String statusFlg = resultSet.getString(2);
            String pwdLockFlg = resultSet.getString(3);
            if (storedPassword == null || encodedPassword == null || !storedPassword.trim().equals(encodedPassword.trim())) {
                throw new StandInException(StandInException.LOGIN_FAILED, "Invalid user name or password");
            }
            if (!"A".equals(statusFlg == null ? null : statusFlg.trim())) {
                throw new StandInException(StandInException.LOGIN_FAILED, "The user is not active");
            }
            if ("Y".equals(pwdLockFlg == null ? null : pwdLockFlg.trim())) {
                throw new StandInException(StandInException.LOGIN_FAILED, "The user is locked");
            }
        } finally {
            preparedStatement.close();
        }
    }

    /**
     * The site check: the site is registered with this network key, and the program version is
     * the highest version of EP_VERSION (when one is given).
     */
    void checkSite(Connection connection, String siteNum, String macKey, String versionNo) throws SQLException, StandInException {
        BigDecimal site;
        try {
            site = new BigDecimal(siteNum == null ? "" : siteNum.trim());
        } catch (NumberFormatException ex) {
            throw new StandInException(StandInException.SITE_CHECK_FAILED, "Unknown site " + siteNum);
        }
        PreparedStatement preparedStatement = connection.prepareStatement("SELECT MAC_KEY FROM SYS_SITE WHERE SITE_NUM = ?");
        try {
            preparedStatement.setBigDecimal(1, site);
            ResultSet resultSet = preparedStatement.executeQuery();
            if (!resultSet.next()) {
                throw new StandInException(StandInException.SITE_CHECK_FAILED, "Unknown site " + siteNum);
            }
            String storedMacKey = resultSet.getString(1);
            if (storedMacKey == null || macKey == null || !storedMacKey.trim().equals(macKey.trim())) {
                throw new StandInException(StandInException.SITE_CHECK_FAILED, "The network key of site " + siteNum + " does not match");
            }
        } finally {
            preparedStatement.close();
        }
        if (versionNo == null || versionNo.trim().isEmpty()) {
            return;
        }
        preparedStatement = connection.prepareStatement("SELECT MAX(EP_VER_NUM) FROM EP_VERSION");
        try {
            ResultSet resultSet = preparedStatement.executeQuery();
            BigDecimal serverVersion = resultSet.next() ? resultSet.getBigDecimal(1) : null;
            BigDecimal clientVersion;
            try {
                clientVersion = new BigDecimal(versionNo.trim());
            } catch (NumberFormatException ex) {
                throw new StandInException(StandInException.SITE_CHECK_FAILED, "Unknown program version " + versionNo);
            }
            if (serverVersion == null || serverVersion.compareTo(clientVersion) != 0) {
                throw new StandInException(StandInException.SITE_CHECK_FAILED, "The program version " + versionNo + " does not match the server version "
                        + (serverVersion == null ? "(none)" : serverVersion.toPlainString()));
            }
        } finally {
            preparedStatement.close();
        }
    }

    /**
     * "NAME^=^VALUE^NAME2^=^VALUE2" -> {NAME=VALUE, NAME2=VALUE2}.
     */
    static Map<String, String> parseParameters(String parameterString) {
        Map<String, String> parameters = new LinkedHashMap<String, String>();
        if (parameterString == null || parameterString.trim().isEmpty()) {
            return parameters;
        }
        String[] tokens = parameterString.split("\\^", -1);
        for (int i = 0; i + 2 < tokens.length; i += 3) {
            if ("=".equals(tokens[i + 1].trim()) && !tokens[i].trim().isEmpty()) {
                parameters.put(tokens[i].trim().toUpperCase(), tokens[i + 2]);
            }
        }
        return parameters;
    }

    static BigDecimal requireRecKey(String recKeyString) throws StandInException {
        BigDecimal recKey = RowStore.toRecKey(recKeyString);
        if (recKey == null) {
            throw new StandInException(StandInException.INVALID_REQUEST, "No record given");
        }
        return recKey;
    }

    static RowStore.Row toRow(String tableName, BigDecimal recKey, Map<String, Object> row) {
        RowStore.Row result = new RowStore.Row();
        result.tableName = tableName;
        result.recKey = recKey;
        Object timeStamp = row.get(RowStore.TIME_STAMP);
        result.timeStamp = timeStamp == null ? null : timeStamp.toString();
        result.createDate = row.get(RowStore.CREATE_DATE) instanceof Timestamp ? (Timestamp) row.get(RowStore.CREATE_DATE) : null;
        result.lastupdate = row.get(RowStore.LASTUPDATE) instanceof Timestamp ? (Timestamp) row.get(RowStore.LASTUPDATE) : null;
        result.docId = row.get(RowStore.DOC_ID) == null ? null : row.get(RowStore.DOC_ID).toString();
        return result;
    }

    private static void stripRowColumns(Map<String, Object> row) {
        row.remove(RowStore.REC_KEY);
        row.remove(RowStore.TIME_STAMP);
        row.remove(RowStore.CREATE_DATE);
        row.remove(RowStore.CREATE_USER_ID);
        row.remove(RowStore.LASTUPDATE);
        row.remove(RowStore.LASTUPDATE_USER_ID);
    }

    private static boolean equalNumbers(String first, String second) {
        try {
            return new BigDecimal(first).compareTo(new BigDecimal(second)) == 0;
        } catch (NumberFormatException ex) {
            return false;
        }
    }
}
