/*
 * Turns raw column values of a rendered row into display names by looking them up and caching each
 * answer per column. The constructor prepares five parameterised SELECT statements on the engine's
 * shared connection and registers them for close(). getConvertedValueString picks a statement and
 * cache by column name, binds ids taken from the row (and ORG_ID from the parameter map for
 * markings), and stores either the first column of the first row or the raw value. Source names
 * are resolved through EpbCommonSysUtility instead of SQL, and the caches last as long as the
 * instance.
 */
package com.solrolin.app.stkqtyy.internal;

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

public class CustomRenderingConvertor
        implements RenderingConvertor {

    /**
     * Calls super.finalize first and then close, so prepared statements are released when the
     * instance is collected even if close was not called.
     */
    @Override
    protected void finalize()
            throws Throwable {
        super.finalize();
        this.close();
    }

    @Override
    public String getConvertedValueString(
            String columnName,
            Object value,
            Map<String, Object> columnToValueMapping,
            Map<String, Object> parameterMap) {

        ResultSet resultSet = null;
        try {
            String returnString = null;
            // Blank cells return "" before any lookup, so they never create a cache entry or run a
            // query.
            if (value == null || value.toString().length() == 0) {
                return "";
            }

            // ORG_ID comes from the report parameters while the ids come from the current row; a
            // value that is not a String fails the cast, lands in the catch below and yields null.
            String orgId = (String) parameterMap.get("ORG_ID");
            String srcCode = (String) columnToValueMapping.get("SRC_CODE");

            String userId = (String) columnToValueMapping.get("USER_ID");
            String whId = (String) columnToValueMapping.get("WH_ID");

            String invmoveId = (String) columnToValueMapping.get("INVMOVE_ID");
            String vslId = (String) columnToValueMapping.get("VSL_ID");

            String marking = (String) columnToValueMapping.get("MARKING");

            if ("SRC_NAME".equals(columnName)) {

                // A null srcCode is a valid HashMap key, so a missing code is resolved once and
                // then served from the cache.
                if (this.srcCodeToSrcNameMapping.containsKey(srcCode)) {
                    returnString = this.srcCodeToSrcNameMapping.get(srcCode);
                } else {
                    returnString = EpbCommonSysUtility.getAppName("", srcCode);
                    this.srcCodeToSrcNameMapping.put(srcCode, returnString);
                }

                return returnString;
            }

            // Each branch below chooses the cache, the statement and the bound values for one
            // column; only MARKING_NAME sets param2, because only its statement has a second
            // placeholder.
            Map<String, String> queryToPut = null;
            PreparedStatement queryToUse = null;
            String param1 = null;
            String param2 = null;

            if ("USER_NAME".equals(columnName)) {
                queryToPut = this.userIdToUserNameMapping;
                queryToUse = this.userNameStatement;
                // Null ids are bound as "" so the query still runs and the cache key is never the
                // text "null".
                param1 = (userId == null ? "" : userId);
            } else if ("WH_NAME".equals(columnName)) {
                queryToPut = this.whIdToWhNameMapping;
                queryToUse = this.whNameStatement;
                param1 = (whId == null) ? "" : whId;
            } else if ("INVMOVE_NAME".equals(columnName)) {
                queryToPut = this.invmoveIdToInvmoveNameMapping;
                queryToUse = this.invmoveNameStatement;
                param1 = (invmoveId == null) ? "" : invmoveId;
            } else if ("VSL_NAME".equals(columnName)) {
                queryToPut = this.vslIdToVslNameMapping;
                queryToUse = this.vslNameStatement;
                param1 = (vslId == null) ? "" : vslId;
            } else if ("MARKING_NAME".equals(columnName)) {
                queryToPut = this.markingToNameMapping;
                queryToUse = this.markingNameStatement;
                param1 = (marking == null) ? "" : marking;
                param2 = (orgId == null ? "" : orgId);
            } else {
                // Columns this class does not handle return null without touching any cache or
                // statement.
                return null;
            }

            // cache key: first parameter, plus the second one after a backspace separator when present
            String mappingId = param1 + (param2 == null ? "" : "\b" + param2);
            // Fallback values are cached too, so an id with no matching row is queried only once
            // per instance.
            if (queryToPut.containsKey(mappingId)) {
                returnString = queryToPut.get(mappingId);
                return returnString;
            } else {
                queryToUse.setString(1, param1);

                if (param2 != null) {
                    queryToUse.setString(2, param2);
                }

                System.out.println(queryToUse.toString());
                // execute returns false when the statement produced no result set; the raw value
                // is then shown and remembered.
                if (!queryToUse.execute()) {
                    returnString = (value == null) ? "" : value.toString();
                    queryToPut.put(mappingId, returnString);
                    return returnString;
                } else {
                    resultSet = queryToUse.getResultSet();
                    // Only the first row's first column is used; a NULL name becomes "" rather
                    // than falling back to the raw value.
                    if (resultSet != null && resultSet.next()) {
                        returnString = resultSet.getString(1);
                        returnString = (returnString == null) ? "" : returnString;
                        queryToPut.put(mappingId, returnString);
                        return returnString;

                    } else {
                        // No matching row: the raw id is displayed, e.g. WH_ID "W9" with no WHMAS
                        // row renders as "W9".
                        returnString = (value == null) ? "" : value.toString();
                        queryToPut.put(mappingId, returnString);
                        return returnString;
                    }
                }
            }
        } catch (Throwable thr) {
            // Any failure is logged and shown to the user, and null is returned without caching,
            // so the next call for the same id queries again.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), thr.getMessage(), thr);
            EpbExceptionMessenger.showExceptionMessage(thr);
            return null;
        } finally {
            try {
                // Runs on every path; resultSet stays null for cache hits and fallbacks, so only
                // an opened result set is closed.
                if (resultSet != null) {
                    resultSet.close();
                    resultSet = null;
                }
            } catch (Throwable thr) {
                thr.printStackTrace();
            }
        }
    }

    @Override
    public String getConvertedValueString(
            Object value,
            Map<String, Object> columnToValueMapping,
            Map<String, Object> parameterMap) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Closes the statements in the order they were registered; an exception is printed and ends
     * the loop.
     */
    public void close() {
        try {
            for (PreparedStatement stmt : this.preparedStatements) {
                stmt.close();
            }
        } catch (Throwable thr) {
            thr.printStackTrace();
        }
    }

    public CustomRenderingConvertor() {
        try {
            // All statements share the engine connection; if one prepare throws, the exception is
            // printed, that statement and the later ones stay null and unregistered, and close
            // only closes those registered.
            Connection con = Engine.getSharedConnection();

            this.userNameStatement = con.prepareStatement("SELECT NAME FROM EP_USER WHERE USER_ID = ?");
            this.whNameStatement = con.prepareStatement("SELECT NAME FROM WHMAS WHERE WH_ID = ?");
            this.invmoveNameStatement = con.prepareStatement("SELECT NAME FROM INVMOVE WHERE INVMOVE_ID = ?");
            this.vslNameStatement = con.prepareStatement("SELECT NAME FROM MLVESSEL WHERE VSL_ID = ?");
            this.markingNameStatement = con.prepareStatement("SELECT NAME FROM MARKING WHERE MARKING = ? AND ORG_ID = ?");

            this.preparedStatements.add(this.userNameStatement);
            this.preparedStatements.add(this.whNameStatement);
            this.preparedStatements.add(this.invmoveNameStatement);
            this.preparedStatements.add(this.vslNameStatement);
            this.preparedStatements.add(this.markingNameStatement);

        } catch (Throwable thr) {
            thr.printStackTrace();
        }
    }
    private PreparedStatement userNameStatement = null;
    private PreparedStatement whNameStatement = null;
    private PreparedStatement invmoveNameStatement = null;
    private PreparedStatement vslNameStatement = null;
    private PreparedStatement markingNameStatement = null;
    /**
     * Holds exactly the statements the constructor prepared successfully, for close to release.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    /**
     * Each cache maps the bound parameter key to the resolved name or to the fallback raw value.
     */
    private final Map<String, String> userIdToUserNameMapping = new HashMap<String, String>();
    private final Map<String, String> srcCodeToSrcNameMapping = new HashMap<String, String>();

    private final Map<String, String> whIdToWhNameMapping = new HashMap<String, String>();
    private final Map<String, String> invmoveIdToInvmoveNameMapping = new HashMap<String, String>();
    private final Map<String, String> vslIdToVslNameMapping = new HashMap<String, String>();
    /**
     * Keys here combine marking and organisation, so the same marking in two organisations is
     * cached separately.
     */
    private final Map<String, String> markingToNameMapping = new HashMap<String, String>();

}
