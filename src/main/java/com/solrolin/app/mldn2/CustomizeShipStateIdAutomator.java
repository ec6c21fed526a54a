/*
 * Sets a bean's shipCountryId from the EP_STATE row whose STATE_ID matches its shipStateId.
 * getSourceFieldName and getTargetFieldNames report that read-and-write pair, and action performs
 * one JDBC lookup per call through LocalPersistence. All fields are constants and the lifecycle
 * methods do nothing, so calls share no state.
 */
package com.solrolin.app.mldn2;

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

class CustomizeShipStateIdAutomator implements Automator {
    private static final Log LOG = LogFactory.getLog(CustomizeShipStateIdAutomator.class);
    private final String stateIdFieldName = "shipStateId";
    private final String countryIdFieldName = "shipCountryId";

    @Override
    public String getSourceFieldName() {
        return stateIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[] {countryIdFieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
    }

    @Override
    public void action(Object o, ValueContext[] vcs) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // If the value is not a String, this cast fails. The exception is logged below rather
            // than passed to the caller.
            String stateIdFieldValue = (String) PropertyUtils.getProperty(o, stateIdFieldName);
            
            // A null or empty state id returns early and leaves shipCountryId unchanged.
            if (stateIdFieldValue == null || stateIdFieldValue.length() == 0) {
                return;
            }
            
            con = LocalPersistence.getSharedConnection();
            ps = con.prepareStatement("SELECT * FROM EP_STATE WHERE STATE_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, stateIdFieldValue);
            rs = ps.executeQuery();
            
            // With no matching state row, shipCountryId keeps its previous value. With several,
            // only the first row counts.
            if (!rs.next()) {
                return;
            }
            
            // The bean is described only after a row is found, so that reflective work is skipped
            // when there is nothing to copy.
            Map props = PropertyUtils.describe(o);
            

            String countryIdFieldValue = rs.getString("COUNTRY_ID");
            // The check skips a bean that has no shipCountryId property instead of letting
            // setProperty fail.
            if (props.containsKey(countryIdFieldName)) {
                PropertyUtils.setProperty(o, countryIdFieldName, countryIdFieldValue);
            }
            
        } catch (Throwable t) {
            LOG.error("error in action", t);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }
    }

    @Override
    public void cleanup() {
    }
}
