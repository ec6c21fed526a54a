/*
 * Looks up the RESTMENU row for the bean's menuId within the current organisation and copies its
 * MENU_NAME and MENU_NAME_LANG into menuName and menuNameLang. It runs a parameterised JDBC query
 * on the shared local connection and finds the application home on each action call, so initialize
 * keeps no state. The result set, statement and connection are handed to the close helpers in
 * finally on every exit, including early returns and errors, which are logged instead of thrown.
 */
package com.solrolin.app.kcn;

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

class CustomizeMenuIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeMenuIdAutomator.class);
    private final String menuIdFieldName = "menuId";
    private final String menuNameFieldName = "menuName";
    private final String menuNameLangFieldName = "menuNameLang";

    @Override
    public String getSourceFieldName() {
        return menuIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{menuNameFieldName, menuNameLangFieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
    }

    @Override
    public void action(Object bean, ValueContext[] vcs) {
        Connection dbConnection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            // If the bean has no menuId property this throws, and the catch below logs it.
            String menuId = (String) PropertyUtils.getProperty(bean, menuIdFieldName);
            if (menuId == null || menuId.length() == 0) {
                // An empty id returns before any database access; finally still runs with all
                // three handles null.
                return;
            }

            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(vcs);
            // Filtering by orgId stops a row with the same menu id from another organisation from
            // matching.
            String orgId = applicationHome.getOrgId();

            dbConnection = LocalPersistence.getSharedConnection();
            // A forward-only, read-only cursor suffices because only the first row is read.
            preparedStatement = dbConnection.prepareStatement("SELECT * FROM RESTMENU WHERE MENU_ID = ? AND ORG_ID = ?",
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, menuId);
            preparedStatement.setObject(2, orgId);
            resultSet = preparedStatement.executeQuery();
            // No matching row leaves the bean unchanged.
            if (!resultSet.next()) {
                return;
            }

            Map beanProperties = PropertyUtils.describe(bean);

            String menuName = resultSet.getString("MENU_NAME");
            // The name is written even when the column is null, so an existing bean value can be
            // cleared.
            if (beanProperties.containsKey(menuNameFieldName)) {
                PropertyUtils.setProperty(bean, menuNameFieldName, menuName);
            }

            String menuNameLang = resultSet.getString("MENU_NAME_LANG");
            if (beanProperties.containsKey(menuNameLangFieldName)) {
                PropertyUtils.setProperty(bean, menuNameLangFieldName, menuNameLang);
            }
        } catch (Throwable e) {
            // Errors are logged only; properties already set before the failure stay set.
            LOG.error("error in action", e);
        } finally {
            // Closes in reverse order of opening: result set, then statement, then connection.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(dbConnection);
        }
    }

    @Override
    public void cleanup() {
    }
}
