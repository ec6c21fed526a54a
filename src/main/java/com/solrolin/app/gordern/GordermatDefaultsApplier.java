/*
 * Fills a new Gordermat row with line type 'S' and the home organisation. It numbers the row one
 * past the calculator's current maximum unless the importer is bringing the row in. The importer's
 * load mode is looked up in the parent value contexts, so the same applier serves both manual
 * inserts and imports.
 */
package com.solrolin.app.gordern;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Gordermat;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Gordermat row.
 */
public class GordermatDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;
	private final Calculator maxLineNoCalculator;

	public GordermatDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
		this.applicationHomeVariable = applicationHomeVariable;
		this.maxLineNoCalculator = maxLineNoCalculator;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		Gordermat gordermat = (Gordermat) applicant;
		gordermat.setLineType(Character.valueOf('S'));
		gordermat.setOrgId(applicationHomeVariable.getHomeOrgId());
		// Rows brought in by the importer (load modes 0, 1 and 2) keep their own line number.
		Object loadMode = ValueContextUtility.findValueIn(parents, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
		// Example: load mode 1 skips numbering and keeps the imported lineNo. Mode 3, or a value
		// of another type, falls through and gets the maximum plus one.
		if (!(loadMode instanceof Integer && (Integer) loadMode >= 0 && (Integer) loadMode <= 2)) {
			Object maxLineNo = maxLineNoCalculator.getCurrentValue();
			// Example: a maximum of 4 gives 5, and a null maximum gives 1.
			gordermat.setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
		}
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
