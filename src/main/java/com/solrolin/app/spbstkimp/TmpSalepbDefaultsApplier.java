/*
 * Fills a newly created TmpSalepb with starting values. The parent applier runs first, then this
 * class sets zero prices, a ratio of one, quantities of 1 and 999999999, fixed S, Y or N flags,
 * the system's default discount, and the current home organisation and location.
 */
package com.solrolin.app.spbstkimp;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.TmpSalepb;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * TmpSalepb defaults applier
 */
public class TmpSalepbDefaultsApplier extends DatabaseDefaultsApplier {

    /**
     * The home organisation and location are read from this on each applyDefaults call, not stored
     * when the applier is built.
     */
    private final ApplicationHomeVariable applicationHomeVariable;

    public TmpSalepbDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final Character characterS = new Character('S');
    private final Character characterN = new Character('N');
    private final Character characterY = new Character('Y');
    private final BigDecimal qty2 = new BigDecimal("999999999");
    /**
     * Both discount defaults are read once, when the applier is built, so later changes are not
     * seen by this instance.
     */
    private final String discChr = EpbCommonSysUtility.getDefDiscChr();
    private final BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The parent runs first so that the setters below override any of the same fields it
        // fills.
        super.applyDefaults(applicant, valueContexts);
        // Any applicant that is not a TmpSalepb fails here with a ClassCastException.
        TmpSalepb tmpSalepb = (TmpSalepb) applicant;
        tmpSalepb.setListPrice(BigDecimal.ZERO);
        tmpSalepb.setNetPrice(BigDecimal.ZERO);
        tmpSalepb.setMinPrice(BigDecimal.ZERO);
        tmpSalepb.setRatio(BigDecimal.ONE);
        tmpSalepb.setStkFlg(characterS);
        tmpSalepb.setDiscChr(discChr);
        tmpSalepb.setDiscNum(discNum);
        tmpSalepb.setQty1(BigDecimal.ONE);
        tmpSalepb.setQty2(qty2);
        tmpSalepb.setHeadFlg(characterY);
        tmpSalepb.setPtsFlg(characterY);
        tmpSalepb.setVipDiscFlg(characterY);
        tmpSalepb.setNoDiscFlg(characterN);
        tmpSalepb.setLocLimit(characterN);
        tmpSalepb.setPbPriority(characterN);
        tmpSalepb.setVipPointCoef(BigDecimal.ONE);
        tmpSalepb.setOrgId(this.applicationHomeVariable.getHomeOrgId());
        tmpSalepb.setLocId(this.applicationHomeVariable.getHomeLocId());
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Only hands off to the parent; cleanup below does the same.
        super.initialize(valueContexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }
}
