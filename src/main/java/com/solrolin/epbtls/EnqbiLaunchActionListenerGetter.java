/*
 * Builds a Swing action listener that, on each click, opens the ENQBI application with the
 * caller's home variable, both where-clause collectors and an alternative privilege app code.
 * These values are captured when the listener is built, so every click passes the same objects.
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

    ActionListener getEnqbiLaunchActionListener(
            final ApplicationHomeVariable applicationHomeVariable,
            final WhereClauseCollector whereClauseCollector,
            final WhereClauseCollector backupWhereClauseCollector,
            final String alternativePrivilegeControlAppCode) {
        try {
            ActionListener actionListener = new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    try {
                        // A fresh map is built on every click, so one launch never sees entries
                        // left from another.
                        Map<String,Object> parameterMap = new HashMap<String,Object>();
                        parameterMap.put("WHERE_CLAUSE_COLLECTOR",whereClauseCollector);
                        parameterMap.put("BACKUP_WHERE_CLAUSE_COLLECTOR",backupWhereClauseCollector);
                        parameterMap.put("CALLER_HOME_VARIABLE",applicationHomeVariable);
                        parameterMap.put("ALTERNATIVE_PRIVILEGE_CONTROL_APP_CODE",alternativePrivilegeControlAppCode);

                        EpbApplicationUtility.callEpbApplication("ENQBI",parameterMap,null);

                    } catch (Throwable throwable) {
                         Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                         EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            };
            return actionListener;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // If building the listener fails, a listener that does nothing is returned, so callers
            // can attach it without a null check.
            return new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                }
            };
        }
    }
}
