/*
 * Reads and writes the bean through PropertyUtils, so it works on any bean with String locId and
 * storeId properties. Whether the current store belongs to the location is checked by a
 * bound-parameter query on STOREMAS, and the fallback comes from
 * EpbCommonQueryUtility.getDefaultStoreId. Every step runs inside one try, so a failure is only
 * logged.
 */
package com.solrolin.app.posshop;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When the shop's location changes, keeps its store only if the store belongs to the new
 * location; otherwise the store becomes the location's default store. An empty location clears
 * the store.
 */
class CustomizeLocIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeLocIdAutomator.class);
    private static final String locIdFieldName = "locId";
    private static final String storeIdFieldName = "storeId";
    private static final String EMPTY = "";

    @Override
    public String getSourceFieldName() {
        return locIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{storeIdFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            String locId = (String) PropertyUtils.getProperty(bean, locIdFieldName);
            if (locId == null || locId.length() == 0) {
                PropertyUtils.setProperty(bean, storeIdFieldName, EMPTY);
                return;
            }
            String storeId = (String) PropertyUtils.getProperty(bean, storeIdFieldName);
            // An empty store skips the query and goes straight to the default; for example, locId
            // L1 with no store picks L1's default store.
            if (storeId != null && storeId.length() != 0) {
                List stores = LocalPersistence.getResultList(Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ? AND LOC_ID = ?", new Object[]{storeId, locId});
                if (stores != null && !stores.isEmpty()) {
                    // The rows serve only as an existence check, so the list is emptied once a
                    // match is known.
                    stores.clear();
                    return;
                }
            }
            String defaultStoreId = EpbCommonQueryUtility.getDefaultStoreId(locId);
            // A location without a default store leaves storeId as an empty string, not null.
            PropertyUtils.setProperty(bean, storeIdFieldName, defaultStoreId == null ? EMPTY : defaultStoreId);
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        }
    }

    @Override
    public void cleanup() {
    }
}
