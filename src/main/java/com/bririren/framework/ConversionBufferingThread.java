/*
 * Runs one import job on a background thread, turning rows from the system clipboard
 * (tab-separated text), from another block's temp file of serialized objects, or from the first
 * sheet of an xlsx or xls file into instances of the template class. Settings come from the
 * importer value context. Each text or spreadsheet row gets a fresh bean that passes through the
 * defaults applier, per-cell setProperty plus automators, then the overwriter. Beans are handed to
 * fireBufferLoaded in batches of 50, with a shorter final batch. Defaults applier, overwriter and
 * automators are initialized before the row loop and cleaned up in finally blocks, and a scheduled
 * exit stops the text and sheet loops between rows.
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

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

class ConversionBufferingThread extends BufferingThread {

    private static final Log LOG =
            LogFactory.getLog(ConversionBufferingThread.class);
    private static final String TAB_FEED = "\t";
    private static final String PLAIN_TEXT_MIME_TYPE = "text/plain";
    private static final String EMPTY_STRING = "";

    /**
     * The timestamp format renders date-formatted xlsx cells and is the first parse tried for Date
     * properties; the date format is only the fallback parse.
     */
    private final Format dateFormat = Formatting.getDateFormatInstance();
    private final Format timestampFormat = Formatting.getTimestampFormatInstance();
    private final Format decimalFormat = Formatting.getDecimalFormatInstance();

    @Override
    public void doHeavyJob() {

        // 0: system clipboard, 1: another block, 2: spreadsheet file
        int loadType = (Integer) getImporterValueContext().getContextValue("loadFromSystemClipboard");

        // Any load type other than 0, 1 or 2 falls through and loads nothing.
        if (0 == loadType) {
            doSystemClipboadHeavyJob();
        } else if (1 == loadType) {
            doBlockHeavyJob();
        } else if (2 == loadType) {
            doFileHeavyJob();
        }
    }

    /**
     * The clipboard and file jobs already call these same three cleanups in their own finally
     * blocks.
     */
    @Override
    public void cleanup() {
        cleanupDefaultsApplier();
        cleanupOverwriter();
        cleanupAutomators();
    }

    public ConversionBufferingThread(Block block) {
        super(block);
    }

    /**
     * Picks the first clipboard flavor that is text/plain with a Reader representation; with none
     * it returns before initializing anything, though the finally block still runs the cleanups.
     */
    private void doSystemClipboadHeavyJob() {

        BufferedReader br = null;
        try {

            Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();

            DataFlavor textReaderDataFlavor = null;
            for (DataFlavor availableDataFlavor : cb.getAvailableDataFlavors()) {
                if (availableDataFlavor.isMimeTypeEqual(PLAIN_TEXT_MIME_TYPE) &&
                        availableDataFlavor.isRepresentationClassReader()) {
                    textReaderDataFlavor = availableDataFlavor;
                    break;
                }
            }
            if (null == textReaderDataFlavor) {
                return;
            }

            final String[] fieldNames = (String[]) getImporterValueContext().getContextValue("fieldNames");
            final TransformSupport[] transformSupports = (TransformSupport[]) getImporterValueContext().getContextValue("transformSupports");
            final boolean trimSpaces = (Boolean) getImporterValueContext().getContextValue("trimSpaces");
            final Block block = (Block) getImporterValueContext().getContextValue("block");

            // The cast holds because the chosen flavor's representation class is a Reader.
            br = new BufferedReader((Reader) cb.getData(textReaderDataFlavor));

            // Initialization must come before the first row, since every row calls into the
            // defaults applier, automators and overwriter.
            initilizeDefaultsApplier();

            initilizeOverwriter();

            initilizeAutomators();

            // One 50-slot array serves every batch: after a full batch is fired the index resets
            // and the same array is overwritten by the next rows.
            Object[] buffer = new Object[50];
            int bufferIndex = 0;
            // Cloned so that clearing it at the end empties only this copy, not the array held in
            // the context.
            Automator[] automators = ((Automator[]) getImporterValueContext().getContextValue("automators")).clone();
            final List<String> applicableFieldNames = Arrays.asList(fieldNames);

            String line;
            // The exit flag is checked between lines only, so a row already started is always
            // finished.
            while (null != (line = br.readLine()) && !super.isScheduledExit()) {
                Object bean = super.getTemplateClass().newInstance();

                invokeDefaultsApplier(bean);

                // Limit -1 keeps trailing empty cells: "a\t\t" gives "a", "" and "", and
                // setProperty later skips the empty ones.
                String[] cellValues = line.split(TAB_FEED, -1);

                for (int j = 0; j < cellValues.length; j++) {
                    String value = cellValues[j];

                    // Cells beyond the configured fields are dropped; a row with fewer cells
                    // leaves the remaining properties at their defaults.
                    if (j >= fieldNames.length) {
                        break;
                    }
                    String fieldName = fieldNames[j];
                    TransformSupport transformSupport = transformSupports[j];

                    // Trimming applies only when enabled and the block, if any, does not exempt
                    // this field from it.
                    setProperty(bean, fieldName, value, transformSupport, trimSpaces && (null == block || !block.isIgnoreTrimSpacesFieldName(fieldName)));

                    invokeAutomator(bean, fieldName, transformSupport, automators, applicableFieldNames);
                }

                Arrays.fill(cellValues, null);

                invokeOverwriter(bean);

                buffer[bufferIndex++] = bean;
                // A full batch is fired only while no exit is scheduled.
                if (50 == bufferIndex && !super.isScheduledExit()) {
                    super.fireBufferLoaded(buffer);
                    bufferIndex = 0;
                }
            }

            Arrays.fill(automators, null);

            // Sends the remainder in a fresh array of exact size, e.g. 123 rows give batches of
            // 50, 50 and a 23-element array with no trailing empty slots.
            if (0 != bufferIndex) {
                Object[] aBuffer = new Object[bufferIndex];
                System.arraycopy(buffer, 0, aBuffer, 0, bufferIndex);

                if (!super.isScheduledExit()) {
                    super.fireBufferLoaded(aBuffer);
                }
            }
        } catch (Exception ex) {
            // Any failure, including from creating the bean by reflection, ends the whole job;
            // batches already fired stay delivered and rows still buffered are dropped.
            LOG.error("error converting from system clipboard", ex);
        } finally {
            cleanupDefaultsApplier();
            cleanupOverwriter();
            cleanupAutomators();
            closeIO(br);
        }
    }

    /**
     * Replays objects serialized to the importing block's last temp file, passing them on
     * unchanged with no defaults, conversion, automators or overwriter; a missing file or a block
     * size of 0 loads nothing.
     */
    private void doBlockHeavyJob() {

        ObjectInputStream ois = null;
        try {

            final Block importingBlock = (Block) getImporterValueContext().getContextValue("importingBlock");
            if (null == importingBlock.getLastTempFile() ||
                    !importingBlock.getLastTempFile().exists() ||
                    0 == importingBlock.getBlockSize()) {
                return;
            }
            ois = new ObjectInputStream(new BufferedInputStream(new FileInputStream(importingBlock.getLastTempFile())));
            int importingBlockSize = importingBlock.getBlockSize();

            Object[] buffer = new Object[50];
            int bufferIndex = 0;

            // Exactly getBlockSize objects are read, so a file holding fewer raises an exception
            // that is caught and logged below.
            for (int i = 0; i < importingBlockSize; i++) {
                buffer[bufferIndex++] = ois.readObject();

                if (50 == bufferIndex && !super.isScheduledExit()) {
                    super.fireBufferLoaded(buffer);
                    bufferIndex = 0;
                }
            }

            if (0 != bufferIndex) {
                Object[] aBuffer = new Object[bufferIndex];
                System.arraycopy(buffer, 0, aBuffer, 0, bufferIndex);

                if (!super.isScheduledExit()) {
                    super.fireBufferLoaded(aBuffer);
                }

                // Clearing both arrays drops their references to the delivered objects.
                Arrays.fill(aBuffer, null);
            }

            Arrays.fill(buffer, null);

        } catch (Exception ex) {
            LOG.error("error converting from block", ex);
        } finally {
            closeIO(ois);
        }
    }

    /**
     * Chooses the reader by name: a name ending in "xlsx" in any case goes to the POI branch,
     * anything else to the jxl branch.
     */
    private void doFileHeavyJob() {

        try {

            String[] fieldNames = (String[]) getImporterValueContext().getContextValue("fieldNames");
            final TransformSupport[] transformSupports = (TransformSupport[]) getImporterValueContext().getContextValue("transformSupports");
            final boolean trimSpaces = (Boolean) getImporterValueContext().getContextValue("trimSpaces");

            File imporingFile = (File) getImporterValueContext().getContextValue("importingFile");
            if (null != imporingFile && 0 != imporingFile.getName().length() &&
                    imporingFile.getName().toLowerCase().endsWith("xlsx")) {
                LOG.info("import from xlsx file");

                FileInputStream fis = null;
                Workbook xlsxBook = null;
                try {
                    try {
                        // A failure opening the stream returns before initialization; the outer
                        // finally still runs the cleanups.
                        fis = new FileInputStream(imporingFile);
                    } catch (Throwable thrl) {
                        LOG.error("error converting from file", thrl);
                        return;
                    }

                    xlsxBook = new XSSFWorkbook(fis);

                    Sheet sheet = xlsxBook.getSheetAt(0);

                    // index of the last row; row 0 is the header
                    final int rowCount = sheet.getLastRowNum();

                    // Column count comes from getLastCellNum, which is one past the last cell
                    // index (cells A to D give 4), and wider later rows are cut to it.
                    int cellNum = -1;
                    // An empty sheet (-1) or a header alone (0) loads nothing; a header plus 3
                    // data rows gives 3, and the loop reads rows 1 through 3 inclusive.
                    if (rowCount < 1) {
                        return;
                    }

                    initilizeDefaultsApplier();

                    initilizeOverwriter();

                    initilizeAutomators();

                    Object[] buffer = new Object[50];
                    int bufferIndex = 0;
                    Automator[] automators = ((Automator[]) getImporterValueContext().getContextValue("automators")).clone();
                    final List<String> applicableFieldNames = Arrays.asList(fieldNames);

                    // Row 0 is skipped as the header.
                    for (int i = 1; i <= rowCount && !super.isScheduledExit(); i++) {
                        Row row = sheet.getRow(i);
                        if (null == row) {
                            continue;
                        }
                        if (-1 == cellNum) {
                            // Rows absent from the sheet are skipped above, so the first data row
                            // present sets the count.
                            cellNum = row.getLastCellNum();
                        }
                        Object bean = super.getTemplateClass().newInstance();

                        invokeDefaultsApplier(bean);

                        for (int j = 0; j < cellNum && j < fieldNames.length; j++) {

                            Cell cell = row.getCell((short) j);
                            String value;
                            // Missing, blank, boolean, formula and error cells all give null,
                            // which setProperty skips; numbers are rendered through a Double, so
                            // 42 becomes "42.0", and date-formatted numbers through the timestamp
                            // format.
                            if (null == cell) {
                                value = null;
                            } else if (CellType.BLANK == cell.getCellType()) {
                                value = null;
                            } else if (CellType.STRING == cell.getCellType()) {
                                value = cell.getStringCellValue();
                            } else if (CellType.NUMERIC == cell.getCellType() && DateUtil.isCellDateFormatted(cell)) {
                                value = this.timestampFormat.format(cell.getDateCellValue());
                            } else if (CellType.NUMERIC == cell.getCellType()) {
                                value = cell.getNumericCellValue() + EMPTY_STRING;
                            } else {
                                value = null;
                            }
                            String fieldName = fieldNames[j];
                            TransformSupport transformSupport = transformSupports[j];

                            // Unlike the clipboard path, no per-field trim exemption from the
                            // block is consulted here.
                            setProperty(bean, fieldName, value, transformSupport, trimSpaces);

                            invokeAutomator(bean, fieldName, transformSupport, automators, applicableFieldNames);
                        }

                        invokeOverwriter(bean);

                        buffer[bufferIndex++] = bean;

                        if (50 == bufferIndex && !super.isScheduledExit()) {
                            super.fireBufferLoaded(buffer);
                            bufferIndex = 0;
                        }
                    }

                    Arrays.fill(automators, null);

                    if (0 != bufferIndex) {
                        Object[] aBuffer = new Object[bufferIndex];
                        System.arraycopy(buffer, 0, aBuffer, 0, bufferIndex);

                        if (!super.isScheduledExit()) {
                            super.fireBufferLoaded(aBuffer);
                        }
                    }
                } catch (Throwable thrl) {
                    // Logs and returns; the inner finally closes the stream and workbook, and the
                    // outer finally still runs the cleanups.
                    LOG.error("error converting from file", thrl);
                    return;
                } finally {
                    if (null != fis) {
                        // An IOException from either close propagates to the outer catch and is
                        // logged there.
                        fis.close();
                    }
                    if (null != xlsxBook) {
                        xlsxBook.close();
                    }
                }
                return;
            }
            // Reached for any name not ending in xlsx, including names of other kinds.
            LOG.info("import from xls file");

            jxl.Workbook book = null;
            try {
                book = jxl.Workbook.getWorkbook(imporingFile);

                jxl.Sheet sheet = book.getSheet(0);

                // jxl gives counts rather than a last index, so the row bound is exclusive: a
                // header plus 3 data rows gives 4, and rows 1 to 3 are read.
                final int columnCount = sheet.getColumns();

                final int rowCount = sheet.getRows();
                if (rowCount <= 1) {
                    return;
                }

                initilizeDefaultsApplier();

                initilizeOverwriter();

                initilizeAutomators();

                Object[] buffer = new Object[50];
                int bufferIndex = 0;
                Automator[] automators = ((Automator[]) getImporterValueContext().getContextValue("automators")).clone();
                final List<String> applicableFieldNames = Arrays.asList(fieldNames);

                for (int i = 1; i < rowCount && !super.isScheduledExit(); i++) {
                    Object bean = super.getTemplateClass().newInstance();

                    invokeDefaultsApplier(bean);

                    for (int j = 0; j < columnCount && j < fieldNames.length; j++) {
                        // jxl supplies each cell's contents as text, so no per-type mapping is
                        // done as in the xlsx branch.
                        String value = sheet.getCell(j, i).getContents();
                        String fieldName = fieldNames[j];
                        TransformSupport transformSupport = transformSupports[j];

                        setProperty(bean, fieldName, value, transformSupport, trimSpaces);

                        invokeAutomator(bean, fieldName, transformSupport, automators, applicableFieldNames);
                    }

                    invokeOverwriter(bean);

                    buffer[bufferIndex++] = bean;

                    if (50 == bufferIndex && !super.isScheduledExit()) {
                        super.fireBufferLoaded(buffer);
                        bufferIndex = 0;
                    }
                }

                Arrays.fill(automators, null);

                if (0 != bufferIndex) {
                    Object[] aBuffer = new Object[bufferIndex];
                    System.arraycopy(buffer, 0, aBuffer, 0, bufferIndex);

                    if (!super.isScheduledExit()) {
                        super.fireBufferLoaded(aBuffer);
                    }
                }
            } catch (Throwable thrl) {
                LOG.error("error converting from file", thrl);
            } finally {
                closeBook(book);
            }
        } catch (Exception ex) {
            // Catches failures from reading the context before either branch starts, such as a
            // missing fieldNames entry.
            LOG.error("error converting from file", ex);
        } finally {
            cleanupDefaultsApplier();
            cleanupOverwriter();
            cleanupAutomators();
        }
    }

    /**
     * Accepts null; a close failure is logged rather than thrown, so it cannot replace an
     * exception from the try block using it.
     */
    private void closeIO(Closeable closeable) {
        if (null != closeable) {
            try {
                closeable.close();
            } catch (IOException ex) {
                LOG.error("error closing buffered reader", ex);
            }
        }
    }

    private void closeBook(jxl.Workbook workbook) {
        if (null != workbook) {
            workbook.close();
        }
    }

    /**
     * Searches on every call and returns the first context whose name matches the importer's;
     * callers that dereference the result need that context to exist.
     */
    private ValueContext getImporterValueContext() {

        for (ValueContext valueContext : super.getValueContexts()) {
            if (valueContext.getConextName().equals(Importer.CONTEXT_NAME_IMPORTER)) {
                return valueContext;
            }
        }
        return null;
    }

    /**
     * A missing defaults applier is skipped here and in the invoke and cleanup methods; the
     * overwriter is treated the same way.
     */
    private void initilizeDefaultsApplier() {
        DefaultsApplier defaultsApplier = (DefaultsApplier) getImporterValueContext().getContextValue("defaultsApplier");

        if (null != defaultsApplier) {
            defaultsApplier.initialize(super.getValueContexts());
        }
    }

    private void initilizeOverwriter() {
        Overwriter overwriter = (Overwriter) getImporterValueContext().getContextValue("overwriter");

        if (null != overwriter) {
            overwriter.initialize(super.getValueContexts());
        }
    }

    /**
     * Unlike the applier and overwriter, the automators array must be present with non-null
     * entries, because each one is dereferenced.
     */
    private void initilizeAutomators() {

        Automator[] automators = ((Automator[]) getImporterValueContext().getContextValue("automators")).clone();
        for (Automator automator : automators) {
            automator.initialize(super.getValueContexts());
        }
        // Clears only a local copy after initializing; the shared automators array in the context
        // keeps its entries.
        Arrays.fill(automators, null);
    }

    /**
     * Runs on each fresh bean before any cell is set, so cell values override defaults; the
     * overwriter runs after all cells, so its values win over cells.
     */
    private void invokeDefaultsApplier(Object applicant) {
        DefaultsApplier defaultsApplier = (DefaultsApplier) getImporterValueContext().getContextValue("defaultsApplier");

        if (null != defaultsApplier) {
            defaultsApplier.applyDefaults(applicant, super.getValueContexts());
        }
    }

    private void invokeOverwriter(Object applicant) {
        Overwriter overwriter = (Overwriter) getImporterValueContext().getContextValue("overwriter");

        if (null != overwriter) {
            overwriter.overwrite(applicant, super.getValueContexts());
        }
    }

    /**
     * Skips fields whose transform maps to another field name; otherwise fires every automator
     * whose source field is this field and is among the configured field names.
     */
    private void invokeAutomator(Object targetBean, String targetFieldName, TransformSupport transformSupport, Automator[] availableAutomators, List<String> applicableFieldNames) {

        if (null != transformSupport && !transformSupport.getBoundFieldName().equals(transformSupport.getTransformedFieldName())) {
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

        DefaultsApplier defaultsApplier = (DefaultsApplier) getImporterValueContext().getContextValue("defaultsApplier");

        if (null != defaultsApplier) {
            defaultsApplier.cleanup();
        }
    }

    private void cleanupOverwriter() {
        Overwriter overwriter = (Overwriter) getImporterValueContext().getContextValue("overwriter");

        if (null != overwriter) {
            overwriter.cleanup();
        }
    }

    /**
     * Works on the array held in the context itself, not a copy, so after cleanup its entries are
     * null.
     */
    private void cleanupAutomators() {
        Automator[] automators = (Automator[]) getImporterValueContext().getContextValue("automators");
        for (Automator automator : automators) {
            automator.cleanup();
        }
        Arrays.fill(automators, null);
    }

    /**
     * Writes one cell's text to the bean, choosing the setter by property type; a null or empty
     * value leaves the property untouched, and a failure is logged per field so the rest of the
     * row still loads.
     */
    private void setProperty(Object bean, String fieldName, String value, TransformSupport transformSupport, boolean trimSpaces) {
        try {

            if (null == value) {
                return;
            }

            // With trimming "  ab " becomes "ab"; without it "  ab " is kept as is; a
            // whitespace-only value becomes "" either way and returns next.
            String convertedValue = trimSpaces ? value.trim() : null != value && 0 != value.trim().length() ? value : EMPTY_STRING;

            if (0 == convertedValue.length()) {
                return;
            }

            if (null != transformSupport) {
                // A transform that maps to a different field name leaves this property unset;
                // otherwise the transform's reverse result, as text, replaces the value, and the
                // transform is given the raw untrimmed value.
                if (!transformSupport.getBoundFieldName().equals(transformSupport.getTransformedFieldName())) {
                    return;
                }
                Object reverseTransformedValue = transformSupport.reverseTransform(value, bean, super.getValueContexts());
                convertedValue = null == reverseTransformedValue ? null : reverseTransformedValue.toString();
            }

            PropertyDescriptor propertyDescriptor = PropertyUtils.getPropertyDescriptor(bean, fieldName);

            if (propertyDescriptor.getPropertyType() == String.class) {
                // String properties are set directly, keeping any surrounding spaces left by the
                // trim setting.
                PropertyUtils.setProperty(bean, fieldName, convertedValue);
            } else if (Date.class.isAssignableFrom(propertyDescriptor.getPropertyType())) {
                convertedValue = convertedValue.trim();
                try {
                    // The timestamp format is tried first; any failure falls back to the date
                    // format, and a failure there too is logged by the outer catch.
                    PropertyUtils.setProperty(bean, fieldName, this.timestampFormat.parseObject(convertedValue));
                } catch (Throwable thrl) {
                    PropertyUtils.setProperty(bean, fieldName, this.dateFormat.parseObject(convertedValue));
                }
            } else if (Number.class.isAssignableFrom(propertyDescriptor.getPropertyType())) {
                convertedValue = convertedValue == null ? null : convertedValue.trim();
                // The decimal format parses the text, and BeanUtils converts the parsed number to
                // the property's declared number type.
                BeanUtils.setProperty(bean, fieldName, this.decimalFormat.parseObject(convertedValue));
            } else {
                convertedValue = convertedValue == null ? null : convertedValue.trim();
                // Other types rely on BeanUtils to convert the trimmed text.
                BeanUtils.setProperty(bean, fieldName, convertedValue);
            }

        } catch (Exception ex) {
            LOG.error("error setting property", ex);
        }
    }
}
