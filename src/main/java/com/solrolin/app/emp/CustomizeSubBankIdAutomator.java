/*
 * Fills a record's sub-bank name from BANKMAS_SUB, keyed by the record's bank id, its sub-bank id
 * and the organisation of the ApplicationHome found in the value contexts. Property names are
 * fixed, and action follows a read, query, then conditional-write pattern, with resources closed
 * in finally and no state kept between calls.
 */
package com.solrolin.app.emp;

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

class CustomizeSubBankIdAutomator implements Automator {
    private final static Log LOG = LogFactory.getLog(CustomizeSubBankIdAutomator.class);
    private final String subBankIdFieldName = "subBankId";
    private final String subBankNameFieldName ="subBankName";
    private final String bankIdFieldName = "bankId";
    
    @Override
    public String getSourceFieldName() {
       
        return subBankIdFieldName;
    }
    
        
    @Override
    public String[] getTargetFieldNames() {
        return new String[]{subBankNameFieldName};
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
            String subBankId = (String) PropertyUtils.getProperty(target, subBankIdFieldName);
            // Only the sub-bank id gates the lookup; an empty one returns before any database
            // work.
            if (subBankId == null || subBankId.length() == 0) {
                return;
            }
            // Unlike the bank lookup, the organisation comes from the application context rather
            // than the record; if no ApplicationHome is found, the getOrgId call throws and ends
            // in the catch block.
            ApplicationHome applicationHome=ValueContextUtility.findApplicationHome(valueContexts);
            String orgId=applicationHome.getOrgId();
            // The bank id is read without an emptiness check and bound exactly as read.
            String bankId = (String) PropertyUtils.getProperty(target, bankIdFieldName);
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT * FROM BANKMAS_SUB WHERE BANK_ID = ? AND SUB_BANK_ID = ?  AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            // Bind order must match the placeholders: bank id, sub-bank id, then organisation.
            preparedStatement.setObject(1, bankId);
            preparedStatement.setObject(2, subBankId);
            preparedStatement.setObject(3, orgId);
            resultSet = preparedStatement.executeQuery();
            // First matching row only; no match leaves subBankName unchanged, and the name is
            // written only if the bean exposes that property.
            if (resultSet.next()) {
                Map map = PropertyUtils.describe(target);
                String name = resultSet.getString("NAME");
                if(map.containsKey(subBankNameFieldName)){
                     PropertyUtils.setProperty(target, subBankNameFieldName, name);
                }
                
            }
        } catch (Throwable t) {
            // Failures are logged and not rethrown.
            LOG.error("error in action", t); //NOI18N
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {

    }
    
}
