/*
 * Runs on a buffering thread and turns the serialized rows of an importer's conversion file into
 * Validation records. Everything it needs comes from the importer's value context: the file, the
 * row count, the filtering level, the block validators, and the conversion block, whose column
 * length validators join the list. Validators are sorted, initialized once, applied to each row
 * through validate, and cleaned up in a finally block. Results leave through fireBufferLoaded in
 * batches, and the two static flags describe the most recent run of any instance.
 */
package com.bririren.framework;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads the validation block of an importer: every row of the conversion block (read from its temp
 * file) is checked by the conversion block's validators and by the column length checks, and
 * each problem becomes a Validation row carrying the 1-based row number. Only problems of the
 * importer's filtering level are delivered (all of them while no level is chosen). After every
 * 50 checked rows an empty batch is delivered, which the importer view counts as progress.
 * Whether the last run found errors or warnings (of any level shown or not) is kept for the
 * importer.
 */
class ValidationBufferingThread extends BufferingThread {

    private static final Log LOG = LogFactory.getLog(ValidationBufferingThread.class);

    /**
     * Static and volatile: the loading thread writes them and the importer reads them from another
     * thread. Every instance shares them, so a new run overwrites the previous run's answer.
     */
    private static volatile boolean errorFound = false;
    private static volatile boolean warningFound = false;

    public ValidationBufferingThread(Block block) {
        super(block);
    }

    static boolean isErrorFound() {
        return errorFound;
    }

    static boolean isWarningFound() {
        return warningFound;
    }

    @Override
    public void doHeavyJob() {
        // Reset before any early return, so a run that finds no file reports neither errors nor
        // warnings.
        errorFound = false;
        warningFound = false;
        final ValueContext importerValueContext = getImporterValueContext();
        if (importerValueContext == null) {
            return;
        }
        final File conversionFile = (File) importerValueContext.getContextValue(Importer.VALUE_ID_CONVERSION_FILE);
        final Integer conversionBlockSize = (Integer) importerValueContext.getContextValue(Importer.VALUE_ID_CONVERSION_BLOCK_SIZE);
        final Integer filteringResultLevel = (Integer) importerValueContext.getContextValue(Importer.VALUE_ID_FILTERING_RESULT_LEVEL);
        final Validator[] blockValidators = (Validator[]) importerValueContext.getContextValue(Importer.VALUE_ID_VALIDATORS);
        final Block conversionBlock = (Block) importerValueContext.getContextValue(Importer.VALUE_ID_CONVERSION_BLOCK);
        // A missing file, an unknown size or zero rows delivers nothing, not even a progress
        // batch.
        if (conversionFile == null || !conversionFile.exists() || conversionBlockSize == null || conversionBlockSize == 0) {
            return;
        }
        final List<Validator> validators = new ArrayList<Validator>();
        if (blockValidators != null) {
            validators.addAll(Arrays.asList(blockValidators));
        }
        if (conversionBlock != null) {
            validators.addAll(ImporterColumnLengthValidator.buildImportColumnLengthValidators(conversionBlock));
        }
        // Sorted by ascending priority. The sort is stable, so validators of equal priority keep
        // their order, with block validators before column length checks.
        Collections.sort(validators, new Comparator<Validator>() {
            @Override
            public int compare(Validator validator1, Validator validator2) {
                return Integer.compare(validator1.getPriority(), validator2.getPriority());
            }
        });
        final ValueContext[] valueContexts = getValueContexts();
        for (Validator validator : validators) {
            // A validator whose initialize fails is logged and is still used for every row.
            try {
                validator.initialize(valueContexts);
            } catch (Throwable throwable) {
                LOG.error("error initializing validator", throwable);
            }
        }
        ObjectInputStream objectInputStream = null;
        try {
            objectInputStream = new ObjectInputStream(new BufferedInputStream(new FileInputStream(conversionFile)));
            final List<Object> buffer = new ArrayList<Object>();
            // Row numbers count from 1 in file order. The loop stops at conversionBlockSize, or
            // when the thread is asked to exit, leaving the rest of the file unread.
            for (int row = 1; row <= conversionBlockSize && !isScheduledExit(); row++) {
                final Object bean = objectInputStream.readObject();
                for (Validation validation : validate(bean, validators, valueContexts)) {
                    // The flags record every result, including those the filter below drops.
                    if (validation.getResultLevel() >= Validation.RESULT_LEVEL_ERROR) {
                        errorFound = true;
                    } else if (validation.getResultLevel() == Validation.RESULT_LEVEL_WARNING) {
                        warningFound = true;
                    }
                    // A null or negative filtering level keeps every result; any other level keeps
                    // only results of exactly that level, so filtering on 1 hides errors.
                    if (filteringResultLevel == null || filteringResultLevel < 0 || filteringResultLevel == validation.getResultLevel()) {
                        validation.setRow(row);
                        buffer.add(validation);
                    }
                }
                // If BUFFER_SIZE is 50 and there are 120 rows, flushes follow rows 50 and 100 and
                // the end of the loop, giving three empty progress batches.
                if (row % BUFFER_SIZE == 0) {
                    flush(buffer);
                }
            }
            flush(buffer);
        } catch (Exception ex) {
            LOG.error("error validating", ex);
        } finally {
            closeIO(objectInputStream);
            for (Validator validator : validators) {
                try {
                    validator.cleanup();
                } catch (Throwable throwable) {
                    LOG.error("error cleaning up validator", throwable);
                }
            }
        }
    }

    @Override
    public void cleanup() {
    }

    /**
     * Delivers the pending results, if any, and then always an empty batch, so each call counts as
     * one progress step even when no problem was found.
     */
    private void flush(List<Object> buffer) {
        if (!buffer.isEmpty()) {
            fireBufferLoaded(buffer.toArray());
            buffer.clear();
        }
        fireBufferLoaded(new Object[0]);
    }

    /**
     * Runs every validator on one row and collects the non-null results. An error from a validator
     * that suspends others marks its associated fields, and a later validator is skipped when all
     * of its associated fields are marked. After an error on a validator of {code}, a validator of
     * {code} is skipped, but one of {code, name} still runs. A validator with no associated fields
     * always runs, and the marks start empty for each row.
     */
    private static List<Validation> validate(Object bean, List<Validator> validators, ValueContext[] valueContexts) {
        final List<Validation> validations = new ArrayList<Validation>();
        final Set<String> suspendedFieldNames = new HashSet<String>();
        for (Validator validator : validators) {
            final String[] associatedFieldNames = validator.getAssociatedFieldNames();
            if (associatedFieldNames != null && associatedFieldNames.length != 0
                    && suspendedFieldNames.containsAll(Arrays.asList(associatedFieldNames))) {
                continue;
            }
            final Validation validation;
            try {
                validation = validator.validate(bean, valueContexts);
            } catch (Throwable throwable) {
                LOG.error("error validating", throwable);
                continue;
            }
            if (validation == null) {
                continue;
            }
            // A result without a validator description takes the validator's own description.
            if (validation.getValidatorDescription() == null) {
                validation.setValidatorDescription(validator.getDescription());
            }
            validations.add(validation);
            if (validation.getResultLevel() >= Validation.RESULT_LEVEL_ERROR && validator.suspendOthersWhenFail() && associatedFieldNames != null) {
                suspendedFieldNames.addAll(Arrays.asList(associatedFieldNames));
            }
        }
        return validations;
    }

    private ValueContext getImporterValueContext() {
        return ValueContextUtility.findValueContext(getValueContexts(), Importer.CONTEXT_NAME_IMPORTER);
    }

    private static void closeIO(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ex) {
                LOG.error("error closing IO", ex);
            }
        }
    }
}
