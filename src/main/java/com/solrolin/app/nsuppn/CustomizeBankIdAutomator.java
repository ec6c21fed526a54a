/*
 * Fills in a bank name on a bean from its bank id. action reads the id property from the target,
 * looks up the matching BANKMAS row for the current organisation and writes that row's NAME into
 * the name property. getSourceFieldName and getTargetFieldNames report those two property names to
 * the framework. The two constructors choose between the default property names and
 * caller-supplied ones.
 */
package com.solrolin.app.nsuppn;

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

public class CustomizeBankIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeBankIdAutomator.class);

    @Override
    public void cleanup() {
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;

        try {
            // The property name is configurable, so the value is read reflectively; a property
            // that is not a String makes this cast throw, which ends in the catch below.
            final String bankId = (String) PropertyUtils.getProperty(target, this.bankIdFieldName);

            // A null or empty id means there is nothing to look up, so the name property keeps its
            // current value.
            if (bankId == null || bankId.length() == 0) {
                return;
            }

            // The org id is part of the key, so the same bank id under another organisation is
            // never matched.
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            final String orgId = applicationHome.getOrgId();

            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT * FROM BANKMAS WHERE BANK_ID = ? AND ORG_ID = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);

            preparedStatement.setObject(1, bankId);
            preparedStatement.setObject(2, orgId);

            resultSet = preparedStatement.executeQuery();

            // Only the first matching row is read; with no match the name is left as it was rather
            // than cleared.
            if (!resultSet.next()) {
                return;
            }

            // describe returns the bean's readable properties, so the name is written only when
            // the target exposes that property, e.g. bankId "B01" with a row whose NAME is "Main
            // Branch" sets bankName to "Main Branch".
            Map meta = PropertyUtils.describe(target);
            String name = resultSet.getString("NAME");

            if (meta.containsKey(this.bankNameFieldName)) {
                PropertyUtils.setProperty(target, this.bankNameFieldName, name);
            }
        } catch (Throwable ex) {
            // Reflection and SQL failures are logged here and not rethrown, so they do not reach
            // the caller of action.
            LOG.error("error in action", ex);
        } finally {
            // Release runs in reverse order of acquisition on every exit, including the early
            // returns inside the try.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public String getSourceFieldName() {
        return this.bankIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{this.bankNameFieldName};
    }

    /**
     * Defaults used by the no-argument constructor.
     */
    private final String oriBankId = "bankId";
    private final String oriBankName = "bankName";
    private final String orgIdFieldName = "orgId";
    /**
     * Fixed per instance; these names drive the reflection in action and are what the framework is
     * told about.
     */
    private final String bankIdFieldName;
    private final String bankNameFieldName;

    public CustomizeBankIdAutomator() {
        bankIdFieldName = oriBankId;
        bankNameFieldName = oriBankName;
    }

    /**
     * Lets the same lookup serve beans whose id and name properties are named differently, e.g.
     * ("payBankId", "payBankName").
     */
    public CustomizeBankIdAutomator(String newBankId, String newBankName) {
        bankIdFieldName = newBankId;
        bankNameFieldName = newBankName;
    }

}
