/*
 * Finds a bean's VIP image file by reading its vipId property with Commons BeanUtils and resolving
 * it through EpbApplicationUtility.getVipImageFilePath. isApplicable tells whether a class exposes
 * a vipId property, and getImageFile returns the file only if the path is non-empty and exists on
 * disk; otherwise it returns null.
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

public class VipImageLocator implements ImageLocator {

    public VipImageLocator() {
    }

    /**
     * Returns null for a missing or empty vipId, a null or empty path, or a file not on disk. Any
     * Throwable is logged and also gives null.
     */
    @Override
    public File getImageFile(Object bean) {
        File imageFile = null;
        try {
            final Map propDescMap = PropertyUtils.describe(bean);
            // describe reads every readable property, so a throwing getter or a non-String vipId
            // ends in the catch below.
            final String vipId = propDescMap.containsKey(PROPERTY_VIP_ID) ? (String) (PropertyUtils.getProperty(bean, PROPERTY_VIP_ID)) : null;
            propDescMap.clear();
            if (vipId == null || vipId.isEmpty()) {
                imageFile = null;
            } else {
                final String imageFilePath = EpbApplicationUtility.getVipImageFilePath(vipId);
                if ((imageFilePath == null) || (imageFilePath.isEmpty())) {
                    imageFile = null;
                } else {
                    imageFile = new File(imageFilePath);
                    // The exists check turns a path to a missing file into null.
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
     * Matches on the descriptor name only, so any class that describes a vipId property qualifies.
     */
    @Override
    public boolean isApplicable(Class classType) {
        final PropertyDescriptor[] propDescArr = PropertyUtils.getPropertyDescriptors(classType);
        for (PropertyDescriptor propDesc : propDescArr) {
            if (PROPERTY_VIP_ID.equals(propDesc.getName())) {
                return true;
            }
        }
        return false;
    }

    private static final Log LOG = LogFactory.getLog(VipImageLocator.class);

    private static final String PROPERTY_VIP_ID = "vipId";

}
