/*
 * Checks one imported row, given as a map from column name to value, and flags configured columns
 * whose value is null or blank. validationPassed first removes columns matched by the optional
 * skip list, then looks up each remaining column by its trimmed, upper-cased name. It records each
 * failing column in a set that is reused across calls, so getAffectedColumns describes only the
 * latest row. isError always returns true, and getMessage lists every configured column.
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
     * Passed to the message lookup in getMessage as the default text for key "MSG_ID_1".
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
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), getAppCode(), getClass().getName(), "MSG_ID_1", MSG_ID_1, null);
        // Joins the names with ", " first and then prefixes the looked-up text and ": ". For
        // columns {"CUST_ID","NAME"} the result is "<msg>: CUST_ID, NAME". The list covers all
        // configured columns, not only the affected ones.
        StringBuilder stringBuilder = new StringBuilder();
        for (String columnName : columnNames) {
            stringBuilder.append(stringBuilder.length() == 0 ? "" : ", ");
            stringBuilder.append(columnName);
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
    public boolean validationPassed(Map<String, Object> columnToValueMapping) {
        // The set is shared across calls, so the previous row's failures are dropped before this
        // row is checked.
        affectedColumns.clear();
        boolean validationPassed = true;
        List<String> columnNameList;
        // With no skip list, every configured column is checked.
        if (skipsArray == null || skipsArray.length == 0) {
            columnNameList = Arrays.asList(columnNames);
        } else {
            columnNameList = new ArrayList<String>();
            for (String columnName : columnNames) {
                boolean shouldSkip = false;
                // A skip entry matches when, trimmed and upper-cased, it ends with "." plus the
                // column name. For example, " orders.cust_id " skips column "Cust_Id" because
                // "ORDERS.CUST_ID" ends with ".CUST_ID", while a bare "CUST_ID" does not match.
                String smoothedColumnName = (columnName + "").trim().toUpperCase();
                String candidate = "." + smoothedColumnName;
                for (String skip : skipsArray) {
                    if (skip.trim().toUpperCase().endsWith(candidate)) {
                        shouldSkip = true;
                        break;
                    }
                }
                if (!shouldSkip) {
                    columnNameList.add(columnName);
                }
            }
        }

        for (String columnName : columnNameList) {
            // Map keys must already be trimmed and upper-case. A column absent from the map is not
            // checked at all, so it passes.
            String smoothedColumnName = (columnName == null ? "" : columnName.trim().toUpperCase());
            if (!columnToValueMapping.containsKey(smoothedColumnName)) {
                continue;
            }
            Object value = columnToValueMapping.get(smoothedColumnName);
            // The check goes through toString, so a whitespace-only string, or any value whose
            // text is blank, counts as empty.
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

    private final String[] columnNames;
    private final Set<String> affectedColumns;
    /**
     * Optional, and null means no skips. It is read on every validationPassed call, so changing it
     * affects later rows.
     */
    private String[] skipsArray;

    public NotNullImportValidator(String[] columnNames) {
        // The caller's array is stored as is, so later changes to it change which columns are
        // checked.
        this.affectedColumns = new HashSet<String>();
        this.columnNames = columnNames;
    }

    public String[] getSkipsArray() {
        return skipsArray;
    }

    public void setSkipsArray(String[] skipsArray) {
        this.skipsArray = skipsArray;
    }

}
