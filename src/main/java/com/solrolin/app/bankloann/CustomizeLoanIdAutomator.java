/*
 * When a header bean's loanId is set, looks up the matching BANKLOANMAS row for that id and copies
 * its dates, credit limit, interest rate, type, amounts, bank and method onto the bean. Only
 * properties the bean actually exposes are written. initialize must run before action, because
 * action reads the organisation id from the ApplicationHome it finds. Any failure is logged and
 * swallowed, and the result set, statement and connection are released in the finally block.
 */
package com.solrolin.app.bankloann;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeLoanIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeLoanIdAutomator.class);
    /**
     * loanId is the source field; the ten other names are the targets reported by
     * getTargetFieldNames and written by action.
     */
    private final String loanIdFieldName = "loanId";
    private final String loanStartDateFieldName = "loanStartDate";
    private final String loanStopDateFieldName = "loanStopDate";
    private final String loanCreditLimitFieldName = "loanCreditLimit";
    private final String loanIntRateFieldName = "loanIntRate";
    private final String loanTypeFieldName = "loanType";
    private final String usedAmtFieldName = "usedAmt";
    private final String balanceAmtFieldName = "balanceAmt";
    private final String intAmtFieldName = "intAmt";
    private final String bankIdFieldName = "bankId";
    private final String loanMethodFieldName = "loanMethod";
    /**
     * Stays null until initialize runs; action then fails at getOrgId, and that error is only
     * logged.
     */
    private ApplicationHome applicationHome;

    public String getSourceFieldName() {
        return this.loanIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{loanStartDateFieldName, loanStopDateFieldName, loanCreditLimitFieldName,
                    loanIntRateFieldName, loanTypeFieldName, usedAmtFieldName, balanceAmtFieldName, bankIdFieldName,
                    loanMethodFieldName, intAmtFieldName};
    }

    public void initialize(ValueContext[] valueContexts){
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object target, ValueContext[] valueContexts) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            Object orgId = applicationHome.getOrgId();
            String loadId = (String) PropertyUtils.getProperty(target, loanIdFieldName);
            // A null or empty loanId returns early and leaves every target field with its previous
            // value.
            if(null == loadId || 0 == loadId.length()) {
                return;
            }

            // The lookup uses LOAN_ID within the loans the BANKLOANMAS list offers: shared ones
            // (no ORG_ID) and those of the current orgId.
            con = LocalPersistence.getSharedConnection();
            // Matches the loan id among loans shared across organisations (null or empty ORG_ID)
            // and those of the current orgId; if several rows match, only the first one read is
            // used.
            String sql = "SELECT * FROM BANKLOANMAS WHERE LOAN_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";
            ps = con.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, loadId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();
            // If no row matches, the target is left unchanged.
            if(!rs.next()) {
                return;
            }

            // describe lists the bean's readable properties; each write below is guarded by this
            // map, so a bean lacking a field is skipped instead of raising an error.
            Map props = PropertyUtils.describe(target);
            // Dates and amounts are copied even when null, so an empty column clears the matching
            // target field.
            Date loanStartDate = rs.getDate("LOAN_START_DATE");
            if(props.containsKey(loanStartDateFieldName)) {
                PropertyUtils.setProperty(target, loanStartDateFieldName, loanStartDate);
            }
            Date loanStopDate = rs.getDate("LOAN_STOP_DATE");
            if(props.containsKey(loanStopDateFieldName)) {
                PropertyUtils.setProperty(target, loanStopDateFieldName, loanStopDate);
            }
            BigDecimal loanCreditLimit = rs.getBigDecimal("LOAN_CREDIT_LIMIT");
            if(props.containsKey(loanCreditLimitFieldName)) {
                PropertyUtils.setProperty(target, loanCreditLimitFieldName, loanCreditLimit);
            }
            BigDecimal loanIntRate = rs.getBigDecimal("LOAN_INT_RATE");
            if(props.containsKey(loanIntRateFieldName)) {
                PropertyUtils.setProperty(target, loanIntRateFieldName, loanIntRate);
            }
            String loanType = rs.getString("LOAN_TYPE");
            // Only the first character is stored; for example, "AB" becomes 'A'. A null or empty
            // column leaves loanType untouched.
            if(props.containsKey(loanTypeFieldName) && null != loanType && 0 != loanType.length()) {
                PropertyUtils.setProperty(target, loanTypeFieldName, loanType.charAt(0));
            }
            BigDecimal usedAmt = rs.getBigDecimal("USED_AMT");
            if(props.containsKey(usedAmtFieldName)) {
                PropertyUtils.setProperty(target, usedAmtFieldName, usedAmt);
            }
            BigDecimal balanceAmt = rs.getBigDecimal("BALANCE_AMT");
            if(props.containsKey(balanceAmtFieldName)) {
                PropertyUtils.setProperty(target, balanceAmtFieldName, balanceAmt);
            }
            BigDecimal intAmt = rs.getBigDecimal("INT_AMT");
            if(props.containsKey(intAmtFieldName)) {
                PropertyUtils.setProperty(target, intAmtFieldName, intAmt);
            }
            String bankId = rs.getString("BANK_ID");
            if(props.containsKey(bankIdFieldName)) {
                PropertyUtils.setProperty(target, bankIdFieldName, bankId);
            }
            String loanMethod = rs.getString("LOAN_METHOD");
            // Stored as a single character in the same way as loanType; a null or empty column
            // leaves loanMethod as it was.
            if(props.containsKey(loanMethodFieldName) && null != loanMethod && 0 != loanMethod.length()) {
                PropertyUtils.setProperty(target, loanMethodFieldName, loanMethod.charAt(0));
            }
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        }finally{
            // Closed in reverse order of opening; each call is reached even when an earlier step
            // returned early or threw, so some of these may be null.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }

    }

    public void cleanup() {
    }

}
