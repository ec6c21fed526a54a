/*
 * Turns ID columns on a value-adjustment line into display text by looking them up in the
 * database, with one in-memory cache per looked-up column. The constructor prepares every lookup
 * statement on the engine's shared connection and adds each one to a list. getConvertedValueString
 * picks a cache, key and statement by column name, and answers from the cache when it can.
 * Otherwise it runs the query and caches the result. The statements are reused across calls until
 * close, which finalize also runs.
 */
package com.solrolin.app.valueadjn.internal;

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

public class InvvaluelineRenderingConvertor implements RenderingConvertor {

    /**
     * Releases the prepared statements when the object is collected, in case close was not called.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        close();
    }

    @Override
    public String getConvertedValueString(String columnName, Object value, Map<String, Object> referenceColumnValueMap, Map<String, Object> substitutionMap) {
        ResultSet rsin = null;
        try {
            // Null or empty values render as an empty string without touching the cache or the
            // database.
            if (value == null || value.toString().length() == 0) {
                return "";
            }
            
            Map<String, String> mapping;
            PreparedStatement statement;
            String key;
            String key2;
            
            // ORG_ID comes from the substitution map, while the IDs come from the current row's
            // reference columns.
            String orgId = (String) substitutionMap.get("ORG_ID");
            
            String uom = (String) referenceColumnValueMap.get("UOM");
            String uomId = (String) referenceColumnValueMap.get("UOM_ID");
            String valareaId = (String) referenceColumnValueMap.get("VALAREA_ID");
            String storeId = (String) referenceColumnValueMap.get("STORE_ID");
            String stkId = (String) referenceColumnValueMap.get("STK_ID");
            
            // cases
            if ("UOM_NAME".equals(columnName)) {
                // Each branch selects its own cache, key and statement; a null ID becomes the key
                // "" so the cache is always looked up with a non-null key.
                mapping = uomToUomNameMapping;
                key = uom == null? "" : uom;
                key2 = null;
                statement = uomNameStatement;
            } else if ("UOM_ID_NAME".equals(columnName)) {
                mapping = uomIdToUomIdNameMapping;
                key = uomId == null? "" : uomId;
                key2 = null;
                statement = uomIdNameStatement;
            } else if ("NAME".equals(columnName)) {
                mapping = stkIdToNameMapping;
                key = stkId == null? "" : stkId;
                key2 = null;
                statement = nameStatement;
            } else if ("MODEL".equals(columnName)) {
                mapping = stkIdToModelMapping;
                key = stkId == null? "" : stkId;
                key2 = null;
                statement = modelStatement;
            } else if ("UOM_ID".equals(columnName)) {
                mapping = stkIdToUomIdMapping;
                key = stkId == null? "" : stkId;
                key2 = null;
                statement = uomIdStatement;
            } else if ("VALAREA_NAME".equals(columnName)) {
                mapping = valareaIdToValareaNameMapping;
                key = valareaId == null? "" : valareaId;
                // Only the valarea and store queries have a second placeholder, so only these two
                // branches set key2 to the organization.
                key2 = orgId;
                statement = valareaNameStatement;
            } else if ("STORE_NAME".equals(columnName)) {
                mapping = storeIdToStoreNameMapping;
                key = storeId == null? "" : storeId;
                key2 = orgId;
                statement = storeNameStatement;
            } else {
                // Columns not handled here return null.
                return null;
            }
            
            // returns existing name
            if (mapping.get(key) != null) {
                // A cached empty string is non-null, so empty names stored earlier are also served
                // from the cache.
                return mapping.get(key);
            }
            
            // fetches from database
            statement.setString(1, key);
            // key2 is bound only when non-null; the single-placeholder statements leave it null.
            if (key2 != null) {
                statement.setString(2, key2);
            }
            // When the query gives no result set, or the result set has no row, the shown value
            // itself is cached under the key and returned, so later rows with the same ID skip the
            // query.
            if (statement.execute() == false) {
                String _value = (value == null? "" : value.toString());
                mapping.put(key, _value);
                return _value;
            }
            rsin = statement.getResultSet();
            if (rsin == null || rsin.next() == false) {
                String _value = (value == null? "" : value.toString());
                mapping.put(key, _value);
                return _value;
            }
            
            // Only the first column of the first row is used; for example, STORE_NAME with
            // STORE_ID "S1" and ORG_ID "01" binds both parameters, and the store name found is
            // cached under "S1", with a null column stored as "".
            String _value = rsin.getString(1);
            _value = _value == null? "" : _value;
            mapping.put(key, _value);
            return _value;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        } finally {
            // Only the result set is closed here; the statement stays open for the next call.
            try {
                if (rsin != null) {
                    rsin.close();
                    rsin = null;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
    
    /**
     * Closes each statement that the constructor registered.
     */
    public void close() {
        try {
            for (PreparedStatement _preparedStatement : preparedStatements) {
                _preparedStatement.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public InvvaluelineRenderingConvertor() {
        try {
            // All seven statements are prepared on the engine's shared connection.
            Connection connection = Engine.getSharedConnection();
            uomNameStatement = connection.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            uomIdNameStatement = connection.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            nameStatement = connection.prepareStatement("SELECT NAME FROM STKMAS WHERE STK_ID = ?");
            modelStatement = connection.prepareStatement("SELECT MODEL FROM STKMAS WHERE STK_ID = ?");
            uomIdStatement = connection.prepareStatement("SELECT UOM_ID FROM STKMAS WHERE STK_ID = ?");
            valareaNameStatement = connection.prepareStatement("SELECT NAME FROM VALAREA WHERE VALAREA_ID = ? AND ORG_ID = ?");
            storeNameStatement = connection.prepareStatement("SELECT NAME FROM STOREMAS WHERE STORE_ID = ? AND ORG_ID = ?");
            // Registering the statements in the list lets close release them all.
            preparedStatements.add(uomNameStatement);
            preparedStatements.add(uomIdNameStatement);
            preparedStatements.add(nameStatement);
            preparedStatements.add(modelStatement);
            preparedStatements.add(uomIdStatement);
            preparedStatements.add(valareaNameStatement);
            preparedStatements.add(storeNameStatement);
        } catch (Throwable t) {
            // Failures are only printed; statements after the failing one stay null and are not
            // registered.
            t.printStackTrace();
        }
    }

    private PreparedStatement uomNameStatement = null;
    private PreparedStatement uomIdNameStatement = null;
    private PreparedStatement nameStatement = null;
    private PreparedStatement modelStatement = null;
    private PreparedStatement uomIdStatement = null;
    private PreparedStatement valareaNameStatement = null;
    private PreparedStatement storeNameStatement = null;
    
    /**
     * Field initializers run before the constructor body, so this list already exists when the
     * constructor adds to it.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    /**
     * Each cache maps an ID to its display text, only grows, and lasts as long as this object.
     */
    private final Map<String, String> uomIdToUomIdNameMapping = new HashMap<String, String>();
    private final Map<String, String> uomToUomNameMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToNameMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToModelMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToUomIdMapping = new HashMap<String, String>();
    private final Map<String, String> valareaIdToValareaNameMapping = new HashMap<String, String>();
    private final Map<String, String> storeIdToStoreNameMapping = new HashMap<String, String>();

    @Override
    public String getConvertedValueString(Object valueObj, Map<String, Object> referenceColumnValueMap, Map<String, Object> substitutionMap) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
