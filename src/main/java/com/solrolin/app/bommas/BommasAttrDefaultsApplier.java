/*
 * Fills in defaults for a new BommasAttr row. After the inherited defaults, it copies the stock ID
 * from the BOMMAS value context when there is one, then stamps the creation date and the home user
 * ID. initialize looks up that context and cleanup clears it, so applyDefaults uses the context
 * found by the latest initialize.
 */
package com.solrolin.app.bommas;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Bommas;
import com.bririren.pst.entity.BommasAttr;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.util.Date;

public class BommasAttrDefaultsApplier extends DatabaseDefaultsApplier {
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        BommasAttr bommasAttr = (BommasAttr) applicant;

        // Without a BOMMAS context, the stock ID keeps whatever the inherited defaults set.
        if (bommasValueContext != null) {
            bommasAttr.setStkId((String) bommasValueContext.getContextValue(PROPERTY_STK_ID));
        }
        bommasAttr.setCreateDate(new Date());
        // The creating user comes from the home variable passed to the constructor, not from the
        // value contexts.
        bommasAttr.setCreateUserId(applicationHomeVariable.getHomeUserId());
    }
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        this.bommasValueContext = ValueContextUtility.findValueContext(valueContexts, Bommas.class.getName());
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
        this.bommasValueContext = null;
    }
    
    public BommasAttrDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    private static final String PROPERTY_STK_ID = "stkId";
    private ValueContext bommasValueContext;
    private final ApplicationHomeVariable applicationHomeVariable;
    
}
