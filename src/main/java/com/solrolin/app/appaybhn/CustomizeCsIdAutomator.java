/*
 * Fills in a row's term id, terms and due date when its cs id changes, using the default TERM_ID
 * recorded for that id in CSMAS. initialize caches the application home and document date that
 * action needs, so it must run first. With a blank cs id, the due date becomes the baseline date,
 * or the document date when no baseline is set. Otherwise the CSMAS row supplies the term and
 * CS_FLG to EpbCommonSysUtility, whose terms and due date are copied onto the target. Any
 * Throwable is logged, and the JDBC resources are closed in the finally block.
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
     * Taken once in initialize; it stands in for the baseline date of every row acted on until
     * initialize runs again.
     */
    private Date docDate;

    /** Creates a new instance of CustomizeCsIdAutomator */
    CustomizeCsIdAutomator() {
    }

    @Override
    public String getSourceFieldName() {
        return csIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{termsFieldName, dueDateFieldName, termIdFieldName};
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
            // Read first, so a missing application home fails before any property is read or
            // written.
            String orgId = applicationHome.getOrgId();
            Date baselineDate = (Date) PropertyUtils.getProperty(target, baselineDateFieldName);
            String csId = (String) PropertyUtils.getProperty(target, csIdFieldName);
            String accId = (String)PropertyUtils.getProperty(target, accIdFieldName);

            if (baselineDate == null) {
                baselineDate = docDate;
            }

            // A blank cs id skips the lookup and writes only the due date; termId and terms keep
            // their current values.
            if (csId == null || csId.equals("")) {
                PropertyUtils.setProperty(target, dueDateFieldName, baselineDate);
                return;
            }

            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT TERM_ID,CS_FLG FROM CSMAS WHERE CS_ID = ? AND ORG_ID = ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, csId);
            preparedStatement.setObject(2, orgId);
            resultSet = preparedStatement.executeQuery();

            // With no CSMAS row for this cs id and organisation, all three targets stay as they
            // were.
            if (!resultSet.next()) {
                return;
            }

            Map meta = PropertyUtils.describe(target);
            // The term comes from the CS master and replaces whatever term id the row held.
            String termId = resultSet.getString("TERM_ID");

            // A blank default term stops here, so termId, terms and due date keep their previous
            // values.
            if (termId == null || termId.length() == 0) {
                return;
            }

            if (meta.containsKey(termIdFieldName)) {
                // termId is written before the terms lookup, so it stays set even if
                // getTermsDueDate throws afterwards.
                PropertyUtils.setProperty(target, termIdFieldName, termId);
            }

            String csFlg = resultSet.getString("CS_FLG");


            // The baseline date here may be the document date substituted above.
            TermsInfoBean termsInfoBean = EpbCommonSysUtility.getTermsDueDate(orgId, csFlg, csId, termId, baselineDate);

            if (meta.containsKey(termsFieldName)) {
                PropertyUtils.setProperty(target, termsFieldName, termsInfoBean.getTerms());
            }

            if (meta.containsKey(dueDateFieldName)) {
                PropertyUtils.setProperty(target, dueDateFieldName, termsInfoBean.getDueDate());
            }
        } catch (Throwable throwable) {
            // Throwable is caught rather than Exception, so Errors are also logged instead of
            // reaching the caller.
            LOG.error("error in action", throwable);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {
    }
}
