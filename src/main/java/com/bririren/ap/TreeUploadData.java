/*
 * Describes one entry of the list carried by UpdateMasterDetail: a table name, an operation flag,
 * a record key and a referenced record key, followed by a list of ColumnInfo entries and a list of
 * string values. The scalar fields are plain get/set pairs. The two lists are created lazily and
 * have no setters, so callers fill them by adding to the list each getter returns. JAXB writes the
 * elements in propOrder sequence, putting every colInfo element before every uploadData element.
 */
package com.bririren.ap;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for treeUploadData complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="treeUploadData"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="tableName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="operationFlg" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="recKey" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="refRecKey" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="colInfo" type="{http://ap.bririren.com/}columnInfo" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="uploadData" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0" nillable="true"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "treeUploadData", propOrder = {
    "tableName",
    "operationFlg",
    "recKey",
    "refRecKey",
    "colInfo",
    "uploadData"
})
public class TreeUploadData {

    protected String tableName;
    // operationFlg is passed through as an opaque string. No set of allowed values is enforced
    // here, so whatever the caller sets is sent as is.
    protected String operationFlg;
    protected String recKey;
    // Each of these four strings may be null, in which case its element is omitted. An empty
    // string is still written as an empty element.
    protected String refRecKey;
    // Each ColumnInfo becomes one colInfo element, in list order. The list may be empty, which
    // gives no colInfo elements at all.
    protected List<ColumnInfo> colInfo;
    // nillable lets a null list entry be written as an uploadData element marked xsi:nil, so a
    // null value keeps its place in the sequence instead of vanishing. On unmarshalling, such nil
    // elements come back as null entries.
    @XmlElement(nillable = true)
    protected List<String> uploadData;

    /**
     * Gets the value of the tableName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTableName() {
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
        this.tableName = value;
    }

    /**
     * Gets the value of the operationFlg property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOperationFlg() {
        return operationFlg;
    }

    /**
     * Sets the value of the operationFlg property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOperationFlg(String value) {
        this.operationFlg = value;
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
     * Gets the value of the refRecKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRefRecKey() {
        return refRecKey;
    }

    /**
     * Sets the value of the refRecKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRefRecKey(String value) {
        this.refRecKey = value;
    }

    /**
     * Gets the value of the colInfo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the colInfo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getColInfo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ColumnInfo }
     * 
     * 
     */
    public List<ColumnInfo> getColInfo() {
        // The first call replaces null with an empty ArrayList and keeps it, so this getter never
        // returns null and later calls return the same list.
        if (colInfo == null) {
            colInfo = new ArrayList<ColumnInfo>();
        }
        // The list is returned by reference, not copied. Adding to, clearing or reordering it
        // changes what is marshalled.
        return this.colInfo;
    }

    /**
     * Gets the value of the uploadData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the uploadData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUploadData().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getUploadData() {
        // Uses the same lazy creation as getColInfo. The returned list may hold null entries after
        // nil elements are unmarshalled.
        if (uploadData == null) {
            uploadData = new ArrayList<String>();
        }
        return this.uploadData;
    }

}
