/*
 * Static factory that returns a new DocIdCriteriaReformer on each call.
 */
package com.solrolin.epbtls.framework.reformer;

import com.bririren.framework.CriteriaReformer;

public final class CriteriaReformerMarks {

    public static synchronized CriteriaReformer DocIdCriteriaReformer() {
        return new DocIdCriteriaReformer();
    }
}
