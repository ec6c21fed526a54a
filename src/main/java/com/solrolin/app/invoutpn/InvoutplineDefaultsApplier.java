/*
 * Sets the starting values of a new Invoutpline row: line type 'S', quantity, ratio and stock
 * quantity of one, zero prices, and the default discount from EpbCommonSysUtility. The next line
 * number comes from a calculator supplied by the caller.
 */
package com.solrolin.app.invoutpn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Invoutpline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import com.solrolin.epbett.util.EpbCommonSysUtility;
import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Invoutpline row.
 */
public class InvoutplineDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;
	/**
	 * Supplies the current highest line number among the sibling rows; its value may be null or
	 * any Number.
	 */
	private final Calculator maxLineNoCalculator;

	public InvoutplineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
		this.applicationHomeVariable = applicationHomeVariable;
		this.maxLineNoCalculator = maxLineNoCalculator;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		Invoutpline invoutpline = (Invoutpline) applicant;
		invoutpline.setLineType(Character.valueOf('S'));
		invoutpline.setUomQty(BigDecimal.ONE);
		invoutpline.setUomRatio(BigDecimal.ONE);
		invoutpline.setStkQty(BigDecimal.ONE);
		invoutpline.setListPrice(BigDecimal.ZERO);
		invoutpline.setNetPrice(BigDecimal.ZERO);
		invoutpline.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
		invoutpline.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
		// The new line number is the current maximum plus one (1 when there are no rows).
		Object maxLineNo = maxLineNoCalculator.getCurrentValue();
		invoutpline.setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
