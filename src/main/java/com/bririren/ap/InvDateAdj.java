/*
 * Carries the four string arguments of an invDateAdj request (db_id, charSet, invPostKey and
 * date), bound to XML by JAXB through the fields themselves. Marshalling writes the elements in
 * propOrder order. Unmarshalling sets each field straight from its element and leaves it null when
 * the element is missing, since every element has minOccurs 0. Nothing checks content, so date is
 * passed on as whatever text the caller supplies.
 */
package com.bririren.ap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for invDateAdj complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="invDateAdj"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="db_id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="charSet" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="invPostKey" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="date" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "invDateAdj", propOrder = {
    "dbId",
    "charSet",
    "invPostKey",
    "date"
})
public class InvDateAdj {

    // The XML name db_id differs from the Java name, so this annotation is what keeps the wire
    // name. Renaming the field also means updating propOrder, which lists Java names; otherwise
    // building the JAXB context fails.
    @XmlElement(name = "db_id")
    protected String dbId;
    // Without @XmlElement these fields use their Java names as element names, matched
    // case-sensitively, so renaming one changes the XML it reads and writes.
    protected String charSet;
    protected String invPostKey;
    protected String date;

    /**
     * Gets the value of the dbId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDbId() {
        return dbId;
    }

    /**
     * Sets the value of the dbId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDbId(String value) {
        this.dbId = value;
    }

    /**
     * Gets the value of the charSet property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCharSet() {
        return charSet;
    }

    /**
     * Sets the value of the charSet property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCharSet(String value) {
        this.charSet = value;
    }

    /**
     * Gets the value of the invPostKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInvPostKey() {
        return invPostKey;
    }

    /**
     * Sets the value of the invPostKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInvPostKey(String value) {
        this.invPostKey = value;
    }

    /**
     * Gets the value of the date property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDate() {
        return date;
    }

    /**
     * Sets the value of the date property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDate(String value) {
        // Accepts any string or null without parsing or a format check, and the value is stored
        // exactly as given.
        this.date = value;
    }

}
