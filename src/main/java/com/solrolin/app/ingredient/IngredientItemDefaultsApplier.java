/*
 * Sets the starting values of a new IngredientItem in the same way: indId from the IngredientMas
 * context found in initialize, line type 'S', ratio and quantities of one, and a sort number one
 * above the maximum line number. cleanup clears the context, so indId is only filled between
 * initialize and cleanup. Clipboard load types 0, 1 and 2 return before the sort number is set.
 */
package com.solrolin.app.ingredient;

import com.bririren.framework.Calculator;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.IngredientItem;
import com.bririren.pst.entity.IngredientMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class IngredientItemDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_IND_ID = "indId";
    private static final BigDecimal ONE = BigDecimal.ONE;
    private final ApplicationHomeVariable applicationHomeVariable;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final Calculator maxLineNoCalculator;
    private ValueContext ingredientMasValueContext;

    public IngredientItemDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // Base defaults are applied first and may be overwritten below.
        super.applyDefaults(applicant, valueContexts);

        IngredientItem ingredientItem = (IngredientItem) applicant;

        // Left unchanged when no IngredientMas context was found.
        if (ingredientMasValueContext != null) {
            ingredientItem.setIndId((String) ingredientMasValueContext.getContextValue(PROPERTY_IND_ID));
        }
        ingredientItem.setLineType(new Character('S'));
        ingredientItem.setUomRatio(ONE);
        ingredientItem.setUomQty(ONE);
        ingredientItem.setStkQty(ONE);

        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // A missing load type, or one outside 0 to 2, still gets a sort number.
        if (loadType != null)
        if (loadType.equals(Integer.valueOf(0))|| loadType.equals(Integer.valueOf(1))|| loadType.equals(Integer.valueOf(2))) {
            return;
        }

        Object maxLineNo = maxLineNoCalculator.getCurrentValue();
        // Null maximum gives 1; a maximum of 12 gives 13, with any fraction dropped by longValue.
        ingredientItem.setSortNum((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(ONE));
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // Looked up once here and reused for every applied item.
        ingredientMasValueContext = ValueContextUtility.findValueContext(valueContexts, IngredientMas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        ingredientMasValueContext = null;
    }
}
