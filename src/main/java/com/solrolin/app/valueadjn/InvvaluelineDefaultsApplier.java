/*
 * Gives a new Invvalueline its starting values. All of its quantities, values and unit costs are
 * set to zero, and then lineNo is set to one past the current maximum reported by the Calculator
 * passed to the constructor. Rows arriving through a clipboard import keep whatever lineNo they
 * already have.
 */
package com.solrolin.app.valueadjn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Invvalueline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class InvvaluelineDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    public void applyDefaults(Object applicant, ValueContext[] contexts) {

        // The applicant must be an Invvalueline; any other type throws ClassCastException.
        Invvalueline invvalueline = (Invvalueline) applicant;        
        final BigDecimal stkQty = bigDecimalZERO;
        final BigDecimal stkValue = bigDecimalZERO;
        final BigDecimal adjValue = bigDecimalZERO;
        invvalueline.setStkValue(stkValue);
        invvalueline.setStkQty(stkQty);
        invvalueline.setAdjValue(adjValue);
        invvalueline.setStdCost(bigDecimalZERO);
        invvalueline.setOldUnitCost(bigDecimalZERO);
        invvalueline.setNewUnitCost(bigDecimalZERO);
        invvalueline.setTrnStkValue(bigDecimalZERO);
        invvalueline.setTrnAdjValue(bigDecimalZERO);
        invvalueline.setTrnNewValue(bigDecimalZERO);
        invvalueline.setTrnNewUnitCost(bigDecimalZERO);
        invvalueline.setTrnOldUnitCost(bigDecimalZERO);
        
         /**
        * If is importing data from clip board, no need to set lineNo
        */
        Object flag = ValueContextUtility.findValueIn(contexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // A present flag must be an Integer, and the values 0, 1 and 2 return before lineNo is
        // set, while any other value falls through to numbering.
        if(flag != null && (0 == (Integer) flag || 1 == (Integer) flag || 2 == (Integer) flag)){
            return;
        }
       
        Object maxLineNoObj = maxLineNoCalculator.getCurrentValue();
        // A null maximum counts as zero, so the first line gets 1; a maximum of 7 gives 8.
        // longValue drops any fraction, so 7.9 also gives 8.
        final BigDecimal maxLineNo = (maxLineNoObj == null) ? bigDecimalZERO : new BigDecimal(((Number) maxLineNoObj).longValue());
        invvalueline.setLineNo(maxLineNo.add(bigDecimalONE));
       
    }//end of applyDefaults()

    public void initialize(ValueContext[] contexts) {
    }

    public void cleanup() {
    }
    
    private final Character characterS = new Character('S');
    private final Character characterN = new Character('N');
    /**
     * Instance fields declared down here are still initialized during construction, so
     * applyDefaults can rely on them.
     */
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomKG = "Kg";
    /**
     * Supplies the highest line number already present, and is read on every applyDefaults call.
     */
    private final Calculator maxLineNoCalculator;

    public InvvaluelineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }
}
