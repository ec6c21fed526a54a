/*
 * Fills a record's bank name from the BANKMAS table when the record carries a bank id.
 * getSourceFieldName and getTargetFieldNames report which properties it reads and writes, and
 * action does the lookup by reflection on the target bean, keyed by the bank id and the record's
 * own orgId. initialize and cleanup do nothing, so no state is kept between calls.
 */
package com.solrolin.app.emp;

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

class CustomizeBankIdAutomator implements Automator {
    
    private final static Log LOG = LogFactory.getLog(CustomizeBankIdAutomator.class);
    /**
     * Defaults used by the no-argument constructor; orgId is always read from the fixed
     * orgIdFieldName property, whatever names are passed to the other constructor.
     */
    private final String oriBankId = "bankId"; //NOI18N
    private final String oriBankName = "bankName"; //NOI18N
    private final String orgIdFieldName = "orgId"; //NOI18N
    
    private final String bankIdFieldName;
    private final String bankNameFieldName;
    
    public CustomizeBankIdAutomator() {
        this.bankIdFieldName = oriBankId;
        this.bankNameFieldName = oriBankName;
    }
    
    public CustomizeBankIdAutomator(String bankIdFieldName, String bankNameFieldName) {
        this.bankIdFieldName = bankIdFieldName;
        this.bankNameFieldName = bankNameFieldName;
    }
    
    @Override
    public String getSourceFieldName() {
        return bankIdFieldName;
    }
    
    @Override
    public String[] getTargetFieldNames() {        
        return new String[]{bankNameFieldName};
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
            String bankId = (String) PropertyUtils.getProperty(target, bankIdFieldName);
            // An empty or missing id leaves the name property untouched, so a name filled earlier
            // stays; the finally block still runs on this return.
            if (bankId == null || bankId.length() == 0) {
                return;
            }
            String orgId = (String) PropertyUtils.getProperty(target, orgIdFieldName);
            connection = LocalPersistence.getSharedConnection();
            // Only the first matching row is used; if no row matches, the name is also left as it
            // was.
            preparedStatement = connection.prepareStatement("SELECT * FROM BANKMAS WHERE BANK_ID = ? AND ORG_ID = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, bankId);
            preparedStatement.setObject(2, orgId);
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) {
                // describe lists the bean's readable properties, so the write is skipped on beans
                // without the name property instead of raising an error.
                Map map = PropertyUtils.describe(target);
                String name = resultSet.getString("NAME");
                if(map.containsKey(bankNameFieldName)){
                     PropertyUtils.setProperty(target, bankNameFieldName, name);
                }
                
            }
        } catch (Throwable t) {
            // Any failure, including a ClassCastException from a non-String id, is logged and not
            // rethrown to the caller.
            LOG.error("error in action", t); //NOI18N
        } finally {
            // Closed in reverse order of opening; the variables start as null because an early
            // return or failure can leave some of them unset.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }
    
    @Override
    public void cleanup() {
    }
}
