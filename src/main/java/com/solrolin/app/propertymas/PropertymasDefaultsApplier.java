/*
 * Sets the starting values of a new Propertymas row: org from the application home, status 'A',
 * and zero for the washing maximum and the washing, water and electricity unit prices.
 */
package com.solrolin.app.propertymas;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Propertymas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class PropertymasDefaultsApplier extends DatabaseDefaultsApplier {
    
    
    
    public PropertymasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    public void applyDefaults(Object applicant,ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        Propertymas propertymas = (Propertymas)applicant;
        // The org is read at each call rather than once at construction, so it follows any change
        // to the home org.
        propertymas.setOrgId(applicationHomeVariable.getHomeOrgId());
        propertymas.setStatusFlg(characterA);
        propertymas.setWashingMaxAmt(BigDecimal.ZERO);
        propertymas.setWashingUnitPrice(BigDecimal.ZERO);
        propertymas.setWaterUnitPrice(BigDecimal.ZERO);
        propertymas.setElectricityUnitPrice(BigDecimal.ZERO);
    }
    
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }
    
    public void cleanup() {
        super.cleanup();
    }
    
    private final Character characterA = new Character('A');
    private final ApplicationHomeVariable applicationHomeVariable;
}
