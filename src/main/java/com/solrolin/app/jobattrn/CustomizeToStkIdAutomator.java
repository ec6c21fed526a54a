/*
 * Fills a target bean's name, model and PLU id whenever its toStkId value is set, acting as an
 * Automator whose source field is toStkId. action reads the stock id and the five toStkattr
 * values, then loads the matching STKMAS row over the shared connection from LocalPersistence. It
 * writes the row's NAME and MODEL columns into toName and toModel. It then derives the PLU id from
 * the organisation, stock id and attributes through BusinessUtility. When the target also has
 * toName, that name may be replaced by the one EpPluUtility returns for this stock and PLU.
 */
package com.solrolin.app.jobattrn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.EpPluUtility;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeToStkIdAutomator implements Automator {

    public String getSourceFieldName() {
        return toStkIdFieldName;
    }
    
    public String[] getTargetFieldNames() {
        return new String[] {toPluIdFieldName,toModelFieldName,toNameFieldName};
    }
    
    public void initialize(ValueContext[] valueContexts) {
        // intentionally left empty
    }
    
    /**
     * The JDBC resources are declared outside the try so the finally block can close whatever was
     * opened, including after the early returns.
     */
    public void action(Object target, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            
            
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
           final String toStkId = (String) PropertyUtils.getProperty(target,toStkIdFieldName);
            
           // Without a stock id there is no row to read, so returning here leaves every target
           // field untouched and opens no connection.
           if (toStkId == null || toStkId.length() == 0) {
                return;
           }
           
           final String orgId = applicationHome.getOrgId();
                     
           // Each attribute is read twice, once for the null test and once for toString. A null
           // becomes "", so an unset toStkattr3, for example, reaches getPluId as an empty string
           // rather than null.
           String toStkattr1 = (PropertyUtils.getProperty(target,toStkattr1FieldName)==null?"":PropertyUtils.getProperty(target,toStkattr1FieldName).toString());
           String toStkattr2 = (PropertyUtils.getProperty(target,toStkattr2FieldName)==null?"":PropertyUtils.getProperty(target,toStkattr2FieldName).toString());
           String toStkattr3 = (PropertyUtils.getProperty(target,toStkattr3FieldName)==null?"":PropertyUtils.getProperty(target,toStkattr3FieldName).toString());
           String toStkattr4 = (PropertyUtils.getProperty(target,toStkattr4FieldName)==null?"":PropertyUtils.getProperty(target,toStkattr4FieldName).toString());
           String toStkattr5 = (PropertyUtils.getProperty(target,toStkattr5FieldName)==null?"":PropertyUtils.getProperty(target,toStkattr5FieldName).toString());
           
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT * FROM STKMAS WHERE STK_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, toStkId);
            resultSet = preparedStatement.executeQuery();
            // When STKMAS has no row for the id, nothing is written, not even the PLU id.
            if (!resultSet.next()) {
                return;
            }

            String name = null;
            String model = null;
           
            final Map<String, Object> beanPropertyMap = PropertyUtils.describe(target);           
            name = resultSet.getString("NAME");
            if (beanPropertyMap.containsKey(toNameFieldName)) {
                    PropertyUtils.setProperty(target, toNameFieldName, name);
            }
            model = resultSet.getString("MODEL");
            if (beanPropertyMap.containsKey(toModelFieldName)) {
                    PropertyUtils.setProperty(target, toModelFieldName, model);
            }
        
            
            // The PLU id is written without the property-map check used for name and model. If
            // that write throws, control jumps to the catch block and the name override below is
            // skipped.
            String toPluId = BusinessUtility.getPluId(orgId, toStkId, toStkattr1,toStkattr2,toStkattr3, toStkattr4,toStkattr5, null);
            PropertyUtils.setProperty(target, toPluIdFieldName, toPluId);
           
            // When getStkName returns a non-empty name, it overwrites the STKMAS name set above,
            // so the order of these two writes decides which name the target keeps. A null or
            // empty result leaves the STKMAS name in place.
            if(beanPropertyMap.containsKey(toPluIdFieldName)&&beanPropertyMap.containsKey(toNameFieldName)){
                final String preName = EpPluUtility.getStkName(orgId, toStkId, toPluId, null, false);
                if (preName != null && preName.length() != 0) {
                    PropertyUtils.setProperty(target, toNameFieldName, preName);
                }                
            }
            
        } catch (Throwable throwable) {
            // Throwable is caught, so anything thrown in the try block is logged and not passed on
            // to the caller.
            LOG.error("error in action", throwable);
        } finally {
            // Resources are closed in the reverse order of opening: result set, then statement,
            // then connection.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }
    
    public void cleanup() {
        // intentionally left empty
    }
    
    private static final Log LOG = LogFactory.getLog(CustomizeToStkIdAutomator.class);
    
    private final String toPluIdFieldName = "toPluId";
    private final String toStkattr1FieldName = "toStkattr1";
    private final String toStkattr2FieldName = "toStkattr2";
    private final String toStkattr3FieldName = "toStkattr3";
    private final String toStkattr4FieldName = "toStkattr4";
    private final String toStkattr5FieldName = "toStkattr5";
    private final String toStkIdFieldName = "toStkId";
    private final String toNameFieldName = "toName";
    private final String toModelFieldName = "toModel";
 
}
