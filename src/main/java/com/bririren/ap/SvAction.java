/*
 * Carries the twenty optional string parameters of one web-service request. They run from db_id
 * and the site and org values through actionType, the sv values, shopId, remark, the cs values,
 * expDate and svIdTo. All values, amounts and dates included, stay text, so JAXB copies element
 * content into the fields verbatim with no parsing, range checks or defaults. Fields are bound
 * directly, written in propOrder sequence, left null when their element is absent and omitted from
 * output when null. Each getter and setter reads or writes one field only.
 */
package com.bririren.ap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for svAction complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="svAction"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="db_id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="charSet" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="siteNum" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="recKey" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="userId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="orgId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="actionType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="svPrefix" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="svId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="svNum" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="svType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="svDate" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="svAmt" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="shopId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="remark" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="csFlg" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="csId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="csName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="expDate" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="svIdTo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "svAction", propOrder = {
    "dbId",
    "charSet",
    "siteNum",
    "recKey",
    "userId",
    "orgId",
    "actionType",
    "svPrefix",
    "svId",
    "svNum",
    "svType",
    "svDate",
    "svAmt",
    "shopId",
    "remark",
    "csFlg",
    "csId",
    "csName",
    "expDate",
    "svIdTo"
})
public class SvAction {

    // Maps dbId to the db_id element; every other field keeps its own name as the element name.
    @XmlElement(name = "db_id")
    protected String dbId;
    protected String charSet;
    protected String siteNum;
    // Passed through as text; nothing here generates, checks or formats it.
    protected String recKey;
    // Spelled userId with a lowercase d, unlike the userID element in Stktakelockmap and
    // Stktakestart. The element name follows the field name, so the two spellings cannot be
    // swapped without changing the XML.
    protected String userId;
    protected String orgId;
    // Free text: nothing here restricts it to a set of values, so any string a sender puts in is
    // kept.
    protected String actionType;
    protected String svPrefix;
    protected String svId;
    protected String svNum;
    protected String svType;
    // A string, so no date format is enforced and any text is kept as sent. Sorting these values
    // compares characters, not calendar order.
    protected String svDate;
    // Held as text, so equal amounts can differ as strings. "12.5" and "12.50" are not equal by
    // String.equals, and arithmetic needs the caller to parse the value first.
    protected String svAmt;
    protected String shopId;
    protected String remark;
    // A string rather than a boolean, so any value passes through; no set of allowed flags is
    // checked here.
    protected String csFlg;
    protected String csId;
    protected String csName;
    // Like svDate, kept as unparsed text, with no check that it is a valid date or that it comes
    // after svDate.
    protected String expDate;
    // svId and svIdTo are independent strings. Nothing sets one from the other, requires both, or
    // compares them.
    protected String svIdTo;

    /**
     * Gets the value of the dbId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDbId() {
        // Returns the db_id text, or null when the request omitted that element.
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
        // Stores the value as given; null drops db_id from the next marshalled output.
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
     * Gets the value of the recKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRecKey() {
        return recKey;
    }

    /**
     * Sets the value of the recKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRecKey(String value) {
        this.recKey = value;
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
        // Named getUserId to match the field; code written against getUserID on the other request
        // classes will not compile here.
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
     * Gets the value of the actionType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActionType() {
        // Returns null when the element was missing. Calling equals on the expected constant
        // rather than on this result avoids a NullPointerException.
        return actionType;
    }

    /**
     * Sets the value of the actionType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActionType(String value) {
        this.actionType = value;
    }

    /**
     * Gets the value of the svPrefix property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSvPrefix() {
        return svPrefix;
    }

    /**
     * Sets the value of the svPrefix property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSvPrefix(String value) {
        this.svPrefix = value;
    }

    /**
     * Gets the value of the svId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSvId() {
        return svId;
    }

    /**
     * Sets the value of the svId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSvId(String value) {
        this.svId = value;
    }

    /**
     * Gets the value of the svNum property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSvNum() {
        return svNum;
    }

    /**
     * Sets the value of the svNum property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSvNum(String value) {
        this.svNum = value;
    }

    /**
     * Gets the value of the svType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSvType() {
        return svType;
    }

    /**
     * Sets the value of the svType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSvType(String value) {
        this.svType = value;
    }

    /**
     * Gets the value of the svDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSvDate() {
        return svDate;
    }

    /**
     * Sets the value of the svDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSvDate(String value) {
        this.svDate = value;
    }

    /**
     * Gets the value of the svAmt property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSvAmt() {
        // Returns the raw text. An amount sent as "100.00" comes back as the string "100.00", not
        // as a number.
        return svAmt;
    }

    /**
     * Sets the value of the svAmt property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSvAmt(String value) {
        // No validation is done: a non-numeric string is stored and marshalled unchanged.
        this.svAmt = value;
    }

    /**
     * Gets the value of the shopId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShopId() {
        return shopId;
    }

    /**
     * Sets the value of the shopId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShopId(String value) {
        this.shopId = value;
    }

    /**
     * Gets the value of the remark property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRemark() {
        // An empty remark element yields an empty string, while a missing one yields null.
        return remark;
    }

    /**
     * Sets the value of the remark property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRemark(String value) {
        this.remark = value;
    }

    /**
     * Gets the value of the csFlg property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsFlg() {
        // Returns the flag text exactly as received; interpreting it is left to the caller.
        return csFlg;
    }

    /**
     * Sets the value of the csFlg property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsFlg(String value) {
        this.csFlg = value;
    }

    /**
     * Gets the value of the csId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsId() {
        return csId;
    }

    /**
     * Sets the value of the csId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsId(String value) {
        this.csId = value;
    }

    /**
     * Gets the value of the csName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsName() {
        return csName;
    }

    /**
     * Sets the value of the csName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsName(String value) {
        this.csName = value;
    }

    /**
     * Gets the value of the expDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExpDate() {
        // Returns the raw expDate text, or null when absent; no parsing or comparison with svDate
        // happens here.
        return expDate;
    }

    /**
     * Sets the value of the expDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExpDate(String value) {
        this.expDate = value;
    }

    /**
     * Gets the value of the svIdTo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSvIdTo() {
        return svIdTo;
    }

    /**
     * Sets the value of the svIdTo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSvIdTo(String value) {
        // Setting this leaves svId untouched; the two fields are never linked by this class.
        this.svIdTo = value;
    }

}
