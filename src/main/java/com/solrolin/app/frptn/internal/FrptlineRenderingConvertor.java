package com.solrolin.app.frptn.internal;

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
 * Turns an org id or an account id into its name for display, caching each answer per column so a
 * repeated id costs one query.
 */
public class FrptlineRenderingConvertor implements RenderingConvertor {

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Statements are closed only when the object is finalized or close is called directly.
        this.close();
    }

    @Override
    public String getConvertedValueString(String column, Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        ResultSet resultSet = null;
        try {
            // Empty cells never reach the database and always show as blank.
            if (value == null || value.toString().length() == 0) {
                return "";
            }
            // An ORG_ID on the row wins over one in the parameter map.
            String orgId = (String) columnToValueMapping.get("ORG_ID") == null ? (String) parameterMap.get("ORG_ID") : (String) columnToValueMapping.get("ORG_ID");
            String lAccId = (String) columnToValueMapping.get("L_ACC_ID");
            String rAccId = (String) columnToValueMapping.get("R_ACC_ID");

            Map<String, String> mapping;
            PreparedStatement preparedStatement;
            String identifier1, identifier2;
            if ("ORG_NAME".equals(column)) {
                mapping = orgIdToOrgNameMapping;
                preparedStatement = orgNameStatement;
                identifier1 = orgId == null ? "" : orgId;
                identifier2 = null;
            } else if ("L_ACC_NAME".equals(column)) {
                mapping = lAccIdToAccNameMapping;
                preparedStatement = lAccNameStatement;
                identifier1 = lAccId == null ? "" : lAccId;
                identifier2 = orgId;
            } else if ("R_ACC_NAME".equals(column)) {
                mapping = rAccIdToAccNameMapping;
                preparedStatement = rAccNameStatement;
                identifier1 = rAccId == null ? "" : rAccId;
                identifier2 = orgId;
            } else {
                // Other columns return null, which leaves their value to the caller.
                return null;
            }

            String cacheKey = identifier2 == null ? identifier1 : identifier1 + "\u0000" + identifier2;
            // A cached empty string is not null, so it is returned without another query.
            if (mapping.get(cacheKey) != null) {
                return mapping.get(cacheKey);
            }

            preparedStatement.setString(1, identifier1);
            // Only the account queries have a second placeholder, so the org query gets one
            // parameter.
            if (identifier2 != null) {
                preparedStatement.setString(2, identifier2);
            }

            if (!preparedStatement.execute()) {
                // no resultSet, cannot give correct value
                String name = value == null ? "" : value.toString();
                // A miss caches the raw value, so a later lookup of the same id returns that first
                // raw value even when the new value differs.
                mapping.put(cacheKey, name);
                return name;
            }

            resultSet = preparedStatement.getResultSet();
            if (resultSet == null || !resultSet.next()) {
                // unable to find specified name, put mapping and return original value
                String name = value == null ? "" : value.toString();
                mapping.put(cacheKey, name);
                return name;
            }

            String name = resultSet.getString(1);
            name = name == null ? "" : name;
            // Cache keys hold the id and the org, so each org keeps its own name for an account
            // id.
            mapping.put(cacheKey, name);
            return name;
        }
        catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);

            // On any error the user is shown a message and null is returned; nothing is cached, so
            // the next call tries again.
            return null;
        }
        finally {
            try {
                if (resultSet != null) {
                    resultSet.close();
                    resultSet = null;
                }
            }
            catch (Throwable t) {
                t.printStackTrace();
            }
        }

    }

    @Override
    public String getConvertedValueString(Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void close() {
        try {
            // One failing close stops the loop, leaving the later statements open.
            for (PreparedStatement statement : preparedStatements) {
                statement.close();
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public FrptlineRenderingConvertor() {
        try {
            // If prepare fails, the fields stay null and the list holds only the statements made
            // so far.
            Connection conn = Engine.getSharedConnection();
            orgNameStatement = conn.prepareStatement("SELECT NAME FROM EP_ORG WHERE ORG_ID = ?");
            lAccNameStatement = conn.prepareStatement("SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?");
            rAccNameStatement = conn.prepareStatement("SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?");

            preparedStatements.add(orgNameStatement);
            preparedStatements.add(lAccNameStatement);
            preparedStatements.add(rAccNameStatement);
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }
    private PreparedStatement orgNameStatement = null;
    private PreparedStatement lAccNameStatement = null;
    private PreparedStatement rAccNameStatement = null;

    private final List<PreparedStatement> preparedStatements = new ArrayList<>();
    private final Map<String, String> orgIdToOrgNameMapping = new HashMap<>();
    private final Map<String, String> lAccIdToAccNameMapping = new HashMap<>();
    private final Map<String, String> rAccIdToAccNameMapping = new HashMap<>();

}
