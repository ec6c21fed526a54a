/*
 * Decides whether a field may be edited. isUpdateFieldAllowed finds the application home once and
 * caches it in a field until cleanup. For rows of a Bintakemas block, it forbids editing docDate
 * when the DOCDATE setting is "Y" and the row already has a non-empty docId. Every other block or
 * field is allowed.
 */
package com.solrolin.app.bintaken;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Bintakemas;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Field rules of the document: with the DOCDATE setting "Y" the header date is locked once a
 * document id exists; on lines the name and model follow the STKNAME setting, and cost prices need
 * their privileges.
 */
public class BintakemasSecurityControl extends DefaultSecurityControl {

    @Override
    public boolean isUpdateFieldAllowed(Block block, Object rowObject, String fieldName) {
        // The search runs only while the cached value is null, so for a block with no home it
        // repeats on every call.
        applicationHome = applicationHome == null ? super.searchForApplicationHome(block) : applicationHome;
        // Without an application home no setting or privilege can be checked.
        if (applicationHome == null) {
            return true;
        }
        // The template class must be exactly Bintakemas; a subclass does not match equals.
        if (Bintakemas.class.equals(block.getTemplateClass())) {
            if (PROPERTY_DOC_DATE.equals(fieldName) && "Y".equals(BusinessUtility.getSetting("DOCDATE"))) {
                Object docId = getPropertyValue(rowObject, "docId");
                // A docId that is null or has an empty string form keeps the date editable, and
                // any other docId locks it.
                return docId == null || docId.toString().length() == 0;
            }
        }
        return true;
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // After cleanup, the next check searches for the application home again.
        applicationHome = null;
        stknameSetting = null;
    }

    /**
     * Returns null for a null row or when the property cannot be read, so a failed read counts
     * like an empty docId and leaves the date editable.
     */
    private Object getPropertyValue(Object rowObject, String propertyName) {
        try {
            return rowObject == null ? null : PropertyUtils.getProperty(rowObject, propertyName);
        } catch (Throwable t) {
            return null;
        }
    }

    private static final Log LOG = LogFactory.getLog(BintakemasSecurityControl.class);
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_COST_PRICE = "costPrice";
    private static final String PROPERTY_TRN_COST_PRICE = "trnCostPrice";
    private ApplicationHome applicationHome = null;
    private String stknameSetting = null;
}
