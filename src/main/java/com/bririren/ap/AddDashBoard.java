/*
 * Holds the thirteen string parameters of the addDashBoard request for XML binding. Because access
 * is by field, JAXB takes each element name from its field name, except dbId which maps to db_id,
 * and writes the elements in the propOrder sequence. All elements are optional, so any field may
 * stay null and is then omitted; on reading, a missing element leaves its field null. Nothing in
 * the class checks, trims or converts a value: the accessors read and write the fields and nothing
 * else, so callers must fill every field the receiving side needs before marshalling.
 */
package com.bririren.ap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for addDashBoard complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="addDashBoard"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="db_id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="charSet" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="siteNum" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="userID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="fromUserID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="dashBoardType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="subject" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="message" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="srcOrgID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="srcLocID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="srcAppCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="srcRecKey" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="srcDocID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addDashBoard", propOrder = {
    "dbId",
    "charSet",
    "siteNum",
    "userID",
    "fromUserID",
    "dashBoardType",
    "subject",
    "message",
    "srcOrgID",
    "srcLocID",
    "srcAppCode",
    "srcRecKey",
    "srcDocID"
})
public class AddDashBoard {

    // Explicit mapping turns field dbId into element db_id; without it the element would be
    // written as dbId.
    @XmlElement(name = "db_id")
    protected String dbId;
    // Plain string; no validation happens here.
    protected String charSet;
    protected String siteNum;
    // Element userID, capital D; matching is case-sensitive, so a userId element would not bind.
    protected String userID;
    // A separate element from userID; both are independent and either may be null.
    protected String fromUserID;
    // Free-form string; no set of allowed values is enforced in this class.
    protected String dashBoardType;
    // Any length or content is accepted; XML escaping is left to the marshaller.
    protected String subject;
    // Stored as given; special characters are escaped by JAXB when marshalled.
    protected String message;
    // First of the five src elements, which propOrder places at the end of the sequence in the
    // order srcOrgID, srcLocID, srcAppCode, srcRecKey, srcDocID.
    protected String srcOrgID;
    protected String srcLocID;
    protected String srcAppCode;
    // Element name srcRecKey follows the field exactly.
    protected String srcRecKey;
    // Last element written, per propOrder.
    protected String srcDocID;

    /**
     * Gets the value of the dbId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDbId() {
        // Null when db_id was missing from the received XML.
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
        // Null leaves db_id out of the next marshalled output.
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
        // Null leaves userID out of the marshalled output.
        this.userID = value;
    }

    /**
     * Gets the value of the fromUserID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFromUserID() {
        return fromUserID;
    }

    /**
     * Sets the value of the fromUserID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFromUserID(String value) {
        // Set independently of setUserID; no link between the two values is kept.
        this.fromUserID = value;
    }

    /**
     * Gets the value of the dashBoardType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDashBoardType() {
        return dashBoardType;
    }

    /**
     * Sets the value of the dashBoardType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDashBoardType(String value) {
        // Stored as given, with no check against any list of types.
        this.dashBoardType = value;
    }

    /**
     * Gets the value of the subject property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubject() {
        return subject;
    }

    /**
     * Sets the value of the subject property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubject(String value) {
        this.subject = value;
    }

    /**
     * Gets the value of the message property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMessage() {
        return message;
    }

    /**
     * Sets the value of the message property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMessage(String value) {
        // No length limit or trimming is applied.
        this.message = value;
    }

    /**
     * Gets the value of the srcOrgID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSrcOrgID() {
        return srcOrgID;
    }

    /**
     * Sets the value of the srcOrgID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSrcOrgID(String value) {
        // Null leaves this element out, with the other src elements unaffected.
        this.srcOrgID = value;
    }

    /**
     * Gets the value of the srcLocID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSrcLocID() {
        return srcLocID;
    }

    /**
     * Sets the value of the srcLocID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSrcLocID(String value) {
        this.srcLocID = value;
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
        this.srcAppCode = value;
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
        this.srcRecKey = value;
    }

    /**
     * Gets the value of the srcDocID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSrcDocID() {
        return srcDocID;
    }

    /**
     * Sets the value of the srcDocID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSrcDocID(String value) {
        // Sets the last element of the sequence.
        this.srcDocID = value;
    }

}
