/*
 * Drives a two-phase import. Records of the template class are loaded into a conversion block from
 * the clipboard, a block or a file, and a validation block of Validation records is reloaded
 * whenever conversion finishes. As a listener on both blocks, the importer keeps the converting
 * and validating flags; every load, filter, removal and commit call checks them, so none starts
 * while a phase runs. As a value context registered on both blocks, it hands its load settings,
 * blocks, file and view to their buffering threads through getContextValue. Commits run on a
 * separate thread built by reflection from the configured class.
 */
package com.bririren.framework;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;
import java.util.TreeSet;

import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class Importer
        extends BlockAdapter implements ValueContext {

    public String getConextName() {
        return CONTEXT_NAME_IMPORTER;
    }

    /**
     * Both conversionBlock and block give the conversion block, and an unknown id gives null.
     * Arrays are returned as held, meaning the copies made by the load methods, and primitives
     * come back boxed, e.g. trimSpaces as a Boolean.
     */
    public Object getContextValue(String valueId) {
        if (VALUE_ID_DEFAULTS_APPLIER.equals(valueId)) {
            return conversionBlock.getDefaultsApplier();
        } else if (VALUE_ID_OVERWRITER.equals(valueId)) {
            return conversionBlock.getOverwriter();
        } else if (VALUE_ID_LOAD_TYPE.equals(valueId)) {
            return loadType;
        } else if (VALUE_ID_FIELD_NAMES.equals(valueId)) {
            return fieldNames;
        } else if (VALUE_ID_TRANSFORM_SUPPORTS.equals(valueId)) {
            return transformSupports;
        } else if (VALUE_ID_TRIM_SPACES.equals(valueId)) {
            return trimSpaces;
        } else if (VALUE_ID_CONVERSION_FILE.equals(valueId)) {
            return conversionBlock.getLastTempFile();
        } else if (VALUE_ID_CONVERSION_BLOCK_SIZE.equals(valueId)) {
            return conversionBlock.getBlockSize();
        } else if (VALUE_ID_AUTOMATORS.equals(valueId)) {
            return conversionBlock.getAutomators();
        } else if (VALUE_ID_VALIDATORS.equals(valueId)) {
            return conversionBlock.getValidators();
        } else if (VALUE_ID_FILTERING_RESULT_LEVEL.equals(valueId)) {
            return filteringResultLevel;
        } else if (VALUE_ID_IMPORTING_BLOCK.equals(valueId)) {
            return importingBlock;
        } else if (VALUE_ID_IMPORTING_FILE.equals(valueId)) {
            return importingFile;
        } else if (VALUE_ID_CONVERSION_BLOCK.equals(valueId) || VALUE_ID_BLOCK.equals(valueId)) {
            return conversionBlock;
        } else if (VALUE_ID_VIEW.equals(valueId)) {
            return view;
        } else return null;
    }

    /**
     * The view showing the importer, the parent of the importer's dialogs.
     */
    public void setView(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    /**
     * Raises the flag of whichever of the two blocks started loading; events from any other block
     * are ignored.
     */
    public void blockInitiated(Block source) {
        if (source == conversionBlock) {
            converting = true;
        } else if (source == validationBlock) {
            validating = true;
        }
    }

    /**
     * When conversion finishes, validation of its records is started before converting is cleared.
     * When validation finishes, a removal scheduled by removeProblematicRecords runs, but only at
     * level 2.
     */
    public void blockDataExhausted(Block source) {
        if (source == conversionBlock) {
            validationBlock.loadData();
            converting = false;
        } else if (source == validationBlock) {
            validating = false;
            // level 2 lists the problematic records only
            if (2 == filteringResultLevel &&
                    scheduledRemovingProblematicRecords) {
                performRemovingProblematicRecords();
            }
        }
    }

    /**
     * A truncated load only resets the flag; unlike exhaustion, it does not start validation.
     */
    public void blockDataTruncated(Block source) {
        if (source == conversionBlock) {
            converting = false;
        } else if (source == validationBlock) {
            validating = false;
        }
    }

    /**
     * Clearing the conversion block also clears the validation block, whose row numbers point into
     * the cleared records.
     */
    public void blockCleared(Block source) {
        if (source == conversionBlock) {
            validationBlock.clear();
            converting = false;
        } else if (source == validationBlock) {
            validating = false;
        }
    }

    /**
     * A conversion-block change of type 3 with a non-null object is handled like a finished
     * conversion, so validation reruns over the changed data. Other types and other blocks are
     * ignored.
     */
    public void blockModified(
            Block source, int index, int modifiedType, Object modifiedObject) {
        if (source == conversionBlock) {
            if (3 == modifiedType &&
                    modifiedObject != null) {
                blockDataExhausted(source);
            }
        }
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    /**
     * Added to both blocks so conversion and validation see the same contexts. Automators,
     * validators and transform supports below go to the conversion block only.
     */
    public void addValueContext(ValueContext valueContext) {
        conversionBlock.addValueContext(valueContext);
        validationBlock.addValueContext(valueContext);
    }

    public void addAutomator(Automator automator) {
        conversionBlock.addAutomator(automator);
    }

    public void addValidator(Validator validator) {
        conversionBlock.addValidator(validator);
    }

    public void addTransformSupport(TransformSupport transformSupport) {
        conversionBlock.addTransformSupport(transformSupport);
    }

    /**
     * The given control, like the renderer and editor delegates below, is wrapped in an
     * importer-specific class before it reaches the conversion block.
     */
    public void setSecurityControl(SecurityControl securityControl) {
        conversionBlock.setSecurityControl(
                new ImporterSecurityControl(securityControl));
    }

    public void registerReadOnlyFieldNames(String... readOnlyFieldNames) {
        conversionBlock.registerReadOnlyFieldNames(readOnlyFieldNames);
    }

    public void registerLOV(String fieldName, LOVBean bean) {
        conversionBlock.registerLOVBean(fieldName, bean);
    }

    public void registerRendererDelegate(
            String fieldName, RendererDelegate rendererDelegate) {
        conversionBlock.registerRendererDelegate(
                fieldName, new ImporterRendererDelegate(rendererDelegate));
    }

    public void registerEditorDelegate(
            String fieldName, EditorDelegate editorDelegate) {
        conversionBlock.registerEditorDelegate(
                fieldName, new ImporterEditorDelegate(editorDelegate));
    }

    /**
     * Starts true and is exposed through the trimSpaces context value; toggling does not reload
     * data.
     */
    public void toggleTrimSpaces() {
        trimSpaces = !trimSpaces;
    }

    /**
     * Ignored while either phase runs. clear() first empties both blocks and drops the old file
     * and arrays. The arrays are cloned so later changes by the caller do not reach the loading
     * thread, and a null array stays null.
     */
    public void loadFromSystemClipboard(String[] fieldNames, TransformSupport[] transformSupports) {
        if (!converting && !validating) {
            clear();
            loadType = LOAD_TYPE_CLIPBOARD;
            this.fieldNames = fieldNames == null ? null : fieldNames.clone();
            this.transformSupports = transformSupports == null ? null : transformSupports.clone();
            conversionBlock.loadData();
        }
    }

    /**
     * clear() leaves fieldNames and transformSupports null, so a block load runs with neither.
     */
    public void loadWithBlock() {
        if (!converting && !validating) {
            clear();
            loadType = LOAD_TYPE_BLOCK;
            conversionBlock.loadData();
        }
    }

    /**
     * A null or missing file leaves the current data untouched, as does a call made while a phase
     * runs.
     */
    public void loadFromFile(File file, String[] fieldNames, TransformSupport[] transformSupports) {
        if (!converting && !validating) {
            if (null != file && file.exists()) {
                clear();
                loadType = LOAD_TYPE_FILE;
                this.fieldNames = fieldNames == null ? null : fieldNames.clone();
                this.transformSupports = transformSupports == null ? null : transformSupports.clone();
                importingFile = file;
                conversionBlock.loadData();
            }
        }
    }

    /**
     * Does nothing while converting or validating, while an earlier commit thread is alive, once
     * the validation thread has flagged an error, or when the conversion block is empty. The
     * configured class needs a public constructor taking a Block; any failure to build or cast it
     * is logged and the commit is dropped. The thread runs asynchronously, so this returns before
     * committing ends and only the optional listener hears of progress.
     */
    public void commit(CommittingThreadListener committingThreadListener) {
        if (!(converting || validating || isCommitting() || ValidationBufferingThread.isErrorFound())) {
            if (0 != conversionBlock.getBlockSize()) {
                try {
                    currentCommittingThread =
                            (CommittingThread) committingThreadClass.
                            getConstructor(Block.class).newInstance(conversionBlock);
                } catch (Exception exception) {
                    LOG.error("error creating committing thread", exception);
                    return;
                }
                if (null != committingThreadListener) {
                    currentCommittingThread.addCommittingThreadListener(committingThreadListener);
                }
                currentCommittingThread.start();
            }
        }
    }

    /**
     * Not guarded by the phase flags; loadType, trimSpaces, the filtering level, the importing
     * block and the view are kept.
     */
    public void clear() {
        conversionBlock.clear();
        validationBlock.clear();
        importingFile = null;
        if (fieldNames != null) {
            // The arrays are nulled element by element; they are copies, so the caller's arrays
            // are left untouched.
            Arrays.fill(fieldNames, null);
            fieldNames = null;
        }
        if (transformSupports != null) {
            Arrays.fill(transformSupports, null);
            transformSupports = null;
        }
    }

    /**
     * Runs only when idle and when the level actually changes. Because the level starts at
     * Integer.MIN_VALUE, the first call with any real level reloads. Listeners hear the change
     * before validation reloads.
     */
    public void filterValidation(int filteringResultLevel) {
        if (!converting && !validating && this.filteringResultLevel != filteringResultLevel) {
            setFilteringResultLevel(filteringResultLevel);
            validationBlock.loadData();
        }
    }

    /**
     * When the level is not yet 2, the removal is deferred: the flag is set, validation reloads at
     * level 2, and blockDataExhausted performs the removal once that load ends. At level 2 it runs
     * at once.
     */
    public void removeProblematicRecords() {
        if (!converting && !validating) {
            if (2 != filteringResultLevel) {
                scheduledRemovingProblematicRecords = true;
                filterValidation(2);
            } else performRemovingProblematicRecords();
        }
    }

    /**
     * Clears data first, then calls cleanup on both blocks and, when one has been set, on the
     * importing block.
     */
    public void cleanup() {
        clear();
        conversionBlock.cleanup();
        validationBlock.cleanup();
        if (importingBlock != null) importingBlock.cleanup();
    }

    /**
     * Package-private; the block is exposed only through the importingBlock context value and is
     * released by cleanup.
     */
    void setImportingBlock(Block importingBlock) {
        this.importingBlock = importingBlock;
    }

    /**
     * Without the listener registration, the phase flags would never change and validation would
     * never start after conversion.
     */
    private void postInit() {
        conversionBlock.setRecordControlIgnored(true);
        conversionBlock.addValueContext(this);
        validationBlock.addValueContext(this);
        conversionBlock.addBlockListener(this);
        validationBlock.addBlockListener(this);
        conversionBlock.setDocumentMode(true);
        conversionBlock.enableModification(true);
    }

    /**
     * False before the first commit and after its thread ends, so a finished commit does not block
     * the next one.
     */
    private boolean isCommitting() {
        return (currentCommittingThread != null) && currentCommittingThread.isAlive();
    }

    /**
     * Checks its preconditions again because it also runs from the listener after a deferred
     * request.
     */
    private void performRemovingProblematicRecords() {
        try {
            if (converting || validating || 2 != filteringResultLevel) return;

            // An empty conversion or validation block means there is nothing to remove; the user
            // is told and nothing changes.
            if ((conversionBlock.getBlockSize() == 0) || (validationBlock.getBlockSize() == 0)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PROBLEMATIC_RECORDS_FOUND"), bundle.getString("ACTION_REMOVE_PROBLEMATIC_RECORDS"), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_CONFIRM_REMOVE_PROBLEMATIC_RECORDS"), bundle.getString("ACTION_REMOVE_PROBLEMATIC_RECORDS"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            // Declining leaves every record in place.
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }

            int validationBlockSize = validationBlock.getBlockSize();
            TreeSet<Integer> indexSet = new TreeSet<Integer>();
            for (int i = 0; i < validationBlockSize; i++) indexSet.add(i);
            // The "row" values are 1-based row numbers in the conversion block, hence the minus
            // one below. Each row is removed once, from the last to the first, so no removal
            // shifts the indexes of the records still to be removed.
            List<Object> rows = validationBlock.readObjectsNow(indexSet, "row");
            indexSet.clear();
            // For example, rows 5, 2 and 5 collapse to {2, 5}, so index 4 and then index 1 are
            // removed.
            for (Object row : rows) indexSet.add((Integer) row);
            conversionBlock.enableModification(true);
            for (Integer row : indexSet.descendingSet()) {
                conversionBlock.removeAt(row.intValue() - 1);
            }
            // Merges the removals into the conversion block's file.
            conversionBlock.mergeModificationToFile();
        } finally {
            // Runs on every exit, including the early returns and a decline. The schedule is reset
            // so a later validation does not repeat the removal, and validation is reloaded to
            // match the conversion block.
            scheduledRemovingProblematicRecords = false;
            conversionBlock.enableModification(true);
            validationBlock.loadData();
        }
    }

    /**
     * PropertyChangeSupport sends no event when the old and new levels are equal.
     */
    private void setFilteringResultLevel(int filteringResultLevel) {
        int oldFilteringResultLevel = this.filteringResultLevel;
        this.filteringResultLevel = filteringResultLevel;
        propertyChangeSupport.firePropertyChange(PROP_FILTERING_RESULT_LEVEL, oldFilteringResultLevel, filteringResultLevel);
    }
    private static final Log LOG = LogFactory.getLog(Importer.class);
    /**
     * Stored in loadType by the matching load method and exposed through the context value.
     */
    public static final int LOAD_TYPE_CLIPBOARD = 0;
    public static final int LOAD_TYPE_BLOCK = 1;
    public static final int LOAD_TYPE_FILE = 2;
    public static final String CONTEXT_NAME_IMPORTER = Importer.class.getName();
    public static final String VALUE_ID_DEFAULTS_APPLIER = "defaultsApplier";
    public static final String VALUE_ID_OVERWRITER = "overwriter";
    public static final String VALUE_ID_LOAD_TYPE = "loadFromSystemClipboard";
    public static final String VALUE_ID_FIELD_NAMES = "fieldNames";
    public static final String VALUE_ID_TRANSFORM_SUPPORTS = "transformSupports";
    public static final String VALUE_ID_TRIM_SPACES = "trimSpaces";
    public static final String VALUE_ID_CONVERSION_FILE = "conversionFile";
    public static final String VALUE_ID_CONVERSION_BLOCK_SIZE = "conversionBlockSize";
    public static final String VALUE_ID_FILTERING_RESULT_LEVEL = "filteringResultLevel";
    public static final String VALUE_ID_IMPORTING_BLOCK = "importingBlock";
    public static final String VALUE_ID_IMPORTING_FILE = "importingFile";
    public static final String VALUE_ID_AUTOMATORS = "automators";
    public static final String VALUE_ID_VALIDATORS = "validators";
    public static final String VALUE_ID_CONVERSION_BLOCK = "conversionBlock";
    public static final String VALUE_ID_BLOCK = "block";
    public static final String VALUE_ID_VIEW = "view";
    public static final String PROP_FILTERING_RESULT_LEVEL = "filteringResultLevel";
    private final transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private final ResourceBundle bundle = BundleGetter.getBundle();
    /**
     * A new instance is built per commit; it must be a CommittingThread with a public constructor
     * taking a Block.
     */
    private final Class committingThreadClass;
    private final Block conversionBlock;
    private final Block validationBlock;
    private int loadType;
    private String[] fieldNames;
    private TransformSupport[] transformSupports;
    private boolean trimSpaces = true;
    /**
     * Integer.MIN_VALUE stands until a level is first chosen, so any real level counts as a
     * change.
     */
    private int filteringResultLevel = Integer.MIN_VALUE;
    private Block importingBlock;
    private File importingFile;
    private View view;
    /**
     * Set and reset only by the block listener callbacks. The public load, filter, removal and
     * commit methods refuse to run while either flag is true.
     */
    private boolean converting = false;
    private boolean validating = false;
    private CommittingThread currentCommittingThread = null;
    /**
     * Set by removeProblematicRecords when a reload at level 2 must come first; it is acted on and
     * reset after that reload.
     */
    private boolean scheduledRemovingProblematicRecords = false;

    /**
     * Builds the importer with no overwriter and no resource sharing.
     */
    public Importer(Class templateClass, DefaultsApplier defaultsApplier, Class committingThreadClass) {
        this(templateClass, defaultsApplier, null, committingThreadClass, false);
    }

    /**
     * The blocks are built before postInit so it can register on them. The conversion block
     * buffers through ConversionBufferingThread and the validation block through
     * ValidationBufferingThread.
     */
    Importer(Class templateClass, DefaultsApplier defaultsApplier, Overwriter overwriter, Class committingThreadClass, boolean shareResource) {
        conversionBlock = new Block(templateClass, null, ConversionBufferingThread.class, shareResource);
        validationBlock = new Block(Validation.class, ValidationBufferingThread.class);
        conversionBlock.setDefaultsApplier(defaultsApplier);
        conversionBlock.setOverwriter(overwriter);
        this.committingThreadClass = committingThreadClass;
        postInit();
    }

    public Block getConversionBlock() {
        return conversionBlock;
    }

    public Block getValidationBlock() {
        return validationBlock;
    }

    public boolean isConverting() {
        return converting;
    }

    public boolean isValidating() {
        return validating;
    }
}
