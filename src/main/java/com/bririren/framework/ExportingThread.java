/*
 * Exports the rows of a Block to an Excel workbook through JExcelAPI (jxl) on a background thread
 * while a modal progress dialog is shown. The constructor builds the dialog, a set of paired cell
 * formats (plain and grey-shaded) from the table renderer's font and the Formatting patterns, and
 * per-column format overrides. run opens the output file and reads one serialized row object per
 * block row from the block's last temp file. It splits the rows over sheets of at most 50000 rows,
 * writes a log section on the first sheet, then a header and the data on each sheet. Its finally
 * block closes every stream, clears the column overrides, disposes the dialog and, only after a
 * full write, offers to open the file.
 */
package com.bririren.framework;

import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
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

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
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
import jxl.write.DateFormat;
import jxl.write.DateFormats;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.NumberFormats;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class ExportingThread extends Thread {
  
  private static final Log LOG = LogFactory.getLog(ExportingThread.class);

  /**
   * Preferred progress bar size in pixels.
   */
  private static final int WIDTH = 200;
  private static final int HEIGHT = 25;

  /**
   * Progress range; writeContent reports a percentage of rows written, clamped to this maximum.
   */
  private static final int MIN = 0;
  private static final int MAX = 100;

  /**
   * Pieces of each sheet name, which reads for example "Sheet2 (50001~70000) ", with the trailing
   * space kept.
   */
  private static final String SHEET_NAME = "Sheet";
  private static final String LEFT_P = " (";
  private static final String WAVE = "\u007E";
  private static final String RIGHT_P = ") ";
  private static final String COMMA = ", ";

  /**
   * Passed as is to WorkbookSettings in run; the initial file size is 10 MiB.
   */
  private static final int ARRAY_GROW_SIZE = 0;
  private static final int INITIAL_FILE_SIZE = 10 * 1024 * 1024;
  private static final int DEFAULT_FONT_SIZE = 8;

  /**
   * Data rows per sheet; the sheet count is the row count divided by this, rounded up.
   */
  private static final int ROWS_LIMIT = 50000;

  private static final WritableFont.FontName DEFAULT_FONT_NAME = WritableFont.TAHOMA;
  private static final DisplayFormat DEFAULT_DECIMAL_DISPLAY_FORMAT = NumberFormats.THOUSANDS_FLOAT;
  private static final DisplayFormat DEFAULT_INTEGER_DISPLAY_FORMAT = NumberFormats.THOUSANDS_INTEGER;
  private static final DisplayFormat DEFAULT_DATE_DISPLAY_FORMAT = DateFormats.FORMAT1;
  private static final DisplayFormat DEFAULT_TIMESTAMP_DISPLAY_FORMAT = DateFormats.FORMAT9;

  private static final Colour HEADER_COLOUR = Colour.ICE_BLUE;
  private static final Colour ALTERNATIVE_COLOUR = Colour.GREY_25_PERCENT;
  private static final Colour BORDER_COLOUR = Colour.GREY_50_PERCENT;

  /**
   * Column width in characters for a table column up to 75 pixels wide; wider columns scale in
   * proportion, so 150 pixels gives 22.
   */
  private static final int MIN_COLUMN_VIEW_NOC = 11;

  /**
   * Bundle strings below are read at construction, so a missing key fails there with a
   * MissingResourceException.
   */
  private final ResourceBundle bundle = BundleGetter.getBundle();

  /**
   * Shared by buildConditionContentString and getCellFormat, both reached only from run; each
   * calls setTime before reading fields, so no earlier value leaks through.
   */
  private final Calendar calendar = Calendar.getInstance();
  /**
   * The constructor casts the decimal and integer formats to DecimalFormat and the date and
   * timestamp formats to SimpleDateFormat to read their patterns, so Formatting must return those
   * types.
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
  private final JDialog progressDialog;

  /**
   * Each data format comes as a pair; the alternative one differs only by a grey background and is
   * used for rows with an odd block index.
   */
  private final WritableCellFormat logTitleCellFormat;
  private final WritableCellFormat logContentCellFormat;
  private final WritableCellFormat headerCellFormat;
  private final WritableCellFormat stringCellFormat;
  private final WritableCellFormat alternativeStringCellFormat;
  private final WritableCellFormat decimalCellFormat;
  private final WritableCellFormat alternativeDecimalCellFormat;
  private final WritableCellFormat integerCellFormat;
  private final WritableCellFormat alternativeIntegerCellFormat;
  private final WritableCellFormat dateCellFormat;
  private final WritableCellFormat alternativeDateCellFormat;
  private final WritableCellFormat timestampCellFormat;
  private final WritableCellFormat alternativeTimestampCellFormat;

  /**
   * Per-column overrides keyed by effective column name, filled by initializeColumnFormats and
   * emptied in run's finally block; getCellFormat checks them before the type defaults.
   */
  private final Map<String, WritableCellFormat> columnNameToCellFormat = new HashMap<String, WritableCellFormat>();
  private final Map<String, WritableCellFormat> columnNameToAlternativeCellFormat = new HashMap<String, WritableCellFormat>();

  private final String stringDescription = bundle.getString("STRING_DESCRIPTION");
  private final String stringUnhideToShowConditions = bundle.getString("STRING_UNHIDE_TO_SHOW_CONDITIONS");
  private final String stringExportedBy = bundle.getString("STRING_EXPORTED_BY");
  private final String stringExportedAt = bundle.getString("STRING_EXPORTED_AT");
  private final String stringPleaseWait = bundle.getString("STRING_PLEASE_WAIT");
  private final String stringExport = bundle.getString("STRING_EXPORT");
  private final String messageOpenExportedFile = bundle.getString("MESSAGE_OPEN_EXPORTED_FILE");
  private final String messageFileOccupied = bundle.getString("MESSAGE_FILE_OCCUPIED");

  /**
   * May be null, in which case the log's exported-by cell is written empty.
   */
  private final ApplicationHome applicationHome;

  public ExportingThread(Block block, BlockTablePM blockTablePM, Properties blockConfig, File exportFile) {
    this.block = block;
    this.blockTablePM = blockTablePM;
    this.blockConfig = blockConfig;
    this.exportFile = exportFile;

    progressBar = new JProgressBar();
    progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
    progressBar.setIndeterminate(false);
    progressBar.setStringPainted(false);
    progressBar.setMinimum(MIN);
    progressBar.setMaximum(MAX);

    // Modal with no owner; setVisible on a modal dialog blocks until disposal, which is why run
    // shows it through invokeLater instead of on the export thread. DO_NOTHING_ON_CLOSE stops the
    // user from closing it mid-export.
    progressDialog = new JDialog((Frame) null, stringPleaseWait, true);
    progressDialog.getContentPane().add(progressBar);
    progressDialog.pack();
    progressDialog.setLocationRelativeTo(null);
    progressDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

    WritableFont.FontName fontName;
    // Only the font name is taken from a JLabel renderer; size is always 8. If jxl cannot create a
    // font from that name, Tahoma is kept.
    if (this.blockTablePM.getBlockTableViewRenderer() instanceof JLabel) {
      Font font = ((JLabel)this.blockTablePM.getBlockTableViewRenderer()).getFont();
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

    // Java number and date patterns are turned into Excel display formats; a pattern jxl rejects
    // falls back to the given built-in format.
    DisplayFormat decimalDisplayFormat = createNumberFormat(((DecimalFormat)decimalFormat).toPattern(), DEFAULT_DECIMAL_DISPLAY_FORMAT);
    DisplayFormat integerDisplayFormat = createNumberFormat(((DecimalFormat)integerFormat).toPattern(), DEFAULT_INTEGER_DISPLAY_FORMAT);
    DisplayFormat dateDisplayFormat = createDateFormat(((SimpleDateFormat)dateFormat).toPattern(), DEFAULT_DATE_DISPLAY_FORMAT);
    DisplayFormat timestampDisplayFormat = createDateFormat(((SimpleDateFormat)timestampFormat).toPattern(), DEFAULT_TIMESTAMP_DISPLAY_FORMAT);

    logTitleCellFormat = new WritableCellFormat(new WritableFont(fontName, DEFAULT_FONT_SIZE, WritableFont.BOLD, false));
    // Log values are underlined, unlike the bold log titles.
    logContentCellFormat = new WritableCellFormat(new WritableFont(fontName, DEFAULT_FONT_SIZE, WritableFont.NO_BOLD, false, UnderlineStyle.SINGLE));
    headerCellFormat = new WritableCellFormat(new WritableFont(fontName, DEFAULT_FONT_SIZE, WritableFont.BOLD, false));
    stringCellFormat = new WritableCellFormat(new WritableFont(fontName, DEFAULT_FONT_SIZE, WritableFont.NO_BOLD, false));
    alternativeStringCellFormat = new WritableCellFormat(new WritableFont(fontName, DEFAULT_FONT_SIZE, WritableFont.NO_BOLD, false));
    decimalCellFormat = new WritableCellFormat(new WritableFont(fontName, DEFAULT_FONT_SIZE, WritableFont.NO_BOLD, false), decimalDisplayFormat);
    alternativeDecimalCellFormat = new WritableCellFormat(new WritableFont(fontName, DEFAULT_FONT_SIZE, WritableFont.NO_BOLD, false), decimalDisplayFormat);
    integerCellFormat = new WritableCellFormat(new WritableFont(fontName, DEFAULT_FONT_SIZE, WritableFont.NO_BOLD, false), integerDisplayFormat);
    alternativeIntegerCellFormat = new WritableCellFormat(new WritableFont(fontName, DEFAULT_FONT_SIZE, WritableFont.NO_BOLD, false), integerDisplayFormat);
    dateCellFormat = new WritableCellFormat(new WritableFont(fontName, DEFAULT_FONT_SIZE, WritableFont.NO_BOLD, false), dateDisplayFormat);
    alternativeDateCellFormat = new WritableCellFormat(new WritableFont(fontName, DEFAULT_FONT_SIZE, WritableFont.NO_BOLD, false), dateDisplayFormat);
    timestampCellFormat = new WritableCellFormat(new WritableFont(fontName, DEFAULT_FONT_SIZE, WritableFont.NO_BOLD, false), timestampDisplayFormat);
    alternativeTimestampCellFormat = new WritableCellFormat(new WritableFont(fontName, DEFAULT_FONT_SIZE, WritableFont.NO_BOLD, false), timestampDisplayFormat);

    // All styling shares one try, so the first failing call skips every later border and
    // background and leaves those formats unstyled.
    try {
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
    } catch (Throwable t) {
      LOG.error("error setting cell color", t);
    }

    // Needs the resolved font name, so it runs after the font choice above.
    initializeColumnFormats(fontName);

    // The application home must be looked up before the returned array's entries are set to null.
    ValueContext[] valueContexts = this.block.getValueContexts();
    applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    Arrays.fill(valueContexts, null);
  }

  @Override
  public void run() {
    // Declared outside the try so the finally block can close whichever resources were opened;
    // succeeded turns true only after book.write returns.
    WritableWorkbook book = null;
    BufferedOutputStream bos = null;
    ObjectInputStream ois = null;
    boolean succeeded = false;

    try {
      SwingUtilities.invokeLater(new Runnable() {
        @Override
        public void run() {
          progressDialog.setVisible(true);
        }
      });

      try {
        // Truncates any existing file. If it cannot be opened, the user is told the file is
        // occupied; the return still passes through finally, which disposes the dialog, and no
        // open prompt follows.
        bos = new BufferedOutputStream(new FileOutputStream(exportFile, false));
      } catch (Throwable t) {
        LOG.debug(t.getMessage());
        JOptionPane.showMessageDialog(null, messageFileOccupied, stringExport, JOptionPane.INFORMATION_MESSAGE);
        return;
      }

      // The temp file holds the block's rows as serialized objects in order; writeContent reads
      // exactly getBlockSize of them.
      ois = new ObjectInputStream(new BufferedInputStream(new FileInputStream(block.getLastTempFile())));

      WorkbookSettings workbookSettings = new WorkbookSettings();
      workbookSettings.setArrayGrowSize(ARRAY_GROW_SIZE);
      workbookSettings.setInitialFileSize(INITIAL_FILE_SIZE);
      workbookSettings.setUseTemporaryFileDuringWrite(true);
      // The workbook writes through bos, so bos must stay open until the book is closed.
      book = Workbook.createWorkbook(bos, workbookSettings);

      int blockSize = block.getBlockSize();
      // Ceiling division: 120000 rows gives 2 full sheets plus 1 for the remaining 20000, so 3.
      // With 0 rows the array is empty, sheets[0] below throws, and the export ends in the catch
      // without a prompt.
      WritableSheet[] sheets = new WritableSheet[blockSize % ROWS_LIMIT == 0 ? blockSize / ROWS_LIMIT : blockSize / ROWS_LIMIT + 1];

      for (int i = 0; i < sheets.length; i++) {
        int min = i * ROWS_LIMIT + 1;
        int max = Math.min((i + 1) * ROWS_LIMIT, blockSize);
        // getNumberOfSheets grows by one per pass, so for i = 1 and 70000 rows the name becomes
        // "Sheet2 (50001~70000) ".
        String sheetName = SHEET_NAME + (book.getNumberOfSheets() + 1) + LEFT_P + min + WAVE + max + RIGHT_P;
        sheets[i] = book.createSheet(sheetName, book.getNumberOfSheets());
      }

      // The log goes only on the first sheet; its returned row is not used because writeContent
      // finds the next free row through getRows.
      writeLog(sheets[0], 0);
      writeContent(ois, book);
      
      // Data is written out here before closeBook runs in finally; a throw from writeContent skips
      // this line and leaves succeeded false.
      book.write();
      succeeded = true;
    } catch (Throwable t) {
      LOG.error("error exporting", t);
    } finally {
      // The book is closed before bos, the stream it writes into.
      closeBook(book);
      closeIO(bos);
      closeIO(ois);
      clearColumnFormats();
      // Queued after the task that shows the dialog, so it is never disposed before it appears.
      SwingUtilities.invokeLater(new Runnable() {
        @Override
        public void run() {
          progressDialog.dispose();
        }
      });
      // Runs on the export thread after the dispose task is queued.
      if (succeeded) {
        promptOpening();
      }
    }
  }

  /**
   * Writes description, exporter and export time as title/value pairs in columns 0 and 1, then, if
   * there are criteria, a blank row, a hint row and one hidden row per exportable condition with
   * title, keyword and values. Starting at row 0 with two exportable conditions it fills rows 0 to
   * 2, skips 3, writes the hint at 4 and conditions at 5 and 6, and returns 7. Errors are logged
   * and the rows already written stay.
   */
  private int writeLog(WritableSheet sheet, int row) {
    try {
      try {
        String description = blockTablePM.getDescription();
        String exportedBy = applicationHome == null ? null : applicationHome.getUserId();
        String exportedAt = timestampFormat.format(new Date());

        sheet.addCell(new Label(0, row, stringDescription, logTitleCellFormat));
        sheet.addCell(new Label(1, row++, description, logContentCellFormat));
        sheet.addCell(new Label(0, row, stringExportedBy, logTitleCellFormat));
        sheet.addCell(new Label(1, row++, exportedBy, logContentCellFormat));
        sheet.addCell(new Label(0, row, stringExportedAt, logTitleCellFormat));
        sheet.addCell(new Label(1, row++, exportedAt, logContentCellFormat));

        Set<CriteriaItem> criteriaItems = block.getCriteria().getCriteriaItems();

        if (!criteriaItems.isEmpty()) {
          ++row;
          sheet.addCell(new Label(0, row++, stringUnhideToShowConditions, logTitleCellFormat));
          // Column titles come from the block configuration; a field with no title shows its raw
          // field name.
          Map<String, String> columnTitles = PropertyUtility.getColumnTitles(blockConfig, block.getEffectiveName());

          for (CriteriaItem criteriaItem: criteriaItems) {
            if (shouldExportCondition(criteriaItem)) {
              // condition rows are written hidden
              CellView cellView = new CellView(sheet.getRowView(row));
              // The view is copied from the row's current view so only the hidden flag changes.
              cellView.setHidden(true);
              sheet.setRowView(row, cellView);

              String fieldName = criteriaItem.getFieldName();
              String columnTitle = columnTitles.containsKey(fieldName) ? columnTitles.get(fieldName) : fieldName;

              sheet.addCell(new Label(0, row, columnTitle, headerCellFormat));
              sheet.addCell(new Label(1, row, criteriaItem.getKeyWord(), stringCellFormat));
              // row advances only for exported conditions, so skipped criteria leave no gap.
              sheet.addCell(new Label(2, row++, getConditionContent(criteriaItem), stringCellFormat));
            }
          }
          columnTitles.clear();
        }
      } catch (Exception ex) {
        LOG.error("error writing log", ex);
      }
    } catch (Throwable t) {}
    return row;
  }

  /**
   * One bold, bordered, blue-backed label per effective column. A header value that is not a
   * String throws on the cast; it is logged and the header stays partial.
   */
  private void writeHeader(WritableSheet sheet, int row) {
    try {
      int effectiveColumnCount = blockTablePM.getEffectiveColumnCount();

      for (int i = 0; i < effectiveColumnCount; i++) {
        TableColumn tableColumn = blockTablePM.getEffectiveColumn(i);
        String headerValue = (String) tableColumn.getHeaderValue();
        sheet.addCell(new Label(i, row, headerValue, headerCellFormat));
      }
    } catch (Exception ex) {
      LOG.error("error writing header", ex);
    }
  }

  /**
   * Each row object goes to sheet blockIndex / 50000 at that sheet's next free row from getRows.
   * Any failure is logged and rethrown, so run skips book.write and the open prompt.
   */
  private void writeContent(ObjectInputStream ois, WritableWorkbook book) {
    try {
      ValueContext[] valueContexts = block.getValueContexts();
      int effectiveColumnCount = blockTablePM.getEffectiveColumnCount();
      int blockSize = block.getBlockSize();
      Set<String> concealedColumnNames = new HashSet<String>();

      for (int blockIndex = 0; blockIndex != blockSize; blockIndex++) {
        WritableSheet sheet = book.getSheet(blockIndex / ROWS_LIMIT);
        int row = sheet.getRows();

        // First row of each sheet writes the header. On sheet 0 the log already holds rows, so
        // with getRows at 7 one row is skipped, the header lands on 8 and the data starts at 9;
        // later sheets are empty and start the header at row 0.
        if (blockIndex % ROWS_LIMIT == 0) {
          // leave a blank row after the log when the sheet is not empty
          int i = row == 0 ? row : ++row;
          writeHeader(sheet, i);
          ++row;
        }

        Object object = ois.readObject();

        for (int i = 0; i < effectiveColumnCount; i++) {
          String columnName = blockTablePM.getEffectiveColumnName(i);
          // Shading follows the block index; as 50000 is even, each sheet's first data row is
          // unshaded.
          boolean normal = blockIndex % 2 == 0;

          // Once a column is found hidden it stays masked for every later row without asking the
          // block again.
          if (concealedColumnNames.contains(columnName) || !block.isViewFieldAllowed(columnName)) {
            concealedColumnNames.add(columnName);
            sheet.addCell(new Label(i, row, "******", normal ? stringCellFormat : alternativeStringCellFormat));
          } else {
            // Effective column names must be bean property names of the row object for
            // PropertyUtils to resolve them.
            Object value = PropertyUtils.getProperty(object, columnName);
            if (value == null) {
              sheet.addCell(new Label(i, row, null, normal ? stringCellFormat : alternativeStringCellFormat));
            } else {
              // A transform may turn a value into null, which again gives an empty text cell.
              TransformSupport transformSupport = blockTablePM.getEffectiveTransformSupport(i);
              if (transformSupport != null) {
                value = transformSupport.transform(value, object, valueContexts);
              }
              if (value == null) {
                sheet.addCell(new Label(i, row, null, normal ? stringCellFormat : alternativeStringCellFormat));
              } else {
                // getCellFormat returns a format for every Number and Date, so these write typed
                // cells; only other types fall through to a text label of toString. A column
                // ending in recKey gets a numeric cell with the plain text format, so no thousands
                // pattern applies.
                if (value instanceof Number) {
                  CellFormat cellFormat = getCellFormat(columnName, value, normal);
                  if (cellFormat != null) {
                    sheet.addCell(new jxl.write.Number(i, row, ((Number) value).doubleValue(), cellFormat));
                    continue;
                  }
                }
                if (value instanceof Date) {
                  CellFormat cellFormat = getCellFormat(columnName, value, normal);
                  if (cellFormat != null) {
                    sheet.addCell(new DateTime(i, row, (Date) value, cellFormat));
                    continue;
                  }
                }
                sheet.addCell(new Label(i, row, value.toString(), normal ? stringCellFormat : alternativeStringCellFormat));
              }
            }
          }
        }

        // Integer percentage of rows done: row 250 of 1000 gives 25; it stays below 100 until the
        // dialog closes.
        progressBar.setValue(Math.min(100 * blockIndex / blockSize, 100));
      }

      for (WritableSheet sheet: book.getSheets()) {
        for (int i = 0; i < effectiveColumnCount; i++) {
          // Every sheet gets the same widths; the cast truncates, so 100 pixels gives 14.67 and
          // then 14 characters.
          int columnWidth = blockTablePM.getEffectiveColumn(i).getWidth();
          double noc = columnWidth <= 75 ? MIN_COLUMN_VIEW_NOC : (columnWidth / 75.0) * MIN_COLUMN_VIEW_NOC;
          sheet.setColumnView(i, (int) noc);
        }
      }

      Arrays.fill(valueContexts, null);
      concealedColumnNames.clear();
    } catch (Exception ex) {
      LOG.error("error writing content", ex);
      throw new IllegalStateException(ex);
    }
  }

  /**
   * Composed items are never shown. IS NULL and IS NOT NULL always are, BETWEEN needs exactly two
   * values, IN and NOT IN at least one, and any other keyword a non-null single value. Keywords
   * match only with their surrounding spaces.
   */
  private boolean shouldExportCondition(CriteriaItem criteriaItem) {
    if (criteriaItem.isComposed()) {
      return false;
    } else if (" IS NOT NULL ".equals(criteriaItem.getKeyWord()) || " IS NULL ".equals(criteriaItem.getKeyWord())) {
      return true;
    } else if (" BETWEEN ".equals(criteriaItem.getKeyWord())) {
      return criteriaItem.getValuesCopy().length == 2;
    } else if (" IN ".equals(criteriaItem.getKeyWord()) || " NOT IN ".equals(criteriaItem.getKeyWord())) {
      return criteriaItem.getValuesCopy().length != 0;
    } else {
      return criteriaItem.getValue() != null;
    }
  }

  /**
   * Null checks give an empty value cell; BETWEEN, IN and NOT IN list all values; any other
   * keyword shows its single value.
   */
  private String getConditionContent(CriteriaItem criteriaItem) {
    if (" IS NOT NULL ".equals(criteriaItem.getKeyWord()) || " IS NULL ".equals(criteriaItem.getKeyWord())) {
      return null;
    } else if (" BETWEEN ".equals(criteriaItem.getKeyWord())
      || " IN ".equals(criteriaItem.getKeyWord())
      || " NOT IN ".equals(criteriaItem.getKeyWord())) {
      return buildConditionContentString(criteriaItem.getValuesCopy());
    } else {
      return buildConditionContentString(new Object[] {criteriaItem.getValue()});
    }
  }

  /**
   * Joins values with ", ". A date at exactly 00:00:00.000 in the default time zone (AM, hour 0,
   * all smaller fields 0) uses the date format, so 09:30 on that day would use the timestamp
   * format. Integer, Short, Long and BigInteger use the integer format; any other Number, Byte and
   * BigDecimal included, uses the decimal format. Other objects, null too, go through
   * StringBuilder.append.
   */
  private String buildConditionContentString(Object[] objects) {
    StringBuilder stringBuilder = new StringBuilder();
    for (Object object: objects) {
      if (stringBuilder.length() != 0) {
        stringBuilder.append(COMMA);
      }
      if (object instanceof Date) {
        calendar.setTime((Date)object);
        if (calendar.get(Calendar.AM_PM) == 0
          && calendar.get(Calendar.HOUR) == 0
          && calendar.get(Calendar.MINUTE) == 0
          && calendar.get(Calendar.SECOND) == 0
          && calendar.get(Calendar.MILLISECOND) == 0
        ) {
          stringBuilder.append(dateFormat.format(object));
        } else {
          stringBuilder.append(timestampFormat.format(object));
        }
      } else if (object instanceof Number) {
        if (object instanceof Integer
          || object instanceof Short
          || object instanceof Long
          || object instanceof BigInteger
        ) {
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
   * Failures are logged rather than thrown so the rest of run's finally block still runs.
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

  /**
   * Asks only when the platform supports opening files; on yes the file opens in the system's
   * default application, and an IOException is only logged.
   */
  private void promptOpening() {
    if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
      int decision = JOptionPane.showConfirmDialog(null, messageOpenExportedFile, stringExport, JOptionPane.YES_NO_OPTION);
      if (JOptionPane.YES_OPTION != decision) {
        return;
      }
      try {
        Desktop.getDesktop().open(exportFile);
      } catch (IOException ex) {
        LOG.error("error opening file", ex);
      }
    }
  }

  /**
   * A column gets an override only when it is a property of the template class and has a non-empty
   * registered pattern. Number properties use a number format, falling back to thousands float;
   * Date properties use a date format, falling back to FORMAT1; other types are skipped. Primitive
   * properties such as int are not assignable to Number and are skipped too. An exception stops
   * the loop, keeping overrides already added.
   */
  private void initializeColumnFormats(WritableFont.FontName fontName) {
    try {
      PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(block.getEffectiveTemplateClass());
      Map<String, PropertyDescriptor> fieldNameToPropertyDescriptor = new HashMap<String, PropertyDescriptor>();

      for (PropertyDescriptor propertyDescriptor: propertyDescriptors) {
        fieldNameToPropertyDescriptor.put(propertyDescriptor.getName(), propertyDescriptor);
      }

      int effectiveColumnCount = blockTablePM.getEffectiveColumnCount();

      for (int i = 0; i < effectiveColumnCount; i++) {
        String columnName = blockTablePM.getEffectiveColumnName(i);
        String registeredFormat = Formatting.getRegisteredFormat(columnName);

        if (fieldNameToPropertyDescriptor.containsKey(columnName) && registeredFormat != null && !registeredFormat.isEmpty()) {
          PropertyDescriptor propertyDescriptor = fieldNameToPropertyDescriptor.get(columnName);
          DisplayFormat displayFormat;
          if (Number.class.isAssignableFrom(propertyDescriptor.getPropertyType())) {
            displayFormat = createNumberFormat(registeredFormat, DEFAULT_DECIMAL_DISPLAY_FORMAT);
          } else if (Date.class.isAssignableFrom(propertyDescriptor.getPropertyType())) {
            displayFormat = createDateFormat(registeredFormat, DEFAULT_DATE_DISPLAY_FORMAT);
          } else {
            continue;
          }
          WritableCellFormat cellFormat = new WritableCellFormat(new WritableFont(fontName, DEFAULT_FONT_SIZE, WritableFont.NO_BOLD, false), displayFormat);
          cellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, BORDER_COLOUR);
          columnNameToCellFormat.put(columnName, cellFormat);
          WritableCellFormat alternativeCellFormat = new WritableCellFormat(new WritableFont(fontName, DEFAULT_FONT_SIZE, WritableFont.NO_BOLD, false), displayFormat);
          alternativeCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, BORDER_COLOUR);
          alternativeCellFormat.setBackground(ALTERNATIVE_COLOUR);
          columnNameToAlternativeCellFormat.put(columnName, alternativeCellFormat);
        }
      }
      fieldNameToPropertyDescriptor.clear();
    } catch (Exception ex) {
      LOG.error("error initializing column formats", ex);
    }
  }

  /**
   * Returns the default whenever jxl's NumberFormat constructor throws on the pattern.
   */
  private DisplayFormat createNumberFormat(String formatPattern, DisplayFormat defaultDisplayFormat) {
    DisplayFormat displayFormat = defaultDisplayFormat;
    try {
      try {
        displayFormat = new NumberFormat(formatPattern);
      } catch (Throwable t) {
        LOG.debug("using default number display format: " + defaultDisplayFormat);
      }
    } catch (Throwable t) {}
    return displayFormat;
  }

  /**
   * Same fallback rule as createNumberFormat, for jxl date patterns.
   */
  private DisplayFormat createDateFormat(String formatPattern, DisplayFormat defaultDisplayFormat) {
    DisplayFormat displayFormat = defaultDisplayFormat;
    try {
      try {
        displayFormat = new DateFormat(formatPattern);
      } catch (Throwable t) {
        LOG.debug("using default date display format: " + defaultDisplayFormat);
      }
    } catch (Throwable t) {}
    return displayFormat;
  }

  /**
   * Order: a column override, then for numbers the plain text format for columns ending in recKey,
   * the integer format for Integer, Short, Long or BigInteger, else the decimal format; for dates
   * the date format at exact midnight, else the timestamp format. Returns null only for other
   * value types.
   */
  private CellFormat getCellFormat(String columnName, Object value, boolean normal) {
    CellFormat columnFormat = normal ? (WritableCellFormat) columnNameToCellFormat.get(columnName)
      : (WritableCellFormat) columnNameToAlternativeCellFormat.get(columnName);
    if (columnFormat != null) {
      return columnFormat;
    } else if (value instanceof Number) {
      return columnName.endsWith("recKey") ? normal ? stringCellFormat : alternativeStringCellFormat
        : value instanceof Integer
        || value instanceof Short
        || value instanceof Long
        || value instanceof BigInteger
        ? normal ? integerCellFormat : alternativeIntegerCellFormat
        : normal ? decimalCellFormat : alternativeDecimalCellFormat;
    } else if (value instanceof Date) {
      calendar.setTime((Date) value);
      return calendar.get(Calendar.AM_PM) == 0
        && calendar.get(Calendar.HOUR) == 0
        && calendar.get(Calendar.MINUTE) == 0
        && calendar.get(Calendar.SECOND) == 0
        && calendar.get(Calendar.MILLISECOND) == 0
        ? normal ? dateCellFormat : alternativeDateCellFormat
        : normal ? timestampCellFormat : alternativeTimestampCellFormat;
    }
    return null;
  }

  /**
   * Called from run's finally so the overrides are dropped once the export ends, whether it
   * succeeded or not.
   */
  private void clearColumnFormats() {
    columnNameToCellFormat.clear();
    columnNameToAlternativeCellFormat.clear();
  }
}
