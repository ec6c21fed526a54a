/*
 * Called for each new Nrinline row. applyDefaults zeroes every amount, sets the organisation's
 * home currency at rate 1, and numbers the line one past the highest existing number. That maximum
 * comes from the Calculator passed in at construction. initialize and cleanup keep no state.
 */
package com.solrolin.app.nrinn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Nrinline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Nrinline row.
 */
public class NrinlineDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;
	private final Calculator maxLineNoCalculator;

	/**
	 * maxLineNoCalculator must report the block's current highest line number as a Number, or null
	 * when there are no lines.
	 */
	public NrinlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
		this.applicationHomeVariable = applicationHomeVariable;
		this.maxLineNoCalculator = maxLineNoCalculator;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		Nrinline nrinline = (Nrinline) applicant;
		// Amounts start at zero in the home currency; a transferred item brings its own.
		nrinline.setDr(BigDecimal.ZERO);
		nrinline.setCr(BigDecimal.ZERO);
		nrinline.setCurrDr(BigDecimal.ZERO);
		nrinline.setCurrCr(BigDecimal.ZERO);
		nrinline.setOpenAmt(BigDecimal.ZERO);
		nrinline.setCurrOpenAmt(BigDecimal.ZERO);
		nrinline.setClrOpenAmt(BigDecimal.ZERO);
		nrinline.setClrCurrOpenAmt(BigDecimal.ZERO);
		nrinline.setGainlossAmt(BigDecimal.ZERO);
		nrinline.setSrcClrAmt(BigDecimal.ZERO);
		nrinline.setSrcClrCurrAmt(BigDecimal.ZERO);
		// A rate of 1 matches the home currency set next, so currency and home amounts stay equal
		// until someone changes them.
		nrinline.setCurrRate(BigDecimal.ONE);
		nrinline.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
		// The new line number is the current maximum plus one (1 when there are no rows).
		Object maxLineNo = maxLineNoCalculator.getCurrentValue();
		// A maximum of 7 gives 8. A fractional maximum such as 7.5 is cut to 7 by longValue, so it
		// also gives 8.
		nrinline.setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
