/*
 * Presentation model for an import screen. It builds two BlockTablePMs: one over the importer's
 * conversion block, which holds the loaded rows, and one over its validation block, which holds
 * per-row results. Swing actions load data from the clipboard or a file, filter results, remove
 * problematic records, write a header-only spreadsheet template and commit. Block and
 * committing-thread callbacks drive a bound "message" property and switch the actions off while
 * loading or committing runs. Selecting a validation row scrolls the conversion table to the row
 * it refers to. Dialogs use the view given to setView as their parent.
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
 * Listens to both blocks, to the validation table's selection model and to the committing thread;
 * postInit registers the first three, and doCommit passes this object to importer.commit.
 */
class ImporterPM extends BlockAdapter implements ListSelectionListener, CommittingThreadListener {
    
    private static final Log LOG = LogFactory.getLog(ImporterPM.class);
    
    /**
     * Pieces used to build progress texts of the form "text (count) ", the tab-separated header
     * line and the template file name.
     */
    private static final String LEFT_P = " (";
    private static final String RIGHT_P = ") ";
    private static final String EMPTY = "";
    private static final String TAB_FEED = "\t";
    private static final String DASH = " - ";
    
    /**
     * Widths written into the validation table's config by createValidationBlockConfig, one per
     * validation column.
     */
    private static final int COLUMN_WIDTH_ROW = 40;
    private static final int COLUMN_WIDTH_RESULT_LEVEL = 80;
    private static final int COLUMN_WIDTH_RESULT_DESCRIPTION = 250;
    private static final int COLUMN_WIDTH_VALIDATOR_DESCRIPTION = 250;
    
    /**
     * Fires PROP_MESSAGE changes; listeners added through addPropertyChangeListener are also
     * registered on the importer.
     */
    private final transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    public static final String PROP_MESSAGE = "message";
    private String message;
    
    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final Importer importer;
    private final BlockTablePM conversionBlockTablePM;
    private final BlockTablePM validationBlockTablePM;
    /**
     * Private copy of the caller's config, shared with the conversion table PM, so cleanup can
     * clear it without touching the caller's Properties object.
     */
    private final Properties configCopy = new Properties();
    /**
     * When true, setEnablements only ever enables remove-problematic-records and commit, and
     * postInit makes the importer load its data at once.
     */
    private final boolean limited;

    //? Actions    
    private final Action toggleTrimSpacesAction;
    private final Action copyFormatAction;
    private final Action pasteAction;
    private final Action makeTemplateFileAction;
    private final Action importFromFileAction;
    private final Action clearAction;
    private final Action showAllAction;
    private final Action showInfoAction;
    private final Action showWarningAction;
    private final Action showErrorAction;
    private final Action removeProblematicRecordsAction;
    private final Action commitAction;
    
    //? Localized strings
    private final String stringRow = bundle.getString("STRING_ROW");
    private final String stringResultLevel = bundle.getString("STRING_RESULT_LEVEL");
    private final String stringResultDescription = bundle.getString("STRING_RESULT_DESCRIPTION");
    private final String stringValidatorDescription = bundle.getString("STRING_VALIDATOR_DESCRIPTION");
    private final String stringTemplate = bundle.getString("STRING_TEMPLATE");
    
    private final String messageCopyFormat = bundle.getString("MESSAGE_COPY_FORMAT");
    private final String messageOpenTemplateFile = bundle.getString("MESSAGE_CONFIRM_OPEN_TEMPLATE_FILE");
    private final String messageConversion = bundle.getString("MESSAGE_CONVERSION");
    private final String messageValidation = bundle.getString("MESSAGE_VALIDATION");
    private final String messageImportFailed = bundle.getString("MESSAGE_IMPORT_FAILED");
    private final String messageImportSucceeded = bundle.getString("MESSAGE_IMPORT_SUCCEEDED");
    private final String messageConfirmPaste = bundle.getString("MESSAGE_CONFIRM_PASTE");
    private final String messageConfirmClear = bundle.getString("MESSAGE_CONFIRM_CLEAR");
    private final String messageFixErrors = bundle.getString("MESSAGE_FIX_ERRORS");
    private final String messageConfirmIgnoreWarnings = bundle.getString("MESSAGE_CONFIRM_IGNORE_WARNINGS");
    private final String messageConfirmCommit = bundle.getString("MESSAGE_CONFIRM_COMMIT_IMPORTS");
    
    /**
     * Rows added to the conversion block since it was last initiated; shown in the progress
     * message.
     */
    private int conversionCounter = 0;
    /**
     * Approximate count of validated records, raised in steps of 50 and capped when shown.
     */
    private int validationRecordProcessedCounter = 0;    
    /**
     * Set only after a commit that reported success.
     */
    private boolean committed = false;
    
    private View view;
    
    public ImporterPM(Importer importer) {
        
        // Defaults to an empty config and the full, non-limited action set.
        this(importer, new Properties(), false);
    }
    
    public ImporterPM(Importer importer, Properties config, boolean limited) {
        
        this.importer = importer;
        
        // The copy must be filled before the conversion table PM is built from it.
        configCopy.putAll(config);
        conversionBlockTablePM = new BlockTablePM(importer.getConversionBlock(), configCopy);
        // The validation table gets a generated config rather than the caller's, fixing its column
        // order, titles and widths.
        final Properties validationBlockConfig = createValidationBlockConfig();
        validationBlockTablePM = new BlockTablePM(importer.getValidationBlock(), validationBlockConfig);
        this.limited = limited;
        
        //? Actions    
        toggleTrimSpacesAction = new AbstractAction(bundle.getString("ACTION_TRIM_SPACES")) {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                
                ImporterPM.this.doToggleTrimSpaces();
            }                
        };
        
        copyFormatAction = new AbstractAction(
                bundle.getString("ACTION_COPY_FORMAT"), 
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/format16.png"))) {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                
                ImporterPM.this.doCopyFormat();
            }                
        };
        
        // Paste and import-from-file share doImport; the flag picks the clipboard or a chosen file
        // as source.
        pasteAction = new AbstractAction(
                bundle.getString("ACTION_PASTE"), 
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/import16.png"))) {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                
                ImporterPM.this.doImport(true);
            }                  
        };
        
        makeTemplateFileAction = new AbstractAction(
                bundle.getString("ACTION_MAKE_TEMPLATE_FILE"), 
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/excel16.png"))) {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                
                ImporterPM.this.doMakeTemplateFile();
            }                
        };
        
        importFromFileAction = new AbstractAction(
                bundle.getString("ACTION_IMPORT_FROM_FILE"), 
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/import16.png"))) {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                
                ImporterPM.this.doImport(false);
            }                
        };
        
        clearAction = new AbstractAction(bundle.getString("ACTION_CLEAR"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/clear16.png"))) {
            
            @Override
            public void actionPerformed(ActionEvent e) {
           
                ImporterPM.this.doClear();
            }                
        };
        
        showAllAction = new AbstractAction(bundle.getString("ACTION_SHOW_ALL"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/all16_2.png"))) {
            
            @Override
            public void actionPerformed(ActionEvent e) {
           
                ImporterPM.this.doShowAll();
            }                
        };
        
        showInfoAction = new AbstractAction(
                bundle.getString("ACTION_SHOW_INFO"), 
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/info16.png"))) {
            
            @Override
            public void actionPerformed(ActionEvent e) {
           
                ImporterPM.this.doShowInfo();
            }                
        };
        
        showWarningAction = new AbstractAction(
                bundle.getString("ACTION_SHOW_WARNING"), 
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/warn16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                
                ImporterPM.this.doShowWarning();
            }                
        };
        
        showErrorAction = new AbstractAction(
                bundle.getString("ACTION_SHOW_ERROR"), 
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/error16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                
                ImporterPM.this.doShowError();
            }                
        };
        
        removeProblematicRecordsAction = new AbstractAction(bundle.getString("ACTION_REMOVE_PROBLEMATIC_RECORDS")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                
                ImporterPM.this.doRemoveProblematicRecords();
            }                
        };
        
        commitAction = new AbstractAction(bundle.getString("ACTION_COMMIT")) {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                
                ImporterPM.this.doCommit();
            }                
        };
        
        // Runs last because setEnablements touches every action field, all of which must exist by
        // then.
        postInit();
    }
    
    public boolean isSimplified() {
        
        return limited;
    }
    
    public String getMessage() {
        
        return message;
    }

    /**
     * PropertyChangeSupport sends no event when the old and new message are equal and non-null.
     */
    public void setMessage(final String message) {
        
        final String oldMessage = this.message;
        this.message = message;
        propertyChangeSupport.firePropertyChange(PROP_MESSAGE, oldMessage, this.message);
    }
    
    /**
     * Exposes the conversion table's own remove, commit and revert actions rather than actions
     * built here.
     */
    public Action getConvertionBlockRemoveAction() {
        
        return conversionBlockTablePM.getRemoveAction();
    }
    
    public Action getConvertionBlockCommitAction() {
        
        return conversionBlockTablePM.getCommitAction();
    }    
    
    public Action getConvertionBlockRevertAction() {
        
        return conversionBlockTablePM.getRevertAction();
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
    
    public Action getRemoveProblematicRecordsAction() {
    
        return removeProblematicRecordsAction;
    }
    
    public Action getCommitAction() {
        
        return commitAction;
    }
    
    public boolean isCommitted() {
        
        return committed;
    }
    
    /**
     * Ignores events from any other selection model and intermediate events while the selection is
     * still being dragged.
     */
    @Override
    public void valueChanged(ListSelectionEvent e) {
        
        if(
                e.getSource() != validationBlockTablePM.getListSelectionModel() ||
                e.getValueIsAdjusting()) {
            
            return;
        }
        
        listSelectionModelEventValueChanged:        
        {
            // With several rows selected, the lowest index decides; an empty selection gives -1
            // and is rejected below.
            final int index = validationBlockTablePM.getListSelectionModel().getMinSelectionIndex();
            if(index < 0 || index >= validationBlockTablePM.getBlockTableModel().getRowCount()) {
                
                break listSelectionModelEventValueChanged;
            }
            
            // The value at column -1 is cast to Validation, so the model returns the row's record
            // object for that column.
            final Validation validation = (Validation) validationBlockTablePM
                    .getBlockTableModel().getValueAt(index, -1);
            if(validation == null) {
                
                break listSelectionModelEventValueChanged;
            }
            
            // Validation rows are 1-based: a result for row 5 points at conversion index 4;
            // results outside the conversion table are ignored.
            final int row = validation.getRow() - 1;
            if(row < 0 || row >= conversionBlockTablePM.getBlockTableModel().getRowCount()) {
                
                break listSelectionModelEventValueChanged;
            }
            
            // Scrolls by a fixed row height times the index; with a height of 20, index 4 scrolls
            // to 80. This only lines up if every conversion row has that height.
            conversionBlockTablePM.getVerticalBoundedRangeModel().setValue(UISetting.getTableRowHeightSmallValue() * row);
            conversionBlockTablePM.getListSelectionModel().setSelectionInterval(row, row);
        }        
    }

    /**
     * All actions stay disabled until committingFinished runs.
     */
    @Override
    public void committingStarted(CommittingThread source) {
        
        setEnablements(false);
    }

    @Override
    public void committingStatusUpdated(CommittingThread source, String stageMessage) {
        
        setMessage(stageMessage);
    }

    @Override    
    public void committingFinished(CommittingThread source) {
        
        // Actions are re-enabled and the progress text cleared before the modal result dialog
        // appears.
        setEnablements(true);
        setMessage(null);
        if(!source.isSuccessful()) {
            
            JOptionPane.showMessageDialog(
                    view, 
                    messageImportFailed, 
                    (String) commitAction.getValue(Action.NAME), 
                    JOptionPane.ERROR_MESSAGE);
            return;
        }
        
        JOptionPane.showMessageDialog(
                view, 
                messageImportSucceeded, 
                (String) commitAction.getValue(Action.NAME), 
                JOptionPane.INFORMATION_MESSAGE);
        
        // Only on success are the imported data cleared and the committed flag set; after a
        // failure the data stay so the user can retry.
        importer.clear();
        committed = true;
    }
    
    /**
     * Any block starting a load disables the actions; only the counter of the block that started
     * is reset.
     */
    @Override
    public void blockInitiated(Block source) {
        
        setEnablements(false);
        if(source == importer.getConversionBlock()) {
            
            conversionCounter = 0;
            return;
        }
        
        if(source == importer.getValidationBlock()) {
            
            validationRecordProcessedCounter = 0;
        }
    }
    
    @Override
    public void blockSizeIncreased(Block source, Object[] increasedObjects) {
        
        if(source == importer.getConversionBlock()) {
            
            // Each notification adds its batch size; batches of 100 and 40 give a message like
            // "text (140) ".
            conversionCounter += increasedObjects.length;
            setMessage(getConversionMessage());
            return;
        }
        
        if(source == importer.getValidationBlock()) {
            
            // an empty increase marks another batch of processed records
            if(increasedObjects.length == 0) {
                
                // Each empty notification counts as 50 records; getValidationMessage caps the
                // shown number at the conversion block size.
                validationRecordProcessedCounter += 50;
                setMessage(getValidationMessage());
            }
        }        
    }
    
    /**
     * Only the validation block's end re-enables the actions, so the end of conversion alone
     * leaves them disabled; the message is cleared for either block.
     */
    @Override
    public void blockDataExhausted(Block source) {
        
        if(source == importer.getValidationBlock()) {  
            
            setEnablements(true);
        }
        
        setMessage(null);
    }
    
    /**
     * Handled like normal exhaustion: validation truncation re-enables actions, and the message is
     * cleared for either block.
     */
    @Override
    public void blockDataTruncated(Block source) {
        
        if(source == importer.getValidationBlock()) {
            
            setEnablements(true);
        }
        
        setMessage(null);
    }
    
    /**
     * One listener hears both this model's message and the importer's own property changes;
     * removal mirrors this on both sources.
     */
    public void addPropertyChangeListener(final PropertyChangeListener listener) {
        
        propertyChangeSupport.addPropertyChangeListener(listener);
        importer.addPropertyChangeListener(listener);
    }
    
    public void removePropertyChangeListener(final PropertyChangeListener listener) {
        
        propertyChangeSupport.removePropertyChangeListener(listener);
        importer.removePropertyChangeListener(listener);
    }
    
    /**
     * Clears configCopy last, after the conversion table PM that shares it has been cleaned up.
     */
    public void cleanup() {
        
        importer.cleanup();
        
        conversionBlockTablePM.cleanup();
        validationBlockTablePM.cleanup();
        
        configCopy.clear();
    }
        
    private void postInit() {
        
        // Only the conversion table allows edits; sorting is off on both tables, which keeps table
        // row indexes in the same order as the row numbers valueChanged reads from Validation
        // records.
        conversionBlockTablePM.setDocumentModificationEnabled(true);
        conversionBlockTablePM.setOrderByEnabled(false);
        validationBlockTablePM.setOrderByEnabled(false);
        importer.getConversionBlock().addBlockListener(this);
        importer.getValidationBlock().addBlockListener(this);
        validationBlockTablePM.getListSelectionModel().addListSelectionListener(this);
        setEnablements(true);
        // A limited screen loads its data immediately, since its load and paste actions are never
        // enabled.
        if(limited) {
            
            importer.loadWithBlock();
        }
    }
    
    /**
     * Builds column order, titles and widths for the validation table, each keyed by the
     * validation block's effective name.
     */
    private Properties createValidationBlockConfig() {
        
        final Properties config = new Properties();
        
        //? Column Sequence
        final String[] columnSequence = {
            "row",
            "resultLevel", 
            "resultDescription",
            "validatorDescription"
        };
        PropertyUtility.updateColumnSequence(config, importer.getValidationBlock().getEffectiveName(), columnSequence);
        
        //? Column Titles
        final Map<String, String> columnTitles = new HashMap<>();
        columnTitles.put("row", stringRow);
        columnTitles.put("resultLevel", stringResultLevel);
        columnTitles.put("resultDescription", stringResultDescription);
        columnTitles.put("validatorDescription", stringValidatorDescription);
        PropertyUtility.updateColumnTitles(config, importer.getValidationBlock().getEffectiveName(), columnTitles);
        
        //? Column Widths
        final Map<String, Integer> columnWidths = new HashMap<>();
        columnWidths.put("row", COLUMN_WIDTH_ROW);
        columnWidths.put("resultLevel", COLUMN_WIDTH_RESULT_LEVEL);
        columnWidths.put("resultDescription", COLUMN_WIDTH_RESULT_DESCRIPTION);
        columnWidths.put("validatorDescription", COLUMN_WIDTH_VALIDATOR_DESCRIPTION);
        PropertyUtility.updateColumnWidths(config, importer.getValidationBlock().getEffectiveName(), columnWidths);
        
        return config;
    }
    
    /**
     * Load, clear, filter, trim and template actions need both enabled and a non-limited screen;
     * remove-problematic-records and commit depend on enabled alone.
     */
    private void setEnablements(boolean enabled) {
        
        //? Actions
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
        
        removeProblematicRecordsAction.setEnabled(enabled);
        commitAction.setEnabled(enabled);
    }
    
    /**
     * Gives the localized text followed by the row count, e.g. "text (42) ".
     */
    private String getConversionMessage() {
        
        return new StringBuilder(messageConversion)
                .append(LEFT_P)
                .append(conversionCounter)
                .append(RIGHT_P)
                .toString();
    }
    
    /**
     * Caps the batch-based estimate at the conversion row count: 150 counted against 120 rows
     * shows 120.
     */
    private String getValidationMessage() {
        
        return new StringBuilder(messageValidation)
                .append(LEFT_P)
                .append(Math.min(validationRecordProcessedCounter, importer.getConversionBlock().getBlockSize()))
                .append(RIGHT_P)
                .toString();                
    }
    
    /**
     * Logs close failures instead of throwing, so the finally block in doMakeTemplateFile still
     * closes the stream afterwards.
     */
    private void closeBook(WritableWorkbook book) {
        
        try {
           
            if(book != null) {
                
                book.close();
            }
        }
        catch(Exception ex) {
            
            LOG.error("error closing book", ex);
        }
    }
    
    /**
     * Same pattern for plain streams: a null argument is skipped and failures are only logged.
     */
    private void closeIO(Closeable closeable) {
        
        try {
            
            if(closeable != null) {
                
                closeable.close();
            }
        }
        catch(Exception ex) {
            
            LOG.error("error closing IO", ex);
        }
    }
    
    /**
     * Returns silently when the platform cannot open files; otherwise it opens the file only after
     * a yes answer, and an open failure is only logged.
     */
    private void promptOpenFile(File file) {
        
        try {
            
            if(!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                
                return;
            }
            
            final int decision = JOptionPane.showConfirmDialog(
                    view, 
                    messageOpenTemplateFile, 
                    (String) makeTemplateFileAction.getValue(Action.NAME), 
                    JOptionPane.YES_NO_OPTION);
            
            if(JOptionPane.YES_OPTION != decision) {
                
                return;
            }
            
            Desktop.getDesktop().open(file);            
        } 
        catch (IOException ex) {
            
            LOG.error("error opening file", ex);
        }
    }
    
    /**
     * Like the other do-methods guarded this way, it does nothing while the importer is converting
     * or validating.
     */
    private void doToggleTrimSpaces() {
        
        if(importer.isConverting() || importer.isValidating()) {
            
            return;
        }
        
        importer.toggleTrimSpaces();
    }
    
    /**
     * Builds one line of the visible column headers in view order, joined by tabs with no trailing
     * tab, e.g. "A\tB\tC"; a null header adds an empty field.
     */
    private void doCopyFormat() {
                
        final StringBuilder stringBuilder = new StringBuilder();
        
        final int columnCount = conversionBlockTablePM.getEffectiveColumnCount();
        for(int i = 0; i < columnCount; i++) {
            
            final TableColumn tableColumn = conversionBlockTablePM.getEffectiveColumn(i);
            final Object headerValue  = tableColumn.getHeaderValue();
            stringBuilder.append(headerValue == null ? EMPTY : headerValue.toString());
            stringBuilder.append(i == columnCount - 1 ? EMPTY : TAB_FEED);            
        }
        
        final StringSelection stringSelection = new StringSelection(stringBuilder.toString());
        final Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        // The selection is passed as both contents and clipboard owner.
        clipboard.setContents(stringSelection, stringSelection);
        JOptionPane.showMessageDialog(
                view, 
                messageCopyFormat, 
                (String) copyFormatAction.getValue(Action.NAME), 
                JOptionPane.INFORMATION_MESSAGE);
    }
    
    /**
     * The suggested name is the template word, " - ", then the block description; a cancelled
     * choice or an existing file stops the method, so no file is overwritten.
     */
    private void doMakeTemplateFile() {        
        
        final String blockDescription = conversionBlockTablePM.getDescription();
        final String suggestedName = stringTemplate + DASH + blockDescription;
        final File file = FileUtility.chooseFileForCreation(suggestedName, ".xls");
        if(file == null || file.exists()) {
            
            return;
        }
        
        WritableWorkbook book = null;
        BufferedOutputStream bos = null;
        boolean succeeded = false;
        try {
            
            // The workbook writes through this buffered stream, which is closed separately in the
            // finally block.
            bos = new BufferedOutputStream(new FileOutputStream(file));
            book = Workbook.createWorkbook(bos);
            final WritableSheet sheet = book.createSheet(blockDescription, 0);
            // Header cells use bold 8-point Arial on an ice-blue fill with a thin black border on
            // every side.
            final WritableCellFormat cellFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8, WritableFont.BOLD, false));
            cellFormat.setBackground(Colour.ICE_BLUE);
            cellFormat.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
            for(int i = 0; i < conversionBlockTablePM.getEffectiveColumnCount(); i++) {
                
                // Headers are cast to String; any failure while building the sheet is caught
                // below, logged, and skips the open prompt.
                final String columnName = (String) conversionBlockTablePM.getEffectiveColumn(i).getHeaderValue();
                sheet.addCell(new Label(i, 0, columnName, cellFormat));
            }
            
            // The flag is set only after the write completes, so a partial file never triggers the
            // open prompt.
            book.write();
            succeeded = true;
        } 
        catch (Throwable throwable) {
            
            LOG.error("error making template file", throwable);
        }
        finally {
            
            // The book is closed before its underlying stream, both even after a failure; the user
            // is offered to open the file only on success.
            closeBook(book);
            closeIO(bos);
            if(succeeded) {
                promptOpenFile(file);
            }
        }
    }
    
    /**
     * Existing rows are replaced only after confirmation; declining leaves the current data
     * untouched.
     */
    private void doImport(boolean fromClipboard) {
        
        if(importer.isConverting() || importer.isValidating()) {
            
            return;
        }
        
        if(conversionBlockTablePM.getBlockTableModel().getRowCount() != 0) {
            
            final int decision = JOptionPane.showConfirmDialog(
                    view, 
                    messageConfirmPaste, 
                    (String) pasteAction.getValue(Action.NAME), 
                    JOptionPane.YES_NO_OPTION, 
                    JOptionPane.WARNING_MESSAGE);
            
            if(JOptionPane.YES_OPTION != decision) {
                
                return;
            }
            
            importer.clear();
        }
        
        // Field names and transforms are collected per visible column in view order through each
        // column's model index, so incoming columns map in the same order doCopyFormat and the
        // template write the headers.
        final String[] fieldNames = new String[conversionBlockTablePM.getEffectiveColumnCount()];
        final TransformSupport[] transformSupports = new TransformSupport[fieldNames.length];
        for(int i = 0; i < fieldNames.length; i++) {
            
            final int modelIndex = conversionBlockTablePM.getEffectiveColumn(i).getModelIndex();
            fieldNames[i] = conversionBlockTablePM.getEffectiveColumnName(modelIndex);
            transformSupports[i] = conversionBlockTablePM.getEffectiveTransformSupport(modelIndex);
        }
        
        if(fromClipboard) {
            
            // Clipboard loading needs no file choice and returns right after starting the load.
            importer.loadFromSystemClipboard(fieldNames, transformSupports);
            return;
        }
        
        // A cancelled dialog or a missing file ends the import with nothing loaded.
        final File file = FileUtility.chooseFileForOpening(view, null, null);
        if(file == null || !file.exists()) {
            
            return;
        }
        
        importer.loadFromFile(file, fieldNames, transformSupports);
    }
    
    /**
     * Clears the importer only after a yes answer; this handler has no check for running
     * conversion or validation.
     */
    private void doClear() {
        
        final int decision = JOptionPane.showConfirmDialog(
                view,
                messageConfirmClear, 
                (String) clearAction.getValue(Action.NAME), 
                JOptionPane.YES_NO_OPTION, 
                JOptionPane.QUESTION_MESSAGE);
        
        if(JOptionPane.YES_OPTION != decision) {
            
            return;
        }
        
        importer.clear();
    }
    
    private void doShowAll() {
        
        if(importer.isConverting() || importer.isValidating()) {
            
            return;
        }
        
        // The info, warning and error handlers pass levels 0, 1 and 2; Integer.MIN_VALUE is below
        // all of them.
        importer.filterValidation(Integer.MIN_VALUE);
    }    
    
    private void doShowInfo() {
        
        if(importer.isConverting() || importer.isValidating()) {
            
            return;
        }
        
        importer.filterValidation(0);
    }
    
    private void doShowWarning() {
        
        if(importer.isConverting() || importer.isValidating()) {
            
            return;
        }
        
        importer.filterValidation(1);
    }
    
    private void doShowError() {
        
        if(importer.isConverting() || importer.isValidating()) {
            
            return;
        }
        
        importer.filterValidation(2);
    }
    
    /**
     * Guarded like the other handlers; the importer decides which records count as problematic.
     */
    private void doRemoveProblematicRecords() {
        
        if(importer.isConverting() || importer.isValidating()) {
            
            return;
        }
        
        importer.removeProblematicRecords();
    }
    
    /**
     * Errors found in validation block the commit outright; warnings need an explicit yes; with
     * neither, a plain confirmation is asked. Both flags are read from static
     * ValidationBufferingThread state.
     */
    private void doCommit() {
        
        if(importer.isConverting() || importer.isValidating()) {
            
            return;
        }
        
        if(ValidationBufferingThread.isErrorFound()) {
            
            JOptionPane.showMessageDialog(
                    view,
                    messageFixErrors, 
                    (String) commitAction.getValue(Action.NAME), 
                    JOptionPane.INFORMATION_MESSAGE);            
            return;
        }
        
        if(ValidationBufferingThread.isWarningFound()) {
            
            final int decision = JOptionPane.showConfirmDialog(
                    view,
                    messageConfirmIgnoreWarnings, 
                    (String) commitAction.getValue(Action.NAME), 
                    JOptionPane.YES_NO_OPTION, 
                    JOptionPane.WARNING_MESSAGE);
            
            if(JOptionPane.YES_OPTION != decision) {
                
                return;
            }
        }
        else {
            
            final int decision = JOptionPane.showConfirmDialog(
                    view,
                    messageConfirmCommit, 
                    (String) commitAction.getValue(Action.NAME), 
                    JOptionPane.YES_NO_OPTION, 
                    JOptionPane.QUESTION_MESSAGE);            
            if(JOptionPane.YES_OPTION != decision) {
                
                return;
            }                                                
        }
        
        // Passes this model as the listener, so committingStarted, committingStatusUpdated and
        // committingFinished drive enablement and messages.
        importer.commit(this);
    }
    
    /**
     * The same view is handed to the importer so both share one dialog parent.
     */
    public void setView(final View view) {
        
        this.view = view;
        importer.setView(this.view);
    }
}
