/*
 * Carries the request of a runProcedure call: a properties object and a procedure object, written
 * in that order as optional XML elements. JAXB binds the two fields directly, so the getters and
 * setters are only for callers building or reading the request in Java.
 */
package com.bririren.ap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for runProcedure complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="runProcedure"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="parameterProperties" type="{http://ap.bririren.com/}xProperties" minOccurs="0"/&gt;
 *         &lt;element name="procedure" type="{http://ap.bririren.com/}xProcedure" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "runProcedure", propOrder = {
    "parameterProperties",
    "procedure"
})
public class RunProcedure {

    // Listed first in propOrder, so it is written before procedure. The order in the XML follows
    // propOrder, not the order of field declarations.
    protected XProperties parameterProperties;
    // Left null when the request has no procedure element. Nothing here checks that a procedure
    // was supplied before the request is sent.
    protected XProcedure procedure;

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
     * Gets the value of the procedure property.
     * 
     * @return
     *     possible object is
     *     {@link XProcedure }
     *     
     */
    public XProcedure getProcedure() {
        return procedure;
    }

    /**
     * Sets the value of the procedure property.
     * 
     * @param value
     *     allowed object is
     *     {@link XProcedure }
     *     
     */
    public void setProcedure(XProcedure value) {
        this.procedure = value;
    }

}
