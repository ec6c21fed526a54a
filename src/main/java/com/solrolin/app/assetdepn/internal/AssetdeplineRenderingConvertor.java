/*
 * Looks up display names for id columns of a row, such as account, department, employee, stock,
 * unit and cost, from master tables through prepared statements on the engine's shared connection.
 * The constructor prepares one statement per supported column and registers each in a list.
 * getConvertedValueString picks a cache, a statement and query parameters by column name, answers
 * from the cache when it can, and otherwise runs the query and caches whatever it returns. close
 * releases the registered statements and is also reached from finalize, while the caches live as
 * long as the instance.
 */
package com.solrolin.app.assetdepn.internal;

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
 * Keeps one statement and one cache per supported column, so each distinct id is queried at most
 * once per instance.
 */
public class AssetdeplineRenderingConvertor implements RenderingConvertor{

    /**
     * Closes the statements registered in the constructor when the instance is collected, after
     * the superclass finalizer has run.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize(); 

        close();
    }

    @Override
    public String getConvertedValueString(Object convertedValue, Map<String, Object> columnToValueMapping, Map<String, Object> renderingHintMap) {
        throw new UnsupportedOperationException("Not supported yet."); 
    }

    /**
     * Returns "" for a null or empty value, null for an unrecognised column or on any failure, and
     * otherwise a name from the cache or the database.
     */
    @Override
    public String getConvertedValueString(String columnName, Object convertedValue, Map<String, Object> columnToValueMapping, Map<String, Object> renderingHintMap) {
        ResultSet rstResult = null;

        try {
            // An empty value returns before any query runs, so nothing is cached for it.
            if (convertedValue == null || convertedValue.toString().length() == 0) {
                return "";
            }

            // The organisation id comes from the rendering hints, while every other id comes from
            // the row's own column values; a non-String value fails the cast and ends in the catch
            // below, which returns null.
            final String ORG_ID = (String) renderingHintMap.get("ORG_ID");
            final String ASSET_ACC_ID = (String) columnToValueMapping.get("ASSET_ACC_ID");
            final String DEPR_ACC_ID = (String) columnToValueMapping.get("DEPR_ACC_ID");
            final String REDUCE_ACC_ID = (String) columnToValueMapping.get("REDUCE_ACC_ID");
            final String FEE_ACC_ID = (String) columnToValueMapping.get("FEE_ACC_ID");
            final String DEPT_ID = (String) columnToValueMapping.get("DEPT_ID");
            final String EMP_ID = (String) columnToValueMapping.get("EMP_ID");
            final String STK_ID = (String) columnToValueMapping.get("STK_ID");
            final String UOM = (String) columnToValueMapping.get("UOM");
            final String COST_ID = (String) columnToValueMapping.get("COST_ID");

            Map<String, String> cache = null;
            PreparedStatement pst = null;
            Object keyword_1 = null;
            Object keyword_2 = null;

            // Each branch binds the cache, the statement and its parameters together; a missing id
            // becomes "" so the query still runs and the cache key is never built from null.
            if ("ASSET_ACC_NAME".equals(columnName)) {
                cache = assetAccIdToAssetAccNameMapping;
                pst = assetAccNameStatement;
                keyword_1 = ASSET_ACC_ID == null ? "" : ASSET_ACC_ID;
                keyword_2 = ORG_ID;
            } else if ("DEPR_ACC_NAME".equals(columnName)) {
                cache = deprAccIdToDeprAccNameMapping;
                pst = deprAccNameStatement;
                keyword_1 = DEPR_ACC_ID == null ? "" : DEPR_ACC_ID;
                keyword_2 = ORG_ID;
            } else if ("REDUCE_ACC_NAME".equals(columnName)) {
                cache = reduceAccIdToReduceAccNameMapping;
                pst = reduceAccNameStatement;
                keyword_1 = REDUCE_ACC_ID == null ? "" : REDUCE_ACC_ID;
                keyword_2 = ORG_ID;
            } else if ("FEE_ACC_NAME".equals(columnName)) {
                cache = feeAccIdToFeeAccNameMapping;
                pst = feeAccNameStatement;
                keyword_1 = FEE_ACC_ID == null ? "" : FEE_ACC_ID;
                keyword_2 = ORG_ID;
            } else if ("DEPT_NAME".equals(columnName)) {
                cache = deptIdToDeptNameMapping;
                pst = deptNameStatement;
                keyword_1 = DEPT_ID == null ? "" : DEPT_ID;
                keyword_2 = ORG_ID;
            } else if ("EMP_NAME".equals(columnName)) {
                cache = empIdToEmpNameMapping;
                pst = empNameStatement;
                keyword_1 = EMP_ID == null ? "" : EMP_ID;
                keyword_2 = ORG_ID;
            } else if ("STK_NAME".equals(columnName)) {
                // Stock and unit queries take only the id, so keyword_2 stays null and their keys
                // carry no organisation part.
                cache = stkIdToStkNameMapping;
                pst = stkNameStatement;
                keyword_1 = STK_ID == null ? "" : STK_ID;
            } else if ("UOM_NAME".equals(columnName)) {
                cache = uomToUomNameMapping;
                pst = uomNameStatement;
                keyword_1 = UOM == null ? "" : UOM;
            } else if ("COST_NAME".equals(columnName)) {
                cache = costIdToCostNameMapping;
                pst = costNameStatement;
                keyword_1 = COST_ID == null ? "" : COST_ID;
                keyword_2 = ORG_ID;
            } else {
                // Unlisted columns return null without touching any cache or statement.
                return null;
            }

            // cache key: the id, followed by the org id after a backspace separator when the query uses one
            final String KEY = (String) keyword_1 + (keyword_2 == null ? "" : ("\b" + (String) keyword_2));

            // For example, an asset account id of "1100" and an organisation id of "01" give the
            // key "1100\b01", while stock id "A7" gives just "A7".
            if (cache.containsKey(KEY)) {
                return cache.get(KEY);
            } else {
                // Parameter positions follow the SQL strings prepared in the constructor: the id
                // first, then the organisation id.
                pst.setString(1, (String) keyword_1);
                if (keyword_2 != null) {
                    pst.setString(2, (String) keyword_2);
                }
               System.out.println(pst.toString());
                // execute returns true only when the statement produced a result set.
                if (pst.execute()) {
                    rstResult = pst.getResultSet();
                    // Only the first column of the first row is read; a null name is cached and
                    // returned as "".
                    if (rstResult != null && rstResult.next()) {
                        String p = rstResult.getString(1) == null ?  "" :rstResult.getString(1);
                        cache.put(KEY, p);
                        return p;
                    } else {
                        // With no matching row the raw value itself is cached and returned, so
                        // later calls with the same key return it without querying.
                        String p = convertedValue == null ? "" : convertedValue.toString();
                        cache.put(KEY, p);
                        return p;
                    }
                } else {
                    String p = convertedValue == null ? "" : convertedValue.toString();
                    cache.put(KEY, p);
                    return p;
                }
            }
        } catch (Throwable t) {
            // Any failure is logged at the global logging level and shown to the user, and because
            // it happens before any put, nothing is cached for that key.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        } finally {
            // The result set is closed on every path, including after a return, while the
            // statement stays open for reuse by later calls.
            try {
                if (rstResult != null) {
                    rstResult.close();
                    rstResult = null;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public void close() {
        try {
            for (PreparedStatement stm : preparedStatements) {
                stm.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Prepares all nine statements on the engine's shared connection; since they are added to the
     * list only after every prepare succeeds, a failure midway leaves the list empty and later
     * statements null, so lookups on them end in the catch and return null.
     */
    public AssetdeplineRenderingConvertor() {
        try {
            Connection connection = Engine.getSharedConnection();
            assetAccNameStatement = connection.prepareStatement("SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?");
            deprAccNameStatement = connection.prepareStatement("SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?");
            reduceAccNameStatement = connection.prepareStatement("SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?");
            feeAccNameStatement = connection.prepareStatement("SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?");
            deptNameStatement = connection.prepareStatement("SELECT NAME FROM EP_DEPT WHERE DEPT_ID = ? AND ORG_ID = ?");
            empNameStatement = connection.prepareStatement("SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?");
            stkNameStatement = connection.prepareStatement("SELECT NAME FROM STKMAS WHERE STK_ID = ?");
            uomNameStatement = connection.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            costNameStatement = connection.prepareStatement("SELECT DESCRIPTION FROM COSTMAS WHERE COST_ID = ? AND  ORG_ID = ?");
            // Registering each statement here is what lets close reach it.
            preparedStatements.add(assetAccNameStatement);
            preparedStatements.add(deprAccNameStatement);
            preparedStatements.add(reduceAccNameStatement);
            preparedStatements.add(feeAccNameStatement);
            preparedStatements.add(deptNameStatement);
            preparedStatements.add(empNameStatement);
            preparedStatements.add(stkNameStatement);
            preparedStatements.add(uomNameStatement);
            preparedStatements.add(costNameStatement);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Each statement is bound to one display column and reused across rows with new parameters.
     */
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
     * Holds the statements that close iterates; it is filled only in the constructor.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    /**
     * Each cache maps the id, or the id plus organisation id, to the name returned; it grows with
     * every distinct key and is never cleared.
     */
    private final Map<String, String> assetAccIdToAssetAccNameMapping = new HashMap<String, String>();
    private final Map<String, String> deprAccIdToDeprAccNameMapping = new HashMap<String, String>();
    private final Map<String, String> reduceAccIdToReduceAccNameMapping = new HashMap<String, String>();
    private final Map<String, String> feeAccIdToFeeAccNameMapping = new HashMap<String, String>();
    private final Map<String, String> deptIdToDeptNameMapping = new HashMap<String, String>();
    private final Map<String, String> empIdToEmpNameMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToStkNameMapping = new HashMap<String, String>();
    private final Map<String, String> uomToUomNameMapping = new HashMap<String, String>();
    private final Map<String, String> costIdToCostNameMapping = new HashMap<String, String>();

}
