/*
 * Fills a target bean's "to" stock fields from a product lookup keyed by its toPluId value, acting
 * as an Automator whose source field is toPluId. The framework calls initialize, action and
 * cleanup, and only action does any work. action takes the organisation, location and user from
 * the ApplicationHome found in the value contexts and passes them with the PLU id to EpPluUtility
 * to get a PluBean. It then copies that bean's stock id, name, model, SKU id and five attributes
 * onto whichever matching properties the target has.
 */
package com.solrolin.app.jobattrn;

import com.bririren.beans.PluBean;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.EpPluUtility;

import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeToPluIdAutomator implements Automator {
    
    public String getSourceFieldName() {
        return toPluIdFieldName;
    }
    
    public String[] getTargetFieldNames() {
        return new String[] {stkIdFieldName,toStkIdFieldName,toModelFieldName,toNameFieldName,toStkattr1FieldName,toStkattr2FieldName,toStkattr3FieldName,toStkattr4FieldName,toStkattr5FieldName};
    }
    
    public void initialize(ValueContext[] valueContexts) {
        // intentionally left empty
    }
    
    /**
     * Any Exception is logged and swallowed, so the caller sees no error and the target may be
     * left unchanged or only partly filled. This includes a ClassCastException when toPluId is not
     * a String, and a failure inside the lookup.
     */
    public void action(Object target, ValueContext[] valueContexts) {
        try {         
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            final String tPluId = (String) PropertyUtils.getProperty(target,toPluIdFieldName);           
            String orgId = applicationHome.getOrgId();
           	String locId = applicationHome.getLocId();
           	String userId = applicationHome.getUserId();
            
            
            // A missing or empty PLU id means there is nothing to look up, so the target keeps its
            // current values.
            if (tPluId == null || tPluId.length() == 0 ) {
                return;
            }
            
            PluBean pluBean = EpPluUtility.getPluinvutl(orgId, locId,userId,tPluId);
            // A lookup that returns no bean, or a bean without a stock id, counts as not found,
            // and no target field is cleared.
            if (pluBean == null || pluBean.getStkId() == null || pluBean.getStkId().length() == 0) {
                return;
            }                    
            // describe yields the target's property names. Each write below is guarded by a
            // containsKey check, so a target lacking one of these properties skips that write
            // instead of failing in setProperty.
            final Map<String, Object> beanPropertyMap = PropertyUtils.describe(target);
            if (beanPropertyMap.containsKey(toStkattr1FieldName)) {
                PropertyUtils.setProperty(target, toStkattr1FieldName, pluBean.getStkattr1());
            }
            if (beanPropertyMap.containsKey(toStkattr2FieldName)) {
                PropertyUtils.setProperty(target, toStkattr2FieldName, pluBean.getStkattr2());
            }
            if (beanPropertyMap.containsKey(toStkattr3FieldName)) {
                PropertyUtils.setProperty(target, toStkattr3FieldName, pluBean.getStkattr3());
            }
            if (beanPropertyMap.containsKey(toStkattr4FieldName)) {
                PropertyUtils.setProperty(target, toStkattr4FieldName, pluBean.getStkattr4());
            }
            if (beanPropertyMap.containsKey(toStkattr5FieldName)) {
                PropertyUtils.setProperty(target, toStkattr5FieldName, pluBean.getStkattr5());
            }
            if (beanPropertyMap.containsKey(toStkIdFieldName)) {
                PropertyUtils.setProperty(target, toStkIdFieldName, pluBean.getStkId());
            }
            if (beanPropertyMap.containsKey(toNameFieldName)) {
                PropertyUtils.setProperty(target, toNameFieldName, pluBean.getName());
            }
            if (beanPropertyMap.containsKey(toModelFieldName)) {
                PropertyUtils.setProperty(target, toModelFieldName, pluBean.getModel());
            }
            if (beanPropertyMap.containsKey(toSkuIdFieldName)) {
                PropertyUtils.setProperty(target, toSkuIdFieldName, pluBean.getSkuId());
            }           
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }
    
    public void cleanup() {
        // intentionally left empty
    }

    private static final Log LOG = LogFactory.getLog(CustomizeToPluIdAutomator.class);

    private final String stkIdFieldName = "stkId";
    private final String toPluIdFieldName = "toPluId";
    private final String toStkattr1FieldName = "toStkattr1";
    private final String toStkattr2FieldName = "toStkattr2";
    private final String toStkattr3FieldName = "toStkattr3";
    private final String toStkattr4FieldName = "toStkattr4";
    private final String toStkattr5FieldName = "toStkattr5";
    private final String toStkIdFieldName = "toStkId";
    private final String toNameFieldName = "toName";
    private final String toModelFieldName = "toModel";
    private final String toSkuIdFieldName = "toSkuId";
}
