/*
 * Builds an EnqsumShortCutControlPanel and returns it as a plain JPanel. Unlike the other getters
 * here, there is no catch, so constructor exceptions reach the caller.
 */
package com.solrolin.epbtls;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.internal.EnqsumShortCutControlPanel;
import com.solrolin.epbtls.internal.WhereClauseCollector;

import javax.swing.JPanel;

class EnqsumShortCutControlPanelGetter {

    /**
     * Passes null both for the alternative privilege app code and for the final constructor
     * argument.
     */
    JPanel getEnqsumShortCutControlPanel(
            ApplicationHomeVariable applicationHomeVariable, WhereClauseCollector whereClauseCollector,
            WhereClauseCollector backupWhereClauseCollector) {
        EnqsumShortCutControlPanel enqsumShortCutControlPanel = new EnqsumShortCutControlPanel(applicationHomeVariable, whereClauseCollector, backupWhereClauseCollector,null,null);
        return enqsumShortCutControlPanel;
    }

    /**
     * Same as the overload above but forwards the given alternative privilege app code; the final
     * argument stays null.
     */
    JPanel getEnqsumShortCutControlPanel(
            ApplicationHomeVariable applicationHomeVariable, WhereClauseCollector whereClauseCollector,
            WhereClauseCollector backupWhereClauseCollector, String alternativePrivilegeControlAppCode
            ) {
        EnqsumShortCutControlPanel enqsumShortCutControlPanel = new EnqsumShortCutControlPanel(applicationHomeVariable, whereClauseCollector, backupWhereClauseCollector,alternativePrivilegeControlAppCode,null);
        return enqsumShortCutControlPanel;
    }
}
