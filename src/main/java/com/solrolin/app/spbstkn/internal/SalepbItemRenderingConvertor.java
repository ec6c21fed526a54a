package com.solrolin.app.spbstkn.internal;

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
 * Turns code columns into display names using one prepared statement per column kind on the shared
 * connection. Results are cached per column in maps keyed by all of the query parameters.
 */
public class SalepbItemRenderingConvertor implements RenderingConvertor {

    @Override
    protected void finalize() throws Throwable {
        // This is a fallback only. Statements stay open until close() runs or the object is
        // collected.
        super.finalize();
        close();
    }
    public String getConvertedValueString(String columnId, Object value, Map<String, Object> currentRowValueMap, Map<String, Object> parameterMap) {
        ResultSet resultSet = null;
        try {
            if (value == null || value.toString().length() == 0) {
                return "";
            }
            // Read for every call, but no branch below uses it.
            final String orgId = (String) parameterMap.get("ORG_ID");
            final String currentUom = (String) currentRowValueMap.get("UOM");
            final String currentUomID = (String) currentRowValueMap.get("UOM_ID");
            // Despite the variable's name, this holds the row's STK_ID, which is the parameter for
            // the STKMAS and STKMAS_ATTR1/2 lookups.
            final String recKey = (String) currentRowValueMap.get("STK_ID");
            final String stkattr3Id = (String) currentRowValueMap.get("STKATTR3_ID");
            final String stkattr4Id = (String) currentRowValueMap.get("STKATTR4_ID");
            final String stkattr5Id = (String) currentRowValueMap.get("STKATTR5_ID");

            final String current_stkattr1 = (String) currentRowValueMap.get("STKATTR1");
            final String current_stkattr2 = (String) currentRowValueMap.get("STKATTR2");
            final String current_stkattr3Id = (String) currentRowValueMap.get("STKATTR3");
            final String current_stkattr4Id = (String) currentRowValueMap.get("STKATTR4");
            final String current_stkattr5Id = (String) currentRowValueMap.get("STKATTR5");

            final Map<String, String> map;
            final PreparedStatement preparedStatement;
            final String paramString;
            final String paramString2;
            if ("STK_NAME".equals(columnId)) {
                map = stkIdToStkNameMapping;
                preparedStatement = stkNameStatement;
                paramString = recKey == null ? "" : recKey;
                paramString2 = null;
            } else if ("STK_MODEL".equals(columnId)) {
                map = stkIdToStkModelMapping;
                preparedStatement = stkModelStatement;
                paramString = recKey == null ? "" : recKey;
                paramString2 = null;
            } else if ("UOM_NAME".equals(columnId)) {
                map = uomToUomNameMapping;
                preparedStatement = uomNameStatement;
                paramString = currentUom == null ? "" : currentUom;
                paramString2 = null;
            } else if ("UOM_ID_NAME".equals(columnId)) {
                map = uomIdToUomIdNameMapping;
                preparedStatement = uomIdNameStatement;
                paramString = currentUomID == null ? "" : currentUomID;
                paramString2 = null;
            } else if ("STKATTR1_NAME".equals(columnId)) {
                map = stkattr1IdToStkattr1NameMapping;
                preparedStatement = stkattr1NameStatement;
                paramString = current_stkattr1 == null ? "" : current_stkattr1;
                // This lookup is keyed by two values, and the cache key combines both of them.
                paramString2 = recKey == null ? "" : recKey;
            } else if ("STKATTR2_NAME".equals(columnId)) {
                map = stkattr2IdToStkattr2NameMapping;
                preparedStatement = stkattr2NameStatement;
                paramString = current_stkattr2 == null ? "" : current_stkattr2;
                paramString2 = recKey == null ? "" : recKey;
            } else if ("STKATTR3_NAME".equals(columnId)) {
                map = stkattr3IdToStkattr3NameMapping;
                preparedStatement = stkattr3NameStatement;
                paramString = stkattr3Id == null ? "" : stkattr3Id;
                paramString2 = current_stkattr3Id == null ? "" : current_stkattr3Id;
            } else if ("STKATTR4_NAME".equals(columnId)) {
                map = stkattr4IdToStkattr4NameMapping;
                preparedStatement = stkattr4NameStatement;
                paramString = stkattr4Id == null ? "" : stkattr4Id;
                paramString2 = current_stkattr4Id == null ? "" : current_stkattr4Id;
            } else if ("STKATTR5_NAME".equals(columnId)) {
                map = stkattr5IdToStkattr5NameMapping;
                preparedStatement = stkattr5NameStatement;
                paramString = stkattr5Id == null ? "" : stkattr5Id;
                paramString2 = current_stkattr5Id == null ? "" : current_stkattr5Id;
            } else {
                // Column ids not listed here return null rather than a value.
                return null;
            }

            // A cached "" is not null, so it also counts as a hit. Only a missing entry triggers a
            // query.
            final String cacheKey = paramString2 == null ? paramString : paramString + "\u0000" + paramString2;
            if (map.get(cacheKey) != null) {
                return map.get(cacheKey);
            }
            preparedStatement.setString(1, paramString);
            // Single-parameter statements get paramString2 as null, so their second placeholder is
            // never bound.
            if (paramString2 != null) {
                preparedStatement.setString(2, paramString2);
            }

            // With no result set, or no matching row, the raw value itself is cached and shown, so
            // unknown codes display unchanged.
            if (!preparedStatement.execute()) {
                final String valueString = value == null ? "" : value.toString();
                map.put(cacheKey, valueString);
                return valueString;
            }

            resultSet = preparedStatement.getResultSet();
            if (resultSet == null || !resultSet.next()) {
                final String valueString = value == null ? "" : value.toString();
                map.put(cacheKey, valueString);
                return valueString;
            }

            final String name = resultSet.getString(1);
            // A NULL name from the database is cached as "", and later calls return it without
            // querying again.
            final String nameString = name == null ? "" : name;
            map.put(cacheKey, nameString);
            return nameString;
        } catch (Throwable throwable) {
            Logger.getLogger(((Object) this).getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
        finally {
            // Only the result set is closed here. The statement is reused by later calls and
            // closed in close().
            try {
                if (resultSet != null) {
                    resultSet.close();
                    resultSet = null;
                }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
}
    }

    /**
     * Closes every statement prepared in the constructor. The first exception stops the loop, so
     * any statements after it stay open.
     */
    public void close() {
        try {
            for (PreparedStatement preparedStatement : preparedStatements) {
                preparedStatement.close();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public String getConvertedValueString(Object value, Map<String, Object> currentRowValueMap, Map<String, Object> parameterMap) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * If preparing any statement fails, the later fields stay null and are not added to the list.
     * A later lookup for that column then fails inside getConvertedValueString and returns null.
     */
    public SalepbItemRenderingConvertor() {
        try {
            final Connection connection = Engine.getSharedConnection();
            stkNameStatement = connection.prepareStatement("SELECT NAME FROM STKMAS WHERE STK_ID = ?");
            stkModelStatement = connection.prepareStatement("SELECT MODEL FROM STKMAS WHERE STK_ID = ?");
            uomNameStatement = connection.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            uomIdNameStatement = connection.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            stkattr1NameStatement = connection.prepareStatement("SELECT NAME FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?");
            stkattr2NameStatement = connection.prepareStatement("SELECT NAME FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?");
            stkattr3NameStatement = connection.prepareStatement("SELECT NAME FROM STKATTR3_DTL WHERE STKATTR3_ID = ? AND STKATTR3 = ?");
            stkattr4NameStatement = connection.prepareStatement("SELECT NAME FROM STKATTR4_DTL WHERE STKATTR4_ID = ? AND STKATTR4 = ?");
            stkattr5NameStatement = connection.prepareStatement("SELECT NAME FROM STKATTR5_DTL WHERE STKATTR5_ID = ? AND STKATTR5 = ?");

            preparedStatements.add(stkNameStatement);
            preparedStatements.add(stkModelStatement);
            preparedStatements.add(uomNameStatement);
            preparedStatements.add(uomIdNameStatement);
            preparedStatements.add(stkattr1NameStatement);
            preparedStatements.add(stkattr2NameStatement);
            preparedStatements.add(stkattr3NameStatement);
            preparedStatements.add(stkattr4NameStatement);
            preparedStatements.add(stkattr5NameStatement);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
    private PreparedStatement stkNameStatement = null;
    private PreparedStatement stkModelStatement = null;
    private PreparedStatement uomNameStatement = null;
    private PreparedStatement uomIdNameStatement = null;
    private PreparedStatement stkattr1NameStatement = null;
    private PreparedStatement stkattr2NameStatement = null;
    private PreparedStatement stkattr3NameStatement = null;
    private PreparedStatement stkattr4NameStatement = null;
    private PreparedStatement stkattr5NameStatement = null;
    private final List<PreparedStatement> preparedStatements = new ArrayList();
    private final Map<String, String> stkIdToStkNameMapping = new HashMap();
    private final Map<String, String> stkIdToStkModelMapping = new HashMap();
    private final Map<String, String> uomIdToUomIdNameMapping = new HashMap();
    private final Map<String, String> uomToUomNameMapping = new HashMap();
    private final Map<String, String> stkattr1IdToStkattr1NameMapping = new HashMap();
    private final Map<String, String> stkattr2IdToStkattr2NameMapping = new HashMap();
    private final Map<String, String> stkattr3IdToStkattr3NameMapping = new HashMap();
    private final Map<String, String> stkattr4IdToStkattr4NameMapping = new HashMap();
    private final Map<String, String> stkattr5IdToStkattr5NameMapping = new HashMap();
}
