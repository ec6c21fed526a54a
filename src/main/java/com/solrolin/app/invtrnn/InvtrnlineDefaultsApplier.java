/*
 * Seeds a new Invtrnline as a stock line of one unit at zero price, with the system's default
 * discount, and gives it the next line number based on the calculator's current value.
 */
package com.solrolin.app.invtrnn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Invtrnline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import com.solrolin.epbett.util.EpbCommonSysUtility;
import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Invtrnline row.
 */
public class InvtrnlineDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;
	private final Calculator maxLineNoCalculator;

	public InvtrnlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
		this.applicationHomeVariable = applicationHomeVariable;
		this.maxLineNoCalculator = maxLineNoCalculator;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		Invtrnline invtrnline = (Invtrnline) applicant;
		// uomQty, uomRatio and stkQty all start at 1 and both prices at zero, so a fresh line
		// carries one unit of no value until it is edited.
		invtrnline.setLineType(Character.valueOf('S'));
		invtrnline.setUomQty(BigDecimal.ONE);
		invtrnline.setUomRatio(BigDecimal.ONE);
		invtrnline.setStkQty(BigDecimal.ONE);
		invtrnline.setListPrice(BigDecimal.ZERO);
		invtrnline.setNetPrice(BigDecimal.ZERO);
		invtrnline.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
		invtrnline.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
		// The new line number is the current maximum plus one (1 when there are no rows).
		Object maxLineNo = maxLineNoCalculator.getCurrentValue();
		// The current value is cast to Number and truncated to a long, so 7.6 gives 7 + 1 = 8 and
		// null gives 0 + 1 = 1; a value that is not a Number throws ClassCastException.
		invtrnline.setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
