/*
 * An Automator whose source field is assetLocId and whose only target is assetLocName. action
 * reads the id through bean reflection, fetches the matching ASSET_LOCATION row, and copies that
 * row's name into the object. initialize and cleanup do nothing, so each call is independent.
 */
package com.solrolin.app.assetmas;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.AssetLocation;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomAssetLocNameAutomator implements Automator {
    private final String assetLocIdFieldName = "assetLocId";
    private final String assetLocNameFieldName = "assetLocName";

    public CustomAssetLocNameAutomator() {
    }

    @Override
    public String getSourceFieldName() {
        return assetLocIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{assetLocNameFieldName};
    }

    @Override
    public void initialize(ValueContext[] vcArr) {
    }

    @Override
    public void action(Object obj, ValueContext[] vcArr) {
        try {
            String assetLocId = (String) PropertyUtils.getProperty(obj, assetLocIdFieldName);
            // A null or empty id leaves assetLocName untouched and skips the database lookup.
            if (assetLocId == null || assetLocId.length() == 0) {
                return;
            }

            AssetLocation assetLocation = (AssetLocation) EpbApplicationUtility.getSingleEntityBeanResult(AssetLocation.class,
                    "SELECT * FROM ASSET_LOCATION WHERE ASSET_LOC_ID = ? ", Arrays.asList(new Object[]{assetLocId}));

            // When no location matches, the existing name is left as it is rather than cleared.
            if (assetLocation == null) {
                return;
            } else {
                // The property map is checked first, so objects without an assetLocName property
                // are skipped instead of raising an error on set.
                Map properties = PropertyUtils.describe(obj);
                if (properties.containsKey(assetLocNameFieldName)) {
                    PropertyUtils.setProperty(obj, assetLocNameFieldName, assetLocation.getName());
                }
            }

        } catch (Exception ex) {
            // Any reflection or lookup failure is logged and swallowed, so the caller never sees
            // an exception from this automator.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomAssetLocNameAutomator.class);
}
