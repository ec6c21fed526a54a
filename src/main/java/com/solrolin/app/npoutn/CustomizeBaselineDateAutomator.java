/*
 * Recomputes a line's due date and, when a CSMAS lookup succeeds, its terms whenever the baseline
 * date changes. initialize has to run first, because it captures the application home and the
 * document date from the value contexts. action reads baselineDate, csId and termId by property
 * name, uses the captured document date when no baseline is set, and then takes one of two paths.
 * On the simple path the baseline becomes the due date. Otherwise the CSMAS row for csId in the
 * current organisation supplies CS_FLG, and EpbCommonSysUtility computes terms and due date from
 * it.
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
    /**
     * Captured in initialize and used whenever the applicant's baselineDate is null, so action
     * depends on initialize having run first.
     */
    private Date docDate;

    public String getSourceFieldName() {
        return baselineDateFieldName;
    }

    /**
     * dueDate is written on the early branches and after a CSMAS match; terms is written only
     * after a match.
     */
    public String[] getTargetFieldNames() {
        return new String[]{dueDateFieldName, termsFieldName};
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
            // Properties are read reflectively, so the applicant must expose these getters; a
            // missing one throws, the catch below logs it, and the bean is left unchanged.
            Date baselineDate = (Date) PropertyUtils.getProperty(applicant, baselineDateFieldName);
            String csId = (String) PropertyUtils.getProperty(applicant, csIdFieldName);
            String termId = (String) PropertyUtils.getProperty(applicant, termIdFieldName);

            String orgId = applicationHome.getOrgId();

            if (baselineDate == null) {
                baselineDate = docDate;
            }

            // Without a term there is nothing to compute, so the due date equals the baseline:
            // with no baseline and a document date D, dueDate becomes D.
            if (termId == null || termId.equals("")) {
                PropertyUtils.setProperty(applicant, dueDateFieldName, baselineDate);
            } else {

                if (csId == null || csId.equals("")) {
                    PropertyUtils.setProperty(applicant, dueDateFieldName, baselineDate);
                } else {

                    // Only this branch opens database resources; on the other branches conn, ps
                    // and rs stay null when they reach the finally block.
                    conn = LocalPersistence.getSharedConnection();
                    ps = conn.prepareStatement("SELECT TERM_ID,CS_FLG FROM CSMAS WHERE CS_ID = ? AND ORG_ID = ?",
                            ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                    ps.setObject(1, csId);
                    ps.setObject(2, orgId);
                    rs = ps.executeQuery();

                    // When no CSMAS row matches, neither dueDate nor terms is touched. The term
                    // passed on is the applicant's own termId, and the row supplies only CS_FLG.
                    if (rs.next()) {
                        String csFlg = rs.getString("CS_FLG");
                        // describe lists the applicant's readable properties, so the containsKey
                        // checks let a bean without dueDate or terms skip that write instead of
                        // throwing.
                        Map prop = PropertyUtils.describe(applicant);
                        TermsInfoBean termsInfoBean = EpbCommonSysUtility.getTermsDueDate(orgId, csFlg, csId, termId, baselineDate);

                        if (prop.containsKey(dueDateFieldName)) {
                            PropertyUtils.setProperty(applicant, dueDateFieldName, termsInfoBean.getDueDate());
                        }

                        if (prop.containsKey(termsFieldName)) {
                            PropertyUtils.setProperty(applicant, termsFieldName, termsInfoBean.getTerms());
                        }
                    }

                }
            }

        } catch (Exception ex) {
            // Any failure, such as a null applicationHome from an uninitialised automator or a
            // property of the wrong type, is only logged, and the caller sees a normal return.
            LOG.error("error in action", ex);
        } finally {
            // Resources are closed in reverse order of opening, and each may still be null here.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(conn);
        }
    }

    public void cleanup() {
    }
}
