/*
 * Finds the stock image file for a row object, returning a File only when a path is produced and a
 * file exists there. isApplicable tells a caller whether a row class has a stkId property at all;
 * getImageFile reads stkId, stkattr1, stkattr2 and pluId from the row by bean introspection and
 * passes them to EpbApplicationUtility.getStockImageFilePath. Any failure along the way is logged
 * and turned into a null result.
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

    @Override
    public File getImageFile(Object rowData) {
        try {
            File result;
            // stkId is read inline rather than through a helper, with the same describe-then-get
            // check, so a missing property gives null instead of an exception.
            final Map descriptorMap = PropertyUtils.describe(rowData);
            final String stkId;
            if (descriptorMap.containsKey(PROPERTY_STK_ID)) {
                final String tempStkId = (String) PropertyUtils.getProperty(rowData, PROPERTY_STK_ID);
                stkId = tempStkId;
            } else {
                stkId = null;
            }
            descriptorMap.clear();
            
            final String stkattr1 = getStkattr1(rowData);
            final String stkattr2 = getStkattr2(rowData);
            final String pluId = getPluId(rowData);
            
            // Each of three cases returns null: no stkId, no path from the lookup, or a path
            // naming no existing file.
            if (stkId == null || stkId.isEmpty()) {
                result = null;
            } else {
                final String filePath = EpbApplicationUtility.getStockImageFilePath(pluId, stkId, stkattr1, stkattr2);
                if (filePath == null || filePath.isEmpty()) {
                    result = null;
                } else {
                    final File candidateFile = new File(filePath);
                    // Existence is checked so callers receive only a File that is on disk at the
                    // time of the call.
                    if (candidateFile == null || !candidateFile.exists()) {
                        result = null;
                    } else {
                        result = candidateFile;
                    }
                }
            }
            return result;
        } catch (Throwable ex) {
            LOG.error("error getting image file", ex);
            return null;
        }
    }

    @Override
    public boolean isApplicable(Class templateClass) {
        final PropertyDescriptor[] descriptors = PropertyUtils.getPropertyDescriptors(templateClass);
        for (PropertyDescriptor descriptor : descriptors) {
            if (PROPERTY_STK_ID.equals(descriptor.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when the bean has no pluId property; any failure, including a non-String value,
     * is logged and also gives null.
     */
    private String getPluId(final Object bean) {
        try {
            final Map descriptorMap = PropertyUtils.describe(bean);
            if (descriptorMap.containsKey(PROPERTY_PLU_ID)) {
                final String retValue = (String) PropertyUtils.getProperty(bean, PROPERTY_PLU_ID);
                descriptorMap.clear();
                return retValue;
            } else {
                descriptorMap.clear();
                return null;
            }
        } catch (Throwable ex) {
            LOG.error("error getting pluId", ex);
            return null;
        }
    } // getPluId

    private String getStkattr1(final Object bean) {
        try {
            final Map descriptorMap = PropertyUtils.describe(bean);
            if (descriptorMap.containsKey(PROPERTY_STKATTR1)) {
                final String retValue = (String) PropertyUtils.getProperty(bean, PROPERTY_STKATTR1);
                descriptorMap.clear();
                return retValue;
            } else {
                descriptorMap.clear();
                return null;
            }
        } catch (Throwable ex) {
            LOG.error("error getting stkattr1", ex);
            return null;
        }
    } // getStkattr1

    private String getStkattr2(final Object bean) {
        try {
            final Map descriptorMap = PropertyUtils.describe(bean);
            if (descriptorMap.containsKey(PROPERTY_STKATTR2)) {
                final String retValue = (String) PropertyUtils.getProperty(bean, PROPERTY_STKATTR2);
                descriptorMap.clear();
                return retValue;
            } else {
                descriptorMap.clear();
                return null;
            }
        } catch (Throwable ex) {
            LOG.error("error getting stkattr2", ex);
            return null;
        }
    } // getStkattr2

    private static final Log LOG = LogFactory.getLog(StockImageLocator.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STKATTR1 = "stkattr1";
    private static final String PROPERTY_STKATTR2 = "stkattr2";
    private static final String PROPERTY_PLU_ID = "pluId";
} // StockImageLocator
