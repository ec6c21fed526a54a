/*
 * Turns a raw cell value into a display name for one of nine named columns by running a lookup
 * query chosen by column name, and remembers every answer. The constructor prepares the queries
 * once on the engine's shared connection and lists them for close(). getConvertedValueString picks
 * a cache map and a statement for the column, builds a key from one or two ids, and queries only
 * on a cache miss. Both found names and raw-value fallbacks are cached, and no map is ever
 * cleared, so each key hits the database at most once per successful lookup for this object's
 * lifetime.
 */
package com.solrolin.app.matirbn.internal;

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

public class MatirblineRenderingConvertor implements RenderingConvertor {

    /**
     * Runs the superclass finalizer first, then releases the prepared statements through close().
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        close();
    }

    /**
     * This overload has no column name to pick a lookup by, so it always throws; callers must use
     * the overload that takes the column name.
     */
    @Override
    public String getConvertedValueString(Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Result order: null or empty value gives "", an unlisted column gives null, a cached key
     * gives the cached string, otherwise the first column of the query's first row (null read as
     * ""), or the value's own text when no row is found. Any error gives null.
     */
    @Override
    public String getConvertedValueString(String columnName, Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        ResultSet resultSet = null;
        try {
            // An empty value returns early, before the cache or the database is touched.
            if (value == null || value.toString().length() == 0) {
                return "";
            }
            
            // The organisation id comes from the caller's parameters, not the row, and is used
            // only by the OPT_NAME lookup.
            String orgId = (String)parameterMap.get("ORG_ID");
            
            // DISPLAY VARIABLE
            String storeId = (String)columnToValueMapping.get("STORE_ID");
            String optId = (String)columnToValueMapping.get("OPT_ID");
        
            // STOCK ATTR VARIABLE
            String stkattr3Id = (String)columnToValueMapping.get("STKATTR3_ID");
            String stkattr4Id = (String)columnToValueMapping.get("STKATTR4_ID");
            String stkattr5Id = (String)columnToValueMapping.get("STKATTR5_ID");    
            
            String stkattr1 = (String)columnToValueMapping.get("STKATTR1");
            String stkattr2 = (String)columnToValueMapping.get("STKATTR2");
            String stkattr3 = (String)columnToValueMapping.get("STKATTR3");
            String stkattr4 = (String)columnToValueMapping.get("STKATTR4");
            String stkattr5 = (String)columnToValueMapping.get("STKATTR5");
            
            String uom = (String)columnToValueMapping.get("UOM");
            String uomId = (String)columnToValueMapping.get("UOM_ID");
            
            String stkId = (String)columnToValueMapping.get("STK_ID");
            
            // id1 binds the first placeholder and id2 the second; a null id2 means the chosen
            // query takes one parameter and adds nothing to the cache key.
            PreparedStatement preparedStatement;
            Map<String, String> mapping;
            String id1;
            String id2;
        
            // CHECKING WHICH COLUMN TO BE DISPLAY
            if ("STORE_NAME".equals(columnName)) {
                mapping = storeIdToStoreNameMapping;
                preparedStatement = storeNameStatement;
                id1 = (storeId == null ? "" : storeId);
                id2 = null;
            } else if ("OPT_NAME".equals(columnName)) {
                mapping = optIdToOptNameMapping;
                preparedStatement = optNameStatement;
                id1 = (optId == null ? "" : optId);
                id2 = orgId;
            } else if ("STKATTR1_NAME".equals(columnName)) {
                mapping = stkattr1IdToStkattr1NameMapping;
                preparedStatement = stkattr1NameStatement;
                // STKATTR1 and STKATTR2 names are looked up by attribute value plus stock id,
                // whereas STKATTR3 to STKATTR5 use the attribute's id plus its value.
                id1 = (stkattr1 == null ? "" : stkattr1);
                id2 = (stkId == null ? "" : stkId);
            } else if ("STKATTR2_NAME".equals(columnName)) {
                mapping = stkattr2IdToStkattr2NameMapping;
                preparedStatement = stkattr2NameStatement;
                id1 = (stkattr2 == null ? "" : stkattr2);
                id2 = (stkId == null ? "" : stkId);
            } else if ("STKATTR3_NAME".equals(columnName)) {
                mapping = stkattr3IdToStkattr3NameMapping;
                preparedStatement = stkattr3NameStatement;
                id1 = (stkattr3Id == null ? "" : stkattr3Id);
                id2 = (stkattr3 == null ? "" : stkattr3);
            } else if ("STKATTR4_NAME".equals(columnName)) {
                mapping = stkattr4IdToStkattr4NameMapping;
                preparedStatement = stkattr4NameStatement;
                id1 = (stkattr4Id == null ? "" : stkattr4Id);
                id2 = (stkattr4 == null ? "" : stkattr4);
            } else if ("STKATTR5_NAME".equals(columnName)) {
                mapping = stkattr5IdToStkattr5NameMapping;
                preparedStatement = stkattr5NameStatement;
                id1 = (stkattr5Id == null ? "" : stkattr5Id);
                id2 = (stkattr5 == null ? "" : stkattr5);
            } else if ("UOM_NAME".equals(columnName)) {
                mapping = uomToUomNameMapping;
                preparedStatement = uomNameStatement;
                id1 = (uom == null ? "" : uom);
                id2 = null;
            } else if ("UOM_ID_NAME".equals(columnName)) {
                mapping = uomIdToUomIdNameMapping;
                preparedStatement = uomIdNameStatement;
                id1 = (uomId == null ? "" : uomId);
                id2 = null;
            } else {
                // Any other column name returns null without a lookup.
                return null;
            }
        
            // cache key: both ids joined by a backspace separator
            String id = id1 + (id2 == null ? "" : ("\b" + id2));
            // A hit returns without querying, including hits on cached fallbacks for ids that had
            // no matching row.
            if (mapping.containsKey(id)) {
                return mapping.get(id);
            }
        
            // Parameters are rebound on every miss because each statement is shared by all calls
            // for its column and keeps its previous bindings.
            preparedStatement.setString(1, id1);
            if (id2 != null) {
                preparedStatement.setString(2, id2);
            }
            
            System.out.println(preparedStatement.toString());
            
            // No result set or an empty one falls back to the raw value, and that fallback is
            // cached so the same missing id is not queried again.
            if (!preparedStatement.execute() || (resultSet = preparedStatement.getResultSet()) == null || !resultSet.next()) {
                String newValue = value == null ? "" : value.toString();
                mapping.put(id, newValue);
                return newValue;
            }

            // Only the first column of the first row is read; extra rows are ignored.
            String newValue = resultSet.getString(1);
            newValue = newValue == null ? "" : newValue;
            mapping.put(id, newValue);
            return newValue;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        } finally {
            // Only the result set is closed here; the statement stays open for reuse until
            // close().
            try {
                if (resultSet != null) {
                    resultSet.close();
                    resultSet = null;
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Closes the statements registered by the constructor; errors are printed, not thrown.
     */
    public void close() {
        try {
            for (PreparedStatement statement : this.preparedStatements) {
                statement.close();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Prepares all nine statements once on the shared engine connection; a failure while preparing
     * is printed and does not stop construction.
     */
    public MatirblineRenderingConvertor() {
        try {
            Connection sharedConnection = Engine.getSharedConnection();
        
            // DISPLAY NAME
            storeNameStatement = sharedConnection.prepareStatement("SELECT NAME FROM STOREMAS WHERE STORE_ID = ?");
            optNameStatement = sharedConnection.prepareStatement("SELECT DESCRIPTION FROM OPTMAS WHERE OPT_ID = ? AND ORG_ID = ?");
            // END DISPLAY NAME
          
            // STOCK ATTR NAME
            stkattr1NameStatement = sharedConnection.prepareStatement("SELECT NAME FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?");
            stkattr2NameStatement = sharedConnection.prepareStatement("SELECT NAME FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?");
            stkattr3NameStatement = sharedConnection.prepareStatement("SELECT NAME FROM STKATTR3_DTL WHERE STKATTR3_ID = ? AND STKATTR3 = ?");
            stkattr4NameStatement = sharedConnection.prepareStatement("SELECT NAME FROM STKATTR4_DTL WHERE STKATTR4_ID = ? AND STKATTR4 = ?");
            stkattr5NameStatement = sharedConnection.prepareStatement("SELECT NAME FROM STKATTR5_DTL WHERE STKATTR5_ID = ? AND STKATTR5 = ?");
            // END STOCK ATTR NAME
            
            // UOM NAME
            uomNameStatement = sharedConnection.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            uomIdNameStatement = sharedConnection.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            // END UOM NAME
        
            preparedStatements.add(storeNameStatement);
            preparedStatements.add(optNameStatement);
            preparedStatements.add(stkattr1NameStatement);
            preparedStatements.add(stkattr2NameStatement);
            preparedStatements.add(stkattr3NameStatement);
            preparedStatements.add(stkattr4NameStatement);
            preparedStatements.add(stkattr5NameStatement);
            
            preparedStatements.add(uomNameStatement);
            preparedStatements.add(uomIdNameStatement);
            
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Each statement is null until the constructor prepares it and is selected by column name in
     * getConvertedValueString.
     */
    private PreparedStatement storeNameStatement = null;
    private PreparedStatement optNameStatement = null;
    private PreparedStatement stkattr1NameStatement = null;
    private PreparedStatement stkattr2NameStatement = null;
    private PreparedStatement stkattr3NameStatement = null;
    private PreparedStatement stkattr4NameStatement = null;
    private PreparedStatement stkattr5NameStatement = null;
    private PreparedStatement uomNameStatement = null;
    private PreparedStatement uomIdNameStatement = null;
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();

    /**
     * One cache per column, keyed by the joined ids, holding either the looked-up name or the raw
     * value used as a fallback; entries are never removed.
     */
    private final Map<String, String> storeIdToStoreNameMapping = new HashMap<String, String>();
    private final Map<String, String> optIdToOptNameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr1IdToStkattr1NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr2IdToStkattr2NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr3IdToStkattr3NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr4IdToStkattr4NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr5IdToStkattr5NameMapping = new HashMap<String, String>();
    private final Map<String, String> uomIdToUomIdNameMapping = new HashMap<String, String>();
    private final Map<String, String> uomToUomNameMapping = new HashMap<String, String>();
    
}
