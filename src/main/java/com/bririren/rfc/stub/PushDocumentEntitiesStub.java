/*
 * Uploads a caller-prepared stream of document entities to the push web service, together with the
 * session values and document type and interval, and returns the server's reply as Properties.
 */
package com.bririren.rfc.stub;

import com.bririren.ap.XProperties;
import com.bririren.rfc.util.XPropertiesAdapter;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;

import javax.activation.DataHandler;

public class PushDocumentEntitiesStub {
    
    public Properties pushDocumentEntitiesStream(
            String charset,
            String appCode,
            String orgId,
            String locId,
            String userId,
            String docType,
            String docInterval,
            DataHandler clientDataHandler) {
        // With no port nothing is sent and null is returned; the caller's handler is not read.
        if (EpbWebServiceConsumer.port == null) {
            return null;
        }
        Map<String, Object> propertyMap = new HashMap<>();
        propertyMap.put("dbId", EpbSharedObjects.getDbId());
        propertyMap.put("timeZoneId", TimeZone.getDefault().getID());
        propertyMap.put("charset", charset);
        propertyMap.put("appCode", appCode);
        propertyMap.put("orgId", orgId);
        propertyMap.put("locId", locId);
        propertyMap.put("userId", userId);
        // The site number goes into the map alongside the session values, and docType and
        // docInterval are passed as given.
        propertyMap.put("siteNum", EpbSharedObjects.getSiteNum());
        propertyMap.put("docType", docType);
        propertyMap.put("docInterval", docInterval);
        XProperties xProperties = 
                EpbWebServiceConsumer.port.pushDocumentEntitiesStream(
                    XPropertiesAdapter.toXProperties(propertyMap), 
                    clientDataHandler);
        // A null reply stays null rather than becoming an empty Properties.
        if (xProperties == null) {
            return null;
        }
        return XPropertiesAdapter.toProperties(xProperties);
    }
    
}
