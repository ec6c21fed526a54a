/*
 * Exports a block's rows, read back as serialized objects from the block's last temp file, into
 * one or more xlsx workbooks of at most ROWS_LIMIT data rows each. export derives each part's row
 * range and file name and calls writeXlsxBook for each part in order. writeXlsxBook builds fresh
 * cell styles, then writes a log section, a header row and the content rows, and finally writes
 * and disposes the streaming workbook. All parts read from one ObjectInputStream, so each part
 * must consume exactly its own row count. On success the progress bar is filled and the user is
 * offered to open the first file.
 */
package com.bririren.framework;

import java.awt.Desktop;
import java.beans.PropertyDescriptor;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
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

/*package*/ class ExporterXlsx {
    private static final Log LOG = LogFactory.getLog(ExporterXlsx.class);
    private static final String SHEET_NAME = "Sheet";
    private static final String LEFT_P = " (";
    private static final String WAVE = "~";
    private static final String RIGHT_P = ")";
    private static final String COMMA = ", ";
    /**
     * Font sizes follow Swing's table font: a 12-point table font gives 9-point cells (12 - 3),
     * and that size also scales column widths against the 8-point baseline in
     * DEFAULT_EXCEL_FONT_SIZE.
     */
    private static final int JRE_FONT_SIZE = UIManager.getDefaults().getFont("Table.font").getSize();
    private static final int EXCEL_FONT_SIZE = JRE_FONT_SIZE - 3;
    private static final int DEFAULT_EXCEL_FONT_SIZE = 8;
    /**
     * Maximum data rows per workbook; export divides the block size by this to get the number of
     * files, and promptOpening compares against it to mention extra files.
     */
    private static final int ROWS_LIMIT = UISetting.getExportExcelRowsLimit();
    /**
     * Width in characters given to any column of 75 pixels or less; wider columns scale linearly
     * from it in writeXlsxContent.
     */
    private static final int MIN_COLUMN_VIEW_NOC = 11;
    private static final int MIN = 0;
    /**
     * Upper bound for the progress bar value set after each row.
     */
    private static final int MAX = 100;
    /**
     * Patterns used to turn date values into cell text in writeXlsxContent: the date-only one when
     * the time of day is exactly midnight, the timestamp one otherwise.
     */
    private static final String DEFAULT_DATE_FORMAT_PATTERN = "yyyy-MM-dd";
    private static final String DEFAULT_TIMESTAMP_FORMAT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private final ResourceBundle bundle = BundleGetter.getBundle();
    /**
     * One calendar reused for every midnight test; it is mutated on each check, so calls on one
     * exporter must not overlap.
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * These application formats render criteria values in the log section only; data cells use the
     * fixed patterns above or cell styles.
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
    /**
     * Localized labels are resolved when the exporter is constructed; ResourceBundle.getString
     * throws MissingResourceException for an absent key, which fails construction.
     */
    private final String stringDescription = bundle.getString("STRING_DESCRIPTION");
    private final String stringUnhideToShowConditions = bundle.getString("STRING_UNHIDE_TO_SHOW_CONDITIONS");
    private final String stringExportedBy = bundle.getString("STRING_EXPORTED_BY");
    private final String stringExportedAt = bundle.getString("STRING_EXPORTED_AT");
    private final String stringExport = bundle.getString("STRING_EXPORT");
    private final String messageOpenExportedFile = bundle.getString("MESSAGE_OPEN_EXPORTED_FILE");
    private final String messageFileOccupied = bundle.getString("MESSAGE_FILE_OCCUPIED");
    private final String messageExportedMoreThanOneFiles = bundle.getString("MESSAGE_EXPORTED_MORE_THAN_ONE_FILES");
    /**
     * Source of the exporting user for the log section; it may be null, and writeXlsxLog then
     * passes null as that cell's value.
     */
    private final ApplicationHome applicationHome;
    /**
     * Fixed at construction: true only when the block has an image locator that accepts its
     * template class and the user ticked the option in the dialog. When true, every header, data
     * cell and column width shifts one column right so that column 0 holds pictures.
     */
    private final boolean includeImage;
    /**
     * Styles for columns that have a registered format and a Number or Date property.
     * initializeXlsxCellStyles fills them, getCellStyle consults them first, and they are cleared
     * after each workbook because a CellStyle belongs to the workbook that created it.
     */
    private final Map<String, CellStyle> columnNameToCellStyle = new HashMap<>();
    private final Map<String, CellStyle> columnNameToAlternativeCellStyle = new HashMap<>();
    /**
     * Shared styles created anew for each workbook; each alternative variant adds a grey fill and
     * is used on odd block indices to stripe the rows.
     */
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
     * Stores the export inputs and looks up the application home from the block's value contexts.
     * When images are applicable, it shows a modal confirmation dialog, so construction can wait
     * on the user.
     */
    public ExporterXlsx(final Block block, final BlockTablePM blockTablePM, final Properties blockConfig, final File exportFile, final JProgressBar progressBar) {
        this.block = block;
        this.blockTablePM = blockTablePM;
        this.blockConfig = blockConfig;
        this.exportFile = exportFile;
        this.progressBar = progressBar;
        final ValueContext[] valueContexts = this.block.getValueContexts();
        this.applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        Arrays.fill(valueContexts, null);
        final ImageLocator imageLocator = this.block.getImageLocator();
        if (null != imageLocator) {
            // The image option is offered only when the locator accepts the block's template
            // class; in every other case no dialog appears and images stay off.
            if (imageLocator.isApplicable(this.block.getTemplateClass())) {
                final ExportImageConfirmationView confirmationView = new ExportImageConfirmationView();
                View.showDialog(confirmationView, this.bundle.getString("ACTION_EXPORT"));
                this.includeImage = confirmationView.isIncludeImageSelected();
            } else {
                this.includeImage = false;
            }
        } else {
            this.includeImage = false;
        }
    }

    /**
     * Writes the block in consecutive parts of at most ROWS_LIMIT rows. A failed part stops the
     * loop before the completion prompt. Exceptions are logged rather than rethrown, and the input
     * stream is closed on every path.
     */
    public void export() {
        boolean succeeded = false;
        ObjectInputStream ois = null;
        try {
            // Row objects are read forward from the block's last temp file, in block order,
            // through all the parts.
            ois = new ObjectInputStream(new BufferedInputStream(new FileInputStream(this.block.getLastTempFile())));
            final int blockSize = this.block.getBlockSize();
            // Ceiling division: with blockSize 25000 and ROWS_LIMIT 10000, parts is 2 + 1 = 3. A
            // block size of 0 gives no parts, yet succeeded still becomes true.
            final int parts = (blockSize / ROWS_LIMIT) + ((blockSize % ROWS_LIMIT) == 0 ? 0 : 1);
            for (int i = 0; i < parts; i++) {
                // Inclusive index range of this part: for i = 2 above, startIndex is 20000 and
                // endIndex is min(30000, 25000) - 1 = 24999.
                final int startIndex = i * ROWS_LIMIT;
                final int endIndex = Math.min((i + 1) * ROWS_LIMIT, blockSize) - 1;
                final File file;
                // The first part keeps the chosen name. Later parts insert their 1-based row range
                // before the extension, so "report.xlsx" becomes "report (20001~25000).xlsx"; when
                // the name has no dot, the range is appended.
                if (i == 0) {
                    file = this.exportFile;
                } else {
                    final String rowInfo = LEFT_P + (startIndex + 1) + WAVE + (endIndex + 1) + RIGHT_P;
                    final String originalFileName = this.exportFile.getName();
                    final int suffixIndex = originalFileName.lastIndexOf('.');
                    final String newFileName;
                    if (suffixIndex < 0) {
                        newFileName = originalFileName + rowInfo;
                    } else {
                        newFileName = originalFileName.substring(0, suffixIndex) + rowInfo + originalFileName.substring(suffixIndex);
                    }
                    file = new File(this.exportFile.getParent(), newFileName);
                }
                // False means the file could not be opened or writing failed; returning leaves
                // succeeded false, so the finally block closes the stream but shows no prompt.
                if (writeXlsxBook(ois, startIndex, endIndex, file)) {
                    continue;
                } else {
                    return;
                }
            }
            succeeded = true;
        } catch (final Throwable throwable) {
            LOG.error("error exporting", throwable);
        } finally {
            closeIO(ois);
            if (succeeded) {
                this.progressBar.setValue(this.progressBar.getMaximum());
                this.promptOpening();
            }
        }
    }

    /**
     * Decides whether a criteria item gets a hidden condition row. Composed items never do and the
     * null checks always do. BETWEEN needs exactly two values, IN and NOT IN need at least one,
     * and any other keyword needs a non-null single value. Keywords are compared including their
     * surrounding spaces.
     */
    private boolean shouldExportCondition(final CriteriaItem criteriaItem) {
        if (criteriaItem.isComposed()) {
            return false;
        }
        if (" IS NOT NULL ".equals(criteriaItem.getKeyWord()) || " IS NULL ".equals(criteriaItem.getKeyWord())) {
            return true;
        }
        if (" BETWEEN ".equals(criteriaItem.getKeyWord())) {
            return criteriaItem.getValuesCopy().length == 2;
        }
        if (" IN ".equals(criteriaItem.getKeyWord()) || " NOT IN ".equals(criteriaItem.getKeyWord())) {
            return criteriaItem.getValuesCopy().length != 0;
        }
        return criteriaItem.getValue() != null;
    }

    /**
     * Produces the value text of a condition row: null for the two null-check keywords, the joined
     * value list for BETWEEN, IN and NOT IN, and the single value for all others. writeXlsxLog
     * calls it only for items that passed shouldExportCondition.
     */
    private String getConditionContent(final CriteriaItem criteriaItem) {
        if (" IS NOT NULL ".equals(criteriaItem.getKeyWord()) || " IS NULL ".equals(criteriaItem.getKeyWord())) {
            return null;
        }
        if (" BETWEEN ".equals(criteriaItem.getKeyWord()) || " IN ".equals(criteriaItem.getKeyWord()) || " NOT IN ".equals(criteriaItem.getKeyWord())) {
            return buildConditionContentString(criteriaItem.getValuesCopy());
        }
        return buildConditionContentString(new Object[]{criteriaItem.getValue()});
    }

    /**
     * Joins values with ", " and formats each one by type. A Date at exactly midnight uses the
     * date format and any other time uses the timestamp format. Integer, Short, Long and
     * BigInteger use the integer format, other Numbers the decimal format, and anything else its
     * string form, so a null element appends "null". An empty array gives an empty string.
     */
    private String buildConditionContentString(final Object[] objects) {
        final StringBuilder stringBuilder = new StringBuilder();
        for (final Object object : objects) {
            if (stringBuilder.length() != 0) {
                stringBuilder.append(COMMA);
            }
            if (object instanceof Date) {
                this.calendar.setTime((Date) object);
                // AM with HOUR 0 means hour-of-day 0, so together with zero minutes, seconds and
                // milliseconds this tests for midnight in the calendar's default time zone.
                if (this.calendar.get(Calendar.AM_PM) == Calendar.AM && this.calendar.get(Calendar.HOUR) == 0 && this.calendar.get(Calendar.MINUTE) == 0 && this.calendar.get(Calendar.SECOND) == 0 && this.calendar.get(Calendar.MILLISECOND) == 0) {
                    stringBuilder.append(this.dateFormat.format(object));
                } else {
                    stringBuilder.append(this.timestampFormat.format(object));
                }
            } else if (object instanceof Number) {
                if (object instanceof Integer || object instanceof Short || object instanceof Long || object instanceof BigInteger) {
                    stringBuilder.append(this.integerFormat.format(object));
                } else {
                    stringBuilder.append(this.decimalFormat.format(object));
                }
            } else {
                stringBuilder.append(object);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Ignores null and logs any exception from close instead of throwing it, so it can be called
     * from finally blocks.
     */
    private void closeIO(final Closeable closeable) {
        if (null != closeable) {
            try {
                closeable.close();
            } catch (final Exception ex) {
                LOG.error("error closing IO", ex);
            }
        }
    }

    /**
     * Asks only when the desktop supports opening files. When the block exceeds ROWS_LIMIT, the
     * message adds a note about further files. On Yes only exportFile, the first part, is opened,
     * and open failures are logged.
     */
    private void promptOpening() {
        if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
            final int blockSize = this.block.getBlockSize();
            final int decision = JOptionPane.showConfirmDialog(null, blockSize > ROWS_LIMIT ? this.messageOpenExportedFile + " (" + this.messageExportedMoreThanOneFiles + ")" : this.messageOpenExportedFile, this.stringExport, JOptionPane.YES_NO_OPTION);
            if (JOptionPane.YES_OPTION == decision) {
                try {
                    Desktop.getDesktop().open(this.exportFile);
                } catch (IOException ex) {
                    LOG.error("error opening file", ex);
                }
            }
        }
    }

    /**
     * A column-specific style always wins. Otherwise Numbers in a column ending in "recKey" get
     * the string style, integral Numbers the integer style and other Numbers the decimal style.
     * Dates get the date or timestamp style by the midnight test. Any other value gives null, and
     * the caller then writes a text cell. normal selects the plain or the grey variant.
     */
    private CellStyle getCellStyle(final String columnName, final Object value, final boolean normal) {
        final CellStyle columnCellStyle = normal ? this.columnNameToCellStyle.get(columnName) : this.columnNameToAlternativeCellStyle.get(columnName);
        if (null != columnCellStyle) {
            return columnCellStyle;
        }
        if (value instanceof Number) {
            return columnName.endsWith("recKey") ? (normal ? this.stringCellStyle : this.alternativeStringCellStyle) : (value instanceof Integer || value instanceof Short || value instanceof Long || value instanceof BigInteger) ? (normal ? this.integerCellStyle : this.alternativeIntegerCellStyle) : (normal ? this.decimalCellStyle : this.alternativeDecimalCellStyle);
        }
        if (value instanceof Date) {
            this.calendar.setTime((Date) value);
            return this.calendar.get(Calendar.AM_PM) == Calendar.AM && this.calendar.get(Calendar.HOUR) == 0 && this.calendar.get(Calendar.MINUTE) == 0 && this.calendar.get(Calendar.SECOND) == 0 && this.calendar.get(Calendar.MILLISECOND) == 0 ? (normal ? this.dateCellStyle : this.alternativeDateCellStyle) : (normal ? this.timestampCellStyle : this.alternativeTimestampCellStyle);
        }
        return null;
    }

    /**
     * Thin 50-percent-grey borders on all four sides; the header style and every data style get
     * them.
     */
    private void setCellStyleAllBorder(final CellStyle cellStyle) {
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
     * Builds all shared styles and the per-column styles for the given workbook. It must run
     * before the write methods, since they read these fields and maps. Exceptions are logged
     * rather than thrown.
     */
    private void initializeXlsxCellStyles(final Workbook wb) {
        try {
            final String XLSX_DEFAULT_FONT_NAME = "Tahoma";
            final Font logTitleFont = wb.createFont();
            logTitleFont.setFontName(XLSX_DEFAULT_FONT_NAME);
            logTitleFont.setFontHeightInPoints((short) EXCEL_FONT_SIZE);
            logTitleFont.setBoldweight(Font.BOLDWEIGHT_NORMAL);
            logTitleFont.setBold(true);
            this.logTitleCellStyle = wb.createCellStyle();
            this.logTitleCellStyle.setFont(logTitleFont);
            this.logTitleCellStyle.setAlignment(CellStyle.ALIGN_LEFT);

            this.logContentCellStyle = wb.createCellStyle();
            final Font logContentFont = wb.createFont();
            logContentFont.setFontName(XLSX_DEFAULT_FONT_NAME);
            logContentFont.setFontHeightInPoints((short) EXCEL_FONT_SIZE);
            logContentFont.setBoldweight(Font.BOLDWEIGHT_NORMAL);
            logContentFont.setUnderline(Font.U_SINGLE);
            this.logContentCellStyle.setFont(logContentFont);
            this.logContentCellStyle.setAlignment(CellStyle.ALIGN_LEFT);
            this.logContentCellStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);

            this.headerCellStyle = wb.createCellStyle();
            this.headerCellStyle.setFont(logTitleFont);
            this.headerCellStyle.setAlignment(CellStyle.ALIGN_LEFT);
            setCellStyleAllBorder(this.headerCellStyle);

            this.stringCellStyle = wb.createCellStyle();
            // One data font is shared by every data style, including the per-column ones below.
            final Font font = wb.createFont();
            font.setFontName(XLSX_DEFAULT_FONT_NAME);
            font.setFontHeightInPoints((short) EXCEL_FONT_SIZE);
            font.setBoldweight(Font.BOLDWEIGHT_NORMAL);
            this.stringCellStyle.setFont(font);
            this.stringCellStyle.setAlignment(CellStyle.ALIGN_LEFT);
            this.stringCellStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
            setCellStyleAllBorder(this.stringCellStyle);
            this.alternativeStringCellStyle = wb.createCellStyle();
            this.alternativeStringCellStyle.setFont(font);
            this.alternativeStringCellStyle.setAlignment(CellStyle.ALIGN_LEFT);
            this.alternativeStringCellStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
            setCellStyleAllBorder(this.alternativeStringCellStyle);

            this.decimalCellStyle = wb.createCellStyle();
            this.decimalCellStyle.setFont(font);
            this.decimalCellStyle.setAlignment(CellStyle.ALIGN_LEFT);
            this.decimalCellStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
            setCellStyleAllBorder(this.decimalCellStyle);
            this.alternativeDecimalCellStyle = wb.createCellStyle();
            this.alternativeDecimalCellStyle.setFont(font);
            this.alternativeDecimalCellStyle.setAlignment(CellStyle.ALIGN_LEFT);
            this.alternativeDecimalCellStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
            setCellStyleAllBorder(this.alternativeDecimalCellStyle);

            this.integerCellStyle = wb.createCellStyle();
            this.integerCellStyle.setFont(font);
            this.integerCellStyle.setAlignment(CellStyle.ALIGN_LEFT);
            this.integerCellStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
            setCellStyleAllBorder(this.integerCellStyle);
            this.alternativeIntegerCellStyle = wb.createCellStyle();
            this.alternativeIntegerCellStyle.setFont(font);
            this.alternativeIntegerCellStyle.setAlignment(CellStyle.ALIGN_LEFT);
            this.alternativeIntegerCellStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
            setCellStyleAllBorder(this.alternativeIntegerCellStyle);

            this.dateCellStyle = wb.createCellStyle();
            this.dateCellStyle.setFont(font);
            this.dateCellStyle.setAlignment(CellStyle.ALIGN_LEFT);
            this.dateCellStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
            setCellStyleAllBorder(this.dateCellStyle);
            this.alternativeDateCellStyle = wb.createCellStyle();
            this.alternativeDateCellStyle.setFont(font);
            this.alternativeDateCellStyle.setAlignment(CellStyle.ALIGN_LEFT);
            this.alternativeDateCellStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
            setCellStyleAllBorder(this.alternativeDateCellStyle);

            this.timestampCellStyle = wb.createCellStyle();
            this.timestampCellStyle.setFont(font);
            this.timestampCellStyle.setAlignment(CellStyle.ALIGN_LEFT);
            this.timestampCellStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
            setCellStyleAllBorder(this.timestampCellStyle);
            this.alternativeTimestampCellStyle = wb.createCellStyle();
            this.alternativeTimestampCellStyle.setFont(font);
            this.alternativeTimestampCellStyle.setAlignment(CellStyle.ALIGN_LEFT);
            this.alternativeTimestampCellStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
            setCellStyleAllBorder(this.alternativeTimestampCellStyle);

            // Header cells get a solid light blue fill and each alternative style a solid
            // 25-percent-grey fill, which is all that sets it apart from its plain twin.
            this.headerCellStyle.setFillForegroundColor(IndexedColors.LIGHT_CORNFLOWER_BLUE.getIndex());
            this.headerCellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
            this.alternativeStringCellStyle.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
            this.alternativeStringCellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
            this.alternativeDecimalCellStyle.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
            this.alternativeDecimalCellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
            this.alternativeIntegerCellStyle.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
            this.alternativeIntegerCellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
            this.alternativeDateCellStyle.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
            this.alternativeDateCellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
            this.alternativeTimestampCellStyle.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
            this.alternativeTimestampCellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);

            // Maps each property name of the effective template class to its descriptor, so each
            // visible column can be checked for existence and property type.
            final PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(this.block.getEffectiveTemplateClass());
            final Map<String, PropertyDescriptor> fieldNameToPropertyDescriptor = new HashMap<>();
            for (final PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                fieldNameToPropertyDescriptor.put(propertyDescriptor.getName(), propertyDescriptor);
            }

            final int effectiveColumnCount = this.blockTablePM.getEffectiveColumnCount();
            for (int i = 0; i < effectiveColumnCount; i++) {
                final String columnName = this.blockTablePM.getEffectiveColumnName(i);
                final String registeredFormat = Formatting.getRegisteredFormat(columnName);
                // A column gets its own pair of styles only if it is a template property with a
                // non-empty registered format. Number properties are right-aligned and Date
                // properties left-aligned, both using the registered format as a built-in data
                // format. Other types leave through continue before the maps are filled, so they
                // fall back to the type-based styles.
                if (fieldNameToPropertyDescriptor.containsKey(columnName) && (null != registeredFormat) && (!registeredFormat.isEmpty())) {
                    final CellStyle cellStyle = wb.createCellStyle();
                    cellStyle.setFont(font);
                    cellStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
                    final CellStyle alternativeCellStyle = wb.createCellStyle();
                    cellStyle.setFont(font);
                    cellStyle.setAlignment(CellStyle.ALIGN_LEFT);
                    cellStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
                    alternativeCellStyle.setFont(font);
                    alternativeCellStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
                    final PropertyDescriptor propertyDescriptor = fieldNameToPropertyDescriptor.get(columnName);
                    if (Number.class.isAssignableFrom(propertyDescriptor.getPropertyType())) {
                        cellStyle.setAlignment(CellStyle.ALIGN_RIGHT);
                        alternativeCellStyle.setAlignment(CellStyle.ALIGN_RIGHT);
                        cellStyle.setDataFormat(HSSFDataFormat.getBuiltinFormat(registeredFormat));
                        alternativeCellStyle.setDataFormat(HSSFDataFormat.getBuiltinFormat(registeredFormat));
                    } else if (Date.class.isAssignableFrom(propertyDescriptor.getPropertyType())) {
                        cellStyle.setAlignment(CellStyle.ALIGN_LEFT);
                        alternativeCellStyle.setAlignment(CellStyle.ALIGN_LEFT);
                        cellStyle.setDataFormat(HSSFDataFormat.getBuiltinFormat(registeredFormat));
                        alternativeCellStyle.setDataFormat(HSSFDataFormat.getBuiltinFormat(registeredFormat));
                    } else {
                        cellStyle.setAlignment(CellStyle.ALIGN_LEFT);
                        alternativeCellStyle.setAlignment(CellStyle.ALIGN_LEFT);
                        continue;
                    }
                    setCellStyleAllBorder(cellStyle);
                    this.columnNameToCellStyle.put(columnName, cellStyle);
                    setCellStyleAllBorder(alternativeCellStyle);
                    alternativeCellStyle.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    alternativeCellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
                    this.columnNameToAlternativeCellStyle.put(columnName, alternativeCellStyle);
                }
            }
            fieldNameToPropertyDescriptor.clear();
        } catch (final Throwable ex) {
            LOG.error("error initializing xlsx formats", ex);
        } finally {
            for (final String column : this.columnNameToCellStyle.keySet()) {
                System.out.println("----x:" + column + "," + this.columnNameToCellStyle.get(column).getDataFormatString());
            }
        }
    }

    /**
     * Empties the per-column maps after each workbook, so the next part builds styles against its
     * own workbook.
     */
    private void clearXlsxCellStyle() {
        this.columnNameToCellStyle.clear();
        this.columnNameToAlternativeCellStyle.clear();
    }

    /**
     * Writes one part to the given file and reports success. If the file cannot be opened for
     * writing, such as when another program holds it, the user is told and false is returned
     * before any row is read. Styles come first, then log rows, the header row and content rows,
     * each continuing after the sheet's last row. Temporary workbook data is disposed and column
     * styles cleared on every path.
     */
    private boolean writeXlsxBook(final ObjectInputStream ois, final int startIndex, final int endIndex, final File file) {
        BufferedOutputStream bos = null;
        SXSSFWorkbook wb = null;
        try {
            try {
                bos = new BufferedOutputStream(new FileOutputStream(file, false));
            } catch (final Throwable throwable) {
                LOG.debug(throwable.getMessage());
                JOptionPane.showMessageDialog(null, this.messageFileOccupied, this.stringExport, JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
            // The streaming workbook keeps 100 rows in memory and flushes older ones to temporary
            // files, so rows must be created in increasing order; the write methods always
            // continue from getLastRowNum.
            wb = new SXSSFWorkbook(100);
            initializeXlsxCellStyles(wb);
            final Sheet sheet = wb.createSheet(SHEET_NAME);
            writeXlsxLog(sheet);
            writeXlsxHeader(sheet);
            // Reads exactly endIndex - startIndex + 1 objects, which leaves the shared stream at
            // the first row of the next part.
            writeXlsxContent(sheet, ois, startIndex, endIndex);
            // write joins the rows already flushed to temporary files with those still in memory
            // into the final file.
            final FileOutputStream out = new FileOutputStream(file.getPath());
            wb.write(out);
            out.close();
            return true;
        } catch (final Throwable throwable) {
            LOG.error("error exporting", throwable);
            return false;
        } finally {
            closeIO(bos);
            if (null != wb) {
                // dispose deletes the temporary files the streaming workbook created for flushed
                // rows; it runs after failures too.
                wb.dispose();
            }
            clearXlsxCellStyle();
        }
    }

    /**
     * Writes the description, the exporting user and the current time in three label and value
     * rows. If the criteria set is non-empty, it adds a blank row, a visible label, and one
     * zero-height row per exportable condition holding column title, keyword and values. A
     * trailing empty row comes last. Errors are logged and the export goes on.
     */
    private void writeXlsxLog(final Sheet sheet) {
        try {
            final String description = this.blockTablePM.getDescription();
            final String exportedBy = (null == this.applicationHome) ? null : this.applicationHome.getUserId();
            final String exportedAt = this.timestampFormat.format(new Date());
            Row row;
            Cell cell;
            int rowNum = sheet.getLastRowNum();
            row = sheet.createRow(rowNum);
            cell = row.createCell(0);
            cell.setCellType(Cell.CELL_TYPE_STRING);
            cell.setCellStyle(this.logTitleCellStyle);
            cell.setCellValue(this.stringDescription);
            cell = row.createCell(1);
            cell.setCellType(Cell.CELL_TYPE_STRING);
            cell.setCellStyle(this.logContentCellStyle);
            cell.setCellValue(description);
            ++rowNum;
            row = sheet.createRow(rowNum);
            cell = row.createCell(0);
            cell.setCellType(Cell.CELL_TYPE_STRING);
            cell.setCellStyle(this.logTitleCellStyle);
            cell.setCellValue(this.stringExportedBy);
            cell = row.createCell(1);
            cell.setCellType(Cell.CELL_TYPE_STRING);
            cell.setCellStyle(this.logContentCellStyle);
            cell.setCellValue(exportedBy);
            ++rowNum;
            row = sheet.createRow(rowNum);
            cell = row.createCell(0);
            cell.setCellType(Cell.CELL_TYPE_STRING);
            cell.setCellStyle(this.logTitleCellStyle);
            cell.setCellValue(this.stringExportedAt);
            cell = row.createCell(1);
            cell.setCellType(Cell.CELL_TYPE_STRING);
            cell.setCellStyle(this.logContentCellStyle);
            cell.setCellValue(exportedAt);
            final Set<CriteriaItem> criteriaItems = this.block.getCriteria().getCriteriaItems();
            if (!criteriaItems.isEmpty()) {
                ++rowNum;
                row = sheet.createRow(rowNum);
                ++rowNum;
                row = sheet.createRow(rowNum);
                cell = row.createCell(0);
                cell.setCellStyle(this.logTitleCellStyle);
                cell.setCellValue(this.stringUnhideToShowConditions);
                // Conditions show the column title configured for the field in the block config,
                // or the raw field name when there is none.
                final Map<String, String> columnTitles = PropertyUtility.getColumnTitles(this.blockConfig, this.block.getEffectiveName());
                for (final CriteriaItem criteriaItem : criteriaItems) {
                    if (this.shouldExportCondition(criteriaItem)) {
                        final String fieldName = criteriaItem.getFieldName();
                        final String columnTitle = columnTitles.containsKey(fieldName) ? columnTitles.get(fieldName) : fieldName;
                        ++rowNum;
                        row = sheet.createRow(rowNum);
                        // Zero height hides the condition rows, which the label above tells the
                        // user to unhide.
                        row.setZeroHeight(true);
                        cell = row.createCell(0);
                        cell.setCellStyle(this.headerCellStyle);
                        cell.setCellValue(columnTitle);
                        cell = row.createCell(1);
                        cell.setCellStyle(this.stringCellStyle);
                        cell.setCellValue(criteriaItem.getKeyWord());
                        cell = row.createCell(2);
                        cell.setCellStyle(this.stringCellStyle);
                        cell.setCellValue(this.getConditionContent(criteriaItem));
                    }
                }
                columnTitles.clear();
            }
            // This empty row gives writeXlsxHeader, which starts one past the last row, a gap
            // between the log section and the header.
            rowNum++;
            row = sheet.createRow(rowNum);
            cell = row.createCell(0);
            cell = row.createCell(1);
        } catch (final Exception ex) {
            LOG.error("error writing log", ex);
        }
    }

    /**
     * Writes one header row after the last existing row, taking each visible column's header text
     * from its table column, one column to the right when images are included. Header values are
     * cast to String, so a header of another type throws, and the error is logged.
     */
    private void writeXlsxHeader(final Sheet sheet) {
        try {
            final int effectiveColumnCount = this.blockTablePM.getEffectiveColumnCount();
            int rowNum = sheet.getLastRowNum();
            ++rowNum;
            Row row = sheet.createRow(rowNum);
            for (int i = 0; i < effectiveColumnCount; i++) {
                int cellColumn = includeImage ? i + 1 : i;
                final TableColumn tableColumn = this.blockTablePM.getEffectiveColumn(i);
                final String headerValue = (String) tableColumn.getHeaderValue();
                Cell cell = row.createCell(cellColumn);
                cell.setCellType(Cell.CELL_TYPE_STRING);
                cell.setCellStyle(this.headerCellStyle);
                cell.setCellValue(headerValue);
            }
        } catch (final Exception ex) {
            LOG.error("error writing header", ex);
        }
    }

    /**
     * Reads one object per row for indices startIndex to endIndex and writes each visible column
     * from its bean property. Hidden columns show asterisks, nulls become blank cells, and values
     * pass through the column's transform. Numbers and dates get typed styles and everything else
     * becomes text. Column widths are then set from the table. Failures are rethrown as
     * RuntimeException, so writeXlsxBook returns false and the export stops.
     */
    private void writeXlsxContent(final Sheet sheet, final ObjectInputStream ois, final int startIndex, final int endIndex) {
        try {
            final SimpleDateFormat defYmdSimpleDateFormat = new SimpleDateFormat(DEFAULT_DATE_FORMAT_PATTERN);
            final SimpleDateFormat defYmdhmsSimpleDateFormat = new SimpleDateFormat(DEFAULT_TIMESTAMP_FORMAT_PATTERN);
            final ValueContext[] valueContexts = this.block.getValueContexts();
            final int effectiveColumnCount = this.blockTablePM.getEffectiveColumnCount();
            final int blockSize = this.block.getBlockSize();
            final Set<String> concealedColumnNames = new HashSet<>();
            final ImageLocator imageLocator = this.block.getImageLocator();
            int rowNum = sheet.getLastRowNum();
            for (int blockIndex = startIndex; blockIndex <= endIndex; blockIndex++) {
                ++rowNum;
                Row row = sheet.createRow(rowNum);
                final Object rowObject = ois.readObject();
                // With images, the row's picture file is read fully, added as PNG and anchored to
                // column 0 of this row. The row becomes three times its current height to fit it,
                // while rows without an image file keep their height.
                if (includeImage) {
                    File imageFile = imageLocator.getImageFile(rowObject);
                    if (imageFile != null) {
                        FileInputStream fis = new FileInputStream(imageFile.getPath());
                        byte[] bytes = IOUtils.toByteArray(fis);
                        int pictureIdx = sheet.getWorkbook().addPicture(bytes, Workbook.PICTURE_TYPE_PNG);
                        fis.close();
                        row.setHeight((short) (row.getHeight() * 3));
                        Drawing drawing = sheet.createDrawingPatriarch();
                        CreationHelper helper = sheet.getWorkbook().getCreationHelper();
                        ClientAnchor anchor = helper.createClientAnchor();
                        anchor.setCol1(0);
                        anchor.setRow1(rowNum);
                        anchor.setCol2(1);
                        anchor.setRow2(rowNum + 1);
                        drawing.createPicture(anchor, pictureIdx);
                    }
                }
                for (int i = 0; i < effectiveColumnCount; i++) {
                    final String columnName = this.blockTablePM.getEffectiveColumnName(i);
                    // Striping follows the absolute block index, so it runs on across files: even
                    // indices get plain styles and odd ones grey.
                    boolean normal = (blockIndex % 2) == 0;
                    int cellColumn = includeImage ? i + 1 : i;
                    // A column that isViewFieldAllowed rejects is remembered, so later rows skip
                    // the permission check; its cells show "******" instead of the value.
                    if (concealedColumnNames.contains(columnName) || !this.block.isViewFieldAllowed(columnName)) {
                        concealedColumnNames.add(columnName);
                        Cell cell = row.createCell(cellColumn);
                        cell.setCellStyle(normal ? this.stringCellStyle : this.alternativeStringCellStyle);
                        cell.setCellValue("******");
                    } else {
                        // The bean property is read by column name; a name the row object lacks
                        // throws, which ends the export through the catch below.
                        Object value = PropertyUtils.getProperty(rowObject, columnName);
                        if (value == null) {
                            Cell cell = row.createCell(cellColumn);
                            cell.setCellType(Cell.CELL_TYPE_BLANK);
                            cell.setCellStyle(normal ? this.stringCellStyle : this.alternativeStringCellStyle);
                        } else {
                            // The transform receives the raw value, the row object and the value
                            // contexts; a null result is written as a blank cell, like an
                            // originally null value.
                            final TransformSupport transformSupport = this.blockTablePM.getEffectiveTransformSupport(i);
                            if (transformSupport != null) {
                                value = transformSupport.transform(value, rowObject, valueContexts);
                            }
                            if (value == null) {
                                Cell cell = row.createCell(cellColumn);
                                cell.setCellType(Cell.CELL_TYPE_BLANK);
                                cell.setCellStyle(normal ? this.stringCellStyle : this.alternativeStringCellStyle);
                            } else {
                                // Numbers become numeric cells holding the double value, styled by
                                // column or by type; continue skips the text fallback.
                                if (value instanceof Number) {
                                    final CellStyle cellStyle = getCellStyle(columnName, value, normal);
                                    if (null != cellStyle) {
                                        Cell cell = row.createCell(cellColumn);
                                        cell.setCellType(Cell.CELL_TYPE_NUMERIC);
                                        cell.setCellStyle(cellStyle);
                                        cell.setCellValue(((Number) value).doubleValue());
                                        continue;
                                    }
                                }
                                // Dates are written as text in the yyyy-MM-dd or yyyy-MM-dd
                                // HH:mm:ss pattern, chosen by the midnight test, with the style
                                // that getCellStyle picks.
                                if (value instanceof Date) {
                                    final CellStyle cellStyle = getCellStyle(columnName, value, normal);
                                    if (null != cellStyle) {
                                        Cell cell = row.createCell(cellColumn);
                                        cell.setCellStyle(cellStyle);
                                        this.calendar.setTime((Date) value);
                                        if (this.calendar.get(Calendar.AM_PM) == Calendar.AM && this.calendar.get(Calendar.HOUR) == 0 && this.calendar.get(Calendar.MINUTE) == 0 && this.calendar.get(Calendar.SECOND) == 0 && this.calendar.get(Calendar.MILLISECOND) == 0) {
                                            cell.setCellValue(defYmdSimpleDateFormat.format((Date) value));
                                        } else {
                                            cell.setCellValue(defYmdhmsSimpleDateFormat.format((Date) value));
                                        }
                                        continue;
                                    }
                                }

                                Cell cell = row.createCell(cellColumn);
                                cell.setCellType(Cell.CELL_TYPE_STRING);
                                cell.setCellStyle(normal ? this.stringCellStyle : this.alternativeStringCellStyle);
                                cell.setCellValue(value.toString());
                            }
                        }
                    }
                }
                // Progress counts against the whole block, not this part, so it keeps rising
                // across files: index 4999 of 10000 gives 100 * 4999 / 10000 = 49, capped at MAX.
                this.progressBar.setValue(Math.min(100 * blockIndex / blockSize, MAX));
            }
            // Widths are in units of 1/256 of a character. A column of 75 pixels or less gets 11
            // characters, and wider ones scale linearly, so 150 pixels gives 22. That is then
            // scaled by font size: 22 * 9 / 8 = 24.75, truncated to 24, times 256 = 6144.
            for (int i = 0; i < effectiveColumnCount; i++) {
                final int columnWidth = this.blockTablePM.getEffectiveColumn(i).getWidth();
                double noc;
                if (columnWidth <= 75) {
                    noc = (double) MIN_COLUMN_VIEW_NOC;
                } else {
                    noc = (columnWidth / 75.0) * MIN_COLUMN_VIEW_NOC;
                }
                if (EXCEL_FONT_SIZE != DEFAULT_EXCEL_FONT_SIZE) {
                    noc = noc * EXCEL_FONT_SIZE / DEFAULT_EXCEL_FONT_SIZE;
                }
                // With images, column 0 holds pictures and gets the base width scaled in integer
                // arithmetic (11 * 9 / 8 = 12 characters), while data column widths move one to
                // the right.
                if (includeImage) {
                    if (i == 0) {
                        sheet.setColumnWidth(i, MIN_COLUMN_VIEW_NOC * EXCEL_FONT_SIZE / DEFAULT_EXCEL_FONT_SIZE * 256);
                    }
                    sheet.setColumnWidth(i + 1, (int) noc * 256);
                } else {
                    sheet.setColumnWidth(i, (int) noc * 256);
                }
            }
            Arrays.fill(valueContexts, null);
            concealedColumnNames.clear();
        } catch (final Exception ex) {
            LOG.error("error writing content", ex);
            throw new RuntimeException(ex);
        }
    }
}
