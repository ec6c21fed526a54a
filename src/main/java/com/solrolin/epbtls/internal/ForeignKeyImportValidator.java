/*
 * Checks each imported row by testing whether the values in a set of columns match an existing row
 * in a named table. It does this by running a prepared SELECT with those values bound. init
 * prepares the statement on the shared connection and must run before validationPassed; destroy
 * closes it. A failed check leaves the constraint's column names in the affected set, and
 * getMessage builds a localized text naming the table and columns.
 */
package com.solrolin.epbtls.internal;

import com.solrolin.epbdtm.engine.Engine;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;

import java.io.Closeable;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ForeignKeyImportValidator implements ImportValidator, Translatable {
    public static final String MSG_ID_1 = "Foreign key constraint";

    private static final Logger LOGGER = Logger.getLogger(ForeignKeyImportValidator.class.getName());

    /**
     * Used as raw text in both the SQL and the message.
     */
    protected final String constraintTableName;
    protected final String[] constraintColumnNames;
    /**
     * Filled with the column names during each check and emptied when a match is found, so after a
     * failure it holds the names tested.
     */
    protected final Set<String> affectedColumns = new HashSet<String>();
    protected PreparedStatement preparedStatement;

    public ForeignKeyImportValidator(String contraintTableName, String[] constraintColumnNames) {
        this.constraintTableName = contraintTableName;
        this.constraintColumnNames = constraintColumnNames;
    }

    public String getAppCode() {
        return "EPBTLS";
    }

    public boolean isError() {
        return true;
    }

    public String getMessage() {
        // Looks the text up by charset, app code, class name and key, passing the constant's text
        // along.
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), this.getAppCode(), this.getClass().getName(), "MSG_ID_1", ForeignKeyImportValidator.MSG_ID_1, null);
        StringBuilder stringBuilder = new StringBuilder();
        for (String columnName : constraintColumnNames) {
            // Joins the names with commas, then the inserts at position 0 build "message: TABLE
            // (A, B)" from the inside out.
            stringBuilder.append(stringBuilder.length() == 0 ? "" : ", ");
            stringBuilder.append(columnName);
        }
        stringBuilder.append(")");
        stringBuilder.insert(0, " (");

        stringBuilder.insert(0, constraintTableName);
        stringBuilder.insert(0, ": ");
        stringBuilder.insert(0, epMsg.getMsg());
        return stringBuilder.toString();
    }

    public boolean init() {
        try {
            // Closes any statement from an earlier init so a repeated init does not leave one
            // open.
            closeResource(preparedStatement);
            preparedStatement = Engine.getSharedConnection().prepareStatement(getSql(), ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            return true;
        } catch (SQLException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
            return false;
        }
    }

    public void destroy() {
        closeResource(preparedStatement);
        preparedStatement = null;
    }

    public boolean validationPassed(Map<String, Object> columnToValueMapping) {
        ResultSet resultSet = null;
        try {
            preparedStatement.clearParameters();
            for (int i = 0; i < constraintColumnNames.length; i++) {
                String columnName = constraintColumnNames[i];
                // Names are trimmed and upper-cased to match the map keys; a missing key binds SQL
                // NULL, which no equality test matches, so the check fails.
                columnName = (columnName == null ? "" : columnName.trim().toUpperCase());

                Object value = columnToValueMapping.get(columnName);
                preparedStatement.setObject(i + 1, value);

                affectedColumns.add(columnName);
            }

            resultSet = preparedStatement.executeQuery();
            // Any returned row means the referenced key exists.
            if (resultSet == null || !resultSet.next()) {
                return false;
            } else {
                affectedColumns.clear();
                return true;
            }
        } catch (SQLException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
            // On an SQL error the statement is closed and the check fails, so init must run again
            // before further checks.
            closeResource(preparedStatement);
            return false;
        } finally {
            // The result set is closed on every path, including the early returns.
            closeResource(resultSet);
        }
    }

    public Set<String> getAffectedColumns() {
        return affectedColumns;
    }

    /**
     * Accepts null or any object; only Closeable, ResultSet and PreparedStatement are closed,
     * others are ignored, and close errors are logged rather than thrown.
     */
    protected void closeResource(Object resource) {
        try {
            if (resource instanceof Closeable) {
                ((Closeable) resource).close();
            } else if (resource instanceof ResultSet) {
                ((ResultSet) resource).close();
            } else if (resource instanceof PreparedStatement) {
                ((PreparedStatement) resource).close();
            }
        } catch (IOException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
        } catch (SQLException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
        }
    }

    /**
     * For a table T and columns "a", "b" this gives SELECT '1' FROM T WHERE A = ? AND B = ?, so
     * parameter order follows constraintColumnNames, as validationPassed expects.
     */
    private String getSql() {
        StringBuilder stringBuilder = new StringBuilder();
        for (String columnName : constraintColumnNames) {
            columnName = (columnName == null ? "" : columnName.trim().toUpperCase());

            stringBuilder.append(stringBuilder.length() == 0 ? " WHERE " : " AND ");
            stringBuilder.append(columnName);
            stringBuilder.append(" = ?");
        }

        stringBuilder.insert(0, constraintTableName);
        stringBuilder.insert(0, "SELECT '1' FROM ");
        return stringBuilder.toString();
    }
}
