/*
 * Gives each new route header row 'Y' for all seven week flags. The flags are set after the base
 * class defaults, so they override any week-flag values those defaults assign. initialize and
 * cleanup only pass through to the base class.
 */
package com.solrolin.app.truckroute;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Truckroutemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class TruckroutemasDefaultsApplier extends DatabaseDefaultsApplier {
    
    @Override
    public void applyDefaults(Object obj, ValueContext[] valueContext) {
        super.applyDefaults(obj, valueContext);
        Truckroutemas truckroutemas = (Truckroutemas) obj;
        
        // One Character instance is shared by all seven setters. Character values are immutable.
        truckroutemas.setWeek1Flg(characterY);
        truckroutemas.setWeek2Flg(characterY);
        truckroutemas.setWeek3Flg(characterY);
        truckroutemas.setWeek4Flg(characterY);
        truckroutemas.setWeek5Flg(characterY);
        truckroutemas.setWeek6Flg(characterY);
        truckroutemas.setWeek7Flg(characterY);
    }
    
    @Override
    public void initialize(ValueContext[] valueContext) {
        super.initialize(valueContext);
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
    }
    
    
    public TruckroutemasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    // -------------------------------------------------------------------------
    // members
    
    private final ApplicationHomeVariable applicationHomeVariable;
    
    private final Character characterY = new Character('Y');

}
