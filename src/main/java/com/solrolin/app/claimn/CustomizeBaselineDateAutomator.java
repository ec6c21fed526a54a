/*
 * Derives a bean's due date and terms from its baseline date, customer or supplier id, and term
 * id. action uses the baseline date as the base, or the docDate captured in initialize when the
 * baseline is null. With no term id or no csId, it copies that base straight into dueDate.
 * Otherwise it reads CS_FLG for the csId from CSMAS and passes the flag, the ids and the base to
 * EpbCommonSysUtility.getTermsDueDate, whose TermsInfoBean supplies dueDate and terms. initialize
 * must run first to provide the organisation and docDate.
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

class CustomizeBaselineDateAutomator implements Automator {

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

    public String getSourceFieldName() {
        return baselineDateFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{dueDateFieldName, termsFieldName};
    }

    public void initialize(ValueContext[] vcs) {
        this.applicationHome = ValueContextUtility.findApplicationHome(vcs);
        this.docDate = (Date) ValueContextUtility.findValue(vcs, docDateFieldName);
    }

    public void action(Object obj, ValueContext[] vcs) {

        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            final Date baselineDate = (Date) PropertyUtils.getProperty(obj, baselineDateFieldName);
            final String csId = (String) PropertyUtils.getProperty(obj, csIdFieldName);
            final String termId = (String) PropertyUtils.getProperty(obj, termIdFieldName);
            final String orgId = applicationHome.getOrgId();
            final Date tempBaseDueDate;

            // Example: a null baselineDate with docDate captured as D makes D the base. If both
            // are null, the base is null and is passed on unchanged.
            if (baselineDate == null) {
                tempBaseDueDate = this.docDate;
            } else {
                tempBaseDueDate = baselineDate;
            }

            // Both empty-id shortcuts write dueDate without checking that the bean has that
            // property, and leave terms untouched.
            if (termId == null || termId.equals("")) {
                PropertyUtils.setProperty(obj, dueDateFieldName, tempBaseDueDate);
                return;
            }
            if (csId == null || csId.equals("")) {
                PropertyUtils.setProperty(obj, dueDateFieldName, tempBaseDueDate);
                return;
            }

            con = LocalPersistence.getSharedConnection();
            ps = con.prepareStatement("SELECT TERM_ID,CS_FLG FROM CSMAS WHERE CS_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, csId);
            ps.setObject(2, orgId);

            rs = ps.executeQuery();

            // An unknown csId returns without writing dueDate, unlike the empty-id cases above, so
            // the bean keeps its previous due date.
            if (!rs.next()) {
                return;
            }

            final String csFlg = rs.getString("CS_FLG");
            final Map beanMap = PropertyUtils.describe(obj);
            final TermsInfoBean termsInfoBean = EpbCommonSysUtility.getTermsDueDate(orgId, csFlg, csId, termId, tempBaseDueDate);


            // Each target is written only when describe reports the property, so a bean that has
            // only one of dueDate and terms still gets that one.
            if (beanMap.containsKey(dueDateFieldName)) {
                PropertyUtils.setProperty(obj, dueDateFieldName, termsInfoBean.getDueDate());
            }

            if (beanMap.containsKey(termsFieldName)) {
                PropertyUtils.setProperty(obj, termsFieldName, termsInfoBean.getTerms());
            }

        } catch (Exception ex) {
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }


    }

    public void cleanup() {
    }
}
