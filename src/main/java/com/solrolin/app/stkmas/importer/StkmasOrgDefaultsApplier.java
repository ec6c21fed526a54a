/*
 * Starts each new StkmasOrg record with the system default discount, zero prices and costs, fixed
 * flags and the stkId of the parent Stkmas. The default discount number and text are fetched once
 * in the constructor and reused for every record. Unlike the StkmasLcf, StkmasLevel and
 * StkmasPrice appliers, this one sets no org id.
 */
package com.solrolin.app.stkmas.importer;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasOrg;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class StkmasOrgDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_STK_ID = "stkId";

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        
        StkmasOrg target = (StkmasOrg)applicant;
        // The same default pair fills both the normal and the retail discount, so the two always
        // start equal.
        target.setDiscChr(this.discChr);
        target.setDiscNum(this.discNum);        
        target.setRetailDiscChr(this.discChr);
        target.setRetailDiscNum(this.discNum);
        
        // set all numbers to ZERO
        target.setListPrice(BigDecimal.ZERO);
        target.setNetPrice(BigDecimal.ZERO);
        target.setMinPrice(BigDecimal.ZERO);        
        target.setRetailListPrice(BigDecimal.ZERO);
        target.setRetailNetPrice(BigDecimal.ZERO);
        target.setRetailMinPrice(BigDecimal.ZERO);
        
        //set flag
        target.setRefFlg1(characterN);
        target.setRefFlg2(characterN);
        target.setRefFlg3(characterN);
        target.setRefFlg4(characterN);
        
        //numbeer
        target.setStdCost(BigDecimal.ZERO);
        target.setLastGrCost(BigDecimal.ZERO);
        
        //char
        target.setBoContFlg(characterA);
        target.setVipPointCoef(BigDecimal.ONE);
        target.setVipDiscFlg(characterY);
        target.setHeadDiscFlg(characterY);
        
        // The stkId is copied last and is left unset when initialize found no Stkmas context.
        if (this.stkmasValueContext != null) {
            target.setStkId((String) this.stkmasValueContext.getContextValue(PROPERTY_STK_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);

        this.stkmasValueContext = ValueContextUtility.findValueContext(valueContexts, Stkmas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        this.stkmasValueContext = null;
    }

    private final Character characterN = new Character('N');
    private final Character characterY = new Character('Y');
    private final Character characterA = new Character('A');
    private final BigDecimal discNum;
    private final String discChr;
    
    private ValueContext stkmasValueContext;

    /**
     * Takes no arguments because both discount defaults come from system-wide lookups, not from
     * the application context.
     */
    public StkmasOrgDefaultsApplier() {
        this.discNum = EpbCommonSysUtility.getDefDiscNum();
        this.discChr = EpbCommonSysUtility.getDefDiscChr();
    }
}
