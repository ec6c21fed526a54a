/*
 * Bundles the six string arguments of a getMarkingId request for JAXB, which emits them as child
 * elements in propOrder order: db_id, charSet, orgId, locId, vslId, dateStr. Callers populate the
 * fields through setters, and the binding accesses the fields directly. Any null field is omitted,
 * since the schema makes each element optional.
 */
package com.bririren.ap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getMarkingId complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getMarkingId"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="db_id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="charSet" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="orgId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="locId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="vslId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="dateStr" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMarkingId", propOrder = {
    "dbId",
    "charSet",
    "orgId",
    "locId",
    "vslId",
    "dateStr"
})
public class GetMarkingId {

    // Only this field has an explicit name, db_id, which differs from the Java name dbId that
    // propOrder refers to.
    @XmlElement(name = "db_id")
    protected String dbId;
    // The unannotated fields take their element names verbatim from the field names, so a rename
    // changes the XML and must also be made in propOrder.
    protected String charSet;
    // orgId and locId use a lower-case d here, matching GetDocNumSetting but not GetDocOrgNo,
    // which uses orgID and locID.
    protected String orgId;
    protected String locId;
    protected String vslId;
    // The date travels as plain text; no format is enforced here, so any string set is sent
    // unchanged.
    protected String dateStr;

    /**
     * Gets the value of the dbId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDbId() {
        // Returns null when db_id was absent or never set.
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
     * Gets the value of the orgId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrgId() {
        return orgId;
    }

    /**
     * Sets the value of the orgId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrgId(String value) {
        // Stores the reference as given; an empty string still produces an empty orgId element.
        this.orgId = value;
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
        this.locId = value;
    }

    /**
     * Gets the value of the vslId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVslId() {
        // Returns exactly the string last stored, with no trimming.
        return vslId;
    }

    /**
     * Sets the value of the vslId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVslId(String value) {
        this.vslId = value;
    }

    /**
     * Gets the value of the dateStr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDateStr() {
        // Callers must parse the returned text themselves, and it may be null if the element was
        // omitted.
        return dateStr;
    }

    /**
     * Sets the value of the dateStr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDateStr(String value) {
        // Overwrites the previous value without validation; null drops dateStr from the next
        // marshalled request.
        this.dateStr = value;
    }

}
