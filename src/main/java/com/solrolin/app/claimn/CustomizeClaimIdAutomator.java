/*
 * Fills a bean from a claim record and then from that claim's account. action reads the CLAIMMAS
 * row for the bean's claimId in the current organisation and copies NAME and REMARK. It then
 * writes ACC_ID into accId and runs a second query on ACCMAS over the same connection to get
 * CURR_ID for currId and a rate for currRate. Each step that finds nothing stops the chain, and
 * fields written earlier stay written. initialize must run first to capture the ApplicationHome
 * and the docDate used as the rate date.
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

class CustomizeClaimIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeClaimIdAutomator.class);
    private final String claimIdFieldName = "claimId";
    private final String nameFieldName = "name";
    private final String accIdFieldName = "accId";
    private final String remarkFieldName = "remark";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String docDateFieldName = "docDate";
    private ApplicationHome applicationHome;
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

            // An empty claim id returns before any connection is opened, and all targets keep
            // their values.
            if (claimId == null || claimId.length() == 0) {
                return;
            }

            con = LocalPersistence.getSharedConnection();
            ps = con.prepareStatement("SELECT * FROM CLAIMMAS WHERE CLAIM_ID = ?  AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, claimId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();

            if (!rs.next()) {
                return;
            }

            // Name and remark are written before the account id is checked, so a claim with an
            // empty ACC_ID still updates them and then stops.
            final String name = rs.getString("NAME");
            final Map beanMap = PropertyUtils.describe(obj);

            if (beanMap.containsKey(nameFieldName)) {
                PropertyUtils.setProperty(obj, nameFieldName, name);
            }

            final String remark = rs.getString("REMARK");

            if (beanMap.containsKey(remarkFieldName)) {
                PropertyUtils.setProperty(obj, remarkFieldName, remark);
            }

            final String accId = rs.getString("ACC_ID");

            // Example: a claim row with NAME N, REMARK R and ACC_ID A, whose ACCMAS CURR_ID is X,
            // sets name N, remark R, accId A, currId X, and currRate from getCurrRate(orgId, X,
            // docDate or now, '%').
            if (accId == null || accId.length() == 0) {
                return;
            }

            if (beanMap.containsKey(accIdFieldName)) {
                PropertyUtils.setProperty(obj, accIdFieldName, accId);
            }

            // The first result set and statement are closed before ps and rs are reassigned,
            // because the finally block closes only whatever the variables hold last. The
            // connection stays open for the second query.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            ps = con.prepareStatement("SELECT CURR_ID FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, accId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();

            if (!rs.next()) {
                return;
            }

            String currId = rs.getString("CURR_ID");

            // An empty account currency stops here, leaving currId and currRate as they were,
            // while name, remark and accId keep the claim's values.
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
