/*
 * When a bean's claimId changes, looks up that claim in CLAIMMAS for the current org and copies
 * its NAME and ACC_ID into the bean's name and accId properties, for those properties the bean
 * has. initialize must run first, because it supplies the ApplicationHome that gives the org id.
 * Each action gets a connection and closes the result set, statement and connection in finally.
 * Any failure is only logged, which can leave the target partly updated.
 */
package com.solrolin.app.claimn;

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

class CustomizeClaimIdAutomator implements Automator {

    
    public String getSourceFieldName() {
        return claimIdFieldName;
    }

    
    public String[] getTargetFieldNames() {
        return new String[] {nameFieldName, accIdFieldName};
    }

    
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    
    public void action(Object target, ValueContext[] valueContexts) {
        Connection connexion = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        
        try {
            String orgId = applicationHome.getOrgId();
            String claimId = (String)PropertyUtils.getProperty(target, claimIdFieldName);
            
            // With a null or empty claim id no query runs, and name and accId keep their current
            // values.
            if (claimId == null || claimId.length() == 0) {
                return;
            } else {
                connexion = LocalPersistence.getSharedConnection();
                // Claim id and org id are bound as parameters, so only a row of the current org
                // can match.
                statement = connexion.prepareStatement("SELECT * FROM CLAIMMAS WHERE CLAIM_ID = ? "
                        + " AND ORG_ID = ?", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                statement.setObject(1, claimId);
                statement.setObject(2, orgId);
                resultSet = statement.executeQuery();
                
                // Only the first matching row is read. If nothing matches, the targets are not
                // cleared and keep their previous values.
                if (resultSet.next()) {
                    String name = resultSet.getString("NAME");
                    // describe lists the bean's properties. Checking it first means setProperty is
                    // never called for a property the bean lacks, which PropertyUtils would reject
                    // with an exception.
                    Map meta = PropertyUtils.describe(target);

                    if (meta.containsKey(nameFieldName)) {
                        PropertyUtils.setProperty(target, nameFieldName, name);
                    }

                    String accId = resultSet.getString("ACC_ID");
                    if (meta.containsKey(accIdFieldName)) {
                        PropertyUtils.setProperty(target, accIdFieldName, accId);
                    }
                } else {
                    return;
                }
            }
        } catch (Throwable throwable) {
            // Catching Throwable means no lookup error reaches the caller. A failure after name
            // was set leaves accId unchanged.
            LOG.error("error in action", throwable);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            LocalPersistence.closeConnection(connexion);
        }
    }

    
    public void cleanup() {
        
    }

    
    private static final Log LOG = LogFactory.getLog(CustomizeClaimIdAutomator.class);
    private final String claimIdFieldName = "claimId";
    private final String nameFieldName = "name";
    private final String accIdFieldName = "accId";
    private ApplicationHome applicationHome;

}
