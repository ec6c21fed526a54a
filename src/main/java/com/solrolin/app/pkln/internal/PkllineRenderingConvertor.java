package com.solrolin.app.pkln.internal;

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

public class PkllineRenderingConvertor implements RenderingConvertor {

    public PkllineRenderingConvertor() {
        try {
            Connection con = Engine.getSharedConnection();

            uomNameStatement = con.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            uomIdNameStatement = con.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            stkattr1NameStatement = con.prepareStatement("SELECT NAME FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?");
            stkattr2NameStatement = con.prepareStatement("SELECT NAME FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?");
            stkattr3NameStatement = con.prepareStatement("SELECT NAME FROM STKATTR3_DTL WHERE STKATTR3_ID = ? AND STKATTR3 = ?");
            stkattr4NameStatement = con.prepareStatement("SELECT NAME FROM STKATTR4_DTL WHERE STKATTR4_ID = ? AND STKATTR4 = ?");
            stkattr5NameStatement = con.prepareStatement("SELECT NAME FROM STKATTR5_DTL WHERE STKATTR5_ID = ? AND STKATTR5 = ?");
            locNameStatement = con.prepareStatement("SELECT NAME FROM EP_LOC WHERE LOC_ID = ?");

            preparedStatements.add(uomNameStatement);
            preparedStatements.add(uomIdNameStatement);
            preparedStatements.add(stkattr1NameStatement);
            preparedStatements.add(stkattr2NameStatement);
            preparedStatements.add(stkattr3NameStatement);
            preparedStatements.add(stkattr4NameStatement);
            preparedStatements.add(stkattr5NameStatement);
            preparedStatements.add(locNameStatement);

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public String getConvertedValueString(String columnName, Object originalValue, Map<String, Object> originalRowValues, Map<String, Object> additionalInfoMapping) {
        ResultSet rs = null;
        try {
            if (originalValue == null || originalValue.toString().length() == 0) {
                return "";
            }

            String theUom = (String) originalRowValues.get("UOM");
            String theUomId = (String) originalRowValues.get("UOM_ID");
            String uomId = (String) originalRowValues.get("STKATTR1_ID");
            String attr2Id = (String) originalRowValues.get("STKATTR2_ID");
            String attr3Id = (String) originalRowValues.get("STKATTR3_ID");
            String attr4Id = (String) originalRowValues.get("STKATTR4_ID");
            String attr5Id = (String) originalRowValues.get("STKATTR5_ID");
            String attr1 = (String) originalRowValues.get("STKATTR1");
            String attr2 = (String) originalRowValues.get("STKATTR2");
            String attr3 = (String) originalRowValues.get("STKATTR3");
            String attr4 = (String) originalRowValues.get("STKATTR4");
            String attr5 = (String) originalRowValues.get("STKATTR5");
            String stkId = (String) originalRowValues.get("STK_ID");
            String theLocId = (String) originalRowValues.get("LOC_ID");

            Map<String, String> mapping;
            PreparedStatement ps;
            String mappingKey;
            String mappingKey2;

            if (("UOM_NAME").equals(columnName)) {
                mapping = uomToUomNameMapping;
                ps = uomNameStatement;
                mappingKey = theUom == null ? "" : theUom;
                mappingKey2 = null;
            } else if (("UOM_ID_NAME").equals(columnName)) {
                mapping = uomIdToUomIdNameMapping;
                ps = uomIdNameStatement;
                mappingKey = theUomId == null ? "" : theUomId;
                mappingKey2 = null;
            } else if (("STKATTR1_NAME").equals(columnName)) {
                mapping = stkattr1IdToStkattr1NameMapping;
                ps = stkattr1NameStatement;
                mappingKey = attr1 == null ? "" : attr1;
                mappingKey2 = stkId == null ? "" : stkId;
            } else if (("STKATTR2_NAME").equals(columnName)) {
                mapping = stkattr2IdToStkattr2NameMapping;
                ps = stkattr2NameStatement;
                mappingKey = attr2 == null ? "" : attr2;
                mappingKey2 = stkId == null ? "" : stkId;
            } else if (("STKATTR3_NAME").equals(columnName)) {
                mapping = stkattr3IdToStkattr3NameMapping;
                ps = stkattr3NameStatement;
                mappingKey = attr3Id == null ? "" : attr3Id;
                mappingKey2 = attr3 == null ? "" : attr3;

            } else if (("STKATTR4_NAME").equals(columnName)) {
                mapping = stkattr4IdToStkattr4NameMapping;
                ps = stkattr4NameStatement;
                mappingKey = attr4Id == null ? "" : attr4Id;
                mappingKey2 = attr4 == null ? "" : attr4;
            } else if (("STKATTR5_NAME").equals(columnName)) {
                mapping = stkattr5IdToStkattr5NameMapping;
                ps = stkattr5NameStatement;
                mappingKey = attr5Id == null ? "" : attr5Id;
                mappingKey2 = attr5 == null ? "" : attr5;
            } else if (("LOC_NAME").equals(columnName)) {
                mapping = locIdToLocNameMapping;
                ps = locNameStatement;
                mappingKey = theLocId == null ? "" : theLocId;
                mappingKey2 = null;
            } else {
                return (originalValue == null ? null : originalValue.toString());
            }

            // the cached name depends on both query parameters
            String cacheKey = mappingKey2 == null ? mappingKey : mappingKey + "\u0000" + mappingKey2;

            if (mapping.get(cacheKey) != null) {
                return mapping.get(cacheKey);
            }

            ps.setString(1, mappingKey);
            if (mappingKey2 != null) {
                ps.setString(2, mappingKey2);
            }
            if (ps.execute()) {
                rs = ps.getResultSet();
                if (rs != null) {
                    if (rs.next()) {
                        String namingValue = rs.getString(1);
                        namingValue = (namingValue == null ? "" : namingValue);
                        mapping.put(cacheKey, namingValue);
                        return namingValue;
                    } else {
                        String namingValue = (originalValue == null ? "" : originalValue.toString());
                        mapping.put(cacheKey, namingValue);
                        return namingValue;
                    }
                } else {
                    String namingValue = (originalValue == null ? "" : originalValue.toString());
                    mapping.put(cacheKey, namingValue);
                    return namingValue;
                }
            } else {
                String namingValue = (originalValue == null ? "" : originalValue.toString());
                mapping.put(cacheKey, namingValue);
                return namingValue;
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return originalValue == null ? null : originalValue.toString();
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                    rs = null;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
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
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    private PreparedStatement uomNameStatement = null;
    private PreparedStatement uomIdNameStatement = null;
    private PreparedStatement stkattr1NameStatement = null;
    private PreparedStatement stkattr2NameStatement = null;
    private PreparedStatement stkattr3NameStatement = null;
    private PreparedStatement stkattr4NameStatement = null;
    private PreparedStatement stkattr5NameStatement = null;
    private PreparedStatement locNameStatement = null;
    private final List<PreparedStatement> preparedStatements = new ArrayList<>();
    private final Map<String, String> uomToUomNameMapping = new HashMap<>();
    private final Map<String, String> uomIdToUomIdNameMapping = new HashMap<>();
    private final Map<String, String> stkattr1IdToStkattr1NameMapping = new HashMap<>();
    private final Map<String, String> stkattr2IdToStkattr2NameMapping = new HashMap<>();
    private final Map<String, String> stkattr3IdToStkattr3NameMapping = new HashMap<>();
    private final Map<String, String> stkattr4IdToStkattr4NameMapping = new HashMap<>();
    private final Map<String, String> stkattr5IdToStkattr5NameMapping = new HashMap<>();
    private final Map<String, String> locIdToLocNameMapping = new HashMap<>();
}
