/*
 * Runs a site check against the remote service on the calling thread, with no progress dialog. The
 * port receives the current database id followed by charset, site number, version number and key,
 * and the formatted result is printed before it is returned.
 */
package com.solrolin.epbwsc;

import com.bririren.ap.ReturnValueManager;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.util.logging.Logger;

class SiteCheckPerformer {
    
    ReturnValueManager consumeSiteCheck(final String charset,
            final String siteNum,
            final String epVersionNum,
            final String macKey) {
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }
        // Any Throwable is logged and mapped to null, so null means either no service or a failed
        // call.
        try {
            ReturnValueManager _return = EpbWebServiceConsumer.port.fTransSiteCheck(EpbSharedObjects.getDbId(),
                    charset,
                    siteNum,
                    epVersionNum,
                    macKey);
            System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(_return));
            return _return;
        } catch (Throwable ex) {
            Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            return null;
        }
    }
    
}
