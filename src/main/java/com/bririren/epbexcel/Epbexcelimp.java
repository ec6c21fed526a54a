/*
 * Imports the rows of an Excel sheet into the EPBIMP_BUF table, using a setup stored in
 * EPBIMPSETUP and EPBIMPSETUP_COL, then runs a stored procedure that decides whether the batch is
 * committed or rolled back. doImport first checks that the setup exists and that the file is
 * present. It then loads the sheet, line and column settings and streams the chosen sheet of an
 * .xlsx file. It inserts one buffer row per data line, and only columns flagged 'A' supply values.
 * When a setup names a REF_IMP_ID, the loop repeats with that id against the same file, so chained
 * setups are handled one after another, each with its own commit. Failures are reported as
 * returned text rather than thrown, and the private helpers close JDBC resources while ignoring
 * close errors.
 */
package com.bririren.epbexcel;

import com.bririren.epbexcel.beans.Epbimpsetup;
import com.bririren.epbexcel.beans.EpbimpsetupCol;
import com.monitorjbl.xlsx.StreamingReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Imp principle: step1: get the main data string from EPBIMPSETUP table by
 * imp_id and from EPBIMPSETUP_COL table get the col name and title... step2:
 * find out the data from the Excel file according to start line & total col
 * count & status step3: insert into EPBIMP_BUF step4: call procedure
 * EP_IMPEXP.epbimp_after_upload
 */
public class Epbexcelimp {

    /**
     * Returns "OK" on success, or a message describing the first failure. It calls conn.commit()
     * after each setup whose procedure returns "OK", and JDBC rejects commit in auto-commit mode,
     * so the caller must pass a connection with auto-commit switched off.
     */
    public static String doImport(final Connection conn, final String orgId, final String locId, final String userId, final String impId, final File excelFile) {
        PreparedStatement stmt = null;
        ResultSet rst = null;
        PreparedStatement pstmtUpdate = null;
        CallableStatement proc = null;

        // Every early exit assigns its own text here and returns it; the value is returned at the
        // end only when all setups in the chain succeed.
        String message = "";
        String sql = "";
        try {
            //check,must pass
            sql = "SELECT * FROM EPBIMPSETUP WHERE IMP_ID = ?";
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, impId);
            rst = stmt.executeQuery();
            String recKey = null;
            // If several setup rows share the id, the last REC_KEY read wins; this query only
            // tests whether any row exists.
            while (rst.next()) {
                recKey = rst.getString("REC_KEY");
            }
            fReleaseRst(rst);
            fReleaseStmt(stmt);

            // An absent key means no setup matched, so the method returns before the file is
            // looked at or any row is written.
            if (recKey == null || recKey.length() == 0) {
                message = "Imp ID does not exists. --> " + impId;
                System.out.println(message);
                return message;
            }

            if (excelFile == null || !(excelFile.exists())) {
                message = "Please select files first.";
                System.out.println(message);
                return message;
            }

            // Holds one running counter under "KEY" that spans all rows of all chained setups; the
            // first data row stores 2, the next 3, and so on.
            Map<String, Long> keyToValueMapping = new HashMap<String, Long>();
            List<Object> list = new ArrayList<>();
            try {
                System.out.println(excelFile.getName() + " is importing.......");
                list.clear();

                // Starts empty so that the first pass uses impId; each later pass takes the
                // REF_IMP_ID read from the previous pass's setup.
                String refImpId = "";
                //in order to get latest file
                File importingFile = null;
                List<Object> entities = new ArrayList<>();
                do {
                    String currentImpId = (refImpId == null || refImpId.trim().length() == 0) ? impId : refImpId;
                    entities.clear();
                    sql = "SELECT * FROM EPBIMPSETUP WHERE IMP_ID = ?";
                    stmt = conn.prepareStatement(sql);
                    stmt.setString(1, currentImpId);
                    rst = stmt.executeQuery();
                    while (rst.next()) {
                        Epbimpsetup epbimpsetup = new Epbimpsetup();
                        epbimpsetup.setRecKey(new BigDecimal(rst.getString("REC_KEY")));
                        epbimpsetup.setTimeStamp(rst.getString("TIME_STAMP"));
                        epbimpsetup.setImpId(rst.getString("IMP_ID"));
                        epbimpsetup.setName(rst.getString("NAME"));
                        // Blank numeric settings become -1. With START_LINE_NO = -1, the test i <
                        // startLineNo is never true, so every row, including row 1, is imported as
                        // data.
                        epbimpsetup.setStartLineNo((rst.getString("START_LINE_NO") != null && rst.getString("START_LINE_NO").length() != 0) ? Integer.parseInt(rst.getString("START_LINE_NO")) : -1);
                        epbimpsetup.setRemark(rst.getString("REMARK"));
                        epbimpsetup.setType((rst.getString("TYPE") != null && rst.getString("TYPE").length() != 0) ? Character.valueOf(rst.getString("TYPE").charAt(0)) : null);
                        epbimpsetup.setSheetNo((rst.getString("SHEET_NO") != null && rst.getString("SHEET_NO").length() != 0) ? Integer.parseInt(rst.getString("SHEET_NO")) : -1);
                        epbimpsetup.setRefImpId(rst.getString("REF_IMP_ID"));
                        epbimpsetup.setTitleLineNo((rst.getString("TITLE_LINE_NO") != null && rst.getString("TITLE_LINE_NO").length() != 0) ? Integer.parseInt(rst.getString("TITLE_LINE_NO")) : -1);
                        entities.add(epbimpsetup);
                    }
                    fReleaseRst(rst);
                    fReleaseStmt(stmt);
                    if (entities == null || entities.isEmpty()) {
                        message = "EPBIMPSETUP list is empty.";
                        System.out.println(message);
                        return message;
                    }

                    // Only the first setup row supplies the start line, title line, sheet and next
                    // id, even if the query returned more than one row.
                    int startLineNo = ((Epbimpsetup) entities.get(0)).getStartLineNo();
                    // A null title line is treated like the -1 default, which turns the header
                    // check off.
                    int titleLineNo = ((Epbimpsetup) entities.get(0)).getTitleLineNo() == null ? -1 : ((Epbimpsetup) entities.get(0)).getTitleLineNo();
                    int sheetNo = ((Epbimpsetup) entities.get(0)).getSheetNo();
                    refImpId = ((Epbimpsetup) entities.get(0)).getRefImpId();

                    list.clear();
                    Map<Integer, String> titleMap = new HashMap<Integer, String>();
                    Set<Integer> lineNoSet = new HashSet<Integer>();
                    entities.clear();
                    // ROW_NUMBER renumbers the live columns as 1..n in COL_SEQ_NO order, so gaps
                    // in the stored numbers do not shift Excel positions. For example, stored
                    // numbers 10, 20 and 40 become 1, 2 and 3, which match columns A, B and C.
                    sql = "SELECT ROW_NUMBER() OVER (ORDER BY col_seq_no asc) AS col_seq_no,col_name,col_desc,COL_STATUS_FLG FROM EPBIMPSETUP_COL WHERE IMP_ID = ? AND COL_STATUS_FLG != 'D' ORDER BY COL_SEQ_NO ASC";
                    System.out.println("SQL:" + sql);
                    stmt = conn.prepareStatement(sql);
                    stmt.setString(1, currentImpId);
                    rst = stmt.executeQuery();
                    while (rst.next()) {
                        EpbimpsetupCol epbimpsetupCol = new EpbimpsetupCol();
                        epbimpsetupCol.setColSeqNo(((rst.getString("COL_SEQ_NO") != null && rst.getString("COL_SEQ_NO").length() != 0)) ? new BigDecimal(rst.getString("COL_SEQ_NO")) : null);
                        epbimpsetupCol.setColName(rst.getString("COL_NAME"));
                        epbimpsetupCol.setColDesc(rst.getString("COL_DESC"));
                        epbimpsetupCol.setColStatusFlg(((rst.getString("COL_STATUS_FLG") != null && rst.getString("COL_STATUS_FLG").length() != 0)) ? rst.getString("COL_STATUS_FLG").charAt(0) : null);
                        entities.add(epbimpsetupCol);
                    }
                    fReleaseRst(rst);
                    fReleaseStmt(stmt);
                    if (entities == null || entities.isEmpty()) {
                        message = "EPBIMPSETUP_COL list is empty.";
                        System.out.println(message);
                        return message;
                    }

                    // titleMap maps each renumbered position to its column name for the header
                    // check. lineNoSet keeps the positions whose flag is 'A', and only those cells
                    // are written to the buffer.
                    for (Object entity : entities) {
                        EpbimpsetupCol epbimpsetupCol = (EpbimpsetupCol) entity;
                        // intValueExact throws on a fractional or out-of-range number; ROW_NUMBER
                        // yields whole numbers, so the renumbered values fit.
                        titleMap.put(epbimpsetupCol.getColSeqNo().intValueExact(), epbimpsetupCol.getColName());
                        if (Character.valueOf('A').equals(epbimpsetupCol.getColStatusFlg())) {
                            lineNoSet.add(epbimpsetupCol.getColSeqNo().intValueExact());
                        }
                    }
                    sql = "SELECT * FROM EPBIMPSETUP_COL WHERE IMP_ID = ? AND COL_STATUS_FLG != 'D' ORDER BY COL_SEQ_NO ASC";
                    stmt = conn.prepareStatement(sql);
                    stmt.setString(1, currentImpId);
                    rst = stmt.executeQuery();
                    while (rst.next()) {
                        EpbimpsetupCol epbimpsetupCol = new EpbimpsetupCol();
                        epbimpsetupCol.setRecKey(new BigDecimal(rst.getString("REC_KEY")));
                        epbimpsetupCol.setImpId(rst.getString("IMP_ID"));
                        epbimpsetupCol.setColSeqNo(((rst.getString("COL_SEQ_NO") != null && rst.getString("COL_SEQ_NO").length() != 0)) ? new BigDecimal(rst.getString("COL_SEQ_NO")) : null);
                        epbimpsetupCol.setColName(rst.getString("COL_NAME"));
                        epbimpsetupCol.setColDesc(rst.getString("COL_DESC"));
                        epbimpsetupCol.setColStatusFlg(((rst.getString("COL_STATUS_FLG") != null && rst.getString("COL_STATUS_FLG").length() != 0)) ? rst.getString("COL_STATUS_FLG").charAt(0) : null);
                        entities.add(epbimpsetupCol);
                    }
                    fReleaseRst(rst);
                    fReleaseStmt(stmt);
                    if (entities == null || entities.isEmpty()) {
                        message = "EPBIMPSETUP_COL list is empty.";
                        System.out.println(message);
                        return message;
                    }
                    // Bounds the cell scan below; cells at positions outside lineNoSet are
                    // skipped, so only configured active columns are read.
                    int maxCoSeqNo = entities.size();

                    // The caller's file is bound here on the first pass only and kept for every
                    // later setup in the chain.
                    if (importingFile == null) {
                        importingFile = excelFile;
                        if (importingFile == null || !(importingFile.exists())) {
                            message = "file is null";
                            System.out.println(message);
                            return message;
                        }
                    }

                    // The extension test is case-insensitive and accepts .xls, .xlsx and .csv;
                    // rows are read only in the branch below, whose name test requires a name
                    // ending in "xlsx".
                    if (!importingFile.getName().toLowerCase().endsWith(".xls") && !importingFile.getName().toLowerCase().endsWith(".xlsx") && !importingFile.getName().toLowerCase().endsWith(".csv")) {
                        message = "The selected file is not excel file";
                        System.out.println(message);
                        return message;
                    }

                    // A name ending in xls is probed with JXL. If JXL rejects it with
                    // BiffException, the file is taken to be xlsx content under the wrong name: it
                    // is renamed on disk by appending "x" (data.xls becomes data.xlsx), and the
                    // new name is used from then on.
                    if (importingFile != null && importingFile.getName().length() != 0 && importingFile.getName().toLowerCase().endsWith("xls")) {
                        try {
                            jxl.Workbook.getWorkbook(importingFile);
                        } catch (Throwable ex) {
                            System.err.println("Failed to getWorkbook --> " + ex);
                            if (ex instanceof jxl.read.biff.BiffException) {
                                String xlsxFileName = importingFile.getAbsolutePath() + "x";
                                System.out.println(importingFile.getAbsolutePath() + " rename to " + xlsxFileName);
                                importingFile.renameTo(new File(xlsxFileName));
                                importingFile = new File(xlsxFileName);
                            }
                        }

                    }
                    InputStream is;
                    Workbook workbook;
                    // The streaming reader walks the sheet's rows forward inside a single for-each
                    // loop instead of loading the whole workbook into memory.
                    if (importingFile != null && importingFile.getName().length() != 0 && importingFile.getName().toLowerCase().endsWith("xlsx")) {
                        is = new FileInputStream(importingFile);
                        workbook = StreamingReader.builder()
                                .rowCacheSize(1000)    // number of rows to keep in memory
                                .bufferSize(49600)     // buffer size to use when reading InputStream to file
                                .open(is);
                        try {
                            // i counts every row the iterator yields, 1-based after its increment.
                            // lineNo counts only the imported data rows and becomes LINE_NO in the
                            // buffer.
                            int i = 0;
                            int lineNo = 0;
                            // "#.######" drops trailing zeros and keeps up to six decimals, so 3.0
                            // gives "3" and 1.23456789 gives "1.234568".
                            DecimalFormat df = new DecimalFormat("#.######");
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                            // SHEET_NO is 1-based in the setup and is converted to POI's 0-based
                            // index: 2 becomes index 1, while 0 or the blank default -1 both
                            // select the first sheet.
                            if (sheetNo < 1) {
                                sheetNo = 0;
                            } else {
                                sheetNo--;
                            }

                            for (Row row : workbook.getSheetAt(sheetNo)) {
                                i++;
                                // Rows before START_LINE_NO are skipped. For example, with start 3
                                // and title 2, row 1 is ignored, row 2 is checked against the
                                // titles and row 3 is the first data row. The header check can
                                // only run when the title line comes before the start line.
                                if (i < startLineNo) {
                                    if (titleLineNo > 0 && i == titleLineNo) {
                                        // Cells 0..n-1 are compared with titleMap positions 1..n
                                        // using an exact, case-sensitive match. The first mismatch
                                        // returns text such as "Col NO=2,Col Name=QTY,Title=Qty"
                                        // before any data row of this pass is inserted. A missing
                                        // or non-text header cell throws instead and ends in the
                                        // catch below.
                                        for (int j = 0; j < (titleMap.size()); j++) {
                                            Cell cell = row.getCell(j);
                                            String title = cell.getStringCellValue();
                                            if (!title.equals(titleMap.get((j + 1)))) {
                                                String errMsg = "Col NO=" + (j + 1) + ",Col Name=" + titleMap.get((j + 1)) + ",Title=" + title;
                                                message = errMsg;
                                                return message;
                                            }
                                        }
                                    }
                                    continue;
                                }
                                // Logs progress once every 1000 rows counted by i.
                                if (i % 1000 == 0) {
                                    System.out.println("importing " + i);
                                }

                                long intiIndex;
                                if (keyToValueMapping.containsKey("KEY")) {
                                    intiIndex = keyToValueMapping.get("KEY");
                                    intiIndex++;
                                } else {
                                    intiIndex = 1;
                                    intiIndex++;
                                }
                                keyToValueMapping.put("KEY", intiIndex);
                                // Builds the INSERT for each row. LINE_NO is placed directly into
                                // the SQL text, and one COL_VALUEk column is added per active
                                // position, in position order. For example, active positions {1,3}
                                // fill COL_VALUE1 from column A and COL_VALUE2 from column C.
                                String prefixSql = "INSERT INTO EPBIMP_BUF(REC_KEY, ORG_ID, LOC_ID, IMP_USER_ID, IMP_ID, LINE_NO,FILE_NAME";
                                String subfixSql = "VALUES(SEQ_REC_KEY.NEXTVAL,?,?,?,?," + ++lineNo + ",?";
                                List<String> values = new ArrayList<>();
                                int index=0;
                                for (int j = 0; j < maxCoSeqNo; j++) {
                                    if(lineNoSet.contains(j+1)){
                                    Cell cell = row.getCell(j);
                                    String value;
                                    // A missing cell becomes an empty string, date-formatted
                                    // numbers use the "yyyy-MM-dd HH:mm:ss" pattern, other numbers
                                    // use df, and anything else is read as text.
                                    if (cell == null) {
                                        value = "";
                                    } else if (cell.getCellType() == CellType.NUMERIC && DateUtil.isCellDateFormatted(cell)) {
                                        Date date = cell.getDateCellValue();
                                        value = dateFormat.format(date);
                                    } else if (cell.getCellType() == CellType.NUMERIC) {
                                        value = df.format(cell.getNumericCellValue());
                                    } else {
                                        value = cell == null ? "" : cell.getStringCellValue();
                                    }
                                    prefixSql +=",COL_VALUE" + (++index);
                                    subfixSql +=",?";
                                    values.add(value);
                                    }
                                }
                                sql = prefixSql + ")" + subfixSql + ")";
                                System.out.println("INSERT SQL:" + sql);
                                // The SQL text differs on every row because LINE_NO is inlined, so
                                // the previous row's statement is closed before a new one is
                                // prepared.
                                fReleasePreparedStatement(pstmtUpdate);
                                pstmtUpdate = conn.prepareStatement(sql);
                                // Parameters 1 to 5 are fixed; the cell values bind from 6 onward,
                                // in the same order their "?" markers were appended.
                                pstmtUpdate.setString(1, orgId);
                                pstmtUpdate.setString(2, locId);
                                pstmtUpdate.setString(3, userId);
                                pstmtUpdate.setString(4, currentImpId);
                                pstmtUpdate.setString(5, importingFile.getName());
                                for (int k = 0; k < values.size(); k++) {
                                    pstmtUpdate.setString(6 + k, values.get(k));
                                }
                                pstmtUpdate.executeUpdate();
                            }//for

                        } catch (Throwable thrl) {
                            // Any failure while reading or inserting becomes the returned message.
                            // The finally block closes the workbook and then the stream on every
                            // exit, including the header-mismatch return.
                            message = "error converting from file" + thrl;
                            System.out.println(message);
                            return message;
                        } finally {
                            workbook.close();
                            is.close();
                        }
                    }//if  
                    // Closes the previous pass's call before this pass prepares its own.
                    fReleaseCStmt(proc);
                    // Parameters 1 and 2 are outputs for the result code and message; parameters 3
                    // to 8 are inputs, with "eng" and "0" passed as fixed literals.
                    proc = conn.prepareCall("{call EP_IMPEXP.epbimp_after_upload(?,?,?,?,?,?,?,?) }");
                    proc.registerOutParameter(1, java.sql.Types.VARCHAR);
                    proc.registerOutParameter(2, java.sql.Types.VARCHAR);
                    proc.setString(3, "eng");
                    proc.setString(4, "0");
                    proc.setString(5, orgId);
                    proc.setString(6, locId);
                    proc.setString(7, currentImpId);
                    proc.setString(8, userId);
                    proc.execute();
                    String sError_Code = proc.getString(1);
                    String sError_Msg = proc.getString(2);

                    // Only the exact code "OK" commits this pass's buffer rows together with the
                    // procedure's own work. Any other code rolls back the uncommitted work of this
                    // pass, while passes already committed in the chain stay in place.
                    if ("OK".equals(sError_Code)) {
                        conn.commit();
                    } else {
                        fRollback(conn);
                        message = "call EP_IMPEXP.epbimp_after_upload() " + sError_Code + " " + sError_Msg;
                        System.out.println(message);
                        return message;
                    }
                } while (refImpId != null && refImpId.trim().length() > 0);

            } catch (Throwable throwable) {
                // Catches failures from the setup queries, the file checks and the procedure call,
                // and reports them as "error acting" text.
                message = "error acting" + throwable;
                System.out.println(message);
                return message;
            } finally {
                list.clear();
            }
            // The count is filtered by the original impId, not by the ids reached through
            // REF_IMP_ID.
            sql = "SELECT COUNT(1) COUNT FROM EPBIMP_BUF WHERE IMP_ID = ? AND ORG_ID = ? AND IMP_USER_ID = ?";
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, impId);
            stmt.setString(2, orgId);
            stmt.setString(3, userId);
            rst = stmt.executeQuery();
            recKey = null;
            while (rst.next()) {
                recKey = rst.getString("COUNT");
            }
            fReleaseRst(rst);
            fReleaseStmt(stmt);

            // Only a null or empty count string leads to "Fail"; a count of "0" still produces
            // "OK".
            if (recKey == null || recKey.length() == 0) {
                return "Fail";
            } else {
                message = "OK";
                System.out.println(message);
            }
        } catch (Throwable ex) {
            // Catches failures from the first lookup and from the final count, which lie outside
            // the inner try.
            return "unhandle exception:" + ex;
        } finally {
            // Closes the last insert statement and the last procedure call; every query statement
            // and result set has already been released right after use.
            fReleasePreparedStatement(pstmtUpdate);
            fReleaseCStmt(proc);
        }

        return message;
    }

    /**
     * Closes the result set if it is not null and ignores close errors, so cleanup never replaces
     * the message being returned.
     */
    private static void fReleaseRst(ResultSet rst) {
        try {
            if (null != rst) {
                rst.close();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Null-safe close for plain and prepared query statements; any close failure is ignored.
     */
    private static void fReleaseStmt(Statement stmt) {
        try {
            if (null != stmt) {
                stmt.close();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Null-safe close for the per-row insert statement, called before each new insert is prepared
     * and again in the final cleanup.
     */
    private static void fReleasePreparedStatement(PreparedStatement pstmt) {
        try {
            if (null != pstmt) {
                pstmt.close();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Null-safe close for the procedure call, used before each new pass and in the final cleanup.
     */
    private static void fReleaseCStmt(CallableStatement proc) {
        try {
            if (null != proc) {
                proc.close();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Rolls back the connection's uncommitted work and ignores any rollback error; it is called
     * only when the procedure returns a code other than "OK".
     */
    private static void fRollback(Connection conn) {
        try {
            if (null != conn) {
                conn.rollback();
            }

        } catch (Exception e) {
        }

    }

}
