/*
 * Asks the server for the totals of a paged database query. It takes the SQL and its parameters
 * from a DatabaseBufferingThread and inlines the parameters into a literal SQL string. It sends
 * that string, together with the thread's calculator names and fixed values, through
 * EPBRemoteFunctionCall.calculateTotals. The comma-separated reply is matched to the calculators
 * by position, giving a map from calculator name to BigDecimal. A missing input, a failed call or
 * a reply with the wrong count yields null.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BufferingThread;
import com.bririren.framework.Calculator;
import com.bririren.framework.PaginatedAggregationLoader;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.framework.calculator.BalanceCalculator;
import com.solrolin.epbtls.framework.calculator.FixedValueCalculator;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DefaultPaginatedAggregationLoader implements PaginatedAggregationLoader {

    public Map<String, Number> loadAggregations(BufferingThread bufferingThread) {
        // check buffering thread type
        if (!((Object) bufferingThread instanceof DatabaseBufferingThread)) {
            // return if buffering thread is not a database buffering thread
            return null;
        }
        // get application home
        ApplicationHome applicationHome = bufferingThread.findApplicationHome();
        if (applicationHome == null) {
            // return if application home is not available
            return null;
        }
        // get a database buffering thread (i.e. the input parameter)
        DatabaseBufferingThread dbt = (DatabaseBufferingThread) (Object) bufferingThread;
        String preparedStatement = dbt.getPreparedStatementSQL();
        Object[] preparedStatementParameters = dbt.getPreparedStatementParameters();
        if (preparedStatement == null) {
            // return if prepared statement is not found
            return null;
        }
        String oracleSql = toOracleSqlString(preparedStatement, preparedStatementParameters);
        LOG.debug("ORACLE SQL: " + oracleSql);
        // get the calculators
        Calculator[] calculators = bufferingThread.getCalculators();
        if (calculators == null || calculators.length == 0) {
            // return if calculators are not available
            return null;
        }
        // get calculator names & fixed values
        StringBuilder calculatorNamesStringBuilder = new StringBuilder();
        StringBuilder calculatorFixedValuesStringBuilder = new StringBuilder();
        // Names and fixed values are joined in calculator order, so the reply lines up with the
        // array by index. Example: a plain calculator qty and a BalanceCalculator bal with fixed
        // value 100 give the names "qty,bal" and the fixed values "0,100".
        for (int i = 0; i < calculators.length; i++) {
            if (calculatorNamesStringBuilder.length() != 0) {
                calculatorNamesStringBuilder.append(COMMA);
            }
            if (calculatorFixedValuesStringBuilder.length() != 0) {
                calculatorFixedValuesStringBuilder.append(COMMA);
            }
            Calculator calculator = calculators[i];
            calculatorNamesStringBuilder.append(calculator.getCalculatorName());
            Object fixedValue = calculator instanceof FixedValueCalculator ? ((FixedValueCalculator) calculator).getCurrentValue() : (calculator instanceof BalanceCalculator ? (Object) ((BalanceCalculator) calculator).getFixedValue() : (Object) Integer.valueOf(0));
            calculatorFixedValuesStringBuilder.append(fixedValue);
        }
        // request the totals from the server
        Properties responseProperties = EPBRemoteFunctionCall.calculateTotals(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), oracleSql, calculatorNamesStringBuilder.toString(), calculatorFixedValuesStringBuilder.toString());
        if (EPBRemoteFunctionCall.isResponsive(responseProperties, false) &&
                EPBRemoteFunctionCall.isPositiveResponse(responseProperties, false)) {
            String businessResponseMessage = responseProperties.getProperty("businessResponseMessage");
            if (businessResponseMessage == null || businessResponseMessage.isEmpty()) {
                // return if no aggregations are returned
                return null;
            } else {
                // split without a limit drops trailing empty parts, so a reply of "5,," has one
                // part and fails the count check.
                String[] values = businessResponseMessage.split(COMMA);
                if (values.length != calculators.length) {
                    // return if the length of returned aggregations does not match that of calculators
                    return null;
                } else {
                    Map<String, Number> aggregations = new HashMap<String, Number>();
                    for (int i = 0; i < calculators.length; i++) {
                        String calculatorName = calculators[i].getCalculatorName();
                        String value = values[i];
                        // For the calculators above, a reply of "12.5,300" gives qty 12.5 and bal
                        // 300. A part that is not a number throws NumberFormatException out of
                        // this method.
                        aggregations.put(calculatorName, new BigDecimal(value));
                    }
                    return aggregations;
                }
            }
        } else {
            // return if RFC fails
            return null;
        }
    }

    /**
     * Replaces each '?' in turn with the next parameter written as a literal, and expects one
     * non-null parameter for each '?'. Dates become TO_DATE calls; everything else, numbers
     * included, becomes a quoted string. Example: "A = ? AND B = ?" with "O'K" and 5 gives "A =
     * 'O''K' AND B = '5'".
     */
    private String toOracleSqlString(String preparedStatementSql, Object[] preparedStatementParameters) {
        StringBuilder stringBuilder = new StringBuilder();
        char[] characters = preparedStatementSql.toCharArray();
        int parameterIndex = 0;
        for (int i = 0; i < characters.length; i++) {
            char character = characters[i];
            if (QUESTION_MARK != character) {
                stringBuilder.append(character);
            } else {
                Object parameter = preparedStatementParameters[parameterIndex++];
                if (parameter instanceof Date) {
                    String dateString = dateFormat.format((Date) parameter);
                    stringBuilder.append("TO_DATE('").append(dateString).append("', 'YYYY-MM-DD HH24:MI:SS')");
                } else {
                    // escape single quotes so the literal stays intact
                    stringBuilder.append("'").append(parameter.toString().replace("'", "''")).append("'");
                }
            }
        }
        return stringBuilder.toString();
    }
    private final static Log LOG = LogFactory.getLog(DefaultPaginatedAggregationLoader.class);
    private final static String COMMA = ",";
    private final static char QUESTION_MARK = '?';
    /**
     * The pattern matches the 'YYYY-MM-DD HH24:MI:SS' mask written into TO_DATE, so the server
     * reads each date back exactly as it was formatted.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
}
