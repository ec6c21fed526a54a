/*
 * Fills in the starting values of a new goods-out line: line type 'S', quantities and uom ratio of
 * one, zero price, volume, weight and 3PL-in quantity, weight unit "Kg", and complete flag 'N'. It
 * also numbers the line from the block's shared max-lineNo calculator.
 */
package com.solrolin.app.outr3pln;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Outr3plline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Outr3plline row.
 */
public class Outr3pllineDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;
	/**
	 * This is the calculator the block registers, so its current value reflects the rows already
	 * in the block.
	 */
	private final Calculator maxLineNoCalculator;

	public Outr3pllineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
		this.applicationHomeVariable = applicationHomeVariable;
		this.maxLineNoCalculator = maxLineNoCalculator;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		Outr3plline outr3plline = (Outr3plline) applicant;
		outr3plline.setLineType(Character.valueOf('S'));
		// Uom quantity, stock quantity and ratio all start at one, so they agree: 1 uom × ratio 1
		// = 1 stock unit.
		outr3plline.setUomQty(BigDecimal.ONE);
		outr3plline.setStkQty(BigDecimal.ONE);
		outr3plline.setUomRatio(BigDecimal.ONE);
		outr3plline.setNetPrice(BigDecimal.ZERO);
		outr3plline.setVolumn(BigDecimal.ZERO);
		outr3plline.setUnitWeight(BigDecimal.ZERO);
		outr3plline.setUnitWeightUom("Kg");
		outr3plline.setIn3plQty(BigDecimal.ZERO);
		outr3plline.setCompleteFlg(Character.valueOf('N'));
		// The new line number is the current maximum plus one (1 when there are no rows).
		Object maxLineNo = maxLineNoCalculator.getCurrentValue();
		outr3plline.setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
	}

	/**
	 * Nothing is prepared or released between uses.
	 */
	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
