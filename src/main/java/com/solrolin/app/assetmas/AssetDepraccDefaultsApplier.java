/*
 * Fills defaults for a new AssetDepracc row: first the base database defaults, then a distribution
 * rate of 100 and the asset and organisation ids of the current asset row. initialize must run
 * before applyDefaults, since it finds the Assetmas value context by class name, and cleanup drops
 * that reference.
 */
package com.solrolin.app.assetmas;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.AssetDepracc;
import com.bririren.pst.entity.Assetmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class AssetDepraccDefaultsApplier extends DatabaseDefaultsApplier {

    public void applyDefaults(Object applicant, ValueContext[] applicantValueContexts) {
        super.applyDefaults(applicant, applicantValueContexts);
        AssetDepracc assetDepracc = (AssetDepracc) applicant;
        assetDepracc.setDistRate(new BigDecimal(100));
        // If no Assetmas context was found, or cleanup has already run, the ids stay as the base
        // applier left them.
        if (assetmasValueContext != null) {
            assetDepracc.setAssetId((String) assetmasValueContext.getContextValue(PROPERTY_ASSET_ID));
            assetDepracc.setOrgId((String) assetmasValueContext.getContextValue(PROPERTY_ORG_ID));
        }
    }

    public void initialize(ValueContext[] applicationValueContexts) {
        super.initialize(applicationValueContexts);
        assetmasValueContext = ValueContextUtility.findValueContext(applicationValueContexts, Assetmas.class.getName());
    }

    public void cleanup() {
        super.cleanup();
        assetmasValueContext = null;
    }

    public AssetDepraccDefaultsApplier(ApplicationHomeVariable applicationHomeVbl) {
        this.applicationHomeVariable = applicationHomeVbl;
    }
    private ValueContext assetmasValueContext;
    private final ApplicationHomeVariable applicationHomeVariable;
    private static final String PROPERTY_ASSET_ID = "assetId";
    private static final String PROPERTY_ORG_ID = "orgId";
}
