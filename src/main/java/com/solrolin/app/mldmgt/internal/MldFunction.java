/*
 * Brings a local master record and its child rows in line with a remote copy when their TIME_STAMP
 * values differ. checkAndSynch runs the check on a fresh instance: the same SELECT is pulled
 * remotely through EPBRemoteFunctionCall.pullRowSet and run on the shared Engine connection, and
 * any missing or unequal timestamp leads to synchAll. synchAll registers a callable with a
 * progress dialog that first replaces every child table's rows in one ad-hoc transaction (delete
 * by MAIN_REC_KEY, then insert the remote rows), and only after that commit pulls the master row
 * and writes it through entity beans. The result is true when the record was already current or
 * the whole copy succeeded.
 */
package com.solrolin.app.mldmgt.internal;

import com.bririren.pst.entity.Mldmas;
import com.bririren.pst.entity.Mlmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.ProgressDialog2;

import java.math.BigDecimal;
import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

import javax.sql.RowSet;

public class MldFunction {
    
    // ---------------------------------------------------------------------------------------------
    // 1. Public methods:
    // ---------------------------------------------------------------------------------------------
    public static boolean checkAndSynch(String tableName, BigDecimal recKey) {
        // No state is kept between calls; each check uses a new instance.
        return new MldFunction().doCheckAndSynch(tableName, recKey);
    }

    
    // ---------------------------------------------------------------------------------------------
    // 2. Private methods:
    // ---------------------------------------------------------------------------------------------
    private boolean doCheckAndSynch(String tableName, BigDecimal recKey) {
        Statement stmt = null;
        ResultSet rs = null;

        try {
            // The same SQL text is sent to both sides; with recKey 1001 on MLDMAS it reads SELECT
            // TIME_STAMP FROM MLDMAS WHERE REC_KEY = 1001.
            String sqlScript = "SELECT TIME_STAMP FROM " + tableName + " "
                    + "WHERE REC_KEY = " + recKey;

            List<RowSet> rsList = EPBRemoteFunctionCall.pullRowSet(sqlScript);
            // If the remote side gives no row set or no row, the method returns false without
            // synchronizing, since there is nothing to copy.
            if(rsList == null || rsList.isEmpty())
                return false;
            
            RowSet rsL = rsList.get(0);
            
            if(rsL == null || !rsL.next())
                return false;
            
            String rsLTimestamp = rsL.getString("TIME_STAMP");
            
            // Without a shared connection the local timestamp cannot be read, so false is
            // returned.
            Connection conn = Engine.getSharedConnection();
            if(conn == null) {
                return false;
            }
            
            stmt = conn.createStatement();
            rs = stmt.executeQuery(sqlScript);
            
            // A missing local row leaves rsTimestamp null, which forces a full synch.
            String rsTimestamp = null;
            if(rs != null && rs.next()) {
                rsTimestamp = rs.getString("TIME_STAMP");
            }
            
            // Timestamps are compared as strings; any null or difference triggers synchAll, whose
            // result becomes the return value.
            if(rsLTimestamp == null || rsTimestamp == null || !rsLTimestamp.equals(rsTimestamp)) {
                return this.synchAll(tableName, recKey.toString());
            }

            // Equal timestamps mean the local copy is current and nothing is written.
            return true;
        } catch (Throwable t) {
            Logger.getLogger(MldFunction.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (stmt != null) {
                    stmt.close();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Any tableName other than MLDMAS is treated as the Mlmas master, both for its child tables
     * and for the entity class chosen below.
     */
    private boolean synchAll(final String tableName, final String recKeyString) {
        try {
            final ProgressDialog2<Boolean> progressBox2 = new ProgressDialog2<Boolean>("Synchronizing");
            final List<String> childTables = new ArrayList<String>();

            if (tableName.equals("MLDMAS")) {
                childTables.add("MLDLINE");
                childTables.add("MLDCHG");
                childTables.add("MLDDTL");
            } else {
                childTables.add("MLMASSTK");
                childTables.add("MLMASCHG");
            }

            progressBox2.registerCallable(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    try {
                        // The bar is set to indeterminate, so no percentage is reported while the
                        // copy runs.
                        progressBox2.getProgressBar().setIndeterminate(true);
                        progressBox2.getLabel().setText("Synchronizing");
                        
                        // (1) synch all child tables
                        Connection conn = null;
                        try {
                            // A separate ad-hoc connection with auto-commit off lets the deletes
                            // and inserts of all child tables commit or roll back together.
                            conn = Engine.getAdHocConnection();
                            conn.setAutoCommit(false);
                            for(String childTable : childTables) {
                                // One failing child table rolls back all of them. This
                                // happens when the remote pull returns no row sets, a delete
                                // or insert inside synchChildTableData fails, or an error
                                // escapes.
                                if(!this.synchChildTableData(childTable, recKeyString, conn)) {
                                    conn.rollback();
                                    return false;
                                }
                            }
                            // Children are committed before the master row is pulled, so a failure
                            // in steps (2) or (3) leaves the new child rows in place.
                            conn.commit();
                        } catch (Throwable t) {
                            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                            EpbExceptionMessenger.showExceptionMessage(t);
                            return false;
                        } finally {
                            // The ad-hoc connection is closed on success, rollback and error
                            // alike.
                            this.release(conn);
                        }
                        
                        // (2) query master table data
                        String sqlScript = "SELECT * FROM " + tableName + " "
                                + "WHERE REC_KEY = " + recKeyString;
                        
                        System.out.println("** SQL FOR ORACLE (SYNCH):");
                        System.out.println(sqlScript);
                        
                        List<RowSet> rsList = EPBRemoteFunctionCall.pullRowSet(sqlScript);
                        if(rsList == null || rsList.size() == 0)
                            return false;
                        
                        // (3) store data into local db
                        ResultSetMetaData rswItemStkResultSetMetaData = rsList.get(0).getMetaData();
                        Vector<Vector> resultSetDataVector = new Vector<Vector>();

                        for (RowSet rs : rsList) {
                            // Each row set is rewound first, so rows are read from the start even
                            // if its cursor has already moved.
                            rs.beforeFirst();
                            while (rs.next()) {
                                Vector oneRowVector = new Vector();
                                for (int i = 0; i < rswItemStkResultSetMetaData.getColumnCount(); i++) {
                                    oneRowVector.add(rs.getObject(i + 1));
                                }
                                resultSetDataVector.add(oneRowVector);
                            }
                        }

                        Class beanClass = null;
                        if (tableName.equals("MLDMAS")) {
                            beanClass = Mldmas.class;
                        } else {
                            beanClass = Mlmas.class;
                        }

                        // The master rows become Mldmas or Mlmas instances built from the metadata
                        // and row vectors, and are written through the entity layer rather than
                        // the plain JDBC inserts used for children.
                        List beanList = EpbBeansUtility.buildEntityInstanceList(beanClass, rswItemStkResultSetMetaData, resultSetDataVector);
                        EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(beanList);

                        return true;
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    } finally {
                        // The dialog is disposed on every exit, including the early false returns.
                        progressBox2.dispose();
                    }

                    return false;
                }

                // Parameter tableName here is the child table and hides the master name of
                // synchAll. The remote pull must return at least one row set; a row set with zero
                // rows still clears the local child rows and returns true.
                private boolean synchChildTableData(String tableName, String recKeyString, Connection conn) {
                    try {
                        String sqlScript = "SELECT * FROM " + tableName + " "
                                + "WHERE MAIN_REC_KEY = " + recKeyString;
                        
                        System.out.println("** SQL FOR ORACLE (SYNCH):");
                        System.out.println(sqlScript);
                        
                        List<RowSet> rsList = EPBRemoteFunctionCall.pullRowSet(sqlScript);
                        if (rsList == null || rsList.size() == 0) {
                            return false;
                        }

                        ResultSetMetaData rswItemStkResultSetMetaData = rsList.get(0).getMetaData();
                        Vector<Vector> resultSetDataVector = new Vector<Vector>();

                        for (RowSet rs : rsList) {
                            rs.beforeFirst();
                            while (rs.next()) {
                                Vector oneRowVector = new Vector();
                                for (int i = 1; i <= rswItemStkResultSetMetaData.getColumnCount(); i++) {
                                    Object obj = rs.getObject(i);
                                    oneRowVector.add(obj);
                                }
                                resultSetDataVector.add(oneRowVector);
                            }
                        }
                        
                        Statement stmt = null;
                        PreparedStatement pStmt = null;
                        
                        try {
                            // (1) delete only local records which match given MAIN_REC_KEY
                            stmt = conn.createStatement();
                            // The delete runs in the caller's transaction, so a rollback there
                            // restores the deleted rows.
                            final String deleteSqlScript = "DELETE FROM " + tableName + " "
                                    + "WHERE MAIN_REC_KEY = " + recKeyString;
                            stmt.execute(deleteSqlScript);
                            
                            // (2) insert into local db
                            if (resultSetDataVector.size() == 0) {
                                // With no remote rows the local rows for this key stay deleted and
                                // the method reports success.
                                return true;
                            }
                            StringBuilder sBuf_insertStatement = new StringBuilder();

                            // Column names come from the remote metadata, trimmed and upper-cased;
                            // e.g. columns a, b, c give "A, B, C", and the prefix and placeholders
                            // then make INSERT INTO MLDLINE (A, B, C) VALUES (?, ?, ?).
                            for (int i = 0; i < rswItemStkResultSetMetaData.getColumnCount(); i++) {
                                final String columnName0 = rswItemStkResultSetMetaData.getColumnName(i + 1);
                                final String columnName = columnName0 == null ? "" : columnName0.trim().toUpperCase();
                                
                                sBuf_insertStatement.append(sBuf_insertStatement.length() == 0 ? columnName : ", " + columnName);
                            }

                            sBuf_insertStatement.insert(0, "INSERT INTO " + tableName + " (");
                            sBuf_insertStatement.append(") VALUES (");

                            // The last placeholder closes the parenthesis; with one column the
                            // list is just "?)".
                            for (int i = 0; i < rswItemStkResultSetMetaData.getColumnCount(); i++) {
                                sBuf_insertStatement.append(i == rswItemStkResultSetMetaData.getColumnCount() - 1 ? "?)" : "?, ");
                            }

                            final String insertSqlScript = sBuf_insertStatement.toString();
                            pStmt = conn.prepareStatement(insertSqlScript);

                            // Values are bound by position in metadata order and each row runs its
                            // own executeUpdate, so the first failing row stops the remaining
                            // inserts and the caller rolls back.
                            for (Vector oneRowVector : resultSetDataVector) {
                                for (int i = 0; i < oneRowVector.size(); i++) {
                                    Object object = oneRowVector.get(i);
                                    pStmt.setObject(i + 1, object);
                                }
                                pStmt.executeUpdate();
                            }
                        } catch (Throwable t) {
                            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                            EpbExceptionMessenger.showExceptionMessage(t);
                            // While the error is a BatchUpdateException, its chained next
                            // exception is shown as well, one message per link.
                            while(t instanceof BatchUpdateException) {
                                t = ((BatchUpdateException) t).getNextException();
                                EpbExceptionMessenger.showExceptionMessage(t);
                            }
                            return false;
                        } finally {
                            // release ignores null, so statements that were never created are
                            // skipped.
                            this.release(stmt);
                            this.release(pStmt);
                        }

                        return true;
                    } catch (Throwable t) {
                        // This outer catch covers failures in the remote pull and row copying,
                        // which run before any delete.
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                    
                    return false;
                }

                // Closes a ResultSet, Statement (including PreparedStatement) or Connection; other
                // objects and null are ignored, and close failures are logged and shown, not
                // rethrown.
                private void release(Object obj) {
                    try {
                        if (obj instanceof ResultSet) {
                            ((ResultSet) obj).close();
                        } else if (obj instanceof Statement) {
                            ((Statement) obj).close();
                        } else if (obj instanceof Connection) {
                            ((Connection) obj).close();
                        }
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });

            progressBox2.setVisible(true);
            boolean bResult = progressBox2.getReturnValue();
            
            return bResult;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        
        return false;
    }
}
