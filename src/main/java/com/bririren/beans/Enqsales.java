/*
 * Carries the values of one row of sales figures, keyed by a BigDecimal record key. The row covers
 * document date parts, customer, tax and currency codes, stock item attributes, prices, and
 * quantity, amount, cost and tax figures in several column groups. Each field has a
 * javax.persistence @Column naming its column, and docDate also has @Temporal TIMESTAMP so a JPA
 * mapper keeps both date and time. Every method is a plain getter or setter, so values enter
 * through the setters or the one-argument constructor and leave through the getters with no
 * checking, conversion or derived value. No call order or cross-field rule is enforced, so keeping
 * related figures in step is the caller's job.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;

/**
 * Implements Serializable, and every field type used here (String, BigDecimal, BigInteger, Short,
 * Integer, Character, Date) is itself Serializable, so a whole instance can be written out with
 * Java serialization. No equals, hashCode or toString is declared, so two instances holding the
 * same recKey are still unequal under equals and land in different hash buckets.
 */
public class Enqsales  implements Serializable {
    
	/**
	 * Fixed at 1L, so Java serialization treats streams written before and after a field change as
	 * the same class version; adding a field then reads old streams with that field left null,
	 * while changing a field's type can fail at read time.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * Record key of the row; it is the only field the second constructor sets. A BigDecimal
     * compares by scale in equals, so keys of 5 and 5.0 are not equal there even though compareTo
     * returns 0.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    
    /**
     * Organisation and location codes are plain Strings with no length or format check; null,
     * empty and padded values are all stored as given.
     */
    @Column(name = "ORG_ID")
    private String orgId;
    
    @Column(name = "LOC_ID")
    private String locId;
    
    /**
     * Date parts are boxed Short and Integer values, so each one is null until set. A Short holds
     * only -32768 to 32767, so a setter taking Short forces the caller to narrow a wider number
     * first.
     */
    @Column(name = "DOC_YEAR")
    private Short docYear;
    
    @Column(name = "DOC_QUARTER")
    private Short  docQuarter;
    
    /**
     * DOC_YEARQUARTER is held apart from docYear and docQuarter, and nothing here derives one from
     * the others; calling setDocYear alone leaves docYearquarter, docYearmonth and docYearweek
     * unchanged.
     */
    @Column(name = "DOC_YEARQUARTER")
    private Integer docYearquarter;
    
    @Column(name = "DOC_MONTH")
    private Short docMonth;
    
    /**
     * Like docYearquarter, docYearmonth and docYearweek are Integer, one size wider than the Short
     * parts they sit beside, and they are filled only through their own setters.
     */
    @Column(name = "DOC_YEARMONTH")
    private Integer docYearmonth;
    
    @Column(name = "DOC_WEEK")
    private Short docWeek;
    
    @Column(name = "DOC_YEARWEEK")
    private Integer  docYearweek;
    
    @Column(name = "DOC_DAY")
    private Short docDay;
    
    @Column(name = "APP_CODE")
    private String appCode;
    
    @Column(name = "DOC_ID")
    private String docId;
    
    /**
     * TIMESTAMP tells a JPA mapper to keep both the date and the time of day, so two documents on
     * the same day but at different times keep distinct values.
     */
    @Column(name = "DOC_DATE")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date docDate;

    @Column(name = "CUST_ID")
    private String custId;
    
    @Column(name = "CUST_NAME")
    private String custName;
    
    @Column(name = "CUSTCAT_ID")
    private String custcatId;
    
    @Column(name = "CUSTGROUP_ID")
    private String  custgroupId;
    
    /**
     * The flag columns are boxed Character, so a missing value is null rather than a default
     * character, and the code attaches no meaning to any particular letter.
     */
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    
    /**
     * KIT_FLG is declared here beside TAX_FLG, but its getter and setter are the last two methods
     * in the class.
     */
    @Column(name = "KIT_FLG")
    private Character kitFlg;
    
    @Column(name = "TAX_ID")
    private String taxId;
    
    /**
     * Tax rate is a BigDecimal, so a rate such as 0.05 is held exactly, without the rounding a
     * double would add; nothing here applies it to any amount.
     */
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    
    @Column(name = "CURR_ID")
    private String currId;
    
    /**
     * Currency rate is stored as given and is never multiplied into prices or totals inside this
     * class; rptExgRate further down is a separate rate set on its own.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    
    @Column(name = "SALETYPE_ID")
    private String   saletypeId;
    
    @Column(name = "SALECAT1_ID")
    private String salecat1Id;
    
    @Column(name = "SALECAT2_ID")
    private String salecat2Id;
    
    @Column(name = "SALECAT3_ID")
    private String salecat3Id;
    
    @Column(name = "DEPT_ID")
    private String deptId;
    
    @Column(name = "PROJ_ID")
    private String projId;
    
    @Column(name = "CAM_ID")
    private String camId;
    
    @Column(name = "EMP_ID")
    private String empId;
    
    @Column(name = "BRAND_ID")
    private String brandId;
    
    /**
     * The eight category codes and the sale category codes above are independent Strings; no
     * ordering or parent-child link between levels is checked.
     */
    @Column(name = "CAT1_ID")
    private String cat1Id;
    
    @Column(name = "CAT2_ID")
    private String cat2Id;
    
    @Column(name = "CAT3_ID")
    private String cat3Id;
    
    @Column(name = "CAT4_ID")
    private String cat4Id;
    
    @Column(name = "CAT5_ID")
    private String cat5Id;
    
    @Column(name = "CAT6_ID")
    private String cat6Id;
    
    @Column(name = "CAT7_ID")
    private String cat7Id;
    
    @Column(name = "CAT8_ID")
    private String cat8Id;
    
    /**
     * LINE_TYPE is a single boxed Character; the class places no limit on which characters are
     * allowed.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;
    
    @Column(name = "STK_ID")
    private String stkId;
    
    @Column(name = "NAME")
    private String name;
    
    @Column(name = "MODEL")
    private String model;
    
    /**
     * The five attribute codes pair with the five STKATTRn_NAME fields below by number only;
     * setting stkattr1 does not update stkattr1Name, so the two can disagree.
     */
    @Column(name = "STKATTR1")
    private String stkattr1;
    
    @Column(name = "STKATTR2")
    private String stkattr2;
    
    @Column(name = "STKATTR3")
    private String stkattr3;
    
    @Column(name = "STKATTR4")
    private String stkattr4;
    
    @Column(name = "STKATTR5")
    private String stkattr5;
    
    @Column(name = "STKATTR1_NAME")
    private String stkattr1Name;
    
    @Column(name = "STKATTR2_NAME")
    private String stkattr2Name;
    
    @Column(name = "STKATTR3_NAME")
    private String stkattr3Name;
    
    @Column(name = "STKATTR4_NAME")
    private String stkattr4Name;
    
    @Column(name = "STKATTR5_NAME")
    private String stkattr5Name;
    
    /**
     * UOM_QTY and STK_QTY are BigDecimal while UOM_RATIO is BigInteger, a whole number with no
     * fraction; no conversion between the two quantities is done here.
     */
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;
    
    @Column(name = "UOM")
    private String uom;
    
    @Column(name = "UOM_RATIO")
    private BigInteger uomRatio;
    
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    
    @Column(name = "UOM_ID")
    private String uomId;
    
    /**
     * List price, the discount pair and net price are set separately; netPrice is never computed
     * from listPrice and the discount, so changing one leaves the others as they were.
     */
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    
    @Column(name = "DISC_CHR")
    private String discChr;
    
    /**
     * DISC_NUM is a BigInteger and so can hold only whole numbers; a discount figure with a
     * fraction must be converted before it fits here.
     */
    @Column(name = "DISC_NUM")
    private BigInteger discNum;
    
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    
    @Column(name = "COST_PRICE")
    private BigDecimal costPrice;
    
    @Column(name = "TRN_COST_PRICE")
    private BigDecimal trnCostPrice;
    
    @Column(name = "UNIT_WEIGHT")
    private BigDecimal unitWeight;
    
    @Column(name = "UNIT_WEIGHT_UOM")
    private String unitWeightUom;
    
    /**
     * LINE_TOTAL and LINE_TOTAL_AFTDISC are BigInteger, whole numbers only, while LINE_TOTAL_NET
     * and LINE_TOTAL_TAX beside them are BigDecimal. BigDecimal.toBigInteger on 12.50 gives 12, so
     * any cents are lost if a caller narrows a total this way.
     */
    @Column(name = "LINE_TOTAL")
    private BigInteger lineTotal;
    
    @Column(name = "LINE_TOTAL_AFTDISC")
    private BigInteger lineTotalAftdisc;
    
    @Column(name = "LINE_TOTAL_NET")
    private BigDecimal lineTotalNet;
    
    @Column(name = "LINE_TOTAL_TAX")
    private BigDecimal lineTotalTax;
    
    /**
     * Ten ANA_ID code slots, each a plain String that is null until set; nothing relates one slot
     * to another.
     */
    @Column(name = "ANA_ID1")
    private String anaId1;
    
    @Column(name = "ANA_ID2")
    private String anaId2;
    
    @Column(name = "ANA_ID3")
    private String anaId3;
    
    @Column(name = "ANA_ID4")
    private String anaId4;
    
    @Column(name = "ANA_ID5")
    private String anaId5;
    
    @Column(name = "ANA_ID6")
    private String anaId6;
    
    @Column(name = "ANA_ID7")
    private String anaId7;
    
    @Column(name = "ANA_ID8")
    private String anaId8;
    
    @Column(name = "ANA_ID9")
    private String anaId9;
    
    @Column(name = "ANA_ID10")
    private String anaId10;
    
    @Column(name = "STK_LIST_PRICE")
    private BigDecimal  stkListPrice;
    
    @Column(name = "STK_NET_PRICE")
    private BigDecimal stkNetPrice;
    
    /**
     * SALE_QTY and RTN_QTY are separate BigDecimals. The NET_SALE_ fields are stored values, not
     * computed ones, so setting saleQty to 10 and rtnQty to 2 leaves netSaleQty as it was rather
     * than making it 8.
     */
    @Column(name = "SALE_QTY")
    private BigDecimal saleQty;
    
    @Column(name = "RTN_QTY")
    private BigDecimal rtnQty;
    
    @Column(name = "SALE_LIST_AMT")
    private BigDecimal saleListAmt;
    
    @Column(name = "RTN_LIST_AMT")
    private BigDecimal rtnListAmt;
    
    /**
     * Each amount here comes in a SALE_, RTN_ and NET_SALE_ form, and for every group the
     * NET_SALE_ value is filled only by its own setter.
     */
    @Column(name = "NET_SALE_LIST_AMT")
    private BigDecimal netSaleListAmt;
    
    @Column(name = "SALE_NET_AMT")
    private BigDecimal saleNetAmt;
    
    @Column(name = "RTN_NET_AMT")
    private BigDecimal rtnNetAmt;
    
    @Column(name = "NET_SALE_NET_AMT")
    private BigDecimal netSaleNetAmt;
    
    @Column(name = "SALE_DISC_AMT")
    private BigDecimal saleDiscAmt;
    
    @Column(name = "RTN_DISC_AMT")
    private BigDecimal rtnDiscAmt;
    
    @Column(name = "NET_SALE_DISC_AMT")
    private BigDecimal netSaleDiscAmt;
    
    @Column(name = "SALE_TAX_AMT")
    private BigDecimal saleTaxAmt;
    
    @Column(name = "RTN_TAX_AMT")
    private BigDecimal rtnTaxAmt;
    
    @Column(name = "NET_SALE_TAX_AMT")
    private BigDecimal  netSaleTaxAmt;
    
    @Column(name = "SALE_NOTAX")
    private BigDecimal saleNotax;
    
    @Column(name = "RTN_NOTAX")
    private BigDecimal rtnNotax;
    
    @Column(name = "NET_SALE_NOTAX")
    private BigDecimal netSaleNotax;
    
    /**
     * These STK_ amount and cost amount fields are BigInteger, unlike the BigDecimal amounts
     * above, so they carry no scale; adding one to a BigDecimal needs a new BigDecimal(value)
     * first.
     */
    @Column(name = "STK_SALE_AMT")
    private BigInteger stkSaleAmt;
    
    @Column(name = "STK_RTN_AMT")
    private BigInteger stkRtnAmt;
    
    @Column(name = "NET_STK_SALE_AMT")
    private BigInteger netStkSaleAmt;
    
    @Column(name = "SALE_COST_AMT")
    private BigInteger saleCostAmt;
    
    @Column(name = "RTN_COST_AMT")
    private BigInteger rtnCostAmt;
    
    @Column(name = "STORE_ID")
    private String storeId;
    
    @Column(name = "STORE_NAME")
    private String storeName;
    
    /**
     * Standard cost and value are BigDecimal fields stored as given; no quantity is multiplied in.
     */
    @Column(name = "STD_COST")
    private BigDecimal stdCost;
    
    @Column(name = "STD_VALUE")
    private BigDecimal stdValue;
    
    /**
     * The NET_ quantity, amount and cost fields sit beside the DIST_ and POS_ sale and return
     * groups below, but none is derived from them inside this class.
     */
    @Column(name = "NET_SALE_QTY")
    private BigDecimal netSaleQty;
    
    @Column(name = "NET_SALE_AMT")
    private BigDecimal netSaleAmt;
    
    @Column(name = "NET_SALE_COST")
    private BigDecimal netSaleCost;
    
    @Column(name = "NET_POS_QTY")
    private BigDecimal netPosQty;
    
    @Column(name = "NET_POS_AMT")
    private BigDecimal netPosAmt;
    
    @Column(name = "NET_POS_COST")
    private BigDecimal netPosCost;
    
    /**
     * DIST_ and POS_ each have SALE_ and RTN_ forms for quantity, amount, NOTAX and cost, all
     * BigDecimal and all set independently.
     */
    @Column(name = "DIST_SALE_QTY")
    private BigDecimal distSaleQty;
    
    @Column(name = "DIST_RTN_QTY")
    private BigDecimal distRtnQty;
    
    @Column(name = "POS_SALE_QTY")
    private BigDecimal posSaleQty;
    
    @Column(name = "POS_RTN_QTY")
    private BigDecimal posRtnQty;
    
    @Column(name = "DIST_SALE_AMT")
    private BigDecimal distSaleAmt;
    
    @Column(name = "DIST_RTN_AMT")
    private BigDecimal distRtnAmt;
    
    @Column(name = "POS_SALE_AMT")
    private BigDecimal posSaleAmt;
    
    @Column(name = "POS_RTN_AMT")
    private BigDecimal posRtnAmt;
    
    @Column(name = "DIST_SALE_NOTAX")
    private BigDecimal distSaleNotax;
    
    @Column(name = "DIST_RTN_NOTAX")
    private BigDecimal distRtnNotax;
    
    @Column(name = "POS_SALE_NOTAX")
    private BigDecimal posSaleNotax;
    
    @Column(name = "POS_RTN_NOTAX")
    private BigDecimal posRtnNotax;
    
    @Column(name = "DIST_SALE_COST")
    private BigDecimal distSaleCost;
    
    @Column(name = "DIST_RTN_COST")
    private BigDecimal distRtnCost;
    
    @Column(name = "POS_SALE_COST")
    private BigDecimal posSaleCost;
    
    @Column(name = "POS_RTN_COST")
    private BigDecimal posRtnCost;
    
    /**
     * PSEG_ID and DSEG_ID are plain String codes with no link to any other field.
     */
    @Column(name = "PSEG_ID")
    private String psegId;
    
    @Column(name = "DSEG_ID")
    private String dsegId;
    
    /**
     * FYEAR and FPERIOD are BigInteger, so they hold whole numbers of any size, unlike the Short
     * docYear; the two year fields are not kept equal by any code here.
     */
    @Column(name = "FYEAR")
    private BigInteger fyear;
    
    @Column(name = "FPERIOD")
    private BigInteger fperiod;
    
    /**
     * RPT_EXG_RATE is a separate BigDecimal from currRate; neither is used to convert any amount
     * inside this class.
     */
    @Column(name = "RPT_EXG_RATE")
    private BigDecimal rptExgRate;
    
    
    

   
    /**
     * Leaves every field null, recKey included, since all fields are object types with no initial
     * value; this is also the constructor a reflection-based mapper would call.
     */
    public Enqsales() {
    }

    /**
     * Sets only recKey and leaves every other field null; passing null here gives the same state
     * as the no-argument constructor.
     */
    public Enqsales(BigDecimal recKey) {
        this.recKey = recKey;
    }

	/**
	 * Returns the stored reference; BigDecimal is immutable, so a caller cannot change this bean's
	 * key through it.
	 */
	public BigDecimal getRecKey() {
		return recKey;
	}

	public void setRecKey(BigDecimal recKey) {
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

	/**
	 * Returns a boxed Short that may be null; assigning it to a short or int unboxes it and throws
	 * NullPointerException when the field was never set.
	 */
	public Short getDocYear() {
		return docYear;
	}

	public void setDocYear(Short docYear) {
		this.docYear = docYear;
	}

	public Short getDocQuarter() {
		return docQuarter;	
	}

	public void setDocQuarter(Short docQuarter) {
		this.docQuarter = docQuarter;
	}

	/**
	 * Returns null until setDocYearquarter is called, whatever docYear and docQuarter hold.
	 */
	public Integer getDocYearquarter() {
		return docYearquarter;
	}

	public void setDocYearquarter(Integer docYearquarter) {
		this.docYearquarter = docYearquarter;
	}

	public Short getDocMonth() {
		return docMonth;
	}

	public void setDocMonth(Short docMonth) {
		this.docMonth = docMonth;
	}

	public Integer getDocYearmonth() {
		return docYearmonth;
	}

	public void setDocYearmonth(Integer docYearmonth) {
		this.docYearmonth = docYearmonth;
	}

	public Short getDocWeek() {
		return docWeek;
	}

	public void setDocWeek(Short docWeek) {
		this.docWeek = docWeek;
	}

	public Integer getDocYearweek() {
		return docYearweek;
	}

	public void setDocYearweek(Integer docYearweek) {
		this.docYearweek = docYearweek;
	}

	public Short getDocDay() {
		return docDay;
	}

	public void setDocDay(Short docDay) {
		this.docDay = docDay;
	}


	public String getAppCode() {
		return appCode;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}

	public String getDocId() {
		return docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	/**
	 * Returns the stored Date object itself, not a copy, so calling setTime on the result changes
	 * this bean's docDate as well.
	 */
	public Date getDocDate() {
		return docDate;
	}

	/**
	 * Keeps the caller's Date reference as is, so later changes the caller makes to that Date also
	 * show through getDocDate.
	 */
	public void setDocDate(Date docDate) {
		this.docDate = docDate;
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

	public String getCustcatId() {
		return custcatId;
	}

	public void setCustcatId(String custcatId) {
		this.custcatId = custcatId;
	}

	public String getCustgroupId() {
		return custgroupId;
	}

	public void setCustgroupId(String custgroupId) {
		this.custgroupId = custgroupId;
	}

	/**
	 * Returns a boxed Character that may be null; comparing it with == against a char literal
	 * unboxes it and throws NullPointerException when unset.
	 */
	public Character getTaxFlg() {
		return taxFlg;
	}

	public void setTaxFlg(Character taxFlg) {
		this.taxFlg = taxFlg;
	}

	

	public String getTaxId() {
		return taxId;
	}

	public void setTaxId(String taxId) {
		this.taxId = taxId;
	}

	/**
	 * BigDecimal equals also compares scale, so a rate of 0.10 is not equal to 0.1; compareTo
	 * returning 0 is the check that ignores scale.
	 */
	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public String getCurrId() {
		return currId;
	}

	public void setCurrId(String currId) {
		this.currId = currId;
	}

	public BigDecimal getCurrRate() {
		return currRate;
	}

	public void setCurrRate(BigDecimal currRate) {
		this.currRate = currRate;
	}

	public String getSaletypeId() {
		return saletypeId;
	}

	public void setSaletypeId(String saletypeId) {
		this.saletypeId = saletypeId;
	}

	public String getSalecat1Id() {
		return salecat1Id;
	}

	public void setSalecat1Id(String salecat1Id) {
		this.salecat1Id = salecat1Id;
	}

	public String getSalecat2Id() {
		return salecat2Id;
	}

	public void setSalecat2Id(String salecat2Id) {
		this.salecat2Id = salecat2Id;
	}

	public String getSalecat3Id() {
		return salecat3Id;
	}

	public void setSalecat3Id(String salecat3Id) {
		this.salecat3Id = salecat3Id;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getProjId() {
		return projId;
	}

	public void setProjId(String projId) {
		this.projId = projId;
	}

	public String getCamId() {
		return camId;
	}

	public void setCamId(String camId) {
		this.camId = camId;
	}

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getCat1Id() {
		return cat1Id;
	}

	public void setCat1Id(String cat1Id) {
		this.cat1Id = cat1Id;
	}

	public String getCat2Id() {
		return cat2Id;
	}

	public void setCat2Id(String cat2Id) {
		this.cat2Id = cat2Id;
	}

	public String getCat3Id() {
		return cat3Id;
	}

	public void setCat3Id(String cat3Id) {
		this.cat3Id = cat3Id;
	}

	public String getCat4Id() {
		return cat4Id;
	}

	public void setCat4Id(String cat4Id) {
		this.cat4Id = cat4Id;
	}

	public String getCat5Id() {
		return cat5Id;
	}

	public void setCat5Id(String cat5Id) {
		this.cat5Id = cat5Id;
	}

	public String getCat6Id() {
		return cat6Id;
	}

	public void setCat6Id(String cat6Id) {
		this.cat6Id = cat6Id;
	}

	public String getCat7Id() {
		return cat7Id;
	}

	public void setCat7Id(String cat7Id) {
		this.cat7Id = cat7Id;
	}

	public String getCat8Id() {
		return cat8Id;
	}

	public void setCat8Id(String cat8Id) {
		this.cat8Id = cat8Id;
	}

	/**
	 * Returns null when no line type was set; the value is not checked against any fixed set of
	 * characters.
	 */
	public Character getLineType() {
		return lineType;
	}

	public void setLineType(Character lineType) {
		this.lineType = lineType;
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

	public String getStkattr1() {
		return stkattr1;
	}

	public void setStkattr1(String stkattr1) {
		this.stkattr1 = stkattr1;
	}

	public String getStkattr2() {
		return stkattr2;
	}

	public void setStkattr2(String stkattr2) {
		this.stkattr2 = stkattr2;
	}

	public String getStkattr3() {
		return stkattr3;
	}

	public void setStkattr3(String stkattr3) {
		this.stkattr3 = stkattr3;
	}

	public String getStkattr4() {
		return stkattr4;
	}

	public void setStkattr4(String stkattr4) {
		this.stkattr4 = stkattr4;
	}

	public String getStkattr5() {
		return stkattr5;
	}

	public void setStkattr5(String stkattr5) {
		this.stkattr5 = stkattr5;
	}

	public String getStkattr1Name() {
		return stkattr1Name;
	}

	public void setStkattr1Name(String stkattr1Name) {
		this.stkattr1Name = stkattr1Name;
	}

	public String getStkattr2Name() {
		return stkattr2Name;
	}

	public void setStkattr2Name(String stkattr2Name) {
		this.stkattr2Name = stkattr2Name;
	}

	public String getStkattr3Name() {
		return stkattr3Name;
	}

	public void setStkattr3Name(String stkattr3Name) {
		this.stkattr3Name = stkattr3Name;
	}

	public String getStkattr4Name() {
		return stkattr4Name;
	}

	public void setStkattr4Name(String stkattr4Name) {
		this.stkattr4Name = stkattr4Name;
	}

	public String getStkattr5Name() {
		return stkattr5Name;
	}

	public void setStkattr5Name(String stkattr5Name) {
		this.stkattr5Name = stkattr5Name;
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
	 * Returns a BigInteger ratio with no fraction; nothing here multiplies it into uomQty or
	 * stkQty.
	 */
	public BigInteger getUomRatio() {
		return uomRatio;
	}

	public void setUomRatio(BigInteger uomRatio) {
		this.uomRatio = uomRatio;
	}

	public BigDecimal getStkQty() {
		return stkQty;
	}

	public void setStkQty(BigDecimal stkQty) {
		this.stkQty = stkQty;
	}

	public String getUomId() {
		return uomId;
	}

	public void setUomId(String uomId) {
		this.uomId = uomId;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
	}

	public String getDiscChr() {
		return discChr;
	}

	public void setDiscChr(String discChr) {
		this.discChr = discChr;
	}

	/**
	 * Returns the whole-number discount value exactly as set; nothing combines it with discChr or
	 * listPrice.
	 */
	public BigInteger getDiscNum() {
		return discNum;
	}

	public void setDiscNum(BigInteger discNum) {
		this.discNum = discNum;
	}

	public BigDecimal getNetPrice() {
		return netPrice;
	}

	public void setNetPrice(BigDecimal netPrice) {
		this.netPrice = netPrice;
	}

	public BigDecimal getCostPrice() {
		return costPrice;
	}

	public void setCostPrice(BigDecimal costPrice) {
		this.costPrice = costPrice;
	}

	public BigDecimal getTrnCostPrice() {
		return trnCostPrice;
	}

	public void setTrnCostPrice(BigDecimal trnCostPrice) {
		this.trnCostPrice = trnCostPrice;
	}

	public BigDecimal getUnitWeight() {
		return unitWeight;
	}

	public void setUnitWeight(BigDecimal unitWeight) {
		this.unitWeight = unitWeight;
	}

	public String getUnitWeightUom() {
		return unitWeightUom;
	}

	public void setUnitWeightUom(String unitWeightUom) {
		this.unitWeightUom = unitWeightUom;
	}

	/**
	 * Returns a BigInteger total; a value stored after BigDecimal.toBigInteger has had its
	 * fraction dropped toward zero, so -3.7 is held as -3.
	 */
	public BigInteger getLineTotal() {
		return lineTotal;
	}

	public void setLineTotal(BigInteger lineTotal) {
		this.lineTotal = lineTotal;
	}

	public BigInteger getLineTotalAftdisc() {
		return lineTotalAftdisc;
	}

	public void setLineTotalAftdisc(BigInteger lineTotalAftdisc) {
		this.lineTotalAftdisc = lineTotalAftdisc;
	}

	public BigDecimal getLineTotalNet() {
		return lineTotalNet;
	}

	public void setLineTotalNet(BigDecimal lineTotalNet) {
		this.lineTotalNet = lineTotalNet;
	}

	public BigDecimal getLineTotalTax() {
		return lineTotalTax;
	}

	public void setLineTotalTax(BigDecimal lineTotalTax) {
		this.lineTotalTax = lineTotalTax;
	}

	public String getAnaId1() {
		return anaId1;
	}

	public void setAnaId1(String anaId1) {
		this.anaId1 = anaId1;
	}

	public String getAnaId2() {
		return anaId2;
	}

	public void setAnaId2(String anaId2) {
		this.anaId2 = anaId2;
	}

	public String getAnaId3() {
		return anaId3;
	}

	public void setAnaId3(String anaId3) {
		this.anaId3 = anaId3;
	}

	public String getAnaId4() {
		return anaId4;
	}

	public void setAnaId4(String anaId4) {
		this.anaId4 = anaId4;
	}

	public String getAnaId5() {
		return anaId5;
	}

	public void setAnaId5(String anaId5) {
		this.anaId5 = anaId5;
	}

	public String getAnaId6() {
		return anaId6;
	}

	public void setAnaId6(String anaId6) {
		this.anaId6 = anaId6;
	}

	public String getAnaId7() {
		return anaId7;
	}

	public void setAnaId7(String anaId7) {
		this.anaId7 = anaId7;
	}

	public String getAnaId8() {
		return anaId8;
	}

	public void setAnaId8(String anaId8) {
		this.anaId8 = anaId8;
	}

	public String getAnaId9() {
		return anaId9;
	}

	public void setAnaId9(String anaId9) {
		this.anaId9 = anaId9;
	}

	public String getAnaId10() {
		return anaId10;
	}

	public void setAnaId10(String anaId10) {
		this.anaId10 = anaId10;
	}

	public BigDecimal getStkListPrice() {
		return stkListPrice;
	}

	public void setStkListPrice(BigDecimal stkListPrice) {
		this.stkListPrice = stkListPrice;
	}

	public BigDecimal getStkNetPrice() {
		return stkNetPrice;
	}

	public void setStkNetPrice(BigDecimal stkNetPrice) {
		this.stkNetPrice = stkNetPrice;
	}

	/**
	 * Returns the sale quantity as stored; it is not netted against rtnQty.
	 */
	public BigDecimal getSaleQty() {
		return saleQty;
	}

	public void setSaleQty(BigDecimal saleQty) {
		this.saleQty = saleQty;
	}

	public BigDecimal getRtnQty() {
		return rtnQty;
	}

	public void setRtnQty(BigDecimal rtnQty) {
		this.rtnQty = rtnQty;
	}

	public BigDecimal getSaleListAmt() {
		return saleListAmt;
	}

	public void setSaleListAmt(BigDecimal saleListAmt) {
		this.saleListAmt = saleListAmt;
	}

	public BigDecimal getRtnListAmt() {
		return rtnListAmt;
	}

	public void setRtnListAmt(BigDecimal rtnListAmt) {
		this.rtnListAmt = rtnListAmt;
	}

	/**
	 * Returns the NET_SALE_LIST_AMT value as set and does not recompute it from saleListAmt and
	 * rtnListAmt.
	 */
	public BigDecimal getNetSaleListAmt() {
		return netSaleListAmt;
	}

	public void setNetSaleListAmt(BigDecimal netSaleListAmt) {
		this.netSaleListAmt = netSaleListAmt;
	}

	public BigDecimal getSaleNetAmt() {
		return saleNetAmt;
	}

	public void setSaleNetAmt(BigDecimal saleNetAmt) {
		this.saleNetAmt = saleNetAmt;
	}

	public BigDecimal getRtnNetAmt() {
		return rtnNetAmt;
	}

	public void setRtnNetAmt(BigDecimal rtnNetAmt) {
		this.rtnNetAmt = rtnNetAmt;
	}

	public BigDecimal getNetSaleNetAmt() {
		return netSaleNetAmt;
	}

	public void setNetSaleNetAmt(BigDecimal netSaleNetAmt) {
		this.netSaleNetAmt = netSaleNetAmt;
	}

	public BigDecimal getSaleDiscAmt() {
		return saleDiscAmt;
	}

	public void setSaleDiscAmt(BigDecimal saleDiscAmt) {
		this.saleDiscAmt = saleDiscAmt;
	}

	public BigDecimal getRtnDiscAmt() {
		return rtnDiscAmt;
	}

	public void setRtnDiscAmt(BigDecimal rtnDiscAmt) {
		this.rtnDiscAmt = rtnDiscAmt;
	}

	public BigDecimal getNetSaleDiscAmt() {
		return netSaleDiscAmt;
	}

	public void setNetSaleDiscAmt(BigDecimal netSaleDiscAmt) {
		this.netSaleDiscAmt = netSaleDiscAmt;
	}

	public BigDecimal getSaleTaxAmt() {
		return saleTaxAmt;
	}

	public void setSaleTaxAmt(BigDecimal saleTaxAmt) {
		this.saleTaxAmt = saleTaxAmt;
	}

	public BigDecimal getRtnTaxAmt() {
		return rtnTaxAmt;
	}

	public void setRtnTaxAmt(BigDecimal rtnTaxAmt) {
		this.rtnTaxAmt = rtnTaxAmt;
	}

	public BigDecimal getNetSaleTaxAmt() {
		return netSaleTaxAmt;
	}

	public void setNetSaleTaxAmt(BigDecimal netSaleTaxAmt) {
		this.netSaleTaxAmt = netSaleTaxAmt;
	}

	public BigDecimal getSaleNotax() {
		return saleNotax;
	}

	public void setSaleNotax(BigDecimal saleNotax) {
		this.saleNotax = saleNotax;
	}

	public BigDecimal getRtnNotax() {
		return rtnNotax;
	}

	public void setRtnNotax(BigDecimal rtnNotax) {
		this.rtnNotax = rtnNotax;
	}

	public BigDecimal getNetSaleNotax() {
		return netSaleNotax;
	}

	public void setNetSaleNotax(BigDecimal netSaleNotax) {
		this.netSaleNotax = netSaleNotax;
	}

	/**
	 * Returns a BigInteger amount; mixing it with the BigDecimal amounts requires wrapping it with
	 * new BigDecimal(value), which gives scale 0.
	 */
	public BigInteger getStkSaleAmt() {
		return stkSaleAmt;
	}

	public void setStkSaleAmt(BigInteger stkSaleAmt) {
		this.stkSaleAmt = stkSaleAmt;
	}

	public BigInteger getStkRtnAmt() {
		return stkRtnAmt;
	}

	public void setStkRtnAmt(BigInteger stkRtnAmt) {
		this.stkRtnAmt = stkRtnAmt;
	}

	public BigInteger getNetStkSaleAmt() {
		return netStkSaleAmt;
	}

	public void setNetStkSaleAmt(BigInteger netStkSaleAmt) {
		this.netStkSaleAmt = netStkSaleAmt;
	}

	public BigInteger getSaleCostAmt() {
		return saleCostAmt;
	}

	public void setSaleCostAmt(BigInteger saleCostAmt) {
		this.saleCostAmt = saleCostAmt;
	}

	public BigInteger getRtnCostAmt() {
		return rtnCostAmt;
	}

	public void setRtnCostAmt(BigInteger rtnCostAmt) {
		this.rtnCostAmt = rtnCostAmt;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public BigDecimal getStdCost() {
		return stdCost;
	}

	public void setStdCost(BigDecimal stdCost) {
		this.stdCost = stdCost;
	}

	public BigDecimal getStdValue() {
		return stdValue;
	}

	public void setStdValue(BigDecimal stdValue) {
		this.stdValue = stdValue;
	}

	/**
	 * Returns whatever was last set for NET_SALE_QTY, independent of the DIST_ and POS_
	 * quantities.
	 */
	public BigDecimal getNetSaleQty() {
		return netSaleQty;
	}

	public void setNetSaleQty(BigDecimal netSaleQty) {
		this.netSaleQty = netSaleQty;
	}

	public BigDecimal getNetSaleAmt() {
		return netSaleAmt;
	}

	public void setNetSaleAmt(BigDecimal netSaleAmt) {
		this.netSaleAmt = netSaleAmt;
	}

	public BigDecimal getNetSaleCost() {
		return netSaleCost;
	}

	public void setNetSaleCost(BigDecimal netSaleCost) {
		this.netSaleCost = netSaleCost;
	}

	public BigDecimal getNetPosQty() {
		return netPosQty;
	}

	public void setNetPosQty(BigDecimal netPosQty) {
		this.netPosQty = netPosQty;
	}

	public BigDecimal getNetPosAmt() {
		return netPosAmt;
	}

	public void setNetPosAmt(BigDecimal netPosAmt) {
		this.netPosAmt = netPosAmt;
	}

	public BigDecimal getNetPosCost() {
		return netPosCost;
	}

	public void setNetPosCost(BigDecimal netPosCost) {
		this.netPosCost = netPosCost;
	}

	/**
	 * Returns the DIST_ sale quantity as stored; no code here sums it with posSaleQty.
	 */
	public BigDecimal getDistSaleQty() {
		return distSaleQty;
	}

	public void setDistSaleQty(BigDecimal distSaleQty) {
		this.distSaleQty = distSaleQty;
	}

	public BigDecimal getDistRtnQty() {
		return distRtnQty;
	}

	public void setDistRtnQty(BigDecimal distRtnQty) {
		this.distRtnQty = distRtnQty;
	}

	public BigDecimal getPosSaleQty() {
		return posSaleQty;
	}

	public void setPosSaleQty(BigDecimal posSaleQty) {
		this.posSaleQty = posSaleQty;
	}

	public BigDecimal getPosRtnQty() {
		return posRtnQty;
	}

	public void setPosRtnQty(BigDecimal posRtnQty) {
		this.posRtnQty = posRtnQty;
	}

	public BigDecimal getDistSaleAmt() {
		return distSaleAmt;
	}

	public void setDistSaleAmt(BigDecimal distSaleAmt) {
		this.distSaleAmt = distSaleAmt;
	}

	public BigDecimal getDistRtnAmt() {
		return distRtnAmt;
	}

	public void setDistRtnAmt(BigDecimal distRtnAmt) {
		this.distRtnAmt = distRtnAmt;
	}

	public BigDecimal getPosSaleAmt() {
		return posSaleAmt;
	}

	public void setPosSaleAmt(BigDecimal posSaleAmt) {
		this.posSaleAmt = posSaleAmt;
	}

	public BigDecimal getPosRtnAmt() {
		return posRtnAmt;
	}

	public void setPosRtnAmt(BigDecimal posRtnAmt) {
		this.posRtnAmt = posRtnAmt;
	}

	public BigDecimal getDistSaleNotax() {
		return distSaleNotax;
	}

	public void setDistSaleNotax(BigDecimal distSaleNotax) {
		this.distSaleNotax = distSaleNotax;
	}

	public BigDecimal getDistRtnNotax() {
		return distRtnNotax;
	}

	public void setDistRtnNotax(BigDecimal distRtnNotax) {
		this.distRtnNotax = distRtnNotax;
	}

	public BigDecimal getPosSaleNotax() {
		return posSaleNotax;
	}

	public void setPosSaleNotax(BigDecimal posSaleNotax) {
		this.posSaleNotax = posSaleNotax;
	}

	public BigDecimal getPosRtnNotax() {
		return posRtnNotax;
	}

	public void setPosRtnNotax(BigDecimal posRtnNotax) {
		this.posRtnNotax = posRtnNotax;
	}

	public BigDecimal getDistSaleCost() {
		return distSaleCost;
	}

	public void setDistSaleCost(BigDecimal distSaleCost) {
		this.distSaleCost = distSaleCost;
	}

	public BigDecimal getDistRtnCost() {
		return distRtnCost;
	}

	public void setDistRtnCost(BigDecimal distRtnCost) {
		this.distRtnCost = distRtnCost;
	}

	public BigDecimal getPosSaleCost() {
		return posSaleCost;
	}

	public void setPosSaleCost(BigDecimal posSaleCost) {
		this.posSaleCost = posSaleCost;
	}

	public BigDecimal getPosRtnCost() {
		return posRtnCost;
	}

	public void setPosRtnCost(BigDecimal posRtnCost) {
		this.posRtnCost = posRtnCost;
	}

	public String getPsegId() {
		return psegId;
	}

	public void setPsegId(String psegId) {
		this.psegId = psegId;
	}

	public String getDsegId() {
		return dsegId;
	}

	public void setDsegId(String dsegId) {
		this.dsegId = dsegId;
	}

	/**
	 * Returns a BigInteger year; calling intValue on it keeps only the low 32 bits, so very large
	 * values would wrap silently.
	 */
	public BigInteger getFyear() {
		return fyear;
	}

	public void setFyear(BigInteger fyear) {
		this.fyear = fyear;
	}

	public BigInteger getFperiod() {
		return fperiod;
	}

	public void setFperiod(BigInteger fperiod) {
		this.fperiod = fperiod;
	}

	/**
	 * Returns the stored rate reference unchanged; BigDecimal is immutable, so sharing it with
	 * callers cannot alter this bean.
	 */
	public BigDecimal getRptExgRate() {
		return rptExgRate;
	}

	public void setRptExgRate(BigDecimal rptExgRate) {
		this.rptExgRate = rptExgRate;
	}

	/**
	 * Returns the KIT_FLG value, null until set; it sits apart from the other accessors but works
	 * the same way.
	 */
	public Character getKitFlg() {
		return kitFlg;
	}

	/**
	 * Replaces kitFlg with the given value, null included, with no check on the character.
	 */
	public void setKitFlg(Character kitFlg) {
		this.kitFlg = kitFlg;
	}


    
	
	
    
}
