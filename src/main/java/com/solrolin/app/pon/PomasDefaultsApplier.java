/*
 * Fills a new Pomas header with starting values: org, location, user, employee and department from
 * the home variables, the home org's currency at rate 1, today's dates, the system default
 * discount, zero amounts and fixed flags. Only applyDefaults does work; initialize and cleanup do
 * nothing and the value contexts are ignored.
 */
package com.solrolin.app.pon;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Pomas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class PomasDefaultsApplier implements DefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Built once per applier and shared by every Pomas it fills; Character and BigDecimal are
     * immutable, so no header can change another's value through them.
     */
    private final Character characterA;
    private final Character characterN;
    private final BigDecimal bigDecimalZERO;
    private final BigDecimal bigDecimalONE;
    
    public PomasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.characterA = new Character('A');
        this.characterN = new Character('N');
        this.bigDecimalZERO = BigDecimal.ZERO;
        this.bigDecimalONE = BigDecimal.ONE;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The cast throws ClassCastException for any applicant that is not a Pomas.
        final Pomas pomas = (Pomas) applicant;
        pomas.setOrgId(applicationHomeVariable.getHomeOrgId());
        pomas.setLocId(applicationHomeVariable.getHomeLocId());
        pomas.setUserId(applicationHomeVariable.getHomeUserId());
        pomas.setEmpId(applicationHomeVariable.getHomeEmpId());
        pomas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The currency comes from the home org, and the rate set next is 1 to go with it.
        pomas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        pomas.setCurrRate(bigDecimalONE);
        pomas.setDocDate(BusinessUtility.today());
        pomas.setDlyDate(BusinessUtility.today());
        pomas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        pomas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        pomas.setLumpsumDisc(bigDecimalZERO);
        pomas.setPrepayAmt(bigDecimalZERO);
        // New headers start with status 'A', while the TtComplet, print and HhGoodsIn flags start
        // at 'N'.
        pomas.setStatusFlg(characterA);
        pomas.setTtCompletFlg(characterN);
        pomas.setPrintFlg(characterN);
        pomas.setHhGoodsInFlg(characterN);
        // The HhGoodsIn user and date are filled from the home user and today even though the flag
        // above is 'N'.
        pomas.setHhGoodsInUserId(applicationHomeVariable.getHomeUserId());
        pomas.setHhGoodsInDate(BusinessUtility.today());
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        //Do nothing
    }

    @Override
    public void cleanup() {
        //Do nothing
    }
}
