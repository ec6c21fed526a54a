/*
 * Fills in defaults for new route shop rows, stamping each one with the truckrouteId of the
 * current header. initialize finds the value context named by the Truckroutemas class,
 * applyDefaults copies that context's truckrouteId after the base defaults, and cleanup releases
 * it. Outside that window, new rows keep the base defaults only.
 */
package com.solrolin.app.truckroute;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.TruckrouteShop;
import com.bririren.pst.entity.Truckroutemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class TruckrouteShopDefaultsApplier extends DatabaseDefaultsApplier {
    
    @Override
    public void applyDefaults(Object obj, ValueContext[] valueContext) {
        super.applyDefaults(obj, valueContext);
        TruckrouteShop truckrouteShop = (TruckrouteShop) obj;
        // If no header context was found in initialize, truckrouteId is left as the base class set
        // it.
        if (truckroutemasValueContext != null) {
            truckrouteShop.setTruckrouteId((String) truckroutemasValueContext.getContextValue(PROPERTY_TRUCKROUTE_ID));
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
    
    
    public TruckrouteShopDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        orgId = applicationHomeVariable.getHomeOrgId();
    }
    
    private final String orgId;
    
    private ValueContext truckroutemasValueContext;
    
    private static final String PROPERTY_TRUCKROUTE_ID = "truckrouteId";

}
