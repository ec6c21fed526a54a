/*
 * Copies one ApplicationHomeVariable's content onto another by delegating to
 * EpbBeansUtility.copyContent with source first, target second.
 */
package com.solrolin.epbtls;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;

class ApplicationHomeVariableCopier {

    void copyApplicationHomeVariable(final ApplicationHomeVariable source, final ApplicationHomeVariable target) {
        EpbBeansUtility.copyContent(source, target);
    }
}
