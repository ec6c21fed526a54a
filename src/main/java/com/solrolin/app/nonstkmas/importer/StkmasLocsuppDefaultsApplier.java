/*
 * Fills a new StkmasLocsupp row with defaults. Org and location are first taken from the home
 * variables; then, when the parents include a StkmasLoc context, that context's stkId, orgId and
 * locId overwrite them. The later setters win, so the order of the steps matters. initialize and
 * cleanup do nothing, and the applier keeps no state but the home variable passed to its
 * constructor.
 */
package com.solrolin.app.nonstkmas.importer;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.StkmasLoc;
import com.bririren.pst.entity.StkmasLocsupp;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new StkmasLocsupp row.
 */
public class StkmasLocsuppDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public StkmasLocsuppDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		// The cast throws ClassCastException for any other applicant type, and nothing here
		// catches it.
		StkmasLocsupp stkmasLocsupp = (StkmasLocsupp) applicant;
		// Home org and location act only as a fallback; they remain only when no StkmasLoc context
		// is found among the parents.
		stkmasLocsupp.setOrgId(applicationHomeVariable.getHomeOrgId());
		stkmasLocsupp.setLocId(applicationHomeVariable.getHomeLocId());
		// The row belongs to the selected location row, so it takes that row's item, org and location.
		ValueContext stkmasLocValueContext = ValueContextUtility.findValueContext(parents, StkmasLoc.class.getName());
		if (stkmasLocValueContext != null) {
			stkmasLocsupp.setStkId((String) stkmasLocValueContext.getContextValue("stkId"));
			// The context values replace the home ones even when they are null, since they are set
			// without a null check.
			stkmasLocsupp.setOrgId((String) stkmasLocValueContext.getContextValue("orgId"));
			stkmasLocsupp.setLocId((String) stkmasLocValueContext.getContextValue("locId"));
		}
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
