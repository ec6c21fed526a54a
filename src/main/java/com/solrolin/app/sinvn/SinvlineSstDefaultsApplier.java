/*
 * Sets starting values on a new SinvlineSst: a line number one past the current maximum and, when
 * an Sinvline value context exists, its stock quantity, net price, hsId and uomId. initialize must
 * run first to locate that context, and cleanup drops it, so the copied values come from whatever
 * Sinvline the context holds at each applyDefaults call.
 */
package com.solrolin.app.sinvn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Sinvline;
import com.bririren.pst.entity.SinvlineSst;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class SinvlineSstDefaultsApplier implements DefaultsApplier {

	private final BigDecimal bigDecimalONE = BigDecimal.ONE;
	private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
	private final ApplicationHomeVariable applicationHomeVariable;
	private final Calculator maxLineNoCalculator;
	private String PROPERTY_STK_QTY = "stkQty";
	private String PROPERTY_NET_PRICE = "netPrice";
	private String PROPERTY_HS_ID = "hsId";
	private String PROPERTY_UOM_ID = "uomId";
	private ValueContext sinvlineValueContext;

	public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
		SinvlineSst sinvlineSst = (SinvlineSst) applicant;
		final BigDecimal netPrice = bigDecimalZERO;
		// Zero is only a fallback; it is overwritten below when the Sinvline context exists.
		sinvlineSst.setNetPrice(netPrice);

		Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
		if (loadType == null || (Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType)) {
			final Object maxLineNoObj = this.maxLineNoCalculator.getCurrentValue();
			final BigDecimal maxLineNo = (maxLineNoObj == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNoObj).longValue()));
			sinvlineSst.setLineNo(maxLineNo.add(BigDecimal.ONE));
		}

		// stkQty and netPrice are copied even when null, while hsId and uomId are copied only when
		// non-empty, so an empty one keeps the row's existing value.
		if (sinvlineValueContext != null) {
			BigDecimal stkQty = (BigDecimal) sinvlineValueContext.getContextValue(PROPERTY_STK_QTY);
			BigDecimal sinvlineNetPrice = (BigDecimal) sinvlineValueContext.getContextValue(PROPERTY_NET_PRICE);
			sinvlineSst.setStkQty(stkQty);
			sinvlineSst.setNetPrice(sinvlineNetPrice);
			String hsId = (String) sinvlineValueContext.getContextValue(PROPERTY_HS_ID);
			if (hsId != null && hsId.length() > 0) {
				sinvlineSst.setHsId(hsId);
			}
			String uomId = (String) sinvlineValueContext.getContextValue(PROPERTY_UOM_ID);
			if (uomId != null && uomId.length() > 0) {
				sinvlineSst.setUomId(uomId);
			}
		}

	}

	public void initialize(ValueContext[] valueContexts) {
		// Located by the Sinvline class name among the contexts given at initialization.
		sinvlineValueContext = ValueContextUtility.findValueContext(valueContexts, Sinvline.class.getName());
	}

	public void cleanup() {
		sinvlineValueContext = null;
	}

	public SinvlineSstDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
		this.applicationHomeVariable = applicationHomeVariable;
		this.maxLineNoCalculator = maxLineNoCalculator;
	}
}
