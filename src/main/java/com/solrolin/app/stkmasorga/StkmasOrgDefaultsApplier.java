/*
 * Fills a new StkmasOrg with starting values; the applicant must be a StkmasOrg or the cast
 * throws. Org and location come from the home variable given to the constructor, and the discount
 * character and number from EpbCommonSysUtility are used for both the normal and the retail pair.
 * Every Y/N flag starts 'N', haveTransactions included.
 */
package com.solrolin.app.stkmasorga;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.StkmasOrg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Defaults of a new organisation row of a stock item: the home organisation, zero prices, costs and margins, the default discount for both price sets, point coefficient 1, purchased source, type S and the batch and reference flags off.
 */
public class StkmasOrgDefaultsApplier implements DefaultsApplier {

    /**
     * Read on every applyDefaults call, so each new row takes the home org and location current at
     * that moment.
     */
    private final ApplicationHomeVariable applicationHomeVariable;

    public StkmasOrgDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final StkmasOrg stkmasOrg = (StkmasOrg) applicant;
        stkmasOrg.setOrgId(applicationHomeVariable.getHomeOrgId());
        stkmasOrg.setLocId(applicationHomeVariable.getHomeLocId());
        // All price, cost and margin fields start at BigDecimal.ZERO rather than null, for both
        // the normal and the retail sets.
        stkmasOrg.setListPrice(BigDecimal.ZERO);
        stkmasOrg.setNetPrice(BigDecimal.ZERO);
        stkmasOrg.setMinPrice(BigDecimal.ZERO);
        stkmasOrg.setRetailListPrice(BigDecimal.ZERO);
        stkmasOrg.setRetailNetPrice(BigDecimal.ZERO);
        stkmasOrg.setRetailMinPrice(BigDecimal.ZERO);
        stkmasOrg.setStdCost(BigDecimal.ZERO);
        stkmasOrg.setLastGrCost(BigDecimal.ZERO);
        stkmasOrg.setMargin(BigDecimal.ZERO);
        stkmasOrg.setRetailMargin(BigDecimal.ZERO);
        stkmasOrg.setVipPointCoef(BigDecimal.ONE);
        // Normal and retail discounts take the same default character and number, so the two sets
        // start equal.
        stkmasOrg.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        stkmasOrg.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        stkmasOrg.setRetailDiscChr(EpbCommonSysUtility.getDefDiscChr());
        stkmasOrg.setRetailDiscNum(EpbCommonSysUtility.getDefDiscNum());
        stkmasOrg.setSource(Character.valueOf('P'));
        stkmasOrg.setType(Character.valueOf('S'));
        // Starting at 'N' keeps StkmasOrgSecurityControl from locking the type and ContFlg fields
        // of a new row.
        stkmasOrg.setHaveTransactions(Character.valueOf('N'));
        stkmasOrg.setBatchDateFifoFlg(Character.valueOf('N'));
        stkmasOrg.setBatchDateContFlg(Character.valueOf('N'));
        stkmasOrg.setBatch1ContFlg(Character.valueOf('N'));
        stkmasOrg.setBatch2ContFlg(Character.valueOf('N'));
        stkmasOrg.setBatch3ContFlg(Character.valueOf('N'));
        stkmasOrg.setBatch4ContFlg(Character.valueOf('N'));
        stkmasOrg.setRefFlg1(Character.valueOf('N'));
        stkmasOrg.setRefFlg2(Character.valueOf('N'));
        stkmasOrg.setRefFlg3(Character.valueOf('N'));
        stkmasOrg.setRefFlg4(Character.valueOf('N'));
    }

    @Override
    public void cleanup() {
    }
}
