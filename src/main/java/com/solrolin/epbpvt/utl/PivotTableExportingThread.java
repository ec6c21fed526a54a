/*
 * Exports a Swing table backed by a pivot table model to Excel workbooks through the jxl library,
 * on its own thread. run splits the model's rows into chunks of ROWS_LIMIT and calls
 * exportPivotTable once per chunk, each time into its own file. exportPivotTable checks the export
 * privilege, writes a header block, optional hidden condition rows and, outside pivot mode, a
 * column-title row, then renders each cell through the table's renderer to choose between a
 * numeric cell and a text label, with optional stock images in an extra first column. Cell formats
 * are cached per workbook in writableCellFormatMapping, and the five BI number formats must be
 * loaded by getNumberFormat() before any format is built. cancel sets a volatile flag that run
 * checks between chunks.
 */
package com.solrolin.epbpvt.utl;

import com.bririren.framework.Formatting;
import com.bririren.framework.UISetting;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Biquery;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.engine.CommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpvt.control.AnalysisField;
import com.solrolin.epbpvt.control.GrandTotal;
import com.solrolin.epbpvt.control.Item;
import com.solrolin.epbpvt.control.NumberWrapper;
import com.solrolin.epbpvt.control.PageField;
import com.solrolin.epbpvt.control.PlaceHolder;
import com.solrolin.epbpvt.control.SubTotal;
import com.solrolin.epbpvt.control.SubTotalNumberWrapper;
import com.solrolin.epbpvt.model.PivotTableModel;
import com.solrolin.epbpvt.renderer.PivotTableCellRenderer;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.WhereClauseCollector;

import java.awt.Component;
import java.awt.Desktop;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;

import jxl.CellView;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.NumberFormats;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Runs the export off the event thread once start() is called; Translatable supplies the
 * application code used to scope message lookups.
 */
public class PivotTableExportingThread extends Thread implements Translatable {

    /**
     * Default English texts for the message ids looked up through
     * EpbCommonQueryUtility.getMessage; the lookups pass the id names and these same texts as
     * literals.
     */
    public static final String MSG_ID_1 = "Reporter";
    public static final String MSG_ID_2 = "Report Time";
    public static final String MSG_ID_3 = "Report Name";
    public static final String MSG_ID_4 = "Include sub-totals?";
    public static final String MSG_ID_5 = "Fill empty header cells?";
    public static final String MSG_ID_6 = "You do not have the privilege to export data";
    public static final String MSG_ID_7 = "Unhide to show conditions";

    @Override
    public String getAppCode() {
        return "EPBPVT";
    }
    /**
     * Together with AGGREGATE_KEY_WORD, detects item texts of the form "Σ (" followed by more
     * text, which are blanked when the renderer shows nothing.
     */
    private static final String LEFT_P = " (";
    private static final String RIGHT_P = ")";

    /**
     * Only takes effect between chunks: run checks the flag before starting each file, so a chunk
     * already being written runs to completion.
     */
    public void cancel() {
        this.canceled = true;
    }

    /**
     * Listeners are kept in a list, so adding the same listener twice stores it twice; remove
     * takes out one occurrence.
     */
    public void addExportingThreadListener(PivotTableExportingThreadListener exportingThreadListener) {
        exportingThreadListeners.add(exportingThreadListener);
    }

    public void removeExportingThreadListener(PivotTableExportingThreadListener exportingThreadListener) {
        exportingThreadListeners.remove(exportingThreadListener);
    }

    @Override
    public void run() {
        // Both the model and the Object renderer must be the pivot types; otherwise the thread
        // ends without writing anything.
        if (this.jTable.getModel() instanceof PivotTableModel && this.jTable.getDefaultRenderer(Object.class) instanceof PivotTableCellRenderer) {
            PivotTableModel pivotTableModel = (PivotTableModel) this.jTable.getModel();
            int rowSize = pivotTableModel.getRowCount();
            // Ceiling division: 25000 rows with a limit of 10000 gives 2 + 1 = 3 chunks, 20000
            // rows gives exactly 2, and an empty model gives 0, so nothing is exported. ROWS_LIMIT
            // must be positive, since zero would make the division throw.
            int limit = rowSize / ROWS_LIMIT + (rowSize % ROWS_LIMIT == 0 ? 0 : 1);
            for (int i = 0; i < limit; i++) {
                if (canceled) {
                    return;
                }
                // Bounds are inclusive: for 25000 rows and a limit of 10000, chunk i = 1 covers
                // 10000..19999 and the last chunk covers 20000..24999.
                int startIndex = i * ROWS_LIMIT;
                int endIndex = Math.min((i + 1) * ROWS_LIMIT, rowSize) - 1;
                File currentPath;
                // A single chunk keeps the chosen file name unchanged.
                if (limit == 1) {
                    currentPath = exportFile;
                } else {
                    // replaceFirst takes a regular expression; for "sales.xls" and i = 1 the
                    // result is "sales(2).xls", written next to the original.
                    String newFileName = exportFile.getName().replaceFirst(".xls", "(" + (i + 1) + ").xls");
                    LOG.info("newFileName:" + newFileName);
                    currentPath = new File(exportFile.getParentFile(), newFileName);
                    if (currentPath == null) {
                        return;
                    }

                }
                if (currentPath == null) {
                    return;
                }
                // Passes the instance's options through; each call creates, closes and then tries
                // to open its own workbook.
                exportPivotTable(jTable, applicationHomeVariable, whereClauseCollector, includeSubtals, fillEmptyHeaderCells, insertImages, NullAndZeroPreference, currentPath, startIndex, endIndex);
            }

        }
    }
    /**
     * Read once when the class loads; a blank or missing setting falls back to the sigma sign as
     * the marker for aggregate labels.
     */
    private static final String totalSignSetting = BusinessUtility.getSetting("TOTALSIGN");
    private static final String AGGREGATE_KEY_WORD = (totalSignSetting != null && totalSignSetting.trim().length() != 0) ? totalSignSetting : "Σ";
    private static final String EMPTY = "";
    /**
     * A backspace character: it separates multiple values inside one condition value and, as a
     * prefix, marks condition columns that writeLog skips.
     */
    private static final String LITERATURE_MARK = "\b";
    private static final String EMPTY_STRING = "";
    private static final String COMMA = ",";
    /**
     * Formats Date and Timestamp condition values as year-month-day in writeLog.
     */
    private static final SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Writes model rows startIndex..endIndex, plus model rows 0 to 2, into a new workbook at
     * exportFile. Sheet layout from top: header rows 0 to 2, optional hidden conditions, the title
     * row outside pivot mode, then the body placed below all of them via rowOffset. Any failure is
     * logged and shown; the finally block restores the renderer flag, closes the workbook and
     * tries to open the file.
     */
    private void exportPivotTable(JTable table, ApplicationHomeVariable applicationHomeVariable, WhereClauseCollector whereClauseCollector, boolean includeSubTotals, boolean fillEmptyHeaderCells, boolean insertImages, int nullAndZeroPreference, File exportFile, int startIndex, int endIndex) {

        WritableWorkbook book = null;
        // These casts run before the type check below; when called from run the types were already
        // verified, so they succeed.
        PivotTableModel pivotTableModel = (PivotTableModel) table.getModel();
        PivotTableCellRenderer pivotTableCellRenderer = (PivotTableCellRenderer) table.getDefaultRenderer(Object.class);
        try {

            if (!(table.getModel() instanceof PivotTableModel) || !(table.getDefaultRenderer(Object.class) instanceof PivotTableCellRenderer)) {
                return;
            }
            String locId = applicationHomeVariable.getHomeLocId();
            // The privilege is checked for the user, the home location and the converted
            // application code with the action "EXPORT"; on refusal a localized message is shown
            // and nothing is written, though the finally block still runs.
            boolean privilegeCheckPassed = CommonQueryUtility.checkPrivilege(userId, locId, appCode, "EXPORT");
            if (!privilegeCheckPassed) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBPVT", getClass().getSimpleName(), "MSG_ID_6", "You do not have the privilege to export data", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // Changes shared state on the table's renderer so repeated values render with text;
            // the finally block turns it back off, also when the export fails.
            if (displayDuplicateValues) {
                pivotTableCellRenderer.setShowPlaceHolderText(true);
            }
            if (pivotTableModel.getRowCount() == 0 || pivotTableModel.getColumnCount() == 0) {
                return;
            }
            // Loads the five BI number formats from settings before any cell format is built, and
            // empties the cache so formats created for an earlier chunk's workbook are not reused
            // in this one.
            getNumberFormat();
            writableCellFormatMapping.clear();
            String appName = EpbCommonQueryUtility.getAppName(appCode, charset);
            // Strips the characters / \ : * ? " < > | from the application name so it can serve as
            // a sheet name; a null or empty name becomes "Book1".
            appName = (appName != null && appName.length() != 0) ? appName.replaceAll("/", "").replaceAll("\\\\", "").replaceAll(":", "").replaceAll("\\*", "").replaceAll("\\?", "").replaceAll("\"", "").replaceAll("<", "").replaceAll(">", "").replaceAll("\\|", "") : "Book1";
            WorkbookSettings workbookSettings = new WorkbookSettings();
            // Buffers the write in a temporary file in the export directory, starting from a
            // 10485760-byte (10 MB) initial size.
            workbookSettings.setUseTemporaryFileDuringWrite(true);
            workbookSettings.setTemporaryFileDuringWriteDirectory(exportFile.getParentFile());
            workbookSettings.setInitialFileSize(10 * 1024 * 1024);
            workbookSettings.setArrayGrowSize(0);
            book
                    = Workbook.createWorkbook(exportFile, workbookSettings);
            // Names under 32 characters are used as they are; a 40-character name falls back to
            // the application code.
            WritableSheet sheet
                    = book.createSheet(((appName).length() < 32) ? appName : appCode, 0);
            Biquery basedOnQuery = pivotTableModel.getBasedOnQuery();
            // Always fills rows 0 to 2, so later sections start at row 3 or below.
            writeHeader(sheet, applicationHomeVariable, basedOnQuery);
            if (includeConditions) {
                writeLog(sheet, applicationHomeVariable, whereClauseCollector);
            }
            // In pivot mode the headers are part of the model's own rows, so only plain table mode
            // gets a separate title row.
            if (!pivotTableModel.isPivotMode()) {
                writeColumnTitle(sheet, pivotTableModel);
            }
            // Everything written so far sits above the body; with the header only this is 3, and
            // body row r goes to sheet row 3 + r.
            int rowOffset = sheet.getRows();
            int stkIdRelatedAnalysisFieldIndex;
            boolean isFindPlu = false;
            int stkIdImageAnalysisFieldIndex = -1;
            int pluIdImageAnalysisFieldIndex = -1;
            int stkattr1ImageAnalysisFieldIndex = -1;
            int stkattr2ImageAnalysisFieldIndex = -1;
            // Finds the row fields that identify a stock for images; a PLU_ID field wins over
            // STK_ID as the image-related column. For fields [STK_ID, PLU_ID] the related index is
            // 1, STK is 0 and PLU is 1; for [PLU_ID, STK_ID] the STK_ID field only sets the STK
            // index to 1. The row-field position is later used directly as a table column index.
            if (insertImages) {
                stkIdRelatedAnalysisFieldIndex = -1;
                for (int i = 0; i < pivotTableModel.getRowFields().size(); i++) {
                    AnalysisField analysisField = (AnalysisField) pivotTableModel.getRowFields().get(i);
                    if ("STK_ID".equals(analysisField.getBiColumnName()) && !isFindPlu) {
                        stkIdRelatedAnalysisFieldIndex = i;
                        stkIdImageAnalysisFieldIndex = i;
                        // Sheet column 0 is reserved for images and hidden (width 0) until an
                        // image is actually placed in it.
                        sheet.setColumnView(0, 0);
                    } else if ("PLU_ID".equals(analysisField.getBiColumnName())) {
                        stkIdRelatedAnalysisFieldIndex = i;
                        pluIdImageAnalysisFieldIndex = i;
                        isFindPlu = true;
                        sheet.setColumnView(0, 0);
                    } else if ("STK_ID".equals(analysisField.getBiColumnName())) {
                        stkIdImageAnalysisFieldIndex = i;
                    } else if ("STKATTR1".equals(analysisField.getBiColumnName())) {
                        stkattr1ImageAnalysisFieldIndex = i;
                    } else if ("STKATTR2".equals(analysisField.getBiColumnName())) {
                        stkattr2ImageAnalysisFieldIndex = i;
                    }
                }
            } else {
                stkIdRelatedAnalysisFieldIndex = -1;
            }
            // In pivot mode, null cells are skipped until a row whose first column holds an
            // AnalysisField is met; in plain table mode every cell is processed from the start.
            boolean isTopNullValuesProcessed = !pivotTableModel.isPivotMode();
            int rowSkipCount = 0;
            // Model rows 0 to 2 are written into every chunk at their own positions; later rows
            // outside the chunk are skipped, and rows inside a chunk that starts after 0 are
            // shifted to follow them. Example: with startIndex 10000, row 10000 gets rowIndex
            // 10000 - 10000 + 3 = 3.
            for (int i = 0; i < pivotTableModel.getRowCount(); i++) {
                int rowIndex;
                if (i > 2) {
                    if (startIndex > -1 && endIndex > -1) {
                        if (i < startIndex || i > endIndex) {
                            continue;
                        } else if (startIndex > 0) {
                            rowIndex = i - startIndex + 3;
                        } else {
                            rowIndex = i;
                        }
                    } else {
                        rowIndex = i;
                    }
                } else {
                    rowIndex = i;
                }
                // Counts subtotal cells dropped so far in this row, so later cells of the row move
                // left to close the gap.
                int columnSkipCount = 0;
                for (int j = 0; j < pivotTableModel.getColumnCount(); j++) {
                    Object value = table.getValueAt(i, j);

                    if ((value instanceof AnalysisField) && j == 0) {
                        // Once the first analysis-field header row is met, nulls are no longer
                        // skipped for the rest of the export.
                        isTopNullValuesProcessed = true;  /* top nulls after analysis fields */

                    }
                    if (value == null && !isTopNullValuesProcessed) {
                        continue;
                    }

                    // A subtotal in column 0 raises rowSkipCount, moving every later row up by
                    // one; a subtotal elsewhere raises columnSkipCount and moves the rest of this
                    // row left.
                    if (!includeSubTotals && ((value instanceof SubTotal) || (value instanceof SubTotalNumberWrapper))) {
                        if (j == 0) {
                            rowSkipCount++;
                        } else {
                            columnSkipCount++;
                        }
                        /* sub-totals skipping */

                        continue;
                    }
                    // The cell text is taken from the renderer, so the export shows what the
                    // screen shows, including placeholder text when duplicates are displayed.
                    Component component = pivotTableCellRenderer.getTableCellRendererComponent(table, value, false, false, i, j);
                    if ((component instanceof JLabel)) {
                        String stringValue = null;
                        // Special case: the model has exactly one column field and its BI column
                        // name is the literal ' '.
                        if (pivotTableModel.getColumnFields().size() == 1 && "' '".equals(((AnalysisField) pivotTableModel.getColumnFields().get(0)).getBiColumnName())) {
                            if (!(value instanceof Item)) { /* shrink */
                                // Preference 0 writes "0" for nulls and for number cells the
                                // renderer leaves without text; preference 1 blanks null and zero
                                // numbers, and because the test uses longValue, any value strictly
                                // between -1 and 1 counts as zero; other preferences keep the
                                // rendered text.
                                if (nullAndZeroPreference == 0 && (value == null || (value instanceof NumberWrapper) && ((JLabel) component).getText() == null)) {
                                    stringValue = "0"; /* nulls to zero*/
                                } else if (nullAndZeroPreference == 1 && (value instanceof NumberWrapper) && (((NumberWrapper) value).getNumber() == null || ((NumberWrapper) value).getNumber() instanceof Number && ((Number) ((NumberWrapper) value).getNumber()).longValue() == 0)) {
                                    stringValue = ""; /* zeros to blank*/
                                } else {
                                    stringValue = ((JLabel) component).getText();
                                }
                            } else {
                                // Items use the model's post-query text, blanked when it is the
                                // aggregate label (the bare marker or marker plus " (") and the
                                // renderer shows no text.
                                String adjustedValue = ((PivotTableModel) pivotTableModel).getItemPostQueryResult((Item) value);
                                stringValue = (adjustedValue.startsWith(AGGREGATE_KEY_WORD + LEFT_P) || adjustedValue.equals(AGGREGATE_KEY_WORD)) && (((JLabel) component).getText() == null || ((JLabel) component).getText().length() == 0) ? EMPTY : adjustedValue;
                            }
                        } else {
                            // Placeholders stand for a repeated header value; filling them gives
                            // each row its own copy of the header text.
                            if (fillEmptyHeaderCells && (value instanceof PlaceHolder)) {
                                stringValue = ((PivotTableModel) pivotTableModel).getItemPostQueryResult((Item) value);
                            } else {
                                if (nullAndZeroPreference == 0 && (value == null || (value instanceof NumberWrapper) && ((JLabel) component).getText() == null)) {
                                    stringValue = "0"; /* null to zero*/
                                } else if (nullAndZeroPreference == 1 && (value instanceof NumberWrapper) && (value == null || ((NumberWrapper) value).getNumber() == null || ((NumberWrapper) value).getNumber() instanceof Number && ((Number) ((NumberWrapper) value).getNumber()).longValue() == 0)) {
                                    stringValue = ""; /* zero to blank*/
                                } else {
                                    stringValue = ((JLabel) component).getText();
                                }
                            }
                        }
                        boolean isNumber;
                        // Items are always written as left-aligned text; other cells count as
                        // numbers when their text, with commas removed, parses as a double, so
                        // "1,234.50" becomes a number and "N/A" a label. A null text also fails
                        // the parse and becomes a label.
                        if (value instanceof Item) {
                            isNumber = false; /* breakdown by analysis, always left alignment*/

                        } else {
                            isNumber = true;
                            try {
                                new Double(stringValue.replace(COMMA, EMPTY));
                            } catch (Throwable thrl) {
                                isNumber = false;
                            }
                        }

                        boolean bold = false;
                        if (pivotTableModel.isPivotMode()) {
                            // Bold marks header cells, and only in pivot mode.
                            bold = (value instanceof AnalysisField || value instanceof PageField || (value instanceof List) || value instanceof Item || value instanceof SubTotalNumberWrapper); /* headers */

                        }
                        if (isNumber) {
                            Character dataType = null;
                            String registeredNumberFormat = null;
                            // For header cells the data type and registered format come from the
                            // analysis field; a registered format, looked up by the Java-style
                            // column name, takes precedence over the data type in
                            // getDefaultWritableCellFormat.
                            if ((value instanceof AnalysisField) || (value instanceof Item)) {
                                AnalysisField analysisField = (value instanceof AnalysisField) ? (AnalysisField) value : ((value instanceof Item) ? ((Item) value).getAnalysisField() : ((value instanceof AnalysisField) ? ((Item) value).getAnalysisField() : null));
                                if (BI_QTY.toString().equals(analysisField.getDataType())) {
                                    dataType = BI_QTY;
                                } else if (BI_PRICE.toString().equals(analysisField.getDataType())) {
                                    dataType = BI_PRICE;
                                } else if (BI_COST_RPICE.toString().equals(analysisField.getDataType())) {
                                    dataType = BI_COST_RPICE;
                                } else if (BI_NUMBER.toString().equals(analysisField.getDataType())) {
                                    dataType = BI_NUMBER;
                                } else if (BI_AMOUNT.toString().equals(analysisField.getDataType())) {
                                    dataType = BI_AMOUNT;
                                }
                                if (analysisField != null) {
                                    String columnName = StyleConvertor.toJavaStyle(analysisField.getBiColumnName());
                                    registeredNumberFormat = Formatting.getRegisteredFormat(columnName);
                                }
                            } else if ((value instanceof NumberWrapper) || (value instanceof SubTotalNumberWrapper)) {
                                // For data cells both the data type and the column name come from
                                // the wrapper's data field; a missing data field leaves the type
                                // null and looks up an empty column name.
                                String numberDataType = (value instanceof NumberWrapper) ? (((NumberWrapper) value).getDataField() == null ? null : ((NumberWrapper) value).getDataField().getDataType()) : ((value instanceof SubTotalNumberWrapper) ? (((SubTotalNumberWrapper) value).getDataField() == null ? null : ((SubTotalNumberWrapper) value).getDataField().getDataType()) : null);
                                if (value instanceof NumberWrapper) {
                                    String columnName = (((NumberWrapper) value).getDataField() == null ? EMPTY_STRING : StyleConvertor.toJavaStyle(((NumberWrapper) value).getDataField().getColumnName()));
                                    registeredNumberFormat = Formatting.getRegisteredFormat(columnName);
                                } else if (value instanceof SubTotalNumberWrapper) {
                                    String columnName = (((SubTotalNumberWrapper) value).getDataField() == null ? EMPTY_STRING : StyleConvertor.toJavaStyle(((SubTotalNumberWrapper) value).getDataField().getColumnName()));
                                    registeredNumberFormat = Formatting.getRegisteredFormat(columnName);
                                }
                                if (BI_QTY.toString().equals(numberDataType)) {
                                    dataType = BI_QTY;
                                } else if (BI_PRICE.toString().equals(numberDataType)) {
                                    dataType = BI_PRICE;
                                } else if (BI_COST_RPICE.toString().equals(numberDataType)) {
                                    dataType = BI_COST_RPICE;
                                } else if (BI_NUMBER.toString().equals(numberDataType)) {
                                    dataType = BI_NUMBER;
                                } else if (BI_AMOUNT.toString().equals(numberDataType)) {
                                    dataType = BI_AMOUNT;
                                }
                            }
                            // Subtotal items and subtotal numbers get a very light yellow
                            // background; every other cell stays white.
                            Colour background = (value instanceof AnalysisField) || (value instanceof PageField) || (value instanceof List) ? Colour.WHITE
                                    : (value instanceof Item ? (value instanceof SubTotal ? Colour.VERY_LIGHT_YELLOW : Colour.WHITE)
                                            : (value instanceof SubTotalNumberWrapper ? Colour.VERY_LIGHT_YELLOW : Colour.WHITE));

                            WritableCellFormat cellFormat = getDefaultWritableCellFormat(bold, registeredNumberFormat, dataType, background);
                            double doubleValue;
                            // Parsed again for the cell value; if that fails, 0 is written.
                            try {
                                String smoothedValue = stringValue.replace(COMMA, EMPTY);
                                doubleValue = Double.parseDouble(smoothedValue);
                            } catch (Throwable thrl) {
                                doubleValue = 0;
                            }
                            // The column shifts right by one when an image column is reserved.
                            // Example: j = 3 with one subtotal skipped and images gives column 3 -
                            // 1 + 1 = 3; rowIndex 5, one skipped row and rowOffset 3 give sheet
                            // row 7.
                            jxl.write.Number number = new jxl.write.Number(j - columnSkipCount + (stkIdRelatedAnalysisFieldIndex < 0 ? 0 : 1), rowIndex - rowSkipCount + rowOffset, doubleValue, cellFormat);
                            sheet.addCell(number);
                        } else {
                            if (pivotTableModel.isPivotMode()) {
                                // Plain placeholders become empty cells in pivot mode; this runs
                                // after the fill step above, so in pivot mode a placeholder keeps
                                // its text only when displayDuplicateValues is set.
                                if ((value instanceof PlaceHolder) && (!((Item) value instanceof SubTotal)) && (!((Item) value instanceof GrandTotal)) && !displayDuplicateValues) {
                                    /* eliminated since null */

                                    stringValue = null;
                                }
                            }

                            Colour background = (value instanceof AnalysisField) || (value instanceof PageField) || (value instanceof List) ? Colour.WHITE
                                    : (value instanceof Item ? (value instanceof SubTotal ? Colour.VERY_LIGHT_YELLOW : Colour.WHITE)
                                            : (value instanceof SubTotalNumberWrapper ? Colour.VERY_LIGHT_YELLOW : Colour.WHITE));

                            // Text cells get neither a registered format nor a data type, so the
                            // cached plain text format is used.
                            WritableCellFormat cellFormat = getDefaultWritableCellFormat(bold, null, null, background);

                            Label label = new Label(j - columnSkipCount + (stkIdRelatedAnalysisFieldIndex < 0 ? 0 : 1), rowIndex - rowSkipCount + rowOffset, stringValue, cellFormat);
                            sheet.addCell(label);
                        }
                    }
                }
                // Without an image-related column the row is finished.
                if (stkIdRelatedAnalysisFieldIndex < 0) {
                    continue;
                }
                // Key values are read from this model row at the recorded columns; a missing
                // column yields null.
                Object pluValue = pluIdImageAnalysisFieldIndex == -1 ? null : table.getValueAt(i, pluIdImageAnalysisFieldIndex);
                Object stkValue = stkIdImageAnalysisFieldIndex == -1 ? null : table.getValueAt(i, stkIdImageAnalysisFieldIndex);
                Object stkattr1Value = stkattr1ImageAnalysisFieldIndex == -1 ? null : table.getValueAt(i, stkattr1ImageAnalysisFieldIndex);
                Object stkattr2Value = stkattr2ImageAnalysisFieldIndex == -1 ? null : table.getValueAt(i, stkattr2ImageAnalysisFieldIndex);
                // An image is looked up only when a PLU or STK item with a non-null key exists;
                // the four keys, null where absent, are passed to getStockImageFilePath.
                if ((pluValue != null && pluValue instanceof Item && ((Item) pluValue).getKey() != null) || (stkValue != null && stkValue instanceof Item && ((Item) stkValue).getKey() != null)) {
                    String pluId = (pluValue != null && pluValue instanceof Item && ((Item) pluValue).getKey() != null) ? ((Item) pluValue).getKey().toString() : null;
                    String stkId = (stkValue != null && stkValue instanceof Item && ((Item) stkValue).getKey() != null) ? ((Item) stkValue).getKey().toString() : null;
                    String stkattr1 = (stkattr1Value != null && stkattr1Value instanceof Item && ((Item) stkattr1Value).getKey() != null) ? ((Item) stkattr1Value).getKey().toString() : null;
                    String stkattr2 = (stkattr2Value != null && stkattr2Value instanceof Item && ((Item) stkattr2Value).getKey() != null) ? ((Item) stkattr2Value).getKey().toString() : null;
                    String imageFileUrl = EpbApplicationUtility.getStockImageFilePath(pluId, stkId, stkattr1, stkattr2);
                    // A null or blank path means no image for this row.
                    File imageFile = (imageFileUrl == null || imageFileUrl.trim().length() == 0) ? null : new File(imageFileUrl);
                    if (imageFile != null) {
                        BufferedImage bufferedImage;
                        try {
                            // An unreadable file counts as no image, as does a format ImageIO
                            // cannot decode, since read then returns null.
                            bufferedImage = ImageIO.read(imageFile);
                        } catch (IOException ex) {
                            bufferedImage = null;
                        }
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // The image is re-encoded as PNG because jxl's WritableImage takes PNG
                        // bytes.
                        if (bufferedImage != null && ImageIO.write(bufferedImage, "PNG", byteArrayOutputStream)) {
                            // Anchored to the one-cell area at column 0 of this sheet row, and
                            // moves and resizes with that cell.
                            WritableImage writableImage = new WritableImage(0, rowIndex - rowSkipCount + rowOffset, 1, 1, byteArrayOutputStream.toByteArray());
                            writableImage.setImageAnchor(WritableImage.MOVE_AND_SIZE_WITH_CELLS);
                            sheet.addImage(writableImage);
                            // Row height is computed from the image's aspect ratio: a 200-wide,
                            // 100-high image gives 100 * 10 * 100 / 200 = 500. A zero width would
                            // throw and end the export through the outer catch.
                            int columnCharacters = 10;
                            /* row height follows the image's aspect ratio */
                            int rowCharacters = 100 * columnCharacters * bufferedImage.getHeight() / bufferedImage.getWidth();

                            // Makes the hidden image column visible again at 10 characters wide.
                            sheet.setColumnView(0, columnCharacters);
                            sheet.setRowView(rowIndex - rowSkipCount + rowOffset, rowCharacters);
                        }
                        byteArrayOutputStream.close();
                    }
                }
            }
            // Sheet column widths follow the on-screen widths: 75 pixels or less gives 11
            // characters, 150 pixels gives 150 / 75 * 11 = 22. Column 0 is left alone when it
            // holds images.
            for (int j = 0; j < pivotTableModel.getColumnCount(); j++) {
                if (stkIdRelatedAnalysisFieldIndex >= 0 && j == 0) {
                    continue;
                }
                int columnWidth = pivotTableModel.getTable().getColumnModel().getColumn(j).getWidth();
                double noc = (columnWidth <= JRE_DEFAULT_COLUMN_WIDTH ? MIN_COLUMN_VIEW_NOC : (((double) columnWidth) / JRE_DEFAULT_COLUMN_WIDTH * MIN_COLUMN_VIEW_NOC));
                // Scales for a non-default font size; a table font of 12 gives EXCEL_FONT_SIZE 9,
                // so 22 becomes 22 * 9 / 8 = 24.75, truncated to 24.
                if (EXCEL_FONT_SIZE != DEFAULT_EXCEL_FONT_SIZE) {
                    noc = noc * EXCEL_FONT_SIZE / (double) DEFAULT_EXCEL_FONT_SIZE;
                }
                sheet.setColumnView(j, (int) noc);
            }
            // Writes all data; close in the finally block must follow for the file to be complete.
            book.write();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            try {
                if (displayDuplicateValues) {
                    pivotTableCellRenderer.setShowPlaceHolderText(false);
                }
                if (book != null) {
                    book.close();
                }
            } catch (Throwable throwable) {
                Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
            // Runs after every call, also after the early returns, and asks the desktop to open
            // the file with its default application; failures are only logged.
            if (exportFile != null) {
                try {
                    if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                        if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                            Desktop.getDesktop().open(exportFile);
                        }
                    }
                } catch (Throwable thrl) {
                    LOG.error("error open file:" + exportFile.getAbsolutePath(), thrl);
                }
            }
        }
    }

    /**
     * Writes the query conditions as hidden rows, so they are in the file but need unhiding to be
     * seen. A visible note row comes first, one row below the current content; with the three
     * header rows the note goes to row 4 and conditions start at row 5. Errors are logged and
     * shown, and the export continues.
     */
    private void writeLog(WritableSheet sheet, ApplicationHomeVariable applicationHomeVariable, WhereClauseCollector whereClauseCollector) {
        try {
            WritableCellFormat logTitleCellFormat
                    = new WritableCellFormat(new WritableFont(WritableFont.TAHOMA, EXCEL_FONT_SIZE, WritableFont.BOLD, false));
            int row = sheet.getRows();
            // With no conditions nothing is written at all, not even the note row.
            if (whereClauseCollector.getWhereClauseColumnNames().length != 0) {
                row++;
                String hideMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), "EPBPVT", getClass().getName(), "MSG_ID_7", "Unhide to show conditions", null).getMsg();
                sheet.addCell(new Label(0, row++, hideMsg, logTitleCellFormat));
                if (whereClauseCollector != null) {
                    String whereClauseColumnNames[] = whereClauseCollector.getWhereClauseColumnNames();
                    String whereClauseColumnDisplays[] = whereClauseCollector.getWhereClauseColumnDisplays();
                    String whereClauseColumnOperators[] = whereClauseCollector.getWhereClauseColumnOperators();
                    Object whereClauseColumnValues[] = whereClauseCollector.getWhereClauseColumnValues();
                    for (int i = 0; i < whereClauseColumnNames.length; i++) {
                        String whereClauseColumnName = whereClauseColumnNames[i];
                        String whereClauseColumnDisplay = whereClauseColumnDisplays[i];
                        String whereClauseColumnOperator = whereClauseColumnOperators[i];
                        Object whereClauseColumnValue = whereClauseColumnValues[i];
                        String smoothWhereClauseColumnValue;
                        if (whereClauseColumnValue == null) {
                            smoothWhereClauseColumnValue = null;
                        } else if ((whereClauseColumnValue instanceof Date) || (whereClauseColumnValue instanceof Timestamp)) {
                            smoothWhereClauseColumnValue = yyyyMMddSimpleDateFormat.format(whereClauseColumnValue);
                        } else {
                            // A value holding backspace-separated parts is joined with commas, so
                            // "A", "B" and "C" separated by the mark become "A,B,C".
                            if (whereClauseColumnValue.toString().contains(LITERATURE_MARK)) {
                                String[] tokens = ((String) whereClauseColumnValue).split(LITERATURE_MARK, -1);
                                StringBuilder stringBuilder = new StringBuilder();
                                for (String token : tokens) {
                                    stringBuilder.append(stringBuilder.length() == 0 ? EMPTY : COMMA).append(token);
                                }
                                smoothWhereClauseColumnValue = stringBuilder.toString();
                            } else {
                                smoothWhereClauseColumnValue = whereClauseColumnValue.toString();
                            }
                        }
                        // Marked column names, null values and values whose text is empty produce
                        // no row.
                        if (whereClauseColumnName != null && whereClauseColumnName.startsWith(LITERATURE_MARK)) {
                            continue;
                        }
                        if (whereClauseColumnValue == null) {
                            continue;
                        }
                        if (whereClauseColumnValue.toString().length() == 0) {
                            continue;
                        }
                        // Each condition row is hidden before its cells are written; row only
                        // advances for written rows, so hidden rows stay contiguous.
                        CellView cellView = new CellView(sheet.getRowView(row));
                        cellView.setHidden(true);
                        sheet.setRowView(row, cellView);
                        sheet.addCell(new Label(0, row, whereClauseColumnDisplay, logTitleCellFormat));
                        sheet.addCell(new Label(1, row, whereClauseColumnOperator, logTitleCellFormat));
                        sheet.addCell(new Label(2, row++, smoothWhereClauseColumnValue, logTitleCellFormat));
                    }
                }
            }
        } catch (Throwable thrl) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), thrl.getMessage(), thrl);
            EpbExceptionMessenger.showExceptionMessage(thrl);
        }
    }

    /**
     * Fills rows 0 to 2 with localized labels in column 0 (reporter, report time, report name) and
     * their values in column 1. The report name is the query's name when it is non-blank,
     * otherwise the application name. Errors are logged and shown, and the export continues.
     */
    private void writeHeader(WritableSheet sheet, ApplicationHomeVariable applicationHomeVariable, Biquery basedOnQuery) {
        try {
            {
                WritableCellFormat descriptionCellFormat
                        = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8, WritableFont.BOLD, false));
                descriptionCellFormat.setBackground(Colour.ICE_BLUE);
                descriptionCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.AUTOMATIC);
                String reporterDescription = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), "EPBPVT", getClass().getName(), "MSG_ID_1", "Reporter", null).getMsg();
                Label reporterDescriptionLabel = new Label(0, 0, reporterDescription, descriptionCellFormat);
                sheet.addCell(reporterDescriptionLabel);
                String reportTimeDescription = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), "EPBPVT", getClass().getName(), "MSG_ID_2", "Report Time", null).getMsg();
                Label reportTimeDescriptionLabel = new Label(0, 1, reportTimeDescription, descriptionCellFormat);
                sheet.addCell(reportTimeDescriptionLabel);
                String reportNameDescription = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), "EPBPVT", getClass().getName(), "MSG_ID_3", "Report Name", null).getMsg();
                Label reportNameDescriptionLabel = new Label(0, 2, reportNameDescription, descriptionCellFormat);
                sheet.addCell(reportNameDescriptionLabel);
            }
            {
                WritableCellFormat valueCellFormat
                        = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8, WritableFont.NO_BOLD, false));
                valueCellFormat.setBackground(Colour.WHITE);
                valueCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.AUTOMATIC);
                String reporterValue = EpbCommonQueryUtility.getUserName(applicationHomeVariable.getHomeUserId());
                Label reporterValueLabel = new Label(1, 0, reporterValue, valueCellFormat);
                sheet.addCell(reporterValueLabel);
                // The time of export, formatted with the shared date-time format.
                String reportTimeValue = EpbSharedObjects.getDateTimeFormat().format(new Date());
                Label reportTimeValueLabel = new Label(1, 1, reportTimeValue, valueCellFormat);
                sheet.addCell(reportTimeValueLabel);
                String reportNameValue = ((basedOnQuery != null && basedOnQuery.getName() != null && basedOnQuery.getName().trim().length() != 0) ? basedOnQuery.getName() : EpbCommonQueryUtility.getAppName(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset()));
                Label reportNameValueLabel = new Label(1, 2, reportNameValue, valueCellFormat);
                sheet.addCell(reportNameValueLabel);
            }
        } catch (Throwable thrl) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), thrl.getMessage(), thrl);
            EpbExceptionMessenger.showExceptionMessage(thrl);
        }
    }

    /**
     * Writes the model's column names one row below the current content, so with only the header
     * the titles land in row 4 and row 3 stays empty. Errors are logged and shown, and the export
     * continues.
     */
    private void writeColumnTitle(WritableSheet sheet, PivotTableModel pivotTableModel) {
        try {
            WritableCellFormat columnTitleFormat
                    = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8, WritableFont.BOLD, false));
            columnTitleFormat.setBackground(Colour.ICE_BLUE);
            columnTitleFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.AUTOMATIC);
            int rowOffset = sheet.getRows();
            rowOffset++;
            for (int i = 0; i < pivotTableModel.getColumnCount(); i++) {
                String columnTitle = pivotTableModel.getColumnName(i);
                Label columnTitleLabel
                        = new Label(i, rowOffset, columnTitle, columnTitleFormat);
                sheet.addCell(columnTitleLabel);
            }
        } catch (Throwable thrl) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), thrl.getMessage(), thrl);
            EpbExceptionMessenger.showExceptionMessage(thrl);
        }
    }
    /**
     * Single-character codes compared, through toString(), with the data type strings of analysis
     * and data fields to pick a display format.
     */
    private static final Character BI_QTY = new Character('Q');
    private static final Character BI_PRICE = new Character('P');
    private static final Character BI_AMOUNT = new Character('A');
    private static final Character BI_NUMBER = new Character('N');
    private static final Character BI_COST_RPICE = new Character('C');

    /**
     * Loads the five display formats from settings; it must run before
     * getDefaultWritableCellFormat, which reads these fields for typed cells.
     */
    private void getNumberFormat() {
        String numberPattern = BusinessUtility.getSetting("BINumberFormat");
        biNumberDisplayFormat = getNumberFormat(numberPattern);
        numberPattern = BusinessUtility.getSetting("BIAmountFormat");
        biAmountDisplayFormat = getNumberFormat(numberPattern);
        numberPattern = BusinessUtility.getSetting("BIQtyFormat");
        biQtyDisplayFormat = getNumberFormat(numberPattern);
        numberPattern = BusinessUtility.getSetting("BIPriceFormat");
        biPriceDisplayFormat = getNumberFormat(numberPattern);
        numberPattern = BusinessUtility.getSetting("BICostFormat");
        biCostPriceDisplayFormat = getNumberFormat(numberPattern);
    }

    /**
     * A null or empty pattern, or one jxl rejects, falls back to "#,###.00####", which shows
     * 1234.5 as "1,234.50".
     */
    private NumberFormat getNumberFormat(String numberPattern) {
        try {
            NumberFormat nf;
            if (numberPattern == null || numberPattern.length() == 0) {
                nf = new NumberFormat("#,###.00####");
            } else {
                nf = new NumberFormat(numberPattern);
            }
            return nf;
        } catch (Throwable thrl) {
            return new NumberFormat("#,###.00####");
        }
    }

    /**
     * Returns a cached format keyed by bold flag, registered format, data type and background,
     * joined with backspaces; a null data type appears as "null" in the key. Without a registered
     * format or data type the cell gets a plain text format. A registered format wins over the
     * data type, and an unrecognized type uses jxl's default number format. White is never set
     * explicitly. On failure an unformatted, uncached format is returned.
     */
    private WritableCellFormat getDefaultWritableCellFormat(boolean bold, String registeredNumberFormat, Character dataType, Colour background) {
        try {
            String key = (bold ? "B" : "NB")
                    + "\b"
                    + ((registeredNumberFormat == null) ? "" : registeredNumberFormat)
                    + "\b"
                    + dataType
                    + "\b"
                    + ((background == null) ? "" : background.toString());

            if (writableCellFormatMapping.containsKey(key)) {
                return writableCellFormatMapping.get(key);
            }

            if ((registeredNumberFormat == null || registeredNumberFormat.length() == 0) && dataType == null) {
                WritableCellFormat cellFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8, bold ? WritableFont.BOLD : WritableFont.NO_BOLD, false));
                cellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.AUTOMATIC);
                if (!Colour.WHITE.equals(background)) {
                    cellFormat.setBackground(background);
                }
                writableCellFormatMapping.put(key, cellFormat);
                return cellFormat;
            } else {
                WritableCellFormat cellFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8, bold ? WritableFont.BOLD : WritableFont.NO_BOLD, false),
                        (registeredNumberFormat == null || registeredNumberFormat.length() == 0) ? (BI_QTY.equals(dataType) ? biQtyDisplayFormat
                                : (BI_PRICE.equals(dataType) ? biPriceDisplayFormat
                                        : (BI_COST_RPICE.equals(dataType) ? biCostPriceDisplayFormat
                                                : (BI_AMOUNT.equals(dataType) ? biAmountDisplayFormat
                                                        : (BI_NUMBER.equals(dataType) ? biNumberDisplayFormat : NumberFormats.DEFAULT))))) : getNumberFormat(registeredNumberFormat));
                cellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.AUTOMATIC);
                if (!Colour.WHITE.equals(background)) {
                    cellFormat.setBackground(background);
                }
                writableCellFormatMapping.put(key, cellFormat);
                return cellFormat;
            }
        } catch (Throwable ex) {
            LOG.error("Failed to getDefaultWritableCellFormat", ex);
        }
        return new WritableCellFormat();
    }
    /**
     * Cache of formats for the workbook being written; cleared at the start of each chunk.
     */
    private final Map<String, WritableCellFormat> writableCellFormatMapping = new HashMap<String, WritableCellFormat>();

    /**
     * Derived from the Swing table font; a font size of 11 gives 8, equal to the default, so
     * column widths are not scaled.
     */
    private static final int JRE_FONT_SIZE = UIManager.getDefaults().getFont("Table.font").getSize();
    private static final int EXCEL_FONT_SIZE = JRE_FONT_SIZE - 3;
    private static final int DEFAULT_EXCEL_FONT_SIZE = 8;
    /**
     * On-screen width in pixels that maps to MIN_COLUMN_VIEW_NOC characters when sizing sheet
     * columns.
     */
    public static final int JRE_DEFAULT_COLUMN_WIDTH = 75;
    private static final int MIN_COLUMN_VIEW_NOC = 11;
    private static final Log LOG = LogFactory.getLog(PivotTableExportingThread.class);
    private static String LATEST_PATH_FOR_EXPORTING_TABLE = null;
    private final List<PivotTableExportingThreadListener> exportingThreadListeners = new ArrayList<PivotTableExportingThreadListener>();
    private static String LATEST_PATH = null;
    private NumberFormat biNumberDisplayFormat;
    private NumberFormat biAmountDisplayFormat;
    private NumberFormat biQtyDisplayFormat;
    private NumberFormat biPriceDisplayFormat;
    private NumberFormat biCostPriceDisplayFormat;
    private final JTable jTable;
    private final File exportFile;
    private File path = null;
    private final String userId;
    private final String appCode;
    private final String charset;
    /**
     * Volatile so that a cancel from another thread is seen by run.
     */
    private volatile boolean canceled;
    private boolean finished;
    private final WhereClauseCollector whereClauseCollector;
    private final boolean includeSubtals;
    private final boolean fillEmptyHeaderCells;
    private final boolean insertImages;
    /**
     * 0 writes nulls as "0", 1 writes zero or null numbers as blank, and any other value keeps the
     * rendered text.
     */
    private final int NullAndZeroPreference;
    private final boolean displayDuplicateValues;
    private final boolean includeConditions;
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Read once when the class loads; also the size of each exported file in model rows.
     */
    private static final int ROWS_LIMIT = UISetting.getExportExcelRowsLimit();

    /**
     * Derives the user id, the converted application code and the charset from the home variable
     * at construction, so the variable must be non-null. Nothing is exported until start() is
     * called.
     */
    public PivotTableExportingThread(File exportFile, JTable jTable, ApplicationHomeVariable applicationHomeVariable, WhereClauseCollector whereClauseCollector, boolean includeSubtals, boolean fillEmptyHeaderCells, boolean insertImages, int NullAndZeroPreference, boolean displayDuplicateValues, boolean includeConditions) {
        this.jTable = jTable;
        this.exportFile = exportFile;
        this.applicationHomeVariable = applicationHomeVariable;
        this.userId = applicationHomeVariable.getHomeUserId();
        this.appCode = EpbCommonQueryUtility.specifyCodeConvertToAppCode(applicationHomeVariable.getHomeAppCode());
        this.charset = applicationHomeVariable.getHomeCharset();
        this.whereClauseCollector = whereClauseCollector;
        this.includeSubtals = includeSubtals;
        this.fillEmptyHeaderCells = fillEmptyHeaderCells;
        this.insertImages = insertImages;
        this.NullAndZeroPreference = NullAndZeroPreference;
        this.displayDuplicateValues = displayDuplicateValues;
        this.includeConditions = includeConditions;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isFinished() {
        return finished;
    }

    public File getPath() {
        return path;
    }
}
