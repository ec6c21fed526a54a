/*
 * Resolves a marking code on a bean to a VSL_ID, and for one application also to an ETA date,
 * keyed on the marking field. action takes the org from the bean, or from the ApplicationHome
 * found in the value contexts. It then queries the MARKING table by marking and org on the shared
 * local connection and copies VSL_ID and START_DATE into matching bean properties. The result set,
 * statement and connection are closed in finally after the try block ends.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class MarkingAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(MarkingAutomator.class);
    private final String vslIdFieldName = "vslId";
    private final String orgIdFieldName = "orgId";
    private final String markingFieldName = "marking";
    private final String etaFieldName = "eta";
    /**
     * Application code for which the marking's start date is also copied into eta.
     */
    private static final String SON = "SON";

    public String getSourceFieldName() {
        return this.markingFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{
                this.vslIdFieldName,};
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object object, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            String orgId, marking, curVslId;
            Date startDate;
            Map map = PropertyUtils.describe(object);
            // A bean without orgId, or with a blank one, uses the ApplicationHome's org.
            if (map.containsKey(orgIdFieldName)) {
                orgId = (String) PropertyUtils.getProperty(object, orgIdFieldName);
            } else {
                orgId = null;
            }
            if (orgId == null || orgId.length() == 0) {
                orgId = applicationHome.getOrgId();
            }
            marking = (String) PropertyUtils.getProperty(object, markingFieldName);
            // A blank marking skips the query; the finally block still runs.
            if (marking == null || marking.length() == 0) {
                return;
            }
            connection = LocalPersistence.getSharedConnection();
            // Only the first matching row is read, through a forward-only read-only cursor. With
            // no row, the bean is left unchanged.
            preparedStatement = connection.prepareStatement(
                    "SELECT VSL_ID, START_DATE FROM MARKING WHERE MARKING = ? AND ORG_ID = ? ",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, marking);
            preparedStatement.setObject(2, orgId);
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) {
                curVslId = resultSet.getString(1);
                startDate = resultSet.getDate(2);
            } else {
                return;
            }
            // A blank VSL_ID is not written, so any vslId already on the bean is kept.
            if (map.containsKey(vslIdFieldName)
                    && curVslId != null && curVslId.trim().length() != 0) {
                PropertyUtils.setProperty(object, vslIdFieldName, curVslId);
            }
            // Example: app code SON with a START_DATE and an eta property sets eta to that date;
            // any other app code never touches eta.
            if (SON.equals(applicationHome.getAppCode())) {
                if (startDate != null
                        && map.containsKey(etaFieldName)) {
                    PropertyUtils.setProperty(object, etaFieldName, startDate);
                }
            }
        } catch (Throwable t) {
            // Throwable is caught, so errors as well as exceptions are only logged.
            LOG.error("error in action", t);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void cleanup() {
    }

}
