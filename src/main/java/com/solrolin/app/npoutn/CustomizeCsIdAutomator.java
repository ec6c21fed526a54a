/*
 * Fills the term id, terms and due date when a line's csId changes. initialize must run first to
 * capture the application home and document date. action takes the applicant's baselineDate, or
 * the document date when that is null. For a non-empty csId it reads TERM_ID and CS_FLG from the
 * CSMAS row of that csId in the current organisation. It copies TERM_ID into termId and has
 * EpbCommonSysUtility.getTermsDueDate compute terms and due date from that term.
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

class CustomizeCsIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeCsIdAutomator.class);
    private final String baselineDateFieldName = "baselineDate";
    private final String csIdFieldName = "csId";
    private final String termIdFieldName = "termId";
    private final String accIdFieldName = "accId";
    private final String termsFieldName = "terms";
    private final String dueDateFieldName = "dueDate";
    private final String docDateFieldName = "docDate";
    private ApplicationHome applicationHome;
    /**
     * Set in initialize; substitutes for a null baselineDate in action.
     */
    private Date docDate;

    public String getSourceFieldName() {
        return csIdFieldName;
    }

    public String[] getTargetFieldNames() {
        // termId is a target here because it is taken from CSMAS, whereas CustomizeTermIdAutomator
        // uses termId as its source.
        return new String[]{termsFieldName, dueDateFieldName, termIdFieldName};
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
            String csId = (String) PropertyUtils.getProperty(applicant, csIdFieldName);
            String accId = (String) PropertyUtils.getProperty(applicant, accIdFieldName);

            if (baselineDate == null) {
                baselineDate = docDate;
            }

            // Clearing csId resets dueDate to the baseline, without the containsKey guard used
            // later, and leaves terms and termId as they were.
            if (csId == null || csId.equals("")) {
                PropertyUtils.setProperty(applicant, dueDateFieldName, baselineDate);
                return;
            }

            conn = LocalPersistence.getSharedConnection();
            ps = conn.prepareStatement("SELECT TERM_ID,CS_FLG FROM CSMAS WHERE CS_ID = ? AND ORG_ID = ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, csId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();


            // When the csId has no CSMAS row in this organisation, nothing is changed.
            if (!rs.next()) {
                return;
            }


            // Readable properties of the applicant; the checks below skip writes to properties it
            // lacks.
            Map prop = PropertyUtils.describe(applicant);
            String termId = rs.getString("TERM_ID");
            // A CSMAS row without a TERM_ID stops here, so the applicant keeps its existing
            // termId, terms and dueDate.
            if (termId == null || termId.length() == 0) {
                return;
            }



            // termId is written before the terms computation, so it already matches the row even
            // if getTermsDueDate later fails.
            if (prop.containsKey(termIdFieldName)) {
                PropertyUtils.setProperty(applicant, termIdFieldName, termId);
            }

            String csFlg = rs.getString("CS_FLG");


            // The term always comes from the CSMAS row here, never from the applicant's current
            // termId.
            TermsInfoBean termsInfoBean = EpbCommonSysUtility.getTermsDueDate(orgId, csFlg, csId, termId, baselineDate);
            if (prop.containsKey(termsFieldName)) {
                PropertyUtils.setProperty(applicant, termsFieldName, termsInfoBean.getTerms());
            }
            if (prop.containsKey(dueDateFieldName)) {
                PropertyUtils.setProperty(applicant, dueDateFieldName, termsInfoBean.getDueDate());
            }


        } catch (Throwable ex) {
            // Throwable is caught, so errors as well as exceptions are logged and swallowed, and
            // the finally block still closes resources.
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
