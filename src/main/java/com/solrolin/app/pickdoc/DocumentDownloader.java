/*
 * Copies one or more documents from a remote source into local tables, through web service calls.
 * The list overload turns each row into a column-to-value map and looks up the app code's tables
 * in DOC_TABLE. With no entry, downloadDocumentInLegacyStyle asks a refresh service about each
 * record in turn. Otherwise a progress dialog runs a callable that, per record, replaces each sub
 * table's rows and then the main table's rows in one ad hoc transaction. Failures are logged,
 * shown in a message and returned as false, not thrown.
 */
package com.solrolin.app.pickdoc;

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
     * Key column read from each mapping; its value drives every fetch, delete and timestamp
     * lookup.
     */
    private static final String COLUMN_REC_KEY = "REC_KEY";
    
    /**
     * An overloaded method to download document.
     * @param applicationHomeVariable Application home variables.
     * @param tableNameForLegacySupport Table name for legacy support.
     * @param columnToValueMapping Column to value mapping.
     * @return TRUE for success and FALSE for failure.
     */
    boolean downloadDocument(ApplicationHomeVariable applicationHomeVariable, final String tableNameForLegacySupport, Map<String, Object> columnToValueMapping) {
        // Wraps the single mapping in a one-element list and delegates, so both overloads share
        // one path; a failure while wrapping is also turned into false.
        try {
            List<Map<String, Object>> columnToValueMappings = new ArrayList<Map<String, Object>>();
            columnToValueMappings.add(columnToValueMapping);
            return downloadDocument(applicationHomeVariable, tableNameForLegacySupport, columnToValueMappings);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * An overloaded method to download document.
     * @param applicationHomeVariable Application home variables.
     * @param tableNameForLegacySupport Table name for legacy support.
     * @param columnToValueMappings A list of column to value mappings.
     * @return TRUE for success and FALSE for failure.
     */
    @SuppressWarnings("unchecked")
    boolean downloadDocument(ApplicationHomeVariable applicationHomeVariable, final String tableNameForLegacySupport, List<?> rows) {
        // Declared outside the try so the finally at the end can release them on every exit path.
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            // The rows are column-to-value maps, or beans (such as the pick documents of a batch
            // print) whose properties are turned into their column names.
            final List<Map<String, Object>> columnToValueMappings = new ArrayList<Map<String, Object>>();
            // Null rows are dropped without a placeholder, so the mapping list can be shorter than
            // rows.
            for (Object row : rows) {
                if (row instanceof Map) {
                    columnToValueMappings.add((Map<String, Object>) row);
                } else if (row != null) {
                    final Map<String, Object> columnToValueMapping = new java.util.HashMap<String, Object>();
                    final Map<String, Object> description = org.apache.commons.beanutils.PropertyUtils.describe(row);
                    for (Map.Entry<String, Object> entry : description.entrySet()) {
                        // describe includes a class entry from getClass, which is skipped. The
                        // other property names go through toDatabaseStyle, so a bean needs a
                        // property whose converted name is REC_KEY for the key lookup below to
                        // find it.
                        if (!"class".equals(entry.getKey())) {
                            columnToValueMapping.put(com.bririren.persistence.StyleConvertor.toDatabaseStyle(entry.getKey()), entry.getValue());
                        }
                    }
                    columnToValueMappings.add(columnToValueMapping);
                }
            }
            String appCode = applicationHomeVariable.getHomeAppCode();
            // Without a shared connection the tables can't be looked up, and false is returned
            // without any message.
            Connection sharedConnection = Engine.getSharedConnection();
            if (sharedConnection == null) {
                return false;
            } else {
                // Ordering by MAIN_FLG descending decides which table name comes first, and the
                // first row is taken as the main table.
                preparedStatement = sharedConnection.prepareStatement("SELECT TABLE_NAME FROM DOC_TABLE WHERE APP_CODE = ? ORDER BY MAIN_FLG DESC"); // Load application table names.
                preparedStatement.setString(1, appCode);
                resultSet = preparedStatement.executeQuery();
                // A null result set is treated like an empty one and sends the call down the
                // legacy path.
                if (resultSet == null || !resultSet.next()) {
                    // There is no table definition for sync.
                    // In this case, legacy style will be used.
                    EpbSimpleMessenger.showSimpleMessage("No document table definition found for \"" + appCode + "\"");
                    // Records are refreshed one at a time and the loop stops at the first failure,
                    // leaving earlier records already refreshed; an empty mapping list returns
                    // true.
                    boolean result = true;
                    for (Map<String, Object> columnToValueMapping : columnToValueMappings) {
                        result = this.downloadDocumentInLegacyStyle(applicationHomeVariable, tableNameForLegacySupport, columnToValueMapping);
                        if (result == false) {
                            return result;
                        }
                    }
                    return result;
                } else {
                    // The first row names the main table; every later row is collected as a sub
                    // table for the callable to sync.
                    String mainTableName = resultSet.getString(1);
                    final List<String> subTableNames = new ArrayList<String>(); // Store subtable names at the same time for reuse.
                    while (resultSet.next()) {
                        subTableNames.add(resultSet.getString(1));
                    }
                    // CLOSE!
                    release(resultSet);
                    // The lookup resources are closed before the long sync starts; the finally at
                    // the end releases them again, and closing an already closed JDBC result set
                    // or statement has no effect.
                    release(preparedStatement);
                    // Declared final so the callable below can reach its progress bar, label and
                    // dispose.
                    final ProgressDialog2<Boolean> progressDialog2 = new ProgressDialog2<Boolean>("Synchronizing Document(s)...");
                    progressDialog2.registerCallable(new Callable<Boolean>() {

                        @Override
                        public Boolean call() throws Exception {
                            try {
                                progressDialog2.getProgressBar().setIndeterminate(true); // A long running process is expected in this screen.
                                progressDialog2.getLabel().setText("Synchronizing Document(s)...");
                                Connection adHocConnection = null;
                                try {
                                    // A separate ad hoc connection with auto-commit off carries
                                    // every delete and insert, so the records are committed
                                    // together, or rolled back together when a sync step returns
                                    // false.
                                    adHocConnection = Engine.getAdHocConnection();
                                    adHocConnection.setAutoCommit(false);
                                    for (Map<String, Object> columnToValueMapping : columnToValueMappings) {
                                        // A missing REC_KEY becomes the string null, which fails
                                        // the BigDecimal parse in the sync methods and makes them
                                        // return false.
                                        String recKeyString = columnToValueMapping.get(COLUMN_REC_KEY) + "";
                                        // For each record, every sub table is synced before its
                                        // main table.
                                        for (String subTableName : subTableNames) {
                                            boolean result = this.synchSubTable(adHocConnection, subTableName, recKeyString);
                                            if (result == false) {
                                                // Rolling back discards the deletes and inserts of
                                                // every record handled so far, not only the current
                                                // one.
                                                adHocConnection.rollback();
                                                return false;
                                            }
                                        }
                                        boolean result = this.synchMainTable(adHocConnection, recKeyString);
                                        if (result == false) {
                                            adHocConnection.rollback();
                                            return false;
                                        }
                                    }
                                    // The commit is reached only after every record's tables have
                                    // synced.
                                    adHocConnection.commit();
                                    return true;
                                } catch (Throwable throwable) {
                                    Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                                    EpbExceptionMessenger.showExceptionMessage(throwable);
                                    return false;
                                } finally {
                                    // release belongs to the outer class and is reached through
                                    // DocumentDownloader.this; it closes the ad hoc connection
                                    // whatever the outcome.
                                    DocumentDownloader.this.release(adHocConnection);
                                }
                            } catch (Throwable throwable) {
                                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                                EpbExceptionMessenger.showExceptionMessage(throwable);
                                return false;
                            } finally {
                                // The dialog is disposed on every outcome of the callable,
                                // success, false or exception.
                                progressDialog2.dispose();
                            }
                        }

                        // Replaces the local sub-table rows whose MAIN_REC_KEY is the record's key
                        // with the rows fetched through the web service; returns false on any
                        // error.
                        private boolean synchSubTable(Connection argumentConnection, String subTableName, String mainRecKeyString) {
                            try {
                                // Parsing the key as BigDecimal makes a non-numeric key throw
                                // here, giving false; toPlainString writes it into the SQL without
                                // exponent notation.
                                BigDecimal mainRecKey = new BigDecimal(mainRecKeyString);
                                // The key is written into the SELECT text rather than bound, since
                                // the web service call takes only the SQL string and paging
                                // numbers.
                                String querySql = "SELECT * FROM " + subTableName + " WHERE MAIN_REC_KEY = " + mainRecKey.toPlainString();
                                System.out.println("** SQL FOR ORACLE (SYNCH):");
                                System.out.println(querySql);
                                // Rows are fetched 1000 at a time at offset maxRows * pageIndex,
                                // that is 0, 1000, 2000. For 2300 rows, pages of 1000, 1000 and
                                // 300 arrive, and then a fourth, empty page ends the loop.
                                int maxRows = 1000;
                                int pageIndex = 0;
                                ResultSetMetaData resultSetMetaData = null;
                                Vector<Vector> dataVector = new Vector<Vector>();
                                OracleCachedRowSet oracleCachedRowSet;
                                do { // Paging
                                    oracleCachedRowSet = new EpbWebServiceConsumer().consumeGetOracleCachedRowSet(querySql, maxRows, maxRows * pageIndex++);
                                    if (oracleCachedRowSet == null) {
                                        // No page returned.
                                    } else {
                                        // Metadata is taken from the first non-null page and
                                        // reused for every later page.
                                        resultSetMetaData = resultSetMetaData == null ? oracleCachedRowSet.getMetaData() : resultSetMetaData;
                                        while (oracleCachedRowSet.next()) {
                                            Vector lineVector = new Vector();
                                            for (int i = 1; i <= resultSetMetaData.getColumnCount(); i++) {
                                                lineVector.add(oracleCachedRowSet.getObject(i));
                                            }
                                            dataVector.add(lineVector);
                                        }
                                    }
                                } while (oracleCachedRowSet != null && oracleCachedRowSet.size() != 0);
                                // If no page ever came back, the metadata is still null and the
                                // local rows are left alone. Otherwise the local rows are deleted
                                // even when the fetched list is empty, so sub rows missing
                                // remotely disappear locally too.
                                if (resultSetMetaData != null) {

                                    PreparedStatement deleteStatement = null;
                                    PreparedStatement preparedStatementForInsert = null;
                                    try {
                                        String deleteSql = "DELETE FROM " + subTableName + " WHERE MAIN_REC_KEY = ?";
                                        deleteStatement = argumentConnection.prepareStatement(deleteSql);
                                        deleteStatement.setBigDecimal(1, mainRecKey);
                                        deleteStatement.execute();


                                        // Parse insert sql and construct.
                                        if (!dataVector.isEmpty()) {
                                            StringBuilder insertSqlBuilder = new StringBuilder();
                                            // The column list comes from the remote metadata,
                                            // trimmed and upper-cased; for columns A, B and C this
                                            // builds INSERT INTO table (A, B, C) VALUES (?, ?, ?).
                                            for (int i = 0; i < resultSetMetaData.getColumnCount(); i++) {
                                                String columnName = resultSetMetaData.getColumnName(i + 1);
                                                // A null column name becomes an empty string in the
                                                // list.
                                                String smoothedColumnName = columnName == null ? "" : (columnName.trim().toUpperCase());
                                                insertSqlBuilder.append(insertSqlBuilder.length() == 0 ? smoothedColumnName : (", " + smoothedColumnName));
                                            }
                                            insertSqlBuilder.insert(0, "INSERT INTO " + subTableName + " (");
                                            insertSqlBuilder.append(") VALUES (");
                                            for (int i = 0; i < resultSetMetaData.getColumnCount(); i++) {
                                                // One placeholder per column, and the last one
                                                // closes the VALUES list.
                                                insertSqlBuilder.append(i == resultSetMetaData.getColumnCount() - 1 ? "?)" : "?, ");
                                            }
                                            String insertSql = insertSqlBuilder.toString();
                                            preparedStatementForInsert = argumentConnection.prepareStatement(insertSql);
                                            // Perform insert
                                            for (Vector lineVector : dataVector) {
                                                // Values are bound by position in the metadata's
                                                // column order, with one executeUpdate per row.
                                                for (int i = 0; i < lineVector.size(); i++) {
                                                    Object object = lineVector.get(i);
                                                    preparedStatementForInsert.setObject(i + 1, object);
                                                }
                                                preparedStatementForInsert.executeUpdate();
                                            }
                                        }
                                    } catch (Throwable e) {
                                        Throwable throwable = e;
                                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                                        EpbExceptionMessenger.showExceptionMessage(throwable);
                                        // For a BatchUpdateException each chained exception is
                                        // shown as well, until the chain reaches one that is not a
                                        // BatchUpdateException.
                                        while (throwable instanceof BatchUpdateException) {
                                            throwable = ((BatchUpdateException) throwable).getNextException();
                                            EpbExceptionMessenger.showExceptionMessage(throwable);
                                        }
                                        return false;
                                    } finally {
                                        DocumentDownloader.this.release(deleteStatement);
                                        DocumentDownloader.this.release(preparedStatementForInsert);
                                    }
                                }
                                // true also when nothing was fetched at all.
                                return true;
                            } catch (Throwable throwable) {
                                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                                EpbExceptionMessenger.showExceptionMessage(throwable);
                                return false;
                            }
                        }

                        // Replaces the local main-table row with this REC_KEY by the fetched one,
                        // deleting first and then inserting, as the sub-table sync does.
                        private boolean synchMainTable(Connection argumentConnection, String recKeyString) {
                            try {
                                BigDecimal recKey = new BigDecimal(recKeyString);
                                String sql = "SELECT * FROM " + mainTableName + " WHERE REC_KEY = " + recKey.toPlainString();
                                System.out.println("** SQL FOR ORACLE (SYNCH):");
                                System.out.println(sql);

                                // Only one row is requested, at offset 0, so at most the first
                                // matching remote row is copied.
                                OracleCachedRowSet oracleCachedRowSet = new EpbWebServiceConsumer().consumeGetOracleCachedRowSet(sql, 1, 0);
                                // The metadata is read straight from the fetched row set, so a
                                // null row set throws here and ends in the outer catch with false.
                                ResultSetMetaData resultSetMetaData = oracleCachedRowSet.getMetaData();
                                Vector<Vector> dataVector = new Vector<Vector>();
                                // beforeFirst puts the cursor before the first row so the loop
                                // reads from the start.
                                oracleCachedRowSet.beforeFirst();
                                while (oracleCachedRowSet.next()) {
                                    Vector lineVector = new Vector();
                                    for (int i = 0; i < resultSetMetaData.getColumnCount(); i++) {
                                        lineVector.add(oracleCachedRowSet.getObject(i + 1));
                                    }
                                    dataVector.add(lineVector);
                                }
                                // The delete runs even when no row came back, so the local main
                                // row is removed when the remote one is absent.
                                if (resultSetMetaData != null) {
                                    PreparedStatement deleteStatement = null;
                                    PreparedStatement preparedStatementForInsert = null;
                                    try {
                                        String deleteSql = "DELETE FROM " + mainTableName + " WHERE REC_KEY = ?";
                                        deleteStatement = argumentConnection.prepareStatement(deleteSql);
                                        deleteStatement.setBigDecimal(1, recKey);
                                        deleteStatement.execute();


                                        // Parse insert sql and construct.
                                        if (!dataVector.isEmpty()) {
                                            StringBuilder insertSqlBuilder = new StringBuilder();
                                            for (int i = 0; i < resultSetMetaData.getColumnCount(); i++) {
                                                String columnName = resultSetMetaData.getColumnName(i + 1);
                                                String smoothedColumnName = columnName == null ? "" : (columnName.trim().toUpperCase());
                                                insertSqlBuilder.append(insertSqlBuilder.length() == 0 ? smoothedColumnName : (", " + smoothedColumnName));
                                            }
                                            insertSqlBuilder.insert(0, "INSERT INTO " + mainTableName + " (");
                                            insertSqlBuilder.append(") VALUES (");
                                            for (int i = 0; i < resultSetMetaData.getColumnCount(); i++) {
                                                insertSqlBuilder.append(i == resultSetMetaData.getColumnCount() - 1 ? "?)" : "?, ");
                                            }
                                            String insertSql = insertSqlBuilder.toString();
                                            preparedStatementForInsert = argumentConnection.prepareStatement(insertSql);
                                            // Perform insert
                                            for (Vector lineVector : dataVector) {
                                                for (int i = 0; i < lineVector.size(); i++) {
                                                    Object object = lineVector.get(i);
                                                    preparedStatementForInsert.setObject(i + 1, object);
                                                }
                                                preparedStatementForInsert.executeUpdate();
                                            }
                                        }
                                    } catch (Throwable e) {
                                        Throwable throwable = e;
                                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                                        EpbExceptionMessenger.showExceptionMessage(throwable);
                                        while (throwable instanceof BatchUpdateException) {
                                            throwable = ((BatchUpdateException) throwable).getNextException();
                                            EpbExceptionMessenger.showExceptionMessage(throwable);
                                        }
                                        return false;
                                    } finally {
                                        DocumentDownloader.this.release(deleteStatement);
                                        DocumentDownloader.this.release(preparedStatementForInsert);
                                    }
                                }
                                return true;
                            } catch (Throwable throwable) {
                                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                                EpbExceptionMessenger.showExceptionMessage(throwable);
                                return false;
                            }
                        }

                    });
                    // After the dialog has been shown, its return value is what this method
                    // returns.
                    progressDialog2.setVisible(true);
                    return progressDialog2.getReturnValue();
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        } finally {
            release(resultSet);
            release(preparedStatement);
        }
    }

    /**
     * Refreshes one record by sending its key and last known timestamp to the document refresh web
     * service.
     */
    private boolean downloadDocumentInLegacyStyle(ApplicationHomeVariable applicationHomeVariable, final String tableNameForLegacySupport, Map<String, Object> columnToValueMapping) {
        try {
            // Charset and user id fall back to the shared objects when no application home
            // variable is given.
            String charset = applicationHomeVariable == null ? EpbSharedObjects.getCharset() : applicationHomeVariable.getHomeCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            String userId = applicationHomeVariable == null ? EpbSharedObjects.getUserId() : applicationHomeVariable.getHomeUserId();
            // A missing REC_KEY gives the string null and a null mapping gives a null key; either
            // makes the BigDecimal below fail, which the timestamp block catches.
            String recKey = columnToValueMapping == null ? null : ("" + columnToValueMapping.get("REC_KEY"));
            String appCode = applicationHomeVariable.getHomeAppCode();
            String timestamp = null;
            {
                // Timestamp discovery.
                Connection connection = Engine.getSharedConnection();
                PreparedStatement preparedStatement = null;
                ResultSet resultSet = null;
                try {
                    // The timestamp is read from the table the caller names; any failure, such as
                    // a table without TIME_STAMP, leaves it null and the refresh still goes ahead.
                    String sql = "SELECT TIME_STAMP FROM " + tableNameForLegacySupport + " WHERE REC_KEY = ? ";
                    preparedStatement = connection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                    // The key is bound as a BigDecimal, so a non-numeric key fails here and the
                    // timestamp stays null.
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
                } catch (Throwable throwable) {
                    System.out.println("time_stamp not applicable");
                    timestamp = null;
                } finally {
                    release(resultSet);
                    release(preparedStatement);
                }
            }

            // Consume web service and then return result.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentRefresh(charset, siteNum, userId, appCode, recKey, timestamp);
            // A null reply is reported as a web service error.
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return false;
            }
            // OK! returns true at once; OK also runs TransferServiceChannel2Runner for the user
            // and returns its result; any other message id is shown formatted and gives false.
            if ("OK".equals(returnValueManager.getMsgID()) || "OK!".equals(returnValueManager.getMsgID())) {
                if ("OK!".equals(returnValueManager.getMsgID())) {
                    return true;
                } else {
                    return new TransferServiceChannel2Runner().runTransferServiceChannel2(userId);
                }

            }
            // Not OK.
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            return false;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Closes a result set, statement or connection; null or any other object is ignored. A close
     * failure is logged and shown, not thrown, so a call in a finally block can't replace the
     * result or exception already on its way out.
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
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
