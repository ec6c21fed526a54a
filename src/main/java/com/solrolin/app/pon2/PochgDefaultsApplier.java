/*
 * Fills a new Pochg with fixed starting values. When a Pomas value context is available, it also
 * copies supplier, tax and currency fields from that context. The three framework calls are linked
 * through pomasValueContext: initialize looks the context up, applyDefaults reads from it, and
 * cleanup clears it. So applyDefaults sees master values only between those two calls.
 */
package com.solrolin.app.pon2;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Pochg;
import com.bririren.pst.entity.Pomas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class PochgDefaultsApplier extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

	@Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The superclass runs first, so every assignment below overrides whatever it set for the
        // same property.
        super.applyDefaults(applicant, valueContexts);
		Pochg pochg = (Pochg) applicant;
        pochg.setQty(bigDecimalONE);
        pochg.setCurrAmt(bigDecimalZERO);
        pochg.setHomeAmt(bigDecimalZERO);
        pochg.setTaxFlg(characterN);
        pochg.setLineType(characterP); 
        // Without a Pomas context, these six fields keep whatever the superclass left. Each value
        // read must be a String or BigDecimal as cast, or the cast throws ClassCastException.
        if (pomasValueContext != null) {
            pochg.setSuppId((String) pomasValueContext.getContextValue(PROPERTY_SUPP_ID));
            // The master's name property fills suppName.
            pochg.setSuppName((String) pomasValueContext.getContextValue(PROPERTY_NAME));
            pochg.setTaxId((String) pomasValueContext.getContextValue(PROPERTY_TAX_ID));
            pochg.setTaxRate((BigDecimal) pomasValueContext.getContextValue(PROPERTY_TAX_RATE));
            pochg.setCurrId((String) pomasValueContext.getContextValue(PROPERTY_CURR_ID));
            pochg.setCurrRate((BigDecimal) pomasValueContext.getContextValue(PROPERTY_CURR_RATE));
        }
    }

	@Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // The context is looked up by the Pomas class name among the contexts passed in. The null
        // check in applyDefaults covers the case where nothing is held here.
        pomasValueContext = ValueContextUtility.findValueContext(valueContexts, Pomas.class.getName());
    }

	@Override
    public void cleanup() {
        super.cleanup();
        // Clearing the reference means an applyDefaults call after cleanup takes the no-context
        // path instead of reusing the old master's values.
        pomasValueContext = null;
    }

    
    public PochgDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final Character characterN = new Character('N');
    private final Character characterP = new Character('P');
    /**
     * Set by initialize and cleared by cleanup; null means there are no master values to copy.
     */
    private ValueContext pomasValueContext;
    /**
     * Property names read from the Pomas value context in applyDefaults.
     */
    private String PROPERTY_SUPP_ID = "suppId";
    private String PROPERTY_NAME = "name";
    private String PROPERTY_TAX_ID = "taxId";
    private String PROPERTY_TAX_RATE = "taxRate";
    private String PROPERTY_CURR_ID = "currId";
    private String PROPERTY_CURR_RATE = "currRate";

}
