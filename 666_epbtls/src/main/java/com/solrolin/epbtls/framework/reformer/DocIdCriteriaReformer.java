/*
 * Rewrites query criteria around a document id: docId is reported as the trigger field, and reform
 * pulls the first docId item out of the given collection. Only a docId item testing "=" against a
 * non-blank value makes reform reset every remaining item and return true; otherwise it returns
 * false.
 */
package com.solrolin.epbtls.framework.reformer;

import com.bririren.framework.CriteriaItem;
import com.bririren.framework.CriteriaReformer;
import com.bririren.framework.ValueContext;

import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class DocIdCriteriaReformer implements CriteriaReformer {

    private static final Log LOG = LogFactory.getLog(DocIdCriteriaReformer.class);

    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_DOC_DATE = "docDate";

    @Override
    public String getTriggerFieldName() {
        return PROPERTY_DOC_ID;
    }

    @Override
    public boolean reform(Collection<CriteriaItem> reformingCriteriaItems, ValueContext[] valueContexts) {
        CriteriaItem docIdCriteriaItem = null;
        // The iterator's remove takes the item out of the caller's collection itself; a second
        // docId item would stay in the collection and be reset below.
        for (Iterator<CriteriaItem> iterator = reformingCriteriaItems.iterator(); iterator.hasNext();) {
            CriteriaItem criteriaItem = iterator.next();
            String fieldName = criteriaItem.getFieldName();
            if (PROPERTY_DOC_ID.equals(fieldName)) {
                docIdCriteriaItem = criteriaItem;
                iterator.remove();
                break;
            }
        }
        if (docIdCriteriaItem == null) {
            return false;
        }
        String docIdCriteriaItemKeyWord = docIdCriteriaItem.getKeyWord();
        Object docIdCriteriaItemValue = docIdCriteriaItem.getValue();
        if (!"=".equals(docIdCriteriaItemKeyWord)) {
            return false;
        }
        if (docIdCriteriaItemValue == null || docIdCriteriaItemValue.toString().trim().isEmpty()) {
            return false;
        }
        for (CriteriaItem criteriaItem : reformingCriteriaItems) {

            // For example an item with keyword "like" and value "A%" leaves here as "=" with a
            // null value.
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(null);

        }
        return true;
    }

}
