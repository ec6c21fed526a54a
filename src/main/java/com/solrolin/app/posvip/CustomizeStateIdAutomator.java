/*
 * Automator keyed on stateId that copies COUNTRY_ID from the matching EP_STATE row into the bean's
 * countryId. It follows the city automator's pattern: a reflective read, one parameterised query
 * on the shared connection, and a write only if the bean has a countryId property. A blank stateId
 * or no matching row changes nothing. Any exception is logged, and the JDBC resources are closed
 * in finally.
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

/**
 * Fills countryId from EP_STATE when stateId changes.
 */
class CustomizeStateIdAutomator
        implements Automator {

    public CustomizeStateIdAutomator() {
    }

    public String getSourceFieldName() {
        return stateIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{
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


            String stateId = (String) PropertyUtils.getProperty(param, stateIdFieldName);
            // A null or empty state id ends the call before any database work.
            if (stateId == null || stateId.length() == 0) {
                return;
            }

            connection = LocalPersistence.getSharedConnection();
            ps = connection.prepareStatement("SELECT * FROM EP_STATE WHERE STATE_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);

            ps.setObject(1, stateId);
            rs = ps.executeQuery();


            // Only the first row is read; an unknown state leaves countryId untouched.
            if (rs.next()) {


                // describe runs only after a row is found, so a miss needs no reflection over the
                // bean.
                java.util.Map meta = PropertyUtils.describe(param);


                String countryId = rs.getString("COUNTRY_ID");
                if (meta.containsKey(countryIdFieldName)) {
                    PropertyUtils.setProperty(param, countryIdFieldName, countryId);
                }

            }


        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        } finally {
            // These close in reverse order of opening on every path, including the early return.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeStateIdAutomator.class);

    /**
     * 把相關的field 放在這格設定區
     */
    private final String stateIdFieldName = "stateId";
    private final String countryIdFieldName = "countryId";
}
