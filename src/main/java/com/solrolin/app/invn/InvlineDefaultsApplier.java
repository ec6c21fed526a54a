/*
 * Sets the starting values of a new Invline: line type 'S', quantities and UOM ratio of one, zero
 * prices, the system's default discount, the default store of the home location, and the next line
 * number from the calculator passed in. initialize and cleanup do nothing, so no state is carried
 * between rows.
 */
package com.solrolin.app.invn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Invline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Invline row.
 */
public class InvlineDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;
	private final Calculator maxLineNoCalculator;

	public InvlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
		this.applicationHomeVariable = applicationHomeVariable;
		this.maxLineNoCalculator = maxLineNoCalculator;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		Invline invline = (Invline) applicant;
		invline.setLineType(Character.valueOf('S'));
		invline.setUomQty(BigDecimal.ONE);
		invline.setUomRatio(BigDecimal.ONE);
		invline.setStkQty(BigDecimal.ONE);
		invline.setListPrice(BigDecimal.ZERO);
		invline.setNetPrice(BigDecimal.ZERO);
		// The discount character and number come from the same system defaults, so they start as a
		// matching pair.
		invline.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
		invline.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
		// The store lookup is keyed by the home location held in applicationHomeVariable.
		invline.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
		// The new line number is the current maximum plus one (1 when there are no rows).
		Object maxLineNo = maxLineNoCalculator.getCurrentValue();
		// longValue drops any fraction, so a maximum of 7.5 gives 8. A current value that is not a
		// Number would throw ClassCastException.
		invline.setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
