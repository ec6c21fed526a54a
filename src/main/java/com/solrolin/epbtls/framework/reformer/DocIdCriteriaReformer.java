/*
 * Narrows a search to a document ID when one is given. reform removes the docId criterion from the
 * collection. If that criterion has a non-blank value, it resets every other criterion so that
 * only the document ID filters the search. Loc ID is kept when the DOCLOC setting is Y. It returns
 * true only when that reset happened.
 */
package com.solrolin.epbtls.framework.reformer;

import com.bririren.framework.CriteriaItem;
import com.bririren.framework.CriteriaReformer;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When a doc ID criteria value is given, clear the values of the other criteria items
 * (keeping loc ID when the DOCLOC setting is Y)
 */
class DocIdCriteriaReformer implements CriteriaReformer {

    private static final Log LOG = LogFactory.getLog(DocIdCriteriaReformer.class);
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_LOC_ID = "locId";
    private static final String YES = "Y";
    /**
     * The setting is read once when the reformer is created, so later changes to it are not seen
     * by this instance.
     */
    private final String docLocSetting = BusinessUtility.getSetting("DOCLOC");

    @Override
    public String getTriggerFieldName() {
        return PROPERTY_DOC_ID;
    }

    @Override
    public boolean reform(Collection<CriteriaItem> reformingCriteriaItems, ValueContext[] valueContexts) {
        CriteriaItem docIdCriteriaItem = null;
        for (Iterator<CriteriaItem> iterator = reformingCriteriaItems.iterator(); iterator.hasNext();) {
            final CriteriaItem criteriaItem = iterator.next();
            final String fieldName = criteriaItem.getFieldName();
            if (PROPERTY_DOC_ID.equals(fieldName)) {
                docIdCriteriaItem = criteriaItem;
                // The docId item is removed from the caller's collection itself, even when reform
                // later returns false for a blank value.
                iterator.remove();
                break;
            }
        }
        if (docIdCriteriaItem == null) {
            return false;
        }
        final Object docIdCriteriaItemValue = docIdCriteriaItem.getValue();
        // A blank or whitespace doc ID reports no reform, although the item has already been
        // removed.
        if (docIdCriteriaItemValue == null || docIdCriteriaItemValue.toString().trim().isEmpty()) {
            return false;
        }

        for (CriteriaItem criteriaItem : reformingCriteriaItems) {
            final String fieldName = criteriaItem.getFieldName();
            // Loc ID is kept only when the setting is exactly "Y".
            if (YES.equals(docLocSetting) && PROPERTY_LOC_ID.equals(fieldName)) {
                continue;
            }
            // Keywords are compared with their surrounding spaces. Multi-value operators lose all
            // their values, and null checks become "=" with a null value so they no longer filter.
            if (" BETWEEN ".equals(criteriaItem.getKeyWord()) || " IN ".equals(criteriaItem.getKeyWord()) || " NOT IN ".equals(criteriaItem.getKeyWord())) {
                criteriaItem.clearValues();
            } else if (" IS NULL ".equals(criteriaItem.getKeyWord()) || " IS NOT NULL ".equals(criteriaItem.getKeyWord())) {
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(null);
            } else {
                criteriaItem.setValue(null);
            }
        }
        return true;
    }

    public DocIdCriteriaReformer() {
    }
}
