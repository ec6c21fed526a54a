/*
 * Gives a new GorderAttr1 row a line number one above the maximum reported by the supplied
 * Calculator. The row is left untouched when the importer context's loadFromSystemClipboard flag
 * is 0, 1 or 2.
 */
package com.solrolin.app.gordern;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.GorderAttr1;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class GorderAttr1DefaultsApplier implements DefaultsApplier {

	private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
	private final BigDecimal bigDecimalONE = BigDecimal.ONE;
	private final Calculator maxLineNoCalculator;

	private final ApplicationHomeVariable applicationHomeVariable;

	public GorderAttr1DefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
		this.applicationHomeVariable = applicationHomeVariable;
		this.maxLineNoCalculator = maxLineNoCalculator;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		GorderAttr1 gorderAttr1 = (GorderAttr1) applicant;

		Object loadFromSystemClipboard = ValueContextUtility.findValueIn(parents, "loadFromSystemClipboard",
				Importer.CONTEXT_NAME_IMPORTER, false);
		// Only the boxed Integer objects for 0, 1 and 2 bypass the numbering; a missing flag or
		// any other value assigns a line number.
		if (loadFromSystemClipboard != null && (Integer.valueOf(0) == loadFromSystemClipboard
				|| Integer.valueOf(1) == loadFromSystemClipboard || Integer.valueOf(2) == loadFromSystemClipboard)) {
			// do nothing, bypass
		} else {
			Object maxLineNoObj = maxLineNoCalculator.getCurrentValue();
			gorderAttr1.setLineNo((maxLineNoObj == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNoObj).longValue()))
					.add(bigDecimalONE));
		}
	}


	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
