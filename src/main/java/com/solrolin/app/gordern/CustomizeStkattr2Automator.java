/*
 * Looks up the display name of a second stock attribute value. The bean's stkattr2Id and stkattr2
 * together select a row of STKATTR2_DTL, and that row's NAME goes into the bean's stkattr2Name.
 * action reads both properties, queries once on the shared connection and writes the result. Its
 * finally block releases the result set, statement and connection.
 */
package com.solrolin.app.gordern;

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

class CustomizeStkattr2Automator implements Automator {

    private final String stkattr2FieldName = "stkattr2";
    private final String stkattr2NameFieldName = "stkattr2Name";
    /**
     * action reads this property as the second key, but it is not listed as a target. Both keys
     * must be non-empty for a query to run.
     */
    private final String stkattr2IdFieldName = "stkattr2Id";

    @Override
    public String getSourceFieldName() {
        return stkattr2FieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{stkattr2NameFieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
        applicationHome = ValueContextUtility.findApplicationHome(vcs);
    }

    @Override
    public void action(Object bean, ValueContext[] contexts) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {

            String stkattr2Id = (String) PropertyUtils.getProperty(bean, stkattr2IdFieldName);
            String stkattr2 = (String) PropertyUtils.getProperty(bean, stkattr2FieldName);
            // Starts empty, so a key pair with no matching row clears stkattr2Name to "" instead
            // of leaving an outdated name.
            String name = "";
            // If either key is missing or empty, the method returns before any connection is
            // taken, and stkattr2Name keeps its current value.
            if (stkattr2Id == null || stkattr2Id.length() == 0 || stkattr2 == null || stkattr2.length() == 0) {
                return;
            }
            con = LocalPersistence.getSharedConnection();
            // The attribute value fills the first placeholder and the attribute id the second. For
            // example, stkattr2 "L" with stkattr2Id "SIZE" selects the row where STKATTR2 = L and
            // STKATTR2_ID = SIZE.
            ps = con.prepareStatement("SELECT NAME FROM STKATTR2_DTL WHERE STKATTR2 = ? AND STKATTR2_ID  = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, stkattr2);
            ps.setObject(2, stkattr2Id);

            rs = ps.executeQuery();
            // Only the first matching row's NAME is used.
            if (rs.next()) {
                name = rs.getString(1);
            }

            Map properties = PropertyUtils.describe(bean);
            // Beans lacking stkattr2Name are skipped. For other beans, the found name or "" is
            // written.
            if (properties.containsKey(stkattr2NameFieldName)) {
                PropertyUtils.setProperty(bean, stkattr2NameFieldName, name);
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
    private static final Log LOG = LogFactory.getLog(CustomizeStkattr2Automator.class);
    private ApplicationHome applicationHome;
}
