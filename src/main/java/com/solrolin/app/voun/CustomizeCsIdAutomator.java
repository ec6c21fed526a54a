/*
 * When a line's csId changes, looks up that id's TERM_ID and CS_FLG in CSMAS for the current org
 * and fills termId, terms and dueDate, the last two from EpbCommonSysUtility.getTermsDueDate. The
 * baseline date is the bean's baselineDate or, if that is null, the docDate captured from the
 * value contexts in initialize, so initialize must run first. The connection, statement and result
 * set opened in action are passed to LocalPersistence's close methods in the finally block on
 * every exit path, including the early returns.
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

class CustomizeCsIdAutomator implements Automator {
    
    private final static Log LOG = LogFactory.getLog(CustomizeCsIdAutomator.class);
    
    private final String baselineDateFieldName = "baselineDate";
    private final String csIdFieldName = "csId";
    private final String termIdFieldName = "termId";
    private final String accIdFieldName = "accId";
    private final String termsFieldName = "terms";
    private final String dueDateFieldName = "dueDate";
    private final String docDateFieldName = "docDate";    
    
    private ApplicationHome applicationHome;
    private Date docDate;
    
    @Override
    public String getSourceFieldName() {
        return csIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{termsFieldName, dueDateFieldName, termIdFieldName};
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
            String csId = (String) PropertyUtils.getProperty(target, csIdFieldName);
            
            if (baselineDate == null) {
                baselineDate = docDate;
            }
            
            // A null or empty csId skips the lookup and sets dueDate to the baseline date, which
            // is null when neither date is present.
            if (csId == null || csId.equals("")) {
                PropertyUtils.setProperty(target, dueDateFieldName, baselineDate);
            } else {
                connection = LocalPersistence.getSharedConnection();
                ps = connection.prepareStatement("SELECT TERM_ID,CS_FLG FROM CSMAS WHERE CS_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                ps.setObject(1, csId);
                ps.setObject(2, orgId);
                resultSet = ps.executeQuery();
                // With no CSMAS row for this id and org, no target is written; the finally block
                // still releases the resources.
                if (!resultSet.next()) return;

                // describe gives the bean's property names, so the containsKey checks below skip
                // beans that have no termId, terms or dueDate property instead of failing in
                // setProperty.
                Map arMap = PropertyUtils.describe(target);
                String termId = resultSet.getString("TERM_ID");
                // A blank TERM_ID returns before any write, so termId, terms and dueDate keep
                // their previous values.
                if (termId == null || termId.length() == 0) return;
                
                if (arMap.containsKey(termIdFieldName)) {
                    PropertyUtils.setProperty(target, termIdFieldName, termId);
                }                

                String accType = resultSet.getString("CS_FLG");                
                // CS_FLG is passed as the account type, together with the org, csId, term id and
                // the baseline date chosen above.
                TermsInfoBean termsInfoBean = EpbCommonSysUtility.getTermsDueDate(orgId, accType, csId, termId, baselineDate);

                if (arMap.containsKey(termsFieldName)) {
                    PropertyUtils.setProperty(target, termsFieldName, termsInfoBean.getTerms());
                }

                if (arMap.containsKey(dueDateFieldName)) {
                    PropertyUtils.setProperty(target, dueDateFieldName, termsInfoBean.getDueDate());
                }
            }
        } catch (Throwable error) {
            // Throwable is caught, so even errors end in a log entry; writes done before the
            // failure remain on the bean.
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
