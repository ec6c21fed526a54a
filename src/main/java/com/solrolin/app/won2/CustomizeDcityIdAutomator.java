/*
 * Fills a bean's dstateId and dcountryId from its dcityId by reading the matching EP_CITY row.
 * getSourceFieldName and getTargetFieldNames tell the Automator framework which field triggers
 * action and which fields it writes. initialize and cleanup do nothing. Each call opens and
 * releases its own statement and result set on the shared connection.
 */
package com.solrolin.app.won2;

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

@SuppressWarnings("unchecked")
class CustomizeDcityIdAutomator implements Automator {
    public String getSourceFieldName() {
        return dcityIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[] {dstateIdFieldName, dcountryIdFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object source, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            String dcityId = (String) PropertyUtils.getProperty(source, dcityIdFieldName);

            // A null or empty city id leaves both targets as they were and skips the query.
            if (dcityId == null || dcityId.length() == 0) {
                return;
            }

            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(
                    "SELECT * FROM EP_CITY WHERE CITY_ID = ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, dcityId);
            resultSet = preparedStatement.executeQuery();
            // An unknown city leaves both targets unchanged rather than clearing them.
            if (!resultSet.next()) {
                return;
            }
            // A null STATE_ID column is copied as null.
            String stateId = resultSet.getString("STATE_ID");
            // describe lists the bean's properties; each target is written only when present, so a
            // bean lacking one of them is skipped instead of throwing.
            Map<String, Object> propertyMap = PropertyUtils.describe(source);
            if (propertyMap.containsKey(dstateIdFieldName)) {
                PropertyUtils.setProperty(source, dstateIdFieldName, stateId);
            }
            String countryId = resultSet.getString("COUNTRY_ID");
            if (propertyMap.containsKey(dcountryIdFieldName)) {
                PropertyUtils.setProperty(source, dcountryIdFieldName, countryId);
            }
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeDcityIdAutomator.class);
    private final String dcityIdFieldName = "dcityId";
    private final String dstateIdFieldName = "dstateId";
    private final String dcountryIdFieldName = "dcountryId";

}
