/*
 * Finds the stock image file for a bean by reading its stkId and skuId properties through Commons
 * BeanUtils reflection and passing them to EpbApplicationUtility.getSkuStockImageFilePath.
 * isApplicable checks a class's property descriptors to decide whether this locator fits beans of
 * that class. getImageFile then returns a File only when the resolved path is non-empty and exists
 * on disk. Each failure is logged and becomes a null result rather than an exception.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.ImageLocator;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.beans.PropertyDescriptor;
import java.io.File;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StockImageLocator implements ImageLocator {

    public StockImageLocator() {
    }

    /**
     * Returns null for a missing or empty stkId, for a null or empty path, or for a file that is
     * not on disk. skuId may be null and is still passed on, so a bean with stkId "A1" and no
     * skuId asks for the path of (null, "A1").
     */
    @Override
    public File getImageFile(Object bean) {
        File imageFile = null;
        try {
            // describe reads every readable property of the bean. An exception from any getter, or
            // a ClassCastException when stkId is not a String, therefore lands in the catch below.
            final Map propDescMap = PropertyUtils.describe(bean);
            final String stkId = propDescMap.containsKey(PROPERTY_STK_ID) ? (String) (PropertyUtils.getProperty(bean, PROPERTY_STK_ID)) : null;
            propDescMap.clear();
            // getSkuId catches its own errors, so a failing skuId getter yields null here instead
            // of aborting the lookup.
            final String pluId = getSkuId(bean);
            if (stkId == null || stkId.isEmpty()) {
                imageFile = null;
            } else {
                final String imageFilePath = EpbApplicationUtility.getSkuStockImageFilePath(pluId, stkId);
                if ((imageFilePath == null) || (imageFilePath.isEmpty())) {
                    imageFile = null;
                } else {
                    imageFile = new File(imageFilePath);
                    // The exists check turns a path that points at a missing file into null.
                    if (imageFile == null || !imageFile.exists()) {
                        imageFile = null;
                    }
                }
            }
        } catch (Throwable ex) {
            LOG.error("error getting image file", ex);
            imageFile = null;
        }

        return imageFile;
    }

    /**
     * Matches on the property name alone, so any class whose descriptors include stkId qualifies,
     * whether or not it also has skuId.
     */
    @Override
    public boolean isApplicable(Class classType) {
        final PropertyDescriptor[] propDescArr = PropertyUtils.getPropertyDescriptors(classType);
        for (PropertyDescriptor propDesc : propDescArr) {
            if (PROPERTY_STK_ID.equals(propDesc.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns skuId when describe lists it, and null when it is absent or reading it fails. A
     * non-String value throws ClassCastException inside the try and also yields null.
     */
    private String getSkuId(Object bean) {
        try {
            final Map propDescMap = PropertyUtils.describe(bean);
            if (propDescMap.containsKey(PROPERTY_SKU_ID)) {
                final String pluId = (String) (PropertyUtils.getProperty(bean, PROPERTY_SKU_ID));
                propDescMap.clear();
                return pluId;
            } else {
                propDescMap.clear();
                return null;
            }
        } catch (final Throwable ex) {
            LOG.error("error getting pluId", ex);
            return null;
        }
    }

    /**
     * Same lookup pattern as getSkuId, for the stkattr1 property.
     */
    private String getStkattr1(Object bean) {
        try {
            final Map propDescMap = PropertyUtils.describe(bean);
            if (propDescMap.containsKey(PROPERTY_STKATTR1)) {
                final String attr = (String) (PropertyUtils.getProperty(bean, PROPERTY_STKATTR1));
                propDescMap.clear();
                return attr;
            } else {
                propDescMap.clear();
                return null;
            }
        } catch (final Throwable ex) {
            LOG.error("error getting stkattr1", ex);
            return null;
        }
    }

    /**
     * Same lookup pattern as getSkuId, for the stkattr2 property.
     */
    private String getStkattr2(Object bean) {
        try {
            final Map propDescMap = PropertyUtils.describe(bean);
            if (propDescMap.containsKey(PROPERTY_STKATTR2)) {
                final String attr = (String) (PropertyUtils.getProperty(bean, PROPERTY_STKATTR2));
                propDescMap.clear();
                return attr;
            } else {
                propDescMap.clear();
                return null;
            }
        } catch (final Throwable ex) {
            LOG.error("error getting stkattr2", ex);
            return null;
        }
    }

    private static final Log LOG = LogFactory.getLog(StockImageLocator.class);

    /**
     * Bean property names used for reflective lookup; they must match the beans' accessor names,
     * e.g. getStkId for stkId.
     */
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STKATTR1 = "stkattr1";
    private static final String PROPERTY_STKATTR2 = "stkattr2";
    private static final String PROPERTY_SKU_ID = "skuId";

}
