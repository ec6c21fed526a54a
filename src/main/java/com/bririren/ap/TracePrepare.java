/*
 * Holds the ten optional string inputs of the tracePrepare request, marshalled in propOrder. These
 * are the shared db_id, charSet and siteNum, then a userId, five src-prefixed values and a
 * tableName. JAXB binds the protected fields directly through field access, so the accessors
 * neither validate nor convert. Any element missing from incoming XML leaves its field null. Every
 * value, including srcDocDate, is plain text.
 */
package com.bririren.ap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for tracePrepare complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="tracePrepare"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="db_id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="charSet" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="siteNum" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="userId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="srcAppCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="srcLocId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="srcDocDate" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="srcDocId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="srcRecKey" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="tableName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tracePrepare", propOrder = {
    "dbId",
    "charSet",
    "siteNum",
    "userId",
    "srcAppCode",
    "srcLocId",
    "srcDocDate",
    "srcDocId",
    "srcRecKey",
    "tableName"
})
public class TracePrepare {

    // Only dbId needs renaming to db_id; the other nine fields use their Java names as element
    // names, so renaming one changes the XML contract and must be mirrored in propOrder.
    @XmlElement(name = "db_id")
    protected String dbId;
    protected String charSet;
    protected String siteNum;
    protected String userId;
    // srcAppCode, srcLocId, srcDocDate, srcDocId and srcRecKey are five independent optional
    // strings. Nothing here requires them together, so a partly filled set marshals with only the
    // non-null ones present.
    protected String srcAppCode;
    protected String srcLocId;
    // srcDocDate is text rather than a date type, so no format is checked and any string is passed
    // through unchanged.
    protected String srcDocDate;
    protected String srcDocId;
    protected String srcRecKey;
    // tableName comes last in propOrder, after all src values, and is unchecked text like the
    // tableName in SynTableSiteFunction.
    protected String tableName;

    /**
     * Gets the value of the dbId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDbId() {
        // Null until set or unmarshalled, as the field has no initializer.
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
        // The value set here is what appears in the db_id element when marshalled.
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
        // Stored as given; this class never uses charSet to encode its other fields.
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
        // Returned as text; no numeric conversion is applied even if the value looks like a
        // number.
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
     * Gets the value of the userId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUserId() {
        // Returns the stored reference, with no normalisation.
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
     * Gets the value of the srcAppCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSrcAppCode() {
        return srcAppCode;
    }

    /**
     * Sets the value of the srcAppCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSrcAppCode(String value) {
        // Any text is accepted, including an empty string, which marshals as an empty srcAppCode
        // element, whereas null omits it.
        this.srcAppCode = value;
    }

    /**
     * Gets the value of the srcLocId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSrcLocId() {
        return srcLocId;
    }

    /**
     * Sets the value of the srcLocId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSrcLocId(String value) {
        this.srcLocId = value;
    }

    /**
     * Gets the value of the srcDocDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSrcDocDate() {
        return srcDocDate;
    }

    /**
     * Sets the value of the srcDocDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSrcDocDate(String value) {
        // No parsing happens, so a malformed date is stored and only fails, if at all, where
        // srcDocDate is interpreted.
        this.srcDocDate = value;
    }

    /**
     * Gets the value of the srcDocId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSrcDocId() {
        return srcDocId;
    }

    /**
     * Sets the value of the srcDocId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSrcDocId(String value) {
        // Overwrites any earlier srcDocId; no link to srcRecKey is checked.
        this.srcDocId = value;
    }

    /**
     * Gets the value of the srcRecKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSrcRecKey() {
        return srcRecKey;
    }

    /**
     * Sets the value of the srcRecKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSrcRecKey(String value) {
        // srcRecKey is held as text with no format rule, like recKey in SynTaxInvToSite.
        this.srcRecKey = value;
    }

    /**
     * Gets the value of the tableName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTableName() {
        // Null when the tableName element was absent.
        return tableName;
    }

    /**
     * Sets the value of the tableName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTableName(String value) {
        // Last setter in element order; setting null drops tableName from the marshalled output.
        this.tableName = value;
    }

}
