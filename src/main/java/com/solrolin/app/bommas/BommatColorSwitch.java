/*
 * Chooses a highlight colour for a material row: warningColor when BOMMAT_ALT holds at least one
 * row with the same stkId and matNo, otherwise null. Each call runs its own query on the shared
 * connection and closes what it opened.
 */
package com.solrolin.app.bommas;

import com.bririren.framework.ColorSwitch;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;

import java.awt.Color;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Color switcher for Materials.
 */
class BommatColorSwitch implements ColorSwitch {

    public Color getSuggestedColor(Object rowObject, ValueContext[] valueContexts) {

        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;

        try {            
        // The commas are stripped before parsing, so "1,250" becomes 1250. An empty or non-numeric
        // value throws NumberFormatException here, before the stkId check, and ends in the catch
        // block.
        BigDecimal matNo = new BigDecimal(PropertyUtils.getSimpleProperty(rowObject, PROPERTY_MAT_NO).toString().replaceAll(",", ""));
        String stkId = PropertyUtils.getSimpleProperty(rowObject, PROPERTY_STK_ID).toString();
        // An empty stkId returns null without querying.
        if (stkId == null || stkId.length() == 0) {
            return null;
        } else {
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT * FROM BOMMAT_ALT " +
                    "WHERE STK_ID = ? " +
                    " AND MAT_NO = ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, stkId);
            preparedStatement.setObject(2, matNo);
            resultSet = preparedStatement.executeQuery();
            // Only whether a row exists matters, so the first row is enough.
            if (resultSet.next()) {
                return warningColor;
            } else {
                return null;
            }
        }
        } catch (Throwable th) {
            LOG.error("error getting suggested color", th);
            return null;
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }
    
    private static final Log LOG = LogFactory.getLog(BommatColorSwitch.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_MAT_NO = "matNo";
    
    /**
     * The fixed RGB colour returned for rows that have replacements.
     */
    private final Color warningColor = new Color(255, 201, 14);
}
