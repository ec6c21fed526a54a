/*
 * Calls the shared web service port directly, with no progress dialog, to generate documents from
 * a sales record. It returns the reply, or null when no service is set up or the call throws.
 */
package com.solrolin.epbwsc;

import com.bririren.ap.ReturnValueManager;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.util.logging.Logger;

class LesEpbPerformer {

    ReturnValueManager importSalesmasGeneratedoc(final String charset, final String orgId, final String locId, final String salesmasRecKey, final String userID, final String type) {

        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }

        try {
            // The site number comes from the shared session objects, so callers supply none; the
            // database id is taken from the same place.
            final ReturnValueManager rvm = EpbWebServiceConsumer.port.importSalesmasGenerateDoc(EpbSharedObjects.getDbId(), charset, EpbSharedObjects.getSiteNum(), orgId, locId, salesmasRecKey, userID, type);
            System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
            return rvm;
        } catch (Throwable throwable) {
            // Any Throwable is logged at the configured level and replaced by a null result.
            Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            return null;
        }
    }

}
