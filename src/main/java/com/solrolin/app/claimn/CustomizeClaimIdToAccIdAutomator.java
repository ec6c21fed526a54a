/*
 * Fills a bean's name, remark, account and currency fields by treating its claimId as an account
 * id. action reads one ACCMAS row for that id in the current organisation. It copies ACC_NAME into
 * name, REMARK into remark, the id itself into accId, and CURR_ID into currId, and sets currRate
 * from BusinessUtility.getCurrRate. A single query serves every field. initialize must run first
 * to capture the ApplicationHome and the docDate for the rate.
 */
package com.solrolin.app.claimn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeClaimIdToAccIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeClaimIdToAccIdAutomator.class);
    private final String claimIdFieldName = "claimId";
    private final String nameFieldName = "name";
    private final String accIdFieldName = "accId";
    private final String remarkFieldName = "remark";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String docDateFieldName = "docDate";
    private ApplicationHome applicationHome;
    /**
     * Null when no docDate value is found in the contexts, in which case the rate is taken at the
     * current time.
     */
    private Date docDate;

    public String getSourceFieldName() {
        return claimIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{nameFieldName, accIdFieldName, remarkFieldName, currIdFieldName, currRateFieldName};
    }

    public void initialize(ValueContext[] vcs) {
        this.applicationHome = ValueContextUtility.findApplicationHome(vcs);
        this.docDate = (Date) ValueContextUtility.findValue(vcs, docDateFieldName);
    }

    public void action(Object obj, ValueContext[] vcs) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {

            final String orgId = applicationHome.getOrgId();
            final String claimId = (String) PropertyUtils.getProperty(obj, claimIdFieldName);

            if (claimId == null || claimId.length() == 0) {
                return;
            }

            // the claim id is looked up as an account id
            con = LocalPersistence.getSharedConnection();
            ps = con.prepareStatement("SELECT * FROM ACCMAS WHERE ACC_ID = ?  AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, claimId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();

            // A claimId with no account row leaves every target untouched.
            if (!rs.next()) {
                return;
            }

            final String name = rs.getString("ACC_NAME");
            final Map beanMap = PropertyUtils.describe(obj);

            if (beanMap.containsKey(nameFieldName)) {
                PropertyUtils.setProperty(obj, nameFieldName, name);
            }

            final String remark = rs.getString("REMARK");

            if (beanMap.containsKey(remarkFieldName)) {
                PropertyUtils.setProperty(obj, remarkFieldName, remark);
            }

            // accId receives the looked-up id itself, so after a match it equals claimId.
            if (beanMap.containsKey(accIdFieldName)) {
                PropertyUtils.setProperty(obj, accIdFieldName, claimId);
            }
            

            String currId = rs.getString("CURR_ID");

            // Name, remark and accId are already written when an empty CURR_ID stops the action,
            // so only currId and currRate keep their old values.
            if (currId == null || currId.length() == 0) {
                return;
            }

            if (beanMap.containsKey(currIdFieldName)) {
                PropertyUtils.setProperty(obj, currIdFieldName, currId);
            }

            if (beanMap.containsKey(currRateFieldName)) {
                PropertyUtils.setProperty(obj, currRateFieldName, BusinessUtility.getCurrRate(orgId, currId, (this.docDate == null) ? (new Date()) : this.docDate, new Character('%')));
            }
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }


    }

    public void cleanup() {
    }
}
