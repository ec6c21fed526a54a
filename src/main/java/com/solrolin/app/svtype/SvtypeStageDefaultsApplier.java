/*
 * Fills a new voucher-type stage row from its parent and its sibling rows. initialize finds the
 * Svtype value context, and applyDefaults copies the parent's svtypeId into the row. It then
 * numbers the row one above the value the max-line-number calculator currently holds. The
 * calculator is supplied from outside, so the numbering is only as current as that calculator.
 */
package com.solrolin.app.svtype;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Svtype;
import com.bririren.pst.entity.SvtypeStage;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new SvtypeStage row: svtypeId, the next line number.
 */
public class SvtypeStageDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Its current value is read on every applyDefaults call, so two rows added before it updates
     * would get the same number.
     */
    private final Calculator maxLineNoCalculator;

    public SvtypeStageDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    /**
     * Set by initialize; null when no Svtype context exists, in which case the new row's svtypeId
     * stays null.
     */
    private ValueContext parentValueContext;

    @Override
    public void initialize(final ValueContext[] valueContexts) {
        // The parent row's values are looked up by the parent class name.
        parentValueContext = ValueContextUtility.findValueContext(valueContexts, Svtype.class.getName());
    }

    private Object parentValue(final String name) {
        return parentValueContext == null ? null : parentValueContext.getContextValue(name);
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final SvtypeStage svtypeStage = (SvtypeStage) applicant;
        svtypeStage.setSvtypeId((String) parentValue("svtypeId"));
        // The next line number is the current maximum (truncated to a whole number) plus one.
        final Object maxLineNoObject = maxLineNoCalculator.getCurrentValue();
        // With no maximum yet the first row gets 1. Otherwise longValue drops the fraction, so a
        // maximum of 3.7 becomes 3 and the new line number is 4. A value that is not a Number
        // throws ClassCastException.
        final BigDecimal maxLineNo = maxLineNoObject == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNoObject).longValue());
        svtypeStage.setLineNo(maxLineNo.add(BigDecimal.ONE));
    }

    @Override
    public void cleanup() {
    }
}
