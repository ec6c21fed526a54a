/*
 * Holds a result record that the sendMail reply carries: message identifiers and texts, a record
 * key, a masNo value, timestamps and dates, all as plain strings, plus a list of keys. JAXB fills
 * the fields directly on unmarshalling and writes them in propOrder order. Every element is
 * optional, so any field may be null after reading a reply. Each scalar field has a getter and a
 * setter that only store or return the value. The list has only a getter, which creates the list
 * on first use so that callers add to it in place.
 */
package com.bririren.ap;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for returnValueManager complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="returnValueManager"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="msgID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="msg" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="msgTitle" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="sysMsg" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="recKey" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="masNo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="timestamp" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="createDate" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="lastUpDate" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="manyRecKey" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "returnValueManager", propOrder = {
    "msgID",
    "msg",
    "msgTitle",
    "sysMsg",
    "recKey",
    "masNo",
    "timestamp",
    "createDate",
    "lastUpDate",
    "manyRecKey"
})
public class ReturnValueManager {

    // msgID through lastUpDate are optional strings. A null value is omitted from the XML, and a
    // missing element leaves the field null, so callers must check for null before use.
    protected String msgID;
    protected String msg;
    // msg, msgTitle and sysMsg are free text. JAXB escapes markup characters such as angle
    // brackets when writing them, so callers pass the raw text.
    protected String msgTitle;
    protected String sysMsg;
    // recKey holds one key, while manyRecKey below holds any number. The two are independent, and
    // nothing keeps them in step.
    protected String recKey;
    protected String masNo;
    // timestamp, createDate and lastUpDate are kept as text. Nothing here parses or checks their
    // format, so a caller needing real dates must convert them and handle null.
    protected String timestamp;
    protected String createDate;
    protected String lastUpDate;
    // Stays null until getManyRecKey is first called or JAXB reads a manyRecKey element. A null
    // list and an empty list both write no manyRecKey elements.
    protected List<String> manyRecKey;

    /**
     * Gets the value of the msgID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMsgID() {
        return msgID;
    }

    /**
     * Sets the value of the msgID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMsgID(String value) {
        this.msgID = value;
    }

    /**
     * Gets the value of the msg property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMsg() {
        return msg;
    }

    /**
     * Sets the value of the msg property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMsg(String value) {
        this.msg = value;
    }

    /**
     * Gets the value of the msgTitle property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMsgTitle() {
        return msgTitle;
    }

    /**
     * Sets the value of the msgTitle property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMsgTitle(String value) {
        this.msgTitle = value;
    }

    /**
     * Gets the value of the sysMsg property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSysMsg() {
        return sysMsg;
    }

    /**
     * Sets the value of the sysMsg property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSysMsg(String value) {
        this.sysMsg = value;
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
     * Gets the value of the masNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMasNo() {
        return masNo;
    }

    /**
     * Sets the value of the masNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMasNo(String value) {
        this.masNo = value;
    }

    /**
     * Gets the value of the timestamp property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Sets the value of the timestamp property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTimestamp(String value) {
        this.timestamp = value;
    }

    /**
     * Gets the value of the createDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCreateDate() {
        return createDate;
    }

    /**
     * Sets the value of the createDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCreateDate(String value) {
        this.createDate = value;
    }

    /**
     * Gets the value of the lastUpDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLastUpDate() {
        return lastUpDate;
    }

    /**
     * Sets the value of the lastUpDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLastUpDate(String value) {
        // Like the other setters, it accepts any string, including null or empty, without checks.
        this.lastUpDate = value;
    }

    /**
     * Gets the value of the manyRecKey property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the manyRecKey property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getManyRecKey().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getManyRecKey() {
        // Creates the list lazily, so this getter never returns null. Callers add entries to the
        // returned list, which is the field itself. For example, getManyRecKey().add("A") done
        // twice leaves two entries. Marshalling then writes two manyRecKey elements in that order,
        // since an ArrayList keeps duplicates and insertion order.
        if (manyRecKey == null) {
            manyRecKey = new ArrayList<String>();
        }
        // Returning the live list rather than a copy is what lets callers change the keys without
        // a setter. It also means changes made by any holder of the reference affect this object.
        return this.manyRecKey;
    }

}
