/*
 * Presentation model for an import screen: it wraps an Importer and shows its conversion block
 * (the loaded rows) and validation block (the check results) through two BlockTablePM instances.
 * Swing Actions built in the constructor drive loading from the clipboard or a file, clearing,
 * filtering results, writing an Excel header template and committing. Block and commit callbacks
 * turn progress into the bound "message" property and switch the actions off while work runs.
 * Selecting a validation row scrolls to the conversion row it refers to. In limited mode every
 * action except commit stays disabled, and the constructor calls importer.loadWithBlock.
 */
package com.bririren.framework;

import java.awt.Desktop;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

import jxl.Workbook;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * One instance listens to both blocks, to the validation table's selection and to the commit
 * thread, so every callback must first check its event source.
 */
class ImporterPM extends BlockAdapter
        implements ListSelectionListener, CommittingThreadListener {

    private static final Log LOG = LogFactory.getLog(ImporterPM.class);
    private static final String LEFT_P = " (";
    private static final String RIGHT_P = ") ";
    private static final String EMPTY = "";
    private static final String TAB_FEED = "\t";
    private static final String DASH = " - ";
    /**
     * Pixel widths for the four validation table columns, applied in createValidationBlockConfig.
     */
    private static final int COLUMN_WIDTH_ROW = 40;
    private static final int COLUMN_WIDTH_RESULT_LEVEL = 80;
    private static final int COLUMN_WIDTH_RESULT_DESCRIPTION = 250;
    private static final int COLUMN_WIDTH_VALIDATOR_DESCRIPTION = 250;
    /**
     * Backs the bound PROP_MESSAGE property, so views can show progress text through
     * addPropertyChangeListener.
     */
    private final transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    public static final String PROP_MESSAGE = "message";
    /**
     * Holds progress text while converting, validating or committing, and is reset to null when
     * that work ends.
     */
    private String message;
    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final Importer importer;
    private final BlockTablePM conversionBlockTablePM, validationBlockTablePM;
    /**
     * Holds its own copy of the caller's entries, so later edits to the caller's Properties do not
     * reach the conversion table; cleanup empties it.
     */
    private final Properties configCopy = new Properties();
    private final boolean limited;
    private final Action toggleTrimSpacesAction, copyFormatAction,
            pasteAction, makeTemplateFileAction, importFromFileAction,
            clearAction, showAllAction,
            showInfoAction, showWarningAction, showErrorAction, commitAction;
    /**
     * These initializers run before the constructor body, after bundle, so
     * createValidationBlockConfig can already read the title strings; a missing key makes
     * ResourceBundle.getString throw during construction.
     */
    private final String stringRow = bundle.getString("STRING_ROW"), stringResultLevel = bundle.getString("STRING_RESULT_LEVEL"),
            stringResultDescription = bundle.getString("STRING_RESULT_DESCRIPTION"), stringValidatorDescription = bundle.getString("STRING_VALIDATOR_DESCRIPTION"),
            stringTemplate = bundle.getString("STRING_TEMPLATE"),
            messageCopyFormat = bundle.getString("MESSAGE_COPY_FORMAT"),
            messageOpenTemplateFile = bundle.getString("MESSAGE_CONFIRM_OPEN_TEMPLATE_FILE"),
            messageConversion = bundle.getString("MESSAGE_CONVERSION"), messageValidation = bundle.getString("MESSAGE_VALIDATION"),
            messageImportFailed = bundle.getString("MESSAGE_IMPORT_FAILED"), messageImportSucceeded = bundle.getString("MESSAGE_IMPORT_SUCCEEDED"), messageConfirmPaste = bundle.getString("MESSAGE_CONFIRM_PASTE"), messageConfirmClear = bundle.getString("MESSAGE_CONFIRM_CLEAR"),
            messageFixErrors = bundle.getString("MESSAGE_FIX_ERRORS"), messageConfirmIgnoreWarnings = bundle.getString("MESSAGE_CONFIRM_IGNORE_WARNINGS"), messageConfirmCommit = bundle.getString("MESSAGE_CONFIRM_COMMIT_IMPORTS");
    /**
     * conversionCounter counts converted rows; validationRecordProcessedCounter moves in steps of
     * 50 per processed batch and is capped only when displayed.
     */
    private int conversionCounter = 0, validationRecordProcessedCounter = 0;

    public ImporterPM(Importer importer) {
        // Uses an empty configuration and full (not limited) mode.
        this(importer, new Properties(), false);
    }

    /**
     * The order matters: configCopy is filled before the conversion table reads it, every action
     * is created before postInit calls setEnablements on each one, and postInit runs last so
     * callbacks only start once the object is complete.
     */
    public ImporterPM(Importer importer, Properties config, boolean limited) { 
        this.importer = importer;
        configCopy.putAll(config);
        conversionBlockTablePM = new BlockTablePM(importer.getConversionBlock(), configCopy);
        Properties validationBlockConfig = createValidationBlockConfig();
        validationBlockTablePM = new BlockTablePM(importer.getValidationBlock(), validationBlockConfig);
        this.limited = limited;
        // Each action only delegates to a do method; the trim and commit actions have no icon.
        toggleTrimSpacesAction = new AbstractAction(bundle.getString("ACTION_TRIM_SPACES")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doToggleTrimSpaces();
            }
        };
        copyFormatAction = new AbstractAction(bundle.getString("ACTION_COPY_FORMAT"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/format16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doCopyFormat();
            }
        };
        // Paste and import-from-file share doImport and its icon; the flag picks the clipboard or
        // a chosen file as the source.
        pasteAction = new AbstractAction(bundle.getString("ACTION_PASTE"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/import16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doImport(true);
            }
        };
        makeTemplateFileAction = new AbstractAction(bundle.getString("ACTION_MAKE_TEMPLATE_FILE"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/excel16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doMakeTemplateFile();
            }
        };
        importFromFileAction = new AbstractAction(bundle.getString("ACTION_IMPORT_FROM_FILE"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/import16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doImport(false);
            }
        };
        clearAction = new AbstractAction(bundle.getString("ACTION_CLEAR"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/clear16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doClear();
            }
        };
        showAllAction = new AbstractAction(bundle.getString("ACTION_SHOW_ALL"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/all16_2.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doShowAll();
            }
        };
        showInfoAction = new AbstractAction(bundle.getString("ACTION_SHOW_INFO"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/info16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doShowInfo();
            }
        };
        showWarningAction = new AbstractAction(bundle.getString("ACTION_SHOW_WARNING"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/warn16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doShowWarning();
            }
        };
        showErrorAction = new AbstractAction(bundle.getString("ACTION_SHOW_ERROR"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/error16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doShowError();
            }
        };
        commitAction = new AbstractAction(bundle.getString("ACTION_COMMIT")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doCommit();
            }
        };
        postInit();
    }

    public boolean isSimplified() {
        // Returns the limited flag given to the constructor.
        return limited;
    }

    public String getMessage() {
        return message;
    }

    /**
     * PropertyChangeSupport sends no event when old and new values are equal and non-null, so
     * repeating the same progress text notifies no one.
     */
    public void setMessage(String message) {
        String oldMessage = this.message;
        this.message = message;
        propertyChangeSupport.firePropertyChange(PROP_MESSAGE, oldMessage, message);
    }

    /**
     * Reacts only to the validation table's selection, and only once the user has finished
     * adjusting it, so a drag triggers one scroll instead of many.
     */
    @Override
    public void valueChanged(ListSelectionEvent e) {
        if (e.getSource() == validationBlockTablePM.getListSelectionModel() &&
                !e.getValueIsAdjusting()) {
            int index = validationBlockTablePM.getListSelectionModel().getMinSelectionIndex();
            // An empty selection gives -1 and is ignored here, as is an index past the current row
            // count.
            if (index < 0 || index >= validationBlockTablePM.getBlockTableModel().getRowCount()) {
                return;
            }
            // Column -1 is how this code reads the whole row object, which it casts to Validation.
            Validation validation = (Validation) validationBlockTablePM.getBlockTableModel().getValueAt(index, -1);
            if (validation == null) {
                return;
            }
            // Validation row numbers start at 1 while table indices start at 0: a result for row 3
            // selects conversion index 2.
            int row = validation.getRow() - 1;
            if (row < 0 || row >= conversionBlockTablePM.getBlockTableModel().getRowCount()) {
                return;
            }
            // scroll to and select the conversion row the validation refers to
            conversionBlockTablePM.getVerticalBoundedRangeModel().setValue(UISetting.getTableRowHeightSmallValue() * row);
            conversionBlockTablePM.getListSelectionModel().setSelectionInterval(row, row);
        }
    }

    @Override
    public void committingStarted(CommittingThread source) {
        // Everything stays disabled while the commit thread runs, including commit itself, so it
        // cannot start twice.
        setEnablements(false);
    }

    @Override
    public void committingStatusUpdated(CommittingThread source, String stageMessage) {
        setMessage(stageMessage);
    }

    @Override
    public void committingFinished(CommittingThread source) {
        // Actions come back and the progress text clears before the outcome dialog, whichever way
        // the commit ended.
        setEnablements(true);
        setMessage(null);
        // On failure the loaded data is kept; only a successful commit calls importer.clear.
        if (!source.isSuccessful()) {
            JOptionPane.showMessageDialog(null, messageImportFailed, (String) commitAction.getValue(Action.NAME), JOptionPane.ERROR_MESSAGE);
            return;
        }
        JOptionPane.showMessageDialog(null, messageImportSucceeded, (String) commitAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        importer.clear();
    }

    @Override
    public void blockInitiated(Block source) {
        // A restarting block disables the actions and resets only its own counter, so the other
        // block's progress count is left alone.
        setEnablements(false);
        if (source == importer.getConversionBlock()) {
            conversionCounter = 0;
        } else if (source == importer.getValidationBlock()) {
            validationRecordProcessedCounter = 0;
        }
    }

    @Override
    public void blockSizeIncreased(Block source, Object[] increasedObjects) {
        // The conversion count grows by the chunk size: chunks of 100 and then 37 rows show 100
        // and then 137.
        if (source == importer.getConversionBlock()) {
            conversionCounter += increasedObjects.length;
            setMessage(getConversionMessage());
        } else if (source == importer.getValidationBlock() && increasedObjects.length == 0) { // empty increasedObjects indicate processed
            validationRecordProcessedCounter += 50;
            setMessage(getValidationMessage());
        }
    }

    @Override
    public void blockDataExhausted(Block source) {
        // Only the end of validation turns the actions back on; the end of conversion only clears
        // the message.
        if (source == importer.getValidationBlock()) {
            setEnablements(true);
        }
        setMessage(null);
    }

    @Override
    public void blockDataTruncated(Block source) {
        // Truncation is handled just like exhaustion, so a cut-short validation still re-enables
        // the actions.
        if (source == importer.getValidationBlock()) {
            setEnablements(true);
        }
        setMessage(null);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    public Action getToggleTrimSpacesAction() {
        return toggleTrimSpacesAction;
    }

    public BlockTablePM getConversionBlockTablePM() {
        return conversionBlockTablePM;
    }

    public BlockTablePM getValidationBlockTablePM() {
        return validationBlockTablePM;
    }

    public Action getCopyFormatAction() {
        return copyFormatAction;
    }

    public Action getPasteAction() {
        return pasteAction;
    }

    public Action getImportFromFileAction() {
        return importFromFileAction;
    }

    public Action getMakeTemplateFileAction() {
        return makeTemplateFileAction;
    }

    public Action getClearAction() {
        return clearAction;
    }

    public Action getShowAllAction() {
        return showAllAction;
    }

    public Action getShowInfoAction() {
        return showInfoAction;
    }

    public Action getShowWarningAction() {
        return showWarningAction;
    }

    public Action getShowErrorAction() {
        return showErrorAction;
    }

    public Action getCommitAction() {
        return commitAction;
    }

    /**
     * Releases the importer and both tables, then empties the configuration copy.
     */
    public void cleanup() {
        importer.cleanup();
        conversionBlockTablePM.cleanup();
        validationBlockTablePM.cleanup();
        configCopy.clear();
    }

    private void postInit() {
        // Sorting is off on both tables; valueChanged selects conversion index row-1 directly,
        // which relies on rows staying in loaded order.
        conversionBlockTablePM.setOrderByEnabled(false);
        validationBlockTablePM.setOrderByEnabled(false);
        // listen to both blocks; the event source tells which message to display
        importer.getConversionBlock().addBlockListener(this);
        importer.getValidationBlock().addBlockListener(this);
        validationBlockTablePM.getListSelectionModel().addListSelectionListener(this);
        setEnablements(true);
        if (limited) {
            importer.loadWithBlock();
        }
    }

    /**
     * Builds a separate configuration for the validation table, keyed by that block's effective
     * name: column order, titles from the bundle, and widths. The same four column keys appear in
     * all three settings.
     */
    private Properties createValidationBlockConfig() {
        Properties config = new Properties();
        String[] columnSequence = {
            "row", "resultLevel", "resultDescription", "validatorDescription"
        };
        PropertyUtility.updateColumnSequence(config, importer.getValidationBlock().getEffectiveName(), columnSequence);
        Map<String, String> columnTitles = new HashMap<String, String>();
        columnTitles.put("row", stringRow);
        columnTitles.put("resultLevel", stringResultLevel);
        columnTitles.put("resultDescription", stringResultDescription);
        columnTitles.put("validatorDescription", stringValidatorDescription);
        PropertyUtility.updateColumnTitles(config, importer.getValidationBlock().getEffectiveName(), columnTitles);
        Map<String, Integer> columnWidths = new HashMap<String, Integer>();
        columnWidths.put("row", COLUMN_WIDTH_ROW);
        columnWidths.put("resultLevel", COLUMN_WIDTH_RESULT_LEVEL);
        columnWidths.put("resultDescription", COLUMN_WIDTH_RESULT_DESCRIPTION);
        columnWidths.put("validatorDescription", COLUMN_WIDTH_VALIDATOR_DESCRIPTION);
        PropertyUtility.updateColumnWidths(config, importer.getValidationBlock().getEffectiveName(), columnWidths);
        return config;
    }

    private void setEnablements(boolean enabled) {
        // Limited mode forces these ten actions off whatever enabled is; commit follows enabled
        // alone.
        toggleTrimSpacesAction.setEnabled(enabled && !limited);
        copyFormatAction.setEnabled(enabled && !limited);
        pasteAction.setEnabled(enabled && !limited);
        makeTemplateFileAction.setEnabled(enabled && !limited);
        importFromFileAction.setEnabled(enabled && !limited);
        clearAction.setEnabled(enabled && !limited);
        showAllAction.setEnabled(enabled && !limited);
        showInfoAction.setEnabled(enabled && !limited);
        showWarningAction.setEnabled(enabled && !limited);
        showErrorAction.setEnabled(enabled && !limited);
        commitAction.setEnabled(enabled); // no limited constraint applicable
    }

    /**
     * Builds the bundle text, then " (", the count and ") "; a count of 137 adds " (137) ".
     */
    private String getConversionMessage() {
        return new StringBuilder(messageConversion).
                append(LEFT_P).
                append(conversionCounter).
                append(RIGHT_P).
                toString();
    }

    /**
     * Caps the shown count at the conversion block size, since the counter moves in steps of 50:
     * 150 processed against 137 rows shows 137.
     */
    private String getValidationMessage() {
        return new StringBuilder(messageValidation).
                append(LEFT_P).
                append(Math.min(validationRecordProcessedCounter, importer.getConversionBlock().getBlockSize())).
                append(RIGHT_P).
                toString();
    }

    /**
     * Accepts null, and logs and swallows any close error, so the finally block in
     * doMakeTemplateFile still goes on to close the stream.
     */
    private void closeBook(WritableWorkbook book) {
        if (book == null) {
            return;
        }
        try {
            book.close();
        } catch (Exception ex) {
            LOG.error("error closing book", ex);
        }
    }

    /**
     * Same null handling and logging for plain streams; it is called after closeBook so the
     * workbook is closed before the stream it writes to.
     */
    private void closeIO(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ex) {
            LOG.error("error closing IO", ex);
        }
    }

    /**
     * Returns without asking when the platform cannot open files through Desktop; otherwise it
     * asks first and then opens the file in the system's default application.
     */
    private void promptOpenFile(File file) {
        try {
            if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                return;
            }
            int decision = JOptionPane.showConfirmDialog(null, messageOpenTemplateFile, (String) makeTemplateFileAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            Desktop.getDesktop().open(file);
        } catch (IOException ex) {
            LOG.error("error opening file", ex);
        }
    }

    /**
     * Ignored while converting or validating, so the trim setting cannot change in the middle of a
     * run.
     */
    private void doToggleTrimSpaces() {
        if (importer.isConverting() || importer.isValidating()) {
            return;
        }
        importer.toggleTrimSpaces();
    }

    /**
     * Copies the visible column headers in on-screen order, separated by tabs with no trailing
     * tab: headers A, B and C give "A\tB\tC". A null header gives an empty field, so the column
     * positions still line up.
     */
    private void doCopyFormat() {
        StringBuilder stringBuilder = new StringBuilder();
        int columnCount = conversionBlockTablePM.getEffectiveColumnCount();
        for (int i = 0; i < columnCount; i++) {
            TableColumn tableColumn = conversionBlockTablePM.getEffectiveColumn(i);
            Object headerValue = tableColumn.getHeaderValue();
            stringBuilder.append(headerValue == null ? EMPTY : headerValue.toString());
            stringBuilder.append(i == columnCount - 1 ? EMPTY : TAB_FEED);
        }
        StringSelection stringSelection = new StringSelection(stringBuilder.toString());
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        // The selection is also passed as its own clipboard owner.
        clipboard.setContents(stringSelection, stringSelection);
        JOptionPane.showMessageDialog(null, messageCopyFormat, (String) copyFormatAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Writes an .xls file whose first row holds the visible column headers, so users can fill in
     * data in the expected layout. An existing file is never overwritten: choosing one ends the
     * method silently.
     */
    private void doMakeTemplateFile() {
        String blockDescription = conversionBlockTablePM.getDescription();
        String suggestedName = stringTemplate + DASH + blockDescription;
        File file = FileUtility.chooseFileForCreation(suggestedName, ".xls");
        if (file == null || file.exists()) {
            return;
        }
        WritableWorkbook book = null;
        BufferedOutputStream bos = null;
        boolean succeeded = false;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            book = Workbook.createWorkbook(bos);
            // The sheet is named after the block description, the same text used in the suggested
            // file name.
            WritableSheet sheet = book.createSheet(blockDescription, 0);
            // Header cells are bold 8-point Arial on ice blue, with thin black borders on all
            // sides.
            WritableCellFormat cellFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8, WritableFont.BOLD, false));
            cellFormat.setBackground(Colour.ICE_BLUE);
            cellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
            for (int i = 0; i < conversionBlockTablePM.getEffectiveColumnCount(); i++) {
                String columnName = (String) conversionBlockTablePM.getEffectiveColumn(i).getHeaderValue();
                sheet.addCell(new Label(i, 0, columnName, cellFormat));
            }
            book.write();
            // Set only after book.write returns, so the open prompt appears only for a completely
            // written file; any Throwable before that is logged.
            succeeded = true;
        } catch (Throwable throwable) {
            LOG.error("error making template file", throwable);
        } finally {
            closeBook(book);
            closeIO(bos);
            if (succeeded) {
                promptOpenFile(file);
            }
        }
    }

    private void doImport(boolean fromClipboard) {
        // Ignored while converting or validating, so a new load never overlaps a running one.
        if (importer.isConverting() || importer.isValidating()) {
            // simply do not do anything
            return;
        }
        // If rows are already loaded, the user must confirm replacing them; answering no keeps the
        // current data and loads nothing.
        if (conversionBlockTablePM.getBlockTableModel().getRowCount() != 0) {
            int decision = JOptionPane.showConfirmDialog(null, messageConfirmPaste, (String) pasteAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            importer.clear();
        }
        // Field names and transforms are gathered in on-screen column order, matching the column
        // order of the data being pasted or read.
        String[] fieldNames = new String[conversionBlockTablePM.getEffectiveColumnCount()];
        TransformSupport[] transformSupports = new TransformSupport[fieldNames.length];
        for (int i = 0; i < fieldNames.length; i++) {
            // The view index i is mapped to the model index, because names and transforms are
            // looked up by model column.
            int modelIndex = conversionBlockTablePM.getEffectiveColumn(i).getModelIndex();
            fieldNames[i] = conversionBlockTablePM.getEffectiveColumnName(modelIndex);
            transformSupports[i] = conversionBlockTablePM.getEffectiveTransformSupport(modelIndex);
        }
        if (fromClipboard) {
            importer.loadFromSystemClipboard(fieldNames, transformSupports);
        } else {
            // Cancelling the chooser (null) or picking a file that does not exist ends the import
            // without loading anything.
            File file = FileUtility.chooseFileForOpening(null);
            if (file == null || !file.exists()) {
                return;
            }
            importer.loadFromFile(file, fieldNames, transformSupports);
        }
    }

    /**
     * Asks for confirmation and then clears. Unlike the other handlers it does not check whether a
     * conversion or validation is running.
     */
    private void doClear() {
        int decision = JOptionPane.showConfirmDialog(null, messageConfirmClear, (String) clearAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }
        importer.clear();
    }

    private void doShowAll() {
        if (importer.isConverting() || importer.isValidating()) {
            return;
        }
        // Integer.MIN_VALUE is the argument for showing all results; the info, warning and error
        // handlers pass 0, 1 and 2.
        importer.filterValidation(Integer.MIN_VALUE);
    }

    private void doShowInfo() {
        if (importer.isConverting() || importer.isValidating()) {
            return;
        }
        importer.filterValidation(0);
    }

    private void doShowWarning() {
        if (importer.isConverting() || importer.isValidating()) {
            return;
        }
        importer.filterValidation(1);
    }

    private void doShowError() {
        if (importer.isConverting() || importer.isValidating()) {
            return;
        }
        importer.filterValidation(2);
    }

    /**
     * Commit is refused while work runs and whenever ValidationBufferingThread has found an error.
     * Warnings require an explicit yes to ignore them, and a clean result still asks for plain
     * confirmation.
     */
    private void doCommit() {
        if (importer.isConverting() || importer.isValidating()) {
            return;
        }
        if (ValidationBufferingThread.isErrorFound()) {
            JOptionPane.showMessageDialog(null, messageFixErrors, (String) commitAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        if (ValidationBufferingThread.isWarningFound()) {
            int decision = JOptionPane.showConfirmDialog(null, messageConfirmIgnoreWarnings, (String) commitAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
            if (decision != JOptionPane.YES_OPTION) {
                return;
            }
        } else {
            int decision = JOptionPane.showConfirmDialog(null, messageConfirmCommit, (String) commitAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (decision != JOptionPane.YES_OPTION) {
                return;
            }
        }
        // Passes this object as the commit listener, so the committingStarted,
        // committingStatusUpdated and committingFinished callbacks above handle progress and the
        // result.
        importer.commit(this);
    }
}
