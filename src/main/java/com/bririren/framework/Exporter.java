/*
 * Exports a block's rows to one or more Excel workbooks through the jxl library, reading the rows
 * as serialized objects from the block's last temp file. At most ROWS_LIMIT rows go into each
 * workbook. export drives writeBook once per part, in order, and every part reads from the same
 * ObjectInputStream, so each part takes the next run of objects. Each workbook gets a log area
 * (description, user, time and hidden search conditions), then a header row, then one banded row
 * per object, with an optional image in the first column and masked or concealed values. Cell
 * formats are rebuilt for each workbook and the per-column format maps are cleared after it. The
 * constructor decides once whether images are included, and it may ask the user.
 */
package com.bririren.framework;

import com.bririren.epbutl.string.EpbStringUtil;

import java.awt.Font;
import java.awt.image.BufferedImage;
import java.beans.PropertyDescriptor;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.UIManager;
import javax.swing.table.TableColumn;

import jxl.CellView;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.biff.DisplayFormat;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.CellFormat;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.Blank;
import jxl.write.DateFormat;
import jxl.write.DateFormats;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.NumberFormats;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Each instance serves one export: export reads the block's temp file from the start, so one call
 * covers one pass over the block.
 */
class Exporter {
    
    /**
     * Errors are logged and not thrown to callers, so export's boolean result is the only failure
     * signal.
     */
    private static final Log LOG = LogFactory.getLog(Exporter.class);
    private static final String SHEET_NAME = "Sheet";
    /**
     * LEFT_P, WAVE and RIGHT_P build the row-range suffix for part files after the first, for
     * example " (1001~2000)".
     */
    private static final String LEFT_P = " (";
    private static final String WAVE = "~";
    private static final String RIGHT_P = ")";
    private static final String COMMA = ", ";
    /**
     * ARRAY_GROW_SIZE and INITIAL_FILE_SIZE go into the jxl WorkbookSettings of each workbook; the
     * initial size is 10 × 1024 × 1024 bytes.
     */
    private static final int ARRAY_GROW_SIZE = 0;
    private static final int INITIAL_FILE_SIZE = 10485760;
    /**
     * Read once at class load from the look-and-feel "Table.font" entry, so it follows the Swing
     * table font in use at that time.
     */
    private static final int JRE_FONT_SIZE = UIManager.getDefaults().getFont("Table.font").getSize();
    /**
     * With a 12-point table font this gives 9-point cells; the column widths in writeContent scale
     * against DEFAULT_EXCEL_FONT_SIZE by the same ratio.
     */
    private static final int EXCEL_FONT_SIZE = JRE_FONT_SIZE - 3; // reduced 3 point from the JRE table font
    private static final int DEFAULT_EXCEL_FONT_SIZE = 8;
    /**
     * Largest number of data rows per workbook; blocks with more rows are split into several
     * files.
     */
    private static final int ROWS_LIMIT = UISetting.getExportExcelRowsLimit();
    private static final WritableFont.FontName DEFAULT_FONT_NAME = WritableFont.TAHOMA;
    private static final DisplayFormat DEFAULT_DECIMAL_DISPLAY_FORMAT = NumberFormats.THOUSANDS_FLOAT;
    private static final DisplayFormat DEFAULT_INTEGER_DISPLAY_FORMAT = NumberFormats.THOUSANDS_INTEGER;
    private static final DisplayFormat DEFAULT_DATE_DISPLAY_FORMAT = DateFormats.FORMAT1;
    private static final DisplayFormat DEFAULT_TIMESTAMP_DISPLAY_FORMAT = DateFormats.FORMAT9;
    private static final Colour HEADER_COLOUR = Colour.ICE_BLUE;
    private static final Colour ALTERNATIVE_COLOUR = Colour.GREY_25_PERCENT;
    private static final Colour BORDER_COLOUR = Colour.GREY_50_PERCENT;
    /**
     * Base column width in characters for a table column 75 pixels wide; writeContent scales it
     * for wider columns.
     */
    private static final int MIN_COLUMN_VIEW_NOC = 11;
    private static final String FORMAT_PNG = "PNG";
    private final ResourceBundle bundle = BundleGetter.getBundle();
    /**
     * Shared by buildConditionContentString and getCellFormat to test whether a date falls exactly
     * at midnight; each call overwrites its time.
     */
    private final java.util.Calendar calendar = java.util.Calendar.getInstance();
    /**
     * These four Format instances must be a SimpleDateFormat (date, timestamp) and a DecimalFormat
     * (integer, decimal), because initializeFormats casts them to read their patterns.
     */
    private final Format dateFormat = Formatting.getDateFormatInstance();
    private final Format timestampFormat = Formatting.getTimestampFormatInstance();
    private final Format integerFormat = Formatting.getIntegerFormatInstance();
    private final Format decimalFormat = Formatting.getDecimalFormatInstance();
    private final Block block;
    private final BlockTablePM blockTablePM;
    private final Properties blockConfig;
    private final File exportFile;
    private final JProgressBar progressBar;
    private final String stringDescription = bundle.getString("STRING_DESCRIPTION");
    private final String stringUnhideToShowConditions = bundle.getString("STRING_UNHIDE_TO_SHOW_CONDITIONS");
    private final String stringExportedBy = bundle.getString("STRING_EXPORTED_BY");
    private final String stringExportedAt = bundle.getString("STRING_EXPORTED_AT");
    private final String stringExport = bundle.getString("STRING_EXPORT");
    private final String messageFileOccupied = bundle.getString("MESSAGE_FILE_OCCUPIED");
    private final ApplicationHome applicationHome;
    /**
     * Fixed in the constructor; when true, every sheet column moves right by one so that column 0
     * holds the row image.
     */
    private final boolean includeImage;
    /**
     * Column-specific cell formats for normal and banded rows, filled by initializeFormats from
     * registered formats and emptied by clearFormats after each workbook.
     */
    private final Map<String, WritableCellFormat> columnNameToCellFormat = new HashMap<String, WritableCellFormat>();
    private final Map<String, WritableCellFormat> columnNameToAlternativeCellFormat = new HashMap<String, WritableCellFormat>();
    /**
     * Every cell format field below is replaced by initializeFormats at the start of each
     * workbook, because a jxl cell format should not be shared between workbooks.
     */
    private WritableCellFormat logTitleCellFormat;
    private WritableCellFormat logContentCellFormat;
    private WritableCellFormat headerCellFormat;
    private WritableCellFormat stringCellFormat;
    private WritableCellFormat alternativeStringCellFormat;
    private WritableCellFormat decimalCellFormat;
    private WritableCellFormat alternativeDecimalCellFormat;
    private WritableCellFormat integerCellFormat;
    private WritableCellFormat alternativeIntegerCellFormat;
    private WritableCellFormat dateCellFormat;
    private WritableCellFormat alternativeDateCellFormat;
    private WritableCellFormat timestampCellFormat;
    private WritableCellFormat alternativeTimestampCellFormat;

    public Exporter(Block block, BlockTablePM blockTablePM,
            Properties blockConfig, File exportFile, JProgressBar progressBar) {
        this.block = block;
        this.blockTablePM = blockTablePM;
        this.blockConfig = blockConfig;
        this.exportFile = exportFile;
        this.progressBar = progressBar;
        // The application home is looked up only to give the user id for the "exported by" line of
        // the log.
        ValueContext[] valueContexts = this.block.getValueContexts();
        this.applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // Nulls the entries of the array this constructor received, once the application home has
        // been taken from it.
        Arrays.fill(valueContexts, null);
        ImageLocator imageLocator = this.block.getImageLocator();
        // Images are included only when the block has a locator, the locator accepts the template
        // class and the user selects the option in the dialog; in every other case includeImage is
        // false.
        if (imageLocator != null) {
            if (!imageLocator.isApplicable(this.block.getTemplateClass())) {
                this.includeImage = false;
            } else {
                // Building an Exporter for a block with a suitable image locator shows this
                // confirmation dialog.
                ExportImageConfirmationView confirmationView = new ExportImageConfirmationView();
                View.showDialog(confirmationView, bundle.getString("ACTION_EXPORT"));
                this.includeImage = confirmationView.isIncludeImageSelected();
            }
        } else {
            this.includeImage = false;
        }
    }

    public boolean export() {
        ObjectInputStream ois = null;
        boolean succeeded = false;
        try {
            // One stream for the whole export; each writeBook call reads its own range from it, so
            // parts must be written in ascending order.
            ois = new ObjectInputStream(new BufferedInputStream(new FileInputStream(this.block.getLastTempFile())));
            int blockSize = this.block.getBlockSize();
            // Ceiling division: for blockSize 2500 and ROWS_LIMIT 1000 this is 2 + 1 = 3 parts,
            // and a block size of 0 gives 0 parts, so nothing is written and export returns true.
            int parts = (blockSize / ROWS_LIMIT) + ((blockSize % ROWS_LIMIT == 0) ? 0 : 1);
            for (int i = 0; i < parts; i++) {
                int startIndex = i * ROWS_LIMIT;
                // Inclusive end index: part 2 of the 2500-row example covers indexes 2000 to 2499.
                int endIndex = Math.min(((i + 1) * ROWS_LIMIT), blockSize) - 1;
                File file;
                if (i == 0) {
                    file = this.exportFile;
                } else {
                    // later parts get the row range appended to the file name
                    String rowInfo = LEFT_P + (startIndex + 1) + WAVE + (endIndex + 1) + RIGHT_P;
                    String originalFileName = this.exportFile.getName();
                    // "report.xls" becomes "report (1001~2000).xls" for the second part; a name
                    // with no dot gets the suffix at its end.
                    int suffixIndex = originalFileName.lastIndexOf('.');
                    String newFileName = (suffixIndex < 0) 
                            ? originalFileName + rowInfo 
                            : originalFileName.substring(0, suffixIndex) + rowInfo + originalFileName.substring(suffixIndex);
                    file = new File(this.exportFile.getParent(), newFileName);
                }
                // A failed part stops the export right away; workbooks already written for earlier
                // parts stay on disk.
                if (!writeBook(ois, startIndex, endIndex, file)) {
                    return false;
                }
            }
            // Only reached when every part was written, so a failure in any part leaves the result
            // false.
            succeeded = true;
        } catch (Throwable t) {
            // Throwable is caught, so errors such as a missing temp file or a bad serialized
            // object end up as a false result instead of reaching the caller.
            LOG.error("error exporting", t);
        } finally {
            // don't delete block file
            closeIO(ois);
        }
        return succeeded;
    }
    
    private boolean writeBook(ObjectInputStream ois, int startIndex, int endIndex, File file) {
        WritableWorkbook book = null;
        BufferedOutputStream bos = null;
        try {
            try {
                // Opening the stream with append false replaces any existing file; if it cannot be
                // opened, for example because another program holds it, the user is told and this
                // part fails.
                bos = new BufferedOutputStream(new FileOutputStream(file, false)); 
                // overwrite the old
            } catch (Throwable t) {
                LOG.debug(t.getMessage());
                JOptionPane.showMessageDialog(null, this.messageFileOccupied, this.stringExport, 
                        JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
            // Formats are built after the file opens and cleared in the finally block, so each
            // workbook gets new format objects.
            initializeFormats();
            WorkbookSettings workbookSettings = new WorkbookSettings();
            workbookSettings.setArrayGrowSize(ARRAY_GROW_SIZE);
            workbookSettings.setInitialFileSize(INITIAL_FILE_SIZE);
            // Lets jxl hold the workbook data in a temporary file while writing, instead of only
            // in memory.
            workbookSettings.setUseTemporaryFileDuringWrite(true);
            book = Workbook.createWorkbook(bos, workbookSettings);
            WritableSheet sheet = book.createSheet(SHEET_NAME, 0);
            // The order matters: writeLog starts at row 0, writeHeader takes the first free row
            // after the log, and writeContent appends after the header.
            writeLog(sheet);
            writeHeader(sheet);
            writeContent(sheet, ois, startIndex, endIndex);
            book.write();
            return true;
        } catch (Throwable t) {
            LOG.error("error exporting", t);
            return false;
        } finally {
            // The workbook is closed before its output stream; both close helpers only log their
            // own errors, so clearFormats still runs.
            closeBook(book);
            closeIO(bos);
            clearFormats();
        }
    }

    private void writeLog(WritableSheet sheet) {
        try {
            String description = this.blockTablePM.getDescription();
            // exportedBy stays null when no application home was found; the cell is still added,
            // with no text.
            String exportedBy = (this.applicationHome == null) ? null : this.applicationHome.getUserId();
            String exportedAt = timestampFormat.format(new Date());
            // On a new sheet this is 0, so the description, user and time take rows 0, 1 and 2.
            int row = sheet.getRows(); // 0
            sheet.addCell(new Label(0, row, this.stringDescription, this.logTitleCellFormat));
            sheet.addCell(new Label(1, row++, description, this.logContentCellFormat));
            sheet.addCell(new Label(0, row, this.stringExportedBy, this.logTitleCellFormat));
            sheet.addCell(new Label(1, row++, exportedBy, this.logContentCellFormat));
            sheet.addCell(new Label(0, row, this.stringExportedAt, this.logTitleCellFormat));
            sheet.addCell(new Label(1, row++, exportedAt, this.logContentCellFormat));
            Set<CriteriaItem> criteriaItems = this.block.getCriteria().getCriteriaItems();
            // Conditions are listed only when the criteria have items and isContentMaintained is
            // true; a blank row is left before the conditions title.
            if (!criteriaItems.isEmpty() && this.block.getCriteria().isContentMaintained()) {
                row++;
                sheet.addCell(new Label(0, row++, this.stringUnhideToShowConditions, this.logTitleCellFormat));
                Map<String, String> columnTitles = PropertyUtility.getColumnTitles(this.blockConfig, 
                        this.block.getEffectiveName());
                for (CriteriaItem criteriaItem : criteriaItems) {
                    if (!shouldExportCondition(criteriaItem)) {
                        continue;
                    }
                    // Each condition row is hidden, so the user must unhide it to see it, as the
                    // title cell says.
                    CellView cellView = new CellView(sheet.getRowView(row));
                    cellView.setHidden(true);
                    sheet.setRowView(row, cellView);
                    String fieldName = criteriaItem.getFieldName();
                    // The configured column title is used when there is one; otherwise the raw
                    // field name is shown.
                    String columnTitle = columnTitles.containsKey(fieldName) 
                        ? columnTitles.get(fieldName) : fieldName;
                    sheet.addCell(new Label(0, row, columnTitle, this.headerCellFormat));
                    sheet.addCell(new Label(1, row, criteriaItem.getKeyWord(), 
                            this.stringCellFormat));
                    sheet.addCell(new Label(2, row++, getConditionContent(criteriaItem), 
                            this.stringCellFormat));
                }
                columnTitles.clear();
            }
            // Adding an empty cell on the next row makes sheet.getRows() count it, so writeHeader
            // leaves one blank row after the log; with no conditions the header lands on row 4.
            sheet.addCell(new Label(0, row, null));
        } catch (Exception ex) {
            LOG.error("error writing log", ex);
        }
    }

    private void writeHeader(WritableSheet sheet) {
        try {
            int effectiveColumnCount = this.blockTablePM.getEffectiveColumnCount();
            int row = sheet.getRows();
            for (int i = 0; i < effectiveColumnCount; i++) {
                // Header cells shift one column to the right when images are included, matching
                // the data cells in writeContent.
                int cellColumn = includeImage ? i + 1 : i;
                TableColumn tableColumn = this.blockTablePM.getEffectiveColumn(i);
                String headerValue = (String) tableColumn.getHeaderValue();
                sheet.addCell(new Label(cellColumn, row, headerValue, this.headerCellFormat));
            }
        } catch (Exception ex) {
            LOG.error("error writing header", ex);
        }
    }

    /**
     * Reads exactly endIndex - startIndex + 1 objects from ois, one for each output row. Any
     * failure is logged and rethrown, so that this workbook is reported as failed.
     */
    private void writeContent(WritableSheet sheet, 
                              ObjectInputStream ois, 
                              int startIndex, 
                              int endIndex) {
        try {    
            ValueContext[] valueContexts = this.block.getValueContexts();
            int effectiveColumnCount = this.blockTablePM.getEffectiveColumnCount();
            int blockSize = this.block.getBlockSize();
            Set<String> concealedColumnNames = new HashSet<String>();
            ImageLocator imageLocator = this.block.getImageLocator();
            // The loop reads one object per index, so the range must match the objects left in the
            // stream; a short stream makes readObject throw, and the part fails.
            for (int blockIndex = startIndex; blockIndex <= endIndex; blockIndex++) {
                // The next free row, so data rows follow the header with no gap.
                int row = sheet.getRows();
                Object rowObject = ois.readObject();
                // When createWritableImage returns null no image is added and the row height stays
                // as it was; a missing image file also leaves the row as it is.
                if (this.includeImage) {
                    File imageFile = imageLocator.getImageFile(rowObject);
                    if (imageFile != null) {
                        WritableImage writableImage = createWritableImage(imageFile, row);
                        if (writableImage != null) {
                            sheet.addImage(writableImage);
                            // adjust height
                            int NOC_of_column0 = sheet.getColumnView(0).getSize();
                            sheet.setRowView(row, NOC_of_column0 / 2);
                        }
                    }
                }
                for (int i = 0; i < effectiveColumnCount; i++) {
                    // The model index maps the visible column back to its property name, which is
                    // used for masking, permissions, formats and the bean lookup.
                    String columnName = this.blockTablePM.getEffectiveColumnName(this.blockTablePM.getEffectiveColumn(i).getModelIndex());
                    // Banding follows the absolute block index, not the row within this sheet, so
                    // even indexes use the plain formats and odd ones the grey ones.
                    boolean normal = (blockIndex % 2 == 0);
                    int cellColumn = this.includeImage ? i + 1 : i;
                    boolean mask = false;
                    if (this.block.getRendererDelegate(columnName) != null) {
                        if (this.block.getRendererDelegate(columnName).getMaskFormat() != null) {
                            mask = true;
                        }
                    }
                    // Masking comes first: a column whose renderer delegate has a mask format is
                    // written as the string returned by EpbStringUtil.encrypt, even if it would
                    // otherwise be concealed.
                    if (mask) {
                        Object value = PropertyUtils.getProperty(rowObject, columnName);
                        sheet.addCell(new Label(cellColumn, row, (String) EpbStringUtil.encrypt(value, 
                                this.block.getRendererDelegate(columnName).getMaskFormat()), 
                                normal ? this.stringCellFormat
                                       : this.alternativeStringCellFormat));
                    } else if (concealedColumnNames.contains(columnName)
                            || !this.block.isViewFieldAllowed(columnName)
                            || (this.block.getRendererDelegate(columnName) instanceof Concealable)) {
                        // After the first concealed cell the column name is remembered, so later
                        // rows skip the permission and renderer checks and write asterisks.
                        concealedColumnNames.add(columnName);
                        sheet.addCell(new Label(cellColumn, row, "******",
                                normal ? this.stringCellFormat
                                : this.alternativeStringCellFormat));
                    } else {
                        // Read through commons-beanutils by property name, so the column name must
                        // match a readable property of the row object.
                        Object value = PropertyUtils.getProperty(rowObject, columnName);
                        // The renderer delegate's transformed value is checked for null before the
                        // column's TransformSupport is applied.
                        if (this.block.getRendererDelegate(columnName) != null) {
                            value = this.block.getRendererDelegate(columnName).getTransfomValue(rowObject, value);
                        }
                        // A null value becomes a Blank cell, which still carries the banded border
                        // and background.
                        if (value == null) {
                            sheet.addCell(new Blank(cellColumn, row, normal ? this.stringCellFormat
                                    : alternativeStringCellFormat));
                        } else {
                            // The TransformSupport is looked up by the column's model index and
                            // gets the row object and the value contexts together with the value.
                            TransformSupport transformSupport = this.blockTablePM.getEffectiveTransformSupport(this.blockTablePM.getEffectiveColumn(i).getModelIndex());
                            if (transformSupport != null) {
                                value = transformSupport.transform(value, rowObject, valueContexts);
                            }
                            // A TransformSupport that returns null gives a label with no text, not
                            // a Blank cell.
                            if (value == null) {
                                sheet.addCell(new Label(cellColumn, row, null, normal ? this.stringCellFormat
                                        : alternativeStringCellFormat));
                            } else if (value instanceof Number) {
                                // Numbers and dates become real numeric and date cells formatted
                                // by getCellFormat; a null format falls back to the value's text.
                                CellFormat cellFormat = getCellFormat(columnName, value, normal);
                                if (cellFormat != null) {
                                    sheet.addCell(new jxl.write.Number(cellColumn, row, ((Number) value).doubleValue(), 
                                            cellFormat));
                                } else {
                                    sheet.addCell(new Label(cellColumn, row, value.toString(), 
                                            normal ? this.stringCellFormat : alternativeStringCellFormat));
                                }
                            } else if (value instanceof Date) {
                                CellFormat cellFormat = getCellFormat(columnName, value, normal);
                                if (cellFormat != null) {
                                    sheet.addCell(new DateTime(cellColumn, row, (Date) value, cellFormat));
                                } else {
                                    sheet.addCell(new Label(cellColumn, row, value.toString(), 
                                            normal ? this.stringCellFormat : alternativeStringCellFormat));
                                }
                            } else {
                                sheet.addCell(new Label(cellColumn, row, value.toString(), 
                                        normal ? this.stringCellFormat : this.alternativeStringCellFormat));
                            }
                        }
                    }
                }
                // Progress is the span of the bar times blockIndex divided by blockSize, capped at
                // the maximum; with min 0, max 100 and 250 rows, index 124 sets 49.
                this.progressBar.setValue(Math.min((this.progressBar.getMaximum()
                        - this.progressBar.getMinimum()) * blockIndex / blockSize, 
                        this.progressBar.getMaximum()));
            }
            // Widths are set after all rows, from the Swing table's current column widths in
            // pixels.
            for (int i = 0; i < effectiveColumnCount; i++) {
                int columnWidth = this.blockTablePM.getEffectiveColumn(i).getWidth();
                // Columns up to 75 pixels get 11 characters; a 150-pixel column gets 150 / 75 × 11
                // = 22.
                double columnCharacterWidth = columnWidth <= 75 
                        ? MIN_COLUMN_VIEW_NOC 
                        : (double) columnWidth / 75 * MIN_COLUMN_VIEW_NOC;
                // With a 9-point cell font the 22 becomes 22 × 9 / 8 = 24.75, which is cut to 24
                // characters by the int cast below.
                if (EXCEL_FONT_SIZE != DEFAULT_EXCEL_FONT_SIZE) {
                    columnCharacterWidth = columnCharacterWidth * EXCEL_FONT_SIZE / DEFAULT_EXCEL_FONT_SIZE;
                }
                sheet.setColumnView(i, (int) columnCharacterWidth);
                // width is N characters wide
            }
            // Nulls the entries of the value context array fetched at the start of this method
            // once all rows are written.
            Arrays.fill(valueContexts, null);
            concealedColumnNames.clear();
        } catch (Exception ex) {
            LOG.error("error writing content", ex);
            throw new RuntimeException(ex);
        }
    }
    
    private boolean shouldExportCondition(CriteriaItem criteriaItem) {
        // Composed criteria are never listed in the log.
        if (criteriaItem.isComposed()) {
            return false;
        }
        // Keywords carry surrounding spaces and are compared exactly, so a keyword in any other
        // form falls through to the single-value rule.
        if (" IS NOT NULL ".equals(criteriaItem.getKeyWord())
                || " IS NULL ".equals(criteriaItem.getKeyWord())) {
            return true;
        }
        if (" BETWEEN ".equals(criteriaItem.getKeyWord())) {
            // A BETWEEN condition is shown only when it has exactly two bounds.
            return criteriaItem.getValuesCopy().length == 2;
        }
        // IN and NOT IN are shown only when their value list is not empty.
        if (" IN ".equals(criteriaItem.getKeyWord())
                || " NOT IN ".equals(criteriaItem.getKeyWord())) {
            return criteriaItem.getValuesCopy().length != 0;
        }
        // Every other keyword needs a single non-null value.
        return criteriaItem.getValue() != null;
    }    
    
    private String getConditionContent(CriteriaItem criteriaItem) {
        // Null tests have no operand, so their third log column is left empty.
        if (" IS NOT NULL ".equals(criteriaItem.getKeyWord())
                || " IS NULL ".equals(criteriaItem.getKeyWord())) {
            return null;
        }
        if (" BETWEEN ".equals(criteriaItem.getKeyWord())
                || " IN ".equals(criteriaItem.getKeyWord())
                || " NOT IN ".equals(criteriaItem.getKeyWord())) {
            // List-valued keywords join all their values; for BETWEEN this gives "low, high".
            return buildConditionContentString(criteriaItem.getValuesCopy());
        }
        // Other keywords wrap their single value so the same joining and formatting code applies.
        return buildConditionContentString(new Object[] {criteriaItem.getValue()});
    }
    
    private String buildConditionContentString(Object[] objects) {
        StringBuilder stringBuilder = new StringBuilder();
        for (Object object : objects) {
            // The separator goes before every item except the first, so three values give "a, b,
            // c".
            if (stringBuilder.length() != 0) {
                stringBuilder.append(COMMA);
            }
            if (object instanceof Date) {
                calendar.setTime((Date) object);
                // A date whose time is exactly midnight (AM, hour 0, zero minutes, seconds and
                // milliseconds) is shown with the date format; any other time uses the timestamp
                // format.
                if (calendar.get(Calendar.AM_PM) == java.util.Calendar.AM
                        && calendar.get(Calendar.HOUR) == 0
                        && calendar.get(Calendar.MINUTE) == 0
                        && calendar.get(Calendar.SECOND) == 0
                        && calendar.get(Calendar.MILLISECOND) == 0) {
                    stringBuilder.append(dateFormat.format(object));
                } else {
                    stringBuilder.append(timestampFormat.format(object));
                }
            } else if (object instanceof Number) {
                // Integer, Short, Long and BigInteger use the integer format; every other Number,
                // such as BigDecimal or Double, uses the decimal format.
                if (object instanceof Integer
                        || object instanceof Short
                        || object instanceof Long
                        || object instanceof BigInteger) {
                    stringBuilder.append(integerFormat.format(object));
                } else {
                    stringBuilder.append(decimalFormat.format(object));
                }
            } else {
                // Other objects use their string form, and a null element is appended as the text
                // "null".
                stringBuilder.append(object);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Close failures are only logged, so the cleanup in writeBook's finally block always goes on
     * to the next step.
     */
    private void closeBook(WritableWorkbook book) {
        if (book != null) {
            try {
                book.close();
            } catch (Exception ex) {
                LOG.error("error closing book", ex);
            }
        }
    }

    private void closeIO(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ex) {
                LOG.error("error closing IO", ex);
            }
        }
    }

    private void initializeFormats() {
        try {
            WritableFont.FontName fontName;
            // use the table renderer's font when available
            if (this.blockTablePM.getBlockTableViewRenderer() instanceof JLabel) {
                Font font = ((JLabel) this.blockTablePM.getBlockTableViewRenderer()).getFont();
                WritableFont.FontName fontNameCandidate = DEFAULT_FONT_NAME;
                try {
                    fontNameCandidate = WritableFont.createFont(font.getName());
                } catch (Throwable t) {
                    LOG.debug("using default font name: " + DEFAULT_FONT_NAME);
                }
                fontName = fontNameCandidate;
            } else {
                fontName = DEFAULT_FONT_NAME;
            }
            // The number and date display formats copy the patterns of the application's Format
            // instances; a pattern jxl rejects falls back to the matching jxl built-in format.
            DisplayFormat decimalDisplayFormat = createNumberFormat(((DecimalFormat) 
                    decimalFormat).toPattern(), DEFAULT_DECIMAL_DISPLAY_FORMAT);
            DisplayFormat integerDisplayFormat = createNumberFormat(((DecimalFormat) 
                    integerFormat).toPattern(), DEFAULT_INTEGER_DISPLAY_FORMAT);
            DisplayFormat dateDisplayFormat = createDateFormat(((SimpleDateFormat) 
                    dateFormat).toPattern(), DEFAULT_DATE_DISPLAY_FORMAT);
            DisplayFormat timestampDisplayFormat = createDateFormat(((SimpleDateFormat) 
                    timestampFormat).toPattern(), DEFAULT_TIMESTAMP_DISPLAY_FORMAT);
            // general format
            this.logTitleCellFormat = new WritableCellFormat(new WritableFont(fontName, EXCEL_FONT_SIZE,
                    WritableFont.BOLD, false));
            // Log values are underlined so they stand apart from the bold titles to their left.
            this.logContentCellFormat = new WritableCellFormat(new WritableFont(fontName, EXCEL_FONT_SIZE,
                    WritableFont.NO_BOLD, false, UnderlineStyle.SINGLE));
            this.headerCellFormat = new WritableCellFormat(new WritableFont(fontName, 
                    EXCEL_FONT_SIZE, WritableFont.BOLD, false));
            this.stringCellFormat = new WritableCellFormat(new WritableFont(fontName, 
                    EXCEL_FONT_SIZE, WritableFont.NO_BOLD, false));
            // Plain and alternative formats start out the same; only the alternative ones get the
            // grey background below, which gives the row banding.
            this.alternativeStringCellFormat = new WritableCellFormat(new WritableFont(fontName, 
                    EXCEL_FONT_SIZE, WritableFont.NO_BOLD, false));
            this.decimalCellFormat = new WritableCellFormat(new WritableFont(fontName, 
                    EXCEL_FONT_SIZE, WritableFont.NO_BOLD, false), decimalDisplayFormat);
            this.alternativeDecimalCellFormat = new WritableCellFormat(new WritableFont(fontName, 
                    EXCEL_FONT_SIZE, WritableFont.NO_BOLD, false), decimalDisplayFormat);
            this.integerCellFormat = new WritableCellFormat(new WritableFont(fontName, 
                    EXCEL_FONT_SIZE, WritableFont.NO_BOLD, false), integerDisplayFormat);
            this.alternativeIntegerCellFormat = new WritableCellFormat(new WritableFont(fontName, 
                    EXCEL_FONT_SIZE, WritableFont.NO_BOLD, false), integerDisplayFormat);
            this.dateCellFormat = new WritableCellFormat(new WritableFont(fontName, 
                    EXCEL_FONT_SIZE, WritableFont.NO_BOLD, false), dateDisplayFormat);
            this.alternativeDateCellFormat = new WritableCellFormat(new WritableFont(fontName, 
                    EXCEL_FONT_SIZE, WritableFont.NO_BOLD, false), dateDisplayFormat);
            this.timestampCellFormat = new WritableCellFormat(new WritableFont(fontName, 
                    EXCEL_FONT_SIZE, WritableFont.NO_BOLD, false), timestampDisplayFormat);
            this.alternativeTimestampCellFormat = new WritableCellFormat(new WritableFont(fontName, 
                    EXCEL_FONT_SIZE, WritableFont.NO_BOLD, false), timestampDisplayFormat);
            // border
            this.headerCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, BORDER_COLOUR);
            this.stringCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, BORDER_COLOUR);
            this.alternativeStringCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, BORDER_COLOUR);
            this.decimalCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, BORDER_COLOUR);
            this.alternativeDecimalCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, BORDER_COLOUR);
            this.integerCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, BORDER_COLOUR);
            this.alternativeIntegerCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, BORDER_COLOUR);
            this.dateCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, BORDER_COLOUR);
            this.alternativeDateCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, BORDER_COLOUR);
            this.timestampCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, BORDER_COLOUR);
            this.alternativeTimestampCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, BORDER_COLOUR);
            // background
            this.headerCellFormat.setBackground(HEADER_COLOUR);
            // Only the header and the alternative-row formats get a background; plain-row formats
            // keep the default fill.
            this.alternativeStringCellFormat.setBackground(ALTERNATIVE_COLOUR);
            this.alternativeDecimalCellFormat.setBackground(ALTERNATIVE_COLOUR);
            this.alternativeIntegerCellFormat.setBackground(ALTERNATIVE_COLOUR);
            this.alternativeDateCellFormat.setBackground(ALTERNATIVE_COLOUR);
            this.alternativeTimestampCellFormat.setBackground(ALTERNATIVE_COLOUR);
            // customize format
            PropertyDescriptor[] propertyDescriptors = 
                    PropertyUtils.getPropertyDescriptors(this.block.getEffectiveTemplateClass());
            // Maps property names of the effective template class, so only columns backed by a
            // real property can get a custom format.
            Map<String, PropertyDescriptor> fieldNameToPropertyDescriptor = new HashMap<String, PropertyDescriptor>();
            for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                fieldNameToPropertyDescriptor.put(propertyDescriptor.getName(), propertyDescriptor);
            }
            int effectiveColumnCount = this.blockTablePM.getEffectiveColumnCount();
            // A column gets its own formats only when it is a property of the template class, has
            // a non-empty registered format, and its property type is a Number or a Date; all
            // other columns use the type-based formats.
            for (int i = 0; i < effectiveColumnCount; i++) {
                String columnName = this.blockTablePM.getEffectiveColumnName(this.blockTablePM.getEffectiveColumn(i).getModelIndex());
                String registeredFormat = Formatting.getRegisteredFormat(columnName);
                if (!fieldNameToPropertyDescriptor.containsKey(columnName)
                        || registeredFormat == null
                        || registeredFormat.isEmpty()) {
                    continue;
                }
                PropertyDescriptor propertyDescriptor = fieldNameToPropertyDescriptor.get(columnName);
                DisplayFormat displayFormat;
                // A registered number pattern jxl rejects falls back to the thousands-float
                // format, even for integer properties.
                if (Number.class.isAssignableFrom(propertyDescriptor.getPropertyType())) {
                    displayFormat = createNumberFormat(registeredFormat, DEFAULT_DECIMAL_DISPLAY_FORMAT);
                } else if (Date.class.isAssignableFrom(propertyDescriptor.getPropertyType())) {
                    displayFormat = createDateFormat(registeredFormat, DEFAULT_DATE_DISPLAY_FORMAT);
                } else {
                    continue;
                }
                // Each custom column gets two new formats, plain and banded, with the same border
                // and background rules as the shared ones.
                WritableCellFormat cellFormat = new WritableCellFormat(new WritableFont(fontName,
                        EXCEL_FONT_SIZE, WritableFont.NO_BOLD, false), displayFormat);
                cellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, BORDER_COLOUR);
                this.columnNameToCellFormat.put(columnName, cellFormat);
                WritableCellFormat alternativeCellFormat = new WritableCellFormat(new WritableFont(fontName,
                        EXCEL_FONT_SIZE, WritableFont.NO_BOLD, false), displayFormat);
                alternativeCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, BORDER_COLOUR);
                alternativeCellFormat.setBackground(ALTERNATIVE_COLOUR);
                this.columnNameToAlternativeCellFormat.put(columnName, alternativeCellFormat);
            }
            // Only the local lookup map is cleared; the per-column format maps stay until
            // clearFormats runs at the end of the workbook.
            fieldNameToPropertyDescriptor.clear();
        } catch (Exception ex) {
            // Any failure here is logged only, so format fields set before the failure keep their
            // values and the workbook is still written.
            LOG.error("error initializing formats", ex);
        }
    }

    /**
     * Returns the given default whenever jxl rejects the pattern; no error reaches the caller.
     */
    private DisplayFormat createNumberFormat(String formatPattern, DisplayFormat defaultDisplayFormat) {
        DisplayFormat displayFormat = defaultDisplayFormat; 
        try {
            displayFormat = new NumberFormat(formatPattern);
        } catch (Throwable t) {
            LOG.debug("using default number display format: " + defaultDisplayFormat);
        }
        return displayFormat;
    }

    /**
     * Same fallback as createNumberFormat, but it builds a jxl date format from a date pattern.
     */
    private DisplayFormat createDateFormat(String formatPattern, DisplayFormat defaultDisplayFormat) {
        DisplayFormat displayFormat = defaultDisplayFormat;
        try {
            displayFormat = new DateFormat(formatPattern);
        } catch (Throwable t) {
            LOG.debug("using default date display format: " + defaultDisplayFormat);
        }
        return displayFormat;
    }

    /**
     * A format registered for the column wins; otherwise the format is chosen by the value's
     * runtime type, and null comes back only for types that are neither Number nor Date.
     */
    private CellFormat getCellFormat(String columnName, Object value, boolean normal) {
        CellFormat columnFormat = normal 
                ? this.columnNameToCellFormat.get(columnName) 
                : this.columnNameToAlternativeCellFormat.get(columnName);
        if (columnFormat != null) {
            return columnFormat;
        }
        if (value instanceof Number) {
            // Numeric columns whose name ends in "recKey" use the string format, so no thousands
            // separators are shown; for example a Long 1234567 in such a column shows as 1234567,
            // not 1,234,567.
            return columnName.endsWith("recKey") 
                    ? normal ? this.stringCellFormat : this.alternativeStringCellFormat 
                    : (value instanceof Integer 
                        || value instanceof Short
                        || value instanceof Long
                        || value instanceof BigInteger) 
                    ? normal ? this.integerCellFormat : this.alternativeIntegerCellFormat
                    : normal ? this.decimalCellFormat : this.alternativeDecimalCellFormat;
        }
        if (value instanceof Date) {
            this.calendar.setTime((Date) value);
            // Uses the same midnight test as buildConditionContentString: a date at exactly
            // 00:00:00.000 gets the date format, any other time the timestamp format.
            return (this.calendar.get(java.util.Calendar.AM_PM) == java.util.Calendar.AM
                    && this.calendar.get(java.util.Calendar.HOUR) == 0
                    && this.calendar.get(java.util.Calendar.MINUTE) == 0
                    && this.calendar.get(java.util.Calendar.SECOND) == 0
                    && this.calendar.get(java.util.Calendar.MILLISECOND) == 0)
                    ? normal ? this.dateCellFormat : this.alternativeDateCellFormat
                    : normal ?  this.timestampCellFormat : this.alternativeTimestampCellFormat;
        }
        return null;
    }

    /**
     * Drops the per-column formats so the next workbook builds its own from a clean state.
     */
    private void clearFormats() {
        this.columnNameToCellFormat.clear();
        this.columnNameToAlternativeCellFormat.clear();
    }

    /**
     * Re-encodes any image ImageIO can read as PNG and anchors it to the single cell at column 0
     * of the given row, moving and sizing with that cell.
     */
    private WritableImage createWritableImage(File imageFile, int row) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            BufferedImage bufferedImage = ImageIO.read(imageFile);
            // When ImageIO has no reader for the file, read returns null and write then throws, so
            // the catch below puts in the placeholder image instead; a false result from write
            // means no image at all.
            if (ImageIO.write(bufferedImage, FORMAT_PNG, byteArrayOutputStream)) {
                WritableImage writableImage = new WritableImage(0, row, 1, 1, byteArrayOutputStream.toByteArray());
                writableImage.setImageAnchor(WritableImage.MOVE_AND_SIZE_WITH_CELLS);
                return writableImage;
            } else {
                return null;
            }
        } catch (Throwable t) {
            // Any failure while reading or encoding is logged only at debug level, because the
            // placeholder takes the image's place.
            LOG.debug("unsupported image");
            return createUnsupportedImage(row);
        } finally {
            // Closing a ByteArrayOutputStream has no effect; the call only keeps the cleanup the
            // same as for other streams.
            closeIO(byteArrayOutputStream);
        }
    }

    /**
     * Builds the placeholder from the bundled PNG resource in the same way; if the resource cannot
     * be loaded or encoded, the row gets no image.
     */
    private WritableImage createUnsupportedImage(int row) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            BufferedImage bufferedImage = ImageIO.read(Exporter.class.getResource(
                    "/com/bririren/framework/resource/unsupported128.png"));
            if (ImageIO.write(bufferedImage, FORMAT_PNG, byteArrayOutputStream)) {
                WritableImage writableImage = new WritableImage(0, row, 1, 1, byteArrayOutputStream.toByteArray());
                writableImage.setImageAnchor(WritableImage.MOVE_AND_SIZE_WITH_CELLS);
                return writableImage;
            } else {
                return null;
            }
        } catch (Throwable t) {
            LOG.error("error creating unsupported image", t);
            return null;
        } finally {
            closeIO(byteArrayOutputStream);
        }
    }
    
}
