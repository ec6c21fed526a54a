/*
 * Gives a new Inr3plline fixed starting values: line type 'S', quantities and unit-of-measure
 * ratio of one, zero price, volume, unit weight and In3pl quantity, weight unit "Kg", and complete
 * flag 'N'. Only applyDefaults changes anything.
 */
package com.solrolin.app.inr3pln;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Inr3plline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class Inr3pllineDefaultsApplier implements DefaultsApplier {

    /**
     * These constants are shared, so every defaulted bean gets the same immutable Character and
     * BigDecimal references.
     */
    private final Character characterS = new Character('S');
    private final Character characterN = new Character('N');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomKG = "Kg";

    private final ApplicationHomeVariable applicationHomeVariable;
    
    public Inr3pllineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The cast throws ClassCastException for any other type, and each setter overwrites what
        // the bean already holds.
        Inr3plline defaultedBean = (Inr3plline) applicant;
        defaultedBean.setLineType(characterS);
        defaultedBean.setUomQty(bigDecimalONE);
        defaultedBean.setStkQty(bigDecimalONE);
        defaultedBean.setUomRatio(bigDecimalONE);
        defaultedBean.setNetPrice(bigDecimalZERO);
        defaultedBean.setVolumn(bigDecimalZERO);
        defaultedBean.setUnitWeight(bigDecimalZERO);
        defaultedBean.setUnitWeightUom(uomKG);
        defaultedBean.setIn3plQty(bigDecimalZERO);
        defaultedBean.setCompleteFlg(characterN);
    }

    @Override
    public void cleanup() {
    }
}
