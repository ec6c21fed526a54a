/*
 * Fills the name and type fields of a bean whenever its customer or supplier id field changes. The
 * three field names are given at construction: the id field is the source and the other two are
 * the targets. initialize caches the application home for its org id. action then clears the
 * targets for an empty id or reads NAME and CS_TYPE from CSMAS into them. cleanup drops the cached
 * home.
 */
package com.solrolin.app.ncrn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When the customer or supplier id changes, reads its name and type from the customer and
 * supplier master (CSMAS) of the organisation into the given fields; an empty id clears them.
 */
class CustomizeCsIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeCsIdAutomator.class);
    /**
     * Bean property names, not column names; getSourceFieldName and getTargetFieldNames report
     * them to the framework.
     */
    private final String csIdFieldName;
    private final String nameFieldName;
    private final String csTypeFieldName;
    private ApplicationHome applicationHome;

    CustomizeCsIdAutomator(String csIdFieldName, String nameFieldName, String csTypeFieldName) {
        this.csIdFieldName = csIdFieldName;
        this.nameFieldName = nameFieldName;
        this.csTypeFieldName = csTypeFieldName;
    }

    @Override
    public String getSourceFieldName() {
        return csIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{nameFieldName, csTypeFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Cached for the org id used in every query; it may be null, which action allows for.
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            // The described property map is used only to check which target fields the bean has,
            // so a bean missing one of them is skipped instead of raising an error.
            final Map properties = PropertyUtils.describe(bean);
            final String csId = (String) PropertyUtils.getProperty(bean, csIdFieldName);
            // A null or empty id clears both targets and never touches the database.
            if (csId == null || csId.length() == 0) {
                for (String fieldName : getTargetFieldNames()) {
                    if (properties.containsKey(fieldName)) {
                        PropertyUtils.setProperty(bean, fieldName, null);
                    }
                }
                return;
            }
            connection = LocalPersistence.getSharedConnection();
            // Rows with a null ORG_ID match for every org, along with rows of the current org.
            statement = connection.prepareStatement("SELECT NAME, CS_TYPE FROM CSMAS WHERE CS_ID = ? AND (ORG_ID = ? OR ORG_ID IS NULL)",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            statement.setObject(1, csId);
            // With no application home the org parameter is null; since ORG_ID = NULL is never
            // true in SQL, only the rows with a null ORG_ID can match.
            statement.setObject(2, applicationHome == null ? null : applicationHome.getOrgId());
            resultSet = statement.executeQuery();
            // When no row matches, the target fields keep their previous values and are not
            // cleared.
            if (!resultSet.next()) {
                return;
            }
            if (properties.containsKey(nameFieldName)) {
                // The name is set as-is, while BeanUtils.setProperty converts the CS_TYPE string
                // to the target property's type.
                PropertyUtils.setProperty(bean, nameFieldName, resultSet.getString(1));
            }
            if (properties.containsKey(csTypeFieldName)) {
                BeanUtils.setProperty(bean, csTypeFieldName, resultSet.getString(2));
            }
        } catch (Throwable throwable) {
            // Any failure is only logged; a target already set before the failure keeps its new
            // value.
            LOG.error("error in action", throwable);
        } finally {
            // The result set, statement and connection are all passed to the close helpers, in
            // that order, whether the query ran, returned early or failed.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {
        applicationHome = null;
    }
}
