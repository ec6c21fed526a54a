/*
 * Fills in an employee's department and, where the bean supports it, a customer-department
 * discount when the bean's empId is set. The org id comes from the bean or, if that is blank, from
 * the application home. A first query on EP_EMP resolves the department. That department, with the
 * bean's custId, then drives a second query on CUSTOMER_DEPT for discChr and discNum. Any failure
 * is logged rather than thrown, and all JDBC resources are closed in the finally block.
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

/**
 * Declares empId as the field it reacts to and deptId, discChr and discNum as the fields it may
 * change.
 */
class EmpIdAutomator implements Automator {

    private final static Log LOG = LogFactory.getLog(EmpIdAutomator.class);
    /**
     * These strings are bean property names, passed to PropertyUtils for reading and writing.
     */
    private final String orgIdFieldName = "orgId";
    private final String empIdFieldName = "empId";
    private final String deptIdFieldName = "deptId";
    private final String discChrFieldName = "discChr";
    private final String discNumFieldName = "discNum";
    private final String custIdFieldName = "custId";
    
    @Override
    public String getSourceFieldName() {
        return empIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[] {deptIdFieldName, discChrFieldName, discNumFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        ApplicationHome applicationHome;
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        Map props;
        String orgId;
        String deptId = null;
        String empId;
        String custId;
        
        try {
            applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            // The described map is used only to test which properties the bean has, so optional
            // targets are written only when they exist.
            props = PropertyUtils.describe(bean);
            orgId = (String) PropertyUtils.getProperty(bean, orgIdFieldName);
            // A blank org id on the bean falls back to the application home's org id.
            if ((orgId == null) || (orgId.length() == 0)) {
                orgId = applicationHome.getOrgId();
            }
            empId = (String) PropertyUtils.getProperty(bean, empIdFieldName);
            // Without both ids there is nothing to look up. The bean is left unchanged, and the
            // finally block still runs with all resources null.
            if (((orgId == null) || (orgId.length() == 0)) || ((empId == null) || (empId.length() == 0))) {
                return;
            }
            conn = LocalPersistence.getSharedConnection();
            
            /* Select DeptId */
            String sql = "SELECT DEPT_ID FROM EP_EMP WHERE EMP_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ORDER BY (CASE WHEN ORG_ID = ? THEN 1 ELSE 2 END) ASC";
            // Rows whose ORG_ID is null or blank also match, and the ORDER BY puts an exact org
            // match first, so the single rs.next() takes the org-specific department when there is
            // one. For example, rows ('', D0) and ('O1', D1) with orgId O1 yield D1.
            pstmt = conn.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            pstmt.setObject(1, empId);
            pstmt.setObject(2, orgId);
            pstmt.setObject(3, orgId);
            rs = pstmt.executeQuery();
            if (rs.next()) {
                deptId = rs.getString(1);
            }
            // A missing or blank department leaves any existing deptId on the bean untouched.
            if (props.containsKey(deptIdFieldName) && (deptId != null) && (deptId.length() != 0)) {
                PropertyUtils.setProperty(bean, deptIdFieldName, deptId);
            }
            
            // The discount lookup runs only if the bean has all three of custId, discChr and
            // discNum.
            if (props.containsKey(custIdFieldName) && props.containsKey(discChrFieldName) && props.containsKey(discNumFieldName)) {
                custId = (String) PropertyUtils.getProperty(bean, custIdFieldName);
                
                /* Select DISC_CHR, DISC_NUM */
                if ((custId != null) && (custId.length() != 0) && (deptId != null) && (deptId.length() != 0)) {
                    // The first result set and statement are closed before the variables are
                    // reused, because the finally block only sees the second pair.
                    LocalPersistence.closeResultSet(rs);
                    LocalPersistence.closeStatement(pstmt);
                    // deptId here is the value just queried, not the bean's current deptId.
                    sql = "SELECT DISC_CHR, DISC_NUM FROM CUSTOMER_DEPT WHERE CUST_ID = ? AND ORG_ID = ? AND DEPT_ID = ?";
                    pstmt = conn.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                    pstmt.setObject(1, custId);
                    pstmt.setObject(2, orgId);
                    pstmt.setObject(3, deptId);
                    rs = pstmt.executeQuery();
                    // When no row matches, discChr and discNum keep their previous values.
                    // DISC_NUM is read as a BigDecimal.
                    if (rs.next()) {
                        PropertyUtils.setProperty(bean, discChrFieldName, rs.getString("DISC_CHR"));
                        PropertyUtils.setProperty(bean, discNumFieldName, rs.getBigDecimal("DISC_NUM"));
                    }
                }
            }
        } catch (Throwable ex) {
            // Throwable is caught, so a failure after the deptId write leaves the bean partly
            // updated.
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(pstmt);
            LocalPersistence.closeConnection(conn);
        }
    }

    @Override
    public void cleanup() {
    }
}
