/*
 * Keeps a bean's description and optType in step with its optId by reading the OPTMAS row for that
 * id within the current organisation. initialize captures the application home, and action reads
 * its org id on each call, so initialize must run first. The Automator framework learns from
 * getSourceFieldName and getTargetFieldNames which field triggers action and which fields it
 * writes. Each action call opens and releases its own statement and result set.
 */
package com.solrolin.app.won2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("unchecked")
class CustomizeOptIdAutomator implements Automator {
    public String getSourceFieldName() {
        return optIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[] {descriptionFieldName, optTypeFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object source, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            String optId = (String) PropertyUtils.getProperty(source, optIdFieldName);
            // A null application home throws here, before any field is touched; the catch only
            // logs it.
            String orgId = applicationHome.getOrgId();
            // describe runs before the blank check because the blank branch also needs to know
            // which targets exist.
            Map<String, Object> propertyMap = PropertyUtils.describe(source);
            // A blank id clears description and resets optType to the character 'I', without a
            // query.
            if (optId == null || optId.length() == 0) {
                if (propertyMap.containsKey(descriptionFieldName)) {
                    PropertyUtils.setProperty(source, descriptionFieldName, null);
                }
                if (propertyMap.containsKey(optTypeFieldName)) {
                    PropertyUtils.setProperty(source, optTypeFieldName, 'I');
                }
                return;
            }

            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(
                    "SELECT * FROM OPTMAS WHERE OPT_ID = ? AND ORG_ID = ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, optId);
            preparedStatement.setObject(2, orgId);
            resultSet = preparedStatement.executeQuery();
            // An unknown id resets optType to 'I' but leaves description as it was.
            if (!resultSet.next()) {
                if (propertyMap.containsKey(optTypeFieldName)) {
                    PropertyUtils.setProperty(source, optTypeFieldName, 'I');
                }
                return;
            }
            // A null DESCRIPTION column is copied as null.
            String description = resultSet.getString("DESCRIPTION");
            if (propertyMap.containsKey(descriptionFieldName)) {
                PropertyUtils.setProperty(source, descriptionFieldName, description);
            }
            String optType = resultSet.getString("OPT_TYPE");
            if (propertyMap.containsKey(optTypeFieldName)) {
                // Only the first character of OPT_TYPE is stored. A null or empty column throws
                // after description is already written, and the catch only logs it.
                PropertyUtils.setProperty(source, optTypeFieldName, optType.charAt(0));
            }
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        } finally {
            // Released in reverse order of opening on every path, including both early returns.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeOptIdAutomator.class);
    private final String optIdFieldName = "optId";
    private final String descriptionFieldName = "description";
    private final String optTypeFieldName = "optType";
    private ApplicationHome applicationHome;
}
