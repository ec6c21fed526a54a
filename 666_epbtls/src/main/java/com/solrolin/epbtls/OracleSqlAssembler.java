/*
 * Builds SELECT statement text from parallel arrays of column names, operators, values and flags.
 * One builder works from an entity class, whose fields map to column and table names through
 * EpbBeansUtility. The other works from a raw table name and native column names. Both render each
 * value the same way: strings are escaped and quoted by smooth and quote, dates are compared as
 * day strings through toChar, marked values become bracketed lists, and NVL defaults can wrap the
 * column. The entity-based builder can also wrap the query in a ROW_NUMBER window to return one
 * page of rows. Every statement is printed to standard output, and failures are logged and shown,
 * with null returned instead of an exception.
 */
package com.solrolin.epbtls;

import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Logger;

class OracleSqlAssembler {

    /**
     * A column name that starts with this mark is copied into the WHERE clause as a ready-made
     * condition, with every mark removed. Inside a String value the mark separates the items of a
     * bracketed list.
     */
    private static final String LITERATURE_MARK = "\b";
    private static final String EMPTY_STRING = "";

    /**
     * All arrays are read by the same index i. So operators and columnValues must be at least as
     * long as columnNames, and so must nullabilities and nvlValues when they are not null.
     * Conditions are joined with AND, each in its own brackets. A negative pageIndex returns all
     * matching rows; zero or more returns one page.
     */
    String getAssembledSqlForOracle(Class entityClass, String[] columnNames, String[] operators, Object[] columnValues, boolean[] nullabilities, String[] nvlValues, String[] orderByColumnNames, boolean[] orderByColumnSortings, int pageIndex) {
        try {
            StringBuilder whereClauseStringBuilder = new StringBuilder();
            for (int i = 0; i < columnNames.length; i++) {
                String columnName = columnNames[i];
                String operator = operators[i];
                Object columnValue = columnValues[i];
                boolean nullability = nullabilities == null ? false : nullabilities[i];
                String nvlValue = nvlValues == null ? null : nvlValues[i];
                if (columnName.startsWith(LITERATURE_MARK)) {
                    // Every mark is removed, not only the leading one. For example, the mark
                    // followed by "QTY > 0" yields " WHERE (QTY > 0) " when it is the first
                    // condition.
                    whereClauseStringBuilder.append(whereClauseStringBuilder.length() == 0 ? " WHERE (" : " AND (").append(columnName.replace(LITERATURE_MARK, EMPTY_STRING)).append(") ");
                } else {
                    String nativeColumnName = EpbBeansUtility.parseColumnAnnotation(entityClass, columnName);
                    // Null values and empty strings add no condition at all, so an unused filter
                    // can be passed as null or "" and is skipped.
                    if (columnValue != null && (!(columnValue instanceof String) || ((String) columnValue).length() != 0)) {
                        String editedNativeColumnName;
                        String columnValueString;
                        // Dates are compared as text. The column goes through TO_CHAR with a day
                        // pattern and the value is formatted by DATE_FORMAT, so both sides are day
                        // strings and any time of day is dropped.
                        if (columnValue instanceof Date) {
                            editedNativeColumnName = toChar(nativeColumnName);
                            columnValueString = quote((Date) columnValue);
                        } else if (columnValue instanceof Number || columnValue instanceof Character || columnValue instanceof String) {
                            // NVL is applied only to number, character and string comparisons,
                            // never to dates. The default goes through smooth and quote like any
                            // other value.
                            editedNativeColumnName = nvlValue == null ? nativeColumnName : nvl(nativeColumnName, nvlValue);
                            if (columnValue instanceof String && ((String) columnValue).contains(LITERATURE_MARK)) {
                                // The -1 limit keeps empty trailing tokens, so "A", mark, "B",
                                // mark gives ('A','B','') rather than dropping the last empty
                                // item. The operator is copied as given, so with a list value it
                                // has to be one that takes a bracketed list, such as IN.
                                String[] tokens = ((String) columnValue).split(LITERATURE_MARK, -1);
                                StringBuilder stringBuilder = new StringBuilder();
                                for (String token : tokens) {
                                    stringBuilder
                                            .append(stringBuilder.length() == 0 ? EMPTY_STRING : ",")
                                            .append(quote(smooth(token)));
                                }
                                columnValueString = bracket(stringBuilder.toString());
                            } else {
                                // Single quotes and backslashes are doubled before quoting, so
                                // O'Neil becomes 'O''Neil'. Numbers and characters take the same
                                // path and are compared as quoted text.
                                columnValueString = quote(smooth(columnValue.toString()));
                            }
                        } else {
                            // Any other value type, such as Boolean, stops the whole assembly; the
                            // catch below turns it into a shown message and a null result.
                            throw new RuntimeException("Data type not catered: " + columnValue.getClass());
                        }
                        whereClauseStringBuilder.append(whereClauseStringBuilder.length() == 0 ? " WHERE (" : " AND (")
                                .append(editedNativeColumnName).append(" ").append(operator).append(" ").append(columnValueString);
                        // The null tests use the plain column name, without the NVL wrapper. A row
                        // then passes when the column matches, is null, or equals an empty string.
                        if (nullability) {
                            whereClauseStringBuilder.append(" OR ").append(nativeColumnName).append(" IS NULL").append(" OR ").append(nativeColumnName).append(" = ''");
                            if ("ORG_ID".equalsIgnoreCase(nativeColumnName)) {
                                // For ORG_ID a row also passes when its ORG_ID is the MAS_ORG_ID
                                // of the given organisation. A bracketed value means a list, so IN
                                // is chosen over =. For example, value '03' adds OR ORG_ID IN
                                // (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '03').
                                String subQueryClause = "SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID" + (columnValueString.startsWith("(") ? " IN " : " = ") + columnValueString;
                                whereClauseStringBuilder.append(" OR ORG_ID IN (").append(subQueryClause).append(")");
                            }
                        }
                        // Closes the bracket opened for this condition, so the OR parts added for
                        // nullability stay inside it and cannot loosen the other AND conditions.
                        whereClauseStringBuilder.append(") ");
                    }
                }
            }
            StringBuilder orderByClauseStringBuilder = new StringBuilder();
            // If either array is null or their lengths differ, the ORDER BY clause is left out
            // without any error.
            if (orderByColumnNames != null && orderByColumnSortings != null && orderByColumnNames.length == orderByColumnSortings.length) {
                for (int i = 0; i < orderByColumnNames.length; i++) {
                    String columnName = orderByColumnNames[i];
                    String nativeColumnName = EpbBeansUtility.parseColumnAnnotation(entityClass, columnName);
                    orderByClauseStringBuilder
                            .append(orderByClauseStringBuilder.length() == 0 ? " ORDER BY " : ",")
                            .append(nativeColumnName)
                            .append(orderByColumnSortings[i] ? " ASC" : " DESC");
                }
            }
            StringBuilder selectClauseStringBuilder = new StringBuilder();
            String sqlForOracle;
            // A negative page index selects every column with SELECT * and puts the ORDER BY at
            // the end.
            if (pageIndex < 0) {
                selectClauseStringBuilder
                        .append("SELECT * FROM ")
                        .append(EpbBeansUtility.parseTableAnnotation(entityClass)).append(" ");
                sqlForOracle = selectClauseStringBuilder.toString() + whereClauseStringBuilder.toString() + orderByClauseStringBuilder.toString();
            } else {
                // The paged query lists its columns explicitly, taken from the declared fields.
                // Fields for which parseColumnAnnotation returns null are left out. Each column is
                // followed by a comma, which the ROW_NUMBER term then closes.
                Field[] fields = entityClass.getDeclaredFields();
                selectClauseStringBuilder.append("SELECT ");
                for (Field field : fields) {
                    String columnName = EpbBeansUtility.parseColumnAnnotation(entityClass, field.getName());
                    if (columnName != null) {
                        selectClauseStringBuilder.append(columnName).append(",");
                    }
                }
                // rows are numbered for paging, by the requested order or else by REC_KEY
                selectClauseStringBuilder
                        .append("ROW_NUMBER() OVER (").append(orderByClauseStringBuilder.length() == 0 ? " ORDER BY REC_KEY" : orderByClauseStringBuilder.toString()).append(") R FROM ")
                        .append(EpbBeansUtility.parseTableAnnotation(entityClass)).append(" ");
                String innerSql = selectClauseStringBuilder.toString() + whereClauseStringBuilder.toString();
                // Pages are zero-based and both bounds are inclusive. If getMaxLineNumberForPage
                // returns 20, pageIndex 0 yields rows 1 to 20 and pageIndex 1 yields rows 21 to
                // 40.
                int lowerBound = pageIndex * EpbSharedObjects.getMaxLineNumberForPage() + 1;
                int upperBound = (pageIndex + 1) * EpbSharedObjects.getMaxLineNumberForPage();
                // The row filter has to sit in an outer query because R only exists as a column of
                // the inner select. ORDER BY R keeps the page in window order.
                sqlForOracle = "SELECT * FROM (" + innerSql + ") WHERE R >= " + lowerBound + " AND R <= " + upperBound + " ORDER BY R";
            }
            System.out.println("** SQL FOR ORACLE: \n" + sqlForOracle);
            return sqlForOracle;
        } catch (Throwable throwable) {
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Works like the entity-based version, but names are used as given with no annotation lookup,
     * the select list comes from the caller, and there is no paging. For example, REC_KEY and
     * STK_ID on STKMAS give "SELECT REC_KEY, STK_ID FROM STKMAS".
     */
    String getAssembledSqlForOracle(String tableName, String[] selectClauseColumnNames, String[] whereClauseColumnNames, String[] whereClauseOperators, Object[] whereClauseColumnValues, boolean[] whereClauseNullabilities, String[] whereClauseNvlValues, String[] orderByClauseColumnNames, boolean[] orderByClauseColumnSortings) {
        try {
            StringBuilder selectClauseStringBuilder = new StringBuilder();
            for (String selectClauseColumnName : selectClauseColumnNames) {
                selectClauseStringBuilder
                        .append(selectClauseStringBuilder.length() == 0 ? EMPTY_STRING : ", ")
                        .append(selectClauseColumnName);
            }
            // SELECT is inserted after the list is built, so the comma rule above could rely on an
            // empty builder to detect the first column.
            selectClauseStringBuilder
                    .insert(0, "SELECT ")
                    .append(" FROM ")
                    .append(tableName);
            StringBuilder whereClauseStringBuilder = new StringBuilder(128);
            for (int i = 0; i < whereClauseColumnNames.length; i++) {
                String whereClauseColumnName = whereClauseColumnNames[i];
                String whereClauseOperator = whereClauseOperators[i];
                Object whereClauseColumnValue = whereClauseColumnValues[i];
                boolean nullability = whereClauseNullabilities == null ? false : whereClauseNullabilities[i];
                String nvlValue = whereClauseNvlValues == null ? null : whereClauseNvlValues[i];
                if (whereClauseColumnName.startsWith(LITERATURE_MARK)) {
                    whereClauseStringBuilder
                            .append(whereClauseStringBuilder.length() == 0 ? " WHERE (" : " AND (")
                            .append(whereClauseColumnName.replace(LITERATURE_MARK, EMPTY_STRING))
                            .append(") ");
                } else {
                    if (whereClauseColumnValue != null && (!(whereClauseColumnValue instanceof String) || ((String) whereClauseColumnValue).length() != 0)) {
                        String editedWhereClauseColumnName;
                        String whereClauseColumnValueString;
                        if (whereClauseColumnValue instanceof Date) {
                            editedWhereClauseColumnName = toChar(whereClauseColumnName);
                            whereClauseColumnValueString = quote((Date) whereClauseColumnValue);
                        } else if (whereClauseColumnValue instanceof Number || whereClauseColumnValue instanceof Character || whereClauseColumnValue instanceof String) {
                            editedWhereClauseColumnName = nvlValue == null ? whereClauseColumnName : nvl(whereClauseColumnName, nvlValue);
                            if (whereClauseColumnValue instanceof String && ((String) whereClauseColumnValue).contains(LITERATURE_MARK)) {
                                String[] tokens = ((String) whereClauseColumnValue).split(LITERATURE_MARK, -1);
                                StringBuilder stringBuilder = new StringBuilder();
                                for (String token : tokens) {
                                    stringBuilder
                                            .append(stringBuilder.length() == 0 ? EMPTY_STRING : ",")
                                            .append(quote(smooth(token)));
                                }
                                whereClauseColumnValueString = bracket(stringBuilder.toString());
                            } else {
                                whereClauseColumnValueString = quote(smooth(whereClauseColumnValue.toString()));
                            }
                        } else {
                            throw new RuntimeException("Data type not catered: " + whereClauseColumnValue.getClass());
                        }
                        whereClauseStringBuilder
                                .append(whereClauseStringBuilder.length() == 0 ? " WHERE (" : " AND (")
                                .append(editedWhereClauseColumnName).append(" ").append(whereClauseOperator).append(" ").append(whereClauseColumnValueString);
                        if (nullability) {
                            // The null tests use the raw column name even when NVL wraps the
                            // compared column.
                            whereClauseStringBuilder.append(" OR ").append(whereClauseColumnName).append(" IS NULL").append(" OR ").append(whereClauseColumnName).append(" = ''");
                            if ("ORG_ID".equalsIgnoreCase(whereClauseColumnName)) {
                                String subQueryClause = "SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID" + (whereClauseColumnValueString.startsWith("(") ? " IN " : " = ") + whereClauseColumnValueString;
                                whereClauseStringBuilder.append(" OR ORG_ID IN (").append(subQueryClause).append(")");
                            }
                        }
                        whereClauseStringBuilder.append(") ");
                    }
                }
            }
            StringBuilder orderByClauseStringBuilder = new StringBuilder();
            if (orderByClauseColumnNames != null && orderByClauseColumnSortings != null && orderByClauseColumnNames.length == orderByClauseColumnSortings.length) {
                for (int i = 0; i < orderByClauseColumnNames.length; i++) {
                    String orderByClauseColumnName = orderByClauseColumnNames[i];
                    orderByClauseStringBuilder
                            .append(orderByClauseStringBuilder.length() == 0 ? " ORDER BY " : ",")
                            .append(orderByClauseColumnName)
                            .append(orderByClauseColumnSortings[i] ? EMPTY_STRING : " DESC");
                }
            }
            String sqlForOracle = selectClauseStringBuilder.toString() + whereClauseStringBuilder.toString() + orderByClauseStringBuilder.toString();
            System.out.println("** SQL FOR ORACLE: \n" + sqlForOracle);
            return sqlForOracle;
        } catch (Throwable throwable) {
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Null becomes an empty string, so a null list token or NVL default is rendered as ''.
     */
    private String smooth(String text) {
        if (text == null) {
            return EMPTY_STRING;
        }
        return text.replace("'", "''").replace("\\", "\\\\");
    }

    private String quote(String text) {
        return "'" + text + "'";
    }

    private String quote(Date date) {
        return quote(DATE_FORMAT.format(date));
    }

    private String bracket(String content) {
        return "(" + content + ")";
    }

    private String toChar(String nativeColumnName) {
        return "TO_CHAR(" + nativeColumnName + ", 'YYYY-MM-DD')";
    }

    private String nvl(String nativeColumnName, String nvlValue) {
        return "NVL(" + nativeColumnName + ", " + quote(smooth(nvlValue)) + ")";
    }
    /**
     * The day-only pattern matches the 'YYYY-MM-DD' text that toChar produces on the column side,
     * so the two compare as equal strings.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Prints two sample statements: a paged query on Stkmas at page index 1, and a raw query on
     * STKMAS whose ORG_ID condition gains the null and master-organisation alternatives.
     */
    public static void main(String[] args) {
        new OracleSqlAssembler().getAssembledSqlForOracle(Stkmas.class, new String[]{"stkId"}, new String[]{">"}, new String[]{"0"}, null, null, new String[]{"stkId", "name"}, new boolean[]{true, false}, 1);
        new OracleSqlAssembler().getAssembledSqlForOracle("STKMAS", new String[]{"REC_KEY", "STK_ID", "ORG_ID"}, new String[]{"REC_KEY", "ORG_ID"}, new String[]{">", "="}, new Object[]{"0", "03"}, new boolean[]{false, true}, null, new String[]{"ORG_ID", "STK_ID", "NAME"}, new boolean[]{true, true, false});
    }
}
