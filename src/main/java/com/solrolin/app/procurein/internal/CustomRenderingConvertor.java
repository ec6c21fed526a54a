/*
 * Turns raw engine values into display text for table or report columns, resolving store names and
 * stock-level quantities from the database. Store names come from a STOREMAS statement prepared in
 * the constructor on the engine's shared connection. Stock levels come from one STKMAS_LEVEL row
 * per stock id and org. Each answer is cached in per-instance maps keyed by store id or stock id,
 * so repeated rows for the same key reuse the first lookup. Every prepared statement is kept in a
 * list so that close(), or finalize as a last resort, can release it.
 */
package com.solrolin.app.procurein.internal;

import com.bririren.pst.entity.StkmasLevel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class CustomRenderingConvertor implements RenderingConvertor {
    
    /**
     * Stays null if preparation in the constructor failed; a STORE_NAME cache miss then throws
     * inside the try, so the method returns null after logging and showing the error.
     */
    private PreparedStatement storeNameStatement = null;
    /**
     * Every statement registered here is closed by close().
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    
    /**
     * Holds store id to name, or to the raw engine value when no name was found; a null store id
     * is stored under "".
     */
    private final Map<String, String> storeIdToStoreNameMapping = new HashMap<String, String>();
    /**
     * The five stock-level caches are filled together for a stock id in the load branch, so a
     * later request for any of the five columns for that id is answered without a query.
     */
    private final Map<String, String> stkIdToMinStkLevelMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToMaxStkLevelMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToReorderLevelMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToMinOrderQtyMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToMinTrigerQtyMapping = new HashMap<String, String>();
    
    /**
     * Releases the prepared statements if the owner never called close().
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        close();
    }
    
    /**
     * Returns "" for a null or empty engine value, cached or queried text for STORE_NAME and the
     * five level columns, and null for any other column tag or on any failure.
     */
    @Override
    public String getConvertedValueString(String columnTag, Object engineValue, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        ResultSet resultSet = null;
        try {
            // A blank cell never triggers a query and is not cached.
            if (engineValue == null || engineValue.toString().length() == 0) {
                return "";
            } else {
                String orgId = (String) parameterMap.get("ORG_ID");
                String stkId = (String) columnToValueMapping.get("STK_ID");
                String storeId = (String) columnToValueMapping.get("STORE_ID");
                
                String resultString = null;
                final Map<String, String> mapping;
                final PreparedStatement preparedStatement;
                final String key;
                final String orgId2;
                
                if ("STORE_NAME".equals(columnTag)) {
                    mapping = storeIdToStoreNameMapping;
                    preparedStatement = storeNameStatement;
                    key = (storeId == null) ? "" : storeId;
                    orgId2 = null;
                    
                    // A name already cached as "" is non-null, so it still counts as a hit and is
                    // not queried again.
                    if (mapping.get(key) != null) {
                        return mapping.get(key);
                    } else {
                        preparedStatement.setString(1, key);
                        if (orgId2 != null) {
                            preparedStatement.setString(2, orgId2);
                        }
                        
                        // execute() returns false when the statement produced no result set; the
                        // engine value's text is then cached and shown instead of a name.
                        if (!preparedStatement.execute()) {
                            resultString = (engineValue == null) ? "" : engineValue.toString();
                            mapping.put(key, resultString);
                            return resultString;
                        } else {
                            resultSet = preparedStatement.getResultSet();
                            // Only the first row's first column is used, and a null NAME becomes
                            // "". With no row, for example an unknown store id "S01", the engine
                            // value's text is cached under "S01" and returned.
                            if (resultSet != null && resultSet.next()) {
                                String temp = resultSet.getString(1);
                                resultString = (temp == null) ? "" : temp;
                                mapping.put(key, resultString);
                                return resultString;
                            } else {
                                resultString = (engineValue == null) ? "" : engineValue.toString();
                                mapping.put(key, resultString);
                                return resultString;
                            }
                        }
                    }
                } else if ("MIN_STK_LEVEL".equals(columnTag) || "MAX_STK_LEVEL".equals(columnTag) || "REORDER_LEVEL".equals(columnTag) || "MIN_ORDER_QTY".equals(columnTag) || "MIN_TRIGER_QTY".equals(columnTag)) {
                    // containsKey is used, so a stock id whose cached value is null still counts
                    // as a hit and returns null without a new query.
                    if ("MIN_STK_LEVEL".equals(columnTag) && stkIdToMinStkLevelMapping.containsKey(stkId)) {
                        resultString = stkIdToMinStkLevelMapping.get(stkId);
                    } else if ("MAX_STK_LEVEL".equals(columnTag) && stkIdToMaxStkLevelMapping.containsKey(stkId)) {
                        resultString = stkIdToMaxStkLevelMapping.get(stkId);
                    } else if ("REORDER_LEVEL".equals(columnTag) && stkIdToReorderLevelMapping.containsKey(stkId)) {
                        resultString = stkIdToReorderLevelMapping.get(stkId);
                    } else if ("MIN_ORDER_QTY".equals(columnTag) && stkIdToMinOrderQtyMapping.containsKey(stkId)) {
                        resultString = stkIdToMinOrderQtyMapping.get(stkId);
                    } else if ("MIN_TRIGER_QTY".equals(columnTag) && stkIdToMinTrigerQtyMapping.containsKey(stkId)) {
                        resultString = stkIdToMinTrigerQtyMapping.get(stkId);
                    } else {
                        // not cached yet: load all level values of this stock item at once
                        final StkmasLevel stkmasLevel = (StkmasLevel) EpbApplicationUtility.getSingleEntityBeanResult(StkmasLevel.class, "SELECT * FROM STKMAS_LEVEL WHERE STK_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[] {stkId, orgId}));
                        String minStkLevelString;
                        String maxStkLevelString;
                        String minOrderLevelString;
                        String minTrigerQtyString;
                        String reorderLevelString;
                        // With no STKMAS_LEVEL row for this stock and org, all five columns cache
                        // "" for the stock id.
                        if (stkmasLevel == null) {
                            minStkLevelString = "";
                            maxStkLevelString = "";
                            minOrderLevelString = "";
                            minTrigerQtyString = "";
                            reorderLevelString = "";
                        } else {
                            // Each quantity is formatted with the shared quantity format. A
                            // missing min stock level gives "", while the other four missing
                            // values give null.
                            minStkLevelString = ((stkmasLevel.getMinStkLevel() == null) ? "" : EpbSharedObjects.getQuantityFormat().format(stkmasLevel.getMinStkLevel()));
                            maxStkLevelString = ((stkmasLevel.getMaxStkLevel() == null) ? null : EpbSharedObjects.getQuantityFormat().format(stkmasLevel.getMaxStkLevel()));
                            minOrderLevelString = ((stkmasLevel.getMinOrderQty() == null) ? null : EpbSharedObjects.getQuantityFormat().format(stkmasLevel.getMinOrderQty()));
                            minTrigerQtyString = (stkmasLevel.getMinTrigerQty() == null) ? null : EpbSharedObjects.getQuantityFormat().format(stkmasLevel.getMinTrigerQty());
                            reorderLevelString = (stkmasLevel.getReorderLevel() == null) ? null : EpbSharedObjects.getQuantityFormat().format(stkmasLevel.getReorderLevel());
                        }
                        // All five are stored at once, so the other level columns of the same
                        // stock id in later calls hit the cache.
                        stkIdToMinStkLevelMapping.put(stkId, minStkLevelString);
                        stkIdToMaxStkLevelMapping.put(stkId, maxStkLevelString);
                        stkIdToMinOrderQtyMapping.put(stkId, minOrderLevelString);
                        stkIdToMinTrigerQtyMapping.put(stkId, minTrigerQtyString);
                        stkIdToReorderLevelMapping.put(stkId, reorderLevelString);
                        
                        if ("MIN_STK_LEVEL".equals(columnTag)) {
                            resultString = minStkLevelString;
                        } else if ("MAX_STK_LEVEL".equals(columnTag)) {
                            resultString = maxStkLevelString;
                        } else if ("REORDER_LEVEL".equals(columnTag)) {
                            resultString = reorderLevelString;
                        } else if ("MIN_ORDER_QTY".equals(columnTag)) {
                            resultString = minOrderLevelString;
                        } else if ("MIN_TRIGER_QTY".equals(columnTag)) {
                            resultString = minTrigerQtyString;
                        } else {
                            resultString = "";
                        }
                    }
                }
                // Reached by the level branch with the chosen string. For a column tag matching
                // neither branch, resultString is still null here.
                return resultString;
            }
        } catch (Throwable ex) {
            // Any failure is logged at the global level and shown to the user, and the cell gets
            // null.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        } finally {
            // Runs on every exit, including the early returns inside the try, so a result set
            // opened for a store lookup is always closed.
            try {
                if (resultSet != null) {
                    resultSet.close();
                    resultSet = null;
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }
    
    /**
     * Closes each registered statement. After this, STORE_NAME cache misses fail into the catch of
     * getConvertedValueString and return null.
     */
    public void close() {
        try {
            for (PreparedStatement preparedStatement : preparedStatements) {
                preparedStatement.close();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
    
    /**
     * The statement is prepared once here and reused for every store lookup. A failure is only
     * printed, leaving storeNameStatement null.
     */
    public CustomRenderingConvertor() {
        try {
            Connection connection = Engine.getSharedConnection();
            storeNameStatement = connection.prepareStatement("SELECT NAME FROM STOREMAS WHERE STORE_ID = ?");
            preparedStatements.add(storeNameStatement);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
