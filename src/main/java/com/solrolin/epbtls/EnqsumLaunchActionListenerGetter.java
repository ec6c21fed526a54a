/*
 * Creates an ActionListener that opens the ENQSUM application through
 * EpbApplicationUtility.callEpbApplication on each event. It passes the where-clause collector,
 * caller home variable and alternative privilege control app code captured when the listener was
 * built. Launch errors are caught inside actionPerformed, logged at the global level and shown to
 * the user, so nothing propagates to the event dispatch thread. If building the listener fails, a
 * listener that does nothing is returned instead of null.
 */
package com.solrolin.epbtls;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.internal.WhereClauseCollector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

class EnqsumLaunchActionListenerGetter {
    
    ActionListener getEnqsumLaunchActionListener(final ApplicationHomeVariable applicationHomeVariable, final WhereClauseCollector whereClauseCollector, final String alternativePrivilegeControlAppCode) {
        
        try {   
            final ActionListener actionListener = new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    try {
                        // A new map is built on each click, so each launch gets its own parameter
                        // set; a null alternative code is still stored under its key, since
                        // HashMap accepts null values.
                        final Map<String, Object> parameterMap = new HashMap<String, Object>();
                        parameterMap.put("WHERE_CLAUSE_COLLECTOR", whereClauseCollector);
                        parameterMap.put("CALLER_HOME_VARIABLE", applicationHomeVariable);
                        parameterMap.put("ALTERNATIVE_PRIVILEGE_CONTROL_APP_CODE", alternativePrivilegeControlAppCode);
                        EpbApplicationUtility.callEpbApplication("ENQSUM", parameterMap, null);
                    } catch (Throwable t) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            };
            return actionListener;
        } catch (Throwable t){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    return;
                }
            };
        }
    }
}
