/*
 * When a bean's stkId property holds a non-empty string, the automator loads the matching STKMAS
 * row and copies that row's line type, attributes, brand, categories, unit, model and price fields
 * onto the same bean. getSourceFieldName names stkId as the field whose value triggers the
 * automation, and getTargetFieldNames lists the fields it fills in. action writes only properties
 * the bean actually exposes, so a bean with fewer fields is filled in part. Any error is logged
 * and swallowed, and fields already copied before the error keep their new values.
 */
package com.solrolin.app.skumas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeStkIdAutomator implements Automator {
    
    private final static Log LOG = LogFactory.getLog(CustomizeStkIdAutomator.class);
    
    /**
     * These strings are passed straight to PropertyUtils as bean property names, so each must
     * match a property name on the bean exactly, including its case.
     */
    private final String stkIdFieldName = "stkId";
    private final String lineTypeFieldName = "lineType";
    private final String stkattr1IdFieldName = "stkattr1Id";
    private final String stkattr2IdFieldName = "stkattr2Id";
    private final String listPriceFieldName = "listPrice";
    private final String discChrFieldName = "discChr";
    private final String discNumFieldName = "discNum";
    private final String netPriceFieldName = "netPrice";
    private final String minPriceFieldName = "minPrice";
    private final String retailListPriceFieldName = "retailListPrice";
    private final String retailDiscChrFieldName = "retailDiscChr";
    private final String retailDiscNumFieldName = "retailDiscNum";
    private final String retailNetPriceFieldName = "retailNetPrice";
    private final String retailMinPriceFieldName = "retailMinPrice";
    private final String uomIdFieldName = "uomId";
    private final String modelFieldName = "model";
    private final String brandIdFieldName = "brandId";
    private final String cat1IdFieldName = "cat1Id";
    private final String cat2IdFieldName = "cat2Id";
    private final String cat3IdFieldName = "cat3Id";
    private final String cat4IdFieldName = "cat4Id";
    private final String cat5IdFieldName = "cat5Id";
    private final String cat6IdFieldName = "cat6Id";
    private final String cat7IdFieldName = "cat7Id";
    private final String cat8IdFieldName = "cat8Id";
    
    
    /**
     * Filled in by initialize from the value contexts.
     */
    private ApplicationHome applicationHome;
    
    /** Creates a new instance of 
     * CustomizeStkIdAutomator
     */
    public CustomizeStkIdAutomator() {
    }
    
    public String getSourceFieldName(){
        return stkIdFieldName;
    }
    
    /**
     * Each call builds a new array. It holds the same 24 names that action copies, but in a
     * different order than the order in which action copies them.
     */
    public String[] getTargetFieldNames(){
        return new String[] {lineTypeFieldName, stkattr1IdFieldName, stkattr2IdFieldName, brandIdFieldName, cat1IdFieldName, cat2IdFieldName, listPriceFieldName, discChrFieldName, discNumFieldName, netPriceFieldName
                                , minPriceFieldName, retailListPriceFieldName, retailDiscChrFieldName, retailDiscNumFieldName, retailNetPriceFieldName, retailMinPriceFieldName, cat3IdFieldName, uomIdFieldName, cat4IdFieldName, modelFieldName
                                , cat6IdFieldName, cat7IdFieldName, cat8IdFieldName, cat5IdFieldName};
    }
    
    public void initialize(ValueContext[] contexts){
        applicationHome = ValueContextUtility.findApplicationHome(contexts);
    }
    
    public void action(Object valueObject, ValueContext[] contexts){
        try{
            // A bean with no stkId property makes getProperty throw, and a non-String value makes
            // the cast below throw. Both are caught by the outer handler, so neither case copies
            // anything.
            Object stkIdVal = PropertyUtils.getProperty(valueObject, stkIdFieldName);
        if(stkIdVal != null && ((String) stkIdVal).length() != 0){
            
            String stkId = (String) stkIdVal;
            // The stock id is bound as the query's single parameter. A null result, meaning no
            // matching stock row, leaves the bean unchanged.
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(stkId));
            
            if(stkmas != null){
                // describe gives a map keyed by the bean's readable property names. Each
                // containsKey check skips a field the bean lacks. Without these checks,
                // setProperty would throw on the first missing property and the catch would stop
                // the remaining copies.
                Map objectMap = PropertyUtils.describe(valueObject);
                if(objectMap.containsKey(lineTypeFieldName)) PropertyUtils.setProperty(valueObject, lineTypeFieldName, stkmas.getLineType());
                if(objectMap.containsKey(stkattr1IdFieldName)) PropertyUtils.setProperty(valueObject, stkattr1IdFieldName, stkmas.getStkattr1Id());
                if(objectMap.containsKey(stkattr2IdFieldName)) PropertyUtils.setProperty(valueObject, stkattr2IdFieldName, stkmas.getStkattr2Id());
                if(objectMap.containsKey(brandIdFieldName)) PropertyUtils.setProperty(valueObject, brandIdFieldName, stkmas.getBrandId());
                if(objectMap.containsKey(cat1IdFieldName)) PropertyUtils.setProperty(valueObject, cat1IdFieldName, stkmas.getCat1Id());
                if(objectMap.containsKey(cat2IdFieldName)) PropertyUtils.setProperty(valueObject, cat2IdFieldName, stkmas.getCat2Id());
                if(objectMap.containsKey(cat3IdFieldName)) PropertyUtils.setProperty(valueObject, cat3IdFieldName, stkmas.getCat3Id());
                if(objectMap.containsKey(uomIdFieldName)) PropertyUtils.setProperty(valueObject, uomIdFieldName, stkmas.getUomId());
                if(objectMap.containsKey(cat4IdFieldName)) PropertyUtils.setProperty(valueObject, cat4IdFieldName, stkmas.getCat4Id());
                // The model is copied only when the master value is non-empty. For example, a
                // master model of "" or null keeps whatever model the bean already holds. Every
                // other field is overwritten even when the master value is null.
                if(objectMap.containsKey(modelFieldName)){
                    if(stkmas.getModel() != null && stkmas.getModel().length() != 0){
                        PropertyUtils.setProperty(valueObject, modelFieldName, stkmas.getModel());
                    }
                }
                // Price and discount values are copied exactly as stored on the master row;
                // nothing is recalculated here. For instance, netPrice is not derived from
                // listPrice and discNum.
                if(objectMap.containsKey(listPriceFieldName)) PropertyUtils.setProperty(valueObject, listPriceFieldName, stkmas.getListPrice());
                if(objectMap.containsKey(discChrFieldName)) PropertyUtils.setProperty(valueObject, discChrFieldName, stkmas.getDiscChr());
                if(objectMap.containsKey(discNumFieldName)) PropertyUtils.setProperty(valueObject, discNumFieldName, stkmas.getDiscNum());
                if(objectMap.containsKey(netPriceFieldName)) PropertyUtils.setProperty(valueObject, netPriceFieldName, stkmas.getNetPrice());
                if(objectMap.containsKey(minPriceFieldName)) PropertyUtils.setProperty(valueObject, minPriceFieldName, stkmas.getMinPrice());
                if(objectMap.containsKey(retailListPriceFieldName)) PropertyUtils.setProperty(valueObject, retailListPriceFieldName, stkmas.getRetailListPrice());
                if(objectMap.containsKey(retailDiscChrFieldName)) PropertyUtils.setProperty(valueObject, retailDiscChrFieldName, stkmas.getRetailDiscChr());
                if(objectMap.containsKey(retailDiscNumFieldName)) PropertyUtils.setProperty(valueObject, retailDiscNumFieldName, stkmas.getRetailDiscNum());
                if(objectMap.containsKey(retailNetPriceFieldName)) PropertyUtils.setProperty(valueObject, retailNetPriceFieldName, stkmas.getRetailNetPrice());
                if(objectMap.containsKey(retailMinPriceFieldName)) PropertyUtils.setProperty(valueObject, retailMinPriceFieldName, stkmas.getRetailMinPrice());
                if(objectMap.containsKey(cat5IdFieldName)) PropertyUtils.setProperty(valueObject, cat5IdFieldName, stkmas.getCat5Id());
                if(objectMap.containsKey(cat6IdFieldName)) PropertyUtils.setProperty(valueObject, cat6IdFieldName, stkmas.getCat6Id());
                if(objectMap.containsKey(cat7IdFieldName)) PropertyUtils.setProperty(valueObject, cat7IdFieldName, stkmas.getCat7Id());
                if(objectMap.containsKey(cat8IdFieldName)) PropertyUtils.setProperty(valueObject, cat8IdFieldName, stkmas.getCat8Id());
            }
        }
        }catch(Exception ex){
            // Copies happen one after another, so a failure partway through leaves the earlier
            // fields updated and the later ones untouched. The caller gets no exception, only this
            // log entry.
            LOG.error("error in action", ex);
        }
    }
    
    /**
     * Nothing is released here.
     */
    public void cleanup(){}
}
