/*
 * Turns workflow-view column values into display text, mostly by looking up names in the database
 * with an id taken from another column of the same row. The constructor prepares one query per
 * lookup on the engine's shared connection and registers each query in a list. close() closes the
 * queries in that list, and finalize() calls it. getConvertedValueString picks a cache and a query
 * by column id. It returns a cached name when one exists; otherwise it runs the query and caches
 * either the first column of the first row or the raw value. ACK_DATE is formatted instead of
 * looked up, and SRC_APP_NAME is resolved through the common utility with its own cache.
 */
package com.solrolin.app.wfview.internal;

import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class WfviewRenderingConvertor implements RenderingConvertor {

    protected void finalize() throws Throwable {
        super.finalize();
        close();
    }

    /**
     * This overload has no column id to choose a lookup with, so it always throws; callers must
     * use the four-argument form.
     */
    public String getConvertedValueString(Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Returns "" for a null or empty value, and null for an unknown column id or after a failure.
     * The lookup key comes from the row mapping, not from value: ORG_NAME, for example, queries by
     * the row's ORG_ID.
     */
    public String getConvertedValueString(String columnId, Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        ResultSet result = null;

        String valueString;

        try {
            // Blank cells return before any cache or database access.
            if ((value == null) || (value.toString().length() == 0)) {
                return "";
            }

            String orgId = (String) columnToValueMapping.get("ORG_ID");
            String actionUserId = (String) columnToValueMapping.get("ACTION_USER_ID");
            String srcOrgId = (String) columnToValueMapping.get("SRC_ORG_ID");
            String srcLocId = (String) columnToValueMapping.get("SRC_LOC_ID");
            String srcAppCode = (String) columnToValueMapping.get("SRC_APP_CODE");
            String userId = (String) columnToValueMapping.get("USER_ID");

            Map<String, String> cachingMap = null;
            PreparedStatement stmt = null;
            String mapKey = null;
            String columnIdMod = null;

            if ("ORG_NAME".equals(columnId)) {
                cachingMap = orgIdToOrgNameMapping;
                stmt = orgNameStatement;
                // A missing id becomes "", so it is bound and cached like any other key.
                mapKey = orgId != null ? orgId : "";
            } else if ("ACTION_USER_NAME".equals(columnId)) {
                cachingMap = actionUserIdToUserNameMapping;
                stmt = actionUserNameStatement;
                mapKey = actionUserId != null ? actionUserId : "";
            } else if ("FROM_USER_ID".equals(columnId)) {
                // FROM_USER_ID shares the action-user cache and query, so a user id seen under
                // either column is queried only once.
                String fromUserId = (String) columnToValueMapping.get("FROM_USER_ID");
                cachingMap = actionUserIdToUserNameMapping;
                stmt = actionUserNameStatement;
                mapKey = fromUserId != null ? fromUserId : "";
            } else if ("USER_NAME".equals(columnId)) {
                cachingMap = userIdToUserNameMapping;
                stmt = userNameStatement;
                mapKey = userId != null ? userId : "";
            } else if ("TAR_APP_CODE".equals(columnId)) {
                String appCode = (String) columnToValueMapping.get("TAR_APP_CODE");
                cachingMap = appCodeToappNameMapping;
                stmt = appNameStatement;
                mapKey = appCode != null ? appCode : "";
            } else if ("ACK_DATE".equals(columnId)) {
                // A java.sql.Date is shown as the default-locale short date, then ", ", then the
                // short time; any other value is returned as its string.
                if (value instanceof java.sql.Date) {
                    String dateString = DateFormat.getDateInstance(DateFormat.SHORT).format(value);
                    String timeString = DateFormat.getTimeInstance(DateFormat.SHORT).format(value);
                    String dateTimeString = dateString + ", " + timeString;

                    return dateTimeString;
                } else {
                    return value == null ? "" : value.toString();
                }
            } else if ("SRC_ORG_NAME".equals(columnId)) {
                cachingMap = orgIdToOrgNameMapping;
                stmt = orgNameStatement;
                mapKey = srcOrgId != null ? srcOrgId : "";
            } else if ("SRC_LOC_NAME".equals(columnId)) {
                cachingMap = locIdToNameMapping;
                stmt = locNameStatement;
                mapKey = srcLocId != null ? srcLocId : "";
            } else if ("SRC_APP_NAME".equals(columnId)) {

                String appName;
                // containsKey is used instead of a null check, so an app name cached as null is
                // returned without calling the utility again; a null srcAppCode is accepted as a
                // HashMap key.
                if (srcCodeToSrcCodeNameMapping.containsKey(srcAppCode)) {
                    appName = srcCodeToSrcCodeNameMapping.get(srcAppCode);
                } else {
                    appName = EpbCommonSysUtility.getAppName("", srcAppCode);
                    srcCodeToSrcCodeNameMapping.put(srcAppCode, appName);
                }

                cachingMap = null;
                stmt = null;
                mapKey = null;
                columnIdMod = null;

                return appName;
            } else {
                // Columns not listed above get null rather than their raw value.
                return null;
            }

            // cached lookup; a missing row caches and returns the raw value
            if (cachingMap.get(mapKey) != null) {
                return cachingMap.get(mapKey);
            }
            // Each query is shared across calls, so parameter 1 is rebound every time before
            // execution.
            stmt.setString(1, mapKey);
            if (columnIdMod != null) {
                stmt.setString(2, columnIdMod);
            }
            System.out.println(stmt.toString());
            // If execute() reports no result set, the raw value is cached under the key so the
            // same query is not repeated.
            if (!stmt.execute()) {
                valueString = value == null ? "" : value.toString();
                cachingMap.put(mapKey, valueString);
                return valueString;
            }
            result = stmt.getResultSet();
            // Only the first column of the first row is used; an id with no row falls back to the
            // raw value.
            if (result == null || !result.next()) {
                valueString = value == null ? "" : value.toString();
                cachingMap.put(mapKey, valueString);
                return valueString;
            }
            String convertedValue = result.getString(1);
            // A null name is stored as "", which passes the non-null cache check, so later calls
            // return "" without querying.
            String newValue = (convertedValue == null ? "" : convertedValue);
            cachingMap.put(mapKey, newValue);

            return newValue;
        } catch (Throwable t) {
            // Any failure is logged at the global level and shown to the user, and the cell then
            // renders as null.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        } finally {
            try {
                // Only the result set is closed here; the prepared statements stay open for reuse
                // until close().
                if (result != null) {
                    result.close();
                    result = null;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Statements are closed in registration order, and an exception ends the loop and is printed.
     */
    public void close() {
        try {
            for (PreparedStatement ps : preparedStatements) {
                ps.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * If preparing a query throws, the error is printed, and that query and the ones after it stay
     * null and unregistered.
     */
    public WfviewRenderingConvertor() {
        try {
            Connection conn = Engine.getSharedConnection();
            orgNameStatement = conn.prepareStatement("SELECT NAME FROM EP_ORG WHERE ORG_ID = ?");
            actionUserNameStatement = conn.prepareStatement("SELECT NAME FROM EP_USER WHERE USER_ID = ?");
            // Same SQL as actionUserNameStatement, but results go to a separate cache used only by
            // USER_NAME.
            userNameStatement = conn.prepareStatement("SELECT NAME FROM EP_USER WHERE USER_ID = ?");
            appNameStatement = conn.prepareStatement("SELECT APP_NAME FROM EP_APP WHERE APP_CODE = ?");
            
            locNameStatement = conn.prepareStatement("SELECT NAME FROM EP_LOC WHERE LOC_ID = ?");



            preparedStatements.add(orgNameStatement);
            preparedStatements.add(actionUserNameStatement);
            preparedStatements.add(appNameStatement);
            preparedStatements.add(locNameStatement);
            preparedStatements.add(userNameStatement);



        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    private PreparedStatement orgNameStatement = null;
    private PreparedStatement actionUserNameStatement = null;
    private PreparedStatement appNameStatement = null;
    private PreparedStatement locNameStatement = null;
    private PreparedStatement userNameStatement = null;
    /**
     * Holds every statement that close() releases.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    /**
     * Shared by ORG_NAME and SRC_ORG_NAME, so an org id is looked up once for both columns.
     */
    private final Map<String, String> orgIdToOrgNameMapping = new HashMap<String, String>();
    private final Map<String, String> actionUserIdToUserNameMapping = new HashMap<String, String>();
    private final Map<String, String> appCodeToappNameMapping = new HashMap<String, String>();
    private final Map<String, String> locIdToNameMapping = new HashMap<String, String>();
    private final Map<String, String> srcCodeToSrcCodeNameMapping = new HashMap<String, String>();
    private final Map<String, String> userIdToUserNameMapping = new HashMap<String, String>();
}
