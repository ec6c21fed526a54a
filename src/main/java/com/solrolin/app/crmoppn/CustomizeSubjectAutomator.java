/*
 * Copies a subject's name into a bean's description when its subject property changes, looking the
 * subject id up in the CRMSUBJECT table over the shared persistence connection. No setup or
 * teardown is needed, so initialize and cleanup do nothing. Errors raised in action are logged and
 * not thrown.
 */
package com.solrolin.app.crmoppn;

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
    
    /**
     * Logger For This Class
     */
    private static final Log LOG = LogFactory.getLog(CustomizeSubjectAutomator.class);    
    
    /**
     * Holds SUBJECT_ID field
     */
    private final String subjectFieldName = "subject";
    
    /**
     * Holds DESCRIPTION field
     */
    private final String descriptionFieldName = "description";
    
    public CustomizeSubjectAutomator() {
    }

    
    public String getSourceFieldName() {
        return subjectFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[] { descriptionFieldName};
    }

    public void initialize(ValueContext[] contexts) {
    }

    public void action(Object bean, ValueContext[] contexts) {
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        
        try {
            String subjectId = (String) PropertyUtils.getProperty(bean, this.subjectFieldName);
            
            // Unlike the product lookup, an empty subject clears nothing; description keeps its
            // value.
            if (subjectId == null || subjectId.length() == 0) { // no subject id
                return;
            }
            
            connection = LocalPersistence.getSharedConnection();
            // Only NAME is selected, so rs.getString(1) below reads that column.
            String SQL = "SELECT NAME FROM CRMSUBJECT WHERE SUBJECT_ID = ?";
            ps = connection.prepareStatement(SQL, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, subjectId);
            rs = ps.executeQuery();
            // Only the first matching row is used; an unknown id leaves description unchanged.
            if (!rs.next()) { // no subject found, do nothing
                return;
            }
            
            String name = rs.getString(1);
            
            // describe is used only to check that the bean exposes a readable description property
            // before setting it.
            Map valueMap = PropertyUtils.describe(bean);            

            if (valueMap.containsKey(this.descriptionFieldName)) {
                PropertyUtils.setProperty(bean, this.descriptionFieldName, name);
            }

            
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        } finally {
            // The result set, statement and connection are released here on every path, including
            // the early returns above.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void cleanup() {
    }

}
