/*
 * Builds the text of a SELECT statement, in Oracle syntax, from a table name and parallel arrays
 * of columns, conditions and sort keys. getAssembledSql fills three builders in turn (SELECT/FROM,
 * WHERE, ORDER BY), joins them, prints the result and returns it. Any throwable is logged, shown
 * through EpbExceptionMessenger and turned into a null return. main makes one sample call.
 */
package com.solrolin.epbtls;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Logger;

class SqlAssembler {
    
    /**
     * The where arrays are read at the same index i, so operators and values must be at least as
     * long as the column names. Nullities and NVL values may be null as whole arrays.
     */
    String getAssembledSql(String tableName, String[] selectClauseColumnNames, String[] whereClauseColumnNames,
            String[] whereClauseOperators, Object[] whereClauseColumnValues, boolean[] whereClauseNullities, String[] whereClauseNvlValues,
            String[] orderByClauseColumnNames, boolean[] orderByClauseColumnSortings) {
        try {
            //SELECT CLAUSE:
            StringBuilder selectClauseStringBuilder = new StringBuilder();
            for (String selectClauseColumnName : selectClauseColumnNames) {
                // The separator is added only once something has been appended, so there is no
                // leading comma.
                selectClauseStringBuilder.append(selectClauseStringBuilder.length() == 0 ? "" : ", ");
                selectClauseStringBuilder.append(selectClauseColumnName);
            }
            // The prefix is inserted after the loop so the length check above still sees an empty
            // builder on the first column. For example, {"A","B"} with table T gives "SELECT A, B
            // FROM T".
            selectClauseStringBuilder.insert(0, "SELECT ");
            selectClauseStringBuilder.append(" FROM ");
            selectClauseStringBuilder.append(tableName);

            //WHERE CLAUSE:
            StringBuilder whereClauseStringBuilder = new StringBuilder(128);
            for (int i = 0; i < whereClauseColumnNames.length; i++) {
                String whereClauseColumnName = whereClauseColumnNames[i];
                String whereClauseOperator = whereClauseOperators[i];
                Object whereClauseColumnValue = whereClauseColumnValues[i];
                // A null array means no IS NULL alternative and no NVL wrapping for any condition.
                boolean nullity = whereClauseNullities == null ? false : whereClauseNullities[i];
                String nvlValue = whereClauseNvlValues == null ? null : whereClauseNvlValues[i];
                // A name starting with a backspace character is a raw condition. The markers are
                // stripped and the text is appended as is, and its operator and value are ignored.
                if (whereClauseColumnName.startsWith("\b")) {
                    whereClauseStringBuilder.append(whereClauseStringBuilder.length() == 0 ? " WHERE (" : " AND (");
                    whereClauseStringBuilder.append(whereClauseColumnName.replace("\b", ""));
                    whereClauseStringBuilder.append(") ");
                    continue;
                }
                // A null value or an empty string drops the condition entirely instead of
                // comparing with an empty value.
                if (whereClauseColumnValue == null || (whereClauseColumnValue instanceof String && ((String) whereClauseColumnValue).length() == 0)) {
                    continue;
                }
                String editedWhereClauseColumnName;
                String whereClauseColumnValueString;
                // Dates are compared as text: the column is formatted with TO_CHAR and the value
                // as a yyyy-MM-dd literal.
                if (whereClauseColumnValue instanceof Date) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    editedWhereClauseColumnName = "TO_CHAR(" + whereClauseColumnName + ", 'YYYY-MM-DD')";
                    whereClauseColumnValueString = "'" + simpleDateFormat.format(whereClauseColumnValue) + "'";
                } else if (whereClauseColumnValue instanceof Number || whereClauseColumnValue instanceof Character || whereClauseColumnValue instanceof String) {
                    // Single quotes in the NVL default are doubled, as they are in values below.
                    editedWhereClauseColumnName = nvlValue == null ? whereClauseColumnName : "NVL(" + whereClauseColumnName + ", '" + nvlValue.replace("'", "''") + "')";
                    if (whereClauseColumnValue instanceof String) {
                        // A backspace-separated string becomes a parenthesised list, so "A\bB"
                        // yields ('A','B') for an operator such as IN.
                        if (((String) whereClauseColumnValue).contains("\b")) {
                            String[] tokens = ((String) whereClauseColumnValue).split("\b");
                            StringBuilder stringBuilder = new StringBuilder();
                            for (String token : tokens) {
                                stringBuilder.append(stringBuilder.length() == 0 ? "" : ",");
                                stringBuilder.append("'" + token.replace("'", "''") + "'");
                            }
                            whereClauseColumnValueString = "(" + stringBuilder.toString() + ")";
                        } else {
                            whereClauseColumnValueString = "'" + whereClauseColumnValue.toString().replace("'", "''") + "'";
                        }
                    } else {
                        whereClauseColumnValueString = "'" + whereClauseColumnValue.toString().replace("'", "''") + "'";
                    }
                } else {
                    // This is thrown inside the try, so the catch below handles it and the method
                    // returns null.
                    throw new RuntimeException("Data type not catered: " + whereClauseColumnValue.getClass());
                }
                // The first emitted condition opens WHERE and later ones are ANDed, each wrapped
                // in parentheses. For example, REC_KEY, ">" and "0" give " WHERE (REC_KEY > '0')
                // ".
                whereClauseStringBuilder.append(whereClauseStringBuilder.length() == 0 ? " WHERE (" : " AND (");
                whereClauseStringBuilder.append(editedWhereClauseColumnName);
                whereClauseStringBuilder.append(" " + whereClauseOperator + " ");
                whereClauseStringBuilder.append(whereClauseColumnValueString);
                // These alternatives stay inside the same parentheses and use the bare column
                // name, not the NVL form.
                if (nullity) {
                    whereClauseStringBuilder.append(" OR ");
                    whereClauseStringBuilder.append(whereClauseColumnName);
                    whereClauseStringBuilder.append(" IS NULL");
                    whereClauseStringBuilder.append(" OR ");
                    whereClauseStringBuilder.append(whereClauseColumnName);
                    whereClauseStringBuilder.append(" = ''");
                }
                whereClauseStringBuilder.append(") ");
            }

            //ORDER BY CLAUSE:
            StringBuilder orderByClauseStringBuilder = new StringBuilder();
            // The ORDER BY clause is left out silently if either array is null or their lengths
            // differ.
            if (orderByClauseColumnNames != null && orderByClauseColumnSortings != null && orderByClauseColumnNames.length == orderByClauseColumnSortings.length) {
                for (int i = 0; i < orderByClauseColumnNames.length; i++) {
                    orderByClauseStringBuilder.append(orderByClauseStringBuilder.length() == 0 ? " ORDER BY " : ",");
                    String orderByClauseColumnName = orderByClauseColumnNames[i];
                    orderByClauseStringBuilder.append(orderByClauseColumnName);
                    // True keeps the default ascending order, and false appends DESC.
                    orderByClauseStringBuilder.append(orderByClauseColumnSortings[i] ? "" : " DESC");
                }
            }

            final String sqlForOracle = selectClauseStringBuilder.toString() + whereClauseStringBuilder.toString() + orderByClauseStringBuilder.toString();
            System.out.println("** SQL FOR ORACLE: \n" + sqlForOracle);
            return sqlForOracle;
        } catch (Throwable throwable) {
            // The logger is named after EpbApplicationUtility, not this class.
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    public static void main(String[] args) {
        // The single select entry already contains a comma and is appended verbatim. The call
        // yields "SELECT REC_KEY, STK_ID FROM STKMAS WHERE (REC_KEY > '0')  ORDER BY STK_ID,NAME
        // DESC".
        new SqlAssembler().getAssembledSql("STKMAS",
                new String[]{"REC_KEY, STK_ID"},
                new String[]{"REC_KEY"},
                new String[]{">"},
                new String[]{"0"},
                null,
                null,
                new String[]{"STK_ID", "NAME"},
                new boolean[]{true, false});
    }
}
