/*
 * isConfigured decides whether callers use the service at all. open builds a JAX-WS proxy for
 * EPBTRANS from the WSDL at the address, points its requests at that address without the query,
 * and sets connect and request timeouts. Every call to open makes a new proxy and so reads the
 * WSDL again.
 */
package com.bririren.trans;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Service;

/**
 * Opens a port of the transfer service at a WSDL address (TRANS_URL, e.g.
 * "http://localhost:9081/EPB_TRANS/EPB_TRANS?wsdl").
 */
final class TransferServicePort {

    static final String NAMESPACE = "http://trans.bririren.com/";
    static final String SERVICE_NAME = "EPB_TRANSService";
    static final String PORT_NAME = "EPB_TRANSPort";

    /**
     * True when a transfer service address is set.
     */
    static boolean isConfigured(String wsdl) {
        return wsdl != null && !wsdl.trim().isEmpty();
    }

    static EPBTRANS open(String wsdl) throws MalformedURLException {
        // Trimmed because isConfigured accepts an address with surrounding spaces.
        String address = wsdl.trim();
        Service service = Service.create(new URL(address), new QName(NAMESPACE, SERVICE_NAME));
        EPBTRANS port = service.getPort(new QName(NAMESPACE, PORT_NAME), EPBTRANS.class);
        Map<String, Object> requestContext = ((BindingProvider) port).getRequestContext();
        int queryIndex = address.indexOf('?');
        // An address ending in "?wsdl" sends requests to the same path without "?wsdl"; an address
        // with no '?' is used whole.
        requestContext.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, queryIndex < 0 ? address : address.substring(0, queryIndex));
        requestContext.put("com.sun.xml.ws.connect.timeout", CONNECT_TIMEOUT);
        requestContext.put("com.sun.xml.ws.request.timeout", REQUEST_TIMEOUT);
        return port;
    }

    private TransferServicePort() {
    }

    /**
     * Milliseconds: 10 seconds to connect, and REQUEST_TIMEOUT is 30 × 60000 = 1,800,000, that is
     * 30 minutes for a reply.
     */
    private static final int CONNECT_TIMEOUT = 10000;
    private static final int REQUEST_TIMEOUT = 30 * 60000;
}
