/*
 * Turns ID columns of a row into display names by querying name tables through prepared statements
 * that the constructor opens once on the engine's shared connection. Each call to the column-aware
 * getConvertedValueString picks a statement and a per-table cache from the column name. It answers
 * from the cache when it can; otherwise it queries and stores the result. The statements and
 * caches live as long as the object, and close, also run from finalize, releases the statements.
 */
package com.solrolin.app.mallsetn.internal;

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

public class MallsetmasRenderingConvertor implements RenderingConvertor {

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Closes the prepared statements when the object is collected, in case close was not
        // called directly.
        this.close();
    }

    @Override
    public String getConvertedValueString(Object value,
            Map<String, Object> mstKeyValueMap, Map<String, Object> parmMap) {
        // Choosing a table needs the column name, so this overload without it is not supported;
        // the four-argument version does the lookups.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Looks up the name by the ID found in keyValueMap, not by value itself. value decides whether
     * to look up at all and is the fallback text when the query gives no row. Returns empty string
     * for a null or empty value, and null for an unknown column or after an exception.
     */
    public String getConvertedValueString(String columnName, Object value,
            Map<String, Object> keyValueMap, Map<String, Object> parmMap) {
        ResultSet rs = null;
        try {
            if ( value == null || value.toString().length() == 0 ) {
                return "";
            }
            // ORG_ID from the row wins; the parameter map supplies it only when the row has none.
            String orgId = (String) keyValueMap.get("ORG_ID") == null ? (String)parmMap.get("ORG_ID") : (String) keyValueMap.get("ORG_ID");
            String userId = (String) keyValueMap.get("USER_ID");
            String empId = (String)keyValueMap.get("EMP_ID");
            String projId = (String)keyValueMap.get("PROJ_ID");
            String deptId = (String)keyValueMap.get("DEPT_ID");
            String cityId = (String)keyValueMap.get("CITY_ID");
            String stateId = (String)keyValueMap.get("STATE_ID");
            String countryId = (String)keyValueMap.get("COUNTRY_ID");
            String zoneId = (String)keyValueMap.get("ZONE_ID");
            String termId = (String)keyValueMap.get("TERM_ID");
            String accId = (String)keyValueMap.get("ACC_ID");
            String pmId = (String)keyValueMap.get("PM_ID");

            Map<String, String> mapping;
            PreparedStatement page;
            String key;
            // This is set only for tables whose query has a second ORG_ID placeholder. Those
            // caches are keyed by ID and org together.
            String extKey = null;
            // An ID missing from the row becomes the empty string, which is still queried and
            // cached like any other key.
            if ( "USER_NAME".equals(columnName) ) {
                mapping = this.userIdToUserNameMapping;
                page = this.userNameStatement;
                key = userId == null ? "" : userId;
            } else if ( "EMP_NAME".equals(columnName) ) {
                mapping = this.empIdToEmpNameMapping;
                page = this.empNameStatement;
                key = empId == null ? "" : empId;
                extKey = orgId;
            } else if ( "PROJ_NAME".equals(columnName) ) {
                mapping = this.projIdToProjNameMapping;
                page = this.projNameStatement;
                key = projId == null ? "" : projId;
            } else if ( "DEPT_NAME".equals(columnName) ) {
                mapping = this.deptIdToDeptNameMapping;
                page = this.deptNameStatement;
                key = deptId == null ? "" : deptId;
                extKey = orgId;
            } else if ( "CITY_NAME".equals(columnName) ) {
                mapping = this.cityIdToCityNameMapping;
                page = this.cityNameStatement;
                key = cityId == null ? "" : cityId;
            } else if ( "STATE_NAME".equals(columnName) ) {
                mapping = this.stateIdToStateNameMapping;
                page = this.stateNameStatement;
                key = stateId == null ? "" : stateId;
            } else if ( "COUNTRY_NAME".equals(columnName) ) {
                mapping = this.countryIdToCountryNameMapping;
                page = this.countryNameStatement;
                key = countryId == null ? "" : countryId;
            } else if ( "ZONE_NAME".equals(columnName) ) {
                mapping = this.zoneIdToZoneNameMapping;
                page = this.zoneNameStatement;
                key = zoneId == null ? "" : zoneId;
            } else if ( "TERM_NAME".equals(columnName) ) {
                mapping = this.termIdToTearmNameMapping;
                page = this.termNameStatement;
                key = termId == null ? "" : termId;
                extKey = orgId;
            } else if ( "ACC_NAME".equals(columnName) ) {
                mapping = this.accIdToAccNameMapping;
                page = this.accNameStatement;
                key = accId == null ? "" : accId;
                extKey = orgId;
            } else if ( "PM_NAME".equals(columnName) ) {
                mapping = this.pmIdToPmNameMapping;
                page = this.pmNameStatement;
                key = pmId == null ? "" : pmId;
                extKey = orgId;
            }  else {
                return null;
            }
            // The NUL character keeps ID and org apart, e.g. EMP_ID "E1" with ORG_ID "01" gives
            // "E1" + '\0' + "01"; when orgId is null the ID alone is the key.
            String cacheKey = extKey == null ? key : key + '\0' + extKey;
            // A cached empty string is non-null, so a stored fallback or null name is also served
            // from here without a new query.
            if ( mapping.get(cacheKey) != null ) {
                return (String) mapping.get(cacheKey);
            }

            // Parameters are rebound on every call because one statement object serves all lookups
            // of its table.
            page.setString(1, key);
            if (extKey != null) page.setString(2, extKey);

            // execute returns false when the statement produced an update count instead of rows;
            // the original value's text is then cached and returned.
            if ( !page.execute() ) {
                String resultValue = value == null ? "" : value.toString();
                mapping.put(cacheKey, resultValue);
                return resultValue;
            } else {
                rs = page.getResultSet();
                // With no matching row the original value's text is cached, so the same ID is not
                // queried again.
                if ( rs == null || !rs.next() ) {
                    String resultValue = value == null ? "" : value.toString();
                    mapping.put(cacheKey, resultValue);
                    return resultValue;
                }
                // Only the first column is read, the name each query selects; a SQL NULL name is
                // stored as empty string.
                String resultValue = rs.getString(1);
                if ( resultValue == null ) {
                    resultValue = "";
                }
                mapping.put(cacheKey, resultValue);
                return resultValue;
            }
        } catch ( Throwable ex ) {
            // Failures, including a ClassCastException from a non-String ID, are logged and shown
            // through the messenger; nothing is cached and the method returns null.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        } finally {
            try {
                // Only the result set is closed here; the statement stays open for reuse until
                // close.
                if (rs != null) {
                    rs.close();
                    rs = null;
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Closes the registered statements in list order; an exception is printed to standard error
     * and not rethrown.
     */
    public void close() {
        try {
            for ( PreparedStatement statement : this.preparedStatements ) {
                statement.close();
            }
        } catch ( Throwable err) {
            err.printStackTrace(System.err);
        }
    }

    /**
     * Prepares one statement per supported column and registers it for close. A failure is printed
     * and not rethrown, so construction still succeeds.
     */
    public MallsetmasRenderingConvertor() {
        try {
            Connection _connection = Engine.getSharedConnection();

            // The five queries with a second placeholder bind ORG_ID and must match the branches
            // that set extKey.
            this.userNameStatement = _connection.prepareStatement("SELECT NAME FROM EP_USER WHERE USER_ID = ?");
            this.empNameStatement = _connection.prepareStatement("SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?");
            this.projNameStatement = _connection.prepareStatement("SELECT NAME FROM PROJMAS WHERE PROJ_ID = ?");
            this.deptNameStatement = _connection.prepareStatement("SELECT NAME FROM EP_DEPT WHERE DEPT_ID = ? AND ORG_ID = ?");
            this.cityNameStatement = _connection.prepareStatement("SELECT NAME FROM EP_CITY WHERE CITY_ID = ?");
            this.stateNameStatement = _connection.prepareStatement("SELECT NAME FROM EP_STATE WHERE STATE_ID = ?");
            this.countryNameStatement = _connection.prepareStatement("SELECT NAME FROM EP_COUNTRY WHERE COUNTRY_ID = ?");
            this.zoneNameStatement = _connection.prepareStatement("SELECT NAME FROM EP_ZONE WHERE ZONE_ID = ?");
            this.termNameStatement = _connection.prepareStatement("SELECT NAME FROM EP_TERM WHERE TERM_ID = ? AND ORG_ID = ?");
            this.accNameStatement = _connection.prepareStatement("SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?");
            this.pmNameStatement = _connection.prepareStatement("SELECT NAME FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ?");

            this.preparedStatements.add(this.userNameStatement);
            this.preparedStatements.add(this.empNameStatement);
            this.preparedStatements.add(this.projNameStatement);
            this.preparedStatements.add(this.deptNameStatement);
            this.preparedStatements.add(this.cityNameStatement);
            this.preparedStatements.add(this.stateNameStatement);
            this.preparedStatements.add(this.countryNameStatement);
            this.preparedStatements.add(this.zoneNameStatement);
            this.preparedStatements.add(this.termNameStatement);
            this.preparedStatements.add(this.accNameStatement);
            this.preparedStatements.add(this.pmNameStatement);
        } catch ( Throwable err) {
            err.printStackTrace(System.err);
        }
    }
    private PreparedStatement userNameStatement = null;
    private PreparedStatement empNameStatement = null;
    private PreparedStatement projNameStatement = null;
    private PreparedStatement deptNameStatement = null;
    private PreparedStatement cityNameStatement = null;
    private PreparedStatement stateNameStatement = null;
    private PreparedStatement countryNameStatement = null;
    private PreparedStatement zoneNameStatement = null;
    private PreparedStatement termNameStatement = null;
    private PreparedStatement accNameStatement = null;
    private PreparedStatement pmNameStatement = null;
    /**
     * Filled only by the constructor and read only by close.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    /**
     * Per-table name caches keyed by ID, or by ID plus org for org-scoped tables; nothing in this
     * class removes entries, so they grow for the object's lifetime.
     */
    private final Map<String, String> userIdToUserNameMapping = new HashMap<String, String>();
    private final Map<String, String> empIdToEmpNameMapping = new HashMap<String, String>();
    private final Map<String, String> projIdToProjNameMapping = new HashMap<String, String>();
    private final Map<String, String> deptIdToDeptNameMapping = new HashMap<String, String>();
    private final Map<String, String> cityIdToCityNameMapping = new HashMap<String, String>();
    private final Map<String, String> stateIdToStateNameMapping = new HashMap<String, String>();
    private final Map<String, String> countryIdToCountryNameMapping = new HashMap<String, String>();
    private final Map<String, String> zoneIdToZoneNameMapping = new HashMap<String, String>();
    private final Map<String, String> termIdToTearmNameMapping = new HashMap<String, String>();
    private final Map<String, String> accIdToAccNameMapping = new HashMap<String, String>();
    private final Map<String, String> pmIdToPmNameMapping = new HashMap<String, String>();
}
