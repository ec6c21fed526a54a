/*
 * Fills a newly imported Plumas record with starting values: line type 'S', the home org unless
 * the PLUMASORG setting is "Y", discount pairs chosen by the DiscFormat setting, zeroed prices and
 * cost, 'N' reference flags, 'Y' VIP and head discount flags, a coefficient and stock quantity of
 * one, and status 'A'. Both settings are read once in the constructor, so an existing instance
 * does not see later changes to them.
 */
package com.solrolin.app.plumas.importer;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Plumas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class PlumasDefaultsApplier  extends DatabaseDefaultsApplier{
    
    /**
     * Supplies the home org id that is stamped on records when PLUMASORG is not "Y".
     */
    final private ApplicationHomeVariable applicationHomeVariable;
    final private String activeCode ;
    final private String codeB ;
    final private String orgSetting;
    final private Character lineTypeFlag;
    final private Character noFlag; 
    final private Character yesFlag; 
    final private String discFormatSetting;
    final private String  zeroPercent = "0%";
    final private String hundredPercent = "100%";
    final private BigDecimal hundred = new BigDecimal(100);
    
    
    public PlumasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable){
        super();
        this.applicationHomeVariable = applicationHomeVariable;
        activeCode = "A";
        codeB = "B";
        // Any value other than exactly "Y", null included, makes applyDefaults use the home org
        // id.
        orgSetting = BusinessUtility.getSetting("PLUMASORG");
        lineTypeFlag = new Character('S');
        noFlag = new Character('N');
        yesFlag = new Character('Y');
        discFormatSetting = EpbCommonQueryUtility.getSetting("DiscFormat");

      
    
    }    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The base defaults run first, so each field set below overrides whatever the base
        // applied.
        super.applyDefaults(applicant, valueContexts);
        Plumas p = (Plumas)applicant;
        p.setLineType(lineTypeFlag);
        if(!"Y".equals(orgSetting)){
            p.setOrgId(applicationHomeVariable.getHomeOrgId());
        }
        else if(codeB.equals(orgSetting)){
            p.setOrgId(null);
        }
        
        // Only a setting of exactly "B" picks the full-discount values; null, empty or anything
        // else, such as "A", falls to 0% and 0. Text and number forms are set as pairs, so "100%"
        // always goes with 100 and "0%" with 0.
        if(discFormatSetting == null || discFormatSetting.length() == 0 || !codeB.equals(discFormatSetting) ) {
            p.setDiscChr(zeroPercent);
            p.setDiscNum(BigDecimal.ZERO);
            p.setRetailDiscChr(zeroPercent);
            p.setRetailDiscNum(BigDecimal.ZERO);
        }else{
            p.setDiscChr(hundredPercent);
            p.setDiscNum(hundred);
            p.setRetailDiscChr(hundredPercent);
            p.setRetailDiscNum(hundred);
        }
        p.setListPrice(BigDecimal.ZERO);
        p.setNetPrice(BigDecimal.ZERO);
        p.setMinPrice(BigDecimal.ZERO);
        p.setRetailListPrice(BigDecimal.ZERO);
        p.setRetailNetPrice(BigDecimal.ZERO);
        p.setRetailMinPrice(BigDecimal.ZERO);
        p.setStdCost(BigDecimal.ZERO);
        p.setRefFlg1(noFlag);
        p.setRefFlg2(noFlag);
        p.setRefFlg3(noFlag);
        p.setRefFlg4(noFlag);
        p.setVipPointCoef(BigDecimal.ONE);
        p.setVipDiscFlg(yesFlag);
        p.setHeadDiscFlg(yesFlag);
        p.setStkQty(BigDecimal.ONE);
        // activeFlag is declared further down, but as an instance field initializer it already
        // holds 'A' once construction ends.
        p.setStatusFlg(activeFlag);

    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
        
    }
    
    private final Character activeFlag = new Character('A');

    
    
}
