/*
 * Fills a bean's currency fields from its account id. action reads the account's CURR_ID from
 * ACCMAS for the current organisation and writes it to currId. It then writes a rate from
 * BusinessUtility.getCurrRate to currRate. initialize must run first, since it captures the
 * ApplicationHome that supplies the organisation and the docDate used as the rate date. Each
 * failure is logged rather than thrown, so the bean keeps whatever was written before the failure.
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

class CustomizeAccIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeAccIdAutomator.class);
    private final String accIdFieldName = "accId";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String docDateFieldName = "docDate";
    private ApplicationHome applicationHome;
    /**
     * Captured once in initialize from the value contexts. When it is null, action uses the
     * current time for the rate lookup instead.
     */
    private Date docDate;

    public String getSourceFieldName() {
        return accIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{currIdFieldName, currRateFieldName};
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
            final String accId = (String) PropertyUtils.getProperty(obj, accIdFieldName);

            // An empty or missing account id ends the action before any query, and no field is
            // touched. The finally block still runs, with all three resources null.
            if (accId == null || accId.length() == 0) {
                return;
            }

            con = LocalPersistence.getSharedConnection();
            ps = con.prepareStatement("SELECT CURR_ID FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, accId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();

            if (!rs.next()) {
                return;
            }

            final Map beanMap = PropertyUtils.describe(obj);
            final String currId = rs.getString("CURR_ID");

            // An account with no currency stops here, so currId and currRate keep their previous
            // values.
            if (currId == null || currId.length() == 0) {
                return;
            }

            // describe lists the bean's readable properties, so a bean without currId or currRate
            // is skipped. Otherwise setProperty would throw and abort the remaining step.
            if (beanMap.containsKey(currIdFieldName)) {
                PropertyUtils.setProperty(obj, currIdFieldName, currId);
            }

            if (beanMap.containsKey(currRateFieldName)) {
                // Example: docDate not found and account currency X give currRate =
                // getCurrRate(orgId, X, now, '%').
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
