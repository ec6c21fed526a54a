/*
 * Fills in default field values on a new IngredientMas after the database defaults from the
 * superclass are applied. The organisation setting is read once when the applier is built, while
 * the type setting is read again on every call. A new sort number, one above the current maximum
 * line number, is assigned only when the importer context does not mark the record as loaded from
 * the clipboard.
 */
package com.solrolin.app.ingredient;

import com.bririren.framework.Calculator;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.IngredientMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Applies IngredientMas default values.
 *
 */
public class IngredientMasDefaultsApplier extends DatabaseDefaultsApplier {

    /**
     * Source for the application settings and the home organisation id.
     */
    private final ApplicationHomeVariable applicationHomeVariable;    
    private static final BigDecimal ONE = BigDecimal.ONE;
    private final BigDecimal zero = BigDecimal.ZERO;
    private final String valueA;
    private final String valueB;
    /**
     * The ORG application setting, fixed at construction; later changes to it are not seen by this
     * instance.
     */
    private final String orgSetting;
    
    /**
     * Supplies the current highest line number used to derive the next sort number.
     */
    private final Calculator maxLineNoCalculator;
    
    /**
     * Creates an instance of the defaults applier.
     *
     * @param applicationHomeVariable application home variable.
     * @param maxLineNoCalculator calculator to obtain max line
     */
    public IngredientMasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;        
        this.valueA = "A";
        this.valueB = "B";
        this.orgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "ORG");
    }

    @Override
    public void initialize(ValueContext[] contexts) {
        super.initialize(contexts);
    }
    
    

    @Override
    public void applyDefaults(Object applicant, ValueContext[] contexts) {
        // Runs first so the values set below override the database defaults.
        super.applyDefaults(applicant, contexts);
        
        IngredientMas ingredientMas = (IngredientMas) applicant;
        ingredientMas.setLotQty(ONE);
        
        // The TYPE setting is used only when it is exactly one character long, so null, empty or
        // longer values fall back to 'A'.
        String typeSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "TYPE");
        if(typeSetting!=null&&typeSetting.length()==1){
            ingredientMas.setType(typeSetting.charAt(0));
        }
        else{
            ingredientMas.setType(new Character('A'));
        }

        // With ORG "A" the record takes the home organisation, with "B" it is cleared, and any
        // other value keeps the organisation the superclass set.
        if (valueA.equals(orgSetting)){
            ingredientMas.setOrgId(this.applicationHomeVariable.getHomeOrgId());
        }
        else if (valueB.equals(orgSetting)){
            ingredientMas.setOrgId(null);
        }
                
        // The sort number is only assigned when the record is not being loaded by the importer
        Object loadFromClipboardObj = ValueContextUtility.findValueIn(contexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Skipped when the importer's loadFromSystemClipboard value matches 0, 1 or 2.
        if (loadFromClipboardObj != null && (((Integer)0) == loadFromClipboardObj || ((Integer)1) == loadFromClipboardObj || ((Integer)2) == loadFromClipboardObj)) {
            // do nothing
        }
        else{
            Object maxLineNoObj = this.maxLineNoCalculator.getCurrentValue();
            // The maximum is truncated to a whole number and increased by one, so a maximum of 7
            // gives 8, and no maximum (null) gives 0 + 1 = 1.
            ingredientMas.setSortNum((maxLineNoObj == null ? this.zero : new BigDecimal(((Number) maxLineNoObj).longValue())).add(ONE));
        }
        
        
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }
}
