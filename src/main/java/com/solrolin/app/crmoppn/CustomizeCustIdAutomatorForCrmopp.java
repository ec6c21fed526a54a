/*
 * Fills a customer's classification into the bean being edited once its custId is set. initialize
 * finds the application home, and action reads that customer's CUSTOMER row for the home's
 * organisation. Each listed field the target bean has is then copied from the matching column.
 * cleanup drops the home, so action does nothing until initialize runs again.
 */
package com.solrolin.app.crmoppn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When the customer of an opportunity change is chosen, its classification (group, industry,
 * sales categories, sales type, trade, place and currency) is copied from the customer master;
 * fields the change does not carry are skipped.
 */
public class CustomizeCustIdAutomatorForCrmopp implements Automator {

    @Override
    public String getSourceFieldName() {
        return custIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return TARGET_FIELD_NAMES;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Without a home here, action returns at once, because the query needs the home's
        // organisation id.
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            String custId = (String) PropertyUtils.getProperty(target, custIdFieldName);
            // A null or empty custId leaves the target unchanged, as does a missing home.
            if (custId == null || custId.length() == 0 || applicationHome == null) {
                return;
            }
            connection = LocalPersistence.getSharedConnection();
            // The key is customer plus organisation, and only the first matching row is read; no
            // match returns with nothing copied.
            statement = connection.prepareStatement("SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            statement.setObject(1, custId);
            statement.setObject(2, applicationHome.getOrgId());
            resultSet = statement.executeQuery();
            if (!resultSet.next()) {
                return;
            }
            // describe is used only for its keys, so a field is written only when the target bean
            // has that property.
            Map properties = PropertyUtils.describe(target);
            for (String fieldName : TARGET_FIELD_NAMES) {
                if (!properties.containsKey(fieldName)) {
                    continue;
                }
                Object value;
                try {
                    // The column name is derived from the field name by StyleConvertor; if that
                    // column is missing the lookup throws, and the field is skipped.
                    value = resultSet.getObject(StyleConvertor.toDatabaseStyle(fieldName));
                } catch (Throwable missingColumn) {
                    continue;
                }
                // A null column leaves the target's current value in place. Other values are
                // stored as strings whatever their column type.
                if (value != null) {
                    PropertyUtils.setProperty(target, fieldName, value.toString());
                }
            }
        } catch (Throwable t) {
            // Failures are logged, not rethrown. Fields set before the failure stay set, so the
            // target can be partly filled.
            LOG.error("error in action", t);
        } finally {
            // Resources are closed in reverse order of opening. This also runs on the early
            // returns, and any that were never opened are still null here.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {
        applicationHome = null;
    }

    private static final Log LOG = LogFactory.getLog(CustomizeCustIdAutomatorForCrmopp.class);
    private static final String[] TARGET_FIELD_NAMES = new String[]{
        "customergroupId", "industryId", "salescat1Id", "salescat2Id", "salescat3Id", "saletypeId",
        "tradeId", "cityId", "stateId", "countryId", "currId"};
    private final String custIdFieldName = "custId";
    private ApplicationHome applicationHome;
}
