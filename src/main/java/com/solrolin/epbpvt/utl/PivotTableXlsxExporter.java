/*
 * Exports a pivot table shown in a Swing JTable to an .xlsx file through Apache POI's streaming
 * SXSSFWorkbook. The public exportPivotTable overloads gather filter conditions and the user's
 * choices from an ExportOptionDialog. The private overload then checks the EXPORT privilege, asks
 * for a target file, builds a single sheet and opens the result in the desktop's default
 * application. The sheet is filled from the top: three report header rows, optional hidden
 * condition rows, a column-title row outside pivot mode, then the table's rows, whose text comes
 * from the table's own cell renderer, with an optional picture in an extra first column. Display
 * formats and every CellStyle live in instance fields that each export refills, so getNumberFormat
 * must run before initializeXlsxCellStyles, and both must run before any cell is styled.
 */
package com.solrolin.epbpvt.utl;

import com.bririren.framework.FileUtility;
import com.bririren.framework.Formatting;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Biquery;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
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
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.UIManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.FillPatternType;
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
 * Keeps per-export state in instance fields: the five BI display formats, the workbook's
 * DataFormat and the CellStyle fields, all bound to the workbook being built. Each export
 * overwrites them, so two exports running at once on one instance would share and overwrite the
 * same fields.
 */
public class PivotTableXlsxExporter implements Translatable {

    /**
     * Default English texts for this module's messages. The lookups below pass the constant's name
     * (for example "MSG_ID_6") as the key and the same text as the fallback, so a renamed constant
     * or a changed text has to be matched in those calls.
     */
    public static final String MSG_ID_1 = "Reporter";
    public static final String MSG_ID_2 = "Report Time";
    public static final String MSG_ID_3 = "Report Name";
    public static final String MSG_ID_4 = "Include sub-totals?";
    public static final String MSG_ID_5 = "Fill empty header cells?";
    public static final String MSG_ID_6 = "You do not have the privilege to export data";
    public static final String MSG_ID_7 = "Unhide to show conditions";
    /**
     * Used to build the suggested file name in the form "name (timestamp)" and the "Σ (" style
     * prefix that marks aggregate item labels.
     */
    private static final String LEFT_P = " (";
    private static final String RIGHT_P = ")";
    private static final String EMPTY = "";

    @Override
    public String getAppCode() {
        return "EPBPVT";
    }

    /**
     * Read once, when the class is initialised; a later change to the TOTALSIGN setting is not
     * seen by this class until it is loaded again.
     */
    private static final String totalSignSetting = BusinessUtility.getSetting("TOTALSIGN");
    /**
     * Aggregate marker that item labels are tested against. A null or blank TOTALSIGN setting
     * falls back to the sigma sign, so with no setting the prefix tested later is "Σ (".
     */
    private static final String AGGREGATE_KEY_WORD = totalSignSetting != null && totalSignSetting.trim().length() != 0 ? totalSignSetting : "Σ";
    /**
     * Backspace character with two roles in condition data: a separator between the values of a
     * multi-value condition, which the log rewrites as commas, and a leading mark on a column name
     * whose condition is left out of the log.
     */
    private static final String LITERATURE_MARK = "\b";
    private static final String EMPTY_STRING = "";
    private static final String COMMA = ",";
    /**
     * Dates in the condition log are always written as yyyy-MM-dd through this one static
     * formatter, whatever the user's DateFormat setting is.
     */
    private static final SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Swing pixel width that maps to MIN_COLUMN_VIEW_NOC characters in Excel. Wider columns scale
     * linearly from this pair, and narrower ones never go below it.
     */
    public static final int JRE_DEFAULT_COLUMN_WIDTH = 75;
    private static final int MIN_COLUMN_VIEW_NOC = 11;
    /**
     * Taken from the look and feel's Table.font when the class is initialised, so that font must
     * be defined in UIManager before this class is first used, or class initialisation fails.
     */
    private static final int JRE_FONT_SIZE = UIManager.getDefaults().getFont("Table.font").getSize();
    /**
     * Point size used for every font in the workbook, three below the Swing table font; a 12-point
     * table font, for example, gives 9-point cells. When it differs from DEFAULT_EXCEL_FONT_SIZE
     * (8), column widths are scaled by the ratio of the two.
     */
    private static final int EXCEL_FONT_SIZE = JRE_FONT_SIZE - 3;
    private static final int DEFAULT_EXCEL_FONT_SIZE = 8;
    /**
     * One-letter BI data-type codes, compared through toString with a field's data type, that
     * choose the quantity, price, amount, number or cost-price format for a numeric cell. Any
     * other code leads to an unformatted text style.
     */
    private static final Character BI_QTY = new Character('Q');
    private static final Character BI_PRICE = new Character('P');
    private static final Character BI_AMOUNT = new Character('A');
    private static final Character BI_NUMBER = new Character('N');
    private static final Character BI_COST_RPICE = new Character('C');
    /**
     * Excel number format patterns read from the BI*Format settings by getNumberFormat at the
     * start of every export. A null or empty value leaves the matching styles with POI's default
     * General format.
     */
    private String biNumberDisplayFormat;
    private String biAmountDisplayFormat;
    private String biQtyDisplayFormat;
    private String biPriceDisplayFormat;
    private String biCostPriceDisplayFormat;
    /**
     * DataFormat of the current workbook, set at the top of initializeXlsxCellStyles.
     * setCellStyleProperties reads it, so it must not be called before that point.
     */
    private DataFormat xlsxDataFormat;

    private final Calendar calendar = Calendar.getInstance();
    private final Format dateFormat = Formatting.getDateFormatInstance();
    private final Format timestampFormat = Formatting.getTimestampFormatInstance();
    private final Format integerFormat = Formatting.getIntegerFormatInstance();
    private final Format decimalFormat = Formatting.getDecimalFormatInstance();
    private final String dateFormatSetting = BusinessUtility.getSetting("DateFormat");
    private final String DateTimeFormatSetting = BusinessUtility.getSetting("DateTimeFormat");
    /**
     * Font name used for both workbook fonts created in initializeXlsxCellStyles.
     */
    private final String XLSX_DEFAULT_FONT_NAME = "Tahoma";
    private static final Log LOG = LogFactory.getLog(PivotTableXlsxExporter.class);
    /**
     * Both maps are emptied in the finally block of every export through clearXlsxCellStyle.
     */
    private final Map<String, CellStyle> columnNameToCellStyle = new HashMap<String, CellStyle>();
    private final Map<String, CellStyle> columnNameToAlternativeCellStyle = new HashMap<String, CellStyle>();
    private CellStyle logTitleCellStyle;
    private CellStyle headerCellStyle;
    private CellStyle headerValueCellStyle;
    private CellStyle stringCellStyle;
    private CellStyle decimalCellStyle;
    private CellStyle integerCellStyle;
    private CellStyle dateCellStyle;
    private CellStyle timestampCellStyle;
    /**
     * Style fields named by font weight, number kind and background. They are rebuilt for each new
     * workbook because a POI CellStyle can only be applied in the workbook that created it.
     * initializeXlsxCellStyles fills the Grey40 and Grey25 variants with white, so only the
     * LightYellow variants carry a visible colour.
     */
    private CellStyle rowQtyGrey40CellStyle;
    private CellStyle rowQtyLightYellowCellStyle;
    private CellStyle rowQtyGrey25CellStyle;
    private CellStyle rowQtyWhiteCellStyle;
    private CellStyle rowPriceGrey40CellStyle;
    private CellStyle rowPriceLightYellowCellStyle;
    private CellStyle rowPriceGrey25CellStyle;
    private CellStyle rowPriceWhiteCellStyle;
    private CellStyle rowCostPriceGrey40CellStyle;
    private CellStyle rowCostPriceLightYellowCellStyle;
    private CellStyle rowCostPriceGrey25CellStyle;
    private CellStyle rowCostPriceWhiteCellStyle;
    private CellStyle rowNumberGrey40CellStyle;
    private CellStyle rowNumberLightYellowCellStyle;
    private CellStyle rowNumberGrey25CellStyle;
    private CellStyle rowNumberWhiteCellStyle;
    private CellStyle rowAmountGrey40CellStyle;
    private CellStyle rowAmountLightYellowCellStyle;
    private CellStyle rowAmountGrey25CellStyle;
    private CellStyle rowAmountWhiteCellStyle;
    private CellStyle rowStringGrey40CellStyle;
    private CellStyle rowStringLightYellowCellStyle;
    private CellStyle rowStringGrey25CellStyle;
    private CellStyle rowStringWhiteCellStyle;
    private CellStyle rowBoldQtyGrey40CellStyle;
    private CellStyle rowBoldQtyLightYellowCellStyle;
    private CellStyle rowBoldQtyGrey25CellStyle;
    private CellStyle rowBoldQtyWhiteCellStyle;

    private CellStyle rowBoldPriceGrey40CellStyle;
    private CellStyle rowBoldPriceLightYellowCellStyle;
    private CellStyle rowBoldPriceGrey25CellStyle;
    private CellStyle rowBoldPriceWhiteCellStyle;

    private CellStyle rowBoldCostPriceGrey40CellStyle;
    private CellStyle rowBoldCostPriceLightYellowCellStyle;
    private CellStyle rowBoldCostPriceGrey25CellStyle;
    private CellStyle rowBoldCostPriceWhiteCellStyle;

    private CellStyle rowBoldNumberGrey40CellStyle;
    private CellStyle rowBoldNumberLightYellowCellStyle;
    private CellStyle rowBoldNumberGrey25CellStyle;
    private CellStyle rowBoldNumberWhiteCellStyle;
    private CellStyle rowBoldAmountGrey40CellStyle;
    private CellStyle rowBoldAmountLightYellowCellStyle;
    private CellStyle rowBoldAmountGrey25CellStyle;
    private CellStyle rowBoldAmountWhiteCellStyle;
    private CellStyle rowBoldStringGrey40CellStyle;
    private CellStyle rowBoldStringLightYellowCellStyle;
    private CellStyle rowBoldStringGrey25CellStyle;
    private CellStyle rowBoldStringWhiteCellStyle;

    /**
     * Exports the pivot table view with no filter conditions written to the file.
     */
    public void exportPivotTable(JTable table, ApplicationHomeVariable applicationHomeVariable) {
        // Passes a null collector, so even when the user asks for conditions, writeXlsxLog finds
        // none and writes no condition rows.
        exportPivotTable(table, applicationHomeVariable, (WhereClauseCollector) null);
    }

    /**
     * Exports the pivot table view with the conditions of both collectors (see
     * PivotTableExporter.combineWhereClauseCollectors).
     */
    public void exportPivotTable(JTable table, ApplicationHomeVariable applicationHomeVariable, WhereClauseCollector whereClauseCollector, WhereClauseCollector backupWhereClauseCollector) {
        // Merges the two collectors into one before the normal export; which conditions survive is
        // decided by PivotTableExporter.combineWhereClauseCollectors.
        exportPivotTable(table, applicationHomeVariable, PivotTableExporter.combineWhereClauseCollectors(whereClauseCollector, backupWhereClauseCollector));
    }

    /**
     * Exports the pivot table view.
     */
    public void exportPivotTable(JTable table,
            ApplicationHomeVariable applicationHomeVariable,
            WhereClauseCollector whereClauseCollector) {
        // The dialog is told whether the model is in pivot mode. Its answers are read as soon as
        // setVisible returns, so this code relies on that call blocking until the user closes the
        // dialog.
        ExportOptionDialog exportOptionDialog = new ExportOptionDialog(applicationHomeVariable, ((PivotTableModel) table.getModel()).isPivotMode());
        exportOptionDialog.setLocationRelativeTo(null);
        exportOptionDialog.setVisible(true);
        if (exportOptionDialog.isCancelled()) {
            return;
        }
        // Each dialog choice maps to one parameter of the private overload. nullAndZeroPreference
        // is 0 to show zero, 1 to show blank, and any other value to keep the renderer's text.
        exportPivotTable(table,
                applicationHomeVariable,
                whereClauseCollector,
                exportOptionDialog.includeSubtals(),
                exportOptionDialog.fillEmptyHeaderCells(),
                exportOptionDialog.insertImages(),
                exportOptionDialog.getNullAndZeroPreference(),
                exportOptionDialog.displayDuplicateValues(),
                exportOptionDialog.includeConditions());
    }

    /**
     * Performs the export. Every failure inside the try is logged and shown to the user rather
     * than thrown. The finally block restores the renderer, closes the early stream and clears the
     * style maps, then opens the chosen file when one was picked and the desktop supports opening
     * files.
     */
    private void exportPivotTable(JTable table,
            ApplicationHomeVariable applicationHomeVariable,
            WhereClauseCollector whereClauseCollector,
            boolean includeSubTotals,
            boolean fillEmptyHeaderCells,
            boolean insertImages,
            int nullAndZeroPreference,
            boolean displayDuplicateValues,
            boolean includeConditions) {
        File exportFile = null;
        BufferedOutputStream bos = null;
        // These casts run before the try, so the table must have a PivotTableModel and a
        // PivotTableCellRenderer for Object. Any other table makes the caller receive a
        // ClassCastException instead of an on-screen message.
        PivotTableModel pivotTableModel = ((PivotTableModel) table.getModel());
        PivotTableCellRenderer pivotTableCellRenderer = ((PivotTableCellRenderer) table.getDefaultRenderer(Object.class));
        try {
            if (table.getModel() instanceof PivotTableModel && table.getDefaultRenderer(Object.class) instanceof PivotTableCellRenderer) {
                String userId = applicationHomeVariable.getHomeUserId();
                String locId = applicationHomeVariable.getHomeLocId();
                String appCode = EpbCommonQueryUtility.specifyCodeConvertToAppCode(applicationHomeVariable.getHomeAppCode());
                String charset = applicationHomeVariable.getHomeCharset();
                // The privilege is checked for the app code produced by
                // specifyCodeConvertToAppCode. Without the privilege, a message is shown and no
                // file is chosen, so finally has nothing to open.
                boolean privilegeCheckPassed = BusinessUtility.checkPrivilege(userId, locId, appCode, "EXPORT");
                if (!privilegeCheckPassed) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(charset, "EPBPVT", this.getClass().getSimpleName(), "MSG_ID_6", "You do not have the privilege to export data", null);
                    JOptionPane.showMessageDialog(null, epMsg.getMsg());
                    return;
                }
                // Makes the renderer return text for placeholder cells while the sheet is built;
                // the finally block turns this off again whether the export succeeds, fails or
                // stops early.
                if (displayDuplicateValues) {
                    pivotTableCellRenderer.setShowPlaceHolderText(true);
                }
                // A table with no rows or no columns gets no file dialog and no workbook; the
                // method falls straight through to finally.
                if (pivotTableModel.getRowCount() != 0 && pivotTableModel.getColumnCount() != 0) {
                    // Must come before initializeXlsxCellStyles, which copies these display
                    // formats into the number styles.
                    getNumberFormat();
                    String appName = EpbCommonQueryUtility.getAppName(appCode, charset);
                    // An app with no name gets the default name Book1, used both for the suggested
                    // file name and for the sheet name.
                    if (appName == null || appName.length() == 0) {
                        appName = "Book1";
                    } else {
                        // strip characters that are not allowed in file or sheet names
                        appName = appName.replaceAll("/", "");
                        appName = appName.replaceAll("\\\\", "");
                        appName = appName.replaceAll(":", "");
                        appName = appName.replaceAll("\\*", "");
                        appName = appName.replaceAll("\\?", "");
                        appName = appName.replaceAll("\"", "");
                        appName = appName.replaceAll("<", "");
                        appName = appName.replaceAll(">", "");
                        appName = appName.replaceAll("\\|", "");
                    }
                    String timestamp = Formatting.getTimestampFormatInstance().format(new Date());
                    // For example, an app named "Sales / Stock" is first stripped to "Sales
                    // Stock", and the suggestion becomes "Sales  Stock (timestamp)" in the user's
                    // timestamp format; the chooser is asked for an .xlsx file.
                    String suggestedName = appName + LEFT_P + timestamp + RIGHT_P;
                    exportFile = FileUtility.chooseFileForCreation(suggestedName, ".xlsx");
                    if (exportFile != null) {
                        try {
                            // Opening the stream up front creates or truncates the chosen file and
                            // reports an unwritable file before any workbook is built; if it
                            // fails, the error is logged and shown and the method returns.
                            bos = new BufferedOutputStream(new FileOutputStream(exportFile, false));
                        } catch (Throwable throwable) {
                            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                            EpbExceptionMessenger.showExceptionMessage(throwable);
                            return;
                        }
                        // Streaming workbook that keeps at most 100 rows in memory and flushes
                        // older rows to a temporary file, so a row more than 100 rows back can no
                        // longer be changed.
                        Workbook wb = new SXSSFWorkbook(100);
                        // Styles have to exist on this workbook before any cell is styled, because
                        // POI styles belong to one workbook.
                        initializeXlsxCellStyles(wb);
                        // Excel allows at most 31 characters in a sheet name, so a longer app name
                        // falls back to the app code; a 40-character name, for example, gives a
                        // sheet named by appCode.
                        Sheet sheet = wb.createSheet(appName.length() < 32 ? appName : appCode);
                        final CreationHelper createHelper = wb.getCreationHelper();
                        Biquery basedOnQuery = pivotTableModel.getBasedOnQuery();
                        // The header, the condition log and the column titles each start from
                        // sheet.getLastRowNum(), so this call order decides the layout, with each
                        // block landing below the previous one.
                        writeXlsxHeader(sheet, applicationHomeVariable, basedOnQuery);
                        if (includeConditions) {
                            writeXlsxLog(sheet, applicationHomeVariable, whereClauseCollector);
                        }
                        if (!pivotTableModel.isPivotMode()) {
                            writeXlsxColumnTitle(sheet, pivotTableModel);
                        }
                        // locate the row fields used to look up stock images; PLU takes precedence over STK
                        int rowAnalysisFieldIndex = -1;
                        boolean isFindPlu = false;
                        int stkIdImageAnalysisFieldIndex = -1;
                        int pluIdImageAnalysisFieldIndex = -1;
                        int stkattr1ImageAnalysisFieldIndex = -1;
                        int stkattr2ImageAnalysisFieldIndex = -1;
                        // Scans the row fields for the columns used to find a picture. PLU_ID
                        // always becomes the anchor field, and STK_ID becomes it only while no
                        // PLU_ID has been seen. For row fields [STK_ID, PLU_ID, STKATTR1], the
                        // anchor ends at 1, with STK at 0, PLU at 1 and STKATTR1 at 2. Each
                        // position in the row-field list is later used directly as a table column
                        // index.
                        if (insertImages) {
                            for (int i = 0; i < pivotTableModel.getRowFields().size(); i++) {
                                AnalysisField analysisField = (AnalysisField) pivotTableModel.getRowFields().get(i);
                                if ("STK_ID".equals(analysisField.getBiColumnName()) && !isFindPlu) {
                                    rowAnalysisFieldIndex = i;
                                    stkIdImageAnalysisFieldIndex = i;
                                } else if ("PLU_ID".equals(analysisField.getBiColumnName())) {
                                    rowAnalysisFieldIndex = i;
                                    pluIdImageAnalysisFieldIndex = i;
                                    isFindPlu = true;
                                } else if ("STK_ID".equals(analysisField.getBiColumnName())) {
                                    stkIdImageAnalysisFieldIndex = i;
                                } else if ("STKATTR1".equals(analysisField.getBiColumnName())) {
                                    stkattr1ImageAnalysisFieldIndex = i;
                                } else if ("STKATTR2".equals(analysisField.getBiColumnName())) {
                                    stkattr2ImageAnalysisFieldIndex = i;
                                }
                            }//for
                        }
                        // Outside pivot mode every cell is written. In pivot mode, null cells are
                        // dropped until the first column-0 cell holding an AnalysisField is seen;
                        // from that cell on, the flag stays true for the rest of the export and
                        // null cells are written as well.
                        boolean isTopNullValuesProcessed = !pivotTableModel.isPivotMode();
                        int rowSkipCount = 0;
                        // Data starts on the row after everything the header, the hidden condition
                        // rows and the title row have used.
                        int firstDataRowNum = sheet.getLastRowNum() + 1;
                        for (int i = 0; i < pivotTableModel.getRowCount(); i++) {
                            // rowSkipCount moves later table rows up. With firstDataRowNum 5, for
                            // example, if table row 2 is a subtotal row skipped in column 0, table
                            // row 3 is created on sheet row 5 + 3 - 1 = 7, the same number table
                            // row 2 was given.
                            int rowNum = firstDataRowNum + i - rowSkipCount;
                            final Row row = sheet.createRow(rowNum);
                            // Reset for each row, so skipped subtotal columns only shift the cells
                            // to their right within that same row.
                            int columnSkipCount = 0;
                            for (int j = 0; j < pivotTableModel.getColumnCount(); j++) {
                                String columnName = pivotTableModel.getColumnName(j);
                                columnName = StyleConvertor.toJavaStyle(columnName);
                                Object value = table.getValueAt(i, j);
                                int cellIndex;
                                // With a picture column, every cell moves one column to the right:
                                // table column 0 goes to sheet column 1, and sheet column 0 is
                                // left for the picture.
                                if (rowAnalysisFieldIndex >= 0) {
                                    cellIndex = j + 1 - columnSkipCount;
                                } else {
                                    cellIndex = j - columnSkipCount;
                                }
                                if (value instanceof AnalysisField
                                        && j == 0) {
                                    isTopNullValuesProcessed = true;
                                }
                                // Dropped nulls leave their sheet cell empty but do not shift
                                // later cells, because columnSkipCount is not changed for them.
                                if (value == null && !isTopNullValuesProcessed) {
                                    continue;
                                }
                                // Subtotal cells are left out when not requested. A skip in column
                                // 0 counts as a skipped row and any other column as a skipped
                                // column, so later rows and cells move up or left.
                                if (!includeSubTotals && (value instanceof SubTotal || value instanceof SubTotalNumberWrapper)) {
                                    if (j == 0) {
                                        rowSkipCount++;
                                    } else {
                                        columnSkipCount++;
                                    }
                                    continue;
                                }
                                // The text written to the sheet is what the table's renderer would
                                // display, requested as neither selected nor focused. A renderer
                                // that returns anything other than a JLabel leaves that cell
                                // unwritten.
                                Component component = pivotTableCellRenderer.getTableCellRendererComponent(table, value, false, false, i, j);
                                if (component instanceof JLabel) {
                                    String stringValue;
                                    // Special case for a single column field whose BI column name
                                    // is the literal ' '. Non-Item cells go through the
                                    // null-and-zero rules, Item cells use the model's post-query
                                    // text instead of the renderer's, and the fill-empty-header
                                    // option is not applied here.
                                    if (pivotTableModel.getColumnFields().size() == 1
                                            && "' '".equals(((AnalysisField) pivotTableModel.getColumnFields().get(0)).getBiColumnName())) {
                                        if (!(value instanceof Item)) {
                                            // Preference 0 writes 0 for a null cell or for a
                                            // number whose renderer text is null. Preference 1
                                            // writes an empty string for a NumberWrapper whose
                                            // number is null or whose longValue is 0, so 0.4 and
                                            // -0.7 are blanked as well. Any other preference keeps
                                            // the renderer's text.
                                            if (nullAndZeroPreference == 0
                                                    && (value == null || value instanceof NumberWrapper && ((JLabel) component).getText() == null)) {
                                                //show zero
                                                stringValue = "0";
                                            } else if (nullAndZeroPreference == 1
                                                    && value instanceof NumberWrapper
                                                    && (((NumberWrapper) value).getNumber() == null
                                                    || (((NumberWrapper) value).getNumber() instanceof Number && ((Number) ((NumberWrapper) value).getNumber()).longValue() == 0))) {
                                                //show blank
                                                stringValue = "";
                                            } else {
                                                stringValue = ((JLabel) component).getText();
                                            }
                                        } else {
                                            // An item whose post-query text equals the aggregate
                                            // marker or starts with it followed by " (", for
                                            // example "Σ (Amount)", is written blank when the
                                            // renderer shows no text; otherwise the post-query
                                            // text is written.
                                            String altStringValue = pivotTableModel.getItemPostQueryResult((Item) value);
                                            stringValue = (altStringValue.startsWith(AGGREGATE_KEY_WORD + LEFT_P) || altStringValue.equals(AGGREGATE_KEY_WORD))
                                                    && (((JLabel) component).getText() == null || ((JLabel) component).getText().length() == 0)
                                                    ? "" : altStringValue;
                                        }
                                    } else if (fillEmptyHeaderCells && value instanceof PlaceHolder) {
                                        // With the fill option on, placeholder cells get the text
                                        // of their item from the model instead of the renderer's
                                        // text; the cast means placeholders are handled as Items
                                        // here.
                                        stringValue = pivotTableModel.getItemPostQueryResult((Item) value);
                                    } else if (nullAndZeroPreference == 0
                                            && (value == null || value instanceof NumberWrapper && ((JLabel) component).getText() == null)) {
                                        //show zero
                                        stringValue = "0";
                                    } else if (nullAndZeroPreference == 1
                                            && value instanceof NumberWrapper
                                            && (value == null
                                            || ((NumberWrapper) value).getNumber() == null
                                            || ((NumberWrapper) value).getNumber() instanceof Number && ((Number) ((NumberWrapper) value).getNumber()).longValue() == 0)) {
                                        //show blank
                                        stringValue = "";
                                    } else {
                                        // Any cell not caught by the fill option or by the
                                        // null-and-zero preferences keeps exactly the renderer's
                                        // text, which may be null.
                                        stringValue = ((JLabel) component).getText();
                                    }
                                    // Items are always text. Anything else is numeric when its
                                    // text parses as a double once commas are removed: "1,234.50"
                                    // becomes 1234.5 and is numeric, while "", "abc" or a null
                                    // text throws and produces a text cell.
                                    boolean isNumber;
                                    if (value instanceof Item) {
                                        isNumber = false;
                                    } else {
                                        isNumber = true;
                                        try {
                                            new Double(stringValue.replace(COMMA, EMPTY_STRING));
                                        } catch (Throwable throwable) {
                                            isNumber = false;
                                        }
                                    }
                                    // Bold applies only in pivot mode, to field, page-field, list,
                                    // item and subtotal-number cells; outside pivot mode every
                                    // cell uses the regular font.
                                    boolean bold = pivotTableModel.isPivotMode() ? value instanceof AnalysisField
                                            || value instanceof PageField
                                            || value instanceof List
                                            || value instanceof Item
                                            || value instanceof SubTotalNumberWrapper : false;
                                    if (isNumber) {
                                        // The data type picks which BI number format the cell
                                        // gets. It stays null when the value has no data field or
                                        // carries an unknown code, and the style chain then falls
                                        // back to an unformatted text style.
                                        Character dataType = null;
                                        if (value instanceof AnalysisField || value instanceof Item) {
                                            AnalysisField analysisField = value instanceof AnalysisField ? (AnalysisField) value : (value instanceof Item ? ((Item) value).getAnalysisField() : (value instanceof AnalysisField ? ((Item) value).getAnalysisField() : null));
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
                                            String numberDataType = value instanceof NumberWrapper ? (((NumberWrapper) value).getDataField() == null ? null : ((NumberWrapper) value).getDataField().getDataType()) : value instanceof SubTotalNumberWrapper ? (((SubTotalNumberWrapper) value).getDataField() == null ? null : ((SubTotalNumberWrapper) value).getDataField().getDataType()) : null;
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
                                        // A numeric cell is light yellow when it is a subtotal and
                                        // white otherwise.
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
                                        double doubleValue;
                                        try {
                                            String smoothedValue = stringValue.replace(COMMA, EMPTY_STRING);
                                            doubleValue = Double.parseDouble(smoothedValue);
                                        } catch (Throwable throwable) {
                                            doubleValue = 0.0;
                                        }
                                        Cell cell = row.createCell(cellIndex);
                                        cell.setCellType(CellType.NUMERIC);
                                        CellStyle cellStyle = cell.getCellStyle();
                                        String numberformat = Formatting.getRegisteredFormat(columnName);
                                        if (numberformat != null && numberformat.length() != 0) {
                                            try {
                                                cellStyle.setDataFormat(createHelper.createDataFormat().getFormat(numberformat));
                                            } catch (Throwable ex) {
                                            }
                                        }
                                        cell.setCellStyle(cellStyle);
                                        // Picks one prebuilt style from bold, background and data
                                        // type. For example, a SubTotalNumberWrapper of type A in
                                        // pivot mode is bold on light yellow and gets
                                        // rowBoldAmountLightYellowCellStyle, while a NumberWrapper
                                        // with no data field is regular on white and gets
                                        // rowStringWhiteCellStyle.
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
                                        // The parsed value is stored as a real number, so Excel
                                        // can sort and sum it; what the sheet shows comes from the
                                        // style's number format, not from the renderer's text.
                                        cell.setCellValue(doubleValue);
                                    } else {
                                        // In pivot mode, a placeholder that is neither a subtotal
                                        // nor a grand total is written empty unless the user chose
                                        // to display duplicate values.
                                        if (pivotTableModel.isPivotMode()
                                                && value instanceof PlaceHolder
                                                && !(value instanceof SubTotal)
                                                && !(value instanceof GrandTotal)
                                                && !displayDuplicateValues) {
                                            stringValue = null;
                                        }
                                        // Text cells are coloured by kind: grey 40 for fields,
                                        // page fields and lists, light yellow for subtotals, grey
                                        // 25 for other items and white for the rest. The grey
                                        // styles are filled white in initializeXlsxCellStyles, so
                                        // only subtotals show a colour.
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
                                        final Cell cell = row.createCell(cellIndex);
                                        cell.setCellType(CellType.STRING);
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

                                        // A null text, from a suppressed placeholder or a renderer
                                        // that returned none, leaves the cell blank.
                                        cell.setCellValue(stringValue);
                                    }
                                }
                            }
                            // place the stock image in the first column of the row
                            if (rowAnalysisFieldIndex >= 0) {
                                // Reads the current table row's values from the table columns at
                                // the row-field positions found earlier; a field that was not
                                // found gives null.
                                Object pluValue = pluIdImageAnalysisFieldIndex == -1 ? null : table.getValueAt(i, pluIdImageAnalysisFieldIndex);
                                Object stkValue = stkIdImageAnalysisFieldIndex == -1 ? null : table.getValueAt(i, stkIdImageAnalysisFieldIndex);
                                Object stkattr1Value = stkattr1ImageAnalysisFieldIndex == -1 ? null : table.getValueAt(i, stkattr1ImageAnalysisFieldIndex);
                                Object stkattr2Value = stkattr2ImageAnalysisFieldIndex == -1 ? null : table.getValueAt(i, stkattr2ImageAnalysisFieldIndex);
                                // A picture is looked up only when the PLU or the STK cell holds
                                // an Item with a non-null key; attribute values alone never
                                // trigger a lookup.
                                if ((!(pluValue == null || !(pluValue instanceof Item) || ((Item) pluValue).getKey() == null))
                                        || (!(stkValue == null || !(stkValue instanceof Item) || ((Item) stkValue).getKey() == null))) {
                                    String pluId = pluValue == null || !(pluValue instanceof Item) || ((Item) pluValue).getKey() == null ? null : ((Item) pluValue).getKey().toString();
                                    String stkId = stkValue == null || !(stkValue instanceof Item) || ((Item) stkValue).getKey() == null ? null : ((Item) stkValue).getKey().toString();
                                    String stkattr1 = stkattr1Value == null || !(stkattr1Value instanceof Item) || ((Item) stkattr1Value).getKey() == null ? null : ((Item) stkattr1Value).getKey().toString();
                                    String stkattr2 = stkattr2Value == null || !(stkattr2Value instanceof Item) || ((Item) stkattr2Value).getKey() == null ? null : ((Item) stkattr2Value).getKey().toString();
                                    // Non-Item cells and null keys are passed on as null ids. A
                                    // null or blank path means this row gets no picture.
                                    String imageFileUrl = EpbApplicationUtility.getStockImageFilePath(pluId, stkId, stkattr1, stkattr2);
                                    File imageFile = imageFileUrl == null || imageFileUrl.trim().length() == 0 ? null : new File(imageFileUrl);
                                    if (imageFile != null) {
                                        // The whole file is read into memory and registered as a
                                        // PNG picture. If the file cannot be opened or read, the
                                        // exception reaches the outer catch and the export stops
                                        // with a message.
                                        FileInputStream fis = new FileInputStream(imageFile.getPath());
                                        byte[] bytes = IOUtils.toByteArray(fis);
                                        int pictureIdx = sheet.getWorkbook().addPicture(bytes, Workbook.PICTURE_TYPE_PNG);
                                        fis.close();
                                        // The row is made three times its current height so the
                                        // picture has room; the anchor below fits it to column 0
                                        // of this row.
                                        row.setHeight((short) (row.getHeight() * 3));
                                        Drawing drawing = sheet.createDrawingPatriarch();
                                        CreationHelper helper = sheet.getWorkbook().getCreationHelper();
                                        // The anchor runs from the top-left of column 0 on row
                                        // rowNum to the top-left of column 1 on row rowNum + 1,
                                        // which is exactly one cell.
                                        ClientAnchor anchor = helper.createClientAnchor();
                                        anchor.setCol1(0);
                                        anchor.setRow1(rowNum);
                                        anchor.setCol2(1);
                                        anchor.setRow2(rowNum + 1);
                                        drawing.createPicture(anchor, pictureIdx);
                                    }
                                }
                            }
                        }//for pivotTableModel.getRowCount()
                        // Sets sheet column widths from the on-screen Swing column widths. With a
                        // picture column, table column j maps to sheet column j + 1, and table
                        // column 0 is skipped.
                        for (int j = 0; j < pivotTableModel.getColumnCount(); j++) {
                            int cellIndex;
                            if (rowAnalysisFieldIndex >= 0) {
                                cellIndex = j + 1;
                                if (j == 0) {
                                    continue;
                                }
                            } else {
                                cellIndex = j;
                            }
                            int columnWidth = pivotTableModel.getTable().getColumnModel().getColumn(j).getWidth();
                            double noc;
                            // For example, at the default 8-point font a 60-pixel column gets 11
                            // characters and a 150-pixel column gets 150 / 75 * 11 = 22. With a
                            // 9-point font, the 22 becomes 22 * 9 / 8 = 24.75, which is truncated
                            // to 24 and stored as 24 * 256 = 6144.
                            if (columnWidth <= JRE_DEFAULT_COLUMN_WIDTH) {
                                noc = MIN_COLUMN_VIEW_NOC;
                            } else {
                                noc = (((double) columnWidth) / ((double) JRE_DEFAULT_COLUMN_WIDTH)) * ((double) MIN_COLUMN_VIEW_NOC);
                            }
                            // the size n: 256*n
                            if (EXCEL_FONT_SIZE != DEFAULT_EXCEL_FONT_SIZE) {
                                // the effect when using font other than default one
                                noc = noc * (EXCEL_FONT_SIZE) / (DEFAULT_EXCEL_FONT_SIZE);
                            }
                            // POI rejects widths over 255 characters, so a very wide screen column
                            // raises an exception that ends the export through the outer catch.
                            sheet.setColumnWidth(cellIndex, ((int) noc) * 256);
                        }
                        // The whole workbook, including rows that SXSSF has already flushed to its
                        // temporary file, is written to the chosen path in this one call.
                        FileOutputStream out = new FileOutputStream(exportFile.getPath());
                        wb.write(out);
                        out.close();
                    }
                }
            } else {
                return;
            }
        } catch (Throwable throwable) {
            // Any failure, including one from the picture or width steps, is logged at the global
            // logging level and shown to the user instead of being thrown to the caller.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return;
        } finally {
            try {
                // Clean-up has its own try, so a failure here is logged and shown but does not
                // stop the file from being opened below.
                if (displayDuplicateValues) {
                    pivotTableCellRenderer.setShowPlaceHolderText(false);
                }
                closeIO(bos);
                clearXlsxCellStyle();
            } catch (Throwable throwable) {
                LOG.error("error close", throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
            try {
                // Opens the file in the desktop's default application whenever a file was chosen
                // and the platform supports the OPEN action; a failure to open is only logged.
                if (exportFile != null && Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                    Desktop.getDesktop().open(exportFile);
                }
            } catch (Throwable throwable) {
                LOG.error("error open", throwable);
            }
        }
    }

    /**
     * Writes the filter conditions below the header: a blank gap row, a visible title row, then
     * one zero-height row per condition with display name, operator and value in columns 0 to 2. A
     * null collector, or one with no column names, writes nothing; a failure is logged and shown
     * without stopping the export.
     */
    private void writeXlsxLog(Sheet sheet, ApplicationHomeVariable applicationHomeVariable, WhereClauseCollector whereClauseCollector) {
        try {
            int rowNum = sheet.getLastRowNum();
            rowNum = rowNum + 1;
            if (whereClauseCollector != null && whereClauseCollector.getWhereClauseColumnNames().length != 0) {
                // Together with the step above, this leaves one empty row between the header and
                // the title row.
                rowNum = rowNum + 1;
                Row row = sheet.createRow(rowNum);
                String hideMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), "EPBPVT", this.getClass().getName(), "MSG_ID_7", "Unhide to show conditions", null).getMsg();
                Cell cell = row.createCell(0);
                cell.setCellType(CellType.STRING);
                cell.setCellStyle(logTitleCellStyle);
                cell.setCellValue(hideMsg);
                if (whereClauseCollector != null) {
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
                        // Values become text: null stays null, a Date or Timestamp is written as
                        // yyyy-MM-dd, and anything else goes through toString.
                        if (whereClauseColumnValue == null) {
                            smoothWhereClauseColumnValue = null;
                        } else if (whereClauseColumnValue instanceof Date || whereClauseColumnValue instanceof Timestamp) {
                            smoothWhereClauseColumnValue = yyyyMMddSimpleDateFormat.format(whereClauseColumnValue);
                        } else {
                            // A multi-value condition is joined with commas: A, backspace, B,
                            // backspace, C becomes "A,B,C". The -1 limit keeps trailing empty
                            // values, so A followed by a backspace gives "A,". A comma is only
                            // added once the builder is non-empty, so a leading empty value adds
                            // none: backspace followed by A gives "A".
                            if (whereClauseColumnValue.toString().contains(LITERATURE_MARK)) {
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
                        // Conditions whose column name starts with the backspace mark, or whose
                        // value is null or empty text, are left out and use no row.
                        if (((whereClauseColumnName != null && whereClauseColumnName.startsWith(LITERATURE_MARK)) || (whereClauseColumnValue == null || whereClauseColumnValue.toString().length() == 0))) {
                            continue;
                        }
                        Short zero = 0;
                        rowNum = rowNum + 1;
                        row = sheet.createRow(rowNum);
                        // Zero height hides each condition row; the visible title row above tells
                        // the reader to unhide them.
                        row.setHeight(zero);
                        cell = row.createCell(0);
                        cell.setCellType(CellType.STRING);
                        cell.setCellStyle(logTitleCellStyle);
                        cell.setCellValue(whereClauseColumnDisplay);
                        cell = row.createCell(1);
                        cell.setCellType(CellType.STRING);
                        cell.setCellStyle(logTitleCellStyle);
                        cell.setCellValue(whereClauseColumnOperator);
                        cell = row.createCell(2);
                        cell.setCellType(CellType.STRING);
                        cell.setCellStyle(logTitleCellStyle);
                        cell.setCellValue(smoothWhereClauseColumnValue);
                    }
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Writes three two-cell rows for reporter, report time and report name, each a bordered blue
     * label cell beside a bordered value cell, starting at the row index sheet.getLastRowNum()
     * reports. A failure is logged and shown, and the export goes on without the header.
     */
    private void writeXlsxHeader(Sheet sheet, ApplicationHomeVariable applicationHomeVariable, Biquery basedOnQuery) {
        try {
            String reporterDescription = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), "EPBPVT", this.getClass().getName(), "MSG_ID_1", "Reporter", null).getMsg();
            String reportTimeDescription = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), "EPBPVT", this.getClass().getName(), "MSG_ID_2", "Report Time", null).getMsg();
            String reportNameDescription = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), "EPBPVT", this.getClass().getName(), "MSG_ID_3", "Report Name", null).getMsg();
            String reporterValue = EpbCommonQueryUtility.getUserName(applicationHomeVariable.getHomeUserId());
            // The report time is the moment of export, formatted with the shared date-time format.
            String reportTimeValue = EpbSharedObjects.getDateTimeFormat().format(new Date());
            // The report name is the name of the query the model is based on, when that name is
            // set and not blank; otherwise it is the app's name looked up from the home app code.
            String reportNameValue = basedOnQuery != null && basedOnQuery.getName() != null && basedOnQuery.getName().trim().length() != 0 ? basedOnQuery.getName() : EpbCommonQueryUtility.getAppName(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset());
            int rowNum = sheet.getLastRowNum();
            Row row = sheet.createRow(rowNum);
            Cell cell = row.createCell(0);
            cell.setCellType(CellType.STRING);
            cell.setCellStyle(headerCellStyle);
            cell.setCellValue(reporterDescription);
            cell = row.createCell(1);
            cell.setCellType(CellType.STRING);
            cell.setCellStyle(headerValueCellStyle);
            cell.setCellValue(reporterValue);
            rowNum++;
            row = sheet.createRow(rowNum);
            cell = row.createCell(0);
            cell.setCellType(CellType.STRING);
            cell.setCellStyle(headerCellStyle);
            cell.setCellValue(reportTimeDescription);
            cell = row.createCell(1);
            cell.setCellType(CellType.STRING);
            cell.setCellStyle(headerValueCellStyle);
            cell.setCellValue(reportTimeValue);
            rowNum++;
            row = sheet.createRow(rowNum);
            cell = row.createCell(0);
            cell.setCellType(CellType.STRING);
            cell.setCellStyle(headerCellStyle);
            cell.setCellValue(reportNameDescription);
            cell = row.createCell(1);
            cell.setCellType(CellType.STRING);
            cell.setCellStyle(headerValueCellStyle);
            cell.setCellValue(reportNameValue);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Outside pivot mode, writes one unstyled row of model column names, starting at column 0, on
     * the row after the last one used.
     */
    private void writeXlsxColumnTitle(Sheet sheet, PivotTableModel pivotTableModel) {
        try {
            final Row row;
            int rowNum = sheet.getLastRowNum();
            rowNum = rowNum + 1;
            row = sheet.createRow(rowNum);
            for (int i = 0; i < pivotTableModel.getColumnCount(); i++) {
                String columnTitle = pivotTableModel.getColumnName(i);
                Cell cell = row.createCell(i);
                cell.setCellValue(columnTitle);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Gives a style thin borders on all four sides in grey 50.
     */
    private void setCellStyleAllBorder(CellStyle cellStyle) {
        cellStyle.setBorderTop(BorderStyle.THIN);
        cellStyle.setBorderBottom(BorderStyle.THIN);
        cellStyle.setBorderLeft(BorderStyle.THIN);
        cellStyle.setBorderRight(BorderStyle.THIN);
        cellStyle.setTopBorderColor(IndexedColors.GREY_50_PERCENT.getIndex());
        cellStyle.setBottomBorderColor(IndexedColors.GREY_50_PERCENT.getIndex());
        cellStyle.setLeftBorderColor(IndexedColors.GREY_50_PERCENT.getIndex());
        cellStyle.setRightBorderColor(IndexedColors.GREY_50_PERCENT.getIndex());
    }

    /**
     * Creates the workbook's fonts and styles and stores them in the fields; both fonts are Tahoma
     * at EXCEL_FONT_SIZE. It must run once per workbook and after getNumberFormat, since the
     * number styles copy the display formats at this moment. On failure, the error is logged and
     * shown, and styles not yet created keep their previous values.
     */
    private void initializeXlsxCellStyles(Workbook wb) {
        try {
            xlsxDataFormat = wb.createDataFormat();
            Font boldFont = wb.createFont();
            boldFont.setFontName(XLSX_DEFAULT_FONT_NAME);
            boldFont.setFontHeightInPoints((short) EXCEL_FONT_SIZE);
            boldFont.setBold(false);
            boldFont.setBold(true);
            Font unboldFont = wb.createFont();
            unboldFont.setFontName(XLSX_DEFAULT_FONT_NAME);
            unboldFont.setFontHeightInPoints((short) EXCEL_FONT_SIZE);
            unboldFont.setBold(false);
            unboldFont.setBold(false);
            // Condition log style: bold, left-aligned, white fill, no borders.
            logTitleCellStyle = wb.createCellStyle();
            logTitleCellStyle.setFont(boldFont);
            logTitleCellStyle.setAlignment(HorizontalAlignment.LEFT);
            // Header label style: bold, left-aligned and bordered; its light cornflower blue fill
            // is set further down.
            headerCellStyle = wb.createCellStyle();
            headerCellStyle.setFont(boldFont);
            headerCellStyle.setAlignment(HorizontalAlignment.LEFT);
            setCellStyleAllBorder(headerCellStyle);
            headerValueCellStyle = wb.createCellStyle();
            headerValueCellStyle.setFont(unboldFont);
            headerValueCellStyle.setAlignment(HorizontalAlignment.LEFT);
            setCellStyleAllBorder(headerValueCellStyle);
            stringCellStyle = wb.createCellStyle();
            final Font font = wb.createFont();
            font.setFontName(XLSX_DEFAULT_FONT_NAME);
            font.setFontHeightInPoints((short) EXCEL_FONT_SIZE);
            font.setBold(false);
            stringCellStyle.setFont(font);
            stringCellStyle.setAlignment(HorizontalAlignment.LEFT);
            stringCellStyle.setVerticalAlignment(VerticalAlignment.BOTTOM);
            setCellStyleAllBorder(stringCellStyle);
            decimalCellStyle = wb.createCellStyle();
            decimalCellStyle.setFont(font);
            decimalCellStyle.setAlignment(HorizontalAlignment.RIGHT);
            decimalCellStyle.setVerticalAlignment(VerticalAlignment.BOTTOM);
            setCellStyleAllBorder(decimalCellStyle);
            integerCellStyle = wb.createCellStyle();
            integerCellStyle.setFont(font);
            integerCellStyle.setAlignment(HorizontalAlignment.RIGHT);
            integerCellStyle.setVerticalAlignment(VerticalAlignment.BOTTOM);
            setCellStyleAllBorder(integerCellStyle);
            dateCellStyle = wb.createCellStyle();
            dateCellStyle.setFont(font);
            dateCellStyle.setAlignment(HorizontalAlignment.LEFT);
            dateCellStyle.setVerticalAlignment(VerticalAlignment.BOTTOM);
            setCellStyleAllBorder(dateCellStyle);
            timestampCellStyle = wb.createCellStyle();
            timestampCellStyle.setFont(font);
            timestampCellStyle.setAlignment(HorizontalAlignment.LEFT);
            timestampCellStyle.setVerticalAlignment(VerticalAlignment.BOTTOM);
            setCellStyleAllBorder(timestampCellStyle);
            headerCellStyle.setFillForegroundColor(IndexedColors.LIGHT_CORNFLOWER_BLUE.getIndex());
            headerCellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
            headerValueCellStyle.setFillForegroundColor(IndexedColors.WHITE.getIndex());
            headerValueCellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
            logTitleCellStyle.setFillForegroundColor(IndexedColors.WHITE.getIndex());
            logTitleCellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
            //- Quantity BI

            rowBoldQtyGrey40CellStyle = wb.createCellStyle();
            // Each number kind gets eight styles, bold and regular for four backgrounds, but the
            // Grey40, Grey25 and White variants all get a white fill; only the LightYellow pair
            // differs in colour.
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
            //- Price BI 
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
            //-Cost Price BI 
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
            //-Number BI 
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
            //-Amount BI 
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
            //- Text 
            rowBoldStringGrey40CellStyle = wb.createCellStyle();
            // Text styles pass an empty display format, so no number format is set, and are then
            // switched to left alignment from the right alignment that setCellStyleProperties
            // applies.
            setCellStyleProperties(rowBoldStringGrey40CellStyle, boldFont, IndexedColors.WHITE.getIndex(), "");
            rowBoldStringGrey40CellStyle.setAlignment(HorizontalAlignment.LEFT);
            rowStringGrey40CellStyle = wb.createCellStyle();
            setCellStyleProperties(rowStringGrey40CellStyle, unboldFont, IndexedColors.WHITE.getIndex(), "");
            rowStringGrey40CellStyle.setAlignment(HorizontalAlignment.LEFT);

            rowBoldStringLightYellowCellStyle = wb.createCellStyle();
            setCellStyleProperties(rowBoldStringLightYellowCellStyle, boldFont, IndexedColors.LIGHT_YELLOW.getIndex(), "");
            rowBoldStringLightYellowCellStyle.setAlignment(HorizontalAlignment.LEFT);
            rowStringLightYellowCellStyle = wb.createCellStyle();
            setCellStyleProperties(rowStringLightYellowCellStyle, unboldFont, IndexedColors.LIGHT_YELLOW.getIndex(), "");
            rowStringLightYellowCellStyle.setAlignment(HorizontalAlignment.LEFT);

            rowBoldStringGrey25CellStyle = wb.createCellStyle();
            setCellStyleProperties(rowBoldStringGrey25CellStyle, boldFont, IndexedColors.WHITE.getIndex(), "");
            rowBoldStringGrey25CellStyle.setAlignment(HorizontalAlignment.LEFT);
            rowStringGrey25CellStyle = wb.createCellStyle();
            setCellStyleProperties(rowStringGrey25CellStyle, unboldFont, IndexedColors.WHITE.getIndex(), "");
            rowStringGrey25CellStyle.setAlignment(HorizontalAlignment.LEFT);

            rowBoldStringWhiteCellStyle = wb.createCellStyle();
            setCellStyleProperties(rowBoldStringWhiteCellStyle, boldFont, IndexedColors.WHITE.getIndex(), "");
            rowBoldStringWhiteCellStyle.setAlignment(HorizontalAlignment.LEFT);
            rowStringWhiteCellStyle = wb.createCellStyle();
            setCellStyleProperties(rowStringWhiteCellStyle, unboldFont, IndexedColors.WHITE.getIndex(), "");
            rowStringWhiteCellStyle.setAlignment(HorizontalAlignment.LEFT);
        } catch (Throwable throwable) {
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Shared set-up for the row styles: the given font, right and bottom alignment, thin grey
     * borders and a solid fill of the given colour. The display format is applied only when it is
     * neither null nor empty.
     */
    private void setCellStyleProperties(CellStyle cellStyle, Font font, short colorIndex, String displayFormat) {
        cellStyle.setFont(font);
        cellStyle.setAlignment(HorizontalAlignment.RIGHT);
        cellStyle.setVerticalAlignment(VerticalAlignment.BOTTOM);
        if (displayFormat != null && displayFormat.length() != 0) {
            // Built-in format strings map to their built-in index. A custom pattern in the
            // settings is registered in the workbook.
            cellStyle.setDataFormat(xlsxDataFormat.getFormat(displayFormat));
        }
        setCellStyleAllBorder(cellStyle);
        cellStyle.setFillForegroundColor(colorIndex);
        cellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
    }

    /**
     * Empties both column-name style maps; called from the finally block of every export.
     */
    private void clearXlsxCellStyle() {
        columnNameToCellStyle.clear();
        columnNameToAlternativeCellStyle.clear();
    }

    /**
     * Closes a stream if there is one. A failure is logged and shown rather than thrown, so the
     * caller's clean-up continues.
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
     * Reloads the five BI number format settings on each export, so a changed setting takes effect
     * on the next export; initializeXlsxCellStyles consumes these values.
     */
    private void getNumberFormat() {
        biNumberDisplayFormat = BusinessUtility.getSetting("BINumberFormat");
        biAmountDisplayFormat = BusinessUtility.getSetting("BIAmountFormat");
        biQtyDisplayFormat = BusinessUtility.getSetting("BIQtyFormat");
        biPriceDisplayFormat = BusinessUtility.getSetting("BIPriceFormat");
        biCostPriceDisplayFormat = BusinessUtility.getSetting("BICostFormat");
    }

}
