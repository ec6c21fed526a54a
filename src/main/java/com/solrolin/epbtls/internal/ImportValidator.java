/*
 * A per-row import check: init prepares it, validationPassed runs on each row, and after a failure
 * the dialog reads isError, getMessage and getAffectedColumns, then calls destroy at the end.
 */
package com.solrolin.epbtls.internal;

import java.util.Map;
import java.util.Set;

/**
 * A check that the import dialogs run on every imported row. init is called when the validator is
 * added (and before an import), destroy when the import is over.
 */
public interface ImportValidator {

    /**
     * True when a failed row is an error that stops the import; false when it is only a warning.
     */
    public boolean isError();

    /**
     * The text shown for a row that failed.
     */
    public String getMessage();

    /**
     * Prepares the validator; false when it cannot be used.
     */
    public boolean init();

    /**
     * Since init runs again before each import, destroy should leave the validator ready for a
     * later init.
     */
    public void destroy();

    /**
     * Checks one row, given as column name (trimmed, upper case) to value.
     */
    public boolean validationPassed(Map<String, Object> columnToValueMapping);

    /**
     * The columns of the last row checked that made it fail.
     */
    public Set<String> getAffectedColumns();
}
