/*
 * Copies each source entry into the target map, but only for keys the target already contains, so
 * the target's key set acts as the list of accepted parameters. An unknown key aborts the copy and
 * shows an error instead of throwing.
 */
package com.solrolin.epbtls;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.util.Map;
import java.util.logging.Logger;

class ParametersCopier {

    void copyParameters(Map<String, Object> sourceMap, Map<String, Object> targetMap) {
        try {
            System.out.println("Source Parameters: " + sourceMap);
            System.out.println("Target Parameters: " + targetMap);
            for (String key : sourceMap.keySet()) {
                // Entries copied before an unknown key is reached stay in the target, because
                // nothing is rolled back. Which ones those are depends on the source map's
                // iteration order.
                if (!targetMap.containsKey(key)) {
                    throw new IllegalArgumentException("Parameter does not match");
                }
                targetMap.put(key, sourceMap.get(key));
            }
            System.out.println("Done. Target Parameters: " + targetMap);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            EpbSimpleMessenger.showSimpleMessage("Error setting parameters");
        }
    }

}
