/*
 * Holds a repeatable list of XPropertiesEntry items that JAXB maps to the entry elements of the
 * xProperties type. The only access is getEntry, which creates the list on first use and returns
 * it for callers to change in place.
 */
package com.bririren.ap;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for xProperties complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="xProperties"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="entry" type="{http://ap.bririren.com/}xPropertiesEntry" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "xProperties", propOrder = {
    "entry"
})
public class XProperties {

    // Null until getEntry is called or JAXB reads an entry element. Nothing here prevents two
    // entries with the same contents, and every entry in the list is written.
    protected List<XPropertiesEntry> entry;

    /**
     * Gets the value of the entry property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the entry property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEntry().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link XPropertiesEntry }
     * 
     * 
     */
    public List<XPropertiesEntry> getEntry() {
        // Lazy creation means that reading an empty object returns an empty list rather than null.
        // Adding to that list makes the entries appear on the next marshal.
        if (entry == null) {
            entry = new ArrayList<XPropertiesEntry>();
        }
        return this.entry;
    }

}
