/*
 * Prepares interface documents for posting to the transfer service. create_Trans_Webservice builds
 * a port for the service from its WSDL address, zipString packs a document into a one-entry zip,
 * and xmlStringReplace escapes text placed into that document. The methods share no state, only
 * the constants that name the service, the port and the zip entry.
 */
package com.solrolin.app.saexgn.upload;

import com.bririren.trans.EPBTRANS;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Service;

/**
 * Helpers for posting sales export lines as interface documents to the transfer service: opens
 * the service port at the transfer address, zips an interface document and escapes text for XML.
 */
public class SaexgUpload {

    private static final String NAMESPACE = "http://trans.bririren.com/";
    private static final String SERVICE_NAME = "EPB_TRANSService";
    private static final String PORT_NAME = "EPB_TRANSPort";
    private static final String ENTRY_NAME = "data.xml";

    /**
     * Opens a port of the transfer service whose WSDL is at the given address (for example
     * "http://localhost:9081/EPB_TRANS/EPB_TRANS?wsdl").
     */
    public EPBTRANS create_Trans_Webservice(String wsdl) throws MalformedURLException {
        // A null address throws NullPointerException here. Surrounding blanks are trimmed before
        // the text becomes a URL, and a malformed address throws MalformedURLException from the
        // URL constructor.
        String address = wsdl.trim();
        Service service = Service.create(new URL(address), new QName(NAMESPACE, SERVICE_NAME));
        EPBTRANS port = service.getPort(new QName(NAMESPACE, PORT_NAME), EPBTRANS.class);
        Map<String, Object> requestContext = ((BindingProvider) port).getRequestContext();
        // The endpoint is the WSDL address with everything from the first '?' removed, so calls go
        // to the service path rather than to the WSDL query. An address without '?' is used whole.
        int queryIndex = address.indexOf('?');
        requestContext.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, queryIndex < 0 ? address : address.substring(0, queryIndex));
        return port;
    }

    /**
     * The document as a zip archive with one entry, encoded in UTF-8.
     */
    public byte[] zipString(String document) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        try {
            zip.putNextEntry(new ZipEntry(ENTRY_NAME));
            zip.write((document == null ? "" : document).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } finally {
            // Closing the zip stream writes the archive's closing directory into the byte buffer,
            // so toByteArray must come after it. The finally block also closes the stream when a
            // write throws.
            zip.close();
        }
        return bytes.toByteArray();
    }

    /**
     * The text with the XML special characters escaped; null becomes an empty string.
     */
    public static String xmlStringReplace(String text) {
        if (text == null) {
            return "";
        }
        // Each character is checked once, so text that already holds an entity is escaped again.
        // For example "&amp;" becomes "&amp;amp;" and "a<b" becomes "a&lt;b".
        StringBuilder escaped = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            switch (c) {
                case '&': escaped.append("&amp;"); break;
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '"': escaped.append("&quot;"); break;
                case '\'': escaped.append("&apos;"); break;
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }
}
