/*
 * Turns a column's raw value into a name looked up in the database, with one prepared statement
 * and one in-memory cache for each supported column. The constructor prepares every statement on
 * the engine's shared connection and registers it in a list. getConvertedValueString then picks
 * the statement, cache and id for the requested column. It answers from the cache when it can;
 * otherwise it runs the query and stores the name, or the raw value when no row matches. Caches
 * live as long as the instance, and close releases the statements.
 */
package com.solrolin.app.poscamn.internal;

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

public class PosMcItemBuyRenderingConvertor implements RenderingConvertor {

    /**
     * Releases the statements when the object is collected, after the superclass step; if the
     * owner already called close, each statement is closed a second time.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        close();
    }

    /**
     * Returns "" for a null or empty oldValue, and null for a column not listed here or when any
     * step throws. Ids come from the row map, except ORG_ID, which comes from the parameters map;
     * a null id is looked up as "". Every completed query is cached, fallbacks included, so a key
     * is queried once per instance; failures are not cached and are retried on the next call.
     */
    public String getConvertedValueString(String columnName, Object oldValue, Map<String, Object> rowValueMapping, Map<String, Object> parametersMapping) {
        ResultSet r = null;

        try {
            // Checked first, so an empty cell never reaches the database or a cache.
            if (oldValue == null || oldValue.toString().length() == 0) {
                return "";
            }

            // The casts expect String values; any other type throws ClassCastException, which the
            // catch turns into a null result.
            String orgID = (String) parametersMapping.get("ORG_ID");
            String brandID = (String) rowValueMapping.get("BRAND_ID");
            String cat1ID = (String) rowValueMapping.get("CAT1_ID");
            String cat2ID = (String) rowValueMapping.get("CAT2_ID");
            String cat3ID = (String) rowValueMapping.get("CAT3_ID");
            String cat4ID = (String) rowValueMapping.get("CAT4_ID");
            String cat5ID = (String) rowValueMapping.get("CAT5_ID");
            String cat6ID = (String) rowValueMapping.get("CAT6_ID");
            String cat7ID = (String) rowValueMapping.get("CAT7_ID");
            String cat8ID = (String) rowValueMapping.get("CAT8_ID");
            String stkID = (String) rowValueMapping.get("STK_ID");
            String mcgrpID = (String) rowValueMapping.get("MCGRP_ID");


            Map<String, String> map = null;
            PreparedStatement query = null;
            String key = null;
            String key2 = null;

            if ("STK_NAME".equals(columnName)) {
                map = stkIdToStkNameMapping;
                query = stkNameStatement;
                key = stkID == null ? "" : stkID;

            } else if ("CAT1_NAME".equals(columnName)) {
                map = cat1IdToCat1NameMapping;
                query = cat1NameStatement;
                key = cat1ID == null ? "" : cat1ID;

            } else if ("BRAND_NAME".equals(columnName)) {
                map = brandIdTobrandNameMapping;
                query = brandNameStatement;
                key = brandID == null ? "" : brandID;

            } else if ("CAT2_NAME".equals(columnName)) {
                map = cat2tIdToCat2NameMapping;
                query = cat2NameStatement;
                key = cat2ID == null ? "" : cat2ID;

            } else if ("CAT3_NAME".equals(columnName)) {
                map = cat3IdToCat3NameMapping;
                query = cat3NameStatement;
                key = cat3ID == null ? "" : cat3ID;

            } else if ("CAT4_NAME".equals(columnName)) {
                map = cat4IdToCat4NameMapping;
                query = cat4NameStatement;
                key = cat4ID == null ? "" : cat4ID;

            } else if ("CAT5_NAME".equals(columnName)) {
                map = cat5IdToCat5NameMapping;
                query = cat5NameStatement;
                key = cat5ID == null ? "" : cat5ID;

            } else if ("CAT6_NAME".equals(columnName)) {
                map = cat6IdToCat6NameMapping;
                query = cat6NameStatement;
                key = cat6ID == null ? "" : cat6ID;

            } else if ("CAT7_NAME".equals(columnName)) {
                map = cat7IdToCat7NameMapping;
                query = cat7NameStatement;
                key = cat7ID == null ? "" : cat7ID;

            } else if ("CAT8_NAME".equals(columnName)) {
                map = cat8IdToCat8NameMapping;
                query = cat8NameStatement;
                key = cat8ID == null ? "" : cat8ID;

            } else if ("MCGRP_NAME".equals(columnName)) {
                // The only two-parameter lookup here: the group id binds the first placeholder and
                // the organisation id the second, in the order of the SQL prepared in the
                // constructor.
                map = mcgrpIdToMcgrpNameMapping;
                query = mcgrpNameStatement;
                key = mcgrpID == null ? "" : mcgrpID;
                key2 = orgID;

            } else {
                // Unknown column - nothing to convert
                return null;
            }

            // cache key: the id, plus a backspace separator and the second id when there is one
            String key3 = key + (key2 == null ? "" : Character.toString((char)8) + key2);
            // Example: MCGRP_ID "G1" with ORG_ID "01" gives G1, char 8, 01, while BRAND_ID "B7"
            // gives just B7; the separator keeps pairs such as ("AB","C") and ("A","BC") apart.
            if (map.containsKey(key3)) {
                return map.get(key3);
            }

            // The shared statement is rebound on each miss, replacing the previous lookup's
            // values.
            query.setString(1, key);
            if (key2 != null) {
                query.setString(2, key2);
            }

            System.out.println(query.toString());
            // false means no result set; the raw value is then cached and shown as the name.
            if (!query.execute()) {
                String v = oldValue == null ? "" : oldValue.toString();
                map.put(key3, v);
                return v;
            }

            String tmp = null;
            r = query.getResultSet();
            // No matching row, for example STK_ID "A100" absent from STKMAS, caches the raw value
            // as the display text, so that id is not queried again.
            if (r == null || !r.next()) {
                String v = oldValue == null ? "" : oldValue.toString();
                map.put(key3, v);
                return v;
            }

            // Only the first column of the first row is read; a NULL name is cached and shown as
            // "".
            tmp = r.getString(1);
            String newValue = tmp == null ? "" : tmp;
            map.put(key3, newValue);
            return newValue;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    t.getMessage(),
                    t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        } finally {
            // Only the result set is closed; the statement stays open for reuse until close.
            try {
                if (r != null) {
                    r.close();
                    r = null;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Please make sure this method is called if you do not want to use this
     * instance in future!
     */
    public void close() {
        // Closes statements in the order they were added; an exception from one ends the loop and
        // is printed.
        try {
            for (PreparedStatement statement : preparedStatements) {
                statement.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * The adds run only after every prepare succeeds, so if one prepare throws, the error is
     * printed, the list stays empty and the later statements stay null.
     */
    public PosMcItemBuyRenderingConvertor() {
        try {
            final Connection connection = Engine.getSharedConnection();

            {
                brandNameStatement = connection.prepareStatement("SELECT NAME FROM STKBRAND WHERE BRAND_ID = ?");


                cat1NameStatement = connection.prepareStatement("SELECT NAME FROM STKCAT1 WHERE CAT1_ID = ?");


                cat2NameStatement = connection.prepareStatement("SELECT NAME FROM STKCAT2 WHERE CAT2_ID = ?");


                cat3NameStatement = connection.prepareStatement("SELECT NAME FROM STKCAT3 WHERE CAT3_ID = ?");


                cat4NameStatement = connection.prepareStatement("SELECT NAME FROM STKCAT4 WHERE CAT4_ID = ?");


                cat5NameStatement = connection.prepareStatement("SELECT NAME FROM STKCAT5 WHERE CAT5_ID = ?");


                cat6NameStatement = connection.prepareStatement("SELECT NAME FROM STKCAT6 WHERE CAT6_ID = ?");


                cat7NameStatement = connection.prepareStatement("SELECT NAME FROM STKCAT7 WHERE CAT7_ID = ?");


                cat8NameStatement = connection.prepareStatement("SELECT NAME FROM STKCAT8 WHERE CAT8_ID = ?");


                stkNameStatement = connection.prepareStatement("SELECT NAME FROM STKMAS WHERE STK_ID = ?");


                mcgrpNameStatement = connection.prepareStatement("SELECT NAME FROM POS_MC_GRP WHERE MCGRP_ID = ? AND ORG_ID = ?");


            }

            preparedStatements.add(brandNameStatement);//brand_id
            preparedStatements.add(cat1NameStatement);//cat1_id
            preparedStatements.add(cat2NameStatement);//cat2_id
            preparedStatements.add(cat3NameStatement);//cat3_id
            preparedStatements.add(cat4NameStatement);//cat4_id
            preparedStatements.add(cat5NameStatement);//cat5_id
            preparedStatements.add(cat6NameStatement);//cat6_id
            preparedStatements.add(cat7NameStatement);//cat7_id
            preparedStatements.add(cat8NameStatement);//cat8_id
            preparedStatements.add(stkNameStatement);//stk_id
            preparedStatements.add(mcgrpNameStatement);//mcgrp_id
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Always throws UnsupportedOperationException; lookups go through the form that takes the
     * column name.
     */
    public String getConvertedValueString(Object oldValue, Map<String, Object> rowValueMapping, Map<String, Object> parametersMapping) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Each statement is prepared once and reused on every cache miss for its column.
     */
    private PreparedStatement brandNameStatement = null;
    private PreparedStatement cat1NameStatement = null;
    private PreparedStatement cat2NameStatement = null;
    private PreparedStatement cat3NameStatement = null;
    private PreparedStatement cat4NameStatement = null;
    private PreparedStatement cat5NameStatement = null;
    private PreparedStatement cat6NameStatement = null;
    private PreparedStatement cat7NameStatement = null;
    private PreparedStatement cat8NameStatement = null;
    private PreparedStatement stkNameStatement = null;
    private PreparedStatement mcgrpNameStatement = null;

    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    /**
     * Caches from lookup key to display text, filled by getConvertedValueString and never cleared,
     * so a name changed in the database is not seen by an existing instance.
     */
    private final Map<String, String> brandIdTobrandNameMapping = new HashMap<String, String>();
    private final Map<String, String> cat1IdToCat1NameMapping = new HashMap<String, String>();
    private final Map<String, String> cat2tIdToCat2NameMapping = new HashMap<String, String>();
    private final Map<String, String> cat3IdToCat3NameMapping = new HashMap<String, String>();
    private final Map<String, String> cat4IdToCat4NameMapping = new HashMap<String, String>();
    private final Map<String, String> cat5IdToCat5NameMapping = new HashMap<String, String>();
    private final Map<String, String> cat6IdToCat6NameMapping = new HashMap<String, String>();
    private final Map<String, String> cat7IdToCat7NameMapping = new HashMap<String, String>();
    private final Map<String, String> cat8IdToCat8NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToStkNameMapping = new HashMap<String, String>();
    private final Map<String, String> mcgrpIdToMcgrpNameMapping = new HashMap<String, String>();
}
