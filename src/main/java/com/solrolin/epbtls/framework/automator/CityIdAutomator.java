/*
 * Sets a bean's state id and country id from the city table whenever its city id is set. The
 * constructors fix which three bean property names are used, getSourceFieldName and
 * getTargetFieldNames report them, and action does the lookup. No state is kept, so initialize and
 * cleanup do nothing.
 */
package com.solrolin.epbtls.framework.automator;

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

class CityIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CityIdAutomator.class);
    private final String CITY_ID = "cityId";
    private final String STATE_ID = "stateId";
    private final String COUNTRY_ID = "countryId";
    private final String cityIdFieldName;
    private final String stateIdFieldName;
    private final String countryIdFieldName;

    /**
     * Uses the property names cityId, stateId and countryId.
     */
    public CityIdAutomator() {
        this.cityIdFieldName = CITY_ID;
        this.stateIdFieldName = STATE_ID;
        this.countryIdFieldName = COUNTRY_ID;
    }

    /**
     * Lets a bean with other property names, such as a second address on the same bean, reuse the
     * same lookup.
     */
    public CityIdAutomator(String cityIdFieldName, String stateIdFieldName, String countryIdFieldName) {
        this.cityIdFieldName = cityIdFieldName;
        this.stateIdFieldName = stateIdFieldName;
        this.countryIdFieldName = countryIdFieldName;
    }

    @Override
    public String getSourceFieldName() {
        return cityIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{stateIdFieldName, countryIdFieldName};
    }

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void action(Object bean, ValueContext[] contexts) {
        Connection c = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // The city id must be a String property; any other type is logged by the catch.
            String cityId = (String) PropertyUtils.getProperty(bean, cityIdFieldName);

            // A null or empty city id ends the call before a connection is taken, and the targets
            // keep their values.
            if (cityId == null || cityId.length() == 0) {
                return;
            }
            c = LocalPersistence.getSharedConnection();
            // Of all the columns selected only STATE_ID and COUNTRY_ID are read.
            ps = c.prepareStatement("SELECT * FROM EP_CITY WHERE CITY_ID = ?", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, cityId);
            rs = ps.executeQuery();

            // An unknown city also leaves state and country untouched, rather than clearing them.
            if (!rs.next()) {
                return;
            }
            String stateId = rs.getString("STATE_ID");
            // describe lists readable properties; each target is written only if the bean has it,
            // so a bean with state but no country still gets its state.
            final Map<String, Object> describedBean = PropertyUtils.describe(bean);
            if (describedBean.containsKey(stateIdFieldName)) {
                PropertyUtils.setProperty(bean, stateIdFieldName, stateId);
            }

            String countryId = rs.getString("COUNTRY_ID");
            if (describedBean.containsKey(countryIdFieldName)) {
                PropertyUtils.setProperty(bean, countryIdFieldName, countryId);
            }
        } catch (Throwable t) {
            // Errors are logged and swallowed, so the call never passes an exception to its
            // caller.
            LOG.error("error in action", t);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(c);
        }
    }

    @Override
    public void cleanup() {
    }
}
