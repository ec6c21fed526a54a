/*
 * Decides field by field whether a row may be edited. One rule is added ahead of the inherited
 * check, and every case it does not reject goes on to the superclass. That rule needs the block's
 * template class, the field name, a non-null row and the DOCDATE setting to all match before it
 * reads docId.
 */
package com.solrolin.app.worptn;

import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Worptmas;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Field rules of the document: with the DOCDATE setting "Y" the Worptmas document date is locked once the document has an id; everything else follows the default rules (registered privileges).
 */
public class WorptnSecurityControl extends DefaultSecurityControl {

    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_DOC_ID = "docId";

    @Override
    public boolean isUpdateFieldAllowed(final Block block, final Object rowObject, final String fieldName) {
        if (Worptmas.class.equals(block.getTemplateClass())
                && PROPERTY_DOC_DATE.equals(fieldName)
                && rowObject != null
                && "Y".equals(BusinessUtility.getSetting("DOCDATE"))) {
            final Object docId = getProperty(rowObject, PROPERTY_DOC_ID);
            // A docId whose text is empty counts as missing, so the date stays editable until the
            // document gets an id.
            if (docId != null && docId.toString().length() != 0) {
                return false;
            }
        }
        return super.isUpdateFieldAllowed(block, rowObject, fieldName);
    }

    /**
     * Reads a property through PropertyUtils; any exception, such as a missing property, gives
     * null, and a null leaves the date editable.
     */
    private static Object getProperty(final Object bean, final String propertyName) {
        try {
            return PropertyUtils.getProperty(bean, propertyName);
        } catch (Exception ex) {
            return null;
        }
    }
}
