/*
 * Fills the first sheet of an Excel workbook with records from a list of JDBC RowSets or from one
 * ResultSet, and formats each written row like a template row with the same marker. If the
 * template name does not end in xls, xlsx or xlsm, Excel is driven over COM through JACOB to save
 * a copy in the temp directory, as xlsm when the macro flag is 'Y' and otherwise xlsx. If the name
 * does end in one of those, the template file itself is filled and overwritten. POI then scans
 * template rows 0 to 500 for a marker in column B and records that row's height, plus each cell's
 * style, type and formula under the key "marker:column". Records are written from sheet row 0
 * downward, then restyled from their TEMP1 marker, with formula rows shifted by replaceFormula and
 * the formulas evaluated.
 */
package com.bririren.epbexcel;

import com.bririren.epbexcel.beans.FormulaBean;
import com.jacob.activeX.ActiveXComponent;
import com.jacob.com.ComThread;
import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.RowSet;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Stateless holder of static helpers; every method works only on its arguments and locals, so
 * calls share no state apart from the COM apartment of the calling thread.
 */
public class Epbexcel {
    /**
     * Names the JVM temp directory property; converted copies of non-workbook templates are
     * created there and returned to the caller.
     */
    private static final String TEPDIR_PROPERTY = "java.io.tmpdir";
    private static final String SYSTEM_PROPERTY_OS_NAME = "os.name";
    /**
     * Compared with the lowercased os.name, so any OS name containing "windows" turns on COM
     * thread setup and release.
     */
    private static final String OS_NAME_WINDOWS = "windows";

    /**
     * excelTemplateFile:文件模板
     * macroFlg：含宏标示Y是
     * rowSets:数据集合
     * return:设置数据后的文件
     */
    public static File printExcelFile(File excelTemplateFile, Character macroFlg, List<RowSet> rowSets) {
        // Passes 200 as tmpCount, so columns 0 to 200 are handled: REC_KEY in column A and TEMP1
        // to TEMP200 from column B on.
        return printExcelFile(excelTemplateFile, macroFlg, rowSets, 200); //默认导入200列
    }

    /**
     * excelTemplateFile:文件模板
     * macroFlg：含宏标示Y是
     * rst:rs数据集合
     * return:设置数据后的文件
     */
    public static File printExcelFile(File excelTemplateFile, Character macroFlg, ResultSet rst) {
        // Same default as the RowSet overload: column A plus TEMP1 to TEMP200.
        return printExcelFile(excelTemplateFile, macroFlg, rst, 200);
    }

    /**
     * excelTemplateFile:文件模板
     * macroFlg：含宏标示Y是
     * rowSets:数据集合
     * return:设置数据后的文件
     */
    public static File printExcelFile(File excelTemplateFile, Character macroFlg, List<RowSet> rowSets, int tmpCount) {
        // os.name is read once and reused in the finally block, so one test decides both InitSTA
        // here and the Release at the end.
        String osName = System.getProperty(SYSTEM_PROPERTY_OS_NAME);
        if (osName != null && osName.toLowerCase().contains(OS_NAME_WINDOWS)) {
            // Puts this thread into a COM single-threaded apartment before any ActiveXComponent is
            // created; the finally block releases it again on the same condition.
            ComThread.InitSTA();
        }
        try {
            //将文件模板转换成xlsx 或xlsm 保存
            String templateCode = excelTemplateFile.getName();
            String excelReportPath = excelTemplateFile.getPath();//文件模板路径
            File tempReportFile;
            String excelExportPath;
            // The check is on the lowercased name with no leading dot, so "a.XLSX" passes. A name
            // such as "a.xlt" or "a.xltx" takes the conversion branch.
            if (excelTemplateFile.getName().toLowerCase().endsWith("xls")
                || excelTemplateFile.getName().toLowerCase().endsWith("xlsx")
                || excelTemplateFile.getName().toLowerCase().endsWith("xlsm")) {
                // The returned File is the caller's own template, and the data is saved into it at
                // the end of the method.
                tempReportFile = excelTemplateFile;//生成最终的excel文件
                excelExportPath = tempReportFile.getPath();
            } else {
                File tmpdir = new File(System.getProperty(TEPDIR_PROPERTY));//临时目录
                // Every ".xlt" in the name is removed before the millisecond stamp and extension
                // are added. For example, "sales.xlt" at stamp 12345 becomes "sales12345.xlsx",
                // and "sales.xltx" becomes "salesx12345.xlsx", or "salesx12345.xlsm" with flag
                // 'Y'.
                tempReportFile = new File(tmpdir, templateCode.replace(".xlt", "")
                                                  + System.currentTimeMillis()
                                                  + (Character.valueOf('Y').equals(macroFlg) ? ".xlsm" : ".xlsx"));//生成最终的excel文件
                excelExportPath = tempReportFile.getPath();//输出路径
                // Starts an Excel instance through COM, so this branch needs Excel installed where
                // the code runs.
                ActiveXComponent excel = new ActiveXComponent("Excel.Application");
                excel.setProperty("Visible", new Variant(false)); //不可视化excel 文件
                Dispatch workbooks = excel.getProperty("Workbooks").toDispatch();
                // Excel opens the template by path; the later SaveAs writes the new file at
                // excelExportPath, which POI reads next.
                Dispatch workbook = Dispatch.call(workbooks, "Open", excelReportPath).toDispatch();
                try {
                    if (Character.valueOf('Y').equals(macroFlg)) {
                        Dispatch.call(workbook, "SaveAs", excelExportPath, new Variant(52));//excelFormat52 含宏格式的excel 文件
                    } else {
                        Dispatch.call(workbook, "SaveAs", excelExportPath);
                    }
                } finally {
                    // Close with false discards any changes to the opened template, and Quit ends
                    // the Excel instance; both sit in finally so they run even when SaveAs throws.
                    Dispatch.call(workbook, "Close", false);
                    excel.invoke("Quit");
                }
                ComThread.Release();
            }
            //将数据集合生成excel 文件
            FileInputStream fis = new FileInputStream(excelExportPath);
            Workbook workbook = WorkbookFactory.create(fis); //这种方式 Excel2003/2007/2010都是可以处理的
            // Only sheet 0 is read and filled; any other sheets are written back as they were
            // loaded.
            Sheet sheet = workbook.getSheetAt(0);//读取第一个sheet
            // A null or empty list skips all filling, but the workbook is still rewritten and the
            // file is returned.
            if (rowSets != null && !rowSets.isEmpty()) {
                // Holds the TEMP texts of the record being read, with TEMPk at index k-1, so
                // tmpCount slots fit TEMP1 to TEMPtmpCount.
                String[] valueList = new String[tmpCount]; //每一行数据
                // Next sheet row to write. It starts at 0 and carries on across RowSets, so each
                // set continues below the one before it.
                int rowIndex = 0;
                // Style per template cell, keyed by marker text, ":" and column index, for example
                // "HEAD:3" or "1.0:3".
                Map<String, CellStyle> indexToCellStyleMap = new HashMap<>();
                // Template cell type under the same key; it decides numeric parsing and the final
                // cell type of written cells.
                Map<String, CellType> indexToCellTypeMap = new HashMap<>();
                // Formula text and its template row under the same key; only FORMULA cells with
                // non-empty text are stored.
                Map<String, FormulaBean> indexToCellFormulaMap = new HashMap<>();
                // Row height keyed by the marker alone, with no column part.
                Map<String, Short> indexToHeightMap = new HashMap<>();
                //按B列标识收集模板各行的样式、类型、公式和行高
                for (int i = 0; i <= 500; i++) {
                    //注：EPB模版设计时，一定把TEMP1设计在B列
                    if (sheet.getRow(i) != null && sheet.getRow(i).getCell(1) != null) {
                        // Runs over rows 0 to 500, so markers below row 500 are not seen. The scan
                        // must finish before any data is written, because data rows start at row 0
                        // and restyle the very rows that hold the markers.
                        if (sheet.getRow(i).getCell(1).getCellType() == CellType.NUMERIC) {
                            // A numeric marker is keyed by its double text, so a cell holding 1
                            // becomes the key "1.0". Numeric TEMP1 text such as "1" is mapped to
                            // this key when the data rows are read.
                            indexToHeightMap.put(sheet.getRow(i).getCell(1).getNumericCellValue() + "",
                                                 sheet.getRow(i).getHeight());
                        } else if (sheet.getRow(i).getCell(1).getCellType()
                                   == CellType.STRING
                                   && sheet.getRow(i).getCell(1).getStringCellValue() != null
                                   && sheet.getRow(i).getCell(1).getStringCellValue().length() != 0) {
                            // A text marker is keyed by its own text. If two template rows share a
                            // marker, the later row replaces the earlier entry in every map.
                            indexToHeightMap.put(sheet.getRow(i).getCell(1).getStringCellValue(),
                                                 sheet.getRow(i).getHeight());
                        }
                    }
                    // Column loop bound is inclusive, matching the write loop, so column tmpCount
                    // (TEMPtmpCount) is also captured.
                    for (int colIndex = 0; colIndex <= tmpCount; colIndex++) {
                        if (sheet.getRow(i) != null && sheet.getRow(i).getCell(1) != null) {
                            if (sheet.getRow(i).getCell(1).getCellType() == CellType.NUMERIC) {
                                // Only existing cells are recorded; a column with no template cell
                                // gets no entry, and the written cell keeps its own style.
                                if (sheet.getRow(i) != null && sheet.getRow(i).getCell(colIndex) != null) {
                                    indexToCellStyleMap.put(sheet.getRow(i).getCell(1).getNumericCellValue()
                                                            + ":" + colIndex, sheet.getRow(i).getCell(colIndex).getCellStyle());
                                    indexToCellTypeMap.put(sheet.getRow(i).getCell(1).getNumericCellValue()
                                                            + ":" + colIndex, sheet.getRow(i).getCell(colIndex).getCellType());
                                    //首行可能包含公式
                                    if (sheet.getRow(i).getCell(colIndex).getCellType() == CellType.FORMULA
                                        && sheet.getRow(i).getCell(colIndex).getCellFormula() != null
                                        && sheet.getRow(i).getCell(colIndex).getCellFormula().length() != 0) {
                                        // The template row index is kept with the formula so the
                                        // write loop can compute how far the copy moved.
                                        FormulaBean formulaBean = new FormulaBean(i, sheet.getRow(i).getCell(colIndex).getCellFormula());
                                        indexToCellFormulaMap.put(sheet.getRow(i).getCell(1).getNumericCellValue()
                                                                  + ":" + colIndex, formulaBean);
                                    }
                                }
                            } else if (sheet.getRow(i).getCell(1).getCellType() == CellType.STRING
                                       && sheet.getRow(i).getCell(1).getStringCellValue() != null
                                       && sheet.getRow(i).getCell(1).getStringCellValue().length() != 0
                                       && sheet.getRow(i) != null
                                       && sheet.getRow(i).getCell(colIndex) != null) {
                                // A text marker must be non-empty. A blank, boolean or formula
                                // cell in column B makes its row carry no template data.
                                indexToCellStyleMap.put(sheet.getRow(i).getCell(1).getStringCellValue()
                                                        + ":" + colIndex, sheet.getRow(i).getCell(colIndex).getCellStyle());
                                indexToCellTypeMap.put(sheet.getRow(i).getCell(1).getStringCellValue()
                                                       + ":" + colIndex, sheet.getRow(i).getCell(colIndex).getCellType());
                                //首行可能包含公式
                                if (sheet.getRow(i).getCell(colIndex).getCellType() == CellType.FORMULA
                                    && sheet.getRow(i).getCell(colIndex).getCellFormula() != null
                                    && sheet.getRow(i).getCell(colIndex).getCellFormula().length() != 0) {
                                    FormulaBean formulaBean = new FormulaBean(i, sheet.getRow(i).getCell(colIndex).getCellFormula());
                                    indexToCellFormulaMap.put(sheet.getRow(i).getCell(1).getStringCellValue()
                                                              + ":" + colIndex, formulaBean);
                                }
                            }
                        }
                    }
                }
                // RowSets are read in list order, each to its end, and each record becomes one
                // sheet row.
                for (RowSet rowSet : rowSets) {
                    while (rowSet.next()) {
                        // markerKey lets TEMP1 text "1" match the numeric marker key "1.0". A null
                        // TEMP1 stays null, which turns off the restyling below for that record.
                        String temp1 = markerKey(rowSet.getString("TEMP1"), indexToHeightMap);
                        //每一列的值放入数组中
                        for (int colIndex = 0; colIndex <= tmpCount; colIndex++) {
                            Object tempValue;
                            if (colIndex == 0) {
                                // Column A gets REC_KEY as a BigDecimal and is the only value that
                                // can reach the Number branches without being text.
                                tempValue = rowSet.getBigDecimal("REC_KEY");
                            } else {
                                String columnName = "TEMP" + colIndex;
                                tempValue = rowSet.getString(columnName);
                                // getString supplies the value, so the cast only records what came
                                // back, including null.
                                valueList[colIndex - 1] = (String) tempValue;
                            }
                            // Rows and cells are created on demand, so the writes below never meet
                            // null. Existing template rows and cells are reused and keep whatever
                            // is not overwritten.
                            if (sheet.getRow(rowIndex) == null) {
                                sheet.createRow(rowIndex);
                            }
                            if (sheet.getRow(rowIndex).getCell(colIndex) == null) {
                                sheet.getRow(rowIndex).createCell(colIndex);
                            }
                            if (colIndex == 1) {
                                // Column B carries the TEMP1 marker, so it is blanked in the
                                // output rather than showing the marker text.
                                sheet.getRow(rowIndex).getCell(colIndex).setCellValue("");
                            }
                            else if (tempValue != null && tempValue instanceof String && ((String) tempValue).length() != 0
                                || (tempValue != null && !(tempValue instanceof String))) {//将数据值写入Excel中
                                // Reached only for a non-empty string or any non-null non-string;
                                // a null or empty value leaves the reused cell's earlier content
                                // in place.
                                Cell currentCell = sheet.getRow(rowIndex).getCell(colIndex);
                                // A cell that is already NUMERIC gets the value parsed through
                                // BigDecimal, so "12.50" is stored as 12.5. Text such as "N/A"
                                // fails to parse and is stored as a string instead.
                                if (currentCell.getCellType() == CellType.NUMERIC) {
                                    try {
                                        sheet.getRow(rowIndex).getCell(colIndex).setCellValue(new BigDecimal(tempValue + "").doubleValue());
                                    } catch (Throwable ex) {
                                        if (tempValue instanceof Number) {
                                            sheet.getRow(rowIndex).getCell(colIndex).setCellValue(((Number) tempValue).doubleValue());
                                        } else {
                                            sheet.getRow(rowIndex).getCell(colIndex).setCellValue((String) tempValue);
                                        }
                                    }
                                } else if (indexToCellTypeMap.containsKey(temp1 + ":" + colIndex)
                                           && indexToCellTypeMap.get(temp1 + ":" + colIndex) == CellType.NUMERIC) {
                                    // Reached when the current cell is not numeric but the
                                    // template cell for this marker and column is NUMERIC, so text
                                    // from the record is still stored as a number where it parses.
                                    try {
                                        sheet.getRow(rowIndex).getCell(colIndex).setCellValue(new BigDecimal(tempValue + "").doubleValue());
                                    } catch (Throwable ex) {
                                        if (tempValue instanceof Number) {
                                            sheet.getRow(rowIndex).getCell(colIndex).setCellValue(((Number) tempValue).doubleValue());
                                        } else {
                                            sheet.getRow(rowIndex).getCell(colIndex).setCellValue((String) tempValue);
                                        }
                                    }
                                } else if (tempValue instanceof Number) {
                                   // Remaining Number values, such as REC_KEY, are stored as
                                   // doubles and all other values as text.
                                   sheet.getRow(rowIndex).getCell(colIndex).setCellValue(((Number) tempValue).doubleValue());
                                } else {
                                   sheet.getRow(rowIndex).getCell(colIndex).setCellValue((String) tempValue);
                                }
                            }
                            //设置单元格样式
                           if (temp1 != null && temp1.length() != 0) {
                                // Restyling needs a non-empty marker. Style is set after the value
                                // so the template format, for example a date or currency format,
                                // applies to the value just written.
                                if (indexToCellStyleMap.containsKey(temp1 + ":" + colIndex)
                                        && sheet.getRow(rowIndex) != null
                                        && sheet.getRow(rowIndex).getCell(colIndex) != null) {
                                    sheet.getRow(rowIndex).
                                            getCell(colIndex).setCellStyle(indexToCellStyleMap.get(temp1 + ":" + colIndex));
                                } //cellTypeObj = CellType.BLANK 时，需规避
                                // The template cell type is applied after the value. BLANK is
                                // skipped because converting a cell to BLANK would erase the value
                                // just written.
                                if (indexToCellTypeMap.containsKey(temp1 + ":" + colIndex)
                                        && indexToCellTypeMap.get(temp1 + ":" + colIndex) != null
                                        && indexToCellTypeMap.get(temp1 + ":" + colIndex) != CellType.BLANK
                                        && sheet.getRow(rowIndex) != null
                                        && sheet.getRow(rowIndex).getCell(colIndex) != null) {
                                    sheet.getRow(rowIndex).
                                            getCell(colIndex).setCellType(indexToCellTypeMap.get(temp1 + ":" + colIndex));
                                }
                                //公式样式
                                if (indexToCellFormulaMap.containsKey(temp1 + ":" + colIndex)
                                    && sheet.getRow(rowIndex) != null
                                    && sheet.getRow(rowIndex).getCell(colIndex) != null) {
                                    // The formula and its template row come from the template cell
                                    // in the same column for this marker.
                                    FormulaBean formulaBean = indexToCellFormulaMap.get(temp1 + ":" + colIndex);
                                    String formula = formulaBean.getFormula();
                                    int rowNum = formulaBean.getRowNum();//公式所在行序
                                    // The distance between the data row and the template row is
                                    // applied to every relative row number in the formula. For
                                    // example, a template formula on row 2 written to row 7 has
                                    // each such row number raised by 5.
                                    int gap = rowIndex - rowNum; //行序差距
                                    // gap can be negative when the template row lies below the
                                    // data row, so references then move up. For example, rowIndex
                                    // 0 from template row 2 turns C3 into C1.
                                    formula = replaceFormula(formula, gap);
                                    sheet.getRow(rowIndex).
                                            getCell(colIndex).setCellFormula(formula);

                                    // Evaluating right away stores a cached result in the cell, so
                                    // readers that do not recalculate still see a value. A new
                                    // evaluator is made for each formula cell.
                                    FormulaEvaluator evaluator = workbook.getCreationHelper().createFormulaEvaluator();
                                    evaluator.evaluateFormulaCell(sheet.getRow(rowIndex).getCell(colIndex));
                                }
                                //输出高度
                                if (indexToHeightMap.containsKey(temp1)) {
                                    // The height is keyed by marker only, so it is set again on
                                    // each column pass with the same value.
                                    sheet.getRow(rowIndex).setHeight(indexToHeightMap.get(temp1));
                                }
                            }
                        }
                        // Advances once per record, after all columns of that record are written.
                        rowIndex++;
                    }
                    // In this overload the buffer is cleared after each RowSet is read to its end,
                    // not after each record.
                    Arrays.fill(valueList, null);
                }
            }
            // The workbook is fully in memory, so the input stream is closed before the same path
            // is opened for writing.
            fis.close();
            // Writing replaces the whole file at excelExportPath: the temp copy, or the caller's
            // template.
            FileOutputStream fos = new FileOutputStream(excelExportPath);
            workbook.write(fos);
            fos.close();
            // The caller receives the converted temp file or its own template File, now holding
            // the data.
            return tempReportFile;
        } catch (Exception ex) {
            // Any exception, including SQL and COM failures, is printed and turned into a null
            // return, so callers must check for null.
            ex.printStackTrace();
            return null;
        } finally {
            // Pairs with InitSTA at the start of the method and runs on the same os.name test.
            if (osName != null && osName.toLowerCase().contains(OS_NAME_WINDOWS)) {
                ComThread.Release();
            }
        }

    }

    /**
     * excelTemplateFile:文件模板
     * macroFlg：含宏标示Y是
     * rst:数据集合
     * return:设置数据后的文件
     */
    public static File printExcelFile(File excelTemplateFile, Character macroFlg, ResultSet rst, int tmpCount) {
        // Same flow as the RowSet overload, but it reads one ResultSet, and the value buffer is
        // cleared after every record.
        String osName = System.getProperty(SYSTEM_PROPERTY_OS_NAME);
        if (osName != null && osName.toLowerCase().contains(OS_NAME_WINDOWS)) {
            ComThread.InitSTA();
        }
        try {
            //将文件模板转换成xlsx 或xlsm 保存
            String templateCode = excelTemplateFile.getName();
            String excelReportPath = excelTemplateFile.getPath();//文件模板路径
            File tempReportFile;
            String excelExportPath;
            if (excelTemplateFile.getName().toLowerCase().endsWith("xls")
                || excelTemplateFile.getName().toLowerCase().endsWith("xlsx")
                || excelTemplateFile.getName().toLowerCase().endsWith("xlsm")) {
                tempReportFile = excelTemplateFile;//生成最终的excel文件
                excelExportPath = tempReportFile.getPath();
                // Logs the template name to standard output when the template is filled in place.
                System.out.println("excelTemplateFile.getName():" + excelTemplateFile.getName());
            } else {
                File tmpdir = new File(System.getProperty(TEPDIR_PROPERTY));//临时目录
                // Same naming as the RowSet overload: ".xlt" is removed, then a millisecond stamp
                // and xlsm or xlsx are added by the macro flag.
                tempReportFile = new File(tmpdir, templateCode.replace(".xlt", "")
                                                  + System.currentTimeMillis()
                                                  + (Character.valueOf('Y').equals(macroFlg) ? ".xlsm" : ".xlsx"));//生成最终的excel文件
                excelExportPath = tempReportFile.getPath();//输出路径
                // Needs Excel installed; only non-workbook template names reach this COM
                // conversion.
                ActiveXComponent excel = new ActiveXComponent("Excel.Application");
                excel.setProperty("Visible", new Variant(false)); //不可视化excel 文件
                Dispatch workbooks = excel.getProperty("Workbooks").toDispatch();
                Dispatch workbook = Dispatch.call(workbooks, "Open", excelReportPath).toDispatch();
                try {
                    if (Character.valueOf('Y').equals(macroFlg)) {
                        Dispatch.call(workbook, "SaveAs", excelExportPath, new Variant(52));//excelFormat52 含宏格式的excel 文件
                    } else {
                        Dispatch.call(workbook, "SaveAs", excelExportPath);
                    }
                } finally {
                    // Discards changes to the opened template and ends Excel even if SaveAs fails.
                    Dispatch.call(workbook, "Close", false);
                    excel.invoke("Quit");
                }
                ComThread.Release();
            }
            //将数据集合生成excel 文件
            FileInputStream fis = new FileInputStream(excelExportPath);
            // WorkbookFactory picks the POI workbook type from the file contents, so both old and
            // new formats load here.
            Workbook newWorkbook = WorkbookFactory.create(fis);
            Sheet sheetAt = newWorkbook.getSheetAt(0);//读取第一个sheet
            // Only a null ResultSet skips filling. An empty one still runs the template scan,
            // writes no rows, and the file is saved back.
            if (rst != null) {
                String[] valueList = new String[tmpCount]; //每一行数据
                int rowIndex = 0;
                Map<String, CellStyle> indexToCellStyleMap = new HashMap<>();
                Map<String, CellType> indexToCellTypeMap = new HashMap<>();
                Map<String, FormulaBean> indexToCellFormulaMap = new HashMap<>();
                Map<String, Short> indexToHeightMap = new HashMap<>();
                //按B列标识收集模板各行的样式、类型、公式和行高
                for (int i = 0; i <= 500; i++) {
                    //注：EPB模版设计时，一定把TEMP1设计在B列
                    if (sheetAt.getRow(i) != null && sheetAt.getRow(i).getCell(1) != null) {
                        if (sheetAt.getRow(i).getCell(1).getCellType() == CellType.NUMERIC) {
                            // A numeric marker is keyed by its double text, for example "2.0",
                            // which markerKey matches against TEMP1 text "2".
                            indexToHeightMap.put(sheetAt.getRow(i).getCell(1).getNumericCellValue() + "",
                                                 sheetAt.getRow(i).getHeight());
                        } else if (sheetAt.getRow(i).getCell(1).getCellType()
                                   == CellType.STRING
                                   && sheetAt.getRow(i).getCell(1).getStringCellValue() != null
                                   && sheetAt.getRow(i).getCell(1).getStringCellValue().length() != 0) {
                            indexToHeightMap.put(sheetAt.getRow(i).getCell(1).getStringCellValue(),
                                                 sheetAt.getRow(i).getHeight());
                        }
                    }
                    // Inclusive bound: columns 0 to tmpCount, the same range the write loop uses.
                    for (int colIndex = 0; colIndex <= tmpCount; colIndex++) {
                        if (sheetAt.getRow(i) != null && sheetAt.getRow(i).getCell(1) != null) {
                            if (sheetAt.getRow(i).getCell(1).getCellType() == CellType.NUMERIC) {
                                if (sheetAt.getRow(i) != null && sheetAt.getRow(i).getCell(colIndex) != null) {
                                    indexToCellStyleMap.put(sheetAt.getRow(i).getCell(1).getNumericCellValue()
                                                            + ":" + colIndex, sheetAt.getRow(i).getCell(colIndex).getCellStyle());
                                    indexToCellTypeMap.put(sheetAt.getRow(i).getCell(1).getNumericCellValue()
                                                            + ":" + colIndex, sheetAt.getRow(i).getCell(colIndex).getCellType());
                                    //首行可能包含公式
                                    if (sheetAt.getRow(i).getCell(colIndex).getCellType() == CellType.FORMULA
                                        && sheetAt.getRow(i).getCell(colIndex).getCellFormula() != null
                                        && sheetAt.getRow(i).getCell(colIndex).getCellFormula().length() != 0) {
                                        // Keeps the template row index so the formula can be
                                        // shifted by the distance to each data row.
                                        FormulaBean formulaBean = new FormulaBean(i, sheetAt.getRow(i).getCell(colIndex).getCellFormula());
                                        indexToCellFormulaMap.put(sheetAt.getRow(i).getCell(1).getNumericCellValue()
                                                                  + ":" + colIndex, formulaBean);
                                    }
                                }
                            } else if (sheetAt.getRow(i).getCell(1).getCellType() == CellType.STRING
                                       && sheetAt.getRow(i).getCell(1).getStringCellValue() != null
                                       && sheetAt.getRow(i).getCell(1).getStringCellValue().length() != 0
                                       && sheetAt.getRow(i) != null
                                       && sheetAt.getRow(i).getCell(colIndex) != null) {
                                indexToCellStyleMap.put(sheetAt.getRow(i).getCell(1).getStringCellValue()
                                                        + ":" + colIndex, sheetAt.getRow(i).getCell(colIndex).getCellStyle());
                                indexToCellTypeMap.put(sheetAt.getRow(i).getCell(1).getStringCellValue()
                                                       + ":" + colIndex, sheetAt.getRow(i).getCell(colIndex).getCellType());
                                //首行可能包含公式
                                if (sheetAt.getRow(i).getCell(colIndex).getCellType() == CellType.FORMULA
                                    && sheetAt.getRow(i).getCell(colIndex).getCellFormula() != null
                                    && sheetAt.getRow(i).getCell(colIndex).getCellFormula().length() != 0) {
                                    FormulaBean formulaBean = new FormulaBean(i, sheetAt.getRow(i).getCell(colIndex).getCellFormula());
                                    indexToCellFormulaMap.put(sheetAt.getRow(i).getCell(1).getStringCellValue()
                                                              + ":" + colIndex, formulaBean);
                                }
                            }
                        }
                    }
                }
                // Each record becomes one sheet row, from row 0 down; the cursor is consumed and
                // not reset here.
                while (rst.next()) {
                    // Normalizes TEMP1 so numeric text finds a numeric marker key; a null result
                    // skips restyling.
                    String temp1 = markerKey(rst.getString("TEMP1"), indexToHeightMap);
                    //每一列的值放入一维数组中
                    for (int colIndex = 0; colIndex <= tmpCount; colIndex++) {
                        Object tempValue;
                        if (colIndex == 0) {
                            // REC_KEY is read as a BigDecimal into column A; the TEMP columns are
                            // read as strings.
                            tempValue = rst.getBigDecimal("REC_KEY");
                        } else {
                            String columnName = "TEMP" + colIndex;
                            tempValue = rst.getString(columnName);
                            valueList[colIndex - 1] = (String) tempValue;
                        }
                        // Creates the row and cell only when absent, so template rows that already
                        // exist are reused.
                        if (sheetAt.getRow(rowIndex) == null) {
                            sheetAt.createRow(rowIndex);
                        }
                        if (sheetAt.getRow(rowIndex).getCell(colIndex) == null) {
                            sheetAt.getRow(rowIndex).createCell(colIndex);
                        }
                        //B列为TEMP1标识，输出时清空
                        if (colIndex == 1) {
                            sheetAt.getRow(rowIndex).getCell(colIndex).setCellValue("");
                        }
                        else if (tempValue != null && tempValue instanceof String && ((String) tempValue).length() != 0
                                || (tempValue != null
                                    && !(tempValue instanceof String))) {//将数据值写入Excel中
                            // Reached only for non-empty strings and non-null non-strings; other
                            // values leave the cell's earlier content.
                            Cell currentCell = sheetAt.getRow(rowIndex).getCell(colIndex);
                            // An already numeric cell gets a BigDecimal-parsed double. Unparsable
                            // text falls back to a Number value or plain text.
                            if (currentCell.getCellType() == CellType.NUMERIC) {
                                try {
                                    sheetAt.getRow(rowIndex).getCell(colIndex).setCellValue(new BigDecimal(tempValue + "").doubleValue());
                                } catch (Throwable ex) {
                                    if (tempValue instanceof Number) {
                                        sheetAt.getRow(rowIndex).getCell(colIndex).setCellValue(((Number) tempValue).doubleValue());
                                    } else {
                                        sheetAt.getRow(rowIndex).getCell(colIndex).setCellValue((String) tempValue);
                                    }
                                }
                            } else if (indexToCellTypeMap.containsKey(temp1 + ":" + colIndex)
                                       && indexToCellTypeMap.get(temp1 + ":" + colIndex) == CellType.NUMERIC) {
                                // A template type of NUMERIC for this marker and column also
                                // forces numeric parsing when the current cell is not numeric.
                                try {
                                    sheetAt.getRow(rowIndex).getCell(colIndex).setCellValue(new BigDecimal(tempValue + "").doubleValue());
                                } catch (Throwable ex) {
                                    if (tempValue instanceof Number) {
                                        sheetAt.getRow(rowIndex).getCell(colIndex).setCellValue(((Number) tempValue).doubleValue());
                                    } else {
                                        sheetAt.getRow(rowIndex).getCell(colIndex).setCellValue((String) tempValue);
                                    }
                                }
                            } else if (tempValue instanceof Number) {
                                   sheetAt.getRow(rowIndex).getCell(colIndex).setCellValue(((Number) tempValue).doubleValue());
                            } else {
                                   sheetAt.getRow(rowIndex).getCell(colIndex).setCellValue((String) tempValue);
                            }
                        }
                        //设置单元格样式
                        if (temp1 != null && temp1.length() != 0) {
                            // Applies the template style after the value, so the template number
                            // format governs the written value.
                            if (indexToCellStyleMap.containsKey(temp1 + ":" + colIndex)
                                    && sheetAt.getRow(rowIndex) != null
                                    && sheetAt.getRow(rowIndex).getCell(colIndex) != null) {
                                sheetAt.getRow(rowIndex).
                                        getCell(colIndex).setCellStyle(indexToCellStyleMap.get(temp1 + ":" + colIndex));
                            } //cellTypeObj = CellType.BLANK 时，需规避
                            // Skips BLANK because converting the cell to BLANK would clear the
                            // value just written.
                            if (indexToCellTypeMap.containsKey(temp1 + ":" + colIndex)
                                    && indexToCellTypeMap.get(temp1 + ":" + colIndex) != null
                                    && indexToCellTypeMap.get(temp1 + ":" + colIndex) != CellType.BLANK
                                    && sheetAt.getRow(rowIndex) != null
                                    && sheetAt.getRow(rowIndex).getCell(colIndex) != null) {
                                sheetAt.getRow(rowIndex).
                                        getCell(colIndex).setCellType(indexToCellTypeMap.get(temp1 + ":" + colIndex));
                            }
                            //公式样式
                            if (indexToCellFormulaMap.containsKey(temp1 + ":" + colIndex)
                                && sheetAt.getRow(rowIndex) != null
                                && sheetAt.getRow(rowIndex).getCell(colIndex) != null) {
                                FormulaBean formulaBean = indexToCellFormulaMap.get(temp1 + ":" + colIndex);
                                String formula = formulaBean.getFormula();
                                int rowNum = formulaBean.getRowNum();//公式所在行序
                                // Shift is data row minus template row; for example, template row
                                // 3 copied to row 10 adds 7 to each relative row number.
                                int gap = rowIndex - rowNum; //行序差距
                                formula = replaceFormula(formula, gap);
                                sheetAt.getRow(rowIndex).
                                        getCell(colIndex).setCellFormula(formula);

                                // Evaluation caches the result in the cell, so the saved file
                                // shows a value without recalculation.
                                FormulaEvaluator evaluator = newWorkbook.getCreationHelper().createFormulaEvaluator();
                                evaluator.evaluateFormulaCell(sheetAt.getRow(rowIndex).getCell(colIndex));
                            }
                            //输出高度
                            if (indexToHeightMap.containsKey(temp1)) {
                                // Height comes from the template row with the same marker and is
                                // set on each column pass.
                                sheetAt.getRow(rowIndex).setHeight(indexToHeightMap.get(temp1));
                            }
                        }
                    }
                    rowIndex++;
                    // Clears the buffer after each record, so no TEMP text carries over to the
                    // next row.
                    Arrays.fill(valueList, null);
                }
            }
            // Closes the input before the same path is reopened for writing; the workbook stays in
            // memory.
            fis.close();
            FileOutputStream fos = new FileOutputStream(excelExportPath);
            newWorkbook.write(fos);
            fos.close();
            // Returns the converted temp file or the caller's template File, now holding the data.
            return tempReportFile;
        } catch (Exception ex) {
            // Errors are printed and mapped to null, so callers must check the result.
            ex.printStackTrace();
            return null;
        } finally {
            if (osName != null && osName.toLowerCase().contains(OS_NAME_WINDOWS)) {
                ComThread.Release();
            }
        }
    }

    /**
     * Reports whether the cell falls inside any merged region of the sheet, checking the regions
     * in order and stopping at the first match.
     */
    private static boolean cellIsMerged(Sheet sheet, Cell cell) {
        for (CellRangeAddress range : sheet.getMergedRegions()) {
            // Prints the bounds of each region it inspects, up to and including the matching one.
            System.out.println("FirstRow:" + range.getFirstRow() + ",FirstColumn:" + range.getFirstColumn()
                               + ",LastRow:" + range.getLastRow() + ",LastColumn" + range.getLastColumn());
            if (range.isInRange(cell.getRowIndex(), cell.getColumnIndex())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps numeric TEMP1 text such as "1" to the key of a numeric marker ("1.0") when no marker
     * has the text itself as key.
     */
    private static String markerKey(String temp1, Map<String, Short> markers) {
        // A null TEMP1 is returned as is. Text already present as a marker key is also returned
        // unchanged, so text markers keep priority.
        if (temp1 == null || markers.containsKey(temp1)) {
            return temp1;
        }
        try {
            // Trimmed text is parsed and turned back into double text, so " 2 " becomes "2.0".
            // That key is used only if such a marker exists; otherwise the original text is kept.
            String key = Double.parseDouble(temp1.trim()) + "";
            return markers.containsKey(key) ? key : temp1;
        } catch (NumberFormatException ex) {
            // Non-numeric text such as "HEAD" cannot match a numeric marker, so it is returned
            // untouched.
            return temp1;
        }
    }

    /**
     * Reports whether the digits from start to end form the row part of a relative cell
     * reference, such as the 3 in C3 or $C3, or a bound of a row range such as 3:5.
     */
    private static boolean isRowReference(String formula, int start, int end) {
        // Positions outside the formula are read as a space, which counts as neither a letter, a
        // digit nor a separator in the tests below.
        char before = start > 0 ? formula.charAt(start - 1) : ' ';
        char after = end < formula.length() ? formula.charAt(end) : ' ';
        // Digits followed by '!' (a sheet name such as Sheet2!), '(' (a function name such as
        // LOG10(), '.' (a decimal such as 1.5), '_' or a letter are part of a name or a number,
        // not a row.
        if (after == '!' || after == '(' || after == '.' || after == '_' || Character.isLetter(after)) {
            return false;
        }
        // Walks back over ASCII letters, the possible column letters in front of the digits.
        int j = start - 1;
        while (j >= 0 && (formula.charAt(j) >= 'A' && formula.charAt(j) <= 'Z'
                          || formula.charAt(j) >= 'a' && formula.charAt(j) <= 'z')) {
            j--;
        }
        if (j == start - 1) {
            // With no letters in front, only a bare row-range bound counts, such as both numbers
            // in 3:5. A '$' before the digits marks an absolute row, so $3:$5 is kept.
            return (before == ':' || after == ':') && !Character.isLetterOrDigit(before) && before != '$' && before != '.';
        }
        // More than three letters cannot be a column, so a name such as ABCD1 is left alone.
        if (start - 1 - j > 3) {
            return false;
        }
        // Steps over a '$' that fixes the column, so $C3 still shifts its row. In $C$3 the '$'
        // sits right before the digits, so the earlier test already rejected it.
        if (j >= 0 && formula.charAt(j) == '$') {
            j--;
        }
        // The column must start the formula or follow an operator or bracket. X_C3 or a longer
        // name ending in digits is not treated as a reference.
        return j < 0 || !(Character.isLetterOrDigit(formula.charAt(j)) || formula.charAt(j) == '_' || formula.charAt(j) == '.');
    }

    /**
     * Shifts the row numbers of relative cell references in the formula by gap, so they follow the
     * data row the formula is copied to. For example, "SUM(C3:D3)" with gap 2 becomes "SUM(C5:D5)".
     * Constants, absolute rows, sheet names and quoted text are kept, so "C3*1.5" with gap 2
     * becomes "C5*1.5".
     */
    private static String replaceFormula(String formula, int gap) {
        // Null or empty input yields an empty string rather than null.
        if (formula == null || formula.length() == 0) {
            return "";
        }
        // No shift is needed when the data row is the template row itself.
        if (gap == 0) {
            return formula;
        }
        StringBuilder sb = new StringBuilder();
        String tmpNumStr = "";
        // While a quote is open, digits are copied as they are, so "Q3" inside string literals and
        // quoted sheet names stays unchanged.
        char quote = 0; // open quote character, or 0 outside quoted text
        // Digits are collected into tmpNumStr until a non-digit ends the run. The number, shifted
        // when it is a relative row number, is then written before that character.
        for (int i = 0; i < formula.length(); i++) {
            char chr = formula.charAt(i);
            // Codes 48 to 57 are the characters '0' to '9'; a run of them is collected before any
            // decision is made.
            if (chr >= 48 && chr <= 57) { //数字
                tmpNumStr += chr;
            } else {
                if (!"".equals(tmpNumStr)) {
                    // The whole run is tested together, so the 12 in C12 shifts as one number. For
                    // example, "$C$3+C3" with gap 2 becomes "$C$3+C5".
                    sb.append(quote == 0 && isRowReference(formula, i - tmpNumStr.length(), i)
                              ? String.valueOf(Integer.parseInt(tmpNumStr) + gap) : tmpNumStr);
                    tmpNumStr = "";
                    sb.append(chr);
                } else { //字符
                    sb.append(chr);
                }
                // A single or double quote opens quoted text, and only the same character closes
                // it. A doubled quote inside text closes and reopens it, so the state stays
                // correct.
                if (quote == 0 && (chr == '"' || chr == '\'')) {
                    quote = chr;
                } else if (chr == quote) {
                    quote = 0;
                }
            }
        }
        // Handles a digit run that ends the formula, as the 2 in "A1+B2", which no following
        // character would flush.
        if (!"".equals(tmpNumStr)) {
            sb.append(quote == 0 && isRowReference(formula, formula.length() - tmpNumStr.length(), formula.length())
                      ? String.valueOf(Integer.parseInt(tmpNumStr) + gap) : tmpNumStr);
        }
        return sb.toString();
    }

    /**
     * Standalone run on a fixed workbook: rows 0 and 1 serve as marker rows, and rows 2 to 4 are
     * restyled in place and saved back to the same file.
     */
    public static void main(String[] args) {
        ComThread.InitSTA();

        try {
            String excelReportPath = "D:\\t123.xlsx";
            File tempReportFile = new File(excelReportPath);
            String excelExportPath = tempReportFile.getPath();
            FileInputStream fis = new FileInputStream(excelExportPath);
            Workbook workbook = WorkbookFactory.create(fis);
            Sheet sheet = workbook.getSheetAt(0);
            // Covers columns 0 to 100 inclusive, the same bound rule as printExcelFile.
            int tmpCount = 100; //最对支持多少列
            String[] valueList = new String[tmpCount]; //每一行数据
            int rowIndex;
            // Same "marker:column" keyed maps as printExcelFile, filled from rows 0 and 1 only.
            Map<String, CellStyle> indexToCellStyleMap = new HashMap<>();
            Map<String, CellType> indexToCellTypeMap = new HashMap<>();
            Map<String, FormulaBean> indexToCellFormulaMap = new HashMap<>();
            Map<String, Short> indexToHeightMap = new HashMap<>();
            //第一行和第二行都是样式，所以统一读取第一行和第二行
            for (int i = 0; i <= 1; i++) {
                //注：EPB模版设计时，一定把TEMP1设计在B列
                if (sheet.getRow(i) != null && sheet.getRow(i).getCell(1) != null) {
                    if (sheet.getRow(i).getCell(1).getCellType() == CellType.NUMERIC) {
                        // A numeric marker is keyed by its double text, for example "1.0".
                        indexToHeightMap.put(sheet.getRow(i).getCell(1).getNumericCellValue() + "",
                                             sheet.getRow(i).getHeight());
                    } else if (sheet.getRow(i).getCell(1).getCellType()
                               == CellType.STRING
                               && sheet.getRow(i).getCell(1).getStringCellValue() != null
                               && sheet.getRow(i).getCell(1).getStringCellValue().length() != 0) {
                        indexToHeightMap.put(sheet.getRow(i).getCell(1).getStringCellValue(),
                                             sheet.getRow(i).getHeight());
                    }
                }
                for (int colIndex = 0; colIndex <= tmpCount; colIndex++) {
                    if (sheet.getRow(i) != null && sheet.getRow(i).getCell(1) != null) {
                        if (sheet.getRow(i).getCell(1).getCellType() == CellType.NUMERIC) {
                            if (sheet.getRow(i) != null && sheet.getRow(i).getCell(colIndex) != null) {
                                // Only existing cells in the marker row are recorded, with style,
                                // type and any non-empty formula.
                                indexToCellStyleMap.put(sheet.getRow(i).getCell(1).getNumericCellValue()
                                                        + ":" + colIndex, sheet.getRow(i).getCell(colIndex).getCellStyle());
                                indexToCellTypeMap.put(sheet.getRow(i).getCell(1).getNumericCellValue()
                                                       + ":" + colIndex, sheet.getRow(i).getCell(colIndex).getCellType());
                                //首行可能包含公式
                                if (sheet.getRow(i).getCell(colIndex).getCellType() == CellType.FORMULA
                                    && sheet.getRow(i).getCell(colIndex).getCellFormula() != null
                                    && sheet.getRow(i).getCell(colIndex).getCellFormula().length() != 0) {
                                    // The template row index is stored so the shift for rows 2 to
                                    // 4 can be computed.
                                    FormulaBean formulaBean = new FormulaBean(i, sheet.getRow(i).getCell(colIndex).getCellFormula());
                                    indexToCellFormulaMap.put(sheet.getRow(i).getCell(1).getNumericCellValue()
                                                              + ":" + colIndex, formulaBean);
                                }
                            }
                        } else if (sheet.getRow(i).getCell(1).getCellType() == CellType.STRING
                                       && sheet.getRow(i).getCell(1).getStringCellValue() != null
                                       && sheet.getRow(i).getCell(1).getStringCellValue().length() != 0
                                       && sheet.getRow(i) != null
                                       && sheet.getRow(i).getCell(colIndex) != null) {
                                indexToCellStyleMap.put(sheet.getRow(i).getCell(1).getStringCellValue()
                                                        + ":" + colIndex, sheet.getRow(i).getCell(colIndex).getCellStyle());
                                indexToCellTypeMap.put(sheet.getRow(i).getCell(1).getStringCellValue()
                                                       + ":" + colIndex, sheet.getRow(i).getCell(colIndex).getCellType());
                                //首行可能包含公式
                                if (sheet.getRow(i).getCell(colIndex).getCellType() == CellType.FORMULA
                                    && sheet.getRow(i).getCell(colIndex).getCellFormula() != null
                                    && sheet.getRow(i).getCell(colIndex).getCellFormula().length() != 0) {
                                    FormulaBean formulaBean = new FormulaBean(i, sheet.getRow(i).getCell(colIndex).getCellFormula());
                                    indexToCellFormulaMap.put(sheet.getRow(i).getCell(1).getStringCellValue()
                                                              + ":" + colIndex, formulaBean);
                                }
                            }
                        }
                    }
                }

            // The rows are restyled in place and no data is written. Formula row references shift
            // by the distance from the template row.
            for (rowIndex = 2; rowIndex < 5; rowIndex++) {
                // Only rows that exist and have a column B cell are restyled; that cell's text is
                // read directly as the marker, without markerKey.
                if (sheet.getRow(rowIndex) != null && sheet.getRow(rowIndex).getCell(1) != null) {
                        String temp1 = sheet.getRow(rowIndex).getCell(1).getStringCellValue();
                        //每一列的值放入数组中
                        for (int colIndex = 0; colIndex <= tmpCount; colIndex++) {
                            if (sheet.getRow(rowIndex) == null) {
                                sheet.createRow(rowIndex);
                            }
                            if (sheet.getRow(rowIndex).getCell(colIndex) == null) {
                                sheet.getRow(rowIndex).createCell(colIndex);
                            }
                            //设置单元格样式
                            if (temp1 != null && temp1.length() != 0) {
                                // Style is copied from the marker row's cell in the same column.
                                if (indexToCellStyleMap.containsKey(temp1 + ":" + colIndex)
                                        && sheet.getRow(rowIndex) != null
                                        && sheet.getRow(rowIndex).getCell(colIndex) != null) {
                                    sheet.getRow(rowIndex).
                                            getCell(colIndex).setCellStyle(indexToCellStyleMap.get(temp1 + ":" + colIndex));
                                } //cellTypeObj = CellType.BLANK 时，需规避
                                // The type is copied unless it is BLANK, which would clear the
                                // cell's existing value.
                                if (indexToCellTypeMap.containsKey(temp1 + ":" + colIndex)
                                        && indexToCellTypeMap.get(temp1 + ":" + colIndex) != null
                                        && indexToCellTypeMap.get(temp1 + ":" + colIndex) != CellType.BLANK
                                        && sheet.getRow(rowIndex) != null
                                        && sheet.getRow(rowIndex).getCell(colIndex) != null) {
                                    sheet.getRow(rowIndex).
                                            getCell(colIndex).setCellType(indexToCellTypeMap.get(temp1 + ":" + colIndex));
                                }
                                //公式样式
                                if (indexToCellFormulaMap.containsKey(temp1 + ":" + colIndex)
                                    && sheet.getRow(rowIndex) != null
                                    && sheet.getRow(rowIndex).getCell(colIndex) != null) {
                                    FormulaBean formulaBean = indexToCellFormulaMap.get(temp1 + ":" + colIndex);
                                    String formula = formulaBean.getFormula();
                                    int rowNum = formulaBean.getRowNum();//公式所在行序
                                    // For example, a formula on template row 1 applied at row 3
                                    // gives gap 2, moving C2 to C4.
                                    int gap = rowIndex - rowNum; //行序差距
                                    // Prints the template row, the target row and the unshifted
                                    // formula to standard output for inspection.
                                    System.out.println("rowNum:" + rowNum + ",rowIndex:" + rowIndex);
                                    System.out.println("formula:" + formula);
                                    formula = replaceFormula(formula, gap);
                                    sheet.getRow(rowIndex).
                                            getCell(colIndex).setCellFormula(formula);

                                    // Evaluates the shifted formula so its cached result is saved
                                    // with the workbook.
                                    FormulaEvaluator evaluator = workbook.getCreationHelper().createFormulaEvaluator();
                                    evaluator.evaluateFormulaCell(sheet.getRow(rowIndex).getCell(colIndex));
                                }
                                //输出高度
                                if (indexToHeightMap.containsKey(temp1)) {
                                    // Applies the marker row's height to the restyled row.
                                    sheet.getRow(rowIndex).setHeight(indexToHeightMap.get(temp1));
                                }
                            }
                            Arrays.fill(valueList, null);
                        }
                    }
                }
            // The workbook is in memory, so the input is closed before the same file is
            // overwritten.
            fis.close();
            FileOutputStream fos = new FileOutputStream(excelExportPath);
            workbook.write(fos);
            fos.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Pairs with the InitSTA at the start of main.
            ComThread.Release();
        }

    }
}
