/*
 * Reacts to a change of csId by taking the default term from that csId's CSMAS row and recomputing
 * terms and due date. initialize must run first, because it caches the application home and
 * document date that action uses. action picks the baseline, falling back to the cached document
 * date. It then queries CSMAS by csId and home org and copies TERM_ID onto the bean. It passes
 * that term, CS_FLG and the baseline to EpbCommonSysUtility.getTermsDueDate.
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
    private Date docDate;

    public CustomizeCsIdAutomator() {
    }

    public String getSourceFieldName() {
        return csIdFieldName;
    }

    public String[] getTargetFieldNames() {
        // termId is a target here because action replaces the bean's term with the one stored for
        // the csId.
        return new String[]{termsFieldName, dueDateFieldName, termIdFieldName};
    }

    public void initialize(ValueContext[] vcs) {
        applicationHome = ValueContextUtility.findApplicationHome(vcs);
        docDate = (Date) ValueContextUtility.findValue(vcs, docDateFieldName);
    }

    public void cleanup() {
    }

    public void action(Object newCsIdObj, ValueContext[] vcs) {
        Connection csmasConn = null;
        PreparedStatement csmasPs = null;
        ResultSet csmasRs = null;
        try {
            String homeOrgId = applicationHome.getOrgId();
            Date newBaselineDate = (Date) PropertyUtils.getProperty(newCsIdObj, baselineDateFieldName);
            String newCsId = (String) PropertyUtils.getProperty(newCsIdObj, csIdFieldName);
            String newAccId = (String) PropertyUtils.getProperty(newCsIdObj, accIdFieldName);
            if (newBaselineDate == null) {
                newBaselineDate = docDate;
            }

            // A cleared csId only resets the due date to the baseline; termId and terms keep their
            // previous values.
            if (newCsId == null || newCsId.equals("")) {
                PropertyUtils.setProperty(newCsIdObj, dueDateFieldName, newBaselineDate);
                return;
            }

            csmasConn = LocalPersistence.getSharedConnection();
            csmasPs = csmasConn.prepareStatement("SELECT TERM_ID,CS_FLG FROM CSMAS WHERE CS_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            csmasPs.setObject(1, newCsId);
            csmasPs.setObject(2, homeOrgId);
            csmasRs = csmasPs.executeQuery();
            // No CSMAS row for this csId in the home org means nothing on the bean changes.
            if (!csmasRs.next()) {
                return;
            }

            Map propertyDescriptorMap = PropertyUtils.describe(newCsIdObj);

            // A blank TERM_ID in CSMAS stops here, before any write, so the bean's old termId,
            // terms and dueDate survive.
            String newTermId = csmasRs.getString("TERM_ID");
            if (newTermId == null || newTermId.length() == 0) {
                return;
            }
            // Written before getTermsDueDate is called, so the term is updated even if the due
            // date calculation then fails.
            if (propertyDescriptorMap.containsKey(termIdFieldName)) {
                PropertyUtils.setProperty(newCsIdObj, termIdFieldName, newTermId);
            }
            String csFlg = csmasRs.getString("CS_FLG");

            // Uses the term from CSMAS, not the one the bean held. If the bean had T30 and CSMAS
            // stores T60, terms and dueDate follow T60.
            TermsInfoBean termsInfoBean = EpbCommonSysUtility.getTermsDueDate(homeOrgId, csFlg, newCsId, newTermId, newBaselineDate);
            if (propertyDescriptorMap.containsKey(termsFieldName)) {
                PropertyUtils.setProperty(newCsIdObj, termsFieldName, termsInfoBean.getTerms());
            }
            if (propertyDescriptorMap.containsKey(dueDateFieldName)) {
                PropertyUtils.setProperty(newCsIdObj, dueDateFieldName, termsInfoBean.getDueDate());
            }

        } catch (Throwable ex) {
            // Throwable is caught, so Errors are logged and swallowed as well as Exceptions.
            LOG.error("error in action", ex);
        } finally {
            // Closing happens on every exit path, including the early returns after the connection
            // was opened.
            LocalPersistence.closeResultSet(csmasRs);
            LocalPersistence.closeStatement(csmasPs);
            LocalPersistence.closeConnection(csmasConn);
        }
    }
}
