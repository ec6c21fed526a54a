/*
 * When the customer id changes, loads that customer's default term id from CSMAS and derives terms
 * and due date from it. initialize caches the application home and document date. action reads the
 * bean's baseline date and customer id, queries CSMAS for the current organisation, and writes the
 * term id. It then passes the customer flag and term id to EpbCommonSysUtility.getTermsDueDate.
 * Any Throwable is logged and not rethrown, and the JDBC resources are closed in finally.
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

class CustomizeCsIdAutomator implements Automator {
    public String getSourceFieldName() {
        return csIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{termsFieldName, dueDateFieldName, termIdFieldName};
    }

    public void initialize(ValueContext[] contexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(contexts);
        this.docDate = (Date) ValueContextUtility.findValue(contexts, docDateFieldName);
    }

    public void action(Object fromBean, ValueContext[] contexts) {
        Connection con = null;
        PreparedStatement st = null;
        ResultSet rs = null;
        String orgId, csId, accId, csFlg, termId;
        Date baselineDate;

        try {
            orgId = applicationHome.getOrgId();
            baselineDate = (Date) PropertyUtils.getProperty(fromBean, baselineDateFieldName);
            csId = (String) PropertyUtils.getProperty(fromBean, csIdFieldName);
            accId = (String) PropertyUtils.getProperty(fromBean, accIdFieldName);

            // A null baseline date falls back to the document date cached by initialize.
            if (baselineDate == null) baselineDate = docDate;
            // Clearing the customer resets only the due date, to the baseline date. termId and
            // terms keep their old values.
            if (csId == null || csId.equals("")) {
                PropertyUtils.setProperty(fromBean, dueDateFieldName, baselineDate);
                return;
            }

            con = LocalPersistence.getSharedConnection();
            st = con.prepareStatement("SELECT TERM_ID,CS_FLG FROM CSMAS WHERE CS_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            st.setObject(1, csId);
            st.setObject(2, orgId);
            rs = st.executeQuery();
            // When no customer row matches the customer and organisation, nothing on the bean
            // changes.
            if (rs.next()) {
                final Map<String,Object> BEAN_PROPERTY = PropertyUtils.describe(fromBean);
                termId = rs.getString("TERM_ID");
                // A customer without a default term leaves termId, terms and dueDate as they were;
                // they are not cleared.
                if (termId == null || termId.length() == 0) {
                    return;
                }
                // termId is written only if the bean has that property. Terms and due date are
                // still computed from the customer's term either way.
                if (BEAN_PROPERTY.containsKey(termIdFieldName)) PropertyUtils.setProperty(fromBean, termIdFieldName, termId);
                csFlg = rs.getString("CS_FLG");
                // The calculation uses the term read from CSMAS, not any termId the bean held
                // before.
                TermsInfoBean termsInfoBean = EpbCommonSysUtility.getTermsDueDate(orgId, csFlg, csId, termId, baselineDate);
                if (BEAN_PROPERTY.containsKey(termsFieldName)) PropertyUtils.setProperty(fromBean, termsFieldName, termsInfoBean.getTerms());
                if (BEAN_PROPERTY.containsKey(dueDateFieldName)) PropertyUtils.setProperty(fromBean, dueDateFieldName, termsInfoBean.getDueDate());
            }
        } catch (Throwable th) {
            LOG.error("error in action", th);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(st);
            LocalPersistence.closeConnection(con);
        }
    }

    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeCsIdAutomator.class);
    private final String baselineDateFieldName = "baselineDate";
    private final String csIdFieldName = "csId";
    private final String termIdFieldName = "termId";
    private final String accIdFieldName = "accId";
    private final String termsFieldName = "terms";
    private final String dueDateFieldName = "dueDate";
    private final String docDateFieldName = "docDate";
    private ApplicationHome applicationHome;
    private Date docDate;
}
