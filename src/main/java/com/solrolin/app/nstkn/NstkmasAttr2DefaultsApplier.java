/*
 * Sets the four reference flags of a fresh NstkmasAttr2 row to 'N'; initialize and cleanup hold no
 * state and do nothing.
 */
package com.solrolin.app.nstkn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.NstkmasAttr2;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new NstkmasAttr2 row.
 */
public class NstkmasAttr2DefaultsApplier implements DefaultsApplier {


	public NstkmasAttr2DefaultsApplier() {
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		NstkmasAttr2 nstkmasAttr2 = (NstkmasAttr2) applicant;
		// All four flags start as 'N' whatever the parents hold, because the parents argument is
		// never read.
		nstkmasAttr2.setStkattr2RefFlg1(Character.valueOf('N'));
		nstkmasAttr2.setStkattr2RefFlg2(Character.valueOf('N'));
		nstkmasAttr2.setStkattr2RefFlg3(Character.valueOf('N'));
		nstkmasAttr2.setStkattr2RefFlg4(Character.valueOf('N'));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
