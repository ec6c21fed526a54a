/*
 * Fills in defaults for a new PropertyMeter row. initialize must run first: it finds the
 * Propertymas value context once, and applyDefaults reads propertyId from it. cleanup drops that
 * reference.
 */
package com.solrolin.app.propertymas;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.PropertyMeter;
import com.bririren.pst.entity.Propertymas;

import java.math.BigDecimal;

public class PropertyMeterDefaultsApplier extends DatabaseDefaultsApplier{
    
    
    
    public PropertyMeterDefaultsApplier() {
    }
    
    /**
     * After the base defaults, sets status and type to 'A' and amount to zero. propertyId is
     * copied only when a Propertymas context was found; otherwise it stays as the base applier
     * left it.
     */
    public void applyDefaults(Object applicant,ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        PropertyMeter propertyMeter = (PropertyMeter)applicant;
        propertyMeter.setStatusFlg(characterA);
        propertyMeter.setType(characterA);
        propertyMeter.setAmount(BigDecimal.ZERO);
        if(propertymasValueContext != null){
            propertyMeter.setPropertyId((String) propertymasValueContext.getContextValue(PROPERTY_PROPERTY_ID));
        }
    }
    
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // Looks up the context by the Propertymas class name, which is the key the parent block's
        // context is found under.
        propertymasValueContext = ValueContextUtility.findValueContext(valueContexts, Propertymas.class.getName());
    }
    
    public void cleanup() {
        super.cleanup();
        propertymasValueContext = null;
    }
    
    private final Character characterA = new Character('A');
    private ValueContext propertymasValueContext;
    private static final String PROPERTY_PROPERTY_ID = "propertyId";
}
