/*
 * When the term id changes, recomputes terms and due date for the bean's customer. initialize
 * caches the application home and document date. action reads the baseline date, term id and
 * customer id, fetches the customer's CS_FLG from CSMAS, and passes it with the bean's term id to
 * EpbCommonSysUtility.getTermsDueDate. Any Throwable is logged and swallowed, and the JDBC
 * resources are closed in finally.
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

class CustomizeTermIdAutomator implements Automator {
    public String getSourceFieldName() {
        return termIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{termsFieldName, dueDateFieldName};
    }

    public void initialize(ValueContext[] contexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(contexts);
        this.docDate = (Date) ValueContextUtility.findValue(contexts, docDateFieldName);
    }

    public void action(Object fromBean, ValueContext[] contexts) {
        Connection con = null;
        PreparedStatement st = null;
        ResultSet rs = null;
        String orgId, csId, csFlg, termId;
        Date baselineDate;

        try {
            orgId = applicationHome.getOrgId();
            baselineDate = (Date) PropertyUtils.getProperty(fromBean, baselineDateFieldName);
            termId = (String) PropertyUtils.getProperty(fromBean, termIdFieldName);
            csId = (String) PropertyUtils.getProperty(fromBean, csIdFieldName);

            // A null baseline date falls back to the document date cached in initialize.
            if (baselineDate == null) baselineDate = docDate;
            // Clearing the term makes the due date equal to the baseline date, while terms keeps
            // its previous value.
            if (termId == null || termId.equals("")) {
                PropertyUtils.setProperty(fromBean, dueDateFieldName, baselineDate);
                return;
            }
            
            con = LocalPersistence.getSharedConnection();
            st = con.prepareStatement("SELECT TERM_ID,CS_FLG FROM CSMAS WHERE CS_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            st.setObject(1, csId);
            st.setObject(2, orgId);
            rs = st.executeQuery();
            // The query is keyed by the bean's customer id and the current organisation. When no
            // row matches, terms and due date keep their values.
            if (rs.next()) {
                csFlg = rs.getString("CS_FLG");
                final Map<String,Object> BEAN_PROPERTY = PropertyUtils.describe(fromBean);
                // The bean's own term id drives the calculation; CSMAS supplies only the customer
                // flag.
                TermsInfoBean termsInfoBean = EpbCommonSysUtility.getTermsDueDate(orgId, csFlg, csId, termId, baselineDate);
                // Each target is written only if describe lists it, so beans lacking terms or
                // dueDate are still handled.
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
    private static final Log LOG = LogFactory.getLog(CustomizeTermIdAutomator.class);
    private final String baselineDateFieldName = "baselineDate";
    private final String termIdFieldName = "termId";
    private final String csIdFieldName = "csId";
    private final String termsFieldName = "terms";
    private final String dueDateFieldName = "dueDate";
    private final String docDateFieldName = "docDate";
    private final String accTypeFieldName = "accType";
    private ApplicationHome applicationHome;
    private Date docDate;
}
