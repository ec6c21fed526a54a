/*
 * Looks up a menu record by the bean's menuId and copies the record's name, localized name and
 * type onto the same bean. action reads the id and queries RESTMENU by menu id and the shared
 * organisation id. For the first matching row it sets each target property, but only if the bean
 * exposes that property. initialize runs before action to capture the application home. Each
 * action call opens and releases its own connection, statement and result set.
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

class CustomizeMenuIdAutomator implements Automator {

    public String getSourceFieldName() {
        return this.menuIdFieldName;
    }

    /**
     * These three properties are exactly the ones action may overwrite.
     */
    public String[] getTargetFieldNames() {
        return new String[]{
            this.menuNameFieldName,
            this.menuNameLangFieldName,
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
            String key = (String) PropertyUtils.getProperty(curTargetObject, this.menuIdFieldName);
            String orgId = EpbSharedObjects.getOrgId();

            // A null or empty id ends the call before any database work, so the target fields keep
            // their old values.
            if (key == null || key.length() == 0) {
                return;
            }

            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT * FROM RESTMENU WHERE MENU_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, key);
            preparedStatement.setObject(2, orgId);
            resultSet = preparedStatement.executeQuery();

            // When no row matches, the call returns early and the targets stay untouched. When
            // several rows match, only the first is read.
            if (!resultSet.next()) {
                return;
            }

            String superMenuId = resultSet.getString("MENU_NAME");
            // describe gives the bean's readable property names. The checks below use them so that
            // a bean lacking a field is skipped instead of making setProperty fail.
            Map propertyDescriptionMap = PropertyUtils.describe(curTargetObject);

            if (propertyDescriptionMap.containsKey(this.menuNameFieldName)) {
                PropertyUtils.setProperty(curTargetObject, this.menuNameFieldName, superMenuId);
            }

            String superStkId = resultSet.getString("MENU_NAME_LANG");

            if (propertyDescriptionMap.containsKey(this.menuNameLangFieldName)) {
                PropertyUtils.setProperty(curTargetObject, this.menuNameLangFieldName, superStkId);
            }
            
            String menuType = resultSet.getString("MENU_TYPE");

            if (propertyDescriptionMap.containsKey(this.menuTypeFieldName)) {
                // Only the first character of MENU_TYPE is stored, as a char, so a column value
                // "R" becomes 'R'.
                PropertyUtils.setProperty(curTargetObject, this.menuTypeFieldName, menuType.charAt(0));
            }
        } catch (Throwable th) {
            // Failures are logged and swallowed. The finally block still releases the result set,
            // statement and connection, in the reverse order of opening.
            LOG.error("error in action", th);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomizeMenuIdAutomator.class);
    private final String menuIdFieldName = "menuId";
    private final String menuNameFieldName = "menuName";
    private final String menuNameLangFieldName = "menuNameLang";
    private final String menuTypeFieldName = "menuType";
    private ApplicationHome applicationHome;
}
