/*
 * Holds one NSTKMAS row as a large mutable bean. Every private field is bound by @Column to the
 * column of the same name and is read or replaced through a getter and setter that store the
 * reference as passed, with no validation, conversion or defaulting. Most attributes come in
 * numbered families (cat, certDoc, countryOfSales, ref, refFlg, refDate, discNum, refPrice,
 * stkattr), and each member is an independent column, so filling one never fills its neighbours.
 * Prices, weights, dimensions and volume sit side by side with no arithmetic between them. All
 * fields start null, so test for null before unboxing a Character or Integer or calling a method
 * on a BigDecimal or BigInteger.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table NSTKMAS.
 */
@Table(name = "NSTKMAS")
public class Nstkmas implements Serializable {

    /**
     * BigDecimal key. compareTo treats 9 and 9.0 as equal, equals does not, and BigInteger keys
     * such as srcRecKey need converting before either comparison.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * orgId and locId are both declared with length 8. The setters do not enforce this, and the
     * class never uses either value to filter or look anything up.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * java.util.Date is mutable and returned by reference, so changing the object from getDocDate
     * changes this row.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * lineType and type are separate single-Character columns. Setting one never changes the
     * other, and both may be null.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;
    /**
     * statusFlg and stkstatusFlg are two distinct columns, and neither setter touches the other. A
     * null flag throws NullPointerException if unboxed, for example by == against a char literal.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * One char or null. Nothing in this class restricts which characters are accepted.
     */
    @Column(name = "ABC_TYPE")
    private Character abcType;
    /**
     * Single-character flag stored as passed.
     */
    @Column(name = "B2B_FLG")
    private Character b2bFlg;
    /**
     * Batches one to four and the batch date each have a Cont/Fifo pair of Character flags. The
     * ten flags are independent, so a slot may have one flag set and the other null, and nothing
     * here reconciles them.
     */
    @Column(name = "BATCH1_CONT_FLG")
    private Character batch1ContFlg;
    @Column(name = "BATCH1_FIFO_FLG")
    private Character batch1FifoFlg;
    @Column(name = "BATCH2_CONT_FLG")
    private Character batch2ContFlg;
    @Column(name = "BATCH2_FIFO_FLG")
    private Character batch2FifoFlg;
    @Column(name = "BATCH3_CONT_FLG")
    private Character batch3ContFlg;
    @Column(name = "BATCH3_FIFO_FLG")
    private Character batch3FifoFlg;
    @Column(name = "BATCH4_CONT_FLG")
    private Character batch4ContFlg;
    @Column(name = "BATCH4_FIFO_FLG")
    private Character batch4FifoFlg;
    /**
     * The batch-date pair behaves like the numbered batch pairs: two separate flags, stored as
     * given.
     */
    @Column(name = "BATCH_DATE_CONT_FLG")
    private Character batchDateContFlg;
    @Column(name = "BATCH_DATE_FIFO_FLG")
    private Character batchDateFifoFlg;
    /**
     * bfFlg, boContFlg, bondedFlg and bulkFlg are four unrelated single-character columns, each
     * null until set.
     */
    @Column(name = "BF_FLG")
    private Character bfFlg;
    @Column(name = "BO_CONT_FLG")
    private Character boContFlg;
    @Column(name = "BONDED_FLG")
    private Character bondedFlg;
    /**
     * Declared length 16. The value is stored without any lookup of a matching brand row.
     */
    @Column(name = "BRAND_ID", length = 16)
    private String brandId;
    @Column(name = "BULK_FLG")
    private Character bulkFlg;
    /**
     * Eight category ids, each a String of declared length 16. They are not ordered or checked
     * against one another, so cat3Id may be set while cat1Id is null.
     */
    @Column(name = "CAT1_ID", length = 16)
    private String cat1Id;
    @Column(name = "CAT2_ID", length = 16)
    private String cat2Id;
    @Column(name = "CAT3_ID", length = 16)
    private String cat3Id;
    @Column(name = "CAT4_ID", length = 16)
    private String cat4Id;
    @Column(name = "CAT5_ID", length = 16)
    private String cat5Id;
    @Column(name = "CAT6_ID", length = 16)
    private String cat6Id;
    @Column(name = "CAT7_ID", length = 16)
    private String cat7Id;
    @Column(name = "CAT8_ID", length = 16)
    private String cat8Id;
    /**
     * certDoc1 to certDoc8 are single Characters, not document ids. Each holds one char or null,
     * with no link between them.
     */
    @Column(name = "CERT_DOC1")
    private Character certDoc1;
    @Column(name = "CERT_DOC2")
    private Character certDoc2;
    @Column(name = "CERT_DOC3")
    private Character certDoc3;
    @Column(name = "CERT_DOC4")
    private Character certDoc4;
    @Column(name = "CERT_DOC5")
    private Character certDoc5;
    @Column(name = "CERT_DOC6")
    private Character certDoc6;
    @Column(name = "CERT_DOC7")
    private Character certDoc7;
    @Column(name = "CERT_DOC8")
    private Character certDoc8;
    /**
     * Single char or null, stored as passed. No cost field here depends on it.
     */
    @Column(name = "COST_TYPE")
    private Character costType;
    /**
     * countryOfSales1 to countryOfSales8 are single Characters. countryOfOrigin and
     * countryOfManufecture are Strings of length 256, so the two groups cannot hold the same kind
     * of value directly.
     */
    @Column(name = "COUNTRY_OF_SALES1")
    private Character countryOfSales1;
    @Column(name = "COUNTRY_OF_SALES2")
    private Character countryOfSales2;
    @Column(name = "COUNTRY_OF_SALES3")
    private Character countryOfSales3;
    @Column(name = "COUNTRY_OF_SALES4")
    private Character countryOfSales4;
    @Column(name = "COUNTRY_OF_SALES5")
    private Character countryOfSales5;
    @Column(name = "COUNTRY_OF_SALES6")
    private Character countryOfSales6;
    @Column(name = "COUNTRY_OF_SALES7")
    private Character countryOfSales7;
    @Column(name = "COUNTRY_OF_SALES8")
    private Character countryOfSales8;
    /**
     * Declared length 16, stored as given with no validation.
     */
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    /**
     * discChr is text and discNum is a number, kept as separate columns. Setting either one leaves
     * the other unchanged; neither is parsed from or formatted into the other.
     */
    @Column(name = "DISC_CHR", length = 32)
    private String discChr;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    /**
     * Single-character code with the usual null caution when unboxing.
     */
    @Column(name = "DLY_TYPE")
    private Character dlyType;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * BigInteger reference stored as passed. The class never resolves it.
     */
    @Column(name = "FORM_REC_KEY")
    private BigInteger formRecKey;
    /**
     * grossWeight, unitWeight and outerPackWeight are independent. For example, a unitWeight of 2
     * with packQty 10 does not set grossWeight to 20.
     */
    @Column(name = "GROSS_WEIGHT")
    private BigDecimal grossWeight;
    /**
     * headDiscFlg and homecurrFlg are independent single-character flags. Neither affects any
     * price field in this class.
     */
    @Column(name = "HEAD_DISC_FLG")
    private Character headDiscFlg;
    @Column(name = "HOMECURR_FLG")
    private Character homecurrFlg;
    /**
     * hsId is declared length 64 and hsName 256. They are stored separately, so one can change
     * without the other.
     */
    @Column(name = "HS_ID", length = 64)
    private String hsId;
    @Column(name = "HS_NAME", length = 256)
    private String hsName;
    /**
     * Declared length 64, stored unchanged.
     */
    @Column(name = "IQC_ID", length = 64)
    private String iqcId;
    /**
     * BigInteger with no size bound or unit recorded here. intValue keeps only the low 32 bits, so
     * 4294967298 becomes 2; use intValueExact to get an exception instead.
     */
    @Column(name = "LEAD_TIME")
    private BigInteger leadTime;
    /**
     * listPrice, margin, minPrice and netPrice are independent values. Nothing here computes
     * netPrice from listPrice and margin, or keeps any price at or above minPrice, so listPrice 50
     * with minPrice 80 is stored as is.
     */
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    @Column(name = "MARGIN")
    private BigDecimal margin;
    @Column(name = "MIN_PRICE")
    private BigDecimal minPrice;
    /**
     * Declared length 128, stored as given.
     */
    @Column(name = "MODEL", length = 128)
    private String model;
    /**
     * name and nameLang are both declared length 512 and are separate columns. Setting one never
     * copies into the other.
     */
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    /**
     * outerPackH, outerPackL and outerPackW are three separate BigDecimals. The class never
     * multiplies them or compares them with the pallet or vol dimensions.
     */
    @Column(name = "OUTER_PACK_H")
    private BigDecimal outerPackH;
    @Column(name = "OUTER_PACK_L")
    private BigDecimal outerPackL;
    /**
     * A count stored as BigDecimal, so fractional values such as 2.5 are accepted. Nothing checks
     * it against packQty or palletQty.
     */
    @Column(name = "OUTER_PACK_QTY")
    private BigDecimal outerPackQty;
    @Column(name = "OUTER_PACK_W")
    private BigDecimal outerPackW;
    @Column(name = "OUTER_PACK_WEIGHT")
    private BigDecimal outerPackWeight;
    /**
     * Single Character, null until set.
     */
    @Column(name = "PACKING_TYPE")
    private Character packingType;
    /**
     * Stored independently of outerPackQty and palletQty, which are also BigDecimal. There is no
     * multiplication between them.
     */
    @Column(name = "PACK_QTY")
    private BigDecimal packQty;
    /**
     * palletCtn, palletH, palletL, palletQty and palletW are five independent BigDecimals. For
     * example, palletCtn 10 with outerPackQty 12 does not set palletQty to 120.
     */
    @Column(name = "PALLET_CTN")
    private BigDecimal palletCtn;
    @Column(name = "PALLET_H")
    private BigDecimal palletH;
    @Column(name = "PALLET_L")
    private BigDecimal palletL;
    @Column(name = "PALLET_QTY")
    private BigDecimal palletQty;
    @Column(name = "PALLET_W")
    private BigDecimal palletW;
    /**
     * poCategory, prCategory, productDurability and productDuration are free text of declared
     * length 256. None is parsed into a number or date.
     */
    @Column(name = "PO_CATEGORY", length = 256)
    private String poCategory;
    @Column(name = "PR_CATEGORY", length = 256)
    private String prCategory;
    @Column(name = "PRODUCT_DURABILITY", length = 256)
    private String productDurability;
    @Column(name = "PRODUCT_DURATION", length = 256)
    private String productDuration;
    /**
     * puomId and suomId are declared length 64, but uomId only 16. A value copied from puomId into
     * uomId can therefore exceed uomId's declared length, and no setter checks this.
     */
    @Column(name = "PUOM_ID", length = 64)
    private String puomId;
    /**
     * Stored independently of stdCost and the other prices.
     */
    @Column(name = "PUR_PRICE")
    private BigDecimal purPrice;
    /**
     * Single-character flag stored as passed.
     */
    @Column(name = "RAE_FLG")
    private Character raeFlg;
    /**
     * ref1 to ref4 are declared length 512 and ref5 to ref32 length 256. Fields are declared in
     * column-name order (REF1, REF10, REF11 and so on), so REF2 appears well after REF19.
     */
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF10", length = 256)
    private String ref10;
    @Column(name = "REF11", length = 256)
    private String ref11;
    @Column(name = "REF12", length = 256)
    private String ref12;
    @Column(name = "REF13", length = 256)
    private String ref13;
    @Column(name = "REF14", length = 256)
    private String ref14;
    @Column(name = "REF15", length = 256)
    private String ref15;
    @Column(name = "REF16", length = 256)
    private String ref16;
    @Column(name = "REF17", length = 256)
    private String ref17;
    @Column(name = "REF18", length = 256)
    private String ref18;
    @Column(name = "REF19", length = 256)
    private String ref19;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF20", length = 256)
    private String ref20;
    @Column(name = "REF21", length = 256)
    private String ref21;
    @Column(name = "REF22", length = 256)
    private String ref22;
    @Column(name = "REF23", length = 256)
    private String ref23;
    @Column(name = "REF24", length = 256)
    private String ref24;
    @Column(name = "REF25", length = 256)
    private String ref25;
    @Column(name = "REF26", length = 256)
    private String ref26;
    @Column(name = "REF27", length = 256)
    private String ref27;
    @Column(name = "REF28", length = 256)
    private String ref28;
    @Column(name = "REF29", length = 256)
    private String ref29;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF30", length = 256)
    private String ref30;
    @Column(name = "REF31", length = 256)
    private String ref31;
    @Column(name = "REF32", length = 256)
    private String ref32;
    @Column(name = "REF4", length = 512)
    private String ref4;
    @Column(name = "REF5", length = 256)
    private String ref5;
    @Column(name = "REF6", length = 256)
    private String ref6;
    @Column(name = "REF7", length = 256)
    private String ref7;
    @Column(name = "REF8", length = 256)
    private String ref8;
    @Column(name = "REF9", length = 256)
    private String ref9;
    /**
     * Four mutable java.util.Date fields, each returned by reference from its getter. None is
     * ordered against another or against docDate.
     */
    @Column(name = "REF_DATE1")
    private Date refDate1;
    @Column(name = "REF_DATE2")
    private Date refDate2;
    @Column(name = "REF_DATE3")
    private Date refDate3;
    @Column(name = "REF_DATE4")
    private Date refDate4;
    /**
     * refFlg1 to refFlg8 are single Characters, each independent and null until set.
     */
    @Column(name = "REF_FLG1")
    private Character refFlg1;
    @Column(name = "REF_FLG2")
    private Character refFlg2;
    @Column(name = "REF_FLG3")
    private Character refFlg3;
    @Column(name = "REF_FLG4")
    private Character refFlg4;
    @Column(name = "REF_FLG5")
    private Character refFlg5;
    @Column(name = "REF_FLG6")
    private Character refFlg6;
    @Column(name = "REF_FLG7")
    private Character refFlg7;
    @Column(name = "REF_FLG8")
    private Character refFlg8;
    /**
     * Declared length 64, while stkId is declared 32. A refStkId value longer than 32 would not
     * fit the stkId declaration, though neither setter checks.
     */
    @Column(name = "REF_STK_ID", length = 64)
    private String refStkId;
    /**
     * Declared length 2000. setRemark keeps any String unchanged.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * The retail group (retailDiscChr, retailDiscNum, retailListPrice, retailMargin,
     * retailMinPrice, retailNetPrice) parallels the non-retail prices but is stored separately.
     * Changing listPrice, for example, never touches retailListPrice.
     */
    @Column(name = "RETAIL_DISC_CHR", length = 32)
    private String retailDiscChr;
    @Column(name = "RETAIL_DISC_NUM")
    private BigDecimal retailDiscNum;
    @Column(name = "RETAIL_LIST_PRICE")
    private BigDecimal retailListPrice;
    @Column(name = "RETAIL_MARGIN")
    private BigDecimal retailMargin;
    @Column(name = "RETAIL_MIN_PRICE")
    private BigDecimal retailMinPrice;
    @Column(name = "RETAIL_NET_PRICE")
    private BigDecimal retailNetPrice;
    /**
     * BigDecimal stored as given. The class rounds no quantity with it.
     */
    @Column(name = "ROUND_QTY")
    private BigDecimal roundQty;
    /**
     * salesChannel1 to salesChannel4 are independent single Characters.
     */
    @Column(name = "SALES_CHANNEL1")
    private Character salesChannel1;
    @Column(name = "SALES_CHANNEL2")
    private Character salesChannel2;
    @Column(name = "SALES_CHANNEL3")
    private Character salesChannel3;
    @Column(name = "SALES_CHANNEL4")
    private Character salesChannel4;
    /**
     * A single Character. It is unrelated to srcRecKey, which is a BigInteger.
     */
    @Column(name = "SOURCE")
    private Character source;
    /**
     * BigInteger, not the BigDecimal type of recKey. Convert with new BigDecimal(srcRecKey) before
     * comparing the two.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    /**
     * srnContFlg and srnFifoFlg follow the same Cont/Fifo pattern as the batch flags and are
     * likewise independent of each other.
     */
    @Column(name = "SRN_CONT_FLG")
    private Character srnContFlg;
    @Column(name = "SRN_FIFO_FLG")
    private Character srnFifoFlg;
    /**
     * Stored independently of purPrice and the sale prices. Nothing here derives it.
     */
    @Column(name = "STD_COST")
    private BigDecimal stdCost;
    /**
     * Five stkattr slots each pair a Character flag with a String id of length 16. Flag and id are
     * set separately, so a slot may have an id with a null flag or the reverse.
     */
    @Column(name = "STKATTR1_FLG")
    private Character stkattr1Flg;
    @Column(name = "STKATTR1_ID", length = 16)
    private String stkattr1Id;
    @Column(name = "STKATTR2_FLG")
    private Character stkattr2Flg;
    @Column(name = "STKATTR2_ID", length = 16)
    private String stkattr2Id;
    @Column(name = "STKATTR3_FLG")
    private Character stkattr3Flg;
    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;
    @Column(name = "STKATTR4_FLG")
    private Character stkattr4Flg;
    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;
    @Column(name = "STKATTR5_FLG")
    private Character stkattr5Flg;
    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;
    /**
     * Declared length 32. It is stored without any uniqueness or format check in this class.
     */
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * stkmaspurId, stkmassaleId and stkorgId are String references of declared length 64, stored
     * without lookup.
     */
    @Column(name = "STKMASPUR_ID", length = 64)
    private String stkmaspurId;
    @Column(name = "STKMASSALE_ID", length = 64)
    private String stkmassaleId;
    @Column(name = "STKORG_ID", length = 64)
    private String stkorgId;
    /**
     * Separate from statusFlg; each flag changes only through its own setter.
     */
    @Column(name = "STKSTATUS_FLG")
    private Character stkstatusFlg;
    @Column(name = "STORAGE_CLIMATE", length = 256)
    private String storageClimate;
    /**
     * Single-character code, null until set.
     */
    @Column(name = "SUM_TYPE")
    private Character sumType;
    /**
     * Declared length 64, the same as puomId and longer than uomId.
     */
    @Column(name = "SUOM_ID", length = 64)
    private String suomId;
    /**
     * taxFlg and taxonlyFlg are independent columns. Setting taxonlyFlg does not alter taxFlg, and
     * neither affects any price here.
     */
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "TAXONLY_FLG")
    private Character taxonlyFlg;
    /**
     * A single Character, unlike Nrinmas.type and Nrintype.type, which are Strings of length 32.
     * Values from those fields cannot be stored here without choosing one char.
     */
    @Column(name = "TYPE")
    private Character type;
    /**
     * unitWeight is numeric and unitWeightUom is text of length 256. They are set separately, so a
     * weight may be stored with no unit or with a unit that does not match it.
     */
    @Column(name = "UNIT_WEIGHT")
    private BigDecimal unitWeight;
    @Column(name = "UNIT_WEIGHT_UOM", length = 256)
    private String unitWeightUom;
    /**
     * uomContFlg is independent of uomId. Setting the id leaves the flag null.
     */
    @Column(name = "UOM_CONT_FLG")
    private Character uomContFlg;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * vipDiscFlg and vipPointCoef are stored separately. The coefficient is a BigDecimal with no
     * range check, so zero and negative values are kept.
     */
    @Column(name = "VIP_DISC_FLG")
    private Character vipDiscFlg;
    @Column(name = "VIP_POINT_COEF")
    private BigDecimal vipPointCoef;
    /**
     * volH, volL and volW are never multiplied into volumn. With dimensions 2, 3 and 4, volumn
     * keeps whatever was last set and is not automatically 24.
     */
    @Column(name = "VOL_H")
    private BigDecimal volH;
    @Column(name = "VOL_L")
    private BigDecimal volL;
    @Column(name = "VOLUMN")
    private BigDecimal volumn;
    @Column(name = "VOL_W")
    private BigDecimal volW;
    /**
     * Free text of declared length 256, stored unchanged.
     */
    @Column(name = "WARRANTY_PROVIDE_BY", length = 256)
    private String warrantyProvideBy;
    /**
     * Single-character flag. Nothing here ties it to unitWeight or grossWeight.
     */
    @Column(name = "WEIGHING_FLG")
    private Character weighingFlg;
    /**
     * Declared length 16, stored as given.
     */
    @Column(name = "WHPACKAGE_ID", length = 16)
    private String whpackageId;
    /**
     * docId is declared length 64, as srcDocId is in Nrinmas and Nrinline, but no link between
     * them is kept here.
     */
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * createDate, createUserId, lastupdate and lastupdateUserId are never filled automatically.
     * The Date fields are mutable and returned by reference, like docDate.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * Held as a String of declared length 64. It is never parsed, so comparing two values orders
     * them as text.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * barCode1 and barCode2 are independent Strings of declared length 32. Nothing checks their
     * digits or uniqueness.
     */
    @Column(name = "BAR_CODE1", length = 32)
    private String barCode1;
    @Column(name = "BAR_CODE2", length = 32)
    private String barCode2;
    /**
     * String of declared length 256, spelled as the column is. It is independent of
     * countryOfOrigin and of the single-character countryOfSales fields.
     */
    @Column(name = "COUNTRY_OF_MANUFECTURE", length = 256)
    private String countryOfManufecture;
    @Column(name = "COUNTRY_OF_ORIGIN", length = 256)
    private String countryOfOrigin;
    /**
     * discNum1 to discNum10 are declared in column-name order, so discNum10 appears right after
     * discNum1. Each is independent of discNum and of the others.
     */
    @Column(name = "DISC_NUM1")
    private BigDecimal discNum1;
    @Column(name = "DISC_NUM10")
    private BigDecimal discNum10;
    @Column(name = "DISC_NUM2")
    private BigDecimal discNum2;
    @Column(name = "DISC_NUM3")
    private BigDecimal discNum3;
    @Column(name = "DISC_NUM4")
    private BigDecimal discNum4;
    @Column(name = "DISC_NUM5")
    private BigDecimal discNum5;
    @Column(name = "DISC_NUM6")
    private BigDecimal discNum6;
    @Column(name = "DISC_NUM7")
    private BigDecimal discNum7;
    @Column(name = "DISC_NUM8")
    private BigDecimal discNum8;
    @Column(name = "DISC_NUM9")
    private BigDecimal discNum9;
    /**
     * lifecycleEnd and lifecycleStart are separate mutable Dates. No ordering is checked, so an
     * end before the start is stored as given.
     */
    @Column(name = "LIFECYCLE_END")
    private Date lifecycleEnd;
    @Column(name = "LIFECYCLE_START")
    private Date lifecycleStart;
    @Column(name = "NAME_LANG", length = 512)
    private String nameLang;
    /**
     * refPrice1 to refPrice4 are independent BigDecimals, not derived from listPrice or one
     * another.
     */
    @Column(name = "REF_PRICE1")
    private BigDecimal refPrice1;
    @Column(name = "REF_PRICE2")
    private BigDecimal refPrice2;
    @Column(name = "REF_PRICE3")
    private BigDecimal refPrice3;
    @Column(name = "REF_PRICE4")
    private BigDecimal refPrice4;
    /**
     * rncExpDate1 and rncExpDate2 are independent mutable Dates, returned by reference and never
     * compared with any other date here.
     */
    @Column(name = "RNC_EXP_DATE1")
    private Date rncExpDate1;
    @Column(name = "RNC_EXP_DATE2")
    private Date rncExpDate2;
    /**
     * The spec group mixes types. specDepth, specDiameter, specHeight, specLength and specWidth
     * are BigDecimal, while specColor, specMaterial, specShape, specSize and specThickness are
     * text. The one specUom string is stored alone and is not attached to any particular
     * measurement.
     */
    @Column(name = "SPEC_COLOR", length = 256)
    private String specColor;
    @Column(name = "SPEC_DEPTH")
    private BigDecimal specDepth;
    @Column(name = "SPEC_DIAMETER")
    private BigDecimal specDiameter;
    @Column(name = "SPEC_HEIGHT")
    private BigDecimal specHeight;
    @Column(name = "SPEC_LENGTH")
    private BigDecimal specLength;
    @Column(name = "SPEC_MATERIAL", length = 256)
    private String specMaterial;
    @Column(name = "SPEC_SHAPE", length = 256)
    private String specShape;
    @Column(name = "SPEC_SIZE", length = 256)
    private String specSize;
    /**
     * Text of length 256, although the other linear spec measures are BigDecimal. A numeric
     * thickness must be converted by the caller.
     */
    @Column(name = "SPEC_THICKNESS", length = 256)
    private String specThickness;
    @Column(name = "SPEC_UOM", length = 32)
    private String specUom;
    @Column(name = "SPEC_WIDTH")
    private BigDecimal specWidth;
    /**
     * storageCapacity is numeric and storageUom is text of length 32. They are set separately and
     * never checked together.
     */
    @Column(name = "STORAGE_CAPACITY")
    private BigDecimal storageCapacity;
    @Column(name = "STORAGE_UOM", length = 32)
    private String storageUom;
    /**
     * Declared length 128. The setter does no format check, so any String is kept.
     */
    @Column(name = "URL_ADDR", length = 128)
    private String urlAddr;
    @Column(name = "WARRANTY_COVERAGE", length = 256)
    private String warrantyCoverage;
    /**
     * The only Integer field in the class, and it has no unit recorded here. Unboxing it to int
     * while it is null throws NullPointerException.
     */
    @Column(name = "WARRANTY_DURATION")
    private Integer warrantyDuration;

    /**
     * Leaves every field null.
     */
    public Nstkmas() {
    }

    /**
     * Sets only recKey. All other fields, including every flag, stay null.
     */
    public Nstkmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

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

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getAbcType() {
        return abcType;
    }

    public void setAbcType(Character abcType) {
        this.abcType = abcType;
    }

    public Character getB2bFlg() {
        return b2bFlg;
    }

    public void setB2bFlg(Character b2bFlg) {
        this.b2bFlg = b2bFlg;
    }

    public Character getBatch1ContFlg() {
        return batch1ContFlg;
    }

    public void setBatch1ContFlg(Character batch1ContFlg) {
        this.batch1ContFlg = batch1ContFlg;
    }

    public Character getBatch1FifoFlg() {
        return batch1FifoFlg;
    }

    public void setBatch1FifoFlg(Character batch1FifoFlg) {
        this.batch1FifoFlg = batch1FifoFlg;
    }

    public Character getBatch2ContFlg() {
        return batch2ContFlg;
    }

    public void setBatch2ContFlg(Character batch2ContFlg) {
        this.batch2ContFlg = batch2ContFlg;
    }

    public Character getBatch2FifoFlg() {
        return batch2FifoFlg;
    }

    public void setBatch2FifoFlg(Character batch2FifoFlg) {
        this.batch2FifoFlg = batch2FifoFlg;
    }

    public Character getBatch3ContFlg() {
        return batch3ContFlg;
    }

    public void setBatch3ContFlg(Character batch3ContFlg) {
        this.batch3ContFlg = batch3ContFlg;
    }

    public Character getBatch3FifoFlg() {
        return batch3FifoFlg;
    }

    public void setBatch3FifoFlg(Character batch3FifoFlg) {
        this.batch3FifoFlg = batch3FifoFlg;
    }

    public Character getBatch4ContFlg() {
        return batch4ContFlg;
    }

    public void setBatch4ContFlg(Character batch4ContFlg) {
        this.batch4ContFlg = batch4ContFlg;
    }

    public Character getBatch4FifoFlg() {
        return batch4FifoFlg;
    }

    public void setBatch4FifoFlg(Character batch4FifoFlg) {
        this.batch4FifoFlg = batch4FifoFlg;
    }

    public Character getBatchDateContFlg() {
        return batchDateContFlg;
    }

    public void setBatchDateContFlg(Character batchDateContFlg) {
        this.batchDateContFlg = batchDateContFlg;
    }

    public Character getBatchDateFifoFlg() {
        return batchDateFifoFlg;
    }

    public void setBatchDateFifoFlg(Character batchDateFifoFlg) {
        this.batchDateFifoFlg = batchDateFifoFlg;
    }

    public Character getBfFlg() {
        return bfFlg;
    }

    public void setBfFlg(Character bfFlg) {
        this.bfFlg = bfFlg;
    }

    public Character getBoContFlg() {
        return boContFlg;
    }

    public void setBoContFlg(Character boContFlg) {
        this.boContFlg = boContFlg;
    }

    public Character getBondedFlg() {
        return bondedFlg;
    }

    public void setBondedFlg(Character bondedFlg) {
        this.bondedFlg = bondedFlg;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public Character getBulkFlg() {
        return bulkFlg;
    }

    public void setBulkFlg(Character bulkFlg) {
        this.bulkFlg = bulkFlg;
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

    public Character getCertDoc1() {
        return certDoc1;
    }

    public void setCertDoc1(Character certDoc1) {
        this.certDoc1 = certDoc1;
    }

    public Character getCertDoc2() {
        return certDoc2;
    }

    public void setCertDoc2(Character certDoc2) {
        this.certDoc2 = certDoc2;
    }

    public Character getCertDoc3() {
        return certDoc3;
    }

    public void setCertDoc3(Character certDoc3) {
        this.certDoc3 = certDoc3;
    }

    public Character getCertDoc4() {
        return certDoc4;
    }

    public void setCertDoc4(Character certDoc4) {
        this.certDoc4 = certDoc4;
    }

    public Character getCertDoc5() {
        return certDoc5;
    }

    public void setCertDoc5(Character certDoc5) {
        this.certDoc5 = certDoc5;
    }

    public Character getCertDoc6() {
        return certDoc6;
    }

    public void setCertDoc6(Character certDoc6) {
        this.certDoc6 = certDoc6;
    }

    public Character getCertDoc7() {
        return certDoc7;
    }

    public void setCertDoc7(Character certDoc7) {
        this.certDoc7 = certDoc7;
    }

    public Character getCertDoc8() {
        return certDoc8;
    }

    public void setCertDoc8(Character certDoc8) {
        this.certDoc8 = certDoc8;
    }

    public Character getCostType() {
        return costType;
    }

    public void setCostType(Character costType) {
        this.costType = costType;
    }

    public Character getCountryOfSales1() {
        return countryOfSales1;
    }

    public void setCountryOfSales1(Character countryOfSales1) {
        this.countryOfSales1 = countryOfSales1;
    }

    public Character getCountryOfSales2() {
        return countryOfSales2;
    }

    public void setCountryOfSales2(Character countryOfSales2) {
        this.countryOfSales2 = countryOfSales2;
    }

    public Character getCountryOfSales3() {
        return countryOfSales3;
    }

    public void setCountryOfSales3(Character countryOfSales3) {
        this.countryOfSales3 = countryOfSales3;
    }

    public Character getCountryOfSales4() {
        return countryOfSales4;
    }

    public void setCountryOfSales4(Character countryOfSales4) {
        this.countryOfSales4 = countryOfSales4;
    }

    public Character getCountryOfSales5() {
        return countryOfSales5;
    }

    public void setCountryOfSales5(Character countryOfSales5) {
        this.countryOfSales5 = countryOfSales5;
    }

    public Character getCountryOfSales6() {
        return countryOfSales6;
    }

    public void setCountryOfSales6(Character countryOfSales6) {
        this.countryOfSales6 = countryOfSales6;
    }

    public Character getCountryOfSales7() {
        return countryOfSales7;
    }

    public void setCountryOfSales7(Character countryOfSales7) {
        this.countryOfSales7 = countryOfSales7;
    }

    public Character getCountryOfSales8() {
        return countryOfSales8;
    }

    public void setCountryOfSales8(Character countryOfSales8) {
        this.countryOfSales8 = countryOfSales8;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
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

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public Character getDlyType() {
        return dlyType;
    }

    public void setDlyType(Character dlyType) {
        this.dlyType = dlyType;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public BigInteger getFormRecKey() {
        return formRecKey;
    }

    public void setFormRecKey(BigInteger formRecKey) {
        this.formRecKey = formRecKey;
    }

    public BigDecimal getGrossWeight() {
        return grossWeight;
    }

    public void setGrossWeight(BigDecimal grossWeight) {
        this.grossWeight = grossWeight;
    }

    public Character getHeadDiscFlg() {
        return headDiscFlg;
    }

    public void setHeadDiscFlg(Character headDiscFlg) {
        this.headDiscFlg = headDiscFlg;
    }

    public Character getHomecurrFlg() {
        return homecurrFlg;
    }

    public void setHomecurrFlg(Character homecurrFlg) {
        this.homecurrFlg = homecurrFlg;
    }

    public String getHsId() {
        return hsId;
    }

    public void setHsId(String hsId) {
        this.hsId = hsId;
    }

    public String getHsName() {
        return hsName;
    }

    public void setHsName(String hsName) {
        this.hsName = hsName;
    }

    public String getIqcId() {
        return iqcId;
    }

    public void setIqcId(String iqcId) {
        this.iqcId = iqcId;
    }

    /**
     * Returns the stored BigInteger, which may be null. Call a method on it only after checking.
     */
    public BigInteger getLeadTime() {
        return leadTime;
    }

    public void setLeadTime(BigInteger leadTime) {
        this.leadTime = leadTime;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public BigDecimal getMargin() {
        return margin;
    }

    public void setMargin(BigDecimal margin) {
        this.margin = margin;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigDecimal getOuterPackH() {
        return outerPackH;
    }

    public void setOuterPackH(BigDecimal outerPackH) {
        this.outerPackH = outerPackH;
    }

    public BigDecimal getOuterPackL() {
        return outerPackL;
    }

    public void setOuterPackL(BigDecimal outerPackL) {
        this.outerPackL = outerPackL;
    }

    public BigDecimal getOuterPackQty() {
        return outerPackQty;
    }

    public void setOuterPackQty(BigDecimal outerPackQty) {
        this.outerPackQty = outerPackQty;
    }

    public BigDecimal getOuterPackW() {
        return outerPackW;
    }

    public void setOuterPackW(BigDecimal outerPackW) {
        this.outerPackW = outerPackW;
    }

    public BigDecimal getOuterPackWeight() {
        return outerPackWeight;
    }

    public void setOuterPackWeight(BigDecimal outerPackWeight) {
        this.outerPackWeight = outerPackWeight;
    }

    public Character getPackingType() {
        return packingType;
    }

    public void setPackingType(Character packingType) {
        this.packingType = packingType;
    }

    public BigDecimal getPackQty() {
        return packQty;
    }

    public void setPackQty(BigDecimal packQty) {
        this.packQty = packQty;
    }

    public BigDecimal getPalletCtn() {
        return palletCtn;
    }

    public void setPalletCtn(BigDecimal palletCtn) {
        this.palletCtn = palletCtn;
    }

    public BigDecimal getPalletH() {
        return palletH;
    }

    public void setPalletH(BigDecimal palletH) {
        this.palletH = palletH;
    }

    public BigDecimal getPalletL() {
        return palletL;
    }

    public void setPalletL(BigDecimal palletL) {
        this.palletL = palletL;
    }

    public BigDecimal getPalletQty() {
        return palletQty;
    }

    public void setPalletQty(BigDecimal palletQty) {
        this.palletQty = palletQty;
    }

    public BigDecimal getPalletW() {
        return palletW;
    }

    public void setPalletW(BigDecimal palletW) {
        this.palletW = palletW;
    }

    public String getPoCategory() {
        return poCategory;
    }

    public void setPoCategory(String poCategory) {
        this.poCategory = poCategory;
    }

    public String getPrCategory() {
        return prCategory;
    }

    public void setPrCategory(String prCategory) {
        this.prCategory = prCategory;
    }

    public String getProductDurability() {
        return productDurability;
    }

    public void setProductDurability(String productDurability) {
        this.productDurability = productDurability;
    }

    public String getProductDuration() {
        return productDuration;
    }

    public void setProductDuration(String productDuration) {
        this.productDuration = productDuration;
    }

    public String getPuomId() {
        return puomId;
    }

    public void setPuomId(String puomId) {
        this.puomId = puomId;
    }

    public BigDecimal getPurPrice() {
        return purPrice;
    }

    public void setPurPrice(BigDecimal purPrice) {
        this.purPrice = purPrice;
    }

    public Character getRaeFlg() {
        return raeFlg;
    }

    public void setRaeFlg(Character raeFlg) {
        this.raeFlg = raeFlg;
    }

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef10() {
        return ref10;
    }

    public void setRef10(String ref10) {
        this.ref10 = ref10;
    }

    public String getRef11() {
        return ref11;
    }

    public void setRef11(String ref11) {
        this.ref11 = ref11;
    }

    public String getRef12() {
        return ref12;
    }

    public void setRef12(String ref12) {
        this.ref12 = ref12;
    }

    public String getRef13() {
        return ref13;
    }

    public void setRef13(String ref13) {
        this.ref13 = ref13;
    }

    public String getRef14() {
        return ref14;
    }

    public void setRef14(String ref14) {
        this.ref14 = ref14;
    }

    public String getRef15() {
        return ref15;
    }

    public void setRef15(String ref15) {
        this.ref15 = ref15;
    }

    public String getRef16() {
        return ref16;
    }

    public void setRef16(String ref16) {
        this.ref16 = ref16;
    }

    public String getRef17() {
        return ref17;
    }

    public void setRef17(String ref17) {
        this.ref17 = ref17;
    }

    public String getRef18() {
        return ref18;
    }

    public void setRef18(String ref18) {
        this.ref18 = ref18;
    }

    public String getRef19() {
        return ref19;
    }

    public void setRef19(String ref19) {
        this.ref19 = ref19;
    }

    public String getRef2() {
        return ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getRef20() {
        return ref20;
    }

    public void setRef20(String ref20) {
        this.ref20 = ref20;
    }

    public String getRef21() {
        return ref21;
    }

    public void setRef21(String ref21) {
        this.ref21 = ref21;
    }

    public String getRef22() {
        return ref22;
    }

    public void setRef22(String ref22) {
        this.ref22 = ref22;
    }

    public String getRef23() {
        return ref23;
    }

    public void setRef23(String ref23) {
        this.ref23 = ref23;
    }

    public String getRef24() {
        return ref24;
    }

    public void setRef24(String ref24) {
        this.ref24 = ref24;
    }

    public String getRef25() {
        return ref25;
    }

    public void setRef25(String ref25) {
        this.ref25 = ref25;
    }

    public String getRef26() {
        return ref26;
    }

    public void setRef26(String ref26) {
        this.ref26 = ref26;
    }

    public String getRef27() {
        return ref27;
    }

    public void setRef27(String ref27) {
        this.ref27 = ref27;
    }

    public String getRef28() {
        return ref28;
    }

    public void setRef28(String ref28) {
        this.ref28 = ref28;
    }

    public String getRef29() {
        return ref29;
    }

    public void setRef29(String ref29) {
        this.ref29 = ref29;
    }

    public String getRef3() {
        return ref3;
    }

    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    public String getRef30() {
        return ref30;
    }

    public void setRef30(String ref30) {
        this.ref30 = ref30;
    }

    public String getRef31() {
        return ref31;
    }

    public void setRef31(String ref31) {
        this.ref31 = ref31;
    }

    public String getRef32() {
        return ref32;
    }

    public void setRef32(String ref32) {
        this.ref32 = ref32;
    }

    public String getRef4() {
        return ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    public String getRef5() {
        return ref5;
    }

    public void setRef5(String ref5) {
        this.ref5 = ref5;
    }

    public String getRef6() {
        return ref6;
    }

    public void setRef6(String ref6) {
        this.ref6 = ref6;
    }

    public String getRef7() {
        return ref7;
    }

    public void setRef7(String ref7) {
        this.ref7 = ref7;
    }

    public String getRef8() {
        return ref8;
    }

    public void setRef8(String ref8) {
        this.ref8 = ref8;
    }

    public String getRef9() {
        return ref9;
    }

    public void setRef9(String ref9) {
        this.ref9 = ref9;
    }

    public Date getRefDate1() {
        return refDate1;
    }

    public void setRefDate1(Date refDate1) {
        this.refDate1 = refDate1;
    }

    public Date getRefDate2() {
        return refDate2;
    }

    public void setRefDate2(Date refDate2) {
        this.refDate2 = refDate2;
    }

    public Date getRefDate3() {
        return refDate3;
    }

    public void setRefDate3(Date refDate3) {
        this.refDate3 = refDate3;
    }

    public Date getRefDate4() {
        return refDate4;
    }

    public void setRefDate4(Date refDate4) {
        this.refDate4 = refDate4;
    }

    public Character getRefFlg1() {
        return refFlg1;
    }

    public void setRefFlg1(Character refFlg1) {
        this.refFlg1 = refFlg1;
    }

    public Character getRefFlg2() {
        return refFlg2;
    }

    public void setRefFlg2(Character refFlg2) {
        this.refFlg2 = refFlg2;
    }

    public Character getRefFlg3() {
        return refFlg3;
    }

    public void setRefFlg3(Character refFlg3) {
        this.refFlg3 = refFlg3;
    }

    public Character getRefFlg4() {
        return refFlg4;
    }

    public void setRefFlg4(Character refFlg4) {
        this.refFlg4 = refFlg4;
    }

    public Character getRefFlg5() {
        return refFlg5;
    }

    public void setRefFlg5(Character refFlg5) {
        this.refFlg5 = refFlg5;
    }

    public Character getRefFlg6() {
        return refFlg6;
    }

    public void setRefFlg6(Character refFlg6) {
        this.refFlg6 = refFlg6;
    }

    public Character getRefFlg7() {
        return refFlg7;
    }

    public void setRefFlg7(Character refFlg7) {
        this.refFlg7 = refFlg7;
    }

    public Character getRefFlg8() {
        return refFlg8;
    }

    public void setRefFlg8(Character refFlg8) {
        this.refFlg8 = refFlg8;
    }

    public String getRefStkId() {
        return refStkId;
    }

    public void setRefStkId(String refStkId) {
        this.refStkId = refStkId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRetailDiscChr() {
        return retailDiscChr;
    }

    public void setRetailDiscChr(String retailDiscChr) {
        this.retailDiscChr = retailDiscChr;
    }

    public BigDecimal getRetailDiscNum() {
        return retailDiscNum;
    }

    public void setRetailDiscNum(BigDecimal retailDiscNum) {
        this.retailDiscNum = retailDiscNum;
    }

    public BigDecimal getRetailListPrice() {
        return retailListPrice;
    }

    public void setRetailListPrice(BigDecimal retailListPrice) {
        this.retailListPrice = retailListPrice;
    }

    public BigDecimal getRetailMargin() {
        return retailMargin;
    }

    public void setRetailMargin(BigDecimal retailMargin) {
        this.retailMargin = retailMargin;
    }

    public BigDecimal getRetailMinPrice() {
        return retailMinPrice;
    }

    public void setRetailMinPrice(BigDecimal retailMinPrice) {
        this.retailMinPrice = retailMinPrice;
    }

    public BigDecimal getRetailNetPrice() {
        return retailNetPrice;
    }

    public void setRetailNetPrice(BigDecimal retailNetPrice) {
        this.retailNetPrice = retailNetPrice;
    }

    public BigDecimal getRoundQty() {
        return roundQty;
    }

    public void setRoundQty(BigDecimal roundQty) {
        this.roundQty = roundQty;
    }

    public Character getSalesChannel1() {
        return salesChannel1;
    }

    public void setSalesChannel1(Character salesChannel1) {
        this.salesChannel1 = salesChannel1;
    }

    public Character getSalesChannel2() {
        return salesChannel2;
    }

    public void setSalesChannel2(Character salesChannel2) {
        this.salesChannel2 = salesChannel2;
    }

    public Character getSalesChannel3() {
        return salesChannel3;
    }

    public void setSalesChannel3(Character salesChannel3) {
        this.salesChannel3 = salesChannel3;
    }

    public Character getSalesChannel4() {
        return salesChannel4;
    }

    public void setSalesChannel4(Character salesChannel4) {
        this.salesChannel4 = salesChannel4;
    }

    public Character getSource() {
        return source;
    }

    public void setSource(Character source) {
        this.source = source;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public Character getSrnContFlg() {
        return srnContFlg;
    }

    public void setSrnContFlg(Character srnContFlg) {
        this.srnContFlg = srnContFlg;
    }

    public Character getSrnFifoFlg() {
        return srnFifoFlg;
    }

    public void setSrnFifoFlg(Character srnFifoFlg) {
        this.srnFifoFlg = srnFifoFlg;
    }

    public BigDecimal getStdCost() {
        return stdCost;
    }

    public void setStdCost(BigDecimal stdCost) {
        this.stdCost = stdCost;
    }

    public Character getStkattr1Flg() {
        return stkattr1Flg;
    }

    public void setStkattr1Flg(Character stkattr1Flg) {
        this.stkattr1Flg = stkattr1Flg;
    }

    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public Character getStkattr2Flg() {
        return stkattr2Flg;
    }

    public void setStkattr2Flg(Character stkattr2Flg) {
        this.stkattr2Flg = stkattr2Flg;
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
    }

    public Character getStkattr3Flg() {
        return stkattr3Flg;
    }

    public void setStkattr3Flg(Character stkattr3Flg) {
        this.stkattr3Flg = stkattr3Flg;
    }

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public Character getStkattr4Flg() {
        return stkattr4Flg;
    }

    public void setStkattr4Flg(Character stkattr4Flg) {
        this.stkattr4Flg = stkattr4Flg;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public Character getStkattr5Flg() {
        return stkattr5Flg;
    }

    public void setStkattr5Flg(Character stkattr5Flg) {
        this.stkattr5Flg = stkattr5Flg;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkmaspurId() {
        return stkmaspurId;
    }

    public void setStkmaspurId(String stkmaspurId) {
        this.stkmaspurId = stkmaspurId;
    }

    public String getStkmassaleId() {
        return stkmassaleId;
    }

    public void setStkmassaleId(String stkmassaleId) {
        this.stkmassaleId = stkmassaleId;
    }

    public String getStkorgId() {
        return stkorgId;
    }

    public void setStkorgId(String stkorgId) {
        this.stkorgId = stkorgId;
    }

    public Character getStkstatusFlg() {
        return stkstatusFlg;
    }

    public void setStkstatusFlg(Character stkstatusFlg) {
        this.stkstatusFlg = stkstatusFlg;
    }

    public String getStorageClimate() {
        return storageClimate;
    }

    public void setStorageClimate(String storageClimate) {
        this.storageClimate = storageClimate;
    }

    public Character getSumType() {
        return sumType;
    }

    public void setSumType(Character sumType) {
        this.sumType = sumType;
    }

    public String getSuomId() {
        return suomId;
    }

    public void setSuomId(String suomId) {
        this.suomId = suomId;
    }

    public Character getTaxFlg() {
        return taxFlg;
    }

    public void setTaxFlg(Character taxFlg) {
        this.taxFlg = taxFlg;
    }

    public Character getTaxonlyFlg() {
        return taxonlyFlg;
    }

    public void setTaxonlyFlg(Character taxonlyFlg) {
        this.taxonlyFlg = taxonlyFlg;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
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

    public Character getUomContFlg() {
        return uomContFlg;
    }

    public void setUomContFlg(Character uomContFlg) {
        this.uomContFlg = uomContFlg;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Character getVipDiscFlg() {
        return vipDiscFlg;
    }

    public void setVipDiscFlg(Character vipDiscFlg) {
        this.vipDiscFlg = vipDiscFlg;
    }

    public BigDecimal getVipPointCoef() {
        return vipPointCoef;
    }

    public void setVipPointCoef(BigDecimal vipPointCoef) {
        this.vipPointCoef = vipPointCoef;
    }

    public BigDecimal getVolH() {
        return volH;
    }

    public void setVolH(BigDecimal volH) {
        this.volH = volH;
    }

    public BigDecimal getVolL() {
        return volL;
    }

    public void setVolL(BigDecimal volL) {
        this.volL = volL;
    }

    public BigDecimal getVolumn() {
        return volumn;
    }

    public void setVolumn(BigDecimal volumn) {
        this.volumn = volumn;
    }

    public BigDecimal getVolW() {
        return volW;
    }

    public void setVolW(BigDecimal volW) {
        this.volW = volW;
    }

    public String getWarrantyProvideBy() {
        return warrantyProvideBy;
    }

    public void setWarrantyProvideBy(String warrantyProvideBy) {
        this.warrantyProvideBy = warrantyProvideBy;
    }

    public Character getWeighingFlg() {
        return weighingFlg;
    }

    public void setWeighingFlg(Character weighingFlg) {
        this.weighingFlg = weighingFlg;
    }

    public String getWhpackageId() {
        return whpackageId;
    }

    public void setWhpackageId(String whpackageId) {
        this.whpackageId = whpackageId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getBarCode1() {
        return barCode1;
    }

    public void setBarCode1(String barCode1) {
        this.barCode1 = barCode1;
    }

    public String getBarCode2() {
        return barCode2;
    }

    public void setBarCode2(String barCode2) {
        this.barCode2 = barCode2;
    }

    public String getCountryOfManufecture() {
        return countryOfManufecture;
    }

    public void setCountryOfManufecture(String countryOfManufecture) {
        this.countryOfManufecture = countryOfManufecture;
    }

    public String getCountryOfOrigin() {
        return countryOfOrigin;
    }

    public void setCountryOfOrigin(String countryOfOrigin) {
        this.countryOfOrigin = countryOfOrigin;
    }

    public BigDecimal getDiscNum1() {
        return discNum1;
    }

    public void setDiscNum1(BigDecimal discNum1) {
        this.discNum1 = discNum1;
    }

    public BigDecimal getDiscNum10() {
        return discNum10;
    }

    public void setDiscNum10(BigDecimal discNum10) {
        this.discNum10 = discNum10;
    }

    public BigDecimal getDiscNum2() {
        return discNum2;
    }

    public void setDiscNum2(BigDecimal discNum2) {
        this.discNum2 = discNum2;
    }

    public BigDecimal getDiscNum3() {
        return discNum3;
    }

    public void setDiscNum3(BigDecimal discNum3) {
        this.discNum3 = discNum3;
    }

    public BigDecimal getDiscNum4() {
        return discNum4;
    }

    public void setDiscNum4(BigDecimal discNum4) {
        this.discNum4 = discNum4;
    }

    public BigDecimal getDiscNum5() {
        return discNum5;
    }

    public void setDiscNum5(BigDecimal discNum5) {
        this.discNum5 = discNum5;
    }

    public BigDecimal getDiscNum6() {
        return discNum6;
    }

    public void setDiscNum6(BigDecimal discNum6) {
        this.discNum6 = discNum6;
    }

    public BigDecimal getDiscNum7() {
        return discNum7;
    }

    public void setDiscNum7(BigDecimal discNum7) {
        this.discNum7 = discNum7;
    }

    public BigDecimal getDiscNum8() {
        return discNum8;
    }

    public void setDiscNum8(BigDecimal discNum8) {
        this.discNum8 = discNum8;
    }

    public BigDecimal getDiscNum9() {
        return discNum9;
    }

    public void setDiscNum9(BigDecimal discNum9) {
        this.discNum9 = discNum9;
    }

    public Date getLifecycleEnd() {
        return lifecycleEnd;
    }

    public void setLifecycleEnd(Date lifecycleEnd) {
        this.lifecycleEnd = lifecycleEnd;
    }

    /**
     * Returns the stored Date itself, so calling setTime on the result changes lifecycleStart
     * without calling the setter.
     */
    public Date getLifecycleStart() {
        return lifecycleStart;
    }

    public void setLifecycleStart(Date lifecycleStart) {
        this.lifecycleStart = lifecycleStart;
    }

    public String getNameLang() {
        return nameLang;
    }

    public void setNameLang(String nameLang) {
        this.nameLang = nameLang;
    }

    public BigDecimal getRefPrice1() {
        return refPrice1;
    }

    public void setRefPrice1(BigDecimal refPrice1) {
        this.refPrice1 = refPrice1;
    }

    public BigDecimal getRefPrice2() {
        return refPrice2;
    }

    public void setRefPrice2(BigDecimal refPrice2) {
        this.refPrice2 = refPrice2;
    }

    public BigDecimal getRefPrice3() {
        return refPrice3;
    }

    public void setRefPrice3(BigDecimal refPrice3) {
        this.refPrice3 = refPrice3;
    }

    public BigDecimal getRefPrice4() {
        return refPrice4;
    }

    public void setRefPrice4(BigDecimal refPrice4) {
        this.refPrice4 = refPrice4;
    }

    public Date getRncExpDate1() {
        return rncExpDate1;
    }

    public void setRncExpDate1(Date rncExpDate1) {
        this.rncExpDate1 = rncExpDate1;
    }

    public Date getRncExpDate2() {
        return rncExpDate2;
    }

    public void setRncExpDate2(Date rncExpDate2) {
        this.rncExpDate2 = rncExpDate2;
    }

    public String getSpecColor() {
        return specColor;
    }

    public void setSpecColor(String specColor) {
        this.specColor = specColor;
    }

    public BigDecimal getSpecDepth() {
        return specDepth;
    }

    public void setSpecDepth(BigDecimal specDepth) {
        this.specDepth = specDepth;
    }

    public BigDecimal getSpecDiameter() {
        return specDiameter;
    }

    public void setSpecDiameter(BigDecimal specDiameter) {
        this.specDiameter = specDiameter;
    }

    public BigDecimal getSpecHeight() {
        return specHeight;
    }

    public void setSpecHeight(BigDecimal specHeight) {
        this.specHeight = specHeight;
    }

    public BigDecimal getSpecLength() {
        return specLength;
    }

    public void setSpecLength(BigDecimal specLength) {
        this.specLength = specLength;
    }

    public String getSpecMaterial() {
        return specMaterial;
    }

    public void setSpecMaterial(String specMaterial) {
        this.specMaterial = specMaterial;
    }

    public String getSpecShape() {
        return specShape;
    }

    public void setSpecShape(String specShape) {
        this.specShape = specShape;
    }

    public String getSpecSize() {
        return specSize;
    }

    public void setSpecSize(String specSize) {
        this.specSize = specSize;
    }

    public String getSpecThickness() {
        return specThickness;
    }

    public void setSpecThickness(String specThickness) {
        this.specThickness = specThickness;
    }

    public String getSpecUom() {
        return specUom;
    }

    public void setSpecUom(String specUom) {
        this.specUom = specUom;
    }

    public BigDecimal getSpecWidth() {
        return specWidth;
    }

    public void setSpecWidth(BigDecimal specWidth) {
        this.specWidth = specWidth;
    }

    public BigDecimal getStorageCapacity() {
        return storageCapacity;
    }

    public void setStorageCapacity(BigDecimal storageCapacity) {
        this.storageCapacity = storageCapacity;
    }

    public String getStorageUom() {
        return storageUom;
    }

    public void setStorageUom(String storageUom) {
        this.storageUom = storageUom;
    }

    public String getUrlAddr() {
        return urlAddr;
    }

    public void setUrlAddr(String urlAddr) {
        this.urlAddr = urlAddr;
    }

    public String getWarrantyCoverage() {
        return warrantyCoverage;
    }

    public void setWarrantyCoverage(String warrantyCoverage) {
        this.warrantyCoverage = warrantyCoverage;
    }

    /**
     * Returns the boxed value. Assigning it to an int while it is null throws
     * NullPointerException.
     */
    public Integer getWarrantyDuration() {
        return warrantyDuration;
    }

    public void setWarrantyDuration(Integer warrantyDuration) {
        this.warrantyDuration = warrantyDuration;
    }
}
