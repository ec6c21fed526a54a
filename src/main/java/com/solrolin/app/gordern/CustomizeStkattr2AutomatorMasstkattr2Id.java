/*
 * Performs the STKATTR2_DTL name lookup with the attribute id taken from the contexts instead of
 * the bean. initialize reads the value named stkattr2Id once and keeps it for all later calls.
 * action reads the attribute value from a configurable bean property, queries with both keys and
 * writes NAME into a configurable target property. The no-argument constructor uses the properties
 * stkattr2 and name.
 */
package com.solrolin.app.gordern;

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

class CustomizeStkattr2AutomatorMasstkattr2Id implements Automator {

    private final String STKATTR2 = "stkattr2";
    private final String NAME = "name";
    protected final String stkattr2FieldName;
    protected final String nameFieldName;

    /**
     * Sets the bean property to read and the one to write. getSourceFieldName and
     * getTargetFieldNames report these names, and action uses them.
     */
    public CustomizeStkattr2AutomatorMasstkattr2Id(String stkattr2, String name) {
        this.stkattr2FieldName = stkattr2;
        this.nameFieldName = name;
    }

    public CustomizeStkattr2AutomatorMasstkattr2Id() {
        this.stkattr2FieldName = STKATTR2;
        this.nameFieldName = NAME;
    }
    private final String masStkattr2IdFieldName = "stkattr2Id";
    /**
     * Holds the id from the contexts. It stays null until initialize runs, and while it is null or
     * empty, action returns without querying.
     */
    private String masStkattr2Id;

    @Override
    public String getSourceFieldName() {
        return stkattr2FieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{nameFieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
        // The cast throws if the context value is not a String. This method does not catch that
        // exception.
        masStkattr2Id = (String) ValueContextUtility.findValue(vcs, masStkattr2IdFieldName);
    }

    @Override
    public void action(Object bean, ValueContext[] contexts) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {

            String stkattr2 = (String) PropertyUtils.getProperty(bean, stkattr2FieldName);
            String name = "";
            // A missing context id or an empty attribute value returns with the target unchanged.
            // A lookup that finds no row writes "" instead.
            if (masStkattr2Id == null || masStkattr2Id.length() == 0 || stkattr2 == null || stkattr2.length() == 0) {
                return;
            }
            con = LocalPersistence.getSharedConnection();
            ps = con.prepareStatement("SELECT NAME FROM STKATTR2_DTL WHERE STKATTR2 = ? AND STKATTR2_ID  = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, stkattr2);
            // Every bean handled by this instance is looked up under the same STKATTR2_ID, the one
            // captured by initialize.
            ps.setObject(2, masStkattr2Id);

            rs = ps.executeQuery();
            if (rs.next()) {
                name = rs.getString(1);

            }

            Map properties = PropertyUtils.describe(bean);
            // Writes the found name, or "" when there was no row, but only if the bean has the
            // target property.
            if (properties.containsKey(nameFieldName)) {
                PropertyUtils.setProperty(bean, nameFieldName, name);
            }
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }

    }

    @Override
    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeStkattr1Automator.class);
}
