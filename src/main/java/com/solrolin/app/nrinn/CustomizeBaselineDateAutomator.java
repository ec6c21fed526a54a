/*
 * Keeps a record's due date and terms in step with its baseline date. initialize caches the
 * application home and the document date from the value contexts, and action needs both, so it
 * must run first. action reads baselineDate, csId and termId from the bean and falls back to the
 * cached document date when there is no baseline. If either id is blank, the due date becomes that
 * baseline. Otherwise it reads CS_FLG for the csId from CSMAS in the home org, and
 * EpbCommonSysUtility.getTermsDueDate supplies the terms and due date.
 */
package com.solrolin.app.nrinn;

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
     * Captured once in initialize, so a document date edited afterwards is not seen by action
     * until initialize runs again.
     */
    private Date docDate;

    public CustomizeBaselineDateAutomator() {
    }

    public String getSourceFieldName() {
        return baselineDateFieldName;
    }

    /**
     * These are the only two properties action writes, and the due date can be set on every path
     * that gets past the property reads.
     */
    public String[] getTargetFieldNames() {
        return new String[]{dueDateFieldName, termsFieldName};
    }

    public void initialize(ValueContext[] vcs) {
        applicationHome = ValueContextUtility.findApplicationHome(vcs);
        docDate = (Date) ValueContextUtility.findValue(vcs, docDateFieldName);
    }

    public void cleanup() {
    }

    public void action(Object newBaselineDateObj, ValueContext[] vcs) {
        Connection csmasConn = null;
        PreparedStatement csmasPs = null;
        ResultSet csmasRs = null;
        try {
            // Reflective reads, so a bean missing any of these three properties throws here and
            // lands in the catch before anything is written.
            Date newBaselineDate = (Date) PropertyUtils.getProperty(newBaselineDateObj, baselineDateFieldName);
            String newCsId = (String) PropertyUtils.getProperty(newBaselineDateObj, csIdFieldName);
            String newTermId = (String) PropertyUtils.getProperty(newBaselineDateObj, termIdFieldName);
            String orgId = applicationHome.getOrgId();
            // The fallback can itself be null when no docDate was found at initialize, and that
            // null then flows into the due date.
            if (newBaselineDate == null) {
                newBaselineDate = docDate;
            }
            
            // With no term the due date is just the baseline, e.g. baseline 1 March and blank
            // termId gives dueDate 1 March. This write is not guarded by the describe check used
            // further down.
            if (newTermId == null || newTermId.equals("")) {
                PropertyUtils.setProperty(newBaselineDateObj, dueDateFieldName, newBaselineDate);
                return;
            }

            if (newCsId == null || newCsId.equals("")) {
                PropertyUtils.setProperty(newBaselineDateObj, dueDateFieldName, newBaselineDate);
                return;
            }

            // Obtained only after both ids are known to be present; the finally block closes it on
            // early returns too.
            csmasConn = LocalPersistence.getSharedConnection();
            csmasPs = csmasConn.prepareStatement("SELECT TERM_ID,CS_FLG FROM CSMAS WHERE CS_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            csmasPs.setObject(1, newCsId);
            csmasPs.setObject(2, orgId);
            csmasRs = csmasPs.executeQuery();
            // An unknown csId for this org leaves dueDate and terms exactly as they were.
            if (!csmasRs.next()) {
                return;
            }           
            
            String csFlg = csmasRs.getString("CS_FLG");

            // The describe map lists the bean's readable property names, so the writes below are
            // skipped for beans that lack dueDate or terms instead of throwing.
            Map propertyDescriptorMap = PropertyUtils.describe(newBaselineDateObj);
            TermsInfoBean termsInfoBean = EpbCommonSysUtility.getTermsDueDate(orgId, csFlg, newCsId, newTermId, newBaselineDate);
            if (propertyDescriptorMap.containsKey(dueDateFieldName)) {
                PropertyUtils.setProperty(newBaselineDateObj, dueDateFieldName, termsInfoBean.getDueDate());
            }

            if (propertyDescriptorMap.containsKey(termsFieldName)) {
                PropertyUtils.setProperty(newBaselineDateObj, termsFieldName, termsInfoBean.getTerms());
            }
        } catch (Exception ex) {
            // Failures are only logged; the caller gets no signal, and the bean may be half
            // updated, e.g. dueDate written but terms not.
            LOG.error("error in action", ex);
        } finally {
            // Resources are released in reverse order of acquisition on every exit path.
            LocalPersistence.closeResultSet(csmasRs);
            LocalPersistence.closeStatement(csmasPs);
            LocalPersistence.closeConnection(csmasConn);
        }
    }
}
