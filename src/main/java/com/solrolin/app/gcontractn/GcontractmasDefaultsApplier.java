/*
 * Stamps a new Gcontractmas header from the session's home values: organisation, location, user,
 * employee and department. It sets status 'A', today's document and delivery dates, the
 * organisation's home currency at rate 1, the system default discount, and a zero lump-sum
 * discount. The validity comes from the VALIDITY application setting, and an empty setting is
 * stored as null rather than an empty string.
 */
package com.solrolin.app.gcontractn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Gcontractmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class GcontractmasDefaultsApplier implements DefaultsApplier {
    
    private final Character characterA = 'A';
    
    private final BigDecimal bigdecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigdecimalONE = BigDecimal.ONE;
    
    
    private final ApplicationHomeVariable applicationHomeVariable;
    
    public GcontractmasDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override
    public void initialize(ValueContext[] contexts) {
        
    }
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] contexts) {
        final Gcontractmas master = (Gcontractmas) applicant;
        
        master.setOrgId(applicationHomeVariable.getHomeOrgId());
        
        master.setLocId(applicationHomeVariable.getHomeLocId());
        
        master.setStatusFlg(characterA);
        
        master.setUserId(applicationHomeVariable.getHomeUserId());
        master.setEmpId(applicationHomeVariable.getHomeEmpId());
        master.setDeptId(applicationHomeVariable.getHomeDeptId());
        
        master.setDocDate(BusinessUtility.today());
        master.setDlyDate(BusinessUtility.today());
        // The currency is looked up from the home organisation, and the rate on the next line is
        // fixed at 1 to match that home currency.
        master.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        master.setCurrRate(bigdecimalONE);
        
        master.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        master.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        
        master.setLumpsumDisc(bigdecimalZERO);
        String validityId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "VALIDITY");
        // Both null and "" from the setting leave validity null, so a blank setting never appears
        // as an empty string.
        master.setValidity(validityId != null && !validityId.isEmpty() ? validityId :  null);
        
    }
    
    public void cleanup() {
        
    }
    
}
