/*
 * Recomputes terms and due date when a line's termId changes. initialize captures the application
 * home and the document date. action uses the applicant's baselineDate, or that document date if
 * it is null. With a non-empty termId it reads CS_FLG from the CSMAS row of the applicant's csId
 * in the current organisation. It then has EpbCommonSysUtility.getTermsDueDate compute terms and
 * due date from the applicant's own termId.
 */
package com.solrolin.app.npoutn;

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

    private static final Log LOG = LogFactory.getLog(CustomizeTermIdAutomator.class);
    private final String baselineDateFieldName = "baselineDate";
    private final String termIdFieldName = "termId";
    private final String csIdFieldName = "csId";
    private final String termsFieldName = "terms";
    private final String dueDateFieldName = "dueDate";
    private final String docDateFieldName = "docDate";
    private final String accTypeFieldName = "accType";
    private ApplicationHome applicationHome;
    /**
     * Captured in initialize and used when the applicant has no baselineDate.
     */
    private Date docDate;

    public String getSourceFieldName() {
        return termIdFieldName;
    }

    public String[] getTargetFieldNames() {
        // Both targets are written only after a CSMAS match; an empty term writes dueDate alone.
        return new String[]{termsFieldName, dueDateFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
    }

    public void action(Object applicant, ValueContext[] valueContexts) {

        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            String orgId = applicationHome.getOrgId();

            Date baselineDate = (Date) PropertyUtils.getProperty(applicant, baselineDateFieldName);
            String termId = (String) PropertyUtils.getProperty(applicant, termIdFieldName);
            String csId = (String) PropertyUtils.getProperty(applicant, csIdFieldName);

            if (baselineDate == null) {
                baselineDate = docDate;
            }

            // An empty term makes the due date equal the baseline and leaves terms alone, with no
            // database access.
            if (termId == null || termId.equals("")) {
                PropertyUtils.setProperty(applicant, dueDateFieldName, baselineDate);
                return;
            }




            // The CSMAS row is looked up by csId and orgId only to obtain CS_FLG; its TERM_ID
            // column is not used, the applicant's termId is.
            conn = LocalPersistence.getSharedConnection();
            ps = conn.prepareStatement("SELECT TERM_ID,CS_FLG FROM CSMAS WHERE CS_ID = ? AND ORG_ID = ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, csId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();


            // With no matching row, terms and dueDate keep their previous values.
            if (!rs.next()) {
                return;
            }
            String csFlg = rs.getString("CS_FLG");


            // Readable properties of the applicant, used to skip writes to terms or dueDate when
            // the bean lacks them.
            Map prop = PropertyUtils.describe(applicant);

            TermsInfoBean termsInfoBean = EpbCommonSysUtility.getTermsDueDate(orgId, csFlg, csId, termId, baselineDate);
            if (prop.containsKey(termsFieldName)) {
                PropertyUtils.setProperty(applicant, termsFieldName, termsInfoBean.getTerms());
            }
            if (prop.containsKey(dueDateFieldName)) {
                PropertyUtils.setProperty(applicant, dueDateFieldName, termsInfoBean.getDueDate());
            }



        } catch (Throwable ex) {
            // Throwable is caught, so any failure is only logged and the resources are still
            // closed below.
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(conn);
        }
    }

    public void cleanup() {
    }
}
