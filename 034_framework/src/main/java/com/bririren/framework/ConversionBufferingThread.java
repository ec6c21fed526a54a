/*
 * Converts imported data into beans of the template class and passes them on in batches through
 * fireBufferLoaded. An integer value in the importer context picks the source: tab-separated plain
 * text from the system clipboard, objects serialized into a block's temp file, or the first sheet
 * of a jxl workbook. For clipboard text and workbook rows, each row becomes a new bean. Defaults
 * are applied to it, each column is set through setProperty and then runs its automators, and the
 * overwriter finishes the bean. The defaults applier, overwriter and automators are initialized
 * before the first row and cleaned up in finally blocks, and every setting is read from the
 * context returned by getImporterValueContext.
 */
package com.bririren.framework;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.beans.PropertyDescriptor;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Reader;
import java.text.Format;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class ConversionBufferingThread extends BufferingThread {

  private static final Log LOG = LogFactory.getLog(
    ConversionBufferingThread.class);

  private static final String TAB_FEED = "\t";

  private static final String PLAIN_TEXT_MIME_TYPE = "text/plain"; //NOI18N

  /**
   * Number of beans per fireBufferLoaded call; a final partial batch is copied into an array of
   * exactly its length.
   */
  private static final int BUFFER_SIZE = 50;

  /**
   * Per-instance formats used only by setProperty: timestamp then date for Date properties,
   * decimal for Number properties.
   */
  private final Format dateFormat =
    Formatting.getDateFormatInstance();

  private final Format timestampFormat =
    Formatting.getTimestampFormatInstance();

  private final Format decimalFormat =
    Formatting.getDecimalFormatInstance();

  public ConversionBufferingThread(Block block) {
    super(block);
  }

  @Override
  public void doHeavyJob() {
    // The unboxing cast throws NullPointerException if the key is absent; any value other than 0,
    // 1 or 2 does nothing, e.g. 2 selects the workbook path.
    int loadType = (Integer) getImporterValueContext()
      .getContextValue("loadFromSystemClipboard"); //NOI18N
    if (0 == loadType) {
      doSystemClipboadHeavyJob();
    } else if (1 == loadType) {
      doBlockHeavyJob();
    } else if (2 == loadType) {
      doFileHeavyJob();
    }
  }

  @Override
  public void cleanup() {
    // Same release order as the finally blocks of the clipboard and workbook loaders.
    cleanupDefaultsApplier();
    cleanupOverwriter();
    cleanupAutomators();
  }

  private void doSystemClipboadHeavyJob() {
    BufferedReader bufferedReader = null;
    try {
      Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();

      DataFlavor textReaderDataFlavor = null;
      // Takes the first flavor that is text/plain and delivered as a Reader; with none it returns
      // before initializing the helpers, though the finally block still calls their cleanup.
      for (DataFlavor availableDataFlavor :
        clipboard.getAvailableDataFlavors()) {
        if (availableDataFlavor.isMimeTypeEqual(PLAIN_TEXT_MIME_TYPE) &&
          availableDataFlavor.isRepresentationClassReader()) {
          textReaderDataFlavor = availableDataFlavor;
          break;
        }
      }

      if (null == textReaderDataFlavor) {
        return;
      }

      String[] fieldNames =
        (String[]) getImporterValueContext()
          .getContextValue("fieldNames"); //NOI18N
      TransformSupport[] transformSupports =
        (TransformSupport[]) getImporterValueContext()
          .getContextValue("transformSupports"); //NOI18N
      boolean trimSpaces =
        (Boolean) getImporterValueContext()
          .getContextValue("trimSpaces"); //NOI18N

      // The reader is opened before the helpers are initialized, so a failure here skips
      // initialization but still reaches cleanup and closeIO.
      bufferedReader =
        new BufferedReader((Reader) clipboard.getData(textReaderDataFlavor));

      initilizeDefaultsApplier();
      initilizeOverwriter();
      initilizeAutomators();

      Object[] buffer = new Object[BUFFER_SIZE];
      int bufferIndex = 0;
      Automator[] automators =
        (Automator[]) getImporterValueContext()
          .getContextValue("automators"); //NOI18N
      List<String> applicableFieldNames =
        Arrays.<String>asList(fieldNames);

      String line;
      // The exit check sits in the loop condition, so reading stops between lines and never
      // mid-bean.
      while ((line = bufferedReader.readLine()) != null &&
        !super.isScheduledExit()) {

        // Needs an accessible no-argument constructor; a failure here jumps to the catch and ends
        // the whole import, keeping batches already sent.
        Object bean =
          super.getTemplateClass().newInstance();

        invokeDefaultsApplier(bean);

        // The -1 limit keeps trailing empty cells, so "a\t\t" yields three cells and positions
        // stay aligned with fieldNames; cells past fieldNames are dropped by the break, and
        // missing cells leave those fields unset.
        String[] cellValues = line.split(TAB_FEED, -1);
        for (int j = 0; j < cellValues.length; j++) {
          String value = cellValues[j];
          if (j >= fieldNames.length) {
            break;
          }
          String fieldName = fieldNames[j];
          // transformSupports is indexed in parallel with fieldNames, so it must be at least as
          // long.
          TransformSupport transformSupport = transformSupports[j];
          setProperty(bean, fieldName, value, transformSupport, trimSpaces);
          invokeAutomator(bean, fieldName, transformSupport, automators,
            applicableFieldNames);
        }

        Arrays.fill(cellValues, null);
        invokeOverwriter(bean);

        // The same buffer array is refilled after each full batch, so its contents change once
        // fireBufferLoaded returns.
        buffer[bufferIndex++] = bean;

        if (bufferIndex == BUFFER_SIZE && !super.isScheduledExit()) {
          super.fireBufferLoaded(buffer);
          bufferIndex = 0;
        }
      }

      Arrays.fill(automators, null);

      // Example: 120 lines give two full batches of 50, then the remaining 20 are copied into a
      // length-20 array; nothing is sent if exit was scheduled.
      if (bufferIndex != 0) {
        Object[] trimmedBuffer = new Object[bufferIndex];
        System.arraycopy(buffer, 0, trimmedBuffer, 0, bufferIndex);
        if (!super.isScheduledExit()) {
          super.fireBufferLoaded(trimmedBuffer);
        }
      }

    } catch (Exception ex) {
      // Errors from setProperty are caught there per property, so only row-level or stream
      // failures end up here.
      LOG.error("error converting from system clipboard", ex); //NOI18N
    } finally {
      cleanupDefaultsApplier();
      cleanupOverwriter();
      cleanupAutomators();
      closeIO(bufferedReader);
    }
  }

  /**
   * Replays objects previously serialized to the block's last temp file without conversion or
   * helpers; returns early when there is no file, it is missing, or the block size is zero.
   */
  private void doBlockHeavyJob() {
    ObjectInputStream ois = null;
    try {
      Block importingBlock =
        (Block) getImporterValueContext()
          .getContextValue("importingBlock"); //NOI18N
      if (importingBlock.getLastTempFile() == null ||
        !importingBlock.getLastTempFile().exists() ||
        importingBlock.getBlockSize() == 0) {
        return;
      }

      ois = new ObjectInputStream(
        new BufferedInputStream(
          new FileInputStream(importingBlock.getLastTempFile())));

      int importingBlockSize = importingBlock.getBlockSize();

      Object[] buffer = new Object[BUFFER_SIZE];
      int bufferIndex = 0;

      // Reads exactly getBlockSize objects; a file holding fewer throws at end of stream and is
      // logged by the catch.
      for (int i = 0; i < importingBlockSize; i++) {
        buffer[bufferIndex++] = ois.readObject();
        if (bufferIndex == BUFFER_SIZE && !super.isScheduledExit()) {
          super.fireBufferLoaded(buffer);
          bufferIndex = 0;
        }
      }

      if (bufferIndex != 0) {
        Object[] trimmedBuffer = new Object[bufferIndex];
        System.arraycopy(buffer, 0, trimmedBuffer, 0, bufferIndex);
        if (!super.isScheduledExit()) {
          super.fireBufferLoaded(trimmedBuffer);
        }
        // Nulls the sent arrays so the replayed objects are not kept reachable by this thread.
        Arrays.fill(trimmedBuffer, null);
      }

      Arrays.fill(buffer, null);

    } catch (Exception ex) {
      LOG.error("error converting from block", ex); //NOI18N
    } finally {
      closeIO(ois);
    }
  }

  private void doFileHeavyJob() {
    Workbook book = null;
    try {
      String[] fieldNames =
        (String[]) getImporterValueContext()
          .getContextValue("fieldNames"); //NOI18N
      TransformSupport[] transformSupports =
        (TransformSupport[]) getImporterValueContext()
          .getContextValue("transformSupports"); //NOI18N
      boolean trimSpaces =
        (Boolean) getImporterValueContext()
          .getContextValue("trimSpaces"); //NOI18N

      File imporingFile =
        (File) getImporterValueContext()
          .getContextValue("importingFile"); //NOI18N

      // Only the first sheet is read, and its row 0 is treated as a header.
      book = Workbook.getWorkbook(imporingFile);
      Sheet sheet = book.getSheet(0);
      int columnCount = sheet.getColumns();
      int rowCount = sheet.getRows();

      // With zero or one row there is nothing after the header, so it returns before any helper is
      // initialized.
      if (rowCount <= 1) { // needed beyond header
        return;
      }

      initilizeDefaultsApplier();
      initilizeOverwriter();
      initilizeAutomators();

      Object[] buffer = new Object[BUFFER_SIZE];
      int bufferIndex = 0;
      Automator[] automators =
        (Automator[]) getImporterValueContext()
          .getContextValue("automators"); //NOI18N
      List<String> applicableFieldNames =
        Arrays.<String>asList(fieldNames);

      for (int i = 1; i < rowCount && !super.isScheduledExit(); i++) { // skip header

        Object bean =
          super.getTemplateClass().newInstance();

        invokeDefaultsApplier(bean);

        // Columns are bounded by both the sheet width and fieldNames, e.g. 8 columns with 5 field
        // names sets only the first 5.
        for (int j = 0; j < columnCount && j < fieldNames.length; j++) {
          // getContents gives the cell as a string, so dates and numbers go through the same
          // string parsing as clipboard text.
          String value = sheet.getCell(j, i).getContents();
          String fieldName = fieldNames[j];
          TransformSupport transformSupport = transformSupports[j];
          setProperty(bean, fieldName, value, transformSupport, trimSpaces);
          invokeAutomator(bean, fieldName, transformSupport, automators,
            applicableFieldNames);
        }

        invokeOverwriter(bean);

        buffer[bufferIndex++] = bean;

        if (bufferIndex == BUFFER_SIZE && !super.isScheduledExit()) {
          super.fireBufferLoaded(buffer);
          bufferIndex = 0;
        }
      }

      Arrays.fill(automators, null);

      if (bufferIndex != 0) {
        Object[] trimmedBuffer = new Object[bufferIndex];
        System.arraycopy(buffer, 0, trimmedBuffer, 0, bufferIndex);
        if (!super.isScheduledExit()) {
          super.fireBufferLoaded(trimmedBuffer);
        }
      }

    } catch (Exception ex) {
      LOG.error("error converting from file", ex); //NOI18N
    } finally {
      cleanupDefaultsApplier();
      cleanupOverwriter();
      cleanupAutomators();
      closeBook(book);
    }
  }

  private void closeIO(Closeable closeable) {
    if (closeable != null) {
      try {
        // A close failure is logged rather than thrown, so the surrounding finally block still
        // completes.
        closeable.close();
      } catch (IOException ex) {
        LOG.error("error closing buffered reader", ex); //NOI18N
      }
    }
  }

  private void closeBook(Workbook workbook) {
    if (workbook != null) {
      workbook.close();
    }
  }

  private ValueContext getImporterValueContext() {
    // Matches on context name; returns null when none matches, which makes every caller's
    // getContextValue throw NullPointerException.
    for (ValueContext valueContext : super.getValueContexts()) {
      if (valueContext.getConextName()
        .equals(Importer.CONTEXT_NAME_IMPORTER)) {
        return valueContext;
      }
    }
    return null;
  }

  private void initilizeDefaultsApplier() {
    DefaultsApplier defaultsApplier =
      (DefaultsApplier) getImporterValueContext().getContextValue(
        "defaultsApplier"); //NOI18N
    if (defaultsApplier != null) {
      defaultsApplier.initialize(super.getValueContexts());
    }
  }

  private void initilizeOverwriter() {
    Overwriter overwriter =
      (Overwriter) getImporterValueContext().getContextValue(
        "overwriter"); //NOI18N
    if (overwriter != null) {
      overwriter.initialize(super.getValueContexts());
    }
  }

  /**
   * The automators array comes from the context and is shared, so its entries are initialized in
   * place and left for the loaders to use.
   */
  private void initilizeAutomators() {
    Automator[] automators =
      (Automator[]) getImporterValueContext().getContextValue(
        "automators"); //NOI18N
    // Unlike cleanupAutomators, this loop has no null check, so every entry must be present at
    // initialization.
    for (Automator automator : automators) {
      automator.initialize(super.getValueContexts());
    }
  }

  private void invokeDefaultsApplier(Object applicant) {
    DefaultsApplier defaultsApplier =
      (DefaultsApplier) getImporterValueContext().getContextValue(
        "defaultsApplier"); //NOI18N
    if (defaultsApplier != null) {
      defaultsApplier.applyDefaults(applicant, super.getValueContexts());
    }
  }

  private void invokeOverwriter(Object applicant) {
    Overwriter overwriter =
      (Overwriter) getImporterValueContext().getContextValue(
        "overwriter"); //NOI18N
    if (overwriter != null) {
      overwriter.overwrite(applicant, super.getValueContexts());
    }
  }

  /**
   * Runs, right after a field is set, each automator whose source field is that field and is
   * listed in fieldNames, so the automator sees earlier columns but not later ones.
   */
  private void invokeAutomator(
    Object targetBean,
    String targetFieldName,
    TransformSupport transformSupport,
    Automator[] availableAutomators,
    List<String> applicableFieldNames) {

    // A transform that maps the bound field to a different transformed field also makes
    // setProperty skip the value, so its automators are skipped too.
    if (transformSupport != null &&
      !transformSupport.getBoundFieldName().equals(
      transformSupport.getTransformedFieldName())) {
      return;
    }

    for (Automator automator : availableAutomators) {
      String automatorSourceFieldName = automator.getSourceFieldName();
      if (applicableFieldNames.contains(automatorSourceFieldName) &&
        targetFieldName.equals(automatorSourceFieldName)) {
        automator.action(targetBean, super.getValueContexts());
      }
    }
  }

  private void cleanupDefaultsApplier() {
    DefaultsApplier defaultsApplier =
      (DefaultsApplier) getImporterValueContext().getContextValue(
        "defaultsApplier"); //NOI18N
    if (defaultsApplier != null) {
      defaultsApplier.cleanup();
    }
  }

  private void cleanupOverwriter() {
    Overwriter overwriter =
      (Overwriter) getImporterValueContext().getContextValue(
        "overwriter"); //NOI18N
    if (overwriter != null) {
      overwriter.cleanup();
    }
  }

  /**
   * This may run after the loaders have already nulled the shared array, so the loop may meet null
   * entries.
   */
  private void cleanupAutomators() {
    Automator[] automators =
      (Automator[]) getImporterValueContext().getContextValue(
        "automators"); //NOI18N
    for (Automator automator : automators) {
      if (automator != null) {
        automator.cleanup();
      }
    }
    Arrays.fill(automators, null);
  }

  /**
   * Sets one bean property from text; null, empty, or, with trimSpaces, blank-only values leave
   * the property unchanged, and any failure is logged so the row continues with its next column.
   */
  private void setProperty(
    Object bean,
    String fieldName,
    String value,
    TransformSupport transformSupport,
    boolean trimSpaces) {
    try {

      if (null == value) {
        return;
      }

      String convertedValue =
        trimSpaces ? value.trim() : value;

      if (convertedValue.length() == 0) {
        return;
      }

      if (transformSupport != null) {
        if (!transformSupport.getBoundFieldName().equals(
          transformSupport.getTransformedFieldName())) {
          return;
        }
        // The transform receives the original value, not the trimmed one; its result is turned
        // back into a string before the type dispatch.
        Object reverseTransformedValue =
          transformSupport.reverseTransform(value, bean,
          super.getValueContexts());
        convertedValue =
          reverseTransformedValue == null ? null : reverseTransformedValue.toString();
      }

      PropertyDescriptor propertyDescriptor =
        PropertyUtils.getPropertyDescriptor(bean, fieldName);

      // String properties take the value as is, keeping inner and, without trimSpaces, outer
      // spaces.
      if (propertyDescriptor.getPropertyType() == String.class) {
        PropertyUtils.setProperty(bean, fieldName, convertedValue);
      } else if (Date.class.isAssignableFrom(
        propertyDescriptor.getPropertyType())) {
        convertedValue = convertedValue.trim();
        // Tries the timestamp pattern first and falls back to the date pattern; if both fail the
        // exception reaches the outer catch.
        try {
          PropertyUtils.setProperty(bean, fieldName,
            timestampFormat.parseObject(convertedValue));
        } catch (Throwable throwable) {
          PropertyUtils.setProperty(bean, fieldName,
            dateFormat.parseObject(convertedValue));
        }
      } else if (Number.class.isAssignableFrom(
        propertyDescriptor.getPropertyType())) {
        convertedValue =
          convertedValue == null ? null : convertedValue.trim();
        // decimalFormat yields a Number, which BeanUtils converts to the property's declared
        // numeric type.
        BeanUtils.setProperty(bean, fieldName,
          decimalFormat.parseObject(convertedValue));
      } else {
        convertedValue =
          convertedValue == null ? null : convertedValue.trim();
        // Other types rely on BeanUtils string conversion, e.g. "true" for a boolean property.
        BeanUtils.setProperty(bean, fieldName,
          convertedValue);
      }

    } catch (Exception ex) {
      LOG.error("error setting property", ex); //NOI18N
    }
  }
}
