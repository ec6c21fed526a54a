/*
 * Fills in the city, country and start date of a bean once its tester employee ID is known. The
 * framework calls initialize first to capture the application home. It then calls action with the
 * bean, which looks up the employee ID together with the home organization in EP_EMP over the
 * shared local connection. City and country IDs from the first matching row are copied onto the
 * bean, along with today's date. Failures are logged, not thrown, and the result set, statement
 * and connection are closed in reverse order of opening.
 */
package com.solrolin.app.projnote;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeEmpIdAutomator implements Automator {
    private final String testerEmpIdFieldName = "testerEmpId";
    private final String orgIdFieldName = "orgId";
    private final String cityIdFieldName = "cityId";
    private final String countryIdFieldName = "countryId";
    private final String testStartDateFieldName = "testStartDate";

    
    private ApplicationHome applicationHome;

    /**
     * Names the bean property that this automator reacts to.
     */
    public String getSourceFieldName() {

        return testerEmpIdFieldName;
    }

    /**
     * Lists the properties action may write; each one is set only if the bean actually exposes it.
     */
    public String[] getTargetFieldNames() {

        return new String[]{
            cityIdFieldName,
            countryIdFieldName,
            testStartDateFieldName
        };
    }

    public void initialize(ValueContext[] valueContexts) {
        // Kept for action, which reads the organization ID from it, so action depends on
        // initialize having run first.
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object applicant, ValueContext[] valueContexts) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            String orgId = applicationHome.getOrgId();
            String testerEmpId = (String) PropertyUtils.getProperty(applicant, testerEmpIdFieldName);
            // A null or empty employee ID leaves the bean untouched; the finally block still runs,
            // with all three handles null.
            if (testerEmpId == null || testerEmpId.length() == 0) {
                return;
            }

            con = LocalPersistence.getSharedConnection();

            ps = con.prepareStatement(
                    "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, testerEmpId);
            ps.setObject(2, orgId);

            rs = ps.executeQuery();

            // use any record
            if (!rs.next()) {
                // With no matching employee, every target field keeps its current value.
                return;
            }

            // obtain data
            String cityId = rs.getString("CITY_ID");

            // describe maps the bean's readable property names, so containsKey skips a target the
            // bean lacks instead of letting setProperty throw for it.
            Map targetValues = PropertyUtils.describe(applicant);
            if (targetValues.containsKey(cityIdFieldName)) {
                PropertyUtils.setProperty(applicant, cityIdFieldName, cityId);
            }

            String countryId = rs.getString("COUNTRY_ID");
            if (targetValues.containsKey(countryIdFieldName)) {
                PropertyUtils.setProperty(applicant, countryIdFieldName, countryId);
            }

            if (targetValues.containsKey(testStartDateFieldName)) {
                PropertyUtils.setProperty(applicant, testStartDateFieldName, BusinessUtility.today());
            }
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }
    }

    public void cleanup() {

    }
    private static final Log LOG = LogFactory.getLog(CustomizeEmpIdAutomator.class);
}
