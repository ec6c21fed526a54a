/*
 * Automator keyed on cityId that copies the city's STATE_ID and COUNTRY_ID from EP_CITY into the
 * bean's stateId and countryId. It reads cityId by reflection, runs one parameterised query on the
 * shared connection, and sets each target only if the bean has that property. A blank cityId or an
 * unknown city leaves both targets unchanged. Errors are logged, and the result set, statement and
 * connection are closed in finally.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeCityIdAutomator
        implements Automator {

    public CustomizeCityIdAutomator() {
    }

    public String getSourceFieldName() {
        return cityIdFieldName;
    }

    /**
     * Lists the two fields that the action below may overwrite.
     */
    public String[] getTargetFieldNames() {
        return new String[]{
                    stateIdFieldName,
                    countryIdFieldName

                };
    }

    public void initialize(ValueContext[] param) {
    }

    public void action(Object param, ValueContext[] param2) {
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {


            String cityId = (String) PropertyUtils.getProperty(param, cityIdFieldName);
            // A null or empty city id returns before any connection is taken.
            if (cityId == null || cityId.length() == 0) {
                return;
            }

            connection = LocalPersistence.getSharedConnection();
            // The id is bound as a parameter, and the columns are read by name below.
            ps = connection.prepareStatement("SELECT * FROM EP_CITY WHERE CITY_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);

            ps.setObject(1, cityId);
            rs = ps.executeQuery();


            // Only the first matching row is used; no match leaves stateId and countryId as they
            // were.
            if (rs.next()) {

                String stateId = rs.getString("STATE_ID");
                // The property map is built once and serves both targets; a NULL column is copied
                // through as null.
                java.util.Map meta = PropertyUtils.describe(param);
                if (meta.containsKey(stateIdFieldName)) {
                    PropertyUtils.setProperty(param, stateIdFieldName, stateId);
                }

                String countryId = rs.getString("COUNTRY_ID");
                if (meta.containsKey(countryIdFieldName)) {
                    PropertyUtils.setProperty(param, countryIdFieldName, countryId);
                }

            }


        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        } finally {
            // These run after the early return too, with whatever resources were opened by then.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeCityIdAutomator.class);

    /**
     * 把相關的field 放在這格設定區
     */
    private final String cityIdFieldName = "cityId";
    private final String stateIdFieldName = "stateId";
    private final String countryIdFieldName = "countryId";
}
