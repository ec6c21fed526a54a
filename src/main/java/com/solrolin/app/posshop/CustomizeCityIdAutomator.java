/*
 * Copies stateId and countryId onto a bean from the EP_CITY row whose CITY_ID matches the bean's
 * cityId. The automator reports cityId as its source field and the two ids as its targets. action
 * reads cityId with PropertyUtils and queries EP_CITY on the LocalPersistence connection. It then
 * writes STATE_ID and COUNTRY_ID back to whichever of the two bean properties exist. initialize
 * and cleanup do nothing, so no state is kept between calls.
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

class CustomizeCityIdAutomator implements Automator {

    /**
     * These are the bean property names passed to PropertyUtils. action casts the cityId value to
     * String.
     */
    private final String cityIdFieldName = "cityId";
    private final String stateIdFieldName = "stateId";
    private final String countryIdFieldName = "countryId";

    @Override
    public String getSourceFieldName() {
        return this.cityIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{this.stateIdFieldName, this.countryIdFieldName};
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
            String cityIdFieldvalue = (String) PropertyUtils.getProperty(applicant, this.cityIdFieldName);
            // A null or empty cityId skips the query and leaves the bean unchanged. The finally
            // block still runs, so the close helpers receive null.
            if (cityIdFieldvalue == null || cityIdFieldvalue.length() == 0) {
                return;
            }
            con = LocalPersistence.getSharedConnection();
            statement = con.prepareStatement("SELECT * FROM EP_CITY WHERE CITY_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            statement.setObject(1, cityIdFieldvalue);
            resultSet = statement.executeQuery();
            // Only the first matching row is used. If no row matches, stateId and countryId keep
            // their current values.
            if (resultSet.next()) {
                String stateFieldValue = resultSet.getString("STATE_ID");
                // describe maps the bean's readable properties. The containsKey checks let a bean
                // that has only one of the two target properties receive just that one.
                Map describMap = PropertyUtils.describe(applicant);
                if (describMap.containsKey(this.stateIdFieldName)) {
                    PropertyUtils.setProperty(applicant, this.stateIdFieldName, stateFieldValue);
                }
                String countryFieldValue = resultSet.getString("COUNTRY_ID");
                if (describMap.containsKey(this.countryIdFieldName)) {
                    PropertyUtils.setProperty(applicant, this.countryIdFieldName, countryFieldValue);
                }
            } else {
                return;
            }
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        } finally {
            // Resources are closed in the reverse order of opening.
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
    private static final Log LOG = LogFactory.getLog(CustomizeCityIdAutomator.class);
}
