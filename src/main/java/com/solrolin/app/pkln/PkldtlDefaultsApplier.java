/*
 * Sets the starting values of a new packing detail row: line type 'S', one unit at ratio one,
 * stock quantity one, and zero unit weight in Kg. The item number is computed from the value
 * reported by the calculator given to the constructor.
 */
package com.solrolin.app.pkln;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Pkldtl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Pkldtl row.
 */
public class PkldtlDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;
	/**
	 * Its current value is read on every applyDefaults call, so each new row sees the rows present
	 * at that moment.
	 */
	private final Calculator maxLineNoCalculator;

	public PkldtlDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
		this.applicationHomeVariable = applicationHomeVariable;
		this.maxLineNoCalculator = maxLineNoCalculator;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		Pkldtl pkldtl = (Pkldtl) applicant;
		pkldtl.setLineType(Character.valueOf('S'));
		pkldtl.setUomQty(BigDecimal.ONE);
		pkldtl.setUomRatio(BigDecimal.ONE);
		pkldtl.setStkQty(BigDecimal.ONE);
		pkldtl.setUnitWeight(BigDecimal.ZERO);
		pkldtl.setUnitWeightUom("Kg");
		// The new item number is the current maximum plus one (1 when there are no rows).
		Object maxLineNo = maxLineNoCalculator.getCurrentValue();
		// Examples: a maximum of 7 gives 8, and null gives 1. longValue() drops any fraction, so a
		// maximum of 7.9 also gives 8.
		pkldtl.setItemNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
	}

	/**
	 * Neither initialize nor cleanup has work to do, because all state lives in the final fields.
	 */
	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
