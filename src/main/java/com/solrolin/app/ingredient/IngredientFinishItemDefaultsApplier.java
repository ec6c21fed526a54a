/*
 * Fills defaults on a new IngredientFinishItem: indId from the IngredientMas value context
 * captured in initialize, line type 'S', unit ratio and quantities of one, and a sort number one
 * past the current maximum line number. initialize must come before applyDefaults for indId to be
 * set, and cleanup drops that context again. Items loaded with a clipboard load type of 0, 1 or 2
 * get no sort number here.
 */
package com.solrolin.app.ingredient;

import com.bririren.framework.Calculator;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.IngredientFinishItem;
import com.bririren.pst.entity.IngredientMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class IngredientFinishItemDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_IND_ID = "indId";
    private static final BigDecimal ONE = BigDecimal.ONE;
    private final ApplicationHomeVariable applicationHomeVariable;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final Calculator maxLineNoCalculator;
    private ValueContext ingredientMasValueContext;

    public IngredientFinishItemDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The superclass runs first so the settings below override whatever it sets for the same
        // properties.
        super.applyDefaults(applicant, valueContexts);

        IngredientFinishItem ingredientFinishItem = (IngredientFinishItem) applicant;

        // Without an IngredientMas context, indId keeps whatever the superclass gave it.
        if (ingredientMasValueContext != null) {
            ingredientFinishItem.setIndId((String) ingredientMasValueContext.getContextValue(PROPERTY_IND_ID));
        }
        ingredientFinishItem.setLineType(new Character('S'));
        ingredientFinishItem.setUomRatio(ONE);
        ingredientFinishItem.setUomQty(ONE);
        ingredientFinishItem.setStkQty(ONE);

        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Null or any other load type falls through to the sort number step.
        if (loadType != null)
        if (loadType.equals(Integer.valueOf(0)) || loadType.equals(Integer.valueOf(1)) || loadType.equals(Integer.valueOf(2))) {

            return;
        }

        // E.g. a current maximum of 7 gives 8 and null gives 1; longValue drops fractions, so 7.5
        // also gives 8.
        Object maxLineNo = maxLineNoCalculator.getCurrentValue();
        ingredientFinishItem.setSortNum(
                (maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(ONE));
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // The master context is found by the IngredientMas class name.
        ingredientMasValueContext = ValueContextUtility.findValueContext(valueContexts, IngredientMas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // After cleanup, applyDefaults leaves indId untouched until initialize runs again.
        ingredientMasValueContext = null;
    }
}
