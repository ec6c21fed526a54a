/*
 * Returns a new DocIdCriteriaReformer on each call, exposing that package-private class outside
 * its package.
 */
package com.solrolin.epbtls.framework.reformer;

import com.bririren.framework.CriteriaReformer;

public class CriteriaReformerMarks {
    public synchronized static CriteriaReformer DocIdCriteriaReformer() {
        return new DocIdCriteriaReformer();
    }

}
