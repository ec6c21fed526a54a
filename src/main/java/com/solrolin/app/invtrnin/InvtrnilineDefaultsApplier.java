/*
 * Sets the starting values of a new transfer-in line: line type 'S', unit quantities, zero prices,
 * the system default discount and the next line number. The line number comes from the Max
 * calculator that INVTRNIN shares with this applier, so it follows the rows already in the block.
 * initialize and cleanup do nothing.
 */
package com.solrolin.app.invtrnin;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Invtrniline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Invtrniline row.
 */
public class InvtrnilineDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;
	private final Calculator maxLineNoCalculator;

	public InvtrnilineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
		this.applicationHomeVariable = applicationHomeVariable;
		this.maxLineNoCalculator = maxLineNoCalculator;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		Invtrniline invtrniline = (Invtrniline) applicant;
		invtrniline.setLineType(Character.valueOf('S'));
		// uomQty, uomRatio and stkQty all start at 1 and both prices at 0, so the uomQty and
		// stkQty that INVTRNIN validates as not-null are already filled.
		invtrniline.setUomQty(BigDecimal.ONE);
		invtrniline.setUomRatio(BigDecimal.ONE);
		invtrniline.setStkQty(BigDecimal.ONE);
		invtrniline.setListPrice(BigDecimal.ZERO);
		invtrniline.setNetPrice(BigDecimal.ZERO);
		// The discount character and number come from system-wide defaults, not from the header.
		invtrniline.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
		invtrniline.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
		// The new line number is the current maximum plus one (1 when there are no rows).
		Object maxLineNo = maxLineNoCalculator.getCurrentValue();
		// For example, a maximum of 7 gives 8, and no rows give null and therefore 1. longValue
		// drops any fraction first, so 7.5 also gives 8.
		invtrniline.setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
