/*
 * Prepares a new SolineSbom row so that lineTotal and every cost start at zero, the option flag is
 * N, the line type is S, and the line number is one above the calculator's current maximum.
 * Because all twenty costs start at zero, the starting lineTotal of zero is the same total that
 * CustomizeOtherCostAutomator would compute from them.
 */
package com.solrolin.app.son;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SolineSbom;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new SolineSbom row: lineTotal, otherCost1, otherCost10, otherCost11, otherCost12, otherCost13, otherCost14, otherCost15, otherCost16, otherCost17, otherCost18, otherCost19, otherCost2, otherCost20, otherCost3, otherCost4, otherCost5, otherCost6, otherCost7, otherCost8, otherCost9, optionFlg, lineType, the next line number.
 */
public class SolineSbomDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;

    public SolineSbomDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final SolineSbom solineSbom = (SolineSbom) applicant;
        // lineTotal and all twenty otherCost fields start as zero rather than null; the setters
        // follow the names sorted as text, which is why otherCost10 to otherCost19 come before
        // otherCost2, and none is missing.
        solineSbom.setLineTotal(BigDecimal.ZERO);
        solineSbom.setOtherCost1(BigDecimal.ZERO);
        solineSbom.setOtherCost10(BigDecimal.ZERO);
        solineSbom.setOtherCost11(BigDecimal.ZERO);
        solineSbom.setOtherCost12(BigDecimal.ZERO);
        solineSbom.setOtherCost13(BigDecimal.ZERO);
        solineSbom.setOtherCost14(BigDecimal.ZERO);
        solineSbom.setOtherCost15(BigDecimal.ZERO);
        solineSbom.setOtherCost16(BigDecimal.ZERO);
        solineSbom.setOtherCost17(BigDecimal.ZERO);
        solineSbom.setOtherCost18(BigDecimal.ZERO);
        solineSbom.setOtherCost19(BigDecimal.ZERO);
        solineSbom.setOtherCost2(BigDecimal.ZERO);
        solineSbom.setOtherCost20(BigDecimal.ZERO);
        solineSbom.setOtherCost3(BigDecimal.ZERO);
        solineSbom.setOtherCost4(BigDecimal.ZERO);
        solineSbom.setOtherCost5(BigDecimal.ZERO);
        solineSbom.setOtherCost6(BigDecimal.ZERO);
        solineSbom.setOtherCost7(BigDecimal.ZERO);
        solineSbom.setOtherCost8(BigDecimal.ZERO);
        solineSbom.setOtherCost9(BigDecimal.ZERO);
        // Fixed starting flags: option flag N and line type S.
        solineSbom.setOptionFlg(Character.valueOf('N'));
        solineSbom.setLineType(Character.valueOf('S'));
        // The next line number is the current maximum (truncated to a whole number) plus one.
        final Object maxLineNoObject = maxLineNoCalculator.getCurrentValue();
        final BigDecimal maxLineNo = maxLineNoObject == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNoObject).longValue());
        solineSbom.setLineNo(maxLineNo.add(BigDecimal.ONE));
    }

    @Override
    public void cleanup() {
    }
}
