/*
 * Keeps pluId and skuId in step with a bean's stock id and stock attributes, and is registered
 * with stkattr4 as its source field. action is the only method with behaviour: it resolves the
 * organisation, gathers all five attributes and recomputes each target property the bean actually
 * has. Nothing is held between calls, so the same instance can serve any bean.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.EpPluUtility;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class Stkattr4Automator implements Automator {
    
    @Override
    public String getSourceFieldName() {
        return stkattr4FieldName;
    }
    
    @Override
    public String[] getTargetFieldNames() {
        return new String[]{pluIdFieldName, skuIdFieldName,};
    }
    
    @Override
    public void initialize(ValueContext[] valueContexts) {            
        
    }
    
    
    @Override
    public void action(Object target, ValueContext[] valueContexts){
      try{
        // The property map is used only to check whether orgId, pluId and skuId exist on this
        // bean.
        Map targetBeanMap = PropertyUtils.describe(target);
        String stkId=(String)PropertyUtils.getProperty(target, stkIdFieldName);
        String oriPluId = targetBeanMap.containsKey(pluIdFieldName)?(String)PropertyUtils.getProperty(target, pluIdFieldName):EMPTY;
        // A null or empty stkId leaves no stock to derive ids from, so the method returns without
        // writing.
        if (stkId == null || stkId.length() == 0) return;
        String orgId = EMPTY;
        if (targetBeanMap.containsKey(orgIdFieldName)){
            orgId = (String)PropertyUtils.getProperty(target, orgIdFieldName);
        }
        if (orgId == null || orgId.length() == 0){
            orgId = EpbSharedObjects.getOrgId();
        }
        // Returning here avoids reading the five attributes when there is no target to fill.
        if (!targetBeanMap.containsKey(pluIdFieldName) && !targetBeanMap.containsKey(skuIdFieldName))
            return;
        String stkattr1 = PropertyUtils.getProperty(target, stkattr1FieldName) == null?EMPTY : PropertyUtils.getProperty(target, stkattr1FieldName).toString();
        String stkattr2 = PropertyUtils.getProperty(target, stkattr2FieldName) == null?EMPTY : PropertyUtils.getProperty(target, stkattr2FieldName).toString();
        String stkattr3 = PropertyUtils.getProperty(target, stkattr3FieldName) == null?EMPTY : PropertyUtils.getProperty(target, stkattr3FieldName).toString();
        // All five attributes are passed on, not only stkattr4, so the ids reflect the full
        // combination; for example, a null stkattr5 is sent as "".
        String stkattr4 = PropertyUtils.getProperty(target, stkattr4FieldName) == null?EMPTY : PropertyUtils.getProperty(target, stkattr4FieldName).toString();
        String stkattr5 = PropertyUtils.getProperty(target, stkattr5FieldName) == null?EMPTY : PropertyUtils.getProperty(target, stkattr5FieldName).toString();
        
        // Each target is set only if present, so a bean with pluId but no skuId gets just the
        // pluId.
        if (targetBeanMap.containsKey(pluIdFieldName)){
            PropertyUtils.setProperty(target, pluIdFieldName, BusinessUtility.getPluId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, oriPluId));
        }
        if (targetBeanMap.containsKey(skuIdFieldName)){
            PropertyUtils.setProperty(target, skuIdFieldName, EpPluUtility.getSkuId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5));
        }
        
      } catch(Throwable th){
          // Errors are logged rather than rethrown, so no exception leaves action.
          LOG.error("error in action", th);
      }
    }    
    
    @Override
    public void cleanup() {
        
    }
    
    private static final Log LOG = LogFactory.getLog(Stkattr4Automator.class);
    private final String orgIdFieldName = "orgId", stkIdFieldName = "stkId", 
            stkattr1FieldName = "stkattr1", stkattr2FieldName = "stkattr2", stkattr3FieldName = "stkattr3", stkattr4FieldName = "stkattr4", stkattr5FieldName = "stkattr5",
            pluIdFieldName = "pluId", skuIdFieldName = "skuId";
    
    //Constants
    private static final String EMPTY = "";    
}
