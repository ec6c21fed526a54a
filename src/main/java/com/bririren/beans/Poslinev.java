/*
 * Holds the values of one row as a serializable bean. Each column named in an @Column annotation
 * has one private field and a public getter and setter. Within this class, values enter only
 * through the setters and leave through the getters. No method reads any field but its own, so the
 * members share no state and need no call order. Every field starts null because nothing
 * initializes it. Totals, date parts, paired ids and record keys are stored exactly as given, so
 * any consistency among them is kept by the calling code.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;

/**
 * Declares no constructor, so Java supplies the public no-argument one, which reflective tools and
 * bean utilities can call before filling fields through the setters. It overrides none of equals,
 * hashCode or toString. Two instances with identical field values are therefore still unequal, and
 * a HashSet of them removes no duplicates by content. Every field type here is Serializable and
 * none is transient, so default serialization writes all of them.
 */
public class Poslinev implements Serializable {
	
	/**
	 * Fixed at 1L, so adding, removing or retyping fields does not change the stream identifier.
	 * An older serialized copy still deserializes after such a change. Fields it lacks come back
	 * null, and a retyped field fails at read time instead of at class load.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * MAIN_REC_KEY, MAS_REC_KEY and REC_KEY are kept as BigInteger so key values wider than a long
	 * survive unchanged. Compare them with equals, not ==.
	 */
	@Column(name = "MAIN_REC_KEY")
	private BigInteger mainRecKey;

	/**
	 * Held apart from recKey and mainRecKey, and nothing here relates the three, so setting one
	 * key never changes another. BigInteger cannot overflow, but longValue() silently wraps: 2^63
	 * comes back as -9223372036854775808, while longValueExact() throws ArithmeticException
	 * instead.
	 */
	@Column(name = "MAS_REC_KEY")
	private BigInteger masRecKey;

	/**
	 * A BigInteger is immutable, so the object the getter hands out can be shared freely. Only the
	 * reference changes, through the setter. A null key stays null until a caller sets one, since
	 * no constructor assigns it.
	 */
	@Column(name = "REC_KEY")
	private BigInteger recKey;
	
	/**
	 * Stored as text, not as a Date. Ordering or comparing it goes by string order, not by time.
	 */
	@Column(name = "TIME_STAMP")
	private String timeStamp;
	
	/**
	 * Identifier columns are plain Strings with no trimming or case folding. "A" and "A " are
	 * different values under equals, and "" is a value distinct from null.
	 */
	@Column(name = "ORG_ID")
	private String orgId;
	
	@Column(name = "LOC_ID")
	private String locId;
	
	/**
	 * The text document id is independent of masRecKey and mainRecKey. Nothing here keeps the text
	 * id and the numeric keys pointing at the same record.
	 */
	@Column(name = "DOC_ID")
	private String docId;
	
	/**
	 * Only a String, with no set of allowed values enforced, so any text or null is accepted and
	 * stored.
	 */
	@Column(name = "TYPE") 
	private String type; 
	
	/**
	 * Stored independently of shopId, so changing the shop leaves this id as it was.
	 */
	@Column(name = "SHOPTYPE_ID")
	private String shoptypeId;
        
        /**
         * TIMESTAMP keeps the time of day as well as the date. The getter returns this same
         * mutable Date object, so changing the returned value changes the bean.
         */
        @Column(name = "DOC_DATE")
	@Temporal(javax.persistence.TemporalType.TIMESTAMP)        
	private Date docDate;
  
	/**
	 * DOC_YEAR through DOC_YEARMONTH are separate text columns, and nothing in this class derives
	 * them from docDate. Code that changes docDate must set these too, or they will disagree.
	 */
	@Column(name = "DOC_YEAR") 
	private String docYear; 
	
	/**
	 * Quarter, year-quarter, month and year-month are all text, so numeric ordering does not
	 * apply. For example, "10" sorts before "9" under String.compareTo, because '1' is less than
	 * '9'.
	 */
	@Column(name = "DOC_QUARTER") 
	private String docQuarter; 
	
	/**
	 * Nothing ties docYearquarter to docYear and docQuarter. A caller that changes docQuarter
	 * alone leaves this combined value showing the previous quarter.
	 */
	@Column(name = "DOC_YEARQUARTER") 
	private String docYearquarter; 
	
	@Column(name = "DOC_MONTH") 
	private String docMonth; 
	
	/**
	 * Like docYearquarter, docYearmonth is not rebuilt from docYear and docMonth, so both parts
	 * and the combined form have to be set together.
	 */
	@Column(name = "DOC_YEARMONTH") 
	private String docYearmonth; 
	
	@Column(name = "SHOP_ID") 
	private String shopId; 
	
	/**
	 * Kept as text, so leading zeros survive: "007" and "7" are different values here, where
	 * parsing them as numbers would make them equal.
	 */
	@Column(name = "POS_NO") 
	private String posNo; 
	
	/**
	 * Single-character flags are boxed Character. An unset flag is null, not a blank char, so
	 * comparing with == against a char literal unboxes and throws NullPointerException when it is
	 * null.
	 */
	@Column(name = "TRANS_FLG") 
	private Character transFlg; 
	
	/**
	 * As with transFlg, null means no value rather than a default. Code that branches on it must
	 * allow for null. For example, Character.valueOf('A').equals(getTaxFlg()) returns false on
	 * null instead of throwing.
	 */
	@Column(name = "TAX_FLG") 
	private Character taxFlg; 
	
	/**
	 * taxId and taxRate are stored separately. Setting a different taxId does not look up or
	 * change taxRate.
	 */
	@Column(name = "TAX_ID") 
	private String taxId; 
	
	/**
	 * TAX_RATE and CURR_RATE are BigDecimal, so the scale comes from the value stored. Comparing
	 * with equals treats 0.1 and 0.10 as different, while compareTo treats them as equal.
	 */
	@Column(name = "TAX_RATE") 
	private BigDecimal taxRate; 
	
	/**
	 * currId and currRate are independent. Changing the currency leaves the old rate in place
	 * until setCurrRate is called.
	 */
	@Column(name = "CURR_ID") 
	private String currId; 
	
	/**
	 * BigDecimal keeps exactly the decimal it was built from. new BigDecimal("7.85") stays 7.85,
	 * while new BigDecimal(7.85), built from a double, carries the long binary approximation
	 * instead.
	 */
	@Column(name = "CURR_RATE") 
	private BigDecimal currRate; 
	
	/**
	 * The line number is a BigDecimal, not an integer type. Sorting by it should use compareTo,
	 * because equals also compares scale.
	 */
	@Column(name = "LINE_NO") 
	private BigDecimal lineNo; 
	
	/**
	 * transType and the other Character flags hold one char each. Auto-boxing lets a char literal
	 * be passed to the setter, and passing null clears the flag.
	 */
	@Column(name = "TRANS_TYPE")
	private Character transType;
	
	/**
	 * refNo, depositType and depositRef are free text with no check against each other. For
	 * instance, depositRef may be set while depositType is null.
	 */
	@Column(name = "REF_NO") 
	private String refNo; 
	
	@Column(name = "DEPOSIT_TYPE") 
	private String depositType; 
	
	@Column(name = "DEPOSIT_REF") 
	private String depositRef; 
	
	/**
	 * empId1 and empId2 are two independent slots. Nothing prevents both from holding the same id,
	 * or the second from being set while the first is null.
	 */
	@Column(name = "EMP_ID1") 
	private String empId1; 
	
	@Column(name = "EMP_ID2") 
	private String empId2; 
	
	@Column(name = "LINE_TYPE") 
	private Character lineType; 
	
	/**
	 * pluId and stkId are separate columns, and neither is derived from the other. Changing one
	 * leaves the other, and name and model, as they were.
	 */
	@Column(name = "PLU_ID") 
	private String pluId; 
	
	@Column(name = "STK_ID") 
	private String stkId; 
	
	/**
	 * name and model are descriptive text stored as given. They do not follow changes to pluId or
	 * stkId.
	 */
	@Column(name = "NAME") 
	private String name; 
	
	@Column(name = "MODEL") 
	private String model; 
	
	/**
	 * Quantities and prices use BigDecimal so decimal amounts keep exact values. The class
	 * computes none of the totals from them. LINE_TOTAL, LINE_TOTAL_AFTDISC, LINE_TAX and
	 * LINE_TOTAL_NET are stored as given and are not kept consistent with qty, price or discount.
	 */
	@Column(name = "STK_QTY") 
	private BigDecimal stkQty; 
	
	/**
	 * uomId is text with no link to stkQty, so changing it does not rescale the quantity.
	 */
	@Column(name = "UOM_ID") 
	private String uomId; 
	
	/**
	 * listPrice, netPrice, camPrice, costPrice, trnCostPrice and minPrice are independent amounts.
	 * No ordering among them is enforced when any one is set.
	 */
	@Column(name = "LIST_PRICE") 
	private BigDecimal listPrice; 
	
	/**
	 * DISC_CHR is text while DISC_NUM is numeric. The two are stored independently and neither is
	 * derived from the other here.
	 */
	@Column(name = "DISC_CHR") 
	private String discChr; 
	
	@Column(name = "DISC_NUM") 
	private BigDecimal discNum; 
	
	/**
	 * discType, discId and discName describe the discount apart from its amount in discNum.
	 * Setting the id does not fill in the name or the type.
	 */
	@Column(name = "DISC_TYPE") 
	private Character discType; 
	
	@Column(name = "DISC_ID") 
	private String discId; 
	
	@Column(name = "DISC_NAME") 
	private String discName; 
	
	/**
	 * netPrice is not derived from listPrice and discNum. Setting either of those leaves netPrice
	 * unchanged.
	 */
	@Column(name = "NET_PRICE") 
	private BigDecimal netPrice; 
	
	@Column(name = "CAM_PRICE") 
	private BigDecimal camPrice; 
	
	@Column(name = "COST_PRICE") 
	private BigDecimal costPrice; 
	
	@Column(name = "TRN_COST_PRICE") 
	private BigDecimal trnCostPrice; 
	
	@Column(name = "MIN_PRICE") 
	private BigDecimal minPrice;
	
	/**
	 * storeId is stored separately from locId and shopId, and no relation among them is checked.
	 */
	@Column(name = "STORE_ID") 
	private String storeId;
	
	/**
	 * Each attribute comes as an id field and a text field. Each setter updates only its own side,
	 * so stkattr1Id and stkattr1 can be set apart and may disagree.
	 */
	@Column(name = "STKATTR1_ID") 
	private String stkattr1Id;
	
	@Column(name = "STKATTR1") 
	private String stkattr1;
	
	@Column(name = "STKATTR2_ID") 
	private String stkattr2Id;
	
	@Column(name = "STKATTR2") 
	private String stkattr2;
	
	@Column(name = "STKATTR3_ID") 
	private String stkattr3Id;
	
	@Column(name = "STKATTR3") 
	private String stkattr3;
	
	@Column(name = "STKATTR4_ID") 
	private String stkattr4Id;
	
	@Column(name = "STKATTR4") 
	private String stkattr4;
	
	@Column(name = "STKATTR5_ID") 
	private String stkattr5Id;
	
	@Column(name = "STKATTR5") 
	private String stkattr5;
	
	/**
	 * batchId1 to batchId4 are four separate slots with no order or uniqueness enforced. Gaps are
	 * allowed, so batchId3 can be set while batchId2 is null.
	 */
	@Column(name = "BATCH_ID1") 
	private String batchId1;
	
	@Column(name = "BATCH_ID2") 
	private String batchId2;
	
	@Column(name = "BATCH_ID3") 
	private String batchId3;
	
	@Column(name = "BATCH_ID4") 
	private String batchId4;
	
	@Column(name = "SRN_ID") 
	private String srnId;
	
	/**
	 * mcId and subMcId are separate fields. subMcId can be set without mcId, and subMcRemark is
	 * free text beside them.
	 */
	@Column(name = "MC_ID") 
	private String mcId;
	
	@Column(name = "SUB_MC_ID") 
	private String subMcId;
	
	@Column(name = "SUB_MC_REMARK") 
	private String subMcRemark;
	
	/**
	 * vipId and vipDisc are set separately. A vipDisc value stays in place after vipId is cleared
	 * to null.
	 */
	@Column(name = "VIP_ID") 
	private String vipId;
	
	@Column(name = "VIP_DISC") 
	private BigDecimal vipDisc;
	
	/**
	 * Another nullable Character flag. Unboxing it to a char while it is null throws
	 * NullPointerException.
	 */
	@Column(name = "CASH_CARRY_FLG") 
	private Character cashCarryFlg;
        
	/**
	 * The four line totals are plain stored values. Updating stkQty or netPrice alone leaves them
	 * stale until the caller sets them again.
	 */
	@Column(name = "LINE_TOTAL") 
	private BigDecimal lineTotal;
	
	@Column(name = "LINE_TOTAL_AFTDISC") 
	private BigDecimal lineTotalAftdisc;
	
	/**
	 * LINE_TOTAL_DISC is plain storage like the other line totals. Setting lineTotal to 10.00 and
	 * lineTotalAftdisc to 8.00 leaves this field at whatever it held before.
	 */
	@Column(name = "LINE_TOTAL_DISC")
	private BigDecimal lineTotalDisc;
	
	/**
	 * lineTax is independent of taxRate. Changing the rate leaves this amount as it was.
	 */
	@Column(name = "LINE_TAX") 
	private BigDecimal lineTax;
	
	@Column(name = "LINE_TOTAL_NET") 
	private BigDecimal lineTotalNet;
	
	/**
	 * deposit is an amount kept apart from depositType and depositRef. None of the three is
	 * checked against the others.
	 */
	@Column(name = "DEPOSIT") 
	private BigDecimal deposit;
	
	/**
	 * A nullable flag like the others, with no link here to lineType or to any other field.
	 */
	@Column(name = "HEAD_FLG")
	private Character headFlg;
	
	/**
	 * pts is a BigDecimal, so fractional values such as 0.5 are kept. Nothing in this class
	 * computes it from lineTotal.
	 */
	@Column(name = "PTS") 
	private BigDecimal pts;
	
	/**
	 * rtnQty is stored apart from stkQty. Nothing caps it at stkQty or ties its sign to stkQty's.
	 */
	@Column(name = "RTN_QTY") 
	private BigDecimal rtnQty;
	
	/**
	 * ref1 to ref4 and remark are free-text slots. An empty string and null are different values,
	 * and calling isEmpty() on a null one throws NullPointerException.
	 */
	@Column(name = "REF1") 
	private String ref1;
	
	@Column(name = "REF2") 
	private String ref2;
	
	@Column(name = "REF3") 
	private String ref3;
	
	@Column(name = "REF4") 
	private String ref4;
	
	@Column(name = "REMARK") 
	private String remark;
	
	/**
	 * srcCode, srcLocId and srcDocId describe a source record as text, separately from the numeric
	 * srcRecKey and srcLineRecKey. Nothing checks that the text and the keys refer to the same
	 * row.
	 */
	@Column(name = "SRC_CODE") 
	private String srcCode; 
	
	@Column(name = "SRC_LOC_ID") 
	private String srcLocId; 
	
	/**
	 * Source keys are BigInteger, matching recKey. TRACE_REC_KEY is declared as String, so it
	 * cannot be compared directly with the BigInteger keys.
	 */
	@Column(name = "SRC_REC_KEY") 
	private BigInteger srcRecKey; 
	
	/**
	 * srcLineRecKey may be set while srcRecKey is null, or the other way round, because the pair
	 * is never validated together.
	 */
	@Column(name = "SRC_LINE_REC_KEY") 
	private BigInteger srcLineRecKey; 
	
	/**
	 * Free text with no link to rtnQty. A returnId can sit on a line whose rtnQty is null or zero.
	 */
	@Column(name = "RETURN_ID") 
	private String returnId; 
	
	@Column(name = "SRC_DOC_ID") 
	private String srcDocId; 
	
	/**
	 * ORI_REC_KEY, ACC_REC_KEY and STK_REC_KEY follow the same BigInteger handling as the other
	 * record keys.
	 */
	@Column(name = "ORI_REC_KEY") 
	private BigInteger oriRecKey;

	/**
	 * accRecKey and stkRecKey are further independent BigInteger references. Whether either equals
	 * recKey or the other is never checked here.
	 */
	@Column(name = "ACC_REC_KEY") 
	private BigInteger accRecKey;        
	
	@Column(name = "STK_REC_KEY") 
	private BigInteger stkRecKey;        
	
	@Column(name = "TRACE_REC_KEY")
	private String traceRecKey;
        
	/**
	 * taxRefNo and taxInvNo are plain text, set independently of taxId and of each other.
	 */
	@Column(name = "TAX_REF_NO") 
	private String taxRefNo;
        
	@Column(name = "TAX_INV_NO") 
	private String taxInvNo;

    /**
     * brandId and the eight category ids are independent text fields. Setting cat2Id neither
     * requires nor clears cat1Id.
     */
    @Column(name = "BRAND_ID")
    private String brandId;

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
     * cityId, stateId, countryId and zoneId are stored separately. No check ensures that the city
     * belongs to the given state or country.
     */
    @Column(name = "CITY_ID")
    private String cityId;

    @Column(name = "STATE_ID")
    private String stateId;

    @Column(name = "COUNTRY_ID")
    private String countryId;

    @Column(name = "ZONE_ID")
    private String zoneId;

    /**
     * The sixteen stkRef slots are parallel text fields with no indexed access. Code that loops
     * over them has to call each getter by name, and a seventeenth slot needs its own field,
     * column and accessor pair.
     */
    @Column(name = "STK_REF1")
    private String stkRef1;

    @Column(name = "STK_REF2")
    private String stkRef2;

    @Column(name = "STK_REF3")
    private String stkRef3;

    @Column(name = "STK_REF4")
    private String stkRef4;

    @Column(name = "STK_REF5")
    private String stkRef5;

    @Column(name = "STK_REF6")
    private String stkRef6;

    @Column(name = "STK_REF7")
    private String stkRef7;

    @Column(name = "STK_REF8")
    private String stkRef8;

    @Column(name = "STK_REF9")
    private String stkRef9;

    @Column(name = "STK_REF10")
    private String stkRef10;

    @Column(name = "STK_REF11")
    private String stkRef11;

    @Column(name = "STK_REF12")
    private String stkRef12;

    @Column(name = "STK_REF13")
    private String stkRef13;

    @Column(name = "STK_REF14")
    private String stkRef14;

    @Column(name = "STK_REF15")
    private String stkRef15;

    @Column(name = "STK_REF16")
    private String stkRef16;

    /**
     * stkListPrice, stkNetPrice, retailListPrice and retailNetPrice are four more amounts beside
     * listPrice and netPrice. None is copied from another or compared with another.
     */
    @Column(name = "STK_LIST_PRICE")
    private BigDecimal stkListPrice;

    @Column(name = "STK_NET_PRICE")
    private BigDecimal stkNetPrice;

    @Column(name = "RETAIL_LIST_PRICE")
    private BigDecimal retailListPrice;

    @Column(name = "RETAIL_NET_PRICE")
    private BigDecimal retailNetPrice;

    /**
     * Free text with no link to invDate, so either can be set without the other.
     */
    @Column(name = "INVMOVE_ID")
    private String invmoveId;

    /**
     * Like docDate, INV_DATE keeps the time of day, and its getter hands out the stored mutable
     * Date.
     */
    @Column(name = "INV_DATE")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date invDate;

    /**
     * A text id, independent of discId and of the price fields.
     */
    @Column(name = "PM_ID")
    private String pmId;

    /**
     * SALES_FORECAST is a BigInteger, so it holds whole numbers only.
     */
    @Column(name = "SALES_FORECAST")
    private BigInteger salesForecast;

    /**
     * The thirty-two pluRef slots are separate String fields, like the stkRef slots. There is no
     * array or map over them, so each is read and written only through its own accessor.
     */
    @Column(name = "PLU_REF1")
    private String pluRef1;

    @Column(name = "PLU_REF2")
    private String pluRef2;

    @Column(name = "PLU_REF3")
    private String pluRef3;

    @Column(name = "PLU_REF4")
    private String pluRef4;

    @Column(name = "PLU_REF5")
    private String pluRef5;

    @Column(name = "PLU_REF6")
    private String pluRef6;

    @Column(name = "PLU_REF7")
    private String pluRef7;

    @Column(name = "PLU_REF8")
    private String pluRef8;

    @Column(name = "PLU_REF9")
    private String pluRef9;

    @Column(name = "PLU_REF10")
    private String pluRef10;

    @Column(name = "PLU_REF11")
    private String pluRef11;

    @Column(name = "PLU_REF12")
    private String pluRef12;

    @Column(name = "PLU_REF13")
    private String pluRef13;

    @Column(name = "PLU_REF14")
    private String pluRef14;

    @Column(name = "PLU_REF15")
    private String pluRef15;

    @Column(name = "PLU_REF16")
    private String pluRef16;

    @Column(name = "PLU_REF17")
    private String pluRef17;

    @Column(name = "PLU_REF18")
    private String pluRef18;
    
    @Column(name = "PLU_REF19")
    private String pluRef19; 
    
    @Column(name = "PLU_REF20")
    private String pluRef20; 
    
    @Column(name = "PLU_REF21")
    private String pluRef21; 
    
    @Column(name = "PLU_REF22")
    private String pluRef22; 
    
    @Column(name = "PLU_REF23")
    private String pluRef23; 
    
    @Column(name = "PLU_REF24")
    private String pluRef24; 
    
    @Column(name = "PLU_REF25")
    private String pluRef25; 
    
    @Column(name = "PLU_REF26")
    private String pluRef26; 
    
    @Column(name = "PLU_REF27")
    private String pluRef27; 
    
    @Column(name = "PLU_REF28")
    private String pluRef28; 
    
    @Column(name = "PLU_REF29")
    private String pluRef29; 
    
    @Column(name = "PLU_REF30")
    private String pluRef30; 
    
    @Column(name = "PLU_REF31")
    private String pluRef31; 
    
    @Column(name = "PLU_REF32")
    private String pluRef32; 
    
    /**
     * The four PLU reference dates are TIMESTAMP columns, and their getters return the stored Date
     * objects without copying.
     */
    @Column(name = "PLU_REF_DATE1")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)    
    private Date pluRefDate1; 
    
    @Column(name = "PLU_REF_DATE2")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date pluRefDate2;
    
    @Column(name = "PLU_REF_DATE3")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date pluRefDate3; 
    
    @Column(name = "PLU_REF_DATE4")
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date pluRefDate4; 
    
    /**
     * The four pluRefFlg fields are nullable Character flags. Unboxing a null one to a char throws
     * NullPointerException.
     */
    @Column(name = "PLU_REF_FLG1")
    private Character pluRefFlg1; 
    
    @Column(name = "PLU_REF_FLG2")
    private Character pluRefFlg2; 
    
    @Column(name = "PLU_REF_FLG3")
    private Character pluRefFlg3; 
    
    @Column(name = "PLU_REF_FLG4")
    private Character pluRefFlg4; 
    
    /**
     * RPT_EXG_RATE is declared BigInteger, unlike CURR_RATE, which is BigDecimal. A value assigned
     * here carries no fractional digits.
     */
    @Column(name = "RPT_EXG_RATE")
    private BigInteger rptExgRate; 

    /**
     * The eight shopCat ids have the same shape as cat1Id to cat8Id but are separate fields.
     * Nothing copies values between the two sets.
     */
    @Column(name = "SHOP_CAT1_ID")
    private String shopCat1Id;

    @Column(name = "SHOP_CAT2_ID")
    private String shopCat2Id;

    @Column(name = "SHOP_CAT3_ID")
    private String shopCat3Id;

    @Column(name = "SHOP_CAT4_ID")
    private String shopCat4Id;

    @Column(name = "SHOP_CAT5_ID")
    private String shopCat5Id;

    @Column(name = "SHOP_CAT6_ID")
    private String shopCat6Id;

    @Column(name = "SHOP_CAT7_ID")
    private String shopCat7Id;

    @Column(name = "SHOP_CAT8_ID")
    private String shopCat8Id;
    
    /**
     * Each LINE_DIST amount pairs with a _TAX column. Both are set separately, and this class does
     * not check that a tax value matches its amount.
     */
    @Column(name = "LINE_DIST_HEADDISC")
    private BigDecimal lineDistHeaddisc;
    
	@Column(name = "LINE_DIST_HEADDISC_TAX")
	private BigDecimal lineDistHeaddiscTax;
	
	/**
	 * lineDistVipdisc is distinct from vipDisc, and storing one does not change the other.
	 */
	@Column(name = "LINE_DIST_VIPDISC")
	private BigDecimal lineDistVipdisc;
	
	@Column(name = "LINE_DIST_VIPDISC_TAX")
	private BigDecimal lineDistVipdiscTax;
	
	/**
	 * This is the third amount-and-tax pair. As with the others, no code in this class treats a
	 * null here as zero.
	 */
	@Column(name = "LINE_DIST_BOUNDLEDISC")
	private BigDecimal lineDistBoundledisc;
	
	@Column(name = "LINE_DIST_BOUNDLEDISC_TAX")
	private BigDecimal lineDistBoundlediscTax;

    /**
     * All accessors below store and return the field as is. They do no validation, trimming,
     * copying or null defaulting, so whatever a caller passes in, including null, is what gets
     * persisted.
     */
    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    /**
     * Accepts null, which clears the key. Neither uniqueness nor sign is checked, so a zero or
     * negative BigInteger is stored as given.
     */
    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }        
    
   /**
    * Returns the text exactly as set. compareTo orders two values as strings, so "10:00" sorts
    * before "9:00".
    */
   public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * No format is checked, so any string, including "" or null, is accepted.
     */
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShoptypeId() {
        return shoptypeId;
    }

    public void setShoptypeId(String shoptypeId) {
        this.shoptypeId = shoptypeId;
    }       

    /**
     * Returns the internal Date, not a copy. A caller that mutates it also changes this bean.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the caller's Date object. Later changes the caller makes to that object show up in
     * this bean.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getDocYear() {
        return docYear;
    }

    /**
     * Setting docYear does not update docYearquarter or docYearmonth. Set the combined fields as
     * well when the year changes.
     */
    public void setDocYear(String docYear) {
        this.docYear = docYear;
    }

    public String getDocQuarter() {
        return docQuarter;
    }

    public void setDocQuarter(String docQuarter) {
        this.docQuarter = docQuarter;
    }

    public String getDocYearquarter() {
        return docYearquarter;
    }

    public void setDocYearquarter(String docYearquarter) {
        this.docYearquarter = docYearquarter;
    }

    public String getDocMonth() {
        return docMonth;
    }

    public void setDocMonth(String docMonth) {
        this.docMonth = docMonth;
    }

    public String getDocYearmonth() {
        return docYearmonth;
    }

    public void setDocYearmonth(String docYearmonth) {
        this.docYearmonth = docYearmonth;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getPosNo() {
        return posNo;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }
    
    /**
     * May return null when the flag was never set or the column was NULL.
     */
    public Character getTaxFlg() {
        return taxFlg;
    }

    public void setTaxFlg(Character taxFlg) {
        // A char argument is auto-boxed, and null clears the flag.
        this.taxFlg = taxFlg;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    /**
     * Keeps the scale of the argument. After setting 0.050, reading it back gives 0.050, and
     * equals against 0.05 is false even though compareTo returns 0.
     */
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    /**
     * No uniqueness is checked, so two beans may hold the same line number. A value such as 2.5 is
     * also accepted, since the type allows fractions.
     */
    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public Character getTransType() {
        return transType;
    }

    public void setTransType(Character transType) {
        this.transType = transType;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getDepositType() {
        return depositType;
    }

    public void setDepositType(String depositType) {
        this.depositType = depositType;
    }

    public String getDepositRef() {
        return depositRef;
    }

    public void setDepositRef(String depositRef) {
        this.depositRef = depositRef;
    }

    public String getEmpId1() {
        return empId1;
    }

    public void setEmpId1(String empId1) {
        this.empId1 = empId1;
    }

    public String getEmpId2() {
        return empId2;
    }

    public void setEmpId2(String empId2) {
        this.empId2 = empId2;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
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

    public BigDecimal getStkQty() {
        return stkQty;
    }

    /**
     * Zero, negative and fractional quantities are all stored as given. For example, -1 and 0.333
     * pass through unchanged.
     */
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

    public BigDecimal getDiscNum() {
        return discNum;
    }

    /**
     * Touches only discNum. discChr, discType and every line total keep their current values.
     */
    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public Character getDiscType() {
        return discType;
    }

    public void setDiscType(Character discType) {
        this.discType = discType;
    }

    public String getDiscId() {
        return discId;
    }

    public void setDiscId(String discId) {
        this.discId = discId;
    }

    public String getDiscName() {
        return discName;
    }

    public void setDiscName(String discName) {
        this.discName = discName;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    /**
     * Independent of listPrice and discNum. Setting listPrice to 10 and discNum to 2 leaves
     * netPrice at whatever it held.
     */
    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigDecimal getCamPrice() {
        return camPrice;
    }

    public void setCamPrice(BigDecimal camPrice) {
        this.camPrice = camPrice;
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

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    /**
     * No relation to netPrice or listPrice is checked, so any amount or null is stored.
     */
    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
    
    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public String getBatchId1() {
        return batchId1;
    }

    public void setBatchId1(String batchId1) {
        this.batchId1 = batchId1;
    }

    public String getBatchId2() {
        return batchId2;
    }

    public void setBatchId2(String batchId2) {
        this.batchId2 = batchId2;
    }

    public String getBatchId3() {
        return batchId3;
    }

    public void setBatchId3(String batchId3) {
        this.batchId3 = batchId3;
    }

    public String getBatchId4() {
        return batchId4;
    }

    public void setBatchId4(String batchId4) {
        this.batchId4 = batchId4;
    }

    public String getSrnId() {
        return srnId;
    }

    public void setSrnId(String srnId) {
        this.srnId = srnId;
    }

    public String getMcId() {
        return mcId;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
    }

    public String getSubMcId() {
        return subMcId;
    }

    public void setSubMcId(String subMcId) {
        this.subMcId = subMcId;
    }

    public String getSubMcRemark() {
        return subMcRemark;
    }

    public void setSubMcRemark(String subMcRemark) {
        this.subMcRemark = subMcRemark;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public BigDecimal getVipDisc() {
        return vipDisc;
    }

    public void setVipDisc(BigDecimal vipDisc) {
        this.vipDisc = vipDisc;
    }

    public Character getCashCarryFlg() {
        return cashCarryFlg;
    }

    public void setCashCarryFlg(Character cashCarryFlg) {
        this.cashCarryFlg = cashCarryFlg;
    }

    public BigDecimal getLineTotal() {
        return lineTotal;
    }

    /**
     * Rounding is left to the caller. A value like 7.505 keeps all three decimals, because
     * BigDecimal keeps the scale it was given.
     */
    public void setLineTotal(BigDecimal lineTotal) {
        this.lineTotal = lineTotal;
    }

    public BigDecimal getLineTotalAftdisc() {
        return lineTotalAftdisc;
    }

    public void setLineTotalAftdisc(BigDecimal lineTotalAftdisc) {
        this.lineTotalAftdisc = lineTotalAftdisc;
    }

    public BigDecimal getLineTotalDisc() {
        return lineTotalDisc;
    }

    public void setLineTotalDisc(BigDecimal lineTotalDisc) {
        this.lineTotalDisc = lineTotalDisc;
    }

    public BigDecimal getLineTax() {
        return lineTax;
    }

    public void setLineTax(BigDecimal lineTax) {
        this.lineTax = lineTax;
    }

    public BigDecimal getLineTotalNet() {
        return lineTotalNet;
    }

    /**
     * Stores the net total as given. It is not compared with lineTotalAftdisc or lineTax.
     */
    public void setLineTotalNet(BigDecimal lineTotalNet) {
        this.lineTotalNet = lineTotalNet;
    }

    public BigDecimal getDeposit() {
        return deposit;
    }

    public void setDeposit(BigDecimal deposit) {
        this.deposit = deposit;
    }

    public Character getHeadFlg() {
        return headFlg;
    }

    public void setHeadFlg(Character headFlg) {
        this.headFlg = headFlg;
    }

    public BigDecimal getPts() {
        return pts;
    }

    public void setPts(BigDecimal pts) {
        this.pts = pts;
    }

    public BigDecimal getRtnQty() {
        return rtnQty;
    }

    /**
     * A value larger than stkQty, or negative, is stored without complaint.
     */
    public void setRtnQty(BigDecimal rtnQty) {
        this.rtnQty = rtnQty;
    }    

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef2() {
        return ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getRef3() {
        return ref3;
    }

    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    public String getRef4() {
        return ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }            

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    /**
     * Accepts null or any BigInteger. srcDocId and srcLineRecKey are not touched.
     */
    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public BigInteger getSrcLineRecKey() {
        return srcLineRecKey;
    }

    public void setSrcLineRecKey(BigInteger srcLineRecKey) {
        this.srcLineRecKey = srcLineRecKey;
    }

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }      

    public BigInteger getAccRecKey() {
        return accRecKey;
    }

    public void setAccRecKey(BigInteger accRecKey) {
        this.accRecKey = accRecKey;
    }
    
    public BigInteger getStkRecKey() {
        return stkRecKey;
    }

    public void setStkRecKey(BigInteger stkRecKey) {
        this.stkRecKey = stkRecKey;
    }

    public String getTraceRecKey() {
        return traceRecKey;
    }

    /**
     * Takes text, so a BigInteger key has to be converted first, for example with toString(). In
     * the other direction, new BigInteger(getTraceRecKey()) throws NumberFormatException on
     * non-integer text and NullPointerException on null.
     */
    public void setTraceRecKey(String traceRecKey) {
        this.traceRecKey = traceRecKey;
    }
    
    public String getTaxRefNo() {
        return taxRefNo;
    }

    public void setTaxRefNo(String taxRefNo) {
        this.taxRefNo = taxRefNo;
    }

    public String getTaxInvNo() {
        return taxInvNo;
    }

    public void setTaxInvNo(String taxInvNo) {
        this.taxInvNo = taxInvNo;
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

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getStkRef1() {
        return stkRef1;
    }

    public void setStkRef1(String stkRef1) {
        this.stkRef1 = stkRef1;
    }

    public String getStkRef2() {
        return stkRef2;
    }

    public void setStkRef2(String stkRef2) {
        this.stkRef2 = stkRef2;
    }

    public String getStkRef3() {
        return stkRef3;
    }

    public void setStkRef3(String stkRef3) {
        this.stkRef3 = stkRef3;
    }

    public String getStkRef4() {
        return stkRef4;
    }

    public void setStkRef4(String stkRef4) {
        this.stkRef4 = stkRef4;
    }

    public String getStkRef5() {
        return stkRef5;
    }

    public void setStkRef5(String stkRef5) {
        this.stkRef5 = stkRef5;
    }

    public String getStkRef6() {
        return stkRef6;
    }

    public void setStkRef6(String stkRef6) {
        this.stkRef6 = stkRef6;
    }

    public String getStkRef7() {
        return stkRef7;
    }

    public void setStkRef7(String stkRef7) {
        this.stkRef7 = stkRef7;
    }

    public String getStkRef8() {
        return stkRef8;
    }

    public void setStkRef8(String stkRef8) {
        this.stkRef8 = stkRef8;
    }

    public String getStkRef9() {
        return stkRef9;
    }

    public void setStkRef9(String stkRef9) {
        this.stkRef9 = stkRef9;
    }

    public String getStkRef10() {
        return stkRef10;
    }

    public void setStkRef10(String stkRef10) {
        this.stkRef10 = stkRef10;
    }

    public String getStkRef11() {
        return stkRef11;
    }

    public void setStkRef11(String stkRef11) {
        this.stkRef11 = stkRef11;
    }

    public String getStkRef12() {
        return stkRef12;
    }

    public void setStkRef12(String stkRef12) {
        this.stkRef12 = stkRef12;
    }

    public String getStkRef13() {
        return stkRef13;
    }

    public void setStkRef13(String stkRef13) {
        this.stkRef13 = stkRef13;
    }

    public String getStkRef14() {
        return stkRef14;
    }

    public void setStkRef14(String stkRef14) {
        this.stkRef14 = stkRef14;
    }

    public String getStkRef15() {
        return stkRef15;
    }

    public void setStkRef15(String stkRef15) {
        this.stkRef15 = stkRef15;
    }

    public String getStkRef16() {
        return stkRef16;
    }

    public void setStkRef16(String stkRef16) {
        this.stkRef16 = stkRef16;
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

    public BigDecimal getRetailListPrice() {
        return retailListPrice;
    }

    public void setRetailListPrice(BigDecimal retailListPrice) {
        this.retailListPrice = retailListPrice;
    }

    public BigDecimal getRetailNetPrice() {
        return retailNetPrice;
    }

    public void setRetailNetPrice(BigDecimal retailNetPrice) {
        this.retailNetPrice = retailNetPrice;
    }

    public String getInvmoveId() {
        return invmoveId;
    }

    public void setInvmoveId(String invmoveId) {
        this.invmoveId = invmoveId;
    }

    /**
     * Returns the stored Date itself. Mutating it changes this bean's invDate.
     */
    public Date getInvDate() {
        return invDate;
    }

    /**
     * Stores the caller's Date object itself. To detach the bean from later changes, pass new
     * Date(d.getTime()) instead.
     */
    public void setInvDate(Date invDate) {
        this.invDate = invDate;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public BigInteger getSalesForecast() {
        return salesForecast;
    }

    /**
     * A decimal forecast loses its fraction on conversion: BigDecimal.toBigInteger turns 12.7 into
     * 12 before it reaches this setter.
     */
    public void setSalesForecast(BigInteger salesForecast) {
        this.salesForecast = salesForecast;
    }

    public String getPluRef1() {
        return pluRef1;
    }

    public void setPluRef1(String pluRef1) {
        this.pluRef1 = pluRef1;
    }

    public String getPluRef2() {
        return pluRef2;
    }

    public void setPluRef2(String pluRef2) {
        this.pluRef2 = pluRef2;
    }

    public String getPluRef3() {
        return pluRef3;
    }

    public void setPluRef3(String pluRef3) {
        this.pluRef3 = pluRef3;
    }

    public String getPluRef4() {
        return pluRef4;
    }

    public void setPluRef4(String pluRef4) {
        this.pluRef4 = pluRef4;
    }

    public String getPluRef5() {
        return pluRef5;
    }

    public void setPluRef5(String pluRef5) {
        this.pluRef5 = pluRef5;
    }

    public String getPluRef6() {
        return pluRef6;
    }

    public void setPluRef6(String pluRef6) {
        this.pluRef6 = pluRef6;
    }

    public String getPluRef7() {
        return pluRef7;
    }

    public void setPluRef7(String pluRef7) {
        this.pluRef7 = pluRef7;
    }

    public String getPluRef8() {
        return pluRef8;
    }

    public void setPluRef8(String pluRef8) {
        this.pluRef8 = pluRef8;
    }

    public String getPluRef9() {
        return pluRef9;
    }

    public void setPluRef9(String pluRef9) {
        this.pluRef9 = pluRef9;
    }

    public String getPluRef10() {
        return pluRef10;
    }

    public void setPluRef10(String pluRef10) {
        this.pluRef10 = pluRef10;
    }

    public String getPluRef11() {
        return pluRef11;
    }

    public void setPluRef11(String pluRef11) {
        this.pluRef11 = pluRef11;
    }

    public String getPluRef12() {
        return pluRef12;
    }

    public void setPluRef12(String pluRef12) {
        this.pluRef12 = pluRef12;
    }

    public String getPluRef13() {
        return pluRef13;
    }

    public void setPluRef13(String pluRef13) {
        this.pluRef13 = pluRef13;
    }

    public String getPluRef14() {
        return pluRef14;
    }

    public void setPluRef14(String pluRef14) {
        this.pluRef14 = pluRef14;
    }

    public String getPluRef15() {
        return pluRef15;
    }

    public void setPluRef15(String pluRef15) {
        this.pluRef15 = pluRef15;
    }

    public String getPluRef16() {
        return pluRef16;
    }

    public void setPluRef16(String pluRef16) {
        this.pluRef16 = pluRef16;
    }
    
    public String getPluRef17() {
        return pluRef17;
    }

    public void setPluRef17(String pluRef17) {
        this.pluRef17 = pluRef17;
    }

    public String getPluRef18() {
        return pluRef18;
    }

    public void setPluRef18(String pluRef18) {
        this.pluRef18 = pluRef18;
    }
    
    public String getPluRef19() {
        return pluRef19;
    }

    public void setPluRef19(String pluRef19) {
        this.pluRef19 = pluRef19;
    }
    
    public String getPluRef20() {
        return pluRef20;
    }

    public void setPluRef20(String pluRef20) {
        this.pluRef20 = pluRef20;
    }

    public String getPluRef21() {
        return pluRef21;
    }

    public void setPluRef21(String pluRef21) {
        this.pluRef21 = pluRef21;
    }

    public String getPluRef22() {
        return pluRef22;
    }

    public void setPluRef22(String pluRef22) {
        this.pluRef22 = pluRef22;
    }

    public String getPluRef23() {
        return pluRef23;
    }

    public void setPluRef23(String pluRef23) {
        this.pluRef23 = pluRef23;
    }

    public String getPluRef24() {
        return pluRef24;
    }

    public void setPluRef24(String pluRef24) {
        this.pluRef24 = pluRef24;
    }

    public String getPluRef25() {
        return pluRef25;
    }

    public void setPluRef25(String pluRef25) {
        this.pluRef25 = pluRef25;
    }

    public String getPluRef26() {
        return pluRef26;
    }

    public void setPluRef26(String pluRef26) {
        this.pluRef26 = pluRef26;
    }

    public String getPluRef27() {
        return pluRef27;
    }

    public void setPluRef27(String pluRef27) {
        this.pluRef27 = pluRef27;
    }

    public String getPluRef28() {
        return pluRef28;
    }

    public void setPluRef28(String pluRef28) {
        this.pluRef28 = pluRef28;
    }

    public String getPluRef29() {
        return pluRef29;
    }

    public void setPluRef29(String pluRef29) {
        this.pluRef29 = pluRef29;
    }

    public String getPluRef30() {
        return pluRef30;
    }

    public void setPluRef30(String pluRef30) {
        this.pluRef30 = pluRef30;
    }

    public String getPluRef31() {
        return pluRef31;
    }

    public void setPluRef31(String pluRef31) {
        this.pluRef31 = pluRef31;
    }

    public String getPluRef32() {
        return pluRef32;
    }

    public void setPluRef32(String pluRef32) {
        this.pluRef32 = pluRef32;
    }
    /**
     * Returns the stored Date, as with the other date getters. Copy it before changing it.
     */
    public Date getPluRefDate1() {
        return pluRefDate1;
    }

    /**
     * Keeps the Date object passed in, so later changes the caller makes to it show through
     * getPluRefDate1.
     */
    public void setPluRefDate1(Date pluRefDate1) {
        this.pluRefDate1 = pluRefDate1;
    }

    /**
     * Hands out the stored Date without copying, as getPluRefDate1 does.
     */
    public Date getPluRefDate2() {
        return pluRefDate2;
    }

    /**
     * Shares the caller's Date in the same way as setPluRefDate1.
     */
    public void setPluRefDate2(Date pluRefDate2) {
        this.pluRefDate2 = pluRefDate2;
    }

    public Date getPluRefDate3() {
        return pluRefDate3;
    }

    /**
     * Shares the caller's Date in the same way as setPluRefDate1.
     */
    public void setPluRefDate3(Date pluRefDate3) {
        this.pluRefDate3 = pluRefDate3;
    }

    public Date getPluRefDate4() {
        return pluRefDate4;
    }

    /**
     * Shares the caller's Date in the same way as setPluRefDate1.
     */
    public void setPluRefDate4(Date pluRefDate4) {
        this.pluRefDate4 = pluRefDate4;
    }
    
    public Character getPluRefFlg1() {
        return pluRefFlg1;
    }

    /**
     * null clears the flag, and a char argument is auto-boxed.
     */
    public void setPluRefFlg1(Character pluRefFlg1) {
        this.pluRefFlg1 = pluRefFlg1;
    }

    public Character getPluRefFlg2() {
        return pluRefFlg2;
    }

    public void setPluRefFlg2(Character pluRefFlg2) {
        this.pluRefFlg2 = pluRefFlg2;
    }
    
    public Character getPluRefFlg3() {
        return pluRefFlg3;
    }

    public void setPluRefFlg3(Character pluRefFlg3) {
        this.pluRefFlg3 = pluRefFlg3;
    }
    
    public Character getPluRefFlg4() {
        return pluRefFlg4;
    }

    public void setPluRefFlg4(Character pluRefFlg4) {
        this.pluRefFlg4 = pluRefFlg4;
    }

    /**
     * Returns a BigInteger. Code that needs a fractional exchange rate should read currRate
     * instead, because this field has none.
     */
    public BigInteger getRptExgRate() {
        return rptExgRate;
    }

    /**
     * A rate held as BigDecimal has to be converted first. toBigInteger turns 7.85 into 7, while
     * toBigIntegerExact throws ArithmeticException because of the fraction.
     */
    public void setRptExgRate(BigInteger rptExgRate) {
        this.rptExgRate = rptExgRate;
    }

    /**
     * The accessors for transFlg sit here, apart from their field. They behave like the other flag
     * accessors and may return null.
     */
    public Character getTransFlg() {
        return transFlg;
    }

    /**
     * Accepts null, which clears the flag, and auto-boxes a char argument.
     */
    public void setTransFlg(Character transFlg) {
        this.transFlg = transFlg;
    }

    public String getShopCat1Id() {
        return shopCat1Id;
    }

    public void setShopCat1Id(String shopCat1Id) {
        this.shopCat1Id = shopCat1Id;
    }

    public String getShopCat2Id() {
        return shopCat2Id;
    }

    public void setShopCat2Id(String shopCat2Id) {
        this.shopCat2Id = shopCat2Id;
    }

    public String getShopCat3Id() {
        return shopCat3Id;
    }

    public void setShopCat3Id(String shopCat3Id) {
        this.shopCat3Id = shopCat3Id;
    }

    public String getShopCat4Id() {
        return shopCat4Id;
    }

    public void setShopCat4Id(String shopCat4Id) {
        this.shopCat4Id = shopCat4Id;
    }

    public String getShopCat5Id() {
        return shopCat5Id;
    }

    public void setShopCat5Id(String shopCat5Id) {
        this.shopCat5Id = shopCat5Id;
    }

    public String getShopCat6Id() {
        return shopCat6Id;
    }

    public void setShopCat6Id(String shopCat6Id) {
        this.shopCat6Id = shopCat6Id;
    }

    public String getShopCat7Id() {
        return shopCat7Id;
    }

    public void setShopCat7Id(String shopCat7Id) {
        this.shopCat7Id = shopCat7Id;
    }

    public String getShopCat8Id() {
        return shopCat8Id;
    }

    public void setShopCat8Id(String shopCat8Id) {
        this.shopCat8Id = shopCat8Id;
    }
    
 	/**
 	 * These distribution getters return the stored amount unchanged. A null means the value was
 	 * never set, not zero.
 	 */
 	public BigDecimal getLineDistHeaddisc() {
		return lineDistHeaddisc;
	}
	
	/**
	 * Does not update lineDistHeaddiscTax. The amount and its tax are set by separate calls.
	 */
	public void setLineDistHeaddisc(BigDecimal lineDistHeaddisc) {
		this.lineDistHeaddisc = lineDistHeaddisc;
	}	
	
	public BigDecimal getLineDistHeaddiscTax() {
		return lineDistHeaddiscTax;
	}
	
	/**
	 * Stored as given, including negative values or a scale that differs from the amount's.
	 */
	public void setLineDistHeaddiscTax(BigDecimal lineDistHeaddiscTax) {
		this.lineDistHeaddiscTax = lineDistHeaddiscTax;
	}
	
	public BigDecimal getLineDistVipdisc() {
		return lineDistVipdisc;
	}
	
	public void setLineDistVipdisc(BigDecimal lineDistVipdisc) {
		this.lineDistVipdisc = lineDistVipdisc;
	}
	
	public BigDecimal getLineDistVipdiscTax() {
		return lineDistVipdiscTax;
	}
	
	public void setLineDistVipdiscTax(BigDecimal lineDistVipdiscTax) {
		this.lineDistVipdiscTax = lineDistVipdiscTax;
	}
	
	public BigDecimal getLineDistBoundledisc() {
		return lineDistBoundledisc;
	}
	
	public void setLineDistBoundledisc(BigDecimal lineDistBoundledisc) {
		this.lineDistBoundledisc = lineDistBoundledisc;
	}	
	
	public BigDecimal getLineDistBoundlediscTax() {
		return lineDistBoundlediscTax;
	}
	
	/**
	 * Like every accessor here, it writes only its own field and reads no other.
	 */
	public void setLineDistBoundlediscTax(BigDecimal lineDistBoundlediscTax) {
		this.lineDistBoundlediscTax = lineDistBoundlediscTax;
	}
         
}
