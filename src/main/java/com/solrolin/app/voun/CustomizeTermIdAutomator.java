/*
 * When a line's termId changes, fills terms and dueDate from EpbCommonSysUtility.getTermsDueDate,
 * using the bean's termId and csId and, as the account type, the CS_FLG of the CSMAS row for csId
 * and the current org. The baseline date is the bean's baselineDate or, if that is null, the
 * docDate captured in initialize, so initialize must run before action. The connection, statement
 * and result set opened in action are passed to LocalPersistence's close methods in the finally
 * block on every exit path, including the early return.
 */
package com.solrolin.app.voun;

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

class CustomizeTermIdAutomator implements Automator {
    
    private final static Log LOG = LogFactory.getLog(CustomizeTermIdAutomator.class);
    
    private final String baselineDateFieldName = "baselineDate";
    private final String termIdFieldName = "termId";
    private final String csIdFieldName = "csId";
    private final String termsFieldName = "terms";
    private final String dueDateFieldName = "dueDate";
    private final String docDateFieldName = "docDate";    
    private final String accTypeFieldName = "accType";
    
    private ApplicationHome applicationHome;
    private Date docDate;
    
    @Override
    public String getSourceFieldName() {
        return termIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // termId is the source field, so only terms and dueDate are declared as targets.
        return new String[]{termsFieldName, dueDateFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // docDate is read once here and reused for every target given to action until the next
        // initialize.
        docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet resultSet = null;        
        try {
            String orgId = applicationHome.getOrgId();
            Date baselineDate = (Date) PropertyUtils.getProperty(target, baselineDateFieldName);
            String termId = (String) PropertyUtils.getProperty(target, termIdFieldName);
            String csId = (String) PropertyUtils.getProperty(target, csIdFieldName);            
            
            if (baselineDate == null) {
                baselineDate = docDate;
            }
            
            // A null or empty termId skips the lookup and sets dueDate to the baseline date, which
            // is null when neither date is present.
            if (termId == null || termId.equals("")) {
                PropertyUtils.setProperty(target, dueDateFieldName, baselineDate);
            } else {
                connection = LocalPersistence.getSharedConnection();
                ps = connection.prepareStatement("SELECT TERM_ID,CS_FLG FROM CSMAS WHERE CS_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                // The query is keyed on the bean's csId and the org id; only the row's CS_FLG is
                // used afterwards.
                ps.setObject(1, csId);
                ps.setObject(2, orgId);
                resultSet = ps.executeQuery();
                // Without a matching row, action returns with terms and dueDate unchanged, and the
                // finally block still releases the resources.
                if (!resultSet.next()) return;
                String accType = resultSet.getString("CS_FLG");
                
                // describe gives the bean's property names, so the writes below skip beans that
                // have no terms or dueDate property.
                Map arMap = PropertyUtils.describe(target);                
                TermsInfoBean termsInfoBean = EpbCommonSysUtility.getTermsDueDate(orgId, accType, csId, termId, baselineDate);

                if (arMap.containsKey(termsFieldName)) {
                    PropertyUtils.setProperty(target, termsFieldName, termsInfoBean.getTerms());
                }

                if (arMap.containsKey(dueDateFieldName)) {
                    PropertyUtils.setProperty(target, dueDateFieldName, termsInfoBean.getDueDate());
                }
            }
        } catch (Throwable error) {
            // Throwable is caught, so even errors end in a log entry; a terms value written before
            // a failure stays on the bean.
            LOG.error("error in action", error);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(connection);
        }
    }
    
    @Override
    public void cleanup() {
    }
}
