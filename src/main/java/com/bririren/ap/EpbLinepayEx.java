/*
 * Holds the eleven string parameters of one request operation in a JAXB-bound object. JAXB sets
 * and reads the protected fields directly and marshals them in the sequence listed in propOrder.
 * Besides the db_id, charSet, siteNum and userID fields, it carries channel credentials, two
 * device fields, a request method, a target address and a JSON body. All are opaque text: nothing
 * here parses the address, restricts the method, or checks that the JSON is well formed. Every
 * element is optional, so missing ones remain null, and the implicit no-argument constructor is
 * what JAXB uses to build instances.
 */
package com.bririren.ap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for epbLinepayEx complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="epbLinepayEx"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="db_id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="charSet" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="siteNum" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="userID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="channelId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="channelSecret" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="merchantDeviceType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="merchantDeviceProfileId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="requestMethod" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="methodUrl" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="requestDataJson" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "epbLinepayEx", propOrder = {
    "dbId",
    "charSet",
    "siteNum",
    "userID",
    "channelId",
    "channelSecret",
    "merchantDeviceType",
    "merchantDeviceProfileId",
    "requestMethod",
    "methodUrl",
    "requestDataJson"
})
public class EpbLinepayEx {

    // Maps the field dbId to the element db_id. propOrder names the field. Removing the annotation
    // would make JAXB expect dbId and leave this field null for messages that send db_id.
    @XmlElement(name = "db_id")
    protected String dbId;
    // The fields below have no annotation, so each element name equals its field name. Renaming a
    // field changes the message format and must be repeated in propOrder, or the JAXB context
    // fails to build.
    protected String charSet;
    protected String siteNum;
    // Uses userID with a capital D, as EpbAppleCareJsonEx does. The five-field request classes use
    // userId, and the case difference is part of the element name.
    protected String userID;
    // channelId and channelSecret are kept as separate plain strings. Nothing here checks that
    // either is present before the object is marshalled.
    protected String channelId;
    protected String channelSecret;
    // merchantDeviceType and merchantDeviceProfileId are both optional. A null value for either
    // simply omits that element.
    protected String merchantDeviceType;
    protected String merchantDeviceProfileId;
    // A free-form string: no list of allowed methods is enforced, so a misspelled value passes
    // through this class unchanged.
    protected String requestMethod;
    // Stored as text rather than a URL type, so malformed input is not rejected when the object is
    // built or unmarshalled.
    protected String methodUrl;
    // Carries the JSON body as a string element. JAXB escapes markup characters such as < and & on
    // output and restores them on input, so the JSON text round-trips intact.
    protected String requestDataJson;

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
        this.siteNum = value;
    }

    /**
     * Gets the value of the userID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUserID() {
        return userID;
    }

    /**
     * Sets the value of the userID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUserID(String value) {
        this.userID = value;
    }

    /**
     * Gets the value of the channelId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getChannelId() {
        return channelId;
    }

    /**
     * Sets the value of the channelId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChannelId(String value) {
        this.channelId = value;
    }

    /**
     * Gets the value of the channelSecret property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getChannelSecret() {
        return channelSecret;
    }

    /**
     * Sets the value of the channelSecret property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChannelSecret(String value) {
        this.channelSecret = value;
    }

    /**
     * Gets the value of the merchantDeviceType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMerchantDeviceType() {
        return merchantDeviceType;
    }

    /**
     * Sets the value of the merchantDeviceType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMerchantDeviceType(String value) {
        this.merchantDeviceType = value;
    }

    /**
     * Gets the value of the merchantDeviceProfileId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMerchantDeviceProfileId() {
        return merchantDeviceProfileId;
    }

    /**
     * Sets the value of the merchantDeviceProfileId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMerchantDeviceProfileId(String value) {
        this.merchantDeviceProfileId = value;
    }

    /**
     * Gets the value of the requestMethod property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequestMethod() {
        return requestMethod;
    }

    /**
     * Sets the value of the requestMethod property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequestMethod(String value) {
        this.requestMethod = value;
    }

    /**
     * Gets the value of the methodUrl property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMethodUrl() {
        return methodUrl;
    }

    /**
     * Sets the value of the methodUrl property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMethodUrl(String value) {
        this.methodUrl = value;
    }

    /**
     * Gets the value of the requestDataJson property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequestDataJson() {
        return requestDataJson;
    }

    /**
     * Sets the value of the requestDataJson property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequestDataJson(String value) {
        // Like all setters here, this stores the reference without checks. A null value leaves the
        // element out of the marshalled output.
        this.requestDataJson = value;
    }

}
