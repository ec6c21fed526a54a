/*
 * Exports a Swing JTable to a streamed .xlsx workbook, but only when the table's model is a
 * PivotTableModel and its default renderer is a PivotTableCellRenderer. The public
 * exportPivotTable shows an option dialog. The private overload then checks the EXPORT privilege,
 * loads the number formats, builds every cell style, and writes in order a three-row header, a
 * hidden block of query conditions, an optional column-title row and then one sheet row per model
 * row. Each model value goes through the renderer, and the label text it yields decides whether
 * the cell is numeric or text and which prebuilt style it gets. The styles and formats are
 * instance fields shared by the initializer and the write loop, so one instance should run one
 * export at a time. When the export finishes or fails, the chosen file is handed to the desktop to
 * open.
 */
package com.solrolin.epbpvt.utl;

import com.bririren.framework.FileUtility;
import com.bririren.framework.Formatting;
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
import com.solrolin.epbpvt.control.Item;
import com.solrolin.epbpvt.control.NumberWrapper;
import com.solrolin.epbpvt.control.PageField;
import com.solrolin.epbpvt.control.PlaceHolder;
import com.solrolin.epbpvt.control.SubTotal;
import com.solrolin.epbpvt.control.SubTotalNumberWrapper;
import com.solrolin.epbpvt.model.PivotTableModel;
import com.solrolin.epbpvt.renderer.PivotTableCellRenderer;
import com.solrolin.epbpvt.ui.ExportOptionDialog;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.WhereClauseCollector;

import java.awt.Component;
import java.awt.Desktop;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.sql.Timestamp;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;

import jxl.WorkbookSettings;

import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.util.IOUtils;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

/**
 * Class for exporting pivot table to excel.
 */
public class PivotTableXlsxExporter implements Translatable {

    // <editor-fold defaultstate="collapsed" desc=" Utility Messages ">
    public static final String MSG_ID_1 = "Reporter";
    /**
     * Each message constant is passed to EpbCommonQueryUtility.getMessage together with its own
     * name as the message id, so renaming a constant changes the id that is looked up.
     */
    public static final String MSG_ID_2 = "Report Time";
    public static final String MSG_ID_3 = "Report Name";
    public static final String MSG_ID_4 = "Include sub-totals?";
    public static final String MSG_ID_5 = "Fill empty header cells?";
    public static final String MSG_ID_6 = "You do not have the privilege to export data";
    public static final String MSG_ID_7 = "Unhide to show conditions";
    /**
     * LEFT_P and RIGHT_P wrap the timestamp in the suggested file name, giving for example "Sales
     * (timestamp)".
     */
    private static final String LEFT_P = " (";
    private static final String RIGHT_P = ")";
    private static final String EMPTY = "";

    /**
     * Supplies the application code used in every message lookup in this class, as required by
     * Translatable.
     */
    @Override
    public String getAppCode() {
        return "EPBPVT";
    }
    // </editor-fold>

    private static final String totalSignSetting = BusinessUtility.getSetting("TOTALSIGN");
    /**
     * Uses the TOTALSIGN setting when it holds non-blank text, otherwise a built-in sign. In the
     * filtered-original branch an item whose text equals this keyword and whose label is empty is
     * written as an empty cell.
     */
    private static final String AGGREGATE_KEY_WORD = (totalSignSetting == null || totalSignSetting.trim().length() == 0) ? "\u03a3" : BusinessUtility.getSetting("TOTALSIGN");
    /**
     * The backspace character has two roles in where-clause data: it separates the values inside a
     * multi-value string, and it prefixes column names that writeXlsxLog leaves out.
     */
    private static final String LITERATURE_MARK = "\b";
    private static final String EMPTY_STRING = "";
    private static final String COMMA = ",";
    /**
     * Formats Date and Timestamp condition values in the log block as year-month-day, without any
     * time part.
     */
    private static final SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    // <editor-fold defaultstate="collapsed" desc=" Declaration ">
    public static final int JRE_DEFAULT_COLUMN_WIDTH = 75;
    private static final int MIN_COLUMN_VIEW_NOC = 11;
    /**
     * Taken from the look-and-feel "Table.font" when the class loads. The Excel font is three
     * points smaller, and 8 is the size at which no width scaling is applied.
     */
    private static final int JRE_FONT_SIZE = UIManager.getDefaults().getFont("Table.font").getSize();
    private static final int EXCEL_FONT_SIZE = JRE_FONT_SIZE - 3;
    private static final int DEFAULT_EXCEL_FONT_SIZE = 8;
    /**
     * Single-letter data type codes, compared as strings against AnalysisField.getDataType() to
     * choose a numeric style family.
     */
    private static final Character BI_QTY = Character.valueOf('Q');
    private static final Character BI_PRICE = Character.valueOf('P');
    private static final Character BI_AMOUNT = Character.valueOf('A');
    private static final Character BI_NUMBER = Character.valueOf('N');
    private static final Character BI_COST_RPICE = Character.valueOf('C');
    /**
     * Filled by getNumberFormat at the start of each export. initializeXlsxCellStyles copies them
     * into the styles, so they must be loaded before the styles are built.
     */
    private String biNumberDisplayFormat;
    private String biAmountDisplayFormat;
    private String biQtyDisplayFormat;
    private String biPriceDisplayFormat;
    private String biCostPriceDisplayFormat;
    private final Calendar calendar = Calendar.getInstance();
    private final Format dateFormat = Formatting.getDateFormatInstance();
    private final Format timestampFormat = Formatting.getTimestampFormatInstance();
    private final Format integerFormat = Formatting.getIntegerFormatInstance();
    private final Format decimalFormat = Formatting.getDecimalFormatInstance();
    private final String dateFormatSetting = BusinessUtility.getSetting("DateFormat");
    private final String DateTimeFormatSetting = BusinessUtility.getSetting("DateTimeFormat");
    private final String XLSX_DEFAULT_FONT_NAME = "Tahoma";
    /**
     * Both maps are keyed by column name and are emptied by clearXlsxCellStyle at the end of every
     * export.
     */
    private final Map<String, CellStyle> columnNameToCellStyle = new HashMap<>();
    private final Map<String, CellStyle> columnNameToAlternativeCellStyle = new HashMap<>();
    /**
     * All style fields belong to the workbook that initializeXlsxCellStyles received. Every export
     * rebuilds them, because a style from one workbook cannot be applied in another.
     */
    private CellStyle logTitleCellStyle;
    private DataFormat xlsxDataFormat;
    private CellStyle headerCellStyle, headerValueCellStyle, stringCellStyle, decimalCellStyle, integerCellStyle, dateCellStyle, timestampCellStyle;
    /**
     * Data-cell styles form a grid: data type (Qty, Price, CostPrice, Number, Amount, String) by
     * background (Grey40, LightYellow, Grey25, White). These are the non-bold members of the grid.
     */
    private CellStyle rowQtyGrey40CellStyle, rowQtyLightYellowCellStyle, rowQtyGrey25CellStyle, rowQtyWhiteCellStyle, rowPriceGrey40CellStyle, rowPriceLightYellowCellStyle, rowPriceGrey25CellStyle, rowPriceWhiteCellStyle,
            rowCostPriceGrey40CellStyle, rowCostPriceLightYellowCellStyle, rowCostPriceGrey25CellStyle, rowCostPriceWhiteCellStyle,
            rowNumberGrey40CellStyle, rowNumberLightYellowCellStyle, rowNumberGrey25CellStyle, rowNumberWhiteCellStyle, rowAmountGrey40CellStyle, rowAmountLightYellowCellStyle, rowAmountGrey25CellStyle, rowAmountWhiteCellStyle,
            rowStringGrey40CellStyle, rowStringLightYellowCellStyle, rowStringGrey25CellStyle, rowStringWhiteCellStyle;
    /**
     * Bold counterparts of the grid above, chosen only in pivot mode for header-like values and
     * subtotal numbers.
     */
    private CellStyle rowBoldQtyGrey40CellStyle, rowBoldQtyLightYellowCellStyle, rowBoldQtyGrey25CellStyle, rowBoldQtyWhiteCellStyle, rowBoldPriceGrey40CellStyle, rowBoldPriceLightYellowCellStyle, rowBoldPriceGrey25CellStyle, rowBoldPriceWhiteCellStyle,
            rowBoldCostPriceGrey40CellStyle, rowBoldCostPriceLightYellowCellStyle, rowBoldCostPriceGrey25CellStyle, rowBoldCostPriceWhiteCellStyle,
            rowBoldNumberGrey40CellStyle, rowBoldNumberLightYellowCellStyle, rowBoldNumberGrey25CellStyle, rowBoldNumberWhiteCellStyle, rowBoldAmountGrey40CellStyle, rowBoldAmountLightYellowCellStyle, rowBoldAmountGrey25CellStyle, rowBoldAmountWhiteCellStyle,
            rowBoldStringGrey40CellStyle, rowBoldStringLightYellowCellStyle, rowBoldStringGrey25CellStyle, rowBoldStringWhiteCellStyle;
    // </editor-fold>

    public void exportPivotTable(JTable table, ApplicationHomeVariable applicationHomeVariable, WhereClauseCollector whereClauseCollector) {
        // The user's choices are read after setVisible returns. A cancel ends the export before
        // any file is chosen or written.
        ExportOptionDialog exportOptionDialog = new ExportOptionDialog(applicationHomeVariable);
        exportOptionDialog.setLocationRelativeTo(null);
        exportOptionDialog.setVisible(true);
        if (exportOptionDialog.isCancelled()) {
            return;
        }
        // Forwards the subtotal, header-fill, image and null/zero options unchanged to the
        // overload that does the writing.
        exportPivotTable(table, applicationHomeVariable, whereClauseCollector, exportOptionDialog.includeSubtals(), exportOptionDialog.fillEmptyHeaderCells(), exportOptionDialog.insertImages(), exportOptionDialog.getNullAndZeroPreference());
    }

    /**
     * Runs the whole export: guard checks, file choice, workbook set-up, header and log, then the
     * data loop, column widths and the final write. nullAndZeroPreference 0 shows empty numbers as
     * "0", 1 blanks null or zero numbers, and any other value keeps the renderer's text.
     */
    private void exportPivotTable(JTable table, ApplicationHomeVariable applicationHomeVariable, WhereClauseCollector whereClauseCollector, boolean includeSubTotals, boolean fillEmptyHeaderCells, boolean insertImages, int nullAndZeroPreference) {
        // Declared outside the try so the finally block can open the file once it has been chosen.
        // It stays null on every early return before the file dialog, so nothing is opened then.
        File exportFile = null;
        // Held outside the try so the finally block can close it whatever path the export takes.
        BufferedOutputStream bos = null;
        try {
            // Any other model or renderer makes the export return silently without a message.
            if (table.getModel() instanceof PivotTableModel && table.getDefaultRenderer(Object.class) instanceof PivotTableCellRenderer) {
                String userId = applicationHomeVariable.getHomeUserId();
                String locId = applicationHomeVariable.getHomeLocId();
                // The home app code is converted before the privilege check and the app-name
                // lookup, so both use the same converted code.
                String appCode = EpbCommonQueryUtility.specifyCodeConvertToAppCode(applicationHomeVariable.getHomeAppCode());
                String charset = applicationHomeVariable.getHomeCharset();
                // Without the EXPORT privilege for this user, location and app, a translated
                // message is shown and nothing is written.
                boolean privilegeCheckPassed = CommonQueryUtility.checkPrivilege(userId, locId, appCode, "EXPORT");
                if (!privilegeCheckPassed) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, getAppCode(), getClass().getSimpleName(), "MSG_ID_6", MSG_ID_6, null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return;
                }
                // Both casts are guarded by the instanceof checks above.
                PivotTableModel pivotTableModel = (PivotTableModel) table.getModel();
                PivotTableCellRenderer pivotTableCellRenderer = (PivotTableCellRenderer) table.getDefaultRenderer(Object.class);
                // An empty model in either dimension ends the export before the file dialog
                // appears.
                if (pivotTableModel.getRowCount() == 0 || pivotTableModel.getColumnCount() == 0) {
                    return;
                }
                // Must run before initializeXlsxCellStyles, because the numeric styles copy these
                // format strings when they are created.
                getNumberFormat();
                String appName = EpbCommonQueryUtility.getAppName(appCode, charset);
                // A missing or empty app name falls back to "Book1". Otherwise the characters / \
                // : * ? " < > | are removed, so "Sales/Q1" becomes "SalesQ1". The result names
                // both the file and the sheet.
                String smoothedAppName = appName == null || appName.length() == 0 ? "Book1" : appName // In case this report is based on query.
                        .replaceAll("/", "")
                        .replaceAll("\\\\", "")
                        .replaceAll(":", "")
                        .replaceAll("\\*", EMPTY)
                        .replaceAll("\\?", EMPTY)
                        .replaceAll("\"", "")
                        .replaceAll("<", "")
                        .replaceAll(">", "")
                        .replaceAll("\\|", "");
                // The current time, formatted by the shared timestamp format, becomes the
                // bracketed suffix of the suggested name.
                String timestamp = (Formatting.getTimestampFormatInstance()).format(new Date());
                String suggestedName = smoothedAppName + LEFT_P + timestamp + RIGHT_P;
                // A null result means the user cancelled the file choice. The method then returns
                // with exportFile still null, so nothing is opened afterwards.
                exportFile = FileUtility.chooseFileForCreation(suggestedName, ".xlsx");
                if (exportFile == null) {
                    return;
                }
                WorkbookSettings workbookSettings = new WorkbookSettings();
                workbookSettings.setUseTemporaryFileDuringWrite(true);
                workbookSettings.setTemporaryFileDuringWriteDirectory(exportFile.getParentFile());
                workbookSettings.setInitialFileSize(10 * 1024 * 1024); // 10 MB
                workbookSettings.setArrayGrowSize(0);
                try {
                    // Opens the chosen file for writing and truncates any previous content. A
                    // failure is logged and shown, and the export stops before a workbook is
                    // created.
                    bos = new BufferedOutputStream(new FileOutputStream(exportFile, false));
                } catch (Throwable throwable) {
                    Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                    EpbExceptionMessenger.showExceptionMessage(throwable);
                    return;
                }
                // A streaming workbook keeps a window of 100 rows in memory and flushes older
                // rows, which lets large pivot tables be written without holding every row.
                Workbook wb = new SXSSFWorkbook(100);
                // The styles must exist before writeXlsxHeader and writeXlsxLog use them. If this
                // step fails, those fields stay null or keep values from an earlier workbook.
                initializeXlsxCellStyles(wb);
                // The sanitized app name becomes the sheet name.
                Sheet sheet = wb.createSheet(smoothedAppName);
                Biquery basedOnQuery = pivotTableModel.getBasedOnQuery();
                // The header, log and title writers each append after sheet.getLastRowNum(), so
                // the rows end up in exactly this call order.
                writeXlsxHeader(sheet, applicationHomeVariable, basedOnQuery);
                writeXlsxLog(sheet, applicationHomeVariable, whereClauseCollector);
                // Column titles are written only in non-pivot mode. In pivot mode the model rows
                // themselves contain AnalysisField and PageField header values.
                if (!pivotTableModel.isPivotMode()) {
                    writeXlsxColumnTitle(sheet, pivotTableModel);
                }

                // Set once a PLU_ID row field has been seen, so that a later STK_ID no longer
                // takes over the related index.
                boolean isFindPlu = false;
                // Each image index is a row-field position used later as a model column index. -1
                // means that field is not present.
                int stkIdRelatedAnalysisFieldIndex, stkIdImageAnalysisFieldIndex = -1, pluIdImageAnalysisFieldIndex = -1, stkattr1ImageAnalysisFieldIndex = -1, stkattr2ImageAnalysisFieldIndex = -1;
                if (insertImages) {
                    // Capture stk id, plu id, stkattr1, stkattr2 so that we can retrieve its value for each row for image insertion.
                    int stkIdRelatedAnalysisFieldIndexCandidate = -1;
                    // Row fields are scanned left to right. For fields [STK_ID, PLU_ID], stkId
                    // gets 0, pluId gets 1 and the related index ends at 1.
                    for (int i = 0; i < pivotTableModel.getRowFields().size(); i++) {
                        AnalysisField analysisField = pivotTableModel.getRowFields().get(i);
                        // An STK_ID seen before any PLU_ID becomes the related index. Once a
                        // PLU_ID has been seen, a later STK_ID only records its own index in the
                        // else-if further down.
                        if ("STK_ID".equals(analysisField.getBiColumnName()) && !isFindPlu) {
                            stkIdRelatedAnalysisFieldIndexCandidate = i;
                            stkIdImageAnalysisFieldIndex = i;
                        } else if ("PLU_ID".equals(analysisField.getBiColumnName())) {
                            stkIdRelatedAnalysisFieldIndexCandidate = i;
                            pluIdImageAnalysisFieldIndex = i;
                            isFindPlu = true;
                        } else if ("STK_ID".equals(analysisField.getBiColumnName())) {
                            stkIdImageAnalysisFieldIndex = i;
                        } else if ("STKATTR1".equals(analysisField.getBiColumnName())) {
                            stkattr1ImageAnalysisFieldIndex = i;
                        } else if ("STKATTR2".equals(analysisField.getBiColumnName())) {
                            stkattr2ImageAnalysisFieldIndex = i;
                        }
                    }
                    // Only the sign of this value matters later. When it is 0 or more, every data
                    // cell moves right by one, and sheet column 0 holds the image.
                    stkIdRelatedAnalysisFieldIndex = stkIdRelatedAnalysisFieldIndexCandidate;
                } else {
                    // Without image insertion no column shift happens and no image lookup runs for
                    // any row.
                    stkIdRelatedAnalysisFieldIndex = -1;
                }

                wb.createCellStyle();
                wb.createCellStyle();

                // In pivot mode, null cells are left blank until an AnalysisField appears in
                // column 0. In non-pivot mode nulls are handled from the first row.
                boolean isTopNullValuesProcessed = !pivotTableModel.isPivotMode();
                // rowSkipCount counts model rows dropped as subtotals. columnSkipCount counts
                // subtotal cells dropped in the current row, so later cells shift left.
                int rowSkipCount = 0, columnSkipCount;
                // Data starts on the row after the last one written by the header, log and title
                // writers.
                int firstDataRowNum = sheet.getLastRowNum() + 1;
                for (int i = 0; i < pivotTableModel.getRowCount(); i++) {
                    // For example, with the first data row at 10 and one subtotal row already
                    // skipped, model row 3 lands on sheet row 12.
                    int rowNum = firstDataRowNum + i - rowSkipCount;
                    Row row = sheet.createRow(rowNum);
                    // Reset for each row, because subtotal columns are counted per row.
                    columnSkipCount = 0;
                    for (int j = 0; j < pivotTableModel.getColumnCount(); j++) {
                        Object value = pivotTableModel.getValueAt(i, j);
                        // For example, with the image column present and one subtotal cell already
                        // skipped, model column 3 is written to sheet column 3 (3 + 1 - 1).
                        int cellIndex = ((stkIdRelatedAnalysisFieldIndex >= 0) ? j + 1 : j) - columnSkipCount; // j+1 is true because stock image column is not included in j
                        // The first AnalysisField found in column 0 turns on null handling for
                        // every later cell and row of the export.
                        if (value instanceof AnalysisField && j == 0) {
                            isTopNullValuesProcessed = true;
                        }
                        // No cell is created here, so these leading positions stay truly empty in
                        // the sheet.
                        if (value == null && !isTopNullValuesProcessed) { // Do not display value if starting column and null but isTopNullValuesProcessed is false.
                            // Do nothing
                        } else if (!includeSubTotals && (value instanceof SubTotal || value instanceof SubTotalNumberWrapper)) { // Null values should always been hided even though the include sub-total flag. Therefore this elseif shall be below.
                            // When column 0 holds the excluded subtotal, the whole row counts as
                            // skipped and the next model row reuses this sheet row number. Any
                            // other excluded subtotal shifts the remaining cells of this row one
                            // place left.
                            if (j == 0) {
                                rowSkipCount++;
                            } else {
                                columnSkipCount++;
                            }
                        } else {
                            // The value goes through the table's renderer so the exported text
                            // matches the formatting shown on screen. The cell is passed as
                            // neither selected nor focused.
                            Component component = pivotTableCellRenderer.getTableCellRendererComponent(table, value, false, false, i, j);
                            // Only JLabel components are exported.
                            if (component instanceof JLabel) {
                                String stringValue;
                                // Filtered-original mode is detected when the only column field
                                // has the literal column name "' '".
                                if (pivotTableModel.getColumnFields().size() == 1 && "' '".equals(pivotTableModel.getColumnFields().get(0).getBiColumnName())) { // Reference to PivotTableModel, if the ColumnFields == 1 and ' ', then the report must be filtered original
                                    // Hide "' '" as the report is filtered original.
                                    if (!(value instanceof Item)) {
                                        // With preference 0, a null value, or a NumberWrapper
                                        // whose label has no text, becomes "0". With preference 1,
                                        // a NumberWrapper holding a null or zero number, checked
                                        // with longValue(), becomes empty.
                                        if (nullAndZeroPreference == 0 && (value == null || ((value instanceof NumberWrapper) && ((JLabel) component).getText() == null))) {
                                            stringValue = "0";
                                        } else if (nullAndZeroPreference == 1 && ((value instanceof NumberWrapper) && ((((NumberWrapper) value).getNumber() == null) || (((NumberWrapper) value).getNumber().longValue() == 0)))) {
                                            stringValue = EMPTY;
                                        } else {
                                            stringValue = ((JLabel) component).getText();
                                        }
                                    } else {
                                        // Items take their text from the model's post-query result
                                        // rather than from the label.
                                        String altStringValue = pivotTableModel.getItemPostQueryResult((Item) value);
                                        stringValue = AGGREGATE_KEY_WORD.equals(altStringValue) && (((JLabel) component).getText() == null || ((JLabel) component).getText().length() == 0) ? EMPTY : altStringValue;
                                    }
                                } else if (fillEmptyHeaderCells && value instanceof PlaceHolder) {
                                    // With fillEmptyHeaderCells, a PlaceHolder header cell is
                                    // filled with its item's post-query text instead of being left
                                    // blank.
                                    stringValue = pivotTableModel.getItemPostQueryResult((Item) value);
                                } else if (nullAndZeroPreference == 0 && (value == null || ((value instanceof NumberWrapper) && ((JLabel) component).getText() == null))) {
                                    // The same null and zero rules as the filtered-original
                                    // branch, applied to ordinary pivot output.
                                    stringValue = "0";
                                } else if (nullAndZeroPreference == 1 && (value instanceof NumberWrapper) && (value == null || (((NumberWrapper) value).getNumber() == null) || (((NumberWrapper) value).getNumber().longValue() == 0))) {
                                    // longValue() truncates, so a number such as 0.4 also counts
                                    // as zero here and is written blank.
                                    stringValue = EMPTY;
                                } else {
                                    // The label text, which can be null when the renderer set no
                                    // text.
                                    stringValue = ((JLabel) component).getText();
                                }
                                // Items are always text. Any other value is numeric when its
                                // comma-stripped text parses as a double: "1,234.50" parses, while
                                // "N/A", an empty string or null text fails and is written as
                                // text.
                                boolean isNumber;
                                if (value instanceof Item) {
                                    isNumber = false;
                                } else {
                                    isNumber = true;
                                    try {
                                        new Double(stringValue.replace(",", EMPTY_STRING));
                                    } catch (Throwable throwable) {
                                        isNumber = false;
                                    }
                                }
                                boolean bold;
                                // Bold applies only in pivot mode, to header-like values (fields,
                                // page fields, lists, items) and to subtotal numbers.
                                if (pivotTableModel.isPivotMode()) {
                                    bold = value instanceof AnalysisField || value instanceof PageField || value instanceof List || value instanceof Item || value instanceof SubTotalNumberWrapper;
                                } else {
                                    bold = false;
                                }
                                if (isNumber) {
                                    // A null dataType means no known code matched. The style chain
                                    // then falls through to a String style, which has no number
                                    // format.
                                    Character dataType = null;
                                    if (value instanceof AnalysisField || value instanceof Item) {
                                        // Field and item values take their data type from the
                                        // AnalysisField itself or from the item's field.
                                        AnalysisField analysisField = value instanceof AnalysisField ? (AnalysisField) value : value instanceof Item ? ((Item) value).getAnalysisField() : value instanceof AnalysisField ? ((Item) value).getAnalysisField() : null;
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
                                    } else if (value instanceof NumberWrapper || value instanceof SubTotalNumberWrapper) {
                                        // Wrapped numbers take their data type from their data
                                        // field. A wrapper without a data field yields null and
                                        // gets a String style.
                                        String numberDataType = value instanceof NumberWrapper ? ((NumberWrapper) value).getDataField() == null ? null : ((NumberWrapper) value).getDataField().getDataType() : value instanceof SubTotalNumberWrapper ? ((SubTotalNumberWrapper) value).getDataField() == null ? null : ((SubTotalNumberWrapper) value).getDataField().getDataType() : null;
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

                                    // Only subtotal items and SubTotalNumberWrapper values get
                                    // light yellow in this numeric branch. Everything else is
                                    // white, so only the White and LightYellow styles can be
                                    // reached here.
                                    short background;
                                    if (value instanceof AnalysisField || value instanceof PageField || value instanceof List) {
                                        background = IndexedColors.WHITE.getIndex();
                                    } else if (value instanceof Item) {
                                        if (value instanceof SubTotal) {
                                            background = IndexedColors.LIGHT_YELLOW.getIndex();
                                        } else {
                                            background = IndexedColors.WHITE.getIndex();
                                        }
                                    } else if (value instanceof SubTotalNumberWrapper) {
                                        background = IndexedColors.LIGHT_YELLOW.getIndex();
                                    } else {
                                        background = IndexedColors.WHITE.getIndex();
                                    }

                                    // The text is parsed again without commas, so "1,234.50" is
                                    // stored as 1234.5. The zero fallback is needed only for the
                                    // compiler, since the parse already succeeded in the isNumber
                                    // check.
                                    double doubleValue;
                                    try {
                                        String smoothedValue = stringValue.replace(",", EMPTY_STRING);
                                        doubleValue = Double.parseDouble(smoothedValue);
                                    } catch (Throwable throwable) {
                                        doubleValue = 0;
                                    }
                                    // The cell is created at the shifted index computed from the
                                    // skip counters and the image column.
                                    Cell cell = row.createCell(cellIndex);
                                    cell.setCellType(Cell.CELL_TYPE_NUMERIC);
                                    // The style is picked by data type, then background, then
                                    // bold, in a fixed chain. The first condition that matches
                                    // wins, and values with no data type fall through to the
                                    // String styles at the end.
                                    if (bold && background == IndexedColors.GREY_40_PERCENT.getIndex() && BI_QTY.equals(dataType)) {
                                        cell.setCellStyle(rowBoldQtyGrey40CellStyle);
                                    } else if (!bold && background == IndexedColors.GREY_40_PERCENT.getIndex() && BI_QTY.equals(dataType)) {
                                        cell.setCellStyle(rowQtyGrey40CellStyle);
                                    } else if (bold && background == IndexedColors.GREY_25_PERCENT.getIndex() && BI_QTY.equals(dataType)) {
                                        cell.setCellStyle(rowBoldQtyGrey25CellStyle);
                                    } else if (!bold && background == IndexedColors.GREY_25_PERCENT.getIndex() && BI_QTY.equals(dataType)) {
                                        cell.setCellStyle(rowQtyGrey25CellStyle);
                                    } else if (bold && background == IndexedColors.LIGHT_YELLOW.getIndex() && BI_QTY.equals(dataType)) {
                                        cell.setCellStyle(rowBoldQtyLightYellowCellStyle);
                                    } else if (!bold && background == IndexedColors.LIGHT_YELLOW.getIndex() && BI_QTY.equals(dataType)) {
                                        cell.setCellStyle(rowQtyLightYellowCellStyle);
                                    } else if (bold && background == IndexedColors.WHITE.getIndex() && BI_QTY.equals(dataType)) {
                                        cell.setCellStyle(rowBoldQtyWhiteCellStyle);
                                    } else if (!bold && background == IndexedColors.WHITE.getIndex() && BI_QTY.equals(dataType)) {
                                        cell.setCellStyle(rowQtyWhiteCellStyle);
                                    } else if (bold && background == IndexedColors.GREY_40_PERCENT.getIndex() && BI_PRICE.equals(dataType)) {
                                        cell.setCellStyle(rowBoldPriceGrey40CellStyle);
                                    } else if (!bold && background == IndexedColors.GREY_40_PERCENT.getIndex() && BI_PRICE.equals(dataType)) {
                                        cell.setCellStyle(rowPriceGrey40CellStyle);
                                    } else if (bold && background == IndexedColors.GREY_25_PERCENT.getIndex() && BI_PRICE.equals(dataType)) {
                                        cell.setCellStyle(rowBoldPriceGrey25CellStyle);
                                    } else if (!bold && background == IndexedColors.GREY_25_PERCENT.getIndex() && BI_PRICE.equals(dataType)) {
                                        cell.setCellStyle(rowPriceGrey25CellStyle);
                                    } else if (bold && background == IndexedColors.LIGHT_YELLOW.getIndex() && BI_PRICE.equals(dataType)) {
                                        cell.setCellStyle(rowBoldPriceLightYellowCellStyle);
                                    } else if (!bold && background == IndexedColors.LIGHT_YELLOW.getIndex() && BI_PRICE.equals(dataType)) {
                                        cell.setCellStyle(rowPriceLightYellowCellStyle);
                                    } else if (bold && background == IndexedColors.WHITE.getIndex() && BI_PRICE.equals(dataType)) {
                                        cell.setCellStyle(rowBoldPriceWhiteCellStyle);
                                    } else if (!bold && background == IndexedColors.WHITE.getIndex() && BI_PRICE.equals(dataType)) {
                                        cell.setCellStyle(rowPriceWhiteCellStyle);
                                    } else if (bold && background == IndexedColors.GREY_40_PERCENT.getIndex() && BI_COST_RPICE.equals(dataType)) {
                                        cell.setCellStyle(rowBoldCostPriceGrey40CellStyle);
                                    } else if (!bold && background == IndexedColors.GREY_40_PERCENT.getIndex() && BI_COST_RPICE.equals(dataType)) {
                                        cell.setCellStyle(rowCostPriceGrey40CellStyle);
                                    } else if (bold && background == IndexedColors.GREY_25_PERCENT.getIndex() && BI_COST_RPICE.equals(dataType)) {
                                        cell.setCellStyle(rowBoldCostPriceGrey25CellStyle);
                                    } else if (!bold && background == IndexedColors.GREY_25_PERCENT.getIndex() && BI_COST_RPICE.equals(dataType)) {
                                        cell.setCellStyle(rowCostPriceGrey25CellStyle);
                                    } else if (bold && background == IndexedColors.LIGHT_YELLOW.getIndex() && BI_COST_RPICE.equals(dataType)) {
                                        cell.setCellStyle(rowBoldCostPriceLightYellowCellStyle);
                                    } else if (!bold && background == IndexedColors.LIGHT_YELLOW.getIndex() && BI_COST_RPICE.equals(dataType)) {
                                        cell.setCellStyle(rowCostPriceLightYellowCellStyle);
                                    } else if (bold && background == IndexedColors.WHITE.getIndex() && BI_COST_RPICE.equals(dataType)) {
                                        cell.setCellStyle(rowBoldCostPriceWhiteCellStyle);
                                    } else if (!bold && background == IndexedColors.WHITE.getIndex() && BI_COST_RPICE.equals(dataType)) {
                                        cell.setCellStyle(rowCostPriceWhiteCellStyle);
                                    } else if (bold && background == IndexedColors.GREY_40_PERCENT.getIndex() && BI_NUMBER.equals(dataType)) {
                                        cell.setCellStyle(rowBoldNumberGrey40CellStyle);
                                    } else if (!bold && background == IndexedColors.GREY_40_PERCENT.getIndex() && BI_NUMBER.equals(dataType)) {
                                        cell.setCellStyle(rowNumberGrey40CellStyle);
                                    } else if (bold && background == IndexedColors.GREY_25_PERCENT.getIndex() && BI_NUMBER.equals(dataType)) {
                                        cell.setCellStyle(rowBoldNumberGrey25CellStyle);
                                    } else if (!bold && background == IndexedColors.GREY_25_PERCENT.getIndex() && BI_NUMBER.equals(dataType)) {
                                        cell.setCellStyle(rowNumberGrey25CellStyle);
                                    } else if (bold && background == IndexedColors.LIGHT_YELLOW.getIndex() && BI_NUMBER.equals(dataType)) {
                                        cell.setCellStyle(rowBoldNumberLightYellowCellStyle);
                                    } else if (!bold && background == IndexedColors.LIGHT_YELLOW.getIndex() && BI_NUMBER.equals(dataType)) {
                                        cell.setCellStyle(rowNumberLightYellowCellStyle);
                                    } else if (bold && background == IndexedColors.WHITE.getIndex() && BI_NUMBER.equals(dataType)) {
                                        cell.setCellStyle(rowBoldNumberWhiteCellStyle);
                                    } else if (!bold && background == IndexedColors.WHITE.getIndex() && BI_NUMBER.equals(dataType)) {
                                        cell.setCellStyle(rowNumberWhiteCellStyle);
                                    } else if (bold && background == IndexedColors.GREY_40_PERCENT.getIndex() && BI_AMOUNT.equals(dataType)) {
                                        cell.setCellStyle(rowBoldAmountGrey40CellStyle);
                                    } else if (!bold && background == IndexedColors.GREY_40_PERCENT.getIndex() && BI_AMOUNT.equals(dataType)) {
                                        cell.setCellStyle(rowAmountGrey40CellStyle);
                                    } else if (bold && background == IndexedColors.GREY_25_PERCENT.getIndex() && BI_AMOUNT.equals(dataType)) {
                                        cell.setCellStyle(rowBoldAmountGrey25CellStyle);
                                    } else if (!bold && background == IndexedColors.GREY_25_PERCENT.getIndex() && BI_AMOUNT.equals(dataType)) {
                                        cell.setCellStyle(rowAmountGrey25CellStyle);
                                    } else if (bold && background == IndexedColors.LIGHT_YELLOW.getIndex() && BI_AMOUNT.equals(dataType)) {
                                        cell.setCellStyle(rowBoldAmountLightYellowCellStyle);
                                    } else if (!bold && background == IndexedColors.LIGHT_YELLOW.getIndex() && BI_AMOUNT.equals(dataType)) {
                                        cell.setCellStyle(rowAmountLightYellowCellStyle);
                                    } else if (bold && background == IndexedColors.WHITE.getIndex() && BI_AMOUNT.equals(dataType)) {
                                        cell.setCellStyle(rowBoldAmountWhiteCellStyle);
                                    } else if (!bold && background == IndexedColors.WHITE.getIndex() && BI_AMOUNT.equals(dataType)) {
                                        cell.setCellStyle(rowAmountWhiteCellStyle);
                                    } else if (bold && background == IndexedColors.GREY_40_PERCENT.getIndex()) {
                                        cell.setCellStyle(rowBoldStringGrey40CellStyle);
                                    } else if (!bold && background == IndexedColors.GREY_40_PERCENT.getIndex()) {
                                        cell.setCellStyle(rowStringGrey40CellStyle);
                                    } else if (bold && background == IndexedColors.GREY_25_PERCENT.getIndex()) {
                                        cell.setCellStyle(rowBoldStringGrey25CellStyle);
                                    } else if (!bold && background == IndexedColors.GREY_25_PERCENT.getIndex()) {
                                        cell.setCellStyle(rowStringGrey25CellStyle);
                                    } else if (bold && background == IndexedColors.LIGHT_YELLOW.getIndex()) {
                                        cell.setCellStyle(rowBoldStringLightYellowCellStyle);
                                    } else if (!bold && background == IndexedColors.LIGHT_YELLOW.getIndex()) {
                                        cell.setCellStyle(rowStringLightYellowCellStyle);
                                    } else if (bold && background == IndexedColors.WHITE.getIndex()) {
                                        cell.setCellStyle(rowBoldStringWhiteCellStyle);
                                    } else if (!bold && background == IndexedColors.WHITE.getIndex()) {
                                        cell.setCellStyle(rowStringWhiteCellStyle);
                                    }
                                    // The value is stored as a number, so spreadsheet formulas can
                                    // use it. The style's data format controls how it is
                                    // displayed.
                                    cell.setCellValue(doubleValue);
                                } else {

                                    // For text cells, fields, page fields and lists get Grey40,
                                    // plain items Grey25, subtotal items and subtotal wrappers
                                    // light yellow, and everything else white.
                                    short background;
                                    if (value instanceof AnalysisField || value instanceof PageField || value instanceof List) {
                                        background = IndexedColors.GREY_40_PERCENT.getIndex();
                                    } else if (value instanceof Item) {
                                        if (value instanceof SubTotal) {
                                            background = IndexedColors.LIGHT_YELLOW.getIndex();
                                        } else {
                                            background = IndexedColors.GREY_25_PERCENT.getIndex();
                                        }
                                    } else if (value instanceof SubTotalNumberWrapper) {
                                        background = IndexedColors.LIGHT_YELLOW.getIndex();
                                    } else {
                                        background = IndexedColors.WHITE.getIndex();
                                    }

                                    // Text cells use the same shifted index as numeric cells.
                                    Cell cell = row.createCell(cellIndex);
                                    cell.setCellType(Cell.CELL_TYPE_STRING);
                                    if (bold && background == IndexedColors.GREY_40_PERCENT.getIndex()) {
                                        cell.setCellStyle(rowBoldStringGrey40CellStyle);
                                    } else if (!bold && background == IndexedColors.GREY_40_PERCENT.getIndex()) {
                                        cell.setCellStyle(rowStringGrey40CellStyle);
                                    } else if (bold && background == IndexedColors.GREY_25_PERCENT.getIndex()) {
                                        cell.setCellStyle(rowBoldStringGrey25CellStyle);
                                    } else if (!bold && background == IndexedColors.GREY_25_PERCENT.getIndex()) {
                                        cell.setCellStyle(rowStringGrey25CellStyle);
                                    } else if (bold && background == IndexedColors.LIGHT_YELLOW.getIndex()) {
                                        cell.setCellStyle(rowBoldStringLightYellowCellStyle);
                                    } else if (!bold && background == IndexedColors.LIGHT_YELLOW.getIndex()) {
                                        cell.setCellStyle(rowStringLightYellowCellStyle);
                                    } else if (bold && background == IndexedColors.WHITE.getIndex()) {
                                        cell.setCellStyle(rowBoldStringWhiteCellStyle);
                                    } else if (!bold && background == IndexedColors.WHITE.getIndex()) {
                                        cell.setCellStyle(rowStringWhiteCellStyle);
                                    }
                                    // The text can be empty, for example from the blanking rules
                                    // above, or null when the label carried no text.
                                    cell.setCellValue(stringValue);
                                }
                            }
                        }
                    }

                    // Give row high * 3
                    if (stkIdRelatedAnalysisFieldIndex >= 0) {
                        // Keys are read from this model row at the row-field positions found
                        // earlier. A missing field gives null.
                        Object pluValue = pluIdImageAnalysisFieldIndex == -1 ? null : pivotTableModel.getValueAt(i, pluIdImageAnalysisFieldIndex);
                        Object stkValue = stkIdImageAnalysisFieldIndex == -1 ? null : pivotTableModel.getValueAt(i, stkIdImageAnalysisFieldIndex);
                        Object stkattr1Value = stkattr1ImageAnalysisFieldIndex == -1 ? null : pivotTableModel.getValueAt(i, stkattr1ImageAnalysisFieldIndex);
                        Object stkattr2Value = stkattr2ImageAnalysisFieldIndex == -1 ? null : pivotTableModel.getValueAt(i, stkattr2ImageAnalysisFieldIndex);

                        // A PLU or stock key is required. The two attribute keys are optional
                        // refinements passed along when present.
                        if ((pluValue == null || !(pluValue instanceof Item) || ((Item) pluValue).getKey() == null) && (stkValue == null || !(stkValue instanceof Item) || ((Item) stkValue).getKey() == null)) {
                            // Image is not inserted.
                        } else {
                            // Keys come from Item.getKey() as strings. A value that is not an
                            // Item, or has no key, becomes null.
                            String pluId = pluValue == null || !(pluValue instanceof Item) || ((Item) pluValue).getKey() == null ? null : ((Item) pluValue).getKey().toString();
                            String stkId = stkValue == null || !(stkValue instanceof Item) || ((Item) stkValue).getKey() == null ? null : ((Item) stkValue).getKey().toString();
                            String stkattr1 = stkattr1Value == null || !(stkattr1Value instanceof Item) || ((Item) stkattr1Value).getKey() == null ? null : ((Item) stkattr1Value).getKey().toString();
                            String stkattr2 = stkattr2Value == null || !(stkattr2Value instanceof Item) || ((Item) stkattr2Value).getKey() == null ? null : ((Item) stkattr2Value).getKey().toString();
                            // The image path comes from EpbApplicationUtility. A null or blank
                            // path means this row gets no picture.
                            String imageFileUrl = EpbApplicationUtility.getStockImageFilePath(pluId, stkId, stkattr1, stkattr2);
                            File imageFile = imageFileUrl == null || imageFileUrl.trim().length() == 0 ? null : new File(imageFileUrl);

                            if (imageFile != null) {
                                // The whole image file is read into memory before it is added to
                                // the workbook.
                                FileInputStream fis = new FileInputStream(imageFile.getPath());
                                byte[] bytes = IOUtils.toByteArray(fis);

                                Workbook workbook = sheet.getWorkbook();
                                // Every picture is registered with the PNG type, whatever the
                                // file's actual format. The returned index links the anchor below
                                // to the stored bytes.
                                int pictureIdx = workbook.addPicture(bytes, Workbook.PICTURE_TYPE_PNG);

                                fis.close();

                                // The row is made three times its current height to give the
                                // picture room.
                                row.setHeight((short) (row.getHeight() * 3));
                                Drawing drawing = sheet.createDrawingPatriarch();
                                CreationHelper helper = sheet.getWorkbook().getCreationHelper();
                                ClientAnchor anchor = helper.createClientAnchor();
                                // The anchor covers exactly sheet column 0 of this row, the column
                                // reserved by the one-column shift of the data cells.
                                anchor.setCol1(0);
                                anchor.setRow1(rowNum);
                                anchor.setCol2(1);
                                anchor.setRow2(rowNum + 1);
                                drawing.createPicture(anchor, pictureIdx);
                            }
                        }

                    }
                }
                // Sheet column widths are derived from the on-screen width of each table column.
                for (int j = 0; j < pivotTableModel.getColumnCount(); j++) {
                    // Width
                    int cellIndex = (stkIdRelatedAnalysisFieldIndex >= 0) ? j + 1 : j;

                    // When images are present, model column 0 is not sized, so sheet columns 0 and
                    // 1 keep their default widths.
                    if (stkIdRelatedAnalysisFieldIndex >= 0 && j == 0) {
                        continue;
                    }

                    // The width is read from the JTable that the model references, in pixels.
                    int columnWidth = ((PivotTableModel) pivotTableModel).getTable().getColumnModel().getColumn(j).getWidth();
                    double noc; //Noc = no. of character
                    // For example, a 150-pixel column gives 150 / 75 * 11 = 22 characters. Any
                    // column of 75 pixels or less gives 11.
                    if (columnWidth <= JRE_DEFAULT_COLUMN_WIDTH) {
                        noc = MIN_COLUMN_VIEW_NOC;
                    } else {
                        noc = ((double) columnWidth) / JRE_DEFAULT_COLUMN_WIDTH * MIN_COLUMN_VIEW_NOC;
                    }
                    // The character count is scaled by the font ratio. For instance a 12-point
                    // table font makes the Excel font 9, and 22 becomes 22 * 9 / 8 = 24.75.
                    if (EXCEL_FONT_SIZE != DEFAULT_EXCEL_FONT_SIZE) {
                        noc = (noc * EXCEL_FONT_SIZE) / (double) DEFAULT_EXCEL_FONT_SIZE;
                    }
                    // The count is truncated before scaling by 256, so 24.75 becomes 24 and a
                    // width of 6144.
                    sheet.setColumnWidth(cellIndex, ((int) noc) * 256); // width in units of 1/256th of a character width
                }
                // The workbook is written through its own stream on the chosen path, which is
                // closed right after the write.
                FileOutputStream out = new FileOutputStream(exportFile.getPath());

                // A streaming workbook writes all remaining rows and the flushed temporary data
                // here.
                wb.write(out);
                out.close();
            } else {
                return;
            }
        } catch (Throwable th) {
            // Any failure during the export is logged at the global level and shown to the user.
            // The finally block still runs.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        } finally {
            // Closing and clearing are wrapped together, so a failure here is reported but does
            // not stop the attempt to open the file.
            try {
                // The buffered stream is closed on every path. closeIO ignores null.
                closeIO(bos);
                clearXlsxCellStyle();
            } catch (Throwable throwable) {
                Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
            // The file is opened whenever one was chosen, even after a failure during writing.
            try {
                if (exportFile != null) {
                    // Opening needs the desktop OPEN action. Any failure to open is swallowed
                    // without a message.
                    if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                        Desktop.getDesktop().open(exportFile);
                    }
                }
            } catch (Throwable throwable) {
            }
        }
    }

    /**
     * Appends the query conditions: a visible title row, then one zero-height row per usable
     * condition, then a blank row. Errors are reported and the export goes on with whatever rows
     * exist.
     */
    private void writeXlsxLog(Sheet sheet, ApplicationHomeVariable applicationHomeVariable, WhereClauseCollector whereClauseCollector) {
        try {
            // The first increment moves past the last row. The one inside the if leaves a blank
            // gap row before the title.
            int rowNum = sheet.getLastRowNum();
            rowNum++;
            // With no collector, or no condition columns, only the trailing blank row is written.
            if (whereClauseCollector != null && whereClauseCollector.getWhereClauseColumnNames().length != 0) {
            // Title
                rowNum++;
                Row row = sheet.createRow(rowNum);
                // The title tells the user how to reveal the hidden condition rows. Its text is
                // looked up with the class's full name, while the privilege message uses the
                // simple name.
                String hideMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getName(), "MSG_ID_7", "Unhide to show conditions", null).getMsg();
                Cell cell = row.createCell(0);
                cell.setCellType(Cell.CELL_TYPE_STRING);
                cell.setCellStyle(logTitleCellStyle);
                cell.setCellValue(hideMsg);
                // Where clause item data
                if (whereClauseCollector != null) {
                    // The four arrays are read in parallel by index, so they must all have at
                    // least as many entries as the names array.
                    String[] whereClauseColumnNames = whereClauseCollector.getWhereClauseColumnNames();
                    String[] whereClauseColumnDisplays = whereClauseCollector.getWhereClauseColumnDisplays();
                    String[] whereClauseColumnOperators = whereClauseCollector.getWhereClauseColumnOperators();
                    Object[] whereClauseColumnValues = whereClauseCollector.getWhereClauseColumnValues();
                    for (int i = 0; i < whereClauseColumnNames.length; i++) {
                        String whereClauseColumnName = whereClauseColumnNames[i];
                        String whereClauseColumnDisplay = whereClauseColumnDisplays[i];
                        String whereClauseColumnOperator = whereClauseColumnOperators[i];
                        Object whereClauseColumnValue = whereClauseColumnValues[i];
                        String smoothWhereClauseColumnValue;
                        // A null value stays null, and the condition is then skipped below.
                        if (whereClauseColumnValue == null) {
                            smoothWhereClauseColumnValue = null;
                        } else if (whereClauseColumnValue instanceof Date || whereClauseColumnValue instanceof Timestamp) {
                            // java.sql.Timestamp is a subclass of java.util.Date, so the first
                            // test already covers timestamps. Both are written as year-month-day
                            // only.
                            smoothWhereClauseColumnValue = yyyyMMddSimpleDateFormat.format(whereClauseColumnValue);
                        } else if (!whereClauseColumnValue.toString().contains(LITERATURE_MARK)) {
                            smoothWhereClauseColumnValue = whereClauseColumnValue.toString();
                        } else {
                            // A multi-value string is split on the mark, keeping trailing empties,
                            // and joined with commas. "A<mark>B" becomes "A,B", while "<mark>B"
                            // becomes "B", because no comma is added while the builder is still
                            // empty.
                            String[] tokens = ((String) whereClauseColumnValue).split(LITERATURE_MARK, -1);
                            StringBuilder stringBuilder = new StringBuilder();
                            for (String token : tokens) {
                                stringBuilder.append(stringBuilder.length() == 0 ? EMPTY_STRING : COMMA).append(token);
                            }
                            smoothWhereClauseColumnValue = stringBuilder.toString();
                        }
                        // Conditions whose name starts with the mark, or whose value is null or
                        // has empty text, produce no row.
                        if (whereClauseColumnName != null && whereClauseColumnName.startsWith(LITERATURE_MARK) || whereClauseColumnValue == null || whereClauseColumnValue.toString().length() == 0) {
                            continue;
                        }
                        // A height of zero hides each condition row, which is why the title asks
                        // the user to unhide.
                        Short zero = 0;
                        rowNum++;
                        row = sheet.createRow(rowNum);
                        row.setHeight(zero);
                        cell = row.createCell(0);
                        cell.setCellType(Cell.CELL_TYPE_STRING);
                        cell.setCellStyle(logTitleCellStyle);
                        // Each condition fills three cells: its display name, its operator and the
                        // converted value.
                        cell.setCellValue(whereClauseColumnDisplay);
                        cell = row.createCell(1);
                        cell.setCellType(Cell.CELL_TYPE_STRING);
                        cell.setCellStyle(logTitleCellStyle);
                        cell.setCellValue(whereClauseColumnOperator);
                        cell = row.createCell(2);
                        cell.setCellType(Cell.CELL_TYPE_STRING);
                        cell.setCellStyle(logTitleCellStyle);
                        cell.setCellValue(smoothWhereClauseColumnValue);
                    }
                }
            }
            // The trailing blank row separates the log from the data. getLastRowNum then points at
            // it, so data and titles start after it.
            rowNum++;
            sheet.createRow(rowNum);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Writes three label and value rows: the reporter's user name, the report time and the report
     * name. Labels are translated messages, and any failure is reported without stopping the
     * export.
     */
    private void writeXlsxHeader(Sheet sheet, ApplicationHomeVariable applicationHomeVariable, Biquery basedOnQuery) {
        try {
            // The three labels are looked up with the class's full name as the lookup key.
            String reporterDescription = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getName(), "MSG_ID_1", MSG_ID_1, null).getMsg();
            String reportTimeDescription = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getName(), "MSG_ID_2", MSG_ID_2, null).getMsg();
            String reportNameDescription = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getName(), "MSG_ID_3", MSG_ID_3, null).getMsg();
            // The reporter value is the user name of the home user id.
            String reporterValue = EpbCommonQueryUtility.getUserName(applicationHomeVariable.getHomeUserId());
            // The report time is the current time in the shared date-time format.
            String reportTimeValue = EpbSharedObjects.getDateTimeFormat().format(new Date());
            // The query's non-blank name is used when present. Otherwise the app name for the
            // unconverted home app code is used.
            String reportNameValue = basedOnQuery != null && basedOnQuery.getName() != null && basedOnQuery.getName().trim().length() != 0 ? basedOnQuery.getName() : EpbCommonQueryUtility.getAppName(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset());
            Row row;
            Cell cell;
            // Writing starts at the sheet's current last row number rather than one past it, so
            // this method must be the first one to write to the new sheet.
            int rowNum = sheet.getLastRowNum();
            row = sheet.createRow(rowNum);
            cell = row.createCell(0);
            cell.setCellType(Cell.CELL_TYPE_STRING);
            cell.setCellStyle(headerCellStyle);
            cell.setCellValue(reporterDescription);
            Cell cell4 = row.createCell(1);
            cell4.setCellType(Cell.CELL_TYPE_STRING);
            cell4.setCellStyle(headerValueCellStyle);
            cell4.setCellValue(reporterValue);
            rowNum++;
            row = sheet.createRow(rowNum);
            Cell cell2 = row.createCell(0);
            cell2.setCellType(Cell.CELL_TYPE_STRING);
            cell2.setCellStyle(headerCellStyle);
            cell2.setCellValue(reportTimeDescription);
            Cell cell5 = row.createCell(1);
            cell5.setCellType(Cell.CELL_TYPE_STRING);
            cell5.setCellStyle(headerValueCellStyle);
            cell5.setCellValue(reportTimeValue);
            rowNum++;
            row = sheet.createRow(rowNum);
            Cell cell3 = row.createCell(0);
            cell3.setCellType(Cell.CELL_TYPE_STRING);
            cell3.setCellStyle(headerCellStyle);
            cell3.setCellValue(reportNameDescription);
            Cell cell6 = row.createCell(1);
            cell6.setCellType(Cell.CELL_TYPE_STRING);
            cell6.setCellStyle(headerValueCellStyle);
            cell6.setCellValue(reportNameValue);
        } catch (Throwable throwable) {
            // A failure is logged and shown, and the export goes on with whatever header rows were
            // written.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Writes one unstyled row of model column names, directly after the last written row, with
     * model column i in sheet column i.
     */
    private void writeXlsxColumnTitle(Sheet sheet, PivotTableModel pivotTableModel) {
        try {
            // The title row goes one past the blank separator row left by writeXlsxLog.
            int rowNum = sheet.getLastRowNum();
            rowNum++;
            org.apache.poi.ss.usermodel.Row row = sheet.createRow(rowNum);
            for (int i = 0; i < pivotTableModel.getColumnCount(); i++) {
                String columnTitle = pivotTableModel.getColumnName(i);
                org.apache.poi.ss.usermodel.Cell cell = row.createCell(i);
                cell.setCellValue(columnTitle);
            }
        } catch (Throwable throwable) {
            // A failure is reported, and the data rows are still written below.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Gives a style thin borders on all four sides in 50% grey. Header, value and every data style
     * call it.
     */
    private void setCellStyleAllBorder(CellStyle cellStyle) {
        cellStyle.setBorderTop(CellStyle.BORDER_THIN);
        cellStyle.setBorderBottom(CellStyle.BORDER_THIN);
        cellStyle.setBorderLeft(CellStyle.BORDER_THIN);
        cellStyle.setBorderRight(CellStyle.BORDER_THIN);
        cellStyle.setTopBorderColor(IndexedColors.GREY_50_PERCENT.getIndex());
        cellStyle.setBottomBorderColor(IndexedColors.GREY_50_PERCENT.getIndex());
        cellStyle.setLeftBorderColor(IndexedColors.GREY_50_PERCENT.getIndex());
        cellStyle.setRightBorderColor(IndexedColors.GREY_50_PERCENT.getIndex());
    }

    /**
     * Builds the fonts, header styles and 48 data styles (six types, four backgrounds, bold and
     * non-bold) on the given workbook. It must run after getNumberFormat and before anything is
     * written.
     */
    private void initializeXlsxCellStyles(Workbook wb) {
        try {
            // Format strings are registered through this DataFormat, which setCellStyleProperties
            // also uses, so it must be assigned before any data style is built.
            xlsxDataFormat = wb.createDataFormat();
            Font boldFont = wb.createFont();
            boldFont.setFontName(XLSX_DEFAULT_FONT_NAME);
            boldFont.setFontHeightInPoints((short) (EXCEL_FONT_SIZE));
            // setBold is called after setBoldweight, so the later call decides the weight.
            boldFont.setBoldweight(Font.BOLDWEIGHT_NORMAL);
            boldFont.setBold(true);

            Font unboldFont = wb.createFont();
            unboldFont.setFontName(XLSX_DEFAULT_FONT_NAME);
            unboldFont.setFontHeightInPoints((short) (EXCEL_FONT_SIZE));
            unboldFont.setBoldweight(Font.BOLDWEIGHT_NORMAL);
            unboldFont.setBold(false);

            // The log title and condition rows are bold and left-aligned with no border.
            logTitleCellStyle = wb.createCellStyle();
            logTitleCellStyle.setFont(boldFont);
            logTitleCellStyle.setAlignment(CellStyle.ALIGN_LEFT);
            headerCellStyle = wb.createCellStyle();
            headerCellStyle.setFont(boldFont);
            headerCellStyle.setAlignment(CellStyle.ALIGN_LEFT);
            setCellStyleAllBorder(headerCellStyle);
            headerValueCellStyle = wb.createCellStyle();
            headerValueCellStyle.setFont(unboldFont);
            headerValueCellStyle.setAlignment(CellStyle.ALIGN_LEFT);
            setCellStyleAllBorder(headerValueCellStyle);

            // These five styles share one non-bold font with the default weight and differ only in
            // alignment.
            stringCellStyle = wb.createCellStyle();
            Font font = wb.createFont();
            font.setFontName(XLSX_DEFAULT_FONT_NAME);
            font.setFontHeightInPoints((short) (EXCEL_FONT_SIZE));
            font.setBoldweight(Font.BOLDWEIGHT_NORMAL);
            stringCellStyle.setFont(font);
            stringCellStyle.setAlignment(CellStyle.ALIGN_LEFT);
            stringCellStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
            setCellStyleAllBorder(stringCellStyle);

            decimalCellStyle = wb.createCellStyle();
            decimalCellStyle.setFont(font);
            decimalCellStyle.setAlignment(CellStyle.ALIGN_RIGHT);
            decimalCellStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
            setCellStyleAllBorder(decimalCellStyle);

            integerCellStyle = wb.createCellStyle();
            integerCellStyle.setFont(font);
            integerCellStyle.setAlignment(CellStyle.ALIGN_RIGHT);
            integerCellStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
            setCellStyleAllBorder(integerCellStyle);

            dateCellStyle = wb.createCellStyle();
            dateCellStyle.setFont(font);
            dateCellStyle.setAlignment(CellStyle.ALIGN_LEFT);
            dateCellStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
            setCellStyleAllBorder(dateCellStyle);

            timestampCellStyle = wb.createCellStyle();
            timestampCellStyle.setFont(font);
            timestampCellStyle.setAlignment(CellStyle.ALIGN_LEFT);
            timestampCellStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
            setCellStyleAllBorder(timestampCellStyle);

            // Header labels get a solid light cornflower blue fill. Header values and log rows get
            // solid white.
            headerCellStyle.setFillForegroundColor(IndexedColors.LIGHT_CORNFLOWER_BLUE.getIndex());
            headerCellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
            headerValueCellStyle.setFillForegroundColor(IndexedColors.WHITE.getIndex());
            headerValueCellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
            logTitleCellStyle.setFillForegroundColor(IndexedColors.WHITE.getIndex());
            logTitleCellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);

            // Every Grey40 and Grey25 variant here is given a white fill, so only the LightYellow
            // variants differ in colour. Bold and number format still vary as their names say.
            rowBoldQtyGrey40CellStyle = wb.createCellStyle();
            setCellStyleProperties(rowBoldQtyGrey40CellStyle, boldFont, IndexedColors.WHITE.getIndex(), biQtyDisplayFormat);
            rowQtyGrey40CellStyle = wb.createCellStyle();
            setCellStyleProperties(rowQtyGrey40CellStyle, unboldFont, IndexedColors.WHITE.getIndex(), biQtyDisplayFormat);
            rowBoldQtyLightYellowCellStyle = wb.createCellStyle();
            setCellStyleProperties(rowBoldQtyLightYellowCellStyle, boldFont, IndexedColors.LIGHT_YELLOW.getIndex(), biQtyDisplayFormat);
            rowQtyLightYellowCellStyle = wb.createCellStyle();
            setCellStyleProperties(rowQtyLightYellowCellStyle, unboldFont, IndexedColors.LIGHT_YELLOW.getIndex(), biQtyDisplayFormat);
            rowBoldQtyGrey25CellStyle = wb.createCellStyle();
            setCellStyleProperties(rowBoldQtyGrey25CellStyle, boldFont, IndexedColors.WHITE.getIndex(), biQtyDisplayFormat);
            rowQtyGrey25CellStyle = wb.createCellStyle();
            setCellStyleProperties(rowQtyGrey25CellStyle, unboldFont, IndexedColors.WHITE.getIndex(), biQtyDisplayFormat);
            rowBoldQtyWhiteCellStyle = wb.createCellStyle();
            setCellStyleProperties(rowBoldQtyWhiteCellStyle, boldFont, IndexedColors.WHITE.getIndex(), biQtyDisplayFormat);
            rowQtyWhiteCellStyle = wb.createCellStyle();
            setCellStyleProperties(rowQtyWhiteCellStyle, unboldFont, IndexedColors.WHITE.getIndex(), biQtyDisplayFormat);

            rowBoldPriceGrey40CellStyle = wb.createCellStyle();
            setCellStyleProperties(rowBoldPriceGrey40CellStyle, boldFont, IndexedColors.WHITE.getIndex(), biPriceDisplayFormat);
            rowPriceGrey40CellStyle = wb.createCellStyle();
            setCellStyleProperties(rowPriceGrey40CellStyle, unboldFont, IndexedColors.WHITE.getIndex(), biPriceDisplayFormat);
            rowBoldPriceLightYellowCellStyle = wb.createCellStyle();
            setCellStyleProperties(rowBoldPriceLightYellowCellStyle, boldFont, IndexedColors.LIGHT_YELLOW.getIndex(), biPriceDisplayFormat);
            rowPriceLightYellowCellStyle = wb.createCellStyle();
            setCellStyleProperties(rowPriceLightYellowCellStyle, unboldFont, IndexedColors.LIGHT_YELLOW.getIndex(), biPriceDisplayFormat);
            rowBoldPriceGrey25CellStyle = wb.createCellStyle();
            setCellStyleProperties(rowBoldPriceGrey25CellStyle, boldFont, IndexedColors.WHITE.getIndex(), biPriceDisplayFormat);
            rowPriceGrey25CellStyle = wb.createCellStyle();
            setCellStyleProperties(rowPriceGrey25CellStyle, unboldFont, IndexedColors.WHITE.getIndex(), biPriceDisplayFormat);
            rowBoldPriceWhiteCellStyle = wb.createCellStyle();
            setCellStyleProperties(rowBoldPriceWhiteCellStyle, boldFont, IndexedColors.WHITE.getIndex(), biPriceDisplayFormat);
            rowPriceWhiteCellStyle = wb.createCellStyle();
            setCellStyleProperties(rowPriceWhiteCellStyle, unboldFont, IndexedColors.WHITE.getIndex(), biPriceDisplayFormat);

            rowBoldCostPriceGrey40CellStyle = wb.createCellStyle();
            setCellStyleProperties(rowBoldCostPriceGrey40CellStyle, boldFont, IndexedColors.WHITE.getIndex(), biCostPriceDisplayFormat);
            rowCostPriceGrey40CellStyle = wb.createCellStyle();
            setCellStyleProperties(rowCostPriceGrey40CellStyle, unboldFont, IndexedColors.WHITE.getIndex(), biCostPriceDisplayFormat);
            rowBoldCostPriceLightYellowCellStyle = wb.createCellStyle();
            setCellStyleProperties(rowBoldCostPriceLightYellowCellStyle, boldFont, IndexedColors.LIGHT_YELLOW.getIndex(), biCostPriceDisplayFormat);
            rowCostPriceLightYellowCellStyle = wb.createCellStyle();
            setCellStyleProperties(rowCostPriceLightYellowCellStyle, unboldFont, IndexedColors.LIGHT_YELLOW.getIndex(), biCostPriceDisplayFormat);
            rowBoldCostPriceGrey25CellStyle = wb.createCellStyle();
            setCellStyleProperties(rowBoldCostPriceGrey25CellStyle, boldFont, IndexedColors.WHITE.getIndex(), biCostPriceDisplayFormat);
            rowCostPriceGrey25CellStyle = wb.createCellStyle();
            setCellStyleProperties(rowCostPriceGrey25CellStyle, unboldFont, IndexedColors.WHITE.getIndex(), biCostPriceDisplayFormat);
            rowBoldCostPriceWhiteCellStyle = wb.createCellStyle();
            setCellStyleProperties(rowBoldCostPriceWhiteCellStyle, boldFont, IndexedColors.WHITE.getIndex(), biCostPriceDisplayFormat);
            rowCostPriceWhiteCellStyle = wb.createCellStyle();
            setCellStyleProperties(rowCostPriceWhiteCellStyle, unboldFont, IndexedColors.WHITE.getIndex(), biCostPriceDisplayFormat);

            rowBoldNumberGrey40CellStyle = wb.createCellStyle();
            setCellStyleProperties(rowBoldNumberGrey40CellStyle, boldFont, IndexedColors.WHITE.getIndex(), biNumberDisplayFormat);
            rowNumberGrey40CellStyle = wb.createCellStyle();
            setCellStyleProperties(rowNumberGrey40CellStyle, unboldFont, IndexedColors.WHITE.getIndex(), biNumberDisplayFormat);
            rowBoldNumberLightYellowCellStyle = wb.createCellStyle();
            setCellStyleProperties(rowBoldNumberLightYellowCellStyle, boldFont, IndexedColors.LIGHT_YELLOW.getIndex(), biNumberDisplayFormat);
            rowNumberLightYellowCellStyle = wb.createCellStyle();
            setCellStyleProperties(rowNumberLightYellowCellStyle, unboldFont, IndexedColors.LIGHT_YELLOW.getIndex(), biNumberDisplayFormat);
            rowBoldNumberGrey25CellStyle = wb.createCellStyle();
            setCellStyleProperties(rowBoldNumberGrey25CellStyle, boldFont, IndexedColors.WHITE.getIndex(), biNumberDisplayFormat);
            rowNumberGrey25CellStyle = wb.createCellStyle();
            setCellStyleProperties(rowNumberGrey25CellStyle, unboldFont, IndexedColors.WHITE.getIndex(), biNumberDisplayFormat);
            rowBoldNumberWhiteCellStyle = wb.createCellStyle();
            setCellStyleProperties(rowBoldNumberWhiteCellStyle, boldFont, IndexedColors.WHITE.getIndex(), biNumberDisplayFormat);
            rowNumberWhiteCellStyle = wb.createCellStyle();
            setCellStyleProperties(rowNumberWhiteCellStyle, unboldFont, IndexedColors.WHITE.getIndex(), biNumberDisplayFormat);

            rowBoldAmountGrey40CellStyle = wb.createCellStyle();
            setCellStyleProperties(rowBoldAmountGrey40CellStyle, boldFont, IndexedColors.WHITE.getIndex(), biAmountDisplayFormat);
            rowAmountGrey40CellStyle = wb.createCellStyle();
            setCellStyleProperties(rowAmountGrey40CellStyle, unboldFont, IndexedColors.WHITE.getIndex(), biAmountDisplayFormat);
            rowBoldAmountLightYellowCellStyle = wb.createCellStyle();
            setCellStyleProperties(rowBoldAmountLightYellowCellStyle, boldFont, IndexedColors.LIGHT_YELLOW.getIndex(), biAmountDisplayFormat);
            rowAmountLightYellowCellStyle = wb.createCellStyle();
            setCellStyleProperties(rowAmountLightYellowCellStyle, unboldFont, IndexedColors.LIGHT_YELLOW.getIndex(), biAmountDisplayFormat);
            rowBoldAmountGrey25CellStyle = wb.createCellStyle();
            setCellStyleProperties(rowBoldAmountGrey25CellStyle, boldFont, IndexedColors.WHITE.getIndex(), biAmountDisplayFormat);
            rowAmountGrey25CellStyle = wb.createCellStyle();
            setCellStyleProperties(rowAmountGrey25CellStyle, unboldFont, IndexedColors.WHITE.getIndex(), biAmountDisplayFormat);
            rowBoldAmountWhiteCellStyle = wb.createCellStyle();
            setCellStyleProperties(rowBoldAmountWhiteCellStyle, boldFont, IndexedColors.WHITE.getIndex(), biAmountDisplayFormat);
            rowAmountWhiteCellStyle = wb.createCellStyle();
            setCellStyleProperties(rowAmountWhiteCellStyle, unboldFont, IndexedColors.WHITE.getIndex(), biAmountDisplayFormat);

            // String styles pass an empty format, so no data format is set. Like every data style
            // they are right-aligned.
            rowBoldStringGrey40CellStyle = wb.createCellStyle();
            setCellStyleProperties(rowBoldStringGrey40CellStyle, boldFont, IndexedColors.WHITE.getIndex(), EMPTY);
            rowStringGrey40CellStyle = wb.createCellStyle();
            setCellStyleProperties(rowStringGrey40CellStyle, unboldFont, IndexedColors.WHITE.getIndex(), EMPTY);
            rowBoldStringLightYellowCellStyle = wb.createCellStyle();
            setCellStyleProperties(rowBoldStringLightYellowCellStyle, boldFont, IndexedColors.LIGHT_YELLOW.getIndex(), EMPTY);
            rowStringLightYellowCellStyle = wb.createCellStyle();
            setCellStyleProperties(rowStringLightYellowCellStyle, unboldFont, IndexedColors.LIGHT_YELLOW.getIndex(), EMPTY);
            rowBoldStringGrey25CellStyle = wb.createCellStyle();
            setCellStyleProperties(rowBoldStringGrey25CellStyle, boldFont, IndexedColors.WHITE.getIndex(), EMPTY);
            rowStringGrey25CellStyle = wb.createCellStyle();
            setCellStyleProperties(rowStringGrey25CellStyle, unboldFont, IndexedColors.WHITE.getIndex(), EMPTY);
            rowBoldStringWhiteCellStyle = wb.createCellStyle();
            setCellStyleProperties(rowBoldStringWhiteCellStyle, boldFont, IndexedColors.WHITE.getIndex(), EMPTY);
            rowStringWhiteCellStyle = wb.createCellStyle();
            setCellStyleProperties(rowStringWhiteCellStyle, unboldFont, IndexedColors.WHITE.getIndex(), EMPTY);

        } catch (Throwable throwable) {
            // A failure here leaves the later style fields unset for this workbook. It is
            // reported, and the export goes on.
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Applies the font, right and bottom alignment, all borders and a solid fill in colorIndex to
     * a data style.
     */
    private void setCellStyleProperties(org.apache.poi.ss.usermodel.CellStyle cellStyle, org.apache.poi.ss.usermodel.Font font, short colorIndex, String displayFormat) {
        cellStyle.setFont(font);
        cellStyle.setAlignment(CellStyle.ALIGN_RIGHT);
        cellStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
        // A null or empty format string leaves the style's default data format. Otherwise the
        // string is registered in the workbook and its index is set on the style.
        if (displayFormat != null && displayFormat.length() != 0) {
            cellStyle.setDataFormat(xlsxDataFormat.getFormat(displayFormat));
        }
        setCellStyleAllBorder(cellStyle);
        // The fill colour takes effect only together with the solid foreground pattern set next.
        cellStyle.setFillForegroundColor(colorIndex);
        cellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
    }

    /**
     * Empties both column-name style maps after each export, so no entries carry over to the next
     * workbook.
     */
    private void clearXlsxCellStyle() {
        columnNameToCellStyle.clear();
        columnNameToAlternativeCellStyle.clear();
    }

    /**
     * Closes any non-null resource. A failure is logged and shown but never thrown, so the
     * caller's finally block always completes.
     */
    private void closeIO(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable throwable) {
                Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    /**
     * Reads the five BI number format settings at the start of every export. A missing or empty
     * setting means that type's numeric styles get no number format.
     */
    private void getNumberFormat() {
        this.biNumberDisplayFormat = BusinessUtility.getSetting("BINumberFormat");
        this.biAmountDisplayFormat = BusinessUtility.getSetting("BIAmountFormat");
        this.biQtyDisplayFormat = BusinessUtility.getSetting("BIQtyFormat");
        this.biPriceDisplayFormat = BusinessUtility.getSetting("BIPriceFormat");
        this.biCostPriceDisplayFormat = BusinessUtility.getSetting("BICostFormat");
    }
}
