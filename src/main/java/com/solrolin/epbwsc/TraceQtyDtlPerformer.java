/*
 * Calls the remote trace-quantity-detail operation directly on the calling thread, with no
 * progress dialog, and returns its ReturnValueManager or null.
 */
package com.solrolin.epbwsc;

import com.bririren.ap.ReturnValueManager;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.util.logging.Logger;

class TraceQtyDtlPerformer {
    
    ReturnValueManager consumeTraceQtyDtl(final String charSet,
            final String siteNum,
            final String userId,
            final String appCode,
            final String recKey) {
        // Null here means no service is set up; the catch below gives the same null on failure.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }
        try {
            ReturnValueManager returnValueManager = EpbWebServiceConsumer.port.traceQtydtl(EpbSharedObjects.getDbId(), charSet, siteNum, userId, appCode, recKey);
            System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            return returnValueManager;
        } catch (Throwable t) {
            // Failures of any kind are logged with their stack trace and swallowed, so the caller
            // sees only null.
            Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            return null;
        }
    }
    
}
