/*
 * Supplies starting values for a newly added Npoutline. applyDefaults zeroes every amount, sets
 * the home currency at rate one, and numbers the line after the highest line number that the
 * injected calculator reports.
 */
package com.solrolin.app.npoutn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Npoutline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Npoutline row.
 */
public class NpoutlineDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;
	/**
	 * Provides the current maximum line number among the rows, or null when there are none.
	 */
	private final Calculator maxLineNoCalculator;

	public NpoutlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
		this.applicationHomeVariable = applicationHomeVariable;
		this.maxLineNoCalculator = maxLineNoCalculator;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		// The applicant must be an Npoutline; any other type throws ClassCastException.
		Npoutline npoutline = (Npoutline) applicant;
		// Amounts start at zero in the home currency; a transferred item brings its own.
		npoutline.setDr(BigDecimal.ZERO);
		npoutline.setCr(BigDecimal.ZERO);
		npoutline.setCurrDr(BigDecimal.ZERO);
		npoutline.setCurrCr(BigDecimal.ZERO);
		npoutline.setOpenAmt(BigDecimal.ZERO);
		npoutline.setCurrOpenAmt(BigDecimal.ZERO);
		npoutline.setClrOpenAmt(BigDecimal.ZERO);
		npoutline.setClrCurrOpenAmt(BigDecimal.ZERO);
		npoutline.setGainlossAmt(BigDecimal.ZERO);
		npoutline.setSrcClrAmt(BigDecimal.ZERO);
		npoutline.setSrcClrCurrAmt(BigDecimal.ZERO);
		// Rate one pairs with the home currency, so a currency amount converts to the same home
		// amount.
		npoutline.setCurrRate(BigDecimal.ONE);
		npoutline.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
		// The new line number is the current maximum plus one (1 when there are no rows).
		Object maxLineNo = maxLineNoCalculator.getCurrentValue();
		npoutline.setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
