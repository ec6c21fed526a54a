/*
 * Sets a bean's leadTime from the BOMMASORG row that matches its stock id, its route id and the
 * current organisation. routeId triggers the call, but stkId must also be set. initialize captures
 * the application home whose org id action reads, so it must run first. Each call opens and
 * releases its own statement and result set.
 */
package com.solrolin.app.won2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("unchecked")
public class CustomizeRouteIdAutomator implements Automator {
    public String getSourceFieldName() {
        return routeIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[] {leadTimeFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object source, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            // The org id is read before the blank check, so a missing application home throws even
            // for blank ids; the catch logs it.
            String orgId = applicationHome.getOrgId();
            String routeId = (String) PropertyUtils.getProperty(source, routeIdFieldName);
            String stkId = (String) PropertyUtils.getProperty(source, stkIdFieldName);
            // Either id being null or empty leaves leadTime unchanged and skips the query.
            if (routeId == null || routeId.length() == 0 || stkId == null || stkId.length() == 0) {
                return;
            }

            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(
                    "SELECT * FROM BOMMASORG WHERE STK_ID = ? AND ORG_ID = ? AND ROUTE_ID = ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, stkId);
            preparedStatement.setObject(2, orgId);
            preparedStatement.setObject(3, routeId);
            resultSet = preparedStatement.executeQuery();
            // No matching row leaves leadTime as it was.
            if (!resultSet.next()) {
                return;
            }
            // A null LEAD_TIME is treated as zero.
            BigDecimal leadTime = resultSet.getBigDecimal("LEAD_TIME") == null ? BigDecimal.ZERO : resultSet.getBigDecimal("LEAD_TIME");
            Map<String, Object> propertyMap = PropertyUtils.describe(source);
            if (propertyMap.containsKey(leadTimeFieldName)) {
                // toBigInteger drops the fraction toward zero, e.g. 2.75 becomes 2 and -1.5
                // becomes -1.
                PropertyUtils.setProperty(source, leadTimeFieldName, leadTime.toBigInteger());
            }
        } catch (Throwable ex) {
            // Failures are only logged, so leadTime keeps its earlier value.
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeRouteIdAutomator.class);
    private final String routeIdFieldName = "routeId";
    private final String stkIdFieldName = "stkId";
    private final String leadTimeFieldName = "leadTime";
    private ApplicationHome applicationHome;
}
