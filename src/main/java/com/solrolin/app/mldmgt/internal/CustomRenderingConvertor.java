/*
 * Turns raw column values in a browser row into display names by looking up an ID taken from the
 * same row, caching every answer per column. The constructor prepares nine lookup statements on
 * the shared Engine connection and registers them for closing. getConvertedValueString picks one
 * statement and one cache map by column name, binds the row's ID (plus the org for two columns)
 * and stores the result, so repeated rows skip the query. Statements stay open across calls until
 * close runs, which finalize also calls.
 */
package com.solrolin.app.mldmgt.internal;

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

public class CustomRenderingConvertor implements RenderingConvertor {

    protected void finalize() throws Throwable {
        super.finalize();
        this.close();
    }

    /**
     * Only the nine listed column names are converted. The ID comes from the row map, not from
     * value, which is used only to detect empty input and as the fallback text when the lookup
     * finds no row.
     */
    public String getConvertedValueString(String columnName, Object value, Map<String, Object> columnSelectedObject, Map<String, Object> browserData) {
        ResultSet rs = null;

        try {
            // An empty value returns "" before any cache or query is touched, so nothing is cached
            // for it.
            if (value == null || value.toString().length() == 0) { //empty value, do nothing
                return "";
            }

            // ORG_ID from the row wins; the browser-wide ORG_ID is used only when the row has
            // none. A non-String entry would throw ClassCastException and end in the catch below,
            // returning null.
            String orgId = (String) columnSelectedObject.get("ORG_ID") == null ? (String) browserData.get("ORG_ID") : (String) columnSelectedObject.get("ORG_ID");
            String locId = (String) columnSelectedObject.get("LOC_ID");
            String userId = (String) columnSelectedObject.get("USER_ID");
            String empId = (String) columnSelectedObject.get("EMP_ID");
            String suppId = (String) columnSelectedObject.get("SUPP_ID");
            String custId = (String) columnSelectedObject.get("CUST_ID");
            String smlownerId = (String) columnSelectedObject.get("SMLOWNER_ID");
            String cmlownerId = (String) columnSelectedObject.get("CMLOWNER_ID");
            String vslId = (String) columnSelectedObject.get("VSL_ID");
            String marking = (String) columnSelectedObject.get("MARKING");
            Map<String, String> cachedValueMap;
            PreparedStatement pStmt;
            String id = "";
            // id2 stays null for single-key columns, which keeps the cache key equal to the ID and
            // skips binding a second parameter.
            String id2 = null;

            // CUST_NAME, SUPP_NAME, CMLOWNER_NAME and SMLOWNER_NAME all use statements that query
            // MLOWNER by MLOWNER_ID, but each has its own cache map, so the same ID is queried
            // once per column.
            if ("CUST_NAME".equals(columnName)) {
                cachedValueMap = this.custIdToCustNameMapping;
                pStmt = custNameStatement;
                id = custId == null ? "" : custId;
            } else if ("LOC_NAME".equals(columnName)) {
                cachedValueMap = this.locIdToNameMapping;
                pStmt = locNameStatement;
                id = locId == null ? "" : locId;
            } else if ("USER_NAME".equals(columnName)) {
                cachedValueMap = this.userIdToNameMapping;
                pStmt = userNameStatement;
                id = userId == null ? "" : userId;
            } else if ("EMP_NAME".equals(columnName)) {
                cachedValueMap = this.empIdToNameMapping;
                pStmt = empNameStatement;
                id = empId == null ? "" : empId;

                // For EMP_NAME a missing org becomes "" and is still bound to parameter 2. For
                // MARKING_NAME below, a missing org is handled the same way.
                id2 = orgId == null ? "" : orgId;
            } else if ("SUPP_NAME".equals(columnName)) {
                cachedValueMap = this.suppIdToSuppNameMapping;
                pStmt = suppNameStatement;
                id = suppId == null ? "" : suppId;
            } else if ("CMLOWNER_NAME".equals(columnName)) {
                cachedValueMap = this.cmlownerIdToNameMapping;
                pStmt = cmlownerNameStatement;
                id = cmlownerId == null ? "" : cmlownerId;
            } else if ("SMLOWNER_NAME".equals(columnName)) {
                cachedValueMap = this.smlownerIdToNameMapping;
                pStmt = smlownerNameStatement;
                id = smlownerId == null ? "" : smlownerId;
            } else if ("VSL_NAME".equals(columnName)) {
                cachedValueMap = this.vslIdToVslNameMapping;
                pStmt = vslNameStatement;
                id = vslId == null ? "" : vslId;
            } else if ("MARKING_NAME".equals(columnName)) {
                cachedValueMap = this.markingToMarkingNameMapping;
                pStmt = markingNameStatement;
                id = marking == null ? "" : marking;

                id2 = orgId == null ? "" : orgId;
            } else {
                // Columns outside the list return null without touching any cache.
                return null;
            }

            // The cache is keyed on id, joined with the org for EMP_NAME and MARKING_NAME. A
            // cached "" is non-null and counts as a hit.
            String cacheKey = id2 == null ? id : id + "\t" + id2;
            // Example: EMP_ID "E1" with ORG_ID "01" looks up key "E1\t01", while VSL_ID "V9" looks
            // up plain "V9".
            if (cachedValueMap.get(cacheKey) != null) { //found cached value, return it
                return cachedValueMap.get(cacheKey);
            }
            //otherwise query corresponding name, cache the value and return it
            pStmt.setString(1, id);
            if (id2 != null) {
                pStmt.setString(2, id2);
            }
            // execute returns false only when the first result is not a result set; "" is then
            // cached, so later calls for the same key return "" from the cache without querying.
            if (!pStmt.execute()) {
                cachedValueMap.put(cacheKey, ""); //no result? cache the empty value
                return null;
            }
            rs = pStmt.getResultSet();
            // When no row exists the original value text is cached and returned, e.g. an unknown
            // VSL_ID with value "V9" displays as "V9" from then on.
            if (rs == null || !rs.next()) { //cannot find corresponding value, cache and return original value
                String finalValue = value == null ? "" : value.toString();
                cachedValueMap.put(cacheKey, finalValue);
                return finalValue;
            }
            // Only the first row's first column is read; a NULL NAME becomes "" and is cached like
            // any other name.
            String value2 = rs.getString(1);
            String finalValue = value2 == null ? "" : value2;
            cachedValueMap.put(cacheKey, finalValue);
            return finalValue;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            // Only the result set is closed here; the prepared statement stays open for reuse by
            // later calls.
            try {
                if (rs != null) {
                    rs.close();
                    rs = null;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Closes the statements the constructor registered; afterwards any lookup that misses the
     * cache runs against a closed statement, throws, and returns null through the catch.
     */
    public void close() {
        try {
            for (PreparedStatement pStmt : preparedStatements) {
                pStmt.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * All statements are prepared before any is added to the list, so if one prepare fails the
     * trace is printed, no statement is registered, and the fields from the failed one onward stay
     * null; lookups on a null statement throw and return null.
     */
    public CustomRenderingConvertor() {
        try {
            Connection conn = Engine.getSharedConnection();
            custNameStatement = conn.prepareStatement(
                    "SELECT NAME FROM MLOWNER WHERE MLOWNER_ID = ?");
            locNameStatement = conn.prepareStatement(
                    "SELECT NAME FROM EP_LOC WHERE LOC_ID = ?");
            userNameStatement = conn.prepareStatement(
                    "SELECT NAME FROM EP_USER WHERE USER_ID = ?");
            empNameStatement = conn.prepareStatement(
                    "SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?");
            suppNameStatement = conn.prepareStatement(
                    "SELECT NAME FROM MLOWNER WHERE MLOWNER_ID = ?");
            cmlownerNameStatement = conn.prepareStatement(
                    "SELECT NAME FROM MLOWNER WHERE MLOWNER_ID = ?");
            smlownerNameStatement = conn.prepareStatement(
                    "SELECT NAME FROM MLOWNER WHERE MLOWNER_ID = ?");
            vslNameStatement = conn.prepareStatement(
                    "SELECT NAME FROM MLVESSEL WHERE VSL_ID = ?");
            markingNameStatement = conn.prepareStatement(
                    "SELECT NAME FROM MARKING WHERE MARKING = ? AND ORG_ID = ?");
            
            preparedStatements.add(custNameStatement);
            preparedStatements.add(locNameStatement);
            preparedStatements.add(userNameStatement);
            preparedStatements.add(empNameStatement);
            preparedStatements.add(suppNameStatement);
            preparedStatements.add(cmlownerNameStatement);
            preparedStatements.add(smlownerNameStatement);
            preparedStatements.add(vslNameStatement);
            preparedStatements.add(markingNameStatement);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    private PreparedStatement custNameStatement = null;
    private PreparedStatement locNameStatement = null;
    private PreparedStatement userNameStatement = null;
    private PreparedStatement empNameStatement = null;
    private PreparedStatement suppNameStatement = null;
    private PreparedStatement cmlownerNameStatement = null;
    private PreparedStatement smlownerNameStatement = null;
    private PreparedStatement vslNameStatement = null;
    private PreparedStatement markingNameStatement = null;
    /**
     * Holds the statements in registration order solely so close can reach them.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    /**
     * Each map caches results for one display column; this class never removes entries, so a
     * cached name lasts for the life of the instance.
     */
    private final Map<String, String> custIdToCustNameMapping = new HashMap<String, String>();
    private final Map<String, String> locIdToNameMapping = new HashMap<String, String>();
    private final Map<String, String> userIdToNameMapping = new HashMap<String, String>();
    private final Map<String, String> empIdToNameMapping = new HashMap<String, String>();
    private final Map<String, String> suppIdToSuppNameMapping = new HashMap<String, String>();
    private final Map<String, String> cmlownerIdToNameMapping = new HashMap<String, String>();
    private final Map<String, String> smlownerIdToNameMapping = new HashMap<String, String>();
    private final Map<String, String> vslIdToVslNameMapping = new HashMap<String, String>();
    private final Map<String, String> markingToMarkingNameMapping = new HashMap<String, String>();
}
