/*
 * Layers fixed starting values for a new NstkmasOrg row on top of the inherited database defaults.
 * Wholesale and retail both get the system default discount code and number, and all prices and
 * costs start at zero. The reference flags start as 'N', the remaining flags as 'A' or 'Y', and
 * the VIP point coefficient as one.
 */
package com.solrolin.app.nstkn;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.NstkmasOrg;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new NstkmasOrg row as the stock master's organisation rows take them:
 * the home organisation, the default discount, zero prices and costs, the flags.
 */
public class NstkmasOrgDefaultsApplier extends DatabaseDefaultsApplier {

	/**
	 * Boxed flag values built once per applier and reused for every row it fills.
	 */
	private final Character characterN = Character.valueOf('N');
	private final Character characterY = Character.valueOf('Y');
	private final Character characterA = Character.valueOf('A');

	public NstkmasOrgDefaultsApplier() {
	}

	@Override
	public void applyDefaults(Object applicant, ValueContext[] parents) {
		// The inherited defaults run first, so any of the fields below that they also fill end up
		// with the values set here.
		super.applyDefaults(applicant, parents);
		NstkmasOrg nstkmasOrg = (NstkmasOrg) applicant;
		// The wholesale and retail discounts are read from the same two system defaults, so both
		// start out equal.
		nstkmasOrg.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
		nstkmasOrg.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
		nstkmasOrg.setRetailDiscChr(EpbCommonSysUtility.getDefDiscChr());
		nstkmasOrg.setRetailDiscNum(EpbCommonSysUtility.getDefDiscNum());
		nstkmasOrg.setListPrice(BigDecimal.ZERO);
		nstkmasOrg.setNetPrice(BigDecimal.ZERO);
		nstkmasOrg.setMinPrice(BigDecimal.ZERO);
		nstkmasOrg.setRetailListPrice(BigDecimal.ZERO);
		nstkmasOrg.setRetailNetPrice(BigDecimal.ZERO);
		nstkmasOrg.setRetailMinPrice(BigDecimal.ZERO);
		nstkmasOrg.setRefFlg1(characterN);
		nstkmasOrg.setRefFlg2(characterN);
		nstkmasOrg.setRefFlg3(characterN);
		nstkmasOrg.setRefFlg4(characterN);
		nstkmasOrg.setStdCost(BigDecimal.ZERO);
		nstkmasOrg.setLastGrCost(BigDecimal.ZERO);
		nstkmasOrg.setBoContFlg(characterA);
		nstkmasOrg.setVipPointCoef(BigDecimal.ONE);
		nstkmasOrg.setVipDiscFlg(characterY);
		nstkmasOrg.setHeadDiscFlg(characterY);
	}
}
