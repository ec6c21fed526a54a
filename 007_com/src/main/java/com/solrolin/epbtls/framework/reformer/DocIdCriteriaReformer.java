/*
 * Reworks a set of search criteria when a document id is given. reform takes the docId item out of
 * the collection. If that item's value is not blank, reform clears the values of every remaining
 * item and returns true. In every other case it returns false and leaves the remaining items
 * unchanged.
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

    @Override
    public String getTriggerFieldName() {
        return PROPERTY_DOC_ID;
    }

    @Override
    public boolean reform(Collection<CriteriaItem> reformingCriteriaItems, ValueContext[] valueContexts) {
        // Only the first docId item is taken. It is removed through the iterator even when its
        // value later proves blank and false is returned.
        CriteriaItem docIdCriteria = null;
        Iterator<CriteriaItem> iterator = reformingCriteriaItems.iterator();
        while (iterator.hasNext()) {
            CriteriaItem criteriaItem = iterator.next();
            String fieldName = criteriaItem.getFieldName();
            if (PROPERTY_DOC_ID.equals(fieldName)) {
                docIdCriteria = criteriaItem;
                iterator.remove();
                break;
            }
        }
        if (docIdCriteria == null) {
            return false;
        }

        Object docIdCriteriaValue = docIdCriteria.getValue();
        // A null value or one made only of whitespace counts as no document id; for example "  "
        // returns false.
        if (docIdCriteriaValue == null || docIdCriteriaValue.toString().trim().isEmpty()) {
            return false;
        }

        // a given doc id clears all remaining criteria values
        for (CriteriaItem criteriaItem : reformingCriteriaItems) {
            // Range and list operators hold several values, so they are cleared as a whole. IS
            // NULL and IS NOT NULL carry no value, so they become an equality test against null.
            // Any other item just has its value set to null. The keyword strings compared here
            // include their surrounding spaces.
            if (" BETWEEN ".equals(criteriaItem.getKeyWord())
                    || " IN ".equals(criteriaItem.getKeyWord())
                    || " NOT IN ".equals(criteriaItem.getKeyWord())) {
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

    private static final Log LOG = LogFactory.getLog(DocIdCriteriaReformer.class);

    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_DOC_DATE = "docDate";
}
