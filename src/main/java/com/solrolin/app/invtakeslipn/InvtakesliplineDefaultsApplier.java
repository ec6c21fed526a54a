/*
 * Sets the starting values of a new Invtakeslipline. Stock and actual quantity both come from the
 * DEFQTY setting, while the difference and both costs start at zero. The line number is one past
 * whatever the injected Calculator reports at call time, so applyDefaults depends on that
 * Calculator's current value.
 */
package com.solrolin.app.invtakeslipn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Invtakeslipline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Invtakeslipline row.
 */
public class InvtakesliplineDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;
	private final Calculator maxLineNoCalculator;

	public InvtakesliplineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
		this.applicationHomeVariable = applicationHomeVariable;
		this.maxLineNoCalculator = maxLineNoCalculator;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		Invtakeslipline invtakeslipline = (Invtakeslipline) applicant;
		// A missing or empty DEFQTY setting gives 1, as the stock take lines take it.
		String defqtySetting = BusinessUtility.getSetting("DEFQTY");
		// A setting such as "2.5" gives 2.5 for both quantities. A non-numeric setting makes the
		// BigDecimal constructor throw NumberFormatException, which escapes applyDefaults.
		BigDecimal defqty = defqtySetting == null || defqtySetting.length() == 0 ? BigDecimal.ONE : new BigDecimal(defqtySetting);
		invtakeslipline.setStkQty(defqty);
		invtakeslipline.setActStkQty(defqty);
		// Stock and actual quantity start equal, so the difference starts at zero to match them.
		invtakeslipline.setDiffQty(BigDecimal.ZERO);
		invtakeslipline.setUnitCost(BigDecimal.ZERO);
		invtakeslipline.setTrnUnitCost(BigDecimal.ZERO);
		// The new line number is the current maximum plus one (1 when there are no rows).
		Object maxLineNo = maxLineNoCalculator.getCurrentValue();
		invtakeslipline.setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
