/*
 * When the bean's shopId property is non-empty, the code looks up that shop's tax id, tax rate and
 * tax flag in POS_SHOP_MAS and copies them onto the same bean. Each value goes to taxId, taxRate
 * or taxFlg only if the bean has that property. getSourceFieldName and getTargetFieldNames declare
 * shopId as the input and the three tax properties as outputs. initialize and cleanup do nothing.
 * Any error is logged and not rethrown, and the finally block closes the result set, statement and
 * connection.
 */
package com.solrolin.app.mposan;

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

class CustomizeShopIdAutomator
        implements Automator {

    @Override
    public String getSourceFieldName() {
        return shopIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // Lists the bean properties that action may write, in a different order from the one
        // action sets them.
        return new String[]{taxIdFieldName, taxFlgFieldName, taxRateFieldName};
        
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(
            Object instance,
            ValueContext[] valueContext) {
        // Declared outside the try so the finally block can close whichever were opened; each
        // stays null if an earlier return or exception skips it.
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet resultSet = null;

        try {
            String shopId = (String) PropertyUtils.getProperty(instance, shopIdFieldName);

            // A null or empty shop id leaves the bean unchanged and opens no connection.
            if (shopId==null || shopId.length()==0) {
                return;
            }

            // The property map is used only to check which target properties exist, so a bean
            // without taxFlg, for example, just skips that field.
            Map properties = PropertyUtils.describe(instance);
            connection = LocalPersistence.getSharedConnection();

            final String queryStatement = "SELECT TAX_ID,TAX_RATE,TAX_FLG FROM POS_SHOP_MAS WHERE SHOP_ID= ?";

            ps = connection.prepareStatement(queryStatement, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, shopId);
            resultSet = ps.executeQuery();
            // With no matching shop the bean is left unchanged; if several rows match, only the
            // first is read.
            if (!resultSet.next()) {
                return;
            }

            String taxId = resultSet.getString(1);
            // A null TAX_RATE gives a null rate; the tax id and flag are still set.
            BigDecimal taxRate = resultSet.getBigDecimal(2);
            String taxFlg = resultSet.getString(3);

            if (properties.containsKey(taxIdFieldName)) {
                
                    PropertyUtils.setProperty(instance, taxIdFieldName, taxId);
                
            }
            if (properties.containsKey(taxRateFieldName)) {
                PropertyUtils.setProperty(instance, taxRateFieldName, taxRate);
            }
            if (properties.containsKey(taxFlgFieldName)) {
                // Any flag other than exactly "Y", including null or "y", is stored as 'N'.
                PropertyUtils.setProperty(instance, taxFlgFieldName, "Y".equals(taxFlg) ? 'Y' : 'N');
            }
        } catch (Throwable throwable) {
            // Because Throwable is caught, a failure in a later setProperty leaves the earlier
            // properties already written.
            LOG.error("error in action", throwable);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {
    }
    private final static Log LOG = LogFactory.getLog(CustomizeShopIdAutomator.class);
    private final String shopIdFieldName = "shopId";
    private final String taxIdFieldName = "taxId";
    private final String taxRateFieldName = "taxRate";
    private final String taxFlgFieldName = "taxFlg";
}
