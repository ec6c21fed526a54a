/*
 * Copies document records from a remote source, reached through EpbWebServiceConsumer, into the
 * local database for an application's main and sub document tables. downloadDocument looks up the
 * tables registered for the application code in DOC_TABLE on the shared connection. If none are
 * found, each record is refreshed the legacy way instead: a document refresh web service call,
 * then TransferServiceChannel2Runner. Otherwise a Callable run by ProgressDialog2 uses one ad hoc
 * connection with auto-commit off to replace each record's sub table rows and then its main row
 * with freshly fetched rows, committing once at the end or rolling back on the first failure.
 * Every method catches its own Throwables, logs them, shows them through EpbExceptionMessenger and
 * returns false instead of throwing.
 */
package com.solrolin.epbtls;

import com.bririren.ap.ReturnValueManager;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.internal.ProgressDialog2;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

import oracle.jdbc.rowset.OracleCachedRowSet;

class DocumentDownloader {

    /**
     * Wraps the single record map in a one-element list and delegates to the list overload, so
     * both entry points share the same table lookup and transaction; anything thrown while doing
     * so is reported and turned into false.
     */
    boolean downloadDocument(final ApplicationHomeVariable applicationHomeVariable, final String tableNameForLegacySupport, final Map<String, Object> columnToValueMapping) {
        try {
            final List<Map<String, Object>> columnToValueMappings = new ArrayList<>();
            columnToValueMappings.add(columnToValueMapping);
            return downloadDocument(applicationHomeVariable, tableNameForLegacySupport, columnToValueMappings);
        } catch (final Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }

    /**
     * Returns true only when every record was synchronized (or refreshed in legacy style). It
     * returns false on the first failing record, when there is no shared connection, or on any
     * exception. Each map is expected to carry a "REC_KEY" entry whose value is used as text in
     * the SQL.
     */
    boolean downloadDocument(final ApplicationHomeVariable applicationHomeVariable, final String tableNameForLegacySupport, final List<Map<String, Object>> columnToValueMappings) {
        try {
            final String appCode = applicationHomeVariable.getHomeAppCode();
            final Connection sharedConnection = Engine.getSharedConnection();
            // Without a shared connection the method returns false silently, before any message or
            // dialog is shown.
            if (sharedConnection == null) {
                return false;
            }
            // The ordering matters: the code takes the first row returned as the main table and
            // every remaining row as a sub table.
            final PreparedStatement preparedStatement = sharedConnection.prepareStatement(
                "SELECT TABLE_NAME FROM DOC_TABLE WHERE APP_CODE = ? ORDER BY MAIN_FLG DESC"
            );
            preparedStatement.setString(1, appCode);
            final ResultSet resultSet = preparedStatement.executeQuery();
            // When the application code has no DOC_TABLE rows, the user is told so and each record
            // goes through the legacy refresh, stopping at the first false; with an empty list the
            // loop never runs and the result stays true.
            if (resultSet == null || !resultSet.next()) {
                release(resultSet);
                release(preparedStatement);
                EpbSimpleMessenger.showSimpleMessage("No document table definition found for \"" + appCode + "\"");
                boolean result = true;
                for (final Map<String, Object> columnToValueMapping : columnToValueMappings) {
                    result = downloadDocumentInLegacyStyle(applicationHomeVariable, tableNameForLegacySupport, columnToValueMapping);
                    if (result == false) {
                        break;
                    }
                }
                return result;
            }
            // The while loop continues on the same cursor, so the main table's row is not repeated
            // among the sub tables; e.g. rows A, B, C give main A and sub tables [B, C].
            final String mainTableName = resultSet.getString(1);
            final List<String> subTableNames = new ArrayList<>();
            while (resultSet.next()) {
                final String subTableName = resultSet.getString(1);
                subTableNames.add(subTableName);
            }
            release(resultSet);
            release(preparedStatement);
            // The Callable is registered before setVisible, and its Boolean is read back through
            // getReturnValue once setVisible returns.
            final ProgressDialog2<Boolean> progressDialog2 = new ProgressDialog2<>("Synchronizing Document(s)...");
            progressDialog2.registerCallable(new Callable() {
                @Override
                public Boolean call() throws Exception {
                    try {
                        progressDialog2.getProgressBar().setIndeterminate(true);
                        progressDialog2.getLabel().setText("Synchronizing Document(s)...");
                        // The writes go through a separate ad hoc connection rather than the
                        // shared one, and with auto-commit off every record in the list forms a
                        // single transaction.
                        Connection adHocConnection = null;
                        try {
                            adHocConnection = Engine.getAdHocConnection();
                            adHocConnection.setAutoCommit(false);
                            // For each record the sub tables are synchronized before the main
                            // table. Because the only commit comes after the loop, a false from
                            // any step rolls back the work already done for earlier records as
                            // well.
                            for (final Map<String, Object> columnToValueMapping : columnToValueMappings) {
                                // Concatenating with "" turns the key into text, e.g. a BigDecimal
                                // 1024 becomes "1024"; a missing key becomes "null".
                                final String recKeyString = columnToValueMapping.get("REC_KEY") + "";
                                for (final String subTableName : subTableNames) {
                                    final boolean result = synchSubTable(adHocConnection, subTableName, recKeyString);
                                    if (result == false) {
                                        adHocConnection.rollback();
                                        return false;
                                    }
                                }
                                final boolean result = synchMainTable(adHocConnection, recKeyString);
                                if (result == false) {
                                    adHocConnection.rollback();
                                    return false;
                                }
                            }
                            adHocConnection.commit();
                            return true;
                        } catch (final Throwable throwable) {
                            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                            EpbExceptionMessenger.showExceptionMessage(throwable);
                        } finally {
                            release(adHocConnection);
                        }
                    } catch (final Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    } finally {
                        // The dialog is disposed on every exit from the Callable, including the
                        // early returns of true and false.
                        progressDialog2.dispose();
                    }
                    return false;
                }

                // Makes the local rows of one sub table whose MAIN_REC_KEY equals the record key
                // match the rows fetched remotely, by deleting and re-inserting them. Returns
                // false if the local write or anything else throws.
                private boolean synchSubTable(final Connection argumentConnection, final String subTableName, final String mainRecKeyString) {
                    try {
                        // Consume the web service to get result
                        final String querySql = "SELECT * FROM " + subTableName + " "
                            + "WHERE MAIN_REC_KEY = " + mainRecKeyString;
                        System.out.println("** SQL FOR ORACLE (SYNCH):");
                        System.out.println(querySql);
                        final int maxRows = 1000;
                        int page = 0;
                        ResultSetMetaData resultSetMetaData = null;
                        final Vector<Vector> dataVector = new Vector<Vector>();
                        OracleCachedRowSet oracleCachedRowSet = null;
                        // Fetches page after page: the second and third arguments are 1000 and
                        // 1000 * page, with page incremented after use, so the third runs 0, 1000,
                        // 2000 and so on. The loop stops once a call returns null or an empty row
                        // set; e.g. with pages of 1000, 1000, 500 and then 0 rows, four calls are
                        // made.
                        do {
                            oracleCachedRowSet = new EpbWebServiceConsumer().consumeGetOracleCachedRowSet(querySql, 1000, 1000 * page++);
                            if (oracleCachedRowSet != null) {
                                // Metadata is taken from the first non-null row set and reused for
                                // every later page, so all pages are read with the same column
                                // count.
                                resultSetMetaData = (resultSetMetaData == null) ? oracleCachedRowSet.getMetaData() : resultSetMetaData;
                                while (oracleCachedRowSet.next()) {
                                    final Vector lineVector = new Vector();
                                    for (int i = 1; i <= resultSetMetaData.getColumnCount(); i++) {
                                        final Object object = oracleCachedRowSet.getObject(i);
                                        lineVector.add(object);
                                    }
                                    dataVector.add(lineVector);
                                }
                            }
                        } while ((oracleCachedRowSet != null) && (oracleCachedRowSet.size() != 0));
                        // If no row set ever arrived, the metadata stays null and the local table
                        // is left untouched, yet the method still returns true.
                        if (resultSetMetaData != null) {
                            // Do the SQL in target DB
                            Statement deleteStatement = null;
                            PreparedStatement preparedStatementForInsert = null;
                            try {
                                deleteStatement = argumentConnection.createStatement();
                                final String deleteSql = "DELETE FROM " + subTableName + " "
                                    + "WHERE MAIN_REC_KEY = " + mainRecKeyString;
                                // The delete runs even when nothing was fetched, so an empty
                                // remote result clears the local sub rows for that key.
                                deleteStatement.execute(deleteSql);
                                if (dataVector.size() != 0) {
                                    // Builds the column list from the remote metadata, with each
                                    // name trimmed and upper-cased; e.g. columns "a " and "B" in
                                    // table T give "INSERT INTO T (A, B) VALUES (?, ?)".
                                    final StringBuilder insertSqlBuilder = new StringBuilder();
                                    for (int i = 0; i < resultSetMetaData.getColumnCount(); i++) {
                                        final String columnName = resultSetMetaData.getColumnName(i + 1);
                                        final String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
                                        insertSqlBuilder.append(insertSqlBuilder.length() == 0 ? smoothedColumnName : ", " + smoothedColumnName);
                                    }
                                    insertSqlBuilder.insert(0, "INSERT INTO " + subTableName + " (");
                                    insertSqlBuilder.append(") VALUES (");
                                    // Emits "?, " for every column except the last, which closes
                                    // the list with "?)", so the placeholder count always equals
                                    // the column count.
                                    for (int i = 0; i < resultSetMetaData.getColumnCount(); i++) {
                                        insertSqlBuilder.append(i == resultSetMetaData.getColumnCount() - 1 ? "?)" : "?, ");
                                    }
                                    final String insertSql = insertSqlBuilder.toString();
                                    preparedStatementForInsert = argumentConnection.prepareStatement(insertSql);
                                    for (final Vector lineVector : dataVector) {
                                        // Values are bound by position in fetch order, which is
                                        // the metadata's column order used for the column list
                                        // above.
                                        for (int i = 0; i < lineVector.size(); i++) {
                                            final Object object = lineVector.get(i);
                                            preparedStatementForInsert.setObject(i + 1, object);
                                        }
                                        preparedStatementForInsert.executeUpdate();
                                    }
                                }
                                return true;
                            } catch (final Throwable throwable) {
                                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                                EpbExceptionMessenger.showExceptionMessage(throwable);
                                Throwable t = throwable;
                                // Follows the chain of BatchUpdateException next exceptions and
                                // shows each one in turn, stopping at the first link that is not a
                                // BatchUpdateException.
                                while (t instanceof BatchUpdateException) {
                                    t = ((BatchUpdateException) t).getNextException();
                                    EpbExceptionMessenger.showExceptionMessage(t);
                                }
                                return false;
                            } finally {
                                release(deleteStatement);
                                release(preparedStatementForInsert);
                            }
                        }
                        return true;
                    } catch (final Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                    return false;
                }

                // Performs the same delete-then-insert as the sub table path, but for the main
                // table keyed by REC_KEY, using a single fetch with arguments 1 and 0 instead of a
                // paging loop.
                private boolean synchMainTable(final Connection argumentConnection, final String recKeyString) {
                    try {
                        // Consume the web service to get result
                        final String sql = "SELECT * FROM " + mainTableName + " "
                            + "WHERE REC_KEY = " + recKeyString;
                        System.out.println("** SQL FOR ORACLE (SYNCH):");
                        System.out.println(sql);
                        final OracleCachedRowSet oracleCachedRowSet = new EpbWebServiceConsumer().consumeGetOracleCachedRowSet(sql, 1, 0);
                        // Unlike the sub table path, a null row set here throws inside the try, so
                        // it is reported and the method returns false.
                        final ResultSetMetaData resultSetMetaData = oracleCachedRowSet.getMetaData();
                        final Vector<Vector> dataVector = new Vector<Vector>();
                        // beforeFirst puts the cursor ahead of the first row so the loop reads
                        // every fetched row.
                        oracleCachedRowSet.beforeFirst();
                        while (oracleCachedRowSet.next()) {
                            final Vector lineVector = new Vector();
                            for (int i = 0; i < resultSetMetaData.getColumnCount(); i++) {
                                lineVector.add(oracleCachedRowSet.getObject(i + 1));
                            }
                            dataVector.add(lineVector);
                        }
                        if (resultSetMetaData != null) {
                            // Do the SQL in target DB
                            Statement deleteStatement = null;
                            PreparedStatement preparedStatementForInsert = null;
                            try {
                                deleteStatement = argumentConnection.createStatement();
                                final String deleteSql = "DELETE FROM " + mainTableName + " "
                                    + "WHERE REC_KEY = " + recKeyString;
                                // The delete always runs, so if the remote query returns no row,
                                // the local main row is removed and nothing is inserted in its
                                // place.
                                deleteStatement.execute(deleteSql);
                                if (dataVector.size() != 0) {
                                    final StringBuilder insertSqlBuilder = new StringBuilder();
                                    for (int i = 0; i < resultSetMetaData.getColumnCount(); i++) {
                                        final String columnName = resultSetMetaData.getColumnName(i + 1);
                                        final String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
                                        insertSqlBuilder.append(insertSqlBuilder.length() == 0 ? smoothedColumnName : ", " + smoothedColumnName);
                                    }
                                    insertSqlBuilder.insert(0, "INSERT INTO " + mainTableName + " (");
                                    insertSqlBuilder.append(") VALUES (");
                                    for (int i = 0; i < resultSetMetaData.getColumnCount(); i++) {
                                        insertSqlBuilder.append(i == resultSetMetaData.getColumnCount() - 1 ? "?)" : "?, ");
                                    }
                                    final String insertSql = insertSqlBuilder.toString();
                                    preparedStatementForInsert = argumentConnection.prepareStatement(insertSql);
                                    for (final Vector lineVector : dataVector) {
                                        for (int i = 0; i < lineVector.size(); i++) {
                                            final Object object = lineVector.get(i);
                                            preparedStatementForInsert.setObject(i + 1, object);
                                        }
                                        preparedStatementForInsert.executeUpdate();
                                    }
                                }
                                return true;
                            } catch (final Throwable throwable) {
                                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                                EpbExceptionMessenger.showExceptionMessage(throwable);
                                Throwable t = throwable;
                                while (t instanceof BatchUpdateException) {
                                    t = ((BatchUpdateException) t).getNextException();
                                    EpbExceptionMessenger.showExceptionMessage(t);
                                }
                                return false;
                            } finally {
                                release(deleteStatement);
                                release(preparedStatementForInsert);
                            }
                        }
                        return true;
                    } catch (final Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                    return false;
                }
            });
            progressDialog2.setVisible(true);
            final boolean result = progressDialog2.getReturnValue();
            return result;
        } catch (final Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }

    /**
     * Legacy refresh for one record: it reads the record's current TIME_STAMP from the given
     * table, sends it with the session details to the document refresh web service, and then acts
     * on the returned message id.
     */
    private boolean downloadDocumentInLegacyStyle(final ApplicationHomeVariable applicationHomeVariable, final String tableNameForLegacySupport, final Map<String, Object> columnToValueMapping) {
        try {
            // When applicationHomeVariable is null, the charset and user id are taken from
            // EpbSharedObjects instead.
            final String charset = applicationHomeVariable == null ? EpbSharedObjects.getCharset() : applicationHomeVariable.getHomeCharset();
            final String siteNum = EpbSharedObjects.getSiteNum();
            final String userId = applicationHomeVariable == null ? EpbSharedObjects.getUserId() : applicationHomeVariable.getHomeUserId();
            // A null map gives a null key; the BigDecimal conversion below then throws inside the
            // inner try, and the timestamp is left null.
            final String recKey = columnToValueMapping == null ? null : columnToValueMapping.get("REC_KEY") + "";
            final String appCode = applicationHomeVariable.getHomeAppCode();

            String timestamp = null;
            final Connection connection = Engine.getSharedConnection();
            PreparedStatement preparedStatement = null;
            ResultSet resultSet = null;
            try {
                // Any failure in this lookup, such as an unknown table, a missing column or a
                // non-numeric key, is treated as having no timestamp rather than as an error.
                final String sql = "SELECT TIME_STAMP FROM " + tableNameForLegacySupport + " WHERE REC_KEY = ? ";
                preparedStatement = connection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setBigDecimal(1, new BigDecimal(recKey));
                if (preparedStatement.execute() == false) {
                    timestamp = null;
                } else {
                    resultSet = preparedStatement.getResultSet();
                    if (resultSet == null || !resultSet.next()) {
                        timestamp = null;
                    } else {
                        timestamp = resultSet.getString(1);
                    }
                }
            } catch (final Throwable throwable) {
                System.out.println("time_stamp not applicable");
                timestamp = null;
            } finally {
                release(resultSet);
                release(preparedStatement);
            }

            final ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentRefresh(
                    charset, siteNum, userId, appCode, recKey, timestamp
            );
            // The outcome depends on the reply. No manager means a message and false. An id other
            // than "OK" or "OK!" shows the formatted reply and returns false. "OK!" returns true
            // with no further work. "OK" runs TransferServiceChannel2Runner for the user and
            // returns its result.
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return false;
            } else if (!"OK".equals(returnValueManager.getMsgID()) && !"OK!".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            } else if ("OK!".equals(returnValueManager.getMsgID())) {
                return true;
            } else {
                final boolean result = new TransferServiceChannel2Runner().runTransferServiceChannel2(userId);
                return result;
            }
        } catch (final Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }

    /**
     * Closes the resource according to its type, with a PreparedStatement counting as a Statement.
     * Anything else, including null (instanceof is false for null), is ignored. Close failures are
     * reported but not thrown, so the remaining release calls in a finally block still run.
     */
    private void release(Object resource) {
        try {
            if (resource instanceof ResultSet) {
                ((ResultSet) resource).close();
            } else if (resource instanceof Statement) {
                ((Statement) resource).close();
            }
            if (resource instanceof Connection) {
                ((Connection) resource).close();
            }
        } catch (final Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
