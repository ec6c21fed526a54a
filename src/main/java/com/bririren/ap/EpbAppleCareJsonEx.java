/*
 * Carries the eight string parameters of one request operation in an object that JAXB fills from,
 * or writes to, an XML message body. Because access is by field, JAXB reads and writes the
 * protected fields directly and emits them in the sequence given by propOrder. The getters and
 * setters therefore serve only Java callers, and logic added to them would not change what goes
 * over the wire. Every element is optional, so an absent one leaves its field null, and nothing
 * here checks content, length or format. The class declares no constructor, and JAXB needs the
 * implicit no-argument one to unmarshal.
 */
package com.bririren.ap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for epbAppleCareJsonEx complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="epbAppleCareJsonEx"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="db_id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="charSet" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="siteNum" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="userID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="certFile" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="certPassword" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="url" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="json" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "epbAppleCareJsonEx", propOrder = {
    "dbId",
    "charSet",
    "siteNum",
    "userID",
    "certFile",
    "certPassword",
    "url",
    "json"
})
public class EpbAppleCareJsonEx {

    // The Java name dbId and the element name db_id differ, and only this annotation maps one to
    // the other. propOrder still refers to the field name dbId, not to db_id. Without the
    // annotation JAXB would expect an element called dbId, and every incoming db_id would be
    // ignored, leaving this field null.
    @XmlElement(name = "db_id")
    protected String dbId;
    // Fields without @XmlElement take their element name from the field name exactly. Renaming one
    // therefore renames the element on the wire and needs the same change in propOrder. propOrder
    // must list every bound field, or JAXB rejects the class when the context is built.
    protected String charSet;
    protected String siteNum;
    // Spelled userID with a capital D, so the element is userID. Some other request classes here
    // use userId, and XML names are case-sensitive, so the two spellings cannot be swapped without
    // breaking the binding.
    protected String userID;
    // certFile and certPassword are plain strings held as given. Nothing in this class opens a
    // file or checks that the pair belongs together.
    protected String certFile;
    protected String certPassword;
    protected String url;
    // Holds JSON text as an ordinary string element. JAXB escapes characters such as < and & when
    // marshalling and restores them when unmarshalling, so the JSON comes back unchanged.
    protected String json;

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
        // Setters store the reference as passed, including null. A null field is left out of the
        // marshalled output by default, which the optional schema elements allow.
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
     * Gets the value of the certFile property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCertFile() {
        return certFile;
    }

    /**
     * Sets the value of the certFile property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCertFile(String value) {
        this.certFile = value;
    }

    /**
     * Gets the value of the certPassword property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCertPassword() {
        return certPassword;
    }

    /**
     * Sets the value of the certPassword property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCertPassword(String value) {
        this.certPassword = value;
    }

    /**
     * Gets the value of the url property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUrl() {
        return url;
    }

    /**
     * Sets the value of the url property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUrl(String value) {
        this.url = value;
    }

    /**
     * Gets the value of the json property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJson() {
        return json;
    }

    /**
     * Sets the value of the json property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJson(String value) {
        this.json = value;
    }

}
