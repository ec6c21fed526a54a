/*
 * Sets a bean's discChr and discNum from the CUSTOMER_DEPT row that matches its custId, its deptId
 * and an org id. The org id comes from the bean, or else from the application home found in the
 * value contexts. action reads these inputs, runs one query only when every needed value and
 * property is present, and copies the first row. Errors are logged and not rethrown, and the
 * result set, statement and connection are closed in every case.
 */
package com.solrolin.epbtls.framework.automator;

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

class DeptIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(DeptIdAutomator.class);
    private final String orgIdFieldName = "orgId";
    private final String deptIdFieldName = "deptId";
    private final String discChrFieldName = "discChr";
    private final String discNumFieldName = "discNum";
    private final String custIdFieldName = "custId";
    
    public String getSourceFieldName() {
        return deptIdFieldName;
    }
    
    public String[] getTargetFieldNames() {
        return new String[] { discChrFieldName, discNumFieldName };
    }
    
    public void initialize(ValueContext[] valueContexts) {
        //Nothing
    }
    
    public void action(Object requestBean, ValueContext[] valueContexts) {
        Connection conn = null;
        PreparedStatement prepStmt = null;
        ResultSet rs = null;
        try {
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            // The bean's property map is used to test which properties exist before they are read
            // or written.
            final Map fieldDescription = PropertyUtils.describe(requestBean);
            
            // Uses the application home's org id when the bean has no orgId property or holds null
            // or ""; for example, orgId "" yields applicationHome.getOrgId().
            String orgId = fieldDescription.containsKey(orgIdFieldName) ? (String) PropertyUtils.getProperty(requestBean, orgIdFieldName) : null;
            orgId = (orgId == null || orgId.length() == 0) ? applicationHome.getOrgId() : orgId;
            
            // deptId is read without an existence check, so a bean without a deptId property ends
            // in the catch block.
            final String deptId = (String) PropertyUtils.getProperty(requestBean, deptIdFieldName);
            // The query runs only when the org id and deptId are non-empty, the bean has all of
            // custId, discChr and discNum, and custId is non-empty; otherwise the bean is left as
            // it was.
            if (orgId != null && orgId.length() > 0 && deptId != null && deptId.length() > 0) {
                if (fieldDescription.containsKey(custIdFieldName)
                        && fieldDescription.containsKey(discChrFieldName)
                        && fieldDescription.containsKey(discNumFieldName)) {
                    final String custId = (String) PropertyUtils.getProperty(requestBean, custIdFieldName);
                    if (custId != null && custId.length() > 0) {
                        conn = LocalPersistence.getSharedConnection();
                        prepStmt = conn.prepareStatement(
                                "SELECT DISC_CHR, DISC_NUM FROM CUSTOMER_DEPT WHERE CUST_ID = ? AND ORG_ID = ? AND DEPT_ID = ?",
                                ResultSet.TYPE_FORWARD_ONLY,
                                ResultSet.CONCUR_READ_ONLY);
                        prepStmt.setObject(1, custId);
                        prepStmt.setObject(2, orgId);
                        prepStmt.setObject(3, deptId);
                        rs = prepStmt.executeQuery();
                        // With no matching row, both targets keep their old values. DISC_NUM is
                        // read as a BigDecimal, so the discNum property must accept that type.
                        if (rs.next()) {
                            PropertyUtils.setProperty(requestBean, discChrFieldName, rs.getString("DISC_CHR"));
                            PropertyUtils.setProperty(requestBean, discNumFieldName, rs.getBigDecimal("DISC_NUM"));
                        }
                    }
                }
            }
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(prepStmt);
            LocalPersistence.closeConnection(conn);
        }
    }
    
    public void cleanup() {
    }
}
