/*
 * Writes the rows of a table model into one or more Excel workbooks through JExcelApi, splitting
 * the rows into parts of at most ROWS_LIMIT rows with one workbook file per part. export works out
 * the row range and file name of each part and hands them to writeBook, which opens the stream,
 * builds the cell formats, creates a single sheet, writes the header row and then the data rows,
 * and closes everything. Cell formats live in instance fields and two per-column maps shared by
 * initializeFormats, getCellFormat and writeContent, so initializeFormats has to run before any
 * cell of a book is written. The leading selection columns of the table (one, or two when
 * multi-selection is allowed) are skipped, and the remaining columns shift left by that many
 * places in the sheet.
 */
package com.bririren.epbtable.utl;

import com.bririren.framework.BundleControl;
import com.bririren.framework.Formatting;
import com.bririren.framework.UISetting;

import java.awt.Font;
import java.awt.image.BufferedImage;
import java.beans.PropertyDescriptor;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.UIManager;
import javax.swing.table.TableColumn;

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
 * Keeps the model, target file and progress bar given at construction and rebuilds its cell
 * formats for every workbook it writes; the format fields, the two per-column maps and the
 * Calendar are mutable state reused across calls, so its methods run for one book at a time.
 */
class EpbCTblExporter {
    
    private static final Log LOG = LogFactory.getLog(EpbCTblExporter.class);
    private static final String SHEET_NAME = "Sheet";
    /**
     * Pieces of the row-range suffix that export adds to the names of the second and later files,
     * giving names such as "report (65537~131072).xls".
     */
    private static final String LEFT_P = " (", WAVE = "~", RIGHT_P = ")", COMMA = ", ", EMPTY = "";
    /**
     * The Swing Table.font size is read once at class load, and the Excel font is three points
     * smaller, so a 12-point table font gives 9-point cells.
     */
    private static final int ARRAY_GROW_SIZE = 0, INITIAL_FILE_SIZE = 10485760, JRE_FONT_SIZE = UIManager.getDefaults().getFont("Table.font").getSize();
    private static final int EXCEL_FONT_SIZE = JRE_FONT_SIZE - 3, DEFAULT_EXCEL_FONT_SIZE = 8;
    /**
     * Maximum number of data rows per workbook; export divides by it, so it must be positive.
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
     * Width in characters given to any column of 75 pixels or less; wider columns are scaled up
     * from it in writeContent.
     */
    private static final int MIN_COLUMN_VIEW_NOC = 11;
    private static final String FORMAT_PNG = "PNG";
    /**
     * Numeric columns whose names end with this suffix get the plain string format in
     * getCellFormat, so they show no thousands grouping or decimal pattern.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtable", BundleControl.getLibBundleControl());
    /**
     * Reused by getCellFormat to test whether a Date falls exactly at midnight.
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * These four Formatting instances are cast to DecimalFormat or SimpleDateFormat in
     * initializeFormats so that their patterns can be turned into Excel display formats.
     */
    private final Format dateFormat = Formatting.getDateFormatInstance();
    private final Format timestampFormat = Formatting.getTimestampFormatInstance();
    private final Format integerFormat = Formatting.getIntegerFormatInstance();
    private final Format decimalFormat = Formatting.getDecimalFormatInstance();
    private final EpbCTblModel epbCTblModel;
    private final File exportFile;
    private final JProgressBar progressBar;
    private final String stringExport = bundle.getString("STRING_EXPORT");
    private final String messageFileOccupied = bundle.getString("MESSAGE_FILE_OCCUPIED");
    private final boolean includeImage = false;
    /**
     * Per-column formats for plain and striped rows, filled by initializeFormats only for columns
     * that have a registered format and emptied by clearFormats after each book.
     */
    private final Map<String, WritableCellFormat> columnNameToCellFormat = new HashMap<>();
    private final Map<String, WritableCellFormat> columnNameToAlternativeCellFormat = new HashMap<>();
    /**
     * Rebuilt by each call to initializeFormats; every data format has a plain variant and an
     * alternative variant with a grey background for striping.
     */
    private WritableCellFormat logTitleCellFormat, logContentCellFormat, headerCellFormat, stringCellFormat, alternativeStringCellFormat, decimalCellFormat, alternativeDecimalCellFormat, integerCellFormat, alternativeIntegerCellFormat, dateCellFormat, alternativeDateCellFormat, timestampCellFormat, alternativeTimestampCellFormat;
    
    public EpbCTblExporter(EpbCTblModel epbCTblModel, File exportFile, JProgressBar progressBar) {
        this.epbCTblModel = epbCTblModel;
        this.exportFile = exportFile;
        this.progressBar = progressBar;
    }
    
    /**
     * Returns true only when every part is written; zero rows give zero parts, so no file is
     * written and the result is true. With ROWS_LIMIT 65536 and 150000 rows, parts = 2 + 1 = 3:
     * rows 0..65535 go to exportFile, rows 65536..131071 to "name (65537~131072).ext" and rows
     * 131072..149999 to "name (131073~150000).ext". A failing part stops the loop with false, and
     * files already written stay on disk; any thrown error is logged and also gives false.
     */
    public boolean export() {
        boolean succeeded = false;
        try {
            int blockSize = epbCTblModel.getRowCount();
            int parts = (blockSize / ROWS_LIMIT) + ((blockSize % ROWS_LIMIT) == 0 ? 0 : 1);
            for (int i = 0; i < parts; i++) {
                int startIndex = (i * ROWS_LIMIT);
                int endIndex = Math.min(((i + 1) * ROWS_LIMIT), blockSize) - 1;
                File file;
                if (i == 0) {
                    file = exportFile;
                } else {
                    // The range in the file name is one-based and inclusive, while startIndex and
                    // endIndex are zero-based.
                    String rowInfo = LEFT_P + (startIndex + 1) + WAVE + (endIndex + 1) + RIGHT_P;
                    String originalFileName = exportFile.getName();
                    // The last dot counts as the extension, so "a.b.xls" becomes "a.b (x~y).xls",
                    // and a name without a dot gets the suffix appended at the end.
                    int suffixIndex = originalFileName.lastIndexOf('.');
                    String newFileName;
                    if (suffixIndex < 0) {
                        newFileName = originalFileName + rowInfo;
                    } else {
                        newFileName = originalFileName.substring(0, suffixIndex) + rowInfo + originalFileName.substring(suffixIndex);
                    }
                    // Later parts go into the same directory as the first file; a null parent
                    // makes the new File resolve the name on its own.
                    file = new File(exportFile.getParent(), newFileName);
                }
                if (!writeBook(startIndex, endIndex, file)) {
                    return false;
                }
            }
            succeeded = true;
        } catch (Throwable throwable) {
            LOG.error("error exporting", throwable);
        } finally {
            return succeeded;
        }
    }
    
    /**
     * Returns false either when the file cannot be opened for writing, in which case the user sees
     * an information dialog, or when building or writing the book fails, which is logged. The
     * finally block always runs: it closes the book before the stream it writes to, and it clears
     * the per-column format maps so that the next part rebuilds them from scratch.
     */
    private boolean writeBook(int startIndex, int endIndex, File file) {
        WritableWorkbook book = null;
        BufferedOutputStream bos = null;
        try {
            try {
                // Opening with append set to false truncates any existing file of the same name.
                bos = new BufferedOutputStream(new FileOutputStream(file, false));
            } catch (Throwable throwable) {
                LOG.debug(throwable.getMessage());
                JOptionPane.showMessageDialog(null, messageFileOccupied, stringExport, JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
            initializeFormats();
            WorkbookSettings workbookSettings = new WorkbookSettings();
            workbookSettings.setArrayGrowSize(ARRAY_GROW_SIZE);
            workbookSettings.setInitialFileSize(INITIAL_FILE_SIZE);
            // JExcelApi buffers the book's data in a temporary file instead of in memory while
            // writing.
            workbookSettings.setUseTemporaryFileDuringWrite(true);
            book = Workbook.createWorkbook(bos, workbookSettings);
            WritableSheet sheet = book.createSheet(SHEET_NAME, 0);
            writeHeader(sheet);
            writeContent(sheet, startIndex, endIndex);
            book.write();
            return true;
        } catch (Throwable throwable) {
            LOG.error("error exporting", throwable);
            return false;
        } finally {
            closeBook(book);
            closeIO(bos);
            clearFormats();
        }
    }
    
    /**
     * Writes the header row at sheet.getRows(), which is row 0 on a new sheet, so the data rows
     * start at row 1. Table column i lands in sheet column i - movePosition; with multi-selection
     * on, table column 2 becomes sheet column 0. Errors are only logged here, so a header that is
     * not a String stops the header at that column but the export goes on.
     */
    private void writeHeader(WritableSheet sheet) {
        try {
            // leading selection columns of the table are not exported
            final int movePosition;
            if (epbCTblModel.getAllowMultiSelection()) {
                movePosition = 2;
            } else {
                movePosition = 1;
            }
            int effectiveColumnCount = epbCTblModel.getColumnCount();
            int row = sheet.getRows();
            for (int i = 0; i < effectiveColumnCount; i++) {
                int cellColumn = i - movePosition;
                if (epbCTblModel.getAllowMultiSelection()) {
                    if (i == 0 || i == 1) {
                        continue;
                    }
                } else {
                    if (i == 0) {
                        continue;
                    }
                }
                System.out.println("writeHeader i:" + i);
                // The header text comes from the table's column model at index i, the same index
                // writeContent uses for the model's column names.
                TableColumn tableColumn = epbCTblModel.getTable().getColumnModel().getColumn(i);
                String headerValue = (String) tableColumn.getHeaderValue();
                sheet.addCell(new Label(cellColumn, row, headerValue, headerCellFormat));
            }
        } catch (Exception ex) {
            LOG.error("error writing header", ex);
        }
    }
    
    /**
     * Writes model rows startIndex..endIndex inclusive, one sheet row each, below whatever the
     * sheet already holds, and then sets the column widths. Each cell's value is read as the bean
     * property named after the model column. Unlike writeHeader, it rethrows any failure as a
     * RuntimeException, so writeBook returns false for that part.
     */
    private void writeContent(WritableSheet sheet, int startIndex, int endIndex) {
        try {
            int effectiveColumnCount = epbCTblModel.getColumnCount();
            int blockSize = epbCTblModel.getRowCount();
            Set<String> concealedColumnNames = new HashSet<>();
            int blockIndex = startIndex;
            int index = startIndex;
            final int movePosition;
            if (epbCTblModel.getAllowMultiSelection()) {
                movePosition = 2;
            } else {
                movePosition = 1;
            }

            while (blockIndex <= endIndex) {

                int row = sheet.getRows();
                // index and blockIndex start together and advance once per row, so both point at
                // the same model row.
                Object rowObject = epbCTblModel.getDataList().get(index);

                index++;
                for (int i = 0; i < effectiveColumnCount; i++) {
                    if (epbCTblModel.getAllowMultiSelection()) {
                        if (i == 0 || i == 1) {
                            continue;
                        }
                    } else {
                        if (i == 0) {
                            continue;
                        }
                    }
                    System.out.println("writeContent i:" + i);
                    String columnName = epbCTblModel.getColumnName(i);
                    // Striping follows the absolute row index, so even model rows use the plain
                    // formats and odd rows the grey ones; because each later part starts at a
                    // multiple of ROWS_LIMIT, the pattern carries on across files.
                    boolean normal = (blockIndex % 2 == 0);
                    int cellColumn = i - movePosition;
                    // A column name that is not a readable property of the row object throws here,
                    // which ends the whole part.
                    Object value = PropertyUtils.getProperty(rowObject, columnName);

                    // A null value still gets a Blank cell, so the border and striping stay
                    // unbroken.
                    if (value == null) {
                        sheet.addCell(new Blank(cellColumn, row, normal ? stringCellFormat : alternativeStringCellFormat));
                    } else if (value == null) {
                        sheet.addCell(new Label(cellColumn, row, null, normal ? stringCellFormat : alternativeStringCellFormat));
                    } else if (epbCTblModel.getRegisteredConstant(columnName) != null) {
                        String valueName = epbCTblModel.getConstantValue(columnName, value.toString());
                        sheet.addCell(new Label(cellColumn, row, valueName == null ? EMPTY : valueName, normal ? stringCellFormat : alternativeStringCellFormat));
                    } else if (epbCTblModel.getRegisteredPQs().containsKey(columnName)) {
                        // The transformer receives the whole row object rather than the single
                        // value, and its result is cast to String.
                        Object pqValue = ((EpbCTblPQ) epbCTblModel.getRegisteredPQs().get(columnName)).transform(rowObject);
                        sheet.addCell(new Label(cellColumn, row, pqValue == null ? EMPTY : (String) pqValue, normal ? stringCellFormat : alternativeStringCellFormat));
                    } else if (value instanceof Number) {
                        CellFormat cellFormat = getCellFormat(columnName, value, normal);
                        // getCellFormat returns null for a Number or Date only if that format
                        // field was never set, for example when initializeFormats stopped on an
                        // exception; the value is then written as text instead.
                        if (cellFormat == null) {
                            sheet.addCell(new Label(cellColumn, row, value.toString(), normal ? stringCellFormat : alternativeStringCellFormat));
                        } else {
                            // The number is stored as a double, so long or BigInteger values above
                            // 2^53 can lose their lowest digits.
                            sheet.addCell(new jxl.write.Number(cellColumn, row, ((Number) value).doubleValue(), cellFormat));
                        }
                    } else if (value instanceof Date) {
                        CellFormat cellFormat = getCellFormat(columnName, value, normal);
                        if (cellFormat == null) {
                            sheet.addCell(new Label(cellColumn, row, value.toString(), normal ? stringCellFormat : alternativeStringCellFormat));
                        } else {
                            sheet.addCell(new DateTime(cellColumn, row, (Date) value, cellFormat));
                        }
                    } else {
                        sheet.addCell(new Label(cellColumn, row, value.toString(), normal ? stringCellFormat : alternativeStringCellFormat));
                    }
                }
                // Progress is measured against the total row count, so it keeps rising across
                // parts. With a range of 0..100, 200 rows and blockIndex 50, it is set to 100 * 50
                // / 200 = 25. It is computed before the increment, so the last row shows slightly
                // less than the maximum.
                progressBar.setValue(Math.min(((progressBar.getMaximum() - progressBar.getMinimum()) * blockIndex) / blockSize, progressBar.getMaximum()));
                blockIndex++;
            }
            for (int i = 0; i < effectiveColumnCount; i++) {
                if (epbCTblModel.getAllowMultiSelection()) {
                    if (i == 0 || i == 1) {
                        continue;
                    }
                } else {
                    if (i == 0) {
                        continue;
                    }
                }
                int columnWidth = epbCTblModel.getTable().getColumnModel().getColumn(i).getWidth();

                // 75 pixels of table width map to the minimum column view
                double charWidth;
                if (columnWidth <= 75) {
                    charWidth = MIN_COLUMN_VIEW_NOC;
                } else {
                    charWidth = columnWidth / 75.0 * MIN_COLUMN_VIEW_NOC;
                }
                // Widths are scaled by the ratio of the actual Excel font size to 8 points, so
                // that larger text still fits in the column.
                if (EXCEL_FONT_SIZE != DEFAULT_EXCEL_FONT_SIZE) {
                    charWidth = charWidth * EXCEL_FONT_SIZE / DEFAULT_EXCEL_FONT_SIZE;
                }
                sheet.setColumnView((i - movePosition), (int) charWidth);
            }
            concealedColumnNames.clear();
        } catch (Exception ex) {
            LOG.error("error writing content", ex);
            throw new RuntimeException(ex);
        }
    }
    
    /**
     * Failures on close are only logged, so writeBook's finally block still goes on to close the
     * stream and clear the formats.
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
    
    /**
     * Accepts null and logs close failures instead of throwing them.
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
     * Builds every cell format for one book. The font name comes from the Swing Table.font and
     * falls back to Tahoma if that fails, and the display patterns are taken from the Formatting
     * instances, each falling back to a JExcelApi built-in format when its pattern is rejected.
     * Per-column formats are created only for columns that match a property of the model's table
     * class and have a non-empty registered format. Any exception is logged and stops the method,
     * which leaves the fields that were not yet assigned as they were before the call.
     */
    private void initializeFormats() {
        try {
            WritableFont.FontName fontNameCandidate = DEFAULT_FONT_NAME;
            try {
                fontNameCandidate = WritableFont.createFont(((Font) UIManager.getDefaults().get("Table.font")).getName());
            } catch (Throwable throwable) {
                LOG.debug("using default font name: " + DEFAULT_FONT_NAME);
            }
            final WritableFont.FontName fontName = fontNameCandidate;
            // The casts assume Formatting returns DecimalFormat and SimpleDateFormat instances;
            // any other type throws a ClassCastException here, which lands in the outer catch.
            final DisplayFormat decimalDisplayFormat = createNumberFormat(((DecimalFormat) decimalFormat).toPattern(), DEFAULT_DECIMAL_DISPLAY_FORMAT);
            final DisplayFormat integerDisplayFormat = createNumberFormat(((DecimalFormat) integerFormat).toPattern(), DEFAULT_INTEGER_DISPLAY_FORMAT);
            final DisplayFormat dateDisplayFormat = createDateFormat(((SimpleDateFormat) dateFormat).toPattern(), DEFAULT_DATE_DISPLAY_FORMAT);
            final DisplayFormat timestampDisplayFormat = createDateFormat(((SimpleDateFormat) timestampFormat).toPattern(), DEFAULT_TIMESTAMP_DISPLAY_FORMAT);

            logTitleCellFormat = new WritableCellFormat(new WritableFont(fontName, EXCEL_FONT_SIZE, WritableFont.BOLD, false));
            logContentCellFormat = new WritableCellFormat(new WritableFont(fontName, EXCEL_FONT_SIZE, WritableFont.NO_BOLD, false, UnderlineStyle.SINGLE));
            headerCellFormat = new WritableCellFormat(new WritableFont(fontName, EXCEL_FONT_SIZE, WritableFont.BOLD, false));
            stringCellFormat = new WritableCellFormat(new WritableFont(fontName, EXCEL_FONT_SIZE, WritableFont.NO_BOLD, false));
            // The plain and alternative variants are separate objects, because only the
            // alternative one receives the grey background below.
            alternativeStringCellFormat = new WritableCellFormat(new WritableFont(fontName, EXCEL_FONT_SIZE, WritableFont.NO_BOLD, false));
            decimalCellFormat = new WritableCellFormat(new WritableFont(fontName, EXCEL_FONT_SIZE, WritableFont.NO_BOLD, false), decimalDisplayFormat);
            alternativeDecimalCellFormat = new WritableCellFormat(new WritableFont(fontName, EXCEL_FONT_SIZE, WritableFont.NO_BOLD, false), decimalDisplayFormat);
            integerCellFormat = new WritableCellFormat(new WritableFont(fontName, EXCEL_FONT_SIZE, WritableFont.NO_BOLD, false), integerDisplayFormat);
            alternativeIntegerCellFormat = new WritableCellFormat(new WritableFont(fontName, EXCEL_FONT_SIZE, WritableFont.NO_BOLD, false), integerDisplayFormat);
            dateCellFormat = new WritableCellFormat(new WritableFont(fontName, EXCEL_FONT_SIZE, WritableFont.NO_BOLD, false), dateDisplayFormat);
            alternativeDateCellFormat = new WritableCellFormat(new WritableFont(fontName, EXCEL_FONT_SIZE, WritableFont.NO_BOLD, false), dateDisplayFormat);
            timestampCellFormat = new WritableCellFormat(new WritableFont(fontName, EXCEL_FONT_SIZE, WritableFont.NO_BOLD, false), timestampDisplayFormat);
            alternativeTimestampCellFormat = new WritableCellFormat(new WritableFont(fontName, EXCEL_FONT_SIZE, WritableFont.NO_BOLD, false), timestampDisplayFormat);
            // Every data format and the header share the same thin grey border; only the header
            // gets the ice-blue background.
            headerCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, BORDER_COLOUR);
            stringCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, BORDER_COLOUR);
            alternativeStringCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, BORDER_COLOUR);
            decimalCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, BORDER_COLOUR);
            alternativeDecimalCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, BORDER_COLOUR);
            integerCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, BORDER_COLOUR);
            alternativeIntegerCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, BORDER_COLOUR);
            dateCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, BORDER_COLOUR);
            alternativeDateCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, BORDER_COLOUR);
            timestampCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, BORDER_COLOUR);
            alternativeTimestampCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, BORDER_COLOUR);
            headerCellFormat.setBackground(HEADER_COLOUR);
            alternativeStringCellFormat.setBackground(ALTERNATIVE_COLOUR);
            alternativeDecimalCellFormat.setBackground(ALTERNATIVE_COLOUR);
            alternativeIntegerCellFormat.setBackground(ALTERNATIVE_COLOUR);
            alternativeDateCellFormat.setBackground(ALTERNATIVE_COLOUR);
            alternativeTimestampCellFormat.setBackground(ALTERNATIVE_COLOUR);

            // Maps each property name of the model's table class to its descriptor, so that each
            // column's declared type can be checked.
            PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(epbCTblModel.getTableClass());
            Map<String, PropertyDescriptor> fieldNameToPropertyDescriptor = new HashMap<>();
            for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                fieldNameToPropertyDescriptor.put(propertyDescriptor.getName(), propertyDescriptor);
            }
            int effectiveColumnCount = epbCTblModel.getColumnCount();
            for (int i = 0; i < effectiveColumnCount; i++) {
                String columnName = epbCTblModel.getColumnName(i);
                String registeredFormat = Formatting.getRegisteredFormat(columnName);
                if (fieldNameToPropertyDescriptor.containsKey(columnName)) {
                    if (registeredFormat != null && !registeredFormat.isEmpty()) {
                        PropertyDescriptor propertyDescriptor = fieldNameToPropertyDescriptor.get(columnName);
                        DisplayFormat displayFormat;
                        // The checks use the declared property type, so a primitive int or
                        // java.util.Date subtype behaves differently: primitives are not
                        // assignable to Number and get no per-column format, while
                        // java.sql.Timestamp counts as a Date. A registered numeric pattern that
                        // is rejected falls back to the decimal default, even for integer
                        // properties.
                        if (Number.class.isAssignableFrom(propertyDescriptor.getPropertyType())) {
                            displayFormat = createNumberFormat(registeredFormat, DEFAULT_DECIMAL_DISPLAY_FORMAT);
                        } else if (Date.class.isAssignableFrom(propertyDescriptor.getPropertyType())) {
                            displayFormat = createDateFormat(registeredFormat, DEFAULT_DATE_DISPLAY_FORMAT);
                        } else {
                            // Properties that are neither numbers nor dates keep the shared
                            // formats even when a format is registered for them.
                            continue;
                        }
                        WritableCellFormat cellFormat = new WritableCellFormat(new WritableFont(fontName, EXCEL_FONT_SIZE, WritableFont.NO_BOLD, false), displayFormat);
                        cellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, BORDER_COLOUR);
                        columnNameToCellFormat.put(columnName, cellFormat);
                        WritableCellFormat alternativeCellFormat = new WritableCellFormat(new WritableFont(fontName, EXCEL_FONT_SIZE, WritableFont.NO_BOLD, false), displayFormat);
                        alternativeCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, BORDER_COLOUR);
                        alternativeCellFormat.setBackground(ALTERNATIVE_COLOUR);
                        columnNameToAlternativeCellFormat.put(columnName, alternativeCellFormat);
                    }
                }
            }
            fieldNameToPropertyDescriptor.clear();
        } catch (Exception ex) {
            LOG.error("error initializing formats", ex);
        }
    }
    
    /**
     * Turns a Java number pattern into a JExcelApi NumberFormat; anything thrown while building it
     * leaves the given default in place, and the return in the finally block always hands back one
     * of the two.
     */
    private DisplayFormat createNumberFormat(String formatPattern, DisplayFormat defaultDisplayFormat) {
        DisplayFormat displayFormat = defaultDisplayFormat;
        try {
            try {
                displayFormat = new NumberFormat(formatPattern);
            } catch (Throwable throwable) {
                LOG.debug("using default number display format: " + defaultDisplayFormat);
            }
        } finally {
            return displayFormat;
        }
    }
    
    /**
     * Same as createNumberFormat, but for date patterns, and falling back to the given date
     * default.
     */
    private DisplayFormat createDateFormat(String formatPattern, DisplayFormat defaultDisplayFormat) {
        DisplayFormat displayFormat = defaultDisplayFormat;
        try {
            try {
                displayFormat = new DateFormat(formatPattern);
            } catch (Throwable throwable) {
                LOG.debug("using default date display format: " + defaultDisplayFormat);
            }
        } finally {
            return displayFormat;
        }
    }
    
    /**
     * Checks the column's registered format first. Then a Number in a column whose name ends with
     * recKey gets the string format. Integer, Short, Long and BigInteger values get the integer
     * format, and every other Number, such as Double, BigDecimal or Byte, gets the decimal format.
     * Any other type of value gives null.
     */
    private CellFormat getCellFormat(String columnName, Object value, boolean normal) {
        CellFormat columnFormat = normal ? columnNameToCellFormat.get(columnName) : columnNameToAlternativeCellFormat.get(columnName);
        if (columnFormat != null) {
            return columnFormat;
        } else if (value instanceof Number) {
            return columnName.endsWith(PROPERTY_REC_KEY) ? (normal ? stringCellFormat : alternativeStringCellFormat) : (value instanceof Integer || value instanceof Short || value instanceof Long || value instanceof BigInteger ? (normal ? integerCellFormat : alternativeIntegerCellFormat) : (normal ? decimalCellFormat : alternativeDecimalCellFormat));
        } else if (value instanceof Date) {
            // The calendar is set from the value, so the test uses its default time zone;
            // 00:00:00.000 gives the date format, while 00:00:00.001 or 12:00 noon (AM_PM 1, HOUR
            // 0) gives the timestamp format.
            calendar.setTime((Date) value);
            return calendar.get(Calendar.AM_PM) == 0 && calendar.get(Calendar.HOUR) == 0 && calendar.get(Calendar.MINUTE) == 0 && calendar.get(Calendar.SECOND) == 0 && calendar.get(Calendar.MILLISECOND) == 0 ? (normal ? dateCellFormat : alternativeDateCellFormat) : (normal ? timestampCellFormat : alternativeTimestampCellFormat);
        } else {
            return null;
        }
    }
    
    /**
     * Only the per-column maps are emptied; the format fields stay until the next
     * initializeFormats overwrites them.
     */
    private void clearFormats() {
        columnNameToCellFormat.clear();
        columnNameToAlternativeCellFormat.clear();
    }
    
    /**
     * Re-encodes the image file as PNG and anchors it to the single cell at column 0 of the given
     * row, so that it moves and resizes with that cell. If ImageIO cannot read the file it returns
     * null, and writing null throws IllegalArgumentException, which leads to the placeholder
     * image; a false result from the PNG write gives null instead.
     */
    private WritableImage createWritableImage(File imageFile, int row) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            BufferedImage bufferedImage = ImageIO.read(imageFile);
            if (ImageIO.write(bufferedImage, FORMAT_PNG, byteArrayOutputStream)) {
                WritableImage writableImage = new WritableImage(0, row, 1, 1, byteArrayOutputStream.toByteArray());
                writableImage.setImageAnchor(WritableImage.MOVE_AND_SIZE_WITH_CELLS);
                return writableImage;
            } else {
                return null;
            }
        } catch (Throwable throwable) {
            LOG.debug("unsupported image");
            return createUnsupportedImage(row);
        } finally {
            closeIO(byteArrayOutputStream);
        }
    }
    
    /**
     * Loads the placeholder image from the classpath the same way as createWritableImage; if the
     * resource is absent, reading it throws, and the error is logged and null is returned.
     */
    private WritableImage createUnsupportedImage(int row) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            BufferedImage bufferedImage = ImageIO.read(EpbCTblExporter.class.getResource("/com/bririren/framework/resource/unsupported128.png"));
            if (ImageIO.write(bufferedImage, FORMAT_PNG, byteArrayOutputStream)) {
                WritableImage writableImage = new WritableImage(0, row, 1, 1, byteArrayOutputStream.toByteArray());
                writableImage.setImageAnchor(WritableImage.MOVE_AND_SIZE_WITH_CELLS);
                return writableImage;
            } else {
                return null;
            }
        } catch (Throwable throwable) {
            LOG.error("error creating unsupported image", throwable);
            return null;
        } finally {
            closeIO(byteArrayOutputStream);
        }
    }
    
}
