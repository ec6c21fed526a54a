/*
 * Copies every entry of one parameter map into another with putAll, so keys already in the target
 * take the source's values. Both maps are printed before and after the copy.
 */
package com.solrolin.epbtls;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.util.Map;
import java.util.logging.Logger;

class ParametersCopier {

    void copyParameters(Map<String, Object> source, Map<String, Object> target) {
        try {
            System.out.println("Source Parameters: " + source);
            System.out.println("Target Parameters: " + target);
            target.putAll(source);
            System.out.println("Done. Target Parameters: " + target);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            EpbSimpleMessenger.showSimpleMessage("Error setting parameters");
        }
    }
}
