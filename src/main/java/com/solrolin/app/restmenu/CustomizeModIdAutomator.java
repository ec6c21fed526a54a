/*
 * Resolves a module id on a bean to its name. action reads modId and queries MODMAS by that id and
 * the organisation id from the application home. It then writes the first row's NAME column into
 * the bean's name property, if the bean has one. initialize has to run first, because the
 * organisation id comes from the home that it stores.
 */
package com.solrolin.app.restmenu;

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

class CustomizeModIdAutomator implements Automator {

    public String getSourceFieldName() {
        return this.modIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{
                    this.modNameFieldName
                };
    }

    public void initialize(ValueContext[] valueContexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object curTargetObject, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;

        try {
            // The organisation id comes from the application home captured in initialize, not from
            // the shared session objects.
            String orgId = applicationHome.getOrgId();
            String key = (String) PropertyUtils.getProperty(curTargetObject, this.modIdFieldName);

            // With a null or empty modId no query is made and name keeps its value.
            if (key == null || key.length() == 0) {
                return;
            }

            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT * FROM MODMAS WHERE MOD_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, key);
            preparedStatement.setObject(2, orgId);
            resultSet = preparedStatement.executeQuery();

            // An unknown module id leaves the bean untouched.
            if (!resultSet.next()) {
                return;
            }

            String superGroupCode = resultSet.getString("NAME");
            Map propertyDescriptionMap = PropertyUtils.describe(curTargetObject);

            // A bean without a name property is skipped rather than raising an error.
            if (propertyDescriptionMap.containsKey(this.modNameFieldName)) {
                PropertyUtils.setProperty(curTargetObject, this.modNameFieldName, superGroupCode);
            }
        } catch (Throwable th) {
            // Errors are logged only. The finally block releases the JDBC resources on every path.
            LOG.error("error in action", th);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomizeModIdAutomator.class);
    private final String modIdFieldName = "modId";
    private final String modNameFieldName = "name";
    private final String orgIdFieldName = "orgId";
    private ApplicationHome applicationHome;
}
