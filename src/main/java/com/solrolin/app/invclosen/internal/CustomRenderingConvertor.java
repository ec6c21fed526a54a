/*
 * Turns id columns of an inventory closing line into display names by looking each name up in one
 * of four database tables. The constructor prepares one query per name column on the engine's
 * shared connection and keeps the statements in a list so close can release them together.
 * getConvertedValueString picks a statement and a per-column cache from the column name, binds the
 * record's id, and for department and customer also binds ORG_ID from the tdo map. Each answer,
 * including fallback values, is cached so a repeated id is served from memory. Columns other than
 * the four name columns pass through as text.
 */
package com.solrolin.app.invclosen.internal;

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

public class CustomRenderingConvertor implements RenderingConvertor{
    /**
     * Each statement is null until the constructor prepares it, and stays null if preparation
     * throws.
     */
    private PreparedStatement invmoveNameStatement = null;
    private PreparedStatement deptNameStatement = null;
    private PreparedStatement csNameStatement = null;
    private PreparedStatement projNameStatement = null;
    /**
     * Holds the four statements in creation order so that close can release them in one loop.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    /**
     * Keyed by the id alone, with an empty string for a null id; values are looked-up names or the
     * raw cell text used as a fallback.
     */
    private final Map<String, String> invmoveIdToInvmoveNameMapping = new HashMap<String, String>();
    private final Map<String, String> deptIdToDeptNameMapping = new HashMap<String, String>();
    private final Map<String, String> csIdToCsNameMapping = new HashMap<String, String>();
    private final Map<String, String> projIdToProjNameMapping = new HashMap<String, String>();
    
    /**
     * Returns the text for one cell. A null or empty value gives an empty string, the four name
     * columns give a cached or queried NAME, and any other column gives the value's toString. Any
     * failure is logged and shown, and then the raw text is returned.
     */
    public String getConvertedValueString(String tableColumnName, Object value, Map<String, Object> fullRecord, Map<String, Object> tdo) {
        ResultSet resultSet = null;
        try {
            if ((value == null) || (value.toString().length() == 0)) {
                return "";
            } else {
                // ORG_ID comes from the tdo map rather than the record, and it is bound only for
                // the two queries whose SQL has a second placeholder.
                String orgId = (String) tdo.get("ORG_ID");
                String invmoveId = (String) fullRecord.get("INVMOVE_ID");
                String deptId = (String) fullRecord.get("DEPT_ID");
                String csId = (String) fullRecord.get("CS_ID");
                String projId = (String) fullRecord.get("PROJ_ID");
                String key = null;
                String referenceKey = null;
                Map<String, String> reference = null;
                PreparedStatement ps = null;

                if ("INVMOVE_NAME".equals(tableColumnName)) {
                    reference = invmoveIdToInvmoveNameMapping;
                    ps = invmoveNameStatement;
                    // A null id is bound as an empty string, so a record with no INVMOVE_ID
                    // queries INVMOVE_ID = '' and is cached under ''.
                    key = invmoveId == null ? "" : invmoveId;
                } else if ("DEPT_NAME".equals(tableColumnName)) {
                    reference = deptIdToDeptNameMapping;
                    ps = deptNameStatement;
                    key = deptId == null ? "" : deptId;
                    referenceKey = orgId;
                } else if ("CS_NAME".equals(tableColumnName)) {
                    reference = csIdToCsNameMapping;
                    ps = csNameStatement;
                    key = csId == null ? "" : csId;
                    referenceKey = orgId;
                } else if ("PROJ_NAME".equals(tableColumnName)) {
                    reference = projIdToProjNameMapping;
                    ps = projNameStatement;
                    key = projId == null ? "" : projId;
                }  else{
                    return (value == null ? null : value.toString());
                }

                // names are cached per id; on a miss the database is queried and the result remembered
                if (reference.get(key) != null) {
                    return reference.get(key);
                } else {
                    // Parameter 1 is always the id; parameter 2 is set only when referenceKey was
                    // chosen above.
                    ps.setString(1, key);
                    if(referenceKey != null){
                        ps.setString(2, referenceKey);
                    }
                    // execute returns false when the statement produced an update count instead of
                    // a result set, and in that case the cell's own text is cached and shown.
                    boolean executeResult = ps.execute();
                    if (!executeResult) {
                        String tempReturn = value == null ? "" : value.toString();
                        reference.put(key, tempReturn);
                        return tempReturn;
                    }
                    resultSet = ps.getResultSet();
                    // No row for the id means the raw cell text becomes the cached answer, so an
                    // unknown DEPT_ID shows its original value without being queried again.
                    if ((resultSet == null) || (!resultSet.next())) {
                        String tempReturn = value == null ? "" : value.toString();
                        reference.put(key, tempReturn);
                        return tempReturn;
                    }
                    String fullName = resultSet.getString(1);
                    // A NULL NAME is cached as "", which still counts as a hit later, because only
                    // a null map entry triggers a query.
                    fullName = fullName == null ? "" : fullName;
                    reference.put(key, fullName);
                    return fullName;
                }
            }
        } catch (Throwable e) {
            // Failures skip the cache, so the same id is queried again on the next call; control
            // then falls through to return the raw text.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        } finally {
            try {
                // Only the result set is closed here, because the statements are reused across
                // calls and released by close.
                if (resultSet != null) {
                    resultSet.close();
                    resultSet = null;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return value == null ? null : value.toString();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        close();
    }

    public void close() {
        try {
            for (PreparedStatement ps : preparedStatements) {
                ps.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepares the four lookup statements. Because the list adds come after all four prepares, a
     * throw in any prepare leaves the list empty, and close then releases nothing.
     */
    public CustomRenderingConvertor() {
        try {
            Connection connection = Engine.getSharedConnection();

            invmoveNameStatement = connection.prepareStatement("SELECT NAME FROM INVMOVE WHERE INVMOVE_ID = ?");
            deptNameStatement = connection.prepareStatement("SELECT NAME FROM EP_DEPT WHERE DEPT_ID = ? AND ORG_ID = ?");
            csNameStatement = connection.prepareStatement("SELECT NAME FROM CSMAS WHERE CS_ID = ? AND ORG_ID = ?");
            projNameStatement = connection.prepareStatement("SELECT NAME FROM PROJMAS WHERE PROJ_ID = ?");
            preparedStatements.add(invmoveNameStatement);
            preparedStatements.add(deptNameStatement);
            preparedStatements.add(csNameStatement);
            preparedStatements.add(projNameStatement);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    
}
