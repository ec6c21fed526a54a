/*
 * Calls three SIP XML operations on the shared web service port directly, without a progress
 * dialog, so each call runs on the caller's thread. Import sends a byte payload for a SIP record
 * key and returns the service reply. The two exports return the byte array the service produces.
 * Each method returns null when no service is set up or when the call throws.
 */
package com.solrolin.epbwsc;

import com.bririren.ap.ReturnValueManager;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;

import java.util.logging.Logger;

public class ImportSipXmlPerformer {

    ReturnValueManager importSipXml(final String charSet, final String siteNum, final String userId, final String sipmasRecKey, final byte[] data) {
        // A missing service handle yields null before any remote call is made.
        if ( EpbWebServiceConsumer.epbWebService == null ) {
            return null;
        }

        try {
            // The database id comes from the shared session objects; the data bytes are passed as
            // the same array the caller gave.
            ReturnValueManager rvm = EpbWebServiceConsumer.port.importSipXml(EpbSharedObjects.getDbId(), charSet, siteNum, userId, sipmasRecKey, data);

            return rvm;
        } catch ( Throwable throwable ) {
            // Logs any Throwable at the configured level and returns null instead of propagating
            // it.
            Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);

            return null;
        }
    }

    /**
     * Returns the exported bytes for one record key, or null if no service exists or the call
     * fails.
     */
    byte[] exportSipXml(final String charSet, final String userId, final String recKey) {
        if ( EpbWebServiceConsumer.epbWebService == null ) {
            return null;
        }

        try {
            byte[] data = EpbWebServiceConsumer.port.exportSipXml(EpbSharedObjects.getDbId(), charSet, userId, recKey);

            return data;
        } catch ( Throwable throwable ) {
            Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);

            return null;
        }
    }

    /**
     * Same as exportSipXml, but also forwards an appCode alongside the record key.
     */
    byte[] exportSipXmlDoc(final String charSet, final String userId, final String appCode, final String recKey) {
        if ( EpbWebServiceConsumer.epbWebService == null ) {
            return null;
        }

        try {
            byte[] data = EpbWebServiceConsumer.port.exportSipXmlDoc(EpbSharedObjects.getDbId(), charSet, userId, appCode, recKey);

            return data;
        } catch ( Throwable throwable ) {
            // Failures here are logged in the same way as the other two methods and produce null.
            Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);

            return null;
        }
    }

}
