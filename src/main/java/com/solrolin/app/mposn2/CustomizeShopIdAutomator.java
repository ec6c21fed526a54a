/*
 * Fills a bean's tax id, tax rate and tax flag from the POS_SHOP_MAS row whose SHOP_ID matches the
 * bean's shopId property. The framework is told that shopId is the source field and the three tax
 * properties are the targets. action reads shopId, runs one parameterised query, and writes each
 * value only onto a property that the bean actually exposes. Any failure is logged and swallowed,
 * and the result set, statement and connection are passed to the LocalPersistence close methods in
 * finally on every path. initialize and cleanup do nothing, so an instance keeps no state between
 * calls.
 */
package com.solrolin.app.mposn2;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeShopIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeShopIdAutomator.class);
    /**
     * Bean property names, fixed per instance by the constructor and shared by the field-name
     * getters and action.
     */
    private final String shopIdFieldName;
    private final String taxIdFieldName;
    private final String taxRateFieldName;
    private final String taxFlgFieldName;
    
    public CustomizeShopIdAutomator() {
        shopIdFieldName = "shopId";
        taxIdFieldName = "taxId";
        taxRateFieldName = "taxRate";
        taxFlgFieldName = "taxFlg";        
    }

    @Override
    public String getSourceFieldName() {
        return shopIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // A new array on each call, ordered taxId, taxFlg, taxRate, which differs from the order
        // the values are read in action.
        return new String[]{taxIdFieldName, taxFlgFieldName, taxRateFieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
    }

    @Override
    public void action(Object bean, ValueContext[] vcs) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet rs = null;
        try {
            // A non-String shopId throws ClassCastException, which is logged by the catch below; a
            // null or empty id returns before any connection is opened.
            String shopId = (String) PropertyUtils.getProperty(bean, shopIdFieldName);
            if(shopId == null || shopId.length()==0){
                return;
            }
            // Property names the bean can read; checking them lets a bean lacking, say, taxRate
            // still receive the id and flag.
            Map meta = PropertyUtils.describe(bean);

            String taxId, taxFlg;
            BigDecimal taxRate;

            connection = LocalPersistence.getSharedConnection();
            String sqlStr = "SELECT TAX_ID,TAX_RATE,TAX_FLG FROM POS_SHOP_MAS WHERE SHOP_ID= ?";
            
            preparedStatement = connection.prepareStatement(sqlStr, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            // The shop id is bound as a parameter rather than joined into the SQL text.
            preparedStatement.setObject(1, shopId);
            rs = preparedStatement.executeQuery();

            // With no matching shop the targets keep their old values; finally still closes the
            // statement and connection.
            if (!rs.next()) {
                return;
            }
            // Only the first row is read, and columns are taken by position in SELECT order.
            taxId = rs.getString(1);
            // Reads the rate as a BigDecimal so no decimal digits are lost through a double. A
            // null TAX_RATE gives a null rate, and the tax id and flag are still set.
            taxRate = rs.getBigDecimal(2);
            taxFlg = rs.getString(3);

            if (meta.containsKey(taxIdFieldName)) {
                PropertyUtils.setProperty(bean, taxIdFieldName, taxId);
            }
            if (meta.containsKey(taxRateFieldName)) {
                PropertyUtils.setProperty(bean, taxRateFieldName, taxRate);
            }
            if (meta.containsKey(taxFlgFieldName)) {
                // Any flag other than "Y", including a null TAX_FLG, becomes 'N'.
                PropertyUtils.setProperty(bean, taxFlgFieldName, "Y".equals(taxFlg) ? new Character('Y') : new Character('N'));
            }
            

            
        } catch (Throwable th) {
            // Properties already written before a failure stay written, and the caller gets no
            // sign that anything failed.
            LOG.error("error in action", th);
        } finally {
            // Closed in the reverse order of opening.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {
    }
}
