/*
 * Marks table rows whose storeId bean property exactly equals the destination store id given to
 * the constructor. For a matching row it supplies a localized hint text and a fixed warning color.
 * For any other row, or on any error, both methods return null. Both methods apply the same checks
 * independently and share no state besides the immutable fields.
 */
package com.solrolin.epbtls.framework.action.infothread;

import com.bririren.framework.BundleControl;
import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;

import java.awt.Color;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StoreIdColorSwitch implements IndicationSwitch {

    private static final Log LOG = LogFactory.getLog(StoreIdColorSwitch.class);


    /**
     * Loaded once per instance through the library's bundle control, so a missing bundle fails in
     * the constructor rather than at render time.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private static final String PROPERTY_STORE_ID = "storeId";
    private static final Color WARNINGCOLOR = new Color(255, 201, 14);
    
    /**
     * A null or empty value makes both methods return null for every row.
     */
    private final String destinationStoreId;
    public StoreIdColorSwitch(String destinationStoreId){
        this.destinationStoreId = destinationStoreId;
    }

    @Override
    public void cleanup() {
    }

    @Override
    public String getIndicationHint(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        try {
            if(destinationStoreId == null || destinationStoreId.length() == 0){
                return null;
            }
            // Reads the property reflectively; a non-String value throws ClassCastException, which
            // the catch below turns into null.
            String storeId = (String) PropertyUtils.getSimpleProperty(rowObject, PROPERTY_STORE_ID);
            if(storeId == null || storeId.length() == 0){
                return null;
            }
            if (storeId == null || storeId.isEmpty() || !storeId.equals(destinationStoreId)) {
                return null;
            } else {
                String message = bundle.getString("MESSAGE_DEFAULT_STORE");
                // For example, storeId "S1" with destination "S1" yields the MESSAGE_DEFAULT_STORE
                // text followed by "-->S1".
                return message + "-->" + storeId;
            }
        } catch (Throwable throwable) {
            LOG.error("Failed to getIndicationHint", throwable);
            return null;
        }
    }

    @Override
    public Color getIndicationColor(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        try {
            if(destinationStoreId == null || destinationStoreId.length() == 0){
                return null;
            }
            String storeId = (String) PropertyUtils.getSimpleProperty(rowObject, PROPERTY_STORE_ID);
            if(storeId == null || storeId.length() == 0){
                return null;
            }
            if (storeId == null || storeId.isEmpty() || !storeId.equals(destinationStoreId)) {
                return null;
            } else {
                return WARNINGCOLOR;
            }
        } catch (Throwable throwable) {
            LOG.error("Failed to getIndicationColor", throwable);
            return null;
        }
    }

}
