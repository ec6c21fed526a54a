/*
 * Carries the request of a pushEntitiesStream call: a properties object followed by a binary
 * payload, both optional XML elements. It has the same shape as the document variant. JAXB binds
 * the fields directly, because the accessor type is FIELD, so any logic added to these setters
 * would be skipped during unmarshalling. Callers set both values before sending and read them
 * after receiving. A null field produces no element.
 */
package com.bririren.ap;

import javax.activation.DataHandler;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlMimeType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for pushEntitiesStream complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="pushEntitiesStream"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="parameterProperties" type="{http://ap.bririren.com/}xProperties" minOccurs="0"/&gt;
 *         &lt;element name="clientDataHandler" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pushEntitiesStream", propOrder = {
    "parameterProperties",
    "clientDataHandler"
})
public class PushEntitiesStream {

    // First in propOrder and therefore first on the wire. Keep the field name and the propOrder
    // entry in step, or JAXB refuses the class.
    protected XProperties parameterProperties;
    // The octet-stream MIME type tells JAXB to treat the base64Binary element as raw binary
    // content, read and written through the DataHandler.
    @XmlMimeType("application/octet-stream")
    protected DataHandler clientDataHandler;

    /**
     * Gets the value of the parameterProperties property.
     * 
     * @return
     *     possible object is
     *     {@link XProperties }
     *     
     */
    public XProperties getParameterProperties() {
        return parameterProperties;
    }

    /**
     * Sets the value of the parameterProperties property.
     * 
     * @param value
     *     allowed object is
     *     {@link XProperties }
     *     
     */
    public void setParameterProperties(XProperties value) {
        this.parameterProperties = value;
    }

    /**
     * Gets the value of the clientDataHandler property.
     * 
     * @return
     *     possible object is
     *     {@link DataHandler }
     *     
     */
    public DataHandler getClientDataHandler() {
        return clientDataHandler;
    }

    /**
     * Sets the value of the clientDataHandler property.
     * 
     * @param value
     *     allowed object is
     *     {@link DataHandler }
     *     
     */
    public void setClientDataHandler(DataHandler value) {
        this.clientDataHandler = value;
    }

}
