/*
 * Fills a bean's bankName from the BANKMAS table when the bean has a bankId. The action reads
 * bankId and orgId from the bean by reflection and runs a parameterised lookup on a shared
 * connection. It copies the NAME column back only when a row matches and the bean has a bankName
 * property. No state is kept between calls, so initialize and cleanup do nothing, and errors are
 * logged, not thrown.
 */
package com.solrolin.app.supplier;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeBankIdAutomator
        implements Automator {

    public String getSourceFieldName() {
        return bankIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{
                    bankNameFieldName
                };
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object object, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;

        try {
            String bankId = (String)PropertyUtils.getProperty(object, bankIdFieldName);
            // A null or empty id ends the action before any query, so bankName keeps whatever
            // value it had.
            if(bankId == null || bankId.length() == 0) return;

            // orgId comes from the bean itself rather than from the value contexts, so the lookup
            // is limited to the bean's own organisation.
            String orgId = (String)PropertyUtils.getProperty(object, orgIdFieldName);
            connection = LocalPersistence.getSharedConnection();
            StringBuilder bankMasSelectClause = new StringBuilder();
            bankMasSelectClause.append("SELECT * FROM BANKMAS WHERE BANK_ID = ? ");
            bankMasSelectClause.append("AND ORG_ID = ? ");
            preparedStatement = connection.prepareStatement(
                                    bankMasSelectClause.toString(),
                                    ResultSet.TYPE_FORWARD_ONLY,
                                    ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, bankId);
            preparedStatement.setObject(2, orgId);
            resultSet = preparedStatement.executeQuery();
            // With no matching BANK_ID and ORG_ID row, bankName is left unchanged; if several rows
            // match, only the first is read.
            if(!resultSet.next()) return;

            Map propertyMap = PropertyUtils.describe(object);
            String bankName = resultSet.getString("NAME");
            // describe lists the bean's readable properties, so beans without a bankName property
            // are skipped here instead of failing in setProperty.
            if(propertyMap.containsKey(bankNameFieldName)) {
                PropertyUtils.setProperty(object, bankNameFieldName, bankName);
            }
        } catch (Throwable e) {
            // Reflection and SQL failures alike end here; the bean keeps any values not yet
            // written.
            LOG.error("error in action", e);
        } finally {
            // These locals may still be null when the action returned before opening them.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void cleanup() {
    }

    private final static Log LOG = LogFactory.getLog(CustomizeBankIdAutomator.class);

    private final String bankIdFieldName = "bankId";

    private final String bankNameFieldName = "bankName";

    private final String orgIdFieldName = "orgId";
}
