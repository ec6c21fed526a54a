/*
 * Brings a supplier return note (the RNSMAS row and its RNSLINE, RNSREF and RNSTAX child rows) in
 * line with the remote database, and prints it as a plain-text receipt on a POS printer port.
 * checkAndSynch compares the TIME_STAMP of one row read remotely through EPBRemoteFunctionCall
 * with the same row read on the local shared connection. When they differ, synchAll runs behind a
 * progress dialog: it replaces the child tables inside one local transaction, then merges the
 * master row as an entity. printReceipt and checkPrintPort find the printer the same way, through
 * POS_IO_MODEL, first by this terminal's site number and then by home location and organisation,
 * and use the first match. Each public method builds a fresh instance, so no state is shared
 * between calls, and errors are logged and shown to the user rather than passed to the caller.
 */
package com.solrolin.app.rnsn.internal;

import com.bririren.pst.entity.PosIoModel;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.Rnsline;
import com.bririren.pst.entity.Rnsmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.IOStringParser;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.ProgressDialog2;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

import javax.sql.RowSet;

/**
 * Stateless helper; the static entry points wrap private instance methods that do the work.
 */
public class RnsFunction {
    
    /**
     * Returns true when the local row already matches the remote one or a resync succeeds; returns
     * false when the remote row is missing, no shared connection exists, or any step fails.
     */
    public static boolean checkAndSynch(final String tableName, final BigDecimal recKey) {
        return new RnsFunction().doCheckAndSynch(tableName, recKey);
    }
    
    public static void printReceipt(final ApplicationHomeVariable applicationHomeVariable, BigDecimal recKey) {
        new RnsFunction().doPrintReceipt(applicationHomeVariable, recKey);
    }
    
    public static boolean checkPrintPort(final ApplicationHomeVariable applicationHomeVariable) throws FileNotFoundException, IOException {
        return new RnsFunction().doCheckPrintPort(applicationHomeVariable);
    }
    
    /**
     * Reads TIME_STAMP for one REC_KEY on both sides and calls synchAll only when the two strings
     * differ or either side is absent.
     */
    private boolean doCheckAndSynch(final String tableName, final BigDecimal recKey) {
        Statement statement = null;
        ResultSet resultSet = null;
        try {
            // The same SQL text runs remotely through pullRowSet and locally on the shared
            // connection, so both reads target the same row. recKey is concatenated directly into
            // the text.
            String sql = "SELECT TIME_STAMP FROM " + tableName + " "
                    + "WHERE REC_KEY = " + recKey;
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            // A null or empty result, or a first row set with no row, skips all the inner branches
            // and falls through to return false, without attempting a sync.
            if (rowSets != null && !rowSets.isEmpty()) {
                RowSet rowSet = rowSets.get(0);
                if (rowSet != null && rowSet.next()) {
                    String remoteTimeStamp = rowSet.getString("TIME_STAMP");
                    Connection sharedConnection = Engine.getSharedConnection();
                    // Without a local shared connection no comparison can be made, so the method
                    // reports failure instead of syncing.
                    if (sharedConnection == null) {
                        return false;
                    } else {
                        statement = sharedConnection.createStatement();
                        resultSet = statement.executeQuery(sql);
                        String localTimeStamp = null;
                        if (resultSet != null && resultSet.next()) {
                            localTimeStamp = resultSet.getString("TIME_STAMP");
                        }
                        // Values are compared as strings. For example, a remote value "A" with no
                        // local row leaves localTimeStamp null and triggers a full sync. Matching
                        // strings return true without touching the data.
                        if (remoteTimeStamp == null || localTimeStamp == null || !remoteTimeStamp.equals(localTimeStamp)) {
                            boolean synch = synchAll(tableName, recKey.toString());
                            return synch;
                        } else {
                            return true;
                        }
                    }
                }
            }
        } catch (final Throwable t) {
            Logger.getLogger(RnsFunction.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            try {
                if (resultSet != null) {
                    resultSet.close();
                }
                if (statement != null) {
                    statement.close();
                }
            } catch (final Throwable t) {
                t.printStackTrace();
            }
        }
        return false;
    }
    
    /**
     * Runs the sync inside a ProgressDialog2 callable and returns the Boolean the callable left in
     * the dialog. Child tables are written first with plain JDBC; the master row is written
     * afterwards through the entity utilities.
     */
    private boolean synchAll(final String tableName, final String recKey) {
        try {
            final ProgressDialog2<Boolean> progressDialog2 = new ProgressDialog2("Synchronizing");
            final List<String> childTables = new ArrayList<>();
            // Child tables are listed only for RNSMAS. For any other table name the child loop
            // below has nothing to do, and the commit covers no changes.
            if (tableName.equals("RNSMAS")) {
                childTables.add("RNSLINE");
                childTables.add("RNSREF");
                childTables.add("RNSTAX");
            }
            // The anonymous Callable owns its own synchChildTableData and release helpers, so
            // this.release and this.getClass() inside it refer to the callable, not to
            // RnsFunction.
            progressDialog2.registerCallable(new Callable() {
                @Override
                public Boolean call() throws Exception {
                    try {
                        // The progress bar is set to indeterminate because the number of rows is
                        // not known before the remote pulls finish.
                        progressDialog2.getProgressBar().setIndeterminate(true);
                        progressDialog2.getLabel().setText("Synchronizing");
                        Connection adHocConnection = null;
                        try {
                            adHocConnection = Engine.getAdHocConnection();
                            // With auto-commit off, the delete and insert for every child table
                            // stay in one transaction and become visible together at the commit.
                            adHocConnection.setAutoCommit(false);
                            for (String childTable : childTables) {
                                boolean synch = synchChildTableData(childTable, recKey, adHocConnection);
                                if (!synch) {
                                    // If any child table fails, everything already done on this
                                    // connection is undone. The master row is then not touched and
                                    // the callable returns false.
                                    adHocConnection.rollback();
                                    return false;
                                }
                            }
                            // The commit runs only after every child table has been copied.
                            adHocConnection.commit();
                        } catch (final Throwable t) {
                            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                            EpbExceptionMessenger.showExceptionMessage(t);
                            return false;
                        } finally {
                            // Closes the ad hoc connection after the commit or rollback, whether
                            // the block ended normally, by early return, or by an exception.
                            this.release(adHocConnection);
                        }
                        // The master row is pulled only after the child commit. A failure from
                        // here on leaves the committed child rows in place while the master stays
                        // unsynced.
                        String sql = "SELECT * FROM " + tableName + " "
                                + "WHERE REC_KEY = " + recKey;
                        System.out.println("** SQL FOR ORACLE (SYNCH):");
                        System.out.println(sql);
                        List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
                        // A null or empty list from the remote call is treated as a failed sync.
                        if (rowSets == null || rowSets.size() == 0) {
                            return false;
                        }
                        
                        // Column metadata from the first row set drives the copy of every row set.
                        // All sets are assumed to share one column layout.
                        ResultSetMetaData resultSetMetaData = rowSets.get(0).getMetaData();
                        Vector<Vector> dataVector = new Vector();
                        for (RowSet rowSet : rowSets) {
                            rowSet.beforeFirst();
                            while (rowSet.next()) {
                                Vector lineVector = new Vector();
                                // JDBC columns are 1-based, hence i + 1. The vector keeps the
                                // metadata column order that buildEntityInstanceList receives.
                                for (int i = 0; i < resultSetMetaData.getColumnCount(); i++) {
                                    lineVector.add(rowSet.getObject(i + 1));
                                }
                                dataVector.add(lineVector);
                            }
                        }
                        // An entity class is chosen only for RNSMAS; that class is the one
                        // buildEntityInstanceList receives.
                        Class entityClass = null;
                        if (tableName.equals("RNSMAS")) {
                            entityClass = Rnsmas.class;
                        }
                        List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(entityClass, resultSetMetaData, dataVector);
                        // Each built entity is handed to mergeOrPersistEntityBeanWithRecKey to be
                        // written to the local store.
                        EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entityInstanceList);
                        return true;
                        
                    } catch (final Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                        return false;
                    } finally {
                        // The dialog is disposed on every exit path, including the early false
                        // returns above.
                        progressDialog2.dispose();
                    }
                }
                
                // Replaces all local rows of one child table that share MAIN_REC_KEY with the
                // remote copy, using the caller's connection so the work joins its transaction.
                // Returns false on any failure so the caller can roll back.
                private boolean synchChildTableData(final String tableName, final String recKey, final Connection argumentConnection) {
                    try {
                        String sql = "SELECT * FROM " + tableName + " "
                                + "WHERE MAIN_REC_KEY = " + recKey;
                        System.out.println("** SQL FOR ORACLE (SYNCH):");
                        System.out.println(sql);
                        List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
                        // No row set from the remote side counts as failure. A row set that has
                        // zero rows is still handled below as an empty copy.
                        if (rowSets == null || rowSets.size() == 0) {
                            return false;
                        }
                        ResultSetMetaData resultSetMetaData = rowSets.get(0).getMetaData();
                        Vector<Vector> dataVector = new Vector();
                        for (RowSet rowSet : rowSets) {
                            rowSet.beforeFirst();
                            while (rowSet.next()) {
                                Vector lineVector = new Vector();
                                for (int i = 1; i <= resultSetMetaData.getColumnCount(); i++) {
                                    Object object = rowSet.getObject(i);
                                    lineVector.add(object);
                                }
                                dataVector.add(lineVector);
                            }
                        }
                        // Statements are opened on the caller's connection and closed in the
                        // finally below, but the connection itself is left open for the caller.
                        Statement st = null;
                        PreparedStatement pstmt = null;
                        try {
                            st = argumentConnection.createStatement();
                            // Local rows are deleted before inserting, so rows removed remotely
                            // disappear locally too. Inside the caller's transaction a later
                            // failure restores them.
                            sql = "DELETE FROM " + tableName + " "
                                    + "WHERE MAIN_REC_KEY = " + recKey;
                            st.execute(sql);
                            // An empty remote result still leaves the delete in effect, so the
                            // local child rows are cleared and this counts as success.
                            if (dataVector.size() == 0) {
                                return true;
                            }
                            // Builds the column list from the metadata names, trimmed and
                            // upper-cased. For columns a, B and c the statement becomes INSERT
                            // INTO T (A, B, C) VALUES (?, ?, ?).
                            StringBuilder sqlBuilder = new StringBuilder();
                            for (int i = 0; i < resultSetMetaData.getColumnCount(); i++) {
                                String columnName = resultSetMetaData.getColumnName(i + 1);
                                columnName = (columnName == null ? "" : columnName.trim().toUpperCase());
                                sqlBuilder.append(sqlBuilder.length() == 0 ? columnName : ", " + columnName);
                            }
                            sqlBuilder.insert(0, "INSERT INTO " + tableName + " (");
                            sqlBuilder.append(") VALUES (");
                            for (int i = 0; i < resultSetMetaData.getColumnCount(); i++) {
                                // Emits one placeholder per column and closes the parenthesis on
                                // the last one, so the placeholder count always equals the column
                                // count.
                                sqlBuilder.append(i == resultSetMetaData.getColumnCount() - 1 ? "?)" : "?, ");
                            }
                            sql = sqlBuilder.toString();
                            pstmt = argumentConnection.prepareStatement(sql);
                            for (Vector lineVector : dataVector) {
                                // Each value is bound by its position, which matches the column
                                // order used when building the INSERT.
                                for (int i = 0; i < lineVector.size(); i++) {
                                    Object object = lineVector.get(i);
                                    pstmt.setObject(i + 1, object);
                                }
                                // Each row is executed as its own update rather than as a batch.
                                pstmt.executeUpdate();
                            }
                            
                        } catch (Throwable t) {
                            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                            EpbExceptionMessenger.showExceptionMessage(t);
                            // Walks the chain of BatchUpdateException next-exceptions so each
                            // chained cause is also shown. The loop stops at the first link that
                            // is not a BatchUpdateException.
                            while (t instanceof BatchUpdateException) {
                                t = ((BatchUpdateException) t).getNextException();
                                EpbExceptionMessenger.showExceptionMessage(t);
                            }
                            return false;
                        } finally {
                            // Both statements are closed even after the early return for an empty
                            // result. release ignores a statement that is still null.
                            this.release(st);
                            this.release(pstmt);
                        }
                        // Reached only after every remote row has been inserted without error.
                        return true;
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                        return false;
                    }
                }
                
                // Closes a ResultSet, Statement or Connection. Any other type, or null, matches no
                // branch and is ignored. A failure while closing is logged and shown but not
                // rethrown.
                private void release(Object object) {
                    try {
                        if (object instanceof ResultSet) {
                            ((ResultSet) object).close();
                        } else if (object instanceof Statement) {
                            ((Statement) object).close();
                        } else if (object instanceof Connection) {
                            ((Connection) object).close();
                        }
                        
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });
            // The callable's result is read after setVisible(true) returns. A null return value
            // would fail on unboxing, land in the catch below, and give false.
            progressDialog2.setVisible(true);
            boolean result = (Boolean) progressDialog2.getReturnValue();
            return result;
        } catch (final Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return false;
    }
    
    /**
     * Finds the receipt printer port and prints the note for recKey. When no port is configured it
     * returns silently.
     */
    private void doPrintReceipt(final ApplicationHomeVariable applicationHomeVariable, final BigDecimal recKey) {
        try {
            List<PosIoModel> posiomodels = new ArrayList<>();
            // First lookup: the I/O model tied to this terminal's POS_ID (the shared site number),
            // accepting only models with a non-empty PRINT_PORT.
            String sql = "SELECT * FROM POS_IO_MODEL WHERE LENGTH(PRINT_PORT) > 0 AND IOMODEL_ID IN (SELECT IOMODEL_ID FROM POS_REG_MAS WHERE POS_ID = ? AND LENGTH(IOMODEL_ID) > 0)";
            posiomodels = EpbApplicationUtility.getEntityBeanResultList(PosIoModel.class, sql, Arrays.asList(EpbSharedObjects.getSiteNum()));
            if (posiomodels.isEmpty()) {
                // Fallback lookup: any register whose shop matches the home location and
                // organisation. This can match models from several registers.
                sql = "SELECT * FROM POS_IO_MODEL WHERE LENGTH(PRINT_PORT) > 0 AND IOMODEL_ID IN (SELECT IOMODEL_ID FROM POS_REG_MAS WHERE EXISTS (SELECT 1 FROM POS_SHOP_MAS WHERE SHOP_ID = POS_REG_MAS.SHOP_ID AND LOC_ID = ? AND ORG_ID = ?))";
                posiomodels = EpbApplicationUtility.getEntityBeanResultList(PosIoModel.class, sql, Arrays.asList(applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId()));
            }
            if (posiomodels == null || posiomodels.isEmpty()) {
                return;
            }
            // Only the first model found is used. Its port string is opened as a file path.
            startToPrintReceipt(applicationHomeVariable, posiomodels.get(0).getPrintPort(), recKey);
        } catch (final Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Opens the port before loading any data, so an unopenable port throws FileNotFoundException
     * to the caller. The finally always flushes and closes the stream, even on the early returns.
     */
    private void startToPrintReceipt(final ApplicationHomeVariable applicationHomeVariable, final String printPort, final BigDecimal recKey) throws FileNotFoundException, IOException {
        FileOutputStream ioPrint = new FileOutputStream(printPort);
        try {
            // No master record means nothing is written, although the port has already been
            // opened.
            Rnsmas rnsmas = (Rnsmas) EpbApplicationUtility.findEntityBeanWithRecKey(Rnsmas.class, recKey);
            if (rnsmas == null) {
                return;
            }
            // With the POSTREPORT setting at "Y", only notes whose status flag is E or F are
            // printed; every other status returns before any output.
            String postReport = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "POSTREPORT");
            if (postReport != null && "Y".equals(postReport)
                    && !new Character('E').equals(rnsmas.getStatusFlg())
                    && !new Character('F').equals(rnsmas.getStatusFlg())) {
                return;
            }
            // Lines come back in LINE_NO order, which is the order they are printed.
            List<Rnsline> rnslines = (List<Rnsline>) EpbApplicationUtility.getEntityBeanResultList(Rnsline.class, "SELECT * FROM RNSLINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", Arrays.asList(recKey));
            // The shop header is looked up by home organisation and location. A null result is
            // tolerated below, and the address lines then print empty.
            final PosShopMas posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE ORG_ID = ? AND LOC_ID = ?", Arrays.asList(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId()));
            
            String line = "";
            String output = "";
           
            //set title
            ioPrint.write(("Supplier Return Note" + "\r\n").getBytes());
             //set empty line
            ioPrint.write(("\r\n").getBytes());
            ioPrint.write(("\r\n").getBytes());
             // shop add
            output = posShopMas != null && posShopMas.getAddress1() != null ? posShopMas.getAddress1() : "";
            output = IOStringParser.setStringAlignment(output, "C", 40, "Y","Y");
            line = output;
            ioPrint.write((line + "\r\n").getBytes());
            
            output = posShopMas != null && posShopMas.getAddress2() != null ? posShopMas.getAddress2() : "";
            output = IOStringParser.setStringAlignment(output, "C", 40, "Y","Y");
            line = output;
            ioPrint.write((line + "\r\n").getBytes());
            
            output = posShopMas != null && posShopMas.getAddress3() != null ? posShopMas.getAddress3() : "";
            output = IOStringParser.setStringAlignment(output, "C", 40, "Y","Y");
            line = output;
            ioPrint.write((line + "\r\n").getBytes());
            
            output = posShopMas != null && posShopMas.getAddress4() != null ? posShopMas.getAddress4() : "";
            output = IOStringParser.setStringAlignment(output, "C", 40, "Y","Y");
            line = output;
            ioPrint.write((line + "\r\n").getBytes());
            
            output = posShopMas != null && posShopMas.getPhone() != null ? posShopMas.getPhone() : "";
            output = "Tel:  " + output;
            output = IOStringParser.setStringAlignment(output, "C", 40, "Y","Y");
            line = output;
            ioPrint.write((line + "\r\n").getBytes());
            //set empty line
            ioPrint.write(("\r\n").getBytes());
            //content
            output = "Supplier ID:" + rnsmas.getSuppId();
            // Detail lines are built as label plus value and passed to setStringAlignment at width
            // 40. Each line is written with CRLF using String.getBytes(), which encodes with the
            // platform default charset.
            output = IOStringParser.setStringAlignment(output, "L", 40, "Y","Y");
            line = output;
            ioPrint.write((line + "\r\n").getBytes());

            output = "            " + rnsmas.getName();
            output = IOStringParser.setStringAlignment(output, "L", 40, "Y","Y");
            line = output;
            ioPrint.write((line + "\r\n").getBytes());
            
            // The print time is the current time, formatted as month/day/year followed by 24-hour
            // hours:minutes:seconds.
            output = "Print Date :"  + String.format("%1$tm/%1$td/%1$tY %1$tT", new Date());
            output = IOStringParser.setStringAlignment(output, "L", 40, "Y","Y");
            line = output;
            ioPrint.write((line + "\r\n").getBytes());
            //set empty line
            ioPrint.write(("\r\n").getBytes());
            //section
            output = "Doc ID     :" + rnsmas.getDocId();
            output = IOStringParser.setStringAlignment(output, "L", 40, "Y","Y");
            line = output;
            ioPrint.write((line + "\r\n").getBytes());

            // The document date uses the same month/day/year pattern without the time part.
            output = "Doc Date   :" + String.format("%1$tm/%1$td/%1$tY", rnsmas.getDocDate());
            output = IOStringParser.setStringAlignment(output, "L", 40, "Y","Y");
            line = output;
            ioPrint.write((line + "\r\n").getBytes());

            // Null references and remarks print as an empty value after the label instead of the
            // text null.
            output = "Our Ref    :" + (rnsmas.getOurRef() == null ? "" : rnsmas.getOurRef());
            output = IOStringParser.setStringAlignment(output, "L", 40, "Y","Y");
            line = output;
            ioPrint.write((line + "\r\n").getBytes());

            output = "Your Ref   :" + (rnsmas.getSuppRef() == null ? "" : rnsmas.getSuppRef());
            output = IOStringParser.setStringAlignment(output, "L", 40, "Y","Y");
            line = output;
            ioPrint.write((line + "\r\n").getBytes());
            
            output = "Remarks    :" + (rnsmas.getRemark() == null ? "" : rnsmas.getRemark());
            output = IOStringParser.setStringAlignment(output, "L", 40, "Y","Y");
            line = output;
            ioPrint.write((line + "\r\n").getBytes());
            
            //set empty line
            ioPrint.write(("\r\n").getBytes());
          
            //ITEM
            output = "ITEM No";
            // The column header widths 10 + 20 + 10 add up to the 40 used by the full-width lines.
            // The description then goes on a second header line of its own.
            output = IOStringParser.setStringAlignment(output, "L", 10, "Y","Y");
            line = output;
            
            output = "STOCK ITEM";
            output = IOStringParser.setStringAlignment(output, "L", 20, "Y","Y");
            line = line + output;
            
            output = "QTY";
            output = IOStringParser.setStringAlignment(output, "R", 10, "Y","Y");
            line = line + output;
            ioPrint.write((line + "\r\n").getBytes());
            output = "DESC";
            output = IOStringParser.setStringAlignment(output, "L", 40, "Y","Y");
            line = output;
            ioPrint.write((line + "\r\n").getBytes());
            //separator
            ioPrint.write(("----------------------------------------\r\n").getBytes());

            // Running total of stock quantity, added line by line. A null quantity would throw,
            // and the catch would stop the receipt partway through.
            BigDecimal totalStkQty = BigDecimal.ZERO;
            //content
            for (Rnsline rnsline : rnslines) {
                totalStkQty = totalStkQty.add(rnsline.getStkQty());

                // Formats with no decimal places, rounding any fraction. A line number of 12.00,
                // for example, prints as 12.
                output =  String.format("%1$.0f", rnsline.getLineNo());
                output = IOStringParser.setStringAlignment(output, "L", 10, "Y","Y");
                line = output;
                // Each item takes two printed lines: number, stock id and quantity in the same
                // 10/20/10 widths as the header, then the name at full width.
                output = rnsline.getStkId() == null ? "" : rnsline.getStkId();
                output = IOStringParser.setStringAlignment(output, "L", 20, "Y","Y");
                line = line + output;
                output = String.format("%1$.0f", rnsline.getStkQty());
                output = IOStringParser.setStringAlignment(output, "R", 10, "Y","Y");
                line = line + output;
                ioPrint.write((line + "\r\n").getBytes());
          
                output = rnsline.getName();
                output = IOStringParser.setStringAlignment(output, "L", 40, "Y","Y");
                line = output;
                ioPrint.write((line + "\r\n").getBytes());
            }
            

            //separator
            ioPrint.write(("----------------------------------------\r\n").getBytes());
            
            // total
            output = "Total Qty:";
            // The total row uses 30 + 10 so the total quantity aligns under the QTY column.
            output = IOStringParser.setStringAlignment(output, "L", 30, "Y","Y");
            line = output;
            output = String.format("%1$.0f", totalStkQty);
            output = IOStringParser.setStringAlignment(output, "R", 10, "Y","Y");
            line = line + output;
            ioPrint.write((line + "\r\n").getBytes());
                       
            // separator
            ioPrint.write(("----------------------------------------\r\n").getBytes());
            //set empty line 
            ioPrint.write(("\r\n").getBytes());

            //footer
            output = "ISSUED BY   :" ;
            output = IOStringParser.setStringAlignment(output, "L", 40, "Y","Y");
            
            ioPrint.write((output + "\r\n").getBytes());
            // The signature rules are written raw rather than through setStringAlignment. The
            // leading spaces place the rule after the 13-character label.
            ioPrint.write(("             ---------------------------" + "\r\n").getBytes());
            
           //set empty line 
            ioPrint.write(("\r\n").getBytes());
            ioPrint.write(("\r\n").getBytes());

            output = "COLLECTED BY:" ;
            output = IOStringParser.setStringAlignment(output, "L", 40, "Y","Y");
            ioPrint.write((output + "\r\n").getBytes());
            ioPrint.write(("             ---------------------------" + "\r\n").getBytes());
            
           //set empty line 
            ioPrint.write(("\r\n").getBytes());
            ioPrint.write(("\r\n").getBytes());
            
            output = "CHECKED BY  :" ;
            output = IOStringParser.setStringAlignment(output, "L", 40, "Y","Y");
            ioPrint.write((output + "\r\n").getBytes());
            output = "---------------------------";
            // The CHECKED BY rule goes through setStringAlignment at width 40 with mode R instead
            // of using leading spaces like the other two.
            output = IOStringParser.setStringAlignment(output, "R", 40, "Y","Y");
            line = output;
            ioPrint.write((line + "\r\n").getBytes());
            
            //set empty line
            ioPrint.write(("\r\n").getBytes());
            output = "**  END  **";
            output = IOStringParser.setStringAlignment(output, "C", 40, "Y","Y");
            line = output;
            ioPrint.write((line + "\r\n").getBytes());
            //set empty line 
            ioPrint.write(("\r\n").getBytes());
            String command = "10";
            // Each command string is passed through IOStringParser.getSplitString, and the result
            // is written as its own CRLF-terminated line after the END marker.
            line = IOStringParser.getSplitString(command);
            ioPrint.write((line + "\r\n").getBytes());
            command = "10";
            line = IOStringParser.getSplitString(command);
            ioPrint.write((line + "\r\n").getBytes());
            command = "10";
            line = IOStringParser.getSplitString(command);
            ioPrint.write((line + "\r\n").getBytes());
            //cut
            command = "27,105";
            line = IOStringParser.getSplitString(command);
            ioPrint.write((line + "\r\n").getBytes());
        } catch (final Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            // Flush and close run on every path. An IOException raised here passes to
            // doPrintReceipt, which logs it and shows it.
            ioPrint.flush();
            ioPrint.close();
        }
    }
    
    /**
     * Reports whether a printer port is configured and can be opened, using the same two-step
     * lookup as doPrintReceipt. Every failure inside is caught, shown, and turned into false.
     */
    private boolean doCheckPrintPort(final ApplicationHomeVariable applicationHomeVariable) throws FileNotFoundException, IOException {
        try {
            List<PosIoModel> posiomodels = new ArrayList<>();
            String sql = "SELECT * FROM POS_IO_MODEL WHERE LENGTH(PRINT_PORT) > 0 AND IOMODEL_ID IN (SELECT IOMODEL_ID FROM POS_REG_MAS WHERE POS_ID = ? AND LENGTH(IOMODEL_ID) > 0)";
            posiomodels = EpbApplicationUtility.getEntityBeanResultList(PosIoModel.class, sql, Arrays.asList(EpbSharedObjects.getSiteNum()));
            if (posiomodels.isEmpty()) {
                sql = "SELECT * FROM POS_IO_MODEL WHERE LENGTH(PRINT_PORT) > 0 AND IOMODEL_ID IN (SELECT IOMODEL_ID FROM POS_REG_MAS WHERE EXISTS (SELECT 1 FROM POS_SHOP_MAS WHERE SHOP_ID = POS_REG_MAS.SHOP_ID AND LOC_ID = ? AND ORG_ID = ?))";
                posiomodels = EpbApplicationUtility.getEntityBeanResultList(PosIoModel.class, sql, Arrays.asList(applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId()));
            }
            if (posiomodels == null || posiomodels.isEmpty()) {
                return false;
            }else{
                // A null or empty port string on the first model counts as no printer. The later
                // models in the list are not tried.
                if (posiomodels.get(0).getPrintPort() == null || "".equals(posiomodels.get(0).getPrintPort())) {
                    return false;
                }else{
                    // Opening the port is the availability test. A missing or busy device throws
                    // here, and the catch returns false.
                    FileOutputStream ioPrint = new FileOutputStream(posiomodels.get(0).getPrintPort());
                    if(ioPrint != null){
                        // the port only needs to be openable; release it again
                        ioPrint.close();
                        return true;
                    }else{
                        return false;
                    }
                }
            }
        } catch (final Throwable t) {
            // An open failure or a query failure both surface here, so a caller cannot tell a
            // missing configuration from an unreachable device.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }
    
}
