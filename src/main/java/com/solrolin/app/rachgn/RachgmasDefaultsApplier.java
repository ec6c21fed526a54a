/*
 * Fills a new master record from the logged-in home context. It sets the organisation, location,
 * user, employee and department ids, the organisation's home currency at a rate of one, status 'A'
 * and today's date as the document date. Only applyDefaults acts; initialize and cleanup are
 * empty, so no state is kept between calls.
 */
package com.solrolin.app.rachgn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Rachgmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class RachgmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public RachgmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Rachgmas rachgmas = (Rachgmas)applicant;
        rachgmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        rachgmas.setLocId(applicationHomeVariable.getHomeLocId());
        rachgmas.setUserId(applicationHomeVariable.getHomeUserId());
        rachgmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        rachgmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        
        // The currency comes from a query on the home organisation on each call; currRate is then
        // fixed at one.
        rachgmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        rachgmas.setCurrRate(bigdecimalONE);
        
        rachgmas.setStatusFlg(characterA);
        // docDate takes BusinessUtility's current date at the moment the record is defaulted.
        rachgmas.setDocDate(BusinessUtility.today());

    }

    public void initialize(ValueContext[] valueContexts) {

    }

    public void cleanup() {

    }
    
    private final Character characterA = new Character('A');
    private final BigDecimal bigdecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigdecimalONE = BigDecimal.ONE;
}
