/*
 * Describes a procedure call as a package name, a procedure name and an ordered list of
 * XProcedureParameter entries, mapped by JAXB to the xProcedure type. The list has no setter.
 * Callers fill it through getParameter, which creates it on first use, so reading it never gives
 * null. List order follows the order the parameter elements appeared in the XML, and it is the
 * order they are written back out.
 */
package com.bririren.ap;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for xProcedure complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="xProcedure"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="packageName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="procedureName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="parameter" type="{http://ap.bririren.com/}xProcedureParameter" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "xProcedure", propOrder = {
    "packageName",
    "procedureName",
    "parameter"
})
public class XProcedure {

    protected String packageName;
    protected String procedureName;
    // Null until getParameter is first called or JAXB unmarshals at least one parameter element.
    // Each item in the list becomes one repeated parameter element.
    protected List<XProcedureParameter> parameter;

    /**
     * Gets the value of the packageName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * Sets the value of the packageName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPackageName(String value) {
        this.packageName = value;
    }

    /**
     * Gets the value of the procedureName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProcedureName() {
        return procedureName;
    }

    /**
     * Sets the value of the procedureName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProcedureName(String value) {
        this.procedureName = value;
    }

    /**
     * Gets the value of the parameter property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the parameter property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getParameter().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link XProcedureParameter }
     * 
     * 
     */
    public List<XProcedureParameter> getParameter() {
        // Because the list is created lazily, an object with no parameters marshals with no
        // parameter elements, whether the list was never touched or is just empty.
        if (parameter == null) {
            parameter = new ArrayList<XProcedureParameter>();
        }
        // Returns the stored list itself, so every call hands back the same instance. For example,
        // calling getParameter().add(p) with p1 and then p2 yields two parameter elements in that
        // order, and clear() removes them all.
        return this.parameter;
    }

}
