/*
 * Checks a user's login credentials and hardware key against the web service and returns its
 * ReturnValueManager, or null. Unlike the dialog-based calls, it runs the port call directly on
 * the caller's thread. It needs the static epbWebService and port fields of EpbWebServiceConsumer
 * to be set.
 */
package com.solrolin.epbwsc;

import com.bririren.ap.ReturnValueManager;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.util.logging.Logger;

class CheckLoginPerformer {
    
    ReturnValueManager consumeCheckLogin(
            final String charset,
            final String siteNum,
            final String userId,
            final String userPassword,
            final String hwKey){
        // Without a configured service, null is returned and no request is sent.
        if(EpbWebServiceConsumer.epbWebService == null){
            return null;
        }
        try{
            // The database id comes from EpbSharedObjects; the other five values are forwarded in
            // parameter order.
            ReturnValueManager returnValue = EpbWebServiceConsumer.port.checkLogin(
                    EpbSharedObjects.getDbId(),
                    charset,
                    siteNum,
                    userId,
                    userPassword,
                    hwKey);
            System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValue));
            return returnValue;
        }catch(Throwable t){
            // Every Throwable is logged and swallowed, so the caller sees null instead of an
            // exception.
            Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            return null;
        }
    }
}
