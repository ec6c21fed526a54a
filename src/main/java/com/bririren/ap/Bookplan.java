/*
 * Holds the parameters of the bookplan complex type as plain strings for JAXB to marshal and
 * unmarshal, with no logic of its own. Field access is declared, so JAXB reads and writes the
 * fields directly, and the getters and setters serve only Java callers; code added to a setter
 * would not run during unmarshalling. Every element is optional, so any field may be null, and an
 * absent element leaves it null. The fields share no state and need no call order. Most come as
 * pairs of an id and a clause string, which the class stores side by side without combining them.
 */
package com.bririren.ap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for bookplan complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="bookplan"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="db_id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="action" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="charSet" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="siteNum" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="orgId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="userId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="yp_from" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="yp_to" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="shopId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="shopIdClause" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="bookId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="stkIdOperator" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="stkId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="stkId2Operator" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="stkId2" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="brandId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="brandInClause" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="cat1Id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="cat1IdInClause" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="cat2Id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="cat2IdInClause" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="cat3Id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="cat3IdInClause" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="cat4Id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="cat4IdInClause" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="cat5Id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="cat5IdInClause" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="cat6Id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="cat6IdInClause" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="cat7Id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="cat7IdInClause" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="cat8Id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="cat8IdInClause" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="shoptypeId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="shoptypeIdClause" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="shopcat1Id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="shopcat1IdInClause" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="shopcat2Id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="shopcat2IdInClause" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="shopcat3Id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="shopcat3IdInClause" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="shopcat4Id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="shopcat4IdInClause" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="shopcat5Id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="shopcat5IdInClause" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="shopcat6Id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="shopcat6IdInClause" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="shopcat7Id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="shopcat7IdInClause" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="shopcat8Id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="shopcat8IdInClause" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "bookplan", propOrder = {
    "dbId",
    "action",
    "charSet",
    "siteNum",
    "orgId",
    "userId",
    "yp_from",
    "yp_to",
    "shopId",
    "shopIdClause",
    "bookId",
    "stkIdOperator",
    "stkId",
    "stkId2Operator",
    "stkId2",
    "brandId",
    "brandInClause",
    "cat1Id",
    "cat1IdInClause",
    "cat2Id",
    "cat2IdInClause",
    "cat3Id",
    "cat3IdInClause",
    "cat4Id",
    "cat4IdInClause",
    "cat5Id",
    "cat5IdInClause",
    "cat6Id",
    "cat6IdInClause",
    "cat7Id",
    "cat7IdInClause",
    "cat8Id",
    "cat8IdInClause",
    "shoptypeId",
    "shoptypeIdClause",
    "shopcat1Id",
    "shopcat1IdInClause",
    "shopcat2Id",
    "shopcat2IdInClause",
    "shopcat3Id",
    "shopcat3IdInClause",
    "shopcat4Id",
    "shopcat4IdInClause",
    "shopcat5Id",
    "shopcat5IdInClause",
    "shopcat6Id",
    "shopcat6IdInClause",
    "shopcat7Id",
    "shopcat7IdInClause",
    "shopcat8Id",
    "shopcat8IdInClause"
})
public class Bookplan {

    // This is the only field with an explicit element name: the XML uses db_id while the Java name
    // is dbId. propOrder must therefore list dbId, not db_id, or JAXB rejects the class when the
    // context is built.
    @XmlElement(name = "db_id")
    protected String dbId;
    // With no annotation, the element name is the field name. Renaming this field renames the
    // action element in the XML and must be matched in propOrder.
    protected String action;
    // Carried as a plain string. Nothing here checks it or applies it to any encoding, so any text
    // passes through unchanged.
    protected String charSet;
    // Typed as String, so leading zeros and non-digit text survive a round trip, and no parse
    // error can arise in this class.
    protected String siteNum;
    // Null whenever the element is missing. An empty element instead yields an empty string, so a
    // caller testing only for null treats it as present.
    protected String orgId;
    // Stored as received, with no link to orgId or any other field; the class enforces no relation
    // between them.
    protected String userId;
    // Keeps its underscore in both the Java name and the element name, since no annotation renames
    // it; the accessors are therefore getYp_from and setYp_from.
    protected String yp_from;
    // Paired with yp_from only by name. Nothing here checks that both are set or that one orders
    // before the other, and both stay strings rather than parsed values.
    protected String yp_to;
    // Listed before shopIdClause in propOrder. Marshalling writes the two elements in that order,
    // whatever order their setters were called in.
    protected String shopId;
    // Named without the In that most other clause fields carry. Because the element name follows
    // the field exactly, this spelling must be kept to match the schema.
    protected String shopIdClause;
    // Unlike the fields around it, this field has no companion clause or operator field; it is a
    // single optional string.
    protected String bookId;
    // Stored apart from stkId, which follows it in propOrder. The class never applies this
    // operator to the value, so a reader must combine the two.
    protected String stkIdOperator;
    // Either this field or stkIdOperator may be null without the other, because each element is
    // optional on its own.
    protected String stkId;
    // Mirrors stkIdOperator for stkId2. The two operator-and-value pairs are independent fields
    // with no shared state.
    protected String stkId2Operator;
    // Marshalled after stkId2Operator, matching the schema sequence. A value set here with no
    // operator is still written out.
    protected String stkId2;
    // Null when absent. A null field is left out of marshalled output rather than written as an
    // empty element.
    protected String brandId;
    // Spelled without Id, unlike the catNIdInClause fields. Since the element name is the field
    // name, renaming it to match the others would change the XML.
    protected String brandInClause;
    // First of eight numbered pairs, cat1 through cat8. Each pair is an independent optional
    // string, with the id listed just before its clause.
    protected String cat1Id;
    // Stored verbatim. Nothing here builds, splits or checks this text, so whatever the sender
    // wrote reaches the reader unchanged.
    protected String cat1IdInClause;
    // No level is required before another: cat2Id may be set while cat1Id stays null, because
    // nothing links the numbered fields.
    protected String cat2Id;
    // Independent of cat2Id; a clause may arrive without an id and is kept as given.
    protected String cat2IdInClause;
    // Follows cat2IdInClause in propOrder. The sequence of these pairs fixes the element order in
    // marshalled XML.
    protected String cat3Id;
    // Accepts any text, including an empty string when the element is present but empty.
    protected String cat3IdInClause;
    // Typed as String like every field here, so no numeric conversion or range check applies.
    protected String cat4Id;
    // A new field added to this class must also be added to propOrder, or JAXB rejects the class
    // when the context is built.
    protected String cat4IdInClause;
    // The numbering of these pairs only orders the elements and carries no logic in this class.
    protected String cat5Id;
    // Kept side by side with cat5Id without being checked against it, so the two may disagree.
    protected String cat5IdInClause;
    // Protected rather than private, so a subclass can assign it directly and bypass setCat6Id.
    protected String cat6Id;
    // A new instance starts with every field null; this one changes only through its setter,
    // direct assignment or unmarshalling of a present element.
    protected String cat6IdInClause;
    // Under field access, JAXB fills this field without calling setCat7Id, so checks added to that
    // setter would not apply to unmarshalled data.
    protected String cat7Id;
    // Its place after cat7Id in propOrder follows the sequence in the schema fragment above, and
    // moving it would change the marshalled element order.
    protected String cat7IdInClause;
    // Last numbered cat level. There is no cat9 field, so an unknown element in incoming XML has
    // nowhere to go and is skipped by default JAXB handling.
    protected String cat8Id;
    // Closes the cat block in propOrder; the shop type fields come next.
    protected String cat8IdInClause;
    // Begins the shop-side group, which repeats the id-and-clause pattern of the cat fields.
    protected String shoptypeId;
    // Like shopIdClause, this field is named without In, and its spelling must match the schema
    // element exactly.
    protected String shoptypeIdClause;
    // First of eight shopcat pairs. They parallel the cat pairs but are separate fields, so
    // setting one group never changes the other.
    protected String shopcat1Id;
    // Optional like its id. Either field of the pair may be null alone.
    protected String shopcat1IdInClause;
    // Unrelated to cat2Id despite the matching number; the class never compares the two.
    protected String shopcat2Id;
    // Kept as raw text, and never parsed or validated here.
    protected String shopcat2IdInClause;
    // Listed after shopcat2IdInClause in propOrder, keeping the id-then-clause order of every
    // pair.
    protected String shopcat3Id;
    // Null if absent, an empty string if the element is present but empty.
    protected String shopcat3IdInClause;
    // Any string is accepted, and no length or format limit is enforced here.
    protected String shopcat4Id;
    // Its name matches the element exactly. Changing either side alone breaks the mapping, and the
    // value is silently lost on unmarshal.
    protected String shopcat4IdInClause;
    // Set independently of the lower shopcat levels; no level depends on another being present.
    protected String shopcat5Id;
    // Stored as given, with no cross-check against shopcat5Id.
    protected String shopcat5IdInClause;
    // Like every field here it is protected and can be assigned directly, bypassing its setter.
    protected String shopcat6Id;
    // The clause for shopcat6 is held apart from its id; pairing them is left to the reader.
    protected String shopcat6IdInClause;
    // Typed as String, so whatever form the sender uses is kept without conversion.
    protected String shopcat7Id;
    // Accepts null, empty or any other text, with no validation.
    protected String shopcat7IdInClause;
    // Last shopcat level; there is no ninth pair in this class.
    protected String shopcat8Id;
    // Last entry in propOrder, so it is the final element written when an instance is marshalled.
    protected String shopcat8IdInClause;

    /**
     * Gets the value of the dbId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDbId() {
        // Returns the stored field, so null means db_id was absent from the input or never set.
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
        // Stores the reference as given, with no check. Passing null drops db_id from the next
        // marshalled output.
        this.dbId = value;
    }

    /**
     * Gets the value of the action property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAction() {
        // Since String is immutable, a caller cannot change this field through the returned value.
        return action;
    }

    /**
     * Sets the value of the action property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAction(String value) {
        // Overwrites any earlier value; a second call simply replaces the first.
        this.action = value;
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
        // Accepts any text; nothing here checks it against known encodings.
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
        // Yields the text as received. A caller needing a number must parse it and handle failure
        // itself.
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
        // Writes only orgId and leaves userId and every other field untouched.
        this.orgId = value;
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
     * Gets the value of the yp_from property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getYp_from() {
        // Keeps the underscore of its field. JAXB does not call this accessor, because field
        // access is declared.
        return yp_from;
    }

    /**
     * Sets the value of the yp_from property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setYp_from(String value) {
        this.yp_from = value;
    }

    /**
     * Gets the value of the yp_to property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getYp_to() {
        return yp_to;
    }

    /**
     * Sets the value of the yp_to property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setYp_to(String value) {
        // No ordering check against yp_from is made; both values are stored as given.
        this.yp_to = value;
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
        // Does not clear or adjust shopIdClause, so the caller keeps the pair consistent.
        this.shopId = value;
    }

    /**
     * Gets the value of the shopIdClause property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShopIdClause() {
        return shopIdClause;
    }

    /**
     * Sets the value of the shopIdClause property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShopIdClause(String value) {
        this.shopIdClause = value;
    }

    /**
     * Gets the value of the bookId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBookId() {
        return bookId;
    }

    /**
     * Sets the value of the bookId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBookId(String value) {
        // Replaces bookId only; no other field depends on it.
        this.bookId = value;
    }

    /**
     * Gets the value of the stkIdOperator property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStkIdOperator() {
        return stkIdOperator;
    }

    /**
     * Sets the value of the stkIdOperator property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStkIdOperator(String value) {
        // Stores the operator text unchecked, including an empty string.
        this.stkIdOperator = value;
    }

    /**
     * Gets the value of the stkId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStkId() {
        return stkId;
    }

    /**
     * Sets the value of the stkId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStkId(String value) {
        // Sets the value without looking at stkIdOperator, which may still be null.
        this.stkId = value;
    }

    /**
     * Gets the value of the stkId2Operator property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStkId2Operator() {
        return stkId2Operator;
    }

    /**
     * Sets the value of the stkId2Operator property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStkId2Operator(String value) {
        // Independent of setStkIdOperator; the second operator never affects the first.
        this.stkId2Operator = value;
    }

    /**
     * Gets the value of the stkId2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStkId2() {
        return stkId2;
    }

    /**
     * Sets the value of the stkId2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStkId2(String value) {
        // Writes stkId2 alone and leaves its operator as it was.
        this.stkId2 = value;
    }

    /**
     * Gets the value of the brandId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBrandId() {
        return brandId;
    }

    /**
     * Sets the value of the brandId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBrandId(String value) {
        // Sets only brandId; brandInClause keeps its previous value.
        this.brandId = value;
    }

    /**
     * Gets the value of the brandInClause property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBrandInClause() {
        // The accessor follows the field's spelling, getBrandInClause, not a name with Id.
        return brandInClause;
    }

    /**
     * Sets the value of the brandInClause property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBrandInClause(String value) {
        this.brandInClause = value;
    }

    /**
     * Gets the value of the cat1Id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCat1Id() {
        return cat1Id;
    }

    /**
     * Sets the value of the cat1Id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCat1Id(String value) {
        // Does not require any other cat level to be set first.
        this.cat1Id = value;
    }

    /**
     * Gets the value of the cat1IdInClause property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCat1IdInClause() {
        return cat1IdInClause;
    }

    /**
     * Sets the value of the cat1IdInClause property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCat1IdInClause(String value) {
        // Stores the clause text exactly as passed.
        this.cat1IdInClause = value;
    }

    /**
     * Gets the value of the cat2Id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCat2Id() {
        return cat2Id;
    }

    /**
     * Sets the value of the cat2Id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCat2Id(String value) {
        this.cat2Id = value;
    }

    /**
     * Gets the value of the cat2IdInClause property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCat2IdInClause() {
        return cat2IdInClause;
    }

    /**
     * Sets the value of the cat2IdInClause property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCat2IdInClause(String value) {
        // Setting a clause does not set or clear its matching id.
        this.cat2IdInClause = value;
    }

    /**
     * Gets the value of the cat3Id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCat3Id() {
        return cat3Id;
    }

    /**
     * Sets the value of the cat3Id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCat3Id(String value) {
        this.cat3Id = value;
    }

    /**
     * Gets the value of the cat3IdInClause property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCat3IdInClause() {
        return cat3IdInClause;
    }

    /**
     * Sets the value of the cat3IdInClause property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCat3IdInClause(String value) {
        // Null is accepted and removes the element from marshalled output.
        this.cat3IdInClause = value;
    }

    /**
     * Gets the value of the cat4Id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCat4Id() {
        return cat4Id;
    }

    /**
     * Sets the value of the cat4Id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCat4Id(String value) {
        this.cat4Id = value;
    }

    /**
     * Gets the value of the cat4IdInClause property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCat4IdInClause() {
        return cat4IdInClause;
    }

    /**
     * Sets the value of the cat4IdInClause property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCat4IdInClause(String value) {
        // Each setter writes exactly one field and returns nothing.
        this.cat4IdInClause = value;
    }

    /**
     * Gets the value of the cat5Id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCat5Id() {
        return cat5Id;
    }

    /**
     * Sets the value of the cat5Id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCat5Id(String value) {
        this.cat5Id = value;
    }

    /**
     * Gets the value of the cat5IdInClause property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCat5IdInClause() {
        return cat5IdInClause;
    }

    /**
     * Sets the value of the cat5IdInClause property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCat5IdInClause(String value) {
        // No check ties this clause to cat5Id.
        this.cat5IdInClause = value;
    }

    /**
     * Gets the value of the cat6Id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCat6Id() {
        return cat6Id;
    }

    /**
     * Sets the value of the cat6Id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCat6Id(String value) {
        this.cat6Id = value;
    }

    /**
     * Gets the value of the cat6IdInClause property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCat6IdInClause() {
        return cat6IdInClause;
    }

    /**
     * Sets the value of the cat6IdInClause property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCat6IdInClause(String value) {
        // Plain assignment, with no copy or trimming of the value.
        this.cat6IdInClause = value;
    }

    /**
     * Gets the value of the cat7Id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCat7Id() {
        return cat7Id;
    }

    /**
     * Sets the value of the cat7Id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCat7Id(String value) {
        this.cat7Id = value;
    }

    /**
     * Gets the value of the cat7IdInClause property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCat7IdInClause() {
        return cat7IdInClause;
    }

    /**
     * Sets the value of the cat7IdInClause property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCat7IdInClause(String value) {
        // Replaces any clause set earlier, from a setter or from unmarshalling.
        this.cat7IdInClause = value;
    }

    /**
     * Gets the value of the cat8Id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCat8Id() {
        return cat8Id;
    }

    /**
     * Sets the value of the cat8Id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCat8Id(String value) {
        // Last cat level setter; there is no cat9 counterpart.
        this.cat8Id = value;
    }

    /**
     * Gets the value of the cat8IdInClause property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCat8IdInClause() {
        return cat8IdInClause;
    }

    /**
     * Sets the value of the cat8IdInClause property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCat8IdInClause(String value) {
        // Calling the cat setters in any order produces the same object.
        this.cat8IdInClause = value;
    }

    /**
     * Gets the value of the shoptypeId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShoptypeId() {
        return shoptypeId;
    }

    /**
     * Sets the value of the shoptypeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShoptypeId(String value) {
        // Starts the shop-side setters; they never touch the cat fields.
        this.shoptypeId = value;
    }

    /**
     * Gets the value of the shoptypeIdClause property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShoptypeIdClause() {
        return shoptypeIdClause;
    }

    /**
     * Sets the value of the shoptypeIdClause property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShoptypeIdClause(String value) {
        // The accessor spelling follows the field, so it is setShoptypeIdClause, without In.
        this.shoptypeIdClause = value;
    }

    /**
     * Gets the value of the shopcat1Id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShopcat1Id() {
        return shopcat1Id;
    }

    /**
     * Sets the value of the shopcat1Id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShopcat1Id(String value) {
        // Independent of setCat1Id, even though the levels are numbered alike.
        this.shopcat1Id = value;
    }

    /**
     * Gets the value of the shopcat1IdInClause property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShopcat1IdInClause() {
        return shopcat1IdInClause;
    }

    /**
     * Sets the value of the shopcat1IdInClause property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShopcat1IdInClause(String value) {
        this.shopcat1IdInClause = value;
    }

    /**
     * Gets the value of the shopcat2Id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShopcat2Id() {
        return shopcat2Id;
    }

    /**
     * Sets the value of the shopcat2Id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShopcat2Id(String value) {
        // Accepts null, which leaves shopcat2Id out of the marshalled XML.
        this.shopcat2Id = value;
    }

    /**
     * Gets the value of the shopcat2IdInClause property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShopcat2IdInClause() {
        return shopcat2IdInClause;
    }

    /**
     * Sets the value of the shopcat2IdInClause property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShopcat2IdInClause(String value) {
        this.shopcat2IdInClause = value;
    }

    /**
     * Gets the value of the shopcat3Id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShopcat3Id() {
        return shopcat3Id;
    }

    /**
     * Sets the value of the shopcat3Id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShopcat3Id(String value) {
        // Stores the reference unchanged, with no validation.
        this.shopcat3Id = value;
    }

    /**
     * Gets the value of the shopcat3IdInClause property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShopcat3IdInClause() {
        return shopcat3IdInClause;
    }

    /**
     * Sets the value of the shopcat3IdInClause property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShopcat3IdInClause(String value) {
        this.shopcat3IdInClause = value;
    }

    /**
     * Gets the value of the shopcat4Id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShopcat4Id() {
        return shopcat4Id;
    }

    /**
     * Sets the value of the shopcat4Id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShopcat4Id(String value) {
        // Writes one field only; the shopcat4 clause is left as it was.
        this.shopcat4Id = value;
    }

    /**
     * Gets the value of the shopcat4IdInClause property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShopcat4IdInClause() {
        return shopcat4IdInClause;
    }

    /**
     * Sets the value of the shopcat4IdInClause property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShopcat4IdInClause(String value) {
        this.shopcat4IdInClause = value;
    }

    /**
     * Gets the value of the shopcat5Id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShopcat5Id() {
        return shopcat5Id;
    }

    /**
     * Sets the value of the shopcat5Id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShopcat5Id(String value) {
        // No dependency on lower shopcat levels being set.
        this.shopcat5Id = value;
    }

    /**
     * Gets the value of the shopcat5IdInClause property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShopcat5IdInClause() {
        return shopcat5IdInClause;
    }

    /**
     * Sets the value of the shopcat5IdInClause property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShopcat5IdInClause(String value) {
        this.shopcat5IdInClause = value;
    }

    /**
     * Gets the value of the shopcat6Id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShopcat6Id() {
        return shopcat6Id;
    }

    /**
     * Sets the value of the shopcat6Id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShopcat6Id(String value) {
        // Plain assignment, like every setter in this class.
        this.shopcat6Id = value;
    }

    /**
     * Gets the value of the shopcat6IdInClause property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShopcat6IdInClause() {
        return shopcat6IdInClause;
    }

    /**
     * Sets the value of the shopcat6IdInClause property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShopcat6IdInClause(String value) {
        this.shopcat6IdInClause = value;
    }

    /**
     * Gets the value of the shopcat7Id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShopcat7Id() {
        return shopcat7Id;
    }

    /**
     * Sets the value of the shopcat7Id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShopcat7Id(String value) {
        // Overwrites any previous shopcat7Id value.
        this.shopcat7Id = value;
    }

    /**
     * Gets the value of the shopcat7IdInClause property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShopcat7IdInClause() {
        return shopcat7IdInClause;
    }

    /**
     * Sets the value of the shopcat7IdInClause property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShopcat7IdInClause(String value) {
        this.shopcat7IdInClause = value;
    }

    /**
     * Gets the value of the shopcat8Id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShopcat8Id() {
        return shopcat8Id;
    }

    /**
     * Sets the value of the shopcat8Id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShopcat8Id(String value) {
        // Last shopcat level setter; there is no ninth level.
        this.shopcat8Id = value;
    }

    /**
     * Gets the value of the shopcat8IdInClause property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShopcat8IdInClause() {
        // Returns null if the element was absent or the field was never set.
        return shopcat8IdInClause;
    }

    /**
     * Sets the value of the shopcat8IdInClause property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShopcat8IdInClause(String value) {
        // Like every other setter, this writes one field and returns, so the calls can come in any
        // order and build the same object.
        this.shopcat8IdInClause = value;
    }

}
