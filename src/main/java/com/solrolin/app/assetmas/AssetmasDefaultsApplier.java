/*
 * Fills a new Assetmas record with starting values. The inherited database defaults are applied
 * first, and then the home organisation id is stamped on the record and its flags and amounts are
 * overwritten with fixed values.
 */
package com.solrolin.app.assetmas;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Assetmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class AssetmasDefaultsApplier extends DatabaseDefaultsApplier {
    
    
    private final ApplicationHomeVariable applicationHomeVariable;
    
    public AssetmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    /**
     * super.applyDefaults runs first, so the assignments below replace any inherited default for
     * the same properties.
     */
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        
        Assetmas wkApplicant = (Assetmas) applicant;
        // The organisation id comes from the ApplicationHomeVariable passed to the constructor,
        // not from the value contexts.
        wkApplicant.setOrgId(applicationHomeVariable.getHomeOrgId());
        wkApplicant.setStatusFlg(characterA);
        wkApplicant.setChkFlg(characterY);
        wkApplicant.setUsageCat(characterA);
        // All money, remaining-value and depreciation totals start at zero, so a new asset carries
        // no balance until it is edited.
        wkApplicant.setCurrAmnt(BigDecimal.ZERO);
        wkApplicant.setAmnt(BigDecimal.ZERO);
        wkApplicant.setDeprFlg(characterA);
        wkApplicant.setRemainPlan(BigDecimal.ZERO);
        wkApplicant.setRemainValue(BigDecimal.ZERO);
        wkApplicant.setRemainRate(BigDecimal.ZERO);
        wkApplicant.setAccuDepr(BigDecimal.ZERO);
        wkApplicant.setAccuProvision(BigDecimal.ZERO);
        wkApplicant.setBalanceAmt(BigDecimal.ZERO);
        wkApplicant.setTaxFreeFlg(characterN);
        wkApplicant.setDisposeValue(BigDecimal.ZERO);
    }

    public void cleanup() {
        super.cleanup();
    }
    /**
     * These shared Character instances supply the flag values for every record the applier
     * handles.
     */
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final Character characterY = new Character('Y');
    
}
