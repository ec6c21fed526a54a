/*
 * Sets the four reference flags of a fresh NstkmasAttr1 row to 'N'; initialize and cleanup hold no
 * state and do nothing.
 */
package com.solrolin.app.nstkn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.NstkmasAttr1;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new NstkmasAttr1 row.
 */
public class NstkmasAttr1DefaultsApplier implements DefaultsApplier {


	public NstkmasAttr1DefaultsApplier() {
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		NstkmasAttr1 nstkmasAttr1 = (NstkmasAttr1) applicant;
		// All four flags start as 'N' whatever the parents hold, because the parents argument is
		// never read.
		nstkmasAttr1.setStkattr1RefFlg1(Character.valueOf('N'));
		nstkmasAttr1.setStkattr1RefFlg2(Character.valueOf('N'));
		nstkmasAttr1.setStkattr1RefFlg3(Character.valueOf('N'));
		nstkmasAttr1.setStkattr1RefFlg4(Character.valueOf('N'));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
