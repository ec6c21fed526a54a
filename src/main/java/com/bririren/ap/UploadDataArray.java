/*
 * Wraps a repeating list of UploadData entries, written as item elements. The getter creates the
 * list on first use, and callers change it in place because there is no setter.
 */
package com.bririren.ap;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for uploadDataArray complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="uploadDataArray"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="item" type="{http://ap.bririren.com/}uploadData" maxOccurs="unbounded" minOccurs="0" nillable="true"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "uploadDataArray", propOrder = {
    "item"
})
public class UploadDataArray {

    // Because of nillable=true, a null entry in the list is written as an item element marked
    // xsi:nil, and such an element reads back as a null entry. Consumers must allow for nulls in
    // the list.
    @XmlElement(nillable = true)
    protected List<UploadData> item;

    /**
     * Gets the value of the item property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the item property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getItem().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link UploadData }
     * 
     * 
     */
    public List<UploadData> getItem() {
        // Creating the list on demand means the getter never returns null, even after
        // unmarshalling XML that had no item elements.
        if (item == null) {
            item = new ArrayList<UploadData>();
        }
        // The live list is returned, so changes made through it show up in the next marshal.
        return this.item;
    }

}
