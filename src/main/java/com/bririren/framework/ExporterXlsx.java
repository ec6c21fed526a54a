/*
 * Writes the rows of a block, read back from its last temp file of serialized row objects, into
 * one or more .xlsx workbooks, each holding at most ROWS_LIMIT data rows. export() opens that
 * stream once and passes it to writeXlsxBook for each slice, so each slice carries on reading
 * where the previous one stopped. Each workbook is built in the same order: cell styles, then a
 * log block (description, user, time and hidden filter conditions), then a header row, then the
 * data rows and column widths. Cell styles and the per-column style maps belong to the current
 * workbook and are cleared after each file. Values are masked, concealed, transformed and then
 * typed as number, date or string before they reach a cell.
 */
package com.bririren.framework;

import com.bririren.epbutl.string.EpbStringUtil;

import java.beans.PropertyDescriptor;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.math.BigInteger;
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

import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.UIManager;
import javax.swing.table.TableColumn;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.util.IOUtils;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

/**
 * Not thread-safe: the shared Calendar, the Format instances and the style fields are reused by
 * every method during an export, so one instance should drive one export at a time.
 */
class ExporterXlsx {
    
    private static final Log LOG = LogFactory.getLog(ExporterXlsx.class);
    private static final String SHEET_NAME = "Sheet";
    private static final String LEFT_P = " (";
    private static final String WAVE = "~";
    private static final String RIGHT_P = ")";
    private static final String COMMA = ", ";
    /**
     * Font size of the Swing look-and-feel table font; the sheet font is derived from it so the
     * export roughly matches the on-screen table.
     */
    private static final int JRE_FONT_SIZE = UIManager.getDefaults().getFont("Table.font").getSize();
    /**
     * Example: a 12-point table font gives 9-point cells. Column widths are later scaled by
     * EXCEL_FONT_SIZE / DEFAULT_EXCEL_FONT_SIZE, so 9 widens every column by 9/8.
     */
    private static final int EXCEL_FONT_SIZE = JRE_FONT_SIZE - 3;
    private static final int DEFAULT_EXCEL_FONT_SIZE = 8;
    /**
     * Maximum number of data rows per workbook; export() splits the block into that many rows per
     * file.
     */
    private static final int ROWS_LIMIT = UISetting.getExportExcelRowsLimit();
    /**
     * Width in characters given to a table column of 75 pixels or less; wider columns scale up
     * proportionally from this.
     */
    private static final int MIN_COLUMN_VIEW_NOC = 11;
    private static final int MIN = 0;
    private static final int MAX = 100;
    /**
     * Set once in the constructor from the dateFormatPattern system property, or yyyy-MM-dd when
     * it is absent; used for date cell formats and for date-only cell text.
     */
    private final String DEFAULT_DATE_FORMAT_PATTERN;
    /**
     * Set once in the constructor from the timeFormatPattern system property, or yyyy-MM-dd
     * HH:mm:ss when it is absent; used for text of dates that carry a time part.
     */
    private final String DEFAULT_TIMESTAMP_FORMAT_PATTERN;
    private static final String DEFAULT_DECIMAL_FORMAT_PATTERN = "#,##0.00";
    private final ResourceBundle bundle = BundleGetter.getBundle();
    /**
     * Shared by buildConditionContentString, getCellStyle and writeXlsxContent to test whether a
     * Date falls exactly on midnight.
     */
    private final Calendar calendar = Calendar.getInstance();
    private final Format dateFormat  = Formatting.getDateFormatInstance();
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
    private final boolean includeImage;
    /**
     * Column name to the style for even (unshaded) rows. Filled only for Number and Date
     * properties in initializeXlsxCellStyles, and cleared after each workbook because the styles
     * belong to that workbook.
     */
    private final Map<String, CellStyle> columnNameToCellStyle = new HashMap<String, CellStyle>();
    /**
     * Same as columnNameToCellStyle but for odd rows, which carry the grey fill.
     */
    private final Map<String, CellStyle> columnNameToAlternativeCellStyle = new HashMap<String, CellStyle>();
    private CellStyle logTitleCellStyle;
    private CellStyle logContentCellStyle;
    private CellStyle headerCellStyle;
    private CellStyle stringCellStyle;
    private CellStyle decimalCellStyle;
    private CellStyle integerCellStyle;
    private CellStyle dateCellStyle;
    private CellStyle timestampCellStyle;
    private CellStyle alternativeStringCellStyle;
    private CellStyle alternativeDecimalCellStyle;
    private CellStyle alternativeIntegerCellStyle;
    private CellStyle alternativeDateCellStyle;
    private CellStyle alternativeTimestampCellStyle;
    
    /**
     * Captures the export target and reads the date and timestamp patterns. It looks up the
     * application home, for the exported-by user, from the block's value contexts. When the block
     * has an image locator that applies to its template class, it shows a modal dialog, so
     * construction blocks until the user answers whether images should be included.
     */
    @SuppressWarnings("OverridableMethodCallInConstructor")
    public ExporterXlsx(Block block, BlockTablePM blockTablePM, Properties blockConfig, File exportFile, JProgressBar progressBar) {
        this.block = block;
        this.blockTablePM = blockTablePM;
        this.blockConfig = blockConfig;
        this.exportFile = exportFile;
        this.progressBar = progressBar;
        String pattern = System.getProperty("dateFormatPattern");
        if (pattern == null) {
            DEFAULT_DATE_FORMAT_PATTERN = "yyyy-MM-dd";
        } else {
            DEFAULT_DATE_FORMAT_PATTERN = pattern;
        }
        pattern = System.getProperty("timeFormatPattern");
        if (pattern == null) {
            DEFAULT_TIMESTAMP_FORMAT_PATTERN = "yyyy-MM-dd HH:mm:ss";
        } else {
            DEFAULT_TIMESTAMP_FORMAT_PATTERN = pattern;
        }
        ValueContext[] valueContexts = this.block.getValueContexts();
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // Nulls out the entries of the array returned by getValueContexts once the application
        // home has been found.
        Arrays.fill(valueContexts, null);
        ImageLocator imageLocator = this.block.getImageLocator();
        if (imageLocator != null) {
            // includeImage must be assigned on every branch because it is final; each non-dialog
            // path sets it to false.
            if (imageLocator.isApplicable(this.block.getTemplateClass())) {
                ExportImageConfirmationView confirmationView = new ExportImageConfirmationView();
                View.showDialog(confirmationView, bundle.getString("ACTION_EXPORT"));
                includeImage = confirmationView.isIncludeImageSelected();
            } else {
                includeImage = false;
            }
        } else {
            includeImage = false;
        }
    }
    
     /**
      * Returns true only when every slice file was written. Row objects are read sequentially from
      * one stream, so the slices must be written in order and the loop stops at the first failed
      * file. Any throwable is logged and turned into false, and the stream is closed in every
      * case.
      */
     @SuppressWarnings("CallToThreadDumpStack")
    public boolean export() {
        ObjectInputStream ois = null;
        boolean succeeded = false;
        try {
            ois = new ObjectInputStream(new BufferedInputStream(new FileInputStream(block.getLastTempFile())));
            int blockSize = block.getBlockSize();
            // Ceiling division. Example: if ROWS_LIMIT were 10000 and blockSize 25000, parts is 2
            // + 1 = 3. If blockSize is 0, parts is 0, no file is written and the method still
            // returns true.
            int parts = blockSize / ROWS_LIMIT + ((blockSize%ROWS_LIMIT == 0) ? 0 : 1);
            for (int i = 0; i < parts; i++) {
                int startIndex = i*ROWS_LIMIT;
                // endIndex is inclusive. Continuing the example, slice 2 covers 20000..24999 and
                // the last slice is cut at blockSize - 1.
                int endIndex = Math.min((i + 1)*ROWS_LIMIT, blockSize) - 1;
                File file;
                // The first slice keeps the chosen file name; later slices get a one-based row
                // range inserted before the extension.
                if (i == 0) {
                    file = exportFile;
                } else {
                    // Example: slice 2 above gives " (20001~25000)", so report.xlsx becomes report
                    // (20001~25000).xlsx in the same directory.
                    String rowInfo = LEFT_P + (startIndex + 1) + WAVE + (endIndex + 1) + RIGHT_P;
                    String originalFileName = exportFile.getName();
                    int suffixIndex = originalFileName.lastIndexOf('.');
                    String newFileName;
                    // A name without a dot gets the range appended at the end instead.
                    if (suffixIndex < 0) {
                        newFileName = originalFileName + rowInfo;
                    } else {
                        newFileName = originalFileName.substring(0, suffixIndex) + rowInfo + originalFileName.substring(suffixIndex);
                    }
                    file = new File(exportFile.getParent(), newFileName);
                }
                // writeXlsxBook consumes exactly endIndex - startIndex + 1 objects from ois on
                // success, which keeps the stream aligned for the next slice.
                if (!writeXlsxBook(ois, startIndex, endIndex, file)) {
                    return false;
                }
            }
            succeeded = true;
        } catch (Throwable throwable) {
            LOG.error("error exporting", throwable);
            return false;
        } finally {
            closeIO(ois);
        }
        return succeeded;
    }
     
    /**
     * Decides which criteria rows appear in the hidden conditions list. Composed items are always
     * skipped. IS NULL and IS NOT NULL always show. BETWEEN shows only with exactly two values, IN
     * and NOT IN only with at least one value, and any other keyword only with a non-null single
     * value.
     */
    private boolean shouldExportCondition(CriteriaItem criteriaItem) {
        if (criteriaItem.isComposed()) {
            return false;
        }
        // Keywords are matched with their surrounding spaces exactly as CriteriaItem stores them;
        // a keyword without those spaces falls through to the single-value rule.
        if (" IS NOT NULL ".equals(criteriaItem.getKeyWord()) || " IS NULL ".equals(criteriaItem.getKeyWord())) {
            return true;
        } else if (" BETWEEN ".equals(criteriaItem.getKeyWord())) {
            return criteriaItem.getValuesCopy().length == 2;
        } else if (" IN ".equals(criteriaItem.getKeyWord()) || " NOT IN ".equals(criteriaItem.getKeyWord())) {
            return criteriaItem.getValuesCopy().length != 0;
        }
        return criteriaItem.getValue() != null;
    }
    
    /**
     * Builds the third cell of a condition row. The null-check keywords carry no operand and
     * return null. The multi-value keywords join all values, and every other keyword formats its
     * single value.
     */
    private String getConditionContent(CriteriaItem criteriaItem) {
        if (" IS NOT NULL ".equals(criteriaItem.getKeyWord()) || " IS NULL ".equals(criteriaItem.getKeyWord())) {
            return null;
        } else if (" BETWEEN ".equals(criteriaItem.getKeyWord()) || " IN ".equals(criteriaItem.getKeyWord()) || " NOT IN ".equals(criteriaItem.getKeyWord())) {
            return buildConditionContentString(criteriaItem.getValuesCopy());      
        }
        return buildConditionContentString(new Object[] {criteriaItem.getValue()});
    }
    
    /**
     * Joins values with ", ", formatting each by type. A Date at exactly midnight uses dateFormat,
     * any other Date uses timestampFormat. Integer, Short, Long and BigInteger use integerFormat,
     * other Numbers use decimalFormat, and anything else uses its string form. Example: BETWEEN
     * with two Integers yields the two integer-formatted values separated by ", ". An empty array
     * yields "".
     */
    private String buildConditionContentString(Object [] objects) {
        StringBuilder stringBuilder = new StringBuilder();
        for (Object object : objects) {
            if (stringBuilder.length() != 0) {
                stringBuilder.append(COMMA);
            }
            if (object instanceof Date) {
                calendar.setTime((Date) object);
                // Midnight test: AM with a 12-hour HOUR of 0 and zero minutes, seconds and
                // milliseconds, in the default time zone of the shared Calendar.
                if (calendar.get(Calendar.AM_PM) == Calendar.AM &&
                    calendar.get(Calendar.HOUR) == 0 &&
                    calendar.get(Calendar.MINUTE) == 0 &&
                    calendar.get(Calendar.SECOND) == 0 &&
                    calendar.get(Calendar.MILLISECOND) == 0) {
                    stringBuilder.append(dateFormat.format(object));
                } else {
                    stringBuilder.append(timestampFormat.format(object));
                }
            } else if (object instanceof Number) {
                // Only these four integral types get integer formatting; Byte, Double, Float,
                // BigDecimal and other Number types take the decimal format.
                if (object instanceof Integer || object instanceof Short || object instanceof Long || object instanceof BigInteger) {
                    stringBuilder.append(integerFormat.format(object));
                } else {
                    stringBuilder.append(decimalFormat.format(object));
                }
            } else {
                stringBuilder.append(object);
            }
        }      
        return stringBuilder.toString();
    }
    
    /**
     * Closes without throwing; a failure to close is only logged, so callers in finally blocks
     * continue their cleanup.
     */
    private void closeIO(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ex) {
                LOG.error("error closing IO", ex);
            }
        }

    }
    
    /**
     * Picks the style for a value cell. A per-column style from initializeXlsxCellStyles wins.
     * Otherwise the style follows the value's runtime type, with the alternative (grey) variant
     * when normal is false. It returns null for values that are neither Number nor Date, and
     * callers then fall back to the string styles.
     */
    private CellStyle getCellStyle(String columnName, Object value, boolean normal) {
        CellStyle columnCellStyle = normal ? columnNameToCellStyle.get(columnName) : columnNameToAlternativeCellStyle.get(columnName);
        if (columnCellStyle != null) {
            return columnCellStyle;
        }
        // A numeric value in a column whose name ends with recKey gets the string style, so key
        // values are not styled as amounts. The remaining numbers follow the same
        // integral-versus-decimal split as buildConditionContentString.
        if (value instanceof Number) {
            return columnName.endsWith("recKey") ? normal ? stringCellStyle : alternativeStringCellStyle//recKey
                    : (value instanceof Integer || value instanceof Short || value instanceof Long || value instanceof BigInteger) ?
                        normal ? integerCellStyle : alternativeIntegerCellStyle : normal ? decimalCellStyle : alternativeDecimalCellStyle;
        } else if (value instanceof Date) {
            // Midnight dates take the date style and all other dates take the timestamp style,
            // using the same test as buildConditionContentString.
            calendar.setTime((Date) value);
            return calendar.get(Calendar.AM_PM) == Calendar.AM &&
               calendar.get(Calendar.HOUR) == 0 &&
               calendar.get(Calendar.MINUTE) == 0 &&
               calendar.get(Calendar.SECOND) == 0 &&
               calendar.get(Calendar.MILLISECOND) == 0 ?
               normal ? dateCellStyle : alternativeDateCellStyle : normal ? timestampCellStyle : alternativeTimestampCellStyle;
        }
        return null;
    }
    
    /**
     * Thin, 50% grey borders on all four sides; every header and value style goes through this.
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
     * Creates all styles for one workbook and must run before any row is written, since the write
     * methods read these fields. Shared defaults come first, then a pair of per-column styles for
     * each visible column backed by a Number or Date property of the effective template class. Any
     * failure is only logged, so styles not yet assigned stay at whatever they held before.
     */
    @SuppressWarnings("CallToThreadDumpStack")
    private void initializeXlsxCellStyles(Workbook wb) {
        try {
            final String XLSX_DEFAULT_FONT_NAME = "Tahoma";
            // Bold Tahoma font, used both for log titles and for the header row.
            Font logTitleFont = wb.createFont();
            logTitleFont.setFontName(XLSX_DEFAULT_FONT_NAME);
            logTitleFont.setFontHeightInPoints((short)EXCEL_FONT_SIZE);
            logTitleFont.setBold(false);
            logTitleFont.setBold(true);
            logTitleCellStyle = wb.createCellStyle();
            logTitleCellStyle.setFont(logTitleFont);
            logTitleCellStyle.setAlignment(HorizontalAlignment.LEFT);
            logContentCellStyle = wb.createCellStyle();
            Font logContentFont = wb.createFont();
            logContentFont.setFontName(XLSX_DEFAULT_FONT_NAME);
            logContentFont.setFontHeightInPoints((short)EXCEL_FONT_SIZE);
            logContentFont.setBold(false);
            // Log values are underlined and left-aligned, unlike the data cells.
            logContentFont.setUnderline(Font.U_SINGLE);
            logContentCellStyle.setFont(logContentFont);
            logContentCellStyle.setAlignment(HorizontalAlignment.LEFT);
            logContentCellStyle.setVerticalAlignment(VerticalAlignment.BOTTOM);
            headerCellStyle = wb.createCellStyle();
            headerCellStyle.setFont(logTitleFont);
            headerCellStyle.setAlignment(HorizontalAlignment.LEFT);
            setCellStyleAllBorder(headerCellStyle);
            stringCellStyle = wb.createCellStyle();
            // One plain font object is shared by every value style, including the per-column ones
            // created below.
            Font font = wb.createFont();
            font.setFontName(XLSX_DEFAULT_FONT_NAME);
            font.setFontHeightInPoints((short)EXCEL_FONT_SIZE);
            font.setBold(false);
            stringCellStyle.setFont(font);
            stringCellStyle.setAlignment(HorizontalAlignment.LEFT);
            stringCellStyle.setVerticalAlignment(VerticalAlignment.BOTTOM);
            setCellStyleAllBorder( stringCellStyle);           
            alternativeStringCellStyle = wb.createCellStyle();
            alternativeStringCellStyle.setFont(font);
            alternativeStringCellStyle.setAlignment(HorizontalAlignment.LEFT);
            alternativeStringCellStyle.setVerticalAlignment(VerticalAlignment.BOTTOM);
            setCellStyleAllBorder(alternativeStringCellStyle);
            decimalCellStyle = wb.createCellStyle();
            decimalCellStyle.setFont(font);
            decimalCellStyle.setAlignment(HorizontalAlignment.LEFT);
            decimalCellStyle.setVerticalAlignment(VerticalAlignment.BOTTOM);
            setCellStyleAllBorder(decimalCellStyle);
            alternativeDecimalCellStyle = wb.createCellStyle();
            alternativeDecimalCellStyle.setFont(font);
            alternativeDecimalCellStyle.setAlignment(HorizontalAlignment.LEFT);
            alternativeDecimalCellStyle.setVerticalAlignment(VerticalAlignment.BOTTOM);
            setCellStyleAllBorder(alternativeDecimalCellStyle);
            integerCellStyle = wb.createCellStyle();
            integerCellStyle.setFont(font);
            integerCellStyle.setAlignment(HorizontalAlignment.LEFT);
            integerCellStyle.setVerticalAlignment(VerticalAlignment.BOTTOM);
            setCellStyleAllBorder(integerCellStyle);
            alternativeIntegerCellStyle = wb.createCellStyle();
            alternativeIntegerCellStyle.setFont(font);
            alternativeIntegerCellStyle.setAlignment(HorizontalAlignment.LEFT);
            alternativeIntegerCellStyle.setVerticalAlignment(VerticalAlignment.BOTTOM);
            setCellStyleAllBorder(alternativeIntegerCellStyle);
            dateCellStyle = wb.createCellStyle();
            dateCellStyle.setFont(font);
            dateCellStyle.setAlignment(HorizontalAlignment.LEFT);
            dateCellStyle.setVerticalAlignment(VerticalAlignment.BOTTOM);
            setCellStyleAllBorder(dateCellStyle);
            alternativeDateCellStyle = wb.createCellStyle();
            alternativeDateCellStyle.setFont(font);
            alternativeDateCellStyle.setAlignment(HorizontalAlignment.LEFT);
            alternativeDateCellStyle.setVerticalAlignment(VerticalAlignment.BOTTOM);
            setCellStyleAllBorder(alternativeDateCellStyle);
            timestampCellStyle = wb.createCellStyle();
            timestampCellStyle.setFont(font);
            timestampCellStyle.setAlignment(HorizontalAlignment.LEFT);
            timestampCellStyle.setVerticalAlignment(VerticalAlignment.BOTTOM);
            setCellStyleAllBorder(timestampCellStyle);
            alternativeTimestampCellStyle = wb.createCellStyle();
            alternativeTimestampCellStyle.setFont(font);
            alternativeTimestampCellStyle.setAlignment(HorizontalAlignment.LEFT);
            alternativeTimestampCellStyle.setVerticalAlignment(VerticalAlignment.BOTTOM);
            setCellStyleAllBorder(alternativeTimestampCellStyle);
            // Fills are applied last: light cornflower blue for the header and 25% grey for all
            // alternative styles, which produces the striped rows.
            headerCellStyle.setFillForegroundColor(IndexedColors.LIGHT_CORNFLOWER_BLUE.getIndex());
            headerCellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
            alternativeStringCellStyle.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
            alternativeStringCellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
            alternativeDecimalCellStyle.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
            alternativeDecimalCellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
            alternativeIntegerCellStyle.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
            alternativeIntegerCellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
            alternativeDateCellStyle.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
            alternativeDateCellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
            alternativeTimestampCellStyle.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
            alternativeTimestampCellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
            // Property descriptors of the effective template class, keyed by name, tell which
            // columns hold Number or Date values.
            PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(block.getEffectiveTemplateClass());
            Map<String, PropertyDescriptor> fieldNameToPropertyDescriptor = new HashMap<String, PropertyDescriptor>();
            for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                fieldNameToPropertyDescriptor.put(propertyDescriptor.getName(), propertyDescriptor);
            }
            int effectiveColumnCount = blockTablePM.getEffectiveColumnCount();
            for (int i = 0; i < effectiveColumnCount; i++) {
                // Columns are visited in view order and translated to the model's column name, the
                // same lookup the header and content writers use.
                String columnName = blockTablePM.getEffectiveColumnName(blockTablePM.getEffectiveColumn(i).getModelIndex());
                String registeredFormat = Formatting.getRegisteredFormat(columnName);
                // Columns with no matching bean property get no per-column style and fall back to
                // the type-based styles in getCellStyle.
                if (fieldNameToPropertyDescriptor.containsKey(columnName)) {
                    CellStyle cellStyle = wb.createCellStyle();
                    cellStyle.setFont(font);
                    cellStyle.setVerticalAlignment(VerticalAlignment.BOTTOM);
                    CellStyle alternativeCellStyle = wb.createCellStyle();
                    cellStyle.setFont(font);
                    cellStyle.setAlignment(HorizontalAlignment.LEFT);
                    cellStyle.setVerticalAlignment(VerticalAlignment.BOTTOM);
                    alternativeCellStyle.setFont(font);
                    alternativeCellStyle.setVerticalAlignment(VerticalAlignment.BOTTOM);
                    PropertyDescriptor propertyDescriptor = fieldNameToPropertyDescriptor.get(columnName);
                    // Number properties are right-aligned. They use the column's registered format
                    // when one is non-empty and #,##0.00 otherwise, looked up among HSSF built-in
                    // formats.
                    if (Number.class.isAssignableFrom(propertyDescriptor.getPropertyType())) {
                        cellStyle.setAlignment(HorizontalAlignment.RIGHT);
                        alternativeCellStyle.setAlignment(HorizontalAlignment.RIGHT);
                        if (registeredFormat != null && !registeredFormat.isEmpty()) {
                            cellStyle.setDataFormat(HSSFDataFormat.getBuiltinFormat(registeredFormat));
                            alternativeCellStyle.setDataFormat(HSSFDataFormat.getBuiltinFormat(registeredFormat));
                        } else {
                            cellStyle.setDataFormat(HSSFDataFormat.getBuiltinFormat(DEFAULT_DECIMAL_FORMAT_PATTERN));
                            alternativeCellStyle.setDataFormat(HSSFDataFormat.getBuiltinFormat(DEFAULT_DECIMAL_FORMAT_PATTERN));
                        }
                    } else if (Date.class.isAssignableFrom(propertyDescriptor.getPropertyType())) {
                        cellStyle.setAlignment(HorizontalAlignment.LEFT);
                        alternativeCellStyle.setAlignment(HorizontalAlignment.LEFT);
                        if (registeredFormat != null && !registeredFormat.isEmpty()) {
                            cellStyle.setDataFormat(HSSFDataFormat.getBuiltinFormat(registeredFormat));
                            alternativeCellStyle.setDataFormat(HSSFDataFormat.getBuiltinFormat(registeredFormat));
                        } else {
                            cellStyle.setDataFormat(HSSFDataFormat.getBuiltinFormat(DEFAULT_DATE_FORMAT_PATTERN));
                            alternativeCellStyle.setDataFormat(HSSFDataFormat.getBuiltinFormat(DEFAULT_DATE_FORMAT_PATTERN));
                        }
                    } else {
                        // Any other property type is skipped by the continue, so nothing is stored
                        // in either map for it.
                        cellStyle.setAlignment(HorizontalAlignment.LEFT);
                        alternativeCellStyle.setAlignment(HorizontalAlignment.LEFT);
                        continue;
                    }
                    // Only the Number and Date branches reach here; both styles get borders and
                    // the alternative one gets the grey fill before both are registered under the
                    // column name.
                    setCellStyleAllBorder(cellStyle);
                    columnNameToCellStyle.put(columnName, cellStyle);
                    setCellStyleAllBorder(alternativeCellStyle);
                    alternativeCellStyle.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    alternativeCellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
                    columnNameToAlternativeCellStyle.put(columnName, alternativeCellStyle);
                }
            }
            fieldNameToPropertyDescriptor.clear();
        } catch (Throwable ex) {
            LOG.error("error initializing xlsx formats", ex);
        }
    }
    
    /**
     * Drops the per-column styles of the workbook just written, so the next slice rebuilds them
     * against its own workbook.
     */
    private void clearXlsxCellStyle() {
        columnNameToCellStyle.clear();
        columnNameToAlternativeCellStyle.clear();
    }
    
    /**
     * Writes one slice to file and returns false on any failure. If the file cannot be opened for
     * writing, for example because another program holds it, the user is told and nothing else is
     * attempted. The finally block closes the stream, disposes the streaming workbook and clears
     * the per-column styles even on failure.
     */
    @SuppressWarnings("CallToThreadDumpStack")
    private boolean writeXlsxBook(ObjectInputStream ois, int startIndex, int endIndex, File file) {
        BufferedOutputStream bos = null;
        SXSSFWorkbook wb = null;
        try {
            try {
                bos = new BufferedOutputStream(new FileOutputStream(file, false));
            } catch (Throwable throwable) {
                LOG.debug(throwable.getMessage());
                // The dialog has no parent component and is modal, so export pauses on this
                // message until it is dismissed.
                JOptionPane.showMessageDialog(null, messageFileOccupied, stringExport, JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
            // Streaming workbook that keeps a window of 100 rows in memory and flushes older rows
            // to temporary files; dispose() in finally removes those files.
            wb = new SXSSFWorkbook(100);
            // Styles must exist before the log, header and content writers run, since those
            // methods read the style fields.
            initializeXlsxCellStyles(wb);
            Sheet sheet = wb.createSheet(SHEET_NAME);
            CreationHelper createHelper = wb.getCreationHelper();
            // The log, header and content writers each start from sheet.getLastRowNum(), so this
            // call order fixes the layout: log block, then header, then data rows.
            writeXlsxLog(sheet);
            writeXlsxHeader(sheet);
            // writeXlsxContent rethrows its failures as RuntimeException, which the catch below
            // turns into false; log and header failures are only logged.
            writeXlsxContent(createHelper, sheet, ois, startIndex, endIndex);            
            FileOutputStream out = new FileOutputStream(file.getPath());
            wb.write(out);
            out.close();
        } catch (Throwable throwable) {
            LOG.error("error exporting", throwable);
            return false;
        } finally {
            closeIO(bos);
            if (wb != null) {
                wb.dispose();
            }
            clearXlsxCellStyle();
        }
        return true;  
    }
    
    /**
     * Writes the log block at the top of the sheet: description, exporting user and current time,
     * each as a title cell and a value cell. When criteria exist and their content is maintained,
     * it adds a blank row, a hint row and one zero-height (hidden) row per exportable condition.
     * It always ends with a row holding two empty cells, which separates the log from the header
     * row written next. Errors are logged and the rest of the export continues.
     */
    private void writeXlsxLog(Sheet sheet) {
        try {
            String description = blockTablePM.getDescription();
            // No application home leaves the exported-by cell with a null value.
            String exportedBy = applicationHome == null ? null : applicationHome.getUserId();
            String exportedAt = timestampFormat.format(new Date());      
            int rowNum = sheet.getLastRowNum();
            Row row = sheet.createRow(rowNum);
            Cell cell = row.createCell(0);
            cell.setCellType(CellType.STRING);
            cell.setCellStyle(logTitleCellStyle);
            cell.setCellValue(stringDescription);
            cell = row.createCell(1);
            cell.setCellType(CellType.STRING);
            cell.setCellStyle(logContentCellStyle);
            cell.setCellValue(description);
            rowNum++;
            row = sheet.createRow(rowNum);
            cell = row.createCell(0);
            cell.setCellType(CellType.STRING);
            cell.setCellStyle(logTitleCellStyle);
            cell.setCellValue(stringExportedBy);
            cell = row.createCell(1);
            cell.setCellType(CellType.STRING);
            cell.setCellStyle(logContentCellStyle);
            cell.setCellValue(exportedBy);
            rowNum++;
            row = sheet.createRow(rowNum);
            cell = row.createCell(0);
            cell.setCellType(CellType.STRING);
            cell.setCellStyle(logTitleCellStyle);
            cell.setCellValue(stringExportedAt);
            cell = row.createCell(1);
            cell.setCellType(CellType.STRING);
            cell.setCellStyle(logContentCellStyle);
            cell.setCellValue(exportedAt);
            Set<CriteriaItem> criteriaItems = block.getCriteria().getCriteriaItems();
            // Conditions are listed only when the criteria hold items and report their content as
            // maintained.
            if (!criteriaItems.isEmpty() && block.getCriteria().isContentMaintained()) {
                rowNum++;
                row = sheet.createRow(rowNum);
                rowNum++;
                row = sheet.createRow(rowNum);
                cell = row.createCell(0);
                cell.setCellStyle(logTitleCellStyle);
                cell.setCellValue(stringUnhideToShowConditions);
                // Column titles from the block config replace raw field names; a field with no
                // configured title shows its field name.
                Map<String, String> columnTitles = PropertyUtility.getColumnTitles(blockConfig, block.getEffectiveName());
                for (CriteriaItem criteriaItem : criteriaItems) {
                    if (shouldExportCondition(criteriaItem)) {
                        String fieldName = criteriaItem.getFieldName();
                        String columnTitle = columnTitles.containsKey(fieldName) ? columnTitles.get(fieldName) : fieldName;
                        rowNum++;
                        row = sheet.createRow(rowNum);
                        // Hidden rows keep the conditions in the file without cluttering the view;
                        // the hint text in the previous row tells the reader to unhide them.
                        row.setZeroHeight(true);
                        cell = row.createCell(0);
                        cell.setCellStyle(headerCellStyle);
                        cell.setCellValue(columnTitle);
                        cell = row.createCell(1);
                        cell.setCellStyle(stringCellStyle);
                        cell.setCellValue(criteriaItem.getKeyWord());
                        cell = row.createCell(2);
                        cell.setCellStyle(stringCellStyle);
                        cell.setCellValue(getConditionContent(criteriaItem));  
                    }
                }
                columnTitles.clear();
            }
            rowNum++;
            row = sheet.createRow(rowNum);
            cell = row.createCell(0);
            cell = row.createCell(1);
        } catch (Exception ex) {
            LOG.error("error writing log", ex);
        }  
    }
      
    /**
     * Writes the header row one row below the log block, taking each column's title from the table
     * column's header value in view order. With images included, titles shift one column right so
     * column 0 stays free for pictures. Errors are only logged.
     */
    private void writeXlsxHeader(Sheet sheet) {
        try {
            int effectiveColumnCount = blockTablePM.getEffectiveColumnCount();
            int rowNum = sheet.getLastRowNum();
            rowNum++;
            Row row = sheet.createRow(rowNum);
            for (int i = 0; i < effectiveColumnCount; i++) {
                int cellColumn = includeImage ? i + 1 : i;
                TableColumn tableColumn = blockTablePM.getEffectiveColumn(i);
                // The cast assumes header values are Strings; anything else throws
                // ClassCastException, which is caught and logged and leaves the header partly
                // written.
                String headerValue = (String) tableColumn.getHeaderValue();
                Cell cell = row.createCell(cellColumn);
                cell.setCellType(CellType.STRING);
                cell.setCellStyle(headerCellStyle);
                cell.setCellValue(headerValue);
            }   
        } catch (Exception ex) {
            LOG.error("error writing header", ex);
        }
    }
    
    /**
     * Writes one data row per block index from startIndex to endIndex inclusive, reading one
     * object from ois for each. For every visible column it writes, in this priority: a masked
     * string, a concealed placeholder, a blank cell, a numeric cell, a date-text cell or a plain
     * string. It then updates the progress bar and finally sizes the columns from the table
     * widths. Any failure is logged and rethrown as RuntimeException.
     */
    @SuppressWarnings("CallToThreadDumpStack")
    private void writeXlsxContent(CreationHelper createHelper, Sheet sheet, ObjectInputStream ois, int startIndex, int endIndex) {
        try {
            // Dates are written as text using these default patterns, not as Excel date values, so
            // the cell's data format does not change how they display.
            SimpleDateFormat defYmdSimpleDateFormat = new SimpleDateFormat(DEFAULT_DATE_FORMAT_PATTERN);
            SimpleDateFormat defYmdhmsSimpleDateFormat = new SimpleDateFormat(DEFAULT_TIMESTAMP_FORMAT_PATTERN);
            ValueContext[] valueContexts = block.getValueContexts();
            int effectiveColumnCount = blockTablePM.getEffectiveColumnCount();
            int blockSize = block.getBlockSize();
            Set<String> concealedColumnNames = new HashSet<String>();                   
            ImageLocator imageLocator = block.getImageLocator();
            int rowNum = sheet.getLastRowNum();
            for (int blockIndex = startIndex; blockIndex <= endIndex; blockIndex++) {
                rowNum++;
                Row row = sheet.createRow(rowNum);
                // Exactly one object is read per index, so a failure midway leaves the shared
                // stream at a position that later slices cannot use.
                Object rowObject = ois.readObject();
                if (includeImage) {                   
                    // A row with no image file is written without a picture and keeps its normal
                    // height.
                    File imageFile = imageLocator.getImageFile(rowObject);
                    if (imageFile != null) {
                        FileInputStream fis = new FileInputStream(imageFile.getPath());
                        byte[] bytes = IOUtils.toByteArray(fis);
                        Workbook workbook = sheet.getWorkbook();
                        sheet.getWorkbook();
                        int pictureIdx = workbook.addPicture(bytes, Workbook.PICTURE_TYPE_PNG);
                        fis.close();
                        // Rows holding an image are made three times their current height so the
                        // picture is visible.
                        row.setHeight((short)(row.getHeight()*3));
                        Drawing drawing = sheet.createDrawingPatriarch();
                        CreationHelper helper = sheet.getWorkbook().getCreationHelper();
                        ClientAnchor anchor = helper.createClientAnchor();
                        // The picture is anchored from the top-left of column 0 to the top-left of
                        // column 1 on the next row, so it fills exactly this row's first cell. The
                        // image bytes are always registered as PNG.
                        anchor.setCol1(0);
                        anchor.setRow1(rowNum);
                        anchor.setCol2(1);
                        anchor.setRow2(rowNum + 1);
                        drawing.createPicture(anchor, pictureIdx);
                    }
                }
                for (int i = 0; i < effectiveColumnCount; i++) {
                    String columnName = blockTablePM.getEffectiveColumnName(blockTablePM.getEffectiveColumn(i).getModelIndex());
                    // The shading uses the global block index, not the row's position in this
                    // file, so the stripe pattern continues across split files.
                    boolean normal = blockIndex%2 == 0;
                    int cellColumn = includeImage ? i + 1 : i;
                    boolean mask = false;
                    // A renderer with a mask format takes priority over every other rule,
                    // including concealment; the cell always gets a string style.
                    if (block.getRendererDelegate(columnName) != null && block.getRendererDelegate(columnName).getMaskFormat() != null) {
                        mask = true;
                    }
                    if (mask) {
                        Object value = PropertyUtils.getProperty(rowObject, columnName);
                        Cell cell = row.createCell(cellColumn);
                        cell.setCellStyle(normal ? stringCellStyle : alternativeStringCellStyle);
                        // The raw property value and the mask format are passed to
                        // EpbStringUtil.encrypt, and its result is cast to String for the cell.
                        cell.setCellValue((String) EpbStringUtil.encrypt(value, block.getRendererDelegate(columnName).getMaskFormat()));
                        continue;
                    }                
                    // A column is written only if it has not already been concealed, the block
                    // allows viewing the field, and its renderer is not Concealable. Otherwise the
                    // else branch writes a placeholder and remembers the name, so later rows skip
                    // these checks for that column.
                    if (!concealedColumnNames.contains(columnName) && block.isViewFieldAllowed(columnName) && !(block.getRendererDelegate(columnName) instanceof Concealable)) {
                        Object value = PropertyUtils.getProperty(rowObject, columnName);
                        if (block.getRendererDelegate(columnName) != null) {
                            // The renderer's transform runs first, then the column's
                            // TransformSupport; either one returning null produces a blank cell.
                            value = block.getRendererDelegate(columnName).getTransfomValue(rowObject, value);                                  
                        }
                        if (value == null) {
                            Cell cell = row.createCell(cellColumn);
                            cell.setCellType(CellType.BLANK);
                            cell.setCellStyle(normal ? stringCellStyle : alternativeStringCellStyle);
                        } else {
                            // The transform support is looked up by model index and is also given
                            // the row object and the block's value contexts.
                            TransformSupport transformSupport = blockTablePM.getEffectiveTransformSupport(blockTablePM.getEffectiveColumn(i).getModelIndex());
                            if (transformSupport != null) {
                                value = transformSupport.transform(value, rowObject, valueContexts);
                            }
                            if (value == null) {
                                Cell cell = row.createCell(cellColumn);
                                cell.setCellType(CellType.BLANK);
                                cell.setCellStyle(normal ? stringCellStyle : alternativeStringCellStyle);
                            } else {
                                if (value instanceof Number) {
                                    // Numbers are written as doubles, so BigInteger or BigDecimal
                                    // values beyond double precision lose digits. A null style,
                                    // which cannot happen for a Number here, would fall through to
                                    // the string path.
                                    CellStyle cellStyle = getCellStyle(columnName, value, normal);
                                    if (cellStyle != null) {
                                        Cell cell = row.createCell(cellColumn);
                                        cell.setCellType(CellType.NUMERIC);
                                        // A registered number format is set on the chosen style
                                        // itself. That style object is shared by every cell and
                                        // row that uses it, so the format applies to all of them.
                                        String numberformat = Formatting.getRegisteredFormat(columnName);
                                        if (numberformat != null && numberformat.length() != 0) {
                                            try {
                                                cellStyle.setDataFormat(createHelper.createDataFormat().getFormat(numberformat));
                                            } catch (Throwable ex) {
                                                LOG.error("error cellStyle.setDataFormat", ex);
                                            }
                                        }
                                        cell.setCellStyle(cellStyle);
                                        cell.setCellValue(((Number) value).doubleValue());
                                        continue;
                                    }
                                }
                                if (value instanceof Date) {
                                    CellStyle cellStyle = getCellStyle(columnName, value, normal);
                                    if (cellStyle != null) {
                                        Cell cell = row.createCell(cellColumn);
                                        cell.setCellStyle(cellStyle);                               
                                        calendar.setTime((Date) value);
                                        // Midnight dates get date-only text and all others get
                                        // date-and-time text. Example: 2:30 PM falls into the
                                        // timestamp branch because AM_PM is PM.
                                        if (calendar.get(Calendar.AM_PM) == Calendar.AM &&
                                            calendar.get(Calendar.HOUR) == 0 &&
                                            calendar.get(Calendar.MINUTE) == 0 &&
                                            calendar.get(Calendar.SECOND) == 0 &&
                                            calendar.get(Calendar.MILLISECOND) == 0) {
                                            cell.setCellValue(defYmdSimpleDateFormat.format((Date) value));
                                        } else {
                                            cell.setCellValue(defYmdhmsSimpleDateFormat.format((Date) value));
                                        }
                                        continue;
                                    }
                                }
                                // Fallback for any other value type, or a Number or Date without a
                                // style: its toString() goes into a string-styled cell.
                                Cell cell = row.createCell(cellColumn);
                                cell.setCellType(CellType.STRING);
                                cell.setCellStyle(normal ? stringCellStyle : alternativeStringCellStyle);
                                cell.setCellValue(value.toString());
                            }
                        }
                    } else {
                        // Concealed columns show six asterisks in place of the value.
                        concealedColumnNames.add(columnName);
                        Cell cell = row.createCell(cellColumn);
                        cell.setCellStyle(normal ? stringCellStyle : alternativeStringCellStyle);
                        cell.setCellValue("******");
                    }
                }
                // Progress is a percentage of the whole block, not of this slice, capped at MAX.
                // Example: blockIndex 499 of blockSize 1000 gives 100 * 499 / 1000 = 49.
                progressBar.setValue(Math.min(MAX * blockIndex / blockSize, MAX));
            }
            // Converts each table column's pixel width to an Excel width in 1/256-character units.
            // Example: 150 px gives 150 / 75 * 11 = 22 characters, and with a 9-point font 22 * 9
            // / 8 = 24.75, which the int cast truncates to 24 before multiplying by 256.
            for (int i = 0; i < effectiveColumnCount; i++) {
                int columnWidth = blockTablePM.getEffectiveColumn(i).getWidth();
                double noc;
                // Columns of 75 pixels or less all get the minimum of 11 characters.
                if (columnWidth <= 75) {
                    noc = MIN_COLUMN_VIEW_NOC;
                } else {
                    noc = ((double) columnWidth / 75D)*MIN_COLUMN_VIEW_NOC;
                }
                if (EXCEL_FONT_SIZE != DEFAULT_EXCEL_FONT_SIZE) {
                    noc = noc*EXCEL_FONT_SIZE/DEFAULT_EXCEL_FONT_SIZE;
                }
                if (includeImage) {
                    if (i == 0) {
                        // With images, column 0 gets the minimum width scaled by the font ratio,
                        // using integer arithmetic (11 * 9 / 8 = 12 for a 9-point font), and every
                        // data column is shifted one to the right.
                        sheet.setColumnWidth(i, MIN_COLUMN_VIEW_NOC*EXCEL_FONT_SIZE/DEFAULT_EXCEL_FONT_SIZE*256);
                    }
                    sheet.setColumnWidth(i + 1, (int) noc*256);
                } else {
                    sheet.setColumnWidth(i, (int) noc*256);
                }            
            }
            // Nulls out the entries of the array returned by getValueContexts now that the
            // transforms for this slice are done.
            Arrays.fill(valueContexts, null);
            concealedColumnNames.clear();
        } catch (Exception ex) {
            LOG.error("error writing content", ex);
            // Rethrown so writeXlsxBook reports this slice as failed and export() stops without
            // writing later slices.
            throw new RuntimeException(ex);
        }
    }
}
