/*
 * Turns id columns of a payment row into display names by looking each id up in the database, with
 * one prepared query and one in-memory cache per target column. The constructor prepares every
 * query on the engine's shared connection and records it in a list. getConvertedValueString picks
 * a query and cache from the requested column name, builds a cache key from the row's id and an
 * optional second parameter, and runs the query only on a cache miss. Found names and fallbacks
 * stay cached for the object's lifetime, and close() releases the prepared statements.
 */
package com.solrolin.app.appaybh.internal;

import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.view.RenderingConvertor;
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

public class AppaybhRenderingConvertor implements RenderingConvertor {

    /**
     * Runs close() when the object is collected, as a last resort if the caller never closed it.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        close();
    }

    /**
     * Returns the display name for valueColumnName, or null when the column is not one this class
     * resolves or the lookup throws. The id is read from rawValues, not from value; value only
     * gates the lookup and serves as the fallback text when no row is found.
     */
    public String getConvertedValueString(String valueColumnName, Object value, Map<String, Object> rawValues, Map<String, Object> staticValues) {
        ResultSet r = null;
        try {
            // Null or empty input yields an empty string without touching the cache or the
            // database.
            if (value == null || value.toString().length() == 0) {
                return "";
            }
            
            // ORG_ID from the row wins; the static ORG_ID is used only when the row has none.
            String orgId = (rawValues.get("ORG_ID")==null)?(String) staticValues.get("ORG_ID"):(String) rawValues.get("ORG_ID");
            String userId = (String) rawValues.get("USER_ID");
            String empId = (String) rawValues.get("EMP_ID");
            String projId = (String) rawValues.get("PROJ_ID");
            String deptId = (String) rawValues.get("DEPT_ID");
            String crAccId = (String) rawValues.get("CR_ACC_ID");
            String drGlAccId = (String) rawValues.get("DR_GL_ACC_ID");
            String chkBankAccId = (String) rawValues.get("CHK_BANK_ACC");
            String chkBankId = (String) rawValues.get("CHK_BANK_ID");
            // A missing DR_ACC_TYPE is treated as G, so DR_ACC_NAME is looked up in ACCMAS by
            // default.
            String drAccType = ((String) rawValues.get("DR_ACC_TYPE")==null)?new String("G"):(String) rawValues.get("DR_ACC_TYPE");
            String drAccId = (String) rawValues.get("DR_ACC_ID");
            String suppliergroupId = (String) rawValues.get("SUPPLIERGROUP_ID");
            String suppliercatId = (String) rawValues.get("SUPPLIERCAT_ID");
            String payId = (String) rawValues.get("PAY_ID");
            String bankId = (String) rawValues.get("BANK_ID");
            String chkbankId = (String) rawValues.get("CHK_BANK_ID");
            String subbankId = (String) rawValues.get("SUB_BANK_ID");
            Map<String, String> cachingMap;
            PreparedStatement queryStatement;
            String key;
            String discriminator;
            // Each branch picks a cache, a statement, a key and a discriminator. A null
            // discriminator means only the id parameter is bound; otherwise it is bound as
            // parameter 2. A null id becomes the empty-string key.
            if ("USER_NAME".equals(valueColumnName)) {
                cachingMap = userIdToUserNameMapping;
                queryStatement = userNameStatement;
                key = (userId == null) ? "" : userId;
                discriminator = null;
            } else if ("EMP_NAME".equals(valueColumnName)) {
                cachingMap = empIdToEmpNameMapping;
                queryStatement = empNameStatement;
                key = (empId == null) ? "" : empId;
                discriminator = orgId;
            } else if ("PROJ_NAME".equals(valueColumnName)) {
                cachingMap = projIdToProjNameMapping;
                queryStatement = projNameStatement;
                key = (projId == null) ? "" : projId;
                discriminator = null;
            } else if ("DEPT_NAME".equals(valueColumnName)) {
                cachingMap = deptIdToDeptNameMapping;
                queryStatement = deptNameStatement;
                key = (deptId == null) ? "" : deptId;
                discriminator = orgId;
            } else if ("CR_ACC_NAME".equals(valueColumnName)) {
                cachingMap = crAccIdToDrAccNameMapping;
                queryStatement = crAccNameStatement;
                key = (crAccId == null) ? "" : crAccId;
                discriminator = orgId;
            }else if ("DR_GL_ACC_NAME".equals(valueColumnName)) {
                cachingMap = drGlAccIdToCrGlAccNameMapping;
                queryStatement = drGlAccNameStatement;
                key = (drGlAccId == null) ? "" : drGlAccId;
                discriminator = orgId;
            }else if ("CHK_BANK_ACC_NAME".equals(valueColumnName)) {
                cachingMap = chkBankAccToChkbankAccNameMapping;
                queryStatement = chkBankAccNameStatement;
                key = (chkBankAccId == null) ? "" : chkBankAccId;
                discriminator = orgId;
            }else if ("CHK_BANK_NAME".equals(valueColumnName)) {
                cachingMap = chkBankIdToChkBankNameMapping;
                queryStatement = chkBankNameStatement;
                key = (chkBankId == null) ? "" : chkBankId;
                discriminator = null;
            }else if ("DR_ACC_NAME".equals(valueColumnName) && "G".equals(drAccType) ) {
                cachingMap = gDrAccIdToGDrAccNameMapping;
                queryStatement = gDrAccNameStatement;
                key = (drAccId == null) ? "" : drAccId;
                discriminator = orgId;
            }else if ("DR_ACC_NAME".equals(valueColumnName) && "C".equals(drAccType) ) {
                cachingMap = cDrAccIdToCDrAccNameMapping;
                queryStatement = cDrAccNameStatement;
                key = (drAccId == null) ? "" : drAccId;
                discriminator = orgId;
            }else if ("DR_ACC_NAME".equals(valueColumnName) && "S".equals(drAccType) ) {
                cachingMap = sDrAccIdToSCrAccNameMapping;
                queryStatement = sDrAccNameStatement;
                key = (drAccId == null) ? "" : drAccId;
                discriminator = orgId;
            }else if ("DR_ACC_NAME".equals(valueColumnName) && "E".equals(drAccType) ) {
                cachingMap = eDrAccIdToECrAccNameMapping;
                queryStatement = eDrAccNameStatement;
                key = (drAccId == null) ? "" : drAccId;
                discriminator = orgId;
            }else if ("SUPPLIERGROUP_NAME".equals(valueColumnName) ) {
                cachingMap = suppliergroupIdToSuppliergroupNameMapping;
                queryStatement = suppliergroupNameStatement;
                key = (suppliergroupId == null) ? "" : suppliergroupId;
                discriminator = null;
            }else if ("SUPPLIERCAT_NAME".equals(valueColumnName) ) {
                cachingMap = suppliercatIdToSuppliercatNameMapping;
                queryStatement = suppliercatNameStatement;
                key = (suppliercatId == null) ? "" : suppliercatId;
                discriminator = orgId;
            }else if ("PAY_NAME".equals(valueColumnName)) {
                cachingMap = payIdToPayNameMapping;
                queryStatement = payNameStatement;
                key = (payId == null) ? "" : payId;
                discriminator = null;
            }else if ("BANK_NAME".equals(valueColumnName)) {
                cachingMap = bankIdToBankNameMapping;
                queryStatement = bankNameStatement;
                key = (bankId == null) ? "" : bankId;
                discriminator = null;
            }else if ("SUB_BANK_NAME".equals(valueColumnName)) {
                cachingMap = subBankIdToSubBankNameMapping;
                queryStatement = subBankNameStatement;
                key = (subbankId == null) ? "" : subbankId;
                // The sub-bank lookup uses the CHK_BANK_ID value as its discriminator and binds it
                // to the BANK_ID placeholder. A missing bank id becomes an empty string rather
                // than null, so parameter 2 is always set on this path.
                discriminator = (chkbankId == null) ? "" : chkbankId;
            } else {
                // Any column name not matched above gives null, and nothing is cached.
                return null;
            }
            // cache key: id, plus the second query parameter separated by a backspace character
            String finalKey = key + ((discriminator == null) ? "" : "\b" + discriminator);
            // Example: EMP_NAME with EMP_ID E7 and ORG_ID 01 gives the key E7, a backspace, then
            // 01, while USER_NAME with USER_ID U1 gives just U1. The same id under different orgs
            // is therefore cached separately. A cached empty string still counts as a hit and is
            // not queried again.
            if (cachingMap.containsKey(finalKey)) {
                return cachingMap.get(finalKey);
            } else {
                // Parameters are rebound on every miss because one statement object serves every
                // call for this column.
                queryStatement.setString(1, key);
                if (discriminator != null) {
                    queryStatement.setString(2, discriminator);
                }
                System.out.println(queryStatement.toString());
                // execute() returns false when there is no result set. In that case the original
                // value is cached and returned, the same as when the query finds no row.
                if (!queryStatement.execute()) {
                    String temp = (value == null) ? "" : value.toString();
                    cachingMap.put(finalKey, temp);
                    return temp;
                }
                r = queryStatement.getResultSet();
                // When no row matches, the raw value is shown instead and cached, so the same key
                // is not queried again.
                if (r == null || !r.next()) {
                    String temp = (value == null) ? "" : value.toString();
                    cachingMap.put(finalKey, temp);
                    return temp;
                }
                // Only the first column of the first row is used; a null name is stored as an
                // empty string.
                String newValue = r.getString(1);
                String temp = (newValue == null) ? "" : newValue;
                cachingMap.put(finalKey, temp);
                return temp;
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            // The result set is closed on every path, including the early returns from the miss
            // branches. The statement stays open for reuse.
            try {
                if (r != null) {
                    r.close();
                    r = null;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Closes the statements recorded in preparedStatements; the caches are left as they are.
     */
    public void close() {
        try {
            for (PreparedStatement s : preparedStatements) {
                s.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    /**
     * Each statement is prepared once in the constructor and reused by every call; its bound
     * parameters are overwritten on each cache miss.
     */
    private PreparedStatement userNameStatement;
    private PreparedStatement empNameStatement;
    private PreparedStatement projNameStatement;
    private PreparedStatement deptNameStatement;
    private PreparedStatement crAccNameStatement;
    private PreparedStatement drGlAccNameStatement;
    private PreparedStatement chkBankAccNameStatement;
    private PreparedStatement chkBankNameStatement;
    private PreparedStatement gDrAccNameStatement;
    private PreparedStatement cDrAccNameStatement;
    private PreparedStatement sDrAccNameStatement;
    private PreparedStatement eDrAccNameStatement;
    private PreparedStatement suppliergroupNameStatement;
    private PreparedStatement suppliercatNameStatement;
    private PreparedStatement payNameStatement;
    private PreparedStatement bankNameStatement;
    private PreparedStatement subBankNameStatement;
    /**
     * Holds the statements in the order they were prepared so close() can release them. It is
     * filled only after all seventeen are prepared.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    /**
     * Caches are keyed by id, or by id plus backspace plus the second parameter. Entries are added
     * on lookups and never removed, so later database changes are not seen by this instance.
     */
    private final Map<String, String> userIdToUserNameMapping = new HashMap<String, String>();
    private final Map<String, String> empIdToEmpNameMapping = new HashMap<String, String>();
    private final Map<String, String> projIdToProjNameMapping = new HashMap<String, String>();
    private final Map<String, String> deptIdToDeptNameMapping = new HashMap<String, String>();
    private final Map<String, String> crAccIdToDrAccNameMapping = new HashMap<String, String>();
    private final Map<String, String> drGlAccIdToCrGlAccNameMapping = new HashMap<String, String>();
    private final Map<String, String> chkBankAccToChkbankAccNameMapping = new HashMap<String, String>();
    private final Map<String, String> chkBankIdToChkBankNameMapping = new HashMap<String, String>();
    private final Map<String, String> gDrAccIdToGDrAccNameMapping = new HashMap<String, String>();
    private final Map<String, String> cDrAccIdToCDrAccNameMapping = new HashMap<String, String>();
    private final Map<String, String> sDrAccIdToSCrAccNameMapping = new HashMap<String, String>();
    private final Map<String, String> eDrAccIdToECrAccNameMapping = new HashMap<String, String>();
    private final Map<String, String> suppliergroupIdToSuppliergroupNameMapping = new HashMap<String, String>();
    private final Map<String, String> suppliercatIdToSuppliercatNameMapping = new HashMap<String, String>();
    private final Map<String, String> payIdToPayNameMapping = new HashMap<String, String>();
    private final Map<String, String> bankIdToBankNameMapping = new HashMap<String, String>();
    private final Map<String, String> subBankIdToSubBankNameMapping = new HashMap<String, String>();
    
    /**
     * Prepares the lookups on Engine's shared connection, which this class never closes. Failures
     * are printed and swallowed, so a partly built instance can exist. Because the list is filled
     * after the last prepare, any failure leaves it empty.
     */
    public AppaybhRenderingConvertor() {
        try {
            Connection connection = Engine.getSharedConnection();
            userNameStatement = connection.prepareStatement("SELECT NAME FROM EP_USER WHERE USER_ID = ?");
            // Queries with a second placeholder take ORG_ID, or BANK_ID for the sub-bank query.
            // These match the branches that set a non-null discriminator.
            empNameStatement = connection.prepareStatement("SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?");
            projNameStatement = connection.prepareStatement("SELECT NAME FROM PROJMAS WHERE PROJ_ID = ?");
            deptNameStatement = connection.prepareStatement("SELECT NAME FROM EP_DEPT WHERE DEPT_ID = ? AND ORG_ID = ?");
            crAccNameStatement = connection.prepareStatement("SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?");
            // CR_ACC, DR_GL_ACC, CHK_BANK_ACC and G-type DR_ACC all read ACCMAS, but through
            // separate statements and separate caches.
            drGlAccNameStatement = connection.prepareStatement("SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?");
            chkBankAccNameStatement = connection.prepareStatement("SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?");
            chkBankNameStatement = connection.prepareStatement("SELECT NAME FROM BANKMAS WHERE BANK_ID = ?");
            gDrAccNameStatement = connection.prepareStatement("SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?");
            cDrAccNameStatement = connection.prepareStatement("SELECT NAME FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?");
            sDrAccNameStatement = connection.prepareStatement("SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?");
            eDrAccNameStatement = connection.prepareStatement("SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?");
            suppliergroupNameStatement = connection.prepareStatement("SELECT NAME FROM SUPPLIERGROUP WHERE SUPPLIERGROUP_ID = ?");
            suppliercatNameStatement = connection.prepareStatement("SELECT NAME FROM SUPPLIERCAT WHERE SUPPLIERCAT_ID = ? AND ORG_ID = ?");
            payNameStatement = connection.prepareStatement("SELECT NAME FROM PAYTYPE WHERE PAY_ID = ?");
            bankNameStatement = connection.prepareStatement("SELECT NAME FROM BANKMAS WHERE BANK_ID = ?");
            subBankNameStatement = connection.prepareStatement("SELECT NAME FROM BANKMAS_SUB WHERE SUB_BANK_ID = ? AND BANK_ID = ?");
            preparedStatements.add(userNameStatement);
            preparedStatements.add(empNameStatement);
            preparedStatements.add(projNameStatement);
            preparedStatements.add(deptNameStatement);
            preparedStatements.add(crAccNameStatement);
            preparedStatements.add(drGlAccNameStatement);
            preparedStatements.add(chkBankAccNameStatement);
            preparedStatements.add(chkBankNameStatement);
            preparedStatements.add(gDrAccNameStatement);
            preparedStatements.add(cDrAccNameStatement);
            preparedStatements.add(sDrAccNameStatement);
            preparedStatements.add(eDrAccNameStatement);
            preparedStatements.add(suppliergroupNameStatement);
            preparedStatements.add(suppliercatNameStatement);
            preparedStatements.add(payNameStatement);
            preparedStatements.add(bankNameStatement);
            preparedStatements.add(subBankNameStatement);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * The form without a column name is not implemented and always throws; callers must use the
     * form that takes valueColumnName.
     */
    public String getConvertedValueString(Object value, Map<String, Object> rawValues, Map<String, Object> staticValues) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
