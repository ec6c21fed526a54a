/*
 * Recomputes a row's due date and terms when its baseline date changes. initialize caches the
 * application home and the document date from the value contexts and must run before action, which
 * uses both. action falls back to the document date when the baseline date is empty, and copies
 * that date straight into the due date when the term id or cs id is blank. Otherwise it reads the
 * CS_FLG for the cs id from CSMAS and asks EpbCommonSysUtility for the terms and due date.
 * Failures are logged, and the result set, statement and connection are closed on every path.
 */
package com.solrolin.app.appaybhn;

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
     * Captured once in initialize and reused by every action until initialize runs again.
     */
    private Date docDate;

    /** Creates a new instance of CustomizeBaselineDateAutomator. */
    CustomizeBaselineDateAutomator() {
    }

    @Override
    public String getSourceFieldName() {
        return baselineDateFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // terms is listed as a target, but it is written only when both a term id and a cs id are
        // present.
        return new String[]{dueDateFieldName, termsFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;

        try {
            Date baselineDate = (Date) PropertyUtils.getProperty(target, baselineDateFieldName);
            String csId = (String) PropertyUtils.getProperty(target, csIdFieldName);
            String termId = (String) PropertyUtils.getProperty(target, termIdFieldName);
            // A null application home, as when action runs before initialize, throws here and is
            // only logged.
            String orgId = applicationHome.getOrgId();

            if (baselineDate == null) {
                // The fallback affects only this computation; the row's baselineDate property is
                // not changed.
                baselineDate = docDate;
            }

            // With no term there is nothing to compute, so the due date is simply the baseline
            // date.
            if (termId == null || termId.equals("")) {
                PropertyUtils.setProperty(target, dueDateFieldName, baselineDate);
                return;
            }

            if (csId == null || csId.equals("")) {
                PropertyUtils.setProperty(target, dueDateFieldName, baselineDate);
                return;
            }

            connection = LocalPersistence.getSharedConnection();
            // Matched per organisation; only CS_FLG is read from the result.
            preparedStatement = connection.prepareStatement("SELECT TERM_ID,CS_FLG FROM CSMAS WHERE CS_ID = ? AND ORG_ID = ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, csId);
            preparedStatement.setObject(2, orgId);
            resultSet = preparedStatement.executeQuery();

            if (!resultSet.next()) {
                // An unknown cs id leaves due date and terms unchanged, unlike the blank cases
                // above, which overwrite the due date.
                return;
            }

            String csFlg = resultSet.getString("CS_FLG");
            // describe lists the target's readable property names, so a target without dueDate or
            // terms skips that field instead of failing in setProperty.
            Map meta = PropertyUtils.describe(target);

            TermsInfoBean termsInfoBean = EpbCommonSysUtility.getTermsDueDate(orgId, csFlg, csId, termId, baselineDate);

            if (meta.containsKey(dueDateFieldName)) {
                PropertyUtils.setProperty(target, dueDateFieldName, termsInfoBean.getDueDate());
            }

            if (meta.containsKey(termsFieldName)) {
                PropertyUtils.setProperty(target, termsFieldName, termsInfoBean.getTerms());
            }

        } catch (Exception ex) {
            LOG.error("error in action", ex);
        } finally {
            // Closed in reverse order of opening; each may still be null when action returned or
            // failed early.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {
    }
}
