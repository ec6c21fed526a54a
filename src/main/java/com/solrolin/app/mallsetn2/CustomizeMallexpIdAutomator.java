/*
 * Keeps a bean's mallexpName in step with its mallexpId by reading the NAME column of MALLEXPMAS
 * for that ID in the current organisation. initialize stores the application home that action
 * reads the organisation from, so it must run first. Each action opens and closes its own
 * statement, result set and connection.
 */
package com.solrolin.app.mallsetn2;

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

class CustomizeMallexpIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeMallexpIdAutomator.class);
    private final String mallexpIdFieldName = "mallexpId";
    private final String mallexpNameFieldName = "mallexpName";
    private ApplicationHome applicationHome;
   
    public CustomizeMallexpIdAutomator() {
       
    }

    @Override
    public String getSourceFieldName() {


        return mallexpIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{this.mallexpNameFieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
        this.applicationHome = ValueContextUtility.findApplicationHome(vcs);  
    }

    @Override
    public void action(Object o, ValueContext[] vcs) {
    
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try{
            String orgId = this.applicationHome.getOrgId();
            String mallexpId = (String) PropertyUtils.getProperty(o, mallexpIdFieldName);
            // The property map is read once so each write can be skipped when the bean lacks the
            // name field.
            Map property = PropertyUtils.describe(o);
            // An empty or null ID clears the name, so a removed ID does not leave the old name
            // behind.
            if ( mallexpId == null || mallexpId.length() == 0 ) {
                if( property.containsKey(mallexpNameFieldName)){
                    PropertyUtils.setProperty(o, mallexpNameFieldName, null);
                }
                return; 
            } 
            connection = LocalPersistence.getSharedConnection();
            ps = connection.prepareStatement("SELECT * FROM MALLEXPMAS WHERE MALLEXP_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, mallexpId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();
            // An ID with no row in this organisation leaves the current name in place, unlike the
            // empty-ID case.
            if ( !rs.next() ) {
                return ; 
            }            
            // A SQL NULL name is written as null.
            String mallexpName = rs.getString("NAME");
            if(property.containsKey(mallexpNameFieldName)){
                PropertyUtils.setProperty(o, mallexpNameFieldName, mallexpName);            
            }
    
        }catch(Throwable ex){
            // Any error is logged and not rethrown; the finally block still closes the result set,
            // statement and connection.
            LOG.error("error in action", ex);
        }finally{
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(connection);
        }
       
    }

    @Override
    public void cleanup() {
       
    }
}
