/*
 * Pre-fills a new Claimbh header from the ApplicationHomeVariable given to the constructor. It
 * sets the home org, location, user, employee and department ids, status 'A', today for both
 * document and due dates, the default voucher type, and the home currency at rate one. initialize
 * and cleanup do nothing, so the only state is that injected variable.
 */
package com.solrolin.app.claimn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Claimbh;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class ClaimbhDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character statusFlgCode = new Character('A');
    
    private final BigDecimal bigDecimalOne = BigDecimal.ONE;

    public ClaimbhDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The cast throws ClassCastException for any other applicant type, and nothing here
        // catches it.
        final Claimbh claimbh = (Claimbh) applicant;
        claimbh.setOrgId(applicationHomeVariable.getHomeOrgId());
        claimbh.setLocId(applicationHomeVariable.getHomeLocId());
        claimbh.setUserId(applicationHomeVariable.getHomeUserId());
        claimbh.setEmpId(applicationHomeVariable.getHomeEmpId());
        claimbh.setDeptId(applicationHomeVariable.getHomeDeptId());
        claimbh.setStatusFlg(statusFlgCode);
        claimbh.setDocDate(BusinessUtility.today());
        claimbh.setDueDate(BusinessUtility.today());
        claimbh.setVouType(EpbCommonQueryUtility.getDefVouType(applicationHomeVariable));
        // Rate one goes with the home currency looked up below for the same home org.
        final BigDecimal currRate = bigDecimalOne;
        final String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
        claimbh.setCurrRate(currRate);
        claimbh.setCurrId(currId);
        
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

}
