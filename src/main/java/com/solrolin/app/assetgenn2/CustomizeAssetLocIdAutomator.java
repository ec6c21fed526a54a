/*
 * Automator that fills assetLocName when assetLocId changes, by reading the NAME column of the
 * ASSET_LOCATION row with that id over the shared local connection. A null or empty id clears the
 * name. An id with no matching row leaves the name unchanged. Failures are logged and never
 * thrown. The result set, statement and connection are closed in finally on every path.
 */
package com.solrolin.app.assetgenn2;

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

class CustomizeAssetLocIdAutomator implements Automator {
    private static final Log LOG = LogFactory.getLog(CustomizeAssetLocIdAutomator.class);

    private final String assetLocIdFieldName = "assetLocId";
    private final String assetLocNameFieldName = "assetLocName";

    public String getSourceFieldName() {
        return assetLocIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{assetLocNameFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object target, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            // The property map is used to check that the bean has assetLocName before writing it,
            // so beans without that property are skipped and do not throw.
            Map meta = PropertyUtils.describe(target);
            String assetLocId = (String) PropertyUtils.getProperty(target, assetLocIdFieldName);

            if (assetLocId == null || assetLocId.length() == 0) {
                if (meta.containsKey(assetLocNameFieldName)) {
                    PropertyUtils.setProperty(target, assetLocNameFieldName, null);
                }
                return;
            }
            
            connection = LocalPersistence.getSharedConnection();
            // The id is bound as a parameter. Forward-only and read-only are enough because only
            // the first row is read.
            preparedStatement = connection.prepareStatement("SELECT * FROM ASSET_LOCATION WHERE ASSET_LOC_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, assetLocId);
            resultSet = preparedStatement.executeQuery();
            // No match returns without touching assetLocName, so a name set for an earlier id
            // stays in place.
            if (!resultSet.next()) {
                return;
            }
            
            String assetLocName = resultSet.getString("NAME");
            if (meta.containsKey(assetLocNameFieldName)) {
                PropertyUtils.setProperty(target, assetLocNameFieldName, assetLocName);
            }
            
        } catch (Throwable t) {
            // Throwable is caught, Errors included, so the caller never sees a failed lookup
            // beyond this log entry.
            LOG.error("error in action", t);
        } finally {
            // The finally block also runs on the early returns above, including the empty-id
            // return where nothing was opened.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void cleanup() {
    }
}
