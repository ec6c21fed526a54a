/*
 * Defaults new MyEvent rows from the application home variable: the home org, home employee and
 * that org's home currency. It implements DefaultsApplier directly, with no superclass defaults.
 * initialize caches the CustomerOverview context, applyDefaults copies only its custId, and
 * cleanup clears it.
 */
package com.solrolin.app.mycrm.importer;

import com.bririren.beans.CustomerOverview;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.MyEvent;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new MyEvent row; it takes the customer of the CustomerOverview context.
 */
public class MyEventDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;
	private ValueContext customerValueContext;

	public MyEventDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		MyEvent myEvent = (MyEvent) applicant;
		// The org comes from the home variable, not from the customer context, so an event keeps
		// the home org even when created under a customer.
		myEvent.setOrgId(applicationHomeVariable.getHomeOrgId());
		myEvent.setEmpId(applicationHomeVariable.getHomeEmpId());
		// Home currency of the organisation, so the rate is 1.
		myEvent.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
		// Without a customer context, custId is left unset while org, employee and currency are
		// still filled.
		if (customerValueContext != null) {
			myEvent.setCustId((String) customerValueContext.getContextValue("custId"));
		}
	}

	@Override
	public void initialize(ValueContext[] parents) {
		// Must run before applyDefaults, or custId is never copied.
		customerValueContext = ValueContextUtility.findValueContext(parents, CustomerOverview.class.getName());
	}

	@Override
	public void cleanup() {
		// Clears the cached context; later calls fill only the home values until initialize runs
		// again.
		customerValueContext = null;
	}
}
