/*
 * Wraps a SOAP fault as a checked Java exception, pairing the Throwable message with the package's
 * Exception bean as fault detail. The superclass is written as java.lang.Exception because the
 * simple name Exception resolves to the package's own bean class here.
 */
package com.bririren.ap;

import javax.xml.ws.WebFault;

/**
 * The fault that the operations declaring {@code throws Exception_Exception} raise; its fault bean
 * is {@link com.bririren.ap.Exception}.
 */
@WebFault(name = "Exception", targetNamespace = "http://ap.bririren.com/")
public class Exception_Exception
    extends java.lang.Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private com.bririren.ap.Exception faultInfo;

    /**
     * 
     * @param faultInfo
     * @param message
     */
    public Exception_Exception(String message, com.bririren.ap.Exception faultInfo) {
        // The message goes to Throwable and faultInfo is stored as given, null included, so
        // getFaultInfo may return null.
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @param faultInfo
     * @param cause
     * @param message
     */
    public Exception_Exception(String message, com.bririren.ap.Exception faultInfo, Throwable cause) {
        // Same as the two-argument form, but the cause is also recorded on Throwable so the
        // original failure stays in the stack trace.
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: com.bririren.ap.Exception
     */
    public com.bririren.ap.Exception getFaultInfo() {
        return faultInfo;
    }

}
