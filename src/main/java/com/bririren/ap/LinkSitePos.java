/*
 * Holds the six string arguments of a linkSitePos request (db_id, charSet, siteNum, macKey, posNo
 * and locId), exchanged as XML through JAXB field binding. On marshalling the elements are written
 * in propOrder order regardless of field declaration order, and on unmarshalling each field is
 * filled directly from its element. Every element is optional, so any field may be null after
 * reading. The setters store values without checking them, so callers get back exactly what was
 * set.
 */
package com.bririren.ap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for linkSitePos complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="linkSitePos"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="db_id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="charSet" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="siteNum" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="macKey" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="posNo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="locId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "linkSitePos", propOrder = {
    "dbId",
    "charSet",
    "siteNum",
    "macKey",
    "posNo",
    "locId"
})
public class LinkSitePos {

    // Maps the Java name dbId to the element db_id; propOrder uses the Java name, so both must
    // change together or the JAXB context fails to build.
    @XmlElement(name = "db_id")
    protected String dbId;
    // Element names come from the field names here, compared case-sensitively, so renaming a field
    // silently changes the XML contract.
    protected String charSet;
    protected String siteNum;
    // Bound like the other strings; its content is never checked or transformed by this class.
    protected String macKey;
    // posNo stays a string, so leading zeros in the text are kept exactly.
    protected String posNo;
    protected String locId;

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
        // Like every setter here, stores the reference as given; null means the element is omitted
        // when marshalled.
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
        this.siteNum = value;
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
        // Returns the string exactly as set or unmarshalled, or null if the element was absent.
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
        this.macKey = value;
    }

    /**
     * Gets the value of the posNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPosNo() {
        return posNo;
    }

    /**
     * Sets the value of the posNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPosNo(String value) {
        this.posNo = value;
    }

    /**
     * Gets the value of the locId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocId() {
        return locId;
    }

    /**
     * Sets the value of the locId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocId(String value) {
        // Setting null removes locId from the marshalled output rather than writing an empty
        // element.
        this.locId = value;
    }

}
