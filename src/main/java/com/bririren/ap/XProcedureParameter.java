/*
 * Holds one parameter of a procedure call: a name, an in flag, a numeric sqlType and a string
 * value, written by JAXB in that order. The two primitive fields always appear in the XML, while
 * name and value are left out when null. No field is checked against another here, so a value's
 * text is never compared with its sqlType.
 */
package com.bririren.ap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for xProcedureParameter complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="xProcedureParameter"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="in" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *         &lt;element name="sqlType" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="value" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "xProcedureParameter", propOrder = {
    "name",
    "in",
    "sqlType",
    "value"
})
public class XProcedureParameter {

    protected String name;
    // A primitive boolean, so it is false when never set and can never be null. It is always
    // written, which matches its required status in the schema.
    protected boolean in;
    // A primitive int that defaults to 0 when unset. Since 0 is still written as an element, an
    // unset type and an explicit 0 look the same in the XML.
    protected int sqlType;
    // Sent as text whatever sqlType says. No conversion between the string and the declared type
    // happens in this class.
    protected String value;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the in property.
     * 
     */
    public boolean isIn() {
        return in;
    }

    /**
     * Sets the value of the in property.
     * 
     */
    public void setIn(boolean value) {
        this.in = value;
    }

    /**
     * Gets the value of the sqlType property.
     * 
     */
    public int getSqlType() {
        return sqlType;
    }

    /**
     * Sets the value of the sqlType property.
     * 
     */
    public void setSqlType(int value) {
        this.sqlType = value;
    }

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValue(String value) {
        this.value = value;
    }

}
