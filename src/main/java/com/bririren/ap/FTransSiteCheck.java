/*
 * Request wrapper for the fTrans_Site_Check operation, with five optional string parameters:
 * db_id, charSet, siteNum, epVer and macKey. JAXB binds the fields directly and writes them in
 * propOrder sequence, which must match the schema's element order. A field left out of propOrder
 * makes JAXB fail when the context is built. All values travel as plain strings, siteNum included,
 * so no numeric parsing or range check happens here. Any absent element is null.
 */
package com.bririren.ap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for fTrans_Site_Check complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="fTrans_Site_Check"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="db_id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="charSet" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="siteNum" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="epVer" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="macKey" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fTrans_Site_Check", propOrder = {
    "dbId",
    "charSet",
    "siteNum",
    "epVer",
    "macKey"
})
public class FTransSiteCheck {

    // The name is db_id in XML and dbId in Java. The annotation bridges the two names, and
    // propOrder uses the Java one.
    @XmlElement(name = "db_id")
    protected String dbId;
    // These four fields need no annotation because their Java names equal the XML element names.
    // Renaming one of them changes the wire format.
    protected String charSet;
    // Kept as a string, so leading zeros survive: a value of 007 is sent and returned as 007, not
    // 7.
    protected String siteNum;
    protected String epVer;
    protected String macKey;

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
     * Gets the value of the siteNum property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSiteNum() {
        return siteNum;
    }

    /**
     * Sets the value of the siteNum property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSiteNum(String value) {
        // Accepts any string, including non-digits, without any check.
        this.siteNum = value;
    }

    /**
     * Gets the value of the epVer property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEpVer() {
        return epVer;
    }

    /**
     * Sets the value of the epVer property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEpVer(String value) {
        this.epVer = value;
    }

    /**
     * Gets the value of the macKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMacKey() {
        // Returns the string unchanged. This class does no encoding, hashing or validation of it.
        return macKey;
    }

    /**
     * Sets the value of the macKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMacKey(String value) {
        // Stores the value as given. A null value drops macKey from the marshalled request.
        this.macKey = value;
    }

}
