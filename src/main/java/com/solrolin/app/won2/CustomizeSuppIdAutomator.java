/*
 * Fills suppName and currId on a bean when its suppId changes, using the SUPPLIER row for that
 * supplier within the organisation of the ApplicationHome captured in initialize. An empty suppId
 * clears the name and falls back to the organisation's home currency. An unknown supplier gets
 * only the home currency, and a found supplier supplies both NAME and CURR_ID. Errors, including
 * one from an ApplicationHome that was never set, are logged and not rethrown.
 */
package com.solrolin.app.won2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeSuppIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeSuppIdAutomator.class);
    private final String suppIdFieldName = "suppId";
    private final String suppNameFieldName = "suppName";
    private final String currIdFieldName = "currId";
    private ApplicationHome applicationHome;

    public String getSourceFieldName() {
        return suppIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{suppNameFieldName, currIdFieldName};
    }

    public void initialize(ValueContext[] contexts) {
        // action calls getOrgId on this value, so initialize must run before action.
        applicationHome = ValueContextUtility.findApplicationHome(contexts);
    }

    public void action(Object obj, ValueContext vc[]) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            String suppId = (String) PropertyUtils.getProperty(obj, suppIdFieldName);
            //Source field is not mandatory
            if (suppId == null || suppId.length() == 0) {
                // On this path the home currency becomes currId while suppName is cleared, and no
                // query is run.
                String orgId = applicationHome.getOrgId();
                String homeCurrId = EpbCommonQueryUtility.getHomeCurrId(orgId);
                Map meta = PropertyUtils.describe(obj);
                if (meta.containsKey(suppNameFieldName)) {
                    PropertyUtils.setProperty(obj, suppNameFieldName, null);
                }
                if (meta.containsKey(currIdFieldName)) {
                    PropertyUtils.setProperty(obj, currIdFieldName, homeCurrId);
                }
                return;
            }

            String orgId = applicationHome.getOrgId();
            // The home currency is fetched before the query because it is the fallback when no
            // supplier row is found.
            String homeCurrId = EpbCommonQueryUtility.getHomeCurrId(orgId);
            Map meta = PropertyUtils.describe(obj);
            con = LocalPersistence.getSharedConnection();
            ps = con.prepareStatement("SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, suppId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();
            // An unknown supplier leaves suppName untouched, unlike the blank-supplier case above,
            // which clears it.
            if (!rs.next()) {
                if (meta.containsKey(currIdFieldName)) {
                    PropertyUtils.setProperty(obj, currIdFieldName, homeCurrId);
                }
                return;
            }

            String suppName = rs.getString("NAME");
            if (meta.containsKey(suppNameFieldName)) {
                PropertyUtils.setProperty(obj, suppNameFieldName, suppName);
            }

            // CURR_ID is copied as stored, even when null; the home currency is not substituted
            // here.
            String currId = rs.getString("CURR_ID");
            if (meta.containsKey(currIdFieldName)) {
                PropertyUtils.setProperty(obj, currIdFieldName, currId);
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
