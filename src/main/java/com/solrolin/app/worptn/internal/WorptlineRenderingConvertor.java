/*
 * Turns code columns of a report row into display names by looking them up in master tables,
 * caching every answer per column. The constructor prepares one query per supported column on the
 * engine's shared connection. The four-argument getConvertedValueString picks the query and cache
 * by column name, builds a one- or two-part key from the row and the ORG_ID parameter, and queries
 * only on a cache miss. Statements stay open until close(), which finalize also calls. Caches are
 * never cleared, so each distinct key reaches the database once per instance unless the lookup
 * throws.
 */
package com.solrolin.app.worptn.internal;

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

public class WorptlineRenderingConvertor implements RenderingConvertor {
    /**
     * Runs close() when the collector finalizes the object, so the statements are released even if
     * no caller closes the convertor; super.finalize() runs first.
     */
    protected void finalize() throws Throwable {
        super.finalize();
        
        close();
    }
    
    /**
     * Returns "" for a null or empty value before anything else, so even an unsupported column
     * gets "" in that case, while a non-empty value with an unsupported column gives null. The
     * lookup key is read from the row mapping (for example CREW_ID for CREW_NAME), not from value,
     * which serves only as the emptiness check and as the fallback text when no row is found.
     */
    public String getConvertedValueString(String column, Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        // Declared outside the try so the finally block can close it on every path.
        ResultSet resultSet = null;

        try {
            if ((value == null) || (value.toString().length() == 0)) {
                return "";
            }
            
            // ORG_ID comes from the report parameters rather than the row, and is the second key
            // for crew, operation, shift, resource and department names.
            String orgId = (String) parameterMap.get("ORG_ID");
            String crewId = (String) columnToValueMapping.get("CREW_ID");
            String optId = (String) columnToValueMapping.get("OPT_ID");
            String shiftId = (String) columnToValueMapping.get("SHIFT_ID");
            String resourceId = (String) columnToValueMapping.get("RESOURCE_ID");
            String storeId = (String) columnToValueMapping.get("STORE_ID");
            String projId = (String) columnToValueMapping.get("PROJ_ID");
            String deptId = (String) columnToValueMapping.get("DEPT_ID");
            String stkId = (String) columnToValueMapping.get("STK_ID");
            String stkattr1 = (String) columnToValueMapping.get("STKATTR1");
            String stkattr2 = (String) columnToValueMapping.get("STKATTR2");
            String stkattr3Id = (String) columnToValueMapping.get("STKATTR3_ID");
            String stkattr3 = (String) columnToValueMapping.get("STKATTR3");
            String stkattr4Id = (String) columnToValueMapping.get("STKATTR4_ID");
            String stkattr4 = (String) columnToValueMapping.get("STKATTR4");
            String stkattr5Id = (String) columnToValueMapping.get("STKATTR5_ID");
            String stkattr5 = (String) columnToValueMapping.get("STKATTR5");
            String uom = (String) columnToValueMapping.get("UOM");
            String uomId = (String) columnToValueMapping.get("UOM_ID");
            String rptUomId = (String) columnToValueMapping.get("RPT_UOM_ID");
            Map<String, String> descriptionMapping;
            PreparedStatement descriptionSearchingStatement;
            String key;
            String key2;
            
            // Each branch chooses the cache, the statement and its bind values; an absent row
            // value becomes "" for the first key, while key2 stays null for store, project and the
            // three unit-of-measure columns, whose queries have a single placeholder.
            if ("CREW_NAME".equals(column)) {
                descriptionMapping = crewIdToCrewNameMapping;
                descriptionSearchingStatement = crewNameStatement;
                key = (crewId == null ? "" : crewId);
                key2 = orgId;
            } else if ("OPT_NAME".equals(column)) {
                descriptionMapping = optIdToOptNameMapping;
                descriptionSearchingStatement = optNameStatement;
                key = (optId == null ? "" : optId);
                key2 = orgId;
            } else if ("SHIFT_NAME".equals(column)) {
                descriptionMapping = shiftIdToShiftNameMapping;
                descriptionSearchingStatement = shiftNameStatement;
                key = (shiftId == null ? "" : shiftId);
                key2 = orgId;
            } else if ("RESOURCE_NAME".equals(column)) {
                descriptionMapping = resourceIdToResourceNameMapping;
                descriptionSearchingStatement = resourceNameStatement;
                key = (resourceId == null ? "" : resourceId);
                key2 = orgId;
            } else if ("STORE_NAME".equals(column)) {
                descriptionMapping = storeIdToStoreNameMapping;
                descriptionSearchingStatement = storeNameStatement;
                key = (storeId == null ? "" : storeId);
                key2 = null;
            } else if ("STKATTR1_NAME".equals(column)) {
                descriptionMapping = stkattr1IdToStkattr1NameMapping;
                descriptionSearchingStatement = stkattr1NameStatement;
                key = (stkattr1 == null ? "" : stkattr1);
                key2 = (stkId == null ? "" : stkId);
            } else if ("STKATTR2_NAME".equals(column)) {
                descriptionMapping = stkattr2IdToStkattr2NameMapping;
                descriptionSearchingStatement = stkattr2NameStatement;
                key = (stkattr2 == null ? "" : stkattr2);
                key2 = (stkId == null ? "" : stkId);
            } else if ("STKATTR3_NAME".equals(column)) {
                descriptionMapping = stkattr3IdToStkattr3NameMapping;
                descriptionSearchingStatement = stkattr3NameStatement;
                key = (stkattr3 == null ? "" : stkattr3);
                key2 = (stkattr3Id == null ? "" : stkattr3Id);
            } else if ("STKATTR4_NAME".equals(column)) {
                descriptionMapping = stkattr4IdToStkattr4NameMapping;
                descriptionSearchingStatement = stkattr4NameStatement;
                key = (stkattr4 == null ? "" : stkattr4);
                key2 = (stkattr4Id == null ? "" : stkattr4Id);
            } else if ("STKATTR5_NAME".equals(column)) {
                descriptionMapping = stkattr5IdToStkattr5NameMapping;
                descriptionSearchingStatement = stkattr5NameStatement;
                key = (stkattr5 == null ? "" : stkattr5);
                key2 = (stkattr5Id == null ? "" : stkattr5Id);
            } else if ("PROJ_NAME".equals(column)) {
                descriptionMapping = projIdToProjNameMapping;
                descriptionSearchingStatement = projNameStatement;
                key = (projId == null ? "" : projId);
                key2 = null;
            } else if ("DEPT_NAME".equals(column)) {
                descriptionMapping = deptIdToDeptNameMapping;
                descriptionSearchingStatement = deptNameStatement;
                key = (deptId == null ? "" : deptId);
                key2 = orgId;
            } else if ("UOM_NAME".equals(column)) {
                descriptionMapping = uomToUomNameMapping;
                descriptionSearchingStatement = uomNameStatement;
                key = (uom == null ? "" : uom);
                key2 = null;
            } else if ("UOM_ID_NAME".equals(column)) {
                descriptionMapping = uomIdToUomNameMapping;
                descriptionSearchingStatement = uomIdNameStatement;
                key = (uomId == null ? "" : uomId);
                key2 = null;
            } else if ("RPT_UOM_NAME".equals(column)) {
                descriptionMapping = rptUomIdToUomNameMapping;
                descriptionSearchingStatement = rptUomIdNameStatement;
                key = (rptUomId == null ? "" : rptUomId);
                key2 = null;
            } else {
                return null;
            }
            
            // cache key joins both lookup values with a backspace separator
            String mapKey = key + (key2 == null ? "" : "\b" + key2);
            
            // Worked example: CREW_NAME with CREW_ID "C1" and ORG_ID "01" caches under "C1\b01",
            // while STORE_NAME with STORE_ID "S1" uses just "S1"; each column has its own map, so
            // keys only need to be distinct within one column. A cached "" or fallback text is
            // returned as well, without a query.
            if (descriptionMapping.containsKey(mapKey)) {
                return descriptionMapping.get(mapKey);
            } else {
                // Parameter 2 is bound only when key2 is non-null, which matches the
                // single-placeholder queries that were chosen with key2 null.
                descriptionSearchingStatement.setString(1, key);
                
                if (key2 != null) {
                    descriptionSearchingStatement.setString(2, key2);
                }
                
                // Each cache miss writes the statement's text to standard output.
                System.out.println(descriptionSearchingStatement.toString());
                
                // If execute reports no result set, the value's own text is cached and returned as
                // the name; value is non-null here because of the earlier check.
                if (!descriptionSearchingStatement.execute()) {
                    String result = (value == null ? "" : value.toString());
                    
                    descriptionMapping.put(mapKey, result);

                    return result;
                }

                resultSet = descriptionSearchingStatement.getResultSet();

                // Only the first column of the first row is used; extra rows are ignored, and a
                // NULL column becomes "" and is cached as such.
                if ((resultSet != null) && resultSet.next()) {
                    String result = resultSet.getString(1);
                    
                    result = (result == null ? "" : result);
                    
                    descriptionMapping.put(mapKey, result);

                    return result;
                } else {
                    String result = (value == null ? "" : value.toString());
                    
                    descriptionMapping.put(mapKey, result);

                    return result;
                }
            }
        } catch (Throwable ex) {
            // Any failure, including a statement left null by a failed constructor, is logged at
            // the configured level and shown to the user. Nothing is cached, so the same key is
            // queried again on the next call, and null is returned just as for an unsupported
            // column.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);

            return null;
        } finally {
            try {
                // Runs on every exit, including cache hits and early returns where the result set
                // is still null; a close failure is only printed and does not change the value
                // already being returned.
                if (resultSet != null) {
                    resultSet.close();
                    resultSet = null;
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * Closes the registered statements in order inside one try, so an exception from one close
     * stops the loop and is only printed. The caches are left in place, and lookups made after
     * close fail inside the catch and return null.
     */
    public void close() {
        try {
            for (PreparedStatement preparedStatement : preparedStatements) {
                preparedStatement.close();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Prepares all fifteen lookup queries on Engine's shared connection; close() closes only these
     * statements, never the connection. Field initializers run before this body even though they
     * appear below, so the list and caches already exist here.
     */
    public WorptlineRenderingConvertor() {
        try {
            Connection connection = Engine.getSharedConnection();
            
            crewNameStatement = connection.prepareStatement("SELECT DESCRIPTION FROM CREWMAS WHERE CREW_ID = ? AND ORG_ID = ?");
            optNameStatement = connection.prepareStatement("SELECT DESCRIPTION FROM OPTMAS WHERE OPT_ID = ? AND ORG_ID = ?");
            shiftNameStatement = connection.prepareStatement("SELECT DESCRIPTION FROM SHIFTMAS WHERE SHIFT_ID = ? AND ORG_ID = ?");
            resourceNameStatement = connection.prepareStatement("SELECT DESCRIPTION FROM RESOURCEMAS WHERE RESOURCE_ID = ? AND ORG_ID = ?");
            storeNameStatement = connection.prepareStatement("SELECT NAME FROM STOREMAS WHERE STORE_ID = ?");
            stkattr1NameStatement = connection.prepareStatement("SELECT NAME FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?");
            stkattr2NameStatement = connection.prepareStatement("SELECT NAME FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?");
            stkattr3NameStatement = connection.prepareStatement("SELECT NAME FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ?");
            stkattr4NameStatement = connection.prepareStatement("SELECT NAME FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ?");
            stkattr5NameStatement = connection.prepareStatement("SELECT NAME FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ?");
            projNameStatement = connection.prepareStatement("SELECT NAME FROM PROJMAS WHERE PROJ_ID = ?");
            deptNameStatement = connection.prepareStatement("SELECT NAME FROM EP_DEPT WHERE DEPT_ID = ? AND ORG_ID = ?");
            uomNameStatement = connection.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            uomIdNameStatement = connection.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            rptUomIdNameStatement = connection.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            
            // Statements are registered only after every prepare has succeeded, so the list holds
            // either all fifteen or none. If a prepare throws, the exception is printed, the
            // remaining statement fields stay null and the object is still constructed.
            preparedStatements.add(crewNameStatement);
            preparedStatements.add(optNameStatement);
            preparedStatements.add(shiftNameStatement);
            preparedStatements.add(resourceNameStatement);
            preparedStatements.add(storeNameStatement);
            preparedStatements.add(stkattr1NameStatement);
            preparedStatements.add(stkattr2NameStatement);
            preparedStatements.add(stkattr3NameStatement);
            preparedStatements.add(stkattr4NameStatement);
            preparedStatements.add(stkattr5NameStatement);
            preparedStatements.add(projNameStatement);
            preparedStatements.add(deptNameStatement);
            preparedStatements.add(uomNameStatement);
            preparedStatements.add(uomIdNameStatement);
            preparedStatements.add(rptUomIdNameStatement);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * One statement per supported column, null until the constructor assigns it.
     */
    private PreparedStatement crewNameStatement = null;
    private PreparedStatement optNameStatement = null;
    private PreparedStatement shiftNameStatement = null;
    private PreparedStatement resourceNameStatement = null;
    private PreparedStatement storeNameStatement = null;
    private PreparedStatement stkattr1NameStatement = null;
    private PreparedStatement stkattr2NameStatement = null;
    private PreparedStatement stkattr3NameStatement = null;
    private PreparedStatement stkattr4NameStatement = null;
    private PreparedStatement stkattr5NameStatement = null;
    private PreparedStatement projNameStatement = null;
    private PreparedStatement deptNameStatement = null;
    private PreparedStatement uomNameStatement = null;
    private PreparedStatement uomIdNameStatement = null;
    private PreparedStatement rptUomIdNameStatement = null;
    /**
     * Lists the statements for close(), filled once by the constructor.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    /**
     * Caches from the key built in getConvertedValueString to the shown name, one map per column.
     * Entries are added on every miss that does not throw and are never removed, and HashMap
     * provides no synchronization between threads.
     */
    private final Map<String, String> crewIdToCrewNameMapping = new HashMap<String, String>();
    private final Map<String, String> optIdToOptNameMapping = new HashMap<String, String>();
    private final Map<String, String> shiftIdToShiftNameMapping = new HashMap<String, String>();
    private final Map<String, String> resourceIdToResourceNameMapping = new HashMap<String, String>();
    private final Map<String, String> storeIdToStoreNameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr1IdToStkattr1NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr2IdToStkattr2NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr3IdToStkattr3NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr4IdToStkattr4NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr5IdToStkattr5NameMapping = new HashMap<String, String>();
    private final Map<String, String> projIdToProjNameMapping = new HashMap<String, String>();
    private final Map<String, String> deptIdToDeptNameMapping = new HashMap<String, String>();
    private final Map<String, String> uomToUomNameMapping = new HashMap<String, String>();
    private final Map<String, String> uomIdToUomNameMapping = new HashMap<String, String>();
    private final Map<String, String> rptUomIdToUomNameMapping = new HashMap<String, String>();

    /**
     * This three-argument form is not implemented and always throws UnsupportedOperationException;
     * only the four-argument overload converts values.
     */
    public String getConvertedValueString(Object value, Map<String, Object> parameterMap, Map<String, Object> rowData) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
