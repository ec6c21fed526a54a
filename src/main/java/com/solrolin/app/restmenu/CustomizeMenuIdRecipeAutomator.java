/*
 * Looks up a menu record by the bean's menuId and copies the menu name, stock id and, for some
 * types, the menu type onto the bean. action queries RESTMENU by menu id and the shared
 * organisation id and reads only the first matching row. Each property is set only when the bean
 * exposes it. initialize runs before action to capture the application home. Each action call
 * opens and closes its own JDBC resources.
 */
package com.solrolin.app.restmenu;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeMenuIdRecipeAutomator implements Automator {

    public String getSourceFieldName() {
        return this.menuIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{
            this.menuNameFieldName,
            this.stkIdFieldName,
            this.menuTypeFieldName
        };
    }

    public void initialize(ValueContext[] valueContexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object curTargetObject, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;

        try {
            // A null or empty menuId returns before the query, leaving every target field
            // unchanged.
            String key = (String) PropertyUtils.getProperty(curTargetObject, this.menuIdFieldName);
            String orgId = EpbSharedObjects.getOrgId();

            if (key == null || key.length() == 0) {
                return;
            }

            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT * FROM RESTMENU WHERE MENU_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, key);
            preparedStatement.setObject(2, orgId);
            resultSet = preparedStatement.executeQuery();

            // When no row matches, nothing is copied.
            if (!resultSet.next()) {
                return;
            }

            String superMenuId = resultSet.getString("MENU_NAME");
            Map propertyDescriptionMap = PropertyUtils.describe(curTargetObject);

            if (propertyDescriptionMap.containsKey(this.menuNameFieldName)) {
                PropertyUtils.setProperty(curTargetObject, this.menuNameFieldName, superMenuId);
            }

            // The second copied column is STK_ID, which goes to the stkId property rather than a
            // localized name.
            String superStkId = resultSet.getString("STK_ID");

            if (propertyDescriptionMap.containsKey(this.stkIdFieldName)) {
                PropertyUtils.setProperty(curTargetObject, this.stkIdFieldName, superStkId);
            }

            String menuType = resultSet.getString("MENU_TYPE");

            // Only types "R" and "S" are copied; any other value, null included, leaves menuType
            // unchanged. For example, "S" is stored as the char 'S', while "X" is ignored.
            if ("R".equals(menuType)
                    || "S".equals(menuType)) {
                if (propertyDescriptionMap.containsKey(this.menuTypeFieldName)) {
                    PropertyUtils.setProperty(curTargetObject, this.menuTypeFieldName, menuType.charAt(0));
                }
            }
        } catch (Throwable th) {
            // Any failure is logged rather than rethrown. The finally block closes the result set,
            // statement and connection whether the call returned early, finished or failed.
            LOG.error("error in action", th);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomizeMenuIdRecipeAutomator.class);
    private final String menuIdFieldName = "menuId";
    private final String menuNameFieldName = "menuName";
    private final String menuTypeFieldName = "menuType";
    private final String stkIdFieldName = "stkId";
    private ApplicationHome applicationHome;
}
