package com.solrolin.app.skumas;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Skumas;
import com.bririren.pst.entity.SkumasWh;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

/**
 * Fills a warehouse row with the home org, the default store, warehouse and bin from the app
 * settings, and the parent SKU id.
 */
public class SkumasWhDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_SKU_ID = "skuId";

    private ValueContext skumasValueContext;

    private final String orgId;
    

    /** Apply default values on the given target.
     *
     * @param applicant the target to which the defaults are applied.
     * @param valueContexts the array of {@link com.bririren.framework.ValueContext ValueContext}, which may play critical role in determining default values.
     */
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        SkumasWh skumasWh = (SkumasWh) applicant;
        skumasWh.setOrgId(this.orgId);
        // The store, warehouse and bin settings are read once in the constructor, so they are not
        // read again for each row.
        skumasWh.setDefStoreId(this.storeIdSetting);
        skumasWh.setDefWhId(this.whIdSetting);
        skumasWh.setDefBinId(this.binIdSetting);

        // With no Skumas context found in initialize, the SKU id is not set here.
        if (skumasValueContext != null) {
            skumasWh.setSkuId((String) this.skumasValueContext.getContextValue(PROPERTY_SKU_ID));
        }
    }

    /** Initialize <code>DatabaseDefaultsApplier</code>.
     * @param valueContexts contexts with which the <code>DatabaseDefaultsApplier</code> should be initialized. 
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        skumasValueContext = ValueContextUtility.findValueContext(valueContexts, Skumas.class.getName());

    }

    /** Perform cleanup once application of defaults is finished.
     *
     */
    @Override
    public void cleanup() {
        super.cleanup();
        // Cleared so a later initialize has to look up the parent again instead of using an old
        // one.
        skumasValueContext = null;

    }

    
    
    private final String storeIdSetting;

    private final String whIdSetting;

    private final String binIdSetting;

    private final ApplicationHomeVariable applicationHomeVariable;
    
    
    

    public SkumasWhDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;
        // The home org is read once in the constructor, so every row this applier fills gets the
        // same org.
        this.orgId = applicationHomeVariable.getHomeOrgId();

        storeIdSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "STOREID");
        whIdSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "WHID");
        binIdSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "BINID");
    }
}
