/*
 * Turns ID fields of an asset line into display names by looking each one up in a database table,
 * with one lookup and one cache per name column. The constructor prepares fifteen single-value
 * queries on the connection from Engine.getSharedConnection() and records them in a list.
 * getConvertedValueString picks a query and cache by column name, reads the ID from the row map
 * and ORG_ID from the parameter map, and answers from the cache or the database. Lookups need the
 * constructor to have run first, and close() (also called from finalize) releases the statements,
 * so later lookups fail into the catch block and yield null.
 */
package com.solrolin.app.assetgenn.internal;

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

public class AssetgenlineRenderingConvertor
        implements RenderingConvertor {

    /**
     * When the object is collected, super.finalize() runs first and then close() releases the
     * prepared statements.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        this.close();
    }

    @Override
    public String getConvertedValueString(String recolumn, Object value, Map<String, Object> dom2reval, Map<String, Object> pmap) {
        String result = null;
        ResultSet rs = null;
        try {
            // This check comes before pmap is read, so an empty value returns "" even when pmap is
            // null.
            if ((value == null) || (value.toString().length() == 0)) {
                return "";
            }

            // Each of these casts assumes a String. Any other type throws ClassCastException,
            // which the catch block turns into a null result.
            String orgId = (String) pmap.get("ORG_ID");

            String refCustId = (String) dom2reval.get("REF_CUST_ID");
            String catId = (String) dom2reval.get("CAT_ID");
            String cat1Id = (String) dom2reval.get("CAT1_ID");
            String cat2Id = (String) dom2reval.get("CAT2_ID");
            String cat3Id = (String) dom2reval.get("CAT3_ID");
            String ecoId = (String) dom2reval.get("ECO_ID");
            String assetAccId = (String) dom2reval.get("ASSET_ACC_ID");
            String deprAccId = (String) dom2reval.get("DEPR_ACC_ID");
            String reduceAccId = (String) dom2reval.get("REDUCE_ACC_ID");
            String feeAccId = (String) dom2reval.get("FEE_ACC_ID");
            String deptId = (String) dom2reval.get("DEPT_ID");
            String empId = (String) dom2reval.get("EMP_ID");
            String stkId = (String) dom2reval.get("STK_ID");
            String uom = (String) dom2reval.get("UOM");
            String costId = (String) dom2reval.get("COST_ID");

            Map<String, String> collectorMap;
            PreparedStatement ps;
            String fKey;
            String fKey2;

            // Each branch picks the cache, the statement and the keys for one display column.
            // fKey2 is ORG_ID for organisation-scoped tables and null for CAT1, CAT2, CAT3, ECO,
            // STK and UOM, whose queries take one parameter.
            if ("REF_CUST_NAME".equals(recolumn)) {
                collectorMap = refCustIdToRefCustNameMapping;
                ps = refCustNameStatement;
                // A missing ID becomes "", so both the query parameter and the cache key are
                // non-null.
                fKey = (refCustId == null) ? "" : refCustId;
                fKey2 = orgId;
            } else if ("CAT_NAME".equals(recolumn)) {
                collectorMap = catIdToCatNameMcatapping;
                ps = catNameStatement;
                fKey = (catId == null) ? "" : catId;
                fKey2 = orgId;
            } else if ("CAT1_NAME".equals(recolumn)) {
                collectorMap = cat1IdToCat1NameMapping;
                ps = cat1NameStatement;
                fKey = (cat1Id == null) ? "" : cat1Id;
                fKey2 = null;
            } else if ("CAT2_NAME".equals(recolumn)) {
                collectorMap = cat2IdToCat2NameMapping;
                ps = cat2NameStatement;
                fKey = (cat2Id == null) ? "" : cat2Id;
                fKey2 = null;
            } else if ("CAT3_NAME".equals(recolumn)) {
                collectorMap = cat3IdToCat3NameMapping;
                ps = cat3NameStatement;
                fKey = (cat3Id == null) ? "" : cat3Id;
                fKey2 = null;
            } else if ("ECO_NAME".equals(recolumn)) {
                collectorMap = ecoIdToEcoNameMapping;
                ps = ecoNameStatement;
                fKey = (ecoId == null) ? "" : ecoId;
                fKey2 = null;
            } else if ("ASSET_ACC_NAME".equals(recolumn)) {
                collectorMap = assetAccIdToAssetAccNameMapping;
                ps = assetAccNameStatement;
                fKey = (assetAccId == null) ? "" : assetAccId;
                fKey2 = orgId;
            } else if ("DEPR_ACC_NAME".equals(recolumn)) {
                collectorMap = deprAccIdToDeprAccNameMapping;
                ps = deprAccNameStatement;
                fKey = (deprAccId == null) ? "" : deprAccId;
                fKey2 = orgId;
            } else if ("REDUCE_ACC_NAME".equals(recolumn)) {
                collectorMap = reduceAccIdToReduceAccNameMapping;
                ps = reduceAccNameStatement;
                fKey = (reduceAccId == null) ? "" : reduceAccId;
                fKey2 = orgId;
            } else if ("FEE_ACC_NAME".equals(recolumn)) {
                collectorMap = feeAccIdToFeeAccNameMapping;
                ps = feeAccNameStatement;
                fKey = (feeAccId == null) ? "" : feeAccId;
                fKey2 = orgId;
            } else if ("DEPT_NAME".equals(recolumn)) {
                collectorMap = deptIdToDeptNameMapping;
                ps = deptNameStatement;
                fKey = (deptId == null) ? "" : deptId;
                fKey2 = orgId;
            } else if ("EMP_NAME".equals(recolumn)) {
                collectorMap = empIdToEmpNameMapping;
                ps = empNameStatement;
                fKey = (empId == null) ? "" : empId;
                fKey2 = orgId;
            } else if ("STK_NAME".equals(recolumn)) {
                collectorMap = stkIdToStkNameMapping;
                ps = stkNameStatement;
                fKey = (stkId == null) ? "" : stkId;
                fKey2 = null;
            } else if ("UOM_NAME".equals(recolumn)) {
                collectorMap = uomToUomNameMapping;
                ps = uomNameStatement;
                fKey = (uom == null) ? "" : uom;
                fKey2 = null;
            } else if ("COST_NAME".equals(recolumn)) {
                collectorMap = costIdToCostNameMapping;
                ps = costNameStatement;
                fKey = (costId == null) ? "" : costId;
                fKey2 = orgId;
            } else {
                // An unrecognised column returns null without querying; the finally block still
                // runs, with rs still null.
                return null;
            }

            // cache key: primary key, plus the second key separated by a backspace when present
            String fKeyMerge = fKey + ((fKey2 == null) ? "" : "\b" + fKey2);

            // For example, DEPT_ID "D01" with ORG_ID "01" gives the key "D01\b01", while CAT1_ID
            // "X" gives just "X". Misses are cached as well (see below), so each key reaches the
            // database at most once per instance.
            if (collectorMap.containsKey(fKeyMerge)) {
                result = collectorMap.get(fKeyMerge);
            } else {
                ps.setString(1, fKey);
                // The second parameter is bound only when a second key exists, which matches the
                // one-parameter queries.
                if (fKey2 != null) {
                    ps.setString(2, fKey2);
                }
                System.out.println(ps.toString());

                // execute() returns false when there is no result set. Because of the early
                // return, value is non-null here, so the fallback is always value.toString().
                if (ps.execute() == false) {
                    result = (value == null) ? "" : value.toString();
                    collectorMap.put(fKeyMerge, result);
                } else {
                    rs = ps.getResultSet();
                    // Only the first column of the first row is read; any further rows are
                    // ignored.
                    if (rs != null && rs.next()) {
                        result = rs.getString(1);
                        // A NULL name in the table is shown and cached as "".
                        result = (result == null) ? "" : result;
                        collectorMap.put(fKeyMerge, result);
                    } else {
                        // With no matching row, the original value is shown and cached under the
                        // ID key. A later call with the same key gets this cached text even if its
                        // value differs.
                        result = (value == null) ? "" : value.toString();
                        collectorMap.put(fKeyMerge, result);
                    }

                }
            }
        } catch (Throwable ex) {
            // Any Throwable is logged at the level from EpbGlobalSetting, passed to
            // EpbExceptionMessenger, and turned into a null result; nothing is put in the cache.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            result = null;
        } finally {
            // The result set is closed on every path, but the prepared statements stay open for
            // reuse on later calls.
            try {
                if (rs != null) {
                    rs.close();
                    rs = null;
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }

        return result;
    }

    @Override
    public String getConvertedValueString(Object value, Map<String, Object> dom2reval, Map<String, Object> pmap) {
        // This overload has no column name to choose a lookup, so it always throws. Callers must
        // use the four-argument form.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Closes the statements in the order the constructor registered them. The caches are kept, so
     * keys already cached still resolve, while any uncached key then fails on a closed statement
     * and returns null.
     */
    public void close() {
        try {
            for (PreparedStatement ps : preparedStatements) {
                ps.close();
            }

        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Field initializers run before this body, so preparedStatements and the caches already exist
     * here. If a prepare throws, the statements from that one onward stay null and are not added
     * to the list, so close() has nothing to release for them.
     */
    public AssetgenlineRenderingConvertor() {
        try {
            Connection con = Engine.getSharedConnection();
            refCustNameStatement = con.prepareStatement("SELECT NAME FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?");
            catNameStatement = con.prepareStatement("SELECT NAME FROM ASSET_CAT WHERE CAT_ID = ? AND ORG_ID = ?");
            cat1NameStatement = con.prepareStatement("SELECT NAME FROM ASSET_CAT1 WHERE CAT1_ID = ?");
            cat2NameStatement = con.prepareStatement("SELECT NAME FROM ASSET_CAT2 WHERE CAT2_ID = ?");
            cat3NameStatement = con.prepareStatement("SELECT NAME FROM ASSET_CAT3 WHERE CAT3_ID = ?");
            ecoNameStatement = con.prepareStatement("SELECT NAME FROM ASSET_ECO_CAT WHERE ECO_ID = ?");
            // The four account columns run the same ACCMAS query through separate statements and
            // caches, so one account ID looked up under two columns is queried once per column.
            assetAccNameStatement = con.prepareStatement("SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?");
            deprAccNameStatement = con.prepareStatement("SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?");
            reduceAccNameStatement = con.prepareStatement("SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?");
            feeAccNameStatement = con.prepareStatement("SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?");
            deptNameStatement = con.prepareStatement("SELECT NAME FROM EP_DEPT WHERE DEPT_ID = ? AND ORG_ID = ?");
            empNameStatement = con.prepareStatement("SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?");
            stkNameStatement = con.prepareStatement("SELECT NAME FROM STKMAS WHERE STK_ID = ?");
            uomNameStatement = con.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            costNameStatement = con.prepareStatement("SELECT DESCRIPTION FROM COSTMAS WHERE COST_ID = ? AND  ORG_ID = ?");


            // Only statements added to this list are closed by close().
            preparedStatements.add(refCustNameStatement);
            preparedStatements.add(catNameStatement);
            preparedStatements.add(cat1NameStatement);
            preparedStatements.add(cat2NameStatement);
            preparedStatements.add(cat3NameStatement);
            preparedStatements.add(ecoNameStatement);
            preparedStatements.add(assetAccNameStatement);
            preparedStatements.add(deprAccNameStatement);
            preparedStatements.add(reduceAccNameStatement);
            preparedStatements.add(feeAccNameStatement);
            preparedStatements.add(deptNameStatement);
            preparedStatements.add(empNameStatement);
            preparedStatements.add(stkNameStatement);
            preparedStatements.add(uomNameStatement);
            preparedStatements.add(costNameStatement);


        } catch (Throwable ex) {
            ex.printStackTrace();
        }

    }
    /**
     * Each statement is bound once per call in getConvertedValueString and reused across calls, so
     * one instance should not serve concurrent lookups.
     */
    private PreparedStatement refCustNameStatement = null;
    private PreparedStatement catNameStatement = null;
    private PreparedStatement cat1NameStatement = null;
    private PreparedStatement cat2NameStatement = null;
    private PreparedStatement cat3NameStatement = null;
    private PreparedStatement ecoNameStatement = null;
    private PreparedStatement assetAccNameStatement = null;
    private PreparedStatement deprAccNameStatement = null;
    private PreparedStatement reduceAccNameStatement = null;
    private PreparedStatement feeAccNameStatement = null;
    private PreparedStatement deptNameStatement = null;
    private PreparedStatement empNameStatement = null;
    private PreparedStatement stkNameStatement = null;
    private PreparedStatement uomNameStatement = null;
    private PreparedStatement costNameStatement = null;
    /**
     * Holds every statement the constructor prepared successfully; close() iterates it.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList();
    /**
     * Each cache maps a primary key, or a primary key plus "\b" and ORG_ID, to the text returned.
     * Entries are never removed, so a cache grows with each distinct key for the life of the
     * instance.
     */
    private final Map<String, String> refCustIdToRefCustNameMapping = new HashMap();
    private final Map<String, String> catIdToCatNameMcatapping = new HashMap();
    private final Map<String, String> cat1IdToCat1NameMapping = new HashMap();
    private final Map<String, String> cat2IdToCat2NameMapping = new HashMap();
    private final Map<String, String> cat3IdToCat3NameMapping = new HashMap();
    private final Map<String, String> ecoIdToEcoNameMapping = new HashMap();
    private final Map<String, String> assetAccIdToAssetAccNameMapping = new HashMap();
    private final Map<String, String> deprAccIdToDeprAccNameMapping = new HashMap();
    private final Map<String, String> reduceAccIdToReduceAccNameMapping = new HashMap();
    private final Map<String, String> feeAccIdToFeeAccNameMapping = new HashMap();
    private final Map<String, String> deptIdToDeptNameMapping = new HashMap();
    private final Map<String, String> empIdToEmpNameMapping = new HashMap();
    private final Map<String, String> stkIdToStkNameMapping = new HashMap();
    private final Map<String, String> uomToUomNameMapping = new HashMap();
    private final Map<String, String> costIdToCostNameMapping = new HashMap();
}
