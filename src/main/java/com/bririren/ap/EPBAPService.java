/*
 * JAX-WS client service that hands out proxies for the EPB_APPort endpoint typed as EPBAP. The
 * constructors without a URL use the WSDL location that the static initializer builds once. If
 * that URL could not be parsed, the saved exception is thrown when one of those constructors runs,
 * not when the class loads. The other constructors take a caller's WSDL location, and optionally a
 * service name and features.
 */
package com.bririren.ap;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "EPB_APService", 
                  targetNamespace = "http://ap.bririren.com/",
                  wsdlLocation = "file:/D:/EPB-SVN/trunk/nbp/EPBWSC/xml-resources/web-service-references/EPB_AP/wsdl/203.0.113.10_9080/EPB_AP_EPBSH/EPB_AP.wsdl") 
public class EPBAPService extends Service {

    private final static URL EPBAPSERVICE_WSDL_LOCATION;
    /**
     * Null when the default URL parsed; otherwise it holds the wrapped parse failure until
     * __getWsdlLocation rethrows it.
     */
    private final static WebServiceException EPBAPSERVICE_EXCEPTION;
    private final static QName EPBAPSERVICE_QNAME = new QName("http://ap.bririren.com/", "EPB_APService");

    static {
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("file:/D:/EPB-SVN/trunk/nbp/EPBWSC/xml-resources/web-service-references/EPB_AP/wsdl/203.0.113.10_9080/EPB_AP_EPBSH/EPB_AP.wsdl");
        } catch (MalformedURLException ex) {
            // Catching here keeps a malformed URL from breaking class initialization, so
            // constructors that take a URL still work.
            e = new WebServiceException(ex);
        }
        EPBAPSERVICE_WSDL_LOCATION = url;
        EPBAPSERVICE_EXCEPTION = e;
    }

    /**
     * Throws the saved WebServiceException if the default URL failed to parse.
     */
    public EPBAPService() {
        super(__getWsdlLocation(), EPBAPSERVICE_QNAME);
    }

    public EPBAPService(WebServiceFeature... features) {
        super(__getWsdlLocation(), EPBAPSERVICE_QNAME, features);
    }

    /**
     * Never reads the default URL, so a bad default cannot affect this path.
     */
    public EPBAPService(URL wsdlLocation) {
        super(wsdlLocation, EPBAPSERVICE_QNAME);
    }

    public EPBAPService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, EPBAPSERVICE_QNAME, features);
    }

    public EPBAPService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public EPBAPService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     *
     * @return
     *     returns EPBAP
     */
    @WebEndpoint(name = "EPB_APPort")
    public EPBAP getEPBAPPort() {
        // The namespace and local name must match a port declared in the WSDL for getPort to find
        // it.
        return super.getPort(new QName("http://ap.bririren.com/", "EPB_APPort"), EPBAP.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns EPBAP
     */
    @WebEndpoint(name = "EPB_APPort")
    public EPBAP getEPBAPPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://ap.bririren.com/", "EPB_APPort"), EPBAP.class, features);
    }

    // Rethrows the failure from building the default WSDL URL, if any.
    private static URL __getWsdlLocation() {
        if (EPBAPSERVICE_EXCEPTION != null) {
            throw EPBAPSERVICE_EXCEPTION;
        }
        return EPBAPSERVICE_WSDL_LOCATION;
    }

}
