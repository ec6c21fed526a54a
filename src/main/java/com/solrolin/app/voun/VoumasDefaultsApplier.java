/*
 * Sets up a new voucher header (Voumas) from the logged-in user's home organisation, location,
 * employee and department. It also gives the header active status, today's date, source flag N,
 * zero attachment pieces and the default voucher type; initialize and cleanup do nothing.
 */
package com.solrolin.app.voun;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Fperiod;
import com.bririren.pst.entity.Voumas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

public class VoumasDefaultsApplier implements DefaultsApplier {
    private final ApplicationHomeVariable applicationHomeVariable;
    
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Voumas voumas = (Voumas) applicant;
        voumas.setOrgId(applicationHomeVariable.getHomeOrgId());
        voumas.setLocId(applicationHomeVariable.getHomeLocId());
        voumas.setUserId(applicationHomeVariable.getHomeUserId());
        voumas.setEmpId(applicationHomeVariable.getHomeEmpId());
        voumas.setDeptId(applicationHomeVariable.getHomeDeptId());
        voumas.setStatusFlg(statusFlgActive);
        voumas.setDocDate(BusinessUtility.today());
        voumas.setSrcFlg(srcFlgNo);
        voumas.setAttaPcs(attaPcsZero);
        // The fiscal period and year are set only when a current period exists for the home
        // organisation; otherwise they are left unchanged.
        Fperiod fperiod = BusinessUtility.getCurrFperiod(applicationHomeVariable.getHomeOrgId());
        if (fperiod != null) {
            voumas.setFperiod(fperiod.getFperiod());
            voumas.setFyear(fperiod.getFyear());
        }
       // The default voucher type is looked up on every call, after every other field has been
       // set.
       voumas.setVouType(EpbCommonQueryUtility.getDefVouType(applicationHomeVariable));
    }
    
    public void initialize(ValueContext[] valueContexts) {
    }
    
    public void cleanup() {
    }
    
    /**
     * The flag values A and N and the zero count are made once per instance, and the same objects
     * go to every header this applier fills.
     */
    private final Character statusFlgActive = new Character('A');
    private final Character srcFlgNo = new Character('N');
    private final Integer attaPcsZero = new Integer("0");
    
    public VoumasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable){
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
