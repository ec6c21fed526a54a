/*
 * Turns a picked SUPPLIER_BANK record key into the applicant's bank account fields. initialize
 * captures the application home once. action then reads chkBankAcc, which on entry holds the
 * numeric REC_KEY of a SUPPLIER_BANK row. It loads that row and overwrites chkBankAcc with
 * BANK_ACC, and it fills chkBankId and chkTitle from BANK_ID and BANK_ACC_NAME.
 */
package com.solrolin.app.npoutn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeChkBankAccAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeChkBankAccAutomator.class);
    private final String chkBankAccFieldName = "chkBankAcc";
    private final String chkBankIdFieldName = "chkBankId";
    private final String chkTitleFieldName = "chkTitle";
    private ApplicationHome applicationHome;

    CustomizeChkBankAccAutomator() {
    }

    public String getSourceFieldName() {
        return chkBankAccFieldName;
    }

    public String[] getTargetFieldNames() {
        // The source field is also a target because action replaces the key it holds with the
        // row's account text.
        return new String[]{chkBankAccFieldName, chkBankIdFieldName, chkTitleFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object applicant, ValueContext[] valueContexts) {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            final String orgId = applicationHome.getOrgId();
            String chkBankAcc = (String) PropertyUtils.getProperty(applicant, chkBankAccFieldName);
            // An empty or null value leaves every field unchanged and opens no connection.
            if (chkBankAcc == null || chkBankAcc.length() == 0) {
                return;
            }
            // Parsing happens before any connection is opened; a non-numeric value such as "A12"
            // throws NumberFormatException, the catch logs it, and the bean stays as it was.
            long bankRecKey = Long.parseLong(chkBankAcc);

            conn = LocalPersistence.getSharedConnection();
            ps = conn.prepareStatement("SELECT * FROM SUPPLIER_BANK WHERE REC_KEY = ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, bankRecKey);
            rs = ps.executeQuery();
            // When no row has that key, all three fields keep their entered values.
            if (!rs.next()) {
                return;
            }
            // Only properties the applicant actually exposes are written, so beans lacking
            // chkBankId or chkTitle are still served.
            Map prop = PropertyUtils.describe(applicant);
            if (prop.containsKey(chkBankAccFieldName)) {
                PropertyUtils.setProperty(applicant, chkBankAccFieldName, rs.getString("BANK_ACC"));
            }
            if (prop.containsKey(chkBankIdFieldName)) {
                PropertyUtils.setProperty(applicant, chkBankIdFieldName, rs.getString("BANK_ID"));
            }
            if (prop.containsKey(chkTitleFieldName)) {
                PropertyUtils.setProperty(applicant, chkTitleFieldName, rs.getString("BANK_ACC_NAME"));
            }

        } catch (Exception ex) {
            // Failures are logged and swallowed; the finally block still releases whatever was
            // opened.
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
