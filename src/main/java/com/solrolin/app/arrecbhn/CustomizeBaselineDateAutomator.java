/*
 * Recomputes a document's due date and terms when its baseline date changes. initialize stores the
 * application home and the document date from the contexts. action then reads the baseline date,
 * customer id and term id from the bean by property name, fetches the customer's CS_FLG from CSMAS
 * for the current organisation, and asks EpbCommonSysUtility.getTermsDueDate for the due date and
 * terms. A blank term or customer id short-circuits to a due date equal to the baseline date. Any
 * Exception is logged and swallowed, so the bean may be left partly updated.
 */
package com.solrolin.app.arrecbhn;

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

class CustomizeBaselineDateAutomator implements Automator {
    public String getSourceFieldName() {
        return baselineDateFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{dueDateFieldName, termsFieldName};
    }

    public void action(final Object FROM_BEAN, final ValueContext[] CONTEXTS) {
        Connection con = null;
        PreparedStatement st = null;
        ResultSet rs = null;
        Date baselineDate, docDate;
        String csId, termId, orgId;
        try {
            baselineDate = (Date) PropertyUtils.getProperty(FROM_BEAN, baselineDateFieldName);
            csId = (String) PropertyUtils.getProperty(FROM_BEAN, csIdFieldName);
            termId = (String) PropertyUtils.getProperty(FROM_BEAN, termIdFieldName);
            orgId = applicationHome.getOrgId();
            docDate = this.docDate;
            
            // A null baseline date falls back to the document date captured in initialize, which
            // may itself be null.
            if (baselineDate == null) baselineDate = docDate;
            if (termId == null || termId.equals("")) { // no terms defined.
                PropertyUtils.setProperty(FROM_BEAN, dueDateFieldName, baselineDate);
                return;
            }
            // Without a customer there is no CS_FLG to look up, so the due date again equals the
            // baseline date and terms stays unchanged.
            if (csId == null || csId.equals("")) {
                PropertyUtils.setProperty(FROM_BEAN, dueDateFieldName, baselineDate);
                return;
            }
            
            // The connection, statement and result set are passed to the LocalPersistence close
            // methods in finally, on every return or error path.
            con = LocalPersistence.getSharedConnection();
            st = con.prepareStatement("SELECT TERM_ID,CS_FLG FROM CSMAS WHERE CS_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            st.setObject(1, csId);
            st.setObject(2, orgId);
            rs = st.executeQuery();
            // When no customer row matches, both target fields keep their values. The term id used
            // is the bean's own, not the TERM_ID column.
            if (rs.next()) {
                final String CS_FLG = rs.getString("CS_FLG");
                final Map<String,Object> BEAN_PROPERTY = PropertyUtils.describe(FROM_BEAN);
                TermsInfoBean termsInfoBean = EpbCommonSysUtility.getTermsDueDate(orgId, CS_FLG, csId, termId, baselineDate);
                // Each target is set only when describe shows the bean has that property, so beans
                // without terms or dueDate are still handled.
                if (BEAN_PROPERTY.containsKey(dueDateFieldName)) PropertyUtils.setProperty(FROM_BEAN, dueDateFieldName, termsInfoBean.getDueDate());
                if (BEAN_PROPERTY.containsKey(termsFieldName)) PropertyUtils.setProperty(FROM_BEAN, termsFieldName, termsInfoBean.getTerms());
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(st);
            LocalPersistence.closeConnection(con);
        }
    }

    public void cleanup() {
    }

    /**
     * This must run before action, which reads the organisation from applicationHome and falls
     * back to docDate.
     */
    public void initialize(final ValueContext[] CONTEXTS) {
        this.applicationHome = ValueContextUtility.findApplicationHome(CONTEXTS);
        this.docDate = (Date) ValueContextUtility.findValue(CONTEXTS, docDateFieldName);
    }
    private static final Log LOG = LogFactory.getLog(CustomizeBaselineDateAutomator.class);
    private final String baselineDateFieldName = "baselineDate";
    private final String dueDateFieldName = "dueDate";
    private final String csIdFieldName = "csId";
    private final String termIdFieldName = "termId";
    private final String termsFieldName = "terms";
    private final String docDateFieldName = "docDate";
    private final String accTypeFieldName = "accType";
    private ApplicationHome applicationHome;
    private Date docDate;
}
