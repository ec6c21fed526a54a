/*
 * Fills a bean's bank name from the BANKMAS table. It reads the bank ID from a configurable source
 * property and the bean's orgId, queries for a matching row and copies that row's NAME column into
 * the target property. The framework learns which property drives the lookup and which one it
 * fills through getSourceFieldName and getTargetFieldNames, then calls action for each bean. The
 * initialize and cleanup methods do nothing.
 */
package com.solrolin.app.ncustn;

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

class CustomizeBankIdAutomator implements Automator{
    
    private static final Log LOG = LogFactory.getLog(CustomizeBankIdAutomator.class);
    
    private final String oriBankId = "bankId";
    private final String oriBankName = "bankName";
    private final String orgIdFieldName = "orgId";
    private final String bankIdFieldName;
    private final String bankNameFieldName;

    /**
     * Defaults to the bean properties bankId and bankName.
     */
    public CustomizeBankIdAutomator() {
        bankIdFieldName = oriBankId;
        bankNameFieldName = oriBankName;
    }

    /**
     * Lets a caller point the lookup at other property names; the orgId property name stays fixed.
     */
    public CustomizeBankIdAutomator(String bankId, String bankName) {
        bankIdFieldName = bankId;
        bankNameFieldName = bankName;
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

    /**
     * Any failure, such as a missing property or a SQL error, is logged and swallowed, so the bean
     * keeps its previous bank name.
     */
    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;

        try {
            String bankId = (String) PropertyUtils.getProperty(target, bankIdFieldName);
            // A null or empty bank ID leaves the target untouched and no query is made.
            if (bankId==null||bankId.length()==0){
                return;
            }
            String orgId = (String) PropertyUtils.getProperty(target, orgIdFieldName);
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT * FROM BANKMAS WHERE BANK_ID = ? AND ORG_ID = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, bankId);
            preparedStatement.setObject(2, orgId);
             resultSet = preparedStatement.executeQuery();
             // Only the first matching row is read; if none matches, the existing bank name is not
             // cleared.
             boolean isInResultSet = resultSet.next();
             if (!isInResultSet){
                return;
            }
            Map map = PropertyUtils.describe(target);
             String name = resultSet.getString("NAME");
             // describe lists the bean's readable properties, so the name is written only when the
             // target has a readable property by that name.
             if (map.containsKey(bankNameFieldName)){
              PropertyUtils.setProperty(target, bankNameFieldName, name);
             }
         } catch (Throwable t) {
             LOG.error("error in action", t);
        }finally{
            // Handles are closed in reverse order of opening, on every path including the early
            // returns.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {
        
    }

    
}
