/*
 * Runs a two-stage import: a conversion block built from the template class loads rows from the
 * system clipboard, a file or another block, and a validation block of Validation rows is reloaded
 * each time conversion runs out of data. Importer listens to both blocks and keeps the converting
 * and validating flags from their initiated, exhausted, truncated and cleared events. The load,
 * filter and commit methods return at once while either flag is set. It is also registered as a
 * value context on both blocks, answering lookups by the VALUE_ID_ keys with its load settings and
 * conversion-block state. Committing creates a thread of the configured class on the conversion
 * block and starts it.
 */
package com.bririren.framework;

import java.io.File;
import java.util.Arrays;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class Importer extends BlockAdapter implements
        ValueContext {

    private static final Log LOG = LogFactory.getLog(Importer.class);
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
    /**
     * Must name a CommittingThread subclass with a public constructor taking a Block, or commit
     * logs the error and starts nothing.
     */
    private final Class committingThreadClass;
    private final Block conversionBlock;
    private final Block validationBlock;
    private int loadType;
    private String[] fieldNames;
    private TransformSupport[] transformSupports;
    private boolean trimSpaces = true;
    /**
     * Starting at Integer.MIN_VALUE makes the first filterValidation call with any other level
     * reload validation, while a call passing MIN_VALUE itself is skipped as unchanged.
     */
    private int filteringResultLevel = Integer.MIN_VALUE;
    private Block importingBlock;
    private File importingFile;
    /**
     * Set and cleared only by the block listener callbacks below; they are the guard every load,
     * filter and commit call checks first.
     */
    private boolean converting = false;
    private boolean validating = false;
    /**
     * Keeps the last started thread even after it ends, so isCommitting must also test isAlive.
     */
    private CommittingThread currentCommittingThread = null;

    public Importer(Class templateClass,
            DefaultsApplier defaultsApplier,
            Class committingThreadClass) {
        // The public form commits to no overwriter and passes false for shareResource.
        this(templateClass, defaultsApplier, null, committingThreadClass, false);
    }

    Importer(Class templateClass,
            DefaultsApplier defaultsApplier,
            Overwriter overwriter,
            Class committingThreadClass, boolean shareResource) {
        super();
        conversionBlock = new Block(templateClass, null, ConversionBufferingThread.class, shareResource);
        validationBlock = new Block(Validation.class, ValidationBufferingThread.class);
        conversionBlock.setDefaultsApplier(defaultsApplier);
        conversionBlock.setOverwriter(overwriter);
        this.committingThreadClass = committingThreadClass;
        // Both blocks must exist before postInit, because it hooks this object into each of them
        // as value context and listener.
        postInit();
    }

    @Override
    public String getConextName() {
        return CONTEXT_NAME_IMPORTER;
    }

    @Override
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
        }
        return null;
    }

    @Override
    public void blockInitiated(Block source) {
        if (source == conversionBlock) {
            converting = true;
        } else if (source == validationBlock) {
            validating = true;
        }
    }

    @Override
    public void blockDataExhausted(Block source) {
        // Validation follows conversion: only an exhausted conversion load starts a validation
        // load, so a truncated conversion is never validated.
        if (source == conversionBlock) {
            validationBlock.loadData();
            converting = false;
        } else if (source == validationBlock) {
            validating = false;
        }
    }

    @Override
    public void blockDataTruncated(Block source) {
        if (source == conversionBlock) {
            converting = false;
        } else if (source == validationBlock) {
            validating = false;
        }
    }

    @Override
    public void blockCleared(Block source) {
        if (source == conversionBlock) {
            // Validation rows derive from conversion data, so clearing conversion clears
            // validation too.
            validationBlock.clear();
            converting = false;
        } else if (source == validationBlock) {
            validating = false;
        }
    }

    /**
     * Extra contexts go to both blocks, whereas automators, validators and transform supports
     * below go only to the conversion block.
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

    public void toggleTrimSpaces() {
        trimSpaces = !trimSpaces;
    }

    public Block getConversionBlock() {
        return conversionBlock;
    }

    public Block getValidationBlock() {
        return validationBlock;
    }

    public void loadFromSystemClipboard(String[] fieldNames, TransformSupport[] transformSupports) {
        if (converting || validating) {
            return;
        }
        clear();
        loadType = LOAD_TYPE_CLIPBOARD;
        // Cloning keeps later edits by the caller out of the running load, and lets clear() null
        // out the copy without touching the caller's array.
        this.fieldNames = fieldNames == null ? null : fieldNames.clone();
        this.transformSupports = transformSupports == null ? null : transformSupports.clone();
        conversionBlock.loadData();
    }

    public void loadWithBlock() {
        if (converting || validating) {
            return;
        }
        clear();
        loadType = LOAD_TYPE_BLOCK;
        conversionBlock.loadData();
    }

    public void loadFromFile(File file, String[] fieldNames, TransformSupport[] transformSupports) {
        // A null or missing file returns before clear(), so data from an earlier load stays in
        // place.
        if (converting || validating || file == null || !file.exists()) {
            return;
        }
        clear();
        loadType = LOAD_TYPE_FILE;
        this.fieldNames = fieldNames == null ? null : fieldNames.clone();
        this.transformSupports = transformSupports == null ? null : transformSupports.clone();
        importingFile = file;
        conversionBlock.loadData();
    }

    public void commit(CommittingThreadListener committingThreadListener) {
        // Besides the busy flags, a commit also needs no validation error reported by
        // ValidationBufferingThread and at least one converted row.
        if (converting || validating || isCommitting()
                || ValidationBufferingThread.isErrorFound()
                || conversionBlock.getBlockSize() == 0) {
            return;
        }
        boolean success = true;
        try {
            // Any failure here, including a class that is not a CommittingThread, is caught as
            // Exception and only logged; currentCommittingThread then keeps its previous value.
            currentCommittingThread = (CommittingThread) committingThreadClass.getConstructor(Block.class).newInstance(conversionBlock);
        } catch (Exception ex) {
            success = false;
            LOG.error("error creating committing thread", ex);
        }
        if (success) {
            // The listener is optional; a null one just means nobody is notified.
            if (committingThreadListener != null) {
                currentCommittingThread.addCommittingThreadListener(committingThreadListener);
            }
            currentCommittingThread.start();
        }
    }

    /**
     * Fills the held copies of the arrays with nulls before dropping them; the arrays passed by
     * the caller are left as they were.
     */
    public void clear() {
        // Conversion is cleared first, which already clears validation through blockCleared; the
        // direct call covers the validation block either way.
        conversionBlock.clear();
        validationBlock.clear();
        importingFile = null;
        if (fieldNames != null) {
            Arrays.fill(fieldNames, null);
            fieldNames = null;
        }
        if (transformSupports != null) {
            Arrays.fill(transformSupports, null);
            transformSupports = null;
        }
    }

    public void filterValidation(int filteringresultLevel) {
        // Repeating the current level does nothing, so calling filterValidation(2) twice reloads
        // validation once.
        if (converting || validating || this.filteringResultLevel == filteringresultLevel) {
            return;
        }
        this.filteringResultLevel = filteringresultLevel;
        validationBlock.loadData();
    }

    public boolean isConverting() {
        return converting;
    }

    public boolean isValidating() {
        return validating;
    }

    public void cleanup() {
        clear();
        conversionBlock.cleanup();
        validationBlock.cleanup();
        // The importing block is only released if one was set through setImportingBlock.
        if (importingBlock != null) {
            importingBlock.cleanup();
        }
    }

    /**
     * Package-private, so only code in this package can supply the block read back through
     * VALUE_ID_IMPORTING_BLOCK.
     */
    void setImportingBlock(Block importingBlock) {
        this.importingBlock = importingBlock;
    }

    private void postInit() {
        conversionBlock.addValueContext(this);
        validationBlock.addValueContext(this);
        conversionBlock.addBlockListener(this);
        validationBlock.addBlockListener(this);
    }

    private boolean isCommitting() {
        // A commit counts as running only while its thread is alive; a finished thread allows the
        // next commit.
        return currentCommittingThread != null && currentCommittingThread.isAlive();
    }
}
