/*
 * Builds an aggregation SQL statement from row, column, page and data field descriptors, runs it
 * and returns the rows. getQueryResult turns page fields and free-form conditions into a WHERE
 * clause. Row and column fields supply the selected and grouped columns, and data fields supply
 * aggregate expressions or correlated subqueries built by getSubQuery. The finished text goes to
 * EpbApplicationUtility when offline, or to pullResultList, which reads a compressed serialized
 * stream of row sets from the remote call. Each method catches every Throwable, logs it, shows it
 * to the user and returns null.
 */
package com.solrolin.epbpvt.utl;

import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.pst.entity.BisetupSub;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpvt.control.AnalysisField;
import com.solrolin.epbpvt.control.DataField;
import com.solrolin.epbpvt.control.PageField;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.io.Closeable;
import java.io.ObjectInputStream;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import java.util.zip.InflaterInputStream;

import javax.activation.DataHandler;

import oracle.jdbc.rowset.OracleCachedRowSet;

public class ModelUtility {

    /**
     * Returns null when there are no data fields or row fields, or when anything fails. Online,
     * each row comes back as a Vector in select order: row fields, then column fields, then data
     * fields.
     */
    public static List getQueryResult(
            List<AnalysisField> rowFields
            , List<AnalysisField> columnFields
            , List<PageField> pageFields
            , List<DataField> dataFields
            , String biTableName
            , boolean offline
            , String freeLanceConditions
            , String havingConditions
            , Map<String, String> constants
            , String queryParameters) {
        List returnValue;
        try {
            // Returns null rather than an empty list, so callers must handle null as well as an
            // empty result.
            if (dataFields.isEmpty() || rowFields.isEmpty()) {
                return null;
            }
            StringBuilder whereClauseStringBuilder = new StringBuilder();
            for (PageField pageField : pageFields) {
                String columnName = pageField.getBiColumnName();
                String condition = pageField.getCondition();
                // Compound conditions are reduced to their base operator here, and the IS NULL
                // part is appended further down. For example, "NOT IN OR IS NULL" yields "(COL NOT
                // IN value OR COL IS NULL)".
                String operator = ("NOT IN OR IS NULL".equals(condition)) ? "NOT IN" : "NOT LIKE OR IS NULL".equals(condition) ? "NOT LIKE" : condition;
                Object columnValue = pageField.getColumnValue();
                String columnValueString = columnValue == null ? "" : columnValue.toString();
                // Doubles single quotes so the value can sit inside a quoted literal; it's becomes
                // it''s.
                String smoothedColumnValueString = columnValueString.replace("'", "''");
                // Each page field is wrapped in its own parentheses so that any OR added below
                // stays local to it; fields are joined with AND.
                whereClauseStringBuilder.append(whereClauseStringBuilder.length() == 0 ? " WHERE (" : " AND (");
                whereClauseStringBuilder.append(columnName);
                whereClauseStringBuilder.append(" ").append(operator).append(" ");
                // IN and NOT IN append the raw value's toString without quotes or escaping, so
                // that text must already be valid list syntax such as ('A','B').
                if (KW_IN.equals(operator) || KW_NOT_IN.equals(operator)) {
                    whereClauseStringBuilder.append(columnValue);
                } else {
                    // IS NULL and IS NOT NULL take no operand; for them, operator equals
                    // condition, so only the column and keyword are written.
                    if (!KW_IS_NULL.equals(condition) && !KW_IS_NOT_NULL.equals(condition)) {
                        whereClauseStringBuilder.append("'").append(smoothedColumnValueString).append("'");
                    }
                }
                if (KW_NOT_IN_OR_IS_NULL.equals(condition) || KW_NOT_LIKE_OR_IS_NULL.equals(condition)) {
                    //" OR column IS NULL"
                    whereClauseStringBuilder.append(" ").append(KW_OR).append(" ").append(columnName).append(" ").append(KW_IS_NULL);
                } else if (columnValue instanceof String && (smoothedColumnValueString.length() == 0 || (KW_LIKE.equals(operator) && WILDCARD.equals(smoothedColumnValueString.trim())))) {
                    whereClauseStringBuilder.append(" ").append(KW_OR).append(" ").append(columnName).append(" ").append(KW_IS_NULL);
                }
                whereClauseStringBuilder.append(") ");
            }
            if (freeLanceConditions != null) {

                // When no page field produced a WHERE, the free-form conditions start the clause;
                // otherwise they are ANDed on.
                whereClauseStringBuilder.append(whereClauseStringBuilder.toString().contains("WHERE") ? " AND " + freeLanceConditions : " WHERE " + freeLanceConditions);
            }
            //where clause ready
            StringBuilder selectClauseStringBuilder = new StringBuilder();
            StringBuilder groupByClauseStringBuilder = new StringBuilder();
            StringBuilder orderByClauseStringBuilder = new StringBuilder();

            //for row / column fields
            for (AnalysisField analysisField : rowFields) {
                selectClauseStringBuilder.append(selectClauseStringBuilder.length() == 0 ? "" : ",");
                String columnName;
                // For a custom function row, F{...} placeholders are replaced by session values or
                // the query parameters, each quoted as a literal; F{USER_ID} becomes 'U1' when the
                // user id is U1. Such columns are selected and ordered but not grouped.
                if (analysisField.bCustomizeAppendFunctionRow()) {
                    columnName = analysisField.getBiColumnName()
                            .replaceAll("F\\{USER_ID\\}", "'" + EpbSharedObjects.getUserId() + "'")
                            .replaceAll("F\\{SITE_NUM\\}", "'" + EpbSharedObjects.getSiteNum() + "'")
                            .replaceAll("F\\{ORG_ID\\}", "'" + EpbSharedObjects.getOrgId() + "'")
                            .replaceAll("F\\{LOC_ID\\}", "'" + EpbSharedObjects.getLocId() + "'")
                            .replaceAll("F\\{CHARSET\\}", "'" + EpbSharedObjects.getCharset() + "'")
                            .replaceAll("F\\{PARAM\\}", "'" + queryParameters + "'");
                } else {
                    columnName = analysisField.getBiColumnName();
                }
                selectClauseStringBuilder.append(columnName);
                // The literal "' '" is a blank column: it is selected but never grouped or
                // ordered.
                if (!"' '".equals(columnName) && !analysisField.bCustomizeAppendFunctionRow()) {
                    groupByClauseStringBuilder.append(groupByClauseStringBuilder.length() == 0 ? "" : ",");
                    groupByClauseStringBuilder.append(columnName);
                }
                if (!"' '".equals(columnName)) {
                    orderByClauseStringBuilder.append(orderByClauseStringBuilder.length() == 0 ? "" : ",");
                    orderByClauseStringBuilder.append(columnName);
                    if (!analysisField.isAscending()) {
                        orderByClauseStringBuilder.append(" DESC");
                    }
                }
            }
            // Column fields use the bi column name as is, with no placeholder substitution, but
            // are still kept out of GROUP BY when flagged as a custom function row.
            for (AnalysisField analysisField : columnFields) {
                selectClauseStringBuilder.append(selectClauseStringBuilder.length() == 0 ? "" : ",");
                selectClauseStringBuilder.append(analysisField.getBiColumnName());
                if (!"' '".equals(analysisField.getBiColumnName()) && !analysisField.bCustomizeAppendFunctionRow()) {
                    groupByClauseStringBuilder.append(groupByClauseStringBuilder.length() == 0 ? "" : ",");
                    groupByClauseStringBuilder.append(analysisField.getBiColumnName());
                }
                if (!"' '".equals(analysisField.getBiColumnName())) {
                    orderByClauseStringBuilder.append(orderByClauseStringBuilder.length() == 0 ? "" : ",");
                    orderByClauseStringBuilder.append(analysisField.getBiColumnName());
                    if (!analysisField.isAscending()) {
                        orderByClauseStringBuilder.append(" DESC");
                    }
                }
            }
            //for dataFields
            for (DataField dataField : dataFields) {
                String subQuery;
                selectClauseStringBuilder.append(selectClauseStringBuilder.length() == 0 ? "" : ",");
                if (dataField.isSubQuery()) {
                    subQuery = getSubQuery(dataField, biTableName, rowFields, columnFields);

                    selectClauseStringBuilder.append("(").append(subQuery).append(")");

                } else if (dataField.isCustomDesigned()) {
                    String designed = dataField.getColumnName();
                    // If constants has no _NOOFDAYS_ entry, replace throws on the null
                    // replacement, and the catch below returns null.
                    if (designed.contains("_NOOFDAYS_")) {
                        selectClauseStringBuilder.append(designed.replace("_NOOFDAYS_", constants.get("_NOOFDAYS_")));
                    } else {
                        selectClauseStringBuilder.append(designed);
                    }
                } else if ("_NOOFDAYS_".equals(dataField.getColumnName())) {
                    selectClauseStringBuilder.append(constants.get("_NOOFDAYS_"));
                } else {
                    selectClauseStringBuilder.append(dataField.getFunction()).append("(").append(dataField.getColumnName()).append(")");
                }
            }
            //end of for
            selectClauseStringBuilder.insert(0, "SELECT ");
            selectClauseStringBuilder.append(" FROM ");
            selectClauseStringBuilder.append(biTableName);
            // GROUP BY is added only when at least one column was grouped; with none, the
            // aggregates run over the whole filtered table.
            if (groupByClauseStringBuilder.length() != 0) {
                groupByClauseStringBuilder.insert(0, " GROUP BY ");
            }
            orderByClauseStringBuilder.insert(0, " ORDER BY ");
            // Clause order is SELECT ... FROM table, then WHERE, GROUP BY and HAVING; a blank or
            // null having condition is left out.
            String nativeQueryString = selectClauseStringBuilder.toString()
                    + whereClauseStringBuilder.toString()
                    + groupByClauseStringBuilder.toString()
                    + ((havingConditions != null && havingConditions.trim().length() != 0) ? " HAVING " + havingConditions : "");
            Logger.getLogger(ModelUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), "nativeQueryString: \n" + nativeQueryString);
            // Offline runs the text locally with an empty parameter list; otherwise it is sent
            // through the remote call.
            if (offline) {
                returnValue = EpbApplicationUtility.getResultList(nativeQueryString, Collections.emptyList());
            } else {
                returnValue = pullResultList(nativeQueryString);
            }
        } catch (Throwable t) {
            Logger.getLogger(ModelUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            returnValue = null;
        }
        return returnValue;
    }

    /**
     * Constructs a subquery from the passed DataField
     *
     * @param dataField the DataField
     * @param biTableName the table
     * @return sub query
     */
    private static String getSubQuery(DataField dataField, String biTableName, List<AnalysisField> rowFields, List<AnalysisField> columnFields) {
        // Builds a correlated subquery. A BisetupSub link adds "subColumn = biTable.oriColumn"
        // only when its original column is one of the current row or column fields, so the
        // subquery follows the visible dimensions. With link S.ITEM to ITEM and ITEM on the rows,
        // the result is "SELECT col FROM subTable WHERE S.ITEM = BI.ITEM"; with no matching links
        // it is not correlated.
        String returnValue;
        try {
            StringBuilder whereClauseStringBuilder = new StringBuilder();
            for (BisetupSub bisetupSub : dataField.getBisetupSubs()) {
                String subColumnName = bisetupSub.getSubColumnName();
                String oriColumnName = bisetupSub.getOriColumnName();
                // Rebuilt for each link; null row or column lists are simply skipped.
                List<AnalysisField> analysisFields = new ArrayList<>();
                if (rowFields != null) {
                    analysisFields.addAll(rowFields);
                }
                if (columnFields != null) {
                    analysisFields.addAll(columnFields);
                }
                boolean met = false;
                for (AnalysisField analysisField : analysisFields) {
                    String biColumnName = analysisField.getBiColumnName();
                    // Matching is exact and case-sensitive on the bi column name; a custom row
                    // whose name contains placeholders will not match.
                    if (biColumnName != null && biColumnName.equals(oriColumnName)) {
                        met = true;
                        break;
                    }
                }
                if (met) {
                    whereClauseStringBuilder.append(whereClauseStringBuilder.length() == 0 ? "" : " AND ");
                    whereClauseStringBuilder.append(subColumnName);
                    whereClauseStringBuilder.append(" = ");
                    whereClauseStringBuilder.append(biTableName);
                    whereClauseStringBuilder.append(".").append(oriColumnName);
                }
            }
            StringBuilder selectClauseStringBuilder = new StringBuilder();
            selectClauseStringBuilder.append("SELECT ");
            selectClauseStringBuilder.append(dataField.getColumnName());
            selectClauseStringBuilder.append(" FROM ");
            selectClauseStringBuilder.append(dataField.getTableName());
            if (whereClauseStringBuilder.length() == 0) {
                returnValue = selectClauseStringBuilder.toString();
            } else {
                returnValue = selectClauseStringBuilder.toString() + " WHERE " + whereClauseStringBuilder.toString();
            }
        } catch (Throwable t) {
            Logger.getLogger(ModelUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            returnValue = null;
        }
        return returnValue;
    }

    /**
     * Returns an empty list when the remote call yields no handler or stream, and null on any
     * failure.
     */
    private static List<Vector> pullResultList(String nativeQueryString) {
        List<Vector> dataVector = new ArrayList<>();
        ObjectInputStream serverObjectInputStream;
        serverObjectInputStream = null;
        try {
            final DataHandler serverDataHandler;
            serverDataHandler = EPBRemoteFunctionCall.pullRowSetStream(nativeQueryString);
            if (serverDataHandler == null || serverDataHandler.getInputStream() == null) {
                return dataVector;
            } else {
                // The payload is deflate-compressed, so it is inflated before Java
                // deserialization.
                serverObjectInputStream = new ObjectInputStream(new InflaterInputStream(serverDataHandler.getInputStream()));
                // The filter is set before the first readObject, so it governs every object read
                // from this stream.
                serverObjectInputStream.setObjectInputFilter(DatabaseBufferingThread.SERVER_DATA_FILTER);
                // The server sends one or more cached row sets followed by a String sentinel; rows
                // from all chunks are collected into one list.
                while (true) {
                    final Object serverObject;
                    serverObject = serverObjectInputStream.readObject();
                    // a String marks the end of the stream
                    if (serverObject instanceof String) {
                        return dataVector;
                    } else {
                        final OracleCachedRowSet oracleCachedRowSet;
                        // Any non-String object is cast to a row set; another type throws
                        // ClassCastException, which the catch turns into null.
                        oracleCachedRowSet = (OracleCachedRowSet) serverObject;
                        final ResultSetMetaData metaData;
                        metaData = oracleCachedRowSet.getMetaData();
                        while (oracleCachedRowSet.next()) {
                            final Vector lineVector;
                            lineVector = new Vector();
                            // JDBC columns are 1-based, so column i lands at index i-1 of the row
                            // Vector.
                            for (int i = 1; i <= metaData.getColumnCount(); i++) {
                                Object obj = oracleCachedRowSet.getObject(i);
                                lineVector.add(obj);
                            }
                            dataVector.add(lineVector);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(ModelUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        } finally {
            // Runs after every return, including the early ones, and is given null when the stream
            // was never opened.
            closeIOResource(serverObjectInputStream);
        }
    }

    /**
     * Accepts null, and logs and shows any close failure instead of rethrowing it, so cleanup
     * never masks the caller's result.
     */
    private static void closeIOResource(Closeable resource) {
        try {
            System.out.println("About To Close Resource");
            if (resource != null) {
                System.out.println("Actually Closing Resource");
                resource.close();
            }
        } catch (Throwable t) {
            Logger.getLogger(ModelUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    private static final String grandKeyWord = "Grand";
    /**
     * Keywords compared against PageField conditions and operators when building the WHERE clause.
     */
    private static final String KW_IN = "IN";
    private static final String KW_NOT_IN = "NOT IN";
    private static final String KW_LIKE = "LIKE";
    private static final String KW_NOT_LIKE = "NOT LIKE";
    private static final String KW_NOT_IN_OR_IS_NULL = "NOT IN OR IS NULL";
    private static final String KW_NOT_LIKE_OR_IS_NULL = "NOT LIKE OR IS NULL";
    private static final String KW_IS_NULL = "IS NULL";
    private static final String KW_IS_NOT_NULL = "IS NOT NULL";
    private static final String KW_OR = "OR";
    private static final String WILDCARD = "%";
    private static final String SPACE = " ";

    /**
     * Private constructor; every member is static, so the class is never instantiated.
     */
    private ModelUtility() {
    }
}
