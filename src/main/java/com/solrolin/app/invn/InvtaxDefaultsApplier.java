/*
 * Gives a new Invtax row a fixed sign and print flag and the home currency at rate one, then
 * overrides these with values from the invoice header. initialize must run before applyDefaults:
 * it finds the Invmas value context among the parents and keeps it in a field, which cleanup
 * clears. Without that context the row keeps only the home-currency defaults.
 */
package com.solrolin.app.invn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Invmas;
import com.bririren.pst.entity.Invtax;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Fills in the defaults of a new Invtax row as the tax rows of the other documents take them: the
 * '+' sign, the invoice's currency, rate, tax code and rate, and its date as the reference date.
 */
public class InvtaxDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;
	private final Calculator maxLineNoCalculator;
	/**
	 * Null before initialize, after cleanup, or when no Invmas context exists among the parents.
	 */
	private ValueContext invmasValueContext;

	public InvtaxDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
		this.applicationHomeVariable = applicationHomeVariable;
		this.maxLineNoCalculator = maxLineNoCalculator;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		Invtax invtax = (Invtax) applicant;
		invtax.setTaxSign(Character.valueOf('+'));
		invtax.setPrintFlg(Character.valueOf('N'));
		// Home currency at rate one is the fallback for when no header currency is found below.
		invtax.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
		invtax.setCurrRate(BigDecimal.ONE);
		// Values the invoice already holds are carried onto the new row.
		if (invmasValueContext != null) {
			// Currency and rate are copied as a pair and only when the header has a currency, so a
			// header without one leaves the home currency at rate one.
			if (invmasValueContext.getContextValue("currId") != null) {
				invtax.setCurrId((String) invmasValueContext.getContextValue("currId"));
				invtax.setCurrRate((BigDecimal) invmasValueContext.getContextValue("currRate"));
			}
			// Tax id, tax rate and reference date are copied even when they are null on the
			// header, so the new row can end up with nulls here.
			invtax.setTaxId((String) invmasValueContext.getContextValue("taxId"));
			invtax.setTaxRate((BigDecimal) invmasValueContext.getContextValue("taxRate"));
			invtax.setRefDate((Date) invmasValueContext.getContextValue("docDate"));
		}
	}

	@Override
	public void initialize(ValueContext[] parents) {
		invmasValueContext = ValueContextUtility.findValueContext(parents, Invmas.class.getName());
	}

	@Override
	public void cleanup() {
		invmasValueContext = null;
	}
}
