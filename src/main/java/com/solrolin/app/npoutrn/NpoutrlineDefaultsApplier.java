/*
 * Sets the starting values of a new Npoutrline: zero amounts, unit rates, the organisation's home
 * currency and the next free line number. The line number comes from the Calculator passed in,
 * which must already hold the current maximum when applyDefaults runs. initialize and cleanup do
 * nothing.
 */
package com.solrolin.app.npoutrn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Npoutrline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Npoutrline row.
 */
public class NpoutrlineDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;
	/**
	 * Read in applyDefaults, where its current value is expected to be a Number or null.
	 */
	private final Calculator maxLineNoCalculator;

	public NpoutrlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
		this.applicationHomeVariable = applicationHomeVariable;
		this.maxLineNoCalculator = maxLineNoCalculator;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		// Any applicant that is not an Npoutrline fails here with a ClassCastException.
		Npoutrline npoutrline = (Npoutrline) applicant;
		// Amounts start at zero in the home currency; a transferred item brings its own.
		npoutrline.setDr(BigDecimal.ZERO);
		npoutrline.setCr(BigDecimal.ZERO);
		npoutrline.setCurrDr(BigDecimal.ZERO);
		npoutrline.setCurrCr(BigDecimal.ZERO);
		npoutrline.setOpenAmt(BigDecimal.ZERO);
		npoutrline.setCurrOpenAmt(BigDecimal.ZERO);
		npoutrline.setClrOpenAmt(BigDecimal.ZERO);
		npoutrline.setClrCurrOpenAmt(BigDecimal.ZERO);
		npoutrline.setGainlossAmt(BigDecimal.ZERO);
		npoutrline.setSrcClrAmt(BigDecimal.ZERO);
		npoutrline.setSrcClrCurrAmt(BigDecimal.ZERO);
		// Both rates are 1 because the currency set below is the home currency.
		npoutrline.setCurrRate(BigDecimal.ONE);
		npoutrline.setClrCurrRate(BigDecimal.ONE);
		npoutrline.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
		// The new line number is the current maximum plus one (1 when there are no rows).
		Object maxLineNo = maxLineNoCalculator.getCurrentValue();
		// For example, a maximum of 7 gives 8. longValue drops any fraction, so 7.5 also gives 8.
		npoutrline.setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
