package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fills pluId on a bean whenever stkattr5 changes. The lookup also reads orgId, stkId and stkattr1
 * to stkattr5 from the same bean, so all of them should be set before this one fires.
 */
class Stkattr5Automator implements Automator {

    /**
     * Returns the name of the source field monitored by this Automator.
     */
    @Override
    public String getSourceFieldName() {
        return stkattr5FieldName;
    }
   
    /**
     * Returns the names of the target fields monitored by this Automator.
     */
    @Override
    public String[] getTargetFieldNames() {
        return new String[] { pluIdFieldName };
    }
 
    /**
     * Initializes this Automator.
     * @param valueContexts The ValueContexts having possible interest of this Automator.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
        
    }
    
    /**
     * The main action method of this Automator. Implement this method to monitor
     * the source field and automatically change the value of the target fields.
     * The bean as a whole is passed in and you will need to get the value of the
     * source field, and set the corresponding value of the monitored target field(s).
     * @param bean The current bean involving in the change of the source field value.
     * @param valueContexts Additional information that might be interested in implementing
     * the below method.
     */
    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        try{
            
            Map map = PropertyUtils.describe(bean);
            String stkId=(String)PropertyUtils.getProperty(bean, stkIdFieldName);
            // With no stock id there is nothing to look up, so pluId keeps its current value.
            if (stkId==null||stkId.length()==0)return;


            String orgId="";
            // Only beans that have an orgId property are asked for it. Asking a bean without that
            // property would throw, and the error would only be logged.
            if (map.containsKey(orgIdFieldName))
                orgId=(String)PropertyUtils.getProperty(bean, orgIdFieldName);
            // An empty orgId on the bean is handled the same as a missing one: the shared session
            // org is used.
            if (orgId==null||orgId.length()==0)
                orgId=EpbSharedObjects.getOrgId();
            
            // Null stock attributes are passed as "" so that the lookup never receives null. The
            // last argument is always null.
            if (map.containsKey(pluIdFieldName))
                PropertyUtils.setProperty(bean, pluIdFieldName, BusinessUtility.getPluId(orgId, stkId, PropertyUtils.getProperty(bean, stkattr1FieldName)==null?"":PropertyUtils.getProperty(bean, stkattr1FieldName).toString(), PropertyUtils.getProperty(bean, stkattr2FieldName)==null?"":PropertyUtils.getProperty(bean, stkattr2FieldName).toString(), PropertyUtils.getProperty(bean, stkattr3FieldName)==null?"":PropertyUtils.getProperty(bean, stkattr3FieldName).toString(), PropertyUtils.getProperty(bean, stkattr4FieldName)==null?"":PropertyUtils.getProperty(bean, stkattr4FieldName).toString(), PropertyUtils.getProperty(bean, stkattr5FieldName)==null?"":PropertyUtils.getProperty(bean, stkattr5FieldName).toString(),null));
                
        }catch(Throwable t){
            // Any failure is logged and swallowed, so pluId stays unchanged and the edit goes
            // ahead.
            LOG.error("error in action", t);
        }
    }
    
    /**
     * Cleans up the resources used by this Automator.
     */
    @Override
    public void cleanup() {
    }    

    private static final Log LOG = LogFactory.getLog(Stkattr5Automator.class);
    
    private final String orgIdFieldName = "orgId";
    private final String stkIdFieldName = "stkId";
    private final String stkattr1FieldName = "stkattr1";
    private final String stkattr2FieldName = "stkattr2";
    private final String stkattr3FieldName = "stkattr3";
    private final String stkattr4FieldName = "stkattr4";
    private final String stkattr5FieldName = "stkattr5";
    private final String pluIdFieldName = "pluId";
}
