/*
 * When the docrefId field changes, this looks up the matching DOCREFMAS row and copies its REF1 to
 * REF4 and REMARK columns into the bean properties of the same lower-case names. A target is set
 * only if the bean actually has that property. initialize has to run before action, because action
 * uses the application home it stores. The result set, statement and connection are released in a
 * finally block whichever way action ends.
 */
package com.solrolin.app.grn;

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

class CustomizeDocrefIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeDocrefIdAutomator.class);
    private final String docrefIdFieldName = "docrefId";
    private final String ref1FieldName = "ref1";
    private final String ref2FieldName = "ref2";
    private final String ref3FieldName = "ref3";
    private final String ref4FieldName = "ref4";
    private final String remarkFieldName = "remark";
    private ApplicationHome applicationHome;

    @Override
    public String getSourceFieldName() {
        return docrefIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{ref1FieldName, ref2FieldName, ref3FieldName, ref4FieldName, remarkFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Stored here and read in action. Until this runs it is null.
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        Connection c = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // The return value is not used. A null applicationHome makes this throw, and the
            // Throwable handler below only logs it, so no target field is set.
            applicationHome.getOrgId();
            String docrefId = (String) PropertyUtils.getProperty(bean, docrefIdFieldName);
            // A null or empty id returns early and leaves every target field as it was.
            if (docrefId == null || docrefId.length() == 0) {
                return;
            }
            c = LocalPersistence.getSharedConnection();
            ps = c.prepareStatement("SELECT * FROM DOCREFMAS WHERE DOCREF_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, docrefId);
            rs = ps.executeQuery();
            // If no row matches, the targets keep their values. When rows do match, only the first
            // is copied.
            if (!rs.next()) {
                return;
            }
            // The property-name map is used to skip targets the bean lacks, so setProperty is
            // never asked for a property that does not exist.
            Map propMap = PropertyUtils.describe(bean);

            String ref1Value = rs.getString("REF1");
            if (propMap.containsKey(ref1FieldName)) {
                PropertyUtils.setProperty(bean, ref1FieldName, ref1Value);
            }
            String ref2Value = rs.getString("REF2");
            if (propMap.containsKey(ref2FieldName)) {
                PropertyUtils.setProperty(bean, ref2FieldName, ref2Value);
            }
            String ref3Value = rs.getString("REF3");
            if (propMap.containsKey(ref3FieldName)) {
                PropertyUtils.setProperty(bean, ref3FieldName, ref3Value);
            }
            String ref4Value = rs.getString("REF4");
            if (propMap.containsKey(ref4FieldName)) {
                PropertyUtils.setProperty(bean, ref4FieldName, ref4Value);
            }
            String remarkValue = rs.getString("REMARK");
            if (propMap.containsKey(remarkFieldName)) {
                PropertyUtils.setProperty(bean, remarkFieldName, remarkValue);
            }
        } catch (Throwable ex) {
            // Database and reflection errors are logged here and not passed to the caller.
            LOG.error("error in action", ex);
        } finally {
            // Closing runs in reverse order of opening. It still happens after an early return,
            // when some of these may still be null.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(c);
        }

    }

    @Override
    public void cleanup() {
    }
}
