/*
 * Seeds a new Whbintrnlinebin from its parent Whbintrnline line. initialize finds the line's
 * ValueContext among the supplied contexts and cleanup drops it, so applyDefaults must run between
 * those two calls. If no line context was found, applyDefaults leaves the bin untouched. Otherwise
 * the bin copies the line's quantity, unit, ratio, stock quantity and unit id, plus a default bin
 * for the line's stock item in the home organisation.
 */
package com.solrolin.app.whbintrnn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Whbintrnline;
import com.bririren.pst.entity.Whbintrnlinebin;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class WhbintrnlinebinDefaultsApplier implements DefaultsApplier {
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Set by initialize and cleared by cleanup; null means no parent line context is available.
     */
    private ValueContext whbintrnlineValueContext;
    private String PROPERTY_STK_ID = "stkId";
    private String PROPERTY_UOM_QTY= "uomQty";
    private String PROPERTY_UOM_RATIO= "uomRatio";
    private String PROPERTY_UOM = "uom";
    private String PROPERTY_STK_QTY = "stkQty";
    private String PROPERTY_UOM_ID = "uomId";

    public WhbintrnlinebinDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    public void initialize(ValueContext[] vcs) {
        whbintrnlineValueContext = ValueContextUtility.findValueContext(vcs, Whbintrnline.class.getName());
        
    }
    
    public void cleanup() {
        whbintrnlineValueContext = null;
    }
    
    public void applyDefaults(Object bean, ValueContext[] vcs) {
        Whbintrnlinebin bin = (Whbintrnlinebin) bean;
        if (whbintrnlineValueContext != null) {
            String stkId = (String)whbintrnlineValueContext.getContextValue(PROPERTY_STK_ID);
            // A null or blank stock id leaves whbinId unset; for example "  " trims to empty and
            // skips the lookup.
            if (stkId != null) {
                if (!stkId.trim().equals("")) {
                    String defaultBin = BusinessUtility.getStkDefBin(stkId, applicationHomeVariable.getHomeOrgId());
                    bin.setWhbinId(defaultBin);
                }
            }
            // These values are copied even when null, so a missing field on the line sets the
            // bin's field to null. The casts throw ClassCastException if the line holds a value of
            // another type.
            BigDecimal uomQty = (BigDecimal)whbintrnlineValueContext.getContextValue(PROPERTY_UOM_QTY);
            bin.setUomQty(uomQty);
            
            String uom = (String)whbintrnlineValueContext.getContextValue(PROPERTY_UOM);
            bin.setUom(uom);
            
            BigDecimal uomRatio = (BigDecimal)whbintrnlineValueContext.getContextValue(PROPERTY_UOM_RATIO);
            bin.setUomRatio(uomRatio);
            
            BigDecimal stkQty = (BigDecimal)whbintrnlineValueContext.getContextValue(PROPERTY_STK_QTY);
            bin.setStkQty(stkQty);
            
            String uomId = (String)whbintrnlineValueContext.getContextValue(PROPERTY_UOM_ID);
            bin.setUomId(uomId);

        }

    }

}
