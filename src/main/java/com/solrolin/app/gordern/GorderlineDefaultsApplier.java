/*
 * Sets the starting values of a new Gorderline row. These are line type 'S', zero list and net
 * prices, the system's default discount, the default store of the home location, completeFlg 'N',
 * a default quantity at UOM ratio 1, zero tolerance, and the next line number. Values come from
 * the session's ApplicationHomeVariable, from settings queried through the Epb utilities, and from
 * the injected max-line-number calculator. They are read fresh on each applyDefaults call.
 */
package com.solrolin.app.gordern;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Gorderline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Gorderline row.
 */
public class GorderlineDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;
	private final Calculator maxLineNoCalculator;

	public GorderlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
		this.applicationHomeVariable = applicationHomeVariable;
		this.maxLineNoCalculator = maxLineNoCalculator;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		Gorderline gorderline = (Gorderline) applicant;
		gorderline.setLineType(Character.valueOf('S'));
		gorderline.setListPrice(BigDecimal.ZERO);
		gorderline.setNetPrice(BigDecimal.ZERO);
		gorderline.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
		gorderline.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
		// The store depends on the user's home location, so users at different locations get
		// different default stores.
		gorderline.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
		gorderline.setCompleteFlg(Character.valueOf('N'));
		// The quantity is the app's DEFQTY setting, as the contract lines take it; 1 when it is not set.
		// uomQty too (ratio 1): the item's automator sets stkQty from uomQty x uomRatio.
		String defqtySetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFQTY");
		// Example: DEFQTY "5" gives stkQty 5, and a null or empty setting gives 1. A non-numeric
		// setting makes the BigDecimal constructor throw NumberFormatException, and the setters
		// after it do not run.
		gorderline.setStkQty(defqtySetting == null || defqtySetting.length() == 0 ? BigDecimal.ONE : new BigDecimal(defqtySetting));
		// This must follow setStkQty because it reads the value just set there.
		gorderline.setUomQty(gorderline.getStkQty());
		gorderline.setUomRatio(BigDecimal.ONE);
		gorderline.setToleranceQty(BigDecimal.ZERO);
		// The new line number is the current maximum plus one (1 when there are no rows).
		Object maxLineNo = maxLineNoCalculator.getCurrentValue();
		gorderline.setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
