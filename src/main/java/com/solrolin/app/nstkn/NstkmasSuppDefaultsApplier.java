/*
 * Fills a new NstkmasSupp row with the home organisation and location from the
 * ApplicationHomeVariable and the home currency looked up for that organisation. It also sets the
 * system default discount and zero for prices, minimum order quantity and every lead time.
 * initialize and cleanup do nothing.
 */
package com.solrolin.app.nstkn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.NstkmasSupp;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Fills in the defaults of a new NstkmasSupp row.
 */
public class NstkmasSuppDefaultsApplier implements DefaultsApplier {

	private final ApplicationHomeVariable applicationHomeVariable;

	public NstkmasSuppDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
		this.applicationHomeVariable = applicationHomeVariable;
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		NstkmasSupp nstkmasSupp = (NstkmasSupp) applicant;
		// getHomeOrgId is called again for the currency lookup below, so the organisation and
		// currency come from two separate calls on the same variable.
		nstkmasSupp.setOrgId(applicationHomeVariable.getHomeOrgId());
		nstkmasSupp.setLocId(applicationHomeVariable.getHomeLocId());
		// leadTime is a BigInteger while the other lead times are BigDecimal, so they take
		// different zero constants.
		nstkmasSupp.setLeadTime(BigInteger.ZERO);
		nstkmasSupp.setIqcLeadtime(BigDecimal.ZERO);
		nstkmasSupp.setNetPrice(BigDecimal.ZERO);
		nstkmasSupp.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
		nstkmasSupp.setListPrice(BigDecimal.ZERO);
		// The discount number and code are read separately from the system defaults, each with its
		// own call.
		nstkmasSupp.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
		nstkmasSupp.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
		nstkmasSupp.setMinOrderQty(BigDecimal.ZERO);
		nstkmasSupp.setProductionLeadtime(BigDecimal.ZERO);
		nstkmasSupp.setTransportLeadtime(BigDecimal.ZERO);
		nstkmasSupp.setCustomLeadtime(BigDecimal.ZERO);
		nstkmasSupp.setPutawayLeadtime(BigDecimal.ZERO);
	}

	@Override
	public void initialize(ValueContext[] parents) {
	}

	@Override
	public void cleanup() {
	}
}
