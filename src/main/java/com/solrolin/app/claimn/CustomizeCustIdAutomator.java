/*
 * Looks up a customer when a bean's customer id is the watched field and copies its currency,
 * payment and term ids onto the bean. It then computes a due date from the term and the bean's
 * document date. The customer is matched by id and by the org id of the application home captured
 * in initialize, which has to run before action. getTargetFieldNames lists the four properties
 * action may write; cleanup has nothing to undo.
 */
package com.solrolin.app.claimn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbett.bean.TermsInfoBean;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeCustIdAutomator implements Automator {
    
    private static final Log LOG = LogFactory.getLog(CustomizeCustIdAutomator.class);
        
    private final String custIdFieldName = "custId";
    private final String docDateFieldName = "docDate";
    private final String currIdFieldName = "currId";
    private final String payIdFieldName = "payId";
    private final String termIdFieldName = "termId";
    private final String dueDateFieldName = "dueDate";
    
    /**
     * Null until initialize; an action call before that fails on getOrgId, and the error is only
     * logged.
     */
    private ApplicationHome applicationHome;

    public String getSourceFieldName() {
        return custIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[] { currIdFieldName, payIdFieldName, termIdFieldName,dueDateFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object target, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;
        try {
            String orgId = applicationHome.getOrgId();
            String custId = (String) PropertyUtils.getProperty(target, custIdFieldName);
            
            Date docDate = (Date) PropertyUtils.getProperty(target, docDateFieldName);
            // Returning here skips the database entirely for a blank or missing customer id.
            if (custId == null || custId.length() == 0) {
                return;
            }
            // The two placeholders are bound below as custId first, then orgId.
            String sql = "SELECT * FROM CUSTOMER" + " WHERE CUST_ID = ? " + " AND ORG_ID = ?";
            connection = LocalPersistence.getSharedConnection();
            pstmt = connection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            pstmt.setObject(1, custId);
            pstmt.setObject(2, orgId);
            resultSet = pstmt.executeQuery();
            // If no customer matches, the bean keeps all its current values.
            if (!resultSet.next()) {
                return;
            }

            // Each id is copied only when describe reports the property, so beans without, say,
            // payId still get the others; a null column is copied as null.
            Map targetDescribe = PropertyUtils.describe(target);
            String currId = resultSet.getString("CURR_ID");
            if (targetDescribe.containsKey(currIdFieldName)) {
                PropertyUtils.setProperty(target, currIdFieldName, currId);
            }
            String payId = resultSet.getString("PAY_ID");
            if (targetDescribe.containsKey(payIdFieldName)) {
                PropertyUtils.setProperty(target, payIdFieldName, payId);
            }
            String termId = resultSet.getString("TERM_ID");
            if (targetDescribe.containsKey(termIdFieldName)) {
                PropertyUtils.setProperty(target, termIdFieldName, termId);
            }

            // A customer whose TERM_ID is null or empty keeps the existing due date, though termId
            // itself was already overwritten above.
            if(termId ==null ||termId.length()==0){
                return;
            }
            // Called with "C" where the supplier automator uses "S"; the due date is set without
            // checking describe.
            final TermsInfoBean dateInfo = EpbCommonSysUtility.getTermsDueDate(orgId, (String) "C", custId, termId, docDate);
            PropertyUtils.setProperty(target, dueDateFieldName, dateInfo.getDueDate());
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        } finally {
            // These also run after the early returns, closing whatever had been opened so far.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(pstmt);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void cleanup() {
    }
}
