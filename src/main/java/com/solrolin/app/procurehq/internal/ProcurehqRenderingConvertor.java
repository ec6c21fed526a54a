/*
 * Looks up display text for selected supplier, stock and shop columns in the database and caches
 * each answer per column. The constructor prepares one query per supported column on the engine's
 * shared connection. getConvertedValueString picks the query and cache for the column name and
 * binds the supplier, stock or shop id from the current record, adding ORG_ID for the supplier and
 * shop queries. It formats the four price and cost columns as numbers. The caches and statements
 * last as long as the instance, and close(), which is also called on finalization, closes the
 * statements.
 */
package com.solrolin.app.procurehq.internal;

import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.view.RenderingConvertor;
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

public class ProcurehqRenderingConvertor implements RenderingConvertor {

    /**
     * When the object is finalized, the superclass finalizer runs first and then close() releases
     * the prepared statements.
     */
    protected void finalize() throws Throwable {

        super.finalize();
        this.close();
    }

    
    /**
     * Returns the display text for one cell: "" for an empty value, null for a column it does not
     * handle or on any error, and otherwise the cached or freshly queried lookup. The value only
     * decides the empty case and is the fallback text when the query finds no row. The lookup key
     * comes from currentRecMap, and currentMasRecMap is not read.
     */
    public String getConvertedValueString(
            String columnName, Object value,
            Map<String, Object> currentRecMap,
            Map<String, Object> currentMasRecMap) {
        
        ResultSet rs = null;
        try {
            
            // Checked before any cache or query, so an empty cell never reaches the database and
            // nothing is cached for it.
            if (value == null || value.toString().length() == 0) return "";
            
            // These are read with casts, so a non-String value in the record map throws
            // ClassCastException, which the catch below logs, shows and turns into a null result.
            String orgId = (String) currentRecMap.get("ORG_ID");
            String suppId = (String) currentRecMap.get("SUPP_ID");
            String stkId = (String) currentRecMap.get("STK_ID");
            String shopId = (String) currentRecMap.get("SHOP_ID");
            
            Map<String, String> map = null;
            PreparedStatement stmt = null;

            String key = null;
            String secondaryKey = null;
            // Each branch selects the cache, the statement and the key, and a missing id becomes
            // "". For example, ADDRESS2 with no SUPP_ID queries SUPP_ID = '' for the record's
            // ORG_ID and caches the outcome under "".
            if ("SUPP_NAME".equals(columnName)) { 
                
                map = this.suppIdToSuppNameMapping;
                stmt = this.suppNameStatement;
                key = suppId == null ? "" : suppId;
                secondaryKey = orgId;
            } else if ("ADDRESS1".equals(columnName)) {
                
                map = this.suppIdToAddress1Mapping;
                stmt = this.address1Statement;
                key = suppId == null ? "" : suppId;
                secondaryKey = orgId;
            } else if ("ADDRESS2".equals(columnName)) {
                
                map = this.suppIdToAddress2Mapping;
                stmt = this.address2Statement;
                key = suppId == null ? "" : suppId;
                secondaryKey = orgId;
            } else if ("ADDRESS3".equals(columnName)) {
                
                map = this.suppIdToAddress3Mapping;
                stmt = this.address3Statement;
                key = suppId == null ? "" : suppId;
                secondaryKey = orgId;
            } else if ("ADDRESS4".equals(columnName)) {
                
                map = this.suppIdToAddress4Mapping;
                stmt = this.address4Statement;
                key = suppId == null ? "" : suppId;
                secondaryKey = orgId;
            } else if ("RETAIL_LIST_PRICE".equals(columnName)) {
                
                // Stock master queries take only STK_ID, so secondaryKey stays null and no second
                // parameter is bound for these columns.
                map = this.stkIdToRetailListPriceMapping;
                stmt = this.retailListPriceStatement;
                key = stkId == null ? "" : stkId;
            } else if ("RETAIL_NET_PRICE".equals(columnName)) {
                
                map = this.stkIdToRetailNetPriceMapping;
                stmt = this.retailNetPriceStatement;
                key = stkId == null ? "" : stkId;
            } else if ("RETAIL_DISC_NUM".equals(columnName)) {
                
                map = this.stkIdToRetailDiscNumMapping;
                stmt = this.retailDiscNumStatement;
                key = stkId == null ? "" : stkId;
            } else if ("RETAIL_DISC_CHR".equals(columnName)) {
                
                map = this.stkIdToRetailDiscChrMapping;
                stmt = this.retailDiscChrStatement;
                key = stkId == null ? "" : stkId;
            } else if ("STD_COST".equals(columnName)) {
                
                map = this.stkIdToStdCostMapping;
                stmt = this.stdCostStatement;
                key = stkId == null ? "" : stkId;
            } else if ("SHOP_NAME".equals(columnName)) {
                
                map = this.shopIdToShopNameMapping;
                stmt = this.shopNameStatement;
                key = shopId == null ? "" : shopId;
                secondaryKey = orgId;
            } else {
                // Any other column name returns null without touching a cache or statement.
                return null;
            }
            
            // serve from cache when the key has been looked up before
            if (map.get(key) != null) {
                
                // Cached numeric values are the raw column text, so they are parsed and formatted
                // again on every hit; for example, a cached "0" comes back as the unit price
                // format's rendering of zero.
                if ("RETAIL_LIST_PRICE".equals(columnName)) {
                    
                    BigDecimal retailListPrice = map.get(key) == null ? 
                        new BigDecimal("0") : new BigDecimal(map.get(key));
                    return  EpbSharedObjects.getUnitPriceFormat().format(retailListPrice);
                } else if ("RETAIL_NET_PRICE".equals(columnName)) {
                    
                    BigDecimal retailNetPrice = map.get(key) == null ? 
                        new BigDecimal("0") : new BigDecimal(map.get(key));
                    return  EpbSharedObjects.getUnitPriceFormat().format(retailNetPrice);
                } else if ("RETAIL_DISC_NUM".equals(columnName)) {
                    
                    BigDecimal retailDiscNum = map.get(key) == null ? 
                        new BigDecimal("0") : new BigDecimal(map.get(key));
                    // RETAIL_DISC_NUM uses the line number format rather than a price or cost
                    // format.
                    return  EpbSharedObjects.getLineNumberFormat().format(retailDiscNum);
                } else if ("STD_COST".equals(columnName)) {
                    
                    BigDecimal stdCost = map.get(key) == null ? 
                        new BigDecimal("0") : new BigDecimal(map.get(key));
                    return  EpbSharedObjects.getUnitCostFormat().format(stdCost);
                } else {
                    
                    // Text columns, including RETAIL_DISC_CHR, return the cached string unchanged.
                    return map.get(key);
                }
            } else { 
            
                // not cached yet, query the database and remember the result
                stmt.setString(1, key);
                // Only supplier and shop lookups set a second parameter, which matches the ORG_ID
                // placeholder in their SQL.
                if (secondaryKey != null) {
                    
                    stmt.setString(2, secondaryKey);
                }
                // execute returns false when the first result is an update count rather than rows;
                // the original cell text is then returned and cached, so the same key is not
                // queried again.
                if (!stmt.execute()) {
                    String valueString = value == null ? "" : value.toString();
                    map.put(key, valueString);
                    return valueString;
                }
                rs = stmt.getResultSet();
                // When no row matches, the original cell text is also returned and cached under
                // the key.
                if (rs == null || !rs.next()) {
                    String valueString = value == null ? "" : value.toString();
                    map.put(key, valueString);
                    return valueString;
                }
                
                String returnString = rs.getString(1);
                // A null column value is cached as "" for text columns and as "0" for the
                // numeric columns, so it is formatted as zero.
                returnString = returnString == null
                        ? ("RETAIL_LIST_PRICE".equals(columnName) || "RETAIL_NET_PRICE".equals(columnName)
                                || "RETAIL_DISC_NUM".equals(columnName) || "STD_COST".equals(columnName) ? "0" : "")
                        : returnString;
                // The column text is cached before it is formatted, so the cache-hit path above
                // parses the same string on the next call.
                if (columnName.equals("RETAIL_LIST_PRICE")) {
                    
                    map.put(key, returnString);
                    BigDecimal retailListPrice = map.get(key) == null ? 
                        new BigDecimal("0") : new BigDecimal(map.get(key));
                    return  EpbSharedObjects.getUnitPriceFormat().format(retailListPrice);
                } else if (columnName.equals("RETAIL_NET_PRICE")) {
                
                    map.put(key, returnString);
                    BigDecimal retailNetPrice = map.get(key) == null ? 
                        new BigDecimal("0") : new BigDecimal(map.get(key));
                    return  EpbSharedObjects.getUnitPriceFormat().format(retailNetPrice);
                } else if (columnName.equals("RETAIL_DISC_NUM")) {  
                 
                    map.put(key, returnString);
                    BigDecimal retailDiscNum = map.get(key) == null ? 
                        new BigDecimal("0") : new BigDecimal(map.get(key));
                    return  EpbSharedObjects.getLineNumberFormat().format(retailDiscNum);
                } else if (columnName.equals("STD_COST")) {  
             
                    map.put(key, returnString);
                    BigDecimal stdCost = map.get(key) == null ? 
                        new BigDecimal("0") : new BigDecimal(map.get(key));
                    return  EpbSharedObjects.getUnitCostFormat().format(stdCost);
                } else {
                        
                    map.put(key, returnString);
                    return returnString;
                }
            }
        } catch (Throwable t) {
            
            // Errors are logged at the global level, shown to the user, and reported to the caller
            // as null.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            
            return null;
        } finally {
            
            try {
                // The result set is closed here on every path, including early returns, while the
                // statement stays open for reuse.
                if (rs != null) {
                    
                    rs.close();
                    rs = null;
                }
            } catch (Throwable t) {
                
                t.printStackTrace();
            }
        }
    }

    /**
     * This overload takes no column name and always throws UnsupportedOperationException.
     */
    public String getConvertedValueString(Object arg0, Map<String, Object> arg1, Map<String, Object> arg2) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    
    /**
     * Closes the statements collected by the constructor; failures are printed and not rethrown.
     */
    public void close() {
        
        try {
            
            for (final PreparedStatement stmt : this.preparedStatements) {
                
                stmt.close();
            }
        } catch (Throwable t) {

            t.printStackTrace();
        }
    }
    
    
    /**
     * Prepares the eleven lookup queries on the shared engine connection. The supplier and shop
     * queries take the id and then ORG_ID, and the STKMAS queries take only STK_ID.
     */
    public ProcurehqRenderingConvertor() {
        
        try {

            final Connection conn = Engine.getSharedConnection();
            this.suppNameStatement = conn.prepareStatement("SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?");
            this.address1Statement = conn.prepareStatement("SELECT ADDRESS1 FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?");
            this.address2Statement = conn.prepareStatement("SELECT ADDRESS2 FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?");
            this.address3Statement = conn.prepareStatement("SELECT ADDRESS3 FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?");
            this.address4Statement = conn.prepareStatement("SELECT ADDRESS4 FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?");
            this.retailListPriceStatement = conn.prepareStatement("SELECT RETAIL_LIST_PRICE FROM STKMAS WHERE STK_ID = ?");
            this.retailNetPriceStatement = conn.prepareStatement("SELECT RETAIL_NET_PRICE FROM STKMAS WHERE STK_ID = ?");
            this.retailDiscNumStatement = conn.prepareStatement("SELECT RETAIL_DISC_NUM FROM STKMAS WHERE STK_ID = ?");
            this.retailDiscChrStatement = conn.prepareStatement("SELECT RETAIL_DISC_CHR FROM STKMAS WHERE STK_ID = ?");
            this.stdCostStatement = conn.prepareStatement("SELECT STD_COST FROM STKMAS WHERE STK_ID = ?");
            this.shopNameStatement = conn.prepareStatement("SELECT SHOP_NAME FROM POS_SHOP_MAS WHERE SHOP_ID = ? AND ORG_ID = ?");
            // The statements are added to the list for close() only after all eleven are prepared,
            // so if any prepare throws, the list stays empty and the failure is only printed.
            this.preparedStatements.add(this.suppNameStatement);
            this.preparedStatements.add(this.address1Statement);
            this.preparedStatements.add(this.address2Statement);
            this.preparedStatements.add(this.address3Statement);
            this.preparedStatements.add(this.address4Statement);
            this.preparedStatements.add(this.retailListPriceStatement);
            this.preparedStatements.add(this.retailNetPriceStatement);
            this.preparedStatements.add(this.retailDiscNumStatement);
            this.preparedStatements.add(this.retailDiscChrStatement);
            this.preparedStatements.add(this.stdCostStatement);
            this.preparedStatements.add(this.shopNameStatement);
        } catch (final Throwable t) {
            
            t.printStackTrace();
        }
    }
    
    
    /**
     * One reusable statement per supported column, selected by name in getConvertedValueString.
     */
    private PreparedStatement suppNameStatement = null;
    private PreparedStatement address1Statement = null;
    private PreparedStatement address2Statement = null;
    private PreparedStatement address3Statement = null;
    private PreparedStatement address4Statement = null;
    private PreparedStatement retailListPriceStatement = null;
    private PreparedStatement retailNetPriceStatement = null;
    private PreparedStatement retailDiscNumStatement = null;
    private PreparedStatement retailDiscChrStatement = null;
    private PreparedStatement stdCostStatement = null;
    private PreparedStatement shopNameStatement = null;
    
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    /**
     * Per-column caches from id to looked-up text, filled on the first lookup of each key and
     * never cleared by this class; numeric columns store the unformatted column text.
     */
    private final Map<String, String> suppIdToSuppNameMapping = new HashMap<String, String>();
    private final Map<String, String> suppIdToAddress1Mapping = new HashMap<String, String>();
    private final Map<String, String> suppIdToAddress2Mapping = new HashMap<String, String>();
    private final Map<String, String> suppIdToAddress3Mapping = new HashMap<String, String>();
    private final Map<String, String> suppIdToAddress4Mapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToRetailListPriceMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToRetailNetPriceMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToRetailDiscNumMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToRetailDiscChrMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToStdCostMapping = new HashMap<String, String>();
    private final Map<String, String> shopIdToShopNameMapping = new HashMap<String, String>();
}
