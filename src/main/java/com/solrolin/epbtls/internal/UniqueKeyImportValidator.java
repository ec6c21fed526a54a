/*
 * Checks each imported record against a uniqueness constraint, given by a table name and column
 * names, in two stages. First it binds the record's values for the constraint columns to the
 * parent's prepared query and rejects the record if the query returns any row. Then it rejects a
 * value combination that has already been accepted since the last init. Accepted combinations are
 * kept as joined strings in a set that init and destroy empty. On failure the constraint columns
 * stay listed in the parent's affected-column list; on success that list is cleared.
 */
package com.solrolin.epbtls.internal;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Modified {@link ForeignKeyImportValidator} for validating whether a
 * particular combination of <tt>Map<String, Object> columnToValueMapping</tt>
 * is unique as defined by the only <tt>String constraintTableName</tt> and
 * <tt>String[] constraintColumnNames</tt> given in the constructor of the same
 * <tt>class</tt>.
 *
 */
public class UniqueKeyImportValidator extends ForeignKeyImportValidator {

    private static final Logger LOGGER = Logger.getLogger(UniqueKeyImportValidator.class.getName());
    public static final String MSG_ID_2 = "Unique key constraint";

    /**
     * Control characters used to join the column values, and to mark nulls, when building
     * combination keys; they keep a null apart from an empty string or the text "null".
     */
    private final String separator = "\b", invalid = "\f";
    /**
     * Combinations accepted since the last init; a duplicate add is what marks a repeat within the
     * same import.
     */
    private final Set<String> accumulatingSet = new HashSet<String>();

    @Override
    public boolean isError() {
        return false;
    }

    @Override
    public String getMessage() {
        // Message lookup uses the fully qualified class name as its key, whereas TableMenu uses
        // the simple name.
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                getAppCode(),
                getClass().getName(),
                "MSG_ID_2",
                "Unique key constraint",
                null);
        // Builds "<message>: TABLE (COL1, COL2)". The column list comes first, and the prefix is
        // then inserted at index 0 in reverse order.
        StringBuilder stringBuilder = new StringBuilder();
        for (String columnName : super.constraintColumnNames) {
            stringBuilder.append(stringBuilder.length() == 0 ? "" : ", ");
            stringBuilder.append(columnName);
        }
        stringBuilder.append(")");
        stringBuilder.insert(0, " (");
        stringBuilder.insert(0, super.constraintTableName);
        stringBuilder.insert(0, ": ");
        stringBuilder.insert(0, epMsg.getMsg());
        return stringBuilder.toString();
    }

    @Override
    public boolean init() {
        // The set is emptied only after the parent's setup succeeds, so a failed init leaves the
        // previous contents in place.
        if (!super.init()) {
            return false;
        }
        accumulatingSet.clear();
        return true;
    }

    @Override
    public void destroy() {
        super.destroy();
        accumulatingSet.clear();
    }

    @Override
    public boolean validationPassed(Map<String, Object> columnToValueMapping) {
        ResultSet resultSet = null;
        try {
            // Old bindings are cleared so that values from the previous record cannot leak into
            // this query.
            super.preparedStatement.clearParameters();
            for (int i = 0; i < super.constraintColumnNames.length; i++) {
                String columnName = super.constraintColumnNames[i];
                // Map keys are expected trimmed and upper-case; a null column name becomes the
                // empty key. A missing key binds null.
                String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
                Object value = columnToValueMapping.get(smoothedColumnName);
                // JDBC parameters are 1-based, so column i binds to parameter i + 1.
                super.preparedStatement.setObject(i + 1, value);
                super.affectedColumns.add(smoothedColumnName);
            }
            resultSet = super.preparedStatement.executeQuery();
            // Any returned row counts as a clash, and the method returns before the combination is
            // added to the set.
            if (resultSet != null && resultSet.next()) {
                return false;
            }
            String combination = getCombination(columnToValueMapping);
            // A combination that is already in the set fails here; a new one is recorded and
            // passes.
            if (!accumulatingSet.add(combination)) {
                return false;
            }
            // Only a passing record clears the affected columns, so after a failure they still
            // name the constraint columns.
            affectedColumns.clear();
            return true;
        } catch (SQLException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
            // The shared prepared statement is closed after an SQL failure, and the record is
            // reported as failing.
            closeResource(super.preparedStatement);
            return false;
        } finally {
            closeResource(resultSet);
        }
    }

    /**
     * Joins the values of the constraint columns with the separator, skipping columns absent from
     * the map and writing the null marker for present nulls. For example, A="x" with B=null gives
     * "x\b\f", while A="x" with B missing gives just "x".
     */
    private String getCombination(Map<String, Object> columnToValueMapping) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String columnName : super.constraintColumnNames) {
            String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
            if (columnToValueMapping.containsKey(smoothedColumnName)) {
                Object value = columnToValueMapping.get(smoothedColumnName);
                String string = value == null ? invalid : value.toString();
                stringBuilder.append(stringBuilder.length() == 0 ? "" : separator);
                stringBuilder.append(string);
            }
        }
        return stringBuilder.toString();
    }

    public UniqueKeyImportValidator(String contraintTableName, String[] constraintColumnNames) {
        super(contraintTableName, constraintColumnNames);
    }
}
