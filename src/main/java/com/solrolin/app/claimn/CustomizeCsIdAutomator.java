/*
 * Fills a bean's terms, due date and term id from the CSMAS row that matches its csId and the
 * organisation id. initialize must run before action, because action reads the ApplicationHome and
 * the document date that initialize stores; the document date stands in for a missing
 * baselineDate. action reads the bean through PropertyUtils and looks up TERM_ID and CS_FLG with a
 * prepared query. It passes them with the base date to EpbCommonSysUtility.getTermsDueDate and
 * copies the returned terms and due date back. Any failure is logged rather than thrown, and
 * fields already written stay as they are.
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

class CustomizeCsIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeCsIdAutomator.class);
    /**
     * Property names that action reads from or writes to on the bean; PropertyUtils finds a
     * property only when the name matches exactly.
     */
    private final String baselineDateFieldName = "baselineDate";
    private final String csIdFieldName = "csId";
    private final String termIdFieldName = "termId";
    private final String accIdFieldName = "accId";
    private final String termsFieldName = "terms";
    private final String dueDateFieldName = "dueDate";
    private final String docDateFieldName = "docDate";
    private ApplicationHome applicationHome;
    /**
     * Set once in initialize, so every action call on this instance falls back to the same
     * document date.
     */
    private Date docDate;

    public String getSourceFieldName() {
        return this.csIdFieldName;
    }

    public String[] getTargetFieldNames() {
        // The fields action may write; dueDate is also written in the blank-csId path.
        return new String[]{this.termsFieldName,this.dueDateFieldName,this.termIdFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        this.docDate = (Date) ValueContextUtility.findValue(valueContexts, this.docDateFieldName);
    }

    public void action(Object o, ValueContext[] valueContexts) {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            final String orgId = this.applicationHome.getOrgId();
            final Date baselineDate = (Date) PropertyUtils.getProperty(o, this.baselineDateFieldName);
            final String csId = (String) PropertyUtils.getProperty(o, this.csIdFieldName);
            final String accId = (String) PropertyUtils.getProperty(o, this.accIdFieldName);
            // fall back to the document date when no baseline date is set
            final Date baseDate = (baselineDate == null) ? this.docDate : baselineDate;
            // With no csId there are no terms to look up, so the due date is the base date; for
            // example, a null baselineDate gives dueDate = docDate.
            if (csId == null || csId.equals("")) {
                PropertyUtils.setProperty(o, this.dueDateFieldName, baseDate);
                return;
            }
            conn = LocalPersistence.getSharedConnection();
            ps = conn.prepareStatement("SELECT TERM_ID,CS_FLG FROM CSMAS WHERE CS_ID = ? AND ORG_ID = ?",ResultSet.TYPE_FORWARD_ONLY,ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, csId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();
            // When no row matches this csId and organisation, every target field keeps its value.
            if (rs.next() == false) {
                return;
            }
            // describe lists the bean's readable properties; each later write is guarded by it, so
            // a bean without terms, dueDate or termId is skipped instead of raising an exception.
            Map descriptor = PropertyUtils.describe(o);
            final String termId = rs.getString("TERM_ID");
            // A row without a term id stops here, before termId, terms or dueDate change.
            if (termId == null || termId.length() == 0){
                return;
            }
            if (descriptor.containsKey(this.termIdFieldName)) {
                PropertyUtils.setProperty(o, this.termIdFieldName, termId);
            }
            final String csFlg = rs.getString("CS_FLG");
            final TermsInfoBean termsInfoBean = EpbCommonSysUtility.getTermsDueDate(orgId, csFlg, csId, termId, baseDate);
            if (descriptor.containsKey(this.termsFieldName)) {
                PropertyUtils.setProperty(o, this.termsFieldName, termsInfoBean.getTerms());
            }
            if (descriptor.containsKey(this.dueDateFieldName)) {
                PropertyUtils.setProperty(o, this.dueDateFieldName, termsInfoBean.getDueDate());
            }

        } catch (Throwable t) {
            // Catching Throwable turns lookup or reflection failures, including a call before
            // initialize, into a log entry instead of an error for the caller.
            LOG.error("error in action", t);
        } finally {
            // Resources are released in the reverse order of acquisition on every path, including
            // the early returns.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(conn);
        }
    }

    public void cleanup() {
    }
}
