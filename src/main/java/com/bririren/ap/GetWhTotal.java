package com.bririren.ap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getWhTotal complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getWhTotal"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="db_id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="charSet" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="siteNum" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="sourceCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="orgId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="docDateFrom" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="docDateTo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="dlyDateFrom" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="dlyDateTo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="whIdFromOperator" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="whIdFrom" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="whIdToOperator" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="whIdTo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="whonwerIdFromOperator" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="whonwerIdFrom" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="whonwerIdToOperator" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="whonwerIdTo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="stkIdFromOperator" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="stkIdFrom" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="stkIdToOperator" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="stkIdTo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="docId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="deptId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="projId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="status_flg" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="advQuiry" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="batchId1" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="batchId2" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="batchId3" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="batchId4" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="srnId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="userId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="locId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getWhTotal", propOrder = {
    "dbId",
    "charSet",
    "siteNum",
    "sourceCode",
    "orgId",
    "docDateFrom",
    "docDateTo",
    "dlyDateFrom",
    "dlyDateTo",
    "whIdFromOperator",
    "whIdFrom",
    "whIdToOperator",
    "whIdTo",
    "whonwerIdFromOperator",
    "whonwerIdFrom",
    "whonwerIdToOperator",
    "whonwerIdTo",
    "stkIdFromOperator",
    "stkIdFrom",
    "stkIdToOperator",
    "stkIdTo",
    "docId",
    "deptId",
    "projId",
    "statusFlg",
    "advQuiry",
    "batchId1",
    "batchId2",
    "batchId3",
    "batchId4",
    "srnId",
    "userId",
    "locId"
})
public class GetWhTotal {

    // The element db_id is bound to dbId here; the other fields take their element names from
    // their own names, so field renames change the wire format.
    @XmlElement(name = "db_id")
    protected String dbId;
    protected String charSet;
    protected String siteNum;
    // The propOrder list above fixes the element order in marshalled output, and it must name
    // every bound field exactly once; adding or removing a field here without updating that list
    // makes JAXB reject the class.
    protected String sourceCode;
    protected String orgId;
    protected String docDateFrom;
    protected String docDateTo;
    protected String dlyDateFrom;
    protected String dlyDateTo;
    // Each from and to bound comes as a pair of strings, the operator and its value; both are
    // plain optional strings, and nothing in this class checks that an operator is given together
    // with its value.
    protected String whIdFromOperator;
    protected String whIdFrom;
    protected String whIdToOperator;
    protected String whIdTo;
    // The spelling whonwer is part of the element name on the wire, so correcting it here would
    // stop these values from binding.
    protected String whonwerIdFromOperator;
    protected String whonwerIdFrom;
    protected String whonwerIdToOperator;
    protected String whonwerIdTo;
    protected String stkIdFromOperator;
    protected String stkIdFrom;
    protected String stkIdToOperator;
    protected String stkIdTo;
    protected String docId;
    protected String deptId;
    protected String projId;
    // The element status_flg differs from the field name statusFlg, so this annotation is required
    // to keep the underscore name on the wire.
    @XmlElement(name = "status_flg")
    protected String statusFlg;
    // The spelling advQuiry is the element name on the wire and must stay as written.
    protected String advQuiry;
    protected String batchId1;
    protected String batchId2;
    protected String batchId3;
    protected String batchId4;
    protected String srnId;
    protected String userId;
    // All elements are optional; any field here is null when the sender omits it.
    protected String locId;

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
     * Gets the value of the sourceCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSourceCode() {
        return sourceCode;
    }

    /**
     * Sets the value of the sourceCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSourceCode(String value) {
        this.sourceCode = value;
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
     * Gets the value of the docDateFrom property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDocDateFrom() {
        return docDateFrom;
    }

    /**
     * Sets the value of the docDateFrom property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDocDateFrom(String value) {
        this.docDateFrom = value;
    }

    /**
     * Gets the value of the docDateTo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDocDateTo() {
        return docDateTo;
    }

    /**
     * Sets the value of the docDateTo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDocDateTo(String value) {
        this.docDateTo = value;
    }

    /**
     * Gets the value of the dlyDateFrom property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDlyDateFrom() {
        return dlyDateFrom;
    }

    /**
     * Sets the value of the dlyDateFrom property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDlyDateFrom(String value) {
        this.dlyDateFrom = value;
    }

    /**
     * Gets the value of the dlyDateTo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDlyDateTo() {
        return dlyDateTo;
    }

    /**
     * Sets the value of the dlyDateTo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDlyDateTo(String value) {
        this.dlyDateTo = value;
    }

    /**
     * Gets the value of the whIdFromOperator property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWhIdFromOperator() {
        return whIdFromOperator;
    }

    /**
     * Sets the value of the whIdFromOperator property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWhIdFromOperator(String value) {
        this.whIdFromOperator = value;
    }

    /**
     * Gets the value of the whIdFrom property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWhIdFrom() {
        return whIdFrom;
    }

    /**
     * Sets the value of the whIdFrom property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWhIdFrom(String value) {
        this.whIdFrom = value;
    }

    /**
     * Gets the value of the whIdToOperator property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWhIdToOperator() {
        return whIdToOperator;
    }

    /**
     * Sets the value of the whIdToOperator property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWhIdToOperator(String value) {
        this.whIdToOperator = value;
    }

    /**
     * Gets the value of the whIdTo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWhIdTo() {
        return whIdTo;
    }

    /**
     * Sets the value of the whIdTo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWhIdTo(String value) {
        this.whIdTo = value;
    }

    /**
     * Gets the value of the whonwerIdFromOperator property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWhonwerIdFromOperator() {
        return whonwerIdFromOperator;
    }

    /**
     * Sets the value of the whonwerIdFromOperator property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWhonwerIdFromOperator(String value) {
        this.whonwerIdFromOperator = value;
    }

    /**
     * Gets the value of the whonwerIdFrom property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWhonwerIdFrom() {
        return whonwerIdFrom;
    }

    /**
     * Sets the value of the whonwerIdFrom property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWhonwerIdFrom(String value) {
        this.whonwerIdFrom = value;
    }

    /**
     * Gets the value of the whonwerIdToOperator property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWhonwerIdToOperator() {
        return whonwerIdToOperator;
    }

    /**
     * Sets the value of the whonwerIdToOperator property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWhonwerIdToOperator(String value) {
        this.whonwerIdToOperator = value;
    }

    /**
     * Gets the value of the whonwerIdTo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWhonwerIdTo() {
        return whonwerIdTo;
    }

    /**
     * Sets the value of the whonwerIdTo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWhonwerIdTo(String value) {
        this.whonwerIdTo = value;
    }

    /**
     * Gets the value of the stkIdFromOperator property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStkIdFromOperator() {
        return stkIdFromOperator;
    }

    /**
     * Sets the value of the stkIdFromOperator property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStkIdFromOperator(String value) {
        this.stkIdFromOperator = value;
    }

    /**
     * Gets the value of the stkIdFrom property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStkIdFrom() {
        return stkIdFrom;
    }

    /**
     * Sets the value of the stkIdFrom property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStkIdFrom(String value) {
        this.stkIdFrom = value;
    }

    /**
     * Gets the value of the stkIdToOperator property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStkIdToOperator() {
        return stkIdToOperator;
    }

    /**
     * Sets the value of the stkIdToOperator property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStkIdToOperator(String value) {
        this.stkIdToOperator = value;
    }

    /**
     * Gets the value of the stkIdTo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStkIdTo() {
        return stkIdTo;
    }

    /**
     * Sets the value of the stkIdTo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStkIdTo(String value) {
        this.stkIdTo = value;
    }

    /**
     * Gets the value of the docId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDocId() {
        return docId;
    }

    /**
     * Sets the value of the docId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDocId(String value) {
        this.docId = value;
    }

    /**
     * Gets the value of the deptId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeptId() {
        return deptId;
    }

    /**
     * Sets the value of the deptId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeptId(String value) {
        this.deptId = value;
    }

    /**
     * Gets the value of the projId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProjId() {
        return projId;
    }

    /**
     * Sets the value of the projId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProjId(String value) {
        this.projId = value;
    }

    /**
     * Gets the value of the statusFlg property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStatusFlg() {
        return statusFlg;
    }

    /**
     * Sets the value of the statusFlg property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStatusFlg(String value) {
        this.statusFlg = value;
    }

    /**
     * Gets the value of the advQuiry property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAdvQuiry() {
        return advQuiry;
    }

    /**
     * Sets the value of the advQuiry property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAdvQuiry(String value) {
        this.advQuiry = value;
    }

    /**
     * Gets the value of the batchId1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBatchId1() {
        return batchId1;
    }

    /**
     * Sets the value of the batchId1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBatchId1(String value) {
        this.batchId1 = value;
    }

    /**
     * Gets the value of the batchId2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBatchId2() {
        return batchId2;
    }

    /**
     * Sets the value of the batchId2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBatchId2(String value) {
        this.batchId2 = value;
    }

    /**
     * Gets the value of the batchId3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBatchId3() {
        return batchId3;
    }

    /**
     * Sets the value of the batchId3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBatchId3(String value) {
        this.batchId3 = value;
    }

    /**
     * Gets the value of the batchId4 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBatchId4() {
        return batchId4;
    }

    /**
     * Sets the value of the batchId4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBatchId4(String value) {
        this.batchId4 = value;
    }

    /**
     * Gets the value of the srnId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSrnId() {
        return srnId;
    }

    /**
     * Sets the value of the srnId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSrnId(String value) {
        this.srnId = value;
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
     * Gets the value of the locId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocId() {
        return locId;
    }

    /**
     * Sets the value of the locId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocId(String value) {
        this.locId = value;
    }

}
