/*
 * Forwards sixteen caller-supplied strings to the tinyWizard web-service operation, with the
 * shared database id put first, and hands back its ReturnValueManager. The call runs directly on
 * the calling thread with no progress dialog, and its formatted result is printed to standard
 * output.
 */
package com.solrolin.epbwsc;

import com.bririren.ap.ReturnValueManager;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.util.logging.Logger;

class WizardPerformer {

    ReturnValueManager consumeTinyWizard(final String charSet, final String siteNum, final String userId, final String appCode, final String orgId, final String locId, final String accId, final String storeId, final String stkId, final String currId, final String docDate, final String stkattr1, final String stkattr2, final String stkattr3, final String stkattr4, final String stkattr5) {
        // When the shared service reference is unset, the port is not touched and null comes back.
        // A failed call yields the same null, so callers cannot tell the two cases apart.
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }
        try {
            ReturnValueManager output = EpbWebServiceConsumer.port.tinyWizard(
                    EpbSharedObjects.getDbId(), charSet, siteNum, userId, appCode, orgId, locId, accId, storeId,
                    stkId, currId, docDate, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
            System.out.println(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(output));
            return output;
        } catch (Throwable ex) {
            // failures are logged and reported to the caller as a null result
            Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            return null;
        }
    }
}
