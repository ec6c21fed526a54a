/*
 * Binds an XML element with twelve optional text children to protected fields that JAXB reads and
 * writes directly, the getters and setters being there only for application code. Output order is
 * set by propOrder: db_id, charSet, siteNum, orgId, locId, userId, stkId, then stkattr1 through
 * stkattr5. Nothing is parsed or validated; each setter stores its string as given and may be
 * called in any order, with the last value winning. A field left null is not written, matching
 * minOccurs of zero, and a child missing from the input leaves its field null.
 */
package com.bririren.ap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for stkqtyPrepare complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="stkqtyPrepare"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="db_id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="charSet" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="siteNum" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="orgId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="locId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="userId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="stkId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="stkattr1" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="stkattr2" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="stkattr3" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="stkattr4" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="stkattr5" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "stkqtyPrepare", propOrder = {
    "dbId",
    "charSet",
    "siteNum",
    "orgId",
    "locId",
    "userId",
    "stkId",
    "stkattr1",
    "stkattr2",
    "stkattr3",
    "stkattr4",
    "stkattr5"
})
public class StkqtyPrepare {

    // dbId is the only field whose element name differs from its Java name; it is written as
    // db_id.
    @XmlElement(name = "db_id")
    protected String dbId;
    // Held as text; nothing here converts it into a Java Charset.
    protected String charSet;
    // A String, so text such as 007 keeps its leading zeros instead of being read as a number.
    protected String siteNum;
    // orgId and locId use a lowercase d, matching SotraceGenMps but not the orgID and locID fields
    // of StartWF.
    protected String orgId;
    protected String locId;
    // userId with a lowercase d, the same spelling as in SoGenMps and SotraceGenMps.
    protected String userId;
    // stkId and the five stkattr fields are independent strings; this class does not require any
    // stkattr value to be set alongside stkId or check them against one another.
    protected String stkId;
    // stkattr1 to stkattr5 are five separate fields rather than a list, so adding a sixth means a
    // new field, accessors and a propOrder entry, or JAXB will reject the class.
    protected String stkattr1;
    // Position matters: stkattr2 is always marshalled after stkattr1 and before stkattr3 because
    // of propOrder, whatever order the setters were called in.
    protected String stkattr2;
    protected String stkattr3;
    protected String stkattr4;
    // Last of the twelve elements written; an empty string is written as an empty element, while
    // null is left out.
    protected String stkattr5;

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
        // Accepts null, which drops db_id from the marshalled element.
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
        // Returns the text as received, not a normalized number.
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
     * Gets the value of the userId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Sets the value of the userId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUserId(String value) {
        this.userId = value;
    }

    /**
     * Gets the value of the stkId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStkId() {
        // Returns null if stkId was never set or the stkId child was missing.
        return stkId;
    }

    /**
     * Sets the value of the stkId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStkId(String value) {
        // Replaces the stored identifier as given, with no trimming or case change.
        this.stkId = value;
    }

    /**
     * Gets the value of the stkattr1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStkattr1() {
        // Returns exactly what was unmarshalled, including surrounding whitespace, since no
        // trimming happens here.
        return stkattr1;
    }

    /**
     * Sets the value of the stkattr1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStkattr1(String value) {
        this.stkattr1 = value;
    }

    /**
     * Gets the value of the stkattr2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStkattr2() {
        return stkattr2;
    }

    /**
     * Sets the value of the stkattr2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStkattr2(String value) {
        this.stkattr2 = value;
    }

    /**
     * Gets the value of the stkattr3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStkattr3() {
        return stkattr3;
    }

    /**
     * Sets the value of the stkattr3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStkattr3(String value) {
        this.stkattr3 = value;
    }

    /**
     * Gets the value of the stkattr4 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStkattr4() {
        return stkattr4;
    }

    /**
     * Sets the value of the stkattr4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStkattr4(String value) {
        this.stkattr4 = value;
    }

    /**
     * Gets the value of the stkattr5 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStkattr5() {
        // Null when stkattr5 was absent from the input.
        return stkattr5;
    }

    /**
     * Sets the value of the stkattr5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStkattr5(String value) {
        // Storing null removes stkattr5 from the next marshalled output.
        this.stkattr5 = value;
    }

}
