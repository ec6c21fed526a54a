/*
 * Two overloads construct an EnqsumShortCutControlPanel for a home variable and where-clause
 * collector and return it as a plain JPanel. The two-argument form passes null as the alternative
 * privilege control app code; the three-argument form passes the caller's code through.
 */
package com.solrolin.epbtls;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.internal.EnqsumShortCutControlPanel;
import com.solrolin.epbtls.internal.WhereClauseCollector;

import javax.swing.JPanel;

class EnqsumShortCutControlPanelGetter {
    
    JPanel getEnqsumShortCutControlPanel(ApplicationHomeVariable applicationHomeVariable, WhereClauseCollector whereClauseCollector) {
        
        final EnqsumShortCutControlPanel enqsumShortCutControlPanel = new EnqsumShortCutControlPanel(applicationHomeVariable, whereClauseCollector, null);
        return enqsumShortCutControlPanel;
        
    }
    
    JPanel getEnqsumShortCutControlPanel(ApplicationHomeVariable applicationHomeVariable, WhereClauseCollector whereClauseCollector, String alternativePrivilegeControlAppCode) {
        
        final EnqsumShortCutControlPanel enqsumShortCutControlPanel = new EnqsumShortCutControlPanel(applicationHomeVariable, whereClauseCollector, alternativePrivilegeControlAppCode);
        return enqsumShortCutControlPanel;
        
    }
    
}
