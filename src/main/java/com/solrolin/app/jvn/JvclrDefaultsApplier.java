/*
 * Sets the employee, department and line number of a new Jvclr row. The employee and department
 * come from the home user's context. The line number is the calculator's current maximum plus one,
 * unless the row comes from the importer, whose load mode is read from the parent value contexts.
 */
package com.solrolin.app.jvn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Jvclr;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Jvclr row.
 */
public class JvclrDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;
	/**
	 * Gives the largest line number so far; a null value is treated as no lines yet.
	 */
	private final Calculator maxLineNoCalculator;

	public JvclrDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
		this.applicationHomeVariable = applicationHomeVariable;
		this.maxLineNoCalculator = maxLineNoCalculator;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		Jvclr jvclr = (Jvclr) applicant;
		// Employee and department are always set, whatever the load mode.
		jvclr.setEmpId(applicationHomeVariable.getHomeEmpId());
		jvclr.setDeptId(applicationHomeVariable.getHomeDeptId());
		// Rows brought in by the importer (load modes 0, 1 and 2) keep their own line number.
		Object loadMode = ValueContextUtility.findValueIn(parents, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
		// A load mode that is missing, not an Integer, or outside 0..2 takes the numbering path.
		if (!(loadMode instanceof Integer && (Integer) loadMode >= 0 && (Integer) loadMode <= 2)) {
			Object maxLineNo = maxLineNoCalculator.getCurrentValue();
			// A null maximum counts as zero, so the first row gets 1 and a maximum of 7 gives 8;
			// longValue drops any fraction, so 7.9 also gives 8.
			jvclr.setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
		}
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
