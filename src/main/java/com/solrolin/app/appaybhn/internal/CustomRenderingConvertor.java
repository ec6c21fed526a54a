/*
 * Turns ID values in report or view columns into display names by querying the database, and keeps
 * every answer in per-column caches. The constructor prepares twelve parameterized statements on
 * the shared engine connection. getConvertedValueString picks a cache, a statement and a key pair
 * from the requested column name. It answers from the cache when it can, and otherwise runs the
 * statement and caches whatever comes back. Caches and statements are instance state reused across
 * calls, so an instance is built once before use and close() releases the statements, which
 * finalize() also calls.
 */
package com.solrolin.app.appaybhn.internal;

import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Custom rendering convertor for APPAYBHN.
 * The convertor converts ID values to their names, caching the results.
 * 
 */
public class CustomRenderingConvertor implements RenderingConvertor {

    /**
     * Converts the input value into a printing or display value.
     * @param column column name, need to be in upper case
     * @param value value to be converted
     * @param rowValueMap map representation for the current row
     * @param parameterMap map representation for the parameters. e.g. ORG_ID.
     * @return printing or display value. E.g. NAME value for a specific PROJ_ID value.
     */
    public String getConvertedValueString(String column, Object value, Map<String, Object> rowValueMap, Map<String, Object> parameterMap) {

        // Declared outside the try so the finally block can close whatever result set the lookup
        // opened, on every exit path.
        ResultSet resultSet = null;

        try {
            // null or empty for conversions > ignore
            if (null == value || value.toString().length() == 0) {
                return "";
            }

            // The organisation comes from the row first and falls back to the caller's parameters,
            // so a row's ORG_ID overrides the one passed for the whole report.
            String orgId = null == rowValueMap.get("ORG_ID") ? (String) parameterMap.get("ORG_ID") : (String) rowValueMap.get("ORG_ID");
            String projId = (String) rowValueMap.get("PROJ_ID");
            String deptId = (String) rowValueMap.get("DEPT_ID");
            String drAccId = (String) rowValueMap.get("DR_ACC_ID");
            String chkBankId = (String) rowValueMap.get("CHK_BANK_ID");
            String accId = (String) rowValueMap.get("ACC_ID");
            String contAcc = (String) rowValueMap.get("CONT_ACC");
            String srcCode = (String) rowValueMap.get("SRC_CODE");
            String termId = (String) rowValueMap.get("TERM_ID");
            String payId = (String) rowValueMap.get("PAY_ID");
            String empId = (String) rowValueMap.get("EMP_ID");
            // The sub-bank lookup takes its bank from the CHK_BANK_ID column, the same column
            // already read into chkBankId above.
            String bankId = (String) rowValueMap.get("CHK_BANK_ID");
            String subBankId = (String) rowValueMap.get("SUB_BANK_ID");
            // Rows without ACC_TYPE are treated as type G, which routes ACC_NAME to the general
            // account lookup.
            String accType = (null == rowValueMap.get("ACC_TYPE") ? new String("G") : (String) rowValueMap.get("ACC_TYPE"));

            // Each branch below fills these four: the cache, the statement, the first bind value
            // and an optional second one; a null keyB means the chosen statement has a single
            // parameter.
            Map<String, String> map = null;
            PreparedStatement preparedStatement = null;
            String keyA = null;
            String keyB = null;

            // categorize the inputs
            //projId
            if ("PROJ_NAME".equals(column)) {
                map = projIdToProjNameMapping;
                preparedStatement = projNameStatement;
                // Null IDs become "" so that neither the cache key nor the bound parameter is
                // null.
                keyA = projId == null ? "" : projId;
                keyB = null;
            } else if ("DEPT_NAME".equals(column)) {
                //deptId
                map = deptIdToDeptNameMapping;
                preparedStatement = deptNameStatement;
                keyA = deptId == null ? "" : deptId;
                keyB = orgId;
            } else if ("DR_ACC_NAME".equals(column)) {
                //drAccId
                map = drAccIdToDrAccNameMapping;
                preparedStatement = drAccNameStatement;
                keyA = drAccId == null ? "" : drAccId;
                keyB = orgId;
            } else if ("CHK_BANK_NAME".equals(column)) {
                //chkBankId
                map = chkBankIdToChkBankNameMapping;
                preparedStatement = chkBankNameStatement;
                keyA = chkBankId == null ? "" : chkBankId;
                keyB = null;
            } else if ("ACC_NAME".equals(column)) {
                //accId
                if ("G".equals(accType)) {
                    // ACC_NAME depends on the account type: G looks up ACCMAS, C customers, S
                    // suppliers and E employees. E shares the employee cache with EMP_NAME because
                    // both run the same statement with the same kind of key.
                    map = accIdToAccNameMapping;
                    preparedStatement = accNameStatement;
                    keyA = accId == null ? "" : accId;
                    keyB = orgId;
                } else if ("C".equals(accType)) {
                    map = cAccIdToCAccNameMapping;
                    preparedStatement = cAccNameStatement;
                    keyA = accId == null ? "" : accId;
                    keyB = orgId;
                } else if ("S".equals(accType)) {
                    map = sAccIdToSAccNameMapping;
                    preparedStatement = sAccNameStatement;
                    keyA = accId == null ? "" : accId;
                    keyB = orgId;
                } else if ("E".equals(accType)) {
                    map = empIdToEmpNameMapping;
                    preparedStatement = empNameStatement;
                    keyA = accId == null ? "" : accId;
                    keyB = orgId;
                }
            } else if ("CONT_ACC_NAME".equals(column)) {
                //contAcc
                map = contAccToContAccNameMapping;
                preparedStatement = contAccNameStatement;
                keyA = contAcc == null ? "" : contAcc;
                keyB = orgId;
            } else if ("SRC_CODE_NAME".equals(column)) {
                //srcCode
                String result = null;

                // This branch skips the statement path and caches by the raw srcCode, which may be
                // null because HashMap accepts a null key.
                if (srcCodeToSrcCodeNameMapping.containsKey(srcCode)) {
                    result = srcCodeToSrcCodeNameMapping.get(srcCode);
                } else {
                    result = EpbCommonSysUtility.getAppName("", srcCode);
                    srcCodeToSrcCodeNameMapping.put(srcCode, result);
                }

                // clear all unused variables
                map = null;
                preparedStatement = null;
                keyA = null;
                keyB = null;

                return result;
            } else if ("TERM_NAME".equals(column)) {
                //termId
                map = termIdToTermNameMapping;
                preparedStatement = termNameStatement;
                keyA = termId == null ? "" : termId;
                keyB = orgId;
            } else if ("PAY_NAME".equals(column)) {
                //payId
                map = payIdToPayNameMapping;
                preparedStatement = payNameStatement;
                keyA = payId == null ? "" : payId;
                keyB = null;
            } else if ("EMP_NAME".equals(column)) {
                //empId
                map = empIdToEmpNameMapping;
                preparedStatement = empNameStatement;
                keyA = empId == null ? "" : empId;
                keyB = orgId;
            } else if ("SUB_BANK_NAME".equals(column)) {
                // subBankId
                map = subBankIdToSubBankNameMapping;
                preparedStatement = subBankNameStatement;
                keyA = subBankId == null ? "" : subBankId;
                keyB = bankId == null ? "" : bankId;
            } else {
                // if not categorized as above, return original value

                return null == value ? null : value.toString();
            }

            // The backspace character keeps the two parts of the key apart. For example, dept
            // "D01" in org "01" gives "D01\b01"; without a second key the cache key is just keyA.
            String key = keyA + (null == keyB ? "" : "\b" + keyB);

            // if the value already converted - fetch the result from map
            if (map.containsKey(key)) {
                // Cached entries include earlier misses, so an ID that was not found once is not
                // queried again by this instance.
                return map.get(key);
            }

            // arrange values and execute the prepared statement
            preparedStatement.setString(1, keyA);

            if (null != keyB) {
                // Binds the second parameter only for two-parameter lookups; the branches that set
                // keyB to null use SQL with a single placeholder.
                preparedStatement.setString(2, keyB);
            }

            System.out.println(preparedStatement.toString());
            // execute() returns true when the first result is a result set, as it is for these
            // SELECT statements.
            if (preparedStatement.execute()) {
                resultSet = preparedStatement.getResultSet();

                if (null != resultSet && resultSet.next()) {
                    // Only the first column of the first row is used, and a NULL name is cached
                    // and returned as "".
                    String temp = resultSet.getString(1);
                    String tempStr = null == temp ? "" : temp;

                    // caching the converted value and return the result
                    map.put(key, tempStr);
                    return tempStr;
                } else {
                    // no row found
                    // return the original value
                    String tempStr = null == value ? "" : value.toString();

                    // caching the converted value and return the result
                    map.put(key, tempStr);
                    return tempStr;
                }
            } else {
                // no resultset is returned
                // return the original value
                String tempStr = null == value ? "" : value.toString();

                // caching the converted value and return the result
                map.put(key, tempStr);
                return tempStr;
            }
        } catch (Throwable t) {
            // Any failure, including a ClassCastException from a non-String row value, is logged
            // and shown to the user, and the raw value is returned without being cached.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);

            return null == value ? null : value.toString();
        } finally {
            // Only the result set is closed here; the statements stay open for reuse across calls
            // until close().
            try {
                if (null != resultSet) {
                    resultSet.close();
                    resultSet = null;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /*
     * Override finalize() -> clear any resources
     * @throws java.lang.Throwable
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Closing from finalize is a fallback that runs only if the collector reclaims the
        // instance.
        close();
    }

    /**
     * Close convertor and clear the resources.
     */
    public void close() {
        try {
            // Iterates the list filled by the constructor rather than the individual statement
            // fields.
            for (PreparedStatement preparedStatement : preparedStatements) {
                preparedStatement.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Constructor. Initialize preparedstatements.
     */
    public CustomRenderingConvertor() {
        try {
            // All statements are bound to the engine's shared connection and can be used only
            // while that connection stays open.
            Connection connection = Engine.getSharedConnection();

            // initialize the preparedstatements
            projNameStatement = connection.prepareStatement("SELECT NAME FROM PROJMAS WHERE PROJ_ID = ?");
            deptNameStatement = connection.prepareStatement("SELECT NAME FROM EP_DEPT WHERE DEPT_ID = ? AND ORG_ID = ?");
            // DR_ACC_NAME, CONT_ACC_NAME and ACC_NAME of type G run this same ACCMAS query through
            // separate statements and separate caches.
            drAccNameStatement = connection.prepareStatement("SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?");
            chkBankNameStatement = connection.prepareStatement("SELECT NAME FROM BANKMAS WHERE BANK_ID = ?");
            accNameStatement = connection.prepareStatement("SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?");
            contAccNameStatement = connection.prepareStatement("SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?");
            termNameStatement = connection.prepareStatement("SELECT NAME FROM EP_TERM WHERE TERM_ID = ? AND ORG_ID = ?");
            payNameStatement = connection.prepareStatement("SELECT NAME FROM PAYTYPE WHERE PAY_ID = ? ");
            empNameStatement = connection.prepareStatement("SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?");
            cAccNameStatement = connection.prepareStatement("SELECT NAME FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?");
            sAccNameStatement = connection.prepareStatement("SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?");
            subBankNameStatement = connection.prepareStatement("SELECT NAME FROM BANKMAS_SUB WHERE SUB_BANK_ID = ? AND BANK_ID = ?");

            // The list is filled only after all twelve prepares succeed. If any prepare throws,
            // the stack trace is printed, the list stays empty and the later fields stay null.
            preparedStatements.add(projNameStatement);
            preparedStatements.add(deptNameStatement);
            preparedStatements.add(drAccNameStatement);
            preparedStatements.add(chkBankNameStatement);
            preparedStatements.add(accNameStatement);
            preparedStatements.add(contAccNameStatement);
            preparedStatements.add(termNameStatement);
            preparedStatements.add(payNameStatement);
            preparedStatements.add(empNameStatement);
            preparedStatements.add(cAccNameStatement);
            preparedStatements.add(sAccNameStatement);
            preparedStatements.add(subBankNameStatement);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    /**
     * One prepared statement per lookup, assigned only by the constructor and rebound on each call
     * that misses the cache.
     */
    private PreparedStatement projNameStatement = null;
    private PreparedStatement deptNameStatement = null;
    private PreparedStatement drAccNameStatement = null;
    private PreparedStatement chkBankNameStatement = null;
    private PreparedStatement accNameStatement = null;
    private PreparedStatement contAccNameStatement = null;
    private PreparedStatement termNameStatement = null;
    private PreparedStatement payNameStatement = null;
    private PreparedStatement empNameStatement = null;
    private PreparedStatement cAccNameStatement = null;
    private PreparedStatement sAccNameStatement = null;
    private PreparedStatement subBankNameStatement = null;
    /**
     * Holds the statements that close() releases.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    /**
     * Per-column caches from the composed key to the displayed text; they grow for the life of the
     * instance with no eviction and no synchronisation.
     */
    private final Map<String, String> projIdToProjNameMapping = new HashMap<String, String>();
    private final Map<String, String> deptIdToDeptNameMapping = new HashMap<String, String>();
    private final Map<String, String> drAccIdToDrAccNameMapping = new HashMap<String, String>();
    private final Map<String, String> chkBankIdToChkBankNameMapping = new HashMap<String, String>();
    private final Map<String, String> accIdToAccNameMapping = new HashMap<String, String>();
    private final Map<String, String> contAccToContAccNameMapping = new HashMap<String, String>();
    private final Map<String, String> srcCodeToSrcCodeNameMapping = new HashMap<String, String>();
    private final Map<String, String> termIdToTermNameMapping = new HashMap<String, String>();
    private final Map<String, String> payIdToPayNameMapping = new HashMap<String, String>();
    private final Map<String, String> empIdToEmpNameMapping = new HashMap<String, String>();
    private final Map<String, String> cAccIdToCAccNameMapping = new HashMap<String, String>();
    private final Map<String, String> sAccIdToSAccNameMapping = new HashMap<String, String>();
    private final Map<String, String> subBankIdToSubBankNameMapping = new HashMap<String, String>();
}
