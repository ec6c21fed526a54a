package com.solrolin.app.mycrm.importer;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.MyEvent;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new MyEvent row.
 */
public class MyEventDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public MyEventDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		MyEvent myEvent = (MyEvent) applicant;
		myEvent.setOrgId(applicationHomeVariable.getHomeOrgId());
		myEvent.setEmpId(applicationHomeVariable.getHomeEmpId());
		// Home currency of the organisation, so the rate is 1.
		myEvent.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
