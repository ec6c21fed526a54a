/*
 * Fills account-dependent properties on a bean when accId changes. It looks the account up in
 * ACCCUSTSUPP and copies its name, currency, contra account and type. It then converts the bean's
 * foreign credit, debit and source amounts into home and second-currency amounts. For customer or
 * supplier accounts ('C' or 'S') it also reads CSMAS to set term id, terms and due date.
 * initialize must run before action, because action needs the application home and document date
 * cached there. A write is skipped when the bean lacks that property, and exceptions are logged
 * rather than thrown.
 */
package com.solrolin.app.jvn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.bean.TermsInfoBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Reports accId as its source field and fifteen properties as targets; action writes to no
 * property outside that target list.
 */
class CustomizeAccIdAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        return this.accIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{this.accNameFieldName, this.currIdFieldName, this.currRateFieldName, this.xcurrRateFieldName, this.crFieldName, this.xcrFieldName, this.drFieldName, this.xdrFieldName, this.srcAmtFieldName, this.xsrcAmtFieldName, this.contAccFieldName, this.accTypeFieldName, this.termIdFieldName, this.termsFieldName, this.dueDateFieldName};
    }

    /**
     * action reads both cached values, and a null docDate makes the rate lookups fall back to the
     * current date.
     */
    public void initialize(ValueContext[] vc) {
        this.applicationHome = ValueContextUtility.findApplicationHome(vc);
        this.docDate = (Date) ValueContextUtility.findValue(vc, this.docDateFieldName);
    }

    /**
     * The foreign amounts are read before any lookup, so the conversions use the values the bean
     * held when accId changed.
     */
    public void action(Object bean, ValueContext[] vc) {
        Connection conn = null;
        PreparedStatement st = null;
        ResultSet rs = null;
        try {
            String orgId = this.applicationHome.getOrgId();
            String accId = (String) PropertyUtils.getProperty(bean, this.accIdFieldName);
            BigDecimal currCr = (BigDecimal) PropertyUtils.getProperty(bean, this.currCrFieldName);
            BigDecimal currDr = (BigDecimal) PropertyUtils.getProperty(bean, this.currDrFieldName);
            BigDecimal currSrcAmt = (BigDecimal) PropertyUtils.getProperty(bean, this.currSrcAmtFieldName);
            conn = LocalPersistence.getSharedConnection();
            st = conn.prepareStatement("SELECT ACC_NAME, CURR_ID, CONT_ACC, ACC_TYPE FROM ACCCUSTSUPP WHERE ACC_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            st.setObject(1, accId);
            st.setObject(2, orgId);
            rs = st.executeQuery();
            // An unknown account, or one belonging to another organisation, leaves the bean
            // unchanged.
            if (rs == null || !rs.next()) {
                return;
            }
            String accName = rs.getString(1);
            String currId = rs.getString(2);
            String contAcc = rs.getString(3);
            String accType = rs.getString(4);
            // The bean's property map is read once and then consulted before each write, so beans
            // without some target properties can still use this automator.
            Map properties = PropertyUtils.describe(bean);
            if (properties.containsKey(this.accNameFieldName)) {
                PropertyUtils.setProperty(bean, this.accNameFieldName, accName);
            }
            if (properties.containsKey(this.currIdFieldName)) {
                PropertyUtils.setProperty(bean, this.currIdFieldName, currId);
            }
            if (properties.containsKey(this.contAccFieldName)) {
                PropertyUtils.setProperty(bean, this.contAccFieldName, contAcc);
            }
            if (properties.containsKey(this.accTypeFieldName)) {
                // The account type is stored on the bean as its first character, e.g. 'C' for a
                // CSMAS-backed account.
                PropertyUtils.setProperty(bean, this.accTypeFieldName, accType.charAt(0));
            }
            // Rates and converted amounts are only set when the account has a currency; with a
            // null or empty CURR_ID the amount fields keep their previous values.
            if (!(currId == null || currId.length() == 0)) {
                String homeCurrId = BusinessUtility.getHomeCurrId(orgId);
                String xcurrId = BusinessUtility.getXcurrId(orgId);
                // The rate is taken for the cached document date, or for today when no docDate was
                // found in the value contexts.
                BigDecimal currRate = currId == null ? null : EpbCommonQueryUtility.getCurrRate(orgId, currId, this.docDate == null ? new Date() : this.docDate);
                // When the home currency is also the second currency, the second rate reuses the
                // home rate and no second lookup is made.
                BigDecimal xcurrRate = currId == null ? null : (homeCurrId.equals(xcurrId) ? currRate : BusinessUtility.getXcurrRate(orgId, currId, this.docDate == null ? new Date() : this.docDate));
                if (properties.containsKey(this.currRateFieldName)) {
                    PropertyUtils.setProperty(bean, this.currRateFieldName, currRate);
                }
                if (properties.containsKey(this.xcurrRateFieldName)) {
                    PropertyUtils.setProperty(bean, this.xcurrRateFieldName, xcurrRate);
                }
                // Home amounts are the foreign amount times currRate, rounded to the
                // organisation's home precision; e.g. currCr 100 at rate 7.8 gives 780 before
                // rounding. A null foreign amount leaves its target alone.
                if (properties.containsKey(this.crFieldName) && currCr != null) {
                    PropertyUtils.setProperty(bean, this.crFieldName, Calculator.getHomeRoundedValue(this.applicationHome.getOrgId(), currCr.multiply(currRate)));
                }
                if (properties.containsKey(this.drFieldName) && currDr != null) {
                    PropertyUtils.setProperty(bean, this.drFieldName, Calculator.getHomeRoundedValue(this.applicationHome.getOrgId(), currDr.multiply(currRate)));
                }
                if (properties.containsKey(this.srcAmtFieldName) && currSrcAmt != null) {
                    PropertyUtils.setProperty(bean, this.srcAmtFieldName, Calculator.getHomeRoundedValue(this.applicationHome.getOrgId(), currSrcAmt.multiply(currRate)));
                }
                // Second-currency amounts multiply the same foreign amounts by xcurrRate and use
                // the second currency's rounding instead.
                if (properties.containsKey(this.xcrFieldName) && currCr != null) {
                    PropertyUtils.setProperty(bean, this.xcrFieldName, Calculator.getXcurrRoundedValue(orgId, currCr.multiply(xcurrRate)));
                }
                if (properties.containsKey(this.xdrFieldName) && currDr != null) {
                    PropertyUtils.setProperty(bean, this.xdrFieldName, Calculator.getXcurrRoundedValue(orgId, currDr.multiply(xcurrRate)));
                }
                if (properties.containsKey(this.xsrcAmtFieldName) && currSrcAmt != null) {
                    PropertyUtils.setProperty(bean, this.xsrcAmtFieldName, Calculator.getXcurrRoundedValue(orgId, currSrcAmt.multiply(xcurrRate)));
                }
            }
            // Terms only apply to customer ('C') and supplier ('S') accounts; any other type stops
            // here after the currency work.
            if (!"C".equals(accType) && !"S".equals(accType)) {
                return;
            }
            // Due dates count from the bean's own baselineDate, falling back to the cached
            // document date when it is empty.
            Date baselineDate = (Date) PropertyUtils.getProperty(bean, this.baselineDateFieldName);
            if (baselineDate == null) {
                baselineDate = this.docDate;
            }
            conn = LocalPersistence.getSharedConnection();
            // The ACCCUSTSUPP result set and statement are closed before the variables are reused
            // for the CSMAS query, which the finally block then closes.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(st);
            st = conn.prepareStatement("SELECT TERM_ID,CS_FLG FROM CSMAS WHERE CS_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            st.setObject(1, accId);
            st.setObject(2, orgId);
            rs = st.executeQuery();
            // No CSMAS row for the account, or a blank TERM_ID, leaves termId, terms and dueDate
            // unchanged.
            if (!rs.next()) {
                return;
            }
            String termId = rs.getString("TERM_ID");
            if (termId == null || termId.length() == 0) {
                return;
            }
            if (properties.containsKey(this.termIdFieldName)) {
                PropertyUtils.setProperty(bean, this.termIdFieldName, termId);
            }
            String csFlg = rs.getString("CS_FLG");
            // CS_FLG is passed together with account, term and baseline date, and the returned
            // bean supplies both the terms value and the due date.
            TermsInfoBean termsInfoBean = EpbCommonSysUtility.getTermsDueDate(orgId, csFlg, accId, termId, baselineDate);
            if (properties.containsKey(this.termsFieldName)) {
                PropertyUtils.setProperty(bean, this.termsFieldName, termsInfoBean.getTerms());
            }
            if (properties.containsKey(this.dueDateFieldName)) {
                PropertyUtils.setProperty(bean, this.dueDateFieldName, termsInfoBean.getDueDate());
            }
        } catch (Exception ex) {
            // Failures are logged and not rethrown, so properties written before the error keep
            // their new values.
            LOG.error("error in action", ex);
        } finally {
            // Runs after early returns, normal completion and errors alike.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(st);
            LocalPersistence.closeConnection(conn);
        }
    }

    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeAccIdAutomator.class);
    /**
     * Bean property names used through PropertyUtils; renaming a bean property requires changing
     * the matching constant here.
     */
    private final String accIdFieldName = "accId";
    private final String accNameFieldName = "accName";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String xcurrRateFieldName = "xcurrRate";
    private final String crFieldName = "cr";
    private final String xcrFieldName = "xcr";
    private final String currCrFieldName = "currCr";
    private final String drFieldName = "dr";
    private final String xdrFieldName = "xdr";
    private final String currDrFieldName = "currDr";
    private final String srcAmtFieldName = "srcAmt";
    private final String xsrcAmtFieldName = "xsrcAmt";
    private final String currSrcAmtFieldName = "currSrcAmt";
    private final String accTypeFieldName = "accType";
    private final String contAccFieldName = "contAcc";
    private final String docDateFieldName = "docDate";
    private final String termIdFieldName = "termId";
    private final String baselineDateFieldName = "baselineDate";
    private final String termsFieldName = "terms";
    private final String dueDateFieldName = "dueDate";
    /**
     * Set only by initialize; action dereferences it, so calling action first ends in the logged
     * error path.
     */
    private ApplicationHome applicationHome;
    private Date docDate;
}
