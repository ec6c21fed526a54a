/*
 * Fills a bean's dcountryId from its dstateId by reading the matching EP_STATE row. The Automator
 * framework learns from getSourceFieldName and getTargetFieldNames which field triggers action and
 * which one it writes; initialize and cleanup do nothing. Each call opens and releases its own
 * statement and result set.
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
class CustomizeDstateIdAutomator implements Automator {
    public String getSourceFieldName() {
        return dstateIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[] {dcountryIdFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object source, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            String dstateId = (String) PropertyUtils.getProperty(source, dstateIdFieldName);

            // A null or empty state id leaves dcountryId unchanged and skips the query.
            if (dstateId == null || dstateId.length() == 0) {
                return;
            }

            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(
                    "SELECT * FROM EP_STATE WHERE STATE_ID = ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, dstateId);
            resultSet = preparedStatement.executeQuery();
            // An unknown state leaves dcountryId as it was.
            if (!resultSet.next()) {
                return;
            }
            // dcountryId is written only when describe shows the bean has it; a null COUNTRY_ID is
            // copied as null.
            Map<String, Object> propertyMap = PropertyUtils.describe(source);
            String countryId = resultSet.getString("COUNTRY_ID");
            if (propertyMap.containsKey(dcountryIdFieldName)) {
                PropertyUtils.setProperty(source, dcountryIdFieldName, countryId);
            }
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        } finally {
            // Released in reverse order of opening, even after an early return.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeDstateIdAutomator.class);
    private final String dstateIdFieldName = "dstateId";
    private final String dcountryIdFieldName = "dcountryId";

}
