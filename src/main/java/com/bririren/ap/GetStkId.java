/*
 * Carries the thirteen optional string inputs of the getStkId request for JAXB binding: db_id,
 * charSet, orgId, locId, brandId and cat1Id through cat8Id. JAXB accesses the fields directly, so
 * values from setters and values read from XML land in the same fields. On output, present fields
 * are written in propOrder order and null ones are skipped. No setter checks or converts its
 * argument.
 */
package com.bririren.ap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getStkId complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getStkId"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="db_id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="charSet" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="orgId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="locId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="brandId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="cat1Id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="cat2Id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="cat3Id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="cat4Id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="cat5Id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="cat6Id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="cat7Id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="cat8Id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStkId", propOrder = {
    "dbId",
    "charSet",
    "orgId",
    "locId",
    "brandId",
    "cat1Id",
    "cat2Id",
    "cat3Id",
    "cat4Id",
    "cat5Id",
    "cat6Id",
    "cat7Id",
    "cat8Id"
})
public class GetStkId {

    // Only this field needs an explicit name, because the XML uses db_id; every other field maps
    // to an element with its own Java name.
    @XmlElement(name = "db_id")
    protected String dbId;
    // Like every field here, it stays null until set or unmarshalled, and a null value means the
    // element is omitted on output.
    protected String charSet;
    // orgId, locId and brandId follow charSet in propOrder, so their output order is fixed no
    // matter in which order the setters are called.
    protected String orgId;
    protected String locId;
    protected String brandId;
    // The eight numbered cat fields are independent of each other; for example, cat3Id can be set
    // while cat1Id and cat2Id stay null, and only cat3Id is then written.
    protected String cat1Id;
    protected String cat2Id;
    protected String cat3Id;
    protected String cat4Id;
    protected String cat5Id;
    protected String cat6Id;
    protected String cat7Id;
    // This is the last element of the sequence. Any field added to the class must also be listed
    // in propOrder, or JAXB rejects the class when the context is built.
    protected String cat8Id;

    /**
     * Gets the value of the dbId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDbId() {
        // Returns the stored reference: null if no db_id element was read and no value was set.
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
        // Stores the argument as given. An empty string is still written as an empty element,
        // while null drops the element.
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
        // Returns whatever was last assigned, whether it came from XML or from setCharSet.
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
        // No validation is done, so any string is sent exactly as given.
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
        // Null unless an orgId element was present or setOrgId was called.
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
        // Overwrites any earlier value; only the last assignment reaches the marshalled XML.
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
        // Returns the field directly, with no default substituted when it is null.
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
        // Setting null after a value removes locId from the next marshalled request.
        this.locId = value;
    }

    /**
     * Gets the value of the brandId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBrandId() {
        // Returns the brandId text unchanged, without trimming or case changes.
        return brandId;
    }

    /**
     * Sets the value of the brandId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBrandId(String value) {
        // Accepts any string, including one with markup characters; JAXB escapes them when
        // writing.
        this.brandId = value;
    }

    /**
     * Gets the value of the cat1Id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCat1Id() {
        // Null when the incoming XML had no cat1Id element.
        return cat1Id;
    }

    /**
     * Sets the value of the cat1Id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCat1Id(String value) {
        // Stores the value without reference to the other cat fields.
        this.cat1Id = value;
    }

    /**
     * Gets the value of the cat2Id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCat2Id() {
        return cat2Id;
    }

    /**
     * Sets the value of the cat2Id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCat2Id(String value) {
        // Each cat setter touches only its own field, so setting cat2Id leaves cat1Id and cat3Id
        // as they were.
        this.cat2Id = value;
    }

    /**
     * Gets the value of the cat3Id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCat3Id() {
        return cat3Id;
    }

    /**
     * Sets the value of the cat3Id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCat3Id(String value) {
        this.cat3Id = value;
    }

    /**
     * Gets the value of the cat4Id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCat4Id() {
        // Returns the stored cat4Id reference, or null.
        return cat4Id;
    }

    /**
     * Sets the value of the cat4Id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCat4Id(String value) {
        this.cat4Id = value;
    }

    /**
     * Gets the value of the cat5Id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCat5Id() {
        return cat5Id;
    }

    /**
     * Sets the value of the cat5Id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCat5Id(String value) {
        // Assigns cat5Id only; none of the other fields are affected.
        this.cat5Id = value;
    }

    /**
     * Gets the value of the cat6Id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCat6Id() {
        return cat6Id;
    }

    /**
     * Sets the value of the cat6Id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCat6Id(String value) {
        this.cat6Id = value;
    }

    /**
     * Gets the value of the cat7Id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCat7Id() {
        // Null unless cat7Id was read from XML or set.
        return cat7Id;
    }

    /**
     * Sets the value of the cat7Id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCat7Id(String value) {
        this.cat7Id = value;
    }

    /**
     * Gets the value of the cat8Id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCat8Id() {
        // Returns the last field in the sequence, or null if it was never supplied.
        return cat8Id;
    }

    /**
     * Sets the value of the cat8Id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCat8Id(String value) {
        // Stores the value; null drops cat8Id, the final element of the request.
        this.cat8Id = value;
    }

}
