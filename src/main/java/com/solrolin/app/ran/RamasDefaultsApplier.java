/*
 * Fills a new Ramas header from the application home given to the constructor. It copies the
 * organisation, location, user, employee and department ids and adds that organisation's home
 * currency at rate one. Status is 'A' and the document date is today; initialize and cleanup do
 * nothing.
 */
package com.solrolin.app.ran;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Ramas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class RamasDefaultsApplier implements DefaultsApplier{
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character flagActive = 'A';
    private final BigDecimal zero = BigDecimal.ZERO, one = BigDecimal.ONE;
    
    public void applyDefaults(Object applicant, ValueContext[] contexts) {
        final Ramas ramas = (Ramas) applicant;
        ramas.setOrgId(applicationHomeVariable.getHomeOrgId()); //get from application home
        ramas.setLocId(applicationHomeVariable.getHomeLocId()); //get from application home
        ramas.setUserId(applicationHomeVariable.getHomeUserId()); //get from application home
        ramas.setEmpId(applicationHomeVariable.getHomeEmpId()); //get from application home
        ramas.setDeptId(applicationHomeVariable.getHomeDeptId()); //get from application home
        
        // The currency lookup uses the same home organisation id set above, and the rate is fixed
        // at one alongside that currency.
        ramas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        ramas.setCurrRate(one);
        ramas.setStatusFlg(flagActive);
        ramas.setDocDate(BusinessUtility.today());
    }

    public void cleanup() {
    }

    public void initialize(ValueContext[] arg0) {
    
    }       
    
    
    public RamasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;

    }

}
