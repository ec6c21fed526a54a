/*
 * Carries a generic request: a database id, a character set name, a wsType string and sixteen
 * optional string parameters, bound to XML by JAXB through its fields. The class gives no meaning
 * to any value; it only holds what a caller set or what unmarshalling found, and each missing
 * element leaves its field null. Marshalling writes the non-null fields in propOrder sequence and
 * omits the null ones. Because JAXB binds the fields directly, the getters and setters are never
 * called during binding, and logic added to them would not change the XML.
 */
package com.bririren.ap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for commonWsInterface complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="commonWsInterface"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="db_id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="charSet" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="wsType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="parameter1" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="parameter2" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="parameter3" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="parameter4" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="parameter5" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="parameter6" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="parameter7" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="parameter8" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="parameter9" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="parameter10" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="parameter11" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="parameter12" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="parameter13" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="parameter14" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="parameter15" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="parameter16" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "commonWsInterface", propOrder = {
    "dbId",
    "charSet",
    "wsType",
    "parameter1",
    "parameter2",
    "parameter3",
    "parameter4",
    "parameter5",
    "parameter6",
    "parameter7",
    "parameter8",
    "parameter9",
    "parameter10",
    "parameter11",
    "parameter12",
    "parameter13",
    "parameter14",
    "parameter15",
    "parameter16"
})
public class CommonWsInterface {

    // db_id is the one element whose name is not its field name; every other element here,
    // including all sixteen parameters, is named after its field.
    @XmlElement(name = "db_id")
    protected String dbId;
    // Held as text only; the class never uses it to decode or encode the other fields.
    protected String charSet;
    // Nothing here links wsType to the parameters: each parameter is stored on its own whatever
    // wsType holds, and no parameter is required for any wsType value.
    protected String wsType;
    // The parameters follow the three leading fields in propOrder, so parameter1 is the fourth
    // element written. For example, with only wsType and parameter1 set, the output holds wsType
    // then parameter1, and db_id, charSet and parameters 2 to 16 are left out.
    protected String parameter1;
    protected String parameter2;
    protected String parameter3;
    protected String parameter4;
    // Missing and unset parameters look the same: both leave the field null, so a caller cannot
    // tell a skipped parameter from one that was never sent.
    protected String parameter5;
    protected String parameter6;
    protected String parameter7;
    protected String parameter8;
    protected String parameter9;
    // propOrder lists parameter10 after parameter9, so output follows numeric order rather than
    // text order, which would put parameter10 before parameter2.
    protected String parameter10;
    protected String parameter11;
    protected String parameter12;
    protected String parameter13;
    protected String parameter14;
    protected String parameter15;
    // parameter16 is the last element; there is no field for a seventeenth value. An added field
    // must also be appended to propOrder, because JAXB rejects a class whose propOrder leaves out
    // a bound field.
    protected String parameter16;

    /**
     * Gets the value of the dbId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDbId() {
        // Returns the stored reference unchanged, null when db_id was not in the message.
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
        // Stores the value with no trimming or check; setting null drops db_id from marshalled
        // output.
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
        // Returns the character set name as text; nothing here applies it.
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
     * Gets the value of the wsType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWsType() {
        // Returns whatever text was received, so callers branching on it must handle null as well
        // as unexpected values.
        return wsType;
    }

    /**
     * Sets the value of the wsType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWsType(String value) {
        // Any string is accepted, including ones no caller knows how to handle.
        this.wsType = value;
    }

    /**
     * Gets the value of the parameter1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParameter1() {
        // Returns null both when parameter1 was never set and when it was missing from the
        // message; the class keeps no flag to tell these apart.
        return parameter1;
    }

    /**
     * Sets the value of the parameter1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParameter1(String value) {
        // Overwrites any earlier value; setting null removes parameter1 from the next marshalled
        // message.
        this.parameter1 = value;
    }

    /**
     * Gets the value of the parameter2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParameter2() {
        return parameter2;
    }

    /**
     * Sets the value of the parameter2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParameter2(String value) {
        this.parameter2 = value;
    }

    /**
     * Gets the value of the parameter3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParameter3() {
        // Value is independent of parameter1 and parameter2; setting parameter3 alone is allowed
        // and writes only that parameter.
        return parameter3;
    }

    /**
     * Sets the value of the parameter3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParameter3(String value) {
        this.parameter3 = value;
    }

    /**
     * Gets the value of the parameter4 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParameter4() {
        return parameter4;
    }

    /**
     * Sets the value of the parameter4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParameter4(String value) {
        this.parameter4 = value;
    }

    /**
     * Gets the value of the parameter5 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParameter5() {
        return parameter5;
    }

    /**
     * Sets the value of the parameter5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParameter5(String value) {
        // Stores the reference as given; the class keeps no copy or history of earlier values.
        this.parameter5 = value;
    }

    /**
     * Gets the value of the parameter6 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParameter6() {
        return parameter6;
    }

    /**
     * Sets the value of the parameter6 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParameter6(String value) {
        this.parameter6 = value;
    }

    /**
     * Gets the value of the parameter7 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParameter7() {
        return parameter7;
    }

    /**
     * Sets the value of the parameter7 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParameter7(String value) {
        this.parameter7 = value;
    }

    /**
     * Gets the value of the parameter8 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParameter8() {
        // Returns the raw string, so numbers or flags passed here must be parsed by the caller.
        return parameter8;
    }

    /**
     * Sets the value of the parameter8 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParameter8(String value) {
        this.parameter8 = value;
    }

    /**
     * Gets the value of the parameter9 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParameter9() {
        return parameter9;
    }

    /**
     * Sets the value of the parameter9 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParameter9(String value) {
        this.parameter9 = value;
    }

    /**
     * Gets the value of the parameter10 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParameter10() {
        // Read through its own field; there is no indexed access across the sixteen parameters, so
        // loops over them must call each getter by name.
        return parameter10;
    }

    /**
     * Sets the value of the parameter10 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParameter10(String value) {
        this.parameter10 = value;
    }

    /**
     * Gets the value of the parameter11 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParameter11() {
        return parameter11;
    }

    /**
     * Sets the value of the parameter11 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParameter11(String value) {
        this.parameter11 = value;
    }

    /**
     * Gets the value of the parameter12 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParameter12() {
        // Like the other parameter getters, returns the text exactly as unmarshalled.
        return parameter12;
    }

    /**
     * Sets the value of the parameter12 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParameter12(String value) {
        this.parameter12 = value;
    }

    /**
     * Gets the value of the parameter13 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParameter13() {
        return parameter13;
    }

    /**
     * Sets the value of the parameter13 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParameter13(String value) {
        this.parameter13 = value;
    }

    /**
     * Gets the value of the parameter14 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParameter14() {
        return parameter14;
    }

    /**
     * Sets the value of the parameter14 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParameter14(String value) {
        // Writes only parameter14; neighbouring parameters are not shifted or cleared.
        this.parameter14 = value;
    }

    /**
     * Gets the value of the parameter15 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParameter15() {
        return parameter15;
    }

    /**
     * Sets the value of the parameter15 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParameter15(String value) {
        this.parameter15 = value;
    }

    /**
     * Gets the value of the parameter16 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParameter16() {
        // Returns the last parameter in propOrder, null when absent.
        return parameter16;
    }

    /**
     * Sets the value of the parameter16 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParameter16(String value) {
        // Setting this alone still writes parameter16 in its fixed last position, after any set
        // header fields.
        this.parameter16 = value;
    }

}
