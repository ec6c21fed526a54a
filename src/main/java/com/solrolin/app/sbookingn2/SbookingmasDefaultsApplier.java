/*
 * Gives a new booking header its starting values from the home context. Organisation, location,
 * user and employee come from the ApplicationHomeVariable. Currency and store are looked up for
 * the home organisation and location. The document, cutoff, start and end dates are all set to
 * today. Status is 'A', booking type is 'C' and both quotas are zero.
 */
package com.solrolin.app.sbookingn2;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Sbookingmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * This <code>DefaultsApplier</code> is a <code>SBOOKINGMAS</code>
 * implementation.
 */
public class SbookingmasDefaultsApplier implements DefaultsApplier {

    private final Character characterA = new Character('A');
    private final Character characterC = new Character('C');    
    private final BigDecimal bigdecimalZERO = BigDecimal.ZERO; 
    private final ApplicationHomeVariable applicationHomeVariable;

    /**
     * Creates a <code>SbookingmasDefaultsApplier</code> instance.
     *
     * @param applicationHomeVariable the application home variable.
     */
    public SbookingmasDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    /**
     * This class implements DefaultsApplier directly, so no inherited defaults run before these.
     */
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Sbookingmas sbookingmas = (Sbookingmas) applicant;
        // Set default values on the specified entity.
        sbookingmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        sbookingmas.setLocId(applicationHomeVariable.getHomeLocId());
        sbookingmas.setStatusFlg(characterA);
        sbookingmas.setBookType(characterC);
        sbookingmas.setUserId(applicationHomeVariable.getHomeUserId());
        // today() is called once per date field, so the four dates could differ if the day changes
        // between the calls.
        sbookingmas.setDocDate(BusinessUtility.today());
        sbookingmas.setCutoffDate(BusinessUtility.today());
        sbookingmas.setStartDate(BusinessUtility.today());
        sbookingmas.setEndDate(BusinessUtility.today());
        // The currency lookup is keyed by the home organisation and the store lookup by the home
        // location.
        sbookingmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        sbookingmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        sbookingmas.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        sbookingmas.setQtyQuota(bigdecimalZERO);
        sbookingmas.setAmtQuota(bigdecimalZERO);
    }

    /**
     * No state is kept, so initialize and cleanup do nothing.
     */
    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }
}
