/*
 * Turns raw column values into display names for a rendered view, looking each name up once and
 * then remembering it for the life of the instance. getConvertedValueString uses the target column
 * name to pick a cache map and one of six prepared name queries. The constructor builds those
 * queries on the engine's shared connection. On a cache miss the name comes from the query's first
 * column or, if no row comes back, from the raw value. Source names come from a utility call
 * instead of SQL, and close releases the statements, which finalize also calls.
 */
package com.solrolin.app.stkqtyx.internal;

import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.solrolin.epbett.util.EpbCommonSysUtility;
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
     * Calls close after the superclass finalizer, so the statements are closed even if the
     * instance is collected without an explicit close.
     */
    protected void finalize() throws Throwable {
        super.finalize();
        this.close();
    }

    /**
     * Returns "" for null or empty input, null for an unknown column, and null after any failure,
     * which is logged and shown to the user. The lookup keys come from the row map, not from
     * argObj, so argObj only decides the empty case and the fallback text.
     */
    public String getConvertedValueString(String column, Object argObj, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        String str;
        ResultSet r = null;
        
        try {
            // An empty value returns before any lookup, so no cache entry is made for it.
            if (argObj == null || argObj.toString().length() == 0) {
                return "";
            }
            
            // Only the organisation id comes from the parameters; the other keys are read from the
            // current row, and a non-string value fails the cast and ends in the catch below.
            String orgId = (String)parameterMap.get("ORG_ID");
            String srcCode = (String)columnToValueMapping.get("SRC_CODE");
            String userId = (String)columnToValueMapping.get("USER_ID");
            String whId = (String)columnToValueMapping.get("WH_ID");
            String invmoveId = (String)columnToValueMapping.get("INVMOVE_ID");
            String vslId = (String)columnToValueMapping.get("VSL_ID");
            String marking = (String)columnToValueMapping.get("MARKING");
            String csId = (String)columnToValueMapping.get("CS_ID");
            
            if ("SRC_NAME".equals(column)) {
                // Keyed by source code alone; a null code is a valid HashMap key here.
                if (srcCodeToSrcNameMapping.containsKey(srcCode)) {
                    str = srcCodeToSrcNameMapping.get(srcCode);
                } else {
                    str = EpbCommonSysUtility.getAppName("", srcCode);
                    srcCodeToSrcNameMapping.put(srcCode, str);
                }
                
                return str;
            }

            Map<String, String> m = null;
            PreparedStatement p = null;
            String s1 = null;
            String s2 = null;
            // Each branch picks the cache, statement and bind values for one name column; s2 stays
            // null for single-key queries, which later decides whether a second parameter is
            // bound. Null ids become "" so the key and the bound value are never null.
            if ("USER_NAME".equals(column)) {
                m = userIdToUserNameMapping;
                p = userNameStatement;
                s1 = (userId == null)? "" : userId ;
            } else if ("WH_NAME".equals(column)) {
                m = whIdToWhNameMapping;
                p = whNameStatement;
                s1 = (whId == null)? "" : whId ;
            } else if ("INVMOVE_NAME".equals(column)) {
                m = invmoveIdToInvmoveNameMapping;
                p = invmoveNameStatement;
                s1 = (invmoveId == null)? "" : invmoveId ;
            } else if ("VSL_NAME".equals(column)) {
                m = vslIdToVslNameMapping;
                p = vslNameStatement;
                s1 = (vslId == null)? "" : vslId ;

            } else if ("MARKING_NAME".equals(column)) {
                m = markingToNameMapping;
                p = markingNameStatement;
                s1 = (marking == null)? "" : marking ;
                s2 = (orgId == null)? "" : orgId ;

            } else if ("CS_NAME".equals(column)) {
                m = csIdToNameMapping;
                p = csNameStatement;
                s1 = (csId == null)? "" : csId ;
                s2 = (orgId == null)? "" : orgId ;
            } else {
                return null;
            }
            
            // cache key joins both lookup values with a backspace separator
            String k = s1 + ((s2 == null)? "" : "\b" + s2);
            // Example: marking "M1" with org "01" gives key "M1\b01"; a single-key column with id
            // "M1" gives just "M1".
            if (m.containsKey(k)) {
                str = m.get(k);
            } else {
                p.setString(1, s1);
                if (s2 != null) {
                    p.setString(2, s2);
                }
                System.out.println(p.toString());
                // The assignment inside the condition keeps the result set in r so finally can
                // close it. No result set, a null one, or no row all store the raw value, so
                // misses are cached too and never queried again.
                if (!p.execute() || (r = p.getResultSet()) == null || !r.next()) {
                    str = (argObj == null)? "" : argObj.toString();
                    m.put(k, str);
                } else {
                    String str0 = r.getString(1);
                    // A NULL name is cached as "", not as the raw value.
                    str = (str0 == null)? "" : str0;
                    m.put(k, str);
                }
            }
        } catch (Throwable exception) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), exception.getMessage(), exception);
            EpbExceptionMessenger.showExceptionMessage(exception);
            // Nothing is cached on failure, so the same key is tried again on the next call.
            str = null;
        } finally {
            try {
                // Only the result set is closed here; the statements stay open for reuse until
                // close.
                if (r != null) {
                    r.close();
                    r = null;
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
        
        return str;
    }

    /**
     * Closes statements in the order they were registered; an exception from one ends the loop and
     * is only printed.
     */
    public void close() {
        try {
            for (PreparedStatement p : preparedStatements) {
                p.close();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The six prepares run before any statement is registered, so if one throws, none is added to
     * the list and the fields after it stay null.
     */
    public CustomRenderingConvertor() {
        try {
            Connection c = Engine.getSharedConnection();
            userNameStatement = c.prepareStatement("SELECT NAME FROM EP_USER WHERE USER_ID = ?");
            whNameStatement = c.prepareStatement("SELECT NAME FROM WHMAS WHERE WH_ID = ?");
            invmoveNameStatement = c.prepareStatement("SELECT NAME FROM INVMOVE WHERE INVMOVE_ID = ?");
            vslNameStatement = c.prepareStatement("SELECT NAME FROM MLVESSEL WHERE VSL_ID = ?");
            markingNameStatement = c.prepareStatement("SELECT NAME FROM MARKING WHERE MARKING = ? AND ORG_ID = ?");
            csNameStatement = c.prepareStatement("SELECT NAME FROM CSMAS WHERE CS_ID = ? AND ORG_ID = ?");

            preparedStatements.add(userNameStatement);
            preparedStatements.add(whNameStatement);
            preparedStatements.add(invmoveNameStatement);
            preparedStatements.add(vslNameStatement);
            preparedStatements.add(markingNameStatement);
            preparedStatements.add(csNameStatement);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }
    
    private PreparedStatement userNameStatement = null;
    private PreparedStatement whNameStatement = null;
    private PreparedStatement invmoveNameStatement = null;
    private PreparedStatement vslNameStatement = null;
    private PreparedStatement markingNameStatement = null;
    private PreparedStatement csNameStatement = null;

    /**
     * Holds every prepared statement so close can release them together.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    /**
     * One cache per name column, filled on demand and never cleared while the instance lives.
     */
    private final Map<String, String> userIdToUserNameMapping = new HashMap<String, String>();
    private final Map<String, String> srcCodeToSrcNameMapping = new HashMap<String, String>();
    private final Map<String, String> whIdToWhNameMapping = new HashMap<String, String>();
    private final Map<String, String> invmoveIdToInvmoveNameMapping = new HashMap<String, String>();
    private final Map<String, String> vslIdToVslNameMapping = new HashMap<String, String>();
    private final Map<String, String> markingToNameMapping = new HashMap<String, String>();
    private final Map<String, String> csIdToNameMapping = new HashMap<String, String>();

    public String getConvertedValueString(Object arg0, Map<String, Object> arg1, Map<String, Object> arg2) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
