/*
 * Sends a byte payload to the remote transData operation, along with the shared database id and
 * the client's default time zone id, and returns the bytes the service replies with. The call runs
 * on the caller's thread without a progress dialog. Null is returned when the shared service is
 * not set up or when anything throws.
 */
package com.solrolin.epbwsc;

import com.bririren.ap.EPBAP;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;

import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * A class with method to consume transData web service
 * 
 */
public class TransDataPerformer {

    /**
     * Consumes transData web service, sending the client time zone along with the data
     */
    byte[] transData(String charset, String siteNum, String userId, String orgId, String locId, String type, String recKey, byte[] data) {
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }
        try {
            EPBAP port = EpbWebServiceConsumer.epbWebService.getEPBAPPort();

            TimeZone timeZone = TimeZone.getDefault();
            // Reads the JVM default zone each time, so changes made at runtime with
            // TimeZone.setDefault are picked up.
            String clientTimeZoneId = timeZone.getID();
            System.out.println("clientTimeZoneId=" + clientTimeZoneId);
            return port.transData(EpbSharedObjects.getDbId(), clientTimeZoneId, charset, siteNum, userId, orgId, locId, type, recKey, data);
        } catch (Throwable t) {
            Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
        }
        return null;
    }
}
