/*
 * Creates an ActionListener that, on each event, opens the ENQBI application through
 * EpbApplicationUtility.callEpbApplication. It passes the where-clause collector, the caller's
 * home variable and the alternative privilege control app code as named parameters. These three
 * arguments are captured once, when the listener is built, and reused for every click. Errors
 * while launching are logged and shown inside actionPerformed rather than passed on to the Swing
 * event thread.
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

class EnqbiLaunchActionListenerGetter {
    
    ActionListener getEnqbiLaunchActionListener(final ApplicationHomeVariable applicationHomeVariable, final WhereClauseCollector whereClauseCollector, final String alternativePrivilegeControlAppCode) {
        
        try {   
            final ActionListener actionListener = new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        // A new map is built on each click, so one launch's parameters never carry
                        // over to the next; a null alternative code is still stored under its key.
                        final Map<String, Object> parameterMap = new HashMap<String, Object>();
                        parameterMap.put("WHERE_CLAUSE_COLLECTOR", whereClauseCollector);
                        parameterMap.put("CALLER_HOME_VARIABLE", applicationHomeVariable);
                        parameterMap.put("ALTERNATIVE_PRIVILEGE_CONTROL_APP_CODE", alternativePrivilegeControlAppCode);
                        EpbApplicationUtility.callEpbApplication("ENQBI", parameterMap, null);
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
            // If building the listener fails, a listener that does nothing is returned, so callers
            // can attach the result without a null check.
            return new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    return;
                }
            };
        }
        
    }
    
}
