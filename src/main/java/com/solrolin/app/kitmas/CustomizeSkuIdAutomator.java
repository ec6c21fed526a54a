/*
 * Fills fields of an edited row from the Skumas record whose SKU_ID equals the row's skuId, as an
 * Automator with skuId as its source field. initialize stores the ApplicationHome taken from the
 * value contexts. action then reads the record and copies each value only into properties the bean
 * really has. When a stock id is copied and its Stkmas row exists, it also copies name, model and
 * nameLang. Any failure is logged and not rethrown, so setters that already ran stay applied.
 */
package com.solrolin.app.kitmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Skumas;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeSkuIdAutomator implements Automator {

    /**
     * Shared by every instance; the logger category is taken from CustomizeStkIdAutomator.class.
     */
    private static final Log LOG = LogFactory.getLog(CustomizeStkIdAutomator.class);

    /**
     * Bean property names read and written through PropertyUtils; a name the target bean lacks is
     * skipped in action, not treated as an error.
     */
    private final String skuIdFieldName = "skuId";
    private final String lineTypeFieldName = "lineType";
    private final String stkattr1IdFieldName = "stkattr1Id";
    private final String stkattr2IdFieldName = "stkattr2Id";
    private final String stkattr3IdFieldName = "stkattr3Id";
    private final String stkattr4IdFieldName = "stkattr4Id";
    private final String stkattr5IdFieldName = "stkattr5Id";
    private final String stkattr1FieldName = "stkattr1";
    private final String stkattr2FieldName = "stkattr2";
    private final String stkattr3FieldName = "stkattr3";
    private final String stkattr4FieldName = "stkattr4";
    private final String stkattr5FieldName = "stkattr5";
    private final String stkIdFieldName = "stkId";
    private final String uomFieldName = "uom";
    private final String uomIdFieldName = "uomId";
    private final String nameFieldName = "name";
    private final String modelFieldName = "model";
    private final String nameLangFieldName = "nameLang";
    private final String stdCostFieldName = "stdCost";
    
    private ApplicationHome applicationHome;

    @Override
    public String getSourceFieldName() {
        return skuIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{lineTypeFieldName, stkattr1IdFieldName, stkattr2IdFieldName,stkattr3IdFieldName, 
            stkattr4IdFieldName, stkattr5IdFieldName, stkattr1FieldName, stkattr2FieldName, stkattr3FieldName, 
            stkattr4FieldName, stkattr5FieldName, nameFieldName, nameLangFieldName,
            modelFieldName,uomFieldName,uomIdFieldName,stdCostFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Kept for the lifetime of the automator; action does not read it.
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object obj, ValueContext[] valueContexts) {
        try {
            String skuId = (String) PropertyUtils.getProperty(obj, skuIdFieldName);
            // A null or empty skuId returns before any write, so clearing the SKU leaves the
            // previously filled fields unchanged.
            if (skuId == null|| skuId.length() == 0) {
                return;
            }
            // Parameterised single-row lookup; a missing SKU yields null, which is handled on the
            // next line.
            Skumas skumas = (Skumas) EpbApplicationUtility.getSingleEntityBeanResult(Skumas.class, "SELECT * FROM SKUMAS WHERE SKU_ID = ? ", Arrays.asList(skuId));
            if (skumas == null) {
                return;
            }
            // describe gives the bean's property names as map keys. Each containsKey guard below
            // lets the same automator serve both Kitmas and Kititem beans without failing on a
            // property one of them lacks.
            Map propertyDesripter = PropertyUtils.describe(obj);
            // Stays null unless the bean has a stkId property, so for such beans the Stkmas lookup
            // and the name, model and nameLang copy below never run.
            String stkId = null;
            if (propertyDesripter.containsKey(lineTypeFieldName)) {
                PropertyUtils.setProperty(obj, lineTypeFieldName, skumas.getLineType());
            }  
            if (propertyDesripter.containsKey(stkattr1IdFieldName)) {
                PropertyUtils.setProperty(obj, stkattr1IdFieldName, skumas.getStkattr1Id());
            }  
            if (propertyDesripter.containsKey(stkattr2IdFieldName)) {
                PropertyUtils.setProperty(obj, stkattr2IdFieldName, skumas.getStkattr2Id());
            } 
            if (propertyDesripter.containsKey(stkattr3IdFieldName)) {
                PropertyUtils.setProperty(obj, stkattr3IdFieldName, skumas.getStkattr3Id());
            } 
            if (propertyDesripter.containsKey(stkattr4IdFieldName)) {
                PropertyUtils.setProperty(obj, stkattr4IdFieldName, skumas.getStkattr4Id());
            } 
            if (propertyDesripter.containsKey(stkattr5IdFieldName)) {
                PropertyUtils.setProperty(obj, stkattr5IdFieldName, skumas.getStkattr5Id());
            } 
            if (propertyDesripter.containsKey(stkattr1FieldName)) {
                PropertyUtils.setProperty(obj, stkattr1FieldName, skumas.getStkattr1());
            }
            if (propertyDesripter.containsKey(stkattr2FieldName)) {
                PropertyUtils.setProperty(obj, stkattr2FieldName, skumas.getStkattr2());
            }  
            if (propertyDesripter.containsKey(stkattr3FieldName)) {
                PropertyUtils.setProperty(obj, stkattr3FieldName, skumas.getStkattr3());
            }  
            if (propertyDesripter.containsKey(stkattr4FieldName)) {
                PropertyUtils.setProperty(obj, stkattr4FieldName, skumas.getStkattr4());
            }  
            if (propertyDesripter.containsKey(stkattr5FieldName)) {
                PropertyUtils.setProperty(obj, stkattr5FieldName, skumas.getStkattr5());
            }  
             if (propertyDesripter.containsKey(stkIdFieldName)) {
                 // stkId is written to the row before the Stkmas check, so it is set even when no
                 // Stkmas row matches.
                 stkId = skumas.getStkId();
                PropertyUtils.setProperty(obj, stkIdFieldName, stkId);       
            }
             // Stkmas is used only as an existence check; the copied values still come from
             // skumas. Example: SKU S1 has stkId A but STKMAS has no row A. The attributes, stkId
             // and units are updated, while name, model and nameLang keep their old values.
             if(stkId != null && stkId.length() != 0){
                 Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(stkId));
                 if(stkmas!= null){
                    if (propertyDesripter.containsKey(nameFieldName)) {
                        PropertyUtils.setProperty(obj, nameFieldName, skumas.getName());
                    }
                    if (propertyDesripter.containsKey(modelFieldName)) {
                        PropertyUtils.setProperty(obj, modelFieldName, skumas.getModel());
                    }
                    if (propertyDesripter.containsKey(nameLangFieldName)) {
                        PropertyUtils.setProperty(obj, nameLangFieldName, skumas.getNameLang());
                    }
                 }
             }
             // Both uomId and uom receive skumas.getUomId().
             if (propertyDesripter.containsKey(uomIdFieldName)) {
                PropertyUtils.setProperty(obj, uomIdFieldName, skumas.getUomId());                    
            }
             if (propertyDesripter.containsKey(uomFieldName)) {
                PropertyUtils.setProperty(obj, uomFieldName, skumas.getUomId());                    
            }
        } catch (Exception ex) {
            // The exception is logged with its stack trace and swallowed, so the edit goes on with
            // whatever fields were set before the failure.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
    
}
