/*
 * Turns a report column name and the id values of the current row into a display name, such as a
 * term, department, account or analysis name, and caches each result for the life of the instance.
 * The constructor prepares fifteen lookup statements on the shared engine connection and records
 * them in a list that close() later walks; finalize() also calls close(). getConvertedValueString
 * picks a cache map and statement from the column name, builds a key from the row's id and, for
 * org-scoped tables, the organisation id, then returns either the cached entry or the first column
 * of the first query row. Analysis-name columns skip the statements and ask EpbCommonSysUtility
 * instead. Unknown columns, and any exception, yield null.
 */
package com.solrolin.app.vou.internal;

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

public class VoulineRenderingConvertor implements RenderingConvertor {


    /**
     * Prepares every statement once so each lookup only binds parameters and executes. If a
     * prepareStatement call throws, the stack trace is printed and construction still completes:
     * that statement and all later ones stay null and are never added to the list.
     */
    public VoulineRenderingConvertor() {
        try {
            // The statements are created on this connection, and this class closes only the
            // statements it creates, never the connection.
            final Connection conn = Engine.getSharedConnection();
            this.termNameStatement = conn.prepareStatement(
                "SELECT NAME FROM EP_TERM WHERE TERM_ID = ? AND ORG_ID = ?"
            );
            this.projNameStatement = conn.prepareStatement(
                "SELECT NAME FROM PROJMAS WHERE PROJ_ID = ?"
            );
            this.deptNameStatement = conn.prepareStatement(
                "SELECT NAME FROM EP_DEPT WHERE DEPT_ID = ? AND ORG_ID = ?"
            );
            this.payNameStatement = conn.prepareStatement(
                "SELECT NAME FROM PAYTYPE WHERE PAY_ID = ?"
            );
            this.taxNameStatement = conn.prepareStatement(
                "SELECT NAME FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?"
            );
            this.contAccNameStatement = conn.prepareStatement(
                "SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?"
            );
            this.empNameStatement = conn.prepareStatement(
                "SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID =?"
            );
            this.gAccNameStatement = conn.prepareStatement(
                "SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?"
            );
            this.cAccNameStatement = conn.prepareStatement(
                "SELECT NAME FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?"
            );
            this.sAccNameStatement = conn.prepareStatement(
                "SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?"
            );
            this.costNameStatement = conn.prepareStatement(
                "SELECT DESCRIPTION FROM COSTMAS WHERE COST_ID = ? AND  ORG_ID = ?"
            );
            this.uomNameStatement = conn.prepareStatement(
                "SELECT NAME FROM STKUOM WHERE UOM_ID = ?"
            );
            this.stkNameStatement = conn.prepareStatement(
                "SELECT NAME FROM STKMAS WHERE STK_ID = ?"
            );
            this.csNameStatement = conn.prepareStatement(
                "SELECT NAME FROM CSMAS WHERE CS_ID = ? AND ORG_ID = ?"
            );
            this.locNameStatement = conn.prepareStatement(
               "SELECT NAME FROM EP_LOC WHERE LOC_ID = ?"
            );

            // Registers each statement so close() can release them together; the list order
            // follows the preparation order above.
            this.preparedStatements.add(termNameStatement);
            this.preparedStatements.add(projNameStatement);
            this.preparedStatements.add(deptNameStatement);
            this.preparedStatements.add(payNameStatement);
            this.preparedStatements.add(taxNameStatement);
            this.preparedStatements.add(contAccNameStatement);
            this.preparedStatements.add(empNameStatement);
            this.preparedStatements.add(gAccNameStatement);
            this.preparedStatements.add(cAccNameStatement);
            this.preparedStatements.add(sAccNameStatement);
            this.preparedStatements.add(costNameStatement);
            this.preparedStatements.add(uomNameStatement);
            this.preparedStatements.add(stkNameStatement);
            this.preparedStatements.add(csNameStatement);
            this.preparedStatements.add(locNameStatement);
        } catch (final Throwable throwable) {
            throwable.printStackTrace();
        }

    }


    /**
     * Runs close() when the runtime finalizes the instance. If close() was already called, the
     * statements are closed a second time, which JDBC treats as having no effect.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        this.close();
    }

    /**
     * Resolves one cell. Example: columnName "DEPT_NAME", special DEPT_ID "D01", parametes ORG_ID
     * "ORG1" gives key "D01" + "\b" + "ORG1" and binds D01 and ORG1 to the EP_DEPT statement. The
     * first NAME found is returned and cached, so a repeat call returns it without a query. For
     * "PROJ_NAME" with PROJ_ID "P9", the key is just "P9" and only one parameter is bound.
     */
    @Override
    public String getConvertedValueString(String columnName, Object value, Map<String, Object> special, Map<String, Object> parametes) {
        String returnValue = null;
        PreparedStatement rtnPs = null;
        Map<String, String> rtnValMap = null;
        ResultSet resultSet = null;
        // Decides whether a query result is cached. Only the analysis branches set it to false,
        // and they return before it is read, so every path that reaches the query leaves it true.
        boolean putIntoMap = true;

        try {
            // value only gates the lookup and serves as the fallback text. The id that is looked
            // up comes from special, not from value.
            if (value == null || value.toString().length() == 0) {
                return "";
            }

            // Only ORG_ID comes from the parameters map; every other id is read from the row's
            // special map. A non-String entry fails the cast, is logged by the catch below, and
            // makes the method return null.
            final String orgId = (String) parametes.get("ORG_ID");
            final String termId = (String) special.get("TERM_ID");
            final String accId = (String) special.get("ACC_ID");
            final String projId = (String) special.get("PROJ_ID");
            final String deptId = (String) special.get("DEPT_ID");
            final String payId = (String) special.get("PAY_ID");
            final String contAcc = (String) special.get("CONT_ACC");
            final String taxId = (String) special.get("TAX_ID");
            final String empId = (String) special.get("EMP_ID");
            final String anaId1 = (String) special.get("ANA_ID1");
            final String anaId2 = (String) special.get("ANA_ID2");
            final String anaId3 = (String) special.get("ANA_ID3");
            final String anaId4 = (String) special.get("ANA_ID4");
            final String anaId5 = (String) special.get("ANA_ID5");
            final String anaId6 = (String) special.get("ANA_ID6");
            final String anaId7 = (String) special.get("ANA_ID7");
            final String anaId8 = (String) special.get("ANA_ID8");
            final String anaId9 = (String) special.get("ANA_ID9");
            final String anaId10 = (String) special.get("ANA_ID10");
            final String csId = (String) special.get("CS_ID");
            final String accType = (String) special.get("ACC_TYPE");

            final String costId = (String) special.get("COST_ID");
            final String uomId = (String) special.get("UOM_ID");
            final String stkId = (String) special.get("STK_ID");
            final String locId = (String) special.get("LOC_ID");


            // arg1 is the bound id. A null arg2 marks a statement with a single placeholder: the
            // org is then neither bound nor part of the cache key.
            String arg1 = "";
            String arg2 = null;


            // Each branch selects the cache map, the statement and the id for its column. A null
            // id is replaced by "", so the bound value and the cache key are never null.
            if ("TERM_NAME".equals(columnName)) {
                rtnValMap = this.termIdToTermNameMapping;
                rtnPs = this.termNameStatement;
                arg1 = (termId == null ? "" : termId);
                arg2 = orgId;
            } else if ("PROJ_NAME".equals(columnName)) {
                rtnValMap = this.projIdToProjNameMapping;
                rtnPs = this.projNameStatement;
                arg1 = (projId == null ? "" : projId);
                arg2 = null;
            } else if ("DEPT_NAME".equals(columnName)) {
                rtnValMap = this.deptIdToDeptNameMapping;
                rtnPs = this.deptNameStatement;
                arg1 = (deptId == null ? "" : deptId);
                arg2 = orgId;
            } else if ("PAY_NAME".equals(columnName)) {
                rtnValMap = this.payIdToPayNameMapping;
                rtnPs = this.payNameStatement;
                arg1 = (payId == null ? "" : payId);
                arg2 = null;
            } else if ("CONT_ACC_NAME".equals(columnName)) {
                rtnValMap = this.contAccToContAccNameMapping;
                rtnPs = this.contAccNameStatement;
                arg1 = (contAcc == null ? "" : contAcc);
                arg2 = orgId;
            } else if ("TAX_NAME".equals(columnName)) {
                rtnValMap = this.taxIdToTaxNameMapping;
                rtnPs = this.taxNameStatement;
                arg1 = (taxId == null ? "" : taxId);
                arg2 = orgId;
            } else if ("EMP_NAME".equals(columnName)) {
                rtnValMap = this.empIdToEmpNameMapping;
                rtnPs = this.empNameStatement;
                arg1 = (empId == null ? "" : empId);
                arg2 = orgId;
            } else if ("ACC_NAME".equals(columnName) && "G".equals(accType)) {
                rtnValMap = this.gAccIdToGAccNameMapping;
                rtnPs = this.gAccNameStatement;
                arg1 = (accId == null ? "" : accId);
                arg2 = orgId;
            } else if ("ACC_NAME".equals(columnName) && "C".equals(accType)) {
                rtnValMap = this.cAccIdToCAccNameMapping;
                rtnPs = this.cAccNameStatement;
                arg1 = (accId == null ? "" : accId);
                arg2 = orgId;
            } else if ("ACC_NAME".equals(columnName) && "S".equals(accType)) {
                rtnValMap = this.sAccIdToSAccNameMapping;
                rtnPs = this.sAccNameStatement;
                arg1 = (accId == null ? "" : accId);
                arg2 = orgId;
            } else if ("COST_NAME".equals(columnName)) {
                rtnValMap = this.costIdToCostNameMapping;
                rtnPs = this.costNameStatement;
                arg1 = (costId == null ? "" : costId);
                arg2 = orgId;
            } else if ("UOM_NAME".equals(columnName)){
                rtnValMap = this.uomIdToUomNameMapping;
                rtnPs = this.uomNameStatement;
                arg1 = (uomId == null ? "" : uomId);
                arg2 = null;
            } else if ("STK_NAME".equals(columnName)){
                rtnValMap = this.stkIdToStkNameMapping;
                rtnPs = this.stkNameStatement;
                arg1 = (stkId == null ? "" : stkId);
                arg2 = null;
            } else if ("CS_NAME".equals(columnName)){
                rtnValMap = this.csIdToCsNameMapping;
                rtnPs = this.csNameStatement;
                arg1 = (csId == null ? "" : csId);
                arg2 = orgId;
            } else if ("LOC_NAME".equals(columnName)){
                rtnValMap = this.locIdToLocNameMapping;
                rtnPs = this.locNameStatement;
                arg1 = (locId == null ? "" : locId);
                arg2 = null;
            } else if ("ANA_NAME1".equals(columnName)) {
                rtnValMap = this.anaId1ToAnaName1Mapping;
                putIntoMap = false;
                rtnPs = null;
                arg1 = (anaId1 == null ? "" : anaId1);
                arg2 = orgId;

                if (this.anaId1ToAnaName1Mapping.containsKey(arg1)) {
                    return this.anaId1ToAnaName1Mapping.get(arg1);
                }

                // The raw anaId1 is passed here, which may be null, while the cache key arg1 uses
                // "" in its place.
                String anaName = EpbCommonSysUtility.getAnaName(orgId, anaId1, "GLANAID01");
                
                this.anaId1ToAnaName1Mapping.put(arg1, (anaName == null || "".equals(anaName)) ? arg1 : anaName);

                return ((anaName == null || "".equals(anaName)) ? arg1 : anaName);
                
            } else if ("ANA_NAME2".equals(columnName)) {
                rtnValMap = this.anaId2ToAnaName2Mapping;
                putIntoMap = false;
                rtnPs = null;
                arg1 = (anaId2 == null ? "" : anaId2);
                arg2 = orgId;

                if (this.anaId2ToAnaName2Mapping.containsKey(arg1)) {
                    return this.anaId2ToAnaName2Mapping.get(arg1);
                }

                String anaName = EpbCommonSysUtility.getAnaName(orgId, anaId2, "GLANAID02");
                
                this.anaId2ToAnaName2Mapping.put(arg1, (anaName == null || "".equals(anaName)) ? arg1 : anaName);

                return ((anaName == null || "".equals(anaName)) ? arg1 : anaName);
                
            } else if ("ANA_NAME3".equals(columnName)) {
                rtnValMap = this.anaId3ToAnaName3Mapping;
                putIntoMap = false;
                rtnPs = null;
                arg1 = (anaId3 == null ? "" : anaId3);
                arg2 = orgId;

                if (this.anaId3ToAnaName3Mapping.containsKey(arg1)) {
                    return this.anaId3ToAnaName3Mapping.get(arg1);
                }

                String anaName = EpbCommonSysUtility.getAnaName(orgId, anaId3, "GLANAID03");
                
                this.anaId3ToAnaName3Mapping.put(arg1, (anaName == null || "".equals(anaName)) ? arg1 : anaName);

                return ((anaName == null || "".equals(anaName)) ? arg1 : anaName);
                
            } else if ("ANA_NAME4".equals(columnName)) {
                rtnValMap = this.anaId4ToAnaName4Mapping;
                putIntoMap = false;
                rtnPs = null;
                arg1 = (anaId4 == null ? "" : anaId4);
                arg2 = orgId;

                if (this.anaId4ToAnaName4Mapping.containsKey(arg1)) {
                    return this.anaId4ToAnaName4Mapping.get(arg1);
                }

                String anaName = EpbCommonSysUtility.getAnaName(orgId, anaId4, "GLANAID04");
                
                this.anaId4ToAnaName4Mapping.put(arg1, (anaName == null || "".equals(anaName)) ? arg1 : anaName);

                return ((anaName == null || "".equals(anaName)) ? arg1 : anaName);
                
            } else if ("ANA_NAME5".equals(columnName)) {
                rtnValMap = this.anaId5ToAnaName5Mapping;
                putIntoMap = false;
                rtnPs = null;
                arg1 = (anaId5 == null ? "" : anaId5);
                arg2 = orgId;

                if (this.anaId5ToAnaName5Mapping.containsKey(arg1)) {
                    return this.anaId5ToAnaName5Mapping.get(arg1);
                }

                String anaName = EpbCommonSysUtility.getAnaName(orgId, anaId5, "GLANAID05");
                
                this.anaId5ToAnaName5Mapping.put(arg1, (anaName == null || "".equals(anaName)) ? arg1 : anaName);

                return ((anaName == null || "".equals(anaName)) ? arg1 : anaName);
                
            } else if ("ANA_NAME6".equals(columnName)) {
                rtnValMap = this.anaId6ToAnaName6Mapping;
                putIntoMap = false;
                rtnPs = null;
                arg1 = (anaId6 == null ? "" : anaId6);
                arg2 = orgId;

                if (this.anaId6ToAnaName6Mapping.containsKey(arg1)) {
                    return this.anaId6ToAnaName6Mapping.get(arg1);
                }

                String anaName = EpbCommonSysUtility.getAnaName(orgId, anaId6, "GLANAID06");
                
                this.anaId6ToAnaName6Mapping.put(arg1, (anaName == null || "".equals(anaName)) ? arg1 : anaName);

                return ((anaName == null || "".equals(anaName)) ? arg1 : anaName);
                
            } else if ("ANA_NAME7".equals(columnName)) {
                rtnValMap = this.anaId7ToAnaName7Mapping;
                putIntoMap = false;
                rtnPs = null;
                arg1 = (anaId7 == null ? "" : anaId7);
                arg2 = orgId;

                if (this.anaId7ToAnaName7Mapping.containsKey(arg1)) {
                    return this.anaId7ToAnaName7Mapping.get(arg1);
                }

                String anaName = EpbCommonSysUtility.getAnaName(orgId, anaId7, "GLANAID07");
                
                this.anaId7ToAnaName7Mapping.put(arg1, (anaName == null || "".equals(anaName)) ? arg1 : anaName);

                return ((anaName == null || "".equals(anaName)) ? arg1 : anaName);
                
            } else if ("ANA_NAME8".equals(columnName)) {
                rtnValMap = this.anaId8ToAnaName8Mapping;
                putIntoMap = false;
                rtnPs = null;
                arg1 = (anaId8 == null ? "" : anaId8);
                arg2 = orgId;

                if (this.anaId8ToAnaName8Mapping.containsKey(arg1)) {
                    return this.anaId8ToAnaName8Mapping.get(arg1);
                }

                String anaName = EpbCommonSysUtility.getAnaName(orgId, anaId8, "GLANAID08");
                
                this.anaId8ToAnaName8Mapping.put(arg1, (anaName == null || "".equals(anaName)) ? arg1 : anaName);

                return ((anaName == null || "".equals(anaName)) ? arg1 : anaName);
                
            } else if ("ANA_NAME9".equals(columnName)) {
                rtnValMap = this.anaId9ToAnaName9Mapping;
                putIntoMap = false;
                rtnPs = null;
                arg1 = (anaId9 == null ? "" : anaId9);
                arg2 = orgId;

                if (this.anaId9ToAnaName9Mapping.containsKey(arg1)) {
                    return this.anaId9ToAnaName9Mapping.get(arg1);
                }

                String anaName = EpbCommonSysUtility.getAnaName(orgId, anaId9, "GLANAID09");
                
                this.anaId9ToAnaName9Mapping.put(arg1, (anaName == null || "".equals(anaName)) ? arg1 : anaName);

                return ((anaName == null || "".equals(anaName)) ? arg1 : anaName);
                
            } else if ("ANA_NAME10".equals(columnName)) {
                rtnValMap = this.anaId10ToAnaName10Mapping;
                putIntoMap = false;
                rtnPs = null;
                arg1 = (anaId10 == null ? "" : anaId10);
                arg2 = orgId;

                if (this.anaId10ToAnaName10Mapping.containsKey(arg1)) {
                    return this.anaId10ToAnaName10Mapping.get(arg1);
                }

                String anaName = EpbCommonSysUtility.getAnaName(orgId, anaId10, "GLANAID10");
                
                this.anaId10ToAnaName10Mapping.put(arg1, (anaName == null || "".equals(anaName)) ? arg1 : anaName);

                return ((anaName == null || "".equals(anaName)) ? arg1 : anaName);
                
            } else {

                // An unrecognised column name returns null before any cache access or query, so
                // the caller gets null rather than the original value.
                return null;
            }
            
            // cache key: the id, plus the org id for org-scoped lookups
            final String key = arg1 + (arg2 == null ? "" : ("\b" + arg2));
            // A hit also covers cached fallbacks, so an id whose row was missing is not queried
            // again while this instance lives.
            if (rtnValMap.containsKey(key)) {
                return rtnValMap.get(key);
            }
            // Parameter 2 is bound only in the org-scoped branches, which are the ones that set
            // arg2 to orgId.
            rtnPs.setString(1, arg1);
            if (arg2 != null) {
                rtnPs.setString(2, arg2);
            }

            // Prints the statement to standard output on every real query. Cache hits print
            // nothing.
            System.out.println(rtnPs.toString());


            // execute() returns false when the first result is not a result set. The original
            // value text is then shown and cached as if no row matched.
            if (!rtnPs.execute()) {
                returnValue = (value == null ? "" : value.toString());
                if (putIntoMap) {
                    rtnValMap.put(key, returnValue);
                }
                return returnValue;
            }

            // Only the first row and first column are read; any further rows are ignored.
            resultSet = rtnPs.getResultSet();
            
            // When no row matches, the original cell value is displayed and cached under the key,
            // so the lookup is not repeated.
            if (resultSet == null || (!resultSet.next())) {
                returnValue = (value == null ? "" : value.toString());
                if (putIntoMap) {
                    rtnValMap.put(key, returnValue);
                }
                return returnValue;
            }

            returnValue = resultSet.getString(1);
            // A row whose name column is SQL NULL displays as "" rather than as the original
            // value, and that "" is cached.
            returnValue = (returnValue == null ? "" : returnValue);
            if (putIntoMap) {
                rtnValMap.put(key, returnValue);
            }

            return returnValue;


        } catch (final Throwable throwable) {
            // Any failure, including a null statement left by a failed constructor step, is logged
            // at the global level and shown to the user. Nothing is cached, so the next call for
            // the same key tries again, and the method then returns null.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {

            // The finally block runs on every return path above, so each result set is closed once
            // its single value has been read. The statement itself stays open for reuse.
            try {
                if (resultSet != null) {
                    resultSet.close();
                    resultSet = null;
                }
            } catch (final Throwable throwable) {
                throwable.printStackTrace();
            }


        }

        // Reached only after the catch block has handled an exception.
        return null;
    }

    /**
     * The overload without a column name cannot choose a lookup table, so it always throws.
     */
    @Override
    public String getConvertedValueString(Object value, Map<String, Object> special, Map<String, Object> parames) {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    /**
     * Closes each statement that was prepared successfully. The first failure ends the loop with a
     * printed stack trace, and the remaining statements in the list are not closed by this call.
     */
    public void close() {
        try {
            for (final PreparedStatement statement : this.preparedStatements) {
                statement.close();
            }
        } catch (final Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * Each statement is prepared once and rebound on every uncached lookup. A field stays null
     * when its preparation failed in the constructor.
     */
    private PreparedStatement termNameStatement = null;
    private PreparedStatement projNameStatement = null;
    private PreparedStatement deptNameStatement = null;
    private PreparedStatement payNameStatement = null;
    private PreparedStatement taxNameStatement = null;
    private PreparedStatement contAccNameStatement = null;
    private PreparedStatement empNameStatement = null;
    private PreparedStatement gAccNameStatement = null;
    private PreparedStatement cAccNameStatement = null;
    private PreparedStatement sAccNameStatement = null;
    
    private PreparedStatement costNameStatement = null;
    private PreparedStatement uomNameStatement = null;
    private PreparedStatement stkNameStatement = null;
    private PreparedStatement csNameStatement = null;
    private PreparedStatement locNameStatement = null;

    /**
     * Holds exactly the statements that were prepared successfully, so close() never receives a
     * null entry.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();

    /**
     * Caches for the statement-backed columns. The key is the id, followed by "\b" and the org id
     * when the lookup is org-scoped. Values are either the looked-up name or the fallback text,
     * and entries are never removed.
     */
    private final Map<String, String> termIdToTermNameMapping = new HashMap<String, String>();
    private final Map<String, String> projIdToProjNameMapping = new HashMap<String, String>();
    private final Map<String, String> deptIdToDeptNameMapping = new HashMap<String, String>();
    private final Map<String, String> payIdToPayNameMapping = new HashMap<String, String>();
    private final Map<String, String> taxIdToTaxNameMapping = new HashMap<String, String>();
    private final Map<String, String> contAccToContAccNameMapping = new HashMap<String, String>();
    private final Map<String, String> empIdToEmpNameMapping = new HashMap<String, String>();
    private final Map<String, String> gAccIdToGAccNameMapping = new HashMap<String, String>();
    private final Map<String, String> cAccIdToCAccNameMapping = new HashMap<String, String>();
    private final Map<String, String> sAccIdToSAccNameMapping = new HashMap<String, String>();
    
    /**
     * Caches for the analysis columns, keyed by the id alone. Each value is the analysis name, or
     * the id when no name was found.
     */
    private final Map<String, String> anaId1ToAnaName1Mapping = new HashMap<String, String>();
    private final Map<String, String> anaId2ToAnaName2Mapping = new HashMap<String, String>();
    private final Map<String, String> anaId3ToAnaName3Mapping = new HashMap<String, String>();
    private final Map<String, String> anaId4ToAnaName4Mapping = new HashMap<String, String>();
    private final Map<String, String> anaId5ToAnaName5Mapping = new HashMap<String, String>();
    private final Map<String, String> anaId6ToAnaName6Mapping = new HashMap<String, String>();
    private final Map<String, String> anaId7ToAnaName7Mapping = new HashMap<String, String>();
    private final Map<String, String> anaId8ToAnaName8Mapping = new HashMap<String, String>();
    private final Map<String, String> anaId9ToAnaName9Mapping = new HashMap<String, String>();
    private final Map<String, String> anaId10ToAnaName10Mapping = new HashMap<String, String>();

    /**
     * Cost and CS keys include the org, while UOM, stock and location keys are the bare id,
     * matching the statements they serve.
     */
    private final Map<String, String> costIdToCostNameMapping = new HashMap<String, String>();
    private final Map<String, String> uomIdToUomNameMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToStkNameMapping = new HashMap<String, String>();
    private final Map<String, String> csIdToCsNameMapping = new HashMap<String, String>();
    private final Map<String, String> locIdToLocNameMapping = new HashMap<String, String>();

}
