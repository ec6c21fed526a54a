/*
 * Exports a Swing JTable whose model is a PivotTableModel into one or more Excel workbooks with
 * the jxl library, on a worker thread, and then opens each file with the desktop's default
 * application. run splits the model rows into parts of at most ROWS_LIMIT and calls
 * exportPivotTable once per part, with a target path from PivotTableExporter. For each part,
 * exportPivotTable checks the EXPORT privilege and loads the number display formats. It then
 * writes a header block (writeHeader), the filter conditions (writeLog), column titles in
 * non-pivot mode (writeColumnTitle) and finally the cells. Each step starts writing at
 * sheet.getRows(), so the order of these calls fixes the layout. Cell text comes from the table's
 * PivotTableCellRenderer, so exported values follow the on-screen formatting, and stock images can
 * go into a reserved first column.
 */
package com.solrolin.epbpvt.utl;

import com.bririren.framework.Formatting;
import com.bririren.framework.UISetting;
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
import java.util.List;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;

import jxl.CellView;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.biff.DisplayFormat;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.NumberFormats;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Each instance captures all export options in its constructor and runs the export in run().
 * Because a Thread can be started only once, every export needs a new instance.
 */
public class PivotTableExportingThread extends Thread implements Translatable {
    
    /**
     * Default texts for localized messages. Each is passed as the fallback text together with the
     * key spelled as its own constant name, for example "MSG_ID_6".
     */
    public static final String MSG_ID_1 = "Reporter"; //Reporter
    public static final String MSG_ID_2 = "Report Time"; //Report Time
    public static final String MSG_ID_3 = "Report Name"; //Report Name
    public static final String MSG_ID_4 = "Include sub-totals?"; //Include sub-totals?
    public static final String MSG_ID_5 = "Fill empty header cells?"; //Fill empty header cells?
    public static final String MSG_ID_6 = "You do not have the privilege to export data"; //You do not have the privilege to export data
    public static final String MSG_ID_7 = "Unhide to show conditions"; //Unhide to show conditions
    
    /**
     * Fixed application code used for message lookups in this class. It is separate from the
     * appCode field, which comes from the home variable and is used for the app name and the
     * privilege check.
     */
    @Override
    public String getAppCode() {
        return "EPBPVT";
    }
    /**
     * Read once, when the class loads.
     */
    private static final String totalSignSetting = BusinessUtility.getSetting("TOTALSIGN");
    /**
     * Falls back to "Σ" when the TOTALSIGN setting is null or blank. It is compared with an item's
     * post-query text, so that aggregate items whose rendered label is blank export as empty
     * cells.
     */
    private static final String AGGREGATE_KEY_WORD = (totalSignSetting != null && totalSignSetting.trim().length() != 0) ? BusinessUtility.getSetting("TOTALSIGN") : "Σ";
    /**
     * Backspace character. In writeLog it separates multiple values inside one condition value,
     * and as a prefix of a column name it marks a condition that is left out of the sheet.
     */
    private static final String LITERATURE_MARK = "\b";
    private static final String EMPTY_STRING = "";
    private static final String LEFT_P = " (";
    private static final String RIGHT_P = ")";
    private static final String COMMA = ",";
    /**
     * Formats Date and Timestamp condition values in writeLog. It is static, so all instances
     * share it.
     */
    private static final SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Pixel width that maps to MIN_COLUMN_VIEW_NOC characters when sheet column widths are sized
     * at the end of exportPivotTable.
     */
    public static final int JRE_DEFAULT_COLUMN_WIDTH = 75;
    private static final int MIN_COLUMN_VIEW_NOC = 11;
    /**
     * Taken from the Look and Feel's table font when the class loads. EXCEL_FONT_SIZE is three
     * points smaller, for example 12 gives 9. It sets the condition-log font and scales column
     * widths against DEFAULT_EXCEL_FONT_SIZE, which is the size every data cell uses.
     */
    private static final int JRE_FONT_SIZE = UIManager.getDefaults().getFont("Table.font").getSize();
    private static final int EXCEL_FONT_SIZE = JRE_FONT_SIZE - 3;
    private static final int DEFAULT_EXCEL_FONT_SIZE = 8;
    /**
     * Single-letter data type codes. They are matched against the data type string of an analysis
     * field or data field to pick one of the five display formats below.
     */
    private static final Character BI_QTY = new Character('Q');
    private static final Character BI_PRICE = new Character('P');
    private static final Character BI_AMOUNT = new Character('A');
    private static final Character BI_NUMBER = new Character('N');
    private static final Character BI_COST_RPICE = new Character('C');
    /**
     * Filled by getNumberFormat() at the start of each workbook export and used when numeric cells
     * are created.
     */
    private DisplayFormat biNumberDisplayFormat, biAmountDisplayFormat, biQtyDisplayFormat, biPriceDisplayFormat, biCostPriceDisplayFormat;

    /**
     * Sets the flag that isCanceled reports.
     */
    public void cancel() {
        canceled = true;
    }

    /**
     * Registered listeners. Because it is an ArrayList, adding the same listener twice keeps two
     * entries, and remove deletes only the first match.
     */
    private final List<PivotTableExportingThreadListener> exportingThreadListeners = new ArrayList<PivotTableExportingThreadListener>();

    public void addExportingThreadListener(PivotTableExportingThreadListener exportingThreadListener) {
        exportingThreadListeners.add(exportingThreadListener);
    }

    public void removeExportingThreadListener(PivotTableExportingThreadListener exportingThreadListener) {
        exportingThreadListeners.remove(exportingThreadListener);
    }
    /**
     * The Swing table being exported. Its model, renderer and column model are read from this
     * worker thread.
     */
    private final JTable jTable;
    private File path = null;
    private final String userId, appCode, charset;
    /**
     * Flags exposed through isCanceled and isFinished; cancel() is the only method shown that sets
     * one of them.
     */
    private boolean canceled, finished;
    private final WhereClauseCollector whereClauseCollector;
    private final boolean includeSubtals, fillEmptyHeaderCells,insertImages;
    /**
     * 0 writes "0" for null or blank numeric cells. 1 writes empty text for numeric cells whose
     * number is null or zero. Any other value keeps the renderer's text.
     */
    private final int NullAndZeroPreference;
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Maximum number of model rows per workbook, read once when the class loads.
     */
    private final static int ROWS_LIMIT = UISetting.getExportExcelRowsLimit();

    /**
     * Reads the user id, the converted application code and the charset from
     * applicationHomeVariable at once, so it must not be null. The remaining options are stored
     * for run.
     */
    public PivotTableExportingThread(JTable jTable, ApplicationHomeVariable applicationHomeVariable, WhereClauseCollector whereClauseCollector, boolean includeSubtals, boolean fillEmptyHeaderCells,boolean insertImages, int NullAndZeroPreference) {
        this.jTable = jTable;
        this.applicationHomeVariable = applicationHomeVariable;
        this.userId = applicationHomeVariable.getHomeUserId();
        this.appCode = EpbCommonQueryUtility.specifyCodeConvertToAppCode(applicationHomeVariable.getHomeAppCode());
        this.charset = applicationHomeVariable.getHomeCharset();
        this.whereClauseCollector = whereClauseCollector;
        this.includeSubtals = includeSubtals;
        this.fillEmptyHeaderCells = fillEmptyHeaderCells;
        this.insertImages = insertImages;
        this.NullAndZeroPreference = NullAndZeroPreference;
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

    /**
     * Does nothing unless the model is a PivotTableModel and the default Object renderer is a
     * PivotTableCellRenderer. The app name and timestamp are computed once, so every part shares
     * them in its file name.
     */
    @Override
    public void run() {
        if (jTable.getModel() instanceof PivotTableModel && jTable.getDefaultRenderer(Object.class) instanceof PivotTableCellRenderer) {
            PivotTableModel pivotTableModel = (PivotTableModel) jTable.getModel();
            int rowSize = pivotTableModel.getRowCount();
            String appName = EpbCommonQueryUtility.getAppName(appCode, charset);
            String timestamp = Formatting.getTimestampFormatInstance().format(new Date());
            // one workbook per ROWS_LIMIT rows
            int parts = rowSize / ROWS_LIMIT + ((rowSize % ROWS_LIMIT == 0) ? 0 : 1);
            // Parts is the row count divided by ROWS_LIMIT, rounded up. With 25000 rows and a
            // limit of 10000 this gives 3 parts, covering rows 0-9999, 10000-19999 and
            // 20000-24999.
            for (int i = 0; i < parts; i++) {
                int startIndex = i * ROWS_LIMIT;
                // endIndex is inclusive, so the last part stops at rowSize - 1.
                int endIndex = Math.min((i + 1) * ROWS_LIMIT, rowSize) - 1;
                // Asked once per part, with the part index. A null path ends the whole run, so no
                // later parts are exported.
                File currentPath = PivotTableExporter.getExportPath(appName, charset, timestamp, i);
                if (currentPath == null) {
                    return;
                }
                exportPivotTable(jTable, applicationHomeVariable, whereClauseCollector, includeSubtals, fillEmptyHeaderCells,insertImages, NullAndZeroPreference, currentPath, startIndex, endIndex);
            }
        }
    }

    /**
     * Writes the rows from startIndex to endIndex of the pivot table into an Excel workbook and opens it.
     * 
     * @param table
     * @param applicationHomeVariable
     * @param whereClauseCollector
     * @param includeSubTotals
     * @param fillEmptyHeaderCells
     * @param insertImages
     * @param NullAndZeroPreference
     * @param exportFile 
     * @param startIndex
     * @param endIndex 
     */
    private void exportPivotTable(JTable table, ApplicationHomeVariable applicationHomeVariable, WhereClauseCollector whereClauseCollector, boolean includeSubTotals, boolean fillEmptyHeaderCells,boolean insertImages, int NullAndZeroPreference, File exportFile, int startIndex, int endIndex) {
        // Declared outside the try block so that the finally block can close whatever has been
        // created.
        WritableWorkbook book = null;
        try {
            if (table.getModel() instanceof PivotTableModel && table.getDefaultRenderer(Object.class) instanceof PivotTableCellRenderer) {
                String locid = applicationHomeVariable.getHomeLocId();
                // When the user lacks the EXPORT privilege, a localized message is shown and the
                // method returns. The finally block below still runs.
                boolean privilegeFlag = CommonQueryUtility.checkPrivilege(userId, locid, appCode, "EXPORT");
                if (!privilegeFlag) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, getAppCode(), this.getClass().getSimpleName(), "MSG_ID_6", MSG_ID_6, null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return;
                }
                PivotTableModel pivotTableModel = (PivotTableModel) table.getModel();
                PivotTableCellRenderer pivotTableCellRenderer = (PivotTableCellRenderer) table.getDefaultRenderer(Object.class);
                // An empty model creates no workbook.
                if (pivotTableModel.getRowCount() != 0 && pivotTableModel.getColumnCount() != 0) {
                    // Loaded before any cell is built, because numeric cells read the display
                    // format fields.
                    this.getNumberFormat();
                    String appName = EpbCommonQueryUtility.getAppName(appCode, charset);
                    WorkbookSettings workbookSettings = new WorkbookSettings();
                    // jxl buffers through a temporary file in the export file's folder while
                    // writing, starting from a 10 MB initial size with an array grow size of 0.
                    workbookSettings.setUseTemporaryFileDuringWrite(true);
                    workbookSettings.setTemporaryFileDuringWriteDirectory(exportFile.getParentFile());
                    workbookSettings.setInitialFileSize(10 * 1024 * 1024);
                    workbookSettings.setArrayGrowSize(0);
                    book = Workbook.createWorkbook(exportFile, workbookSettings);
                                       
                    WritableSheet sheet = book.createSheet(appName, 0);
                    
                    Biquery basedOnQuery = pivotTableModel.getBasedOnQuery();
                    // The header fills rows 0-2 and writeLog appends below it. rowOffset is read
                    // only after both have run, so data rows start after them.
                    this.writeHeader(sheet, applicationHomeVariable, basedOnQuery);
                    this.writeLog(sheet, applicationHomeVariable, whereClauseCollector);
                    int rowOffset = sheet.getRows();
                    // In non-pivot mode the titles go on the old last row and data starts one row
                    // lower, hence the increment.
                    if (!pivotTableModel.isPivotMode()) {
                        rowOffset++;
                        this.writeColumnTitle(sheet, pivotTableModel);
                    }
                    boolean isFindPlu = false;
                    //写图片
                    int stkIdRelatedAnalysisFieldIndex = -1, stkIdImageAnalysisFieldIndex = -1, pluIdImageAnalysisFieldIndex = -1, stkattr1ImageAnalysisFieldIndex = -1, stkattr2ImageAnalysisFieldIndex = -1;
                    // Finds which row fields hold stock ids and attributes. Later, the field's
                    // position i is used as the model column index in getValueAt, so row fields
                    // are expected in the leading columns.
                    if (insertImages) {//START GET IMAGE'S RELATED COLUMN INDEXS
                        //we should distinguish two level stk and *plu situation*
                        for (int i = 0; i < pivotTableModel.getRowFields().size(); i++) {
                            AnalysisField analysisField = (AnalysisField) pivotTableModel.getRowFields().get(i);
                            // An STK_ID seen before any PLU_ID drives the image column. A PLU_ID
                            // takes over that role, and an STK_ID after it is only recorded for
                            // the image lookup. Either way, sheet column 0 is reserved and all
                            // data shifts one column right.
                            if ("STK_ID".equals(analysisField.getBiColumnName()) && !isFindPlu) {
                                stkIdRelatedAnalysisFieldIndex = stkIdImageAnalysisFieldIndex = i;
                                sheet.setColumnView(0, 0);//自留0列，第一列，给图片
                            } else if ("PLU_ID".equals(analysisField.getBiColumnName())) {
                                stkIdRelatedAnalysisFieldIndex = pluIdImageAnalysisFieldIndex = i;
                                isFindPlu = true;
                                sheet.setColumnView(0, 0);//自留0列，第一列，给图片
                            } else if ("STK_ID".equals(analysisField.getBiColumnName())) {
                                stkIdImageAnalysisFieldIndex = i;
                            } else if ("STKATTR1".equals(analysisField.getBiColumnName())) {
                                stkattr1ImageAnalysisFieldIndex = i;
                            } else if ("STKATTR2".equals(analysisField.getBiColumnName())) {
                                stkattr2ImageAnalysisFieldIndex = i;
                            }
                        }
                        
                    }//END GET IMAGE'S RELATED COLUMN INDEXS
                    // In pivot mode, null cells are skipped until some row has an AnalysisField in
                    // column 0. In non-pivot mode nulls are rendered from the first row.
                    boolean isTopNullValuesProcessed = pivotTableModel.isPivotMode() ? false : true;
                    // Running count of subtotal rows left out. Every later row is moved up by it.
                    int rowSkipCount = 0;
                    for (int i = 0; i < pivotTableModel.getRowCount(); i++) {
                        //startIndex endIndex handle
                        int row;
                        // Model rows 0-2 are always written at their own index, so every part
                        // repeats them. Other rows outside [startIndex, endIndex] are skipped. In
                        // a later part they are packed below those three rows: with startIndex
                        // 10000, model row 10000 goes to row 3 and row 10001 to row 4. In the
                        // first part, rows keep their own index.
                        if (i > 2) {
                            if (startIndex > -1 && endIndex > -1) {
                                if (i >= startIndex && i <= endIndex) {
                                    if (startIndex > 0) {
                                        row = (i - startIndex + 3);

                                    } else {
                                        row = i;

                                    }
                                } else {
                                    // Out-of-range rows change neither skip count.
                                    continue;
                                }
                            } else {
                                row = i;
                            }
                        } else {
                            row = i;
                        }
                        // Reset for each row. It moves the later cells of this row left by the
                        // number of subtotal cells left out.
                        int columnSkipCount = 0;
                        for (int j = 0; j < pivotTableModel.getColumnCount(); j++) {
                            Object value = pivotTableModel.getValueAt(i, j);
                            // An analysis field in the first column marks the end of the leading
                            // nulls in pivot mode.
                            if (value instanceof AnalysisField && j == 0) {
                                isTopNullValuesProcessed = true;
                            }
                            if (value == null && !isTopNullValuesProcessed) {
                            } else if (!includeSubTotals && (value instanceof SubTotal || value instanceof SubTotalNumberWrapper)) {
                                // A subtotal in column 0 counts as a skipped row, and the
                                // increment already applies to the rest of this row. In other
                                // columns it counts as a skipped column.
                                if (j == 0) {
                                    rowSkipCount++;
                                } else {
                                    columnSkipCount++;
                                }
                            } else {
                                // The renderer supplies the same text the screen shows, with
                                // selection and focus off. Only JLabel components are exported.
                                Component component = pivotTableCellRenderer.getTableCellRendererComponent(table, value, false, false, i, j);
                                if (component instanceof JLabel) {
                                    String stringValue;
                                    // Special case: exactly one column field whose BI column name
                                    // is the literal "' '". Items are then exported with their
                                    // post-query text rather than the label.
                                    if (pivotTableModel.getColumnFields().size() == 1 && "' '".equals(((AnalysisField) pivotTableModel.getColumnFields().get(0)).getBiColumnName())) {
                                        if (value instanceof Item) {
                                            String altStringValue = ((PivotTableModel) table.getModel()).getItemPostQueryResult((Item) value);
                                            // The aggregate sign becomes an empty cell when the
                                            // renderer showed nothing for it.
                                            stringValue = AGGREGATE_KEY_WORD.equals(altStringValue) && (((JLabel) component).getText() == null || ((JLabel) component).getText().length() == 0) ? "" : altStringValue;
                                        } else {
                                            // Preference 0 turns a null value, or a NumberWrapper
                                            // rendered with null text, into "0".
                                            if (NullAndZeroPreference == 0 && (value == null || (value instanceof NumberWrapper && ((JLabel) component).getText() == null))) {
                                                stringValue = "0";
                                            } else if (NullAndZeroPreference == 1 && value instanceof NumberWrapper && (value == null || ((NumberWrapper) value).getNumber() == null || (((NumberWrapper) value).getNumber().longValue() == 0))) {
                                                stringValue = "";
                                            } else {
                                                stringValue = ((JLabel) component).getText();
                                            }
                                        }
                                    } else if (fillEmptyHeaderCells && value instanceof PlaceHolder) {
                                        // Placeholder header cells are filled with their
                                        // post-query text only when fillEmptyHeaderCells is set.
                                        stringValue = ((PivotTableModel) table.getModel()).getItemPostQueryResult((Item) value);
                                    } else if (NullAndZeroPreference == 0 && (value == null || (value instanceof NumberWrapper && ((JLabel) component).getText() == null))) {
                                        stringValue = "0";
                                    } else if (NullAndZeroPreference == 1 && value instanceof NumberWrapper && (value == null || ((NumberWrapper) value).getNumber() == null || (((NumberWrapper) value).getNumber().longValue() == 0))) {
                                        stringValue = "";
                                    } else {
                                        stringValue = ((JLabel) component).getText();
                                    }
                                    boolean isNumber;
                                    // Item cells are always text. Any other cell is numeric only
                                    // if its text parses as a double once commas are removed:
                                    // "1,234.50" is numeric, "abc" is not. Catching Throwable also
                                    // covers null text.
                                    if (value instanceof Item) {
                                        isNumber = false;
                                    } else {
                                        isNumber = true;
                                        try {
                                            new Double(stringValue.replace(",", ""));
                                        } catch (Throwable ignored) {
                                            isNumber = false;
                                        }
                                    }
                                    // Bold only in pivot mode, for field, page, list, item and
                                    // subtotal-number cells. In non-pivot mode nothing is bold.
                                    boolean bold = pivotTableModel.isPivotMode() ? (value instanceof AnalysisField || value instanceof PageField || value instanceof List || value instanceof Item || value instanceof SubTotalNumberWrapper) : false;
                                    if (isNumber) {
                                        // The data type comes from the analysis field itself, or
                                        // from the data field of a number wrapper. An unmatched or
                                        // missing type leaves it null, which selects
                                        // NumberFormats.DEFAULT below.
                                        Character dataType = null;
                                        if (value instanceof AnalysisField || value instanceof Item) {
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
                                            // A wrapper without a data field yields a null type,
                                            // so no specific format is chosen.
                                            String numberDataType = value instanceof NumberWrapper ? (((NumberWrapper) value).getDataField() == null ? null : ((NumberWrapper) value).getDataField().getDataType()) : (value instanceof SubTotalNumberWrapper ? (((SubTotalNumberWrapper) value).getDataField() == null ? null : ((SubTotalNumberWrapper) value).getDataField().getDataType()) : null);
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
                                        // A new format is built for each cell. The five display
                                        // formats come from getNumberFormat() and follow the data
                                        // type code.
                                        WritableCellFormat format = new WritableCellFormat(
                                                new WritableFont(WritableFont.ARIAL,
                                                DEFAULT_EXCEL_FONT_SIZE,
                                                bold ? WritableFont.BOLD : WritableFont.NO_BOLD,
                                                false),
                                                BI_QTY.equals(dataType) ? biQtyDisplayFormat : (BI_PRICE.equals(dataType) ? biPriceDisplayFormat : (BI_COST_RPICE.equals(dataType) ? biCostPriceDisplayFormat : (BI_AMOUNT.equals(dataType) ? biAmountDisplayFormat : (BI_NUMBER.equals(dataType) ? biNumberDisplayFormat : NumberFormats.DEFAULT)))));

                                        format.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.AUTOMATIC);
                                        // Subtotal items and subtotal number cells get a very
                                        // light yellow background. Everything else is white, which
                                        // is left unset.
                                        Colour background =
                                                !(value instanceof AnalysisField || value instanceof PageField || value instanceof List)
                                                ? (value instanceof Item
                                                ? (value instanceof SubTotal ? Colour.VERY_LIGHT_YELLOW : Colour.WHITE)
                                                : (value instanceof SubTotalNumberWrapper
                                                ? Colour.VERY_LIGHT_YELLOW
                                                : Colour.WHITE))
                                                : Colour.WHITE;
                                        if (!Colour.WHITE.equals(background)) {
                                            format.setBackground(background);
                                        }
                                        double doubleValue;
                                        // Parsed a second time to get the stored value. The try
                                        // mirrors the isNumber check, and 0 is the fallback.
                                        try {
                                            String smoothedValue = stringValue.replace(",", "");
                                            doubleValue = Double.parseDouble(smoothedValue);
                                        } catch (Throwable throwable) {
                                            doubleValue = 0;
                                        }
                                        // The sheet column moves left by the skipped subtotal
                                        // columns and right by one when the image column exists.
                                        // For example, model column 2 with one skipped column and
                                        // an image column lands at column 2. The row adds
                                        // rowOffset after removing skipped subtotal rows.
                                        jxl.write.Number number = new jxl.write.Number(j - columnSkipCount + ((stkIdRelatedAnalysisFieldIndex < 0) ? 0 : 1), row - rowSkipCount + rowOffset, doubleValue, format);
                                        sheet.addCell(number);
                                    } else {
                                        WritableCellFormat format = new WritableCellFormat(
                                                new WritableFont(WritableFont.ARIAL,
                                                DEFAULT_EXCEL_FONT_SIZE,
                                                bold ? WritableFont.BOLD : WritableFont.NO_BOLD,
                                                false));
                                        format.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.AUTOMATIC);
                                        Colour background =
                                                !(value instanceof AnalysisField || value instanceof PageField || value instanceof List)
                                                ? (value instanceof Item
                                                ? (value instanceof SubTotal ? Colour.VERY_LIGHT_YELLOW : Colour.WHITE)
                                                : (value instanceof SubTotalNumberWrapper
                                                ? Colour.VERY_LIGHT_YELLOW
                                                : Colour.WHITE))
                                                : Colour.WHITE;
                                        if (!Colour.WHITE.equals(background)) {
                                            format.setBackground(background);
                                        }
                                        // Text cells use the same coordinate rules as numeric
                                        // cells.
                                        Label label = new Label(j - columnSkipCount + ((stkIdRelatedAnalysisFieldIndex < 0) ? 0 : 1), row - rowSkipCount + rowOffset, stringValue, format);
                                        sheet.addCell(label);
                                    }
                                }
                            }
                        }
                        //WRITE PICTURE AND THE END OF A LINE
                        if (stkIdRelatedAnalysisFieldIndex >= 0) {
                            // Runs after all cells of the row. It reads the stock-related values
                            // from the model row, and only an Item with a non-null key in the PLU
                            // or STK column triggers an image lookup.
                            Object pluValue = pluIdImageAnalysisFieldIndex == -1 ? null : pivotTableModel.getValueAt(i, pluIdImageAnalysisFieldIndex);
                            Object stkValue = stkIdImageAnalysisFieldIndex == -1 ? null : pivotTableModel.getValueAt(i, stkIdImageAnalysisFieldIndex);
                            Object stkattr1Value = stkattr1ImageAnalysisFieldIndex == -1 ? null : pivotTableModel.getValueAt(i, stkattr1ImageAnalysisFieldIndex);
                            Object stkattr2Value = stkattr2ImageAnalysisFieldIndex == -1 ? null : pivotTableModel.getValueAt(i, stkattr2ImageAnalysisFieldIndex);
                            if (((pluValue != null && pluValue instanceof Item && ((Item) pluValue).getKey() != null)) || (stkValue != null && stkValue instanceof Item && ((Item) stkValue).getKey() != null)) {
                                String pluId = pluValue != null && pluValue instanceof Item && ((Item) pluValue).getKey() != null ? ((Item) pluValue).getKey().toString() : null;
                                String stkId = stkValue != null && stkValue instanceof Item && ((Item) stkValue).getKey() != null ? ((Item) stkValue).getKey().toString() : null;
                                String stkattr1 = stkattr1Value != null && stkattr1Value instanceof Item && ((Item) stkattr1Value).getKey() != null ? ((Item) stkattr1Value).getKey().toString() : null;
                                String stkattr2 = stkattr2Value != null && stkattr2Value instanceof Item && ((Item) stkattr2Value).getKey() != null ? ((Item) stkattr2Value).getKey().toString() : null;
                                // Any of the ids may be null. A null or blank path means no image
                                // for this row.
                                String imageFileUrl = EpbApplicationUtility.getStockImageFilePath(pluId, stkId, stkattr1, stkattr2);
                                File imageFile = (imageFileUrl==null||imageFileUrl.trim().length()==0)?null:new File(imageFileUrl);
                                if (imageFile != null) {
                                    BufferedImage bufferedImage;
                                    try {
                                        // Read failures give no image. ImageIO.read also returns
                                        // null for formats it cannot decode.
                                        bufferedImage = ImageIO.read(imageFile);
                                    } catch (IOException ex) {
                                        bufferedImage = null;
                                    }
                                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                    // Re-encoded as PNG because jxl's WritableImage takes PNG
                                    // data. The image is anchored to one cell in column 0 on this
                                    // sheet row and moves and resizes with that cell.
                                    if (bufferedImage != null && ImageIO.write(bufferedImage, "PNG", byteArrayOutputStream)) {
                                        WritableImage writableImage = new WritableImage(0, row - rowSkipCount + rowOffset, 1, 1, byteArrayOutputStream.toByteArray());
                                        writableImage.setImageAnchor(WritableImage.MOVE_AND_SIZE_WITH_CELLS);
                                        sheet.addImage(writableImage);
                                        int columnCharacters = 10;
                                        // Row height keeps the image's aspect ratio: a 200 x 100
                                        // image gives 1000 * 100 / 200 = 500. Column 0 is set to
                                        // 10 characters, replacing the zero width set earlier.
                                        int rowCharacters = (1000 * bufferedImage.getHeight()) / bufferedImage.getWidth();
                                        sheet.setColumnView(0, columnCharacters);
                                        //row只根据第一列的图片内容进行高度灵活调整
                                        sheet.setRowView(row - rowSkipCount + rowOffset, rowCharacters);
                                    }
                                    byteArrayOutputStream.close();
                                }

                            }
                        }
                    }
                    // Sizes sheet columns from the table's on-screen pixel widths. When the image
                    // column exists, column 0 keeps the width given by the image code.
                    for (int i = 0; i < pivotTableModel.getColumnCount(); i++) {
                        if (stkIdRelatedAnalysisFieldIndex >= 0 && i == 0) {
                            continue;
                        }
                        int columnWidth = pivotTableModel.getTable().getColumnModel().getColumn(i).getWidth();
                        double noc;
                        // Narrow columns get 11 characters, wider ones scale in proportion. 150 px
                        // gives 150 / 75 * 11 = 22, and with a 12-point table font (Excel size 9)
                        // this becomes 22 * 9 / 8 = 24.75, truncated to 24.
                        if (columnWidth <= JRE_DEFAULT_COLUMN_WIDTH) {
                            noc = MIN_COLUMN_VIEW_NOC;
                        } else {
                            noc = columnWidth / (double) JRE_DEFAULT_COLUMN_WIDTH * MIN_COLUMN_VIEW_NOC;
                        }
                        if (EXCEL_FONT_SIZE != DEFAULT_EXCEL_FONT_SIZE) {
                            noc = noc * EXCEL_FONT_SIZE / (double) DEFAULT_EXCEL_FONT_SIZE;
                        }
                        sheet.setColumnView(i, (int) noc);
                    }
                    // The workbook is written only after every cell, image and width is set.
                    // Closing happens in finally.
                    book.write();
                }
            }
        } catch (Throwable throwable) {
            // Any failure is logged at the global logging level and shown to the user. The finally
            // block still closes the book.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            try {
                // Closed in its own try block, so a close failure does not stop the attempt to
                // open the file.
                if (book != null) {
                    book.close();
                }
            } catch (Throwable throwable) {
                Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
            try {
                // Tries to open the export file whenever it is non-null and the desktop supports
                // OPEN. Failures here are ignored silently.
                if (exportFile != null) {
                    if ((Desktop.isDesktopSupported() && (Desktop.getDesktop().isSupported(Desktop.Action.OPEN)))) {
                        Desktop.getDesktop().open(exportFile);
                    }
                }
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Appends the query conditions below the header and ends by placing an empty cell, so the
     * caller's sheet.getRows() points past the log. Errors are logged and shown, not thrown.
     */
    private void writeLog(WritableSheet sheet, ApplicationHomeVariable applicationHomeVariable, WhereClauseCollector whereClauseCollector) {
        try {
            WritableCellFormat subTitleFormat = new WritableCellFormat(
                    new WritableFont(WritableFont.TAHOMA,
                    EXCEL_FONT_SIZE,
                    WritableFont.BOLD,
                    false));
            // Starts at the current row count, which is 3 after writeHeader.
            int row = sheet.getRows();
            // With at least one condition, one blank row is left and the localized title goes on
            // the next row; right after writeHeader that is row 4.
            if (whereClauseCollector != null && whereClauseCollector.getWhereClauseColumnNames().length != 0) {
                row++;
                String content = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getName(), "MSG_ID_7", MSG_ID_7, null).getMsg();
                Label subTitleLabel = new Label(0, row++, content, subTitleFormat);
                sheet.addCell(subTitleLabel);
                if (whereClauseCollector != null) {
                    // Parallel arrays read with the same index, so they must be at least as long
                    // as the names array.
                    String[] whereClauseColumnNames = whereClauseCollector.getWhereClauseColumnNames();
                    String[] whereClauseColumnDisplays = whereClauseCollector.getWhereClauseColumnDisplays();
                    String[] whereClauseColumnOperators = whereClauseCollector.getWhereClauseColumnOperators();
                    Object[] whereClauseColumnValues = whereClauseCollector.getWhereClauseColumnValues();
                    for (int i = 0; i < whereClauseColumnNames.length; i++) {
                        String whereClauseColumnName = whereClauseColumnNames[i];
                        String whereClauseColumnDisplay = whereClauseColumnDisplays[i];
                        String whereClauseColumnOperator = whereClauseColumnOperators[i];
                        Object whereClauseColumnValue = whereClauseColumnValues[i];
                        String smoothWhereClauseColumnValue = null;
                        // A null value stays null, and the condition is left out below.
                        if (whereClauseColumnValue == null) {
                        } else if (whereClauseColumnValue instanceof Date || whereClauseColumnValue instanceof Timestamp) {
                            smoothWhereClauseColumnValue = yyyyMMddSimpleDateFormat.format(whereClauseColumnValue);
                        } else {
                            if (whereClauseColumnValue.toString().contains(LITERATURE_MARK)) {
                                // Splitting with limit -1 keeps trailing empty tokens, and a comma
                                // is added only once text exists. "A\bB\b" becomes "A,B,", while
                                // "\bA" becomes "A".
                                String[] tokens = ((String) whereClauseColumnValue).split(LITERATURE_MARK, -1);
                                StringBuilder stringBuilder = new StringBuilder();
                                for (String token : tokens) {
                                    stringBuilder.append(stringBuilder.length() == 0 ? EMPTY_STRING : COMMA).append(token);
                                }
                                smoothWhereClauseColumnValue = stringBuilder.toString();
                            } else {
                                smoothWhereClauseColumnValue = whereClauseColumnValue.toString();
                            }
                        }
                        // Conditions whose name starts with the mark, or whose value is null or
                        // empty, write nothing and do not use up a row.
                        if (whereClauseColumnName != null && whereClauseColumnName.startsWith(LITERATURE_MARK)) {
                        } else if (whereClauseColumnValue == null || whereClauseColumnValue.toString().length() == 0) {
                        } else {
                            // condition rows are hidden until the user unhides them
                            CellView cellView = new CellView(sheet.getRowView(row));
                            cellView.setHidden(true);
                            sheet.setRowView(row, cellView);
                            // Display name, operator and value go in columns 0-2. row advances
                            // only after the value cell, so each condition takes one hidden row.
                            Label whereClauseColumnDisplayLabel = new Label(0, row, whereClauseColumnDisplay, subTitleFormat);
                            sheet.addCell(whereClauseColumnDisplayLabel);
                            Label whereClauseColumnOperatorLabel = new Label(1, row, whereClauseColumnOperator, subTitleFormat);
                            sheet.addCell(whereClauseColumnOperatorLabel);
                            Label whereClauseColumnValueLabel = new Label(2, row++, smoothWhereClauseColumnValue, subTitleFormat);
                            sheet.addCell(whereClauseColumnValueLabel);
                        }
                    }
                }
            }
            // Marks the row after the last one written. With no conditions it lands on row 3, so
            // getRows() returns 4 and a blank row separates the header from the data.
            Label edgeLabel = new Label(0, row, null);
            sheet.addCell(edgeLabel);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Writes three key/value pairs in rows 0-2: localized captions in column 0 on an ice-blue bold
     * format, and values in column 1 on plain white. The values are the reporter's user name, the
     * current date and time, and the report name. Errors are logged and shown, not thrown.
     */
    private void writeHeader(WritableSheet sheet, ApplicationHomeVariable applicationHomeVariable, Biquery basedOnQuery) {
        try {
            WritableCellFormat keyCellFormat = new WritableCellFormat(
                    new WritableFont(WritableFont.ARIAL,
                    DEFAULT_EXCEL_FONT_SIZE,
                    WritableFont.BOLD,
                    false));
            keyCellFormat.setBackground(Colour.ICE_BLUE);
            keyCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.AUTOMATIC);
            String reporterMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getName(), "MSG_ID_1", MSG_ID_1, null).getMsg();
            Label keyCell1 = new Label(0, 0, reporterMsg, keyCellFormat);
            sheet.addCell(keyCell1);
            String reportTimeMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getName(), "MSG_ID_2", MSG_ID_2, null).getMsg();
            Label keyCell2 = new Label(0, 1, reportTimeMsg, keyCellFormat);
            sheet.addCell(keyCell2);
            String reportNameMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getName(), "MSG_ID_3", MSG_ID_3, null).getMsg();
            Label keyCell3 = new Label(0, 2, reportNameMsg, keyCellFormat);
            sheet.addCell(keyCell3);
            WritableCellFormat valueCellFormat = new WritableCellFormat(
                    new WritableFont(WritableFont.ARIAL,
                    DEFAULT_EXCEL_FONT_SIZE,
                    WritableFont.NO_BOLD,
                    false));
            valueCellFormat.setBackground(Colour.WHITE);
            valueCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.AUTOMATIC);
            String reporter = EpbCommonQueryUtility.getUserName(applicationHomeVariable.getHomeUserId());
            Label valueCell1 = new Label(1, 0, reporter, valueCellFormat);
            sheet.addCell(valueCell1);
            String reportTime = EpbSharedObjects.getDateTimeFormat().format(new Date());
            Label valueCell2 = new Label(1, 1, reportTime, valueCellFormat);
            sheet.addCell(valueCell2);
            // Uses the query's name unless the query is null or its name is blank, in which case
            // the application name is used.
            String reportName = (basedOnQuery == null || basedOnQuery.getName() == null || basedOnQuery.getName().trim().length() == 0) ? EpbCommonQueryUtility.getAppName(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset()) : basedOnQuery.getName();
            Label valueCell3 = new Label(1, 2, reportName, valueCellFormat);
            sheet.addCell(valueCell3);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Writes one bold, ice-blue title per model column, starting at column 0, using the model's
     * column names. Called only in non-pivot mode, after the condition log.
     */
    private void writeColumnTitle(WritableSheet sheet, PivotTableModel pivotTableModel) {
        try {
            WritableCellFormat columnTitleFormat = new WritableCellFormat(
                    new WritableFont(WritableFont.ARIAL,
                    DEFAULT_EXCEL_FONT_SIZE,
                    WritableFont.BOLD,
                    false));
            columnTitleFormat.setBackground(Colour.ICE_BLUE);
            columnTitleFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.AUTOMATIC);
            int titleRow = sheet.getRows();
            for (int i = 0; i < pivotTableModel.getColumnCount(); i++) {
                String columnTitle = pivotTableModel.getColumnName(i);
                // Column titles are written on the first row below the header and condition log.
                Label columnTitleLabel = new Label(i, titleRow, columnTitle, columnTitleFormat);
                sheet.addCell(columnTitleLabel);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Reloads the five display formats from the business settings, so a settings change takes
     * effect at the next workbook export.
     */
    private void getNumberFormat() {
        String biNumberPattern = BusinessUtility.getSetting("BINumberFormat");
        biNumberDisplayFormat = getNumberFormat(biNumberPattern);

        String biAmountPattern = BusinessUtility.getSetting("BIAmountFormat");
        biAmountDisplayFormat = getNumberFormat(biAmountPattern);

        String biQtyPattern = BusinessUtility.getSetting("BIQtyFormat");
        biQtyDisplayFormat = getNumberFormat(biQtyPattern);

        String biPricePattern = BusinessUtility.getSetting("BIPriceFormat");
        biPriceDisplayFormat = getNumberFormat(biPricePattern);

        String biCostPattern = BusinessUtility.getSetting("BICostFormat");
        biCostPriceDisplayFormat = getNumberFormat(biCostPattern);
    }

    /**
     * Maps a pattern to a built-in jxl format in a fixed order of checks. "#,##0.00" gives
     * THOUSANDS_FLOAT, "#,###" THOUSANDS_INTEGER, "0.00" FLOAT and "0" DEFAULT. A null or blank
     * pattern also gives DEFAULT.
     */
    private DisplayFormat getNumberFormat(String numberPattern) {
        if (numberPattern == null || numberPattern.trim().length() == 0) {
            return NumberFormats.DEFAULT;
        }
        // A pattern made only of '#' and spaces, such as "###", gives INTEGER. It is checked
        // before the comma and dot rules.
        if (numberPattern.replaceAll("#", "").trim().length() == 0) {
            return NumberFormats.INTEGER;
        }
        if (numberPattern.contains("#") && numberPattern.contains(".") && numberPattern.contains(",")) {
            return NumberFormats.THOUSANDS_FLOAT;
        }
        if (numberPattern.contains("#") && numberPattern.contains(",")) {
            return NumberFormats.THOUSANDS_INTEGER;
        }
        if (numberPattern.contains("#") && numberPattern.contains(".")) {
            return NumberFormats.FLOAT;
        }
        // Without '#', a dot still gives FLOAT and a comma alone gives THOUSANDS_INTEGER; for
        // example "0,000" gives THOUSANDS_INTEGER.
        if (numberPattern.contains(".")) {
            return NumberFormats.FLOAT;
        }
        if (numberPattern.contains(",")) {
            return NumberFormats.THOUSANDS_INTEGER;
        }
        return NumberFormats.DEFAULT;
    }
}
