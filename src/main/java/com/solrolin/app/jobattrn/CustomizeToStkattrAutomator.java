/*
 * Derives a target bean's PLU id, SKU id and name from its stock id and five attribute values,
 * acting as an Automator whose source is one configurable attribute field. The constructor picks
 * which toStkattr field is reported as the source, but action always reads toStkId and all five
 * attributes. Each derived value is computed and written only when the target has the matching
 * property. The PLU id and SKU id found first are then passed to EpPluUtility.getStkName to look
 * up a name.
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

class CustomizeToStkattrAutomator implements Automator {
    
  
    public String getSourceFieldName() {
        return toStkattrFieldName;
    }
    
    public String[] getTargetFieldNames() {
        return new String[] {toPluIdFieldName,toNameFieldName};
    }
    
    public void initialize(ValueContext[] valueContexts) {
        // intentionally left empty
    }
    
    public void action(Object target, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            
            
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
           
           final String orgId = applicationHome.getOrgId();
           
          // A stock id is required; without one, none of the derived fields are touched.
          final  String toStkId = (String) PropertyUtils.getProperty(target,toStkIdFieldName);
            
           if (toStkId == null || toStkId.length() == 0) {
                return;
           }
             // Null attributes become "", so the lookups below always receive five non-null
             // strings.
             final   String toStkattr1 = (PropertyUtils.getProperty(target,toStkattr1FieldName)==null?"":PropertyUtils.getProperty(target,toStkattr1FieldName).toString());
             final   String toStkattr2 = (PropertyUtils.getProperty(target,toStkattr2FieldName)==null?"":PropertyUtils.getProperty(target,toStkattr2FieldName).toString());
             final   String toStkattr3 = (PropertyUtils.getProperty(target,toStkattr3FieldName)==null?"":PropertyUtils.getProperty(target,toStkattr3FieldName).toString());
             final   String toStkattr4 = (PropertyUtils.getProperty(target,toStkattr4FieldName)==null?"":PropertyUtils.getProperty(target,toStkattr4FieldName).toString());
             final   String toStkattr5 = (PropertyUtils.getProperty(target,toStkattr5FieldName)==null?"":PropertyUtils.getProperty(target,toStkattr5FieldName).toString());
            
            final  Map<String, Object> beanPropertyMap = PropertyUtils.describe(target); 
            // Both ids start as "" so getStkName always gets defined values. For example, a bean
            // with toPluId and toName but no toSkuId calls getStkName with the computed PLU id and
            // an empty SKU id.
            String toPluId ="";
            String toSkuId ="";
            if (beanPropertyMap.containsKey(toPluIdFieldName)) {
                toPluId = BusinessUtility.getPluId(orgId, toStkId, toStkattr1,toStkattr2,toStkattr3, toStkattr4,toStkattr5, null);
                PropertyUtils.setProperty(target, toPluIdFieldName, toPluId);
            }            
            if (beanPropertyMap.containsKey(toSkuIdFieldName)) {
                toSkuId = EpPluUtility.getSkuId(orgId,toStkId,toStkattr1,toStkattr2,toStkattr3,toStkattr4,toStkattr5);
                PropertyUtils.setProperty(target, toSkuIdFieldName, toSkuId);
            }            
            
            // This runs after both ids are set, so getStkName sees the values just computed. A
            // null or empty name leaves toName as it was.
            if(beanPropertyMap.containsKey(toPluIdFieldName)&&beanPropertyMap.containsKey(toNameFieldName)){
                final String preName = EpPluUtility.getStkName(orgId, toStkId, toPluId, toSkuId, false);
                if (preName != null && preName.length() != 0) {
                    PropertyUtils.setProperty(target, toNameFieldName, preName);
                }
                
            }
            
          
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }
    
  
    
    public void cleanup() {
        // intentionally left empty
    }
    
    private static final Log LOG = LogFactory.getLog(CustomizeToStkattrAutomator.class);
    
   private final String toStkIdFieldName = "toStkId";
    private final String toStkattrFieldName;
    private final String toStkattr1FieldName = "toStkattr1";
    private final String toStkattr2FieldName = "toStkattr2";
    private final String toStkattr3FieldName = "toStkattr3";
    private final String toStkattr4FieldName = "toStkattr4";
    private final String toStkattr5FieldName = "toStkattr5";
    private final String toPluIdFieldName = "toPluId";
    private final String toSkuIdFieldName = "toSkuId";
    private final String toNameFieldName = "toName";
    
    
    /**
     * Field initializers run before this constructor body, so toStkattr1FieldName already holds
     * "toStkattr1" and the source field defaults to the first attribute.
     */
    public CustomizeToStkattrAutomator() {
        toStkattrFieldName = toStkattr1FieldName;
    }
    
    /**
     * Lets the caller name any field as the source, for example "toStkattr3". The value is not
     * checked against the five attribute names.
     */
    public CustomizeToStkattrAutomator(final String toStkattrFieldName) {
        this.toStkattrFieldName = toStkattrFieldName;
    }
}
