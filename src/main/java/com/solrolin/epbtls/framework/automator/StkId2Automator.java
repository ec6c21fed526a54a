/*
 * Copies stock master data onto a row bean by looking up the STKMAS record whose STK_ID equals the
 * row's stkId. action reads stkId and loads a single Stkmas. It then asks Commons BeanUtils which
 * properties the row exposes and writes each matching Stkmas value onto it. The getters report
 * stkId as the source field and the names action may write; initialize and cleanup are empty, so
 * each call stands alone. Any exception stops the remaining copies and is only logged.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class StkId2Automator implements Automator{

    private static final Log LOG = LogFactory.getLog(StkId2Automator.class);
    /**
     * Each name must match a JavaBean property on the row, because PropertyUtils resolves it by
     * name at run time; renaming one changes both what action writes and what getTargetFieldNames
     * reports.
     */
    private final String stkIdFieldName = "stkId";
    private final String lineTypeFieldName = "lineType";
    private final String stkattr1IdFieldName = "stkattr1Id";
    private final String stkattr2IdFieldName = "stkattr2Id";
    private final String stkattr3IdFieldName = "stkattr3Id";
    private final String stkattr4IdFieldName = "stkattr4Id";
    private final String stkattr5IdFieldName = "stkattr5Id";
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
    private final String nameFieldName = "name";
    private final String uomIdFieldName = "uomId";
    private final String uomFieldName = "uom";
    private final String modelFieldName = "model";
    private final String stdCostFieldName= "stdCost";


    @Override
    public String getSourceFieldName() {
        return this.stkIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // A new array is built on each call; its 21 entries match the properties action may write,
        // though action writes stdCost before name.
        return new String[]{
            this.lineTypeFieldName,
            this.stkattr1IdFieldName,
            this.stkattr2IdFieldName,
            this.stkattr3IdFieldName,
            this.stkattr4IdFieldName,
            this.stkattr5IdFieldName,
            this.listPriceFieldName,
            this.discChrFieldName,
            this.discNumFieldName,
            this.netPriceFieldName,
            this.minPriceFieldName,
            this.retailListPriceFieldName,
            this.retailDiscChrFieldName,
            this.retailDiscNumFieldName,
            this.retailNetPriceFieldName,
            this.retailMinPriceFieldName,
            this.nameFieldName,
            this.uomIdFieldName,
            this.uomFieldName,
            this.modelFieldName,
            this.stdCostFieldName};
    }

    /**
     * Nothing is set up here; every action call runs its own STKMAS query.
     */
    @Override
    public void initialize(ValueContext[] vctxs) {
        
    }

    @Override
    public void action(Object row, ValueContext[] vctxs) {
        try {      
            // The cast expects a String; a different type or a row without a stkId getter throws,
            // and the catch below leaves the row untouched.
            String stkId = (String) PropertyUtils.getProperty(row, stkIdFieldName);
            
            // A null or empty stkId returns early, so fields filled for a previous stock code are
            // not cleared.
            if (stkId == null || stkId.length() == 0){
                return;
            }else{
                // stkId is bound as the query parameter; when no record matches, the result is
                // null and nothing is written.
                Stkmas stkmas =  (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", java.util.Arrays.asList(new Object[]{stkId}));
                if (stkmas == null){
                    return;
                }
                // describe returns a map keyed by each readable row property, so the checks below
                // skip properties the row type lacks. A readable property with no setter still
                // passes, and its setProperty throws, skipping all later assignments.
                Map processRowMeta = PropertyUtils.describe(row);      
                // Values are copied as they are, nulls included, so an empty Stkmas column
                // overwrites the row's current value.
                if (processRowMeta.containsKey(lineTypeFieldName)){
                    PropertyUtils.setProperty(
                            row, lineTypeFieldName, 
                            stkmas.getLineType()
                    );
                }
                
                if (processRowMeta.containsKey(stkattr1IdFieldName)){
                    PropertyUtils.setProperty(
                        row, stkattr1IdFieldName, stkmas.getStkattr1Id()
                    );
                }
                if (processRowMeta.containsKey(stkattr2IdFieldName)){
                    PropertyUtils.setProperty(
                            row, stkattr2IdFieldName, 
                            stkmas.getStkattr2Id()
                    );
                }
                if (processRowMeta.containsKey(stkattr3IdFieldName)){
                    PropertyUtils.setProperty(
                            row, stkattr3IdFieldName, 
                            stkmas.getStkattr3Id()
                    );
                }
                if (processRowMeta.containsKey(stkattr4IdFieldName)){
                    PropertyUtils.setProperty(
                            row, stkattr4IdFieldName, 
                            stkmas.getStkattr4Id()
                    );
                }
                if (processRowMeta.containsKey(stkattr5IdFieldName)){
                    PropertyUtils.setProperty(
                                row, stkattr5IdFieldName, 
                                stkmas.getStkattr5Id()
                    );
                }
                if (processRowMeta.containsKey(listPriceFieldName)){
                    PropertyUtils.setProperty(
                            row, listPriceFieldName, 
                            stkmas.getListPrice()
                    );
                }
                if (processRowMeta.containsKey(discChrFieldName)){
                    PropertyUtils.setProperty(
                            row, discChrFieldName, 
                            stkmas.getDiscChr()
                    );
                }
                if (processRowMeta.containsKey(discNumFieldName)){
                    PropertyUtils.setProperty(
                            row, discNumFieldName, 
                            stkmas.getDiscNum()
                    );
                }
                if (processRowMeta.containsKey(netPriceFieldName)){
                    PropertyUtils.setProperty(
                            row, netPriceFieldName, 
                            stkmas.getNetPrice()
                    );
                }
                if (processRowMeta.containsKey(minPriceFieldName)){
                    PropertyUtils.setProperty(
                            row, minPriceFieldName, 
                            stkmas.getMinPrice()
                    );
                }
                if (processRowMeta.containsKey(retailListPriceFieldName)){
                    PropertyUtils.setProperty(
                            row, retailListPriceFieldName, 
                            stkmas.getRetailListPrice()
                    );
                }
                if (processRowMeta.containsKey(retailDiscChrFieldName)){
                    PropertyUtils.setProperty(
                            row, retailDiscChrFieldName, 
                            stkmas.getRetailDiscChr()
                    );
                }
                if (processRowMeta.containsKey(retailDiscNumFieldName)){
                    PropertyUtils.setProperty(
                            row, retailDiscNumFieldName, 
                            stkmas.getRetailDiscNum()
                    );
                }
                if (processRowMeta.containsKey(retailNetPriceFieldName)){
                    PropertyUtils.setProperty(
                            row, retailNetPriceFieldName, 
                            stkmas.getRetailNetPrice()
                    );
                }
                if (processRowMeta.containsKey(retailMinPriceFieldName)){
                    PropertyUtils.setProperty(
                            row, retailMinPriceFieldName, 
                            stkmas.getRetailMinPrice()
                    );
                }
                if (processRowMeta.containsKey(stdCostFieldName)){
                    PropertyUtils.setProperty(
                            row, stdCostFieldName, 
                            stkmas.getStdCost()
                    );
                }
                if (processRowMeta.containsKey(nameFieldName)){
                    PropertyUtils.setProperty(
                            row, nameFieldName, 
                            stkmas.getName()
                    );
                }
                if (processRowMeta.containsKey(uomIdFieldName)){
                    PropertyUtils.setProperty(
                            row, uomIdFieldName, 
                            stkmas.getUomId()
                    );
                }
                // uom is filled with the stock's uomId, the same value written to uomId, so rows
                // exposing either name get it.
                if (processRowMeta.containsKey(uomFieldName)){
                    PropertyUtils.setProperty(
                            row, uomFieldName, 
                            stkmas.getUomId()
                    );
                }
                if (processRowMeta.containsKey(modelFieldName)){
                    PropertyUtils.setProperty(
                            row, modelFieldName, 
                            stkmas.getModel()
                    );
                }
            }            
        } catch (final Exception ex) {
            // Errors are logged and swallowed; the caller sees a normal return and the row may
            // keep only the copies made before the failure.
            LOG.error("error in action", ex);
           
        }
    }

    /**
     * No resources are held, so there is nothing to release.
     */
    @Override
    public void cleanup() {
    }

    
    
}
