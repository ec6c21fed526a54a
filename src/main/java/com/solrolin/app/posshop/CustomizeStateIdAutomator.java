/*
 * Copies countryId onto a bean from the EP_STATE row whose STATE_ID matches the bean's stateId. It
 * reports stateId as its source field and countryId as its single target. action follows one path:
 * read the property, run a parameterised query on the LocalPersistence connection, and write the
 * column back only if the bean has the property. It then closes the result set, statement and
 * connection.
 */
package com.solrolin.app.posshop;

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

class CustomizeStateIdAutomator implements Automator {

    private final String stateIdFieldName = "stateId";
    private final String countryIdFieldName = "countryId";

    @Override
    public String getSourceFieldName() {
        return this.stateIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{this.countryIdFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContextArray) {
    }

    @Override
    public void action(Object applicant, ValueContext[] valueContextArray) {
        Connection con = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            // The value read here is stateId, even though the local variable is named
            // cityIdFieldvalue. A non-String value fails the cast and is handled by the catch
            // block.
            String cityIdFieldvalue = (String) PropertyUtils.getProperty(applicant, this.stateIdFieldName);
            if (cityIdFieldvalue == null || cityIdFieldvalue.length() == 0) {
                return;
            }
            con = LocalPersistence.getSharedConnection();
            statement = con.prepareStatement("SELECT * FROM EP_STATE WHERE STATE_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            statement.setObject(1, cityIdFieldvalue);
            resultSet = statement.executeQuery();
            // When no EP_STATE row matches, countryId is left as it was.
            if (resultSet.next()) {
                Map describMap = PropertyUtils.describe(applicant);
                String countryFieldValue = resultSet.getString("COUNTRY_ID");
                // A bean without a countryId property is skipped rather than failing in
                // setProperty.
                if (describMap.containsKey(this.countryIdFieldName)) {
                    PropertyUtils.setProperty(applicant, this.countryIdFieldName, countryFieldValue);
                }
            } else {
                return;
            }
        } catch (Throwable ex) {
            // Errors are only logged, so the caller continues without knowing the lookup failed.
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            LocalPersistence.closeConnection(con);
        }
    }

    @Override
    public void cleanup() {
    }
    /*
     * log
     */
    private static final Log LOG = LogFactory.getLog(CustomizeStateIdAutomator.class);
}
