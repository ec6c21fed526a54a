/*
 * Defaults a new store line of a stock take. Both stock quantities take the DEFQTY setting, while
 * the two cost prices and the in-transit quantity start at zero. The line number follows the
 * largest one reported by the shared calculator, which is read at the moment each row is
 * defaulted.
 */
package com.solrolin.app.invtaken;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.InvtakelineStore;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new InvtakelineStore row.
 */
public class InvtakelineStoreDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;
	/**
	 * Must not be null, because applyDefaults calls getCurrentValue on it without a check.
	 */
	private final Calculator maxLineNoCalculator;

	public InvtakelineStoreDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
		this.applicationHomeVariable = applicationHomeVariable;
		this.maxLineNoCalculator = maxLineNoCalculator;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		InvtakelineStore invtakelineStore = (InvtakelineStore) applicant;
		// A missing or empty DEFQTY setting gives 1, as the stock take lines take it.
		String defqtySetting = BusinessUtility.getSetting("DEFQTY");
		// Example: a setting of "2" puts 2 into both quantities. Text that is not a number makes
		// the BigDecimal constructor throw NumberFormatException before any field of the row is
		// set.
		BigDecimal defqty = defqtySetting == null || defqtySetting.length() == 0 ? BigDecimal.ONE : new BigDecimal(defqtySetting);
		invtakelineStore.setStkQty(defqty);
		invtakelineStore.setActStkQty(defqty);
		invtakelineStore.setCostPrice(BigDecimal.ZERO);
		invtakelineStore.setTrnCostPrice(BigDecimal.ZERO);
		invtakelineStore.setIntransitQty(BigDecimal.ZERO);
		// The new line number is the current maximum plus one (1 when there are no rows).
		Object maxLineNo = maxLineNoCalculator.getCurrentValue();
		invtakelineStore.setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
