/*
 * A plain, mutable, serializable value holder that flattens one row into fields. Each field
 * carries a JPA @Column name, and the date fields add @Temporal. Each row holds header values
 * (keys, customer, supplier), one line (stock, quantity, price) and a repeated block of date, doc
 * id, quantity, price, amount and status flag for each of the DO, INV, PO, GR, SINV, RNC and RNS
 * columns. The methods do no work of their own. Each getter returns one field and each setter
 * overwrites one field, so callers can set values in any order. Nothing is validated, derived or
 * kept in step between fields.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Only the fields carry persistence annotations; the class itself declares none. Because it
 * declares no equals or hashCode, two instances holding the same recKey are still unequal, and a
 * HashSet keeps both.
 */
public class B2bOverview implements Serializable {

    /**
     * A fixed stream version means recompiling does not change the serialized identity. If a field
     * change makes older serialized instances unreadable, this value has to be changed by hand.
     */
    private static final long serialVersionUID = 1L;   
    /**
     * BigInteger holds a key of any size, so a key beyond Long.MAX_VALUE is stored without
     * overflow. Null means the column was absent or null.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "ORG_ID")
    private String orgId;    
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "DOC_ID")
    private String docId;
    /**
     * TIMESTAMP keeps both the date and the time of day in the java.util.Date, not just the
     * calendar day.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * Character rather than char, so a null column stays null. Code that unboxes it to char, or
     * switches on it, throws NullPointerException when it is unset.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "CUST_ID")
    private String custId;
    @Column(name = "CUST_NAME")
    private String custName;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "CUST_REF")
    private String custRef;
    @Column(name = "VSL_ID")
    private String vslId;
    @Column(name = "MARKING")
    private String marking;
    @Column(name = "REMARK")
    private String remark;
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    /**
     * The line number is a BigDecimal, so it can be fractional. Its equals also compares scale:
     * 1.0 and 1.00 are not equal, while compareTo returns 0 for them.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "LINE_REF")
    private String lineRef;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "MODEL")
    private String model;
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;
    @Column(name = "UOM")
    private String uom;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "LINE_REMARK")
    private String lineRemark;
    /**
     * A third key alongside recKey and lineRecKey. Nothing in this class relates the three values
     * to each other.
     */
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;
    /**
     * From here each stage repeats a date, quantity and price triple. The matching doc id, amount
     * and status flag for the same stage are declared further down, grouped by kind rather than by
     * stage.
     */
    @Column(name = "DO_DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date doDocDate;
    @Column(name = "DO_QTY")
    private BigDecimal doQty;
    @Column(name = "DO_PRICE")
    private BigDecimal doPrice;    
    @Column(name = "INV_DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date invDocDate;
    @Column(name = "INV_QTY")
    private BigDecimal invQty;
    @Column(name = "INV_PRICE")
    private BigDecimal invPrice;    
    @Column(name = "PO_DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date poDocDate;
    @Column(name = "PO_QTY")
    private BigDecimal poQty;
    @Column(name = "PO_PRICE")
    private BigDecimal poPrice;    
    @Column(name = "GR_DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date grDocDate;
    @Column(name = "GR_QTY")
    private BigDecimal grQty;
    @Column(name = "GR_PRICE")
    private BigDecimal grPrice;  
    @Column(name = "SINV_DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date sinvDocDate;
    @Column(name = "SINV_QTY")
    private BigDecimal sinvQty;
    @Column(name = "SINV_PRICE")
    private BigDecimal sinvPrice; 
    /**
     * Each amount is a separate column, never computed from quantity and price here. With doQty 3
     * and doPrice 2.50, doAmt stays whatever was set, not 7.50, so a caller needing consistency
     * must check it.
     */
    @Column(name = "SO_AMT")
    private BigDecimal soAmt; 
    @Column(name = "DO_AMT")
    private BigDecimal doAmt; 
    @Column(name = "INV_AMT")
    private BigDecimal invAmt; 
    @Column(name = "PO_AMT")
    private BigDecimal poAmt; 
    @Column(name = "GR_AMT")
    private BigDecimal grAmt; 
    @Column(name = "SINV_AMT")
    private BigDecimal sinvAmt; 
    /**
     * One status flag per stage, each independent of statusFlg on the header and of the others.
     * Any of them may be null.
     */
    @Column(name = "DO_STATUS_FLG")
    private Character doStatusFlg;
    @Column(name = "INV_STATUS_FLG")
    private Character invStatusFlg;
    @Column(name = "PO_STATUS_FLG")
    private Character poStatusFlg;
    @Column(name = "GR_STATUS_FLG")
    private Character grStatusFlg;
    @Column(name = "SINV_STATUS_FLG")
    private Character sinvStatusFlg;
    @Column(name = "SUPP_ID")
    private String suppId;
    @Column(name = "SUPP_NAME")
    private String suppName;  
    @Column(name = "DO_DOC_ID")
    private String doDocId;
    @Column(name = "INV_DOC_ID")
    private String invDocId;
    @Column(name = "PO_DOC_ID")
    private String poDocId;
    @Column(name = "GR_DOC_ID")
    private String grDocId;
    @Column(name = "SINV_DOC_ID")
    private String sinvDocId;
    /**
     * RNC and RNS follow the same shape as the earlier stages but keep all six kinds (date, doc
     * id, qty, price, amount, flag) in one block.
     */
    @Column(name = "RNC_DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date rncDocDate;
    @Column(name = "RNS_DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date rnsDocDate;
    @Column(name = "RNC_DOC_ID")
    private String rncDocId;
    @Column(name = "RNS_DOC_ID")
    private String rnsDocId;
    @Column(name = "RNC_QTY")
    private BigDecimal rncQty;
    @Column(name = "RNC_PRICE")
    private BigDecimal rncPrice;
    @Column(name = "RNC_AMT")
    private BigDecimal rncAmt; 
    @Column(name = "RNS_QTY")
    private BigDecimal rnsQty;
    @Column(name = "RNS_PRICE")
    private BigDecimal rnsPrice;
    @Column(name = "RNS_AMT")
    private BigDecimal rnsAmt; 
    @Column(name = "RNC_STATUS_FLG")
    private Character rncStatusFlg;
    @Column(name = "RNS_STATUS_FLG")
    private Character rnsStatusFlg;
    
    /**
     * The public no-argument constructor leaves every field null. This lets reflective mappers
     * create an instance first and then fill it through the setters or fields.
     */
    public B2bOverview() {
    }

    /**
     * Getters and setters here and below read or write exactly one field. Setters accept null and
     * perform no conversion, trimming or range check.
     */
    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * The stored Date is returned as the same mutable object, and setDocDate stores the caller's
     * object. Calling setTime on either reference changes the value this bean holds.
     */
    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    /**
     * Returns the boxed flag as stored. Comparing two flags with == compares references, so use
     * equals, for example Character.valueOf('A').equals(getStatusFlg()).
     */
    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getCustRef() {
        return custRef;
    }

    public void setCustRef(String custRef) {
        this.custRef = custRef;
    }

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    /**
     * The returned BigDecimal is immutable, so a caller cannot change the stored line number
     * through it. Only setLineNo replaces it.
     */
    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getLineRef() {
        return lineRef;
    }

    public void setLineRef(String lineRef) {
        this.lineRef = lineRef;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public BigDecimal getUomQty() {
        return uomQty;
    }

    public void setUomQty(BigDecimal uomQty) {
        this.uomQty = uomQty;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    /**
     * Price comparisons should use compareTo. For example, a netPrice of 10.5 compared with 10.50
     * gives compareTo 0 but equals false.
     */
    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public String getLineRemark() {
        return lineRemark;
    }

    public void setLineRemark(String lineRemark) {
        this.lineRemark = lineRemark;
    }

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    /**
     * Shares the stored Date with the caller, as getDocDate does, so mutating the result changes
     * doDocDate.
     */
    public Date getDoDocDate() {
        return doDocDate;
    }

    public void setDoDocDate(Date doDocDate) {
        this.doDocDate = doDocDate;
    }

    public BigDecimal getDoQty() {
        return doQty;
    }

    public void setDoQty(BigDecimal doQty) {
        this.doQty = doQty;
    }

    public BigDecimal getDoPrice() {
        return doPrice;
    }

    public void setDoPrice(BigDecimal doPrice) {
        this.doPrice = doPrice;
    }

    public Date getInvDocDate() {
        return invDocDate;
    }

    public void setInvDocDate(Date invDocDate) {
        this.invDocDate = invDocDate;
    }

    public BigDecimal getInvQty() {
        return invQty;
    }

    public void setInvQty(BigDecimal invQty) {
        this.invQty = invQty;
    }

    public BigDecimal getInvPrice() {
        return invPrice;
    }

    public void setInvPrice(BigDecimal invPrice) {
        this.invPrice = invPrice;
    }

    public Date getPoDocDate() {
        return poDocDate;
    }

    public void setPoDocDate(Date poDocDate) {
        this.poDocDate = poDocDate;
    }

    public BigDecimal getPoQty() {
        return poQty;
    }

    public void setPoQty(BigDecimal poQty) {
        this.poQty = poQty;
    }

    public BigDecimal getPoPrice() {
        return poPrice;
    }

    public void setPoPrice(BigDecimal poPrice) {
        this.poPrice = poPrice;
    }

    public Date getGrDocDate() {
        return grDocDate;
    }

    public void setGrDocDate(Date grDocDate) {
        this.grDocDate = grDocDate;
    }

    public BigDecimal getGrQty() {
        return grQty;
    }

    public void setGrQty(BigDecimal grQty) {
        this.grQty = grQty;
    }

    public BigDecimal getGrPrice() {
        return grPrice;
    }

    public void setGrPrice(BigDecimal grPrice) {
        this.grPrice = grPrice;
    }

    public Date getSinvDocDate() {
        return sinvDocDate;
    }

    public void setSinvDocDate(Date sinvDocDate) {
        this.sinvDocDate = sinvDocDate;
    }

    public BigDecimal getSinvQty() {
        return sinvQty;
    }

    public void setSinvQty(BigDecimal sinvQty) {
        this.sinvQty = sinvQty;
    }

    public BigDecimal getSinvPrice() {
        return sinvPrice;
    }

    public void setSinvPrice(BigDecimal sinvPrice) {
        this.sinvPrice = sinvPrice;
    }

    /**
     * soAmt is the only SO field. There is no SO quantity, price, date or doc id here, so this
     * amount cannot be checked against a line total within the bean.
     */
    public BigDecimal getSoAmt() {
        return soAmt;
    }

    public void setSoAmt(BigDecimal soAmt) {
        this.soAmt = soAmt;
    }

    public BigDecimal getDoAmt() {
        return doAmt;
    }

    public void setDoAmt(BigDecimal doAmt) {
        this.doAmt = doAmt;
    }

    public BigDecimal getInvAmt() {
        return invAmt;
    }

    public void setInvAmt(BigDecimal invAmt) {
        this.invAmt = invAmt;
    }

    public BigDecimal getPoAmt() {
        return poAmt;
    }

    public void setPoAmt(BigDecimal poAmt) {
        this.poAmt = poAmt;
    }

    public BigDecimal getGrAmt() {
        return grAmt;
    }

    public void setGrAmt(BigDecimal grAmt) {
        this.grAmt = grAmt;
    }

    public BigDecimal getSinvAmt() {
        return sinvAmt;
    }

    public void setSinvAmt(BigDecimal sinvAmt) {
        this.sinvAmt = sinvAmt;
    }

    /**
     * May return null when the DO flag was never set, so guard before unboxing.
     */
    public Character getDoStatusFlg() {
        return doStatusFlg;
    }

    public void setDoStatusFlg(Character doStatusFlg) {
        this.doStatusFlg = doStatusFlg;
    }

    public Character getInvStatusFlg() {
        return invStatusFlg;
    }

    public void setInvStatusFlg(Character invStatusFlg) {
        this.invStatusFlg = invStatusFlg;
    }

    public Character getPoStatusFlg() {
        return poStatusFlg;
    }

    public void setPoStatusFlg(Character poStatusFlg) {
        this.poStatusFlg = poStatusFlg;
    }

    public Character getGrStatusFlg() {
        return grStatusFlg;
    }

    public void setGrStatusFlg(Character grStatusFlg) {
        this.grStatusFlg = grStatusFlg;
    }

    public Character getSinvStatusFlg() {
        return sinvStatusFlg;
    }

    public void setSinvStatusFlg(Character sinvStatusFlg) {
        this.sinvStatusFlg = sinvStatusFlg;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getSuppName() {
        return suppName;
    }

    public void setSuppName(String suppName) {
        this.suppName = suppName;
    }

    /**
     * Doc ids are plain strings with no link to the matching date or amount. Setting doDocId
     * leaves doDocDate and doAmt unchanged.
     */
    public String getDoDocId() {
        return doDocId;
    }

    public void setDoDocId(String doDocId) {
        this.doDocId = doDocId;
    }

    public String getInvDocId() {
        return invDocId;
    }

    public void setInvDocId(String invDocId) {
        this.invDocId = invDocId;
    }

    public String getPoDocId() {
        return poDocId;
    }

    public void setPoDocId(String poDocId) {
        this.poDocId = poDocId;
    }

    public String getGrDocId() {
        return grDocId;
    }

    public void setGrDocId(String grDocId) {
        this.grDocId = grDocId;
    }

    public String getSinvDocId() {
        return sinvDocId;
    }

    public void setSinvDocId(String sinvDocId) {
        this.sinvDocId = sinvDocId;
    }

    /**
     * Returns the same mutable Date set for RNC. A copy is needed before changing it if the bean
     * must keep its value.
     */
    public Date getRncDocDate() {
        return rncDocDate;
    }

    public void setRncDocDate(Date rncDocDate) {
        this.rncDocDate = rncDocDate;
    }

    public Date getRnsDocDate() {
        return rnsDocDate;
    }

    public void setRnsDocDate(Date rnsDocDate) {
        this.rnsDocDate = rnsDocDate;
    }

    public String getRncDocId() {
        return rncDocId;
    }

    public void setRncDocId(String rncDocId) {
        this.rncDocId = rncDocId;
    }

    public String getRnsDocId() {
        return rnsDocId;
    }

    public void setRnsDocId(String rnsDocId) {
        this.rnsDocId = rnsDocId;
    }

    /**
     * RNC quantity, price and amount are independent values, like the other stages. Setting one
     * never updates the others.
     */
    public BigDecimal getRncQty() {
        return rncQty;
    }

    public void setRncQty(BigDecimal rncQty) {
        this.rncQty = rncQty;
    }

    public BigDecimal getRncPrice() {
        return rncPrice;
    }

    public void setRncPrice(BigDecimal rncPrice) {
        this.rncPrice = rncPrice;
    }

    public BigDecimal getRncAmt() {
        return rncAmt;
    }

    public void setRncAmt(BigDecimal rncAmt) {
        this.rncAmt = rncAmt;
    }

    public BigDecimal getRnsQty() {
        return rnsQty;
    }

    public void setRnsQty(BigDecimal rnsQty) {
        this.rnsQty = rnsQty;
    }

    public BigDecimal getRnsPrice() {
        return rnsPrice;
    }

    public void setRnsPrice(BigDecimal rnsPrice) {
        this.rnsPrice = rnsPrice;
    }

    public BigDecimal getRnsAmt() {
        return rnsAmt;
    }

    public void setRnsAmt(BigDecimal rnsAmt) {
        this.rnsAmt = rnsAmt;
    }

    public Character getRncStatusFlg() {
        return rncStatusFlg;
    }

    public void setRncStatusFlg(Character rncStatusFlg) {
        this.rncStatusFlg = rncStatusFlg;
    }

    /**
     * The last accessor, for the RNS flag. Like every flag here it can be null and should be
     * compared with equals.
     */
    public Character getRnsStatusFlg() {
        return rnsStatusFlg;
    }

    public void setRnsStatusFlg(Character rnsStatusFlg) {
        this.rnsStatusFlg = rnsStatusFlg;
    }    

}
