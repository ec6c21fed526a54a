/*
 * Turns the id columns of a voucher row into display names. getConvertedValueString picks a cache
 * map and a lookup from the rendered column name, and takes the id, plus ORG_ID for some columns,
 * from the row's other rendered values rather than from the cell value. User, employee, project,
 * department, voucher-type, checker and poster names come from seven SQL statements that the
 * constructor prepares on the shared connection. The ten analysis names come from
 * EpbCommonSysUtility.getAnaName instead. Every answer is cached per instance in plain HashMaps,
 * so repeated rows skip the database, and close() or finalize() closes the prepared statements.
 */
package com.solrolin.app.vou.internal;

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

/**
 * 處理 VOUMAS 的名稱顯示
 */
public class VoumasRenderingConvertor implements RenderingConvertor {

    /**
     * Calls close() after super.finalize(), so the prepared statements are released when a
     * convertor is collected without an explicit close(); close() catches its own errors.
     */
    @Override
    protected void finalize() throws Throwable{
        super.finalize();
        close();


    }

    /**
     * Returns "" for a blank cell, null for a column it does not handle and also null after any
     * error, and otherwise the cached or freshly looked-up name. The id used comes from
     * otherRendering; value only decides the blank case and, for SQL columns, the fallback text.
     */
    @Override
    public String getConvertedValueString(String column, Object value, Map<String, Object> otherRendering, Map<String, Object> parameterMap) {
        ResultSet resultSet = null;
        try {
            // This check runs before the column is looked at, so even a handled column with an
            // empty value gets "" without touching any cache or query.
            if (value == null || value.toString().length() == 0) {
                return "";
            }

            //Get ids of the row.
            final String orgId = (String)otherRendering.get("ORG_ID");
            // Each id is cast to String; a non-String entry throws ClassCastException, which the
            // catch below turns into a null result.
            final String userId = (String) otherRendering.get("USER_ID");
            final String empId = (String) otherRendering.get("EMP_ID");
            final String projId = (String) otherRendering.get("PROJ_ID");
            final String deptId = (String) otherRendering.get("DEPT_ID");
            final String vouType = (String) otherRendering.get("VOU_TYPE");
            final String checkUserId = (String) otherRendering.get("CHECK_USER_ID");
            final String postUserId = (String) otherRendering.get("POST_USER_ID");
            final String anaId1 = (String) otherRendering.get("ANA_ID1");
            final String anaId2 = (String) otherRendering.get("ANA_ID2");
            final String anaId3 = (String) otherRendering.get("ANA_ID3");
            final String anaId4 = (String) otherRendering.get("ANA_ID4");
            final String anaId5 = (String) otherRendering.get("ANA_ID5");
            final String anaId6 = (String) otherRendering.get("ANA_ID6");
            final String anaId7 = (String) otherRendering.get("ANA_ID7");
            final String anaId8 = (String) otherRendering.get("ANA_ID8");
            final String anaId9 = (String) otherRendering.get("ANA_ID9");
            final String anaId10 = (String) otherRendering.get("ANA_ID10");

            //Variables to store the result name.
            final Map<String, String> resultMap;
            // These four locals are assigned in every branch that falls through to the shared
            // lookup. The analysis branches set truthStatement to null, which is harmless only
            // because they return before it is used.
            final PreparedStatement truthStatement;
            final String secondKey;
            final String mainKey;

            //Judge which name column is rendered.
            if ("USER_NAME".equals(column)) {

                resultMap = userIdToUserNameMapping;
                truthStatement = userNameStatement;
                // A missing id becomes "", so both the cache key and the first query parameter are
                // non-null. A null secondKey means the statement has a single parameter.
                mainKey = (userId == null ? "" : userId);
                secondKey = null;

            } else if ("EMP_NAME".equals(column)) {

                resultMap = empIdToEmpNameMapping;
                truthStatement = empNameStatement;
                mainKey = (empId == null ? "" : empId);
                // Employee, department and voucher-type queries also filter on ORG_ID, so orgId is
                // bound as parameter 2 and becomes part of the cache key.
                secondKey = orgId;

            } else if ("PROJ_NAME".equals(column)) {

                resultMap = projIdToProjNameMapping;
                truthStatement = projNameStatement;
                mainKey = (projId == null ? "" : projId);
                secondKey = null;

            } else if ("DEPT_NAME".equals(column)) {

                resultMap = deptIdToDeptNameMapping;
                truthStatement = deptNameStatement;
                mainKey = (deptId == null ? "" : deptId);
                secondKey = orgId;

            } else if ("VOU_TYPE_NAME".equals(column)) {

                resultMap = vouTypeToVouTypeNameMapping;
                truthStatement = vouTypeNameStatement;
                mainKey = (vouType == null ? "" : vouType);
                secondKey = orgId;

            } else if ("CHECK_USER_NAME".equals(column)) {
                // Checker and poster names run the same EP_USER query as USER_NAME but keep
                // separate caches, so one user id can be cached once per column.
                resultMap = checkUserIdToCheckUserNameMapping;
                truthStatement = checkUserNameStatement;
                mainKey = (checkUserId == null ? "" : checkUserId);
                secondKey = null;

            } else if ("POST_USER_NAME".equals(column)) {
                resultMap = postUserIdToPostUserNameMapping;
                truthStatement = postUserNameStatement;
                mainKey = (postUserId == null ? "" : postUserId);
                secondKey = null;

            } else if ("ANA_NAME1".equals(column)) {

                // The analysis branches do their own cache check and lookup and never reach the
                // shared SQL path below. Their key always appends "\b" + orgId, so a null orgId
                // gives a key such as "A01\bnull".
                resultMap = anaId1ToAnaName1Mapping;
                truthStatement = null;
                mainKey = (anaId1 == null ? "" : anaId1);
                secondKey = orgId;

                // Analysis names are cached by the id together with orgId, as orgId also goes to
                // the lookup, so the same id under another org gets its own cached name.
                if (anaId1ToAnaName1Mapping.containsKey(mainKey + "\b" + orgId)) {
                    return anaId1ToAnaName1Mapping.get(mainKey + "\b" + orgId);
                } else {
                    // getAnaName receives the raw anaId1, which may be null, not the
                    // ""-substituted mainKey. A null or empty name falls back to the id itself.
                    // For example, id "A01" with no name caches and returns "A01".
                    final String anaName = EpbCommonSysUtility.getAnaName(orgId, anaId1, "GLANAID01");
                    resultMap.put(mainKey + "\b" + orgId, (anaName == null || "".equals(anaName) ? mainKey : anaName));
                    return (anaName == null || "".equals(anaName) ? mainKey : anaName);
                }

            } else if ("ANA_NAME2".equals(column)) {

                // Same pattern as ANA_NAME1, using the second analysis cache and the GLANAID02
                // code.
                resultMap = anaId2ToAnaName2Mapping;
                truthStatement = null;
                mainKey = (anaId2 == null ? "" : anaId2);
                secondKey = orgId;

                if (anaId2ToAnaName2Mapping.containsKey(mainKey + "\b" + orgId)) {
                    return anaId2ToAnaName2Mapping.get(mainKey + "\b" + orgId);
                } else {
                    final String anaName = EpbCommonSysUtility.getAnaName(orgId, anaId2, "GLANAID02");
                    resultMap.put(mainKey + "\b" + orgId, (anaName == null || "".equals(anaName) ? mainKey : anaName));
                    return (anaName == null || "".equals(anaName) ? mainKey : anaName);
                }

            } else if ("ANA_NAME3".equals(column)) {

                // Same pattern with the third cache and GLANAID03. Each analysis slot keeps its
                // own map, so equal ids in different slots are looked up separately.
                resultMap = anaId3ToAnaName3Mapping;
                truthStatement = null;
                mainKey = (anaId3 == null ? "" : anaId3);
                secondKey = orgId;

                if (anaId3ToAnaName3Mapping.containsKey(mainKey + "\b" + orgId)) {
                    return anaId3ToAnaName3Mapping.get(mainKey + "\b" + orgId);
                } else {
                    final String anaName = EpbCommonSysUtility.getAnaName(orgId, anaId3, "GLANAID03");
                    resultMap.put(mainKey + "\b" + orgId, (anaName == null || "".equals(anaName) ? mainKey : anaName));
                    return (anaName == null || "".equals(anaName) ? mainKey : anaName);
                }

            } else if ("ANA_NAME4".equals(column)) {

                // Same pattern for the fourth slot.
                resultMap = anaId4ToAnaName4Mapping;
                truthStatement = null;
                mainKey = (anaId4 == null ? "" : anaId4);
                secondKey = orgId;

                if (anaId4ToAnaName4Mapping.containsKey(mainKey + "\b" + orgId)) {
                    return anaId4ToAnaName4Mapping.get(mainKey + "\b" + orgId);
                } else {
                    final String anaName = EpbCommonSysUtility.getAnaName(orgId, anaId4, "GLANAID04");
                    resultMap.put(mainKey + "\b" + orgId, (anaName == null || "".equals(anaName) ? mainKey : anaName));
                    return (anaName == null || "".equals(anaName) ? mainKey : anaName);
                }

            } else if ("ANA_NAME5".equals(column)) {

                // Same pattern for the fifth slot.
                resultMap = anaId5ToAnaName5Mapping;
                truthStatement = null;
                mainKey = (anaId5 == null ? "" : anaId5);
                secondKey = orgId;

                if (anaId5ToAnaName5Mapping.containsKey(mainKey + "\b" + orgId)) {
                    return anaId5ToAnaName5Mapping.get(mainKey + "\b" + orgId);
                } else {
                    final String anaName = EpbCommonSysUtility.getAnaName(orgId, anaId5, "GLANAID05");
                    resultMap.put(mainKey + "\b" + orgId, (anaName == null || "".equals(anaName) ? mainKey : anaName));
                    return (anaName == null || "".equals(anaName) ? mainKey : anaName);
                }

            } else if ("ANA_NAME6".equals(column)) {

                // Same pattern for the sixth slot.
                resultMap = anaId6ToAnaName6Mapping;
                truthStatement = null;
                mainKey = (anaId6 == null ? "" : anaId6);
                secondKey = orgId;

                if (anaId6ToAnaName6Mapping.containsKey(mainKey + "\b" + orgId)) {
                    return anaId6ToAnaName6Mapping.get(mainKey + "\b" + orgId);
                } else {
                    final String anaName = EpbCommonSysUtility.getAnaName(orgId, anaId6, "GLANAID06");
                    resultMap.put(mainKey + "\b" + orgId, (anaName == null || "".equals(anaName) ? mainKey : anaName));
                    return (anaName == null || "".equals(anaName) ? mainKey : anaName);
                }

            } else if ("ANA_NAME7".equals(column)) {

                // Same pattern for the seventh slot.
                resultMap = anaId7ToAnaName7Mapping;
                truthStatement = null;
                mainKey = (anaId7 == null ? "" : anaId7);
                secondKey = orgId;

                if (anaId7ToAnaName7Mapping.containsKey(mainKey + "\b" + orgId)) {
                    return anaId7ToAnaName7Mapping.get(mainKey + "\b" + orgId);
                } else {
                    final String anaName = EpbCommonSysUtility.getAnaName(orgId, anaId7, "GLANAID07");
                    resultMap.put(mainKey + "\b" + orgId, (anaName == null || "".equals(anaName) ? mainKey : anaName));
                    return (anaName == null || "".equals(anaName) ? mainKey : anaName);
                }

            } else if ("ANA_NAME8".equals(column)) {

                // Same pattern for the eighth slot.
                resultMap = anaId8ToAnaName8Mapping;
                truthStatement = null;
                mainKey = (anaId8 == null ? "" : anaId8);
                secondKey = orgId;

                if (anaId8ToAnaName8Mapping.containsKey(mainKey + "\b" + orgId)) {
                    return anaId8ToAnaName8Mapping.get(mainKey + "\b" + orgId);
                } else {
                    final String anaName = EpbCommonSysUtility.getAnaName(orgId, anaId8, "GLANAID08");
                    resultMap.put(mainKey + "\b" + orgId, (anaName == null || "".equals(anaName) ? mainKey : anaName));
                    return (anaName == null || "".equals(anaName) ? mainKey : anaName);
                }

            } else if ("ANA_NAME9".equals(column)) {

                // Same pattern for the ninth slot.
                resultMap = anaId9ToAnaName9Mapping;
                truthStatement = null;
                mainKey = (anaId9 == null ? "" : anaId9);
                secondKey = orgId;

                if (anaId9ToAnaName9Mapping.containsKey(mainKey + "\b" + orgId)) {
                    return anaId9ToAnaName9Mapping.get(mainKey + "\b" + orgId);
                } else {
                    final String anaName = EpbCommonSysUtility.getAnaName(orgId, anaId9, "GLANAID09");
                    resultMap.put(mainKey + "\b" + orgId, (anaName == null || "".equals(anaName) ? mainKey : anaName));
                    return (anaName == null || "".equals(anaName) ? mainKey : anaName);
                }

            } else if ("ANA_NAME10".equals(column)) {

                // Same pattern for the tenth slot, with code GLANAID10.
                resultMap = anaId10ToAnaName10Mapping;
                truthStatement = null;
                mainKey = (anaId10 == null ? "" : anaId10);
                secondKey = orgId;

                if (anaId10ToAnaName10Mapping.containsKey(mainKey + "\b" + orgId)) {
                    return anaId10ToAnaName10Mapping.get(mainKey + "\b" + orgId);
                } else {
                    final String anaName = EpbCommonSysUtility.getAnaName(orgId, anaId10, "GLANAID10");
                    resultMap.put(mainKey + "\b" + orgId, (anaName == null || "".equals(anaName) ? mainKey : anaName));
                    return (anaName == null || "".equals(anaName) ? mainKey : anaName);
                }

            } else {
                // Unknown columns return null instead of the original value.
                return null;
            }


            //See whether the name exists in mapping or not.
            final String realKey = mainKey + ((secondKey == null) ? "" : ("\b" + secondKey));
            // Hits are served from memory, and this includes earlier misses that cached the
            // fallback text, so a failed lookup is not repeated for the same key.
            if (resultMap.containsKey(realKey)) {
                return resultMap.get(realKey);
            }

            //Query the name.
            truthStatement.setString(1, mainKey);
            if (secondKey != null) {
                truthStatement.setString(2, secondKey);
            }
            // Prints the statement to standard output on every cache miss.
            System.out.println(truthStatement.toString());
            // execute() returns true when the first result is a ResultSet. Only the first column
            // of the first row is used, and a null NAME is cached as "" so it is not queried
            // again.
            if (truthStatement.execute()) {
                resultSet = truthStatement.getResultSet();
                if ((resultSet != null) && resultSet.next()) {
                    final String result = resultSet.getString(1);
                    final String finalResult = (result == null ? "" : result);
                    resultMap.put(realKey, finalResult);
                    return finalResult;
                }
            }

            //Return original data since it can't be handled properly.
            final String returnString = (value == null ? "" : value.toString());
            resultMap.put(realKey, returnString);
            return returnString;
        } catch (Throwable ex) {
            // Any failure, including SQL, cast or null-statement errors, is logged at the
            // configured level and shown to the user. Nothing is cached on this path, so the next
            // call for that key runs the lookup again.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        } finally {
            // Closes the result set on both the found and not-found paths; the name was read into
            // a String before this runs.
            try {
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
     * The overload without a column name is not supported, because the lookup cannot be chosen
     * without one.
     */
    @Override
    public String getConvertedValueString(Object value, Map<String, Object> otherRendering, Map<String, Object> paramterMap) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Closes every statement that the constructor added to the list. The caches are left intact,
     * so cached keys still resolve after close() while a miss would fail against a closed
     * statement.
     */
    public void close() {
        try {
            for (PreparedStatement statement : preparedStatements) {
                statement.close();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * All statements use Engine.getSharedConnection() and live as long as this instance. If a
     * prepare fails, the stack trace is printed, the remaining fields stay null and nothing is
     * added to the list; a later miss on such a column then fails inside the lookup and yields
     * null.
     */
    public VoumasRenderingConvertor() {
        try {
            final Connection connection = Engine.getSharedConnection();

            userNameStatement = connection.prepareStatement("SELECT NAME FROM EP_USER WHERE USER_ID = ?");
            empNameStatement = connection.prepareStatement("SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?");
            projNameStatement = connection.prepareStatement("SELECT NAME FROM PROJMAS WHERE PROJ_ID = ?");
            deptNameStatement = connection.prepareStatement("SELECT NAME FROM EP_DEPT WHERE DEPT_ID = ? AND ORG_ID = ?");
            vouTypeNameStatement = connection.prepareStatement("SELECT NAME FROM VOUTYPE WHERE VOU_TYPE = ? AND ORG_ID = ?");
            checkUserNameStatement = connection.prepareStatement("SELECT NAME FROM EP_USER WHERE USER_ID = ?");
            postUserNameStatement = connection.prepareStatement("SELECT NAME FROM EP_USER WHERE USER_ID = ?");

            // Statements are registered only after all seven prepare calls succeed, and only
            // registered statements are closed by close().
            preparedStatements.add(userNameStatement);
            preparedStatements.add(empNameStatement);
            preparedStatements.add(projNameStatement);
            preparedStatements.add(deptNameStatement);
            preparedStatements.add(vouTypeNameStatement);
            preparedStatements.add(checkUserNameStatement);
            preparedStatements.add(postUserNameStatement);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }
    //Variable to get the name of id.
    private PreparedStatement userNameStatement = null;
    private PreparedStatement empNameStatement = null;
    private PreparedStatement projNameStatement = null;
    private PreparedStatement deptNameStatement = null;
    private PreparedStatement vouTypeNameStatement = null;
    private PreparedStatement checkUserNameStatement = null;
    private PreparedStatement postUserNameStatement = null;
    //To close statements.
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    //To save result.
    private final Map<String, String> userIdToUserNameMapping = new HashMap<String, String>();
    private final Map<String, String> empIdToEmpNameMapping = new HashMap<String, String>();
    private final Map<String, String> projIdToProjNameMapping = new HashMap<String, String>();
    private final Map<String, String> deptIdToDeptNameMapping = new HashMap<String, String>();
    private final Map<String, String> vouTypeToVouTypeNameMapping = new HashMap<String, String>();
    private final Map<String, String> checkUserIdToCheckUserNameMapping = new HashMap<String, String>();
    private final Map<String, String> postUserIdToPostUserNameMapping = new HashMap<String, String>();

    /**
     * The analysis caches always use id + "\b" + orgId as their key, whatever orgId is.
     */
    private final Map<String, String> anaId1ToAnaName1Mapping = new HashMap< String, String>();
    private final Map<String, String> anaId2ToAnaName2Mapping = new HashMap< String, String>();
    private final Map<String, String> anaId3ToAnaName3Mapping = new HashMap< String, String>();
    private final Map<String, String> anaId4ToAnaName4Mapping = new HashMap< String, String>();
    private final Map<String, String> anaId5ToAnaName5Mapping = new HashMap< String, String>();
    private final Map<String, String> anaId6ToAnaName6Mapping = new HashMap< String, String>();
    private final Map<String, String> anaId7ToAnaName7Mapping = new HashMap< String, String>();
    private final Map<String, String> anaId8ToAnaName8Mapping = new HashMap< String, String>();
    private final Map<String, String> anaId9ToAnaName9Mapping = new HashMap< String, String>();
    private final Map<String, String> anaId10ToAnaName10Mapping = new HashMap< String, String>();

}
