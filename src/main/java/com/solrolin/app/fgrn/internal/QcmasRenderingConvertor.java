/*
 * Turns the id columns of a finished goods receipt grid row into display names.
 * getConvertedValueString picks a query from LOOKUPS by display column, reads the id from the
 * row's own id column and the organisation from the row or the parameters, then runs the query on
 * the shared engine connection. Prepared statements are made lazily, one per SQL text, and kept
 * until close(). Results, misses included, are cached per query, id and organisation for the life
 * of the object. Source codes skip SQL and go through the application-name utility, which has its
 * own cache.
 */
package com.solrolin.app.fgrn.internal;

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
 * Shows the names behind the codes of the quality-control and expense rows of the finished goods receipt (user, department, employee, project, QC code, units, source app and operation). Each name is looked up once per id (and organisation) and cached; an id with no row
 * shows as it is.
 */
public class QcmasRenderingConvertor implements RenderingConvertor {

    /**
     * Closes the statements if the owner never called close().
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // close() empties the statement map, so after an explicit close this call finds nothing
        // left to close.
        this.close();
    }

    public String getConvertedValueString(Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * "" for an empty cell, null for a column not handled here, else the looked-up name.
     */
    public String getConvertedValueString(String designatedColumnName, Object inputObject, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        ResultSet resultSet = null;
        try {
            // Returns before any cache or query work, so an empty cell never reaches the database.
            if (inputObject == null || inputObject.toString().length() == 0) {
                return "";
            }
            String[] lookup = LOOKUPS.get(designatedColumnName);
            // Unknown columns give null, not the raw cell text.
            if (lookup == null) {
                return null;
            }
            // The id comes from the row's id column, not from the cell being rendered; the cell
            // text is only the fallback when no row is found. For USER_NAME with USER_ID "U01",
            // "U01" is bound.
            Object keyObject = columnToValueMapping.get(lookup[0]);
            String keyValue = keyObject == null ? "" : keyObject.toString();
            if (lookup[1] == null) {
                // Source document codes are shown by the name of their application.
                if (!srcCodeNames.containsKey(keyValue)) {
                    // containsKey is tested rather than the value, so even a null name is stored
                    // and never fetched again.
                    srcCodeNames.put(keyValue, EpbCommonSysUtility.getAppName("", keyValue));
                }
                return srcCodeNames.get(keyValue);
            }
            String sql = lookup[1];
            if (ACC_TYPE_LOOKUP.equals(sql)) {
                Object accType = columnToValueMapping.get("ACC_TYPE");
                sql = "C".equals(String.valueOf(accType)) ? CUSTOMER_NAME_SQL : "S".equals(String.valueOf(accType)) ? SUPPLIER_NAME_SQL : ACCOUNT_NAME_SQL;
            }
            // Organisation comes from the row first, then from the parameters, else "". It goes
            // into every cache key, even for queries that do not bind it.
            Object orgObject = columnToValueMapping.get("ORG_ID") != null ? columnToValueMapping.get("ORG_ID") : parameterMap == null ? null : parameterMap.get("ORG_ID");
            String orgId = orgObject == null ? "" : orgObject.toString();
            // The SQL text is part of the key, so UOM_NAME and UOM_ID_NAME, which share a query,
            // also share entries: unit "PCS" seen through either column is queried once.
            String cacheKey = sql + "|" + keyValue + "|" + orgId;
            // Stored values are never null (a name, "" or the cell text), so null here always
            // means not yet looked up.
            if (cache.get(cacheKey) != null) {
                return cache.get(cacheKey);
            }
            PreparedStatement statement = statements.get(sql);
            // Prepared on first use and reused by SQL text; after close() the map is empty and the
            // next lookup prepares afresh.
            if (statement == null) {
                Connection connection = Engine.getSharedConnection();
                statement = connection.prepareStatement(sql);
                statements.put(sql, statement);
            }
            statement.setString(1, keyValue);
            // Only queries with a second placeholder (DEPT_NAME, EMP_NAME) get the organisation;
            // the rest bind the id alone.
            if (statement.getParameterMetaData().getParameterCount() > 1) {
                statement.setString(2, orgId);
            }
            resultSet = statement.executeQuery();
            String outputValue;
            // No row: the cell keeps its raw text. A null name column shows as "".
            if (resultSet == null || !resultSet.next()) {
                outputValue = inputObject.toString();
            } else {
                String string = resultSet.getString(1);
                outputValue = string == null ? "" : string;
            }
            // Misses are cached too, so an unknown id costs one query per convertor.
            cache.put(cacheKey, outputValue);
            return outputValue;
        } catch (Throwable throwable) {
            // On failure the error is logged and shown, null is returned and nothing is cached, so
            // the same id is tried again next time.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        } finally {
            try {
                // Only the result set is closed; the statement stays open for reuse until close().
                if (resultSet != null) {
                    resultSet.close();
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Closes each prepared statement, printing but not rethrowing failures, then clears the map;
     * the caches are kept.
     */
    public void close() {
        for (PreparedStatement statement : statements.values()) {
            try {
                statement.close();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        statements.clear();
    }

    private static final String ACC_TYPE_LOOKUP = "@ACCTYPE";
    private static final String ACCOUNT_NAME_SQL = "SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?";
    private static final String CUSTOMER_NAME_SQL = "SELECT NAME FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?";
    private static final String SUPPLIER_NAME_SQL = "SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?";
    /**
     * Display column -> {id column of the row, query (null: source code name)}.
     */
    private static final Map<String, String[]> LOOKUPS = new HashMap<String, String[]>();

    static {
        // Queries with two placeholders are bound id first, organisation second.
        LOOKUPS.put("USER_NAME", new String[]{"USER_ID", "SELECT NAME FROM EP_USER WHERE USER_ID = ?"});
        LOOKUPS.put("DEPT_NAME", new String[]{"DEPT_ID", "SELECT NAME FROM EP_DEPT WHERE DEPT_ID = ? AND ORG_ID = ?"});
        LOOKUPS.put("EMP_NAME", new String[]{"EMP_ID", "SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?"});
        LOOKUPS.put("PROJ_NAME", new String[]{"PROJ_ID", "SELECT NAME FROM PROJMAS WHERE PROJ_ID = ?"});
        LOOKUPS.put("QC_NAME", new String[]{"QC_ID", "SELECT NAME FROM QC WHERE QC_ID = ?"});
        // UOM_NAME reads the UOM column and UOM_ID_NAME the UOM_ID column; their common SQL makes
        // them share cached names.
        LOOKUPS.put("UOM_NAME", new String[]{"UOM", "SELECT NAME FROM STKUOM WHERE UOM_ID = ?"});
        LOOKUPS.put("UOM_ID_NAME", new String[]{"UOM_ID", "SELECT NAME FROM STKUOM WHERE UOM_ID = ?"});
        LOOKUPS.put("SRC_CODE_NAME", new String[]{"SRC_CODE", null});
        LOOKUPS.put("OPT_NAME", new String[]{"OPT_ID", "SELECT DESCRIPTION FROM OPTMAS WHERE OPT_ID = ?"});
    }

    /**
     * Prepared statements keyed by their SQL text.
     */
    private final Map<String, PreparedStatement> statements = new HashMap<String, PreparedStatement>();
    /**
     * Looked-up names keyed by "sql|id|orgId".
     */
    private final Map<String, String> cache = new HashMap<String, String>();
    /**
     * Application names keyed by source code, null names included.
     */
    private final Map<String, String> srcCodeNames = new HashMap<String, String>();
}
