/*
 * Fills shop details into a bean when its shopId changes, reading one POS_SHOP_MAS row over the
 * shared local connection and writing the values through bean introspection. getSourceFieldName
 * and getTargetFieldNames tell the caller which field triggers this and which fields it writes.
 * action does all the work, while initialize and cleanup do nothing.
 */
package com.solrolin.app.pointadjn;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When shopId changes, fills shopName (and locId, where the bean has it and it is empty) from the
 * POS_SHOP_MAS row of that shop; an empty shop id clears shopName.
 */
class CustomizeShopIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeShopIdAutomator.class);
    private final String shopIdFieldName = "shopId";
    private final String shopNameFieldName = "shopName";
    private final String locIdFieldName = "locId";

    @Override
    public String getSourceFieldName() {
        return shopIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{shopNameFieldName, locIdFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            // describe lists the bean's readable properties. Its keys are checked before each set,
            // so a bean without shopName or locId is left alone instead of the set throwing.
            Map meta = PropertyUtils.describe(bean);
            String shopId = (String) PropertyUtils.getProperty(bean, shopIdFieldName);
            if (shopId == null || shopId.length() == 0) {
                if (meta.containsKey(shopNameFieldName)) {
                    PropertyUtils.setProperty(bean, shopNameFieldName, null);
                }
                return;
            }
            connection = LocalPersistence.getSharedConnection();
            statement = connection.prepareStatement("SELECT SHOP_NAME, LOC_ID FROM POS_SHOP_MAS WHERE SHOP_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            statement.setObject(1, shopId);
            resultSet = statement.executeQuery();
            // When no shop matches, the bean is left unchanged, and that includes any shopName
            // filled in earlier for another shop id.
            if (!resultSet.next()) {
                return;
            }
            if (meta.containsKey(shopNameFieldName)) {
                PropertyUtils.setProperty(bean, shopNameFieldName, resultSet.getString("SHOP_NAME"));
            }
            if (meta.containsKey(locIdFieldName)) {
                Object locId = PropertyUtils.getProperty(bean, locIdFieldName);
                // locId is filled only when it is empty, so a location that is already chosen is
                // kept. For example, locId "L1" stays even if the shop's LOC_ID is different.
                if (locId == null || locId.toString().length() == 0) {
                    PropertyUtils.setProperty(bean, locIdFieldName, resultSet.getString("LOC_ID"));
                }
            }
        } catch (Throwable throwable) {
            // Every failure is logged and swallowed here, including a shopId that is not a String,
            // so the bean may be left partly updated.
            LOG.error("error in action", throwable);
        } finally {
            // These are closed in the reverse order they were opened. Any of them may still be
            // null here after an early return.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {
    }
}
