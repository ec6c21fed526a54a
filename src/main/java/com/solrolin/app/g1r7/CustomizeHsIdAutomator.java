/*
 * Fills a bean's hsName from its hsId by looking up the STKHS row with that HS_ID and copying the
 * row's NAME column. getSourceFieldName reports hsId and getTargetFieldNames reports hsName.
 * initialize and cleanup do nothing, so all the work happens in action, which acquires and
 * releases its own connection, statement and result set on every call.
 */
package com.solrolin.app.g1r7;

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

class CustomizeHsIdAutomator implements Automator {

    private final String hsIdFieldName = "hsId";
    private final String hsNameFieldName = "hsName";

    @Override
    public void initialize(final ValueContext[] vcs) {
    }

    @Override
    public String getSourceFieldName() {
        return hsIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{
                hsNameFieldName
        };
    }

    @Override
    public void action(final Object targetBean, final ValueContext[] vcs) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            String hsId = (String) PropertyUtils.getProperty(targetBean, hsIdFieldName);
            // A null or empty hsId skips the query and leaves hsName untouched. Only the first
            // matching row is read, and when no row matches, hsName also stays as it was.
            if (hsId != null && hsId.length() > 0) {
                connection = LocalPersistence.getSharedConnection();
                preparedStatement = connection.prepareStatement("SELECT * FROM STKHS WHERE HS_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setObject(1, hsId);
                resultSet = preparedStatement.executeQuery();
                if (resultSet.next()) {
                    Map propertyMap = PropertyUtils.describe(targetBean);
                    String hsName = resultSet.getString("NAME");
                    // describe lists the bean's readable properties, so a bean without hsName is
                    // skipped instead of making setProperty throw.
                    if (propertyMap.containsKey(hsNameFieldName)) {
                        PropertyUtils.setProperty(targetBean, hsNameFieldName, hsName);
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure, including a non-String hsId failing the cast, is logged here and not
            // rethrown, so action never passes an exception to its caller.
            LOG.error("error in action", e);
        } finally {
            // The result set, statement and connection are handed back in reverse order of
            // acquisition, whether or not the query ran.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeHsIdAutomator.class);
}
