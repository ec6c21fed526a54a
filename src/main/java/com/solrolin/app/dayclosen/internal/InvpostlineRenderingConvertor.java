/*
 * Turns ids on an inventory posting line into display text by running small SQL lookups.
 * getConvertedValueString picks the lookup for the requested column from LOOKUPS. It reads the id
 * from another column of the same row, binds it, plus an organisation or stock id when the query
 * has a second placeholder, and caches the answer. Prepared statements are made once per SQL text
 * on the engine's shared connection and stay open across calls until close() releases them;
 * close() also runs from finalize().
 */
package com.solrolin.app.dayclosen.internal;

import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Shows, for a POS line, the stock item's brand, categories 1 to 8 and reference fields 1 to 16 (read from the stock master by STK_ID) and the names of its store, unit, shop, movement type and attributes. Each name is looked up once per id (and organisation) and cached; an id with no row
 * shows as it is.
 */
public class InvpostlineRenderingConvertor implements RenderingConvertor {

    /**
     * Closes the statements if the owner never called close().
     */
    @Override
    protected void finalize() throws Throwable {
        // close() empties the statement map, so running it again here after an explicit close does
        // nothing more.
        super.finalize();
        this.close();
    }

    public String getConvertedValueString(Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        // Callers must use the four-argument overload, which knows which column is being drawn.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * "" for an empty cell, null for a column not handled here, else the looked-up name.
     */
    public String getConvertedValueString(String designatedColumnName, Object inputObject, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        ResultSet resultSet = null;
        try {
            // This test comes before the column check, so an empty cell yields "" even for columns
            // this class does not handle.
            if (inputObject == null || inputObject.toString().length() == 0) {
                return "";
            }
            String[] lookup = LOOKUPS.get(designatedColumnName);
            if (lookup == null) {
                return null;
            }
            // The id comes from the row column named by lookup[0], not from inputObject, which is
            // shown only when the query finds no row; for CAT1_NAME the id is the row's STK_ID.
            Object keyObject = columnToValueMapping.get(lookup[0]);
            String keyValue = keyObject == null ? "" : keyObject.toString();
            if (lookup[1] == null) {
                // Source document codes are shown by the name of their application.
                if (!srcCodeNames.containsKey(keyValue)) {
                    // A null name is stored too, and containsKey then stays true, so the
                    // application name is asked for at most once per code.
                    srcCodeNames.put(keyValue, EpbCommonSysUtility.getAppName("", keyValue));
                }
                return srcCodeNames.get(keyValue);
            }
            String sql = lookup[1];
            // The marker is swapped for a real query by ACC_TYPE: "C" gives the customer name and
            // "S" the supplier name. Anything else gives the account name, including null, which
            // String.valueOf turns into "null".
            if (ACC_TYPE_LOOKUP.equals(sql)) {
                Object accType = columnToValueMapping.get("ACC_TYPE");
                sql = "C".equals(String.valueOf(accType)) ? CUSTOMER_NAME_SQL : "S".equals(String.valueOf(accType)) ? SUPPLIER_NAME_SQL : ACCOUNT_NAME_SQL;
            }
            // A third entry names the column bound as the second parameter. Otherwise the row's
            // ORG_ID is used, then ORG_ID from parameterMap, and "" when neither is present.
            Object orgObject = lookup.length > 2 ? columnToValueMapping.get(lookup[2]) : columnToValueMapping.get("ORG_ID") != null ? columnToValueMapping.get("ORG_ID") : parameterMap == null ? null : parameterMap.get("ORG_ID");
            String orgId = orgObject == null ? "" : orgObject.toString();
            // The SQL text is part of the key, so the same id in two lookups does not collide;
            // store S1 with no organisation gives "SELECT NAME FROM STOREMAS WHERE STORE_ID =
            // ?|S1|".
            String cacheKey = sql + "|" + keyValue + "|" + orgId;
            // Stored values are never null, so any hit, "" included, is returned without a query.
            if (cache.get(cacheKey) != null) {
                return cache.get(cacheKey);
            }
            // Statements are keyed by SQL text and reused for every row; the shared connection is
            // not closed here.
            PreparedStatement statement = statements.get(sql);
            if (statement == null) {
                Connection connection = Engine.getSharedConnection();
                statement = connection.prepareStatement(sql);
                statements.put(sql, statement);
            }
            statement.setString(1, keyValue);
            // Single-placeholder queries ignore orgId, although it still splits their cache
            // entries; STKATTR1_NAME binds STKATTR1 first and then the row's STK_ID.
            if (statement.getParameterMetaData().getParameterCount() > 1) {
                statement.setString(2, orgId);
            }
            resultSet = statement.executeQuery();
            String outputValue;
            // No row shows the input value unchanged, while a row holding NULL shows "".
            if (resultSet == null || !resultSet.next()) {
                outputValue = inputObject.toString();
            } else {
                String string = resultSet.getString(1);
                outputValue = string == null ? "" : string;
            }
            cache.put(cacheKey, outputValue);
            return outputValue;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        } finally {
            try {
                // Only the result set is closed; the statement stays open for reuse.
                if (resultSet != null) {
                    resultSet.close();
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * A failure closing one statement is printed, and the loop goes on to the rest.
     */
    public void close() {
        for (PreparedStatement statement : statements.values()) {
            try {
                statement.close();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        // With the map empty, a later lookup prepares its statement afresh.
        statements.clear();
    }

    private static final String ACC_TYPE_LOOKUP = "@ACCTYPE";
    /**
     * These three take the id first and the organisation second.
     */
    private static final String ACCOUNT_NAME_SQL = "SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?";
    private static final String CUSTOMER_NAME_SQL = "SELECT NAME FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?";
    private static final String SUPPLIER_NAME_SQL = "SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?";
    /**
     * Display column -> {id column of the row, query (null: source code name)[, column bound second instead of ORG_ID]}.
     */
    private static final Map<String, String[]> LOOKUPS = new HashMap<String, String[]>();

    static {
        // Stock-based entries key on the row's STK_ID and have one placeholder, so no organisation
        // is bound for them.
        LOOKUPS.put("BRAND_ID", new String[]{"STK_ID", "SELECT BRAND_ID FROM STKMAS WHERE STK_ID = ?"});
        // Name queries join the stock master to the code table, so a missing stock item or code
        // gives no row and the raw value is shown.
        LOOKUPS.put("BRAND_NAME", new String[]{"STK_ID", "SELECT B.NAME FROM STKMAS S, STKBRAND B WHERE S.STK_ID = ? AND B.BRAND_ID = S.BRAND_ID"});
        LOOKUPS.put("CAT1_ID", new String[]{"STK_ID", "SELECT CAT1_ID FROM STKMAS WHERE STK_ID = ?"});
        LOOKUPS.put("CAT1_NAME", new String[]{"STK_ID", "SELECT C.NAME FROM STKMAS S, STKCAT1 C WHERE S.STK_ID = ? AND C.CAT1_ID = S.CAT1_ID"});
        LOOKUPS.put("CAT2_ID", new String[]{"STK_ID", "SELECT CAT2_ID FROM STKMAS WHERE STK_ID = ?"});
        LOOKUPS.put("CAT2_NAME", new String[]{"STK_ID", "SELECT C.NAME FROM STKMAS S, STKCAT2 C WHERE S.STK_ID = ? AND C.CAT2_ID = S.CAT2_ID"});
        LOOKUPS.put("CAT3_ID", new String[]{"STK_ID", "SELECT CAT3_ID FROM STKMAS WHERE STK_ID = ?"});
        LOOKUPS.put("CAT3_NAME", new String[]{"STK_ID", "SELECT C.NAME FROM STKMAS S, STKCAT3 C WHERE S.STK_ID = ? AND C.CAT3_ID = S.CAT3_ID"});
        LOOKUPS.put("CAT4_ID", new String[]{"STK_ID", "SELECT CAT4_ID FROM STKMAS WHERE STK_ID = ?"});
        LOOKUPS.put("CAT4_NAME", new String[]{"STK_ID", "SELECT C.NAME FROM STKMAS S, STKCAT4 C WHERE S.STK_ID = ? AND C.CAT4_ID = S.CAT4_ID"});
        LOOKUPS.put("CAT5_ID", new String[]{"STK_ID", "SELECT CAT5_ID FROM STKMAS WHERE STK_ID = ?"});
        LOOKUPS.put("CAT5_NAME", new String[]{"STK_ID", "SELECT C.NAME FROM STKMAS S, STKCAT5 C WHERE S.STK_ID = ? AND C.CAT5_ID = S.CAT5_ID"});
        LOOKUPS.put("CAT6_ID", new String[]{"STK_ID", "SELECT CAT6_ID FROM STKMAS WHERE STK_ID = ?"});
        LOOKUPS.put("CAT6_NAME", new String[]{"STK_ID", "SELECT C.NAME FROM STKMAS S, STKCAT6 C WHERE S.STK_ID = ? AND C.CAT6_ID = S.CAT6_ID"});
        LOOKUPS.put("CAT7_ID", new String[]{"STK_ID", "SELECT CAT7_ID FROM STKMAS WHERE STK_ID = ?"});
        LOOKUPS.put("CAT7_NAME", new String[]{"STK_ID", "SELECT C.NAME FROM STKMAS S, STKCAT7 C WHERE S.STK_ID = ? AND C.CAT7_ID = S.CAT7_ID"});
        LOOKUPS.put("CAT8_ID", new String[]{"STK_ID", "SELECT CAT8_ID FROM STKMAS WHERE STK_ID = ?"});
        LOOKUPS.put("CAT8_NAME", new String[]{"STK_ID", "SELECT C.NAME FROM STKMAS S, STKCAT8 C WHERE S.STK_ID = ? AND C.CAT8_ID = S.CAT8_ID"});
        LOOKUPS.put("REF1", new String[]{"STK_ID", "SELECT REF1 FROM STKMAS WHERE STK_ID = ?"});
        LOOKUPS.put("REF2", new String[]{"STK_ID", "SELECT REF2 FROM STKMAS WHERE STK_ID = ?"});
        LOOKUPS.put("REF3", new String[]{"STK_ID", "SELECT REF3 FROM STKMAS WHERE STK_ID = ?"});
        LOOKUPS.put("REF4", new String[]{"STK_ID", "SELECT REF4 FROM STKMAS WHERE STK_ID = ?"});
        LOOKUPS.put("REF5", new String[]{"STK_ID", "SELECT REF5 FROM STKMAS WHERE STK_ID = ?"});
        LOOKUPS.put("REF6", new String[]{"STK_ID", "SELECT REF6 FROM STKMAS WHERE STK_ID = ?"});
        LOOKUPS.put("REF7", new String[]{"STK_ID", "SELECT REF7 FROM STKMAS WHERE STK_ID = ?"});
        LOOKUPS.put("REF8", new String[]{"STK_ID", "SELECT REF8 FROM STKMAS WHERE STK_ID = ?"});
        LOOKUPS.put("REF9", new String[]{"STK_ID", "SELECT REF9 FROM STKMAS WHERE STK_ID = ?"});
        LOOKUPS.put("REF10", new String[]{"STK_ID", "SELECT REF10 FROM STKMAS WHERE STK_ID = ?"});
        LOOKUPS.put("REF11", new String[]{"STK_ID", "SELECT REF11 FROM STKMAS WHERE STK_ID = ?"});
        LOOKUPS.put("REF12", new String[]{"STK_ID", "SELECT REF12 FROM STKMAS WHERE STK_ID = ?"});
        LOOKUPS.put("REF13", new String[]{"STK_ID", "SELECT REF13 FROM STKMAS WHERE STK_ID = ?"});
        LOOKUPS.put("REF14", new String[]{"STK_ID", "SELECT REF14 FROM STKMAS WHERE STK_ID = ?"});
        LOOKUPS.put("REF15", new String[]{"STK_ID", "SELECT REF15 FROM STKMAS WHERE STK_ID = ?"});
        LOOKUPS.put("REF16", new String[]{"STK_ID", "SELECT REF16 FROM STKMAS WHERE STK_ID = ?"});
        LOOKUPS.put("STORE_NAME", new String[]{"STORE_ID", "SELECT NAME FROM STOREMAS WHERE STORE_ID = ?"});
        LOOKUPS.put("UOM_ID_NAME", new String[]{"UOM_ID", "SELECT NAME FROM STKUOM WHERE UOM_ID = ?"});
        LOOKUPS.put("SHOP_NAME", new String[]{"SHOP_ID", "SELECT SHOP_NAME FROM POS_SHOP_MAS WHERE SHOP_ID = ?"});
        LOOKUPS.put("INVMOVE_NAME", new String[]{"INVMOVE_ID", "SELECT NAME FROM INVMOVE WHERE INVMOVE_ID = ?"});
        // For attributes 1 and 2 the third entry makes the row's STK_ID the second bind value,
        // since their names are kept per stock item.
        LOOKUPS.put("STKATTR1_NAME", new String[]{"STKATTR1", "SELECT NAME FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?", "STK_ID"});
        LOOKUPS.put("STKATTR2_NAME", new String[]{"STKATTR2", "SELECT NAME FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?", "STK_ID"});
        // Attributes 3 to 5 are looked up by id alone.
        LOOKUPS.put("STKATTR3_NAME", new String[]{"STKATTR3_ID", "SELECT NAME FROM STKATTR3_DTL WHERE STKATTR3_ID = ?"});
        LOOKUPS.put("STKATTR4_NAME", new String[]{"STKATTR4_ID", "SELECT NAME FROM STKATTR4_DTL WHERE STKATTR4_ID = ?"});
        LOOKUPS.put("STKATTR5_NAME", new String[]{"STKATTR5_ID", "SELECT NAME FROM STKATTR5_DTL WHERE STKATTR5_ID = ?"});
    }

    private final Map<String, PreparedStatement> statements = new HashMap<String, PreparedStatement>();
    /**
     * Entries are never evicted; the map holds one entry per distinct query, id and organisation
     * for the life of the object.
     */
    private final Map<String, String> cache = new HashMap<String, String>();
    /**
     * Keyed by source code only, with no organisation.
     */
    private final Map<String, String> srcCodeNames = new HashMap<String, String>();
}
