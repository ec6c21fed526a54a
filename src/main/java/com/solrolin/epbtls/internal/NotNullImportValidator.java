/*
 * Checks one imported row, given as a map keyed by trimmed, upper-cased column names, for empty
 * values in the configured columns. Each validationPassed call clears and refills the shared
 * affectedColumns set, so getAffectedColumns reflects only the latest row. Skip entries only apply
 * if setSkipsArray is called before validation. getMessage lists every configured column, not just
 * the ones that failed.
 */
package com.solrolin.epbtls.internal;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NotNullImportValidator implements ImportValidator, Translatable {

    /**
     * Default text for the message looked up under the key "MSG_ID_1".
     */
    public static final String MSG_ID_1 = "Not null constraint";

    @Override
    public String getAppCode() {
        return "EPBTLS";
    }

    @Override
    public boolean isError() {
        return true;
    }

    @Override
    public String getMessage() {
        // The lookup is keyed by app code, this class name and "MSG_ID_1", with MSG_ID_1 passed as
        // the default text.
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), getAppCode(), getClass().getName(), "MSG_ID_1", MSG_ID_1, null);
        StringBuilder stringBuilder = new StringBuilder();
        for (String columnName : columnNames) {
            // Joins the names with ", ", adding the separator only once the builder already holds
            // text; the translated label and ": " are then put in front, e.g. "Not null
            // constraint: A, B".
            stringBuilder.append(stringBuilder.length() == 0 ? "" : ", ").append(columnName);
        }
        stringBuilder.insert(0, ": ");
        stringBuilder.insert(0, epMsg.getMsg());
        return stringBuilder.toString();
    }

    @Override
    public boolean init() {
        return true;
    }

    @Override
    public void destroy() {
    }

    @Override
    public boolean validationPassed(Map<String, Object> mapping) {
        // The set is reused across calls, so it is emptied first to keep one row's failures from
        // leaking into the next.
        affectedColumns.clear();
        boolean validationPassed = true;
        List<String> checkColumnNames;
        // With no skip entries, every configured column is checked.
        if (skipsArray == null || skipsArray.length == 0) {
            checkColumnNames = Arrays.asList(columnNames);
        } else {
            checkColumnNames = new ArrayList<String>();
            for (String checkColumnName : columnNames) {
                boolean skipped = false;
                // Concatenating with "" turns a null name into the string "null", so the candidate
                // is ".NULL" instead of throwing.
                String smoothedCheckColumnName = (checkColumnName + "").trim().toUpperCase();
                String candidate = "." + smoothedCheckColumnName;
                for (String skip : skipsArray) {
                    // A column is skipped when any skip entry ends with "." plus its name,
                    // compared trimmed and upper-cased; e.g. skip "orders.status" drops column "
                    // Status " because ".STATUS" matches.
                    if (skip.trim().toUpperCase().endsWith(candidate)) {
                        skipped = true;
                        break;
                    }
                }
                if (!skipped) {
                    checkColumnNames.add(checkColumnName);
                }
            }
        }
        for (String checkColumnName : checkColumnNames) {
            String smoothedColumnName = checkColumnName == null ? "" : checkColumnName.trim().toUpperCase();
            // A column missing from the row does not count as a failure; only a key that is
            // present with an empty value fails.
            if (!mapping.containsKey(smoothedColumnName)) {
                continue;
            }
            Object value = mapping.get(smoothedColumnName);
            // A value whose string form is blank after trimming, such as "  ", fails just like
            // null.
            if (value == null || value.toString().trim().length() == 0) {
                validationPassed = false;
                affectedColumns.add(smoothedColumnName);
            }
        }
        return validationPassed;
    }

    @Override
    public Set<String> getAffectedColumns() {
        return affectedColumns;
    }
    /**
     * Column names as given; they are trimmed and upper-cased only when compared or used as map
     * keys.
     */
    private final String columnNames[];
    private final Set<String> affectedColumns;
    /**
     * Optional qualified names, matched by suffix, of columns to leave out of the check.
     */
    private String skipsArray[];

    public NotNullImportValidator(String columnNames[]) {
        affectedColumns = new HashSet<String>();
        this.columnNames = columnNames;
    }

    public String[] getSkipsArray() {
        return skipsArray;
    }

    public void setSkipsArray(String[] skipsArray) {
        this.skipsArray = skipsArray;
    }
}
