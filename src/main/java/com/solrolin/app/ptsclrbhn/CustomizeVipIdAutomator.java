/*
 * Looks up a VIP record by the bean's vipId and copies its class, name and expiry date onto the
 * same bean. action reads the source property, runs one parameterized query, then writes each
 * target property the bean exposes; initialize and cleanup do nothing, so no state is kept between
 * calls.
 */
package com.solrolin.app.ptsclrbhn;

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
 * When the VIP of a points clearing line changes, fills the line's VIP class, name and point
 * expiry date from POS_VIP_MAS; fields the bean lacks are skipped.
 */
class CustomizeVipIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeVipIdAutomator.class);
    private final String vipIdFieldName = "vipId";
    private final String classIdFieldName = "classId";
    private final String nameFieldName = "name";
    private final String expireDateFieldName = "expireDate";

    @Override
    public String getSourceFieldName() {
        return vipIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{classIdFieldName, nameFieldName, expireDateFieldName};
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
            // A vipId property that is not a String throws ClassCastException here, which the
            // catch below logs.
            String vipId = (String) PropertyUtils.getProperty(bean, vipIdFieldName);
            if (vipId == null || vipId.length() == 0) {
                return;
            }
            connection = LocalPersistence.getSharedConnection();
            statement = connection.prepareStatement("SELECT CLASS_ID, NAME, EXPIRE_DATE FROM POS_VIP_MAS WHERE VIP_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            statement.setObject(1, vipId);
            resultSet = statement.executeQuery();
            // With no matching row the target fields keep their old values rather than being
            // cleared; only the first row is ever read.
            if (!resultSet.next()) {
                return;
            }
            // describe maps each readable property name, so containsKey tests whether the bean has
            // that field.
            Map meta = PropertyUtils.describe(bean);
            if (meta.containsKey(classIdFieldName)) {
                PropertyUtils.setProperty(bean, classIdFieldName, resultSet.getString("CLASS_ID"));
            }
            if (meta.containsKey(nameFieldName)) {
                PropertyUtils.setProperty(bean, nameFieldName, resultSet.getString("NAME"));
            }
            if (meta.containsKey(expireDateFieldName)) {
                PropertyUtils.setProperty(bean, expireDateFieldName, resultSet.getTimestamp("EXPIRE_DATE"));
            }
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        } finally {
            // Closes in reverse order of opening; this also runs after both early returns.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {
    }
}
