/*
 * Gives a newly created Ncrline row its starting values: a line of type 'S' with one unit at ratio
 * 1, zero weight in Kg, zero prices, the system default discount, the default store of the home
 * location and the next free line number. The framework passes the new row in as applicant, and
 * the parents contexts are never read. initialize and cleanup do nothing, so the only state is the
 * two collaborators injected through the constructor.
 */
package com.solrolin.app.ncrn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Ncrline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Ncrline row.
 */
public class NcrlineDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;
	/**
	 * Its current value is read again on every applyDefaults call, and a null value is taken to
	 * mean there are no rows yet.
	 */
	private final Calculator maxLineNoCalculator;

	public NcrlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
		this.applicationHomeVariable = applicationHomeVariable;
		this.maxLineNoCalculator = maxLineNoCalculator;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		// The applicant must be an Ncrline; any other object makes this cast throw
		// ClassCastException before any field is set.
		Ncrline ncrline = (Ncrline) applicant;
		ncrline.setLineType(Character.valueOf('S'));
		ncrline.setUomQty(BigDecimal.ONE);
		ncrline.setUomRatio(BigDecimal.ONE);
		ncrline.setStkQty(BigDecimal.ONE);
		ncrline.setUnitWeight(BigDecimal.ZERO);
		ncrline.setUnitWeightUom("Kg");
		ncrline.setListPrice(BigDecimal.ZERO);
		ncrline.setNetPrice(BigDecimal.ZERO);
		ncrline.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
		ncrline.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
		ncrline.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
		// The new line number is the current maximum plus one (1 when there are no rows).
		Object maxLineNo = maxLineNoCalculator.getCurrentValue();
		ncrline.setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
