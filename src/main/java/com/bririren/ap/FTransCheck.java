/*
 * Request wrapper for the fTrans_Check operation: one optional string parameter, named sDB_ID in
 * XML and sdbId in Java, bound through field access.
 */
package com.bririren.ap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for fTrans_Check complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="fTrans_Check"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="sDB_ID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fTrans_Check", propOrder = {
    "sdbId"
})
public class FTransCheck {

    // The XML name sDB_ID cannot be derived from sdbId, so the annotation supplies it. propOrder
    // refers to sdbId.
    @XmlElement(name = "sDB_ID")
    protected String sdbId;

    /**
     * Gets the value of the sdbId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSdbId() {
        // Null when the request carried no sDB_ID element.
        return sdbId;
    }

    /**
     * Sets the value of the sdbId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSdbId(String value) {
        // A null value omits sDB_ID when the request is marshalled.
        this.sdbId = value;
    }

}
