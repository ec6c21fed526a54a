/*
 * Produces display text for lookup columns of a stock-take table by querying the stock master and
 * attribute tables, and keeps every answer in a per-instance cache. The constructor prepares seven
 * single-column queries on the engine's shared connection and registers them for close, which
 * finalize also calls. getConvertedValueString picks a cache and a statement by column name and
 * builds a key from the row's values. On a cache miss it runs the query and stores the first
 * column of the first row. The two price columns bypass the statements and use the common query
 * utility and the unit-price format instead.
 */
package com.solrolin.app.stktake.internal;

import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class StktaketmpRenderingConvertor implements RenderingConvertor {
    /**
     * Parameters are rebound on each cache miss, and the caches are plain HashMaps with no
     * synchronisation.
     */
    private PreparedStatement nameStatement = null;
    private PreparedStatement modelStatement = null;
    private PreparedStatement uomIdStatement = null;
    private PreparedStatement barCode1Statement = null;
    private PreparedStatement barCode2Statement = null;
    private PreparedStatement stkattr1NameStatement = null;
    private PreparedStatement stkattr2NameStatement = null;
    /**
     * Holds the statements that close will release; they are added only after all seven have been
     * prepared.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList();
    /**
     * Keyed by STK_ID. Stored values are never null, so a null from get means a miss.
     */
    private final Map<String, String> stkIdToNameMapping = new HashMap();
    private final Map<String, String> stkIdToModelMapping = new HashMap();
    private final Map<String, String> stkIdToUomIdMapping = new HashMap();
    private final Map<String, String> stkIdToBarCode1Mapping = new HashMap();
    private final Map<String, String> stkIdToBarCode2Mapping = new HashMap();
    /**
     * Keyed by the attribute id and STK_ID joined with a NUL character.
     */
    private final Map<String, String> stkattr1IdToStkattr1NameMapping = new HashMap();
    private final Map<String, String> stkattr2IdToStkattr2NameMapping = new HashMap();
    /**
     * Keyed by the seven-part price key. These two caches detect a hit with containsKey.
     */
    private final Map<String, String> stkIdToListPriceMapping = new HashMap();
    private final Map<String, String> stkIdToRetailListPriceMapping = new HashMap();

    /**
     * Runs close when the garbage collector finalizes the instance; close can also be called
     * directly.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        this.close();
    }

    /**
     * Returns an empty string for an empty source and null for unhandled columns or on failure.
     * Otherwise it returns a cached or freshly queried value.
     */
    public String getConvertedValueString(String columnName, Object sourceValue, Map<String, Object> rowDataByName, Map<String, Object> parameters) {
        ResultSet resultSet = null;
        try {
            String convertedValue = null;
            String key1 = null;
            String key2 = null;
            String pluId = null;
            String stkId = null;
            String stkattr1 = null;
            String stkattr2 = null;
            String stkattr3 = null;
            String stkattr4 = null;
            String stkattr5 = null;

            Map<String, String> lookupMap = null;
            PreparedStatement lookupStatement = null;

            // Blank cells return before any cache or query work, so sourceValue is non-null past
            // this point.
            if (sourceValue == null || sourceValue.toString().length() == 0) {
                return "";
            }
            /*------------------------------------------------------------------
             * Init Parameter
             * ----------------------------------------------------------------
             */
            String orgId = (String) parameters.get("ORG_ID");

            // Row values are looked up by column name. Each must be a String or null, or the cast
            // throws and the method returns null.
            pluId = (String) rowDataByName.get("PLU_ID");
            stkId = (String) rowDataByName.get("STK_ID");
            stkattr1 = (String) rowDataByName.get("STKATTR1");
            stkattr2 = (String) rowDataByName.get("STKATTR2");
            stkattr3 = (String) rowDataByName.get("STKATTR3");
            stkattr4 = (String) rowDataByName.get("STKATTR4");
            stkattr5 = (String) rowDataByName.get("STKATTR5");
            // String concatenation writes a null part as the text null. The NUL separators keep
            // parts apart, so ("AB","C") and ("A","BC") produce different keys.
            String priceKey = pluId + "\0" + stkId + "\0" + stkattr1 + "\0" + stkattr2 + "\0" + stkattr3 + "\0" + stkattr4 + "\0" + stkattr5;
            if ("STK_NAME".equals(columnName)) {
                lookupMap = this.stkIdToNameMapping;
                lookupStatement = this.nameStatement;
                // A missing STK_ID is queried and cached as an empty string.
                key1 = stkId == null ? "" : stkId;
                key2 = null;
            } else if ("MODEL".equals(columnName)) {
                lookupMap = this.stkIdToModelMapping;
                lookupStatement = this.modelStatement;
                key1 = stkId == null ? "" : stkId;
                key2 = null;
            } else if ("UOM_ID".equals(columnName)) {
                lookupMap = this.stkIdToUomIdMapping;
                lookupStatement = this.uomIdStatement;
                key1 = stkId == null ? "" : stkId;
                key2 = null;
            } else if ("BAR_CODE1".equals(columnName)) {
                lookupMap = this.stkIdToBarCode1Mapping;
                lookupStatement = this.barCode1Statement;
                key1 = stkId == null ? "" : stkId;
                key2 = null;
            } else if ("BAR_CODE2".equals(columnName)) {
                lookupMap = this.stkIdToBarCode2Mapping;
                lookupStatement = this.barCode2Statement;
                key1 = stkId == null ? "" : stkId;
                key2 = null;
            } else if ("STKATTR1_NAME".equals(columnName)) {
                // These two queries take two parameters, the attribute id first and STK_ID second.
                lookupMap = this.stkattr1IdToStkattr1NameMapping;
                lookupStatement = this.stkattr1NameStatement;
                key1 = stkattr1 == null ? "" : stkattr1;
                key2 = stkId == null ? "" : stkId;
            } else if ("STKATTR2_NAME".equals(columnName)) {
                lookupMap = this.stkattr2IdToStkattr2NameMapping;
                lookupStatement = this.stkattr2NameStatement;
                key1 = stkattr2 == null ? "" : stkattr2;
                key2 = stkId == null ? "" : stkId;
            } else if ("LIST_PRICE".equals(columnName)) {
                // Prices are cached by PLU_ID together with the stock and attribute values.
                String productPrice = null;
                if (this.stkIdToListPriceMapping.containsKey(priceKey)) {
                    productPrice = this.stkIdToListPriceMapping.get(priceKey);
                } else {
                    // On a miss the price is fetched and formatted once per distinct key, then
                    // reused for later rows with the same values.
                    BigDecimal _productPrice = EpbCommonQueryUtility.getStkListPrice(orgId, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                    productPrice = EpbSharedObjects.getUnitPriceFormat().format(_productPrice);
                    this.stkIdToListPriceMapping.put(priceKey, productPrice);
                }
                lookupMap = null;
                lookupStatement = null;
                key1 = null;
                key2 = null;
                return productPrice;
            } else if ("RETAIL_LIST_PRICE".equals(columnName)) {
                String productPrice = null;
                if (this.stkIdToRetailListPriceMapping.containsKey(priceKey)) {
                    productPrice = this.stkIdToRetailListPriceMapping.get(priceKey);
                } else {
                    BigDecimal _productPrice = EpbCommonQueryUtility.getStkRetailListPrice(orgId, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                    productPrice = EpbSharedObjects.getUnitPriceFormat().format(_productPrice);
                    this.stkIdToRetailListPriceMapping.put(priceKey, productPrice);
                }
                lookupMap = null;
                lookupStatement = null;
                key1 = null;
                key2 = null;
                return productPrice;
            } else {
                // Columns this convertor does not handle yield null.
                return null;
            }
            // For the attribute name columns the cache key combines the attribute id and STK_ID,
            // matching the query's filter.
            String cacheKey = key2 == null ? key1 : key1 + "\0" + key2;
            // The cache does not look at sourceValue, so once a key is stored, every later row
            // with that key shows the same text.
            if (lookupMap.get(cacheKey) != null) {
                return lookupMap.get(cacheKey);
            }
            // The statements are reused, so their parameters are set again on every miss; key2 is
            // non-null only for the two attribute statements.
            lookupStatement.setString(1, key1);
            if (key2 != null) {
                lookupStatement.setString(2, key2);
            }
            // execute returns false when the statement gives an update count instead of a result
            // set. In that case the source value's text is shown and cached.
            if (!lookupStatement.execute()) {
                convertedValue = sourceValue == null ? "" : sourceValue.toString();
                lookupMap.put(cacheKey, convertedValue);
                return convertedValue;
            }
            resultSet = lookupStatement.getResultSet();
            // When no row matches, the source value's text is used, and that fallback is cached
            // too, so the query is not repeated for the same key.
            if (resultSet == null || !resultSet.next()) {
                convertedValue = sourceValue == null ? "" : sourceValue.toString();
                lookupMap.put(cacheKey, convertedValue);
                return convertedValue;
            }
            // Only the first column of the first row is read, and a SQL NULL becomes an empty
            // string.
            String result = resultSet.getString(1);
            convertedValue = result == null ? "" : result;
            lookupMap.put(cacheKey, convertedValue);
            return convertedValue;
        } catch (Throwable throwable) {
            // Failures, including a statement left null when preparation failed, are logged and
            // shown, and then the method returns null.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // The result set is closed on every path, while the statement stays open for reuse.
            try {
                if (resultSet != null) {
                    resultSet.close();
                }
                resultSet = null;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Closes each registered statement; the shared connection is left open.
     */
    public void close() {
        try {
            for (PreparedStatement preparedStatement : this.preparedStatements) {
                preparedStatement.close();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Preparation failures are printed and swallowed, so construction completes even when later
     * lookups cannot run.
     */
    public StktaketmpRenderingConvertor() {
        try {
            Connection connection = Engine.getSharedConnection();
            this.nameStatement = connection.prepareStatement("SELECT NAME FROM STKMAS WHERE STK_ID = ?");
            this.modelStatement = connection.prepareStatement("SELECT MODEL FROM STKMAS WHERE STK_ID = ?");
            this.uomIdStatement = connection.prepareStatement("SELECT UOM_ID FROM STKMAS WHERE STK_ID = ?");
            this.barCode1Statement = connection.prepareStatement("SELECT BAR_CODE1 FROM STKMAS WHERE STK_ID = ?");
            this.barCode2Statement = connection.prepareStatement("SELECT BAR_CODE2 FROM STKMAS WHERE STK_ID = ?");
            this.stkattr1NameStatement = connection.prepareStatement("SELECT NAME FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?");
            this.stkattr2NameStatement = connection.prepareStatement("SELECT NAME FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?");
            this.preparedStatements.add(this.nameStatement);
            this.preparedStatements.add(this.modelStatement);
            this.preparedStatements.add(this.uomIdStatement);
            this.preparedStatements.add(this.barCode1Statement);
            this.preparedStatements.add(this.barCode2Statement);
            this.preparedStatements.add(this.stkattr1NameStatement);
            this.preparedStatements.add(this.stkattr2NameStatement);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }
}
