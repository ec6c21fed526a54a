/*
 * Builds a general list's SQL as plain text from its LovDefinition: the column list, the table, an
 * optional organization condition and one equality per given parameter, with values inlined as
 * quoted literals.
 */
package com.solrolin.epblovext;

import java.util.List;

/**
 * The SQL of the general lists of values (GeneralLov and the general collectors), by list id:
 * the list's columns from its table, the rows shared by all organizations or of the given one,
 * narrowed by the list's parameters, in the order of the first column.
 */
final class GeneralQueryDispatcher {

    private GeneralQueryDispatcher() {
    }

    /**
     * @param lovId the list
     * @param orgId the organization whose rows (and the shared ones) are listed
     * @param locId the location (not used by the general lists)
     * @param params the values of the list's parameters, in order; empty ones are ignored
     */
    static String getQuery(String lovId, String orgId, String locId, String... params) {
        LovDefinition definition = LovDefinition.get(lovId);
        if (definition == null) {
            throw new IllegalArgumentException("Unknown list of values: " + lovId);
        }
        List<String> columns = definition.getColumnNames();
        StringBuilder sql = new StringBuilder("SELECT ");
        for (int i = 0; i < columns.size(); i++) {
            sql.append(i == 0 ? "" : ", ").append(columns.get(i));
        }
        // WHERE 1 = 1 lets every later condition start with AND, whether or not any is added.
        sql.append(" FROM ").append(definition.getTableName()).append(" WHERE 1 = 1");
        if (definition.isOrgControlled() && orgId != null && orgId.length() != 0) {
            // A null or empty orgId adds no organization condition, so rows of every organization
            // are listed.
            sql.append(" AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ").append(literal(orgId)).append(")");
        }
        String[] parameterColumns = definition.getParameterColumns();
        // Values pair with parameter columns by position, and values past the last column are
        // ignored: with columns X, Y and values "", "A", only AND Y = 'A' is added.
        for (int i = 0; params != null && i < params.length && i < parameterColumns.length; i++) {
            String value = params[i];
            if (value == null || value.trim().length() == 0) {
                continue;
            }
            sql.append(" AND ").append(parameterColumns[i]).append(" = ").append(literal(value));
        }
        sql.append(" ORDER BY ").append(columns.get(0));
        return sql.toString();
    }

    /**
     * A quoted SQL string literal of the value.
     */
    private static String literal(String value) {
        // Single quotes are doubled, so it's becomes 'it''s'.
        return "'" + value.replace("'", "''") + "'";
    }
}
