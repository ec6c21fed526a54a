/*
 * Automator with subject as its source field and companyName as its only target. action reads the
 * subject ID, looks it up in CRMSUBJECT on the shared local connection, and writes the row's NAME
 * column into companyName. A null or empty subject, an unknown subject, or any error leaves the
 * bean unchanged, and errors are logged.
 */
package com.solrolin.app.crmleadn;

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

class CustomizeSubjectAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeSubjectAutomator.class);
    private final String subjectFieldName = "subject";
    private final String companyNameFieldName = "companyName";

    @Override
    public String getSourceFieldName() {
        return subjectFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{companyNameFieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
    }

    @Override
    public void action(Object bean, ValueContext[] vcs) {
        Connection sharedConnection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            String companyName = null;
            String subjectId = (String) PropertyUtils.getProperty(bean, subjectFieldName);
            // An empty or null subject skips the database entirely.
            if (subjectId == null || subjectId.length() == 0) {
                return;
            }
            //get the connection to check if the subject_ID exists in crmsubject table
            sharedConnection = LocalPersistence.getSharedConnection();
            ps = sharedConnection.prepareStatement("SELECT * FROM CRMSUBJECT WHERE SUBJECT_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, subjectId);
            rs = ps.executeQuery();
            // A subject with no CRMSUBJECT row leaves companyName at its current value rather than
            // clearing it.
            if (!rs.next()) {
                return;
            }
            Map<String, Object> beanProperties = PropertyUtils.describe(bean);
            companyName = rs.getString("NAME");
            // Checking the described properties first means a bean without a companyName property
            // is left alone instead of causing an error.
            if (beanProperties.containsKey(companyNameFieldName)) {
                PropertyUtils.setProperty(bean, companyNameFieldName, companyName);
            }
        } catch (Throwable e) {
            LOG.error("error in action", e);
        } finally {
            // These closes run even after the early returns, when the result set, the statement or
            // the connection may still be null; they close in reverse order of opening.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(sharedConnection);
        }
    }

    @Override
    public void cleanup() {
    }

}
