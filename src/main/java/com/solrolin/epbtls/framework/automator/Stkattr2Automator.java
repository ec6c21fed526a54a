/*
 * Recomputes pluId and skuId from a bean's stock id and five stock attributes when stkattr2
 * changes, then fills the bean's name from a stock-name lookup. For the application codes PPBSTK
 * and PPBSTKN it goes further. It loads the PLU record for the new pluId and copies its five
 * attribute ids into the bean, or blanks them when no record with a stock id is found. The
 * computed pluId is kept in an instance field across the steps of one call, and initialize and
 * cleanup do nothing.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.beans.PluBean;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.EpPluUtility;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class Stkattr2Automator implements Automator {
    
    @Override
    public String getSourceFieldName() {
        return stkattr2FieldName;
    }
    
    @Override
    public String[] getTargetFieldNames() {
        // Lists every property action may write, including name and the five attribute ids, which
        // are set only in the application-specific step.
        return new String[]{pluIdFieldName, nameFieldName,
                    stkattr1IdFieldName,
                    stkattr2IdFieldName,
                    stkattr3IdFieldName,
                    stkattr4IdFieldName,
                    stkattr5IdFieldName,
                    skuIdFieldName,};
    }
    
    @Override
    public void initialize(ValueContext[] valueContexts) {            
        
    }
    
    
    @Override
    public void action(Object target, ValueContext[] valueContexts){
      try{
        Map targetBeanMap = PropertyUtils.describe(target);
        String stkId=(String)PropertyUtils.getProperty(target, stkIdFieldName);
        String oriPluId = targetBeanMap.containsKey(pluIdFieldName)?(String)PropertyUtils.getProperty(target, pluIdFieldName):EMPTY;
        if (stkId == null || stkId.length() == 0) return;
        // skuId stays "" when the bean has no skuId property, and that "" is what the name lookup
        // receives.
        String orgId = EMPTY, skuId = EMPTY;
        if (targetBeanMap.containsKey(orgIdFieldName)){
            orgId = (String)PropertyUtils.getProperty(target, orgIdFieldName);
        }
        if (orgId == null || orgId.length() == 0){
            orgId = EpbSharedObjects.getOrgId();
        }
        // The attribute reads and id lookups run only when a target id exists, but the method
        // carries on either way to the later steps.
        if (targetBeanMap.containsKey(pluIdFieldName) || targetBeanMap.containsKey(skuIdFieldName)){
            String stkattr1 = PropertyUtils.getProperty(target, stkattr1FieldName) == null?EMPTY : PropertyUtils.getProperty(target, stkattr1FieldName).toString();
            String stkattr2 = PropertyUtils.getProperty(target, stkattr2FieldName) == null?EMPTY : PropertyUtils.getProperty(target, stkattr2FieldName).toString();
            String stkattr3 = PropertyUtils.getProperty(target, stkattr3FieldName) == null?EMPTY : PropertyUtils.getProperty(target, stkattr3FieldName).toString();
            String stkattr4 = PropertyUtils.getProperty(target, stkattr4FieldName) == null?EMPTY : PropertyUtils.getProperty(target, stkattr4FieldName).toString();
            String stkattr5 = PropertyUtils.getProperty(target, stkattr5FieldName) == null?EMPTY : PropertyUtils.getProperty(target, stkattr5FieldName).toString();
            
            if (targetBeanMap.containsKey(pluIdFieldName)){
                // The value is kept in the field because the name and PLU lookups below read it;
                // both require the pluId property, so it is always set in this call before they
                // use it.
                pluId = BusinessUtility.getPluId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, oriPluId);
                PropertyUtils.setProperty(target, pluIdFieldName, pluId);
            }
            if (targetBeanMap.containsKey(skuIdFieldName)){
                skuId = EpPluUtility.getSkuId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                PropertyUtils.setProperty(target, skuIdFieldName, skuId);
            }
        }
        
        // The name is looked up only when the bean has both pluId and name, and a null or empty
        // result leaves the existing name untouched.
        if (targetBeanMap.containsKey(pluIdFieldName) && targetBeanMap.containsKey(nameFieldName)){
            String name = EpPluUtility.getStkName(orgId, stkId, pluId, skuId, false);
            if (name != null && name.length() != 0){
                PropertyUtils.setProperty(target, nameFieldName, name);
            }
        }

        
        // The application code, location and user come from the ApplicationHome found among the
        // value contexts.
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        String appCode = applicationHome.getAppCode();
        // Only the two listed application codes go on to fill the attribute ids; any other code
        // stops here once the ids and name are set.
        if (!(("PPBSTK".equals(appCode) || "PPBSTKN".equals(appCode))))
            return;                    
       
        String locId = applicationHome.getLocId();
        String userId = applicationHome.getUserId();
        // A blank computed pluId skips the PLU lookup and leaves the attribute ids as they were.
        if(!targetBeanMap.containsKey(pluIdFieldName) || pluId == null || pluId.length() == 0) return;
        PluBean plu = EpPluUtility.getPluinvutl(orgId,locId,userId,pluId);
        // A missing PLU, or one without a stock id, clears each attribute id the bean has to "",
        // so ids from an earlier combination do not remain.
        if(plu == null || plu.getStkId() == null || plu.getStkId().length() == 0){
            if(targetBeanMap.containsKey(stkattr1IdFieldName))
                PropertyUtils.setProperty(target, stkattr1IdFieldName, "");
            if(targetBeanMap.containsKey(stkattr2IdFieldName))
                PropertyUtils.setProperty(target, stkattr2IdFieldName, "");
            if(targetBeanMap.containsKey(stkattr3IdFieldName))
                PropertyUtils.setProperty(target, stkattr3IdFieldName, "");
            if(targetBeanMap.containsKey(stkattr4IdFieldName))
                PropertyUtils.setProperty(target, stkattr4IdFieldName, "");
            if(targetBeanMap.containsKey(stkattr5IdFieldName))
                PropertyUtils.setProperty(target, stkattr5IdFieldName, "");
            
        }else{
            // Otherwise each attribute id present on the bean is copied from the PLU record, one
            // property at a time.
            if (targetBeanMap.containsKey(stkattr1IdFieldName))
                PropertyUtils.setProperty(target, stkattr1IdFieldName,plu.getStkattr1Id());
            if (targetBeanMap.containsKey(stkattr2IdFieldName))
                PropertyUtils.setProperty(target, stkattr2IdFieldName,plu.getStkattr2Id());
            if (targetBeanMap.containsKey(stkattr3IdFieldName))
                PropertyUtils.setProperty(target, stkattr3IdFieldName,plu.getStkattr3Id());
            if (targetBeanMap.containsKey(stkattr4IdFieldName))
                PropertyUtils.setProperty(target, stkattr4IdFieldName,plu.getStkattr4Id());
            if (targetBeanMap.containsKey(stkattr5IdFieldName))
                PropertyUtils.setProperty(target, stkattr5IdFieldName,plu.getStkattr5Id());
        }                
        
      } catch(Throwable th){
          // Any exception, including one from a missing bean property, is logged and swallowed,
          // and writes made before it stay in place.
          LOG.error("error in action", th);
      }
    }    
    
    @Override
    public void cleanup() {
        
    }
    
    private static final Log LOG = LogFactory.getLog(Stkattr2Automator.class);
    private final String orgIdFieldName = "orgId", stkIdFieldName = "stkId", 
            nameFieldName = "name", stkattr1FieldName = "stkattr1", stkattr2FieldName = "stkattr2", stkattr3FieldName = "stkattr3", stkattr4FieldName = "stkattr4", stkattr5FieldName = "stkattr5",
            pluIdFieldName = "pluId", skuIdFieldName = "skuId",
            stkattr1IdFieldName = "stkattr1Id",
            stkattr2IdFieldName = "stkattr2Id",
            stkattr3IdFieldName = "stkattr3Id",
            stkattr4IdFieldName = "stkattr4Id",
            stkattr5IdFieldName = "stkattr5Id";
    
    /**
     * This field is shared between the id step and the later lookups within one action call.
     */
    private String pluId;
    
    //Constants
    private static final String EMPTY = "";    
}
