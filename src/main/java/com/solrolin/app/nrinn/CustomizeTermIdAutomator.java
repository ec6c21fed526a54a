/*
 * Reacts to a change of termId by recomputing terms and due date. initialize must run first,
 * because it caches the application home and document date. action takes the baseline date, or the
 * cached document date when there is none. A blank term resets the due date to that baseline.
 * Otherwise it reads CS_FLG from CSMAS for the bean's csId in the home org, and
 * EpbCommonSysUtility.getTermsDueDate gives the terms and due date for the new term.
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
    private Date docDate;

    public CustomizeTermIdAutomator() {
    }

    public String getSourceFieldName() {
        return termIdFieldName;
    }

    public String[] getTargetFieldNames() {
        // termId is not a target, since the user-chosen term is used as it stands.
        return new String[]{termsFieldName, dueDateFieldName};
    }

    public void initialize(ValueContext[] vcs) {
        applicationHome = ValueContextUtility.findApplicationHome(vcs);
        docDate = (Date) ValueContextUtility.findValue(vcs, docDateFieldName);
    }

    public void cleanup() {
    }

    public void action(Object newTermIdObj, ValueContext[] vcs) {
        Connection termsConn = null;
        PreparedStatement psTermsAccount = null;
        ResultSet rsTermsAccount = null;
        try {
            String homeOrgId = applicationHome.getOrgId();

            Date newBaselineDate = (Date) PropertyUtils.getProperty(newTermIdObj, baselineDateFieldName);
            String newTermId = (String) PropertyUtils.getProperty(newTermIdObj, termIdFieldName);
            String newCsId = (String) PropertyUtils.getProperty(newTermIdObj, csIdFieldName);
            if (newBaselineDate == null) {
                newBaselineDate = docDate;
            }

            // Without a term the due date equals the baseline, and terms keeps its previous value.
            if (newTermId == null || newTermId.equals("")) {
                PropertyUtils.setProperty(newTermIdObj, dueDateFieldName, newBaselineDate);
                return;
            }

            // Unlike the term, csId is not checked before querying; whether a row is found decides
            // if anything more happens.
            termsConn = LocalPersistence.getSharedConnection();
            psTermsAccount = termsConn.prepareStatement("SELECT TERM_ID,CS_FLG FROM CSMAS WHERE CS_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            psTermsAccount.setObject(1, newCsId);
            psTermsAccount.setObject(2, homeOrgId);
            rsTermsAccount = psTermsAccount.executeQuery();
            // No matching CSMAS row leaves terms and dueDate unchanged.
            if (!rsTermsAccount.next()) {
                return;
            }
            String csFlg = rsTermsAccount.getString("CS_FLG");

            Map propertyDescriptorMap = PropertyUtils.describe(newTermIdObj);
            // The term comes from the bean here, so a manual term overrides whatever default CSMAS
            // holds for the csId.
            TermsInfoBean termsInfoBean = EpbCommonSysUtility.getTermsDueDate(homeOrgId, csFlg, newCsId, newTermId, newBaselineDate);
            if (propertyDescriptorMap.containsKey(termsFieldName)) {
                PropertyUtils.setProperty(newTermIdObj, termsFieldName, termsInfoBean.getTerms());
            }
            if (propertyDescriptorMap.containsKey(dueDateFieldName)) {
                PropertyUtils.setProperty(newTermIdObj, dueDateFieldName, termsInfoBean.getDueDate());
            }

        } catch (Throwable ex) {
            // Errors and exceptions alike are logged and swallowed, and any writes already made
            // remain on the bean.
            LOG.error("error in action", ex);
        } finally {
            // Closed on every exit path, in reverse order of opening.
            LocalPersistence.closeResultSet(rsTermsAccount);
            LocalPersistence.closeStatement(psTermsAccount);
            LocalPersistence.closeConnection(termsConn);
        }
    }
}
