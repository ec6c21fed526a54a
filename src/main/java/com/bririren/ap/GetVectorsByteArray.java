/*
 * Carries the getVectorsByteArray request: three optional strings, dbId, clientTimeZoneId and sql,
 * and two required ints, maxRows and absolute. Unlike the other requests here, dbId has no
 * XmlElement annotation, so its element is named dbId rather than db_id. JAXB reads and writes the
 * fields directly, in propOrder order.
 */
package com.bririren.ap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getVectorsByteArray complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getVectorsByteArray"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="dbId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="clientTimeZoneId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="sql" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="maxRows" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="absolute" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getVectorsByteArray", propOrder = {
    "dbId",
    "clientTimeZoneId",
    "sql",
    "maxRows",
    "absolute"
})
public class GetVectorsByteArray {

    protected String dbId;
    // Held as a plain string; nothing in this class checks that it names a valid time zone.
    protected String clientTimeZoneId;
    // The statement text travels as an ordinary string element. JAXB escapes characters such as <
    // and & when marshalling, so callers pass the text unescaped.
    protected String sql;
    // A primitive cannot be null, so this element is always marshalled; an object whose setter was
    // never called sends maxRows as 0.
    protected int maxRows;
    // The same rule applies here. For example, a new object with only sql set marshals with
    // maxRows 0 and absolute 0, and a request whose absolute element is missing unmarshals to 0.
    protected int absolute;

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
     * Gets the value of the clientTimeZoneId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClientTimeZoneId() {
        return clientTimeZoneId;
    }

    /**
     * Sets the value of the clientTimeZoneId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClientTimeZoneId(String value) {
        this.clientTimeZoneId = value;
    }

    /**
     * Gets the value of the sql property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSql() {
        return sql;
    }

    /**
     * Sets the value of the sql property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSql(String value) {
        this.sql = value;
    }

    /**
     * Gets the value of the maxRows property.
     * 
     */
    public int getMaxRows() {
        // Returns 0 when the value was never set, since ints start at 0.
        return maxRows;
    }

    /**
     * Sets the value of the maxRows property.
     * 
     */
    public void setMaxRows(int value) {
        // Any int is accepted, including negative values and 0; no range is enforced here.
        this.maxRows = value;
    }

    /**
     * Gets the value of the absolute property.
     * 
     */
    public int getAbsolute() {
        return absolute;
    }

    /**
     * Sets the value of the absolute property.
     * 
     */
    public void setAbsolute(int value) {
        // Stores the value directly, without any bounds check.
        this.absolute = value;
    }

}
