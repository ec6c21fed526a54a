/*
 * Carries a batch request made of one optional parameterProperties block followed by any number of
 * procedure entries, bound by JAXB field access in that order. The procedure list has no setter.
 * Callers fill it through getProcedure, which creates the list on first use, and the list order is
 * the order in which the procedure elements are marshalled.
 */
package com.bririren.ap;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for batchRunProcedure complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="batchRunProcedure"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="parameterProperties" type="{http://ap.bririren.com/}xProperties" minOccurs="0"/&gt;
 *         &lt;element name="procedure" type="{http://ap.bririren.com/}xProcedure" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "batchRunProcedure", propOrder = {
    "parameterProperties",
    "procedure"
})
public class BatchRunProcedure {

    // A single XProperties value, or null when the parameterProperties element is absent.
    protected XProperties parameterProperties;
    // This field may stay null until getProcedure is first called. The getter is the only method
    // here that reads it.
    protected List<XProcedure> procedure;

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
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the procedure property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProcedure().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link XProcedure }
     * 
     * 
     */
    public List<XProcedure> getProcedure() {
        // Lazy creation means callers never receive null. For example, a fresh object returns an
        // empty list of size 0, and adding two items afterwards yields two procedure elements.
        if (procedure == null) {
            procedure = new ArrayList<XProcedure>();
        }
        // Returns the same list object on every call, so changes made by callers are exactly what
        // gets marshalled.
        return this.procedure;
    }

}
