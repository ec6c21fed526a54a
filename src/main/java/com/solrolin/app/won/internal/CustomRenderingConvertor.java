/*
 * Implements RenderingConvertor to turn code values in rendered rows into display names looked up
 * in the database. The constructor prepares one query per supported column on the engine's shared
 * connection, and each query is paired with a map that caches its answers. For each value,
 * getConvertedValueString picks the query and cache from the requested column name and builds a
 * key from row or parameter values. It answers from the cache when it can, and otherwise runs the
 * query and stores the result. When no row comes back, the raw value is shown and cached instead;
 * close releases the statements, and finalize calls it too.
 */
package com.solrolin.app.won.internal;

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

/**
 * Instances hold open statements and growing caches, so their lifetime bounds both the database
 * resources and the cached names.
 */
public class CustomRenderingConvertor implements RenderingConvertor {

    /**
     * Each statement is prepared once in the constructor and then reused, with new parameters
     * bound, for every lookup of its kind.
     */
    private PreparedStatement stkNameMatStatement = null;
    private PreparedStatement stkNameStatement = null;
    private PreparedStatement storeNameStatement = null;
    private PreparedStatement stkattr1NameStatement = null;
    private PreparedStatement stkattr2NameStatement = null;
    private PreparedStatement stkattr3NameStatement = null;
    private PreparedStatement stkattr4NameStatement = null;
    private PreparedStatement stkattr5NameStatement = null;
    private PreparedStatement uomNameStatement = null;
    private PreparedStatement optNameStatement = null;
    private PreparedStatement fgrtypeNameStatement = null;
    private PreparedStatement stkModelStatement = null;

    /**
     * Holds the prepared statements in one list so close can release them all in a single loop.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();

    /**
     * Each cache maps a built key to the text last returned for it, including raw-value fallbacks,
     * so a code with no matching row is not queried again; nothing in this class removes entries.
     */
    private final Map<String, String> stkIdMatToStkNameMatMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToStkNameMapping = new HashMap<String, String>();
    private final Map<String, String> storeIdToStoreNameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr1IdToStkattr1NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr2IdToStkattr2NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr3IdToStkattr3NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr4IdToStkattr4NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr5IdToStkattr5NameMapping = new HashMap<String, String>();
    private final Map<String, String> uomToUomNameMapping = new HashMap<String, String>();
    private final Map<String, String> optIdToOptNameMapping = new HashMap<String, String>();
    private final Map<String, String> fgrtypeIdToFgrtypeNameMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToStkModelMapping = new HashMap<String, String>();

    /**
     * Resolves value_String, the name of the display column wanted, using the row's column values;
     * for a column it does not handle, it returns the raw value as a string.
     */
    @Override
    public String getConvertedValueString(String value_String, Object rawValue_Object, Map<String, Object> columnNameToValueMappings_Map, Map<String, Object> parameterMappings_Map) {
        ResultSet result_ResultSet = null;
        try {
            // A null or empty raw value yields an empty string at once, without a query or a cache
            // entry.
            if (null == rawValue_Object) {
                return "";
            }

            if (rawValue_Object.toString().length() == 0) {
                return "";
            }

            // ORG_ID comes from the report parameters rather than the row, and only the OPT_NAME
            // lookup uses it.
            String orgId_String = (String) parameterMappings_Map.get("ORG_ID");
            String storeId_String = (String) columnNameToValueMappings_Map.get("STORE_ID");

            String stkId_String = null;
            // A non-null STK_ID_MAT takes precedence over STK_ID, so material rows resolve names
            // and models for the material item.
            if (columnNameToValueMappings_Map.get("STK_ID_MAT") == null) {
                stkId_String = (String) columnNameToValueMappings_Map.get("STK_ID");
            } else {
                stkId_String = (String) columnNameToValueMappings_Map.get("STK_ID_MAT");
            }

            String stkattr1_String = (String) columnNameToValueMappings_Map.get("STKATTR1");

            String stkattr2_String = (String) columnNameToValueMappings_Map.get("STKATTR2");

            String stkattr3Id_String = (String) columnNameToValueMappings_Map.get("STKATTR3_ID");
            String stkattr3_String = (String) columnNameToValueMappings_Map.get("STKATTR3");

            String stkattr4Id_String = (String) columnNameToValueMappings_Map.get("STKATTR4_ID");
            String stkattr4_String = (String) columnNameToValueMappings_Map.get("STKATTR4");

            String stkattr5Id_String = (String) columnNameToValueMappings_Map.get("STKATTR5_ID");
            String stkattr5_String = (String) columnNameToValueMappings_Map.get("STKATTR5");

            String uomId_String = (String) columnNameToValueMappings_Map.get("UOM_ID");

            String optId_String = (String) columnNameToValueMappings_Map.get("OPT_ID");

            String fgrtypeId_String = (String) columnNameToValueMappings_Map.get("FGRTYPE_ID");

            //find out what kind of value the value holds
            //save value based on respective category
            //retrieve value from the category if exists
            String obtainedValue_String = null;
            Map<String, String> cache_Map = null;
            PreparedStatement ps_PreparedStatement = null;
            String keyPart1_String = null;
            String keyPart2_String = null;
            // Each branch chooses a cache, a statement and one or two key parts, turning null row
            // values into empty strings so they bind and cache as "". The number of key parts
            // matches the placeholders in that statement's query.
            if ("STK_NAME_MAT".equals(value_String)) {
                cache_Map = stkIdMatToStkNameMatMapping;
                ps_PreparedStatement = stkNameMatStatement;
                keyPart1_String = stkId_String;
                if (null == keyPart1_String) {
                    keyPart1_String = "";
                }
            } else if ("STORE_NAME".equals(value_String)) {
                cache_Map = storeIdToStoreNameMapping;
                ps_PreparedStatement = storeNameStatement;
                keyPart1_String = storeId_String;
                if (null == keyPart1_String) {
                    keyPart1_String = "";
                }
            } else if ("STKATTR1_NAME".equals(value_String)) {
                cache_Map = stkattr1IdToStkattr1NameMapping;
                ps_PreparedStatement = stkattr1NameStatement;
                keyPart1_String = stkattr1_String;
                if (null == keyPart1_String) {
                    keyPart1_String = "";
                }
                keyPart2_String = stkId_String;
                if (null == keyPart2_String) {
                    keyPart2_String = "";
                }
            } else if ("STKATTR2_NAME".equals(value_String)) {
                cache_Map = stkattr2IdToStkattr2NameMapping;
                ps_PreparedStatement = stkattr2NameStatement;
                keyPart1_String = stkattr2_String;
                if (null == keyPart1_String) {
                    keyPart1_String = "";
                }
                keyPart2_String = stkId_String;
                if (null == keyPart2_String) {
                    keyPart2_String = "";
                }
            } else if ("STKATTR3_NAME".equals(value_String)) {
                cache_Map = stkattr3IdToStkattr3NameMapping;
                ps_PreparedStatement = stkattr3NameStatement;
                keyPart1_String = stkattr3_String;
                if (null == keyPart1_String) {
                    keyPart1_String = "";
                }
                keyPart2_String = stkattr3Id_String;
                if (null == keyPart2_String) {
                    keyPart2_String = "";
                }
            } else if ("STKATTR4_NAME".equals(value_String)) {
                cache_Map = stkattr4IdToStkattr4NameMapping;
                ps_PreparedStatement = stkattr4NameStatement;
                keyPart1_String = stkattr4_String;
                if (null == keyPart1_String) {
                    keyPart1_String = "";
                }
                keyPart2_String = stkattr4Id_String;
                if (null == keyPart2_String) {
                    keyPart2_String = "";
                }
            } else if ("STKATTR5_NAME".equals(value_String)) {
                cache_Map = stkattr5IdToStkattr5NameMapping;
                ps_PreparedStatement = stkattr5NameStatement;
                keyPart1_String = stkattr5_String;
                if (null == keyPart1_String) {
                    keyPart1_String = "";
                }
                keyPart2_String = stkattr5Id_String;
                if (null == keyPart2_String) {
                    keyPart2_String = "";
                }
            } else if ("UOM_NAME".equals(value_String)) {
                cache_Map = uomToUomNameMapping;
                ps_PreparedStatement = uomNameStatement;
                keyPart1_String = uomId_String;
                if (null == keyPart1_String) {
                    keyPart1_String = "";
                }
            } else if ("OPT_NAME".equals(value_String)) {
                cache_Map = optIdToOptNameMapping;
                ps_PreparedStatement = optNameStatement;
                keyPart1_String = optId_String;
                if (null == keyPart1_String) {
                    keyPart1_String = "";
                }
                keyPart2_String = orgId_String;
                if (null == keyPart2_String) {
                    keyPart2_String = "";
                }
            } else if ("FGRTYPE_NAME".equals(value_String)) {
                cache_Map = fgrtypeIdToFgrtypeNameMapping;
                ps_PreparedStatement = fgrtypeNameStatement;
                keyPart1_String = fgrtypeId_String;
                if (null == keyPart1_String) {
                    keyPart1_String = "";
                }
            } else if ("MODEL".equals(value_String)) {
                cache_Map = stkIdToStkModelMapping;
                ps_PreparedStatement = stkModelStatement;
                keyPart1_String = stkId_String;
                if (null == keyPart1_String) {
                    keyPart1_String = "";
                }
            } else {
                // Any other column name passes through unchanged, with no lookup or caching.
                return null == rawValue_Object ? null : rawValue_Object.toString();
            }

            // A backspace separates the two key parts so that different splits cannot collide. For
            // example, STKATTR1_NAME with STKATTR1 "RED" and STK_ID "S1" gives the key "RED\bS1",
            // while single-part lookups use the bare value.
            String cacheKey_String = keyPart1_String + ((null == keyPart2_String) ? "" : "\b" + keyPart2_String);
            // A cached entry is returned even when it is a raw-value fallback or an empty string.
            if (cache_Map.containsKey(cacheKey_String)) {
                return cache_Map.get(cacheKey_String);
            }

            // Parameter 1 is always the first key part; parameter 2 is bound only for the two-part
            // queries, such as STKATTR3 and STKATTR3_ID for the STKATTR3_NAME lookup.
            ps_PreparedStatement.setString(1, keyPart1_String);
            if (keyPart2_String != null) {
                ps_PreparedStatement.setString(2, keyPart2_String);
            }

            System.out.println(ps_PreparedStatement.toString());
            // execute returns false when the first result is not a result set; the raw value is
            // then shown and cached.
            if (!ps_PreparedStatement.execute()) {
                if (null == rawValue_Object) {
                    obtainedValue_String = "";
                } else {
                    obtainedValue_String = rawValue_Object.toString();
                }
                cache_Map.put(cacheKey_String, obtainedValue_String);
                return obtainedValue_String;
            }

            result_ResultSet = ps_PreparedStatement.getResultSet();
            // Only the first column of the first row is read; with no row, the raw value is cached
            // and returned.
            if (result_ResultSet != null && result_ResultSet.next()) {
                obtainedValue_String = result_ResultSet.getString(1);
            } else {
                if (null == rawValue_Object) {
                    obtainedValue_String = "";
                } else {
                    obtainedValue_String = rawValue_Object.toString();
                }
                cache_Map.put(cacheKey_String, obtainedValue_String);
                return obtainedValue_String;
            }

            // A NULL name column is stored and shown as an empty string.
            if (null == obtainedValue_String) {
                obtainedValue_String = "";
            }
            cache_Map.put(cacheKey_String, obtainedValue_String);
            return obtainedValue_String;

        } catch (Throwable t) {
            // Any failure, including a statement left null by the constructor, is logged at the
            // globally configured level and shown to the user. The raw value is then returned, and
            // nothing is cached.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null == rawValue_Object ? null : rawValue_Object.toString();
        } finally {
            // Only the result set is closed here; the statement stays open for the next lookup,
            // and a failure while closing is printed.
            try {
                if (null != result_ResultSet) {
                    result_ResultSet.close();
                    result_ResultSet = null;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        close();
    }

    /**
     * One try surrounds the whole loop, so an exception from one close ends the loop and is
     * printed.
     */
    public void close() {
        try {
            for (PreparedStatement ps : preparedStatements) {
                ps.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * All statements share the connection from Engine.getSharedConnection. If any prepare throws,
     * the trace is printed, the later fields stay null, and none is added to the list, because the
     * adds come after the prepares.
     */
    public CustomRenderingConvertor() {
        try {
            Connection conSharedConnection_Connection = Engine.getSharedConnection();
            // Each query selects a single column, which getConvertedValueString reads by index 1.
            // The placeholder order matches the key-part order bound there.
            stkNameMatStatement = conSharedConnection_Connection.prepareStatement("SELECT NAME FROM STKMAS WHERE STK_ID = ?");
            stkNameStatement = conSharedConnection_Connection.prepareStatement("SELECT NAME FROM STKMAS WHERE STK_ID = ?");
            storeNameStatement = conSharedConnection_Connection.prepareStatement("SELECT NAME FROM STOREMAS WHERE STORE_ID = ?");
            stkattr1NameStatement = conSharedConnection_Connection.prepareStatement("SELECT NAME FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?");
            stkattr2NameStatement = conSharedConnection_Connection.prepareStatement("SELECT NAME FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?");
            stkattr3NameStatement = conSharedConnection_Connection.prepareStatement("SELECT NAME FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ?");
            stkattr4NameStatement = conSharedConnection_Connection.prepareStatement("SELECT NAME FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ?");
            stkattr5NameStatement = conSharedConnection_Connection.prepareStatement("SELECT NAME FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ?");
            uomNameStatement = conSharedConnection_Connection.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            optNameStatement = conSharedConnection_Connection.prepareStatement("SELECT DESCRIPTION FROM OPTMAS WHERE OPT_ID = ? AND ORG_ID = ?");
            fgrtypeNameStatement = conSharedConnection_Connection.prepareStatement("SELECT DESCRIPTION FROM FGRTYPE WHERE FGRTYPE_ID = ?");
            stkModelStatement = conSharedConnection_Connection.prepareStatement("SELECT MODEL FROM STKMAS WHERE STK_ID = ?");

            // The list is filled only once every statement has been prepared, so close sees either
            // all twelve statements or none.
            preparedStatements.add(stkNameMatStatement);
            preparedStatements.add(stkNameStatement);
            preparedStatements.add(storeNameStatement);
            preparedStatements.add(stkattr1NameStatement);
            preparedStatements.add(stkattr2NameStatement);
            preparedStatements.add(stkattr3NameStatement);
            preparedStatements.add(stkattr4NameStatement);
            preparedStatements.add(stkattr5NameStatement);
            preparedStatements.add(uomNameStatement);
            preparedStatements.add(optNameStatement);
            preparedStatements.add(fgrtypeNameStatement);
            preparedStatements.add(stkModelStatement);

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

}
