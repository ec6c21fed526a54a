/*
 * When empId changes, fills deptId from the EP_EMP row for that employee. If the bean also has
 * custId, discChr and discNum properties, it then copies that customer's per-department discount
 * from CUSTOMER_DEPT into them. orgId comes from the bean, or from the application home when the
 * bean's value is empty. Both queries share one connection and reuse the statement and result-set
 * variables, and the finally block closes whatever they refer to at the end; errors are only
 * logged.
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

class EmpIdAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        return empIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // custId is not a target but is read as a query key, so the discount fields are filled
        // only when the bean has it as well.
        return new String[]{deptIdFieldName, discChrFieldName, discNumFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ApplicationHome h = ValueContextUtility.findApplicationHome(valueContexts);
            Map map = PropertyUtils.describe(bean);
            String orgId = (String) PropertyUtils.getProperty(bean, orgIdFieldName);
            // An empty bean orgId falls back to the application home's org; if that is empty too,
            // or empId is empty, action returns before any query.
            orgId = (orgId == null || orgId.length() == 0) ? h.getOrgId() : orgId;
            String deptId = null;
            String empId = (String) PropertyUtils.getProperty(bean, empIdFieldName);
            if (orgId == null || orgId.length() == 0
                    || empId == null || empId.length() == 0) {
                return;
            }
            //get dept id based on employee id from emp
            conn = LocalPersistence.getSharedConnection();
            String sql = "SELECT DEPT_ID FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ";
            ps = conn.prepareStatement(sql,
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, empId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();
            // Only the first matching row is used; with no row deptId stays null and the discount
            // lookup below is skipped.
            if (rs.next()) {
                deptId = rs.getString(1);
            }
            if (map.containsKey(deptIdFieldName)) {
                // A null or empty department leaves the bean's existing deptId as it is instead of
                // clearing it.
                if (deptId!=null&&deptId.length()!=0) {
                    PropertyUtils.setProperty(bean, deptIdFieldName, deptId);
                }
            }
            if (map.containsKey(custIdFieldName)) {
                if (map.containsKey(discChrFieldName)) {
                    if (map.containsKey(discNumFieldName)) {
                        //get discount based on cust_id and dept_id from customer_dept
                        String custId = (String) PropertyUtils.getProperty(bean, custIdFieldName);
                        if (custId != null && custId.length() != 0) {
                            // The department key is the one just queried, not whatever deptId the
                            // bean already held.
                            if (deptId != null && deptId.length() != 0) {
                                //clear
                                LocalPersistence.closeResultSet(rs);
                                LocalPersistence.closeStatement(ps);
                                sql = "SELECT DISC_CHR, DISC_NUM FROM CUSTOMER_DEPT WHERE CUST_ID = ? AND ORG_ID = ? AND DEPT_ID = ?";
                                ps = conn.prepareStatement(sql,
                                        ResultSet.TYPE_FORWARD_ONLY,
                                        ResultSet.CONCUR_READ_ONLY);
                                ps.setObject(1, custId);
                                ps.setObject(2, orgId);
                                ps.setObject(3, deptId);
                                rs = ps.executeQuery();
                                // With no CUSTOMER_DEPT row, discChr and discNum keep their
                                // previous values.
                                if (rs.next()) {
                                    PropertyUtils.setProperty(bean, discChrFieldName, rs.getString("DISC_CHR"));
                                    PropertyUtils.setProperty(bean, discNumFieldName, rs.getBigDecimal("DISC_NUM"));
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // Throwable is caught, so errors as well as exceptions are logged and not passed to
            // the caller.
            LOG.error("error in action", t);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(conn);
        }
    }

    @Override
    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(EmpIdAutomator.class);
    private final String orgIdFieldName = "orgId";
    private final String empIdFieldName = "empId";
    private final String deptIdFieldName = "deptId";
    private final String discChrFieldName = "discChr";
    private final String discNumFieldName = "discNum";
    private final String custIdFieldName = "custId";
}
