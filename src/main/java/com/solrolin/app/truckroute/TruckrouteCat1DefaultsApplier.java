/*
 * Fills in defaults for new route category rows and links each row to the current header.
 * initialize looks up the value context registered under the Truckroutemas class name, and
 * applyDefaults copies that context's truckrouteId onto the new row after the base defaults.
 * cleanup drops the reference, so rows are only linked between initialize and cleanup.
 */
package com.solrolin.app.truckroute;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.TruckrouteCat1;
import com.bririren.pst.entity.Truckroutemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class TruckrouteCat1DefaultsApplier extends DatabaseDefaultsApplier {
    
    @Override
    public void applyDefaults(Object obj, ValueContext[] valueContext) {
        super.applyDefaults(obj, valueContext);
        TruckrouteCat1 truckrouteCat1 = (TruckrouteCat1) obj;
        // If no header context was found, truckrouteId keeps whatever value the base defaults
        // assigned.
        if (truckroutemasValueContext != null) {
            truckrouteCat1.setTruckrouteId((String) truckroutemasValueContext.getContextValue(PROPERTY_TRUCKROUTE_ID));
        }

    }
    
    @Override
    public void initialize(ValueContext[] valueContext) {
        super.initialize(valueContext);
        truckroutemasValueContext = ValueContextUtility.findValueContext(valueContext, Truckroutemas.class.getName());
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
        truckroutemasValueContext = null;
    }
    
    
    public TruckrouteCat1DefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        orgId = applicationHomeVariable.getHomeOrgId();
    }
    
    private final String orgId;
    
    private ValueContext truckroutemasValueContext;
    
    private static final String PROPERTY_TRUCKROUTE_ID = "truckrouteId";

}
