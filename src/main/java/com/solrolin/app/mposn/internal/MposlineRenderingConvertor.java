/*
 * Turns raw column values on a row into display names by looking them up in the database: store
 * name, five stock attribute names and two unit-of-measure names. The constructor prepares one
 * statement per lookup on the shared engine connection. Each call to getConvertedValueString picks
 * a statement and a per-property cache from the property name, binds keys taken from the row map,
 * and remembers every answer, including misses. close, which finalize also calls, releases the
 * statements.
 */
package com.solrolin.app.mposn.internal;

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

public class MposlineRenderingConvertor implements RenderingConvertor {

    /**
     * Statements are prepared once here and reused for every row; if preparing fails, the trace is
     * printed and construction still completes, so later fields may stay null.
     */
    public MposlineRenderingConvertor() {
        try {
            Connection connection = Engine.getSharedConnection();
            storeNameStatement = connection.prepareStatement("SELECT NAME FROM STOREMAS WHERE STORE_ID = ?");
            stkattr1NameStatement = connection.prepareStatement("SELECT NAME FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?");
            stkattr2NameStatement = connection.prepareStatement("SELECT NAME FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?");
            stkattr3NameStatement = connection.prepareStatement("SELECT NAME FROM STKATTR3_DTL WHERE STKATTR3_ID = ? AND STKATTR3 = ?");
            stkattr4NameStatement = connection.prepareStatement("SELECT NAME FROM STKATTR4_DTL WHERE STKATTR4_ID = ? AND STKATTR4 = ?");
            stkattr5NameStatement = connection.prepareStatement("SELECT NAME FROM STKATTR5_DTL WHERE STKATTR5_ID = ? AND STKATTR5 = ?");
            uomNameStatement = connection.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            uomIdNameStatement = connection.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            // Every statement is also kept in this list so close can release them in one loop
            // without naming each field.
            preparedStatements.add(storeNameStatement);
            preparedStatements.add(stkattr1NameStatement);
            preparedStatements.add(stkattr2NameStatement);
            preparedStatements.add(stkattr3NameStatement);
            preparedStatements.add(stkattr4NameStatement);
            preparedStatements.add(stkattr5NameStatement);
            preparedStatements.add(uomNameStatement);
            preparedStatements.add(uomIdNameStatement);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Closing from finalize only runs when the instance is garbage-collected, so callers that want
     * the statements released promptly should call close themselves.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        close();
    }

    @Override
    public String getConvertedValueString(Object o, Map<String, Object> map, Map<String, Object> map1) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getConvertedValueString(String propName, Object value, Map<String, Object> mappedEntityObj, Map<String, Object> parameters) {
        ResultSet rs = null;
        try {
            String key1;
            String key2;
            Map<String, String> map;
            PreparedStatement pstmt;

            // An empty cell is never looked up, so nothing is cached or queried for it.
            if ((null == value) || (0 == value.toString().length())) {
                return ("");
            }

            String orgId = (String) parameters.get("ORG_ID");

            // The key columns come from the row being rendered, not from value; value is used only
            // as the fallback text when the lookup finds nothing.
            String storeId = (String) mappedEntityObj.get("STORE_ID");
            String stkattr1Id = (String) mappedEntityObj.get("STKATTR1_ID");
            String stkattr2Id = (String) mappedEntityObj.get("STKATTR2_ID");
            String stkattr3Id = (String) mappedEntityObj.get("STKATTR3_ID");
            String stkattr4Id = (String) mappedEntityObj.get("STKATTR4_ID");
            String stkattr5Id = (String) mappedEntityObj.get("STKATTR5_ID");
            String stkattr1 = (String) mappedEntityObj.get("STKATTR1");
            String stkattr2 = (String) mappedEntityObj.get("STKATTR2");
            String stkattr3 = (String) mappedEntityObj.get("STKATTR3");
            String stkattr4 = (String) mappedEntityObj.get("STKATTR4");
            String stkattr5 = (String) mappedEntityObj.get("STKATTR5");
            String uom = (String) mappedEntityObj.get("UOM");
            String uomId = (String) mappedEntityObj.get("UOM_ID");
            String stkId = (String) mappedEntityObj.get("STK_ID");
            
            // Each branch chooses the cache, the statement and up to two bind keys; a null key
            // column is bound as "" rather than as SQL NULL.
            if ("STORE_NAME".equals(propName)) {
                map = storeIdToStoreNameMapping;
                pstmt = storeNameStatement;
                key1 = (storeId == null ? "" : storeId);
                key2 = null;
            } else if ("STKATTR1_NAME".equals(propName)) {
                map = stkattr1IdToStkattr1NameMapping;
                pstmt = stkattr1NameStatement;
                key1 = (stkattr1 == null ? "" : stkattr1);
                key2 = (stkId == null ? "" : stkId);
            } else if ("STKATTR2_NAME".equals(propName)) {
                map = stkattr2IdToStkattr2NameMapping;
                pstmt = stkattr2NameStatement;
                key1 = (stkattr2 == null ? "" : stkattr2);
                key2 = (stkId == null ? "" : stkId);
            } else if ("STKATTR3_NAME".equals(propName)) {
                map = stkattr3IdToStkattr3NameMapping;
                pstmt = stkattr3NameStatement;
                // The attribute 3 to 5 lookups bind the attribute id first and the attribute code
                // second, while attributes 1 and 2 bind the code first and STK_ID second, matching
                // the order of placeholders in their queries.
                key1 = (stkattr3Id == null ? "" : stkattr3Id);
                key2 = (stkattr3 == null ? "" : stkattr3);
            } else if ("STKATTR4_NAME".equals(propName)) {
                map = stkattr4IdToStkattr4NameMapping;
                pstmt = stkattr4NameStatement;
                key1 = (stkattr4Id == null ? "" : stkattr4Id);
                key2 = (stkattr4 == null ? "" : stkattr4);
            } else if ("STKATTR5_NAME".equals(propName)) {
                map = stkattr5IdToStkattr5NameMapping;
                pstmt = stkattr5NameStatement;
                key1 = (stkattr5Id == null ? "" : stkattr5Id);
                key2 = (stkattr5 == null ? "" : stkattr5);
            } else if ("UOM_NAME".equals(propName)) {
                map = uomToUomNameMapping;
                pstmt = uomNameStatement;
                key1 = (uom == null ? "" : uom);
                key2 = null;
            } else if ("UOM_ID_NAME".equals(propName)) {
                map = uomIdToUomIdNameMapping;
                pstmt = uomIdNameStatement;
                key1 = (uomId== null ? "" : uomId);
                key2 = null;
            } else {
                return (null);
            }
            // The cache key joins both keys with a backspace so pairs stay distinct, e.g. key1
            // "RED" and key2 "S1" give "RED\bS1", while single-key lookups use key1 alone.
            String key = key1 + (key2 == null ? "" : "\b" + key2);

            // Once cached, a key is never queried again for the life of this instance, and the
            // caches are never cleared.
            if (map.containsKey(key)) {
                return (map.get(key));
            } else {
                pstmt.setString(1, key1);
                // Single-key statements have only one placeholder, so parameter 2 is bound only
                // when key2 exists.
                if (key2 != null) {
                    pstmt.setString(2, key2);
                }
                System.out.println(pstmt.toString());
                // If execute reports no result set, the raw value text is cached and returned as
                // the name.
                if (!pstmt.execute()) {
                    String result = (value == null ? "" : value.toString());
                    map.put(key, result);
                    return (result);
                } else {
                    rs = pstmt.getResultSet();
                    // Only the first row is read; a NULL name column is cached as "" so it is not
                    // confused with an uncached key.
                    if ((null != rs) && rs.next()) {
                        String result = rs.getString(1);
                        result = (result == null ? "" : result);
                        map.put(key, result);
                        return (result);
                    } else {
                        // No matching row caches the raw value, so a later row with the same key
                        // shows that same text without querying again.
                        String result = (value == null ? "" : value.toString());
                        map.put(key, result);
                        return (result);
                    }
                }
            }
        } catch (Throwable ex) {
            // Any failure is logged at the global level, shown to the user through the messenger,
            // and reported as null to the renderer.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return (null);
        } finally {
            // The result set is closed on every path, but the prepared statement stays open for
            // reuse.
            try {
                if (null != rs) {
                    rs.close();
                    rs = null;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }

        }
    }

    /**
     * Stops at the first statement that fails to close; the remaining ones in the list are left
     * open.
     */
    public void close() {
        try {
            for (PreparedStatement pstmt : preparedStatements) {
                pstmt.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private PreparedStatement storeNameStatement = null;
    private PreparedStatement stkattr1NameStatement = null;
    private PreparedStatement stkattr2NameStatement = null;
    private PreparedStatement stkattr3NameStatement = null;
    private PreparedStatement stkattr4NameStatement = null;
    private PreparedStatement stkattr5NameStatement = null;
    private PreparedStatement uomNameStatement = null;
    private PreparedStatement uomIdNameStatement = null;
    /**
     * The eight caches are keyed by the joined key string from getConvertedValueString and filled
     * only by that method.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    private final Map<String, String> storeIdToStoreNameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr1IdToStkattr1NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr2IdToStkattr2NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr3IdToStkattr3NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr4IdToStkattr4NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr5IdToStkattr5NameMapping = new HashMap<String, String>();
    private final Map<String, String> uomIdToUomIdNameMapping = new HashMap<String, String>();
    private final Map<String, String> uomToUomNameMapping = new HashMap<String, String>();
}
