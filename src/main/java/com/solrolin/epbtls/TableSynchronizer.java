/*
 * Copies rows for one or more tables from a web service into the local database over one ad hoc
 * connection. Every table is handled in one transaction. Each table's rows are fetched in pages of
 * 1000 through EpbWebServiceConsumer, the matching local rows are deleted, and then the fetched
 * rows are inserted. The work runs inside a callable registered with a ProgressDialog2, whose
 * return value becomes the result.
 */
package com.solrolin.epbtls;

import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.internal.ProgressDialog2;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

import oracle.jdbc.rowset.OracleCachedRowSet;

class TableSynchronizer {

    boolean synchronizeTable(String tableName, String whereClause) {
        return synchronizeTable(Arrays.asList(tableName), Arrays.asList(whereClause));
    }

    /**
     * Table names and where clauses are paired by index, and the callable answers true only when
     * every table succeeds and the commit goes through.
     */
    boolean synchronizeTable(final List<String> tableNames, final List<String> whereClauses) {
        try {
            // Lists of different lengths throw here, and the outer catch turns that into a shown
            // error and false.
            if (tableNames.size() != whereClauses.size()) {
                throw new RuntimeException("Sizes do not match");
            }
            final ProgressDialog2<Boolean> progressDialog2 = new ProgressDialog2<>("Synchronizing Table(s)...");
            progressDialog2.registerCallable(new Callable() {

                @Override
                public Boolean call() throws Exception {
                    try {
                        progressDialog2.getProgressBar().setIndeterminate(true);
                        progressDialog2.getLabel().setText("Synchronizing Table(s)...");
                        Connection adHocConnection = null;
                        try {
                            adHocConnection = Engine.getAdHocConnection();
                            // With auto-commit off, deletes and inserts for all tables stay
                            // uncommitted until the single commit below.
                            adHocConnection.setAutoCommit(false);
                            //process each table
                            for (int i = 0; i < tableNames.size(); i++) {
                                String tableName = tableNames.get(i);
                                String whereClause = whereClauses.get(i);
                                boolean result = synchronize(adHocConnection, tableName, whereClause);
                                // The first failing table stops the loop and rolls back the whole
                                // batch, including tables already processed.
                                if (!result) {
                                    //rollback fail
                                    adHocConnection.rollback();
                                    return false;
                                }
                            }
                            //commit success
                            adHocConnection.commit();
                            return true;
                        } catch (Throwable throwable) {
                            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                            EpbExceptionMessenger.showExceptionMessage(throwable);
                            return false;
                        } finally {
                            // The connection is released after a commit, a rollback or an
                            // exception alike.
                            release(adHocConnection);
                        }
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        return false;
                    } finally {
                        progressDialog2.dispose();
                    }
                }

                private boolean synchronize(Connection argumentConnection, String tableName, String whereClause) {
                    try {
                        // The where clause is appended verbatim after the table name, so it must
                        // carry its own WHERE keyword or be empty. The same text scopes the DELETE
                        // below.
                        String querySql = "SELECT * FROM " + tableName + " " + whereClause;
                        System.out.println("** SQL FOR ORACLE (SYNCH):");
                        System.out.println(querySql);
                        int maxRows = 1000; //constant
                        ResultSetMetaData resultSetMetaData = null;
                        Vector<Vector> dataVector = new Vector<>();
                        int currentPage = 0;
                        OracleCachedRowSet oracleCachedRowSet = null;
                        do {
                            // The post-increment passes offsets 0, 1000, 2000 and so on. For 2500
                            // remote rows, the pages hold 1000, 1000 and 500 rows, and a fourth,
                            // empty page ends the loop.
                            oracleCachedRowSet = new EpbWebServiceConsumer().consumeGetOracleCachedRowSet(querySql, maxRows, (maxRows * currentPage++));
                            if (oracleCachedRowSet != null) {
                                // Metadata is taken from the first non-null row set and reused to
                                // read every later page.
                                resultSetMetaData = resultSetMetaData == null ? oracleCachedRowSet.getMetaData() : resultSetMetaData;
                                while (oracleCachedRowSet.next()) {
                                    Vector lineVector = new Vector();
                                    for (int i = 1; i <= resultSetMetaData.getColumnCount(); i++) {
                                        Object object = oracleCachedRowSet.getObject(i);
                                        lineVector.add(object);
                                    }
                                    dataVector.add(lineVector);
                                }
                            }
                        } while (oracleCachedRowSet != null && oracleCachedRowSet.size() != 0);
                        // Null metadata means no row set was ever returned, so the local table is
                        // left untouched rather than emptied.
                        if (resultSetMetaData != null) {
                            //can do normal synchronization
                            Statement deleteStatement = null;
                            PreparedStatement preparedStatementForInsert = null;
                            try {
                                deleteStatement = argumentConnection.createStatement();
                                String deleteSql = "DELETE FROM " + tableName + " " + whereClause;
                                deleteStatement.execute(deleteSql);
                                //delete completed here if there is nothing else in dataVector
                                //!! Important !!
                                //do insertion only when dataVector size is not 0
                                if (dataVector.size() != 0) {
                                    StringBuilder insertSqlBuilder = new StringBuilder();
                                    for (int i = 0; i < resultSetMetaData.getColumnCount(); i++) {
                                        String columnName = resultSetMetaData.getColumnName(i + 1);
                                        String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
                                        insertSqlBuilder.append((insertSqlBuilder.length() == 0 ? smoothedColumnName : ", " + smoothedColumnName));
                                    }
                                    // For columns a and b, the built statement is INSERT INTO T
                                    // (A, B) VALUES (?, ?), with names trimmed and uppercased.
                                    insertSqlBuilder.insert(0, ("INSERT INTO " + tableName + " ("));
                                    insertSqlBuilder.append(") VALUES (");
                                    for (int i = 0; i < resultSetMetaData.getColumnCount(); i++) {
                                        insertSqlBuilder.append((i == resultSetMetaData.getColumnCount() - 1 ? "?)" : "?, "));
                                    }
                                    String insertSql = insertSqlBuilder.toString();
                                    preparedStatementForInsert = argumentConnection.prepareStatement(insertSql);
                                    // Values are bound by position in the same column order they
                                    // were read, and each row is one executeUpdate.
                                    for (Vector lineVector : dataVector) {
                                        for (int i = 0; i < lineVector.size(); i++) {
                                            Object object = lineVector.get(i);
                                            preparedStatementForInsert.setObject(i + 1, object);
                                        }
                                        preparedStatementForInsert.executeUpdate();
                                    }
                                }
                                return true;
                            } catch (Throwable throwable) {
                                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                                EpbExceptionMessenger.showExceptionMessage(throwable);
                                // After the first message, each chained next exception of a
                                // BatchUpdateException is also shown.
                                while (throwable instanceof BatchUpdateException) {
                                    throwable = ((BatchUpdateException) throwable).getNextException();
                                    EpbExceptionMessenger.showExceptionMessage(throwable);
                                }
                                return false;
                            } finally {
                                release(deleteStatement);
                                release(preparedStatementForInsert);
                            }
                        } else {
                            //nothing to synchronize
                            //skip synchronize
                            return true;
                        }
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        return false;
                    }
                }
            });
            // The result is read only after setVisible returns.
            progressDialog2.setVisible(true);
            boolean result = progressDialog2.getReturnValue();
            return result;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Closes a ResultSet or Statement, and also a Connection. Null or other objects are ignored,
     * and a failure while closing is logged and shown rather than thrown.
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
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
