/*
 * Copies the REF1 to REF4 columns of the STKMAS row whose STK_ID equals the bean's stkId into the
 * bean's ref1 to ref4 properties. initialize does nothing, so action depends only on the bean and
 * the database. It reads the source property, runs one parameterised query on the shared
 * connection and copies each column the bean can take. Its finally block releases the result set,
 * statement and connection.
 */
package com.solrolin.app.gordern;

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

class CustomizeStkIdAutomator implements Automator {

    private final String stkIdFieldName = "stkId";
    private final String ref1FieldName = "ref1";
    private final String ref2FieldName = "ref2";
    private final String ref3FieldName = "ref3";
    private final String ref4FieldName = "ref4";

    @Override
    public String getSourceFieldName() {
        return stkIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // Names the four properties that action may write, in the same order action fills them.
        return new String[]{ref1FieldName, ref2FieldName, ref3FieldName, ref4FieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
    }

    @Override
    public void action(Object bean, ValueContext[] contexts) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            String stkId = (String) PropertyUtils.getProperty(bean, stkIdFieldName);
            // An empty or missing stkId returns before any connection is taken, and ref1 to ref4
            // stay unchanged.
            if (stkId == null || stkId.length() == 0) {
                return;
            }
            con = LocalPersistence.getSharedConnection();
            ps = con.prepareStatement("SELECT * FROM STKMAS WHERE STK_ID = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, stkId);

            rs = ps.executeQuery();
            // Only the first row is read. If there is no row, the ref properties keep their old
            // values.
            if (!rs.next()) {
                return;
            }

            String ref1 = rs.getString("REF1");
            // The property map is built once and reused for all four checks. Each ref property is
            // set only if the bean has it, so a bean with only ref1 and ref3 gets just those two
            // values.
            Map properties = PropertyUtils.describe(bean);
            if (properties.containsKey(ref1FieldName)) {
                PropertyUtils.setProperty(bean, ref1FieldName, ref1);
            }
            String ref2 = rs.getString("REF2");
            if (properties.containsKey(ref2FieldName)) {
                PropertyUtils.setProperty(bean, ref2FieldName, ref2);
            }
            String ref3 = rs.getString("REF3");
            if (properties.containsKey(ref3FieldName)) {
                PropertyUtils.setProperty(bean, ref3FieldName, ref3);
            }
            String ref4 = rs.getString("REF4");
            if (properties.containsKey(ref4FieldName)) {
                PropertyUtils.setProperty(bean, ref4FieldName, ref4);
            }

        } catch (Throwable ex) {
            // The properties are set one at a time. If a failure comes after ref1 is set, ref1
            // keeps the new value and the rest stay as they were. The error is logged, not
            // rethrown, so the caller sees no failure.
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

    private static final Log LOG = LogFactory.getLog(CustomizeStkIdAutomator.class);

}
