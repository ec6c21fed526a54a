/*
 * Looks up the display name of a stock attribute value. The bean's stkattr1Id and stkattr1
 * together select a row of STKATTR1_DTL, and that row's NAME goes into the bean's stkattr1Name.
 * action reads both bean properties, queries once on the shared connection and writes the result.
 * Its finally block releases the result set, statement and connection.
 */
package com.solrolin.app.gordern;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeStkattr1Automator implements Automator {

    private final String stkattr1FieldName = "stkattr1";
    private final String stkattr1NameFieldName = "stkattr1Name";
    /**
     * action reads this property alongside the source field, but it is not listed as a target.
     * Both must be non-empty for a lookup to happen.
     */
    private final String stkattr1IdFieldName = "stkattr1Id";

    @Override
    public String getSourceFieldName() {
        return stkattr1FieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{stkattr1NameFieldName};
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

            String stkattr1Id = (String) PropertyUtils.getProperty(bean, stkattr1IdFieldName);
            String stkattr1 = (String) PropertyUtils.getProperty(bean, stkattr1FieldName);
            // Starts empty, so a key pair with no matching row writes an empty name rather than
            // keeping the old one.
            String name = "";
            BigDecimal sortNum = null;

            // If either key is missing or empty, the method returns before querying and
            // stkattr1Name is left as it was. The no-row case differs: it writes an empty string.
            if (stkattr1Id == null || stkattr1Id.length() == 0 || stkattr1 == null || stkattr1.length() == 0) {
                return;
            }
            con = LocalPersistence.getSharedConnection();
            // The parameters are bound as stkattr1 first, then stkattr1Id, matching the
            // placeholder order. For example, stkattr1 "RED" with stkattr1Id "COLOR" selects the
            // row where STKATTR1 = RED and STKATTR1_ID = COLOR.
            ps = con.prepareStatement("SELECT NAME FROM STKATTR1_DTL WHERE STKATTR1 = ? AND STKATTR1_ID  = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, stkattr1);
            ps.setObject(2, stkattr1Id);

            rs = ps.executeQuery();
            // Only the first matching row's NAME is used.
            if (rs.next()) {
                name = rs.getString(1);
            }

            Map properties = PropertyUtils.describe(bean);
            // Beans without a stkattr1Name property are skipped, so setProperty is not attempted
            // on them.
            if (properties.containsKey(stkattr1NameFieldName)) {
                PropertyUtils.setProperty(bean, stkattr1NameFieldName, name);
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
    private ApplicationHome applicationHome;
}
