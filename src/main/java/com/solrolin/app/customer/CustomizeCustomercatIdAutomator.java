/*
 * Fills a target bean's defPb field from the customer category that the bean names. The automator
 * reports the category ID field as its source and defPb as its only target. action reads the
 * organisation and category IDs from the target through bean properties. It then queries
 * CUSTOMERCAT over the shared connection and copies the first character of DEF_PB. When that
 * column is empty, it may instead clear the target's value. Any error is logged and leaves the
 * target as it was at that point. Field names default to customercatId, defPb and orgId.
 */
package com.solrolin.app.customer;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Customercat;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeCustomercatIdAutomator implements Automator {

    private final String CUSTOMERCAT_ID = "customercatId";
    private final String DEF_PB = "defPb";
    private final String ORG_ID = "orgId";
    private static final Log LOG = LogFactory.getLog(CustomizeCustomercatIdAutomator.class);
    private final String customercatIdFieldName;
    private final String orgIdFieldName;
    private final String defPbFieldName;

    public CustomizeCustomercatIdAutomator() {
        customercatIdFieldName = CUSTOMERCAT_ID;
        defPbFieldName = DEF_PB;
        orgIdFieldName = ORG_ID;
    }

    /**
     * Lets beans use other property names; the arguments are in the order category, defPb,
     * organisation.
     */
    public CustomizeCustomercatIdAutomator(String customercatIdFieldName, String defPbFieldName, String orgIdFieldName) {
        this.customercatIdFieldName = customercatIdFieldName;
        this.defPbFieldName = defPbFieldName;
        this.orgIdFieldName = orgIdFieldName;
    }


    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public String getSourceFieldName() {
        return customercatIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // defPb is the only field this automator writes.
        return new String[]{defPbFieldName};
    }

    @Override
    public void action(Object target, ValueContext[] contexts) {
        Connection connection = null;PreparedStatement preparedStatement = null;ResultSet resultSet = null;
        try {
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(contexts);
            String orgId = (String) PropertyUtils.getProperty(target, orgIdFieldName);
            // A null or empty orgId on the target falls back to the organisation of the
            // ApplicationHome found in the contexts.
            orgId = (orgId == null || orgId.length() == 0) ? applicationHome.getOrgId() : orgId;

            final String customercatId = (String) PropertyUtils.getProperty(target, customercatIdFieldName);
            // Without a category ID nothing is looked up and the target is not changed.
            if (customercatId == null || customercatId.length() == 0) {
                return;
            }

            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(
                    "SELECT * FROM CUSTOMERCAT "
                    + "WHERE CUSTOMERCAT_ID = ? "
                    + "AND ORG_ID = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, customercatId);
            preparedStatement.setObject(2, orgId);
            resultSet = preparedStatement.executeQuery();

            // A category not found for this organisation leaves the target unchanged.
            if (!resultSet.next()) {
                return;
            }
            String defPB = resultSet.getString("DEF_PB");

            // The first result set and statement are closed before the second query runs; the
            // finally block closes them again.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);

            Map descriptiveMap = PropertyUtils.describe(target);
            // The target is written only when describe lists a defPb property, so beans without
            // one are left alone.
            if (descriptiveMap.containsKey(defPbFieldName)) {
                if (defPB != null && defPB.length() != 0) {
                    // Only the first character is kept, so "AB" sets 'A'.
                    PropertyUtils.setProperty(target, defPbFieldName, defPB.charAt(0));
                } else {
                    List<Object> list = LocalPersistence.getResultList(Customercat.class,
                            "SELECT * FROM CUSTOMERCAT "
                            + "WHERE ORG_ID = ? "
                            + "AND LENGTH(DEF_PB) > 0", new Object[]{orgId});

                    // if other categories of the organization define a default
                    if (list != null && !list.isEmpty()) {
                        // defPb is cleared to null only if some category of the organisation has a
                        // non-empty DEF_PB; otherwise the target keeps its current value.
                        PropertyUtils.setProperty(target, defPbFieldName, null);
                    }
                    list.clear();
                }
            }
        } catch (Throwable ex) {
            // Failures are logged rather than rethrown, so the caller carries on.
            LOG.error("error in action", ex);
        }
        finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }

    }

    @Override
    public void cleanup() {
    }
}
