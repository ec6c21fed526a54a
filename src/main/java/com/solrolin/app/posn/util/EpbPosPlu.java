/*
 * Turns a code scanned or keyed at the point of sale into the data for one sale line, held in
 * public fields that mirror line columns. getPlu resets every field through epbPosPluInit, then
 * tries a fixed sequence of readings: a regular PLU record, the configured redeem code, a
 * weighing-scale barcode, a member card, a discount voucher, a stored-value coupon and finally the
 * EpbZJian coupon check. The first branch that recognises the code fills the fields and returns
 * true, while some branches end the search with false. Every branch reads settings and the current
 * transaction from EpbPosGlobal.epbPoslogic, and item branches finish with getTaxInfo and, for
 * stock items, getStkSpecialNote, which both need stkId set first.
 */
package com.solrolin.app.posn.util;

import com.bririren.beans.Evoucher;
import com.bririren.beans.PluBean;
import com.bririren.beans.Plumassale;
import com.bririren.persistence.utl.EpPluUtility;
import com.bririren.posutl.constants.PosConstants;
import com.bririren.posutl.utility.PosCommonUtility;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosDiscVoucher;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Skumas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasLoc;
import com.bririren.pst.entity.StkmasNote;
import com.bririren.pst.entity.StkmasOrg;
import com.bririren.pst.entity.Svmas;
import com.bririren.pst.entity.Svtype;
import com.bririren.zjian.beans.SkuList;
import com.solrolin.app.posn.customize.EpbZJian;
import com.solrolin.app.posn.ui.PosKeyinDialog;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The fields are public and getPlu writes them in place; each call starts by resetting them, so
 * values from an earlier scan survive only if they are copied out before the next call.
 */
public class EpbPosPlu {

    /**
     * The resolved PLU code. For a PLU record it prefers the record's new PLU id over its own id;
     * for redeem lines it is the redeem id; for vouchers and coupons it holds the stock id of the
     * voucher or charge item instead of the scanned code.
     */
    public String pluId;                  //-> PLU_ID
    public String skuId;                  //-> SKU_ID
    public String name;                   //-> NAME
    public String model;                  //-> MODEL
    public String uomId;                  //-> UOM_ID
    public String cat1Id;                 //-> CAT1_ID
    public String cat2Id;                 //-> CAT2_ID
    public String cat3Id;                 //-> CAT3_ID
    public String cat4Id;                 //-> CAT4_ID
    public String cat5Id;                 //-> CAT5_ID
    public String cat6Id;                 //-> CAT6_ID
    public String cat7Id;                 //-> CAT7_ID
    public String cat8Id;                 //-> CAT8_ID
    public String brandId;                //-> BRAND_ID
    public String stkId;                  //-> STK_ID
    public String stkattr1Id;             //-> P_STKATTR1_ID
    public String stkattr1;               //-> P_STKATTR1
    public String stkattr2Id;             //-> P_STKATTR2_ID
    public String stkattr2;               //-> P_STKATTR2
    public String stkattr3Id;             //-> P_STKATTR3_ID
    public String stkattr3;               //-> P_STKATTR3
    public String stkattr4Id;             //-> P_STKATTR4_ID
    public String stkattr4;               //-> P_STKATTR4
    public String stkattr5Id;             //-> P_STKATTR5_ID
    public String stkattr5;               //-> P_STKATTR5
    /**
     * Quantity for the line, 1 after reset. A PLU record raises it only when its own quantity
     * exceeds 1, a weighing barcode sets it from the scanned digits, and coupon lines use 1 or -1
     * depending on coupon status.
     */
    public BigDecimal stkQty;             //-> STK_QTY
    public String lineType;               //-> LINE_TYPE
    /**
     * listPrice and netPrice are rounded with EpbPosLogicEx.getRoundPrice in the price-book paths;
     * in the PLU branch netPrice may later be lowered by the member discount step, while listPrice
     * stays as the basis for the discount.
     */
    public BigDecimal listPrice;          //-> LIST_PRICE
    public BigDecimal netPrice;           //-> NET_PRICE
    public BigDecimal minPrice;           //-> MIN_PRICE
    public String srnContFlg;             //-> SRN_CONT_FLG
    public String batch1ContFlg;          //-> BATCH1_CONT_FLG
    public String batch2ContFlg;          //-> BATCH2_CONT_FLG
    public String batch3ContFlg;          //-> BATCH3_CONT_FLG
    public String batch4ContFlg;          //-> BATCH4_CONT_FLG
    public String ref1;                   //-> REF1
    public String ref2;                   //-> REF2
    public String ref3;                   //-> REF3
    public String ref4;                   //-> REF4
    public String refFlg1;          //-> REF_FLG1
    public String refFlg2;          //-> REF_FLG2
    public String refFlg3;          //-> REF_FLG3
    public String refFlg4;          //-> REF_FLG4
    public String specialNote;            //-> REMARK
    /**
     * discNum and discChr are set as a pair: both from the price book, both from the POS default
     * discount settings, both kept at their reset values, or discChr is discNum followed by a
     * percent sign.
     */
    public BigDecimal discNum;            //-> DISC_NUM
    public String discChr;                //-> DISC_CHR
    public String taxId;                  //-> TAX_ID
    public BigDecimal taxRate;            //-> TAX_RATE
    public BigDecimal vipPointCoef;       //-> VIP_POINT_COEF
    public String stkattr1Flg;                  //->P_STKATTR1_FLG
    public String stkattr2Flg;                  //->P_STKATTR2_FLG
    public String stkattr3Flg;                  //->P_STKATTR3_FLG
    public String stkattr4Flg;                  //->P_STKATTR4_FLG
    public String stkattr5Flg;                  //->P_STKATTR5_FLG
    public String vipDiscFlg;             //-> VIP_DISC_FLG
    public String headDiscFlg;            //-> HEAD_DISC_FLG
    
    /**
     * The pb fields record which price-book entry or campaign priced the line; pbListPrice and
     * pbNetPrice keep the price book's raw values, not the converted and rounded listPrice and
     * netPrice.
     */
    public String pbMcId;                        //->PRICE_BOOK_MC_ID
    public String pbPriceBookCode;               //->PRICE_BOOK_CODE
    public String pbPriceBookLocId;              //->PRICE_BOOK_LOC_ID
    public String pbPriceBookDocId;              //->PRICE_BOOK_DOC_ID
    public BigDecimal pbPriceBookRecKey;         //->PRICE_BOOK_REC_KEY
    public String pbPriceBookHeadFlg;            //->PRICE_BOOK_HEAD_FLG
    public String pbPriceBookPtsFlg;             //->PRICE_BOOK_PTS_FLG
    public String pbPriceBookVipDiscFlg;         //->PRICE_BOOK_VIP_DISC_FLG
    public BigDecimal pbListPrice;               //->PRICE_BOOK_LIST_PRICE
    public BigDecimal pbNetPrice;                //->PRICE_BOOK_NET_PRICE
    /**
     * Holds the price read from a weighing barcode only when the price book still prices the line
     * (appSettingWeightPB is Y); in every other case it stays zero.
     */
    public BigDecimal weightScalePrice;            //->WEIGHT_SCALE_PRICE
    
    public String raeFlg;            // ->RAE_FLG
    /**
     * Marks how the line was priced: reset to N, then W for weighing-scale prices, P for discount
     * vouchers and C for stored-value and EpbZJian coupons.
     */
    public String discType;            // ->DISC_TYPE
    /**
     * Password typed in the redeem dialog when redeem vouchers require one; it stays empty for
     * every other line.
     */
    public String passCode;            // ->PASS_CODE
    public java.lang.Character unicodeFlg;            // ->UNICODE_FLG
    
    /**
     * The sv fields are filled only by the two coupon branches; svId keeps the scanned coupon code
     * because pluId and stkId there point at the charge item.
     */
    public String svId; // ->SV_ID
    public String svtypeId; // ->SVTYPE_ID
    public BigDecimal svAmt; // ->SV_AMT
    public Character svStatusFlg; // ->STATUS_FLG
    /**
     * Copied from headDiscFlg whenever stock info is found, so it follows the item's
     * header-discount setting rather than a separate source.
     */
    public String additionalCamFlg; //->ADDITIONAL_CAM_FLG
    public String svtypeVipDiscFlg; //->SVTYPE_VIP_DISC_FLG
    public String svtypeHeadDiscFlg; //->SVTYPE_HEAD_DISC_FLG
    public String svChargeId; //->SVCHARGE_ID
    
    /**
     * Commons Logging logger used for the informational traces in getPlu; error reporting in the
     * catch blocks goes through java.util.logging instead.
     */
    private static final Log LOG = LogFactory.getLog(EpbPosPlu.class);
    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";
    private static final java.lang.Character NO = 'N';
    private static final String EMPTY = "";
    private static final String COMMA = ",";
    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal HUNDRED = new BigDecimal(100);
    /**
     * Quantity given to issued stored-value coupons and to every EpbZJian coupon line, so those
     * lines carry a negative quantity.
     */
    private static final BigDecimal NEGATIVE_ONE = new BigDecimal(-1);
    
    //message initialize
    public static final String MSG_ID_1 = "The stk Id need stkattr1!";
    /**
     * These texts match the fallback text checkStkAttribute passes as literals together with the
     * key names, so changing a constant here does not change what is shown.
     */
    public static final String MSG_ID_2 = "The stk Id need stkattr2!";
    public static final String MSG_ID_3 = "The stk Id need stkattr3!";
    public static final String MSG_ID_4 = "The stk Id need stkattr4!";
    public static final String MSG_ID_5 = "The stk Id need stkattr5!";
    public static final String MSG_ID_6 = "The stkattr1 is invaild!";
    public static final String MSG_ID_7 = "The stkattr2 is invaild!";
    public static final String MSG_ID_8 = "The stkattr3 is invaild!";
    public static final String MSG_ID_9 = "The stkattr4 is invaild!";
    public static final String MSG_ID_10 = "The stkattr5 is invaild!";

    /**
     * Starts with the same defaults that getPlu restores before each lookup.
     */
    public EpbPosPlu() {
        epbPosPluInit();
    }

    /**
     * Resets every public field to its neutral value. getPlu calls it first so that fields a
     * branch does not set keep these defaults instead of values from the previous scan; a branch
     * that returns false after filling some fields leaves them filled until the next reset.
     */
    public void epbPosPluInit() {
        pluId = EMPTY;
        skuId = EMPTY;
        name = EMPTY;
        model = EMPTY;
        uomId = EMPTY;
        cat1Id = EMPTY;
        cat2Id = EMPTY;
        cat3Id = EMPTY;
        cat4Id = EMPTY;
        cat5Id = EMPTY;
        cat6Id = EMPTY;
        cat7Id = EMPTY;
        cat8Id = EMPTY;
        brandId = EMPTY;
        stkId = EMPTY;
        stkattr1Id = EMPTY;
        stkattr1 = EMPTY;
        stkattr2Id = EMPTY;
        stkattr2 = EMPTY;
        stkattr3Id = EMPTY;
        stkattr3 = EMPTY;
        stkattr4Id = EMPTY;
        stkattr4 = EMPTY;
        stkattr5Id = EMPTY;
        stkattr5 = EMPTY;
        // Quantity defaults to one so a PLU record without a quantity above 1 sells a single unit.
        stkQty = ONE;
        // Line type S is the only type the EpbZJian branch counts when it totals the current
        // lines.
        lineType = "S";
        listPrice = ZERO;
        netPrice = ZERO;
        minPrice = ZERO;
        srnContFlg = STRING_NO;
        batch1ContFlg = STRING_NO;
        batch2ContFlg = STRING_NO;
        batch3ContFlg = STRING_NO;
        batch4ContFlg = STRING_NO;
        ref1 = EMPTY;
        ref2 = EMPTY;
        ref3 = EMPTY;
        ref4 = EMPTY;
        refFlg1 = STRING_NO;
        refFlg2 = STRING_NO;
        refFlg3 = STRING_NO;
        refFlg4 = STRING_NO;
        specialNote = EMPTY;
        discNum = ZERO;
        discChr = EMPTY;
        taxId = EMPTY;
        taxRate = ZERO;
        vipPointCoef = ZERO;
        stkattr1Flg = STRING_NO;
        stkattr2Flg = STRING_NO;
        stkattr3Flg = STRING_NO;
        stkattr4Flg = STRING_NO;
        stkattr5Flg = STRING_NO;
        vipDiscFlg = STRING_NO;
        headDiscFlg = STRING_NO;
        
        pbMcId = EMPTY;
        pbPriceBookCode = EMPTY;
        pbPriceBookLocId = EMPTY;
        pbPriceBookDocId = EMPTY;
        // Price-book flags default to Y, as do the svtype discount flags below, unlike the item
        // flags above, which default to N.
        pbPriceBookHeadFlg = STRING_YES;
        pbPriceBookPtsFlg = STRING_YES;
        pbPriceBookVipDiscFlg = STRING_YES;
        pbListPrice = ZERO;
        pbNetPrice = ZERO;
        weightScalePrice = ZERO;
        raeFlg=STRING_NO;
        discType = STRING_NO;
        passCode = EMPTY;
        
        unicodeFlg = NO;
        
        svId = EMPTY; 
        svtypeId = EMPTY;
        svAmt = ZERO;
        // svStatusFlg is the only field reset to null; it is filled only from a stored-value
        // coupon, and the EpbZJian branch sets it back to null explicitly.
        svStatusFlg = null;
        additionalCamFlg = "N";
        svtypeVipDiscFlg = "Y";
        svtypeHeadDiscFlg = "Y";
        svChargeId = "";
    }

    /**
     * Returns true when the code was recognised and the fields now describe a line, or, for a
     * member card, when the member was loaded; returns false when nothing matched, a check
     * rejected the code, or any Throwable was caught. Branches run in the fixed order below, so a
     * code valid in two senses, such as a PLU that is also a card number, is taken by the earlier
     * branch.
     */
    public boolean getPlu(String scanningPluId) {
        try{
        // Clear the previous scan first; every branch below fills only the fields it knows and
        // relies on these defaults for the rest.
        this.epbPosPluInit();
//         ------------------------------ 特殊PLU資訊 ----------------------------------
        boolean isRedeemCode = false;
        // The redeem code is recognised only when redeeming is enabled and a non-empty redeem id
        // is configured; an exact match skips the PLU lookup so that the redeem branch further
        // down handles the code.
        if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemEnableFlg)&&(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemId!=null&&!"".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemId))){
             if(scanningPluId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemId)){
                isRedeemCode = true;
             }
        }
        
        // Regular PLU branch. If no record is found or its stock id is empty, control falls
        // through to the later branches rather than returning false.
        if(!isRedeemCode) {
            // Looks the code up for the current org, location and user, handing the attribute
            // separator format and attribute validation settings along in the map.
            Map<String, String> setIdToValueMapping = new HashMap<String,String>();
            setIdToValueMapping.put("attrsepFormat", EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingAttrsepFormatValue);
            setIdToValueMapping.put("attrValidate", EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingAttrValidate);
            PluBean plumas = EpPluUtility.getPosPluBean(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.locId,EpbPosGlobal.epbPoslogic.epbPosSetting.userId,scanningPluId,setIdToValueMapping);
            if (plumas != null && !plumas.getStkId().equals("")) {
                // Prefer the record's new PLU id when it is non-empty; otherwise use its own PLU
                // id, or empty when that is null.
                this.pluId = plumas.getNewPluId()==null||"".equals(plumas.getNewPluId())?( plumas.getPluId()==null) ? EMPTY :  plumas.getPluId() :plumas.getNewPluId();
                this.name = plumas.getName() == null ? EMPTY : plumas.getName();
                this.model = plumas.getModel() == null ? EMPTY : plumas.getModel();
                this.uomId = plumas.getUomId() == null ? EMPTY : plumas.getUomId();
                this.lineType = plumas.getLineType() == null ? EMPTY : plumas.getLineType().toString();
                this.stkId = plumas.getStkId() == null ? EMPTY : plumas.getStkId();
                this.stkattr1Id = plumas.getStkattr1Id() == null ? EMPTY : plumas.getStkattr1Id();
                this.stkattr1 = plumas.getStkattr1() == null ? EMPTY : plumas.getStkattr1();
                this.stkattr2Id = plumas.getStkattr2Id() == null ? EMPTY : plumas.getStkattr2Id();
                this.stkattr2 = plumas.getStkattr2() == null ? EMPTY : plumas.getStkattr2();
                this.stkattr3Id = plumas.getStkattr3Id() == null ? EMPTY : plumas.getStkattr3Id();
                this.stkattr3 = plumas.getStkattr3() == null ? EMPTY : plumas.getStkattr3();
                this.stkattr4Id = plumas.getStkattr4Id() == null ? EMPTY : plumas.getStkattr4Id();
                this.stkattr4 = plumas.getStkattr4() == null ? EMPTY : plumas.getStkattr4();
                this.stkattr5Id = plumas.getStkattr5Id() == null ? EMPTY : plumas.getStkattr5Id();
                this.stkattr5 = plumas.getStkattr5() == null ? EMPTY : plumas.getStkattr5();

                // Attribute flags become strings, defaulting to N when missing; checkStkAttribute,
                // which reads them, is called only in the weighing path.
                this.stkattr1Flg = plumas.getStkattr1Flg() == null ? STRING_NO : plumas.getStkattr1Flg().toString() ;
                this.stkattr2Flg = plumas.getStkattr2Flg() == null ? STRING_NO : plumas.getStkattr2Flg().toString() ;
                this.stkattr3Flg = plumas.getStkattr3Flg() == null ? STRING_NO : plumas.getStkattr3Flg().toString() ;
                this.stkattr4Flg = plumas.getStkattr4Flg() == null ? STRING_NO : plumas.getStkattr4Flg().toString() ;
                this.stkattr5Flg = plumas.getStkattr5Flg() == null ? STRING_NO : plumas.getStkattr5Flg().toString() ;
                
                // Finds the SKU matching the stock id and all five attribute values; with no match
                // skuId stays empty and the PLU record's own name and categories are used.
                Skumas sku = EpbPosCommonUtility.getSku(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, this.stkId, this.stkattr1, this.stkattr2, this.stkattr3, this.stkattr4, this.stkattr5);
                if (sku == null) {
                    this.skuId = EMPTY;
                }
                else {
                    this.skuId = sku.getSkuId() == null ? EMPTY :  sku.getSkuId();
                    // The SKU name replaces the PLU name only when it is non-empty.
                    this.name = sku.getName() == null ||  sku.getName().length() == 0 ? this.name :  sku.getName();
                }
                
                if (sku != null) {
                    // A SKU whose status fails EpbPosCommonUtility.checkSkuStatus ends the whole
                    // lookup with false. The status is turned into a string by concatenation, so a
                    // null status is checked as the text null.
                    if (!EpbPosCommonUtility.checkSkuStatus(sku.getStatusFlg()+"")) {
                        LOG.info("sku status is "+ sku.getStatusFlg());
                        return false;
                    }
                }
                
                // Only logs when the SKU id found differs from the record's PLU id; the mismatch
                // does not change the result.
                if (skuId != null && skuId.length() != 0 || (plumas.getPluId() != null && plumas.getPluId().length() != 0)) {
                    if(!(skuId==null?EMPTY:skuId).equals(plumas.getPluId()==null?EMPTY:plumas.getPluId())){
                        LOG.info("PLUMAS.skuID="+plumas.getSkuId()+",SKUMAS.skuID="+this.skuId+"->"+ this.stkId+"*"+this.stkattr1+"*"+this.stkattr2+"*"+this.stkattr3+"*"+this.stkattr4+"*"+this.stkattr5);
                    }
                }
                        
                // With sysSettingPosskustk set to B, categories and brand come from the SKU when
                // one was found and from the PLU record otherwise; any other setting takes them
                // from the PLU record.
                if("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingPosskustk)){
                    //以SKUMAS為優先來源
                    if (sku != null) {
                        this.cat1Id = sku.getCat1Id() == null ? EMPTY : sku.getCat1Id();
                        this.cat2Id = sku.getCat2Id() == null ? EMPTY : sku.getCat2Id();
                        this.cat3Id = sku.getCat3Id() == null ? EMPTY : sku.getCat3Id();
                        this.cat4Id = sku.getCat4Id() == null ? EMPTY : sku.getCat4Id();
                        this.cat5Id = sku.getCat5Id() == null ? EMPTY : sku.getCat5Id();
                        this.cat6Id = sku.getCat6Id() == null ? EMPTY : sku.getCat6Id();
                        this.cat7Id = sku.getCat7Id() == null ? EMPTY : sku.getCat7Id();
                        this.cat8Id = sku.getCat8Id() == null ? EMPTY : sku.getCat8Id();

                        this.brandId = sku.getBrandId() == null ? EMPTY : sku.getBrandId();
                    }
                    else {                        
                        this.cat1Id = plumas.getCat1Id() == null ? EMPTY : plumas.getCat1Id();
                        this.cat2Id = plumas.getCat2Id() == null ? EMPTY : plumas.getCat2Id();
                        this.cat3Id = plumas.getCat3Id() == null ? EMPTY : plumas.getCat3Id();
                        this.cat4Id = plumas.getCat4Id() == null ? EMPTY : plumas.getCat4Id();
                        this.cat5Id = plumas.getCat5Id() == null ? EMPTY : plumas.getCat5Id();
                        this.cat6Id = plumas.getCat6Id() == null ? EMPTY : plumas.getCat6Id();
                        this.cat7Id = plumas.getCat7Id() == null ? EMPTY : plumas.getCat7Id();
                        this.cat8Id = plumas.getCat8Id() == null ? EMPTY : plumas.getCat8Id();

                        this.brandId = plumas.getBrandId() == null ? EMPTY : plumas.getBrandId();
                    }
                }
                else{
                    this.cat1Id = plumas.getCat1Id() == null ? EMPTY : plumas.getCat1Id();
                    this.cat2Id = plumas.getCat2Id() == null ? EMPTY : plumas.getCat2Id();
                    this.cat3Id = plumas.getCat3Id() == null ? EMPTY : plumas.getCat3Id();
                    this.cat4Id = plumas.getCat4Id() == null ? EMPTY : plumas.getCat4Id();
                    this.cat5Id = plumas.getCat5Id() == null ? EMPTY : plumas.getCat5Id();
                    this.cat6Id = plumas.getCat6Id() == null ? EMPTY : plumas.getCat6Id();
                    this.cat7Id = plumas.getCat7Id() == null ? EMPTY : plumas.getCat7Id();
                    this.cat8Id = plumas.getCat8Id() == null ? EMPTY : plumas.getCat8Id();

                    this.brandId = plumas.getBrandId() == null ? EMPTY : plumas.getBrandId();
                }
                
                // raeFlg defaults to N when the record has none; unicodeFlg is copied without a
                // default, replacing the N set at reset.
                this.raeFlg = plumas.getRaeFlg() == null ? STRING_NO : plumas.getRaeFlg().toString() ;
               
                this.unicodeFlg = plumas.getUnicodeFlg();
                
                // The record's quantity is used only when greater than 1, so a stored quantity of
                // 0, 1 or a fraction keeps the default of 1.
                if (plumas.getStkQty() != null && ONE.compareTo(plumas.getStkQty())<0){
                    this.stkQty = plumas.getStkQty();
                }

                //Retrieve Sellings Price
                SellingPriceBean sellingPriceBean;
                String currId;
                BigDecimal currRate;
                // Pricing currency: with appSettingPriceCont Y and a price currency set, prices
                // are looked up in that currency with the retail rate for the document date;
                // otherwise the POS currency and its rate are used.
                if(STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPriceCont) &&  EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPriceCurr!= null){
                    currId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPriceCurr;
                    currRate = EpbCommonQueryUtility.getRetailPosCurrRate(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, currId, EpbPosLogicEx.getDocDate());
                }else{
                    currId = EpbPosGlobal.epbPoslogic.epbPosSetting.currId;
                    currRate = EpbPosGlobal.epbPoslogic.epbPosSetting.currRate;
                }
                // appSettingPluprice Y selects the overload that also takes the location, the
                // fixed code A, the transaction's specified campaign id and all five attribute
                // values; the other overload is given the stock id without attributes. Both pass
                // the quantity on either side of ONE.
                if(STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPluprice)){
                                sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId
                                                                                           ,EpbPosGlobal.epbPoslogic.epbPosSetting.locId
                                                                                           ,"A"
                                                                                           ,"B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust)
                                                                                           ,EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId
                                                                                           ,EpbPosGlobal.epbPoslogic.epbPosMas.vipID
                                                                                           ,EpbPosCampaignUtl.getEffectivePriceDate()
                                                                                           ,EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId
                                                                                           ,currId
                                                                                           ,currRate
                                                                                           ,this.lineType
                                                                                           ,this.stkId
                                                                                           ,this.stkattr1
                                                                                           ,this.stkattr2
                                                                                           ,this.stkattr3
                                                                                           ,this.stkattr4
                                                                                           ,this.stkattr5
                                                                                           ,this.stkQty
                                                                                           ,ONE
                                                                                           ,this.stkQty);
                }else{
                                sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId
                                                                                           ,EpbPosGlobal.epbPoslogic.epbPosSetting.locId
                                                                                           ,"B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust)
                                                                                           ,EpbPosGlobal.epbPoslogic.epbPosMas.vipID
                                                                                           ,EpbPosCampaignUtl.getEffectivePriceDate()
                                                                                           ,EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId
                                                                                           ,currId
                                                                                           ,currRate
                                                                                           ,this.lineType
                                                                                           ,this.stkId
                                                                                           ,this.stkQty
                                                                                           ,ONE
                                                                                           ,this.stkQty);
                }
                // A missing net price becomes zero, and a missing or zero list price falls back to
                // the net price; for example list 0 and net 8.50 give 8.50 for both.
                BigDecimal pricebookNetPrice=  (sellingPriceBean.getNetPrice() == null) ? ZERO : sellingPriceBean.getNetPrice();
                BigDecimal pricebookListPrice= (sellingPriceBean.getListPrice() == null || ZERO.compareTo(sellingPriceBean.getListPrice()) == 0)?pricebookNetPrice:sellingPriceBean.getListPrice();
                // When the price currency equals the POS currency, prices are only rounded with
                // getRoundPrice; otherwise each is multiplied by the rate, rounded to home
                // precision by Calculator.getHomeRoundedValue, then rounded again. For example a
                // list price of 10.00 at rate 7.8 becomes 78.000 before both roundings. A null
                // minimum price counts as zero in both cases.
                if(currId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.currId)){
                    this.listPrice = EpbPosLogicEx.getRoundPrice(pricebookListPrice);
                    this.netPrice = EpbPosLogicEx.getRoundPrice(pricebookNetPrice);
                    this.minPrice = EpbPosLogicEx.getRoundPrice(sellingPriceBean.getMinPrice() == null ? ZERO : sellingPriceBean.getMinPrice());
                }else{
                    this.listPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, pricebookListPrice.multiply(currRate)));
                    this.netPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, pricebookNetPrice.multiply(currRate)));
                    this.minPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, (sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice()).multiply(currRate)));
                }

                // Keeps the price book's discount pair when its discNum equals the value
                // Calculator.getNetDiscount derives from its discChr; if they disagree the
                // discount is recomputed from the already rounded and converted list and net
                // prices, and discChr becomes that number followed by a percent sign.
                if (sellingPriceBean.getDiscNum().compareTo(Calculator.getNetDiscount(sellingPriceBean.getDiscChr())) == 0) {
                    this.discNum = sellingPriceBean.getDiscNum();
                    this.discChr = sellingPriceBean.getDiscChr();
                } else {
                    this.discNum = Calculator.getDiscNum(this.listPrice, this.netPrice);
                    this.discChr = this.discNum + "%";
                }

                // The campaign id defaults to empty so the member discount test below can treat
                // empty as no campaign; the other price-book references are copied as returned.
                this.pbMcId = sellingPriceBean.getCampaignId() == null ? EMPTY : sellingPriceBean.getCampaignId();
                this.pbPriceBookCode =sellingPriceBean.getPriceBookAppCode();
                this.pbPriceBookLocId =sellingPriceBean.getPriceBookLocId();
                this.pbPriceBookDocId =sellingPriceBean.getPriceBookDocId();
                this.pbPriceBookRecKey =sellingPriceBean.getPriceBookRecKey();
                this.pbPriceBookHeadFlg =sellingPriceBean.getPriceBookHeadFlg();
                this.pbPriceBookPtsFlg =sellingPriceBean.getPriceBookPtsFlg();
                this.pbPriceBookVipDiscFlg =sellingPriceBean.getPriceBookVipDiscFlg();
                // These keep the raw price-book values, before currency conversion and rounding,
                // so they can differ from listPrice and netPrice; a null list price here is not
                // replaced by the net price.
                this.pbListPrice =sellingPriceBean.getListPrice();
                this.pbNetPrice =sellingPriceBean.getNetPrice();
                // Serial and batch control flags and the four reference flags default to N when
                // missing, the reference texts to empty.
                this.srnContFlg = plumas.getSrnContFlg() == null ? STRING_NO : plumas.getSrnContFlg().toString() ;
                this.batch1ContFlg = plumas.getBatch1ContFlg() == null ? STRING_NO : plumas.getBatch1ContFlg().toString() ;
                this.batch2ContFlg = plumas.getBatch2ContFlg() == null ? STRING_NO : plumas.getBatch2ContFlg().toString() ;
                this.batch3ContFlg = plumas.getBatch3ContFlg() == null ? STRING_NO : plumas.getBatch3ContFlg().toString() ;
                this.batch4ContFlg = plumas.getBatch4ContFlg() == null ? STRING_NO : plumas.getBatch4ContFlg().toString() ;
                this.ref1 = plumas.getRef1() == null ? EMPTY : plumas.getRef1().toString() ;
                this.ref2 = plumas.getRef2() == null ? EMPTY : plumas.getRef2().toString() ;
                this.ref3 = plumas.getRef3() == null ? EMPTY : plumas.getRef3().toString() ;
                this.ref4 = plumas.getRef4() == null ? EMPTY : plumas.getRef4().toString() ;
                this.refFlg1 = plumas.getRefFlg1() == null ? STRING_NO : plumas.getRefFlg1().toString();
                this.refFlg2 = plumas.getRefFlg2() == null ? STRING_NO : plumas.getRefFlg2().toString() ;
                this.refFlg3 = plumas.getRefFlg3() == null ? STRING_NO : plumas.getRefFlg3().toString() ;
                this.refFlg4 = plumas.getRefFlg4() == null ? STRING_NO : plumas.getRefFlg4().toString();

                // Stock info must be read before the member discount step, because vipDiscFlg
                // stays at its reset value N when no stock info is found, which turns that step
                // off. Missing discount flags in the map default to Y; vipPointCoef is taken as it
                // comes.
                Map<String, Object> stkData = EpbPosLogicEx.getStkInfo(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, this.stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                if(stkData != null){
                    this.vipPointCoef = (BigDecimal)stkData.get("VIP_POINT_COEF");
                    this.vipDiscFlg = (stkData.get("VIP_DISC_FLG")==null)?"Y":stkData.get("VIP_DISC_FLG").toString();
                    this.headDiscFlg = (stkData.get("HEAD_DISC_FLG")==null)?"Y":stkData.get("HEAD_DISC_FLG").toString();
                    this.additionalCamFlg = this.headDiscFlg;
                }

                // Member discount as a general discount: applied only when both settings are Y,
                // the line qualifies, and the member price is lower than the current net price.
                if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipDisc)){
                        if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipdiscAsGeneralDisc)){
                                // The campaign test reads this object's pbMcId. It passes when
                                // campaign-based pricing is off, or when this line carries no
                                // campaign.
                                if(!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc)||(this.pbMcId==null||"".equals(this.pbMcId))){
                                    // Requires the item to allow member discount, a member on the
                                    // transaction, a member discount that is neither 100 nor 0,
                                    // and a non-empty stock id.
                                    if("Y".equals(vipDiscFlg)&&!(EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null ? "" : EpbPosGlobal.epbPoslogic.epbPosMas.vipID).equals("")&&EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc.compareTo(HUNDRED)!=0&&EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc.compareTo(ZERO)!=0 && this.stkId != null && ! "".equals(this.stkId)){
                                        // Line types X, M, Y and Z never get the member discount;
                                        // X is the type this class gives redeem lines.
                                        if(!"X".equals(this.lineType)&&!"M".equals(this.lineType)&&!"Y".equals(this.lineType)&&!"Z".equals(this.lineType)){
                                            // The member net price is derived from the list price,
                                            // not the current net price, so it is compared before
                                            // use. For example with list 100.00, net 95.00 and a
                                            // helper result of 90.00, 90.00 is lower, so netPrice
                                            // becomes 90.00 and discNum the member discount; with
                                            // net 85.00 the price-book price would stay.
                                            BigDecimal vipNetPrice = EpbPosLogicEx.getNetPriceByDiscPercentage(this.listPrice, EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc);
                                            if (vipNetPrice.compareTo(this.netPrice) < 0) {
                                                this.discNum = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc;
                                                this.discChr = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc + "%";
                                                this.netPrice = vipNetPrice;
                                            }
                                        }
                                    }
                                }
                        }
                }
                
                //Tax Info
                getTaxInfo();
                //Get STK Special Note
                getStkSpecialNote(this.stkId, this.lineType);
                return true;
            }
        
        }
        //----------------------------------- End #1 --------------------------------------
//        ------------------------------ 特殊PLU資訊 ----------------------------------
        if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemEnableFlg)&&(!"".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemId)&&EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemId!=null)){
             if(scanningPluId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemId)){
                 // A redeem line needs a member on the transaction; without one the code is
                 // rejected.
                 if(EpbPosGlobal.epbPoslogic.epbPosMas.vipID != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosMas.vipID)){
                     // With voucher control on, a keyin dialog in mode A asks for the password for
                     // the current member and supplies the e-voucher; cancelling rejects the code.
                     if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemVoucherCont)){
                        PosKeyinDialog dialog = new PosKeyinDialog("A"); 
                        dialog.setTitle("Key in password");
                        dialog.setVip(EpbPosGlobal.epbPoslogic.epbPosMas.vipID);
                        dialog.setLocationRelativeTo(null);
                        dialog.setVisible(true);
                        if(dialog.isCancelled()){
                            return false;
                        }else{
                            String key=dialog.getKeyIn();
                            Evoucher evoucher = dialog.getEvoucher();
//                                reset the control status
                            this.pluId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemId;
                            this.skuId = EMPTY;
                            this.stkId =EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemId;
                            this.name = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemName;
                            this.lineType = "X";
                            this.vipDiscFlg =  "A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemCal)?"Y":STRING_NO;
                            this.passCode = key;
                            // List and net price both take the e-voucher amount with the default
                            // discount pair, so the line is priced at the voucher value; minPrice
                            // stays zero.
                            this.listPrice = evoucher.getEvoucherAmt()  ;
                            this.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
                            this.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                            this.netPrice =evoucher.getEvoucherAmt() ;
                            getTaxInfo();
                            return true;
                        }
                     }else{
                         // Without voucher control the line is added without a password or price
                         // lookup, so listPrice and netPrice remain zero from the reset.
                         this.pluId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemId;
                         this.skuId = EMPTY;
                         this.stkId =EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemId;
                         this.name = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemName;
                         this.lineType = "X";
                         this.vipDiscFlg =  "A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemCal)?"Y":STRING_NO;
                         getTaxInfo();
                         return true;
                     }
                 }else{
                     return false;
                 }
             }
         }
         //----------------------------------- End #2 --------------------------------------
        //----------------------------------- 電子秤 ------------------------------------
        if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightingFlg) 
                 && scanningPluId.length() == EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightingLenght 
                 && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightingSkuSart > -1
                 && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightingQtySart > -1){
             //全號碼：SKU STK QTY PRICE TOTAL
             //切除號碼：SKU STK QTY PRICE
             //全號碼：SKU STK QTY TOTAL
             //切除號碼：SKU STK QTY 
                    String stkIdTemp  = scanningPluId.substring(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightingSkuSart,EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightingSkuEnd+1);
                    // Each segment is cut with an inclusive end position, hence the +1; for
                    // example start 2 and end 6 take the five characters at positions 2 to 6.
                    // Positions outside the code throw here, outside the inner try, and end in the
                    // outer catch.
                    String weightStr = scanningPluId.substring(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightingQtySart,EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightingQtyEnd+1);
                    // A negative start position turns off the price or total segment, leaving it
                    // null.
                    String priceStr = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightingPriceSart<0? null : scanningPluId.substring(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightingPriceSart,EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightingPriceEnd+1);
                    String totalAmtStr = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightingAmtSart<0? null : scanningPluId.substring(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightingAmtSart,EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightingAmtEnd+1);

                    System.out.println(stkIdTemp+","+weightStr+","+priceStr);
                    // The stock-code segment is looked up as a PLU in PLUMASSALE for the current
                    // org, a record with no org, or the org's master org.
                    Plumassale plumassale = EpbApplicationUtility.getSingleEntityBeanResult(Plumassale.class,"SELECT * FROM PLUMASSALE WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND PLU_ID = ? ",Arrays.asList(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,stkIdTemp));
                    Stkmas stkmas = null;     
                    BigDecimal roundQty = null;
                    if (plumassale != null){
                        stkmas =  EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,"SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))",Arrays.asList(plumassale.getStkId(),EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,EpbPosGlobal.epbPoslogic.epbPosSetting.orgId));
                        // A rounding quantity is read only when appSettingQtyType is Y and the
                        // stock record exists.
                        if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingQtyType)){
                            if (stkmas != null){
                                // The stock's round quantity is kept only when 0 < value <= 1;
                                // null, zero, negative or above 1 leave it null, so the digits are
                                // used unscaled.
                                roundQty = stkmas.getRoundQty()==null ||  ONE.compareTo(stkmas.getRoundQty())  < 0 || ZERO.compareTo(stkmas.getRoundQty()) >= 0?null:stkmas.getRoundQty();
                            }   
                        }
                    }
                    
                    // Parsing sits in its own try so a malformed digit segment returns false
                    // directly instead of reaching the outer error messages.
                    BigDecimal qtyBigDecimal,priceBigDecimal= null;
                    try{
                        // With appSettingQtyType Y the digits are a count, multiplied by the round
                        // quantity when present; for example 125 with round quantity 0.01 gives
                        // 1.25.
                        if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingQtyType)){
                             qtyBigDecimal =roundQty==null? new BigDecimal(weightStr) : new BigDecimal(weightStr).multiply(roundQty);
                        }else{
                             // Otherwise stock whose weighing flag is A takes the digits as they
                             // are, while all other stock reads them as thousandths, so 01250
                             // becomes 1.250.
                             if(stkmas!=null&&new Character('A').equals(stkmas.getWeighingFlg())){
                                 qtyBigDecimal = new BigDecimal(weightStr);
                             }else{
                               qtyBigDecimal = new BigDecimal(weightStr).movePointLeft(3);
                             }
                        }
                        // The quantity is rounded by the POS quantity rule before any price is
                        // derived from it.
                        qtyBigDecimal = EpbPosLogicEx.getRoundQty(qtyBigDecimal);
                        if(priceStr!=null&&priceStr.length()>0){
                            // Price digits are read as hundredths, so 01250 becomes 12.50, then
                            // rounded as a price.
                            priceBigDecimal = new BigDecimal(priceStr).movePointLeft(2);
                            priceBigDecimal = EpbPosLogicEx.getRoundPrice(priceBigDecimal);
                        }
                        // With no price or a zero price, a total-amount segment gives the unit
                        // price as total divided by quantity, keeping the total's two decimals
                        // with half-up rounding. For example total 12.50 and quantity 0.500 give
                        // 25.00; a zero quantity throws and returns false through the catch below.
                        if((priceBigDecimal == null || BigDecimal.ZERO.compareTo(priceBigDecimal)==0) && totalAmtStr!=null && totalAmtStr.length()>0){
                             BigDecimal totalAmt = new BigDecimal(totalAmtStr).movePointLeft(2);
                              priceBigDecimal = EpbPosLogicEx.getRoundPrice(totalAmt.divide(qtyBigDecimal, RoundingMode.HALF_UP));
                         }
                    }catch(Throwable e){                         
                        return false;
                    }
                    
                    // When the stock code is not a known PLU, the branch does not return, so the
                    // code goes on to the member and voucher branches.
                    if (plumassale != null){
                            this.pluId = plumassale.getPluId()==null ? EMPTY :  plumassale.getPluId();
                            this.name = plumassale.getName()==null ? EMPTY : plumassale.getName();
                            this.model = plumassale.getModel()==null ? EMPTY : plumassale.getModel();
                            this.uomId = plumassale.getUomId()==null ? EMPTY : plumassale.getUomId();
                            this.lineType = plumassale.getLineType()==null ? EMPTY : plumassale.getLineType().toString();

                            this.stkId = plumassale.getStkId()==null ? EMPTY : plumassale.getStkId();
                            this.stkattr1Id = plumassale.getStkattr1Id()==null ? EMPTY : plumassale.getStkattr1Id();
                            this.stkattr1 = plumassale.getStkattr1()==null ? EMPTY : plumassale.getStkattr1();
                            this.stkattr2Id = plumassale.getStkattr2Id()==null ? EMPTY : plumassale.getStkattr2Id();
                            this.stkattr2 = plumassale.getStkattr2()==null ? EMPTY : plumassale.getStkattr2();
                            this.stkattr3Id = plumassale.getStkattr3Id()==null ? EMPTY : plumassale.getStkattr3Id();
                            this.stkattr3 = plumassale.getStkattr3()==null ? EMPTY : plumassale.getStkattr3();
                            this.stkattr4Id = plumassale.getStkattr4Id()==null ? EMPTY : plumassale.getStkattr4Id();
                            this.stkattr4 = plumassale.getStkattr4()==null ? EMPTY : plumassale.getStkattr4();
                            this.stkattr5Id = plumassale.getStkattr5Id()==null ? EMPTY : plumassale.getStkattr5Id();
                            this.stkattr5 = plumassale.getStkattr5()==null ? EMPTY : plumassale.getStkattr5();
                            // Attribute flags and unicodeFlg come from the stock record here, not
                            // from the PLU record; with no stock record the flags keep their reset
                            // value N.
                            if (stkmas != null){
                                this.stkattr1Flg = stkmas.getStkattr1Flg()==null ? STRING_NO : stkmas.getStkattr1Flg().toString();
                                this.stkattr2Flg = stkmas.getStkattr2Flg()==null ? STRING_NO : stkmas.getStkattr2Flg().toString();
                                this.stkattr3Flg = stkmas.getStkattr3Flg()==null ? STRING_NO : stkmas.getStkattr3Flg().toString();
                                this.stkattr4Flg = stkmas.getStkattr4Flg()==null ? STRING_NO : stkmas.getStkattr4Flg().toString();
                                this.stkattr5Flg = stkmas.getStkattr5Flg()==null ? STRING_NO : stkmas.getStkattr5Flg().toString();
                                this.unicodeFlg = stkmas.getUnicodeFlg();
                            }
                            //----check stkattr1 ~ stkattr5 --------
                            if(!(checkStkAttribute())){
                                return false;
                            }
                          
                            // The SKU only provides skuId here; unlike the PLU branch, its name
                            // does not replace the PLU name and its status is not checked.
                            Skumas sku = EpbPosCommonUtility.getSku(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, this.stkId, this.stkattr1, this.stkattr2, this.stkattr3, this.stkattr4, this.stkattr5);
                            if (sku == null) {
                                this.skuId = EMPTY;
                            } else {
                                this.skuId = sku.getSkuId() == null ? EMPTY : sku.getSkuId();
                            }
                        
                            // Same category source rule as in the PLU branch, with the PLUMASSALE
                            // record as the fallback.
                            if("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingPosskustk)){
                                //以SKUMAS為優先來源
                                if (sku != null) {
                                    this.cat1Id = sku.getCat1Id() == null ? EMPTY : sku.getCat1Id();
                                    this.cat2Id = sku.getCat2Id() == null ? EMPTY : sku.getCat2Id();
                                    this.cat3Id = sku.getCat3Id() == null ? EMPTY : sku.getCat3Id();
                                    this.cat4Id = sku.getCat4Id() == null ? EMPTY : sku.getCat4Id();
                                    this.cat5Id = sku.getCat5Id() == null ? EMPTY : sku.getCat5Id();
                                    this.cat6Id = sku.getCat6Id() == null ? EMPTY : sku.getCat6Id();
                                    this.cat7Id = sku.getCat7Id() == null ? EMPTY : sku.getCat7Id();
                                    this.cat8Id = sku.getCat8Id() == null ? EMPTY : sku.getCat8Id();

                                    this.brandId = sku.getBrandId() == null ? EMPTY : sku.getBrandId();
                                }
                                else {                        
                                    this.cat1Id = plumassale.getCat1Id() == null ? EMPTY : plumassale.getCat1Id();
                                    this.cat2Id = plumassale.getCat2Id() == null ? EMPTY : plumassale.getCat2Id();
                                    this.cat3Id = plumassale.getCat3Id() == null ? EMPTY : plumassale.getCat3Id();
                                    this.cat4Id = plumassale.getCat4Id() == null ? EMPTY : plumassale.getCat4Id();
                                    this.cat5Id = plumassale.getCat5Id() == null ? EMPTY : plumassale.getCat5Id();
                                    this.cat6Id = plumassale.getCat6Id() == null ? EMPTY : plumassale.getCat6Id();
                                    this.cat7Id = plumassale.getCat7Id() == null ? EMPTY : plumassale.getCat7Id();
                                    this.cat8Id = plumassale.getCat8Id() == null ? EMPTY : plumassale.getCat8Id();

                                    this.brandId = plumassale.getBrandId() == null ? EMPTY : plumassale.getBrandId();
                                }
                            }
                            else{
                                this.cat1Id = plumassale.getCat1Id()==null ? EMPTY : plumassale.getCat1Id();
                                this.cat2Id = plumassale.getCat2Id()==null ? EMPTY : plumassale.getCat2Id();
                                this.cat3Id = plumassale.getCat3Id()==null ? EMPTY : plumassale.getCat3Id();
                                this.cat4Id = plumassale.getCat4Id()==null ? EMPTY : plumassale.getCat4Id();
                                this.cat5Id = plumassale.getCat5Id()==null ? EMPTY : plumassale.getCat5Id();
                                this.cat6Id = plumassale.getCat6Id()==null ? EMPTY : plumassale.getCat6Id();
                                this.cat7Id = plumassale.getCat7Id()==null ? EMPTY : plumassale.getCat7Id();
                                this.cat8Id = plumassale.getCat8Id()==null ? EMPTY : plumassale.getCat8Id();

                                this.brandId = plumassale.getBrandId()==null ? EMPTY : plumassale.getBrandId();
                            }
                            
                            // A price read from the barcode is used directly unless
                            // appSettingWeightPB is Y; list and net both take it, the default
                            // discount pair applies, minPrice stays zero and the price-book
                            // references keep their reset values.
                            if(priceBigDecimal!=null &&!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB)){
                                    this.listPrice = priceBigDecimal ;
                                    this.netPrice = priceBigDecimal ;
                                    this.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
                                    this.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                                    this.stkQty =  qtyBigDecimal;     
                                    this.discType = "W";
                            }else{
                                //Retrieve Sellings Price
                                SellingPriceBean sellingPriceBean;
                                String currId;
                                BigDecimal currRate;
                                if(STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPriceCont) &&  EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPriceCurr!= null){
                                    currId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPriceCurr;
                                    currRate = EpbCommonQueryUtility.getRetailPosCurrRate(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, currId, EpbPosLogicEx.getDocDate());
                                }else{
                                    currId = EpbPosGlobal.epbPoslogic.epbPosSetting.currId;
                                    currRate = EpbPosGlobal.epbPoslogic.epbPosSetting.currRate;
                                }
                                // Otherwise the price book prices the line with the scanned
                                // quantity, using the same currency and overload choice as the PLU
                                // branch; the member discount step of that branch does not run
                                // here.
                                if(STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPluprice)){
                                                sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId
                                                                                                           ,EpbPosGlobal.epbPoslogic.epbPosSetting.locId
                                                                                                           ,"A"
                                                                                                           ,"B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust)
                                                                                                           ,EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId
                                                                                                           ,EpbPosGlobal.epbPoslogic.epbPosMas.vipID
                                                                                                           ,EpbPosCampaignUtl.getEffectivePriceDate()
                                                                                                           ,EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId
                                                                                                           ,currId
                                                                                                           ,currRate
                                                                                                           ,this.lineType
                                                                                                           ,this.stkId
                                                                                                           ,this.stkattr1
                                                                                                           ,this.stkattr2
                                                                                                           ,this.stkattr3
                                                                                                           ,this.stkattr4
                                                                                                           ,this.stkattr5
                                                                                                           ,qtyBigDecimal
                                                                                                           ,ONE
                                                                                                           ,qtyBigDecimal);
                                }else{
                                                sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId
                                                                                                           ,EpbPosGlobal.epbPoslogic.epbPosSetting.locId
                                                                                                           ,"B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust)
                                                                                                           ,EpbPosGlobal.epbPoslogic.epbPosMas.vipID
                                                                                                           ,EpbPosCampaignUtl.getEffectivePriceDate()
                                                                                                           ,EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId
                                                                                                           ,currId
                                                                                                           ,currRate
                                                                                                           ,this.lineType
                                                                                                           ,this.stkId
                                                                                                           ,qtyBigDecimal
                                                                                                           ,ONE
                                                                                                           ,qtyBigDecimal);
                                }
                                BigDecimal pricebookNetPrice=  (sellingPriceBean.getNetPrice() == null) ? BigDecimal.ZERO : sellingPriceBean.getNetPrice();
                                BigDecimal pricebookListPrice= (sellingPriceBean.getListPrice() == null || BigDecimal.ZERO.compareTo(sellingPriceBean.getListPrice()) == 0)?pricebookNetPrice:sellingPriceBean.getListPrice();
                                if(currId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.currId)){
                                    this.listPrice = EpbPosLogicEx.getRoundPrice(pricebookListPrice);
                                    this.netPrice = EpbPosLogicEx.getRoundPrice(pricebookNetPrice);
                                    this.minPrice = EpbPosLogicEx.getRoundPrice(sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice());
                                }else{
                                    this.listPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, pricebookListPrice.multiply(currRate)));
                                    this.netPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, pricebookNetPrice.multiply(currRate)));
                                    this.minPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, (sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice()).multiply(currRate)));
                                }
                                
                                if (sellingPriceBean.getDiscNum().compareTo(Calculator.getNetDiscount(sellingPriceBean.getDiscChr())) == 0) {
                                        this.discNum = sellingPriceBean.getDiscNum();
                                        this.discChr = sellingPriceBean.getDiscChr();
                                } else {
                                        this.discNum = Calculator.getDiscNum(this.listPrice, this.netPrice);
                                        this.discChr = this.discNum + "%";
                                }
                                this.pbMcId = sellingPriceBean.getCampaignId() == null ? EMPTY : sellingPriceBean.getCampaignId();
                                this.pbPriceBookCode =sellingPriceBean.getPriceBookAppCode();
                                this.pbPriceBookLocId =sellingPriceBean.getPriceBookLocId();
                                this.pbPriceBookDocId =sellingPriceBean.getPriceBookDocId();
                                this.pbPriceBookRecKey =sellingPriceBean.getPriceBookRecKey();
                                this.pbPriceBookHeadFlg =sellingPriceBean.getPriceBookHeadFlg();
                                this.pbPriceBookPtsFlg =sellingPriceBean.getPriceBookPtsFlg();
                                this.pbPriceBookVipDiscFlg =sellingPriceBean.getPriceBookVipDiscFlg();
                                this.pbListPrice =sellingPriceBean.getListPrice();
                                this.pbNetPrice =sellingPriceBean.getNetPrice();
                                
                                // When the price book prices the line but the barcode carried a
                                // price, that price is kept in weightScalePrice and the line still
                                // gets discType W; with no scanned price it is zero.
                                if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightPB)&&priceBigDecimal!=null){
                                    this.weightScalePrice =priceBigDecimal;
                                    this.discType = "W";
                                }else{
                                    this.weightScalePrice =ZERO;
                                }
                                
                            }
                            
                                        
                            this.ref1 = plumassale.getRef1()==null ? EMPTY : plumassale.getRef1().toString();
                            this.ref2 = plumassale.getRef2()==null ? EMPTY : plumassale.getRef2().toString();
                            this.ref3 = plumassale.getRef3()==null ? EMPTY : plumassale.getRef3().toString();
                            this.ref4 = plumassale.getRef4()==null ? EMPTY : plumassale.getRef4().toString();
                            this.refFlg1 = plumassale.getRefFlg1()==null ? STRING_NO : plumassale.getRefFlg1().toString();
                            this.refFlg2 = plumassale.getRefFlg2()==null ? STRING_NO : plumassale.getRefFlg2().toString();
                            this.refFlg3 = plumassale.getRefFlg3()==null ? STRING_NO : plumassale.getRefFlg3().toString();
                            this.refFlg4 = plumassale.getRefFlg4()==null ? STRING_NO : plumassale.getRefFlg4().toString();
                            // The scanned quantity is set on both price paths of this branch,
                            // overriding the default of 1.
                            this.stkQty =  qtyBigDecimal;
                            
                            // Stock info sets the point coefficient and discount flags as in the
                            // PLU branch; tax and special note follow once stkId is final.
                            Map<String, Object> stkData = EpbPosLogicEx.getStkInfo(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, this.stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                            if(stkData != null){
                                this.vipPointCoef = (BigDecimal)stkData.get("VIP_POINT_COEF");
                                this.vipDiscFlg = (stkData.get("VIP_DISC_FLG")==null)?"Y":stkData.get("VIP_DISC_FLG").toString();
                                this.headDiscFlg = (stkData.get("HEAD_DISC_FLG")==null)?"Y":stkData.get("HEAD_DISC_FLG").toString();
                                this.additionalCamFlg = this.headDiscFlg;
                            }
                            
                           //Tax Info
                            getTaxInfo();
                            //Get STK Special Note
                            getStkSpecialNote(this.stkId, this.lineType);
                            return true;
                    }
        
         }
         //----------------------------------- End #3 --------------------------------------
        //----------------------------------- 會員 ------------------------------------
            if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust)) {
                    if ("OK".equals(EpbPosCheckUtility.checkVip(scanningPluId))) {
                            EpbPosGlobal.epbPoslogic.epbPosVip.getVip(scanningPluId);
                            return true;
                    }
            } else if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont) || "B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust) || !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDynCode)) {
                    String statusFlgClause = "";
                    // Builds the status filter: when all three set-id settings are N only status A
                    // is accepted; otherwise each setting that is not N adds its status to an IN
                    // list. For example A not N with F and B at N gives STATUS_FLG IN ('A'), and A
                    // and B not N give STATUS_FLG IN ('A','B').
                    if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipASetId) 
                            && "N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipFSetId)
                            && "N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipBSetId)) {
                            statusFlgClause = "STATUS_FLG = 'A'";
                    } else {
                            if (!"N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipASetId)) {
                                    statusFlgClause = "'A'";
                            }
                            if (!"N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipFSetId)) {
                                    statusFlgClause = "".equals(statusFlgClause) ? "'F'" : statusFlgClause + ",'F'";
                            }
                            if (!"N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipBSetId)) {
                                    statusFlgClause = "".equals(statusFlgClause) ? "'B'" : statusFlgClause + ",'B'";
                            }
                            statusFlgClause = "STATUS_FLG IN (" + statusFlgClause + ")";
                    }

                    // Matches the code against card number or member id, within the org, its
                    // reference org or master org, under the status filter, and only for records
                    // whose encryption flag is empty or N.
                    PosVipMas posvipmas = EpbApplicationUtility.getSingleEntityBeanResult(
                                    PosVipMas.class, 
                                    "SELECT * FROM POS_VIP_MAS WHERE (CARD_NO = ? OR VIP_ID = ?) "
                                    + "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND "
                                    + statusFlgClause + "AND (ENCRYPT_FLG IS NULL OR ENCRYPT_FLG = '' OR ENCRYPT_FLG = 'N')", 
                                    Arrays.asList(scanningPluId, scanningPluId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId));
                    // A match loads the member by its member id rather than by the scanned card
                    // number, and true is returned without filling line fields.
                    if (posvipmas != null) {
                            EpbPosGlobal.epbPoslogic.epbPosVip.getVip(posvipmas.getVipId());
                            return true;
                    }
            }
            //----------------------------------- END #5 ------------------------------------
            //----------------------------------- Pos Disc Vourcher ------------------------------------
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPosDiscVoucher)) {
                        PosDiscVoucher voucher = EpbPosLogicEx.getPosDiscVoucher(scanningPluId);
                        if (voucher != null) {
                                String stkIdTemp = voucher.getStkId();
                                // The discount amount is negated, so a voucher of 20.00 gives list
                                // and net price -20.00 with quantity 1.
                                BigDecimal netPriceTemp = voucher.getDiscAmt().multiply(new BigDecimal(-1));
                                Stkmas stkmas = EpbApplicationUtility.getSingleEntityBeanResult(
                                                Stkmas.class, 
                                                "SELECT * FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND STK_ID = ? ", 
                                                Arrays.asList(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, stkIdTemp));
                                if (stkmas != null) {
                                        // pluId takes the voucher's stock id, and the attribute
                                        // values stay empty from the reset, so stock info below is
                                        // read without attributes.
                                        this.pluId = stkmas.getStkId();
                                        this.skuId = EMPTY;
                                        this.name = stkmas.getName() == null ? EMPTY : stkmas.getName();
                                        this.model = stkmas.getModel() == null ? EMPTY : stkmas.getModel();
                                        this.uomId = stkmas.getUomId() == null ? EMPTY : stkmas.getUomId();
                                        this.cat1Id = stkmas.getCat1Id() == null ? EMPTY : stkmas.getCat1Id();
                                        this.cat2Id = stkmas.getCat2Id() == null ? EMPTY : stkmas.getCat2Id();
                                        this.cat3Id = stkmas.getCat3Id() == null ? EMPTY : stkmas.getCat3Id();
                                        this.cat4Id = stkmas.getCat4Id() == null ? EMPTY : stkmas.getCat4Id();
                                        this.cat5Id = stkmas.getCat5Id() == null ? EMPTY : stkmas.getCat5Id();
                                        this.cat6Id = stkmas.getCat6Id() == null ? EMPTY : stkmas.getCat6Id();
                                        this.cat7Id = stkmas.getCat7Id() == null ? EMPTY : stkmas.getCat7Id();
                                        this.cat8Id = stkmas.getCat8Id() == null ? EMPTY : stkmas.getCat8Id();

                                        this.brandId = stkmas.getBrandId() == null ? EMPTY : stkmas.getBrandId();

                                        this.lineType = stkmas.getLineType() == null ? EMPTY : stkmas.getLineType().toString();

                                        this.stkId = stkmas.getStkId() == null ? EMPTY : stkmas.getStkId();

                                        if (stkmas != null) {
                                                this.stkattr1Flg = stkmas.getStkattr1Flg() == null ? STRING_NO : stkmas.getStkattr1Flg().toString();
                                                this.stkattr2Flg = stkmas.getStkattr2Flg() == null ? STRING_NO : stkmas.getStkattr2Flg().toString();
                                                this.stkattr3Flg = stkmas.getStkattr3Flg() == null ? STRING_NO : stkmas.getStkattr3Flg().toString();
                                                this.stkattr4Flg = stkmas.getStkattr4Flg() == null ? STRING_NO : stkmas.getStkattr4Flg().toString();
                                                this.stkattr5Flg = stkmas.getStkattr5Flg() == null ? STRING_NO : stkmas.getStkattr5Flg().toString();
                                        }
                                        this.listPrice = netPriceTemp;
                                        this.netPrice = netPriceTemp;
                                        this.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
                                        this.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                                        this.stkQty = ONE;

                                        // P marks voucher lines; the reference texts and flags
                                        // come from the stock record.
                                        this.discType = "P";
                                        this.ref1 = stkmas.getRef1() == null ? EMPTY : stkmas.getRef1().toString();
                                        this.ref2 = stkmas.getRef2() == null ? EMPTY : stkmas.getRef2().toString();
                                        this.ref3 = stkmas.getRef3() == null ? EMPTY : stkmas.getRef3().toString();
                                        this.ref4 = stkmas.getRef4() == null ? EMPTY : stkmas.getRef4().toString();
                                        this.refFlg1 = stkmas.getRefFlg1() == null ? STRING_NO : stkmas.getRefFlg1().toString();
                                        this.refFlg2 = stkmas.getRefFlg2() == null ? STRING_NO : stkmas.getRefFlg2().toString();
                                        this.refFlg3 = stkmas.getRefFlg3() == null ? STRING_NO : stkmas.getRefFlg3().toString();
                                        this.refFlg4 = stkmas.getRefFlg4() == null ? STRING_NO : stkmas.getRefFlg4().toString();

                                        Map<String, Object> stkData = EpbPosLogicEx.getStkInfo(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, this.stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                                        if (stkData != null) {
                                                this.vipPointCoef = (BigDecimal)stkData.get("VIP_POINT_COEF");
                                                this.vipDiscFlg = (stkData.get("VIP_DISC_FLG") == null) ? "Y" : stkData.get("VIP_DISC_FLG").toString();
                                                this.headDiscFlg = (stkData.get("HEAD_DISC_FLG") == null) ? "Y" : stkData.get("HEAD_DISC_FLG").toString();
                                                this.additionalCamFlg = this.headDiscFlg;
                                        }

                                        //Tax Info
                                        this.getTaxInfo();
                                        //Get STK Special Note
                                        this.getStkSpecialNote(this.stkId, this.lineType);
                                        return true;
                                }
                        }

            }
            //----------------------------------- End #8 --------------------------------------
            //----------------------------------- Stored Value Card------------------------------------
            if(!"A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
                return false;
            }
                // Stored-value coupon branch, active unless appSettingSvSell is N and only for
                // codes that start with the configured prefix.
                if(!"N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvSell) && scanningPluId.startsWith(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvPrefix)){
                    Svmas svmas = PosCommonUtility.getSvmas(scanningPluId,EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
                     //will check member status
                    if (EpbPosGlobal.epbPoslogic.epbPosMas.vipID != null && EpbPosGlobal.epbPoslogic.epbPosMas.vipID.length() != 0) {
                        if (svmas != null && PosConstants.COUPON_STATIS_ISSUE.equals(svmas.getStatusFlg())) {
                            if (svmas.getCsId() != null && svmas.getCsId().length() != 0 && !EpbPosGlobal.epbPoslogic.epbPosMas.vipID.equals(svmas.getCsId())) {
                                 svmas = null;
                            }
                        }
                    } else {
                        if (svmas != null && PosConstants.COUPON_STATIS_ISSUE.equals(svmas.getStatusFlg()) && svmas.getCsId() != null && svmas.getCsId().length() != 0) {
                            svmas = null;
                        }
                    }
                    //will check sales order status
                    if(svmas != null && PosConstants.COUPON_STATIS_ACTIVE.equals(svmas.getStatusFlg()) && "B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvSell)){
                        LOG.info("The coupon disallow use.->" + scanningPluId);
                         svmas = null;
                    }
                          
                    if(svmas != null && PosConstants.COUPON_STATIS_ISSUE.equals(svmas.getStatusFlg()) && "A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvSell)){
                        LOG.info("The coupon disallow sale.->" + scanningPluId);
                         svmas = null;
                    }
                    
                    // check coupon isn't conflicted
                    if(svmas != null && PosConstants.COUPON_STATIS_ISSUE.equals(svmas.getStatusFlg())){
                         boolean result = EpbPosCouponUtl.checkConflictCoupon(scanningPluId, svmas.getSvtypeId());
                         if(result){
                             LOG.info("conflict coupon");
                             return false;
                         }
                         result = EpbPosCouponUtl.checkExistCoupon(scanningPluId);
                         if(result){
                             LOG.info("duplicate coupon");
                             return false;
                         }
                        result = EpbPosCouponUtl.checkZjianCoupon();
                        if(!result){
                             LOG.info("Disallow mixed pay by EPB coupon and CRM coupon");
                             return false;
                        }
                    }
                      
                    //Add coupon to keyin line           
                    if(svmas != null && (PosConstants.COUPON_STATIS_ACTIVE.equals(svmas.getStatusFlg()) || PosConstants.COUPON_STATIS_ISSUE.equals(svmas.getStatusFlg()))  && svmas.getSvtypeId() != null && svmas.getSvtypeId().length() != 0 ){
                          
                        // The coupon type names a charge stock item and the line is built on that
                        // item; without one the branch only logs and falls through.
                        Svtype svtype = EpbPosCouponUtl.getSvtype(svmas.getSvtypeId()) ;
                        LOG.info("svtypeId:"+ svmas.getSvtypeId()+", svChargeId:" + svtype.getSvChargeId());
                        Stkmas svtypeStkmas = EpbPosCommonUtility.stringIsEmpty(svtype.getSvChargeId()) ? null : EpbPosCommonUtility.getSvChargeId(svtype.getSvChargeId(),EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
                        if(svtypeStkmas != null){
                            this.svId = scanningPluId; 
                            this.svAmt= svmas.getSvAmt();
                            this.svtypeId = svmas.getSvtypeId();
                            this.svStatusFlg = svmas.getStatusFlg();
                            this.pluId = svtypeStkmas.getStkId();
                            this.skuId = EMPTY;
                            this.stkId = svtypeStkmas.getStkId();
                            this.lineType = svtypeStkmas.getLineType() + "";
                            this.name = svtypeStkmas.getName();
                            this.svChargeId = svtype.getSvChargeId();
                            LOG.info("plu ID:" +this.pluId+",stkId:"+this.stkId+",lineType:"+this.lineType+",name:"+this.name);
                            // Active coupons get quantity 1 and issued ones -1; the coupon value
                            // goes into both list and net price.
                            if(PosConstants.COUPON_STATIS_ACTIVE.equals(svmas.getStatusFlg())){
                                this.stkQty = ONE;
                            }else if(PosConstants.COUPON_STATIS_ISSUE.equals(svmas.getStatusFlg())){
                                this.stkQty = NEGATIVE_ONE;
                            }
                            
                            this.uomId = svtypeStkmas.getUomId();
                            this.listPrice = svmas.getSvAmt()  ;
                            this.netPrice = svmas.getSvAmt()  ;
                            this.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
                            this.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                            // SVMAS in pbPriceBookCode marks the price as taken from the coupon
                            // record rather than from a price book.
                            this.pbPriceBookCode = "SVMAS";
                            this.pbListPrice = EpbPosGlobal.epbPoslogic.epbPosPlu.listPrice;  
                            this.pbNetPrice = this.netPrice;  
                            this.discType = "C";
                              
                            Map<String, Object> stkData = EpbPosLogicEx.getStkInfo(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, this.stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                            if(stkData != null){
                                  this.vipPointCoef = (BigDecimal)stkData.get("VIP_POINT_COEF");
                                  this.vipDiscFlg = (stkData.get("VIP_DISC_FLG")==null)?"Y":stkData.get("VIP_DISC_FLG").toString();
                                  this.headDiscFlg = (stkData.get("HEAD_DISC_FLG")==null)?"Y":stkData.get("HEAD_DISC_FLG").toString();
                                  this.additionalCamFlg = this.headDiscFlg;
                            }

                            //Tax Info
                            getTaxInfo();
                            return true;
                        }else{
                            LOG.info("svtype.getSvChargeId() is empty or invalid svtype.getSvChargeId()");
                        }
                    }
                }
                

            // EpbZJian coupon branch, run when posO2oCont is Y, posO2oVendor is A and
            // appSettingVipcust is not B.
            if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont) && "A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor) && !"B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust)){
                ////////////////////////ZJIAN/////////////////////
                List<SkuList> skuList = new ArrayList<SkuList>();
                int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                BigDecimal receivableByListPrice = ZERO;
                BigDecimal lineTotal = ZERO;
                // Collects every current line with a stock id and line type S; the loop calls
                // getPosLine(i) and then reads the line through epbPosLine.structEpbPosLine, so
                // that call must come first.
                for(int i=0;i < listSize;i++){
                    EpbPosGlobal.epbPoslogic.getPosLine(i);
                    if(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.length() != 0 && "S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)){
                        SkuList skuItem = new SkuList();
                        // Each line's value is list price times quantity rounded to two decimals
                        // half-up, used as both sale price and sale amount; for example 3.333
                        // times 3 gives 9.999, stored as 10.00. The sum becomes the receivable
                        // sent with the check.
                        lineTotal = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty).setScale(2,RoundingMode.HALF_UP);
                        skuItem.setLineNo(new BigDecimal(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineNo));
                        skuItem.setSkuNo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId);
                        skuItem.setSkuName(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name);
                        skuItem.setLineType(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType);
                        skuItem.setSalePrice(lineTotal);
                        skuItem.setSaleAmt(lineTotal);
                        skuList.add(skuItem);
                        receivableByListPrice =  receivableByListPrice.add(lineTotal);
                    }
                }
                // The check gets a new document id for the current date, the shop, the member, the
                // receivable, the line list and the scanned code, and answers with an amount under
                // amt and a coupon type under type.
                Map<String, Object> returnMap = EpbZJian.checkAndGetZJianCoupon(EpbPosLogicEx.getDocIdForNewDocument(new Date(), EpbPosGlobal.epbPoslogic.epbPosSetting.masNo), EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosMas.vipID, receivableByListPrice,skuList,scanningPluId);
                BigDecimal couponAmount = (BigDecimal)returnMap.get("amt");
                String crmSvtypeId = (String)returnMap.get("type");
                // A non-negative amount means the coupon is accepted; a negative amount skips the
                // block and ends in return false.
                if(couponAmount.compareTo(ZERO) >= 0){
                    //check coupon isn't conflicted
                    LOG.info("scanningPluId:" + scanningPluId + ", couponAmount:" + couponAmount + ", crmSvtypeId:" + crmSvtypeId);
                    // The same conflict, duplicate and mixing checks as for issued stored-value
                    // coupons run before the line is built.
                    boolean result = EpbPosCouponUtl.checkConflictCoupon(scanningPluId, crmSvtypeId);
                    if(result){
                        LOG.info("conflict coupon");
                        return false;
                    }
                    result = EpbPosCouponUtl.checkExistCoupon(scanningPluId);
                    if(result){
                        LOG.info("duplicate coupon");
                        return false;
                    }
                    result = EpbPosCouponUtl.checkZjianCoupon();
                    if(!result){
                         LOG.info("Disallow mixed pay by EPB coupon and CRM coupon");
                         return false;
                    }

                    Svtype svtype = EpbPosCouponUtl.getSvtype(crmSvtypeId) ;
                    Stkmas svtypeStkmas = EpbPosCommonUtility.stringIsEmpty(svtype.getSvChargeId()) ? null : EpbPosCommonUtility.getSvChargeId(svtype.getSvChargeId(),EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
                    // Without a valid charge stock item the coupon is rejected, unlike the
                    // stored-value branch, which falls through.
                    if(svtypeStkmas == null){
                        LOG.info("svtype.getSvChargeId() is empty or invalid svtype.getSvChargeId()");
                        return false;
                    }
                    
                    this.svId = scanningPluId; 
                    this.svAmt= couponAmount;
                    this.svtypeId = crmSvtypeId;
                    this.svStatusFlg = null;
                    this.pluId = svtypeStkmas.getStkId();
                    this.stkId = svtypeStkmas.getStkId();
                    this.lineType = svtypeStkmas.getLineType() + "";
                    this.name = svtypeStkmas.getName();
                    this.uomId = svtypeStkmas.getUomId();
                    this.svChargeId = svtype.getSvChargeId();
                    this.skuId = EMPTY;
                    // These coupons always get quantity -1 and the returned amount as list, net
                    // and price-book prices, with their own price-book code.
                    this.stkQty = NEGATIVE_ONE;
                    this.listPrice = couponAmount  ;
                    this.netPrice = couponAmount  ;
                    this.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
                    this.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                    this.pbPriceBookCode = "WOOZJIANCRM";
                    this.pbListPrice = couponAmount;  
                    this.pbNetPrice = couponAmount;  
                    this.discType = "C";
                    
                    Map<String, Object> stkData = EpbPosLogicEx.getStkInfo(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, this.stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                    if(stkData != null){
                        this.vipPointCoef = (BigDecimal)stkData.get("VIP_POINT_COEF");
                        this.vipDiscFlg = (stkData.get("VIP_DISC_FLG")==null)?"Y":stkData.get("VIP_DISC_FLG").toString();
                        this.headDiscFlg = (stkData.get("HEAD_DISC_FLG")==null)?"Y":stkData.get("HEAD_DISC_FLG").toString();
                        this.additionalCamFlg = this.headDiscFlg;
                    }

                    // The coupon type's member and header discount flags become Y only when the
                    // type holds Y, and N otherwise.
                    if(svtype != null){
                        this.svtypeVipDiscFlg = (Character.valueOf('Y').equals(svtype.getVipDiscFlg()))?"Y":"N";
                        this.svtypeHeadDiscFlg =(Character.valueOf('Y').equals(svtype.getHeadDiscFlg()))?"Y":"N";
                    }
                    //Tax Info
                    getTaxInfo();
                    return true;
                }
                /////////////////////////ZJIAN///////////////////
            }
            
            //----------------------------------- END #9 ------------------------------------
            return false;
        } catch (Throwable ex) {
                // Any failure in the lookup is logged, shown to the user with a general message
                // and reported as false; fields filled before the failure remain set.
                Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(),null,ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                EpbSimpleMessenger.showSimpleMessage("Get plu info failed");
        }
        return false;
    }

    /**
     * Sets specialNote from the first STKMAS_NOTE row returned for the stock id; with no row the
     * note is left unchanged, which after a getPlu reset means empty. Failures are shown, not
     * thrown.
     */
    public void getStkSpecialNote(String stkId,String lineType) {
        try {
                List stkmasNoteList = EpbApplicationUtility.getEntityBeanResultList(StkmasNote.class,"SELECT * FROM STKMAS_NOTE WHERE STK_ID = ? ",Arrays.asList(stkId));
                if(stkmasNoteList == null || stkmasNoteList.isEmpty()){
                          return;
                }
                // The query has no ordering, so with several notes the row taken is whichever the
                // query returns first.
                StkmasNote stkmasNote = (StkmasNote) stkmasNoteList.get(0);
                this.specialNote = stkmasNote.getRemark();
        } catch (Throwable ex) {
         Logger.getLogger(EpbPosVip.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
         EpbExceptionMessenger.showExceptionMessage(ex);
         EpbSimpleMessenger.showSimpleMessage("Get stock note failed");
        }

    }
    
    /**
     * Returns the stock name for a stock id in any org, empty when no stock record exists or the
     * lookup fails, and otherwise the stored name as it is.
     */
    public String getStkName(String stkId) {
        try {
            Stkmas stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,"SELECT * FROM STKMAS WHERE STK_ID = ? ",Arrays.asList(stkId));
            if(stkmas == null){
                    return EMPTY;
            }
            return stkmas.getName();
        } catch (Throwable ex) {
         Logger.getLogger(EpbPosVip.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
         EpbExceptionMessenger.showExceptionMessage(ex);
         EpbSimpleMessenger.showSimpleMessage("Get stock name failed");
        }
        return EMPTY;

    }

    /**
     * Checks that the stock attributes are present exactly where the stock requires them.
     *
     * @return true if the attributes are valid, otherwise false after showing a message
     */
    private boolean checkStkAttribute() {
        // Attributes 1 and 2 are checked against their stock flags, attributes 3 to 5 against
        // whether an attribute id is set. The first five checks reject a required attribute that
        // is empty; for example flag Y with an empty stkattr1 shows the MSG_ID_1 message.
        if(this.stkattr1Flg.equals("Y") && this.stkattr1.equals("")){
            // Messages are fetched by the POSN module, this class's simple name and the key, with
            // the English text passed along.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosPlu.class.getSimpleName(), "MSG_ID_1", "The stk Id need stkattr1!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        }
        if(this.stkattr2Flg.equals("Y") && this.stkattr2.equals("")){
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosPlu.class.getSimpleName(), "MSG_ID_2", "The stk Id need stkattr2!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        }
        if(!this.stkattr3Id.equals("") && this.stkattr3.equals("")){
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosPlu.class.getSimpleName(), "MSG_ID_3", "The stk Id need stkattr3!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        }
        if(!this.stkattr4Id.equals("") && this.stkattr4.equals("")){
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosPlu.class.getSimpleName(), "MSG_ID_4", "The stk Id need stkattr4!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        }
        if(!this.stkattr5Id.equals("") && this.stkattr5.equals("")){
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosPlu.class.getSimpleName(), "MSG_ID_5", "The stk Id need stkattr5!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        }
        // The last five checks reject a value given where none is allowed: flag N with a non-empty
        // attribute, or no attribute id with a non-empty value. A flag other than Y or N passes
        // both checks for attributes 1 and 2.
        if(this.stkattr1Flg.equals("N") && !this.stkattr1.equals("")){
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosPlu.class.getSimpleName(), "MSG_ID_6", "The stkattr1 is invaild!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        }
        if(this.stkattr2Flg.equals("N") && !this.stkattr2.equals("")){
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosPlu.class.getSimpleName(), "MSG_ID_7", "The stkattr2 is invaild!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        }
        if(this.stkattr3Id.equals("") && !this.stkattr3.equals("")){
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosPlu.class.getSimpleName(), "MSG_ID_8", "The stkattr3 is invaild!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        }
        if(this.stkattr4Id.equals("") && !this.stkattr4.equals("")){
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosPlu.class.getSimpleName(), "MSG_ID_9", "The stkattr4 is invaild!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        }
        if(this.stkattr5Id.equals("") && !this.stkattr5.equals("")){
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosPlu.class.getSimpleName(), "MSG_ID_10", "The stkattr5 is invaild!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        }
        return true;
    }
    

    /**
     * Sets taxId and taxRate for the current stkId: a location-level output tax id wins, then an
     * org-level one, and if neither is set the POS default tax id and rate are used. Callers must
     * set stkId first.
     */
    public void getTaxInfo() {
        try {
                String newTaxId = "";
                // The location record is matched by location and stock only, with no org filter,
                // while the fallback below is matched by org and stock.
                StkmasLoc stkmasLoc = EpbApplicationUtility.getSingleEntityBeanResult(StkmasLoc.class,"SELECT * FROM STKMAS_LOC WHERE LOC_ID = ? AND STK_ID = ? ",Arrays.asList(EpbPosGlobal.epbPoslogic.epbPosSetting.locId,this.stkId));
                if (stkmasLoc != null && stkmasLoc.getOutputTaxId()!= null && stkmasLoc.getOutputTaxId().length() != 0) {
                        newTaxId = stkmasLoc.getOutputTaxId();
                } else {
                        StkmasOrg stkmasOrg = EpbApplicationUtility.getSingleEntityBeanResult(StkmasOrg.class,"SELECT * FROM STKMAS_ORG WHERE ORG_ID = ? AND STK_ID = ? ",Arrays.asList(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,this.stkId));
                        if (stkmasOrg != null && stkmasOrg.getOutputTaxId()!= null && !"".equals(stkmasOrg.getOutputTaxId())) {
                                newTaxId = stkmasOrg.getOutputTaxId();
                        }else{
                            newTaxId = "";
                        }
                }
                // Only an explicit tax id triggers a rate lookup, using the org and the POS adjust
                // date; the default path copies the configured rate without a lookup.
                if (newTaxId == null || "".equals(newTaxId)) {
                        this.taxId = EpbPosGlobal.epbPoslogic.epbPosSetting.taxId;
                        this.taxRate = EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate;
                } else {
                        this.taxId = newTaxId;
                        this.taxRate = EpbCommonQueryUtility.getTaxRate(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, this.taxId,EpbPosGlobal.epbPoslogic.epbPosSetting.adjustDate);
                }

        } catch (Throwable ex) {
         // Errors are logged and shown; taxId and taxRate then keep whatever they held before,
         // empty and zero right after a reset.
         Logger.getLogger(EpbPosVip.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
         EpbExceptionMessenger.showExceptionMessage(ex);
         EpbSimpleMessenger.showSimpleMessage("Get stock name failed");
        }
    }
}
